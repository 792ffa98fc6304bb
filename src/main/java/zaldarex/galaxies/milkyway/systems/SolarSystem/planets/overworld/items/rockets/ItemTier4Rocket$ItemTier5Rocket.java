/*
 * Builds, on first use, the tables and expanded 128-bit key of an AES-style block cipher, and uses
 * them to transform strings by XOR with a keystream. decode calls init while the shared static
 * table is still null. init computes the substitution box, four combined round tables and 44
 * round-key words, and stores them with a four-word starting block. decode encrypts its block once
 * per eight characters, feeding each output back in as the next input, and XORs every character
 * with 16 bits of the current block. Every call starts from the same block and the transform is an
 * XOR, so applying decode twice returns the original text.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

public class ItemTier4Rocket$ItemTier5Rocket {
    /**
     * Holds, in this order, the substitution box, the four round tables, the round keys and the
     * starting block. decode reads them by these indexes, so init must keep the order.
     */
    private static Object[] table;

    /**
     * Returns a new string of the same length and leaves the argument unchanged, since toCharArray
     * works on a copy. A null argument throws NullPointerException only after init has run.
     */
    static final String decode(String string) {
        if (table == null) init();
        int[] counter = (int[]) table[6];
        // Only these locals change, never the stored words, so each call produces the same
        // keystream.
        int state0 = counter[0];
        int state1 = counter[1];
        int state2 = counter[2];
        int state3 = counter[3];
        int[] roundKeys = (int[]) table[5];
        int[] t0 = (int[]) table[1];
        int[] t1 = (int[]) table[2];
        int[] t2 = (int[]) table[3];
        int[] t3 = (int[]) table[4];
        byte[] sBox = (byte[]) table[0];
        char[] chars = string.toCharArray();

        for (int index = 0; index < chars.length; ++index) {
            // every eight characters the state block is encrypted again
            if (index % 8 == 0) {
                // Initial key addition with round-key words 0 to 3.
                int a = state0 ^ roundKeys[0];
                int b = state1 ^ roundKeys[1];
                int c = state2 ^ roundKeys[2];
                int d = state3 ^ roundKeys[3];
                int round;
                // Each pass applies two table rounds, so passes at 4, 12, 20 and 28 give eight
                // rounds using key words 4 to 35. round is 36 when the loop ends.
                for (round = 4; round < 36; round += 8) {
                    int e = t0[a & 0xff] ^ t1[b >> 8 & 0xff] ^ t2[c >> 16 & 0xff] ^ t3[d >>> 24] ^ roundKeys[round];
                    int f = t0[b & 0xff] ^ t1[c >> 8 & 0xff] ^ t2[d >> 16 & 0xff] ^ t3[a >>> 24] ^ roundKeys[round + 1];
                    int g = t0[c & 0xff] ^ t1[d >> 8 & 0xff] ^ t2[a >> 16 & 0xff] ^ t3[b >>> 24] ^ roundKeys[round + 2];
                    int h = t0[d & 0xff] ^ t1[a >> 8 & 0xff] ^ t2[b >> 16 & 0xff] ^ t3[c >>> 24] ^ roundKeys[round + 3];
                    a = t0[e & 0xff] ^ t1[f >> 8 & 0xff] ^ t2[g >> 16 & 0xff] ^ t3[h >>> 24] ^ roundKeys[round + 4];
                    b = t0[f & 0xff] ^ t1[g >> 8 & 0xff] ^ t2[h >> 16 & 0xff] ^ t3[e >>> 24] ^ roundKeys[round + 5];
                    c = t0[g & 0xff] ^ t1[h >> 8 & 0xff] ^ t2[e >> 16 & 0xff] ^ t3[f >>> 24] ^ roundKeys[round + 6];
                    d = t0[h & 0xff] ^ t1[e >> 8 & 0xff] ^ t2[f >> 16 & 0xff] ^ t3[g >>> 24] ^ roundKeys[round + 7];
                }
                // A ninth table round, using key words 36 to 39.
                int e = t0[a & 0xff] ^ t1[b >> 8 & 0xff] ^ t2[c >> 16 & 0xff] ^ t3[d >>> 24] ^ roundKeys[round];
                int f = t0[b & 0xff] ^ t1[c >> 8 & 0xff] ^ t2[d >> 16 & 0xff] ^ t3[a >>> 24] ^ roundKeys[round + 1];
                int g = t0[c & 0xff] ^ t1[d >> 8 & 0xff] ^ t2[a >> 16 & 0xff] ^ t3[b >>> 24] ^ roundKeys[round + 2];
                int h = t0[d & 0xff] ^ t1[a >> 8 & 0xff] ^ t2[b >> 16 & 0xff] ^ t3[c >>> 24] ^ roundKeys[round + 3];
                // The last round uses the plain substitution box without column mixing and key
                // words 40 to 43, the end of the 44-word schedule. The top byte needs no mask
                // because the shift by 24 discards its sign bits.
                int last = round + 4;
                state0 = sBox[e & 0xff] & 0xff ^ (sBox[f >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[g >> 16 & 0xff] & 0xff) << 16 ^ sBox[h >>> 24] << 24 ^ roundKeys[last];
                state1 = sBox[f & 0xff] & 0xff ^ (sBox[g >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[h >> 16 & 0xff] & 0xff) << 16 ^ sBox[e >>> 24] << 24 ^ roundKeys[last + 1];
                state2 = sBox[g & 0xff] & 0xff ^ (sBox[h >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[e >> 16 & 0xff] & 0xff) << 16 ^ sBox[f >>> 24] << 24 ^ roundKeys[last + 2];
                state3 = sBox[h & 0xff] & 0xff ^ (sBox[e >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[f >> 16 & 0xff] & 0xff) << 16 ^ sBox[g >>> 24] << 24 ^ roundKeys[last + 3];
            }

            // Each eight characters consume one 128-bit block. index % 8 / 2 picks the word, even
            // positions use its high 16 bits and odd positions its low 16. For example, index 13
            // gives 5, the low half of state2. The char cast keeps the low 16 bits of the XOR.
            switch (index % 8) {
                case 0:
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
        }

        return new String(chars);
    }

    /**
     * Works in GF(2^8), where doubling is a left shift followed, on a carry out of bit 7, by an
     * XOR with 283 (x^8+x^4+x^3+x+1). table is assigned only at the end, so it stays null until
     * everything is built.
     */
    private static final void init() {
        long limit = Long.MAX_VALUE;
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];

        int power = 1;

        // powers[i] is 3 to the power i, since power XOR its double is power times 3. The cycle
        // has length 255.
        for (int i = 0; i < 256; ++i) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }

        // Zero has no inverse, so its entry is set straight to the affine constant 99; the loop
        // fills the 255 nonzero inputs.
        sBox[0] = 99;

        for (int i = 0; i < 255; ++i) {
            // powers[i] times powers[255 - i] is 3^255 = 1, so this is the inverse of powers[i].
            int inverse = powers[255 - i];

            // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as 8-bit
            // rotations; the byte cast keeps the low eight bits.
            inverse |= inverse << 8;
            sBox[powers[i]] = (byte) (inverse ^ (inverse >> 4 ^ inverse >> 5 ^ inverse >> 6 ^ inverse >> 7) ^ 99);
        }

        for (int i = 0; i < 256; ++i) {
            int value = sBox[i] & 0xff;
            // doubled is the entry times 2, and value ^ doubled is the entry times 3. The word
            // packs the factors 2, 1, 1, 3 from low byte to high.
            int doubled = value << 1 ^ (value >>> 7) * 283;
            int word = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
            t0[i] = word;
            // Rotations by 8, 16 and 24 bits give each byte position its own table; a shift count
            // of -8 acts as 24 because Java uses only the low five bits.
            t1[i] = word << 8 | word >>> -8;
            t2[i] = word << 16 | word >>> -16;
            t3[i] = word << 24 | word >>> -24;
        }

        int roundConstant = 1;

        // rcon runs 1, 2, 4, ..., 128, then 27 after the first reduction. The schedule reads only
        // rcon[0] to rcon[9].
        for (int i = 0; i < 30; ++i) {
            rcon[i] = roundConstant;
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }

        byte[] key = new byte[16];

        try {
            System.arraycopy(toBytes(mix(constant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception ignored) {
            // the first half of the key stays zero when no bytes are supplied
        } finally {
            // The finally block runs whether or not the copy succeeded, so these eight bytes are
            // set the same way every time.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // Four 32-bit key words give 10 rounds and a 44-word schedule.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];

        for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
            // Packs the bytes little-endian, first byte lowest. With + binding before &, the index
            // for word 0 to 3 reduces to word itself.
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
        }

        // The shift binds after the addition, so this is (10 + 1) << 2 = 44.
        int total = rounds + 1 << 2;

        for (int i = keyWords; i < total; ++i) {
            // (x >> 2) * 4 + (x & 3) equals x for any nonnegative x, so this reads word i - 1.
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];

            if (i % keyWords == 0) {
                // At every fourth word, the previous word is rotated one byte, substituted
                // bytewise and XORed with a round constant; for i = 4 that constant is rcon[0] =
                // 1.
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sBox, temp);
            }

            // Each new word is word i - 4 XOR temp.
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }

        table = new Object[]{sBox, t0, t1, t2, t3, roundKeys, new int[]{0, 0, 0, 0}};
    }

    private static final long constant() {
        return 3221504195573394217L;
    }

    /**
     * Returns the same value for every seed.
     */
    private static final long mix(long seed) {
        return 5589218907224676990L;
    }

    /**
     * Returns an empty array whatever the value.
     */
    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    /**
     * Substitutes each of the four bytes in place; the top byte is unmasked because the shift by
     * 24 drops its sign bits.
     */
    private static final int subWord(byte[] sBox, int word) {
        return (sBox[word & 255] & 255) << 8 * 0 | (sBox[word >> 8 & 255] & 255) << 8 * 1 | (sBox[word >> 16 & 255] & 255) << 8 * 2 | sBox[word >> 24 & 255] << 8 * 3;
    }

    /**
     * A negative left shift acts as a shift by 32 minus distance, so distance 8 moves the low byte
     * to the top.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

	/**
	 * Returns its argument unchanged.
	 */
	static String ガ(String s)
	{
		return s;
	}
}
