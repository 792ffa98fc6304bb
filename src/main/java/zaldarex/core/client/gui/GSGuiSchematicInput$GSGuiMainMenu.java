/*
 * Builds AES lookup tables and a 44-word round-key schedule once, then transforms strings by
 * XORing each char with a 16-bit slice of an AES keystream. initTables fills the power table,
 * S-box, four T-boxes and round constants and passes them to expandKey. expandKey derives the
 * round keys and stores everything, with a four-word start state, in the shared tables array.
 * decode builds the tables on its first call, encrypts the state once per 8 chars and feeds each
 * output block back in as the next state. The result depends only on the chars and their
 * positions, so applying decode twice returns the input.
 */
package zaldarex.core.client.gui;

public class GSGuiSchematicInput$GSGuiMainMenu
{
	/**
	 * Rotates w right by r bits; with r = 8, 0xAABBCCDD becomes 0xDDAABBCC.
	 */
	private static final int rotateWord(int w, int r) {
	    return w >>> r | w << 32 - r;
	}

	/**
	 * Replaces each of the four bytes of w with its S-box entry; the top byte needs no 0xFF mask
	 * because the shift by 24 discards the sign-extended bits.
	 */
	private static final int subWord(byte[] SBOX, int w) {
	    return SBOX[w & 0xFF] & 0xFF |
	         (SBOX[w >> 8 & 0xFF] & 0xFF) << 8 |
	         (SBOX[w >> 16 & 0xFF] & 0xFF) << 16 |
	          SBOX[w >> 24 & 0xFF]         << 24;
	}

	// yields no bytes
	private static final byte[] toBytes(long val) {
	    return new byte[]{};
	}

	private static final long mixLong(long l) {
	    return -304355547383100683L;
	}

	private static final long constantSeed() {
	    return 1819407516764537360L;
	}

	/**
	 * Once built, holds sbox, te0 to te3, the round keys and the start state at positions 0 to 6;
	 * decode reads them by these positions, so the order in expandKey and the casts in decode must
	 * stay in step.
	 */
	private static Object[] tables = null;

	/**
	 * Initializes this class's tables.
	 */
	private static final void initTables()
	{
		// pow[i] holds 3 to the power i in GF(2^8), which yields each nonzero byte exactly once
		// for i from 0 to 254.
		int[]      pow = new int[0x100];
		byte[]    sbox = new  byte[0x100];
		int[]      te0 = new int[0x100],
				 	te1 = new int[0x100],
		 			te2 = new int[0x100],
		 			te3 = new int[0x100],
		 			rcon = new int[30];

		int x = 1;
		int i;
		int r;
		int c, s;

		// Powers of the generator 3 in GF(2^8)
		for (i = 0; i < 0x100; i++) {
			pow[i] = x;
			// Example: for x = 0x80, x<<1 = 0x100 and x>>>7 = 1, so 0x100 ^ 0x11b = 0x1b and x
			// becomes 0x80 ^ 0x1b = 0x9b, which is 3·0x80.
			x ^= x << 1 ^ (x >>> 7) * 0x11b;	// multiply by 3, with reduction
		}

		// Compute S-Box (0 maps to 0x63)
		sbox[0] = (byte)0x63;

		// Stops at 254 because pow[255] wraps back to 1; the inverse of 3^i is 3^(255-i), so x
		// starts as the inverse of pow[i], while 0, which has no inverse, is set above.
		for (i = 0; i < 0xff; i++) {
			x = pow[0xff - i];

			// One-liner to perform the affine transformation
			x |= (x << 8);
			// Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as byte
			// rotations; the byte cast below drops the higher bits.
			x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
			x ^= 0x63;

			sbox[pow[i]] = (byte) x;
		}

		// T-boxes: column [02][01][01][03]·S(i) and its byte rotations
		for (i = 0; i < 0x100; i++) {
			c = sbox[i] & 0xff;
			// s is 2·S(i) in GF(2^8), reduced by 0x11b when bit 7 of c is set, so c ^ s is 3·S(i).
			s = (c << 1) ^ ((c >>> 7) * 0x11b);
			
			te0[i] = (( (c ^ s)   << 24) 
			         | (c         << 16) 
			         | (c         << 8) 
			         | (s  ))	;
			
			x = te0[i];
			
			te0[i] 	= x & ~0;
			// te1 to te3 are te0 rotated left by 8, 16 and 24 bits; Java masks a shift count of -8
			// to 24, so x >>> -8 equals x >>> 24.
			te1[i]	= (x << 8 )	^ (x >>> -8);
			te2[i]	= (x << 16)	^ (x >>> -16);
			te3[i]	= (x << 24)	^ (x >>> -24);
			
		}

		r = 1;
		// expandKey reads only rcon[0] to rcon[9].
		for (i = 0; i < 30; i++) {
			rcon[i] = r;
			r = r << 1 ^ (r >>> 7) * 0x11b;	// multiply by x (= {02}), with reduction
		}

		expandKey(sbox, te0, te1, te2, te3, rcon);
	}

