/*
 * Registers the Altair solar system with the Galacticraft API. preInit opens the Forge
 * configuration file altair.conf under the mod's config folder and syncs settings, then init
 * builds the system, its main star and one planet, taking names and icon paths from
 * AltairSystemBodies$2.decrypt. The galaxy name comes through a call site that galaxyName links by
 * hand: bootstrapHandle finds the static bootstrap method, Linkage.site runs it and checks the
 * CallSite it returns, and Linkage caches the first outcome, value or error, for later calls.
 */
package zaldarex.galaxies.milkyway.systems.AltairSystem;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import zaldarex.ZaldaRex;
import zaldarex.api.BodiesHelper;
import zaldarex.galaxies.milkyway.systems.AltairSystem.core.registers.AltairConfigs;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;

public class AltairSystemBodies 
{	
	public static SolarSystem AltairSystem;
	public static Star Altair;
	public static Planet planetAltair3;
	/**
	 * Assigned in preInit just before AltairConfigs.syncConfig is called, so it is in place
	 * whenever that runs.
	 */
	public static Configuration config;
	private static transient volatile java.lang.Object[] bootstrapCache;

	public static void preInit(FMLPreInitializationEvent event)
	{
		config = new Configuration(new File(new File(event.getModConfigurationDirectory(), ZaldaRex.MODID), "altair.conf"));
		AltairConfigs.syncConfig();
	}

