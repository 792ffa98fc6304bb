/*
 * Turns an encrypted string back into text by XORing its chars with a keystream. buildTables
 * computes, once, an AES S-box, four round lookup tables, a 44-word AES-128 expanded key and a
 * fixed four-word starting block, and publishes them together in tables. decrypt builds them on
 * first use. It then encrypts the block with AES-128 every eight chars, feeding each output back
 * in as the next input, and XORs each 16-bit half of the output into one char. rotateRight and
 * substituteWord serve only the key expansion.
 */
package zaldarex.systems.SolarSystem.moons.titan.dimension.sky;

public class WeatherProviderTitan$CloudProviderTitan {
   /**
    * Holds the shared arrays in a fixed order: 0 the S-box, 1 to 4 the round tables, 5 the
    * expanded key, 6 the starting block. Stays null until buildTables runs; decrypt reads the
    * arrays but never writes into them.
    */
   private static Object[] tables;

   /**
    * Rotates value right by distance bits; the key expansion calls it with 8, so 0x11223344
    * becomes 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int flag = 3;
         // Java masks an int shift count to five bits, so shifting left by -distance is the same
         // as shifting left by 32 - distance, which brings back the bits pushed out on the right.
         result = value >>> distance | value << -distance;
      } else {
         Object none = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = original + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   /**
    * Passes each of the four bytes of word through the S-box on its own and keeps every byte in
    * its position.
    */
   private static final int substituteWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception caught = null;
      while (true) {
         if (state != 0) {
            Exception previous = caught;
            int retry = 0;
            Exception inner = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception e) {
                  inner = e;
               }
            }
            Exception last = inner;
            return result;
         }
         try {
            state = 3;
            // The lower three bytes are masked with 0xff because a byte widens with sign
            // extension; the top byte needs no mask since shifting left by 24 pushes the extended
            // bits out of the int.
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception e) {
            caught = e;
         }
      }
   }

   private static final byte[] seedBytes(long seed) {
      return new byte[]{};
   }

   private static final long mixSeed(long seed) {
      int unused = 0;
      long input = seed;
      long result = 1922590360637889834L;
      long mixed = result + input >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + input + mixed >> 24;
      } else {
         Object none = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = input + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   private static final long seedConstant() {
      return -5738563503530233867L;
   }

   // Builds the S-box, round tables, expanded key and counter used by decrypt.
   private static final void buildTables() {
      int unusedA = 0;
      int unusedB = 0;
      // powers gets the successive powers of 3 in the AES field; the S-box loop below reads it to
      // find multiplicative inverses.
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long maxValue = Long.MAX_VALUE;
      int power = 1;
      // Each step XORs power with its double (the left shift reduced by 283 when bit 7 was set),
      // which multiplies by 3, so powers[i] is 3 to the i-th power and stays below 256.
      for (int index = 0; index < 256; index++) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero never appears in powers and has no inverse, so its S-box entry is set directly.
      sbox[0] = 99;
      int tableState = 0;
      Exception tableError = null;
      while (true) {
         if (tableState != 0) {
            Exception previous = tableError;
            break;
         }
         try {
            tableState = 1;
            // Because 3 to the 255th is 1, the inverse of powers[index] is powers[255 - index].
            // Copying the byte into bits 8 to 15 makes each right shift act as a rotation of the
            // low byte, which gives the AES affine map once the cast drops the high bits. Example:
            // index 0 gives inverse 1 and doubled 0x101; the shifted terms XOR to 0x1E, and 0x101
            // ^ 0x1E ^ 0x63 is 0x17C, so sbox[1] becomes 0x7C.
            for (int index = 0; index < 255; index++) {
               int inverse = powers[255 - index];
               int doubled = inverse | inverse << 8;
               sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int index = 0; index < 256; index++) {
               // Each table0 entry packs the S-box output times 2, times 1, times 1 and times 3
               // into bytes 0 to 3, so one lookup does both substitution and column mixing; table1
               // to table3 hold the same word rotated left by 8, 16 and 24 bits. Example: sbox[0]
               // = 0x63 gives times2 0xC6 and column 0xA56363C6.
               int value = sbox[index] & 0xff;
               int times2 = value << 1 ^ (value >>> 7) * 283;
               int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
               table0[index] = column;
               table1[index] = column << 8 | column >>> -8;
               table2[index] = column << 16 | column >>> -16;
               table3[index] = column << 24 | column >>> -24;
            }
            // Round constants start at 1 and double in the field each step; the AES-128 expansion
            // reads only the first ten, indexes 0 to 9.
            int constant = 1;
            for (int index = 0; index < 30; index++) {
               roundConstants[index] = constant;
               constant = constant << 1 ^ (constant >>> 7) * 283;
            }
         } catch (Exception e) {
            tableError = e;
            continue;
         }
         break;
      }
      // The expanded key below is derived from these 16 bytes, read as four little-endian words.
      byte[] key = new byte[16];
      int keyState = 0;
      Exception keyError = null;
      try {
         while (true) {
            if (keyState != 0) {
               Exception previous = keyError;
               Exception last = previous;
               break;
            }
            try {
               keyState = 1;
               System.arraycopy(seedBytes(mixSeed(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               keyError = e;
            }
         }
      } finally {
         // key bytes 8..15 (placeholder values)
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // With four key words the cipher runs ten rounds, so roundKeys holds 11 blocks of 4 words,
      // 44 ints in all.
      int keyWords = 4;
      int roundCount = keyWords + 6;
      int[] roundKeys = new int[(roundCount + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      expand: while (true) {
         if (expandState != 0) {
            Exception previous = expandError;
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
         fill: while (true) {
            int fillState = 0;
            Exception fillError = null;
            try {
               while (true) {
                  if (fillState == 0) {
                     try {
                        fillState = 2;
                        // Loads one key word per pass with the byte at offset in the lowest
                        // position. The break restarts the fill loop, which keeps word and offset,
                        // so this branch runs four times before offset reaches 16 and control
                        // falls through to the expansion.
                        if (offset < 16) {
                           roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                 | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                           offset += 4;
                           word++;
                           break;
                        }
                     } catch (Exception e) {
                        fillError = e;
                        continue;
                     }
                  } else {
                     Exception previous = fillError;
                  }
                  // total is (10 + 1) << 2 = 44. Each new word is the word four places back XOR
                  // temp, where temp is the previous word; at every fourth index temp is first
                  // rotated by 8, passed through the S-box and XORed with a round constant.
                  // Example: index 4 uses roundConstants[0] and index 40 uses roundConstants[9].
                  // The expression (index >> 2) * 4 + (index & 3) equals index itself.
                  int total = roundCount + 1 << 2;
                  for (int index = keyWords; index < total; index++) {
                     int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                     if (index % keyWords == 0) {
                        temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                     } else if (keyWords > 6 && index % keyWords == 4) {
                        temp = substituteWord(sbox, temp);
                     }
                     roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                  }
                  break fill;
               }
            } catch (Exception e) {
               expandError = e;
               continue expand;
            }
         }
         break;
      }
      // The starting block is fixed, so every decrypt call begins from the same four words.
      int[] counter = new int[4];
      counter[0] = 1400430659;
      counter[1] = -1907417536;
      counter[2] = -487439255;
      counter[3] = -401512830;
      // tables is assigned only after all seven slots are filled; the slot order must match the
      // casts in decrypt.
      Object[] built = new Object[7];
      built[0] = sbox;
      built[1] = table0;
      built[2] = table1;
      built[3] = table2;
      built[4] = table3;
      built[5] = roundKeys;
      built[6] = counter;
      tables = built;
   }

   // Decrypts an obfuscated string constant.
   static final String decrypt(String s) {
      int unusedA = 0;
      int unusedB = 0;
      // The arrays are built on the first call only; later calls reuse them.
      if (tables == null) {
         buildTables();
      }
      // The block words are copied into locals, so the shared starting block is never changed and
      // each call produces the same keystream; applying decrypt to its own output therefore
      // returns the original chars.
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
      byte[] sbox = (byte[]) tables[0];
      // toCharArray gives a working copy, so s itself is untouched; a null s throws
      // NullPointerException here, outside the try.
      char[] chars = s.toCharArray();
      int state = 0;
      Exception error = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int index = 0;
               while (index < length) {
                  // One 128-bit block covers eight 16-bit chars, so a new block is made at indexes
                  // 0, 8, 16 and so on, each the encryption of the previous one. Example: a
                  // 10-char string uses two blocks, the second covering only indexes 8 and 9.
                  if (index % 8 == 0) {
                     int unusedC = 0;
                     int unusedD = 0;
                     int unusedE = 0;
                     int unusedF = 0;
                     // Initial key addition with round key words 0 to 3.
                     int t0 = s0 ^ roundKeys[0];
                     int t1 = s1 ^ roundKeys[1];
                     int t2 = s2 ^ roundKeys[2];
                     int t3 = s3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Each pass does two full rounds, using key words at round and at round + 4;
                     // round takes 4, 12, 20 and 28, so eight rounds run and the loop leaves with
                     // round at 36.
                     for (round = 4; round < 36; round = next + 4) {
                        int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                              ^ table3[t3 >>> 24] ^ roundKeys[round];
                        int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                              ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                        int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                              ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                        int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                              ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                        next = round + 4;
                        t0 = table0[u0 & 0xff] ^ table1[u1 >> 8 & 0xff] ^ table2[u2 >> 16 & 0xff] ^ table3[u3 >>> 24]
                              ^ roundKeys[next];
                        t1 = table0[u1 & 0xff] ^ table1[u2 >> 8 & 0xff] ^ table2[u3 >> 16 & 0xff] ^ table3[u0 >>> 24]
                              ^ roundKeys[next + 1];
                        t2 = table0[u2 & 0xff] ^ table1[u3 >> 8 & 0xff] ^ table2[u0 >> 16 & 0xff] ^ table3[u1 >>> 24]
                              ^ roundKeys[next + 2];
                        t3 = table0[u3 & 0xff] ^ table1[u0 >> 8 & 0xff] ^ table2[u1 >> 16 & 0xff] ^ table3[u2 >>> 24]
                              ^ roundKeys[next + 3];
                     }
                     // Ninth full round, with key words 36 to 39.
                     int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                           ^ roundKeys[round];
                     int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                           ^ roundKeys[round + 1];
                     int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                           ^ roundKeys[round + 2];
                     int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                           ^ roundKeys[round + 3];
                     // The last round uses the S-box alone, with no column mixing, and key words
                     // 40 to 43, the end of the 44-word key; its output replaces s0 to s3 and
                     // becomes the next block's input.
                     int last = round + 4;
                     s0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
                     s1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                     s2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                     s3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int charState = 0;
                  Exception charError = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Even positions take the high 16 bits of a block word and odd
                           // positions the low 16 bits, and the char cast keeps only 16 bits.
                           // Example: with s0 = 0x12345678, index 0 is XORed with 0x1234 and index
                           // 1 with 0x5678.
                           switch (index % 8) {
                              case 0:
                                 chars[index] = (char) (s0 >> 16 ^ chars[index]);
                                 break;
                              case 1:
                                 chars[index] = (char) (s0 ^ chars[index]);
                                 break;
                              case 2:
                                 chars[index] = (char) (s1 >> 16 ^ chars[index]);
                                 break;
                              case 3:
                                 chars[index] = (char) (s1 ^ chars[index]);
                                 break;
                              case 4:
                                 chars[index] = (char) (s2 >> 16 ^ chars[index]);
                                 break;
                              case 5:
                                 chars[index] = (char) (s2 ^ chars[index]);
                                 break;
                              case 6:
                                 chars[index] = (char) (s3 >> 16 ^ chars[index]);
                                 break;
                              case 7:
                                 chars[index] = (char) (s3 ^ chars[index]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           charError = e;
                           continue;
                        }
                     } else {
                        Exception previous = charError;
                     }
                     index++;
                     break;
                  }
               }
            } catch (Exception e) {
               error = e;
               continue;
            }
         } else {
            Exception previous = error;
         }
         // Returns a new string built from the XORed copy.
         return new String(chars);
      }
   }
}
