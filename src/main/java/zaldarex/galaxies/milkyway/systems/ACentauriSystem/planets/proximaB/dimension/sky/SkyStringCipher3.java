/*
 * XORs each 16-bit char of a string with an AES-128 keystream in output feedback, giving a string
 * of the same length. A 128-bit state starts from the stored iv and is enciphered once per eight
 * chars; each result provides eight keystream chars and is the next input. initTables derives the
 * S-box, the round tables and the 44-word key schedule, and decrypt calls it the first time it
 * runs. Since XOR reverses itself and each call restarts at the iv, decrypt of its own output
 * returns the input.
 */
package zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.sky;

public class SkyStringCipher3 {

    // Precomputed tables: sbox, t0..t3, round keys, initial state
    private static Object[] tables;

    private static final int rotateRight(int n, int dist) {
        return n >>> dist | n << -dist;
    }

    private static final int subWord(byte[] sbox, int w) {
        // Apply the S-box to each byte of the word
        return sbox[w & 0xff] & 0xff | (sbox[w >> 8 & 0xff] & 0xff) << 8 | (sbox[w >> 16 & 0xff] & 0xff) << 16
                | sbox[w >> 24 & 0xff] << 24;
    }

    private static final byte[] toBytes(long k) {
        return new byte[]{};
    }

    private static final long mixKey(long k) {
        // Always yields the same value, whatever the input
        return -2084305610011924043L;
    }

    private static final long keySeed() {
        return 5753984086445215548L;
    }

    private static final void initTables() {
        int[] pow = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rc = new int[30];

        // Powers of the generator in GF(2^8)
        int q = 1;
        for (int i = 0; i < 256; i++) {
            pow[i] = q;
            // Multiplies q by 3 modulo 283 (0x11B): the values run 1, 3, 5, 15, 17 and so on,
            // returning to 1 at pow[255].
            q ^= q << 1 ^ (q >>> 7) * 283;
        }

        // Multiplicative inverse followed by the affine transformation
        sbox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // Exponents of pow[i] and pow[255 - i] total 255, making them inverses; zero lacks an
            // inverse, hence the fixed value 99.
            int j = pow[255 - i];
            j |= j << 8;
            sbox[pow[i]] = (byte) (j ^ (j >> 4 ^ j >> 5 ^ j >> 6 ^ j >> 7) ^ 0x63);
        }

