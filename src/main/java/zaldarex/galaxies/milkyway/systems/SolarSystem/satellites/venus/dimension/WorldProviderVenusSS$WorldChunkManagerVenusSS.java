/*
 * Builds a set of AES-style lookup tables, a 44-word key schedule and a four-word starting block
 * once, on first use, then XORs each char of a string with a keystream made from them. initTables
 * derives the S-box from powers of 3 in GF(2^8), makes four rotated round tables and expands the
 * key. It stores everything in the static tables array, which decryptString reads, re-encrypting
 * the block every eight chars. rotateRight and substituteWord are called only from the key
 * expansion, and toBytes, mixLong and constantLong only from the key-copy step. Because the step
 * is an XOR, running it twice restores the input.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension;

public class WorldProviderVenusSS$WorldChunkManagerVenusSS {
    /**
     * Seven slots in fixed order: 0 the S-box, 1 to 4 the round tables, 5 the round keys, 6 the
     * starting block. decryptString casts by these positions. The field is null until the first
     * decryptString call.
     */
    private static Object[] tables;

    private static final int rotateRight(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int marker = 3;
            // Java masks shift counts to five bits, so value << -distance is a left shift by 32 -
            // distance, and together the two shifts rotate right; with distance 8, 0x11223344
            // becomes 0x44112233.
            result = value >>> distance | value << -distance;
        } else {
            Object object = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = original + mixed;
            } else {
                Object object2 = null;
            }
        }
        return result;
    }

    /**
     * Maps each of the four bytes of word through the S-box and keeps them in place, so byte k of
     * the result is sBox[byte k of word].
     */
    private static final int substituteWord(byte[] sBox, int word) {
        int unused = 0;
        int result = sBox[14] << 16;
        int state = 0;
        Exception exception = null;
        while (true) {
            if (state != 0) {
                Exception previous = exception;
                int fallbackState = 0;
                Exception fallbackException = null;
                while (fallbackState == 0) {
                    try {
                        fallbackState = 2;
                        return sBox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        fallbackException = e;
                    }
                }
                Exception lastException = fallbackException;
                return result;
            }
            try {
                state = 3;
                // The top byte skips the 0xff mask, because the left shift by 24 drops the
                // sign-extended bits.
                result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8
                        | (sBox[word >> 16 & 0xff] & 0xff) << 16 | sBox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                exception = e;
            }
        }
    }

    private static final byte[] toBytes(long seed) {
        return new byte[]{};
    }

    private static final long mixLong(long seed) {
        int unused = 0;
        long input = seed;
        long result = -8757835445861664148L;
        long shifted = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long discarded = result + input + shifted >> 24;
        } else {
            Object object = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = input + shifted;
            } else {
                Object object2 = null;
            }
        }
        return result;
    }

    private static final long constantLong() {
        return 4281795531418915040L;
    }

    /**
     * Fills the tables, builds the key and schedule, and only then assigns the tables field, so
     * the field stays null until every array is ready.
     */
    private static final void initTables() {
        int unused = 0;
        int unused2 = 0;
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long limit = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Multiplies power by 3 in GF(2^8): power << 1 doubles it, and (power >>> 7) * 283
            // XORs in 0x11B when bit 7 was set, clearing bit 8. The values run 1, 3, 5, 15, 17,
            // ..., hit each nonzero byte once over indices 0 to 254, and return to 1 at index 255.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero never occurs in powers, so the loop below never writes index 0; that index gets the
        // affine constant 0x63 directly.
        sBox[0] = 99;
        int state = 0;
        Exception exception = null;
        while (true) {
            if (state != 0) {
                Exception previous = exception;
                break;
            }
            try {
                // state is set first, so an exception here leads to a second pass that sees state
                // nonzero and exits with the tables as filled so far.
                state = 1;
                for (int index = 0; index < 255; index++) {
                    // powers[255 - index] is the inverse of powers[index], since 3^index times
                    // 3^(255-index) is 3^255, which equals 1.
                    int inverse = powers[255 - index];
                    // Duplicating the byte into bits 8 to 15 lets >> 4, >> 5, >> 6 and >> 7 act as
                    // left rotations of the low byte by 4, 3, 2 and 1. The byte cast keeps bits 0
                    // to 7 after the XOR with 0x63.
                    int doubled = inverse | inverse << 8;
                    sBox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    // The 0xff mask turns a negative signed byte back into 0 to 255 before the
                    // field arithmetic.
                    int value = sBox[index] & 0xff;
                    // Field doubling with the same 0x11B reduction, so value ^ doubled is value
                    // times 3.
                    int doubled = value << 1 ^ (value >>> 7) * 283;
                    // Packs 2v, v, v and 3v from the low byte up. & ~0 masks with all ones and
                    // changes nothing.
                    int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
                    table0[index] = column;
                    // Left rotations by 8, 16 and 24 bits, since >>> -8 means >>> 24. For example,
                    // 0x11223344 becomes 0x22334411 in table1.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = roundConstant;
                    // Doubling gives 1, 2, 4, ..., 0x80 and then 0x1B, because 0x100 ^ 0x11B is
                    // 0x1B. Only entries 0 to 9 are read.
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception e) {
                exception = e;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int copyState = 0;
        Exception copyException = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception previous = copyException;
                    Exception last = previous;
                    break;
                }
                try {
                    // copyState is set before the copy, so a throw ends the loop on the next pass
                    // instead of retrying.
                    copyState = 1;
                    System.arraycopy(toBytes(mixLong(constantLong()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    copyException = e;
                }
            }
        } finally {
            // These eight bytes are zeroed whether the copy completed or not.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give ten rounds and (10 + 1) * 4 = 44 round-key words, matching
        // decryptString's bounds of 4, 36 and 43.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandException = null;
        expansion: while (true) {
            if (expandState != 0) {
                Exception previous = expandException;
                break;
            }
            int wordIndex;
            int byteIndex;
            try {
                expandState++;
                wordIndex = 0;
                byteIndex = 0;
            } catch (Exception e) {
                expandException = e;
                continue;
            }
            loading: while (true) {
                int loadState = 0;
                Exception loadException = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                // load the key one little-endian word at a time
                                if (byteIndex < 16) {
                                    // Because + binds tighter than &, the index is ((wordIndex >>
                                    // 2) * 4 + wordIndex) & 3, which equals wordIndex for 0 to 3.
                                    // The four bytes are combined little-endian.
                                    roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                            | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                                    byteIndex += 4;
                                    wordIndex++;
                                    // This break exits only the innermost loop. The loading loop
                                    // restarts with a new loadState and loads the next word, until
                                    // byteIndex is 16 and control reaches the expansion.
                                    break;
                                }
                            } catch (Exception e) {
                                loadException = e;
                                continue;
                            }
                        } else {
                            Exception previousLoad = loadException;
                        }
                        int totalWords = rounds + 1 << 2;
                        for (int word = keyWords; word < totalWords; word++) {
                            // Each new word is the word four back XORed with temp, the previous
                            // word, transformed at multiples of four. For example, word 4 = word 0
                            // ^ substituteWord(rotateRight(word 3, 8)) ^ 1.
                            int temp = roundKeys[(word - 1 >> 2) * 4 + (word - 1 & 3)];
                            if (word % keyWords == 0) {
                                // Rotating a little-endian word right by 8 moves its low byte to
                                // the top. The constant index word / 4 - 1 runs from 0 at word 4
                                // to 9 at word 40.
                                temp = substituteWord(sBox, rotateRight(temp, 8)) ^ roundConstants[word / keyWords - 1];
                            } else if (keyWords > 6 && word % keyWords == 4) {
                                temp = substituteWord(sBox, temp);
                            }
                            // (word >> 2) * 4 + (word & 3) equals word, so the schedule is a flat
                            // 44-int array.
                            roundKeys[(word >> 2) * 4 + (word & 3)] = roundKeys[(word - keyWords >> 2) * 4 + (word - keyWords & 3)] ^ temp;
                        }
                        break loading;
                    }
                } catch (Exception e) {
                    expandException = e;
                    continue expansion;
                }
            }
            break;
        }
        // Starting block. decryptString only reads it into locals, so each call begins its
        // keystream from these same four words.
        int[] counter = new int[4];
        counter[0] = 315144199;
        counter[1] = 1139769501;
        counter[2] = -25074514;
        counter[3] = -1861389617;
        Object[] created = new Object[7];
        created[0] = sBox;
        created[1] = table0;
        created[2] = table1;
        created[3] = table2;
        created[4] = table3;
        created[5] = roundKeys;
        created[6] = counter;
        // Assigned last, so decryptString's null check calls initTables again until all seven
        // entries exist.
        tables = created;
    }

    // XORs each char with a keystream made by repeatedly encrypting the counter block
    static final String decryptString(String s) {
        int unused = 0;
        int unused2 = 0;
        // The tables are built on the first call and cached for the rest.
        if (tables == null) {
            initTables();
        }
        // The local block words advance while this array stays unchanged, so equal inputs give
        // equal outputs.
        int[] counter = (int[]) tables[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        // The char array is a fresh copy, changed in place and wrapped into the result. A
        // zero-length input skips the loop.
        char[] chars = s.toCharArray();
        int state = 0;
        Exception exception = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // A new block is made before chars 0, 8, 16 and so on, each covering eight
                        // 16-bit chars. A 17-char string needs three blocks.
                        if (index % 8 == 0) {
                            int unused3 = 0;
                            int unused4 = 0;
                            int unused5 = 0;
                            int unused6 = 0;
                            // The first four round keys are added before any table round.
                            int w0 = block0 ^ roundKeys[0];
                            int w1 = block1 ^ roundKeys[1];
                            int w2 = block2 ^ roundKeys[2];
                            int w3 = block3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass does two rounds, with keys at round and round + 4. Starts
                            // at 4, 12, 20 and 28 give eight rounds and leave round at 36.
                            for (round = 4; round < 36; round = next + 4) {
                                // Word i draws bytes 0 to 3 from columns i, i+1, i+2 and i+3 in
                                // turn, wrapping around. Each table lookup does substitution and
                                // mixing together.
                                int t0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff]
                                        ^ table3[w3 >>> 24] ^ roundKeys[round];
                                int t1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff]
                                        ^ table3[w0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff]
                                        ^ table3[w1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff]
                                        ^ table3[w2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                w0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                                        ^ roundKeys[next];
                                w1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                                        ^ roundKeys[next + 1];
                                w2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                                        ^ roundKeys[next + 2];
                                w3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // Ninth table round, using keys 36 to 39.
                            int t0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff] ^ table3[w3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff] ^ table3[w0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff] ^ table3[w1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff] ^ table3[w2 >>> 24]
                                    ^ roundKeys[round + 3];
                            // The final round uses the plain S-box without mixing and keys 40 to
                            // 43. The new block is both this group's keystream and the next
                            // group's input.
                            int last = round + 4;
                            block0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                            block1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charException = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Even indices use the high half and odd indices the low half
                                    // of one block word, and the char cast keeps 16 bits. For
                                    // example, index 6 gives block3 >> 16.
                                    switch (index % 8) {
                                        case 0:
                                            chars[index] = (char) (block0 >> 16 ^ chars[index]);
                                            break;
                                        case 1:
                                            chars[index] = (char) (block0 ^ chars[index]);
                                            break;
                                        case 2:
                                            chars[index] = (char) (block1 >> 16 ^ chars[index]);
                                            break;
                                        case 3:
                                            chars[index] = (char) (block1 ^ chars[index]);
                                            break;
                                        case 4:
                                            chars[index] = (char) (block2 >> 16 ^ chars[index]);
                                            break;
                                        case 5:
                                            chars[index] = (char) (block2 ^ chars[index]);
                                            break;
                                        case 6:
                                            chars[index] = (char) (block3 >> 16 ^ chars[index]);
                                            break;
                                        case 7:
                                            chars[index] = (char) (block3 ^ chars[index]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    // charState is already 2, so the next pass skips the XOR and
                                    // advances index.
                                    charException = e;
                                    continue;
                                }
                            } else {
                                Exception previousChar = charException;
                            }
                            index++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // state is 2, so the next pass returns chars as far as they were processed.
                    exception = e;
                    continue;
                }
            } else {
                Exception previous = exception;
            }
            return new String(chars);
        }
    }
}
