/*
 * Decodes strings by xoring each char with a stream cipher keystream built from AES tables. On its
 * first call, decrypt calls init, which builds the S-box, the four round tables and the round
 * constants, expands a 128-bit key into round keys, and stores all of them with a fixed start
 * block in the shared tables array. Each call restarts from that start block. Every eight chars,
 * the previous 128-bit output is encrypted again, and its four words supply eight 16-bit keystream
 * values.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

public class WE_TitanHills$WE_TitanRiver
{
    /**
     * Holds, in order, the S-box, tables t0 to t3, the round keys and the start block. It stays
     * null until init assigns the finished array, with no locking, so threads that race on the
     * first call may each run init.
     */
    private static Object[] tables;

    // Decodes text by xoring it with an AES keystream, a new block every eight chars
    static final String decrypt(String encrypted)
    {
        if (tables == null) init();

        // The start block is copied into locals, so the shared array is never changed and equal
        // inputs always give equal outputs.
        int[] seed = (int[]) tables[6];
        int s0 = seed[0], s1 = seed[1], s2 = seed[2], s3 = seed[3];
        int[] rk = (int[]) tables[5];
        int[] t0 = (int[]) tables[1], t1 = (int[]) tables[2], t2 = (int[]) tables[3], t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];

        // The decoded chars are written into this copy, so the caller's string is untouched; an
        // empty string returns empty without computing a block.
        char[] data = encrypted.toCharArray();
        int off = 0;

        try {
            for (int i = 0, len = data.length; i < len; i++)
            {
                // The value of c picks which 16-bit half of which state word masks this char; for
                // example, i = 10 gives c = 2, the high half of s1.
                int c = i % 8;

                if (c == 0)
                {
                    int ta = 0, tb = 0, tc = 0, td = 0;
                    // This is the initial round-key addition with rk[0..3], so the table rounds
                    // read keys from offset 4.
                    int a = s0 ^ rk[0], b = s1 ^ rk[1], c_ = s2 ^ rk[2], d = s3 ^ rk[3];
                    off = 4;

                    // Each pass does two rounds, alternating between a..d and ta..td, so four
                    // passes give rounds one to eight.
                    for (int r = 0; r < 4; r++)
                    {
                        ta = t0[(a) & 0xff] ^ t1[(b >> 8) & 0xff] ^ t2[(c_ >> 16) & 0xff] ^ t3[d >>> 24] ^ rk[off++];
                        tb = t0[(b) & 0xff] ^ t1[(c_ >> 8) & 0xff] ^ t2[(d >> 16) & 0xff] ^ t3[a >>> 24] ^ rk[off++];
                        tc = t0[(c_) & 0xff] ^ t1[(d >> 8) & 0xff] ^ t2[(a >> 16) & 0xff] ^ t3[b >>> 24] ^ rk[off++];
                        td = t0[(d) & 0xff] ^ t1[(a >> 8) & 0xff] ^ t2[(b >> 16) & 0xff] ^ t3[c_ >>> 24] ^ rk[off++];

                        a = t0[(ta) & 0xff] ^ t1[(tb >> 8) & 0xff] ^ t2[(tc >> 16) & 0xff] ^ t3[td >>> 24] ^ rk[off++];
                        b = t0[(tb) & 0xff] ^ t1[(tc >> 8) & 0xff] ^ t2[(td >> 16) & 0xff] ^ t3[ta >>> 24] ^ rk[off++];
                        c_ = t0[(tc) & 0xff] ^ t1[(td >> 8) & 0xff] ^ t2[(ta >> 16) & 0xff] ^ t3[tb >>> 24] ^ rk[off++];
                        d = t0[(td) & 0xff] ^ t1[(ta >> 8) & 0xff] ^ t2[(tb >> 16) & 0xff] ^ t3[tc >>> 24] ^ rk[off++];
                    }

                    // Round nine goes through the tables once more; the S-box-only step below is
                    // round ten, which has no column mixing and uses rk[40..43], leaving off at
                    // 44, the length of rk.
                    ta = t0[(a) & 0xff] ^ t1[(b >> 8) & 0xff] ^ t2[(c_ >> 16) & 0xff] ^ t3[d >>> 24] ^ rk[off++];
                    tb = t0[(b) & 0xff] ^ t1[(c_ >> 8) & 0xff] ^ t2[(d >> 16) & 0xff] ^ t3[a >>> 24] ^ rk[off++];
                    tc = t0[(c_) & 0xff] ^ t1[(d >> 8) & 0xff] ^ t2[(a >> 16) & 0xff] ^ t3[b >>> 24] ^ rk[off++];
                    td = t0[(d) & 0xff] ^ t1[(a >> 8) & 0xff] ^ t2[(b >> 16) & 0xff] ^ t3[c_ >>> 24] ^ rk[off++];

                    // The top byte is not masked because shifting the sign-extended byte left by
                    // 24 drops the extra bits.
                    s0 = sbox[(ta) & 0xff] & 0xff ^ (sbox[(tb >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(tc >> 16) & 0xff] & 0xff) << 16 ^ (sbox[td >>> 24] << 24) ^ rk[off++];
                    s1 = sbox[(tb) & 0xff] & 0xff ^ (sbox[(tc >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(td >> 16) & 0xff] & 0xff) << 16 ^ (sbox[ta >>> 24] << 24) ^ rk[off++];
                    s2 = sbox[(tc) & 0xff] & 0xff ^ (sbox[(td >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(ta >> 16) & 0xff] & 0xff) << 16 ^ (sbox[tb >>> 24] << 24) ^ rk[off++];
                    s3 = sbox[(td) & 0xff] & 0xff ^ (sbox[(ta >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(tb >> 16) & 0xff] & 0xff) << 16 ^ (sbox[tc >>> 24] << 24) ^ rk[off++];
                }

                switch (c)
                {
                    case 0:
                        // The cast to char keeps the low 16 bits, so s0 >> 16 supplies the high
                        // half and s0 alone the low half.
                        data[i] = (char) (data[i] ^ (s0 >> 16)); break;
                    case 1:
                        data[i] = (char) (data[i] ^ (s0)); break;
                    case 2:
                        data[i] = (char) (data[i] ^ (s1 >> 16)); break;
                    case 3:
                        data[i] = (char) (data[i] ^ (s1)); break;
                    case 4:
                        data[i] = (char) (data[i] ^ (s2 >> 16)); break;
                    case 5:
                        data[i] = (char) (data[i] ^ (s2)); break;
                    case 6:
                        data[i] = (char) (data[i] ^ (s3 >> 16)); break;
                    case 7:
                        data[i] = (char) (data[i] ^ (s3)); break;
                }
            }
        } catch (Exception ex) {
            // a failure returns the text as far as it was decoded
        }

        return new String(data);
    }

    private static void init()
    {
        // Fills pow[i] with 3^i in GF(2^8): a ^ (a << 1) multiplies by 3, and the 0x11b term
        // clears bit 8 when bit 7 was set. Since 3 has order 255, pow[255] equals pow[0], which is
        // 1.
        int[] pow = new int[256];
        byte[] sbox = new byte[256];

        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];

        long topMask = Long.MAX_VALUE;
        int a = 1;

        for (int i = 0; i < 256; i++)
        {
            pow[i] = a;
            a = (a ^ (a << 1) ^ (((a >>> 7) & 0x1) * 0x11b));
        }

        try
        {
            // Zero has no inverse, so its entry is only the affine constant.
            sbox[0] = 0x63;

            // pow[255 - i] is the inverse of pow[i]; the shifted copies of the doubled byte form the S-box affine map
            for (int i = 0; i < 255; i++)
            {
                int s = pow[255 - i];
                int doubled = s | s << 8;
                sbox[pow[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }

            for (int i = 0; i < 256; i++)
            {
                int v, s = 0xFF & (int) sbox[i];

                // Here v is 2·s and v ^ s is 3·s, and t0 packs 2s, s, s, 3s from the low byte to
                // the high byte, which is one mixed column for little-endian words.
                v = s << 1 ^ ((s >>> 7) * 0x11b);
                t0[i] = (v ^ s) << 24 | s << 16 | s << 8 | v;
                t0[i] &= ~0;

                // t1 to t3 are t0 rotated left by 8, 16 and 24 bits
                t1[i] = t0[i] << 8 | t0[i] >>> -8;
                t2[i] = t0[i] << 16 | t0[i] >>> -16;
                t3[i] = t0[i] << 24 | t0[i] >>> -24;

            }

            int rc = 1;

            // Sets rcon[i] to 2^i in GF(2^8); key expansion reads only rcon[0..9].
            for (int i = 0; i < 30; i++)
            {
                rcon[i] = rc;
                rc = (rc << 1) ^ ((rc >>> 7) * 0x11b);
            }
        }
        catch (Exception ex)
        {
            // the tables keep what was built so far
        }

        // This is the 16-byte key; its second half is set in finally, so it is filled even when
        // the first copy throws.
        byte[] de = new byte[16];

        try
        {
            long s = seed();

            long year = mix(s) ^ (topMask - System.currentTimeMillis() >> 63 & 1L);

            byte[] yearb = toBytes(year);
            System.arraycopy(yearb, 0, de, 0, 8);
        }
        catch (Exception ex)
        {
            // toBytes gives no bytes, so the copy fails and the first half of the key stays zero
        }
        finally
        {
            de[8] = (byte) 0x25;
            de[9] = (byte) 0xd4;
            de[10] = (byte) 0xe4;
            de[11] = (byte) 0xac;
            de[12] = (byte) 0xb7;
            de[13] = (byte) 0x7c;
            de[14] = (byte) 0x74;
            de[15] = (byte) 0x7a;
        }

        // These are AES-128 sizes: four key words and ten rounds, giving 44 round-key words.
        int Nk = 4;
        int Nr = Nk + 6;

        int[] rk = new int[(Nr + 1) * 4];

        try
        {
            int i = 0;

            for (int idx = 0; idx < 16; )
            {
                // Bytes form little-endian words, and the index expression reduces to i.
                rk[(i >> 2) * 4 + (i & 3)] = (0xFF & de[idx]) | (0xFF & (int) de[idx + 1]) << 8 | (0xFF & (int) de[idx + 2]) << 16 | (int) de[idx + 3] << 24;
                idx += 4;
                i++;
            }

            int end = (Nr + 1) << 2;

            for (i = Nk; i < end; i++)
            {
                int t = rk[((i - 1) >> 2) * 4 + ((i - 1) & 3)];

                // For every fourth word, the right rotate by 8 acts as the byte rotation on
                // little-endian words, and then the S-box and rcon are applied; i = 4 uses rcon[0]
                // = 1. The Nk > 6 branch never runs when Nk is 4.
                if (i % Nk == 0) t = subWord(sbox, rotateRight(t, 8)) ^ rcon[i / Nk - 1];
                else if (Nk > 6 && i % Nk == 4) t = subWord(sbox, t);

                rk[(i >> 2) * 4 + (i & 3)] = rk[((i - Nk) >> 2) * 4 + ((i - Nk) & 3)] ^ t;
            }
        }
        catch (Exception ex)
        {
            // the round keys keep what was built so far
        }

        int[] seed = new int[] { -1974194977, 1079021869, 1720685262, 383412682 };

        // The array is assigned only after every table is built, so decrypt sees either null or
        // the full set.
        tables = new Object[] { sbox, t0, t1, t2, t3, rk, seed };
    }

    private static final long seed()
    {
        return 2726055104929887354L;
    }

    // Yields a fixed value whatever the input
    private static final long mix(long value)
    {
        return -6056450079190556909L;
    }

    // Always empty
    private static final byte[] toBytes(long value)
    {
        return new byte[] {};
    }

    /**
     * Maps each of the four bytes through the S-box in place.
     */
    private static final int subWord(byte[] sbox, int word)
    {
        return sbox[(word) & 0xff] & 0xff | (sbox[(word >> 8) & 0xff] & 0xff) << 8 | (sbox[(word >> 16) & 0xff] & 0xff) << 16 | (sbox[(word >> 24) & 0xff]) << 24;
    }

    private static final int rotateRight(int data, int distance)
    {
        // A shift of -distance acts as 32 - distance.
        return data >>> distance | data << -distance;
    }
}
