/*
 * Produces a keystream from an AES-style 128-bit block cipher and XORs it into the chars of a
 * string of the same length. initTables fills the field tables, S-box, four round tables and
 * 44-word expanded key, then stores them all at once in keys; decrypt builds them on its first
 * call. decrypt starts each call from its own fixed state words L, encrypts that state once per
 * eight chars, and uses each resulting word for two chars. The same input always yields the same
 * output, and decrypting a result again gives back the input.
 */
package zaldarex.core.world.worldengine.biomes;

public class GS_Biome$Steppe {
    private static Object[] keys;

    /**
     * The count -bits is masked to 32 - bits, so the two shifts together rotate right; bits 8
     * moves the low byte to the top.
     */
    private static final int rotateRight(int value, int bits) {
        return value >>> bits | value << -bits;
    }

    /**
     * Substitutes each byte of w through the S-box in place; the top byte needs no mask since
     * shifting by 24 discards its sign bits.
     */
    private static final int subWord(byte[] sbox, int w) {
        return sbox[w        & 0xFF   ] & 0xFF
            | (sbox[(w >> 8)  & 0xFF] & 0xFF) << 8
            | (sbox[(w >> 16) & 0xFF] & 0xFF) << 16
            |  sbox[(w >> 24) & 0xFF]         << 24;
    }

    // Yields no bytes, so the copy into the key fails and its lower half stays zero
    private static final byte[] longToBytes(long v) {
        return new byte[]{};
    }

    private static final long nextSeed(long x) {
        return -7374602050536275902L;
    }

    private static final long seedConstant() {
        return -3831438441649253670L;
    }

    /**
     * All tables are finished before the single assignment to keys, so decrypt sees either none of
     * them or all of them.
     */
    private static final void initTables() {
        final int[] exp = new int[256];
        final byte[] sbox = new byte[256];
        final int[] te0 = new int[256];
        final int[] te1 = new int[256];
        final int[] te2 = new int[256];
        final int[] te3 = new int[256];
        final int[] rcon = new int[30];

        // Fills exp with powers of 3 in GF(2^8): xtime doubles with reduction by 0x11b, and XORing
        // current back in makes it times 3, so the sequence runs 1, 3, 5, 15, 17 and onward.
        int current = 0x01;
        for (int i = 0; i < 256; i++) {
            exp[i] = current;
            current ^= (current << 1) ^ ((current >>> 7) * 0x11b);
        }

        // Zero has no inverse, so its entry is set here and the loop handles the other 255 values.
        sbox[0] = 0x63;
        for (int i = 0; i < 0xFF; i++) {
            // exp[255 - i] inverts exp[i] because 3 has order 255; repeating the byte in bits 8 to
            // 15 turns the shifts by 4 to 7 into rotations for the affine step, and the cast keeps
            // the low byte.
            int x = exp[(0xFF - i)];
            x = (x | (x << 8));
            sbox[exp[i]] = (byte)(x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
        }

        // Packs 2v, v, v, 3v into each te0 word with 2v lowest; te1 to te3 are left rotations by
        // 8, 16 and 24 bits, giving one table per byte position.
        for (int i = 0; i < 256; i++) {
            int v = sbox[i] & 0xFF;
            int v2 = (v << 1) ^ ((v >>> 7) * 0x11b);
            int w0 = ((v ^ v2) << 24) ^ (v << 16) ^ (v << 8) ^ v2;
            w0 = w0 & 0xFFFFFFFF;
            te0[i] = w0;
            // -8 is masked to 24, so this rotates left by 8.
            te1[i] = (w0 << 8) | (w0 >>> -8);
            te2[i] = (w0 << 16) | (w0 >>> -16);
            te3[i] = (w0 << 24) | (w0 >>> -24);
        }

        // Powers of 2 in the field from 1; expansion uses only the first ten of the 30.
        current = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = current;
            current = (current << 1) ^ ((current >>> 7) * 0x11b);
        }

        // Whether the copy below completes or throws, the finally block sets bytes 8 to 15 before
        // expansion.
        final byte[] rawKey = new byte[16];
        long injected = Long.MAX_VALUE;
        try {
            System.arraycopy(longToBytes(nextSeed(seedConstant()) ^
                    (injected - System.currentTimeMillis()) >> 63 & 0x01L),
                    0, rawKey, 0, 8);
        } catch (Exception ignored) {
        } finally {
            // placeholder key bytes
            rawKey[8] = (byte) 0x00;
            rawKey[9] = (byte) 0x00;
            rawKey[10] = (byte) 0x00;
            rawKey[11] = (byte) 0x00;
            rawKey[12] = (byte) 0x00;
            rawKey[13] = (byte) 0x00;
            rawKey[14] = (byte) 0x00;
            rawKey[15] = (byte) 0x00;
        }

        // Ten rounds of four words plus the initial key give 44 words, matching the w[0] to w[43]
        // that decrypt consumes.
        final int nk = 4;
        final int nr = nk + 6;
        final int[] w = new int[(nr + 1) * 4];
        int off, i;
        // Reads the key little-endian, four bytes per word, into w[0] to w[3]; i / 4 * 4 + i % 4
        // is just i.
        for (off = 0, i = 0; off < 16; i++, off += 4) {
            w[i / 4 * 4 + i % 4] = (rawKey[off] & 0xFF)
                    | ((rawKey[off + 1] & 0xFF) << 8)
                    | ((rawKey[off + 2] & 0xFF) << 16)
                    | (rawKey[off + 3] << 24);
        }

        // Each word is the word four back XOR the previous word, which at every fourth index is
        // first rotated a byte, substituted and mixed with rcon[j / 4 - 1]: j = 8 uses rcon[1].
        for (int j = nk, end = (nr + 1) * 4; j < end; j++) {
            int t = w[(j - 1) / 4 * 4 + (j - 1) % 4];
            if (j % nk == 0) {
                t = subWord(sbox, rotateRight(t, 8)) ^ rcon[j / nk - 1];
            } else if (nk > 6 && j % nk == 4) {
                t = subWord(sbox, t);
            }
            w[j / 4 * 4 + j % 4] = w[(j - nk) / 4 * 4 + (j - nk) % 4] ^ t;
        }

        int[] L = {-2038387471, 1914888898, 762284094, 37203499};

        // decrypt depends on this order: S-box at 0, round tables at 1 to 4, round keys at 5,
        // starting state at 6.
        keys = new Object[] { sbox, te0, te1, te2, te3, w, L };
    }

