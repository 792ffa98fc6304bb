/*
 * Builds AES-128 tables and a 44-word round-key schedule once, then turns a string into another by
 * XORing each char with 16 bits of key stream. decrypt calls initTables while the static tables
 * array is null; initTables fills exp, sbox, the te tables and rcon in that order, gets the key
 * through seedConstant, mixLong and longToBytes, and expands it with rotateRight and subWord. The
 * stream comes from encrypting a fixed block and re-encrypting each result, one block per eight
 * chars. Since XOR reverses itself, decrypting the output once more returns the input.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mars.items;

public class ItemBlocksMarsOres$2 {
   // sbox, te0..te3, expanded round keys and the initial counter block
   private static Object[] tables;

   /**
    * The first branch is always taken; rotating 0x11223344 right by 8 yields 0x44112233, which
    * moves each byte of a little-endian packed word down one place.
    */
   private static final int rotateRight(int n, int d) {
      int unused = 0;
      int n2 = n;
      int d2 = d;
      int i = d2 + n2 >> 24;
      if (0 == 0) {
         int state = 3;
         d2 = n >>> d | n << -d;
      } else {
         Object o = null;
         int state = 0;
         if (state == 0) {
            state++;
            d2 = n2 + i;
         } else {
            Object o2 = null;
         }
      }

      return d2;
   }

   /**
    * Maps every byte of a through sbox without moving it; as sbox[1] = 0x7C and sbox[0] = 0x63, a
    * = 1 becomes 0x6363637C.
    */
   private static final int subWord(byte[] sbox, int a) {
      int unused = 0;
      int mask = sbox[14] << 16;
      int i = 0;
      Exception e = null;

      while(true) {
         if (i != 0) {
            Exception e1 = e;
            int fallback = 0;
            Exception e2 = null;

            while(fallback == 0) {
               try {
                  fallback = 2;
                  return sbox[a & 127] >> 8;
               } catch (Exception e3) {
                  e2 = e3;
               }
            }

            Exception e3 = e2;
            return mask;
         }

         try {
            i = 3;
            mask = sbox[a & 255] & 255 | (sbox[a >> 8 & 255] & 255) << 8 | (sbox[a >> 16 & 255] & 255) << 16 | sbox[a >> 24 & 255] << 24;
            return mask;
         } catch (Exception e1) {
            e = e1;
         }
      }
   }

   /**
    * Returns an empty-length array for every v.
    */
   private static final byte[] longToBytes(long v) {
      return new byte[]{};
   }

   /**
    * Only the literal in h decides the result: the first branch always runs and only writes
    * locals, so value leaves the return unchanged.
    */
   private static final long mixLong(long value) {
      int unused = 0;
      long h0 = value;
      long h = 2723305919789141317L;
      long h2 = h + h0 >> 24;
      if (0 == 0) {
         int state = 1;
         long h3 = h + h0 + h2 >> 24;
      } else {
         Object o = null;
         int state = 0;
         if (state == 0) {
            state++;
            h = h0 + h2;
         } else {
            Object o2 = null;
         }
      }

      return h;
   }

   private static final long seedConstant() {
      return 2542766497687166031L;
   }

   /**
    * Each step feeds the next: sbox comes from exp, the te tables from sbox, the schedule from
    * sbox and rcon, and tables is assigned only after all are complete.
    */
   private static final void initTables() {
      int unused0 = 0;
      int unused1 = 0;
      int[] exp = new int[256];
      byte[] sbox = new byte[256];
      int[] te0 = new int[256];
      int[] te1 = new int[256];
      int[] te2 = new int[256];
      int[] te3 = new int[256];
      int[] rcon = new int[30];
      long maxTime = Long.MAX_VALUE;
      int x = 1;

      // exp[i] equals 3 to the power i in GF(2^8) mod 283: x ^ (x << 1) is multiplication by 3,
      // and (x >>> 7) * 283 removes bit 8. Trace: 1, 3, 5, 15, 17, with exp[255] back at 1.
      for(int i = 0; i < 256; ++i) {
         exp[i] = x;
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // Zero has no inverse; since exp never holds 0, the loop below never touches this entry.
      sbox[0] = 99;
      int state = 0;
      Exception e = null;

      while(true) {
         if (state != 0) {
            Exception e1 = e;
            break;
         }

         try {
            state = 1;

            // exp[255 - i] inverts exp[i] because the exponents total 255; repeating the byte in
            // bits 8 to 15 lets the shifts by 4 to 7 work as 8-bit rotations, and the cast drops
            // the upper bits. For i = 0: v = 0x101, the shifts XOR to 0x1E, and 0x101 ^ 0x1E ^
            // 0x63 = 0x17C, so sbox[1] = 0x7C.
            for(int i = 0; i < 255; ++i) {
               int v0 = exp[255 - i];
               int v = v0 | v0 << 8;
               sbox[exp[i]] = (byte)(v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 99);
            }

            // s2 is s doubled mod 283 and t stores 2s, s, s, 3s from low byte to high, so a byte
            // of 1 maps to 0x03010102; te1 to te3 hold t rotated left by 8, 16 and 24, as Java
            // masks shift counts and t >>> -8 equals t >>> 24.
            for(int i = 0; i < 256; ++i) {
               int s = sbox[i] & 255;
               int s2 = s << 1 ^ (s >>> 7) * 283;
               int t = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
               te0[i] = t;
               te1[i] = t << 8 | t >>> -8;
               te2[i] = t << 16 | t >>> -16;
               te3[i] = t << 24 | t >>> -24;
            }

            int r = 1;

            // Doubles r in GF(2^8): 1, 2, 4, ..., 128, then 256 ^ 283 = 27; the schedule uses only
            // rcon[0] through rcon[9].
            for(int i = 0; i < 30; ++i) {
               rcon[i] = r;
               r = r << 1 ^ (r >>> 7) * 283;
            }
         } catch (Exception e1) {
            e = e1;
            continue;
         }
         break;
      }

      byte[] key = new byte[16];
      int copyState = 0;
      Exception e2 = null;

      try {
         while(true) {
            if (copyState != 0) {
               Exception e3 = e2;
               Exception e4 = e3;
               break;
            }

            try {
               copyState = 1;
               // Subtraction is evaluated before the shift, so the tail is ((Long.MAX_VALUE - now)
               // >> 63) & 1, 0 for any non-negative clock, leaving mixLong's value unchanged by
               // the XOR.
               System.arraycopy(longToBytes(mixLong(seedConstant()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e3) {
               e2 = e3;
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

      int nK = 4;
      int nR = nK + 6;
      int[] skd = new int[(nR + 1) * 4];
      int scheduleState = 0;
      Exception e5 = null;

      schedule:
      while(true) {
         if (scheduleState != 0) {
            Exception e6 = e5;
            break;
         }

         int word;
         int offset;
         try {
            scheduleState++;
            word = 0;
            offset = 0;
         } catch (Exception e6) {
            e5 = e6;
            continue;
         }

         expand:
         while(true) {
            int loadState = 0;
            Exception e6 = null;
            try {
               while(true) {
                  // Every pass of the expand loop writes one little-endian word, key[offset]
                  // lowest, and breaks only this inner loop; when offset reaches 16 control falls
                  // through to the expansion.
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        if (offset < 16) {
                           // + goes before &, so the index reads ((word >> 2) * 4 + word) & 3,
                           // which is word for values 0 to 3.
                           skd[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
                           offset += 4;
                           word++;
                           break;
                        }
                     } catch (Exception e7) {
                        e6 = e7;
                        continue;
                     }
                  } else {
                     Exception e7 = e6;
                  }

                  int total = nR + 1 << 2;

                  // Sets words 4 to 43 to skd[w - 4] ^ tmp, where each index expression reduces to
                  // w. At w = 4, tmp is subWord(rotateRight(skd[3], 8)) ^ 1; with nK fixed at 4
                  // the nK > 6 branch is skipped.
                  for(int w = nK; w < total; ++w) {
                     int tmp = skd[(w - 1 >> 2) * 4 + (w - 1 & 3)];
                     if (w % nK == 0) {
                        tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rcon[w / nK - 1];
                     } else if (nK > 6 && w % nK == 4) {
                        tmp = subWord(sbox, tmp);
                     }

                     skd[(w >> 2) * 4 + (w & 3)] = skd[(w - nK >> 2) * 4 + (w - nK & 3)] ^ tmp;
                  }
                  break expand;
               }
            } catch (Exception e7) {
               e5 = e7;
               continue schedule;
            }
         }
         break;
      }

      tables = new Object[]{sbox, te0, te1, te2, te3, skd, new int[]{-719282866, 1450284052, 252297354, 730817542}};
   }

   /**
    * A null a raises NullPointerException at toCharArray, which is outside every try.
    */
   static final String decrypt(String a) {
      int unused0 = 0;
      int unused1 = 0;
      if (tables == null) {
         initTables();
      }

      // The block goes into locals, so each call begins the stream from the same place and
      // identical inputs give identical outputs.
      int[] method = (int[])((int[])tables[6]);
      int s0 = method[0];
      int s1 = method[1];
      int s2 = method[2];
      int s3 = method[3];
      int[] skd = (int[])((int[])tables[5]);
      int[] te0 = (int[])((int[])tables[1]);
      int[] te1 = (int[])((int[])tables[2]);
      int[] te2 = (int[])((int[])tables[3]);
      int[] te3 = (int[])((int[])tables[4]);
      byte[] sbox = (byte[])((byte[])tables[0]);
      char[] val = a.toCharArray();
      int state = 0;
      Exception e = null;

      while(true) {
         if (state == 0) {
            try {
               state += 2;
               int length = val.length;
               int pos = 0;

               while(pos < length) {
                  // every 8 chars the counter block is encrypted again for fresh key stream
                  if (pos % 8 == 0) {
                     int spare0 = 0;
                     int spare1 = 0;
                     int spare2 = 0;
                     int spare3 = 0;
                     int t0 = s0 ^ skd[0];
                     int t1 = s1 ^ skd[1];
                     int t2 = s2 ^ skd[2];
                     int t3 = s3 ^ skd[3];
                     int round;
                     int next;

                     // After AddRoundKey with skd[0..3], each pass covers two rounds while round
                     // steps through 4, 12, 20 and 28, so eight rounds consume skd[4] to skd[35].
                     for(round = 4; round < 36; round = next + 4) {
                        int u0 = te0[t0 & 255] ^ te1[t1 >> 8 & 255] ^ te2[t2 >> 16 & 255] ^ te3[t3 >>> 24] ^ skd[round];
                        int u1 = te0[t1 & 255] ^ te1[t2 >> 8 & 255] ^ te2[t3 >> 16 & 255] ^ te3[t0 >>> 24] ^ skd[round + 1];
                        int u2 = te0[t2 & 255] ^ te1[t3 >> 8 & 255] ^ te2[t0 >> 16 & 255] ^ te3[t1 >>> 24] ^ skd[round + 2];
                        int u3 = te0[t3 & 255] ^ te1[t0 >> 8 & 255] ^ te2[t1 >> 16 & 255] ^ te3[t2 >>> 24] ^ skd[round + 3];
                        next = round + 4;
                        t0 = te0[u0 & 255] ^ te1[u1 >> 8 & 255] ^ te2[u2 >> 16 & 255] ^ te3[u3 >>> 24] ^ skd[next];
                        t1 = te0[u1 & 255] ^ te1[u2 >> 8 & 255] ^ te2[u3 >> 16 & 255] ^ te3[u0 >>> 24] ^ skd[next + 1];
                        t2 = te0[u2 & 255] ^ te1[u3 >> 8 & 255] ^ te2[u0 >> 16 & 255] ^ te3[u1 >>> 24] ^ skd[next + 2];
                        t3 = te0[u3 & 255] ^ te1[u0 >> 8 & 255] ^ te2[u1 >> 16 & 255] ^ te3[u2 >>> 24] ^ skd[next + 3];
                     }

                     // Ninth round with skd[36..39]; the closing round uses raw sbox bytes and
                     // skd[40..43], and its output replaces s0 to s3, so the following eight chars
                     // use the encryption of this result.
                     int u0 = te0[t0 & 255] ^ te1[t1 >> 8 & 255] ^ te2[t2 >> 16 & 255] ^ te3[t3 >>> 24] ^ skd[round];
                     int u1 = te0[t1 & 255] ^ te1[t2 >> 8 & 255] ^ te2[t3 >> 16 & 255] ^ te3[t0 >>> 24] ^ skd[round + 1];
                     int u2 = te0[t2 & 255] ^ te1[t3 >> 8 & 255] ^ te2[t0 >> 16 & 255] ^ te3[t1 >>> 24] ^ skd[round + 2];
                     int u3 = te0[t3 & 255] ^ te1[t0 >> 8 & 255] ^ te2[t1 >> 16 & 255] ^ te3[t2 >>> 24] ^ skd[round + 3];
                     int last = round + 4;
                     s0 = sbox[u0 & 255] & 255 ^ (sbox[u1 >> 8 & 255] & 255) << 8 ^ (sbox[u2 >> 16 & 255] & 255) << 16 ^ sbox[u3 >>> 24] << 24 ^ skd[last + 0];
                     s1 = sbox[u1 & 255] & 255 ^ (sbox[u2 >> 8 & 255] & 255) << 8 ^ (sbox[u3 >> 16 & 255] & 255) << 16 ^ sbox[u0 >>> 24] << 24 ^ skd[last + 1];
                     s2 = sbox[u2 & 255] & 255 ^ (sbox[u3 >> 8 & 255] & 255) << 8 ^ (sbox[u0 >> 16 & 255] & 255) << 16 ^ sbox[u1 >>> 24] << 24 ^ skd[last + 2];
                     s3 = sbox[u3 & 255] & 255 ^ (sbox[u0 >> 8 & 255] & 255) << 8 ^ (sbox[u1 >> 16 & 255] & 255) << 16 ^ sbox[u2 >>> 24] << 24 ^ skd[last + 3];
                  }

                  int xorState = 0;
                  Exception e1 = null;

                  while(true) {
                     if (xorState == 0) {
                        try {
                           xorState = 2;
                           // Two chars per word, upper half first: pos 10 selects case 2, the high
                           // 16 bits of s1 from the block computed at pos 8; the char cast keeps
                           // 16 bits and so drops the sign bits of >> 16.
                           switch(pos % 8) {
                           case 0:
                              val[pos] = (char)(s0 >> 16 ^ val[pos]);
                              break;
                           case 1:
                              val[pos] = (char)(s0 ^ val[pos]);
                              break;
                           case 2:
                              val[pos] = (char)(s1 >> 16 ^ val[pos]);
                              break;
                           case 3:
                              val[pos] = (char)(s1 ^ val[pos]);
                              break;
                           case 4:
                              val[pos] = (char)(s2 >> 16 ^ val[pos]);
                              break;
                           case 5:
                              val[pos] = (char)(s2 ^ val[pos]);
                              break;
                           case 6:
                              val[pos] = (char)(s3 >> 16 ^ val[pos]);
                              break;
                           case 7:
                              val[pos] = (char)(s3 ^ val[pos]);
                              break;
                           default:
                              break;
                           }
                        } catch (Exception e2) {
                           e1 = e2;
                           continue;
                        }
                     } else {
                        Exception e2 = e1;
                     }

                     ++pos;
                     break;
                  }
               }
            } catch (Exception e1) {
               e = e1;
               continue;
            }
         } else {
            Exception e1 = e;
         }

         return new String(val);
      }
   }
}
