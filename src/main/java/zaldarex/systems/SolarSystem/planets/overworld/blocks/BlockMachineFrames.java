/*
 * Decrypts string literals with AES-128 in output-feedback mode. The first call to decode runs
 * initTables, which builds the S-box, the four round tables, the round constants and the 44-word
 * key schedule, and stores them in keys in a fixed order. Each later call reads those tables and
 * restarts the keystream from the same IV. The result is that any given input always yields the
 * same output.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks;

public class BlockMachineFrames {
	
	/**
	 * Shift counts are taken mod 32, so x<<-n equals x<<(32-n) and this is a true 32-bit right
	 * rotation.
	 */
	private static final int rotateRight(int x, int n) { return x>>>n | x<<-n; }
	/**
	 * Applies the S-box to each of the four bytes of x. The top byte needs no mask because
	 * shifting left by 24 discards its sign extension.
	 */
	private static final int substituteWord(byte[] sbox, int x) { try { return sbox[x&0xff]&0xff | (sbox[x>>8&0xff]&0xff)<<8 | (sbox[x>>16&0xff]&0xff)<<16 | sbox[x>>24&0xff]<<24; } catch(Exception e) { return sbox[x&0x7f]>>8; } }
	private static final byte[] emptyBytes(long x) { return new byte[] { }; }
	private static final long mixLong(long x) {
		return -5126160815576893330L;
	}
	private static final long constantLong() { return -9022585861119098237L; }
	private static final void initTables() {
		long m = Long.MAX_VALUE, l = System.currentTimeMillis();
		int b, c, d, i;
		int logtable[] = new int[256];
		byte sbox[] = new byte[256];
		int t0[] = new int[256];
		int t1[] = new int[256];
		int t2[] = new int[256];
		int t3[] = new int[256];
		int[] rcon = new int[30];
		
		// Fills logtable with successive powers of 3 in GF(2^8). The step b ^= xtime(b) multiplies
		// by 3, giving 1, 3, 5, 15, and so on.
		for(i = 0, b = 1; i < 256; i++) {
			logtable[i] = b;
			b ^= b<<1 ^ (b>>>7)*0x11b;
		}
		sbox[0] = 0x63;
		// The inverse of logtable[i] is logtable[255-i]. Doubling b into 16 bits lets the right
		// shifts act as byte rotations for the affine step.
		for(i = 0; i < 255; i++) {
			b = logtable[255-i];
			b |= b<<8;
			sbox[logtable[i]] = (byte)(b^b>>4^b>>5^b>>6^b>>7^0x63);
		}
		// Combines SubBytes and MixColumns: c is 2·s, and d packs 3s, s, s, 2s from high byte to
		// low. t1 to t3 are t0 rotated by 8, 16 and 24 bits, and the mask 0xFFFFFFFF keeps every
		// bit.
		for(i = 0; i < 256; i++) {
			b = sbox[i]&0xff;
			c = b<<1 ^ (b>>>7)*0x11b;
			d = (b^c)<<24 ^ b<<16 ^ b<<8 ^ c;
			t0[i] = d & 0x01010101*255;
			t1[i] = (d<<8 | d>>>-8) & 0x01010101*255;
			t2[i] = (d<<16 | d>>>-16) & 0x01010101*255;
			t3[i] = (d<<24 | d>>>-24) & 0x01010101*255;
		}
		// Round constants are repeated doublings in GF(2^8): 1, 2, 4, …, 0x80, 0x1b, 0x36.
		for(b = 1, i = 0; i < 30; i++) {
			rcon[i] = b;
			b = b<<1 ^ (b>>>7)*0x11b;
		}
		
		byte[] secretKey = new byte[16];
		try {
			// emptyBytes ignores its argument and returns a zero-length array, so this copy
			// throws. The finally block still sets bytes 8 to 15.
			System.arraycopy(emptyBytes(mixLong(constantLong()) ^ m - l >> 63&0x0000000000000001L), 0, secretKey, 0, 8); 
		} catch(Exception e) {
			// the source array is empty, so the first eight key bytes stay zero
		} finally {
			secretKey[8] = -126;
			secretKey[9] = -55;
			secretKey[10] = 85;
			secretKey[11] = -10;
			secretKey[12] = -120;
			secretKey[13] = -120;
			secretKey[14] = -62;
			secretKey[15] = -125;
		}
        // A 16-byte key gives Nk = 4 and Nr = 10, so W holds 44 words.
        final int Nk = secretKey.length >> 2;
        final int Nr = Nk + 6;
        final int Nc = 4;
		int[] W = new int[Nr+1<<2];
		// Packs the key bytes little-endian. The index expression i>>2<<2 | i&3 equals i.
		for(i = 0, c = 0; c < secretKey.length; i++, c += 4)
			W[i>>2 << 2 | i&3] = secretKey[c]&0xff | (secretKey[c+1]&0xff)<<8 | (secretKey[c+2]&0xff)<<16 | secretKey[c+3]<<24;
        for(i = Nc; i < Nc*(Nr+1); i++) {
            c = W[i-1>>2 << 2 | i-1&3];
            // Every fourth word gets the rotate, the S-box and a round constant. With a 16-byte
            // key the Nk > 6 branch is never taken.
            if (i%Nk == 0) {
                c = substituteWord(sbox, rotateRight(c, 8)) ^ rcon[i/Nk-1];
            } else if (Nk > 6 && i%Nk == 4) {
              c = substituteWord(sbox, c);
            }
            W[i>>2 << 2 | i&3] = W[i-Nk>>2 << 2 | i-Nk&3] ^ c;
        }
       
        int[] iv = new int[Nc];
        iv[0] = 944606920;
        iv[1] = -1206048552;
        iv[2] = 804643882;
        iv[3] = -1956345431;
        // decode casts these entries by position, so this order must stay fixed.
        keys = new Object[] {sbox, t0, t1, t2, t3, W, iv};
	}
	// Encrypts the fixed IV block by block (each output feeding the next block) and XORs
	// every char with 16 bits of that keystream
	final static String decode(String s) {
		int j, i, i0, i1, i2, i3, t0, t1, t2, t3, key[], iv[], i0tab[], i1tab[], i2tab[], i3tab[];
		char[] t;
		byte[] sbox;
		// keys stays null until the first call. That first call builds every table.
		if(keys == null) initTables();
		iv = (int[])keys[6];
		i0 = iv[0];
		i1 = iv[1];
		i2 = iv[2];
		i3 = iv[3];
		key = (int[])keys[5];
		t = s.toCharArray();
		i0tab = (int[])keys[1];
		i1tab = (int[])keys[2];
		i2tab = (int[])keys[3];
		i3tab = (int[])keys[4];
		sbox = (byte[])keys[0];
		for(i = 0; i < t.length; i++) {
			// A block of four ints yields eight chars, so a new keystream block is made every
			// eighth char by encrypting the previous block.
			if(i%8 == 0) {
				// Initial AddRoundKey with key words 0 to 3.
				i0 = i0 ^ key[0];
				i1 = i1 ^ key[1];
				i2 = i2 ^ key[2];
				i3 = i3 ^ key[3];
				// Runs for j = 4, 12, 20, 28, two rounds per pass, which is eight rounds. It exits
				// with j = 36.
				for(j = 4; j < 40-4; j += 8) {
					t0 = i0tab[i0&0xff]^i1tab[i1>>8&0xff]^i2tab[i2>>16&0xff]^i3tab[i3>>>24]^key[j+0];
					t1 = i0tab[i1&0xff]^i1tab[i2>>8&0xff]^i2tab[i3>>16&0xff]^i3tab[i0>>>24]^key[j+1];
					t2 = i0tab[i2&0xff]^i1tab[i3>>8&0xff]^i2tab[i0>>16&0xff]^i3tab[i1>>>24]^key[j+2];
					t3 = i0tab[i3&0xff]^i1tab[i0>>8&0xff]^i2tab[i1>>16&0xff]^i3tab[i2>>>24]^key[j+3];
					i0 = i0tab[t0&0xff]^i1tab[t1>>8&0xff]^i2tab[t2>>16&0xff]^i3tab[t3>>>24]^key[j+4];
					i1 = i0tab[t1&0xff]^i1tab[t2>>8&0xff]^i2tab[t3>>16&0xff]^i3tab[t0>>>24]^key[j+5];
					i2 = i0tab[t2&0xff]^i1tab[t3>>8&0xff]^i2tab[t0>>16&0xff]^i3tab[t1>>>24]^key[j+6];
					i3 = i0tab[t3&0xff]^i1tab[t0>>8&0xff]^i2tab[t1>>16&0xff]^i3tab[t2>>>24]^key[j+7];
				}
				// The ninth full round uses key words 36 to 39.
				t0 = i0tab[i0&0xff]^i1tab[i1>>8&0xff]^i2tab[i2>>16&0xff]^i3tab[i3>>>24]^key[j+0];
				t1 = i0tab[i1&0xff]^i1tab[i2>>8&0xff]^i2tab[i3>>16&0xff]^i3tab[i0>>>24]^key[j+1];
				t2 = i0tab[i2&0xff]^i1tab[i3>>8&0xff]^i2tab[i0>>16&0xff]^i3tab[i1>>>24]^key[j+2];
				t3 = i0tab[i3&0xff]^i1tab[i0>>8&0xff]^i2tab[i1>>16&0xff]^i3tab[i2>>>24]^key[j+3];
				// The final round skips MixColumns: it applies the S-box only, then key words 40
				// to 43.
				i0 = sbox[t0&0xff]&0xff ^ (sbox[t1>>8&0xff]&0xff)<<8 ^ (sbox[t2>>16&0xff]&0xff)<<16 ^ sbox[t3>>>24]<<24;
				i1 = sbox[t1&0xff]&0xff ^ (sbox[t2>>8&0xff]&0xff)<<8 ^ (sbox[t3>>16&0xff]&0xff)<<16 ^ sbox[t0>>>24]<<24;
				i2 = sbox[t2&0xff]&0xff ^ (sbox[t3>>8&0xff]&0xff)<<8 ^ (sbox[t0>>16&0xff]&0xff)<<16 ^ sbox[t1>>>24]<<24;
				i3 = sbox[t3&0xff]&0xff ^ (sbox[t0>>8&0xff]&0xff)<<8 ^ (sbox[t1>>16&0xff]&0xff)<<16 ^ sbox[t2>>>24]<<24;
				i0 ^= key[j+4];
				i1 ^= key[j+5];
				i2 ^= key[j+6];
				i3 ^= key[j+7];
			}
			// Even positions take the high 16 bits of a word and odd positions the low 16. The
			// compound XOR narrows the result to char.
			switch(i%8) {
			case 0: t[i] ^= i0>>16; break;
			case 1: t[i] ^= i0; break;
			case 2: t[i] ^= i1>>16; break;
			case 3: t[i] ^= i1; break;
			case 4: t[i] ^= i2>>16; break;
			case 5: t[i] ^= i2; break;
			case 6: t[i] ^= i3>>16; break;
			case 7: t[i] ^= i3; break;
			}
		}
		// The XOR with the keystream is symmetric, so applying decode to its own output gives back
		// the input.
		return new String(t);
	}
	private static Object keys[];
}
