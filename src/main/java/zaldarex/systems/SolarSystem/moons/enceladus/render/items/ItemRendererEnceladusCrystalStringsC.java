/*
 * Hides or restores text with one call by XORing each char with a 16-bit key stream. initTables
 * runs on first use and builds, in order, a power table over GF(2^8), an S-box, four round lookup
 * tables, round constants and a 44-word expanded key, storing them with a fixed start block in
 * tables. decode encrypts that block over ten rounds, takes eight chars of key stream from it, and
 * re-encrypts the last result for every further eight chars.
 */
package zaldarex.systems.SolarSystem.moons.enceladus.render.items;

public class ItemRendererEnceladusCrystalStringsC
{
    /**
     * Shift counts are masked to five bits, so -shift is 32 - shift; with shift 8, 0x44332211
     * becomes 0x11443322, turning low-byte-first bytes [11,22,33,44] into [22,33,44,11].
     */
    private static final int rotateRight(int value, int shift)
    {
        return (value >>> shift) | (value << -shift);
    }

    /**
     * The top byte needs no mask since shifting left by 24 removes the sign bits that widening
     * adds.
     */
    private static final int subWord(byte[] sbox, int word)
    {
        try
        {
            return (sbox[word & 0xFF] & 0xFF) |
                    ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8) |
                    ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16) |
                    (sbox[(word >> 24) & 0xFF] << 24);
        }
        catch (Exception ignored)
        {
            return sbox[word & 0x7F] >> 8;
        }
    }

    // Always empty, so the copy into the key fails and its first eight bytes stay zero
    private static final byte[] toBytes(long value)
    {
        return new byte[] {};
    }

    private static final long mix(long z)
    {
        return -835731065599687380L;
    }

    private static final long seedConstant()
    {
        return 199783559778690676L;
    }

    // ---------- State ----------
    private static Object[] tables;

    private static final void initTables()
    {
        int seed;
        int[] logTable = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];

        // --- GF(2^8) generator tables ---
        seed = 1;
        // seed ^ xtime(seed) is multiplication by 3, so logTable[i] = 3 to the power i: 1, 3, 5,
        // 15, 17; the 0x11B term holds entries within one byte.
        for (int i = 0; i < 256; i++)
        {
            logTable[i] = seed;
            seed = seed ^ ((seed << 1) ^ ((seed >>> 7) * 0x11B));
        }

        // Zero has no inverse and is absent from the power table, so its entry is set directly.
        sbox[0] = 0x63;
        try
        {
            for (int i = 0; i < 255; i++) {
                // The inverse of 3 to the i is 3 to the 255 - i.
                int x = logTable[255 - i];
                // Copying the byte into bits 8 to 15 makes each shift by 4 to 7 a rotation of the
                // low byte, the only byte the cast keeps.
                x = x | (x << 8);
                sbox[logTable[i]] = (byte)(x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
            }

            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xFF;
                // Doubling in GF(2^8): s = 0x80 shifts to 0x100, and XOR with 0x11B leaves 0x1B.
                int s2 = (s << 1) ^ ((s >>> 7) * 0x11B);
                // Low byte first this is [2s, s, s, 3s]; t1 to t3 rotate it by 8, 16 and 24 bits
                // so a single lookup per byte covers substitution and column mixing.
                int tword = ((s2 ^ s) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
                t0[i] = tword;
                t1[i] = (tword << 8) | (tword >>> -8);
                t2[i] = (tword << 16) | (tword >>> -16);
                t3[i] = (tword << 24) | (tword >>> -24);
            }

            // Produces 1, 2, 4, ..., 0x80, 0x1B, 0x36; with Nk = 4 only rcon[0] to rcon[9] are
            // read.
            seed = 1;
            for (int i = 0; i < 30; i++)
            {
                rcon[i] = seed;
                seed = (seed << 1) ^ ((seed >>> 7) * 0x11B);
            }
        }
        catch (Exception ignored) {}

        // --- Key generation ---
        byte[] key = new byte[16];
        try
        {
            // finally runs whether or not the copy throws, so bytes 8 to 15 are always set; the
            // clock-based argument is never read by toBytes.
            System.arraycopy(toBytes(mix(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception ignored) {}
        finally
        {
            key[8] = (byte)2;
            key[9] = (byte)197;
            key[10] = (byte)198;
            key[11] = (byte)22;
            key[12] = (byte)208;
            key[13] = (byte)146;
            key[14] = (byte)102;
            key[15] = (byte)116;
        }

        int Nk = 4;
        int Nr = Nk + 6;

        // --- AES key expansion ---
        int[] w = new int[(Nr + 1) * 4];
        try
        {
            for (int i = 0, j = 0; j < 4 * Nk; i++, j += 4)
            {
                w[i] = (key[j] & 0xFF)
                        | ((key[j + 1] & 0xFF) << 8)
                        | ((key[j + 2] & 0xFF) << 16)
                        | (key[j + 3] << 24);
            }

            for (int i = Nk; i < 4 * (Nr + 1); i++)
            {
                int temp = w[i - 1];
                // Every fourth word is rotated, substituted and mixed with a constant: w[4] = w[0]
                // ^ subWord(rotateRight(w[3], 8)) ^ rcon[0].
                if (i % Nk == 0)
                {
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[(i / Nk) - 1];
                }
                else if (Nk > 6 && i % Nk == 4)
                {
                    temp = subWord(sbox, temp);
                }
                w[i] = w[i - Nk] ^ temp;
            }
        }
        catch (Exception ignored) {}

        int[] _key = new int[] { -1960998260, -127304558, 453890381, 758770742 };
        // decode picks entries by position: 0 S-box, 1 to 4 lookup tables, 5 expanded key, 6 start
        // block; the order must not change.
        tables = new Object[] { sbox, t0, t1, t2, t3, w, _key };
    }

    // ---------- Decode ----------
    static final String decode(String src)
    {
        if (tables == null) initTables();

        int[] key = (int[]) tables[6];
        int k0 = key[0], k1 = key[1], k2 = key[2], k3 = key[3];
        int[] w = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];

        // toCharArray returns a copy, so src is not changed; a null src throws
        // NullPointerException here.
        char[] data = src.toCharArray();
        for (int pos = 0, len = data.length; pos < len; pos++)
        {
            // Every eight characters the running block is encrypted again for fresh key stream
            if ((pos % 8) == 0)
            {
                // XOR with key
                int sw0 = k0 ^ w[0],
                        sw1 = k1 ^ w[1],
                        sw2 = k2 ^ w[2],
                        sw3 = k3 ^ w[3];
                // w[0] to w[3] were spent in the XOR above, so round keys begin at w[4], four per
                // round.
                int rk = 4;

                // Four passes of two rounds and the one after the loop make nine full rounds over
                // w[4] to w[39].
                for (int r = 0; r < 4; r++)
                {
                    int u0 = t0[sw0 & 0xFF]     ^ t1[(sw1 >> 8) & 0xFF] ^ t2[(sw2 >> 16) & 0xFF] ^ t3[sw3 >>> 24] ^ w[rk++];
                    int u1 = t0[sw1 & 0xFF]     ^ t1[(sw2 >> 8) & 0xFF] ^ t2[(sw3 >> 16) & 0xFF] ^ t3[sw0 >>> 24] ^ w[rk++];
                    int u2 = t0[sw2 & 0xFF]     ^ t1[(sw3 >> 8) & 0xFF] ^ t2[(sw0 >> 16) & 0xFF] ^ t3[sw1 >>> 24] ^ w[rk++];
                    int u3 = t0[sw3 & 0xFF]     ^ t1[(sw0 >> 8) & 0xFF] ^ t2[(sw1 >> 16) & 0xFF] ^ t3[sw2 >>> 24] ^ w[rk++];

                    sw0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ w[rk++];
                    sw1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ w[rk++];
                    sw2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ w[rk++];
                    sw3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ w[rk++];
                }

                int u0 = t0[sw0 & 0xFF]     ^ t1[(sw1 >> 8) & 0xFF] ^ t2[(sw2 >> 16) & 0xFF] ^ t3[sw3 >>> 24] ^ w[rk++];
                int u1 = t0[sw1 & 0xFF]     ^ t1[(sw2 >> 8) & 0xFF] ^ t2[(sw3 >> 16) & 0xFF] ^ t3[sw0 >>> 24] ^ w[rk++];
                int u2 = t0[sw2 & 0xFF]     ^ t1[(sw3 >> 8) & 0xFF] ^ t2[(sw0 >> 16) & 0xFF] ^ t3[sw1 >>> 24] ^ w[rk++];
                int u3 = t0[sw3 & 0xFF]     ^ t1[(sw0 >> 8) & 0xFF] ^ t2[(sw1 >> 16) & 0xFF] ^ t3[sw2 >>> 24] ^ w[rk++];

                // The tenth round leaves out column mixing and uses w[40] to w[43]; its output
                // replaces k0 to k3, so the next eight chars come from encrypting this block
                // again.
                k0 = (sbox[u0 & 0xFF] & 0xFF)
                        ^ ((sbox[(u1 >> 8) & 0xFF] & 0xFF) << 8)
                        ^ ((sbox[(u2 >> 16) & 0xFF] & 0xFF) << 16)
                        ^ (sbox[u3 >>> 24] << 24) ^ w[rk++];

                k1 = (sbox[u1 & 0xFF] & 0xFF)
                        ^ ((sbox[(u2 >> 8) & 0xFF] & 0xFF) << 8)
                        ^ ((sbox[(u3 >> 16) & 0xFF] & 0xFF) << 16)
                        ^ (sbox[u0 >>> 24] << 24) ^ w[rk++];

                k2 = (sbox[u2 & 0xFF] & 0xFF)
                        ^ ((sbox[(u3 >> 8) & 0xFF] & 0xFF) << 8)
                        ^ ((sbox[(u0 >> 16) & 0xFF] & 0xFF) << 16)
                        ^ (sbox[u1 >>> 24] << 24) ^ w[rk++];

                k3 = (sbox[u3 & 0xFF] & 0xFF)
                        ^ ((sbox[(u0 >> 8) & 0xFF] & 0xFF) << 8)
                        ^ ((sbox[(u1 >> 16) & 0xFF] & 0xFF) << 16)
                        ^ (sbox[u2 >>> 24] << 24) ^ w[rk];
            }

            int mask = 0;
            // Each word gives two chars, high half first: pos 0 uses k0 >> 16, pos 1 uses k0, and
            // the char cast keeps the low 16 bits.
            switch (pos % 8)
            {
                case 7: mask = k3; break;
                case 5: mask = k2; break;
                case 3: mask = k1; break;
                case 1: mask = k0; break;
                case 6: mask = k3 >> 16; break;
                case 4: mask = k2 >> 16; break;
                case 2: mask = k1 >> 16; break;
                case 0: mask = k0 >> 16; break;
            }

            data[pos] ^= (char) mask;
        }
        return new String(data);
    }
}
