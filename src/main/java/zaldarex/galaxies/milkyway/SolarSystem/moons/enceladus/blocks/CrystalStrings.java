/*
 * Turns an encoded string into plain text by XORing each char with a key stream from a
 * table-driven AES-128 cipher run in output-feedback fashion, refreshed every eight chars. init
 * fills the shared tables array once with the S-box, the four round tables, the 44-word schedule
 * and a starting block, and each decode call reads them from it. The starting block differs from
 * the other decoders in this package, so the same text gives a different result here. Every call
 * restarts at the stored block, and decoding a result again gives back the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.blocks;

public class CrystalStrings {
   /**
    * Holds seven slots in a fixed order that decode reads by index: S-box, four round tables,
    * round keys, starting block; it is null until the first decode call.
    */
   private static Object[] tables;

   /**
    * Java uses only the low five bits of a shift count, so << -distance is a left shift by 32 -
    * distance and the pair forms a right rotation.
    */
   private static final int rotateRight(int value, int distance) {
      return value >>> distance | value << -distance;
   }

   /**
    * Runs each byte of value through sbox at the same position; the top byte is not masked because
    * << 24 discards its sign-extension bits.
    */
   private static final int subWord(byte[] sbox, int value) {
      return sbox[value & 0xff] & 0xff | (sbox[value >> 8 & 0xff] & 0xff) << 8 | (sbox[value >> 16 & 0xff] & 0xff) << 16
            | sbox[value >> 24 & 0xff] << 24;
   }

   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   private static final long mix(long value) {
      return 6077634229803701534L;
   }

   private static final long seed() {
      return -2602857367019350978L;
   }

   private static final void init() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] rcon = new int[30];
      long limit = Long.MAX_VALUE;

      int x = 1;
      for (int i = 0; i < 256; i++) {
         powers[i] = x;
         // Multiplies x by 3 in GF(2^8) as x XOR 2x, with 283 (0x11B) clearing the overflow bit
         // when bit 7 was set: 1, 3, 5, 15, 17 and so on.
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // Zero has no field inverse and is missing from powers, so its entry is fixed here.
      sbox[0] = 99;
      for (int i = 0; i < 255; i++) {
         // Because 3 raised to 255 is 1, powers[255 - i] is the inverse of powers[i].
         int inverse = powers[255 - i];
         // The doubled copy in bits 8 to 15 turns the right shifts into rotations of the low byte,
         // and the cast keeps eight bits; for input 1 the shifts XOR to 0x1E, and 0x011F ^ 0x63
         // leaves 0x7C.
         int value = inverse | inverse << 8;
         sbox[powers[i]] = (byte) (value ^ (value >> 4 ^ value >> 5 ^ value >> 6 ^ value >> 7) ^ 0x63);
      }

      for (int i = 0; i < 256; i++) {
         int s = sbox[i] & 0xff;
         int doubled = s << 1 ^ (s >>> 7) * 283;
         // Lays out 2s, s, s and 3s from low byte to high, combining the S-box step and the column
         // mixing into one lookup.
         int word = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
         table0[i] = word;
         // The three further tables are table0 rotated left by 8, 16 and 24 bits, so each serves
         // one input byte position.
         table1[i] = word << 8 | word >>> -8;
         table2[i] = word << 16 | word >>> -16;
         table3[i] = word << 24 | word >>> -24;
      }

      int r = 1;
      // Successive field doublings give 1, 2, 4 up to 128, then 27; only the first ten entries are
      // reached by the schedule.
      for (int i = 0; i < 30; i++) {
         rcon[i] = r;
         r = r << 1 ^ (r >>> 7) * 283;
      }

      byte[] key = new byte[16];
      try {
         // toBytes gives an empty array, so this copy fails and the first half of the key stays zero
         System.arraycopy(toBytes(mix(seed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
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

      int keyWords = 4;
      // Four key words mean 10 rounds and 44 schedule words.
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
         // Little-endian packing: the byte at offset lands in the lowest eight bits.
         roundKeys[word] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8 | (key[offset + 2] & 0xff) << 16
               | key[offset + 3] << 24;
      }
      // Because + binds tighter than <<, this evaluates to 11 << 2 = 44.
      int total = rounds + 1 << 2;
      for (int i = keyWords; i < total; i++) {
         int temp = roundKeys[i - 1];
         if (i % keyWords == 0) {
            // Every fourth word is rotated so its low byte moves to the top, then substituted and
            // XORed with a round constant: rcon[0] at i = 4 through rcon[9] at i = 40.
            temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
         } else if (keyWords > 6 && i % keyWords == 4) {
            temp = subWord(sbox, temp);
         }
         // XOR with the word four places back fills indices 4 to 43.
         roundKeys[i] = roundKeys[i - keyWords] ^ temp;
      }

      // decode works on local copies and never writes these back.
      int[] counter = new int[4];
      counter[0] = 1200624977;
      counter[1] = -761376072;
      counter[2] = 1933202272;
      counter[3] = -542157855;

      // Assigned only after all arrays are built.
      tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, counter };
   }

   /**
    * Returns a string the length of text; each started group of eight chars costs one block
    * encryption.
    */
   static final String decode(String text) {
      if (tables == null) {
         init();
      }

      // Copies keep the stored block unchanged while the loop advances it.
      int[] counter = (int[]) tables[6];
      int s0 = counter[0];
      int s1 = counter[1];
      int s2 = counter[2];
      int s3 = counter[3];
      int[] roundKeys = (int[]) tables[5];
      int[] table0 = (int[]) tables[1];
      int[] table1 = (int[]) tables[2];
      int[] table2 = (int[]) tables[3];
      int[] table3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      char[] chars = text.toCharArray();

      for (int i = 0; i < chars.length; i++) {
         // The block is encrypted before it is first used, so no char is XORed with the raw
         // starting words.
         if (i % 8 == 0) {
            // encrypt the running block to get the key stream for the next eight chars
            int x0 = s0 ^ roundKeys[0];
            int x1 = s1 ^ roundKeys[1];
            int x2 = s2 ^ roundKeys[2];
            int x3 = s3 ^ roundKeys[3];
            int round;
            // After the key XOR with words 0 to 3, each pass performs two rounds; passes run at
            // round 4, 12, 20 and 28, and round ends at 36.
            for (round = 4; round < 36; round += 8) {
               // Picking byte k from word x(i + k) performs the row shift on little-endian column
               // words.
               int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff] ^ table3[x3 >>> 24] ^ roundKeys[round];
               int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff] ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
               int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff] ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
               int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff] ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
               int next = round + 4;
               x0 = table0[y0 & 0xff] ^ table1[y1 >> 8 & 0xff] ^ table2[y2 >> 16 & 0xff] ^ table3[y3 >>> 24] ^ roundKeys[next];
               x1 = table0[y1 & 0xff] ^ table1[y2 >> 8 & 0xff] ^ table2[y3 >> 16 & 0xff] ^ table3[y0 >>> 24] ^ roundKeys[next + 1];
               x2 = table0[y2 & 0xff] ^ table1[y3 >> 8 & 0xff] ^ table2[y0 >> 16 & 0xff] ^ table3[y1 >>> 24] ^ roundKeys[next + 2];
               x3 = table0[y3 & 0xff] ^ table1[y0 >> 8 & 0xff] ^ table2[y1 >> 16 & 0xff] ^ table3[y2 >>> 24] ^ roundKeys[next + 3];
            }
            // Ninth round, with words 36 to 39.
            int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff] ^ table3[x3 >>> 24] ^ roundKeys[round];
            int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff] ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
            int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff] ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
            int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff] ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
            // The last round skips column mixing, using sbox bytes with words 40 to 43.
            int last = round + 4;
            s0 = sbox[y0 & 0xff] & 0xff ^ (sbox[y1 >> 8 & 0xff] & 0xff) << 8 ^ (sbox[y2 >> 16 & 0xff] & 0xff) << 16
                  ^ sbox[y3 >>> 24] << 24 ^ roundKeys[last];
            s1 = sbox[y1 & 0xff] & 0xff ^ (sbox[y2 >> 8 & 0xff] & 0xff) << 8 ^ (sbox[y3 >> 16 & 0xff] & 0xff) << 16
                  ^ sbox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
            s2 = sbox[y2 & 0xff] & 0xff ^ (sbox[y3 >> 8 & 0xff] & 0xff) << 8 ^ (sbox[y0 >> 16 & 0xff] & 0xff) << 16
                  ^ sbox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
            s3 = sbox[y3 & 0xff] & 0xff ^ (sbox[y0 >> 8 & 0xff] & 0xff) << 8 ^ (sbox[y1 >> 16 & 0xff] & 0xff) << 16
                  ^ sbox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
         }

         // Even positions take the high half and odd positions the low half of word (i % 8) / 2;
         // with s1 = 0xAABBCCDD, char 2 is XORed with 0xAABB and char 3 with 0xCCDD.
         switch (i % 8) {
         case 0:
            chars[i] = (char) (s0 >> 16 ^ chars[i]);
            break;
         case 1:
            chars[i] = (char) (s0 ^ chars[i]);
            break;
         case 2:
            chars[i] = (char) (s1 >> 16 ^ chars[i]);
            break;
         case 3:
            chars[i] = (char) (s1 ^ chars[i]);
            break;
         case 4:
            chars[i] = (char) (s2 >> 16 ^ chars[i]);
            break;
         case 5:
            chars[i] = (char) (s2 ^ chars[i]);
            break;
         case 6:
            chars[i] = (char) (s3 >> 16 ^ chars[i]);
            break;
         case 7:
            chars[i] = (char) (s3 ^ chars[i]);
            break;
         default:
            break;
         }
      }

      return new String(chars);
   }
}
