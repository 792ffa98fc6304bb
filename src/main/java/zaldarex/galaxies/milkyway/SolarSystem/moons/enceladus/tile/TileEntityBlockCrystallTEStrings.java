/*
 * Uses the same keystream construction as TileEntityBlockCrystallStrings, but with its own key
 * bytes, constant and starting state. Its tables are built by the first decrypt call and reused
 * afterwards. decrypt XORs character i with one half of state word (i % 8) / 2 and encrypts the
 * state again at every multiple of eight.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.tile;

public class TileEntityBlockCrystallTEStrings {

	private static Object[] tables;

	static final String decrypt(String src) {
		// initTables assigns tables only after every array is filled.
		if (tables == null) {
			initTables();
		}
		int[] stateRef = (int[]) tables[6];
		int s0 = stateRef[0], s1 = stateRef[1], s2 = stateRef[2], s3 = stateRef[3];
		int[] rk = (int[]) tables[5];
		int[] T0 = (int[]) tables[1], T1 = (int[]) tables[2], T2 = (int[]) tables[3], T3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		// src is copied into buf, so the caller's string is left untouched; a null src throws
		// NullPointerException here.
		char[] buf = src.toCharArray();

		final int CHARS_PER_BLOCK = 8;

		int n = buf.length;
		for (int i = 0; i < n; i++) {
			if (i % CHARS_PER_BLOCK == 0) {
				int c0 = 0, c1 = 0, c2 = 0, c3 = 0;

				c0 = s0 ^ rk[0];
				c1 = s1 ^ rk[1];
				c2 = s2 ^ rk[2];
				c3 = s3 ^ rk[3];
				int r = 4;
				// The bound 9 + 27 = 36 stops the paired rounds at r = 36, which leaves rk[36..43]
				// for the last two rounds.
				while (r < 9 + 27) {
					int t0 = T0[c0 & 0xff] ^ T1[(c1 >> 8) & 0xff] ^ T2[(c2 >> 16) & 0xff] ^ T3[c3 >>> 24] ^ rk[r];
					int t1 = T0[c1 & 0xff] ^ T1[(c2 >> 8) & 0xff] ^ T2[(c3 >> 16) & 0xff] ^ T3[c0 >>> 24] ^ rk[r + 1];
					int t2 = T0[c2 & 0xff] ^ T1[(c3 >> 8) & 0xff] ^ T2[(c0 >> 16) & 0xff] ^ T3[c1 >>> 24] ^ rk[r + 2];
					int t3 = T0[c3 & 0xff] ^ T1[(c0 >> 8) & 0xff] ^ T2[(c1 >> 16) & 0xff] ^ T3[c2 >>> 24] ^ rk[r + 3];
					r += 4;

					c0 = T0[t0 & 0xff] ^ T1[(t1 >> 8) & 0xff] ^ T2[(t2 >> 16) & 0xff] ^ T3[t3 >>> 24] ^ rk[r];
					c1 = T0[t1 & 0xff] ^ T1[(t2 >> 8) & 0xff] ^ T2[(t3 >> 16) & 0xff] ^ T3[t0 >>> 24] ^ rk[r + 1];
					c2 = T0[t2 & 0xff] ^ T1[(t3 >> 8) & 0xff] ^ T2[(t0 >> 16) & 0xff] ^ T3[t1 >>> 24] ^ rk[r + 2];
					c3 = T0[t3 & 0xff] ^ T1[(t0 >> 8) & 0xff] ^ T2[(t1 >> 16) & 0xff] ^ T3[t2 >>> 24] ^ rk[r + 3];
					r += 4;
				}
				// This ninth round sits outside the loop because the loop works in pairs.
				int t0 = T0[c0 & 0xff] ^ T1[(c1 >> 8) & 0xff] ^ T2[(c2 >> 16) & 0xff] ^ T3[c3 >>> 24] ^ rk[r];
				int t1 = T0[c1 & 0xff] ^ T1[(c2 >> 8) & 0xff] ^ T2[(c3 >> 16) & 0xff] ^ T3[c0 >>> 24] ^ rk[r + 1];
				int t2 = T0[c2 & 0xff] ^ T1[(c3 >> 8) & 0xff] ^ T2[(c0 >> 16) & 0xff] ^ T3[c1 >>> 24] ^ rk[r + 2];
				int t3 = T0[c3 & 0xff] ^ T1[(c0 >> 8) & 0xff] ^ T2[(c1 >> 16) & 0xff] ^ T3[c2 >>> 24] ^ rk[r + 3];
				r += 4;

				// The output overwrites s0..s3, so the next block encrypts this result rather than
				// a counter.
				s0 = sbox[t0 & 0xff] & 0xff ^ (sbox[(t1 >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(t2 >> 16) & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ rk[r + 0];
				s1 = sbox[t1 & 0xff] & 0xff ^ (sbox[(t2 >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(t3 >> 16) & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ rk[r + 1];
				s2 = sbox[t2 & 0xff] & 0xff ^ (sbox[(t3 >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(t0 >> 16) & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ rk[r + 2];
				s3 = sbox[t3 & 0xff] & 0xff ^ (sbox[(t0 >> 8) & 0xff] & 0xff) << 8 ^ (sbox[(t1 >> 16) & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ rk[r + 3];
			}

			switch (i % CHARS_PER_BLOCK) {
			case 0:
				// The (char) cast keeps the low 16 bits, so s0 >> 16 yields the high half, and the
				// bits sign-extended by >> are dropped.
				buf[i] ^= (char) (s0 >> 16);
				break;
			case 1:
				buf[i] ^= (char) s0;
				break;
			case 2:
				buf[i] ^= (char) (s1 >> 16);
				break;
			case 3:
				buf[i] ^= (char) s1;
				break;
			case 4:
				buf[i] ^= (char) (s2 >> 16);
				break;
			case 5:
				buf[i] ^= (char) s2;
				break;
			case 6:
				buf[i] ^= (char) (s3 >> 16);
				break;
			case 7:
				buf[i] ^= (char) s3;
				break;
			}
		}
		return new String(buf);
	}

	private static final long constantA() {
		return -1496073844132194593L;
	}

	private static final void initTables() {
		int[] exp = new int[256], te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256], rcon = new int[30];
		byte[] sbox = new byte[256];
		{
			int v = 1;
			for (int i = 0; i < 256; i++) {
				exp[i] = v;
				v ^= v << 1 ^ (v >>> 7) * 283;
			}
			sbox[0] = 0x63;
			for (int i = 0; i < 255; i++) {
				int x = exp[255 - i];
				x = x | x << 8;
				// x | x << 8 doubles the byte so that right shifts by 4 to 7 act as byte
				// rotations; (byte) then keeps the low eight bits.
				x = x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 0x63;
				sbox[exp[i]] = (byte) x;
			}
			for (int i = 0; i < 256; i++) {
				int j = sbox[i] & 0xff;
				int t = j << 1 ^ (j >>> 7) * 283;
				int e = (j ^ t) << 24 ^ j << 16 ^ j << 8 ^ t;
				te0[i] = e;
				te1[i] = e << 8 | e >>> (32 - 8);
				te2[i] = e << 16 | e >>> (32 - 16);
				te3[i] = e << 24 | e >>> (32 - 24);
			}
			// Each step doubles with reduction by 283, giving 1, 2, 4 and so on up to 128, then
			// 27. Only rcon[0..9] is read.
			for (int rc = 1, i = 0; i < 30; i++) {
				rcon[i] = rc;
				rc = rc << 1 ^ (rc >>> 7) * 283;
			}
		}
		byte[] baseKey = new byte[16];
		{
			try {
				System.arraycopy(toBytes(mixLong(constantA()) ^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63) & 1L), 0, baseKey, 0, 8);
			} catch (Exception e) {
				// toBytes yields no bytes, so the first half of the key stays zero
			} finally {
				baseKey[8] = -21;
				baseKey[9] = 60;
				baseKey[10] = -32;
				baseKey[11] = -61;
				baseKey[12] = -22;
				baseKey[13] = -65;
				baseKey[14] = 86;
				baseKey[15] = -33;
			}
		}
		final int nk = baseKey.length >> 2;
		final int nr = nk + 6;
		// (10 + 1) << 2 gives 44 words, four per round key including the initial one.
		int[] rk = new int[(nr + 1) << 2];
		{
			for (int i = 0, off = 0; off < baseKey.length; off += 4, i++)
				rk[(i >> 2) * 4 + i & 3] = baseKey[off] & 0xFF | (baseKey[off + 1] & 0xFF) << 8 | (baseKey[off + 2] & 0xFF) << 16
						| baseKey[off + 3] << 24;
			for (int i = nk, target = nr + 1 << 2; i < target; i++) {
				int t = rk[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % nk == 0)
					t = subWord(sbox, rotr(t, 8)) ^ rcon[i / nk - 1];
				else if (nk > 6 && i % nk == 4)
					t = subWord(sbox, t);
				// Word i is word i - nk XOR t; for example, word 5 is word 1 XOR the adjusted word
				// 4.
				rk[(i >> 2) * 4 + (i & 3)] = rk[(i - nk >> 2) * 4 + (i - nk & 3)] ^ t;
			}
		}
		int[] iv = {-1012670404, -1151841209, 682381193, -361581347};
		tables = new Object[] { sbox, te0, te1, te2, te3, rk, iv };
	}

	private static final byte[] toBytes(long v) {
		return new byte[] {};
	}

	private static final int rotr(int x, int n) {
		return x >>> n | x << (32 - n);
	}

	private static final int subWord(byte[] sbox, int x) {
		// Replaces each of the four bytes by its S-box value in place, and the sign bits of the
		// top byte fall off in the shift.
		return sbox[x & 0xff] & 0xff | (sbox[x >> 8 & 0xff] & 0xff) << 8 | (sbox[x >> 16 & 0xff] & 0xff) << 16 | sbox[x >> 24 & 0xff] << 24;
	}

	private static final long mixLong(long v) {
		return 2558045373698910393L;
	}
}
