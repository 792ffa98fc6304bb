/*
 * Builds the AES-128 tables and key schedule once, on the first decrypt call, and keeps them in
 * the static tables array with a fixed starting block. decrypt encrypts that block with ten
 * rounds, then feeds each result back in as the next input. It XORs every 16-bit char with half of
 * one word from the current block. XOR undoes itself, so the same call both encodes and decodes.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension;

public class WorldChunkManagerGanymedeCrypto {
	/**
	 * Decodes obfuscated strings with an AES keystream.
	 */	
	private static Object[] tables = null;

	/**
	 * Rotates right by i. The shift n << -i works because Java uses only the low five bits of the
	 * count. rotr(r, 8) applied to a little-endian word is AES RotWord.
	 */
	private static final int rotr(int n, int i) {
		return (n >>> i | n << -i);
	}

	/**
	 * Substitutes each byte of n through the S-box in place. The top byte needs no & 0xff, because
	 * << 24 shifts its sign bits out.
	 */
	private static final int subWord(byte[] sbox, int n) {
		try {
			return (sbox[n >> 24 & 0xff]) << 24 | (sbox[n >> 16 & 0xff] & 0xff) << 16 | (sbox[n >> 8 & 0xff] & 0xff) << 8
					| (sbox[n & 0xff] & 0xff);
		} catch (Exception e) {
		}
		return sbox[n & 0x7f] >> 8;
	}

	private static final byte[] emptyBytes(long n) {
		return new byte[] {};
	}

	private static final long mixLong(long n) {
		return 4577442549109441525L;
	}

	private static final long seedValue() {
		return -8117924665317998574L;
	}

	private static final void initTables() {
		final int[] pow = new int[256], t0 = new int[256], t1 = new int[256], t2 = new int[256], t3 = new int[256],
				rcon = new int[30];
		final byte[] sbox = new byte[256];
		final byte[] bseed = new byte[16];
		final long lseed = Long.MAX_VALUE;
		int i, j, base, max, power;
		int[] gSA = new int[] { 1100406862, 1467711603, 1672620737, -955655370 };
		// powers of the generator 3 in GF(2^8)
		for (i = 0, power = 1; i < 256; i++) {
			pow[i] = power;
			// power becomes power·3 in GF(2^8). The * 283 term reduces an overflowing doubling
			// back below 256. The sequence starts 1, 3, 5, 15.
			power ^= (power << 1) ^ ((power >>> 7) * 283);
		}
		// S-box: multiplicative inverse through the power table, then the affine transform
		try {
			sbox[0] = (byte) 0x63;
			for (i = 0; i < 255; i++) {
				// pow[255 - i] is the field inverse of pow[i]. Repeating the byte above itself
				// turns the shifts by 4 to 7 into rotations. Example for 1: 0x0101 gives 0x011F
				// after the XORs, and 0x1F ^ 0x63 is 0x7C.
				base = pow[255 - i];
				base |= base << 8;
				sbox[pow[i]] = (byte) ((base ^ (base >> 4) ^ (base >> 5) ^ (base >> 6) ^ (base >> 7)) ^ 0x63);
			}
		} catch (Exception e) {
		}
		// T-tables: t0 holds the MixColumns column of s(i), t1..t3 are its left byte rotations
		for (i = 0; i < 256; i++) {
			base = sbox[i] & 0xff;
			// max is 2·s. The word packs 3·s, s, s and 2·s from high byte to low byte, and t1 to
			// t3 are its byte rotations.
			max = ((base << 1) ^ ((base >>> 7) * 283)) & 0xff;
			base = (base ^ max) << 24 ^ (base << 16) ^ (base << 8) ^ (max);
			t0[i] = (base &= 0xffffffff);
			t1[i] = (base << 8) | (base >>> 24);
			t2[i] = (base << 16) | (base >>> 16);
			t3[i] = (base << 24) | (base >>> 8);
		}
		// round constants: powers of 2 in GF(2^8)
		for (i = 0, base = 1; i < 30; i++) {
			rcon[i] = base;
			base = (base << 1) ^ ((base >>> 7) * 283); // 283 = x^8 + x^4 + x^3 + x + 1
		}
		// key bytes: the copy from the empty array always fails, so the first eight stay zero
		try {
			System.arraycopy(emptyBytes(mixLong(seedValue()) ^ (lseed - System.currentTimeMillis()) >> 63 & 1L), 0, bseed,
					0, 8);
		} catch (Exception e) {
		} finally {
			// Together with the eight leading zero bytes, these make the 16-byte key. Any change
			// breaks decoding of text produced with this key.
			bseed[8] = (byte) -113;
			bseed[9] = (byte) 0x57;
			bseed[10] = (byte) 'V';
			bseed[11] = (byte) -121;
			bseed[12] = (byte) 0x0A;
			bseed[13] = (byte) 'V';
			bseed[14] = (byte) -64;
			bseed[15] = (byte) 0x12;
		}
		// key expansion
		int r;
		int nk = 4;
		int nr = nk + 6;
		int[] mixedKey = new int[4 * (nr + 1)];
		try {
			// Groups the sixteen key bytes into four little-endian words.
			for (i = 0, j = 0; j < bseed.length; i++, j += 4) {
				mixedKey[4 * (i >> 2) + i & 0x3] = (bseed[j + 0] & 0xff) | (bseed[j + 1] & 0xff) << 8
						| (bseed[j + 2] & 0xff) << 16 | ((bseed[j + 3] << 24));
			}
			// Produces words 4 to 43. Words at multiples of 4 get RotWord, SubWord and rcon[i/4 -
			// 1] before the XOR with the word four back.
			for (i = nk, r = 0, max = (nr + 1) << 2; i < max; i++) {
				r = mixedKey[4 * ((i - 1) >> 2) + (i - 1 & 0x3)];
				if (i % nk == 0)
					r = subWord(sbox, rotr(r, 8)) ^ rcon[(i / nk) - 1];
				else if (nk > 6 && i % nk == 4)
					r = subWord(sbox, r);
				mixedKey[4 * (i >> 2) + (i & 0x3)] = mixedKey[4 * ((i - nk) >> 2) + ((i - nk) & 0x3)] ^ r;
			}
		} catch (Exception e) {
		}
		tables = new Object[] { sbox, t0, t1, t2, t3, mixedKey, gSA };
	}

	static final String decrypt(String str) {
		if (tables == null) {
			initTables();
		}
		final int[] gSA = (int[]) tables[6];
		int k0 = gSA[0];
		int k1 = gSA[1];
		int k2 = gSA[2];
		int k3 = gSA[3];

		final int[] w = (int[]) tables[5];
		final int t0[] = (int[]) tables[1], t1[] = (int[]) tables[2], t2[] = (int[]) tables[3], t3[] = (int[]) tables[4];
		final byte[] sbox = (byte[]) tables[0];
		// toCharArray throws on null outside the try. Empty input is returned empty.
		final char[] chars = str.toCharArray();
		try {
			int i, j, l, p = 4;
			int[] eB = new int[4];
			for (i = 0, l = chars.length; i < l; i++) {
				// every eight chars the block k0..k3 is encrypted again to give the next keystream
				if ((i % 8) == 0) {
					// AddRoundKey with w[0..3]. The loop then runs two rounds per pass over j = 4,
					// 12, 20, 28, which makes eight rounds. One more T-table round follows, then a
					// final S-box round with w[40..43].
					k0 ^= w[0];
					k1 ^= w[1];
					k2 ^= w[2];
					k3 ^= w[3];
					for (j = 4; j < 36;) {
						eB[0] = t0[k0 & 0xff] ^ t1[k1 >> 8 & 0xff] ^ t2[k2 >> 16 & 0xff] ^ t3[k3 >>> 24] ^ w[j];
						eB[1] = t0[k1 & 0xff] ^ t1[k2 >> 8 & 0xff] ^ t2[k3 >> 16 & 0xff] ^ t3[k0 >>> 24] ^ w[j + 1];
						eB[2] = t0[k2 & 0xff] ^ t1[k3 >> 8 & 0xff] ^ t2[k0 >> 16 & 0xff] ^ t3[k1 >>> 24] ^ w[j + 2];
						eB[3] = t0[k3 & 0xff] ^ t1[k0 >> 8 & 0xff] ^ t2[k1 >> 16 & 0xff] ^ t3[k2 >>> 24] ^ w[j + 3];
						j += p;
						k0 = t0[eB[0] & 0xff] ^ t1[eB[1] >> 8 & 0xff] ^ t2[eB[2] >> 16 & 0xff] ^ t3[eB[3] >>> 24] ^ w[j];
						k1 = t0[eB[1] & 0xff] ^ t1[eB[2] >> 8 & 0xff] ^ t2[eB[3] >> 16 & 0xff] ^ t3[eB[0] >>> 24]
								^ w[j + 1];
						k2 = t0[eB[2] & 0xff] ^ t1[eB[3] >> 8 & 0xff] ^ t2[eB[0] >> 16 & 0xff] ^ t3[eB[1] >>> 24]
								^ w[j + 2];
						k3 = t0[eB[3] & 0xff] ^ t1[eB[0] >> 8 & 0xff] ^ t2[eB[1] >> 16 & 0xff] ^ t3[eB[2] >>> 24]
								^ w[j + 3];
						j += p;
					}
					eB[0] = t0[k0 & 0xff] ^ t1[k1 >> 8 & 0xff] ^ t2[k2 >> 16 & 0xff] ^ t3[k3 >>> 24] ^ w[j];
					eB[1] = t0[k1 & 0xff] ^ t1[k2 >> 8 & 0xff] ^ t2[k3 >> 16 & 0xff] ^ t3[k0 >>> 24] ^ w[j + 1];
					eB[2] = t0[k2 & 0xff] ^ t1[k3 >> 8 & 0xff] ^ t2[k0 >> 16 & 0xff] ^ t3[k1 >>> 24] ^ w[j + 2];
					eB[3] = t0[k3 & 0xff] ^ t1[k0 >> 8 & 0xff] ^ t2[k1 >> 16 & 0xff] ^ t3[k2 >>> 24] ^ w[j + 3];
					j += p;
					k0 = ((sbox[eB[0] & 0xff] & 0xff) ^ (sbox[eB[1] >> 8 & 0xff] & 0xff) << 8
							^ (sbox[eB[2] >> 16 & 0xff] & 0xff) << 16 ^ sbox[eB[3] >>> 24] << 24 ^ w[j + 0]);
					k1 = ((sbox[eB[1] & 0xff] & 0xff) ^ (sbox[eB[2] >> 8 & 0xff] & 0xff) << 8
							^ (sbox[eB[3] >> 16 & 0xff] & 0xff) << 16 ^ sbox[eB[0] >>> 24] << 24 ^ w[j + 1]);
					k2 = ((sbox[eB[2] & 0xff] & 0xff) ^ (sbox[eB[3] >> 8 & 0xff] & 0xff) << 8
							^ (sbox[eB[0] >> 16 & 0xff] & 0xff) << 16 ^ sbox[eB[1] >>> 24] << 24 ^ w[j + 2]);
					k3 = ((sbox[eB[3] & 0xff] & 0xff) ^ (sbox[eB[0] >> 8 & 0xff] & 0xff) << 8
							^ (sbox[eB[1] >> 16 & 0xff] & 0xff) << 16 ^ sbox[eB[2] >>> 24] << 24 ^ w[j + 3]);
				}

				switch (i % 8) {
				case 0:
					// Slots 0 to 7 use the high and then the low half of k0 to k3. The compound
					// XOR truncates to char, so each block covers eight chars.
					chars[i] ^= k0 >> 16;
					break;
				case 1:
					chars[i] ^= k0;
					break;
				case 2:
					chars[i] ^= k1 >> 16;
					break;
				case 3:
					chars[i] ^= k1;
					break;
				case 4:
					chars[i] ^= k2 >> 16;
					break;
				case 5:
					chars[i] ^= k2;
					break;
				case 6:
					chars[i] ^= k3 >> 16;
					break;
				case 7:
					chars[i] ^= k3;
					break;
				}
			}
		} catch (Exception localException) {
		}

		return new String(chars);
	}

}
