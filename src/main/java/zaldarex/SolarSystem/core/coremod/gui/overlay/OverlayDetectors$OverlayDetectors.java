/*
 * Turns a string into one of the same length by XORing each char with a 16-bit slice of an AES-128
 * key stream. initKeys builds the S-box, four T-tables and the 44-word key schedule into the
 * static keys array, and decrypt calls it on first use. decrypt then encrypts a running 16-byte
 * block once per eight chars and XORs the halves of its four words into those chars. The starting
 * block is never changed, so each call restarts the same stream and a second pass returns the
 * input.
 */
package zaldarex.SolarSystem.core.coremod.gui.overlay;

public class OverlayDetectors$OverlayDetectors {

	static private Object[] keys;

	private static final int rotateRight(int d, int p) {
		// Java masks shift counts to 0..31, so d << -p is d << (32 - p), and the two halves
		// together form a right rotation by p.
		return d >>> p | d << -p;
	}

	private static final int subWord(byte[] sbox, int w) {
		try {
			// Looks up each byte of w in the S-box in its own position; the top entry needs no
			// mask, since shifting it left by 24 drops its sign bits.
			return sbox[w & 0xFF] & 0xFF | (sbox[w >> 0x8 & 0xFF] & 0xFF) << 0x8
					| (sbox[w >> 0x10 & 0xFF] & 0xFF) << 0x10 | sbox[w >> 0x18 & 0xFF] << 0x18;
		} catch (Exception e) {
			return sbox[w & 0x7F] >> 8;
		}
	}

	private static final byte[] emptyBytes(long l) {
		return new byte[0];
	}

	private static final long mixLong(long l) {
		return -7854550238035280192L;
	}

	private static final long seedLong() {
		return -3780974724058984903L;
	}

