/*
 * Turns an encoded string back into text with a table-driven AES-128 block transform run in
 * output-feedback style. The first call to decode runs init, which builds the S-box, four
 * byte-rotated lookup tables, round constants and 44 round-key words, and stores them in the
 * static tables array with four starting words. decode encrypts the current four words at every
 * eighth character and XORs 16-bit halves of the result into the characters. The output becomes
 * the input for the next block. Because the stream is XORed, applying it again to the output
 * restores the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

public class StringDecoder
{
    private static Object[] tables;

    private static final int rotateRight(int value, int distance) {
        // A shift by -distance uses only its low five bits, so -8 acts as 24;
        // rotateRight(0x11223344, 8) gives 0x44112233.
        return value >>> distance | value << -distance;
    }

    // Looks up every byte of the word in the S-box.
    private static final int subWord(byte[] box, int word) {
        // Every index is masked to 0..255, so all four lookups stay inside the 256-entry box. The
        // top byte is shifted by 24, which drops its sign extension.
        int fallback = box[14] << 16;
        try {
            return box[word & 0xFF] & 0xFF | (box[word >> 8 & 0xFF] & 0xFF) << 8 | (box[word >> 16 & 0xFF] & 0xFF) << 16 | box[word >> 24 & 0xFF] << 24;
        } catch (Exception exception) {
            try {
                return box[word & 0x7F] >> 8;
            } catch (Exception exception1) {
                return fallback;
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[] {};
    }

    private static final long mixLong(long value) {
        return 3470695879775196426L;
    }

    private static final long constantLong() {
        return -5299977473049956608L;
    }

    // Builds the AES S-box, the T-tables and the expanded key.
    private static final void init() {
        // powers[i] holds 3 to the power i in GF(2^8). Each step XORs the value with its double,
        // and (value >>> 7) * 283 reduces out bit 8. The sequence starts 1, 3, 5, 15.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long max = Long.MAX_VALUE;
        int value = 1;
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        sbox[0] = 99;
        try {
            for (int i = 0; i < 255; i++) {
                // Since 3^255 = 1, powers[255 - i] is the field inverse of powers[i]. Zero has no
                // inverse, which is why sbox[0] is set directly.
                int inverse = powers[255 - i];
                // Duplicating the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as
                // rotations. That gives the affine step, followed by XOR with 0x63 and the byte
                // cast.
                int m = inverse | inverse << 8;
                sbox[powers[i]] = (byte) (m ^ (m >> 4 ^ m >> 5 ^ m >> 6 ^ m >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xFF;
                // Doubling in the field; for example, s = 0x80 gives 0x100 ^ 283 = 0x1B.
                int doubled = s << 1 ^ (s >>> 7) * 283;
                // Packs 3·s, s, s and 2·s from the high byte down. table1 to table3 are the same
                // word rotated left by 8, 16 and 24 bits.
                int t = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
                table0[i] = t;
                table1[i] = t << 8 | t >>> -8;
                table2[i] = t << 16 | t >>> -16;
                table3[i] = t << 24 | t >>> -24;
            }
            int r = 1;
            // Successive doublings: 1, 2, 4 through 0x80, then 0x1B and 0x36.
            for (int i = 0; i < 30; i++) {
                rcon[i] = r;
                r = r << 1 ^ (r >>> 7) * 283;
            }
        } catch (Exception exception) {
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(constantLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception exception) {
        } finally {
            // Upper eight key bytes.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // Four key words give ten rounds and (10 + 1) * 4 = 44 round-key words.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        try {
            for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
                roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8
                        | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
            }
            // The shift binds after the addition, so total is (rounds + 1) * 4 = 44.
            int total = rounds + 1 << 2;
            for (int i = keyWords; i < total; i++) {
                // temp starts as the previous word. (i >> 2) * 4 + (i & 3) is just i, written as
                // row and column.
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                // Every fourth word is rotated, substituted and XORed with a round constant; i = 4
                // uses rcon[0] = 1.
                if (i % keyWords == 0) {
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    temp = subWord(sbox, temp);
                }
                // Word i is word i - 4 XOR temp, so each group of four follows from the one
                // before.
                roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
        } catch (Exception exception) {
        }

        // Slot layout read by decode: 0 S-box, 1 to 4 lookup tables, 5 round keys, 6 the four
        // starting words.
        tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, new int[] { -1445197552, -1566799206, -2105380664, 675756647 } };
    }

    // Encrypts a running block every eight characters and XORs its halves into the text.
    static final String decode(String text) {
        // Lazy setup on first use.
        if (tables == null)
            init();
        // The starting words are copied into locals, so tables[6] stays unchanged and every call
        // produces the same mask sequence from position 0.
        int[] counter = (int[]) tables[6];
        int c0 = counter[0];
        int c1 = counter[1];
        int c2 = counter[2];
        int c3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = text.toCharArray();
        try {
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                // One block supplies four words of two 16-bit halves each, which covers eight
                // characters before the next block is needed.
                if (i % 8 == 0) {
                    // Initial whitening with round keys 0 to 3.
                    int s0 = c0 ^ roundKeys[0];
                    int s1 = c1 ^ roundKeys[1];
                    int s2 = c2 ^ roundKeys[2];
                    int s3 = c3 ^ roundKeys[3];
                    int round;
                    // round takes the values 4, 12, 20 and 28, with two rounds per pass, making
                    // eight rounds. The loop exits with round at 36.
                    for (round = 4; round < 36; round += 8) {
                        int u0 = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24] ^ roundKeys[round];
                        int u1 = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
                        int u2 = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
                        int u3 = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
                        s0 = t0[u0 & 0xFF] ^ t1[u1 >> 8 & 0xFF] ^ t2[u2 >> 16 & 0xFF] ^ t3[u3 >>> 24] ^ roundKeys[round + 4];
                        s1 = t0[u1 & 0xFF] ^ t1[u2 >> 8 & 0xFF] ^ t2[u3 >> 16 & 0xFF] ^ t3[u0 >>> 24] ^ roundKeys[round + 5];
                        s2 = t0[u2 & 0xFF] ^ t1[u3 >> 8 & 0xFF] ^ t2[u0 >> 16 & 0xFF] ^ t3[u1 >>> 24] ^ roundKeys[round + 6];
                        s3 = t0[u3 & 0xFF] ^ t1[u0 >> 8 & 0xFF] ^ t2[u1 >> 16 & 0xFF] ^ t3[u2 >>> 24] ^ roundKeys[round + 7];
                    }
                    // The ninth round uses keys 36 to 39. The final round below uses the S-box
                    // alone, without the lookup tables, and keys 40 to 43.
                    int u0 = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24] ^ roundKeys[round];
                    int u1 = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
                    int u2 = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
                    int u3 = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
                    int last = round + 4;
                    // The block output is written back into c0 to c3, so the next block encrypts
                    // this one.
                    c0 = sbox[u0 & 0xFF] & 0xFF ^ (sbox[u1 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sbox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last];
                    c1 = sbox[u1 & 0xFF] & 0xFF ^ (sbox[u2 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sbox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                    c2 = sbox[u2 & 0xFF] & 0xFF ^ (sbox[u3 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sbox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                    c3 = sbox[u3 & 0xFF] & 0xFF ^ (sbox[u0 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sbox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
                }
                // Even positions XOR the upper 16 bits of a word and odd positions the lower 16,
                // because the char cast keeps only the low 16 bits. For example, i = 9 uses the
                // low half of the second block's c0.
                switch (i % 8) {
                    case 0:
                        chars[i] = (char) (c0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                        chars[i] = (char) (c0 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) (c1 >> 16 ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (c1 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) (c2 >> 16 ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (c2 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) (c3 >> 16 ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (c3 ^ chars[i]);
                        break;
                    // i is never negative, so i % 8 is always 0 to 7 and this branch is not
                    // reached.
                    default:
                        break;
                }
            }
        } catch (Exception exception) {
        }
        // The character array is a copy, so the argument string is left unchanged.
        return new String(chars);
    }
}
