/*
 * Defines a two-variant power transmitter block in which metadata 0 and 1 each select their own
 * icon, tile entity argument, creative stack and shift-description text. The constructor fixes a
 * centred 0.35–0.65 box. The client registers one icon per entry in names into a static array, and
 * the icon lookup later indexes that array, so registration must happen first. Any other metadata
 * falls back to variant 0's icon but gets no tile entity and an empty shift description.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItemBlockDesc.IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;

import java.util.List;

import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.blocks.BlockTransmitter;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockDuraluminumWire extends BlockTransmitter implements ITileEntityProvider, IBlockShiftDesc {

    /**
     * Shared by every instance and null until func_149651_a fills it; it is sized from names, so
     * it has two slots.
     */
    private static IIcon[] blockIcons;
    public static final String[] names = {BlockMachineFrames$BlockFutureLamp.띑(""), BlockMachineFrames$BlockFutureLamp.띑("")};

    public BlockDuraluminumWire(String assetName) {
        super(Material.field_151580_n);
        this.func_149672_a(Block.field_149775_l);
        this.func_149752_b(0.2F);
        // These bounds and the two vectors below describe the same box, 0.3 wide and centred (0.35
        // + 0.3 = 0.65), so change them together.
        this.func_149676_a(0.35F, 0.35F, 0.35F, 0.65F, 0.65F, 0.65F);
        this.minVector = new Vector3(0.35D, 0.35D, 0.35D);
        this.maxVector = new Vector3(0.65D, 0.65D, 0.65D);
        this.func_149711_c(0.075F);
        this.func_149663_c(assetName);
    }

    @Override
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public void func_149651_a(IIconRegister reg) {
        // Rebuilt on each registration pass; slot i takes the icon for names[i] under the asset
        // prefix.
        BlockDuraluminumWire.blockIcons = new IIcon[BlockDuraluminumWire.names.length];
        for (int i = 0; i < BlockDuraluminumWire.names.length; i++) {
            BlockDuraluminumWire.blockIcons[i] = reg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames$BlockFutureLamp.띑("") + BlockDuraluminumWire.names[i]);
        }
    }

    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        switch (metadata) {
            case 0:
                return BlockDuraluminumWire.blockIcons[0];
            case 1:
                return BlockDuraluminumWire.blockIcons[1];
            default:
                // Unknown metadata, e.g. 5, reuses variant 0's icon instead of indexing past the
                // array.
                return BlockDuraluminumWire.blockIcons[0];
        }
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public int func_149692_a(int meta) {
        return meta;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Metadata 0 gives a tile built with 1 and metadata 1 a tile built with 2; anything else
        // yields no tile entity.
        switch (meta) {
            case 0:
                return new TileEntityDuraluminumWire(1);
            case 1:
                return new TileEntityDuraluminumWire(2);
            default:
                return null;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // Only the two metadata values that have tile entities and icons are listed.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }

	@Override
    public NetworkType getNetworkType() {
        return NetworkType.POWER;
    }

    @Override
    public String getShiftDescription(int meta) {
    	// Metadata outside 0 and 1 falls through to the empty string below.
    	switch(meta) {
    	case 0:
    		return GCCoreUtil.translate(BlockDecoMetals$BlockFutureLamp.窍(""));
    	case 1:
    		return GCCoreUtil.translate(BlockDecoMetals$BlockFutureLamp.窍(""));
    	}
    	
    	return "";
    }

    @Override
    public boolean showDescription(int meta) {
        return true;
    }

    @Override
    public String getDescription(int meta) {
        return null;
    }
}
