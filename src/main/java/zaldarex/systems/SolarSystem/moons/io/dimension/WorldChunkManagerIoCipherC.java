/*
 * Turns strings into others by XORing each character with a 16-bit mask drawn from an
 * AES-encrypted running block. On first use initTables builds the AES S-box, four round lookup
 * tables, a 44-word expanded key and a four-int starting block, and keeps them together in the
 * static tables array. decrypt starts every call from that one block, encrypts it again at each
 * multiple of eight characters, and XORs the block's 16-bit halves into the characters in turn.
 * The mask depends only on position, so running decrypt on its own output yields the input again.
 */
package zaldarex.systems.SolarSystem.moons.io.dimension;

public class WorldChunkManagerIoCipherC {

  /**
   * Layout: 0 S-box, 1 to 4 round tables, 5 expanded key, 6 starting block; assigned once at the
   * end of initTables, after all seven entries are filled.
   */
  private static Object[] tables;

  /**
   * Rotates right: value << -distance shifts by 32 - distance because int shifts use only the low
   * five bits, so rotateRight(0x11223344, 8) is 0x44112233.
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
      int counter = 0;
      if (counter == 0) {
        counter++;
        result = original + mixed;
      } else {
        Object otherObject = null;
      }
    }
    return result;
  }

  /**
   * Maps each of the four bytes of word through the S-box in place; the top byte is left unmasked
   * because the shift by 24 discards its sign bits.
   */
  private static final int subWord(byte[] sbox, int word) {
    int unused = 0;
    int result = sbox[14] << 16;
    int state = 0;
    Exception caught = null;
    while (true) {
      if (state != 0) {
        Exception previous = caught;
        int retry = 0;
        Exception retryCaught = null;
        while (retry == 0) {
          try {
            retry = 2;
            return sbox[word & 0x7f] >> 8;
          } catch (Exception e) {
            retryCaught = e;
          }
        }
        Exception last = retryCaught;
        return result;
      }
      try {
        state = 3;
        result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                | sbox[word >> 24 & 0xff] << 24;
        return result;
      } catch (Exception e) {
        caught = e;
      }
    }
  }

  /**
   * Returns a new empty array; seed is not read.
   */
  private static final byte[] emptyBytes(long seed) {
    return new byte[]{};
  }

  private static final long mixLong(long seed) {
    int unused = 0;
    long input = seed;
    long result = -2121522981920005866L;
    long shifted = result + input >> 24;
    if (0 == 0) {
      int marker = 1;
      long discarded = result + input + shifted >> 24;
    } else {
      Object unusedObject = null;
      int counter = 0;
      if (counter == 0) {
        counter++;
        result = input + shifted;
      } else {
        Object otherObject = null;
      }
    }
    return result;
  }

  private static final long seedConstant() {
    return -3281643067149794115L;
  }

