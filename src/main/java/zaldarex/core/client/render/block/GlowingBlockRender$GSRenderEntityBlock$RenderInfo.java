/*
 * Converts an encoded string back to text by XORing its chars with a keystream from a 128-bit
 * AES-style block cipher whose key and starting block are fixed in this class. decrypt is the only
 * method callable from outside the class. On its first call it runs initTables, which builds the
 * S-box, four column tables and 44 round-key words, then stores them with a four-int starting
 * block in the static tables array. Each group of eight chars uses one 128-bit block, and that
 * block is encrypted again to give the next group. Because the step is a plain XOR, running
 * decrypt on its own output returns the input.
 */
package zaldarex.core.client.render.block;

public class GlowingBlockRender$GSRenderEntityBlock$RenderInfo {
    /**
     * Seven-slot cache filled by initTables: slot 0 is the S-box, slots 1 to 4 are the column
     * tables, slot 5 holds the 44 round-key words and slot 6 the four starting block ints. It
     * stays null until decrypt's first call. decrypt casts each slot back by its position, so the
     * layout has to change in both methods together.
     */
    private static Object[] tables;

    /**
     * Rotates value right by distance bits in the branch that always runs. Java masks int shift
     * counts to five bits, so value << -distance shifts left by 32 - distance. For example,
     * rotating 0x11223344 by 8 gives 0x00112233 | 0x44000000 = 0x44112233.
     */
    private static final int rotateRight(int value, int distance) {
        int dummy = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int flag = 3;
            result = value >>> distance | value << -distance;
        } else {
            Object placeholder = null;
            int flag = 0;
            if (flag == 0) {
                flag++;
                result = original + mixed;
            } else {
                Object other = null;
            }
        }
        return result;
    }

    /**
     * Passes each of the four bytes of word through sbox and puts the results back in the same
     * byte positions. The top byte needs no 0xff mask because shifting it left by 24 drops its
     * sign-extension bits. Only the key schedule calls this.
     */
    private static final int subWord(byte[] sbox, int word) {
        int dummy = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception error = null;
        while (true) {
            if (state != 0) {
                Exception lastError = error;
                int retry = 0;
                Exception retryError = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        retryError = e;
                    }
                }
                Exception lastRetryError = retryError;
                return result;
            }
            try {
                state = 3;
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                        | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                error = e;
            }
        }
    }

    /**
     * Splits value into eight bytes, most significant first, so 0x0102030405060708L becomes {1, 2,
     * 3, 4, 5, 6, 7, 8}. initTables copies this array into the first half of the key.
     */
    private static final byte[] toBytes(long value) {
        return new byte[]{(byte) (int) (value >> 56 & 0xffL), (byte) (int) (value >> 48 & 0xffL),
                (byte) (int) (value >> 40 & 0xffL), (byte) (int) (value >> 32 & 0xffL),
                (byte) (int) (value >> 24 & 0xffL), (byte) (int) (value >> 16 & 0xffL),
                (byte) (int) (value >> 8 & 0xffL), (byte) (int) (value & 0xffL)};
    }

    /**
     * Returns the constant assigned to result whatever value is passed, because the branch that
     * runs never reassigns result.
     */
    private static final long mix(long value) {
        int dummy = 0;
        long original = value;
        long result = 1844777655794624738L;
        long shifted = result + original >> 24;
        if (0 == 0) {
            int flag = 1;
            long ignored = result + original + shifted >> 24;
        } else {
            Object placeholder = null;
            int flag = 0;
            if (flag == 0) {
                flag++;
                result = original + shifted;
            } else {
                Object other = null;
            }
        }
        return result;
    }

    /**
     * Fixed argument handed to mix when the first half of the key is built.
     */
    private static final long seed() {
        return -8693044210015328124L;
    }

    // builds the AES S-box, lookup tables and round keys used by decrypt
    private static final void initTables() {
        int dummy = 0;
        int dummy1 = 0;
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long maxValue = Long.MAX_VALUE;
        // powers[i] is 3 to the power i in the 256-element field reduced by 283 (0x11B). Each step
        // computes power ^ 2·power, and the reduction clears bit 8 whenever bit 7 was set, giving
        // 1, 3, 5, 15, 17, and so on. Because 3 reaches all 255 non-zero values, powers[255 - i]
        // is the inverse of powers[i].
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse, so its S-box entry is set directly to 0x63. The loop below only
        // visits the 255 non-zero values.
        sbox[0] = 99;
        int state = 0;
        Exception error = null;
        while (true) {
            if (state != 0) {
                Exception lastError = error;
                break;
            }
            try {
                state = 1;
                for (int index = 0; index < 255; index++) {
                    int inverse = powers[255 - index];
                    // Copying the byte into bits 8 to 15 lets the plain right shifts by 4, 5, 6
                    // and 7 act as 8-bit rotations once the result is cast to a byte. XOR with
                    // 0x63 then completes the affine step.
                    int doubled = inverse | inverse << 8;
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    // Each column packs the mixing multiples of one S-box output in little-endian
                    // order: 2·v in the low byte, v in bytes 1 and 2, and 3·v in the top byte. For
                    // v = 1 that is 0x03010102. table1 to table3 hold the same word rotated left
                    // by 8, 16 and 24, since a shift of -8 is masked to 24.
                    int value = sbox[index] & 0xff;
                    int times2 = value << 1 ^ (value >>> 7) * 283;
                    int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
                    table0[index] = column;
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                // Round constants are successive doublings in the same field: 1, 2, 4, and so on
                // up to 0x80, then 0x1B and 0x36. Thirty are built, but the 128-bit schedule reads
                // only rcon[0] to rcon[9].
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    rcon[index] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception e) {
                error = e;
                continue;
            }
            break;
        }
        // The 16-byte key is filled in two halves: bytes 0 to 7 from the long below, bytes 8 to 15
        // from fixed values.
        byte[] key = new byte[16];
        int copyState = 0;
        Exception copyError = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception lastError = copyError;
                    Exception ignored = lastError;
                    break;
                }
                try {
                    copyState = 1;
                    // By operator precedence this is mix(seed()) ^ (((maxValue - now) >> 63) & 1).
                    // While the clock reads below Long.MAX_VALUE the difference is positive and
                    // the term is 0. The first eight key bytes are therefore toBytes(mix(seed())).
                    System.arraycopy(toBytes(mix(seed()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    copyError = e;
                }
            }
        } finally {
            // These bytes are written in finally, so they are set even if the copy above throws.
            key[8] = -121;
            key[9] = 92;
            key[10] = 26;
            key[11] = 89;
            key[12] = 69;
            key[13] = 69;
            key[14] = 40;
            key[15] = -124;
        }
        // A 4-word key with 10 rounds needs (10 + 1) * 4 = 44 round-key words, indices 0 to 43.
        // decrypt reads up to roundKeys[43].
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandError = null;
        outer: while (true) {
            if (expandState != 0) {
                Exception lastError = expandError;
                break;
            }
            int word;
            int offset;
            try {
                expandState++;
                word = 0;
                offset = 0;
            } catch (Exception e) {
                expandError = e;
                continue;
            }
            inner: while (true) {
                int loadState = 0;
                Exception loadError = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                // Each pass of the inner loop loads one little-endian word from
                                // key[offset..offset+3], then restarts with loadState back at 0,
                                // so four passes fill words 0 to 3. The index parses as ((word >>
                                // 2) * 4 + word) & 3, which equals word for these four values.
                                // Once offset reaches 16, control falls through to the expansion.
                                if (offset < 16) {
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                loadError = e;
                                continue;
                            }
                        } else {
                            Exception lastLoadError = loadError;
                        }
                        // total = (10 + 1) << 2 = 44. Each new word is the word keyWords places
                        // back XORed with the previous word. On every fourth index, that previous
                        // word is first rotated, passed through subWord and XORed with a round
                        // constant: index 4 uses rcon[0] = 1 and index 40 uses rcon[9] = 0x36.
                        int total = rounds + 1 << 2;
                        for (int index = keyWords; index < total; index++) {
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            if (index % keyWords == 0) {
                                // Rotating a little-endian word right by 8 moves byte 0 to the
                                // top, which matches rotating the key bytes one place left.
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break inner;
                    }
                } catch (Exception e) {
                    expandError = e;
                    continue outer;
                }
            }
            break;
        }
        // Starting block for the keystream. decrypt copies it into locals on every call, so each
        // call begins from these same four ints.
        int[] counter = new int[4];
        counter[0] = 1354475440;
        counter[1] = 1369906152;
        counter[2] = -752915029;
        counter[3] = -96127394;
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = counter;
        // Assigned last, after all seven slots are filled.
        tables = built;
    }

    // XORs every char with a keystream produced by repeatedly encrypting the counter block
    static final String decrypt(String text) {
        int dummy = 0;
        int dummy1 = 0;
        // The first call builds the tables and later calls reuse them. Every input is constant, so
        // a repeated build yields the same contents.
        if (tables == null) {
            initTables();
        }
        // block0 to block3 are local copies, so advancing the keystream below leaves the stored
        // starting block unchanged.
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
        // The char array is rewritten in place. A null text throws NullPointerException here, and
        // an empty text skips the loop and returns an empty string.
        char[] chars = text.toCharArray();
        int state = 0;
        Exception error = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // A new keystream block is made before chars 0, 8, 16, and so on. The
                        // previous output block is its input, so chars 8 to 15 use the starting
                        // block encrypted twice.
                        if (index % 8 == 0) {
                            int dummy2 = 0;
                            int dummy3 = 0;
                            int dummy4 = 0;
                            int dummy5 = 0;
                            int col0 = block0 ^ roundKeys[0];
                            int col1 = block1 ^ roundKeys[1];
                            int col2 = block2 ^ roundKeys[2];
                            int col3 = block3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Four passes (round = 4, 12, 20, 28) each do two full rounds using
                            // key words round to round + 7. Together they cover rounds 1 to 8. The
                            // loop exits with round = 36 for the ninth round below, and last = 40
                            // supplies keys 40 to 43 for the final round.
                            for (round = 4; round < 36; round = next + 4) {
                                // Each output word takes byte 0 of one column, byte 1 of the next,
                                // byte 2 of the one after and byte 3 of the last, which performs
                                // the row shift. One table lookup per byte applies substitution
                                // and mixing together.
                                int tmp0 = table0[col0 & 0xff] ^ table1[col1 >> 8 & 0xff] ^ table2[col2 >> 16 & 0xff]
                                        ^ table3[col3 >>> 24] ^ roundKeys[round];
                                int tmp1 = table0[col1 & 0xff] ^ table1[col2 >> 8 & 0xff] ^ table2[col3 >> 16 & 0xff]
                                        ^ table3[col0 >>> 24] ^ roundKeys[round + 1];
                                int tmp2 = table0[col2 & 0xff] ^ table1[col3 >> 8 & 0xff] ^ table2[col0 >> 16 & 0xff]
                                        ^ table3[col1 >>> 24] ^ roundKeys[round + 2];
                                int tmp3 = table0[col3 & 0xff] ^ table1[col0 >> 8 & 0xff] ^ table2[col1 >> 16 & 0xff]
                                        ^ table3[col2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                col0 = table0[tmp0 & 0xff] ^ table1[tmp1 >> 8 & 0xff] ^ table2[tmp2 >> 16 & 0xff]
                                        ^ table3[tmp3 >>> 24] ^ roundKeys[next];
                                col1 = table0[tmp1 & 0xff] ^ table1[tmp2 >> 8 & 0xff] ^ table2[tmp3 >> 16 & 0xff]
                                        ^ table3[tmp0 >>> 24] ^ roundKeys[next + 1];
                                col2 = table0[tmp2 & 0xff] ^ table1[tmp3 >> 8 & 0xff] ^ table2[tmp0 >> 16 & 0xff]
                                        ^ table3[tmp1 >>> 24] ^ roundKeys[next + 2];
                                col3 = table0[tmp3 & 0xff] ^ table1[tmp0 >> 8 & 0xff] ^ table2[tmp1 >> 16 & 0xff]
                                        ^ table3[tmp2 >>> 24] ^ roundKeys[next + 3];
                            }
                            int tmp0 = table0[col0 & 0xff] ^ table1[col1 >> 8 & 0xff] ^ table2[col2 >> 16 & 0xff]
                                    ^ table3[col3 >>> 24] ^ roundKeys[round];
                            int tmp1 = table0[col1 & 0xff] ^ table1[col2 >> 8 & 0xff] ^ table2[col3 >> 16 & 0xff]
                                    ^ table3[col0 >>> 24] ^ roundKeys[round + 1];
                            int tmp2 = table0[col2 & 0xff] ^ table1[col3 >> 8 & 0xff] ^ table2[col0 >> 16 & 0xff]
                                    ^ table3[col1 >>> 24] ^ roundKeys[round + 2];
                            int tmp3 = table0[col3 & 0xff] ^ table1[col0 >> 8 & 0xff] ^ table2[col1 >> 16 & 0xff]
                                    ^ table3[col2 >>> 24] ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The final round uses the plain S-box with no column mixing. The top
                            // byte skips the 0xff mask because the shift by 24 discards its sign
                            // bits.
                            block0 = sbox[tmp0 & 0xff] & 0xff ^ (sbox[tmp1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[tmp2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[tmp3 >>> 24] << 24 ^ roundKeys[last + 0];
                            block1 = sbox[tmp1 & 0xff] & 0xff ^ (sbox[tmp2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[tmp3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[tmp0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sbox[tmp2 & 0xff] & 0xff ^ (sbox[tmp3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[tmp0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[tmp1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sbox[tmp3 & 0xff] & 0xff ^ (sbox[tmp0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[tmp1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[tmp2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charError = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Each block int gives two chars: its high 16 bits for the
                                    // even slot and its low 16 bits for the odd one. The char cast
                                    // keeps only 16 bits. For example, index 5 takes the low half
                                    // of block2, and index 8 takes the high half of block0 from
                                    // the next block.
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
                                    charError = e;
                                    continue;
                                }
                            } else {
                                Exception lastCharError = charError;
                            }
                            index++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    error = e;
                    continue;
                }
            } else {
                Exception lastError = error;
            }
            // The result always has the same length as text; only the char values differ.
            return new String(chars);
        }
    }
}
