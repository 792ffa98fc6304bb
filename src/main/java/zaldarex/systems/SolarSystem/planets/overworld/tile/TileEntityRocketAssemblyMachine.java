/*
 * A powered machine that turns the contents of an assembly grid into a single output stack.
 * Whenever the grid changes, updateInput asks findCraftResult for a result and caches it in
 * producingStack. On each server tick, while there is enough energy and the output slot can take
 * that result, processTicks counts up to processTimeRequired. The result is then merged into
 * output slot 1 and one item is taken from every grid slot. Slot 0 feeds the battery, slot 1 is
 * the output, and every higher index maps onto the grid with an offset of 2. Most of the small
 * helpers in the class do their work through call sites that are cached in Linkage cells.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

import static zaldarex.systems.SolarSystem.planets.overworld.tile.TileEntityCargoFluidLoader.TileEntityRecycler.cr;
import static zaldarex.systems.SolarSystem.planets.overworld.tile.TileEntityFluidTank.TileEntityCargoFluidLoader.cl;
import static zaldarex.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicFarm.TileEntityRecycler.gs;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.RocketAssemblyInventory;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Inventory indexes 0 and 1 are the machine's own slots in containingItems, and every index from 2
 * upward is grid slot index minus 2. Grid changes made through the inventory methods recompute
 * producingStack, so the cached result follows what the grid holds.
 */
public class TileEntityRocketAssemblyMachine extends TileBaseElectricBlock implements IInventory, ISidedInventory, IPacketReceiver 
{
	/**
	 * Synced to the client; it is recomputed on every working tick, so the value set by the
	 * constructor holds only until the first tick with work to do.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public float processTimeRequired;

	/**
	 * 12 * 50 = 600 ticks, scaled by the configured speed coefficient; a coefficient of 1.0 gives
	 * 600 and 0.5 gives 300.
	 */
	public static final float PROCESS_TIME_REQUIRED_BASE = 12 * 50 * GSConfigEnergy.coefficientSpeedRocketAssembly;
	
	/**
	 * Progress of the current job in ticks; it goes back to 0 when a job finishes, when the job
	 * cannot proceed, or when power runs short, and it is saved to NBT.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int processTicks;	
	/**
	 * Cached result for the current grid contents; null means there is nothing to produce. It is
	 * never saved and is rebuilt by updateInput after loading.
	 */
	private ItemStack producingStack;
	/**
	 * Tick counter that only slowDischarge reads, to space out its drains.
	 */
	private long ticks;

    /**
     * Shared by all instances; isItemCompressorInput uses it to pick between several matching
     * shapeless inputs.
     */
    private static Random rand = new Random();
    
    /**
     * Holds the battery slot (0) and the output slot (1); the grid slots live in rocketCraftMatrix
     * instead.
     */
    private ItemStack[] containingItems;
    
    /**
     * Grid of input items that findCraftResult reads; it appears through the inventory methods as
     * slots 2 and up.
     */
    public RocketAssemblyInventory rocketCraftMatrix;
    
    /**
     * Only read when compressIntoSlot builds its log string.
     */
    public boolean switchMode = false; 

    /**
     * Allocated lazily with 18 entries by the single-character static methods below; each of those
     * methods fills and returns one fixed index.
     */
    private static transient volatile Object[] callSites;

