/*
 * Turns a scrambled string back into readable text by XORing its characters with a keystream from
 * an AES-style block cipher. initTables builds the S-box, four round tables, an 11-round-key
 * schedule from a fixed 16-byte key and a fixed starting state, and stores them together in
 * tables. unscramble builds these on its first call, then encrypts the running state once per
 * eight characters and XORs each 16-bit half of the four state words into one character. The
 * keystream depends only on character position, so running the method over its own output gives
 * back the input.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

public class GuiSchematicBody$GuiSchematicPortNuclearReactor {

    /**
     * Holds, in this order, the S-box, te0 to te3, the expanded key and the starting state;
     * unscramble reads them by these indexes, so both methods must keep the same order. It stays
     * null until the first unscramble call.
     */
    private static Object[] tables;

    /**
     * Java masks int shift counts to five bits, so value << -distance equals value << (32 -
     * distance); for example, distance 8 also shifts left by 24.
     */
    private static final int rotateRight( int value, int distance )
    { return (value >>> distance) | (value << -distance); }

    private static final byte[] emptyBytes( long seed )
    {return new byte[]{};}

    private static final long mixLong( long value )
    {return -5775780333031309482L;}

    private static final long constantLong()
    {return -5254970136052300803L;}

    /**
     * Passes each of the four bytes through the S-box and puts them back in place; the top byte
     * needs no 0xff mask because the 24-bit left shift pushes any sign-extension bits out of the
     * int.
     */
    private static final int subWord( byte[] sBox, int word )
    {
        return (sBox[word & 0xff] & 0xff) |
            ((sBox[( word >> 8 ) & 0xff] & 0xff) << 8) |
            ((sBox[( word >> 16 ) & 0xff] & 0xff) << 16) |
            (sBox[( word >> 24 ) & 0xff] << 24);
    }

    private static final void initTables()
    {
        int[] powTable = new int[256];
        byte[] sBox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rCon = new int[30];
        long seed = Long.MAX_VALUE;

        // GF arithmetic
        int x = 1;

        // Fills powTable with successive powers of 3 in GF(2^8): x ^ (x << 1) is 3x, and when bit
        // 7 was set, XOR with 283 clears the overflowed bit 8. The first values are 1, 3, 5, 15,
        // 17, and entries 0 to 254 are all distinct nonzero bytes.
        for (int i = 0; i < 256; i++)
        {
            powTable[i] = x;
            x ^= (x << 1) ^ ((x >>> (8 - 1)) * 283);
        }
        // Zero has no inverse, so its entry is set directly to the affine constant the loop below
        // adds to every other entry.
        sBox[0] = 0x63;
        for (int i = 0; i < 255; i++)
        {
            // powTable[255 - i] is the inverse of powTable[i], since 3^i times 3^(255 - i) is
            // 3^255, which is 1. Copying the byte into bits 8 to 15 makes the right shifts act as
            // 8-bit rotations, and the byte cast keeps only the low eight bits.
            int y = powTable[255 - i];
            y |= y << 8;
            y ^= (y >> 4) ^ (y >> 5) ^ (y >> 6) ^ (y >> 7);
            sBox[powTable[i]] = (byte) (0x63 ^ y);
        }

        // Each te0 word packs 2s in the low byte, s in the two middle bytes and 3s (s ^ 2s) in the
        // top byte. te1 to te3 hold the same word rotated by one, two and three bytes, so each
        // byte position of a state word has its own table.
        for (int i = 0; i < 256; i++)
        {
            int s = sBox[i] & 0xff;
            int y = (s << 1) ^ ((s >>> (8 - 1)) * 283);
            int z = s ^ y;
            y = (z << 24) ^ (s << 16) ^ (s << 8) ^ y;
            te0[i] = y;
            te1[i] = rotateRight( y, 24 );
            te2[i] = rotateRight( y, 16 );
            te3[i] = rotateRight( y, 8 );
        }

        // Round constants are powers of 2 in the same field: 1, 2, 4 up to 128, then 27 after the
        // first reduction. The key expansion reads only the first ten, because i / k - 1 runs from
        // 0 to 9.
        int r = 1;
        for (int i = 0; i < 30; i++)
        {
            rCon[i] = r;
            r = (r << 1) ^ ((r >>> (8 - 1)) * 283);
        }

        byte[] bufArray = new byte[16];
        try
        {
            // the source array is empty, so the copy fails and the first eight bytes stay zero
            System.arraycopy( emptyBytes
                    ( mixLong( constantLong() ) ^ seed - System.currentTimeMillis() >> 63 & 1L )
                    , 0, bufArray, 0, 8);
        } catch( Exception ignored ) {
        } finally{
        // Setting these bytes in finally fills them whether or not the copy above throws.
        bufArray[8]  = (byte) 0xB7; bufArray[9]  = (byte) 0x12; bufArray[10] = (byte) 0x98; bufArray[11] = (byte) 0x80;
        bufArray[12] = (byte) 0xD7; bufArray[13] = (byte) 0x51; bufArray[14] = (byte) 0x03; bufArray[15] = (byte) 0xFD;
        }
        
        // With 16 bytes, k is 4 and ekLength is (4 + 6 + 1) * 4 = 44 words, one four-word key for
        // each of the 11 key additions in unscramble.
        int k = ( bufArray.length >> 2 );
        int ekLength = ( ( ( k + 6 ) + 1 ) << 2 );
        int[] expandedKey = new int[ekLength];

        // Packs the bytes little-endian, so byte 4i becomes the lowest byte of word i.
        for( int i = 0; i < k; i++ )
            expandedKey[i] =
                    ( bufArray[i << 2] & 0xff ) |
                            ( ( bufArray[( i << 2 ) + 1] & 0xff ) << 8 ) |
                            ( ( bufArray[( i << 2 ) + 2] & 0xff ) << 16 ) |
                            ( bufArray[( i << 2 ) + 3] << 24 );

        for( int i = k ; i < ekLength; i++ ) {
            int tmp = expandedKey[i - 1];

            // With k = 4, every fourth word is rotated by one byte, substituted and mixed with a
            // round constant; the k > 6 branch is never taken for this 16-byte buffer.
            if( i % k == 0 ) tmp =
                    subWord( sBox, rotateRight( tmp, 8 ) ) ^ rCon[i / k - 1];
            else if( ( k > 6 ) && ( i % k == 4 ) )
                tmp = subWord( sBox, tmp );

            expandedKey[i] = expandedKey[i - k] ^ tmp;
        }

        // The starting state for unscramble; each call copies it into locals, so every string
        // starts from the same keystream.
        int[] tableDump = new int[4];
        tableDump[0] = 1847864918;
        tableDump[1] = 751741317;
        tableDump[2] = -1446502777;
        tableDump[3] = 1692078472;

        tables = new Object[] {
                sBox,
                te0,
                te1,
                te2,
                te3,
                expandedKey,
                tableDump
        };
    }

    /**
     * A null argument throws NullPointerException at toCharArray. Calls do not change each other's
     * results, because the state lives in local variables and tables is only read once it exists.
     */
    static final String unscramble( String scrambledString ) {
        if( tables == null )
            initTables();
        int[] tableDump = (int[]) tables[6];
        int s0 = tableDump[0],
                s1 = tableDump[1],
                s2 = tableDump[2],
                s3 = tableDump[3];
        int[] expandedKey = (int[]) tables[5],
                te0 = (int[]) tables[1],
                te1 = (int[]) tables[2],
                te2 = (int[]) tables[3],
                te3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        char[] toDecipher = scrambledString.toCharArray();

            // For example, character 9 falls in the second group and has 9 % 8 == 1, so it is
            // XORed with the low 16 bits of s0 after the second encryption.
            for( int i = 0, length = toDecipher.length; i < length; i++ ) {
                if( ( i % 8 == 0 ) ) { int t0, t1, t2, t3;
                    // each block re-encrypts the previous state with the whole key schedule
                    int ek = 0;
                    // The initial key addition uses words 0 to 3, and the rounds then use exactly
                    // the remaining 40: 32 in the loop, 4 in the ninth round and 4 in the final
                    // round.
                    s0 ^= expandedKey[ek++];
                    s1 ^= expandedKey[ek++];
                    s2 ^= expandedKey[ek++];
                    s3 ^= expandedKey[ek++];
                    // four double rounds, the last two rounds follow below
                    int pairs = 5;
                    // Each round takes byte n of each output word from a different state word
                    // through table te n. t0 to t3 hold the odd rounds and s0 to s3 the even ones,
                    // so no extra copy is needed.
                    while( --pairs > 0 ) {
                        t0 =
                                te0[s0 & 0xff] ^
                                        te1[( s1 >> 8 ) & 0xff] ^
                                        te2[( s2 >> 16 ) & 0xff] ^
                                        te3[s3 >>> 24] ^
                                        expandedKey[ek++];
                        t1 =
                                te0[s1 & 0xff] ^
                                        te1[( s2 >> 8 ) & 0xff] ^
                                        te2[( s3 >> 16 ) & 0xff] ^
                                        te3[s0 >>> 24] ^
                                        expandedKey[ek++];
                        t2 =
                                te0[s2 & 0xff] ^
                                        te1[( s3 >> 8 ) & 0xff] ^
                                        te2[( s0 >> 16 ) & 0xff] ^
                                        te3[s1 >>> 24] ^
                                        expandedKey[ek++];
                        t3 =
                                te0[s3 & 0xff] ^
                                        te1[( s0 >> 8 ) & 0xff] ^
                                        te2[( s1 >> 16 ) & 0xff] ^
                                        te3[s2 >>> 24] ^
                                        expandedKey[ek++];

                        s0 =
                                te0[t0 & 0xff] ^
                                        te1[( t1 >> 8 ) & 0xff] ^
                                        te2[( t2 >> 16 ) & 0xff] ^
                                        te3[t3 >>> 24] ^
                                        expandedKey[ek++];
                        s1 =
                                te0[t1 & 0xff] ^
                                        te1[( t2 >> 8 ) & 0xff] ^
                                        te2[( t3 >> 16 ) & 0xff] ^
                                        te3[t0 >>> 24] ^
                                        expandedKey[ek++];
                        s2 =
                                te0[t2 & 0xff] ^
                                        te1[( t3 >> 8 ) & 0xff] ^
                                        te2[( t0 >> 16 ) & 0xff] ^
                                        te3[t1 >>> 24] ^
                                        expandedKey[ek++];
                        s3 =
                                te0[t3 & 0xff] ^
                                        te1[( t0 >> 8 ) & 0xff] ^
                                        te2[( t1 >> 16 ) & 0xff] ^
                                        te3[t2 >>> 24] ^
                                        expandedKey[ek++];
                    }

                    t0 =
                            te0[s0 & 0xff] ^
                                    te1[( s1 >> 8 ) & 0xff] ^
                                    te2[( s2 >> 16 ) & 0xff] ^
                                    te3[s3 >>> 24] ^
                                    expandedKey[ek++];
                    t1 =
                            te0[s1 & 0xff] ^
                                    te1[( s2 >> 8 ) & 0xff] ^
                                    te2[( s3 >> 16 ) & 0xff] ^
                                    te3[s0 >>> 24] ^
                                    expandedKey[ek++];
                    t2 =
                            te0[s2 & 0xff] ^
                                    te1[( s3 >> 8 ) & 0xff] ^
                                    te2[( s0 >> 16 ) & 0xff] ^
                                    te3[s1 >>> 24] ^
                                    expandedKey[ek++];
                    t3 =
                            te0[s3 & 0xff] ^
                                    te1[( s0 >> 8 ) & 0xff] ^
                                    te2[( s1 >> 16 ) & 0xff] ^
                                    te3[s2 >>> 24] ^
                                    expandedKey[ek++];

                    // The final round uses plain S-box bytes instead of te tables, so it has no
                    // column mixing.
                    s0 =
                            ( sBox[t0 & 0xff] & 0xff ) ^
                                    ( ( sBox[( t1 >> 8 ) & 0xff] & 0xff ) << 8 ) ^
                                    ( ( sBox[( t2 >> 16 ) & 0xff] & 0xff ) << 16 ) ^
                                    sBox[t3 >>> 24] << 24 ^
                                    expandedKey[ek++];
                    s1 =
                            ( sBox[t1 & 0xff] & 0xff ) ^
                                    ( ( sBox[( t2 >> 8 ) & 0xff] & 0xff ) << 8 ) ^
                                    ( ( sBox[( t3 >> 16 ) & 0xff] & 0xff ) << 16 ) ^
                                    sBox[t0 >>> 24] << 24 ^
                                    expandedKey[ek++];
                    s2 =
                            ( sBox[t2 & 0xff] & 0xff ) ^
                                    ( ( sBox[( t3 >> 8 ) & 0xff] & 0xff ) << 8 ) ^
                                    ( ( sBox[( t0 >> 16 ) & 0xff] & 0xff ) << 16 ) ^
                                    sBox[t1 >>> 24] << 24 ^
                                    expandedKey[ek++];
                    s3 =
                            ( sBox[t3 & 0xff] & 0xff ) ^
                                    ( ( sBox[( t0 >> 8 ) & 0xff] & 0xff ) << 8 ) ^
                                    ( ( sBox[( t1 >> 16 ) & 0xff] & 0xff ) << 16 ) ^
                                    sBox[t2 >>> 24] << 24 ^
                                    expandedKey[ek++];
                } switch( i % 8 ) {
                    case 0:
                        // The switch runs after the block step above, so character 0 of each group
                        // already sees the new state. The char cast keeps only the low 16 bits, so
                        // case 0 takes bits 16 to 31 of s0 and case 1 takes bits 0 to 15.
                        toDecipher[i] = (char) ( (s0 >> 16 ) ^ toDecipher[i] );
                        break;
                    case 1:
                        toDecipher[i] = (char) ( s0 ^ toDecipher[i] );
                        break;
                    case 2:
                        toDecipher[i] = (char) ( (s1 >> 16 ) ^ toDecipher[i] );
                        break;
                    case 3:
                        toDecipher[i] = (char) ( s1 ^ toDecipher[i] );
                        break;
                    case 4:
                        toDecipher[i] = (char) ( (s2 >> 16 ) ^ toDecipher[i] );
                        break;
                    case 5:
                        toDecipher[i] = (char) ( s2 ^ toDecipher[i] );
                        break;
                    case 6:
                        toDecipher[i] = (char) ( (s3 >> 16 ) ^ toDecipher[i] );
                        break;
                    case 7:
                        toDecipher[i] = (char) ( s3 ^ toDecipher[i] );
                }
            } return new String( toDecipher );
        }

	/**
	 * Returns its argument unchanged.
	 */
	static String 雲(String s)
	{
		return s;
	}
}
