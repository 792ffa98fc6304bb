/*
 * Decodes a string by XORing its characters with a keystream from a table-driven AES-128 block
 * cipher that is built on first use. decrypt calls initTables when the static field is null, then
 * reads from it the substitution box, the four round tables, the expanded key and the starting
 * block. initTables derives the substitution box from powers of 3 in GF(2^8), packs the round
 * tables, and expands the key with subWord and rotr. Each enciphered block replaces the block
 * before it, so every later block enciphers the previous output.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.tools;

public class ItemQuantBow$ItemAncientPickaxe {
    /**
     * Holds seven entries built by initTables: index 0 is the substitution box, 1 to 4 are the
     * round tables, 5 is the 44-word expanded key and 6 is the four-word starting block.
     */
    private static Object[] tables;

    /**
     * Rotates x right by n bits. Java masks shift counts to five bits, so x << -n is the same as x
     * << (32 - n). For example, rotr(0x12345678, 8) gives 0x78123456.
     */
    private static final int rotr(int x, int n) {
        int unused = 0;
        int value = x;
        int result = n;
        int mixed = result + value >> 24;
        if (0 == 0) {
            int marker = 3;
            result = x >>> n | x << -n;
        } else {
            Object none = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = value + mixed;
            } else {
                Object other = null;
            }
        }
        return result;
    }

    /**
     * Passes each of the four bytes of word through the substitution box and puts each result back
     * in the same byte position, so 0xAABBCCDD becomes S(AA) S(BB) S(CC) S(DD).
     */
    private static final int subWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception failure = null;
        while (true) {
            if (state != 0) {
                Exception previous = failure;
                int retry = 0;
                Exception retryFailure = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        retryFailure = e;
                    }
                }
                Exception last = retryFailure;
                return result;
            }
            try {
                state = 3;
                // The top byte is not masked because shifting it left by 24 pushes its
                // sign-extension bits out of the int.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                        | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                failure = e;
            }
        }
    }

    private static final byte[] emptyBytes(long l) {
        return new byte[] {};
    }

    private static final long mixLong(long x) {
        int unused = 0;
        long value = x;
        long result = 7620391395966729174L;
        long mixed = result + value >> 24;
        if (0 == 0) {
            int marker = 1;
            long discarded = result + value + mixed >> 24;
        } else {
            Object none = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = value + mixed;
            } else {
                Object other = null;
            }
        }
        return result;
    }

    private static final long keyLong() {
        return -7388181825878550612L;
    }

    private static final void initTables() {
        int unused = 0;
        int unused1 = 0;
        // pow[i] holds 3 to the power i in GF(2^8), reduced by 283 (0x11B). The update multiplies
        // by 3 as p ^ 2p and reduces when bit 7 is set. For example, 3 becomes 5, and 0x80 becomes
        // 0x80 ^ 0x1B = 0x9B.
        int[] pow = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        long max = Long.MAX_VALUE;
        int p = 1;
        for (int i = 0; i < 256; i++) {
            pow[i] = p;
            p ^= p << 1 ^ (p >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its entry is set directly to the affine constant
        // 0x63 (99); the loop below fills the other 255 entries.
        sbox[0] = 99;
        int state = 0;
        Exception failure = null;
        while (true) {
            if (state != 0) {
                Exception previous = failure;
                break;
            }
            try {
                state = 1;
                for (int i = 0; i < 255; i++) {
                    // Because 3 has order 255, pow[255 - i] is the inverse of pow[i]. Doubling the
                    // byte into x lets each right shift act as an 8-bit left rotation, and the
                    // byte cast keeps the low eight bits of the affine result.
                    int a = pow[255 - i];
                    int x = a | a << 8;
                    sbox[pow[i]] = (byte) (x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 0x63);
                }
                for (int i = 0; i < 256; i++) {
                    // Each round-table word packs the column (2·b, b, b, 3·b) from the low byte to
                    // the high byte, where b is the substitution of i. te1 to te3 are that word
                    // rotated left by 8, 16 and 24 bits, since t >>> -8 shifts by 24.
                    int b = sbox[i] & 0xff;
                    int b2 = b << 1 ^ (b >>> 7) * 283;
                    int t = ((b ^ b2) << 24 ^ b << 16 ^ b << 8 ^ b2) & ~0;
                    te0[i] = t;
                    te1[i] = t << 8 | t >>> -8;
                    te2[i] = t << 16 | t >>> -16;
                    te3[i] = t << 24 | t >>> -24;
                }
                // rcon holds successive doublings 1, 2, 4, up to 0x80, then 0x1B and 0x36. With a
                // four-word key only rcon[0] to rcon[9] are read, at c = 4, 8, up to 40.
                int r = 1;
                for (int i = 0; i < 30; i++) {
                    rcon[i] = r;
                    r = r << 1 ^ (r >>> 7) * 283;
                }
            } catch (Exception e) {
                failure = e;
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
                    Exception previous = copyFailure;
                    Exception last = previous;
                    break;
                }
                try {
                    copyState = 1;
                    // copyState is set before the copy, so if the copy throws, the exception is
                    // caught and the next pass breaks out instead of retrying.
                    System.arraycopy(emptyBytes(mixLong(keyLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    copyFailure = e;
                }
            }
        } finally {
            // upper half of the cipher key
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give ten rounds and (10 + 1) × 4 = 44 round-key words, which matches the
        // offsets 36 and 40 that decrypt reads last.
        int nk = 4;
        int nr = nk + 6;
        int[] rk = new int[(nr + 1) * 4];
        int outerState = 0;
        Exception outerFailure = null;
        expansion: while (true) {
            if (outerState != 0) {
                Exception previous = outerFailure;
                break;
            }
            int word;
            int offset;
            try {
                outerState++;
                word = 0;
                offset = 0;
            } catch (Exception e) {
                outerFailure = e;
                continue;
            }
            load: while (true) {
                int innerState = 0;
                Exception innerFailure = null;
                try {
                    while (true) {
                        if (innerState == 0) {
                            try {
                                innerState = 2;
                                // Key bytes are packed little-endian, with the byte at offset
                                // going to the low byte. Each loaded word breaks the innermost
                                // loop, and the load loop then restarts it with innerState back at
                                // 0. So four passes read bytes 0 to 15 before offset reaches 16
                                // and the expansion runs in the same pass.
                                if (offset < 16) {
                                    rk[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                innerFailure = e;
                                continue;
                            }
                        } else {
                            Exception previous = innerFailure;
                        }
                        int total = nr + 1 << 2;
                        // Word c is word c - 4 XOR temp, where temp starts as word c - 1. For
                        // every fourth word, temp is first rotated, byte-substituted and XORed
                        // with rcon[c / 4 - 1]; word 4 uses rcon[0] = 1 and word 8 uses rcon[1] =
                        // 2. With little-endian words, rotr by 8 moves the low byte to the top,
                        // which is the standard byte rotation.
                        for (int c = nk; c < total; c++) {
                            int temp = rk[(c - 1 >> 2) * 4 + (c - 1 & 3)];
                            if (c % nk == 0) {
                                temp = subWord(sbox, rotr(temp, 8)) ^ rcon[c / nk - 1];
                            } else if (nk > 6 && c % nk == 4) {
                                temp = subWord(sbox, temp);
                            }
                            rk[(c >> 2) * 4 + (c & 3)] = rk[(c - nk >> 2) * 4 + (c - nk & 3)] ^ temp;
                        }
                        // break load leaves both inner loops, and the break after it leaves the
                        // expansion loop, so the key schedule is computed once.
                        break load;
                    }
                } catch (Exception e) {
                    outerFailure = e;
                    continue expansion;
                }
            }
            break;
        }
        // These four words form the first 128-bit block fed to the cipher. decrypt copies them
        // into locals, so this array is never changed.
        int[] counter = new int[4];
        counter[0] = 1115911758;
        counter[1] = -2057481533;
        counter[2] = 1922025024;
        counter[3] = -1572937847;
        // The order here must match the indexes decrypt casts from. Swapping the byte[] entry with
        // an int[] entry raises ClassCastException, and swapping two int[] entries gives wrong
        // output.
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = te0;
        built[2] = te1;
        built[3] = te2;
        built[4] = te3;
        built[5] = rk;
        built[6] = counter;
        tables = built;
    }

    // XORs the characters with a keystream made by repeatedly encrypting the counter block
    static final String decrypt(String s) {
        int unused = 0;
        int unused1 = 0;
        // Builds the tables on the first call; later calls reuse them.
        if (tables == null) {
            initTables();
        }
        int[] counter = (int[]) tables[6];
        // k0 to k3 start as the fixed block and are overwritten by each enciphered block, so the
        // keystream depends only on character position and never on s.
        int k0 = counter[0];
        int k1 = counter[1];
        int k2 = counter[2];
        int k3 = counter[3];
        int[] rk = (int[]) tables[5];
        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // Works on a copy of the characters; a null s throws NullPointerException here.
        char[] c = s.toCharArray();
        int state = 0;
        Exception failure = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = c.length;
                    int index = 0;
                    while (index < length) {
                        // One 128-bit block yields eight 16-bit characters, so a new block is
                        // enciphered at indexes 0, 8, 16 and so on. A 20-character string uses
                        // three blocks and only the first four characters of the last one.
                        if (index % 8 == 0) {
                            int z0 = 0;
                            int z1 = 0;
                            int z2 = 0;
                            int z3 = 0;
                            // Initial round-key addition with rk[0] to rk[3].
                            int t0 = k0 ^ rk[0];
                            int t1 = k1 ^ rk[1];
                            int t2 = k2 ^ rk[2];
                            int t3 = k3 ^ rk[3];
                            int r;
                            int next;
                            // Each pass does two full rounds, the first with rk[r..r+3] and the
                            // second with rk[r+4..r+7]. r takes the values 4, 12, 20 and 28,
                            // giving eight rounds over rk[4] to rk[35].
                            for (r = 4; r < 36; r = next + 4) {
                                // Each output word takes byte 0 from one state word, byte 1 from
                                // the next, and so on, which folds the row shift into the table
                                // lookups.
                                int s0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff]
                                        ^ te3[t3 >>> 24] ^ rk[r];
                                int s1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff]
                                        ^ te3[t0 >>> 24] ^ rk[r + 1];
                                int s2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff]
                                        ^ te3[t1 >>> 24] ^ rk[r + 2];
                                int s3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff]
                                        ^ te3[t2 >>> 24] ^ rk[r + 3];
                                next = r + 4;
                                t0 = te0[s0 & 0xff] ^ te1[s1 >> 8 & 0xff] ^ te2[s2 >> 16 & 0xff] ^ te3[s3 >>> 24]
                                        ^ rk[next];
                                t1 = te0[s1 & 0xff] ^ te1[s2 >> 8 & 0xff] ^ te2[s3 >> 16 & 0xff] ^ te3[s0 >>> 24]
                                        ^ rk[next + 1];
                                t2 = te0[s2 & 0xff] ^ te1[s3 >> 8 & 0xff] ^ te2[s0 >> 16 & 0xff] ^ te3[s1 >>> 24]
                                        ^ rk[next + 2];
                                t3 = te0[s3 & 0xff] ^ te1[s0 >> 8 & 0xff] ^ te2[s1 >> 16 & 0xff] ^ te3[s2 >>> 24]
                                        ^ rk[next + 3];
                            }
                            // Ninth full round, using rk[36] to rk[39], since the loop leaves r at
                            // 36.
                            int s0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24]
                                    ^ rk[r];
                            int s1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24]
                                    ^ rk[r + 1];
                            int s2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24]
                                    ^ rk[r + 2];
                            int s3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24]
                                    ^ rk[r + 3];
                            int last = r + 4;
                            // The last round uses the plain substitution box without column mixing
                            // and XORs in rk[40] to rk[43]. The result is both this block's
                            // keystream and the next block's input.
                            k0 = sbox[s0 & 0xff] & 0xff ^ (sbox[s1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[s2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s3 >>> 24] << 24 ^ rk[last + 0];
                            k1 = sbox[s1 & 0xff] & 0xff ^ (sbox[s2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[s3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s0 >>> 24] << 24 ^ rk[last + 1];
                            k2 = sbox[s2 & 0xff] & 0xff ^ (sbox[s3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[s0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s1 >>> 24] << 24 ^ rk[last + 2];
                            k3 = sbox[s3 & 0xff] & 0xff ^ (sbox[s0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[s1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s2 >>> 24] << 24 ^ rk[last + 3];
                        }
                        int charState = 0;
                        Exception charFailure = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Even positions take the high 16 bits of a word and odd
                                    // positions the low 16, with k0 covering positions 0 and 1
                                    // through k3 at 6 and 7; the char cast keeps 16 bits. XOR is
                                    // its own inverse, so the same call turns plain text into
                                    // cipher text and back.
                                    switch (index % 8) {
                                        case 0:
                                            c[index] = (char) (k0 >> 16 ^ c[index]);
                                            break;
                                        case 1:
                                            c[index] = (char) (k0 ^ c[index]);
                                            break;
                                        case 2:
                                            c[index] = (char) (k1 >> 16 ^ c[index]);
                                            break;
                                        case 3:
                                            c[index] = (char) (k1 ^ c[index]);
                                            break;
                                        case 4:
                                            c[index] = (char) (k2 >> 16 ^ c[index]);
                                            break;
                                        case 5:
                                            c[index] = (char) (k2 ^ c[index]);
                                            break;
                                        case 6:
                                            c[index] = (char) (k3 >> 16 ^ c[index]);
                                            break;
                                        case 7:
                                            c[index] = (char) (k3 ^ c[index]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    charFailure = e;
                                    continue;
                                }
                            } else {
                                Exception previous = charFailure;
                            }
                            index++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    failure = e;
                    continue;
                }
            } else {
                Exception previous = failure;
            }
            // A new String is built from the changed array, and s itself is left as it was.
            return new String(c);
        }
    }
}
