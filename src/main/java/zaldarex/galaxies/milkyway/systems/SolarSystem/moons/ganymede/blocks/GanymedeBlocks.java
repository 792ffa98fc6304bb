/*
 * Defines one stone-material block that stands for four variants, chosen by block metadata 0 to 3,
 * each with its own texture and creative-tab entry. Placing an item stack stores its damage value
 * as metadata, and the drop, icon and resource-detection methods then branch on that metadata.
 * Variant 3 drops an item other than the block itself, while variants 2 and 3 report as valuable
 * resources. Every position reports as terraformable.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class GanymedeBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
    public static String[] metadata = new String[] {
    (GanymedeBlocks$1.鯸("")), 
    (GanymedeBlocks$1.鯸("")), 
    (GanymedeBlocks$1.鯸("")), 
    (GanymedeBlocks$1.鯸(""))
    };
    
    /**
     * Sized from the metadata names, so icon registration, icon lookup and the creative listing
     * all cover the same number of variants, and adding a name adds a variant.
     */
    protected IIcon[] textures = new IIcon[GanymedeBlocks.metadata.length];
    
    public GanymedeBlocks() 
    {
        super(Material.field_151576_e);
        this.func_149663_c(GanymedeBlocks$3.僿(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(field_149769_e);
        this.setHarvestLevel(GanymedeBlocks$3.僿(""), 2);
        this.func_149658_d(GanymedeBlocks$3.僿(""));
    }

    @Override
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
    public Item func_149650_a(int md, Random random, int fortune)
    {
        // Only variant 3 swaps its drop for the basic item; every other variant drops this block's
        // own item.
        if (md == 3) return AsteroidsItems.basicItem;
        return Item.func_150898_a(this);
    }
    
    @Override
    public int quantityDropped(int md, int fortune, Random random)
    {
        if (md == 3)
        {
            // Because random.nextInt(1) always returns 0, the count is simply the fortune level,
            // such as 2 items at fortune 2, or 1 item without fortune.
            if (fortune > 0)
                return 1 * fortune + random.nextInt(1);
            return 1 + random.nextInt(1);
        }
        return 1;
    }
    
    @Override
    public int func_149692_a(int md)
    {
        // Variant 3 gives damage value 4 to the dropped basic item, while other variants keep
        // their metadata so the dropped block matches what was mined.
        if (md == 3)
            return 4;
        return md;
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) 
    {
        // Copies the placed stack's damage value into the block's metadata, so the placed variant
        // matches the item that was used.
        world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) 
    {
        super.func_149651_a(iconRegister);
        
        // One icon per metadata variant: asset prefix + folder + variant name
        for (int i = 0; i < this.metadata.length; i++)
        {
            this.textures[i] = iconRegister.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(GanymedeBlocks$3.僿("")).append(this.metadata[i].toLowerCase()).toString());
        }
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) 
    {
        // The side is ignored, and any metadata outside the texture range falls back to the first
        // variant's icon.
        if (meta >= 0 && meta < this.textures.length) return this.textures[meta]; else return this.textures[0];
    }
    
    @Override
    public void func_149666_a(Item item, CreativeTabs tabs, List list) 
    {
        for (int meta = 0; meta < this.textures.length; ++meta)
        {
            list.add(new ItemStack(item, 1, meta));
        }
    }
    
    @Override
    public boolean isValueable(int meta) 
    {
        return meta == 2 || meta == 3;
    }
}
