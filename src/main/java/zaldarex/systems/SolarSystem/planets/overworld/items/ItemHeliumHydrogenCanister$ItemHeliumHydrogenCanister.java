/*
 * Turns a string into another by XORing each character with a key stream made from repeated
 * AES-style block encryption with table lookups. initKeys builds the substitution box, four
 * rotated round tables, the round constants and the expanded key, and stores them in the static
 * keys array. decode builds them on first use, when keys is still null, and afterwards reads them
 * by position. The stream depends only on character position, so running decode twice on a string
 * gives the string back. keys is static state shared by all callers, with no locking.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items;

// Decodes constant strings by XOR with an AES-based key stream.
public class ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister
{
    /**
     * Order matters to decode: SBOX, T0 to T3, the 44-word expanded key, then the four starting
     * words.
     */
    private static Object[] keys;
    
    private static final int rotateRight(int x, int n)
    {
        // Java uses only the low five bits of a shift count, so x << -n is x << (32 - n); with n =
        // 8 the low byte moves to the top.
        return (x >>> n) | (x << (-n));
    }
    
    private static final int subWord(byte[] box, int x)
    {
        try
        {
            // Passes each of the four bytes of x through box and packs them back in place; the top
            // byte needs no mask because shifting by 24 drops its sign-extended bits.
            return ((box[(x) & 0xff] & 0xff)) | ((box[(x >> 8) & 0xff] & 0xff) << 8) | ((box[(x >> 16) & 0xff] & 0xff) << 16) | (box[(x >> 24) & 0xff] << 24);
        }
        catch (Exception e)
        {
            // Reached only when the lookup above throws, for example when box has fewer than 256
            // entries.
            return box[(x) & 0x7f] >> 8;
        }        
    }
    
    // Returns no bytes, so copying the first half of the key fails and it stays zero.
    private static final byte[] toBytes(long l)
    {
        return new byte[] {};
    }
    
    private static final long mix(long l)
    {
        return -2845300652573343052L;
    }
    
    private static final long seed()
    {
        return -8412245265117209526L;
    }

    private static final void initKeys()
    {
        final int[] Rcon = new int[30];
        
        final byte[] SBOX = new byte[256];
        final int[] T0 = new int[256];
        final int[] T1 = new int[256];
        final int[] T2 = new int[256];
        final int[] T3 = new int[256];
        
        final byte[] skey = new byte[16];
        final int[] tmp = new int[256];
        
        try
        {
            int r = 1;
            // Each step XORs r with r doubled and reduced by 0x11B, so r stays below 256: tmp
            // starts 1, 3, 5, and so on.
            for (int i = 0; i < 256; ++i)
            {
                tmp[i] = r;
                r ^= (r << 1) ^ ((r >>> 7) * 0x11B);
            }
            
            // Zero has no inverse, so its entry is set here and the loop fills the other 255.
            SBOX[0] = 99;
            for (int i = 0; i < 255; ++i)
            {
                // tmp[255 - i] is the inverse of tmp[i] because their exponents add up to 255;
                // copying it into the next byte lets the right shifts act as 8-bit rotations.
                int s = tmp[255 - i];
                s |= s << 8;
                SBOX[tmp[i]] = (byte)((s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63) & 0xff);
            }

            for (int i = 0, x2, s, tEntry; i < 256; ++i)
            {
                s = SBOX[i] & 0xff;
                // x2 is s doubled in the same field; for example s = 0x80 gives 0x100 ^ 0x11B =
                // 0x1B.
                x2 = s << 1 ^ (s >>> 7) * 0x11B;
                // Packs the column 3s, s, s, 2s from the high byte to the low byte; the &
                // 0xFFFFFFFF has no effect on an int.
                tEntry = ((s ^ x2) << 24 ^ s << 16 ^ s << 8 ^ x2) & 0xFFFFFFFF;
                
                T0[i] = tEntry;
                // T1 to T3 are T0 rotated left by 8, 16 and 24 bits, since a shift count of -8
                // acts as 24.
                T1[i] = tEntry << 8 | (tEntry >>> -8);
                T2[i] = tEntry << 16 | (tEntry >>> -16);
                T3[i] = tEntry << 24 | (tEntry >>> -24);
            }

            for (int i = 0, r2 = 1; i < 30; ++i)
            {
                // Rcon runs 1, 2, 4, and so on, doubling in the field; the key expansion reads
                // only Rcon[0] to Rcon[9].
                Rcon[i] = r2;
                r2 = r2 << 1 ^ (r2 >>> 7) * 0x11B;
            }
        }
        catch (Exception e)
        {
            
        }
        
        try
        {
            // Any exception from this copy is swallowed, and the finally block sets bytes 8 to 15
            // either way.
            System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, skey, 0, 8);
        }
        catch (Exception e)
        {
            
        }
        finally
        {
            skey[8] = -117;
            skey[9] = 65;
            skey[10] = -77;
            skey[11] = -128;
            skey[12] = 89;
            skey[13] = 58;
            skey[14] = 28;
            skey[15] = 74;
        }
        
        // Four key words give 10 rounds and 44 round-key words: four per round plus four for the
        // initial XOR.
        final int ntk = 4, nkk = ntk + 6, kwl = (nkk + 1) << 2;
        final int[] rdk = new int[kwl];
        
        try
        {
            // Packs skey little-endian, so bytes i to i+3 become the low to high bytes of one
            // word.
            for (int i = 0, p = 0; i < 16; i += 4, ++p)
                rdk[p] = skey[i] & 0xff | (skey[i + 1] & 0xff) << 8 | (skey[i + 2] & 0xff) << 16 | skey[i + 3] << 24;
        
            for (int i = ntk, t1; i < kwl; ++i)
            {
                t1 = rdk[i - 1];
                // Every fourth word runs the previous word through rotation, SBOX and a round
                // constant; the ntk > 6 branch never runs while ntk is 4.
                if (i % ntk == 0)
                {
                    t1 = subWord(SBOX, rotateRight(t1, 8)) ^ Rcon[i / ntk - 1];
                }
                else if (ntk > 6 && i % ntk == 4)
                {
                    t1 = subWord(SBOX, t1);
                }
                
                rdk[i] = rdk[i - ntk] ^ t1;
            }
        }
        catch (Exception e)
        {
            
        }
        
        // The last array holds the first block that decode encrypts.
        keys = new Object[] { SBOX, T0, T1, T2, T3, rdk, new int[] { -2126143593, -101024849, 561126270, -1805677950 } };
    }
    
    // Every 8 characters the block is encrypted again and its output becomes the next input.
    static final String decode(String text)
    {
        if (keys == null)
        {
            initKeys();
        }
        
        // o0 to o3 carry the block from one encryption to the next, so each new block is the
        // encryption of the previous one.
        final int[] no = (int[])keys[6];
        int o0 = no[0];
        int o1 = no[1];
        int o2 = no[2];
        int o3 = no[3];
        
        int v0, v1, v2, v3;
        
        final int[] kks = (int[])keys[5];
        final int[] T0 = (int[])keys[1];
        final int[] T1 = (int[])keys[2];
        final int[] T2 = (int[])keys[3];
        final int[] T3 = (int[])keys[4];
        final byte[] SBOX = (byte[])keys[0];
        
        final int sk = 0;
        
        final char[] d = text.toCharArray();
        
        try
        {
            for (int pos = 0, tos = d.length; pos < tos; ++pos)
            {
                // Each block gives four ints split into eight 16-bit halves, one per character; a
                // 10-character string encrypts two blocks and uses the first two halves of the
                // second.
                if ((pos % (4 * 2)) == 0)
                {
                    int a, b, c, t, i = sk;
                    
                    v0 = o0 ^ kks[sk + 0];
                    v1 = o1 ^ kks[sk + 1];
                    v2 = o2 ^ kks[sk + 2];
                    v3 = o3 ^ kks[sk + 3];
                    
                    // Each pass does two rounds, at key offsets i and i + 4; i takes 4, 12, 20 and
                    // 28 for eight rounds and ends at 36.
                    for (i = sk + 4; i < 36; i += 8) 
                    {
                        a = T0[v0 & 0xff] ^ T1[(v1 >> 8) & 0xff] ^ T2[(v2 >> 16) & 0xff] ^ T3[v3 >>> 24] ^ kks[i + 0];
                        b = T0[v1 & 0xff] ^ T1[(v2 >> 8) & 0xff] ^ T2[(v3 >> 16) & 0xff] ^ T3[v0 >>> 24] ^ kks[i + 1];
                        c = T0[v2 & 0xff] ^ T1[(v3 >> 8) & 0xff] ^ T2[(v0 >> 16) & 0xff] ^ T3[v1 >>> 24] ^ kks[i + 2];
                        t = T0[v3 & 0xff] ^ T1[(v0 >> 8) & 0xff] ^ T2[(v1 >> 16) & 0xff] ^ T3[v2 >>> 24] ^ kks[i + 3];

                        v0 = T0[a & 0xff] ^ T1[(b >> 8) & 0xff] ^ T2[(c >> 16) & 0xff] ^ T3[t >>> 24] ^ kks[i + 4];
                        v1 = T0[b & 0xff] ^ T1[(c >> 8) & 0xff] ^ T2[(t >> 16) & 0xff] ^ T3[a >>> 24] ^ kks[i + 5];
                        v2 = T0[c & 0xff] ^ T1[(t >> 8) & 0xff] ^ T2[(a >> 16) & 0xff] ^ T3[b >>> 24] ^ kks[i + 6];
                        v3 = T0[t & 0xff] ^ T1[(a >> 8) & 0xff] ^ T2[(b >> 16) & 0xff] ^ T3[c >>> 24] ^ kks[i + 7];
                    }
                    
                    // The ninth round uses kks[36..39]; the last round below uses kks[40..43] and
                    // plain SBOX lookups with no column mixing.
                    a = T0[v0 & 0xff] ^ T1[(v1 >> 8) & 0xff] ^ T2[(v2 >> 16) & 0xff]  ^ T3[v3 >>> 24] ^ kks[i + 0];
                    b = T0[v1 & 0xff] ^ T1[(v2 >> 8) & 0xff] ^ T2[(v3 >> 16) & 0xff]  ^ T3[v0 >>> 24] ^ kks[i + 1];
                    c = T0[v2 & 0xff] ^ T1[(v3 >> 8) & 0xff] ^ T2[(v0 >> 16) & 0xff]  ^ T3[v1 >>> 24] ^ kks[i + 2];
                    t = T0[v3 & 0xff] ^ T1[(v0 >> 8) & 0xff] ^ T2[(v1 >> 16) & 0xff]  ^ T3[v2 >>> 24] ^ kks[i + 3];

                    o0 = (SBOX[a & 0xff] & 0xff) ^ ((SBOX[(b >> 8) & 0xff] & 0xff) << 8) ^ ((SBOX[(c >> 16) & 0xff] & 0xff) << 16) ^ (SBOX[t >>> 24] << 24) ^ kks[i + 4];
                    o1 = (SBOX[b & 0xff] & 0xff) ^ ((SBOX[(c >> 8) & 0xff] & 0xff) << 8) ^ ((SBOX[(t >> 16) & 0xff] & 0xff) << 16) ^ (SBOX[a >>> 24] << 24) ^ kks[i + 5];
                    o2 = (SBOX[c & 0xff] & 0xff) ^ ((SBOX[(t >> 8) & 0xff] & 0xff) << 8) ^ ((SBOX[(a >> 16) & 0xff] & 0xff) << 16) ^ (SBOX[b >>> 24] << 24) ^ kks[i + 6];
                    o3 = (SBOX[t & 0xff] & 0xff) ^ ((SBOX[(a >> 8) & 0xff] & 0xff) << 8) ^ ((SBOX[(b >> 16) & 0xff] & 0xff) << 16) ^ (SBOX[c >>> 24] << 24) ^ kks[i + 7];
                }
                
                // Even positions take the high 16 bits of a word and odd positions the low 16; the
                // compound assignment narrows the result back to char.
                switch(pos % 8)
                {
                    case 0: d[pos] ^= (o0 >> 16); break; case 1: d[pos] ^= (o0); break;
                    case 2: d[pos] ^= (o1 >> 16); break; case 3: d[pos] ^= (o1); break;
                    case 4: d[pos] ^= (o2 >> 16); break; case 5: d[pos] ^= (o2); break;
                    case 6: d[pos] ^= (o3 >> 16); break; case 7: d[pos] ^= (o3); break;
                }
            }
        }
        catch (Exception e)
        {
            
        }
        
        return new String(d);
    }

	/**
	 * Returns its argument unchanged.
	 */
	static String ﱎ(String s)
	{
		return s;
	}
}
