package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.io.blocks;

/**
 * Turns an encoded string back into text by XORing each character with a keystream built from AES
 * encryption rounds. On its first call, decrypt has initTables build the shared tables array: an
 * S-box, four combined lookup tables, a 44-word round-key schedule and a four-word starting state.
 * Each call restarts from that same starting state and encrypts it again for every eight
 * characters, feeding each output block in as the next input. Given the same tables, equal inputs
 * therefore decode to equal outputs. Exceptions inside the loops are caught, so a partially
 * decoded string is returned instead of an error.
 */
public class IoBlocks$IoBlocks
{
  /**
   * Slots in order: S-box, table0 to table3, round keys, starting state. decrypt reads them by
   * these indices, so the array built at the end of initTables must keep this order. The field is
   * null until that array is published.
   */
  private static Object[] tables;

  // Decodes a string by XORing its characters with a keystream made from AES rounds over a running state.
  static final String decrypt(String encoded)
  {
    if (tables == null) {
      initTables();
    }
    // The state is copied into locals, so the shared starting array is never changed and the next
    // call begins from the same values.
    int[] initialState = (int[])tables[6];
    int state0 = initialState[0];
    int state1 = initialState[1];
    int state2 = initialState[2];
    int state3 = initialState[3];

    int[] roundKeys = (int[])tables[5];
    int[] table0 = (int[])tables[1];
    int[] table1 = (int[])tables[2];
    int[] table2 = (int[])tables[3];
    int[] table3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];

    char[] chars = encoded.toCharArray();

