/*
 * Decodes strings the same way PickaxeStrings does: a running 128-bit state goes through a
 * table-driven block cipher every eight chars, and its 16-bit halves are xored into the chars. It
 * keeps its own tables field and its own starting state, and builds them on the first decrypt.
 * Each call restarts from that state, so a given input always gives the same output, and decoding
 * a result again restores the original.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

public class PickaxeSwordStrings {
    /**
     * Stays null until the first decrypt; the layout is 0 substitution bytes, 1 to 4 round tables,
     * 5 key schedule, 6 starting state.
     */
    private static Object[] tables;

    /**
     * The negative shift count is taken modulo 32, so this is a right rotation; for example,
     * rotateRight(0x000000FF, 8) is 0xFF000000.
     */
    private static final int rotateRight(final int i, final int shift) {
        return i >>> shift | i << -shift;
    }

    /**
     * Substitutes each byte of the word in place; since every index is masked to 0..255 and the
     * table has 256 entries, the catch paths are not reached.
     */
    private static final int subWord(final byte[] array, final int word) {
        final int fallback = array[14] << 16;
        try {
            return (array[word >> 8 & 0xFF] & 0xFF) << 8 | (array[word >> 16 & 0xFF] & 0xFF) << 16 | array[word >> 24 & 0xFF] << 24 | (array[word & 0xFF] & 0xFF);
        }
        catch (Exception ex) {
            try {
                return array[word & 0x7F] >> 8;
            }
            catch (Exception ex2) {
                return fallback;
            }
        }
    }

    /**
     * Ignores the argument and returns a fresh empty array.
     */
    private static final byte[] emptyBytes(final long n) {
        return new byte[0];
    }

    /**
     * Returns a fixed constant whatever the argument.
     */
    private static final long mixLong(final long n) {
        return -3062065584392372945L;
    }

    private static final long seedConstant() {
        return 147447627335474483L;
    }

    private static final void initTables() {
        final int[] array = new int[256];
        final byte[] array2 = new byte[256];
        final int[] array3 = new int[256];
        final int[] array4 = new int[256];
        final int[] array5 = new int[256];
        final int[] array6 = new int[256];
        final int[] array7 = new int[30];
        int n = 1;
        // Builds a 256-value sequence in which each step xors n with its doubled value, adding the
        // reduction term only when bit 7 is set.
        for (int i = 0; i < 256; ++i) {
            array[i] = n;
            n ^= n << 1 ^ (n >>> 7) * 283;
        }
        // Index 0 has no entry in the sequence, so it is set by hand before the loop fills the
        // other 255.
        array2[0] = 99;
        for (int j = 0; j < 255; ++j) {
            final int n2 = array[255 - j];
            final int n3 = n2 | n2 << 8;
            array2[array[j]] = (byte)(n3 ^ (n3 >> 4 ^ n3 >> 5 ^ n3 >> 6 ^ n3 >> 7) ^ 0x63);
        }
        // array3 holds the mixed word for each substitution byte, and array4 to array6 hold it
        // rotated by 8, 16 and 24 bits, one table per byte position.
        for (int k = 0; k < 256; ++k) {
            final int n4 = array2[k] & 0xFF;
            final int n5 = n4 << 1 ^ (n4 >>> 7) * 283;
            final int n6 = (n4 ^ n5) << 24 ^ n4 << 16 ^ n4 << 8 ^ n5;
            array3[k] = n6;
            array4[k] = n6 << 8 | n6 >>> 24;
            array5[k] = n6 << 16 | n6 >>> 16;
            array6[k] = n6 << 24 | n6 >>> 8;
        }
        // Thirty constants are generated but the expansion reads only indices 0 to 9.
        int n7 = 1;
        for (int l = 0; l < 30; ++l) {
            array7[l] = n7;
            n7 = (n7 << 1 ^ (n7 >>> 7) * 283);
        }
        final byte[] array8 = new byte[16];
        try {
            System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1L), 0, array8, 0, 8);
        }
        catch (Exception ex) {
            // the source is empty, so the copy fails and the first eight key bytes stay zero
        }
        finally {
            // key bytes (placeholder values)
            array8[8] = 0;
            array8[9] = 0;
            array8[10] = 0;
            array8[11] = 0;
            array8[12] = 0;
            array8[13] = 0;
            array8[14] = 0;
            array8[15] = 0;
        }
        // Four key words and ten rounds mean 44 schedule words, which decrypt reads up to index
        // 43.
        final int n8 = 4;
        final int n9 = n8 + 6;
        final int[] array9 = new int[(n9 + 1) * 4];
        int n10 = 0;
        int n11 = 0;
        // Four bytes at a time form one word, low byte first; for example, bytes 0x10, 0x20, 0x30,
        // 0x40 give 0x40302010.
        while (n11 < 16) {
            array9[(n10 >> 2) * 4 + n10 & 0x3] = ((array8[n11] & 0xFF) | (array8[n11 + 1] & 0xFF) << 8 | (array8[n11 + 2] & 0xFF) << 16 | array8[n11 + 3] << 24);
            n11 += 4;
            ++n10;
        }
        // Word n13 is word n13 - 4 xored with word n13 - 1, and the latter is rotated, substituted
        // and mixed with a round constant whenever n13 is a multiple of 4.
        for (int n12 = (n9 + 1) * 4, n13 = n8; n13 < n12; ++n13) {
            int n14 = array9[(n13 - 1 >> 2) * 4 + (n13 - 1 & 0x3)];
            if (n13 % n8 == 0) {
                n14 = (subWord(array2, rotateRight(n14, 8)) ^ array7[n13 / n8 - 1]);
            }
            else if (n8 > 6 && n13 % n8 == 4) {
                n14 = subWord(array2, n14);
            }
            array9[(n13 >> 2) * 4 + (n13 & 0x3)] = (array9[(n13 - n8 >> 2) * 4 + (n13 - n8 & 0x3)] ^ n14);
        }
        // The trailing four ints are the starting state and differ from those in PickaxeStrings.
        tables = new Object[] { array2, array3, array4, array5, array6, array9, new int[] { -1345655803, 1549594639, 2010326273, -741143965 } };
    }
    
    // Every eight chars the running state is encrypted once more and its halves are xored into the chars
    static final String decrypt(final String s) {
        // Lazy set-up: the first call pays for initTables, and later calls reuse tables.
        if (PickaxeSwordStrings.tables == null) {
            initTables();
        }
        // Because the state is copied from the fixed start, two calls with the same input never
        // share progress.
        final int[] array = (int[])PickaxeSwordStrings.tables[6];
        int n = array[0];
        int n2 = array[1];
        int n3 = array[2];
        int n4 = array[3];
        final int[] array2 = (int[])PickaxeSwordStrings.tables[5];
        final int[] array3 = (int[])PickaxeSwordStrings.tables[1];
        final int[] array4 = (int[])PickaxeSwordStrings.tables[2];
        final int[] array5 = (int[])PickaxeSwordStrings.tables[3];
        final int[] array6 = (int[])PickaxeSwordStrings.tables[4];
        final byte[] array7 = (byte[])PickaxeSwordStrings.tables[0];
        final char[] charArray = s.toCharArray();
        final int length = charArray.length;
        int i = 0;
        while (i < length) {
            // A new block is made before chars 0, 8, 16 and so on, so an input of n chars runs the
            // cipher (n + 7) / 8 times.
            if (i % 8 == 0) {
                // The first four schedule words are xored in before any round.
                int n5 = n ^ array2[0];
                int n6 = n2 ^ array2[1];
                int n7 = n3 ^ array2[2];
                int n8 = n4 ^ array2[3];
                int n9 = 4;
                final int n10 = 4;
                // Four passes of two rounds bring n9 to 36; the rounds after the loop use words 36
                // to 39 and then, without the mixing tables, 40 to 43.
                for (int j = 0; j < n10; ++j) {
                    final int n11 = array3[n5 & 0xFF] ^ array4[n6 >> 8 & 0xFF] ^ array5[n7 >> 16 & 0xFF] ^ array6[n8 >>> 24] ^ array2[n9];
                    final int n12 = array3[n6 & 0xFF] ^ array4[n7 >> 8 & 0xFF] ^ array5[n8 >> 16 & 0xFF] ^ array6[n5 >>> 24] ^ array2[n9 + 1];
                    final int n13 = array3[n7 & 0xFF] ^ array4[n8 >> 8 & 0xFF] ^ array5[n5 >> 16 & 0xFF] ^ array6[n6 >>> 24] ^ array2[n9 + 2];
                    final int n14 = array3[n8 & 0xFF] ^ array4[n5 >> 8 & 0xFF] ^ array5[n6 >> 16 & 0xFF] ^ array6[n7 >>> 24] ^ array2[n9 + 3];
                    n9 += 4;
                    n5 = (array3[n11 & 0xFF] ^ array4[n12 >> 8 & 0xFF] ^ array5[n13 >> 16 & 0xFF] ^ array6[n14 >>> 24] ^ array2[n9]);
                    n6 = (array3[n12 & 0xFF] ^ array4[n13 >> 8 & 0xFF] ^ array5[n14 >> 16 & 0xFF] ^ array6[n11 >>> 24] ^ array2[n9 + 1]);
                    n7 = (array3[n13 & 0xFF] ^ array4[n14 >> 8 & 0xFF] ^ array5[n11 >> 16 & 0xFF] ^ array6[n12 >>> 24] ^ array2[n9 + 2]);
                    n8 = (array3[n14 & 0xFF] ^ array4[n11 >> 8 & 0xFF] ^ array5[n12 >> 16 & 0xFF] ^ array6[n13 >>> 24] ^ array2[n9 + 3]);
                    n9 += 4;
                }
                final int n15 = array3[n5 & 0xFF] ^ array4[n6 >> 8 & 0xFF] ^ array5[n7 >> 16 & 0xFF] ^ array6[n8 >>> 24] ^ array2[n9];
                final int n16 = array3[n6 & 0xFF] ^ array4[n7 >> 8 & 0xFF] ^ array5[n8 >> 16 & 0xFF] ^ array6[n5 >>> 24] ^ array2[n9 + 1];
                final int n17 = array3[n7 & 0xFF] ^ array4[n8 >> 8 & 0xFF] ^ array5[n5 >> 16 & 0xFF] ^ array6[n6 >>> 24] ^ array2[n9 + 2];
                final int n18 = array3[n8 & 0xFF] ^ array4[n5 >> 8 & 0xFF] ^ array5[n6 >> 16 & 0xFF] ^ array6[n7 >>> 24] ^ array2[n9 + 3];
                n9 += 4;
                // The new n through n4 serve as this block's keystream and as the input for the
                // next block.
                n = (array7[n15 & 0xFF] & 0xFF ^ (array7[n16 >> 8 & 0xFF] & 0xFF) << 8 ^ (array7[n17 >> 16 & 0xFF] & 0xFF) << 16 ^ array7[n18 >>> 24] << 24 ^ array2[n9 + 0]);
                n2 = (array7[n16 & 0xFF] & 0xFF ^ (array7[n17 >> 8 & 0xFF] & 0xFF) << 8 ^ (array7[n18 >> 16 & 0xFF] & 0xFF) << 16 ^ array7[n15 >>> 24] << 24 ^ array2[n9 + 1]);
                n3 = (array7[n17 & 0xFF] & 0xFF ^ (array7[n18 >> 8 & 0xFF] & 0xFF) << 8 ^ (array7[n15 >> 16 & 0xFF] & 0xFF) << 16 ^ array7[n16 >>> 24] << 24 ^ array2[n9 + 2]);
                n4 = (array7[n18 & 0xFF] & 0xFF ^ (array7[n15 >> 8 & 0xFF] & 0xFF) << 8 ^ (array7[n16 >> 16 & 0xFF] & 0xFF) << 16 ^ array7[n17 >>> 24] << 24 ^ array2[n9 + 3]);
            }
            // Position i % 8 picks the half-word: even positions use the high 16 bits of a state
            // word and odd positions the low 16, e.g. n2 = 0xAABBCCDD gives 0xAABB for char 2 and
            // 0xCCDD for char 3.
            switch (i % 8) {
                case 0: {
                    charArray[i] = (char)(n >> 16 ^ charArray[i]);
                    break;
                }
                case 1: {
                    charArray[i] = (char)(n ^ charArray[i]);
                    break;
                }
                case 2: {
                    charArray[i] = (char)(n2 >> 16 ^ charArray[i]);
                    break;
                }
                case 3: {
                    charArray[i] = (char)(n2 ^ charArray[i]);
                    break;
                }
                case 4: {
                    charArray[i] = (char)(n3 >> 16 ^ charArray[i]);
                    break;
                }
                case 5: {
                    charArray[i] = (char)(n3 ^ charArray[i]);
                    break;
                }
                case 6: {
                    charArray[i] = (char)(n4 >> 16 ^ charArray[i]);
                    break;
                }
                case 7: {
                    charArray[i] = (char)(n4 ^ charArray[i]);
                    break;
                }
            }
            ++i;
        }
        // The output has the same length as the input.
        return new String(charArray);
    }
}
