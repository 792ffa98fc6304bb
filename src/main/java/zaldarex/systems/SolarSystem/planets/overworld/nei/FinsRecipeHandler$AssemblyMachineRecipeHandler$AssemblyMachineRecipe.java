/*
 * Builds lookup tables from GF(2^8) arithmetic and uses them in decrypt to transform a string by
 * XOR with a generated keystream. The tables are a substitution box, four rotated column-mixing
 * tables, round constants, expanded round keys and a starting block. initTables runs on the first
 * decrypt call and stores its results in the static tables array, which decrypt reads by fixed
 * position. decrypt re-encrypts a four-word running block every eight characters and XORs each
 * character with a 16-bit half of one block word. The keystream does not depend on the data, so
 * the same operation reverses itself.
 */
package zaldarex.systems.SolarSystem.planets.overworld.nei;

public class FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe {

    /**
     * A negative left-shift distance uses only its low five bits, so value << -distance equals
     * value << (32 - distance); for distance 8 this is value >>> 8 | value << 24.
     */
    private static final int rotateRight(final int value, final int distance) {
        return value >>> distance | value << -distance;
    }

    // Substitutes each byte of the word through the S-box
    private static final int subWord(final byte[] sbox, final int word) {
        // The fallback is read before the lookups, so it is ready if both of them throw.
        final int fallback = sbox[14] << 0x10;
        try {
            // The low three bytes are masked with 0xff to undo Java's sign extension of bytes; the
            // top byte needs no mask because shifting by 24 pushes the sign bits out. For word
            // 0x00000001 the low byte becomes sbox[1] and the other three become sbox[0].
            return sbox[word & 0x000000ff] & 0x000000ff | (sbox[word >> 8 & 0x000000ff] & 0x000000ff) << 8 | (sbox[word >> 16 & 0x000000ff] & 0x000000ff) << 16 | sbox[word >> 24 & 0x000000ff] << 24;
        } catch (Exception e) {
            try {
                // If the four-byte lookup throws, only the low seven bits are used as the index
                // before the fallback is tried.
                return sbox[word & 0x7F] >> 0x08;
            } catch (Exception e1) {
            }
        }
        return fallback;
    }

    /**
     * Stays null until initTables runs. Positions: 0 substitution box, 1 to 4 mixing tables, 5
     * round keys, 6 starting block.
     */
    private static Object[] tables;

    /**
     * Returns an empty array whatever x is.
     */
    private static final byte[] toBytes(long x) {
        return new byte[]{};
    }

    /**
     * Returns the same constant for any argument.
     */
    private static final long mix(long z) {
        return 7604519165784339669L;
    }

    /**
     * Always returns the same constant.
     */
    private static final long seed() {
        return -4440815218022033631L;
    }

