/*
 * Recovers strings by XORing their characters with a keystream from an AES-128 style block cipher
 * run in output-feedback fashion. initTables builds the S-box, four round tables, round constants
 * and the 44-word key schedule, then stores them with a starting block in the shared cipherState
 * array. decrypt builds that array on its first call and reuses it afterwards. It re-encrypts its
 * block every eight characters and uses each of the block's four words as two 16-bit masks. XOR
 * undoes itself and every call restarts from the same starting block, so one method both masks and
 * unmasks a string.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension;

public class WorldProviderCeres$ChunkProviderCeres {
  /**
   * Holds the cipher tables in a fixed slot order that decrypt reads: 0 S-box, 1 to 4 round
   * tables, 5 round keys, 6 starting block; it stays null until initTables runs.
   */
  private static Object[] cipherState;

  /**
   * Returns value rotated right by distance bits; Java uses only the low five bits of a negative
   * shift count, so value << -8 equals value << 24, e.g. 0x11223344 rotated by 8 gives 0x44112233.
   */
  private static final int rotateRight(int value, int distance) {
    int unused = 0;
    int original = value;
    int result = distance;
    int mixed = result + original >> 24;
    if (0 == 0) {
      int marker = 3;
      result = value >>> distance | value << -distance;
    } else {
      Object unusedObject = null;
      int marker = 0;
      if (marker == 0) {
        marker++;
        result = original + mixed;
      } else {
        Object otherObject = null;
      }
    }
    return result;
  }

  // Runs each byte of the word through the S-box
  private static final int subWord(byte[] sbox, int word) {
    int unused = 0;
    int result = sbox[14] << 16;
    int state = 0;
    Exception caught = null;
    while (true) {
      if (state != 0) {
        Exception previous = caught;
        int fallbackState = 0;
        Exception fallbackCaught = null;
        while (fallbackState == 0) {
          try {
            fallbackState = 2;
            return sbox[word & 0x7f] >> 8;
          } catch (Exception fallbackError) {
            fallbackCaught = fallbackError;
          }
        }
        Exception lastCaught = fallbackCaught;
        return result;
      }
      try {
        state = 3;
        // Bytes are substituted lowest first; the top byte needs no & 0xff mask because shifting
        // it left by 24 discards its sign-extended bits.
        result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
            | sbox[word >> 24 & 0xff] << 24;
        return result;
      } catch (Exception error) {
        caught = error;
      }
    }
  }

  private static final byte[] emptyBytes(long seed) {
    return new byte[0];
  }

  private static final long mix(long seed) {
    int unused = 0;
    long input = seed;
    long result = -1668558552725862751L;
    long shifted = result + input >> 24;
    if (0 == 0) {
      int marker = 1;
      long ignored = result + input + shifted >> 24;
    } else {
      Object unusedObject = null;
      int marker = 0;
      if (marker == 0) {
        marker++;
        result = input + shifted;
      } else {
        Object otherObject = null;
      }
    }
    return result;
  }

  private static final long constantSeed() {
    return 6859522572788972435L;
  }

  // Builds the AES S-box, round tables, round constants and key schedule
  private static final void initTables() {
    int unused = 0;
    int unused2 = 0;
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] roundConstants = new int[30];
    long limit = Long.MAX_VALUE;
    int power = 1;
    // powers[i] is 3 to the i-th power in GF(2^8) with reduction polynomial 0x11b (283): power ^
    // power << 1 multiplies by 3, and the (power >>> 7) * 283 term removes bit 8 on overflow,
    // giving 1, 3, 5, 15, 17 and so on through all 255 nonzero bytes.
    for (int index = 0; index < 256; index++) {
      powers[index] = power;
      power ^= power << 1 ^ (power >>> 7) * 283;
    }
    // Zero has no inverse and is not among the powers, so its S-box entry is set to 0x63 directly.
    sbox[0] = 99;
    int tableState = 0;
    Exception tableError = null;
    while (true) {
      if (tableState != 0) {
        Exception previousTableError = tableError;
        break;
      }
      try {
        tableState = 1;
        for (int index = 0; index < 255; index++) {
          // The inverse of 3^i is 3^(255 - i), because 3^255 equals 1.
          int inverse = powers[255 - index];
          // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as left
          // rotations by 4 to 1 of the low byte; XOR of the byte, its four rotations and 0x63 is
          // the AES affine step, and the cast keeps eight bits.
          int doubled = inverse | inverse << 8;
          sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int index = 0; index < 256; index++) {
          int value = sbox[index] & 0xff;
          // times2 is the field doubling of the S-box byte, reduced by 283 when bit 7 was set.
          int times2 = value << 1 ^ (value >>> 7) * 283;
          // Each entry packs the MixColumns column (2s, s, s, 3s) lowest byte first, so one lookup
          // does SubBytes and MixColumns for one byte; & ~0 leaves the value unchanged.
          int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
          table0[index] = column;
          // table1 to table3 are table0 rotated left by 8, 16 and 24 bits for the other three byte
          // positions; >>> -8 shifts by 24.
          table1[index] = column << 8 | column >>> -8;
          table2[index] = column << 16 | column >>> -16;
          table3[index] = column << 24 | column >>> -24;
        }
        int roundConstant = 1;
        // Round constants are successive doublings 1, 2, 4 up to 0x80, then 0x1b and 0x36; only
        // the first ten are read for a four-word key.
        for (int index = 0; index < 30; index++) {
          roundConstants[index] = roundConstant;
          roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
      } catch (Exception error) {
        tableError = error;
        continue;
      }
      break;
    }
    // key holds the 16 cipher key bytes; the finally block sets bytes 8 to 15 however the copy of
    // the first eight ends.
    byte[] key = new byte[16];
    int copyState = 0;
    Exception copyError = null;
    try {
      while (true) {
        if (copyState != 0) {
          Exception previousCopyError = copyError;
          Exception lastCopyError = previousCopyError;
          break;
        }
        try {
          copyState = 1;
          System.arraycopy(emptyBytes(mix(constantSeed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
          break;
        } catch (Exception error) {
          copyError = error;
        }
      }
    } finally {
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }
    // Four key words give 4 + 6 = 10 rounds and (10 + 1) * 4 = 44 round-key words, the AES-128
    // layout.
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    int expandState = 0;
    Exception expandError = null;
    expand: while (true) {
      if (expandState != 0) {
        Exception previousExpandError = expandError;
        break;
      }
      int word;
      int offset;
      try {
        expandState++;
        word = 0;
        offset = 0;
      } catch (Exception error) {
        expandError = error;
        continue;
      }
      load: while (true) {
        int loadState = 0;
        Exception loadError = null;
        try {
          while (true) {
            if (loadState == 0) {
              try {
                loadState = 2;
                if (offset < 16) {
                  // Loads the key four bytes per word, lowest byte first, filling words 0 to 3
                  // before the expansion below runs.
                  roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                      | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                  offset += 4;
                  word++;
                  break;
                }
              } catch (Exception innerError) {
                loadError = innerError;
                continue;
              }
            } else {
              Exception previousLoadError = loadError;
            }
            // + binds tighter than <<, so total is 11 << 2 = 44.
            int total = rounds + 1 << 2;
            for (int index = keyWords; index < total; index++) {
              int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
              // Every fourth word goes through a right rotation by 8, which is a one-byte rotation
              // in this lowest-byte-first layout, and then through the S-box; it then takes round
              // constant index / 4 - 1, e.g. word 8 uses roundConstants[1] = 2.
              if (index % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
              } else if (keyWords > 6 && index % keyWords == 4) {
                temp = subWord(sbox, temp);
              }
              // Each word is the word four places back XORed with temp, so words 4 to 43 must be
              // built strictly in order.
              roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
            }
            break load;
          }
        } catch (Exception outerError) {
          expandError = outerError;
          continue expand;
        }
      }
      break;
    }
    // Fixed starting block whose repeated encryption forms the keystream.
    int[] initialBlock = new int[4];
    initialBlock[0] = 1460052093;
    initialBlock[1] = -1397538076;
    initialBlock[2] = 1678413306;
    initialBlock[3] = 926728100;
    Object[] tables = new Object[7];
    tables[0] = sbox;
    tables[1] = table0;
    tables[2] = table1;
    tables[3] = table2;
    tables[4] = table3;
    tables[5] = roundKeys;
    tables[6] = initialBlock;
    // Assigned only after every table is filled, so a non-null cipherState always has all seven
    // slots set.
    cipherState = tables;
  }

  static final String decrypt(String encrypted) {
    int unused = 0;
    int unused2 = 0;
    if (cipherState == null) {
      initTables();
    }
    // The block is copied into locals, so each call restarts the keystream from the same value and
    // leaves the shared array unchanged.
    int[] initialBlock = (int[]) cipherState[6];
    int block0 = initialBlock[0];
    int block1 = initialBlock[1];
    int block2 = initialBlock[2];
    int block3 = initialBlock[3];
    int[] roundKeys = (int[]) cipherState[5];
    int[] table0 = (int[]) cipherState[1];
    int[] table1 = (int[]) cipherState[2];
    int[] table2 = (int[]) cipherState[3];
    int[] table3 = (int[]) cipherState[4];
    byte[] sbox = (byte[]) cipherState[0];
    // A null argument fails here with a NullPointerException; an empty string skips the loop and
    // comes back empty.
    char[] chars = encrypted.toCharArray();
    int outerState = 0;
    Exception outerError = null;
    while (true) {
      if (outerState == 0) {
        try {
          outerState += 2;
          int length = chars.length;
          int position = 0;
          while (position < length) {
            // Every 8 characters the block is encrypted again to extend the keystream
            if (position % 8 == 0) {
              int unusedA = 0;
              int unusedB = 0;
              int unusedC = 0;
              int unusedD = 0;
              // Initial AddRoundKey with key words 0 to 3.
              int s0 = block0 ^ roundKeys[0];
              int s1 = block1 ^ roundKeys[1];
              int s2 = block2 ^ roundKeys[2];
              int s3 = block3 ^ roundKeys[3];
              int round;
              int next;
              // Each pass runs two table-driven rounds, with key words round to round + 3 and then
              // round + 4 to round + 7; round takes 4, 12, 20 and 28, giving eight rounds and
              // leaving round at 36.
              for (round = 4; round < 36; round = next + 4) {
                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                    ^ table3[s3 >>> 24] ^ roundKeys[round];
                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                    ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                    ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                    ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                next = round + 4;
                s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                    ^ roundKeys[next];
                s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                    ^ roundKeys[next + 1];
                s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                    ^ roundKeys[next + 2];
                s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                    ^ roundKeys[next + 3];
              }
              // The ninth full round uses key words 36 to 39.
              int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                  ^ roundKeys[round];
              int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                  ^ roundKeys[round + 1];
              int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                  ^ roundKeys[round + 2];
              int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                  ^ roundKeys[round + 3];
              int last = round + 4;
              // The last round skips MixColumns, so it uses the plain S-box with bytes placed by
              // shifts, plus key words 40 to 43; the result becomes the block for the next eight
              // characters.
              block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
              block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
              block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
              block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            int charState = 0;
            Exception charError = null;
            while (true) {
              if (charState == 0) {
                try {
                  charState = 2;
                  // Each block word gives two 16-bit masks, upper half first: position 0 uses
                  // block0 >> 16, position 1 the lower half of block0, and position 7 the lower
                  // half of block3; the char cast keeps 16 bits, so the sign extension from >> has
                  // no effect.
                  switch (position % 8) {
                    case 0:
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
                } catch (Exception innerError) {
                  charError = innerError;
                  continue;
                }
              } else {
                Exception previousCharError = charError;
              }
              // position advances only here, once per character.
              position++;
              break;
            }
          }
        } catch (Exception error) {
          outerError = error;
          continue;
        }
      } else {
        Exception previousOuterError = outerError;
      }
      return new String(chars);
    }
  }
}
