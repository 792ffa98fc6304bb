/*
 * XORs the chars of a string with a keystream from a table-driven AES-128 cipher in
 * output-feedback style. initTables fills the S-box, four combined round tables, 44 round-key
 * words and a four-int starting block, then stores them once in the static tables array.
 * decryptString builds them on its first call, encrypts the starting block to cover the first
 * eight chars, re-encrypts each block to cover the next eight, and returns the result. rotateRight
 * and subWord are used only by the key expansion. Applying the routine twice returns the original
 * text, because XOR is its own inverse.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.sky;

public class SkyProviderVenusSS$1 {
   // sbox, four round tables, expanded round keys and the initial counter block
   private static Object[] tables;

   /**
    * Right rotation: Java keeps the low five bits of a shift count, so value << -distance is value
    * << (32 - distance). With the 8 the key schedule passes, the second-lowest byte of a
    * little-endian word becomes the lowest.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int valueCopy = value;
      int result = distance;
      int mixed = result + valueCopy >> 24;
      if (0 == 0) {
         int state = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object unusedObject = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = valueCopy + mixed;
         } else {
            Object unusedObject2 = null;
         }
      }
      return result;
   }

   // Replaces every byte of the word through the sbox
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception caught = null;
      while (true) {
         if (state != 0) {
            Exception lastError = caught;
            int retryState = 0;
            Exception retryError = null;
            while (retryState == 0) {
               try {
                  retryState = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception retryException) {
                  retryError = retryException;
               }
            }
            Exception finalError = retryError;
            return result;
         }
         try {
            state = 3;
            // Masking each index to 0..255 keeps every lookup in range. The top byte is shifted by
            // 24 without a mask, because its sign-extended bits leave the word. Example:
            // 0x00000001 yields sbox[1] in the low byte and sbox[0] in the three higher bytes.
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception exception) {
            caught = exception;
         }
      }
   }

   private static final byte[] longToBytes(long value) {
      return new byte[]{};
   }

   private static final long mixLong(long value) {
      int unused = 0;
      long input = value;
      long result = 887048340739680502L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int state = 1;
         long discarded = result + input + shifted >> 24;
      } else {
         Object unusedObject = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = input + shifted;
         } else {
            Object unusedObject2 = null;
         }
      }
      return result;
   }

   /**
    * Fixed value that initTables passes to mixLong while building the key.
    */
   private static final long seedConstant() {
      return 2557849156288596963L;
   }

   /**
    * Order matters here: the S-box is read from the power table, and the round tables and key
    * expansion both read the S-box. tables is assigned only at the very end, so it remains null
    * until all seven arrays are complete.
    */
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
      long maxValue = Long.MAX_VALUE;
      int power = 1;
      // power is multiplied by 3 in GF(2^8) each step, with doubling reduced by 283 (0x11B)
      // whenever bit 7 is set. From 1, this runs through all 255 nonzero bytes (1, 3, 5, 15, 17,
      // ...) and wraps, leaving powers[255] equal to 1.
      for (int index = 0; index < 256; index++) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no inverse, so its S-box value is set directly to the affine constant 99. The
      // loop fills the remaining 255 entries.
      sbox[0] = 99;
      int state = 0;
      Exception caught = null;
      while (true) {
         if (state != 0) {
            Exception lastError = caught;
            break;
         }
         try {
            state = 1;
            // Since 3^255 is 1, powers[255 - index] is the inverse of powers[index]. Duplicating
            // the inverse into the second byte makes the right shifts by 4 to 7 act as 8-bit left
            // rotations by 4 to 1. Trace for index 0: inverse 1, doubled 0x101, shifts XOR to
            // 0x1E, and 0x101^0x1E^0x63 truncated to a byte is 0x7C, stored at sbox[1].
            for (int index = 0; index < 255; index++) {
               int inverse = powers[255 - index];
               int doubled = inverse | inverse << 8;
               sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            // Each entry holds 2s, s, s, 3s from the low byte up, with s the substituted byte and
            // times2 its GF(2^8) double. table1 to table3 are left rotations by 8, 16 and 24 bits
            // (>>> -8 shifts by 24), so one lookup per byte does substitution and column mixing
            // for any byte position.
            for (int index = 0; index < 256; index++) {
               int substituted = sbox[index] & 0xff;
               int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
               int column = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
               table0[index] = column;
               table1[index] = column << 8 | column >>> -8;
               table2[index] = column << 16 | column >>> -16;
               table3[index] = column << 24 | column >>> -24;
            }
            int roundConstant = 1;
            // These are successive GF(2^8) doublings of 1. Only entries 0 to 9 are used, via
            // index/4 - 1 for index 4 through 40.
            for (int index = 0; index < 30; index++) {
               roundConstants[index] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception exception) {
            caught = exception;
            continue;
         }
         break;
      }
      byte[] key = new byte[16];
      int copyState = 0;
      Exception copyError = null;
      // There is a single attempt. An exception is kept in copyError, and the check on copyState,
      // now 1, ends the loop. Bytes 8 to 15 are set in finally, so they are written whether the
      // copy completes or throws.
      try {
         while (true) {
            if (copyState != 0) {
               Exception lastError = copyError;
               Exception discardedError = lastError;
               break;
            }
            try {
               copyState = 1;
               // This parses as ((Long.MAX_VALUE - now) >> 63) & 1, which is 0 for any clock value
               // between 0 and Long.MAX_VALUE, so the XOR does not change mixLong's result.
               System.arraycopy(longToBytes(mixLong(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception exception) {
               copyError = exception;
            }
         }
      } finally {
         // placeholder key bytes
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // keyWords 4 gives 10 rounds and (10 + 1) * 4 = 44 round-key words, matching the indices 0
      // to 43 that decryptString reads.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      outer: while (true) {
         if (expandState != 0) {
            Exception lastError = expandError;
            break;
         }
         int wordIndex;
         int byteIndex;
         try {
            expandState++;
            wordIndex = 0;
            byteIndex = 0;
         } catch (Exception exception) {
            expandError = exception;
            continue;
         }
         expand: while (true) {
            int loadState = 0;
            Exception loadError = null;
            try {
               while (true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        // Four key bytes form each word, lowest byte first, so bytes 0 to 15
                        // become words 0 to 3. The break after each word re-enters the expand loop
                        // with loadState back at 0. Once byteIndex reaches 16, control falls
                        // through to the expansion loop.
                        if (byteIndex < 16) {
                           roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                 | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                           byteIndex += 4;
                           wordIndex++;
                           break;
                        }
                     } catch (Exception loadException) {
                        loadError = loadException;
                        continue;
                     }
                  } else {
                     Exception lastLoadError = loadError;
                  }
                  // A new word is the word keyWords earlier XORed with the preceding word. At
                  // multiples of keyWords, the preceding word is first rotated, substituted and
                  // XORed with a round constant. For index 4 that is
                  // subWord(rotateRight(roundKeys[3], 8)) ^ roundConstants[0] ^ roundKeys[0].
                  int totalWords = rounds + 1 << 2;
                  for (int index = keyWords; index < totalWords; index++) {
                     int previous = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                     if (index % keyWords == 0) {
                        previous = subWord(sbox, rotateRight(previous, 8)) ^ roundConstants[index / keyWords - 1];
                     } else if (keyWords > 6 && index % keyWords == 4) {
                        previous = subWord(sbox, previous);
                     }
                     roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ previous;
                  }
                  break expand;
               }
            } catch (Exception exception) {
               // outer then finds expandState set to 1 and exits, so the expansion is tried once.
               expandError = exception;
               continue outer;
            }
         }
         break;
      }
      // Keystream starting block. decryptString reads it into locals without ever storing back, so
      // each call begins from these same four ints.
      int[] counter = new int[4];
      counter[0] = 1636526247;
      counter[1] = 2025318663;
      counter[2] = 2051408925;
      counter[3] = 1650691231;
      // decryptString casts slot 0 to byte[] and slots 1 to 6 to int[], so the positions must stay
      // as they are.
      Object[] result = new Object[7];
      result[0] = sbox;
      result[1] = table0;
      result[2] = table1;
      result[3] = table2;
      result[4] = table3;
      result[5] = roundKeys;
      result[6] = counter;
      tables = result;
   }

   // Each block of eight chars is xored with a freshly encrypted counter block
   static final String decryptString(String text) {
      int unused = 0;
      int unused2 = 0;
      // The first call builds the tables, and later calls share them.
      if (tables == null) {
         initTables();
      }
      int[] counter = (int[]) tables[6];
      int c0 = counter[0];
      int c1 = counter[1];
      int c2 = counter[2];
      int c3 = counter[3];
      int[] roundKeys = (int[]) tables[5];
      int[] table0 = (int[]) tables[1];
      int[] table1 = (int[]) tables[2];
      int[] table2 = (int[]) tables[3];
      int[] table3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      // A null text fails here with NullPointerException, outside any catch. For an empty text the
      // loop is skipped and a new empty string is returned.
      char[] chars = text.toCharArray();
      int state = 0;
      Exception caught = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int index = 0;
               while (index < length) {
                  // A new 16-byte block is produced at every index divisible by 8. It encrypts
                  // c0..c3, which start as the stored block and afterwards hold the previous
                  // block's output, so the keystream chains block to block.
                  if (index % 8 == 0) {
                     int unused3 = 0;
                     int unused4 = 0;
                     int unused5 = 0;
                     int unused6 = 0;
                     // Key words 0 to 3 are XORed into the state before any round.
                     int s0 = c0 ^ roundKeys[0];
                     int s1 = c1 ^ roundKeys[1];
                     int s2 = c2 ^ roundKeys[2];
                     int s3 = c3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Two rounds per pass: state into t0..t3 using keys at round, then back into
                     // s0..s3 using keys at round + 4. With round at 4, 12, 20 and 28, and the
                     // exit at 36, these passes cover eight rounds and key words 4 to 35.
                     for (round = 4; round < 36; round = next + 4) {
                        // Taking one byte from each state word in turn (s0 low, s1 second, s2
                        // third, s3 top) performs the row shift. The unsigned >>> 24 already
                        // yields 0 to 255, whereas >> 8 and >> 16 need & 0xff to clear sign bits.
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
                     // Round nine, with keys 36 to 39, is written out separately because the next
                     // round skips column mixing.
                     int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                           ^ roundKeys[round];
                     int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     // The final round substitutes through sbox and adds keys 40 to 43, leaving
                     // the top byte unmasked since its sign bits are shifted out. Writing into
                     // c0..c3 supplies both the eight chars of keystream and the next block's
                     // input.
                     int last = round + 4;
                     c0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                     c1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                     c2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                     c3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int xorState = 0;
                  Exception xorError = null;
                  while (true) {
                     if (xorState == 0) {
                        try {
                           xorState = 2;
                           // Every char uses 16 bits: even positions take c >> 16, cut to 16 bits
                           // by the cast, and odd positions take the low half. The order is c0
                           // high, c0 low, c1 high, and so on to c3 low, so index 5 gets the low
                           // 16 bits of c2.
                           switch (index % 8) {
                              case 0:
                                 chars[index] = (char) (c0 >> 16 ^ chars[index]);
                                 break;
                              case 1:
                                 chars[index] = (char) (c0 ^ chars[index]);
                                 break;
                              case 2:
                                 chars[index] = (char) (c1 >> 16 ^ chars[index]);
                                 break;
                              case 3:
                                 chars[index] = (char) (c1 ^ chars[index]);
                                 break;
                              case 4:
                                 chars[index] = (char) (c2 >> 16 ^ chars[index]);
                                 break;
                              case 5:
                                 chars[index] = (char) (c2 ^ chars[index]);
                                 break;
                              case 6:
                                 chars[index] = (char) (c3 >> 16 ^ chars[index]);
                                 break;
                              case 7:
                                 chars[index] = (char) (c3 ^ chars[index]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception xorException) {
                           xorError = xorException;
                           continue;
                        }
                     } else {
                        Exception lastXorError = xorError;
                     }
                     // Even after the catch, the retry lands in the else branch because xorState
                     // is 2, so index still moves on.
                     index++;
                     break;
                  }
               }
            } catch (Exception exception) {
               // With state already 2, the retry goes straight to the return, handing back the
               // chars processed so far and the rest untouched.
               caught = exception;
               continue;
            }
         } else {
            Exception lastError = caught;
         }
         return new String(chars);
      }
   }
}
