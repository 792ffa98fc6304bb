/*
 * Decodes strings with a stream cipher built on AES-128. The first call builds the S-box, the four
 * T-tables, the round constants and the expanded round keys, then caches them in the static tables
 * array together with a starting block. After that, each decode call encrypts the block again and
 * again, feeding each output back in, and XORs the chars with the words it produces. Only decode
 * is visible outside the class; the private helpers serve table and key setup.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

public class FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe
{
  private static Object[] tables;
  
  private static final int rotateRight(int value, int distance)
  {
    int high = distance + value >> 24;
    if (0 == 0)
    {
      // The condition is always true, so the value is rotated right by distance bits; Java masks
      // the negative left shift, so distance 8 gives value >>> 8 | value << 24.
      return value >>> distance | value << -distance;
    }
    return value + high;
  }
  
  private static final int subWord(byte[] box, int word)
  {
    int fallback = box[14] << 16;
    try
    {
      // Passes each of the four bytes of the word through the box. The top byte needs no 0xFF
      // mask, because shifting left by 24 pushes the sign-extended bits out of the int.
      return box[word & 0xFF] & 0xFF | (box[word >> 8 & 0xFF] & 0xFF) << 8 | (box[word >> 16 & 0xFF] & 0xFF) << 16 | box[word >> 24 & 0xFF] << 24;
    }
    catch (Exception firstError)
    {
      try
      {
        return box[word & 0x7F] >> 8;
      }
      catch (Exception secondError)
      {
        return fallback;
      }
    }
  }
  
  private static final byte[] toBytes(long value)
  {
    return new byte[] {};
  }
  
  private static final long mix(long value)
  {
    long result = 6562966408830718697L;
    long high = result + value >> 24;
    if (0 != 0)
    {
      result = value + high;
    }
    // The branch is never taken, so the starting constant is returned.
    return result;
  }
  
  private static final long seed()
  {
    return 6364940218572221216L;
  }
  
  // Builds the AES S-box and T-tables and expands the 128-bit string key.
  private static final void initTables()
  {
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] te0 = new int[256];
    int[] te1 = new int[256];
    int[] te2 = new int[256];
    int[] te3 = new int[256];
    int[] rcon = new int[30];
    long limit = Long.MAX_VALUE;
    
    int value = 1;
    for (int index = 0; index < 256; index++)
    {
      powers[index] = value;
      // Multiplies value by 3 in GF(2^8): value << 1 doubles it, and when bit 7 was set, (value
      // >>> 7) * 283 XORs in the field polynomial to clear bit 8. The first values are 1, 3, 5,
      // 15.
      value ^= value << 1 ^ (value >>> 7) * 283;
    }
    // Zero has no inverse, so its S-box entry is set directly and the loop below fills the other
    // 255 entries.
    sbox[0] = 99;
    try
    {
      for (int index = 0; index < 255; index++)
      {
        // Since 3^255 = 1, the multiplicative inverse of powers[index] is powers[255 - index].
        int inverse = powers[255 - index];
        int spread = inverse | inverse << 8;
        // Doubling the byte into 16 bits lets the right shifts by 4 to 7 act as left rotations by
        // 4 to 1; XOR with 0x63 completes the affine map, and the byte cast keeps the low 8 bits.
        sbox[powers[index]] = (byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
      }
      for (int index = 0; index < 256; index++)
      {
        int s = sbox[index] & 0xFF;
        int doubled = s << 1 ^ (s >>> 7) * 283;
        // Packs the MixColumns products 2s, s, s, 3s from the low byte to the high byte, which
        // fits the little-endian word layout used for the round keys.
        int column = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
        te0[index] = column;
        // te1 to te3 are te0 rotated left by 8, 16 and 24 bits; a shift by -8 is a shift by 24.
        te1[index] = column << 8 | column >>> -8;
        te2[index] = column << 16 | column >>> -16;
        te3[index] = column << 24 | column >>> -24;
      }
      int round = 1;
      for (int index = 0; index < 30; index++)
      {
        rcon[index] = round;
        // Each round constant doubles the previous one in GF(2^8), reduced the same way as the
        // powers above.
        round = round << 1 ^ (round >>> 7) * 283;
      }
    }
    catch (Exception ignored) {}
    
    // The key is sixteen bytes. The finally block clears the upper eight whether or not the copy
    // into the lower eight succeeds.
    byte[] keyBytes = new byte[16];
    try
    {
      System.arraycopy(toBytes(mix(seed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
    }
    catch (Exception ignored) {}
    finally
    {
      keyBytes[8] = 0;keyBytes[9] = 0;keyBytes[10] = 0;keyBytes[11] = 0;keyBytes[12] = 0;keyBytes[13] = 0;keyBytes[14] = 0;keyBytes[15] = 0;
    }
    
    int keyWords = 4;
    // A 4-word key takes 10 rounds, so 11 round keys of 4 words are needed, 44 words in all.
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    try
    {
      int word = 0;
      for (int offset = 0; offset < 16; offset += 4)
      {
        // Packs four key bytes little-endian into one word. Because + binds before &, the index is
        // ((word >> 2) * 4 + word) & 3, which equals word for words 0 to 3.
        roundKeys[(word >> 2) * 4 + word & 3] = keyBytes[offset] & 0xFF | (keyBytes[offset + 1] & 0xFF) << 8 | (keyBytes[offset + 2] & 0xFF) << 16 | keyBytes[offset + 3] << 24;
        word++;
      }
    }
    catch (Exception ignored) {}
    try
    {
      int total = rounds + 1 << 2;
      for (int index = keyWords; index < total; index++)
      {
        int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
        if (index % keyWords == 0) {
          // Every fourth word is rotated, substituted and XORed with the next round constant. For
          // index 4, w4 = w0 ^ subWord(rotateRight(w3, 8)) ^ rcon[0].
          temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
        } else if (keyWords > 6 && index % keyWords == 4) {
          // This branch applies only to keys longer than six words; with keyWords = 4 it never
          // runs.
          temp = subWord(sbox, temp);
        }
        roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
      }
    }
    catch (Exception ignored) {}
    
    int[] counter = new int[4];
    counter[0] = 0;
    counter[1] = 0;
    counter[2] = 0;
    counter[3] = 0;
    // tables layout: 0 S-box, 1 to 4 T-tables, 5 round keys, 6 the starting state block.
    tables = new Object[] { sbox, te0, te1, te2, te3, roundKeys, counter };
  }
  
  // XORs the chars with an AES keystream; every 8 chars the state block is encrypted again.
  static final String decode(String text)
  {
    if (tables == null) {
      initTables();
    }
    // The state is copied into locals and never written back, so every call starts from the same
    // block; applying decode twice to a string gives the string back.
    int[] counter = (int[])tables[6];
    int s0 = counter[0];
    int s1 = counter[1];
    int s2 = counter[2];
    int s3 = counter[3];
    int[] roundKeys = (int[])tables[5];
    int[] te0 = (int[])tables[1];
    int[] te1 = (int[])tables[2];
    int[] te2 = (int[])tables[3];
    int[] te3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    char[] chars = text.toCharArray();
    try
    {
      int length = chars.length;
      for (int index = 0; index < length; index++)
      {
        // Each 128-bit block covers eight 16-bit chars, so a new block is made at chars 0, 8, 16
        // and so on by encrypting the previous block.
        if (index % 8 == 0)
        {
          // The initial AddRoundKey uses round-key words 0 to 3.
          int t0 = s0 ^ roundKeys[0];
          int t1 = s1 ^ roundKeys[1];
          int t2 = s2 ^ roundKeys[2];
          int t3 = s3 ^ roundKeys[3];
          int round;
          // Each pass does two full rounds, at offsets 4, 12, 20 and 28, which is eight rounds;
          // round then ends at 36 for the ninth round below.
          for (round = 4; round < 36; round += 8)
          {
            // Each output word takes byte k from state word (i + k) mod 4, which performs
            // ShiftRows, while the T-tables combine SubBytes and MixColumns.
            int u0 = te0[t0 & 0xFF] ^ te1[t1 >> 8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ roundKeys[round];
            int u1 = te0[t1 & 0xFF] ^ te1[t2 >> 8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ roundKeys[round + 1];
            int u2 = te0[t2 & 0xFF] ^ te1[t3 >> 8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ roundKeys[round + 2];
            int u3 = te0[t3 & 0xFF] ^ te1[t0 >> 8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ roundKeys[round + 3];
            t0 = te0[u0 & 0xFF] ^ te1[u1 >> 8 & 0xFF] ^ te2[u2 >> 16 & 0xFF] ^ te3[u3 >>> 24] ^ roundKeys[round + 4];
            t1 = te0[u1 & 0xFF] ^ te1[u2 >> 8 & 0xFF] ^ te2[u3 >> 16 & 0xFF] ^ te3[u0 >>> 24] ^ roundKeys[round + 5];
            t2 = te0[u2 & 0xFF] ^ te1[u3 >> 8 & 0xFF] ^ te2[u0 >> 16 & 0xFF] ^ te3[u1 >>> 24] ^ roundKeys[round + 6];
            t3 = te0[u3 & 0xFF] ^ te1[u0 >> 8 & 0xFF] ^ te2[u1 >> 16 & 0xFF] ^ te3[u2 >>> 24] ^ roundKeys[round + 7];
          }
          int u0 = te0[t0 & 0xFF] ^ te1[t1 >> 8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ roundKeys[round];
          int u1 = te0[t1 & 0xFF] ^ te1[t2 >> 8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ roundKeys[round + 1];
          int u2 = te0[t2 & 0xFF] ^ te1[t3 >> 8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ roundKeys[round + 2];
          int u3 = te0[t3 & 0xFF] ^ te1[t0 >> 8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ roundKeys[round + 3];
          int last = round + 4;
          // The last round uses the plain S-box with no MixColumns and takes round-key words 40 to
          // 43, the last of the 44.
          s0 = sbox[u0 & 0xFF] & 0xFF ^ (sbox[u1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
          s1 = sbox[u1 & 0xFF] & 0xFF ^ (sbox[u2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
          s2 = sbox[u2 & 0xFF] & 0xFF ^ (sbox[u3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
          s3 = sbox[u3 & 0xFF] & 0xFF ^ (sbox[u0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
        }
        try
        {
          // Each state word gives two chars, the high 16 bits first and then the low 16 bits, and
          // the char cast drops the rest. For example, index 3 uses the low half of s1.
          switch (index % 8)
          {
          case 0: 
            chars[index] = ((char)(s0 >> 16 ^ chars[index]));break;
          case 1: 
            chars[index] = ((char)(s0 ^ chars[index]));break;
          case 2: 
            chars[index] = ((char)(s1 >> 16 ^ chars[index]));break;
          case 3: 
            chars[index] = ((char)(s1 ^ chars[index]));break;
          case 4: 
            chars[index] = ((char)(s2 >> 16 ^ chars[index]));break;
          case 5: 
            chars[index] = ((char)(s2 ^ chars[index]));break;
          case 6: 
            chars[index] = ((char)(s3 >> 16 ^ chars[index]));break;
          case 7: 
            chars[index] = ((char)(s3 ^ chars[index]));break;
          default:
            break;
          }
        }
        catch (Exception ignored) {}
      }
    }
    catch (Exception ignored) {}
    return new String(chars);
  }
}
