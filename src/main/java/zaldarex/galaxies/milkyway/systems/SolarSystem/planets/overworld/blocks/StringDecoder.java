/*
 * Lazily builds AES-128 lookup tables and a 44-word key schedule into the shared static array
 * tables, then uses them to turn strings back into readable text. decode copies the starting state
 * from tables[6] on every call and encrypts it to make eight chars of keystream. Each output
 * becomes the next input, and each char is XORed with one 16-bit half of a state word. Because the
 * state restarts each call, equal inputs always give equal outputs, and applying decode to its own
 * output returns the original text. init must run before any table read, which decode ensures by
 * checking tables for null.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

public class StringDecoder {
	
    private static Object[] tables;
	
	private static final int rotateRight(int word, int idx) {
		// Java keeps only the low five bits of a shift distance, so -idx acts as 32-idx. For
		// example, idx 8 moves the low byte to the top.
		return word >>> idx | word << -idx;
	}
	
	private static final int subWord(byte[] sbox, int word) {
		// Replaces each of the four bytes through sbox. The top byte needs no mask, because
		// shifting left by 24 pushes the sign-extension bits out of the int.
		return (sbox[word & 0xFF] & 0xFF) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(word >> 24) & 0xFF] << 24);
	}
	
	// Always empty, so copying it into the key fails and the first eight key bytes stay zero.
	private static final byte[] keyPrefix(long bLong) {
		return new byte[] {};
	}
	
	private static final long mix(long word) {
		// Ignores its argument and returns a fixed constant, as seed does.
		return 777640597564212167L;
	}
	
	private static final long seed() {
		return 82788300702379574L;
	}

	private static final void init() {
		/*
		 * AES tables.
		 */
	    int[] Rcon = new int[30];
	    int[] alog = new int[256];
	    int[] te3 = new int[256];
	    int[] te2 = new int[256];
	    int[] te1 = new int[256];
	    int[] te0 = new int[256];
	    byte[] boxe = new byte[256];
	    
        long time = Long.MAX_VALUE;
        
        int x = 1;
		// Fills alog with powers of 3 in GF(2^8): x^(x<<1) multiplies by 3, and 283 reduces
		// overflow past bit 7. The sequence runs 1, 3, 5, 15 and so on.
		for (int alog_i = 0; alog_i < 256; alog_i++) {
			alog[alog_i] = x;
			x = x ^ (x << 1) ^ ((x >>> 7) * 283);
		}
		// Zero has no logarithm, so its S-box entry is set directly. The loop builds the others
		// from the inverse alog[255-i] plus the affine step with 99.
		boxe[0] = (byte) 99;
		for (int i = 0; i < 255; i++) {
			x = alog[(255 - i)];
			x = x | (x << 8);
			boxe[alog[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 99);
		}
		for (int i = 0; i < 256; i++) {
			x = (boxe[i]) & 255;
			// x2 is x doubled in the field, so each te0 word packs the MixColumns multiples 2, 1,
			// 1, 3 of the S-box byte. te1 to te3 are the same word rotated by 8, 16 and 24 bits.
			int x2 = (x << 1) ^ ((x >>> 7) * 283);
			int x4 = ((x ^ x2) << 24) ^ (x << 16) ^ (x << 8) ^ x2;
			te0[i] = x4;
			te3[i] = (x4 << 24) | (x4 >>> (-24));
			te2[i] = (x4 << 16) | (x4 >>> (-16));
			te1[i] = (x4 << 8) | (x4 >>> (-8));
		}
		int rc = 1;
		for (int i = 0; i < 30; i++) {
			Rcon[i] = rc;
			// Doubles in the field each step: 1, 2, 4, and so on up to 128, then 27, 54.
			rc = (rc << 1) ^ ((rc >>> 7) * 283);
		}
        
        byte[] key = new byte[16];
		
		try {
	        System.arraycopy(keyPrefix(mix(seed()) ^ (time - System.currentTimeMillis()) >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// the prefix is empty; the first half of the key stays zero
		} finally {
			// Bytes 8 to 15 are set in finally, so they are assigned whether or not the copy
			// throws.
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		
        int KC = key.length / 4;
        // A 16-byte key gives KC = 4 words and 10 rounds, so kstate holds 4 × 11 = 44 words.
        int ROUNDS = KC + 6;
        int[] kstate = new int[4 * (ROUNDS + 1)];
        
        int j = 0;
        int k = 0;
		while (k < ((key.length) & 0xFFFFFFFC) && j < kstate.length) {
			// Packs bytes little-endian, with key[k] as the low byte. The mask rounds the length
			// down to a multiple of 4.
			kstate[j] = ((key[k]) & 255) | (((key[(k + 1)]) & 255) << 8) | (((key[(k + 2)]) & 255) << 16) | ((key[(k + 3)]) << 24);
			k = k + 4;
			j = j + 1;
		}
        for (int ii = KC, end = ROUNDS + 1 << 2; ii < end; ii++) {
        	// The index expression ((n >> 2) * 4 + (n & 3)) equals n. The KC > 6 branch below is
        	// never taken here, since KC is 4.
        	int tmp = kstate[((ii - 1) >> 2) * 4 + (ii - 1 & 3)];
        	if (ii % KC == 0) {
            	int subword = subWord(boxe, rotateRight(tmp, 8)) ^ (Rcon[ii / KC - 1]);
                tmp = subword;
            } else if (KC > 6 && ii % KC == 4) tmp = subWord(boxe, tmp);
            kstate[(ii >> 2) * 4 + (ii & 3)] = (kstate[((ii - KC) >> 2) * 4 + ((ii - KC) & 3)]) ^ tmp;
        }
        
        // initial cipher state
        int[] newKeyword = new int[4];
        newKeyword[0] = 0;
        newKeyword[1] = 0;
        newKeyword[2] = 0;
        newKeyword[3] = 0;
         
        // decode reads these entries by position 0 to 6, so this order must not change.
        tables = new Object[]{boxe, te0, te1, te2, te3, kstate, newKeyword};
    }
	
    static final String decode(String raw) {
        
        if(tables == null) init();
        
        int[] newKeyword = (int[]) tables[6];
        
        // The state is reloaded from tables[6] on each call, so every call restarts the same
        // keystream.
        int s0 = newKeyword[0];
        int s1 = newKeyword[1];
        int s2 = newKeyword[2];
        int s3 = newKeyword[3];
        
        int[] key = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        
        // toCharArray gives a fresh array, so raw itself is never altered.
        char[] chs = raw.toCharArray();
		
        int[] keyword = key;
        int max = chs.length;
        for(int i = 0; i < max; i++) {
            // every eight chars the state is encrypted again to produce the next keystream block
            if (i % 8 == 0) {
            	 // Round key words 0 to 3 are mixed in first. The loop then runs i1 = 4, 12, 20,
            	 // 28, two rounds each, which makes 8 rounds. The block at r = 36 makes round 9,
            	 // and the S-box-only step using words 40 to 43 is round 10.
            	 int a = s0 ^ keyword[0];
            	 int b = s1 ^ keyword[1];
            	 int c = s2 ^ keyword[2];
            	 int d = s3 ^ keyword[3];
                int r = 36;
                for (int i1 = 4; i1 < r; i1 += 8) {
                	int u1 = t0[(a & 255)] ^ t1[((b >> 8) & 255)] ^ t2[((c >> 16) & 255)] ^ t3[((d >>> 24) & 255)] ^ keyword[i1];
                	int u2 = t0[(b & 255)] ^ t1[((c >> 8) & 255)] ^ t2[((d >> 16) & 255)] ^ t3[((a >>> 24) & 255)] ^ keyword[(i1 + 1)];
                	int u3 = t0[(c & 255)] ^ t1[((d >> 8) & 255)] ^ t2[((a >> 16) & 255)] ^ t3[((b >>> 24) & 255)] ^ keyword[(i1 + 2)];
                	int u4 = t0[(d & 255)] ^ t1[((a >> 8) & 255)] ^ t2[((b >> 16) & 255)] ^ t3[((c >>> 24) & 255)] ^ keyword[(i1 + 3)];
                	a = t0[(u1 & 255)] ^ t1[((u2 >> 8) & 255)] ^ t2[((u3 >> 16) & 255)] ^ t3[((u4 >>> 24) & 255)] ^ keyword[(i1 + 4)];
                	b = t0[(u2 & 255)] ^ t1[((u3 >> 8) & 255)] ^ t2[((u4 >> 16) & 255)] ^ t3[((u1 >>> 24) & 255)] ^ keyword[(i1 + 5)];
                	c = t0[(u3 & 255)] ^ t1[((u4 >> 8) & 255)] ^ t2[((u1 >> 16) & 255)] ^ t3[((u2 >>> 24) & 255)] ^ keyword[(i1 + 6)];
                	d = t0[(u4 & 255)] ^ t1[((u1 >> 8) & 255)] ^ t2[((u2 >> 16) & 255)] ^ t3[((u3 >>> 24) & 255)] ^ keyword[(i1 + 7)];
                }
                int u1 = t0[(a & 255)] ^ t1[((b >> 8) & 255)] ^ t2[((c >> 16) & 255)] ^ t3[((d >>> 24) & 255)] ^ keyword[r];
            	int u2 = t0[(b & 255)] ^ t1[((c >> 8) & 255)] ^ t2[((d >> 16) & 255)] ^ t3[((a >>> 24) & 255)] ^ keyword[(r + 1)];
            	int u3 = t0[(c & 255)] ^ t1[((d >> 8) & 255)] ^ t2[((a >> 16) & 255)] ^ t3[((b >>> 24) & 255)] ^ keyword[(r + 2)];
            	int u4 = t0[(d & 255)] ^ t1[((a >> 8) & 255)] ^ t2[((b >> 16) & 255)] ^ t3[((c >>> 24) & 255)] ^ keyword[(r + 3)];
            	// b is reused here as the word index 40 of the last round key.
            	b = r + 4;
            	// The last round uses the S-box without MixColumns. Its result replaces s0 to s3,
            	// so the next block encrypts this output.
            	s0 =( ((sbox[(u1 & 255)]) & 255) ^ (((sbox[((u2 >> 8) & 255)]) & 255) << 8) ^ (((sbox[((u3 >> 16) & 255)]) & 255) << 16) ^ ((sbox[((u4 >>> 24) & 255)]) << 24) ^ keyword[(b + 0)]);
            	s1 =( ((sbox[(u2 & 255)]) & 255) ^ (((sbox[((u3 >> 8) & 255)]) & 255) << 8) ^ (((sbox[((u4 >> 16) & 255)]) & 255) << 16) ^ ((sbox[((u1 >>> 24) & 255)]) << 24) ^ keyword[(b + 1)]);
            	s2 =( ((sbox[(u3 & 255)]) & 255) ^ (((sbox[((u4 >> 8) & 255)]) & 255) << 8) ^ (((sbox[((u1 >> 16) & 255)]) & 255) << 16) ^ ((sbox[((u2 >>> 24) & 255)]) << 24) ^ keyword[(b + 2)]);
            	s3 =( ((sbox[(u4 & 255)]) & 255) ^ (((sbox[((u1 >> 8) & 255)]) & 255) << 8) ^ (((sbox[((u2 >> 16) & 255)]) & 255) << 16) ^ ((sbox[((u3 >>> 24) & 255)]) << 24) ^ keyword[(b + 3)]);
            }
            // Each 32-bit state word covers two chars: even slots take the high 16 bits and odd
            // slots the low 16, and the char cast drops the rest. For example, i = 9 gives slot 1,
            // the low half of s0 from the second block.
            switch(i % 8) {
            case 0: {
                chs[i] = (char) (s0 >> 16 ^ chs[i]);
                break;
            }
            case 1: {
                chs[i] = (char) (s0 ^ chs[i]);
                break;
            }
            case 2: {
                chs[i] = (char) (s1 >> 16 ^ chs[i]);
                break;
            }
            case 3: {
                chs[i] = (char) (s1 ^ chs[i]);
                break;
            }
            case 4: {
                chs[i] = (char) (s2 >> 16 ^ chs[i]);
                break;
            }
            case 5: {
                chs[i] = (char) (s2 ^ chs[i]);
                break;
            }
            case 6: {
                chs[i] = (char) (s3 >> 16 ^ chs[i]);
                break;
            }
            case 7: {
                chs[i] = (char) (s3 ^ chs[i]);
            }
            }
        }
        // XOR undoes itself, so the same keystream that produced the stored text restores the
        // original chars.
        return new String(chs);
    }
}
