/*
 * Defines a rotatable machine block whose metadata keeps a facing in the low two bits and a type
 * in bits 2 and 3. Only type 0 gets a tile entity. Placement and wrench use rewrite just the
 * facing bits, and the icon methods read those bits to choose the input, output and front sides.
 * Right-clicking opens a GUI on the server only. The render type comes from the proxy through a
 * call site that is resolved on first use and stored, together with any failure, in a shared
 * atomic cell table, so later calls reuse the same target or rethrow the same error.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityLiquidExtractor;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;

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
import net.minecraftforge.common.util.ForgeDirection;

public class BlockLiquidExtractor extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * Type value kept in bits 2 and 3 of the metadata; getItem, the creative list and
	 * createTileEntity all rely on this being 0.
	 */
	public static final int LIQUID_EXTRACTOR_METADATA = 0;

	private IIcon iconMachineSide;
	private IIcon iconOutput;
	private IIcon iconInput;
	/**
	 * Index 0 is the front face chosen by the facing table, and index 1 is the bottom face.
	 */
	private IIcon[] iconLiquidExtractor = new IIcon[2];

	/**
	 * Builds the block on the Galacticraft machine material with hardness 1.0 and a stone-like
	 * step sound; the name and texture strings are fixed here.
	 */
	public BlockLiquidExtractor() {
		super(GCBlocks.machine);
		this.func_149663_c(BlockRecycler$BlockGravitationModule.걮(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(Block.field_149777_j);
		this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
	}

	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
    public int func_149645_b()
    {
        return linkProxyRenderType(ZaldaRex.proxy, this);
    }

	/**
	 * Registers every icon that the two icon lookups below return; field_149761_L is the top face.
	 */
	@Override
	public void func_149651_a(IIconRegister par1IconRegister) {
		this.field_149761_L = par1IconRegister
				.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
		this.iconInput = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
		this.iconOutput = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
		this.iconMachineSide = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
		this.iconLiquidExtractor[0] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
		this.iconLiquidExtractor[1] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
	}

	/**
	 * Lets a multiblock tile clean up before the superclass break handling runs, while the tile
	 * entity can still be read at this position.
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int par6) {
		final TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof IMultiBlock) {
			((IMultiBlock) tileEntity).onDestroy(tileEntity);
		}

		super.func_149749_a(world, x, y, z, block, par6);
	}

	/**
	 * World-aware icon lookup that compares the full metadata against the facing table. Example:
	 * metadata 1 with side 5 gives the front icon, and every other case goes to the metadata-only
	 * lookup.
	 */
	@Override
	public IIcon func_149673_e(IBlockAccess par1IBlockAccess, int par2, int par3, int par4, int par5) {
		final int metadata = par1IBlockAccess.func_72805_g(par2, par3, par4);
		final int type = metadata & 4;
		int angle = metadata & 3;
		angle += 2;

		final TileEntity tile = par1IBlockAccess.func_147438_o(par2, par3, par4);

		if ((metadata == 0 && par5 == 4) || (metadata == 1 && par5 == 5) || (metadata == 2 && par5 == 3)
				|| (metadata == 3 && par5 == 2)) {
			return this.iconLiquidExtractor[0];
		}

		// Reads the metadata again instead of reusing the local, but gets the same value.
		return this.func_149691_a(par5, par1IBlockAccess.func_72805_g(par2, par3, par4));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int metadata) {
		// Top and bottom faces ignore the facing entirely.
		if (side == 1) {
			return this.field_149761_L;
		}
		if (side == 0) {
			return this.iconLiquidExtractor[1];
		}

		// Example for metadata 0: side 2 is the input, its opposite (ForgeDirection SOUTH, ordinal
		// 3) is the output, and side 4 is the front.
		if (metadata >= 0) {
			if (side == metadata + 2) {
				return this.iconInput;
			}
			if (side == ForgeDirection.getOrientation(metadata + 2).getOpposite().ordinal()) {
				return this.iconOutput;
			}
			// Checked after input and output, so this table only decides among the remaining
			// horizontal faces.
			if ((metadata == 0 && side == 4) || (metadata == 1 && side == 5) || (metadata == 2 && side == 3)
					|| (metadata == 3 && side == 2)) {
				return this.iconLiquidExtractor[0];
			}
		}

		return this.iconMachineSide;
	}

	/**
	 * Sets the facing from the placer's yaw when the block is placed.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase par5EntityLiving, ItemStack par6ItemStack) {
		int metadata = world.func_72805_g(x, y, z);
		// Rounds yaw to the nearest quarter turn. Example: yaw 90 gives floor(1.5) = 1, and yaw
		// 350 gives floor(4.39) & 3 = 0.
		int angle = MathHelper.func_76128_c((par5EntityLiving.field_70177_z * 4F) / 360F + 0.5D) & 3;

		int change = 0;

		// Maps the quarter turn to a facing value: 0 gives 3, 1 gives 1, 2 gives 2, 3 gives 0.
		switch (angle) {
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

		// Keeps the type bits, replaces only the facing, and uses flag 3 so neighbours are
		// notified and clients receive the change.
		world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
	}


	/**
	 * Each wrench use steps the facing through the cycle 0, 3, 1, 2 and back to 0, and the use is
	 * always reported as handled.
	 */
	@Override
	public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ) {
		final int original = world.func_72805_g(x, y, z);
		final int angle = original & 3;
		int change = 0;

		switch (angle) {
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

		// As with placement, the type bits survive and only the low two bits change.
		world.func_72921_c(x, y, z, (original & 12) + change, 3);
		return true;
	}

	@Override
	public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
	    final int metadata = world.func_72805_g(x, y, z);

		// The GUI is opened only on the server, with id -1; the client still returns true so the
		// click counts as handled on both sides.
		if (!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }
        else
        {
            return true;
        }
	}

	/**
	 * Only type 0 (metadata & 12 == 0) gets a TileEntityLiquidExtractor; any other type gets no
	 * tile entity.
	 */
	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		int realMeta = metadata & 12;
		if (realMeta == 0) {
			return new TileEntityLiquidExtractor();
		}
		return null;
	}

	/**
	 * Stack used for both the creative list and external lookups, so its damage value must match
	 * LIQUID_EXTRACTOR_METADATA.
	 */
	public ItemStack getItem() {
		return new ItemStack(this, 1, LIQUID_EXTRACTOR_METADATA);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List) {
		par3List.add(getItem());
	}

	/**
	 * Drops keep the type bits and lose the facing, so a placed block that is broken stacks with
	 * fresh items.
	 */
	@Override
	public int func_149692_a(int meta) {
		return meta & 12;
	}

	/**
	 * The picked stack uses the damage value reported for this position.
	 */
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
		int metadata = func_149643_k(world, x, y, z);
		return new ItemStack(this, 1, metadata);
	}

	/**
	 * No normal description; the text is shown only through the shift description.
	 */
	@Override
	public String getDescription(int metadata) {
		return null;
	}

	@Override
	public String getShiftDescription(int metadata) {
		return GCCoreUtil.translate(BlockHydroponicBase$BlockModificationTable.ꚤ(""));
	}

	@Override
	public boolean showDescription(int metadata) {
		return true;
	}


    /**
     * Three call-site slots shared by bootstrapSlot0 to bootstrapSlot2, created lazily by
     * whichever method runs first.
     */
    private static transient volatile Object[] callSites;
    /**
     * Bootstrap for slot 1, with the signature that bootstrapType describes.
     */
    private static Object bootstrapSlot1(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            // findVirtual expects the type without its receiver, so the first parameter is dropped
            // for the lookup and asType then restores the full type the call site needs.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[1];
    }

    /**
     * Same pattern as slot 1, filling slot 2 with its own class and method names.
     */
    private static Object bootstrapSlot2(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[2];
    }

    /**
     * Same pattern as the other two, filling slot 0.
     */
    private static Object bootstrapSlot0(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[0];
    }

    /**
     * Holds one resolved value or one linkage failure per key, so each resolution happens at most
     * once and its result, good or bad, is reused.
     */
    private static final class Linkage {

        /**
         * Key 5 holds the render-type call site and key 6 holds its bootstrap handle.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(25);

        final Object value;
        final LinkageError error;

        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int key, Object value, LinkageError error) {
            // compareAndSet lets the first stored entry win; a thread that loses the race returns
            // the winner's entry, so every caller sees the same result.
            cells.compareAndSet(key, null, new Linkage(value, error));
            return cells.get(key);
        }

        /**
         * A stored failure is rethrown on every access instead of trying the resolution again.
         */
        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * info carries the lookup, the name and the expected MethodType, in that order.
         */
        static Object site(MethodHandle bootstrap, Object... info) {
            Object result;
            try {
                result = bootstrap.invokeWithArguments(info);
                if (!(result instanceof java.lang.invoke.CallSite))
                    throw new ClassCastException();
                // Rejects a call site whose target type differs from the expected type, because
                // invokeExact would fail on it later.
                if (!((java.lang.invoke.CallSite) result).getTarget().type().equals(info[2]))
                    throw new WrongMethodTypeException();
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
            return result;
        }

        static Object constant(MethodHandle bootstrap, Object... info) {
            Object result;
            try {
                // A constant bootstrap must take at least two parameters and take a Lookup first.
                if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // The identity handle checks the bootstrap result against the class given in
                // info[2].
                result = MethodHandles.identity((Class<?>) info[2]).invoke(bootstrap.invokeWithArguments(info));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
            return result;
        }

        /**
         * Turns a reflective exception into the matching LinkageError subtype so it can be stored
         * and rethrown like the JVM's own errors.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            // A LinkageError that is already the cause is returned as is rather than wrapped
            // again.
            if (cause.getCause() instanceof LinkageError)
                return (LinkageError) cause.getCause();
            LinkageError failure = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException)
                failure = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException)
                failure = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException)
                failure = new NoSuchFieldError(cause.getMessage());
            failure.initCause((cause.getCause() == null) ? cause : cause.getCause());
            return failure;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            // Because of the unchecked cast, callers can rethrow any Throwable, checked ones
            // included, without declaring it.
            throw (T) failure;
        }
    }

    // Resolves the render type through a lazily bootstrapped call site cached in cell 5.
    private static int linkProxyRenderType(CommonProxy receiver0, Block param1) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(handleProxyRenderType(), MethodHandles.lookup(), "", typeProxyRenderType()), null);
            } catch (LinkageError error) {
                // Storing the error means later render-type calls rethrow it rather than
                // bootstrapping again.
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // invokeExact needs the exact (CommonProxy, Block)int type, which is why the int cast
            // and the parameter types must stay as they are.
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(receiver0, param1));
        } catch (Throwable ex) {
            // Exceptions from the target reach the caller unchanged, not wrapped.
            throw Linkage.<RuntimeException>pass(ex);
        }
    }

    /**
     * Finds the static bootstrap method in this class and caches the handle, or the failure, in
     * cell 6.
     */
    private static MethodHandle handleProxyRenderType() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup().findStatic(BlockLiquidExtractor.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are converted first so the cell only ever holds a
                // LinkageError.
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches the signature of bootstrapSlot0 to bootstrapSlot2: receiver, name and call type in,
     * call site out.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class,
                new Class<?>[] {Object.class, String.class, MethodType.class});
    }

    /**
     * Expected call type; Linkage.site rejects a call site whose target has any other type.
     */
    private static MethodType typeProxyRenderType() {
        return MethodType.methodType(int.class, new Class<?>[] {CommonProxy.class, Block.class});
    }

}
