/*
 * Decodes strings by XORing each char with an AES-128 key stream run in output feedback mode. init
 * builds the S-box, four lookup tables, round constants and expanded round keys once and stores
 * them with a start block in tables, which decodeString fills on its first call. Each call
 * restarts from the same start block, so equal inputs give equal outputs, and decoding a result
 * again returns the original string.
 */
package zaldarex.core.client.gui.overlay;

public class OverlayRocketHelp$OverlayDetectors
{
    /**
     * Holds by index the S-box (0), the four lookup tables (1 to 4), the 44 round-key words (5)
     * and the four-word start block (6); it stays null until init runs.
     */
    private static Object[] tables;

    private static final int rotateRight(int value, int distance)
    {
        // Java masks shift counts to five bits, so value << -distance is value << (32 - distance);
        // for distance 8 that is a left shift by 24.
        return value >>> distance | value << -distance;
    }

    private static final int subWord(byte[] sBox, int word)
    {
        // Substitutes each byte on its own and keeps byte order; the top byte needs no & 0xFF
        // because the shift by 24 drops its sign bits.
        return sBox[(word & 0xFF)] & 0xFF | (sBox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sBox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(word >> 24 & 0xFF)] << 24;
    }

    private static final byte[] seedBytes(long seed)
    {
        return new byte[] {};
    }

    private static final long seedMix(long seed)
    {
        return 7042708072090294908L;
    }

    private static final long seedBase()
    {
        return 8218535637572607834L;
    }

