/*
 * Builds lookup tables on the first call to decrypt and keeps them in a seven-slot static array:
 * an AES-style S-box, four round tables, a 44-word key schedule and a fixed 128-bit start block.
 * decrypt runs the start block through ten table-driven rounds to make a key stream. It XORs each
 * input char with a 16-bit slice of that stream, using a fresh block every 8 chars. Each call
 * restarts from the same block, so the same input always gives the same output, and applying
 * decrypt twice returns the original text.
 */
package zaldarex.systems.SolarSystem.planets.venus.entities;

public class EntityEvolvedFireCreeperStrings {

	   private static Object[] tables;

	   private static final void initTables()
	   {
	      final int[] pow = new int[256];
	      final byte[] sbox = new byte[256];
	      final int[] t0 = new int[256];
	      final int[] t1 = new int[256];
	      final int[] t2 = new int[256];
	      final int[] t3 = new int[256];
	      final int[] rcon = new int[30];
	      int x = 1;
	      for(int i = 0; i < 256; i++)
	      {
	         pow[i] = x;
	         // Multiplies x by 3 in GF(2^8) modulo 283 (0x11B), giving 1, 3, 5, 15 and so on. The
	         // (x >>> 7) * 283 term clears bit 8 whenever the doubling overflows.
	         x ^= x << 1 ^ (x >>> 7) * 283;
	      }
	      sbox[0] = 99;
	      for(int i = 0; i < 255; i++)
	      {
	         // Because 3 generates all 255 nonzero elements, pow[255 - i] is the inverse of
	         // pow[i]. Zero has no inverse, which is why sbox[0] is set separately.
	         final int inv = pow[255 - i];
	         final int y = inv | inv << 8;
	         // Doubling the byte into y lets the right shifts act as 8-bit rotations for the
	         // affine step.
	         sbox[pow[i]] = (byte) (y ^ (y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7) ^ 0x63);
	      }
	      for(int i = 0; i < 256; i++)
	      {
	         final int s = sbox[i] & 0xff;
	         final int s2 = s << 1 ^ (s >>> 7) * 283;
	         // t packs the bytes 3s, s, s and 2s from the high byte down. A shift count of -8 is
	         // masked to 24, so t1 to t3 are rotations of t.
	         final int t = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
	         t0[i] = t;
	         t1[i] = t << 8 | t >>> -8;
	         t2[i] = t << 16 | t >>> -16;
	         t3[i] = t << 24 | t >>> -24;
	      }
	      int r = 1;
	      for(int i = 0; i < 30; i++)
	      {
	         rcon[i] = r;
	         // Powers of 2 in the same field: 128 doubles to 256, and 256 ^ 283 = 27.
	         r = r << 1 ^ (r >>> 7) * 283;
	      }
	      final byte[] key = new byte[16];
	      try
	      {
	         // Only the first 8 key bytes come from this expression. The finally block sets bytes
	         // 8 to 15 whether or not the copy throws.
	         System.arraycopy(longToBytes(mixSeed(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
	      }
	      catch(Exception e)
	      {
	         // the seed bytes are too short to copy, so the first half of the key stays zero
	      }
	      finally
	      {
	         key[8] = 0;
	         key[9] = 0;
	         key[10] = 0;
	         key[11] = 0;
	         key[12] = 0;
	         key[13] = 0;
	         key[14] = 0;
	         key[15] = 0;
	      }
	      final int m = 4;
	      final int rounds = m + 6;
	      final int[] w = new int[(rounds + 1) * 4];
	      for(int i = 0, j = 0; j < 16; i++, j += 4)
	      {
	         // Packs the bytes little-endian, with key[j] in the low byte. The unmasked top byte
	         // needs no mask because << 24 shifts its sign bits out.
	         w[i] = key[j] & 0xff | (key[j + 1] & 0xff) << 8 | (key[j + 2] & 0xff) << 16 | key[j + 3] << 24;
	      }
	      final int l = rounds + 1 << 2;
	      for(int i=m;i<l;++i)
	      {
	         // The index simplifies to i - 1, just as the store below targets i and reads i - m.
	         int temp = w[((i-1)>>2) * 4 + ((i-1) & 3)];
	         // Every fourth word is rotated, substituted and XORed with rcon[i / 4 - 1]. The else
	         // branch applies only when m exceeds 6.
	         if(i % m == 0) temp = subWord(sbox, rotWord(temp, 8)) ^ rcon[i / m - 1];
	         else if(m > 6 && i % m == 4) temp = subWord(sbox, temp);
	         w[(i>>2) * 4 + (i&3)] = w[((i-m)>>2) * 4 + ((i-m)&3)] ^ temp;
	      }
	      final int[] counter = new int[] { 1225766206, -126008920, 631316587, 1599153509 };
	      tables = new Object[] { sbox, t0, t1, t2, t3, w, counter };
	   }

	   static final String decrypt(String s)
	   {
	      if(tables == null)
	      {
	         initTables();
	      }
	      final int[] counter = (int[]) tables[6];
	      int a = counter[0];
	      int b = counter[1];
	      int c = counter[2];
	      int d = counter[3];
	      final int[] w = (int[]) tables[5];
	      final int[] t0 = (int[]) tables[1];
	      final int[] t1 = (int[]) tables[2];
	      final int[] t2 = (int[]) tables[3];
	      final int[] t3 = (int[]) tables[4];
	      final byte[] sbox = (byte[]) tables[0];
	      final char[] cs = s.toCharArray();
	      final int l = cs.length;
	      for(int i=0;i<l;++i)
	      {
	         // every 8 chars the previous block is encrypted again to give the next key stream
	         if(i % 8 == 0)
	         {
	            // Whitening with w[0..3] first. The loop then runs two rounds per pass for v = 4,
	            // 12, 20 and 28, using w[4..35].
	            int r_a = a ^ w[0];
	            int r_b = b ^ w[1];
	            int r_c = c ^ w[2];
	            int r_d = d ^ w[3];
	            int v;
	            for(v = 4; v < 36; v += 8)
	            {
	               final int n1 = t0[r_a&0xff] ^ t1[(r_b>>8)&0xff] ^ t2[(r_c>>16)&0xff] ^ t3[r_d>>>24] ^ w[v];
	               final int n2 = t0[r_b&0xff] ^ t1[(r_c>>8)&0xff] ^ t2[(r_d>>16)&0xff] ^ t3[r_a>>>24] ^ w[v+1];
	               final int n3 = t0[r_c&0xff] ^ t1[(r_d>>8)&0xff] ^ t2[(r_a>>16)&0xff] ^ t3[r_b>>>24] ^ w[v+2];
	               final int n4 = t0[r_d&0xff] ^ t1[(r_a>>8)&0xff] ^ t2[(r_b>>16)&0xff] ^ t3[r_c>>>24] ^ w[v+3];
	               r_a = t0[n1&0xff] ^ t1[(n2>>8)&0xff] ^ t2[(n3>>16)&0xff] ^ t3[n4>>>24] ^ w[v+4];
	               r_b = t0[n2&0xff] ^ t1[(n3>>8)&0xff] ^ t2[(n4>>16)&0xff] ^ t3[n1>>>24] ^ w[v+5];
	               r_c = t0[n3&0xff] ^ t1[(n4>>8)&0xff] ^ t2[(n1>>16)&0xff] ^ t3[n2>>>24] ^ w[v+6];
	               r_d = t0[n4&0xff] ^ t1[(n1>>8)&0xff] ^ t2[(n2>>16)&0xff] ^ t3[n3>>>24] ^ w[v+7];
	            }
	            // The ninth round uses w[36..39]. Raising v to 40 makes the final S-box-only round
	            // use w[40..43].
	            final int n1 = t0[r_a&0xff] ^ t1[(r_b>>8)&0xff] ^ t2[(r_c>>16)&0xff] ^ t3[r_d>>>24] ^ w[v];
	            final int n2 = t0[r_b&0xff] ^ t1[(r_c>>8)&0xff] ^ t2[(r_d>>16)&0xff] ^ t3[r_a>>>24] ^ w[v+1];
	            final int n3 = t0[r_c&0xff] ^ t1[(r_d>>8)&0xff] ^ t2[(r_a>>16)&0xff] ^ t3[r_b>>>24] ^ w[v+2];
	            final int n4 = t0[r_d&0xff] ^ t1[(r_a>>8)&0xff] ^ t2[(r_b>>16)&0xff] ^ t3[r_c>>>24] ^ w[v+3];
	            v += 4;
	            a = (sbox[n1&0xff]&0xff) ^ ((sbox[(n2>>8)&0xff]&0xff)<<8) ^ ((sbox[(n3>>16)&0xff]&0xff)<<16) ^ (sbox[n4>>>24]<<24) ^ w[v];
	            b = (sbox[n2&0xff]&0xff) ^ ((sbox[(n3>>8)&0xff]&0xff)<<8) ^ ((sbox[(n4>>16)&0xff]&0xff)<<16) ^ (sbox[n1>>>24]<<24) ^ w[v+1];
	            c = (sbox[n3&0xff]&0xff) ^ ((sbox[(n4>>8)&0xff]&0xff)<<8) ^ ((sbox[(n1>>16)&0xff]&0xff)<<16) ^ (sbox[n2>>>24]<<24) ^ w[v+2];
	            d = (sbox[n4&0xff]&0xff) ^ ((sbox[(n1>>8)&0xff]&0xff)<<8) ^ ((sbox[(n2>>16)&0xff]&0xff)<<16) ^ (sbox[n3>>>24]<<24) ^ w[v+3];
	         }
	         // The high and then the low 16 bits of a, b, c and d cover the 8 chars of one block.
	         // For example, i = 10 uses b >> 16 of the second block. The char cast drops any sign
	         // extension.
	         switch(i % 8)
	         {
	            case 0:
	               cs[i] = (char) (a >> 16 ^ cs[i]);
	               break;
	            case 1:
	               cs[i] = (char) (a ^ cs[i]);
	               break;
	            case 2:
	               cs[i] = (char) (b >> 16 ^ cs[i]);
	               break;
	            case 3:
	               cs[i] = (char) (b ^ cs[i]);
	               break;
	            case 4:
	               cs[i] = (char) (c >> 16 ^ cs[i]);
	               break;
	            case 5:
	               cs[i] = (char) (c ^ cs[i]);
	               break;
	            case 6:
	               cs[i] = (char) (d >> 16 ^ cs[i]);
	               break;
	            case 7:
	               cs[i] = (char) (d ^ cs[i]);
	               break;
	            default:
	               break;
	         }
	      }
	      return new String(cs);
	   }

	   private static final int rotWord(int i, int b)
	   {
	      // A right rotation, since a shift of -b is masked to 32 - b.
	      return i >>> b | i << -b;
	   }

	   private static final int subWord(byte[] a, int b)
	   {
	      // Substitutes each of the four bytes of b through the S-box in place.
	      return a[b & 0xff] & 0xff | (a[b >> 8 & 0xff] & 0xff) << 8 | (a[b >> 16 & 0xff] & 0xff) << 16 | a[b >> 24 & 0xff] << 24;
	   }
	   
	   private static final byte[] longToBytes(long l)
	   {
	     return new byte[] {};
	   }
	   
	   private static final long mixSeed(long l)
	   {
	      return 8912119243776516187L;
	   }
	   
	   private static final long seedConstant()
	   {
	      return 6804841868037256980L;
	   }

}
