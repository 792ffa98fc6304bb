/*
 * Produces a string of the same length as its argument by XORing each char with a keystream that
 * depends only on constants in this class, so decrypt applied to its own output gives back the
 * input. The first decrypt call runs initTables. That builds the AES S-box and four combined round
 * tables, expands a fixed 16-byte key into 44 round-key words, and stores them in tables with a
 * four-word starting block. decrypt then runs AES-128 on that block once per eight chars, feeding
 * each output block back in as the next input. It XORs the output words into the chars sixteen
 * bits at a time.
 */
package zaldarex.systems.SolarSystem.satellites.venus.recipe;

public class RecipeStringCipher0 
{
 /**
  * Filled once by initTables: index 0 is the S-box, 1 to 4 the round tables, 5 the expanded key
  * words, 6 the starting block; decrypt reads them by these indexes.
  */
 private static Object[] tables;

 /**
  * Rotates right by n bits; w << -n shifts left by 32 - n because Java uses only the low five bits
  * of the count, so rotateWord(0x11223344, 8) is 0x44112233.
  */
 private static final int rotateWord(final int w, final int n) {
        return w << -n | w >>> n;
    }
    
    /**
     * Passes each of the four bytes of i through the S-box in place; the top byte needs no mask
     * because shifting the sign-extended byte left by 24 drops the extra bits.
     */
    private static final int subWord(final byte[] sbox, final int i) {
        final int fallback = sbox[14] << 16;
        try {
            return (sbox[i & 0xFF] & 0xFF) | (sbox[(i >> 8) & 0xFF] & 0xFF) << 8 | (sbox[(i >> 16) & 0xFF] & 0xFF) << 16 | sbox[(i >> 24) & 0xFF] << 24;
        }
        catch (Exception e) {
            try {
                return sbox[i & 0x7F] >> 8;
            }
            catch (Exception e2) {
                return fallback;
            }
        }
    }
    private static final byte[] toBytes(final long value) {
          return  new byte[]{  };
        }
    
    // The argument does not affect the result.
    private static final long mixLong(long seed) {
        return 2696351045876227357L;
    }
    
    private static final long seedValue() {
        return 637650762451549784L;
    }
    
