/*
 * Converts an encoded string to text by XORing every char with a keystream from a table-driven
 * AES-128 cipher, each output block being fed back as the next input. decode is the entry point
 * and calls initTables once, while the static tables array is null. initTables derives the S-box,
 * four combined round tables, round constants and a 44-word key schedule, storing them beside this
 * class's fixed start block. Each call copies that block into locals and encrypts it every 8
 * chars, so every call reproduces one keystream without side effects on others. XOR alone is
 * applied, so decoding a result gives back the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.dimension.sky;

public class SkyProviderOverworldStrings3
{
  /**
   * Holds S-box, four round tables, round keys and start block in that order; null until decode
   * first runs.
   */
  private static Object[] tables;

  private static final int rotateRight(int value, int distance)
  {
    int unused = 0;
    int original = value;
    int result = distance;
    int mixed = result + original >> 24;
    if (0 == 0)
    {
      int marker = 3;
      // Shift distances use only five bits, so value << -distance is a left shift by 32 -
      // distance; rotating 0x11223344 right by 8 yields 0x44112233.
      result = value >>> distance | value << -distance;
    }
    else
    {
      Object nothing = null;
      int counter = 0;
      if (counter == 0)
      {
        counter++;
        result = original + mixed;
      }
      else
      {
        Object nothingElse = null;
      }
    }
    return result;
  }

  /**
   * Passes each of the four bytes of word through the S-box, keeping its position.
   */
  private static final int subWord(byte[] sBox, int word)
  {
    int unused = 0;
    int result = sBox[14] << 16;
    int state = 0;
    Exception caught = null;
    while (true)
    {
      if (state != 0)
      {
        Exception previous = caught;
        int retry = 0;
        Exception retryCaught = null;
        while (retry == 0)
        {
          try
          {
            retry = 2;
            return sBox[word & 0x7F] >> 8;
          }
          catch (Exception ex)
          {
            retryCaught = ex;
          }
        }
        Exception lastCaught = retryCaught;
        return result;
      }
      try
      {
        state = 3;
        // The top byte comes in sign-extended, but << 24 drops the surplus bits, so it is left
        // unmasked; with sBox[0] = 0x63, a word of 0 gives 0x63636363.
        result = sBox[word & 0xFF] & 0xFF | (sBox[word >> 8 & 0xFF] & 0xFF) << 8 | (sBox[word >> 16 & 0xFF] & 0xFF) << 16 | sBox[word >> 24 & 0xFF] << 24;
        return result;
      }
      catch (Exception ex)
      {
        caught = ex;
      }
    }
  }

  /**
   * Returns a new zero-length array whatever the argument.
   */
  private static final byte[] emptyBytes(long paramLong)
  {
    return new byte[0];
  }

  /**
   * Returns the constant first assigned to result, independent of the seed.
   */
  private static final long mixLong(long seed)
  {
    int unused = 0;
    long input = seed;
    long result = -7117256167642564062L;
    long shifted = result + input >> 24;
    if (0 == 0)
    {
      int marker = 1;
      long discarded = result + input + shifted >> 24;
    }
    else
    {
      Object nothing = null;
      int counter = 0;
      if (counter == 0)
      {
        counter++;
        result = input + shifted;
      }
      else
      {
        Object nothingElse = null;
      }
    }
    return result;
  }

  private static final long seedConstant()
  {
    return 3113358303139831033L;
  }

  // Builds the S-box, lookup tables and round keys of the string cipher.
  private static final void initTables()
  {
    int unusedA = 0;
    int unusedB = 0;
    // powers[i] is 3 to the i in GF(2^8) modulo 283 (0x11B); 3 has order 255, so powers[255 - i]
    // is the inverse of powers[i].
    int[] powers = new int[256];
    byte[] sBox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] roundConstants = new int[30];
    long limit = Long.MAX_VALUE;
    int power = 1;
    for (int index = 0; index < 256; index++)
    {
      powers[index] = power;
      // XORing in the doubled value (shift left, XOR 283 if bit 7 was set) triples power: 1, 3, 5,
      // 15, 17 and so on.
      power ^= power << 1 ^ (power >>> 7) * 283;
    }
    // Zero lacks an inverse, so its entry is set to 0x63, the affine constant, up front.
    sBox[0] = 99;
    int tableState = 0;
    Exception tableError = null;
    while (true)
    {
      if (tableState != 0)
      {
        Exception previous = tableError;
        break;
      }
      try
      {
        tableState = 1;
        // powers[0] to powers[254] reach each nonzero byte exactly once, so with sBox[0] every
        // entry is filled.
        for (int index = 0; index < 255; index++)
        {
          int inverse = powers[255 - index];
          // Copying the byte into bits 8 to 15 lets the right shifts by 4 to 7 work as left
          // rotations by 4, 3, 2 and 1 of the low byte, which the cast keeps.
          int spread = inverse | inverse << 8;
          sBox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
        }
        for (int index = 0; index < 256; index++)
        {
          int value = sBox[index] & 0xFF;
          // doubled is 2·value in GF(2^8); value ^ doubled is then 3·value.
          int doubled = value << 1 ^ (value >>> 7) * 283;
          // Low to high, the column bytes are 2s, s, s, 3s, so a single lookup applies SubBytes
          // and MixColumns to one byte.
          int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
          table0[index] = column;
          // The other tables store the column rotated left by 8, 16 and 24 bits; >>> -8 equals >>>
          // 24, so each line rotates fully.
          table1[index] = column << 8 | column >>> -8;
          table2[index] = column << 16 | column >>> -16;
          table3[index] = column << 24 | column >>> -24;
        }
        // Constants double in GF(2^8): 1, 2, 4 to 0x80, then 0x1B and 0x36; the schedule consumes
        // only the first 10 of the 30.
        int roundConstant = 1;
        for (int index = 0; index < 30; index++)
        {
          roundConstants[index] = roundConstant;
          roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
      }
      catch (Exception ex)
      {
        tableError = ex;
        continue;
      }
      break;
    }
    // Bytes 8 to 15 get zeroed in the finally block; bytes 0 to 7 are written only if the copy
    // below completes.
    byte[] key = new byte[16];
    int copyState = 0;
    Exception copyError = null;
    try
    {
      while (true)
      {
        if (copyState != 0)
        {
          Exception previous = copyError;
          Exception last = previous;
          break;
        }
        try
        {
          copyState = 1;
          // arraycopy asks for 8 source bytes; a shorter source makes it throw
          // IndexOutOfBoundsException, the catch saves it, and copyState 1 ends the loop on the
          // next pass.
          System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
          break;
        }
        catch (Exception ex)
        {
          copyError = ex;
        }
      }
    }
    finally
    {
      // Upper half of the cipher key
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }
    // Four key words yield 4 + 6 = 10 rounds and (10 + 1) * 4 = 44 round-key words, which decode
    // relies on.
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    int scheduleState = 0;
    Exception scheduleError = null;
    schedule: while (true)
    {
      if (scheduleState != 0)
      {
        Exception previousError = scheduleError;
        break;
      }
      int word;
      int offset;
      try
      {
        // Becomes nonzero before the work, so if the schedule throws, the loop stops on its next
        // pass and does not retry.
        scheduleState++;
        word = 0;
        offset = 0;
      }
      catch (Exception ex)
      {
        scheduleError = ex;
        continue;
      }
      expand: while (true)
      {
        int loadState = 0;
        Exception loadError = null;
        try
        {
          while (true)
          {
            if (loadState == 0)
            {
              try
              {
                loadState = 2;
                // One key word is loaded per pass; break exits the inner loop, the expand loop
                // restarts with loadState 0, and with offset at 16 control proceeds to the
                // expansion.
                if (offset < 16)
                {
                  // Little-endian packing, key[offset] lowest; << 24 removes the top byte's sign
                  // bits, so no mask is applied.
                  roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
                  offset += 4;
                  word++;
                  break;
                }
              }
              catch (Exception ex)
              {
                loadError = ex;
                continue;
              }
            }
            else
            {
              Exception previousLoadError = loadError;
            }
            int total = rounds + 1 << 2;
            // Derives words 4 to 43, each the word four places earlier XORed with temp, which
            // begins as the preceding word.
            for (int index = keyWords; index < total; index++)
            {
              int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
              if (index % keyWords == 0)
              {
                // On multiples of 4 the prior word is rotated, substituted and XORed with a round
                // constant; word 4 gets roundConstants[0] = 1 and word 40 gets roundConstants[9].
                temp = subWord(sBox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
              }
              else if (keyWords > 6 && index % keyWords == 4)
              {
                temp = subWord(sBox, temp);
              }
              roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
            }
            break expand;
          }
        }
        catch (Exception ex)
        {
          scheduleError = ex;
          continue schedule;
        }
      }
      break;
    }
    // This class's start block; decode only reads it into locals, so it stays fixed.
    int[] iv = new int[4];
    iv[0] = -111371093;
    iv[1] = -956384860;
    iv[2] = -991608911;
    iv[3] = 1432645007;
    // These slots must stay in the order decode casts them.
    tables = new Object[] { sBox, table0, table1, table2, table3, roundKeys, iv };
  }

  /**
   * Returns encoded XORed char by char with the keystream; null input throws NullPointerException
   * at toCharArray, outside any try.
   */
  static final String decode(String encoded)
  {
    int unusedA = 0;
    int unusedB = 0;
    // Only the first call builds the tables; later calls reuse them.
    if (tables == null)
    {
      initTables();
    }
    int[] iv = (int[]) tables[6];
    // Local copies of the start block, so each call restarts the keystream from the same point.
    int block0 = iv[0];
    int block1 = iv[1];
    int block2 = iv[2];
    int block3 = iv[3];
    int[] roundKeys = (int[]) tables[5];
    int[] table0 = (int[]) tables[1];
    int[] table1 = (int[]) tables[2];
    int[] table2 = (int[]) tables[3];
    int[] table3 = (int[]) tables[4];
    byte[] sBox = (byte[]) tables[0];
    // toCharArray returns a fresh array, rewritten in place while encoded stays as it was.
    char[] chars = encoded.toCharArray();
    int state = 0;
    Exception error = null;
    while (true)
    {
      if (state == 0)
      {
        try
        {
          // Becomes 2 before processing; a thrown exception is stored and the next pass returns,
          // through the else branch, the chars done so far.
          state += 2;
          int length = chars.length;
          int position = 0;
          while (position < length)
          {
            // A fresh keystream block covers the next 8 characters, 16 bits each.
            if (position % 8 == 0)
            {
              int spareA = 0;
              int spareB = 0;
              int spareC = 0;
              int spareD = 0;
              // Initial key addition with round-key words 0 to 3.
              int t0 = block0 ^ roundKeys[0];
              int t1 = block1 ^ roundKeys[1];
              int t2 = block2 ^ roundKeys[2];
              int t3 = block3 ^ roundKeys[3];
              int round;
              int next;
              // Each pass applies two full rounds, words round to round+7; passes at 4, 12, 20 and
              // 28 give 8 rounds and leave round at 36.
              for (round = 4; round < 36; round = next + 4)
              {
                int u0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round];
                int u1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                int u2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                int u3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                next = round + 4;
                t0 = table0[u0 & 0xFF] ^ table1[u1 >> 8 & 0xFF] ^ table2[u2 >> 16 & 0xFF] ^ table3[u3 >>> 24] ^ roundKeys[next];
                t1 = table0[u1 & 0xFF] ^ table1[u2 >> 8 & 0xFF] ^ table2[u3 >> 16 & 0xFF] ^ table3[u0 >>> 24] ^ roundKeys[next + 1];
                t2 = table0[u2 & 0xFF] ^ table1[u3 >> 8 & 0xFF] ^ table2[u0 >> 16 & 0xFF] ^ table3[u1 >>> 24] ^ roundKeys[next + 2];
                t3 = table0[u3 & 0xFF] ^ table1[u0 >> 8 & 0xFF] ^ table2[u1 >> 16 & 0xFF] ^ table3[u2 >>> 24] ^ roundKeys[next + 3];
              }
              // Ninth full round with words 36 to 39.
              int u0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round];
              int u1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
              int u2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
              int u3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
              // The last round at 40 applies only the S-box and words 40 to 43; its output
              // replaces the block, so the next 8 chars use the encryption of this output.
              int last = round + 4;
              block0 = sBox[u0 & 0xFF] & 0xFF ^ (sBox[u1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
              block1 = sBox[u1 & 0xFF] & 0xFF ^ (sBox[u2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
              block2 = sBox[u2 & 0xFF] & 0xFF ^ (sBox[u3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
              block3 = sBox[u3 & 0xFF] & 0xFF ^ (sBox[u0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            int step = 0;
            Exception stepError = null;
            while (true)
            {
              if (step == 0)
              {
                try
                {
                  step = 2;
                  // Each block supplies 8 chars of 16 bits, high half first: position 0 takes
                  // block0 >> 16, position 1 the low half of block0, and position 9 (9 % 8 = 1)
                  // the low half of the block0 made at position 8.
                  switch (position % 8)
                  {
                  case 0:
                    // The char cast keeps 16 bits, so >> 16 yields the high half and the plain
                    // value the low half.
                    chars[position] = (char) (block0 >> 16 ^ chars[position]);
                    break;
                  case 1:
                    chars[position] = (char) (block0 ^ chars[position]);
                    break;
                  case 2:
                    chars[position] = (char) (block1 >> 16 ^ chars[position]);
                    break;
                  case 3:
                    chars[position] = (char) (block1 ^ chars[position]);
                    break;
                  case 4:
                    chars[position] = (char) (block2 >> 16 ^ chars[position]);
                    break;
                  case 5:
                    chars[position] = (char) (block2 ^ chars[position]);
                    break;
                  case 6:
                    chars[position] = (char) (block3 >> 16 ^ chars[position]);
                    break;
                  case 7:
                    chars[position] = (char) (block3 ^ chars[position]);
                    break;
                  default:
                    break;
                  }
                }
                catch (Exception ex)
                {
                  stepError = ex;
                  continue;
                }
              }
              else
              {
                Exception previousStepError = stepError;
              }
              // Runs even after the XOR threw, so that char keeps its value and is not retried.
              position++;
              break;
            }
          }
        }
        catch (Exception ex)
        {
          error = ex;
          continue;
        }
      }
      else
      {
        Exception previousError = error;
      }
      // Built from the rewritten array, so it is always the same length as encoded.
      return new String(chars);
    }
  }
}
