/*
 * Produces strings the same way as StringDecoderA, with its own key bytes and starting block: an
 * AES-128 key stream in output-feedback style is XORed over the characters. initTables fills
 * tables with the S-box, T-tables, 44 round-key words and the starting block, and decode consumes
 * them. A local copy of the block is encrypted again every eight characters, and each of its
 * 32-bit words masks two characters. Since the stored block stays unchanged, each call uses the
 * same key stream, so applying decode twice returns the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

public class StringDecoderB
{
   /**
    * Index 0 holds the S-box, 1 to 4 the T-tables, 5 the round keys and 6 the starting block; the
    * field stays null until decode first runs.
    */
   private static Object[] tables;

   /**
    * The shift count is taken modulo 32, so value << -distance equals value << (32 - distance);
    * for 8 that is << 24.
    */
   private static final int rotateRight(int value, int distance) {
      return value >>> distance | value << -distance;
   }

   // substitutes each byte of the word through the S-box
   private static final int readWord(byte[] sbox, int word) {
      // Only the top byte keeps its sign, and the shift by 24 pushes those extra bits out of the
      // int.
      return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
            | sbox[word >> 24 & 0xff] << 24;
   }

   private static final byte[] emptyBytes(long value) {
      return new byte[]{};
   }

   private static final long mixLong(long value) {
      return 1716742245250551576L;
   }

   private static final long seedB() {
      return 1953431380729118740L;
   }

   private static final void initTables() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];
      long limit = Long.MAX_VALUE;
      int x = 1;
      // Each step multiplies x by 3 in GF(2^8); 283 is 0x11B, applied only when bit 7 of x was
      // set.
      for (int i = 0; i < 256; i++) {
         powers[i] = x;
         x ^= x << 1 ^ (x >>> 7) * 283;
      }
      // Zero has no inverse and maps to 99, which is 0x63.
      sbox[0] = 99;
      // powers[255 - i] is the inverse of powers[i], and 3 reaches every nonzero byte once in 255
      // steps. Copying the byte into the upper half makes the shifts by 4 to 7 behave as rotations
      // before the cast keeps the low byte.
      for (int i = 0; i < 255; i++) {
         int inverse = powers[255 - i];
         int doubled = inverse | inverse << 8;
         sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
      }
      // twice is 2v reduced by 0x11B and value ^ twice is 3v; the word holds 2v, v, v and 3v from
      // low byte to high, and t1 to t3 rotate it left by one, two and three bytes.
      for (int i = 0; i < 256; i++) {
         int value = sbox[i] & 0xff;
         int twice = value << 1 ^ (value >>> 7) * 283;
         int word = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & ~0;
         t0[i] = word;
         t1[i] = word << 8 | word >>> -8;
         t2[i] = word << 16 | word >>> -16;
         t3[i] = word << 24 | word >>> -24;
      }
      // The rounds read only the first ten of the 30 constants, at indices 0 to 9.
      int r = 1;
      for (int i = 0; i < 30; i++) {
         rcon[i] = r;
         r = r << 1 ^ (r >>> 7) * 283;
      }

      byte[] key = new byte[16];
      try {
         // the source array is empty, so the copy fails and the first half of the key stays zero
         System.arraycopy(emptyBytes(mixLong(seedB()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
         // expected, see above
      } finally {
         // Being in finally, these bytes are stored even when the copy above throws.
         key[8] = 27;
         key[9] = 27;
         key[10] = -5;
         key[11] = 125;
         key[12] = -75;
         key[13] = 117;
         key[14] = -64;
         key[15] = 20;
      }

      int keyWords = 4;
      // Four key words give 10 rounds and 44 round-key words.
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      for (int i = 0, offset = 0; offset < 16; i++, offset += 4) {
         // Each word takes four key bytes with the first one lowest.
         roundKeys[i] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8 | (key[offset + 2] & 0xff) << 16
               | key[offset + 3] << 24;
      }
      // Evaluates as (10 + 1) << 2, which is 44.
      int total = rounds + 1 << 2;
      for (int i = keyWords; i < total; i++) {
         int temp = roundKeys[i - 1];
         if (i % keyWords == 0) {
            // Words at multiples of 4 rotate by one byte, pass through the S-box and take rcon[i /
            // 4 - 1]; for i = 8 that is rcon[1].
            temp = readWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
         } else if (keyWords > 6 && i % keyWords == 4) {
            temp = readWord(sbox, temp);
         }
         roundKeys[i] = roundKeys[i - keyWords] ^ temp;
      }

      int[] counter = new int[4];
      // Starting block; decode copies it and never stores the encrypted result here.
      counter[0] = -1060538077;
      counter[1] = 932259430;
      counter[2] = 1566307959;
      counter[3] = 112748780;
      Object[] built = new Object[7];
      built[0] = sbox;
      built[1] = t0;
      built[2] = t1;
      built[3] = t2;
      built[4] = t3;
      built[5] = roundKeys;
      built[6] = counter;
      tables = built;
   }

   static final String decode(String s) {
      // The tables are built on first use and reused after that.
      if (tables == null) {
         initTables();
      }
      int[] counter = (int[]) tables[6];
      int c0 = counter[0];
      int c1 = counter[1];
      int c2 = counter[2];
      int c3 = counter[3];
      int[] roundKeys = (int[]) tables[5];
      int[] t0 = (int[]) tables[1];
      int[] t1 = (int[]) tables[2];
      int[] t2 = (int[]) tables[3];
      int[] t3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      char[] chars = s.toCharArray();
      int length = chars.length;
      for (int i = 0; i < length; i++) {
         if (i % 8 == 0) {
            // encrypt the running block again for the next eight characters of key stream
            int s0 = c0 ^ roundKeys[0];
            int s1 = c1 ^ roundKeys[1];
            int s2 = c2 ^ roundKeys[2];
            int s3 = c3 ^ roundKeys[3];
            int round;
            for (round = 4; round < 36; round += 8) {
               int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ roundKeys[round];
               int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
               int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
               int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
               s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24] ^ roundKeys[round + 4];
               s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24] ^ roundKeys[round + 5];
               s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24] ^ roundKeys[round + 6];
               s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24] ^ roundKeys[round + 7];
            }
            // Round nine uses keys 36 to 39; the final round skips the mixing tables and takes
            // single S-box bytes with keys 40 to 43.
            int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ roundKeys[round];
            int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
            int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
            int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
            int last = round + 4;
            c0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last];
            c1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
            c2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
            c3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
         }
         // Character i uses word (i % 8) / 2, high half for even i and low half for odd i; the
         // char cast keeps 16 bits, so the sign copied by >> 16 is dropped.
         switch (i % 8) {
         case 0:
            chars[i] = (char) (c0 >> 16 ^ chars[i]);
            break;
         case 1:
            chars[i] = (char) (c0 ^ chars[i]);
            break;
         case 2:
            chars[i] = (char) (c1 >> 16 ^ chars[i]);
            break;
         case 3:
            chars[i] = (char) (c1 ^ chars[i]);
            break;
         case 4:
            chars[i] = (char) (c2 >> 16 ^ chars[i]);
            break;
         case 5:
            chars[i] = (char) (c2 ^ chars[i]);
            break;
         case 6:
            chars[i] = (char) (c3 >> 16 ^ chars[i]);
            break;
         case 7:
            chars[i] = (char) (c3 ^ chars[i]);
            break;
         default:
            break;
         }
      }
      return new String(chars);
   }
}
