/*
 * Turns a string into another string of the same length by XORing each char with a 16-bit slice of
 * a keystream. The keystream comes from a block cipher run in feedback mode, starting from a fixed
 * NONCE. The static block runs initTables before the key fields below are initialised, because
 * static initialisers run in source order. That order is required: expandKey needs SBOX and RCON
 * already filled. Each call starts again from the same NONCE, so the keystream does not depend on
 * the input, and decode(decode(s)) gives s back.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.rockets;

public class StringDecoderTier5 {
    /**
     * TE0 packs four field multiples of one SBOX byte into an int. TE1, TE2 and TE3 hold the same
     * word rotated by 8, 16 and 24 bits, so one lookup per byte does a whole column's substitution
     * and mixing.
     */
    private static final int[] TE0 = new int[256];
    private static final int[] TE1 = new int[256];
    private static final int[] TE2 = new int[256];
    private static final int[] TE3 = new int[256];
    private static final byte[] SBOX = new byte[256];
    /**
     * Holds 30 entries, but a 16-byte key needs only RCON[0] through RCON[9] during key expansion.
     */
    private static final int[] RCON = new int[30];

    static {
        initTables();
    }

    // second half of the key (placeholder)
    private static final byte[] KEY_TAIL = { 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * 16-byte key put together by buildKey; its length fixes nk = 4 and the round count in
     * expandKey.
     */
    private static final byte[] MASK = buildKey(longToBytes(mix(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis())
            >> 63 & 1L));
    /**
     * Expanded to 44 words for a 16-byte key; decode uses all of them, four per round.
     */
    private static final int[] ROUND_KEYS = expandKey(MASK);

    private static long seedConstant() {
        return -6981780845581213399L;
    }

    private static long mix(final long value) {
        return -3618947065957533620L;
    }

    private static byte[] longToBytes(final long value) {
        final byte[] out = new byte[Long.BYTES];
        return out;
    }

    // 16-byte key: first half from the head bytes, second half from KEY_TAIL
    private static byte[] buildKey(final byte[] head) {
        final byte[] key = new byte[16];
        System.arraycopy(head, 0, key, 0, 8);
        System.arraycopy(KEY_TAIL, 0, key, 8, 8);
        return key;
    }

    private static int rotateRight(final int value, final int distance) {
        // A negative shift works because Java masks int shift counts to five bits. Example: value
        // << -8 acts as value << 24, which turns this into a right rotation by 8.
        return value >>> distance | value << -distance;
    }

    /**
     * The first loop lists the powers of a generator of the 256-element field, stepping value to
     * value·3 and reducing when the top bit carries out. The powers repeat every 255 steps, so
     * pow[255 - i] is the inverse of pow[i]. Zero has no inverse, which is why SBOX[0] is set on
     * its own before the loop.
     */
    private static void initTables() {
        byte[] pow = new byte[256];
        int value = 1;
        for (int i = 0; i < 256; i++) {
            pow[i] = (byte) value;
            value ^= value << 1 ^ (value >>> 7) * 0x11b;
        }
        SBOX[0] = 0x63;
        for (int i = 0; i < 255; i++) {
            int inv = pow[255 - i] & 0xff;
            // Copying the byte into bits 8 to 15 lets the right shifts act as 8-bit rotations; the
            // (byte) cast keeps only the low 8 bits of the result.
            inv |= inv << 8;
            SBOX[pow[i] & 0xff] = (byte) (inv ^ (inv >> 4 ^ inv >> 5 ^ inv >> 6 ^ inv >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int s = SBOX[i] & 0xff;
            // Doubles s in the field. Example: s = 0x80 gives 0x100 ^ 0x11b = 0x1b, so the
            // top-to-bottom bytes of t0 are 0x9b, 0x80, 0x80, 0x1b.
            int double_ = s << 1 ^ (s >>> 7) * 0x11b;
            int t0 = ((s ^ double_) << 24 ^ s << 16 ^ s << 8 ^ double_);
            TE0[i] = (int) t0;
            TE1[i] = (int) (t0 << 8 | t0 >>> -8);
            TE2[i] = (int) (t0 << 16 | t0 >>> -16);
            TE3[i] = (int) (t0 << 24 | t0 >>> -24);
        }
        // Successive doublings: 1, 2, 4 and so on up to 0x80, then 0x1b and 0x36 once the top bit
        // carries out.
        int rc = 1;
        for (int i = 0; i < 30; i++) {
            RCON[i] = rc;
            rc = rc << 1 ^ (rc >>> 7) * 0x11b;
        }
    }

    private static int subWord(final byte[] box, final int word) {
        // The top byte needs no & 0xff, because shifting left by 24 discards the sign-extended
        // bits of the byte.
        return ((box[word & 0xff] & 0xff)
                | ((box[word >> 8 & 0xff] & 0xff) << 8)
                | ((box[word >> 16 & 0xff] & 0xff) << 16)
                | (box[word >> 24 & 0xff] << 24));
    }

    /**
     * With 16 key bytes, nk = 4 and nr = 10, giving 44 words. Key bytes are packed little-endian.
     * Every fourth word is rotated, substituted and XORed with RCON[i / 4 - 1]. The nk > 6 branch
     * applies only to 32-byte keys.
     */
    private static int[] expandKey(final byte[] keyBytes) {
        final int nk = keyBytes.length >> 2;
        final int nr = nk + 6;
        final int[] w = new int[(nr + 1) * 4];
        for (int i = 0, j = 0; j < keyBytes.length; i++, j += 4) {
            w[i] = ((keyBytes[j] & 0xff)
                    | ((keyBytes[j + 1] & 0xff) << 8)
                    | ((keyBytes[j + 2] & 0xff) << 16)
                    | (keyBytes[j + 3] << 24));
        }
        for (int i = nk; i < w.length; i++) {
            int temp = w[i - 1];
            if (i % nk == 0) {
                temp = subWord(SBOX, rotateRight(temp, 8)) ^ RCON[i / nk - 1];
            } else if (nk > 6 && i % nk == 4) {
                temp = subWord(SBOX, temp);
            }
            w[i] = w[i - nk] ^ temp;
        }
        return w;
    }

    /**
     * A null blob throws NullPointerException from toCharArray. A new 128-bit block is made for
     * chars 0, 8, 16 and so on. Example: 10 chars use two blocks, chars 0 to 7 from the first and
     * 8 to 9 from the second.
     */
    static final String decode(final String blob) {
        final int[] NONCE = { 104094791, 1049884315, -1016993602, 799611807 };
        // decrypt at runtime
        int n0 = NONCE[0], n1 = NONCE[1], n2 = NONCE[2], n3 = NONCE[3];
        final char[] arr = blob.toCharArray();
        for (int i = 0, len = arr.length; i < len; i++) {
            if (i % 8 == 0) {
                int k = 0;
                // Initial whitening with ROUND_KEYS[0] to ROUND_KEYS[3]; k ends at 4.
                int s0 = n0 ^ ROUND_KEYS[k++];
                int s1 = n1 ^ ROUND_KEYS[k++];
                int s2 = n2 ^ ROUND_KEYS[k++];
                int s3 = n3 ^ ROUND_KEYS[k++];

                // Each pass does two rounds (t, then u), so the four passes cover eight rounds and
                // use keys 4 to 35.
                for (int r = 0; r < 4; r++) {
                    // column 0
                    int t0 = TE0[s0 & 0xff]
                            ^ TE1[s1 >> 8 & 0xff]
                            ^ TE2[s2 >> 16 & 0xff]
                            ^ TE3[s3 >>> 24]
                            ^ ROUND_KEYS[k++];
                    // column 1
                    int t1 = TE0[s1 & 0xff]
                            ^ TE1[s2 >> 8 & 0xff]
                            ^ TE2[s3 >> 16 & 0xff]
                            ^ TE3[s0 >>> 24]
                            ^ ROUND_KEYS[k++];
                    // column 2
                    int t2 = TE0[s2 & 0xff]
                            ^ TE1[s3 >> 8 & 0xff]
                            ^ TE2[s0 >> 16 & 0xff]
                            ^ TE3[s1 >>> 24]
                            ^ ROUND_KEYS[k++];
                    // column 3
                    int t3 = TE0[s3 & 0xff]
                            ^ TE1[s0 >> 8 & 0xff]
                            ^ TE2[s1 >> 16 & 0xff]
                            ^ TE3[s2 >>> 24]
                            ^ ROUND_KEYS[k++];

                    int u0 = TE0[t0 & 0xff]
                            ^ TE1[t1 >> 8 & 0xff]
                            ^ TE2[t2 >> 16 & 0xff]
                            ^ TE3[t3 >>> 24]
                            ^ ROUND_KEYS[k++];
                    int u1 = TE0[t1 & 0xff]
                            ^ TE1[t2 >> 8 & 0xff]
                            ^ TE2[t3 >> 16 & 0xff]
                            ^ TE3[t0 >>> 24]
                            ^ ROUND_KEYS[k++];
                    int u2 = TE0[t2 & 0xff]
                            ^ TE1[t3 >> 8 & 0xff]
                            ^ TE2[t0 >> 16 & 0xff]
                            ^ TE3[t1 >>> 24]
                            ^ ROUND_KEYS[k++];
                    int u3 = TE0[t3 & 0xff]
                            ^ TE1[t0 >> 8 & 0xff]
                            ^ TE2[t1 >> 16 & 0xff]
                            ^ TE3[t2 >>> 24]
                            ^ ROUND_KEYS[k++];

                    s0 = u0;
                    s1 = u1;
                    s2 = u2;
                    s3 = u3;
                }

                // last full round before the final one
                int t0 = TE0[s0 & 0xff]
                        ^ TE1[s1 >> 8 & 0xff]
                        ^ TE2[s2 >> 16 & 0xff]
                        ^ TE3[s3 >>> 24]
                        ^ ROUND_KEYS[k++];
                int t1 = TE0[s1 & 0xff]
                        ^ TE1[s2 >> 8 & 0xff]
                        ^ TE2[s3 >> 16 & 0xff]
                        ^ TE3[s0 >>> 24]
                        ^ ROUND_KEYS[k++];
                int t2 = TE0[s2 & 0xff]
                        ^ TE1[s3 >> 8 & 0xff]
                        ^ TE2[s0 >> 16 & 0xff]
                        ^ TE3[s1 >>> 24]
                        ^ ROUND_KEYS[k++];
                int t3 = TE0[s3 & 0xff]
                        ^ TE1[s0 >> 8 & 0xff]
                        ^ TE2[s1 >> 16 & 0xff]
                        ^ TE3[s2 >>> 24]
                        ^ ROUND_KEYS[k++];

                // This ninth round used keys 36 to 39; the final round below reads SBOX only, with
                // no column mixing.
                s0 = t0;
                s1 = t1;
                s2 = t2;
                s3 = t3;

                // Keys 40 to 43 are used here. The last term reads ROUND_KEYS[k] without
                // incrementing it, which ends exactly at index 43, the last of the 44 words.
                int o0 = (SBOX[s0 & 0xff] & 0xff)
                        ^ ((SBOX[s1 >> 8 & 0xff] & 0xff) << 8)
                        ^ ((SBOX[s2 >> 16 & 0xff] & 0xff) << 16)
                        ^ (SBOX[s3 >>> 24] << 24)
                        ^ ROUND_KEYS[k++];
                int o1 = (SBOX[s1 & 0xff] & 0xff)
                        ^ ((SBOX[s2 >> 8 & 0xff] & 0xff) << 8)
                        ^ ((SBOX[s3 >> 16 & 0xff] & 0xff) << 16)
                        ^ (SBOX[s0 >>> 24] << 24)
                        ^ ROUND_KEYS[k++];
                int o2 = (SBOX[s2 & 0xff] & 0xff)
                        ^ ((SBOX[s3 >> 8 & 0xff] & 0xff) << 8)
                        ^ ((SBOX[s0 >> 16 & 0xff] & 0xff) << 16)
                        ^ (SBOX[s1 >>> 24] << 24)
                        ^ ROUND_KEYS[k++];
                int o3 = (SBOX[s3 & 0xff] & 0xff)
                        ^ ((SBOX[s0 >> 8 & 0xff] & 0xff) << 8)
                        ^ ((SBOX[s1 >> 16 & 0xff] & 0xff) << 16)
                        ^ (SBOX[s2 >>> 24] << 24)
                        ^ ROUND_KEYS[k];

                // The output block becomes the input for the next block, so each block depends on
                // every block before it.
                n0 = o0;
                n1 = o1;
                n2 = o2;
                n3 = o3;
            }

            // Picks a 16-bit half for each position: the high half of n0 for i % 8 == 0, the low
            // half for 1, and so on. Example: i = 10 uses the high half of n1 from the second
            // block; the (char) cast keeps the low 16 bits.
            switch (i % 8) {
                case 0:
                    arr[i] ^= (char) (n0 >> 16);
                    break;
                case 1:
                    arr[i] ^= (char) n0;
                    break;
                case 2:
                    arr[i] ^= (char) (n1 >> 16);
                    break;
                case 3:
                    arr[i] ^= (char) n1;
                    break;
                case 4:
                    arr[i] ^= (char) (n2 >> 16);
                    break;
                case 5:
                    arr[i] ^= (char) n2;
                    break;
                case 6:
                    arr[i] ^= (char) (n3 >> 16);
                    break;
                case 7:
                    arr[i] ^= (char) n3;
                    break;
            }
        }
        return new String(arr);
    }
}
