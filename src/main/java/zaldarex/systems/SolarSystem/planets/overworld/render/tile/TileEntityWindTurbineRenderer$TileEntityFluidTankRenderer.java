/*
 * Produces a keystream from a table-driven AES-128 block cipher and XORs it into the chars of a
 * string. initTables builds the S-box, four combined round tables T0 to T3, the round constants
 * and the 44-word expanded key, then stores them with a four-word state block in the static tables
 * array. decrypt builds that array on its first call and reads it on every later call. Each call
 * copies the state block into locals and never writes it back, so the same input always yields the
 * same output.
 */
package zaldarex.systems.SolarSystem.planets.overworld.render.tile;

public class TileEntityWindTurbineRenderer$TileEntityFluidTankRenderer {
	
	/**
	 * Rotates right by distance bits. The left shift by -distance works because Java masks int
	 * shift counts to 5 bits, so -8 acts as 24. For example, 0x11223344 rotated by 8 gives
	 * 0x44112233.
	 */
	private static final int rotateRight(int value, int distance) {
    	return value >>> distance | value << -distance;
    }

    /**
     * Replaces each byte of word with its S-box entry and keeps the byte positions. The &255 on
     * each index keeps it in 0..255 when word is negative. The &255 on b0 to b2 stops sign
     * extension from reaching the higher bytes; b3 needs no mask because the shift by 24 discards
     * its extension bits.
     */
    private static final int subWord(byte[] sbox, int word) {
    	byte b0 = sbox[word&255];
    	byte b1 = sbox[word >> 8 & 255];
    	byte b2 = sbox[word >> 16 & 255];
    	byte b3 = sbox[word >> 24 & 255];

    	return (b0&255) | ((b1&255) << 8) | ((b2&255) << 16) | b3 << 24;
    }

    private static final byte[] toBytes(long seed) {
    	byte[] bytes = new byte[0];
    	return bytes;
    }

    private static final long mixSeed(long seed) {
    	return -9052218702327310620L;
    }

    private static final long seedConstant() {
    	return 6960459179956246631L;
    }

    /**
     * Holds, in this order, sbox, T0, T1, T2, T3, the expanded key and the state block. decrypt
     * casts the entries by index 0 to 6, so the order must match. The field stays null until
     * initTables assigns it.
     */
    private static Object[] tables;

