/*
 * Decrypts a string by XORing each char with a keystream from AES-128 in output-feedback mode. The
 * first decrypt call runs initTables, which builds the S-box, four round tables and the expanded
 * key, and stores them with a fixed starting state in the static tables array. Every call restarts
 * from that state, so equal inputs give equal outputs, and running decrypt on its own output gives
 * the input back.
 */
package zaldarex.galaxies.milkyway.systems.AltairSystem;

public class AltairSystemBodies$2
{	
	/**
	 * Rotates right by d bits: a shift count of -d is masked to 32 - d, so rotateRight(0x11223344,
	 * 8) is 0x44112233.
	 */
	private static final int rotateRight(int i, int d)
	{
		return (i >>> d) | (i << -d);
	}

	/**
	 * Runs each byte of p through the S-box and repacks it in the same position, low byte first;
	 * every index is masked to 0..255.
	 */
	private static final int subWord(byte[] s, int p)
	{
		int fallback = s[14] << 16;
		try
		{
			return s[p & 0xff] & 0xff |
				(s[(p >> 8) & 0xff] & 0xff) << 8 |
				(s[(p >> 16) & 0xff] & 0xff) << 16 |
				s[(p >> 24) & 0xff] << 24;
		}
		catch (java.lang.Exception __ignored)
		{
		}
		try
		{
			return s[p & 0x7f] >> 8;
		}
		catch (java.lang.Exception __ignored)
		{
		}
		return fallback;
	}

	private static final byte[] toBytes(long t)
	{
		return new byte[]{};
	}

	private static final long mix(long m)
	{
		return -7475202538833027832L;
	}

	private static final long seed()
	{
		return -8918212115220985355L;
	}

	private static Object[] tables;

