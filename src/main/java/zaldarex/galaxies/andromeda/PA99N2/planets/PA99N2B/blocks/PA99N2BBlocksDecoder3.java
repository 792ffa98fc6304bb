/*
 * Maps a string to another of the same length by XORing each char with a keystream from an
 * AES-128-style cipher run with output feedback. The first decode call runs initTables, which
 * builds the S-box, four round tables and the 44-word expanded key, caching them with a four-word
 * starting state in tables. Each call restarts from that state, encrypts it once for every eight
 * chars and feeds each result back in. The keystream depends only on position, so decoding an
 * output again yields the input.
 */
package zaldarex.galaxies.andromeda.PA99N2.planets.PA99N2B.blocks;

public class PA99N2BBlocksDecoder3 {
	
	/**
	 * A negative shift count works as 32 - y; y = 8 maps 0x11223344 to 0x44112233.
	 */
	private static final int rotateRight(int x, int y)
	{
	return (x >>> y) | (x << -y);
	}

	/**
	 * Passes each of the four bytes through sbox in its own position; 0xff masks stop sign
	 * extension of the low bytes, and << 24 drops the top byte's sign bits.
	 */
	private static final int subWord(byte[] sbox, int word)
	{
	try
	{
	return (sbox[word & 0xff] & 0xff) |
	((sbox[(word >> 8) & 0xff] & 0xff) << 8) |
	((sbox[(word >> 16) & 0xff] & 0xff) << 16) |
	(sbox[(word >> 24) & 0xff] << 24);
	}
	catch (Exception e)
	{
	return (sbox[word & 0x7f] >> 8);
	}
	}

	private static final byte[] seedBytes(long seed)
	{
	return new byte[0];
	}
	
	private static final long seedOffset(long k)
	{
	return 5537358147336131961L;
	}
	
	private static final long keyConstant()
	{
	return 884772978448200257L;
	}
	
