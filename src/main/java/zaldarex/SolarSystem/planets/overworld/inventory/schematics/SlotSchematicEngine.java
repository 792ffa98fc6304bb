/*
 * A slot in an engine crafting grid that holds a single part. It accepts a stack only when its
 * item, and for some indices its metadata, matches the part fixed for this slot's index. On the
 * server side its hook sends spark particles to nearby players in the same dimension, within 20
 * blocks of the block position. boxX, boxY and boxZ box the packet coordinates through call sites
 * linked once via boxHandle and bootstrap. The links, or the error from linking, are stored in a
 * four-cell Linkage array shared by all instances.
 */
package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotSchematicEngine extends Slot
{
    /**
     * Passed to the superclass as the inventory index and reused to pick the accepted part.
     */
    private final int index;
    /**
     * Block position of the crafting block, used both as the distance centre and as the particle
     * origin.
     */
    private final int x;
	private final int y;
    private final int z;
    /**
     * The hook only acts when this is a server-side EntityPlayerMP.
     */
    private final EntityPlayer player;

    public SlotSchematicEngine(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
    {
        super(inventory, index, xPosition, yPosition);
        this.index = index;
        this.x = x;
		this.y = y;
        this.z = z;
        this.player = player;
    }
    
    @Override
    public void func_75218_e()
    {
        if (this.player instanceof EntityPlayerMP)
        {
        	// Every player in the viewer's world is checked, so onlookers near the block receive
        	// sparks too.
        	for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); ++i)
            {
                EntityPlayerMP playerMP = (EntityPlayerMP)this.player.field_70170_p.field_73010_i.get(i);

                // Players in another dimension than this world's provider are skipped before any
                // distance work.
                if (playerMP.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g)
                {
                    // Differences between the int block coordinate and the player's double
                    // position. For example, y = 64 and posY = 70 gives dy = -6.
                    double dx = this.x - playerMP.field_70165_t;
                    double dy = this.y - playerMP.field_70163_u;
                    double dz = this.z - playerMP.field_70161_v;

                    // Spark particles only for players within 20 blocks
                    if (dx * dx + dy * dy + dz * dz < 400.0D)
                    {
						// One packet is sent to each player who passes the test, carrying the
						// three coordinates as Integers from the linked call sites.
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(PacketSimple.EnumSimplePacket.C_SPAWN_SPARK_PARTICLES, new Object[] { boxX(this.x), boxY(this.y), boxZ(this.z) }), playerMP);
                    }
                }
            }
          }
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        // Indices 0 and above 18 fall to default and are refused. Heavy-duty plates fill 1, 3, 5-7
        // and 10-11; hydrogen pipes fill 2, 4, 13 and 15; rocket parts fill 12 and 16-18.
        switch (this.index)
        {
            case 1:
                return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 2:
                return stack.func_77973_b() == Item.func_150898_a(MarsBlocks.hydrogenPipe);
            case 3:
                return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 4:
                return stack.func_77973_b() == Item.func_150898_a(MarsBlocks.hydrogenPipe);
            case 5:
                return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 6:
                return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 7:
                return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 8:
                return stack.func_77973_b() == AsteroidsItems.canisterLOX.func_77642_a(GCItems.canister) && stack.func_77960_j() == 1;
            case 9:
               	// The fuel canister counts only with metadata 1, and the same metadata is required
               	// for the basic item at index 14.
               	return stack.func_77973_b() == GCItems.fuelCanister && stack.func_77960_j() == 1;
            case 10:
            	return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 11:
               	return stack.func_77973_b() == GSItems.HeavyDutyPlates;
            case 12:
            	return stack.func_77973_b() == GSItems.RocketParts;
            case 13:
            	return stack.func_77973_b() == Item.func_150898_a(MarsBlocks.hydrogenPipe);
            case 14:
               	return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 1;
            case 15:
               	return stack.func_77973_b() == Item.func_150898_a(MarsBlocks.hydrogenPipe);
            case 16:
               	return stack.func_77973_b() == GSItems.RocketParts;
            case 17:
               	return stack.func_77973_b() == GSItems.RocketParts;
            case 18:
              	return stack.func_77973_b() == GSItems.RocketParts;
            default:
                return false;
        }
    }

    @Override
    public int func_75219_a()
    {
        // Caps each grid slot at one item, however large the stack offered.
        return 1;
    }
    
    /**
     * Static one-element call-site cache shared by all instances, allocated by bootstrap on first
     * use.
     */
    private static transient volatile Object[] callSites;
    
    /**
     * Matches bootstrapType so boxHandle can find it. Its first call builds a ConstantCallSite to
     * a static method, with the class and method named by the helper's results, converted to the
     * requested type. That site is returned on every later call whatever arguments are passed.
     */
    private static Object bootstrap(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
    	if (callSites == null)
    	{
         	callSites = new Object[1];
        }

        if (callSites[0] == null)
        {
        	callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SlotSchematicOxTank$SlotSchematicBooster.䀾("")), SlotSchematicOxTank$SlotSchematicBooster.䀾(""), type).asType(type));
        }

        return callSites[0];
    }
	
    // Links the call site on first use and invokes its target
    private static Integer boxX(int x)
    {
    	// Cell 0 holds boxX's call site; boxY uses cell 2, boxZ cell 3, and cell 1 holds the
    	// shared bootstrap handle.
    	SlotSchematicEngine.Linkage linked = SlotSchematicEngine.Linkage.cells.get(0);

        if (linked == null)
        {
        	try
            {
        		// The bootstrap is invoked with this class's lookup, an empty name and
        		// (int)Integer. makeSite only accepts a call site whose target has exactly that
        		// type.
        		linked = SlotSchematicEngine.Linkage.store(0, SlotSchematicEngine.Linkage.makeSite(boxHandle(), MethodHandles.lookup(), "", intToIntegerType()), null);
            }
            catch (LinkageError error)
            {
            	// The error is cached so later calls fail the same way through get without linking
            	// again.
            	linked = SlotSchematicEngine.Linkage.store(0, null, error);
            }
        }

        try
        {
            // invokeExact requires the exact (int)Integer signature that makeSite verified,
            // including the Integer cast on the result.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(x);
        }
        catch (Throwable thrown)
        {
            // The throwable escapes unchanged through rethrow; the throw keyword only satisfies
            // the compiler.
            throw SlotSchematicEngine.Linkage.rethrow(thrown);
        }
    }

    /**
     * The type requested from the bootstrap and compared against the resulting target.
     */
    private static MethodType intToIntegerType()
    {
        Class<?>[] parameters = {Integer.TYPE};
        return MethodType.methodType(Integer.class, parameters);
    }
    
    /**
     * Looks up this class's static bootstrap once and stores the handle in cell 1. A reflective
     * failure becomes a LinkageError that is cached and rethrown on each later call.
     */
    private static MethodHandle boxHandle()
    {
    	SlotSchematicEngine.Linkage linked = SlotSchematicEngine.Linkage.cells.get(1);

        if (linked == null)
        {
        	try
            {
        		linked = SlotSchematicEngine.Linkage.store(1, MethodHandles.lookup().findStatic(SlotSchematicEngine.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
        		linked = SlotSchematicEngine.Linkage.store(1, null, SlotSchematicEngine.Linkage.toLinkageError(error));
            }
            catch (LinkageError error)
            {
            	linked = SlotSchematicEngine.Linkage.store(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }
    
    /**
     * Must match bootstrap's (Object, String, MethodType) to Object signature, or findStatic
     * fails.
     */
    private static MethodType bootstrapType()
    {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }
    
    /**
     * Links and invokes through cell 2 exactly as boxX does through cell 0.
     */
    private static Integer boxY(int y)
    {
    	SlotSchematicEngine.Linkage linked = SlotSchematicEngine.Linkage.cells.get(2);

        if (linked == null)
        {
        	try
            {
        		linked = SlotSchematicEngine.Linkage.store(2, SlotSchematicEngine.Linkage.makeSite(boxHandle(), MethodHandles.lookup(), "", intToIntegerType()), null);
            }
            catch (LinkageError error)
            {
            	linked = SlotSchematicEngine.Linkage.store(2, null, error);
            }
        }

        try
        {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(y);
        }
        catch (Throwable thrown)
        {
            throw SlotSchematicEngine.Linkage.rethrow(thrown);
        }
    }
    
    /**
     * Links and invokes through cell 3 exactly as boxX does through cell 0.
     */
    private static Integer boxZ(int z)
    {
    	SlotSchematicEngine.Linkage linked = SlotSchematicEngine.Linkage.cells.get(3);

        if (linked == null)
        {
        	try
            {
        		linked = SlotSchematicEngine.Linkage.store(3, SlotSchematicEngine.Linkage.makeSite(boxHandle(), MethodHandles.lookup(), "", intToIntegerType()), null);
            }
            catch (LinkageError error)
            {
            	linked = SlotSchematicEngine.Linkage.store(3, null, error);
            }
        }

        try
        {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(z);
        }
        catch (Throwable thrown)
        {
            throw SlotSchematicEngine.Linkage.rethrow(thrown);
        }
    }
    
	 // Holds either a linked value or the error raised while linking it
	 private static final class Linkage
	    {
	        /**
	         * Cells 0, 2 and 3 hold the coordinate call sites and cell 1 the bootstrap handle;
	         * null means not linked yet.
	         */
	        static final AtomicReferenceArray<SlotSchematicEngine.Linkage> cells = new AtomicReferenceArray(4);
	        final Object value;
	        final LinkageError error;

	        Linkage(Object value, LinkageError error)
	        {
	            this.value = value;
	            this.error = error;
	        }

	        static SlotSchematicEngine.Linkage store(int cell, Object value, LinkageError error)
	        {
	        	// Only an empty cell is filled, so the first stored result wins. The read-back
	        	// returns that winner to every racing caller.
	        	cells.compareAndSet(cell, null, new SlotSchematicEngine.Linkage(value, error));
	            return cells.get(cell);
	        }

	        Object get()
	        {
	            // A recorded error is thrown in place of any value, so a failed link never yields
	            // null.
	            if (this.error != null)
	            {
	                throw this.error;
	            }
	            else
	            {
	                return this.value;
	            }
	        }

	        /**
	         * Expects arguments[2] to be the MethodType the target must have. Errors are rethrown
	         * as they are; any other throwable, such as the two runtime exceptions raised here, is
	         * wrapped in BootstrapMethodError. That is a LinkageError, which callers catch and
	         * cache.
	         */
	        static Object makeSite(MethodHandle bootstrap, Object... arguments)
	        {
	            try
	            {
	                Object made = bootstrap.invokeWithArguments(arguments);

	                if (!(made instanceof CallSite))
	                {
	                    throw new ClassCastException();
	                }
	                else if (!((CallSite)made).getTarget().type().equals(arguments[2]))
	                {
	                    throw new WrongMethodTypeException();
	                }
	                else
	                {
	                    return made;
	                }
	            }
	            catch (Error error)
	            {
	                throw error;
	            }
	            catch (Throwable thrown)
	            {
	                throw new BootstrapMethodError(thrown);
	            }
	        }

	        /**
	         * Rejects a bootstrap that does not take a Lookup first and at least two parameters.
	         * It reads arguments[2] as a Class and routes the bootstrap's result through that
	         * class's identity handle, converting it to that type.
	         */
	        static Object makeConstant(MethodHandle bootstrap, Object... arguments)
	        {
	            try
	            {
	                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
	                {
	                    throw new BootstrapMethodError();
	                }
	                else
	                {
	                    Class type = (Class)arguments[2];
	                    return MethodHandles.identity(type).invoke(bootstrap.invokeWithArguments(arguments));
	                }
	            }
	            catch (Error error)
	            {
	                throw error;
	            }
	            catch (Throwable thrown)
	            {
	                throw new BootstrapMethodError(thrown);
	            }
	        }

	        /**
	         * A cause that is already a LinkageError is reused as it is. Otherwise
	         * IllegalAccessException, NoSuchMethodException and NoSuchFieldException map to their
	         * matching errors, and anything else becomes IncompatibleClassChangeError.
	         */
	        static LinkageError toLinkageError(ReflectiveOperationException thrown)
	        {
	            if (thrown.getCause() instanceof LinkageError)
	            {
	                return (LinkageError)thrown.getCause();
	            }
	            else
	            {
	                LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());

	                if (thrown instanceof IllegalAccessException)
	                {
	                    error = new IllegalAccessError(thrown.getMessage());
	                }

	                if (thrown instanceof NoSuchMethodException)
	                {
	                    error = new NoSuchMethodError(thrown.getMessage());
	                }

	                if (thrown instanceof NoSuchFieldException)
	                {
	                    error = new NoSuchFieldError(thrown.getMessage());
	                }

	                // The cause is the exception's own cause when present, else the exception
	                // itself, so the original trace stays reachable.
	                error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
	                return error;
	            }
	        }

	        /**
	         * Because T is erased, the cast cannot fail and checked throwables leave without
	         * wrapping. The return type exists only so callers can write throw.
	         */
	        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	        {
	            throw (T)thrown;
	        }
	    }
}
