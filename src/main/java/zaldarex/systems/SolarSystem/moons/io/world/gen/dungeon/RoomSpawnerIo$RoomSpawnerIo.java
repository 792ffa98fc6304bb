/*
 * Turns a string into a new string by XOR-ing each char with an AES-128 keystream built from
 * tables that are computed once. decryptString calls init on its first use. init builds the S-box,
 * four round tables and 44 round-key words, plus a fixed starting block, and stores all of them in
 * indyCallSites; decryptString reads them back by their positions. Each 16-byte keystream block
 * covers eight chars. Each block is made by encrypting the previous one, and every call starts
 * from the same stored block. rotateRight and subWord are used only by the key expansion in init.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

public class RoomSpawnerIo$RoomSpawnerIo {
   private static Object[] indyCallSites;

   /**
    * Rotates value right by distance bits. Java keeps only the low five bits of an int shift
    * count, so value << -distance acts as value << (32 - distance). For example, 0x11223344
    * rotated right by 8 gives 0x44112233.
    */
   private static final int rotateRight(final int value, final int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int state = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object nothing = null;
         int state = 0;
         if (state == 0) {
            state++;
            result = original + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   /**
    * Passes each of the four bytes of word through sbox and puts them back in place, with byte 0
    * in the low bits. The first try returns on its first pass. The top byte needs no mask, because
    * shifting left by 24 pushes the sign-extended bits out of the int.
    */
   private static final int subWord(final byte[] sbox, final int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state != 0) {
            Exception previous = failure;
            int retry = 0;
            Exception retryFailure = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception caught) {
                  retryFailure = caught;
               }
            }
            Exception last = retryFailure;
            return result;
         }
         try {
            state = 3;
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                  | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception caught) {
            failure = caught;
         }
      }
   }

   private static final byte[] toBytes(final long value) {
      return new byte[]{};
   }

   private static final long mixSeed(final long seed) {
      int unused = 0;
      long input = seed;
      long result = -5624947666833746284L;
      long mixed = result + input >> 24;
      if (0 == 0) {
         int state = 1;
         long discarded = result + input + mixed >> 24;
      } else {
         Object nothing = null;
         int state = 0;
         if (state == 0) {
            state++;
            result = input + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   private static final long seed() {
      return -7971609470463749412L;
   }

   // Builds the AES tables and the expanded key used by decryptString.
   private static final void init() {
      int unused = 0;
      int unused2 = 0;
      // powers[i] will hold 3 to the power i in the AES field, which is used below to find
      // inverses without division.
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] rcon = new int[30];
      long max = Long.MAX_VALUE;
      int power = 1;
      // power ^ (power << 1) multiplies by 3, and (power >>> 7) * 283 reduces modulo 0x11B when
      // bit 8 is set. The sequence runs 1, 3, 5, 15, 17, and so on, and powers[255] comes back to
      // 1.
      for (int index = 0; index < 256; index++) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no multiplicative inverse, so its S-box entry is set directly to 0x63, the value
      // the affine step gives for zero.
      sbox[0] = 99;
      int tablesState = 0;
      Exception tablesFailure = null;
      while (true) {
         if (tablesState != 0) {
            Exception previous = tablesFailure;
            break;
         }
         try {
            tablesState = 1;
            // For p = powers[index], the inverse is powers[255 - index]. Copying the byte into
            // bits 8 to 15 lets the right shifts by 4, 5, 6 and 7 act as left rotations by 4, 3, 2
            // and 1 inside the low byte. The (byte) cast then drops the upper bits before the XOR
            // with 0x63.
            for (int index = 0; index < 255; index++) {
               int inverse = powers[255 - index];
               int doubled = inverse | inverse << 8;
               sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            // For s = sbox[index], each entry packs the mixing column {2s, s, s, 3s}, lowest byte
            // first, where twice is s doubled in the field. Tables 1 to 3 hold the same word
            // rotated left by 8, 16 and 24 bits. entry >>> -8 is entry >>> 24, because only five
            // shift bits count.
            for (int index = 0; index < 256; index++) {
               int value = sbox[index] & 0xff;
               int twice = value << 1 ^ (value >>> 7) * 283;
               int entry = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & ~0;
               table0[index] = entry;
               table1[index] = entry << 8 | entry >>> -8;
               table2[index] = entry << 16 | entry >>> -16;
               table3[index] = entry << 24 | entry >>> -24;
            }
            int round = 1;
            // Round constants start at 1 and double in the field: 1, 2, 4, up to 128, then 0x1B.
            // The 44-word expansion reads only the first ten.
            for (int index = 0; index < 30; index++) {
               rcon[index] = round;
               round = round << 1 ^ (round >>> 7) * 283;
            }
         } catch (Exception caught) {
            tablesFailure = caught;
            continue;
         }
         break;
      }
      byte[] key = new byte[16];
      int keyState = 0;
      Exception keyFailure = null;
      try {
         while (true) {
            if (keyState != 0) {
               Exception previous = keyFailure;
               Exception last = previous;
               break;
            }
            try {
               keyState = 1;
               System.arraycopy(toBytes(mixSeed(seed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception caught) {
               keyFailure = caught;
            }
         }
      } finally {
         // finally runs whether or not the copy above throws, so bytes 8 to 15 of the key always
         // receive these fixed values.
         key[8] = -111;
         key[9] = 95;
         key[10] = 39;
         key[11] = 108;
         key[12] = 8;
         key[13] = -34;
         key[14] = 82;
         key[15] = -36;
      }
      // Four 32-bit key words mean 10 rounds, which need (10 + 1) * 4 = 44 round-key words.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandFailure = null;
      outer: while (true) {
         if (expandState != 0) {
            Exception previous = expandFailure;
            break;
         }
         int word;
         int offset;
         try {
            expandState++;
            word = 0;
            offset = 0;
         } catch (Exception caught) {
            expandFailure = caught;
            continue;
         }
         // Each pass copies one key word, with key[offset] in the low byte, and then breaks back
         // to the top. Four passes load words 0 to 3. Once offset reaches 16, a pass falls through
         // to the expansion and then leaves through break expand.
         expand: while (true) {
            int copyState = 0;
            Exception copyFailure = null;
            try {
               while (true) {
                  if (copyState == 0) {
                     try {
                        copyState = 2;
                        if (offset < 16) {
                           roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                 | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                           offset += 4;
                           word++;
                           break;
                        }
                     } catch (Exception caught) {
                        copyFailure = caught;
                        continue;
                     }
                  } else {
                     Exception previous = copyFailure;
                  }
                  int total = rounds + 1 << 2;
                  // Each word i is word i - 4 XOR a temp taken from word i - 1. On every fourth
                  // word, the temp is first rotated by one byte, substituted through sbox and
                  // XORed with a round constant. For example, word 4 = word 0 ^
                  // subWord(rotateRight(word 3, 8)) ^ 1. (i >> 2) * 4 + (i & 3) equals i, so the
                  // array is read and written in plain order.
                  for (int index = keyWords; index < total; index++) {
                     int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                     if (index % keyWords == 0) {
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
                     } else if (keyWords > 6 && index % keyWords == 4) {
                        temp = subWord(sbox, temp);
                     }
                     roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                  }
                  break expand;
               }
            } catch (Exception caught) {
               expandFailure = caught;
               continue outer;
            }
         }
         break;
      }
      // Fixed 128-bit starting block for the keystream. decryptString copies it and never writes
      // it back.
      int[] counter = new int[4];
      counter[0] = -1806222005;
      counter[1] = 1643518765;
      counter[2] = 66508759;
      counter[3] = -1252371325;
      // decryptString reads these back by position: 0 is sbox, 1 to 4 are the round tables, 5 is
      // roundKeys and 6 is the starting block. Changing the order here means changing the casts
      // there.
      Object[] tables = new Object[7];
      tables[0] = sbox;
      tables[1] = table0;
      tables[2] = table1;
      tables[3] = table2;
      tables[4] = table3;
      tables[5] = roundKeys;
      tables[6] = counter;
      indyCallSites = tables;
   }

   // XORs each char with a keystream made by repeatedly AES-encrypting the counter block.
   static final String decryptString(final String text) {
      int unused = 0;
      int unused2 = 0;
      // Builds the tables on the first call; later calls reuse the stored array.
      if (indyCallSites == null) {
         init();
      }
      // The starting block is copied into locals and never stored back, so every call begins its
      // keystream from the same block. A char at a given position therefore always gets the same
      // mask.
      int[] counter = (int[]) indyCallSites[6];
      int state0 = counter[0];
      int state1 = counter[1];
      int state2 = counter[2];
      int state3 = counter[3];
      int[] roundKeys = (int[]) indyCallSites[5];
      int[] table0 = (int[]) indyCallSites[1];
      int[] table1 = (int[]) indyCallSites[2];
      int[] table2 = (int[]) indyCallSites[3];
      int[] table3 = (int[]) indyCallSites[4];
      byte[] sbox = (byte[]) indyCallSites[0];
      // Works on a copy of the chars and builds a fresh String at the end.
      char[] chars = text.toCharArray();
      int outerState = 0;
      Exception outerFailure = null;
      while (true) {
         if (outerState == 0) {
            try {
               outerState += 2;
               int length = chars.length;
               int position = 0;
               while (position < length) {
                  // One 128-bit block gives eight 16-bit masks, so a new block is encrypted at
                  // positions 0, 8, 16 and so on. A 20-char string uses three blocks.
                  if (position % 8 == 0) {
                     int unused3 = 0;
                     int unused4 = 0;
                     int unused5 = 0;
                     int unused6 = 0;
                     // Initial step: XOR the block with round-key words 0 to 3.
                     int s0 = state0 ^ roundKeys[0];
                     int s1 = state1 ^ roundKeys[1];
                     int s2 = state2 ^ roundKeys[2];
                     int s3 = state3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Each pass runs two table rounds, keyed from roundKeys[round] and
                     // roundKeys[round + 4]. round takes the values 4, 12, 20 and 28 and leaves at
                     // 36, so the loop gives eight rounds.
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
                     // Ninth round, using round-key words 36 to 39.
                     int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                           ^ roundKeys[round];
                     int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     int last = round + 4;
                     // The last round skips column mixing. It places plain sbox bytes and XORs
                     // with words 40 to 43. The result replaces the state, so the next block
                     // encrypts this output.
                     state0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last];
                     state1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                     state2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                     state3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int charState = 0;
                  Exception charFailure = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Each state word supplies two chars, high half first. Position 10
                           // gives 10 % 8 = 2, which is the high 16 bits of state1 in the second
                           // block. The (char) cast keeps only the low 16 bits, so the sign bits
                           // from >> 16 are dropped. XOR undoes itself, so feeding the result back
                           // through returns the input.
                           switch (position % 8) {
                              case 0:
                                 chars[position] = (char) (state0 >> 16 ^ chars[position]);
                                 break;
                              case 1:
                                 chars[position] = (char) (state0 ^ chars[position]);
                                 break;
                              case 2:
                                 chars[position] = (char) (state1 >> 16 ^ chars[position]);
                                 break;
                              case 3:
                                 chars[position] = (char) (state1 ^ chars[position]);
                                 break;
                              case 4:
                                 chars[position] = (char) (state2 >> 16 ^ chars[position]);
                                 break;
                              case 5:
                                 chars[position] = (char) (state2 ^ chars[position]);
                                 break;
                              case 6:
                                 chars[position] = (char) (state3 >> 16 ^ chars[position]);
                                 break;
                              case 7:
                                 chars[position] = (char) (state3 ^ chars[position]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception caught) {
                           charFailure = caught;
                           continue;
                        }
                     } else {
                        Exception previous = charFailure;
                     }
                     position++;
                     break;
                  }
               }
            } catch (Exception caught) {
               outerFailure = caught;
               continue;
            }
         } else {
            Exception previous = outerFailure;
         }
         return new String(chars);
      }
   }

   /**
    * Returns its argument unchanged.
    */
   static String ꛐ(String s) {
      return s;
   }
}
