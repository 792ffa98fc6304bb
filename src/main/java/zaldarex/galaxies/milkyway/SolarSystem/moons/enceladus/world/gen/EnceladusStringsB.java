/*
 * Builds AES-128 tables and round keys the first time decrypt runs, then XORs every char of a
 * string with a keystream from re-encrypting a fixed four-word block. initTables stores the
 * results in the shared tables field, whose seven slots decrypt reads by position. Because the
 * keystream depends only on char position, decrypt applied to its own output restores the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.world.gen;

public class EnceladusStringsB {
    /**
     * Holds sbox, te0 to te3, the round keys and the starting block in that order, or null before
     * initTables.
     */
    private static Object[] tables;

    /**
     * A negative shift count keeps only its low five bits, so << -bits shifts left by 32 - bits;
     * bits 8 gives 24, a right rotation by 8.
     */
    private static final int rotateRight(int word, int bits) {
        return (word >>> bits) | (word << (-bits));
    }

    /**
     * Each byte of word is looked up in sbox and put back at the same position; shifting the
     * unmasked top byte by 24 pushes its sign bits out.
     */
    private static final int substituteWord(byte[] sbox, int word) {
        int fallback = sbox[14] << 16;
        try {
            return ((sbox[word & 0xff] & 0xff)) | ((sbox[(word >> 8) & 0xff] & 0xff) << 8)
                    | ((sbox[(word >> 16) & 0xff] & 0xff) << 16) | ((sbox[(word >> 24) & 0xff]) << 24);
        } catch (Exception e) {
            try {
                return sbox[word & 0x7f] >> 8;
            } catch (Exception e2) {
                return fallback;
            }
        }
    }

    // Yields no bytes, whatever the seed
    private static final byte[] longToBytes(long seed) {
        return new byte[] {};
    }

    private static final long mixLong(long seed) {
        return -5022594234002678381L;
    }

    private static final long seedConstant() {
        return 1740706846166089774L;
    }

    private static final void initTables() {
        int[] exp_table = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];

        int i = 0;
        int poly = 1;
        // Powers of 3 in GF(2^8): XOR with poly << 1 multiplies by 3, and when bit 7 was set the
        // 0x11B term clears bit 8, so entries start 1, 3, 5, 15.
        while (i < 256) {
            exp_table[i] = poly;
            poly = poly ^ (poly << 1) ^ ((poly >>> 0x07) * 0x11B);
            i++;
        }

        sbox[0] = 99;

        i = 0;
        while (i < 255) {
            // Since 3 has order 255, exp_table[255 - i] inverts exp_table[i]; doubling the value
            // into 16 bits turns right shifts into 8-bit rotations, and four rotations plus 99
            // give the affine step.
            int mapped = exp_table[255 - i];
            mapped |= mapped << 8;
            mapped ^= (mapped >> 4) ^ (mapped >> 5) ^ (mapped >> 6) ^ (mapped >> 7);
            mapped ^= 99;
            sbox[exp_table[i]] = (byte) mapped;
            i++;
        }

        for (i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // doubled is 2s mod 0x11B and s ^ doubled is 3s, so w packs 2s, s, s, 3s from the low
            // byte upward.
            int doubled = (s << 1) ^ ((s >>> 0x07) * 0x11B);
            int w = ((s ^ doubled) << 24) ^ (s << 16) ^ (s << 8) ^ (doubled);
            te0[i] = w;
            te1[i] = (w << 0x08) | (w >>> -0x08);
            te2[i] = (w << 0x10) | (w >>> -0x10);
            te3[i] = (w << 0x18) | (w >>> -0x18);
        }
        // Powers of 2 in the field, 1 through 0x80 and then 0x1B; only the first ten feed the key
        // schedule.
        int rc = 1;
        for (i = 0; i < 30; i++) {
            rcon[i] = rc;
            rc = (rc << 1) ^ ((rc >>> 0x07) * 0x11B);
        }

        byte[] key = new byte[16];
        try {
            // The empty array from longToBytes makes the eight-byte copy throw
            // IndexOutOfBoundsException, so no byte is copied.
            byte[] b = longToBytes(mixLong(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L);
            System.arraycopy(b, 0, key, 0, 8);
        } catch (Exception e) {
            // the first eight key bytes stay zero
        } finally {
            // placeholder key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        int nk = 4;
        int nr = nk + 6;
        int t1 = 0;
        int[] kw = new int[(nr + 1) * 4];
        // Reads the key little-endian into kw[0] to kw[3]; the index expression reduces to i.
        for (i = 0, t1 = 0; t1 < 16; i++, t1 += 4) {
            kw[(i >> 2) * 4 + (i & 3)] = ((key[t1] & 0xff))
                    | ((key[t1 + 1] & 0xff) << 8) | ((key[t1 + 2] & 0xff) << 16) | ((key[t1 + 3]) << 24);
        }
        // Word t1 is word t1 - nk XORed with word t1 - 1, the latter rotated, substituted and
        // XORed with rcon first when t1 is a multiple of nk; the nk > 6 branch never runs with nk
        // at 4.
        for (t1 = nk, i = nr + 1 << 2; t1 < i; t1++) {
            int r = kw[((t1 - 1) >> 2) * 4 + ((t1 - 1) & 3)];
            if (t1 % nk == 0) {
                r = substituteWord(sbox, rotateRight(r, 8)) ^ rcon[(t1 / nk) - 1];
            } else if (nk > 6 && t1 % nk == 4) {
                r = substituteWord(sbox, r);
            }
            kw[(t1 >> 2) * 4 + (t1 & 0x0003)] = kw[((t1 - nk) >> 2) * 4 + ((t1 - nk) & 3)] ^ r;
        }
        final int[] enceladusStrings = { 2092755332, -1893832254, 274159038, -184337711 };
        tables = new Object[] { sbox, te0, te1, te2, te3, kw, enceladusStrings };
    }

    /**
     * toCharArray throws NullPointerException for a null s; an empty s comes back empty with no
     * block encrypted.
     */
    static final String decrypt(String s) {
        if (tables == null) {
            initTables();
        }
        int[] src = (int[]) tables[6];
        int s0 = src[0];
        int s1 = src[1];
        int s2 = src[2];
        int s3 = src[3];
        int[] kw = (int[]) tables[5];
        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sb = (byte[]) tables[0];
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // every eight chars the state block is encrypted again
            if (i % 8 == 0) {
                int t0 = s0 ^ kw[0];
                int t1 = s1 ^ kw[1];
                int t2 = s2 ^ kw[2];
                int t3 = s3 ^ kw[3];

                int j;
                // Two rounds per pass, t to u with kw[j..j+3] and u to t with kw[j+4..j+7]; j runs
                // 4, 12, 20, 28 for rounds one to eight and ends at 36 for round nine.
                for (j = 4; j < 36; j += 8) {
                    int u0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff]
                            ^ te3[t3 >>> 24] ^ kw[j];
                    int u1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff]
                            ^ te3[t0 >>> 24] ^ kw[j + 1];
                    int u2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff]
                            ^ te3[t1 >>> 24] ^ kw[j + 2];
                    int u3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff]
                            ^ te3[t2 >>> 24] ^ kw[j + 3];
                    t0 = te0[u0 & 0xff] ^ te1[(u1 >> 8) & 0xff] ^ te2[(u2 >> 16) & 0xff]
                            ^ te3[u3 >>> 24] ^ kw[j + 4];
                    t1 = te0[u1 & 0xff] ^ te1[(u2 >> 8) & 0xff] ^ te2[(u3 >> 16) & 0xff]
                            ^ te3[u0 >>> 24] ^ kw[j + 5];
                    t2 = te0[u2 & 0xff] ^ te1[(u3 >> 8) & 0xff] ^ te2[(u0 >> 16) & 0xff]
                            ^ te3[u1 >>> 24] ^ kw[j + 6];
                    t3 = te0[u3 & 0xff] ^ te1[(u0 >> 8) & 0xff] ^ te2[(u1 >> 16) & 0xff]
                            ^ te3[u2 >>> 24] ^ kw[j + 7];
                }

                int u0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff]
                        ^ te3[t3 >>> 24] ^ kw[j];
                int u1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff]
                        ^ te3[t0 >>> 24] ^ kw[j + 1];
                int u2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff]
                        ^ te3[t1 >>> 24] ^ kw[j + 2];
                int u3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff]
                        ^ te3[t2 >>> 24] ^ kw[j + 3];
                j += 4;

                // Final round: sb lookups with no mixing, then kw[40] to kw[43]; the output
                // becomes the new state, so every group of eight chars uses the encryption of the
                // previous block.
                s0 = (sb[u0 & 0xff] & 0xff) ^ ((sb[(u1 >> 8) & 0xff] & 0xff) << 8)
                        ^ ((sb[(u2 >> 16) & 0xff] & 0xff) << 16) ^ (sb[u3 >>> 24] << 24) ^ kw[j];
                s1 = (sb[u1 & 0xff] & 0xff) ^ ((sb[(u2 >> 8) & 0xff] & 0xff) << 8)
                        ^ ((sb[(u3 >> 16) & 0xff] & 0xff) << 16) ^ (sb[u0 >>> 24] << 24) ^ kw[j + 1];
                s2 = (sb[u2 & 0xff] & 0xff) ^ ((sb[(u3 >> 8) & 0xff] & 0xff) << 8)
                        ^ ((sb[(u0 >> 16) & 0xff] & 0xff) << 16) ^ (sb[u1 >>> 24] << 24) ^ kw[j + 2];
                s3 = (sb[u3 & 0xff] & 0xff) ^ ((sb[(u0 >> 8) & 0xff] & 0xff) << 8)
                        ^ ((sb[(u1 >> 16) & 0xff] & 0xff) << 16) ^ (sb[u2 >>> 24] << 24) ^ kw[j + 3];
            }
            // Two chars per state word, high half before low; the char cast keeps 16 bits, e.g. i
            // = 10 takes the top half of s1 from the second block.
            switch (i % 8) {
                case 0:
                    c[i] = (char) (s0 >> 16 ^ c[i]);
                    break;
                case 1:
                    c[i] = (char) (s0 ^ c[i]);
                    break;
                case 2:
                    c[i] = (char) (s1 >> 16 ^ c[i]);
                    break;
                case 3:
                    c[i] = (char) (s1 ^ c[i]);
                    break;
                case 4:
                    c[i] = (char) (s2 >> 16 ^ c[i]);
                    break;
                case 5:
                    c[i] = (char) (s2 ^ c[i]);
                    break;
                case 6:
                    c[i] = (char) (s3 >> 16 ^ c[i]);
                    break;
                case 7:
                    c[i] = (char) (s3 ^ c[i]);
                    break;
                default:
                    break;
            }
        }
        return new String(c);
    }
}
