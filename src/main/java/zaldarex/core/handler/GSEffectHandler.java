/*
 * Spawns client-side particle effects: spawnParticle compares a name against a series of strings,
 * builds the matching particle at the given position and speed with any extra args, and passes it
 * to mc.field_71452_i. Every string comparison and every unboxing of an extra argument goes
 * through a method-handle call site. Each site is linked on first use by calling a bootstrap
 * handle looked up in this class, and is then kept in its own slot of Linkage.cells. The
 * virtualSite methods have the bootstrap signature and build constant call sites bound to a
 * virtual method named by decoded strings, cached in siteCache. A linking failure is stored and
 * thrown again on each later call.
 */
package zaldarex.core.handler;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.client.particles.EntityGreenPortalFX;
import zaldarex.core.client.particles.EntityIceWater;
import zaldarex.core.client.particles.EntityIceWater2;
import zaldarex.core.client.particles.EntityIceWater3;
import zaldarex.core.client.particles.EntityJetpackFlameFX;
import zaldarex.core.client.particles.EntityJetpackSmokeFX;
import zaldarex.core.client.particles.EntityLargeFlame;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.client.fx.EntityFXEntityOxygen;
import micdoodle8.mods.galacticraft.core.client.fx.EntityFXLaunchFlame;
import micdoodle8.mods.galacticraft.core.client.fx.EntityFXLaunchSmoke;
import micdoodle8.mods.galacticraft.core.client.fx.EntityFXSmokeSmall;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.entity.EntityLivingBase;

/**
 * FML removes a class marked with this annotation from a dedicated server, so it may only be
 * called on the client side.
 */
@SideOnly(Side.CLIENT)
public class GSEffectHandler {
	