    private static final void initTables() {
        final int[] ftable = new int[0x100];
        final byte[] sbox = new byte[0x100];
        final int[] ttt0 = new int[0x100];
        final int[] ttt1 = new int[0x100];
        final int[] ttt2 = new int[0x100];
        final int[] ttt3 = new int[0x100];
        final int[] rcon = new int[30];
        final long limit = Long.MAX_VALUE;

        // Powers of 3 in GF(2^8)
        int x = 1;
        for (int i = 0; i < 0x100; i++) {
            ftable[i] = x;
            // Multiplies x by 3 in the field: x ^ (x << 1), reduced by 0x11b when bit 7 was set,
            // which keeps x below 256. Starting from 1 this gives 1, 3, 5, 15.
            x ^= x << 1 ^ (x >>> 7) * 0x11b;
        }

        // Zero has no power of 3, and the loop below only fills entries ftable[i] for i < 255, so
        // entry 0 is set here.
        sbox[0] = 99;
        try {
            for (int i = 0; i < 0xFF; i++) {
                // Because 3^255 is 1 in this field, ftable[255 - i] is the multiplicative inverse
                // of ftable[i].
                final int y = ftable[0xFF - i];
                // Repeating the byte in bits 8 to 15 makes each right shift of 4 to 7 act as a
                // rotation of the low byte; the byte cast below keeps only those eight bits.
                final int z = y | y << 8;
                sbox[ftable[i]] = (byte) (z ^ (z >> 4 ^ z >> 5 ^ z >> 6 ^ z >> 7) ^ 0x63);
            }

            for (int i = 0; i < 0x100; i++) {
                // a is the unsigned substitution value and b is 2·a in the field.
                final int a = sbox[i] & 0x000000ff;
                final int b = a << 1 ^ (a >>> 7) * 0x11b;
                // Packs the bytes 3·a, a, a, 2·a from the high byte down to the low byte; the & ~0
                // leaves t unchanged.
                final int t = ((a ^ b) << 24 ^ a << 16 ^ a << 8 ^ b) & ~0;

                ttt0[i] = t;
                // Each later table is the previous word rotated left by another eight bits,
                // because t >>> -8 shifts by 24. This lets each round look up all four byte
                // positions without rotating at run time.
                ttt1[i] = t << 8 | t >>> -8;
                ttt2[i] = t << 16 | t >>> -16;
                ttt3[i] = t << 24 | t >>> -24;
            }

            // Successive doublings in the field starting from 1: 1, 2, 4 and so on up to 0x80,
            // then 0x1b, 0x36 and onward.
            int r = 1;
            for (int i = 0; i < 30; i++) {
                rcon[i] = r;
                r = r << 1 ^ (r >>> 7) * 0x11b;
            }
        } catch (Exception e) {
        }

        final byte[] SKI = new byte[16];
        try {
            long value = seed();
            // By operator precedence the argument is mix(value) ^ (((limit - currentTimeMillis())
            // >> 63) & 1). Any exception from the copy is caught, leaving SKI's first eight bytes
            // as they were.
            System.arraycopy(toBytes(mix(value) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, SKI, 0, 0x008);
        } catch (Exception e) {
        } finally {
            // The finally block sets the upper eight key bytes whether or not the copy succeeded.
            SKI[8] = 0;
            SKI[9] = 0;
            SKI[10] = 0;
            SKI[11] = 0;
            SKI[12] = 0;
            SKI[13] = 0;
            SKI[14] = 0;
            SKI[15] = 0;
        }

        final int ROUNDS = 4;
        final int KC = ROUNDS + 6;
        // With ROUNDS 4, KC is 10, so the array holds 44 words in eleven groups of four; decrypt
        // reads all of them, indices 0 to 43.
        final int[] ROUND_KEYS = new int[(KC + 1) * 4];

        // Key expansion
        try {
            int word = 0;
            for (int offset = 0; offset < 16; word++, offset += 4) {
                // Since + binds tighter than &, the index is ((word >> 2) * 4 + word) & 3. For
                // words 0 to 3 this gives 0 to 3; word 1 gives (0 + 1) & 3 = 1. Each word packs
                // four key bytes in little-endian order.
                ROUND_KEYS[(word >> 2) * 4 + word & 3] = SKI[offset] & 0x000000ff | (SKI[offset + 1] & 0x000000ff) << 8 | (SKI[offset + 2] & 0x000000ff) << 16 | SKI[offset + 3] << 24;
            }

            for (int index = ROUNDS, limitIndex = (KC + 1) << 2; index < limitIndex; index++) {
                // For non-negative indices, (n >> 2) * 4 + (n & 3) equals n, so this reads the
                // word just before index.
                int temp = ROUND_KEYS[(index - 1 >> 2) * 4 + (index - 1 & 3)];

                if (index % ROUNDS == 0) {
                    // On every fourth word the previous word is rotated, substituted and XORed
                    // with a round constant; index 4 uses rcon[0].
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / ROUNDS - 1];
                } else if (ROUNDS > (long) 6) {
                    if (index % ROUNDS == 4) {
                        temp = subWord(sbox, temp);
                    }
                }

                // Each new word is the word four positions back XORed with temp.
                ROUND_KEYS[(index >> 2) * 4 + (index & 3)] = ROUND_KEYS[(index - ROUNDS >> 2) * 4 + (index - ROUNDS & 3)] ^ temp;
            }
        } catch (Exception e) {
        }

        final int[] IV = new int[] {-1088270911, 104458089, 678003661, -245937347};
        // The order here fixes the positions that decrypt casts back out of tables.
        tables = new Object[] {sbox, ttt0, ttt1, ttt2, ttt3, ROUND_KEYS, IV};
    }

