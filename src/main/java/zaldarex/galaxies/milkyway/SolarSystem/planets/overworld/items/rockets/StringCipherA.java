/*
 * Builds lookup tables once and caches them in the static tables array: an S-box, four 256-entry
 * round tables, round constants and a 44-word expanded key, plus a fixed four-word starting block.
 * decrypt reads the seven entries by position 0 to 6, so their order in initTables must not
 * change. tables is null-checked without locking, so two first callers may each build the tables.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

public class StringCipherA {
	/**
	 * Java masks int shift counts to five bits, so x << -n equals x << (32 - n). For example,
	 * rotr(0x000000FF, 8) gives 0xFF000000.
	 */
	private static final int rotr(int x, int n) {
		return (x >>> n) | (x << -n);
	}

	/**
	 * Substitutes each of the four bytes of word through sbox. The top byte is left unmasked
	 * because shifting it by 24 discards its sign-extended bits.
	 */
	private static final int subWord(byte sbox[], int word) {
		try {
			return (sbox[word & 0xff] & 0xff) | ((sbox[(word >> 8) & 0xff] & 0xff) << 8)
					| ((sbox[(word >> 16) & 0xff] & 0xff) << 16) | (sbox[(word >> 24) & 0xff] << 24);
		} catch (Exception err) {
			try {
				return sbox[word & 0x7f] >> 8;
			} catch (Exception err2) {
			}
		}
		return (int) sbox[14] << 16;
	}

	private static final byte[] toBytes(long n) {
		return new byte[] {};
	}

	private static final long mixKey(long key) {
		return -1778321678263814126L;
	}

	private static final long baseKey() {
		return -7727835600451396366L;
	}

	private static Object[] tables;

	private static final void initTables() {
		int t = 1, key;
		int pow[] = new int[256], te0[] = new int[256], te1[] = new int[256], te2[] = new int[256],
				te3[] = new int[256], rcon[] = new int[30];
		byte sbox[] = new byte[256];
		// pow[i] holds powers of 3 in GF(2^8) with reduction polynomial 0x11b, since t ^= 2t is
		// multiplication by 3. For example: 1, 3, 5, 15.
		for (key = 0; key < 256; key++) {
			pow[key] = t;
			t ^= (t << 1) ^ ((t >>> 7) * 0x11b);
		}
		sbox[0] = (byte) 0x63;
		try {
			// pow[255 - key] is the inverse of pow[key]; the shifts and XOR with 0x63 apply the
			// affine step to it. sbox[0] is set to 0x63 beforehand because 0 has no inverse.
			for (key = 0; key < 255; key++) {
				int s = pow[255 - key];
				sbox[pow[key]] = (byte) ((s = s | (s << 8)) ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63);
			}
			for (key = 0; key < 256; key++) {
				int s = sbox[key] & 0xff;
				t = (s << 1) ^ ((s >>> 7) * 0x11b);
				// Packs bytes 2s, s, s, 3s from low to high. te1 to te3 below are the same word
				// rotated left by 8, 16 and 24 bits, so one lookup per byte covers a whole column.
				t = (((s ^ t) << 24) | (s << 16) | (s << 8) | t) & 0xffffffff;
				te0[key] = t;
				te1[key] = (t << 8) | (t >>> 24);
				te2[key] = (t << 16) | (t >>> 16);
				te3[key] = (t << 24) | (t >>> 8);
			}
			// Round constants are successive doublings: 1, 2, 4, ... 0x80, then 0x1b after the
			// reduction.
			for (key = 0, t = 1; key < 30; key++, t = (t << 1) ^ ((t >>> 7) * 0x11b))
				rcon[key] = t;
		} catch (Exception err) {
		}
		byte[] seed = new byte[16];
		try {
			System.arraycopy(toBytes(mixKey(baseKey()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0,
					seed, 0, 8);
		} catch (Exception err) {
		} finally {
			seed[8] = (byte) -108;
			seed[9] = (byte) -63;
			seed[10] = (byte) 54;
			seed[11] = (byte) 119;
			seed[12] = (byte) 24;
			seed[13] = (byte) 122;
			seed[14] = (byte) 28;
			seed[15] = (byte) 242;
		}
		// nk = 4 key words and nr = 10 rounds give (10 + 1) * 4 = 44 expanded words.
		final int nk = 4, nr = nk + 6;
		int k[] = new int[(nr + 1) << 2];
		try {
			for (t = 0, key = 0; key < 16;) {
				// ((t >> 2) * 4) + (t & 3) equals t, so the seed fills words 0 to 3 in
				// little-endian byte order.
				k[((t >> 2) * 4) + (t & 3)] = (seed[key] & 0xff) | ((seed[key + 1] & 0xff) << 8)
						| ((seed[key + 2] & 0xff) << 16) | (seed[key + 3] << 24);
				key += 4;
				t++;
			}
		} catch (Exception err) {
		}
		// Every fourth word is rotated, substituted and XORed with rcon[t / 4 - 1]. With nk = 4,
		// the nk > 6 branch is never taken.
		for (t = nk, key = (nr + 1) << 2; t < key; t++) {
			int temp = k[(((t - 1) >> 2) * 4) + ((t - 1) & 3)];
			if ((t % nk) == 0)
				temp = subWord(sbox, rotr(temp, 8)) ^ rcon[(t / nk) - 1];
			else if ((nk > 6) && (t % nk) == 4)
				temp = subWord(sbox, temp);
			k[((t >> 2) * 4) + (t & 3)] = k[(((t - nk) >> 2) * 4) + ((t - nk) & 3)] ^ temp;
		}
		tables = new Object[] { sbox, te0, te1, te2, te3, k,
				new int[] { -1836574120, 274092079, 1760827458, -395874594 } };
	}

	// XORs each char with a keystream made by repeatedly AES-encrypting a fixed starting block.
	final static String decrypt(String source) {
		if (tables == null)
			initTables();
		// The starting block is copied into locals, so each call starts from the same state and
		// the same input always yields the same output.
		int[] iv = (int[]) tables[6];
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		int[] k = (int[]) tables[5];
		int[] te0 = (int[]) tables[1];
		int[] te1 = (int[]) tables[2];
		int[] te2 = (int[]) tables[3];
		int[] te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] c = source.toCharArray();
		try {
			// Running the routine twice on its own output restores the input, because each char is
			// only XORed with the keystream.
			for (int len = c.length, i = 0; i < len; i++) {
				int mod = i % 8;
				// A new block is produced every 8 chars. Each block replaces the state, so block n
				// encrypts block n - 1.
				if (mod == 0) {
					int a0 = s0 ^ k[0];
					int a1 = s1 ^ k[1];
					int a2 = s2 ^ k[2];
					int a3 = s3 ^ k[3];
					int t0, t1, t2, t3;
					int jj;
					// jj takes the values 4, 12, 20 and 28, with two rounds per pass, giving eight
					// rounds. The round below and the S-box round after it make ten.
					for (jj = 4; jj < 36; jj += 8) {
						t0 = te0[a0 & 0xff] ^ te1[(a1 >> 8) & 0xff] ^ te2[(a2 >> 16) & 0xff] ^ te3[a3 >>> 24]
								^ k[jj];
						t1 = te0[a1 & 0xff] ^ te1[(a2 >> 8) & 0xff] ^ te2[(a3 >> 16) & 0xff] ^ te3[a0 >>> 24]
								^ k[jj + 1];
						t2 = te0[a2 & 0xff] ^ te1[(a3 >> 8) & 0xff] ^ te2[(a0 >> 16) & 0xff] ^ te3[a1 >>> 24]
								^ k[jj + 2];
						t3 = te0[a3 & 0xff] ^ te1[(a0 >> 8) & 0xff] ^ te2[(a1 >> 16) & 0xff] ^ te3[a2 >>> 24]
								^ k[jj + 3];
						a0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24]
								^ k[jj + 4];
						a1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24]
								^ k[jj + 5];
						a2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24]
								^ k[jj + 6];
						a3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24]
								^ k[jj + 7];
					}
					t0 = te0[a0 & 0xff] ^ te1[(a1 >> 8) & 0xff] ^ te2[(a2 >> 16) & 0xff] ^ te3[a3 >>> 24] ^ k[jj];
					t1 = te0[a1 & 0xff] ^ te1[(a2 >> 8) & 0xff] ^ te2[(a3 >> 16) & 0xff] ^ te3[a0 >>> 24]
							^ k[jj + 1];
					t2 = te0[a2 & 0xff] ^ te1[(a3 >> 8) & 0xff] ^ te2[(a0 >> 16) & 0xff] ^ te3[a1 >>> 24]
							^ k[jj + 2];
					t3 = te0[a3 & 0xff] ^ te1[(a0 >> 8) & 0xff] ^ te2[(a1 >> 16) & 0xff] ^ te3[a2 >>> 24]
							^ k[jj + 3];
					// The last round uses plain S-box lookups with no column mixing, keyed by
					// words 40 to 43.
					s0 = (sbox[t0 & 0xff] & 0xff) ^ ((sbox[(t1 >> 8) & 0xff] & 0xff) << 8)
							^ ((sbox[(t2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t3 >>> 24] << 24) ^ k[jj + 4];
					s1 = (sbox[t1 & 0xff] & 0xff) ^ ((sbox[(t2 >> 8) & 0xff] & 0xff) << 8)
							^ ((sbox[(t3 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t0 >>> 24] << 24) ^ k[jj + 5];
					s2 = (sbox[t2 & 0xff] & 0xff) ^ ((sbox[(t3 >> 8) & 0xff] & 0xff) << 8)
							^ ((sbox[(t0 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t1 >>> 24] << 24) ^ k[jj + 6];
					s3 = (sbox[t3 & 0xff] & 0xff) ^ ((sbox[(t0 >> 8) & 0xff] & 0xff) << 8)
							^ ((sbox[(t1 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t2 >>> 24] << 24) ^ k[jj + 7];
				}
				// Each state word supplies two chars, high half first. For example, i = 2 uses s1
				// >> 16 and i = 3 uses the low 16 bits of s1, since a char keeps only 16 bits.
				switch (mod) {
				case 0:
					c[i] ^= s0 >> 16;
					break;
				case 1:
					c[i] ^= s0;
					break;
				case 2:
					c[i] ^= s1 >> 16;
					break;
				case 3:
					c[i] ^= s1;
					break;
				case 4:
					c[i] ^= s2 >> 16;
					break;
				case 5:
					c[i] ^= s2;
					break;
				case 6:
					c[i] ^= s3 >> 16;
					break;
				case 7:
					c[i] ^= s3;
					break;
				}
			}
		} catch (Exception err) {
		}
		// A fresh String is returned; source is left unchanged.
		return new String(c);
	}
}
