/*
 * Spawns extra lightning bolts around server-side players in dimensions whose provider implements
 * ILightning with a positive storm frequency. Each player's end-of-tick event makes two
 * independent rolls, and each roll that comes up zero spawns one bolt near that player. The rolls
 * and the position offsets go through lazily linked method handles rather than direct calls. Each
 * of those call sites is resolved once and stored in a CallSiteLink cell, and the stored result,
 * success or failure, is reused on every later tick.
 */
package zaldarex.core.handler;

import zaldarex.api.dimension.ILightning;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class GSLightningStormHandler
{

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Handling only the END phase runs the check once per tick, and the EntityPlayerMP test
        // keeps client-side player copies from spawning bolts.
        if (event.phase == TickEvent.Phase.END && event.player instanceof EntityPlayerMP)
        {
            spawnLightning((EntityPlayerMP) event.player);
        }
    }

    public static void spawnLightning(EntityPlayerMP player)
    {
        World world = player.field_70170_p;

        if (world.field_73011_w instanceof ILightning && ((ILightning)world.field_73011_w).getLightningStormFrequency() > 0)
        {
            // The frequency is scaled by 100 and truncated, so 0.05 gives 5 and 0.004 gives 0.
            // That value becomes the roll bound, and the second roll uses three times it, 15 for
            // 0.05.
            int checkRandomNumber = (int) (((ILightning) world.field_73011_w).getLightningStormFrequency() * 100);

            if (randomRoll(world.field_73012_v, checkRandomNumber) == 0){
                createLightning(player, world);
            }
            if (randomRollTriple(world.field_73012_v, checkRandomNumber * 3) == 0){
                createLightning(player, world);
            }


        }
    }

    private static void createLightning(EntityPlayerMP player, World world)
    {
        // A null result counts as no rival player within 100 blocks.
        EntityPlayer closest_player = world.func_72890_a(player, 100D);

        // only one of several nearby players spawns the bolt
        if (closest_player == null || (closest_player != null && closest_player.func_145782_y() <= player.func_145782_y()))
        {

            // The offset roll result minus 50 shifts the bolt. A returned 20 places it 30 blocks
            // toward negative x.
            double posX = player.field_70165_t + randomOffsetX(world.field_73012_v, 40) - 50D;
            double posZ = player.field_70161_v + randomOffsetZ(world.field_73012_v, 40) - 50D;
            // The int casts truncate toward zero, so -3.7 is looked up as column -3. The
            // provider's getYPosLightning value is added to the height the world returns for that
            // column.
            double posY = world.func_72825_h((int) posX, (int) posZ)
                    + ((ILightning) world.field_73011_w).getYPosLightning();
            EntityLightningBolt lightning = new EntityLightningBolt(world, posX, posY, posZ);

            world.func_72942_c(lightning);

        }
    }

    /**
     * One shared slot. The first linked call site is returned on every later call, whatever
     * arguments are passed.
     */
    private static transient volatile Object[] cache;
    private static Object lookupTarget(Object param1, String param2, MethodType param3)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (cache == null) cache = new Object[1];
        if (cache[0] == null)
        {
            // findVirtual is given the type without its first parameter, and asType restores it,
            // so the handle takes the receiver as its first argument. For (Random,int)int, it
            // looks up a virtual method of type (int)int.
            cache[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GSGuiHandler$GSColorRingClient$1.磺("")), GSGuiHandler$GSColorRingClient$1.磺(""), param3.dropParameterTypes(0, 1)).asType(param3));
        }

        return cache[0];
    }

    // Lazily linked call sites, one cell per call site
    private static final class CallSiteLink {
        /**
         * Cell 0 holds the first roll, cell 1 the bootstrap handle, cell 2 the tripled roll, and
         * cells 3 and 4 the x and z offsets.
         */
        static final AtomicReferenceArray<CallSiteLink> cells = new AtomicReferenceArray(5);
        final Object value;
        final LinkageError error;

        CallSiteLink(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLink keep(int cell, Object value, LinkageError error) {
            // compareAndSet keeps only the first value stored. A thread that loses a race gets the
            // winner's link, so every caller sees the same site or the same error.
            cells.compareAndSet(cell, null, new CallSiteLink(value, error));
            return (CallSiteLink)cells.get(cell);
        }

        Object get() {
            // A stored failure is permanent, and the same LinkageError is thrown again on each use
            // instead of retrying the link.
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The arguments are lookup, name and type, in that order. This is why the target
                // type is compared with arguments[2].
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    // The handle's first parameter must be a Lookup and it must take at least two
                    // arguments. The result then passes through an identity handle for the class
                    // in arguments[2], which casts it to that class.
                    return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as is. Otherwise the later checks overwrite earlier
            // ones, so a NoSuchMethodException becomes NoSuchMethodError, and the new error's
            // cause is the original cause or, if that is null, the exception itself.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            } else {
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

                ((LinkageError)error).initCause(thrown.getCause() == null ? thrown : thrown.getCause());
                return error;
            }
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast lets checked exceptions escape undeclared. The RuntimeException
            // return type only lets callers write throw pass(...), since this method never
            // returns.
            throw (T) thrown;
        }
    }

    private static MethodHandle bootstrapHandle()
    {
        CallSiteLink link = (CallSiteLink)CallSiteLink.cells.get(1);
        if (link == null) {
            try {
                // The static method of this class with the type objectLookupType builds serves as
                // the bootstrap for every roll and offset site.
                MethodHandle handle = MethodHandles.lookup().findStatic(GSLightningStormHandler.class, "", objectLookupType());
                link = CallSiteLink.keep(1, handle, (LinkageError)null);
            } catch (ReflectiveOperationException exception) {
                link = CallSiteLink.keep(1, (Object)null, CallSiteLink.failure(exception));
            } catch (LinkageError error) {
                link = CallSiteLink.keep(1, (Object)null, error);
            }
        }
        return (MethodHandle)link.get();
    }

    private static MethodType objectLookupType()
    {
        Class<?>[] mt = new Class<?>[3];
        mt[0] = Object.class;
        mt[1] = String.class;
        mt[2] = MethodType.class;
        // Builds (Object,String,MethodType)Object, the same shape as lookupTarget's signature.
        return MethodType.methodType(Object.class, mt);
    }

    private static MethodType intRandomType()
    {
        Class<?>[] dt = new Class<?>[2];
        dt[0] = Random.class;
        dt[1] = int.class;
        // Builds (Random,int)int, which site checks against each linked target.
        return MethodType.methodType(int.class, dt);
    }

    private static int randomRoll(Random cust, int checkRandom)
    {
        CallSiteLink cs1 = CallSiteLink.cells.get(0);
        if (cs1 == null) {
            try {
                // The link is made only while cell 0 is empty. If another thread stores first,
                // keep returns that thread's link instead.
                CallSite site = (CallSite)CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(),"",intRandomType());
                cs1 = CallSiteLink.keep(0, (Object)site, (LinkageError)null);
            } catch (LinkageError error) {
                cs1 = CallSiteLink.keep(0, (Object)null, error);
            }
        }

        try {
            // invokeExact matches because the arguments are statically Random and int and the
            // result is cast to int, the type site verified.
            return (int)((CallSite)cs1.get()).getTarget().invokeExact(cust, checkRandom);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    private static int randomRollTriple(Random cust, int checkRandom)
    {
        CallSiteLink cs4 = CallSiteLink.cells.get(2);
        if (cs4 == null) {
            try {
                // This site links in its own cell, 2, separate from the first roll. Its call then
                // runs with the tripled bound.
                CallSite site = (CallSite)CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(),"",intRandomType());
                cs4 = CallSiteLink.keep(2, site, (LinkageError)null);
            } catch (LinkageError error) {
                cs4 = CallSiteLink.keep(2, (Object)null, error);
            }
        }

        try {
            return (int)((CallSite)cs4.get()).getTarget().invokeExact(cust, checkRandom);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    private static int randomOffsetX(Random cust, int offsetRoll)
    {
        CallSiteLink cs5 = (CallSiteLink)CallSiteLink.cells.get(3);
        if (cs5 == null) {
            try {
                // The x offset links in cell 3. A failure there stays stored and is rethrown on
                // every call.
                CallSite site = (CallSite)CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(),"",intRandomType());
                cs5 = CallSiteLink.keep(3, site, (LinkageError)null);
            } catch (LinkageError error) {
                cs5 = CallSiteLink.keep(3, (Object)null, error);
            }
        }

        try {
            return (int)((CallSite)cs5.get()).getTarget().invokeExact(cust, offsetRoll);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    private static int randomOffsetZ(Random cust, int offsetRoll)
    {
        // The z offset repeats the x offset's steps in cell 4, so the two offsets are rolled
        // independently.
        CallSiteLink cs6 = (CallSiteLink)CallSiteLink.cells.get(4);
        if (cs6 == null) {
            try {
                CallSite site = (CallSite)CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(),"",intRandomType());
                cs6 = CallSiteLink.keep(4, site, (LinkageError)null);
            } catch (LinkageError error) {
                cs6 = CallSiteLink.keep(4, (Object)null, error);
            }
        }

        try {
            return (int)((CallSite)cs6.get()).getTarget().invokeExact(cust, offsetRoll);
        }
        catch (Throwable thrown) {
            // Any throwable from the target, checked or not, propagates through pass unwrapped.
            throw CallSiteLink.pass(thrown);
        }
    }
}
