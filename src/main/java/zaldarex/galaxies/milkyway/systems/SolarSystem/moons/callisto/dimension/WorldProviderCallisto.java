/*
 * Describes the Callisto space dimension to Galacticraft: mostly fixed values for horizon, fall
 * damage, fuel use, meteors, colours and spawn heights, plus per-body values read from
 * BodiesHelper lists at indexBody. Those per-body values, and the two random draws for the
 * parachest position, go through private methods that link a CallSite via a bootstrap handle on
 * first use, cache it in a Linkage slot, and invoke its target on every call. Each slot keeps one
 * result, a failure included, so a slot that failed to link throws the same error every time. The
 * link* methods separately fill a five-slot callSites array with ConstantCallSites for methods
 * whose names come from decrypt calls.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension.sky.SkyProviderCallisto;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.entities.EntityLandingBalloons;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderCallisto extends WorldProviderAdvancedSpace  implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace{

	/**
	 * Computed per instance as the provider is created; if the body is not in BodiesHelper.bodies,
	 * indexOf gives -1 and that -1 is what every list get below receives.
	 */
	int indexBody = BodiesHelper.bodies.indexOf(getCelestialBody());
	
	@Override
	public float getGravity() {
		// The boxed Float from the list goes to the target linked in slot 0, whose type must be
		// (Float)float.
		return gravitySite(BodiesHelper.gravityPlanet.get(indexBody));
	}

	@Override
	public float getThermalLevelModifier() {
		// This and the getters down to SolarRadiation follow getGravity's pattern with their own
		// lists and slots: thermal 2, wind 3, day 4, breathable 6, pressure 8, solar 10.
		return thermalSite(BodiesHelper.tempPlanet.get(indexBody));
	}

	@Override
	public float getWindLevel() {
		return windSite(BodiesHelper.windPlanet.get(indexBody));
	}

	@Override
	public long getDayLength() {
		return daySite(BodiesHelper.dayPlanet.get(indexBody));
	}

	@Override
	public boolean hasBreathableAtmosphere() {
		return breathableSite(BodiesHelper.breathablePlanet.get(indexBody));
	}

	@Override
	public int AtmosphericPressure() {
		return pressureSite(BodiesHelper.pressurePlanet.get(indexBody));
	}

	@Override
	public boolean SolarRadiation() {
		return solarSite(BodiesHelper.solarPlanet.get(indexBody));
	}

    @Override
    public double getSolarEnergyMultiplier() {
        // The local starts at -1, so the branch always runs: the solar size cubed times the config
        // scalar, for example a size of 0.5 gives 0.125 * spaceStationEnergyScalar.
        double solarEnergyMultiplier = -1.0D;
        if (solarEnergyMultiplier < 0) {
            final double solarSize = this.getSolarSizeForMoon();
            solarEnergyMultiplier = solarSize * solarSize * solarSize * ConfigManagerCore.spaceStationEnergyScalar;
        }
        return solarEnergyMultiplier;
    }

    @Override
    public boolean canSpaceshipTierPass(int tier) {
            // Ships whose tier equals the requirement pass as well.
            return tier >= SolarSystemBodies.callistoJupiter.getTierRequirement();
    }

    @Override
    public double getHorizon() {
        return 44.0D;
    }

    @Override
    public float getFallDamageModifier() {
        return 0.16F;
    }

    @Override
    public double getFuelUsageMultiplier() {
        // Both operands are double literals, so this is 0.8 and not integer division.
        return 4D / 5D;
    }

    @Override
    public double getMeteorFrequency() {
        return 3.0D;
    }

     @Override
    public float getSoundVolReductionAmount() {
        return Float.MAX_VALUE;
    }

    @Override
    public boolean canRainOrSnow() {
        return false;
    }

    @Override
    public CelestialBody getCelestialBody() {
    	return SolarSystemBodies.callistoJupiter;
    }

	@Override 
	public Class<? extends IChunkProvider> getChunkProviderClass() { 
		return ChunkProviderCallisto.class; 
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
     public boolean func_76561_g() {
         return false;
     }
          
     @Override
     public Class<? extends WorldChunkManager> getWorldChunkManagerClass() {
         return WorldChunkManagerCallisto.class;
     }
     
     @Override
     public boolean hasSunset() {
       return false;
     }

     @Override
     public boolean shouldForceRespawn() {
         return !ConfigManagerCore.forceOverworldRespawn;
     }

     @Override
     public double getYCoordinateToTeleport() {
         return 1000.0D;
     }

	@Override
	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity) {
		// Keeps the entity's own field_70165_t and field_70161_v; only the height depends on the
		// lander setting, 250 when disabled and otherwise 900.
		return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900, entity.field_70161_v);
	}

     @Override
     public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand) {
         // A chest position exists only with the lander disabled; each draw v is mapped by (v * 2
         // - 1) * 5, so v = 0 gives -5, v = 0.5 gives 0 and v = 1 gives 5, added to the player's
         // position at height 220.
         if (ConfigManagerCore.disableLander) {
             final double x = (paraXSite(rand) * 2 - 1) * 5D;
             final double z = (paraZSite(rand) * 2 - 1) * 5D;
             return new Vector3(player.field_70165_t + x, 220D, player.field_70161_v + z);
         }
         return null;
     }

     @Override
     public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player) {
         // Uses the X and Z stored in the player's GCPlayerStats at teleport time rather than the
         // player's current position; a null player gives null.
         if (player != null) {
             GCPlayerStats stats = GCPlayerStats.get(player);
             return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
         }
         return null;
     }

     @Override
     public void onSpaceDimensionChanged(World newWorld, EntityPlayerMP player, boolean respawnAlive) {
         // Setting teleportCooldown to 10 at the end makes repeat calls skip this block until
         // something brings it back to 0 or below.
         if (player != null && GCPlayerStats.get(player).teleportCooldown <= 0) {

             if (player.field_71075_bZ.field_75100_b) {
                 player.field_71075_bZ.field_75100_b = false;
             }

             final EntityLandingBalloons balloons = new EntityLandingBalloons(player);

             // The balloons are built on both sides but passed to func_72838_d only when
             // newWorld.field_72995_K is false.
             if (!newWorld.field_72995_K) {
                 newWorld.func_72838_d(balloons);
             }

             GCPlayerStats.get(player).teleportCooldown = 10;
         }
     }

     @Override
     public boolean useParachute() {
         // Parachutes are on exactly when the lander is off, the same condition
         // getParaChestSpawnLocation uses.
         return ConfigManagerCore.disableLander;
     }

     @Override
     @SideOnly(Side.CLIENT)
     public float getStarBrightness(float partialTicks) {
         // brightness = 1 - (2f + 0.25), with f the func_76134_b value of the func_72826_c result
         // times 2π; for f = 1 this is -1.25, clamped to 0 below.
         float brightness = 1F - (MathHelper.func_76134_b(field_76579_a.func_72826_c(partialTicks) * (float) Math.PI * 2F) * 2F + 0.25F);
         if (brightness < 0F) {
             brightness = 0F;
         }
         if (brightness > 1F) {
             brightness = 1F;
         }
         // With b clamped to [0, 1], b * b * 0.5 + 0.3 lies between 0.3 at b = 0 and 0.8 at b = 1.
         return brightness * brightness * 0.5F + 0.3F;
     }


     @Override
     public void setupAdventureSpawn(EntityPlayerMP player) {
     }

    @Override
    public double getSolarWindMultiplier() {
        // Same computation as getSolarEnergyMultiplier, including the spaceStationEnergyScalar
        // factor; the -1 start makes the branch always run.
        double solarWindMultiplier = -1.0D;
        if (solarWindMultiplier < 0) 
        {
            final double solarSize = this.getSolarSizeForMoon();
            solarWindMultiplier = solarSize * solarSize * solarSize * ConfigManagerCore.spaceStationEnergyScalar;
        }
        return solarWindMultiplier;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IRenderHandler getSkyRenderer()
    {
        // The first call that finds no renderer installs a SkyProviderCallisto, and later calls
        // get that same instance back from the superclass.
        if (super.getSkyRenderer() == null) {
            this.setSkyRenderer(new SkyProviderCallisto());
        }

        return super.getSkyRenderer();
    }
    
    @Override
	public IRenderHandler getCloudRenderer()
	{
		// A new CloudRenderer is made on every call.
		return new CloudRenderer();
	}

	@Override
	public float getSolarRadiationMultiplier() {
		return 0;
	}
	
	// Holds a linked call site (or bootstrap handle) per slot, or the linkage error raised while linking it.
	private static final class Linkage {
		/**
		 * Fourteen slots: 0, 2, 3, 4, 6, 8, 10, 11 and 13 hold the linked sites for gravity,
		 * thermal, wind, day, breathable, pressure, solar and the two parachest draws; 1, 5, 7, 9
		 * and 12 hold the float, long, boolean, int and Random bootstrap handles.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
		final Object value;
		final LinkageError error;
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * compareAndSet writes only into an empty slot and the slot's current content is returned,
		 * so when two threads link at once both continue with the first stored Linkage and the
		 * other result is dropped.
		 */
		static Linkage keep(int which, Object value, LinkageError error) {
			cells.compareAndSet(which, null, new Linkage(value, error));
			return cells.get(which);
		}
		/**
		 * Rethrows the stored error on every call, so a failed slot is never linked again.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}
		/**
		 * Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
		 * type equals args[2]; Errors pass through, and every other Throwable, including the
		 * ClassCastException and WrongMethodTypeException thrown here, is wrapped in
		 * BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object out = bootstrap.invokeWithArguments(args);
				if (!(out instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite)out).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return out;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		/**
		 * Requires a bootstrap with at least two parameters, the first a MethodHandles.Lookup; its
		 * result is passed through an identity handle of class args[2], which casts it to that
		 * class, and failures are wrapped as in site.
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				MethodType t;
				if ((t = bootstrap.type()).parameterCount() < 2 || t.parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		/**
		 * Maps a reflective exception to a LinkageError: a LinkageError cause is returned as is;
		 * otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException
		 * NoSuchMethodError, NoSuchFieldException NoSuchFieldError and anything else
		 * IncompatibleClassChangeError, with the cause, or e itself, attached.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError)
				return (LinkageError)e.getCause();
			LinkageError o = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				o = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				o = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				o = new NoSuchFieldError(e.getMessage());
			o.initCause(e.getCause() == null ? e : e.getCause());
			return o;
		}
		/**
		 * Rethrows t unwrapped; the cast to T is erased, so checked exceptions escape without a
		 * throws clause, and the return type only lets callers write throw Linkage.pass(e).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T)t;
		}
	}
	
	/**
	 * Slots 0 to 4 belong to the five link* methods in declaration order; volatile covers the
	 * array reference, not the writes into its slots.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * Caches in slot 0 a ConstantCallSite for a virtual method of the class named by a decrypt
	 * result; caller and name are not read. The first parameter is dropped from type before
	 * findVirtual, which adds the receiver back, and asType adapts the handle to the exact
	 * requested type.
	 */
	private static Object linkChunkManagerZero(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null)
				callSites = new Object[5];
			if (callSites[0] == null)
				callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldProviderCallisto$WorldChunkManagerCallisto.decrypt("")), WorldProviderCallisto$WorldChunkManagerCallisto.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
			return callSites[0];
	}

	/**
	 * Same as linkChunkManagerZero, for slot 1.
	 */
	private static Object linkChunkManagerOne(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null)
				callSites = new Object[5];
			if (callSites[1] == null)
				callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldProviderCallisto$WorldChunkManagerCallisto.decrypt("")), WorldProviderCallisto$WorldChunkManagerCallisto.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
			return callSites[1];
	}

	/**
	 * Same pattern for slot 2, with class and method names from
	 * ChunkProviderCallisto$ChunkProviderCallisto.윮.
	 */
	private static Object linkChunkProvider(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null)
				callSites = new Object[5];
			if (callSites[2] == null)
				callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ChunkProviderCallisto$ChunkProviderCallisto.윮("")), ChunkProviderCallisto$ChunkProviderCallisto.윮(""), type.dropParameterTypes(0, 1)).asType(type));
			return callSites[2];
	}

	/**
	 * Same pattern for slot 3, with names from WorldChunkManagerCallisto$WorldProviderCallisto.䇱;
	 * linkWorldProviderFour does the same for slot 4.
	 */
	private static Object linkWorldProviderThree(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null)
				callSites = new Object[5];
			if (callSites[3] == null)
				callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldChunkManagerCallisto$WorldProviderCallisto.䇱("")), WorldChunkManagerCallisto$WorldProviderCallisto.䇱(""), type.dropParameterTypes(0, 1)).asType(type));
			return callSites[3];
	}

	private static Object linkWorldProviderFour(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null)
				callSites = new Object[5];
			if (callSites[4] == null)
				callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldChunkManagerCallisto$WorldProviderCallisto.䇱("")), WorldChunkManagerCallisto$WorldProviderCallisto.䇱(""), type.dropParameterTypes(0, 1)).asType(type));
			return callSites[4];
	}
	
	/**
	 * Looks up, at most once, a static method of this class with the bootstrap type and stores the
	 * handle or a LinkageError in slot 1; ReflectiveOperationException goes through
	 * Linkage.failure, so callers only ever see a LinkageError.
	 */
	private static MethodHandle floatBootstrap() {
		Linkage t;
		if ((t = Linkage.cells.get(1)) == null)
			try {
				t = Linkage.keep(1, MethodHandles.lookup().findStatic(WorldProviderCallisto.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				t = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				t = Linkage.keep(1, null, e);
			}
		return (MethodHandle)t.get();
	}
	
	/**
	 * Same as floatBootstrap, for slot 5.
	 */
	private static MethodHandle longBootstrap() {
		Linkage t;
		if ((t = Linkage.cells.get(5)) == null)
			try {
				t = Linkage.keep(5, MethodHandles.lookup().findStatic(WorldProviderCallisto.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				t = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError e) {
				t = Linkage.keep(5, null, e);
			}
		return (MethodHandle)t.get();
	}
	
	/**
	 * Same as floatBootstrap, for slot 7.
	 */
	private static MethodHandle booleanBootstrap() {
		Linkage t;
		if ((t = Linkage.cells.get(7)) == null)
			try {
				t = Linkage.keep(7, MethodHandles.lookup().findStatic(WorldProviderCallisto.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				t = Linkage.keep(7, null, Linkage.failure(e));
			} catch (LinkageError e) {
				t = Linkage.keep(7, null, e);
			}
		return (MethodHandle)t.get();
	}
	
	/**
	 * Same as floatBootstrap, for slot 9.
	 */
	private static MethodHandle intBootstrap() { 
		Linkage t;
		if ((t = Linkage.cells.get(9)) == null)
			try {
				t = Linkage.keep(9, MethodHandles.lookup().findStatic(WorldProviderCallisto.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				t = Linkage.keep(9, null, Linkage.failure(e));
			} catch (LinkageError e) {
				t = Linkage.keep(9, null, e);
			}
		return (MethodHandle)t.get();
	}
	
	/**
	 * Same as floatBootstrap, for slot 12.
	 */
	private static MethodHandle randomBootstrap() {
		Linkage t;
		if ((t = Linkage.cells.get(12)) == null)
			try {
				t = Linkage.keep(12, MethodHandles.lookup().findStatic(WorldProviderCallisto.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				t = Linkage.keep(12, null, Linkage.failure(e));
			} catch (LinkageError e) {
				t = Linkage.keep(12, null, e);
			}
		return (MethodHandle)t.get();
	}
	
	/**
	 * (Object, String, MethodType)Object, matching the three arguments site passes: a Lookup, a
	 * name and a site type.
	 */
	private static MethodType bootstrapType() {
	 	final Class<?>[] arrayOfClass = { Object.class, String.class, MethodType.class };
	 	return MethodType.methodType(Object.class, arrayOfClass);
	}
	
	/**
	 * site compares the linked target with this type exactly, and it must also match the
	 * invokeExact calls, whose Float argument and float cast give (Float)float.
	 */
	private static MethodType floatSiteType() {
		final Class<?>[] arrayOfClass = { Float.class };
         return MethodType.methodType(float.class, arrayOfClass);
	}
	
	private static MethodType longSiteType() {
		final Class<?>[] arrayOfClass = { Long.class };
        return MethodType.methodType(long.class, arrayOfClass);
	}
	
	private static MethodType booleanSiteType() {
		final Class<?>[] arrayOfClass = { Boolean.class };
		return MethodType.methodType(boolean.class, arrayOfClass);
	}
	
	private static MethodType intSiteType() {
		final Class<?>[] arrayOfClass = { Integer.class };
		return MethodType.methodType(int.class, arrayOfClass);
	}
	
	/**
	 * (Random)double, shared by the two parachest draws.
	 */
	private static MethodType randomSiteType() {
		final Class<?>[] arrayOfClass = { Random.class };
		return MethodType.methodType(double.class, arrayOfClass);
	}
	
	 /**
	  * On first use, links slot 0 through floatBootstrap, storing a LinkageError from either step
	  * in the slot; after that it calls the target with invokeExact, and t.get() rethrows a stored
	  * failure on every call. Exceptions from the target pass through Linkage.pass unchanged.
	  */
	 private static float gravitySite(Float value) {
		Linkage t;
		if ((t = Linkage.cells.get(0)) == null)
			try {
				t = Linkage.keep(0, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
			} catch (LinkageError e) {
				t = Linkage.keep(0, null, e);
			}
		try {
			return (float)((CallSite)t.get()).getTarget().invokeExact(value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	 /**
	  * Same as gravitySite, for slot 2.
	  */
	 private static float thermalSite(Float value) {
		 Linkage t;
		 if ((t = Linkage.cells.get(2)) == null)
			 try {
				 t = Linkage.keep(2, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
			 } catch (LinkageError e) {
				 t = Linkage.keep(2, null, e);
			 }
		 try {
			 return (float)((CallSite)t.get()).getTarget().invokeExact(value);
		 } catch (Throwable e) {
			 throw Linkage.pass(e);
		 }
	 }

	 /**
	  * Same as gravitySite, for slot 3.
	  */
	 private static float windSite(Float value) {
		 Linkage t;
		 if ((t = Linkage.cells.get(3)) == null)
			 try {
				 t = Linkage.keep(3, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
			 } catch (LinkageError e) {
				 t = Linkage.keep(3, null, e);
			 }
		 try {
			 return (float)((CallSite)t.get()).getTarget().invokeExact(value);
         } catch (Throwable e) {
            throw Linkage.pass(e);
         }
     }

	 /**
	  * Same pattern with the long bootstrap and slot 4.
	  */
	 private static long daySite(Long value) {
		 Linkage t;
		 if ((t = Linkage.cells.get(4)) == null)
			 try {
				 t = Linkage.keep(4, Linkage.site(longBootstrap(), MethodHandles.lookup(), "", longSiteType()), null);
			 } catch (LinkageError e) {
				 t = Linkage.keep(4, null, e);
			 }
		 try {
			 return (long)((CallSite)t.get()).getTarget().invokeExact(value);
		 } catch (Throwable e) {
			 throw Linkage.pass(e);
		 }
	 }

    /**
     * Same pattern with the boolean bootstrap and slot 6.
     */
    private static boolean breathableSite(Boolean value) {
    	Linkage t;
    	if ((t = Linkage.cells.get(6)) == null)
    		try {
    			t = Linkage.keep(6, Linkage.site(booleanBootstrap(), MethodHandles.lookup(), "", booleanSiteType()), null);
    		} catch (LinkageError e) {
    			t = Linkage.keep(6, null, e);
    		}
        try {
        	return (boolean)((CallSite)t.get()).getTarget().invokeExact(value);
        } catch (Throwable e) {
        	throw Linkage.pass(e);
        }
     }

    /**
     * Same pattern with the int bootstrap and slot 8.
     */
    private static int pressureSite(Integer value) {
    	Linkage t;
    	if ((t = Linkage.cells.get(8)) == null)
    		try {
    			t = Linkage.keep(8, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
    		} catch (LinkageError e) {
    			t = Linkage.keep(8, null, e);
    		}
        try {
        	return (int)((CallSite)t.get()).getTarget().invokeExact(value);
        } catch (Throwable e) {
        	throw Linkage.pass(e);
        }
     }

    /**
     * Same as breathableSite, but in slot 10.
     */
    private static boolean solarSite(Boolean value) {
    	Linkage t;
    	if ((t = Linkage.cells.get(10)) == null)
    		try {
    			t = Linkage.keep(10, Linkage.site(booleanBootstrap(), MethodHandles.lookup(), "", booleanSiteType()), null);
    		} catch (LinkageError e) {
    			t = Linkage.keep(10, null, e);
    		}
        try {
        	return (boolean)((CallSite)t.get()).getTarget().invokeExact(value);
        } catch (Throwable e) {
        	throw Linkage.pass(e);
        }
    }

    /**
     * Slot 11, linked through the Random bootstrap; its result sets the X offset in
     * getParaChestSpawnLocation.
     */
    private static double paraXSite(Random x) {
    	Linkage t;
    	if ((t = Linkage.cells.get(11)) == null)
    		try {
    			t = Linkage.keep(11, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomSiteType()), null);
    		} catch (LinkageError e) {
    			t = Linkage.keep(11, null, e);
    		}
        try {
        	return (double)((CallSite)t.get()).getTarget().invokeExact(x);
        } catch (Throwable e) {
        	throw Linkage.pass(e);
        }
    }

    /**
     * Slot 13, the Z counterpart of paraXSite.
     */
    private static double paraZSite(Random z) {
    	Linkage t;
    	if ((t = Linkage.cells.get(13)) == null)
    		try {
    			t = Linkage.keep(13, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomSiteType()), null);
    		} catch (LinkageError e) {
    			t = Linkage.keep(13, null, e);
    		}
        try {
        	return (double)((CallSite)t.get()).getTarget().invokeExact(z);
        } catch (Throwable e) {
        	throw Linkage.pass(e);
        }
    }
}
