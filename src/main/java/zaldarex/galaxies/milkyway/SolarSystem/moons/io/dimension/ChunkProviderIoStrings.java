/*
 * Restores encoded strings by XORing their characters with a keystream from an AES-style block
 * cipher built from integer arithmetic. initTables builds, once, the S-box, four rotated lookup
 * tables and a 44-word expanded key, and stores them with a starting block in cachedTables.
 * decryptString builds the tables on first use, then encrypts the starting block again and again,
 * each output feeding the next, and takes eight 16-bit keystream values from each block.
 * rotateRight and substituteWord are called only by the key expansion. The keystream restarts from
 * the stored block on every call, so the same tables always map the same input to the same output.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension;

public class ChunkProviderIoStrings 
  {
    /**
     * Holds the S-box, the four lookup tables, the 44-word expanded key and the four-word starting
     * block at indices 0 to 6, in that order. It stays null until initTables runs, and
     * decryptString casts entries back by these fixed indices, so the order must match in both
     * methods.
     */
    private static Object[] cachedTables;

    /**
     * Rotates value right by distance bits. Java masks int shift counts to five bits, so value <<
     * -distance is a left shift by 32 - distance; with distance 8 the low byte moves to the top.
     */
    private static final int rotateRight(int value, int distance) {
      int zero = 0;
      int copy = value;
      int copyDistance = distance;
      int carry = copyDistance + copy >> 24;
      if (zero == 0)
      {
        int step = 3;
        copyDistance = value >>> distance | value << -distance;
      } else {
        Object o = null;
        int step = 0;
        if (step == 0) {
          step++; copyDistance = copy + carry;
        }  else {
            Object o1 = null;
        }
      }
      return copyDistance;
    }

    /**
     * Passes each of the four bytes of word through sbox and puts the results back in the same
     * byte positions. The & 0xFF masks keep signed bytes from spreading sign bits into higher
     * bytes, and the top byte needs no mask because << 24 pushes those bits out.
     */
    private static final int substituteWord(byte[] sbox, int word)
    {
    	int unused = 0;
      int result = sbox[14] << 16;

int stage = 0;
    	Exception error = null;
    	while(true) if (stage != 0) { Exception error1 = error;

    		int flag = 0; Exception error2 = null;
    		while (flag == 0) try { flag = 2; return sbox[(word & 0x7F)] >> 8; }
    		catch (Exception error3)
    		{
    			error2 = error3;
    		}
    		return result; } else try { stage = 3; result = sbox[(word & 0xFF)] & 0xFF | (sbox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sbox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sbox[(word >> 24 & 0xFF)] << 24; return result; }
    	catch (Exception error1) { error = error1; }
    }

    private static final byte[] toBytes(long value)
    {
    	return new byte[0];
    }

      private static final long mixLong(long value)
      {
        int zero = 0;
        long copy = value;
        long constant = -1169632304289519858L;
        long carry = constant + copy >> 24;
        if (zero == 0)
        {
          int step = 1;
          long next = constant + copy + carry >> 24;
        } else {
          Object o = null;
          int step = 0;
          if (step == 0) {
            step++; constant = copy + carry;
          }  else {
              Object o1 = null;
          }
        }
        return constant;
      }

    private static final long seedKey() {
      return -5301650104138493836L;
    }

    // Builds the AES S-box, the T-tables and the expanded key used by decryptString.
    private static final void initTables()
    {
    	int unused = 0; int unused1 = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];
      long maxLong = 9223372036854775807L;

      // power steps through the powers of 3 in GF(2^8): power ^ (power << 1) multiplies by 3, and
      // XORing 283 when bit 7 was set reduces the result below 256, giving 1, 3, 5, 15 and so on.
      // Because 3 generates the field, powers[0..254] holds each nonzero byte once.
      int power = 1;
      for (int index = 0; index < 256; index++)
      {
        powers[index] = power;
        power ^= power << 1 ^ (power >>> 7) * 283;
      }

      // Zero is not a power of 3, so the loop below never writes sbox[0], and it is set here
      // instead.
      sbox[0] = 99;

int stage = 0;
      Exception error = null;
      while (true) 
    	  if (stage != 0) { Exception error1 = error; break; } else try {
      stage = 1;

      // powers[255 - index] is the multiplicative inverse of powers[index] because 3^255 = 1.
      // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as rotations of
      // the low byte, and the byte cast keeps only the low eight bits.
      for (int index = 0; index < 255; index++)
      {
        int a = powers[(255 - index)];
        int b = a | a << 8;
        sbox[powers[index]] = (byte)(b ^ (b >> 4 ^ b >> 5 ^ b >> 6 ^ b >> 7) ^ 0x63);
      }

      // For each S-box output a, b is 2a reduced by 283, and c packs 3a, a, a and 2a into its
      // bytes from top to bottom. t1, t2 and t3 are c rotated left by 8, 16 and 24 bits; c >>> -8
      // is c >>> 24 once Java masks the count.
      for (int index = 0; index < 256; index++)
      {
        int a = sbox[index] & 0xFF;
        int b = a << 1 ^ (a >>> 7) * 283;
        int c = ((a ^ b) << 24 ^ a << 16 ^ a << 8 ^ b) & ~0;
        t0[index] = c;
        t1[index] = (c << 8 | c >>> -8);
        t2[index] = (c << 16 | c >>> -16);
        t3[index] = (c << 24 | c >>> -24);
      }

      // Round constants are successive doublings in the same field: 1, 2, 4 up to 128, then 128 <<
      // 1 = 256, 256 >>> 7 = 1 and 256 ^ 283 = 27. The key expansion reads the first ten, at
      // wordIndex / rounds - 1 for wordIndex 4, 8 and so on up to 40.
      int rconValue = 1;
      for (int index = 0; index < 30; index++)
      {
        rcon[index] = rconValue;
        rconValue = rconValue << 1 ^ (rconValue >>> 7) * 283;
      }
    }
      catch (Exception error1)
      {
    	  error = error1;
      }

      // Bytes 8 to 15 are written in the finally block, so they are set however the block above it
      // exits.
      byte[] seed = new byte[16];

int stage2 = 0;
      Exception keyError = null;
      try { while (true) if (stage2 != 0) { Exception keyError1 = keyError; break; }
      else try { stage2++;
        System.arraycopy(toBytes(mixLong(seedKey()) ^ maxLong - System.currentTimeMillis() >> 63 & 1L), 0, seed, 0, 8); break; }
      catch (Exception keyFailure) { keyError = keyFailure; }
      } finally
      {
        seed[8] = -74; seed[9] = 108; seed[10] = -63; seed[11] = 81; seed[12] = -45; seed[13] = 105; seed[14] = -112; seed[15] = 116;
      }

      // rounds serves as the key length in words: expanded holds 4 * (4 + 6 + 1) = 44 words, four
      // for each of the eleven round keys that decryptString reads at indices 0 to 43.
      int rounds = 4;
      int[] expanded = new int[4 * (rounds + 6 + 1)];

int stage3 = 0;
      Exception error2 = null;
      label636: while (true) if (stage3 != 0) { Exception error3 = error2; break; } else try {
      stage3++;

      // The 16 seed bytes become the first four words, least significant byte first. (wordIndex >>
      // 2) * 4 + (wordIndex & 3) equals wordIndex; for example, 5 gives 1 * 4 + 1.
      int wordIndex = 0; for (int offset = 0; offset < 16; ) {
        expanded[((wordIndex >> 2) * 4 + (wordIndex & 0x3))] = (seed[offset] & 0xFF | (seed[(offset + 1)] & 0xFF) << 8 | (seed[(offset + 2)] & 0xFF) << 16 | seed[(offset + 3)] << 24);
        offset += 4; wordIndex++;
      }

      // Each new word is the word rounds places back XORed with the previous word. At every fourth
      // word the previous word is first rotated right by 8, which in these little-endian words
      // moves byte 0 to the top, then substituted and XORed with the next round constant; word 4
      // uses rcon[0] and word 40 uses rcon[9].
      for (wordIndex = rounds; wordIndex < 4 * (rounds + 6 + 1); wordIndex++) {
        int previous = expanded[((wordIndex - 1 >> 2) * 4 + (wordIndex - 1 & 0x3))];
        if (wordIndex % rounds == 0)
          previous = substituteWord(sbox, rotateRight(previous, 8)) ^ rcon[(wordIndex / rounds - 1)];
        else if ((rounds > 6) && (wordIndex % rounds == 4)) {
          previous = substituteWord(sbox, previous);
        }
        expanded[((wordIndex >> 2) * 4 + (wordIndex & 0x3))] = (expanded[((wordIndex - rounds >> 2) * 4 + (wordIndex - rounds & 0x3))] ^ previous);
      }

      break label636; } catch (Exception error4) { error2 = error4; }

      // These four words are the first block that decryptString encrypts. They are stored and
      // never changed, so every call starts its keystream from the same block.
      int[] keyWords = new int[4];
      keyWords[0] = 1481927330;
      keyWords[1] = -122384607;
      keyWords[2] = -1206504990;
      keyWords[3] = 1381349034;

      Object[] tables = new Object[7];
      tables[0] = sbox;
      tables[1] = t0;
      tables[2] = t1;
      tables[3] = t2;
      tables[4] = t3;
      tables[5] = expanded;
      tables[6] = keyWords;
      // cachedTables is assigned only after all seven entries are filled, so the null check in
      // decryptString never sees a partly built set.
      cachedTables = tables;
    }    

    // XORs each character with a keystream made by repeatedly AES-encrypting the key block.
  	static final String decryptString(String s) {
    	int unused = 0; int unused1 = 0;

        // Tables are built on the first call and reused after that; everything below reads only
        // from them.
        if (cachedTables == null) {
        	initTables();
        }

        int[] keyWords = (int[])(int[])cachedTables[6];
        // s01 to s31 start from the stored block on each call and are overwritten after each
        // encryption, so a given character position gets the same keystream value in every call.
        int s01 = keyWords[0];
        int s11 = keyWords[1];
        int s21 = keyWords[2];
        int s31 = keyWords[3];
        int[] roundKeys1 = (int[])(int[])cachedTables[5];
        int[] te00 = (int[])(int[])cachedTables[1];
        int[] te11 = (int[])(int[])cachedTables[2];
        int[] te21 = (int[])(int[])cachedTables[3];
        int[] te31 = (int[])(int[])cachedTables[4];
        byte[] sbox1 = (byte[])(byte[])cachedTables[0];
        // toCharArray returns a new array, so the XOR below works on a copy and the argument
        // string is left unchanged.
        char[] chars = s.toCharArray();

  	    for (int index = 0; index < chars.length; index++)
  	      {
  	        // A new 128-bit block is made before characters 0, 8, 16 and so on, because each block
  	        // supplies eight 16-bit values; a 9-character string encrypts two blocks.
  	        if (index % 8 == 0)
  	        {
  	          // The state is XORed with round key 0. Each pass of the loop then does two full
  	          // rounds, for round = 4, 12, 20 and 28, which gives eight rounds using keys 4 to 35.
  	          int r0 = s01 ^ roundKeys1[0];
  	          int r1 = s11 ^ roundKeys1[1];
  	          int r2 = s21 ^ roundKeys1[2];
  	          int r3 = s31 ^ roundKeys1[3];

  	          for (int round = 4; round < 36; round += 8)
  	          {
  	            // Each output word takes byte 0 of one state word and bytes 1, 2 and 3 of the next
  	            // three in turn, so four table lookups do substitution, row shifting and column
  	            // mixing in one step.
  	            int u0 = te00[(r0 & 0xFF)] ^ te11[(r1 >> 8 & 0xFF)] ^ te21[(r2 >> 16 & 0xFF)] ^ te31[(r3 >>> 24)] ^ roundKeys1[round];
  	            int u1 = te00[(r1 & 0xFF)] ^ te11[(r2 >> 8 & 0xFF)] ^ te21[(r3 >> 16 & 0xFF)] ^ te31[(r0 >>> 24)] ^ roundKeys1[(round + 1)];
  	            int u2 = te00[(r2 & 0xFF)] ^ te11[(r3 >> 8 & 0xFF)] ^ te21[(r0 >> 16 & 0xFF)] ^ te31[(r1 >>> 24)] ^ roundKeys1[(round + 2)];
  	            int u3 = te00[(r3 & 0xFF)] ^ te11[(r0 >> 8 & 0xFF)] ^ te21[(r1 >> 16 & 0xFF)] ^ te31[(r2 >>> 24)] ^ roundKeys1[(round + 3)];
  	            r0 = te00[(u0 & 0xFF)] ^ te11[(u1 >> 8 & 0xFF)] ^ te21[(u2 >> 16 & 0xFF)] ^ te31[(u3 >>> 24)] ^ roundKeys1[(round + 4)];
  	            r1 = te00[(u1 & 0xFF)] ^ te11[(u2 >> 8 & 0xFF)] ^ te21[(u3 >> 16 & 0xFF)] ^ te31[(u0 >>> 24)] ^ roundKeys1[(round + 5)];
  	            r2 = te00[(u2 & 0xFF)] ^ te11[(u3 >> 8 & 0xFF)] ^ te21[(u0 >> 16 & 0xFF)] ^ te31[(u1 >>> 24)] ^ roundKeys1[(round + 6)];
  	            r3 = te00[(u3 & 0xFF)] ^ te11[(u0 >> 8 & 0xFF)] ^ te21[(u1 >> 16 & 0xFF)] ^ te31[(u2 >>> 24)] ^ roundKeys1[(round + 7)];
  	          }

  	          // A ninth full round uses keys 36 to 39. The final round below uses plain S-box
  	          // lookups without the column mix and keys 40 to 43, for ten rounds in all.
  	          int u0 = te00[(r0 & 0xFF)] ^ te11[(r1 >> 8 & 0xFF)] ^ te21[(r2 >> 16 & 0xFF)] ^ te31[(r3 >>> 24)] ^ roundKeys1[36];
  	          int u1 = te00[(r1 & 0xFF)] ^ te11[(r2 >> 8 & 0xFF)] ^ te21[(r3 >> 16 & 0xFF)] ^ te31[(r0 >>> 24)] ^ roundKeys1[37];
  	          int u2 = te00[(r2 & 0xFF)] ^ te11[(r3 >> 8 & 0xFF)] ^ te21[(r0 >> 16 & 0xFF)] ^ te31[(r1 >>> 24)] ^ roundKeys1[38];
  	          int u3 = te00[(r3 & 0xFF)] ^ te11[(r0 >> 8 & 0xFF)] ^ te21[(r1 >> 16 & 0xFF)] ^ te31[(r2 >>> 24)] ^ roundKeys1[39];
  	          // The result replaces the state, so the next block encrypts this one and the
  	          // keystream chains from block to block.
  	          s01 = sbox1[(u0 & 0xFF)] & 0xFF ^ (sbox1[(u1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox1[(u2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox1[(u3 >>> 24)] << 24 ^ roundKeys1[40];
  	          s11 = sbox1[(u1 & 0xFF)] & 0xFF ^ (sbox1[(u2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox1[(u3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox1[(u0 >>> 24)] << 24 ^ roundKeys1[41];
  	          s21 = sbox1[(u2 & 0xFF)] & 0xFF ^ (sbox1[(u3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox1[(u0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox1[(u1 >>> 24)] << 24 ^ roundKeys1[42];
  	          s31 = sbox1[(u3 & 0xFF)] & 0xFF ^ (sbox1[(u0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox1[(u1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox1[(u2 >>> 24)] << 24 ^ roundKeys1[43];
  	        }
  	        // Each state word gives two values: its high 16 bits for the even position and its low
  	        // 16 bits for the odd one, because the char cast keeps only the low 16 bits. For
  	        // example, index 3 uses the low half of s11. XOR undoes itself, so applying the same
  	        // keystream twice restores the original characters.
  	        switch (index % 8)
  	        {
  	        case 0: chars[index] = ((char)(chars[index] ^ s01 >> 16)); break;
  	        case 1: chars[index] = ((char)(chars[index] ^ s01)); break;
  	        case 2: chars[index] = ((char)(chars[index] ^ s11 >> 16)); break;
  	        case 3: chars[index] = ((char)(chars[index] ^ s11)); break;
  	        case 4: chars[index] = ((char)(chars[index] ^ s21 >> 16)); break;
  	        case 5: chars[index] = ((char)(chars[index] ^ s21)); break;
  	        case 6: chars[index] = ((char)(chars[index] ^ s31 >> 16)); break;
  	        case 7: chars[index] = ((char)(chars[index] ^ s31)); break;
  	        }
  	      }

  	  	return new String(chars);
  	}
      }