  // Builds the S-box, round tables, expanded key and initial counter block used by decrypt
  private static final void initTables() {
    int unused = 0;
    int unusedToo = 0;
    // powers[i] is 3 to the i in the AES field, 1, 3, 5, 15 and so on, because x ^ 2x multiplies
    // by 3 and 283 clears the overflow bit.
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] roundConstants = new int[30];
    long limit = Long.MAX_VALUE;
    int power = 1;
    for (int index = 0; index < 256; index++) {
      powers[index] = power;
      power ^= power << 1 ^ (power >>> 7) * 283;
    }
    // Zero has no inverse and never appears in powers, so its entry is set directly.
    sbox[0] = 99;
    int tablesState = 0;
    Exception tablesError = null;
    while (true) {
      if (tablesState != 0) {
        Exception ignored = tablesError;
        break;
      }
      try {
        tablesState = 1;
        // powers[255 - i] is the inverse of powers[i]; doubling it into 16 bits lets the shifts
        // act as 8-bit rotations in the affine step, so entry 1 gets 124.
        for (int index = 0; index < 255; index++) {
          int inverse = powers[255 - index];
          int doubled = inverse | inverse << 8;
          sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        // Each entry packs one column-mix word for that S-box byte, 2s low, s in the middle two
        // bytes and 3s on top; table1 to table3 hold it rotated left by 8, 16 and 24.
        for (int index = 0; index < 256; index++) {
          int value = sbox[index] & 0xff;
          // times2 stays within eight bits: 128 gives 256 ^ 283 = 27.
          int times2 = value << 1 ^ (value >>> 7) * 283;
          int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
          table0[index] = column;
          table1[index] = column << 8 | column >>> -8;
          table2[index] = column << 16 | column >>> -16;
          table3[index] = column << 24 | column >>> -24;
        }
        // Round constants double in the field: 1, 2, 4 up to 128, then 27 and 54.
        int roundConstant = 1;
        for (int index = 0; index < 30; index++) {
          roundConstants[index] = roundConstant;
          roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
      } catch (Exception e) {
        tablesError = e;
        continue;
      }
      break;
    }
    byte[] key = new byte[16];
    int keyState = 0;
    Exception keyError = null;
    try {
      while (true) {
        if (keyState != 0) {
          Exception previous = keyError;
          Exception ignored = previous;
          break;
        }
        try {
          keyState = 1;
          System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
          break;
        } catch (Exception e) {
          keyError = e;
        }
      }
    } finally {
      // The upper eight key bytes are cleared in a finally block, so they are set whether or not
      // the copy into the lower eight completes.
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }
    // Four key words give ten rounds and (10 + 1) * 4 = 44 expanded words, which is the range
    // decrypt's rounds read.
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] expandedKey = new int[(rounds + 1) * 4];
    int expandState = 0;
    Exception expandError = null;
    outer: while (true) {
      if (expandState != 0) {
        Exception ignored = expandError;
        break;
      }
      int word;
      int offset;
      try {
        expandState++;
        word = 0;
        offset = 0;
      } catch (Exception e) {
        expandError = e;
        continue;
      }
      inner: while (true) {
        int loadState = 0;
        Exception loadError = null;
        try {
          while (true) {
            if (loadState == 0) {
              try {
                loadState = 2;
                if (offset < 16) {
                  // Loads four key bytes little-endian, lowest offset in the low byte; for words 0
                  // to 3 the index expression reduces to word.
                  expandedKey[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                          | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                  offset += 4;
                  word++;
                  break;
                }
              } catch (Exception e) {
                loadError = e;
                continue;
              }
            } else {
              Exception ignored = loadError;
            }
            // Each word from index 4 on is the word four back XORed with the one before; at
            // multiples of four the one before is first rotated by eight, put through the S-box
            // and XORed with roundConstants[index / 4 - 1], so index 4 uses 1 and index 40 uses
            // 54.
            int total = rounds + 1 << 2;
            for (int index = keyWords; index < total; index++) {
              int temp = expandedKey[(index - 1 >> 2) * 4 + (index - 1 & 3)];
              if (index % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
              } else if (keyWords > 6 && index % keyWords == 4) {
                temp = subWord(sbox, temp);
              }
              expandedKey[(index >> 2) * 4 + (index & 3)] = expandedKey[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
            }
            break inner;
          }
        } catch (Exception e) {
          expandError = e;
          continue outer;
        }
      }
      break;
    }
    // Starting block; decrypt reads it and never writes it, so every call begins from the same
    // block.
    int[] counter = new int[4];
    counter[0] = 0;
    counter[1] = 0;
    counter[2] = 0;
    counter[3] = 0;
    Object[] built = new Object[7];
    built[0] = sbox;
    built[1] = table0;
    built[2] = table1;
    built[3] = table2;
    built[4] = table3;
    built[5] = expandedKey;
    built[6] = counter;
    tables = built;
  }

  // Every eight characters the running block is encrypted again and its halves XORed into the text
  static final String decrypt(String encrypted) {
    int unused = 0;
    int unusedToo = 0;
    // Tables are built on the first call and shared by every later one.
    if (tables == null) {
      initTables();
    }
    int[] counter = (int[]) tables[6];
    int block0 = counter[0];
    int block1 = counter[1];
    int block2 = counter[2];
    int block3 = counter[3];
    int[] roundKeys = (int[]) tables[5];
    int[] table0 = (int[]) tables[1];
    int[] table1 = (int[]) tables[2];
    int[] table2 = (int[]) tables[3];
    int[] table3 = (int[]) tables[4];
    byte[] sbox = (byte[]) tables[0];
    // Works on a new char array, so the argument stays as it was.
    char[] chars = encrypted.toCharArray();
    int pass = 0;
    Exception error = null;
    while (true) {
      if (pass == 0) {
        try {
          pass += 2;
          int length = chars.length;
          int position = 0;
          while (position < length) {
            // A new block is made at positions 0, 8, 16 and so on, each from the one before, so a
            // 10-character string uses two blocks.
            if (position % 8 == 0) {
              int unusedA = 0;
              int unusedB = 0;
              int unusedC = 0;
              int unusedD = 0;
              // Initial key mix with expanded words 0 to 3.
              int state0 = block0 ^ roundKeys[0];
              int state1 = block1 ^ roundKeys[1];
              int state2 = block2 ^ roundKeys[2];
              int state3 = block3 ^ roundKeys[3];
              int round;
              int next;
              // Each pass runs two table rounds with key words round to round + 3, then round + 4
              // to round + 7; from 4 in steps of 8 it runs for 4, 12, 20 and 28 and leaves round
              // at 36.
              for (round = 4; round < 36; round = next + 4) {
                int t0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                        ^ table3[state3 >>> 24] ^ roundKeys[round];
                int t1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                        ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                int t2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                        ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                int t3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
                        ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                next = round + 4;
                state0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                        ^ roundKeys[next];
                state1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                        ^ roundKeys[next + 1];
                state2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                        ^ roundKeys[next + 2];
                state3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                        ^ roundKeys[next + 3];
              }
              // Ninth table round, with key words 36 to 39.
              int t0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff] ^ table3[state3 >>> 24]
                      ^ roundKeys[round];
              int t1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff] ^ table3[state0 >>> 24]
                      ^ roundKeys[round + 1];
              int t2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff] ^ table3[state1 >>> 24]
                      ^ roundKeys[round + 2];
              int t3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff] ^ table3[state2 >>> 24]
                      ^ roundKeys[round + 3];
              // Final round uses the bare S-box with no column mixing, then key words 40 to 43,
              // the end of the 44-word key.
              int last = round + 4;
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
                  // Even positions take a block word's high 16 bits and odd positions its low 16
                  // bits, the char cast dropping the rest; positions 0 and 1 use block0, through 6
                  // and 7 with block3.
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
                } catch (Exception e) {
                  charError = e;
                  continue;
                }
              } else {
                Exception ignored = charError;
              }
              position++;
              break;
            }
          }
        } catch (Exception e) {
          error = e;
          continue;
        }
      } else {
        Exception ignored = error;
      }
      // Returns the masked characters as a new string.
      return new String(chars);
    }
  }
}
