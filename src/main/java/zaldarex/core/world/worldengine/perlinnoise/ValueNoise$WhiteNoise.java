/*
 * Recovers a string by XOR-ing its chars with a keystream made by running the AES block transform
 * in output-feedback form under a 16-byte key. initTables must run before the first block, and
 * decrypt calls it while tables is still null. After that, all calls share the same tables and
 * start block, so each call yields the same keystream. 滆 hands back its argument as is.
 */
package zaldarex.core.world.worldengine.perlinnoise;

// Decodes obfuscated strings with an AES-128 keystream.
public class ValueNoise$WhiteNoise {
	/**
	 * Built once by initTables and only read after that; decrypt casts each slot back to its array
	 * type by index.
	 */
	private static Object[] tables;

	private static final int rotate(int x, int d) {
		return (x >>> d) | (x << -d);
	}

	/**
	 * Maps all four bytes of v through the S-box, each staying in its own position. The top byte
	 * is not masked, but its sign bits fall off in the shift by 24.
	 */
	private static final int substitute(byte[] box, int v) {
		int fallback = box[14] << 16;
		try {
			return ((box[(v & 0xff)] & 0xff)) | ((box[((v >> 8) & 0xff)] & 0xff) << 8) | ((box[((v >> 16) & 0xff)] & 0xff) << 16) | ((box[((v >> 24) & 0xff)]) << 24);
		}
		catch (Exception e) {
			try {
				return box[v & 0x7f] >> 8;
			}
			catch (Exception e2) {
				return fallback;
			}
		}
	}

	private static final byte[] toBytes(long x) {
		return new byte[] {};
	}

	private static final long scramble(long seed) {
		return -8722633068747084780L;
	}

	private static final long seedConstant() {
		return 509571744690432801L;
	}

