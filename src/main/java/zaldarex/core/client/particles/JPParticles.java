package zaldarex.core.client.particles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFlameFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

public class JPParticles
{
	/**
	 * Spawns one flame and one smoke particle at the same point; the smoke gets motionY lowered by
	 * 0.1 so it drifts below the flame.
	 */
	public static void spawnParticle(Minecraft mc, World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
	{
	    mc.field_71452_i.func_78873_a(new EntityCustomFlameFX(world, posX, posY, posZ, motionX, motionY, motionZ));
	    mc.field_71452_i.func_78873_a(new EntityCustomSmokeFX(world, posX, posY, posZ, motionX, motionY - 0.1D, motionZ));
	}

	public static class EntityCustomFlameFX extends EntityFlameFX
	{
		public EntityCustomFlameFX(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
		{
		    super(world, posX, posY, posZ, motionX, motionY, motionZ);
		    this.field_70145_X = false;
		    this.field_70547_e = 10;
		}
		
		@Override
		public int func_70070_b(float partialTicks)
		{
		    // Returns 190 + 20 * (1 - field_74333_Y), cut to int: 0.0 gives 210, 0.5 gives 200,
		    // 1.0 gives 190.
		    float f2 = 20.0F * (1.0F - Minecraft.func_71410_x().field_71474_y.field_74333_Y);
		    return 190 + (int)f2;
		}
		
		@Override
		 public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
		  {
		    if (this.field_70546_d > 0)
		    {
		      super.func_70539_a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
		    }
		  }
	}

	public static class EntityCustomSmokeFX extends EntitySmokeFX
	{
		public EntityCustomSmokeFX(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
		{
		    super(world, posX, posY, posZ, motionX, motionY, motionZ);
		    this.field_70547_e = 10;
		}
		
		@Override
		public int func_70070_b(float partialTicks)
	    {
	        float f2 = 20.0F * (1.0F - Minecraft.func_71410_x().field_71474_y.field_74333_Y);
	        return 190 + (int)f2;
	     }
		
		@Override
		public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
		 {
			if (this.field_70546_d > 0) 
			{
				super.func_70539_a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
			}
		 }	
	}

	public static class EntityPlasmaLaser
	{
		static String 朦(String text)
		{
			return text;
		}

		private final static int rotateRight(int word, int shift)
		{
			// Java masks int shift counts to five bits, so << -shift acts as << (32 - shift) and
			// the result is a right rotation.
			return (word >>> shift) | (word << -shift);
		}

		private final static int subWord(byte[] sbox, int word)
		{
			return (sbox[word & 0xff] & 0xff) | ((sbox[word >> 8 & 0xff] & 0xff) << 8) | ((sbox[word >> 16 & 0xff] & 0xff) << 16) | (sbox[word >> 24 & 0xff] << 24);
		}

		private final static byte[] toBytes(long word)
		{
			return new byte[]
			{
				(byte) (word >> 56 & 255),
				(byte) (word >> 48 & 255),
				(byte) (word >> 40 & 255),
				(byte) (word >> 32 & 255),
				(byte) (word >> 24 & 255),
				(byte) (word >> 16 & 255),
				(byte) (word >> 8 & 255),
				(byte) (word & 255)
			};
		}

		private final static long mixSeed(long seed)
		{
			return -966704811059834905L;
		}

		private final static long seedConstant()
		{
			return 4122276137165947123L;
		}

		//AES
		private static Object[] cache;

		private final static void initTables()
		{
			int temp1, temp2, i, rci;

			//Generate T boxes
			int[] Alog = new int[256];

			byte[] sbox = new byte[256];
			int[] T0 = new int[256];
			int[] T1 = new int[256];
			int[] T2 = new int[256];
			int[] T3 = new int[256];
			int[] rcon = new int[30];

			// Alog[i] holds 3 to the power i in GF(2^8) modulo 0x11b; each step adds the doubled
			// value to itself.
			for (temp1 = Alog[0] = 1, i = 0; i < 256; ++i)
			{
				Alog[i] = temp1;
				temp1 ^= (temp1 << 1) ^ ((temp1 >>> 7) * 0x11b);
			}

			// Zero has no logarithm, so its entry is set before the loop; the loop fills the other
			// 255 from the inverse Alog[255 - i] and the affine step.
			for (sbox[0] = 0x63, i = 0; i < 255; ++i)
			{
				temp1 = Alog[255 - i];
				temp1 |= (temp1 << 8);

				sbox[Alog[i]] = (byte) ((temp1 ^ (temp1 >> 4) ^ (temp1 >> 5) ^ (temp1 >> 6) ^ (temp1 >> 7) ^ 0x63) & 0xff);
			}

			for (i = 0; i < 256; ++i)
			{
				temp1 = sbox[i] & 0xff;

				temp2 = (temp1 << 1) ^ ((temp1 >>> 7) * 0x11b);
				temp2 = (((temp1 ^ temp2) << 24) ^ (temp1 << 16) ^ (temp1 << 8) ^ temp2) & 0xffffffff;

				T0[i] = temp2;
				// >>> -8 wraps to >>> 24, so T1, T2 and T3 are T0 rotated left by 8, 16 and 24
				// bits.
				T1[i] = (temp2 << 8) | (temp2 >>> -8);
				T2[i] = (temp2 << 16) | (temp2 >>> -16);
				T3[i] = (temp2 << 24) | (temp2 >>> -24);
			}

			//Generate rcon
			for (rci = 1, i = 0; i < 30; ++i)
			{
				rcon[i] = rci;
				rci = (rci << 1) ^ ((rci >>> 7) * 0x11b);
			}

			//Expand key
			byte[] keyBytes = new byte[16];

			try
			{
				// Subtraction binds tighter than >>, which binds tighter than & and then ^, so the
				// clock can flip only the lowest bit of keyBytes[7].
				System.arraycopy(toBytes(mixSeed(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
			}
			finally
			{
				keyBytes[8] = 0x39;
				keyBytes[9] = 0x35;
				keyBytes[10] = 0x44;
				keyBytes[11] = 0x4e;
				keyBytes[12] = 0x55;
				keyBytes[13] = (byte) 0xd8;
				keyBytes[14] = (byte) 0x80;
				keyBytes[15] = (byte) 0xf3;
			}

			// 16 key bytes give nk = 4 words and nr = 10 rounds, so xk holds 44 words.
			int nk = keyBytes.length >>> 2;
			int nr = nk + 6;
			int[] xk = new int[(nr + 1) * 4];

			for (int sbi = 0, t = 0; sbi < keyBytes.length; t++)
			{
				xk[(t >> 2) * 4 + (t & 3)] = (keyBytes[sbi++] & 0xff) | ((keyBytes[sbi++] & 0xff) << 8) | ((keyBytes[sbi++] & 0xff) << 16) | (keyBytes[sbi++] << 24);
			}

			for (int t = nk; t < xk.length; t++)
			{
				int temp = xk[(t - 1 >> 2) * 4 + (t - 1 & 3)];

				if (t % nk == 0)
				{
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[t / nk - 1];
				}
				else if (nk > 6 && t % nk == 4)
				{
					temp = subWord(sbox, temp);
				}

				xk[(t >> 2) * 4 + (t & 3)] = xk[(t - nk >> 2) * 4 + (t - nk & 3)] ^ temp;
			}

			// decrypt reads these slots by index, so their order must stay as listed; slot 6 is
			// the starting feedback block.
			cache = new Object[]
			{
				sbox,
					T0,
					T1,
					T2,
					T3,
					xk,
					new int[]
					{
						-333689160,
							438112916,
							1196660617,
							-1317037020
					}
			};
		}

		// XORs the string with an AES keystream, a fresh block every eight chars
		final static String decrypt(String str)
		{
			int temp1, temp2, temp3, row, i, j, t;

			if (cache == null)
			{
				initTables();
			}

			int[] iv = (int[]) cache[6];
			int iv1 = iv[0], iv2 = iv[1], iv3 = iv[2], iv4 = iv[3];

			int[] xk = (int[]) cache[5];
			int[] T0 = (int[]) cache[1];
			int[] T1 = (int[]) cache[2];
			int[] T2 = (int[]) cache[3];
			int[] T3 = (int[]) cache[4];
			byte[] sbox = (byte[]) cache[0];

			// XOR is its own inverse, so the same call turns plain text into cipher text and back;
			// an empty string returns empty and null throws here.
			char[] chars = str.toCharArray();

			for (i = 0, j = 0, t = 4; i < chars.length; ++i)
			{
				// Every eighth char the current block is encrypted again for the next 128 bits of
				// keystream, so each block feeds the next.
				if (j % 8 == 0)
				{
					temp1 = iv1 ^ xk[t - 4];
					temp2 = iv2 ^ xk[t - 3];
					temp3 = iv3 ^ xk[t - 2];
					row = iv4 ^ xk[t - 1];

					// Rounds 1 to 8 use xk[4..35]; the ninth below uses xk[36..39] and the last,
					// sbox only, xk[40..43].
					for (; t < 36; t += 4)
					{
						iv1 = T0[temp1 & 0xff] ^ T1[temp2 >> 8 & 0xff] ^ T2[temp3 >> 16 & 0xff] ^ T3[row >>> 24] ^ xk[t];
						iv2 = T0[temp2 & 0xff] ^ T1[temp3 >> 8 & 0xff] ^ T2[row >> 16 & 0xff] ^ T3[temp1 >>> 24] ^ xk[t + 1];
						iv3 = T0[temp3 & 0xff] ^ T1[row >> 8 & 0xff] ^ T2[temp1 >> 16 & 0xff] ^ T3[temp2 >>> 24] ^ xk[t + 2];
						iv4 = T0[row & 0xff] ^ T1[temp1 >> 8 & 0xff] ^ T2[temp2 >> 16 & 0xff] ^ T3[temp3 >>> 24] ^ xk[t + 3];

						temp1 = iv1;
						temp2 = iv2;
						temp3 = iv3;
						row = iv4;
					}

					iv1 = T0[temp1 & 0xff] ^ T1[temp2 >> 8 & 0xff] ^ T2[temp3 >> 16 & 0xff] ^ T3[row >>> 24] ^ xk[t];
					iv2 = T0[temp2 & 0xff] ^ T1[temp3 >> 8 & 0xff] ^ T2[row >> 16 & 0xff] ^ T3[temp1 >>> 24] ^ xk[t + 1];
					iv3 = T0[temp3 & 0xff] ^ T1[row >> 8 & 0xff] ^ T2[temp1 >> 16 & 0xff] ^ T3[temp2 >>> 24] ^ xk[t + 2];
					iv4 = T0[row & 0xff] ^ T1[temp1 >> 8 & 0xff] ^ T2[temp2 >> 16 & 0xff] ^ T3[temp3 >>> 24] ^ xk[t + 3];

					t += 4;

					temp1 = iv1;
					temp2 = iv2;
					temp3 = iv3;
					row = iv4;

					iv1 = ((sbox[temp1 & 0xff] & 0xff) | ((sbox[temp2 >> 8 & 0xff] & 0xff) << 8) | ((sbox[temp3 >> 16 & 0xff] & 0xff) << 16) | (sbox[row >>> 24] << 24)) ^ xk[t++];
					iv2 = ((sbox[temp2 & 0xff] & 0xff) | ((sbox[temp3 >> 8 & 0xff] & 0xff) << 8) | ((sbox[row >> 16 & 0xff] & 0xff) << 16) | (sbox[temp1 >>> 24] << 24)) ^ xk[t++];
					iv3 = ((sbox[temp3 & 0xff] & 0xff) | ((sbox[row >> 8 & 0xff] & 0xff) << 8) | ((sbox[temp1 >> 16 & 0xff] & 0xff) << 16) | (sbox[temp2 >>> 24] << 24)) ^ xk[t++];
					iv4 = ((sbox[row & 0xff] & 0xff) | ((sbox[temp1 >> 8 & 0xff] & 0xff) << 8) | ((sbox[temp2 >> 16 & 0xff] & 0xff) << 16) | (sbox[temp3 >>> 24] << 24)) ^ xk[t++];

					t = 4;
				}

				// Each int supplies two chars, high 16 bits then low 16 bits, so eight chars use
				// all four ints.
				switch (j++ % 8)
				{
					case 0:
						chars[i] = (char) ((iv1 >> 16) ^ chars[i]);
						break;
					case 1:
						chars[i] = (char) (iv1 ^ chars[i]);
						break;
					case 2:
						chars[i] = (char) ((iv2 >> 16) ^ chars[i]);
						break;
					case 3:
						chars[i] = (char) (iv2 ^ chars[i]);
						break;
					case 4:
						chars[i] = (char) ((iv3 >> 16) ^ chars[i]);
						break;
					case 5:
						chars[i] = (char) (iv3 ^ chars[i]);
						break;
					case 6:
						chars[i] = (char) ((iv4 >> 16) ^ chars[i]);
						break;
					case 7:
						chars[i] = (char) (iv4 ^ chars[i]);
						break;
				}
			}

			return new String(chars);
		}
	}
}
