/*
 * Decodes strings by XOR-ing them with a keystream from an AES-128-style block cipher built in
 * memory. decode calls initTables on first use. initTables builds the S-box and four combined
 * round tables from GF(2^8) arithmetic, expands a 16-byte key into 44 round-key words, and stores
 * them with a four-word starting state in the shared tables array. decode encrypts that state once
 * per eight characters, feeding each output back in as the next input. It XORs each character with
 * one 16-bit half of the current block.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

public class WorldProviderMercury$WorldChunkManagerMercury {
	
	private static final byte[] longToBytes(long value) {
		return new byte[]{};
	}

	private static final long mix(long value) {
		long n = 8136101806820989586L;
		return n;
	}

	private static final long seedConstant() {
		return -3632636188710272266L;
	}

	/**
	 * Java uses only the low five bits of an int shift count, so the left shift by -8 acts as a
	 * shift by 24, completing the rotation.
	 */
	private static final int rotateRight(int value, int distance) {
		return value >>> distance | value << -distance;
	}

	/**
	 * Looks up each of the four bytes of the word in the S-box and puts the results back in the
	 * same byte positions; the top byte needs no mask because shifting it left by 24 discards its
	 * sign-extension bits.
	 */
	private static final int subWord(byte[] sbox, int value) {
		int word = sbox[14] << 16;
		try {
			word = sbox[value & 255] & 255 | (sbox[value >> 8 & 255] & 255) << 8 | (sbox[value >> 16 & 255] & 255) << 16 | sbox[value >> 24 & 255] << 24;
			return word;
		} catch (Exception e) {
			try {
				return sbox[value & 0x7f] >> 8;
			} catch (Exception e1) {
				return word;
			}
		}
	}

	/** Builds the S-box, the round tables, the round constants and the round keys. */
	private static final void initTables() {
		int i;
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] mul0 = new int[256];
		int[] mul1 = new int[256];
		int[] mul2 = new int[256];
		int[] mul3 = new int[256];
		int[] rcon = new int[30];
		int n = 1;
		// powers[i] holds 3 to the power i in GF(2^8): XOR-ing n with its doubled value multiplies
		// it by 3, and multiplying the carried top bit by 283 (0x11B) clears bit 8 and reduces,
		// giving 1, 3, 5, 15, 17 and so on.
		for (i = 0; i < 256; i++) {
			powers[i] = n;
			n ^= n << 1 ^ (n >>> 7) * 283;
		}
		sbox[0] = 99;
		try {
			// powers[255 - i] is the field inverse of powers[i], since their product is 3^255 = 1,
			// so each entry applies the affine step to the inverse. Doubling p into 16 bits lets
			// the right shifts by 4 to 7 act as byte rotations. Zero has no inverse, which is why
			// entry 0 is set beforehand.
			for (i = 0; i < 255; i++) {
				int p = powers[255 - i];
				int s = p | (p << 8);
				sbox[powers[i]] = (byte) (s ^ ((s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7)) ^ 0x63);
			}
			// Each entry packs the S-box value times 2 in the low byte, times 1 in the two middle
			// bytes and times 3 in the top byte. The other three tables hold the same word rotated
			// left by 8, 16 and 24 bits, so one column of a round is four lookups and XORs.
			for (i = 0; i < 256; i++) {
				int s = sbox[i] & 255;
				int x = (s << 1) ^ ((s >>> 7) * 283);
				int x2 = ((s ^ x) << 24) ^ (s << 16) ^ (s << 8) ^ x;
				mul0[i] = x2;
				mul1[i] = (x2 << 8) | (x2 >>> -8);
				mul2[i] = (x2 << 16) | (x2 >>> -16);
				mul3[i] = (x2 << 24) | (x2 >>> -24);
			}
			int roundConstant = 1;
			// The constants are successive doublings in the field: 1, 2, 4 up to 128, then 27
			// after reduction (0x100 ^ 0x11B); the expansion below reads only the first ten.
			for (int rconIndex = 0; rconIndex < 30; rconIndex++) {
				rcon[rconIndex] = roundConstant;
				roundConstant = (roundConstant << 1) ^ ((roundConstant >>> 7) * 283);
			}
		} catch (Exception e) {
			// tables that could not be filled stay zero
		}
		byte[] defaultKey = new byte[16];
		try {
			// ^ binds loosest here, so the clock term is ((Long.MAX_VALUE - now) >> 63) & 1, which
			// is 0 for any non-negative clock reading and leaves the value equal to mix's result.
			byte[] bs = longToBytes(mix(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L);
			System.arraycopy(bs, 0, defaultKey, 0, 8);
		} catch (Exception e) {
			// a seed shorter than eight bytes leaves the first half of the key zero
		} finally {
			defaultKey[8] = (byte) -51;
			defaultKey[9] = (byte) -106;
			defaultKey[10] = (byte) 72;
			defaultKey[11] = (byte) -94;
			defaultKey[12] = (byte) 5;
			defaultKey[13] = (byte) -78;
			defaultKey[14] = (byte) 2;
			defaultKey[15] = (byte) -10;
		}
		// A 16-byte key gives keyLen 4 and 10 rounds, so roundKeys holds 44 words and the keyLen >
		// 6 branch below is never taken.
		int keyLen = defaultKey.length / 4;
		int rounds = keyLen + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		try {
			int j;
			// Key words are read little-endian, with key byte 0 in the low byte of word 0; this is
			// why the expansion rotates right by 8.
			for (j = 0; j < defaultKey.length; j += 4) {
				roundKeys[j >> 2] = ((((defaultKey[j] & 255) | (((defaultKey[j + 1] & 255) << 8)) | ((defaultKey[j + 2] & 255) << 16)) | (defaultKey[j + 3] << 24)));
			}
			int totalWords = (rounds + 1) << 2;
			for (j = keyLen; j < totalWords; j++) {
				// The index expressions reduce to j - 1 here and j and j - keyLen below. Each new
				// word is therefore the word four places back XOR the previous word, and every
				// fourth word first has the previous word rotated, substituted and XOR-ed with
				// rcon[j / 4 - 1].
				int t = roundKeys[(((j - 1) >> 2) * 4) + ((j - 1) & 3)];
				if ((j % keyLen) == 0) {
					t = (subWord(sbox, rotateRight(t, 8)) ^ rcon[(j / keyLen) - 1]);
				} else if ((keyLen > 6) && ((j % keyLen) == 4)) {
					t = subWord(sbox, t);
				}
				roundKeys[(j >> 2) * 4 + (j & 3)] = (roundKeys[(((j - keyLen) >> 2) * 4) + ((j - keyLen) & 3)] ^ t);
			}
		} catch (Exception e) {
			// round keys that could not be expanded stay zero
		}
		int[] keyWords = new int[] { -102405225, 1161241295, -1255465827, -562812430 };
		tables = (new Object[] { sbox, mul0, mul1, mul2, mul3, roundKeys, keyWords });
	}

	/** XORs the characters with a keystream made by encrypting the running state once per eight characters. */
	static final String decode(String string) {
		// tables stays null until initTables has finished, so the tables are built on the first
		// decode.
		if (tables == null) {
			initTables();
		}

		int[] keyWords = (int[]) tables[6];

		int k0 = keyWords[0];
		int k1 = keyWords[1];
		int k2 = keyWords[2];
		int k3 = keyWords[3];

		int[] roundKeys = (int[]) tables[5];

		int[] t0 = (int[]) tables[1];

		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];

		byte[] sbox = (byte[]) tables[0];

		char[] characters = string.toCharArray();
		// Every eight characters use one 128-bit block: k0 to k3 are replaced by the encryption of
		// their own previous values. The keystream therefore depends only on the fixed starting
		// state and round keys, never on the text.
		for (int i = 0; i < characters.length; i++) {
			if (i % 8 == 0) {
				int a0, a1, a2, a3;
				a0 = (k0 ^ roundKeys[0]);
				a1 = (k1 ^ roundKeys[1]);
				a2 = (k2 ^ roundKeys[2]);
				a3 = (k3 ^ roundKeys[3]);
				int round;
				// round also advances by four inside the body, so it takes 4, 12, 20 and 28, and
				// each pass performs two table rounds with keys 4 to 35. The block after the loop
				// does a ninth round with keys 36 to 39, and the last round uses S-box lookups
				// only, with keys 40 to 43 and no column mixing.
				for (round = 4; round < 36; round += 4) {
					int b0, b1, b2, b3;
					b0 = t0[(a0 & 0xff)] ^ t1[(a1 >> 8) & 0xff] ^ t2[(a2 >> 16) & 0xff] ^ t3[a3 >>> 24]
							^ roundKeys[round];
					b1 = t0[(a1 & 0xff)] ^ t1[(a2 >> 8) & 0xff] ^ t2[(a3 >> 16) & 0xff] ^ t3[(a0 >>> 24)]
							^ roundKeys[(round + 1)];
					b2 = t0[(a2 & 0xff)] ^ t1[(a3 >> 8) & 0xff] ^ t2[(a0 >> 16) & 0xff] ^ t3[(a1 >>> 24)]
							^ roundKeys[round + 2];
					b3 = t0[(a3 & 0xff)] ^ t1[(a0 >> 8) & 0xff] ^ t2[(a1 >> 16) & 0xff] ^ t3[(a2 >>> 24)]
							^ roundKeys[(round + 3)];
					round = round + 4;
					a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24]
							^ roundKeys[round];
					a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24]
							^ roundKeys[(round + 1)];
					a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24]
							^ roundKeys[round + 2];
					a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24]
							^ roundKeys[(round + 3)];
				}
				int b0 = t0[(a0 & 0xff)] ^ t1[(a1 >> 8) & 0xff] ^ t2[(a2 >> 16) & 0xff] ^ t3[a3 >>> 24]
						^ roundKeys[round];
				int b1 = t0[(a1 & 0xff)] ^ t1[(a2 >> 8) & 0xff] ^ t2[(a3 >> 16) & 0xff] ^ t3[(a0 >>> 24)]
						^ roundKeys[(round + 1)];
				int b2 = t0[(a2 & 0xff)] ^ t1[(a3 >> 8) & 0xff] ^ t2[(a0 >> 16) & 0xff] ^ t3[(a1 >>> 24)]
						^ roundKeys[round + 2];
				int b3 = t0[(a3 & 0xff)] ^ t1[(a0 >> 8) & 0xff] ^ t2[(a1 >> 16) & 0xff] ^ t3[(a2 >>> 24)]
						^ roundKeys[(round + 3)];
				round = round + 4;

				k0 = (sbox[b0 & 0xff] & 255) ^ (sbox[(b1 >> 8) & 0xff] & 255) << 8
						^ (sbox[(b2 >> 16) & 0xff] & 255) << 16 ^ sbox[b3 >>> 24] << 24
						^ roundKeys[round + 0];
				k1 = (sbox[(b1 & 255)] & 255) ^ (sbox[(b2 >> 8) & 255] & 255) << 8
						^ (sbox[(b3 >> 16) & 0xff] & 255) << 16 ^ sbox[b0 >>> 24] << 24
						^ roundKeys[(round + 1)];
				k2 = (sbox[(b2 & 255)] & 255) ^ (sbox[(b3 >> 8) & 255] & 255) << 8
						^ (sbox[(b0 >> 16) & 0xff] & 255) << 16 ^ sbox[b1 >>> 24] << 24
						^ roundKeys[round + 2];
				k3 = (sbox[(b3 & 255)] & 255) ^ (sbox[(b0 >> 8) & 255] & 255) << 8
						^ (sbox[(b1 >> 16) & 255] & 255) << 16 ^ sbox[b2 >>> 24] << 24
						^ roundKeys[(round + 3)];
			}
			// Even positions use the high 16 bits of a word and odd positions the low 16, since
			// the char cast drops the rest: character 0 uses k0 >> 16 and character 1 the low half
			// of k0. An empty string encrypts no block and comes back empty.
			switch (i % 8) {
			case 0:
				characters[i] = (char) ((k0 >> 16) ^ characters[i]);
				break;
			case 1:
				characters[i] = (char) (k0 ^ characters[i]);
				break;
			case 2:
				characters[i] = (char) (characters[i] ^ k1 >> 16);
				break;
			case 3:
				characters[i] = (char) (k1 ^ characters[i]);
				break;
			case 4:
				characters[i] = (char) (characters[i] ^ k2 >> 16);
				break;
			case 5:
				characters[i] = (char) (k2 ^ characters[i]);
				break;
			case 6:
				characters[i] = (char) (characters[i] ^ k3 >> 16);
				break;
			case 7:
				characters[i] = (char) (k3 ^ characters[i]);
				break;
			default:
				break;
			}
		}
		return new String(characters);
	}

	private static Object[] tables;

}
