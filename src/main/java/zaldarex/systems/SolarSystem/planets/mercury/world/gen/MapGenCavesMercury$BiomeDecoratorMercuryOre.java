/*
 * Turns a string into another of the same length by XORing each char with an AES-128 keystream, so
 * running the result through decipher again gives back the input. On its first call decipher fills
 * the static tables through initTables. initTables builds the S-box and four T-tables, then
 * expands a 16-byte key with subWord and rotateRight. decipher encrypts a four-word block
 * repeatedly, each output becoming the next input, and uses each 128-bit output to cover eight
 * 16-bit chars.
 */
package zaldarex.systems.SolarSystem.planets.mercury.world.gen;

public class MapGenCavesMercury$BiomeDecoratorMercuryOre
{
	/**
	 * Written once by initTables and then only read by decipher. Slot 0 holds the S-box, slots 1
	 * to 4 the T-tables, slot 5 the 44 round-key words and slot 6 the four-word starting block.
	 */
	private static Object[] tables;

	/**
	 * Rotates value right by distance bits. Java uses only the low five bits of a shift count, so
	 * value << -distance shifts left by 32 - distance. For example, rotateRight(255, 8) moves the
	 * low byte to the top and gives 0xFF000000.
	 */
	private static final int rotateRight(int value, int distance)
	{
		int flag = 0;
		int valueCopy = value;
		int result = distance;
		int mixed = result + valueCopy >> 24;
		if (flag != 0)
		{
			Object obj = null;
			int counter = 0;
			if (counter == 0)
			{
				counter++;
				result = valueCopy + mixed;
			}
			else
			{
				Object obj1 = null;
			}
		}
		else
		{
			int marker = 3;
			result = value >>> distance
					| value << -distance;
		}
		return result;
	}

	/**
	 * Replaces each of the four bytes of word with its S-box entry and keeps each byte in its
	 * position, as key expansion needs. The & 255 masks stop a signed byte from spreading sign
	 * bits into the higher bytes; the top byte needs no mask because its shift by 24 pushes them
	 * out.
	 */
	private static final int subWord(byte[] sbox, int word)
	{
		int unused = 0;
		int fallback = sbox[14];
		int result = fallback << 16;
		int state = 0;
		Exception caught = null;
		while (true)
		{
			if (state != 0)
			{
				Exception previous = caught;
				int retry = 0;
				Exception retryError = null;
				while (retry == 0)
				{
					try
					{
						retry = 2;
						return (sbox[word & 127] >> 8);
					}
					catch (Exception e)
					{
						retryError = e;
					}
				}
				Exception lastError = retryError;
				return result;
			}
			try
			{
				state = 3;
				result = ((sbox[word & 255] & 255)
						| ((sbox[(word >> 8) & 255] & 255) << 8)
						| ((sbox[(word >> 16) & 255] & 255) << 16)
						| (sbox[(word >> 24) & 255] << 24));
				return result;
			}
			catch (Exception e)
			{
				caught = e;
			}
		}
	}

	private static final byte[] emptyBytes(long seed)
	{
		// Gives a new zero-length array, whatever seed is passed.
		return new byte[]
		{};
	}

	private static final long mixLong(long value)
	{
		int flag = 0;
		long valueCopy = value;
		long result = -1991942345874673385l;
		long mixed = valueCopy + result >> 24;
		if (flag != 0)
		{
			Object obj = null;
			int counter = 0;
			if (counter == 0)
			{
				counter++;
				result = valueCopy + mixed;
			}
			else
			{
				Object obj1 = null;
			}
		}
		else
		{
			int marker = 1;
			long remixed = result + valueCopy + mixed >> 24;
		}
		return result;
	}

	private static final long seedConstant()
	{
		return 2866843696960284038l;
	}

