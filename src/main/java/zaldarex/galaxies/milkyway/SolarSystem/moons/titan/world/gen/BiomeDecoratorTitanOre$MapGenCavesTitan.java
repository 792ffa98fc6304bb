/*
 * Turns a string into another of the same length by XORing its chars with an AES-128 keystream, so
 * the same method both encodes and decodes. On its first call, decrypt has initTables build the
 * static tables array: the S-box, four T-tables, a 44-word key schedule made with rotateRight and
 * substituteWord, and a fixed starting block. Every call restarts from that block, so equal inputs
 * give equal outputs.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.titan.world.gen;

public class BiomeDecoratorTitanOre$MapGenCavesTitan {
   /**
    * Slots 0 to 6 hold the S-box, te0 to te3, the round keys and the starting block, in the order
    * decrypt casts them back.
    */
   private static Object[] tables;

   /**
    * The shift by -distance is a left shift by 32 - distance, since int shift counts use five
    * bits; rotateRight(0x11223344, 8) gives 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if(0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object dummy = null;
         int flag = 0;
         if(flag == 0) {
            flag++;
            result = original + mixed;
         } else {
            Object dummy2 = null;
         }
      }

      return result;
   }

   /**
    * Applies the S-box to each byte in place, as AES SubWord does. The & 255 masks stop negative
    * bytes from sign-extending into higher bytes; the top byte needs none, as the shift by 24
    * pushes those bits out.
    */
   private static final int substituteWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int attempt = 0;
      Exception error = null;

      while(true) {
         if(attempt != 0) {
            Exception lastError = error;
            int retry = 0;
            Exception retryError = null;

            while(retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 127] >> 8;
               } catch (Exception e) {
                  retryError = e;
               }
            }

            Exception lastRetryError = retryError;
            return result;
         }

         try {
            attempt = 3;
            result = sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
            return result;
         } catch (Exception e) {
            error = e;
         }
      }
   }

   private static final byte[] toBytes(long value) {
      return new byte[]{(byte)((int)(value >> 56 & 255L)), (byte)((int)(value >> 48 & 255L)), (byte)((int)(value >> 40 & 255L)), (byte)((int)(value >> 32 & 255L)), (byte)((int)(value >> 24 & 255L)), (byte)((int)(value >> 16 & 255L)), (byte)((int)(value >> 8 & 255L)), (byte)((int)(value & 255L))};
   }

   /**
    * Returns the constant in result whatever the seed, since the 0 == 0 test always takes the
    * branch that leaves result unchanged.
    */
   private static final long mix(long seed) {
      int unused = 0;
      long input = seed;
      long result = 5237781699926340109L;
      long shifted = result + input >> 24;
      if(0 == 0) {
         int flag = 1;
         long discarded = result + input + shifted >> 24;
      } else {
         Object dummy = null;
         int flag = 0;
         if(flag == 0) {
            flag++;
            result = input + shifted;
         } else {
            Object dummy2 = null;
         }
      }

      return result;
   }

   private static final long seedConstant() {
      return -8690463734838437812L;
   }

   // Builds the AES S-box, T-tables, round constants and expanded key.
   private static final void initTables() {
      int unused = 0;
      int unused2 = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] te0 = new int[256];
      int[] te1 = new int[256];
      int[] te2 = new int[256];
      int[] te3 = new int[256];
      int[] rcon = new int[30];
      long maxValue = Long.MAX_VALUE;
      int power = 1;

      for(int i = 0; i < 256; i++) {
         powers[i] = power;
         // Multiplies power by 3 in GF(2^8): power << 1 doubles it, the 283 term (x^8+x^4+x^3+x+1)
         // reduces it when bit 7 was set, and the XOR adds the old value. From 1 it runs 1, 3, 5,
         // 15, 17 and cycles after 255 steps.
         power ^= power << 1 ^ (power >>> 7) * 283;
      }

      // Zero has no inverse, so its entry is set directly; the loop below fills the other 255.
      sbox[0] = 99;
      int attempt = 0;
      Exception error = null;

      while(true) {
         if(attempt != 0) {
            Exception lastError = error;
            break;
         }

         try {
            attempt = 1;

            for(int i = 0; i < 255; i++) {
               // powers[255 - i] is 3^(255 - i), the field inverse of powers[i].
               int inverse = powers[255 - i];
               // Repeating the byte in bits 8 to 15 turns the right shifts by 4 to 7 into left
               // rotations by 4 to 1 of the low byte, which the cast keeps: the AES affine
               // transform.
               int doubled = inverse | inverse << 8;
               sbox[powers[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
            }

            for(int i = 0; i < 256; i++) {
               int substituted = sbox[i] & 255;
               int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
               // Packs the MixColumns column 2, 1, 1, 3 times substituted, low byte first; te1 to
               // te3 rotate it left by 8, 16 and 24 bits, so a round costs four lookups per
               // column.
               int word = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
               te0[i] = word;
               te1[i] = word << 8 | word >>> -8;
               te2[i] = word << 16 | word >>> -16;
               te3[i] = word << 24 | word >>> -24;
            }

            int roundConstant = 1;

            // Successive doublings of 1; AES-128 reads only rcon[0] to rcon[9].
            for(int i = 0; i < 30; i++) {
               rcon[i] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception e) {
            error = e;
            continue;
         }

         break;
      }

      byte[] key = new byte[16];
      int keyAttempt = 0;
      Exception keyError = null;

      try {
         while(true) {
            if(keyAttempt != 0) {
               Exception lastError = keyError;
               Exception lastErrorCopy = lastError;
               break;
            }

            try {
               keyAttempt = 1;
               // Here + and - bind before >>, >> before &, and & before ^. Long.MAX_VALUE minus a
               // non-negative clock reading stays positive, so the shifted, masked term is 0 and
               // these eight key bytes do not depend on the time.
               System.arraycopy(toBytes(mix(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               keyError = e;
            }
         }
      } finally {
         // Set in finally, so the second key half is written even if the first half throws.
         key[8] = -121;
         key[9] = 101;
         key[10] = 69;
         key[11] = 70;
         key[12] = -9;
         key[13] = -118;
         key[14] = 88;
         key[15] = 76;
      }

      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int scheduleAttempt = 0;
      Exception scheduleError = null;

      schedule:
      while(true) {
         if(scheduleAttempt != 0) {
            Exception lastError = scheduleError;
            break;
         }

         int wordIndex;
         int byteIndex;
         try {
            scheduleAttempt++;
            wordIndex = 0;
            byteIndex = 0;
         } catch (Exception e) {
            scheduleError = e;
            continue;
         }

         expand:
         while(true) {
            int step = 0;
            Exception stepError = null;

            try {
               while(true) {
                  if(step == 0) {
                     try {
                        step = 2;
                        // Each expand pass loads one key word, low byte first, then leaves the
                        // inner loop to start the next pass; once byteIndex reaches 16, control
                        // falls through to the expansion.
                        if(byteIndex < 16) {
                           // Because + binds before &, the index is wordIndex & 3, which equals
                           // wordIndex for 0 to 3.
                           roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 255 | (key[byteIndex + 1] & 255) << 8 | (key[byteIndex + 2] & 255) << 16 | key[byteIndex + 3] << 24;
                           byteIndex += 4;
                           wordIndex++;
                           break;
                        }
                     } catch (Exception e) {
                        stepError = e;
                        continue;
                     }
                  } else {
                     Exception lastStepError = stepError;
                  }

                  int totalWords = rounds + 1 << 2;

                  // Word i is word i - 4 XORed with temp; every fourth word first gets RotWord,
                  // SubWord and a round constant. For i = 4, word 3 is rotated right by 8, which
                  // moves its first byte last in this layout, then substituted and XORed with
                  // rcon[0]. Indices of the form (i >> 2) * 4 + (i & 3) equal i.
                  for(int i = keyWords; i < totalWords; i++) {
                     int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                     if(i % keyWords == 0) {
                        temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                     } else if(keyWords > 6 && i % keyWords == 4) {
                        temp = substituteWord(sbox, temp);
                     }

                     roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
                  }

                  break expand;
               }
            } catch (Exception e) {
               scheduleError = e;
               continue schedule;
            }
         }

         break;
      }

      int[] counter = new int[] {-363201916, 180644215, -1074060620, 2129417016};
      Object[] built = new Object[] {sbox, te0, te1, te2, te3, roundKeys, counter};
      tables = built;
   }

   /**
    * XORs each char with 16 keystream bits, so decrypt of its own output gives back the input. A
    * null input throws NullPointerException at toCharArray; an empty one returns an empty string
    * with no block encrypted.
    */
   static final String decrypt(String input) {
      int unused = 0;
      int unused2 = 0;
      if(tables == null) {
         initTables();
      }

      int[] counter = (int[])tables[6];
      // Working copies, so the shared starting block is never written and each call's keystream
      // begins at the same point.
      int block0 = counter[0];
      int block1 = counter[1];
      int block2 = counter[2];
      int block3 = counter[3];
      int[] roundKeys = (int[])tables[5];
      int[] te0 = (int[])tables[1];
      int[] te1 = (int[])tables[2];
      int[] te2 = (int[])tables[3];
      int[] te3 = (int[])tables[4];
      byte[] sbox = (byte[])tables[0];
      char[] chars = input.toCharArray();
      int attempt = 0;
      Exception error = null;

      while(true) {
         if(attempt == 0) {
            try {
               attempt += 2;
               int length = chars.length;
               int index = 0;

               while(index < length) {
                  // Every 8 chars the previous block is encrypted again to give the next keystream block.
                  if(index % 8 == 0) {
                     int unusedA = 0;
                     int unusedB = 0;
                     int unusedC = 0;
                     int unusedD = 0;
                     // Whitening with round key 0; each pass then does two T-table rounds, with
                     // round taking 4, 12, 20 and 28, so rounds 1 to 8 run and round ends at 36.
                     int state0 = block0 ^ roundKeys[0];
                     int state1 = block1 ^ roundKeys[1];
                     int state2 = block2 ^ roundKeys[2];
                     int state3 = block3 ^ roundKeys[3];
                     int round;
                     int nextRound;

                     for(round = 4; round < 36; round = nextRound + 4) {
                        int temp0 = te0[state0 & 255] ^ te1[state1 >> 8 & 255] ^ te2[state2 >> 16 & 255] ^ te3[state3 >>> 24] ^ roundKeys[round];
                        int temp1 = te0[state1 & 255] ^ te1[state2 >> 8 & 255] ^ te2[state3 >> 16 & 255] ^ te3[state0 >>> 24] ^ roundKeys[round + 1];
                        int temp2 = te0[state2 & 255] ^ te1[state3 >> 8 & 255] ^ te2[state0 >> 16 & 255] ^ te3[state1 >>> 24] ^ roundKeys[round + 2];
                        int temp3 = te0[state3 & 255] ^ te1[state0 >> 8 & 255] ^ te2[state1 >> 16 & 255] ^ te3[state2 >>> 24] ^ roundKeys[round + 3];
                        nextRound = round + 4;
                        state0 = te0[temp0 & 255] ^ te1[temp1 >> 8 & 255] ^ te2[temp2 >> 16 & 255] ^ te3[temp3 >>> 24] ^ roundKeys[nextRound];
                        state1 = te0[temp1 & 255] ^ te1[temp2 >> 8 & 255] ^ te2[temp3 >> 16 & 255] ^ te3[temp0 >>> 24] ^ roundKeys[nextRound + 1];
                        state2 = te0[temp2 & 255] ^ te1[temp3 >> 8 & 255] ^ te2[temp0 >> 16 & 255] ^ te3[temp1 >>> 24] ^ roundKeys[nextRound + 2];
                        state3 = te0[temp3 & 255] ^ te1[temp0 >> 8 & 255] ^ te2[temp1 >> 16 & 255] ^ te3[temp2 >>> 24] ^ roundKeys[nextRound + 3];
                     }

                     // Round 9 uses round keys 36 to 39; the final round below skips MixColumns by
                     // using the S-box alone, with keys 40 to 43.
                     int temp0 = te0[state0 & 255] ^ te1[state1 >> 8 & 255] ^ te2[state2 >> 16 & 255] ^ te3[state3 >>> 24] ^ roundKeys[round];
                     int temp1 = te0[state1 & 255] ^ te1[state2 >> 8 & 255] ^ te2[state3 >> 16 & 255] ^ te3[state0 >>> 24] ^ roundKeys[round + 1];
                     int temp2 = te0[state2 & 255] ^ te1[state3 >> 8 & 255] ^ te2[state0 >> 16 & 255] ^ te3[state1 >>> 24] ^ roundKeys[round + 2];
                     int temp3 = te0[state3 & 255] ^ te1[state0 >> 8 & 255] ^ te2[state1 >> 16 & 255] ^ te3[state2 >>> 24] ^ roundKeys[round + 3];
                     int lastRound = round + 4;
                     // Overwriting block0 to block3 makes the next eight chars use the encryption
                     // of this block, an output-feedback chain.
                     block0 = sbox[temp0 & 255] & 255 ^ (sbox[temp1 >> 8 & 255] & 255) << 8 ^ (sbox[temp2 >> 16 & 255] & 255) << 16 ^ sbox[temp3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
                     block1 = sbox[temp1 & 255] & 255 ^ (sbox[temp2 >> 8 & 255] & 255) << 8 ^ (sbox[temp3 >> 16 & 255] & 255) << 16 ^ sbox[temp0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
                     block2 = sbox[temp2 & 255] & 255 ^ (sbox[temp3 >> 8 & 255] & 255) << 8 ^ (sbox[temp0 >> 16 & 255] & 255) << 16 ^ sbox[temp1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
                     block3 = sbox[temp3 & 255] & 255 ^ (sbox[temp0 >> 8 & 255] & 255) << 8 ^ (sbox[temp1 >> 16 & 255] & 255) << 16 ^ sbox[temp2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
                  }

                  int step = 0;
                  Exception stepError = null;

                  while(true) {
                     if(step == 0) {
                        try {
                           step = 2;
                           // Eight chars per 128-bit block: an even position takes a word's high
                           // 16 bits, an odd one the low 16 bits that the char cast keeps. At
                           // index 9, 9 % 8 = 1 picks the low half of block0 from the block
                           // encrypted at index 8.
                           switch(index % 8) {
                           case 0:
                              chars[index] = (char)(block0 >> 16 ^ chars[index]);
                              break;
                           case 1:
                              chars[index] = (char)(block0 ^ chars[index]);
                              break;
                           case 2:
                              chars[index] = (char)(block1 >> 16 ^ chars[index]);
                              break;
                           case 3:
                              chars[index] = (char)(block1 ^ chars[index]);
                              break;
                           case 4:
                              chars[index] = (char)(block2 >> 16 ^ chars[index]);
                              break;
                           case 5:
                              chars[index] = (char)(block2 ^ chars[index]);
                              break;
                           case 6:
                              chars[index] = (char)(block3 >> 16 ^ chars[index]);
                              break;
                           case 7:
                              chars[index] = (char)(block3 ^ chars[index]);
                              break;
                           default:
                              break;
                           }
                        } catch (Exception e) {
                           stepError = e;
                           continue;
                        }
                     } else {
                        Exception lastStepError = stepError;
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
            Exception lastError = error;
         }

         return new String(chars);
      }
   }
}
