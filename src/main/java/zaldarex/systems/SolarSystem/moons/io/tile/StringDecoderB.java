/*
 * Maps a string to one of the same length by XORing each char with a keystream from an
 * AES-128-style block cipher; because XOR cancels itself, the same call serves both directions. On
 * first use initTables builds the substitution table, four round lookup tables and a 44-word
 * expanded key, and stores them in the tables array with a fixed starting block. decode encrypts a
 * running block every eight chars and feeds each result back as the next input, so later chars
 * depend on every earlier block. The class holds the same steps as StringDecoderA, differing only
 * in its key bytes, starting block and constants.
 */
package zaldarex.systems.SolarSystem.moons.io.tile;

public class StringDecoderB 
{

	  /**
	   * Written once by initTables and indexed by decode: 0 substitution table, 1 to 4 round
	   * tables, 5 expanded key, 6 starting block.
	   */
	  private static Object[] tables;

	  /**
	   * A negative shift count is taken modulo 32, so x << -8 equals x << 24, and together with x
	   * >>> 8 this rotates the word right by 8 bits.
	   */
	  private static final int rotateRight(int x, int bits) {
	    return x << -bits | x >>> bits;
	  }


	  /**
	   * Looks up each byte of word in sBox without changing byte order; the top byte is left
	   * unmasked because the left shift by 24 discards its sign bits.
	   */
	  private static final int subWord(byte[] sBox, int word)
	  {
	    try
	    {
	      return sBox[(word & 0xFF)] & 0xFF | (sBox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sBox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(word >> 24 & 0xFF)] << 24;
	    }
	    catch (Exception e) {
	      return sBox[(word & 0x7F)] >> 8;
	    }
	  }

	  // Always empty, so the copy into the key fails and its first half stays zero
	  private static final byte[] seedBytes(long l)
	  {
	    return new byte[] {};
	  }

	  private static final long mixLong(long value)
	  {
	    return -1239597983925833345L;
	  }

	  private static final long seedConstant()
	  {
	    return -2344137893757055436L;
	  }

