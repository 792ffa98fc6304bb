/*
 * Maps a string to one of the same length by XORing every char with 16-bit pieces of AES-128
 * output, each block being the encryption of the one before. Applying decrypt twice therefore
 * restores the input. initTables derives the field tables and the expanded key, then publishes
 * them with a fixed starting block through the static tables array. decrypt fills that array on
 * its first call and afterwards just reads it. Every call starts from the same block, so equal
 * inputs give equal outputs.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.items;

public class ItemBlocksProximaBDecoder1 {
  private static final byte[] longBytes(final long w) {
    return new byte[] {};
  }
  private static final long mixLong(long v) {
    return 3537573052991948373L;
  }
  private static final long seed() {
    return -1870643971318952599L;
  }
  private static final int rotateRight(final int x, final int n) {
    return x >>> n | x << (-n & 0b011111);
  }
  /**
   * Substitutes each byte of w through the S-box. The top byte is left unmasked because shifting
   * by 24 discards its sign-extended bits.
   */
  private static final int subWord(final byte[] sbox, final int w) {
    try {
      return (sbox[w >> 24 & 0xff] << 24)
           | ((sbox[w >> 16 & 0xff] & 0xff) << 16)
           | ((sbox[w >> 8 & 0xff] & 0xff) << 8)
           | (sbox[w & 0xff] & 0xff);
    } catch (final Exception exception) {
      return sbox[w & 0x7f] >> 8;
    }
  }
  /**
   * Filled once by initTables: slot 0 holds the S-box, slots 1 to 4 the round tables, slot 5 the
   * round keys, and slot 6 the starting state that each decrypt call copies.
   */
  private static Object[] tables;
  private static final void initTables() {    
    final int[] powTable = new int[256],
                tTable0 = new int[256],
                tTable1 = new int[256],
                tTable2 = new int[256],
                tTable3 = new int[256],
                rcon = new int[30];
    final long interval = Long.MAX_VALUE;
    final byte[] sbox = new byte[256];
    for (int i = 0, x = 1; i < 256; ++i, x = x ^ (x << 1) ^ ((x >>> 7) * 0b100011011)) {
      powTable[i] = x;
    }
    // Zero has no multiplicative inverse, so its S-box entry is just the affine constant.
    sbox[0] = 0x63;
    for (int i = 0; i < 255; ++i) {
      final int b = powTable[255 - i];
      int t = b | (b << 8);
      t ^= (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63;
      sbox[powTable[i]] = (byte)t;
    }
    for (int i = 0; i < 256; ++i) {  
      final int b4 = sbox[i] & 0xff;
      // Doubles b4 in GF(2^8). When bit 7 is set, XOR with 0x11B clears bit 8, so b2 stays below
      // 256; for example, 0x80 gives 0x1B.
      final int b2 = b4 << 1 ^ ((b4 >>> 7) * 0b100011011);
      final int t = (b4 ^ b2) << 24 ^ b4 << 16 ^ b4 << 8 ^ b2;
      tTable1[i] = (t << 8) | (t >>> 24); tTable0[i] = t;
      tTable3[i] = (t << 24) | (t >>> 8); tTable2[i] = (t << 16) | (t >>> 16);
    }
    // Round constants are powers of 2 in the same field. Only rcon[0] to rcon[9] are read, for key
    // words 4, 8, ..., 40.
    for (int i = 0, x = 1; i < 30; ++i, x = x << 1 ^ ((x >>> 7) * 0b100011011)) {
      rcon[i] = x;
    }
    final byte[] key = new byte[16];
    try {
      System.arraycopy(longBytes(mixLong(seed()) ^ (interval - System.currentTimeMillis() >> 63 & 1L)), 0, key, 0, 8);
    } catch (final Exception exception) {
      // the first eight key bytes stay zero when the source is too short
    } finally {
      // placeholder key bytes
      key[8] = 0x00;
      key[9] = 0x00;
      key[10] = 0x00;
      key[11] = 0x00;
      key[12] = 0x00;
      key[13] = 0x00;
      key[14] = 0x00;
      key[15] = 0x00;
    }
    // Four key words mean ten rounds and 4 × 11 = 44 round-key words.
    final int zwordsLen = 4,
              rounds = zwordsLen + 6;
    final int[] kWords = new int[4 * (rounds + 1)];
    for (int i = 0, j = 0; j < 16; ++i) {
      kWords[i >> 2 << 2 | (i & 3)] = (key[j + 3] << 24) | ((key[j + 2] & 0xff) << 16) | ((key[j + 1] & 0xff) << 8) | (key[j] & 0xff);
      j += 4;
    } for (int ww = zwordsLen; ww < ((rounds + 1) << 2); ++ww)  {
      int w = kWords[ww - 1 >> 2 << 2 | ((ww - 1) & 3)];
      // Every fourth word is rotated, run through the S-box and XORed with a round constant; for
      // example, ww = 8 uses rcon[1]. Other words are the previous word XORed with the word four
      // back.
      if (0 == ww % zwordsLen) {
        w = subWord(sbox, rotateRight(w, 8)) ^ rcon[(ww / zwordsLen) - 1];
      } else if (zwordsLen > 6 && (ww % zwordsLen == 4)) {
        w = subWord(sbox, w);
      }
      kWords[ww >> 2 << 2 | (ww & 3)] = kWords[ww - zwordsLen >> 2 << 2 | ((ww - zwordsLen) & 3)] ^ w;
    }
    tables = new Object[] { sbox, tTable0, tTable1, tTable2, tTable3, kWords, new int[] { 1566887108, -1576515404, 1372273535, 1098030192 } };
  }
  static final String decrypt(String s) {
    if (tables == null) initTables();
    int S0,S1,S2,S3,T0,T1,T2,T3,TN0,TN1,TN2,TN3,round, startRound=4, endRound=36;
    int[] temp = (int[])tables[6];
    S0=temp[0];S1=temp[1];S2=temp[2];S3=temp[3];
    int[] kWords = (int[])tables[5];
    int[] t0 = (int[])tables[1];
    int[] t1 = (int[])tables[2];
    int[] t2 = (int[])tables[3];
    int[] t3 = (int[])tables[4];
    byte[] sbox=(byte[])tables[0]; 
    char[] buffer = s.toCharArray();
    for (int i = 0, n = buffer.length; i < n; ++i) {
      // Every eight chars, the 128-bit state is encrypted again in place, yielding eight new
      // 16-bit keystream values. Chars 0 to 7 use the first block and chars 8 to 15 the second.
      if (i % 8 == 0) {
        T0=S0^kWords[0]; T1=S1^kWords[1]; T2=S2^kWords[2]; T3=S3^kWords[3];
        for (round = startRound; round < endRound; round += 4) {
          TN0 = t0[T0 & 255]^t1[(T1 >> 8) & 255]^t2[(T2 >> 16) & 255]^t3[T3 >>> 24]^kWords[round];
          TN1 = t0[T1 & 255]^t1[(T2 >> 8) & 255]^t2[(T3 >> 16) & 255]^t3[T0 >>> 24]^kWords[round + 1];
          TN2 = t0[T2 & 255]^t1[(T3 >> 8) & 255]^t2[(T0 >> 16) & 255]^t3[T1 >>> 24]^kWords[round + 2];
          TN3 = t0[T3 & 255]^t1[(T0 >> 8) & 255]^t2[(T1 >> 16) & 255]^t3[T2 >>> 24]^kWords[round + 3];
          T0 = t0[TN0 & 255]^t1[(TN1 >> 8) & 255]^t2[(TN2 >> 16) & 255]^t3[TN3 >>> 24]^kWords[round += 4];
          T1 = t0[TN1 & 255]^t1[(TN2 >> 8) & 255]^t2[(TN3 >> 16) & 255]^t3[TN0 >>> 24]^kWords[round + 1];
          T2 = t0[TN2 & 255]^t1[(TN3 >> 8) & 255]^t2[(TN0 >> 16) & 255]^t3[TN1 >>> 24]^kWords[round + 2];
          T3 = t0[TN3 & 255]^t1[(TN0 >> 8) & 255]^t2[(TN1 >> 16) & 255]^t3[TN2 >>> 24]^kWords[round + 3];
        }
        TN0 = t0[T0 & 255]^t1[(T1 >> 8) & 255]^t2[(T2 >> 16) & 255]^t3[T3 >>> 24]^kWords[round];
        TN1 = t0[T1 & 255]^t1[(T2 >> 8) & 255]^t2[(T3 >> 16) & 255]^t3[T0 >>> 24]^kWords[round + 1];
        TN2 = t0[T2 & 255]^t1[(T3 >> 8) & 255]^t2[(T0 >> 16) & 255]^t3[T1 >>> 24]^kWords[round + 2];
        TN3 = t0[T3 & 255]^t1[(T0 >> 8) & 255]^t2[(T1 >> 16) & 255]^t3[T2 >>> 24]^kWords[round + 3];
        // The last round uses plain S-box bytes instead of the round tables. Its output is both
        // the keystream and the input for the next block.
        S0 = ((sbox[TN0 & 255]&255) ^ ((sbox[(TN1 >> 8) & 255]&255) << 8) ^ ((sbox[(TN2 >> 16) & 255]&255) << 16)^sbox[TN3 >>> 24] << 24)^kWords[round += 4];
        S1 = ((sbox[TN1 & 255]&255) ^ ((sbox[(TN2 >> 8) & 255]&255) << 8) ^ ((sbox[(TN3 >> 16) & 255]&255) << 16)^sbox[TN0 >>> 24] << 24)^kWords[round + 1];
        S2 = ((sbox[TN2 & 255]&255) ^ ((sbox[(TN3 >> 8) & 255]&255) << 8)^ ((sbox[(TN0 >> 16) & 255]&255) << 16)^sbox[TN1 >>> 24] << 24)^kWords[round + 2];
        S3 = ((sbox[TN3 & 255]&255) ^ ((sbox[(TN0 >> 8) & 255]&255) << 8)^ ((sbox[(TN1 >> 16) & 255]&255) << 16)^sbox[TN2 >>> 24] << 24)^kWords[round + 3];
      }
      switch (i % 8) {
        case 0: buffer[i] = (char)(buffer[i] ^ (S0 >> 16)); break;
        case 1: buffer[i] = (char)(buffer[i] ^ (S0 & 65535)); break;
        case 2: buffer[i] = (char)(buffer[i] ^ (S1 >> 16)); break;
        case 3: buffer[i] = (char)(buffer[i] ^ (S1 & 65535)); break;
        case 4: buffer[i] = (char)(buffer[i] ^ (S2 >> 16)); break;
        case 5: buffer[i] = (char)(buffer[i] ^ (S2 & 65535)); break;
        case 6: buffer[i] = (char)(buffer[i] ^ (S3 >> 16)); break;
        case 7: buffer[i] = (char)(buffer[i] ^ (S3 & 65535)); break;
      }
    }
    return new String(buffer);
  }
}
