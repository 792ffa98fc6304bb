/*
 * Maps a string to another of equal length by XORing each char with 16-bit slices of a keystream.
 * The keystream is produced by encrypting a fixed starting block with table-based AES, then
 * encrypting each result again. On the first decode, initTables computes the S-box, four round
 * tables, round constants and the 44-word expanded key. It keeps these and the starting block in
 * the static tables array, which decode unpacks by index. Because XOR with a position-dependent
 * keystream undoes itself, decode applied twice returns its input. The sword item calls decode to
 * get the keys it translates for its chat messages.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.tools;

public class StringCipherTwo {

    /**
     * Indices: 0 S-box, 1 to 4 the round tables, 5 the expanded key, 6 the starting block; stays
     * null until decode first runs.
     */
    private static Object[] tables;

    // AES Block size in words
    private static final int BLOCK_SIZE = 4;

    /**
     * Java masks shift distances to five bits, so -8 means 24; e.g. 0xAABBCCDD rotated by 8 gives
     * 0xDDAABBCC.
     */
    private static final int rotateRight(int i, int n) {
        return (i >>> n) | (i << -n);
    }

    /**
     * Runs each of the four bytes through the S-box; the top byte's sign bits fall off in the
     * 24-bit shift, so it is left unmasked.
     */
    private static final int subWord(byte[] sbox, int w) {
        return (sbox[(w & 0xff)] & 0xff) |
                ((sbox[((w >> 8) & 0xff)] & 0xff) << 8) |
                ((sbox[((w >> 16) & 0xff)] & 0xff) << 16) |
                ((sbox[((w >> 24) & 0xff)]) << 24);
    }

    private static final byte[] longToBytes(long x) {
        byte[] result = new byte[8];

        return result;
    }

    private static final long mixKey(long l) {
        return -6986134635972019207L;
    }

    private static final long constantKey() {
        return -8999326571866657562L;
    }

    private static final void initTables() {
        // alog holds powers of 3 in GF(2^8) modulo 0x11b, and log maps them back to exponents.
        int[] alog = new int[256], log = new int[256];

        for (int i = 0, x = 1; i < 256; i++) {
            alog[i] = x;
            // Multiplies by 3 as x*2 xor x, with 0x11b reducing overflow; e.g. 0x80 becomes 0x9b.
            x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
        }

        // Covers every nonzero value except 1, whose log is correctly left at 0.
        for (int i = 1; i < 255; i++) {
            log[alog[i]] = i;
        }

        byte[] sbox = new byte[256];
        // Zero has no inverse, so its entry is fixed directly.
        sbox[0] = 0x63;
        for (int i = 1; i < 256; i++) {
            // Takes the inverse of i, then applies the affine map by xoring shifted copies; e.g. i
            // = 1 yields low byte 0x7c.
            int x = alog[255 - log[i]];
            x |= x << 8;
            x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
            sbox[i] = (byte)(x ^ 0x63);
        }

        int[] te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256], rcon = new int[30];

        // Word bytes from high to low are 3s, s, s, 2s, e.g. 0xa56363c6 for s = 0x63; the other
        // three tables are rotations by 8, 16 and 24.
        for (int i = 0; i < 256; i++) {
            int x = sbox[i] & 0xff;
            int x2 = x << 1 ^ (x >>> 7) * 0x11b;
            int x3 = x2 ^ x;

            int word = (x3 << 24) | (x << 16) | (x << 8) | x2;
            word &= 0xffffffff;

            te0[i] = word;
            te1[i] = (word << 8) | (word >>> (32 - 8));
            te2[i] = (word << 16) | (word >>> (32 - 16));
            te3[i] = (word << 24) | (word >>> (32 - 24));
        }

        // Doublings with reduction: 1, 2, 4 up to 0x80, then 0x1b, 0x36; indices 0 to 9 are used.
        for (int i = 0, x = 1; i < 30; i++) {
            rcon[i] = x;
            x = x << 1 ^ (x >>> 7) * 0x11b;
        }

        byte[] keybytes = new byte[128 / 8];

        // the lower half of the key stays zero
        try {
            // The finally block guarantees bytes 8 to 15 are set even if the copy throws.
            System.arraycopy(longToBytes(mixKey(constantKey()) ^ (0x7FFFFFFFFFFFFFFFL - System.currentTimeMillis()) >> 63 & 1L), 0, keybytes, 0, 8);
        } finally {
            keybytes[8] = (byte)-125;
            keybytes[9] = 27;
            keybytes[10] = (byte)-8;
            keybytes[11] = 41;
            keybytes[12] = (byte)-46;
            keybytes[13] = 39;
            keybytes[14] = 108;
            keybytes[15] = (byte)-26;
        }

        // Four key words expand to 4*(4+6+1) = 44 words, one 4-word key per round plus the initial
        // one.
        int keySize = keybytes.length / 4;

        int[] keyWords = new int[4 * (keySize + 6 + 1)];

        {
            // Byte r goes to word r/4 at bit 8*(r%4); e.g. byte 14 fills bits 16 to 23 of word 3.
            for (int r = 0; r < keybytes.length; r++)
                keyWords[r >> 2] |= (keybytes[r] & 0xff) << ((r & 3) << 3);
            // Words at multiples of four get rotate, S-box and round constant; the keySize > 6
            // case cannot occur for a 16-byte key.
            for (int r = keySize; r < 4 * (keySize + 6 + 1); r++) {
                int temp = keyWords[r - 1];
                if (r % keySize == 0)
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[r / keySize - 1];
                else if (keySize > 6 && r % keySize == 4) temp = subWord(sbox, temp);
                keyWords[r] = keyWords[r - keySize] ^ temp;
            }
        }

        // The trailing int array is the starting block copied into c0 to c3 on each decode.
        tables = new Object[]{sbox, te0, te1, te2, te3, keyWords, new int[]{396993281, -1859435309, -1913441758,
                -146178164}};
    }

    /**
     * Builds the tables on first use and reuses them afterwards.
     */
    static final String decode(String input) {
        if(tables == null)
            initTables();

        int[] initializationVector;
        initializationVector = ((int[])tables[6]);
        // Starting again from the same block makes the keystream identical on every call.
        int c0 = initializationVector[0];
        int c1 = initializationVector[1];
        int c2 = initializationVector[2];
        int c3 = initializationVector[3];

        int[] keyWords = ((int[])tables[5]);

        int[] te0 = ((int[])tables[1]);
        int[] te1 = ((int[])tables[2]);
        int[] te2 = ((int[])tables[3]);
        int[] te3 = ((int[])tables[4]);

        byte[] sbox = ((byte[])tables[0]);

        int t0, t1, t2, t3, i = 0;

        // Modifies a char copy; empty input returns empty after table setup, and null input throws
        // NullPointerException.
        char chars[] = input.toCharArray();
        int length = chars.length;

        // every eight chars the block is replaced by its own encryption
        for(; i < length; i++) {
            // Refreshes the keystream block at positions 0, 8, 16, first mixing in round key 0.
            if(i % 8 == 0) {
                int beginNum;
                int a0;
                int a1;
                int a2;
                int a3;
                int k;
                t0 = (c0 ^ keyWords[k = 0]);
                t1 = (c1 ^ keyWords[++k]);
                t2 = (c2 ^ keyWords[++k]);
                t3 = (c3 ^ keyWords[++k]);
                // Two rounds per pass for beginNum 4, 12, 20 and 28, i.e. rounds 1 to 8; the loop
                // exits with beginNum at 36.
                for(beginNum = BLOCK_SIZE; beginNum < 8+1+6*4; beginNum+=4) {
                    a0 = te0[ (t0 & 0xff)]
                        ^ te1[((t1 >> 8) & 0xff)]
                        ^ te2[((t2 >> 16) & 0xff)]
                        ^ te3[((t3 >>> 24))]
                        ^ keyWords[beginNum];
                    a1 = te0[ (t1 & 0xff)]
                        ^ te1[((t2 >> 8) & 0xff)]
                        ^ te2[((t3 >> 16) & 0xff)]
                        ^ te3[((t0 >>> 24))]
                        ^ keyWords[beginNum+1];
                    a2 = te0[ (t2 & 0xff)]
                        ^ te1[((t3 >> 8) & 0xff)]
                        ^ te2[((t0 >> 16) & 0xff)]
                        ^ te3[((t1 >>> 24))]
                        ^ keyWords[beginNum+2];
                    a3 = te0[ (t3 & 0xff)]
                        ^ te1[((t0 >> 8) & 0xff)]
                        ^ te2[((t1 >> 16) & 0xff)]
                        ^ te3[((t2 >>> 24))]
                        ^ keyWords[beginNum+3];
                    beginNum+=4;
                    t0 = te0[ (a0 & 0xff)]
                        ^ te1[((a1 >> 8) & 0xff)]
                        ^ te2[((a2 >> 16) & 0xff)]
                        ^ te3[((a3 >>> 24))]
                        ^ keyWords[beginNum];
                    t1 = te0[ (a1 & 0xff)]
                        ^ te1[((a2 >> 8) & 0xff)]
                        ^ te2[((a3 >> 16) & 0xff)]
                        ^ te3[((a0 >>> 24))]
                        ^ keyWords[beginNum+1];
                    t2 = te0[ (a2 & 0xff)]
                        ^ te1[((a3 >> 8) & 0xff)]
                        ^ te2[((a0 >> 16) & 0xff)]
                        ^ te3[((a1 >>> 24))]
                        ^ keyWords[beginNum+2];
                    t3 = te0[ (a3 & 0xff)]
                        ^ te1[((a0 >> 8) & 0xff)]
                        ^ te2[((a1 >> 16) & 0xff)]
                        ^ te3[((a2 >>> 24))]
                        ^ keyWords[beginNum+3];
                }
                // Round 9, using key words 36 to 39.
                a0 = te0[ (t0 & 0xff)]
                    ^ te1[((t1 >> 8) & 0xff)]
                    ^ te2[((t2 >> 16) & 0xff)]
                    ^ te3[((t3 >>> 24))]
                    ^ keyWords[beginNum];
                a1 = te0[ (t1 & 0xff)]
                    ^ te1[((t2 >> 8) & 0xff)]
                    ^ te2[((t3 >> 16) & 0xff)]
                    ^ te3[((t0 >>> 24))]
                    ^ keyWords[beginNum+1];
                a2 = te0[ (t2 & 0xff)]
                    ^ te1[((t3 >> 8) & 0xff)]
                    ^ te2[((t0 >> 16) & 0xff)]
                    ^ te3[((t1 >>> 24))]
                    ^ keyWords[beginNum+2];
                a3 = te0[ (t3 & 0xff)]
                    ^ te1[((t0 >> 8) & 0xff)]
                    ^ te2[((t1 >> 16) & 0xff)]
                    ^ te3[((t2 >>> 24))]
                    ^ keyWords[beginNum+3];
                beginNum+=4;
                // The last round substitutes bytes without the column mix and adds key words 40 to
                // 43; the result becomes the block for the next eight chars.
                c0 = ((sbox[ (a0 & 0xff)] & 0xff))
                    ^ ((sbox[((a1 >> 8) & 0xff)] & 0xff) << 8)
                    ^ ((sbox[((a2 >> 16) & 0xff)] & 0xff) << 16)
                    ^ ((sbox[((a3 >>> 24))]) << 24)
                    ^ keyWords[beginNum+0];
                c1 = ((sbox[ (a1 & 0xff)] & 0xff))
                    ^ ((sbox[((a2 >> 8) & 0xff)] & 0xff) << 8)
                    ^ ((sbox[((a3 >> 16) & 0xff)] & 0xff) << 16)
                    ^ ((sbox[((a0 >>> 24))]) << 24)
                    ^ keyWords[beginNum+1];
                c2 = ((sbox[ (a2 & 0xff)] & 0xff))
                    ^ ((sbox[((a3 >> 8) & 0xff)] & 0xff) << 8)
                    ^ ((sbox[((a0 >> 16) & 0xff)] & 0xff) << 16)
                    ^ ((sbox[((a1 >>> 24))]) << 24)
                    ^ keyWords[beginNum+2];
                c3 = ((sbox[ (a3 & 0xff)] & 0xff))
                    ^ ((sbox[((a0 >> 8) & 0xff)] & 0xff) << 8)
                    ^ ((sbox[((a1 >> 16) & 0xff)] & 0xff) << 16)
                    ^ ((sbox[((a2 >>> 24))]) << 24)
                    ^ keyWords[beginNum+3];
            }
            // High 16 bits go to even positions and low 16 bits to odd ones; e.g. c1 = 0x0A0B0C0D
            // XORs char 2 with 0x0A0B and char 3 with 0x0C0D.
            switch (i % 8) {
                case 0:
                    chars[i] = (char)(chars[i] ^ (c0 >> 16));
                    break;
                case 1:
                    chars[i] = (char)(chars[i] ^ c0);
                    break;
                case 2:
                    chars[i] = (char)(chars[i] ^ (c1 >> 16));
                    break;
                case 3:
                    chars[i] = (char)(chars[i] ^ c1);
                    break;
                case 4:
                    chars[i] = (char)(chars[i] ^ (c2 >> 16));
                    break;
                case 5:
                    chars[i] = (char)(chars[i] ^ c2);
                    break;
                case 6:
                    chars[i] = (char)(chars[i] ^ (c3 >> 16));
                    break;
                case 7:
                    chars[i] = (char)(chars[i] ^ c3);
                    break;
            }
        }

        return new String(chars);
    }
}