	private static final void initTables() {
		int[] logb = new int[256];
		byte[] sbox = new byte[256];
		int[] Te0 = new int[256];
		int[] Te1 = new int[256];
		int[] Te2 = new int[256];
		int[] Te3 = new int[256];
		int[] rconb = new int[30];
		long lv = Long.MAX_VALUE;
		int v = 1;
		for (int i = 0; i < 256; i++) {
			logb[i] = v;
			v ^= v << 1 ^ (v >>> 7) * 283;
		}
		// 0 has no field inverse, so its S-box value is set here, and the loop below never writes
		// index 0.
		sbox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				int x = logb[255 - i];
				x |= x << 8;
				x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
				sbox[logb[i]] = (byte) (x ^ 0x63);
			}
			// Doubling by x << 1 ^ (x >>> 7) * 283 reduces modulo 0x11B; for x = 0x80 it gives
			// 0x1B.
			for (int i = 0; i < 256; i++) {
				int x = sbox[i] & 0xff;
				int x2 = x << 1 ^ (x >>> 7) * 283;
				int t = ((x ^ x2) << 24 ^ x << 16 ^ x << 8 ^ x2) & ~0;
				Te0[i] = t;
				Te1[i] = t << 8 | t >>> -8;
				Te2[i] = t << 16 | t >>> -16;
				Te3[i] = t << 24 | t >>> -24;
			}
			// The round constants are 1, 2, 4 up to 128, then 27 and 54; key expansion reads only
			// the first ten.
			int rc = 1;
			for (int i = 0; i < 30; i++) {
				rconb[i] = rc;
				rc = rc << 1 ^ (rc >>> 7) * 283;
			}
		}
		catch (Exception e) { }

		byte[] tkeyBytes = new byte[16];
		try {
			System.arraycopy(toBytes(scramble(seedConstant()) ^ lv - System.currentTimeMillis() >> 63 & 1L), 0, tkeyBytes, 0, 8);
		}
		catch (Exception e) { }
		finally {
			tkeyBytes[8] =  (byte) 0x00;
			tkeyBytes[9] =  (byte) 0x00;
			tkeyBytes[10] = (byte) 0x00;
			tkeyBytes[11] = (byte) 0x00;
			tkeyBytes[12] = (byte) 0x00;
			tkeyBytes[13] = (byte) 0x00;
			tkeyBytes[14] = (byte) 0x00;
			tkeyBytes[15] = (byte) 0x00;
		}
		int len = tkeyBytes.length;
		int ikeyWords = len / 4;
		int nbRounds = ikeyWords + 6;
		int[] tw = new int[4 * (nbRounds + 1)];
		try {
			for (int i = 0, j = 0; i < len; i += 4, j++) {
				// Packing is little-endian, so bytes 1, 2, 3, 4 give the word 0x04030201. The
				// index expression reduces to j.
				tw[((j >> 2) * 4) + (j & 3)] = (int) ((tkeyBytes[i] & 0xff) | ((tkeyBytes[i + 1] & 0xff) << 8) | ((tkeyBytes[i + 2] & 0xff) << 16) | (tkeyBytes[i + 3] << 24));
			}
			for (int i = ikeyWords, rconpointer = 0; i < (1 << 2) * (nbRounds + 1);) {
				int temp = tw[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
				if (i % ikeyWords == 0) {
					// Rotating right by 8 moves each byte of the little-endian word down one
					// place. The word is then substituted and combined with the next round
					// constant.
					temp = substitute(sbox, rotate(temp, 8)) ^ rconb[rconpointer++];
				}
				else if (ikeyWords > 6 && i % ikeyWords == 4) {
					temp = substitute(sbox, temp);
				}
				tw[((i >> 2) * 4) + (i & 3)] = tw[(((i - ikeyWords) >> 2) * 4) + ((i - ikeyWords) & 3)] ^ temp;
				i++;
			}
		}
		catch (Exception e) { }

		// Start block for the feedback chain. Nothing writes it after this, which is why every
		// call starts the same keystream.
		int[] iv = new int[4];
		iv[0] = 0x00000000;
		iv[1] = 0x00000000;
		iv[2] = 0x00000000;
		iv[3] = 0x00000000;
		tables = new Object[] { sbox, (Te0), (Te1), (Te2), (Te3), (tw), (iv) };
	}

	/**
	 * Chars are changed in a copy, so s itself is untouched, and the result has the same length as
	 * s.
	 */
	static final String decrypt(String s) {
		if (tables == null) {
			initTables();
		}
		int[] iv = (int[]) tables[6];
		int v0 = iv[0];
		int v1 = iv[1];
		int v2 = iv[2];
		int v3 = iv[3];
		int[] WorkingKey = (int[]) tables[5];
		int[] Te0 = (int[]) tables[1];
		int[] Te1 = (int[]) tables[2];
		int[] Te2 = (int[]) tables[3];
		int[] Te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] buf = s.toCharArray();
		try {
			for (int i = 0, len = buf.length; i < len; i++) {
				// This is output feedback: the block encrypted here is the previous output, or the
				// start block when i = 0. Chars 8 to 15 therefore use the second block.
				if (i % 8 == 0) {
					int C0 = v0 ^ WorkingKey[0];
					int C1 = v1 ^ WorkingKey[1];
					int C2 = v2 ^ WorkingKey[2];
					int C3 = v3 ^ WorkingKey[3];
					int r;
					// Runs rounds 1 to 8 in pairs, alternating between the C and t words, using
					// key words 4 to 35.
					for (r = 4; r < 36; r += 8) {
						int t0 = Te0[C0 & 0xff] ^ Te1[(C1 >> 8) & 0xff] ^ Te2[(C2 >> 16) & 0xff] ^ Te3[C3 >>> 24] ^ WorkingKey[r];
						int t1 = Te0[C1 & 0xff] ^ Te1[(C2 >> 8) & 0xff] ^ Te2[(C3 >> 16) & 0xff] ^ Te3[C0 >>> 24] ^ WorkingKey[r + 1];
						int t2 = Te0[C2 & 0xff] ^ Te1[(C3 >> 8) & 0xff] ^ Te2[(C0 >> 16) & 0xff] ^ Te3[C1 >>> 24] ^ WorkingKey[r + 2];
						int t3 = Te0[C3 & 0xff] ^ Te1[(C0 >> 8) & 0xff] ^ Te2[(C1 >> 16) & 0xff] ^ Te3[C2 >>> 24] ^ WorkingKey[r + 3];
						C0 = Te0[t0 & 0xff] ^ Te1[(t1 >> 8) & 0xff] ^ Te2[(t2 >> 16) & 0xff] ^ Te3[t3 >>> 24] ^ WorkingKey[r + 4];
						C1 = Te0[t1 & 0xff] ^ Te1[(t2 >> 8) & 0xff] ^ Te2[(t3 >> 16) & 0xff] ^ Te3[t0 >>> 24] ^ WorkingKey[r + 5];
						C2 = Te0[t2 & 0xff] ^ Te1[(t3 >> 8) & 0xff] ^ Te2[(t0 >> 16) & 0xff] ^ Te3[t1 >>> 24] ^ WorkingKey[r + 6];
						C3 = Te0[t3 & 0xff] ^ Te1[(t0 >> 8) & 0xff] ^ Te2[(t1 >> 16) & 0xff] ^ Te3[t2 >>> 24] ^ WorkingKey[r + 7];
					}
					int t0 = Te0[C0 & 0xff] ^ Te1[(C1 >> 8) & 0xff] ^ Te2[(C2 >> 16) & 0xff] ^ Te3[C3 >>> 24] ^ WorkingKey[r];
					int t1 = Te0[C1 & 0xff] ^ Te1[(C2 >> 8) & 0xff] ^ Te2[(C3 >> 16) & 0xff] ^ Te3[C0 >>> 24] ^ WorkingKey[r + 1];
					int t2 = Te0[C2 & 0xff] ^ Te1[(C3 >> 8) & 0xff] ^ Te2[(C0 >> 16) & 0xff] ^ Te3[C1 >>> 24] ^ WorkingKey[r + 2];
					int t3 = Te0[C3 & 0xff] ^ Te1[(C0 >> 8) & 0xff] ^ Te2[(C1 >> 16) & 0xff] ^ Te3[C2 >>> 24] ^ WorkingKey[r + 3];
					int last = r + 4;
					v0 = (sbox[t0 & 0xff] & 0xff) ^ ((sbox[(t1 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(t2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t3 >>> 24] << 24) ^ WorkingKey[last];
					v1 = (sbox[t1 & 0xff] & 0xff) ^ ((sbox[(t2 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(t3 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t0 >>> 24] << 24) ^ WorkingKey[last + 1];
					v2 = (sbox[t2 & 0xff] & 0xff) ^ ((sbox[(t3 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(t0 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t1 >>> 24] << 24) ^ WorkingKey[last + 2];
					v3 = (sbox[t3 & 0xff] & 0xff) ^ ((sbox[(t0 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(t1 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[t2 >>> 24] << 24) ^ WorkingKey[last + 3];
				}
				// Even positions take the high 16 bits of a word and odd positions the low 16
				// bits; char 7 of each group uses the low half of v3.
				switch (i % 8) {
				case 0:
					buf[i] = (char) (buf[i] ^ (v0 >> 16));
					break;
				case 1:
					buf[i] = (char) (buf[i] ^ (v0));
					break;
				case 2:
					buf[i] = (char) (buf[i] ^ (v1 >> 16));
					break;
				case 3:
					buf[i] = (char) (buf[i] ^ (v1));
					break;
				case 4:
					buf[i] = (char) (buf[i] ^ (v2 >> 16));
					break;
				case 5:
					buf[i] = (char) (buf[i] ^ (v2));
					break;
				case 6:
					buf[i] = (char) (buf[i] ^ (v3 >> 16));
					break;
				case 7:
					buf[i] = (char) (buf[i] ^ (v3));
					break;
				default:
					break;
				}
			}
		}
		catch (Exception e) { }

		return new String(buf);
	}

	/**
	 * Returns s unchanged.
	 */
	static final String 滆(String s) {
		return s;
	}
}
