/*
 * Turns a string into one of the same length by XORing each char with 16 bits of a keystream, made
 * by AES-128 encrypting a four-word state over and over, starting from zeros. The first decrypt
 * call runs initTables, which builds the S-box, the tables Te0..Te3, the round constants and the
 * 44-word key schedule and stores them in tables; decrypt only reads them afterwards. The key
 * comes from mix's constant, XORed with a bit taken from the clock.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.callisto.world.gen.layer;

public class GenLayerCallistoBiomeStabilize$GenLayerCallisto
{
    /**
     * Slots in order: S-box, Te0..Te3, round keys, starting state; decrypt casts each slot by
     * position, so the order must stay as initTables writes it.
     */
    private static Object[] tables;

    /**
     * Java masks int shift counts to five bits, so << -shift is a left shift by 32 - shift; shift
     * 8 moves the low byte to the top.
     */
    private static final int rotateRight(int value, int shift) {
        return value >>> shift | value << -shift;
    }

    private static final int substituteWord(byte[] sbox, int word) {
        try {
            return (sbox[(word >> 8) & 0xFF] & 0xFF) << 8
                    | (sbox[(word >> 16) & 0xFF] & 0xFF) << 16
                    | sbox[(word >> 24) & 0xFF] << 24
                    | sbox[word & 0xFF] & 0xFF;
        } catch (Exception e) {
            try {
                return sbox[word & 0x7F] >> 8;
            } catch (Exception e2) {
                return sbox[14] << 16;
            }
        }
    }

    private static final byte[] toBytes(long long1) {
        return new byte[] {
            (byte)((long1 >> 56) & 0xFF),
            (byte)((long1 >> 48) & 0xFF),
            (byte)((long1 >> 40) & 0xFF),
            (byte)((long1 >> 32) & 0xFF),
            (byte)((long1 >> 24) & 0xFF),
            (byte)((long1 >> 16) & 0xFF),
            (byte)((long1 >> 8) & 0xFF),
            (byte)(long1 & 0xFF)
        };
    }

    // The argument does not affect the result
    private static final long mix(long long1) {
        return -880788838784585973L;
    }

    private static final long key() {
        return 5673631445583559515L;
    }

    private static final void initTables() {
        final int[] Rcon;
        final int[] Te3;
        final int[] Te2;
        final int[] Te1;
        final int[] Te0;
        final byte[] Sbox;
        final int[] alog;
        int x = 1;
        alog = new int[256];
        Sbox = new byte[256];
        Te0 = new int[256];
        Te1 = new int[256];
        Te2 = new int[256];
        Te3 = new int[256];
        Rcon = new int[30];

        for (int k = 0; k < 256; ++k) {
            alog[k] = x;
            // Multiplies x by 3 in GF(2^8), that is x ^ 2x with bit 8 folded back by 0x11B, so
            // alog[k] is 3 to the k: 1, 3, 5, 15 for k 0..3.
            x ^= (x << 1) ^ (x >>> 7) * 0x011B;
        }

        Sbox[0] = 0x63;

        try {
            // alog[255 - j] is the inverse of alog[j] because the powers of 3 repeat every 255;
            // copying x into bits 8..15 makes the shifts by 4..7 act as byte rotations in the
            // affine step.
            for (int j = 0; j < 255; ++j) {
                x = alog[255 - j];
                x |= (x << 8);
                Sbox[alog[j]] = (byte) ((x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63) & 0xFF);
            }

            for (int j = 0; j < 256; ++j) {
                x = Sbox[j] & 0xff;
                int x4 = (x << 1) ^ ((x >>> 7) * 0x011B);
                // x4 is 2·s, for example s 0x80 gives 0x100 ^ 0x11B = 0x1B; Te0 packs 2s, s, s, 3s
                // from low byte to high, and Te1..Te3 are Te0 rotated left by 8, 16 and 24 bits,
                // so lookups need no rotation.
                Te0[j] = ((x ^ x4) << (24)) ^ (x << (16)) ^ (x << (8)) ^ x4;
                Te1[j] = (Te0[j] << (8)) | (Te0[j] >>> ((32 - 8) & 0x1f));
                Te2[j] = (Te0[j] << (16)) | (Te0[j] >>> ((32 - 16) & 0x1f));
                Te3[j] = (Te0[j] << (24)) | (Te0[j] >>> ((32 - 24) & 0x1f));
            }
            x = 1;
            // Rcon holds 1, 2, 4, ... 0x80, 0x1B, 0x36; the key schedule reads only indices 0..9.
            for (int r = 0; r < 30; ++r) {
                Rcon[r] = x;
                x = (x << 1) ^ (x >>> 7) * 0x011B;
            }
        } catch (Exception e) {
            // Ignore
        }

        final byte[] key = new byte[16];
        final long mls = System.currentTimeMillis();
        try {
            // The XOR term is the sign bit of Long.MAX_VALUE - mls: 0 for any non-negative clock
            // reading, and 1 only when mls is negative and the subtraction overflows; key bytes
            // 8..15 stay 0.
            System.arraycopy(toBytes(mix(key()) ^ ((Long.MAX_VALUE - mls) >> 63 & 1L)), 0, key, 0, 8);
        } catch (Exception e) {
            // Ignore
        } finally {
            key[8] = (byte)0x00;
            key[9] = (byte)0x00;
            key[10] = (byte)0x00;
            key[11] = (byte)0x00;
            key[12] = (byte)0x00;
            key[13] = (byte)0x00;
            key[14] = (byte)0x00;
            key[15] = (byte)0x00;
        }

        final int Nb = 4;
        final int Nk = 4;
        final int Nr = Nk + 6;
        final int[] Rk = new int[Nb * (Nr + 1)];
        {
            // With Nb 4 the index reduces to k, giving 4 × 11 = 44 words; key[i] lands in the low
            // byte of each word.
            for (int i = 0, k = 0; i < 16; i += 4, ++k)
                Rk[((k >> 2) * Nb) + (k & 0x03)] = (key[i] & 0xFF) | ((key[i + 1] & 0xFF) << 8) | ((key[i + 2] & 0xFF) << 16) | (key[i + 3] << 24);

            // Word k is word k - 4 XOR word k - 1, and when k is a multiple of 4, word k - 1 is
            // first rotated one byte down, run through the S-box and XORed with Rcon[k / 4 - 1]: k
            // 4 uses 1 and k 40 uses 0x36.
            for (int k = Nk; k < Nb * (Nr + 1); ++k) {
                int temp = Rk[(((k - 1) >> 2) * Nb) + ((k - 1) & 0x03)];
                if (k % Nk == 0) {
                    temp = substituteWord(Sbox, rotateRight(temp, 8)) ^ Rcon[(k / Nk) - 1];
                } else if (Nk > 6 && k % Nk == 4) {
                    temp = substituteWord(Sbox, temp);
                }
                Rk[(k >> 2) * Nb + (k & 0x03)] = Rk[(((k - Nk) >> 2) * Nb) + ((k - Nk) & 0x03)] ^ temp;
            }
        }

        tables = new Object[] { Sbox, Te0, Te1, Te2, Te3, Rk, new int[] { 0, 0, 0, 0 } };
    }

    /**
     * XORs the input with a keystream produced by repeatedly running the
     * state block through AES rounds, one block per 8 characters.
     */
    static final String decrypt(final String encrypted) {
        char[] data;
        int s0;
        int s1;
        int s2;
        int s3;
        if (tables == null) {
            initTables();
        }

        s0 = ((int[])tables[6])[0];
        s1 = ((int[])tables[6])[1];
        s2 = ((int[])tables[6])[2];
        s3 = ((int[])tables[6])[3];

        int t0;
        int t1;
        int t2;
        int t3;
        int a0;
        int a1;
        int a2;
        int a3;

        final int[] Rk = (int[])tables[5];
        final int[] Te0 = (int[])tables[1];
        final int[] Te1 = (int[])tables[2];
        final int[] Te2 = (int[])tables[3];
        final int[] Te3 = (int[])tables[4];
        final byte[] Sbox = (byte[])tables[0];

        // A null argument throws here, outside the try; an empty string skips the loop and comes
        // back empty.
        data = encrypted.toCharArray();

        try {
            // A new block is made at i 0, 8, 16 and so on by encrypting the previous block, so
            // each call replays the same keystream from the start.
            for (int i = 0, n = data.length; i < n; ++i) {
                if (i % 8 == 0) {
                    int k = 0;

                    a0 = s0 ^ Rk[k++];
                    a1 = s1 ^ Rk[k++];
                    a2 = s2 ^ Rk[k++];
                    a3 = s3 ^ Rk[k++];

                    // Nine T-table rounds, rnd 1..9; taking bytes 0..3 from columns c..c+3
                    // performs the row shift, and k ends at 40.
                    int rnd = 1;
                    while(true) {
                        t0 = Te0[a0 & 0xFF] ^ Te1[(a1 >> 8) & 0xFF] ^ Te2[(a2 >> 16) & 0xFF] ^ Te3[a3 >>> 24] ^ Rk[k++];
                        t1 = Te0[a1 & 0xFF] ^ Te1[(a2 >> 8) & 0xFF] ^ Te2[(a3 >> 16) & 0xFF] ^ Te3[a0 >>> 24] ^ Rk[k++];
                        t2 = Te0[a2 & 0xFF] ^ Te1[(a3 >> 8) & 0xFF] ^ Te2[(a0 >> 16) & 0xFF] ^ Te3[a1 >>> 24] ^ Rk[k++];
                        t3 = Te0[a3 & 0xFF] ^ Te1[(a0 >> 8) & 0xFF] ^ Te2[(a1 >> 16) & 0xFF] ^ Te3[a2 >>> 24] ^ Rk[k++];
                        if (rnd == 9) break;
                        a0 = t0;
                        a1 = t1;
                        a2 = t2;
                        a3 = t3;
                        rnd++;
                    }

                    // The last round has no column mix and uses Rk[40..43]; its output is both
                    // this keystream block and the next block's input.
                    s0 = (Sbox[t0 & 0xFF] & 0xFF) ^ ((Sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((Sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16) ^ (Sbox[t3 >>> 24] << 24) ^ Rk[k++];
                    s1 = (Sbox[t1 & 0xFF] & 0xFF) ^ ((Sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((Sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16) ^ (Sbox[t0 >>> 24] << 24) ^ Rk[k++];
                    s2 = (Sbox[t2 & 0xFF] & 0xFF) ^ ((Sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((Sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16) ^ (Sbox[t1 >>> 24] << 24) ^ Rk[k++];
                    s3 = (Sbox[t3 & 0xFF] & 0xFF) ^ ((Sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((Sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16) ^ (Sbox[t2 >>> 24] << 24) ^ Rk[k];
                }
                // Each state word feeds two chars, high half first: i 5 takes the low 16 bits of
                // s2.
                switch (i % 8) {
                    case 0:
                    data[i] ^= (char)(s0 >> 16);
                    break;

                    case 1:
                    data[i] ^= (char)s0;
                    break;

                    case 2:
                    data[i] ^= (char)(s1 >> 16);
                    break;

                    case 3:
                    data[i] ^= (char)s1;
                    break;

                    case 4:
                    data[i] ^= (char)(s2 >> 16);
                    break;

                    case 5:
                    data[i] ^= (char)s2;
                    break;

                    case 6:
                    data[i] ^= (char)(s3 >> 16);
                    break;

                    case 7:
                    data[i] ^= (char)s3;
                    break;
                }
            }
        } catch (Exception e) {
            // Ignore
        }

        // XOR undoes itself, so passing the result through decrypt again gives back the input.
        return new String(data);
    }
}
