/*
 * Turns coded strings into text by XORing each character with a keystream from an AES-128 style
 * block cipher built on lookup tables. On the first decipher call, initTables builds the S-box,
 * four round tables, a 44-word expanded key and a starting block, and stores them in the shared
 * tables array. decipher reads them back by position: 0 is the S-box, 1 to 4 the round tables, 5
 * the key and 6 the start block. Each group of eight characters uses one 128-bit block, and each
 * output block feeds in as the next input, so every call with the same length gets the same
 * keystream.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.armor;

public class JetPackStrings
{
  private static Object[] tables;
  
  private static final int rotateRight(int paramInt1, int paramInt2)
  {
    // Java masks shift counts to five bits, so shifting left by -n is shifting left by 32-n; for
    // example, rotating 0x11223344 right by 8 gives 0x44112233.
    return paramInt1 >>> paramInt2 | paramInt1 << -paramInt2;
  }
  
  // Looks up each byte of the word in the S-box.
  private static final int subWord(byte[] paramArrayOfByte, int paramInt)
  {
    int k = paramArrayOfByte[14] << 16;
    byte b2 = 0;
    while (b2 == 0)
    {
      try {
        // Replaces each of the word's four bytes through the table and keeps the byte order. The
        // top byte needs no mask because shifting left by 24 pushes its sign bits out. The flag is
        // set before the work, so an exception still ends the loop.
        b2 = 3;k = paramArrayOfByte[(paramInt & 255)] & 255 | (paramArrayOfByte[(paramInt >> 8 & 255)] & 255) << 8 | (paramArrayOfByte[(paramInt >> 16 & 255)] & 255) << 16 | paramArrayOfByte[(paramInt >> 24 & 255)] << 24; return k;
      } catch (Exception localException1) {
        // falls back to the reduced lookup below
      }
    }
    byte b3 = 0;
    while (b3 == 0) {
      try {
        b3 = 2;return paramArrayOfByte[(paramInt & 127)] >> 8;
      } catch (Exception localException2) {
        // keeps the initial value
      }
    }
    return k;
  }
  
  private static final byte[] toBytes(long paramLong)
  {
    return new byte[] {};
  }
  
  private static final long mix(long paramLong)
  {
    long l0 = -3852102396403990L;
    return l0;
  }
  
  private static final long constantSeed()
  {
    return -5264064141083545377L;
  }
  
  // Builds the S-box, the round tables and the expanded key.
  private static final void initTables()
  {
    int[] arrayOfInt0 = new int[256];
    byte[] arrayOfByte = new byte[256];
    int[] arrayOfInt1 = new int[256];
    int[] arrayOfInt2 = new int[256];
    int[] arrayOfInt3 = new int[256];
    int[] arrayOfInt4 = new int[256];
    int[] arrayOfInt5 = new int[30];
    long l0 = Long.MAX_VALUE;
    int k = 1;
    for (int i = 0; i < 256; i++)
    {
      // Fills arrayOfInt0 with successive powers of 3 in the byte field: k ^= xtime(k) multiplies
      // by 3, and 283 folds bit 8 back in, giving 1, 3, 5, 15 and so on.
      arrayOfInt0[i] = k;
      k ^= (k << 1 ^ (k >>> 7) * 283);
    }
    // Zero has no inverse, so its S-box entry is set directly.
    arrayOfByte[0] = 99;
    byte b2 = 0;
    while (b2 == 0)
    {
      try {
        b2 = 1;for (int m = 0; m < 255; m++)
        {
          // The inverse of 3^m is 3^(255-m), so the table gets inverted without division.
          int i2 = arrayOfInt0[(255 - m)];
          k = i2 | i2 << 8;
          // Copying the byte into both halves turns the shifts into rotations, giving the affine
          // transform XORed with 0x63.
          arrayOfByte[arrayOfInt0[m]] = ((byte)(k ^ (k >> 4 ^ k >> 5 ^ k >> 6 ^ k >> 7) ^ 0x63));
        }
        for (int m = 0; m < 256; m++)
        {
          int j = arrayOfByte[m] & 255; k = j << 1 ^ (j >>> 7) * 283;
          
          // Packs the column multipliers 2, 1, 1 and 3 of the substituted byte as a little-endian
          // word; the next three tables are that word rotated by one, two and three bytes.
          int i3 = (j ^ k) << 24 ^ j << 16 ^ j << 8 ^ k & 255;
          arrayOfInt1[m] = i3;
          arrayOfInt2[m] = (i3 << 8 | i3 >>> 24);
          arrayOfInt3[m] = (i3 << 16 | i3 >>> 16);
          arrayOfInt4[m] = (i3 << 24 | i3 >>> 8);
        }
        k = 1;
        for (int m = 0; m < 30; m++)
        {
          arrayOfInt5[m] = k;
          // Round constants are successive doublings reduced by 283: 1, 2, 4 up to 0x80, then
          // 0x1B. Expansion reads the first ten of them.
          k = k << 1 ^ (k >>> 7) * 283;
        }
        break;
      } catch (Exception localException1) {
        // tables stay as far as they got
      }
    }
    
    byte[] arrayOfByte1 = new byte[16];
    try
    {
      System.arraycopy(toBytes(mix(constantSeed()) ^ l0 - System.currentTimeMillis() >> 63 & 1L), 0, arrayOfByte1, 0, 8);
    }
    catch (Exception localException2)
    {
      // the lower key half stays zero
    }
    finally
    {
      arrayOfByte1[8] = 0;
      arrayOfByte1[9] = 0;
      arrayOfByte1[10] = 0;
      arrayOfByte1[11] = 0;
      arrayOfByte1[12] = 0;
      arrayOfByte1[13] = 0;
      arrayOfByte1[14] = 0;
      arrayOfByte1[15] = 0;
    }
    
    // A key of four words and ten rounds gives 4 * 11 = 44 expanded words.
    int n = 4;int m = n + 6;
    int[] arrayOfInt6 = new int[4 * (m + 1)];
    
    byte b4 = 0;
    while (b4 == 0) {
      try {
        b4 = 1;int i1 = 0;for (int i4 = 0; i1 < 16;) {
          // Bytes are packed little-endian; (i4 >> 2) * 4 + (i4 & 3) is just i4.
          arrayOfInt6[((i4 >> 2) * 4 + (i4 & 0x3))] = (arrayOfByte1[i1] & 0xFF | (arrayOfByte1[(i1 + 1)] & 0xFF) << 8 | (arrayOfByte1[(i1 + 2)] & 0xFF) << 16 | arrayOfByte1[(i1 + 3)] << 24);
          i1 += 4;
          i4++;
        }
        k = m + 1 << 2;
        for (i1 = n; i1 < k; i1++)
        {
          int i5 = arrayOfInt6[((i1 - 1 >> 2) * 4 + (i1 - 1 & 0x3))];
          if (i1 % n == 0)
          {
            // Every fourth word is rotated, substituted and XORed with a round constant before it
            // is combined with the word four places back.
            i5 = subWord(arrayOfByte, rotateRight(i5, 8)) ^ arrayOfInt5[(i1 / n - 1)];
          }
          else if ((n > 6) && (i1 % n == 4)) {
            i5 = subWord(arrayOfByte, i5);
          }
          arrayOfInt6[(i1 >> 2) * 4 + (i1 & 3)] = (arrayOfInt6[((i1 - n >> 2) * 4 + (i1 - n & 0x3))] ^ i5);
        }
        break;
      } catch (Exception localException3) {
        // the key schedule stays as far as it got
      }
    }
    
    // The all-zero starting block, read back as tables[6].
    int[] arrayOfInt7 = { 0, 0, 0, 0 };
    
    // decipher reads these entries by index, so this order must not change.
    tables = new Object[] { arrayOfByte, arrayOfInt1, arrayOfInt2, arrayOfInt3, arrayOfInt4, arrayOfInt6, arrayOfInt7 };
  }
  
  // XORs the characters with a keystream made by repeatedly encrypting the start block.
  static final String decipher(String paramString)
  {
    // Tables are built once on first use; after that, every call reuses them.
    if (tables == null) {
      initTables();
    }
    
    int[] arrayOfInt0 = (int[])tables[6];
    
    // The state starts from the same block on every call, so identical input always yields
    // identical output.
    int i = arrayOfInt0[0]; int j = arrayOfInt0[1]; int k = arrayOfInt0[2]; int m = arrayOfInt0[3];
    int[] arrayOfInt1 = (int[])tables[5];
    int[] arrayOfInt2 = (int[])tables[1];
    int[] arrayOfInt3 = (int[])tables[2];
    int[] arrayOfInt4 = (int[])tables[3];
    int[] arrayOfInt5 = (int[])tables[4];
    byte[] arrayOfByte = (byte[])tables[0];
    
    char[] arrayOfChar = paramString.toCharArray();
    byte b2 = 0;
    while (b2 == 0) {
      try {
        b2 += 2;int n = 0;for (int i2 = arrayOfChar.length; n < i2; n++) {
          if (n % 8 == 0)
          {
            int i3 = 0;int i4 = 0;int i5 = 0;int i6 = 0;
            // Adds round key words 0 to 3 before the first round.
            int i7 = i ^ arrayOfInt1[0];
            j ^= arrayOfInt1[1];
            k ^= arrayOfInt1[2];
            m ^= arrayOfInt1[3];
            
            // Four passes of two rounds each, eight rounds in all, using key words 4 to 35.
            int i8 = 4;for (int i10 = i8 + 32; i8 < i10; i8 += 8)
            {
              i3 = arrayOfInt2[(i7 & 0xFF)] ^ arrayOfInt3[(j >> 8 & 0xFF)] ^ arrayOfInt4[(k >> 16 & 0xFF)] ^ arrayOfInt5[(m >>> 24)] ^ arrayOfInt1[i8];
              
              i4 = arrayOfInt2[(j & 0xFF)] ^ arrayOfInt3[(k >> 8 & 0xFF)] ^ arrayOfInt4[(m >> 16 & 0xFF)] ^ arrayOfInt5[(i7 >>> 24)] ^ arrayOfInt1[(i8 + 1)];
              
              i5 = arrayOfInt2[(k & 0xFF)] ^ arrayOfInt3[(m >> 8 & 0xFF)] ^ arrayOfInt4[(i7 >> 16 & 0xFF)] ^ arrayOfInt5[(j >>> 24)] ^ arrayOfInt1[(i8 + 2)];
              
              i6 = arrayOfInt2[(m & 0xFF)] ^ arrayOfInt3[(i7 >> 8 & 0xFF)] ^ arrayOfInt4[(j >> 16 & 0xFF)] ^ arrayOfInt5[(k >>> 24)] ^ arrayOfInt1[(i8 + 3)];
              
              i7 = arrayOfInt2[(i3 & 0xFF)] ^ arrayOfInt3[(i4 >> 8 & 0xFF)] ^ arrayOfInt4[(i5 >> 16 & 0xFF)] ^ arrayOfInt5[(i6 >>> 24)] ^ arrayOfInt1[(i8 + 4)];
              
              j = arrayOfInt2[(i4 & 0xFF)] ^ arrayOfInt3[(i5 >> 8 & 0xFF)] ^ arrayOfInt4[(i6 >> 16 & 0xFF)] ^ arrayOfInt5[(i3 >>> 24)] ^ arrayOfInt1[(i8 + 5)];
              
              k = arrayOfInt2[(i5 & 0xFF)] ^ arrayOfInt3[(i6 >> 8 & 0xFF)] ^ arrayOfInt4[(i3 >> 16 & 0xFF)] ^ arrayOfInt5[(i4 >>> 24)] ^ arrayOfInt1[(i8 + 6)];
              
              m = arrayOfInt2[(i6 & 0xFF)] ^ arrayOfInt3[(i3 >> 8 & 0xFF)] ^ arrayOfInt4[(i4 >> 16 & 0xFF)] ^ arrayOfInt5[(i5 >>> 24)] ^ arrayOfInt1[(i8 + 7)];
            }
            
            // The ninth full round uses words 36 to 39.
            i3 = arrayOfInt2[(i7 & 0xFF)] ^ arrayOfInt3[(j >> 8 & 0xFF)] ^ arrayOfInt4[(k >> 16 & 0xFF)] ^ arrayOfInt5[(m >>> 24)] ^ arrayOfInt1[i8];
            
            i4 = arrayOfInt2[(j & 0xFF)] ^ arrayOfInt3[(k >> 8 & 0xFF)] ^ arrayOfInt4[(m >> 16 & 0xFF)] ^ arrayOfInt5[(i7 >>> 24)] ^ arrayOfInt1[(i8 + 1)];
            
            i5 = arrayOfInt2[(k & 0xFF)] ^ arrayOfInt3[(m >> 8 & 0xFF)] ^ arrayOfInt4[(i7 >> 16 & 0xFF)] ^ arrayOfInt5[(j >>> 24)] ^ arrayOfInt1[(i8 + 2)];
            
            i6 = arrayOfInt2[(m & 0xFF)] ^ arrayOfInt3[(i7 >> 8 & 0xFF)] ^ arrayOfInt4[(j >> 16 & 0xFF)] ^ arrayOfInt5[(k >>> 24)] ^ arrayOfInt1[(i8 + 3)];
            
            // The last round uses only the S-box with no column mixing, and words 40 to 43; its
            // output becomes the next block's input.
            i = (arrayOfByte[(i3 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i4 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i5 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i6 >>> 24)] << 24 ^ arrayOfInt1[(i8 + 4)];
            
            j = (arrayOfByte[(i4 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i5 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i6 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i3 >>> 24)] << 24 ^ arrayOfInt1[(i8 + 5)];
            
            k = (arrayOfByte[(i5 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i6 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i3 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i4 >>> 24)] << 24 ^ arrayOfInt1[(i8 + 6)];
            
            m = (arrayOfByte[(i6 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i4 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i5 >>> 24)] << 24 ^ arrayOfInt1[(i8 + 7)];
          }
          // Each block word gives two characters, the upper 16 bits and then the lower 16; the
          // char cast keeps only the low 16 bits. For example, character 9 has n % 8 == 1, so it
          // takes the low half of i from the second block.
          arrayOfChar[n] = ((char)(arrayOfChar[n] ^ 
            
            (n % 8 == 0 ? i >> 16 : 
            
            n % 8 == 1 ? i : 
            n % 8 == 2 ? j >> 16 : 
            
            n % 8 == 3 ? j : 
            n % 8 == 4 ? k >> 16 : 
            
            n % 8 == 5 ? k : 
            n % 8 == 6 ? m >> 16 : 
            
            n % 8 == 7 ? m : 0)));
        }
      } catch (Exception localException1) {
        // characters not reached stay unchanged
      }
    }
    
    return new String(arrayOfChar);
  }
}