	  private static final void initTables()
	  {
	    try {
	      int[] logTable = new int[256];
	      byte[] sBox = new byte[256];
	      int[] sBox_erinv = new int[256];
	      int[] sBox_einv = new int[256];
	      int[] sBox_rinv = new int[256];
	      int[] sBox_dinv = new int[256];
	      int[] ROUND_CONSTANTS = new int[30];
	      int e = 1;
	      for (int i = 0; i < 256; i++) {
	        logTable[i] = e;
	        // Multiplies e by 3 in the 256-element field each step, XORing e with its doubling and
	        // folding any bit that passes bit 7 back with 283, so logTable lists the 255 distinct
	        // powers of 3.
	        e ^= (e << 1) ^ (e >>> 7) * 283;
	      }
	      // Zero is not a power of 3 and has no inverse, so its entry is set by hand; the loop
	      // fills the remaining 255.
	      sBox[0] = 99;
	      // logTable[255 - i] is the inverse of logTable[i] since their product is 3^255 = 1;
	      // copying s into the next byte makes the shifts by 4 to 7 behave as byte rotations, and
	      // the cast keeps the low byte.
	      for (int i = 0; i < 255; i++) {
	        int s = logTable[(255 - i)];
	        s |= s << 8;
	        sBox[logTable[i]] = ((byte)(s ^ (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7) ^ 0x63));
	      }
	      // Packs s, its doubling s2 and s ^ s2 into one word per byte value; the other three
	      // tables are that word rotated left by 8, 16 and 24 bits, letting a round mix a column
	      // with four lookups.
	      for (int i = 0; i < 256; i++) {
	        int s = sBox[i] & 0xFF;
	        int s2 = (s << 1) ^ (s >>> 7) * 283;
	        e = (s ^ s2) << 24 | s << 16 | s << 8 | s2;
	        sBox_erinv[i] = (e & 0xFFFFFFFF);
	        sBox_einv[i] = ((e << 8 | e >>> -8) & 0xFFFFFFFF);
	        sBox_rinv[i] = ((e << 16 | e >>> -16) & 0xFFFFFFFF);
	        sBox_dinv[i] = ((e << 24 | e >>> -24) & 0xFFFFFFFF);
	      }
	      e = 1;
	      // Doublings from 1; only the first ten are read by the key expansion.
	      for (int i = 0; i < 30; i++) {
	        ROUND_CONSTANTS[i] = e;
	        e = (e << 1 ^ (e >>> 7) * 283 & 0xFFFFFFFF);
	      }
	      
	      byte[] key = new byte[16];
	      try
	      {
	        byte[] b = seedBytes(mixLong(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1);
	        System.arraycopy(b, 0, key, 0, 8);
	      } catch (Exception ignored) {
	      } finally {
	        key[8] = -33;
	        key[9] = 119;
	        key[10] = -13;
	        key[11] = 1;
	        key[12] = 98;
	        key[13] = 20;
	        key[14] = 14;
	        key[15] = 52;
	      }

	      // With four key words and ten rounds the expanded key has 44 words, read by decode as
	      // tabs[0] to tabs[43].
	      int nk = 4;
	      int nr = nk + 6;
	      int[] key2 = new int[4 * (nr + 1)];

	      // Builds four little-endian words from the 16 key bytes; (i >> 2) * 4 + (i & 3) works
	      // out to i, so byte 0 lands in the low byte of word 0.
	      int off = 0; for (int i = 0; off < 16;) {
	        key2[((i >> 2) * 4 + (i & 0x3))] = ((key[off] & 0xFF | (key[(off + 1)] & 0xFF) << 8 | (key[(off + 2)] & 0xFF) << 16 | key[(off + 3)] << 24) & 0xFFFFFFFF);
	        off += 4; i++;
	      }

	      // Word i is word i - 4 XORed with word i - 1, and at every fourth index (4 to 40) word i
	      // - 1 is first rotated a byte, substituted and XORed with ROUND_CONSTANTS[i / 4 - 1].
	      int k = nr + 1 << 2;
	      for (int i = nk; i < k; i++) {
	        int kk = key2[((i - 1 >> 2) * 4 + (i - 1 & 0x3))];
	        if (i % nk == 0) {
	          kk = subWord(sBox, rotateRight(kk, 8)) ^ ROUND_CONSTANTS[(i / nk - 1)];
	        }
	        else if ((nk > 6) && (i % nk == 4)) {
	          kk = subWord(sBox, kk);
	        }
	        key2[((i >> 2) * 4 + (i & 0x3))] = ((key2[((i - nk >> 2) * 4 + (i - nk & 0x3))] ^ kk) & 0xFFFFFFFF);
	      }

	      // tables is set only at the end, so any exception in the setup leaves it null.
	      tables = (new Object[] { sBox, sBox_erinv, sBox_einv, sBox_rinv, sBox_dinv, key2, new int[] { -1569366911, 1089201635, 623085873, 358603291 } });
	    } catch (Exception localException) { }
	  }

	  // XORs each char with a keystream made by repeatedly encrypting the state block
	  static final String decode(String input) {
	    if (tables == null) {
	      initTables();
	    }
	    // Locals cc to ff start from the stored block each call, making the output depend only on
	    // the input; tabs is then switched to the expanded key.
	    int[] tabs = (int[])tables[6];
	    int cc = tabs[0];
	    int dd = tabs[1];
	    int ee = tabs[2];
	    int ff = tabs[3];
	    tabs = (int[])tables[5];

	    int[] sBox_erinv = (int[])tables[1];
	    int[] sBox_einv = (int[])tables[2];
	    int[] sBox_rinv = (int[])tables[3];
	    int[] sBox_dinv = (int[])tables[4];
	    byte[] inSBox = (byte[])tables[0];

	    char[] oldChars = input.toCharArray();

	    // Blocks are produced at i = 0, 8, 16, ...; for a 10-char input two blocks are made and
	    // only the first two chars of the second are used.
	    for (int i = 0; i < oldChars.length; i++) {
	      if (i % 8 == 0) {
	        int t = 0; int u = 0; int v = 0; int w = 0; int a = 0; int b = 0; int c = 0; int d = 0;

	        // The block is XORed with key words 0 to 3 before the rounds.
	        a = cc ^ tabs[0]; b = dd ^ tabs[1]; c = ee ^ tabs[2]; d = ff ^ tabs[3];

	        int r;
	        // r steps 4, 12, 20, 28, two rounds per pass, covering key words 4 to 35; each new
	        // word draws one byte from each old word in a rotating order.
	        for (r = 4; r < 36; r += 8) {
	          t = sBox_erinv[(a & 0xFF)] ^ sBox_einv[(b >> 8 & 0xFF)] ^ sBox_rinv[(c >> 16 & 0xFF)] ^ sBox_dinv[(d >>> 24)] ^ tabs[r];
	          u = sBox_erinv[(b & 0xFF)] ^ sBox_einv[(c >> 8 & 0xFF)] ^ sBox_rinv[(d >> 16 & 0xFF)] ^ sBox_dinv[(a >>> 24)] ^ tabs[(r + 1)];
	          v = sBox_erinv[(c & 0xFF)] ^ sBox_einv[(d >> 8 & 0xFF)] ^ sBox_rinv[(a >> 16 & 0xFF)] ^ sBox_dinv[(b >>> 24)] ^ tabs[(r + 2)];
	          w = sBox_erinv[(d & 0xFF)] ^ sBox_einv[(a >> 8 & 0xFF)] ^ sBox_rinv[(b >> 16 & 0xFF)] ^ sBox_dinv[(c >>> 24)] ^ tabs[(r + 3)];

	          a = sBox_erinv[(t & 0xFF)] ^ sBox_einv[(u >> 8 & 0xFF)] ^ sBox_rinv[(v >> 16 & 0xFF)] ^ sBox_dinv[(w >>> 24)] ^ tabs[(r + 4)];
	          b = sBox_erinv[(u & 0xFF)] ^ sBox_einv[(v >> 8 & 0xFF)] ^ sBox_rinv[(w >> 16 & 0xFF)] ^ sBox_dinv[(t >>> 24)] ^ tabs[(r + 5)];
	          c = sBox_erinv[(v & 0xFF)] ^ sBox_einv[(w >> 8 & 0xFF)] ^ sBox_rinv[(t >> 16 & 0xFF)] ^ sBox_dinv[(u >>> 24)] ^ tabs[(r + 6)];
	          d = sBox_erinv[(w & 0xFF)] ^ sBox_einv[(t >> 8 & 0xFF)] ^ sBox_rinv[(u >> 16 & 0xFF)] ^ sBox_dinv[(v >>> 24)] ^ tabs[(r + 7)];
	        }
	        // This round uses key words 36 to 39; r is still 36 from the loop exit.
	        t = sBox_erinv[(a & 0xFF)] ^ sBox_einv[(b >> 8 & 0xFF)] ^ sBox_rinv[(c >> 16 & 0xFF)] ^ sBox_dinv[(d >>> 24)] ^ tabs[r];
	        u = sBox_erinv[(b & 0xFF)] ^ sBox_einv[(c >> 8 & 0xFF)] ^ sBox_rinv[(d >> 16 & 0xFF)] ^ sBox_dinv[(a >>> 24)] ^ tabs[(r + 1)];
	        v = sBox_erinv[(c & 0xFF)] ^ sBox_einv[(d >> 8 & 0xFF)] ^ sBox_rinv[(a >> 16 & 0xFF)] ^ sBox_dinv[(b >>> 24)] ^ tabs[(r + 2)];
	        w = sBox_erinv[(d & 0xFF)] ^ sBox_einv[(a >> 8 & 0xFF)] ^ sBox_rinv[(b >> 16 & 0xFF)] ^ sBox_dinv[(c >>> 24)] ^ tabs[(r + 3)];

	        // Final round: substitution only, then key words 40 to 43; the new cc to ff supply
	        // eight chars and become the next block's input.
	        cc = ((inSBox[(t & 0xFF)] & 0xFF ^ (inSBox[(u >> 8 & 0xFF)] & 0xFF) << 8 ^ (inSBox[(v >> 16 & 0xFF)] & 0xFF) << 16 ^ inSBox[(w >>> 24)] << 24 ^ tabs[(r + 4)]) & 0xFFFFFFFF);
	        dd = ((inSBox[(u & 0xFF)] & 0xFF ^ (inSBox[(v >> 8 & 0xFF)] & 0xFF) << 8 ^ (inSBox[(w >> 16 & 0xFF)] & 0xFF) << 16 ^ inSBox[(t >>> 24)] << 24 ^ tabs[(r + 5)]) & 0xFFFFFFFF);
	        ee = ((inSBox[(v & 0xFF)] & 0xFF ^ (inSBox[(w >> 8 & 0xFF)] & 0xFF) << 8 ^ (inSBox[(t >> 16 & 0xFF)] & 0xFF) << 16 ^ inSBox[(u >>> 24)] << 24 ^ tabs[(r + 6)]) & 0xFFFFFFFF);
	        ff = ((inSBox[(w & 0xFF)] & 0xFF ^ (inSBox[(t >> 8 & 0xFF)] & 0xFF) << 8 ^ (inSBox[(u >> 16 & 0xFF)] & 0xFF) << 16 ^ inSBox[(v >>> 24)] << 24 ^ tabs[(r + 7)]) & 0xFFFFFFFF);
	      }

	      // Two chars per word, high half first: with dd = 0x0A0B0C0D the char at i % 8 == 2 is
	      // XORed with 0x0A0B and the one at i % 8 == 3 with 0x0C0D, the char cast keeping only 16
	      // bits.
	      switch (i % 8)
	      {
	      case 0: 
	        oldChars[i] = ((char)(oldChars[i] ^ cc >> 16)); break;
	      case 1: 
	        oldChars[i] = ((char)(oldChars[i] ^ cc)); break;
	      case 2: 
	        oldChars[i] = ((char)(oldChars[i] ^ dd >> 16)); break;
	      case 3: 
	        oldChars[i] = ((char)(oldChars[i] ^ dd)); break;
	      case 4: 
	        oldChars[i] = ((char)(oldChars[i] ^ ee >> 16)); break;
	      case 5: 
	        oldChars[i] = ((char)(oldChars[i] ^ ee)); break;
	      case 6: 
	        oldChars[i] = ((char)(oldChars[i] ^ ff >> 16)); break;
	      case 7: 
	        oldChars[i] = ((char)(oldChars[i] ^ ff)); break;
	      }

	    }

	    // Built from the array copy, so the caller's string is not changed.
	    return new String(oldChars);
	  }
	}