	/**
	 * Builds every table decipher reads and stores them in tables in one assignment at the end,
	 * after all of them are complete.
	 */
	private static final void initTables()
	{
		int unused = 0;
		int unused2 = 0;
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];
		long maxTime = Long.MAX_VALUE;
		// powers[i] is 3 to the power i in GF(2^8) with reduction polynomial 283. power ^ (power
		// << 1) multiplies by 3, and (power >>> 7) * 283 clears bit 8 when it overflows. The
		// sequence starts 1, 3, 5, 15, 17.
		int power = 1;
		for (int i = 0; i < 256; i++)
		{
			powers[i] = power;
			power ^= (power << 1) ^ ((power >>> 7) * 283);
		}
		// Zero has no inverse, so its entry is set straight to the affine constant 99; the loop
		// below fills the other 255 entries.
		sbox[0] = 99;
		int state = 0;
		Exception caught = null;
		while (true)
		{
			if (state != 0)
			{
				Exception previous = caught;
				break;
			}
			try
			{
				state = 1;
				for (int i = 0; i < 255; i++)
				{
					// Since 3 generates all 255 nonzero elements, powers[255 - i] is the inverse
					// of powers[i]. Repeating the byte in spread makes each right shift by 4 to 7
					// act as a left rotation of that byte before the XOR with 99.
					int inverse = powers[255 - i];
					int spread = inverse | inverse << 8;
					sbox[powers[i]] = (byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 99);
				}
				for (int i = 0; i < 256; i++)
				{
					// Each entry holds one MixColumns column as little-endian bytes 2s, s, s, 3s.
					// te1 to te3 are the same entry rotated left by 8, 16 and 24 bits, so one
					// lookup per state byte covers SubBytes and MixColumns.
					int s = sbox[i] & 255;
					int doubled = (s << 1) ^ ((s >>> 7) * 283);
					int entry = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
					te0[i] = entry;
					te1[i] = (entry << 8) | (entry >>> -8);
					te2[i] = (entry << 16) | (entry >>> -16);
					te3[i] = (entry << 24) | (entry >>> -24);
				}
				// rcon[i] is 2 to the power i in the same field: 1, 2, 4 and so on up to 128, then
				// 27 and 54. A 16-byte key reads only the first 10.
				int roundConstant = 1;
				for (int i = 0; i < 30; i++)
				{
					rcon[i] = roundConstant;
					roundConstant = (roundConstant << 1) ^ ((roundConstant >>> 7) * 283);
				}
			}
			catch (Exception e)
			{
				caught = e;
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int copyState = 0;
		Exception copyError = null;
		try
		{
			while (true)
			{
				if (copyState != 0)
				{
					Exception previous = copyError;
					Exception last = previous;
					break;
				}
				try
				{
					copyState = 1;
					System.arraycopy(emptyBytes(mixLong(seedConstant())
							^ (((maxTime
							- System.currentTimeMillis()) >> 63) &
							1l)),
							0, key, 0, 8);
					break;
				}
				catch (Exception e)
				{
					copyError = e;
				}
			}
		}
		finally
		{
			// The finally block zeroes key bytes 8 to 15 whether or not the copy into bytes 0 to 7
			// completes.
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		int keyWords = 4;
		// A four-word key gives 10 rounds, so (10 + 1) * 4 = 44 round-key words are needed.
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int attempt = 0;
		Exception expandError = null;
		outer: while (true)
		{
			if (attempt != 0)
			{
				Exception previous = expandError;
				break;
			}
			int word;
			int offset;
			try
			{
				attempt++;
				word = 0;
				offset = 0;
			}
			catch (Exception e)
			{
				expandError = e;
				continue;
			}
			expand: while (true)
			{
				int step = 0;
				Exception stepError = null;
				try
				{
					while (true)
					{
						if (step == 0)
						{
							try
							{
								step = 2;
								// Each pass of the expand loop loads one little-endian key word,
								// four bytes at a time. Once offset reaches 16, control falls
								// through to the expansion.
								if (offset < 16)
								{
									roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8
											| (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							}
							catch (Exception e)
							{
								stepError = e;
								continue;
							}
						}
						else
						{
							Exception previous = stepError;
						}
						int total = rounds + 1 << 2;
						// Word i is word i - 4 XOR a temp taken from word i - 1. At every fourth
						// word, temp is rotated one byte, substituted and XORed with a round
						// constant; for i = 4 that constant is rcon[0] = 1.
						for (int i = keyWords; i < total; i++)
						{
							int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
							if (i % keyWords == 0)
							{
								temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
							}
							else if (keyWords > 6 && i % keyWords == 4)
							{
								temp = subWord(sbox, temp);
							}
							roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
						}
						break expand;
					}
				}
				catch (Exception e)
				{
					expandError = e;
					continue outer;
				}
			}
			break;
		}
		// Starting block of the keystream. decipher copies it into locals, so the array keeps the
		// same values between calls.
		int[] counter = new int[]
		{ -1202673497, -434564673, -1563583362, 309368451 };
		Object[] built = new Object[]
		{ sbox, te0, te1, te2, te3, roundKeys, counter };
		tables = built;
	}

	/**
	 * Every call restarts the keystream from the stored starting block, so the output depends only
	 * on input. An empty input skips the loop and returns an empty string. A null input fails at
	 * toCharArray, which sits before the try.
	 */
	static final String decipher(String input)
	{
		int unused = 0;
		int unused2 = 0;
		if (tables == null)
		{
			initTables();
		}
		int[] counter = (int[])tables[6];
		int c0 = counter[0];
		int c1 = counter[1];
		int c2 = counter[2];
		int c3 = counter[3];
		int[] roundKeys = (int[])tables[5];
		int[] te0 = (int[])tables[1];
		int[] te1 = (int[])tables[2];
		int[] te2 = (int[])tables[3];
		int[] te3 = (int[])tables[4];
		byte[] sbox = (byte[])tables[0];
		char[] chars = input.toCharArray();
		int state = 0;
		Exception caught = null;
		while (true)
		{
			if (state == 0)
			{
				try
				{
					state += 2;
					int length = chars.length;
					int index = 0;
					while (index < length)
					{
						// A fresh keystream block every eight characters
						if (index % 8 == 0)
						{
							int pad0 = 0;
							int pad1 = 0;
							int pad2 = 0;
							int pad3 = 0;
							// The first AddRoundKey uses round-key words 0 to 3.
							int s0 = c0 ^ roundKeys[0];
							int s1 = c1 ^ roundKeys[1];
							int s2 = c2 ^ roundKeys[2];
							int s3 = c3 ^ roundKeys[3];
							int round;
							int next;
							// Each pass does two full rounds, with round taking the values 4, 12,
							// 20 and 28. That covers rounds 1 to 8, and the loop exits with round
							// = 36.
							for (round = 4; round < 36; round = next + 4)
							{
								int t0 = te0[s0 & 255] ^ te1[s1 >> 8 & 255] ^ te2[s2 >> 16 & 255] ^ te3[s3 >>> 24] ^ roundKeys[round];
								int t1 = te0[s1 & 255] ^ te1[s2 >> 8 & 255] ^ te2[s3 >> 16 & 255] ^ te3[s0 >>> 24] ^ roundKeys[round + 1];
								int t2 = te0[s2 & 255] ^ te1[s3 >> 8 & 255] ^ te2[s0 >> 16 & 255] ^ te3[s1 >>> 24] ^ roundKeys[round + 2];
								int t3 = te0[s3 & 255] ^ te1[s0 >> 8 & 255] ^ te2[s1 >> 16 & 255] ^ te3[s2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								s0 = te0[t0 & 255] ^ te1[t1 >> 8 & 255] ^ te2[t2 >> 16 & 255] ^ te3[t3 >>> 24] ^ roundKeys[next];
								s1 = te0[t1 & 255] ^ te1[t2 >> 8 & 255] ^ te2[t3 >> 16 & 255] ^ te3[t0 >>> 24] ^ roundKeys[next + 1];
								s2 = te0[t2 & 255] ^ te1[t3 >> 8 & 255] ^ te2[t0 >> 16 & 255] ^ te3[t1 >>> 24] ^ roundKeys[next + 2];
								s3 = te0[t3 & 255] ^ te1[t0 >> 8 & 255] ^ te2[t1 >> 16 & 255] ^ te3[t2 >>> 24] ^ roundKeys[next + 3];
							}
							// These lines do round 9 with keys 36 to 39. The final round at last =
							// 40 then uses only the S-box, without MixColumns, together with keys
							// 40 to 43.
							int t0 = te0[s0 & 255] ^ te1[s1 >> 8 & 255] ^ te2[s2 >> 16 & 255] ^ te3[s3 >>> 24] ^ roundKeys[round];
							int t1 = te0[s1 & 255] ^ te1[s2 >> 8 & 255] ^ te2[s3 >> 16 & 255] ^ te3[s0 >>> 24] ^ roundKeys[round + 1];
							int t2 = te0[s2 & 255] ^ te1[s3 >> 8 & 255] ^ te2[s0 >> 16 & 255] ^ te3[s1 >>> 24] ^ roundKeys[round + 2];
							int t3 = te0[s3 & 255] ^ te1[s0 >> 8 & 255] ^ te2[s1 >> 16 & 255] ^ te3[s2 >>> 24] ^ roundKeys[round + 3];
							int last = round + 4;
							// The cipher output replaces c0 to c3, so the next eight chars are
							// XORed with the encryption of this block.
							c0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8
									^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
							c1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8
									^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
							c2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8
									^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
							c3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8
									^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int step = 0;
						Exception stepError = null;
						while (true)
						{
							if (step == 0)
							{
								try
								{
									step = 2;
									// Each keystream word serves two chars: even positions take
									// its high 16 bits through >> 16, odd positions its low 16
									// bits, and the char cast drops the rest. For index 9 the case
									// is 1, so chars[9] is XORed with the low half of the second
									// block's c0.
									switch (index % 8)
									{
									case 0:
										chars[index] = (char)(chars[index] ^ (c0 >> 16));
										break;
									case 1:
										chars[index] = (char)(chars[index] ^ c0);
										break;
									case 2:
										chars[index] = (char)(chars[index] ^ (c1 >> 16));
										break;
									case 3:
										chars[index] = (char)(chars[index] ^ c1);
										break;
									case 4:
										chars[index] = (char)(chars[index] ^ (c2 >> 16));
										break;
									case 5:
										chars[index] = (char)(chars[index] ^ c2);
										break;
									case 6:
										chars[index] = (char)(chars[index] ^ (c3 >> 16));
										break;
									case 7:
										chars[index] = (char)(chars[index] ^ c3);
										break;
									default:
										break;
									}
								}
								catch (Exception e)
								{
									stepError = e;
									continue;
								}
							}
							else
							{
								Exception previous = stepError;
							}
							index++;
							break;
						}
					}
				}
				catch (Exception e)
				{
					caught = e;
					continue;
				}
			}
			else
			{
				Exception previous = caught;
			}
			return new String(chars);
		}
	}
}
