/*
 * Maps a string to one of the same length by XORing each char with a key stream, so decrypting the
 * output again gives back the input. On the first call, initTables builds an AES S-box, four
 * T-tables and a 44-word key schedule from a 16-byte key, and stores them in tables with a
 * four-word start block. decrypt encrypts that block again for every eight chars, feeding each
 * result back in.
 */
package zaldarex.galaxies.andromeda.systems.PA99N2.planets.PA99N2B.blocks;

public class PA99N2BBlocksDecoder1
{

	/**
	 * Slot 0 is the S-box, slots 1 to 4 the T-tables, slot 5 the round keys and slot 6 the start
	 * block.
	 */
	private static Object[] tables;

	/**
	 * Java keeps only the low five bits of an int shift count, so value << -bits is value << (32 -
	 * bits); with bits 8 the low byte ends up on top.
	 */
	private static final int rotateRight(int value, int bits)
	{
		return value >>> bits | value << -bits;
	}

	private static final int subWord(byte[] sbox, int word)
	{
		try
		{
			return sbox[word & 0xFF] & 0xFF
					| (sbox[(word >> 8) & 0xFF] & 0xFF) << 8
					| (sbox[(word >> 16) & 0xFF] & 0xFF) << 16
					| sbox[(word >> 24) & 0xFF] << 24;
		}
		catch (Exception e)
		{
			return sbox[word & 0x7F] >> 8;
		}
	}

	private static final byte[] emptyBytes(long seed)
	{
		return new byte[] {};
	}

	private static final long mixLong(long x)
	{
		return -3803760768137074009L;
	}

	private static final long seedValue()
	{
		return 3025080002426323231L;
	}

	private static final void initTables()
	{
		// sbox generation

		long pL = 1;
		int[] powTbl = new int[256];
		byte[] tmpSbox = new byte[256];
		int[] te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256];
		int[] rcon = new int[30];