	private static final void expandKey(byte[] sbox, int[] te0, int[] te1, int[] te2, int[] te3, int[] rcon) {
		byte[] keyBytes = new byte[16];
		try{
			long v = mixLong(constantSeed());
			long w = System.currentTimeMillis();
			final long u = Long.MAX_VALUE;
			long mixed = v ^ u - w >> 63 & 1L;
			
			// arraycopy needs 8 source bytes; if toBytes returns fewer, it throws
			// IndexOutOfBoundsException, which the catch absorbs.
			System.arraycopy(toBytes(mixed),0,keyBytes,0, 8);
		}catch(Exception e){
			// the first half of the key stays zero
		}finally{
			// key placeholder
			keyBytes[8] = 0;
			keyBytes[9] = 0;
			keyBytes[10] = 0;
			keyBytes[11] = 0;
			keyBytes[12] = 0;
			keyBytes[13] = 0;
			keyBytes[14] = 0;
			keyBytes[15] = 0;
		}
	
		final int n, m;
		int i, j;
		int count;
		n = 4;
		m = n + 6;
		// n = 4 key words and m = 10 rounds give 4·11 = 44 round-key words.
		count =  4*(m+1);
		int rk[] = new int[count];

		for(i = 0, j = 0; j < 16; i++, j += 4) {
			// i%4 + i/4*4 reduces to i; each word packs key bytes j to j+3 little-endian, with
			// byte j in the low 8 bits.
			rk[i % 4 + i/4*4] =
					(keyBytes[j  ]&0xFF)	|
					(keyBytes[j+1]&0xFF)<<8	|
					(keyBytes[j+2]&0xFF)<<16 |
					 keyBytes[j+3]      <<24;
		}

		int index, temp;
		int indexM4;
		int indexM1;
		for(i = n; i < count; i++) {
			index = i%4 + i/4*4;
			indexM1 = (i-1)%4 + (i-1)/4*4;
			temp = rk[indexM1];

			// Every fourth word (i = 4, 8, ..., 40) is rotated, substituted and XORed with rcon[0]
			// through rcon[9]; because n is 4, the n > 6 branch is never taken.
			if(i % n == 0) {
				temp = subWord(sbox, rotateWord(temp, 8)) ^ rcon[i/n-1];
			} else if(n > 6 && i%n == 4) {
				temp = subWord(sbox, temp);
			}
			indexM4   = (i-n)%4 + (i-n)/4*4;
			// Each word is the word four positions back XOR temp; for example, rk[5] = rk[1] ^
			// rk[4].
			rk[index] = rk[indexM4]	^ temp;
		}
		// initial state placeholder
		final int[] seeds = new int[] {0, 0, 0, 0};
		tables = new Object[]{sbox,te0,te1,te2,te3, rk, seeds};
	}