	 /**
	  * Names are tried in order and the first match is kept, so an earlier branch wins if two
	  * strings compare equal. A name that matches nothing leaves fx null unless the range check
	  * further down applies, and then nothing is spawned.
	  */
	 public static void spawnParticle(final String particleName, final Vector3 position, final Vector3 speed, final Object... args) {

	        Minecraft mc = FMLClientHandler.instance().getClient();

	        // Returns without spawning when the client or either of the two fields used below is
	        // null.
	        if (mc == null || mc.field_71451_h == null || mc.field_71452_i == null) {
	            return;
	        }

	        // Offset from mc.field_71451_h to the spawn point; only its squared length is used, to
	        // gate two of the branches.
	        double distanceX = mc.field_71451_h.field_70165_t - position.x;
	        double distanceY = mc.field_71451_h.field_70163_u - position.y;
	        double distanceZ = mc.field_71451_h.field_70161_v - position.z;
	        EntityFX fx = null;
	        // Compared as a square (64 * 64 = 4096), so no square root is taken.
	        final double particleRange = 64.0;

	        // Each branch compares particleName with a string from
	        // GSGuiHandler$GSColorRingClient$1.decode. This branch and the next three differ only
	        // in EntityFXLaunchSmoke's scale (1.0 or 2.5) and its boolean flag.
	        if (matchesParticle0(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityFXLaunchSmoke(mc.field_71441_e, position, speed, 1.0f, false);
	        } else if (matchesParticle1(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityFXLaunchSmoke(mc.field_71441_e, position, speed, 1.0f, true);
	        } else if (matchesParticle2(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityFXLaunchSmoke(mc.field_71441_e, position, speed, 2.5f, false);
	        } else if (matchesParticle3(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityFXLaunchSmoke(mc.field_71441_e, position, speed, 2.5f, true);
	        } else if (matchesParticle4(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            // args[0] must be an EntityLivingBase here and in the next branch; an empty args
	            // throws ArrayIndexOutOfBoundsException and another type throws
	            // ClassCastException.
	            fx = new EntityFXLaunchFlame(mc.field_71441_e, position, speed, false, (EntityLivingBase) args[0]);
	        } else if (matchesParticle5(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityFXLaunchFlame(mc.field_71441_e, position, speed, true, (EntityLivingBase) args[0]);
	        } else if (matchesParticle6(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityFXSmokeSmall(mc.field_71441_e, position,speed);
	        } else if (matchesParticle7(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))
	                && distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ < particleRange * particleRange * 1.7) {
	            // Reached only when the name matches and the squared distance is below 64 * 64 *
	            // 1.7 = 6963.2, about 83.4 away. At 80 away the sum is 6400 and it spawns; at 84
	            // it is 7056 and the chain goes on to test later names.
	            fx = new EntitySmokeFX(mc.field_71441_e, position.x, position.y, position.z, speed.x, speed.y, speed.z, 2.5f);
	        } else if (matchesParticle8(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityIceWater(mc.field_71441_e, position,speed);
	        } else if (matchesParticle9(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	            fx = new EntityIceWater2(mc.field_71441_e, position,speed);
	        } else if (matchesParticle10(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	        	fx = new EntityLargeFlame(mc.field_71441_e, position,speed);
	        } else if (matchesParticle11(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	        	fx = new EntityGreenPortalFX(mc.field_71441_e, position,speed);
	        } else if (matchesParticle12(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	        	fx = new EntityJetpackFlameFX(mc.field_71441_e, position, speed);
	        } else if (matchesParticle13(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	        	fx = new EntityJetpackSmokeFX(mc.field_71441_e, position, speed);
	        }  else if (matchesParticle14(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	        	// Needs five args in this order: Integer, Integer, Boolean, Vector3, Double. Each
	        	// wrapper goes through its own unboxing call site, left to right, before the
	        	// constructor runs.
	        	fx = new EntityIceWater3(mc.field_71441_e, position, speed, unboxInt15((Integer) args[0]), unboxInt16((Integer) args[1]), unboxBoolean17((Boolean) args[2]), (Vector3) args[3], 
	        			unboxDouble18((Double) args[4]));
	        }

	        // Runs after the chain, so within 64 of the viewer (squared sum below 4096) a match
	        // here replaces any fx chosen above; beyond that range this name spawns nothing.
	        if (distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ < particleRange * particleRange) {
	        	
	            if (matchesParticle19(particleName, GSGuiHandler$GSColorRingClient$1.decode(""))) {
	                // For this effect args[0] is read as a Vector3.
	                fx = new EntityFXEntityOxygen(mc.field_71441_e, position, speed, (Vector3) args[0]);
	            } 
	        }

	        // Only a constructed particle is registered. The three field copies come first, so the
	        // pairs already hold equal values when func_78873_a receives it.
	        if (fx != null) {
	            fx.field_70169_q = fx.field_70165_t;
	            fx.field_70167_r = fx.field_70163_u;
	            fx.field_70166_s = fx.field_70161_v;
	            mc.field_71452_i.func_78873_a(fx);
	        }
	    }

	/**
	 * Four slots, one per virtualSite method by its number; the array is created by whichever of
	 * them runs first.
	 */
	private static transient volatile Object[] siteCache;

    /**
     * type describes the call with the receiver as its first parameter, so dropParameterTypes(0,
     * 1) leaves the method's own signature for findVirtual, and asType adapts the found handle
     * back to the full type. For example, a type (String, Object)boolean looks up a method taking
     * Object and returning boolean. The site is built once and cached in siteCache[1].
     */
    private static Object virtualSite1(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (siteCache == null) siteCache = new Object[4];
        // Class and method names come from GSGuiHandler$GSColorRingClient$1.decode here and in
        // virtualSite2; ConstantCallSite fixes the target, so later calls never relink.
        if (siteCache[1] == null) siteCache[1] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(GSGuiHandler$GSColorRingClient$1.decode("")), GSGuiHandler$GSColorRingClient$1.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        return siteCache[1];
    }

    /**
     * Built the same way as virtualSite1, but the names come from
     * GSEffectHandler$GSSkyProviderHandler.decode and the site goes into siteCache[3].
     */
    private static Object virtualSite3(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (siteCache == null) siteCache = new Object[4];
        if (siteCache[3] == null) siteCache[3] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(GSEffectHandler$GSSkyProviderHandler.decode("")), GSEffectHandler$GSSkyProviderHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        return siteCache[3];
    }

    /**
     * A failed lookup (ClassNotFoundException, IllegalAccessException, NoSuchMethodException)
     * propagates before the assignment and leaves siteCache[0] null, so the next call tries again.
     */
    private static Object virtualSite0(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (siteCache == null) siteCache = new Object[4];
        if (siteCache[0] == null) siteCache[0] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(GSEffectHandler$GSSkyProviderHandler.decode("")), GSEffectHandler$GSSkyProviderHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        return siteCache[0];
    }

    /**
     * Slot 2. It uses the same decoder as virtualSite1 and, like each of these methods, returns
     * the cached site on later calls whatever type is passed.
     */
    private static Object virtualSite2(Object caller, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (siteCache == null) siteCache = new Object[4];
        if (siteCache[2] == null) siteCache[2] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(GSGuiHandler$GSColorRingClient$1.decode("")), GSGuiHandler$GSColorRingClient$1.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        return siteCache[2];
    }

    /**
     * On first call cell 0 is empty, so a call site is built by passing a lookup, a name and
     * typeStringSite() to the bootstrap handle, and keep stores it. A LinkageError during linking
     * is stored instead and thrown by get() on this and every later call. invokeExact needs the
     * static types (String, Object)boolean to match the site exactly.
     */
    private static boolean matchesParticle0(String instance, Object value) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        // Anything the target throws, checked exceptions included, leaves unchanged through
        // Linkage.pass.
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves a static method of this class with type (Object, String, MethodType)Object once and
     * keeps it in cell 1. failure turns a reflective error into the matching LinkageError, and
     * that error is stored and thrown again on every later call.
     */
    private static java.lang.invoke.MethodHandle bootstrapStringSite() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(GSEffectHandler.class, "", typeBootstrap()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    /**
     * Same shape as the virtualSite methods: caller, name and call type in, the call site out as
     * an Object.
     */
    private static java.lang.invoke.MethodType typeBootstrap() {
        return java.lang.invoke.MethodType.methodType(Object.class, Object.class, String.class, java.lang.invoke.MethodType.class);
    }

    /**
     * Call type for the name comparisons: a String receiver, an Object argument and a boolean
     * result. Linkage.site rejects a site whose target type differs.
     */
    private static java.lang.invoke.MethodType typeStringSite() {
        return java.lang.invoke.MethodType.methodType(boolean.class, String.class, Object.class);
    }

    /**
     * Uses cell 2 and guards the EntityFXLaunchSmoke branch with scale 1.0 and flag true.
     */
    private static boolean matchesParticle1(String instance, Object value) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 3 and guards the 2.5-scale EntityFXLaunchSmoke with flag false.
     */
    private static boolean matchesParticle2(String instance, Object value) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 4 and guards the 2.5-scale EntityFXLaunchSmoke with flag true.
     */
    private static boolean matchesParticle3(String instance, Object value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 5 and guards EntityFXLaunchFlame with flag false.
     */
    private static boolean matchesParticle4(String instance, Object value) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 6 and guards EntityFXLaunchFlame with flag true.
     */
    private static boolean matchesParticle5(String instance, Object value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 7 and guards EntityFXSmokeSmall.
     */
    private static boolean matchesParticle6(String instance, Object value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 8 and guards EntitySmokeFX. && evaluates this call before the distance test, so it
     * is linked even when the point is out of range.
     */
    private static boolean matchesParticle7(String instance, Object value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 9 and guards EntityIceWater.
     */
    private static boolean matchesParticle8(String instance, Object value) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 10 and guards EntityIceWater2.
     */
    private static boolean matchesParticle9(String instance, Object value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 11 and guards EntityLargeFlame.
     */
    private static boolean matchesParticle10(String instance, Object value) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 12 and guards EntityGreenPortalFX.
     */
    private static boolean matchesParticle11(String instance, Object value) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 13 and guards EntityJetpackFlameFX.
     */
    private static boolean matchesParticle12(String instance, Object value) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 14 and guards EntityJetpackSmokeFX.
     */
    private static boolean matchesParticle13(String instance, Object value) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 15 and guards EntityIceWater3, whose extra args are unboxed through cells 16, 18,
     * 19 and 21.
     */
    private static boolean matchesParticle14(String instance, Object value) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Converts args[0] of the EntityIceWater3 branch through a call site of type (Integer)int kept
     * in cell 16, with its bootstrap handle from cell 17. Cell numbers are fixed in the code and
     * must stay distinct, because keep only fills an empty cell.
     */
    private static int unboxInt15(Integer value) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapIntSite(), java.lang.invoke.MethodHandles.lookup(), "", typeIntSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 17 and resolves the same bootstrap type as bootstrapStringSite but caches it on
     * its own, so each unboxing kind links independently.
     */
    private static java.lang.invoke.MethodHandle bootstrapIntSite() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, java.lang.invoke.MethodHandles.lookup().findStatic(GSEffectHandler.class, "", typeBootstrap()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(17, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    /**
     * Integer in, int out; the cast on invokeExact's result in unboxInt15 and unboxInt16 must
     * match this return type.
     */
    private static java.lang.invoke.MethodType typeIntSite() {
        return java.lang.invoke.MethodType.methodType(int.class, Integer.class);
    }

    /**
     * Does the same as unboxInt15 for args[1], but uses cell 18 and reuses the bootstrap handle
     * from cell 17.
     */
    private static int unboxInt16(Integer value) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapIntSite(), java.lang.invoke.MethodHandles.lookup(), "", typeIntSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unboxes args[2] through a (Boolean)boolean site in cell 19, with its bootstrap handle in
     * cell 20.
     */
    private static boolean unboxBoolean17(Boolean value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapBooleanSite(), java.lang.invoke.MethodHandles.lookup(), "", typeBooleanSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 20 and serves only unboxBoolean17.
     */
    private static java.lang.invoke.MethodHandle bootstrapBooleanSite() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, java.lang.invoke.MethodHandles.lookup().findStatic(GSEffectHandler.class, "", typeBootstrap()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(20, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    /**
     * Boolean in, boolean out.
     */
    private static java.lang.invoke.MethodType typeBooleanSite() {
        return java.lang.invoke.MethodType.methodType(boolean.class, Boolean.class);
    }

    /**
     * Unboxes args[4] through a (Double)double site in cell 21, with its bootstrap handle in cell
     * 22.
     */
    private static double unboxDouble18(Double value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapDoubleSite(), java.lang.invoke.MethodHandles.lookup(), "", typeDoubleSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (double) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static java.lang.invoke.MethodHandle bootstrapDoubleSite() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, java.lang.invoke.MethodHandles.lookup().findStatic(GSEffectHandler.class, "", typeBootstrap()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(22, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    /**
     * Double in, double out.
     */
    private static java.lang.invoke.MethodType typeDoubleSite() {
        return java.lang.invoke.MethodType.methodType(double.class, Double.class);
    }

    /**
     * Uses cell 23, the last of the 24, and guards EntityFXEntityOxygen. It is called only within
     * range, so it links on the first in-range request.
     */
    private static boolean matchesParticle19(String instance, Object value) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapStringSite(), java.lang.invoke.MethodHandles.lookup(), "", typeStringSite()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Per-slot cache of lazily linked call sites and bootstrap handles, or the error raised while linking.
    private static final class Linkage {
        /**
         * Slots 0 to 23 are used by the methods above; AtomicReferenceArray gives each slot its
         * own atomic compare-and-set.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(24);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        /**
         * compareAndSet only fills an empty slot, so when two threads link at once the first
         * stored result wins and both get that same Linkage back from cells.get.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        /**
         * Throws the stored error on every call, so a failed link is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        /**
         * Checks the bootstrap result as invokedynamic linking does: it must be a CallSite whose
         * target type equals the requested type. Errors pass through, and any other Throwable is
         * wrapped in BootstrapMethodError.
         */
        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType from each caller; equals compares return and
                // parameter types exactly, so (String, Object)boolean and (String, String)boolean
                // differ.
                if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        /**
         * Maps a reflective exception to the LinkageError of the same kind. A LinkageError cause
         * is returned as it is; otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
         * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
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
            // The cause is the original exception's cause when it has one, else the exception
            // itself, so the trace of the failed lookup is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }
        /**
         * Throws thrown unchanged: T is erased, so the cast is not checked at run time and checked
         * exceptions leave without a throws clause. The RuntimeException return type only lets
         * callers write throw Linkage.pass(...) so the compiler sees the branch end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