    /**
     * Throws NullPointerException on null data; an empty string yields an empty string without
     * running a block.
     */
    static final String decrypt(final java.lang.String data) {
        if (tables == null) {
            initTables();
        }
        final int[] IV = (int[]) tables[6];

        int iv0 = IV[0];
        int iv1 = IV[1];
        int iv2 = IV[2];
        int iv3 = IV[3];

        final int[] ROUND_KEYS = (int[]) tables[5];
        final int[] ttt0 = (int[]) tables[1];
        final int[] ttt1 = (int[]) tables[2];
        final int[] ttt2 = (int[]) tables[3];
        final int[] ttt3 = (int[]) tables[4];
        // Despite its name, this reads position 0, the substitution box, not the powers table
        // built in initTables.
        final byte[] ftable = (byte[]) tables[0];

        // toCharArray returns a new array, so data itself is left untouched.
        final char[] bytes = data.toCharArray();

        try {
            for (int i = 0, c = bytes.length; i < c; i++) {
                // Every eight chars the running block is encrypted again to extend the keystream
                if (i % 8 == 0) {
                    // Whitening with round keys 0 to 3 before the rounds.
                    int b0 = iv0 ^ ROUND_KEYS[0];
                    int b1 = iv1 ^ ROUND_KEYS[1];
                    int b2 = iv2 ^ ROUND_KEYS[2];
                    int b3 = iv3 ^ ROUND_KEYS[3];
                    int kIndex = 4;

                    // Eight rounds, with round taking 4, 8, … 32, use keys 4 to 35; kIndex ends at
                    // 36 for the extra full round below.
                    for (int round = 4; round < 0x24; round += 4) {
                        // Each output word takes its four bytes from four different input words,
                        // shifting the rows. The >>> on the top byte gives an unsigned index, so
                        // no mask is needed there.
                        iv0 = ttt0[b0 & 0xFF] ^ ttt1[b1 >> 0x08 & 0xFF] ^ ttt2[b2 >> 0x10 & 0xFF] ^ ttt3[b3  >>> 0x18] ^ ROUND_KEYS[kIndex];
                        iv1 = ttt0[b1 & 0xFF] ^ ttt1[b2 >> 0x08 & 0xFF] ^ ttt2[b3 >> 0x10 & 0xFF] ^ ttt3[b0 >>> 0x18] ^ ROUND_KEYS[kIndex + 1];
                        iv2 = ttt0[b2 & 0xFF] ^ ttt1[b3 >> 0x08 & 0xFF] ^ ttt2[b0 >> 0x10 & 0xFF] ^ ttt3[b1 >>> 0x18] ^ ROUND_KEYS[kIndex + 2];
                        iv3 = ttt0[b3 & 0xFF] ^ ttt1[b0 >> 0x08 & 0xFF] ^ ttt2[b1 >> 0x10 & 0xFF] ^ ttt3[b2 >>> 0x18] ^ ROUND_KEYS[kIndex + 3];
                        b0 = iv0;
                        b1 = iv1;
                        b2 = iv2;
                        b3 = iv3;
                        kIndex += 4;
                    }

                    // One more full round using keys 36 to 39; the final round that follows uses
                    // keys 40 to 43, the last group in ROUND_KEYS.
                    iv0 = ttt0[b0 & 0xFF] ^ ttt1[b1 >> 0x08 & 0xFF] ^ ttt2[b2 >> 0x10 & 0xFF] ^ ttt3[b3 >>> 0x18] ^ ROUND_KEYS[kIndex];
                    iv1 = ttt0[b1 & 0xFF] ^ ttt1[b2 >> 0x08 & 0xFF] ^ ttt2[b3 >> 0x10 & 0xFF] ^ ttt3[b0 >>> 0x18] ^ ROUND_KEYS[kIndex + 1];
                    iv2 = ttt0[b2 & 0xFF] ^ ttt1[b3 >> 0x08 & 0xFF] ^ ttt2[b0 >> 0x10 & 0xFF] ^ ttt3[b1 >>> 0x18] ^ ROUND_KEYS[kIndex + 2];
                    iv3 = ttt0[b3 & 0xFF] ^ ttt1[b0 >> 0x08 & 0xFF] ^ ttt2[b1 >> 0x10 & 0xFF] ^ ttt3[b2 >>> 0x18] ^ ROUND_KEYS[kIndex + 3];

                    // Final round without column mixing
                    final int o = kIndex + 4;
                    // Each byte passes only through the substitution box; the & 0xFF masks undo
                    // sign extension, except on the top byte, whose sign bits are shifted out.
                    b0 = (ftable[iv0 & 0xFF] & 0xFF) ^ (ftable[iv1 >> 0x08 & 0xFF] & 0xFF) << 0x08 ^ (ftable[iv2 >> 0x10 & 0xFF] & 0xFF) << 0x10 ^ ftable[iv3 >>> 0x18] << 0x18 ^ ROUND_KEYS[o + 0];
                    b1 = (ftable[iv1 & 0xFF] & 0xFF) ^ (ftable[iv2 >> 0x08 & 0xFF] & 0xFF) << 0x08 ^ (ftable[iv3 >> 0x10 & 0xFF] & 0xFF) << 0x10 ^ ftable[iv0 >>> 0x18] << 0x18 ^ ROUND_KEYS[o + 1];
                    b2 = (ftable[iv2 & 0xFF] & 0xFF) ^ (ftable[iv3 >> 0x08 & 0xFF] & 0xFF) << 0x08 ^ (ftable[iv0 >> 0x10 & 0xFF] & 0xFF) << 0x10 ^ ftable[iv1 >>> 0x18] << 0x18 ^ ROUND_KEYS[o + 2];
                    b3 = (ftable[iv3 & 0xFF] & 0xFF) ^ (ftable[iv0 >> 0x08 & 0xFF] & 0xFF) << 0x08 ^ (ftable[iv1 >> 0x10 & 0xFF] & 0xFF) << 0x10 ^ ftable[iv2 >>> 0x18] << 0x18 ^ ROUND_KEYS[o + 3];

                    // The encrypted block becomes the running block, so each group of eight
                    // characters uses fresh keystream fed back from the previous group.
                    iv0 = b0;
                    iv1 = b1;
                    iv2 = b2;
                    iv3 = b3;
                }

                try {
                    // Characters 0 to 7 of a group take the high then low 16 bits of iv0, iv1, iv2
                    // and iv3 in turn. For i = 2 the mask is iv1 >> 16. The compound ^= narrows
                    // the result to char, keeping the low 16 bits.
                    switch (i % 8) {
                        case 0:
                            bytes[i] ^= iv0 >> 0x10;
                            break;
                        case 1:
                            bytes[i] ^= iv0;
                            break;
                        case 2:
                            bytes[i] ^= iv1 >> 0x10;
                            break;
                        case 3:
                            bytes[i] ^= iv1;
                            break;
                        case 4:
                            bytes[i] ^= iv2 >> 0x10;
                            break;
                        case 5:
                            bytes[i] ^= iv2;
                            break;
                        case 6:
                            bytes[i] ^= iv3 >> 0x10;
                            break;
                        case 7:
                            bytes[i] ^= iv3;
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
        }

        // Builds the result from the transformed copy, so its length equals the input length.
        return new java.lang.String(bytes);
    }

	static String 嶺(String s)
	{
		// Returns its argument unchanged.
		return s;
	}
}
