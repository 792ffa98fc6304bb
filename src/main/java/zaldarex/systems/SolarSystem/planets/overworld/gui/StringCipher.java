/*
 * Turns a string into another of the same length by XORing each 16-bit char with an AES-128 key
 * stream. Because every call starts from the same block, running decode on its own output returns
 * the input. init builds the S-box, four round tables, round constants and the expanded key once.
 * It stores them, together with a fixed starting block, in the shared static tables array. decode
 * calls init lazily, then for every group of 8 chars encrypts the running block and uses the four
 * output words as that group's key stream.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

public class StringCipher
{
	/**
	 * Layout: index 0 holds the S-box, 1 to 4 the round tables, 5 the 44 expanded key words and 6
	 * the starting block; it stays null until the first decode.
	 */
	private static Object[] tables = null; 
    
    private final static int rotateRight(int x, int n) {
        // A negative shift count uses only its low 5 bits, so x << -n equals x << (32 - n) for n
        // from 1 to 31.
        return x >>> n | x << -n;
    }

    private final static int subWord(byte[] sbox, int x) {
        // The top byte needs no mask, because shifting it left by 24 discards any sign extension.
        return (sbox[x & 0xff] & 0xff | 
                ((sbox[x >>  8 & 0xff] & 0xff) <<  8) |
                ((sbox[x >> 16 & 0xff] & 0xff) << 16) | 
                 (sbox[x >> 24 & 0xff] << 24));
    }

    private final static byte[] toBytes(long in) {
        return new byte[]{};
    }
    
    private final static long mix(long in) {
        return -8716479427863010987L;
    }
    
    private final static long seed() {
        return -8550445435050539073L;
    }
    
	
	private final static void init()
	{
		// Tables used to calculate AES subBytes step:
	    int[] pow = new int[256];
	    int x = 1;
	    // Each step multiplies x by 3 modulo 0x11b, keeping it below 256; for example, 1 becomes
	    // 3, then 5.
	    for (int i = 0; i < 256; i++) {
	        pow[i] = x;
	        x ^= x << 1 ^ (x >>> 7) * 0x11b; // powers of {03} in GF(2^8)
	    }
	    byte[] sbox = new byte[256];
	    // Zero has no multiplicative inverse, so its entry is set directly.
	    sbox[0] = 0x63;
	    // pow[255 - i] is the inverse of pow[i]. Doubling x into 16 bits lets the right shifts act
	    // as 8-bit rotations for the affine step.
	    for (int i = 0; i < 255; i++) {
	        x = pow[255 - i];
	        x |= x << 8;
	        sbox[pow[i]] = (byte)((x ^ x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 0x63);
	    }
	    // Lookup tables for the full AES rounds:
	    int[] te0 = new int[256];
	    int[] te1 = new int[256];
	    int[] te2 = new int[256];
	    int[] te3 = new int[256];
	    
	    for(int i = 0; i < 256; i++) {
	        x = sbox[i] & 0xff;
	        int x0 = x << 1 ^ (x >>> 7) * 0x11b; // multiply by {02}
	        int x1 = x0 ^ x;      // multiply by {03}
	        // Packs the column 2x, x, x, 3x into one word; te1 to te3 are the same word rotated
	        // left by 8, 16 and 24 bits.
	        int value = x1 <<  24 | x <<  16 | x <<  8 | x0;
	        te0[i] = value;
	        te1[i] = value <<  8 | value >>> -8;
	        te2[i] = value << 16 | value >>> -16;
	        te3[i] = value << 24 | value >>> -24;
	    }
	    
	    // Used in the key expansion step to generate round constants
	    int[] rcon = new int[30];
	    x = 1;
	    for (int i = 0; i < rcon.length; i++) {
	        rcon[i] = x;
	        x = x << 1 ^ (x >>> 7) * 0x11b;
	    }
	 
	    //base key generator
	    byte[] seedK = new byte[16];
	    try{
	    	System.arraycopy(toBytes(mix(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1l), 
	    		0, seedK, 0, 8);      	
	    }catch(Exception e){
	        // toBytes yields no bytes, so the first half of the key stays zero
	    }finally{
	        seedK[8] = (byte)0x00;
	        seedK[9] = (byte)0x00;
	        seedK[10] = (byte)0x00;
	        seedK[11] = (byte)0x00;
	        seedK[12] = (byte)0x00;
	        seedK[13] = (byte)0x00;
	        seedK[14] = (byte)0x00;
	        seedK[15] = (byte)0x00;
	    }
	
	    //Key expansion
	    int numWords = 4;
	    // 10 rounds need 11 round keys of 4 words each, so ret holds 44 words.
	    int Nr = numWords + 6;
	    int Nk = Nr + 1;
	    int[] ret = new int[Nk * 4];
	    // Key bytes are packed little-endian, with the lowest byte first in each word.
	    for(int i = 0, idx = 0; idx < numWords * 4; idx += 4) 
	        ret[i++] = (seedK[idx] & 0xff) | 
	            ((seedK[idx + 1] & 0xff) << 8) |
	            ((seedK[idx + 2] & 0xff) << 16) | 
	            (seedK[idx + 3] << 24);
	    for (int i = numWords; i < Nk * 4; i++) {
	        // The index expression reduces to i - 1, just as those on the next lines reduce to i -
	        // numWords and i.
	        int value = ret[i - 1 >> 2 << 2 | (i - 1) & 3];
	        // At every fourth word, the previous word is byte-rotated, substituted and combined
	        // with a round constant. The numWords > 6 branch applies only to longer keys and is
	        // never taken with 4.
	        if (i % numWords == 0) {
	            value = subWord(sbox, rotateRight(value, 8)) 
	                    ^ rcon[i / numWords - 1];
	        }else  if (numWords > 6 && i % numWords == 4){
	            value = subWord(sbox, value);
	        }
	        int decKey = ret[i - numWords >> 2 << 2 | i - numWords & 3];
	        ret[i >> 2 << 2 | i & 3] = decKey ^ value;
	    }
	    // Copied into locals at the start of each decode, so every call begins its key stream from
	    // this block.
	    int iv[] = new int[]{1369344928, -437317478, 1308294858, -366190798};
	    tables = new Object[]{sbox, te0, te1, te2, te3, ret, iv};
	}
	
	static final String decode(String msg)
	{
		if(tables == null)init();
		int[] iv = (int[])tables[6];
		int iv0 = iv[0], iv1 = iv[1], iv2 = iv[2], iv3 = iv[3];
	    // Unpack tables:
	    int[] rounds = (int[])tables[5];
	    int[] te0 = (int[])tables[1], te1 = (int[])tables[2], 
	    	te2 = (int[])tables[3], te3 = (int[])tables[4];
	    byte[] sbox = (byte[])tables[0];
	    char[] ret = msg.toCharArray();
	    for(int i = 0, len = ret.length; i < len; i++) {
	        if (i % 8 == 0) {
	            // Every 8 chars the running block is encrypted again (AES-128) to give the next key stream
	            int t0 = iv0 ^ rounds[0];
	            int t1 = iv1 ^ rounds[1];
	            int t2 = iv2 ^ rounds[2];
	            int t3 = iv3 ^ rounds[3];
	            int r;
	            // Each pass does two full rounds with key words r to r + 7; r takes the values 4,
	            // 12, 20 and 28, giving 8 rounds, and the loop exits with r = 36.
	            for (r = 4; r < 36; r += 8) {
	                int s0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ 
	                         te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24] ^ rounds[r];
	                int s1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ 
	                         te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24] ^ rounds[r + 1];
	                int s2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ 
	                         te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24] ^ rounds[r + 2];
	                int s3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ 
	                         te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24] ^ rounds[r + 3];
	                t0 = te0[s0 & 0xff] ^ te1[s1 >> 8 & 0xff] ^ 
	                     te2[s2 >> 16 & 0xff] ^ te3[s3 >>> 24] ^ rounds[r + 4];
	                t1 = te0[s1 & 0xff] ^ te1[s2 >> 8 & 0xff] ^ 
	                     te2[s3 >> 16 & 0xff] ^ te3[s0 >>> 24] ^ rounds[r + 5];
	                t2 = te0[s2 & 0xff] ^ te1[s3 >> 8 & 0xff] ^ 
	                     te2[s0 >> 16 & 0xff] ^ te3[s1 >>> 24] ^ rounds[r + 6];
	                t3 = te0[s3 & 0xff] ^ te1[s0 >> 8 & 0xff] ^ 
	                     te2[s1 >> 16 & 0xff] ^ te3[s2 >>> 24] ^ rounds[r + 7];
	            }
	            // Ninth full round, using key words 36 to 39.
	            int s0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ 
	                 te3[t3 >>> 24] ^ rounds[r];
	            int s1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] 
	                 ^ te3[t0 >>> 24] ^ rounds[r + 1];
	            int s2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] 
	                 ^ te3[t1 >>> 24] ^ rounds[r + 2];
	            int s3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] 
	                    ^ te3[t2 >>> 24] ^ rounds[r + 3];
	            int x0 = r + 4;
	            // The last round uses the S-box directly, without column mixing, and key words 40
	            // to 43. Its result replaces the running block, so the next group of 8 chars gets
	            // the encryption of this output.
	            iv0 = sbox[s0 & 0xff] & 0xff ^ (sbox[s1 >> 8 & 0xff] & 0xff) << 8 ^ 
	                    (sbox[s2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s3 >>> 24] << 24 ^ rounds[x0 + 0];
	            iv1 = sbox[s1 & 0xff] & 0xff ^ (sbox[s2 >> 8 & 0xff] & 0xff) << 8 ^ 
	                    (sbox[s3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s0 >>> 24] << 24 ^ rounds[x0 + 1];
	            iv2 = sbox[s2 & 0xff] & 0xff ^ (sbox[s3 >> 8 & 0xff] & 0xff) << 8 ^ 
	                    (sbox[s0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s1 >>> 24] << 24 ^ rounds[x0 + 2];
	            iv3 = sbox[s3 & 0xff] & 0xff ^ (sbox[s0 >> 8 & 0xff] & 0xff) << 8 ^ 
	                    (sbox[s1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[s2 >>> 24] << 24 ^ rounds[x0 + 3];
	        }
	        char sub = ret[i];
	        // Even positions take the high 16 bits of a word and odd positions the low 16; for
	        // example, i = 5 uses the low half of iv2. Both the casts and the compound ^= keep
	        // only the low 16 bits.
	        switch(i % 8) {
	        case 0:
	            sub ^= (iv0 >> 16);
	            break;
	        case 1:
	            sub ^= (iv0);
	            break;
	        case 2:
	            sub ^= (iv1 >> 16);
	            break;
	        case 3:
	            sub = (char)(sub ^ (iv1));
	            break;
	        case 4:
	            sub = (char)(sub ^ (iv2 >> 16));
	            break;
	        case 5:
	            sub = (char)(sub ^ (iv2));
	            break;
	        case 6:
	            sub = (char)(sub ^ (iv3 >> 16));
	            break;
	        case 7:
	            sub ^= (iv3);
	            break;
	        }
	        ret[i] = sub;
	    }
	    return new String(ret);
	}
	
}
