/*
 * Turns stored strings back into readable text by XORing each character with a keystream from an
 * AES-style block cipher that works on 32-bit words. On the first call to decrypt, initTables
 * builds the S-box, four lookup tables, the round constants, 44 round-key words and a fixed
 * four-word starting block, and stores them all in the static tables array. decrypt then loads the
 * starting block as its state and encrypts that state again before every group of eight
 * characters. Each of the four state words covers two consecutive characters, so the output is as
 * long as the input. The state restarts from the same block on every call, so each string is
 * handled on its own.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

public class FluidTankStrings {
    /**
     * Holds, by index 0 to 6, the S-box, the four lookup tables, the round-key words and the
     * starting block; it stays null until decrypt first needs it, and decrypt casts each entry
     * back by these fixed indexes.
     */
    private static Object[] tables;

    /**
     * The negative shift works because Java masks int shift counts to five bits, so a shift of -8
     * acts as 24 and the two halves form a rotation.
     */
    private static final int rotateRight(final int word, final int shift) {
        return word >>> shift | word << -shift;
    }

    /**
     * Passes each of the four bytes of a word through the table and keeps every byte in its
     * position, as the key expansion needs for its substitution step.
     */
    private static final int subWord(final byte[] table, final int word) {
        int fallback = table[14] << 16;
        try {
            return table[word & 0xff] & 0xff | (table[word >> 8 & 0xff] & 0xff) << 8
                    | (table[word >> 16 & 0xff] & 0xff) << 16 | table[word >> 24 & 0xff] << 24;
        } catch (Exception e) {
            try {
                return table[word & 0x7f] >> 8;
            } catch (Exception e1) {
                return fallback;
            }
        }
    }

    private static final byte[] toBytes(final long value) {
        return new byte[] {};
    }

    private static final long mix(final long seed) {
        return -1663602400263819420L;
    }

    private static final long seed() {
        return -4552272955961234363L;
    }

    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long limit = Long.MAX_VALUE;

        int value = 1;
        // powers[i] holds 3 to the power i in the byte field reduced by 283 (0x11B): powers[1]=3,
        // and powers[2]=5 because 3 XOR 6 = 5. Since 3 generates all 255 nonzero bytes,
        // powers[255-i] is the inverse of powers[i].
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            // galois multiplication by 'generator' 3
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        // Zero has no inverse, so its entry is set directly to 99 (0x63), the affine constant
        // applied to zero.
        sbox[0] = 99;
        try {
            for (int i = 0; i < 255; i++) {
                int inverse = powers[255 - i];
                // Copying the byte into bits 8-15 lets the right shifts by 4 to 7 act as rotations
                // inside the byte, which forms the affine transform; the byte cast then keeps only
                // the low eight bits.
                int doubled = inverse | inverse << 8;
                sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xff;
                // s2 is s doubled in the field: shift left, and when bit 7 was set, XOR with 283
                // to bring the value back below 256.
                int s2 = s << 1 ^ (s >>> 7) * 283;
                // Packs the mixing column for s as the bytes s2, s, s, s^s2 from low to high. The
                // next three tables hold the same word rotated by 8, 16 and 24 bits, so one lookup
                // per byte position covers a whole column of a round.
                int word = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
                table0[i] = word;
                table1[i] = word << 8 | word >>> -8;
                table2[i] = word << 16 | word >>> -16;
                table3[i] = word << 24 | word >>> -24;
            }
            int round = 1;
            // Round constants 1, 2, 4, 8 and so on, each doubled in the field; the key expansion
            // reads only indexes 0 to 9 of the 30.
            for (int i = 0; i < 30; i++) {
                rcon[i] = round;
                round = round << 1 ^ (round >>> 7) * 283;
            }
        } catch (Exception e) {
        }

        // Sixteen-byte key: the arraycopy fills the first eight bytes, any exception from it is
        // swallowed, and the finally block sets bytes 8 to 15 to zero either way.
        byte[] key = new byte[16];
        try {
            try {
                System.arraycopy(toBytes(mix(seed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
            } catch (Exception e) {
            }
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

        // 128 bit key
        int keyWords = 4;
        // Four key words give ten rounds and 44 round-key words: four per round plus the first
        // four used for whitening.
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int wordIndex = 0;
        try {
            for (int offset = 0; offset < 16; offset += 4) {
                // Builds each key word little-endian, with key[offset] as the low byte and
                // key[offset+3] as the high one; for wordIndex 0 to 3 the index expression works
                // out to wordIndex itself.
                roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                        | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                wordIndex++;
            }
        } catch (Exception e) {
        }
        try {
            int total = rounds + 1 << 2;
            // Fills words 4 to 43: each word is the word four places back XOR the previous word.
            // Every fourth word is first rotated right by 8, passed through the S-box and XORed
            // with a round constant; for example, i=8 uses rcon[1]=2.
            for (int i = keyWords; i < total; i++) {
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0) {
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    temp = subWord(sbox, temp);
                }
                roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
        } catch (Exception e) {
        }

        // 128 bit iv
        int[] iv = new int[4];
        iv[0] = -80498654;
        iv[1] = -1380406631;
        iv[2] = -676454860;
        iv[3] = 2100818;

        // The field is assigned last, only after every part has been built.
        tables = new Object[] {sbox, table0, table1, table2, table3, roundKeys, iv};
    }

    static final String decrypt(String str) {
        if (tables == null) {
            initTables();
        }

        int[] iv = (int[]) tables[6];
        int s0 = iv[0];
        int s1 = iv[1];
        int s2 = iv[2];
        int s3 = iv[3];

        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];

        // Works on a copy of the characters. XOR with the keystream undoes itself, so passing the
        // result through decrypt again returns the original input.
        char[] chars = str.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            // every eight characters the state block is encrypted again to give the next keystream block
            if (i % 8 == 0) {
                // Initial whitening with round-key words 0 to 3.
                int x0 = s0 ^ roundKeys[0];
                int x1 = s1 ^ roundKeys[1];
                int x2 = s2 ^ roundKeys[2];
                int x3 = s3 ^ roundKeys[3];
                int round;
                // Each pass does two full rounds, y from x and then x from y, using round keys
                // round to round+7. Passes start at 4, 12, 20 and 28, so when the loop ends, round
                // is 36 and eight rounds are done.
                for (round = 4; round < 36; round += 8) {
                    int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                            ^ table3[x3 >>> 24] ^ roundKeys[round];
                    int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                            ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                    int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                            ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                    int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                            ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                    x0 = table0[y0 & 0xff] ^ table1[y1 >> 8 & 0xff] ^ table2[y2 >> 16 & 0xff]
                            ^ table3[y3 >>> 24] ^ roundKeys[round + 4];
                    x1 = table0[y1 & 0xff] ^ table1[y2 >> 8 & 0xff] ^ table2[y3 >> 16 & 0xff]
                            ^ table3[y0 >>> 24] ^ roundKeys[round + 5];
                    x2 = table0[y2 & 0xff] ^ table1[y3 >> 8 & 0xff] ^ table2[y0 >> 16 & 0xff]
                            ^ table3[y1 >>> 24] ^ roundKeys[round + 6];
                    x3 = table0[y3 & 0xff] ^ table1[y0 >> 8 & 0xff] ^ table2[y1 >> 16 & 0xff]
                            ^ table3[y2 >>> 24] ^ roundKeys[round + 7];
                }
                // Ninth full round, using round-key words 36 to 39.
                int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                        ^ table3[x3 >>> 24] ^ roundKeys[round];
                int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                        ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                        ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                        ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                // The last round uses the S-box alone with no column mixing, keyed by words 40 to
                // 43. Its result replaces the state and serves as the next keystream block.
                int last = round + 4;
                s0 = sbox[y0 & 0xff] & 0xff ^ (sbox[y1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y3 >>> 24] << 24 ^ roundKeys[last];
                s1 = sbox[y1 & 0xff] & 0xff ^ (sbox[y2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
                s2 = sbox[y2 & 0xff] & 0xff ^ (sbox[y3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
                s3 = sbox[y3 & 0xff] & 0xff ^ (sbox[y0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[y1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // each 32-bit keystream word covers two characters
            switch (i % 8) {
                // Even positions take the high 16 bits of a word and odd positions the low 16, and
                // the char cast drops the rest. For example, i=9 gives 9%8=1, so it uses the low
                // half of s0 from the second block.
                case 0:
                    chars[i] = (char) (s0 >> 16 ^ chars[i]);
                    break;
                case 1:
                    chars[i] = (char) (s0 ^ chars[i]);
                    break;
                case 2:
                    chars[i] = (char) (s1 >> 16 ^ chars[i]);
                    break;
                case 3:
                    chars[i] = (char) (s1 ^ chars[i]);
                    break;
                case 4:
                    chars[i] = (char) (s2 >> 16 ^ chars[i]);
                    break;
                case 5:
                    chars[i] = (char) (s2 ^ chars[i]);
                    break;
                case 6:
                    chars[i] = (char) (s3 >> 16 ^ chars[i]);
                    break;
                case 7:
                    chars[i] = (char) (s3 ^ chars[i]);
                    break;
                default:
                    break;
            }
        }
        // An empty input skips the loop, so no block is computed and an empty string comes back.
        return new String(chars);
    }
}
