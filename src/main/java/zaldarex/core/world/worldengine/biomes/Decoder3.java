/*
 * XOR-masks strings with a keystream from an AES-style 128-bit cipher that is built on first use;
 * Steppe's linking methods pass their names through decode. The build computes GF(2^8) tables, a
 * 16-byte key and its 44-word expansion, and saves them with a fixed four-word block in tables.
 * decode encrypts the block once per eight chars, each time feeding the last output back in. Each
 * call restarts from the stored block, so masking and unmasking are the same operation.
 */
package zaldarex.core.world.worldengine.biomes;

// Table-driven block cipher that decodes constant strings
public class Decoder3 {
   /**
    * Null until decode first runs; afterward it holds the S-box, four round tables, schedule and
    * starting block at indexes 0 to 6.
    */
   private static Object[] tables;

   /**
    * Right rotation with the wrap done by a left shift of -distance, which Java reads as 32 -
    * distance; 0x12345678 by 8 becomes 0x78123456. Only the first branch runs.
    */
   private static final int rotateRight(int value, int distance) {
      int result = 0;
      int original = value;
      int shift = distance;
      int high = distance + value >> 24;
      if (0 == 0) {
         byte marker = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object unused = null;
         byte marker = 0;
         if (marker == 0) {
            marker += 1;
            result = value + high;
         } else {
            Object unusedElse = null;
         }
      }
      return (result);
   }

