/*
 * Supplies a space dimension's settings. Gravity, temperature, wind, day length, breathability,
 * pressure and solar radiation are read from BodiesHelper lists at this body's index, and each is
 * passed through a call site that is resolved once and cached. The other settings are fixed
 * values, the celestial body, the chunk-provider and chunk-manager classes, and client sky, star
 * and cloud rendering. On first use, each link method resolves its site by invoking a bootstrap
 * handle found on this class, then stores the site in its Linkage cell. A failed resolution is
 * stored as an error and thrown again on every later call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IProviderFreeze;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension.sky.SkyProviderMercury;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.util.MathHelper;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderMercury extends WorldProviderAdvancedSpace implements IProviderFreeze {
	
	/**
	 * Set while each instance is built, using the overridden getCelestialBody, which returns a
	 * static body, so every getter below reads the same index of its BodiesHelper list.
	 */
	int indexBody = BodiesHelper.bodies.indexOf(this.getCelestialBody());
	
	/**Gravity of planet*/
	public float getGravity() {
		// The list entry is cast to Float before the call site runs, so an entry of another type
		// throws ClassCastException here.
		return linkGravity((Float) BodiesHelper.gravityPlanet.get(indexBody));

	}

	/**Thermal level modifier of planet*/
	public float getThermalLevelModifier() {
		return linkThermalLevel((Float) BodiesHelper.tempPlanet.get(indexBody));
	}

	/**Wind level of planet*/
	public float getWindLevel() {
		return linkWind((Float) BodiesHelper.windPlanet.get(indexBody));
	}

	/**Day length of world*/
	@Override
	public long getDayLength() {		
		return linkDayLength((Long) BodiesHelper.dayPlanet.get(indexBody));
		
		
	}

	/**Does world has breathable oxygen*/
	public boolean hasBreathableAtmosphere() {		
		return linkBreathable((Boolean) BodiesHelper.breathablePlanet.get(indexBody));
	}
	
	  public boolean canSpaceshipTierPass(int tier) {
		// Any tier equal to or above the body's requirement passes, so a requirement of 3 admits 3
		// and 4 but not 2.
		return tier >= this.getCelestialBody().getTierRequirement();
	  }
	
	  public double getHorizon() {
		return 44.0D;
	  }

	  public float getFallDamageModifier() {
		return 0.16F;
	  }

	  public double getFuelUsageMultiplier() {
		return 0.8D;
	  }

	  public double getMeteorFrequency() {
		return 3.0D;
	  }

	  public float getSoundVolReductionAmount() {
		return Float.MAX_VALUE;
	  }
	/**Does rain?*/
	  public boolean canRainOrSnow() {
		return false;
	  }
	
	  @Override
	  public CelestialBody getCelestialBody() {
	    return SolarSystemBodies.planetMercury;
	  }
	  @Override
	  public Class <? extends IChunkProvider > getChunkProviderClass() {
	    return ChunkProviderMercury.class;
	  }
	  @Override
	  public Vector3 getFogColor() {
	    return new Vector3(0.0D, 0.0D, 0.0D);
	  }
	  @Override
	  public Vector3 getSkyColor() {
	    return new Vector3(0.0D, 0.0D, 0.0D);
	  }
	  @Override
	  public boolean func_76561_g() // Is Surface World
	  {
	    return false;
	  }


 	@Override
 	  	public Class <? extends WorldChunkManager > getWorldChunkManagerClass() {
 	  		return WorldChunkManagerMercury .class;
 	  	}
 	  
 	  	@Override
 	  	public boolean hasSunset() {
 	  		return false;
 	  	}
 	  	
 	  @Override
 	  	public boolean shouldForceRespawn()
 	  {
 	    // The forced respawn is the inverse of the config flag.
 	    return !ConfigManagerCore.forceOverworldRespawn;
 	  }
 	  
 	@SideOnly(Side.CLIENT)
 	  @Override
 	  public float getStarBrightness(float partialTicks)
 	  {
 	    float celestialAngle = this . field_76579_a . func_72826_c(partialTicks);
 	    // With r the helper's result for the angle, brightness is 1 - (2r + 0.25), clamped to 0..1
 	    // below; r = 1 gives -1.25, which is clamped to 0.
 	    float brightness = 1.0F - (MathHelper.func_76134_b(celestialAngle * (float) Math.PI * 2.0F) * 2.0F + 0.25F);
 	    if (brightness < 0.0F) {
 	      brightness = 0.0F;
 	    }

 	    if (brightness > 1.0F) {
 	      brightness = 1.0F;
 	    }

 			// Maps the clamped value onto 0.3 to 0.8: 0 gives 0.3, and 1 gives 0.5 + 0.3 = 0.8.
 			return brightness * brightness * 0.5F + 0.3F;
 	  }
 	
 	@Override
 	public IRenderHandler getCloudRenderer() {
 		// Unlike the sky renderer, a new cloud renderer is created on every call.
 		return new CloudRenderer();
 	}
 	
 	@SideOnly(Side.CLIENT)
 	@Override
 	public IRenderHandler getSkyRenderer()
 	{
 		// The sky renderer is created once and stored through setSkyRenderer, so later calls
 		// return the same object.
 		if (super.getSkyRenderer() == null)
 			this.setSkyRenderer(new SkyProviderMercury());

 		return super.getSkyRenderer();
 	}
 	
 	@Override
	public int AtmosphericPressure() {
		return linkPressure((Integer) BodiesHelper.pressurePlanet.get(indexBody));
	}

	@Override
	public boolean SolarRadiation() {
		return linkSolarRadiation((Boolean) BodiesHelper.solarPlanet.get(indexBody));
	}

	@Override
	public float getSolarRadiationMultiplier() {
		return 1.0F; //no change
	}
	
	/**
	 * Holds four slots, one ConstantCallSite per bootstrapSlot method; the array and each slot are
	 * created on first use.
	 */
	private static transient volatile Object[] callSiteCache;

	/**
	 * The class and method names come from the helper's string routine. The lookup type drops the
	 * first parameter, because findVirtual adds the receiver back, and asType adapts the handle to
	 * the full requested type; a (Float)float site becomes a lookup for a no-argument method
	 * returning float. Later calls return the cached site.
	 */
	private static Object bootstrapSlot1(Object cells, String bootstrapMethod, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null)
				callSiteCache = new Object[4];
		if (callSiteCache[1] == null)
				callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ChunkProviderMercury$ChunkProviderMercury.悞("")), ChunkProviderMercury$ChunkProviderMercury.悞(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
		return callSiteCache[1];
	}

	/**
	 * Takes the same steps as bootstrapSlot1 but caches in slot 3.
	 */
	private static Object bootstrapSlot3(Object cells, String bootstrapMethod, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null)
				callSiteCache = new Object[4];
		if (callSiteCache[3] == null)
				callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldProviderMercury$WorldChunkManagerMercury.decode("")), WorldProviderMercury$WorldChunkManagerMercury.decode(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
		return callSiteCache[3];
	}

	/**
	 * Takes the same steps as bootstrapSlot1 but caches in slot 0.
	 */
	private static Object bootstrapSlot0(Object cells, String bootstrapMethod, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null)
				callSiteCache = new Object[4];
		if (callSiteCache[0] == null)
				callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldChunkManagerMercury$WorldChunkManagerMercury.깼("")), WorldChunkManagerMercury$WorldChunkManagerMercury.깼(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
		return callSiteCache[0];
	}

	/**
	 * Takes the same steps as bootstrapSlot1 but caches in slot 2.
	 */
	private static Object bootstrapSlot2(Object cells, String bootstrapMethod, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null)
				callSiteCache = new Object[4];
		if (callSiteCache[2] == null)
				callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldChunkManagerMercury$WorldChunkManagerMercury.깼("")), WorldChunkManagerMercury$WorldChunkManagerMercury.깼(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
		return callSiteCache[2];
	}

	/**
	 * Cell 0 holds the gravity site. If threads race, keep stores only the first result and every
	 * caller uses it.
	 */
	private static float linkGravity(Float value) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call's static type to match the target exactly, Float in and
			// float out, which Linkage.site has already checked against floatSiteType.
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			// pass rethrows whatever the target throws unchanged, checked exceptions included.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches the bootstrap handle shared by the float sites. A reflective failure is
	 * converted to the matching LinkageError and stored, so every later call throws it again.
	 */
	private static MethodHandle floatBootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(WorldProviderMercury.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Matches the bootstrapSlot signature: (Object, String, MethodType) returning Object.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType floatSiteType() {
		Class<?>[] parameters = new Class<?>[]{Float.class};
		return MethodType.methodType(float.class, parameters);
	}

	/**
	 * Takes the same steps as linkGravity, using cell 2.
	 */
	private static float linkThermalLevel(Float value) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Takes the same steps as linkGravity, using cell 3.
	 */
	private static float linkWind(Float value) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Takes the same steps as linkGravity, using cell 4, longBootstrap and a (Long)long site.
	 */
	private static long linkDayLength(Long value) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(longBootstrap(), MethodHandles.lookup(), "", longSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Takes the same steps as floatBootstrap, cached in cell 5.
	 */
	private static MethodHandle longBootstrap() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(WorldProviderMercury.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType longSiteType() {
		Class<?>[] parameters = new Class<?>[]{Long.class};
		return MethodType.methodType(long.class, parameters);
	}

	/**
	 * Takes the same steps as linkGravity, using cell 6 and a (Boolean)boolean site.
	 */
	private static boolean linkBreathable(Boolean value) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(booleanBootstrap(), MethodHandles.lookup(), "", booleanSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Takes the same steps as floatBootstrap, cached in cell 7 and shared by both boolean sites.
	 */
	private static MethodHandle booleanBootstrap() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(WorldProviderMercury.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType booleanSiteType() {
		Class<?>[] parameters = new Class<?>[]{Boolean.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Takes the same steps as linkGravity, using cell 8 and an (Integer)int site.
	 */
	private static int linkPressure(Integer value) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle intBootstrap() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(WorldProviderMercury.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(9, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType intSiteType() {
		Class<?>[] parameters = new Class<?>[]{Integer.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Takes the same steps as linkBreathable, using cell 10 and the same bootstrap from cell 7.
	 */
	private static boolean linkSolarRadiation(Boolean value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(booleanBootstrap(), MethodHandles.lookup(), "", booleanSiteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/** Holds each resolved call site (or the error of resolving it) in its own cell, set once. */
	private static final class Linkage {
		/**
		 * Eleven cells, numbered 0 to 10, one for each link or bootstrap method above; each cell
		 * is written at most once.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet from null keeps only the first Linkage stored. Reading the cell back,
			// rather than returning the new object, makes a caller that lost the race use the
			// winner's value or error.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored error is thrown on every call instead of retrying resolution.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Invokes the bootstrap with (lookup, name, type) and accepts the result only if it is a
		 * CallSite whose target type equals arguments[2]. Errors pass through as they are, and any
		 * other throwable is wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object ... arguments) {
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

		/**
		 * Requires a bootstrap with at least two parameters whose first is a Lookup. It passes the
		 * bootstrap's result through an identity handle for the class in arguments[2], which
		 * converts the result to that type or throws.
		 */
		static Object constant(MethodHandle bootstrap, Object ... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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
		 * An existing LinkageError cause is returned as it is. Otherwise IllegalAccessException
		 * gives IllegalAccessError, NoSuchMethodException gives NoSuchMethodError,
		 * NoSuchFieldException gives NoSuchFieldError, and anything else gives
		 * IncompatibleClassChangeError, with the original cause attached.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
