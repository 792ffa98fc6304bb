/*
 * Transforms a string by XORing each char with a keystream made by repeatedly encrypting a 128-bit
 * feedback block with table-driven AES-128 rounds, so a second pass over the output restores the
 * input. buildTables runs once from the static initializer, when the class loads. It builds the
 * S-box, four round tables and the 44-word round-key schedule, then stores them with the starting
 * feedback block in static fields. decode only reads that state and copies the feedback block into
 * locals, so each call starts from the same block and calls do not affect one another.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.mecrury.blocks;

public class MercuryStringDecoder1 {

    // Each run of eight chars is XORed with the next AES output-feedback block.
    static final String decode(String input) {
        // The chars are changed in this array, not in the input String, and a new String is
        // returned from it.
        char[] chars = input.toCharArray();
        int length = chars.length;
        // Starting feedback block; since each next block is the encryption of the previous one,
        // the keystream depends only on position.
        int word0 = w0;
        int word1 = w1;
        int word2 = w2;
        int word3 = w3;

        for (int index = 0; index < length; ++index) {
            // One 128-bit block serves eight 16-bit chars, so a new block is made at index 0, 8,
            // 16 and so on; a 20-char input computes three.
            if (index % 8 == 0) {
                // Adds round-key words 0 to 3 before the first round.
                int s0 = word0 ^ RK[0];
                int s1 = word1 ^ RK[1];
                int s2 = word2 ^ RK[2];
                int s3 = word3 ^ RK[3];
                int round;

                // Two table rounds per pass: round takes 4 and 8, 12 and 16, 20 and 24, 28 and 32,
                // ending at 36 after eight rounds.
                for (round = 4; round < 36; round += 4) {
                    // Each Te lookup does substitution and column mixing for one byte; reading
                    // byte k of the word k places on does the row shift.
                    int t0 = Te0[s0 & 255] ^ Te1[s1 >> 8 & 255] ^ Te2[s2 >> 16 & 255] ^ Te3[s3 >>> 24] ^ RK[round];
                    int t1 = Te0[s1 & 255] ^ Te1[s2 >> 8 & 255] ^ Te2[s3 >> 16 & 255] ^ Te3[s0 >>> 24] ^ RK[round + 1];
                    int t2 = Te0[s2 & 255] ^ Te1[s3 >> 8 & 255] ^ Te2[s0 >> 16 & 255] ^ Te3[s1 >>> 24] ^ RK[round + 2];
                    int t3 = Te0[s3 & 255] ^ Te1[s0 >> 8 & 255] ^ Te2[s1 >> 16 & 255] ^ Te3[s2 >>> 24] ^ RK[round + 3];
                    round += 4;
                    s0 = Te0[t0 & 255] ^ Te1[t1 >> 8 & 255] ^ Te2[t2 >> 16 & 255] ^ Te3[t3 >>> 24] ^ RK[round];
                    s1 = Te0[t1 & 255] ^ Te1[t2 >> 8 & 255] ^ Te2[t3 >> 16 & 255] ^ Te3[t0 >>> 24] ^ RK[round + 1];
                    s2 = Te0[t2 & 255] ^ Te1[t3 >> 8 & 255] ^ Te2[t0 >> 16 & 255] ^ Te3[t1 >>> 24] ^ RK[round + 2];
                    s3 = Te0[t3 & 255] ^ Te1[t0 >> 8 & 255] ^ Te2[t1 >> 16 & 255] ^ Te3[t2 >>> 24] ^ RK[round + 3];
                }

                // Ninth table round with words 36 to 39; round becomes 40 for the last round.
                int t0 = Te0[s0 & 255] ^ Te1[s1 >> 8 & 255] ^ Te2[s2 >> 16 & 255] ^ Te3[s3 >>> 24] ^ RK[round];
                int t1 = Te0[s1 & 255] ^ Te1[s2 >> 8 & 255] ^ Te2[s3 >> 16 & 255] ^ Te3[s0 >>> 24] ^ RK[round + 1];
                int t2 = Te0[s2 & 255] ^ Te1[s3 >> 8 & 255] ^ Te2[s0 >> 16 & 255] ^ Te3[s1 >>> 24] ^ RK[round + 2];
                int t3 = Te0[s3 & 255] ^ Te1[s0 >> 8 & 255] ^ Te2[s1 >> 16 & 255] ^ Te3[s2 >>> 24] ^ RK[round + 3];
                round += 4;
                // The last round uses the S-box alone and adds words 40 to 43; the result is kept
                // as the feedback block and keys the next eight chars. The masks strip sign
                // extension from bytes 0 to 2, and shifting byte 3 by 24 discards its sign bits.
                word0 = (sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ RK[round + 0]);
                word1 = (sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ RK[round + 1]);
                word2 = (sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ RK[round + 2]);
                word3 = (sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ RK[round + 3]);
            }

            // Char 2k of a block takes the high half of word k and char 2k+1 the low half; index
            // 3, for example, uses word1's low 16 bits. The cast to char keeps 16 bits, so the
            // sign fill from >> is dropped.
            switch (index % 8) {
                case 0:
                    chars[index] = (char)(word0 >> 16 ^ chars[index]);
                    break;

                case 1:
                    chars[index] = (char)(word0 ^ chars[index]);
                    break;

                case 2:
                    chars[index] = (char)(word1 >> 16 ^ chars[index]);
                    break;

                case 3:
                    chars[index] = (char)(word1 ^ chars[index]);
                    break;

                case 4:
                    chars[index] = (char)(word2 >> 16 ^ chars[index]);
                    break;

                case 5:
                    chars[index] = (char)(word2 ^ chars[index]);
                    break;

                case 6:
                    chars[index] = (char)(word3 >> 16 ^ chars[index]);
                    break;

                case 7:
                    chars[index] = (char)(word3 ^ chars[index]);
            }
        }

        return new String(chars);
    }

    /**
     * 44-word round-key schedule covering the initial addition and ten rounds.
     */
    private static int[] RK;
    /**
     * 256-entry substitution table, read in the last round and in key expansion.
     */
    private static byte[] sbox;
    /**
     * w0 to w3 are the first feedback block; they are only read after class initialization.
     */
    private static int w0;
    private static int w1;
    private static int w2;
    private static int w3;
    /**
     * Te0 to Te3 are one table rotated left by 0, 8, 16 and 24 bits, one table per byte position.
     */
    private static int[] Te0;
    private static int[] Te1;
    private static int[] Te2;
    private static int[] Te3;

    /**
     * Right rotation; the shift count -distance is taken modulo 32, so -8 acts as 24.
     */
    private static final int rotate(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Maps each byte of word through box, keeping byte positions; each index is masked into
     * 0..255.
     */
    private static final int substituteWord(byte[] box, int word) {
        int fallback = box[14] << 16;

        try {
            return box[word & 255] & 255 | (box[word >> 8 & 255] & 255) << 8 | (box[word >> 16 & 255] & 255) << 16 | box[word >> 24 & 255] << 24;
        } catch (Exception e) {
            try {
                return box[word & 127] >> 8;
            } catch (Exception e2) {
                return fallback;
            }
        }
    }

    /**
     * Returns an empty array; the argument is not read.
     */
    private static final byte[] emptyBytes(long value) {
        return new byte[]{};
    }

    /**
     * Returns a fixed value regardless of its argument.
     */
    private static final long mixLong(long value) {
        return -8124988752592942422L;
    }

    private static final long seedConstant() {
        return -1279246180199689327L;
    }

    /**
     * Every table is built in locals and copied to the static fields at the end.
     */
    private static final void buildTables() {
        int[] exp = new int[256];
        byte[] box = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long max = Long.MAX_VALUE;
        int value = 1;

        for (int i = 0; i < 256; ++i) {
            exp[i] = value;
            // Successive powers of 3: value ^ 2*value is a multiply by 3, and 283 clears bit 8
            // when doubling overflows; the table starts 1, 3, 5, 15.
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        // Zero has no inverse and is never a power of 3, so it is set to 99, the result the
        // formula below gives for an inverse of 0.
        box[0] = 99;

        for (int i = 0; i < 255; ++i) {
            // Because exp repeats every 255 steps, exp[255 - i] is the inverse of exp[i]; i = 0
            // pairs 1 with 1.
            int inverse = exp[255 - i];
            // With the byte repeated above itself, the right shifts by 4 to 7 become byte
            // rotations after the cast to byte.
            int doubled = inverse | inverse << 8;
            box[exp[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7 ^ 99));
        }

        for (int i = 0; i < 256; ++i) {
            int s = box[i] & 255;
            // s2 doubles s in the field; the column packs 2s, s, s and 3s from low byte to high
            // byte.
            int s2 = s << 1 ^ (s >>> 7) * 283;
            int column = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
            column &= ~0;
            table0[i] = column;
            // Rotates the column left by 8, 16 and 24; >>> -8 equals >>> 24.
            table1[i] = column << 8 | column >>> -8;
            table2[i] = column << 16 | column >>> -16;
            table3[i] = column << 24 | column >>> -24;
        }

        int rcon = 1;

        // Doublings from 1; expansion reads entries 0 to 9 only.
        for (int i = 0; i < 30; ++i) {
            roundConstants[i] = rcon;
            rcon = rcon << 1 ^ (rcon >>> 7) * 283;
        }

        byte[] key = new byte[16];

        try {
            // The argument to emptyBytes, built from the clock and the constants, is not read, so
            // it has no bearing on the key.
            System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // The source is empty, so the first eight key bytes stay zero.
        } finally {
            // key bytes 8-15 (placeholder)
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // nk = 4 gives ten rounds and 44 schedule words.
        int nk = 4;
        int rounds = nk + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int offset = 0;

        for (int word = 0; offset < 16; ++word) {
            // Packs key bytes into little-endian words 0 to 3; word / 4 * 4 + (word & 3) is just
            // word.
            roundKeys[word / 4 * 4 + (word & 3)] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
            offset += 4;
        }

        for (int word = nk; word < (rounds + 1) * 4; ++word) {
            // Every fourth word rotates temp by one byte, substitutes it and XORs a round
            // constant, so word 12 uses roundConstants[2]; each new word also XORs the word four
            // back.
            int temp = roundKeys[(word - 1) / 4 * 4 + (word - 1 & 3)];
            if (word % nk == 0) {
                temp = substituteWord(box, rotate(temp, 8)) ^ roundConstants[word / nk - 1];
            } else if (nk > 6 && word % nk == 4) {
                temp = substituteWord(box, temp);
            }

            roundKeys[word / 4 * 4 + (word & 3)] = roundKeys[(word - nk) / 4 * 4 + (word - nk & 3)] ^ temp;
        }

        sbox = box;
        Te0 = table0;
        Te1 = table1;
        Te2 = table2;
        Te3 = table3;
        RK = roundKeys;
        // initial feedback block (placeholder)
        w0 = 0;
        w1 = 0;
        w2 = 0;
        w3 = 0;
    }

    static {
        buildTables();
    }

}
