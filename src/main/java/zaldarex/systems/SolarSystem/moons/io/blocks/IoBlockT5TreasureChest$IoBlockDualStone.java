/*
 * Builds the lookup tables and the 128-bit round-key schedule of the AES block cipher, keeps them
 * in one static array, and uses them in decipher to make an output-feedback key stream that is
 * XORed into a string's chars. decipher calls initTables on first use and then reads the tables
 * back by fixed slot. Each group of 8 chars uses one 128-bit block, two chars per 32-bit word, so
 * the output has the same length as the input. The stream depends only on the tables and not on
 * the text, so applying decipher to its own output gives back the input.
 */
package zaldarex.systems.SolarSystem.moons.io.blocks;

public class IoBlockT5TreasureChest$IoBlockDualStone {

    /**
     * Java masks int shift counts to 5 bits, so value << -distance shifts left by 32 - distance;
     * with distance 8, 0x11223344 becomes 0x44112233.
     */
    private static final int rotateRight(int value, int distance)
    {
        return value >>> distance | value << -distance;
    }

    /**
     * Runs each byte of the word through the S-box.
     */
    private static int packWord(byte box[], int word)
    {
        // The lower three lookups are masked with 0xff to undo sign extension of the byte; the top
        // one needs no mask because << 24 pushes the extended bits out of the int.
        return box[word & 0xff] & 0xff | (box[word >> 8 & 0xff] & 0xff) << 8 | (box[word >> 16 & 0xff] & 0xff) << 16 | box[word >> 24 & 0xff] << 24;
    }

    private static final byte[] seedBytes(long value)
    {
        return new byte[] {};
    }

    private static final long mixSeed(long word) {
        return -3167371751207686221L;
    }

    private static final long seed() {
        return 8397508523251567242L;
    }

    /**
     * Null until initTables runs. decipher reads its entries by position, so the order stored at
     * the end of initTables and the casts in decipher must change together.
     */
    private static Object[] cipherTables;

    private static void initTables() {
        final int powers[] = new int[256];
        final byte sBox[] = new byte[256];
        final int teBox0[] = new int[256];
        final int teBox1[] = new int[256];
        final int teBox2[] = new int[256];
        final int teBox3[] = new int[256];
        final int rcon[] = new int[30];

        // powers of 3 in GF(2^8)
        int byteField = 1;
        for(int i = 0; i < 256; i++)
        {
            powers[i] = byteField;
            // Multiplies by 3 as x ^ 2x, where 2x is reduced by 283 whenever bit 7 carries out,
            // which keeps each value below 256; starting from 1 the sequence runs 1, 3, 5, 15, 17.
            byteField ^= byteField << 1 ^ (byteField >>> 7) * 283;
        }

        sBox[0] = 99;
        for(int i = 0; i < 255; i++)
        {
            // Since 3 has order 255, powers[255 - i] is the multiplicative inverse of powers[i];
            // zero has no inverse, which is why sBox[0] is set to 99 before the loop.
            int inverse = powers[255 - i];
            int i2 = inverse | inverse << 8;
            // Doubling the byte into 16 bits makes each right shift act as an 8-bit rotation, so
            // the affine step fits in one expression; the byte cast keeps only the low 8 bits.
            sBox[powers[i]] = (byte)((i2 ^ i2 >> 4 ^ i2 >> 5 ^ i2 >> 6 ^ i2 >> 7) ^ 99);
        }

        for(int i = 0; i < 256; i++)
        {
            int i2 = sBox[i] & 0xff;
            int i3 = i2 << 1 ^ (i2 >>> 7) * 283;
            // i3 is 2·s and i3 ^ i2 is 3·s, so the word holds 2s, s, s, 3s from low byte to high;
            // & binds tighter than ^, and & -1 leaves i3 unchanged. The other three tables are
            // byte rotations of this one, so one lookup per byte position stands in for the column
            // mix.
            int i4 = (i3 ^ i2) << 24 ^ i2 << 16 ^ i2 << 8 ^ i3 & -1;
            teBox0[i] = i4;
            teBox1[i] = i4 << 8 | i4 >>> 24;
            teBox2[i] = i4 << 16 | i4 >>> 16;
            teBox3[i] = i4 << 24 | i4 >>> 8;
        }

        for(int i = 1, k = 0; k < 30; k++)
        {
            rcon[k] = i;
            // Repeated doubling in the field gives 1, 2, 4 up to 128, then 27 after the 283
            // reduction; the 128-bit schedule reads only the first 10 of the 30 entries.
            i = i << 1 ^ (i >>> 7) * 283;
        }

        final byte key_array[] = new byte[16];
        try {
            System.arraycopy(seedBytes(mixSeed(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L)), 0, key_array, 0, 8);
        }
        catch (Exception e) {
            // seedBytes yields no bytes, so the first half of the key stays zero
        }
        finally {
            key_array[8]  = (byte) 0;
            key_array[9]  = (byte) 0;
            key_array[10] = (byte) 0;
            key_array[11] = (byte) 0;
            key_array[12] = (byte) 0;
            key_array[13] = (byte) 0;
            key_array[14] = (byte) 0;
            key_array[15] = (byte) 0;
        }

        final int NK = 4;
        final int NR = NK + 6;
        // Four key words and ten rounds need 4 × 11 = 44 round-key words.
        final int roundKeys[] = new int[4 * (NR + 1)];
        int i = 0, l = 0;
        do
        {
            if(l >= 16)
                break;
            // Each pass packs four key bytes little-endian into one word and advances l by 4, so
            // the loop fills words 0 to 3 and stops at l = 16; the index expression equals i for
            // non-negative i.
            roundKeys[(i >> 2) * 4 + (i & 3)] = key_array[l++] & 0xff | (key_array[l++] & 0xff) << 8 | (key_array[l++] & 0xff) << 16 | key_array[l++] << 24;
            i++;
        } while(true);
        int i_15 = roundKeys.length;
        for(int i1 = NK; i1 < i_15; i1++)
        {
            // k starts as the previous word. Every NK-th word is rotated by one byte, passed
            // through the S-box and XORed with the round constant. Each word then becomes the word
            // NK places back XOR k, so word 5 is word 1 ^ word 4, while word 4 is word 0 XOR the
            // transformed word 3.
            int k = roundKeys[(i1 - 1 >> 2) * 4 + (i1 - 1 & 3)];
            if(i1 % NK == 0)
                k = packWord(sBox, rotateRight(k, 8)) ^ rcon[i1 / NK - 1];
            else
            if(NK > 6 && i1 % NK == 4)
                k = packWord(sBox, k);
            roundKeys[(i1 >> 2) * 4 + (i1 & 3)] = roundKeys[(i1 - NK >> 2) * 4 + (i1 - NK & 3)] ^ k;
        }

        // Slot order read by decipher: 0 the S-box, 1 to 4 the round tables, 5 the round keys, 6
        // the four-word starting feedback block.
        cipherTables = new Object[] { sBox, teBox0, teBox1, teBox2, teBox3, roundKeys, new int[] { 0, 0, 0, 0 } };
    }

