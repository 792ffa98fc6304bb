/*
 * Turns a ciphered string back into text by XORing each char with a keystream from a block cipher
 * whose tables are built on first use. init fills the static tables array with a byte substitution
 * table, four rotated lookup tables, a 44-word expanded key and a starting block. decrypt reads
 * these back by fixed index, so the order init stores them in must match. Each run of 8 chars uses
 * a fresh 128-bit block made by enciphering the previous one, and since XOR undoes itself the same
 * call also ciphers plain text.
 */
package zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension;

public class WorldProviderProximaB$WorldChunkManagerProximaB {
   // s-box, four round tables, expanded key, initial block
   private static Object[] tables;

   private static final int rotateRight(int x, int bits) {
      // A negative shift count uses its low five bits, so x << -bits equals x << (32 - bits); for
      // example rotateRight(0x11223344, 8) gives 0x44112233.
      return x >>> bits | x << -bits;
   }

   /**
    * Looks up each of the four bytes of pos in data and packs the results little-endian, lowest
    * byte first.
    */
   private static final int subWord(byte[] data, int pos) {
      // Read before the try, so an array shorter than 15 bytes throws here rather than reaching
      // the fallbacks.
      int res = data[14] << 16;

      try {
         // Each index is masked to 0 to 255, so with the 256-byte table from init this cannot go
         // out of bounds and the catch paths are not taken.
         return data[pos & 255] & 255 | (data[pos >> 8 & 255] & 255) << 8 | (data[pos >> 16 & 255] & 255) << 16 | data[pos >> 24 & 255] << 24;
      } catch (Exception e) {
         try {
            return data[pos & 127] >> 8;
         } catch (Exception e1) {
            return res;
         }
      }
   }

   // always yields no bytes
   private static final byte[] toBytes(long x) {
      return new byte[]{};
   }

   private static final long mix(long a) {
      long b1 = -3518555043149161693L;
      return b1;
   }

   private static final long constantLong() {
      return 6955514937523369344L;
   }

   private static final void init() {
      // v holds successive powers of a generator; the loop after it uses them to place each entry
      // of the substitution table s.
      int[] v = new int[256];
      byte[] s = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];
      long seed = Long.MAX_VALUE;
      int x = 1;

      int y;
      for(y = 0; y < 256; ++y) {
         v[y] = x;
         x ^= (x << 1) ^ ((x >>> 7) * 283);
      }

      // Index 0 has no power in v, so its entry is set directly.
      s[0] = 99;

