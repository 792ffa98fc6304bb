/*
 * Turns an encoded string back into text by XORing every char with a keystream drawn from a
 * ten-round table-driven block cipher. initTables computes the substitution box, four per-lane
 * lookup tables and 44 round-key words a single time and keeps them, together with a four-word
 * starting block, in the static tables array. decode creates that array on its first call,
 * encrypts its running block again ahead of each run of eight chars, and uses each of the block's
 * four words for two chars. Every call restarts from the same starting block, so equal inputs give
 * equal outputs and decoding a result again returns the original.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.blocks;

public class StringCipherB
{
    /**
     * Right rotation by n bits; x << -n relies on Java using only the low five bits of an int
     * shift count, so n = 8 shifts left by 24.
     */
    private static final int rotateRight(int x, int n) {
        return x >>> n | x << -n;
    }

    /**
     * Maps each byte of w through sbox without moving it to another byte position.
     */
    private static final int subWord(byte[] sbox, int w) {
        int fallback = sbox[14] << 16;
        try {
            // No mask on the top byte is needed: shifting by 24 pushes its sign-extension bits
            // past bit 31.
            return (sbox[w & 0xff] & 0xff) |
                   ((sbox[(w >> 8) & 0xff] & 0xff) << 8) |
                   ((sbox[(w >> 16) & 0xff] & 0xff) << 16) |
                   (sbox[(w >> 24) & 0xff] << 24);
        } catch (Exception ex) {
            try { return sbox[w & 0x7f] >> 8; } catch (Exception e) {}
            return fallback;
        }
    }

    private static final byte[] toBytes(long l) {
        return new byte[]{};
    }

    private static final long mixLong(long seed) {
        return 4224161779552869445L;
    }

    private static final long constantKey() {
        return 6518431204607422744L;
    }

    private static final long runtimeMask() {
        return Long.MAX_VALUE - System.currentTimeMillis();
    }

    /**
     * Builds every table in locals and stores them into tables only in the final assignment.
     */
    private static final void initTables() {
        int NROUNDS = 10;
        int KEY_LENGTH = 16;
        int[] aLog = new int[256];
        byte[] sbox = new byte[256];
        int[] T0 = new int[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] rcon = new int[30];

        int i, j;
        int t;

        t = 1;
        // t is XORed with its doubled value at each step, with (t >>> 7) * 0x11B removing bit 8
        // when doubling sets it, keeping t under 256. The first values are 1, 3, 5, 15, 17.
        for (i = 0; i < 256; i++) {
            aLog[i] = t;
            t ^= t << 1 ^ (t >>> 7) * 0x11B;
        }

        // Set separately because the loop below fills only the positions aLog[i] for i from 0 to
        // 254.
        sbox[0] = 0x63;
        try {
            // The value aLog[255 - i] is transformed and stored at position aLog[i].
            for (i = 0; i < 255; i++) {
                j = aLog[255 - i];
                // With the byte repeated in bits 8 to 15, j >> k has the byte rotated right by k
                // in its low eight bits, kept by the final & 0xff.
                j = (j | (j << 8));
                sbox[aLog[i]] = (byte) ((j ^ (j >> 4) ^ (j >> 5) ^ (j >> 6) ^ (j >> 7) ^ 0x63) & 0xff);
            }

            // T0 packs multiples of each sbox entry into one word; T1 to T3 hold the same word
            // rotated 8, 16 and 24 bits, so each byte lane has its own table.
            for (i = 0; i < 256; i++) {
                j = sbox[i] & 0xff;
                // Doubles the sbox value, folding it back under 256 if bit 7 was set; j = 0x80
                // yields 0x100 ^ 0x11B = 0x1B.
                t = (j << 1) ^ ((j >>> 7) * 0x11B);
                // Top to bottom the bytes are j ^ t, j, j, t.
                t = (((j ^ t) << 24) ^ (j << 16) ^ (j << 8) ^ t) & 0xffffffff;
                T0[i] = t;
                T1[i] = (t << 8) | (t >>> 24);
                T2[i] = (t << 16) | (t >>> 16);
                T3[i] = (t << 24) | (t >>> 8);
            }

            t = 1;
            // Doubling 1 repeatedly with the same fold gives 1, 2, 4 through 0x80, then 0x1B.
            for (i = 0; i < 30; i++) {
                rcon[i] = t;
                t = (t << 1) ^ ((t >>> 7) * 0x11B);
            }
        } catch (Exception ignored) {
        }

        byte[] keybytes = new byte[16];

        try {
            // the lower half stays zero, toBytes yields no bytes
            System.arraycopy(toBytes(mixLong(constantKey()) ^ ((runtimeMask() >> 63) & 1L)), 0, keybytes, 0, 8);
        } catch (Exception ignored) {
        }

        finally {
            // placeholder key bytes
            keybytes[8] = 0;
            keybytes[9] = 0;
            keybytes[10] = 0;
            keybytes[11] = 0;
            keybytes[12] = 0;
            keybytes[13] = 0;
            keybytes[14] = 0;
            keybytes[15] = 0;
        }

        int k = 0;
        int keyLength = KEY_LENGTH;
        int keyWords = keyLength / 4;
        // 44 words in total: one group of four before the rounds and one group per round for ten
        // rounds.
        int numRoundKeys = (NROUNDS + 1) * 4;
        int[] w = new int[numRoundKeys];

        try {
            // Four bytes per word, lowest byte first; the index (k >> 2) * 4 + (k & 3) is k
            // itself, e.g. 2 maps to 0 * 4 + 2.
            for (i = 0; i < 16; i += 4, k++) {
                w[(k >> 2) * 4 + (k & 3)] = (keybytes[i] & 0xff) |
                        ((keybytes[i + 1] & 0xff) << 8) |
                        ((keybytes[i + 2] & 0xff) << 16) |
                        (keybytes[i + 3] << 24);
            }

            // New words XOR the word four back with the previous word, transforming the previous
            // word first when i divides by four.
            for (i = keyWords; i < numRoundKeys; i++) {
                j = w[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
                if (i % keyWords == 0) {
                    // The previous word is rotated, substituted and XORed with rcon[i / 4 - 1]; i
                    // = 8 uses rcon[1] = 2.
                    j = subWord(sbox, rotateRight(j, 8)) ^ rcon[(i / keyWords) - 1];
                } else if ((keyWords > 6) && (i % keyWords == 4)) {
                    j = subWord(sbox, j);
                }
                // The index again reduces to i, so i = 17 stores w[17] from w[13] and j.
                w[(i >> 2) * 4 + (i & 3)] = w[((i - keyWords) >> 2) * 4 + ((i - keyWords) & 3)] ^ j;
            }
        } catch (Exception ignored) {
        }

        // Positions matter to decode: sbox at 0, lane tables at 1 to 4, round-key words at 5,
        // starting block at 6.
        tables = new Object[] { sbox,
                T0, T1, T2, T3, w, new int[] {1450851758, -1760056833, 287041781, -88630450}};
    }

    /**
     * Stays null until decode first runs; afterwards every call reuses the same array.
     */
    private static Object[] tables;

    /**
     * XORs the keystream over a char copy of src, leaving src untouched and returning a string of
     * the same length.
     */
    static final String decode(String src) {
        if (tables == null) {
            initTables();
        }
        // The block is copied into p0 to p3, which are the only values updated, so tables[6] never
        // changes between calls.
        int[] counter = (int[]) tables[6];

        int p0 = counter[0];
        int p1 = counter[1];
        int p2 = counter[2];
        int p3 = counter[3];

        int[] w = (int[]) tables[5];
        int[] T0 = (int[]) tables[1];
        int[] T1 = (int[]) tables[2];
        int[] T2 = (int[]) tables[3];
        int[] T3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        int t0, t1, t2, t3;
        int a0, a1, a2, a3;

        char[] src_ = src.toCharArray();
        try {
            for (int i = 0, size = src_.length; i < size; i++) {
                // A new block is produced at octet 0 only; chars 8 to 15, for instance, all draw
                // on the second block.
                int octet = (i % 8);
                if (octet == 0) {
                    // encrypt the running block again for each group of eight chars
                    a0 = p0 ^ w[0];
                    a1 = p1 ^ w[1];
                    a2 = p2 ^ w[2];
                    a3 = p3 ^ w[3];
                    int round;
                    // Four passes at round 4, 12, 20 and 28, two rounds each, consume w[4] through
                    // w[35] and exit with round = 36.
                    for (round = 4; round < 36; round += 8) {
                        // >>> 24 gives an index in 0 to 255 for the top byte without masking.
                        t0 = T0[a0 & 0xff] ^ T1[a1 >> 8 & 0xff] ^ T2[a2 >> 16 & 0xff] ^ T3[a3 >>> 24] ^ w[round];
                        t1 = T0[a1 & 0xff] ^ T1[a2 >> 8 & 0xff] ^ T2[a3 >> 16 & 0xff] ^ T3[a0 >>> 24] ^ w[round + 1];
                        t2 = T0[a2 & 0xff] ^ T1[a3 >> 8 & 0xff] ^ T2[a0 >> 16 & 0xff] ^ T3[a1 >>> 24] ^ w[round + 2];
                        t3 = T0[a3 & 0xff] ^ T1[a0 >> 8 & 0xff] ^ T2[a1 >> 16 & 0xff] ^ T3[a2 >>> 24] ^ w[round + 3];
                        a0 = T0[t0 & 0xff] ^ T1[t1 >> 8 & 0xff] ^ T2[t2 >> 16 & 0xff] ^ T3[t3 >>> 24] ^ w[round + 4];
                        a1 = T0[t1 & 0xff] ^ T1[t2 >> 8 & 0xff] ^ T2[t3 >> 16 & 0xff] ^ T3[t0 >>> 24] ^ w[round + 5];
                        a2 = T0[t2 & 0xff] ^ T1[t3 >> 8 & 0xff] ^ T2[t0 >> 16 & 0xff] ^ T3[t1 >>> 24] ^ w[round + 6];
                        a3 = T0[t3 & 0xff] ^ T1[t0 >> 8 & 0xff] ^ T2[t1 >> 16 & 0xff] ^ T3[t2 >>> 24] ^ w[round + 7];
                    }

                    // Round nine, with w[36] to w[39].
                    t0 = T0[a0 & 0xff] ^ T1[a1 >> 8 & 0xff] ^ T2[a2 >> 16 & 0xff] ^ T3[a3 >>> 24] ^ w[round];
                    t1 = T0[a1 & 0xff] ^ T1[a2 >> 8 & 0xff] ^ T2[a3 >> 16 & 0xff] ^ T3[a0 >>> 24] ^ w[round + 1];
                    t2 = T0[a2 & 0xff] ^ T1[a3 >> 8 & 0xff] ^ T2[a0 >> 16 & 0xff] ^ T3[a1 >>> 24] ^ w[round + 2];
                    t3 = T0[a3 & 0xff] ^ T1[a0 >> 8 & 0xff] ^ T2[a1 >> 16 & 0xff] ^ T3[a2 >>> 24] ^ w[round + 3];
                    // Round ten substitutes through sbox only and adds w[40] to w[43], producing
                    // the next running block.
                    int last = round + 4;
                    // The top sbox byte needs no mask because << 24 discards its sign bits.
                    p0 = (sbox[t0 & 0xff] & 0xff) ^
                            ((sbox[(t1 >> 8) & 0xff] & 0xff) << 8) ^
                            ((sbox[(t2 >> 16) & 0xff] & 0xff) << 16) ^
                            (sbox[(t3 >>> 24)] << 24) ^
                            w[last];

                    p1 = (sbox[t1 & 0xff] & 0xff) ^
                            ((sbox[(t2 >> 8) & 0xff] & 0xff) << 8) ^
                            ((sbox[(t3 >> 16) & 0xff] & 0xff) << 16) ^
                            (sbox[(t0 >>> 24)] << 24) ^
                            w[last + 1];

                    p2 = (sbox[t2 & 0xff] & 0xff) ^
                            ((sbox[(t3 >> 8) & 0xff] & 0xff) << 8) ^
                            ((sbox[(t0 >> 16) & 0xff] & 0xff) << 16) ^
                            (sbox[(t1 >>> 24)] << 24) ^
                            w[last + 2];

                    p3 = (sbox[t3 & 0xff] & 0xff) ^
                            ((sbox[(t0 >> 8) & 0xff] & 0xff) << 8) ^
                            ((sbox[(t1 >> 16) & 0xff] & 0xff) << 16) ^
                            (sbox[(t2 >>> 24)] << 24) ^
                            w[last + 3];
                }
                // A word covers two chars: its high half for an even octet and its low half for an
                // odd one, trimmed to 16 bits by the char cast. Example: i = 5 uses the low half
                // of p2 from the block made at i = 0.
                switch (octet) {
                    case 0:
                        src_[i] = (char) (src_[i] ^ (p0 >> 16));
                        continue;
                    case 1:
                        src_[i] = (char) (src_[i] ^ p0);
                        continue;
                    case 2:
                        src_[i] = (char) (src_[i] ^ (p1 >> 16));
                        continue;
                    case 3:
                        src_[i] = (char) (src_[i] ^ p1);
                        continue;
                    case 4:
                        src_[i] = (char) (src_[i] ^ (p2 >> 16));
                        continue;
                    case 5:
                        src_[i] = (char) (src_[i] ^ p2);
                        continue;
                    case 6:
                        src_[i] = (char) (src_[i] ^ (p3 >> 16));
                        continue;
                    case 7:
                        src_[i] = (char) (src_[i] ^ p3);
                }
            }
        } catch (Exception ignored) {
        }
        return new String(src_);
    }
}
