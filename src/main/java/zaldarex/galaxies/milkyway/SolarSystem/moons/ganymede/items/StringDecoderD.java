/*
 * Generates an AES-128 key stream and XORs it into a string. init derives the S-box, four round
 * tables and the expanded key once, and decrypt encrypts a fixed starting block, then each result
 * again, spending every output block on eight characters. Since only XOR touches the text and the
 * stream restarts on each call, running decrypt on its own output restores the input. Only the
 * starting block differs from the sibling decoder classes.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.ganymede.items;

public class StringDecoderD 
{
    /**
     * Filled lazily by init: S, T1 to T4, the expanded key and the starting block, at indexes 0 to
     * 6.
     */
    private static Object[] tables;

    /**
     * Java masks shift counts to five bits, so 0x11223344 rotated by 8 gives 0x44112233.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * The top byte needs no mask because its sign bits shift past bit 31.
     */
    private static final int subWord(byte[] sbox, int word) {
        return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8
                | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
    }

    private static final void init() {
        int[] powers = new int[256];
        byte[] S = new byte[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] T4 = new int[256];
        int[] C = new int[30];
        int m = 1;
        // powers[n] is 3^n in GF(2^8) reduced by 0x11B, running 1, 3, 5, 15, 17 and repeating
        // after 255 entries.
        for (int n = 0; n < 256; n++) {
            powers[n] = m;
            m ^= m << 1 ^ (m >>> 7) * 0x11B;
        }
        S[0] = (byte) 99;
        // powers[255 - i] is the inverse of powers[i]; copying y into bits 8 to 15 turns the right
        // shifts into byte rotations for the affine step.
        for (int i = 0; i < 255; i++) {
            int y = powers[255 - i];
            y |= y << 8;
            S[powers[i]] = (byte) (y ^ (y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7) ^ 0x63);
        }
        // Each entry packs 2s, s, s, 3s with the low byte first; T2 to T4 are that word rotated
        // left by 8, 16 and 24 bits.
        for (int i = 0; i < 256; i++) {
            int s = S[i] & 0xFF;
            int s2 = s << 1 ^ (s >>> 7) * 0x11B;
            int v = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
            T1[i] = v;
            T2[i] = v << 8 | v >>> -8;
            T3[i] = v << 16 | v >>> -16;
            T4[i] = v << 24 | v >>> -24;
        }
        // Round constants run 1, 2, 4 up to 0x80, then 0x1B and 0x36; key expansion reads only
        // C[0] to C[9].
        int r = 1;
        for (int i = 0; i < 30; i++) {
            C[i] = r;
            r = r << 1 ^ (r >>> 7) * 0x11B;
        }
        // The first eight key bytes stay zero; the upper eight are placeholder values.
        byte[] kb = new byte[16];
        byte[] keyTail = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        System.arraycopy(keyTail, 0, kb, 8, 8);
        int nK = 4;
        int nR = nK + 6;
        int[] w = new int[(nR + 1) * 4];
        // Little-endian packing, so kb[0] becomes the low byte of w[0].
        for (int i = 0, j = 0; i < 16; i += 4, j++) {
            w[j] = kb[i] & 0xFF | (kb[i + 1] & 0xFF) << 8 | (kb[i + 2] & 0xFF) << 16 | kb[i + 3] << 24;
        }
        // Makes 44 words for 11 round keys; each fourth word is rotated, substituted and XORed
        // with a constant, w[4] using C[0] and w[40] using C[9].
        for (int i = nK; i < (nR + 1) * 4; i++) {
            int t = w[i - 1];
            if (i % nK == 0) {
                t = subWord(S, rotateRight(t, 8)) ^ C[i / nK - 1];
            } else if (nK > 6 && i % nK == 4) {
                t = subWord(S, t);
            }
            w[i] = w[i - nK] ^ t;
        }
        // decrypt copies this block into locals and never writes it back, so each call restarts
        // the stream and equal inputs give equal outputs.
        int[] state = new int[]{ -1296108805, -1680024154, 1251384797, 1796922453 };
        tables = new Object[]{ S, T1, T2, T3, T4, w, state };
    }

    /**
     * r must be non-null because toCharArray is called on it.
     */
    static final String decrypt(String r) {
        if (tables == null)
            init();
        int[] s = (int[]) tables[6];
        int sb0 = s[0];
        int sb1 = s[1];
        int sb2 = s[2];
        int sb3 = s[3];
        int[] w = (int[]) tables[5];
        int[] T1 = (int[]) tables[1];
        int[] T2 = (int[]) tables[2];
        int[] T3 = (int[]) tables[3];
        int[] T4 = (int[]) tables[4];
        byte[] S = (byte[]) tables[0];
        char[] inp = r.toCharArray();
        int nR = 10;
        for (int i = 0; i < inp.length; i++) {
            // Every eight characters the key stream block is encrypted again.
            if (i % 8 == 0) {
                int t0 = sb0 ^ w[0];
                int t1 = sb1 ^ w[1];
                int t2 = sb2 ^ w[2];
                int t3 = sb3 ^ w[3];
                // Rounds 1 to 9 run through the T tables, adding round key words 4*nr to 4*nr+3
                // after the initial XOR with w[0] to w[3].
                for (int nr = 1; nr < nR; nr++) {
                    int a0 = T1[t0 & 0xFF] ^ T2[t1 >> 8 & 0xFF] ^ T3[t2 >> 16 & 0xFF] ^ T4[t3 >>> 24];
                    int a1 = T1[t1 & 0xFF] ^ T2[t2 >> 8 & 0xFF] ^ T3[t3 >> 16 & 0xFF] ^ T4[t0 >>> 24];
                    int a2 = T1[t2 & 0xFF] ^ T2[t3 >> 8 & 0xFF] ^ T3[t0 >> 16 & 0xFF] ^ T4[t1 >>> 24];
                    int a3 = T1[t3 & 0xFF] ^ T2[t0 >> 8 & 0xFF] ^ T3[t1 >> 16 & 0xFF] ^ T4[t2 >>> 24];
                    int index = nr << 2;
                    t0 = a0 ^ w[index++];
                    t1 = a1 ^ w[index++];
                    t2 = a2 ^ w[index++];
                    t3 = a3 ^ w[index++];
                }
                // The last round uses S without column mixing, plus w[40] to w[43]; a 20-character
                // input encrypts blocks at i = 0, 8 and 16.
                int index = nR << 2;
                sb0 = S[t0 & 0xFF] & 0xFF ^ (S[t1 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (S[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ S[t3 >>> 24] << 24 ^ w[index];
                sb1 = S[t1 & 0xFF] & 0xFF ^ (S[t2 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (S[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ S[t0 >>> 24] << 24 ^ w[index + 1];
                sb2 = S[t2 & 0xFF] & 0xFF ^ (S[t3 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (S[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ S[t1 >>> 24] << 24 ^ w[index + 2];
                sb3 = S[t3 & 0xFF] & 0xFF ^ (S[t0 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (S[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ S[t2 >>> 24] << 24 ^ w[index + 3];
            }
            // Each block word serves two characters, high half first: with sb0 = 0x12345678,
            // characters 0 and 1 are XORed with 0x1234 and 0x5678.
            switch (i % 8) {
                case 0:
                    inp[i] = (char) (sb0 >> 16 ^ inp[i]);
                    break;
                case 1:
                    inp[i] = (char) (sb0 ^ inp[i]);
                    break;
                case 2:
                    inp[i] = (char) (sb1 >> 16 ^ inp[i]);
                    break;
                case 3:
                    inp[i] = (char) (sb1 ^ inp[i]);
                    break;
                case 4:
                    inp[i] = (char) (sb2 >> 16 ^ inp[i]);
                    break;
                case 5:
                    inp[i] = (char) (sb2 ^ inp[i]);
                    break;
                case 6:
                    inp[i] = (char) (sb3 >> 16 ^ inp[i]);
                    break;
                case 7:
                    inp[i] = (char) (sb3 ^ inp[i]);
                    break;
                default:
                    break;
            }
        }
        return new String(inp);
    }

}
