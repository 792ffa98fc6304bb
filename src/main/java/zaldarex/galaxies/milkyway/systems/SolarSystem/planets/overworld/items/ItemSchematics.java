/*
 * Defines an item with one metadata subtype per entry in names, and it implements Galacticraft's
 * ISchematicItem. The icon-registration method fills icons by index, and the icon lookup reads
 * that array by metadata. Registration therefore has to run before lookups can return those icons.
 * The creative-list method offers one stack per name, and the tooltip method adds translated lines
 * chosen by metadata.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemSchematics extends Item implements ISchematicItem
{
    /**
     * The length of this array, seven, sets how many subtypes exist. It sizes icons, the creative
     * list and the registration loop.
     */
    public static String[] names = new String[] {ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),
    											 ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),
    											 ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),
    											 ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),
    											 ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),
    											 ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),
    											 ItemTierKeysChest$ItemBlocksDecoMetals.诊(""),};

    /**
     * Sized from names when the item is constructed, so its entries stay null until icon
     * registration runs.
     */
    protected IIcon[] icons = new IIcon[names.length];
    
    public ItemSchematics()
    {
        this.func_77655_b(ItemTierKeysChest$ItemBlocksDecoMetals.诊(""));
        this.func_77625_d(1);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    	// Each metadata value from 0 to 6 adds its own line, and any other value leaves the
    	// tooltip unchanged.
    	final int meta = stack.func_77960_j();
        if (meta == 0)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }

        if (meta == 1)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }

        if (meta == 2)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }

        if (meta == 3)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }

        if (meta == 4)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }

        if (meta == 5)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }

        if (meta == 6)
        {
            list.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
            // Subtype 6 gets a second line, built by joining the ThermodynamicReactor block's
            // func_149739_a result with a suffix and then translating it.
            list.add(GCCoreUtil.translate(GSBlocks.ThermodynamicReactor.func_149739_a() + ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
        }
        
    }
	
	
	@Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
	
    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        int i = 0;
        for (String name : names)
        {
            // The post-increment stores at index i and then appends the already incremented i. For
            // example, slot 0 gets a texture name ending in 1, and slot 6 one ending in 7.
            icons[i++] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemTierKeysChest$ItemBlocksDecoMetals.诊("") + i);
        }
    }
    
    @Override
    public IIcon func_77617_a(int meta)
    {
        // Metadata at or past the array length falls back to the superclass icon.
        if (this.icons.length > meta)
        {
            return this.icons[meta];
        }
        else
        {
            return super.func_77617_a(meta);
        }
    }
    
    @Override
    public void func_150895_a(Item id, CreativeTabs tab, List list)
    {
        for (int i = 0; i < names.length; ++i)
        {
            // Each stack has count 1 and metadata i, so the list gets stacks 0 through 6.
            list.add(new ItemStack(id, 1, i));
        }
    }
    
    @Override
    public String func_77667_c(ItemStack itemstack)
    {
        // Every stack gets the same name, whatever its metadata.
        return ItemTierKeysChest$ItemBlocksDecoMetals.诊("");
    }
	
    @Override
    public int func_77647_b(int meta)
    {
        // Passes the stack's metadata straight through unchanged.
        return meta;
    }
}
