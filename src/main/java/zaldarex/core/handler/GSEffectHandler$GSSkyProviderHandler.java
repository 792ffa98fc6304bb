/*
 * Turns an encoded string back into text by XORing each character with a keystream. On first use
 * initTables builds the finite-field powers, the S-box, four rotated lookup tables, round
 * constants, an expanded key schedule and a fixed starting block, and stores them in decodeTables.
 * decode then re-encrypts a running 128-bit block once per eight characters and feeds each output
 * back in as the next input. rotr and subWord serve only the key expansion. Nothing is
 * synchronized, so two first callers may both run initTables, and the last assignment to
 * decodeTables wins.
 */
package zaldarex.core.handler;

/**
 * Decodes obfuscated string constants: an AES-style block cipher run in output-feedback mode,
 * whose keystream is XORed onto the characters 16 bits at a time.
 */
public class GSEffectHandler$GSSkyProviderHandler {
	/**
	 * Holds, in order, sbox, table0 to table3, the round keys and the starting block; decode reads
	 * them back by index 0 to 6, so the order here and in initTables must match.
	 */
	private static Object[] decodeTables;

	/**
	 * Rotates n right by a bits; n << -a works because Java masks shift counts to five bits, so -8
	 * acts as 24. For example, rotr(0x11223344, 8) gives 0x44112233.
	 */
	private static final int rotr(final int n, final int a) {
		final int b = a + n >> 24;
		int result = a;
		if (0 == 0) {
			result = n >>> a | n << -a;
		} else {
			result = n + b;
		}
		return result;
	}

	/**
	 * Replaces each of the four bytes of n with its S-box entry and keeps each byte in its
	 * position; the top byte needs no & 0xFF because the shift by 24 pushes the sign-extended bits
	 * out.
	 */
	private static final int subWord(final byte[] sbox, final int n) {
		int result = sbox[14] << 16;
		try {
			result = sbox[n & 0xFF] & 0xFF | (sbox[n >> 8 & 0xFF] & 0xFF) << 8 | (sbox[n >> 16 & 0xFF] & 0xFF) << 16
					| sbox[n >> 24 & 0xFF] << 24;
			return result;
		} catch (Exception ex) {
			try {
				return sbox[n & 0x7F] >> 8;
			} catch (Exception ex2) {
				return result;
			}
		}
	}

	// Always empty, so the copy in initTables fails and the first half of the key stays zero.
	private static final byte[] longToBytes(final long n) {
		return new byte[] {};
	}

	private static final long mixLong(final long n) {
		long result = -5809629665646642665L;
		final long b = result + n >> 24;
		if (0 != 0) {
			result = n + b;
		}
		return result;
	}

	private static final long constantLong() {
		return 4733171432643294839L;
	}