        for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // d is 2s in the field, so t holds the mixed column 2s, s, s, 3s, lowest byte first;
            // t1 to t3 are its rotations by whole bytes.
            int d = s << 1 ^ (s >>> 7) * 283;
            int t = (s ^ d) << 24 ^ s << 16 ^ s << 8 ^ d;
            t0[i] = t;
            t1[i] = t << 8 | t >>> 24;
            t2[i] = t << 16 | t >>> 16;
            t3[i] = t << 24 | t >>> 8;
        }

        // Round constants are successive powers of 2
        int r = 1;
        for (int i = 0; i < 30; i++) {
            rc[i] = r;
            r = r << 1 ^ (r >>> 7) * 283;
        }

        byte[] k = new byte[16];
        try {
            // toBytes returns no bytes, so the copy fails and the first half stays zero
            System.arraycopy(toBytes(mixKey(keySeed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0, k, 0, 8);
        } catch (Exception e) {
        } finally {
            k[8] = 0;
            k[9] = 0;
            k[10] = 0;
            k[11] = 0;
            k[12] = 0;
            k[13] = 0;
            k[14] = 0;
            k[15] = 0;
        }

        // Key expansion
        int nk = 4, nr = nk + 6;
        int[] w = new int[(nr + 1) * 4];
        // (i >> 2) * 4 + i & 3 is read as ((i >> 2) * 4 + i) & 3, which is simply i for i from 0
        // to 3.
        for (int i = 0, j = 0; j < 16; j += 4, i++) {
            w[(i >> 2) * 4 + i & 3] = k[j] & 0xff | (k[j + 1] & 0xff) << 8 | (k[j + 2] & 0xff) << 16 | k[j + 3] << 24;
        }
        for (int i = nk; i < nr + 1 << 2; i++) {
            int j = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % nk == 0) {
                // Every fourth word is rotated by one byte, sent through the S-box and XORed with
                // a round constant; for example, i = 8 picks rc[1], which is 2.
                j = subWord(sbox, rotateRight(j, 8)) ^ rc[i / nk - 1];
            } else if (nk > 6 && i % nk == 4) {
                j = subWord(sbox, j);
            }
            w[(i >> 2) * 4 + (i & 3)] = w[(i - nk >> 2) * 4 + (i - nk & 3)] ^ j;
        }

        int[] iv = new int[] {0, 0, 0, 0};

        // decrypt takes these slots by position, so the order must not change; tables is assigned
        // only after every array is built.
        tables = new Object[] {sbox, t0, t1, t2, t3, w, iv};
    }

    static final String decrypt(String ct) {
        if (tables == null) initTables();

        int[] iv = (int[]) tables[6];
        int w0 = iv[0], w1 = iv[1], w2 = iv[2], w3 = iv[3];
        int[] ww = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sb = (byte[]) tables[0];
        // A null argument throws NullPointerException here, after table setup.
        char[] pt = ct.toCharArray();
        for (int i = 0; i < pt.length; i++) {
            // Every 8 chars the state is enciphered again to give the next keystream block
            if (i % 8 == 0) {
                // After the first key addition, the loop runs at j = 4, 12, 20 and 28, two rounds
                // per pass, and exits at 36.
                int u0 = w0 ^ ww[0], u1 = w1 ^ ww[1], u2 = w2 ^ ww[2], u3 = w3 ^ ww[3];
                int j;
                for (j = 4; j < 36; j += 8) {
                    int s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24] ^ ww[j];
                    int s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24] ^ ww[j + 1];
                    int s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24] ^ ww[j + 2];
                    int s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24] ^ ww[j + 3];
                    u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ ww[j + 4];
                    u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ ww[j + 5];
                    u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ ww[j + 6];
                    u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ ww[j + 7];
                }
                // The ninth round uses ww[36] to ww[39]; j then moves to 40 for the final round,
                // which has the S-box and no column mixing.
                int v0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24] ^ ww[j];
                int v1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24] ^ ww[j + 1];
                int v2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24] ^ ww[j + 2];
                int v3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24] ^ ww[j + 3];
                j += 4;
                // This block overwrites the state, so the next block enciphers it in turn.
                w0 = sb[v0 & 0xff] & 0xff ^ (sb[v1 >> 8 & 0xff] & 0xff) << 8 ^ (sb[v2 >> 16 & 0xff] & 0xff) << 16 ^ sb[v3 >>> 24] << 24 ^ ww[j];
                w1 = sb[v1 & 0xff] & 0xff ^ (sb[v2 >> 8 & 0xff] & 0xff) << 8 ^ (sb[v3 >> 16 & 0xff] & 0xff) << 16 ^ sb[v0 >>> 24] << 24 ^ ww[j + 1];
                w2 = sb[v2 & 0xff] & 0xff ^ (sb[v3 >> 8 & 0xff] & 0xff) << 8 ^ (sb[v0 >> 16 & 0xff] & 0xff) << 16 ^ sb[v1 >>> 24] << 24 ^ ww[j + 2];
                w3 = sb[v3 & 0xff] & 0xff ^ (sb[v0 >> 8 & 0xff] & 0xff) << 8 ^ (sb[v1 >> 16 & 0xff] & 0xff) << 16 ^ sb[v2 >>> 24] << 24 ^ ww[j + 3];
            }
            // Each word supplies two chars, high half first; for example, i = 11 has i % 8 equal
            // to 3 and uses the low half of w1 from the block made at i = 8.
            switch (i % 8) {
              case 0: pt[i] = (char)(w0 >> 16 ^ pt[i]); break;
              case 1: pt[i] = (char)(w0 ^ pt[i]); break;
              case 2: pt[i] = (char)(w1 >> 16 ^ pt[i]); break;
              case 3: pt[i] = (char)(w1 ^ pt[i]); break;
              case 4: pt[i] = (char)(w2 >> 16 ^ pt[i]); break;
              case 5: pt[i] = (char)(w2 ^ pt[i]); break;
              case 6: pt[i] = (char)(w3 >> 16 ^ pt[i]); break;
              case 7: pt[i] = (char)(w3 ^ pt[i]); break;
              default: break;
            }
        }
        return new String(pt);
    }
}
