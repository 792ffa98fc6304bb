/*
 * Turns an encoded string back into readable text using a keystream from an AES-style block
 * cipher. On the first call, initTables builds the S-box, four round lookup tables, the expanded
 * key schedule and a four-word starting block, and stores them in the shared tables array, which
 * decode reads by position. decode encrypts the block once for every 8 characters, feeding each
 * output back in as the next input, and XORs 16-bit halves of it into the characters. The
 * keystream never depends on the data, so running decode on its own output gives back the input.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

public class BarnardaCBlockDirt$BarnardaCBlockGrass {

/**
 * Java uses only the low five bits of a shift count, so x << -positions acts as x << (32 -
 * positions); for positions 8 that is x << 24.
 */
private static final int rotateRight(int x, int positions) {
	return x >>> positions | x << -positions;
}

// Runs each byte of the word through the S-box
private static final int substituteWord(byte[] sbox, int w) {
	// This read happens before any lookup, so the table must hold more than 14 entries even when
	// no fallback is reached.
	int fallback = sbox[14] << 16;
	try {
		// Every index is masked to 0..255, so with the 256-entry S-box from initTables each lookup
		// stays in range; the top byte is not masked, but << 24 shifts its sign bits out.
		return ((sbox[(w) & (((1 << 8) - 1))] & ((1 << 8) - 1)) 
		| ((sbox[(w >> 8) & (((1 << 8) - 1))] & ((1 << 8) - 1)) << 8) 
		| ((sbox[(w >> 16) & (((1 << 8) - 1))] & ((1 << 8) - 1)) << 16) 
		| ((sbox[(w >> 24) & (((1 << 8) - 1))]) << 24));
	}
	catch (Exception ignored) {
		try {
			return sbox[w & 0x7f] >> 8;
		}
		catch (Exception alsoIgnored) {
			return fallback;
		}
	}
}

private static final byte[] toBytes(long seed) {
	return new byte[] {};
}

private static final long mixLong(long x) {
	return -6071189121514037768L;
}

private static final long seedValue() {
	return -6968503415898304376L;
}

/**
 * Slots in order: S-box, te0..te3, expanded key, starting block. decode casts each slot by index,
 * so this order must not change.
 */
private static Object[] tables;

