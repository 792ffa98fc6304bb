/*
 * Defines a Galacticraft-based machine block that keeps its facing in the two low metadata bits
 * and its variant in bits 4 and 8. It creates a TileEntityLiquidExtractor only for variant zero,
 * picks each face texture from the side and facing, and opens its GUI on the server when used.
 * Placement turns the player's yaw into a facing, and a wrench steps that facing through a fixed
 * four-state cycle while keeping the variant bits. Texture names and the render type go through
 * linked method handles: each helper links its call site on first use, caches the site or the
 * linking error in a shared slot array, and then invokes the cached target on every call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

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
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Every method that reads metadata masks it with 3 for facing and 12 for variant, so any change to
 * that layout has to be made in all of them together. The icon fields are only filled by
 * func_149651_a, which has to run before any icon lookup returns them.
 */
public class BlockLiquidExtractor extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
	/**
	 * Texture for any face that is not top, bottom, input, output or front.
	 */
	private IIcon iconMachineSide;		
	/**
	 * Drawn on the face opposite the input face.
	 */
	private IIcon iconOutput;			
	/**
	 * Drawn on side facing + 2.
	 */
	private IIcon iconInput;			
	/**
	 * Index 0 is the front texture and index 1 the bottom texture.
	 */
	private IIcon[] iconLiquidExtractor = new IIcon[2];	
	/**
	 * Item damage of the only variant offered; zero keeps the variant bits clear, so
	 * createTileEntity builds the tile for a block placed from this item.
	 */
	public static final int LIQUID_EXTRACTOR_METADATA = 0;

	/**
	 * Sets the block name, the texture name, hardness 1.0 and a step sound.
	 */
	public BlockLiquidExtractor()
	{
		super(GCBlocks.machine);
		this.func_149663_c(BlockHydroponicBase$BlockLiquidExtractor.decode(""));
		// The innermost append runs first, so the texture name is GalacticraftCore.TEXTURE_PREFIX
		// followed by the decoded name, then turned into a String.
		this.func_149658_d(linkBuild0(linkAppend1(linkAppend2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.decode(""))));
		this.func_149711_c(1.0F); 
		this.func_149672_a(Block.field_149777_j);
	}
	
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public int func_149645_b()
	{
		// The render type is asked of the proxy with this block as argument, through a linked call
		// site.
		return linkRenderType3(ZaldaRex.proxy,this);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		// The top texture goes into the inherited field_149761_L, which func_149691_a returns for
		// side 1. Top, input and side textures use Galacticraft's prefix, while output, front and
		// bottom use ZaldaRex.ASSET_PREFIX.
		this.field_149761_L = iconRegister.func_94245_a(linkBuild4(linkAppend5(linkAppend6(new StringBuilder(),GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockRecycler.decode(""))));
		this.iconInput = iconRegister.func_94245_a(linkBuild7(linkAppend8(linkAppend9(new StringBuilder(),GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockRecycler.decode(""))));
		this.iconOutput = iconRegister.func_94245_a(linkBuild10(linkAppend11(linkAppend12(new StringBuilder(),ZaldaRex.ASSET_PREFIX), BlockStorageModuleT3$BlockRecycler.decode(""))));
		this.iconMachineSide = iconRegister.func_94245_a(linkBuild13(linkAppend14(linkAppend15(new StringBuilder(),GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockRecycler.decode(""))));
		this.iconLiquidExtractor[0] = iconRegister.func_94245_a(linkBuild16(linkAppend17(linkAppend18(new StringBuilder(),ZaldaRex.ASSET_PREFIX), BlockStorageModuleT3$BlockRecycler.decode(""))));
		this.iconLiquidExtractor[1] = iconRegister.func_94245_a(linkBuild19(linkAppend20(linkAppend21(new StringBuilder(),ZaldaRex.ASSET_PREFIX), BlockStorageModuleT3$BlockRecycler.decode(""))));
	}

	/**
	 * A tile that implements IMultiBlock gets onDestroy before the superclass handles the removal;
	 * any other tile, or no tile, goes straight to the superclass.
	 */
	@Override
	public void func_149749_a(World par1World, int x, int y, int z, Block par5, int par6)
	{
		TileEntity tile = par1World.func_147438_o(x, y, z);

		if (tile instanceof IMultiBlock)
		{
			((IMultiBlock) tile).onDestroy(tile);
		}

		super.func_149749_a(par1World, x, y, z, par5, par6);
	}
	
	@Override
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int side) 
	{
		// World-aware icon lookup. The front test below compares the raw metadata, so it can only
		// match when both variant bits are zero.
		int metaData = access.func_72805_g(x, y, z);
	    int blockFacing = (metaData & 4);
	    int facing = (metaData & 3) + 2;
	    TileEntity tile = access.func_147438_o(x, y, z);
	   
	    // Front side per facing: 0 to side 4, 1 to side 5, 2 to side 3 and 3 to side 2.
	    if(metaData == 0 && side == 4 || metaData == 1 && side == 5 || metaData == 2 && side == 3 || metaData == 3 && side == 2)
	    {
		    	return this.iconLiquidExtractor[0];	    	//FRONT
	    }
	    	
	    // All other faces are resolved by func_149691_a with the same metadata.
	    return this.func_149691_a(side, access.func_72805_g(x, y, z));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata)
	{
		if (side == 1)
		{
			return this.field_149761_L;
		}
		if (side == 0)
		{
			return this.iconLiquidExtractor[1];		//BOTTOM
		}
		// True for any non-negative metadata. When variant bits are set, metadata + 2 is above
		// five, so none of the six block sides passes the input test.
		if (metadata >= 0)
		{
			if (side == metadata + 2)
			{
				return this.iconInput;
			}
			if (side == ForgeDirection.getOrientation(metadata + 2).getOpposite().ordinal())
			{
				return this.iconOutput;
			}
			if(metadata == 0 && side == 4 || metadata == 1 && side == 5 || metadata == 2 && side == 3 || metadata == 3 && side == 2)
			{
				return this.iconLiquidExtractor[0];	    //FRONT
			}	    				
		}
		return this.iconMachineSide;
	}

	@Override
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLiving, ItemStack itemStack)
	{
		int metadata = par1World.func_72805_g(par2, par3, par4);
		// Quarter turns from yaw: yaw * 4 / 360 + 0.5, floored and masked to 0..3, so each quarter
		// is centred on a multiple of 90 degrees. Example: yaw 100 gives 1.61, floor 1, facing 1;
		// yaw 0 gives 0.5, floor 0, facing 3; yaw -90 gives -0.5, floor -1, masked to 3, facing 0.
		int change = MathHelper.func_76128_c(par5EntityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		int angle = 0;

		switch (change)
		{
		case 0:
			angle = 3;
			break;
		case 1:
			angle = 1;
			break;
		case 2:
			angle = 2;
			break;
		case 3:
			angle = 0;
			break;
		}

		// Keeps the variant bits already stored at the position and replaces only the facing; flag
		// 3 both notifies neighbours and sends the change to clients.
		par1World.func_72921_c(par2, par3, par4, angle + (metadata & 12), 3);
	}

	@Override
	public boolean onUseWrench(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ)
	{
		int metadata = par1World.func_72805_g(par2, par3, par4);
	    // Steps facing 0 to 3, 3 to 1, 1 to 2 and 2 to 0, so four wrench uses bring the block back
	    // to where it started.
	    int change = metadata & 3;
	    int angle = 0;
	    switch (change) 
	    {
		    case 0:
		      angle = 3;
		      break;
		    case 1:
		      angle = 2;
		      break;
		    case 2:
		      angle = 0;
		      break;
		    case 3:
		      angle = 1;
		      break;
	    }
	    // Variant bits are kept as they are; the method reports every wrench use as handled.
	    par1World.func_72921_c(par2, par3, par4, angle + (metadata & 12), 3);
	    return true;
	}

	@Override
	public boolean onMachineActivated(World par1World, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ)
	{
		int metadata = par1World.func_72805_g(x, y, z);

		// The GUI with id -1 is opened only on the server side, where field_72995_K is false; both
		// sides return true, so the click counts as handled either way.
		if (!par1World.field_72995_K)
		{
			par5EntityPlayer.openGui(ZaldaRex.instance, -1, par1World, x, y, z);
			return true;
		}

		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int meta)
	{
		// Only variant zero gets a tile; masking with 12 means the facing bits never affect this
		// choice, and every other variant returns null.
		if ((meta & 12) == 0)
		{
			return new TileEntityLiquidExtractor();
		}
		return null;
	}
	
	public ItemStack getItem()
	{
		// One item of the base variant.
		return new ItemStack(this, 1, LIQUID_EXTRACTOR_METADATA);
	}
	
	@Override
	 public void func_149666_a(Item item, CreativeTabs tab, List list)
	 {
	     // The creative list gets only that base item, whichever tab asks.
	     list.add(getItem());
	 }
	
	@Override
	public int func_149692_a(int metadata)
	{
		// Drops keep the variant bits and clear the facing, so every facing of one variant drops
		// the same item; for example metadata 6 drops damage 4.
		return metadata & 12;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		// The damage comes from func_149643_k, not from a raw metadata read.
		final int metadata = func_149643_k(world, x, y, z);
		return new ItemStack(this, 1, metadata);
	}

	@Override
	public String getDescription(int meta)
	{
		// No plain description for any meta; text comes only from getShiftDescription, and
		// showDescription returns true for every meta.
		return null;
	}

	@Override
	public String getShiftDescription(int meta)
	{
		// Translates a key from the decode call; the result is the same for every meta.
		return GCCoreUtil.translate(BlockHydroponicBase$BlockLiquidExtractor.decode(""));
	}

	@Override
	public boolean showDescription(int meta)
	{
		return true;
	}
    /**
     * Created on first use with three slots, one per bootstrapVirtual method; each slot is filled
     * on that method's first call and reused afterwards.
     */
    private static transient volatile Object[] callSites;

    // Bootstrap methods: bind a constant call site to a virtual method resolved by class and method name.
    private static Object bootstrapVirtual2(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The class and method are named by decoded strings, and the name and lookup arguments go
        // unused. findVirtual adds the receiver as the first parameter, so that parameter is
        // dropped from the requested type for the lookup, and asType then adapts the handle back
        // to the full requested type.
        if (callSites == null)
            callSites = new Object[3];
        if (callSites[2] == null)
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockLiquidExtractor.decode("")), BlockHydroponicBase$BlockLiquidExtractor.decode(""), methodType.dropParameterTypes(0,1)).asType(methodType));
        return callSites[2];
    }

    /**
     * Same scheme as bootstrapVirtual2, kept in slot 0.
     */
    private static Object bootstrapVirtual0(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[3];
        if (callSites[0] == null)
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockLiquidExtractor.decode("")), BlockHydroponicBase$BlockLiquidExtractor.decode(""), methodType.dropParameterTypes(0,1)).asType(methodType));
        return callSites[0];
    }

    /**
     * Same scheme, but the class and method names come from
     * BlockStorageModuleT3$BlockRecycler.decode, kept in slot 1.
     */
    private static Object bootstrapVirtual1(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[3];
        if (callSites[1] == null)
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockRecycler.decode("")), BlockStorageModuleT3$BlockRecycler.decode(""), methodType.dropParameterTypes(0,1)).asType(methodType));
        return callSites[1];
    }
    
    // Holds a linked call site or handle per slot, or the error raised while linking it.
    private static final class Linkage {
        /**
         * Twenty-five slots, one for each call site or bootstrap handle used by the helpers below.
         * A slot stays null until it is first linked; keep is its only writer and fills only an
         * empty slot, so after that it never changes.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);

        final Object value;
        /**
         * When set, get rethrows this same error on every call, so a failed link fails the same
         * way each time instead of being retried.
         */
        final LinkageError error;

        Linkage(Object link, LinkageError error) {
            this.value = link;
            this.error = error;
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet installs only into an empty slot, so when two threads link the same
            // slot at once the first result wins and both read that result back.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Invokes a bootstrap handle with (lookup, name, type) and accepts the result only if it
         * is a CallSite whose target type equals the requested type in args[2]. Errors pass
         * through unchanged; any other throwable, including the ClassCastException and
         * WrongMethodTypeException raised here, is wrapped in BootstrapMethodError. That is a
         * LinkageError, so callers cache it.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object value = handle.invokeWithArguments(args);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective exception into a LinkageError. A cause that is already a LinkageError
         * is returned as it is. Otherwise the later checks override the default
         * IncompatibleClassChangeError: for example, a NoSuchMethodException without a cause
         * becomes a NoSuchMethodError whose cause is the exception itself.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError f = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                f = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                f = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                f = new NoSuchFieldError(e.getMessage());
            }
            // The new error got no cause from its constructor, so initCause can set it here; it
            // uses the original cause when there is one.
            f.initCause(e.getCause() == null ? e : e.getCause());
            return f;
        }

        /**
         * Rethrows any throwable without wrapping it. The cast to T is erased, so checked
         * exceptions pass without being declared. The RuntimeException return type lets callers
         * write throw in front of the call, although it never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Slot 0 holds the call site that turns the constructor's builder into a String, and its
     * bootstrap handle comes from linkHandle0 (slot 1). Linking happens on the first call; a
     * LinkageError is cached so that later calls rethrow it through get.
     */
    private static String linkBuild0(StringBuilder buf) {
        Linkage l = Linkage.cells.get(0);
        if (l == null) {
            try {
                l = Linkage.keep(0, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the exact static type (StringBuilder)String, so the String cast is
            // part of the call's signature; any other cast would raise WrongMethodTypeException.
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            // Exceptions from the target reach the caller unchanged, whether checked or not.
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 1 holds a static method of this class with the linkType0 signature, shared as bootstrap
     * by every build helper. Reflective failures become LinkageErrors through failure and are
     * cached like any other error.
     */
    private static MethodHandle linkHandle0() {
        Linkage l = Linkage.cells.get(1);
        if (l == null) {
            try {
                l = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockLiquidExtractor.class, "", linkType0()), null);
            } catch (final ReflectiveOperationException e) {
                l = Linkage.keep(1, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                l = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType linkType0() {
        // Bootstrap signature (Object lookup, String name, MethodType type) returning Object, the
        // same shape as the bootstrapVirtual methods.
        return MethodType.methodType(Object.class, new Class[]{Object.class, String.class, MethodType.class});
    }

    private static MethodType linkType1() {
        // Type of every build site: takes the builder and returns its String.
        return MethodType.methodType(String.class, new Class[]{StringBuilder.class});
    }

    /**
     * Slot 2, the name append in the constructor chain. Every append helper shares linkHandle1 but
     * has its own site slot, so each one links on its own first call.
     */
    private static StringBuilder linkAppend1(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(2);
        if (l == null) {
            try {
                l = Linkage.keep(2, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(2, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle linkHandle1() {
        // Slot 3 holds the bootstrap handle shared by all fourteen append helpers.
        Linkage l = Linkage.cells.get(3);
        if (l == null) {
            try {
                l = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockLiquidExtractor.class, "", linkType0()), null);
            } catch (final ReflectiveOperationException e) {
                l = Linkage.keep(3, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                l = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType linkType2() {
        // (StringBuilder, String) returning StringBuilder, so appends chain by passing each result
        // into the next helper.
        return MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class});
    }

    /**
     * Slot 4, applied first in the constructor chain, with the texture prefix.
     */
    private static StringBuilder linkAppend2(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(4);
        if (l == null) {
            try {
                l = Linkage.keep(4, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(4, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 5, with its own bootstrap handle from slot 6. Its type puts the proxy first and the
     * block second and returns the render id.
     */
    private static int linkRenderType3(CommonProxy t1, Block o2) {
        Linkage l = Linkage.cells.get(5);
        if (l == null) {
            try {
                l = Linkage.keep(5, Linkage.site(linkHandle2(), MethodHandles.lookup(), "", linkType3()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(5, null, e);
            }
        }
        try {
            // The int cast keeps the exact return type int that invokeExact needs; a boxed Integer
            // would not match.
            return (int) ((CallSite) l.get()).getTarget().invokeExact(t1, o2);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle linkHandle2() {
        // Slot 6 is used only by the render type helper.
        Linkage l = Linkage.cells.get(6);
        if (l == null) {
            try {
                l = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockLiquidExtractor.class, "", linkType0()), null);
            } catch (final ReflectiveOperationException e) {
                l = Linkage.keep(6, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                l = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType linkType3() {
        // Type of the render type site: (CommonProxy, Block) returning int.
        return MethodType.methodType(int.class, new Class[]{CommonProxy.class, Block.class});
    }

    /**
     * Slots 7 to 9 build the top texture name: linkAppend6 adds the prefix, linkAppend5 adds the
     * name and this helper converts the result.
     */
    private static String linkBuild4(StringBuilder buf) {
        Linkage l = Linkage.cells.get(7);
        if (l == null) {
            try {
                l = Linkage.keep(7, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(7, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 8, the name append for the top texture.
     */
    private static StringBuilder linkAppend5(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(8);
        if (l == null) {
            try {
                l = Linkage.keep(8, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(8, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 9, the prefix append for the top texture.
     */
    private static StringBuilder linkAppend6(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(9);
        if (l == null) {
            try {
                l = Linkage.keep(9, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(9, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slots 10 to 12 build the input texture name in the same prefix, name, convert order.
     */
    private static String linkBuild7(StringBuilder buf) {
        Linkage l = Linkage.cells.get(10);
        if (l == null) {
            try {
                l = Linkage.keep(10, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(10, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 11, the name append for the input texture.
     */
    private static StringBuilder linkAppend8(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(11);
        if (l == null) {
            try {
                l = Linkage.keep(11, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(11, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 12, the prefix append for the input texture.
     */
    private static StringBuilder linkAppend9(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(12);
        if (l == null) {
            try {
                l = Linkage.keep(12, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(12, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slots 13 to 15 build the output texture name from ZaldaRex.ASSET_PREFIX.
     */
    private static String linkBuild10(StringBuilder buf) {
        Linkage l = Linkage.cells.get(13);
        if (l == null) {
            try {
                l = Linkage.keep(13, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(13, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 14, the name append for the output texture.
     */
    private static StringBuilder linkAppend11(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(14);
        if (l == null) {
            try {
                l = Linkage.keep(14, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(14, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 15, the prefix append for the output texture.
     */
    private static StringBuilder linkAppend12(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(15);
        if (l == null) {
            try {
                l = Linkage.keep(15, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(15, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slots 16 to 18 build the machine side texture name.
     */
    private static String linkBuild13(StringBuilder buf) {
        Linkage l = Linkage.cells.get(16);
        if (l == null) {
            try {
                l = Linkage.keep(16, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(16, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 17, the name append for the machine side texture.
     */
    private static StringBuilder linkAppend14(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(17);
        if (l == null) {
            try {
                l = Linkage.keep(17, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(17, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 18, the prefix append for the machine side texture.
     */
    private static StringBuilder linkAppend15(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(18);
        if (l == null) {
            try {
                l = Linkage.keep(18, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(18, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slots 19 to 21 build the name of the front texture, which goes into iconLiquidExtractor[0].
     */
    private static String linkBuild16(StringBuilder buf) {
        Linkage l = Linkage.cells.get(19);
        if (l == null) {
            try {
                l = Linkage.keep(19, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(19, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 20, the name append for the front texture.
     */
    private static StringBuilder linkAppend17(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(20);
        if (l == null) {
            try {
                l = Linkage.keep(20, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(20, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 21, the prefix append for the front texture.
     */
    private static StringBuilder linkAppend18(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(21);
        if (l == null) {
            try {
                l = Linkage.keep(21, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(21, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slots 22 to 24 build the name of the bottom texture, which goes into iconLiquidExtractor[1];
     * slot 24 is the last of the twenty-five.
     */
    private static String linkBuild19(StringBuilder buf) {
        Linkage l = Linkage.cells.get(22);
        if (l == null) {
            try {
                l = Linkage.keep(22, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(22, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(buf);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 23, the name append for the bottom texture.
     */
    private static StringBuilder linkAppend20(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(23);
        if (l == null) {
            try {
                l = Linkage.keep(23, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(23, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 24, the prefix append for the bottom texture.
     */
    private static StringBuilder linkAppend21(StringBuilder buf, String arg) {
        Linkage l = Linkage.cells.get(24);
        if (l == null) {
            try {
                l = Linkage.keep(24, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (final LinkageError e) {
                l = Linkage.keep(24, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(buf, arg);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
}
