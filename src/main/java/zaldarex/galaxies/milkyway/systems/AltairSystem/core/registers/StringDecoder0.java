/*
 * Turns a stored string into its plain form by XORing each char with a keystream of AES block
 * encryptions. On the first decode call, initTables builds the S-box, the four round tables and
 * the expanded round keys from a 16-byte key. It stores them in tables together with a starting
 * block. decode then encrypts the block again every eight chars and uses each 32-bit word as two
 * keystream chars. The same keystream is applied on every call, so running decode twice returns
 * the input.
 */
package zaldarex.galaxies.milkyway.systems.AltairSystem.core.registers;

public class StringDecoder0 {
	/**
	 * Stays null until initTables fills it: [0] S-box, [1] to [4] round tables, [5] the 44
	 * round-key words, [6] the starting block.
	 */
	private static Object[] tables;

	/**
	 * Java masks int shift counts to five bits, so a shift by -distance acts as a shift by 32 -
	 * distance; rotateRight(x, 8) moves the low byte to the top.
	 */
	private static final int rotateRight(int value, int distance) {
		return value >>> distance | value << -distance;
	}

	/**
	 * The top byte needs no 0xff mask, because shifting it left by 24 pushes its sign-extended
	 * bits out of the int.
	 */
	private static final int substituteWord(byte[] sBox, int word) {
		return sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
				| sBox[word >> 24 & 0xff] << 24;
	}

	private static final byte[] toByteArray(long value) {
		return new byte[0];
	}

	// ignores its argument
	private static final long mixLong(long value) {
		return 194757408194644930L;
	}

