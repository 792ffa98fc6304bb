/*
 * Builds, on first use, AES-128 encryption tables and an expanded key, then transforms a string by
 * XOR-ing its 16-bit chars with blocks made by repeatedly encrypting a fixed starting block.
 * initTables fills the static tables array in a fixed order that decrypt reads back by index, so
 * the two must change together. decrypt builds the tables only while tables is null. Each call
 * restarts the key stream from the same starting block, so applying decrypt twice with the same
 * tables gives the string back.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

public class RoomTreasureIo$RoomSpawnerIo  {
	/**
	 * Holds, in order, the S-box, four round tables, the 44 round-key words and the four-word
	 * starting block; null until initTables runs.
	 */
	private static Object[] tables;

	/**
	 * Rotates right by distance bits; a negative shift count uses its low five bits, so n << -8 is
	 * n << 24. With distance 8, 0x11223344 becomes 0x44112233.
	 */
	private static final int rotateRight(int n, int distance) {
		return n >>> distance | n << -distance;
	}

	/**
	 * Passes each of the four bytes of n through the S-box and reassembles them in place; the top
	 * byte needs no mask because shifting left by 24 drops its sign-extended bits.
	 */
	private static final int substituteWord(byte[] sboxes, int n) {
		int fallback = sboxes[14] << 16;
		try {
			return (((sboxes[(n & 0xFF)] & 0xFF) << 0) | ((sboxes[((n >> 8) & 0xFF)] & 0xFF) << 8) | ((sboxes[((n >> 16) & 0xFF)] & 0xFF) << 16)
					| (sboxes[((n >> 24) & 0xFF)] << 24));
		} catch (Exception ex) {
			try {
				return sboxes[n & 0x7F] >> 8;
			} catch (Exception ex2) {
				return fallback;
			}
		}
	}

	private static final byte[] longToBytes(long l) {
		return new byte[] {};
	}

	private static final long mixLong(long x) {
		return 5030833183820689784L;
	}

	private static final long seedValue() {
		return -2739191582018404884L;
	}

	private static final void initTables() {
		// powTbl[i] becomes 3 to the power i in GF(2^8), so each nonzero byte appears once among
		// indexes 0..254.
		int[] powTbl = new int[256];
		byte[] sbox0 = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];

		int[] rcon = new int[30];
		long maxTime = Long.MAX_VALUE;
		int truth = 1;
		int rd = 0;

		while (rd < 256) {
			powTbl[rd++] = truth;
			// Multiplies by 3: the shifted copy is reduced by 0x11B only when bit 7 was set. From
			// 1 the sequence runs 1, 3, 5, 15.
			truth ^= (truth << 1) ^ ((truth >>> 7) * 0x11B);
		}

		// Zero has no inverse, so its entry is set apart; the loop fills the other 255.
		sbox0[0] = 0x63;
		int yy;

		for (int ix = 0; ix < 255; ix++) {
			// powTbl[255 - ix] is the multiplicative inverse of powTbl[ix], since their exponents
			// add to 255 and 3^255 is 1.
			yy = powTbl[255 - ix];
			// Doubling the byte into 16 bits lets the right shifts below act as 8-bit rotations;
			// the byte cast keeps only the low eight bits.
			yy |= yy << 8;
			sbox0[powTbl[ix]] = (byte) ((yy ^ (yy >> 4) ^ (yy >> 5) ^ (yy >> 6) ^ (yy >> 7)) ^ 0x63);
		}

		rd = 0;

		while (rd < 256) {
			int s = sbox0[rd] & 0xFF;
			// s2 is s times 2 in GF(2^8); the packed word, low byte first, holds 2s, s, s and 3s,
			// one column of the mixing step combined with the substitution.
			int s2 = (s << 1) ^ ((s >>> 7) * 0x11B);
			yy = (((s ^ s2) << 24) | (s << 16) | (s << 8) | s2);

			yy &= -1;
			te0[rd] = yy;
			// te1 to te3 are te0 rotated left by 8, 16 and 24 bits (>>> -8 shifts by 24), so
			// decrypt needs one lookup per byte position instead of a rotation.
			te1[rd] = (yy << 8) | (yy >>> -8);
			te2[rd] = (yy << 16) | (yy >>> -16);
			te3[rd] = (yy << 24) | (yy >>> -24);

			rd++;
		}

		int xt = 1;

		// rcon holds successive powers of 2 in GF(2^8), starting 1, 2, 4, 8; the key schedule
		// reads only the first ten.
		for (int ix = 0; ix < 30; ix++) {
			rcon[ix] = xt;
			xt = (xt << 1) ^ ((xt >>> 7) * 0x11B);
		}

		byte[] AES_KEY_128 = new byte[16];

		try {
			// The time term is 0 whenever currentTimeMillis is not negative, because
			// Long.MAX_VALUE minus it stays non-negative and its sign bit shifted down is 0.
			System.arraycopy(longToBytes(mixLong(seedValue()) ^ ((maxTime - System.currentTimeMillis()) >> 63 & 1L)), 0, AES_KEY_128, 0, 8);
		} catch (Exception ex) {
			// the source array is shorter than 8 bytes, so the first half of the key stays zero
		} finally {
			AES_KEY_128[8] = -39;
			AES_KEY_128[9] = -4;
			AES_KEY_128[10] = 111;
			AES_KEY_128[11] = -60;
			AES_KEY_128[12] = -34;
			AES_KEY_128[13] = 13;
			AES_KEY_128[14] = 125;
			AES_KEY_128[15] = -20;
		}

		int key_words = 4;
		// A 4-word key gives 10 rounds, so work_key holds (10 + 1) * 4 = 44 words, one four-word
		// key per round plus the initial one.
		int max_rounds = key_words + 6;
		int[] work_key = new int[(max_rounds + 1) * 4];

		int keylen = AES_KEY_128.length;
		int j = 0, k = 0;

		// Packs key bytes little-endian, four per word, so bytes 8..11 form work_key[2]; the index
		// expression reduces to j itself, and the loop ends after four words when k reaches 16.
		while (k < keylen && j < work_key.length) {
			work_key[(j >> 2) * 4 + (j & 3)] = AES_KEY_128[k] & 0xFF | ((AES_KEY_128[k + 1] & 0xFF) << 8) | ((AES_KEY_128[k + 2] & 0xFF) << 16)
					| (AES_KEY_128[k + 3] << 24);
			k += 4;
			j++;
		}

		j = 4 * (max_rounds + 1);
		// Each new word is the word four back XOR-ed with the previous word, which at every fourth
		// position is first rotated, substituted and XOR-ed with rcon[k / 4 - 1]; for k = 8 that
		// is rcon[1].
		for (k = key_words; k < j; k++) {
			xt = work_key[(k - 1 >> 2) * 4 + (k - 1 & 3)];
			if (k % key_words == 0) {
				// Rotating a little-endian word right by 8 moves byte 0 to the top, the byte
				// rotation the schedule needs.
				xt = substituteWord(sbox0, rotateRight(xt, 8)) ^ rcon[(k / key_words) - 1];
			} else if (key_words > 6 && k % key_words == 4) {
				xt = substituteWord(sbox0, xt);
			}
			work_key[(k >> 2) * 4 + (k & 3)] = work_key[(k - key_words >> 2) * 4 + (k - key_words & 3)] ^ xt;
		}
		int[] s = new int[] { 796519962, -1122734710, 1497496006, -1882295934 };
		tables = new Object[] { sbox0, te0, te1, te2, te3, work_key, s };
	}

	/**
	 * Decodes a string by XOR-ing its characters with a key stream made by repeatedly
	 * AES-encrypting a fixed initial block.
	 * 
	 * @param ciphertext
	 *            The encoded text.
	 * @return The decoded text.
	 */
	static final String decrypt(String ciphertext) {
		// Tables are built on the first call only; later calls reuse them.
		if (tables == null) {
			initTables();
		}

		int[] Ks = (int[]) tables[5];
		// Works on a copy of the chars, so the ciphertext string itself is not changed.
		char[] ChainText = ciphertext.toCharArray();
		// Copied into locals, so every call starts the key stream from the same block and the
		// stored block is never changed.
		int s0 = ((int[]) tables[6])[0];
		int s1 = ((int[]) tables[6])[1];
		int s2 = ((int[]) tables[6])[2];
		int s3 = ((int[]) tables[6])[3]; // The IV
		int[] Tinv0 = (int[]) tables[1];
		int[] Tinv1 = (int[]) tables[2];
		int[] Tinv2 = (int[]) tables[3];
		int[] Tinv3 = (int[]) tables[4];
		byte[] rsbox = (byte[]) tables[0];
		try {
			for (int i = 0; i < ChainText.length; ++i) {
				// One encrypted block is 128 bits, enough for eight 16-bit chars, so a new block
				// is made at i = 0, 8, 16 and so on, each from the previous block's output.
				if (i % 8 == 0) { // Encrypt the state to get the next 8 characters of key stream
					int r, t0, t1, t2, t3;
					s0 ^= Ks[0];
					s1 ^= Ks[1];
					s2 ^= Ks[2];
					s3 ^= Ks[3];

					// Each pass runs two rounds and takes eight round-key words, so r goes 4, 12,
					// 20, 28 and leaves the loop at 36 after eight rounds.
					for (r = 4; r < 36;) {
						t0 = Tinv0[s0 & 0xFF] ^ Tinv1[(s1 >> 8) & 0xFF] ^ Tinv2[(s2 >> 16) & 0xFF] ^ Tinv3[s3 >>> 24] ^ Ks[r++];
						t1 = Tinv0[s1 & 0xFF] ^ Tinv1[(s2 >> 8) & 0xFF] ^ Tinv2[(s3 >> 16) & 0xFF] ^ Tinv3[s0 >>> 24] ^ Ks[r++];
						t2 = Tinv0[s2 & 0xFF] ^ Tinv1[(s3 >> 8) & 0xFF] ^ Tinv2[(s0 >> 16) & 0xFF] ^ Tinv3[s1 >>> 24] ^ Ks[r++];
						t3 = Tinv0[s3 & 0xFF] ^ Tinv1[(s0 >> 8) & 0xFF] ^ Tinv2[(s1 >> 16) & 0xFF] ^ Tinv3[s2 >>> 24] ^ Ks[r++];
						s0 = Tinv0[t0 & 0xFF] ^ Tinv1[(t1 >> 8) & 0xFF] ^ Tinv2[(t2 >> 16) & 0xFF] ^ Tinv3[t3 >>> 24] ^ Ks[r++];
						s1 = Tinv0[t1 & 0xFF] ^ Tinv1[(t2 >> 8) & 0xFF] ^ Tinv2[(t3 >> 16) & 0xFF] ^ Tinv3[t0 >>> 24] ^ Ks[r++];
						s2 = Tinv0[t2 & 0xFF] ^ Tinv1[(t3 >> 8) & 0xFF] ^ Tinv2[(t0 >> 16) & 0xFF] ^ Tinv3[t1 >>> 24] ^ Ks[r++];
						s3 = Tinv0[t3 & 0xFF] ^ Tinv1[(t0 >> 8) & 0xFF] ^ Tinv2[(t1 >> 16) & 0xFF] ^ Tinv3[t2 >>> 24] ^ Ks[r++];
					}

					// The ninth round uses words 36 to 39.
					t0 = Tinv0[s0 & 0xFF] ^ Tinv1[(s1 >> 8) & 0xFF] ^ Tinv2[(s2 >> 16) & 0xFF] ^ Tinv3[s3 >>> 24] ^ Ks[r++];
					t1 = Tinv0[s1 & 0xFF] ^ Tinv1[(s2 >> 8) & 0xFF] ^ Tinv2[(s3 >> 16) & 0xFF] ^ Tinv3[s0 >>> 24] ^ Ks[r++];
					t2 = Tinv0[s2 & 0xFF] ^ Tinv1[(s3 >> 8) & 0xFF] ^ Tinv2[(s0 >> 16) & 0xFF] ^ Tinv3[s1 >>> 24] ^ Ks[r++];
					t3 = Tinv0[s3 & 0xFF] ^ Tinv1[(s0 >> 8) & 0xFF] ^ Tinv2[(s1 >> 16) & 0xFF] ^ Tinv3[s2 >>> 24] ^ Ks[r++];

					// The last round skips the mixing tables and uses plain S-box bytes with words
					// 40 to 43; the & 0xFF stops a negative byte from filling the upper bits
					// before the shift.
					s0 = ((rsbox[t1 >> 8 & 0xFF] & 0xFF) << 8) ^ ((rsbox[t2 >> 16 & 0xFF] & 0xFF) << 16) ^ ((rsbox[t3 >>> 24] & 0xFF) << 24)
							^ (rsbox[t0 & 0xFF] & 0xFF) ^ Ks[r++];
					s1 = ((rsbox[t2 >> 8 & 0xFF] & 0xFF) << 8) ^ ((rsbox[t3 >> 16 & 0xFF] & 0xFF) << 16) ^ ((rsbox[t0 >>> 24] & 0xFF) << 24)
							^ (rsbox[t1 & 0xFF] & 0xFF) ^ Ks[r++];
					s2 = ((rsbox[t3 >> 8 & 0xFF] & 0xFF) << 8) ^ ((rsbox[t0 >> 16 & 0xFF] & 0xFF) << 16) ^ ((rsbox[t1 >>> 24] & 0xFF) << 24)
							^ (rsbox[t2 & 0xFF] & 0xFF) ^ Ks[r++];
					s3 = ((rsbox[t0 >> 8 & 0xFF] & 0xFF) << 8) ^ ((rsbox[t1 >> 16 & 0xFF] & 0xFF) << 16) ^ ((rsbox[t2 >>> 24] & 0xFF) << 24)
							^ (rsbox[t3 & 0xFF] & 0xFF) ^ Ks[r++];
				}

				// Even positions take the high 16 bits of a state word and odd ones the low 16;
				// the compound XOR keeps only the low 16 bits. For i = 9, i % 8 is 1, so char 9 is
				// XOR-ed with the low half of s0 from the second block.
				switch (i % 8) {
				case 0:
					ChainText[i] ^= s0 >> 16;
					break;
				case 1:
					ChainText[i] ^= s0;
					break;
				case 2:
					ChainText[i] ^= s1 >> 16;
					break;
				case 3:
					ChainText[i] ^= s1;
					break;
				case 4:
					ChainText[i] ^= s2 >> 16;
					break;
				case 5:
					ChainText[i] ^= s2;
					break;
				case 6:
					ChainText[i] ^= s3 >> 16;
					break;
				case 7:
					ChainText[i] ^= s3;
					break;
				}

			}
		} catch (Exception ex) {
			// return whatever has been decoded so far
		}
		return new String(ChainText);

	}

   /**
    * Returns its argument unchanged.
    */
   static String 課(String s) {
      return s;
   }
}
