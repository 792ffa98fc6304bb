/*
 * Turns an encrypted string back into text by XORing each char with a keystream from a
 * table-driven AES-128 block cipher under a fixed key. initState builds the S-box, four combined
 * round tables and the 44-word key schedule once, and keeps them with a starting block in the
 * shared state array. decrypt builds that state on first use, then re-encrypts a running block
 * before every eighth char. The keystream depends only on that fixed state, so the same call both
 * encodes and decodes: feeding decrypt its own output returns the original input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.pluto.items;

// Decrypts obfuscated string literals: AES-128 in output feedback mode, one keystream block per eight chars
public class ItemBlocksPlutoCipher3
{
    /**
     * Holds sbox, te0 to te3, the round keys and the starting block at indexes 0 to 6, in the
     * order decrypt casts them back; reordering means changing both methods. Null until initState
     * runs.
     */
    private static Object[] state;

    /**
     * Java masks an int shift count to its low five bits, so x << -distance is x << (32 -
     * distance) and the two halves rejoin. Example: rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(final int x, final int distance)
    {
        return (x >>> distance) | (x << - distance);
    }

    /**
     * Passes each of the four bytes of j through the 256-entry table and keeps each result in its
     * own byte position. The top byte needs no mask, because shifting it by 24 drops its sign
     * extension.
     */
    private static final int subWord(byte[] tb, int j)
    {
        final int fallback = tb[14] << 16;
        try
        {
            return (tb[j & 0xFF] & 0xFF) | ((tb[(j>>8) & 0xFF] & 0xFF)<<8) | ((tb[(j>>16) & 0xFF] & 0xFF)<<16) | (tb[(j>>24) & 0xFF]<<24);
        }
        catch (Exception e)
        {
            try
            {
                return tb[j & 0x7F] >> 8;
            }
            catch (Exception e2)
            {
                return fallback;
            }
        }
    }

    private static final byte[] emptyBytes(long ignored)
    {
        return new byte[] {};
    }

    // the argument is ignored
    private static final long mixLong(long x)
    {
        return -8695907474575752786L;
    }

    private static final long longConstant()
    {
        return 4299326843902180130L;
    }

    @SuppressWarnings("ShiftOutOfRange")
    private static final void initState()
    {
        // rcon is larger than needed; the key expansion reads only indexes 0 to 9.
        final int[] pow = new int[256];
        final byte[] sbox = new byte[256];
        final int[] te0 = new int[256];
        final int[] te1 = new int[256];
        final int[] te2 = new int[256];
        final int[] te3 = new int[256];
        final int[] rcon = new int[30];

        int x = 1;

        for (int i = 0; i < 256; i++)
        {
            pow[i] = x;
            // Multiplies x by 3 in GF(2^8): x << 1 doubles it, and when bit 7 was set, XOR with
            // 0x11b clears bit 8 and reduces. Example: x = 0x80 gives 0x100 ^ 0x11b = 0x1b, and
            // 0x80 ^ 0x1b = 0x9b. Because 3 generates all 255 nonzero bytes, pow[255] wraps back
            // to 1.
            x ^= (x << 1) ^ (x >>> 7) * 0x11b;
        }

        // Zero has no inverse, so its entry is set directly to the affine constant 0x63 (99) that
        // the loop adds to every other entry.
        sbox[0] = 99;
        for (int i = 0; i < 255; i++)
        {
            // pow[255 - i] is the multiplicative inverse of pow[i]
            final int xByte = (pow[255 - i] | (pow[255 - i] << 8));
            // Doubling the byte into 16 bits makes each right shift by 4 to 7 act as a left
            // rotation of the low byte by 4 to 1. XORing those rotations with 0x63, then keeping
            // the low eight bits through the cast, applies the S-box affine map to the inverse.
            sbox[pow[i]] = (byte)(xByte ^ (xByte >> 4) ^ (xByte >> 5) ^ (xByte >> 6) ^ (xByte >> 7) ^ 0x63);
        }

        for (int i = 0; i < 256; i++)
        {
            final int b = sbox[i] & 0xff;
            // a is 2·b in the field. It stays below 256 because a set bit 7 triggers the 0x11b
            // reduction.
            final int a = b << 1 ^ (b >>> 7) * 0x11b;
            {
                // Packs the column bytes 2b, b, b, 3b from low byte to high, so one lookup does
                // both the S-box and MixColumns for one input byte. te1 to te3 are the same word
                // rotated left by 8, 16 and 24 bits (c >>> -8 is c >>> 24), one table per byte
                // position.
                final int c = (((b ^ a) << 24) ^ (b << 16) ^ (b << 8) ^ a) & 0xFFFFFFFF;
                te0[i] = c;
                te1[i] = (c << 8) | (c >>> -8);
                te2[i] = (c << 16) | (c >>> -16);
                te3[i] = (c << 24) | (c >>> -24);
            }
        }
        {
            x = 1;
            for (int i = 0; i < 30; i++)
            {
                rcon[i] = x;
                // rcon[i] is 2 to the power i: 1, 2, 4 up to 0x80, then 0x1b once the reduction
                // applies.
                x = (x << 1) ^ (x >>> 7) * 0x11b;
            }
        }

        final byte[] wordKey = new byte[16];

        try
        {
            // Copying eight bytes from a zero-length array throws IndexOutOfBoundsException, so
            // the catch runs and the finally then sets bytes 8 to 15. emptyBytes ignores the
            // clock-derived value passed to it, so the time never affects the key.
            System.arraycopy(emptyBytes(mixLong(longConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1), 0, wordKey, 0, 8);
        }
        catch (Exception e)
        {
            // the source is empty, so the first eight key bytes stay zero
        }
        finally
        {
            // Changing any of these bytes changes every keystream block, and strings made under
            // the old key then no longer decode.
            wordKey[8] = 59;
            wordKey[9] = -86;
            wordKey[10] = 70;
            wordKey[11] = -4;
            wordKey[12] = 88;
            wordKey[13] = 23;
            wordKey[14] = 59;
            wordKey[15] = 34;
        }

        // Four-word blocks, a four-word key and ten rounds give 4 × 11 = 44 round-key words: four
        // for the initial whitening and four per round.
        final int nb = 4;
        final int nkey = 4;
        final int nr = nkey + 6;
        final int[] roundKeys = new int[nb * (nr + 1)];

        {
            int ncol = 0;
            int ikey = 0;
            while (ikey < 16)
            {
                // Packs key bytes little-endian, with the first byte in the low bits. Because +
                // binds tighter than &, the index reduces to ncol & 3, that is words 0 to 3 for
                // ikey 0, 4, 8 and 12.
                roundKeys[(ncol >> 2) * 4 + ncol & 3] = wordKey[ikey] & 0xFF | (wordKey[ikey + 1] & 0xFF) << 8 | (wordKey[ikey + 2] & 0xFF) << 16 | wordKey[ikey + 3] << 24;
                ikey += nb;
                ncol++;
            }

            for (int icol = nkey; icol < (nr + 1) * 4; icol++)
            {
                // & 4 - 1 parses as & 3, so both index forms reduce to the plain word number; copy
                // starts as word icol - 1.
                int copy = roundKeys[(icol - 1) / 4 * 4 + ((icol - 1) & 4 - 1)];
                // Every fourth word gets RotWord (a right rotation here, because of the
                // little-endian packing), then SubWord, then rcon[icol / 4 - 1]. For icol 4 to 40
                // this reads rcon[0] to rcon[9].
                if (icol % nkey == 0)
                    copy = subWord(sbox, rotateRight(copy, 8)) ^ rcon[icol / nkey - 1];
                else if (nkey > 6 && icol % nkey == 4)
                    copy = subWord(sbox, copy);

                // Word icol is word icol - 4 XOR copy. Words must be filled strictly in order,
                // because each one reads earlier words.
                roundKeys[icol / 4 * 4 + (icol & 4 - 1)] = roundKeys[(icol - nkey) / 4 * 4 + (icol - nkey & 4 - 1)] ^ copy;
            }
        }

        // Starting block of the keystream. decrypt copies it into locals on every call, so each
        // string starts from the same block.
        final int[] finalState = {927247383, -221661455, 1291358775, 1179915640};

        // Assigned last, so state becomes non-null only after every table is filled.
        state = new Object[]{sbox, te0, te1, te2, te3, roundKeys, finalState};
    }

    /**
     * Returns input with each char XORed against 16 bits of keystream. A null input throws
     * NullPointerException from toCharArray; an empty one returns without running the cipher.
     */
    static final String decrypt(final String input)
    {
        if (state == null)
            initState();

        final int[] finalState = (int[]) state[6];
        // Only the locals advance and the stored array is never written, so one call does not
        // shift the keystream of the next.
        int k1 = finalState[0];
        int k2 = finalState[1];
        int k3 = finalState[2];
        int k4 = finalState[3];

        final int[] roundKeys = (int[]) state[5];
        final int[] te0 = (int[]) state[1];
        final int[] te1 = (int[]) state[2];
        final int[] te2 = (int[]) state[3];
        final int[] te3 = (int[]) state[4];
        final byte[] sbox = (byte[]) state[0];

        final char[] chars = input.toCharArray();

        for (int c = 0, inputLen = chars.length; c < inputLen; c++)
        {
            // A new 128-bit block is made before chars 0, 8, 16 and so on. Example: a 10-char
            // string runs the cipher twice and uses only the first word of the second block.
            if (c % 8 == 0)
            {
                int t1, t2, t3, t4, t5, t6, t7, t8;
                {
                    // Initial whitening with round-key words 0 to 3.
                    t1 = k1 ^ roundKeys[0 + 0];
                    t2 = k2 ^ roundKeys[0 + 1];
                    t3 = k3 ^ roundKeys[0 + 2];
                    t4 = k4 ^ roundKeys[0 + 3];

                    // round points at the next round key. Each pass does two table rounds, so four
                    // passes cover rounds 1 to 8 and leave round at 36.
                    int round = 0 + 4;
                    int n = 4;

                    do
                    {
                        // Each output word takes byte 0 of one column, byte 1 of the next, and so
                        // on, which folds ShiftRows into the lookups. te3 needs no mask because
                        // >>> 24 already yields 0 to 255.
                        t5 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t4 >>> 24] ^ roundKeys[round + 0];
                        t6 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t4 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ roundKeys[round + 1];
                        t7 = te0[t3 & 0xFF] ^ te1[(t4 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ roundKeys[round + 2];
                        t8 = te0[t4 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ roundKeys[round + 3];

                        round += 4;
                        t1 = te0[t5 & 0xFF] ^ te1[(t6 >> 8) & 0xFF] ^ te2[(t7 >> 16) & 0xFF] ^ te3[t8 >>> 24] ^ roundKeys[round + 0];
                        t2 = te0[t6 & 0xFF] ^ te1[(t7 >> 8) & 0xFF] ^ te2[(t8 >> 16) & 0xFF] ^ te3[t5 >>> 24] ^ roundKeys[round + 1];
                        t3 = te0[t7 & 0xFF] ^ te1[(t8 >> 8) & 0xFF] ^ te2[(t5 >> 16) & 0xFF] ^ te3[t6 >>> 24] ^ roundKeys[round + 2];
                        t4 = te0[t8 & 0xFF] ^ te1[(t5 >> 8) & 0xFF] ^ te2[(t6 >> 16) & 0xFF] ^ te3[t7 >>> 24] ^ roundKeys[round + 3];

                        round += 4;
                    }
                    while (--n > 0);

                    // Round 9 uses words 36 to 39.
                    t5 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t4 >>> 24] ^ roundKeys[round + 0];
                    t6 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t4 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ roundKeys[round + 1];
                    t7 = te0[t3 & 0xFF] ^ te1[(t4 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ roundKeys[round + 2];
                    t8 = te0[t4 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ roundKeys[round + 3];

                    round += 4;
                    // Round 10 has no MixColumns, so it uses the plain S-box with words 40 to 43,
                    // the last of the 44. The signed top byte does no harm, because << 24 discards
                    // the extension.
                    t1 = (sbox[t5 & 0xFF] & 0xFF) | ((sbox[(t6 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[t7 >> 16 & 0xFF] & 0xFF) << 16) | sbox[t8 >>> 24] << 24;
                    t1 ^= roundKeys[round + 0];
                    t2 = (sbox[t6 & 0xFF] & 0xFF) | ((sbox[(t7 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[t8 >> 16 & 0xFF] & 0xFF) << 16) | sbox[t5 >>> 24] << 24;
                    t2 ^= roundKeys[round + 1];
                    t3 = (sbox[t7 & 0xFF] & 0xFF) | ((sbox[(t8 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[t5 >> 16 & 0xFF] & 0xFF) << 16) | sbox[t6 >>> 24] << 24;
                    t3 ^= roundKeys[round + 2];
                    t4 = (sbox[t8 & 0xFF] & 0xFF) | ((sbox[(t5 >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[t6 >> 16 & 0xFF] & 0xFF) << 16) | sbox[t7 >>> 24] << 24;
                    t4 ^= roundKeys[round + 3];

                    // the next keystream block is the encryption of the previous one
                    k1 = t1;
                    k2 = t2;
                    k3 = t3;
                    k4 = t4;
                }
            }

            // Each 32-bit word covers two chars, high half first. Compound ^= on a char keeps the
            // low 16 bits, so with k1 = 0x12345678, char 0 is XORed with 0x1234 and char 1 with
            // 0x5678.
            switch (c % 8)
            {
                case 0:
                    chars[c] ^= k1 >> 16;
                    break;
                case 1:
                    chars[c] ^= k1;
                    break;
                case 2:
                    chars[c] ^= k2 >> 16;
                    break;
                case 3:
                    chars[c] ^= k2;
                    break;
                case 4:
                    chars[c] ^= k3 >> 16;
                    break;
                case 5:
                    chars[c] ^= k3;
                    break;
                case 6:
                    chars[c] ^= k4 >> 16;
                    break;
                case 7:
                    chars[c] ^= k4;
                    break;
            }
        }

        // Builds the result from the changed copy, not from input itself.
        return new String(chars);
    }
}
