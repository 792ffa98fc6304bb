/*
 * Defines a block that needs its whole 3x3 footprint to be placeable, and that picks its icon,
 * collision box and tile entity by metadata. Breaking it tells an IMultiBlock tile entity, if
 * there is one, to tear down, and it drops the AdvLandingPad item. Its string building and render
 * id lookup go through static helpers that link their call sites lazily with method handles; the
 * helpers take and return StringBuilder, String and int. Each helper owns a slot in the shared
 * Linkage.cells array. On first use it builds a call site from a bootstrap handle and caches
 * either that call site or the linkage error, which every later call reuses.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPad;

import java.lang.invoke.MethodType;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Block with a tile entity whose top face counts as sealed through IPartialSealableBlock; metadata
 * 0, 1 and 2 are handled specially by the icon, bounds and tile entity methods.
 */
public class BlockAdvLandingPadFull extends BlockAdvancedTile implements IPartialSealableBlock {

	/**
	 * Icons for metadata 0, 1 and 2, filled by func_149651_a; any other metadata falls back to
	 * field_149761_L.
	 */
	private IIcon[] icons = new IIcon[3];

	public BlockAdvLandingPadFull(String assetName) {
		super(Material.field_151576_e);
		this.func_149711_c(1F);
		this.func_149752_b(10F);
		this.func_149672_a(Block.field_149777_j);
		// Texture name is GalacticraftCore.TEXTURE_PREFIX followed by assetName: appendCallSecond
		// gives the prefix to the empty builder first, appendCall then takes the asset name, and
		// toStringCall turns the builder into the String.
		this.func_149658_d(toStringCall(appendCall(appendCallSecond(new java.lang.StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), assetName)));
		this.func_149663_c(assetName);
		// This 0.19 becomes the upper Y of the metadata 0 and 2 collision and selection boxes, a
		// little lower than the 0.2 top used for other metadata.
		this.field_149756_F = 0.19;
	}

	@Override
	public int func_149692_a(int metadata) {
		return metadata;
	}

