/*
 * Decodes a string by XORing its chars with 16-bit slices of a keystream. The keystream is made by
 * enciphering a 4-word state again and again with an AES-style ten-round function. The
 * substitution table, the four combined tables and the 44 round-key words are built once by
 * initTables and kept in the static tables array with the start state. decrypt reads them without
 * modifying them.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension.sky;

public class SkyStrings3
{
    /**
     * Every 8 chars the 4-word state is enciphered and replaced. Its words then supply masks to
     * the next 8 chars, upper half first, so the keystream advances one block per 8 chars.
     */
    static final String decrypt(String ciphertext)
    {
        if (tables == null)
        {
            initTables();
        }
        
        // Local copies mean each call starts from the same stored state.
        int k0 = ((int[])tables[6])[0];
        int k1 = ((int[])tables[6])[1];
        int k2 = ((int[])tables[6])[2];
        int k3 = ((int[])tables[6])[3];
        
        int[] keys = (int[])tables[5];
        int[] te0  = (int[])tables[1], te1 = (int[])tables[2], te2 = (int[])tables[3], te3 = (int[])tables[4];
        byte[] sbox = (byte[])tables[0];
        
        char[] data = ciphertext.toCharArray();
        try
        {
            for (int i = 0, len = data.length, index, round; i < len; ++i)
            {
                if (i % 8 == 0)
                {
                    // every block starts again from the first round key
                    index = 0;
                    // Initial mixing with key words 0 to 3.
                    int s0 = k0 ^ keys[index++];
                    int s1 = k1 ^ keys[index++];
                    int s2 = k2 ^ keys[index++];
                    int s3 = k3 ^ keys[index++];
                    
                    // Each of the four passes runs two full rounds, covering rounds one to eight
                    // with key words 4 to 35.
                    for (round = 0; round < 4; ++round)
                    {
                        int t0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF] ^ te3[s3 >>> 24] ^ keys[index++];
                        int t1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF] ^ te3[s0 >>> 24] ^ keys[index++];
                        int t2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF] ^ te3[s1 >>> 24] ^ keys[index++];
                        int t3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF] ^ te3[s2 >>> 24] ^ keys[index++];
                        
                        s0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ keys[index++];
                        s1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t0 >>> 24] ^ keys[index++];
                        s2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ keys[index++];
                        s3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ keys[index++];
                    }
                    
                    // The ninth full round, with key words 36 to 39.
                    int t0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF] ^ te3[s3 >>> 24] ^ keys[index++];
                    int t1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF] ^ te3[s0 >>> 24] ^ keys[index++];
                    int t2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF] ^ te3[s1 >>> 24] ^ keys[index++];
                    int t3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF] ^ te3[s2 >>> 24] ^ keys[index++];
                    
                    // The tenth round uses plain substitution and key words 40 to 43, ending at
                    // index 44, the size of the expanded key. The top byte goes unmasked because
                    // the left shift by 24 removes the sign-extended bits.
                    k0 = (sbox[t0 & 0xFF] & 0xFF) ^ ((sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t3 >>> 24] << 24) ^ keys[index++];
                    k1 = (sbox[t1 & 0xFF] & 0xFF) ^ ((sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t0 >>> 24] << 24) ^ keys[index++];
                    k2 = (sbox[t2 & 0xFF] & 0xFF) ^ ((sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t1 >>> 24] << 24) ^ keys[index++];
                    k3 = (sbox[t3 & 0xFF] & 0xFF) ^ ((sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t2 >>> 24] << 24) ^ keys[index++];
                }
                
                // Example: i = 3 XORs its char with the low 16 bits of k1, and i = 4 uses k2 >>
                // 16.
                switch (i % 8)
                {
                    case 0: data[i] ^= (char)(k0 >> 16); break;
                    case 1: data[i] ^= (char)(k0); break;
                    case 2: data[i] ^= (char)(k1 >> 16); break;
                    case 3: data[i] ^= (char)(k1); break;
                    case 4: data[i] ^= (char)(k2 >> 16); break;
                    case 5: data[i] ^= (char)(k2); break;
                    case 6: data[i] ^= (char)(k3 >> 16); break;
                    case 7: data[i] ^= (char)(k3); break;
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
     * Steps run in dependency order, each built from the tables computed before it.
     */
    private static final void initTables()
    {
        int[] rcon = new int[30];
        
        // 0x11B = 100011011b
        int x = 1;
        int[] exponent = new int[256];
        // x is multiplied by 3 in GF(2^8) at each step, reduced by 0x11B whenever bit 7 was set.
        // Starting from 1, it runs through all 255 nonzero bytes.
        for (int i = 0; i < 256; x = x ^ (x << 1) ^ ((x >>> 7) * 0x11B), ++i)
        {
            exponent[i] = x;
        }
        
        byte[] sbox = new byte[256];
        
        // The entry for zero is fixed at 99, the affine step's output for zero, because zero has
        // no inverse.
        sbox[0] = 99;
        for (int i = 0; i < 255; ++i)
        {
            // exponent[255 - i] is the multiplicative inverse of exponent[i]
            int inverse = exponent[255 - i];
            int rot = inverse | (inverse << 8);
            // With the inverse copied into the upper byte, the right shifts give left rotations by
            // 4, 3, 2 and 1 bits. The cast then keeps 8 bits.
            sbox[exponent[i]] = (byte)(rot ^ (rot >> 4) ^ (rot >> 5) ^ (rot >> 6) ^ (rot >> 7) ^ 0x63);
        }
        
        int[] s0 = new int[256];
        int[] s1 = new int[256];
        int[] s2 = new int[256];
        int[] s3 = new int[256];
        for (int i = 0; i < 256; ++i)
        {
            // ci is the substituted byte and x2 is ci doubled modulo 0x11B.
            int ci = sbox[i] & 0xFF;
            int x2 = (ci << 1) ^ ((ci >> 7) * 0x11B);
            // Top to bottom the word holds 3·S, S, S and 2·S. The other three tables rotate it
            // left by 8, 16 and 24 bits.
            s0[i] = (x2 ^ ci) << 24 | (ci << 16) | (ci << 8) | x2;
            s1[i] = (s0[i] << 8) | (s0[i] >>> 24);
            s2[i] = (s0[i] << 16) | (s0[i] >>> 16);
            s3[i] = (s0[i] << 24) | (s0[i] >>> 8);
        }
        
        // Doubling from 1 gives 1, 2, 4 up to 0x80, then 0x1B and 0x36.
        for (int i = 0, n = 1; i < 30; ++i)
        {
            rcon[i] = n;
            n = (n << 1) ^ ((n >>> 7) * 0x11B);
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
        // (nr + 1) << 2 = 44 words, enough for ten rounds plus the initial key.
        int[] originalKey = new int[nr + 1 << 2];
        
        for (int i = 0, k = 0; k < 16; ++i)
        {
            // The index expression equals i; each word takes four bytes with the first byte as the
            // lowest.
            originalKey[(i >> 2 << 2) + (i & 3)] = (encoded[k++] & 0xFF) | ((encoded[k++] & 0xFF) << 8) | ((encoded[k++] & 0xFF) << 16) | (encoded[k++] << 24);
        }
        
        // Each word from 4 to 43 is the word four back XORed with tmp, and tmp changes only at
        // multiples of 4.
        for (int i = nk, tmp; i < nr + 1 << 2; ++i)
        {
            tmp = originalKey[(i - 1 >> 2 << 2) + (i - 1 & 3)];
            if (i % nk == 0)
            {
                // At i = 4, 8 and so on up to 40, tmp is rotated, substituted and XORed with
                // rcon[i / 4 - 1]. Example: i = 40 uses rcon[9] = 0x36.
                tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rcon[i / nk - 1];
            }
            else if (nk > 6 && i % nk == 4)
            {
                tmp = subWord(sbox, tmp);
            }
            originalKey[(i >> 2 << 2) + (i & 3)] = originalKey[(i - nk >> 2 << 2) + (i - nk & 3)] ^ tmp;
        }
        
        int[] key = new int[4];
        key[0] = 0;
        key[1] = 0;
        key[2] = 0;
        key[3] = 0;
        
        // decrypt casts each slot by its position, so this order must not change.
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
        return -3769590255215146317L;
    }
    
    private static final int rotateRight(int val, int rOffset)
    {
        rOffset &= 31;
        // The mask keeps the offset within 0..31; an offset of 0 returns val, because a shift by
        // 32 counts as a shift by 0.
        val = val << (32 - rOffset) | (val >>> rOffset);
        return val;
    }
    
    private static final byte[] toBytes(long val)
    {
        return new byte[] {};
    }
    
    private static Object[] tables;
    
    private static final int subWord(byte[] sbox, int rOffset)
    {
        try
        {
            // Looks up each byte of the word in the substitution table separately, masking each
            // index to 0..255.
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
        return -8493278087083755324L;
    }
}