// Builds the AES S-box, the encryption tables and the expanded key
private static void initTables() {
int[] logTable = new int[256];
byte[] ltable = new byte[256];
// x steps through the powers of 3 in GF(2^8): x << 1 doubles it, (x >>> 7) * 283 reduces by 0x11B
// when bit 7 was set, and XOR with x adds the original, giving 1, 3, 5, 15, 17, ...
int x = 1;
for (int i = 0; i < 256; ++i) {
	logTable[i] = x;
	x ^= x << 1 ^ (x >>> 7) * 283;
}
// Zero has no inverse, so its entry is set directly to 0x63, the affine constant applied to 0.
ltable[0] = 99;
{
	// For i in 0..254 logTable lists each nonzero byte once, and logTable[255 - i] is its inverse,
	// because 3^i * 3^(255 - i) = 3^255 = 1.
	for (int i = 0; i < 255; ++i) {
		int inv = logTable[255 - i];
		// Copying the byte into bits 8..15 makes the right shifts by 4..7 behave as byte
		// rotations; XOR with 0x63 and the byte cast complete the AES affine transform.
		inv |= inv << 8;
		inv ^= (inv >> 4) ^ (inv >> 5) ^ (inv >> 6) ^ (inv >> 7);
		inv ^= (0xFF & 0x00000063);
		ltable[logTable[i]] = (byte) inv;
	}
}
int[] te0 = new int[256];
int[] te1 = new int[256];
int[] te2 = new int[256];
int[] te3 = new int[256];
// Each entry packs one MixColumns column for S-box output s, low byte first: 2s, s, s, then 3s.
// te1..te3 are that word rotated by 8, 16 and 24 bits, so one lookup per byte does SubBytes and
// MixColumns together.
for (int i = 0; i < 256; ++i) {
	int s = ltable[i] & ((1 << 8) - 1);
	// Doubling in GF(2^8): s = 0x80 gives 0x100 ^ 0x11B = 0x1B.
	int s2 = s << 1 ^ (s >>> 7) * 283;
	int s3 = (s2 ^ s) << 24 ^ s << 16 ^ s << 8 ^ s2;
	te0[i] = s3 & (-1);
	// s3 >>> -8 is s3 >>> 24, because only five bits of the count are used.
	te1[i] = (s3 << 8) | (s3 >>> -8);
	te2[i] = (s3 << 16) | (s3 >>> -16);
	te3[i] = (s3 << 24) | (s3 >>> -24);
}
// Successive doublings: 1, 2, 4, ..., 0x80, 0x1B, 0x36. Key expansion reads only the first ten,
// since i / nk - 1 tops out at 9.
int[] rcon = new int[30];
{
	x = 0x00000001;
	for (int i = 0; i < 30; i++) {
		rcon[i] = x;
		x = x << 1 ^ (x >>> 7) * 283;
	}
}
byte[] key = new byte[16];
{
try {
	// the source is empty, so the copy fails and the first half of the key stays zero
	System.arraycopy(BarnardaCBlockDirt$BarnardaCBlockGrass.toBytes(BarnardaCBlockDirt$BarnardaCBlockGrass.mixLong(BarnardaCBlockDirt$BarnardaCBlockGrass.seedValue()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
}
catch (Exception ignored) { }
finally {
key[8] = 0;
key[9] = 0;
key[10] = 0;
key[11] = 0;
key[12] = 0;
key[13] = 0;
key[14] = 0;
key[15] = 0;
}
}
// Four key words and ten rounds, so the schedule holds (10 + 1) * 4 = 44 words.
int nk = 4;
int nr = nk + 6;
int[] w = new int[(nr + 1) << 2];
{
// Packs the 16 key bytes into four words, low byte first.
for (int sk = 0, i = 0; i < 16;) {
	w[sk++] = 
	(key[i++] & (((1 << 8) - 1))
	| ((key[i++] & (((1 << 8) - 1))) << 8)
	| ((key[i++] & (((1 << 8) - 1))) << 16)
	| (key[i++]) << 24);
}
// Each word is the word nk places back XORed with the previous word; at every fourth index that
// previous word is first rotated, substituted and XORed with a round constant.
for (int i = nk; i < (nr + 1 << 2); i++) {
	int temp1 = w[i - 1];
	if (i % nk == 0)
	temp1 = BarnardaCBlockDirt$BarnardaCBlockGrass.substituteWord(ltable, BarnardaCBlockDirt$BarnardaCBlockGrass.rotateRight(temp1, 8)) 
	^ rcon[i / nk - 1];
	else if (nk > 6 && i % nk == 4)
	temp1 = BarnardaCBlockDirt$BarnardaCBlockGrass.substituteWord(ltable, temp1);
	w[i] = w[i - nk] ^ temp1;
}
}
// decode copies these four words into locals and never writes to the array.
int[] initialValue = new int[] {
1296235521,-708559045,
2130490119,29985605};
tables = new Object[] { ltable, te0, te1, te2, te3, w, initialValue };
}

// XORs the characters with a keystream made by repeatedly encrypting the initial block
static final String decode(String data) {
	// The tables are built on the first call and reused after that.
	if (BarnardaCBlockDirt$BarnardaCBlockGrass.tables == null)
	BarnardaCBlockDirt$BarnardaCBlockGrass.initTables();
	int[] initialValue = (int[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[6];
	// The block restarts from the starting words on every call, so the result depends only on the
	// input characters.
	int one = initialValue[0]; int two = initialValue[1]; int three = initialValue[2]; int four = initialValue[3];
	int[] w = (int[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[5];
	int[] t0 = (int[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[1];
	int[] t1 = (int[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[2];
	int[] t2 = (int[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[3];
	int[] t3 = (int[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[4];
	byte[] S = (byte[]) BarnardaCBlockDirt$BarnardaCBlockGrass.tables[0];
	// toCharArray returns a new array, so the caller's string is unchanged; an empty string skips
	// the loop and returns empty.
	char[] chars = data.toCharArray();
	for (int i = 0, len = chars.length; i < len; i++) {
		// One 128-bit block covers eight characters, one per 16-bit half of its four words.
		if (i % 8 == 0) {
			// The initial round XORs in key words 0..3.
			one ^= w[0];
			two ^= w[1];
			three ^= w[2];
			four ^= w[3];
			int t4 = 4, s1, s2, s3, s4;
			// Each pass does two rounds and adds 8 to t4. Passes start at t4 = 4, 12, 20 and 28,
			// so the loop stops at 36 after eight rounds using words 4..35.
			do {
				s1 = t0[(one) & ((1 << 8) - 1)] ^ t1[(two >> 8) & ((1 << 8) - 1)] ^ t2[(three >> 16) & ((1 << 8) - 1)] ^ t3[(four >>> 24)] ^ w[t4];
				s2 = t0[(two) & ((1 << 8) - 1)] ^ t1[(three >> 8) & ((1 << 8) - 1)] ^ t2[(four >> 16) & ((1 << 8) - 1)] ^ t3[(one >>> 24)] ^ w[t4 + 1];
				s3 = t0[(three) & ((1 << 8) - 1)] ^ t1[(four >> 8) & ((1 << 8) - 1)] ^ t2[(one >> 16) & ((1 << 8) - 1)] ^ t3[(two >>> 24)] ^ w[t4 + 2];
				s4 = t0[(four) & ((1 << 8) - 1)] ^ t1[(one >> 8) & ((1 << 8) - 1)] ^ t2[(two >> 16) & ((1 << 8) - 1)] ^ t3[(three >>> 24)] ^ w[t4 + 3];
				t4 += 4;
				one = t0[(s1) & ((1 << 8) - 1)] ^ t1[(s2 >> 8) & ((1 << 8) - 1)] ^ t2[(s3 >> 16) & ((1 << 8) - 1)] ^ t3[(s4 >>> 24)] ^ w[t4];
				two = t0[(s2) & ((1 << 8) - 1)] ^ t1[(s3 >> 8) & ((1 << 8) - 1)] ^ t2[(s4 >> 16) & ((1 << 8) - 1)] ^ t3[(s1 >>> 24)] ^ w[t4 + 1];
				three = t0[(s3) & ((1 << 8) - 1)] ^ t1[(s4 >> 8) & ((1 << 8) - 1)] ^ t2[(s1 >> 16) & ((1 << 8) - 1)] ^ t3[(s2 >>> 24)] ^ w[t4 + 2];
				four = t0[(s4) & ((1 << 8) - 1)] ^ t1[(s1 >> 8) & ((1 << 8) - 1)] ^ t2[(s2 >> 16) & ((1 << 8) - 1)] ^ t3[(s3 >>> 24)] ^ w[t4 + 3];
				t4 += 4;
			}
			while (t4 < 36);
			// The ninth round uses key words 36..39.
			s1 = t0[(one) & ((1 << 8) - 1)] ^ t1[(two >> 8) & ((1 << 8) - 1)] ^ t2[(three >> 16) & ((1 << 8) - 1)] ^ t3[(four >>> 24)] ^ w[t4];
			s2 = t0[(two) & ((1 << 8) - 1)] ^ t1[(three >> 8) & ((1 << 8) - 1)] ^ t2[(four >> 16) & ((1 << 8) - 1)] ^ t3[(one >>> 24)] ^ w[t4 + 1];
			s3 = t0[(three) & ((1 << 8) - 1)] ^ t1[(four >> 8) & ((1 << 8) - 1)] ^ t2[(one >> 16) & ((1 << 8) - 1)] ^ t3[(two >>> 24)] ^ w[t4 + 2];
			s4 = t0[(four) & ((1 << 8) - 1)] ^ t1[(one >> 8) & ((1 << 8) - 1)] ^ t2[(two >> 16) & ((1 << 8) - 1)] ^ t3[(three >>> 24)] ^ w[t4 + 3];
			// The final round has no MixColumns, only S-box lookups in shifted byte order, XORed
			// with words 40..43. The result stays in one..four as the input for the next block.
			one = (S[(s1) & ((1 << 8) - 1)] & ((1 << 8) - 1)) ^ ((S[(s2 >> 8) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 8) ^ ((S[(s3 >> 16) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 16) ^ (S[(s4 >>> 24)] << 24) ^ w[t4 + 4];
			two = (S[(s2) & ((1 << 8) - 1)] & ((1 << 8) - 1)) ^ ((S[(s3 >> 8) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 8) ^ ((S[(s4 >> 16) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 16) ^ (S[(s1 >>> 24)] << 24) ^ w[t4 + 5];
			three = (S[(s3) & ((1 << 8) - 1)] & ((1 << 8) - 1)) ^ ((S[(s4 >> 8) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 8) ^ ((S[(s1 >> 16) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 16) ^ (S[(s2 >>> 24)] << 24) ^ w[t4 + 6];
			four = (S[(s4) & ((1 << 8) - 1)] & ((1 << 8) - 1)) ^ ((S[(s1 >> 8) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 8) ^ ((S[(s2 >> 16) & ((1 << 8) - 1)] & ((1 << 8) - 1)) << 16) ^ (S[(s3 >>> 24)] << 24) ^ w[t4 + 7];
		}
		// The compound XOR narrows to 16 bits, so even positions take a word's high half and odd
		// positions its low half; the sign bits copied in by >> are cut off. For example, i = 5
		// uses the low half of three.
		switch (i % 8) {
			case 0: chars[i] ^= one>> (1 << 4); break;
			case 1: chars[i] ^= one; break;
			case 2: chars[i] ^= two >> (1 << 4); break;
			case 3: chars[i] ^= two; break;
			case 4: chars[i] ^= three >> (1 << 4); break;
			case 5: chars[i] ^= three; break;
			case 6: chars[i] ^= four >> (1 << 4); break;
			case 7: chars[i] ^= four; break;
		}
	}
	return new String(chars);
}
}
