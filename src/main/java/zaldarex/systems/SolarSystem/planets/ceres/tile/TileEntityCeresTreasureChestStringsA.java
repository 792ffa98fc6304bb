/*
 * Turns an encoded string into plain text by XORing each character with 16-bit pieces of a
 * keystream, so the same call also encodes. A block cipher with one fixed expanded key produces
 * the keystream. initTables builds its S-box, four round tables and round keys once and stores
 * them in decodeTables. decrypt then starts from four fixed state words and encrypts that state
 * again before every eighth character. Because each call restarts from the same state, a given
 * input always maps to the same output.
 */
package zaldarex.systems.SolarSystem.planets.ceres.tile;

/**
 * Used by the chest tile for its sound name and one static call target. The sibling class handles
 * the other strings in the same way.
 */
public class TileEntityCeresTreasureChestStringsA {
    /**
     * Filled once by initTables, with the S-box at 0, the four round tables at 1 to 4, the
     * expanded round keys at 5 and the initial state words at 6.
     */
    private static Object[] decodeTables;

    /**
     * Java masks shift counts to five bits, so value << -shiftCount shifts left by 32 -
     * shiftCount. Together with the unsigned right shift, this returns value rotated right by
     * shiftCount.
     */
    private static final int rotr(int value, int shiftCount) {
        int unused = 0;
        int x = value;
        int y = shiftCount;
        int shifted = y + x >> 24;
        if (0 == 0) {
            int flag = 3;
            y = value >>> shiftCount | value << -shiftCount;
        } else {
            Object dummy = null;
            int step = 0;
            if (step == 0) {
                step++;
                y = x + shifted;
            } else {
                Object temp = null;
            }
        }
        return y;
    }

