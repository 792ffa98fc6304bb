/*
 * Turns a string into another by XORing each character with a key stream made by AES-128 block
 * encryption run in output-feedback fashion from a fixed 128-bit starting block. initTables builds
 * the S-box, four round tables and the expanded key, and stores them in the static tables array;
 * decrypt calls it on first use and then reads the arrays back by position. The stream depends
 * only on character position, so passing a result back through decrypt restores the original text.
 * Nothing writes to the tables after they are built, so every call starts from the same block and
 * yields the same stream.
 */
package zaldarex.systems.SolarSystem.moons.titan.blocks;

// Decodes obfuscated string constants with an AES-based key stream.
public class TitanCipherA
{
    /**
     * Null until the first decrypt call, then holds the S-box, t0 to t3, the 44 round-key words
     * and the four iv words at positions 0 to 6; decrypt casts each entry by position, so this
     * layout must match initTables.
     */
    private static Object[] tables;

    /**
     * Rotates value right by amount bits; Java masks int shift counts to five bits, so value <<
     * -amount is value << (32 - amount), e.g. amount 8 gives a left shift of 24.
     */
    private static final int rotateRight(int value, int amount)
    {
        int original = value;
        int result = amount;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int step = 3;
            result = value >>> amount | value << -amount;
        } else {
            Object pad = null;
            int step = 0;
            if (step == 0) {
                step++;
                result = original + mixed;
            } else {
                Object pad0 = null;
            }
        }
        return result;
    }

    /**
     * Runs each of the four bytes of value through the S-box and repacks them in the same byte
     * positions; the key expansion uses this for its SubWord step.
     */
    private static final int substituteWord(byte[] sBox, int value)
    {
        int word = sBox[14] << 16;
        int state = 0;
        Exception lastException = null;
        while (true) {
            if (state != 0) {
                Exception previous = lastException;
                int retry = 0;
                Exception retryException = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sBox[value & 0x7f] >> 8;
                    } catch (Exception e) {
                        retryException = e;
                    }
                }
                Exception ignored = retryException;
                return word;
            }
            try {
                state = 3;
                // The lower three bytes are masked with 0xff so their sign extension cannot leak
                // into higher bytes; the top byte needs no mask because shifting left by 24 pushes
                // the extension out.
                word = sBox[value & 0xff] & 0xff | (sBox[value >> 8 & 0xff] & 0xff) << 8
                        | (sBox[value >> 16 & 0xff] & 0xff) << 16 | sBox[value >> 24 & 0xff] << 24;
                return word;
            } catch (Exception e) {
                lastException = e;
            }
        }
    }

    /**
     * Returns a zero-length array whatever its argument, so the copy of 8 bytes from it in
     * initTables throws before writing anything.
     */
    private static final byte[] emptyBytes(long value)
    {
        return new byte[]{};
    }

    private static final long mixLong(long value)
    {
        long original = value;
        long result = 3644790934924689681L;
        long mixed = result + original >> 24;
        if (0 == 0) {
            int step = 1;
            long ignored = result + original + mixed >> 24;
        } else {
            Object pad = null;
            int step = 0;
            if (step == 0) {
                step++;
                result = original + mixed;
            } else {
                Object pad0 = null;
            }
        }
        return result;
    }

    private static final long longConstant()
    {
        return 2142128686739198808L;
    }

    /**
     * Builds everything decrypt needs in stages: a power table, the S-box, the four round tables
     * and round constants, then the 16-byte key and its expansion into 44 round-key words, and
     * last the container assigned to tables. Each try/catch loop runs its body once; if the body
     * throws, the state flag set at its start makes the next pass break out instead of retrying.
     */
    private static final void initTables()
    {
        int[] powTable = new int[256];
        byte[] sBox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long limit = Long.MAX_VALUE;

        // powTable[i] ends up as 3 to the power i in GF(2^8): x ^ (x doubled) multiplies by 3, and
        // the (x >>> 7) * 283 term cancels bit 8 when doubling overflows; e.g. x = 128 doubles to
        // 256 ^ 283 = 27, and 128 ^ 27 = 155.
        int x = 1;
        for (int i = 0; i < 256; i++) {
            powTable[i] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }

        // Zero has no entry in the power table, so its S-box value is set directly to 99, which is
        // what the affine step below yields for an input of zero.
        sBox[0] = 99;
        int state = 0;
        Exception lastException = null;
        while (true) {
            if (state != 0) {
                Exception ignored = lastException;
                break;
            }
            try {
                state = 1;
                // The inverse of 3^i is 3^(255 - i), so v is the multiplicative inverse of
                // powTable[i]; duplicating v into w makes each right shift by 4 to 7 an 8-bit left
                // rotation by 4 down to 1, and the byte cast keeps only the low 8 bits. i stops at
                // 254 because 3^255 is again 1.
                for (int i = 0; i < 255; i++) {
                    int v = powTable[255 - i];
                    int w = v | v << 8;
                    sBox[powTable[i]] = (byte) (w ^ (w >> 4 ^ w >> 5 ^ w >> 6 ^ w >> 7) ^ 0x63);
                }
                // For s = sBox[i], value2 is s doubled in GF(2^8), so each t0 entry packs 2·s in
                // the low byte, s in the two middle bytes and 3·s in the top byte; t1, t2 and t3
                // hold the same word rotated left by 8, 16 and 24 bits, since >>> -8 shifts right
                // by 24.
                for (int i = 0; i < 256; i++) {
                    int value = sBox[i] & 0xff;
                    int value2 = value << 1 ^ (value >>> 7) * 283;
                    int value3 = ((value ^ value2) << 24 ^ value << 16 ^ value << 8 ^ value2) & ~0;
                    t0[i] = value3;
                    t1[i] = value3 << 8 | value3 >>> -8;
                    t2[i] = value3 << 16 | value3 >>> -16;
                    t3[i] = value3 << 24 | value3 >>> -24;
                }
                // rcon holds successive doublings of 1 in GF(2^8); with Nk 4 the expansion reads
                // index i / 4 - 1 for i from 4 to 43, so it uses entries 0 to 9.
                int r = 1;
                for (int i = 0; i < 30; i++) {
                    rcon[i] = r;
                    r = r << 1 ^ (r >>> 7) * 283;
                }
            } catch (Exception e) {
                lastException = e;
                continue;
            }
            break;
        }

        // The first half of the key is copied from an empty array, so it stays zero.
        byte[] obfKey = new byte[16];
        int copyState = 0;
        Exception copyException = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception ignored = copyException;
                    break;
                }
                try {
                    copyState = 1;
                    // The copy throws because the source is empty; the catch records the
                    // exception, the next pass sees copyState 1 and leaves the loop, and the
                    // finally block then sets bytes 8 to 15 whether or not the copy failed.
                    System.arraycopy(emptyBytes(mixLong(longConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, obfKey, 0, 8);
                    break;
                } catch (Exception e) {
                    copyException = e;
                }
            }
        } finally {
            obfKey[8] = 29;
            obfKey[9] = -70;
            obfKey[10] = 94;
            obfKey[11] = -80;
            obfKey[12] = -20;
            obfKey[13] = 67;
            obfKey[14] = -109;
            obfKey[15] = 88;
        }

        // Nk 4 and Nr 10 give (10 + 1) * 4 = 44 round-key words, exactly the span decrypt reads,
        // from index 0 to 43.
        int Nk = 4;
        int Nr = Nk + 6;
        int[] roundKeys = new int[(Nr + 1) * 4];
        int outerState = 0;
        Exception outerException = null;
        expand: while (true) {
            if (outerState != 0) {
                Exception ignored = outerException;
                break;
            }
            int word;
            int k;
            try {
                outerState++;
                word = 0;
                k = 0;
            } catch (Exception e) {
                outerException = e;
                continue;
            }
            // Each pass of load stores one key word and breaks out of the inner while, which
            // starts load again with innerState reset to 0; once k reaches 16 after the fourth
            // word, that pass falls through to the expansion, and break load ends both loops.
            load: while (true) {
                int innerState = 0;
                Exception innerException = null;
                try {
                    while (true) {
                        if (innerState == 0) {
                            try {
                                innerState = 2;
                                if (k < 16) {
                                    // Packs four key bytes little-endian, byte k lowest and byte k
                                    // + 3 highest; for word 0 to 3 the index expression works out
                                    // to word itself, e.g. word 2 gives (0 + 2) & 3 = 2.
                                    roundKeys[(word >> 2) * 4 + word & 3] = obfKey[k] & 0xff | (obfKey[k + 1] & 0xff) << 8
                                            | (obfKey[k + 2] & 0xff) << 16 | obfKey[k + 3] << 24;
                                    k += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                innerException = e;
                                continue;
                            }
                        } else {
                            Exception ignored = innerException;
                        }
                        int total = Nr + 1 << 2;
                        // AES-128 key expansion: word i is word i - 4 XOR word i - 1, except when
                        // i is a multiple of 4, where word i - 1 is rotated, substituted and XORed
                        // with rcon[i / 4 - 1]; e.g. i = 8 uses rcon[1] = 2. The rotation is
                        // rightward because the key bytes are packed little-endian.
                        for (int i = Nk; i < total; i++) {
                            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                            if (i % Nk == 0) {
                                temp = substituteWord(sBox, rotateRight(temp, 8)) ^ rcon[i / Nk - 1];
                            } else if (Nk > 6 && i % Nk == 4) {
                                temp = substituteWord(sBox, temp);
                            }
                            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ temp;
                        }
                        break load;
                    }
                } catch (Exception e) {
                    outerException = e;
                    continue expand;
                }
            }
            break;
        }

        // These four words are the first block fed to the cipher; decrypt copies them into b0 to
        // b3 on each call, so every call begins its stream from the same block.
        int[] iv = new int[4];
        iv[0] = 448718656;
        iv[1] = 959373795;
        iv[2] = 149811202;
        iv[3] = 1146430590;
        // Filled in the order decrypt reads it back; moving an entry here means changing the
        // matching cast in decrypt.
        Object[] container = new Object[7];
        container[0] = sBox;
        container[1] = t0;
        container[2] = t1;
        container[3] = t2;
        container[4] = t3;
        container[5] = roundKeys;
        container[6] = iv;
        tables = container;
    }

    /**
     * Builds the tables on first call, then XORs each character of a copy of input with 16 bits of
     * key stream and returns that copy as a new string. toCharArray runs outside any try, so a
     * null input throws NullPointerException. One block encryption is made per 8 characters,
     * rounded up, so 17 characters need 3.
     */
    static final String decrypt(String input)
    {
        if (tables == null)
        {
            initTables();
        }

        // Copies the iv into locals so the evolving block never writes back into the shared
        // tables.
        int[] iv = (int[]) tables[6];
        int b0 = iv[0];
        int b1 = iv[1];
        int b2 = iv[2];
        int b3 = iv[3];
        int[] roundKeys = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];

        char[] source = input.toCharArray();
        int state = 0;
        Exception ex = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = source.length;
                    int i = 0;
                    while (i < length) {
                        // Every 8 characters the block is encrypted again to extend the key stream.
                        if (i % 8 == 0) {
                            // Initial key whitening with round keys 0 to 3; b0 to b3 hold the iv
                            // on the first pass and the previous block's output afterwards, so the
                            // stream is the iv encrypted once, then twice, and so on.
                            int a0 = b0 ^ roundKeys[0];
                            int a1 = b1 ^ roundKeys[1];
                            int a2 = b2 ^ roundKeys[2];
                            int a3 = b3 ^ roundKeys[3];
                            // Each pass applies two table rounds, with key words round to round +
                            // 3 and then round + 4 to round + 7; starting at 4 and stopping at 36,
                            // the loop runs four times, covering rounds 1 to 8 with key words 4 to
                            // 35.
                            int round = 4;
                            while (round < 36) {
                                // Output word j takes byte 0 of column j, byte 1 of column j + 1,
                                // byte 2 of column j + 2 and byte 3 of column j + 3, which is the
                                // AES ShiftRows pattern; >>> 24 needs no mask because the unsigned
                                // shift leaves only 8 bits.
                                int n0 = (t0[a0 & 255] ^ t1[(a1 >> 8) & 255] ^ t2[(a2 >> 16) & 255] ^
                                          t3[a3 >>> 24]) ^ roundKeys[round + 0];
                                int n1 = (t0[a1 & 255] ^ t1[(a2 >> 8) & 255] ^ t2[(a3 >> 16) & 255] ^
                                          t3[a0 >>> 24]) ^ roundKeys[round + 1];
                                int n2 = (t0[a2 & 255] ^ t1[(a3 >> 8) & 255] ^ t2[(a0 >> 16) & 255] ^
                                          t3[a1 >>> 24]) ^ roundKeys[round + 2];
                                int n3 = (t0[a3 & 255] ^ t1[(a0 >> 8) & 255] ^ t2[(a1 >> 16) & 255] ^
                                          t3[a2 >>> 24]) ^ roundKeys[round + 3];
                                round += 4;
                                a0 = (t0[n0 & 255] ^ t1[(n1 >> 8) & 255] ^ t2[(n2 >> 16) & 255] ^
                                          t3[n3 >>> 24]) ^ roundKeys[round + 0];
                                a1 = (t0[n1 & 255] ^ t1[(n2 >> 8) & 255] ^ t2[(n3 >> 16) & 255] ^
                                          t3[n0 >>> 24]) ^ roundKeys[round + 1];
                                a2 = (t0[n2 & 255] ^ t1[(n3 >> 8) & 255] ^ t2[(n0 >> 16) & 255] ^
                                          t3[n1 >>> 24]) ^ roundKeys[round + 2];
                                a3 = (t0[n3 & 255] ^ t1[(n0 >> 8) & 255] ^ t2[(n1 >> 16) & 255] ^
                                          t3[n2 >>> 24]) ^ roundKeys[round + 3];
                                round += 4;
                            }
                            // Round 9 uses key words 36 to 39; the last round below skips the
                            // mixing tables and uses only the S-box with words 40 to 43, the final
                            // four in roundKeys.
                            int f0 = (t0[a0 & 255] ^ t1[(a1 >> 8) & 255] ^ t2[(a2 >> 16) & 255] ^
                                      t3[a3 >>> 24]) ^ roundKeys[round + 0];
                            int f1 = (t0[a1 & 255] ^ t1[(a2 >> 8) & 255] ^ t2[(a3 >> 16) & 255] ^
                                      t3[a0 >>> 24]) ^ roundKeys[round + 1];
                            int f2 = (t0[a2 & 255] ^ t1[(a3 >> 8) & 255] ^ t2[(a0 >> 16) & 255] ^
                                      t3[a1 >>> 24]) ^ roundKeys[round + 2];
                            int f3 = (t0[a3 & 255] ^ t1[(a0 >> 8) & 255] ^ t2[(a1 >> 16) & 255] ^
                                      t3[a2 >>> 24]) ^ roundKeys[round + 3];
                            round += 4;
                            // The result replaces b0 to b3, so it supplies the key stream for the
                            // next 8 characters and is also the input to the next encryption.
                            b0 = ((sBox[f0 & 255] & 255) ^ ((sBox[(f1 >> 8) & 255] & 255) << 8) ^
                                  ((sBox[(f2 >> 16) & 255] & 255) << 16) ^ (sBox[f3 >>> 24] << 24)) ^
                                 roundKeys[round + 0];
                            b1 = ((sBox[f1 & 255] & 255) ^ ((sBox[(f2 >> 8) & 255] & 255) << 8) ^
                                  ((sBox[(f3 >> 16) & 255] & 255) << 16) ^ (sBox[f0 >>> 24] << 24)) ^
                                 roundKeys[round + 1];
                            b2 = ((sBox[f2 & 255] & 255) ^ ((sBox[(f3 >> 8) & 255] & 255) << 8) ^
                                  ((sBox[(f0 >> 16) & 255] & 255) << 16) ^ (sBox[f1 >>> 24] << 24)) ^
                                 roundKeys[round + 2];
                            b3 = ((sBox[f3 & 255] & 255) ^ ((sBox[(f0 >> 8) & 255] & 255) << 8) ^
                                  ((sBox[(f1 >> 16) & 255] & 255) << 16) ^ (sBox[f2 >>> 24] << 24)) ^
                                 roundKeys[round + 3];
                        }
                        int innerState = 0;
                        Exception innerEx = null;
                        while (true) {
                            if (innerState == 0) {
                                try {
                                    innerState = 2;
                                    // Position i mod 8 picks half of one block word: even
                                    // positions take the high 16 bits through >> 16 and odd ones
                                    // the low 16 bits through the char cast; e.g. i = 5 uses the
                                    // low half of b2, and i = 8 starts a new block with the high
                                    // half of b0.
                                    switch (i % 8) {
                                        case 0:
                                            source[i] = (char) (b0 >> 16 ^ source[i]);
                                            break;
                                        case 1:
                                            source[i] = (char) (b0 ^ source[i]);
                                            break;
                                        case 2:
                                            source[i] = (char) (b1 >> 16 ^ source[i]);
                                            break;
                                        case 3:
                                            source[i] = (char) (b1 ^ source[i]);
                                            break;
                                        case 4:
                                            source[i] = (char) (b2 >> 16 ^ source[i]);
                                            break;
                                        case 5:
                                            source[i] = (char) (b2 ^ source[i]);
                                            break;
                                        case 6:
                                            source[i] = (char) (b3 >> 16 ^ source[i]);
                                            break;
                                        case 7:
                                            source[i] = (char) (b3 ^ source[i]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    innerEx = e;
                                    continue;
                                }
                            } else {
                                Exception ignored = innerEx;
                            }
                            // i advances here once per character, whether or not the write above
                            // succeeded, so the loop cannot stall on one position.
                            i++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    ex = e;
                    continue;
                }
            } else {
                Exception ignored = ex;
            }
            // The returned string has the same length as input; only the character values change.
            return new String(source);
        }
    }
}
