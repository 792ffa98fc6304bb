/*
 * Builds an armor item whose constructor assembles a texture string and an identifier string from
 * ZaldaRex.ASSET_PREFIX, strings returned by ItemThermalPaddingTier2$ItemSpaceArmors.뗐, the given
 * name and the material's name, while getArmorTexture returns that one texture string for any
 * stack, entity or slot. Every string operation in the constructor runs through a private static
 * helper. On its first call the helper links a CallSite by invoking a bootstrap handle, stores the
 * result in its own cell of Linkage.cells, and then calls the site's target with invokeExact. The
 * bootstrap methods resolve a virtual method by reflection, wrap it in a ConstantCallSite and keep
 * it in the static callSites array, which every instance shares. A link failure is stored in its
 * cell and thrown again on each later call instead of being retried.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.armor;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemArmors extends ItemArmor
{
    /**
     * Written twice in the constructor, and the second build reads the first value. What the
     * second write leaves is what getArmorTexture returns.
     */
    protected String textureName;
    /**
     * Has three slots, one per bootstrap method: 0 for bootstrapSpaceArmors, 1 for
     * bootstrapJetPackArmorsAlt and 2 for bootstrapJetPackArmors. The field is static, so a site
     * created while building one item is reused for every later item.
     */
    private static transient volatile Object[] callSites;

    public ItemArmors(ItemArmor.ArmorMaterial material, int renderIndex, int armorType, String name)
    {
    	super(material, renderIndex, armorType);

    	// appendSecond is the inner call, so it receives the new builder and the prefix before
    	// appendFirst receives that result and the 뗐 result. builderToString then produces the
    	// provisional textureName.
    	this.textureName = builderToString(appendFirst(appendSecond(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")));
    	
        this.func_77655_b(name);
        // The innermost helper runs first: appendFifth gets the prefix, appendFourth the 뗐 result,
        // and appendThird the name. The finished string goes to the inherited func_111206_d, while
        // func_77655_b above received name unchanged.
        this.func_111206_d(builderToStringB(appendThird(appendFourth(appendFifth(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")), name)));
        // The piece joined to the provisional textureName depends on the inherited field_77881_a.
        // For any value other than 0, 1 or 3 (for example 2), material.name() goes through
        // transformName and builderToStringD. For 0, 1 or 3 it goes through transformNameAlt and
        // builderToStringE. appendSeventh receives the old textureName before appendSixth receives
        // the chosen piece.
        this.textureName = builderToStringC(appendSixth(appendSeventh(new StringBuilder(), textureName), this.field_77881_a != 0 && this.field_77881_a != 1 && this.field_77881_a != 3 ? builderToStringD(appendEighth(appendNinth(new StringBuilder(), transformName(material.name())), ItemThermalPaddingTier2$ItemSpaceArmors.뗐(""))) : builderToStringE(appendTenth(appendEleventh(new StringBuilder(), transformNameAlt(material.name())), ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))));
    }
	
    /**
     * Has the (Object, String, MethodType) shape that bootstrapType describes, but ignores its
     * lookup and name arguments. It finds the target with this class's own lookup, using a class
     * name and method name returned by ItemJetPack$ItemArmors.抾. Dropping the first parameter type
     * removes the receiver so findVirtual gets the method's own type, and asType restores the full
     * call type that Linkage.site checks.
     */
    private static Object bootstrapJetPackArmors(final Object lookup, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Whichever of the three bootstrap methods runs first creates the array, and each one
        // fills only its own slot.
        if (callSites == null) {
            callSites = new Object[3];
        }
        // A ConstantCallSite's target never changes, so once the slot is filled, later calls
        // return the same site whatever methodType they pass.
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
    				.findVirtual(Class.forName(ItemJetPack$ItemArmors.抾("")), ItemJetPack$ItemArmors.抾(""), methodType.dropParameterTypes(0, 1))
    				.asType(methodType)
    				);
        }
        return callSites[2];
    }
    
    /**
     * Follows the same steps as bootstrapJetPackArmors, but takes its names from
     * ItemJetPack$ItemSpaceArmors.锶 and keeps its site in slot 0.
     */
    private static Object bootstrapSpaceArmors(final Object lookup, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
    				.findVirtual(Class.forName(ItemJetPack$ItemSpaceArmors.锶("")), ItemJetPack$ItemSpaceArmors.锶(""), methodType.dropParameterTypes(0, 1))
    				.asType(methodType)
    				);
        }
        return callSites[0];
    }
    
    /**
     * Resolves the same way as bootstrapJetPackArmors but keeps a separate site in slot 1.
     */
    private static Object bootstrapJetPackArmorsAlt(final Object lookup, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
    				.findVirtual(Class.forName(ItemJetPack$ItemArmors.抾("")), ItemJetPack$ItemArmors.抾(""), methodType.dropParameterTypes(0, 1))
    				.asType(methodType)
    				);
        }
        return callSites[1];
    }

	/**
	 * Every instance reports GSCreativeTabs.GSArmorTab, whatever its material or armor type.
	 */
	public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSArmorTab;
    }

	/**
	 * The stack, entity, slot and type arguments are not read, so every call on one item returns
	 * the string fixed in the constructor.
	 */
	@Override
	public String getArmorTexture(final ItemStack stack, final Entity entity, final int slot, final String type) {
		return this.textureName;
	}

	/**
	 * Turns a builder into a String through the site in cell 0. The first call links it with
	 * toStringHandle's bootstrap and the toStringType type, and later calls use the cached entry.
	 */
	private static String builderToString(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(0);
		// A null cell means nothing is stored yet. Two threads may both link here, but keep stores
		// only the first result and returns that one to both.
		if (linked == null) {
			try {
				// A LinkageError raised here, including one rethrown by toStringHandle or a
				// BootstrapMethodError from site, is caught and cached. Any other Error escapes
				// uncached, so linking is tried again on the next call.
				linked = Linkage.keep(0, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// get() throws a cached error before anything is invoked. invokeExact needs the exact
			// (StringBuilder)String shape, which the String cast and the StringBuilder argument
			// supply and which site has already checked against the target.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable thrown) {
			// pass rethrows whatever the target threw, checked or not, without wrapping it. The
			// throw keyword is there only for the compiler, because pass never returns.
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Looks up the static bootstrap method of ItemArmors with bootstrapType's signature once and
	 * caches the handle in cell 1. All five builderToString helpers share this handle.
	 */
	private static MethodHandle toStringHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemArmors.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// findStatic signals failure with a checked ReflectiveOperationException. failure
				// converts it to a LinkageError so it can be cached and thrown from get().
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	/**
	 * Matches the three bootstrap methods' signature, (Object, String, MethodType) returning
	 * Object. Because the first parameter is Object, site can pass a MethodHandles.Lookup through
	 * invokeWithArguments.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * site compares each linked target against this type, so a target of any other type fails to
	 * link.
	 */
	private static MethodType toStringType() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Uses the same caching scheme as builderToString, with cell 2, appendHandle and appendType.
	 * Its result is what the enclosing helper receives.
	 */
	private static StringBuilder appendFirst(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Holds the bootstrap handle for all eleven two-argument helpers, cached in cell 3.
	 */
	private static MethodHandle appendHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemArmors.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendType() {
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}
    
	/**
	 * Each helper owns a separate cell, so every call site in the constructor links on its own
	 * even though they share a type and a bootstrap handle.
	 */
	private static StringBuilder appendSecond(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 5 and is applied to the builder passed to func_111206_d.
	 */
	private static String builderToStringB(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendThird(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendFourth(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendFifth(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 9 and produces the final textureName.
	 */
	private static String builderToStringC(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendSixth(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendSeventh(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static String builderToStringD(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendEighth(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendNinth(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    /**
     * Passes a material name through the (String)String site in cell 15. It is reached only when
     * field_77881_a is not 0, 1 or 3.
     */
    private static String transformName(final String name) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(transformHandle(), MethodHandles.lookup(), "", transformType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches in cell 16 the bootstrap handle shared by transformName and transformNameAlt.
	 */
	private static MethodHandle transformHandle() {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, MethodHandles.lookup().findStatic(ItemArmors.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(16, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	private static MethodType transformType() {
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(String.class, parameters);
	}
	
	private static String builderToStringE(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendTenth(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    private static StringBuilder appendEleventh(final StringBuilder sb, final String str) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

    /**
     * Uses cell 20, the last index of the 21-cell array, and is reached only when field_77881_a is
     * 0, 1 or 3.
     */
    private static String transformNameAlt(final String name) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(transformHandle(), MethodHandles.lookup(), "", transformType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Caches lazily linked call sites and handles, or the error that linking raised.
	private static final class Linkage {
		/**
		 * Indices 0 to 20 are each written by exactly one helper above. A cell goes from null to a
		 * fixed entry once and is never cleared.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(21);
		/**
		 * Holds a CallSite or a MethodHandle, depending on the cell, and is null when error is
		 * set.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet succeeds only while the cell is still null, and reading the cell back
		 * makes every racer return the winning entry. Example: thread A stores a site, thread B
		 * then tries to store an error; B's store fails and B receives A's site.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A cached error is thrown on every call, so a failed link is never retried.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Calls the bootstrap with a lookup, a name and a type, then requires a CallSite whose
		 * target type equals arguments[2], the requested MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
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
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * If the cause is already a LinkageError, it is returned as is; otherwise the exception
		 * type chooses the error, with IncompatibleClassChangeError as the default. Example: a
		 * NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
		 * exception, and a ClassNotFoundException falls to the default.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			// The three checks test unrelated exception types, so at most one of them replaces the
			// default.
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// Uses the exception's own cause when it has one, and otherwise the exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast is erased, so the throwable leaves unchanged whatever its type. Callers
			// infer T as RuntimeException and need no throws clause.
			throw (T) thrown;
		}
	}
}
