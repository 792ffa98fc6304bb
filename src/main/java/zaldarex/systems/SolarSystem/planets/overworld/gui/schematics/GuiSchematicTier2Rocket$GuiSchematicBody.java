/*
 * Turns an encoded string into its plain form by XORing each character with a keystream from an
 * AES-style block cipher. initTables runs once and builds the S-box, four combined round tables, a
 * 44-word expanded key and a starting block, and stores them together in tables. decode reads
 * these back by index and encrypts a running block in place, so each output block is also the next
 * block's input, much like output-feedback mode. Every decode restarts from the same starting
 * block, so equal inputs give equal outputs, and applying decode to its own result returns the
 * original input.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui.schematics;

public class GuiSchematicTier2Rocket$GuiSchematicBody {
    // S-box, four round tables, expanded key and initial block
    private static Object[] tables;

    /**
     * A negative shift count is taken mod 32 in Java, so value << -8 acts as value << 24 and the
     * two halves form a right rotation.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Passes each of the four bytes through the S-box and keeps each byte in its position; the top
     * byte needs no mask because << 24 shifts out its sign-extension bits.
     */
    private static final int subWord(byte[] sbox, int word) {
        return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
    }

    private static final byte[] emptyBytes(long seed) {
        return new byte[] {};
    }

    private static final long mix(long value) {
        return -2969740343502730036L;
    }

    private static final long longConstant() {
        return -5401342418615115702L;
    }

    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long max = Long.MAX_VALUE;
        int value = 1;

        // powers of 3 in GF(2^8)
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            // Multiplies by 3 in GF(2^8): value << 1 doubles, and when bit 7 was set, XORing 283
            // (0x11B) reduces the overflow back to 8 bits. Worked values: 1 becomes 3, then 5,
            // then 15.
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        // generate the S-box
        sbox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // Because 3 generates all 255 nonzero field elements, powers[255 - i] is the
            // multiplicative inverse of powers[i]. Zero has no inverse and is set to 99 directly
            // above.
            int inverse = powers[255 - i];
            int rotated = inverse | inverse << 8;
            // Copying the byte into bits 8 to 15 lets plain right shifts act as 8-bit rotations.
            // XORing four rotations with 0x63 gives the affine step, and the byte cast drops the
            // copied upper bits.
            sbox[powers[i]] = (byte) (rotated ^ (rotated >> 4 ^ rotated >> 5 ^ rotated >> 6 ^ rotated >> 7) ^ 0x63);
        }

        // generate the four round tables based on the S-box
        for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // doubled is 2·s reduced in the field, so s ^ doubled is 3·s.
            int doubled = s << 1 ^ (s >>> 7) * 283;
            // Packs the column 2s, s, s, 3s from the low byte to the high byte; & ~0 leaves the
            // value unchanged.
            int word = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
            table0[i] = word;
            // table1 to table3 hold the same word rotated left by 8, 16 and 24 bits, so a round
            // needs one lookup per byte position instead of separate field multiplications.
            table1[i] = word << 8 | word >>> -8;
            table2[i] = word << 16 | word >>> -16;
            table3[i] = word << 24 | word >>> -24;
        }

        // generate the round constants
        int round = 1;
        for (int i = 0; i < 30; i++) {
            roundConstants[i] = round;
            // Each constant is the previous one doubled in the field: 1, 2, 4 up to 128, then 27.
            // The key schedule reads only the first ten.
            round = round << 1 ^ (round >>> 7) * 283;
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(emptyBytes(mix(longConstant()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // the source is empty, so the first half of the key stays zero
        } finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // generate the expanded key based on the key byte array
        int keyWords = 4;
        // A 4-word key gives 10 rounds and (10 + 1) * 4 = 44 round-key words, indices 0 to 43,
        // which is exactly the range decode reads.
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
            // Key bytes are packed little-endian: the byte at offset becomes the low byte of the
            // word.
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
        }
        int total = rounds + 1 << 2;
        for (int i = keyWords; i < total; i++) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            // Every fourth word is rotated, byte-substituted and XORed with a round constant; the
            // keyWords > 6 branch is never taken here because keyWords is 4.
            if (i % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            // Each new word is the word four places back XOR temp; for example, word 5 = word 1 ^
            // word 4.
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }

        int[] initialBlock = { 0, 0, 0, 0 };
        tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, initialBlock };
    }

	static final String decode(String input)
	{
		// The tables are built lazily on the first call and reused by every later call.
		if (tables == null) initTables();

		int[] initialBlock = (int[]) tables[6];
		int s0 = initialBlock[0];
		int s1 = initialBlock[1];
		int s2 = initialBlock[2];
		int s3 = initialBlock[3];
		int[] roundKeys = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];

		// toCharArray gives a new array, so the input String is not changed. An empty input skips
		// the loop and returns an empty string, and a null input throws NullPointerException.
		char[] vals = input.toCharArray();
		for (int i = 0, length = vals.length; i < length; i++)
		{
			// encrypt the running block once per eight characters
			if (i % 8 == 0)
			{
				// Initial key addition with key words 0 to 3.
				int a = s0 ^ roundKeys[0];
				int b = s1 ^ roundKeys[1];
				int c = s2 ^ roundKeys[2];
				int d = s3 ^ roundKeys[3];
				int r;
				// Each pass runs two table rounds, so r = 4, 12, 20 and 28 cover eight rounds with
				// key words 4 to 35. The loop exits with r = 36.
				for (r = 4; r < 36; r += 8)
				{
					int e = t0[a & 0xff] ^ t1[b >> 8 & 0xff] ^ t2[c >> 16 & 0xff] ^ t3[d >>> 24] ^ roundKeys[r];
					int f = t0[b & 0xff] ^ t1[c >> 8 & 0xff] ^ t2[d >> 16 & 0xff] ^ t3[a >>> 24] ^ roundKeys[r + 1];
					int g = t0[c & 0xff] ^ t1[d >> 8 & 0xff] ^ t2[a >> 16 & 0xff] ^ t3[b >>> 24] ^ roundKeys[r + 2];
					int h = t0[d & 0xff] ^ t1[a >> 8 & 0xff] ^ t2[b >> 16 & 0xff] ^ t3[c >>> 24] ^ roundKeys[r + 3];
					a = t0[e & 0xff] ^ t1[f >> 8 & 0xff] ^ t2[g >> 16 & 0xff] ^ t3[h >>> 24] ^ roundKeys[r + 4];
					b = t0[f & 0xff] ^ t1[g >> 8 & 0xff] ^ t2[h >> 16 & 0xff] ^ t3[e >>> 24] ^ roundKeys[r + 5];
					c = t0[g & 0xff] ^ t1[h >> 8 & 0xff] ^ t2[e >> 16 & 0xff] ^ t3[f >>> 24] ^ roundKeys[r + 6];
					d = t0[h & 0xff] ^ t1[e >> 8 & 0xff] ^ t2[f >> 16 & 0xff] ^ t3[g >>> 24] ^ roundKeys[r + 7];
				}
				// Ninth round, using key words 36 to 39.
				int e = t0[a & 0xff] ^ t1[b >> 8 & 0xff] ^ t2[c >> 16 & 0xff] ^ t3[d >>> 24] ^ roundKeys[r];
				int f = t0[b & 0xff] ^ t1[c >> 8 & 0xff] ^ t2[d >> 16 & 0xff] ^ t3[a >>> 24] ^ roundKeys[r + 1];
				int g = t0[c & 0xff] ^ t1[d >> 8 & 0xff] ^ t2[a >> 16 & 0xff] ^ t3[b >>> 24] ^ roundKeys[r + 2];
				int h = t0[d & 0xff] ^ t1[a >> 8 & 0xff] ^ t2[b >> 16 & 0xff] ^ t3[c >>> 24] ^ roundKeys[r + 3];
				int last = r + 4;
				// The final round uses the S-box directly with no column mixing and key words 40
				// to 43. Its result replaces s0 to s3 and serves both as the keystream for the
				// next eight characters and as the input to the next encryption.
				s0 = sbox[e & 0xff] & 0xff ^ (sbox[f >> 8 & 0xff] & 0xff) << 8
						^ (sbox[g >> 16 & 0xff] & 0xff) << 16 ^ sbox[h >>> 24] << 24 ^ roundKeys[last + 0];
				s1 = sbox[f & 0xff] & 0xff ^ (sbox[g >> 8 & 0xff] & 0xff) << 8
						^ (sbox[h >> 16 & 0xff] & 0xff) << 16 ^ sbox[e >>> 24] << 24 ^ roundKeys[last + 1];
				s2 = sbox[g & 0xff] & 0xff ^ (sbox[h >> 8 & 0xff] & 0xff) << 8
						^ (sbox[e >> 16 & 0xff] & 0xff) << 16 ^ sbox[f >>> 24] << 24 ^ roundKeys[last + 2];
				s3 = sbox[h & 0xff] & 0xff ^ (sbox[e >> 8 & 0xff] & 0xff) << 8
						^ (sbox[f >> 16 & 0xff] & 0xff) << 16 ^ sbox[g >>> 24] << 24 ^ roundKeys[last + 3];
			}

			// Each 32-bit word covers two characters: an even position uses the high 16 bits and
			// an odd position the low 16. The char cast keeps only the low 16 bits, so sign
			// extension from >> has no effect. Example: i = 11 gives 11 % 8 = 3, the low half of
			// s1 in the second block.
			switch (i % 8) {
			case 0 :
				vals[i] = (char) (s0 >> 16 ^ vals[i]);
				break;
			case 1 :
				vals[i] = (char) (s0 ^ vals[i]);
				break;
			case 2 :
				vals[i] = (char) (s1 >> 16 ^ vals[i]);
				break;
			case 3 :
				vals[i] = (char) (s1 ^ vals[i]);
				break;
			case 4 :
				vals[i] = (char) (s2 >> 16 ^ vals[i]);
				break;
			case 5 :
				vals[i] = (char) (s2 ^ vals[i]);
				break;
			case 6 :
				vals[i] = (char) (s3 >> 16 ^ vals[i]);
				break;
			case 7 :
				vals[i] = (char) (s3 ^ vals[i]);
				break;
			default :
				break;
			}
		}

		return new String(vals);
	}
}