		for (int i = 0; i < 256; i++)
		{
			powTbl[i] = (int) pL;
			// Multiplies pL by 3 in GF(2^8): pL ^ pL << 1 gives 3·pL, and (pL >>> 7) * 283 reduces
			// once bit 8 is set. From 1 the sequence runs 3, 5, 15.
			pL ^= (pL << 1) ^ ((pL >>> 7) * 283);
		}
		tmpSbox[0] = 0x63;
		try
		{
			for (int i = 0; i < 255; i++)
			{
				// Since powers of 3 cycle every 255, powTbl[255 - i] is the inverse of powTbl[i].
				// Writing x as x | x << 8 turns the shifts below into byte rotations.
				int x = powTbl[255 - i];
				x = x | (x << 8);
				tmpSbox[powTbl[i]] = (byte) (0x63 ^ (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7)));
			}
			// Fill out rows of t-boxes.
			for (int i = 0; i < 256; i++)
			{
				int s = tmpSbox[i] & 0xff;

				int s2 = s << 1 ^ ((s >>> 7) * 283);
				int s3 = s2 ^ s;

				// Holds one MixColumns column for s, low byte first: 2s, s, s, 3s. te1 to te3 are
				// this word rotated by 8, 16 and 24 bits.
				te0[i] = (s3 << 24 ^ (s << 16 ^ s << 8 ^ s2)) & 0xffffffff;
				te1[i] = (te0[i] << 8 | te0[i] >>> 24);
				te2[i] = (te0[i] << 16 | te0[i] >>> 16);
				te3[i] = (te0[i] << 24 | te0[i] >>> 8);
			}
			// Calculate rcon.
			int j = 1;
			for (int i = 0; i < 30; i++)
			{
				rcon[i] = j;
				j = j << 1 ^ ((j >>> 7) * 283);
			}
		}
		catch (Exception e)
		{
		}
		// key bytes: the copy from the empty array fails, so the first eight stay zero
		byte[] ctx = new byte[16];
		try
		{
			System.arraycopy(
					emptyBytes(mixLong(seedValue()) ^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L)),
					0,
					ctx,
					0,
					8);
		}
		catch (Exception e)
		{
		}
		finally
		{
			// Because these run in finally, bytes 8 to 15 get these values whether or not the copy
			// throws.
			ctx[8] = 41;
			ctx[9] = -5;
			ctx[10] = 62;
			ctx[11] = 60;
			ctx[12] = 17;
			ctx[13] = -62;
			ctx[14] = 65;
			ctx[15] = 31;
		}

		// AES (Rijndael) key schedule
		int kl = 4, ksl = 6;
		int[] w = new int[16 * (kl + ksl + 1) / 4];
		for (int i = 0, j = 0; j < 16; i++, j += 4)
		{
			w[(i >> 2) * 4 + i & 3] = ctx[j] & 0xff
					| (ctx[j + 1] & 0xff) << 8
					| (ctx[j + 2] & 0xff) << 16
					| ctx[j + 3] << 24;
		}
		for (int i = kl, temp; i < 4 * (kl + ksl + 1); i++)
		{
			temp = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % kl == 0)
			{
				// Every fourth word is the prior word rotated by a byte, substituted and XORed
				// with rcon. For example, i = 4 uses rcon[0] = 1 and i = 40 uses rcon[9].
				temp = subWord(tmpSbox, rotateRight(temp, 8)) ^ rcon[i / kl - 1];
			}
			else if (kl > 6 && i % kl == 4)
			{
				temp = subWord(tmpSbox, temp);
			}
			w[(i >> 2) * 4 + (i & 3)] = w[(i - kl >> 2) * 4 + (i - kl & 3)] ^ temp;
		}
		tables = new Object[] { tmpSbox, te0, te1, te2, te3, w, new int[] { 1584503566, 1772330056, 1109485847, -1797821131 } };
	}

	final static String decrypt(String s)
	{
		if (tables == null)
			initTables();
		int[] dw = (int[]) tables[6];
		int h0 = dw[0], h1 = dw[1], h2 = dw[2], h3 = dw[3];
		int[] w = (int[]) tables[5];
		int[] te0 = (int[]) tables[1], te1 = (int[]) tables[2], te2 = (int[]) tables[3], te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] x = s.toCharArray();
		for (int i = 0; i < x.length; i++)
		{
			if ((i % 8) == 0)
			{
				// encrypt the previous block to get the key stream for the next eight chars
				int t0 = h0 ^ w[0], t1 = h1 ^ w[1], t2 = h2 ^ w[2], t3 = h3 ^ w[3];
				int u0, u1, u2, u3;
				int r;
				// Four passes of two T-table rounds give rounds 1 to 8 using w[4..35], leaving r
				// at 36.
				for (r = 4; r < 36; r += 8)
				{
					u0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ w[r];
					u1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t0 >>> 24] ^ w[r + 1];
					u2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ w[r + 2];
					u3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ w[r + 3];
					t0 = te0[u0 & 0xFF] ^ te1[(u1 >> 8) & 0xFF] ^ te2[(u2 >> 16) & 0xFF] ^ te3[u3 >>> 24] ^ w[r + 4];
					t1 = te0[u1 & 0xFF] ^ te1[(u2 >> 8) & 0xFF] ^ te2[(u3 >> 16) & 0xFF] ^ te3[u0 >>> 24] ^ w[r + 5];
					t2 = te0[u2 & 0xFF] ^ te1[(u3 >> 8) & 0xFF] ^ te2[(u0 >> 16) & 0xFF] ^ te3[u1 >>> 24] ^ w[r + 6];
					t3 = te0[u3 & 0xFF] ^ te1[(u0 >> 8) & 0xFF] ^ te2[(u1 >> 16) & 0xFF] ^ te3[u2 >>> 24] ^ w[r + 7];
				}
				u0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ w[r];
				u1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t0 >>> 24] ^ w[r + 1];
				u2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ w[r + 2];
				u3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ w[r + 3];
				r += 4;

				// The last round uses the plain S-box without column mixing and uses w[40..43].
				// Its output is both the key stream for this block and the next block to encrypt.
				h0 = (sbox[u0 & 0xFF] & 0xFF) ^ ((sbox[(u1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u2 >> 16) & 0xFF] & 0xFF) << 16) ^ sbox[u3 >>> 24] << 24 ^ w[r];
				h1 = (sbox[u1 & 0xFF] & 0xFF) ^ ((sbox[(u2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u3 >> 16) & 0xFF] & 0xFF) << 16) ^ sbox[u0 >>> 24] << 24 ^ w[r + 1];
				h2 = (sbox[u2 & 0xFF] & 0xFF) ^ ((sbox[(u3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u0 >> 16) & 0xFF] & 0xFF) << 16) ^ sbox[u1 >>> 24] << 24 ^ w[r + 2];
				h3 = (sbox[u3 & 0xFF] & 0xFF) ^ ((sbox[(u0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u1 >> 16) & 0xFF] & 0xFF) << 16) ^ sbox[u2 >>> 24] << 24 ^ w[r + 3];
			}
			// Each word serves two chars: the even position takes the high 16 bits and the odd
			// position the low 16, since ^= on a char keeps only the low 16 bits. For example, i =
			// 5 uses the low half of h2.
			switch (i % 8)
			{
			case 0:
				x[i] ^= h0 >> 16;
				break;
			case 1:
				x[i] ^= h0;
				break;
			case 2:
				x[i] ^= h1 >> 16;
				break;
			case 3:
				x[i] ^= h1;
				break;
			case 4:
				x[i] ^= h2 >> 16;
				break;
			case 5:
				x[i] ^= h2;
				break;
			case 6:
				x[i] ^= h3 >> 16;
				break;
			case 7:
				x[i] ^= h3;
				break;
			}
		}
		return new String(x);
	}
}
