/*
 * Decodes strings by XORing their chars with a keystream from a table-driven AES-128 cipher run in
 * output-feedback mode. initTables builds the S-box, four rotated round tables, the 44-word key
 * schedule and a fixed start block, and stores them in the shared tables array. unscramble builds
 * them on its first call and then reads them by index. Each 128-bit block is the encryption of the
 * one before, starting from the fixed block, so with the same tables, applying unscramble twice
 * gives back the input.
 */
package zaldarex.systems.SolarSystem.moons.ganymede.dimension;

public class WorldChunkManagerGanymede$ChunkProviderGanymede
{
    private static Object[] tables;

    private static final int rotateRight(int n, int distance)
    {
        // Java uses only the low five bits of a shift count, so n << -8 acts as n << 24, and the
        // two halves form a 32-bit right rotation.
        return n >>> distance | n << -distance;
    }

    private static final int subWord(byte[] sbox, int x)
    {
        // The top byte is not masked after the lookup because << 24 pushes its sign-extension bits
        // out of the int.
        return sbox[x & 0xff] & 0xff | (sbox[x >> 8 & 0xff] & 0xff) << 8 | (sbox[x >> 16 & 0xff] & 0xff) << 16
                | sbox[x >> 24 & 0xff] << 24;
    }

    private static final byte[] toBytes(long l)
    {
        return new byte[]{};
    }

    private static final long mix(long x)
    {
        return -8083052716910991808L;
    }

    private static final long seed()
    {
        return 986781853765454032L;
    }

    // Builds the AES S-box, round tables, key schedule and start block used by unscramble
    private static final void initTables()
    {
        int[] p2 = new int[256];
        byte[] sbox = new byte[256];
        int[] spbox = new int[256];
        int[] txbox = new int[256];
        int[] rx4box = new int[256];
        int[] sspbox = new int[256];
        int[] pp = new int[30];
        long t = Long.MAX_VALUE;

        int pwr = 1;
        for (int k = 0; k < 256; k++)
        {
            p2[k] = pwr;
            // Multiplies by 3 in GF(2^8) as x ^ 2x; (pwr >>> 7) * 283 XORs in 0x11B when bit 7 was
            // set, which clears bit 8 and keeps pwr below 256.
            pwr ^= pwr << 1 ^ (pwr >>> 7) * 283;
        }

        // Zero has no inverse, so its entry gets the affine constant alone.
        sbox[0] = 0x63;

        for (int k = 0; k < 255; k++)
        {
            // 3 generates every nonzero field element, so p2[255 - k] is the inverse of p2[k]; for
            // k = 0 it reads p2[255] = 1, the inverse of 1.
            pwr = p2[255 - k];
            // Doubling the byte into bits 8 to 15 lets the right shifts below act as 8-bit
            // rotations; the byte cast keeps only the low 8 bits.
            pwr |= pwr << 8;
            sbox[p2[k]] = (byte) (pwr ^ pwr >> 4 ^ pwr >> 5 ^ pwr >> 6 ^ pwr >> 7 ^ 0x63);
        }

        for (int k = 0; k < 256; k++)
        {
            int s = sbox[k] & 0xff;
            // d is s times 2 in the field, and s ^ d is s times 3.
            int d = s << 1 ^ (s >>> 7) * 283;
            // Packs one MixColumns column with bytes 2s, s, s, 3s from low to high; the next three
            // tables hold the same word rotated left by 8, 16 and 24 bits, so each state byte uses
            // its own table.
            pwr = (s ^ d) << 24 ^ s << 16 ^ s << 8 ^ d;
            spbox[k] = pwr;
            txbox[k] = (pwr << 8) | (pwr >>> -8);
            rx4box[k] = (pwr << 16) | (pwr >>> -16);
            sspbox[k] = (pwr << 24) | (pwr >>> -24);
        }

        pwr = 1;

        for (int k = 0; k < 30; k++)
        {
            pp[k] = pwr;
            // pp holds the round constants, the powers of 2; after 0x80 the overflow reduces to
            // 0x1B.
            pwr = pwr << 1 ^ (pwr >>> 7) * 283;
        }

        byte[] key1 = new byte[16];
        try
        {
            // & binds tighter than ^, and with t at Long.MAX_VALUE and a non-negative clock, (t -
            // now) >> 63 is 0, so the argument equals mix(seed()).
            System.arraycopy(toBytes(mix(seed()) ^ t - System.currentTimeMillis() >> 63 & 1L), 0, key1, 0, 8);
        }
        catch (Exception ignored)
        {
            // a shorter source leaves the first key bytes zero
        }
        finally
        {
            // Bytes 8 to 15 of the key are zero whether or not the copy succeeded.
            key1[8] = 0;
            key1[9] = 0;
            key1[10] = 0;
            key1[11] = 0;
            key1[12] = 0;
            key1[13] = 0;
            key1[14] = 0;
            key1[15] = 0;
        }

        int nk = 4;
        int rounds = nk + 6;
        // With nk = 4 and 10 rounds, the schedule holds (10 + 1) * 4 = 44 words.
        int[] obj = new int[(rounds + 1) * 4];

        for (int n = 0, word = 0; n < 16; n += 4, word++)
        {
            // Key bytes are packed little-endian; the top byte needs no mask because << 24 drops
            // its sign bits.
            obj[word] = (key1[n] & 0xff) | ((key1[n + 1] & 0xff) << 8) | ((key1[n + 2] & 0xff) << 16)
                    | (key1[n + 3] << 24);
        }

        // Shift binds looser than +, so this is (10 + 1) << 2 = 44.
        int total = rounds + 1 << 2;
        for (int n = nk; n < total; n++)
        {
            int temp = obj[n - 1];

            // Every fourth word gets a byte rotation, the S-box and a round constant; for n = 8
            // the constant is pp[1] = 2.
            if (n % nk == 0) temp = subWord(sbox, rotateRight(temp, 8)) ^ pp[n / nk - 1];
            else if (nk > 6 && n % nk == 4) temp = subWord(sbox, temp);

            obj[n] = obj[n - nk] ^ temp;
        }

        int[] start = new int[4];
        start[0] = 1439640774;
        start[1] = -720021148;
        start[2] = -1754828630;
        start[3] = -338179806;

        // unscramble depends on this order: 0 S-box, 1 to 4 round tables, 5 key schedule, 6 start
        // block.
        tables = new Object[]{sbox, spbox, txbox, rx4box, sspbox, obj, start};
    }