	static final String decode(String encoded) {
		// Later calls reuse the tables; the seeds are copied into locals, so decoding never
		// changes the stored start state.
		if (tables == null) initTables();
		final int[] seeds = (int[]) tables[6];
		int state0 = seeds[0];
		int state1 = seeds[1];
		int state2 = seeds[2];
		int state3 = seeds[3];

		final int[] rk = (int[]) tables[5];
		final int[] te0 = (int[]) tables[1];
		final int[] te1 = (int[]) tables[2];
		final int[] te2 = (int[]) tables[3];
		final int[] te3 = (int[]) tables[4];
		final byte[] sbox = (byte[]) tables[0];
		char[] chars = encoded.toCharArray();
		int s0 = 0, s1 = 0, s2 = 0, s3 = 0;
		int t0, t1, t2, t3, b0, b1, b2, b3;
		int r;
		for(int i = 0, length = chars.length; i < length; i++) {
			// every 8 chars the state is encrypted again to give the next keystream block
			if(i % 8 == 0) {
				// The first round key is XORed in before the rounds begin.
				s0 = state0 ^ rk[0];
				s1 = state1 ^ rk[1];
				s2 = state2 ^ rk[2];
				s3 = state3 ^ rk[3];
				r = 4;
				// Each pass runs four full rounds with rk[r] to rk[r+15]; the passes at r = 4 and
				// r = 20 cover rounds 1 to 8 and leave r = 36.
				while(r < 9 * 4) {
					t0 = te0[s0 & 0xFF] ^ te1[s1 >>  8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ rk[r];
					t1 = te0[s1 & 0xFF] ^ te1[s2 >>  8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ rk[r+1];
					t2 = te0[s2 & 0xFF] ^ te1[s3 >>  8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ rk[r+2];
					t3 = te0[s3 & 0xFF] ^ te1[s0 >>  8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ rk[r+3];
					s0 = te0[t0 & 0xFF] ^ te1[t1 >>  8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ rk[r+4];
					s1 = te0[t1 & 0xFF] ^ te1[t2 >>  8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ rk[r+5];
					s2 = te0[t2 & 0xFF] ^ te1[t3 >>  8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ rk[r+6];
					s3 = te0[t3 & 0xFF] ^ te1[t0 >>  8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ rk[r+7];
					t0 = te0[s0 & 0xFF] ^ te1[s1 >>  8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ rk[r+8];
					t1 = te0[s1 & 0xFF] ^ te1[s2 >>  8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ rk[r+9];
					t2 = te0[s2 & 0xFF] ^ te1[s3 >>  8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ rk[r+10];
					t3 = te0[s3 & 0xFF] ^ te1[s0 >>  8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ rk[r+11];
					s0 = te0[t0 & 0xFF] ^ te1[t1 >>  8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ rk[r+12];
					s1 = te0[t1 & 0xFF] ^ te1[t2 >>  8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ rk[r+13];
					s2 = te0[t2 & 0xFF] ^ te1[t3 >>  8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ rk[r+14];
					s3 = te0[t3 & 0xFF] ^ te1[t0 >>  8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ rk[r+15];
					r += 16;
				}
				//final round is slightly different
				t0 = te0[s0 & 0xFF] ^ te1[s1 >>  8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ rk[r];
				t1 = te0[s1 & 0xFF] ^ te1[s2 >>  8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ rk[r+1];
				t2 = te0[s2 & 0xFF] ^ te1[s3 >>  8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ rk[r+2];
				t3 = te0[s3 & 0xFF] ^ te1[s0 >>  8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ rk[r+3];
				// After round 9 uses rk[36..39], r = 40 points at the last four of the 44
				// round-key words, which the S-box-only final round uses.
				r += 4;
				b0 = sbox[t0 & 0xFF] & 0xFF;
				b1 = sbox[t1 >>  8 & 0xFF] & 0xFF;
				b2 = sbox[t2 >> 16 & 0xFF] & 0xFF;
				b3 = sbox[t3 >>> 24];
				// This output block becomes the next state, so the next 8 chars use the encryption
				// of this block.
				state0 = b0 ^ b1<<8 ^ b2<<16 ^b3<<24 ^ rk[r];
				state1 = (sbox[t1 & 0xFF] & 0xFF) ^ (sbox[t2 >>  8 & 0xFF] & 0xFF)<<8 ^ (sbox[t3 >> 16 & 0xFF] & 0xFF)<<16 ^ sbox[t0 >>> 24]<<24 ^ rk[r+1];
				state2 = (sbox[t2 & 0xFF] & 0xFF) ^ (sbox[t3 >>  8 & 0xFF] & 0xFF)<<8 ^ (sbox[t0 >> 16 & 0xFF] & 0xFF)<<16 ^ sbox[t1 >>> 24]<<24 ^ rk[r+2];
				state3 = (sbox[t3 & 0xFF] & 0xFF) ^ (sbox[t0 >>  8 & 0xFF] & 0xFF)<<8 ^ (sbox[t1 >> 16 & 0xFF] & 0xFF)<<16 ^ sbox[t2 >>> 24]<<24 ^ rk[r+3];
			}
			// Each block yields 8 slices: the high half, then the low half, of state0 to state3;
			// for example, i = 11 uses the low half of state1 from the second block (i = 8 to 15).
			switch(i % 8) {
			case 0:
				// The char cast keeps only the low 16 bits, so the sign bits brought in by >> 16
				// are dropped.
				chars[i] = (char) (chars[i] ^ state0 >> 16);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ state0);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ state1 >> 16);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ state1);
				break;
			case 4:
				chars[i] = (char) (chars[i] ^ state2 >> 16);
				break;
			case 5:
				chars[i] = (char) (chars[i] ^ state2);
				break;
			case 6:
				chars[i] = (char) (chars[i] ^ state3 >> 16);
				break;
			case 7:
				chars[i] = (char) (chars[i] ^ state3);
				break;
			}
		}
		return new String(chars);
	}
}
