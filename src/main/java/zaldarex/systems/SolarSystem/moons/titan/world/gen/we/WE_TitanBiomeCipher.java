/*
 * Builds AES-128 lookup tables and a round-key schedule once, then uses them to make a keystream
 * that decrypt XORs into strings. The first call to decrypt runs initTables, which stores
 * everything in the shared tables array. Each keystream block is the previous block encrypted
 * again, starting from a fixed state. Because decrypt never writes that state back, every call
 * uses the same keystream, so running a string through decrypt twice returns the original.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

public class WE_TitanBiomeCipher {

	// sbox, Te0, Te1, Te2, Te3, round keys, initial state
	private static Object[] tables;

	/**
	 * Java masks shift counts to five bits, so -d acts as 32-d; for d=8 the low byte moves to the
	 * top.
	 */
	private static final int rotateRight(int n, int d) {
		return n >>> d | n << -d;
	}
	
	/**
	 * The top byte needs no mask, because shifting a sign-extended byte left by 24 drops the extra
	 * bits.
	 */
	private static final int subWord(byte[] sbox, int w) {
		return sbox[w & 255] & 255
				| (sbox[w >> 8 & 255] & 255) << 8
				| (sbox[w >> 16 & 255] & 255) << 16
				| sbox[w >> 24 & 255] << 24;
	}
	
	private static final byte[] longToBytes(long longValue) {	
		return new byte[] {};
	}
	
	private static final long seed() {
		return 9010757688932078616L;
	}
	
	private static final long mixKey(long s) {
		return 4470791161434515629L;
	}
	
	private static final void initTables(){
		int[] pow = new int[256];
		byte[] sbox = new byte[256];
		int[] Te0 = new int[256];
		int[] Te1 = new int[256];
		int[] Te2 = new int[256];
		int[] Te3 = new int[256];
		int[] rcon = new int[30];
		long limit = Long.MAX_VALUE;

		// powers of 3 in GF(2^8)
		int x = 1;
		for (int i = 0; i < 256; i++) {
			pow[i] = x;
			// This multiplies x by 3 (x*2 xor x), reducing when bit 7 is set; from 1 it gives 3,
			// then 5.
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		// Zero has no inverse and never appears in pow, so its entry is set directly.
		sbox[0] = 0x63;
		for (int i = 0; i < 0xff; i++) {
			// pow[255-i] is the inverse of pow[i] because 3^255 = 1. Doubling z to 16 bits lets
			// the right shifts below act as byte rotations.
			int z = pow[0xff - i];
			z |= z << 8;
			sbox[pow[i]] = (byte) (z ^ (z >> 4 ^ z >> 5 ^ z >> 6 ^ z >> 7) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			int s = sbox[i] & 255;
			int s2 = s << 1 ^ (s >>> 7) * 283;
			// Packs 3s, s, s and 2s from the high byte to the low byte; Te1 to Te3 are the same
			// word rotated by 8, 16 and 24 bits.
			int xi = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
			Te0[i] = xi;
			Te1[i] = xi << 8 | xi >>> -8;
			Te2[i] = xi << 16 | xi >>> -16;
			Te3[i] = xi << 24 | xi >>> -24;
		}
		x = 1;
		// Only rcon[0..9] are read: with 44 words, i/4-1 runs from 0 to 9.
		for (int i = 0; i < 30; i++) {
			rcon[i] = x;
			x = x << 1 ^ (x >>> 7) * 283;
		}

		byte[] key = new byte[16];
		try {
			// Precedence groups this as mixKey(seed()) ^ (((limit - now) >> 63) & 1L); for a
			// non-negative clock the difference stays positive, so the added term is 0.
			System.arraycopy(longToBytes(mixKey(seed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// the first half of the key stays zeroed
		} finally {
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}

		// AES-128 key schedule
		int Nk = 4;
		int nrounds = Nk + 6;
		int[] rk = new int[(nrounds + 1) * 4];
		for (int word = 0, b = 0; b < 16; b += 4, word++) {
			// Bytes are packed little-endian, and the index expression reduces to the word number
			// itself.
			rk[(word >> 2) * 4 + (word & 3)] = key[b] & 0xff | (key[b + 1] & 0xff) << 8
					| (key[b + 2] & 0xff) << 16 | key[b + 3] << 24;
		}
		int total = nrounds + 1 << 2;
		for (int i = Nk; i < total; i++) {
			int t = rk[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % Nk == 0) {
				// On a little-endian word, rotating right by 8 is AES RotWord; the Nk > 6 branch
				// cannot run while Nk is 4.
				t = subWord(sbox, rotateRight(t, 8)) ^ rcon[i / Nk - 1];
			} else if (Nk > 6 && i % Nk == 4) {
				t = subWord(sbox, t);
			}
			rk[(i >> 2) * 4 + (i & 3)] = rk[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ t;
		}

		// The starting block for the keystream; decrypt copies it into locals and never changes
		// it.
		int[] state = new int[4];
		state[0] = 1320728791;
		state[1] = -1092173065;
		state[2] = -1038736456;
		state[3] = 87515690;

		tables = new Object[] { sbox, Te0, Te1, Te2, Te3, rk, state };
	}

	static final String decrypt (String in) {

		if (tables == null) {
			initTables();
		}

		int[] state = (int[]) tables[6];
		int x = state[0];
		int y = state[1];
		int z = state[2];
		int w = state[3];

		int[] rk = (int[]) tables[5];
		int[] Te0 = (int[]) tables[1];
		int[] Te1 = (int[]) tables[2];
		int[] Te2 = (int[]) tables[3];
		int[] Te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];

		char[] chars = in.toCharArray();

		for(int key_index = 0; key_index < chars.length; key_index++) {
			// Each 128-bit block gives eight 16-bit pieces, so a new block is made at character 0,
			// 8, 16 and so on.
			if(key_index % 8 == 0) {
				// next keystream block: the previous block encrypted again
				int s0 = x ^ rk[0];
				int s1 = y ^ rk[1];
				int s2 = z ^ rk[2];
				int s3 = w ^ rk[3];
				int r;
				// r takes the values 4, 12, 20 and 28, giving eight rounds; the two rounds after
				// the loop use rk[36..43], for ten in all.
				for (r = 4; r < 36; r += 8) {
					int x0 = Te0[(s0 & 255)] ^ Te1[((s1>>8) & 255)] ^ Te2[((s2>>16) & 255)] ^ Te3[s3>>>24] ^ rk[r];
					int x1 = Te0[(s1 & 255)] ^ Te1[((s2>>8) & 255)] ^ Te2[((s3>>16) & 255)] ^ Te3[s0>>>24] ^ rk[r+1];
					int x2 = Te0[(s2 & 255)] ^ Te1[((s3>>8) & 255)] ^ Te2[((s0>>16) & 255)] ^ Te3[s1>>>24] ^ rk[r+2];
					int x3 = Te0[(s3 & 255)] ^ Te1[((s0>>8) & 255)] ^ Te2[((s1>>16) & 255)] ^ Te3[s2>>>24] ^ rk[r+3];
					s0 = Te0[(x0 & 255)] ^ Te1[((x1>>8) & 255)] ^ Te2[((x2>>16) & 255)] ^ Te3[x3>>>24] ^ rk[r+4];
					s1 = Te0[(x1 & 255)] ^ Te1[((x2>>8) & 255)] ^ Te2[((x3>>16) & 255)] ^ Te3[x0>>>24] ^ rk[r+5];
					s2 = Te0[(x2 & 255)] ^ Te1[((x3>>8) & 255)] ^ Te2[((x0>>16) & 255)] ^ Te3[x1>>>24] ^ rk[r+6];
					s3 = Te0[(x3 & 255)] ^ Te1[((x0>>8) & 255)] ^ Te2[((x1>>16) & 255)] ^ Te3[x2>>>24] ^ rk[r+7];
				}
				int x0 = Te0[(s0 & 255)] ^ Te1[((s1>>8) & 255)] ^ Te2[((s2>>16) & 255)] ^ Te3[s3>>>24] ^ rk[r];
				int x1 = Te0[(s1 & 255)] ^ Te1[((s2>>8) & 255)] ^ Te2[((s3>>16) & 255)] ^ Te3[s0>>>24] ^ rk[r+1];
				int x2 = Te0[(s2 & 255)] ^ Te1[((s3>>8) & 255)] ^ Te2[((s0>>16) & 255)] ^ Te3[s1>>>24] ^ rk[r+2];
				int x3 = Te0[(s3 & 255)] ^ Te1[((s0>>8) & 255)] ^ Te2[((s1>>16) & 255)] ^ Te3[s2>>>24] ^ rk[r+3];
				// final round
				x = (sbox[(x0 & 255)] & 255) ^ ((sbox[((x1>>8) & 255)] & 255)<<8) ^ ((sbox[((x2>>16) & 255)] & 255)<<16) ^ (sbox[x3>>>24]<<24) ^ rk[r+4];
				y = (sbox[(x1 & 255)] & 255) ^ ((sbox[((x2>>8) & 255)] & 255)<<8) ^ ((sbox[((x3>>16) & 255)] & 255)<<16) ^ (sbox[x0>>>24]<<24) ^ rk[r+5];
				z = (sbox[(x2 & 255)] & 255) ^ ((sbox[((x3>>8) & 255)] & 255)<<8) ^ ((sbox[((x0>>16) & 255)] & 255)<<16) ^ (sbox[x1>>>24]<<24) ^ rk[r+6];
				w = (sbox[(x3 & 255)] & 255) ^ ((sbox[((x0>>8) & 255)] & 255)<<8) ^ ((sbox[((x1>>16) & 255)] & 255)<<16) ^ (sbox[x2>>>24]<<24) ^ rk[r+7];
			}
			// Storing into a char keeps only the low 16 bits, so >> 16 takes the high half and the
			// plain word takes the low half; the pieces are used from x through w, high half
			// before low half.
			switch(key_index % 8) {
				case 0:
					chars[key_index] ^= x >> 16;
					break;
				case 1:
					chars[key_index] ^= x;
					break;
				case 2:
					chars[key_index] ^= y >> 16;
					break;
				case 3:
					chars[key_index] ^= y;
					break;
				case 4:
					chars[key_index] ^= z >> 16;
					break;
				case 5:
					chars[key_index] ^= z;
					break;
				case 6:
					chars[key_index] ^= w >> 16;
					break;
				case 7:
					chars[key_index] ^= w;
					break;
				default:
					break;
			}
		}
		return new String(chars);
	}

}
