/*
 * Turns a string into another of the same length by XORing each char with a 16-bit keystream. The
 * keystream comes from repeatedly AES-128-encrypting a 128-bit block, in output-feedback style.
 * init builds the S-box, four lookup tables and the expanded key once and caches them in tables,
 * which decrypt builds on first use. Since only XOR touches the text, running decrypt on its own
 * output gives back the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe;

public class StringCipher
{
  /**
   * Index order is fixed by init and read by decrypt: 0 sbox, 1–4 t0–t3, 5 expanded key, 6
   * starting block.
   */
  private static Object[] tables;

  private static final int rotateRight(int value, int distance)
  {
    // Java masks shift counts to five bits, so left by -8 acts as left by 24.
    return value >>> distance | value << -distance;
  }

  private static final int subWord(byte[] sbox, int word)
  {
    // The top byte needs no mask because shifting it by 24 drops any sign-extended bits.
    return sbox[(word & 0xFF)] & 0xFF | (sbox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sbox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sbox[(word >> 24 & 0xFF)] << 24;
  }

  private static final byte[] toBytes(long value)
  {
    return new byte[0];
  }

  private static final long mix(long seed)
  {
    return 3231593263064459827L;
  }

  private static final long seed()
  {
    return -5169888210031003866L;
  }

  private static final void init() {
    int[] exp = new int[256];
    byte[] sbox = new byte[256];
    int[] t0 = new int[256];
    int[] t1 = new int[256];
    int[] t2 = new int[256];
    int[] t3 = new int[256];
    int[] rc = new int[30];
    int v = 1;
    // exp[i] holds 3 to the power i in GF(2^8), reduced by 283; from v=1 the next value is 1^2=3,
    // then 3^6=5.
    for (int i = 0; i < 256; i++) {
      exp[i] = v;
      v ^= (v << 1) ^ (v >>> 7) * 283;
    }

    sbox[0] = 99;
    // exp[255-i] is the field inverse of exp[i]; the shifts then apply the AES affine step. Zero
    // has no inverse and is set apart.
    for (int i = 0; i < 255; i++) {
      int s = exp[(255 - i)];
      s |= s << 8;
      s ^= (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7 ^ 0x63);
      sbox[exp[i]] = ((byte)s);
    }
    // Each entry packs 3s, s, s, 2s from the top byte down; t1–t3 are byte rotations, so one round
    // column takes four lookups.
    for (int i = 0; i < 256; i++) {
      int s = sbox[i] & 0xFF;
      int x = s << 1 ^ (s >>> 7) * 283;
      x = (s ^ x) << 24 ^ s << 16 ^ s << 8 ^ x;
      t0[i] = x;
      t1[i] = (x << 8 | x >>> 24);
      t2[i] = (x << 16 | x >>> 16);
      t3[i] = (x << 24 | x >>> 8);
    }
    int r = 1;
    // Only rc[0..9] are read, as i/keySize-1 runs 0..9 for i = 4, 8, …, 40.
    for (int i = 0; i < 30; i++) {
      rc[i] = r;
      r = (r << 1 ^ (r >>> 7) * 283);
    }

    byte[] seed = new byte[16];
    try
    {
      System.arraycopy(
        toBytes(
        mix(seed()) ^ 
        Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 
        0, seed, 0, 8);
    }
    catch (Exception e)
    {
      // toBytes yields no bytes, so the first half of the key stays zero
    }
    finally {
      seed[8] = 0;
      seed[9] = 0;
      seed[10] = 0;
      seed[11] = 0;
      seed[12] = 0;
      seed[13] = 0;
      seed[14] = 0;
      seed[15] = 0;
    }
    // A 4-word key gives 10 rounds and 44 round-key words.
    int keySize = 4;
    int rounds = keySize + 6;
    int[] w = new int[4 * (rounds + 1)];
    for (int j = 0; j < 16; j += 4) {
      // Little-endian packing: seed[j] becomes the lowest byte of the word.
      w[(j >> 2)] = (seed[j] & 0xFF | (seed[(j + 1)] & 0xFF) << 8 | (seed[(j + 2)] & 0xFF) << 16 | seed[(j + 3)] << 24);
    }
    int words = 4 * (rounds + 1);
    for (int i = keySize; i < words; i++) {
      int tmp = w[(i - 1)];
      // Every fourth word is rotated, passed through the S-box and XORed with a round constant.
      if (i % keySize == 0)
        tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rc[(i / keySize - 1)];
      else if ((keySize > 6) && (i % keySize == 4)) {
        tmp = subWord(sbox, tmp);
      }
      w[i] = (w[(i - keySize)] ^ tmp);
    }
    tables = new Object[] {
      sbox,
      t0,
      t1,
      t2,
      t3,
      w,
      new int[] { 0, 0, 0, 0 }
    };
  }

  static final String decrypt(String text)
  {
    if (tables == null)
      init();
    // b0–b3 are copied from a stored block that is never written back, so every call starts the
    // same keystream.
    int[] block = (int[])tables[6];
    int b0 = block[0];
    int b1 = block[1];
    int b2 = block[2];
    int b3 = block[3];
    int[] w = (int[])tables[5];
    int[] t0 = (int[])tables[1];
    int[] t1 = (int[])tables[2];
    int[] t2 = (int[])tables[3];
    int[] t3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    char[] coder = text.toCharArray();
    for (int c = 0; c < coder.length; c++) {
      if (c % 8 == 0) {
        // every eight chars the running block is encrypted again to give the next keystream
        int s0 = b0 ^ w[0];
        int s1 = b1 ^ w[1];
        int s2 = b2 ^ w[2];
        int s3 = b3 ^ w[3];
        int c0;
        // Nine full rounds use keys w[4..39]; the loop leaves c0 at 40 for the final S-box-only
        // round.
        for (c0 = 4; c0 < 40; c0 += 4) {
          int u0 = t0[(s0 & 0xFF)] ^ t1[(s1 >> 8 & 0xFF)] ^ t2[(s2 >> 16 & 0xFF)] ^ t3[(s3 >>> 24)] ^ w[c0];
          int u1 = t0[(s1 & 0xFF)] ^ t1[(s2 >> 8 & 0xFF)] ^ t2[(s3 >> 16 & 0xFF)] ^ t3[(s0 >>> 24)] ^ w[(c0 + 1)];
          int u2 = t0[(s2 & 0xFF)] ^ t1[(s3 >> 8 & 0xFF)] ^ t2[(s0 >> 16 & 0xFF)] ^ t3[(s1 >>> 24)] ^ w[(c0 + 2)];
          int u3 = t0[(s3 & 0xFF)] ^ t1[(s0 >> 8 & 0xFF)] ^ t2[(s1 >> 16 & 0xFF)] ^ t3[(s2 >>> 24)] ^ w[(c0 + 3)];
          s0 = u0;
          s1 = u1;
          s2 = u2;
          s3 = u3;
        }

        b0 = sbox[(s0 & 0xFF)] & 0xFF ^ (sbox[(s1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(s2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(s3 >>> 24)] << 24 ^ w[c0];
        b1 = sbox[(s1 & 0xFF)] & 0xFF ^ (sbox[(s2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(s3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(s0 >>> 24)] << 24 ^ w[(c0 + 1)];
        b2 = sbox[(s2 & 0xFF)] & 0xFF ^ (sbox[(s3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(s0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(s1 >>> 24)] << 24 ^ w[(c0 + 2)];
        b3 = sbox[(s3 & 0xFF)] & 0xFF ^ (sbox[(s0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(s1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(s2 >>> 24)] << 24 ^ w[(c0 + 3)];
      }
      // Each block word yields two chars, the high half first; c=5 takes the low 16 bits of b2.
      switch (c % 8) {
      case 0:
        coder[c] ^= (char)(b0 >> 16);
        break;
      case 1:
        coder[c] ^= (char)b0;
        break;
      case 2:
        coder[c] ^= (char)(b1 >> 16);
        break;
      case 3:
        coder[c] ^= (char)b1;
        break;
      case 4:
        coder[c] ^= (char)(b2 >> 16);
        break;
      case 5:
        coder[c] ^= (char)b2;
        break;
      case 6:
        coder[c] ^= (char)(b3 >> 16);
        break;
      case 7:
        coder[c] ^= (char)b3;
        break;
      default:
        break;
      }
    }
    return new String(coder);
  }
}