    /**
     * The fields are set before the storage settings, so canCompress and the inventory methods see
     * an empty machine with no result.
     */
    public TileEntityRocketAssemblyMachine() 
    {
        super();
        this.processTimeRequired = PROCESS_TIME_REQUIRED_BASE;
    	this.processTicks = 0;
        this.producingStack = null;
        this.ticks = 0;
        // Exactly two own slots; the NBT loader and every offset calculation rely on this length
        // to split machine slots from grid slots.
        this.containingItems = new ItemStack[2];
        this.rocketCraftMatrix = new RocketAssemblyInventory();
        // Hard mode lets the storage give out up to 90 per extraction instead of 75.
        this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90F : 75F);
        this.setTierGC(1);
    }

    /**
     * Per-tick update: the machine runs on the server only, while the tick counter advances on
     * both sides.
     */
    @Override
    public void func_145845_h() 
    {
        // The superclass update runs first, so hasEnoughEnergyToRun and poweredByTierGC already
        // hold this tick's values when they are read below.
        super.func_145845_h();

        // Work only runs where the world is not remote, so the client never produces items itself
        // and only sees the synced progress fields.
        if (!this.field_145850_b.field_72995_K) 
        {
        	boolean updateClient = false;
        	
        	if (this.hasEnoughEnergyToRun) 
            {
        		// If there is no result, or the output slot cannot take it, the else branch clears
        		// progress, so a stalled job starts again from zero.
        		if (this.canCompress()) 
                {
    	            ++this.processTicks;	            

    	            // Higher power tiers shorten the job; with a base of 600, tier 1 gives 600 * 2
    	            // / 2 = 600 ticks and tier 3 gives 600 * 2 / 4 = 300 ticks.
    	            processTimeRequired = (float)PROCESS_TIME_REQUIRED_BASE * 2.0F / (float)(1 + poweredByTierGC);
    	            
    	            // The comparison is >= because the required time is a float; a requirement of
    	            // 300.5 completes when processTicks reaches 301.
    	            if (this.processTicks >= processTimeRequired) 
    	            {
    	                // Plays a sound at the block's position, at volume 0.2 and pitch 0.5, when
    	                // a job completes.
    	                this.field_145850_b.func_72908_a((double)this.field_145851_c, (double)this.field_145848_d, (double)this.field_145849_e, gs(""), 0.2F, 0.5F);
    	                this.processTicks = 0;
    	                // Progress is cleared before the merge, and compressIntoSlot checks
    	                // canCompress again before it changes anything.
    	                this.compressIntoSlot(1); 
    	                updateClient = true;
    	            }    	            
                }
                else this.processTicks = 0;
            } 
        	else if (!this.hasEnoughEnergyToRun) 
        	{
                // Losing power throws away any partial progress, so the job must run again from
                // the start.
                this.processTicks = 0;
            }
        	
            if (updateClient) 
            {
	            // The tile is only marked dirty on ticks that changed the output and the grid.
	            this.func_70296_d();
            }   
        }

        // Guards the counter so it never overflows; it wraps back to 0 before the increment.
        if (this.ticks >= Long.MAX_VALUE) {
            this.ticks = 0L;
        }

        ++this.ticks;
    } 

    /**
     * Opening and closing the inventory need no side effects for this machine.
     */
    @Override
    public void func_70295_k_(){}

    @Override
    public void func_70305_f(){}

    /**
     * Drains 1 unit of stored energy when the tick counter is a multiple of 100, so the drain
     * happens once every 100 ticks; slowDischarge is not called from inside this class.
     */
    public void slowDischarge() 
    {
        if (this.ticks % 100L == 0L) {
            this.storage.extractEnergyGC(1.0F, false);
        }
    }

    /**
     * Decides whether the cached result fits in output slot 1. An empty slot always fits. A
     * different item never fits. The same item fits only when the combined count stays within both
     * 64 and the item's own maximum stack size.
     */
    private boolean canCompress() 
    {
        final ItemStack outputSlot = this.producingStack;

        // There is no result for the current grid, so there is nothing to produce.
        if (outputSlot == null) {
            return false;
        } else if (this.containingItems[1] == null) {
            return true;
        } else if (this.containingItems[1] != null && !this.containingItems[1].func_77969_a(outputSlot)) {
            // The result would not stack with what is already in the output slot.
            return false;
        } else {
            final int result = (this.containingItems[1] == null ? 0 : this.containingItems[1].field_77994_a) + outputSlot.field_77994_a;
            // Example: 60 in the slot plus a result of 4 makes 64, which fits; 61 plus 4 makes 65,
            // which does not. An item with a maximum stack size of 16 caps the total at 16
            // instead.
            return result <= this.func_70297_j_() && result <= outputSlot.func_77976_d();
        }
    }
    
    /**
     * Called after every grid change and after loading; without it, producingStack would keep
     * describing grid contents that no longer exist.
     */
    public void updateInput()
    {
    	this.producingStack = findCraftResult(this.rocketCraftMatrix, this.field_145850_b);
    }

    /**
     * Moves one finished result into the given slot, consumes the grid, and refreshes the cached
     * result. The caller in the update method always passes slot 1.
     */
    private void compressIntoSlot(int slot) 
    {
    	// Builds a string by appending a text piece and then switchMode to a new builder, and
    	// passes that string to logDebug before any change is made.
    	logDebug(buildString(appendFlag(appendText(new StringBuilder(), ""), this.switchMode)));
    	
        // canCompress always checks slot 1, whatever slot is passed in.
        if (this.canCompress()) 
        {
            final ItemStack result = this.producingStack;

            if (this.containingItems[slot] == null) 
            {
                // Stores a copy, so the slot and the cached producingStack never share one stack
                // object.
                this.containingItems[slot] = result.func_77946_l();
            } 
            else if (this.containingItems[slot].func_77969_a(result)) 
            {
                // Handles a merge that would go past 64 items.
                if (this.containingItems[slot].field_77994_a + result.field_77994_a > 64) 
                {
                    // Spawns one single-item entity for each item over 64; for example, 60 in the
                    // slot plus a result of 8 makes 68, so the loop spawns 4 entities.
                    for (int i = 0; i < this.containingItems[slot].field_77994_a + result.field_77994_a - 64; ++i) 
                    {
                        final float spread = 0.7F;
                        // Each offset equals rand * 0.7 + 0.15, which keeps the spawn point
                        // between 0.15 and 0.85 of the block on each axis.
                        final double offsetX = nextRandomFloat(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
                        final double offsetY = nextRandomFloatSecond(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
                        final double offsetZ = nextRandomFloatThird(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
                        final EntityItem dropItem = new EntityItem(this.field_145850_b, (double) this.field_145851_c + offsetX,
                                (double) this.field_145848_d + offsetY, (double) this.field_145849_e + offsetZ,
                                new ItemStack(result.func_77973_b(), 1, result.func_77960_j()));
                        // Sets a short delay before the dropped item can be picked up.
                        dropItem.field_145804_b = 10;
                        this.field_145850_b.func_72838_d(dropItem);
                    }
                }

                // The slot count grows by the full result size whether or not items were spawned
                // above.
                this.containingItems[slot].field_77994_a += result.field_77994_a;
            }
            
            // One item is taken from every grid slot, whatever amount each slot holds.
            for (int i = 0; i < inventorySize(this.rocketCraftMatrix); i++)
            {
            	decrStackSize(this.rocketCraftMatrix, i, 1);
            }
            
            // The grid has changed, so the result must be looked up again; it may now be null.
            updateInput();
        }
    }

    /**
     * Loads progress and items; the grid is restored first and the cached result is rebuilt from
     * it afterwards.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt) 
    {
        super.func_145839_a(nbt);
        // The key string comes from gs, while the writer obtains its key strings from cl.
        this.processTicks = nbt.func_74762_e(gs(""));
        // Type 10 selects compound entries in the list, one per saved stack.
        final NBTTagList itemList = nbt.func_150295_c(gs(""), 10);
        // The total slot count minus the grid size equals the current containingItems length, so
        // the array is replaced with an empty one of the same size before it is refilled.
        this.containingItems = new ItemStack[this.func_70302_i_() - inventorySizeSecond(this.rocketCraftMatrix)];
        
        for (int index = 0; index < itemList.func_74745_c(); ++index) 
        {
            final NBTTagCompound itemTag = itemList.func_150305_b(index);
            // Slot indexes are written as signed bytes; masking with 255 turns values such as -126
            // back into 130, so indexes up to 255 load correctly.
            final int slot = itemTag.func_74771_c(gs("")) & 255;

            // Indexes 0 and 1 restore the machine's own slots.
            if (slot < this.containingItems.length) {
                this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
            }
            else if (slot < this.containingItems.length + inventorySizeThird(this.rocketCraftMatrix)) {
                // Higher indexes restore grid slots after subtracting the machine's slot count; an
                // index past the grid is ignored.
                setInventorySlot(this.rocketCraftMatrix, slot - this.containingItems.length, ItemStack.func_77949_a(itemTag));
            }
        }
        
        // producingStack is not saved, so it has to be rebuilt from the restored grid.
        updateInput();
    }

    /**
     * Writes progress and one list that holds both the machine slots and the grid slots, told
     * apart only by their slot index byte.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt) 
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a(cl(""), this.processTicks);
        final NBTTagList itemList = new NBTTagList();

        // Empty slots are skipped, so the loader leaves them null.
        for (int slot = 0; slot < this.containingItems.length; ++slot) 
        {
            if (this.containingItems[slot] != null) 
            {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(cl(""), (byte) slot);
                this.containingItems[slot].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }
        
        // Grid slots are written after the machine slots and use the same list.
        for (int slot = 0; slot < inventorySizeFourth(this.rocketCraftMatrix); ++slot) 
        {
            if (getStackInSlot(this.rocketCraftMatrix, slot) != null) 
            {
                final NBTTagCompound itemTag = new NBTTagCompound();
                // Adds the machine's slot count, so grid slot 0 is saved under index 2; the loader
                // subtracts it again.
                itemTag.func_74774_a(cl(""), (byte) (slot + this.containingItems.length));
                getStackInSlotSecond(this.rocketCraftMatrix, slot).func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }
        nbt.func_74782_a(cl(""), itemList);
    }

    @Override
    public int func_70302_i_() {
        // Two machine slots plus however many slots the grid reports.
        return this.containingItems.length + inventorySizeFifth(this.rocketCraftMatrix);
    }

    @Override
    public ItemStack func_70301_a(int slotIn) {
        // Indexes past the machine slots go to the grid; for example, index 5 reads grid slot 3.
        if (slotIn >= this.containingItems.length) {
            return getStackInSlotThird(this.rocketCraftMatrix, slotIn - this.containingItems.length);
        }
        return this.containingItems[slotIn];
    }

    /**
     * Takes up to count items from a slot; grid slots go through decrStackSizeSecond, and machine
     * slots are split here.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) 
    {
        if (index >= this.containingItems.length) 
        {
            ItemStack result = decrStackSizeSecond(this.rocketCraftMatrix, index - this.containingItems.length, count);
            // Only a grid change that actually removed something triggers a new result lookup.
            if (result != null) updateInput();
            return result;
        }
        else if (this.containingItems[index] != null) 
        {
            // Asking for the whole stack or more hands back the stack object itself and empties
            // the slot.
            if (this.containingItems[index].field_77994_a <= count) 
            {
                final ItemStack stack = this.containingItems[index];
                this.containingItems[index] = null;
                return stack;
            }

            // Otherwise the stack is split; for example, 10 items with a count of 4 returns 4 and
            // leaves 6.
            ItemStack result = this.containingItems[index].func_77979_a(count);

            // A split that leaves 0 items clears the slot, so an empty stack is never kept.
            if (this.containingItems[index].field_77994_a == 0) {
                this.containingItems[index] = null;
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Removes and returns a slot's whole stack; grid slots go through removeStackFromSlot.
     */
    @Override
    public ItemStack func_70304_b(int slot) 
    {
    	if (slot >= this.containingItems.length) 
		{
			return removeStackFromSlot(this.rocketCraftMatrix, slot - this.containingItems.length);
		} 
    	else if (this.containingItems[slot] != null) 
		{
			ItemStack stack = this.containingItems[slot];
			this.containingItems[slot] = null;
			return stack;
		} 
		else 
		{
			return null;
		}
    }

    /**
     * Places a stack into a slot; grid slots go through setInventorySlotSecond.
     */
    @Override
    public void func_70299_a(int slot, ItemStack itemStack) 
    {
    	if (slot >= this.containingItems.length) 
        {
			setInventorySlotSecond(this.rocketCraftMatrix, slot - this.containingItems.length, itemStack);
			// A new grid stack can change the result, so it is looked up again.
			updateInput();
		}
        else
        {
        	this.containingItems[slot] = itemStack;

            // Oversized stacks are cut to 64 by changing the caller's own stack object.
            if (itemStack != null && itemStack.field_77994_a > this.func_70297_j_()) {
                itemStack.field_77994_a = this.func_70297_j_();
            }
        }
    }

    @Override
    public String func_145825_b() 
    {
        // The display name is a translated key string.
        return GCCoreUtil.translate(cl(""));
    }

    @Override
    public int func_70297_j_() {
        // canCompress and compressIntoSlot compare against this 64-item limit.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The tile must still be the one at its position, and the player must be within a squared
        // distance of 64 (8 blocks) of the block's centre.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e((double) this.field_145851_c + 0.5D, (double) this.field_145848_d + 0.5D, (double) this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // No slot accepts items through this check, and the side insertion check below returns the
        // same answer.
        return false;
    }

    /**
     * Lists the slots exposed on a side. The bottom face exposes only the output. Every other face
     * exposes the battery slot and grid slots 2 to 10, except grid slots whose item also appears
     * in another grid slot.
     */
    @Override
    public int[] func_94128_d(int side) 
    {
        // Side 0 is the bottom face, and it offers only output slot 1.
        if (side == 0) {
            return new int[] { 1 };
        }
        else // Accessible from sides
        {
        	// Slot 1 is left out of the side list, so sides other than the bottom never list the
        	// output.
        	int vanillaSlots[] = new int[] { 0, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        	// Collects the grid slots to hide; the values are boxed Integers, so lookups go by
        	// value.
        	ArrayList<Integer> slotsToRemove = new ArrayList();
        	
        	// Scans grid indexes 2 to 10 and skips any slot already marked for hiding.
        	for (int i=2; i < 11; i++)
        	{
        		if (!listContains(slotsToRemove, boxInteger(i)))
        		{
        			final ItemStack stack = this.func_70301_a(i);
            		
    		        // Empty slots and zero-count stacks are never compared with other slots.
    		        if (stack != null && stack.field_77994_a > 0) 
    		        {
    		        	//Check if exist more stack with same item
    		        	for (int i2 = i + 1; i2 < 11; i2++)
    		        	{
    		        		// Looks only at later slots that are not yet hidden, and stops at the
    		        		// first one holding the same item.
    		        		if (!listContainsSecond(slotsToRemove, boxIntegerSecond(i2)))
    		        		{
    		        			final ItemStack otherStack = this.func_70301_a(i2);
    		        			
    		        			if (otherStack != null && stack.func_77969_a(otherStack))
    		        			{	
    		        				// Of two matching stacks, the smaller one stays visible. For
    		        				// example, 5 items in slot 2 and 8 in slot 4 hide slot 4; 8 in
    		        				// slot 2 and 5 in slot 4 hide slot 2.
    		        				if (otherStack.field_77994_a >= stack.field_77994_a)
    		        				{
    		        					listAdd(slotsToRemove, boxIntegerThird(i2)); 
    		        				}
    		        				else
    		        				{
    		        					listAddSecond(slotsToRemove, boxIntegerFourth(i));
    		        				}
    		        				// Only the first match is settled for each slot; later
    		        				// duplicates are handled when the scan reaches them.
    		        				break;
    		        			}
    		        		}
    		        	} 	
    		        }
        		}
        	}        	
        	
        	// With nothing hidden, the full candidate array is returned unchanged.
        	if (listSize(slotsToRemove) > 0)
        	{
        		// The result is shortened by one entry for each hidden slot.
        		int something[] = new int[vanillaSlots.length - listSizeSecond(slotsToRemove)];
        		int array_counter = 0;
                
                for (int i=0;i<vanillaSlots.length;i++)
                { 
                	// Position 0 holds the battery slot, which is copied without a check, so it is
                	// always exposed.
                	if (i > 0)
                	{
	                	if (!listContainsThird(slotsToRemove, boxIntegerFifth(vanillaSlots[i])))
	                    {
	                        something[array_counter] = vanillaSlots[i];
	                        array_counter++;
	                    }
                	}
                	else
                	{
                        something[array_counter] = vanillaSlots[i];
                        array_counter++;
                	}
                }
				return something;
        	}
        	return vanillaSlots;
        }
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        // Insertion from any side follows func_94041_b, which always refuses.
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        // Extraction from any side is allowed only for output slot 1.
        return slot == 1;
    }
    
    @Override
    public boolean shouldUseEnergy()
    {
    	// Energy is drawn only while a job is in progress.
    	return this.processTicks > 0;
    }

    @Override
    public ForgeDirection getElectricInputDirection() 
    {
        // The low two metadata bits map onto the horizontal directions 2 to 5; metadata 5 gives 5
        // & 3 = 1, and 1 + 2 = 3.
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public ItemStack getBatteryInSlot() {
        // Slot 0 feeds the energy storage.
        return this.func_70301_a(0);
    }
    
    /**
     * Checks a stack against every recipe in the list from getRecipeList. Shaped recipes match on
     * item and damage. Shapeless ore recipes count matching inputs, and other recipe types are
     * skipped.
     */
    public static boolean isItemCompressorInput(ItemStack stack) 
    {
        for (final IRecipe recipe : (List<IRecipe>) getRecipeList()) {
            if (recipe instanceof ShapedRecipes) 
            {
                final ShapedRecipes shapedRecipe = (ShapedRecipes) recipe;

                // A shaped ingredient matches on the same item, with its damage value either equal
                // or set to the ore dictionary wildcard; the first such ingredient returns true.
                for (final ItemStack ingredient : shapedRecipe.field_77574_d) 
                {
                    if (ingredient != null && stack.func_77973_b() == ingredient.func_77973_b()
                            && (ingredient.func_77960_j() == OreDictionary.WILDCARD_VALUE
                                    || stack.func_77960_j() == ingredient.func_77960_j())) {
                        return true;
                    }
                }
            } else if (recipe instanceof ShapelessOreRecipe) {
                final ShapelessOreRecipe shapelessRecipe = (ShapelessOreRecipe) recipe;
                int matches = 0;
                // Iterates over a copy of the recipe's input list.
                final Iterator inputs = iteratorOf(new ArrayList(shapelessRecipe.getInput()));

                while (inputs.hasNext()) 
                {
                    final Object input = inputs.next();
                    // An input can be a single stack or a list of accepted stacks.
                    if (input instanceof ItemStack) {
                        if (OreDictionary.itemMatches((ItemStack) input, stack, false)) {
                            ++matches;
                        }
                    } else if (input instanceof ArrayList) {
                        final Iterator options = iteratorOfSecond((ArrayList) input);
                        while (options.hasNext()) {
                            // An option list adds at most one match, however many of its stacks
                            // fit.
                            if (OreDictionary.itemMatches((ItemStack) options.next(), stack, false)) {
                                ++matches;
                                break;
                            }
                        }
                    }
                }

                // A recipe with no matches does not decide anything, and the search moves on to
                // the next recipe.
                if (matches != 0) {
                    // One match returns true. With several matches, the method returns true only
                    // when randomInt returns 0 and false otherwise, which also ends the search
                    // without trying later recipes.
                    if (matches == 1) {
                        return true;
                    } else return randomInt(rand, matches) == 0;
                }
            }
        }

        // No recipe matched the stack.
        return false;
    }
    
    /**
     * Lazily fills index 5 with a constant call site. The method is looked up as a virtual method
     * on a class that Class.forName loads by name. dropParameterTypes removes the receiver from
     * the type for the lookup, and asType adapts the handle, which has the receiver in front
     * again, back to the full type.
     */
    private static Object 搦(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[5] == null) {
         // Class and method names both come from cl.
         callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cl("")), cl(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[5];
     }
     
     /**
      * Builds index 2 the same way, as a virtual handle found by name, with its strings from gs.
      */
     private static Object ⱺ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(gs("")), gs(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[2];
     }
     
     /**
      * Builds index 6 as a virtual handle, with its strings from gs.
      */
     private static Object 氀(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[6] == null) {
         callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(gs("")), gs(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[6];
     }
     
     /**
      * Builds index 12 as a virtual handle, with its strings from gs.
      */
     private static Object 眩(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[12] == null) {
         callSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(gs("")), gs(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[12];
     }
     
     /**
      * Builds index 16 as a virtual handle, with its strings from cr.
      */
     private static Object 쮿(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[16] == null) {
         callSites[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cr("")), cr(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[16];
     }
     
     /**
      * Builds index 3 as a virtual handle, with its strings from gs.
      */
     private static Object 眐(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(gs("")), gs(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[3];
     }
     
     /**
      * Builds index 0 as a virtual handle, with its strings from cr.
      */
     private static Object 趨(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cr("")), cr(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[0];
     }
     
     /**
      * Builds index 17 with findStatic, so the full type is used for the lookup because no
      * receiver has to be dropped.
      */
     private static Object 구(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[17] == null) {
         callSites[17] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(gs("")), gs(""), type).asType(type));
       }
       return callSites[17];
     }
     
     /**
      * Builds index 4 as a static handle, with its strings from gs.
      */
     private static Object 飠(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[4] == null) {
         callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(gs("")), gs(""), type).asType(type));
       }
       return callSites[4];
     }
     
     /**
      * Builds index 1 as a virtual handle, with its strings from cr.
      */
     private static Object 僊(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cr("")), cr(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[1];
     }
     
     /**
      * Builds index 14 as a virtual handle, with its strings from cr.
      */
     private static Object ञ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cr("")), cr(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[14];
     }
     
     /**
      * Builds index 8 as a virtual handle, with its strings from cl.
      */
     private static Object 䟬(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cl("")), cl(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[8];
     }
     
     /**
      * Builds index 7 as a virtual handle, with its strings from cr.
      */
     private static Object 儐(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[7] == null) {
         callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cr("")), cr(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[7];
     }
     
     /**
      * Builds index 10 as a virtual handle, with its strings from gs.
      */
     private static Object 涽(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[10] == null) {
         callSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(gs("")), gs(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[10];
     }
     
     /**
      * Builds index 15 as a virtual handle, with its strings from cl.
      */
     private static Object 닢(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cl("")), cl(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[15];
     }
     
     /**
      * Builds index 11 as a virtual handle, with its strings from cr.
      */
     private static Object ꄴ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[11] == null) {
         callSites[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(cr("")), cr(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[11];
     }
     
     /**
      * Builds index 9 as a static handle, with its strings from cl.
      */
     private static Object 茺(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[9] == null) {
         callSites[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(cl("")), cl(""), type).asType(type));
       }
       return callSites[9];
     }
     
     /**
      * Builds index 13 as a static handle, with its strings from cr.
      */
     private static Object 䭐(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
         callSites = new Object[18];
       }
       if (callSites[13] == null) {
         callSites[13] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(cr("")), cr(""), type).asType(type));
       }
       return callSites[13];
     }
   
   /**
    * Links a call site on first use and caches it in Linkage cell 0, then invokes its target with
    * the grid and the world. A failure to link is cached too and thrown again on every later call.
    */
   private static ItemStack findCraftResult(IInventory inventory, World world) {
     Linkage linked = Linkage.cells.get(0);
     if (linked == null) 
     {
       try {
         // Linkage.site calls the handle from findCraftResultHandle with a lookup, an empty name
         // and the (IInventory, World)ItemStack type, and checks that the call site it gets back
         // has exactly that type.
         linked = Linkage.keep(0, Linkage.site(findCraftResultHandle(), MethodHandles.lookup(), "", findCraftResultType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(0, null, error);
       }
     }
     try {
       // invokeExact needs the argument types and the cast return type to match the linked type
       // exactly, and Linkage.site has already checked that match.
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, world);
     }
     catch (Throwable thrown) {
       // Linkage.pass rethrows whatever the target threw, checked exceptions included, without
       // wrapping it.
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Finds a static method of this class with the bootstrap signature and caches the handle in
    * cell 1; the call-site wrapper for the result lookup uses it.
    */
   private static MethodHandle findCraftResultHandle() {
     Linkage linked = Linkage.cells.get(1);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         // Reflection failures are turned into the matching LinkageError before they are stored.
         linked = Linkage.keep(1, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(1, null, error);
       }
     }
     // Throws the stored error if the lookup failed.
     return (MethodHandle)linked.get();
   }

   /**
    * Bootstrap signature shared by every handle lookup: (Object, String, MethodType) returning
    * Object.
    */
   private static MethodType bootstrapType() {
     Class[] parameters = { Object.class, String.class, MethodType.class };
     return (MethodType.methodType(Object.class, parameters));
   }

   
   /**
    * (IInventory, World) returning ItemStack; it must match the casts and arguments used in
    * findCraftResult.
    */
   private static MethodType findCraftResultType() {
     Class[] parameters = { IInventory.class, World.class };
     return (MethodType.methodType(ItemStack.class, parameters));
   }

   /**
    * Passes the message to a call site cached in cell 2; the call returns nothing.
    */
   private static void logDebug(String message) {
     Linkage linked = Linkage.cells.get(2);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(2, Linkage.site(logDebugHandle(), MethodHandles.lookup(), "", logDebugType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(2, null, error);
       }
     }
     try {
       ((CallSite) linked.get()).getTarget().invokeExact(message);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle for the logDebug site, cached in cell 3.
    */
   private static MethodHandle logDebugHandle() {
     Linkage linked = Linkage.cells.get(3);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(3, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(3, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   /**
    * (String) returning void.
    */
   private static MethodType logDebugType() {
     Class[] parameters = { String.class };
     return (MethodType.methodType(void.class, parameters));
   }

   /**
    * Turns a builder into a String through the call site in cell 4.
    */
   private static String buildString(StringBuilder builder) {
     Linkage linked = Linkage.cells.get(4);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(4, Linkage.site(buildStringHandle(), MethodHandles.lookup(), "", buildStringType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(4, null, error);
       }
     }
     try {
       return (String)((CallSite) linked.get()).getTarget().invokeExact(builder);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle for the buildString site, cached in cell 5.
    */
   private static MethodHandle buildStringHandle() {
     Linkage linked = Linkage.cells.get(5);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(5, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(5, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   /**
    * (StringBuilder) returning String.
    */
   private static MethodType buildStringType() {
     Class[] parameters = { StringBuilder.class };
     return (MethodType.methodType(String.class, parameters));
   }

   
   /**
    * Passes a builder and a boolean to the call site in cell 6 and returns the builder it gives
    * back, so calls can be chained as compressIntoSlot does.
    */
   private static StringBuilder appendFlag(StringBuilder builder, boolean flag) {
     Linkage linked = Linkage.cells.get(6);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(6, Linkage.site(appendFlagHandle(), MethodHandles.lookup(), "", appendFlagType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(6, null, error);
       }
     }
     try {
       return (StringBuilder)((CallSite) linked.get()).getTarget().invokeExact(builder, flag);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle for the appendFlag site, cached in cell 7.
    */
   private static MethodHandle appendFlagHandle() {
     Linkage linked = Linkage.cells.get(7);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(7, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(7, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (StringBuilder, boolean) returning StringBuilder.
    */
   private static MethodType appendFlagType() {
     Class[] parameters = { StringBuilder.class, boolean.class };
     return (MethodType.methodType(StringBuilder.class, parameters));
   }

   
   /**
    * Passes a builder and a text to the call site in cell 8 and returns the resulting builder.
    */
   private static StringBuilder appendText(StringBuilder builder, String text) {
     Linkage linked = Linkage.cells.get(8);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(8, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(8, null, error);
       }
     }
     try {
       return (StringBuilder)((CallSite) linked.get()).getTarget().invokeExact(builder, text);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle for the appendText site, cached in cell 9.
    */
   private static MethodHandle appendTextHandle() {
     Linkage linked = Linkage.cells.get(9);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(9, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(9, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (StringBuilder, String) returning StringBuilder.
    */
   private static MethodType appendTextType() {
     Class[] parameters = { StringBuilder.class, String.class };
     return (MethodType.methodType(StringBuilder.class, parameters));
   }

   
   /**
    * Returns a float from the given Random through the call site in cell 10; compressIntoSlot uses
    * it for the X offset of dropped items.
    */
   private static float nextRandomFloat(Random random) {
     Linkage linked = Linkage.cells.get(10);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(10, Linkage.site(nextRandomFloatHandle(), MethodHandles.lookup(), "", nextRandomFloatType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(10, null, error);
       }
     }
     try {
       return (float)((CallSite) linked.get()).getTarget().invokeExact(random);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle cached in cell 11 and shared by all three random-float wrappers, each of which links
    * its own call site from it.
    */
   private static MethodHandle nextRandomFloatHandle() {
     Linkage linked = Linkage.cells.get(11);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(11, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(11, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(11, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (Random) returning float.
    */
   private static MethodType nextRandomFloatType() {
     Class[] parameters = { Random.class };
     return (MethodType.methodType(float.class, parameters));
   }

   /**
    * Same signature as nextRandomFloat but with its own call site in cell 12; it supplies the Y
    * offset.
    */
   private static float nextRandomFloatSecond(Random random) {
     Linkage linked = Linkage.cells.get(12);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(12, Linkage.site(nextRandomFloatHandle(), MethodHandles.lookup(), "", nextRandomFloatType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(12, null, error);
       }
     }
     try {
       return (float)((CallSite) linked.get()).getTarget().invokeExact(random);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Own call site in cell 13; it supplies the Z offset.
    */
   private static float nextRandomFloatThird(Random random) {
     Linkage linked = Linkage.cells.get(13);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(13, Linkage.site(nextRandomFloatHandle(), MethodHandles.lookup(), "", nextRandomFloatType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(13, null, error);
       }
     }
     try {
       return (float)((CallSite) linked.get()).getTarget().invokeExact(random);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Returns the grid's size through the call site in cell 14. The Second to Fifth variants link
    * separate sites in cells 18, 19, 22 and 26 from the same handle.
    */
   private static int inventorySize(RocketAssemblyInventory inventory) {
     Linkage linked = Linkage.cells.get(14);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(14, Linkage.site(inventorySizeHandle(), MethodHandles.lookup(), "", inventorySizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(14, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(inventory);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 15 and shared by all five grid-size wrappers.
    */
   private static MethodHandle inventorySizeHandle() {
     Linkage linked = Linkage.cells.get(15);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(15, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(15, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(15, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (RocketAssemblyInventory) returning int.
    */
   private static MethodType inventorySizeType() {
     Class[] parameters = { RocketAssemblyInventory.class };
     return (MethodType.methodType(int.class, parameters));
   }

   
   /**
    * Passes a grid, slot and count to the call site in cell 16 and returns the stack it gives
    * back; compressIntoSlot calls it with a count of 1 for each grid slot.
    */
   private static ItemStack decrStackSize(RocketAssemblyInventory inventory, int slot, int count) {
     Linkage linked = Linkage.cells.get(16);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(16, Linkage.site(decrStackSizeHandle(), MethodHandles.lookup(), "", decrStackSizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(16, null, error);
       }
     }
     try {
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, slot, count);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 17 and shared with decrStackSizeSecond.
    */
   private static MethodHandle decrStackSizeHandle() {
     Linkage linked = Linkage.cells.get(17);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(17, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(17, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(17, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (RocketAssemblyInventory, int, int) returning ItemStack.
    */
   private static MethodType decrStackSizeType() {
     Class[] parameters = { RocketAssemblyInventory.class, int.class, int.class };
     return (MethodType.methodType(ItemStack.class, parameters));
   }

   
   /**
    * Used by the NBT loader to size the machine slot array; its call site is in cell 18.
    */
   private static int inventorySizeSecond(RocketAssemblyInventory inventory) {
     Linkage linked = Linkage.cells.get(18);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(18, Linkage.site(inventorySizeHandle(), MethodHandles.lookup(), "", inventorySizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(18, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(inventory);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Used by the NBT loader to bound grid indexes; its call site is in cell 19.
    */
   private static int inventorySizeThird(RocketAssemblyInventory inventory) {
     Linkage linked = Linkage.cells.get(19);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(19, Linkage.site(inventorySizeHandle(), MethodHandles.lookup(), "", inventorySizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(19, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(inventory);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Passes a grid, slot and stack to the call site in cell 20; the NBT loader uses it to restore
    * grid slots.
    */
   private static void setInventorySlot(RocketAssemblyInventory inventory, int slot, ItemStack stack) {
     Linkage linked = Linkage.cells.get(20);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(20, Linkage.site(setInventorySlotHandle(), MethodHandles.lookup(), "", setInventorySlotType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(20, null, error);
       }
     }
     try {
       ((CallSite) linked.get()).getTarget().invokeExact(inventory, slot, stack);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 21 and shared with setInventorySlotSecond.
    */
   private static MethodHandle setInventorySlotHandle() {
     Linkage linked = Linkage.cells.get(21);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(21, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(21, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(21, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (RocketAssemblyInventory, int, ItemStack) returning void.
    */
   private static MethodType setInventorySlotType() {
     Class[] parameters = { RocketAssemblyInventory.class, int.class, ItemStack.class };
     return (MethodType.methodType(void.class, parameters));
   }

   
   /**
    * Bounds the grid loop in the NBT writer; its call site is in cell 22.
    */
   private static int inventorySizeFourth(RocketAssemblyInventory inventory) {
     Linkage linked = Linkage.cells.get(22);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(22, Linkage.site(inventorySizeHandle(), MethodHandles.lookup(), "", inventorySizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(22, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(inventory);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Passes a grid and a slot to the call site in cell 23; the NBT writer uses it to test for an
    * empty grid slot.
    */
   private static ItemStack getStackInSlot(RocketAssemblyInventory inventory, int slot) {
     Linkage linked = Linkage.cells.get(23);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(23, Linkage.site(getStackInSlotHandle(), MethodHandles.lookup(), "", getStackInSlotType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(23, null, error);
       }
     }
     try {
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, slot);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 24 and shared by the three grid-read wrappers.
    */
   private static MethodHandle getStackInSlotHandle() {
     Linkage linked = Linkage.cells.get(24);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(24, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(24, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(24, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (RocketAssemblyInventory, int) returning ItemStack; removeStackFromSlot reuses it because its
    * signature is the same.
    */
   private static MethodType getStackInSlotType() {
     Class[] parameters = { RocketAssemblyInventory.class, int.class };
     return (MethodType.methodType(ItemStack.class, parameters));
   }

   
   /**
    * Used by the NBT writer to fetch the stack it serialises; its call site is in cell 25.
    */
   private static ItemStack getStackInSlotSecond(RocketAssemblyInventory inventory, int slot) {
     Linkage linked = Linkage.cells.get(25);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(25, Linkage.site(getStackInSlotHandle(), MethodHandles.lookup(), "", getStackInSlotType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(25, null, error);
       }
     }
     try {
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, slot);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Gives the grid part of func_70302_i_; its call site is in cell 26.
    */
   private static int inventorySizeFifth(RocketAssemblyInventory inventory) {
     Linkage linked = Linkage.cells.get(26);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(26, Linkage.site(inventorySizeHandle(), MethodHandles.lookup(), "", inventorySizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(26, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(inventory);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Serves grid reads made through func_70301_a; its call site is in cell 27.
    */
   private static ItemStack getStackInSlotThird(RocketAssemblyInventory inventory, int slot) {
     Linkage linked = Linkage.cells.get(27);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(27, Linkage.site(getStackInSlotHandle(), MethodHandles.lookup(), "", getStackInSlotType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(27, null, error);
       }
     }
     try {
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, slot);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Serves grid removals made through func_70298_a; its call site is in cell 28.
    */
   private static ItemStack decrStackSizeSecond(RocketAssemblyInventory inventory, int slot, int count) {
     Linkage linked = Linkage.cells.get(28);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(28, Linkage.site(decrStackSizeHandle(), MethodHandles.lookup(), "", decrStackSizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(28, null, error);
       }
     }
     try {
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, slot, count);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Serves func_70304_b for grid slots; its call site is in cell 29, and its type is the one
    * returned by getStackInSlotType.
    */
   private static ItemStack removeStackFromSlot(RocketAssemblyInventory inventory, int slot) {
     Linkage linked = Linkage.cells.get(29);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(29, Linkage.site(removeStackFromSlotHandle(), MethodHandles.lookup(), "", getStackInSlotType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(29, null, error);
       }
     }
     try {
       return (ItemStack)((CallSite) linked.get()).getTarget().invokeExact(inventory, slot);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle for the removeStackFromSlot site, cached in cell 30.
    */
   private static MethodHandle removeStackFromSlotHandle() {
     Linkage linked = Linkage.cells.get(30);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(30, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(30, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(30, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * Serves grid writes made through func_70299_a; its call site is in cell 31.
    */
   private static void setInventorySlotSecond(RocketAssemblyInventory inventory, int slot, ItemStack stack) {
     Linkage linked = Linkage.cells.get(31);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(31, Linkage.site(setInventorySlotHandle(), MethodHandles.lookup(), "", setInventorySlotType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(31, null, error);
       }
     }
     try {
       ((CallSite) linked.get()).getTarget().invokeExact(inventory, slot, stack);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Passes a list and a value to the call site in cell 32 and returns its boolean; the side-slot
    * scan uses it. The Second and Third variants link cells 36 and 46.
    */
   private static boolean listContains(ArrayList list, Object value) {
     Linkage linked = Linkage.cells.get(32);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(32, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listContainsType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(32, null, error);
       }
     }
     try {
       return (boolean)((CallSite) linked.get()).getTarget().invokeExact(list, value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle cached in cell 33 and shared by the three list-contains wrappers.
    */
   private static MethodHandle listContainsHandle() {
     Linkage linked = Linkage.cells.get(33);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(33, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(33, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(33, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (ArrayList, Object) returning boolean; listAdd and listAddSecond reuse it because their
    * signature is the same.
    */
   private static MethodType listContainsType() {
     Class[] parameters = { ArrayList.class, Object.class };
     return (MethodType.methodType(boolean.class, parameters));
   }

   
   /**
    * Turns an int into an Integer through the call site in cell 34. The four numbered variants
    * link cells 37, 40, 42 and 47 from the same handle.
    */
   private static Integer boxInteger(int value) {
     Linkage linked = Linkage.cells.get(34);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(34, Linkage.site(boxIntegerHandle(), MethodHandles.lookup(), "", boxIntegerType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(34, null, error);
       }
     }
     try {
       return (Integer)((CallSite) linked.get()).getTarget().invokeExact(value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle cached in cell 35 and shared by all five boxing wrappers.
    */
   private static MethodHandle boxIntegerHandle() {
     Linkage linked = Linkage.cells.get(35);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(35, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(35, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(35, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (int) returning Integer.
    */
   private static MethodType boxIntegerType() {
     Class[] parameters = { int.class };
     return (MethodType.methodType(Integer.class, parameters));
   }

   
   /**
    * Checks later slots in the side-slot scan; its call site is in cell 36.
    */
   private static boolean listContainsSecond(ArrayList list, Object value) {
     Linkage linked = Linkage.cells.get(36);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(36, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listContainsType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(36, null, error);
       }
     }
     try {
       return (boolean)((CallSite) linked.get()).getTarget().invokeExact(list, value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Boxes the later slot index in the side-slot scan; its call site is in cell 37.
    */
   private static Integer boxIntegerSecond(int value) {
     Linkage linked = Linkage.cells.get(37);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(37, Linkage.site(boxIntegerHandle(), MethodHandles.lookup(), "", boxIntegerType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(37, null, error);
       }
     }
     try {
       return (Integer)((CallSite) linked.get()).getTarget().invokeExact(value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Passes a list and a value to the call site in cell 38 and returns its boolean; the side-slot
    * scan uses it to mark the later slot as hidden.
    */
   private static boolean listAdd(ArrayList list, Object value) {
     Linkage linked = Linkage.cells.get(38);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(38, Linkage.site(listAddHandle(), MethodHandles.lookup(), "", listContainsType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(38, null, error);
       }
     }
     try {
       return (boolean)((CallSite) linked.get()).getTarget().invokeExact(list, value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 39 and shared with listAddSecond.
    */
   private static MethodHandle listAddHandle() {
     Linkage linked = Linkage.cells.get(39);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(39, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(39, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(39, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * Boxes the later slot index before it is marked hidden; its call site is in cell 40.
    */
   private static Integer boxIntegerThird(int value) {
     Linkage linked = Linkage.cells.get(40);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(40, Linkage.site(boxIntegerHandle(), MethodHandles.lookup(), "", boxIntegerType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(40, null, error);
       }
     }
     try {
       return (Integer)((CallSite) linked.get()).getTarget().invokeExact(value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Marks the earlier slot as hidden; its call site is in cell 41.
    */
   private static boolean listAddSecond(ArrayList list, Object value) {
     Linkage linked = Linkage.cells.get(41);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(41, Linkage.site(listAddHandle(), MethodHandles.lookup(), "", listContainsType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(41, null, error);
       }
     }
     try {
       return (boolean)((CallSite) linked.get()).getTarget().invokeExact(list, value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Boxes the earlier slot index before it is marked hidden; its call site is in cell 42.
    */
   private static Integer boxIntegerFourth(int value) {
     Linkage linked = Linkage.cells.get(42);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(42, Linkage.site(boxIntegerHandle(), MethodHandles.lookup(), "", boxIntegerType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(42, null, error);
       }
     }
     try {
       return (Integer)((CallSite) linked.get()).getTarget().invokeExact(value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Returns the list's size through the call site in cell 43; the side-slot code uses it to check
    * whether anything is hidden.
    */
   private static int listSize(ArrayList list) {
     Linkage linked = Linkage.cells.get(43);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(43, Linkage.site(listSizeHandle(), MethodHandles.lookup(), "", listSizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(43, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(list);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 44 and shared with listSizeSecond.
    */
   private static MethodHandle listSizeHandle() {
     Linkage linked = Linkage.cells.get(44);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(44, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(44, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(44, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (ArrayList) returning int.
    */
   private static MethodType listSizeType() {
     Class[] parameters = { ArrayList.class };
     return (MethodType.methodType(int.class, parameters));
   }

   
   /**
    * Sizes the shortened side-slot array; its call site is in cell 45.
    */
   private static int listSizeSecond(ArrayList list) {
     Linkage linked = Linkage.cells.get(45);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(45, Linkage.site(listSizeHandle(), MethodHandles.lookup(), "", listSizeType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(45, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(list);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Filters candidate slots while the side array is built; its call site is in cell 46.
    */
   private static boolean listContainsThird(ArrayList list, Object value) {
     Linkage linked = Linkage.cells.get(46);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(46, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listContainsType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(46, null, error);
       }
     }
     try {
       return (boolean)((CallSite) linked.get()).getTarget().invokeExact(list, value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Boxes candidate slot numbers for that filter; its call site is in cell 47.
    */
   private static Integer boxIntegerFifth(int value) {
     Linkage linked = Linkage.cells.get(47);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(47, Linkage.site(boxIntegerHandle(), MethodHandles.lookup(), "", boxIntegerType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(47, null, error);
       }
     }
     try {
       return (Integer)((CallSite) linked.get()).getTarget().invokeExact(value);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Returns the recipe list that isItemCompressorInput iterates, through a call site in cell 48
    * that takes no arguments.
    */
   private static List getRecipeList() {
     Linkage linked = Linkage.cells.get(48);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(48, Linkage.site(getRecipeListHandle(), MethodHandles.lookup(), "", getRecipeListType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(48, null, error);
       }
     }
     try {
       return (List)((CallSite) linked.get()).getTarget().invokeExact();
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }
   
   /**
    * Handle for the getRecipeList site, cached in cell 49.
    */
   private static MethodHandle getRecipeListHandle() {
     Linkage linked = Linkage.cells.get(49);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(49, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(49, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(49, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * No parameters, returning List.
    */
   private static MethodType getRecipeListType() {
     Class[] parameters = {  };
     return (MethodType.methodType(List.class, parameters));
   }

   
   /**
    * Returns an iterator over the list through the call site in cell 50; it is used for the copied
    * shapeless inputs.
    */
   private static Iterator iteratorOf(ArrayList list) {
     Linkage linked = Linkage.cells.get(50);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(50, Linkage.site(iteratorOfHandle(), MethodHandles.lookup(), "", iteratorOfType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(50, null, error);
       }
     }
     try {
       return (Iterator)((CallSite) linked.get()).getTarget().invokeExact(list);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Handle cached in cell 51 and shared with iteratorOfSecond.
    */
   private static MethodHandle iteratorOfHandle() {
     Linkage linked = Linkage.cells.get(51);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(51, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(51, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(51, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   
   /**
    * (ArrayList) returning Iterator.
    */
   private static MethodType iteratorOfType() {
     Class[] parameters = { ArrayList.class };
     return (MethodType.methodType(Iterator.class, parameters));
   }

   
   /**
    * Iterates over a shapeless input's option list; its call site is in cell 52.
    */
   private static Iterator iteratorOfSecond(ArrayList list) {
     Linkage linked = Linkage.cells.get(52);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(52, Linkage.site(iteratorOfHandle(), MethodHandles.lookup(), "", iteratorOfType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(52, null, error);
       }
     }
     try {
       return (Iterator)((CallSite) linked.get()).getTarget().invokeExact(list);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   
   /**
    * Passes a Random and a bound to the call site in cell 53 and returns its int;
    * isItemCompressorInput treats a result of 0 as a match.
    */
   private static int randomInt(Random random, int bound) {
     Linkage linked = Linkage.cells.get(53);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(53, Linkage.site(randomIntHandle(), MethodHandles.lookup(), "", randomIntType()), null);
       }
       catch (LinkageError error){
         linked = Linkage.keep(53, null, error);
       }
     }
     try {
       return (int)((CallSite) linked.get()).getTarget().invokeExact(random, bound);
     }
     catch (Throwable thrown) {
       throw Linkage.pass(thrown);
     }
   }

   /**
    * Handle for the randomInt site, cached in cell 54.
    */
   private static MethodHandle randomIntHandle() {
     Linkage linked = Linkage.cells.get(54);
     if (linked == null) 
     {
       try {
         linked = Linkage.keep(54, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
       }
       catch (ReflectiveOperationException exception){
         linked = Linkage.keep(54, null, Linkage.failure(exception));
       }
       catch (LinkageError error){
         linked = Linkage.keep(54, null, error);
       }
     }
     return (MethodHandle)linked.get();
   }

   /**
    * (Random, int) returning int.
    */
   private static MethodType randomIntType() {
     Class[] parameters = { Random.class, int.class };
     return (MethodType.methodType(int.class, parameters));
   }

   
   // Caches each linked call site or linkage failure by its cell index
   private static final class Linkage
   {
     /**
      * 55 cells, indexes 0 to 54, each used by exactly one wrapper or handle method above; a cell
      * stays null until its first use.
      */
     static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(55);
 
     /**
      * The linked call site or method handle; it is null when linking failed.
      */
     final Object value;
     /**
      * The error from a failed link, thrown again on every get.
      */
     final LinkageError failure;
 
     Linkage(Object value, LinkageError failure) {
       this.value = value;
       this.failure = failure;
     }
 
     /**
      * The first value stored in a cell wins. If two threads link at once, compareAndSet keeps the
      * earlier entry and both return what the cell holds.
      */
     static Linkage keep(int cell, Object value, LinkageError failure) {
       cells.compareAndSet(cell, null, new Linkage(value, failure));
       return (Linkage)cells.get(cell);
     }
 
     /**
      * Rethrows a cached failure so every later call fails the same way, with no new lookup.
      */
     Object get() {
       if (this.failure != null) {
         throw this.failure;
       }
       return this.value;
     }
 
     /**
      * Calls a bootstrap handle with the lookup, name and type, and accepts only a CallSite whose
      * target has exactly the requested type; that exactness is what lets the wrappers use
      * invokeExact.
      */
     static Object site(MethodHandle bootstrap, Object lookup, Object name, Object type) {
       try {
         // invokeWithArguments adapts the arguments to the handle's declared parameter types.
         Object result = bootstrap.invokeWithArguments(new Object[] { lookup, name, type });
         if (!(result instanceof CallSite)) {
           throw new ClassCastException();
         }
         if (!((CallSite)result).getTarget().type().equals(type)) {
           throw new WrongMethodTypeException();
         }
         return result;
       }
       catch (Error error) {
         // Errors, including linkage errors, pass through unchanged so the callers can cache them.
         throw error;
       }
       catch (Throwable thrown) {
         // Any other problem, including the two checks above, becomes a BootstrapMethodError,
         // which is a LinkageError and so ends up cached as a failure.
         throw new BootstrapMethodError(thrown);
       }
     }
 
     /**
      * Calls a bootstrap that must take a Lookup first and at least two parameters. Its result
      * then goes through an identity handle for the given type, which must be a Class, so the
      * value is converted to that type.
      */
     static Object constant(MethodHandle bootstrap, Object lookup, Object name, Object type) {
       try {
         // Any other bootstrap shape is refused before it is called.
         if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
           throw new BootstrapMethodError();
         }
         Object argument = bootstrap.invokeWithArguments(new Object[] { lookup, name, type });
         return MethodHandles.identity((Class)type).invoke(argument);
       }
       catch (Error error) {
         throw error;
       }
       catch (Throwable thrown) {
         throw new BootstrapMethodError(thrown);
       }
     }
 
     /**
      * Turns a reflective lookup exception into the matching LinkageError so it can be stored in a
      * cell.
      */
     static LinkageError failure(ReflectiveOperationException exception) {
       // A cause that is already a linkage error is returned as it is.
       if (exception.getCause() instanceof LinkageError) {
         return (LinkageError)exception.getCause();
       }
       // The default is IncompatibleClassChangeError, replaced by a more specific error for
       // access, method and field failures.
       LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
       if (exception instanceof IllegalAccessException) {
         error = new IllegalAccessError(exception.getMessage());
       }
       if (exception instanceof NoSuchMethodException) {
         error = new NoSuchMethodError(exception.getMessage());
       }
       if (exception instanceof NoSuchFieldException) {
         error = new NoSuchFieldError(exception.getMessage());
       }
       // The new error keeps the original cause, or the exception itself when there is no cause.
       error.initCause((exception.getCause() == null) ? exception : exception.getCause());
       return error;
     }
 
     /**
      * Throws any throwable without declaring it: the cast to X is erased, so checked exceptions
      * leave unchanged. Because it returns RuntimeException, callers can write throw before the
      * call, although it never returns.
      */
     @SuppressWarnings("unchecked")
     static <X extends Throwable>RuntimeException pass(Throwable thrown) throws X {
       throw (X)thrown;
     }
 
   }

}
