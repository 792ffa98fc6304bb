/*
 * Turns a string into another string by XOR with an AES-128 keystream, so applying decode to its
 * own output gives the input back. On the first call initTables builds the S-box, four rotated
 * round tables, the expanded key and a four-word starting block into the shared static tables
 * array. decode encrypts the starting block, XORs the next eight characters with the sixteen bits
 * from each half of its four words, and encrypts that output again for the next eight. Each call
 * starts from the same block, so equal inputs give equal outputs.
 */
package zaldarex.systems.SolarSystem.moons.enceladus.world.gen;

public class StringDecoderA {
	/**
	 * Java masks the shift count to five bits, so shifting left by -n is the same as shifting left
	 * by 32-n and the two halves form a rotation.
	 */
	private final static int rotateRight(int var15, int var16)
	  {
	    return var15 >>> var16 | var15 << -var16;
	  }
	
	/**
	 * Passes each byte of the word through the S-box; the top byte needs no mask because its sign
	 * bits are shifted out.
	 */
	private final static int subWord(byte[] var0, int var1)
	  {
	    return var0[var1 & 0xFF] & 0xFF | (var0[(var1 >> 8 & 0xFF)] & 0xFF) << 8 | (var0[(var1 >> 16 & 0xFF)] & 0xFF) << 16 | var0[(var1 >> 24 & 0xFF)] << 24;
	  }
	
	private final static byte[] toBytes(long var25)
	  {
	    return new byte[]{};
	  }

	private final static long mixKey(long var2)
	  {
	    return -3100405025745405359L;
	  }

	private final static long keyConstant()
	  {
	    return 199461079280116653L;
	  }
	
	/**
	 * Null until the first decode; afterwards it holds the S-box, the four round tables, the
	 * expanded key and the starting block, in that order.
	 */
	private static Object[] tables = null;

	// Builds the AES lookup tables and the expanded key used by decode
	private static final void initTables() {
	    int[] r1 = new int[256];
	    byte[] r2 = new byte[256];
	    int[] r3 = new int[256];
	    int[] r4 = new int[256];
	    int[] r5 = new int[256];
	    int[] r6 = new int[256];
	    int[] r7 = new int[30];
	    long var29 = 0x7FFFFFFFFFFFFFFFL;
	    int var25 = 1;
	    // Fills r1 with successive powers of 3 in GF(2^8): XOR with the doubled value multiplies
	    // by 3, and 283 reduces any overflow past eight bits.
	    for (int n12 = 0; n12 < 256; n12++)
	    {
	        r1[n12] = var25;
	        var25 ^= var25 << 1 ^ (var25 >>> 7) * 283;
	    }
	    r2[0] = 99;
	    // Since 3 generates every nonzero byte, the inverse of 3^i is 3^(255-i); the shifts on the
	    // doubled byte form the AES affine step, and zero, having no inverse, is set to 99
	    // beforehand.
	    for (int n12 = 0; n12 < 255; n12++)
	    {
	        var25 = r1[(255 - n12)];
	        var25 |= var25 << 8;
	        r2[r1[n12]] = ((byte)(var25 ^ (var25 >> 4 ^ var25 >> 5 ^ var25 >> 6 ^ var25 >> 7) ^ 0x63));
	    }
	    // Each entry packs the S-box value times 2, 1, 1 and 3 into one column word; the three
	    // rotated copies let a round read all four byte positions without shifting.
	    for (int n12 = 0; n12 < 256; n12++)
	    {
	        var25 = r2[n12] & 0xFF;
	        int n13 = var25 << 1 ^ (var25 >>> 7) * 283;
	        int var21 = (var25 ^ n13) << 24 ^ var25 << 16 ^ var25 << 8 ^ n13;
	        r3[n12] = var21;
	        r4[n12] = (var21 << 8 | var21 >>> -8);
	        r5[n12] = (var21 << 16 | var21 >>> -16);
	        r6[n12] = (var21 << 24 | var21 >>> -24);
	    }
	    // Round constants are the successive doublings of 1 in the same field.
	    int n6 = 1;
	    for (int n12 = 0; n12 < 30; n12++)
	    {
	        r7[n12] = n6;
	        n6 = n6 << 1 ^ (n6 >>> 7) * 283;
	    }
	    byte[] var142 = new byte[16];
	    try
	    {
	        System.arraycopy(toBytes(mixKey(keyConstant()) ^ var29 - System.currentTimeMillis() >> 63 & 1L), 0, var142, 0, 8);
	    }
	    catch (Exception e)
	    {
	        // toBytes gives an empty array, so the first half of the key stays zero
	    }
	    finally
	    {
	        var142[8] = 2;
	        var142[9] = -60;
	        var142[10] = -96;
	        var142[11] = -53;
	        var142[12] = 121;
	        var142[13] = 1;
	        var142[14] = -29;
	        var142[15] = -83;
	    }
	    // Four key words give the AES-128 layout of 10 rounds and 44 expanded words.
	    int keyWords = 4;
	    int rounds = keyWords + 6;
	    int[] var143 = new int[(rounds + 1) * 4];
	    int n8 = 0;
	    for (int n9 = 0; n9 < 16; n9 += 4)
	    {
	        var143[(n8 >> 2) * 4 + n8 & 3] = (var142[n9] & 0xFF | (var142[(n9 + 1)] & 0xFF) << 8 | (var142[(n9 + 2)] & 0xFF) << 16 | var142[(n9 + 3)] << 24);
	        n8++;
	    }
	    // Each new word is the word four back XOR the previous one, which is rotated, substituted
	    // and mixed with a round constant at the start of every group of four; the keyWords > 6
	    // branch applies only to longer keys and is skipped here.
	    for (int n12 = keyWords; n12 < (rounds + 1) << 2; n12++)
	    {
	        int n10 = var143[((n12 - 1 >> 2) * 4 + (n12 - 1 & 3))];
	        if (n12 % keyWords == 0)
	        {
	            n10 = subWord(r2, rotateRight(n10, 8)) ^ r7[n12 / keyWords - 1];
	        }
	        else if (keyWords > 6 && n12 % keyWords == 4)
	        {
	            n10 = subWord(r2, n10);
	        }
	        var143[((n12 >> 2) * 4 + (n12 & 3))] = (var143[((n12 - keyWords >> 2) * 4 + (n12 - keyWords & 3))] ^ n10);
	    }
	    // The block encrypted first, before any output is fed back.
	    int[] wrap1 = new int[4];
	    wrap1[0] = -1430038173;
	    wrap1[1] = -1619139859;
	    wrap1[2] = 860962707;
	    wrap1[3] = 1346915103;
	    Object[] wrap2 = new Object[7];
	    wrap2[0] = r2;
	    wrap2[1] = r3;
	    wrap2[2] = r4;
	    wrap2[3] = r5;
	    wrap2[4] = r6;
	    wrap2[5] = var143;
	    wrap2[6] = wrap1;
	    tables = wrap2;
	}

