/*
 * Describes the Galacticraft schematic page for the rocket cone: the page ID comes from the
 * config, the page is unlocked by a Schematics stack with metadata 0, and it opens a client GUI
 * and a server container built from the player's inventory at the given block position. getGuiID
 * adds the page ID to an int produced through a call site that siteInt links on its first use.
 * bootstrapHandle resolves a static method handle, siteInt runs it through Linkage.site to get a
 * CallSite, and each result or failure is stored once in a Linkage slot, so later calls reuse it
 * or throw the same error. bootstrap builds the call site's target from a class and method name
 * supplied by a decrypt call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.gui.schematics.GuiSchematicCone;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicCone;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicCone implements ISchematicPage {
	@Override
	public int getPageID() {
		return GSConfigSchematics.idSchematicCone;
	}

	public int getGuiID() {
		return this.getPageID() + siteInt(SchematicFins$SchematicBooster.decrypt(""));
	}

	@Override
	public ItemStack getRequiredItem() {
		return new ItemStack(GSItems.Schematics, 1, 0);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z) {
		return new GuiSchematicCone(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z) {
		return new ContainerSchematicCone(player.field_71071_by, x, y, z);
	}

	@Override
	public int compareTo(ISchematicPage o) {
		// Sorts pages by ascending page ID.
		return this.getPageID() > o.getPageID() ? 1 : -1;
	}

	// Holds a resolved value or the linkage error for each lazily linked call site slot.
	private static final class Linkage {
		/**
		 * Slot 0 holds the call site used by siteInt and slot 1 the bootstrap handle.
		 */
		final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(
				2);
		final LinkageError error;
		final Object value;

		Linkage(final Object value, final LinkageError error) {
			super();
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet lets only the first stored result stand; a caller that loses the race gets
		 * the winner's cell from get.
		 */
		static Linkage keep(final int i,
				final Object value, final LinkageError error) {
			Linkage.cells
					.compareAndSet(i, null,
							new Linkage(value,
									error));
			return Linkage.cells.get(i);
		}

		/**
		 * A stored error is thrown again on every use, so a link that failed keeps failing in the
		 * same way.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * args is (lookup, name, type); the result must be a CallSite whose target type equals
		 * that type exactly, and checked throwables are wrapped in BootstrapMethodError.
		 */
		static Object site(final MethodHandle linker, final Object... args) {
			try {
				final Object ret = linker.invokeWithArguments(args);
				if (!(ret instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) ret).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return ret;
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		static Object constant(final MethodHandle linker, final Object... args) {
			try {
				if (linker.type().parameterCount() < 2
						|| linker.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2])
						.invoke(linker.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * The unchecked cast lets a checked throwable leave a method that does not declare it,
		 * with no wrapping.
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable x)
				throws T {
			throw (T) x;
		}

		/**
		 * A LinkageError cause is returned as it is; otherwise the more specific checks later
		 * override the default IncompatibleClassChangeError.
		 */
		static LinkageError failure(final ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError failure = new IncompatibleClassChangeError(
					e.getMessage());
			if (e instanceof IllegalAccessException) {
				failure = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				failure = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				failure = new NoSuchFieldError(e.getMessage());
			}
			failure.initCause(e.getCause() == null ? e : e.getCause());
			return failure;
		}
	}

	private static transient volatile Object[] cache;

	private static int siteInt(final String s) {
		// On the first call links the site and stores it in slot 0; a LinkageError is stored in
		// its place.
		Linkage cell = Linkage.cells.get(0);
		if (cell == null) {
			try {
				cell = Linkage.keep(0, Linkage.site(
						bootstrapHandle(), MethodHandles.lookup(),
						"",
						siteType()), null);
			} catch (LinkageError err) {
				cell = Linkage.keep(0, null, err);
			}
		}
		try {
			// invokeExact needs the exact type (String)int, which the int cast and the single
			// String argument supply, matching siteType.
			return (int) ((CallSite) cell.get()).getTarget()
					.invokeExact(s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle bootstrapHandle() {
		// The handle is looked up once with bootstrapType, and a lookup failure becomes a stored
		// LinkageError.
		Linkage cell = Linkage.cells.get(1);
		if (cell == null) {
			try {
				cell = Linkage.keep(1,
						MethodHandles.lookup()
								.findStatic(SchematicCone.class,
										"",
										bootstrapType()),
						null);
			} catch (ReflectiveOperationException err) {
				cell = Linkage.keep(1, null, Linkage.failure(err));
			} catch (LinkageError err) {
				cell = Linkage.keep(1, null, err);
			}
		}
		return (MethodHandle) cell.get();
	}

	private static MethodType bootstrapType() {
		// Matches bootstrap's parameters; the Lookup passed by siteInt fits the Object parameter.
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	// Bootstrap for the call site: binds a virtual method found by name once and caches it.
	private static Object bootstrap(final Object callerDecl,
			final String calleeName, final MethodType calleeType)
			throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException {
		// The first call makes the one-slot cache and the next step fills it, so later calls
		// return the same ConstantCallSite.
		if (cache == null) {
			cache = new Object[1];
		}
		if (cache[0] == null) {
			// Dropping the String parameter from (String)int leaves ()int for findVirtual; the
			// handle it finds takes the receiver first, and asType adapts that receiver to the
			// String parameter.
			cache[0] = new ConstantCallSite(
					MethodHandles.lookup()
							.findVirtual(
									Class.forName(SchematicCone$SchematicFins.decrypt("")),
									SchematicCone$SchematicFins.decrypt(""),
									calleeType.dropParameterTypes(0, 1))
							.asType(calleeType));
		}
		return cache[0];
	}

	private static MethodType siteType() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(int.class, parameters);
	}
}
