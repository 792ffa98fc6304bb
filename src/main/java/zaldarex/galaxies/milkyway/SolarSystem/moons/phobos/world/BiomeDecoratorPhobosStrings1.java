/*
 * Turns a string into another by XOR with an AES-128 keystream. On first use, initTables builds
 * the S-box, four lookup tables, round constants and the 44-word key schedule, and stores them
 * with a fixed starting block in tables. Each decrypt call restarts from that block, encrypts it
 * again before every eighth character, and XORs each 16-bit half into one character. Since XOR
 * undoes itself, feeding the output back in restores the input. Strings0, Strings2 and Strings3
 * repeat this code with other key and starting-block constants.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.phobos.world;

public class BiomeDecoratorPhobosStrings1
{
	/**
	 * Holds the S-box, te0 to te3, the round keys and the starting block at indexes 0 to 6; stays
	 * null until initTables finishes.
	 */
	private static Object[] tables;
	
	/**
	 * Rotates x right by c bits; Java keeps only five bits of a shift count, so with c = 8, x <<
	 * -8 is x << 24.
	 */
	private static final int key0(int x, int c)
	{
		return(x << -c | x >>> c);
	}
	
	/**
	 * Passes each byte of w through table t, keeping its position; the top byte needs no mask
	 * because shifting by 24 drops its sign-extended bits.
	 */
	private static final int key1(byte[] t, int w)
	{
		return(t[w >> 24 & 255] << 24 | (t[w >> 16 & 255] & 255) << 16 |
			  (t[w >> 8 & 255] & 255) << 8 | t[w & 255] & 255);
	}
	
	private static final byte[] key3(long seed)
	{
		byte[] s = new byte[8];
		s[0] = (byte)(seed >> 56 & 255);
		s[1] = (byte)(seed >> 48 & 255);
		s[2] = (byte)(seed >> 40 & 255);
		s[3] = (byte)(seed >> 32 & 255);
		s[4] = (byte)(seed >> 24 & 255);
		s[5] = (byte)(seed >> 16 & 255);
		s[6] = (byte)(seed >> 8 & 255);
		s[7] = (byte)(seed & 255);
		return(s);
	}
	
	// The argument does not influence the result.
	private static final long key4(long s)
	{
		return(1944420225139869398L);
	}
	
	private static final long key5()
	{
		return(3638796461330259573L);
	}
	
	private static final void initTables()
	{
		try {
			// Long.MAX_VALUE minus any non-negative clock reading stays non-negative, so the time
			// term in the key step below shifts and masks to 0.
			long k = Long.MAX_VALUE;
			int pow = 1;
			// powTbl[i] is 3 to the power i in GF(2^8): each step XORs pow with pow doubled, and
			// 283 (x^8+x^4+x^3+x+1) clears bit 8 when bit 7 was set, giving 1, 3, 5, 15, 17.
			int[] powTbl = new int[256];
			for (int i = 0; i < 256; i++) {
				powTbl[i] = pow;
				pow ^= (pow << 1) ^ (((pow >>> 7) * 283));
			}
			byte[] sbox = new byte[256];
			// Zero has no inverse, so its entry is set straight to the affine constant 0x63.
			sbox[0] = 99;

			// 3^(255-i) is the inverse of 3^i, so this fills every nonzero entry; copying t into
			// bits 8 to 15 makes the shifts by 4 to 7 act as 8-bit rotations.
			for(int i = 0; i < 255; i++) {
				int t = powTbl[255 - i];
				t |= (t << 8);
				t ^= (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63;
				sbox[powTbl[i]] = (byte) (t);
			}
			
			int[] te0 = new int[256];
            int[] te1 = new int[256];
            int[] te2 = new int[256];
            int[] te3 = new int[256];

            // te0 packs S-box output s times 2, 1, 1 and 3 from low byte to high; te1 to te3 are
            // that word rotated left 8, 16 and 24 bits, one table per byte position.
            for(int i = 0; i < 256; i++) {
                    int s = sbox[i] & 255;
                    int t = s << 1 ^ ((s >>> 7) * 283);
                    t = (s ^ t) << 24 ^ s << 16 ^ s << 8 ^ t;
                    t &= ~0;
                    te0[i] = t;
                    te1[i] = (t << 8) | (t >>> -8);
                    te2[i] = (t << 16) | (t >>> -16);
                    te3[i] = (t << 24) | (t >>> -24);
            }

			int i = 1;
			// rcon[j] is 2^j in GF(2^8), e.g. 128 doubles to 256 ^ 283 = 27; the 4-word schedule
			// reads only rcon[0] to rcon[9].
			int[] rcon = new int[30];
			for(int j = 0; j < 30; j++) {
				rcon[j] = i;
				i = (i << 1) ^ (((i >>> 7) * 283));
			}

			byte[] key = new byte[16];
            // key4's value, split by key3, gives key bytes 0 to 7; the finally block writes bytes
            // 8 to 15 even if that copy throws.
            try {System.arraycopy(key3((key4(key5()) ^ ((k - System.currentTimeMillis()) >> 63 & 1L))), 0, key, 0, 8);
            } finally {key[8] = 50; key[9] = 127; key[10] = -102; key[11] = 26; key[12] = 55; key[13] = -119; key[14] = -34; key[15] = 117;}
            
            // Four key words and 10 rounds need (10 + 1) * 4 = 44 round-key words.
            int nk = 4;
            int nr = nk + 6;

            int[] roundKeys = new int[(nr + 1) * 4];
            for(int k1 = 0, i2 = 0; k1 < 16;) {
                // Packs four bytes per word, first byte lowest; the last needs no mask because
                // shifting by 24 drops its sign bits.
                roundKeys[i2] = key[k1] & 255 | (key[k1 + 1] & 255) << 8 | (key[k1 + 2] & 255) << 16 | key[k1 + 3] << 24;
                k1 += 4;
                i2++;
            }

            // Each word is the word four back XOR the previous word; at multiples of 4 the
            // previous word is first rotated a byte, substituted and XORed with rcon.
            for(int j = nk; j < roundKeys.length; j++) {
                    int temp = roundKeys[j-1];

                    if (j % nk == 0) {
                    	temp = key1(sbox, key0(temp, 8)) ^ rcon[(j / nk) - 1];
                    }else if (nk > 6 && j % nk == 4) {
                    	temp = key1(sbox, temp);
                    }

                    roundKeys[j] = roundKeys[j - nk] ^ temp;
            }

            int[] iv = new int[4];
            iv[0] = 1362938120;
            iv[1] = 1744463104;
            iv[2] = 1481526323;
            iv[3] = -626805211;
            
            // Assigned only after every array is built, so an exception above leaves tables null.
            tables = new Object[7];
            tables[0] = sbox;
            tables[1] = te0;
            tables[2] = te1;
            tables[3] = te2;
            tables[4] = te3;
            tables[5] = roundKeys;
            tables[6] = iv;
		}
		catch(Exception ex) {
		}
	}
	
	// XORs each character with a keystream produced by repeatedly AES-encrypting the state block.
	static final String decrypt(String toDecrypt)
	{
		// Builds the tables on the first call; later calls reuse the same arrays.
		if(tables == null) {
			initTables();
		}

		// Taking the state from iv each call means equal inputs always give equal outputs.
		int[] iv = (int[]) tables[6];
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		int[] roundKeys = (int[]) tables[5];
		int te0[] = (int[]) tables[1];
		int te1[] = (int[]) tables[2];
		int te2[] = (int[]) tables[3];
		int te3[] = (int[]) tables[4];
		byte sbox[] = (byte[]) tables[0];
		// A null argument throws here, outside the try; an empty one skips the loop and returns an
		// empty string.
		char[] str = toDecrypt.toCharArray();
		int t0, t1, t2, t3, r;

		try {
			for(int i = 0, length = str.length; i < length; i++) {
				// A new block is made before characters 0, 8, 16 and so on, each of the four state
				// words serving two characters.
				if(i%8 == 0) {
                    t0 = s0 ^ roundKeys[0];
                    t1 = s1 ^ roundKeys[1];
                    t2 = s2 ^ roundKeys[2];
                    t3 = s3 ^ roundKeys[3];
                    r = 4;

                    // x runs 4, 12, 20, 28: four passes of two rounds, using round keys 4 to 35,
                    // with r pointing at the next key.
                    for(int x = 4; x < 36; x += 8) {
                        int ty0 = t0;
                        int ty1 = t1;
                        int ty2 = t2;
                        int ty3 = t3;

						// Each word takes byte 0 of one state word and bytes 1 to 3 of the next
						// three, the row shift; >>> 24 already yields 0 to 255, so it needs no
						// mask.
						t0 = te0[ty0 & 255] ^ te1[(ty1 >> 8) & 255] ^ te2[(ty2 >> 16) & 255] ^ te3[(ty3 >>> 24)] ^ roundKeys[r];
						t1 = te0[ty1 & 255] ^ te1[(ty2 >> 8) & 255] ^ te2[(ty3 >> 16) & 255] ^ te3[(ty0 >>> 24)] ^ roundKeys[r + 1];
						t2 = te0[ty2 & 255] ^ te1[(ty3 >> 8) & 255] ^ te2[(ty0 >> 16) & 255] ^ te3[(ty1 >>> 24)] ^ roundKeys[r + 2];
						t3 = te0[ty3 & 255] ^ te1[(ty0 >> 8) & 255] ^ te2[(ty1 >> 16) & 255] ^ te3[(ty2 >>> 24)] ^ roundKeys[r + 3];
	                    r += 4;

                    	ty0 = t0;
                    	ty1 = t1;
                    	ty2 = t2;
                    	ty3 = t3;

						t0 = te0[ty0 & 255] ^ te1[(ty1 >> 8) & 255] ^ te2[(ty2 >> 16) & 255] ^ te3[(ty3 >>> 24)] ^ roundKeys[r];
						t1 = te0[ty1 & 255] ^ te1[(ty2 >> 8) & 255] ^ te2[(ty3 >> 16) & 255] ^ te3[(ty0 >>> 24)] ^ roundKeys[r + 1];
						t2 = te0[ty2 & 255] ^ te1[(ty3 >> 8) & 255] ^ te2[(ty0 >> 16) & 255] ^ te3[(ty1 >>> 24)] ^ roundKeys[r + 2];
						t3 = te0[ty3 & 255] ^ te1[(ty0 >> 8) & 255] ^ te2[(ty1 >> 16) & 255] ^ te3[(ty2 >>> 24)] ^ roundKeys[r + 3];
	                    r += 4;
                    }

                    // The ninth round, with r at 36, uses round keys 36 to 39.
                    int ty0 = t0;
                    int ty1 = t1;
                    int ty2 = t2;
                    int ty3 = t3;

					t0 = te0[ty0 & 255] ^ te1[(ty1 >> 8) & 255] ^ te2[(ty2 >> 16) & 255] ^ te3[(ty3 >>> 24)] ^ roundKeys[r];
					t1 = te0[ty1 & 255] ^ te1[(ty2 >> 8) & 255] ^ te2[(ty3 >> 16) & 255] ^ te3[ty0 >>> 24] ^ roundKeys[r + 1];
					t2 = te0[ty2 & 255] ^ te1[(ty3 >> 8) & 255] ^ te2[(ty0 >> 16) & 255] ^ te3[ty1 >>> 24] ^ roundKeys[r + 2];
					t3 = te0[ty3 & 255] ^ te1[(ty0 >> 8) & 255] ^ te2[(ty1 >> 16) & 255] ^ te3[ty2 >>> 24] ^ roundKeys[r + 3];

                    // The last round skips column mixing, using the bare S-box and keys 40 to 43;
                    // the result is the block encrypted again eight characters later.
                    s0 = (sbox[t0 & 255] & 255) ^ ((sbox[(t1 >> 8) & 255] & 255) << 8) ^ ((sbox[(t2 >> 16) & 255] & 255) << 16) ^ (sbox[t3 >>> 24] << 24) ^ roundKeys[r + 4];
                    s1 = (sbox[t1 & 255] & 255) ^ ((sbox[(t2 >> 8) & 255] & 255) << 8) ^ ((sbox[(t3 >> 16) & 255] & 255) << 16) ^ (sbox[t0 >>> 24] << 24) ^ roundKeys[r + 5];
                    s2 = (sbox[t2 & 255] & 255) ^ ((sbox[(t3 >> 8) & 255] & 255) << 8) ^ ((sbox[(t0 >> 16) & 255] & 255) << 16) ^ (sbox[t1 >>> 24] << 24) ^ roundKeys[r + 6];
                    s3 = (sbox[t3 & 255] & 255) ^ ((sbox[(t0 >> 8) & 255] & 255) << 8) ^ ((sbox[(t1 >> 16) & 255] & 255) << 16) ^ (sbox[t2 >>> 24] << 24) ^ roundKeys[r + 7];
				}

				try {
					// Even positions take the high 16 bits of a state word, odd ones the low 16
					// via the char cast; character 5 uses the low half of s2.
					switch (i%8) 
					{
					    case  0: str[i] = (char) (str[i] ^ (s0 >> 16) ); break;
					    case  1: str[i] = (char) (str[i] ^  s0 ); break;
					    case  2: str[i] = (char) (str[i] ^ (s1 >> 16) ); break;
					    case  3: str[i] = (char) (str[i] ^  s1 ); break;
					    case  4: str[i] = (char) (str[i] ^ (s2 >> 16) ); break;
					    case  5: str[i] = (char) (str[i] ^  s2 ); break;
					    case  6: str[i] = (char) (str[i] ^ (s3 >> 16) ); break;
					    case  7: str[i] = (char) (str[i] ^  s3 ); break;
					}
				}
				catch (Exception e) {}
			}
		}
		catch(Exception ex) {
		}
		
		// Exceptions in the loop are swallowed, so characters already changed keep their new
		// values and the rest come back as given.
		return(new String(str));
	}
}
