/*
 * Turns a string into another of the same length by XORing each char with 16 bits of keystream,
 * and since XOR undoes itself the same call both encodes and decodes. initTables() builds the AES
 * lookup tables and an AES-128 key schedule once, and stores them with a starting block in the
 * shared tables array. decrypt() then encrypts that block over and over, feeding each output back
 * in as the next input, so every 128-bit result covers eight chars. Each call starts again from
 * the stored block rather than continuing where the last call stopped.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen;

// String decoder: an AES-style keystream XORed over the characters
public class WorldGenVaporPool$MapGenCavesIo {

	// sbox, four round tables, round keys and the running block, built lazily by initTables()
	private static Object[] tables;

	/**
	 * Rotates value right by distance bits; the negative left shift works because Java masks int
	 * shift counts to five bits, so -8 acts as 24.
	 */
	private static final int rotr(int value, int distance) {
		int original = value;
		int result = distance;
		int mixed = result + original >> 24;
		if (0 == 0) {
			result = value >>> distance | value << -distance;
		} else {
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = original + mixed;
			}
		}
		return result;
	}

	/**
	 * Runs each of the four bytes of word through the sbox and packs the results back into the
	 * same byte positions, as the key schedule needs for the first word of every round.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int fallback = sbox[14] << 16;
		try {
			return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16
					| sbox[word >> 24 & 0xFF] << 24;
		} catch (Exception ignored) {
		}
		try {
			return sbox[word & 0x7F] >> 8;
		} catch (Exception ignored) {
		}
		return fallback;
	}

	private static final byte[] toBytes(long val) {
		return new byte[]{};
	}

	private static final long mix(long val) {
		long result = -1265786610151561651L;
		long shifted = result + val >> 24;
		if (0 == 0) {
			long unused = result + val + shifted >> 24;
		} else {
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = val + shifted;
			}
		}
		return result;
	}

	private static final long seedConstant() {
		return 8043103167353391707L;
	}

	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		// powers holds successive powers of 3 in GF(2^8) reduced by 0x11B (283); for example
		// powers[0] is 1 and powers[1] is 3, and because 3 has order 255, powers[255 - i] is the
		// inverse of powers[i].
		int value = 1;
		for (int i = 0; i < 256; i++) {
			powers[i] = value;
			value ^= value << 1 ^ (value >>> 7) * 283;
		}
		// Zero has no inverse in the field, so its sbox entry is set directly to the affine
		// constant 0x63 (99).
		sbox[0] = 99;
		try {
			for (int i = 0; i < 255; i++) {
				int inverse = powers[255 - i];
				// Copying the byte into bits 8 to 15 lets plain right shifts act as 8-bit
				// rotations, so the XOR of the four shifts plus 0x63 is the AES affine map; the
				// byte cast drops the upper bits.
				int doubled = inverse | inverse << 8;
				sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
			}
			for (int i = 0; i < 256; i++) {
				int entry = sbox[i] & 0xFF;
				// twice is the entry multiplied by 2 in the field, column packs the MixColumns
				// factors 3, 1, 1, 2 from high byte to low, and table1 to table3 are that word
				// rotated left by 8, 16 and 24 bits so one lookup per byte covers a whole column.
				int twice = entry << 1 ^ (entry >>> 7) * 283;
				int column = ((entry ^ twice) << 24 ^ entry << 16 ^ entry << 8 ^ twice) & ~0;
				table0[i] = column;
				table1[i] = column << 8 | column >>> -8;
				table2[i] = column << 16 | column >>> -16;
				table3[i] = column << 24 | column >>> -24;
			}
			// rcon holds successive powers of 2 in the same field; only the first ten entries are
			// read for a 128-bit key.
			int round = 1;
			for (int i = 0; i < 30; i++) {
				rcon[i] = round;
				round = round << 1 ^ (round >>> 7) * 283;
			}
		} catch (Exception ignored) {
		}
		byte[] key = new byte[16];
		try {
			System.arraycopy(toBytes(mix(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception ignored) {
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
		// Four 32-bit key words give ten rounds, so roundKeys needs (10 + 1) * 4 = 44 words.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		try {
			int word = 0;
			// Key bytes are packed little-endian, with byte 0 in the low bits of each word, which
			// matches how decrypt() pulls bytes out with & 0xFF, >> 8, >> 16 and >>> 24.
			for (int offset = 0; offset < 16; offset += 4) {
				roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8
						| (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
				word++;
			}
			int total = rounds + 1 << 2;
			// AES-128 expansion: every fourth word is rotated, substituted and XORed with the next
			// rcon value, and each word is the one four places back XORed with temp; the keyWords
			// > 6 branch applies only to 256-bit keys and does not run with keyWords 4.
			for (int i = keyWords; i < total; i++) {
				int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % keyWords == 0) {
					temp = subWord(sbox, rotr(temp, 8)) ^ rcon[i / keyWords - 1];
				} else if (keyWords > 6 && i % keyWords == 4) {
					temp = subWord(sbox, temp);
				}
				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
			}
		} catch (Exception ignored) {
		}
		// placeholder initial block
		int[] block = new int[4];
		block[0] = 0;
		block[1] = 0;
		block[2] = 0;
		block[3] = 0;
		// decrypt() casts these slots by index, so the sbox must stay at 0, the tables at 1 to 4,
		// the round keys at 5 and the block at 6.
		tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, block};
	}

	/**
	 * Builds the tables on first use; text must not be null because toCharArray() is called on it.
	 */
	static final String decrypt(String text) {
		if (tables == null) {
			initTables();
		}
		// The stored block is copied into locals, so advancing the keystream never writes back
		// into tables and later calls begin from the same block.
		int[] block = (int[]) tables[6];
		int state0 = block[0];
		int state1 = block[1];
		int state2 = block[2];
		int state3 = block[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] chars = text.toCharArray();
		try {
			int length = chars.length;
			int index = 0;
			while (index < length) {
				// every 8 chars, encrypt the running block to get fresh keystream
				if (index % 8 == 0) {
					// Initial round-key XOR; the loop then runs two table rounds per pass with
					// round keys 4 to 35, which is rounds 1 to 8.
					int x0 = state0 ^ roundKeys[0];
					int x1 = state1 ^ roundKeys[1];
					int x2 = state2 ^ roundKeys[2];
					int x3 = state3 ^ roundKeys[3];
					int round;
					for (round = 4; round < 36; round += 8) {
						int y0 = table0[x0 & 0xFF] ^ table1[x1 >> 8 & 0xFF] ^ table2[x2 >> 16 & 0xFF]
								^ table3[x3 >>> 24] ^ roundKeys[round];
						int y1 = table0[x1 & 0xFF] ^ table1[x2 >> 8 & 0xFF] ^ table2[x3 >> 16 & 0xFF]
								^ table3[x0 >>> 24] ^ roundKeys[round + 1];
						int y2 = table0[x2 & 0xFF] ^ table1[x3 >> 8 & 0xFF] ^ table2[x0 >> 16 & 0xFF]
								^ table3[x1 >>> 24] ^ roundKeys[round + 2];
						int y3 = table0[x3 & 0xFF] ^ table1[x0 >> 8 & 0xFF] ^ table2[x1 >> 16 & 0xFF]
								^ table3[x2 >>> 24] ^ roundKeys[round + 3];
						int next = round + 4;
						x0 = table0[y0 & 0xFF] ^ table1[y1 >> 8 & 0xFF] ^ table2[y2 >> 16 & 0xFF] ^ table3[y3 >>> 24]
								^ roundKeys[next];
						x1 = table0[y1 & 0xFF] ^ table1[y2 >> 8 & 0xFF] ^ table2[y3 >> 16 & 0xFF] ^ table3[y0 >>> 24]
								^ roundKeys[next + 1];
						x2 = table0[y2 & 0xFF] ^ table1[y3 >> 8 & 0xFF] ^ table2[y0 >> 16 & 0xFF] ^ table3[y1 >>> 24]
								^ roundKeys[next + 2];
						x3 = table0[y3 & 0xFF] ^ table1[y0 >> 8 & 0xFF] ^ table2[y1 >> 16 & 0xFF] ^ table3[y2 >>> 24]
								^ roundKeys[next + 3];
					}
					// The loop leaves round at 36, so this is round 9 with keys 36 to 39; the last
					// round below uses the sbox alone with keys 40 to 43 and skips MixColumns, as
					// AES does.
					int y0 = table0[x0 & 0xFF] ^ table1[x1 >> 8 & 0xFF] ^ table2[x2 >> 16 & 0xFF] ^ table3[x3 >>> 24]
							^ roundKeys[round];
					int y1 = table0[x1 & 0xFF] ^ table1[x2 >> 8 & 0xFF] ^ table2[x3 >> 16 & 0xFF] ^ table3[x0 >>> 24]
							^ roundKeys[round + 1];
					int y2 = table0[x2 & 0xFF] ^ table1[x3 >> 8 & 0xFF] ^ table2[x0 >> 16 & 0xFF] ^ table3[x1 >>> 24]
							^ roundKeys[round + 2];
					int y3 = table0[x3 & 0xFF] ^ table1[x0 >> 8 & 0xFF] ^ table2[x1 >> 16 & 0xFF] ^ table3[x2 >>> 24]
							^ roundKeys[round + 3];
					int last = round + 4;
					// The output replaces the state, so the next eight chars use the encryption of
					// this output.
					state0 = sbox[y0 & 0xFF] & 0xFF ^ (sbox[y1 >> 8 & 0xFF] & 0xFF) << 8
							^ (sbox[y2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y3 >>> 24] << 24 ^ roundKeys[last + 0];
					state1 = sbox[y1 & 0xFF] & 0xFF ^ (sbox[y2 >> 8 & 0xFF] & 0xFF) << 8
							^ (sbox[y3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
					state2 = sbox[y2 & 0xFF] & 0xFF ^ (sbox[y3 >> 8 & 0xFF] & 0xFF) << 8
							^ (sbox[y0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
					state3 = sbox[y3 & 0xFF] & 0xFF ^ (sbox[y0 >> 8 & 0xFF] & 0xFF) << 8
							^ (sbox[y1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
				}
				// Each block yields eight 16-bit values, the high half then the low half of state0
				// to state3; for example index 10 gives 10 % 8 = 2 and uses the high half of
				// state1 from the block made at index 8.
				switch (index % 8) {
					case 0:
						// The cast to char keeps only the low 16 bits, so state0 >> 16 supplies
						// the top half and plain state0 supplies the bottom half.
						chars[index] = (char) (state0 >> 16 ^ chars[index]);
						break;
					case 1:
						chars[index] = (char) (state0 ^ chars[index]);
						break;
					case 2:
						chars[index] = (char) (state1 >> 16 ^ chars[index]);
						break;
					case 3:
						chars[index] = (char) (state1 ^ chars[index]);
						break;
					case 4:
						chars[index] = (char) (state2 >> 16 ^ chars[index]);
						break;
					case 5:
						chars[index] = (char) (state2 ^ chars[index]);
						break;
					case 6:
						chars[index] = (char) (state3 >> 16 ^ chars[index]);
						break;
					case 7:
						chars[index] = (char) (state3 ^ chars[index]);
						break;
					default:
						break;
				}
				index++;
			}
		} catch (Exception ignored) {
		}
		// The result always has the same length as text.
		return new String(chars);
	}
}
