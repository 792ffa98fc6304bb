/*
 * Produces strings by XORing their chars with a keystream taken from a table-driven AES-128
 * encryption of a 128-bit state. initTables builds the S-box, four round tables, the expanded
 * round keys and the starting block, and stores them in the shared cells array. decrypt builds
 * these on first use, re-encrypts the state every eight chars and XORs 16-bit halves of its words
 * into the chars. The state restarts from the same block on each call and XOR undoes itself, so
 * running decrypt on its own output gives back the input.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.world.gen.we;

public class WE_Ocean$WE_River {
   // S-box, round tables, round keys and initial block, built lazily by initTables()
   private static Object[] cells;

   /**
    * Rotates x right by n bits. The condition is constant, so only the first branch runs; the key
    * expansion calls this with n = 8.
    */
   private static final int rotr(int x, int n) {
      int unused = 0;
      int value = x;
      int result = n;
      int noise = result + value >> 24;
      if (0 == 0) {
         int flag = 3;
         result = x >>> n | x << -n;
      } else {
         Object nothing = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = value + noise;
         } else {
            Object other = null;
         }
      }

      return result;
   }

   private static final int subWord(byte[] sbox, int A) {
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
                  return sbox[A & 127] >> 8;
               } catch (Exception ex) {
                  retryCaught = ex;
               }
            }
            Exception last = retryCaught;
            return result;
         }
         try {
            state = 3;
            // Each of the four bytes of A is looked up in the S-box and put back at its position.
            // The top byte needs no mask because shifting left by 24 discards the byte's
            // sign-extension bits.
            result = sbox[A & 255] & 255 | (sbox[A >> 8 & 255] & 255) << 8 | (sbox[A >> 16 & 255] & 255) << 16 | sbox[A >> 24 & 255] << 24;
            return result;
         } catch (Exception ex) {
            caught = ex;
         }
      }
   }

   private static final byte[] toBytes(long l) {
      return new byte[]{};
   }

   /**
    * Returns the starting constant for any seed, because the branch that runs only computes a
    * value it then drops.
    */
   private static final long mix(long seed) {
      int unused = 0;
      long value = seed;
      long result = 4624295476133859613L;
      long noise = result + value >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + value + noise >> 24;
      } else {
         Object nothing = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = value + noise;
         } else {
            Object other = null;
         }
      }

      return result;
   }

   private static final long seed() {
      return 1716825663849083608L;
   }

   // Builds the AES-128 tables and expands the key into round keys
   private static final void initTables() {
      int unused = 0;
      int unused2 = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] Te1 = new int[256];
      int[] Te2 = new int[256];
      int[] Te3 = new int[256];
      int[] Te4 = new int[256];
      int[] rcon = new int[30];
      long seed = Long.MAX_VALUE;
      int x = 1;

      // powers[i] becomes 3^i in GF(2^8), reduced by 283 (0x11B). x ^ 2x is multiplication by 3,
      // giving 1, 3, 5, 15 and so on, and the 255-step cycle makes powers[255] = 1.
      for(int i = 0; i < 256; ++i) {
         powers[i] = x;
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // Zero has no multiplicative inverse, so its entry is just the affine constant 99 (0x63).
      sbox[0] = 99;
      int state = 0;
      Exception caught = null;

      while(true) {
         if (state != 0) {
            Exception previous = caught;
            break;
         }
         try {
            state = 1;

            // powers[255 - i] is the inverse of powers[i]. Copying it into bits 8 to 15 makes
            // right shifts by 4 to 7 act as byte rotations, and the byte cast keeps the low eight
            // bits. For i = 0, sX = 0x101; 0x101 ^ 0x10 ^ 8 ^ 4 ^ 2 = 0x11F, and with 0x63 that
            // gives 0x17C, so sbox[1] = 0x7C.
            for(int i = 0; i < 255; ++i) {
               int sX = powers[255 - i];
               sX |= sX << 8;
               sbox[powers[i]] = (byte)(sX ^ (sX >> 4 ^ sX >> 5 ^ sX >> 6 ^ sX >> 7) ^ 99);
            }

            // te packs the column for S-box value s as 2s in the low byte, s in bytes 1 and 2, and
            // 3s (x ^ x2) in the top byte. Te2 to Te4 rotate it left by 8, 16 and 24 bits; a shift
            // by -8 is a shift by 24 once Java masks the distance to five bits.
            for(int i = 0; i < 256; ++i) {
               x = sbox[i] & 255;
               int x2 = x << 1 ^ (x >>> 7) * 283;
               int te = ((x ^ x2) << 24 ^ x << 16 ^ x << 8 ^ x2) & -1;
               Te1[i] = te;
               Te2[i] = te << 8 | te >>> -8;
               Te3[i] = te << 16 | te >>> -16;
               Te4[i] = te << 24 | te >>> -24;
            }

            x = 1;

            // rcon[i] is 2^i in the same field: 1, 2, 4 up to 128, then 27 and 54. The expansion
            // reads only indexes 0 to 9.
            for(int i = 0; i < 30; ++i) {
               rcon[i] = x;
               x = x << 1 ^ (x >>> 7) * 283;
            }
         } catch (Exception ex) {
            caught = ex;
            continue;
         }
         break;
      }

      byte[] seedBytes = new byte[16];
      int copyState = 0;
      Exception copyCaught = null;

      try {
         while(true) {
            if (copyState != 0) {
               Exception previous = copyCaught;
               Exception last = previous;
               break;
            }
            try {
               copyState = 1;
               System.arraycopy(toBytes(mix(seed()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, seedBytes, 0, 8);
               break;
            } catch (Exception ex) {
               copyCaught = ex;
            }
         }
      } finally {
         // The finally sets bytes 8 to 15 however the copy loop ends. Only bytes 0 to 7 can come
         // from the copy, which writes exactly eight.
         seedBytes[8] = 0;
         seedBytes[9] = 0;
         seedBytes[10] = 0;
         seedBytes[11] = 0;
         seedBytes[12] = 0;
         seedBytes[13] = 0;
         seedBytes[14] = 0;
         seedBytes[15] = 0;
      }

      // Four key words give Nr = 10, and w holds (10 + 1) * 4 = 44 words: the initial key plus one
      // four-word key per round.
      int keySize = 4;
      int Nr = keySize + 6;
      int[] w = new int[(Nr + 1) * 4];
      int expandState = 0;
      Exception expandCaught = null;

      outer:
      while(true) {
         if (expandState != 0) {
            Exception previous = expandCaught;
            break;
         }
         int i;
         int j;
         try {
            expandState++;
            i = 0;
            j = 0;
         } catch (Exception ex) {
            expandCaught = ex;
            continue;
         }

         inner:
         while(true) {
            int wordState = 0;
            Exception wordCaught = null;
            try {
               while(true) {
                  if (wordState == 0) {
                     try {
                        wordState = 2;
                        if (j < 16) {
                           // Bytes are packed little-endian, with j advancing by four so the four
                           // passes read bytes 0 to 15. For i from 0 to 3 the index works out to
                           // i, filling w[0..3]. Once j reaches 16 the test fails and control
                           // falls through to the expansion.
                           w[(i >> 2) * 4 + i & 3] = seedBytes[j] & 255 | (seedBytes[j + 1] & 255) << 8 | (seedBytes[j + 2] & 255) << 16 | seedBytes[j + 3] << 24;
                           j += 4;
                           ++i;
                           break;
                        }
                     } catch (Exception ex) {
                        wordCaught = ex;
                        continue;
                     }
                  } else {
                     Exception previous = wordCaught;
                  }

                  // total is (Nr + 1) << 2 = 44, since + binds tighter than <<. Each new word is
                  // the word four back XORed with ti. At t = 4, 8 and so on up to 40, ti is
                  // rotated, substituted and XORed with rcon[t / 4 - 1]; t = 4, for example, uses
                  // rcon[0] = 1. The keySize > 6 branch cannot run with a four-word key.
                  int total = Nr + 1 << 2;
                  for(int t = keySize; t < total; ++t) {
                     int ti = w[(t - 1 >> 2) * 4 + (t - 1 & 3)];
                     if (t % keySize == 0) {
                        ti = subWord(sbox, rotr(ti, 8)) ^ rcon[t / keySize - 1];
                     } else if (keySize > 6 && t % keySize == 4) {
                        ti = subWord(sbox, ti);
                     }

                     w[(t >> 2) * 4 + (t & 3)] = w[(t - keySize >> 2) * 4 + (t - keySize & 3)] ^ ti;
                  }
                  break inner;
               }
            } catch (Exception ex) {
               expandCaught = ex;
               continue outer;
            }
         }
         break;
      }

      // This is the starting 128-bit block, and every decrypt call begins its keystream from it.
      int[] iv = new int[4];
      iv[0] = -457785242;
      iv[1] = 254585270;
      iv[2] = 2085176391;
      iv[3] = -49061403;
      // decrypt reads the tables from these fixed slots. cells is assigned only after every slot
      // is filled, which is what decrypt's null check depends on.
      Object[] tables = new Object[7];
      tables[0] = sbox;
      tables[1] = Te1;
      tables[2] = Te2;
      tables[3] = Te3;
      tables[4] = Te4;
      tables[5] = w;
      tables[6] = iv;
      cells = tables;
   }

   // XORs each char with an AES-128 keystream, one encrypted block per 8 chars
   static final String decrypt(String input) {
      int unused = 0;
      int unused2 = 0;
      if (cells == null) {
         initTables();
      }

      // The state is reset from iv on every call, so the same input always produces the same
      // output.
      int[] iv = (int[])cells[6];
      int s0 = iv[0];
      int s1 = iv[1];
      int s2 = iv[2];
      int s3 = iv[3];
      int[] w = (int[])cells[5];
      int[] Te1 = (int[])cells[1];
      int[] Te2 = (int[])cells[2];
      int[] Te3 = (int[])cells[3];
      int[] Te4 = (int[])cells[4];
      byte[] sbox = (byte[])cells[0];
      // The work is done on a copy, so input is left unchanged; a null input throws
      // NullPointerException here.
      char[] clonedChars = input.toCharArray();
      int state = 0;
      Exception caught = null;

      while(true) {
         if (state == 0) {
            try {
               state += 2;
               int length = clonedChars.length;
               int i = 0;

               while(i < length) {
                  // At i = 0, 8, 16 and so on, the state is encrypted in place, so block k of the
                  // keystream is iv encrypted k + 1 times.
                  if (i % 8 == 0) {
                     int spare0 = 0;
                     int spare1 = 0;
                     int spare2 = 0;
                     int spare3 = 0;
                     int t0 = s0 ^ w[0];
                     int t1 = s1 ^ w[1];
                     int t2 = s2 ^ w[2];
                     int t3 = s3 ^ w[3];
                     int r;
                     int next;

                     // Each pass does two rounds, so r = 4, 12, 20 and 28 cover rounds one to
                     // eight with w[4..35] and leave r at 36. The round after the loop uses
                     // w[36..39].
                     for(r = 4; r < 36; r = next + 4) {
                        int a0 = Te1[t0 & 255] ^ Te2[t1 >> 8 & 255] ^ Te3[t2 >> 16 & 255] ^ Te4[t3 >>> 24] ^ w[r];
                        int a1 = Te1[t1 & 255] ^ Te2[t2 >> 8 & 255] ^ Te3[t3 >> 16 & 255] ^ Te4[t0 >>> 24] ^ w[r + 1];
                        int a2 = Te1[t2 & 255] ^ Te2[t3 >> 8 & 255] ^ Te3[t0 >> 16 & 255] ^ Te4[t1 >>> 24] ^ w[r + 2];
                        int a3 = Te1[t3 & 255] ^ Te2[t0 >> 8 & 255] ^ Te3[t1 >> 16 & 255] ^ Te4[t2 >>> 24] ^ w[r + 3];
                        next = r + 4;
                        t0 = Te1[a0 & 255] ^ Te2[a1 >> 8 & 255] ^ Te3[a2 >> 16 & 255] ^ Te4[a3 >>> 24] ^ w[next];
                        t1 = Te1[a1 & 255] ^ Te2[a2 >> 8 & 255] ^ Te3[a3 >> 16 & 255] ^ Te4[a0 >>> 24] ^ w[next + 1];
                        t2 = Te1[a2 & 255] ^ Te2[a3 >> 8 & 255] ^ Te3[a0 >> 16 & 255] ^ Te4[a1 >>> 24] ^ w[next + 2];
                        t3 = Te1[a3 & 255] ^ Te2[a0 >> 8 & 255] ^ Te3[a1 >> 16 & 255] ^ Te4[a2 >>> 24] ^ w[next + 3];
                     }

                     int a0 = Te1[t0 & 255] ^ Te2[t1 >> 8 & 255] ^ Te3[t2 >> 16 & 255] ^ Te4[t3 >>> 24] ^ w[r];
                     int a1 = Te1[t1 & 255] ^ Te2[t2 >> 8 & 255] ^ Te3[t3 >> 16 & 255] ^ Te4[t0 >>> 24] ^ w[r + 1];
                     int a2 = Te1[t2 & 255] ^ Te2[t3 >> 8 & 255] ^ Te3[t0 >> 16 & 255] ^ Te4[t1 >>> 24] ^ w[r + 2];
                     int a3 = Te1[t3 & 255] ^ Te2[t0 >> 8 & 255] ^ Te3[t1 >> 16 & 255] ^ Te4[t2 >>> 24] ^ w[r + 3];
                     int last = r + 4;
                     // The last round uses plain S-box bytes with no column mixing and is keyed by
                     // w[40..43]; its output becomes the next state.
                     s0 = sbox[a0 & 255] & 255 ^ (sbox[a1 >> 8 & 255] & 255) << 8 ^ (sbox[a2 >> 16 & 255] & 255) << 16 ^ sbox[a3 >>> 24] << 24 ^ w[last + 0];
                     s1 = sbox[a1 & 255] & 255 ^ (sbox[a2 >> 8 & 255] & 255) << 8 ^ (sbox[a3 >> 16 & 255] & 255) << 16 ^ sbox[a0 >>> 24] << 24 ^ w[last + 1];
                     s2 = sbox[a2 & 255] & 255 ^ (sbox[a3 >> 8 & 255] & 255) << 8 ^ (sbox[a0 >> 16 & 255] & 255) << 16 ^ sbox[a1 >>> 24] << 24 ^ w[last + 2];
                     s3 = sbox[a3 & 255] & 255 ^ (sbox[a0 >> 8 & 255] & 255) << 8 ^ (sbox[a1 >> 16 & 255] & 255) << 16 ^ sbox[a2 >>> 24] << 24 ^ w[last + 3];
                  }

                  int charState = 0;
                  Exception charCaught = null;

                  while(true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Chars 2k and 2k+1 of a block take the high and low 16 bits of state
                           // word k, and the char cast keeps 16 bits. With 10 chars, blocks are
                           // made at i = 0 and i = 8, and chars 8 and 9 use s0 of the second
                           // block.
                           switch(i % 8) {
                           case 0:
                              clonedChars[i] = (char)(s0 >> 16 ^ clonedChars[i]);
                              break;
                           case 1:
                              clonedChars[i] = (char)(s0 ^ clonedChars[i]);
                              break;
                           case 2:
                              clonedChars[i] = (char)(s1 >> 16 ^ clonedChars[i]);
                              break;
                           case 3:
                              clonedChars[i] = (char)(s1 ^ clonedChars[i]);
                              break;
                           case 4:
                              clonedChars[i] = (char)(s2 >> 16 ^ clonedChars[i]);
                              break;
                           case 5:
                              clonedChars[i] = (char)(s2 ^ clonedChars[i]);
                              break;
                           case 6:
                              clonedChars[i] = (char)(s3 >> 16 ^ clonedChars[i]);
                              break;
                           case 7:
                              clonedChars[i] = (char)(s3 ^ clonedChars[i]);
                              break;
                           default:
                              break;
                           }
                        } catch (Exception ex) {
                           charCaught = ex;
                           continue;
                        }
                     } else {
                        Exception previous = charCaught;
                     }

                     ++i;
                     break;
                  }
               }
            } catch (Exception ex) {
               caught = ex;
               continue;
            }
         } else {
            Exception previous = caught;
         }

         // An empty input skips the loop and returns an empty string without encrypting any block.
         return new String(clonedChars);
      }
   }

   /**
    * Returns its argument unchanged.
    */
   static String 瀿(String s) {
      return s;
   }
}
