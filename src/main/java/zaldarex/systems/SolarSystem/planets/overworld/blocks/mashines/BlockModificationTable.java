/*
 * Implements a rotatable machine block. Placement and the wrench write a four-way facing into the
 * low two bits of the block metadata and keep bits 2 and 3. The icon getters pick a texture by
 * side alone, activation opens a GUI on the server, and each block gets a
 * TileEntityModificationTable. The block name and texture paths are built by static helpers that
 * each invoke a lazily linked call site rather than calling builder methods directly. Each helper
 * owns a fixed slot in Linkage.cells, links it on first use through a method handle found on this
 * class, and reuses that slot afterwards, including any stored linkage error.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityModificationTable;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Block that plugs into the BlockTileGC machine hooks (wrench, activation, tile creation) and
 * answers the shift-description interface with no text.
 */
public class BlockModificationTable extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
    /**
     * Returned for every side other than 0 and 1, so all four horizontal faces share it whatever
     * the facing.
     */
    private IIcon iconMachineSide;
    /**
     * Returned for side 1, the top face, not for a horizontal face.
     */
    private IIcon iconFront;
    /**
     * Filled during icon registration; func_149691_a never returns it.
     */
    private IIcon iconInput;

    public BlockModificationTable()
    {
        // GCBlocks.machine is handed to the parent constructor as is.
        super(GCBlocks.machine);
        this.func_149663_c(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        // The innermost call gets the fresh builder and GalacticraftCore.TEXTURE_PREFIX,
        // appendText2 adds the result of BlockHydroponicFarm$BlockAdvFuelLoader.㑄, and toText0
        // turns the builder into the texture name string.
        this.func_149658_d(toText0(appendText2(appendText1(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))));
    }

    @Override
    public CreativeTabs func_149708_J()
    {
        // The block is listed in the mod's own block tab, not a Galacticraft tab.
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public int func_149645_b()
    {
        // The render type comes from whichever proxy ZaldaRex.proxy holds, so client and server
        // proxies can answer differently for the same block.
        return renderId3(ZaldaRex.proxy, this);
    }

    @Override
    public void func_149651_a(IIconRegister iconReg)
    {
        // Each of the four paths is a prefix plus a string from ꚤ, built through its own trio of
        // helpers, so each call site links separately on first use. The first three use
        // GalacticraftCore.TEXTURE_PREFIX.
        this.field_149761_L = iconReg.func_94245_a(toText4(appendText5(appendText6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
        this.iconInput = iconReg.func_94245_a(toText7(appendText8(appendText9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
        this.iconMachineSide = iconReg.func_94245_a(toText10(appendText11(appendText12(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
        // Only the top icon takes its prefix from ZaldaRex.ASSET_PREFIX instead of the
        // Galacticraft prefix.
        this.iconFront = iconReg.func_94245_a(toText13(appendText14(appendText15(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        // Reads the metadata and delegates, so in-world faces and item rendering share one
        // side-to-icon mapping.
        return this.func_149691_a(side, world.func_72805_g(x, y, z));
    }

    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        // The choice depends only on side; meta is ignored, so rotating the block never changes
        // which face shows which texture. Side 0 is the bottom and gets the base block icon.
        if (side == 0)
        {
            return this.field_149761_L;
        }
        else if (side == 1)
        {
            return this.iconFront;
        }
        else
        {
            return this.iconMachineSide;
        }
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        // Read before any write so bits 2 and 3 (mask 0xC) can be carried into the new value.
        int metadata = world.func_72805_g(x, y, z);
        // Converts the placer's yaw into a quadrant 0-3 by rounding yaw/90 to the nearest integer.
        // Yaw 90 gives floor(1.5)=1, and yaw -90 gives floor(-0.5)=-1, which & 3 turns into 3, so
        // negative or wrapped yaw still lands in range.
        int side = MathHelper.func_76128_c((double) (entityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int change = 0;

        // Maps quadrant to stored facing: 0→3, 1→1, 2→2, 3→0. Exactly one branch matches, because
        // side is already masked to 0-3 and change starts at 0.
        if (side == 0)
        {
            change = 3;
        }

        if (side == 1)
        {
            change = 1;
        }

        if (side == 2)
        {
            change = 2;
        }

        if (side == 3)
        {
            change = 0;
        }

        // Keeps the upper bits and replaces the low two with the facing. Example: metadata 6
        // (0b0110) with change 1 gives (6 & 12) + 1 = 5. Flag 3 is passed to the world setter.
        world.func_72921_c(x, y, z, (metadata & 0xC) + change, 3);
    }

    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer playerIn, int side, float hitX, float
            hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);

        // Only the facing bits take part in the rotation; bits 2 and 3 are added back unchanged at
        // the end.
        int change = metadata & 3;

        // Cycles 0→3→1→2→0. In placement terms this moves from quadrant 3 to 0 to 1 to 2, so each
        // wrench use turns the block one quadrant, and four uses bring it back to the start.
        if (change == 0)
        {
            change = 3;
        }
        else if (change == 1)
        {
            change = 2;
        }
        else if (change == 2)
        {
            change = 0;
        }
        else if (change == 3)
        {
            change = 1;
        }

        TileEntity tile = world.func_147438_o(x, y, z);

        // Only tiles of type TileBaseUniversalElectrical are told to update facing; a missing tile
        // or any other type skips the call.
        if (tile instanceof TileBaseUniversalElectrical)
        {
            ((TileBaseUniversalElectrical)tile).updateFacing();
        }

        world.func_72921_c(x, y, z, (metadata & 0xC) + change, 3);
        // Returning true reports the wrench use as handled.
        return true;
    }

    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float
            hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);

        // field_72995_K is true on the client, so the GUI with id -1 is opened only by the server
        // side.
        if(!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }

        // The client also returns true, so the click counts as handled on both sides even though
        // only the server opens the GUI.
        return true;
    }

    @Override
    public boolean showDescription(int meta)
    {
        // With this false, the two description getters below return null and give no text.
        return false;
    }

    @Override
    public String getDescription(int meta)
    {
        return null;
    }

    @Override
    public String getShiftDescription(int meta)
    {
        return null;
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // The picked stack has count 1 and the damage value that func_149643_k reports for that
        // position. Whatever that method keeps of the metadata decides which variant is picked.
        int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        // Each placement gets a fresh tile; metadata does not affect the tile type.
        return new TileEntityModificationTable();
    }

	/**
	 * Three slots, one for each of siteZero, siteOne and siteTwo. The array is created by
	 * whichever of them runs first, and a slot, once filled, is returned on every later call to
	 * that method.
	 */
	private static transient volatile Object[] cache;

	// Bootstrap methods: each lazily builds and caches a constant call site to a virtual method.
	private static Object siteTwo(Object argument0, String argument1, MethodType argument2) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Takes the same signature as siteType, (Object, String, MethodType) returning Object.
		// argument0 and argument1 are never read, so the target depends only on the strings from 㑄
		// and on argument2.
		if (cache == null) {
			cache = new Object[3];
		}
		if (cache[2] == null) {
			// The first parameter of the site type is the receiver, so it is dropped for
			// findVirtual and restored by asType. Example: site type (StringBuilder,
			// String)StringBuilder is looked up as (String)StringBuilder and then adapted back to
			// the full type.
			cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""),
					argument2.dropParameterTypes(0, 1)).asType(argument2));
		}
		return cache[2];
	}

	private static Object siteZero(Object argument0, String argument1, MethodType argument2) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[3];
		}
		if (cache[0] == null) {
			// Same construction as siteTwo, but the class and method names come from ꚤ and the
			// result goes into slot 0.
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""),
					argument2.dropParameterTypes(0, 1)).asType(argument2));
		}
		return cache[0];
	}

	private static Object siteOne(Object argument0, String argument1, MethodType argument2) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[3];
		}
		if (cache[1] == null) {
			// Same construction as siteTwo, again with names from 㑄, stored in slot 1, so later
			// calls ignore a different argument2.
			cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""),
					argument2.dropParameterTypes(0, 1)).asType(argument2));
		}
		return cache[1];
	}

	/**
	 * Converts a builder to a String through the call site kept in cell 0. On first use it links
	 * through toTextHandle, and a LinkageError is stored instead of thrown so every later call
	 * rethrows it.
	 */
	private static String toText0(
	    	final StringBuilder builder) {
	        Linkage linked = Linkage.cells.get(0);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(0, Linkage.site(toTextHandle(), MethodHandles.lookup(),
	                    "", toTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(0, null, linkageError);
	            }
	        }
	        try {
	            // invokeExact requires the call to match (StringBuilder)String exactly, so the
	            // cast and argument types must stay as they are or a WrongMethodTypeException
	            // follows.
	            return (String)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder);
	        } catch (final Throwable throwable) {
	            // Any throwable, checked ones included, is rethrown unchanged instead of being
	            // wrapped.
	            throw Linkage.pass(throwable);
	        }
		}

		/**
		 * Finds the linking method as a static method of this class with the siteType signature,
		 * and caches it in cell 1 so the four toText helpers look it up only once.
		 */
		private static MethodHandle toTextHandle() {
		    Linkage linked = Linkage.cells.get(1);
		    if (linked == null) {
		        try {
		            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(
		                BlockModificationTable.class, "", siteType()),
		                null);
		        } catch (final ReflectiveOperationException ex) {
		            // Reflective failures are turned into the matching LinkageError and cached, so
		            // a failed lookup fails the same way on every call.
		            linked = Linkage.keep(1, null, Linkage.failure(ex));
		        } catch (final LinkageError linkageError) {
		            linked = Linkage.keep(1, null, linkageError);
		        }
		    }
		    return (MethodHandle)linked.get();
		}

		/**
		 * (Object, String, MethodType)Object is the shape Linkage.site calls with lookup, name and
		 * type, and it matches siteZero, siteOne and siteTwo.
		 */
		private static MethodType siteType() {
		    final Class<?>[] array = new Class<?>[3];
		    array[0] = Object.class;
		    array[1] = String.class;
		    array[2] = MethodType.class;
		    return MethodType.methodType(Object.class, array);
		}

		/**
		 * The type the toText call sites must have; Linkage.site checks each linked target against
		 * it.
		 */
		private static MethodType toTextType() {
		    final Class<?>[] array = new Class<?>[1];
		    array[0] = StringBuilder.class;
		    return MethodType.methodType(String.class, array);
		}

	/**
	 * Same scheme as toText0 with cell 2 and the (StringBuilder, String)StringBuilder type. The
	 * builder returned is the one the next helper in a chain receives.
	 */
	private static StringBuilder appendText1(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(2);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(2, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(2, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

		/**
		 * Cached in cell 3 and shared by all twelve appendText helpers, each of which still links
		 * its own call site.
		 */
		private static MethodHandle appendTextHandle() {
		    Linkage linked = Linkage.cells.get(3);
		    if (linked == null) {
		        try {
		            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(
		                BlockModificationTable.class, "", siteType()),
		                null);
		        } catch (final ReflectiveOperationException ex) {
		            linked = Linkage.keep(3, null, Linkage.failure(ex));
		        } catch (final LinkageError linkageError) {
		            linked = Linkage.keep(3, null, linkageError);
		        }
		    }
		    return (MethodHandle)linked.get();
		}

		/**
		 * The type check that each append-style site must pass in Linkage.site.
		 */
		private static MethodType appendTextType() {
		    final Class<?>[] array = new Class<?>[2];
		    array[0] = StringBuilder.class;
		    array[1] = String.class;
		    return MethodType.methodType(StringBuilder.class, array);
		}

	/**
	 * Same as appendText1 but with cell 4, so the two link independently even though they use the
	 * same handle and type.
	 */
	private static StringBuilder appendText2(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(4);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(4, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(4, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

		/**
		 * Links cell 5 to a site typed (CommonProxy, Block)int. The (int) cast must match
		 * Integer.TYPE exactly for invokeExact to succeed.
		 */
		private static int renderId3(final CommonProxy commonProxy0, final Block block1) {
		    Linkage linked = Linkage.cells.get(5);
		    if (linked == null) {
		        try {
		            linked = Linkage.keep(5, Linkage.site(renderIdHandle(), MethodHandles.lookup(),
		                "", renderIdType()), null);
		        } catch (final LinkageError linkageError) {
		            linked = Linkage.keep(5, null, linkageError);
		        }
		    }
		    try {
		        return (int)((CallSite)linked.get()).getTarget().invokeExact(
		        	commonProxy0, block1);
		    } catch (final Throwable throwable) {
		        throw Linkage.pass(throwable);
		    }
		}

		/**
		 * Cell 6 holds the handle used only for the render-id site.
		 */
		private static MethodHandle renderIdHandle() {
		    Linkage linked = Linkage.cells.get(6);
		    if (linked == null) {
		        try {
		            linked = Linkage.keep(6, MethodHandles.lookup().findStatic(
		                BlockModificationTable.class, "", siteType()),
		                null);
		        } catch (final ReflectiveOperationException ex) {
		            linked = Linkage.keep(6, null, Linkage.failure(ex));
		        } catch (final LinkageError linkageError) {
		            linked = Linkage.keep(6, null, linkageError);
		        }
		    }
		    return (MethodHandle)linked.get();
		}

		/**
		 * Integer.TYPE is the primitive int, not Integer, which is what the (int) cast in
		 * renderId3 requires.
		 */
		private static MethodType renderIdType() {
		    final Class<?>[] array = new Class<?>[2];
		    array[0] = CommonProxy.class;
		    array[1] = Block.class;
		    return MethodType.methodType(Integer.TYPE, array);
		}

	/**
	 * Cell 7; used at the end of the bottom-icon path chain in func_149651_a.
	 */
	private static String toText4(
	    	final StringBuilder builder) {
	        Linkage linked = Linkage.cells.get(7);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(7, Linkage.site(toTextHandle(), MethodHandles.lookup(),
	                    "", toTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(7, null, linkageError);
	            }
	        }
	        try {
	            return (String)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 8; adds the ꚤ string for the bottom icon.
	 */
	private static StringBuilder appendText5(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(8);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(8, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(8, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 9; receives the empty builder and the Galacticraft prefix for the bottom icon.
	 */
	private static StringBuilder appendText6(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(9);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(9, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(9, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 10; finishes the path for iconInput.
	 */
	private static String toText7(
	    	final StringBuilder builder) {
	        Linkage linked = Linkage.cells.get(10);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(10, Linkage.site(toTextHandle(), MethodHandles.lookup(),
	                    "", toTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(10, null, linkageError);
	            }
	        }
	        try {
	            return (String)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 11; adds the ꚤ string for iconInput.
	 */
	private static StringBuilder appendText8(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(11);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(11, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(11, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 12; starts the iconInput path with the Galacticraft prefix.
	 */
	private static StringBuilder appendText9(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(12);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(12, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(12, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 13; finishes the path for iconMachineSide.
	 */
	private static String toText10(
	    	final StringBuilder builder) {
	        Linkage linked = Linkage.cells.get(13);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(13, Linkage.site(toTextHandle(), MethodHandles.lookup(),
	                    "", toTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(13, null, linkageError);
	            }
	        }
	        try {
	            return (String)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 14; adds the ꚤ string for iconMachineSide.
	 */
	private static StringBuilder appendText11(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(14);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(14, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(14, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 15; starts the iconMachineSide path.
	 */
	private static StringBuilder appendText12(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(15);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(15, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(15, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 16; finishes the iconFront path.
	 */
	private static String toText13(
	    	final StringBuilder builder) {
	        Linkage linked = Linkage.cells.get(16);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(16, Linkage.site(toTextHandle(), MethodHandles.lookup(),
	                    "", toTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(16, null, linkageError);
	            }
	        }
	        try {
	            return (String)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 17; adds the ꚤ string for iconFront.
	 */
	private static StringBuilder appendText14(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(17);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(17, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(17, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

	/**
	 * Cell 18, the highest index, so the array in the static block needs 19 slots. It starts the
	 * iconFront path with ZaldaRex.ASSET_PREFIX.
	 */
	private static StringBuilder appendText15(
	    	final StringBuilder builder, final String string0) {
	        Linkage linked = Linkage.cells.get(18);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(18, Linkage.site(appendTextHandle(), MethodHandles.lookup(),
	                    "", appendTextType()), null);
	            } catch (final LinkageError linkageError) {
	                linked = Linkage.keep(18, null, linkageError);
	            }
	        }
	        try {
	            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(
	            	builder, string0);
	        } catch (final Throwable throwable) {
	            throw Linkage.pass(throwable);
	        }
		}

		// Holds a lazily linked value (or the linkage error) per call-site cell.
		private static final class Linkage {
		    /**
		     * Indexes 0-18, each fixed to one helper or handle method. A null slot means the
		     * helper has not been linked yet.
		     */
		    static final AtomicReferenceArray<Linkage> cells;
		    /**
		     * Null whenever error is set; get decides which of the two applies.
		     */
		    final Object value;
		    final LinkageError error;

		    Linkage(final Object value, final LinkageError error) {
		        this.value = value;
		        this.error = error;
		    }

		    /**
		     * compareAndSet only writes into an empty slot, so when two threads link the same cell
		     * at once the first result wins. Both callers then read back and use that stored
		     * winner.
		     */
		    static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
		        Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
		        return Linkage.cells.get(n);
		    }

		    /**
		     * A stored error is thrown on every call, so a cell that failed to link is never
		     * retried.
		     */
		    Object get() {
		        if (this.error != null) {
		            throw this.error;
		        }
		        return this.value;
		    }

		    /**
		     * The handle receives lookup, name and type. Example: for toText0 the array is lookup,
		     * the name string and (StringBuilder)String, and array[2] is the type the returned
		     * site's target must equal.
		     */
		    static Object site(final MethodHandle methodHandle, final Object... array) {
		        try {
		            final Object invokeWithArguments = methodHandle.invokeWithArguments(array);
		            if (!(invokeWithArguments instanceof CallSite)) {
		                throw new ClassCastException();
		            }
		            if (!((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
		                throw new WrongMethodTypeException();
		            }
		            return invokeWithArguments;
		        }
		        catch (Error error) {
		            throw error;
		        }
		        catch (Throwable t) {
		            throw new BootstrapMethodError(t);
		        }
		    }

		    /**
		     * Accepts only a handle taking at least two parameters with MethodHandles.Lookup
		     * first. The result is passed through an identity handle of class array[2], which
		     * casts it to that class.
		     */
		    static Object constant(final MethodHandle methodHandle, final Object... array) {
		        try {
		            if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
		                throw new BootstrapMethodError();
		            }
		            return MethodHandles.identity((Class<?>)array[2]).invoke(methodHandle.invokeWithArguments(array));
		        }
		        catch (Error error) {
		            throw error;
		        }
		        catch (Throwable t) {
		            throw new BootstrapMethodError(t);
		        }
		    }

		    /**
		     * A LinkageError cause is returned as is. Otherwise the matching error is built:
		     * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
		     * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else to
		     * IncompatibleClassChangeError.
		     */
		    static LinkageError failure(final ReflectiveOperationException t) {
		        if (t.getCause() instanceof LinkageError) {
		            return (LinkageError)t.getCause();
		        }
		        LinkageError t2 = new IncompatibleClassChangeError(t.getMessage());
		        if (t instanceof IllegalAccessException) {
		            t2 = new IllegalAccessError(t.getMessage());
		        }
		        if (t instanceof NoSuchMethodException) {
		            t2 = new NoSuchMethodError(t.getMessage());
		        }
		        if (t instanceof NoSuchFieldException) {
		            t2 = new NoSuchFieldError(t.getMessage());
		        }
		        // The cause is the exception's own cause when it has one, otherwise the exception
		        // itself.
		        t2.initCause((Throwable)((t.getCause() != null) ? t.getCause() : t));
		        return t2;
		    }

		    /**
		     * The cast to T is erased, so t is thrown as is even when it is checked. The
		     * RuntimeException return type only lets callers write throw pass(t); the method never
		     * returns.
		     */
		    static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
		        throw (T)t;
		    }

		    static {
		        // Sized 19 for cells 0 through 18; each slot starts null, meaning not yet linked.
		        cells = new AtomicReferenceArray<Linkage>(19);
		    }
		}
}