    // builds the AES S-box, round tables, expanded key and initial counter block
    private static final void initTables() {
    	// Ten rounds with a 16-byte key is AES-128, which needs word_len * (rounds + 1) = 44 key
    	// words.
    	final int rounds = 10;
    	final int key_len = 16;
    	final int word_len = 4;

    	final int[] T0 = new int[256];
    	final int[] T1 = new int[256];
    	final int[] T2 = new int[256];
    	final int[] T3 = new int[256];
    	final int[] rcon = new int[30];
    	final byte[] sbox = new byte[256];
    	int[] exp = new int[256];
    	int temp = 1;

    	// XORing temp with its doubled value (xtime, reduced by 0x11B when bit 7 is set)
    	// multiplies by 3 in GF(2^8), so exp[i] = 3^i: 1, 3, 5, 15 and onward through all 255
    	// nonzero bytes.
    	for (int i = 0; i < 256; i++) {
    		exp[i] = temp;
    		temp ^= ((temp << 1) ^ (temp >>> 7) * 0x11B);
    	}
    	// Zero has no multiplicative inverse, so its entry is set directly to the affine constant.
    	sbox[0] = (byte)0x63;
    	for (int i = 0; i < 255; i++) {
    		// exp[255 - i] is the inverse of exp[i] because 3^255 = 1. For i = 0 both entries are
    		// 1.
    		int s = 0xFF & exp[255 - i];
    		// Doubling the byte into 16 bits lets the right shifts act as 8-bit rotations once the
    		// byte cast keeps the low 8 bits, which gives the AES affine transform. For input 1:
    		// 0x01^0x10^0x08^0x04^0x02 = 0x1F, and 0x1F^0x63 = 0x7C.
    		s |= s << 8;
    		sbox[exp[i]] = (byte)(s ^ (s >> 4) ^ (s >> 5) ^ (s>> 6) ^ (s >> 7) ^ 0x63);
    	}

    	for(int i = 0; i < 256; i++) {
    		int s = 0xFF & sbox[i];
    		// t is 2·s in GF(2^8). temp packs the MixColumns column {2s, s, s, 3s} from the low
    		// byte upward, so one lookup applies SubBytes and MixColumns together. T1 to T3 are T0
    		// rotated left by 8, 16 and 24 bits.
    		int t = (s << 1) ^ ((s >>> 7) * 0x11B);
    		temp = ((s ^ t) << 24) ^ (s << 16) ^ (s << 8) ^ t;
    		T0[i] = temp;
    		T1[i] = (temp << 8) | (temp >>> -8);
    		T2[i] = (temp << 16) | (temp >>> -16);
    		T3[i] = (temp << 24) | (temp >>> -24);
    	}

    	// rcon holds the powers of 2 in GF(2^8): 1, 2, 4 … 0x80, 0x1B, 0x36. The key expansion
    	// reads only rcon[0] to rcon[9].
    	temp = 1;
    	for (int i = 0 ; i < 30; i++) {
    		rcon[i] = temp;
    		temp = (temp << 1) ^ ((temp >>> 7) * 0x11B);
    	}

    	byte[] keyBytes = new byte[key_len];
    	try {
    		System.arraycopy(toBytes(mixSeed(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 0x1), 0, keyBytes, 0, word_len * 2);
    	} catch (Exception ignored) {
    		// toBytes yields no bytes, so the first half of the key stays zero
    	} finally {
    		keyBytes[8] = 0;
    		keyBytes[9] = 0;
    		keyBytes[10] = 0;
    		keyBytes[11] = 0;
    		keyBytes[12] = 0;
    		keyBytes[13] = 0;
    		keyBytes[14] = 0;
    		keyBytes[15] = 0;
    	}

    	int[] key = new int[(word_len * (rounds + 1))];
    	int i = 0, j = 0;

    	// Packs keyBytes into words little-endian, so bytes 01 02 03 04 become 0x04030201. For i
    	// in 0..3 the index i/word_len + i%word_len equals i.
    	while (j < key_len) {
    		key[i/word_len + i%word_len] = keyBytes[j] & 255 | (keyBytes[j+1] & 255) << 8 | (keyBytes[j+2]&255) << 16 | keyBytes[j+3] << 24;
    		j += 4;
    		i++;
    	}

    	i = word_len;
    	int temp2 = (rounds + 1) * word_len;
    	// Each new word is the word four positions back XORed with the previous word. On every
    	// fourth word, the previous word is first put through RotWord, SubWord and rcon. With this
    	// little-endian packing, rotating right by 8 is RotWord. The word_len > 6 branch cannot
    	// run while word_len is 4. For any non-negative a, a/4*4 + a%4 equals a.
    	while (i < temp2) {
    		temp = key[(i - 1) / word_len * word_len + (i - 1) % word_len];
    		if (i % word_len == 0) {
    			temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i/word_len - 1];
    		} else if (word_len > 6  && i%word_len == 4) {
    			temp = subWord(sbox, temp);
    		}
    		key[i/word_len*word_len+i%word_len] =  key[(i - word_len) / word_len * word_len + (i - word_len) % word_len] ^ temp;
    		i++;
    	}

    	// decrypt starts every keystream from this block, because it reads these words and never
    	// stores them back.
    	int[] state = {0, 0, 0, 0};
    	// Assigned only after every part is built, so decrypt's null check in the same thread
    	// never sees a partial set.
    	tables = new Object[]{sbox, T0, T1, T2, T3, key, state};

    }