	public static void init()
	{
		AltairSystem = new SolarSystem(AltairSystemBodies$2.decrypt(""), galaxyName(BodiesHelper.Galaxies.MILKYWAY)).setMapPosition(new Vector3(7.5, 4, 0));
		Altair = (Star) new Star(AltairSystemBodies$2.decrypt("")).setParentSolarSystem(AltairSystem).setTierRequired(-1);
		Altair.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX, AltairSystemBodies$2.decrypt("")));	
		AltairSystem.setMainStar(Altair);
		
		planetAltair3 = new Planet(AltairSystemBodies$2.decrypt(""));
		planetAltair3.setParentSolarSystem(AltairSystem);
		planetAltair3.setRingColorRGB(0.f, 0.4f, 0.9f);
		planetAltair3.setPhaseShift(1.45F);
		planetAltair3.setTierRequired(1);
		planetAltair3.setRelativeSize(0.5F);
		planetAltair3.setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(1.5F, 1.5F));
		planetAltair3.setRelativeOrbitTime(0.24096386F);
		planetAltair3.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX,AltairSystemBodies$2.decrypt("")));

		registrycelestial();
		registryteleport();
	}

	private static void registrycelestial()
	{
	}

	private static void registryteleport()
	{
	}

	// Bootstrap for the dynamic call in galaxyName: resolves the target method once and caches the call site.
	private static java.lang.Object bootstrap(java.lang.Object L, java.lang.String N, java.lang.invoke.MethodType T) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null) bootstrapCache = new java.lang.Object[1];
		if (bootstrapCache[0] == null)
		{
			// T is (Galaxies)String; dropping its first parameter gives ()String, the type
			// findVirtual expects without the receiver, and asType(T) turns the found handle's
			// receiver back into Galaxies so the target matches the site exactly.
			bootstrapCache[0] = new java.lang.invoke.ConstantCallSite(
				java.lang.invoke.MethodHandles.lookup().findVirtual(
					java.lang.Class.forName(AltairSystemBodies$0.decrypt("")),
					AltairSystemBodies$0.decrypt(""),
					T.dropParameterTypes(0, 1))
				.asType(T));
		}
		return bootstrapCache[0];
	}

	// Links the call site on first use and invokes its target with the galaxy.
	private static java.lang.String galaxyName(BodiesHelper.Galaxies p1)
	{
		// Slot 0 of Linkage.cells holds the linked call site, or the LinkageError from the first
		// failed attempt, which is then rethrown on every later call.
		Linkage l = Linkage.cells.get(0);
		if (l == null)
		{
			try
			{
				// The bootstrap receives a lookup, a name and siteType(), matching
				// bootstrapType(); site rejects any result that is not a CallSite of exactly that
				// type.
				l = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(),
					"", siteType()), null);
			}
			catch (LinkageError ex)
			{
				l = Linkage.keep(0, null, ex);
			}
		}
		try
		{
			// invokeExact requires the call's static type to equal the target's: one Galaxies
			// argument and a String result, so this cast and siteType() must agree.
			return (java.lang.String) ((java.lang.invoke.CallSite) l.get()).getTarget().invokeExact(p1);
		}
		catch (java.lang.Throwable __e)
		{
			throw Linkage.pass(__e);
		}
	}

	private static java.lang.invoke.MethodHandle bootstrapHandle()
	{
		Linkage l = Linkage.cells.get(1);
		if (l == null)
		{
			try
			{
				l = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(AltairSystemBodies.class,
					"", bootstrapType()), null);
			}
			catch (java.lang.ReflectiveOperationException ex)
			{
				l = Linkage.keep(1, null, Linkage.failure(ex));
			}
			catch (LinkageError ex)
			{
				l = Linkage.keep(1, null, ex);
			}
		}
		return (java.lang.invoke.MethodHandle) l.get();
	}

	private static java.lang.invoke.MethodType bootstrapType()
	{
		java.lang.Class<?>[] p = new java.lang.Class<?>[3];
		p[0] = java.lang.Object.class;
		p[1] = java.lang.String.class;
		p[2] = java.lang.invoke.MethodType.class;
		return java.lang.invoke.MethodType.methodType(java.lang.Object.class, p);
	}

	private static java.lang.invoke.MethodType siteType()
	{
		java.lang.Class<?>[] p = new java.lang.Class<?>[1];
		p[0] = BodiesHelper.Galaxies.class;
		return java.lang.invoke.MethodType.methodType(java.lang.String.class, p);
	}

	/**
	 * A write-once cell holding either a value or the error to throw in its place; cells has two
	 * slots, 0 for the call site and 1 for the bootstrap handle.
	 */
	private static final class Linkage
	{
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells;
		final java.lang.Object value;
		final LinkageError error;

		static
		{
			cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(2);
		}

		Linkage(java.lang.Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int i, java.lang.Object value, LinkageError error)
		{
			// compareAndSet keeps whatever was stored first, so a caller that loses a race
			// discards its own Linkage and gets back the winner's.
			cells.compareAndSet(i, null, new Linkage(value, error));
			return cells.get(i);
		}

		java.lang.Object get()
		{
			if (this.error != null)
			{
				throw (this.error);
			}
			return this.value;
		}

		static java.lang.Object site(java.lang.invoke.MethodHandle b, java.lang.Object... p)
		{
			try
			{
				// Errors pass through unchanged; any other throwable, including the two checks
				// below, is wrapped in BootstrapMethodError.
				java.lang.Object s = b.invokeWithArguments(p);
				if (!(s instanceof java.lang.invoke.CallSite))
				{
					throw (new ClassCastException());
				}
				if (!((java.lang.invoke.CallSite) s).getTarget().type().equals(p[2]))
				{
					throw (new java.lang.invoke.WrongMethodTypeException());
				}
				return s;
			}
			catch (java.lang.Error __e)
			{
				throw __e;
			}
			catch (java.lang.Throwable __e)
			{
				throw (new BootstrapMethodError(__e));
			}
		}

		static java.lang.Object constant(java.lang.invoke.MethodHandle b, java.lang.Object... p)
		{
			try
			{
				if (b.type().parameterCount() < 2 ||
					b.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
				{
					throw (new BootstrapMethodError());
				}
				return java.lang.invoke.MethodHandles.identity((java.lang.Class<?>) p[2]).invoke(
					b.invokeWithArguments(p));
			}
			catch (java.lang.Error __e)
			{
				throw __e;
			}
			catch (java.lang.Throwable __e)
			{
				throw (new BootstrapMethodError(__e));
			}
		}

		/**
		 * Maps a reflective exception to a LinkageError: a LinkageError cause is returned as is;
		 * otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException get
		 * their matching Error, anything else IncompatibleClassChangeError, with the cause, or ex
		 * when there is none, attached.
		 */
		static LinkageError failure(java.lang.ReflectiveOperationException ex)
		{
			if (ex.getCause() instanceof LinkageError)
			{
				return (LinkageError) ex.getCause();
			}
			LinkageError e = new java.lang.IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof java.lang.IllegalAccessException)
			{
				e = new java.lang.IllegalAccessError(ex.getMessage());
			}
			if (ex instanceof java.lang.NoSuchMethodException)
			{
				e = new NoSuchMethodError(ex.getMessage());
			}
			if (ex instanceof java.lang.NoSuchFieldException)
			{
				e = new NoSuchFieldError(ex.getMessage());
			}
			e.initCause(ex.getCause() == null ? ex : ex.getCause());
			return e;
		}

		/**
		 * Throws e unchecked: T is inferred as RuntimeException at the call site, so checked
		 * throwables need no declaration, and the RuntimeException return type lets callers write
		 * throw pass(e).
		 */
		static <T extends java.lang.Throwable> RuntimeException pass(java.lang.Throwable e) throws T
		{
			throw (T) e;
		}
	}
}
