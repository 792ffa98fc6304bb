/*
 * Turns a string into a new string of the same length by XORing each char with a 16-bit key
 * stream. The key stream is produced by repeatedly encrypting a 128-bit block with an AES-style
 * cipher. decrypt calls initTables only while the shared tables array is still null. initTables
 * builds the S-box, four round tables, the expanded round keys and the start block, and stores
 * them in seven fixed slots that decrypt reads back by index. The small static helpers are used
 * only by initTables while it sets up the key.
 */
package zaldarex.systems.SolarSystem.planets.venus.entities;

public class EntityEvolvedFireBlaze$EntityEvolvedFireSpider {
    /** S-box, round tables, expanded key and start block, built on first use */
    private static Object[] tables;

    /**
     * The branch test is always true, so only the first branch runs. Java masks int shift counts
     * to five bits, so the left shift by -distance acts as a shift by 32 - distance and the result
     * is a right rotation. Example: rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int value, int distance) {
        int spare = 0;
        int original = value;
        int result = distance;
        int high = result + original >> 24;
        if (0 == 0) {
            int marker = 3;
            result = value >>> distance | value << -distance;
        } else {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = original + high;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    /**
     * Replaces each of the four bytes of word with its S-box entry and keeps the byte positions.
     * The first pass of the loop sets state and returns from inside the try. The state != 0 branch
     * runs only if that lookup threw.
     */
    private static final int subWord(byte[] sbox, int word) {
        int spare = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception failure = null;
        while (true) {
            if (state != 0) {
                Exception lastFailure = failure;
                int retry = 0;
                Exception retryFailure = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception retryError) {
                        retryFailure = retryError;
                    }
                }
                Exception lastRetryFailure = retryFailure;
                return result;
            }
            try {
                state = 3;
                // The top byte needs no 0xff mask: shifting it left by 24 pushes its sign-extended
                // bits out of the int.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception error) {
                failure = error;
            }
        }
    }

    /**
     * Returns a zero-length array for every input.
     */
    private static final byte[] longToBytes(long value) {
        return new byte[]{};
    }

    /**
     * The branch that runs only writes a local, so the method returns the value that result holds
     * before the branch.
     */
    private static final long mixLong(long value) {
        int spare = 0;
        long input = value;
        long result = -1270337325761657923L;
        long shifted = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long mixed = result + input + shifted >> 24;
        } else {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = input + shifted;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long seedLong() {
        return -3622482132917599894L;
    }

    /**
     * Fills every slot of the shared tables array that decrypt reads. The steps run in this order:
     * field arithmetic tables, then the S-box, then the round tables and round constants, then the
     * key, then the key expansion. Each step reads what the step before it produced. The tables
     * field is assigned only at the very end, so it stays null until every part is built.
     */
    private static final void initTables() {
        int spare0 = 0;
        int spare1 = 0;
        int[] powTable = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long start = Long.MAX_VALUE;
        int power = 1;
        for (int i = 0; i < 256; i++) {
            powTable[i] = power;
            // Multiplies power by 3 in GF(2^8) with reduction polynomial 283 (0x11B): it XORs
            // power with power doubled and reduced. Trace: 1, 3, 5 (3 ^ 6), 15 (5 ^ 10). The
            // values stay in 1..255 and cycle with period 255, so powTable[255 - i] is the inverse
            // of powTable[i].
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse and never appears in powTable, so its S-box entry is set directly.
        // The loop below fills the other 255 entries.
        sbox[0] = 99;
        int tableState = 0;
        Exception tableFailure = null;
        while (true) {
            if (tableState != 0) {
                Exception lastTableFailure = tableFailure;
                break;
            }
            try {
                tableState = 1;
                for (int i = 0; i < 255; i++) {
                    // x is the field inverse of powTable[i]. Writing x | x << 8 lets each right
                    // shift by k leave x rotated left by 8 - k in its low byte. XORing x with its
                    // rotations by 1 to 4 and with 0x63 is the AES affine step, and the byte cast
                    // drops the higher bits. Example: for i = 0, x = 1, and the result is
                    // 1^2^4^8^16^0x63 = 0x7C.
                    int x = powTable[255 - i];
                    int doubled = x | x << 8;
                    sbox[powTable[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int i = 0; i < 256; i++) {
                    int s = sbox[i] & 0xff;
                    // s2 is s doubled in the field. column packs the bytes 2s, s, s, 3s from low
                    // to high. table1 to table3 hold the same column rotated left by 8, 16 and 24
                    // bits; an unsigned right shift by -8 acts as a shift by 24.
                    int s2 = s << 1 ^ (s >>> 7) * 283;
                    // Masking with ~0 (all ones) leaves the column unchanged.
                    int column = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
                    table0[i] = column;
                    table1[i] = column << 8 | column >>> -8;
                    table2[i] = column << 16 | column >>> -16;
                    table3[i] = column << 24 | column >>> -24;
                }
                int rcon = 1;
                // Round constants are successive doublings: 1, 2, 4, up to 0x80, then 0x1B and
                // 0x36. With four key words, expansion uses only indexes 0 to 9.
                for (int i = 0; i < 30; i++) {
                    roundConstants[i] = rcon;
                    rcon = rcon << 1 ^ (rcon >>> 7) * 283;
                }
            } catch (Exception tableError) {
                tableFailure = tableError;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int copyState = 0;
        Exception copyFailure = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception lastCopyFailure = copyFailure;
                    Exception spareFailure = lastCopyFailure;
                    break;
                }
                try {
                    copyState = 1;
                    // copyState is set before the copy, so an exception from arraycopy is recorded
                    // and the next pass leaves the loop instead of retrying. Bytes 8 to 15 are
                    // still written by the finally block.
                    System.arraycopy(longToBytes(mixLong(seedLong()) ^ start - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception copyError) {
                    copyFailure = copyError;
                }
            }
        } finally {
            // upper half of the string key
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four 32-bit key words give 10 rounds, and (10 + 1) * 4 = 44 round-key words.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandFailure = null;
        expand: while (true) {
            if (expandState != 0) {
                Exception lastExpandFailure = expandFailure;
                break;
            }
            int word;
            int offset;
            try {
                expandState++;
                word = 0;
                offset = 0;
            } catch (Exception expandError) {
                expandFailure = expandError;
                continue;
            }
            fill: while (true) {
                int fillState = 0;
                Exception fillFailure = null;
                try {
                    while (true) {
                        if (fillState == 0) {
                            try {
                                fillState = 2;
                                if (offset < 16) {
                                    // Each pass loads one little-endian word from four key bytes,
                                    // then breaks back into the fill loop. Because + binds tighter
                                    // than &, the index is ((word >> 2) * 4 + word) & 3, which
                                    // equals word for words 0 to 3. Once offset reaches 16 the if
                                    // is skipped, and control falls through to the expansion,
                                    // which runs once.
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception fillError) {
                                fillFailure = fillError;
                                continue;
                            }
                        } else {
                            Exception lastFillFailure = fillFailure;
                        }
                        // Shift binds looser than +, so this is (rounds + 1) << 2 = 44.
                        int total = rounds + 1 << 2;
                        for (int index = keyWords; index < total; index++) {
                            // The expression (i >> 2) * 4 + (i & 3) equals i, so this reads
                            // roundKeys[index - 1] as a flat array.
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            if (index % keyWords == 0) {
                                // On every fourth word, the previous word is rotated by one byte,
                                // passed through the S-box and XORed with the round constant.
                                // Example: index 4 uses roundConstants[0] = 1 and index 40 uses
                                // roundConstants[9]. The keyWords > 6 case never runs with four
                                // key words.
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // Each new word is the word four places back XORed with temp.
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break fill;
                    }
                } catch (Exception expandError) {
                    expandFailure = expandError;
                    continue expand;
                }
            }
            break;
        }
        // start block of the key stream
        int[] iv = new int[4];
        iv[0] = 0;
        iv[1] = 0;
        iv[2] = 0;
        iv[3] = 0;
        // decrypt casts by these slot numbers: 0 is the S-box, 1 to 4 are the round tables, 5 is
        // the round keys and 6 is the start block. Changing the order here breaks those casts.
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = iv;
        tables = built;
    }

    /**
     * The result has the same length as the input, and each char is the input char XORed with
     * key-stream bits. XOR undoes itself, so passing the output back in returns the original
     * string. The block starts again from tables[6] on every call, so the stream depends only on
     * the char's position. An empty string returns an empty string without running the cipher.
     */
    static final String decrypt(String string) {
        int spare0 = 0;
        int spare1 = 0;
        if (tables == null) {
            initTables();
        }
        int[] iv = (int[]) tables[6];
        int block0 = iv[0];
        int block1 = iv[1];
        int block2 = iv[2];
        int block3 = iv[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = string.toCharArray();
        int state = 0;
        Exception failure = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length) {
                        if (position % 8 == 0) {
                            // encrypt the running block to get the next eight key stream chars
                            int spare2 = 0;
                            int spare3 = 0;
                            int spare4 = 0;
                            int spare5 = 0;
                            // The first four round keys are XORed in before the first round.
                            int a0 = block0 ^ roundKeys[0];
                            int a1 = block1 ^ roundKeys[1];
                            int a2 = block2 ^ roundKeys[2];
                            int a3 = block3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each iteration does two full rounds: round takes the values 4, 12,
                            // 20 and 28, and the loop uses keys 4 to 35. It ends with round = 36.
                            // That round is done below with keys 36 to 39, and the final round
                            // uses keys 40 to 43.
                            for (round = 4; round < 36; round = next + 4) {
                                // Taking byte 0 of a0, byte 1 of a1, byte 2 of a2 and byte 3 of a3
                                // builds the row shift into the table lookups. The other three
                                // words take the same bytes rotated by one word each.
                                int t0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff]
                                        ^ table3[a3 >>> 24] ^ roundKeys[round];
                                int t1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff]
                                        ^ table3[a0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff]
                                        ^ table3[a1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff]
                                        ^ table3[a2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                a0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                                        ^ roundKeys[next];
                                a1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                                        ^ roundKeys[next + 1];
                                a2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                                        ^ roundKeys[next + 2];
                                a3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            int t0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff] ^ table3[a3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff] ^ table3[a0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff] ^ table3[a1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff] ^ table3[a2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The final round uses plain S-box bytes with no column mixing. Its
                            // output replaces the block, so the next eight chars are keyed by
                            // encrypting this output again.
                            block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                            block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charFailure = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Each cipher block covers eight chars: block k supplies its
                                    // high 16 bits to char 2k and its low 16 bits to char 2k + 1.
                                    // Example: position 9 gives 9 % 8 = 1, so it uses the low half
                                    // of block0 from the second encrypted block. The char cast
                                    // keeps only 16 bits.
                                    switch (position % 8) {
                                        case 0:
                                            chars[position] = (char) (block0 >> 16 ^ chars[position]);
                                            break;
                                        case 1:
                                            chars[position] = (char) (block0 ^ chars[position]);
                                            break;
                                        case 2:
                                            chars[position] = (char) (block1 >> 16 ^ chars[position]);
                                            break;
                                        case 3:
                                            chars[position] = (char) (block1 ^ chars[position]);
                                            break;
                                        case 4:
                                            chars[position] = (char) (block2 >> 16 ^ chars[position]);
                                            break;
                                        case 5:
                                            chars[position] = (char) (block2 ^ chars[position]);
                                            break;
                                        case 6:
                                            chars[position] = (char) (block3 >> 16 ^ chars[position]);
                                            break;
                                        case 7:
                                            chars[position] = (char) (block3 ^ chars[position]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception charError) {
                                    charFailure = charError;
                                    continue;
                                }
                            } else {
                                Exception lastCharFailure = charFailure;
                            }
                            // position advances only after its char is XORed. The next position
                            // that is a multiple of 8 triggers a fresh block.
                            position++;
                            break;
                        }
                    }
                } catch (Exception error) {
                    failure = error;
                    continue;
                }
            } else {
                Exception lastFailure = failure;
            }
            return new String(chars);
        }
    }

    /**
     * Every member is static, so the instance created here holds no state.
     */
    public EntityEvolvedFireBlaze$EntityEvolvedFireSpider() {
    }
}