    // XORs each char with a keystream made by encrypting the state block again every 8 chars
    static final String decrypt(String string) {
    	int i = 0, j = 0;

    	if (tables == null) {
    		initTables();
    	}

    	int[] state = (int[])tables[6];
    	int s0 = state[0];
    	int s1 = state[1];
    	int s2 = state[2];
    	int s3 = state[3];

    	int[] key = (int[])tables[5];
    	int[] T0 = (int[])tables[1];
    	int[] T1 = (int[])tables[2];
    	int[] T2 = (int[])tables[3];
    	int[] T3 = (int[])tables[4];
    	byte[] sbox = (byte[])tables[0];
    	// toCharArray gives a copy, so the input String is left untouched. An empty string returns
    	// an empty string without encrypting any block. A null argument throws
    	// NullPointerException here, after the tables are built.
    	char[] temp2 = string.toCharArray();
    	int t0=0, t1=0, t2=0, t3=0;

    	for(i = 0, j = temp2.length; i < j; i++) {
    		// Each 128-bit block covers eight 16-bit chars. The block encrypted is the previous
    		// output s0..s3, so block n of the keystream is the cipher applied n times to the
    		// state block.
    		if (i%8 == 0) {
    			t0 = s0 ^ key[0];
    			t1 = s1 ^ key[1];
    			t2 = s2 ^ key[2];
    			t3 = s3 ^ key[3];
    			// Each pass of the loop does two rounds. Passes start with k = 4, 12, 20 and 28,
    			// which covers rounds 1 to 8 with key words 4..35 and leaves k at 36 for round 9.
    			int k = 4;

    			while (k < 36) {
    				// Each output word takes one byte from each of the four input words, stepping
    				// across t0..t3. This performs ShiftRows, while the T tables do SubBytes and
    				// MixColumns.
    				int tt0 = T0[t0 & 0xFF] ^ T1[t1 >> 8 & 0xFF] ^ T2[t2 >> 16 & 0xFF] ^ T3[t3 >>> 24] ^ key[k];
    				int tt1 = T0[t1 & 0xFF] ^ T1[t2 >> 8 & 0xFF] ^ T2[t3 >> 16 & 0xFF] ^ T3[t0 >>> 24] ^ key[k + 1];
    				int tt2 = T0[t2 & 0xFF] ^ T1[t3 >> 8 & 0xFF] ^ T2[t0 >> 16 & 0xFF] ^ T3[t1 >>> 24] ^ key[k + 2];
    				int tt3 = T0[t3 & 0xFF] ^ T1[t0 >> 8 & 0xFF] ^ T2[t1 >> 16 & 0xFF] ^ T3[t2 >>> 24] ^ key[k + 3];

    				k += 4;
    				t0 = T0[tt0&0xFF] ^ T1[tt1 >> 8 & 0xFF] ^ T2[tt2 >> 16 & 0xFF] ^ T3[tt3 >>> 24] ^ key[k];
    				t1 = T0[tt1&0xFF] ^ T1[tt2 >> 8 & 0xFF] ^ T2[tt3 >> 16 & 0xFF] ^ T3[tt0 >>> 24] ^ key[k + 1];
    				t2 = T0[tt2&0xFF] ^ T1[tt3 >> 8 & 0xFF] ^ T2[tt0 >> 16 & 0xFF] ^ T3[tt1 >>> 24] ^ key[k + 2];
    				t3 = T0[tt3&0xFF] ^ T1[tt0 >> 8 & 0xFF] ^ T2[tt1 >> 16 & 0xFF] ^ T3[tt2 >>> 24] ^ key[k + 3];
    				k += 4;
    			}

    			int tt0 = T0[t0 & 0xFF] ^ T1[t1 >> 8 & 0xFF] ^ T2[t2 >> 16 & 0xFF] ^ T3[t3 >>> 24] ^ key[k];
    			int tt1 = T0[t1 & 0xFF] ^ T1[t2 >> 8 & 0xFF] ^ T2[t3 >> 16 & 0xFF] ^ T3[t0 >>> 24] ^ key[k + 1];
    			int tt2 = T0[t2 & 0xFF] ^ T1[t3 >> 8 & 0xFF] ^ T2[t0 >> 16 & 0xFF] ^ T3[t1 >>> 24] ^ key[k + 2];
    			int tt3 = T0[t3 & 0xFF] ^ T1[t0 >> 8 & 0xFF] ^ T2[t1 >> 16 & 0xFF] ^ T3[t2 >>> 24] ^ key[k + 3];

    			k += 4;

    			// The last round has no MixColumns, so it uses the plain S-box with key words
    			// 40..43. The &0xFF stops a byte's sign from spreading, and the top byte needs no
    			// mask because the shift by 24 discards those bits. The result is both the
    			// keystream block and the next input block.
    			s0 = (sbox[tt0&0xFF] & 0xFF) ^ ((sbox[tt1 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[tt2 >> 16 & 0xFF] & 0xFF) << 16) ^ sbox[tt3 >>> 24] << 24 ^ key[k];
				s1 = (sbox[tt1&0xFF] & 0xFF) ^ ((sbox[tt2 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[tt3 >> 16 & 0xFF] & 0xFF) << 16) ^ sbox[tt0 >>> 24] << 24 ^ key[k + 1];
				s2 = (sbox[tt2&0xFF] & 0xFF) ^ ((sbox[tt3 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[tt0 >> 16 & 0xFF] & 0xFF) << 16) ^ sbox[tt1 >>> 24] << 24 ^ key[k + 2];
				s3 = (sbox[tt3&0xFF] & 0xFF) ^ ((sbox[tt0 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[tt1 >> 16 & 0xFF] & 0xFF) << 16) ^ sbox[tt2 >>> 24] << 24 ^ key[k + 3];
    		}

    		// Each word gives two chars: first its high 16 bits, then its low 16. For s0 =
    		// 0x12345678, char 0 is XORed with 0x1234 and char 1 with 0x5678. The char cast drops
    		// the sign bits that >>16 carries. XORing with the same stream again restores the
    		// input.
    		switch (i%8) {
    			case 0: temp2[i] = (char)(temp2[i]^(s0>>16)); break;
    			case 1: temp2[i] = (char)(temp2[i]^s0); break;
    			case 2: temp2[i] = (char)(temp2[i]^(s1>>16)); break;
    			case 3: temp2[i] = (char)(temp2[i]^s1); break;
    			case 4: temp2[i] = (char)(temp2[i]^(s2>>16)); break;
    			case 5: temp2[i] = (char)(temp2[i]^s2); break;
    			case 6: temp2[i] = (char)(temp2[i]^(s3>>16)); break;
    			case 7: temp2[i] = (char)(temp2[i]^s3); break;
    		}
    	}
    	return new String(temp2);
    }

}
