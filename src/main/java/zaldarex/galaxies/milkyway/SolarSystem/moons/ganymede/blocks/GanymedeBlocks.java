/*
 * Defines one stone-like block with four metadata variants, each with its own texture, that can be
 * terraformed and detected as a resource. The metadata set at placement from the item stack picks
 * the icon, the drop and whether the block counts as valuable. Variant 3 drops an asteroids item
 * instead of itself, in a fortune-scaled count and with item damage 4, while the others drop one
 * of themselves. The length of the suffix array sizes both the registered icons and the
 * creative-tab list.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.ganymede.blocks;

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
	// texture suffix for each metadata value
	public static String[] metadata = { GanymedeStrings.decode(""),
			GanymedeStrings.decode(""),
			GanymedeStrings.decode(""),
			GanymedeStrings.decode("") };

	/**
	 * Filled when icons are registered, with index equal to metadata; it is sized from the suffix
	 * array so the two stay in step.
	 */
	protected IIcon[] textures;
	
	public GanymedeBlocks()
	{
		super(Material.field_151576_e);
		this.textures = new IIcon[GanymedeBlocks.metadata.length];
		this.func_149663_c(GanymedeSetupStrings.decode(""));
		this.func_149711_c(3.0f);
		this.func_149672_a(GanymedeBlocks.field_149769_e);
		// The harvest level here is 1 + 1 = 2.
		this.setHarvestLevel(GanymedeSetupStrings.decode(""), " ".length() + " ".length());
		this.func_149658_d(GanymedeSetupStrings.decode(""));
	}
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
    
	public boolean isTerraformable(final World world, final int x, final int y, final int z) {
		return true;
	}

	@Override
	public Item func_149650_a(final int par1, final Random par2Random, final int par3) {
		// Only metadata 3 swaps the drop to the asteroids item; metadata 0 to 2 drop the block
		// itself.
		if (par1 == "   ".length()) {
			return AsteroidsItems.basicItem;
		}
		return Item.func_150898_a((Block)this);
	}
	
	
	public int quantityDropped(final int meta, final int fortune, final Random random) {
		// With fortune 2 this returns 2 * 2 + nextInt(1) = 4 items; without fortune it returns 1.
		if (meta == 3) {
			if (fortune > 0) {
				return " ".length() * fortune + random.nextInt(" ".length());
			}
			return " ".length() + random.nextInt(" ".length());
		}
		else {
			return " ".length();
		}
	}
	
	
	public int func_149692_a(final int par1) {
		if (par1 == "   ".length()) {
			// Metadata 3 gives damage 3 + 1 = 4 on the dropped item, while other variants keep
			// their own metadata.
			return "   ".length() + " ".length();
		}
		return par1;
	}
	
	
	public void func_149689_a(final World world, final int x, final int y, final int z, final EntityLivingBase player, final ItemStack stack) {
		// Flag 3 both triggers a block update and sends the change to clients, so the placed
		// variant shows at once.
		world.func_72921_c(x, y, z, stack.func_77960_j(), "   ".length());
	}
	
	@Override
	public void func_149651_a(final IIconRegister reg) {
		super.func_149651_a(reg);
		int meta = "".length();
		while (meta < GanymedeBlocks.metadata.length) {
			// Each icon path joins the asset prefix, a shared decoded folder part and the
			// lowercased suffix for that metadata.
			this.textures[meta] = reg.func_94245_a(String.valueOf(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(GanymedeStrings.decode("")).append(GanymedeBlocks.metadata[meta].toLowerCase())));
			++meta;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(final int side, final int metadata) {
		// Out-of-range metadata, such as 7, falls back to the first texture instead of throwing.
		if (metadata >= 0 && metadata < this.textures.length) {
			return this.textures[metadata];
		}
		return this.textures["".length()];
	}
	
	public void func_149666_a(final Item item, final CreativeTabs tab, final List list) {
		int num = "".length();
		// Adds one stack of size 1 for each texture, with metadata 0 to 3.
		while (num < this.textures.length) {
			list.add(new ItemStack(item, " ".length(), num));
			++num;
		}
	}
	
	@Override
	public boolean isValueable(final int metadata) {
		int n;
		// Only variants 2 and 3 count as valuable for resource detection.
		if (metadata == " ".length() + " ".length() || metadata == 3) {
			n = " ".length();
		}
		else {
			n = "".length();
		}
		return n != 0;
	}
}
