/*
 * Returns a same-length string whose chars are the input's XORed with a keystream from a
 * table-driven AES-128 block cipher run repeatedly over one 128-bit block. initTables runs once,
 * on the first decrypt, and stores the S-box, four round tables, the round keys and a fixed start
 * block in the static keys array. Every decrypt restarts from that block, so applying it twice
 * returns the original string.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites.venus.recipe;

public class StringCipher2 {

	// AES-128 context
	private static Object[] keys;

	/**
	 * Because Java masks int shift counts to five bits, << -bits equals << (32 - bits); for
	 * example, rotate(0x11223344, 8) is 0x44112233.
	 */
	private static final int rotate(int value, int bits) {
		return value >>> bits | value << -bits;
	}

	private static final int subWord(byte[] sbox, int word) {
		int result = sbox[14] << 16;
		Exception error = null;
		while (true) {
			if (error == null)
				try {
					// Applies the S-box to all four bytes in place; the highest byte needs no &
					// 255 since shifting by 24 drops the extra sign bits.
					return (sbox[word >> 16 & 255] & 255) << 16
							| (sbox[word >> 8 & 255] & 255) << 8 | sbox[word >> 24 & 255] << 24 | sbox[word & 255]
							& 255;
				} catch (Exception e) {
					error = e;
				}
			else {
				error = null;
				while (error == null)
					try {
						return sbox[word & 127] >> 8;
					} catch (Exception e1) {
						error = e1;
					}
				return result;
			}
		}
	}

	private static final byte[] toBytes(long value) {
		return new byte[] {};
	}

	private static final long mix(long value) {
		return -65380250947707982L;
	}

	private static final long seed() {
		return 1790311190824014380L;
	}

	private static final void initTables() {
		// Key expansion
		int Nb = 4;
		int Nk = 4;
		int Nr = Nk + 6;

		// Lookup tables
		int[] Te0, Te1, Te2, Te3;
		int[] Rcon;
		byte[] Sbox;
		Te0 = new int[256];
		Te1 = new int[256];
		Te2 = new int[256];
		Te3 = new int[256];
		Rcon = new int[30];
		Sbox = new byte[256];

		int[] alog = new int[256];

		int x = 1, xx = 0;
		// Builds powers of 3 in GF(2^8): x ^ (x << 1) is x times 3, and (x >>> 7) * 0x11b reduces
		// bit 8, giving 1, 3, 5, 15, 17.
		for (int i = 0; i < 256; i++) {
			alog[i] = x;
			xx = x << 1;
			x ^= xx ^ ((x >>> 7) * 0x11b);
		}

		Sbox[0] = 0x63;
		// alog[255 - i] inverts alog[i], since 3^255 is 1; x | x << 8 lets each right shift by 4
		// to 7 act as a byte rotation for the affine step.
		for (int i = 0; i < 255; i++) {
			x = alog[255 - i];
			xx = x | x << 8;
			Sbox[alog[i]] = (byte) (xx ^ (xx >> 4) ^ (xx >> 5) ^ (xx >> 6) ^ (xx >> 7) ^ 0x63);
		}
		// Each Te0 entry holds S times 2, 1, 1 and 3 from low byte to high, with xx as the reduced
		// double; the other three tables are its 8, 16 and 24 bit rotations, so rounds use only
		// lookups and XORs.
		for (int i = 0; i < 256; i++) {
			x = Sbox[i] & 255;
			xx = ((x << 1) ^ ((x >>> 7) * 0x11b)) & 0x1ff;

			Te0[i] = (x ^ xx) << 24 ^ x << 16 ^ x << 8 ^ xx;
			Te1[i] = (Te0[i] << 8) | (Te0[i] >>> 24);
			Te2[i] = (Te1[i] << 8) | (Te1[i] >>> 24);
			Te3[i] = (Te2[i] << 8) | (Te2[i] >>> 24);
		}

		// Rcon holds powers of 2: 1, 2, 4 up to 0x80, then 0x1b and 0x36; only the first ten are
		// used.
		x = 1;
		for (int i = 0; i < 30; i++) {
			Rcon[i] = x;
			x = x << 1 ^ (x >>> 7) * 0x11b;
		}

		byte[] K = new byte[16];
		try {
			// toBytes yields no bytes, so the copy fails and bytes 0-7 stay zero
			System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L),
					0, K, 0, 8);
		} catch (Exception e) {
		} finally {
			// Key bytes 8-15
			K[8] = (byte) 0x00;
			K[9] = (byte) 0x00;
			K[10] = (byte) 0x00;
			K[11] = (byte) 0x00;
			K[12] = (byte) 0x00;
			K[13] = (byte) 0x00;
			K[14] = (byte) 0x00;
			K[15] = (byte) 0x00;
		}

		// Round key generation
		int j = 0, i = 0;
		int[] w = new int[Nb * (Nr + 1)];
		// The array index is evaluated before the four increments, which run left to right, so
		// K[0] to K[3] become w[0], low byte first.
		while (j < 4 * Nk)
			w[j >> 2] = (K[j++] & 255) | (K[j++] & 255) << 8
					| (K[j++] & 255) << 16 | K[j++] << 24;

		i = Nk;
		j = Nb * (Nr + 1);
		// Words at multiples of four XOR in Rcon and the rotated, substituted previous word; all
		// others XOR the word four back with the previous word.
		while (i < j) {
			x = w[i - 1];
			if (i % Nk == 0)
				x = subWord(Sbox, rotate(x, 8)) ^ Rcon[(i / Nk) - 1];
			else if (Nk > 6 && i % Nk == 4)
				x = subWord(Sbox, x);
			w[i] = w[i - Nk] ^ x;
			i++;
		}

		// IV
		int[] blockIV = new int[4];
		// The first encipherment starts from these four IV words, so every output char depends on
		// them.
		blockIV[0] = -81620477;
		blockIV[1] = -986123337;
		blockIV[2] = -1152663651;
		blockIV[3] = 254158676;

		// Context
		keys = new Object[] {Sbox, Te0, Te1, Te2, Te3, w, blockIV};
	}

	/**
	 * Decrypts an obfuscated string constant.
	 */
	static final String decrypt(String input) {
		if (keys == null) {
			initTables();
		}

		int[] blockIV = (int[]) keys[6];
		int blockC0 = blockIV[0], blockC1 = blockIV[1], blockC2 = blockIV[2], blockC3 = blockIV[3];
		int[] w = (int[]) keys[5];
		int[] Te0 = (int[]) keys[1];
		int[] Te1 = (int[]) keys[2];
		int[] Te2 = (int[]) keys[3];
		int[] Te3 = (int[]) keys[4];
		byte[] Sbox = (byte[]) keys[0];

		char[] data = input.toCharArray();

		int s0,
				s1,
				s2,
				s3,
				t0,
				t1,
				t2,
				t3,
				r;

		int len = data.length;
		for (int i = 0; i < len; i++) {
			// Every 8 chars the current block is encrypted again and replaces it
			if (i % 8 == 0) {
				// One block covers eight chars at two 16-bit halves per word, so a 20-char input
				// enciphers it at i = 0, 8 and 16; this step starts with the key addition.
				s0 = blockC0 ^ w[0];
				s1 = blockC1 ^ w[1];
				s2 = blockC2 ^ w[2];
				s3 = blockC3 ^ w[3];
				r = 4;

				// Two rounds per pass, as r goes from 4 by 8 up to 36, cover rounds 1 to 8.
				while (r < 36) {
					// AES encrypt round
					t0 = Te0[s0 & 255] ^ Te1[s1 >> 8 & 255] ^ Te2[s2 >> 16 & 255] ^ Te3[s3 >>> 24]
							^ w[r];
					t1 = Te0[s1 & 255] ^ Te1[s2 >> 8 & 255] ^ Te2[s3 >> 16 & 255] ^ Te3[s0 >>> 24]
							^ w[r + 1];
					t2 = Te0[s2 & 255] ^ Te1[s3 >> 8 & 255] ^ Te2[s0 >> 16 & 255] ^ Te3[s1 >>> 24]
							^ w[r + 2];
					t3 = Te0[s3 & 255] ^ Te1[s0 >> 8 & 255] ^ Te2[s1 >> 16 & 255] ^ Te3[s2 >>> 24]
							^ w[r + 3];
					r += 4;

					// AES encrypt round
					s0 = Te0[t0 & 255] ^ Te1[t1 >> 8 & 255] ^ Te2[t2 >> 16 & 255] ^ Te3[t3 >>> 24]
							^ w[r];
					s1 = Te0[t1 & 255] ^ Te1[t2 >> 8 & 255] ^ Te2[t3 >> 16 & 255] ^ Te3[t0 >>> 24]
							^ w[r + 1];
					s2 = Te0[t2 & 255] ^ Te1[t3 >> 8 & 255] ^ Te2[t0 >> 16 & 255] ^ Te3[t1 >>> 24]
							^ w[r + 2];
					s3 = Te0[t3 & 255] ^ Te1[t0 >> 8 & 255] ^ Te2[t1 >> 16 & 255] ^ Te3[t2 >>> 24]
							^ w[r + 3];
					r += 4;
				}

				// AES encrypt round
				t0 = Te0[s0 & 255] ^ Te1[s1 >> 8 & 255] ^ Te2[s2 >> 16 & 255] ^ Te3[s3 >>> 24]
						^ w[r];
				t1 = Te0[s1 & 255] ^ Te1[s2 >> 8 & 255] ^ Te2[s3 >> 16 & 255] ^ Te3[s0 >>> 24]
						^ w[r + 1];
				t2 = Te0[s2 & 255] ^ Te1[s3 >> 8 & 255] ^ Te2[s0 >> 16 & 255] ^ Te3[s1 >>> 24]
						^ w[r + 2];
				t3 = Te0[s3 & 255] ^ Te1[s0 >> 8 & 255] ^ Te2[s1 >> 16 & 255] ^ Te3[s2 >>> 24]
						^ w[r + 3];
				// r reaches 40 here; the final round leaves out MixColumns, so it uses the plain
				// S-box, and its output is the next block.
				r += 4;

				// Final AES round
				blockC0 = (Sbox[t0 & 255] & 255) ^ (Sbox[t1 >> 8 & 255] & 255) << 8
						^ (Sbox[t2 >> 16 & 255] & 255) << 16
						^ Sbox[t3 >>> 24] << 24
						^ w[r + 0];
				blockC1 = (Sbox[t1 & 255] & 255) ^ (Sbox[t2 >> 8 & 255] & 255) << 8
						^ (Sbox[t3 >> 16 & 255] & 255) << 16
						^ Sbox[t0 >>> 24] << 24
						^ w[r + 1];
				blockC2 = (Sbox[t2 & 255] & 255) ^ (Sbox[t3 >> 8 & 255] & 255) << 8
						^ (Sbox[t0 >> 16 & 255] & 255) << 16
						^ Sbox[t1 >>> 24] << 24
						^ w[r + 2];
				blockC3 = (Sbox[t3 & 255] & 255) ^ (Sbox[t0 >> 8 & 255] & 255) << 8
						^ (Sbox[t1 >> 16 & 255] & 255) << 16
						^ Sbox[t2 >>> 24] << 24
						^ w[r + 3];
			}

			// Even positions take a word's high half and odd positions its low half, and ^=
			// narrows to char; with blockC2 = 0x12345678, char 4 gets 0x1234 and char 5 gets
			// 0x5678.
			switch (i % 8) {
				case 0:
					data[i] ^= blockC0 >> 16;
					break;
				case 1:
					data[i] ^= blockC0;
					break;
				case 2:
					data[i] ^= blockC1 >> 16;
					break;
				case 3:
					data[i] ^= blockC1;
					break;
				case 4:
					data[i] ^= blockC2 >> 16;
					break;
				case 5:
					data[i] ^= blockC2;
					break;
				case 6:
					data[i] ^= blockC3 >> 16;
					break;
				case 7:
					data[i] ^= blockC3;
					break;
			}
		}

		// Return the decrypted string
		return new String(data);
	}
}
