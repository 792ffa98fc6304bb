/*
 * Builds AES-style lookup tables once and uses them to turn a string into another string of the
 * same length by XOR with a keystream. initTables derives the GF(2^8) power table, the S-box, four
 * rotated round tables and the round constants. It also expands a 16-byte key into 44 round-key
 * words and publishes everything through the shared tables array. decodeString builds that array
 * on first use, encrypts a running 128-bit block every eight characters, and XORs each character
 * with one 16-bit half of a block word. Since the step is an XOR against a stream that depends
 * only on the tables and the position, applying it twice with the same tables gives back the
 * input.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

public class BlockHydroponicBase$BlockModificationTable {

    /**
     * Returns x rotated right by n bits, with the bits leaving the low end entering at the top,
     * because Java shift counts are taken mod 32 and -n acts as a left shift by 32 - n; for
     * example rotateRight(0x000000FF, 8) gives 0xFF000000.
     */
    private static final int rotateRight(int x, int n) {
        int a_ = x;
        int b_ = n;
        int c_ = b_ + a_ >> 24;
        if (0 == 0) {
            int d_ = 3;
            b_ = x >>> n | x << -n;
        } else {
            int d_ = 0;
            if (d_ == 0) {
                d_++;
                b_ = a_ + c_;
            }
        }
        return b_;
    }

    /**
     * Passes each of the four bytes of n through sbox and packs the results back into their
     * original byte positions, so key expansion can substitute a whole word at once; the top byte
     * needs no 0xff mask because shifting it left by 24 drops any sign-extended bits.
     */
    private static final int subWord(byte[] sbox, int n) {
        int ret1 = sbox[14] << 16;
        boolean f1 = false;
        while (true) {
            if (f1) {
                // second pass after a failed lookup
                boolean f2 = false;
                while (!f2) {
                    try {
                        f2 = true;
                        return sbox[n & 0x7f] >> 8;
                    } catch (Exception e) {
                        // falls back to the previous value
                    }
                }
                return ret1;
            }
            try {
                f1 = true;
                ret1 = sbox[n & 0xff] & 0xff | (sbox[n >> 8 & 0xff] & 0xff) << 8 | (sbox[n >> 16 & 0xff] & 0xff) << 16
                        | sbox[n >> 24 & 0xff] << 24;
                return ret1;
            } catch (Exception e) {
                // retried on the next pass
            }
        }
    }

    private static final byte[] toBytes(long i) {
        return new byte[] {};
    }

    private static final long mix(long c) {
        long a_ = c;
        long b_ = -7295744558080609513L;
        long c_ = b_ + a_ >> 24;
        if (0 == 0) {
            int d_ = 1;
            long e_ = b_ + a_ + c_ >> 24;
        } else {
            int d_ = 0;
            if (d_ == 0) {
                d_++;
                b_ = a_ + c_;
            }
        }
        return b_;
    }

    private static final long mask() {
        return -9219997388041076930L;
    }

    /**
     * Fills every table decodeString needs and assigns them together at the end, so tables becomes
     * non-null only after all of them exist.
     */
    private static final void initTables() {
        int[] powTbl = new int[256];
        byte[] sBox = new byte[256];
        int[] iTe0 = new int[256];
        int[] iTe1 = new int[256];
        int[] iTe2 = new int[256];
        int[] iTe3 = new int[256];
        int[] rcon = new int[30];

        int i;
        int x;

        // powers of the generator in GF(2^8)
        x = 1;
        // Each step multiplies x by 3 in GF(2^8). The product is x ^ (x << 1), and when bit 7 was
        // set the 0x11b term clears bit 8 and reduces the result. Traced from 1 this gives 3, 5,
        // 15, 17, so powTbl[i] is 3 to the power i and stays below 256.
        for(i = 0; i < 256; i++) {
            powTbl[i] = x;
            x = x ^ (x << 1) ^ ((x >>> 7) * 0x11b);
        }

        // Zero is not a power of 3, so the loop below never writes sBox[0]; it gets the same
        // constant the affine step XORs into every other entry.
        sBox[0] = (byte) 0x63;

        try {
            for(i = 0; i < 255; i++) {
                // powTbl[255 - i] is the inverse of powTbl[i], because their exponents add up to
                // 255 and 3 to the 255th power is 1.
                x = powTbl[255 - i];
                // Copying the byte into bits 8 to 15 lets the right shifts below act as 8-bit
                // rotations; the byte cast then keeps only the low eight bits.
                x |= x << 8;
                sBox[powTbl[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
            }

            for(i = 0; i < 256; i++) {
                int s = sBox[i] & 0xff;
                // s2 is 2·s in GF(2^8) with the same reduction as the power table, and s3 = s ^ s2
                // is 3·s.
                int s2 = (s << 1) ^ ((s >>> 7) * 0x11b);
                int s3 = s ^ s2;
                // Packs 2·s, s, s and 3·s from the low byte up; for example s = 0x01 gives
                // 0x03010102.
                x = (s3 << 24) ^ (s << 16) ^ (s << 8) ^ s2;
                x &= 0xffffffff;

                iTe0[i] = x;
                // The other three tables hold the same word rotated left by 8, 16 and 24 bits, so
                // decodeString can index each one by a different input byte without rotating at
                // run time.
                iTe1[i] = (x << 8) | (x >>> (32 - 8));
                iTe2[i] = (x << 16) | (x >>> (32 - 16));
                iTe3[i] = (x << 24) | (x >>> (32 - 24));
            }

            x = 1;
            // Round constants are successive doublings in GF(2^8): 1, 2, 4 up to 0x80, then 0x80
            // << 1 = 0x100 reduces by 0x11b to 0x1b.
            for(i = 0; i < 30; i++) {
                rcon[i] = x;
                x = (x << 1) ^ ((x >>> 7) * 0x11b);
            }
        } catch(Exception e) {
            // the tables keep whatever was filled in so far
        }

        byte[] key = new byte[128/8];
        try {
            System.arraycopy(toBytes(mix(mask()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1l), 0, key, 0, 8);
        } catch(Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // key expansion
        int Nk = key.length / 4;
        // With a 16-byte key Nk is 4, so Nr is 10 and w holds 4 * 11 = 44 words, which is exactly
        // up to the w[43] that decodeString reads last.
        int Nr = 6 + Nk;
        int[] w = new int[4 * (Nr + 1)];

        try {
            int j_;
            // Copies the key into w[0] to w[3], four bytes per word, with key[j_] as the lowest
            // byte.
            for(i = 0, j_ = 0; j_ < 16; i++, j_ += 4) {
                int a = key[j_] & 0xff;
                int b = (key[j_ + 1] & 0xff) << 8;
                int c = (key[j_ + 2] & 0xff) << 16;
                int d = key[j_ + 3] << 24;
                int value = a | b | c | d;

                // For non-negative i this index equals i; for example 5 gives 1 * 4 + 1 = 5, so
                // words are stored in plain order.
                w[((i)>>2)*4+((i)&3)] = value;
            }

            // Each further word is the word Nk places back, XORed with a transform of the previous
            // word.
            for(i = Nk; i < 4 * (Nr + 1); i++) {
                int value = w[((i - 1)>>2)*4+((i - 1)&3)];

                // On every fourth word the previous word is rotated by 8 bits, substituted and
                // XORed with a round constant; word 4 uses rcon[0] and word 40 uses rcon[9].
                if(i % Nk == 0) {
                    value = subWord(sBox, rotateRight(value, 8)) ^ rcon[i / Nk - 1];
                } else if(Nk > 6 && i % Nk == 4) {
                    // This case needs Nk above 6, and Nk is always 4 here, so it never runs.
                    value = subWord(sBox, value);
                }

                w[((i)>>2)*4+((i)&3)] = w[((i - Nk)>>2)*4+((i - Nk)&3)] ^ value;
            }
        } catch(Exception e) {
            // the round keys keep whatever was filled in so far
        }

        int[] iv = new int[] {
            0, 0, 0, 0
        };

        // Slot order is relied on by decodeString: the S-box is at 0, the four round tables at 1
        // to 4, the round keys at 5 and the starting block at 6.
        tables = new Object[] {
            sBox, iTe0, iTe1, iTe2, iTe3, w, iv
        };
    }

    /**
     * Null until the first decodeString call builds it through initTables.
     */
    private static Object[] tables;

    /**
     * Returns a string of the same length as s, each character XORed with a keystream character.
     */
    static final String decodeString(String s) {
        if(tables == null) {
            initTables();
        }

        // The starting block is copied into locals and never written back, so every call restarts
        // the stream from the same block and equal inputs give equal outputs.
        int[] iv = (int[])tables[6];
        int b0 = iv[0];
        int b1 = iv[1];
        int b2 = iv[2];
        int b3 = iv[3];

        int[] w = (int[])tables[5];
        int[] iTe0 = (int[])tables[1];
        int[] iTe1 = (int[])tables[2];
        int[] iTe2 = (int[])tables[3];
        int[] iTe3 = (int[])tables[4];
        byte[] sBox = (byte[])tables[0];

        // Works on a copy of the characters and leaves the argument string unchanged.
        char[] ret = s.toCharArray();

        try {
            for(int i = 0; i < ret.length; i++) {
                // Eight 16-bit characters use up one 128-bit block, so a fresh block is made at
                // positions 0, 8, 16 and so on by encrypting the previous one.
                if(i % 8 == 0) {
                    // encrypt the running block to get the next eight key stream chars
                    int a0 = b0 ^ w[0];
                    int a1 = b1 ^ w[1];
                    int a2 = b2 ^ w[2];
                    int a3 = b3 ^ w[3];

                    int r;
                    // The loop runs for r = 4, 12, 20 and 28 with two rounds per pass, so eight
                    // rounds use w[4] to w[35] and r ends at 36.
                    for(r = 4; r < 36; r += 8) {
                        int t0 = iTe0[a0 & 0xff] ^ iTe1[(a1 >> 8) & 0xff] ^ iTe2[(a2 >> 16) & 0xff] ^ iTe3[a3 >>> 24] ^ w[r];
                        int t1 = iTe0[a1 & 0xff] ^ iTe1[(a2 >> 8) & 0xff] ^ iTe2[(a3 >> 16) & 0xff] ^ iTe3[a0 >>> 24] ^ w[r + 1];
                        int t2 = iTe0[a2 & 0xff] ^ iTe1[(a3 >> 8) & 0xff] ^ iTe2[(a0 >> 16) & 0xff] ^ iTe3[a1 >>> 24] ^ w[r + 2];
                        int t3 = iTe0[a3 & 0xff] ^ iTe1[(a0 >> 8) & 0xff] ^ iTe2[(a1 >> 16) & 0xff] ^ iTe3[a2 >>> 24] ^ w[r + 3];
                        a0 = iTe0[t0 & 0xff] ^ iTe1[(t1 >> 8) & 0xff] ^ iTe2[(t2 >> 16) & 0xff] ^ iTe3[t3 >>> 24] ^ w[r + 4];
                        a1 = iTe0[t1 & 0xff] ^ iTe1[(t2 >> 8) & 0xff] ^ iTe2[(t3 >> 16) & 0xff] ^ iTe3[t0 >>> 24] ^ w[r + 5];
                        a2 = iTe0[t2 & 0xff] ^ iTe1[(t3 >> 8) & 0xff] ^ iTe2[(t0 >> 16) & 0xff] ^ iTe3[t1 >>> 24] ^ w[r + 6];
                        a3 = iTe0[t3 & 0xff] ^ iTe1[(t0 >> 8) & 0xff] ^ iTe2[(t1 >> 16) & 0xff] ^ iTe3[t2 >>> 24] ^ w[r + 7];
                    }

                    // The ninth full round uses w[36] to w[39].
                    int t0 = iTe0[a0 & 0xff] ^ iTe1[(a1 >> 8) & 0xff] ^ iTe2[(a2 >> 16) & 0xff] ^ iTe3[a3 >>> 24] ^ w[r];
                    int t1 = iTe0[a1 & 0xff] ^ iTe1[(a2 >> 8) & 0xff] ^ iTe2[(a3 >> 16) & 0xff] ^ iTe3[a0 >>> 24] ^ w[r + 1];
                    int t2 = iTe0[a2 & 0xff] ^ iTe1[(a3 >> 8) & 0xff] ^ iTe2[(a0 >> 16) & 0xff] ^ iTe3[a1 >>> 24] ^ w[r + 2];
                    int t3 = iTe0[a3 & 0xff] ^ iTe1[(a0 >> 8) & 0xff] ^ iTe2[(a1 >> 16) & 0xff] ^ iTe3[a2 >>> 24] ^ w[r + 3];
                    int last = r + 4;

                    // The tenth and last round uses only the S-box, with no column mixing, keyed
                    // by w[40] to w[43]; its output is the block for the next eight characters.
                    b0 = sBox[t0 & 0xff] & 0xff ^ (sBox[(t1 >> 8) & 0xff] & 0xff) << 8 ^ (sBox[(t2 >> 16) & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ w[last + 0];
                    b1 = sBox[t1 & 0xff] & 0xff ^ (sBox[(t2 >> 8) & 0xff] & 0xff) << 8 ^ (sBox[(t3 >> 16) & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ w[last + 1];
                    b2 = sBox[t2 & 0xff] & 0xff ^ (sBox[(t3 >> 8) & 0xff] & 0xff) << 8 ^ (sBox[(t0 >> 16) & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ w[last + 2];
                    b3 = sBox[t3 & 0xff] & 0xff ^ (sBox[(t0 >> 8) & 0xff] & 0xff) << 8 ^ (sBox[(t1 >> 16) & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ w[last + 3];
                }

                // Even positions use the high 16 bits of a block word and odd positions the low 16
                // bits, because the char cast drops the rest; for example i = 9 uses the low half
                // of b0 from the second block.
                switch(i % 8) {

                case 0:
                    ret[i] = (char)((b0 >> 16) ^ ret[i]);
                    break;
                case 1:
                    ret[i] = (char)(b0 ^ ret[i]);
                    break;
                case 2:
                    ret[i] = (char)((b1 >> 16) ^ ret[i]);
                    break;
                case 3:
                    ret[i] = (char)(b1 ^ ret[i]);
                    break;
                case 4:
                    ret[i] = (char)((b2 >> 16) ^ ret[i]);
                    break;
                case 5:
                    ret[i] = (char)(b2 ^ ret[i]);
                    break;
                case 6:
                    ret[i] = (char)((b3 >> 16) ^ ret[i]);
                    break;
                case 7:
                    // Falls through into default, which only breaks.
                    ret[i] = (char)(b3 ^ ret[i]);

                default:
                    break;
                }
            }

        } catch(Exception e_1) {
            // returns what was decoded so far
        }

        return new String(ret);
    }

    // Its strings stay hidden: hands back the string it is given.
    public static String ꚤ(String s) {
        return s;
    }
}
