/*
 * Produces a string by XORing each character with a keystream from an AES-style cipher built here
 * from lookup tables. buildTables runs lazily from decode's first call and stores, in fixed slots
 * of the static tables array, the S-box, four round tables, the expanded key and the starting
 * block; decode reads them back by index. Each call starts the keystream from the same starting
 * block, so applying decode twice restores the input. 捶 hands back its argument unchanged.
 */
package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

public class SchematicPortableNuclearRecipe$SchematicOxTankRecipe {

	private static Object[] tables;

	/**
	 * A negative shift count is masked to its low five bits, so word << -shift acts as a left
	 * shift by 32 minus shift; for example, 8 becomes 24.
	 */
	private static final int rotateRight(final int word, final int shift) {
		return word >>> shift | word << -shift;
	}

	/**
	 * Substitutes each byte of word through sbox in place; the sign bits of the top byte vanish
	 * when it is shifted left by 24.
	 */
	private static final int subWord(final byte[] sbox, final int word) {
		return sbox[word & 0xff] & 0xff | (sbox[word >> 0x8 & 0xff] & 0xff) << 0x8
				| (sbox[word >> 0x10 & 0xff] & 0xff) << 0x10 | sbox[word >> 0x18 & 0xff] << 0x18;
	}

	private static final byte[] longBytes(final long value) {
		return new byte[0];
	}

	private static final long mixLong(final long value) {
		// Ignores its argument and returns a fixed constant.
		return 9198780032640186733L;
	}

	private static final long seedConstant() {
		return -6227448892837634617L;
	}

	// Builds the S-box, the round tables, the expanded key and the initial block
	private static final void buildTables() {
		final int[] f = new int[0x100];
		final byte[] s = new byte[0x100];
		final int[] t0 = new int[0x100];
		final int[] t1 = new int[0x100];
		final int[] t2 = new int[0x100];
		final int[] t3 = new int[0x100];
		final int[] rcon = new int[0x1e];

		int vf = 0x1;

		// Each step multiplies vf by 3 in GF(2^8), XORing vf with vf shifted left and folding bit
		// 8 back with 0x11b, so f runs 1, 3, 5, 15 and so on.
		for (int i = 0x0; i < 0x100; ++i) {
			f[i] = (int) vf;
			vf = vf ^ vf << 0x1 ^ (vf >>> 0x7) * 0x11b;
		}

		s[0x0] = (byte) 0x63;
		try {
			// f[255 - i] is the field inverse of f[i], so s[f[i]] gets the affine transform of
			// that inverse. Entry 0 has no inverse and keeps 0x63 from above. Index 255 is skipped
			// because f there would repeat 1.
			for (int i = 0x0; i < 0x100 - 0x1; ++i) {
				int y = f[0xff - i];
				// With the byte doubled into the next eight bits, the right shifts below wrap
				// around like rotations, and the byte cast discards the rest.
				y |= y << 0x8;
				y ^= y >> 0x4 ^ y >> 0x5 ^ y >> 0x6 ^ y >> 0x7 ^ 0x63;
				s[f[i]] = (byte) y;
			}
			// t0[i] packs 2s, s, s and 3s for s = s[i], low byte first; t1, t2 and t3 rotate it
			// left by 8, 16 and 24 bits, the negative counts wrapping to those values.
			for (int i = 0x0; i < 0x100; ++i) {
				int j = s[i] & 0xff;
				final int k = j << 0x1 ^ (j >>> 0x7) * 0x11b;
				j = (j ^ k) << 0x18 ^ j << 0x10 ^ j << 0x8 ^ k;
				j &= 0xffffffff;
				t0[i] = (int) j;
				t1[i] = (int) (j << 0x8 | j >>> -0x8);
				t2[i] = (int) (j << 0x10 | j >>> -0x10);
				t3[i] = (int) (j << 0x18 | j >>> -0x18);
			}

			vf = 0x1;
			// rcon[i] is 2 to the power i in the field, so after 0x80 it continues 0x1b, 0x36.
			for (int i = 0x0; i < 0x1e; ++i) {
				rcon[i] = (int) vf;
				vf = vf << 0x1 ^ (vf >>> 0x7) * 0x11b;
			}
		} catch (Exception op) {
		}

		final byte[] key = new byte[0x10];
		// longBytes yields no bytes, so the copy fails and the first half of the key stays zero
		try {
			System.arraycopy(longBytes(mixLong(seedConstant()) ^ 0x7fffffffffffffffL - System.currentTimeMillis() >> 0x3f & 0x1),

					0x0, key, 0x0, 0x8);
		} catch (Exception op) {
		}
		key[0x8] = (byte) 0x00;
		key[0x9] = (byte) 0x00;
		key[0xa] = (byte) 0x00;
		key[0xb] = (byte) 0x00;
		key[0xc] = (byte) 0x00;
		key[0xd] = (byte) 0x00;
		key[0xe] = (byte) 0x00;
		key[0xf] = (byte) 0x00;
		int w = 0x0;
		final int i = 0x4;
		// A four-word key with ten rounds needs eleven round keys, 44 words in r.
		final int n = 0x6 + i;
		final int[] r = new int[(n + 0x1) * 0x4];

		// Key bytes are packed little-endian, key[4w] into the low byte of r[w].
		for (w = 0x0; w < 0x4; ++w) {
			r[w] = (int) ((key[4 * w] & 0xff) << 0x0 | (key[4 * w + 1] & 0xff) << 0x8
					| (key[4 * w + 2] & 0xff) << 0x10 | (key[4 * w + 3] & 0xff) << 0x18);
		}

		// Both index expressions reduce to w and w - 4, so r[w] is r[w - 4] XOR u. For w a
		// multiple of four, u is the prior word rotated by one byte, substituted and XORed with
		// rcon[w / 4 - 1]; for example, w 8 takes rcon[1], which is 2.
		for (w = i; w < (n + 0x1 << 0x2); ++w) {
			int u = r[(-0x1 + w >> 0x2) * 0x4 + (-0x1 + w & 0x3)];
			if (w % i == 0x0) {
				u = subWord(s, rotateRight(u, 0x8)) ^ rcon[w / i - 0x1];
			} else {
				if (i > 0x6 && w % i == 0x4) {
					u = subWord(s, u);
				}
			}
			r[(w >> 0x2) * 0x4 + (w & 0x3)] = r[((w - i) >> 0x2) * 4 + (w - i & 0x3)] ^ u;
		}

		// The starting block that decode encrypts first; it sits at tables[6].
		final int[] iv = new int[0x4];
		iv[0x0] = -208045414;
		iv[0x1] = -904240414;
		iv[0x2] = -249237855;
		iv[0x3] = 806916536;
		tables = new Object[] {s, t0, t1, t2, t3, r, iv};
	}

