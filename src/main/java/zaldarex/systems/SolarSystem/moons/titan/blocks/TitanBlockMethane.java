/*
 * Defines a Forge classic fluid block that textures its top and bottom differently from its sides,
 * won't spread into any cell that already holds liquid, hurts entities that touch it, and on the
 * client spawns particles above cells with Blocks.field_150350_a on top. Texture and particle
 * names come from TitanCipherC.decrypt and TitanCipherA.decrypt, so those classes build their
 * tables the first time icons are registered or a particle is spawned.
 */
package zaldarex.systems.SolarSystem.moons.titan.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigCore;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class TitanBlockMethane extends BlockFluidClassic{

	@SideOnly(Side.CLIENT)
	protected IIcon stillIcon;
	@SideOnly(Side.CLIENT)
	protected IIcon flowingIcon;

	public TitanBlockMethane(Fluid fluid, Material material) {
		super(fluid, material);
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return null;
	}

	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Sides 0 and 1 get the still icon and every other side gets the flowing icon; the
		// metadata value plays no part.
		return (side == 0 || side == 1) ? this.stillIcon : this.flowingIcon;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		this.stillIcon = reg.func_94245_a(ZaldaRex.ASSET_PREFIX + TitanCipherC.decrypt(""));
		this.flowingIcon = reg.func_94245_a(ZaldaRex.ASSET_PREFIX + TitanCipherC.decrypt(""));
	}

	@Override
	public boolean canDisplace(IBlockAccess world, int x, int y, int z)
	{
		// Any liquid material, this fluid included, returns false, so methane never replaces
		// another fluid; non-liquid blocks fall through to the Forge default rule.
		if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d()){
			return false;
		}
		return super.canDisplace(world, x, y, z);
    }

	@Override
	public boolean displaceIfPossible(World world, int x, int y, int z){
		// Repeats the liquid check from canDisplace so that the actual displacement agrees with
		// the earlier test.
		if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d()){
			return false;
		}
		return super.displaceIfPossible(world, x, y, z);
    }

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		// Deals a flat 0.5 damage on every call, with no check on the kind of entity.
		entity.func_70097_a(DamageSource.field_76377_j, 0.5F);
	}

	@SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
        // Particles appear only when the block directly above is Blocks.field_150350_a and the
        // config flag is on; two spawn per call, each at a random x and z inside the cell and 1.5
        // blocks above its base.
        if (world.func_147439_a(x, y + 1, z) == Blocks.field_150350_a && GSConfigCore.enableMethaneParticle)
        {
            for(int l = 0; l < 2; l++)
            {
                world.func_72869_a(TitanCipherA.decrypt(""), x + world.field_73012_v.nextDouble(), y + 1.5D, z + world.field_73012_v.nextDouble(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

}
