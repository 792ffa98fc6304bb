/*
 * Recovers text by XORing each char with a keystream from AES-128 in output-feedback style. On
 * first use, initTables builds the S-box, round tables, round constants and a 44-word key
 * schedule, then stores them with four seed words in the static tables array. decrypt encrypts the
 * running four-word block once for every eight chars and takes 16 bits per char. The XOR does not
 * depend on the input, so applying decrypt twice gives back the original string.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.mecrury.items;

public class ItemBlocksMercuryDecoder1 {
	/**
	 * Works on a char copy of the argument; an empty string comes back empty, and the tables are
	 * still built first.
	 */
	final static String decrypt(String encrypted) {
		int _final = 0;

		if (tables == null) {
			initTables();
		}

		final int[] ekeys = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] sbox = (byte[]) tables[0];
		final int[] xors = (int[]) tables[6];

		int xor0 = xors[0];
		int xor1 = xors[1];
		int xor2 = xors[2];
		int xor3 = xors[3];
		int tmp0;
		int tmp1;
		int tmp2;
		int tmp3;
		int next0;
		int next1;
		int next2;
		int next3;
		int e = 0;
		int mod = 0;

		final char[] array = encrypted.toCharArray();

		for (int len = array.length, i = _final; i < len; i++) {
			// every 8 chars the running block is encrypted again to give the next keystream
			if ((i % 8) == 0) {
				// The previous keystream block is XORed with round key 0 and encrypted again, so
				// block n is the cipher of block n - 1, starting from the seed words.
				tmp0 = ekeys[0] ^ xor0;
				tmp1 = ekeys[1] ^ xor1;
				tmp2 = ekeys[2] ^ xor2;
				tmp3 = ekeys[3] ^ xor3;

				// With ROUNDS at 10, e takes the values 4, 8, ..., 32, which is eight full rounds
				// over key words 4 to 35.
				for (e = 4, mod = 4 * (ROUNDS - 1); e < mod; ) {
					next0 = t0[tmp0 & 0xFF] ^ t1[(tmp1 >> 8) & 0xFF] ^ t2[(tmp2 >> 16) & 0xFF] ^ t3[tmp3 >>> 24] ^ ekeys[e++];
					next1 = t0[tmp1 & 0xFF] ^ t1[(tmp2 >> 8) & 0xFF] ^ t2[(tmp3 >> 16) & 0xFF] ^ t3[tmp0 >>> 24] ^ ekeys[e++];
					next2 = t0[tmp2 & 0xFF] ^ t1[(tmp3 >> 8) & 0xFF] ^ t2[(tmp0 >> 16) & 0xFF] ^ t3[tmp1 >>> 24] ^ ekeys[e++];
					next3 = t0[tmp3 & 0xFF] ^ t1[(tmp0 >> 8) & 0xFF] ^ t2[(tmp1 >> 16) & 0xFF] ^ t3[tmp2 >>> 24] ^ ekeys[e++];
					tmp0 = next0;
					tmp1 = next1;
					tmp2 = next2;
					tmp3 = next3;
				}

				next0 = t0[tmp0 & 0xFF] ^ t1[(tmp1 >> 8) & 0xFF] ^ t2[(tmp2 >> 16) & 0xFF] ^ t3[tmp3 >>> 24] ^ ekeys[e++];
				next1 = t0[tmp1 & 0xFF] ^ t1[(tmp2 >> 8) & 0xFF] ^ t2[(tmp3 >> 16) & 0xFF] ^ t3[tmp0 >>> 24] ^ ekeys[e++];
				next2 = t0[tmp2 & 0xFF] ^ t1[(tmp3 >> 8) & 0xFF] ^ t2[(tmp0 >> 16) & 0xFF] ^ t3[tmp1 >>> 24] ^ ekeys[e++];
				next3 = t0[tmp3 & 0xFF] ^ t1[(tmp0 >> 8) & 0xFF] ^ t2[(tmp1 >> 16) & 0xFF] ^ t3[tmp2 >>> 24] ^ ekeys[e++];
				tmp0 = next0;
				tmp1 = next1;
				tmp2 = next2;
				tmp3 = next3;

				// In the final round, lookups go through the plain S-box with no mixing; for the
				// top byte, the << 24 itself removes the sign extension.
				xor0 = (sbox[tmp0 & 0xFF] & 0xFF) | ((sbox[(tmp1 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[(tmp2 >> 16) & 0xFF] & 0xFF) << 16) | ((sbox[tmp3 >>> 24]) << 24);
				xor1 = (sbox[tmp1 & 0xFF] & 0xFF) | ((sbox[(tmp2 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[(tmp3 >> 16) & 0xFF] & 0xFF) << 16) | ((sbox[tmp0 >>> 24]) << 24);
				xor2 = (sbox[tmp2 & 0xFF] & 0xFF) | ((sbox[(tmp3 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[(tmp0 >> 16) & 0xFF] & 0xFF) << 16) | ((sbox[tmp1 >>> 24]) << 24);
				xor3 = (sbox[tmp3 & 0xFF] & 0xFF) | ((sbox[(tmp0 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[(tmp1 >> 16) & 0xFF] & 0xFF) << 16) | ((sbox[tmp2 >>> 24]) << 24);

				xor0 ^= ekeys[e++];
				xor1 ^= ekeys[e++];
				xor2 ^= ekeys[e++];
				xor3 ^= ekeys[e];
			}

			// Chars at even positions within a block take a word's high 16 bits and odd positions
			// take its low 16; the char cast discards everything above them.
			switch (i % 8) {
				case 0: {
					array[i] = (char) (array[i] ^ (xor0 >> 16));
					break;
				}
				case 1: {
					array[i] = (char) (array[i] ^ xor0);
					break;
				}
				case 2: {
					array[i] = (char) (array[i] ^ (xor1 >> 16));
					break;
				}
				case 3: {
					array[i] = (char) (array[i] ^ xor1);
					break;
				}
				case 4: {
					array[i] = (char) (array[i] ^ (xor2 >> 16));
					break;
				}
				case 5: {
					array[i] = (char) (array[i] ^ xor2);
					break;
				}
				case 6: {
					array[i] = (char) (array[i] ^ (xor3 >> 16));
					break;
				}
				case 7: {
					array[i] = (char) (array[i] ^ xor3);
					break;
				}
			}
		}

		return new String(array);
	}

	private static Object[] tables;

	private final static void initTables() {
		int c = 0;

		// generate exps
		final int[] e = new int[256];
		int x = 1;

		// x ^ 2x multiplies by 3 in GF(2^8), and 0x11b reduces the result when bit 7 overflows,
		// giving e = 1, 3, 5, 15, ...
		for (int i = 0; i < 256; i++) {
			e[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
		}

		// generate S-box
		final byte[] l = new byte[256];
		l[0] = (byte) 0x63;

		for (int i = 0; i < 255; i++) {
			// Position e[i] receives the affine transform of e[255 - i], which is its
			// multiplicative inverse; zero has none, which is why l[0] is set first.
			x = e[255 - i];
			x |= x << 8;
			l[e[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
		}

		// generate tables
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];

		for (int i = 0; i < 256; i++) {
			final int s = l[i] & 0xFF;
			// s2 doubles s in GF(2^8); x is the column 2s, s, s, 3s from low byte up, and t1 to t3
			// hold the same word rotated left by 8, 16 and 24.
			final int s2 = s << 1 ^ (s >>> 7) * 0x11b;

			x = ((s2 ^ s) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
			x &= 0xFFFFFFFF;
			t0[i] = x;
			t1[i] = (x << 8) | (x >>> 24);
			t2[i] = (x << 16) | (x >>> 16);
			t3[i] = (x << 24) | (x >>> 8);
		}

		// generate rcon
		final int[] r = new int[30];
		int j = 1;

		for (int i = 0; i < r.length; i++) {
			r[i] = j;
			j = j << 1 ^ (j >>> 7) * 0x11b;
		}

		final byte[] b = new byte[16];
		long mul = Long.MAX_VALUE;

		try {
			System.arraycopy(toBytes(mixLong(longConstant()) ^ (mul - System.currentTimeMillis()) >> 63 & 1L), c, b, c, 8);
		} catch (Exception ex) {
			// the source holds no bytes, so the first half of the key stays zero
		} finally {
			b[8] = 0;
			b[9] = 0;
			b[10] = 0;
			b[11] = 0;
			b[12] = 0;
			b[13] = 0;
			b[14] = 0;
			b[15] = 0;
		}

		// expand key
		final int columns = KEY_LENGTH * 4 / 16;
		final int[] wK = new int[4 * (ROUNDS + 1)];
		j = 0;

		for (int k = 0; k < b.length; k += 4) {
			wK[j++] = b[k] & 0xFF | (b[k + 1] & 0xFF) << 8 | (b[k + 2] & 0xFF) << 16 | b[k + 3] << 24;
		}

		for (int i = columns; i < (ROUNDS + 1) * 4; i++) {
			int k = wK[((i - 1) >> 2) * 4 + ((i - 1) & 0x3)];

			if ((i % columns) == 0) {
				// For i = 4 the word is rotated, substituted and XORed with r[0] = 1; for i = 40
				// it takes r[9], the last constant read.
				k = subWord(l, rotateRight(k, 8)) ^ r[i / columns - 1];
			} else if ((columns > 6) && ((i % columns) == 4)) {
				k = subWord(l, k);
			}

			wK[(i >> 2) * 4 + (i & 0x3)] = wK[((i - columns) >> 2) * 4 + ((i - columns) & 0x3)] ^ k;
		}

		tables = new Object[]{l, t0, t1, t2, t3, wK, new int[]{-1686994144, -203868734, 1284198310, -668740651}};
	}

	private final static int rotateRight(int w, int r) {
		return w >>> r | (w << -r);
	}

	private final static int subWord(byte[] sBox , int w) {
		try {
			return (sBox[w & 0xFF] & 0xFF) | (sBox[(w >> 8) & 0xFF] & 0xFF) << 8 | ((sBox[(w >> 16) & 0xFF] & 0xFF) << 16) | (sBox[(w >> 24) & 0xFF] << 24);
		} catch (Exception e) {
			return sBox[w & 0x7F] >> 8;
		}
	}

	private final static byte[] toBytes(long i) {
		return new byte[0];
	}

	private final static long mixLong(long l) {
		return 1733730233679372077L;
	}

	private final static long longConstant() {
		return 4052605876509006011L;
	}

	/**
	 * wK's length of 4 * (10 + 1) = 44 and the round loop bound in decrypt both come from ROUNDS,
	 * so they change together.
	 */
	private final static int ROUNDS = 10, KEY_LENGTH = 16;
}