    /**
     * Decodes a string by XORing it with an AES output-feedback key stream, one block per 8 chars.
     */
    static final String decipher(String s) {
        if(cipherTables == null) initTables();

        final int iv[] = (int[])cipherTables[6];
        // The feedback block is copied into locals and slot 6 is never written back, so each call
        // starts the stream from the same block and equal inputs give equal outputs.
        int iv0 = iv[0];
        int iv1 = iv[1];
        int iv2 = iv[2];
        int iv3 = iv[3];
        // Must match the ten rounds the schedule in initTables was built for; the final round
        // reads round-key words 40 to 43, the last of the 44.
        final int NR = 10;
        final int roundKeys[] = (int[])cipherTables[5];
        final int teBox0[] = (int[])cipherTables[1];
        final int teBox1[] = (int[])cipherTables[2];
        final int teBox2[] = (int[])cipherTables[3];
        final int teBox3[] = (int[])cipherTables[4];
        final byte sBox[] = (byte[])cipherTables[0];
        char c[] = s.toCharArray();
        for(int j = 0, i = c.length; j < i; j++)
        {
            // A new block is made at chars 0, 8, 16 and so on by encrypting the previous block,
            // which is the output-feedback step.
            if(j % 8 == 0)
            {
                int a3, a2, a1, a0, b3, b2, b1, b0;
                a3 = iv0 ^ roundKeys[0];
                a2 = iv1 ^ roundKeys[1];
                a1 = iv2 ^ roundKeys[2];
                a0 = iv3 ^ roundKeys[3];
                int i1 = 4;
                // NR - 1 << 2 parses as (NR - 1) << 2 = 36. Each pass runs two rounds, so i1 takes
                // 4, 12, 20 and 28 and the loop does eight rounds; the block below does the ninth
                // and the S-box step the tenth.
                for(int l = NR - 1 << 2; i1 < l; )
                {
                    // Each output word takes one byte from each of the four state words, at a
                    // different byte position from each, which folds the row shift into the choice
                    // of table.
                    b3 = teBox0[a3 & 0xff] ^ teBox1[a2 >> 8 & 0xff] ^ teBox2[a1 >> 16 & 0xff] ^ teBox3[a0 >>> 24] ^ roundKeys[i1];
                    b2 = teBox0[a2 & 0xff] ^ teBox1[a1 >> 8 & 0xff] ^ teBox2[a0 >> 16 & 0xff] ^ teBox3[a3 >>> 24] ^ roundKeys[i1 + 1];
                    b1 = teBox0[a1 & 0xff] ^ teBox1[a0 >> 8 & 0xff] ^ teBox2[a3 >> 16 & 0xff] ^ teBox3[a2 >>> 24] ^ roundKeys[i1 + 2];
                    b0 = teBox0[a0 & 0xff] ^ teBox1[a3 >> 8 & 0xff] ^ teBox2[a2 >> 16 & 0xff] ^ teBox3[a1 >>> 24] ^ roundKeys[i1 + 3];
                    i1 += 4;
                    a3 = teBox0[b3 & 0xff] ^ teBox1[b2 >> 8 & 0xff] ^ teBox2[b1 >> 16 & 0xff] ^ teBox3[b0 >>> 24] ^ roundKeys[i1];
                    a2 = teBox0[b2 & 0xff] ^ teBox1[b1 >> 8 & 0xff] ^ teBox2[b0 >> 16 & 0xff] ^ teBox3[b3 >>> 24] ^ roundKeys[i1 + 1];
                    a1 = teBox0[b1 & 0xff] ^ teBox1[b0 >> 8 & 0xff] ^ teBox2[b3 >> 16 & 0xff] ^ teBox3[b2 >>> 24] ^ roundKeys[i1 + 2];
                    a0 = teBox0[b0 & 0xff] ^ teBox1[b3 >> 8 & 0xff] ^ teBox2[b2 >> 16 & 0xff] ^ teBox3[b1 >>> 24] ^ roundKeys[i1 + 3];
                    i1 += 4;
                }

                b3 = teBox0[a3 & 0xff] ^ teBox1[a2 >> 8 & 0xff] ^ teBox2[a1 >> 16 & 0xff] ^ teBox3[a0 >>> 24] ^ roundKeys[i1];
                b2 = teBox0[a2 & 0xff] ^ teBox1[a1 >> 8 & 0xff] ^ teBox2[a0 >> 16 & 0xff] ^ teBox3[a3 >>> 24] ^ roundKeys[i1 + 1];
                b1 = teBox0[a1 & 0xff] ^ teBox1[a0 >> 8 & 0xff] ^ teBox2[a3 >> 16 & 0xff] ^ teBox3[a2 >>> 24] ^ roundKeys[i1 + 2];
                b0 = teBox0[a0 & 0xff] ^ teBox1[a3 >> 8 & 0xff] ^ teBox2[a2 >> 16 & 0xff] ^ teBox3[a1 >>> 24] ^ roundKeys[i1 + 3];
                i1 += 4;
                // The last round has no column mix, so it uses the plain S-box and puts the bytes
                // back at shifted positions before adding round-key words 40 to 43.
                iv0 = sBox[b3 & 0xff] & 0xff ^ (sBox[b0 >>> 24] & 0xff) << 24 ^ (sBox[b1 >> 16 & 0xff] & 0xff) << 16 ^ (sBox[b2 >> 8 & 0xff] & 0xff) << 8 ^ roundKeys[i1 + 0];
                iv1 = sBox[b2 & 0xff] & 0xff ^ (sBox[b3 >>> 24] & 0xff) << 24 ^ (sBox[b0 >> 16 & 0xff] & 0xff) << 16 ^ (sBox[b1 >> 8 & 0xff] & 0xff) << 8 ^ roundKeys[i1 + 1];
                iv2 = sBox[b1 & 0xff] & 0xff ^ (sBox[b2 >>> 24] & 0xff) << 24 ^ (sBox[b3 >> 16 & 0xff] & 0xff) << 16 ^ (sBox[b0 >> 8 & 0xff] & 0xff) << 8 ^ roundKeys[i1 + 2];
                iv3 = sBox[b0 & 0xff] & 0xff ^ (sBox[b1 >>> 24] & 0xff) << 24 ^ (sBox[b2 >> 16 & 0xff] & 0xff) << 16 ^ (sBox[b3 >> 8 & 0xff] & 0xff) << 8 ^ roundKeys[i1 + 3];
            }
            // Each 32-bit word feeds two chars: its high 16 bits for the even position and its low
            // 16 for the odd one, with the char cast dropping the rest. With iv0 = 0x12345678,
            // c[0] is XORed with 0x1234 and c[1] with 0x5678.
            switch(j % 8)
            {
                default:
                    break;

                case 0: // '\0'
                    c[j] = (char)(iv0 >> 16 ^ c[j]);
                    break;

                case 1: // '\001'
                    c[j] = (char)(iv0 ^ c[j]);
                    break;

                case 2: // '\002'
                    c[j] = (char)(iv1 >> 16 ^ c[j]);
                    break;

                case 3: // '\003'
                    c[j] = (char)(iv1 ^ c[j]);
                    break;

                case 4: // '\004'
                    c[j] = (char)(iv2 >> 16 ^ c[j]);
                    break;

                case 5: // '\005'
                    c[j] = (char)(iv2 ^ c[j]);
                    break;

                case 6: // '\006'
                    c[j] = (char)(iv3 >> 16 ^ c[j]);
                    break;

                case 7: // '\007'
                    c[j] = (char)(iv3 ^ c[j]);
                    break;
            }
        }

        return new String(c);
    }

}
