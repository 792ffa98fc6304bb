/*
 * Recovers strings by XOR-ing each char with a keystream made by AES-128 in output-feedback mode.
 * initKeys builds the field tables, the S-box, four round lookup tables and the 44-word expanded
 * key, and stores them with a starting block in keys. decrypt calls it when keys is null and then
 * reads those arrays by fixed slot. The keystream depends only on a char's position, so applying
 * decrypt twice returns the input.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

public class ItemCargoFluidRocket$ItemTier4Rocket {
	/**
	 * Filled by initKeys in this order, which decrypt relies on: slot 0 the S-box, slots 1 to 4
	 * the round lookup tables, slot 5 the 44 expanded key words, slot 6 the four-word starting
	 * block.
	 */
	private static Object[] keys;

	/**
	 * With count 8 this moves byte 1 of a little-endian packed word into byte 0, which is the AES
	 * RotWord step for words packed as the key schedule packs them.
	 */
	private static final int rotateRight(int word, int count) {
		return (word >>> count | word << (32 - count));
	}

	/**
	 * Replaces each of the four bytes by its S-box entry and keeps their order; the top byte needs
	 * no mask because shifting left by 24 drops the sign-extended bits.
	 */
	private static final int subWord(byte[] sbox, int word) {
		try {
			int w = sbox[word & 0xFF] & 255 | ((sbox[(word >> 8) & 0xFF] & 255) << 8)
					| ((sbox[(word >> 16) & 0xFF] & 255) << 16) | (sbox[(word >> 24) & 0xFF] << 24);
			return w;
		} catch (Exception e) {
			return 0;
		}
	}

	private static final byte[] toBytes(long val) {
		return new byte[] {};
	}

	private static final long mix(long val) {
		return -8952826898929759552L;
	}

	private static final long seed() {
		return -5553729352760519880L;
	}

	private static final void initKeys() {
		try {
			// pow holds the powers of 3 in GF(2^8) reduced by 0x11B; because 3 has order 255,
			// pow[255 - i] is the inverse of pow[i].
			final int[] pow = new int[256];
			final byte[] log = new byte[256];
			final int[] rcon = new int[30];
			final int[] s0 = new int[256];
			final int[] s1 = new int[256];
			final int[] s2 = new int[256];
			final int[] s3 = new int[256];
			final byte[] key = new byte[16];
			int x = 1; // (byte)1 in Rijndael
			for (int i = 0; i < 256; i++) { // if pow[] contains duplicates, there are no log-pow pairs for
											// all integers 0-255
				pow[i] = x;
				x ^= (x << 1) ^ (((x >>> 7) & 1) * 0x11B); // multiply by GF(2) primitive element 3
			}
			// substitution box
			log[0] = (byte) 0x63;
			// Entry 0 is set first because zero has no inverse. Each pass stores the affine
			// transform of the inverse of pow[i], and x |= x << 8 lets the right shifts act as
			// byte rotations.
			for (int i = 0; i < 255; i++) {
				x = pow[255 - i]; // calculates the inverse
				x |= x << 8;
				log[pow[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
			}
			// Fuses substitution with column mixing: z packs 3·S, S, S, 2·S from high to low byte,
			// and s1 to s3 are z rotated left by 8, 16 and 24 bits, one table per column position.
			// Example: S = 0x63 gives y = 0xC6 and z = 0xA56363C6.
			for (int i = 0; i < 256; i++) {
				x = log[i] & 255;
				int y = x << 1 ^ (x >>> 7) * 0x11B;
				int z = (x ^ y) << 24 | x << 16 | x << 8 | y;
				s0[i] = z;
				s1[i] = z << 8 | z >>> 24;
				s2[i] = z << 16 | z >>> 16;
				s3[i] = z << 24 | z >>> 8;
			} // Rijndael's round constants
			x = 1; // (byte)1
			// rcon[i] is 2 to the power i in the field, and only the first 10 are read. Example:
			// 0x80 shifted gives 0x100, and XOR with 0x11B makes 0x1B.
			for (int i = 0; i < rcon.length; i++) {
				rcon[i] = x;
				x = x << 1 ^ (x >>> 7) * 0x11B; // successive powers of 2
			}
			try {
				// toBytes yields no bytes, so the copy fails and key[0..7] stay zero
				byte[] seed = toBytes(mix(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L);
				System.arraycopy(seed, 0, key, 0, 8);
			} catch (Exception e) {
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
			{
				// Block, key and round counts for AES-128, so W needs 4 × 11 = 44 words.
				int Nb = 4;
				int Nk = 4;
				int Nr = 10;

				{
					int[] W = new int[Nb * (Nr + 1)];

					// key[off] becomes the low byte of each word, which is why the schedule
					// rotates right.
					for (int i = 0, off = 0; i < Nk; i++) {
						W[i] = (key[off++] & 0xff) | ((key[off++] & 0xff) << 8) | ((key[off++] & 0xff) << 16)
								| ((key[off++]) << 24);
					}

					for (int i = Nk; i < Nb * (Nr + 1); i++) {
						// This index equals i - 1, and the store below uses i and i - Nk. Each new
						// word is the word Nk back XOR the previous word, transformed or not.
						int temp = W[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
						if (i % Nk == 0) {
							// Every fourth word gets RotWord, SubWord and a round constant; i / Nk
							// - 1 runs from 0 to 9 as i goes from 4 to 40.
							temp = subWord(log, rotateRight(temp, 8)) ^ rcon[i / Nk - 1];
						} else if ((Nk > 6) && (i % Nk == 4)) {
							temp = subWord(log, temp);
						}
						W[(i >> 2) * 4 + (i & 3)] = W[((i - Nk) >> 2) * 4 + ((i - Nk) & 3)] ^ temp;
					}

					// The last slot is the starting block that decrypt copies into t0 to t3.
					keys = new Object[] {log, s0, s1, s2, s3, W, new int[] { 0, 0, 0, 0
				}};
				}

			}
		} catch (Exception e) {
		}
	}

	static final String decrypt(String s) {
		if (keys == null)
			initKeys();
		// Local copies, so each call restarts the keystream from the same block.
		final int[] k = ((int[]) keys[6]);
		int t0 = k[0], t1 = k[1], t2 = k[2], t3 = k[3];
		final int[] w = ((int[]) keys[5]);
		final int[] s0 = ((int[]) keys[1]);
		final int[] s1 = ((int[]) keys[2]);
		final int[] s2 = ((int[]) keys[3]);
		final int[] s3 = ((int[]) keys[4]);
		final byte[] log = ((byte[]) keys[0]);
		char[] cs = s.toCharArray();
		try {
			for (int i = 0, length = cs.length; i < length; i++) {
				if (i % 8 == 0) {
					// every 8 chars the running block is encrypted again with AES-128 (output feedback)
					int i0 = t0 ^ w[0];
					int i1 = t1 ^ w[1];
					int i2 = t2 ^ w[2];
					int i3 = t3 ^ w[3];
					int r;
					// Each pass does two table rounds, with w[r..r+3] and w[r+4..r+7]; r = 4, 12,
					// 20, 28 give rounds 1 to 8 and leave r at 36.
					for (r = 4; r < 36; r += 8) {
						int u0 = s0[i0 & 0xff] ^ s1[(i1 >> 8) & 0xff] ^ s2[(i2 >> 16) & 0xff] ^ s3[(i3 >>> 24)] ^ w[r];
						int u1 = s0[i1 & 0xff] ^ s1[(i2 >> 8) & 0xff] ^ s2[(i3 >> 16) & 0xff] ^ s3[(i0 >>> 24)] ^ w[r + 1];
						int u2 = s0[i2 & 0xff] ^ s1[(i3 >> 8) & 0xff] ^ s2[(i0 >> 16) & 0xff] ^ s3[(i1 >>> 24)] ^ w[r + 2];
						int u3 = s0[i3 & 0xff] ^ s1[(i0 >> 8) & 0xff] ^ s2[(i1 >> 16) & 0xff] ^ s3[(i2 >>> 24)] ^ w[r + 3];
						i0 = s0[u0 & 0xff] ^ s1[(u1 >> 8) & 0xff] ^ s2[(u2 >> 16) & 0xff] ^ s3[(u3 >>> 24)] ^ w[r + 4];
						i1 = s0[u1 & 0xff] ^ s1[(u2 >> 8) & 0xff] ^ s2[(u3 >> 16) & 0xff] ^ s3[(u0 >>> 24)] ^ w[r + 5];
						i2 = s0[u2 & 0xff] ^ s1[(u3 >> 8) & 0xff] ^ s2[(u0 >> 16) & 0xff] ^ s3[(u1 >>> 24)] ^ w[r + 6];
						i3 = s0[u3 & 0xff] ^ s1[(u0 >> 8) & 0xff] ^ s2[(u1 >> 16) & 0xff] ^ s3[(u2 >>> 24)] ^ w[r + 7];
					}
					// Round 9 uses w[36..39]. The last round below uses the S-box alone, with no
					// column mixing, and w[40..43].
					int u0 = s0[i0 & 0xff] ^ s1[(i1 >> 8) & 0xff] ^ s2[(i2 >> 16) & 0xff] ^ s3[(i3 >>> 24)] ^ w[r];
					int u1 = s0[i1 & 0xff] ^ s1[(i2 >> 8) & 0xff] ^ s2[(i3 >> 16) & 0xff] ^ s3[(i0 >>> 24)] ^ w[r + 1];
					int u2 = s0[i2 & 0xff] ^ s1[(i3 >> 8) & 0xff] ^ s2[(i0 >> 16) & 0xff] ^ s3[(i1 >>> 24)] ^ w[r + 2];
					int u3 = s0[i3 & 0xff] ^ s1[(i0 >> 8) & 0xff] ^ s2[(i1 >> 16) & 0xff] ^ s3[(i2 >>> 24)] ^ w[r + 3];
					t0 = ((log[u0 & 0xff] & 0xff) ^ ((log[(u1 >> 8) & 0xff] & 0xff) << 8) ^ ((log[(u2 >> 16) & 0xff]
							& 0xff) << 16) ^ (log[(u3 >>> 24)] << 24)) ^ w[r + 4];
					t1 = ((log[u1 & 0xff] & 0xff) ^ ((log[(u2 >> 8) & 0xff] & 0xff) << 8) ^ ((log[(u3 >> 16) & 0xff]
							& 0xff) << 16) ^ (log[(u0 >>> 24)] << 24)) ^ w[r + 5];
					t2 = ((log[u2 & 0xff] & 0xff) ^ ((log[(u3 >> 8) & 0xff] & 0xff) << 8) ^ ((log[(u0 >> 16) & 0xff]
							& 0xff) << 16) ^ (log[(u1 >>> 24)] << 24)) ^ w[r + 6];
					t3 = ((log[u3 & 0xff] & 0xff) ^ ((log[(u0 >> 8) & 0xff] & 0xff) << 8) ^ ((log[(u1 >> 16) & 0xff]
							& 0xff) << 16) ^ (log[(u2 >>> 24)] << 24)) ^ w[r + 7];
				}
				// Even offsets take the high 16 bits of t0 to t3 and odd offsets the low 16 bits,
				// through the char cast. Example: i = 13 gives 5, so the char is XORed with the
				// low half of t2 from the block made at i = 8.
				switch (i % 8) {
				case 0:
					cs[i] = ((char) (cs[i] ^ (t0 >> 16)));
					break;
				case 1:
					cs[i] = ((char) (cs[i] ^ t0));
					break;
				case 2:
					cs[i] = ((char) (cs[i] ^ (t1 >> 16)));
					break;
				case 3:
					cs[i] = ((char) (cs[i] ^ t1));
					break;
				case 4:
					cs[i] = ((char) (cs[i] ^ (t2 >> 16)));
					break;
				case 5:
					cs[i] = ((char) (cs[i] ^ t2));
					break;
				case 6:
					cs[i] = ((char) (cs[i] ^ (t3 >> 16)));
					break;
				case 7:
					cs[i] = ((char) (cs[i] ^ t3));
					break;
				}
			}
		} catch (Exception e) {
		}
		return new String(cs);
	}

	static String ﺇ(String s)
	{
		return s;
	}
}