    private static final void initTables() {
        final int[] powTbl = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] rcon = new int[30];
        // seed goes only to toBytes, whose result ignores its argument, so the clock read here
        // does not change the key.
        final long seed = mixLong(seedValue()) ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1L);
        int p = 1;
        // powTbl[i] is 3 to the power i in GF(2^8): the update multiplies p by 3 and the 283 term
        // clears bit 8, giving 1, 3, 5, 15, 17 and wrapping back to 1 at index 255.
        for (int i = 0; i < 256; ++i) {
            powTbl[i] = p;
            p ^= p << 1 ^ (p >>> 7) * 283;
        }
        // Zero has no inverse and the loop below only covers the 255 nonzero powers, so its entry
        // is set directly.
        sbox[0] = 99;
        try {
            // powTbl[255 - j] is the inverse of powTbl[j]; copying b into bits 8 to 15 makes the
            // shifts by 4 to 7 act as byte rotations. For j = 0, b = 0x101 gives 0x11F, XOR 0x63
            // gives 0x17C, and the cast stores 0x7C in sbox[1].
            for (int j = 0; j < 255; ++j) {
                int b = powTbl[255 - j];
                b |= b << 8;
                sbox[powTbl[j]] = (byte)((b ^ b >> 4 ^ b >> 5 ^ b >> 6 ^ b >> 7) ^ 0x63);
            }
            // For S-box output s, l is 2·s and n is 3·s in the field, and m packs bytes 2·s, s, s,
            // 3·s from low to high: one mixed column with substitution applied. table1 to table3
            // are m rotated left 8, 16 and 24 bits.
            for (int k = 0; k < 256; ++k) {
                final int b = sbox[k] & 0xFF;
                final int l = b << 1 ^ (b >>> 7) * 283;
                final int n = b ^ l;
                final int m = (n << 24 ^ b << 16 ^ b << 8 ^ l) & -1;
                table0[k] = m;
                table1[k] = (m << 8 | m >>> -8);
                table2[k] = (m << 16 | m >>> -16);
                table3[k] = (m << 24 | m >>> -24);
            }
            // Round constants 1, 2, 4 up to 128, then 0x1B and 0x36 as doubling wraps through the
            // polynomial; key expansion reads only the first ten.
            for (int b = 1, n = 0; n < 30; ++n) {
                rcon[n] = b;
                b = (b << 1 ^ (b >>> 7) * 283);
            }
        }
        catch (Exception ex) {}
        final byte[] aesKey = new byte[16];
        try {
            // toBytes yields no bytes, so this copy fails and the first half of the key stays zero
            System.arraycopy(toBytes(seed), 0, aesKey, 0, 8);
        }
        catch (Exception ex2) {}
        finally {
            // finally sets key bytes 8 to 15 whether or not the copy above throws.
            aesKey[8] = 8;
            aesKey[9] = -39;
            aesKey[10] = 99;
            aesKey[11] = -3;
            aesKey[12] = 114;
            aesKey[13] = -82;
            aesKey[14] = 126;
            aesKey[15] = 88;
        }
        // A four-word key means 10 rounds and 11 round keys, so w holds 44 words.
        final int Nk = 4;
        final int Nr = 6 + Nk;
        final int[] w = new int[(Nr + 1) * 4];
        try {
            int j = 0;
            int b = 0;
            // Loads four little-endian words, so bytes 01 02 03 04 form 0x04030201; the index b >>
            // 2 << 2 | (b & 3) is just b.
            while (j < 16) {
                w[b >> 2 << 2 | (b & 0x3)] = ((aesKey[j] & 0xFF) | (aesKey[j + 1] & 0xFF) << 8 | (aesKey[j + 2] & 0xFF) << 16 | aesKey[j + 3] << 24);
                j += 4;
                ++b;
            }
            // Each new word is the word four back XORed with the previous one; at k = 4, 8, ...,
            // 40 that previous word is first rotated, substituted and XORed with rcon[k / 4 - 1],
            // which is rcon[0] to rcon[9].
            for (int k = Nk, us = (Nr + 1 << 2); k < us; ++k) {
                int tmp = w[k - 1 >> 2 << 2 | (k - 1 & 0x3)];
                if (k % Nk == 0) {
                    tmp = subWord(sbox, rotateWord(tmp, 8)) ^ rcon[k / Nk - 1];
                }
                else if (Nk > 6 && k % Nk == 4) {
                    tmp = subWord(sbox, tmp);
                }
                w[k >> 2 << 2 | (k & 0x3)] = (w[k - Nk >> 2 << 2 | (k - Nk & 0x3)] ^ tmp);
            }
        }
        catch (Exception ex3) {}
        // Starting block, copied into locals on each decrypt call, so every call restarts the same
        // keystream at char 0.
        final int[] iv = { 1298952599, 1965098990, -1124026199, -757540212 };
        RecipeStringCipher0.tables = (Object[])new Object[] { sbox, table0, table1, table2, table3, w, iv };
    }
    

    static final String decrypt(final String ct)  {
        if (RecipeStringCipher0.tables == null) {
            initTables();
        }
        final int[] iv = (int[])RecipeStringCipher0.tables[6];
        int result1 = iv[0];
        int result2 = iv[1];
        int result3 = iv[2];
        int result4 = iv[3];
        final int[] w = (int[])RecipeStringCipher0.tables[5];
        final int[] table0 = (int[])RecipeStringCipher0.tables[1];
        final int[] table1 = (int[])RecipeStringCipher0.tables[2];
        final int[] table2 = (int[])RecipeStringCipher0.tables[3];
        final int[] table3 = (int[])RecipeStringCipher0.tables[4];
        final byte[] sbox = (byte[])RecipeStringCipher0.tables[0];
        // toCharArray gives a new array, so the XOR below never touches ct; a null ct throws
        // NullPointerException here.
        final char[] cs = ct.toCharArray();
        try {
            for (int i = 0, u = cs.length; i < u; ++i) {
                // A new block is computed before chars 0, 8, 16 and so on, since one block
                // supplies eight chars.
                if (i % 8 == 0) {
                    // encrypts the running block with AES-128 to get the next eight key chars
                    int s0 = result1 ^ w[0];
                    int s1 = result2 ^ w[1];
                    int s2 = result3 ^ w[2];
                    int s3 = result4 ^ w[3];
                    int wIx;
                    // Each pass does two rounds, into tmp0..tmp3 and back into s0..s3, with wIx at
                    // 4, 12, 20 and 28, covering rounds 1 to 8 and leaving wIx at 36. Each word
                    // takes byte 0 of one state word and bytes 1, 2 and 3 of the next three, which
                    // is the row shift.
                    for (wIx = 4; wIx < 36; wIx += 8) {
                        final int tmp0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ w[wIx];
                        final int tmp1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ w[wIx + 1];
                        final int tmp2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ w[wIx + 2];
                        final int tmp3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ w[wIx + 3];
                        s0 = table0[tmp0 & 0xFF] ^ table1[tmp1 >> 8 & 0xFF] ^ table2[tmp2 >> 16 & 0xFF] ^ table3[tmp3 >>> 24] ^ w[wIx + 4];
                        s1 = table0[tmp1 & 0xFF] ^ table1[tmp2 >> 8 & 0xFF] ^ table2[tmp3 >> 16 & 0xFF] ^ table3[tmp0 >>> 24] ^ w[wIx + 5];
                        s2 = table0[tmp2 & 0xFF] ^ table1[tmp3 >> 8 & 0xFF] ^ table2[tmp0 >> 16 & 0xFF] ^ table3[tmp1 >>> 24] ^ w[wIx + 6];
                        s3 = table0[tmp3 & 0xFF] ^ table1[tmp0 >> 8 & 0xFF] ^ table2[tmp1 >> 16 & 0xFF] ^ table3[tmp2 >>> 24] ^ w[wIx + 7];
                    }
                    // Round 9 uses w[36..39]; wIx then moves to 40 for the last key.
                    final int tmp0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ w[wIx];
                    final int tmp1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ w[wIx + 1];
                    final int tmp2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ w[wIx + 2];
                    final int tmp3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ w[wIx + 3];
                    wIx += 4;
                    // Round 10 has no column mix, so it uses plain S-box bytes in the same pattern
                    // with w[40..43]; the result replaces the block, so the next block encrypts
                    // this one.
                    result1 = (sbox[tmp0 & 0xFF] & 0xFF) ^ (sbox[tmp1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[tmp2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[tmp3 >>> 24] << 24 ^ w[wIx];
                    result2 = (sbox[tmp1 & 0xFF] & 0xFF) ^ (sbox[tmp2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[tmp3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[tmp0 >>> 24] << 24 ^ w[wIx + 1];
                    result3 = (sbox[tmp2 & 0xFF] & 0xFF) ^ (sbox[tmp3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[tmp0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[tmp1 >>> 24] << 24 ^ w[wIx + 2];
                    result4 = (sbox[tmp3 & 0xFF] & 0xFF) ^ (sbox[tmp0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[tmp1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[tmp2 >>> 24] << 24 ^ w[wIx + 3];
                }
                try {
                    // Chars take the high then the low 16 bits of result1 to result4 in turn, and
                    // the char cast keeps the low 16 bits: with result1 = 0x12345678, char 0 is
                    // XORed with 0x1234 and char 1 with 0x5678.
                    switch (i % 8) {
                        case 0: {
                            cs[i] = (char)(result1 >> 16 ^ cs[i]);
                            break;
                        }
                        case 1: {
                            cs[i] = (char)(result1 >> 0 ^ cs[i]);
                            break;
                        }
                        case 2: {
                            cs[i] = (char)(result2 >> 16 ^ cs[i]);
                            break;
                        }
                        case 3: {
                            cs[i] = (char)(result2 >> 0 ^ cs[i]);
                            break;
                        }
                        case 4: {
                            cs[i] = (char)(result3 >> 16 ^ cs[i]);
                            break;
                        }
                        case 5: {
                            cs[i] = (char)(result3 >> 0 ^ cs[i]);
                            break;
                        }
                        case 6: {
                            cs[i] = (char)(result4 >> 16 ^ cs[i]);
                            break;
                        }
                        case 7: {
                            cs[i] = (char)(result4 >> 0 ^ cs[i]);
                            break;
                        }
                    }
                }
                catch (Exception ex) {}
            }
        }
        catch (Exception ex2) {}
        return new String(cs);
    }
}
