/*
 * Defines a rotatable machine block that creates a TileEntityThermodynamicReactor tile, stores its
 * facing in the low two metadata bits and opens a GUI when used. Bits 2 and 3 (mask 12) survive
 * placement and wrench turns, decide whether a tile is created, and are the only bits the dropped
 * item keeps. Texture names, the render type and the description text come from private static
 * helpers. Each helper links a call site once through a bootstrap method of this class, caches the
 * site or its linkage error in the shared Linkage cell array, and then calls the site's target
 * with invokeExact.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityThermodynamicReactor;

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

public class BlockThermodynamicReactor extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{

    /**
     * A tile is created only when meta & 12 equals this value, so metas 0 to 3 all qualify
     * whatever their facing.
     */
    public static final int GENERATOR_METADATA = 0;

    public BlockThermodynamicReactor(String materialName)
    {
        super(GCBlocks.machine);
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        // The texture name is the Galacticraft prefix followed by a string from another class's
        // helper, joined through append2, then append, then toStr.
        this.func_149658_d(toStr(append(append2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""))));
        this.func_149663_c(materialName);
    }

    @Override
    public void func_149749_a(World worldIn, int x, int y, int z, Block block, int meta)
    {
        // The multiblock tile is notified before super runs, so it can clean up while it is still
        // at this position.
        final TileEntity t = worldIn.func_147438_o(x, y, z);
        if (t instanceof IMultiBlock)
        {
            ((IMultiBlock) t).onDestroy(t);
        }
        super.func_149749_a(worldIn, x, y, z, block, meta);
    }

    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public int func_149645_b()
    {
        // If the call site fails to link, the same stored error is thrown here on every later
        // call.
        return renderType(ZaldaRex.proxy, this);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // This one icon is used for every side and meta by both getIcon overloads.
        this.field_149761_L =
                iconRegister.func_94245_a(toStr2(append3(append4(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""))));
    }

    @Override
    public void func_149734_b(World world, int x, int y, int z, Random rand)
    {
        world.func_147438_o(x, y, z);
    }

    @Override
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int side)
    {
        // The meta is read and passed on, but the icon returned does not depend on it.
        final int meta = access.func_72805_g(x, y, z);
		
        return this.func_149691_a(side, meta);

    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
		return field_149761_L;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        final int metadata = world.func_72805_g(x, y, z);
        // Yaw is turned into a quarter-turn index. Yaw 90 gives 90*4/360 + 0.5 = 1.5, floored to
        // 1; yaw 0 gives 0.5, floored to 0. The & 3 keeps negative and large yaws in 0..3.
        final int angle = MathHelper.func_76128_c((entityLiving.field_70177_z * 4F) / 360F + 0.5D) & 3;
        int change = 0;

        // The lower two metadata bits hold the facing; the upper bits are kept.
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

        // Example: stored meta 6 with angle 1 gives (6 & 12) + 1 = 4 + 1 = 5. Flag 3 is passed as
        // the update-flags argument of the metadata write.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
    }

    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);
        int change = 0;
        // Each wrench use moves the facing one step around the cycle 0→3→1→2→0, so four uses
        // return it to where it started.
        final int orientation = metadata & 3;

        switch (orientation)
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

        // Example: meta 5 has upper bits 4 and orientation 1, which becomes 2, so the new meta is
        // 6.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);

        return true;
    }

    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityplayer, int side, float hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);
        // Only the server side opens the GUI, with id -1. Both branches return true.
        if (!world.field_72995_K)
        {
            entityplayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {

        // Meta 3 gives 3 & 12 = 0, so a tile is created. Meta 4 gives 4, so null is returned and
        // no tile exists at that position.
        if ((metadata & 12) == GENERATOR_METADATA)
        {
            return new TileEntityThermodynamicReactor();
        }

        return null;
    }

    public ItemStack getGenerator()
    {
        // Builds a stack of one with meta 0, the only meta that is listed for this block.
        return new ItemStack(this, 1, GENERATOR_METADATA);
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tabs, List list)
    {
        // Only one variant, the generator stack, is added to the list.
        list.add(getGenerator());
    }

    @Override
    public int func_149692_a(int metadata)
    {
        // The facing bits are dropped, so a block with meta 6 drops an item with meta 4.
        return (metadata & 12);
    }

	@Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) 
    {
       // The picked stack takes the block's damage value for that position, not its raw metadata.
       int meta = this.func_149643_k(world, x, y, z);
       return new ItemStack(this, 1, meta);
    }
		
	@Override
	public String getDescription(int meta) {
		// The text is built in this order: the translated string, then a second string, then the
		// energy coefficient from GSConfigEnergy.
		return toStr3(appendFloat(append5(append6(new StringBuilder(),GCCoreUtil.translate(BlockAssemblyMachine$BlockRecycler.㧘(""))),BlockAssemblyMachine$BlockRecycler.㧘("")),GSConfigEnergy.coefficientThermodynamicGenerator));
	}

	@Override
	public String getShiftDescription(int meta) {
		return GCCoreUtil.translate(BlockAssemblyMachine$BlockRecycler.㧘(""));
	}

	@Override
	public boolean showDescription(int meta) {
		return true;
	}
	
    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public int func_149701_w()
    {
        return 1;
    }
	
    @Override
    public boolean func_149686_d()
    {
        return false;
    }
	
	private static Object callSite3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// The array is created on first use. Slots 0 to 3 each belong to one of callSite0 to
		// callSite3, and a filled slot is returned unchanged on every later call.
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[3] == null)
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")),BlockRocketAssembly$BlockAdvFuelLoader.㜠( "" ),type.dropParameterTypes(0,1)).asType(type));
		return callSites[3];
	}

	private static Object callSite0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
			callSites = new Object[4];
		// Built the same way as slot 3, but the class and method names come from a different
		// helper.
		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")),BlockAssemblyMachine$BlockRecycler.㧘( "" ),type.dropParameterTypes(0,1)).asType(type));
		return callSites[0];
	}

	private static Object callSite1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")),BlockRocketAssembly$BlockAdvFuelLoader.㜠( "" ),type.dropParameterTypes(0,1)).asType(type));
		return callSites[1];
	}

	private static Object callSite2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")),BlockAssemblyMachine$BlockRecycler.㧘( "" ),type.dropParameterTypes(0,1)).asType(type));
		return callSites[2];
	}

	/**
	 * Holds the four ConstantCallSite objects made by the callSiteN methods. It stays null until
	 * one of them runs.
	 */
	private static transient volatile Object[] callSites;

	private static String toStr(StringBuilder arg0)
	{
		// Cell 0 is owned by this helper alone. toStr2 and toStr3 share its bootstrap handle but
		// use their own cells, 7 and 10.
		Linkage link = Linkage.cells.get(0);
		if (link == null)
			try
			{
				// The bootstrap receives a lookup, an empty name and the (StringBuilder)String
				// type. Linkage.site rejects a site whose target type differs from this type.
				link = Linkage.keep(0, Linkage.site(handleString(),MethodHandles.lookup(),"",stringType()), null);
			}
			catch (LinkageError e)
			{
				// A linkage failure is stored in the cell, so later calls rethrow it without
				// trying to link again.
				link = Linkage.keep(0, null, e);
			}
		try
		{
			// invokeExact needs the call's static types to match the target exactly, which is why
			// the argument is declared StringBuilder and the result is cast to String.
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		}
		catch (Throwable e)
		{
			// Any Throwable, including a checked one, is rethrown as it is through Linkage.pass.
			throw Linkage.pass(e);
		}
	}

	/**
	 * Finds a static method of this class with the bootstrap signature (Object, String,
	 * MethodType) returning Object, and caches it in cell 1.
	 */
	private static MethodHandle handleString()
	{
		Linkage link = Linkage.cells.get(1);
		if (link == null)
			try
			{
				link = Linkage.keep(1,MethodHandles.lookup().findStatic(BlockThermodynamicReactor.class,"", bootstrapType()), null);
			}
			catch (ReflectiveOperationException e)
			{
				// Reflective exceptions are turned into a LinkageError so they can be cached and
				// rethrown like the other failures.
				link = Linkage.keep(1, null, Linkage.failure(e));
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(1, null, e);
			}
		return (MethodHandle) link.get();
	}

	private static MethodType bootstrapType()
	{
		// This signature matches the callSiteN methods: lookup, name and requested type in, call
		// site out.
		Class<?>[] par = new Class[]{ Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class,par);
	}

	private static MethodType stringType()
	{
		Class<?>[] par = new Class[]{ StringBuilder.class };
		return MethodType.methodType(String.class,par);
	}

	/**
	 * Same pattern as toStr but uses cell 2, with the append bootstrap handle and a
	 * (StringBuilder, String)StringBuilder type.
	 */
	private static StringBuilder append(StringBuilder arg0, String arg1)
	{
		Linkage link = Linkage.cells.get(2);
		if (link == null)
			try
			{
				link = Linkage.keep(2, Linkage.site(handleAppend(),MethodHandles.lookup(),"",appendType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(2, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleAppend()
	{
		// The bootstrap lookup is shared by every append helper. It is cached once here in cell 3.
		Linkage link = Linkage.cells.get(3);
		if (link == null)
			try
			{
				link = Linkage.keep(3,MethodHandles.lookup().findStatic(BlockThermodynamicReactor.class,"", bootstrapType()), null);
			}
			catch (ReflectiveOperationException e)
			{
				link = Linkage.keep(3, null, Linkage.failure(e));
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(3, null, e);
			}
		return (MethodHandle) link.get();
	}

	private static MethodType appendType()
	{
		Class<?>[] par = new Class[]{ StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class,par);
	}

	/**
	 * Identical to append except that it owns cell 4, so it links its own call site.
	 */
	private static StringBuilder append2(StringBuilder arg0, String arg1)
	{
		Linkage link = Linkage.cells.get(4);
		if (link == null)
			try
			{
				link = Linkage.keep(4, Linkage.site(handleAppend(),MethodHandles.lookup(),"",appendType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(4, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	/**
	 * Owns cell 5. It links a site of type (CommonProxy, Block)int and returns the target's int
	 * result unboxed through the exact cast.
	 */
	private static int renderType(CommonProxy arg0, Block arg1)
	{
		Linkage link = Linkage.cells.get(5);
		if (link == null)
			try
			{
				link = Linkage.keep(5, Linkage.site(handleRender(),MethodHandles.lookup(),"",renderType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(5, null, e);
			}
		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleRender()
	{
		// Performs the same lookup as handleString and handleAppend but caches it separately, in
		// cell 6.
		Linkage link = Linkage.cells.get(6);
		if (link == null)
			try
			{
				link = Linkage.keep(6,MethodHandles.lookup().findStatic(BlockThermodynamicReactor.class,"", bootstrapType()), null);
			}
			catch (ReflectiveOperationException e)
			{
				link = Linkage.keep(6, null, Linkage.failure(e));
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(6, null, e);
			}
		return (MethodHandle) link.get();
	}

	private static MethodType renderType()
	{
		Class<?>[] par = new Class[]{ CommonProxy.class, Block.class };
		return MethodType.methodType(int.class,par);
	}

	private static String toStr2(StringBuilder arg0)
	{
		// Same as toStr, with its own cell 7.
		Linkage link = Linkage.cells.get(7);
		if (link == null)
			try
			{
				link = Linkage.keep(7, Linkage.site(handleString(),MethodHandles.lookup(),"",stringType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(7, null, e);
			}
		try
		{
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder append3(StringBuilder arg0, String arg1)
	{
		// Same as append, with its own cell 8.
		Linkage link = Linkage.cells.get(8);
		if (link == null)
			try
			{
				link = Linkage.keep(8, Linkage.site(handleAppend(),MethodHandles.lookup(),"",appendType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(8, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder append4(StringBuilder arg0, String arg1)
	{
		// Same as append, with its own cell 9.
		Linkage link = Linkage.cells.get(9);
		if (link == null)
			try
			{
				link = Linkage.keep(9, Linkage.site(handleAppend(),MethodHandles.lookup(),"",appendType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(9, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static String toStr3(StringBuilder arg0)
	{
		// Same as toStr, with its own cell 10.
		Linkage link = Linkage.cells.get(10);
		if (link == null)
			try
			{
				link = Linkage.keep(10, Linkage.site(handleString(),MethodHandles.lookup(),"",stringType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(10, null, e);
			}
		try
		{
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	/**
	 * Owns cell 11. It links a site of type (StringBuilder, float)StringBuilder, so the float is
	 * passed unboxed.
	 */
	private static StringBuilder appendFloat(StringBuilder arg0, float arg1)
	{
		Linkage link = Linkage.cells.get(11);
		if (link == null)
			try
			{
				link = Linkage.keep(11, Linkage.site(handleFloat(),MethodHandles.lookup(),"",floatType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(11, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleFloat()
	{
		// Cached in cell 12 and used only by appendFloat.
		Linkage link = Linkage.cells.get(12);
		if (link == null)
			try
			{
				link = Linkage.keep(12,MethodHandles.lookup().findStatic(BlockThermodynamicReactor.class,"", bootstrapType()), null);
			}
			catch (ReflectiveOperationException e)
			{
				link = Linkage.keep(12, null, Linkage.failure(e));
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(12, null, e);
			}
		return (MethodHandle) link.get();
	}

	private static MethodType floatType()
	{
		Class<?>[] par = new Class[]{ StringBuilder.class, float.class };
		return MethodType.methodType(StringBuilder.class,par);
	}

	private static StringBuilder append5(StringBuilder arg0, String arg1)
	{
		// Same as append, with its own cell 13.
		Linkage link = Linkage.cells.get(13);
		if (link == null)
			try
			{
				link = Linkage.keep(13, Linkage.site(handleAppend(),MethodHandles.lookup(),"",appendType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(13, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder append6(StringBuilder arg0, String arg1)
	{
		// Same as append, with its own cell 14, the last of the 15 cells.
		Linkage link = Linkage.cells.get(14);
		if (link == null)
			try
			{
				link = Linkage.keep(14, Linkage.site(handleAppend(),MethodHandles.lookup(),"",appendType()), null);
			}
			catch (LinkageError e)
			{
				link = Linkage.keep(14, null, e);
			}
		try
		{
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	// Lazily linked call sites or handles, one cached result (or linkage error) per cell.
	private static final class Linkage
	{
		/**
		 * One slot for each index from 0 to 14. Each helper reads and fills only its own fixed
		 * index.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);

		final Object value;
		final LinkageError error;

		Linkage(Object v, LinkageError e)
		{
			value = v;
			error = e;
		}

		/**
		 * When two threads link at the same time, compareAndSet keeps the first stored result.
		 * Both then return that same stored result.
		 */
		static Linkage keep(int index, Object v, LinkageError e)
		{
			cells.compareAndSet(index, null, new Linkage(v, e));
			return cells.get(index);
		}

		/**
		 * A cell that holds an error throws it on every access, so a failed link is never retried.
		 */
		Object get()
		{
			if (error != null)
				throw error;
			return value;
		}

		static Object site(MethodHandle handle, Object... arg)
		{
			try
			{
				// Calls the bootstrap with (lookup, name, type). arg[2] is the requested
				// MethodType that the site's target must equal.
				Object site = handle.invokeWithArguments(arg);
				if (!(site instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) site).getTarget().type().equals(arg[2]))
					throw new WrongMethodTypeException();
				return site;
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable e)
			{
				// Errors pass through unchanged. Any other Throwable from the bootstrap is wrapped
				// in a BootstrapMethodError.
				throw new BootstrapMethodError(e);
			}
		}

		static Object constant(MethodHandle handle, Object... arg)
		{
			try
			{
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arg[2]).invoke(handle.invokeWithArguments(arg));
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable e)
			{
				throw new BootstrapMethodError(e);
			}
		}

		static LinkageError failure(ReflectiveOperationException arg0)
		{
			// A LinkageError cause is reused directly. Otherwise the exception type picks the
			// matching error: IllegalAccessError, NoSuchMethodError or NoSuchFieldError, falling
			// back to IncompatibleClassChangeError.
			if (arg0.getCause() instanceof LinkageError)
				return (LinkageError) arg0.getCause();
			LinkageError e = new IncompatibleClassChangeError(arg0.getMessage());
			if (arg0 instanceof IllegalAccessException)
				e = new IllegalAccessError(arg0.getMessage());
			if (arg0 instanceof NoSuchMethodException)
				e = new NoSuchMethodError(arg0.getMessage());
			if (arg0 instanceof NoSuchFieldException)
				e = new NoSuchFieldError(arg0.getMessage());
			// The cause is the original exception's cause when it has one, and otherwise the
			// exception itself.
			e.initCause(arg0.getCause() == null ? arg0 : arg0.getCause());
			return e;
		}

		/**
		 * The unchecked cast to T lets any Throwable be thrown without declaring it. The
		 * RuntimeException return type lets callers write throw in front of the call.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable arg0) throws T
		{
			throw (T) arg0;
		}
	}
}