	private static final long seedValue() {
		return 3505729057019472000L;
	}

	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] roundConstants = new int[30];
		long timeBase = Long.MAX_VALUE;
		int power = 1;
		for (int index = 0; index < 256; index++) {
			powers[index] = power;
			// powers[i] becomes 3 to the power i in GF(2^8): power ^ (power << 1) multiplies by 3,
			// and XORing 283 when bit 7 was set brings the value back below 256, giving 1, 3, 5,
			// 15, ...
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		sBox[0] = 99;
		for (int index = 0; index < 255; index++) {
			// 3 generates all 255 nonzero field elements, so powers[255 - index] is the inverse of
			// powers[index]. The doubled copy lets the right shifts act as byte rotations, and the
			// byte cast keeps the low eight bits.
			int inverse = powers[255 - index];
			int spread = inverse | inverse << 8;
			sBox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
		}
		for (int index = 0; index < 256; index++) {
			int substituted = sBox[index] & 0xff;
			int doubled = substituted << 1 ^ (substituted >>> 7) * 283;
			// doubled is 2·s in the field; column packs 2s, s, s and 3s from the low byte to the
			// high byte. The three rotated copies let each round combine columns without shifting
			// the looked-up values.
			int column = (substituted ^ doubled) << 24 ^ substituted << 16 ^ substituted << 8 ^ doubled;
			table0[index] = column;
			table1[index] = column << 8 | column >>> -8;
			table2[index] = column << 16 | column >>> -16;
			table3[index] = column << 24 | column >>> -24;
		}
		int roundConstant = 1;
		for (int index = 0; index < 30; index++) {
			roundConstants[index] = roundConstant;
			roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
		}
		byte[] keyBytes = new byte[16];
		try {
			// By precedence the argument is mixLong(seedValue()) ^ (((Long.MAX_VALUE - now) >> 63)
			// & 1). For any positive now the difference is positive, so the right-hand term is 0.
			System.arraycopy(toByteArray(mixLong(seedValue()) ^ timeBase - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
		} catch (Exception e) {
			// toByteArray returns an empty array, so the first eight key bytes stay zero
		} finally {
			keyBytes[8] = 0;
			keyBytes[9] = 0;
			keyBytes[10] = 0;
			keyBytes[11] = 0;
			keyBytes[12] = 0;
			keyBytes[13] = 0;
			keyBytes[14] = 0;
			keyBytes[15] = 0;
		}
		// Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words, matching roundKeys
		// and totalWords.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		for (int word = 0, offset = 0; offset < 16; word++, offset += 4) {
			roundKeys[(word >> 2) * 4 + (word & 3)] = keyBytes[offset] & 0xff | (keyBytes[offset + 1] & 0xff) << 8
					| (keyBytes[offset + 2] & 0xff) << 16 | keyBytes[offset + 3] << 24;
		}
		int totalWords = rounds + 1 << 2;
		for (int index = keyWords; index < totalWords; index++) {
			int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
			// Every fourth word, for example index 4, takes the previous word rotated, substituted
			// and XORed with roundConstants[index / 4 - 1]. Entries 0 to 9 are read this way.
			if (index % keyWords == 0) {
				temp = substituteWord(sBox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
			} else if (keyWords > 6 && index % keyWords == 4) {
				temp = substituteWord(sBox, temp);
			}
			roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
		}
		tables = new Object[]{sBox, table0, table1, table2, table3, roundKeys, new int[]{0, 0, 0, 0}};
	}

	// XORs each char with a keystream made by repeatedly encrypting the state block (AES-128)
	static final String decode(String str) {
		if (tables == null) {
			initTables();
		}
		// The starting block is copied into locals and never written back, so every call begins
		// its keystream from the same block.
		int[] state = (int[]) tables[6];
		int state0 = state[0];
		int state1 = state[1];
		int state2 = state[2];
		int state3 = state[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		// A null str throws NullPointerException here; an empty one skips the loop and comes back
		// as an empty string.
		char[] charArray = str.toCharArray();
		int length = charArray.length;
		for (int index = 0; index < length; index++) {
			if (index % 8 == 0) {
				int s0 = state0 ^ roundKeys[0];
				int s1 = state1 ^ roundKeys[1];
				int s2 = state2 ^ roundKeys[2];
				int s3 = state3 ^ roundKeys[3];
				int round;
				// The loop runs with round = 4, 12, 20 and 28, two table rounds each. These eight
				// rounds use key words 4 to 35; the next step is the ninth table round with words
				// 36 to 39.
				for (round = 4; round < 36; round += 8) {
					int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24] ^ roundKeys[round];
					int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
					int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
					int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
					s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24] ^ roundKeys[round + 4];
					s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24] ^ roundKeys[round + 5];
					s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24] ^ roundKeys[round + 6];
					s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24] ^ roundKeys[round + 7];
				}
				int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24] ^ roundKeys[round];
				int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
				int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
				int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
				// The last round has no column mixing, so it looks bytes up in the plain sBox and
				// adds key words 40 to 43.
				state0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16
						^ sBox[t3 >>> 24] << 24 ^ roundKeys[round + 4];
				state1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16
						^ sBox[t0 >>> 24] << 24 ^ roundKeys[round + 5];
				state2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16
						^ sBox[t1 >>> 24] << 24 ^ roundKeys[round + 6];
				state3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16
						^ sBox[t2 >>> 24] << 24 ^ roundKeys[round + 7];
			}
			// Each word supplies two chars, its high half and then its low half, because the char
			// cast keeps 16 bits; for example, index 9 is XORed with the low half of state0 from
			// the second block.
			switch (index % 8) {
				case 0:
					charArray[index] = (char) (state0 >> 16 ^ charArray[index]);
					break;
				case 1:
					charArray[index] = (char) (state0 ^ charArray[index]);
					break;
				case 2:
					charArray[index] = (char) (state1 >> 16 ^ charArray[index]);
					break;
				case 3:
					charArray[index] = (char) (state1 ^ charArray[index]);
					break;
				case 4:
					charArray[index] = (char) (state2 >> 16 ^ charArray[index]);
					break;
				case 5:
					charArray[index] = (char) (state2 ^ charArray[index]);
					break;
				case 6:
					charArray[index] = (char) (state3 >> 16 ^ charArray[index]);
					break;
				case 7:
					charArray[index] = (char) (state3 ^ charArray[index]);
					break;
			}
		}
		return new String(charArray);
	}
}