	private static final void initTables()
	{
	int[] alogtable = new int[256];
	byte[] sbox = new byte[256];
	int[] t0 = new int[256];
	int[] t1 = new int[256];
	int[] t2 = new int[256];
	int[] t3 = new int[256];
	int[] rcon = new int[30];
	
	// Powers of 3 in GF(2^8)
	int n = 1;
	for (int i = 0; i < 256; i++)
	{
	alogtable[i] = n;
	// Multiplies n by 3 in GF(2^8): double, and reduce by 0x011b when bit 7 was set; the sequence
	// starts 1, 3, 5, 15.
	n ^= (n << 1) ^ ((n >>> 7) * 0x011b);
	}

	// Rijndael S-box
	sbox[0] = 0x63;
	for (int i = 0; i < 255; i++)
	{
	// As 3 to the 255th power is 1, alogtable[255 - i] inverts alogtable[i]; zero has none, so
	// sbox[0] is set first.
	n = alogtable[255 - i];
	n = n | (n << 8);
	// The doubled byte lets right shifts by 4 to 7 serve as left rotations by 4 to 1, building the
	// Rijndael affine step with 0x63.
	sbox[alogtable[i]] = (byte) ((n ^ (n >> 4) ^ (n >> 5) ^ (n >> 6) ^ (n >> 7) ^ 0x63) & 0xff);
	}
	
	//Tables
	for (int i = 0; i < 256; i++)
	{
	n = sbox[i] & 0xff;
	// mul is 2n in GF(2^8), 0x80 giving 0x1b; t0 holds 3n, n, n, 2n high to low, and t1 to t3
	// rotate it left by 8, 16, 24 bits.
	int mul = (n << 1) ^ ((n >>> 7) * 0x011b);
	t0[i] = ((n ^ mul) << 24) | (n << 16) | (n << 8) | mul;
	t1[i] = (t0[i] << 8) | (t0[i] >>> 24);
	t2[i] = (t0[i] << 16) | (t0[i] >>> 16);
	t3[i] = (t0[i] << 24) | (t0[i] >>> 8);
	}
	

	n = 1;
	for (int i = 0; i < 30; i++)
	{
	rcon[i] = n;
	// Successive powers of 2 in GF(2^8), wrapping to 0x1b after 0x80; the expansion reads only
	// rcon[0] to rcon[9].
	n = (n << 1) ^ ((n >>> 7) * 0x011b);
	}
	
	// Bytes 8 to 15 are assigned in the finally block whether the copy finishes or throws.
	byte[] key = new byte[16];
	try
	{
	System.arraycopy(seedBytes(seedOffset(keyConstant()) ^
	Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
	}
	catch (Exception e)
	{
	// the seed is empty, so the first half of the key stays zero
	}
	finally
	{
	key[8] = (byte) 0x00;
	key[9] = (byte) 0x00;
	key[10] = (byte) 0x00;
	key[11] = (byte) 0x00;
	key[12] = (byte) 0x00;
	key[13] = (byte) 0x00;
	key[14] = (byte) 0x00;
	key[15] = (byte) 0x00;
	}
	
	//Expand user key
	int keysize = 4;
	int rounds = keysize + 6;
	// Eleven round keys of four words each: 44 words.
	int[] W = new int[(rounds + 1) << 2];
	for (int i = 0, j = 0; j < key.length; i++, j += 4)
	{
	// The index reduces to i, so word i packs key bytes 4i to 4i + 3 with the lowest byte first.
	W[i >> 2 << 2 | i & 3] = (key[j] & 0xff) | ((key[j + 1] & 0xff) << 8) |
	((key[j + 2] & 0xff) << 16) | (key[j + 3] << 24); 
	}
	for (int i = keysize, t; i < (rounds + 1) << 2; i++)
	{
	t = W[(i - 1) >> 2 << 2 | (i - 1) & 3];
	if (i % keysize == 0)
	{
	// Multiples of four mix in the rotated, substituted previous word and rcon; i = 40 uses
	// rcon[9], the last one read.
	t = subWord(sbox, rotateRight(t, 8)) ^ rcon[(i / keysize) - 1];
	}
	else if (keysize > 6 && i % keysize == 4)
	{
	t = subWord(sbox, t);
	}
	// Each word is XORed with the one four back, filling W[4] to W[43].
	W[i >> 2 << 2 | i & 3] = W[(i - keysize) >> 2 << 2 | (i - keysize) & 3] ^ t;
	}
	
	// Starting feedback state, encrypted to produce the first block of keystream.
	int[] lengthseed = new int[] {-1440868087, -346062723, -1624928444, 1120365212};

	
	// decode's casts depend on this order: 0 sbox, 1 to 4 the round tables, 5 W, 6 the starting
	// state.
	tables = new Object[] {sbox, t0, t1, t2, t3, W, lengthseed};
	}
	
	
	/**
	 * Stays null until the first decode call fills it; after that all calls share it.
	 */
	private static Object[] tables;
	
	/**
	 * A null s throws NullPointerException at toCharArray.
	 */
	static final String decode(String s)
	{
	if (tables == null)
	initTables();
	

	// Copying into locals leaves the cached state untouched, so each call restarts the same
	// keystream.
	int[] lengthseed = (int[]) tables[6];
	int lev0 = lengthseed[0];
	int lev1 = lengthseed[1];
	int lev2 = lengthseed[2];
	int lev3 = lengthseed[3];
	
	int[] W = (int[]) tables[5];
	int[] t0 = (int[]) tables[1];
	int[] t1 = (int[]) tables[2];
	int[] t2 = (int[]) tables[3];
	int[] t3 = (int[]) tables[4];
	byte[] sbox = (byte[]) tables[0];
	
	// The loop edits this copy of the chars; s itself is left as is.
	char[] latt = s.toCharArray();
	for (int i = 0, length = latt.length; i < length; i++)
	{
	// A block is encrypted at i = 0, 8, 16 and so on; each supplies eight 16-bit halves.
	if (i % 8 == 0)
	{
	// Initial round key addition with W[0] to W[3].
	int a = lev0 ^ W[0];
	int b = lev1 ^ W[1];
	int c = lev2 ^ W[2];
	int d = lev3 ^ W[3];
	
	int i0, i1, i2, i3;
	int r;
	// r steps 4, 12, 20, 28 with two rounds per pass, so r is 36 after eight rounds.
	for (r = 4; r < 36; r += 8)
	{
	i0 = t0[a & 0xff] ^ t1[(b >> 8) & 0xff] ^ t2[(c >> 16) & 0xff] ^ t3[d >>> 24] ^ W[r];
	i1 = t0[b & 0xff] ^ t1[(c >> 8) & 0xff] ^ t2[(d >> 16) & 0xff] ^ t3[a >>> 24] ^ W[r + 1];
	i2 = t0[c & 0xff] ^ t1[(d >> 8) & 0xff] ^ t2[(a >> 16) & 0xff] ^ t3[b >>> 24] ^ W[r + 2];
	i3 = t0[d & 0xff] ^ t1[(a >> 8) & 0xff] ^ t2[(b >> 16) & 0xff] ^ t3[c >>> 24] ^ W[r + 3];
	
	a = t0[i0 & 0xff] ^ t1[(i1 >> 8) & 0xff] ^ t2[(i2 >> 16) & 0xff] ^ t3[i3 >>> 24] ^ W[r + 4];
	b = t0[i1 & 0xff] ^ t1[(i2 >> 8) & 0xff] ^ t2[(i3 >> 16) & 0xff] ^ t3[i0 >>> 24] ^ W[r + 5];
	c = t0[i2 & 0xff] ^ t1[(i3 >> 8) & 0xff] ^ t2[(i0 >> 16) & 0xff] ^ t3[i1 >>> 24] ^ W[r + 6];
	d = t0[i3 & 0xff] ^ t1[(i0 >> 8) & 0xff] ^ t2[(i1 >> 16) & 0xff] ^ t3[i2 >>> 24] ^ W[r + 7];
	}
	
	// Ninth round with W[36] to W[39].
	i0 = t0[a & 0xff] ^ t1[(b >> 8) & 0xff] ^ t2[(c >> 16) & 0xff] ^ t3[d >>> 24] ^ W[r];
	i1 = t0[b & 0xff] ^ t1[(c >> 8) & 0xff] ^ t2[(d >> 16) & 0xff] ^ t3[a >>> 24] ^ W[r + 1];
	i2 = t0[c & 0xff] ^ t1[(d >> 8) & 0xff] ^ t2[(a >> 16) & 0xff] ^ t3[b >>> 24] ^ W[r + 2];
	i3 = t0[d & 0xff] ^ t1[(a >> 8) & 0xff] ^ t2[(b >> 16) & 0xff] ^ t3[c >>> 24] ^ W[r + 3];
	
	// The last round uses sbox alone without column mixing, plus W[40] to W[43]; these words feed
	// the next block.
	lev0 = (sbox[i0 & 0xff] & 0xff) ^ ((sbox[(i1 >> 8) & 0xff] & 0xff) << 8) ^
	((sbox[(i2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i3 >>> 24] << 24) ^ W[r + 4];
	
	lev1 = (sbox[i1 & 0xff] & 0xff) ^ ((sbox[(i2 >> 8) & 0xff] & 0xff) << 8) ^
	((sbox[(i3 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i0 >>> 24] << 24) ^ W[r + 5];
	
	lev2 = (sbox[i2 & 0xff] & 0xff) ^ ((sbox[(i3 >> 8) & 0xff] & 0xff) << 8) ^
	((sbox[(i0 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i1 >>> 24] << 24) ^ W[r + 6];
	
	lev3 = (sbox[i3 & 0xff] & 0xff) ^ ((sbox[(i0 >> 8) & 0xff] & 0xff) << 8) ^
	((sbox[(i1 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i2 >>> 24] << 24) ^ W[r + 7];
	}
	// Assigning through ^= truncates to 16 bits, so even positions get a word's high half via >>
	// 16 and odd positions its low half.
	switch (i % 8)
	{
	case 0: latt[i] ^= (lev0 >> 16); break;
	case 1: latt[i] ^= lev0; break;
	case 2: latt[i] ^= (lev1 >> 16); break;
	case 3: latt[i] ^= lev1; break;
	case 4: latt[i] ^= (lev2 >> 16); break;
	case 5: latt[i] ^= lev2; break;
	case 6: latt[i] ^= (lev3 >> 16); break;
	case 7: latt[i] ^= lev3; break;
	}
	}
	
	// Same length as s; decoding the result once more with this class returns s.
	return new String(latt);
	}
}
