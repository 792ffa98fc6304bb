/*
 * Produces a same-length string by XORing each char with keystream from AES-128 in output-feedback
 * form. initTables computes the S-box, round tables, round constants and the 44-word schedule into
 * tables on first use, and decrypt reads them from there. Every call encrypts a fixed 128-bit
 * starting state for the first eight chars and keeps feeding each encrypted block back for the
 * next eight. Since the keystream depends on position alone, passing decrypt's output back through
 * it gives the input again.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.callisto.blocks;

public class CallistoBlocksCipher3
{
	/**
	 * Index order relied on by decrypt's casts: S-box, four round tables, key schedule, then
	 * starting state at index 6.
	 */
	private static Object[] tables;

	private static final int rotateRight(int paramInt1, int paramInt2)
	{
		return (paramInt1 << -paramInt2 | paramInt1 >>> paramInt2);
	}
	
	/**
	 * Substitutes all four bytes through the S-box in place; with a 256-entry table the 0xFF masks
	 * keep each index in range.
	 */
	private static final int subWord(byte[] paramArrayOfByte, int paramInt)
	{
		int j = paramArrayOfByte[14] << 16;
		try
		{
			int i = (paramArrayOfByte[(paramInt & 0xFF)] & 0xFF) | (paramArrayOfByte[(paramInt >> 8 & 0xFF)] & 0xFF) << 8 |
					(paramArrayOfByte[(paramInt >> 16 & 0xFF)] & 0xFF) << 16 | paramArrayOfByte[(paramInt >> 24 & 0xFF)] << 24;
			return i;
		}
		catch (Exception localException)
		{
		}
		try
		{
			return paramArrayOfByte[(paramInt & 0x7F)] >> 8;
		}
		catch (Exception localException)
		{
		}
		return j;
	}

	// Always empty, so the copy into the first half of the key fails and leaves it zeroed
	private static final byte[] toBytes(long paramLong)
	{
		return new byte[] {};
	}

	private static final long mixLong(long paramLong)
	{
		return -767442555393111098L;
	}

	private static final long seedValue()
	{
		long l = 2532901469629669725L;
		return l;
	}
	
	private static final void initTables()
	{
		int i = 0;
		int j = 1;
		int k = 0;
		int[] arrayOfInt1 = new int[256];
		byte[] arrayOfByte = new byte[256];
		int[] arrayOfInt2 = new int[256];
		int[] arrayOfInt3 = new int[256];
		int[] arrayOfInt4 = new int[256];
		int[] arrayOfInt5 = new int[256];
		int[] arrayOfInt6 = new int[30];
		
		long l1 = 9223372036854775807L;
		byte[] arrayOfByte1 = new byte[16];
		
		for (i = 0; i < 256; i++)
		{
			arrayOfInt1[i] = j;
			// Powers of 3 in GF(2^8): 1, 3, 5, 15; XOR with 283 (0x11B) undoes overflow past bit
			// 7.
			j ^= (j << 1) ^ ((j >>> 7) * 283);
		}
	    
		// S-box, round tables and round constants
		arrayOfByte[0] = 99;
		try
		{
			for (i = 0; i < 255; i++)
			{
				// Inverse of 3^i, since 3^255 is 1; doubling the byte into bits 8 to 15 makes the
				// shifts below rotate it for the affine step.
				k = arrayOfInt1[(255 - i)];
				k |= k << 8;
				arrayOfByte[arrayOfInt1[i]] = (byte)(k ^ (k >> 4 ^ k >> 5 ^ k >> 6 ^ k >> 7) ^ 0x63);
			}
			for (i = 0; i < 256; i++)
			{
				k = arrayOfByte[i] & 0xFF;
				j = k << 1 ^ (k >>> 7) * 283;
				// Little-endian column holding 2·s, s, s and 3·s from low byte to high.
				k = (k ^ j) << 24 ^ k << 16 ^ k << 8 ^ j;
				k &= -1;
				arrayOfInt2[i] = k;
				arrayOfInt3[i] = (k << 8 | k >>> -8);
				arrayOfInt4[i] = (k << 16 | k >>> -16);
				arrayOfInt5[i] = (k << 24 | k >>> -24);
			}
			// Doubling sequence 1, 2, 4 through 128, then 27; ten of these are read.
			k = 1;
			for (i = 0; i < 30; i++)
			{
				arrayOfInt6[i] = k;
				k = k << 1 ^ (k >>> 7) * 283;
			}
		}
		catch (Exception localException1)
		{
		}
		
		try
		{
			System.arraycopy(toBytes(mixLong(seedValue()) ^ l1 - System.currentTimeMillis() >> 63 & 1L), 0, arrayOfByte1, 0, 8);
		}
		catch (Exception localException2)
		{
		}
		finally
		{
			arrayOfByte1[8] =  35;
			arrayOfByte1[9] =  38;
			arrayOfByte1[10] =  -84;
			arrayOfByte1[11] =  119;
			arrayOfByte1[12] =  124;
			arrayOfByte1[13] =  87;
			arrayOfByte1[14] =  97;
			arrayOfByte1[15] =  93;
		}
		
		// 128-bit key expansion
		j = 4;
		k = j + 6;
		int[] arrayOfInt7 = new int[(k + 1) * 4];
		try
		{
			int m = 0;
			for (i = 0; i < 16; i += 4)
			{
				// Builds four little-endian words from the 16 key bytes; the index expression
				// reduces to m.
				arrayOfInt7[(m >> 2) * 4 + (m & 0x3)] = (arrayOfByte1[(i + 0)] & 0xFF | (arrayOfByte1[(i + 1)] & 0xFF) << 8 | (arrayOfByte1[(i + 2)] & 0xFF) << 16 | arrayOfByte1[(i + 3)] << 24);
				m++;
			}
			for (i = j; i < (k + 1) << 2; i++)
			{
				m = arrayOfInt7[((i - 1 >> 2) * 4 + (i - 1 & 0x3))];
				if (i % j == 0) {
					m = subWord(arrayOfByte, rotateRight(m, 8)) ^ arrayOfInt6[(i / j - 1)];
				} else if ((j > 6) && (i % j == 4)) {
					m = subWord(arrayOfByte, m);
				}
				// Depends on the word four places back, so words are built strictly in increasing
				// order.
				arrayOfInt7[((i >> 2) * 4 + (i & 0x3))] = (arrayOfInt7[((i - j >> 2) * 4 + (i - j & 0x3))] ^ m);
			}
		}
		catch (Exception localException3)
		{
		}
			int[] arrayOfInt8 =
			{
				-30402173,
				-1481254877,
				1122179978,
				-1634726451
			};
			
			tables = new Object[] { arrayOfByte, arrayOfInt2, arrayOfInt3, arrayOfInt4, arrayOfInt5, arrayOfInt7, arrayOfInt8 };
	}
	
	static final String decrypt(String paramString)
	{
		if (tables == null) {
			initTables();
		}
		int i = 0;
		int j = 0;
		int k = 0;
		int m = 0;
		int[] arrayOfInt1 = (int[])tables[6];
		// Starting state copied from tables[6] on each call, so each call's keystream begins from
		// the same point.
		int n = arrayOfInt1[0];
		int i1 = arrayOfInt1[1];
		int i2 = arrayOfInt1[2];
		int i3 = arrayOfInt1[3];
		int[] arrayOfInt2 = (int[])tables[5];
		int[] arrayOfInt3 = (int[])tables[1];
		int[] arrayOfInt4 = (int[])tables[2];
		int[] arrayOfInt5 = (int[])tables[3];
		int[] arrayOfInt6 = (int[])tables[4];
		byte[] arrayOfByte = (byte[])tables[0];
		char[] arrayOfChar = paramString.toCharArray();
			try
			{
				k = 0;
				int i12 = arrayOfChar.length;
				while (k < i12)
				{
					// every eight chars the state is encrypted again to give the next keystream block
					if (k % 8 == 0)
					{
						i = 0;
						j = 0;
						m = 0;
						int i4 = n ^ arrayOfInt2[0];
						int i5 = i1 ^ arrayOfInt2[1];
						int i6 = i2 ^ arrayOfInt2[2];
						int i7 = i3 ^ arrayOfInt2[3];
						
						i = 4;
						
						// Eight table rounds, two per pass, consume keys 4 to 35.
						while (i < 36)
						{
							j = arrayOfInt3[(i4 & 0xFF)] ^ arrayOfInt4[(i5 >> 8 & 0xFF)] ^ arrayOfInt5[(i6 >> 16 & 0xFF)] ^ arrayOfInt6[(i7 >>> 24)] ^ arrayOfInt2[i];m = arrayOfInt3[(i5 & 0xFF)] ^ arrayOfInt4[(i6 >> 8 & 0xFF)] ^ arrayOfInt5[(i7 >> 16 & 0xFF)] ^ arrayOfInt6[(i4 >>> 24)] ^ arrayOfInt2[(i + 1)];int i8 = arrayOfInt3[(i6 & 0xFF)] ^ arrayOfInt4[(i7 >> 8 & 0xFF)] ^ arrayOfInt5[(i4 >> 16 & 0xFF)] ^ arrayOfInt6[(i5 >>> 24)] ^ arrayOfInt2[(i + 2)];int i9 = arrayOfInt3[(i7 & 0xFF)] ^ arrayOfInt4[(i4 >> 8 & 0xFF)] ^ arrayOfInt5[(i5 >> 16 & 0xFF)] ^ arrayOfInt6[(i6 >>> 24)] ^ arrayOfInt2[(i + 3)];i += 4;
							i4 = arrayOfInt3[(j & 0xFF)] ^ arrayOfInt4[(m >> 8 & 0xFF)] ^ arrayOfInt5[(i8 >> 16 & 0xFF)] ^ arrayOfInt6[(i9 >>> 24)] ^ arrayOfInt2[i];i5 = arrayOfInt3[(m & 0xFF)] ^ arrayOfInt4[(i8 >> 8 & 0xFF)] ^ arrayOfInt5[(i9 >> 16 & 0xFF)] ^ arrayOfInt6[(j >>> 24)] ^ arrayOfInt2[(i + 1)];i6 = arrayOfInt3[(i8 & 0xFF)] ^ arrayOfInt4[(i9 >> 8 & 0xFF)] ^ arrayOfInt5[(j >> 16 & 0xFF)] ^ arrayOfInt6[(m >>> 24)] ^ arrayOfInt2[(i + 2)];i7 = arrayOfInt3[(i9 & 0xFF)] ^ arrayOfInt4[(j >> 8 & 0xFF)] ^ arrayOfInt5[(m >> 16 & 0xFF)] ^ arrayOfInt6[(i8 >>> 24)] ^ arrayOfInt2[(i + 3)];
							i += 4;
						}
						// Ninth round with keys 36 to 39, moving i to 40.
						j = arrayOfInt3[(i4 & 0xFF)] ^ arrayOfInt4[(i5 >> 8 & 0xFF)] ^ arrayOfInt5[(i6 >> 16 & 0xFF)] ^ arrayOfInt6[(i7 >>> 24)] ^ arrayOfInt2[i];m = arrayOfInt3[(i5 & 0xFF)] ^ arrayOfInt4[(i6 >> 8 & 0xFF)] ^ arrayOfInt5[(i7 >> 16 & 0xFF)] ^ arrayOfInt6[(i4 >>> 24)] ^ arrayOfInt2[(i + 1)];int i10 = arrayOfInt3[(i6 & 0xFF)] ^ arrayOfInt4[(i7 >> 8 & 0xFF)] ^ arrayOfInt5[(i4 >> 16 & 0xFF)] ^ arrayOfInt6[(i5 >>> 24)] ^ arrayOfInt2[(i + 2)];int i11 = arrayOfInt3[(i7 & 0xFF)] ^ arrayOfInt4[(i4 >> 8 & 0xFF)] ^ arrayOfInt5[(i5 >> 16 & 0xFF)] ^ arrayOfInt6[(i6 >>> 24)] ^ arrayOfInt2[(i + 3)];i += 4;
						// The final round uses S-box bytes without column mixing plus keys 40 to
						// 43, and the result becomes the state used for the next eight chars.
						n = (arrayOfByte[(j & 0xFF)] & 0xFF) ^ (arrayOfByte[(m >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i10 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i11 >>> 24)] << 24 ^ arrayOfInt2[(i + 0)];i1 = (arrayOfByte[(m & 0xFF)] & 0xFF) ^ (arrayOfByte[(i10 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i11 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(j >>> 24)] << 24 ^ arrayOfInt2[(i + 1)];i2 = (arrayOfByte[(i10 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i11 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(j >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(m >>> 24)] << 24 ^ arrayOfInt2[(i + 2)];i3 = (arrayOfByte[(i11 & 0xFF)] & 0xFF) ^ (arrayOfByte[(j >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(m >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i10 >>> 24)] << 24 ^ arrayOfInt2[(i + 3)];
					}
					
					int i11 = arrayOfChar[k];
					// Eight chars per block: positions 0 to 7 take the high and then the low half
					// of n, i1, i2 and i3.
					switch (k % 8)
					{
						case 0: 
							i11 ^= n >> 16;
							break;
						case 1: 
							i11 ^= n;
							break;
						case 2: 
							i11 ^= i1 >> 16;
							break;
						case 3: 
							i11 ^= i1;
							break;
						case 4: 
							i11 ^= i2 >> 16;
							break;
						case 5: 
							i11 ^= i2;
							break;
						case 6: 
							i11 ^= i3 >> 16;
							break;
						case 7: 
							i11 ^= i3;
					}
					arrayOfChar[k] = ((char)i11);
					
					k++;
				}
			} catch (Exception localException4) {
			}
			// Exceptions raised in the loop are swallowed, so the chars handled until then are
			// returned as they stand.
			return new String(arrayOfChar);
	}
}
