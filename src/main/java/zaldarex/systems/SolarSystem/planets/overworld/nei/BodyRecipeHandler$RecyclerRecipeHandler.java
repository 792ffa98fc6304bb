/*
 * Rebuilds text from an encoded string by XOR with a keystream made by a table-driven AES-128
 * cipher, using its own key bytes and starting block. initTables fills the shared tables array
 * once with the S-box, four T-tables and 44 expanded round-key words plus the starting block.
 * decrypt triggers it on first use and then only reads the array. rotateRight and subWord are
 * called only from the key expansion. BodyRecipeHandler uses decrypt to get the class and method
 * names its call sites link to.
 */
package zaldarex.systems.SolarSystem.planets.overworld.nei;

// Decodes the obfuscated string constants of this package with an AES-based keystream.
public class BodyRecipeHandler$RecyclerRecipeHandler
{
	/**
	 * Seven entries: S-box, te0..te3, round keys, starting block; stays null until initTables has
	 * built them all.
	 */
	private static Object[] tables;

	private static final int rotateRight(final int value, final int distance) {
		int unused = 0;
		int original = value;
		int result = distance;
		int carry = result + original >> 24;
		if (0 == 0) {
			int flag = 3;
			// The else branch is dead, since 0 == 0 always holds; a negative shift counts mod 32,
			// so with distance 8, value << -8 is value << 24, completing a right rotation.
			result = value >>> distance | value << -distance;
		} else {
			Object marker = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = original + carry;
			} else {
				Object otherMarker = null;
			}
		}
		return result;
	}

	/**
	 * Substitutes each byte of word through box and reassembles them in the same byte positions.
	 */
	private static final int subWord(final byte[] box, final int word) {
		int unused = 0;
		int result = box[14] << 16;
		int stage = 0;
		Exception failure = null;
		while (true) {
			if (stage != 0) {
				Exception lastFailure = failure;
				int retry = 0;
				Exception retryFailure = null;
				while (retry == 0) {
					try {
						retry = 2;
						return box[word & 0x7f] >> 8;
					} catch (Exception ex) {
						retryFailure = ex;
					}
				}
				Exception lastRetryFailure = retryFailure;
				return result;
			}
			try {
				stage = 3;
				// The highest byte is left unmasked because << 24 pushes its sign-extension bits
				// out of the int.
				result = box[word & 0xff] & 0xff | (box[word >> 8 & 0xff] & 0xff) << 8 | (box[word >> 16 & 0xff] & 0xff) << 16
						| box[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception ex) {
				failure = ex;
			}
		}
	}

	private static final byte[] longToBytes(final long l) {
		return new byte[0];
	}

	private static final long mixLong(final long seed) {
		int unused = 0;
		long input = seed;
		long result = -513864249223060491L;
		long carry = result + input >> 24;
		if (0 == 0) {
			int flag = 1;
			long mixed = result + input + carry >> 24;
		} else {
			Object marker = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = input + carry;
			} else {
				Object otherMarker = null;
			}
		}
		return result;
	}

	private static final long seedConstant() {
		return 1055259682704601295L;
	}

	private static final void initTables() {
		int unused = 0;
		int unusedToo = 0;
		// Powers of the generator 3 in GF(2^8) modulo 283 (0x11B): multiplying by 3 is p ^
		// xtime(p), so the table begins 1, 3, 5, 15, 17.
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];
		long mask = Long.MAX_VALUE;
		int power = 1;
		for (int index = 0; index < 256; index++) {
			powers[index] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero has no inverse in the field, so its S-box value, 0x63, is stored directly.
		sbox[0] = 99;
		int stage = 0;
		Exception failure = null;
		while (true) {
			if (stage != 0) {
				Exception lastFailure = failure;
				break;
			}
			try {
				stage = 1;
				for (int index = 0; index < 255; index++) {
					// Because 3 has order 255, powers[255 - index] is the inverse of
					// powers[index]; index 1 pairs 3 with powers[254].
					int inverse = powers[255 - index];
					// Duplicating the byte into bits 8-15 turns the shifts by 4..7 into 8-bit
					// rotations once only the low byte is kept, producing the affine step of the
					// S-box.
					int doubled = inverse | inverse << 8;
					sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
				}
				for (int index = 0; index < 256; index++) {
					int entry = sbox[index] & 0xff;
					// xtime: doubling with reduction; the 283 term clears bit 8 when it appears,
					// keeping the result a byte.
					int times2 = entry << 1 ^ (entry >>> 7) * 283;
					// Column layout: 3·s, s, s, 2·s from high byte to low. The three rotated
					// copies let the encrypt rounds combine SubBytes, ShiftRows and MixColumns
					// with four lookups per output word.
					int column = ((entry ^ times2) << 24 ^ entry << 16 ^ entry << 8 ^ times2) & ~0;
					te0[index] = column;
					te1[index] = column << 8 | column >>> -8;
					te2[index] = column << 16 | column >>> -16;
					te3[index] = column << 24 | column >>> -24;
				}
				int roundConstant = 1;
				// Round constants 1, 2, 4, 8, ... reduced modulo 283; only indices 0..9 are
				// reached by the expansion.
				for (int index = 0; index < 30; index++) {
					rcon[index] = roundConstant;
					roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
				}
			} catch (Exception ex) {
				failure = ex;
				continue;
			}
			break;
		}
		byte[] keyBytes = new byte[16];
		int copyStage = 0;
		Exception copyFailure = null;
		try {
			while (true) {
				if (copyStage != 0) {
					Exception lastCopyFailure = copyFailure;
					Exception reportedFailure = lastCopyFailure;
					break;
				}
				try {
					copyStage = 1;
					System.arraycopy(longToBytes(mixLong(seedConstant()) ^ mask - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
					break;
				} catch (Exception ex) {
					copyFailure = ex;
				}
			}
		} finally {
			// Being in finally, these eight assignments run even when the copy into the first
			// eight bytes threw.
			keyBytes[8] = 14;
			keyBytes[9] = -91;
			keyBytes[10] = 9;
			keyBytes[11] = 23;
			keyBytes[12] = 37;
			keyBytes[13] = 102;
			keyBytes[14] = 48;
			keyBytes[15] = -49;
		}
		// A 4-word key gives 10 rounds and 11 round keys of four words each.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expandStage = 0;
		Exception expandFailure = null;
		expand: while (true) {
			if (expandStage != 0) {
				Exception lastExpandFailure = expandFailure;
				break;
			}
			int wordIndex;
			int byteIndex;
			try {
				expandStage++;
				wordIndex = 0;
				byteIndex = 0;
			} catch (Exception ex) {
				expandFailure = ex;
				continue;
			}
			load: while (true) {
				int loadStage = 0;
				Exception loadFailure = null;
				try {
					while (true) {
						if (loadStage == 0) {
							try {
								loadStage = 2;
								// Loads one little-endian word per pass, then breaks back to the
								// load loop; once byteIndex reaches 16 the expansion below runs
								// instead.
								if (byteIndex < 16) {
									roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = keyBytes[byteIndex] & 0xff | (keyBytes[byteIndex + 1] & 0xff) << 8
											| (keyBytes[byteIndex + 2] & 0xff) << 16 | keyBytes[byteIndex + 3] << 24;
									byteIndex += 4;
									wordIndex++;
									break;
								}
							} catch (Exception ex) {
								loadFailure = ex;
								continue;
							}
						} else {
							Exception lastLoadFailure = loadFailure;
						}
						int totalWords = rounds + 1 << 2;
						// Words 4 through 43 are derived. Each is the word keyWords back XORed
						// with temp, where temp is the prior word, rotated and substituted and
						// mixed with rcon[word / 4 - 1] when word is a multiple of 4.
						for (int word = keyWords; word < totalWords; word++) {
							int temp = roundKeys[(word - 1 >> 2) * 4 + (word - 1 & 3)];
							if (word % keyWords == 0) {
								temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[word / keyWords - 1];
							} else if (keyWords > 6 && word % keyWords == 4) {
								temp = subWord(sbox, temp);
							}
							roundKeys[(word >> 2) * 4 + (word & 3)] = roundKeys[(word - keyWords >> 2) * 4 + (word - keyWords & 3)] ^ temp;
						}
						break load;
					}
				} catch (Exception ex) {
					expandFailure = ex;
					continue expand;
				}
			}
			break;
		}
		// Starting keystream block, read again at every decrypt call; any string is decoded
		// against the same block sequence.
		int[] counter = new int[4];
		counter[0] = 1455723052;
		counter[1] = -289953578;
		counter[2] = -29627621;
		counter[3] = -805950011;
		Object[] built = new Object[7];
		built[0] = sbox;
		built[1] = te0;
		built[2] = te1;
		built[3] = te2;
		built[4] = te3;
		built[5] = roundKeys;
		built[6] = counter;
		tables = built;
	}

	/**
	 * Applies the keystream in place on a char copy. Each 128-bit block covers eight chars as four
	 * 32-bit words split into a high and a low 16-bit half. Every new block encrypts the previous
	 * one, starting from the stored block. Length is kept, so a 0-char input comes back as an
	 * empty string.
	 */
	static final String decrypt(String encrypted) {
		int unused = 0;
		int unusedToo = 0;
		// Tables are built the first time any string is decoded.
		if (tables == null) {
			initTables();
		}
		int[] counter = (int[]) tables[6];
		int block0 = counter[0];
		int block1 = counter[1];
		int block2 = counter[2];
		int block3 = counter[3];
		int[] roundKeys = (int[]) tables[5];
		int[] te0 = (int[]) tables[1];
		int[] te1 = (int[]) tables[2];
		int[] te2 = (int[]) tables[3];
		int[] te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] chars = encrypted.toCharArray();
		int stage = 0;
		Exception failure = null;
		while (true) {
			if (stage == 0) {
				try {
					stage += 2;
					int length = chars.length;
					int position = 0;
					while (position < length) {
						// New blocks are made at positions 0, 8, 16, ...; a 17-char string
						// computes three blocks, the last one for position 16 only.
						if (position % 8 == 0) {
							int unusedA = 0;
							int unusedB = 0;
							int unusedC = 0;
							int unusedD = 0;
							int state0 = block0 ^ roundKeys[0];
							int state1 = block1 ^ roundKeys[1];
							int state2 = block2 ^ roundKeys[2];
							int state3 = block3 ^ roundKeys[3];
							int round;
							int next;
							// Two rounds per pass: round = 4, 12, 20, 28, for eight of the ten
							// rounds.
							for (round = 4; round < 36; round = next + 4) {
								int t0 = te0[state0 & 0xff] ^ te1[state1 >> 8 & 0xff] ^ te2[state2 >> 16 & 0xff]
										^ te3[state3 >>> 24] ^ roundKeys[round];
								int t1 = te0[state1 & 0xff] ^ te1[state2 >> 8 & 0xff] ^ te2[state3 >> 16 & 0xff]
										^ te3[state0 >>> 24] ^ roundKeys[round + 1];
								int t2 = te0[state2 & 0xff] ^ te1[state3 >> 8 & 0xff] ^ te2[state0 >> 16 & 0xff]
										^ te3[state1 >>> 24] ^ roundKeys[round + 2];
								int t3 = te0[state3 & 0xff] ^ te1[state0 >> 8 & 0xff] ^ te2[state1 >> 16 & 0xff]
										^ te3[state2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								state0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24]
										^ roundKeys[next];
								state1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24]
										^ roundKeys[next + 1];
								state2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24]
										^ roundKeys[next + 2];
								state3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24]
										^ roundKeys[next + 3];
							}
							// Ninth round, taking key words 36..39.
							int t0 = te0[state0 & 0xff] ^ te1[state1 >> 8 & 0xff] ^ te2[state2 >> 16 & 0xff] ^ te3[state3 >>> 24]
									^ roundKeys[round];
							int t1 = te0[state1 & 0xff] ^ te1[state2 >> 8 & 0xff] ^ te2[state3 >> 16 & 0xff] ^ te3[state0 >>> 24]
									^ roundKeys[round + 1];
							int t2 = te0[state2 & 0xff] ^ te1[state3 >> 8 & 0xff] ^ te2[state0 >> 16 & 0xff] ^ te3[state1 >>> 24]
									^ roundKeys[round + 2];
							int t3 = te0[state3 & 0xff] ^ te1[state0 >> 8 & 0xff] ^ te2[state1 >> 16 & 0xff] ^ te3[state2 >>> 24]
									^ roundKeys[round + 3];
							int last = round + 4;
							// Tenth round: plain S-box lookups and key words 40..43, without the
							// mixing step; the output both supplies the chars and seeds the next
							// block.
							block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
							block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
							block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
							block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int charStage = 0;
						Exception charFailure = null;
						while (true) {
							if (charStage == 0) {
								try {
									charStage = 2;
									// Maps position to a 16-bit half: for position 6, 6 % 8 = 6
									// selects the high half of block3.
									switch (position % 8) {
										case 0:
											// Casting to char truncates to 16 bits, discarding the
											// sign-extended upper bits from >> 16.
											chars[position] = (char) (block0 >> 16 ^ chars[position]);
											break;
										case 1:
											chars[position] = (char) (block0 ^ chars[position]);
											break;
										case 2:
											chars[position] = (char) (block1 >> 16 ^ chars[position]);
											break;
										case 3:
											chars[position] = (char) (block1 ^ chars[position]);
											break;
										case 4:
											chars[position] = (char) (block2 >> 16 ^ chars[position]);
											break;
										case 5:
											chars[position] = (char) (block2 ^ chars[position]);
											break;
										case 6:
											chars[position] = (char) (block3 >> 16 ^ chars[position]);
											break;
										case 7:
											chars[position] = (char) (block3 ^ chars[position]);
											break;
										default:
											break;
									}
								} catch (Exception ex) {
									charFailure = ex;
									continue;
								}
							} else {
								Exception lastCharFailure = charFailure;
							}
							position++;
							break;
						}
					}
				} catch (Exception ex) {
					// Any exception leaves stage at 2, so control reaches the return with whatever
					// chars were already changed.
					failure = ex;
					continue;
				}
			} else {
				Exception lastFailure = failure;
			}
			return new String(chars);
		}
	}

	/**
	 * Identity: returns s as given.
	 */
	static String 曞(String s)
	{
		return s;
	}
}