      try {
         for(int i = 0; i < 255; ++i) {
            int scale = v[255 - i];
            int b = scale | (scale << 8);
            s[v[i]] = (byte)(b ^ (b >> 4 ^ b >> 5 ^ b >> 6 ^ b >> 7) ^ 99);
         }

         for(int i = 0; i < 256; ++i) {
            int scale = s[i] & 255;
            int r = scale << 1 ^ (scale >>> 7) * 283;
            int q = (scale ^ r) << 24 ^ scale << 16 ^ scale << 8 ^ r;
            q &= -1;
            t0[i] = q;
            // t1 to t3 are t0 rotated left by 8, 16 and 24 bits, which lets one round combine four
            // lookups without extra rotates.
            t1[i] = q << 8 | q >>> -8;
            t2[i] = q << 16 | q >>> -16;
            t3[i] = q << 24 | q >>> -24;
         }

         int r = 1;

         // rcon gets 30 entries, but the schedule below reads only rcon[0] to rcon[9], one for
         // each fourth word from W[4] to W[40].
         for(int i = 0; i < 30; ++i) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 283;
         }
      } catch (Exception e) {
      }

      byte[] key = new byte[16];

      try {
         System.arraycopy(toBytes(mix(constantLong()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
      } finally {
         // Runs in finally so the upper eight key bytes are written even when the copy above
         // throws.
         System.arraycopy(new byte[]{0, 0, 0, 0, 0, 0, 0, 0}, 0, key, 8, 8);
      }

      int KC = 4;
      // Eleven round keys of four words each, so W has 44 entries: W[0..3] whiten the input,
      // W[4..39] feed the nine table rounds and W[40..43] the last round.
      int ROUND_KEY_COUNT = KC + 6 + 1;
      int[] W = new int[ROUND_KEY_COUNT * 4];

      try {
         int i = 0;

         for(int blockSize = 0; blockSize < 16; blockSize += 4) {
            // (i >> 2) * 4 + (i & 3) is just i, so this stores key bytes 4i to 4i+3 little-endian
            // into W[i].
            W[(i >> 2) * 4 + (i & 3)] = key[blockSize] & 255 | (key[blockSize + 1] & 255) << 8 | (key[blockSize + 2] & 255) << 16 | key[blockSize + 3] << 24;
            ++i;
         }

         for(i = KC; i < ROUND_KEY_COUNT * 4; ++i) {
            int temp = W[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if(i % KC == 0) {
               temp = subWord(s, rotateRight(temp, 8)) ^ rcon[i / KC - 1];
            } else if(KC > 6 && i % KC == 4) {
               temp = subWord(s, temp);
            }

            // Each new word is the word four back XOR temp, where temp is the previous word, run
            // through the rotate, substitution and round constant at every fourth index.
            W[(i >> 2) * 4 + (i & 3)] = W[(i - KC >> 2) * 4 + (i - KC & 3)] ^ temp;
         }
      } catch (Exception e) {
      }

      int[] dataV = new int[]{577021092, 1306290384, -1050880214, 1613579532};
      tables = new Object[]{s, t0, t1, t2, t3, W, dataV};
   }

   /**
    * Throws NullPointerException on null input, since toCharArray runs before any try; an empty
    * string gives an empty result.
    */
   static final String decrypt(String encrypt) {
      if(tables == null) {
         init();
      }

      int v0 = ((int[])tables[6])[0];
      int v1 = ((int[])tables[6])[1];
      int v2 = ((int[])tables[6])[2];
      int v3 = ((int[])tables[6])[3];
      int[] W = (int[])tables[5];
      int[] t0 = (int[])tables[1];
      int[] t1 = (int[])tables[2];
      int[] t2 = (int[])tables[3];
      int[] t3 = (int[])tables[4];
      byte[] SBOX = (byte[])tables[0];
      char[] chars = encrypt.toCharArray();

      try {
         int length = chars.length;

         for(int i = 0; i < length; ++i) {
            // every 8 chars the block is encrypted again to extend the keystream
            if(i % 8 == 0) {
               // Whitening with W[0..3], then the loop does two rounds per pass with round at 4,
               // 12, 20 and 28, leaving round at 36 for the ninth round below.
               int s0 = v0 ^ W[0];
               int s1 = v1 ^ W[1];
               int s2 = v2 ^ W[2];
               int s3 = v3 ^ W[3];
               int round;

               for(round = 4; round < 36; round += 8) {
                  int u0 = t0[s0 & 255] ^ t1[s1 >> 8 & 255] ^ t2[s2 >> 16 & 255] ^ t3[s3 >>> 24] ^ W[round];
                  int u1 = t0[s1 & 255] ^ t1[s2 >> 8 & 255] ^ t2[s3 >> 16 & 255] ^ t3[s0 >>> 24] ^ W[round + 1];
                  int u2 = t0[s2 & 255] ^ t1[s3 >> 8 & 255] ^ t2[s0 >> 16 & 255] ^ t3[s1 >>> 24] ^ W[round + 2];
                  int u3 = t0[s3 & 255] ^ t1[s0 >> 8 & 255] ^ t2[s1 >> 16 & 255] ^ t3[s2 >>> 24] ^ W[round + 3];
                  s0 = t0[u0 & 255] ^ t1[u1 >> 8 & 255] ^ t2[u2 >> 16 & 255] ^ t3[u3 >>> 24] ^ W[round + 4];
                  s1 = t0[u1 & 255] ^ t1[u2 >> 8 & 255] ^ t2[u3 >> 16 & 255] ^ t3[u0 >>> 24] ^ W[round + 5];
                  s2 = t0[u2 & 255] ^ t1[u3 >> 8 & 255] ^ t2[u0 >> 16 & 255] ^ t3[u1 >>> 24] ^ W[round + 6];
                  s3 = t0[u3 & 255] ^ t1[u0 >> 8 & 255] ^ t2[u1 >> 16 & 255] ^ t3[u2 >>> 24] ^ W[round + 7];
               }

               int u0 = t0[s0 & 255] ^ t1[s1 >> 8 & 255] ^ t2[s2 >> 16 & 255] ^ t3[s3 >>> 24] ^ W[round];
               int u1 = t0[s1 & 255] ^ t1[s2 >> 8 & 255] ^ t2[s3 >> 16 & 255] ^ t3[s0 >>> 24] ^ W[round + 1];
               int u2 = t0[s2 & 255] ^ t1[s3 >> 8 & 255] ^ t2[s0 >> 16 & 255] ^ t3[s1 >>> 24] ^ W[round + 2];
               int u3 = t0[s3 & 255] ^ t1[s0 >> 8 & 255] ^ t2[s1 >> 16 & 255] ^ t3[s2 >>> 24] ^ W[round + 3];
               int last = round + 4;
               // The last round uses only the substitution table, no mixing tables, and adds
               // W[40..43]; the result overwrites v0 to v3 so the next block enciphers this
               // output.
               v0 = SBOX[u0 & 255] & 255 ^ (SBOX[u1 >> 8 & 255] & 255) << 8 ^ (SBOX[u2 >> 16 & 255] & 255) << 16 ^ SBOX[u3 >>> 24] << 24 ^ W[last + 0];
               v1 = SBOX[u1 & 255] & 255 ^ (SBOX[u2 >> 8 & 255] & 255) << 8 ^ (SBOX[u3 >> 16 & 255] & 255) << 16 ^ SBOX[u0 >>> 24] << 24 ^ W[last + 1];
               v2 = SBOX[u2 & 255] & 255 ^ (SBOX[u3 >> 8 & 255] & 255) << 8 ^ (SBOX[u0 >> 16 & 255] & 255) << 16 ^ SBOX[u1 >>> 24] << 24 ^ W[last + 2];
               v3 = SBOX[u3 & 255] & 255 ^ (SBOX[u0 >> 8 & 255] & 255) << 8 ^ (SBOX[u1 >> 16 & 255] & 255) << 16 ^ SBOX[u2 >>> 24] << 24 ^ W[last + 3];
            }

            try {
               // Each int gives two chars, high half then low half, and the cast keeps 16 bits;
               // for i = 10 the case is 2, so the char is XORed with the top 16 bits of v1 from
               // the second block.
               switch(i % 8) {
               case 0:
                  chars[i] = (char)(v0 >> 16 ^ chars[i]);
                  break;
               case 1:
                  chars[i] = (char)(v0 ^ chars[i]);
                  break;
               case 2:
                  chars[i] = (char)(v1 >> 16 ^ chars[i]);
                  break;
               case 3:
                  chars[i] = (char)(v1 ^ chars[i]);
                  break;
               case 4:
                  chars[i] = (char)(v2 >> 16 ^ chars[i]);
                  break;
               case 5:
                  chars[i] = (char)(v2 ^ chars[i]);
                  break;
               case 6:
                  chars[i] = (char)(v3 >> 16 ^ chars[i]);
                  break;
               case 7:
                  chars[i] = (char)(v3 ^ chars[i]);
                  break;
               default:
                  break;
               }
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
      }

      return new String(chars);
   }
}
