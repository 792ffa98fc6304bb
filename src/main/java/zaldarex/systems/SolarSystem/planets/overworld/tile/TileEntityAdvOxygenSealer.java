/*
 * Keeps a three-slot sealer tile entity that fills its oxygen store from the item in slot 1, sets
 * its energy limits, and on the server tracks whether it is active and sealed. Each instance
 * registers itself in the static loadedTiles list when func_145829_t runs and leaves it when
 * func_145843_s or onChunkUnload runs; getSealersAroundAdv and getNearestSealer search loaded
 * sealers by distance. The static counters are shared by every instance: each server update bumps
 * countTemp, and onServerTick copies it into countEntities and clears sealerCheckedThisTick, so
 * onServerTick must run once per tick for cooldowns and seal checks to advance. Several small
 * helpers do their work through call sites that are linked on first use and kept in the Linkage
 * cells and the cache array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityAdvOxygenSealer extends TileEntityOxygenSealer  implements IInventory, ISidedInventory
{
    /**
     * Marked to be sent to the client; on the server it is set from threadSeal's sealedFinal flag
     * once the thread stops looping, and only while the sealer is active.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean sealed;
    /**
     * Both last* fields are copied at the end of every server update, so they hold the values from
     * the previous update.
     */
    public boolean lastSealed = false;
    public boolean lastDisabled = false;
    /**
     * Also sent to the client; recomputed each server update from stored oxygen, energy and the
     * disabled flag.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean active;
    /**
     * Slot 0 is what getBatteryInSlot returns, slot 1 is discharged into the oxygen store, and
     * slot 2 is checked by thermalControlEnabled.
     */
    private ItemStack[] containingItems = new ItemStack[3];
    /**
     * Read each server update: its looping flag keeps calculatingSealed on, and its sealedFinal
     * flag decides sealed once looping ends.
     */
    public ThreadFindSeal threadSeal;
    
    /**
     * Number of server updates counted over the previous tick interval; it is added to every
     * cooldown so the wait grows with the number of running sealers.
     */
    public static int countEntities = 0;
    /**
     * Counts server updates since the last onServerTick; shared by all instances.
     */
    private static int countTemp = 0;
    /**
     * Set by the first sealer that starts a seal check, and cleared only by onServerTick, so at
     * most one sealer calls updateSealerStatus between two onServerTick calls.
     */
    private static boolean sealerCheckedThisTick = false;
    /**
     * Server-side registry of instances; getSealersAroundAdv iterates over a copy of it, not the
     * list itself.
     */
    public static ArrayList<TileEntityAdvOxygenSealer> loadedTiles = new ArrayList<>();

    /**
     * Oxygen used per tick while unsealed; a sealed sealer uses 2 instead.
     */
    private static final int UNSEALED_OXYGENPERTICK = 12;
    /**
     * One slot per bootstrap method, indexes 0 to 10; each slot is filled once with a
     * ConstantCallSite and reused after that.
     */
    private static transient volatile Object[] cache;
    
    public TileEntityAdvOxygenSealer()
    {
        // The energy limits set below are the same values the update method restores whenever
        // thermalControlEnabled is false.
        super();
        this.noRedstoneControl = true;
        this.storage.setMaxExtract((float) 5f);
        this.storage.setMaxReceive((float) 25f);
        this.storage.setCapacity((float) 32000f);
    }

    @Override
    public void func_145829_t()
    {
    	super.func_145829_t();
        
    	// Registration only happens when field_72995_K is false, so loadedTiles holds server-side
    	// instances only.
    	if (!this.field_145850_b.field_72995_K)
        {
            // The list is checked first so that calling this method twice does not add the same
            // tile twice.
            if (!listContains(loadedTiles, this)) listAdd(loadedTiles, this);
        }

        // Gives a first delay before any seal check, for example 126 + 4 = 130 updates when four
        // sealer updates were counted during the previous tick.
        this.stopSealThreadCooldown = 126 + TileEntityAdvOxygenSealer.countEntities;
    }

    @Override
    public void func_145843_s()
    {
        if (!this.field_145850_b.field_72995_K)
        {
            // Runs before super.func_145843_s so the tile leaves loadedTiles before the superclass
            // handles the event.
            listRemove(loadedTiles, this);
        }

        super.func_145843_s();
    }

    @Override
    public void onChunkUnload()
    {
        if (!this.field_145850_b.field_72995_K)
        {
            // Uses its own linked call site, cell 6, but the same bootstrap handle as the call in
            // func_145843_s.
            listRemoveOnUnload(loadedTiles, this);
        }

        super.onChunkUnload();
    }

    /**
     * Returns 0 when inactive; otherwise it scales i by the share of the cooldown left, for
     * example i = 50, stopSealThreadCooldown = 30 and threadCooldownTotal = 75 gives 50 * 30 / 75
     * = 20.0 before scaleDouble and minInt with i.
     */
    public int getScaledThreadCooldown(int i)
    {
        if (this.active)
        {
            return minInt(i, (int) scaleDouble((double) (i * this.stopSealThreadCooldown) / this.threadCooldownTotal));
        }

        return 0;
    }

    /**
     * Returns 1250 only when the sealer is active, holds at least one tick of oxygen, has enough
     * energy, and the block directly above it is air or lets air pass; any other case returns 0.
     */
    public int getFindSealChecks()
    {
        if (!this.active || this.storedOxygen < this.oxygenPerTick || !this.hasEnoughEnergyToRun)
        {
            return 0;
        }

        final Block b = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d + 1, this.field_145849_e);

        // BlockAir is tested first, so canBlockPassAir is called only for blocks that are not air.
        if (b instanceof BlockAir || OxygenPressureProtocol.canBlockPassAir(this.field_145850_b, b, new BlockVec3(this.field_145851_c, this.field_145848_d + 1, this.field_145849_e), 1))
        {
        	return 1250;
        }

        return 0;
    }

    /**
     * True only when slot 2 holds GCItems.basicItem with func_77960_j equal to 20, energy is
     * sufficient, and the sealer is not disabled.
     */
    public boolean thermalControlEnabled()
    {
        ItemStack nanoMitten = this.func_70301_a(2);
        return nanoMitten != null && nanoMitten.func_77973_b() == GCItems.basicItem && nanoMitten.func_77960_j() == 20 && this.hasEnoughEnergyToRun && !this.disabled;
    }

    @Override
    public void func_145845_h()
    {
        if (!this.field_145850_b.field_72995_K)
        {
            // Slot 1 is discharged into the oxygen store on each server update, by at most the
            // amount returned by minFloat.
            final ItemStack itemstack = this.func_70301_a(1);

            if (itemstack != null)
            {
                if (itemstack.func_77973_b() instanceof IItemOxygenSupply)
                {
                    final IItemOxygenSupply oxygenItem = (IItemOxygenSupply) itemstack.func_77973_b();

                    // The second argument is the free room in the store, for example maxOxygen
                    // 6000 and storedOxygen 5990 gives 10.
                    final float gasDistributionRate = minFloat(30, this.maxOxygen - this.storedOxygen);
                    this.storedOxygen += oxygenItem.discharge(itemstack, gasDistributionRate);

                    // The store is clamped after the discharge, so it stays at or below maxOxygen
                    // whatever amount discharge returns.
                    if (this.storedOxygen > this.maxOxygen)
                    {
                        this.storedOxygen = this.maxOxygen;
                    }
                }
            }

            // Nano Mitten active
            if (this.thermalControlEnabled())
            {
                // Consume 20W
                if (this.storage.getMaxExtract() != 20)
                {
                    // The limit is written only when it differs, so an unchanged setting is not
                    // written again on every update.
                    this.storage.setMaxExtract(20);
                }
            }
            else
            {
                // Consume 5W
                if (this.storage.getMaxExtract() != 5)
                {
                    this.storage.setMaxExtract(5);
                    // The receive limit is reset only on this branch, when the extract limit has
                    // to go back to 5.
                    this.storage.setMaxReceive(25);
                }
            }
        }

        // Set before super.func_145845_h so the superclass update uses this tick's rate: 2 when
        // sealed, 12 when not.
        this.oxygenPerTick = this.sealed ? 2.0F : UNSEALED_OXYGENPERTICK;
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
        	// Counts one update per sealer per server tick; onServerTick turns the total into
        	// countEntities.
        	countTemp++;
        	
            // active needs at least 1 unit of oxygen, enough energy and the sealer not disabled.
            this.active = this.storedOxygen >= 1F && this.hasEnoughEnergyToRun && !this.disabled;

            // While the cooldown is above zero it only counts down; the seal check is considered
            // once it reaches zero.
            if (this.stopSealThreadCooldown > 0)
            {
                this.stopSealThreadCooldown--;
            }
            else if (!(TileEntityAdvOxygenSealer.sealerCheckedThisTick))
            {
                // Restarts the cooldown even when no check is made; for example, with 10 updates
                // counted last tick the next wait is 85 updates. If another sealer already checked
                // this tick, this branch is skipped and the sealer tries again on the next update
                // with the cooldown still at 0.
                this.stopSealThreadCooldown = 75 + TileEntityAdvOxygenSealer.countEntities;
                this.threadCooldownTotal = this.stopSealThreadCooldown;

                // A sealer that is neither active nor sealed does not take this tick's single
                // check slot.
                if ((this.active || this.sealed))
                {
                    TileEntityAdvOxygenSealer.sealerCheckedThisTick = true;
                    OxygenPressureProtocol.updateSealerStatus(this);
                }
            }

            if (this.threadSeal != null)
            {
                // While the seal thread is still looping, calculatingSealed follows active; once
                // it stops, the thread's final result is applied.
                if (getLooping(this.threadSeal.looping))
                {
                    this.calculatingSealed = this.active;
                }
                else
                {
                    this.calculatingSealed = false;
                    // An inactive sealer is never reported as sealed, whatever the thread found.
                    this.sealed = this.active && getSealedFinal(threadSeal.sealedFinal);
                }
            }

            this.lastDisabled = this.disabled;
            this.lastSealed = this.sealed;
        }
    }
    
    /**
     * Must run once per server tick: it publishes this tick's count and frees the single
     * seal-check slot for the next tick.
     */
    public static void onServerTick() {
    	TileEntityAdvOxygenSealer.countEntities = TileEntityAdvOxygenSealer.countTemp;
    	TileEntityAdvOxygenSealer.countTemp = 0;
    	TileEntityAdvOxygenSealer.sealerCheckedThisTick = false;    	
    }
    
    
    @Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound) 
    {
    		super.func_145839_a(par1NBTTagCompound);

            // The inventory list is read with tag type 10, so entries that are not compound tags
            // are skipped.
            NBTTagList var2 = par1NBTTagCompound.func_150295_c(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), 10);
            // The array is rebuilt at the current slot count before it is filled, so slots missing
            // from the tag end up null.
            this.containingItems = new ItemStack[this.func_70302_i_()];

            for (int var3 = 0; var3 < var2.func_74745_c(); ++var3)
            {
                NBTTagCompound var4 = var2.func_150305_b(var3);
                byte var5 = var4.func_74771_c(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));

                // Entries whose slot byte lies outside 0 to 2 are dropped instead of being written
                // out of range.
                if (var5 >= 0 && var5 < this.containingItems.length)
                {
                    this.containingItems[var5] = ItemStack.func_77949_a(var4);
                }
            }		
	}
    
    
    
	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound) 
	{
            super.func_145841_b(par1NBTTagCompound);
            NBTTagList var2 = new NBTTagList();

            // Only non-null slots are written, each tagged with its index as a byte so the read
            // method can put it back in the same slot.
            for (int var3 = 0; var3 < this.containingItems.length; ++var3)
            {
                if (this.containingItems[var3] != null)
                {
                    NBTTagCompound var4 = new NBTTagCompound();
                    var4.func_74774_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), (byte)var3);
                    this.containingItems[var3].func_77955_b(var4);
                    var2.func_74742_a(var4);
                }
            }

            par1NBTTagCompound.func_74782_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), var2);
	}
	
    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length;
    }

    @Override    
    public ItemStack func_70301_a(int par1) { return this.containingItems[par1]; }

    /**
     * If the slot's field_77994_a is at most amount, the whole stack is removed and returned.
     * Otherwise func_77979_a takes amount off; for example, 10 and amount 4 returns a stack of 4
     * and leaves 6. An empty slot returns null.
     */
    @Override
    public ItemStack func_70298_a(int slotID, int amount) {
        if (this.containingItems[slotID] != null) {
                ItemStack dropping;
                if (this.containingItems[slotID].field_77994_a <= amount) {
                        dropping = this.containingItems[slotID];
                        this.containingItems[slotID] = null;
                        return dropping;
                }
                dropping = this.containingItems[slotID].func_77979_a(amount);
                // Clears the slot when func_77979_a has left a stack with field_77994_a of 0.
                if (this.containingItems[slotID].field_77994_a == 0) {
                        this.containingItems[slotID] = null;
                }
                return dropping;
        }
        else {
                return null;
        }
    }
    
    /**
     * Empties the slot and returns what it held, or null if it held nothing.
     */
    @Override
    public ItemStack func_70304_b(int slotID) {
        if (this.containingItems[slotID] != null) {
                final ItemStack var2 = this.containingItems[slotID];
                this.containingItems[slotID] = null;
                return var2;
        }
        else {
                return null;
        }
    }

    /**
     * The given stack is stored as-is and then capped in place, so a stack of 80 passed in becomes
     * 64, the value of func_70297_j_.
     */
    @Override
    public void func_70299_a(int slotID, ItemStack itemstack) {
        this.containingItems[slotID] = itemstack;

        if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_()) {
                itemstack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public String func_145825_b() { return GCCoreUtil.translate(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")); }

    @Override
    public int func_70297_j_() {  return 64; }

    @Override
    public boolean func_70300_a(EntityPlayer var1) {
        // Requires the tile at this position to still be this instance and the func_70092_e value
        // to the block centre to be at most 64.0.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this &&
                                var1.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    
	@Override
	public int[] func_94128_d(int i)
    {		
        // Every side gets slots 0 and 1 only; slot 2 is never offered through sides.
        return new int[] { 0, 1 };
    }


	/**
	 * Checks func_94041_b first, so a null stack or an item that slot does not accept is refused
	 * before any per-slot rule runs.
	 */
	@Override
	public boolean func_102007_a(int slotID, ItemStack itemstack, int side)
    {
            if (this.func_94041_b(slotID, itemstack))
            {
            switch (slotID)
            {        	
                    // Slot 0 accepts only electric items that still hold energy.
                    case 0:
                            final Item i = itemstack.func_77973_b();

                            if (i instanceof ItemElectricBase)
                            {
                                    if (((ItemElectricBase) itemstack.func_77973_b()).getElectricityStored(itemstack) > 0F)
                                    {
                                            return true;
                                    }
                            }
                    break;
                    
                    case 1:
                            // func_94041_b has already required an IItemOxygenSupply here; the
                            // stack is accepted only while its func_77960_j is below the item's
                            // func_77612_l.
                            return itemstack.func_77960_j() < itemstack.func_77973_b().func_77612_l();	
                                    
                    case 2:
                    {
                        final Item item = itemstack.func_77973_b();

                        if (item == GCItems.basicItem && itemstack.func_77960_j() == 20) { return true; }
                    }
                    break;
            }
        }

        return false;
    }

	/**
	 * The mirror of func_102007_a: slot 0 gives up electric items with no stored energy, slot 1
	 * gives up stacks that FluidUtil reports as empty containers, and slot 2 always returns false.
	 */
	@Override
	public boolean func_102008_b(int slotID, ItemStack itemstack, int side)
    {
            switch (slotID)
            {
                    case 0:
                            final Item i = itemstack.func_77973_b();

                            if (i instanceof ItemElectricBase)
                            {
                                    if (((ItemElectricBase) itemstack.func_77973_b()).getElectricityStored(itemstack) <= 0F)
                                    {
                                            return true;
                                    }
                            }
                    break;
                    
                    case 1:
                    {
                        return FluidUtil.isEmptyContainer(itemstack);
                    }
        }

        return false;
    }

	@Override
	public boolean func_145818_k_() 
	{
		return true;
	}

	/**
	 * A null stack is rejected in every slot; any slot index other than 0, 1 or 2 also returns
	 * false.
	 */
	@Override
	public boolean func_94041_b(int slotID, ItemStack itemstack)
    {
       if (itemstack == null)
       {
               return false;
       }
       else
       {
               if (slotID == 0)
               {
                    return ItemElectricBase.isElectricItem(itemstack.func_77973_b());
               }
               
               if(slotID == 1) {
            	   return itemstack.func_77973_b() instanceof IItemOxygenSupply;
               }
                
               if (slotID == 2)
               {
                       final Item i = itemstack.func_77973_b();
                       if (i == GCItems.basicItem && itemstack.func_77960_j() == 20) { return true; }
               }

               return false;
       }
    }

	@Override
	public boolean shouldUseEnergy() {
		// Needs strictly more oxygen than one tick's use, for example 12.5 against 12 unsealed.
		// getFindSealChecks accepts an equal amount.
		return storedOxygen > oxygenPerTick && !this.getDisabled(0);
	}

	@Override
	public ForgeDirection getElectricInputDirection() {
		// Adds 2 to func_145832_p before choosing the ForgeDirection, so the value 0 maps to index
		// 2, NORTH, and 1 maps to SOUTH.
		return ForgeDirection.getOrientation(this.func_145832_p() + 2);
	}

	@Override
	public ItemStack getBatteryInSlot() {
		return this.func_70301_a(0);
	}

	@Override
	public boolean shouldUseOxygen() {
		return hasEnoughEnergyToRun && active;
	}

	@Override
	public EnumSet<ForgeDirection> getOxygenInputDirections() {
		// Oxygen input is on the side opposite the electric input.
		return enumSetFrom(this.getElectricInputDirection().getOpposite());
	}

	@Override
	public EnumSet<ForgeDirection> getOxygenOutputDirections() {
		return allEnumValues(ForgeDirection.class);
	}

    /**
     * Iterates over a copy of loadedTiles, so the list can change during the loop without
     * disturbing it. A sealer is kept if it is in the same World object and its func_145835_a
     * value is below range; the map key is a new BlockVec3 of its position.
     */
    public static HashMap<BlockVec3, TileEntityAdvOxygenSealer> getSealersAroundAdv(World world, int x, int y, int z, int range)
    {
        final HashMap<BlockVec3, TileEntityAdvOxygenSealer> sealers = new HashMap<>();
        final Iterator iterator = iteratorOf(new ArrayList<TileEntityAdvOxygenSealer>(TileEntityAdvOxygenSealer.loadedTiles));
        while (iterator.hasNext())
        {
                final TileEntityAdvOxygenSealer sealer = (TileEntityAdvOxygenSealer) iterator.next();
                if (sealer != null && sealer.func_145831_w() == world && sealer.func_145835_a(x, y, z) < range)
                {
                	mapPut(sealers, new BlockVec3(sealer.field_145851_c, sealer.field_145848_d, sealer.field_145849_e), sealer);
                }
        }
        return sealers;
    }
    
    public static TileEntityAdvOxygenSealer getNearestSealer(World world, double x, double y, double z)
    {
            // 96 * 96 = 9216 is the starting limit, so a sealer whose func_145835_a value is 9216
            // or more is never returned, and null comes back when none is closer.
            double nearestDist = 96d*96d;
            TileEntityAdvOxygenSealer nearest = null;
            double dist;

            for (final Object o : world.field_147482_g)
            {
                    if (o instanceof TileEntityAdvOxygenSealer)
                    {
                            dist = ((TileEntityAdvOxygenSealer) o).func_145835_a(x, y, z);

                            // The strict comparison keeps the first sealer found when two are the
                            // same distance away.
                            if (dist < nearestDist)
                            {
                                    nearestDist = dist;
                                    nearest = (TileEntityAdvOxygenSealer) o;
                            }
                    }
            }

            return nearest;
    }

	/**
	 * Each bootstrap method has the signature given by methodType0 and fills its own cache slot
	 * with a ConstantCallSite once, then returns that same call site. The class and method names
	 * come from the helper classes' string calls.
	 */
	private static Object bootstrap9(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[9] == null) {
			cache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type).asType(type));
		}
		return cache[9];
	}

	/**
	 * Uses findStatic, so the target's type is exactly the requested type.
	 */
	private static Object bootstrap10(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[10] == null) {
			cache[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type).asType(type));
		}
		return cache[10];
	}

	private static Object bootstrap5(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[5] == null) {
			cache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type).asType(type));
		}
		return cache[5];
	}

	private static Object bootstrap4(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[4] == null) {
			// findVirtual drops the first parameter from the lookup type because that position
			// holds the receiver, and asType then restores the full call-site type.
			cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[4];
	}

	private static Object bootstrap8(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[8] == null) {
			cache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type).asType(type));
		}
		return cache[8];
	}

	private static Object bootstrap7(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[7] == null) {
			cache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[7];
	}

	private static Object bootstrap0(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type).asType(type));
		}
		return cache[0];
	}

	private static Object bootstrap6(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[6] == null) {
			cache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[6];
	}

	private static Object bootstrap2(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[2] == null) {
			cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[2];
	}

	private static Object bootstrap1(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[1] == null) {
			cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[1];
	}

	private static Object bootstrap3(final Object caller, final String key, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[11];
		}
		if (cache[3] == null) {
			cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[3];
	}

	/**
	 * The cell holds the linked call site or the error from linking; after the first call every
	 * later call reuses it, and a failed link fails every later call with the same error.
	 */
	private static boolean listContains(final ArrayList list, final Object element) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call to match the target type exactly, which is why the result
			// is cast to boolean and the arguments are passed as the declared parameter types.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (final Throwable exception) {
			// pass rethrows whatever the target threw, checked exceptions included, without
			// wrapping; the throw keyword here lets the compiler treat the catch as ending the
			// method.
			throw Linkage.pass(exception);
		}
	}

	/**
	 * Looks up a static method of this class with the bootstrap signature from methodType0 and
	 * keeps the handle or the error in cell 1. Reflective failures are turned into matching
	 * LinkageError subtypes by failure.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The bootstrap signature of caller, key and MethodType returning Object, which every
	 * bootstrapN method has.
	 */
	private static MethodType methodType0() { final Class<?>[] parameterTypes = { Object.class, String.class, MethodType.class }; return MethodType.methodType(Object.class, parameterTypes); }

	/**
	 * Call-site type for the list helpers: an ArrayList and an element, returning boolean.
	 */
	private static MethodType methodType1() { final Class<?>[] parameterTypes = { ArrayList.class, Object.class }; return MethodType.methodType(boolean.class, parameterTypes); }

	/**
	 * Uses the call site in cell 2, linked through the bootstrap handle in cell 3.
	 */
	private static boolean listAdd(final ArrayList list, final Object element) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Cell 4 holds the call site; its bootstrap handle is kept in cell 5 and also used by
	 * listRemoveOnUnload.
	 */
	private static boolean listRemove(final ArrayList list, final Object element) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Has its own call site in cell 6 but gets its bootstrap handle from bootstrapHandle2, the
	 * same one listRemove uses.
	 */
	private static boolean listRemoveOnUnload(final ArrayList list, final Object element) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	/**
	 * Call site in cell 7, typed by methodType2, with its handle in cell 8.
	 */
	private static int minInt(final int a, final int b) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(8, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType2() { final Class<?>[] parameterTypes = { int.class, int.class }; return MethodType.methodType(int.class, parameterTypes); }

	/**
	 * Takes and returns a double; call site in cell 9, handle in cell 10.
	 */
	private static double scaleDouble(final double a) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle4() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(10, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType3() { final Class<?>[] parameterTypes = { double.class }; return MethodType.methodType(double.class, parameterTypes); }

	/**
	 * Takes two floats and returns a float; call site in cell 11, handle in cell 12.
	 */
	private static float minFloat(final float a, final float b) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle5() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(12, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType4() { final Class<?>[] parameterTypes = { float.class, float.class }; return MethodType.methodType(float.class, parameterTypes); }

	/**
	 * Takes an AtomicBoolean and returns boolean; call site in cell 13, handle in cell 14.
	 */
	private static boolean getLooping(final AtomicBoolean a) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType5()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle6() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(14, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType5() { final Class<?>[] parameterTypes = { AtomicBoolean.class }; return MethodType.methodType(boolean.class, parameterTypes); }

	/**
	 * Links its own call site in cell 15 but uses the bootstrap handle from cell 14, the one
	 * getLooping also uses.
	 */
	private static boolean getSealedFinal(final AtomicBoolean a) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType5()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	/**
	 * Takes one Enum and returns the EnumSet from the target; call site in cell 16, handle in cell
	 * 17.
	 */
	private static EnumSet enumSetFrom(final Enum a) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (EnumSet) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle7() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(17, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType6() { final Class<?>[] parameterTypes = { Enum.class }; return MethodType.methodType(EnumSet.class, parameterTypes); }

	/**
	 * Takes a Class and returns an EnumSet; call site in cell 18, handle in cell 19.
	 */
	private static EnumSet allEnumValues(final Class a) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", methodType7()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (EnumSet) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle8() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(19, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType7() { final Class<?>[] parameterTypes = { Class.class }; return MethodType.methodType(EnumSet.class, parameterTypes); }

	/**
	 * Call site in cell 20, handle in cell 21; the result is used as an untyped Iterator.
	 */
	private static Iterator iteratorOf(final ArrayList a) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", methodType8()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle9() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(21, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType8() { final Class<?>[] parameterTypes = { ArrayList.class }; return MethodType.methodType(Iterator.class, parameterTypes); }

	/**
	 * Takes a map, a key and a value and returns Object; call site in cell 22, handle in cell 23.
	 */
	private static Object mapPut(final HashMap a, final Object b, final Object c) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", methodType9()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(a, b, c);
		} catch (final Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	private static MethodHandle bootstrapHandle10() {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, MethodHandles.lookup().findStatic(TileEntityAdvOxygenSealer.class, "", methodType0()), null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(23, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType methodType9() { final Class<?>[] parameterTypes = { HashMap.class, Object.class, Object.class }; return MethodType.methodType(Object.class, parameterTypes); }

	// Lazily linked call sites and handles, one cached result or error per cell
	private static final class Linkage {
		/**
		 * 24 cells cover indexes 0 to 23: even cells hold call sites and odd cells hold the
		 * bootstrap handles used to link them.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(24);
		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet lets only the first stored result win; a thread that loses the race gets
		 * back the value already in the cell.
		 */
		static Linkage keep(final int cell, final Object value, final LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored error is thrown again on every call, so a failed link is never retried.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arguments holds a lookup, a name and the MethodType, so arguments[2] is the type the
		 * call site must have. A result that is not a CallSite, or whose target has another type,
		 * is rejected; Errors pass through unchanged and any other Throwable is wrapped in
		 * BootstrapMethodError.
		 */
		static Object site(final MethodHandle bootstrap, final Object... arguments) {
			try {
				final Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap whose first parameter is a MethodHandles.Lookup and that takes at
		 * least two parameters, then passes its result through an identity handle for the Class in
		 * arguments[2], which converts the result to that class.
		 */
		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A cause that is already a LinkageError is returned as-is. Otherwise the error type
		 * follows the exception: IllegalAccessError, NoSuchMethodError or NoSuchFieldError, with
		 * IncompatibleClassChangeError for any other case, and the original cause or the exception
		 * itself attached.
		 */
		static LinkageError failure(final ReflectiveOperationException thrown) {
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

		/**
		 * The unchecked cast to T means the throwable is thrown without any check or wrapping; the
		 * declared return value is never produced.
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
