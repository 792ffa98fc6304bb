/*
 * Provides decode, which returns a string of the same length with each char XORed against 16 bits
 * of a keystream. Calling it twice on a result restores the input, since XOR undoes itself.
 * buildTables makes the AES-style substitution box, four round tables and a 44-word round-key
 * schedule once, keeping them in the static tables array with a fixed four-word starting block.
 * Each group of eight chars uses a new block made by encrypting the previous one, so a given input
 * always yields the same output.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.blocks;

public class ProximaBBlocksBlockStrings {
    
    private static Object[] tables;

    // Fixed upper half of the key
    private static final byte[] KEY_TAIL = {0, 0, 0, 0, 0, 0, 0, 0};
    
    private static final int rotateWord(int w, int i) { return w >>> i | w << -i; }
    /**
     * Looks up each of the four bytes of w in the substitution box and repacks them in the same
     * positions.
     */
    private static final int subWord(byte[] sbox, int w) {
        int r = sbox[14] << 16;
        try {
            r = (sbox[w & 0xff] & 0xff) | (sbox[w >> 8 & 0xff] & 0xff) << 8 | (sbox[w >> 16 & 0xff] & 0xff) << 16 | sbox[w >> 24 & 0xff] << 24;
        } catch (Exception e) {
            try { return sbox[w & 0x7F] >> 8; } catch (Exception ignore) { }
        }
        return r;
    }
    private static final byte[] toByteArray(long v) {
        return new byte[]{};
    }
    private static final long mixLong(long v) { return -7608075038529730077L; }
    
    private static final long seedConstant() { return 2861292675674210553L; }
    
    private static final void buildTables() {
        int[] ltp = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256];
        int[] rcon = new int[30];
        int x = 1;
        // ltp[n] holds 3 to the power n in GF(2^8): XORing x with x shifted left multiplies by 3,
        // and the 0x11b term clears bit 8. The sequence starts 1, 3, 5, 15.
        for (int n = 0; n < 256; n++) {
            ltp[n] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
        }
        // Zero has no inverse and the loop below only reaches nonzero indices, so entry 0 is set
        // on its own.
        sbox[0] = 0x63;
        
        try {
            for (int n = 0; n < 255; n++) {
                // ltp[255 - n] is the inverse of ltp[n] because 3 to the power 255 is 1. Doubling
                // the byte into bits 8 to 15 turns the right shifts into byte rotations. For n = 0
                // both values are 1, and the affine step gives sbox[1] = 0x7C.
                int a1 = ltp[255 - n];
                a1 |= a1 << 8;
                sbox[ltp[n]] = (byte) (a1 ^ (a1 >> 4) ^ (a1 >> 5) ^ (a1 >> 6) ^ (a1 >> 7) ^ (0x63));
            }
            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xFF;
                // ax is 2·s reduced, so te0 packs 3s, s, s, 2s from the high byte down. te1 to te3
                // are te0 rotated left by 8, 16 and 24 bits, because a shift count of -8 is taken
                // as 24.
                int ax = s << 1 ^ ((s >>> 7) * 0x11b);
                te0[i] = ((s ^ ax) << 24) ^ (s << 16) ^ (s << 8) ^ ax;
                te1[i] = te0[i] << 8 | (te0[i] >>> -(8));
                te2[i] = te0[i] << 16 | (te0[i] >>> -(16));
                te3[i] = te0[i] << 24 | (te0[i] >>> -(24));
            }
            int rx = 1;
            // rcon holds successive doublings in GF(2^8): 1, 2, 4 up to 0x80, then 0x1b, then
            // 0x36.
            for (int i = 0; i < 30; i++) {
                rcon[i] = rx;
                rx = rx << 1 ^ ((rx >>> 7) * 0x11b);
            }
        } catch (Exception e) { }
        
        byte[] key = new byte[16];
        
        // The seed array is empty, so the copy fails and the first eight key bytes stay zero
        try {
            System.arraycopy(toByteArray(mixLong(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1), 0, key, 0, 8);
        } catch (Exception ignore) {
        } finally {
            // finally runs whether or not the copy threw, so bytes 8 to 15 are always set.
            System.arraycopy(KEY_TAIL, 0, key, 8, 8);
        }
        
        // Four key words and ten rounds need 44 round-key words, four per round plus the initial
        // four.
        int Nk = 4 /* key block */;
        int Nr = Nk + 6;
        int[] RK = new int[(Nr + 1) * 4];
        try {
            for (int k = 0, j = 0; j < 16; k++, j += 4) {
                // Bytes are packed little-endian, with key[j] in the lowest byte of each word.
                RK[k] = (key[j] & 0xFF) | (key[j + 1] & 0xFF) << 8 | (key[j + 2] & 0xFF) << 16 | key[j + 3] << 24;
            }
            for (int i = Nk; i < (Nr + 1) * 4; i++) {
                int t = RK[i - 1];
                // On every fourth word, rotating right by 8 bits moves the lowest byte of this
                // little-endian word to the top; subWord and an rcon value follow. i = 4 uses
                // rcon[0], and i = 40 uses rcon[9].
                if ((i % Nk) == 0) t = subWord(sbox, rotateWord(t, 8)) ^ rcon[(i / Nk) - 1];
                else if (Nk > 6 && (i % Nk) == 4) t = subWord(sbox, t);
                RK[i] = RK[i - Nk] ^ t;
            }
        } catch (Exception e) { }
        
        int[] iv = new int[4];
        iv[0] = 208856513;
        iv[1] = 1095283260;
        iv[2] = -725345489;
        iv[3] = 2126456351;
        
        // decode reads these entries by position, so their order must not change.
        tables = new Object[]{ sbox, te0, te1, te2, te3, RK, iv };
    }
    
    // XORs the chars with a keystream made by AES-encrypting the running block; one block per eight chars
    static final String decode(String target) {
        // The tables are built on the first call only and reused afterwards.
        if (tables == null) buildTables();
        int[] iv = (int[]) tables[6];
        int i0 = iv[0], i1 = iv[1], i2 = iv[2], i3 = iv[3];
        
        int[] RK = (int[]) tables[5];
        int[] te0 = (int[]) tables[1], te1 = (int[]) tables[2], te2 = (int[]) tables[3], te3 = (int[]) tables[4];
        byte[] sb = (byte[]) tables[0];
        
        // The work is done on a copy of the chars, so the argument string is not changed.
        char[] cc = target.toCharArray();
        try {
            for (int I = 0, l = cc.length; I < l; I++) {
                // A new block is made at positions 0, 8, 16 and so on. An empty string makes no
                // block and comes back as an empty string.
                if ((I % 8) == 0) {
                    // Each block starts by XORing the running words with round-key words 0 to 3.
                    int s0 = i0 ^ RK[0], s1 = i1 ^ RK[1], s2 = i2 ^ RK[2], s3 = i3 ^ RK[3], t0, t1, t2, t3;
                    int round = 4;
                    // Each pass does two table rounds using eight key words. Passes from 4 to 36
                    // give eight rounds, then one more table round uses words 36 to 39 and a
                    // substitution-only round uses words 40 to 43.
                    while (round < 36) {
                        t0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF] ^ te3[(s3 >>> 24)] ^ RK[round++];
                        t1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF] ^ te3[(s0 >>> 24)] ^ RK[round++];
                        t2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF] ^ te3[(s1 >>> 24)] ^ RK[round++];
                        t3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF] ^ te3[(s2 >>> 24)] ^ RK[round++];
                        s0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[(t3 >>> 24)] ^ RK[round++];
                        s1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[(t0 >>> 24)] ^ RK[round++];
                        s2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF] ^ te3[(t1 >>> 24)] ^ RK[round++];
                        s3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[(t2 >>> 24)] ^ RK[round++];
                    }
                    t0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF] ^ te3[(s3 >>> 24)] ^ RK[round++];
                    t1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF] ^ te3[(s0 >>> 24)] ^ RK[round++];
                    t2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF] ^ te3[(s1 >>> 24)] ^ RK[round++];
                    t3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF] ^ te3[(s2 >>> 24)] ^ RK[round++];
                    // The output replaces i0 to i3, so the next group of eight chars encrypts this
                    // block in turn.
                    i0 = (sb[t0 & 0xFF] & 0xFF) ^ ((sb[(t1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sb[(t2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sb[t3 >>> 24] << 24) ^ RK[round++];
                    i1 = (sb[t1 & 0xFF] & 0xFF) ^ ((sb[(t2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sb[(t3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sb[t0 >>> 24] << 24) ^ RK[round++];
                    i2 = (sb[t2 & 0xFF] & 0xFF) ^ ((sb[(t3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sb[(t0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sb[t1 >>> 24] << 24) ^ RK[round++];
                    i3 = (sb[t3 & 0xFF] & 0xFF) ^ ((sb[(t0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sb[(t1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sb[t2 >>> 24] << 24) ^ RK[round];
                }
                // Each word covers two chars: its high 16 bits for the even position and its low
                // 16 bits for the odd one. For example, index 11 gives I % 8 = 3, the low half of
                // i1 from the second block.
                switch (I % 8) {
                    case 0:cc[I] ^= i0 >> 16;break;
                    case 1:cc[I] ^= i0;break;
                    case 2:cc[I] ^= i1 >> 16;break;
                    case 3:cc[I] ^= i1;break;
                    case 4:cc[I] ^= i2 >> 16;break;
                    case 5:cc[I] ^= i2;break;
                    case 6:cc[I] ^= i3 >> 16;break;
                    case 7:cc[I] ^= i3;break;
                }
            }
        } catch (Exception e) { }
        return new String(cc);
    }
}