	@Override
	public int func_149745_a(Random rand) {
		// A fixed 25, whatever the random source would give.
		return 25;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
		// The tile entity is read and its onDestroy hook runs before the superclass handling, so
		// the hook runs while this method still holds the tile entity it read; a tile that isn't
		// an IMultiBlock, null included, is skipped.
		final TileEntity te = world.func_147438_o(x, y, z);

		if (te instanceof IMultiBlock) {
			((IMultiBlock) te).onDestroy(te);
		}

		super.func_149749_a(world, x, y, z, block, metadata);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		// Returns the item form of GSBlocks.AdvLandingPad, not of this block, for every metadata
		// and fortune.
		return Item.func_150898_a(GSBlocks.AdvLandingPad);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Metadata 0 and 2 use this block's bound fields, and every other value uses a fixed slab.
		// Example: metadata 1 at (10, 64, 5) gives the box from (10, 64, 5) to (11, 64.2, 6).
		switch(world.func_72805_g(x, y, z))
		{
		case 0:
			return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
		case 2:
			return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
		default:
			return AxisAlignedBB.func_72330_a(x + 0.0, y + 0.0, z + 0.0, x + 1.0, y + 0.2, z + 1.0);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		// Same metadata split as func_149668_a, so the outline drawn on the client matches the
		// collision box.
		switch(world.func_72805_g(x, y, z))
		{
		case 0:
			return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
		case 2:
			return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D, x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
		default:
			return AxisAlignedBB.func_72330_a(x + 0.0, y + 0.0, z + 0.0, x + 1.0, y + 0.2, z + 1.0);
		}
	}

	@Override
	public int func_149645_b() {
		// The result comes from the call site linked in cell 5, applied to the proxy and this
		// block.
		return renderIdCall(ZaldaRex.proxy, this);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		// Each name is built in the same order as in the constructor: the inner helper takes the
		// prefix, the outer one the name string, then a toString helper finishes it. Only the
		// first icon uses ZaldaRex.ASSET_PREFIX; the other three use the Galacticraft prefix.
		this.icons[0] = iconRegister.func_94245_a(toStringCallSecond(appendCallThird(appendCallFourth(new java.lang.StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockMetals$BlockMachineFrames.訟(""))));
		this.icons[1] = iconRegister.func_94245_a(toStringCallThird(appendCallFifth(appendCallSixth(new java.lang.StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockMetals$BlockMachineFrames.訟(""))));
		this.icons[2] = iconRegister.func_94245_a(toStringCallFourth(appendCallSeventh(appendCallEighth(new java.lang.StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockMetals$BlockMachineFrames.訟(""))));
		this.field_149761_L = iconRegister.func_94245_a(toStringCallFifth(appendCallNinth(appendCallTenth(new java.lang.StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockMetals$BlockMachineFrames.訟(""))));
	}

	/**
	 * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// The side argument is ignored. For example, metadata 3 on any side returns
		// field_149761_L.
		switch (meta) {
		case 0:
			return icons[0];
		case 1:
			return icons[1];
		case 2:
			return icons[2];
		}

		return this.field_149761_L;
	}

	@Override
	public boolean func_149742_c(World worldObj, int x, int y, int z) {
		// Checks the 3x3 square centred on this position at the same height. Radius 1 runs xx and
		// zz from -1 to 1, nine positions, and the first one the superclass rejects makes
		// placement fail.
		final int radius = 1;

		for (int xx = -radius; xx < radius + 1; xx++) {
			for (int zz = -radius; zz < radius + 1; zz++) {
				if (!super.func_149742_c(worldObj, x + xx, y, z + zz)) { return false; }
			}
		}

		return true;
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		// Only metadata 0 yields a TileEntityAdvLandingPad; every other value gives null.
		switch (metadata) {
		case 0:
			return new TileEntityAdvLandingPad();
		default:
			return null;
		}
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		// The neighbour block argument is ignored; each change just passes this position to
		// func_147471_g.
		world.func_147471_g(x, y, z);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_149646_a(IBlockAccess worldIn, int x, int y, int z, int side)
	{
		// Returns true for every side and position.
		return true;
	}

	@Override
	public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction) {
		// Only the top face reports sealed; the other five directions and UNKNOWN give false.
		return direction == ForgeDirection.UP;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
		// Picking keeps the metadata, so a metadata 2 block gives one AdvLandingPad item with
		// damage 2.
		final int metadata = world.func_72805_g(x, y, z);
		return new ItemStack(Item.func_150898_a(GSBlocks.AdvLandingPad), 1, metadata);
	}

	// Bootstrap methods: each lazily builds a constant call site bound to a virtual method.
	private static Object createCallSite0(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException , java.lang.IllegalAccessException , java.lang.NoSuchMethodException {
		// Array with three slots, one per createCallSite method, made on first use.
		if (callSites == null) {
			callSites = new Object[3];
		}


		if (callSites[0] == null) {
			// The requested type has the receiver as parameter 0. Dropping it gives the signature
			// findVirtual expects, and asType adapts the handle back to the caller's exact type.
			// Example: for (StringBuilder)String the lookup uses ()String.
			callSites[0] = new java.lang.invoke.ConstantCallSite(((java.lang.invoke.MethodHandles.Lookup) java.lang.invoke.MethodHandles.lookup()).findVirtual(java.lang.Class.forName(BlockMetals$BlockMachineFrames.訟("")),
			BlockMetals$BlockMachineFrames.訟(""),
			((java.lang.invoke.MethodType) type.dropParameterTypes(0,1))).asType(type));
		}

		// Later calls return the same ConstantCallSite from this slot.
		return callSites[0];
	}

	private static Object createCallSite1(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException , java.lang.IllegalAccessException , java.lang.NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}


		if (callSites[1] == null) {
			// Same steps as createCallSite0, kept in slot 1.
			callSites[1] = new java.lang.invoke.ConstantCallSite(((java.lang.invoke.MethodHandles.Lookup) java.lang.invoke.MethodHandles.lookup()).findVirtual(java.lang.Class.forName(BlockMetals$BlockMachineFrames.訟("")),
			BlockMetals$BlockMachineFrames.訟(""),
			((java.lang.invoke.MethodType) type.dropParameterTypes(0,1))).asType(type));
		}

		return callSites[1];
	}

	private static Object createCallSite2(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException , java.lang.IllegalAccessException , java.lang.NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}


		if (callSites[2] == null) {
			// Same steps again, kept in slot 2, with names from a different class.
			callSites[2] = new java.lang.invoke.ConstantCallSite(((java.lang.invoke.MethodHandles.Lookup) java.lang.invoke.MethodHandles.lookup()).findVirtual(java.lang.Class.forName(BlockFutureGlass$BlockFutureGlass.뺑("")),
			BlockFutureGlass$BlockFutureGlass.뺑(""),
			((java.lang.invoke.MethodType) type.dropParameterTypes(0,1))).asType(type));
		}

		return callSites[2];
	}

	/**
	 * Shared by the three createCallSite methods, which use indexes 0 to 2.
	 */
	private static transient volatile java.lang.Object[] callSites;

	private static java.lang.String toStringCall(java.lang.StringBuilder arg0) {
		Linkage linked;

		// Cell 0 holds this helper's linkage; null means it has not been linked yet.
		linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// The bootstrap handle is fetched inside the try, so a LinkageError cached for the
				// handle in cell 1 is also caught and stored in cell 0. Later calls then rethrow
				// it without retrying.
				linked = Linkage.keep(0, Linkage.createCallSite(toStringHandle(), java.lang.invoke.MethodHandles.lookup(), "", toStringType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(0, null, link);
			}
		}

		try {
			// invokeExact needs the call site type to match exactly, so arg0 and the result are
			// typed as in toStringType; createCallSite has already checked that the target has
			// that type.
			return (java.lang.String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0);
		} catch (java.lang.Throwable thrown) {
			// pass rethrows the original throwable unchanged, checked or not; the throw keyword is
			// only there for the compiler.
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.invoke.MethodHandle toStringHandle() {
		Linkage linked;
		linked = Linkage.cells.get(1);

		if (linked == null) {
			try {
				// Resolves a static method of this class with bootstrapType's shape, the same
				// (Object, String, MethodType)Object shape as the createCallSite methods.
				linked = Linkage.keep(1, ((java.lang.invoke.MethodHandles.Lookup)java.lang.invoke.MethodHandles.lookup()).findStatic(BlockAdvLandingPadFull.class, "", bootstrapType()), null);
			} catch (java.lang.ReflectiveOperationException error) {
				// Reflective failures become the matching LinkageError through failure, so they
				// are cached like any other linkage error.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (java.lang.LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		// Throws the cached error if the lookup failed.
		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType bootstrapType() {
		Class<?>[] paraTypes = {java.lang.Object.class, java.lang.String.class, java.lang.invoke.MethodType.class};
		// Bootstrap shape: lookup, name and requested type in, call site out as Object.
		return java.lang.invoke.MethodType.methodType(java.lang.Object.class, paraTypes);
	}

	private static java.lang.invoke.MethodType toStringType() {
		Class<?>[] paraTypes = {java.lang.StringBuilder.class};
		// Type of the toString helpers: StringBuilder in, String out.
		return java.lang.invoke.MethodType.methodType(java.lang.String.class, paraTypes);
	}

	private static java.lang.StringBuilder appendCall(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		// The append helpers share the bootstrap handle in cell 3, but each keeps its own call
		// site cell.
		linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(2, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.invoke.MethodHandle appendHandle() {
		Linkage linked;

		linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, ((java.lang.invoke.MethodHandles.Lookup)java.lang.invoke.MethodHandles.lookup()).findStatic(BlockAdvLandingPadFull.class, "", bootstrapType()), null);
			} catch (java.lang.ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (java.lang.LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType appendType() {
		Class<?>[] paraTypes = {java.lang.StringBuilder.class, java.lang.String.class};
		// Type of the append helpers: builder and string in, builder out.
		return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, paraTypes);
	}

	private static java.lang.StringBuilder appendCallSecond(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(4, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static int renderIdCall(CommonProxy arg0, Block arg1) {
		Linkage linked;

		// Cells 5 and 6 hold this call site and its bootstrap handle.
		linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.createCallSite(renderIdHandle(), java.lang.invoke.MethodHandles.lookup(), "", renderIdType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(5, null, link);
			}
		}

		try {
			// The (int) cast keeps the invokeExact return type as primitive int, matching
			// renderIdType.
			return (int)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.invoke.MethodHandle renderIdHandle() {
		Linkage linked;

		linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, ((java.lang.invoke.MethodHandles.Lookup)java.lang.invoke.MethodHandles.lookup()).findStatic(BlockAdvLandingPadFull.class, "", bootstrapType()), null);
			} catch (java.lang.ReflectiveOperationException error) {
				linked = Linkage.keep(6, null, Linkage.failure(error));
			} catch (java.lang.LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType renderIdType() {
		Class<?>[] paraTypes = {CommonProxy.class, Block.class};
		// CommonProxy and Block in, int out.
		return java.lang.invoke.MethodType.methodType(int.class, paraTypes);
	}

	private static java.lang.String toStringCallSecond(java.lang.StringBuilder arg0) {
		Linkage linked;

		// Cells 7 through 18 each back one call in func_149651_a. Each links its own call site,
		// though they share the bootstrap handles in cells 1 and 3.
		linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.createCallSite(toStringHandle(), java.lang.invoke.MethodHandles.lookup(), "", toStringType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(7, null, link);
			}
		}

		try {
			return (java.lang.String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallThird(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(8, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallFourth(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(9, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.String toStringCallThird(java.lang.StringBuilder arg0) {
		Linkage linked;

		linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.createCallSite(toStringHandle(), java.lang.invoke.MethodHandles.lookup(), "", toStringType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(10, null, link);
			}
		}

		try {
			return (java.lang.String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallFifth(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(11, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallSixth(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(12, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.String toStringCallFourth(java.lang.StringBuilder arg0) {
		Linkage linked;

		linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.createCallSite(toStringHandle(), java.lang.invoke.MethodHandles.lookup(), "", toStringType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(13, null, link);
			}
		}

		try {
			return (java.lang.String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallSeventh(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(14, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallEighth(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(15, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.String toStringCallFifth(java.lang.StringBuilder arg0) {
		Linkage linked;

		// Cell 16 backs the toString for the fallback icon name.
		linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.createCallSite(toStringHandle(), java.lang.invoke.MethodHandles.lookup(), "", toStringType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(16, null, link);
			}
		}

		try {
			return (java.lang.String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallNinth(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(17, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}

	private static java.lang.StringBuilder appendCallTenth(java.lang.StringBuilder arg0, java.lang.String arg1) {
		Linkage linked;

		// Cell 18 is the highest index used, which is why Linkage.cells has 19 slots.
		linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.createCallSite(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
			} catch (java.lang.LinkageError link) {
				linked = Linkage.keep(18, null, link);
			}
		}

		try {
			return (java.lang.StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (java.lang.Throwable thrown) {
			throw Linkage.<java.lang.RuntimeException>pass(thrown);
		}
	}


	// Caches the outcome (call site or linkage error) of each lazily linked call site.
	private static final class Linkage
	{
		/**
		 * One slot per lazily linked call site or handle, indexes 0 to 18; it is an atomic array
		 * so that results are published with compareAndSet.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
				new java.util.concurrent.atomic.AtomicReferenceArray<>(19);

		/**
		 * Each stored record has either a value or an error: get throws the error when it is set,
		 * otherwise it returns the value.
		 */
		final Object value;
		final java.lang.LinkageError error;

		Linkage(Object value, java.lang.LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, java.lang.LinkageError error)
		{
			// The first writer wins. If another thread already stored a record, this one is
			// discarded and the stored one is returned, so every caller sees the same outcome for
			// a cell.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			// A failed link rethrows the same error instance on every use.
			if (error != null)
				throw error;
			return value;
		}

		static Object createCallSite(java.lang.invoke.MethodHandle
											 target, java.lang.Object... args)
		{
			try
			{
				// args are the lookup, the name and the requested type, in bootstrap order.
				Object result = target.invokeWithArguments(args);
				if (!(result instanceof java.lang.invoke.CallSite))
					throw new java.lang.ClassCastException();
				// args[2] is the requested MethodType. A target of any other type would fail the
				// later invokeExact, so it is rejected here.
				if (!((java.lang.invoke.CallSite) result).getTarget()
						.type()
						.equals(args[2]))
					throw new java.lang.invoke.WrongMethodTypeException();
				return result;
			}
			catch (java.lang.Error err)
			{
				// Errors, LinkageErrors among them, pass through unchanged. Other throwables,
				// including the ClassCastException and WrongMethodTypeException above, are wrapped
				// in BootstrapMethodError, a LinkageError that the callers catch and cache.
				throw err;
			}
			catch (java.lang.Throwable tr)
			{
				throw new java.lang.BootstrapMethodError(tr);
			}
		}

		static Object constant(java.lang.invoke.MethodHandle
										   target, java.lang.Object... args)
		{
			try
			{
				// Requires a target that takes at least two parameters with Lookup first; anything
				// else raises BootstrapMethodError.
				if (target.type().parameterCount() < 2 || target.type()
						.parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
					throw new java.lang.BootstrapMethodError();
				// Calls the target with args and passes its result through an identity handle for
				// the class in args[2], which converts it to that type.
				return java.lang.invoke.MethodHandles.identity((Class<?>) args[2])
								.invoke(target.invokeWithArguments(args));
			}
			catch (java.lang.Error err)
			{
				throw err;
			}
			catch (java.lang.Throwable tr)
			{
				throw new java.lang.BootstrapMethodError(tr);
			}
		}

		static java.lang.LinkageError failure(java.lang.ReflectiveOperationException
													  ex)
		{
			// A cause that is already a LinkageError is returned as it is.
			if (ex.getCause() instanceof java.lang.LinkageError)
				return (java.lang.LinkageError) (ex.getCause());
			// The default is IncompatibleClassChangeError, replaced by a more specific error for
			// access, missing method or missing field. Example: a NoSuchMethodException with no
			// cause becomes a NoSuchMethodError whose cause is that exception.
			java.lang.LinkageError err = new java.lang.IncompatibleClassChangeError(
					ex.getMessage());
			if (ex instanceof java.lang.IllegalAccessException)
				err = new java.lang.IllegalAccessError(ex.getMessage());
			if (ex instanceof java.lang.NoSuchMethodException)
				err = new java.lang.NoSuchMethodError(ex.getMessage());
			if (ex instanceof java.lang.NoSuchFieldException)
				err = new java.lang.NoSuchFieldError(ex.getMessage());
			err.initCause(
					(ex.getCause() == null) ? ex : ex.getCause());
			return err;
		}

		static <T extends java.lang.Throwable> java.lang.RuntimeException
		pass(java.lang.Throwable ex) throws T
		{
			// The cast to T is erased and unchecked, so the throwable leaves as it is. T is
			// RuntimeException at every call site here, so callers need not declare checked
			// exceptions.
			throw (T) ex;
		}
	}
}