    /**
     * Replaces each of the four bytes of word with its S-box entry, keeping byte positions. If the
     * lookup throws, the loop comes round with status set and returns from the fallback branch
     * instead.
     */
    private static final int subWord(byte[] table, int word) {
        int unused = 0;
        int result = table[14] << 16;
        int status = 0;
        Exception caught = null;
        while (true) {
            if (status != 0) {
                Exception previous = caught;
                int retry = 0;
                Exception failure = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return table[word & 0x7f] >> 8;
                    } catch (Exception err) {
                        failure = err;
                    }
                }
                Exception last = failure;
                return result;
            }
            try {
                status = 3;
                // The top byte needs no & 0xff, because shifting by 24 pushes any sign bits out of
                // the int.
                result = table[word & 0xff] & 0xff | (table[word >> 8 & 0xff] & 0xff) << 8
                        | (table[word >> 16 & 0xff] & 0xff) << 16 | table[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                caught = e;
            }
        }
    }

    private static final byte[] toBytes(long num) {
        return new byte[]{};
    }

    private static final long mixLong(long num) {
        int unused = 0;
        long value = num;
        long result = -1252053915448990297L;
        long shifted = result + value >> 24;
        if (0 == 0) {
            int flag = 1;
            long mixed = result + value + shifted >> 24;
        } else {
            Object dummy = null;
            int step = 0;
            if (step == 0) {
                step++;
                result = value + shifted;
            } else {
                Object temp = null;
            }
        }
        return result;
    }

    private static final long constantSeed() {
        return 7819619883480424198L;
    }

    /**
     * Builds every table decrypt needs and publishes them only at the end, so decodeTables is
     * never seen half filled.
     */
    private static final void initTables() {
        int unused = 0;
        int unused2 = 0;
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long maxLong = Long.MAX_VALUE;
        int power = 1;
        // exp lists successive powers of one field element. Each step XORs the value with its
        // doubled, reduced form, and exp has period 255, which the S-box loop relies on.
        for (int i = 0; i < 256; i++) {
            exp[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero never appears in exp, so its S-box entry is set directly here.
        sbox[0] = 99;
        int mode = 0;
        Exception tableFailure = null;
        while (true) {
            if (mode != 0) {
                Exception previousTable = tableFailure;
                break;
            }
            try {
                mode = 1;
                // exp[255 - i] is the multiplicative inverse of exp[i] because the powers repeat
                // every 255 steps. Each inverse is then sent through the affine step to fill
                // sbox[exp[i]].
                for (int i = 0; i < 255; i++) {
                    int inverse = exp[255 - i];
                    // Copying the byte into bits 8 to 15 lets the right shifts by 4 to 7 act as
                    // byte rotations. The cast to byte then keeps only the low eight bits.
                    int doubled = inverse | inverse << 8;
                    sbox[exp[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                // Each round table entry packs an S-box byte, its double and their XOR, so one
                // lookup performs both substitution and column mixing for one input byte.
                for (int i = 0; i < 256; i++) {
                    int base = sbox[i] & 0xff;
                    int times2 = base << 1 ^ (base >>> 7) * 283;
                    int combined = ((base ^ times2) << 24 ^ base << 16 ^ base << 8 ^ times2) & ~0;
                    t0[i] = combined;
                    // With five-bit shift masking, combined >>> -8 shifts by 24. t1, t2 and t3 are
                    // therefore t0 rotated left by 8, 16 and 24 bits, one table per byte position.
                    t1[i] = combined << 8 | combined >>> -8;
                    t2[i] = combined << 16 | combined >>> -16;
                    t3[i] = combined << 24 | combined >>> -24;
                }
                // Round constants start at 1, and each is the previous one doubled with the same
                // reduction used for exp. Key expansion reads only the first ten.
                int r = 1;
                for (int i = 0; i < 30; i++) {
                    rcon[i] = r;
                    r = r << 1 ^ (r >>> 7) * 283;
                }
            } catch (Exception err) {
                tableFailure = err;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int attempts = 0;
        Exception copyFailure = null;
        try {
            while (true) {
                if (attempts != 0) {
                    Exception previousCopy = copyFailure;
                    Exception lastCopy = previousCopy;
                    break;
                }
                try {
                    attempts = 1;
                    // the supplied array is empty, so only the fixed bytes below end up in the key
                    System.arraycopy(toBytes(mixLong(constantSeed()) ^ maxLong - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception err) {
                    copyFailure = err;
                }
            }
        } finally {
            // Bytes 8 to 15 are cleared in finally, so they are set whether or not the copy above
            // succeeded.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // A four-word key gives nr = 10 rounds and (10 + 1) * 4 = 44 round-key words, exactly the
        // range decrypt reads (0 to 43).
        int nk = 4;
        int nr = nk + 6;
        int[] w = new int[(nr + 1) * 4];
        int pass = 0;
        Exception expandFailure = null;
        outer: while (true) {
            if (pass != 0) {
                Exception previousExpand = expandFailure;
                break;
            }
            int word;
            int pos;
            try {
                pass++;
                word = 0;
                pos = 0;
            } catch (Exception err) {
                expandFailure = err;
                continue;
            }
            load: while (true) {
                int loadState = 0;
                Exception loadFailure = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                // The first four words are loaded little-endian from the 16 key
                                // bytes, one per pass, and pos reaching 16 moves on to expansion.
                                // For the values 0 to 3 that word takes here, the index expression
                                // evaluates to word itself.
                                if (pos < 16) {
                                    w[(word >> 2) * 4 + word & 3] = key[pos] & 0xff | (key[pos + 1] & 0xff) << 8
                                            | (key[pos + 2] & 0xff) << 16 | key[pos + 3] << 24;
                                    pos += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception err) {
                                loadFailure = err;
                                continue;
                            }
                        } else {
                            Exception previousLoad = loadFailure;
                        }
                        // total is (nr + 1) << 2, which is 44, so words 4 to 43 are derived.
                        int total = nr + 1 << 2;
                        for (int i = nk; i < total; i++) {
                            int temp = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                            // Every fourth word takes the previous word rotated right by 8, sent
                            // through the S-box and XORed with the next round constant. For
                            // example, i = 8 uses rcon[1].
                            if (i % nk == 0) {
                                temp = subWord(sbox, rotr(temp, 8)) ^ rcon[i / nk - 1];
                            } else if (nk > 6 && i % nk == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // Each new word is the word four places back XORed with temp. The (i
                            // >> 2) * 4 + (i & 3) form is simply i.
                            w[(i >> 2) * 4 + (i & 3)] = w[(i - nk >> 2) * 4 + (i - nk & 3)] ^ temp;
                        }
                        break load;
                    }
                } catch (Exception err) {
                    expandFailure = err;
                    continue outer;
                }
            }
            break;
        }
        // Four fixed words seed the first keystream block in every decrypt call.
        int[] initialState = new int[4];
        initialState[0] = 424903734;
        initialState[1] = 2132382050;
        initialState[2] = -352109165;
        initialState[3] = -1697831549;
        Object[] tables = new Object[7];
        tables[0] = sbox;
        tables[1] = t0;
        tables[2] = t1;
        tables[3] = t2;
        tables[4] = t3;
        tables[5] = w;
        tables[6] = initialState;
        decodeTables = tables;
    }

    /**
     * The tables are built on the first call. Characters at indices 0 to 7 use the first keystream
     * block, 8 to 15 the next, and so on, so the output has the same length as the input.
     */
    static final String decrypt(String encoded) {
        int unused = 0;
        int unused2 = 0;
        if (decodeTables == null) {
            initTables();
        }
        // The state is copied into locals, so the stored initial words never change and each call
        // starts the keystream afresh.
        int[] initialState = (int[]) decodeTables[6];
        int state0 = initialState[0];
        int state1 = initialState[1];
        int state2 = initialState[2];
        int state3 = initialState[3];
        int[] roundKeys = (int[]) decodeTables[5];
        int[] table0 = (int[]) decodeTables[1];
        int[] table1 = (int[]) decodeTables[2];
        int[] table2 = (int[]) decodeTables[3];
        int[] table3 = (int[]) decodeTables[4];
        byte[] sbox = (byte[]) decodeTables[0];
        char[] chars = encoded.toCharArray();
        int stage = 0;
        Exception caught = null;
        while (true) {
            if (stage == 0) {
                try {
                    stage += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // every eight characters the state is encrypted again to give the next keystream block
                        if (index % 8 == 0) {
                            int unused3 = 0;
                            int unused4 = 0;
                            int unused5 = 0;
                            int unused6 = 0;
                            // The current state is XORed with round keys 0 to 3 before the table
                            // rounds.
                            int c0 = state0 ^ roundKeys[0];
                            int c1 = state1 ^ roundKeys[1];
                            int c2 = state2 ^ roundKeys[2];
                            int c3 = state3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass runs two table rounds using keys round to round + 3 and
                            // round + 4 to round + 7. Rounds start at 4, 12, 20 and 28, so the
                            // loop leaves with round at 36 after eight rounds.
                            for (round = 4; round < 36; round = next + 4) {
                                // c3 >>> 24 is already 0 to 255, while the signed shifts need &
                                // 0xff to stay inside the 256-entry tables.
                                int n0 = table0[c0 & 0xff] ^ table1[c1 >> 8 & 0xff] ^ table2[c2 >> 16 & 0xff]
                                        ^ table3[c3 >>> 24] ^ roundKeys[round];
                                int n1 = table0[c1 & 0xff] ^ table1[c2 >> 8 & 0xff] ^ table2[c3 >> 16 & 0xff]
                                        ^ table3[c0 >>> 24] ^ roundKeys[round + 1];
                                int n2 = table0[c2 & 0xff] ^ table1[c3 >> 8 & 0xff] ^ table2[c0 >> 16 & 0xff]
                                        ^ table3[c1 >>> 24] ^ roundKeys[round + 2];
                                int n3 = table0[c3 & 0xff] ^ table1[c0 >> 8 & 0xff] ^ table2[c1 >> 16 & 0xff]
                                        ^ table3[c2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                c0 = table0[n0 & 0xff] ^ table1[n1 >> 8 & 0xff] ^ table2[n2 >> 16 & 0xff] ^ table3[n3 >>> 24]
                                        ^ roundKeys[next];
                                c1 = table0[n1 & 0xff] ^ table1[n2 >> 8 & 0xff] ^ table2[n3 >> 16 & 0xff] ^ table3[n0 >>> 24]
                                        ^ roundKeys[next + 1];
                                c2 = table0[n2 & 0xff] ^ table1[n3 >> 8 & 0xff] ^ table2[n0 >> 16 & 0xff] ^ table3[n1 >>> 24]
                                        ^ roundKeys[next + 2];
                                c3 = table0[n3 & 0xff] ^ table1[n0 >> 8 & 0xff] ^ table2[n1 >> 16 & 0xff] ^ table3[n2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // The ninth table round uses keys 36 to 39.
                            int n0 = table0[c0 & 0xff] ^ table1[c1 >> 8 & 0xff] ^ table2[c2 >> 16 & 0xff] ^ table3[c3 >>> 24]
                                    ^ roundKeys[round];
                            int n1 = table0[c1 & 0xff] ^ table1[c2 >> 8 & 0xff] ^ table2[c3 >> 16 & 0xff] ^ table3[c0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int n2 = table0[c2 & 0xff] ^ table1[c3 >> 8 & 0xff] ^ table2[c0 >> 16 & 0xff] ^ table3[c1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int n3 = table0[c3 & 0xff] ^ table1[c0 >> 8 & 0xff] ^ table2[c1 >> 16 & 0xff] ^ table3[c2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The last round uses only the S-box, with no column mixing, and keys
                            // 40 to 43. Its output becomes the new state and so the next keystream
                            // block.
                            state0 = sbox[n0 & 0xff] & 0xff ^ (sbox[n1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[n2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n3 >>> 24] << 24 ^ roundKeys[last + 0];
                            state1 = sbox[n1 & 0xff] & 0xff ^ (sbox[n2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[n3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n0 >>> 24] << 24 ^ roundKeys[last + 1];
                            state2 = sbox[n2 & 0xff] & 0xff ^ (sbox[n3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[n0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n1 >>> 24] << 24 ^ roundKeys[last + 2];
                            state3 = sbox[n3 & 0xff] & 0xff ^ (sbox[n0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[n1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charFailure = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // index % 8 chooses the half-word: even positions take the
                                    // high 16 bits of a state word and odd positions the low 16.
                                    // For example, index 9 uses the low half of state0 in the
                                    // second block.
                                    switch (index % 8) {
                                        case 0:
                                            // The cast to char keeps the low 16 bits of the XOR,
                                            // so the higher bits of the shifted state do not reach
                                            // the character.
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
                                } catch (Exception err) {
                                    charFailure = err;
                                    continue;
                                }
                            } else {
                                Exception previousChar = charFailure;
                            }
                            // The index advances even if handling this character threw, so the
                            // loop cannot repeat one position.
                            index++;
                            break;
                        }
                    }
                } catch (Exception err) {
                    // If anything throws partway, stage is already non-zero, so the loop returns
                    // the characters processed up to that point.
                    caught = err;
                    continue;
                }
            } else {
                Exception previous = caught;
            }
            return new String(chars);
        }
    }
}
