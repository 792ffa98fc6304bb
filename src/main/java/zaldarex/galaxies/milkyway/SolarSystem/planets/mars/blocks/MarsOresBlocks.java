/*
 * Defines one ore block with six subtypes, where the metadata value 0 to 5 picks the subtype and
 * indexes the per-subtype arrays. The length of the metadata array sets the size of the icon
 * array, the number of creative-tab entries, and the six harvest-level calls. Metadata 0, 2, 3 and
 * 4 drop other items with their own damage and count, and the other subtypes drop the block
 * itself. Experience is given only for the subtypes whose drop differs from the block's own item.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.mars.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class MarsOresBlocks extends Block {
	/**
	 * Used only by getExpDrop, which has no random source passed in.
	 */
	private Random random = new Random();

	/**
	 * Each index is a metadata value, and each entry is the icon name suffix for that subtype.
	 */
	public static String[] metadata = { MarsOresBlocks$0.쭝(""),
			MarsOresBlocks$0.쭝(""),
			MarsOresBlocks$0.쭝(""),
			MarsOresBlocks$0.쭝(""),
			MarsOresBlocks$0.쭝(""),
			MarsOresBlocks$0.쭝("") };

	protected IIcon[] BlockIconSide;

	public MarsOresBlocks() {
		super(Material.field_151576_e);
		// Sized from metadata so every subtype has an icon slot before icons are registered.
		BlockIconSide = new IIcon[metadata.length];

		this.func_149663_c(MarsOresBlocks$2.턭(""));
		this.func_149711_c(2.0f);

		this.func_149672_a(Block.field_149769_e);
		// The third argument is the metadata value, so each subtype gets its own level: metadata 2
		// gets 0 and the rest get 2.
		this.setHarvestLevel(MarsOresBlocks$2.턭(""), 2, 0);
		this.setHarvestLevel(MarsOresBlocks$2.턭(""), 2, 1);
		this.setHarvestLevel(MarsOresBlocks$2.턭(""), 0, 2);
		this.setHarvestLevel(MarsOresBlocks$2.턭(""), 2, 3);
		this.setHarvestLevel(MarsOresBlocks$2.턭(""), 2, 4);
		this.setHarvestLevel(MarsOresBlocks$2.턭(""), 2, 5);
		this.func_149658_d(MarsOresBlocks$2.턭(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister registerIcon) {
		super.func_149651_a(registerIcon);
		for (int i = 0; i < metadata.length; i++) {
			// The icon path joins the asset prefix, a fixed string and the subtype suffix.
			this.BlockIconSide[i] = registerIcon
					.func_94245_a(ZaldaRex.ASSET_PREFIX + MarsOresBlocks$3.骕("") + metadata[i]);
		}
	}

	// For icon metadata
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// The meta value must lie in 0 to 5, the length of BlockIconSide.
		return this.BlockIconSide[meta];
	}

	/**
	 * Returns the creative tab for these ores
	 */@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Returns the item dropped by each ore type
	 */
	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		// Metadata 1 and 5 fall through to the block's own item.
		return meta == 0 ? Items.field_151045_i : // Diamond
				meta == 2 ? Items.field_151044_h : // Coal
				meta == 3 ? Items.field_151137_ax : // Redstone
				meta == 4 ? GCItems.basicItem :
				Item.func_150898_a(this);

	}

	
	/**
	 * Damage value of the dropped item
	 */
	public int func_149692_a(int meta) {
		// Returning meta for the block's own drop keeps its subtype, so metadata 5 drops the block
		// item with damage 5.
		return meta == 0 ? 0 // Diamond
				: meta == 2 ? 0 // Coal
				: meta == 3 ? 0 // Redstone
				: meta == 4 ? 2 // Galacticraft basic item
				: meta;
	}

	@Override
	public int quantityDropped(int metadata, int fortune, Random rand) {

		switch (metadata) {
		case 0: // Diamond
			int diamondCount = 1;

			// nextInt needs a positive bound, so fortune 0 is skipped. Fortune 3 gives 1 to 3.
			if (fortune > 0) {
				diamondCount += rand.nextInt(fortune);
			}

			return diamondCount;
		case 2: // Coal
			int coalCount = 1;

			if (fortune > 0) {
				coalCount += rand.nextInt(fortune);
			}

			return coalCount;
		case 3:
			// This gives 4 or 5 before fortune.
			int redstoneCount = 4 + rand.nextInt(2);

			if (fortune > 0) {
				redstoneCount += rand.nextInt(fortune);
			}

			return redstoneCount;
		case 4:
			// nextInt(1) always returns 0, so the base is 1.
			int itemCount = 1 + rand.nextInt(1);

			if (fortune > 0) {
				itemCount += rand.nextInt(fortune);
			}

			return itemCount;
		default:
			return 1;
		}
	}

	/*** Sets the placed block's metadata from the item damage */
	public void func_149689_a(World w, int x, int y, int z,
			EntityLivingBase living, ItemStack stack) {
		// Copies the stack's damage into the placed block's metadata, which keeps icons and drops
		// in step.
		w.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	/*** Adds one item stack per ore subtype */
	public void func_149666_a(Item item, CreativeTabs tab, List itemList) {
		for (int i = 0; i < BlockIconSide.length; ++i) {
			itemList.add(new ItemStack(item, 1, i));
		}
	}

	/**
	 * Ore EXP drops.
	 */
	@Override
	public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
		// Only metadata 1 and 5 drop the block's own item, so only they give 0.
		return Item
				.func_150898_a(this) != this.func_149650_a(metadata,
						this.random, fortune) ? MathHelper.func_76136_a(random, 3, 5) : 0;
	}
	
}
