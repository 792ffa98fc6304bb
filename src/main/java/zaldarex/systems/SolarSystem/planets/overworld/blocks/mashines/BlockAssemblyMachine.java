/*
 * Defines a machine block that can face four ways, with its facing kept in the low two metadata
 * bits. Placement sets the facing from the placer's yaw, a wrench steps it through a four-step
 * cycle, and the icon lookup reads it to pick which side shows the compressor face and which the
 * input face. Right-clicking opens a GUI on the server, and each block gets a
 * TileEntityAssemblyMachine. Texture strings and the render-type query go through private helpers.
 * Each helper owns one slot in Linkage.cells, fills it once with a call site from a bootstrap
 * method (or with the error that linking raised), then invokes that cached target.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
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
 * Block with its own tile entity that also supplies shift-tooltip text through
 * GSItemBlockDesc.IBlockShiftDesc.
 */
public class BlockAssemblyMachine extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
	/**
	 * Filled by func_149651_a, like the three fields below; the icon lookup reads only
	 * iconMachineSide, iconInput and iconCompressor.
	 */
	private IIcon iconMachineSide;
	private IIcon iconOutput;
	private IIcon iconInput;
	/**
	 * Unlike the other icons, registered under ZaldaRex.ASSET_PREFIX instead of the Galacticraft
	 * texture prefix.
	 */
	private IIcon iconCompressor;
	
	/**
	 * Uses Galacticraft's machine material and a hardness argument of 1.0F; the name and
	 * texture-name suffix come from BlockHydroponicBase$BlockModificationTable.ꚤ.
	 */
	public BlockAssemblyMachine()
	{
		super(GCBlocks.machine);
		this.func_149663_c(BlockHydroponicBase$BlockModificationTable.ꚤ(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(Block.field_149777_j);
		// The innermost append2 adds the Galacticraft prefix first, append adds the suffix, and
		// buildString turns the builder into the texture name; each step is a separately linked
		// call site.
		this.func_149658_d(buildString(append(append2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
	}
	
	@Override
	public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
	
    @Override
	public int func_149645_b()
    {
        // Passes the mod proxy and this block to a (CommonProxy, Block) int call site linked in
        // Linkage slot 5.
        return renderType(ZaldaRex.proxy, this);
    }
    
    @Override
    public void func_149651_a(IIconRegister par1IconRegister)
    {
            // Each name is built in the same nested way: the inner append adds the prefix and the
            // outer one adds the 걮 suffix. This line uses slots 9, 8 and 7, and the lines below
            // use their own three slots each.
            this.field_149761_L = par1IconRegister.func_94245_a(buildString2(append3(append4(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
            this.iconInput = par1IconRegister.func_94245_a(buildString3(append5(append6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
            this.iconOutput = par1IconRegister.func_94245_a(buildString4(append7(append8(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
            this.iconMachineSide = par1IconRegister.func_94245_a(buildString5(append9(append10(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
            this.iconCompressor = par1IconRegister.func_94245_a(buildString6(append11(append12(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
    }
    
    @Override
	public void func_149734_b(World world, int x, int y, int z, Random rand)
    {
            world.func_147438_o(x, y, z);
    }
    
    @Override
	public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
            // Reads the block's metadata at the position so the in-world icon follows the stored
            // facing.
            return this.func_149691_a(side, blockAccess.func_72805_g(x, y, z));
    }
    
    @Override
	public IIcon func_149691_a(int side, int metadata)
    {
            // Sides 0 and 1 are bottom and top, which show the same icon whatever the metadata.
            if (side == 0 || side == 1)
            {
            		return field_149761_L;
            }
            else
            {
            		// Places the compressor face per facing: metadata 0 uses side 4, 1 uses 5, 2
            		// uses 3, 3 uses 2. Metadata with bits 4 or 8 set matches none of these pairs.
            		if (metadata == 0 && side == 4 || metadata == 1 && side == 5 || metadata == 2 && side == 3 || metadata == 3 && side == 2)
	                {
	                        return this.iconCompressor;
	                }
                    else if (side == ForgeDirection.getOrientation(metadata + 2).ordinal())
                    {
                            // getOrientation(metadata + 2) maps metadata 0..3 to directions with
                            // ordinals 2..5, so metadata 0 puts the input on side 2 and metadata 3
                            // on side 5. For metadata 4 and up the result is UNKNOWN, whose
                            // ordinal matches no side here.
                            return iconInput;
                    }
                    // Covers the remaining horizontal sides, and every horizontal side when
                    // metadata is 4 or more.
                    return iconMachineSide;
            }
    }
    
    @Override
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLiving, ItemStack par6ItemStack)
    {
            int metadata = par1World.func_72805_g(par2, par3, par4);
            // Turns yaw into quarter turns rounded to the nearest one, and & 3 keeps it in 0..3
            // even for negative yaw. Yaw 90 gives floor(1.5) = 1; yaw -90 gives floor(-0.5) = -1,
            // and -1 & 3 = 3.
            int angle = MathHelper.func_76128_c(par5EntityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
            int change = 0;

            // Maps quarter turns to facings: 0 to 3, 1 to 1, 2 to 2, 3 to 0. Yaw 0 therefore
            // stores facing 3, and yaw 180 stores facing 2.
            switch (angle)
            {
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
            // Mask 12 keeps bits 4 and 8 of the old metadata and replaces only the two facing
            // bits; flag 3 updates neighbours and sends the change to clients.
            par1World.func_72921_c(par2, par3, par4, (metadata & 12) + change, 3);
    }
    
    @Override
	public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
            int metadata = par1World.func_72805_g(x, y, z);
            int change = 0;
            // Steps the facing 0 to 3, 3 to 1, 1 to 2 and 2 to 0, so four wrench uses return the
            // block to where it started.
            switch (metadata & 3)
            {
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
            TileEntity tileEntity = par1World.func_147438_o(x, y, z);
            // updateFacing runs here, before the new metadata is written at the end of the method.
            if (tileEntity instanceof TileBaseUniversalElectrical)
            {
            	((TileBaseUniversalElectrical)tileEntity).updateFacing();
            }
            par1World.func_72921_c(x, y, z, (metadata & 12) + change, 3);
            // Returning true marks the wrench use as handled for every facing.
            return true;
    }
    
    @Override
	public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
            int metadata = world.func_72805_g(x, y, z);           
            // field_72995_K is set on the client world, so the GUI with id -1 is opened only from
            // the server side.
            if (!world.field_72995_K)
            {
                entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
                return true;
            }
            // The client also returns true so the click counts as used there too.
            return true;
    }

    @Override
	public TileEntity createTileEntity(World world, int metadata)
    {
            // Each placed block gets a fresh tile entity; the metadata argument does not change
            // which type is made.
            return new TileEntityAssemblyMachine();
    }
    
	public ItemStack getCompressor()
	{
		// One item with damage 0; func_149666_a uses this stack for the block's creative-tab
		// entry.
		return new ItemStack(this, 1, 0);
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // Adds only the damage-0 stack, so the tab shows one entry whatever item and tab are
        // passed.
        list.add(getCompressor());
    }
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // The damage of the picked stack comes from func_149643_k for that position, not from the
        // raw facing bits directly.
        int meta = func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, meta);
    }
	
	@Override
	public String getDescription(int meta)
	{
		// Null for every meta, while showDescription returns true for every meta.
		return null;
	}

	@Override
	public String getShiftDescription(int meta)
	{
		// Tooltip text is the translation of the key returned by
		// BlockHydroponicFarm$BlockAdvFuelLoader.㑄.
		return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
	}

	@Override
	public boolean showDescription(int meta)
	{
		return true;
	}
	
	// Bootstrap methods: bind a call site to a virtual method resolved by class and method name, cached per slot.
	private static Object bootstrapFindVirtualA(Object o, String s, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		// The three-slot array is created on first use by whichever bootstrap method runs first; A
		// stores in slot 1, B in slot 2 and C in slot 0.
		if (bootstrapCache == null) bootstrapCache = new Object[3];
		// dropParameterTypes(0, 1) removes the receiver from the call-site type to get the
		// method's own type for findVirtual. asType(type) then adapts the handle, whose first
		// parameter is the receiver, back to the full call-site type.
		if (bootstrapCache[1] == null) bootstrapCache[1] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapCache[1];
	}
	private static Object bootstrapFindVirtualB(Object o, String s, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null) bootstrapCache = new Object[3];
		if (bootstrapCache[2] == null) bootstrapCache[2] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapCache[2];
	}
	private static Object bootstrapFindVirtualC(Object o, String s, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null) bootstrapCache = new Object[3];
		// Same as A and B, but the class and method names come from 㑄 and the result is stored in
		// slot 0.
		if (bootstrapCache[0] == null) bootstrapCache[0] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapCache[0];
	}
	/**
	 * bootstrapCache is the shared store for the three bootstrap methods above. constant requires
	 * a bootstrap whose first of at least two parameters is a Lookup, runs it with the arguments,
	 * and casts the result through identity of the Class in arguments[2]. Errors pass through
	 * unchanged and other throwables are wrapped in BootstrapMethodError.
	 */
	private static transient volatile Object[] bootstrapCache; private static java.lang.Object constant(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... arguments) { try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) throw new java.lang.BootstrapMethodError(); return java.lang.invoke.MethodHandles.identity((java.lang.Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments)); } catch (java.lang.Error error) { throw error; } catch (java.lang.Throwable throwable) { throw new java.lang.BootstrapMethodError(throwable); } }
	/**
	 * arguments is (lookup, name, call type); the bootstrap's result is accepted only if it is a
	 * CallSite whose target type equals that call type.
	 */
	private static Object site(java.lang.invoke.MethodHandle bootstrap,java.lang.Object... arguments)
	{
		try
		{
			Object callSite = bootstrap.invokeWithArguments(arguments);
			if (callSite instanceof java.lang.invoke.CallSite)
			{
				// A type mismatch is rejected here, because the later invokeExact calls would fail
				// with a less direct error otherwise.
				if (((java.lang.invoke.CallSite)callSite).getTarget().type().equals(arguments[2]))
				{
					return callSite;
				}
				else
				{
					throw new java.lang.invoke.WrongMethodTypeException();
				}
			}
			else
			{
				// A non-CallSite result ends up as a BootstrapMethodError after the wrapping
				// below.
				throw new java.lang.ClassCastException();
			}
		}
		catch (java.lang.Error error)
		{
			// Errors such as LinkageError keep their own type so callers can store them in a
			// Linkage cell.
			throw error;
		}
		catch (java.lang.Throwable t)
		{
			// Any checked or runtime failure from the bootstrap is reported as a
			// BootstrapMethodError, which is itself a LinkageError.
			throw new java.lang.BootstrapMethodError(t);
		}
	}
	/**
	 * Turns a reflective exception into the matching LinkageError so it can be stored and rethrown
	 * later.
	 */
	private static java.lang.LinkageError failure(java.lang.ReflectiveOperationException exception)
	{
		// A cause that is already a LinkageError is returned as it is, without a new wrapper.
		if(exception.getCause() instanceof java.lang.LinkageError)
		{
			return (java.lang.LinkageError)exception.getCause();
		}
		// IncompatibleClassChangeError is the fallback; the three checks below replace it for
		// access, missing-method and missing-field exceptions.
		java.lang.LinkageError error = new java.lang.IncompatibleClassChangeError(exception.getMessage());
		if(exception instanceof java.lang.IllegalAccessException)
		{
			error = new java.lang.IllegalAccessError(exception.getMessage());
		}
		if(exception instanceof java.lang.NoSuchMethodException)
		{
			error = new java.lang.NoSuchMethodError(exception.getMessage());
		}
		if(exception instanceof java.lang.NoSuchFieldException)
		{
			error = new java.lang.NoSuchFieldError(exception.getMessage());
		}
		
		// The cause chain points at the original cause if one exists, otherwise at the exception
		// itself.
		error.initCause((exception.getCause() == null ? exception : exception.getCause()));
		return error;		
	}
	private static <T extends java.lang.Throwable> java.lang.RuntimeException pass(java.lang.Throwable error) throws T
	{
		// Erasure makes this cast unchecked, so any Throwable, checked or not, leaves the method
		// unwrapped. Callers write throw pass(t) only so the compiler sees a throw.
		throw (T)error;
	}
	// Holds a linked value or the linkage error for each call site slot; the first stored result wins.
	private static final class Linkage
	{
		/**
		 * Twenty-two cells, one for each helper slot 0 to 21, each used by exactly one helper
		 * method.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(22);
		final java.lang.Object value; final java.lang.LinkageError error;
		Linkage(java.lang.Object value, java.lang.LinkageError error)
		{
			this.value = value;
			this.error = error;
		}
		static Linkage keep(int idx, java.lang.Object value, java.lang.LinkageError error)
		{
			// compareAndSet stores only into an empty cell, so when two threads link at once both
			// go on with the value stored first.
			Linkage.cells.compareAndSet(idx, null, new Linkage(value, error));
			return Linkage.cells.get(idx);
		}
		java.lang.Object get()
		{
			// A failed link throws the same stored error on every later call instead of linking
			// again.
			if (error != null) throw error;
			return value;
		}
	}
	/**
	 * Returns the String built by a (StringBuilder)String call site cached in slot 0, used for the
	 * constructor's texture name.
	 */
	private static String buildString(StringBuilder stringbuilder)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(0);
		if (linkage == null)
		{
			try
			{
				// Both bootstrapHandle and site report failure as LinkageError, so the catch below
				// can store every linking failure in slot 0.
				linkage = Linkage.keep(0, site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), (""), stringFromBuilderType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(0, null, error);
			}
		}
		try
		{
			// invokeExact needs the exact (StringBuilder)String type; the String cast and the
			// StringBuilder argument supply it.
			return (String) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Caches in slot 1 a handle to a static method of this class with the bootstrap signature,
	 * found under the name in the literal.
	 */
	private static java.lang.invoke.MethodHandle bootstrapHandle()
	{
		Linkage linkage;
		linkage = Linkage.cells.get(1);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(BlockAssemblyMachine.class, (""), bootstrapType()), null);
			}
			catch (java.lang.ReflectiveOperationException exception)
			{
				// Reflective lookup failures are turned into LinkageErrors by failure so that
				// get() can rethrow them.
				linkage = Linkage.keep(1, null, failure(exception));
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(1, null, error);
			}
		}	
		return (java.lang.invoke.MethodHandle)linkage.get();
	}
	/**
	 * (Object, String, MethodType)Object is also the signature of the three bootstrapFindVirtual
	 * methods.
	 */
	private static java.lang.invoke.MethodType bootstrapType()
	{
		Class<?>[] params = new Class<?>[] {Object.class, String.class, java.lang.invoke.MethodType.class};
		return java.lang.invoke.MethodType.methodType(Object.class, params);
	}
	/**
	 * Call-site type for the buildString helpers: takes a StringBuilder and returns a String.
	 */
	private static java.lang.invoke.MethodType stringFromBuilderType()
	{
		Class<?>[] params = new Class<?>[] {StringBuilder.class};
		return java.lang.invoke.MethodType.methodType(String.class, params);
	}
	/**
	 * Appends value through a call site in slot 2, linked with the bootstrap from appendHandle; it
	 * adds the suffix in the constructor.
	 */
	private static StringBuilder append(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(2);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(2, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(2, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Bootstrap handle in slot 3, shared by all twelve append helpers; only the first of them to
	 * need it performs the lookup.
	 */
	private static java.lang.invoke.MethodHandle appendHandle()
	{
		Linkage linkage;
		linkage = Linkage.cells.get(3);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(3, java.lang.invoke.MethodHandles.lookup().findStatic(BlockAssemblyMachine.class, (""), bootstrapType()), null);
			}
			catch (java.lang.ReflectiveOperationException exception)
			{
				linkage = Linkage.keep(3, null, failure(exception));
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(3, null, error);
			}
		}	
		return (java.lang.invoke.MethodHandle)linkage.get();
	}
	/**
	 * Call-site type for the append helpers: takes a StringBuilder and a String and returns a
	 * StringBuilder.
	 */
	private static java.lang.invoke.MethodType appendType()
	{
		Class<?>[] params = new Class<?>[] {StringBuilder.class, String.class};
		return java.lang.invoke.MethodType.methodType(StringBuilder.class, params);
	}
	/**
	 * Slot 4, used for the constructor's prefix step.
	 */
	private static StringBuilder append2(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(4);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(4, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(4, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 5 holds the call site and slot 6 its bootstrap; the result is the value func_149645_b
	 * reports.
	 */
	private static int renderType(CommonProxy common, Block block)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(5);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(5, site(renderTypeHandle(), java.lang.invoke.MethodHandles.lookup(), (""), renderTypeType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(5, null, error);
			}
		}
		try
		{
			// The int cast is part of the exact (CommonProxy, Block)int type that invokeExact
			// checks.
			return (int) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(common, block);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Bootstrap handle for renderType, cached in slot 6 and looked up the same way as in
	 * bootstrapHandle.
	 */
	private static java.lang.invoke.MethodHandle renderTypeHandle()
	{
		Linkage linkage;
		linkage = Linkage.cells.get(6);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(6, java.lang.invoke.MethodHandles.lookup().findStatic(BlockAssemblyMachine.class, (""), bootstrapType()), null);
			}
			catch (java.lang.ReflectiveOperationException exception)
			{
				linkage = Linkage.keep(6, null, failure(exception));
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(6, null, error);
			}
		}	
		return (java.lang.invoke.MethodHandle)linkage.get();
	}
	private static java.lang.invoke.MethodType renderTypeType()
	{
		Class<?>[] params = new Class<?>[] {CommonProxy.class, Block.class};
		return java.lang.invoke.MethodType.methodType(int.class, params);
	}
	/**
	 * Slot 7, which finishes the name for the field_149761_L icon.
	 */
	private static String buildString2(StringBuilder stringbuilder)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(7);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(7, site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), (""), stringFromBuilderType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(7, null, error);
			}
		}
		try
		{
			return (String) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 8, which adds the suffix for the field_149761_L icon.
	 */
	private static StringBuilder append3(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(8);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(8, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(8, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 9, which adds the Galacticraft prefix for the field_149761_L icon.
	 */
	private static StringBuilder append4(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(9);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(9, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(9, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 10, which finishes the iconInput name.
	 */
	private static String buildString3(StringBuilder stringbuilder)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(10);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(10, site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), (""), stringFromBuilderType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(10, null, error);
			}
		}
		try
		{
			return (String) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 11, which adds the iconInput suffix.
	 */
	private static StringBuilder append5(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(11);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(11, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(11, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 12, which adds the iconInput prefix.
	 */
	private static StringBuilder append6(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(12);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(12, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(12, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 13, which finishes the iconOutput name.
	 */
	private static String buildString4(StringBuilder stringbuilder)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(13);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(13, site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), (""), stringFromBuilderType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(13, null, error);
			}
		}
		try
		{
			return (String) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 14, which adds the iconOutput suffix.
	 */
	private static StringBuilder append7(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(14);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(14, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(14, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 15, which adds the iconOutput prefix.
	 */
	private static StringBuilder append8(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(15);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(15, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(15, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 16, which finishes the iconMachineSide name.
	 */
	private static String buildString5(StringBuilder stringbuilder)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(16);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(16, site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), (""), stringFromBuilderType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(16, null, error);
			}
		}
		try
		{
			return (String) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 17, which adds the iconMachineSide suffix.
	 */
	private static StringBuilder append9(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(17);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(17, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(17, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 18, which adds the iconMachineSide prefix.
	 */
	private static StringBuilder append10(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(18);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(18, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(18, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 19, which finishes the iconCompressor name.
	 */
	private static String buildString6(StringBuilder stringbuilder)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(19);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(19, site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), (""), stringFromBuilderType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(19, null, error);
			}
		}
		try
		{
			return (String) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 20, which adds the iconCompressor suffix.
	 */
	private static StringBuilder append11(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(20);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(20, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(20, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
	/**
	 * Slot 21, the last cell, which adds ZaldaRex.ASSET_PREFIX for iconCompressor.
	 */
	private static StringBuilder append12(StringBuilder stringbuilder, String value)
	{
		Linkage linkage;
		linkage = Linkage.cells.get(21);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(21, site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), (""), appendType()), null);
			}
			catch (java.lang.LinkageError error)
			{
				linkage = Linkage.keep(21, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((java.lang.invoke.CallSite)linkage.get()).getTarget().invokeExact(stringbuilder, value);
		}
		catch(java.lang.Throwable throwable)
		{
			throw pass(throwable);
		}
	}
}
