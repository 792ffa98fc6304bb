/*
 * Defines one block type with four metadata variants, each with its own icon and drop rules.
 * Placement copies the item's damage value into the block's world metadata, and the drop methods
 * read that value back. Variants 2 and 3 drop items from GCItems and GSItems in random counts and
 * report themselves as valuable; variants 0 and 1 drop their own block. Icon names and random
 * counts come from private helpers, each of which links a call site once into its own slot of the
 * shared Linkage table and then invokes that site's target on every later call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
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

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class CeresBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
	/**
	 * One entry per variant, so there are four. Its length sets the size of textures, and through
	 * textures the number of creative-menu stacks and the range of valid icon metadata.
	 */
	public static String[] metadata = {CeresBlocks$0.ῖ(""), CeresBlocks$0.ῖ(""), CeresBlocks$0.ῖ(""), CeresBlocks$0.ῖ("")};
	/**
	 * Stays null-filled until func_149651_a runs, and is indexed directly by metadata 0 to 3.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	private static transient volatile Object[] callSites;
	
	public CeresBlocks()
	{
		super(Material.field_151576_e);
		
		func_149663_c(CeresBlocks$0.ῖ(""));
		func_149711_c(3);
		func_149672_a(field_149769_e);
		// The tool level is 2; the tool name is the string passed first.
		setHarvestLevel(CeresBlocks$0.ῖ(""), 2);
		func_149658_d(CeresBlocks$0.ῖ(""));
	}
	
	public int func_149692_a(int metadata)
	{
		// Maps the dropped item's damage from metadata: 2 gives 4, 3 gives 0, and any other value
		// passes through unchanged, so 1 gives 1. It works together with func_149650_a, so
		// metadata 2 drops GSItems.BasicItems with damage 4.
		return metadata == 2 ? 4 : metadata == 3 ? 0 : metadata;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		// The placed variant is the item stack's damage value, written with update flag 3. A stack
		// whose damage is outside 0 to 3 still places, and its icon then falls back to the first
		// texture.
		world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
	}
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) 
	{
		return true;
	}

	@Override
	public void func_149651_a(IIconRegister icon)
	{
		super.func_149651_a(icon);
		// Each variant's icon name is built in four steps. A fresh builder is passed through
		// linkAppend3 with the asset prefix, then through linkAppend2 with a constant, then
		// through linkAppend with linkString of that variant's entry, and finally through
		// linkToString.
		for (int i = 0; i < this.metadata.length; i++)
		{
			this.textures[i] = icon.func_94245_a(linkToString(linkAppend(linkAppend2(linkAppend3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), CeresBlocks$0.ῖ("")), linkString(this.metadata[i]))));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int metadata)
	{
		// Guards against metadata outside the array. For example, 7 or -1 both return textures[0]
		// instead of throwing.
		if (metadata >= 0 && metadata < this.textures.length)
		{
			return this.textures[metadata];
		}
		return this.textures[0];
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs creativeTabs, List list)
	{
		for (int i = 0; i < this.textures.length; i++)
		{
			// Adds stacks with damage 0, 1, 2 and 3 in that order. The stack count follows
			// textures.length, not metadata.length, but the two are equal.
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public Item func_149650_a(int metadata, Random random, int par3)
    {
		// Metadata 3 drops GCItems.meteoricIronRaw and metadata 2 drops GSItems.BasicItems.
		// Metadata 0, 1 and any other value drop this block's own item.
		return metadata == 3 ? GCItems.meteoricIronRaw : metadata == 2 ? GSItems.BasicItems : Item.func_150898_a(this);
    }
	
	@Override
	public int quantityDropped(int i, int fortune, Random random)
    {
		// Metadata 3 and metadata 2 both add the int returned for bound 2 to a base of 1. They use
		// separate call-site slots, 8 and 10, that share one bootstrap handle. Every other
		// metadata drops exactly 1.
		return i == 3 ? 1 + linkRandom(random, 2) : i == 2 ? 1 + linkRandom2(random, 2) : 1;
    }

	@Override
	public boolean isValueable(int metadata) 
	{
		// Only the two variants that drop foreign items are reported as valuable.
		return metadata == 2 || metadata == 3 ? true : false;
	}

	// Bootstrap methods: each resolves a virtual method from a class and name given by encoded strings
	private static Object 僤(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[1] == null)
		{
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CeresBlocks$1.嶵("")), CeresBlocks$1.嶵(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object 㦂(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[3] == null)
		{
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CeresBlocks$2.ӯ("")), CeresBlocks$2.ӯ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object 獱(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[0] == null)
		{
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CeresBlocks$3.繆("")), CeresBlocks$3.繆(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object 꽆(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[2] == null)
		{
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(CeresBlocks$3.繆("")), CeresBlocks$3.繆(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static String linkToString(StringBuilder builder)
	{
		// Slot 0 holds the call site of type (StringBuilder)String. On the first call it is null,
		// so the site is built from the handle in slot 1.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				// BootstrapMethodError is a LinkageError, so a failed link is cached here too.
				// Every later call then rethrows the same error without trying to link again.
				linked = Linkage.keep(0, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(0, null, error);
			}
		}
		try
		{
			// invokeExact needs the call's static type to match the target exactly. That is why
			// the result is cast to String and the argument is typed StringBuilder.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown)
		{
			// Rethrows whatever the target threw, checked or not, without wrapping it.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle toStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				// A reflective failure is turned into a matching LinkageError by failure, so it
				// can be stored in the slot like any other link error.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CeresBlocks.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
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
		// Matches the three arguments that Linkage.site passes: a lookup, a name and the call-site
		// type.
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType toStringType()
	{
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder linkAppend(StringBuilder builder, String text)
	{
		// Slots 2, 4 and 5 each hold their own (StringBuilder,String)StringBuilder site. All three
		// are built from the single bootstrap handle cached in slot 3.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendBootstrap()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(CeresBlocks.class, "", bootstrapType()), null);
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

	private static MethodType appendType()
	{
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder linkAppend2(StringBuilder builder, String text)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder linkAppend3(StringBuilder builder, String text)
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(5, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String linkString(String text)
	{
		// Slot 6 holds a (String)String site, whose bootstrap handle is cached in slot 7.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(6, Linkage.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(6, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle stringBootstrap()
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(CeresBlocks.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(7, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType stringType()
	{
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static int linkRandom(Random random, int bound)
	{
		// Slot 8 holds a (Random,int)int site, whose bootstrap handle is cached in slot 9.
		// linkRandom2 uses slot 10 with the same handle.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(8, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle randomBootstrap()
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(CeresBlocks.class, "", bootstrapType()), null);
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

	private static MethodType randomType()
	{
		Class<?>[] parameters = {Random.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static int linkRandom2(Random random, int bound)
	{
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(10, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(10, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	// Caches each linked call site (or the error from linking it) once per slot
	private static final class Linkage
	{
		/**
		 * Eleven slots, indexed 0 to 10, cover every helper above. A slot never goes back to null
		 * once it is set.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// The first thread to store into a slot wins. Reading the slot back means racing
			// threads all use that one stored Linkage, even if they built their own.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			// A cached failure is rethrown on every use, so a slot that failed to link never
			// retries.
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
				Object made = bootstrap.invokeWithArguments(arguments);
				// The bootstrap result must be a CallSite whose target type equals the requested
				// type, arguments[2]. Otherwise the invokeExact calls that follow would not match.
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}
				return made;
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
			// A cause that is already a LinkageError is returned as it is. Otherwise the checks
			// run in order and each matching type replaces the default: IllegalAccessException
			// becomes IllegalAccessError, and NoSuchMethodException becomes NoSuchMethodError.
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
			// Keeps the underlying cause where there is one, and otherwise the reflective
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			// The unchecked cast lets checked throwables leave callers that do not declare them.
			// The RuntimeException return type lets callers write throw at the call, so the
			// compiler sees that the branch ends.
			throw (T) thrown;
		}
	}

}
