/*
 * Defines one block with eleven metadata variants, 0 to 10, whose decoded names drive icon
 * registration, the creative-tab list and per-side texture lookup. Variants 8, 9 and 10 drop other
 * items and can gain a fortune bonus. Every other variant drops the block's own item, with its
 * metadata passed through func_149692_a. Placement copies the held stack's damage into the world
 * metadata. String building, name conversion and the fortune bonus all go through method handles
 * that are linked on first use and cached in Linkage.cells, so a failed link is stored and
 * rethrown on every later call.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class ProximaBBlocks extends Block implements ITerraformableBlock
{
	/**
	 * Eleven decoded variant names, one per metadata index. The array's length sizes textures, so
	 * it also sets how many variants are listed and which metadata values get their own icon.
	 */
	public static String[] metadata = new String[] {ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode(""), ProximaBBlocksStrings.decode("")};
	/**
	 * One icon per metadata index, filled by func_149651_a. It must be filled before func_149691_a
	 * reads from it.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	/**
	 * Two extra icons used only by variant 3. Slot 0 is for side 1 and slot 1 is for every side
	 * other than 0 and 1.
	 */
	protected IIcon[] othertextures = new IIcon[2];
	/**
	 * Four lazily created call-site slots, one per bootstrapSiteN method, indexed by the digit in
	 * that method's name.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * Material, a hardness of 2.0 and harvest level 2 for a decoded tool class are set here. The
	 * name and texture strings given to func_149663_c and func_149658_d are decoded when the block
	 * is constructed.
	 */
	public ProximaBBlocks()
	{
		super(Material.field_151576_e);
		this.func_149663_c(ProximaBLogsBlockStrings.decode(""));
		this.func_149711_c(2.0F);
		this.setHarvestLevel(ProximaBLogsBlockStrings.decode(""), 2);
		this.func_149658_d(ProximaBLogsBlockStrings.decode(""));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
    public boolean isTerraformable(World world, int x, int y, int z) 
    {
        // Returns true for every position, whatever the coordinates or world.
        return true;
    }
		
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune)
    {
        // Only metadata 8, 9 and 10 map to foreign items; any other value falls through to the
        // block's own item.
        switch (metadata)
        {
        case 8:
        	return Items.field_151044_h;
        case 9:
        	return GCItems.basicItem;
        case 10:
        	return Items.field_151166_bC;
        }
        
        return Item.func_150898_a(this);
    }
	
	@Override
    public int quantityDropped(int metadata, int fortune, Random random)
    {
        // Only the three foreign-drop variants use fortune. For example, metadata 9 with fortune 0
        // gives 1, and metadata 9 with fortune 2 gives 1 plus whatever bonusDrops returns for that
        // Random and fortune.
        if (metadata == 8 || metadata == 9 || metadata == 10)
        {
            int j = 1;

            if (fortune > 0)
            {
                j += bonusDrops(random, fortune);
            }

            return j;
        }

        // All other variants drop exactly one item, whatever the fortune level.
        return 1;
    }
	
	@Override
	public int func_149692_a(int metadata)
    {	        
        // 8 and 10 map to 0 and 9 maps to 2, while any other value passes through unchanged, so
        // metadata 5 yields 5.
        switch (metadata)
        {
        case 8:
        	return 0;
        case 9:
        	return 2;
        case 10:
        	return 0;
        }
        
        return metadata;
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase living, ItemStack itemStack)
    { 
		int meta = itemStack.func_77960_j();
		
        // Flag 3 both notifies neighbours and sends the change to clients, so the placed block
        // shows the variant of the stack it came from.
        world.func_72921_c(x, y, z, meta, 3);
    }

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		super.func_149651_a(iconRegister);
		
		for (int i = 0; i < metadata.length; i++) 
		{
			// Each icon path is ASSET_PREFIX, then a decoded segment, then convertName of that
			// variant's name, joined left to right by chained appendText calls on one builder.
			this.textures[i] = iconRegister.func_94245_a(builderToString(appendText(appendText(appendText(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ProximaBLogsBlockStrings.decode("")), convertName(metadata[i]))));
		}
		
		// These two icons are built from the prefix plus a decoded segment, without a variant
		// name.
		othertextures[0] = iconRegister.func_94245_a(builderToString(appendText(appendText(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ProximaBLogsBlockStrings.decode(""))));
		othertextures[1] = iconRegister.func_94245_a(builderToString(appendText(appendText(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ProximaBLogsBlockStrings.decode(""))));
	}
	
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int par1, int meta)
    {                
        // Any metadata outside 0 to 10, such as -1 or 12, falls back to textures[0] instead of
        // indexing out of bounds.
        if (meta >= 0 && meta < textures.length) 
        {
        	// Variant 3 is the only per-side case. Side 1 gets othertextures[0], side 0 gets
        	// textures[0] and any other side, such as 4, gets othertextures[1].
        	if (meta == 3)
        	{
        		if (par1 == 1)
        		{
        			return othertextures[0];
        		}
        		else if (par1 == 0)
                {
                    return textures[0];
                }
        		else
        		{
        			return othertextures[1];
        		}
        	}        		
        	else   	
                return textures[meta];
        }
        else
        	return textures[0];
    }
	
	@Override
	public void func_149666_a(Item item, CreativeTabs creativeTab, List list)
	{
		// Lists one stack per texture slot with count 1 and damage i, giving eleven stacks for
		// damages 0 to 10.
		for (int i = 0; i < textures.length; i++)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable)
    {		
        // Returns true only when the plantable is that exact block object and the block at x, y, z
        // is this block with metadata 0; every other case defers to the parent class.
        if (plantable == Blocks.field_150330_I && world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 0)
        {
            return true;
        }        
        else
        {
            return super.canSustainPlant(world, x, y, z, direction, plantable);
        }
    }

	// Bootstrap methods: each resolves a virtual method once and caches its call site in a slot.
	private static Object bootstrapSite3(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// The shared array is created on the first call to any bootstrapSiteN. Each method then
		// fills only its own slot once and returns the same call site on later calls.
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[3] == null)
		{
			// The receiver parameter is dropped before findVirtual because that lookup adds it
			// back itself. For a call type of (StringBuilder, String)StringBuilder, the lookup
			// searches for a virtual method taking (String) and returning StringBuilder. asType
			// then adapts the handle to the full call type, so the site's target type matches
			// exactly.
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ProximaBBlocksStrings.decode("")), ProximaBBlocksStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object bootstrapSite0(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[0] == null)
		{
			// Same scheme as slot 3, storing into slot 0.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ProximaBBlocksStrings.decode("")), ProximaBBlocksStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object bootstrapSite1(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[1] == null)
		{
			// Same scheme, storing into slot 1.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ProximaBBlocksStrings.decode("")), ProximaBBlocksStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object bootstrapSite2(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[2] == null)
		{
			// Same scheme, storing into slot 2, with its class and method names taken from the
			// other decoder class.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ProximaBLogsBlockStrings.decode("")), ProximaBLogsBlockStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static int bonusDrops(Random random, int fortune)
	{
		// Cell 0 caches the linked call site for this helper, and cell 1 caches the bootstrap
		// handle used to make it.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				// The arguments to Linkage.site are the bootstrap handle, a lookup, an empty name
				// and the type (Random, int)int. site then checks that the returned target has
				// exactly that type.
				linked = Linkage.keep(0, Linkage.site(handleForBonus(), MethodHandles.lookup(), "", bonusType()), null);
			}
			catch (LinkageError error)
			{
				// A link failure is stored in the cell as well, so later calls rethrow the same
				// error instead of retrying.
				linked = Linkage.keep(0, null, error);
			}
		}
		try
		{
			// invokeExact needs the cast to int and arguments of exactly Random and int to match
			// bonusType; any other shape throws WrongMethodTypeException.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, fortune);
		}
		catch (Throwable thrown)
		{
			// Linkage.pass rethrows the Throwable unchanged, including checked exceptions, and the
			// outer throw only satisfies the compiler.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleForBonus()
	{
		// Cell 1 holds the static bootstrap method found by findStatic with the signature from
		// bootstrapType, or the error from that lookup.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ProximaBBlocks.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				// Reflective exceptions are converted to the matching LinkageError so they fit the
				// Linkage error field.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		// This (Object, String, MethodType)Object shape matches the four bootstrapSiteN
		// signatures.
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType bonusType()
	{
		Class<?>[] parameters = {Random.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static String builderToString(StringBuilder builder)
	{
		// Cells 2 and 3 play the same roles for builder-to-string conversion that cells 0 and 1
		// play for bonusDrops.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(handleForToString(), MethodHandles.lookup(), "", toStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		try
		{
			// The target has type (StringBuilder)String, as checked against toStringType during
			// linking.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleForToString()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ProximaBBlocks.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType toStringType()
	{
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendText(StringBuilder builder, String text)
	{
		// Cells 4 and 5 back this helper. It returns the builder it was given, which is what lets
		// func_149651_a nest calls.
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(4, Linkage.site(handleForAppend(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		try
		{
			// The call must match appendType exactly: a StringBuilder and a String in, a
			// StringBuilder out.
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleForAppend()
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ProximaBBlocks.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(5, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendType()
	{
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static String convertName(String name)
	{
		// Cells 8 and 9 back name conversion. Cells 6, 7 and 10 to 15 are never read or written
		// here.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(8, Linkage.site(handleForName(), MethodHandles.lookup(), "", nameType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		}
		try
		{
			// Runs the linked (String)String target on one variant name.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleForName()
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ProximaBBlocks.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(9, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType nameType()
	{
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(String.class, parameters);
	}

	// Holds a linked value or the error raised while linking it.
	private static final class Linkage
	{
		/**
		 * Sixteen lazily filled slots, each either null or a Linkage holding a value or an error.
		 * The index each helper uses must stay unique to it.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// compareAndSet lets only the first writer fill a slot. The re-read returns that
			// winner, so a thread that loses a race uses the stored value or error instead of its
			// own.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			// A stored error is thrown again on every call, so one failed link keeps failing the
			// same way.
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				// The arguments are lookup, name and type in that order, which is why arguments[2]
				// is taken as the requested MethodType below.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}
				// WrongMethodTypeException and the ClassCastException above are not Errors, so the
				// last catch wraps both in a BootstrapMethodError.
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}
				return made;
			}
			catch (Error error)
			{
				// Errors, such as a LinkageError from the bootstrap method, pass through without
				// being wrapped.
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error error)
			{
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown)
		{
			// If the cause is already a LinkageError it is returned as it is. Otherwise the
			// exception type picks the error, so NoSuchMethodException becomes NoSuchMethodError,
			// and ClassNotFoundException, which matches none of the checks, stays an
			// IncompatibleClassChangeError.
			if (thrown.getCause() instanceof LinkageError)
			{
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The new error's cause is the inner cause when there is one, otherwise the reflective
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			// The cast to T is erased, so nothing is checked at run time and the original
			// Throwable is thrown as it is; the declared RuntimeException return exists only so
			// callers can write throw.
			throw (T) thrown;
		}
	}
}
