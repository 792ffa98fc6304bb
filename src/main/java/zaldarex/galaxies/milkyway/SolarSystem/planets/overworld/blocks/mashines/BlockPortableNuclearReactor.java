/*
 * Defines a machine block, offered as a single item variant with metadata 0, that creates a
 * TileEntityPortableNuclearReactor, keeps its facing in the low two metadata bits and its variant
 * in bits 2 and 3, and opens a GUI when activated on the server. Placement and wrench use rewrite
 * only the facing bits, while tile creation, drops and the creative list read only the variant
 * bits. Texture and description strings, and one proxy call, go through private static wrappers.
 * On first use each wrapper links a CallSite and stores it, or its linking error, in a shared
 * Linkage cell array, then invokes its target exactly on every call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityPortableNuclearReactor;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Its three description methods answer the same for every metadata value, since none of them reads
 * meta.
 */
public class BlockPortableNuclearReactor extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * Variant value held in bits 2 and 3 (mask 0b1100); it is 0, so a block whose upper bits are
	 * clear is the generator whatever its facing.
	 */
	public static final int GENERATOR_METADATA = 0;

	public BlockPortableNuclearReactor(String assetName) {
		super(GCBlocks.machine);
		this.func_149711_c(1.0F);
		this.func_149672_a(Block.field_149777_j);
		// Builds the texture name as TEXTURE_PREFIX followed by a second string; the nested calls
		// run inside out, so appendMore adds the prefix first, appendText adds the rest and
		// stringOfBuilder returns the result.
		this.func_149658_d(stringOfBuilder(appendText(appendMore(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
		this.func_149663_c(assetName);

	}

	/**
	 * Lets a multiblock tile clean up before the block is removed.
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The tile is read before the superclass call, so onDestroy gets it before the block's own
		// handling runs; no tile, or a tile that is not an IMultiBlock, is passed over.
		final TileEntity tileAt = world.func_147438_o(x, y, z);

		if (tileAt instanceof IMultiBlock) {
			((IMultiBlock) tileAt).onDestroy(tileAt);
		}

		super.func_149749_a(world, x, y, z, block, meta);
	}

	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	public int func_149645_b() {
		// Returns whatever int the call site linked in cell 5 yields for the mod proxy and this
		// block; a linking failure surfaces here as the stored LinkageError on every call.
		return proxyInt(ZaldaRex.proxy, this);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		// Registers one icon named TEXTURE_PREFIX plus a second string, built inside out as in the
		// constructor: appendPartTwo adds the prefix, appendPart the rest.
		this.field_149761_L = iconRegister.func_94245_a(builderToString(appendPart(appendPartTwo(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
	}

	public void func_149734_b(World world, int x, int y, int z, Random rand) {
		world.func_147438_o(x, y, z);
	}

	public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side) {
		// Looks up the metadata and hands it on, but func_149691_a ignores both side and metadata,
		// so every face in every facing shows the one icon.
		return this.func_149691_a(side, blockAccess.func_72805_g(x, y, z));
	}

	@Override
	@SideOnly(Side.CLIENT)

	public IIcon func_149691_a(int side, int metadata) {
		return this.field_149761_L;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer,
			ItemStack itemStack) {
		int metadata = world.func_72805_g(x, y, z);
		// Maps the placer's yaw to a quarter turn: yaw times 4/360, plus 0.5, floored, then masked
		// with 3. Yaw 90 gives 1.5, floor 1; yaw 0 gives 0; yaw -90 gives -0.5, floor -1, and -1 &
		// 3 is 3, so negative yaws wrap into 0..3.
		int rotation = MathHelper.func_76128_c((double) ((placer.field_70177_z * 4.0F) / 360.0F + 0.5D)) & 3;
		int change = 0;

		// Quarter 0 stores facing 3, quarter 1 stores 1, quarter 2 stores 2 and quarter 3 stores
		// 0.
		switch (rotation) {
		case 0:
			change = 3;
			break;
		case 1:
			change = 1;
			break;
		case 2:
			change = 2;
			break;
		case 3:
			change = 0;
			break;
		}

		// Keeps the variant bits (mask 0b1100) and replaces only the facing bits with change,
		// passing flag 3 to func_72921_c.
		world.func_72921_c(x, y, z, (metadata & 0b1100) + change, 3);
	}

	public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer player, int side,
			float hitX, float hitY, float hitZ) {
		int metadata = world.func_72805_g(x, y, z);
		// Only the low two bits hold the facing; the variant bits are carried over unchanged
		// below.
		int direction = metadata & 3;
		int change = 0;

		// Each use moves the facing along the cycle 0, 3, 1, 2 and back to 0, so four uses restore
		// the start. Metadata 6 (variant 4, facing 2) becomes 4.
		switch (direction) {
		case 0:
			change = 3;
			break;
		case 1:
			change = 2;
			break;
		case 2:
			change = 0;
			break;
		case 3:
			change = 1;
			break;
		}

		world.func_72921_c(x, y, z, (metadata & 0b1100) + change, 3);
		// Reports the wrench use as handled whatever the facing was.
		return true;
	}

	public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side,
			float hitX, float hitY, float hitZ) {
		int metadata = world.func_72805_g(x, y, z);

		// The switch has only a default branch, so every facing takes the same path.
		switch (metadata & 0b0011) {
		default:
			// On the client the click counts as handled without opening anything; only the server
			// side calls openGui.
			if (world.field_72995_K) {
				return true;
			}

			// Opens GUI id -1 of the mod instance at this block's position.
			entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
			return true;
		}
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		// Only the variant bits choose the tile, so facing never matters. Metadata 3 gives 3 & 12
		// = 0 and a reactor tile; metadata 5 gives 4 and no tile.
		switch (metadata & 0b1100) {
		case GENERATOR_METADATA:
			return new TileEntityPortableNuclearReactor();
		default:
			return null;
		}
	}

	public ItemStack getGenerator() {
		// The single item form, metadata 0, also used for the creative list.
		return new ItemStack(this, 1, GENERATOR_METADATA);
	}

	public void func_149666_a(Item item, CreativeTabs tabs, List blocklist) {
		// Only the generator stack is listed, whatever item or tab is passed.
		blocklist.add(getGenerator());
	}

	public int func_149692_a(int meta) {
		// Clears the facing bits, so every rotation of a block maps to its variant: 7 gives 4, 3
		// gives 0.
		return meta & 0xC;
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
		// Uses the value from func_149643_k as the picked stack's metadata.
		int meta = func_149643_k(world, x, y, z);
		return new ItemStack(this, 1, meta);
	}

	@Override
	public String getDescription(int metadata) {
		// Runs inside out: appendDescB adds a translated string, appendDescA adds a second string,
		// appendFloat adds the configured nuclear generator coefficient, and builderToDescription
		// returns the text. Metadata is not read.
		return builderToDescription(appendFloat(appendDescA(appendDescB(new StringBuilder(),
				GCCoreUtil.translate(BlockHydroponicBase$BlockLiquidExtractor.㤰(""))),
				BlockHydroponicBase$BlockLiquidExtractor.㤰("")), GSConfigEnergy.coefficientNuclearGenerator));
	}

	@Override
	public String getShiftDescription(int meta) {
		// One translated string, the same for every metadata value.
		return GCCoreUtil.translate(BlockHydroponicBase$BlockLiquidExtractor.㤰(""));
	}

	@Override
	public boolean showDescription(int meta) {
			return true;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	public int func_149701_w() {
		return 1;
	}

	public boolean func_149686_d() {
		return false;
	}

	/**
	 * Four slots shared by the findVirtualSite methods, created by whichever of them runs first.
	 */
	private static transient volatile Object[] cache;
    // Bootstrap methods: each binds a call site to a virtual method and caches it in its slot.
    private static Object findVirtualSite1(Object lookupReceiver, String lookupName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (cache == null)
cache = new Object[4];
// findVirtual adds the receiver back as the first parameter, so it is dropped from the requested
// type first, and asType then fits the handle to the full type; the ConstantCallSite fixes that
// target for good.
if (cache[1] == null)
cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSolarPanel$BlockCargoFluidLoader.뺵("")), BlockSolarPanel$BlockCargoFluidLoader.뺵(""), type.dropParameterTypes(0, 1)).asType(type));
// Later calls return the stored site without looking it up again.
return cache[1];
}
    private static Object findVirtualSite2(Object lookupReceiver, String lookupName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (cache == null)
cache = new Object[4];
if (cache[2] == null)
cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSolarPanel$BlockCargoFluidLoader.뺵("")), BlockSolarPanel$BlockCargoFluidLoader.뺵(""), type.dropParameterTypes(0, 1)).asType(type));
return cache[2];
}
    private static Object findVirtualSite3(Object lookupReceiver, String lookupName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (cache == null)
cache = new Object[4];
if (cache[3] == null)
cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSolarPanel$BlockCargoFluidLoader.뺵("")), BlockSolarPanel$BlockCargoFluidLoader.뺵(""), type.dropParameterTypes(0, 1)).asType(type));
return cache[3];
}
    private static Object findVirtualSite0(Object lookupReceiver, String lookupName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (cache == null)
cache = new Object[4];
if (cache[0] == null)
cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSolarPanel$BlockCargoFluidLoader.뺵("")), BlockSolarPanel$BlockCargoFluidLoader.뺵(""), type.dropParameterTypes(0, 1)).asType(type));
return cache[0];
}
    /**
     * Turns a builder into its String through call site cell 0, linking it on first use with the
     * bootstrap handle from handleToString.
     */
    private static String stringOfBuilder(StringBuilder builder) {
        // A null cell means not yet linked; a linking error is stored in place of a site, so later
        // calls see it too.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) try {
            linked = Linkage.keep(0, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
        }
        try {
            // invokeExact needs the static types at the call to match toStringType exactly, a
            // StringBuilder in and a String out, which the cast provides; any other cast throws
            // WrongMethodTypeException.
            return (String) ((CallSite)linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw as it is, checked or not; the throw keyword
            // only satisfies the compiler.
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    /**
     * Bootstrap handle for the toString sites, cached in cell 1 and shared by stringOfBuilder,
     * builderToString and builderToDescription.
     */
    private static MethodHandle handleToString() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
            // A reflective exception is turned into the matching LinkageError by Linkage.failure
            // before it is stored.
            linked = Linkage.keep(1, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
        }
        // get throws the stored error instead of returning, so a failed lookup fails every caller
        // the same way with no retry.
        return (MethodHandle)linked.get();
    }

    /**
     * Type used for every bootstrap lookup: an Object, a String and a MethodType in, Object out.
     */
    private static MethodType bootstrapType() {
        Class[] parameters = new Class[] {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType toStringType() {
        Class[] parameters = new Class[] {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Appends text through call site cell 2. appendMore, appendPart, appendPartTwo, appendDescA
     * and appendDescB do the same with cells 4, 8, 9, 13 and 14, all linked with the handle from
     * handleAppend.
     */
    private static StringBuilder appendText(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) try {
            linked = Linkage.keep(2, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    /**
     * Shared append bootstrap handle, kept in cell 3 so it is looked up once however many append
     * cells use it.
     */
    private static MethodHandle handleAppend() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(3, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
        }
        return (MethodHandle)linked.get();
    }

    /**
     * StringBuilder and String in, StringBuilder out, matching the casts at each append
     * invokeExact.
     */
    private static MethodType appendType() {
        Class[] parameters = new Class[] {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendMore(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) try {
            linked = Linkage.keep(4, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    /**
     * Unlike the string wrappers this one returns a primitive, so the (int) cast is what makes
     * invokeExact match proxyType.
     */
    private static int proxyInt(CommonProxy proxy, Block block) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) try {
            linked = Linkage.keep(5, Linkage.site(handleProxy(), MethodHandles.lookup(), "", proxyType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
        }
        try {
            return (int) ((CallSite)linked.get()).getTarget().invokeExact(proxy, block);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    private static MethodHandle handleProxy() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) try {
            linked = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(6, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
        }
        return (MethodHandle)linked.get();
    }

    /**
     * CommonProxy and Block in, int out.
     */
    private static MethodType proxyType() {
        Class[] parameters = new Class[] {CommonProxy.class, Block.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Same steps as stringOfBuilder with its own cell 7, used for the icon name.
     */
    private static String builderToString(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) try {
            linked = Linkage.keep(7, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
        }
        try {
            return (String) ((CallSite)linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    private static StringBuilder appendPart(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) try {
            linked = Linkage.keep(8, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    private static StringBuilder appendPartTwo(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) try {
            linked = Linkage.keep(9, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    /**
     * Same steps as stringOfBuilder with its own cell 10, so the two sites link and fail
     * independently.
     */
    private static String builderToDescription(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) try {
            linked = Linkage.keep(10, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
        }
        try {
            return (String) ((CallSite)linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    /**
     * Passes the float unboxed, so the site must have floatAppendType with a primitive float; it
     * uses cell 11, with the bootstrap from handleFloat in cell 12.
     */
    private static StringBuilder appendFloat(StringBuilder builder, float value) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) try {
            linked = Linkage.keep(11, Linkage.site(handleFloat(), MethodHandles.lookup(), "", floatAppendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    private static MethodHandle handleFloat() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) try {
            linked = Linkage.keep(12, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(12, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
        }
        return (MethodHandle)linked.get();
    }

    private static MethodType floatAppendType() {
        Class[] parameters = new Class[] {StringBuilder.class, float.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendDescA(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) try {
            linked = Linkage.keep(13, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    private static StringBuilder appendDescB(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) try {
            linked = Linkage.keep(14, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
        } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
        }
        try {
            return (StringBuilder) ((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.<RuntimeException>pass(thrown);
        }
    }

    // Holds each lazily linked call site, or the error met while linking it.
    private static final class Linkage {
        /**
         * Cells 0 to 14, one per linked item; handle cells and site cells share the array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
        final Object value;
        final LinkageError error;
        /**
         * Built either with a value and no error, or with no value and an error.
         */
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet keeps only the first Linkage stored; if two threads link at once, the
            // loser's result is dropped and both return the winner's, so callers always use what
            // is in the cell.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        /**
         * The arguments are lookup, name and type; arguments[2] is the expected MethodType,
         * checked against the target so a wrongly typed site is rejected here rather than at
         * invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        /**
         * Prefers a LinkageError already given as the cause; otherwise picks IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError by the exception's class, defaulting to
         * IncompatibleClassChangeError, each with the same message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }
        /**
         * The cast to T is erased, so any throwable, checked or not, leaves here as itself while
         * the compiler sees no checked throw.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }
}
