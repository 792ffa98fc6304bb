package zaldarex.systems.SolarSystem.moons.enceladus.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MapGenCavesEnceladus extends MapGenBaseMeta
{
	/** One in this many base Enceladus blocks (meta 0) inside a cave gets carved out */

    public static final int BREAK_THROUGH_CHANCE = 25;

    protected void generateLargeCaveNode(long par1, int par3, int par4, Block[] par5ArrayOfByte, byte[] par6ArrayOfByte, double par7, double par9, double par11)
    {
        this.generateCaveNode(par1, par3, par4, par5ArrayOfByte, par6ArrayOfByte, par7, par9, par11, 1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Generates a node in the current cave system recursion tree.
     */
	protected void generateCaveNode(long par1, int par3, int par4, Block[] par5ArrayOfByte, byte[] par6ArrayOfByte, double par7, double par9, double par11, float par13, float par14, float par15, int par16, int par17, double par18)
    {
        double var20 = (double)(par3 * 16 + 8);
        double var22 = (double)(par4 * 16 + 8);
      
        float var24 = 0.0F;
        float var25 = 0.0F;
        Random var26 = new Random(par1);

        if (par17 <= 0)
        {
            int var27 = this.range * 16 - 16;
            par17 = var27 - var26.nextInt(var27 / 4);
        }

        boolean var46 = false;

        if (par16 == -1)
        {
            par16 = par17 / 2;
            var46 = true;
        }

        int var28 = var26.nextInt(par17 / 2) + par17 / 4;
        boolean var29 = var26.nextInt(6) == 0;

        for (; par16 < par17; ++par16)
        {
            double var30 = 1.5D + (double)(MathHelper.func_76126_a((float)par16 * (float)Math.PI / (float)par17) * par13 * 1.0F);
            double var32 = var30 * par18;
            float var34 = MathHelper.func_76134_b(par15);
            float var35 = MathHelper.func_76126_a(par15);
            par7 += (double)(MathHelper.func_76134_b(par14) * var34);
            par9 += (double)var35;
            par11 += (double)(MathHelper.func_76126_a(par14) * var34);

            if (var29)
            {
                par15 *= 0.92F;
            }
            else
            {
                par15 *= 0.7F;
            }

            par15 += var25 * 0.1F;
            par14 += var24 * 0.1F;
            var25 *= 0.9F;
            var24 *= 0.75F;
            var25 += (var26.nextFloat() - var26.nextFloat()) * var26.nextFloat() * 2.0F;
            var24 += (var26.nextFloat() - var26.nextFloat()) * var26.nextFloat() * 4.0F;

            if (!var46 && par16 == var28 && par13 > 1.0F && par17 > 0)
            {
                this.generateCaveNode(var26.nextLong(), par3, par4, par5ArrayOfByte, par6ArrayOfByte, par7, par9, par11, var26.nextFloat() * 0.5F + 0.5F, par14 - ((float)Math.PI / 2F), par15 / 3.0F, par16, par17, 1.0D);
                this.generateCaveNode(var26.nextLong(), par3, par4, par5ArrayOfByte, par6ArrayOfByte, par7, par9, par11, var26.nextFloat() * 0.5F + 0.5F, par14 + ((float)Math.PI / 2F), par15 / 3.0F, par16, par17, 1.0D);
                return;
            }

            if (var46 || var26.nextInt(4) != 0)
            {
                double var36 = par7 - var20;
                double var38 = par11 - var22;
                double var40 = (double)(par17 - par16);
                double var42 = (double)(par13 + 2.0F + 16.0F);

                if (var36 * var36 + var38 * var38 - var40 * var40 > var42 * var42)
                {
                    return;
                }

                if (par7 >= var20 - 16.0D - var30 * 2.0D && par11 >= var22 - 16.0D - var30 * 2.0D && par7 <= var20 + 16.0D + var30 * 2.0D && par11 <= var22 + 16.0D + var30 * 2.0D)
                {
                    int var53 = MathHelper.func_76128_c(par7 - var30) - par3 * 16 - 1;
                    int var37 = MathHelper.func_76128_c(par7 + var30) - par3 * 16 + 1;
                    int var54 = MathHelper.func_76128_c(par9 - var32) - 1;
                    int var39 = MathHelper.func_76128_c(par9 + var32) + 1;
                    int var55 = MathHelper.func_76128_c(par11 - var30) - par4 * 16 - 1;
                    int var41 = MathHelper.func_76128_c(par11 + var30) - par4 * 16 + 1;

                    if (var53 < 0)
                    {
                        var53 = 0;
                    }

                    if (var37 > 16)
                    {
                        var37 = 16;
                    }

                    if (var54 < 1)
                    {
                        var54 = 1;
                    }

                    if (var39 > 120)
                    {
                        var39 = 120;
                    }

                    if (var55 < 0)
                    {
                        var55 = 0;
                    }

                    if (var41 > 16)
                    {
                        var41 = 16;
                    }

                    boolean var56 = false;
                    int var43;
                    int var44;

                    for (var43 = var53; !var56 && var43 < var37; ++var43)
                    {
                        for (var44 = var55; !var56 && var44 < var41; ++var44)
                        {
                            for (int var45 = var39 + 1; !var56 && var45 >= var54 - 1; --var45)
                            {
                                if (var45 >= 0 && var45 < 128 && !(var45 == var54 - 1 || var43 == var53 || var43 == var37 - 1 || var44 == var55 || var44 == var41 - 1))
                                {
                                    var45 = var54;
                                }
                            }
                        }
                    }

                    if (!var56)
                    {
                        for (var43 = var54; var43 < var39; ++var43)
                        {
                            double var47 = ((double)var43 + 0.5D - par9) / var32;

                            for (var44 = var53; var44 < var37; ++var44)
                            {
                                double var49 = ((double)(var44 + par3 * 16) + 0.5D - par7) / var30;

                                for (int var51 = var55; var51 < var41; ++var51)
                                {
                                	
                                    double var52 = ((double)(var51 + par4 * 16) + 0.5D - par11) / var30;

                                    if (var49 * var49 + var52 * var52 < 1.0D)
                                    {
                                        int var48 = (var44 * 16 + var51) * 256 + var43;

                                        if (var47 > -0.7D && var49 * var49 + var47 * var47 + var52 * var52 < 1.0D)
                                        {
                                        	
                                        	//Carve out the matching blocks, base Enceladus blocks only now and then
                                        	if (par5ArrayOfByte[var48] == GSBlocks.EnceladusBlocks && par6ArrayOfByte[var48] == 0 && var26.nextInt(BREAK_THROUGH_CHANCE) == 0)
                                        	{
                                        	
                                        		 par5ArrayOfByte[var48] = Blocks.field_150350_a;
                                        	}	
                                        
                                        	else if (par5ArrayOfByte[var48] == Blocks.field_150403_cj)
                                            {
                                                par5ArrayOfByte[var48] = Blocks.field_150350_a;
                                            }
                                        	else if (par5ArrayOfByte[var48] == GSBlocks.EnceladusBlocks && par6ArrayOfByte[var48] == 1)
                                            {
                                                par5ArrayOfByte[var48] = Blocks.field_150350_a;
                                            }
                                            
                                        }
                                    }
                                }
                            }
                        }

                        if (var46)
                        {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rolls the cave systems starting in chunk (par2, par3) and carves them into chunk (par4, par5).
     */
    protected void recursiveGenerate(World par1World, int par2, int par3, int par4, int par5, Block[] par6ArrayOfByte, byte[] par7ArrayOfByte)
    {
        int var8 = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(40) + 1) + 1);

        if (this.rand.nextInt(15) != 0)
        {
            var8 = 0;
        }

        for (int var9 = 0; var9 < var8; ++var9)
        {
            double var10 = (double)(par2 * 16 + this.rand.nextInt(16));
            double var12 = (double)this.rand.nextInt(this.rand.nextInt(120) + 8);
            double var14 = (double)(par3 * 16 + this.rand.nextInt(16));
            int var16 = 1;

            if (this.rand.nextInt(4) == 0)
            {
                this.generateLargeCaveNode(this.rand.nextLong(), par4, par5, par6ArrayOfByte, par7ArrayOfByte, var10, var12, var14);
                var16 += this.rand.nextInt(4);
            }

            for (int var17 = 0; var17 < var16; ++var17)
            {
                float var18 = this.rand.nextFloat() * (float)Math.PI * 2.0F;
                float var19 = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float var20 = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();

                if (this.rand.nextInt(10) == 0)
                {
                    var20 *= this.rand.nextFloat() * this.rand.nextFloat() * 3.0F + 1.0F;
                }

                this.generateCaveNode(this.rand.nextLong(), par4, par5, par6ArrayOfByte, par7ArrayOfByte, var10, var12, var14, var20, var18, var19, 0, 0, 1.0D);
            }
        }
    }
}
