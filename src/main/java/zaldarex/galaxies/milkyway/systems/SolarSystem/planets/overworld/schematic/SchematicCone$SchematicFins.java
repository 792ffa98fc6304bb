/*
 * Decodes strings with the same feedback scheme as the other decrypt in this package, differing
 * only in the constants returned by mix and seed and in the four-word starting state built by
 * initTables. decrypt calls initTables when keys is null, then encrypts that starting state with
 * AES-128 every eight characters and XORs 16-bit halves of each block into the characters in turn.
 * The keys array is the only state shared between the two methods, and it is filled once and then
 * only read.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

public class SchematicCone$SchematicFins {
	/**
	 * Order of entries: byte S-box, four rotated tables, expanded key, starting state.
	 */
	private static Object[] keys;

	// Every eight characters the state is run through AES again and XORed into the text.
	static final String decrypt(final String s) {
		if (keys == null) {
			initTables();
		}
		// Copies the starting words into locals, so the stored array is never changed and each
		// call begins identically.
		final int[] iv = (int[]) keys[6];
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		final int[] ek = (int[]) keys[5];
		final int[] sb0 = (int[]) keys[1];
		final int[] sb1 = (int[]) keys[2];
		final int[] sb2 = (int[]) keys[3];
		final int[] sb3 = (int[]) keys[4];
		final byte[] sb4 = (byte[]) keys[0];
		final char[] in = s.toCharArray();
		for (int i = 0; i < in.length; ++i) {
			// Eight characters use up the four words, so position 0 of each group of eight
			// triggers a new encryption of the current state.
			if (i % 8 == 0) {
				int a0 = s0 ^ ek[0];
				int a1 = s1 ^ ek[1];
				int a2 = s2 ^ ek[2];
				int a3 = s3 ^ ek[3];
				int kOff;
				// Rounds 1 to 8 run in pairs using ek[4..35]; round 9 after the loop uses
				// ek[36..39].
				for (kOff = 4; kOff < 36; kOff += 8) {
					final int b0 = sb0[a0 & 0xFF] ^ sb1[a1 >> 8 & 0xFF] ^ sb2[a2 >> 16 & 0xFF] ^ sb3[a3 >>> 24]
							^ ek[kOff];
					final int b1 = sb0[a1 & 0xFF] ^ sb1[a2 >> 8 & 0xFF] ^ sb2[a3 >> 16 & 0xFF] ^ sb3[a0 >>> 24]
							^ ek[kOff + 1];
					final int b2 = sb0[a2 & 0xFF] ^ sb1[a3 >> 8 & 0xFF] ^ sb2[a0 >> 16 & 0xFF] ^ sb3[a1 >>> 24]
							^ ek[kOff + 2];
					final int b3 = sb0[a3 & 0xFF] ^ sb1[a0 >> 8 & 0xFF] ^ sb2[a1 >> 16 & 0xFF] ^ sb3[a2 >>> 24]
							^ ek[kOff + 3];
					a0 = sb0[b0 & 0xFF] ^ sb1[b1 >> 8 & 0xFF] ^ sb2[b2 >> 16 & 0xFF] ^ sb3[b3 >>> 24]
							^ ek[kOff + 4];
					a1 = sb0[b1 & 0xFF] ^ sb1[b2 >> 8 & 0xFF] ^ sb2[b3 >> 16 & 0xFF] ^ sb3[b0 >>> 24]
							^ ek[kOff + 5];
					a2 = sb0[b2 & 0xFF] ^ sb1[b3 >> 8 & 0xFF] ^ sb2[b0 >> 16 & 0xFF] ^ sb3[b1 >>> 24]
							^ ek[kOff + 6];
					a3 = sb0[b3 & 0xFF] ^ sb1[b0 >> 8 & 0xFF] ^ sb2[b1 >> 16 & 0xFF] ^ sb3[b2 >>> 24]
							^ ek[kOff + 7];
				}
				final int b0 = sb0[a0 & 0xFF] ^ sb1[a1 >> 8 & 0xFF] ^ sb2[a2 >> 16 & 0xFF] ^ sb3[a3 >>> 24]
						^ ek[kOff];
				final int b1 = sb0[a1 & 0xFF] ^ sb1[a2 >> 8 & 0xFF] ^ sb2[a3 >> 16 & 0xFF] ^ sb3[a0 >>> 24]
						^ ek[kOff + 1];
				final int b2 = sb0[a2 & 0xFF] ^ sb1[a3 >> 8 & 0xFF] ^ sb2[a0 >> 16 & 0xFF] ^ sb3[a1 >>> 24]
						^ ek[kOff + 2];
				final int b3 = sb0[a3 & 0xFF] ^ sb1[a0 >> 8 & 0xFF] ^ sb2[a1 >> 16 & 0xFF] ^ sb3[a2 >>> 24]
						^ ek[kOff + 3];
				final int last = kOff + 4;
				// In the final round the S-box replaces the table lookups and ek[40..43] is added;
				// sb4 is the byte S-box.
				s0 = sb4[b0 & 0xFF] & 0xFF ^ (sb4[b1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb4[b2 >> 16 & 0xFF] & 0xFF)
						<< 16 ^ sb4[b3 >>> 24] << 24 ^ ek[last + 0];
				s1 = sb4[b1 & 0xFF] & 0xFF ^ (sb4[b2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb4[b3 >> 16 & 0xFF] & 0xFF)
						<< 16 ^ sb4[b0 >>> 24] << 24 ^ ek[last + 1];
				s2 = sb4[b2 & 0xFF] & 0xFF ^ (sb4[b3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb4[b0 >> 16 & 0xFF] & 0xFF)
						<< 16 ^ sb4[b1 >>> 24] << 24 ^ ek[last + 2];
				s3 = sb4[b3 & 0xFF] & 0xFF ^ (sb4[b0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb4[b1 >> 16 & 0xFF] & 0xFF)
						<< 16 ^ sb4[b2 >>> 24] << 24 ^ ek[last + 3];
			}
			// Position i % 8 = 2m takes bits 16 to 31 of word m and 2m + 1 takes bits 0 to 15.
			switch (i % 8) {
			case 0: {
				in[i] = (char) (s0 >> 16 ^ in[i]);
				break;
			}
			case 1: {
				in[i] = (char) (s0 ^ in[i]);
				break;
			}
			case 2: {
				in[i] = (char) (s1 >> 16 ^ in[i]);
				break;
			}
			case 3: {
				in[i] = (char) (s1 ^ in[i]);
				break;
			}
			case 4: {
				in[i] = (char) (s2 >> 16 ^ in[i]);
				break;
			}
			case 5: {
				in[i] = (char) (s2 ^ in[i]);
				break;
			}
			case 6: {
				in[i] = (char) (s3 >> 16 ^ in[i]);
				break;
			}
			case 7: {
				in[i] = (char) (s3 ^ in[i]);
				break;
			}
			default:
				break;
			}
		}
		return new String(in);
	}

	private static final int rotateRight(final int x, final int n) {
		// A negative shift count is reduced modulo 32, so this rotates right by n.
		return x >>> n | x << -n;
	}

	private static final int subWord(final byte[] array, final int n) {
		// Indices are masked to 0 to 255, which a 256-entry table covers.
		final int fallback = array[14] << 16;
		try {
			return array[n & 0xFF] & 0xFF | (array[n >> 8 & 0xFF] & 0xFF) << 8 | (array[n >> 16 & 0xFF] & 0xFF) << 16
					| array[n >> 24 & 0xFF] << 24;
		} catch (Exception e) {
			try {
				return array[n & 0x7F] >> 8;
			} catch (Exception e2) {
				return fallback;
			}
		}
	}

	private static final byte[] longToBytes(final long n) {
		return new byte[0];
	}

	private static final long mix(final long l) {
		return 4312542172338779780L;
	}

	private static final long seed() {
		return 3095428848088164026L;
	}

	// Builds the AES S-box, T-tables, round constants and the expanded key.
	private static final void initTables() {
		// Powers of 3 in GF(2^8); multiplying by 283 when bit 7 is set reduces by 0x11B.
		final int[] p1 = new int[256];
		final byte[] sb_Enc = new byte[256];
		final int[] sb0_Enc = new int[256];
		final int[] sb1_Enc = new int[256];
		final int[] sb2_Enc = new int[256];
		final int[] sb3_Enc = new int[256];
		final int[] key_Enc = new int[30];
		long l1 = Long.MAX_VALUE;
		int p = 1;
		for (int i = 0; i < 256; ++i) {
			p1[i] = p;
			p ^= p << 1 ^ (p >>> 7) * 283;
		}
		// 0 is not a power of 3, so its entry is set by hand rather than in the loop.
		sb_Enc[0] = 99;
		for (int i = 0; i < 255; ++i) {
			// p2 is the inverse of p1[i], because exponents 255 - i and i add to 255 and 3^255 =
			// 1.
			final int p2 = p1[255 - i];
			final int p3 = p2 | p2 << 8;
			sb_Enc[p1[i]] = (byte) (p3 ^ (p3 >> 4 ^ p3 >> 5 ^ p3 >> 6 ^ p3 >> 7) ^ 0x63);
		}
		for (int j = 0; j < 256; ++j) {
			final int n = sb_Enc[j] & 0xFF;
			final int d = n << 1 ^ (n >>> 7) * 283;
			// Bytes from high to low are 3n, n, n and 2n, one MixColumns column.
			final int t = (n ^ d) << 24 ^ n << 16 ^ n << 8 ^ d;
			sb0_Enc[j] = t;
			sb1_Enc[j] = t << 8 | t >>> -8;
			sb2_Enc[j] = t << 16 | t >>> -16;
			sb3_Enc[j] = t << 24 | t >>> -24;
		}
		// Round constants, each the one before doubled in GF(2^8).
		int r = 1;
		for (int j = 0; j < 30; ++j) {
			key_Enc[j] = r;
			r = r << 1 ^ (r >>> 7) * 283;
		}
		final byte[] key = new byte[16];
		try {
			System.arraycopy(longToBytes(mix(seed()) ^ l1 - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// longToBytes yields an empty array, so the first eight key bytes stay zero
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
		final int nk = 4;
		final int rk = nk + 6;
		// 11 round keys of four words each, 44 in all.
		final int[] key2 = new int[(rk + 1) * 4];
		for (int j = 0, t2 = 0; t2 < 16; ++j) {
			key2[(j >> 2) * 4 + j & 3] = key[t2] & 0xFF | (key[t2 + 1] & 0xFF) << 8 | (key[t2 + 2] & 0xFF) << 16
					| key[t2 + 3] << 24;
			t2 += 4;
		}
		// The loop fills words 4 to 43; at multiples of 4 the rotated, substituted word is XORed
		// with round constant j/4 - 1.
		for (int j = nk; j < rk + 1 << 2; ++j) {
			int t = key2[(j - 1 >> 2) * 4 + (j - 1 & 0x3)];
			if (j % nk == 0) {
				t = (subWord(sb_Enc, rotateRight(t, 8)) ^ key_Enc[j / nk - 1]);
			} else if (nk > 6 && j % nk == 4) {
				t = subWord(sb_Enc, t);
			}
			key2[(j >> 2) * 4 + (j & 0x3)] = (key2[(j - nk >> 2) * 4 + (j - nk & 0x3)] ^ t);
		}
		// The second element is the starting state that decrypt encrypts first.
		keys = new Object[] { sb_Enc, sb0_Enc, sb1_Enc, sb2_Enc, sb3_Enc, key2,
				new int[] { -946918644, 734851850, 1611616071, -996950722 } };
	}
}
