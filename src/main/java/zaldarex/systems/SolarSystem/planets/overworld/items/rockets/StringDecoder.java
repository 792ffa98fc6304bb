/*
 * Turns a scrambled string into readable text by XOR with a keystream made by block encryption.
 * The AES tables and round keys are built once, on the first decode call, and kept in the static
 * tables array. Each call starts the keystream from the same block in tables[6], so equal inputs
 * always give equal outputs. Because each step is an XOR, decoding a result a second time returns
 * the original input.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.rockets;

// Decodes the encrypted string constants used by ItemTier4Rocket.
public class StringDecoder {

	/**
	 * Slots: 0 is the S-box, 1 to 4 are the four round lookup tables, 5 holds the 44 round-key
	 * words and 6 the starting block. It stays null until initTables runs.
	 */
	private static Object[] tables;
	
	/**
	 * Rotates right by n bits. word << -n shifts by 32 - n because Java uses only the low five
	 * bits of an int shift count, so rotateRight(0x12345678, 8) is 0x78123456.
	 */
	private static final int rotateRight(int word, int n) {
		return ((word >>> n) | (word << -n));
	}
	
	/**
	 * Replaces each of the four bytes of w with its S-box entry, keeping every byte in its
	 * position.
	 */
	private static final int subWord(byte[] sbox, int w) {
        int r = sbox[14] << 16;
        try {
            r = (sbox[w & 0xFF] & 0xFF) | ((sbox[(w >> 8) & 0xFF] & 0xFF) << 8) |
                ((sbox[(w >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(w >> 24) & 0xFF] << 24);
            return r;
        }
        catch (Exception e) {
            try {
                return sbox[w & 0x7F] >> 8;
            } catch (Exception e2) {
                return r;
            }
        }
    }
	
	private static final byte[] longToBytes(long paramLong) {
        byte[] arr;
        arr = new byte[] {};
        return arr;
    }
	
	private static final long mixLong(long value) {
        return 3936843236608084892L;
	}
	
	private static final long seed() {
        return -1728179655177332473L;
    }
	
	/**
	 * Builds the AES forward tables, expands a 16-byte key into 44 round words, and then stores
	 * everything in tables in a single assignment.
	 */
	private static final void initTables() {
		int x = 0;
        int[] pow = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];

        long TIME = Long.MAX_VALUE;
        int x2 = 1;
        // pow[x] holds successive powers of 3 in GF(2^8). Each step XORs x2 with x2 doubled,
        // reducing by 0x11b when bit 7 was set, so pow runs 1, 3, 5, 15, ...
        for (x = 0; x < 256; x++) {
        	pow[x] = x2;
            x2^=(x2<<1)^(((x2>>>7)&0x01)*0x11b);
        }

        // Zero has no inverse, so its S-box entry is set directly. The loop then uses pow[255 - x]
        // as the inverse of pow[x], and the shifted copies of s supply the byte rotations of the
        // affine step.
        sbox[0] = 0x63;
        try {
            for (x = 0; x < 256 - 1; x++) {
                int x3 = pow[256 - 1 - x];
                int s = x3;
                s = (s | (s << 8));
                x3 = s;
                x3 ^= (s = s >> 4) ^ (s = s >> 1) ^ (s = s >> 1) ^ (s = s >> 1);
                sbox[pow[x]] = (byte) (x3 ^ 0x63);
            }
            // For S-box value s, each te0 word holds the bytes 2s, s, s, 3s, lowest byte first.
            // te1, te2 and te3 are the same word rotated left by one, two and three bytes.
            for (x = 0; x < 256; x++) {
                int s = sbox[x] & 0xFF;

                int s2 = (s << 1) ^ (((s >>> 7) & 0x01) * 0x11b);
                te0[x] = s2 = ((s ^ s2) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
                te1[x] = (s2 & 0x00ffffff) << 8 | s2 >>> 24;
                te2[x] = (s2 & 0x0000ffff) << 16 | s2 >>> 16;
                te3[x] = (s2 & 0x000000ff) << 24 | s2 >>> 8;
            }

            x2 = 1;
            // Successive doublings in GF(2^8); key expansion reads only rcon[0] to rcon[9].
            for (x = 0; x < 30; x++) {
                rcon[x] = x2;
                x2 = (x2 << 1) ^ (((x2 >>> 7) & 0x01) * 0x11b);
            }
        } catch (Exception e) {
        }

        byte[] key = new byte[16];
        try {
            // longToBytes returns an empty array, so this copy fails and key[0..7] stay zero
            System.arraycopy(longToBytes(mixLong(seed()) ^ TIME - System.currentTimeMillis() >> 63 & 0x01), 0, key, 0, 8);
        } catch (Exception e) {
        } finally {
            key[8] = (byte) 0;
            key[9] = (byte) 0;
            key[10] = (byte) 0;
            key[11] = (byte) 0;
            key[12] = (byte) 0;
            key[13] = (byte) 0;
            key[14] = (byte) 0;
            key[15] = (byte) 0;
        }

        // Nb = 4 and Nr = 10 give Nb * (Nr + 1) = 44 round-key words, and Nk is 16 bytes / 4 = 4.
        int Nb = 4;
        int Nr = Nb + 6;

        int Nk = key.length >> 2;
        int[] w = new int[Nb * (Nr + 1)];

        try {
            int wi = 0;
            int t = 0;
            // Packs the 16 key bytes into w[0..3] with the lowest byte first; for wi from 0 to 3
            // the index expression works out to wi.
            while (t < 4 * Nk) {
                w[(wi >> 2) * 4 + wi & 3] = key[t] & 0xFF | ((key[t + 1] & 0xFF) << 8) | ((key[t + 2] & 0xFF) << 16) | (key[t + 3] << 24);
                t += 4;
                wi++;
            }

            // Every fourth word takes the previous word rotated by 8, passes it through subWord
            // and XORs it with rcon[t / 4 - 1]; then each new word is XORed with the word four
            // places back. With Nk = 4 the Nk > 6 branch is never taken, and (t >> 2) * 4 + (t &
            // 3) is simply t.
            for (t = Nk; t < Nb * (Nr + 1); t++) {
                int k = w[(t - 1 >> 2) * 4 + (t - 1 & 3)];

                if ((t % Nk) == 0) {
                    k = subWord(sbox, rotateRight(k, 8)) ^ rcon[(t / Nk) - 1];
                } else if ((Nk > 6) && (t % Nk) == 4) {
                    k = subWord(sbox, k);
                }

                w[(t >> 2) * 4 + (t & 3)] = w[((t - Nk) >> 2) * 4 + ((t - Nk) & 3)] ^ k;
            }
        } catch (Exception e) {
        }

        // The starting block for every decode call. decode copies it into locals, so tables[6]
        // itself is never changed.
        int[] keyR = new int[] {0, 0, 0, 0};
        Object[] tabs = new Object[] {sbox, te0, te1, te2, te3, w, keyR};

        tables = tabs;
	}

	/**
	 * Works through the text in groups of 8 characters. At the start of each group it encrypts the
	 * four-word block a0..a3 with the round words, then XORs each of the group's characters with
	 * one 16-bit half of that block.
	 */
	static final String decode(String text) {
		if (tables == null) {
            initTables();
        }

		int[] keyR = (int[]) tables[6];
		int a0 = keyR[0];
		int a1 = keyR[1];
		int a2 = keyR[2];
		int a3 = keyR[3];

		int[] w = (int[]) tables[5];
		
		int[] te0 = (int[]) tables[1];
		int[] te1 = (int[]) tables[2];
		int[] te2 = (int[]) tables[3];
		int[] te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		
		char[] characters = text.toCharArray();
		try {
		    for (int i = 0, s = characters.length; i < s; i++) {
		        if ((i % 8) == 0) {
		            // encrypt the running block again for every 8 characters
		            int b0 = a0 ^ w[0];
		            int b1 = a1 ^ w[1];
		            int b2 = a2 ^ w[2];
		            int b3 = a3 ^ w[3];

		            int wi;
		            // wi = 4, 12, 20, 28 runs eight table rounds, two per pass. The round after
		            // the loop uses w[36..39] and the final S-box-only round uses w[40..43],
		            // giving the ten rounds of Nr.
		            for (wi = 4; wi < 36; wi += 8) {
		                int u0 = te0[b0 & 0xFF] ^ te1[(b1 >> 8) & 0xFF] ^ te2[(b2 >> 16) & 0xFF] ^ te3[b3 >>> 24] ^ w[wi];
		                int u1 = te0[b1 & 0xFF] ^ te1[(b2 >> 8) & 0xFF] ^ te2[(b3 >> 16) & 0xFF] ^ te3[b0 >>> 24] ^ w[wi + 1];
		                int u2 = te0[b2 & 0xFF] ^ te1[(b3 >> 8) & 0xFF] ^ te2[(b0 >> 16) & 0xFF] ^ te3[b1 >>> 24] ^ w[wi + 2];
		                int u3 = te0[b3 & 0xFF] ^ te1[(b0 >> 8) & 0xFF] ^ te2[(b1 >> 16) & 0xFF] ^ te3[b2 >>> 24] ^ w[wi + 3];

		                b0 = te0[u0 & 0xFF] ^ te1[(u1 >> 8) & 0xFF] ^ te2[(u2 >> 16) & 0xFF] ^ te3[u3 >>> 24] ^ w[wi + 4];
		                b1 = te0[u1 & 0xFF] ^ te1[(u2 >> 8) & 0xFF] ^ te2[(u3 >> 16) & 0xFF] ^ te3[u0 >>> 24] ^ w[wi + 5];
		                b2 = te0[u2 & 0xFF] ^ te1[(u3 >> 8) & 0xFF] ^ te2[(u0 >> 16) & 0xFF] ^ te3[u1 >>> 24] ^ w[wi + 6];
		                b3 = te0[u3 & 0xFF] ^ te1[(u0 >> 8) & 0xFF] ^ te2[(u1 >> 16) & 0xFF] ^ te3[u2 >>> 24] ^ w[wi + 7];
		            }

		            int u0 = te0[b0 & 0xFF] ^ te1[(b1 >> 8) & 0xFF] ^ te2[(b2 >> 16) & 0xFF] ^ te3[b3 >>> 24] ^ w[wi];
		            int u1 = te0[b1 & 0xFF] ^ te1[(b2 >> 8) & 0xFF] ^ te2[(b3 >> 16) & 0xFF] ^ te3[b0 >>> 24] ^ w[wi + 1];
		            int u2 = te0[b2 & 0xFF] ^ te1[(b3 >> 8) & 0xFF] ^ te2[(b0 >> 16) & 0xFF] ^ te3[b1 >>> 24] ^ w[wi + 2];
		            int u3 = te0[b3 & 0xFF] ^ te1[(b0 >> 8) & 0xFF] ^ te2[(b1 >> 16) & 0xFF] ^ te3[b2 >>> 24] ^ w[wi + 3];
		            int wo = wi + 4;

		            // The last round uses the S-box alone, with no column mixing. Its output is
		            // the block for the next group of 8, so each group's keystream depends on
		            // every earlier group.
		            a0 = (sbox[u0 & 0xFF] & 0xFF) ^ ((sbox[(u1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[u3 >>> 24] << 24) ^ w[wo + 0];
		            a1 = (sbox[u1 & 0xFF] & 0xFF) ^ ((sbox[(u2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[u0 >>> 24] << 24) ^ w[wo + 1];
		            a2 = (sbox[u2 & 0xFF] & 0xFF) ^ ((sbox[(u3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[u1 >>> 24] << 24) ^ w[wo + 2];
		            a3 = (sbox[u3 & 0xFF] & 0xFF) ^ ((sbox[(u0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(u1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[u2 >>> 24] << 24) ^ w[wo + 3];
		        }

		        try {
		            // Even positions use the high 16 bits of a word and odd positions the low 16,
		            // and the char cast drops the rest. Example: the character at index 9 is XORed
		            // with the low half of a0 from the second block.
		            switch (i % 8) {
		                case 0:
		                    characters[i] = (char) ((a0 >> 16) ^ characters[i]);
		                    break;
		                case 1:
		                    characters[i] = (char) (a0 ^ characters[i]);
		                    break;
		                case 2:
		                    characters[i] = (char) ((a1 >> 16) ^ characters[i]);
		                    break;
		                case 3:
		                    characters[i] = (char) (a1 ^ characters[i]);
		                    break;
		                case 4:
		                    characters[i] = (char) ((a2 >> 16) ^ characters[i]);
		                    break;
		                case 5:
		                    characters[i] = (char) (a2 ^ characters[i]);
		                    break;
		                case 6:
		                    characters[i] = (char) ((a3 >> 16) ^ characters[i]);
		                    break;
		                case 7:
		                    characters[i] = (char) (a3 ^ characters[i]);
		                    break;
		                default:
		                    break;
		            }
		        } catch (Exception ex) {
		        }
		    }
		} catch (Exception ex) {
		}

		// Builds a new string from the XORed array; the input string itself is not changed.
		return new String(characters);
	}
}
