/*
 * Transforms a string into one of the same length by XORing each char with 16 bits of a key
 * stream. The stream comes from AES-128 block encryption: initTables computes the S-box, the round
 * tables and the ten-round key schedule once and keeps them in tables. decrypt then encrypts the
 * four-word state from CE over and over, and each block covers eight chars. Each char is only
 * XORed with a value that depends on its position, so running decrypt on its own output gives back
 * the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.titan.blocks;

public class TitanBlocksCipher0 {

    /**
     * Rotates x right by i bits. Java uses only the low five bits of a shift count, so x << -i
     * equals x << (32 - i); with i = 8, the low byte moves to the top.
     */
    private static final int rotr(int x, int i) {
        int p = 0;

        return (((0 == p) ? (x >>> i | x << -i) : x + (i + x >> 24)));
    }

    /**
     * Passes each of the four bytes of x through SBOX. The top byte is not masked after the lookup
     * because << 24 discards its sign extension.
     */
    private static final int subWord(byte SBOX[], int x) {
        int dummyVar = 0;

        return (((0 > -1)
                ? (SBOX[x & 255] & 255 | (SBOX[(x >> 8) & 255] & 255) << 8
                        | (SBOX[(x >> 16) & 255] & 255) << 16 | SBOX[(x >> 24) & 255] << 24)
                : (SBOX[x & 127] >> 8)));
    }

    private static final byte[] toBytes(long value) {
        return (new byte[] {});
    }

    private static final long scrambleSeed(long seed) {
        int iv = 0;
        long base = 7732964076861778920L;

        return ((0 == iv) ? base : seed + (base + seed >> 24));
    }

    private static final long seedBase() {
        return (-6198467329702603609L);
    }

    /**
     * Builds every table from the constants in this method alone, so repeated builds give
     * identical tables.
     */
    private static final void initTables() {
        int EXP[] = new int[256];
        byte SBOX[] = new byte[256];
        int TE0[] = new int[256];
        int TE1[] = new int[256];
        int TE2[] = new int[256];
        int TE3[] = new int[256];
        int RCON[] = new int[30];
        long limit = Long.MAX_VALUE;
        int x = 1;

        // EXP[i] is 3 to the power i in GF(2^8) with polynomial 0x11B. Each step XORs x with x
        // doubled and reduces when bit 7 was set; the first values are 1, 3, 5, 15.
        for (int i = 0; i < 256; i++) {
            EXP[i] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
        }

        // Zero has no inverse, so its S-box entry is set directly and the loop fills the other
        // 255.
        SBOX[0] = 0x63;

        try {
            for (int i = 0; i < 255; i++) {
                // EXP[255 - i] is the inverse of EXP[i] because their product is 3^255 = 1.
                // Doubling the byte into q lets the right shifts work as rotations in the affine
                // step.
                int e = EXP[255 - i];
                int q = (e | (e << 8));
                q ^= (q >> 4) ^ (q >> 5) ^ (q >> 6) ^ (q >> 7);
                SBOX[EXP[i]] = (byte) (q ^ (0x63));
            }

            for (int i = 0; i < 256; i++) {
                // Each word packs the S-box byte multiplied by 2, 1, 1 and 3, from the low byte
                // up. TE1 to TE3 are that word rotated left by 8, 16 and 24 bits, so one round
                // costs four lookups per state word.
                int y = SBOX[i] & 0xff;
                int ty = (y << 1) ^ ((y >>> 7) * 0x11B);
                int ov = (((y ^ ty) << 24) ^ (y << 16) ^ (y << 8) ^ ty);

                TE0[i] = (ov) & (-1);
                TE1[i] = (ov << 8) | (ov >>> -8);
                TE2[i] = (ov << 16) | (ov >>> -16);
                TE3[i] = (ov << 24) | (ov >>> -24);
            }

            int r = 1;

            // RCON holds successive doublings in the same field: 1, 2, 4 up to 0x80, then 0x1B and
            // 0x36. The key schedule reads only RCON[0] to RCON[9].
            for (int i = 0; i < 30; i++) {
                RCON[i] = r;
                r = (r << 1) ^ ((r >>> 7) * 0x11B);
            }
        } catch (Exception e) {
            // keep the tables as far as they were built
        }

        byte[] key = new byte[16];

        try {
            // the seed source yields no bytes, so the copy fails and the first half of the key stays zero
            System.arraycopy(toBytes(scrambleSeed(seedBase()) ^ limit - System.currentTimeMillis() >> 63 & 1L),
                    0, key, 0, 8);
        } catch (Exception e) {
            // the first half of the key stays zero
        } finally {
            // These writes are in finally, so key bytes 8 to 15 are set whether the copy into
            // bytes 0 to 7 succeeds or not.
            key[8] = (byte) 0xA9;
            key[9] = (byte) 0xFA;
            key[10] = (byte) 0x9E;
            key[11] = (byte) 0xCD;
            key[12] = (byte) 0xF5;
            key[13] = 0x36;
            key[14] = 0x54;
            key[15] = (byte) 0xA7;
        }

        // Nk = 4 gives Nr = 10 rounds and 44 round-key words, matching the indices decrypt reads,
        // RK[0] to RK[43].
        int Nk = 4;
        int Nr = Nk + 6;
        int RK[] = new int[4 * (Nr + 1)];

        try {
            for (int i = 0, j = 0; j < 16; j += 4, i++) {
                // Packs the key bytes little-endian into RK[0] to RK[3]. Because & binds looser
                // than +, the index reduces to i & 3, which is i itself for i below 4.
                RK[(i >> 2) * 4 + i & 3] = key[j] & 0xff | (key[j + 1] & 0xff) << 8
                        | (key[j + 2] & 0xff) << 16 | key[j + 3] << 24;
            }

            for (int i = Nk; i < 4 * (Nr + 1); i++) {
                int temp = RK[(((i - 1) >> 2) * 4) + (i - 1 & 3)];

                // Every fourth word (i = 4, 8 and so on up to 40) passes rotr(temp, 8) through
                // subWord and XORs in RCON[i / 4 - 1].
                if (i % Nk == 0) {
                    temp = subWord(SBOX, rotr(temp, 8)) ^ RCON[i / Nk - 1];
                } else if (Nk > 6 && i % Nk == 4) {
                    temp = subWord(SBOX, temp);
                }

                // Each word is the word four places back XORed with temp; for example, RK[5] =
                // RK[1] ^ RK[4].
                RK[(((i >> 2) * 4) + (i & 3))] = RK[(((i - Nk) >> 2) * 4) + (i - Nk & 3)] ^ temp;
            }
        } catch (Exception e) {
            // keep the round keys as far as they were built
        }

        // CE is the starting state of the key stream. decrypt copies it on every call, so a given
        // position always gets the same key stream value.
        int CE[] = new int[] { 347614346, -567122728, -1396891528, 658819283 };

        // The order is fixed: decrypt reads SBOX at index 0, TE0 to TE3 at 1 to 4, RK at 5 and CE
        // at 6.
        tables = new Object[] { SBOX, TE0, TE1, TE2, TE3, RK, CE };
    }

    /**
     * Null until the first decrypt call builds it; later calls reuse the same tables.
     */
    private static Object[] tables;

    /**
     * A null argument throws NullPointerException at toCharArray, before the try begins.
     */
    static final String decrypt(String cry) {
        if (tables == null) {
            initTables();
        }
        int CE[] = (int[]) tables[6];
        int s0 = CE[0];
        int s1 = CE[1];
        int s2 = CE[2];
        int s3 = CE[3];
        int RK[] = (int[]) tables[5];
        int TE0[] = (int[]) tables[1];
        int TE1[] = (int[]) tables[2];
        int TE2[] = (int[]) tables[3];
        int TE3[] = (int[]) tables[4];
        byte[] SBOX = (byte[]) tables[0];

        char[] p = cry.toCharArray();

        try {
            for (int u = 0, l = p.length; u < l; u++) {
                // every eight characters the state is encrypted again to give the next key stream block
                if (u % 8 == 0) {
                    int u0;
                    int u1;
                    int u2;
                    int u3;
                    // The first round key is XORed in before any round runs.
                    int ss0 = s0 ^ RK[0];
                    int ss1 = s1 ^ RK[1];
                    int ss2 = s2 ^ RK[2];
                    int ss3 = s3 ^ RK[3];
                    int xp = 4;

                    // Each pass runs two rounds, so passes at xp = 4, 12, 20 and 28 give eight.
                    // The block after the loop is the ninth, using RK[36] to RK[39], and the S-box
                    // block is the tenth, using RK[40] to RK[43].
                    while (xp < 36) {
                        u0 = TE0[ss0 & 0xff] ^ TE1[(ss1 >> 8) & 0xff]
                                ^ TE2[(ss2 >> 16) & 0xff] ^ TE3[ss3 >>> 24]
                                ^ RK[xp + 0];
                        u1 = TE0[ss1 & 0xff] ^ TE1[(ss2 >> 8) & 0xff]
                                ^ TE2[(ss3 >> 16) & 0xff] ^ TE3[ss0 >>> 24]
                                ^ RK[xp + 1];
                        u2 = TE0[ss2 & 0xff] ^ TE1[(ss3 >> 8) & 0xff]
                                ^ TE2[(ss0 >> 16) & 0xff] ^ TE3[ss1 >>> 24]
                                ^ RK[xp + 2];
                        u3 = TE0[ss3 & 0xff] ^ TE1[(ss0 >> 8) & 0xff]
                                ^ TE2[(ss1 >> 16) & 0xff] ^ TE3[ss2 >>> 24]
                                ^ RK[xp + 3];
                        xp += 4;
                        ss0 = TE0[u0 & 0xff] ^ TE1[(u1 >> 8) & 0xff]
                                ^ TE2[(u2 >> 16) & 0xff] ^ TE3[u3 >>> 24]
                                ^ RK[xp + 0];
                        ss1 = TE0[u1 & 0xff] ^ TE1[(u2 >> 8) & 0xff]
                                ^ TE2[(u3 >> 16) & 0xff] ^ TE3[u0 >>> 24]
                                ^ RK[xp + 1];
                        ss2 = TE0[u2 & 0xff] ^ TE1[(u3 >> 8) & 0xff]
                                ^ TE2[(u0 >> 16) & 0xff] ^ TE3[u1 >>> 24]
                                ^ RK[xp + 2];
                        ss3 = TE0[u3 & 0xff] ^ TE1[(u0 >> 8) & 0xff]
                                ^ TE2[(u1 >> 16) & 0xff] ^ TE3[u2 >>> 24]
                                ^ RK[xp + 3];
                        xp += 4;
                    }

                    u0 = TE0[ss0 & 0xff] ^ TE1[(ss1 >> 8) & 0xff]
                            ^ TE2[(ss2 >> 16) & 0xff] ^ TE3[ss3 >>> 24]
                            ^ RK[xp + 0];
                    u1 = TE0[ss1 & 0xff] ^ TE1[(ss2 >> 8) & 0xff]
                            ^ TE2[(ss3 >> 16) & 0xff] ^ TE3[ss0 >>> 24]
                            ^ RK[xp + 1];
                    u2 = TE0[ss2 & 0xff] ^ TE1[(ss3 >> 8) & 0xff]
                            ^ TE2[(ss0 >> 16) & 0xff] ^ TE3[ss1 >>> 24]
                            ^ RK[xp + 2];
                    u3 = TE0[ss3 & 0xff] ^ TE1[(ss0 >> 8) & 0xff]
                            ^ TE2[(ss1 >> 16) & 0xff] ^ TE3[ss2 >>> 24]
                            ^ RK[xp + 3];

                    xp += 4;

                    // The last round uses SBOX without the mixing tables. Its output replaces s0
                    // to s3, so the next block encrypts this output rather than CE.
                    s0 = SBOX[u0 & 0xff] & 0xff ^ (SBOX[(u1 >> 8) & 0xff] & 0xff) << 8
                            ^ (SBOX[(u2 >> 16) & 0xff] & 0xff) << 16 ^ SBOX[u3 >>> 24] << 24
                            ^ RK[xp + 0];
                    s1 = SBOX[u1 & 0xff] & 0xff ^ (SBOX[(u2 >> 8) & 0xff] & 0xff) << 8
                            ^ (SBOX[(u3 >> 16) & 0xff] & 0xff) << 16 ^ SBOX[u0 >>> 24] << 24
                            ^ RK[xp + 1];
                    s2 = SBOX[u2 & 0xff] & 0xff ^ (SBOX[(u3 >> 8) & 0xff] & 0xff) << 8
                            ^ (SBOX[(u0 >> 16) & 0xff] & 0xff) << 16 ^ SBOX[u1 >>> 24] << 24
                            ^ RK[xp + 2];
                    s3 = SBOX[u3 & 0xff] & 0xff ^ (SBOX[(u0 >> 8) & 0xff] & 0xff) << 8
                            ^ (SBOX[(u1 >> 16) & 0xff] & 0xff) << 16 ^ SBOX[u2 >>> 24] << 24
                            ^ RK[xp + 3];
                }

                // Each state word supplies two chars. u % 8 = 0 takes the high 16 bits of s0, and
                // 1 takes its low 16 bits because the compound ^= narrows to char. For example, u
                // = 8 starts a new block and uses the high half of the new s0.
                switch (u % 8) {
                    case 0:
                        p[u] ^= (s0 >> 16);
                        break;
                    case 1:
                        p[u] ^= s0;
                        break;
                    case 2:
                        p[u] ^= (s1 >> 16);
                        break;
                    case 3:
                        p[u] ^= s1;
                        break;
                    case 4:
                        p[u] ^= (s2 >> 16);
                        break;
                    case 5:
                        p[u] ^= s2;
                        break;
                    case 6:
                        p[u] ^= (s3 >> 16);
                        break;
                    case 7:
                        p[u] ^= s3;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // return the characters decoded so far
        }
        // Only the copied char array is changed; the argument string stays as it was.
        return (new String(p));
    }
}
