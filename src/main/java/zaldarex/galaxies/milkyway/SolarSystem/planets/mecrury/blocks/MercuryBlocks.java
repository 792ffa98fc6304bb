/*
 * Defines a block type with one variant per entry of the metadata array, six here, each with its
 * own icon and its own stack in the list built by func_149666_a. The variant names come from
 * MercuryStringDecoder3, and that array's length sizes the icon array, so changing it changes the
 * variant count everywhere. Placing a stack writes the stack's func_77960_j value into the world
 * at that position through func_72921_c, and isValueable reports only variants 3 and 4.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.mecrury.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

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

public class MercuryBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
    /**
     * Filled once when the class loads; its length sets how many icons are registered and how many
     * stacks are listed.
     */
    public static String[] metadata = new String[] { MercuryStringDecoder3.decode(""),
														MercuryStringDecoder3.decode(""),
														MercuryStringDecoder3.decode(""),
														MercuryStringDecoder3.decode(""),
														MercuryStringDecoder3.decode(""),
														MercuryStringDecoder3.decode("") };

    protected IIcon[] textures;

    public MercuryBlocks()
    {
        super(Material.field_151576_e);
        // Sized from metadata so that func_149651_a has a slot for every index from 0 to length -
        // 1.
        this.textures = new IIcon[metadata.length];
        this.func_149663_c(MercuryStringDecoder2.decode(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(Block.field_149769_e);
        // Harvest level 2 is tied to the tool class named by the decoded string.
        this.setHarvestLevel(MercuryStringDecoder2.decode(""), 2);
        this.func_149658_d(MercuryStringDecoder2.decode(""));
    }

    /**
     * Returns the given meta unchanged.
     */
    public int func_149692_a(int meta)
    {
        return meta;
    }

    @Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        // The stack's func_77960_j value is passed on with the flag value 3.
        world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public boolean isTerraformable(World world, int x, int y, int z)
    {
        return true;
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        super.func_149651_a(iconRegister);

        for (int i = 0; i < metadata.length; i++)
        {
            // The icon path is ASSET_PREFIX, then a decoded folder string, then the variant name
            // in lower case.
            this.textures[i] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + MercuryStringDecoder1.decode("") + metadata[i].toLowerCase());
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // A meta outside the array falls back to the first icon; for example, meta 7 returns
        // textures[0].
        if (meta >= 0 && meta < this.textures.length)
        {
            return this.textures[meta];
        }

        return this.textures[0];
    }

    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // Adds one stack for each icon index, so six names give six entries.
        for (int i = 0; i < this.textures.length; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public boolean isValueable(int metadata)
    {
        // Only metadata 3 and 4 return true; every other value returns false.
        switch (metadata)
        {
        case 3:
        case 4:
            return true;
        }

        return false;
    }
}
