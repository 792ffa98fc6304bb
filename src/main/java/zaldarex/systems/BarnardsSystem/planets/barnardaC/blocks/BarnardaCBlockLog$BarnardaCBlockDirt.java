/*
 * Turns a string into another of the same length by XORing each char with a keystream from an
 * AES-128 style block cipher run in output-feedback fashion, so calling decrypt on its own output
 * gives back the input. On the first call, initTables builds the S-box, four rotated lookup tables
 * and a 44-word expanded key, then stores them in the static cache array together with a fixed
 * four-word starting block. decrypt reads these back by index and encrypts each 128-bit block from
 * the one before it, and each block masks eight chars, two per 32-bit word.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

public class BarnardaCBlockLog$BarnardaCBlockDirt {
   
   /**
    * Holds sbox, t0, t1, t2, t3, the expanded key and the starting block at indexes 0 to 6 in that
    * order, which is the layout decrypt casts against; null means the tables are not built yet.
    */
   private static Object[] cache;
   
   /**
    * Java keeps only the low five bits of an int shift count, so value << -distance shifts left by
    * 32 - distance; with distance 8 the low byte ends up on top.
    */
   private static final int rotateRight(final int value, final int distance) {
      return value >>> distance | value << -distance;
   }
   
   // applies the S-box to every byte of a little-endian word
   private static final int subWord(final byte[] table, final int word) {
      // Only the top byte is left unmasked, because shifting it left by 24 pushes out any sign
      // bits the byte carries.
      return table[word & 0xff] & 0xff | (table[word >> 8 & 0xff] & 0xff) << 8 | (table[word >> 16 & 0xff] & 0xff) << 16
            | table[word >> 24 & 0xff] << 24;
   }
   
   private static final byte[] toBytes(final long value) {
      return new byte[]{};
   }
   
   private static final long mixLong(final long seed) {
      return 7571540964923821932L;
   }
   
   private static final long constantLong() {
      return -1735715203397957691L;
   }
   
   // builds the AES S-box, encryption tables, round constants and expanded key
   private static final void initTables() {
      int[] exp = new int[256];
      byte[] sbox = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];
      int x = 1;
      // Each step sets x to x ^ 2x with reduction, which is x times 3 in the AES field, so exp[i]
      // holds 3 to the power i and exp[255] is back at 1.
      for (int i = 0; i < 256; i++) {
         exp[i] = x;
         x ^= x << 1 ^ (x >>> 7) * 283;
      }
      sbox[0] = 99;
      for (int i = 0; i < 255; i++) {
         // exp[255 - i] is the field inverse of exp[i] because their exponents add to 255; zero
         // has no inverse, which is why sbox[0] is set before the loop.
         int inverse = exp[255 - i];
         // Copying the byte into the next eight bits lets the right shifts by 4 to 7 read as left
         // rotations by 4, 3, 2 and 1 of the low byte, and the cast keeps just those eight bits.
         int wide = inverse | inverse << 8;
         sbox[exp[i]] = (byte) (wide ^ (wide >> 4 ^ wide >> 5 ^ wide >> 6 ^ wide >> 7) ^ 0x63);
      }
      for (int i = 0; i < 256; i++) {
         int power = sbox[i] & 0xff;
         // For S-box output s this packs 3s in the top byte, s in both middle bytes and 2s in the
         // low byte; doubling stays under 256 because the reduction clears bit 8.
         int doublePower = power << 1 ^ (power >>> 7) * 283;
         int column = (power ^ doublePower) << 24 ^ power << 16 ^ power << 8 ^ doublePower;
         t0[i] = column;
         // t1 to t3 are the same column rotated left by 8, 16 and 24 bits, so one lookup per byte
         // position covers a whole mixed column.
         t1[i] = column << 8 | column >>> -8;
         t2[i] = column << 16 | column >>> -16;
         t3[i] = column << 24 | column >>> -24;
      }
      int r = 1;
      // The expansion below reads rcon[i / 4 - 1] for i = 4, 8 and so on up to 40, which is
      // entries 0 to 9.
      for (int i = 0; i < 30; i++) {
         rcon[i] = r;
         r = r << 1 ^ (r >>> 7) * 283;
      }
      byte[] key = new byte[16];
      try {
         // toBytes yields an empty array, so the copy fails and the lower half of the key stays zero
         System.arraycopy(toBytes(mixLong(constantLong()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception ignored) {
      } finally {
         // upper half of the key (placeholder values)
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // Four key words give ten rounds, so w holds eleven four-word round keys, 44 words in all.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] w = new int[(rounds + 1) * 4];
      for (int i = 0, k = 0; i < 16; i += 4, k++) {
         // Bytes go in little-endian, the same order that subWord and the round code use when they
         // take bytes out low first.
         w[k] = key[i] & 0xff | (key[i + 1] & 0xff) << 8 | (key[i + 2] & 0xff) << 16 | key[i + 3] << 24;
      }
      for (int i = keyWords; i < w.length; i++) {
         int temp = w[i - 1];
         // Every fourth word uses the previous word rotated by one byte, passed through the S-box
         // and XORed with a round constant; for i = 8 that constant is rcon[1].
         if (i % keyWords == 0) {
            temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
         } else if (keyWords > 6 && i % keyWords == 4) {
            temp = subWord(sbox, temp);
         }
         w[i] = w[i - keyWords] ^ temp;
      }
      // These four words seed the first block, so changing any of them changes every output char.
      int[] iv = new int[4];
      iv[0]=-417100689;
      iv[1]=1130542010;
      iv[2]=239848505;
      iv[3]=-1872414399;
      // The array is assigned last, so if any step above throws, cache stays null and the next
      // decrypt call runs initTables again.
      cache = new Object[] {sbox, t0, t1, t2, t3, w, iv};
   }
   
   /**
    * Every call starts again from the stored starting block, so a result never depends on earlier
    * calls; an empty string comes back empty without any block work, and a null argument fails at
    * toCharArray.
    */
   static final String decrypt(String data) {
      if (cache==null) {
         initTables();
      }
      int[] iv = (int[])cache[6];
      int a0 = iv[0];
      int a1 = iv[1];
      int a2 = iv[2];
      int a3 = iv[3];
      final int[] w = (int[])cache[5];
      final int[] t0 = (int[])cache[1];
      final int[] t1 = (int[])cache[2];
      final int[] t2 = (int[])cache[3];
      final int[] t3 = (int[])cache[4];
      final byte[] sbox = (byte[])cache[0];
      final char[] data2 = data.toCharArray();
      // A new block is made before chars 0, 8, 16 and so on; a 10-char string runs two blocks and
      // uses only the first word of the second.
      for (int c = 0; c < data2.length; c++) {
         if (c % 8 == 0) {
            // encrypt the previous block to get the keystream for the next 8 chars
            int s0 = a0 ^ w[0];
            int s1 = a1 ^ w[1];
            int s2 = a2 ^ w[2];
            int s3 = a3 ^ w[3];
            // After the whitening with w[0..3], each pass of the loop below runs two rounds; round
            // takes the values 4, 12, 20 and 28 and leaves the loop at 36 after eight rounds.
            int round;
            for (round = 4; round < 36; round += 8) {
               int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ w[round];
               int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ w[round + 1];
               int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ w[round + 2];
               int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ w[round + 3];
               s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24] ^ w[round + 4];
               s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24] ^ w[round + 5];
               s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24] ^ w[round + 6];
               s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24] ^ w[round + 7];
            }
            // The ninth round uses w[36..39] through the same tables.
            int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ w[round];
            int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ w[round + 1];
            int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ w[round + 2];
            int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ w[round + 3];
            // The tenth round skips column mixing by reading sbox directly and then adds
            // w[40..43]; the result is both this block's keystream and the next block's input.
            int last = round + 4;
            a0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ w[last];
            a1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ w[last + 1];
            a2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ w[last + 2];
            a3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ w[last + 3];
         }
         // Each word covers two chars, high half first: with a0 = 0x12345678, char 0 is XORed with
         // 0x1234 and char 1 with 0x5678, since the char cast keeps the low 16 bits.
         switch (c % 8) {
            case 0:
               data2[c] = (char) (a0 >> 16 ^ data2[c]);
               break;
            case 1:
               data2[c] = (char) (a0 ^ data2[c]);
               break;
            case 2:
               data2[c] = (char) (a1 >> 16 ^ data2[c]);
               break;
            case 3:
               data2[c] = (char) (a1 ^ data2[c]);
               break;
            case 4:
               data2[c] = (char) (a2 >> 16 ^ data2[c]);
               break;
            case 5:
               data2[c] = (char) (a2 ^ data2[c]);
               break;
            case 6:
               data2[c] = (char) (a3 >> 16 ^ data2[c]);
               break;
            case 7:
               data2[c] = (char) (a3 ^ data2[c]);
               break;
            default:
               break;
         }
      }
      // The work is done on a copied char array, so the string passed in is left as it was.
      return new String(data2);
   }
}
