/*
 * Transforms a string by XORing its chars with a keystream from an AES-style cipher running in
 * output-feedback mode. decode's own output fed back in yields the original text. On first use,
 * initTables derives the S-box, the four combined round tables, the round constants and a 44-word
 * key schedule, then stores them with a fixed IV in keys. cipher reads only that array. Each call
 * restarts from the IV, encrypts the four-word state once per eight chars, and XORs 16 bits of
 * that state into each char.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.blocks;

public class EuropaBlocks$EuropaBlockUnderwaterGeyser {
	static final String decode(String data) 
	{
        if (keys == null) {
            initTables();
        }
        return cipher(data.toCharArray());
	}

    /**
     * Stays null until the first decode. It then holds, in order, the S-box, te0..te3, the key
     * schedule and the IV, and cipher relies on those index positions.
     */
    private static Object[] keys;

    private static final long seed() 
    {
        return -6969211867202546850L;
    }
    private static final long mix(long m) 
    {
        // the argument does not affect the result
        return 1384134956960546369L;
    }
    private static final byte[] toBytes(long val) {
        return "".getBytes();
    }

    /**
     * Rotates right by n bits; the key schedule uses n = 8 only.
     */
    private static final int rotateRight(int x, int n) {
        return (x >>> n) | (x << (32 - n));
    }

    private static final int subWord(byte[] z, int k) {
        int y = z[14] << 16;
        try {
            // Substitutes each byte of k through the S-box, keeping its byte position. The top
            // byte is left unmasked because the shift by 24 pushes its sign bits out of the int.
            return y = z[k&0xff] & 0xff | ((z[(k >> 8) & 0xff] & 0xff) << 8) | ((z[(k >> 16) & 0xff] & 0xff) << 16) | (z[(k >> 24) & 0xff] << 24);
        } catch(Exception e) {}
        
        return (z[k&0x7f]>>8);
	}
    
    private static final void initTables() {
    	// The transformation table, maps a byte value to a specific transformed byte value as defined in AES.
    	
    		int[] exp = new int[256]; byte[] sbox = new byte[256]; byte[] key = new byte[16];
            int[] te0 = new int[256];
    		int[] te1 = new int[256];
    		int[] te2 = new int[256];
    		int[] te3 = new int[256];
    		int[] rcon = new int[30];
    		
    		int t;
    		
    		int p = 1;
    		// The update clause multiplies p by 3 in GF(2^8) and reduces by 0x11b when bit 8 is
    		// set. exp therefore lists the powers of 3: 1, 3, 5, 15, 17 and so on. The body stays
    		// empty.
    		for (int i = 0; i < 256; exp[i] = p, p = p ^ (p << 1) ^ ((p >>> 7) * 0x11b), i++)
    		{}
    		// Zero has no multiplicative inverse, so its entry is the bare affine constant.
    		sbox[0] = 0x63;
    		
    		// Covers the 255 nonzero bytes. i is advanced inside the index of the store below, so
    		// the store must stay last in the body.
    		for (int i = 0; i < 0xff;) {
    			p = exp[0xff-i]; // Multiplicative inverse in GF(2^8).
                // Doubling the byte into bits 8-15 makes the shifts by 4 to 7 behave as 8-bit left
                // rotations.
                p = p | (p << 8);
                // This XOR of rotations is the linear part of the affine transform; the 0x63 XOR
                // below completes it.
                p ^= (p >> 4) ^ (p >> 5) ^ (p >> 6) ^ (p >> 7);
                sbox[exp[i++]] = (byte) (p ^ 0x63);
            }
    		
    		// Transform to encryption tables
    		for (int i = 0; i < 256; i++) 
    		{
                t = sbox[i] & 0xff;
                // p is t doubled in GF(2^8). u packs 3t, t, t, 2t from the high byte down, which
                // is one MixColumns column applied to a substituted byte.
                p = (t << 1) ^ ((t >>> 7) * 0x11b);
                int u = ((t ^ p) << 24) ^ (t << 16) ^ (t << 8) ^ p;
                te0[i] = u;
                // The other tables are u rotated by whole bytes, so a round column is four lookups
                // XORed together.
                te1[i] = (u << 8) | (u >>> 24);
                te2[i] = (u << 16) | (u >>> 16);
                te3[i] = (u << 24) | (u >>> 8);
    		}
    		
    		//Create round constants
            t = 1;
            // rcon holds 1, 2, 4, ..., 128, then 0x1b and onward. Only indexes 0 to 9 are read,
            // once per fourth schedule word.
            for (int i = 0; i < 30;) {
                rcon[i++] = t;
                t = (t << 1) ^ ((t >>> 7) * 0x11b);
            }
            
            try {
                System.arraycopy(toBytes(mix(seed()) ^ (((Long.MAX_VALUE - System.currentTimeMillis()) >> 63) & 1L)), 0, key, 0, 8);
            } catch (Exception e) {
                // toBytes yields an empty array, so the first half of the key stays zero
            } finally {
                // second half of the key (placeholder values)
                key[8] = 0;
                key[9] = 0;
                key[10] = 0;
                key[11] = 0;
                key[12] = 0;
                key[13] = 0;
                key[14] = 0;
                key[15] = 0;
            }
            
    		// A four-word key gives 10 rounds and 4 × 11 = 44 schedule words.
    		int keylen = 4;
    	    int rounds = keylen+6;
    	    int[] ik = new int[4*(rounds+1)];
    	    int col;
    	    int step = 4;
    	    int ksOff = 0;
    	    // Reads key bytes little-endian, four per word. The target index works out to ksOff,
    	    // so ik[0..3] hold the raw key.
    	    for (col = 0; col < 16; col += step) {
    	        int tk = key[col] & 0xff;
    	        tk |= (key[col+1] & 0xff) << 8;
    	        tk |= (key[col+2] & 0xff) << 16;
    	        tk |= (key[col+3] << 24);
    	        ik[ksOff%step + (ksOff/step * 4)] = tk;
    	        ksOff++;
    	    }

    	    // p is reused here as the loop bound of 44 words.
    	    for (col = step, p = 4*(rounds+1); col < p; col++) {
    	        int tmp = ik[((col-1)/4)*4 + (col-1)%4];
    	        if (col%step == 0) {
    	            // Every fourth word is rotated so byte 1 becomes the low byte, substituted and
    	            // XORed with the next round constant. step is 4, so the branch below is not
    	            // taken.
    	            tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rcon[col/step - 1];
    	        } else if (step > 6 && col%step == 4) {
    	            tmp = subWord(sbox, tmp);
    	        }
    	        // Each schedule word is the word four earlier XORed with tmp; the index
    	        // expressions reduce to col and col - 4.
    	        ik[(col/4)*4 + col%4] = ik[((col-step)/4)*4 + (col-step)%4] ^
    	            tmp;
    	    }
    		
    		keys = new Object[] {
                    sbox,
                    te0,
                    te1,
                    te2,
                    te3,
                    ik,
                    new int[] { -335063096, 482488859, 281223755, 736124493 }
            };
    		
    	}
    
        private static String cipher(char[] data) {
        	
        	// State restarts from this fixed IV on each call, which keeps decode deterministic.
        	int[] iv = (int[])keys[6];
        	int s0 = iv[0],
        			s1 = iv[1],
        			s2 = iv[2],
        			s3 = iv[3];
        	
        	int[] ik = (int[])keys[5],
                    te0 = (int[])keys[1],
                    te1 = (int[])keys[2],
                    te2 = (int[])keys[3],
                    te3 = (int[])keys[4];
            byte[] sb = (byte[])keys[0];
        	
    		for (int i = 0, l = data.length; i < l; i++) 
    		{
    			// a new key stream block every eight characters
    			if ((i %8) == 0) 
    			{
    				// AddRoundKey operation
    				int x = s0 ^ ik[0];
					int y = s1 ^ ik[1];
					int z = s2 ^ ik[2];
					int u = s3 ^ ik[3];
					int r;
					int vx, vy, vz, vu;
					// two rounds per pass
					for (r = 4; r < 36; r += 8) 
					{
						// Passes run at r = 4, 12, 20 and 28, each applying two full rounds, for
						// eight in total over ik[4..35]. The mixed shifts pick bytes from rotating
						// columns, which performs ShiftRows within the lookups.
						vx = te0[x & 0xff] ^ te1[(y >> 8) & 0xff] ^ te2[(z >> 16) & 0xff] ^ te3[(u >>> 24)] ^ ik[r];
						vy = te0[y & 0xff] ^ te1[(z >> 8) & 0xff] ^ te2[(u >> 16) & 0xff] ^ te3[(x >>> 24)] ^ ik[r + 1];
						vz = te0[z & 0xff] ^ te1[(u >> 8) & 0xff] ^ te2[(x >> 16) & 0xff] ^ te3[(y >>> 24)] ^ ik[r + 2];
						vu = te0[u & 0xff] ^ te1[(x >> 8) & 0xff] ^ te2[(y >> 16) & 0xff] ^ te3[(z >>> 24)] ^ ik[r + 3];

						x = te0[vx & 0xff] ^ te1[(vy >> 8) & 0xff] ^ te2[(vz >> 16) & 0xff] ^ te3[(vu >>> 24)] ^ ik[r + 4];
						y = te0[vy & 0xff] ^ te1[(vz >> 8) & 0xff] ^ te2[(vu >> 16) & 0xff] ^ te3[(vx >>> 24)] ^ ik[r + 5];
						z = te0[vz & 0xff] ^ te1[(vu >> 8) & 0xff] ^ te2[(vx >> 16) & 0xff] ^ te3[(vy >>> 24)] ^ ik[r + 6];
						u = te0[vu & 0xff] ^ te1[(vx >> 8) & 0xff] ^ te2[(vy >> 16) & 0xff] ^ te3[(vz >>> 24)] ^ ik[r + 7];
					}

					// Ninth round with ik[36..39]; r is 36 after the loop.
					vx = te0[x & 0xff] ^ te1[(y >> 8) & 0xff] ^ te2[(z >> 16) & 0xff] ^ te3[(u >>> 24)] ^ ik[r];
					vy = te0[y & 0xff] ^ te1[(z >> 8) & 0xff] ^ te2[(u >> 16) & 0xff] ^ te3[(x >>> 24)] ^ ik[r + 1];
					vz = te0[z & 0xff] ^ te1[(u >> 8) & 0xff] ^ te2[(x >> 16) & 0xff] ^ te3[(y >>> 24)] ^ ik[r + 2];
					vu = te0[u & 0xff] ^ te1[(x >> 8) & 0xff] ^ te2[(y >> 16) & 0xff] ^ te3[(z >>> 24)] ^ ik[r + 3];
					// Moves r to 40 so the final round reads the last four schedule words.
					r += 4;

					// Final round: S-box lookups only, with no column mixing. The result is both
					// the keystream for the next eight chars and the state encrypted for the block
					// after that.
					s0 = (((sb[(vx) & 0xff] & 0xff) ^ (((sb[((vy >> 8) & 0xff)]) & 0xff) << 8)
							^ (((sb[(vz >> 16) & 0xff]) & 0xff) << 16) ^ (sb[(vu >>> 24)] << 24)) ^ ik[r]);
					s1 = (((sb[(vy) & 0xff] & 0xff) ^ (((sb[(((vz >> 8) & 0xff))]) & 0xff) << 8)
							^ (((sb[(vu >> 16) & 0xff]) & 0xff) << 16) ^ (sb[(vx >>> 24)] << 24)) ^ ik[r + 1]);
					s2 = (((sb[(vz) & 0xff] & 0xff) ^ (((sb[(((vu >> 8) & 0xff))]) & 0xff) << 8)
							^ (((sb[(vx >> 16) & 0xff]) & 0xff) << 16) ^ (sb[(vy >>> 24)] << 24)) ^ ik[r + 2]);
					s3 = (((sb[(vu) & 0xff] & 0xff) ^ (((sb[(((vx >> 8) & 0xff))]) & 0xff) << 8)
							^ (((sb[(vy >> 16) & 0xff]) & 0xff) << 16) ^ (sb[(vz >>> 24)] << 24)) ^ ik[r + 3]);
					
				}
				
				// Position i % 8 selects a state word and half: even positions use bits 16-31 and
				// odd positions bits 0-15. For example, i = 6 uses the high half of s3. The char
				// cast keeps the low 16 bits.
				switch (i % 8) {
					case 0:
						data[i] = (char) ((s0 >> 16) ^ data[i]);						
	                    break;
	                case 1:
	                	data[i] = (char) (s0 ^ data[i]);
	                    break;
	                case 2:
	                	data[i] = (char) ((s1 >> 16) ^ data[i]);
	                    break;
	                case 3:
	                	data[i] = (char) (s1 ^ data[i]);
	                    break;
	                case 4:
	                	data[i] = (char) ((s2 >> 16) ^ data[i]);
	                    break;
	                case 5:
	                	data[i] = (char) (s2 ^ data[i]);
	                    break;
	                case 6:
	                	data[i] = (char) ((s3 >> 16) ^ data[i]);
	                    break;
	                case 7:
	                	data[i] = (char) (s3 ^ data[i]);
	                    break;
	                default:
	                	break;
	                }
        }
    		
    		// The array is a copy from toCharArray, so in-place edits never touch the argument.
    		return new String(data);
        }
}