	// XORs the characters with an AES keystream; each new block encrypts the previous one, one block per eight characters
	static final String decode(final String message) {
		// The first call builds the tables; later calls reuse the stored arrays.
		if (tables == null) {
			buildTables();
		}
		final int[] iv = (int[]) tables[6];
		int v0 = iv[0x0];
		int v1 = iv[0x1];
		int v2 = iv[0x2];
		int v3 = iv[0x3];
		final int[] r = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] s = (byte[]) tables[0];
		final char[] cc = message.toCharArray();
		for (int j = 0; j < cc.length; ++j) {
			if (j % 0x8 == 0) {
				// XORs in round key 0, then the loop does two rounds per pass with w at 4, 12, 20
				// and 28, eight rounds in all, leaving w at 36.
				int shift = v0 ^ r[0x0];
				int v80 = v1 ^ r[0x1];
				int v88 = v2 ^ r[0x2];
				int v90 = v3 ^ r[0x3];
				int w;
				for (w = 0x4; w < 0x24; w += 0x8) {
					v0 = t0[shift & 0xff] ^ t1[v80 >> 0x8 & 0xff] ^ t2[v88 >> 0x10 & 0xff] ^ t3[v90 >>> 0x18]
							^ r[w + 0x0];
					v1 = t0[v80 & 0xff] ^ t1[v88 >> 0x8 & 0xff] ^ t2[v90 >> 0x10 & 0xff] ^ t3[shift >>> 0x18]
							^ r[w + 0x1];
					v2 = t0[v88 & 0xff] ^ t1[v90 >> 0x8 & 0xff] ^ t2[shift >> 0x10 & 0xff] ^ t3[v80 >>> 0x18]
							^ r[w + 0x2];
					v3 = t0[v90 & 0xff] ^ t1[shift >> 0x8 & 0xff] ^ t2[v80 >> 0x10 & 0xff] ^ t3[v88 >>> 0x18]
							^ r[w + 0x3];
					shift = t0[v0 & 0xff] ^ t1[v1 >> 0x8 & 0xff] ^ t2[v2 >> 0x10 & 0xff] ^ t3[v3 >>> 0x18]
							^ r[w + 0x4];
					v80 = t0[v1 & 0xff] ^ t1[v2 >> 0x8 & 0xff] ^ t2[v3 >> 0x10 & 0xff] ^ t3[v0 >>> 0x18]
							^ r[w + 0x5];
					v88 = t0[v2 & 0xff] ^ t1[v3 >> 0x8 & 0xff] ^ t2[v0 >> 0x10 & 0xff] ^ t3[v1 >>> 0x18]
							^ r[w + 0x6];
					v90 = t0[v3 & 0xff] ^ t1[v0 >> 0x8 & 0xff] ^ t2[v1 >> 0x10 & 0xff] ^ t3[v2 >>> 0x18]
							^ r[w + 0x7];
				}
				// Round nine reads r[36..39]. The last round substitutes bytes only, with no table
				// mixing, and adds r[40..43].
				v0 = t0[shift & 0xff] ^ t1[v80 >> 0x8 & 0xff] ^ t2[v88 >> 0x10 & 0xff] ^ t3[v90 >>> 0x18]
						^ r[w + 0x0];
				v1 = t0[v80 & 0xff] ^ t1[v88 >> 0x8 & 0xff] ^ t2[v90 >> 0x10 & 0xff] ^ t3[shift >>> 0x18]
						^ r[w + 0x1];
				v2 = t0[v88 & 0xff] ^ t1[v90 >> 0x8 & 0xff] ^ t2[shift >> 0x10 & 0xff] ^ t3[v80 >>> 0x18]
						^ r[w + 0x2];
				v3 = t0[v90 & 0xff] ^ t1[shift >> 0x8 & 0xff] ^ t2[v80 >> 0x10 & 0xff] ^ t3[v88 >>> 0x18]
						^ r[w + 0x3];
				shift = (int) ((s[v0 & 0xff] & 0xff) << 0x0 | (s[v1 >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[v2 >> 0x10 & 0xff] & 0xff) << 0x10 | s[v3 >>> 0x18] << 0x18);
				shift ^= r[w + 0x4];
				v80 = (int) ((s[v1 & 0xff] & 0xff) << 0x0 | (s[v2 >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[v3 >> 0x10 & 0xff] & 0xff) << 0x10 | s[v0 >>> 0x18] << 0x18);
				v80 ^= r[w + 0x5];
				v88 = (int) ((s[v2 & 0xff] & 0xff) << 0x0 | (s[v3 >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[v0 >> 0x10 & 0xff] & 0xff) << 0x10 | s[v1 >>> 0x18] << 0x18);
				v88 ^= r[w + 0x6];
				v90 = (int) ((s[v3 & 0xff] & 0xff) << 0x0 | (s[v0 >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[v1 >> 0x10 & 0xff] & 0xff) << 0x10 | s[v2 >>> 0x18] << 0x18);
				v90 ^= r[w + 0x7];
				v0 = shift;
				v1 = v80;
				v2 = v88;
				v3 = v90;
			}

			// Positions 0 to 7 map to v0 high, v0 low, v1 high, v1 low and so on. The char cast
			// keeps the low 16 bits, so v0 >> 16 supplies bits 16 to 31.
			switch (j & 0x7) {
			case 0x0:
				cc[j] = (char) (cc[j] ^ v0 >> 0x10);
				break;
			case 0x1:
				cc[j] = (char) (cc[j] ^ v0);
				break;
			case 0x2:
				cc[j] = (char) (cc[j] ^ v1 >> 0x10);
				break;
			case 0x3:
				cc[j] = (char) (cc[j] ^ v1);
				break;
			case 0x4:
				cc[j] = (char) (cc[j] ^ v2 >> 0x10);
				break;
			case 0x5:
				cc[j] = (char) (cc[j] ^ v2);
				break;
			case 0x6:
				cc[j] = (char) (cc[j] ^ v3 >> 0x10);
				break;
			case 0x7:
				cc[j] = (char) (cc[j] ^ v3);
				break;
			}
		}

		// Input length is kept; an empty string yields an empty string after the tables have been
		// built.
		return new String(cc);
	}

	static String 捶(String s)
	{
		return s;
	}
}
