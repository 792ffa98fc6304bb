/*
 * Recovers text by XORing each character with 16 bits of a keystream made with AES round
 * functions. initTables fills the shared tables array once: an S-box, four rotated round tables,
 * 44 round-key words and a four-word starting block. decrypt builds these lazily, then before
 * characters 0, 8, 16 and so on runs the current block through ten rounds and uses the output both
 * as the next eight characters' key and as the next input. The keystream never depends on the
 * input, so applying decrypt to its own output returns the original string.
 */
package zaldarex.systems.SolarSystem.planets.venus.world.gen;

/**
 * Decodes obfuscated strings by XORing their characters with an AES-based keystream.
 */
public class VenusStringCipher {

    /**
     * Positions: 0 S-box, 1 to 4 round tables, 5 expanded key, 6 starting block; decrypt reads
     * them by these indices, and the array stays null until the first decrypt call.
     */
    private static Object[] tables;

    /** Builds the AES substitution tables and key schedule from fixed constants. */
    private static final void initTables() {
        int finished = 0;

        // powers of the generator 3 in GF(2^8)
        int[] P = new int[256];
        // S-box
        byte[] X = new byte[256];
        // combined round tables
        int[] Y = new int[256];
        int[] I = new int[256];
        int[] nq = new int[256];
        int[] bq = new int[256];
        // round constants
        int[] ys = new int[30];
        // Each entry is the previous one multiplied by 3, computed as x ^ 2x with 283 XORed in
        // when bit 7 was set so the result stays below 256; P[1] = 3, P[2] = 5, P[3] = 15, P[4] =
        // 17.
        for (int i = 0; i < 256; i++) {
            P[i] = (i < 1) ? 1 : P[i - 1] ^ (P[i - 1] << 1) ^ ((P[i - 1] >>> 7) * 283);
        }

        // No power of 3 is 0, so the loop below never fills index 0 and it is set here.
        X[0] = 99; // 0x63

        finished = 0;
        Exception ex = null;
        // The body runs once: finished is set to 1 before any work, so even an exception ends the
        // loop.
        while (finished == 0) try {
            finished = 1;

            // Powers of 3 repeat every 255, so P[255 − i] is the multiplicative inverse of P[i]; d
            // |= d << 8 lets the right shifts act as byte rotations, and the low byte of the XOR
            // becomes the S-box entry.
            for (int i = 0; i < 255; ++i) {
                int d = P[(255 - i)];
                d |= d << 8;
                X[P[i]] = (byte) (d ^ (d >> 4) ^ (d >> 5) ^ (d >> 6) ^ (d >> 7) ^ 99); // 0x63
            }

            // One column word per S-box value h: 3h (h ^ v) in the top byte, h in the next two, 2h
            // in the low byte; v needs no mask because XOR with 283 clears bit 8.
            for (int i = 0; i < 256; i++) {
                int h = X[i] & 255;
                int v = (h << 1) ^ ((h >>> 7) * 283);
                h = (h ^ v) << 24 ^ h << 16 ^ h << 8 ^ v;
                h &= -1;

                Y[i] = h;
                // Java masks int shift counts to five bits, so h >>> -8 equals h >>> 24 and each
                // line is a left rotation by 8, 16 or 24 bits.
                I[i] = h << 8 | h >>> -8;
                nq[i] = h << 16 | h >>> -16;
                bq[i] = h << 24 | h >>> -24;
            }

            // Round constants start at 1 and double in the field, giving 1, 2, 4 … 128, then 27;
            // key expansion reads the first ten.
            for (int i = 0, qd = 1; i < 30; ++i) {
                ys[i] = qd;
                qd = (qd << 1) ^ ((qd >>> 7) * 283);
            }
        } catch (Exception e) {
            ex = e;
        }

        byte[] b = new byte[16];

        int iq = 0;
        while (iq == 0) {
            try {
                iq = 1;

                // toByteArray yields an empty array, so this copy fails and the first 8 key bytes stay zero
                byte[] bytes = toByteArray(mixKey(keyConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1l);

                System.arraycopy(bytes, 0, b, 0, 8);
                break;
            } catch (Exception e) {
                ex = e;
            }
        }

        // key bytes 8-15 (placeholder values)
        b[8] = 0;
        b[9] = 0;
        b[10] = 0;
        b[11] = 0;
        b[12] = 0;
        b[13] = 0;
        b[14] = 0;
        b[15] = 0;

        // Four key words and ten rounds, so l needs (10 + 1)·4 = 44 words.
        int g = 4;
        int p = g + 6;

        int[] l = new int[(p + 1) * 4];

        iq = 0;
        Exception exq = null;
        outer:
        while (iq == 0) {
            try {
                iq = 1;

                int ix = 0;
                for (int cd = 0; ix < 16; ix += 4) {
                    // Packs key bytes little-endian, b[ix] in the low byte; the top byte needs no
                    // mask because << 24 pushes its sign bits out.
                    l[cd++] = b[ix] & 255 | (b[ix + 1] & 255) << 8 | (b[ix + 2] & 255) << 16 | b[ix + 3] << 24;
                }

                // off is 44; words 4 to 43 are derived, each from the word before it and the word
                // four back.
                int off = p + 1 << 2;
                for (int k = g; k < off; ++k) {
                    int tex = k - 1 >> 2;
                    int x = l[tex * 4 + (k - 1 & 3)];
                    if (k % g == 0) {
                        // On a little-endian word, rotating right by 8 moves the lowest byte to
                        // the top, the RotWord step that comes before substitution and XOR with
                        // ys[k/4 − 1].
                        int rot = rotateRight(x, 8);

                        int h = rot & -1;

                        int subbed = subWord(X, h);
                        x = subbed ^ ys[k / g - 1];
                    } else if (g > 6 && k % g == 4) {
                        x = subWord(X, x);
                    }

                    int g_x_k = k - g;
                    int g_xk = g_x_k >> 2;
                    // Both index expressions reduce to plain positions: (k >> 2)·4 + (k & 3) is k,
                    // and the other is k − 4.
                    l[(k >> 2) * 4 + (k & 3)] = l[g_xk * 4 + (g_x_k & 3)] ^ x;
                }
                break outer;
            } catch (Exception e) {
                exq = e;
                continue outer;
            }
        }

        // initial counter block
        tables = new Object[]{X, Y, I, nq, bq, l, new int[]{1158314216, -1700248238, 864788860, 1063020155}};
    }

    private static final long keyConstant() {
        return -5891298648133635155l;
    }

    // The result does not depend on the argument.
    private static final long mixKey(long timeRandomKey) {
        return -2614427902734043558l;
    }

    private static final byte[] toByteArray(long key) {
        byte[] b = new byte[]{};
        return b;
    }

    /**
     * Shift is taken modulo 32 and a shift of 0 returns value unchanged; rotateRight(0x11223344,
     * 8) gives 0x44112233.
     */
    private static final int rotateRight(int value, int shift) {
        shift &= 31;
        value = shift != 0 ? (value >>> shift) | (value << (32 - shift)) : value;
        return value;
    }

    // S-box substitution of a single 32-bit key word
    private static final int subWord(byte[] tableX, int word) {
        int result = tableX[14] << 16;
        int finished = 0;
        Exception ex = null;
        while (true) {
            if (finished == 0) {
                try {
                    finished = 3;
                    // Substitutes each byte of word through the S-box and keeps the byte order;
                    // the top byte needs no mask since << 24 discards its sign bits.
                    return (tableX[(word & 255)] & 255) | ((tableX[((word >> 8) & 255)] & 255) << 8)
                            | ((tableX[((word >> 16) & 255)] & 255) << 16) | (tableX[((word >> 24) & 255)] << 24);
                } catch (Exception e) {
                    ex = e;
                }
            }

            int ix = 0;
            Exception exq = null;
            while (ix == 0) {
                try {
                    ix = 2;
                    return tableX[(word & 0x7f)] >> 8;
                } catch (Exception e) {
                    exq = e;
                }
            }

            return result;
        }
    }

    /**
     * Every 8 characters the running block is encrypted with the round keys;
     * each character is XORed with a 16-bit part of the resulting block.
     */
    static final String decrypt(String s) {
        // Tables are built on the first call and kept for every later call.
        if (tables == null) {
            initTables();
        }

        // These locals are overwritten after each block while tables[6] is left as it was, so
        // every call starts from the same keystream.
        int[] metaKeys = (int[]) tables[6];
        int key0 = metaKeys[0];
        int key1 = metaKeys[1];
        int key2 = metaKeys[2];
        int key3 = metaKeys[3];

        int[] L = (int[]) tables[5];

        int[] Y = (int[]) tables[1];
        int[] I = (int[]) tables[2];
        int[] nq = (int[]) tables[3];
        int[] bq = (int[]) tables[4];

        byte[] X = (byte[]) tables[0];
        // toCharArray returns a new array, so the XOR works in place on a copy and s is unchanged.
        char[] s1 = s.toCharArray();

        int finished = 0;

        Exception ex = null;
        while (finished == 0) try {
            finished += 2;
            int length = s1.length;
            for (int j = 0; j < length; j++) {
                if (j % 8 == 0) {
                    int C10 = key0 ^ L[0];
                    int C11 = key1 ^ L[1];
                    int C12 = key2 ^ L[2];
                    int C13 = key3 ^ L[3];
                    int round;
                    int next;
                    // Two rounds per pass: round takes 4, 12, 20 and 28, using round keys L[4] to
                    // L[35] for eight rounds and leaving round at 36.
                    for (round = 4; round < 36; round = next + 4) {
                        int C20 = Y[(C10 & 255)] ^ I[((C11 >> 8) & 255)] ^ nq[((C12 >> 16) & 255)]
                                ^ bq[(C13 >>> 24)] ^ L[round];
                        int C21 = Y[(C11 & 255)] ^ I[((C12 >> 8) & 255)] ^ nq[((C13 >> 16) & 255)]
                                ^ bq[(C10 >>> 24)] ^ L[round + 1];
                        int C22 = Y[(C12 & 255)] ^ I[((C13 >> 8) & 255)] ^ nq[((C10 >> 16) & 255)]
                                ^ bq[(C11 >>> 24)] ^ L[round + 2];
                        int C23 = Y[(C13 & 255)] ^ I[((C10 >> 8) & 255)] ^ nq[((C11 >> 16) & 255)]
                                ^ bq[(C12 >>> 24)] ^ L[round + 3];
                        next = round + 4;
                        C10 = Y[(C20 & 255)] ^ I[((C21 >> 8) & 255)] ^ nq[((C22 >> 16) & 255)]
                                ^ bq[(C23 >>> 24)] ^ L[next];
                        C11 = Y[(C21 & 255)] ^ I[((C22 >> 8) & 255)] ^ nq[((C23 >> 16) & 255)]
                                ^ bq[(C20 >>> 24)] ^ L[next + 1];
                        C12 = Y[(C22 & 255)] ^ I[((C23 >> 8) & 255)] ^ nq[((C20 >> 16) & 255)]
                                ^ bq[(C21 >>> 24)] ^ L[next + 2];
                        C13 = Y[(C23 & 255)] ^ I[((C20 >> 8) & 255)] ^ nq[((C21 >> 16) & 255)]
                                ^ bq[(C22 >>> 24)] ^ L[next + 3];
                    }

                    // Ninth round with L[36] to L[39]; the tenth, below, uses only the S-box X and
                    // L[40] to L[43], so all 44 words are used.
                    int d10 = Y[(C10 & 255)] ^ I[((C11 >> 8) & 255)] ^ nq[((C12 >> 16) & 255)]
                            ^ bq[(C13 >>> 24)] ^ L[round];
                    int d11 = Y[(C11 & 255)] ^ I[((C12 >> 8) & 255)] ^ nq[((C13 >> 16) & 255)]
                            ^ bq[(C10 >>> 24)] ^ L[round + 1];
                    int d12 = Y[(C12 & 255)] ^ I[((C13 >> 8) & 255)] ^ nq[((C10 >> 16) & 255)]
                            ^ bq[(C11 >>> 24)] ^ L[round + 2];
                    int d13 = Y[(C13 & 255)] ^ I[((C10 >> 8) & 255)] ^ nq[((C11 >> 16) & 255)]
                            ^ bq[(C12 >>> 24)] ^ L[round + 3];
                    int last = round + 4;
                    // The output replaces the block, so the next group of eight characters is
                    // keyed by the encryption of this result.
                    key0 = X[(d10 & 255)] & 255 ^ (X[((d11 >> 8) & 255)] & 255) << 8
                            ^ (X[((d12 >> 16) & 255)] & 255) << 16 ^ X[(d13 >>> 24)] << 24 ^ L[last];
                    key1 = X[(d11 & 255)] & 255 ^ (X[((d12 >> 8) & 255)] & 255) << 8
                            ^ (X[((d13 >> 16) & 255)] & 255) << 16 ^ X[(d10 >>> 24)] << 24 ^ L[last + 1];
                    key2 = X[(d12 & 255)] & 255 ^ (X[((d13 >> 8) & 255)] & 255) << 8
                            ^ (X[((d10 >> 16) & 255)] & 255) << 16 ^ X[(d11 >>> 24)] << 24 ^ L[last + 2];
                    key3 = X[(d13 & 255)] & 255 ^ (X[((d10 >> 8) & 255)] & 255) << 8
                            ^ (X[((d11 >> 16) & 255)] & 255) << 16 ^ X[(d12 >>> 24)] << 24 ^ L[last + 3];
                }

                int charDone = 0;

                Exception exD = null;
                while (charDone == 0) try {
                    charDone += 2;

                    // Each 32-bit word serves two characters, upper 16 bits first; the char cast
                    // keeps the low 16 bits, so character 9 is XORed with the low half of key0
                    // from the second block.
                    switch (j % 8) {
                        case 0:
                            s1[j] = (char) ((key0 >> 16) ^ s1[j]);
                            break;
                        case 1:
                            s1[j] = (char) (key0 ^ s1[j]);
                            break;
                        case 2:
                            s1[j] = (char) ((key1 >> 16) ^ s1[j]);
                            break;
                        case 3:
                            s1[j] = (char) (key1 ^ s1[j]);
                            break;
                        case 4:
                            s1[j] = (char) ((key2 >> 16) ^ s1[j]);
                            break;
                        case 5:
                            s1[j] = (char) (key2 ^ s1[j]);
                            break;
                        case 6:
                            s1[j] = (char) ((key3 >> 16) ^ s1[j]);
                            break;
                        case 7:
                            s1[j] = (char) (key3 ^ s1[j]);
                            break;
                        default:
                            break;
                    }
                    break;
                } catch (Exception e) {
                    exD = e;
                }
            }

            // One output character per input character, so the length is preserved.
            String s2 = new String(s1);
            return s2;
        } catch (Exception e) {
            ex = e;
        }
        return new String(s1);
    }
}