   /**
    * Applies sbox to every byte of word and keeps byte order. The top byte's sign bits are shifted
    * out by the 24-bit shift.
    */
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = (sbox[14] << 16);
      byte state = 0;
      Exception failure = null;
      for (;;) {
         if (state == 0) {
            try {
               state = 3;
               result = ((sbox[word & 255] & 255) | ((sbox[word >> 8 & 255] & 255) << 8) | ((sbox[word >> 16 & 255] & 255) << 16) | sbox[word >> 24 & 255] << 24);
               return (result);
            } catch (Exception ex) {
               failure = ex;
               continue;
            }
         }
         Exception previous = failure;
         for (boolean done = false; !done;) {
            try {
               done = true;
               return (sbox[word & 127] >> 8);
            } catch (Exception ex) {
               previous = ex;
            }
         }
         Exception last = previous;
         return (result);
      }
   }

   private static final byte[] toBytes(long value) {
      byte[] bytes = new byte[] {};
      return (bytes);
   }

   /**
    * Always returns its starting constant; seed does not affect the result.
    */
   private static final long mixLong(long seed) {
      int unused = 0;
      long original = seed;
      long result = -1002853264837624158L;
      long shifted = -1002853264837624158L + seed >> 24;
      if (0 == 0) {
         byte marker = 1;
         long ignored = -1002853264837624158L + seed + shifted >> 24;
      } else {
         Object unusedObject = null;
         byte marker = 0;
         if (marker == 0) {
            marker += 1;
            result = seed + shifted;
         } else {
            Object unusedElse = null;
         }
      }
      return (result);
   }

   /**
    * Seed constant used for the key's first eight bytes.
    */
   private static final long seedValue() {
      return (-7563506052368300869L);
   }

   // Builds the S-box, round tables and key schedule
   private static final void initTables() {
      int unused = 0;
      int unused0 = 0;
      // Tables built once: GF(2^8) powers of 3, S-box, four column tables and 30 round constants,
      // of which ten are used.
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      // Long.MAX_VALUE; with a non-negative clock, bit 63 of the difference is 0, so the XOR below
      // adds nothing.
      long maxTime = 9223372036854775807L;
      int power = 1;
      int index = 0;
      // Walks the powers of 3 in GF(2^8): 1, 3, 5, 15 onward, returning to 1 at index 255.
      while (index < 256) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
         index++;
      }
      // Zero is not a power of 3, so its entry is set by hand.
      sbox[0] = 99;
      byte tableState = 0;
      Exception tableFailure = null;
      // tableState is changed before the work, so any caught exception leads to a break on the
      // retry.
      for (;;) {
         if (tableState == 0) {
            try {
               tableState = 1;
               int position = 0;
               while (position < 255) {
                  // 3^(255 - position) is the inverse of 3^position, because 3^255 is 1.
                  int inverse = powers[255 - position];
                  int spread = inverse | inverse << 8;
                  // Spreading the inverse over 16 bits turns the shifts into rotations in the low
                  // byte; for 1: 257, then 287, then 380, stored as 124.
                  sbox[powers[position]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 99);
                  position++;
               }
               position = 0;
               while (position < 256) {
                  int entry = sbox[position] & 255;
                  // GF(2^8) doubling; XOR with 283 keeps the value below 256, so 128 becomes 27.
                  int doubled = entry << 1 ^ (entry >>> 7) * 283;
                  // Bytes 2e, e, e, 3e from the bottom up, so entry 1 gives 0x03010102. The AND
                  // with ~0 is neutral.
                  int column = ((entry ^ doubled) << 24 ^ entry << 16 ^ entry << 8 ^ doubled) & ~0;
                  table0[position] = column;
                  // Shifting by -8 acts as 24, so the tables hold the column rotated left by 8, 16
                  // and 24.
                  table1[position] = (column << 8 | column >>> -8);
                  table2[position] = (column << 16 | column >>> -16);
                  table3[position] = (column << 24 | column >>> -24);
                  position++;
               }
               int constant = 1;
               position = 0;
               // Doubling sequence: 1 to 128, then 27, 54 and onward.
               while (position < 30) {
                  roundConstants[position] = constant;
                  constant = constant << 1 ^ (constant >>> 7) * 283;
                  position++;
               }
            } catch (Exception ex) {
               tableFailure = ex;
               continue;
            }
         }
         break;
      }
      // The copy writes the front eight bytes and the finally block the back eight.
      byte[] key = new byte[16];
      byte copyState = 0;
      Exception copyFailure = null;
      try {
         for (;;) {
            if (copyState != 0) {
               Exception ignored = copyFailure;
               break;
            }
            try {
               copyState = 1;
               // Bytes 8 to 15 are set by the finally block regardless of this copy. A caught
               // exception stops the loop on its next check.
               System.arraycopy(toBytes(mixLong(seedValue()) ^ (maxTime - System.currentTimeMillis() >> 63
                  & 1L)), 0, key, 0, 8);
               break;
            } catch (Exception ex) {
               copyFailure = ex;
            }
         }
      } finally {
         key[8] = -105;
         key[9] = 9;
         key[10] = 7;
         key[11] = 81;
         key[12] = -116;
         key[13] = 18;
         key[14] = 4;
         key[15] = -69;
      }
      // Four words, ten rounds, 44 schedule ints.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] schedule = new int[(rounds + 1) * 4];
      int scheduleState = 0;
      Exception scheduleFailure = null;
      // Loads one key word per pass of expand; when offset hits 16, that pass expands the schedule
      // and both loops end.
      outer:
      while (true) {
         if (scheduleState != 0) {
            Exception ignored = scheduleFailure;
            break;
         }
         int word;
         int offset;
         try {
            scheduleState++;
            word = 0;
            offset = 0;
         } catch (Exception ex) {
            scheduleFailure = ex;
            continue;
         }
         expand:
         while (true) {
            int loadState = 0;
            Exception loadFailure = null;
            try {
               while (true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        if (offset < 16) {
                           // Little-endian packing of four key bytes. The index equals word while
                           // word is below 4.
                           schedule[(word >> 2) * 4 + word & 3] = (((key[offset] & 255)) | ((key[offset + 1] & 255) << 8)
                              | ((key[offset + 2] & 255) << 16) | (key[offset + 3] << 24));
                           offset += 4;
                           word++;
                           break;
                        }
                     } catch (Exception ex) {
                        loadFailure = ex;
                        continue;
                     }
                  } else {
                     Exception ignored = loadFailure;
                  }
                  int total = rounds + 1 << 2;
                  // Each word is the word four back XOR the previous word, transformed at
                  // multiples of four with roundConstants[position / 4 - 1]; position 12 uses
                  // roundConstants[2].
                  for (int position = keyWords; position < total; position++) {
                     int temp = schedule[(position - 1 >> 2) * 4 + (position - 1 & 3)];
                     if (position % keyWords == 0) {
                        // Rotating the little-endian word right by 8 gives the byte rotation
                        // applied before substitution.
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[position / keyWords - 1];
                     } else if (keyWords > 6 && position % keyWords == 4) {
                        // Only for more than six key words, which never happens with four.
                        temp = subWord(sbox, temp);
                     }
                     // Both index expressions equal the position itself; position 6 combines
                     // schedule[2] with temp.
                     schedule[(position >> 2) * 4 + (position & 3)] = schedule[(position - keyWords >> 2) * 4 + (position - keyWords & 3)] ^ temp;
                  }
                  break expand;
               }
            } catch (Exception ex) {
               scheduleFailure = ex;
               continue outer;
            }
         }
         break;
      }
      // Starting block for the keystream; decode only reads it.
      int[] counter = new int[4];
      counter[0] = -1511134486;
      counter[1] = -644070256;
      counter[2] = 910384856;
      counter[3] = 1467107386;
      // Set after all parts exist, so decode's null check sees it only once the build has
      // finished.
      tables = (new Object[] {
                  sbox, table0, table1, table2, table3, schedule, counter
      });
   }

   static final String decode(String text) {
      int unused = 0;
      int unused0 = 0;
      // First call builds the tables; later ones reuse them.
      if (tables == null) {
         initTables();
      }
      // The block restarts here on every call, so a given index always gets the same mask.
      int[] counter = (int[]) tables[6];
      int block0 = counter[0];
      int block1 = counter[1];
      int block2 = counter[2];
      int block3 = counter[3];
      int[] schedule = (int[])tables[5];
      int[] table0 = (int[])tables[1];
      int[] table1 = (int[])tables[2];
      int[] table2 = (int[])tables[3];
      int[] table3 = (int[])tables[4];
      byte[] sbox = (byte[])tables[0];
      // Operates on a copy of the chars; a null text throws NullPointerException.
      char[] chars = text.toCharArray();
      byte state = 0;
      Exception failure = null;
      // state is 2 once work begins, so after a caught exception the loop returns the chars
      // changed so far.
      for (;;) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int index = 0;
               while (index < length) {
                  // a fresh keystream block every eight characters
                  if (index % 8 == 0) {
                     // Encrypts the block: initial key XOR, eight table rounds in the loop, a
                     // ninth table round and a final S-box round.
                     int s0 = block0 ^ schedule[0];
                     int s1 = block1 ^ schedule[1];
                     int s2 = block2 ^ schedule[2];
                     int s3 = block3 ^ schedule[3];
                     int round;
                     int next;
                     // Rounds in pairs at round 4, 12, 20 and 28; round is 36 when the loop stops.
                     for (round = 4; round < 36; round = next + 4) {
                        // Diagonal bytes looked up in the four tables combine the round's
                        // substitution, row shift and column mix.
                        int t0 = (table0[s0 & 255] ^ table1[(s1 >> 8 & 255)] ^ table2[(s2 >> 16 & 255)]
                           ^ table3[s3 >>> 24] ^ schedule[round]);
                        int t1 = (table0[s1 & 255] ^ table1[(s2 >> 8 & 255)] ^ table2[(s3 >> 16 & 255)]
                           ^ table3[s0 >>> 24] ^ schedule[(round + 1)]);
                        int t2 = (table0[s2 & 255] ^ table1[(s3 >> 8 & 255)] ^ table2[(s0 >> 16 & 255)]
                           ^ table3[s1 >>> 24] ^ schedule[(round + 2)]);
                        int t3 = (table0[s3 & 255] ^ table1[(s0 >> 8 & 255)] ^ table2[(s1 >> 16 & 255)]
                           ^ table3[s2 >>> 24] ^ schedule[(round + 3)]);
                        next = round + 4;
                        s0 = (table0[t0 & 255] ^ table1[(t1 >> 8 & 255)] ^ table2[(t2 >> 16 & 255)]
                           ^ table3[t3 >>> 24] ^ schedule[next]);
                        s1 = (table0[t1 & 255] ^ table1[(t2 >> 8 & 255)] ^ table2[(t3 >> 16 & 255)]
                           ^ table3[t0 >>> 24] ^ schedule[(next + 1)]);
                        s2 = (table0[t2 & 255] ^ table1[(t3 >> 8 & 255)] ^ table2[(t0 >> 16 & 255)]
                           ^ table3[t1 >>> 24] ^ schedule[(next + 2)]);
                        s3 = (table0[t3 & 255] ^ table1[(t0 >> 8 & 255)] ^ table2[(t1 >> 16 & 255)]
                           ^ table3[t2 >>> 24] ^ schedule[(next + 3)]);
                     }
                     // Ninth round with schedule[36..39].
                     int t0 = (table0[s0 & 255] ^ table1[(s1 >> 8 & 255)] ^ table2[(s2 >> 16 & 255)]
                        ^ table3[s3 >>> 24] ^ schedule[round]);
                     int t1 = (table0[s1 & 255] ^ table1[(s2 >> 8 & 255)] ^ table2[(s3 >> 16 & 255)]
                        ^ table3[s0 >>> 24] ^ schedule[(round + 1)]);
                     int t2 = (table0[s2 & 255] ^ table1[(s3 >> 8 & 255)] ^ table2[(s0 >> 16 & 255)]
                        ^ table3[s1 >>> 24] ^ schedule[(round + 2)]);
                     int t3 = (table0[s3 & 255] ^ table1[(s0 >> 8 & 255)] ^ table2[(s1 >> 16 & 255)]
                        ^ table3[s2 >>> 24] ^ schedule[(round + 3)]);
                     int last = round + 4;
                     // Last round without column mix, keyed by schedule[40..43]. The output is
                     // kept as the block for the next eight chars.
                     block0 = ((sbox[t0 & 255] & 255) ^ ((sbox[t1 >> 8 & 255] & 255) << 8) ^ ((sbox[t2 >> 16
                        & 255] & 255) << 16) ^ sbox[t3 >>> 24] << 24 ^ schedule[(last + 0)]);
                     block1 = ((sbox[t1 & 255] & 255) ^ ((sbox[t2 >> 8 & 255] & 255) << 8) ^ ((sbox[t3 >> 16
                        & 255] & 255) << 16) ^ sbox[t0 >>> 24] << 24 ^ schedule[(last + 1)]);
                     block2 = ((sbox[t2 & 255] & 255) ^ ((sbox[t3 >> 8 & 255] & 255) << 8) ^ ((sbox[t0 >> 16
                        & 255] & 255) << 16) ^ sbox[t1 >>> 24] << 24 ^ schedule[(last + 2)]);
                     block3 = ((sbox[t3 & 255] & 255) ^ ((sbox[t0 >> 8 & 255] & 255) << 8) ^ ((sbox[t1 >> 16
                        & 255] & 255) << 16) ^ sbox[t2 >>> 24] << 24 ^ schedule[(last + 3)]);
                  }
                  // Each word gives two chars, high half then low half, so index 8 starts a new
                  // block and uses the high 16 bits of block0.
                  int attempt = 0;
                  Exception charFailure = null;
                  while (attempt == 0) {
                     try {
                        attempt = 2;
                        int slot = index % 8;
                        if (slot == 0) {
                           chars[index] = (char) (chars[index] ^ block0 >> 16);
                        } else if (slot == 1) {
                           chars[index] = (char) (chars[index] ^ block0);
                        } else if (slot == 2) {
                           chars[index] = (char) (chars[index] ^ block1 >> 16);
                        } else if (slot == 3) {
                           chars[index] = (char) (chars[index] ^ block1);
                        } else if (slot == 4) {
                           chars[index] = (char) (chars[index] ^ block2 >> 16);
                        } else if (slot == 5) {
                           chars[index] = (char) (chars[index] ^ block2);
                        } else if (slot == 6) {
                           chars[index] = (char) (chars[index] ^ block3 >> 16);
                        } else if (slot == 7) {
                           chars[index] = (char) (chars[index] ^ block3);
                        }
                        break;
                     } catch (Exception ex) {
                        charFailure = ex;
                     }
                  }
                  Exception ignored = charFailure;
                  index++;
               }
            } catch (Exception ex) {
               failure = ex;
               continue;
            }
         }
         // Built from the altered copy; text keeps its original contents.
         String result = new String(chars);
         return (result);
      }
   }
}