	// XORs each character with a keystream made by encrypting the state block again every eight characters
	static final String decode(String s) {
	    // Builds the tables on the first call only; later calls reuse them.
	    if (tables == null) {initTables();}
	    
	    int[] r6 = (int[])tables[6];
	    int s1 = r6[0];
	    int s2 = r6[1];
	    int s3 = r6[2];
	    int s4 = r6[3];
	    
	    int[] r5 = (int[])tables[5];
	    int[] r3 = (int[])tables[1];
	    int[] r4 = (int[])tables[2];
	    int[] r7 = (int[])tables[3];
	    int[] r8 = (int[])tables[4];
	    byte[] r2 = (byte[])tables[0];
	    char[] r1 = s.toCharArray();
	    int r9 = r1.length;
	    // For an empty string the loop never runs and no block is encrypted.
	    for (int i1 = 0; i1 < r9; i1++) {
	        // A fresh keystream block is made at character 0, 8, 16 and so on.
	        if (i1 % 8 == 0) {
	            // Mixes in the first four key words before the rounds begin.
	            int t1 = s1 ^ r5[0];
	            int t2 = s2 ^ r5[1];
	            int t3 = s3 ^ r5[2];
	            int t4 = s4 ^ r5[3];
	            int var30;
	            // Each pass does two table rounds: with var30 at 4, 12, 20 and 28 that is eight
	            // rounds, the lines after the loop add a ninth with words 36..39, and the last
	            // round uses only the S-box with words 40..43, making ten.
	            for (var30 = 4; var30 < 36; var30 += 8)
	            {
	                int i2 = (r3[(t1 & 0xFF)] ^ r4[(t2 >> 8 & 0xFF)] ^ r7[(t3 >> 16 & 0xFF)] ^ r8[(t4 >>> 24)] ^ r5[var30]);
	                int i3 = (r3[(t2 & 0xFF)] ^ r4[(t3 >> 8 & 0xFF)] ^ r7[(t4 >> 16 & 0xFF)] ^ r8[(t1 >>> 24)] ^ r5[var30 + 1]);
	                int i4 = (r3[(t3 & 0xFF)] ^ r4[(t4 >> 8 & 0xFF)] ^ r7[(t1 >> 16 & 0xFF)] ^ r8[(t2 >>> 24)] ^ r5[var30 + 2]);
	                int i5 = (r3[(t4 & 0xFF)] ^ r4[(t1 >> 8 & 0xFF)] ^ r7[(t2 >> 16 & 0xFF)] ^ r8[(t3 >>> 24)] ^ r5[var30 + 3]);
	                t1 = (r3[(i2 & 0xFF)] ^ r4[(i3 >> 8 & 0xFF)] ^ r7[(i4 >> 16 & 0xFF)] ^ r8[(i5 >>> 24)] ^ r5[var30 + 4]);
	                t2 = (r3[(i3 & 0xFF)] ^ r4[(i4 >> 8 & 0xFF)] ^ r7[(i5 >> 16 & 0xFF)] ^ r8[(i2 >>> 24)] ^ r5[var30 + 5]);
	                t3 = (r3[(i4 & 0xFF)] ^ r4[(i5 >> 8 & 0xFF)] ^ r7[(i2 >> 16 & 0xFF)] ^ r8[(i3 >>> 24)] ^ r5[var30 + 6]);
	                t4 = (r3[(i5 & 0xFF)] ^ r4[(i2 >> 8 & 0xFF)] ^ r7[(i3 >> 16 & 0xFF)] ^ r8[(i4 >>> 24)] ^ r5[var30 + 7]);
	            }
	            int i2 = (r3[(t1 & 0xFF)] ^ r4[(t2 >> 8 & 0xFF)] ^ r7[(t3 >> 16 & 0xFF)] ^ r8[(t4 >>> 24)] ^ r5[var30]);
	            int i3 = (r3[(t2 & 0xFF)] ^ r4[(t3 >> 8 & 0xFF)] ^ r7[(t4 >> 16 & 0xFF)] ^ r8[(t1 >>> 24)] ^ r5[var30 + 1]);
	            int i4 = (r3[(t3 & 0xFF)] ^ r4[(t4 >> 8 & 0xFF)] ^ r7[(t1 >> 16 & 0xFF)] ^ r8[(t2 >>> 24)] ^ r5[var30 + 2]);
	            int i5 = (r3[(t4 & 0xFF)] ^ r4[(t1 >> 8 & 0xFF)] ^ r7[(t2 >> 16 & 0xFF)] ^ r8[(t3 >>> 24)] ^ r5[var30 + 3]);
	            var30 += 4;
	            // The result replaces the state, so the next block encrypts this one.
	            s1 = r2[(i2 & 0xFF)] & 0xFF ^ (r2[(i3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (r2[(i4 >> 16 & 0xFF)] & 0xFF) << 16 ^ r2[(i5 >>> 24)] << 24 ^ r5[(var30 + 0)];
	            s2 = r2[(i3 & 0xFF)] & 0xFF ^ (r2[(i4 >> 8 & 0xFF)] & 0xFF) << 8 ^ (r2[(i5 >> 16 & 0xFF)] & 0xFF) << 16 ^ r2[(i2 >>> 24)] << 24 ^ r5[(var30 + 1)];
	            s3 = r2[(i4 & 0xFF)] & 0xFF ^ (r2[(i5 >> 8 & 0xFF)] & 0xFF) << 8 ^ (r2[(i2 >> 16 & 0xFF)] & 0xFF) << 16 ^ r2[(i3 >>> 24)] << 24 ^ r5[(var30 + 2)];
	            s4 = r2[(i5 & 0xFF)] & 0xFF ^ (r2[(i2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (r2[(i3 >> 16 & 0xFF)] & 0xFF) << 16 ^ r2[(i4 >>> 24)] << 24 ^ r5[(var30 + 3)];
	        }
	        // Each 32-bit word gives two characters, the high sixteen bits and then the low
	        // sixteen; for index 13 (13 % 8 = 5) that is the low half of s3, and the char cast
	        // drops the rest.
	        switch (i1 % 8)
	        {
	        case 0:
	            r1[i1] = (char)(s1 >> 16 ^ r1[i1]);
	            break;
	        case 1:
	            r1[i1] = (char)(s1 ^ r1[i1]);
	            break;
	        case 2:
	            r1[i1] = (char)(s2 >> 16 ^ r1[i1]);
	            break;
	        case 3:
	            r1[i1] = (char)(s2 ^ r1[i1]);
	            break;
	        case 4:
	            r1[i1] = (char)(s3 >> 16 ^ r1[i1]);
	            break;
	        case 5:
	            r1[i1] = (char)(s3 ^ r1[i1]);
	            break;
	        case 6:
	            r1[i1] = (char)(s4 >> 16 ^ r1[i1]);
	            break;
	        case 7:
	            r1[i1] = (char)(s4 ^ r1[i1]);
	            break;
	        default:
	            break;
	        }
	    }
	    return new String(r1);
	}
}
