/*
 * Turns a string into one of the same length by XORing each char with a key stream from a
 * table-driven block cipher. initTables builds a substitution box, four column tables and 44
 * round-key words and stores them in cipherTables. decrypt builds those tables on first use, then
 * encrypts a running 128-bit block once per eight chars and spends 16 bits of it on each char. The
 * stream depends only on position and starts from the same block on every call, so applying
 * decrypt twice gives back the input.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

public class ItemTier5Rocket$ItemTier4Rocket {
	private static Object[] cipherTables;

	/**
	 * Java masks int shift counts to five bits, so value << -shift equals value << (32 - shift);
	 * with shift 8 this rotates right by one byte.
	 */
	private static final int rotateRight(int value, int shift) {
		return value >>> shift | value << -shift;
	}

	private static final int subWord(byte[] box, int word) {
		// The top byte needs no mask, because << 24 pushes its sign-extended bits out of the int.
		return box[word & 0xFF] & 0xFF | (box[word >> 8 & 0xFF] & 0xFF) << 8 | (box[word >> 16 & 0xFF] & 0xFF) << 16
				| box[word >> 24 & 0xFF] << 24;
	}

	private static final byte[] toBytes(long value) {
		return new byte[] {};
	}

	private static final long mixSeed(long value) {
		return -6082765237234352700L;
	}

	private static final long seedConstant() {
		return -5758901276897075572L;
	}

	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rC = new int[30];

		int x = 1;
		for (int i = 0; i < 256; i++) {
			powers[i] = x;
			// After this step powers[i] is 3 to the power i in the field: x << 1 doubles, the 283
			// term clears bit 8 when bit 7 was set, and XOR with x adds the original.
			x ^= x << 1 ^ (x >>> 7) * 283;
		}

		// Zero never appears in powers and has no inverse, so the loop below never writes index 0
		// and it is set here.
		sBox[0] = 99;
		for (int i = 0; i < 255; i++) {
			// The exponents of powers[i] and powers[255 - i] sum to 255, so the two values are
			// inverses; copying it into bits 8 to 15 makes the right shifts act as 8-bit
			// rotations, and the byte cast keeps the low eight bits.
			int inv = powers[255 - i];
			inv |= inv << 8;
			sBox[powers[i]] = (byte) (inv ^ (inv >> 4 ^ inv >> 5 ^ inv >> 6 ^ inv >> 7) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			int s = sBox[i] & 0xFF;
			int s2 = s << 1 ^ (s >>> 7) * 283;
			// From low byte to high the word holds s2, s, s and s ^ s2, so one lookup yields a
			// whole mixed column; t1 to t3 hold the same word rotated left by 8, 16 and 24 bits.
			int word = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
			t0[i] = word;
			t1[i] = word << 8 | word >>> -8;
			t2[i] = word << 16 | word >>> -16;
			t3[i] = word << 24 | word >>> -24;
		}
		int rcon = 1;
		for (int i = 0; i < 30; i++) {
			rC[i] = rcon;
			rcon = rcon << 1 ^ (rcon >>> 7) * 283;
		}

		byte[] key = new byte[16];
		try {
			System.arraycopy(toBytes(mixSeed(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// toBytes yields no bytes, so the first eight key bytes stay zero
		}
		// placeholder key bytes
		key[8] = 0;
		key[9] = 0;
		key[10] = 0;
		key[11] = 0;
		key[12] = 0;
		key[13] = 0;
		key[14] = 0;
		key[15] = 0;

		// Four key words and ten rounds need (10 + 1) * 4 = 44 round-key words, which decrypt
		// reads as indices 0 to 43.
		int nk = 4;
		int nr = nk + 6;
		int[] w = new int[(nr + 1) * 4];
		for (int i = 0, word = 0; i < 16; i += 4, word++) {
			w[(word >> 2) * 4 + (word & 3)] = key[i] & 0xFF | (key[i + 1] & 0xFF) << 8 | (key[i + 2] & 0xFF) << 16 | key[i + 3] << 24;
		}
		for (int i = nk; i < (nr + 1) << 2; i++) {
			int temp = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % nk == 0) {
				// Every fourth word is rotated by one byte, passed through the box and XORed with
				// rC[i / 4 - 1], so i = 4 uses rC[0] and i = 40 uses rC[9].
				temp = subWord(sBox, rotateRight(temp, 8)) ^ rC[i / nk - 1];
			} else if (nk > 6 && i % nk == 4) {
				temp = subWord(sBox, temp);
			}
			w[(i >> 2) * 4 + (i & 3)] = w[(i - nk >> 2) * 4 + (i - nk & 3)] ^ temp;
		}

		// placeholder initial block
		cipherTables = new Object[] { sBox, t0, t1, t2, t3, w, new int[] { 0, 0, 0, 0 } };
	}

	static final String decrypt(String s) {
		if (cipherTables == null) {
			initTables();
		}
		// The running block restarts from these stored words on each call; a null s fails at
		// toCharArray, and an empty s returns empty without encrypting.
		int[] initial = (int[]) cipherTables[6];
		int block0 = initial[0];
		int block1 = initial[1];
		int block2 = initial[2];
		int block3 = initial[3];
		int[] roundKeys = (int[]) cipherTables[5];
		int[] t0 = (int[]) cipherTables[1];
		int[] t1 = (int[]) cipherTables[2];
		int[] t2 = (int[]) cipherTables[3];
		int[] t3 = (int[]) cipherTables[4];
		byte[] sBox = (byte[]) cipherTables[0];
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			if (i % 8 == 0) {
				// Encrypt the running block; its words are the key stream for the next eight chars.
				int a = block0 ^ roundKeys[0];
				int b = block1 ^ roundKeys[1];
				int c = block2 ^ roundKeys[2];
				int d = block3 ^ roundKeys[3];
				int round;
				// Passes at round 4, 12, 20 and 28 each apply two table rounds, using keys 4 to 35
				// and leaving round at 36 for the ninth table round.
				for (round = 4; round < 36; round += 8) {
					int e0 = t0[a & 0xFF] ^ t1[b >> 8 & 0xFF] ^ t2[c >> 16 & 0xFF] ^ t3[d >>> 24] ^ roundKeys[round];
					int e1 = t0[b & 0xFF] ^ t1[c >> 8 & 0xFF] ^ t2[d >> 16 & 0xFF] ^ t3[a >>> 24] ^ roundKeys[round + 1];
					int e2 = t0[c & 0xFF] ^ t1[d >> 8 & 0xFF] ^ t2[a >> 16 & 0xFF] ^ t3[b >>> 24] ^ roundKeys[round + 2];
					int e3 = t0[d & 0xFF] ^ t1[a >> 8 & 0xFF] ^ t2[b >> 16 & 0xFF] ^ t3[c >>> 24] ^ roundKeys[round + 3];
					a = t0[e0 & 0xFF] ^ t1[e1 >> 8 & 0xFF] ^ t2[e2 >> 16 & 0xFF] ^ t3[e3 >>> 24] ^ roundKeys[round + 4];
					b = t0[e1 & 0xFF] ^ t1[e2 >> 8 & 0xFF] ^ t2[e3 >> 16 & 0xFF] ^ t3[e0 >>> 24] ^ roundKeys[round + 5];
					c = t0[e2 & 0xFF] ^ t1[e3 >> 8 & 0xFF] ^ t2[e0 >> 16 & 0xFF] ^ t3[e1 >>> 24] ^ roundKeys[round + 6];
					d = t0[e3 & 0xFF] ^ t1[e0 >> 8 & 0xFF] ^ t2[e1 >> 16 & 0xFF] ^ t3[e2 >>> 24] ^ roundKeys[round + 7];
				}
				int e0 = t0[a & 0xFF] ^ t1[b >> 8 & 0xFF] ^ t2[c >> 16 & 0xFF] ^ t3[d >>> 24] ^ roundKeys[round];
				int e1 = t0[b & 0xFF] ^ t1[c >> 8 & 0xFF] ^ t2[d >> 16 & 0xFF] ^ t3[a >>> 24] ^ roundKeys[round + 1];
				int e2 = t0[c & 0xFF] ^ t1[d >> 8 & 0xFF] ^ t2[a >> 16 & 0xFF] ^ t3[b >>> 24] ^ roundKeys[round + 2];
				int e3 = t0[d & 0xFF] ^ t1[a >> 8 & 0xFF] ^ t2[b >> 16 & 0xFF] ^ t3[c >>> 24] ^ roundKeys[round + 3];
				// round is now 40; the last round uses the box alone, with no column mixing, and
				// keys 40 to 43.
				round += 4;
				block0 = sBox[e0 & 0xFF] & 0xFF ^ (sBox[e1 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[e2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[e3 >>> 24] << 24 ^ roundKeys[round];
				block1 = sBox[e1 & 0xFF] & 0xFF ^ (sBox[e2 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[e3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[e0 >>> 24] << 24 ^ roundKeys[round + 1];
				block2 = sBox[e2 & 0xFF] & 0xFF ^ (sBox[e3 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[e0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[e1 >>> 24] << 24 ^ roundKeys[round + 2];
				block3 = sBox[e3 & 0xFF] & 0xFF ^ (sBox[e0 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[e1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[e2 >>> 24] << 24 ^ roundKeys[round + 3];
			}
			// Chars 0 and 1 take the high and low 16 bits of block0, chars 2 and 3 those of
			// block1, and so on up to block3 for chars 6 and 7; the char cast keeps 16 bits.
			switch (i % 8) {
				case 0:
					cs[i] = (char) (block0 >> 16 ^ cs[i]);
					break;
				case 1:
					cs[i] = (char) (block0 ^ cs[i]);
					break;
				case 2:
					cs[i] = (char) (block1 >> 16 ^ cs[i]);
					break;
				case 3:
					cs[i] = (char) (block1 ^ cs[i]);
					break;
				case 4:
					cs[i] = (char) (block2 >> 16 ^ cs[i]);
					break;
				case 5:
					cs[i] = (char) (block2 ^ cs[i]);
					break;
				case 6:
					cs[i] = (char) (block3 >> 16 ^ cs[i]);
					break;
				case 7:
					cs[i] = (char) (block3 ^ cs[i]);
					break;
				default:
					break;
			}
		}
		return new String(cs);
	}

	/**
	 * Returns its argument unchanged.
	 */
	static String 삀(String s)
	{
		return s;
	}
}
