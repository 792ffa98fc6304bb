/*
 * Supplies the spawn rules for arriving at this destination through the Galacticraft ITeleportType
 * callbacks: fixed landing points, no parachute, and a chat notice on arrival. The notice is built
 * by a chain of append helpers and a final toString helper. Each helper links a CallSite once,
 * keeps it in a Linkage cell of a shared 13-slot atomic array, and then invokes its target. Cells
 * 0 to 12 are fixed per helper, and the bootstrap-handle cells (1, 3 and 5) are filled on the
 * first call of any site that needs them.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Holds no instance state, so every instance behaves the same and all caching lives in static
 * fields.
 */
public class TeleportTypeSS implements ITeleportType {
	/**
	 * Holds three lazily created call sites, one slot each for callSite0, callSite1 and callSite2.
	 */
	private static transient volatile Object[] cachedSites;
	
	public boolean useParachute() {
		return false;
	}

	/**
	 * Players and other entities both land at block centre (0.5, 65, 0.5), whatever the world or
	 * entity.
	 */
	public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player) {
		return new Vector3(0.5D, 65.0D, 0.5D);
	}

	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity) {
		return new Vector3(0.5D, 65.0D, 0.5D);
	}

	/**
	 * The parachest lands at (-8.5, 80, -1.5), away from the player's landing point; the random
	 * source is not used.
	 */
	public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand) {
		return new Vector3(-8.5D, 80.0D, -1.5D);
	}

	/**
	 * Sends the notice only when the config flag is on and the new world's field_72995_K flag is
	 * false.
	 */
	public void onSpaceDimensionChanged(World newWorld, EntityPlayerMP player, boolean ridingRover) {
		if (ConfigManagerCore.spaceStationsRequirePermission && !newWorld.field_72995_K) {
			// The nesting runs from the innermost call outward: yellow, translated text, text,
			// aqua, text, translated text, text, yellow, translated text, then toString. Each
			// helper returns the same builder, so its output feeds the next append.
			String output = toStringSite(appendStringSite1(appendObjectSite1(appendStringSite2(appendStringSite3(appendStringSite4(appendObjectSite2(appendStringSite5(appendStringSite6(appendObjectSite3(new StringBuilder(),
				EnumColor.YELLOW),
				GCCoreUtil.translate(TeleportTypeSS$3.ꜱ(""))),
				TeleportTypeSS$3.ꜱ("")), EnumColor.AQUA),
				TeleportTypeSS$3.ꜱ("")),
				GCCoreUtil.translate(TeleportTypeSS$3.ꜱ(""))),
				TeleportTypeSS$3.ꜱ("")), EnumColor.YELLOW),
				GCCoreUtil.translate(TeleportTypeSS$3.ꜱ(""))));
			// Sends the built text as a single chat component to the arriving player only.
			player.func_145747_a(new ChatComponentText(output));
		}
	}

	/**
	 * Adventure spawns need no setup here, so this is left as a no-op.
	 */
	public void setupAdventureSpawn(EntityPlayerMP player) {
	}
	
	/**
	 * Has the (Object, String, MethodType) shape of bootstrapType and fills slot 2 of cachedSites
	 * on its first call. Later calls return the stored ConstantCallSite and ignore their
	 * arguments.
	 */
	private static Object callSite2(Object tmp1, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	if (cachedSites == null) cachedSites = new Object[3];
	if (cachedSites[2] == null) {
		// The first type parameter is the receiver, so it is dropped to describe the virtual
		// method itself. asType(type) then restores the full signature with the receiver first.
		cachedSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TeleportTypeSS$2.ᄯ("")), TeleportTypeSS$2.ᄯ(""), type.dropParameterTypes(0, 1)).asType(type));
	}
	return cachedSites[2];
	}

	/**
	 * Same scheme as callSite2, but for slot 0 of cachedSites.
	 */
	private static Object callSite0(Object tmp1, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	if (cachedSites == null) cachedSites = new Object[3];
	if (cachedSites[0] == null) {
		cachedSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TeleportTypeSS$2.ᄯ("")), TeleportTypeSS$2.ᄯ(""), type.dropParameterTypes(0, 1)).asType(type));
	}
	return cachedSites[0];
	}

	/**
	 * Same scheme, for slot 1; its class and method names come from TeleportTypeSS$3 rather than
	 * TeleportTypeSS$2.
	 */
	private static Object callSite1(Object tmp1, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	if (cachedSites == null) cachedSites = new Object[3];
	if (cachedSites[1] == null) {
		cachedSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TeleportTypeSS$3.ꜱ("")), TeleportTypeSS$3.ꜱ(""), type.dropParameterTypes(0, 1)).asType(type));
	}
	return cachedSites[1];
	}

	/**
	 * Turns the finished builder into a String through the call site in cell 0, linking it on the
	 * first use.
	 */
	private static String toStringSite(StringBuilder tmp1) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Failure is cached too, so once linking throws a LinkageError, every later call
				// rethrows that error without retrying.
				linked = Linkage.keep(0, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(0, null, ex);
			}
		}
		try {
			// invokeExact needs the static types (StringBuilder)String. Linkage.site has already
			// checked that the target has exactly that type.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(tmp1);
		} catch (Throwable t) {
			// Rethrows whatever the target threw, checked or not, without wrapping it.
			throw Linkage.pass(t);
		}
	}
	
	/**
	 * Resolves the static bootstrap handle once into cell 1, turning a reflective failure into the
	 * matching LinkageError.
	 */
	private static MethodHandle toStringBootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TeleportTypeSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException roe) {
				linked = Linkage.keep(1, null, Linkage.failure(roe));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	/**
	 * The bootstrap signature is (Object, String, MethodType)Object, matching the lookup, name and
	 * type that Linkage.site passes.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] tmp = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, tmp);
	}
	
	private static MethodType toStringType() {
		Class<?>[] tmp = {StringBuilder.class};
		return MethodType.methodType(String.class, tmp);
	}
	
	/**
	 * Appends a String through the call site in cell 2. Sites 2 to 6 differ only in their cell and
	 * share the bootstrap handle in cell 3.
	 */
	private static StringBuilder appendStringSite1(StringBuilder tmp1, String tmp2) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(2, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static MethodHandle appendStringBootstrap() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TeleportTypeSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException roe) {
				linked = Linkage.keep(3, null, Linkage.failure(roe));
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	private static MethodType appendStringType() {
		Class<?>[] tmp = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, tmp);
	}
	
	/**
	 * Appends an Object, such as a colour value, through cell 4; the other object sites use cells
	 * 9 and 12.
	 */
	private static StringBuilder appendObjectSite1(StringBuilder tmp1, Object tmp2) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(4, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static MethodHandle appendObjectBootstrap() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TeleportTypeSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException roe) {
				linked = Linkage.keep(5, null, Linkage.failure(roe));
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	private static MethodType appendObjectType() {
		Class<?>[] tmp = {StringBuilder.class, Object.class};
		return MethodType.methodType(StringBuilder.class, tmp);
	}
	
	private static StringBuilder appendStringSite2(StringBuilder tmp1, String tmp2) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(6, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static StringBuilder appendStringSite3(StringBuilder tmp1, String tmp2) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(7, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static StringBuilder appendStringSite4(StringBuilder tmp1, String tmp2) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(8, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static StringBuilder appendObjectSite2(StringBuilder tmp1, Object tmp2) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(9, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static StringBuilder appendStringSite5(StringBuilder tmp1, String tmp2) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(10, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static StringBuilder appendStringSite6(StringBuilder tmp1, String tmp2) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(11, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	private static StringBuilder appendObjectSite3(StringBuilder tmp1, Object tmp2) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(12, null, ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tmp1, tmp2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	
	/**
	 * Caches one linking result per cell, either the value or the error, so that linking runs at
	 * most once per cell to a stored outcome.
	 */
	private static final class Linkage {
		/**
		 * The thirteen cells run from 0 to 12, one for each site and each bootstrap handle above.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
		
		final Object value;
		final LinkageError error;
		
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
	
		/**
		 * The first writer wins; a racing thread's Linkage is dropped, and both threads read back
		 * the same stored cell.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}
		
		/**
		 * Rethrows the stored error on every call, so a failed link fails the same way each time.
		 */
		Object get() {
			if (error != null) {
				throw error;
			} else {
				return value;
			}
		}
	
		/**
		 * The arguments are (lookup, name, type), so args[2] is the expected MethodType.
		 */
		static Object site(MethodHandle bsm, Object... args) {
			try {
				Object call = bsm.invokeWithArguments(args);
				if (!(call instanceof CallSite)) {
					throw new ClassCastException();
				}
				// Rejects a call site whose target type differs, because invokeExact in the
				// helpers would otherwise fail with a less clear error on each call.
				if (!((CallSite) call).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return call;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
	
		/**
		 * Requires a bootstrap handle with at least two parameters and Lookup first; otherwise it
		 * throws BootstrapMethodError.
		 */
		static Object constant(MethodHandle bsm, Object... args) {
			try {
				if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// Passes the bootstrap result through identity on the Class in args[2]. This
				// checks that the result fits that type before returning it.
				return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
	
		/**
		 * Reuses a LinkageError cause when there is one. Otherwise it maps the exception kind, for
		 * example NoSuchMethodException to NoSuchMethodError, and IncompatibleClassChangeError is
		 * the default.
		 */
		static LinkageError failure(ReflectiveOperationException ex) {
			if (ex.getCause() instanceof LinkageError) {
				return (LinkageError) ex.getCause();
			} else {
				LinkageError le = new IncompatibleClassChangeError(ex.getMessage());
				if (ex instanceof IllegalAccessException) le = new IllegalAccessError(ex.getMessage());
				if (ex instanceof NoSuchMethodException) le = new NoSuchMethodError(ex.getMessage());
				if (ex instanceof NoSuchFieldException) le = new NoSuchFieldError(ex.getMessage());
				// Keeps the deepest available cause, so the original reflective detail stays on
				// the stack trace.
				le.initCause(ex.getCause() == null ? ex : ex.getCause());
				return le;
			}
		}
	
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
