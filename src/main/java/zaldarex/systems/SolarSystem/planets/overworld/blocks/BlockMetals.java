/*
 * Defines a stone-like block with ten metadata variants, all named by strings from
 * BlockMachineFrames.decode. Icon registration loads ten textures into BlockIconSide, one per
 * index, and the icon lookup picks one directly by metadata. Placing the block copies the item's
 * damage value into the world's metadata. The creative list offers one stack per icon slot, so the
 * variant count rests on that array's length.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockMetals extends Block implements ITerraformableBlock{

	/**
	 * Decoded once at class load. The first decode call also builds the cipher tables.
	 */
	public static String[] metadata = { BlockMachineFrames.decode(""), BlockMachineFrames.decode(""), 
        BlockMachineFrames.decode("")};
    /**
     * Its length of ten sets how many creative stacks are listed.
     */
    protected IIcon[] BlockIconSide = new IIcon[10];

    public BlockMetals() 
    {
        super(Material.field_151576_e);
        this.func_149663_c(BlockMachineFrames.decode(""));
        this.func_149711_c(2.0F);
        this.func_149672_a(field_149769_e);
        // Harvest level 2 for the tool class named by the decoded string.
        this.setHarvestLevel(BlockMachineFrames.decode(""), 2);
        this.func_149658_d(BlockMachineFrames.decode(""));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister par1IconRegister)
    {
        super.func_149651_a(par1IconRegister);
                // Slot k holds the texture for metadata k. The path is the mod's asset prefix plus
                // a decoded name.
                this.BlockIconSide[0] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[1] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[2] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[3] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[4] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[5] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[6] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[7] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[8] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
                this.BlockIconSide[9] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames.decode(""));
    }

    public int func_149692_a(int par1)
    {
        // Metadata maps to itself, so each variant keeps its own value.
        return par1;
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Metadata indexes the array directly, so it must be between 0 and 9.
        return this.BlockIconSide[meta];
    }

    public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase livingBase, ItemStack itemStack)
    {
        // Stores the item's damage as the placed block's metadata, which then selects its icon.
        worldIn.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
    }

    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        for (int i = 0; i < this.BlockIconSide.length; ++i)
        {
            // Damage values 0 to 9 line up with the icon indices.
            par3List.add(new ItemStack(par1, 1, i));
        }
    }

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		// Returns false, so terraforming leaves this block alone.
		return false;
	}
}
