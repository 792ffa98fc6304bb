/*
 * Builds the item form of the wire block. The stack's damage value serves as metadata: it picks
 * the icon, and it picks the unlocalized name, which is a prefix plus an entry of
 * BlockDuraluminumWire.names. The name's StringBuilder work goes through three private static
 * helpers. Each one links a CallSite through a bootstrap method handle and then calls its target
 * with invokeExact. Linked sites, bootstrap handles and any LinkageError from linking share the
 * five-slot Linkage.cells array, which keeps only the first result stored in each slot.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.BlockDuraluminumWire;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import micdoodle8.mods.galacticraft.core.items.ItemBlockDesc;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * Item form of the duraluminum wire block, with one subtype per metadata value.
 */
public class ItemBlockDuraluminumWire extends ItemBlockDesc
{
	private static transient volatile Object[] cache;

    /**
     * An ItemBlock for the wire block and its metadata subtypes.
     */
    public ItemBlockDuraluminumWire(Block id)
    {
        super(id);
        // Passes 0 and then true to inherited setters. Together with func_77647_b returning its
        // argument unchanged, the stack's damage value reaches the icon and name lookups as the
        // metadata.
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta)
    {
        // Asks field_150939_a for its icon with 0 as the first argument and the item's meta as the
        // second, so each subtype shows the block's icon for that metadata.
        return this.field_150939_a.func_149691_a(0, meta);
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        String name = "";
        // Metadata 0 and 1 select the first two entries of names. Any other value, such as 5,
        // falls to the default string.
        switch (stack.func_77960_j())
        {
        case 0:
        	name = BlockDuraluminumWire.names[0];
        	break;
        case 1:
        	name = BlockDuraluminumWire.names[1];
        	break;
    	default:
    		name = ItemSchematics$ItemCanisterGeneric.decryptString("");
        }
		// Runs from the innermost call outward: a new builder gets the prefix (cell 4), then the
		// name (cell 2), then is turned into a String (cell 0).
		return toStringSite(appendNameSite(appendPrefixSite(new java.lang.StringBuilder(), ItemSchematics$ItemCanisterGeneric.decryptString("")), name));
    }

    @Override
    public int func_77647_b(int damageValue)
    {
        return damageValue;
    }

