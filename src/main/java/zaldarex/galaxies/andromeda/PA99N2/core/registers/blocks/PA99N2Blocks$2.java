/*
 * Reverses the XOR encoding of a string by running AES-128 on a fixed starting block in
 * output-feedback fashion. The first decrypt call runs init. init builds the S-box, four round
 * tables and 44 round-key words, and stores them with the starting block in state. Each call then
 * copies the block and encrypts it once per eight characters, feeding each output back in as the
 * next input. It XORs two characters out of every 32-bit output word.
 */
package zaldarex.galaxies.andromeda.PA99N2.core.registers.blocks;

// Decodes the encoded string constants with an AES-based keystream.
public class PA99N2Blocks$2
{
    /**
     * Holds, in order, the S-box, the four round tables, the round keys and the starting block;
     * null until the first decrypt call, then reused by every later call.
     */
    private static Object[] state;
    
    /**
     * Java masks shift counts to five bits, so value << -distance equals value << (32 - distance).
     * rotateRight(0x11223344, 8) gives 0x44112233, which on these little-endian words is the AES
     * RotWord step.
     */
    private static final int rotateRight(final int value, final int distance) {
        return value >>> distance | value << -distance;
    }
    
    /**
     * Every index is masked to 0..255, so with the 256-entry table from init the catch paths are
     * not reached; the top byte needs no 0xFF mask because << 24 shifts its sign-extension bits
     * out.
     */
    private static final int subWord(final byte[] sbox, final int word) {
        final int fallback = sbox[14] << 16;
        try {
            return (sbox[word & 0xFF] & 0xFF) | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
        }
        catch (Exception ex) {
            try {
                return sbox[word & 0x7F] >> 8;
            }
            catch (Exception ex2) {
                return fallback;
            }
        }
    }
    
    // Always empty, so the first half of the key stays zero.
    private static final byte[] toBytes(final long value) {
        return new byte[]{};
    }
    
    // The argument is ignored.
    private static final long mix(final long value) {
        return -6775909717989829361L;
    }
    
    private static final long constant() {
        return 2508734773886567029L;
    }
    
