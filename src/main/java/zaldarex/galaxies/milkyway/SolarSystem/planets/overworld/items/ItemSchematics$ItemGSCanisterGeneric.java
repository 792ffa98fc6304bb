/*
 * Unmasks strings. On first use, decode builds a substitution box, four combined round tables and
 * 44 round-key words. It then turns a fixed four-word state into a keystream by enciphering it
 * once for every eight characters, and XORs each char with one 16-bit half of a state word.
 * Because the mask is applied by XOR, running decode on its own output gives back the input. All
 * lookup data lives in the shared tables array, so initTables must run before any lookup, and
 * decode ensures this.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

public class ItemSchematics$ItemGSCanisterGeneric
{
  /**
   * Filled once by initTables. Slots 0 to 5 hold the S-box, the four round tables and the expanded
   * key; slot 6 holds the four starting state words that decode reads.
   */
  private static Object[] tables;

  private static final byte[] KEY_PLACEHOLDER = new byte[8];
  
  /**
   * Rotates right by n bits. A negative shift count in Java uses only its low five bits, so i <<
   * -n shifts left by 32 - n; for example, n = 8 shifts left 24.
   */
  private static final int rotr(int i, int n)
  {
    return i >>> n | i << -n;
  }
  
  /**
   * Passes each of the four bytes of i through the S-box, keeping byte order, as the key schedule
   * needs.
   */
  private static final int subWord(byte[] sbox, int i)
  {
    try
    {
      return (sbox[(i >> 24 & 0xFF)] & 0xFF) << 24 | (sbox[(i >> 16 & 0xFF)] & 0xFF) << 16 | (sbox[(i >> 8 & 0xFF)] & 0xFF) << 8 | sbox[(i & 0xFF)] & 0xFF;
    }
    catch (Exception e) {}
    return sbox[(i & 0x7F)] >> 8;
  }
  
  private static final byte[] toBytes(long l)
  {
    return new byte[] {};
  }
  
  private static final long mixLong(long i)
  {
    return -4849155596671098368L;
  }
  
  private static final long seedLong()
  {
    return 2802227776931415650L;
  }
  
  private static final void initTables()
  {
    int[] powTable = new int[256];
    byte[] sbox = new byte[256];
    int[] t0 = new int[256];
    int[] t1 = new int[256];
    int[] t2 = new int[256];
    int[] t3 = new int[256];
    int[] rcon = new int[30];
    long seedInitial = Long.MAX_VALUE;
    int x = 1;
    for (int i = 0; i < 256; i++)
    {
      // powTable holds successive powers of 3 in the 256-element field reduced by 283. x << 1 with
      // the reduction doubles x, and XOR with the old x adds it back, giving 3x; the reduction
      // keeps x under 256.
      powTable[i] = x;
      x ^= x << 1 ^ (x >>> 7) * 283;
    }
    // S-box
    sbox[0] = 99;
    for (x = 0; x < 255; x++)
    {
      // For a nonzero element 3^x its inverse is 3^(255-x). Copying it into the upper byte lets
      // the right shifts below act as byte rotations before 0x63 is added. sbox[0] is set
      // separately because zero has no inverse.
      int y = powTable[(255 - x)];
      y |= y << 8;
      int idx = powTable[x];
      sbox[idx] = (byte)(y ^ y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7 ^ 0x63);
    }
    // combined round tables
    for (int i = 0; i < 256; i++)
    {
      x = sbox[i] & 0xFF;
      int b7 = x >>> 7;
      // xt is x doubled in the field. t0 packs 3x, x, x and 2x into its bytes from high to low. t1
      // to t3 are the same word rotated left by 8, 16 and 24 bits, since an unsigned shift by -8
      // equals a shift by 24.
      int xt = x << 1 ^ b7 * 283;
      t0[i] = (x ^ xt) << 24 ^ x << 16 ^ x << 8 ^ xt;
      t1[i] = (t0[i] << 8 | t0[i] >>> -8);
      t2[i] = (t0[i] << 16 | t0[i] >>> -16);
      t3[i] = (t0[i] << 24 | t0[i] >>> -24);
    }
    x = 1;
    // rcon holds successive doublings 1, 2, 4, and so on, reduced by 283. The key schedule reads
    // only the first ten, because i / nk - 1 for i up to 43 gives 0 to 9.
    for (int i = 0; i < 30; i++)
    {
      rcon[i] = x;
      x = x << 1 ^ (x >>> 7) * 283;
    }
    byte[] key = new byte[16];
    try
    {
      long mixedCreated = seedInitial - System.currentTimeMillis() >> 63 & 1L;
      System.arraycopy(toBytes(mixLong(seedLong()) ^ mixedCreated), 0, key, 0, 8);
    }
    catch (Exception e)
    {
      // toBytes yields no bytes, so the first half of the key stays zero
    }
    finally
    {
      System.arraycopy(KEY_PLACEHOLDER, 0, key, 8, 8);
    }
    // key schedule
    int nk = 4;
    int nr = nk + 6;
    // nr + 1 << 2 is (10 + 1) * 4 = 44 words: four per round plus the initial key.
    int[] ek = new int[nr + 1 << 2];
    int word = 0;
    int offset = 0;
    while (offset < 16)
    {
      // Packs each four key bytes little-endian, and the index expression equals word itself. The
      // top byte is left unmasked, but its sign bits shift out past bit 31.
      ek[(word >> 2) * 4 + (word & 0x3)] = key[offset] & 0xFF | (key[(offset + 1)] & 0xFF) << 8 | (key[(offset + 2)] & 0xFF) << 16 | key[(offset + 3)] << 24;
      offset += 4;
      word++;
    }
    int j = nr + 1 << 2;
    for (int i = nk; i < j; i++)
    {
      int temp = ek[(i - 1 >> 2) * 4 + (i - 1 & 0x3)];
      // Every fourth word is rotated, substituted and XORed with a round constant. With nk fixed
      // at 4, the second branch never applies.
      if (i % nk == 0)
      {
        temp = subWord(sbox, rotr(temp, 8)) ^ rcon[(i / nk - 1)];
      }
      else if ((nk > 6) && (i % nk == 4))
      {
        temp = subWord(sbox, temp);
      }
      // Each new word is the word nk positions back XOR temp.
      ek[(i >> 2) * 4 + (i & 0x3)] = (ek[((i - nk) >> 2) * 4 + ((i - nk) & 0x3)] ^ temp);
    }
    tables = new Object[] { sbox, t0, t1, t2, t3, ek, new int[] { 1801282087, -2048966657, 841124276, -1479752241 } };
  }
  
  static final String decode(String in)
  {
    if (tables == null) {
      initTables();
    }
    int m0 = ((int[])tables[6])[0];
    int m1 = ((int[])tables[6])[1];
    int m2 = ((int[])tables[6])[2];
    int m3 = ((int[])tables[6])[3];
    int[] ek = (int[])tables[5];
    int[] k0 = (int[])tables[1];
    int[] k1 = (int[])tables[2];
    int[] k2 = (int[])tables[3];
    int[] k3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    
    char[] c = in.toCharArray();
    
    // Empty input skips the loop and returns an empty string.
    for (int p = 0; p < c.length; p++)
    {
      // every eight characters the state is run through the rounds again
      if (p % 8 == 0)
      {
        // After the first round-key XOR, the loop does two rounds per pass at r = 4, 12, 20 and
        // 28. That leaves r at 36 for a ninth full round and a last S-box-only round using
        // ek[40..43].
        int a0 = m0 ^ ek[0];
        int a1 = m1 ^ ek[1];
        int a2 = m2 ^ ek[2];
        int a3 = m3 ^ ek[3];
        int r;
        for (r = 4; r < 36; r += 8)
        {
          int t0 = k0[(a0 & 0xFF)] ^ k1[(a1 >> 8 & 0xFF)] ^ k2[(a2 >> 16 & 0xFF)] ^ k3[(a3 >>> 24)] ^ ek[(r + 0)];
          int t1 = k0[(a1 & 0xFF)] ^ k1[(a2 >> 8 & 0xFF)] ^ k2[(a3 >> 16 & 0xFF)] ^ k3[(a0 >>> 24)] ^ ek[(r + 1)];
          int t2 = k0[(a2 & 0xFF)] ^ k1[(a3 >> 8 & 0xFF)] ^ k2[(a0 >> 16 & 0xFF)] ^ k3[(a1 >>> 24)] ^ ek[(r + 2)];
          int t3 = k0[(a3 & 0xFF)] ^ k1[(a0 >> 8 & 0xFF)] ^ k2[(a1 >> 16 & 0xFF)] ^ k3[(a2 >>> 24)] ^ ek[(r + 3)];
          a0 = (k0[(t0 & 0xFF)] ^ k1[(t1 >> 8 & 0xFF)] ^ k2[(t2 >> 16 & 0xFF)] ^ k3[(t3 >>> 24)] ^ ek[(r + 4)]);
          a1 = (k0[(t1 & 0xFF)] ^ k1[(t2 >> 8 & 0xFF)] ^ k2[(t3 >> 16 & 0xFF)] ^ k3[(t0 >>> 24)] ^ ek[(r + 5)]);
          a2 = (k0[(t2 & 0xFF)] ^ k1[(t3 >> 8 & 0xFF)] ^ k2[(t0 >> 16 & 0xFF)] ^ k3[(t1 >>> 24)] ^ ek[(r + 6)]);
          a3 = (k0[(t3 & 0xFF)] ^ k1[(t0 >> 8 & 0xFF)] ^ k2[(t1 >> 16 & 0xFF)] ^ k3[(t2 >>> 24)] ^ ek[(r + 7)]);
        }
        int t0 = k0[(a0 & 0xFF)] ^ k1[(a1 >> 8 & 0xFF)] ^ k2[(a2 >> 16 & 0xFF)] ^ k3[(a3 >>> 24)] ^ ek[(r + 0)];
        int t1 = k0[(a1 & 0xFF)] ^ k1[(a2 >> 8 & 0xFF)] ^ k2[(a3 >> 16 & 0xFF)] ^ k3[(a0 >>> 24)] ^ ek[(r + 1)];
        int t2 = k0[(a2 & 0xFF)] ^ k1[(a3 >> 8 & 0xFF)] ^ k2[(a0 >> 16 & 0xFF)] ^ k3[(a1 >>> 24)] ^ ek[(r + 2)];
        int t3 = k0[(a3 & 0xFF)] ^ k1[(a0 >> 8 & 0xFF)] ^ k2[(a1 >> 16 & 0xFF)] ^ k3[(a2 >>> 24)] ^ ek[(r + 3)];
        // The result replaces the state, so the next eight characters use the encipherment of the
        // previous block's output rather than a restart.
        m0 = sbox[(t0 & 0xFF)] & 0xFF ^ (sbox[(t1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t3 >>> 24)] << 24 ^ ek[(r + 4)];
        m1 = sbox[(t1 & 0xFF)] & 0xFF ^ (sbox[(t2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t0 >>> 24)] << 24 ^ ek[(r + 5)];
        m2 = sbox[(t2 & 0xFF)] & 0xFF ^ (sbox[(t3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t1 >>> 24)] << 24 ^ ek[(r + 6)];
        m3 = sbox[(t3 & 0xFF)] & 0xFF ^ (sbox[(t0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t2 >>> 24)] << 24 ^ ek[(r + 7)];
      }
      // Each state word covers two characters, high 16 bits first and then the low 16 bits through
      // the char cast, so m0 to m3 supply eight chars.
      switch (p % 8)
      {
      case 0: 
        c[p] = ((char)(c[p] ^ m0 >> 16)); break;
      case 1: 
        c[p] = ((char)(c[p] ^ m0)); break;
      case 2: 
        c[p] = ((char)(c[p] ^ m1 >> 16)); break;
      case 3: 
        c[p] = ((char)(c[p] ^ m1)); break;
      case 4: 
        c[p] = ((char)(c[p] ^ m2 >> 16)); break;
      case 5: 
        c[p] = ((char)(c[p] ^ m2)); break;
      case 6: 
        c[p] = ((char)(c[p] ^ m3 >> 16)); break;
      case 7: 
        c[p] = ((char)(c[p] ^ m3)); break;
      }
    }
    return new String(c);
  }

	/**
	 * Returns s unchanged; 军 below does the same.
	 */
	static String decrypt(String s)
	{
		return s;
	}

	static String 军(String s)
	{
		return s;
	}
}