	// Bootstrap method: binds a virtual method resolved from encrypted class and method names.
	private static Object createBatteryCallSite(Object caller,
			String factoryName, java.lang.invoke.MethodType factoryType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The two-slot cache is created on first use. Slot 1 belongs to this bootstrap method and
		// slot 0 to createCanisterCallSite, so once filled a slot is returned without another
		// lookup.
		if (cache == null) {
			cache = new Object[2];
		}
		if (cache[1] != null) {
			return cache[1];
		}

		// A virtual handle takes its receiver as an implicit leading parameter, so the first type
		// is dropped for the lookup and restored by asType. For example,
		// (StringBuilder,String)StringBuilder is looked up as (String)StringBuilder.
		cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBattery$ItemBattery.decryptName("")),
			ItemBattery$ItemBattery.decryptName(""),
			factoryType.dropParameterTypes(0, 1))
			.asType(factoryType));

		return cache[1];
	}

	// Bootstrap method: binds a virtual method resolved from encrypted class and method names.
	private static Object createCanisterCallSite(Object caller, String factoryName,
			MethodType factoryType) throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException {
		if (cache == null) {
			cache = new Object[2];
		}
		if (cache[0] != null) {
			return cache[0];
		}

		// Same resolution as above, stored in slot 0.
		cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemSchematics$ItemCanisterGeneric.decryptString("")),
			ItemSchematics$ItemCanisterGeneric.decryptString(""),
			factoryType.dropParameterTypes(0, 1))
			.asType(factoryType));

		return cache[0];
	}

	private static java.lang.String toStringSite(java.lang.StringBuilder $p0)
    {
		// Cell 0 holds the toString call site, or the error from linking it.
		Linkage site = Linkage.cells.get(0);
		if (site == null) {
			try {
				// Bootstrap arguments are the lookup, the name and the type (StringBuilder)String.
				// Linkage.site rejects a target whose type differs from that type.
				site = Linkage.keep(0, Linkage.site(
					bootstrapHandle(),
					MethodHandles.lookup(),
					"",
					toStringType()), null);
			} catch(LinkageError e) {
				// Stores the error, so every later call rethrows it from get() instead of
				// relinking.
				site = Linkage.keep(0, null, e);
			}
		}

		try {
			// invokeExact needs the exact static type, so the String cast and the StringBuilder
			// argument must match the type checked at link time.
			return ((java.lang.String) ((java.lang.invoke.CallSite) site.get()).getTarget().invokeExact(
					$p0));
		} catch(java.lang.Throwable ex) {
			// Rethrows whatever the target threw without wrapping.
			throw Linkage.pass(ex);
		}
    }

	/*
	 * Lazily linked value of a call site cell, or the error raised while linking it
	 */
	private static final class Linkage {
		/**
		 * Slot 0 is the toString site and slot 1 its bootstrap handle. Slot 2 is the name append
		 * site, slot 3 the append bootstrap handle and slot 4 the prefix append site.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(
				5);

		final java.lang.Object value;
		final java.lang.LinkageError error;

		Linkage(java.lang.Object value, java.lang.LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cellIndex, java.lang.Object arg,
				java.lang.LinkageError ex) {
			// Stores only into an empty slot. If another thread won the race, its linkage is
			// returned, so all callers see one outcome per slot.
			cells.compareAndSet(cellIndex, null, new Linkage(arg, ex));
			return cells.get(cellIndex);
		}

		/*
		 * Get the value from this linkage or throw an error
		 */
		Object get() {
			// A stored error takes precedence over any value.
			if (error != null) throw error;
			return value;
		}
		
		static Object site(java.lang.invoke.MethodHandle bootstrap,
				Object... args) {
			try {
				java.lang.Object value = bootstrap.invokeWithArguments(args);
				// The result must be a CallSite whose target type equals args[2]. Errors pass
				// through unchanged, and other throwables are wrapped in BootstrapMethodError.
				if (!(value instanceof java.lang.invoke.CallSite)) throw new java.lang.ClassCastException();
				if (!((java.lang.invoke.CallSite) value).getTarget().type().equals(args[2]))
					throw new java.lang.invoke.WrongMethodTypeException();
				return value;
			} catch(java.lang.Error e) {
				throw e;
			} catch(java.lang.Throwable e) {
				throw new java.lang.BootstrapMethodError(e);
			}
		}

		static Object constant(java.lang.invoke.MethodHandle bootstrap,
				Object... args) {
			try {
				// The bootstrap must take a Lookup first and have at least two parameters. Its
				// result goes through an identity handle for the class in args[2], which casts it
				// to that class.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
					throw new java.lang.BootstrapMethodError();
				return java.lang.invoke.MethodHandles.identity(
						(java.lang.Class<?>) args[2]).invoke(
						bootstrap.invokeWithArguments(args));
			} catch(java.lang.Error e) {
				throw e;
			} catch(java.lang.Throwable e) {
				throw new java.lang.BootstrapMethodError(e);
			}
		}
		
		/**
		 * Maps reflection failures to the matching LinkageError, e.g. NoSuchMethodException to
		 * NoSuchMethodError with the same message. An existing LinkageError cause is returned as
		 * is.
		 */
		static java.lang.LinkageError failure(java.lang.ReflectiveOperationException ex) {
			if (ex.getCause() instanceof java.lang.LinkageError)
				return (java.lang.LinkageError) ex.getCause();
			java.lang.LinkageError error = new java.lang.IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof java.lang.IllegalAccessException)
				error = new java.lang.IllegalAccessError(ex.getMessage());
			if (ex instanceof java.lang.NoSuchMethodException)
				error = new java.lang.NoSuchMethodError(ex.getMessage());
			if (ex instanceof java.lang.NoSuchFieldException)
				error = new java.lang.NoSuchFieldError(ex.getMessage());
			error.initCause(ex.getCause() == null ? ex : ex.getCause());
			return error;
		}

		@java.lang.SuppressWarnings({ "unchecked", "rawtypes" })
		static <T extends Throwable> java.lang.RuntimeException pass(
				java.lang.Throwable ex) throws T {
			// The cast is erased, so ex is thrown unchanged even if it is checked. The
			// RuntimeException return type only lets callers write throw pass(ex). The method
			// never returns.
			throw (T) ex;
		}
    }

	private static MethodHandle bootstrapHandle() {
		Linkage handle = Linkage.cells.get(1);
		if (handle == null) {
			try {
				// Looks up a static method of this class with the bootstrapType signature, which
				// both bootstrap methods above share.
				handle = Linkage.keep(1,
					MethodHandles.lookup().findStatic(ItemBlockDuraluminumWire.class, "",
						bootstrapType()),
					null);
			} catch(ReflectiveOperationException roe) {
				// Reflection failures are turned into a LinkageError and cached like link errors.
				handle = Linkage.keep(1, null, Linkage.failure(roe));
			} catch(LinkageError e) {
				handle = Linkage.keep(1, null, e);
			}
		}
		return ((MethodHandle) handle.get());
	}

	private static MethodType bootstrapType() {
		final Class<?>[] types = new java.lang.Class<?>[3];
		types[0] = java.lang.Object.class;
		types[1] = java.lang.String.class;
		types[2] = java.lang.invoke.MethodType.class;

		// (Object,String,MethodType)Object: caller, name and call-site type, returning the
		// CallSite as Object.
		return MethodType.methodType(Object.class, types);
	}

	private static MethodType toStringType()
    {
		final Class<?>[] types = new java.lang.Class<?>[1];
		types[0] = java.lang.StringBuilder.class;

		return MethodType.methodType(java.lang.String.class, types);
	}

	private static java.lang.StringBuilder appendNameSite(java.lang.StringBuilder $p0,
			java.lang.String info)
    {
		Linkage temp = Linkage.cells.get(2);
		if (temp == null) {
			try {
				// Uses the append bootstrap handle from cell 3 and the type
				// (StringBuilder,String)StringBuilder.
				temp = Linkage.keep(2, Linkage.site(
					appendBootstrapHandle(),
					MethodHandles.lookup(), "",
					appendType()), null);
			} catch(LinkageError e) {
				temp = Linkage.keep(2, null, e);
			}
		}

		try {
			return ((java.lang.StringBuilder) ((CallSite) temp.get()).getTarget().invokeExact(
					$p0, info));
		} catch(java.lang.Throwable ex) {
			throw Linkage.pass(ex);
		}
    }

	private static MethodHandle appendBootstrapHandle() {
		Linkage handle = Linkage.cells.get(3);
		if (handle == null) {
			try {
				handle = Linkage.keep(3,
					MethodHandles.lookup().findStatic(ItemBlockDuraluminumWire.class, "",
						bootstrapType()),
					null);
			} catch(ReflectiveOperationException roe) {
				handle = Linkage.keep(3, null, Linkage.failure(roe));
			} catch(LinkageError e) {
				handle = Linkage.keep(3, null, e);
			}
		}
		return ((MethodHandle) handle.get());
	}

	private static MethodType appendType() {
		final Class<?>[] types = new java.lang.Class<?>[2];
		types[0] = java.lang.StringBuilder.class;
		types[1] = java.lang.String.class;

		return MethodType.methodType(
				java.lang.StringBuilder.class, types);
	}

	private static java.lang.StringBuilder appendPrefixSite(java.lang.StringBuilder $p0,
			java.lang.String info)
    {
		Linkage temp = Linkage.cells.get(4);
		if (temp == null) {
			try {
				// Links its own site in cell 4 with the same handle and type as the name append,
				// so the two helpers cache separately.
				temp = Linkage.keep(4, Linkage.site(
					appendBootstrapHandle(),
					MethodHandles.lookup(), "",
					appendType()), null);
			} catch(LinkageError e) {
				temp = Linkage.keep(4, null, e);
			}
		}

		try {
			return ((java.lang.StringBuilder) ((CallSite) temp.get()).getTarget().invokeExact(
					$p0, info));
		} catch(java.lang.Throwable ex) {
			throw Linkage.pass(ex);
		}
    }
}