    private static final void init()
    {
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long max = Long.MAX_VALUE;

        int x = 1;
        for (int n = 0; n < 256; n++)
        {
            powers[n] = x;
            // Multiplies x by 3 in GF(2^8): the doubling is reduced by 283 when bit 7 was set, and
            // the outer XOR adds x back, so powers holds 3^0 to 3^255.
            x ^= x << 1 ^ (x >>> 7) * 283;
        }

        sBox[0] = 99;
        for (int n = 0; n < 255; n++)
        {
            // powers[255 - n] is the inverse of powers[n], since their product is 3^255 = 1; zero
            // has no inverse, which is why sBox[0] is set directly above.
            int value = powers[255 - n];
            // Copying the byte into the next eight bits makes the right shifts act as rotations of
            // the low byte, and the cast keeps the low eight bits of the affine transform.
            value |= value << 8;
            sBox[powers[n]] = (byte) (value ^ (value >> 4 ^ value >> 5 ^ value >> 6 ^ value >> 7) ^ 0x63);
        }
        for (int n = 0; n < 256; n++)
        {
            int s = sBox[n] & 0xFF;
            int s2 = s << 1 ^ (s >>> 7) * 283;
            // Packs the column 2s, s, s, 3s with 2s in the low byte, so one lookup does
            // substitution and column mixing for a byte; table1 to table3 are the same word
            // rotated for the other row positions.
            int word = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
            table0[n] = word;
            table1[n] = word << 8 | word >>> -8;
            table2[n] = word << 16 | word >>> -16;
            table3[n] = word << 24 | word >>> -24;
        }
        int r = 1;
        for (int n = 0; n < 30; n++)
        {
            // Only rcon[0] to rcon[9] are read, since n / keyWords - 1 is at most 9 for n up to
            // 43.
            rcon[n] = r;
            r = r << 1 ^ (r >>> 7) * 283;
        }

        byte[] key = new byte[16];
        try
        {
            // the seed array is empty, so this copy fails and the first eight key bytes stay zero
            System.arraycopy(seedBytes(seedMix(seedBase()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception e)
        {
        }
        finally
        {
            byte[] keyTail = { 0, 0, 0, 0, 0, 0, 0, 0 };
            System.arraycopy(keyTail, 0, key, 8, 8);
        }

        int keyWords = 4;
        // A 4-word key gives 10 rounds and (10 + 1) * 4 = 44 round-key words.
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        // (word >> 2) * 4 + (word & 3) equals word, so the 16 key bytes fill words 0 to 3
        // little-endian.
        for (int word = 0, pos = 0; pos < 16; pos += 4, word++)
        {
            roundKeys[(word >> 2) * 4 + (word & 3)] = key[pos] & 0xFF | (key[pos + 1] & 0xFF) << 8 | (key[pos + 2] & 0xFF) << 16 | key[pos + 3] << 24;
        }
        int total = rounds + 1 << 2;
        for (int n = keyWords; n < total; n++)
        {
            int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
            if (n % keyWords == 0)
            {
                // Rotating these little-endian words right by 8 moves the second byte to the
                // bottom, the standard byte rotation of the key schedule.
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[n / keyWords - 1];
            }
            else if ((keyWords > 6) && (n % keyWords == 4))
            {
                temp = subWord(sBox, temp);
            }
            // Each new word is the word four places back XORed with temp.
            roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
        }

        int[] counter = new int[] { 0, 0, 0, 0 };
        tables = new Object[] { sBox, table0, table1, table2, table3, roundKeys, counter };
    }

    static final String decodeString(String paramString)
    {
        if (tables == null)
        {
            init();
        }

        // The start block is copied into locals and never written back, so calls do not change one
        // another's output.
        int[] counter = (int[]) tables[6];
        int s0 = counter[0];
        int s1 = counter[1];
        int s2 = counter[2];
        int s3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];

        char[] chars = paramString.toCharArray();
        for (int n = 0; n < chars.length; n++)
        {
            if (n % 8 == 0)
            {
                // encrypt the previous block to get the key stream for the next eight chars
                int t0 = s0 ^ roundKeys[0];
                int t1 = s1 ^ roundKeys[1];
                int t2 = s2 ^ roundKeys[2];
                int t3 = s3 ^ roundKeys[3];
                int round;
                // Rounds 4, 12, 20 and 28 each run two table rounds, eight in all, leaving round
                // at 36 for a ninth.
                for (round = 4; round < 36; round += 8)
                {
                    int u0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round];
                    int u1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                    int u2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                    int u3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                    t0 = table0[u0 & 0xFF] ^ table1[u1 >> 8 & 0xFF] ^ table2[u2 >> 16 & 0xFF] ^ table3[u3 >>> 24] ^ roundKeys[round + 4];
                    t1 = table0[u1 & 0xFF] ^ table1[u2 >> 8 & 0xFF] ^ table2[u3 >> 16 & 0xFF] ^ table3[u0 >>> 24] ^ roundKeys[round + 5];
                    t2 = table0[u2 & 0xFF] ^ table1[u3 >> 8 & 0xFF] ^ table2[u0 >> 16 & 0xFF] ^ table3[u1 >>> 24] ^ roundKeys[round + 6];
                    t3 = table0[u3 & 0xFF] ^ table1[u0 >> 8 & 0xFF] ^ table2[u1 >> 16 & 0xFF] ^ table3[u2 >>> 24] ^ roundKeys[round + 7];
                }
                int u0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round];
                int u1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                int u2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                int u3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                // The tenth round has no column mixing, so it uses the bare S-box with keys 40 to
                // 43; s0 to s3 then serve both as key stream and as the next block's input.
                int last = round + 4;
                s0 = sBox[u0 & 0xFF] & 0xFF ^ (sBox[u1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u3 >>> 24] << 24 ^ roundKeys[last];
                s1 = sBox[u1 & 0xFF] & 0xFF ^ (sBox[u2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                s2 = sBox[u2 & 0xFF] & 0xFF ^ (sBox[u3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                s3 = sBox[u3 & 0xFF] & 0xFF ^ (sBox[u0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
            }

            // Each word supplies two chars, high 16 bits first, and the char cast keeps only the
            // low 16 bits: n = 9 is case 1, the low half of s0 from the second block.
            switch (n % 8)
            {
            case 0:
                chars[n] = (char) (s0 >> 16 ^ chars[n]);
                break;
            case 1:
                chars[n] = (char) (s0 ^ chars[n]);
                break;
            case 2:
                chars[n] = (char) (s1 >> 16 ^ chars[n]);
                break;
            case 3:
                chars[n] = (char) (s1 ^ chars[n]);
                break;
            case 4:
                chars[n] = (char) (s2 >> 16 ^ chars[n]);
                break;
            case 5:
                chars[n] = (char) (s2 ^ chars[n]);
                break;
            case 6:
                chars[n] = (char) (s3 >> 16 ^ chars[n]);
                break;
            case 7:
                chars[n] = (char) (s3 ^ chars[n]);
                break;
            default:
                break;
            }
        }

        // A final partial block just leaves its later words unused; an empty string runs no cipher
        // block and comes back empty.
        return new String(chars);
    }
}
