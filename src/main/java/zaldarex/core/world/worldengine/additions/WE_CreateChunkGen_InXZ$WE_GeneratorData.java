/*
 * Builds AES-128 lookup tables once and uses them to XOR a keystream into the characters of a
 * string. decipher calls initTables on first use. initTables computes the S-box, four combined
 * column-mixing tables and the round constants. It then expands a 16-byte key into 44 round-key
 * words with rotateRight and subWord, and stores everything, plus a four-word starting block, in
 * the shared tables array. decipher encrypts the block again and again to make the keystream and
 * applies 16 bits of it to each character, so running it twice on the same text gives back the
 * input.
 */
package zaldarex.core.world.worldengine.additions;

public class WE_CreateChunkGen_InXZ$WE_GeneratorData {

/**
 * Rotates value right by n bits; i is 0, so only the first branch runs. Java masks int shift
 * counts to five bits, so value << -n equals value << (32 - n). For n = 8, 0x11223344 becomes
 * 0x44112233.
 */
private static final int rotateRight(int value,int n)
{
    int i = 0;
    int a = value;
    int b = n;
           
    int c = b + a >> 24;
    if (i == 0)
    {
        int d = 3;
        b = (value >>> n) | (value << -n);
    }
    else
    {
        Object obj = null;
        int d = 0;
        if (d == 0)
        {
            d++;
            b = a + c;
        }
        else
        {
            Object other = null;
        }
    }
           
    return b;
}

/**
 * Replaces each of the four bytes of w with its entry in the 256-entry table p, keeping byte
 * positions, so the low byte of w picks the low byte of the result. Every index is masked to
 * 0..255, so the first try returns. The top lookup is not masked, but the shift by 24 discards any
 * sign-extension bits.
 */
private static final int subWord(byte[] p,int w) {
 
  int i = 0;
  int b = p[14] << 16;
  int a = 0;
  Exception xx = null;
  while (true) {
      if (a != 0) {
          Exception zz = xx;
          int q = 0;
          Exception yy = null;
          while (q == 0) {
              try {
                  q = 2;
                  return p[w & 0x7f] >> 8;
              } catch (Exception tmp) {
                  yy = tmp;
              }
          }
          Exception hh = yy;
          return b;
      }
      try {
          a = 3;
          b = (p[w & 0xff] & 0xff) | ((p[(w >> 8) & 0xff] & 0xff) << 8) | ((p[(w >> 16) & 0xff] & 0xff) << 16) | (p[(w >> 24) & 0xff] << 24);
          return b;
      } catch (Exception tmp) {
          xx = tmp;
      }
  }
}

/**
 * Ignores ver and returns a new zero-length array.
 */
private static final byte[] emptyBytes(long ver)
{
    return new byte[] {};
    
}

/**
 * With i fixed at 0, only the first branch runs, and it changes only locals, so the constant in v
 * is returned whatever value is passed.
 */
private static final long mix(long value) 
{
    int i = 0;
    long a = value;
    long v = 1602896061540635716l;
    long c = v + a >> 24;
    
    if (i == 0) {
        int d = 1;
        long e = v + a + c >> 24;
    }
    else
    {
        Object obj = null;
        int d = 0;
        if (d == 0) {
            d++;
            v = a + c;
        }
        else
        {
            Object other = null;
        }
    }
    
    return v;
}

private static final long seedValue()
{
    return -4383833720810091787l;
}

/**
 * Computes every table into local arrays and publishes them together in the final assignment to
 * tables. Slot order is sbox, the four mixing tables, the round keys, then the starting block, and
 * decipher reads them by those indices.
 */
private static final void initTables()
{
    
    int v1 = 0;
    int phase = 0;
    int[] pow = new int[256];
    byte[] sbox = new byte[256];
    int[] kMultTable = new int[256];
    int[] shiftRow1 = new int[256];
    int[] shiftRow2 = new int[256];
    int[] shiftRow3 = new int[256];
    int[] rcon = new int[30]; 
    long versionField = 9223372036854775807l;
    int K = 0x01;
    
    // pow[i] is 3 to the power i in the AES field GF(2^8): K ^ (K << 1) is K times 3, and when bit
    // 7 was set the 0x11b term clears bit 8 to reduce. Trace: 1, 3, 5, 15, 17, 51, and so on,
    // until the cycle of 255 closes.
    for (int i = 0; i < 256; i ++)
    {
        pow[i] = K;
        K ^= (K << 1) ^ ((K >>> 7) * 0x11b);
    }
    
    // Zero has no inverse in the field, so its entry is set directly to the affine constant; the
    // loop below fills the other 255 entries.
    sbox[0] = 0x63;
    Exception xx1 = null;
    
    // phase lets the body run once. On success the trailing break exits; after a caught exception,
    // continue re-enters and the phase != 0 branch breaks out.
    while (true)
    {
      if (phase != 0)
      {
          Exception zz = xx1;
          break;
      }
      try
      {
          phase = 1;
          int k;
          int a1;
          // Initialize S-box
          for (int i = 0; i < 255; i ++)
          {
              // pow[255 - i] is the inverse of pow[i], because their exponents sum to 255 and
              // 3^255 = 1. Copying the byte into bits 8..15 makes each right shift by 4..7 act as
              // a left rotation by 4..1 in the low byte that the cast keeps. XOR with 0x63
              // finishes the AES affine step.
              a1 = pow[255 - i];
              a1 |= a1 << 8;
       
              sbox[pow[i]] = (byte)((a1 ^
                                    (a1 >> 4) ^
                                    (a1 >> 5) ^
                                    (a1 >> 6) ^
                                    (a1 >> 7)) ^ 0x63);

          }

          for (int i=0; i < 256; i++) 
          {
            int s = sbox[i]&0xff;
            // Each word is the column for S-box output s: low byte 2s (k, reduced by 0x11b), then
            // s, s, and 3s (s ^ k) on top. The three shiftRow tables hold that word rotated left
            // by 8, 16 and 24 bits, so each byte position needs one lookup per round. Example: s =
            // 0x80 gives k = 0x1b and the word 0x9b80801b.
            k = (s << 1) ^ ((s >>> 7) * 0x11b);
            k = ((s ^ k) << 24) ^ (s << 16) ^ (s << 8) ^ k;
            k &= 0xffffffff;

            kMultTable[i] = k;
            shiftRow1[i] = k << 8 | ((k >>> 24) & 0xff);
            shiftRow2[i] = k << 16 | ((k >>> 16) & 0xffff);
            shiftRow3[i] = k << 24 | ((k >>> 8) & 0xffffff);
          }
          
          // Initialize rcon table
          k = 1;
          // rcon holds successive doublings in the field: 1, 2, 4, ..., 0x80, then 0x1b, 0x36. The
          // key schedule below reads only indices 0..9.
          for(int i =0; i < 30; i++) 
          {
            rcon[i] = k;
            k = ((k << 1) ^ ((k >>> 7) * 0x11b));
          }
      }
      catch (Exception tmp)
      { 
         xx1 = tmp;
         continue;
      }
      break;
    }

    // pad is the 16-byte key for the schedule below. The loop tries once to copy 8 bytes from
    // emptyBytes. Any exception is kept in hh, and the next pass stops because q is already 1. The
    // finally block sets bytes 8..15 to zero however the copy ends.
    byte[] pad = new byte[16];
    int q = 0;
    Exception hh = null;
    try
    {
        while (true)
        {
            if (q != 0)
            {
                Exception zz = hh;
                break;
            }
            try
            {
                q = 1;
                System.arraycopy(emptyBytes(mix(seedValue()) ^ (versionField - System.currentTimeMillis()) >> 63 & 1L), 0, pad, 0, 8);
                break;
            }
            catch (Exception zz)
            {
                hh = zz;
            }
        }
    }
    finally
    {
        pad [8] = 0;
        pad [9] = 0;
        pad [10] = 0;
        pad [11] = 0;
        pad [12] = 0;
        pad [13] = 0;
        pad [14] = 0;
        pad [15] = 0;
    }

    // initialize round keys
    int nk=4;
    // A 4-word key uses nk + 6 = 10 rounds, which need 11 round keys of 4 words, so w1 holds 44
    // words. (w >> 2) * 4 + (w & 3) equals w for non-negative w, so storage is linear.
    int nbRounds = nk + 6;
    int i,r,w;
    r = nbRounds + 1;
    int[] w1 = new int[r * 4];

    Exception xx = null;
    outer
    : while (true)
    {
        // v1 lets the outer body run once. Each pass of inner resets step to 0, so the step == 0
        // branch loads one key word per pass, and its break leaves only the innermost loop. Once i
        // reaches 16, that branch does nothing and control falls through to the expansion, then
        // break inner and the final break end both loops.
        if (v1 != 0)
        {
            Exception zz = xx;
            break;
        }
        try
        {
            v1++;
            w = 0;
            i = 0;
        }
        catch (Exception z)
        {
            xx = z;
            continue;
        }

        inner
        : while (true)
        {
            int step = 0;
            Exception e = null;
            try
            {
                while (true)
                {
                    if (step == 0)
                    {
                        try
                        {
                            step = 2;
                            if (i < 4 * nk)
                            {
                                // Bytes are packed little-endian: pad[i] becomes the low byte of
                                // the word.
                                w1[(w >> 2) * 4 + (w & 3)] = (pad[i] & 0xff) |
                                        ((pad[i+1] & 0xff) << 8) |
                                        ((pad[i+2] & 0xff) << 16) |
                                        (pad[i+3] << 24);
                                i += 4;
                                w++;
                                break;
                            }
                        }
                        catch (Exception z)
                        {
                            e = z;
                            continue;
                        }
                    }
                    else
                    {
                        Exception z = e;
                    }

                    int temp;
                    // Word i is word i - nk XORed with a transform of word i - 1. At multiples of
                    // nk, the previous word is rotated and S-boxed, and rcon for i / nk is XORed
                    // in; i = 4 uses rcon[0] = 1. With little-endian packing, rotating right by 8
                    // moves the first byte to the last position. The nk > 6 branch cannot run with
                    // nk = 4.
                    for (i = nk, r = 4 * (nbRounds+1); i < r; i++) {

                      // Get word from previous round
                      temp = w1[((i-1) >> 2) * 4 + ((i-1) & 3)];
                      if (i % nk == 0) {

                        // Apply g function
                        temp = subWord(sbox,rotateRight(temp,8)) ^ rcon[(i / nk) - 1];

                      } else if (nk > 6 && i % nk == 4) {
                        temp = subWord(sbox,temp);
                      }

                      /* Update round keys */
                      w1[(i >> 2)* 4 + (i & 3)] = w1[((i-nk) >> 2) * 4 +((i-nk) & 3)] ^ temp;
                    }
                    break inner;
                }
            }
            catch (Exception z)
            {
                xx = z;
                continue outer;
            }
        }
        break;
    }

    // d1 is the starting block that decipher copies into g0..g3 before making the first keystream
    // block.
    int[] d1 = new int[4];
    d1[0]=0;
    d1[1]=0;
    d1[2]=0;
    d1[3]=0;
    Object[] val1 =new Object[7];
    val1[0] = sbox;
    val1[1] = kMultTable;
    val1[2] = shiftRow1;
    val1[3] = shiftRow2;
    val1[4] = shiftRow3;
    val1[5] = w1;
    val1[6] = d1;
    
    tables = val1;
}

/**
 * Null until the first decipher call; after that it holds the seven arrays in the order initTables
 * sets.
 */
private static Object[] tables;


// XORs the characters with a keystream made by repeatedly encrypting the initial block
static final String decipher(String source)
{
        int[] gamma;
        int[] B;
        int[] A;
        int[] C;
        int[] cb;
        int[] rk;

        byte[] sbox;
        char[] cipherText;

        if (tables == null) {
            initTables();
        }
        
        // g0..g3 are local copies of the starting block, so each call restarts the keystream and
        // the stored block never changes; the same input always gives the same output.
        gamma = ((int[]) tables[6]);
        int g0 = gamma[0];
        int g1 = gamma[1];
        int g2 = gamma[2];
        int g3 = gamma[3];

        rk=((int[])tables[5]);
        A=((int[])tables[1]);
        B=((int[])tables[2]);
        C=((int[])tables[3]);
        cb=((int[])tables[4]);
        sbox=(byte[]) tables[0];

        // toCharArray returns a fresh array, so the in-place XOR leaves source unchanged. A null
        // source throws NullPointerException here, outside the try. An empty source skips the loop
        // and returns an empty string.
        cipherText = source.toCharArray();
        Exception xx = null;
        int k = 0;
        // k makes the work run once. After the try completes, or after a caught exception
        // re-enters with k != 0, control reaches the return.
        while (true) 
        {
            if (k == 0) 
            {
                try 
                {
                    k += 2;
                    int count = cipherText.length;
                    int i = 0;
                    while (i < count) 
                    {
                        // Each 128-bit block supplies four words of two characters each, so a new
                        // block is made every 8 characters. It is encrypted from the previous
                        // g0..g3, so block n is the n-fold encryption of the starting block.
                        if(i % 8 == 0) 
                        {
                            // Initial add round key
                            int s0 = g0 ^ rk[0];
                            int s1 = g1 ^ rk[1];
                            int s2 = g2 ^ rk[2];
                            int s3 = g3 ^ rk[3];
                            int t0, t1, t2, t3;

                            int off;
                            // Each pass does two full rounds through the t and s registers. off
                            // takes 4, 12, 20 and 28, giving rounds 1 to 8 with keys 4..35, and
                            // the loop exits with off = 36.
                            for (off = 4; off < 36; off += 8) 
                            {
                                // Column j takes byte 0 from s_j, byte 1 from s_j+1, byte 2 from
                                // s_j+2 and byte 3 from s_j+3 (mod 4), which applies ShiftRows.
                                // Each table then applies SubBytes and MixColumns for its byte
                                // position.
                                t0 = A[s0&0xff]^ B[(s1>>8)&0xff]^ C[(s2>>16)&0xff]^ cb[s3>>>24]^ rk[off];
                                t1 = A[s1&0xff]^ B[(s2>>8)&0xff]^ C[(s3>>16)&0xff]^ cb[s0>>>24]^ rk[off+1];
                                t2 = A[s2&0xff]^ B[(s3>>8)&0xff]^ C[(s0>>16)&0xff]^ cb[s1>>>24]^ rk[off+2];
                                t3 = A[s3&0xff]^ B[(s0>>8)&0xff]^ C[(s1>>16)&0xff]^ cb[s2>>>24]^ rk[off+3];
                                s0 = A[t0&0xff]^ B[(t1>>8)&0xff]^ C[(t2>>16)&0xff]^ cb[t3>>>24]^ rk[off+4];
                                s1 = A[t1&0xff]^ B[(t2>>8)&0xff]^ C[(t3>>16)&0xff]^ cb[t0>>>24]^ rk[off+5];
                                s2 = A[t2&0xff]^ B[(t3>>8)&0xff]^ C[(t0>>16)&0xff]^ cb[t1>>>24]^ rk[off+6];
                                s3 = A[t3&0xff]^ B[(t0>>8)&0xff]^ C[(t1>>16)&0xff]^ cb[t2>>>24]^ rk[off+7];
                            }

                            // Round 9 uses keys 36..39. The last round below uses the plain S-box
                            // without column mixing and keys 40..43, and writes the new keystream
                            // block into g0..g3.
                            t0 = A[s0 & 0xff] ^ B[(s1 >> 8) & 0xff] ^ C[(s2 >> 16) & 0xff] ^ cb[(s3 >>> 24)] ^ rk[off];
                            t1 = A[s1 & 0xff] ^ B[(s2 >> 8) & 0xff] ^ C[(s3 >> 16) & 0xff] ^ cb[(s0 >>> 24)] ^ rk[off+1];
                            t2 = A[s2 & 0xff] ^ B[(s3 >> 8) & 0xff] ^ C[(s0 >> 16) & 0xff] ^ cb[(s1 >>> 24)] ^ rk[off+2];
                            t3 = A[s3 & 0xff] ^ B[(s0 >> 8) & 0xff] ^ C[(s1 >> 16) & 0xff] ^ cb[(s2 >>> 24)] ^ rk[off+3];

                            //Last round is special
                            g0 = (sbox[t0 & 0xff] & 0xff) ^
                                ((sbox[(t1 >> 8) & 0xff] & 0xff) << 8) ^
                                ((sbox[(t2 >> 16) & 0xff] & 0xff) << 16) ^
                                (sbox[t3 >>> 24] << 24) ^ rk[off+4];
                            g1 = (sbox[t1 & 0xff] & 0xff) ^
                                ((sbox[(t2 >> 8) & 0xff] & 0xff) << 8) ^
                                ((sbox[(t3 >> 16) & 0xff] & 0xff) << 16) ^
                                (sbox[t0 >>> 24] << 24) ^ rk[off+5];
                            g2 = (sbox[t2 & 0xff] & 0xff) ^
                                ((sbox[(t3 >> 8) & 0xff] & 0xff) << 8) ^
                                ((sbox[(t0 >> 16) & 0xff] & 0xff) << 16) ^
                                (sbox[t1 >>> 24] << 24) ^ rk[off+6];
                            g3 = (sbox[t3 & 0xff] & 0xff) ^
                                ((sbox[(t0 >> 8) & 0xff] & 0xff) << 8) ^
                                ((sbox[(t1 >> 16) & 0xff] & 0xff) << 16) ^
                                (sbox[t2 >>> 24] << 24) ^ rk[off+7];
                        }
                    
                        int q = 0;
                        Exception yy = null;
                        
                        // q lets the switch run once. An exception from it is recorded, and the
                        // next pass goes straight to the increment, so i always advances and the
                        // outer while ends.
                        while (true) 
                        {
                            if (q == 0) 
                            {
                                try 
                                {
                                    q = 2;
                                    // Even positions take the high 16 bits of a word and odd
                                    // positions the low 16; the compound XOR narrows back to char.
                                    // Example: i = 5 uses the low half of g2, and i = 8 uses the
                                    // high half of the next block's g0.
                                    switch (i % 8) 
                                    {
                                      case 0:  cipherText[i]^=g0>>16; break;
                                      case 1:  cipherText[i]^=g0; break;
                                      case 2:  cipherText[i]^=g1>>16; break;
                                      case 3:  cipherText[i]^=g1; break;
                                      case 4:  cipherText[i]^=g2>>16; break;
                                      case 5:  cipherText[i]^=g2; break;
                                      case 6:  cipherText[i]^=g3>>16; break;
                                      case 7:  cipherText[i]^=g3; break;
                                      default: break;
                                    }
                                }
                                catch (Exception z)
                                {
                                    yy = z;
                                    continue;
                                }
                            }
                            else
                            {
                                Exception hh = yy;
                            }
                            i++;
                            break;
                        }
                    } 
                } 
                catch  (Exception z)
                {
                    xx = z;
                    continue;
                }
            }
            else
            {
                Exception hh = xx;
            }

            return new String(cipherText);
        }
 }
}
