/*
 * Decodes strings by XORing their characters with a keystream from table-driven AES with a 128-bit
 * key. initTables computes the S-box, four round tables, the 44 round-key words and a fixed
 * starting block, and stores them in tables. decrypt builds these on first use and reads them back
 * by slot. Each encrypted block feeds the next and yields eight characters. Because the starting
 * block is copied per call, every call begins with the same keystream.
 */
package zaldarex.systems.SolarSystem.satellites.mars.recipe;

public class CraftingRecipeMarsSSDecoder3 {
    /**
     * Slots hold the S-box, four round tables, round keys and starting block in the order decrypt
     * reads; null until built.
     */
    private static Object[] tables;

    /**
     * Right rotation; the left shift by -distance moves by 32 - distance because int shift counts
     * are masked to five bits, so distance 8 maps 0x11223344 to 0x44112233.
     */
    private static final int rotr(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int marker = 3;
            result = value >>> distance | value << -distance;
        } else {
            Object placeholder = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = original + mixed;
            } else {
                Object otherPlaceholder = null;
            }
        }
        return result;
    }

    private static final int subWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception caught = null;
        while (true) {
            if (state != 0) {
                Exception previous = caught;
                int retry = 0;
                Exception retryCaught = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception retryError) {
                        retryCaught = retryError;
                    }
                }
                Exception lastCaught = retryCaught;
                return result;
            }
            try {
                state = 3;
                // Byte-wise S-box substitution of word; masks keep each index in 0..255, and the
                // top byte stays unmasked since shifting it by 24 drops sign-extension bits.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception error) {
                caught = error;
            }
        }
    }

    private static final byte[] longToBytes(long value) {
        return new byte[]{};
    }

    private static final long mixLong(long seed) {
        int unused = 0;
        long input = seed;
        long result = 2512066829771412531L;
        long shifted = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long mixed = result + input + shifted >> 24;
        } else {
            Object placeholder = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = input + shifted;
            } else {
                Object otherPlaceholder = null;
            }
        }
        return result;
    }

    private static final long longConstant() {
        return -6589366900307130236L;
    }

    // Builds the S-box, the lookup tables, the expanded round keys and the initial counter.
    private static final void initTables() {
        int unusedA = 0;
        int unusedB = 0;
        // powers[i] is 3 to the i in the AES field; each nonzero byte appears once in
        // powers[0..254], with powers[255 - i] as the inverse of powers[i].
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long maxTime = Long.MAX_VALUE;
        int power = 1;
        // Multiply by 3: double by shifting, reduce with 283 (x^8 + x^4 + x^3 + x + 1) when bit 7
        // was set, XOR the old value; sequence 1, 3, 5, 15, 17.
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sbox[0] = 99;
        int attempt = 0;
        Exception caught = null;
        while (true) {
            if (attempt != 0) {
                Exception previous = caught;
                break;
            }
            try {
                attempt = 1;
                for (int index = 0; index < 255; index++) {
                    int inverse = powers[255 - index];
                    int spread = inverse | inverse << 8;
                    // spread holds the inverse twice so the shifts by 4 to 7 act as rotations. For
                    // index 0 the inverse of 1 is 1 and spread is 257. The shifts XOR to 30, and
                    // 257 ^ 30 ^ 0x63 as a byte gives 0x7C, so sbox[1] = 0x7C.
                    sbox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int value = sbox[index] & 0xff;
                    int doubled = value << 1 ^ (value >>> 7) * 283;
                    // Column entry for substituted byte s with 2·s low, s twice in the middle and
                    // 3·s high; 283 reduces the doubling when s has bit 7 set.
                    int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
                    table0[index] = column;
                    // Rotations by 8, 16 and 24 bits (an unsigned shift by -8 acts as 24) let each
                    // round word come from four table lookups.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                // Constants double from 1 up to 128, then 256 ^ 283 = 27 and 54; ten-round
                // expansion uses only the first ten.
                int constant = 1;
                for (int index = 0; index < 30; index++) {
                    rcon[index] = constant;
                    constant = constant << 1 ^ (constant >>> 7) * 283;
                }
            } catch (Exception error) {
                caught = error;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int copyAttempt = 0;
        Exception copyCaught = null;
        try {
            while (true) {
                if (copyAttempt != 0) {
                    Exception previousCopy = copyCaught;
                    Exception lastCopy = previousCopy;
                    break;
                }
                try {
                    copyAttempt = 1;
                    // By precedence the time term is ((Long.MAX_VALUE - now) >> 63) & 1, which is
                    // 0 for a non-negative clock, so the mixLong value is left as it is.
                    System.arraycopy(longToBytes(mixLong(longConstant()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception error) {
                    copyCaught = error;
                }
            }
        } finally {
            // Written in finally, so these eight bytes are set regardless of how the copy above
            // ended.
            key[8] = -92;
            key[9] = -115;
            key[10] = -35;
            key[11] = -73;
            key[12] = 84;
            key[13] = 122;
            key[14] = 8;
            key[15] = -124;
        }
        // Ten rounds from four key words, so 44 schedule words including the initial key.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandAttempt = 0;
        Exception expandCaught = null;
        expansion: while (true) {
            if (expandAttempt != 0) {
                Exception previousExpand = expandCaught;
                break;
            }
            int word;
            int offset;
            try {
                expandAttempt++;
                word = 0;
                offset = 0;
            } catch (Exception error) {
                expandCaught = error;
                continue;
            }
            // Loads one key word per pass until offset reaches 16, then falls through to the
            // expansion and exits.
            loading: while (true) {
                int step = 0;
                Exception stepCaught = null;
                try {
                    while (true) {
                        if (step == 0) {
                            try {
                                step = 2;
                                if (offset < 16) {
                                    // Little-endian assembly from key[offset] up; no mask on the
                                    // top byte since the shift by 24 drops sign bits, and for
                                    // words 0 to 3 the index equals word.
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception error) {
                                stepCaught = error;
                                continue;
                            }
                        } else {
                            Exception previousStep = stepCaught;
                        }
                        int total = rounds + 1 << 2;
                        for (int index = keyWords; index < total; index++) {
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            // Every fourth word rotates the previous one right by 8, substitutes
                            // it and XORs rcon, from rcon[0] = 1 at index 4 to rcon[9] = 54 at
                            // index 40.
                            if (index % keyWords == 0) {
                                temp = subWord(sbox, rotr(temp, 8)) ^ rcon[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // Flat indexing; each word is the one keyWords earlier XORed with
                            // temp, for example word 8 = word 4 ^ temp.
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break loading;
                    }
                } catch (Exception error) {
                    expandCaught = error;
                    continue expansion;
                }
            }
            break;
        }
        // Initial keystream block, copied per call and never modified by decrypt.
        int[] counter = new int[4];
        counter[0] = 519702281;
        counter[1] = 509246786;
        counter[2] = -281014000;
        counter[3] = -603458703;
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = counter;
        tables = built;
    }

    // XORs each character with a keystream made by repeatedly encrypting the counter block.
    static final String decrypt(String text) {
        int unusedA = 0;
        int unusedB = 0;
        if (tables == null) {
            initTables();
        }
        // The block is copied to locals, so output depends only on input and a second decrypt of
        // the output returns the original.
        int[] counter = (int[]) tables[6];
        int state0 = counter[0];
        int state1 = counter[1];
        int state2 = counter[2];
        int state3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = text.toCharArray();
        int attempt = 0;
        Exception caught = null;
        // With attempt raised first, an exception midway returns the characters already changed.
        while (true) {
            if (attempt == 0) {
                try {
                    attempt += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length) {
                        // A new block every eight characters, two chars per 32-bit word; a
                        // ten-char string needs two blocks.
                        if (position % 8 == 0) {
                            int padding0 = 0;
                            int padding1 = 0;
                            int padding2 = 0;
                            int padding3 = 0;
                            int block0 = state0 ^ roundKeys[0];
                            int block1 = state1 ^ roundKeys[1];
                            int block2 = state2 ^ roundKeys[2];
                            int block3 = state3 ^ roundKeys[3];
                            int round;
                            int nextRound;
                            // Two rounds per pass with keys round to round + 7; passes at 4, 12,
                            // 20 and 28, ending with round at 36.
                            for (round = 4; round < 36; round = nextRound + 4) {
                                int next0 = table0[block0 & 0xff] ^ table1[block1 >> 8 & 0xff] ^ table2[block2 >> 16 & 0xff]
                                        ^ table3[block3 >>> 24] ^ roundKeys[round];
                                int next1 = table0[block1 & 0xff] ^ table1[block2 >> 8 & 0xff] ^ table2[block3 >> 16 & 0xff]
                                        ^ table3[block0 >>> 24] ^ roundKeys[round + 1];
                                int next2 = table0[block2 & 0xff] ^ table1[block3 >> 8 & 0xff] ^ table2[block0 >> 16 & 0xff]
                                        ^ table3[block1 >>> 24] ^ roundKeys[round + 2];
                                int next3 = table0[block3 & 0xff] ^ table1[block0 >> 8 & 0xff] ^ table2[block1 >> 16 & 0xff]
                                        ^ table3[block2 >>> 24] ^ roundKeys[round + 3];
                                nextRound = round + 4;
                                block0 = table0[next0 & 0xff] ^ table1[next1 >> 8 & 0xff] ^ table2[next2 >> 16 & 0xff] ^ table3[next3 >>> 24]
                                        ^ roundKeys[nextRound];
                                block1 = table0[next1 & 0xff] ^ table1[next2 >> 8 & 0xff] ^ table2[next3 >> 16 & 0xff] ^ table3[next0 >>> 24]
                                        ^ roundKeys[nextRound + 1];
                                block2 = table0[next2 & 0xff] ^ table1[next3 >> 8 & 0xff] ^ table2[next0 >> 16 & 0xff] ^ table3[next1 >>> 24]
                                        ^ roundKeys[nextRound + 2];
                                block3 = table0[next3 & 0xff] ^ table1[next0 >> 8 & 0xff] ^ table2[next1 >> 16 & 0xff] ^ table3[next2 >>> 24]
                                        ^ roundKeys[nextRound + 3];
                            }
                            // Ninth round, keys 36 to 39, separate because the final round drops
                            // the column mix.
                            int next0 = table0[block0 & 0xff] ^ table1[block1 >> 8 & 0xff] ^ table2[block2 >> 16 & 0xff] ^ table3[block3 >>> 24]
                                    ^ roundKeys[round];
                            int next1 = table0[block1 & 0xff] ^ table1[block2 >> 8 & 0xff] ^ table2[block3 >> 16 & 0xff] ^ table3[block0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int next2 = table0[block2 & 0xff] ^ table1[block3 >> 8 & 0xff] ^ table2[block0 >> 16 & 0xff] ^ table3[block1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int next3 = table0[block3 & 0xff] ^ table1[block0 >> 8 & 0xff] ^ table2[block1 >> 16 & 0xff] ^ table3[block2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int lastRound = round + 4;
                            // Final round: S-box only plus keys 40 to 43; the result becomes the
                            // next input block.
                            state0 = sbox[next0 & 0xff] & 0xff ^ (sbox[next1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[next2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[next3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
                            state1 = sbox[next1 & 0xff] & 0xff ^ (sbox[next2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[next3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[next0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
                            state2 = sbox[next2 & 0xff] & 0xff ^ (sbox[next3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[next0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[next1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
                            state3 = sbox[next3 & 0xff] & 0xff ^ (sbox[next0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[next1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[next2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
                        }
                        int step = 0;
                        Exception stepCaught = null;
                        while (true) {
                            if (step == 0) {
                                try {
                                    step = 2;
                                    // High half of a state word for even positions, low half for
                                    // odd, truncated by the char cast; state0 serves positions 0
                                    // and 1 up to state3 for 6 and 7.
                                    switch (position % 8) {
                                        case 0:
                                            chars[position] = (char) (state0 >> 16 ^ chars[position]);
                                            break;
                                        case 1:
                                            chars[position] = (char) (state0 ^ chars[position]);
                                            break;
                                        case 2:
                                            chars[position] = (char) (state1 >> 16 ^ chars[position]);
                                            break;
                                        case 3:
                                            chars[position] = (char) (state1 ^ chars[position]);
                                            break;
                                        case 4:
                                            chars[position] = (char) (state2 >> 16 ^ chars[position]);
                                            break;
                                        case 5:
                                            chars[position] = (char) (state2 ^ chars[position]);
                                            break;
                                        case 6:
                                            chars[position] = (char) (state3 >> 16 ^ chars[position]);
                                            break;
                                        case 7:
                                            chars[position] = (char) (state3 ^ chars[position]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception error) {
                                    stepCaught = error;
                                    continue;
                                }
                            } else {
                                Exception previousStep = stepCaught;
                            }
                            position++;
                            break;
                        }
                    }
                } catch (Exception error) {
                    caught = error;
                    continue;
                }
            } else {
                Exception previous = caught;
            }
            return new String(chars);
        }
    }
}