	private static final void initKeys() {
		int[] rcon = new int[0x1e];
		int i;
		int j;
		int k;
		byte[] sbox = new byte[256];
		int[] tt0 = new int[256];
		int[] tt1 = new int[256];
		int[] tt2 = new int[256];
		int[] tt3 = new int[256];
		int[] exp = new int[256];
		long max = Long.MAX_VALUE;
		// powers of 3 in GF(2^8)
		for (i = 0, j = 1; i < 256; i++) {
			exp[i] = j;
			// Multiplies j by 3 as j ^ 2j; XOR with 0x11b clears bit 8 on overflow, giving 1, 3,
			// 5, 15, and so on.
			j ^= j << 1 ^ (j >>> 7) * 0x11b;
		}

		// the inverse of exp[i] is exp[255 - i]; the affine transform of it gives the S-box
		for (sbox[0] = 0x63, i = 0; i < 0xff; i++) {
			// Copying the inverse into bits 8 to 15 makes the right shifts by 4 to 7 act as
			// rotations of that byte; zero has no inverse, so sbox[0] is set apart.
			k = exp[0xff - i] | exp[0xff - i] << 8;
			sbox[exp[i]] = (byte) (k ^ (k >> 4 ^ k >> 5 ^ k >> 6 ^ k >> 7) ^ 0x63);
		}

		for (i = 0; i < 256; i++) {
			j = sbox[i] & 0xff;
			k = j << 1 ^ (j >>> 7) * 0x11b;
			// Column word for S-box output j holds 2j, j, j and 3j from low byte to high; tt1 to
			// tt3 are that word rotated by 8, 16 and 24 bits.
			tt0[i] = ((j ^ k) << 0x18 ^ j << 0x10 ^ j << 0x8 ^ k) & 0xffffffff;
			tt1[i] = tt0[i] << 0x8 | tt0[i] >>> 0x18;
			tt2[i] = tt0[i] << 0x10 | tt0[i] >>> 0x10;
			tt3[i] = tt0[i] << 0x18 | tt0[i] >>> 0x8;
		}

		for (i = 0, k = 1; i < 30; i++) {
			rcon[i] = k;
			// Doubles k in GF(2^8): 1, 2, 4, ..., 0x80, 0x1b, 0x36; the expansion below reads only
			// the first ten.
			k = k << 1 ^ (k >>> 7) * 0x11b;
		}

		byte[] blk = new byte[16];
		try {
			System.arraycopy(emptyBytes(mixLong(seedLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, blk, 0, 8);
		} catch (Exception e) {
			// the source array is empty, so the first half of the key stays zero
		} finally {
			blk[8] = 0;
			blk[9] = 0;
			blk[10] = 0;
			blk[11] = 0;
			blk[12] = 0;
			blk[13] = 0;
			blk[14] = 0;
			blk[15] = 0;
		}
		int b = 4;
		int nb = b;
		int rounds = b + 6;
		int[] exKey = new int[b * (rounds + 1)];
		for (i = j = 0; i < 4 * nb; i += 4) {
			exKey[j++] = blk[i] & 0xff | (blk[i + 1] & 0xff) << 8 | (blk[i + 2] & 0xff) << 16 | blk[i + 3] << 24;
		}

		for (i = b; i < ((rounds + 1) << 2); i++) {
			k = exKey[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % b == 0) {
				// Because bytes are packed little-endian, RotWord is a right rotation by 8; each
				// four-word group starts with it, then SubWord and rcon[i / 4 - 1].
				k = subWord(sbox, rotateRight(k, 8)) ^ rcon[i / b - 1];
			} else if (b > 6 && i % b == 4) {
				k = subWord(sbox, k);
			}

			exKey[(i >> 2) * 4 + (i & 3)] = exKey[(i - b >> 2) * 4 + (i - b & 3)] ^ k;
		}

		int[] ivb = new int[] { 0, 0, 0, 0 };
		keys = new Object[] { sbox, tt0, tt1, tt2, tt3, exKey, ivb };
	}

	static final String decrypt(String str) {
		if (keys == null) {
			initKeys();
		}

		int[] ivb = (int[]) keys[6];
		int x0 = ivb[0];
		int x1 = ivb[1];
		int x2 = ivb[2];
		int x3 = ivb[3];
		int[] exKey = (int[]) keys[5];
		int[] tt0 = (int[]) keys[1];
		int[] tt1 = (int[]) keys[2];
		int[] tt2 = (int[]) keys[3];
		int[] tt3 = (int[]) keys[4];
		byte[] sbox = (byte[]) keys[0];
		char[] enc = str.toCharArray();
		int encLength = enc.length;
		for (int i = 0; i < encLength; i++) {
			// every eight chars the running block is encrypted again to give the next key stream
			if (i % 8 == 0) {
				int y0 = x0 ^ exKey[0];
				int y1 = x1 ^ exKey[1];
				int y2 = x2 ^ exKey[2];
				int y3 = x3 ^ exKey[3];
				int t;
				// Eight rounds run two per pass, with t = 4, 12, 20, 28; each output word takes
				// one byte from each input word, shifted by column, which carries out ShiftRows.
				for (t = 4; t < 36; t += 8) {
					int z0 = tt0[y0 & 255] ^ tt1[y1 >> 8 & 255] ^ tt2[y2 >> 16 & 255] ^ tt3[y3 >>> 24] ^ exKey[t];
					int z1 = tt0[y1 & 255] ^ tt1[y2 >> 8 & 255] ^ tt2[y3 >> 16 & 255] ^ tt3[y0 >>> 24] ^ exKey[t + 1];
					int z2 = tt0[y2 & 255] ^ tt1[y3 >> 8 & 255] ^ tt2[y0 >> 16 & 255] ^ tt3[y1 >>> 24] ^ exKey[t + 2];
					int z3 = tt0[y3 & 255] ^ tt1[y0 >> 8 & 255] ^ tt2[y1 >> 16 & 255] ^ tt3[y2 >>> 24] ^ exKey[t + 3];
					y0 = tt0[z0 & 255] ^ tt1[z1 >> 8 & 255] ^ tt2[z2 >> 16 & 255] ^ tt3[z3 >>> 24] ^ exKey[t + 4];
					y1 = tt0[z1 & 255] ^ tt1[z2 >> 8 & 255] ^ tt2[z3 >> 16 & 255] ^ tt3[z0 >>> 24] ^ exKey[t + 5];
					y2 = tt0[z2 & 255] ^ tt1[z3 >> 8 & 255] ^ tt2[z0 >> 16 & 255] ^ tt3[z1 >>> 24] ^ exKey[t + 6];
					y3 = tt0[z3 & 255] ^ tt1[z0 >> 8 & 255] ^ tt2[z1 >> 16 & 255] ^ tt3[z2 >>> 24] ^ exKey[t + 7];
				}

				int z0 = tt0[y0 & 255] ^ tt1[y1 >> 8 & 255] ^ tt2[y2 >> 16 & 255] ^ tt3[y3 >>> 24] ^ exKey[t];
				int z1 = tt0[y1 & 255] ^ tt1[y2 >> 8 & 255] ^ tt2[y3 >> 16 & 255] ^ tt3[y0 >>> 24] ^ exKey[t + 1];
				int z2 = tt0[y2 & 255] ^ tt1[y3 >> 8 & 255] ^ tt2[y0 >> 16 & 255] ^ tt3[y1 >>> 24] ^ exKey[t + 2];
				int z3 = tt0[y3 & 255] ^ tt1[y0 >> 8 & 255] ^ tt2[y1 >> 16 & 255] ^ tt3[y2 >>> 24] ^ exKey[t + 3];
				t += 4;
				// The last round skips MixColumns, so plain S-box bytes XORed with key words 40 to
				// 43 give the new block.
				x0 = (sbox[z0 & 255] & 255) ^ (sbox[z1 >> 8 & 255] & 255) << 8 ^ (sbox[z2 >> 16 & 255] & 255)
						<< 16 ^ sbox[z3 >>> 24] << 24 ^ exKey[t];
				x1 = (sbox[z1 & 255] & 255) ^ (sbox[z2 >> 8 & 255] & 255) << 8 ^ (sbox[z3 >> 16 & 255] & 255)
						<< 16 ^ sbox[z0 >>> 24] << 24 ^ exKey[t + 1];
				x2 = (sbox[z2 & 255] & 255) ^ (sbox[z3 >> 8 & 255] & 255) << 8 ^ (sbox[z0 >> 16 & 255] & 255)
						<< 16 ^ sbox[z1 >>> 24] << 24 ^ exKey[t + 2];
				x3 = (sbox[z3 & 255] & 255) ^ (sbox[z0 >> 8 & 255] & 255) << 8 ^ (sbox[z1 >> 16 & 255] & 255)
						<< 16 ^ sbox[z2 >>> 24] << 24 ^ exKey[t + 3];
			}

			// Each block serves eight chars, with each word giving its high and then its low 16
			// bits to two chars; for example, i = 5 takes the low half of x2.
			switch (i % 8) {
			case 0:
				enc[i] = (char) (enc[i] ^ x0 >> 16);
				break;
			case 1:
				enc[i] = (char) (enc[i] ^ x0);
				break;
			case 2:
				enc[i] = (char) (enc[i] ^ x1 >> 16);
				break;
			case 3:
				enc[i] = (char) (enc[i] ^ x1);
				break;
			case 4:
				enc[i] = (char) (enc[i] ^ x2 >> 16);
				break;
			case 5:
				enc[i] = (char) (enc[i] ^ x2);
				break;
			case 6:
				enc[i] = (char) (enc[i] ^ x3 >> 16);
				break;
			case 7:
				enc[i] = (char) (enc[i] ^ x3);
			}
		}

		return new String(enc);
	}

}