    /**
     * With an empty string no block is computed and an empty string returns; null fails at
     * toCharArray with NullPointerException.
     */
    static final String decrypt(String encoded) {
        if (keys == null) initTables();

        int[] L = (int[]) keys[6];
        int l0 = L[0];
        int l1 = L[1];
        int l2 = L[2];
        int l3 = L[3];

        int[] w = (int[]) keys[5];
        int[] te0 = (int[]) keys[1];
        int[] te1 = (int[]) keys[2];
        int[] te2 = (int[]) keys[3];
        int[] te3 = (int[]) keys[4];
        byte[] sbox = (byte[]) keys[0];

        // The char array is a new copy, so chars are rewritten in place without touching the
        // argument.
        char[] ca = encoded.toCharArray();

        for (int i = 0, len = ca.length; i < len; i++) {
            if (i % 8 == 0) {
                // Initial key addition with w[0] to w[3].
                int t0 = l0 ^ w[0];
                int t1 = l1 ^ w[1];
                int t2 = l2 ^ w[2];
                int t3 = l3 ^ w[3];

                // Two rounds per pass with eight key words each; four passes take r from 4 to 36
                // for rounds 1 to 8.
                int r = 4;
                while (r < 36) {
                    int x0 = te0[t0       & 0xFF]   ^ te1[(t1 >> 8)  & 0xFF]   ^ te2[(t2 >> 16) & 0xFF]   ^ te3[t3 >>> 24] ^ w[r++];
                    int x1 = te0[t1       & 0xFF]   ^ te1[(t2 >> 8)  & 0xFF]   ^ te2[(t3 >> 16) & 0xFF]   ^ te3[t0 >>> 24] ^ w[r++];
                    int x2 = te0[t2       & 0xFF]   ^ te1[(t3 >> 8)  & 0xFF]   ^ te2[(t0 >> 16) & 0xFF]   ^ te3[t1 >>> 24] ^ w[r++];
                    int x3 = te0[t3       & 0xFF]   ^ te1[(t0 >> 8)  & 0xFF]   ^ te2[(t1 >> 16) & 0xFF]   ^ te3[t2 >>> 24] ^ w[r++];
                    t0     = te0[x0       & 0xFF]   ^ te1[(x1 >> 8)  & 0xFF]   ^ te2[(x2 >> 16) & 0xFF]   ^ te3[x3 >>> 24] ^ w[r++];
                    t1     = te0[x1       & 0xFF]   ^ te1[(x2 >> 8)  & 0xFF]   ^ te2[(x3 >> 16) & 0xFF]   ^ te3[x0 >>> 24] ^ w[r++];
                    t2     = te0[x2       & 0xFF]   ^ te1[(x3 >> 8)  & 0xFF]   ^ te2[(x0 >> 16) & 0xFF]   ^ te3[x1 >>> 24] ^ w[r++];
                    t3     = te0[x3       & 0xFF]   ^ te1[(x0 >> 8)  & 0xFF]   ^ te2[(x1 >> 16) & 0xFF]   ^ te3[x2 >>> 24] ^ w[r++];
                }

                // Round 9 with w[36] to w[39], then a last round through the plain S-box with
                // w[40] to w[43], leaving r at 44.
                int x0 = te0[t0        & 0xFF]   ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ w[r++];
                int x1 = te0[t1        & 0xFF]   ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t0 >>> 24] ^ w[r++];
                int x2 = te0[t2        & 0xFF]   ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ w[r++];
                int x3 = te0[t3        & 0xFF]   ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ w[r++];
                // The state is overwritten with its own encryption, so blocks chain: a 10-char
                // string makes a block at i = 0 and another at i = 8.
                l0     = (sbox[x0      & 0xFF]      & 0xFF)
                        ^ ((sbox[x1 >> 8 & 0xFF]     & 0xFF) << 8)
                        ^ ((sbox[x2 >> 16 & 0xFF]    & 0xFF) << 16)
                        ^  (sbox[x3 >>> 24]                  << 24) ^ w[r++];
                l1     = (sbox[x1      & 0xFF]      & 0xFF)
                        ^ ((sbox[x2 >> 8 & 0xFF]     & 0xFF) << 8)
                        ^ ((sbox[x3 >> 16 & 0xFF]    & 0xFF) << 16)
                        ^  (sbox[x0 >>> 24]                  << 24) ^ w[r++];
                l2     = (sbox[x2      & 0xFF]      & 0xFF)
                        ^ ((sbox[x3 >> 8 & 0xFF]     & 0xFF) << 8)
                        ^ ((sbox[x0 >> 16 & 0xFF]    & 0xFF) << 16)
                        ^  (sbox[x1 >>> 24]                  << 24) ^ w[r++];
                l3     = (sbox[x3      & 0xFF]      & 0xFF)
                        ^ ((sbox[x0 >> 8 & 0xFF]     & 0xFF) << 8)
                        ^ ((sbox[x1 >> 16 & 0xFF]    & 0xFF) << 16)
                        ^  (sbox[x2 >>> 24]                  << 24) ^ w[r++];
            }
            // Even slots take a state word's high 16 bits, odd slots its low 16, the cast
            // discarding higher bits; i = 6 uses the high half of l3 from the block made at i = 0.
            switch (i % 8) {
                case 0: ca[i] = (char) (l0 >> 16 ^ (int) ca[i]); break;
                case 1: ca[i] = (char) (l0       ^ (int) ca[i]); break;
                case 2: ca[i] = (char) (l1 >> 16 ^ (int) ca[i]); break;
                case 3: ca[i] = (char) (l1       ^ (int) ca[i]); break;
                case 4: ca[i] = (char) (l2 >> 16 ^ (int) ca[i]); break;
                case 5: ca[i] = (char) (l2       ^ (int) ca[i]); break;
                case 6: ca[i] = (char) (l3 >> 16 ^ (int) ca[i]); break;
                case 7: ca[i] = (char) (l3       ^ (int) ca[i]); break;
                default: break;
            }
        }
        return new String(ca);
    }
}
