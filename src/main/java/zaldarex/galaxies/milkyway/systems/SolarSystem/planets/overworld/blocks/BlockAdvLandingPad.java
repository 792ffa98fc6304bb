/*
 * Declares a pad block that is full width but only 0.2 of a block tall, offers a single metadata-0
 * variant, and gives that variant a TileEntityAdvLandingPadSingle only when the world's
 * field_72995_K flag is false. The placement check runs before the generic one. It refuses a spot
 * that would extend a straight horizontal run of five pads, and it refuses stacking onto a pad
 * from side 1. Only the top face counts as sealed. Icons and the shift-description key get their
 * suffix from StringDecoder.decode.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc.IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPadSingle;

import java.util.List;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockAdvLandingPad extends BlockAdvancedTile implements IPartialSealableBlock, IBlockShiftDesc {
	/**
	 * Has room for three metadata icons, but func_149651_a fills only index 0.
	 */
	private IIcon[] icons = new IIcon[3];

	public BlockAdvLandingPad(String assetName) {
		super(Material.field_151573_f);

		// Sets the block's box to span 0 to 1 on x and z and 0 to 0.2 on y.
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1.0F);

		this.func_149711_c(1.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(Block.field_149777_j);
		this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + assetName);
		this.func_149663_c(assetName);
        }

	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs creativeTabs, List list) {
		// The loop bound of 1 lists only metadata 0 in the creative tab.
		for (int meta = 0; meta < 1; ++meta) {
			list.add(new ItemStack(item, 1, meta));
		}
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.icons[0] = register.func_94245_a(ZaldaRex.ASSET_PREFIX + StringDecoder.decode(""));
		this.field_149761_L = register.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + StringDecoder.decode(""));
	}

	@Override @SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Metadata outside 0 to 2 falls back to field_149761_L. For example, meta 3 fails the
		// length check and gets the default icon.
		if (meta >= 0 && meta < this.icons.length) {
			return this.icons[meta];
		}
		return this.field_149761_L;
	}

	@Override
	public boolean func_149707_d(World world, int x, int y, int z, int side) {
		// Each of these four checks scans one horizontal direction for five consecutive pads. Pads
		// at x+1 through x+5 refuse the spot, but pads at x+1 through x+4 do not. Pads split
		// across both sides, such as x-2, x-1, x+1, x+2 and x+3, are also not refused, because no
		// single direction holds five.
		if (world.func_147439_a(x + 1, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x + 2, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x + 3, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x + 4, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x + 5, y, z) == GSBlocks.AdvLandingPad) { return false; }
		if (world.func_147439_a(x - 1, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x - 2, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x - 3, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x - 4, y, z) == GSBlocks.AdvLandingPad && world.func_147439_a(x - 5, y, z) == GSBlocks.AdvLandingPad) { return false; }
		if (world.func_147439_a(x, y, z + 1) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z + 2) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z + 3) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z + 4) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z + 5) == GSBlocks.AdvLandingPad) { return false; }
		if (world.func_147439_a(x, y, z - 1) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z - 2) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z - 3) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z - 4) == GSBlocks.AdvLandingPad && world.func_147439_a(x, y, z - 5) == GSBlocks.AdvLandingPad) { return false; }
		// Refuses only when side is 1 and a pad sits directly below; other sides still reach
		// func_149742_c.
		if (world.func_147439_a(x, y - 1, z) == GSBlocks.AdvLandingPad && side == 1) { return false; }
		return this.func_149742_c(world, x, y, z);
	    }

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		// Yields no tile when field_72995_K is true, so tiles are created only when that flag is
		// false.
		if (world.field_72995_K) return null;
		switch (metadata) {
		// Only metadata 0 maps to a tile class, so every other value falls through to null.
		case 0: return new TileEntityAdvLandingPadSingle();
		}
		return null;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		// Always returns null, so tiles come only from the metadata-aware createTileEntity above.
		return null;
	}

	@Override
	public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction) {
		// Only the upward face reports sealed, and every other direction returns false.
		return direction == ForgeDirection.UP;
	}

	@Override
	public int func_149692_a(int meta) {
		// Maps metadata to itself unchanged.
		return meta;
	}
	
	@Override
	public String getShiftDescription(int meta) {
		// The translation key is the block's func_149739_a name followed by the decoded suffix.
		return GCCoreUtil.translate(this.func_149739_a() + StringDecoder.decode(""));
	}

	@Override
	public boolean showDescription(int meta) {
		return true;
	}

	@Override
	public String getDescription(int meta) {
	    // Returns null while showDescription always returns true, so only the shift description
	    // supplies text.
	    return null;
	}
}
