/*
 * Masks a char string by XOR with a key stream from AES-128 used in output-feedback style, so
 * calling decode on its own output gives back the input. initTables builds the S-box, four round
 * tables and the 44-word key schedule from a fixed key, and stores them with a fixed starting
 * block in keys. decode runs initTables on its first call, while keys is null. It then encrypts
 * the starting block once for every eight chars and uses the four state words as the mask,
 * starting again from the same block on each call.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.render.tile;

public class TileEntityStalactiteRenderer$2 {
   // sbox, four lookup tables, round keys and the starting block
   private static Object[] keys;

   /**
    * A negative shift count uses only its low five bits, so << -distance shifts left by 32 -
    * distance; with distance 8 this rotates the word right by one byte.
    */
   private static final int rotateRight(int value, int distance) {
      return value >>> distance | value << -distance;
   }

   private static final int subWord(byte[] sbox, int word) {
      return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
   }

   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   private static final long mix(long value) {
      // the argument does not affect the result
      return 5386566157626638985L;
   }

   private static final long seed() {
      return 5565022561094427821L;
   }

   private static final void initTables() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] rcon = new int[30];
      long limit = Long.MAX_VALUE;
      int value = 1;

      // Fills powers with 3^i in GF(2^8): value ^ 2*value is 3*value, and XOR with 283 reduces bit
      // 8, giving 1, 3, 5, 15, 17 and so on.
      for(int i = 0; i < 256; ++i) {
         powers[i] = value;
         value ^= value << 1 ^ (value >>> 7) * 283;
      }

      sbox[0] = 99;

      // g^(255-i) is the inverse of g^i, and copying the byte into bits 8 to 15 makes the right
      // shifts act as 8-bit rotations. For i = 0 the inverse is 1 and rotated is 0x101, and 0x101
      // ^ 0x10 ^ 0x8 ^ 0x4 ^ 0x2 ^ 0x63 keeps 0x7C in its low byte, so sbox[1] = 124.
      for(int i = 0; i < 255; ++i) {
         int inverse = powers[255 - i];
         int rotated = inverse | inverse << 8;
         sbox[powers[i]] = (byte)(rotated ^ (rotated >> 4 ^ rotated >> 5 ^ rotated >> 6 ^ rotated >> 7) ^ 99);
      }

      // Each entry holds S-box output s times the column 2, 1, 1, 3, from the low byte up; tables
      // 1 to 3 rotate it left by 8, 16 and 24 bits for the other byte positions.
      for(int i = 0; i < 256; ++i) {
         int s = sbox[i] & 255;
         int doubled = s << 1 ^ (s >>> 7) * 283;
         int column = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
         table0[i] = column;
         table1[i] = column << 8 | column >>> -8;
         table2[i] = column << 16 | column >>> -16;
         table3[i] = column << 24 | column >>> -24;
      }

      int r = 1;

      for(int i = 0; i < 30; ++i) {
         rcon[i] = r;
         r = r << 1 ^ (r >>> 7) * 283;
      }

      byte[] key = new byte[16];

      try {
         // toBytes gives an empty array, so the copy fails and the first eight key bytes stay zero
         System.arraycopy(toBytes(mix(seed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
      } finally {
         key[8] = 77;
         key[9] = 58;
         key[10] = -18;
         key[11] = -120;
         key[12] = -39;
         key[13] = 17;
         key[14] = 100;
         key[15] = -83;
      }

      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int word = 0;

      for(int offset = 0; offset < 16; offset += 4) {
         roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
         ++word;
      }

      int total = rounds + 1 << 2;

      // Each new word is the word four places back XOR temp; at every fourth word temp is rotated,
      // substituted and XORed with rcon[i / 4 - 1], so only indices 0 to 9 of rcon are read.
      for(int i = keyWords; i < total; ++i) {
         int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
         if(i % keyWords == 0) {
            temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
         } else if(keyWords > 6 && i % keyWords == 4) {
            temp = subWord(sbox, temp);
         }

         roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
      }

      int[] block = new int[]{1467947653, -238827497, 1980194840, -49906929};
      keys = new Object[]{sbox, table0, table1, table2, table3, roundKeys, block};
   }

   /**
    * Works on the copy from toCharArray and returns a new string of the same length; an empty
    * argument gives an empty string but still builds the tables on the first call.
    */
   static final String decode(String encoded) {
      if(keys == null) {
         initTables();
      }

      int[] block = (int[])keys[6];
      int s0 = block[0];
      int s1 = block[1];
      int s2 = block[2];
      int s3 = block[3];
      int[] roundKeys = (int[])keys[5];
      int[] t0 = (int[])keys[1];
      int[] t1 = (int[])keys[2];
      int[] t2 = (int[])keys[3];
      int[] t3 = (int[])keys[4];
      byte[] sbox = (byte[])keys[0];
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         if(i % 8 == 0) {
            // encrypt the running block to get the key stream for the next eight chars
            int a0 = s0 ^ roundKeys[0];
            int a1 = s1 ^ roundKeys[1];
            int a2 = s2 ^ roundKeys[2];
            int a3 = s3 ^ roundKeys[3];
            int round;

            // Each pass runs two rounds with keys round to round + 7; passes at 4, 12, 20 and 28
            // make eight rounds and leave round at 36 for the ninth round just below.
            for(round = 4; round < 36; round += 8) {
               int b0 = t0[a0 & 255] ^ t1[a1 >> 8 & 255] ^ t2[a2 >> 16 & 255] ^ t3[a3 >>> 24] ^ roundKeys[round];
               int b1 = t0[a1 & 255] ^ t1[a2 >> 8 & 255] ^ t2[a3 >> 16 & 255] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
               int b2 = t0[a2 & 255] ^ t1[a3 >> 8 & 255] ^ t2[a0 >> 16 & 255] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
               int b3 = t0[a3 & 255] ^ t1[a0 >> 8 & 255] ^ t2[a1 >> 16 & 255] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
               a0 = t0[b0 & 255] ^ t1[b1 >> 8 & 255] ^ t2[b2 >> 16 & 255] ^ t3[b3 >>> 24] ^ roundKeys[round + 4];
               a1 = t0[b1 & 255] ^ t1[b2 >> 8 & 255] ^ t2[b3 >> 16 & 255] ^ t3[b0 >>> 24] ^ roundKeys[round + 5];
               a2 = t0[b2 & 255] ^ t1[b3 >> 8 & 255] ^ t2[b0 >> 16 & 255] ^ t3[b1 >>> 24] ^ roundKeys[round + 6];
               a3 = t0[b3 & 255] ^ t1[b0 >> 8 & 255] ^ t2[b1 >> 16 & 255] ^ t3[b2 >>> 24] ^ roundKeys[round + 7];
            }

            int b0 = t0[a0 & 255] ^ t1[a1 >> 8 & 255] ^ t2[a2 >> 16 & 255] ^ t3[a3 >>> 24] ^ roundKeys[round];
            int b1 = t0[a1 & 255] ^ t1[a2 >> 8 & 255] ^ t2[a3 >> 16 & 255] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
            int b2 = t0[a2 & 255] ^ t1[a3 >> 8 & 255] ^ t2[a0 >> 16 & 255] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
            int b3 = t0[a3 & 255] ^ t1[a0 >> 8 & 255] ^ t2[a1 >> 16 & 255] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
            // The tenth round has no column mix, so it uses the bare S-box and keys 40 to 43; its
            // output is both the mask and the next input.
            int last = round + 4;
            s0 = sbox[b0 & 255] & 255 ^ (sbox[b1 >> 8 & 255] & 255) << 8 ^ (sbox[b2 >> 16 & 255] & 255) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
            s1 = sbox[b1 & 255] & 255 ^ (sbox[b2 >> 8 & 255] & 255) << 8 ^ (sbox[b3 >> 16 & 255] & 255) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
            s2 = sbox[b2 & 255] & 255 ^ (sbox[b3 >> 8 & 255] & 255) << 8 ^ (sbox[b0 >> 16 & 255] & 255) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
            s3 = sbox[b3 & 255] & 255 ^ (sbox[b0 >> 8 & 255] & 255) << 8 ^ (sbox[b1 >> 16 & 255] & 255) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
         }

         // Each state word masks two chars, high 16 bits first, since the char cast keeps only the
         // low 16. For i = 9, i % 8 is 1, so chars[9] takes the low half of the s0 computed at i =
         // 8.
         switch(i % 8) {
         case 0:
            chars[i] = (char)(s0 >> 16 ^ chars[i]);
            break;
         case 1:
            chars[i] = (char)(s0 ^ chars[i]);
            break;
         case 2:
            chars[i] = (char)(s1 >> 16 ^ chars[i]);
            break;
         case 3:
            chars[i] = (char)(s1 ^ chars[i]);
            break;
         case 4:
            chars[i] = (char)(s2 >> 16 ^ chars[i]);
            break;
         case 5:
            chars[i] = (char)(s2 ^ chars[i]);
            break;
         case 6:
            chars[i] = (char)(s3 >> 16 ^ chars[i]);
            break;
         case 7:
            chars[i] = (char)(s3 ^ chars[i]);
            break;
         default:
            break;
         }
      }

      return new String(chars);
   }
}
