/*
 * Defines a block with five metadata variants, one per name in the metadata array. The variant
 * index drives the texture registered for it, the icon shown, the item dropped and the
 * creative-list entries. Placing the block copies the item stack's damage into the world metadata.
 * Variants 2 and 3 drop a basic item with damage 6, in a fortune-scaled count, while the other
 * variants drop the block itself with their metadata kept.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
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

public class BlockOres extends Block implements ITerraformableBlock, IDetectableResource {
	
	/**
	 * The index of each entry is its metadata value. This array's length sets the size of the
	 * textures array and the number of creative-list entries.
	 */
	public static String[] metadata = new String[] {
            BlockFutureLamp$BlockMetals.㭼(""), BlockFutureLamp$BlockMetals.㭼(""), BlockFutureLamp$BlockMetals.㭼(""), BlockFutureLamp$BlockMetals.㭼(""),
            BlockFutureLamp$BlockMetals.㭼("")};
    protected IIcon[] textures = new IIcon[metadata.length];

    public BlockOres() {
        super(Material.field_151576_e);
        func_149663_c(BlockSurfaceIce$BlockMachineFrames.ಳ(""));
        func_149711_c(2.0f);
        func_149672_a(field_149769_e);
        // Per the Forge harvest-level rule, harvesting needs a tool of level 2 or higher.
        setHarvestLevel(BlockSurfaceIce$BlockMachineFrames.ಳ(""), 2);
        func_149658_d(BlockSurfaceIce$BlockMachineFrames.ಳ(""));
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        for (int meta = 0; meta < BlockOres.metadata.length; meta++) {
            // The icon path is the asset prefix, then a fixed segment, then the lowercased variant
            // name.
            this.textures[meta] = iconRegister.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(BlockSurfaceIce$BlockMachineFrames.ಳ("")).append(metadata[meta].toLowerCase()).toString());
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Metadata outside 0–4 falls back to variant 0's icon instead of indexing past the array.
        if ((meta < 0) || (meta >= textures.length)) meta = 0;
        return textures[meta];
    }

    public int func_149643_k(World world, int x, int y, int z) {
        int meta = world.func_72805_g(x, y, z);
        return meta;
    }

    public int func_149692_a(int metadata) {
        // Metadata 2 and 3 drop the basic item with damage 6
        if (metadata == 2 || metadata == 3) {
            return 6;
        }
        // Every other variant keeps its own metadata as drop damage; for example, 4 stays 4.
        return metadata;
    }
    
    @Override
    public Item func_149650_a(int meta, Random rand, int fortune) {
        if (meta == 2 || meta == 3) { return GSItems.BasicItems; }
        return Item.func_150898_a(this);
    }

    public int quantityDropped(int meta, int fortune, Random random) {
        if (meta == 2 || meta == 3) {
            // With fortune 3 this gives 1 + nextInt(3), so 1 to 3 items; fortune 0 or less always
            // gives 1.
            return fortune > 0 ? 1 + random.nextInt(fortune) : 1;
        } else {
        	return 1;
        }
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        int damage = stack.func_77960_j();
        // The stack damage is not range-checked here, so any value reaches the world.
        world.func_72921_c(x, y, z, damage, 0x3);
    }

    @Override
    public void func_149666_a(Item id, CreativeTabs tab, List list) {
        // Adds one stack per texture, with damage 0 to 4.
        for (int meta = 0; meta < textures.length; ++meta) {
            list.add(new ItemStack(id, 1, meta));
        }
    }

	@Override
    public boolean isTerraformable(World world, int x, int y, int z) {
        return false;
    }

	@Override
	public boolean isValueable(int meta) {
		return true;
	}
}