    /**
     * Called by decrypt while state is null; it ends by storing every array it built in state.
     */
    private static final void init() {
        int power = 1;
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] rcon = new int[30];
        for (int i = 0; i < 256; ++i) {
            powers[i] = power;
            // Multiplies by 3 in GF(2^8): power ^ (power << 1) adds the double, and (power >>> 7)
            // * 283 XORs in 0x11B when bit 8 was set. The run is 1, 3, 5, 15, 17, and so on, with
            // powers[255] back at 1.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sbox[0] = 99;
        try {
            for (int j = 0; j < 255; ++j) {
                // powers[255 - j] is the multiplicative inverse of powers[j], since their
                // exponents of 3 sum to 255.
                int x = powers[255 - j];
                x |= x << 8;
                // Copying x into bits 8..15 makes >> 4, 5, 6 and 7 act as left rotations of the
                // byte, giving the AES affine map. For j = 0: x = 0x101, XOR with 0x10, 0x08,
                // 0x04, 0x02 and 0x63 is 0x17C, so sbox[1] = 0x7C.
                sbox[powers[j]] = (byte)(x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 0x63);
            }
            for (int k = 0; k < 256; ++k) {
                final int value = sbox[k] & 0xFF;
                final int doubled = value << 1 ^ (value >>> 7) * 283;
                // One MixColumns column packed little-endian as 2·v, v, v, 3·v. For k = 1, v =
                // 0x7C, doubled = 0xF8 and 3·v = 0x84, so table0[1] = 0x847C7CF8; table1 to table3
                // are its left rotations by 8, 16 and 24 bits.
                final int word = (value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled;
                table0[k] = word;
                table1[k] = (word << 8 | word >>> 24);
                table2[k] = (word << 16 | word >>> 16);
                table3[k] = (word << 24 | word >>> 8);
            }
            int rc = 1;
            for (int l = 0; l < 30; ++l) {
                rcon[l] = rc;
                rc = (rc << 1 ^ (rc >>> 7) * 283);
            }
        }
        catch (Exception ex) {}
        // The finally block fills bytes 8 to 15 whether or not the copy into bytes 0 to 7
        // completes.
        final byte[] keyBytes = new byte[16];
        try {
            System.arraycopy(toBytes(mix(constant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 0x1L), 0, keyBytes, 0, 8);
        }
        catch (Exception ex) {}
        finally {
            keyBytes[8] = 34;
            keyBytes[9] = -48;
            keyBytes[10] = -48;
            keyBytes[11] = -4;
            keyBytes[12] = 41;
            keyBytes[13] = 45;
            keyBytes[14] = -62;
            keyBytes[15] = 117;
        }
        final int keyWords = 4;
        final int[] roundKeys = new int[(10 + 1) * 4];
        try {
            for (int w = 0, offset = 0; offset < 16; ++w, offset += 4) {
                roundKeys[(w >> 2) * 4 + w & 3] = (keyBytes[offset] & 0xFF | (keyBytes[offset + 1] & 0xFF) << 8 | (keyBytes[offset + 2] & 0xFF) << 16 | keyBytes[offset + 3] << 24);
            }
            // AES-128 key expansion: each new word is the word four back XOR temp, the previous
            // word, which first goes through RotWord, SubWord and rcon when idx is a multiple of
            // four. (idx >> 2) * 4 + (idx & 3) is idx itself.
            for (int idx = keyWords; idx < (10 + 1) * 4; ++idx) {
                int temp = roundKeys[(idx - 1 >> 2) * 4 + (idx - 1 & 0x3)];
                if (idx % keyWords == 0) {
                    temp = (subWord(sbox, rotateRight(temp, 8)) ^ rcon[idx / keyWords - 1]);
                }
                else if (keyWords > 6 && idx % keyWords == 4) {
                    temp = subWord(sbox, temp);
                }
                roundKeys[(idx >> 2) * 4 + (idx & 0x3)] = (roundKeys[(idx - keyWords >> 2) * 4 + (idx - keyWords & 0x3)] ^ temp);
            }
        }
        catch (Exception ex2) {}
        // Starting block; decrypt reads it fresh on every call, so the keystream for every string
        // begins from these four words.
        final int[] counter = new int[4];
        try {
            counter[0] = 845424068;
            counter[1] = -2085656415;
            counter[2] = 654569865;
            counter[3] = -1095473522;
        }
        finally {
            Object[] tables = new Object[7];
            tables[0] = sbox;
            tables[1] = table0;
            tables[2] = table1;
            tables[3] = table2;
            tables[4] = table3;
            tables[5] = roundKeys;
            tables[6] = counter;
            state = tables;
        }
    }
    
    /**
     * Returns a new string of the same length; XOR makes the routine its own inverse, so
     * decrypting the result gives s back. A null s throws at toCharArray, which sits outside the
     * try.
     */
    static final String decrypt(final String s) {
        if (state == null) {
            init();
        }
        int c0 = ((int[])state[6])[0];
        int c1 = ((int[])state[6])[1];
        int c2 = ((int[])state[6])[2];
        int c3 = ((int[])state[6])[3];
        final int[] roundKeys = (int[])state[5];
        final int[] table0 = (int[])state[1];
        final int[] table1 = (int[])state[2];
        final int[] table2 = (int[])state[3];
        final int[] table3 = (int[])state[4];
        final byte[] sbox = (byte[])state[0];
        final char[] chars = s.toCharArray();
        try {
            for (int length = chars.length, i = 0; i < length; ++i) {
                // Every eight characters the block is encrypted again for fresh keystream.
                if (i % 8 == 0) {
                    int s0 = c0 ^ roundKeys[0];
                    int s1 = c1 ^ roundKeys[1];
                    int s2 = c2 ^ roundKeys[2];
                    int s3 = c3 ^ roundKeys[3];
                    int round;
                    // The passes at round = 4, 12, 20 and 28 each do two rounds, into t and back
                    // into s, covering rounds 1 to 8 and leaving round at 36 for round 9 and the
                    // final round.
                    for (round = 4; round < 36; round += 8) {
                        // Taking bytes 0..3 from s0, s1, s2, s3 in turn is ShiftRows on
                        // little-endian columns; the table lookups add SubBytes and MixColumns.
                        final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ roundKeys[round];
                        final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                        final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                        final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                        s0 = (table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round + 4]);
                        s1 = (table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 5]);
                        s2 = (table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 6]);
                        s3 = (table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 7]);
                    }
                    final int u0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ roundKeys[round];
                    final int u1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                    final int u2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                    final int u3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                    // The final round uses the plain S-box with no MixColumns; its output replaces
                    // c0..c3, so the next block encrypts this one.
                    c0 = ((sbox[u0 & 0xFF] & 0xFF) ^ (sbox[u1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[round + 4]);
                    c1 = ((sbox[u1 & 0xFF] & 0xFF) ^ (sbox[u2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[round + 5]);
                    c2 = ((sbox[u2 & 0xFF] & 0xFF) ^ (sbox[u3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[round + 6]);
                    c3 = ((sbox[u3 & 0xFF] & 0xFF) ^ (sbox[u0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[round + 7]);
                }
                try {
                    // Each word gives two characters, high 16 bits first, and the char cast drops
                    // bits above 15. For i = 9, i % 8 = 1 selects the low half of c0 from the
                    // block made at i = 8.
                    switch (i % 8) {
                        case 0: {
                            chars[i] = (char)(c0 >> 16 ^ chars[i]);
                            continue;
                        }
                        case 1: {
                            chars[i] = (char)(c0 ^ chars[i]);
                            continue;
                        }
                        case 2: {
                            chars[i] = (char)(c1 >> 16 ^ chars[i]);
                            continue;
                        }
                        case 3: {
                            chars[i] = (char)(c1 ^ chars[i]);
                            continue;
                        }
                        case 4: {
                            chars[i] = (char)(c2 >> 16 ^ chars[i]);
                            continue;
                        }
                        case 5: {
                            chars[i] = (char)(c2 ^ chars[i]);
                            continue;
                        }
                        case 6: {
                            chars[i] = (char)(c3 >> 16 ^ chars[i]);
                            continue;
                        }
                        case 7: {
                            chars[i] = (char)(c3 ^ chars[i]);
                            continue;
                        }
                    }
                }
                catch (Exception ex) {}
            }
        }
        catch (Exception ex2) {}
        return new String(chars);
    }
}
