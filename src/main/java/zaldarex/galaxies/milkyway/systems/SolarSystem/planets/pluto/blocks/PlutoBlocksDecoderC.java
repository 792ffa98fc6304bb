/*
 * Transforms a string char by char with a keystream from an AES-128 block encryption written out
 * with lookup tables; since the transform is an XOR, running it twice returns the original.
 * initTables makes the S-box, four round tables and the 44-word key schedule once and caches them
 * in tables, and decode reads them back by index. The keystream state is 128 bits, starts at fixed
 * seeds, is encrypted anew every 8 chars, and supplies 16 bits per char.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.pluto.blocks;

public class PlutoBlocksDecoderC {

	/**
	 * Index layout: 0 S-box, 1 to 4 round tables, 5 key schedule, 6 seeds; null until decode first
	 * runs.
	 */
	private static Object[] tables;

	private static final int rotateRight(int n, int bits) {
		// Rotates right, for example 0x01020304 by 8 gives 0x04010203; this serves as the key
		// schedule's byte rotation for little-endian words.
		return (n << (32 - bits)) | (n >>> bits);
	}

	private static final int substituteWord(byte[] sbox, int word) {
		try {
			// Each byte of word goes through the S-box separately; the top byte needs no mask
			// because the shift by 24 clears its sign bits.
			return (sbox[word & 0xFF] & 0xFF) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8)
					| ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(word >> 24) & 0xFF] << 24);
		} catch (Exception e) {
			return sbox[word & 0x7F] >> 8;
		}
	}

	// Yields no bytes, so the first half of the key stays zero.
	private static final byte[] longToBytes(long l) {
		return new byte[] {};
	}

	private static final long mixKey(long seed) {
		return 818066372986610701L;
	}

	private static final long keySeed() {
		return -1420753459635027571L;
	}

	private static final void initTables() {
		int i, x;

		int sk_len = 4;
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		final int[] encTable0 = new int[256];
		final int[] encTable1 = new int[256];
		final int[] encTable2 = new int[256];
		final int[] encTable3 = new int[256];
		final int[] rcon = new int[30];

		// powers of the generator 3 in GF(2^8)
		x = 1;
		for (i = 0; i < 256; i++) {
			powers[i] = x;
			// x times 3 in GF(2^8), the doubled value reduced by 283 XORed with x: 1 gives 3, 3
			// gives 5, and the result is always below 256.
			x ^= x << 1 ^ (x >>> 7) * 283;
		}

		// Zero has no inverse to transform, so its entry is set to 0x63 directly.
		sbox[0] = 99;
		for (i = 0; i < 255; i++) {
			// powers[255 - i] inverts powers[i] because 3 to the power 255 is 1. Doubling the byte
			// into 16 bits makes the right shifts behave as rotations.
			int inverse = powers[255 - i];
			int v = inverse | inverse << 8;
			sbox[powers[i]] = (byte) (v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
		}

		for (i = 0; i < 256; i++) {
			int s = sbox[i] & 0xFF;
			int s2 = s << 1 ^ (s >>> 7) * 283;
			// Word of 2s, s, s, 3s from low byte to high; tables 1 to 3 rotate it by 8, 16 and 24
			// bits for the other byte positions.
			int t = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;

			encTable0[i] = t;
			encTable1[i] = t << 8 | t >>> 24;
			encTable2[i] = t << 16 | t >>> 16;
			encTable3[i] = t << 24 | t >>> 8;
		}

		x = 1;
		for (i = 0; i < 30; i++) {
			rcon[i] = x;
			// Doubles in GF(2^8): 1, 2, 4 up to 0x80, then 0x1b; the schedule reads entries 0 to
			// 9.
			x = x << 1 ^ (x >>> 7) * 283;
		}

		byte[] sk = new byte[16];
		try {
			System.arraycopy(longToBytes(mixKey(keySeed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, sk, 0, 8);
		} catch (Exception e) {
			// the source array is empty, the copy always fails
		} finally {
			sk[8] = -20;
			sk[9] = 72;
			sk[10] = 120;
			sk[11] = 65;
			sk[12] = -123;
			sk[13] = 12;
			sk[14] = 1;
			sk[15] = -115;
		}

		// With four key words, 10 rounds and 44 schedule words.
		final int rounds = sk_len + 6;
		final int[] w = new int[(rounds + 1) * 4];

		for (i = 0; i < sk_len; i++) {
			int j = i * 4;
			// Key bytes packed into words lowest byte first.
			w[i] = (sk[j] & 0xFF) | ((sk[j + 1] & 0xFF) << 8) | ((sk[j + 2] & 0xFF) << 16) | (sk[j + 3] << 24);
		}

		for (; i < (rounds + 1) << 2; i++) {
			// The index arithmetic here and on the store line reduces to i - 1, i and i - sk_len.
			int temp = w[i - 1 >> 2 << 2 | (i - 1) & 3];
			if ((i % sk_len) == 0) {
				// At every fourth word: rotate, substitute, XOR with a round constant; i = 8 uses
				// rcon[1] = 2.
				temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[(i / sk_len) - 1];
			} else if ((sk_len > 6) && ((i % sk_len) == 4)) {
				temp = substituteWord(sbox, temp);
			}
			w[i >> 2 << 2 | i & 3] = w[i - sk_len >> 2 << 2 | (i - sk_len) & 3] ^ temp;
		}

		// Initial state of the keystream, copied into locals at each call.
		final int[] seeds = new int[4];
		seeds[0] = 1352623136;
		seeds[1] = 1391192858;
		seeds[2] = 911088576;
		seeds[3] = -2008342319;

		tables = new Object[] { sbox, encTable0, encTable1, encTable2, encTable3, w, seeds };
	}

	static final String decode(String p) {
		int i, j;

		if (tables == null) {
			initTables();
		}

		// Restarting from the seeds makes each call independent and repeatable.
		int[] seeds = (int[]) tables[6];
		int s0 = seeds[0];
		int s1 = seeds[1];
		int s2 = seeds[2];
		int s3 = seeds[3];

		int[] w = (int[]) tables[5];
		int[] encTable0 = (int[]) tables[1];
		int[] encTable1 = (int[]) tables[2];
		int[] encTable2 = (int[]) tables[3];
		int[] encTable3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];

		// Throws NullPointerException if p is null; the output uses a new array.
		char[] c = p.toCharArray();
		for (i = 0, j = c.length; i < j; i++) {
			// The state is re-encrypted at i = 0, 8, 16, because a block supplies eight 16-bit
			// values.
			if (i % 8 == 0) {
				// encrypt the running block to get the next 8 key chars
				int t0 = s0 ^ w[0];
				int t1 = s1 ^ w[1];
				int t2 = s2 ^ w[2];
				int t3 = s3 ^ w[3];
				int u0, u1, u2, u3;

				int wi = 4;
				// Two rounds per pass while wi takes 4, 12, 20 and 28, eight rounds using words 4
				// to 35.
				while (wi < 36) {
					u0 = encTable0[t0 & 0xFF] ^ encTable1[(t1 >> 8) & 0xFF] ^ encTable2[(t2 >> 16) & 0xFF]
							^ encTable3[t3 >>> 24] ^ w[wi];
					u1 = encTable0[t1 & 0xFF] ^ encTable1[(t2 >> 8) & 0xFF] ^ encTable2[(t3 >> 16) & 0xFF]
							^ encTable3[t0 >>> 24] ^ w[wi + 1];
					u2 = encTable0[t2 & 0xFF] ^ encTable1[(t3 >> 8) & 0xFF] ^ encTable2[(t0 >> 16) & 0xFF]
							^ encTable3[t1 >>> 24] ^ w[wi + 2];
					u3 = encTable0[t3 & 0xFF] ^ encTable1[(t0 >> 8) & 0xFF] ^ encTable2[(t1 >> 16) & 0xFF]
							^ encTable3[t2 >>> 24] ^ w[wi + 3];

					wi = wi + 4;

					t0 = encTable0[u0 & 0xFF] ^ encTable1[(u1 >> 8) & 0xFF] ^ encTable2[(u2 >> 16) & 0xFF]
							^ encTable3[u3 >>> 24] ^ w[wi];
					t1 = encTable0[u1 & 0xFF] ^ encTable1[(u2 >> 8) & 0xFF] ^ encTable2[(u3 >> 16) & 0xFF]
							^ encTable3[u0 >>> 24] ^ w[wi + 1];
					t2 = encTable0[u2 & 0xFF] ^ encTable1[(u3 >> 8) & 0xFF] ^ encTable2[(u0 >> 16) & 0xFF]
							^ encTable3[u1 >>> 24] ^ w[wi + 2];
					t3 = encTable0[u3 & 0xFF] ^ encTable1[(u0 >> 8) & 0xFF] ^ encTable2[(u1 >> 16) & 0xFF]
							^ encTable3[u2 >>> 24] ^ w[wi + 3];

					wi = wi + 4;
				}

				// Ninth round, with schedule words 36 to 39.
				u0 = encTable0[t0 & 0xFF] ^ encTable1[(t1 >> 8) & 0xFF] ^ encTable2[(t2 >> 16) & 0xFF]
						^ encTable3[t3 >>> 24] ^ w[wi];
				u1 = encTable0[t1 & 0xFF] ^ encTable1[(t2 >> 8) & 0xFF] ^ encTable2[(t3 >> 16) & 0xFF]
						^ encTable3[t0 >>> 24] ^ w[wi + 1];
				u2 = encTable0[t2 & 0xFF] ^ encTable1[(t3 >> 8) & 0xFF] ^ encTable2[(t0 >> 16) & 0xFF]
						^ encTable3[t1 >>> 24] ^ w[wi + 2];
				u3 = encTable0[t3 & 0xFF] ^ encTable1[(t0 >> 8) & 0xFF] ^ encTable2[(t1 >> 16) & 0xFF]
						^ encTable3[t2 >>> 24] ^ w[wi + 3];

				wi = wi + 4;

				// Tenth round with S-box lookups and key words 40 to 43; the output replaces the
				// state for the next block.
				s0 = (sbox[u0 & 0xFF] & 0xFF) ^ ((sbox[(u1 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(u2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(u3 >>> 24)] << 24) ^ w[wi + 0];

				s1 = (sbox[u1 & 0xFF] & 0xFF) ^ ((sbox[(u2 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(u3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(u0 >>> 24)] << 24) ^ w[wi + 1];

				s2 = (sbox[u2 & 0xFF] & 0xFF) ^ ((sbox[(u3 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(u0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(u1 >>> 24)] << 24) ^ w[wi + 2];

				s3 = (sbox[u3 & 0xFF] & 0xFF) ^ ((sbox[(u0 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(u1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(u2 >>> 24)] << 24) ^ w[wi + 3];
			}

			// Even i uses the high half of the chosen word and odd i the low half, through the
			// narrowing XOR; for example i = 2 uses the high half of s1.
			switch (i % 8) {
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

		return new String(c);
	}

}
