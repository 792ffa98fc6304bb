/*
 * Decrypts strings with an AES-128 block cipher run in output feedback mode, building every table
 * on first use. initTables derives the S-box and four combined round tables from a power table
 * over GF(2^8), makes the round constants, forms a 16-byte key and expands it into 44 round-key
 * words, then stores these with a four-word starting block in the shared tables array.
 * decryptContainer reads those arrays, encrypts the running block once per eight characters and
 * XORs each 16-bit character with one half of a block word. Because the step is a plain XOR,
 * running it twice gives back the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.moon.inventory;

public class InventoryAlienTrade$ContainerAlienTrade {
   /**
    * Holds sbox at index 0, the four round tables at 1 to 4, the round-key words at 5 and the
    * starting block at 6; it is null until the first decryptContainer call runs initTables, which
    * assigns it as its very last step.
    */
   private static Object[] tables;

   /**
    * Rotates x right by n bits; Java takes a shift count mod 32, so x << -n is x << (32 - n), and
    * n = 8 gives x >>> 8 | x << 24. Only the first branch runs, since 0 == 0 always holds.
    */
   private static final int rotateRight(int x, int n) {
      int unused = 0;
      int value = x;
      int result = n;
      int mixed = result + value >> 24;
      if (0 == 0) {
         int flag = 3;
         result = x >>> n | x << -n;
      } else {
         Object none = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = value + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   /**
    * Replaces each of the four bytes of x with its S-box entry, keeping byte positions, for the
    * key schedule. The top lookup is not masked, but the shift by 24 pushes its sign bits out.
    * Example: x = 0x00000001 gives 0x6363637C, since sbox[0] = 0x63 and sbox[1] = 0x7C.
    */
   private static final int subWord(byte[] sbox, int x) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception error = null;
      while (true) {
         if (state != 0) {
            Exception lastError = error;
            int retryState = 0;
            Exception retryError = null;
            while (retryState == 0) {
               try {
                  retryState = 2;
                  return sbox[x & 0x7f] >> 8;
               } catch (Exception e) {
                  retryError = e;
               }
            }
            Exception lastRetryError = retryError;
            return result;
         }
         try {
            // state is set before the lookups so that, if they threw, the next pass would take the
            // fallback branch above instead of repeating the same lookups.
            state = 3;
            result = sbox[x & 0xff] & 0xff | (sbox[x >> 8 & 0xff] & 0xff) << 8 | (sbox[x >> 16 & 0xff] & 0xff) << 16
                  | sbox[x >> 24 & 0xff] << 24;
            return result;
         } catch (Exception e) {
            error = e;
         }
      }
   }

   private static final byte[] toBytes(long x) {
      return new byte[]{};
   }

   /**
    * Returns its starting constant for every n: only the first branch runs, and that branch keeps
    * its sum in a local that is dropped.
    */
   private static final long mixLong(long n) {
      int unused = 0;
      long input = n;
      long result = 2363286785732405849L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + input + shifted >> 24;
      } else {
         Object none = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = input + shifted;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   private static final long constantLong() {
      return 4268861318705154878L;
   }

   /**
    * Fills every array that decryptContainer needs; the shared field is written only after all of
    * them are complete, so a caller that finds it non-null has the full set.
    */
   private static final void initTables() {
      int unused0 = 0;
      int unused1 = 0;
      int[] pow = new int[256];
      byte[] sbox = new byte[256];
      int[] ltable0 = new int[256];
      int[] ltable1 = new int[256];
      int[] ltable2 = new int[256];
      int[] ltable3 = new int[256];
      int[] rcon = new int[30];
      long max = Long.MAX_VALUE;
      // pow[i] becomes 3^i in GF(2^8) under the AES polynomial 0x11B (283): a ^= xtime(a)
      // multiplies by 3, and (a >>> 7) * 283 clears bit 8 after the shift. Trace: 1, 3, 5, 15, 17.
      int a = 1;
      for (int i = 0; i < 256; i++) {
         pow[i] = a;
         a ^= a << 1 ^ (a >>> 7) * 283;
      }
      // Zero has no inverse in the field, so its entry is set directly to the affine constant
      // 0x63.
      sbox[0] = 99;
      int tableState = 0;
      Exception tableError = null;
      while (true) {
         if (tableState != 0) {
            Exception lastError = tableError;
            break;
         }
         try {
            tableState = 1;
            // For the nonzero value pow[i], pow[255 - i] is its inverse because 3^255 = 1; t
            // repeats the byte so that right shifts by 4 to 7 act as left rotations by 4 to 1,
            // giving the AES affine step. Trace i = 0: s = 1, t = 0x101, t ^ 0x10 ^ 0x08 ^ 0x04 ^
            // 0x02 ^ 0x63 = 0x17C, stored as byte 0x7C in sbox[1].
            for (int i = 0; i < 255; i++) {
               int s = pow[255 - i];
               int t = s | s << 8;
               sbox[pow[i]] = (byte) (t ^ (t >> 4 ^ t >> 5 ^ t >> 6 ^ t >> 7) ^ 0x63);
            }
            // Each entry packs the S-box output s as bytes 2s, s, s, 3s from low to high, merging
            // SubBytes and MixColumns for one column; ltable1 to ltable3 are the same word rotated
            // left by 8, 16 and 24 bits, a shift by -8 meaning a shift by 24. The & ~0 leaves t
            // unchanged.
            for (int i = 0; i < 256; i++) {
               int j = sbox[i] & 0xff;
               int j2 = j << 1 ^ (j >>> 7) * 283;
               int t = ((j ^ j2) << 24 ^ j << 16 ^ j << 8 ^ j2) & ~0;
               ltable0[i] = t;
               ltable1[i] = t << 8 | t >>> -8;
               ltable2[i] = t << 16 | t >>> -16;
               ltable3[i] = t << 24 | t >>> -24;
            }
            // rcon takes successive powers of 2 in the field: 1, 2, 4, ..., 0x80, then 0x1B and
            // 0x36; the 128-bit schedule below reads only the first ten of the 30.
            int rc = 1;
            for (int i = 0; i < 30; i++) {
               rcon[i] = rc;
               rc = rc << 1 ^ (rc >>> 7) * 283;
            }
         } catch (Exception e) {
            // tableState was already 1, so after an exception the loop exits at its next check
            // rather than rebuilding the tables.
            tableError = e;
            continue;
         }
         break;
      }
      byte[] key = new byte[16];
      int copyState = 0;
      Exception copyError = null;
      try {
         while (true) {
            if (copyState != 0) {
               Exception lastError = copyError;
               Exception discarded = lastError;
               break;
            }
            try {
               copyState = 1;
               System.arraycopy(toBytes(mixLong(constantLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               copyError = e;
            }
         }
      } finally {
         // Runs whether or not the copy above completes, so bytes 8 to 15 of the key are always
         // zero.
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // KC = 4 key words and NR = 10 rounds give (10 + 1) * 4 = 44 round-key words, the length of
      // w.
      int KC = 4;
      int NR = KC + 6;
      int[] w = new int[(NR + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      // Expands the key into the round key schedule.
      expand: while (true) {
         if (expandState != 0) {
            Exception lastError = expandError;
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
                        // Loads the key as little-endian words four bytes at a time; each stored
                        // word breaks out to the fill loop, which starts again with fillState 0,
                        // until offset reaches 16 and control falls through to the expansion.
                        if (offset < 16) {
                           w[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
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
                     Exception lastFillError = fillError;
                  }
                  // Word i is word i - 4 XORed with word i - 1, and every fourth word first
                  // rotates, substitutes and XORs in the next round constant; the index (i >> 2) *
                  // 4 + (i & 3) is just i. Example: i = 4 uses w[3] and rcon[0] = 1. The KC > 6
                  // branch serves longer keys and cannot run with KC = 4.
                  int total = NR + 1 << 2;
                  for (int i = KC; i < total; i++) {
                     int temp = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                     if (i % KC == 0) {
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / KC - 1];
                     } else if (KC > 6 && i % KC == 4) {
                        temp = subWord(sbox, temp);
                     }
                     w[(i >> 2) * 4 + (i & 3)] = w[(i - KC >> 2) * 4 + (i - KC & 3)] ^ temp;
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
      // The feedback chain starts from these four words, so the output depends on them as much as
      // on the key.
      int[] iv = new int[4];
      iv[0] = -1207433362;
      iv[1] = 588310467;
      iv[2] = -1535107356;
      iv[3] = 1491083888;
      // The slot order here must match the casts at the top of decryptContainer.
      Object[] built = new Object[7];
      built[0] = sbox;
      built[1] = ltable0;
      built[2] = ltable1;
      built[3] = ltable2;
      built[4] = ltable3;
      built[5] = w;
      built[6] = iv;
      tables = built;
   }

   /**
    * Works on the char array from toCharArray, so the argument string itself is not changed;
    * ciphertext must not be null. The running block c0 to c3 starts from the stored words and is
    * replaced by its own encryption before each group of eight characters, so even the first
    * character uses an encrypted block.
    */
   static final String decryptContainer(String ciphertext) {
      int unused0 = 0;
      int unused1 = 0;
      if (tables == null) {
         initTables();
      }
      int[] iv = (int[]) tables[6];
      int c0 = iv[0];
      int c1 = iv[1];
      int c2 = iv[2];
      int c3 = iv[3];
      int[] KS = (int[]) tables[5];
      int[] ltable0 = (int[]) tables[1];
      int[] ltable1 = (int[]) tables[2];
      int[] ltable2 = (int[]) tables[3];
      int[] ltable3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      char[] cypher = ciphertext.toCharArray();
      int state = 0;
      Exception error = null;
      while (true) {
         if (state == 0) {
            try {
               // state is raised before the work, so if anything throws, the next pass goes to the
               // return and yields the characters converted up to that point.
               state += 2;
               int len = cypher.length;
               int i = 0;
               while (i < len) {
                  // Every eight characters the block is encrypted again to give the next keystream block.
                  if (i % 8 == 0) {
                     int spare0 = 0;
                     int spare1 = 0;
                     int spare2 = 0;
                     int spare3 = 0;
                     // Initial AddRoundKey with round-key words 0 to 3.
                     int a0 = c0 ^ KS[0];
                     int a1 = c1 ^ KS[1];
                     int a2 = c2 ^ KS[2];
                     int a3 = c3 ^ KS[3];
                     int round;
                     int next;
                     // Each pass does two full rounds, into b and then back into a, with key words
                     // round to round + 7; round takes 4, 12, 20 and 28, so four passes make eight
                     // rounds. Output word k takes byte 0 from column k, byte 1 from k + 1, byte 2
                     // from k + 2 and byte 3 from k + 3, which is ShiftRows.
                     for (round = 4; round < 36; round = next + 4) {
                        int b0 = ltable0[a0 & 0xff] ^ ltable1[a1 >> 8 & 0xff] ^ ltable2[a2 >> 16 & 0xff]
                              ^ ltable3[a3 >>> 24] ^ KS[round];
                        int b1 = ltable0[a1 & 0xff] ^ ltable1[a2 >> 8 & 0xff] ^ ltable2[a3 >> 16 & 0xff]
                              ^ ltable3[a0 >>> 24] ^ KS[round + 1];
                        int b2 = ltable0[a2 & 0xff] ^ ltable1[a3 >> 8 & 0xff] ^ ltable2[a0 >> 16 & 0xff]
                              ^ ltable3[a1 >>> 24] ^ KS[round + 2];
                        int b3 = ltable0[a3 & 0xff] ^ ltable1[a0 >> 8 & 0xff] ^ ltable2[a1 >> 16 & 0xff]
                              ^ ltable3[a2 >>> 24] ^ KS[round + 3];
                        next = round + 4;
                        a0 = ltable0[b0 & 0xff] ^ ltable1[b1 >> 8 & 0xff] ^ ltable2[b2 >> 16 & 0xff] ^ ltable3[b3 >>> 24]
                              ^ KS[next];
                        a1 = ltable0[b1 & 0xff] ^ ltable1[b2 >> 8 & 0xff] ^ ltable2[b3 >> 16 & 0xff] ^ ltable3[b0 >>> 24]
                              ^ KS[next + 1];
                        a2 = ltable0[b2 & 0xff] ^ ltable1[b3 >> 8 & 0xff] ^ ltable2[b0 >> 16 & 0xff] ^ ltable3[b1 >>> 24]
                              ^ KS[next + 2];
                        a3 = ltable0[b3 & 0xff] ^ ltable1[b0 >> 8 & 0xff] ^ ltable2[b1 >> 16 & 0xff] ^ ltable3[b2 >>> 24]
                              ^ KS[next + 3];
                     }
                     // round is 36 once the loop ends, so this ninth round uses key words 36 to
                     // 39.
                     int b0 = ltable0[a0 & 0xff] ^ ltable1[a1 >> 8 & 0xff] ^ ltable2[a2 >> 16 & 0xff] ^ ltable3[a3 >>> 24]
                           ^ KS[round];
                     int b1 = ltable0[a1 & 0xff] ^ ltable1[a2 >> 8 & 0xff] ^ ltable2[a3 >> 16 & 0xff] ^ ltable3[a0 >>> 24]
                           ^ KS[round + 1];
                     int b2 = ltable0[a2 & 0xff] ^ ltable1[a3 >> 8 & 0xff] ^ ltable2[a0 >> 16 & 0xff] ^ ltable3[a1 >>> 24]
                           ^ KS[round + 2];
                     int b3 = ltable0[a3 & 0xff] ^ ltable1[a0 >> 8 & 0xff] ^ ltable2[a1 >> 16 & 0xff] ^ ltable3[a2 >>> 24]
                           ^ KS[round + 3];
                     // The last round skips MixColumns, using bare S-box bytes and key words 40 to
                     // 43; its result is both this group's keystream and the next feedback block.
                     int last = round + 4;
                     c0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ KS[last + 0];
                     c1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ KS[last + 1];
                     c2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ KS[last + 2];
                     c3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ KS[last + 3];
                  }
                  int charState = 0;
                  Exception charError = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Character i uses the high 16 bits of word (i % 8) / 2 when i is even
                           // and the low 16 bits when odd; the char cast drops everything above 16
                           // bits. Example: i = 5 XORs with the low half of c2.
                           switch (i % 8) {
                              case 0:
                                 cypher[i] = (char) (c0 >> 16 ^ cypher[i]);
                                 break;
                              case 1:
                                 cypher[i] = (char) (c0 ^ cypher[i]);
                                 break;
                              case 2:
                                 cypher[i] = (char) (c1 >> 16 ^ cypher[i]);
                                 break;
                              case 3:
                                 cypher[i] = (char) (c1 ^ cypher[i]);
                                 break;
                              case 4:
                                 cypher[i] = (char) (c2 >> 16 ^ cypher[i]);
                                 break;
                              case 5:
                                 cypher[i] = (char) (c2 ^ cypher[i]);
                                 break;
                              case 6:
                                 cypher[i] = (char) (c3 >> 16 ^ cypher[i]);
                                 break;
                              case 7:
                                 cypher[i] = (char) (c3 ^ cypher[i]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           charError = e;
                           continue;
                        }
                     } else {
                        Exception lastCharError = charError;
                     }
                     i++;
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
         return new String(cypher);
      }
   }
}
