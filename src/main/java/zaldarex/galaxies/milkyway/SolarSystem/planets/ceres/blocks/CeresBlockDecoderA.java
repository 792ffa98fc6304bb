/*
 * Turns each char of a string into its XOR with a keystream made by repeatedly encrypting a
 * 128-bit block with AES-128. initTables builds the tables and round keys once and caches them in
 * tables. decode loads INITIAL_BLOCK into four state words, encrypts them before every eighth
 * char, and uses each word as two 16-bit keystream chars. Since XOR undoes itself, the same call
 * both encodes and decodes.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.blocks;

/**
 * Decodes strings by XORing them with an AES-128 output-feedback keystream.
 */
public class CeresBlockDecoderA {
    // Placeholder key bytes.
    private static final byte[] KEY = new byte[16];

    /**
     * Starting state as four little-endian words; it is never used directly as keystream, because
     * char 0 already triggers its first encryption.
     */
    private static final int[] INITIAL_BLOCK = {1215256921, 648517305, -735130278, -776602781};

    /**
     * Null until the first decode call; holds [0] S-box, [1..4] round tables, [5] round keys and
     * [6] INITIAL_BLOCK, in the order decode casts them.
     */
    private static Object[] tables;

    /**
     * In the little-endian word layout this moves the low byte to the top, which is AES RotWord; a
     * negative distance works because Java uses only the low five bits of a shift count.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * The top byte skips & 0xff because its sign-extension bits fall off when shifted left by 24.
     */
    private static final int subWord(byte[] sbox, int word) {
        return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                | sbox[word >> 24 & 0xff] << 24;
    }

    private static final void initTables() {
        int[] alog = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        int power = 1;
        // alog[i] is 3 to the power i in GF(2^8): XORing in the doubled value, reduced by 283
        // (0x11B), multiplies by 3, ending with alog[255] = 1.
        for (int i = 0; i < 256; i++) {
            alog[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sbox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // alog[255 - i] is the inverse of alog[i]; copying it into two bytes turns the shifts
            // into byte rotations for the affine step, e.g. i = 0 gives 0x101 and sbox[1] = 0x7c.
            int inverse = alog[255 - i];
            int doubled = inverse | inverse << 8;
            sbox[alog[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int value = sbox[i] & 0xff;
            int times2 = value << 1 ^ (value >>> 7) * 283;
            // Packs the MixColumns coefficients (2v, v, v, 3v) from low byte to high; t1 to t3 are
            // this word rotated by one, two and three bytes.
            int column = (value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2;
            t0[i] = column;
            t1[i] = column << 8 | column >>> -8;
            t2[i] = column << 16 | column >>> -16;
            t3[i] = column << 24 | column >>> -24;
        }
        int constant = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = constant;
            constant = constant << 1 ^ (constant >>> 7) * 283;
        }
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        for (int i = 0; i < keyWords; i++) {
            int offset = i * 4;
            roundKeys[i] = KEY[offset] & 0xff | (KEY[offset + 1] & 0xff) << 8
                    | (KEY[offset + 2] & 0xff) << 16 | KEY[offset + 3] << 24;
        }
        for (int i = keyWords; i < roundKeys.length; i++) {
            int temp = roundKeys[i - 1];
            // Every fourth word gets RotWord, SubWord and a round constant, e.g. i = 4 uses
            // rcon[0] = 1.
            if (i % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            roundKeys[i] = roundKeys[i - keyWords] ^ temp;
        }
        tables = new Object[]{sbox, t0, t1, t2, t3, roundKeys, INITIAL_BLOCK};
    }

    static final String decode(String s) {
        if (tables == null) {
            initTables();
        }
        int[] initial = (int[]) tables[6];
        int state0 = initial[0];
        int state1 = initial[1];
        int state2 = initial[2];
        int state3 = initial[3];
        int[] roundKeys = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each new block encrypts the previous output, so blocks chain in order from
            // INITIAL_BLOCK, and a char's keystream depends only on its position.
            if (i % 8 == 0) {
                // Encrypt the previous block to get the next 8 keystream chars.
                int a0 = state0 ^ roundKeys[0];
                int a1 = state1 ^ roundKeys[1];
                int a2 = state2 ^ roundKeys[2];
                int a3 = state3 ^ roundKeys[3];
                int offset;
                // Four passes of two rounds each use round keys 4 to 35, leaving offset at 36 for
                // round nine.
                for (offset = 4; offset < 36; offset += 8) {
                    // Each output word takes byte 0 of one input word and bytes 1, 2 and 3 of the
                    // next three words in turn, which performs ShiftRows.
                    int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[offset];
                    int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[offset + 1];
                    int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[offset + 2];
                    int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[offset + 3];
                    a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24] ^ roundKeys[offset + 4];
                    a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24] ^ roundKeys[offset + 5];
                    a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24] ^ roundKeys[offset + 6];
                    a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24] ^ roundKeys[offset + 7];
                }
                int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[offset];
                int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[offset + 1];
                int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[offset + 2];
                int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[offset + 3];
                int last = offset + 4;
                // The tenth round has no MixColumns, so it uses the S-box alone and adds round-key
                // words 40 to 43.
                state0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last];
                state1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                state2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                state3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each state word yields two chars, high half first; e.g. i = 10 falls in the second
            // block, and 10 % 8 = 2 takes state1 >> 16.
            switch (i % 8) {
                case 0:
                    chars[i] = (char) (state0 >> 16 ^ chars[i]);
                    break;
                case 1:
                    chars[i] = (char) (state0 ^ chars[i]);
                    break;
                case 2:
                    chars[i] = (char) (state1 >> 16 ^ chars[i]);
                    break;
                case 3:
                    chars[i] = (char) (state1 ^ chars[i]);
                    break;
                case 4:
                    chars[i] = (char) (state2 >> 16 ^ chars[i]);
                    break;
                case 5:
                    chars[i] = (char) (state2 ^ chars[i]);
                    break;
                case 6:
                    chars[i] = (char) (state3 >> 16 ^ chars[i]);
                    break;
                case 7:
                    chars[i] = (char) (state3 ^ chars[i]);
                    break;
                default:
                    break;
            }
        }
        return new String(chars);
    }
}
