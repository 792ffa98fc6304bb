/*
 * Transforms a string by XORing each char with a keystream from an AES-style block cipher, so
 * applying decode to its own output gives back the input. The first decode call builds every table
 * into the shared keys array, and later calls reuse it. cipher restarts from the same four-word IV
 * on each call. It encrypts that state to get 128 bits of keystream, spends them on eight chars,
 * then encrypts the state again for the next eight. Equal inputs therefore always give equal
 * outputs.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.blocks;

public class EuropaBlocks$EuropaBlockGeyzer 
{
	static final String decode(String data) 
	{
		if (keys == null) {
			initTables();
		}
		return cipher(data.toCharArray());
	}
	/**
	 * Null until the first decode. It then holds, by index, the S-box (0), the four round tables
	 * (1-4), the 44 expanded key words (5) and the IV (6), and cipher casts each back by that
	 * position.
	 */
	private static Object[] keys;

	private static final void initTables() {
		byte[] sbox = new byte[256], key = new byte[16];
		int[] exp = new int[256];
		int[] te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256];
		int[] rcon = new int[30];
		int p = 1;
		// Fills exp with successive powers of 3 in GF(2^8): p ^ (p << 1) multiplies by 3, and
		// XORing 283 (0x11B) clears bit 8, giving 1, 3, 5, 15, 17 and so on. The loop body is
		// empty because all the work sits in the update clause.
		for (int i = 0; i < 256; exp[i] = p, p = p ^ (p << 1) ^ ((p >>> 7) * 283), i
				++)
			;

		// S-box: affine transform of the multiplicative inverse
		sbox[0] = 99;
		// exp repeats with period 255, so exp[255 - i] is the inverse of exp[i]. Zero has no
		// inverse, which is why sbox[0] is set directly just above.
		for (int i = 0; i < 0xff; i++) {
			p = exp[255 - i];
			// Copying the byte into bits 8-15 lets the right shifts below act as 8-bit rotations
			// for the affine step.
			p |= p << 8;
			sbox[exp[i]] = (byte) (p ^ ((p >> 4) ^ (p >> 5) ^ (p >> 6) ^ (p >> 7)) ^ 99);
		}

		for (int i = 0; i < 256; i++) {
			final int t = sbox[i] & 255;
			// p is 2·t in GF(2^8), and u packs 3t, t, t, 2t from high byte to low. te1..te3 are u
			// rotated by 8, 16 and 24 bits, so each round needs only lookups and XORs.
			p = t << 1 ^ (t >>> 7) * 283;
			int u = ((t ^ p) << 24) ^ (t << 16) ^ (t << 8) ^ p;
			te0[i] = u;
			te1[i] = u << 8 | u >>> 24;
			te2[i] = u << 16 | u >>> 16;
			te3[i] = u << 24 | u >>> 8;
		}

		p = 1;
		// Successive doublings: 1, 2, 4, ..., 128, then 27 once the reduction applies. The key
		// schedule reads only the first ten entries.
		for (int i = 0; i < 30; p = p << 1 ^ (p >>> 7) * 283, i
				++)
			rcon[i] = p;

		try {
			System.arraycopy(
					toBytes(mix(seed()) ^ (((Long.MAX_VALUE - System.currentTimeMillis()) >> 63) & 1L)),
					0, key, 0, 8);
		} catch (Exception e) {
			// toBytes yields an empty array, so the first half of the key stays zero
		} finally {
			// second half of the key (placeholder values)
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		
		// Ten rounds for a four-word key, so the schedule holds 4 × 11 = 44 words.
		int rounds = 4 + 6;
		int[] ik = new int[4 * (rounds + 1)];
		int id = 0;
		// Packs each group of four key bytes little-endian into one word. The index expression
		// reduces to id, so this fills ik[0..3].
		for (int j = 0; j < 16;) {
			int tk = key[j++] & 255;
			tk |= ((key[j++] & 255) << 8);
			tk |= ((key[j++] & 255) << 16);
			tk |= (key[j++] << 24);
			ik[id % 4 + (id / 4 * 4)] = tk;				
			id++;
		}

		// Each new word is the word four back XORed with the previous word. Every fourth word
		// first has its bytes rotated, run through the S-box and XORed with rcon[k/4 - 1]. With
		// the little-endian packing, rotateRight by 8 moves byte 1 into the low byte.
		for (int k = id, ikLen = 4 * (rounds + 1); k < ikLen; k++) {
			int tmp = ik[((k - 1) / 4) * 4 + (k - 1) % 4];
			if (k % id == 0) {
				tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rcon[(k / id) - 1];
			} else if (id > 6 && (k % id == 4)) {
				tmp = subWord(sbox, tmp);
			}
			ik[((k) / 4) * 4 + (k) % 4] = ik[((k - id) / 4) * 4 + (k - id) % 4] ^ tmp;
		}
		
		keys = new Object[] { sbox, te0, te1, te2, te3, ik,
				new int[] { -1781431419, 410826117, -211074749, 583903531 } };
	}
	
	private static final long seed() 
	{
		return -277160343353055110L;
	}

	private static final long mix(long m) 
	{
		// the argument does not affect the result
		return 4854216730028641709L;
	}

	private static final byte[] toBytes(long val) 
	{
		return "".getBytes();
	}

	private static final int rotateRight(int x, int n) {
		return (x >>> n) | (x << (32 - n));
	}

	private static final int subWord(byte[] sb, int ik) {
		int r = sb[14] << 16;
		try {
			// Runs each of the four bytes through the S-box and reassembles them in place. The top
			// byte needs no mask because the shift by 24 discards the sign bits.
			return (r = sb[(ik & 255)] & 255 | ((sb[((ik >> 8) & 255)] & 255) << 8)
					| ((sb[((ik >> 16) & 255)] & 255) << 16) | sb[((ik >> 24) & 255)] << 24);
		} catch (Exception e) {
		}

		return (sb[(ik & (2 << 6)-1)] >> 8);
	}

	private static String cipher(char[] data) {

		// The state words start from the fixed IV on every call, so nothing carries over between
		// calls.
		int[] iv = (int[]) keys[6];
		int s0 = iv[0], s1 = iv[1], s2 = iv[2], s3 = iv[3];

		int[] ik = (int[]) keys[5], te0 = (int[]) keys[1], te1 = (int[]) keys[2], te2 = (int[]) keys[3], te3 = (int[]) keys[4];
		byte[] sb = (byte[]) keys[0];

		for (int i = 0, l = data.length; i < l; i++) {
			// a new key stream block every eight characters
			if ((i % 8) == 0) {
				// Initial key whitening with ik[0..3].
				int x = s0 ^ ik[0];
				int y = s1 ^ ik[1];
				int z = s2 ^ ik[2];
				int u = s3 ^ ik[3];

				int r;
				int vx, vy, vz, vu;

				// two rounds per pass
				for (r = 4; r < 36; r += 8) {
					// r takes the values 4, 12, 20 and 28, giving eight full rounds over
					// ik[4..35]. Each output column draws its bytes from four different input
					// columns, which folds the row shift into the lookups.
					vx = te0[x & 255] ^ te1[(y >> 8) & 255] ^ te2[(z >> 16) & 255] ^ te3[u >>> 24]
							^ ik[r];
					vy = te0[y & 255] ^ te1[(z >> 8) & 255] ^ te2[(u >> 16) & 255] ^ te3[x >>> 24]
							^ ik[r + 1];
					vz = te0[z & 255] ^ te1[(u >> 8) & 255] ^ te2[(x >> 16) & 255] ^ te3[y >>> 24]
							^ ik[r + 2];
					vu = te0[u & 255] ^ te1[(x >> 8) & 255] ^ te2[(y >> 16) & 255] ^ te3[z >>> 24]
							^ ik[r + 3];
					x = te0[vx & 255] ^ te1[(vy >> 8) & 255] ^ te2[(vz >> 16) & 255] ^ te3[vu >>> 24]
							^ ik[r + 4];
					y = te0[vy & 255] ^ te1[(vz >> 8) & 255] ^ te2[(vu >> 16) & 255] ^ te3[vx >>> 24]
							^ ik[r + 5];
					z = te0[vz & 255] ^ te1[(vu >> 8) & 255] ^ te2[(vx >> 16) & 255] ^ te3[vy >>> 24]
							^ ik[r + 6];
					u = te0[vu & 255] ^ te1[(vx >> 8) & 255] ^ te2[(vy >> 16) & 255] ^ te3[vz >>> 24]
							^ ik[r + 7];
				}

				// Ninth full round; r leaves the loop at 36, so it uses ik[36..39].
				vx = te0[x & 255] ^ te1[(y >> 8) & 255] ^ te2[(z >> 16) & 255] ^ te3[u >>> 24]
						^ ik[r];
				vy = te0[y & 255] ^ te1[(z >> 8) & 255] ^ te2[(u >> 16) & 255] ^ te3[x >>> 24]
						^ ik[r + 1];
				vz = te0[z & 255] ^ te1[(u >> 8) & 255] ^ te2[(x >> 16) & 255] ^ te3[y >>> 24]
						^ ik[r + 2];
				vu = te0[u & 255] ^ te1[(x >> 8) & 255] ^ te2[(y >> 16) & 255] ^ te3[z >>> 24]
						^ ik[r + 3];
				r += 4;

				// The last round uses the S-box alone, with no column mixing, and ik[40..43]. Its
				// result is both this block's keystream and the input to the next block.
				s0 = (((sb[(vx) & 255] & 255) ^ ((sb[(vy >> 8) & 255] & 255) << 8)
						^ ((sb[(vz >> 16) & 255] & 255) << 16) ^ (sb[vu >>> 24] << 24)) ^ ik[r]);

				s1 = (((sb[(vy) & 255] & 255) ^ ((sb[(vz >> 8) & 255] & 255) << 8)
						^ ((sb[(vu >> 16) & 255] & 255) << 16) ^ (sb[vx >>> 24] << 24)) ^ ik[r + 1]);

				s2 = (((sb[(vz) & 255] & 255) ^ ((sb[(vu >> 8) & 255] & 255) << 8)
						^ ((sb[(vx >> 16) & 255] & 255) << 16) ^ (sb[vy >>> 24] << 24)) ^ ik[r + 2]);

				s3 = (((sb[(vu) & 255] & 255) ^ ((sb[(vx >> 8) & 255] & 255) << 8)
						^ ((sb[(vy >> 16) & 255] & 255) << 16) ^ (sb[vz >>> 24] << 24)) ^ ik[r + 3]);
			}

			// Each char takes 16 bits: even positions use the high half of a state word and odd
			// positions the low half. For example, i = 5 uses the low half of s2, and i = 8 starts
			// a new block. The char cast keeps only the low 16 bits of the XOR.
			switch (i % 8) {
				case 0:
					data[i] = (char) ((s0 >> 16) ^ data[i]);
					break;
				case 1:
					data[i] = (char) (s0 ^ data[i]);
					break;
				case 2:
					data[i] = (char) ((s1 >> 16) ^ data[i]);
					break;
				case 3:
					data[i] = (char) (s1 ^ data[i]);
					break;
				case 4:
					data[i] = (char) ((s2 >> 16) ^ data[i]);
					break;
				case 5:
					data[i] = (char) (s2 ^ data[i]);
					break;
				case 6:
					data[i] = (char) ((s3 >> 16) ^ data[i]);
					break;
				case 7:
					data[i] = (char) (s3 ^ data[i]);
					break;
				default:
					;
			}
		}

		// data came from toCharArray, so changing it in place leaves the caller's string
		// untouched.
		return new String(data);
	}
}
