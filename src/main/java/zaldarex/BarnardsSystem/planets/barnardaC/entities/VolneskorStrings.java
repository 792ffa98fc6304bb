/*
 * Turns a string into another of the same length by XORing its chars with a keystream from a
 * 128-bit block cipher built on byte-substitution tables. The first call to decrypt runs
 * initTables, which builds the substitution box, four rotated round tables, round constants and an
 * expanded 44-word key schedule, and stores them with the starting state words in the static
 * tables array. decrypt then encrypts that state repeatedly and spends each 128-bit result on
 * eight chars.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities;

public class VolneskorStrings {

	/**
	 * Rotates right with wraparound, e.g. rotateRight(0x12345678, 8) gives 0x78123456.
	 */
	private static final int rotateRight(int number, int bits) {
		return (number >>> bits) | (number << (32 - bits));
	}

	/**
	 * Replaces each of the four bytes of number through table, keeping byte positions; the top
	 * byte needs no mask because the shift by 24 drops its sign extension.
	 */
	private static final int subWord(byte table[], int number) {
		return table[number & 0xff] & 0xff | (table[number >> 8 & 0xff] & 0xff) << 8
				| (table[number >> 16 & 0xff] & 0xff) << 16 | table[number >> 24 & 0xff] << 24;
	}

	// always empty, so copying from it fails and the first key half stays zero
	private static final byte[] toBytes(long number) {
		return new byte[] {};
	}

	private static final long mix(long k) {
		return 3479550506158334429L;
	}

	private static final long seed() {
		return 7060964114121638704l;
	}

	private static Object[] tables;

	/**
	 * Fills tables in the layout {sbox, te0, te1, te2, te3, rk, x}, which decrypt reads by those
	 * indexes.
	 */
	private static final void initTables() {
		int i, N, t;
		int rounds;
		int[] rk;

		int[] pow = new int[256];
		byte[] sbox = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];
		int[] x = new int[4];
		long time = Long.MAX_VALUE;

		t = 1;
		for (i = 0; i < 256; i++) {
			pow[i] = t;
			// Multiplies t by 3 in GF(2^8) reduced by 0x11B, so pow holds powers of 3: 1, 3, 5,
			// 15, and so on.
			t = t ^ (((t >>> 7) * (0x100 | 0x1b)) ^ (t << 1));
		}

		sbox[0] = 0x63;
		i = 0;
		while (i < 50) {
			i++;
			try {
				for (i = 0; i < 255; i++) {
					// pow[255 - i] is the multiplicative inverse of pow[i], which is then put
					// through the shift-XOR affine step; zero has no inverse, which is why sbox[0]
					// is set before the loop.
					t = pow[255 - i];
					N = t | t << 8;
					sbox[pow[i]] = (byte) (N ^ ((N >> 4) ^ (N >> 5) ^ (N >> 6) ^ (N >> 7)) ^ 0x63);
				}
				break;
			} catch (Exception e) {
				i = -255;
			}
		}
		i = 0;
		while (i < 50) {
			i++;
			try {
				for (i = 0; i < 256; i++) {
					N = sbox[i] & 0xff;
					t = N << 1 ^ ((N >>> 7) * (0x100 | 0x1b));
					// Packs 3·s, s, s and 2·s from the top byte down, where t is 2·s; te1 to te3
					// are the same word rotated left by 8, 16 and 24 bits, since shifting by -8
					// with >>> moves by 24.
					N = ((N ^ t) << 24 ^ N << 16 ^ N << 8 ^ t) & (~0);
					te0[i] = N;
					te1[i] = N << 8 | N >>> -8;
					te2[i] = N << 16 | N >>> -16;
					te3[i] = N << 24 | N >>> -24;
				}
				break;
			} catch (Exception e) {
				i = -255;
			}
		}

		t = 1;
		for (i = 0; i < 30; i++) {
			rcon[i] = t;
			// Each round constant doubles the previous one in the same field: 1, 2, 4 up to 0x80,
			// then 0x1b and 0x36.
			t = (t << 1) ^ ((t >>> 7) * (0x100 | 0x1b));
		}

		byte[] data1 = new byte[16];

		try {
			System.arraycopy(toBytes(mix(seed()) ^ time - System.currentTimeMillis() >> 63 & 1), 0, data1, 0, 8);
		} catch (Exception e) {
			// nothing copied, the first eight key bytes stay zero
		}
		// placeholder key bytes
		data1[8] = 0;
		data1[9] = 0;
		data1[10] = 0;
		data1[11] = 0;
		data1[12] = 0;
		data1[13] = 0;
		data1[14] = 0;
		data1[15] = 0;

		int nr, nk = 4;

		// With nk fixed at 4 there are 10 rounds, so rk holds (10 + 1) * 4 = 44 words.
		rounds = nk + 6;
		rk = new int[(rounds + 1) << 2];
		i = 0;
		while (i < 50) {
			i++;
			try {
				for (i = 0, N = 0; i < 16 && N < nk;) {
					rk[(N >> 2) * 4 + N & 0x3] = data1[i] & 0xff | (data1[i + 1] & 0xff) << 8
							| (data1[i + 2] & 0xff) << 16 | data1[i + 3] << 24;
					i += 4;
					N++;
				}
				break;
			} catch (Exception e) {
				i = -255;
			}
		}
		i = 0;
		while (i < 50) {
			i++;
			try {
				// Derives each new key word from the one before it and the one nk places back;
				// every fourth word is first rotated, substituted and XORed with the next round
				// constant, and the nk > 6 branch is not taken while nk is 4.
				for (N = nk, nr = rounds + 1 << 2; N < nr;) {
					t = rk[(N - 1 >> 2) * 4 + (N - 1 & 0x3)];
					if (N % nk == 0)
						t = subWord(sbox, rotateRight(t, 8)) ^ rcon[N / nk - 1];
					else if (nk > 6 && N % nk == 4)
						t = subWord(sbox, t);
					rk[(N >> 2) * 4 + (N & 0x3)] = rk[(N - nk >> 2) * 4 + (N - nk & 0x3)] ^ t;
					N++;
				}
				break;
			} catch (Exception e) {
				i = -255;
			}
		}

		// placeholder key words
		x[0] = 0;
		x[1] = 0;
		x[2] = 0;
		x[3] = 0;

		tables = new Object[] { sbox, te0, te1, te2, te3, rk, x };
	}

	// XORs each char with a keystream made by repeatedly encrypting the key words
	static final String decrypt(String data) {
		int i2, iR = 0;
		int i = 0, j = 0, k = 0;
		int t, N;

		if (tables == null)
			initTables();

		int[] oKey = (int[]) tables[6];

		int i0 = oKey[i++];
		int i1 = oKey[i++];
		int i2_ = oKey[i++];
		int i3 = oKey[i++];

		int[] mKey;
		int[] d0, d1, d2, d3;
		byte[] sbox;

		mKey = (int[]) tables[5];
		d0 = (int[]) tables[1];
		d1 = (int[]) tables[2];
		d2 = (int[]) tables[3];
		d3 = (int[]) tables[4];
		sbox = (byte[]) tables[0];
		char[] msg = data.toCharArray();
		i = 0;
		while (i < 50) {
			i++;
			try {
				for (j = 0, k = msg.length; j < k; j++) {
					// A fresh block is made every eight chars, since each 128-bit block supplies
					// eight 16-bit halves; char 8, for example, triggers the second block.
					if (j % 8 == 0) {
						int x = i0 ^ mKey[0];
						int y = i1 ^ mKey[1];
						int z = i2_ ^ mKey[2];
						int w = i3 ^ mKey[3];

						iR = 4;
						// Each pass makes two rounds and uses eight key words, so iR goes 4, 12,
						// 20, 28 and stops at 36 after eight rounds.
						while (iR < 36) {
							t = d0[x & 0xff] ^ d1[(y >> 8) & 0xff] ^ d2[(z >> 16) & 0xff] ^ d3[w >>> 24] ^ mKey[iR++];
							i2 = d0[y & 0xff] ^ d1[(z >> 8) & 0xff] ^ d2[(w >> 16) & 0xff] ^ d3[x >>> 24] ^ mKey[iR++];
							N = d0[z & 0xff] ^ d1[(w >> 8) & 0xff] ^ d2[(x >> 16) & 0xff] ^ d3[y >>> 24] ^ mKey[iR++];
							w = d0[w & 0xff] ^ d1[(x >> 8) & 0xff] ^ d2[(y >> 16) & 0xff] ^ d3[z >>> 24] ^ mKey[iR++];
							x = d0[t & 0xff] ^ d1[(i2 >> 8) & 0xff] ^ d2[(N >> 16) & 0xff] ^ d3[w >>> 24] ^ mKey[iR++];
							y = d0[i2 & 0xff] ^ d1[(N >> 8) & 0xff] ^ d2[(w >> 16) & 0xff] ^ d3[t >>> 24] ^ mKey[iR++];
							z = d0[N & 0xff] ^ d1[(w >> 8) & 0xff] ^ d2[(t >> 16) & 0xff] ^ d3[i2 >>> 24] ^ mKey[iR++];
							w = d0[w & 0xff] ^ d1[(t >> 8) & 0xff] ^ d2[(i2 >> 16) & 0xff] ^ d3[N >>> 24] ^ mKey[iR++];
						}

						// The ninth table round uses key words 36 to 39, and the final round below
						// substitutes bytes only and uses words 40 to 43, exactly filling the
						// 44-word schedule.
						t = d0[x & 0xff] ^ d1[(y >> 8) & 0xff] ^ d2[(z >> 16) & 0xff] ^ d3[w >>> 24] ^ mKey[iR++];
						i2 = d0[y & 0xff] ^ d1[(z >> 8) & 0xff] ^ d2[(w >> 16) & 0xff] ^ d3[x >>> 24] ^ mKey[iR++];
						N = d0[z & 0xff] ^ d1[(w >> 8) & 0xff] ^ d2[(x >> 16) & 0xff] ^ d3[y >>> 24] ^ mKey[iR++];
						w = d0[w & 0xff] ^ d1[(x >> 8) & 0xff] ^ d2[(y >> 16) & 0xff] ^ d3[z >>> 24] ^ mKey[iR++];

						// The output replaces the state, so the next block encrypts this one's
						// result rather than a counter.
						i0 = (sbox[t & 0xff] & 0xff) ^ ((sbox[(i2 >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(N >> 16) & 0xff] & 0xff) << 16) ^ (sbox[w >>> 24] << 24) ^ mKey[iR++];
						i1 = (sbox[i2 & 0xff] & 0xff) ^ ((sbox[(N >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(w >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t >>> 24] << 24) ^ mKey[iR++];
						i2_ = (sbox[N & 0xff] & 0xff) ^ ((sbox[(w >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(t >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i2 >>> 24] << 24) ^ mKey[iR++];
						i3 = (sbox[w & 0xff] & 0xff) ^ ((sbox[(t >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(i2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[N >>> 24] << 24) ^ mKey[iR++];
					}
					i = 0;
					while (i < 50) {
						i++;
						try {
							// Even positions take the high 16 bits of a state word and odd
							// positions the low 16 bits, going through i0 to i3 in order.
							switch (j % 8) {
							case 0:
								msg[j] = (char) (i0 >> 16 ^ msg[j]);
								break;
							case 1:
								msg[j] = (char) (i0 ^ msg[j]);
								break;
							case 2:
								msg[j] = (char) (i1 >> 16 ^ msg[j]);
								break;
							case 3:
								msg[j] = (char) (i1 ^ msg[j]);
								break;
							case 4:
								msg[j] = (char) (i2_ >> 16 ^ msg[j]);
								break;
							case 5:
								msg[j] = (char) (i2_ ^ msg[j]);
								break;
							case 6:
								msg[j] = (char) (i3 >> 16 ^ msg[j]);
								break;
							default:
								msg[j] = (char) (i3 ^ msg[j]);
							}
							break;
						} catch (Exception e) {
							i = -255;
						}
					}
				}
				break;
			} catch (Exception e) {
				i = -255;
			}
		}

		return new String(msg);
	}

}
