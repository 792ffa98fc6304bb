/*
 * Decrypts strings for WE_TitanRiver with an AES-128-style block cipher driven as a keystream. On
 * first use, init derives a substitution box, four rotated round tables, a 44-word expanded key
 * and a fixed four-word starting block, and publishes them through tables. decrypt then encrypts
 * the running block once per eight chars and XORs every char with one 16-bit half of a block word.
 * The masks depend only on the tables, so applying decrypt twice restores the input. The key
 * schedule is the only caller of rotateRight and subWord.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

public class WE_TitanRiver$WE_TitanHills {
    /**
     * Shared state built by init: slot 0 is the substitution box, slots 1 to 4 are the round
     * tables, slot 5 is the round keys and slot 6 is the starting block. It stays null until the
     * first decrypt call, and decrypt depends on these exact slot positions.
     */
    private static Object[] tables;

    /**
     * Right rotation. The left shift by -distance uses only the low five bits of the count, so a
     * distance of 8 shifts left by 24. Example: 0xAABBCCDD rotated by 8 gives 0xDDAABBCC, which
     * moves the key byte held in bits 8 to 15 down to bits 0 to 7.
     */
    private static final int rotateRight(int value, int distance) {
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

    /**
     * Replaces every byte of word by its substitution-box entry, keeping each byte in its own
     * position.
     */
    private static final int subWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception caught = null;
        while (true) {
            if (state != 0) {
                Exception last = caught;
                int retry = 0;
                Exception retryCaught = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    }
                    catch (Exception e) {
                        retryCaught = e;
                    }
                }
                Exception lastRetry = retryCaught;
                return result;
            }
            try {
                state = 3;
                // Index bytes are masked to 0..255, and the three lower results are masked to drop
                // sign extension from the signed byte array. The highest byte is left unmasked,
                // because shifting it left by 24 discards those bits anyway.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                        | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
                return result;
            }
            catch (Exception e) {
                caught = e;
            }
        }
    }

    private static final byte[] keyBytes(long seed) {
        return new byte[]{};
    }

    private static final long mixSeed(long seed) {
        int unused = 0;
        long input = seed;
        long result = -2227039084125513433L;
        long shifted = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long discarded = result + input + shifted >> 24;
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

    private static final long baseSeed() {
        return 7146027715538514136L;
    }

    // Builds the S-box, round tables, expanded key and initial counter used by decrypt
    private static final void init() {
        int unused = 0;
        int unused2 = 0;
        // Filled below with successive powers of 3 in the field of 256 elements. The
        // substitution-box loop pairs powers[i] with powers[255 - i] to get inverses.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long maxTime = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Field multiplication by 3: x ^ 2x, with 283 XORed in whenever bit 7 was set, so the
            // value never leaves 0..255. Example: 15 becomes 15 ^ 30 = 17.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Entry 0 is set by hand because zero has no inverse. The loop below writes the 255
        // entries for nonzero bytes, and powers[0] to powers[254] list each nonzero byte once.
        sbox[0] = 99;
        int state = 0;
        Exception caught = null;
        while (true) {
            if (state != 0) {
                Exception last = caught;
                break;
            }
            try {
                state = 1;
                for (int index = 0; index < 255; index++) {
                    // Because 3 to the 255th power is 1, powers[255 - index] is the inverse of
                    // powers[index]. Putting a copy of the byte in bits 8 to 15 turns the four
                    // right shifts into byte rotations, and the (byte) cast keeps the low eight
                    // bits. Example: for index 0 the inverse is 1, so sbox[1] becomes 0x7C.
                    int inverse = powers[255 - index];
                    int doubled = inverse | inverse << 8;
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7)
                            ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int value = sbox[index] & 0xff;
                    // times2 doubles value in the field. Example: 128 gives 256 ^ 283 = 27. column
                    // packs 2v, v, v and 3v from the low byte up, and the other three tables are
                    // column rotated left by 8, 16 and 24 bits, so one round needs four lookups
                    // per output word.
                    int times2 = value << 1 ^ (value >>> 7) * 283;
                    int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
                    table0[index] = column;
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                // 30 doubling constants are stored: 1, 2, 4 up to 128, then 27. Only entries 0 to
                // 9 are used, by the key-schedule steps at indices 4 to 40.
                int constant = 1;
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = constant;
                    constant = constant << 1 ^ (constant >>> 7) * 283;
                }
            }
            catch (Exception e) {
                caught = e;
                continue;
            }
            break;
        }
        // The finally block writes bytes 8 to 15 of this key whether the copy into bytes 0 to 7
        // returns normally or throws.
        byte[] key = new byte[16];
        int keyState = 0;
        Exception keyCaught = null;
        try {
            while (true) {
                if (keyState != 0) {
                    Exception last = keyCaught;
                    Exception lastCopy = last;
                    break;
                }
                try {
                    keyState = 1;
                    // Java precedence makes the argument mixSeed(baseSeed()) ^ (((Long.MAX_VALUE -
                    // now) >> 63) & 1). While the clock reads a non-negative time, the difference
                    // stays positive, the bracket is 0, and the argument is mixSeed(baseSeed()).
                    System.arraycopy(keyBytes(mixSeed(baseSeed()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L),
                            0, key, 0, 8);
                    break;
                }
                catch (Exception e) {
                    keyCaught = e;
                }
            }
        }
        finally {
            key[8] = 99;
            key[9] = 43;
            key[10] = -54;
            key[11] = 88;
            key[12] = -109;
            key[13] = -60;
            key[14] = -16;
            key[15] = -40;
        }
        // With four key words the cipher runs 4 + 6 = 10 rounds and needs (10 + 1) * 4 = 44
        // round-key words.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandCaught = null;
        // The inner loop re-enters once per key word: each entry loads four bytes little-endian
        // and breaks out. The entry that finds offset at 16 skips the load, runs the expansion
        // once and leaves through break inner, and break outer follows.
        outer: while (true) {
            if (expandState != 0) {
                Exception last = expandCaught;
                break;
            }
            int word;
            int offset;
            try {
                expandState++;
                word = 0;
                offset = 0;
            }
            catch (Exception e) {
                expandCaught = e;
                continue;
            }
            inner: while (true) {
                int step = 0;
                Exception stepCaught = null;
                try {
                    while (true) {
                        if (step == 0) {
                            try {
                                step = 2;
                                if (offset < 16) {
                                    // Since word is at most 3 here, (word >> 2) * 4 + word & 3
                                    // reduces to word.
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff
                                            | (key[offset + 1] & 0xff) << 8 | (key[offset + 2] & 0xff) << 16
                                            | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            }
                            catch (Exception e) {
                                stepCaught = e;
                                continue;
                            }
                        } else {
                            Exception lastStep = stepCaught;
                        }
                        int total = rounds + 1 << 2;
                        for (int index = keyWords; index < total; index++) {
                            // (i >> 2) * 4 + (i & 3) is just i. Word i is word i - 4 XORed with
                            // temp. For i divisible by four, temp is the previous word rotated,
                            // substituted and XORed with roundConstants[i / 4 - 1]. Example: i =
                            // 40 uses roundConstants[9] and produces the first word of the last
                            // round key.
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            if (index % keyWords == 0) {
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4
                                    + (index - keyWords & 3)] ^ temp;
                        }
                        break inner;
                    }
                }
                catch (Exception e) {
                    expandCaught = e;
                    continue outer;
                }
            }
            break;
        }
        // Starting block for the keystream; decrypt encrypts it before the first group of eight
        // chars.
        int[] counter = new int[4];
        counter[0] = -2114892260;
        counter[1] = 745567636;
        counter[2] = 175099562;
        counter[3] = -331967040;
        // decrypt reads these slot positions. tables is set last, so it is never seen holding a
        // partly built array.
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

    /**
     * Returns the input with every char XORed against the keystream. A null input fails at
     * toCharArray, which is outside any try. block0 to block3 are local copies of the stored
     * starting block, so every call restarts the keystream from the same point.
     */
    static final String decrypt(String input) {
        int unused = 0;
        int unused2 = 0;
        if (tables == null) {
            init();
        }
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
        byte[] sbox = (byte[]) tables[0];
        char[] chars = input.toCharArray();
        int state = 0;
        Exception caught = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // Every eight characters the counter block is encrypted again
                        if (index % 8 == 0) {
                            int unused3 = 0;
                            int unused4 = 0;
                            int unused5 = 0;
                            int unused6 = 0;
                            // XOR with round-key words 0 to 3 before the first round.
                            int s0 = block0 ^ roundKeys[0];
                            int s1 = block1 ^ roundKeys[1];
                            int s2 = block2 ^ roundKeys[2];
                            int s3 = block3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Two rounds per pass: keys round to round + 3, then next to next + 3.
                            // round runs through 4, 12, 20 and 28, so the loop uses keys 4 to 35
                            // and exits with round equal to 36.
                            for (round = 4; round < 36; round = next + 4) {
                                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                        ^ table3[s3 >>> 24] ^ roundKeys[round];
                                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                        ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                        ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                                        ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                                        ^ table3[t3 >>> 24] ^ roundKeys[next];
                                s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                                        ^ table3[t0 >>> 24] ^ roundKeys[next + 1];
                                s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                                        ^ table3[t1 >>> 24] ^ roundKeys[next + 2];
                                s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                                        ^ table3[t2 >>> 24] ^ roundKeys[next + 3];
                            }
                            // One more table round, with keys 36 to 39, so nine rounds in all use
                            // the tables.
                            int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                    ^ table3[s3 >>> 24] ^ roundKeys[round];
                            int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                    ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                            int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                    ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                            int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                                    ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                            // The tenth round uses only substitution and keys 40 to 43. The output
                            // becomes the new block, so the next block is the encryption of this
                            // one.
                            int last = round + 4;
                            block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                            block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int step = 0;
                        Exception stepCaught = null;
                        while (true) {
                            if (step == 0) {
                                try {
                                    step = 2;
                                    // Within a group of eight, positions 0 and 1 use block0, 2 and
                                    // 3 use block1, 4 and 5 use block2, and 6 and 7 use block3,
                                    // taking the high 16 bits first. The (char) cast drops
                                    // everything above bit 15, including sign bits copied in by >>
                                    // 16. Example: index 15 has index % 8 = 7, so it uses the low
                                    // half of block3.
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
                                }
                                catch (Exception e) {
                                    stepCaught = e;
                                    continue;
                                }
                            } else {
                                Exception lastStep = stepCaught;
                            }
                            index++;
                            break;
                        }
                    }
                }
                catch (Exception e) {
                    caught = e;
                    continue;
                }
            } else {
                Exception last = caught;
            }
            // Builds the result from the char array that was XORed in place.
            return new String(chars);
        }
    }
}
