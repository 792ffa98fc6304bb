/*
 * Defines a metadata-based item with one variant per entry in names, giving each variant its own
 * icon, display-name key and creative-menu stack. The variant index is the stack's metadata: icon
 * lookup, name-key building and the sub-item list all use it to index the parallel names and icons
 * arrays. All string concatenation goes through small helper methods. Each helper links a method
 * handle call site once, stores the outcome in a shared nine-slot Linkage table and then calls it
 * with invokeExact. Linkage keeps the first stored result or error per slot, so later calls reuse
 * it or rethrow the same failure.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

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
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * Each metadata value from 0 to names.length - 1 is a separate ingot variant sharing this one Item
 * instance.
 */
public class ItemIngots extends Item
{

	/**
	 * The length of this array sets how many variants exist, and the size of icons follows it, so
	 * adding an entry here adds a variant everywhere.
	 */
	public static String[] names = new String[]{ItemTierKeysChest$ItemBlocksDecoMetals.诊(""), ItemTierKeysChest$ItemBlocksDecoMetals.诊(""), ItemTierKeysChest$ItemBlocksDecoMetals.诊("")};  
    /**
     * Filled in names order by func_94581_a, so icons[i] belongs to names[i]; slots stay null
     * until that method has run on the client.
     */
    protected IIcon[] icons = new IIcon[names.length];

    public ItemIngots()
    {
        this.func_77627_a(true);
        this.func_77625_d(64);
        this.func_77655_b(ItemGuideBook$ItemElectricArmor.봺(""));
    }
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
    	return GSCreativeTabs.GSItemsTab;	
    }
    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        int i = 0;

        for (String name : names)
        {
            // The calls run innermost first: the asset prefix, then a fixed string, then the
            // variant name are appended before the builder is turned into the icon path passed to
            // the register.
            this.icons[i++] = iconRegister.func_94245_a(linkToString(linkAppend1(linkAppend2(linkAppend3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemBattery$ItemRocketParts.㺤("")), name)));
        }
    }

    @Override
    public IIcon func_77617_a(int meta)
    {
        // Only a meta below the array length picks a variant icon; with three names, meta 0 to 2
        // use icons, while meta 3 or higher falls back to the superclass result.
        if (this.icons.length > meta)
        {
            return this.icons[meta];
        }
        else
        {
            return super.func_77617_a(meta);
        }
    }

    public void func_150895_a(Item item, CreativeTabs creativeTabs, List subItems)
    {
        // Adds one stack of count 1 per variant, with metadata 0 up to names.length - 1, matching
        // the icon indices.
        for (int i = 0; i < names.length; ++i)
        {
            subItems.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        // The bound check uses icons.length, which equals names.length, so the names index is in
        // range for any non-negative meta below it.
        if (this.icons.length > stack.func_77960_j())
        {
            // For meta 1 the key is the fixed string followed by names[1]; an out-of-range meta
            // returns that fixed string alone.
            return linkToString2(linkAppend5(linkAppend6(new StringBuilder(), ItemBattery$ItemRocketParts.㺤("")), names[stack.func_77960_j()]));
        }
        return ItemBattery$ItemRocketParts.㺤("");
    }

    public int func_77647_b(int damage)
    {
        // Identity mapping: the damage value is returned unchanged as the metadata.
        return damage;
    }
	
	/**
	 * Two call sites stored lazily: slot 0 by bootstrapMethodA and slot 1 by bootstrapMethodB.
	 */
	private static transient volatile Object[] cache;
	
	/**
	 * Binds a ConstantCallSite once and returns the same site on every later call.
	 */
	private static Object bootstrapMethodB(Object caller, String method, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[2];
		}
		if (cache[1] == null) {
			// dropParameterTypes removes the leading receiver type because findVirtual adds it
			// back; asType then adapts the handle to exactly the requested type.
			cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBattery$ItemRocketParts.㺤("")), ItemBattery$ItemRocketParts.㺤(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
		}
		return cache[1];
	}

	private static Object bootstrapMethodA(Object caller, String method, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[2];
		}
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")), ItemTierKeysChest$ItemBlocksDecoMetals.诊(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
		}
		return cache[0];
	}

	private static String linkToString(StringBuilder builder) {
		// Slot 0 holds this call site; a failure is stored too, so later calls rethrow it rather
		// than linking again.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the String cast and StringBuilder argument to match the target
			// type exactly, which Linkage.site has already checked.
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			// Rethrows whatever the target threw unchanged, including checked exceptions, without
			// wrapping it.
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static MethodHandle handleToString() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// The handle's type must equal bootstrapType, so the target method must take
				// (Object, String, MethodType) and return Object.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemIngots.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType bootstrapType() {
		// Matches the parameter list of bootstrapMethodA and bootstrapMethodB.
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType toStringType() {
		// Type of the toString call sites; Linkage.site requires the linked target to have exactly
		// this type.
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder linkAppend1(StringBuilder paramStringBuilder, String paramString) {
		// Slot 2; each append helper has its own slot but shares the bootstrap handle cached by
		// handleAppend in slot 3.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(paramStringBuilder, paramString);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static MethodHandle handleAppend() {
		// Slot 3 caches the bootstrap handle used by every append helper (slots 2, 4, 5, 7 and 8).
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemIngots.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType appendType() {
		// Type of the append call sites: takes the builder and a string and returns the builder,
		// so calls can be chained.
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder linkAppend2(StringBuilder paramStringBuilder, String paramString) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(paramStringBuilder, paramString);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static StringBuilder linkAppend3(StringBuilder paramStringBuilder, String paramString) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(paramStringBuilder, paramString);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static String linkToString2(StringBuilder builder) {
		// Same linking as linkToString but in its own slot 6, so each call site links separately.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static StringBuilder linkAppend5(StringBuilder paramStringBuilder, String paramString) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(paramStringBuilder, paramString);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static StringBuilder linkAppend6(StringBuilder paramStringBuilder, String paramString) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(paramStringBuilder, paramString);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	

    // Lazily links call sites once and caches either the result or the linkage failure per cell.
    private static final class Linkage {

        /**
         * Nine slots, indexed 0 to 8 by the helpers above; a null slot means not yet linked.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(9);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            Linkage linked = new Linkage(value, error);
            // compareAndSet only stores into an empty slot, so if two threads race, both get back
            // whichever result was stored first.
            cells.compareAndSet(index, null, linked);
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                // A stored linkage failure is thrown again on each access, so a broken call site
                // fails the same way every time.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // args are the lookup, the name and the expected MethodType in that order; args[2]
                // is the type the target must match.
                Object value = bootstrap.invokeWithArguments(args);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error escaped) {
                throw escaped;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                int parameterCount = bootstrap.type().parameterCount();
                // Requires a bootstrap with at least two parameters whose first is a Lookup; the
                // identity handle of type args[2] then checks and converts the result to that
                // class.
                if (parameterCount < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error escaped) {
                throw escaped;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            // A LinkageError cause is returned directly; otherwise the later checks override the
            // IncompatibleClassChangeError default, so NoSuchMethodException becomes
            // NoSuchMethodError.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }
}