    try {
      for (int index = 0; index < chars.length; index++) {
        if (index % 8 == 0) {
          // a fresh block of keystream every eight characters
          int col0 = state0 ^ roundKeys[0];
          int col1 = state1 ^ roundKeys[1];
          int col2 = state2 ^ roundKeys[2];
          int col3 = state3 ^ roundKeys[3];

          int round;
          // Each pass does two full rounds using eight key words. Passes start at 4, 12, 20 and
          // 28, giving eight rounds and leaving round at 36 when the loop ends.
          for (round = 4; round < 36; round += 8) {
            int tmp0 = table0[(col0 & 0xFF)] ^ table1[(col1 >> 8 & 0xFF)] ^ table2[(col2 >> 16 & 0xFF)] ^ table3[(col3 >>> 24)] ^ roundKeys[round];

            int tmp1 = table0[(col1 & 0xFF)] ^ table1[(col2 >> 8 & 0xFF)] ^ table2[(col3 >> 16 & 0xFF)] ^ table3[(col0 >>> 24)] ^ roundKeys[(round + 1)];

            int tmp2 = table0[(col2 & 0xFF)] ^ table1[(col3 >> 8 & 0xFF)] ^ table2[(col0 >> 16 & 0xFF)] ^ table3[(col1 >>> 24)] ^ roundKeys[(round + 2)];

            int tmp3 = table0[(col3 & 0xFF)] ^ table1[(col0 >> 8 & 0xFF)] ^ table2[(col1 >> 16 & 0xFF)] ^ table3[(col2 >>> 24)] ^ roundKeys[(round + 3)];

            col0 = table0[(tmp0 & 0xFF)] ^ table1[(tmp1 >> 8 & 0xFF)] ^ table2[(tmp2 >> 16 & 0xFF)] ^ table3[(tmp3 >>> 24)] ^ roundKeys[(round + 4)];

            col1 = table0[(tmp1 & 0xFF)] ^ table1[(tmp2 >> 8 & 0xFF)] ^ table2[(tmp3 >> 16 & 0xFF)] ^ table3[(tmp0 >>> 24)] ^ roundKeys[(round + 5)];

            col2 = table0[(tmp2 & 0xFF)] ^ table1[(tmp3 >> 8 & 0xFF)] ^ table2[(tmp0 >> 16 & 0xFF)] ^ table3[(tmp1 >>> 24)] ^ roundKeys[(round + 6)];

            col3 = table0[(tmp3 & 0xFF)] ^ table1[(tmp0 >> 8 & 0xFF)] ^ table2[(tmp1 >> 16 & 0xFF)] ^ table3[(tmp2 >>> 24)] ^ roundKeys[(round + 7)];
          }

          // The ninth full round uses key words 36 to 39. The final round then uses words 40 to
          // 43, which is exactly the 44 words the schedule holds for ten rounds.
          int tmp0 = table0[(col0 & 0xFF)] ^ table1[(col1 >> 8 & 0xFF)] ^ table2[(col2 >> 16 & 0xFF)] ^ table3[(col3 >>> 24)] ^ roundKeys[round];

          int tmp1 = table0[(col1 & 0xFF)] ^ table1[(col2 >> 8 & 0xFF)] ^ table2[(col3 >> 16 & 0xFF)] ^ table3[(col0 >>> 24)] ^ roundKeys[(round + 1)];

          int tmp2 = table0[(col2 & 0xFF)] ^ table1[(col3 >> 8 & 0xFF)] ^ table2[(col0 >> 16 & 0xFF)] ^ table3[(col1 >>> 24)] ^ roundKeys[(round + 2)];

          int tmp3 = table0[(col3 & 0xFF)] ^ table1[(col0 >> 8 & 0xFF)] ^ table2[(col1 >> 16 & 0xFF)] ^ table3[(col2 >>> 24)] ^ roundKeys[(round + 3)];

          int last = round + 4;

          // The last round skips column mixing and looks up raw S-box bytes. The & 0xFF masks stop
          // sign extension of the low three bytes; the top byte needs no mask because shifting by
          // 24 pushes the sign bits out.
          state0 = sbox[(tmp0 & 0xFF)] & 0xFF ^ (sbox[(tmp1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(tmp2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(tmp3 >>> 24)] << 24 ^ roundKeys[(last + 0)];

          state1 = sbox[(tmp1 & 0xFF)] & 0xFF ^ (sbox[(tmp2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(tmp3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(tmp0 >>> 24)] << 24 ^ roundKeys[(last + 1)];

          state2 = sbox[(tmp2 & 0xFF)] & 0xFF ^ (sbox[(tmp3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(tmp0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(tmp1 >>> 24)] << 24 ^ roundKeys[(last + 2)];

          state3 = sbox[(tmp3 & 0xFF)] & 0xFF ^ (sbox[(tmp0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(tmp1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(tmp2 >>> 24)] << 24 ^ roundKeys[(last + 3)];
        }

        // Each 32-bit state word covers two characters, high 16 bits first and low 16 bits second.
        // For example, index 3 is XORed with the low half of state1, and the char cast keeps only
        // 16 bits.
        switch (index % 8) {
        case 0:
          chars[index] = ((char)(state0 >> 16 ^ chars[index])); break;
        case 1:
          chars[index] = ((char)(state0 ^ chars[index])); break;
        case 2:
          chars[index] = ((char)(state1 >> 16 ^ chars[index])); break;
        case 3:
          chars[index] = ((char)(state1 ^ chars[index])); break;
        case 4:
          chars[index] = ((char)(state2 >> 16 ^ chars[index])); break;
        case 5:
          chars[index] = ((char)(state2 ^ chars[index])); break;
        case 6:
          chars[index] = ((char)(state3 >> 16 ^ chars[index])); break;
        case 7:
          chars[index] = ((char)(state3 ^ chars[index])); break;
        default:
          break;
        }
      }
    } catch (Exception e) {
      // return what has been decoded so far
    }

    return new String(chars);
  }

  private static final int rotateRight(int value, int distance)
  {
    // Java takes a negative shift distance modulo 32, so for distance 8 this is value << 24. For
    // example, 0x11223344 becomes 0x44112233.
    return value >>> distance | value << -distance;
  }

  private static final int subWord(byte[] sbox, int word)
  {
    int fallback = sbox[14] << 16;
    boolean attempted = false;
    while (true) {
      if (attempted) {
        try {
          return sbox[(word & 0x7F)] >> 8;
        } catch (Exception e) {
          return fallback;
        }
      }
      try {
        attempted = true;
        // Substitutes each of the four bytes of the word through the S-box, keeping their
        // positions.
        return sbox[(word & 0xFF)] & 0xFF | (sbox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sbox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sbox[(word >> 24 & 0xFF)] << 24;
      } catch (Exception e) {
        // retried through the fallback branch
      }
    }
  }

  private static final byte[] toBytes(long value)
  {
    return new byte[0];
  }

  private static final long mix(long value)
  {
    return 3183525710017114062L;
  }

  private static final long seed()
  {
    return 780305564484401255L;
  }

  /**
   * Everything is built in local arrays and assigned to tables only once, at the end, so tables is
   * either null or fully assembled.
   */
  private static final void initTables()
  {
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];

    int[] roundConstants = new int[30];

    long max = Long.MAX_VALUE;

    // powers of 3 in GF(2^8)
    int power = 1;
    for (int i = 0; i < 256; i++) {
      powers[i] = power;
      // Multiplies by 3 in the field: x XOR 2x, where 2x is reduced by 283 when bit 7 is set.
      // Worked through, the sequence runs 1, 3, 5, 15.
      power ^= power << 1 ^ (power >>> 7) * 283;
    }
    // Zero has no multiplicative inverse, so its entry is set directly to the affine constant 99
    // (0x63).
    sbox[0] = 99;
    try {
      for (int n = 0; n < 255; n++) {
        // Since 3 to the power 255 equals 1, the element at power 255 - n is the inverse of the
        // one at power n.
        int inverse = powers[(255 - n)];
        int spread = inverse | inverse << 8;
        // Duplicating the byte into bits 8 to 15 makes each right shift act as a rotation of the
        // low byte, which is how the four rotations of the affine step are formed.
        sbox[powers[n]] = ((byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63));
      }

      for (int n = 0; n < 256; n++) {
        int value = sbox[n] & 0xFF;
        int doubled = value << 1 ^ (value >>> 7) * 283;

        // Packs the column (3v, v, v, 2v) from top byte to bottom. The & ~0 leaves the value
        // unchanged.
        int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;

        table0[n] = column;

        // The other three tables are the same column rotated by 8, 16 and 24 bits. A negative
        // unsigned shift is taken modulo 32, so column >>> -8 is column >>> 24.
        table1[n] = (column << 8 | column >>> -8);

        table2[n] = (column << 16 | column >>> -16);

        table3[n] = (column << 24 | column >>> -24);
      }
      int constant = 1;
      for (int n = 0; n < 30; n++) {
        roundConstants[n] = constant;
        // Doubles the constant each step, reducing by 283, so the sequence runs 1, 2, 4, ... 128,
        // then 27 and 54.
        constant = constant << 1 ^ (constant >>> 7) * 283;
      }
    } catch (Exception e) {
      // keep the tables as far as they were filled
    }

    byte[] key = new byte[16];

    try {
      System.arraycopy(toBytes(mix(seed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    } catch (Exception e) {
      // the first half of the key stays zero
    } finally {
      key[8] = 10;
      key[9] = -44;
      key[10] = 51;
      key[11] = -58;
      key[12] = -45;
      key[13] = 90;
      key[14] = 120;
      key[15] = 103;
    }

    // Four key words give 10 rounds and (10 + 1) * 4 = 44 schedule words.
    int keyWords = 4;
    int rounds = keyWords + 6;

    int[] roundKeys = new int[(rounds + 1) * 4];
    try {
      int word = 0;
      for (int offset = 0; offset < 16; offset += 4) {
        try {
          // Packs four key bytes little-endian into one word. For word values 0 to 3 the index
          // works out to word itself.
          roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[(offset + 1)] & 0xFF) << 8 | (key[(offset + 2)] & 0xFF) << 16 | key[(offset + 3)] << 24;
        } catch (Exception e) {
          break;
        }
        word++;
      }

      int total = rounds + 1 << 2;
      for (int n = keyWords; n < total; n++) {
        // Reads the previous schedule word. The (n >> 2) * 4 + (n & 3) form equals n.
        int temp = roundKeys[((n - 1 >> 2) * 4 + (n - 1 & 0x3))];

        // At every fourth word (n = 4, 8, ... 40), temp is rotated, substituted and XORed with
        // roundConstants[n / 4 - 1]. For example, n = 4 uses constant 1.
        if (n % keyWords == 0)
          temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[(n / keyWords - 1)];
        else if ((keyWords > 6) && (n % keyWords == 4)) {
          temp = subWord(sbox, temp);
        }

        // Each new word is the word four places back XORed with temp.
        roundKeys[((n >> 2) * 4 + (n & 0x3))] = (roundKeys[((n - keyWords >> 2) * 4 + (n - keyWords & 0x3))] ^ temp);
      }
    } catch (Exception e) {
      // remaining round keys stay zero
    }

    int[] initialState = new int[4];
    initialState[0] = 1395211813;
    initialState[1] = 1313404154;
    initialState[2] = 103624738;
    initialState[3] = -2079915016;

    // The order here fixes the slot indices that decrypt reads.
    tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, initialState };
  }
}
