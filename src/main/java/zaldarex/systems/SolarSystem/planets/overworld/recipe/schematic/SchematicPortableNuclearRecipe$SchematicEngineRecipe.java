/*
 * Turns a string into another string by XORing its characters with a keystream from an AES-style
 * block cipher whose tables are built here from scratch. decode calls buildTables on its first
 * use. buildTables fills the static tables array in a fixed order: S-box, four round tables,
 * expanded key, then the starting block. decode reads them back by those indices, so the two must
 * change together. The keystream restarts from the same starting block on every call, so decoding
 * a result again gives back the original text; 衫 returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

public class SchematicPortableNuclearRecipe$SchematicEngineRecipe {

	private static Object[] tables;

	/**
	 * Java keeps only the low five bits of an int shift count, so word << -shift is word << (32 -
	 * shift); for example, shift 8 gives a left shift of 24.
	 */
	private static final int rotateRight(final int word, final int shift) {
		return word >>> shift | word << -shift;
	}

	/**
	 * Each of the four bytes of word goes through the S-box and is packed back in its place; the
	 * top byte needs no mask because shifting it left by 24 drops its sign bits.
	 */
	private static final int subWord(final byte[] sbox, final int word) {
		return sbox[word & 0xff] & 0xff | (sbox[word >> 0x8 & 0xff] & 0xff) << 0x8
				| (sbox[word >> 0x10 & 0xff] & 0xff) << 0x10 | sbox[word >> 0x18 & 0xff] << 0x18;
	}

	private static final byte[] longBytes(final long value) {
		return new byte[0];
	}

	/**
	 * Returns the same constant whatever value it is passed.
	 */
	private static final long mixLong(final long value) {
		return 2537741090659230318L;
	}

	private static final long seedConstant() {
		return -8356702109122215031L;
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

		// f[i] becomes 3 to the power i in GF(2^8): each step XORs vf with vf doubled and clears
		// bit 8 with 0x11b, giving 1, 3, 5, 15 and so on.
		int vf = 0x1;
		for (int i = 0x0; i < 0x100; ++i) {
			f[i] = (int) vf;
			vf = vf ^ vf << 0x1 ^ (vf >>> 0x7) * 0x11b;
		}

		s[0x0] = (byte) 0x63;
		try {
			// 3^(255-i) is the inverse of 3^i, so each entry is the affine transform of an
			// inverse. Zero has no inverse and is set to 0x63 above. The loop stops at 254 because
			// 3^255 is 1 again.
			for (int i = 0x0; i < 0x100 - 0x1; ++i) {
				int y = f[0xff - i];
				// Copying the byte into bits 8 to 15 lets plain right shifts act as byte
				// rotations; the cast to byte keeps only the low eight bits.
				y |= y << 0x8;
				y ^= y >> 0x4 ^ y >> 0x5 ^ y >> 0x6 ^ y >> 0x7 ^ 0x63;
				s[f[i]] = (byte) y;
			}
			// For S-box value s, each t0 entry holds 2s, s, s, 3s from low byte to high. t1 to t3
			// are that word rotated left by 8, 16 and 24 bits, since a shift of -8 counts as 24.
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
			// rcon holds successive powers of 2 in the same field: 1, 2, 4 up to 0x80, then 0x1b,
			// 0x36.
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
		// Four key words and ten rounds give 44 words of expanded key, four per round key.
		final int i = 0x4;
		final int n = 0x6 + i;
		final int[] r = new int[(n + 0x1) * 0x4];

		// Packs the key little-endian, so key[4w] lands in the low byte of r[w].
		for (w = 0x0; w < 0x4; ++w) {
			r[w] = (int) ((key[4 * w] & 0xff) << 0x0 | (key[4 * w + 1] & 0xff) << 0x8
					| (key[4 * w + 2] & 0xff) << 0x10 | (key[4 * w + 3] & 0xff) << 0x18);
		}

		// The index arithmetic reduces to w, so each word is r[w - 4] XOR u. On every fourth word,
		// u is the previous word rotated by a byte, passed through the S-box and XORed with rcon;
		// for example, w 4 uses rcon[0], which is 1.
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

		// Fixed starting block for the keystream; decode reads it as tables[6].
		final int[] iv = new int[0x4];
		iv[0x0] = -1238183276;
		iv[0x1] = -242548613;
		iv[0x2] = 1069798076;
		iv[0x3] = 1380970797;
		tables = new Object[] {s, t0, t1, t2, t3, r, iv};
	}

	// XORs the characters with an AES keystream; each new block encrypts the previous one, one block per eight characters
	static final String decode(final String message) {
		// Tables are built only on the first call; later calls reuse the same arrays.
		if (tables == null) {
			buildTables();
		}
		final int[] iv = (int[]) tables[6];
		int x = iv[0x0];
		int a = iv[0x1];
		int b = iv[0x2];
		int y = iv[0x3];
		final int[] r = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] s = (byte[]) tables[0];
		final char[] cc = message.toCharArray();
		for (int j = 0; j < cc.length; ++j) {
			if (j % 0x8 == 0) {
				// Adds the first round key, then the loop runs rounds two at a time with w at 4,
				// 12, 20 and 28, eight rounds in all.
				int d = x ^ r[0x0];
				int ey = a ^ r[0x1];
				int f0 = b ^ r[0x2];
				int g = y ^ r[0x3];
				int w;
				for (w = 0x4; w < 0x24; w += 0x8) {
					x = t0[d & 0xff] ^ t1[ey >> 0x8 & 0xff] ^ t2[f0 >> 0x10 & 0xff] ^ t3[g >>> 0x18]
							^ r[w + 0x0];
					a = t0[ey & 0xff] ^ t1[f0 >> 0x8 & 0xff] ^ t2[g >> 0x10 & 0xff] ^ t3[d >>> 0x18]
							^ r[w + 0x1];
					b = t0[f0 & 0xff] ^ t1[g >> 0x8 & 0xff] ^ t2[d >> 0x10 & 0xff] ^ t3[ey >>> 0x18]
							^ r[w + 0x2];
					y = t0[g & 0xff] ^ t1[d >> 0x8 & 0xff] ^ t2[ey >> 0x10 & 0xff] ^ t3[f0 >>> 0x18]
							^ r[w + 0x3];
					d = t0[x & 0xff] ^ t1[a >> 0x8 & 0xff] ^ t2[b >> 0x10 & 0xff] ^ t3[y >>> 0x18]
							^ r[w + 0x4];
					ey = t0[a & 0xff] ^ t1[b >> 0x8 & 0xff] ^ t2[y >> 0x10 & 0xff] ^ t3[x >>> 0x18]
							^ r[w + 0x5];
					f0 = t0[b & 0xff] ^ t1[y >> 0x8 & 0xff] ^ t2[x >> 0x10 & 0xff] ^ t3[a >>> 0x18]
							^ r[w + 0x6];
					g = t0[y & 0xff] ^ t1[x >> 0x8 & 0xff] ^ t2[a >> 0x10 & 0xff] ^ t3[b >>> 0x18]
							^ r[w + 0x7];
				}
				// The ninth round uses r[36..39]. The final round below uses only the S-box with
				// r[40..43] and no table mixing, making ten rounds.
				x = t0[d & 0xff] ^ t1[ey >> 0x8 & 0xff] ^ t2[f0 >> 0x10 & 0xff] ^ t3[g >>> 0x18]
						^ r[w + 0x0];
				a = t0[ey & 0xff] ^ t1[f0 >> 0x8 & 0xff] ^ t2[g >> 0x10 & 0xff] ^ t3[d >>> 0x18]
						^ r[w + 0x1];
				b = t0[f0 & 0xff] ^ t1[g >> 0x8 & 0xff] ^ t2[d >> 0x10 & 0xff] ^ t3[ey >>> 0x18]
						^ r[w + 0x2];
				y = t0[g & 0xff] ^ t1[d >> 0x8 & 0xff] ^ t2[ey >> 0x10 & 0xff] ^ t3[f0 >>> 0x18]
						^ r[w + 0x3];
				d = (int) ((s[x & 0xff] & 0xff) << 0x0 | (s[a >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[b >> 0x10 & 0xff] & 0xff) << 0x10 | s[y >>> 0x18] << 0x18);
				d ^= r[w + 0x4];
				ey = (int) ((s[a & 0xff] & 0xff) << 0x0 | (s[b >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[y >> 0x10 & 0xff] & 0xff) << 0x10 | s[x >>> 0x18] << 0x18);
				ey ^= r[w + 0x5];
				f0 = (int) ((s[b & 0xff] & 0xff) << 0x0 | (s[y >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[x >> 0x10 & 0xff] & 0xff) << 0x10 | s[a >>> 0x18] << 0x18);
				f0 ^= r[w + 0x6];
				g = (int) ((s[y & 0xff] & 0xff) << 0x0 | (s[x >> 0x8 & 0xff] & 0xff) << 0x8
						| (s[a >> 0x10 & 0xff] & 0xff) << 0x10 | s[b >>> 0x18] << 0x18);
				g ^= r[w + 0x7];
				x = d;
				a = ey;
				b = f0;
				y = g;
			}

			// Even positions take the high half of a word and odd positions the low half, because
			// the char cast keeps the low 16 bits; j 0 takes bits 16 to 31 of x, j 1 bits 0 to 15
			// of x, j 2 the top of a.
			switch (j & 0x7) {
			case 0x0:
				cc[j] = (char) (cc[j] ^ x >> 0x10);
				break;
			case 0x1:
				cc[j] = (char) (cc[j] ^ x);
				break;
			case 0x2:
				cc[j] = (char) (cc[j] ^ a >> 0x10);
				break;
			case 0x3:
				cc[j] = (char) (cc[j] ^ a);
				break;
			case 0x4:
				cc[j] = (char) (cc[j] ^ b >> 0x10);
				break;
			case 0x5:
				cc[j] = (char) (cc[j] ^ b);
				break;
			case 0x6:
				cc[j] = (char) (cc[j] ^ y >> 0x10);
				break;
			case 0x7:
				cc[j] = (char) (cc[j] ^ y);
				break;
			}
		}

		// An empty message gives an empty string, though the tables are still built; a null
		// message fails at toCharArray.
		return new String(cc);
	}

	static String 衫(String s)
	{
		return s;
	}
}
