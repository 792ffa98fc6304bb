/*
 * Decodes text by XORing each char with 16 bits of a keystream made by repeatedly enciphering a
 * 128-bit state using AES-style tables and a 44-word expanded key. initTables computes all of
 * these the first time decrypt runs and stores them, with the 4-word start state, in the static
 * tables array. Every call starts again from that stored state, so the same input always decodes
 * to the same output.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension.sky;

public class SkyStrings2
{
    /**
     * Uses v for the state and w for the intermediate round values. At every eighth char the state
     * is enciphered through ten rounds, and the resulting four words become both the masks for the
     * next 8 chars and the input to the next encipherment.
     */
    static final String decrypt(String s)
    {
        if (tables == null)
        {
            initTables();
        }
        
        // Copies of the stored start state; the stored array itself is never written here.
        int k0 = ((int[])tables[6])[0];
        int k1 = ((int[])tables[6])[1];
        int k2 = ((int[])tables[6])[2];
        int k3 = ((int[])tables[6])[3];
        
        int[] keys = (int[])tables[5];
        int[] te0  = (int[])tables[1], te1 = (int[])tables[2], te2 = (int[])tables[3], te3 = (int[])tables[4];
        byte[] sbox = (byte[])tables[0];
        
        char[] data = s.toCharArray();
        try
        {
            for (int i = 0, length = data.length, index, round; i < length; i++)
            {
                if (i % 8 == 0)
                {
                    // every block starts again from the first round key
                    index = 0;
                    // Adds round-key words 0 to 3 to the state before any round.
                    int v0 = k0 ^ keys[index++];
                    int v1 = k1 ^ keys[index++];
                    int v2 = k2 ^ keys[index++];
                    int v3 = k3 ^ keys[index++];
                    
                    // Four passes of two full rounds each cover rounds one to eight and key words
                    // 4 to 35.
                    for (round = 0; round < 4; ++round)
                    {
                        int w0 = te0[v0 & 0x000000FF] ^ te1[(v1 >> 8) & 0x000000FF] ^ te2[(v2 >> 16) & 0x000000FF] ^ te3[v3 >>> 24] ^ keys[index++];
                        int w1 = te0[v1 & 0x000000FF] ^ te1[(v2 >> 8) & 0x000000FF] ^ te2[(v3 >> 16) & 0x000000FF] ^ te3[v0 >>> 24] ^ keys[index++];
                        int w2 = te0[v2 & 0x000000FF] ^ te1[(v3 >> 8) & 0x000000FF] ^ te2[(v0 >> 16) & 0x000000FF] ^ te3[v1 >>> 24] ^ keys[index++];
                        int w3 = te0[v3 & 0x000000FF] ^ te1[(v0 >> 8) & 0x000000FF] ^ te2[(v1 >> 16) & 0x000000FF] ^ te3[v2 >>> 24] ^ keys[index++];
                        v0 = te0[w0 & 0x000000FF] ^ te1[(w1 >> 8) & 0x000000FF] ^ te2[(w2 >> 16) & 0x000000FF] ^ te3[w3 >>> 24] ^ keys[index++];
                        v1 = te0[w1 & 0x000000FF] ^ te1[(w2 >> 8) & 0x000000FF] ^ te2[(w3 >> 16) & 0x000000FF] ^ te3[w0 >>> 24] ^ keys[index++];
                        v2 = te0[w2 & 0x000000FF] ^ te1[(w3 >> 8) & 0x000000FF] ^ te2[(w0 >> 16) & 0x000000FF] ^ te3[w1 >>> 24] ^ keys[index++];
                        v3 = te0[w3 & 0x000000FF] ^ te1[(w0 >> 8) & 0x000000FF] ^ te2[(w1 >> 16) & 0x000000FF] ^ te3[w2 >>> 24] ^ keys[index++];
                    }
                    
                    // Round nine, with key words 36 to 39.
                    int w0 = te0[v0 & 0x000000FF] ^ te1[(v1 >> 8) & 0x000000FF] ^ te2[(v2 >> 16) & 0x000000FF] ^ te3[v3 >>> 24] ^ keys[index++];
                    int w1 = te0[v1 & 0x000000FF] ^ te1[(v2 >> 8) & 0x000000FF] ^ te2[(v3 >> 16) & 0x000000FF] ^ te3[v0 >>> 24] ^ keys[index++];
                    int w2 = te0[v2 & 0x000000FF] ^ te1[(v3 >> 8) & 0x000000FF] ^ te2[(v0 >> 16) & 0x000000FF] ^ te3[v1 >>> 24] ^ keys[index++];
                    int w3 = te0[v3 & 0x000000FF] ^ te1[(v0 >> 8) & 0x000000FF] ^ te2[(v1 >> 16) & 0x000000FF] ^ te3[v2 >>> 24] ^ keys[index++];
                    // The final round substitutes bytes without mixing and adds key words 40 to
                    // 43, leaving index at 44, the length of the expanded key. The unmasked top
                    // byte is harmless because shifting it by 24 pushes the sign bits out.
                    k0 = (sbox[w0 & 0x000000FF] & 0x000000FF) ^ ((sbox[(w1 >> 8) & 0x000000FF] & 0x000000FF) << 8) ^ ((sbox[(w2 >> 16) & 0x000000FF] & 0x000000FF) << 16) ^ (sbox[w3 >>> 24] << 24) ^ keys[index++];
                    k1 = (sbox[w1 & 0x000000FF] & 0x000000FF) ^ ((sbox[(w2 >> 8) & 0x000000FF] & 0x000000FF) << 8) ^ ((sbox[(w3 >> 16) & 0x000000FF] & 0x000000FF) << 16) ^ (sbox[w0 >>> 24] << 24) ^ keys[index++];
                    k2 = (sbox[w2 & 0x000000FF] & 0x000000FF) ^ ((sbox[(w3 >> 8) & 0x000000FF] & 0x000000FF) << 8) ^ ((sbox[(w0 >> 16) & 0x000000FF] & 0x000000FF) << 16) ^ (sbox[w1 >>> 24] << 24) ^ keys[index++];
                    k3 = (sbox[w3 & 0x000000FF] & 0x000000FF) ^ ((sbox[(w0 >> 8) & 0x000000FF] & 0x000000FF) << 8) ^ ((sbox[(w1 >> 16) & 0x000000FF] & 0x000000FF) << 16) ^ (sbox[w2 >>> 24] << 24) ^ keys[index++];
                }
                
                // i % 8 picks the word and half: 0 and 1 use k0, 2 and 3 use k1, and so on.
                // Example: i = 10 gives 2, which selects k1 >> 16.
                switch (i % 8)
                {
                    case 0:
                    {
                        // The char casts keep only the low 16 bits of the shifted word, so the XOR
                        // stays within one char.
                        data[i] = (char)((data[i]) ^ ((char)(k0 >> 16)));
                        break;
                    }
                    case 1:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k0)));
                        break;
                    }
                    case 2:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k1 >> 16)));
                        break;
                    }
                    case 3:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k1)));
                        break;
                    }
                    case 4:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k2 >> 16)));
                        break;
                    }
                    case 5:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k2)));
                        break;
                    }
                    case 6:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k3 >> 16)));
                        break;
                    }
                    case 7:
                    {
                        data[i] = (char)((data[i]) ^ ((char)(k3)));
                        break;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // the text decoded so far is returned
        }
        
        return new String(data);
    }
    
    /**
     * Builds the tables in dependency order: powers, then substitution, then combined tables, then
     * round constants, then the expanded key.
     */
    private static final void initTables()
    {
        // 0x11B = 100011011b
        int x = 1;
        int[] exponent = new int[256];
        byte[] sbox = new byte[256];
        int[] s0 = new int[256];
        int[] s1 = new int[256];
        int[] s2 = new int[256];
        int[] s3 = new int[256];
        int[] rcon = new int[30];
        
        // Each step multiplies x by 3 in GF(2^8). When bit 7 of x is set, x ^ (x << 1) reaches bit
        // 8 and XORing 0x11B brings the value back below 256. All 255 nonzero bytes appear once in
        // the first 255 entries.
        for (int i = 0; i < 256; x = x ^ (x << 1) ^ ((x >>> 7) * 0x11B), ++i)
        {
            exponent[i] = x;
        }
        
        // Zero has no inverse, so it is given the affine step's output for a zero input, 99.
        sbox[0] = (byte)99;
        for (int i = 0; i < 255; ++i)
        {
            // exponent[255 - i] is the multiplicative inverse of exponent[i]
            int inverse = exponent[255 - i];
            int rot = inverse | (inverse << 8);
            // The 16-bit copy makes the right shifts by 4 to 7 behave as left rotations by 4 to 1
            // within the byte, and 0x63 is XORed in before the byte cast.
            sbox[exponent[i]] = (byte)(rot ^ (rot >> 4) ^ (rot >> 5) ^ (rot >> 6) ^ (rot >> 7) ^ 0x63);
        }
        
        for (int i = 0; i < 256; ++i)
        {
            int ci = sbox[i] & 0xFF;
            // x2 is 2·S in GF(2^8); for example ci = 0x80 shifts to 0x100 and reduces to 0x1B.
            int x2 = (ci << 1) ^ ((ci >> 7) * 0x11B);
            // Packs 3·S, S, S and 2·S from the top byte down. s1, s2 and s3 hold the same word
            // rotated left by 8, 16 and 24 bits, so each byte position has its own table.
            s0[i] = (x2 ^ ci) << 24 | (ci << 16) | (ci << 8) | x2;
            s1[i] = (s0[i] << 8) | (s0[i] >>> 24);
            s2[i] = (s0[i] << 16) | (s0[i] >>> 16);
            s3[i] = (s0[i] << 24) | (s0[i] >>> 8);
        }
        
        // Successive doublings: 1, 2, 4 up to 0x80, then 0x1B and 0x36. Only entries 0 to 9 are
        // read.
        for (int i = 0, tmp = 1; i < 30; ++i)
        {
            rcon[i] = tmp;
            tmp = (tmp << 1) ^ ((tmp >>> 7) * 0x11B);
        }
        
        byte[] encoded = new byte[16];
        
        try
        {
            System.arraycopy(toBytes(mixLong(longConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1), 0, encoded, 0, 8);
        }
        catch (Exception ex)
        {
            // toBytes yields no bytes, so the first half of the key stays zero
        }
        finally
        {
            encoded[8] = 0; encoded[9] = 0; encoded[10] = 0; encoded[11] = 0; encoded[12] = 0; encoded[13] = 0; encoded[14] = 0; encoded[15] = 0;
        }
        
        int nk = 4;
        int nr = nk + 6;
        // Parsed as (nr + 1) << 2, which is 44 words for eleven four-word round keys.
        int[] originalKey = new int[nr + 1 << 2];
        
        for (int i = 0, k = 0; k < 16; ++i) {
            // (i >> 2 << 2) + (i & 3) equals i, so word i packs four bytes little-endian. k moves
            // on by 4 per word, so the loop stops after four words.
            originalKey[(i >> 2 << 2) + (i & 3)] = (encoded[k++] & 0xFF) | ((encoded[k++] & 0xFF) << 8) |
                    ((encoded[k++] & 0xFF) << 16) | (encoded[k++] << 24);
        }
        
        // Words 4 to 43 are each the word four back XORed with tmp.
        for (int i = nk, tmp; i < nr + 1 << 2; ++i) {
            tmp = originalKey[(i - 1 >> 2 << 2) + (i - 1 & 3)];
            if (i % nk == 0) {
                // At every multiple of 4, tmp is rotated right by 8, substituted, and XORed with
                // rcon[i / 4 - 1]. Example: i = 8 uses rcon[1] = 2.
                tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rcon[i / nk - 1];
            } else if (nk > 6 && i % nk == 4) {
                tmp = subWord(sbox, tmp);
            }
            originalKey[(i >> 2 << 2) + (i & 3)] = originalKey[(i - nk >> 2 << 2) + (i - nk & 3)] ^ tmp;
        }
        
        int[] key = new int[4];
        key[0] = 0;
        key[1] = 0;
        key[2] = 0;
        key[3] = 0;
        
        // The slot order here is the order decrypt reads: table at 0, combined tables at 1 to 4,
        // expanded key at 5, start state at 6.
        tables = new Object[7];
        tables[0] = sbox;
        tables[1] = s0;
        tables[2] = s1;
        tables[3] = s2;
        tables[4] = s3;
        tables[5] = originalKey;
        tables[6] = key;
    }
    
    private static final long mixLong(long val)
    {
        return 2189211919743869830L;
    }
    
    private static final int rotateRight(int val, int rOffset)
    {
        rOffset &= 31;
        // After masking to 0..31, an offset of 0 leaves val unchanged, because Java reduces a
        // shift by 32 to a shift by 0.
        val = val << (32 - rOffset) | (val >>> rOffset);
        return val;
    }
    
    private static final byte[] toBytes(long val)
    {
        return new byte[] {};
    }
    
    private static final int subWord(byte[] sbox, int rOffset)
    {
        try
        {
            // Substitutes the four bytes separately, with every index masked to 0..255 so
            // sign-extended shifts stay in range.
            return (sbox[rOffset & 0xFF] & 0xFF) | ((sbox[(rOffset >> 8) & 0xFF] & 0xFF) << 8) |
                    ((sbox[(rOffset >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(rOffset >> 24) & 0xFF] << 24);
        }
        catch (Exception ex)
        {
            return sbox[rOffset & 0x7F] >> 8;
        }
    }
    
    private static final long longConstant()
    {
        return 2000917868404201475L;
    }
    
    private static Object[] tables;
}
