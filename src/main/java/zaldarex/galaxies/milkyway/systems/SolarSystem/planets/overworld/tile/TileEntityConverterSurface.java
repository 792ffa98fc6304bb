/*
 * Runs a powered machine that takes water from filled containers in slot 1 or from a pipe on one
 * side, and consumes items to make output blocks. On each server tick the machine first empties
 * the slot 1 container into the tank. It then counts processTicks down while canProcess holds and
 * there is enough energy. When the count reaches zero, smeltItem takes one item each from slots 2,
 * 3 and 4 and 100 mB of water, and adds one block to slot 5. The machine tier is not saved on its
 * own: a tier 1 save clamps stored energy to 16000, so on load more than 16000 stored means tier
 * 2. fluidNameMatches and randomChance reach their targets through call sites that are linked once
 * and cached in Linkage.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.planets.asteroids.blocks.AsteroidBlocks;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;
import micdoodle8.mods.miccore.Annotations;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileEntityConverterSurface extends TileBaseElectricBlockWithInventory implements IFluidHandler, ISidedInventory, IPacketReceiver
{
    /**
     * Read only when an instance is created, so changing it affects machines built afterwards, not
     * existing ones.
     */
    public static int PROCESS_TIME_REQUIRED = 130;

    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int processTimeRequired = PROCESS_TIME_REQUIRED;
    
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;
    
	/**
	 * Tank size in millibuckets; three full buckets fill it.
	 */
	private final int tankCapacity = 3000;

    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank = new FluidTank(tankCapacity);
    
    /**
     * Slots: 0 electric item, 1 water container input, 2 to 4 ingredients, 5 output.
     */
    private ItemStack[] containingItems = new ItemStack[6];
    
    public final Set<EntityPlayer> playersUsing = new HashSet<EntityPlayer>();    
    private boolean initialised = false;
    
    static public ItemStack[] blocks = {new ItemStack(GCBlocks.blockMoon,1,3), new ItemStack(GCBlocks.blockMoon,1,4), new ItemStack(GCBlocks.blockMoon,1,5), 
    		new ItemStack(MarsBlocks.marsBlock,1,5), new ItemStack(MarsBlocks.marsBlock,1,5), 
    		new ItemStack(AsteroidBlocks.blockBasic,1,0), new ItemStack(AsteroidBlocks.blockBasic,1,1), new ItemStack(AsteroidBlocks.blockBasic,1,2)};

    // Call sites created by the bootstrap methods below
    private static transient volatile Object[] callSites;

	/**
	 * A machine built with no arguments is tier 1.
	 */
	public TileEntityConverterSurface()
	{
        this(1);
	}
	
    /**
     * Any tier other than 1 is set up as tier 2.
     */
    public TileEntityConverterSurface(int tier) {
    	
        
        // Setting this here skips the first-tick block and meta check for newly built machines;
        // func_145839_a clears it again when it loads a tier 1 save.
        this.initialised = true;
        if (tier == 1)
        {
            this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 60 : 45);
        }
        else
        {
        	setTier2();
        }
    }
    
    /**
     * Tier 2 gets a larger energy buffer, a higher extract rate and a shorter base process time.
     */
    private void setTier2()
    {
        this.storage.setCapacity(25000);
        this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 60);
        this.processTimeRequired = 100;
        this.setTierGC(2);
    }
    
    /**
     * Tank fill scaled to the range 0..i, for example 1500 of 3000 mB with i = 58 gives 29.
     */
    public int getScaledWaterLevel(int i)
	{
		return this.waterTank.getFluidAmount() * i / this.waterTank.getCapacity();
	}

	/**
	 * Per-tick update. The one-time setup runs only after a load that left initialised false, and
	 * it must run before super so the tier is fixed first.
	 */
	public void func_145845_h() // updateEntity
	{
		// First update?
		if (this.initialised == false)
		{
			int meta = this.func_145832_p();

			// A machineBase block at this position is swapped for machineTiered with meta 4, using
			// flag 2.
			if (this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e) == GCBlocks.machineBase)
			{
				this.field_145850_b.func_147465_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, GCBlocks.machineTiered, 4, 2);
			}
			else if (meta >= 8)
			{
	            // Meta 8 and above marks the tier 2 block variant.
	            this.setTier2();
			}

			this.initialised = true;
		}

        super.func_145845_h();

        // Only the server changes the tank, the slots and the progress.
        if (!this.field_145850_b.field_72995_K)
        {
			if (this.containingItems[1] != null)
        	{	
        		// Null when the slot 1 item is not a registered filled container.
        		FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(containingItems[1]);
        		
        		if(liquid != null && fluidNameMatches(FluidRegistry.getFluidName(liquid), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")))
        		{
        			// The tank must be able to take one container's worth, for example 2000 mB
        			// stored plus a 1000 mB bucket still fits in 3000.
        			if (this.waterTank.getFluid() == null || this.waterTank.getFluid().amount + liquid.amount <= this.waterTank.getCapacity())
        			{
        				this.waterTank.fill(new FluidStack(FluidRegistry.WATER, liquid.amount), true);
        				
                		// Only bucket items can contain more than one fluid container
                		if (FluidContainerRegistry.isBucket(containingItems[1]) && FluidContainerRegistry.isFilledContainer(containingItems[1]))
                		{
                			// The first bucket was added above, so a stack of 3 adds 2000 mB more
                			// here.
                			int count = containingItems[1].field_77994_a;
                			if (count > 1) this.waterTank.fill(new FluidStack(FluidRegistry.WATER, (count - 1) * 1000), true);
                			// The stack is swapped for the same number of empty
                			// Items.field_151133_ar items.
                			this.containingItems[1] = new ItemStack(Items.field_151133_ar, count);
                		}
                		else //other liquid containers can only hold one liquid item
                		{
                			// A single container is used up. An empty stack is cleared so the slot
                			// never holds a count of zero.
                			this.containingItems[1].field_77994_a--;
                			if (this.containingItems[1].field_77994_a == 0)
                			{
                				this.containingItems[1] = null;
                			}
                		}
        			}
        		}
        	}

            if (canProcess())
            {
                if (this.hasEnoughEnergyToRun)
                {
                    if(this.tierGC == 2)
                    {
                    	// Tier 2 speed depends on the power source tier: 200 / (1 + 1) = 100
                    	// ticks, or 200 / (1 + 2) = 66.
                    	this.processTimeRequired = 200 / (1 + this.poweredByTierGC);
                    }
                    // Zero means idle, so a new run starts at the full time and counts down.
                    if (this.processTicks == 0)
                    {
                        this.processTicks = this.processTimeRequired;
                    }
                    else if (--this.processTicks <= 0)
                    {
                        smeltItem();
                        // When the inputs are still there, the next run starts at once; otherwise
                        // the machine goes idle.
                        this.processTicks = canProcess() ? this.processTimeRequired : 0;
                    }
                }
                else if (this.processTicks > 0 && this.processTicks < this.processTimeRequired && randomChance(this.field_145850_b.field_73012_v, 4) == 0)
                {
                    // Without power, progress slips back one tick whenever the random call returns
                    // 0, but never past the full process time.
                    this.processTicks++;
                }
            }
            else
            {
                // Losing an input or the water resets progress.
                this.processTicks = 0;
            }
            
        }
	}

	/**
	 * Also used by shouldUseEnergy, so the machine draws power only while it can work.
	 */
	public boolean canProcess()
	{
		if (this.waterTank.getFluidAmount() == 0)
		{
			return false;
		}
		else if (this.containingItems[2] == null || this.containingItems[3] == null || this.containingItems[4] == null) 
		{
			return false;
		}
		else if(this.containingItems[4] != null && net.minecraft.block.Block.func_149634_a(this.containingItems[4].func_77973_b()) == net.minecraft.init.Blocks.field_150350_a)
		{
			// The slot 4 item must map through func_149634_a to a block other than
			// Blocks.field_150350_a.
			return false;
		}
		else if(this.containingItems[5] != null && this.containingItems[5].field_77994_a + 1 > 64)
		{
			// Output stops once slot 5 holds 64.
			return false;
		}
		
		return true;
	}

	/**
	 * Checks canProcess again, because slots may have changed since the countdown started.
	 */
	public void smeltItem()
	{
		if (this.canProcess())
		{
				if(containingItems[5] == null)
					containingItems[5] = new ItemStack(net.minecraft.init.Blocks.field_150349_c);
				else
					containingItems[5].field_77994_a++;

				// Each output uses 100 mB of water, so a full 3000 mB tank makes 30 blocks.
				this.waterTank.drain(100, true);

                this.containingItems[2].field_77994_a--;

                if (this.containingItems[2].field_77994_a <= 0)
                {
                    this.containingItems[2] = null;
                }
                
                this.containingItems[3].field_77994_a--;

                if (this.containingItems[3].field_77994_a <= 0)
                {
                    this.containingItems[3] = null;
                }
                
                this.containingItems[4].field_77994_a--;

                if (this.containingItems[4].field_77994_a <= 0)
                {
                    this.containingItems[4] = null;
                }
		}
	}

    /**
     * Loads energy through super first, because the tier is inferred from the stored amount.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        
        // Only tier 2 can save more than 16000, because func_145841_b clamps tier 1.
        if (this.storage.getEnergyStoredGC() > 16000)
        {
        	this.setTier2();
    		this.initialised = true;
        }
        else
        {
        	// Leaves the block and meta check to the first tick after the load.
        	this.initialised = false;
        }
        
        this.processTicks = nbt.func_74762_e(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""));
        this.containingItems = this.readStandardItemsFromNBT(nbt);
        // The tank is read only when its tag exists, since func_145841_b skips it for an empty
        // tank.
        if (nbt.func_74764_b(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")))
		{
			this.waterTank.readFromNBT(nbt.func_74775_l(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")));
		}
    }

    /**
     * Must clamp before super writes the energy, or a tier 1 machine would reload as tier 2.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
    	if (this.tierGC == 1 && this.storage.getEnergyStoredGC() > 16000)
    	{
    		this.storage.setEnergyStored(16000);
    	}

        super.func_145841_b(nbt);
        nbt.func_74768_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), this.processTicks);
        this.writeStandardItemsToNBT(nbt);
        // An empty tank writes no tag.
        if (this.waterTank.getFluid() != null) nbt.func_74782_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), this.waterTank.writeToNBT(new NBTTagCompound()));
    }

    protected ItemStack[] getContainingItems()
    {
        return this.containingItems;
    }

    

    @Override
    public String func_145825_b()
    {
        return GCCoreUtil.translate(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""));
    }

    @Override
    public boolean func_145818_k_()
    {
        return true;
    }

    /**
     * Decides which items each slot accepts. Slots 2 and 3 compare only the item, so the damage
     * value 15 on the slot 2 template is not checked.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
    	if (stack == null)
    		return false;
    	
        if (slot == 0)
        {
            return ItemElectricBase.isElectricItem(stack.func_77973_b());
        }
        if (slot == 1)
        {
            return stack.func_77973_b() == new ItemStack(Items.field_151131_as).func_77973_b();
        }
        if (slot == 2)
        {
            return stack.func_77973_b() == new ItemStack(Items.field_151100_aR, 1, 15).func_77973_b();
        }
        if (slot == 3)
        {
            return stack.func_77973_b() == new ItemStack(Items.field_151014_N).func_77973_b();
        }
        if (slot == 4)
        {
            return true;
        }
        return false;
    }

    /**
     * Every side exposes the same slots. Slot 1 is left out, so automation cannot insert
     * containers.
     */
    @Override
    public int[] func_94128_d(int side)
    {
        return new int[] { 0, 2, 3, 4, 5 };
    }

    @Override
    public boolean func_102007_a(int j, ItemStack itemstack, int side)
    {
    	return this.func_94041_b(j, itemstack);
    }

    /**
     * Automation can take items out of the output slot only.
     */
    @Override
    public boolean func_102008_b(int j, ItemStack itemstack, int side)
    {
        if (j == 5)
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldUseEnergy()
    {
        return this.canProcess();
    }

	/**
	 * Accepts fluid only from one side, and only when fluidNameMatches passes for the fluid's
	 * registry name.
	 */
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) 
	{
        int used = 0;
        // The accepted side is the opposite of orientation meta + 2, for example meta 0 gives 2
        // and its opposite side.
        if(from.equals(ForgeDirection.getOrientation(this.func_145832_p() + 2).getOpposite()))
        {
    		String fluidName = FluidRegistry.getFluidName(resource);
    
    		if (fluidName != null)
    		{	
    			if (fluidNameMatches(fluidName, TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")))
    			{
    				used = this.waterTank.fill(resource, doFill);
    			}
    		}
        }
		return used;
	}

	/**
	 * The tank cannot be drained from outside, either by fluid type here or by amount below.
	 */
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) 
	{
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) 
	{
		return null;
	}

	/**
	 * Ignores the fluid type and the side; fill still applies both checks.
	 */
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) 
	{
		return (this.waterTank.getFluid() == null || this.waterTank.getFluidAmount() < this.waterTank.getCapacity());
	}
	
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) 
	{
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) 
	{
		return new FluidTankInfo[] { new FluidTankInfo(this.waterTank) };
	}

    /**
     * Lazily creates the shared two-slot array and caches a ConstantCallSite in slot 1. Parameter
     * 0 is dropped from the requested type because findVirtual adds the receiver back, and asType
     * adapts the handle to the full requested type.
     */
    private static Object linkSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[2];
        }
        if (callSites[1] == null)
        {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    private static Object linkFirst(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[2];
        }
        if (callSites[0] == null)
        {
            // Same linking as linkSecond, cached in slot 0.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Cell 0 holds the linked call site, or the error from linking it, so linking happens once and
     * later calls reuse the result.
     */
    private static boolean fluidNameMatches(String fluidName, String expected)
    {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                // Builds the site from the bootstrap handle in cell 1, with a lookup and the
                // (String, String) -> boolean type.
                linked = Linkage.keep(0, Linkage.site(stringSiteBootstrap(), MethodHandles.lookup(), "", stringSiteType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(0, null, error);
            }
        }
        try
        {
            // invokeExact needs the exact (String, String) boolean signature that the site was
            // checked against. Anything the target throws is passed on unwrapped.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(fluidName, expected);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Caches in cell 1 the static bootstrap handle found on this class. A reflective failure is
     * stored as the matching linkage error.
     */
    private static MethodHandle stringSiteBootstrap()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityConverterSurface.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Bootstrap shape shared by both call sites: (Object, String, MethodType) returning Object.
     */
    private static MethodType bootstrapType()
    {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType stringSiteType()
    {
        Class<?>[] parameters = {String.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Same caching scheme as fluidNameMatches, using cells 2 and 3 and a (Random, int) -> int
     * site.
     */
    private static int randomChance(Random random, int bound)
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2, Linkage.site(randomSiteBootstrap(), MethodHandles.lookup(), "", randomSiteType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle randomSiteBootstrap()
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityConverterSurface.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType randomSiteType()
    {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    // Caches each linked call site, or the error raised while linking it
    private static final class Linkage
    {
        /**
         * One cell per cached link. A cell stays null until its first use.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * The first stored result wins. A thread that loses the race gets the winner's Linkage, so
         * every caller sees the same site or error.
         */
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error again on each call, so a failed link fails the same way every
         * time.
         */
        Object get()
        {
            if (error != null)
            {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap and requires a CallSite whose target type equals arguments[2], the
         * requested type. Errors pass through and other throwables become BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return made;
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
         * Requires a bootstrap taking a MethodHandles.Lookup first and at least two parameters,
         * then casts its result to the class in arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
         * Maps a reflective exception to the matching linkage error and keeps its cause. A cause
         * that is already a LinkageError is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError) thrown.getCause();
            }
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any throwable without wrapping or declaring it. The RuntimeException return
         * type lets callers write throw pass(...).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

}