	private static final void initTables() {
		final int[] powers = new int[256];
		final byte[] sbox = new byte[256];
		final int[] table0 = new int[256];
		final int[] table1 = new int[256];
		final int[] table2 = new int[256];
		final int[] table3 = new int[256];
		final int[] rcon = new int[30];
		final long max = Long.MAX_VALUE;
		int x = 1;
		// powers[k] is 3^k in GF(2^8): x ^ (x << 1) multiplies by 3, and (x >>> 7) * 283 reduces
		// by 0x11B when bit 7 moves out, giving 1, 3, 5, 15 and so on.
		for (int k = 0; k < 256; ++k) {
			powers[k] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		// Zero has no inverse and is never a power of 3, so the loop below never sets its entry.
		sbox[0] = 99;
		try {
			for (int k = 0; k < 255; ++k) {
				// Since 3^255 = 1, powers[255 - k] is the multiplicative inverse of powers[k].
				final int inverse = powers[255 - k];
				// Copying the byte into bits 8 to 15 makes the shifts by 4 to 7 act as left
				// rotations of the low byte by 4, 3, 2 and 1, which gives the affine step plus
				// 0x63; the byte cast drops the upper bits.
				final int spread = inverse | inverse << 8;
				sbox[powers[k]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
			}
			for (int k = 0; k < 256; ++k) {
				final int s = sbox[k] & 0xFF;
				// s2 is 2·s in the field, so word packs the bytes 2s, s, s, 3s from low to high;
				// table1 to table3 are that word rotated left by 8, 16 and 24.
				final int s2 = s << 1 ^ (s >>> 7) * 283;
				final int word = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
				table0[k] = word;
				table1[k] = word << 8 | word >>> -8;
				table2[k] = word << 16 | word >>> -16;
				table3[k] = word << 24 | word >>> -24;
			}
			int r = 1;
			// Successive powers of 2 in the field: 1, 2, 4 up to 128, then 128·2 reduces to 27.
			for (int k = 0; k < 30; ++k) {
				rcon[k] = r;
				r = r << 1 ^ (r >>> 7) * 283;
			}
		} catch (Exception ex) {
			// the tables keep what was filled so far
		}
		// Sixteen bytes, one 128-bit key, which matches keyWords = 4 below.
		final byte[] key = new byte[16];
		try {
			System.arraycopy(longToBytes(mixLong(constantLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception ex) {
			// the first half of the key stays zero
		} finally {
			// placeholder key bytes
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		final int keyWords = 4;
		final int rounds = keyWords + 6;
		// Four key words and 10 rounds give 11 round keys of four words each, 44 ints in all.
		final int[] roundKeys = new int[(rounds + 1) * 4];
		try {
			int word = 0;
			int offset = 0;
			try {
				while (offset < 16) {
					// Bytes are packed little-endian, so bytes 01 02 03 04 become the word
					// 0x04030201.
					roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8
							| (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
					offset += 4;
					word++;
				}
			} catch (Exception ex) {
				// expansion continues from the words loaded so far
			}
			// + binds tighter than <<, so this is (10 + 1) << 2 = 44.
			final int total = rounds + 1 << 2;
			for (int k = keyWords; k < total; k++) {
				int temp = roundKeys[(k - 1 >> 2) * 4 + (k - 1 & 3)];
				// Each fourth word is rotated, substituted and XORed with rcon[k / 4 - 1]; the
				// keyWords > 6 branch applies only to longer keys.
				if (k % keyWords == 0) {
					temp = subWord(sbox, rotr(temp, 8)) ^ rcon[k / keyWords - 1];
				} else if (keyWords > 6 && k % keyWords == 4) {
					temp = subWord(sbox, temp);
				}
				// For each k the index expression (k >> 2) * 4 + (k & 3) equals k, so word k is
				// word k - 4 XOR temp.
				roundKeys[(k >> 2) * 4 + (k & 3)] = roundKeys[(k - keyWords >> 2) * 4 + (k - keyWords & 3)] ^ temp;
			}
		} catch (Exception ex) {
			// the round keys keep what was expanded so far
		}
		// decode copies these four words on each call, so every string starts its keystream from
		// the same block.
		final int[] iv = new int[4];
		iv[0] = -292740127;
		iv[1] = 972948170;
		iv[2] = 1569880217;
		iv[3] = 1576200417;
		decodeTables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, iv };
	}

	/**
	 * Decodes in place on the array from toCharArray and returns a new String; an empty input
	 * skips the loop entirely.
	 */
	static final String decode(final String s) {
		if (decodeTables == null) {
			initTables();
		}
		final int[] iv = (int[]) decodeTables[6];
		int block0 = iv[0];
		int block1 = iv[1];
		int block2 = iv[2];
		int block3 = iv[3];
		final int[] roundKeys = (int[]) decodeTables[5];
		final int[] table0 = (int[]) decodeTables[1];
		final int[] table1 = (int[]) decodeTables[2];
		final int[] table2 = (int[]) decodeTables[3];
		final int[] table3 = (int[]) decodeTables[4];
		final byte[] sbox = (byte[]) decodeTables[0];
		final char[] chars = s.toCharArray();
		try {
			for (int i = 0, length = chars.length; i < length; ++i) {
				// Eight 16-bit characters use up one 128-bit block, so a new block is made at i =
				// 0, 8, 16 and so on from the previous one.
				if (i % 8 == 0) {
					// encrypt the previous block to get the next 128 bits of keystream
					int s0 = block0 ^ roundKeys[0];
					int s1 = block1 ^ roundKeys[1];
					int s2 = block2 ^ roundKeys[2];
					int s3 = block3 ^ roundKeys[3];
					int round;
					// round takes the values 4, 12, 20 and 28, two rounds per pass and eight in
					// all. The code after the loop adds a ninth round with roundKeys 36 to 39 and
					// a last S-box-only round with keys 40 to 43.
					for (round = 4; round < 36; round += 8) {
						final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ roundKeys[round];
						final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
						final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
						final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
						s0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round + 4];
						s1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 5];
						s2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 6];
						s3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 7];
					}
					final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ roundKeys[round];
					final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
					final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
					final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
					final int last = round + 4;
					block0 = sbox[t0 & 0xFF] & 0xFF ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
					block1 = sbox[t1 & 0xFF] & 0xFF ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
					block2 = sbox[t2 & 0xFF] & 0xFF ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
					block3 = sbox[t3 & 0xFF] & 0xFF ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
				}
				try {
					// Each word gives its high 16 bits and then its low 16 bits; for block0 =
					// 0x12345678, characters 0 and 1 are XORed with 0x1234 and 0x5678.
					switch (i % 8) {
						case 0:
							chars[i] = (char) (block0 >> 16 ^ chars[i]);
							break;
						case 1:
							chars[i] = (char) (block0 ^ chars[i]);
							break;
						case 2:
							chars[i] = (char) (block1 >> 16 ^ chars[i]);
							break;
						case 3:
							chars[i] = (char) (block1 ^ chars[i]);
							break;
						case 4:
							chars[i] = (char) (block2 >> 16 ^ chars[i]);
							break;
						case 5:
							chars[i] = (char) (block2 ^ chars[i]);
							break;
						case 6:
							chars[i] = (char) (block3 >> 16 ^ chars[i]);
							break;
						case 7:
							chars[i] = (char) (block3 ^ chars[i]);
							break;
						default:
							break;
					}
				} catch (Exception ex) {
					// the character is left as it is
				}
			}
		} catch (Exception ex) {
			// the rest of the characters are left as they are
		}
		return new String(chars);
	}

}