	private static final void initTables()
	{
		final int[] alog = new int[256];
		final byte[] s = new byte[256];
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		final int[] rcon = new int[30];

		final long deadline = java.lang.Long.MAX_VALUE;

		// alog[i] is 3 to the power i in GF(2^8): x ^ (x << 1) multiplies by 3 and the 0x11b term
		// clears bit 8, giving 1, 3, 5, 15, ...
		for (int i = 0, x = 1; i < 256; i++, x ^= (x << 1) ^ (((x >>> 7) & 1) * 0x11b))
		{
			alog[i] = x;
		}
		// Zero has no inverse and is never an alog value, so its entry is set by hand.
		s[0] = 0x63;
		try
		{
			for (int i = 0; i < 255; i++)
			{
				// As 3^255 = 1, alog[255 - i] is the inverse of alog[i]; the shifts apply the
				// affine map, e.g. for i = 0 the inverse 1 becomes 0x11f, and 0x1f ^ 0x63 gives
				// s[1] = 0x7c.
				int x = alog[255 - i];
				x |= x << 8;
				x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
				s[alog[i]] = (byte) (x ^ 0x63);
			}
			for (int i = 0; i < 256; i++)
			{
				// Packs the column 2x, x, x, 3x low byte first, with y = 2x; for x = 0x63, y =
				// 0xc6 and z = 0xa56363c6, and t1 to t3 are z rotated left by 8, 16 and 24 bits.
				int x = s[i] & 0xff;
				int y = x << 1 ^ (((x >>> 7) & 1) * 0x11b);
				int z = ((x ^ y) << 24 ^ x << 16 ^ x << 8 ^ y) & -1;
				t0[i] = z;
				t1[i] = z << 8 | (z >>> -8);
				t2[i] = z << 16 | (z >>> -16);
				t3[i] = z << 24 | (z >>> -24);
			}
			for (int m = 1, i = 0; i < 30; i++, m = m << 1 ^ (((m >>> 7) & 1) * 0x11b))
			{
				rcon[i] = m;
			}
		}
		catch (java.lang.Exception __ignored)
		{
		}
		byte[] input = new byte[16];
		try
		{
			// toBytes yields no bytes, so this copy fails and the first half of the key stays zero
			byte[] z = toBytes(mix(seed()) ^ ((deadline - System.currentTimeMillis()) >> 63) & 1);
			java.lang.System.arraycopy(z, 0, input, 0, 8);
		}
		catch (java.lang.Exception __ignored)
		{
		}
		finally
		{
			input[8] = (byte) 0x84;
			input[9] = (byte) 0x3c;
			input[10] = (byte) 0x25;
			input[11] = (byte) 0x54;
			input[12] = (byte) 0xf8;
			input[13] = (byte) 0xab;
			input[14] = (byte) 0x9;
			input[15] = (byte) 0xf5;
		}
		final int N = 4;
		final int M = N + 6;
		int w[] = new int[(M + 1) << 2];
		try
		{
			for (int i = 0, j = 0; j < input.length; i++, j += 4)
			{
				w[((i >> 2) * 4) + (i & 3)] = input[j] & 0xff | (input[j + 1] & 0xff) << 8 | (input[j + 2] & 0xff) << 16 | input[j + 3] << 24;
			}
			for (int i = N; i < ((M + 1) << 2); i++)
			{
				int t = w[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
				if ((i % N) == 0)
				{
					// Rotating a little-endian word right by 8 moves its bytes one place down
					// before the S-box and round constant; i = 4 uses rcon[0] = 1 and i = 40 uses
					// rcon[9] = 0x36.
					t = subWord(s, rotateRight(t, 8)) ^ rcon[(i / N) - 1];
				}
				else if (N > 6 && (i % N) == 4)
				{
					t = subWord(s, t);
				}
				w[(i >> 2) * 4 + (i & 3)] = w[(((i - N) >> 2) * 4) + ((i - N) & 3)] ^ t;
			}
		}
		catch (java.lang.Exception __ignored)
		{
		}
		int[] msg = new int[4];
		msg[0] = 252616844;
		msg[1] = 1011195038;
		msg[2] = -1265481252;
		msg[3] = 1115800809;

		// decrypt reads these slots by position, so the order must match there; tables is assigned
		// only after all seven are filled.
		Object[] built = new Object[7];
		built[0] = s;
		built[1] = t0;
		built[2] = t1;
		built[3] = t2;
		built[4] = t3;
		built[5] = w;
		built[6] = msg;
		tables = built;
	}

	static final String decrypt(String p)
	{
		if (tables == null)
		{
			initTables();
		}
		int[] msg = (int[]) tables[6];
		int s0 = msg[0];
		int s1 = msg[1];
		int s2 = msg[2];
		int s3 = msg[3];

		int[] w = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];

		char[] c = p.toCharArray();
		try
		{
			for (int i = 0; i < c.length; i++)
			{
				// every 8 chars the keystream state is replaced by its own encryption
				if ((i % 8) == 0)
				{
					int s = s0 ^ w[0];
					int t = s1 ^ w[1];
					int u = s2 ^ w[2];
					int v = s3 ^ w[3];
					int off;
					// Each pass does two rounds, into a, b, d, e and back; passes at off = 4, 12,
					// 20 and 28 give eight rounds and leave off at 36.
					for (off = 4; off < 36; off += 8)
					{
						int a = t0[s & 0xff] ^
							t1[(t >> 8) & 0xff] ^
							t2[(u >> 16) & 0xff] ^
							t3[(v >>> 24)] ^ w[off];
						int b = t0[t & 0xff] ^
							t1[(u >> 8) & 0xff] ^
							t2[(v >> 16) & 0xff] ^
							t3[(s >>> 24)] ^ w[off + 1];
						int d = t0[u & 0xff] ^
							t1[(v >> 8) & 0xff] ^
							t2[(s >> 16) & 0xff] ^
							t3[(t >>> 24)] ^ w[off + 2];
						int e = t0[v & 0xff] ^
							t1[(s >> 8) & 0xff] ^
							t2[(t >> 16) & 0xff] ^
							t3[(u >>> 24)] ^ w[off + 3];
						s = t0[a & 0xff] ^
							t1[(b >> 8) & 0xff] ^
							t2[(d >> 16) & 0xff] ^
							t3[(e >>> 24)] ^ w[off + 4];
						t = t0[b & 0xff] ^
							t1[(d >> 8) & 0xff] ^
							t2[(e >> 16) & 0xff] ^
							t3[(a >>> 24)] ^ w[off + 5];
						u = t0[d & 0xff] ^
							t1[(e >> 8) & 0xff] ^
							t2[(a >> 16) & 0xff] ^
							t3[(b >>> 24)] ^ w[off + 6];
						v = t0[e & 0xff] ^
							t1[(a >> 8) & 0xff] ^
							t2[(b >> 16) & 0xff] ^
							t3[(d >>> 24)] ^ w[off + 7];
					}
					int a = t0[s & 0xff] ^
						t1[(t >> 8) & 0xff] ^
						t2[(u >> 16) & 0xff] ^
						t3[(v >>> 24)] ^ w[off];
					int b = t0[t & 0xff] ^
						t1[(u >> 8) & 0xff] ^
						t2[(v >> 16) & 0xff] ^
						t3[(s >>> 24)] ^ w[off + 1];
					int d = t0[u & 0xff] ^
						t1[(v >> 8) & 0xff] ^
						t2[(s >> 16) & 0xff] ^
						t3[(t >>> 24)] ^ w[off + 2];
					int e = t0[v & 0xff] ^
						t1[(s >> 8) & 0xff] ^
						t2[(t >> 16) & 0xff] ^
						t3[(u >>> 24)] ^ w[off + 3];
					// Final round: S-box only, no column mixing, round keys 40 to 43; the result
					// is both this block's keystream and the next block's input.
					s0 = (sbox[a & 0xff] & 0xff) ^
						(sbox[(b >> 8) & 0xff] & 0xff) << 8 ^
						(sbox[(d >> 16) & 0xff] & 0xff) << 16 ^
						(sbox[(e >>> 24)] << 24) ^ w[off + 4];
					s1 = (sbox[b & 0xff] & 0xff) ^
						(sbox[(d >> 8) & 0xff] & 0xff) << 8 ^
						(sbox[(e >> 16) & 0xff] & 0xff) << 16 ^
						(sbox[(a >>> 24)] << 24) ^ w[off + 5];
					s2 = (sbox[d & 0xff] & 0xff) ^
						(sbox[(e >> 8) & 0xff] & 0xff) << 8 ^
						(sbox[(a >> 16) & 0xff] & 0xff) << 16 ^
						(sbox[(b >>> 24)] << 24) ^ w[off + 6];
					s3 = (sbox[e & 0xff] & 0xff) ^
						(sbox[(a >> 8) & 0xff] & 0xff) << 8 ^
						(sbox[(b >> 16) & 0xff] & 0xff) << 16 ^
						(sbox[(d >>> 24)] << 24) ^ w[off + 7];
				}

				// Each state word covers two chars, high half first: if s0 is 0x12345678, char 0
				// is XORed with 0x1234 and char 1 with 0x5678, and the char cast drops the bits
				// that >> 16 sign-extends.
				switch (i % 8)
				{
				case 0:
					c[i] = (char) ((s0 >> 16) ^ c[i]);
					break;
				case 1:
					c[i] = (char) ((s0) ^ c[i]);
					break;
				case 2:
					c[i] = (char) ((s1 >> 16) ^ c[i]);
					break;
				case 3:
					c[i] = (char) ((s1) ^ c[i]);
					break;
				case 4:
					c[i] = (char) ((s2 >> 16) ^ c[i]);
					break;
				case 5:
					c[i] = (char) ((s2) ^ c[i]);
					break;
				case 6:
					c[i] = (char) ((s3 >> 16) ^ c[i]);
					break;
				case 7:
					c[i] = (char) ((s3) ^ c[i]);
					break;
				}
			}
		}
		catch (java.lang.Exception __ignored)
		{
		}
		return new String(c);
	}
}
