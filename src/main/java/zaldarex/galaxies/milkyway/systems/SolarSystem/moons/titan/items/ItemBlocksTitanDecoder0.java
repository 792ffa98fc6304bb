/*
 * XORs each char of a string with 16-bit slices of an AES-128 keystream and returns the result.
 * initTables builds the S-box, four round tables, round constants and the 44-word expanded key,
 * and stores them with a four-word starting block in the static tables array. decrypt builds these
 * on first use and only reads them afterwards. Every call starts from the same block, so the
 * keystream never changes between calls, and passing a result through decrypt again gives back the
 * input.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.items;

public class ItemBlocksTitanDecoder0 {
    /**
     * Walks the chars in order, encrypting the state once at bc 0, 8, 16 and so on, so n chars
     * cost ceil(n/8) block encryptions; 10 chars, for example, encrypt at bc 0 and 8. Each block's
     * output is the next block's input.
     */
    static final String decrypt(final String encoded) {
        if (tables == null) {
            initTables();
        }
        // Initial block of the keystream.
        final int[] counter = (int[]) tables[6];
        // The starting block is copied into locals, so the stored array is never written and the
        // next call begins from the same state.
        int s0 = counter[0];
        int s1 = counter[1];
        int s2 = counter[2];
        int s3 = counter[3];
        final int[] keyData = (int[]) tables[5];
        final int[] Te0 = (int[]) tables[1];
        final int[] Te1 = (int[]) tables[2];
        final int[] Te2 = (int[]) tables[3];
        final int[] Te3 = (int[]) tables[4];
        final byte[] sbox = (byte[]) tables[0];
        final char[] toShuffle = encoded.toCharArray();
        // Every 8 chars the keystream block is encrypted again with AES-128 (output feedback).
        for (int bc = 0, ec = toShuffle.length; bc < ec; bc++) {
            if (bc % 8 == 0) {
                int t0 = s0 ^ keyData[0];
                int t1 = s1 ^ keyData[1];
                int t2 = s2 ^ keyData[2];
                int t3 = s3 ^ keyData[3];
                int r;
                // Each pass runs two rounds, one with keyData[r..r+3] and one with
                // keyData[r+4..r+7]. r takes the values 4, 12, 20 and 28, so eight rounds use
                // keyData[4..35], and the loop exits with r = 36.
                for (r = 4; r < 36; r += 8) {
                    // Each Te table combines SubBytes and MixColumns for one byte position. Taking
                    // byte k from word (i + k) mod 4 does ShiftRows, with byte 0 being the low
                    // eight bits.
                    final int u0 = Te0[t0 & 0xFF] ^ Te1[t1 >> 8 & 0xFF] ^ Te2[t2 >> 16 & 0xFF] ^ Te3[t3 >>> 24] ^ keyData[r];
                    final int u1 = Te0[t1 & 0xFF] ^ Te1[t2 >> 8 & 0xFF] ^ Te2[t3 >> 16 & 0xFF] ^ Te3[t0 >>> 24] ^ keyData[r + 1];
                    final int u2 = Te0[t2 & 0xFF] ^ Te1[t3 >> 8 & 0xFF] ^ Te2[t0 >> 16 & 0xFF] ^ Te3[t1 >>> 24] ^ keyData[r + 2];
                    final int u3 = Te0[t3 & 0xFF] ^ Te1[t0 >> 8 & 0xFF] ^ Te2[t1 >> 16 & 0xFF] ^ Te3[t2 >>> 24] ^ keyData[r + 3];
                    t0 = Te0[u0 & 0xFF] ^ Te1[u1 >> 8 & 0xFF] ^ Te2[u2 >> 16 & 0xFF] ^ Te3[u3 >>> 24] ^ keyData[r + 4];
                    t1 = Te0[u1 & 0xFF] ^ Te1[u2 >> 8 & 0xFF] ^ Te2[u3 >> 16 & 0xFF] ^ Te3[u0 >>> 24] ^ keyData[r + 5];
                    t2 = Te0[u2 & 0xFF] ^ Te1[u3 >> 8 & 0xFF] ^ Te2[u0 >> 16 & 0xFF] ^ Te3[u1 >>> 24] ^ keyData[r + 6];
                    t3 = Te0[u3 & 0xFF] ^ Te1[u0 >> 8 & 0xFF] ^ Te2[u1 >> 16 & 0xFF] ^ Te3[u2 >>> 24] ^ keyData[r + 7];
                }
                // A ninth round uses keyData[36..39]. It sits outside the loop because the last
                // round differs, and it leaves r at 40 for keyData[40..43].
                final int u0 = Te0[t0 & 0xFF] ^ Te1[t1 >> 8 & 0xFF] ^ Te2[t2 >> 16 & 0xFF] ^ Te3[t3 >>> 24] ^ keyData[r];
                final int u1 = Te0[t1 & 0xFF] ^ Te1[t2 >> 8 & 0xFF] ^ Te2[t3 >> 16 & 0xFF] ^ Te3[t0 >>> 24] ^ keyData[r + 1];
                final int u2 = Te0[t2 & 0xFF] ^ Te1[t3 >> 8 & 0xFF] ^ Te2[t0 >> 16 & 0xFF] ^ Te3[t1 >>> 24] ^ keyData[r + 2];
                final int u3 = Te0[t3 & 0xFF] ^ Te1[t0 >> 8 & 0xFF] ^ Te2[t1 >> 16 & 0xFF] ^ Te3[t2 >>> 24] ^ keyData[r + 3];
                r += 4;
                // Final round without MixColumns.
                s0 = sbox[u0 & 0xFF] & 0xFF ^ (sbox[u1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u3 >>> 24] << 24 ^ keyData[r];
                s1 = sbox[u1 & 0xFF] & 0xFF ^ (sbox[u2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u0 >>> 24] << 24 ^ keyData[r + 1];
                s2 = sbox[u2 & 0xFF] & 0xFF ^ (sbox[u3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u1 >>> 24] << 24 ^ keyData[r + 2];
                s3 = sbox[u3 & 0xFF] & 0xFF ^ (sbox[u0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[u2 >>> 24] << 24 ^ keyData[r + 3];
            }
            // Even positions take the high 16 bits of a word and odd positions the low 16, moving
            // from s0 to s3. For example, bc 5 uses the low half of s2 and bc 6 the high half of
            // s3.
            switch (bc % 8) {
                case 0:
                    toShuffle[bc] ^= (char) (s0 >> 16);
                    break;
                case 1:
                    toShuffle[bc] ^= (char) s0;
                    break;
                case 2:
                    toShuffle[bc] ^= (char) (s1 >> 16);
                    break;
                case 3:
                    toShuffle[bc] ^= (char) s1;
                    break;
                case 4:
                    toShuffle[bc] ^= (char) (s2 >> 16);
                    break;
                case 5:
                    toShuffle[bc] ^= (char) s2;
                    break;
                case 6:
                    toShuffle[bc] ^= (char) (s3 >> 16);
                    break;
                case 7:
                    toShuffle[bc] ^= (char) s3;
                    break;
            }
        }
        return new String(toShuffle);
    }

    private final static int rotateRight8(final int paramWord) {
        // For example, 0x11223344 becomes 0x44112233. With little-endian packing this moves byte 1
        // into byte 0, which is the RotWord step.
        return (paramWord >>> 8) | (paramWord << (32 - 8));
    }

    /**
     * Applies the S-box to each of the four bytes of a word. The top byte is left unmasked because
     * << 24 discards its sign bits.
     */
    private final static int word8(final byte[] box, final int paramWord) {
        try {
            return box[(paramWord >> 24) & 0xFF] << 24 | (box[(paramWord >> 16) & 0xFF] & 0xFF) << 16 | (box[(paramWord >> 8) & 0xFF] & 0xFF) << 8 | (box[paramWord & 0xFF] & 0xFF);
        } catch (final Exception e) {
        }
        return box[paramWord & 0x7F] >> 8;
    }

    private final static byte[] keyHead(final long seed) {
        return new byte[] {};
    }

    private final static long mixSeed(final long seed) {
        return -6205797869199110311L;
    }

    private final static long seed() {
        return -2636325304925376599L;
    }

    /**
     * Set once by initTables and read by decrypt. Entry 0 is the S-box, 1 to 4 are Te0 to Te3, 5
     * is the 44-word expanded key, and 6 is the starting block.
     */
    private static Object[] tables;

    private final static void initTables() {
        final int keyLength = 16;
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] Te0 = new int[256];
        final int[] Te1 = new int[256];
        final int[] Te2 = new int[256];
        final int[] Te3 = new int[256];
        final int[] rcon = new int[30];
        // Powers of the generator 3 in GF(2^8).
        int power = 1;
        for (int idx = 0; idx < 256; ++idx) {
            powers[idx] = power;
            // Multiplies by 3 as p ^ 2p, where 2p is reduced by 0x11b when bit 7 was set. For
            // example, 0x80 becomes 0x80 ^ 0x1b = 0x9b.
            power ^= power << 1 ^ (power >>> 7) * 0x11b;
        }
        // 0 is not a power of 3 and has no inverse, so its entry is set here and the loop fills
        // the other 255.
        sbox[0] = 0x63;
        try {
            // S-box: multiplicative inverse followed by the affine transform.
            for (int i = 0; i < 255; ++i) {
                // powers[255 - i] is the inverse of powers[i] because 3^255 = 1; for i = 0, both
                // are 1.
                final int inverse = powers[255 - i];
                // Doubling the byte lets right shifts act as 8-bit rotations in the low byte: >>
                // 4, 5, 6 and 7 equal rotating left by 4, 3, 2 and 1. The (byte) cast keeps only
                // that byte.
                final int sb = inverse | inverse << 8;
                sbox[powers[i]] = (byte) (sb ^ (sb >> 4 ^ sb >> 5 ^ sb >> 6 ^ sb >> 7) ^ 0x63);
            }
            // Each t holds S(x) times 2, 1, 1 and 3 in bytes 0 to 3, which is one MixColumns
            // column. Te1 to Te3 are t rotated left by 8, 16 and 24 bits.
            for (int i = 0; i < 256; ++i) {
                final int x = sbox[i] & 0xFF;
                final int x2 = x << 1 ^ (x >>> 7) * 0x11b;
                final int t = (x ^ x2) << 24 ^ x << 16 ^ x << 8 ^ x2;
                Te0[i] = t;
                Te1[i] = (t << 8) | (t >>> 24);
                Te2[i] = (t << 16) | (t >>> 16);
                Te3[i] = (t << 24) | (t >>> 8);
            }
            int rcx = 1;
            for (int i = 0; i < rcon.length; ++i) {
                rcon[i] = rcx;
                rcx = rcx << 1 ^ (rcx >>> 7) * 0x11b;
            }
        } catch (final Exception giveUp) {
        }
        final byte[] xd = new byte[16];// AES key
        try {
            // The copy fails on the empty array, so bytes 0..7 stay zero.
            System.arraycopy(keyHead(mixSeed(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1l), 0, xd, 0, 8);
        } catch (final Exception giveUp) {
        } finally {
            // Upper half of the key (placeholder values).
            xd[8] = 0;
            xd[9] = 0;
            xd[10] = 0;
            xd[11] = 0;
            xd[12] = 0;
            xd[13] = 0;
            xd[14] = 0;
            xd[15] = 0;
        }
        // AES key scheduling.
        final int Nk = keyLength / 4;
        final int rounds = Nk + 6;
        final int[] keyData = new int[(rounds + 1) * 4];
        try {
            // (bc >> 2) * 4 + (bc & 3) equals bc, so this fills keyData[0..3] from xd in
            // little-endian order.
            for (int bc = 0, ec = 0; ec < keyLength; bc++, ec += 4) {
                keyData[(bc >> 2) * 4 + (bc & 0x03)] = (((int) xd[ec]) & 0xff) | ((((int) xd[ec + 1]) & 0xff) << 8) | ((((int) xd[ec + 2]) & 0xff) << 16) | (((int) xd[ec + 3]) << 24);
            }
            // Each word kr from 4 to 43 is keyData[kr - 4] XOR keyData[kr - 1]. When kr is a
            // multiple of 4, the second word is first rotated, substituted and XORed with rcon[kr
            // / 4 - 1]; for example, kr = 8 uses rcon[1] = 2.
            for (int kr = Nk, ec = (rounds + 1) << 2; kr < ec; ++kr) {
                int rxk = keyData[(((kr - 1) >> 2) * 4 + ((kr - 1) & 0x03))];
                if (kr % Nk == 0) {
                    rxk = word8(sbox, rotateRight8(rxk)) ^ rcon[(kr / Nk) - 1];
                } else if (Nk > 6 && kr % Nk == 4) {
                    rxk = word8(sbox, rxk);
                }
                keyData[(kr >> 2) * 4 + (kr & 0x3)] = keyData[(((kr - Nk) >> 2) * 4) + ((kr - Nk) & 0x03)] ^ rxk;
            }
        } catch (final Exception finished) {
        }
        // Every table is built before this single assignment. The starting block here belongs to
        // this class alone, so its keystream differs from the other decoders'.
        tables = new Object[] { sbox, Te0, Te1, Te2, Te3, keyData, new int[] { -2146062507, -1597960958, 2031243203, -968606254 } };
    }
}
