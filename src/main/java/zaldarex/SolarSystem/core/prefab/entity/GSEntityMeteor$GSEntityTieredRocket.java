/*
 * Builds AES-128 lookup tables and an expanded key once, then turns a string into another of the
 * same length by XORing its chars with a key stream. initTables fills the S-box, four rotated
 * round tables and 44 round-key words, and stores them with a four-word starting block in the
 * shared tables array. decrypt reads that array and builds it first if it is still null. The key
 * stream comes from encrypting the block again for every 8 chars, each pass encrypting the
 * previous output. Each call starts from the same stored block and XOR undoes itself, so running
 * decrypt on its own output gives back the input.
 */
package zaldarex.SolarSystem.core.prefab.entity;

public class GSEntityMeteor$GSEntityTieredRocket
{
   /**
    * Holds, in this order, the S-box, the four round tables, the round keys and the starting
    * block; it stays null until initTables runs.
    */
   private static Object[] tables;

   /**
    * Rotates the bits right by distance with wrap-around: with distance 8 the lowest byte moves to
    * the top, so 0x11223344 becomes 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object nothing = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = original + mixed;
         } else {
            Object nothing2 = null;
         }
      }
      return result;
   }

   /**
    * Passes each of the four bytes of word through the S-box and packs the results back in the
    * same byte positions. The top byte needs no mask, because shifting left by 24 drops any sign
    * bits the byte brought with it.
    */
   private static final int substituteWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception error = null;
      while (true) {
         if (state != 0) {
            Exception previous = error;
            int retry = 0;
            Exception lastError = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception e) {
                  lastError = e;
               }
            }
            Exception ignored = lastError;
            return result;
         }
         try {
            state = 3;
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception e) {
            error = e;
         }
      }
   }

   private static final byte[] longToBytes(long value) {
      return new byte[]{};
   }

   private static final long mixLong(long value) {
      int unused = 0;
      long input = value;
      long result = 2036295898328186655L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int flag = 1;
         long mixed = result + input + shifted >> 24;
      } else {
         Object nothing = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = input + shifted;
         } else {
            Object nothing2 = null;
         }
      }
      return result;
   }

   private static final long constantLong() {
      return 7434930901934631214L;
   }

   /**
    * Builds everything decrypt needs, and publishes it into tables only at the very end, after the
    * key expansion is done.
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
      long max = Long.MAX_VALUE;
      // Each step multiplies power by 3 in the AES field (power ^ 2·power). The (power >>> 7) *
      // 283 term reduces the value by the field polynomial whenever its top bit was set, which
      // keeps it below 256. Worked: 1 becomes 3, then 5, then 15.
      int power = 1;
      for (int i = 0; i < 256; i++) {
         powers[i] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no inverse in the field, so its S-box entry is set directly; the loop below only
      // fills the entries for nonzero inputs.
      sbox[0] = 99;
      int state = 0;
      Exception error = null;
      while (true) {
         if (state != 0) {
            Exception ignored = error;
            break;
         }
         try {
            state = 1;
            // Since 3 has order 255, powers[255 - i] is the inverse of powers[i]. Copying value
            // into bits 8 to 15 lets the right shifts act as 8-bit rotations, and the byte cast
            // keeps only the low byte.
            for (int i = 0; i < 255; i++) {
               int value = powers[255 - i];
               int doubled = value | value << 8;
               sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            // entryTimesTwo is the entry doubled in the field. column packs 2·e, e, e and 3·e from
            // the low byte to the high byte. table1 to table3 are the same column rotated left by
            // 8, 16 and 24 bits, so each input byte position has its own table.
            for (int i = 0; i < 256; i++) {
               int entry = sbox[i] & 0xff;
               int entryTimesTwo = entry << 1 ^ (entry >>> 7) * 283;
               int column = ((entry ^ entryTimesTwo) << 24 ^ entry << 16 ^ entry << 8 ^ entryTimesTwo) & ~0;
               table0[i] = column;
               table1[i] = column << 8 | column >>> -8;
               table2[i] = column << 16 | column >>> -16;
               table3[i] = column << 24 | column >>> -24;
            }
            // The round constants double each step: 1, 2, 4 up to 128, and then 128 doubles to 256
            // ^ 283 = 27. The key expansion reads only entries 0 to 9.
            int constant = 1;
            for (int i = 0; i < 30; i++) {
               roundConstants[i] = constant;
               constant = constant << 1 ^ (constant >>> 7) * 283;
            }
         } catch (Exception e) {
            error = e;
            continue;
         }
         break;
      }
      // The copy below targets bytes 0 to 7, and the finally block clears bytes 8 to 15 whether or
      // not the copy throws.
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
               // If the copy throws, the exception is kept in keyError, and the next pass leaves
               // the loop because keyState is already 1.
               System.arraycopy(longToBytes(mixLong(constantLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               keyError = e;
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
      // Four key words give 10 rounds and 11 round keys of four words each, so roundKeys holds 44
      // ints.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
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
            int step = 0;
            Exception stepError = null;
            try {
               while (true) {
                  if (step == 0) {
                     try {
                        step = 2;
                        if (offset < 16) {
                           // loads the raw key words first; the expansion below runs once all are in place
                           roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                 | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                           offset += 4;
                           word++;
                           // The break leaves only the innermost loop, so inner starts again with
                           // step reset to 0. This repeats until offset reaches 16, after four
                           // words have been read little-endian, with key[offset] as the lowest
                           // byte.
                           break;
                        }
                     } catch (Exception e) {
                        stepError = e;
                        continue;
                     }
                  } else {
                     Exception ignored = stepError;
                  }
                  // The shift binds looser than +, so total is 11 << 2 = 44.
                  int total = rounds + 1 << 2;
                  for (int i = keyWords; i < total; i++) {
                     // The index (i - 1 >> 2) * 4 + (i - 1 & 3) works out to i - 1, so word i is
                     // stored at position i.
                     int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                     if (i % keyWords == 0) {
                        // For every fourth word, rotating right by 8 moves the lowest byte of the
                        // little-endian word to the top, giving the usual one-byte rotation; the
                        // S-box and a round constant follow. i = 4 uses roundConstants[0] = 1, and
                        // i = 40 uses roundConstants[9].
                        temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
                     } else if (keyWords > 6 && i % keyWords == 4) {
                        temp = substituteWord(sbox, temp);
                     }
                     // Each new word is the word four places back XOR temp; for example, word 5 is
                     // word 1 XOR word 4.
                     roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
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
      // The starting block stays all zero. decrypt copies it into locals and never writes it back.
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
      built[5] = roundKeys;
      built[6] = counter;
      // tables is assigned only after every part has been built, so a non-null value always holds
      // all seven entries.
      tables = built;
   }

   /**
    * text must not be null, since toCharArray is called on it. An empty string skips the loop and
    * comes back empty.
    */
   static final String decrypt(String text) {
      int unused = 0;
      int unused2 = 0;
      if (tables == null) {
         initTables();
      }
      // The block is copied into locals that change as the stream advances and are then thrown
      // away, so every call starts the stream from the same stored block.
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
      char[] chars = text.toCharArray();
      int state = 0;
      Exception error = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int index = 0;
               while (index < length) {
                  if (index % 8 == 0) {
                     // every 8 chars the key stream block is encrypted again
                     int unused3 = 0;
                     int unused4 = 0;
                     int unused5 = 0;
                     int unused6 = 0;
                     // First XOR with round key words 0 to 3 before any table rounds.
                     int s0 = block0 ^ roundKeys[0];
                     int s1 = block1 ^ roundKeys[1];
                     int s2 = block2 ^ roundKeys[2];
                     int s3 = block3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Each pass does two rounds, one with keys round to round+3 and one with next
                     // to next+3. round takes the values 4, 12, 20 and 28, so the loop ends at 36
                     // after using keys 4 to 35 for eight rounds.
                     for (round = 4; round < 36; round = next + 4) {
                        // Each output word takes its byte 0 from one state word, byte 1 from the
                        // next, and so on around the four. The top byte uses >>> so it stays in
                        // 0..255 without a mask.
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
                     // Ninth round, using keys 36 to 39 at the round value left by the loop.
                     int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                           ^ roundKeys[round];
                     int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     int last = round + 4;
                     // The last round uses only the S-box, with no column mixing, and keys 40 to
                     // 43. Its result replaces the block, so the next 8 chars use the encryption
                     // of this output.
                     block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                     block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                     block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                     block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int step = 0;
                  Exception stepError = null;
                  while (true) {
                     if (step == 0) {
                        try {
                           step = 2;
                           // Each block word serves two chars: an even index % 8 takes the high 16
                           // bits and an odd one the low 16, and the char cast keeps 16 bits.
                           // Index 13 gives 13 % 8 = 5, the low half of block2. Eight chars use
                           // all 128 bits of one block.
                           switch (index % 8) {
                              case 0:
                                 chars[index] = (char) (block0 >> 16 ^ chars[index]);
                                 break;
                              case 1:
                                 chars[index] = (char) (block0 ^ chars[index]);
                                 break;
                              case 2:
                                 chars[index] = (char) (block1 >> 16 ^ chars[index]);
                                 break;
                              case 3:
                                 chars[index] = (char) (block1 ^ chars[index]);
                                 break;
                              case 4:
                                 chars[index] = (char) (block2 >> 16 ^ chars[index]);
                                 break;
                              case 5:
                                 chars[index] = (char) (block2 ^ chars[index]);
                                 break;
                              case 6:
                                 chars[index] = (char) (block3 >> 16 ^ chars[index]);
                                 break;
                              case 7:
                                 chars[index] = (char) (block3 ^ chars[index]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           stepError = e;
                           continue;
                        }
                     } else {
                        Exception ignored = stepError;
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
            Exception ignored = error;
         }
         return new String(chars);
      }
   }
}
