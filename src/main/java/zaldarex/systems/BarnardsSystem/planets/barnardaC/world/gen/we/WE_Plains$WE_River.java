/*
 * Applies an AES keystream to a string by XOR. buildTables makes the S-box, round tables and round
 * constants, expands a 16-byte key into 44 round-key words, and caches them with a four-word
 * starting block in keyState. decrypt fills keyState if needed, then keeps encrypting the block
 * with each output fed back as the next input. Every output masks eight characters, 16 bits each.
 * Since XOR undoes itself, decrypt reverses its own output; 岘 returns its argument unchanged.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.world.gen.we;

public class WE_Plains$WE_River {
    /**
     * Cached tables: [0] S-box, [1..4] round tables, [5] round-key words, [6] starting block, all
     * set together by buildTables.
     */
    private static Object[] keyState;

    /**
     * Rotates right by bits; Java masks -bits to 32 - bits, so 0xAABBCCDD rotated by 8 becomes
     * 0xDDAABBCC.
     */
    private static final int rotateRight(int value, int bits) {
        return value >>> bits | value << -bits;
    }

    /**
     * Runs every byte of word through box in place; the top byte is not masked since the shift by
     * 24 discards its sign extension.
     */
    private static final int subWord(byte[] box, int word) {
        try {
            return box[word & 0xFF] & 0xFF
                    | (box[(word >> 8) & 0xFF] & 0xFF) << 8
                    | (box[(word >> 16) & 0xFF] & 0xFF) << 16
                    | box[(word >> 24) & 0xFF] << 24;
        } catch (Exception ex) {
            return box[word & 0x7F] >> 8;
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mixLong(long value) {
        return -8461494514743933231L;
    }

    private static final long seedValue() {
        return 4638220628089801106L;
    }

    private static final void buildTables() {
        int[] powTable = new int[256];
        byte[] sBox = new byte[256];
        int[] encTable0 = new int[256];
        int[] encTable1 = new int[256];
        int[] encTable2 = new int[256];
        int[] encTable3 = new int[256];
        int[] rcon = new int[30];

        long seed = Long.MAX_VALUE;

        // Walks the powers of 3 in the byte field, 1, 3, 5, 15, ..., by computing x ^ 2x each
        // step.
        int current = 1;
        for (int i = 0; i < 256; i++) {
            powTable[i] = current;
            // The term adds 283 (0x11B) only when bit 7 is set, so 0x80 doubled becomes 0x1B and
            // values stay in 0..255.
            current ^= current << 1 ^ (current >>> 7) * 283;
        }

        // The S-box entry for 0 is set apart because 0 has no inverse.
        sBox[0] = (byte) 0x63;

        try {
            for (int i = 0; i < 255; i++) {
                // Because 3^255 = 1, index 255 - i gives the inverse of 3^i, and i from 0 to 254
                // covers all 255 nonzero bytes.
                current = powTable[255 - i];
                // The two copies of the byte let the shifts act as rotations in the low 8 bits,
                // which the cast keeps.
                int tmp = current | current << 8;
                sBox[powTable[i]] = (byte) (tmp ^ (tmp >> 4) ^ (tmp >> 5) ^ (tmp >> 6) ^ (tmp >> 7) ^ 0x63);
            }

            for (int i = 0; i < 256; i++) {
                current = sBox[i] & 0xFF;
                int current2 = current << 1 ^ (current >>> 7) * 283;
                // Bytes from low to high are 2s, s, s, 3s.
                int current4 = (((current ^ current2) << 24) | (current << 16) | (current << 8) | current2) & 0xFFFFFFFF;
                encTable0[i] = current4;
                // (1 - 9) is -8, which counts as 24, so this rotates left by 8; tables 2 and 3
                // rotate by 16 and 24.
                encTable1[i] = (current4 << 8) | (current4 >>> (1 - 9));
                encTable2[i] = (current4 << 16) | (current4 >>> (1 - 17));
                encTable3[i] = (current4 << 24) | (current4 >>> (1 - 25));
            }

            current = 1;
            // Powers of 2 in the field; after 0x80 the next two are 0x1B and 0x36, and key
            // expansion reads only indexes 0 to 9.
            for (int i = 0; i < 30; i++) {
                rcon[i] = current;
                current = (current << 1 ^ (current >>> 7) * 283);
            }
        } catch (Exception ex) {
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedValue()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception ex) {
            // toBytes supplies no bytes, so the first half of the key stays zero
        }
        key[8] = (byte) 0x40;
        key[9] = (byte) 0x5e;
        key[10] = (byte) 0x45;
        key[11] = (byte) 0x16;
        key[12] = (byte) 0x3f;
        key[13] = (byte) 0x2e;
        key[14] = (byte) 0x89;
        key[15] = (byte) 0x92;

        // Ten rounds call for 44 round-key words.
        int rounds = 4 + 6;
        int[] row = new int[(rounds + 1) * 4];
        // Turns each 4 key bytes into one word, low byte first; the computed index is r.
        for (int i = 0, r = 0; i < 16;) {
            row[(r >> 2 << 2) + (r & 3)] = key[i] & 0xFF
                    | (key[i + 1] & 0xFF) << 8
                    | (key[i + 2] & 0xFF) << 16
                    | key[i + 3] << 24;
            i += 4;
            r++;
        }

        // New words XOR the word four back with the previous word; at i = 4, 8, ..., 40 that
        // previous word is rotated, substituted and XORed with rcon[i / 4 - 1].
        for (int i = 4, n = (rounds + 1) << 2; i < n; i++) {
            int temp = row[((i - 1) >> 2 << 2) + ((i - 1) & 3)];
            if ((i % 4) == 0) {
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[(i / 4) - 1];
            } else if (4 > 6 && i % 4 == 4) {
                temp = subWord(sBox, temp);
            }
            row[(i >> 2 << 2) + (i & 3)] = row[((i - 4) >> 2 << 2) + ((i - 4) & 3)] ^ temp;
        }

        keyState = new Object[]{sBox, encTable0, encTable1, encTable2, encTable3, row, new int[]{-549159301, -130834993, 54705075, 1559835992}};
    }

    static final String decrypt(String str) {
        // Lazily builds the cache once.
        if (keyState == null) {
            buildTables();
        }

        // Every call begins from the same block, so results never depend on earlier calls.
        int s0 = ((int[]) keyState[6])[0];
        int s1 = ((int[]) keyState[6])[1];
        int s2 = ((int[]) keyState[6])[2];
        int s3 = ((int[]) keyState[6])[3];

        int[] row = (int[]) keyState[5];
        int[] rt0 = (int[]) keyState[1];
        int[] rt1 = (int[]) keyState[2];
        int[] rt2 = (int[]) keyState[3];
        int[] rt3 = (int[]) keyState[4];
        byte[] sBox = (byte[]) keyState[0];

        // Decodes a copy; an empty string gives an empty result.
        char[] chars = str.toCharArray();
        for (int j = 0, n = chars.length; j < n; j++) {
            // A block gives eight 16-bit values, hence a new block each eight characters.
            if ((j % 8) == 0) {
                // Round key 0 is added first.
                int t0 = s0 ^ row[0];
                int t1 = s1 ^ row[1];
                int t2 = s2 ^ row[2];
                int t3 = s3 ^ row[3];

                int r = 4;
                // Eight mixing rounds read row[4..35].
                while (r < 36) {
                    int u0 = rt0[t0 & 0xFF] ^ rt1[(t1 >> 8) & 0xFF] ^ rt2[(t2 >> 16) & 0xFF] ^ rt3[t3 >>> 24] ^ row[r++];
                    int u1 = rt0[t1 & 0xFF] ^ rt1[(t2 >> 8) & 0xFF] ^ rt2[(t3 >> 16) & 0xFF] ^ rt3[t0 >>> 24] ^ row[r++];
                    int u2 = rt0[t2 & 0xFF] ^ rt1[(t3 >> 8) & 0xFF] ^ rt2[(t0 >> 16) & 0xFF] ^ rt3[t1 >>> 24] ^ row[r++];
                    int u3 = rt0[t3 & 0xFF] ^ rt1[(t0 >> 8) & 0xFF] ^ rt2[(t1 >> 16) & 0xFF] ^ rt3[t2 >>> 24] ^ row[r++];
                    t0 = u0;
                    t1 = u1;
                    t2 = u2;
                    t3 = u3;
                }

                // The ninth mixing round reads row[36..39].
                int u0 = rt0[t0 & 0xFF] ^ rt1[(t1 >> 8) & 0xFF] ^ rt2[(t2 >> 16) & 0xFF] ^ rt3[t3 >>> 24] ^ row[r++];
                int u1 = rt0[t1 & 0xFF] ^ rt1[(t2 >> 8) & 0xFF] ^ rt2[(t3 >> 16) & 0xFF] ^ rt3[t0 >>> 24] ^ row[r++];
                int u2 = rt0[t2 & 0xFF] ^ rt1[(t3 >> 8) & 0xFF] ^ rt2[(t0 >> 16) & 0xFF] ^ rt3[t1 >>> 24] ^ row[r++];
                int u3 = rt0[t3 & 0xFF] ^ rt1[(t0 >> 8) & 0xFF] ^ rt2[(t1 >> 16) & 0xFF] ^ rt3[t2 >>> 24] ^ row[r++];

                // Closing round: S-box only, then row[40..43]; the result becomes the next block's
                // input.
                s0 = (sBox[u0 & 0xFF] & 0xFF)
                        ^ (sBox[(u1 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sBox[(u2 >> 16) & 0xFF] & 0xFF) << 16
                        ^ sBox[u3 >>> 24] << 24
                        ^ row[r++];
                s1 = (sBox[u1 & 0xFF] & 0xFF)
                        ^ (sBox[(u2 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sBox[(u3 >> 16) & 0xFF] & 0xFF) << 16
                        ^ sBox[u0 >>> 24] << 24
                        ^ row[r++];
                s2 = (sBox[u2 & 0xFF] & 0xFF)
                        ^ (sBox[(u3 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sBox[(u0 >> 16) & 0xFF] & 0xFF) << 16
                        ^ sBox[u1 >>> 24] << 24
                        ^ row[r++];
                s3 = (sBox[u3 & 0xFF] & 0xFF)
                        ^ (sBox[(u0 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sBox[(u1 >> 16) & 0xFF] & 0xFF) << 16
                        ^ sBox[u2 >>> 24] << 24
                        ^ row[r];
            }

            // Even j takes the high 16 bits and odd j the low 16 bits of word (j % 8) / 2; for
            // example j = 6 uses s3 >> 16.
            switch (j % 8) {
                case 0:
                    chars[j] = (char) (s0 >> 16 ^ chars[j]);
                    break;
                case 1:
                    chars[j] = (char) (s0 ^ chars[j]);
                    break;
                case 2:
                    chars[j] = (char) (s1 >> 16 ^ chars[j]);
                    break;
                case 3:
                    chars[j] = (char) (s1 ^ chars[j]);
                    break;
                case 4:
                    chars[j] = (char) (s2 >> 16 ^ chars[j]);
                    break;
                case 5:
                    chars[j] = (char) (s2 ^ chars[j]);
                    break;
                case 6:
                    chars[j] = (char) (s3 >> 16 ^ chars[j]);
                    break;
                case 7:
                    chars[j] = (char) (s3 ^ chars[j]);
            }
        }
        return new String(chars);
    }

   /**
    * Returns s unchanged.
    */
   static String 岘(String s) {
      return s;
   }
}
