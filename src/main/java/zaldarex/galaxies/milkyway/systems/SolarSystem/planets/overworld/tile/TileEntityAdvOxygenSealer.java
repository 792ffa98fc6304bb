/*
 * Adds a three-slot inventory, a static registry of loaded instances and its own tick routine to
 * the inherited oxygen sealer tile entity. Each tick, func_145845_h draws oxygen from the item in
 * slot 1, sets the energy storage's extract rate from slot 2, and picks the oxygen cost per tick
 * from sealed before running the parent tick. When field_72995_K is false it then recomputes
 * active, counts down stopSealThreadCooldown and copies threadSeal's results into
 * calculatingSealed and sealed. The static counters and sealerCheckedThisTick are shared by every
 * instance and reset only by onServerTick. Small helpers such as containsTile or minFloat resolve
 * a CallSite through a bootstrap handle, cache it in a Linkage slot and invoke its target.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.oxygen.OxygenPressureProtocol;
import micdoodle8.mods.galacticraft.core.oxygen.ThreadFindSeal;
import micdoodle8.mods.galacticraft.core.tile.TileEntityOxygenSealer;
import micdoodle8.mods.galacticraft.core.util.FluidUtil;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityAdvOxygenSealer extends TileEntityOxygenSealer implements IInventory, ISidedInventory {
	/**
	 * Set in func_145845_h to active && isSealedFinal(threadSeal.sealedFinal) once the seal thread
	 * stops looping; it also chooses the oxygen cost per tick, 2 when true and
	 * UNSEALED_OXYGENPERTICK otherwise.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public boolean sealed;
	/**
	 * Copied from sealed and disabled at the end of each tick where field_72995_K is false, so
	 * between ticks they hold the values from the last such tick.
	 */
	public boolean lastSealed = false;
	public boolean lastDisabled = false;

	/**
	 * Recomputed after the parent tick: true only with at least 1 stored oxygen, enough energy to
	 * run and disabled false; it gates seal checks, oxygen use and the cooldown bar.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public boolean active;
	
	/**
	 * Slot 0 holds the battery returned by getBatteryInSlot, slot 1 an IItemOxygenSupply drained
	 * each tick, slot 2 the GCItems.basicItem with damage 20 that enables the higher extract rate.
	 */
	private ItemStack[] containingItems = new ItemStack[3];
	
	/**
	 * Number of sealer ticks counted during the previous server tick, i.e. how many instances
	 * ticked; added to every cooldown reset, so with 10 sealers a reset gives 75 + 10 = 85 ticks.
	 */
	public static int countEntities = 0;
	/**
	 * Incremented once per instance per tick and moved into countEntities by onServerTick.
	 */
	private static int countTemp = 0;
	/**
	 * Lets at most one instance per server tick call OxygenPressureProtocol.updateSealerStatus; a
	 * sealer whose cooldown reaches 0 while this is true keeps its cooldown at 0 and tries again
	 * next tick.
	 */
	private static boolean sealerCheckedThisTick = false;

	/**
	 * Filled by func_145829_t and emptied by func_145843_s and onChunkUnload, all only where
	 * field_72995_K is false; getSealersAroundAdv reads a copy of it.
	 */
	public static ArrayList<TileEntityAdvOxygenSealer> loadedTiles = new ArrayList<TileEntityAdvOxygenSealer>();

	private static final int UNSEALED_OXYGENPERTICK = 12;

	/**
	 * The extract limit of 5 matches the value func_145845_h restores whenever thermal control is
	 * off, so the storage starts in the non-thermal state.
	 */
	public TileEntityAdvOxygenSealer() {
		
    	this.noRedstoneControl = true;
        this.storage.setMaxExtract(5);
        this.storage.setMaxReceive(25);
        this.storage.setCapacity(32000);

    }
	
	/**
	 * Registers this instance in loadedTiles only when field_72995_K is false and only if
	 * containsTile returns false, so repeated calls do not add duplicates.
	 */
	@Override
	public void func_145829_t() {
		super.func_145829_t();
		
		if (!this.field_145850_b.field_72995_K)
		{
			if (!containsTile(loadedTiles, this)) {
				addTile(loadedTiles, this);
			}
		}
        // The first check waits longer than later ones, which reset to 75 + countEntities; with 4
        // sealers counted last tick the first check waits 130 ticks. This assignment runs on both
        // sides.
        this.stopSealThreadCooldown = 126 + countEntities;
	}

	/**
	 * Deregisters from loadedTiles before the parent handles the call.
	 */
	@Override
	public void func_145843_s() {
		if (!this.field_145850_b.field_72995_K)
		{
				removeTile(loadedTiles, this);
		}
		
		super.func_145843_s();
	}

	/**
	 * Uses removeTileOnUnload, which keeps its own Linkage slot but is built from the same
	 * bootstrap handle as removeTile.
	 */
	@Override
	public void onChunkUnload() {
		if (!this.field_145850_b.field_72995_K)
		{
			removeTileOnUnload(loadedTiles, this);
		}
		
		super.onChunkUnload();
	}
	
	/**
	 * Scales the remaining cooldown against threadCooldownTotal into the range of i, then passes
	 * it through roundRatio and limitInt; e.g. 40 left of 80 with i = 50 gives 40 * 50 / 80 =
	 * 25.0. Inactive sealers report 0.
	 */
	@Override
    public int getScaledThreadCooldown(int i)
    {
        // The division is in double, so a fractional ratio is not truncated before roundRatio sees
        // it.
        if (this.active) return limitInt(i, (int) roundRatio((double) (this.stopSealThreadCooldown * i) / this.threadCooldownTotal));
        return 0;
    }

	/**
	 * Returns 1250 only when active, storedOxygen is not below oxygenPerTick, energy suffices and
	 * the block directly above is air or lets air pass; otherwise 0.
	 */
	@Override
	public int getFindSealChecks() {
		if (this.active && !(this.storedOxygen < this.oxygenPerTick) && this.hasEnoughEnergyToRun)
		{	
			// Only the single position one block above the sealer is tested.
			Block block = field_145850_b.func_147439_a(field_145851_c, field_145848_d + 1, field_145849_e);
			if (block instanceof BlockAir || OxygenPressureProtocol.canBlockPassAir(field_145850_b, block, new BlockVec3(field_145851_c, field_145848_d + 1, field_145849_e), 1))
				return 1250;
		}
		return 0;
	}
	
	/**
	 * True only when slot 2 holds basicItem with damage 20, energy suffices and the sealer is not
	 * disabled; func_145845_h uses it to choose the extract rate.
	 */
	public boolean thermalControlEnabled() {
		ItemStack thermalSlot = this.func_70301_a(2);
		return thermalSlot != null && thermalSlot.func_77973_b() == GCItems.basicItem && thermalSlot.func_77960_j() == 20 && this.hasEnoughEnergyToRun && !this.disabled;
    }

	/**
	 * Order matters: oxygenPerTick must be set before the parent tick reads it, and active, the
	 * cooldown and threadSeal results are evaluated after the parent tick has updated oxygen and
	 * energy.
	 */
	@Override
	public void func_145845_h() {
        if (!this.field_145850_b.field_72995_K)
        {
        	ItemStack batteryToEmpty = func_70301_a(1);
        	if (batteryToEmpty != null && batteryToEmpty.func_77973_b() instanceof IItemOxygenSupply)
			{
				IItemOxygenSupply oxygenItem = (IItemOxygenSupply) batteryToEmpty.func_77973_b();
				
		        // Transfer is capped by minFloat over 30 and the space left; with maxOxygen 6000
		        // and 5980 stored, transferMax is 20.
		        float transferMax = minFloat(30.0F, this.maxOxygen - this.storedOxygen);
		        this.storedOxygen += oxygenItem.discharge(batteryToEmpty, transferMax);
		        // Keeps storedOxygen at maxOxygen whatever discharge returns.
		        if (this.storedOxygen > this.maxOxygen) this.storedOxygen = this.maxOxygen;
				
			}
        	if (thermalControlEnabled())
            {
            	// Each setter runs only when the value differs, so a steady state does not reset
            	// the storage every tick; enabling thermal control raises extract to 20 but leaves
            	// the receive limit unchanged.
            	if (this.storage.getMaxExtract()!=20)
            	{
            		this.storage.setMaxExtract(20);
            	}
            }
            else if (this.storage.getMaxExtract()!=5)
            {
            	// Restores both limits set in the constructor.
            	this.storage.setMaxExtract(5);
                this.storage.setMaxReceive(25);
            }
        }
        // Runs on both sides, unlike the surrounding blocks.
        this.oxygenPerTick = this.sealed ? 2 : UNSEALED_OXYGENPERTICK;

		super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
			// Counted for every instance whether or not it is active, so countEntities counts
			// ticking sealers.
			countTemp++;
            this.active = this.storedOxygen >= 1 && this.hasEnoughEnergyToRun && !this.disabled;
        	// A nonzero cooldown just counts down; at zero the reset happens only if no sealer has
        	// claimed this tick, and threadCooldownTotal records the new length for
        	// getScaledThreadCooldown.
        	if (this.stopSealThreadCooldown > 0)
        	{
        		this.stopSealThreadCooldown--;
        	}
        	else if (!sealerCheckedThisTick)
        	{
        		this.stopSealThreadCooldown = 75 + countEntities;
        		this.threadCooldownTotal = this.stopSealThreadCooldown;
				// An inactive, unsealed sealer still resets its cooldown but neither sets the flag
				// nor checks, so another sealer may still check in the same tick.
				if (this.active || this.sealed)
				{
					sealerCheckedThisTick = true;
					OxygenPressureProtocol.updateSealerStatus(this);
				}
        	}
			
			// While the seal thread is still looping, calculatingSealed follows active; once it
			// stops, the final result is copied into sealed, and an inactive sealer is never
			// reported sealed.
			if (this.threadSeal != null)
            {
                if (isLooping(this.threadSeal.looping))
                {
                    this.calculatingSealed = this.active;
                }
                else
                {
                    this.calculatingSealed = false;
                    this.sealed = this.active && isSealedFinal(this.threadSeal.sealedFinal);
                }
            }

            // Recorded last so they reflect this tick's final state.
            this.lastDisabled = this.disabled;
            this.lastSealed = this.sealed;

		}
	}
	
	/**
	 * Publishes this tick's count and clears the per-tick state; if 3 sealers ticked,
	 * countEntities becomes 3 and the next tick may again run one seal check.
	 */
	public static void onServerTick() {
		countEntities = countTemp;
		countTemp = 0;
		sealerCheckedThisTick = false;
	}

	/**
	 * Rebuilds containingItems at its current length before reading, so slots absent from the tag
	 * end up null; entries are compound tags, type 10.
	 */
	@Override
	public void func_145839_a(final NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		
		final NBTTagList list = nbt.func_150295_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), 10);
		this.containingItems = new ItemStack[this.func_70302_i_()];
		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			final NBTTagCompound itemTag = list.func_150305_b(i);
			// Masking with 255 turns the stored signed byte into 0 to 255; slots at or beyond the
			// array length are skipped rather than throwing.
			final int slot = itemTag.func_74771_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")) & 255;
			if (slot < this.containingItems.length)
			{
				this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
			}
		}
	}

	/**
	 * Only non-null slots are written, each tagged with its index as a byte, which func_145839_a
	 * reads back with the same 255 mask.
	 */
	@Override
	public void func_145841_b(final NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);

		final NBTTagList list = new NBTTagList();
		for (int i = 0; i < this.containingItems.length; ++i)
		{
			if (this.containingItems[i] != null)
			{
				final NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), (byte)i);
				this.containingItems[i].func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}
		nbt.func_74782_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), list);
	}

    /**
     * Stays 3, because func_145839_a sizes the new array from this value.
     */
    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length;
    }

    /**
     * Returns the stored stack itself, not a copy; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public ItemStack func_70301_a(int index)
    {
        return this.containingItems[index];
    }

    /**
     * Takes up to count items from a slot: with 10 items and count 4 it returns a new stack of 4
     * and leaves 6; with count 10 or more it returns the stored stack and empties the slot.
     */
    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        if (this.containingItems[index] != null)
        {
            ItemStack stack;

            if (this.containingItems[index].field_77994_a <= count)
            {
                stack = this.containingItems[index];
                this.containingItems[index] = null;
                return stack;
            }
            else
            {
                stack = this.containingItems[index].func_77979_a(count);

                // Clears the slot if the split left nothing behind.
                if (this.containingItems[index].field_77994_a == 0)
                {
                    this.containingItems[index] = null;
                }

                return stack;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Empties the slot and returns the whole stack, or null if it was already empty.
     */
    @Override
    public ItemStack func_70304_b(int index)
    {
        if (this.containingItems[index] != null)
        {
            final ItemStack stack = this.containingItems[index];
            this.containingItems[index] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Stores the given stack instance and trims its size in place to func_70297_j_, so a stack of
     * 80 becomes 64.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        this.containingItems[index] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    /**
     * The text shown is whatever GCCoreUtil.translate returns for the key produced by the helper
     * call.
     */
    @Override
    public String func_145825_b()
    {
        return GCCoreUtil.translate(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""));
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * True only while the tile at this position is this same instance and player.func_70092_e at
     * the block centre is at most 64.0.
     */
    @Override
    public boolean func_70300_a(final EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
    }

	/**
	 * Every side exposes slots 0 and 1; slot 2 is not listed, so it is only filled through
	 * func_70299_a.
	 */
	@Override
	public int[] func_94128_d(int side) {
		return new int[] { 0, 1 };
	}

	/**
	 * Insertion first requires func_94041_b, then adds per-slot rules; indices other than 0 to 2
	 * are refused.
	 */
	@Override
	public boolean func_102007_a(int i, ItemStack itemstack, int j) {
	 	if (this.func_94041_b(i, itemstack))
	 	{
			switch (i)
			{
				case 0:
					// Only charged electric items go into the battery slot.
					return itemstack.func_77973_b() instanceof ItemElectricBase && ((ItemElectricBase)itemstack.func_77973_b()).getElectricityStored(itemstack) > 0.0F;
				case 1:
					// Accepts an oxygen item only while its damage is below func_77612_l, which
					// func_94041_b does not check.
					return itemstack.func_77960_j() < itemstack.func_77973_b().func_77612_l();
				case 2:
					return itemstack.func_77973_b() == GCItems.basicItem && itemstack.func_77960_j() == 20;
				default:
					return false;			
			}
	 	}
		return false;
	}

	/**
	 * itemstack is dereferenced directly, so callers must pass a non-null stack.
	 */
	@Override
	public boolean func_102008_b(int i, ItemStack itemstack, int j) {
		switch (i)
		{
			case 0:
				// A battery can be pulled only once it is empty, 0 or less, the reverse of the
				// insertion rule.
				return itemstack.func_77973_b() instanceof ItemElectricBase && ((ItemElectricBase)itemstack.func_77973_b()).getElectricityStored(itemstack) <= 0.0F;
			case 1:
				return FluidUtil.isEmptyContainer(itemstack);
			default:
				return false;
		}
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}
    
    /**
     * A null stack is never valid; each of slots 0 to 2 accepts one kind of item and other indices
     * none.
     */
    @Override
    public boolean func_94041_b(int i, ItemStack itemstack)
    {
    	if (itemstack == null)
    	{
    		return false;
    	}
        
        if (i == 0)
        {
            return ItemElectricBase.isElectricItem(itemstack.func_77973_b());
        }
        else if (i == 1)
        {
        	return itemstack.func_77973_b() instanceof IItemOxygenSupply;
        }
        else if (i == 2)
        {
            return itemstack.func_77973_b() == GCItems.basicItem && itemstack.func_77960_j() == 20;
        }
        
        return false;
    }

    /**
     * Needs strictly more oxygen than one tick's cost; when sealed at 2 per tick, 2 stored oxygen
     * gives false.
     */
    @Override
    public boolean shouldUseEnergy()
    {
        return this.storedOxygen > this.oxygenPerTick && !getDisabled(0);
    }

    /**
     * Metadata is offset by 2 into ForgeDirection's ordinals, so metadata 0 to 3 maps to the four
     * horizontal directions.
     */
    @Override
    public ForgeDirection getElectricInputDirection()
    {
        return ForgeDirection.getOrientation(func_145832_p() + 2);
    }

    @Override
    public ItemStack getBatteryInSlot()
    {
        return this.func_70301_a(0);
    }

	/**
	 * Same conditions as active plus enough energy, which active already requires.
	 */
	@Override
	public boolean shouldUseOxygen() {
		return this.hasEnoughEnergyToRun && this.active;
	}

	/**
	 * Oxygen enters only on the side opposite the electric input, as the one-element set returned
	 * by singleDirectionSet.
	 */
	@Override
	public EnumSet<ForgeDirection> getOxygenInputDirections() {
		return singleDirectionSet(getElectricInputDirection().getOpposite());
	}

	/**
	 * Output directions come from allDirections applied to the ForgeDirection class.
	 */
	@Override
	public EnumSet<ForgeDirection> getOxygenOutputDirections() {
		return allDirections(ForgeDirection.class);
	}

	/**
	 * Collects sealers in the same world whose func_145835_a to the point is below range, keyed by
	 * block position so each position appears once; getNearestSealer compares the same value
	 * against 96 * 96.
	 */
	public static HashMap<BlockVec3, TileEntityAdvOxygenSealer> getSealersAroundAdv(World world, int x, int y, int z, int range) {
		HashMap<BlockVec3, TileEntityAdvOxygenSealer> sealers = new HashMap<BlockVec3, TileEntityAdvOxygenSealer>();
		// A fresh copy of loadedTiles is iterated, so registrations or removals during the scan do
		// not affect it.
		Iterator iterator = iterateTiles(new ArrayList<TileEntityAdvOxygenSealer>(loadedTiles));
		while (iterator.hasNext()) {
			TileEntityAdvOxygenSealer sealer = (TileEntityAdvOxygenSealer) iterator.next();
			if (sealer != null && sealer.func_145831_w() == world) {
				if (sealer.func_145835_a(x, y, z) < range) {
					putSealer(sealers, new BlockVec3(sealer.field_145851_c, sealer.field_145848_d, sealer.field_145849_e), sealer);
				}
			}
		}
		return sealers;
	}

	// This implementation may not be safe from CME, use with caution
	public static TileEntityAdvOxygenSealer getNearestSealer(World world, double x, double y, double z) {
        TileEntityAdvOxygenSealer nearest = null;
		// Starts at 96 * 96 = 9216, so only sealers whose func_145835_a is below that can be
		// returned; with none, the result is null.
		double nearestSq = 96 * 96;
		for (Object o : world.field_147482_g) {
			if (o instanceof TileEntityAdvOxygenSealer) {
				double distSq = ((TileEntityAdvOxygenSealer) o).func_145835_a(x, y, z);
				// Strict comparison keeps the first sealer found when two are equally near.
				if (distSq < nearestSq) {
					nearestSq = distSq;
					nearest = (TileEntityAdvOxygenSealer) o;
				}
			}
		}
		return nearest;
	}

	/**
	 * Builds and caches a ConstantCallSite in callSites slot 7 on first use, allocating the
	 * 11-slot array if needed; the target is a static method found by class and method name from
	 * helper strings and adapted to type, and later calls return the same site.
	 */
	private static Object ︳(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), type).asType(type));
		}
		return callSites[7];
	}

	/**
	 * Same static lookup as above, cached in slot 3 with names from the other helper class.
	 */
	private static Object 撩(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type).asType(type));
		}
		return callSites[3];
	}

	/**
	 * Static lookup cached in slot 6.
	 */
	private static Object 麃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type).asType(type));
		}
		return callSites[6];
	}

	/**
	 * Virtual lookup: dropParameterTypes(0, 1) removes the receiver from type for findVirtual, and
	 * asType(type) restores the full type with the receiver first. Cached in slot 9.
	 */
	private static Object 栜(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[9];
	}

	/**
	 * Static lookup cached in slot 10.
	 */
	private static Object 죰(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[10] == null) {
			callSites[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type).asType(type));
		}
		return callSites[10];
	}

	/**
	 * Virtual lookup, receiver dropped for the search and restored by asType, cached in slot 8.
	 */
	private static Object ꒆ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[8];
	}

	/**
	 * Static lookup cached in slot 1.
	 */
	private static Object 컵(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Virtual lookup cached in slot 4.
	 */
	private static Object 疡(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	/**
	 * Virtual lookup cached in slot 2.
	 */
	private static Object 磃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Virtual lookup cached in slot 0.
	 */
	private static Object 퐻(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * Virtual lookup cached in slot 5.
	 */
	private static Object 诀(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

    /**
     * Indices 0 to 10 each belong to exactly one of the methods above, which fill them lazily.
     */
    private static transient volatile Object[] callSites;

	/**
	 * Slot 0 holds this helper's CallSite; the first call builds it and a LinkageError raised
	 * while building is cached too, so later calls rethrow that same error instead of retrying.
	 */
	private static boolean containsTile(ArrayList<TileEntityAdvOxygenSealer> list, Object obj) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(handleContainsTile(), MethodHandles.lookup(), "", tileListType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the call's static types to match tileListType exactly, which is
			// why the parameters are declared as ArrayList and Object and the result is cast to
			// boolean.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, obj);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slot 1 caches the bootstrap handle; a ReflectiveOperationException is converted by
	 * Linkage.failure so that only LinkageErrors are stored.
	 */
	private static MethodHandle handleContainsTile() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Matches the (Object, String, MethodType) to Object parameter list of the call-site builders
	 * above.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	/**
	 * Linkage.site rejects any CallSite whose target type differs from this.
	 */
	private static MethodType tileListType() {
		return MethodType.methodType(boolean.class, new Class<?>[] { ArrayList.class, Object.class });
	}

	/**
	 * Same pattern as containsTile, using slot 2 for the site and slot 3 for the handle.
	 */
	private static boolean addTile(ArrayList<TileEntityAdvOxygenSealer> list, Object obj) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handleAddTile(), MethodHandles.lookup(), "", tileListType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, obj);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleAddTile() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Uses slot 4 for the site and slot 5 for the handle.
	 */
	private static boolean removeTile(ArrayList<TileEntityAdvOxygenSealer> list, Object obj) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handleRemoveTile(), MethodHandles.lookup(), "", tileListType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, obj);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleRemoveTile() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Has its own site in slot 6 but takes its handle from handleRemoveTile.
	 */
	private static boolean removeTileOnUnload(ArrayList<TileEntityAdvOxygenSealer> list, Object obj) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(handleRemoveTile(), MethodHandles.lookup(), "", tileListType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, obj);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slots 7 and 8; the target must have type (int, int) to int.
	 */
	private static int limitInt(int value, int max) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(handleLimitInt(), MethodHandles.lookup(), "", intPairType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, max);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleLimitInt() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(8, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType intPairType() {
		return MethodType.methodType(int.class, new Class<?>[] { int.class, int.class });
	}

	/**
	 * Slots 9 and 10, target type (double) to double.
	 */
	private static double roundRatio(double value) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(handleRoundRatio(), MethodHandles.lookup(), "", doubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleRoundRatio() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(10, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType doubleType() {
		return MethodType.methodType(double.class, new Class<?>[] { double.class });
	}

	/**
	 * Slots 11 and 12, target type (float, float) to float.
	 */
	private static float minFloat(float a, float b) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(handleMinFloat(), MethodHandles.lookup(), "", floatPairType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleMinFloat() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(12, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(12, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType floatPairType() {
		return MethodType.methodType(float.class, new Class<?>[] { float.class, float.class });
	}

	/**
	 * Slot 13; its bootstrap handle in slot 14 is also used by isSealedFinal.
	 */
	private static boolean isLooping(AtomicBoolean looping) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(handleBooleanFlag(), MethodHandles.lookup(), "", atomicBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(13, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(looping);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleBooleanFlag() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(14, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(14, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType atomicBooleanType() {
		return MethodType.methodType(boolean.class, new Class<?>[] { AtomicBoolean.class });
	}

	/**
	 * Own site in slot 15, bootstrap handle shared through handleBooleanFlag.
	 */
	private static boolean isSealedFinal(AtomicBoolean sealedFinal) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(handleBooleanFlag(), MethodHandles.lookup(), "", atomicBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(15, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(sealedFinal);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slots 16 and 17; the raw Enum and EnumSet types must match enumSetType exactly for
	 * invokeExact.
	 */
	private static EnumSet singleDirectionSet(Enum direction) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(handleSingleDirectionSet(), MethodHandles.lookup(), "", enumSetType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(16, null, e);
			}
		}
		try {
			return (EnumSet) ((CallSite) linked.get()).getTarget().invokeExact(direction);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleSingleDirectionSet() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(17, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(17, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType enumSetType() {
		return MethodType.methodType(EnumSet.class, new Class<?>[] { Enum.class });
	}

	/**
	 * Slots 18 and 19, target type (Class) to EnumSet.
	 */
	private static EnumSet allDirections(Class type) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(handleAllDirections(), MethodHandles.lookup(), "", classSetType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(18, null, e);
			}
		}
		try {
			return (EnumSet) ((CallSite) linked.get()).getTarget().invokeExact(type);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleAllDirections() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(19, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(19, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType classSetType() {
		return MethodType.methodType(EnumSet.class, new Class<?>[] { Class.class });
	}

	/**
	 * Slots 20 and 21, target type (ArrayList) to Iterator.
	 */
	private static Iterator iterateTiles(ArrayList<TileEntityAdvOxygenSealer> list) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(handleIterateTiles(), MethodHandles.lookup(), "", listIteratorType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(20, null, e);
			}
		}
		try {
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(list);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleIterateTiles() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(21, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(21, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType listIteratorType() {
		return MethodType.methodType(Iterator.class, new Class<?>[] { ArrayList.class });
	}

	/**
	 * Slots 22 and 23; the explicit (Object) cast keeps the return type exact for invokeExact.
	 */
	private static Object putSealer(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(handlePutSealer(), MethodHandles.lookup(), "", mapPutType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(22, null, e);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handlePutSealer() {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(23, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(23, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType mapPutType() {
		return MethodType.methodType(Object.class, new Class<?>[] { HashMap.class, Object.class, Object.class });
	}

	// Caches each resolved call site or bootstrap handle (or its linkage error) in a fixed slot
	private static final class Linkage {
		/**
		 * 24 slots, 0 to 23, indexed by the constants hard-coded in the helpers above; each is
		 * written at most once.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(24);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet lets only the first writer fill a slot; a thread that loses the race
		 * discards its own result and returns the stored entry, so all callers see the same site
		 * or error.
		 */
		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * A cached error is rethrown on every call, so a failed link keeps failing.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * args are (lookup, name, type); the result must be a CallSite whose target type equals
		 * args[2]. Errors pass through unchanged, while anything else, including these
		 * ClassCastException and WrongMethodTypeException checks, is wrapped in
		 * BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object site = bootstrap.invokeWithArguments(args);
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) site).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup;
		 * its result is passed through an identity handle for class args[2], so a value of the
		 * wrong type fails and is wrapped in BootstrapMethodError.
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0)!= MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * A LinkageError cause is returned as is; otherwise the exception type picks the error,
		 * with IncompatibleClassChangeError as fallback. E.g. a NoSuchMethodException without a
		 * cause becomes a NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				error = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(e.getMessage());
			}
			error.initCause(e.getCause() == null ? e : e.getCause());
			return error;
		}

		/**
		 * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; callers
		 * write throw Linkage.pass(e) only so the compiler sees the branch end, since pass never
		 * returns.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
			throw (T)e;
		}
	}
}
