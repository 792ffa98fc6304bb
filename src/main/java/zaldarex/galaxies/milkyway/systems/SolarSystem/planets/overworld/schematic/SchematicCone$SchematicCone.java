/*
 * Turns an encoded string back into text by XORing each character with 16-bit halves of a
 * keystream, where each 128-bit block of keystream is the AES-128 encryption of the block before
 * it. On the first call to decrypt, initTables builds the byte S-box, four rotated lookup tables,
 * the round constants and an 11-round expanded key, and stores them with a fixed four-word
 * starting state in the static keys array, which decrypt then reads by index. Every call restarts
 * from that starting state, so the same input always gives the same output. Because XOR undoes
 * itself, applying decrypt to its own output returns the original string.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

public class SchematicCone$SchematicCone
{
    /**
     * Index 0 is the byte S-box, 1 to 4 the rotated tables, 5 the expanded key and 6 the starting
     * state; it stays null until the first decrypt.
     */
    private static Object[] keys;

    /**
     * Java uses only the low five bits of a shift count, so x << -n is x << (32 - n); with n = 8
     * the low byte ends up on top.
     */
    private static final int rotateRight(final int x, final int n) {
        return x >>> n | x << -n;
    }
    
    /**
     * Maps each of the four bytes of x through the table and puts it back in the same position;
     * the sign-extended top byte loses its extra bits in the shift by 24. With a 256-entry table
     * every index is masked into range.
     */
    private static final int subWord(final byte[] sb, final int x) {
        final int fallback = sb[14] << 16;
        try {
            return (sb[x & 0xFF] & 0xFF) | ((sb[(x >> 8) & 0xFF] & 0xFF) << 8) | ((sb[(x >> 16) & 0xFF] & 0xFF) << 16) | (sb[(x >> 24) & 0xFF] << 24);
        }
        catch (Exception e) {
            try {
                return sb[x & 0x7F] >> 8;
            }
            catch (Exception e2) {
                return fallback;
            }
        }
    }
    
    private static final byte[] longToBytes(final long x) {
        return new byte[0];
    }
    
    /**
     * Returns a fixed value; its argument is not read.
     */
    private static final long mix(final long x) {
        return 914928963700510421L;
    }
    
    private static final long seed() {
        return -1227054825095378869L;
    }
    
    // Builds the AES S-box, T-tables, round constants and the expanded key.
    private static final void initTables() {
        // p1[i] becomes 3 to the power i in GF(2^8): p ^= 2p, with (p >>> 7) * 283 XORing in 0x11B
        // to clear bit 8 on overflow; for example 1 becomes 3, 3 becomes 5 and 5 becomes 15.
        final int[] p1 = new int[256];
        final byte[] sb_Enc = new byte[256];
        final int[] sb0_Enc = new int[256];
        final int[] sb1_Enc = new int[256];
        final int[] sb2_Enc = new int[256];
        final int[] sb3_Enc = new int[256];
        final int[] key_Enc = new int[30];
        final long n = Long.MAX_VALUE;
        int p = 1;
        for (int i = 0; i < 256; ++i) {
            p1[i] = p;
            p ^= p << 1 ^ (p >>> 7) * 283;
        }
        // Zero has no inverse and is never a power of 3, so its S-box entry 0x63 is set directly.
        sb_Enc[0] = 99;
        // Since 3^i times 3^(255-i) is 1, q is the inverse of p1[i]; copying q into bits 8 to 15
        // makes each right shift by 8-k act as a left rotation by k, so the XOR forms the affine
        // transform of the inverse, and the byte cast keeps the low 8 bits.
        for (int i = 0; i < 255; ++i) {
            final int q = p1[255 - i];
            final int c = q | q << 8;
            sb_Enc[p1[i]] = (byte) (c ^ (c >> 4 ^ c >> 5 ^ c >> 6 ^ c >> 7) ^ 0x63);
        }
        // d is 2c in GF(2^8) and t packs 3c, c, c, 2c from high byte to low, one column of
        // MixColumns applied to an S-box output; e.g. c = 0x63 gives d = 0xC6 and t = 0xA56363C6,
        // and the other three tables hold t rotated left by 8, 16 and 24 bits.
        for (int i = 0; i < 256; ++i) {
            final int c = sb_Enc[i] & 0xFF;
            final int d = c << 1 ^ (c >>> 7) * 283;
            final int t = (c ^ d) << 24 ^ c << 16 ^ c << 8 ^ d;
            sb0_Enc[i] = t;
            sb1_Enc[i] = t << 8 | t >>> -8;
            sb2_Enc[i] = t << 16 | t >>> -16;
            sb3_Enc[i] = t << 24 | t >>> -24;
        }
        // Doubling in GF(2^8) gives 1, 2, 4 … 0x80, 0x1B, 0x36; the key expansion reads only the
        // first ten.
        int x = 1;
        for (int i = 0; i < 30; ++i) {
            key_Enc[i] = x;
            x = x << 1 ^ (x >>> 7) * 283;
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(longToBytes(mix(seed()) ^ n - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception e) {
            // longToBytes yields an empty array, so the first eight key bytes stay zero
        }
        finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give AES-128 with 10 rounds, so ek holds 44 words.
        final int N = 4;
        final int R = N + 6;
        final int[] ek = new int[(R + 1) * 4];
        // Packs the 16 key bytes little-endian into the first four words; for j from 0 to 3 the
        // index works out to j.
        for (int j = 0, t = 0; t < 16; ++j, t += 4) {
            ek[(j >> 2) * 4 + j & 3] = key[t] & 0xFF | (key[t + 1] & 0xFF) << 8 | (key[t + 2] & 0xFF) << 16 | key[t + 3] << 24;
        }
        // Addition binds tighter than the shift, so this is 11 << 2 = 44.
        final int total = R + 1 << 2;
        // Each new word is the word four places back XORed with the previous word; at j = 4, 8 …
        // 40 the previous word is first rotated by 8 bits, which on a little-endian word moves its
        // first byte to the end, then substituted and XORed with round constant j/4 - 1 (0 to 9).
        for (int j = N; j < total; ++j) {
            int round = ek[(j - 1 >> 2) * 4 + (j - 1 & 3)];
            if (j % N == 0) {
                round = subWord(sb_Enc, rotateRight(round, 8)) ^ key_Enc[j / N - 1];
            }
            else if (N > 6 && j % N == 4) {
                round = subWord(sb_Enc, round);
            }
            ek[(j >> 2) * 4 + (j & 3)] = ek[(j - N >> 2) * 4 + (j - N & 3)] ^ round;
        }
        keys = new Object[] {
            sb_Enc, sb0_Enc, sb1_Enc, sb2_Enc, sb3_Enc, ek, new int[] {
                1465783675,
                871787298,
                1925142085,
                875705647
            }
        };
    }
    
    // Every eight characters the state is run through AES again and XORed into the text.
    static final String decrypt(final String in_Enc) {
        if (SchematicCone$SchematicCone.keys == null) {
            initTables();
        }
        // The state starts from the same four words on every call, so the output depends only on
        // the input.
        final int[] iv = (int[]) SchematicCone$SchematicCone.keys[6];
        int s0 = iv[0];
        int s1 = iv[1];
        int s2 = iv[2];
        int s3 = iv[3];
        final int[] ek = (int[]) SchematicCone$SchematicCone.keys[5];
        final int[] sb0 = (int[]) SchematicCone$SchematicCone.keys[1];
        final int[] sb1 = (int[]) SchematicCone$SchematicCone.keys[2];
        final int[] sb2 = (int[]) SchematicCone$SchematicCone.keys[3];
        final int[] sb3 = (int[]) SchematicCone$SchematicCone.keys[4];
        final byte[] sb = (byte[]) SchematicCone$SchematicCone.keys[0];
        final char[] data = in_Enc.toCharArray();
        for (int i = 0; i < data.length; ++i) {
            // Four 32-bit state words give eight 16-bit halves, so a fresh block is needed every
            // eight characters.
            if (i % 8 == 0) {
                // Whitening with round key 0 comes before any table lookups.
                int a0 = s0 ^ ek[0];
                int a1 = s1 ^ ek[1];
                int a2 = s2 ^ ek[2];
                int a3 = s3 ^ ek[3];
                int kOff;
                // Each pass does two rounds, with kOff taking the values 4, 12, 20 and 28 for
                // rounds 1 to 8; when the loop ends kOff is 36, and the code below does round 9
                // with ek[36..39] and the final round with ek[40..43].
                for (kOff = 4; kOff < 36; kOff += 8) {
                    // Output word k takes byte 0 of word k, byte 1 of word k+1, byte 2 of word k+2
                    // and byte 3 of word k+3 (mod 4), which folds ShiftRows into the choice of
                    // lookups.
                    final int b0 = sb0[a0 & 0xFF] ^ sb1[a1 >> 8 & 0xFF] ^ sb2[a2 >> 16 & 0xFF] ^ sb3[a3 >>> 24] ^ ek[kOff];
                    final int b1 = sb0[a1 & 0xFF] ^ sb1[a2 >> 8 & 0xFF] ^ sb2[a3 >> 16 & 0xFF] ^ sb3[a0 >>> 24] ^ ek[kOff + 1];
                    final int b2 = sb0[a2 & 0xFF] ^ sb1[a3 >> 8 & 0xFF] ^ sb2[a0 >> 16 & 0xFF] ^ sb3[a1 >>> 24] ^ ek[kOff + 2];
                    final int b3 = sb0[a3 & 0xFF] ^ sb1[a0 >> 8 & 0xFF] ^ sb2[a1 >> 16 & 0xFF] ^ sb3[a2 >>> 24] ^ ek[kOff + 3];
                    a0 = sb0[b0 & 0xFF] ^ sb1[b1 >> 8 & 0xFF] ^ sb2[b2 >> 16 & 0xFF] ^ sb3[b3 >>> 24] ^ ek[kOff + 4];
                    a1 = sb0[b1 & 0xFF] ^ sb1[b2 >> 8 & 0xFF] ^ sb2[b3 >> 16 & 0xFF] ^ sb3[b0 >>> 24] ^ ek[kOff + 5];
                    a2 = sb0[b2 & 0xFF] ^ sb1[b3 >> 8 & 0xFF] ^ sb2[b0 >> 16 & 0xFF] ^ sb3[b1 >>> 24] ^ ek[kOff + 6];
                    a3 = sb0[b3 & 0xFF] ^ sb1[b0 >> 8 & 0xFF] ^ sb2[b1 >> 16 & 0xFF] ^ sb3[b2 >>> 24] ^ ek[kOff + 7];
                }
                final int b0 = sb0[a0 & 0xFF] ^ sb1[a1 >> 8 & 0xFF] ^ sb2[a2 >> 16 & 0xFF] ^ sb3[a3 >>> 24] ^ ek[kOff];
                final int b1 = sb0[a1 & 0xFF] ^ sb1[a2 >> 8 & 0xFF] ^ sb2[a3 >> 16 & 0xFF] ^ sb3[a0 >>> 24] ^ ek[kOff + 1];
                final int b2 = sb0[a2 & 0xFF] ^ sb1[a3 >> 8 & 0xFF] ^ sb2[a0 >> 16 & 0xFF] ^ sb3[a1 >>> 24] ^ ek[kOff + 2];
                final int b3 = sb0[a3 & 0xFF] ^ sb1[a0 >> 8 & 0xFF] ^ sb2[a1 >> 16 & 0xFF] ^ sb3[a2 >>> 24] ^ ek[kOff + 3];
                final int last = kOff + 4;
                // The last round uses the plain S-box with no column mixing; the top byte is
                // sign-extended, but the shift by 24 drops the extra bits.
                s0 = sb[b0 & 0xFF] & 0xFF ^ (sb[b1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb[b2 >> 16 & 0xFF] & 0xFF) << 16 ^ sb[b3 >>> 24] << 24 ^ ek[last + 0];
                s1 = sb[b1 & 0xFF] & 0xFF ^ (sb[b2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb[b3 >> 16 & 0xFF] & 0xFF) << 16 ^ sb[b0 >>> 24] << 24 ^ ek[last + 1];
                s2 = sb[b2 & 0xFF] & 0xFF ^ (sb[b3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb[b0 >> 16 & 0xFF] & 0xFF) << 16 ^ sb[b1 >>> 24] << 24 ^ ek[last + 2];
                s3 = sb[b3 & 0xFF] & 0xFF ^ (sb[b0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sb[b1 >> 16 & 0xFF] & 0xFF) << 16 ^ sb[b2 >>> 24] << 24 ^ ek[last + 3];
            }
            // Even positions take the high half of a state word and odd positions the low half,
            // and the char cast keeps 16 bits; e.g. i = 9 gives i % 8 = 1, the low half of s0 from
            // the second block.
            switch (i % 8) {
                case 0: {
                    data[i] = (char) (s0 >> 16 ^ data[i]);
                    break;
                }
                case 1: {
                    data[i] = (char) (s0 ^ data[i]);
                    break;
                }
                case 2: {
                    data[i] = (char) (s1 >> 16 ^ data[i]);
                    break;
                }
                case 3: {
                    data[i] = (char) (s1 ^ data[i]);
                    break;
                }
                case 4: {
                    data[i] = (char) (s2 >> 16 ^ data[i]);
                    break;
                }
                case 5: {
                    data[i] = (char) (s2 ^ data[i]);
                    break;
                }
                case 6: {
                    data[i] = (char) (s3 >> 16 ^ data[i]);
                    break;
                }
                case 7: {
                    data[i] = (char) (s3 ^ data[i]);
                    break;
                }
                default:
                    break;
            }
        }
        return new String(data);
    }
}