    // XORs each char with an AES keystream in output-feedback mode, 8 chars per block
    static final String unscramble(String sid)
    {
        // Tables are built on first use only, and are then shared by every later call.
        if (tables == null) initTables();
        int[] start = (int[]) tables[6];
        int l_0 = start[0], l_1 = start[1], l_2 = start[2], l_3 = start[3];

        int[] st = (int[]) tables[5];
        int[] T0 = (int[]) tables[1], T1 = (int[]) tables[2], T2 = (int[]) tables[3], T3 = (int[]) tables[4];
        byte[] S = (byte[]) tables[0];
        char[] raw = sid.toCharArray();

        for (int i = 0; i < raw.length; i++)
        {
            // One 128-bit block gives eight 16-bit chars, so a new block is made every 8 chars.
            if (i % 8 == 0)
            {
                // The first four schedule words are the initial round key.
                int s0 = l_0 ^ st[0], s1 = l_1 ^ st[1], s2 = l_2 ^ st[2], s3 = l_3 ^ st[3];
                int r;

                // Each pass runs two full rounds; r = 4, 12, 20 and 28 give eight rounds and leave
                // r at 36.
                for (r = 4; r < 36; r += 8)
                {
                    int u0 = T0[s0 & 0xff] ^ T1[s1 >> 8 & 0xff] ^ T2[s2 >> 16 & 0xff] ^ T3[s3 >>> 24] ^ st[r];
                    int u1 = T0[s1 & 0xff] ^ T1[s2 >> 8 & 0xff] ^ T2[s3 >> 16 & 0xff] ^ T3[s0 >>> 24] ^ st[r + 1];
                    int u2 = T0[s2 & 0xff] ^ T1[s3 >> 8 & 0xff] ^ T2[s0 >> 16 & 0xff] ^ T3[s1 >>> 24] ^ st[r + 2];
                    int u3 = T0[s3 & 0xff] ^ T1[s0 >> 8 & 0xff] ^ T2[s1 >> 16 & 0xff] ^ T3[s2 >>> 24] ^ st[r + 3];

                    s0 = T0[u0 & 0xff] ^ T1[u1 >> 8 & 0xff] ^ T2[u2 >> 16 & 0xff] ^ T3[u3 >>> 24] ^ st[r + 4];
                    s1 = T0[u1 & 0xff] ^ T1[u2 >> 8 & 0xff] ^ T2[u3 >> 16 & 0xff] ^ T3[u0 >>> 24] ^ st[r + 5];
                    s2 = T0[u2 & 0xff] ^ T1[u3 >> 8 & 0xff] ^ T2[u0 >> 16 & 0xff] ^ T3[u1 >>> 24] ^ st[r + 6];
                    s3 = T0[u3 & 0xff] ^ T1[u0 >> 8 & 0xff] ^ T2[u1 >> 16 & 0xff] ^ T3[u2 >>> 24] ^ st[r + 7];
                }

                // Ninth full round, with key words 36 to 39.
                int u0 = T0[s0 & 0xff] ^ T1[s1 >> 8 & 0xff] ^ T2[s2 >> 16 & 0xff] ^ T3[s3 >>> 24] ^ st[r];
                int u1 = T0[s1 & 0xff] ^ T1[s2 >> 8 & 0xff] ^ T2[s3 >> 16 & 0xff] ^ T3[s0 >>> 24] ^ st[r + 1];
                int u2 = T0[s2 & 0xff] ^ T1[s3 >> 8 & 0xff] ^ T2[s0 >> 16 & 0xff] ^ T3[s1 >>> 24] ^ st[r + 2];
                int u3 = T0[s3 & 0xff] ^ T1[s0 >> 8 & 0xff] ^ T2[s1 >> 16 & 0xff] ^ T3[s2 >>> 24] ^ st[r + 3];
                int last = r + 4;

                // The final round skips MixColumns by using the plain S-box, then adds key words
                // 40 to 43; the result replaces the state, so the next block encrypts this output.
                l_0 = S[u0 & 0xff] & 0xff ^ (S[u1 >> 8 & 0xff] & 0xff) << 8
                        ^ (S[u2 >> 16 & 0xff] & 0xff) << 16 ^ S[u3 >>> 24] << 24 ^ st[last];

                l_1 = S[u1 & 0xff] & 0xff ^ (S[u2 >> 8 & 0xff] & 0xff) << 8
                        ^ (S[u3 >> 16 & 0xff] & 0xff) << 16 ^ S[u0 >>> 24] << 24 ^ st[last + 1];

                l_2 = S[u2 & 0xff] & 0xff ^ (S[u3 >> 8 & 0xff] & 0xff) << 8
                        ^ (S[u0 >> 16 & 0xff] & 0xff) << 16 ^ S[u1 >>> 24] << 24 ^ st[last + 2];

                l_3 = S[u3 & 0xff] & 0xff ^ (S[u0 >> 8 & 0xff] & 0xff) << 8
                        ^ (S[u1 >> 16 & 0xff] & 0xff) << 16 ^ S[u2 >>> 24] << 24 ^ st[last + 3];
            }

            switch (i % 8) {
                // Even positions take the high half of a word and odd positions the low half; for
                // i = 9, i % 8 is 1, so it takes the low 16 bits of l_0 from the second block.
                case 0: raw[i] =  (char) (l_0 >> 16 ^ raw[i]); break;
                case 1: raw[i] =  (char) (l_0 ^ raw[i]); break;
                case 2: raw[i] =  (char) (l_1 >> 16 ^ raw[i]); break;
                case 3: raw[i] =  (char) (l_1 ^ raw[i]); break;
                case 4: raw[i] =  (char) (l_2 >> 16 ^ raw[i]); break;
                case 5: raw[i] =  (char) (l_2 ^ raw[i]); break;
                case 6: raw[i] =  (char) (l_3 >> 16 ^ raw[i]); break;
                case 7: raw[i] =  (char) (l_3 ^ raw[i]); break;
                default: break;
            }
        }

        return new String(raw);
    }
}
