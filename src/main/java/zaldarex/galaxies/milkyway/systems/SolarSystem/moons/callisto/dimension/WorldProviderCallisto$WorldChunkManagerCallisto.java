/*
 * Turns a string into another of the same length by XORing each character with 16 bits of a
 * keystream, so passing the result through decrypt again with the same tables gives the input
 * back. initTables builds a byte substitution table, four 32-bit lookup tables and 44 expanded key
 * words, and publishes them with a four-word starting block in the static tables array. decrypt
 * calls initTables when that array is still null. Every eight characters, decrypt pushes its
 * running block through ten table-driven rounds and then uses the new block as eight 16-bit
 * halves. rotateRight, subWord, mix, seed and toBytes are called only from initTables.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

public class WorldProviderCallisto$WorldChunkManagerCallisto {

   /**
    * Seven-slot cache written once by initTables: [0] substitution bytes, [1]-[4] the four lookup
    * tables, [5] the 44 round-key words, [6] the starting block; null until the first decrypt
    * call.
    */
   private static Object[] tables;

   /**
    * Rotates value right by distance bits; Java uses only the low five bits of a shift count, so
    * value << -distance equals value << (32 - distance). Example: rotateRight(0x12345678, 8) is
    * 0x00123456 | 0x78000000 = 0x78123456.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int junk = result + original >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object placeholder = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = original + junk;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   /**
    * Replaces each byte of word with its sbox entry in the same position: the low byte of word
    * indexes the low byte of the result, and so on. The & 0xff on the lower three lookups stops a
    * negative byte's sign bits from spreading upward; the top byte needs no mask because << 24
    * pushes them out. Example: word 0x00000001 gives sbox[1] in the low byte and sbox[0] in the
    * other three.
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
            Exception retryError = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception e) {
                  retryError = e;
               }
            }
            Exception last = retryError;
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
    * Returns a new zero-length array whatever value is.
    */
   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   /**
    * Returns the literal assigned to mix: the branch that runs only fills a discarded local, so
    * the result does not depend on seed.
    */
   private static final long mix(long seed) {
      int unused = 0;
      long input = seed;
      long mix = 4418378285689991247L;
      long junk = mix + input >> 24;
      if (0 == 0) {
         int flag = 1;
         long unusedMix = mix + input + junk >> 24;
      } else {
         Object placeholder = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            mix = input + junk;
         } else {
            Object other = null;
         }
      }
      return mix;
   }

   /**
    * Constant handed to mix by initTables.
    */
   private static final long seed() {
      return 4692140229436848044L;
   }

   /**
    * Builds every table decrypt reads, in an order where each stage uses the previous one: powers
    * feed the substitution bytes, which feed the lookup tables and key expansion, along with the
    * round constants. Each exception-catching loop runs its body once; a caught exception ends
    * that stage and the work goes on with whatever the arrays hold. All arrays are published
    * together by the single assignment to tables at the end.
    */
   private static final void initTables() {
      int unused = 0;
      int unused2 = 0;
      final int[] exp = new int[256];
      final byte[] s = new byte[256];
      final int[] Te0 = new int[256];
      final int[] Te1 = new int[256];
      final int[] Te2 = new int[256];
      final int[] Te3 = new int[256];
      final int[] rcon = new int[30];
      long d = Long.MAX_VALUE;
      int j = 1;
      for (int i = 0; i < 256; i++) {
         // Each step replaces j with j XOR (j doubled, XORed with 283 when bit 7 was set), so exp
         // begins 1, 3, 5, 15, 17: for example 5 becomes 5 ^ 10 = 15.
         exp[i] = j;
         j ^= j << 1 ^ (j >>> 7) * 283;
      }
      // Index 0 is set directly because the loop below writes only at indices taken from exp, and
      // no exp entry is 0.
      s[0] = 99;
      int state = 0;
      Exception ex = null;
      while (true) {
         if (state != 0) {
            Exception previous = ex;
            break;
         }
         try {
            state = 1;
            for (int i = 0; i < 255; i++) {
               // exp[255 - i] is paired with exp[i], so the value written at each index is built
               // from its counterpart.
               int a = exp[255 - i];
               // Copying the byte into bits 8-15 makes each right shift by 4 to 7 bring
               // wrapped-around bits back into the low byte, so the XOR acts on rotations of the
               // eight bits; the byte cast then keeps only the low eight.
               int b = a | a << 8;
               s[exp[i]] = (byte) (b ^ (b >> 4 ^ b >> 5 ^ b >> 6 ^ b >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
               int s2 = s[i] & 0xff;
               // s3 is s2 doubled with the same 283 reduction, so te packs s2^s3, s2, s2, s3 from
               // the top byte down; for example s2 = 0x80 gives s3 = 0x100 ^ 283 = 0x1B.
               int s3 = s2 << 1 ^ (s2 >>> 7) * 283;
               int te = ((s2 ^ s3) << 24 ^ s2 << 16 ^ s2 << 8 ^ s3) & ~0;
               Te0[i] = te;
               // Te1 to Te3 are te rotated left by 8, 16 and 24 bits (te >>> -8 shifts by 24), so
               // decrypt can use one table per byte position instead of rotating at run time.
               Te1[i] = te << 8 | te >>> -8;
               Te2[i] = te << 16 | te >>> -16;
               Te3[i] = te << 24 | te >>> -24;
            }
            int r = 1;
            // Round constants start at 1 and double with the 283 reduction: 1, 2, 4 ... 128, then
            // 256 ^ 283 = 27; key expansion reads only rcon[0] to rcon[9].
            for (int i = 0; i < 30; i++) {
               rcon[i] = r;
               r = r << 1 ^ (r >>> 7) * 283;
            }
         } catch (Exception e) {
            ex = e;
            continue;
         }
         break;
      }
      final byte[] key = new byte[16];
      int copied = 0;
      Exception err = null;
      try {
         while (true) {
            // copied is set before the copy is tried, so after a caught exception the next pass
            // breaks here instead of retrying.
            if (copied != 0) {
               Exception previous = err;
               Exception last = previous;
               break;
            }
            try {
               copied = 1;
               // Precedence groups the argument as mix(seed()) ^ (((d - now) >> 63) & 1); while
               // the clock reads a non-negative time, d - now is non-negative, the shifted term is
               // 0 and the argument equals mix(seed()).
               System.arraycopy(toBytes(mix(seed()) ^ d - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               err = e;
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
      int nk = 4;
      int nr = nk + 6;
      // Four key words and ten rounds give (10 + 1) * 4 = 44 words, so decrypt indexes wr[0] to
      // wr[43].
      final int[] wr = new int[(nr + 1) * 4];
      int attempt = 0;
      Exception e2 = null;
      outer: while (true) {
         if (attempt != 0) {
            Exception previous = e2;
            break;
         }
         int n;
         int r;
         try {
            attempt++;
            n = 0;
            r = 0;
         } catch (Exception e) {
            e2 = e;
            continue;
         }
         // Each pass either loads one key word, with r going 0, 4, 8, 12, and loops again, or,
         // once r reaches 16, expands the key and leaves, so this loop runs five passes.
         inner: while (true) {
            int step = 0;
            Exception stepError = null;
            try {
               while (true) {
                  if (step == 0) {
                     try {
                        step = 2;
                        // Load the next 32-bit word of the key
                        if (r < 16) {
                           // Words are packed least significant byte first: key[r] becomes bits
                           // 0-7 and key[r + 3] bits 24-31.
                           wr[(n >> 2) * 4 + n & 3] = key[r] & 0xff | (key[r + 1] & 0xff) << 8
                                 | (key[r + 2] & 0xff) << 16 | key[r + 3] << 24;
                           r += 4;
                           n++;
                           break;
                        }
                     } catch (Exception e) {
                        stepError = e;
                        continue;
                     }
                  } else {
                     Exception previous = stepError;
                  }
                  // Expand the key into the round key words
                  int limit = nr + 1 << 2;
                  // limit is (nr + 1) << 2 = 44 because + binds tighter than <<; k runs 4 to 43.
                  for (int k = nk; k < limit; k++) {
                     int temp = wr[(k - 1 >> 2) * 4 + (k - 1 & 3)];
                     // At k = 4, 8 ... 40, the previous word is rotated by 8, substituted bytewise
                     // and XORed with rcon[k / 4 - 1], which walks rcon[0] to rcon[9].
                     if (k % nk == 0) {
                        temp = subWord(s, rotateRight(temp, 8)) ^ rcon[k / nk - 1];
                     } else if (nk > 6 && k % nk == 4) {
                        temp = subWord(s, temp);
                     }
                     // Each new word is the word nk places back XOR temp, so wr[k] needs wr[k - 1]
                     // and wr[k - 4] already filled, which is why k must count upward.
                     wr[(k >> 2) * 4 + (k & 3)] = wr[(k - nk >> 2) * 4 + (k - nk & 3)] ^ temp;
                  }
                  break inner;
               }
            } catch (Exception e) {
               e2 = e;
               continue outer;
            }
         }
         break;
      }
      // Starting block for the keystream; decrypt copies it into locals, so decrypting never
      // changes the stored array.
      final int[] ki = new int[4];
      ki[0] = 0;
      ki[1] = 0;
      ki[2] = 0;
      ki[3] = 0;
      // Slot order must match the casts in decrypt.
      final Object[] result = new Object[7];
      result[0] = s;
      result[1] = Te0;
      result[2] = Te1;
      result[3] = Te2;
      result[4] = Te3;
      result[5] = wr;
      result[6] = ki;
      WorldProviderCallisto$WorldChunkManagerCallisto.tables = result;
   }

   /**
    * Returns a string the same length as encrypted with every char XORed by 16 keystream bits; the
    * stream restarts from tables[6] on each call, so it depends only on a character's position,
    * and applying decrypt twice restores the input. A null argument fails at toCharArray with
    * NullPointerException.
    */
   static final String decrypt(String encrypted) {
      int unused = 0;
      int unused2 = 0;
      if (WorldProviderCallisto$WorldChunkManagerCallisto.tables == null) {
         initTables();
      }
      final int[] ki = (int[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[6];
      int block0 = ki[0];
      int block1 = ki[1];
      int block2 = ki[2];
      int block3 = ki[3];
      final int[] wr = (int[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[5];
      final int[] Te0 = (int[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[1];
      final int[] Te1 = (int[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[2];
      final int[] Te2 = (int[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[3];
      final int[] Te3 = (int[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[4];
      final byte[] s = (byte[]) WorldProviderCallisto$WorldChunkManagerCallisto.tables[0];
      // toCharArray returns a fresh array, so encrypted itself is never modified.
      final char[] chars = encrypted.toCharArray();
      int state = 0;
      Exception ex = null;
      // state becomes 2 on entering the try, so if an exception escapes the loop, the continue
      // lands in the else branch and the chars processed so far are returned without a retry.
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int pos = 0;
               while (pos < length) {
                  // Encrypt the running block once every eight characters
                  if (pos % 8 == 0) {
                     int pad0 = 0;
                     int pad1 = 0;
                     int pad2 = 0;
                     int pad3 = 0;
                     // Whitening step: XOR the block with round-key words 0-3 before the first
                     // round.
                     int x0 = block0 ^ wr[0];
                     int x1 = block1 ^ wr[1];
                     int x2 = block2 ^ wr[2];
                     int x3 = block3 ^ wr[3];
                     int round;
                     int next;
                     // Each pass does two rounds, with wr[round..round+3] and then
                     // wr[round+4..round+7]; round takes 4, 12, 20, 28, so eight rounds run and
                     // round leaves at 36.
                     for (round = 4; round < 36; round = next + 4) {
                        // For y0 the lookups take byte 0 of x0, byte 1 of x1, byte 2 of x2 and
                        // byte 3 of x3, and y1 to y3 start one word later; >>> 24 already leaves
                        // only eight bits, so that lookup has no mask.
                        int y0 = Te0[x0 & 0xff] ^ Te1[x1 >> 8 & 0xff] ^ Te2[x2 >> 16 & 0xff]
                              ^ Te3[x3 >>> 24] ^ wr[round];
                        int y1 = Te0[x1 & 0xff] ^ Te1[x2 >> 8 & 0xff] ^ Te2[x3 >> 16 & 0xff]
                              ^ Te3[x0 >>> 24] ^ wr[round + 1];
                        int y2 = Te0[x2 & 0xff] ^ Te1[x3 >> 8 & 0xff] ^ Te2[x0 >> 16 & 0xff]
                              ^ Te3[x1 >>> 24] ^ wr[round + 2];
                        int y3 = Te0[x3 & 0xff] ^ Te1[x0 >> 8 & 0xff] ^ Te2[x1 >> 16 & 0xff]
                              ^ Te3[x2 >>> 24] ^ wr[round + 3];
                        next = round + 4;
                        x0 = Te0[y0 & 0xff] ^ Te1[y1 >> 8 & 0xff] ^ Te2[y2 >> 16 & 0xff] ^ Te3[y3 >>> 24]
                              ^ wr[next];
                        x1 = Te0[y1 & 0xff] ^ Te1[y2 >> 8 & 0xff] ^ Te2[y3 >> 16 & 0xff] ^ Te3[y0 >>> 24]
                              ^ wr[next + 1];
                        x2 = Te0[y2 & 0xff] ^ Te1[y3 >> 8 & 0xff] ^ Te2[y0 >> 16 & 0xff] ^ Te3[y1 >>> 24]
                              ^ wr[next + 2];
                        x3 = Te0[y3 & 0xff] ^ Te1[y0 >> 8 & 0xff] ^ Te2[y1 >> 16 & 0xff] ^ Te3[y2 >>> 24]
                              ^ wr[next + 3];
                     }
                     // Ninth round, using wr[36..39].
                     int y0 = Te0[x0 & 0xff] ^ Te1[x1 >> 8 & 0xff] ^ Te2[x2 >> 16 & 0xff] ^ Te3[x3 >>> 24]
                           ^ wr[round];
                     int y1 = Te0[x1 & 0xff] ^ Te1[x2 >> 8 & 0xff] ^ Te2[x3 >> 16 & 0xff] ^ Te3[x0 >>> 24]
                           ^ wr[round + 1];
                     int y2 = Te0[x2 & 0xff] ^ Te1[x3 >> 8 & 0xff] ^ Te2[x0 >> 16 & 0xff] ^ Te3[x1 >>> 24]
                           ^ wr[round + 2];
                     int y3 = Te0[x3 & 0xff] ^ Te1[x0 >> 8 & 0xff] ^ Te2[x1 >> 16 & 0xff] ^ Te3[x2 >>> 24]
                           ^ wr[round + 3];
                     int last = round + 4;
                     // Tenth and last round: s lookups replace the tables, the last key words are
                     // wr[40..43], and the result becomes the running block for the next eight
                     // characters.
                     block0 = s[y0 & 0xff] & 0xff ^ (s[y1 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[y2 >> 16 & 0xff] & 0xff) << 16 ^ s[y3 >>> 24] << 24 ^ wr[last + 0];
                     block1 = s[y1 & 0xff] & 0xff ^ (s[y2 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[y3 >> 16 & 0xff] & 0xff) << 16 ^ s[y0 >>> 24] << 24 ^ wr[last + 1];
                     block2 = s[y2 & 0xff] & 0xff ^ (s[y3 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[y0 >> 16 & 0xff] & 0xff) << 16 ^ s[y1 >>> 24] << 24 ^ wr[last + 2];
                     block3 = s[y3 & 0xff] & 0xff ^ (s[y0 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[y1 >> 16 & 0xff] & 0xff) << 16 ^ s[y2 >>> 24] << 24 ^ wr[last + 3];
                  }
                  int step = 0;
                  Exception stepError = null;
                  while (true) {
                     if (step == 0) {
                        try {
                           step = 2;
                           // Two chars per word: an even offset takes the top 16 bits and an odd
                           // offset the bottom 16, and the char cast drops all higher bits.
                           // Example: pos 3 uses the low half of block1, and at pos 8 a new block
                           // is made first.
                           switch (pos % 8) {
                              case 0:
                                 chars[pos] = (char) (block0 >> 16 ^ chars[pos]);
                                 break;
                              case 1:
                                 chars[pos] = (char) (block0 ^ chars[pos]);
                                 break;
                              case 2:
                                 chars[pos] = (char) (block1 >> 16 ^ chars[pos]);
                                 break;
                              case 3:
                                 chars[pos] = (char) (block1 ^ chars[pos]);
                                 break;
                              case 4:
                                 chars[pos] = (char) (block2 >> 16 ^ chars[pos]);
                                 break;
                              case 5:
                                 chars[pos] = (char) (block2 ^ chars[pos]);
                                 break;
                              case 6:
                                 chars[pos] = (char) (block3 >> 16 ^ chars[pos]);
                                 break;
                              case 7:
                                 chars[pos] = (char) (block3 ^ chars[pos]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           stepError = e;
                           continue;
                        }
                     } else {
                        Exception previous = stepError;
                     }
                     // pos advances after the switch even when it threw, so a failing character
                     // stays as it was and the loop goes on.
                     pos++;
                     break;
                  }
               }
            } catch (Exception e) {
               ex = e;
               continue;
            }
         } else {
            Exception previous = ex;
         }
         return new String(chars);
      }
   }
}
