/*
 * Runs a powered machine block that turns the contents of a crafting grid into an output stack,
 * one batch per work cycle, on the server side only. Each tick, progress counts up while there is
 * power and the cached result in producingStack fits into output slot 1. When progress reaches the
 * required time, the result moves into slot 1, one item leaves every grid slot, and the result is
 * looked up again. Two own slots (0 battery, 1 output) and the grid's slots share one slot
 * numbering, and every inventory method routes by that offset. The helper statics resolve their
 * targets on first use through bootstrap method handles, and each caches either the linked call
 * site or the linkage error in Linkage.cache.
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
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;
import micdoodle8.mods.galacticraft.core.inventory.PersistantInventoryCrafting;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations;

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

public class TileEntityAssemblyMachine 
   	extends TileBaseElectricBlock
 	implements IInventory, ISidedInventory, IPacketReceiver
{
    /**
     * Base tick count. processTimeRequired starts at the same 200, but the tick method recomputes
     * it from the power tier on every working tick.
     */
    public static final int PROCESS_TIME_REQUIRED_BASE = 200;
    
    /**
     * Sent to the client through the networked-field annotation so a GUI can draw progress. The
     * server overwrites it each working tick, so this initial value only matters before the first
     * one.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)  
    public int processTimeRequired = 200;
    
    /**
     * Progress of the current cycle in ticks. It drops back to 0 whenever power or a producible
     * result is missing, and shouldUseEnergy reads it to decide whether to draw power.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;
    
    /**
     * Cached result of findProducingStack for the current grid contents. Null stops canCompress
     * and makes func_94041_b fall back to the recipe check for grid slots. Refreshed by
     * updateInput.
     */
    private ItemStack producingStack = null;
    
	/**
	 * One generator shared by every machine, used only for the tie-break draw in
	 * isItemCompressorInput.
	 */
	private static Random randnum = new Random();
    
    /**
     * Slot 0 holds a battery and slot 1 the output. The array length is also the offset at which
     * grid slots begin in the combined slot numbering.
     */
    private ItemStack[] containingItems = new ItemStack[2];
    
    /**
     * Grid whose contents decide producingStack. Its slots appear after containingItems in
     * func_70301_a and the other slot methods, and each production takes one item from each of
     * them.
     */
    public PersistantInventoryCrafting testCraftMatrix = new PersistantInventoryCrafting();
    
    // call sites created lazily by the bootstrap methods below
    private static transient volatile Object[] callSites;
    
    public TileEntityAssemblyMachine() 
    {
        super();
        // Hard mode raises how much energy the storage may hand out per extraction from 75 to 90.
        this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 75);
        this.setTierGC(1);
    }

    /**
     * Server tick: advances progress, and on completion plays a sound, moves the result into slot
     * 1 and marks the block changed. The superclass tick runs first, so its energy bookkeeping
     * (including hasEnoughEnergyToRun) is in place before progress is judged.
     */
    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        
        // Clients do nothing here and only receive processTicks and processTimeRequired through
        // the networked fields.
        if (!this.field_145850_b.field_72995_K)
        {
        	boolean update = false;
            
            if (this.hasEnoughEnergyToRun)
            {
                if (this.canCompress())
                {
                    this.processTicks++;
                    // Higher power tiers shorten the cycle: tier 1 gives 400 / 2 = 200 ticks and
                    // tier 3 gives 400 / 4 = 100. The division is integer, so tier 2 gives 133.
                    this.processTimeRequired = 400 / (1 + this.poweredByTierGC);
                                   
                    // Uses >= so that progress already past a newly shortened time still completes
                    // at once.
                    if (this.processTicks >= this.processTimeRequired) 
                    {                         
                    	// Plays a sound at the block corner with volume 0.2 and pitch 0.5 before
                    	// the result is placed.
                    	this.field_145850_b.func_72908_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), 0.2F, 0.5F);
                    	
                        // Progress is cleared before compressIntoSlot, so the next cycle starts
                        // from zero even if compressIntoSlot declines to place anything.
                        this.processTicks = 0;
                        this.compressIntoSlot(1);               	
                        update = true;
                    }
                }
                else
                {
                    // With nothing producible, or the output unable to take the result, partial
                    // progress is discarded rather than paused.
                    this.processTicks = 0;
                }
            }
            else
            {
                // Running out of power also throws away partial progress.
                this.processTicks = 0;
            }
            
            // Marks the block dirty only on ticks that produced something, so it is saved after
            // inventory changes but not for every progress step.
            if (update)
            {
                this.func_70296_d();
            }
        }
    }
    
    
    /**
     * Opening and closing the GUI need no bookkeeping here.
     */
    @Override
    public void func_70295_k_() { }

    /**
     * Called when you close a GUI using this tile entity
     */
    @Override
    public void func_70305_f() { }
    
    /**
     * Decides whether producingStack can go into slot 1. It is true when there is a result and
     * slot 1 is empty, or when slot 1 holds an equal item and the combined count stays within both
     * the slot limit of 64 and the item's own maximum stack size. Example: 60 in slot 1 plus a
     * result of 4 gives 64 and passes, while a result of 5 gives 65 and fails.
     */
    private boolean canCompress()
    {	    	
    	ItemStack stack = this.producingStack;
        
    	if (stack == null) return false;

        if ((this.containingItems[1] == null)) {
            return true;           
        } else if (this.containingItems[1] != null) {
        	if (!this.containingItems[1].func_77969_a(stack)) return false;
        }
        
        // Sum of what the output already holds and what one production adds, checked against both
        // limits below.
        int result = containingItems[1] == null ? 0 : containingItems[1].field_77994_a + stack.field_77994_a;
        return result <= func_70297_j_() && result <= stack.func_77976_d();
    }

    /**
     * Recomputes producingStack from the grid and the world. Every change to grid contents made
     * through this class calls it, and so does loading from NBT, so the cache matches the grid
     * before the next tick.
     */
    public void updateInput() {
        this.producingStack = findProducingStack(this.testCraftMatrix, this.field_145850_b);
    }
    
    /**
     * Places one result into the given slot when canCompress allows it. The result is copied into
     * an empty slot, or its count is added to an equal stack; then one item is taken from every
     * grid slot and the result is looked up again. Only the tick method calls it, always with slot
     * 1, which is the slot canCompress checks.
     */
    private void compressIntoSlot(int slot) 
    {
        if (this.canCompress()) 
        {
            ItemStack stack = this.producingStack;
             
            if (this.containingItems[slot] == null) 
            { 
            	// if the output slot is empty, place a copy of the produced stack there
                this.containingItems[slot] = stack.func_77946_l();
            } 
            else if (this.containingItems[slot].func_77969_a(stack)) 
            {            	
            	// Any count beyond 64 is spawned into the world as single items, one entity per
            	// extra item.
            	if (this.containingItems[slot].field_77994_a + stack.field_77994_a > 64) 
            	{
            		for (int dr = 0; dr < this.containingItems[slot].field_77994_a + stack.field_77994_a - 64; dr++) 
            		{
            			final float spread = 0.7F;
            			// With a draw r the offset is r * 0.7 + 0.15. For example r = 0.5 gives
            			// 0.5, the block centre, and r = 0 gives 0.15, keeping drops inside the
            			// block's footprint.
            			final double offsetX = randomOffsetX(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
            			final double offsetY = randomOffsetY(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
            			final double offsetZ = randomOffsetZ(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
            			// Each dropped entity carries a new one-item stack with the result's item
            			// and damage, not a copy of the result's tags.
            			final EntityItem droppedItem = new EntityItem(this.field_145850_b, this.field_145851_c + offsetX, this.field_145848_d + offsetY, this.field_145849_e + offsetZ, new ItemStack(stack.func_77973_b(), 1, stack.func_77960_j()));
                        // Short pickup delay so the item is not taken back at the same instant it
                        // spawns.
                        droppedItem.field_145804_b = 10;
                        this.field_145850_b.func_72838_d(droppedItem);
                    }
                }
                // Adds the full result count to the slot after any extras have been dropped.
                this.containingItems[slot].field_77994_a += stack.field_77994_a;
            } 

        	// Consumes the inputs: every grid slot is decremented by one, whatever the recipe
        	// used.
        	for (int i = 0; i < testCraftMatrix.func_70302_i_(); i++)
        	{
        		testCraftMatrix.func_70298_a(i, 1);
        	}
            // The grid has just changed, so the cached result is refreshed before canCompress runs
            // on the next tick.
            this.updateInput();        	
        }
    }
    
    /**
     * Restores progress and all slots from one item list, using the same combined numbering that
     * func_70301_a uses.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        
        this.processTicks = nbt.func_74762_e(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));
         
        // Tag type 10 asks for a list of compound tags, one per saved stack.
        NBTTagList itemList = nbt.func_150295_c(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), 10);
        // Works out to containingItems.length, because func_70302_i_ adds the grid size back. The
        // array is replaced, so own slots missing from the list end up empty.
        this.containingItems = new ItemStack[this.func_70302_i_() - testCraftMatrix.func_70302_i_()];
        
        for (int index = 0; index < itemList.func_74745_c(); ++index)
        {
            NBTTagCompound itemTag = itemList.func_150305_b(index);
            byte slotByte = itemTag.func_74771_c(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));
            // The byte is masked so slots are read as 0 to 255 rather than as negative numbers.
            int slotID = slotByte & 255;
            if (slotID < this.containingItems.length)
            {
                this.containingItems[slotID] = ItemStack.func_77949_a(itemTag);
            }
            else if (slotID < this.containingItems.length + testCraftMatrix.func_70302_i_())
            {
                // Grid slots were saved after the own slots, so the offset is taken off: saved
                // slot 4 becomes grid slot 2.
                testCraftMatrix.func_70299_a(slotID - this.containingItems.length, ItemStack.func_77949_a(itemTag));
            }
        }
        
        // Rebuilds the cached result from the loaded grid, since producingStack itself is not
        // saved.
        this.updateInput();
    }

    /**
     * Writes progress and one item list in which own slots keep their index and grid slots are
     * stored after them. Empty slots are left out, which is why loading starts from an empty
     * array.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), this.processTicks);

        NBTTagList itemList = new NBTTagList();

        for (int index = 0; index < this.containingItems.length; ++index)
        {
            if (this.containingItems[index] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                // The slot index is stored as one byte, matching the masked read when loading.
                itemTag.func_74774_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), (byte)index);
                this.containingItems[index].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        for (int index = 0; index < testCraftMatrix.func_70302_i_(); ++index)
        {
            if (testCraftMatrix.func_70301_a(index) != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                // Grid slot i is saved as i + containingItems.length. With two own slots, grid
                // slot 0 is saved as 2.
                itemTag.func_74774_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), (byte)(index + containingItems.length));
                testCraftMatrix.func_70301_a(index).func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }
        
        nbt.func_74782_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), itemList);
    }

    
    /**
     * Size of the combined inventory: 2 own slots plus the grid. Slots 2 and up map onto the grid.
     */
    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length + this.testCraftMatrix.func_70302_i_();
    }
       
    /**
     * Indices at or above the own-slot count are forwarded to the grid after subtracting the
     * offset, so slot 2 reads grid slot 0.
     */
    @Override
    public ItemStack func_70301_a(int slotID)
    {
    	if (slotID >= this.containingItems.length) {
    		return this.testCraftMatrix.func_70301_a(slotID - this.containingItems.length);
    	}
    	
        return this.containingItems[slotID];
    }

    /**
     * Removes up to amount items from a slot and returns them, or returns null when the slot is
     * empty.
     */
    @Override
    public ItemStack func_70298_a(int slotID, int amount)
    {
    	if (slotID >= this.containingItems.length) {
    		ItemStack toReturn = this.testCraftMatrix.func_70298_a(slotID - this.containingItems.length, amount);

    		if (toReturn != null) {
    			// A grid removal changes what can be produced, so the cached result is refreshed
    			// only when something was actually taken.
    			updateInput();
    		}
    		
    		return toReturn;
    	}
    	
        if (this.containingItems[slotID] != null)
        {
            // When the request covers the whole stack, the stack itself is handed over and the
            // slot is cleared, without splitting.
            if (this.containingItems[slotID].field_77994_a <= amount)
            {
                ItemStack removed = this.containingItems[slotID];
                this.containingItems[slotID] = null;
                return removed;
            }
            else
            {
                ItemStack removed = this.containingItems[slotID].func_77979_a(amount);

                // Clears the slot if the split left an empty stack.
                if (this.containingItems[slotID].field_77994_a == 0)
                {
                    this.containingItems[slotID] = null;
                }

                return removed;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Empties a slot and returns its whole stack. Grid slots are forwarded, and unlike the other
     * grid paths this one does not call updateInput.
     */
    @Override
    public ItemStack func_70304_b(int slotID)
    {
    	if (slotID >= this.containingItems.length) {
    		return this.testCraftMatrix.func_70304_b(slotID - this.containingItems.length);
    	}
    	
        if (this.containingItems[slotID] != null)
        {
            ItemStack removed = this.containingItems[slotID];
            this.containingItems[slotID] = null;
            return removed;
        }
        else
        {
            return null;
        }
    }

    /**
     * Puts a stack into a slot. Grid writes refresh the cached result, and own-slot writes are
     * trimmed to the slot limit.
     */
    @Override
    public void func_70299_a(int slotID, ItemStack stack)
    {
    	if (slotID >= this.containingItems.length) {
    		testCraftMatrix.func_70299_a(slotID - this.containingItems.length, stack);
    		
    		updateInput();
    	} else {
    		this.containingItems[slotID] = stack;

    		if (stack != null && stack.field_77994_a > this.func_70297_j_())
    		{
    			// Trims the stack object that was passed in, so the caller's stack is changed too.
    			// For example 70 becomes 64.
    			stack.field_77994_a = this.func_70297_j_();
    		}
    	}
    }

    @Override
    public String func_145825_b()
    {
        return GCCoreUtil.translate(TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""));
    }

    @Override
    public int func_70297_j_()
    {
        // Same limit that canCompress and compressIntoSlot use for slot 1.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while this object is still the block entity at its position and the player's
        // squared distance to the block centre is at most 64, that is within 8 blocks.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this. field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public boolean func_145818_k_()
    {
        // Reports a custom name, so the name from func_145825_b is shown as it is returned.
        return true;
    }

    /**
     * Decides whether a stack may enter a slot. Slot 0 takes electric items only, and slot 1 takes
     * nothing. Grid slots take an equal item to top up an occupied slot while a result exists;
     * otherwise they take anything isItemCompressorInput accepts.
     */
    @Override
    public boolean func_94041_b(int slotID, ItemStack stack)
    {
        if (slotID == 0)
        {
            return stack != null && ItemElectricBase.isElectricItem(stack.func_77973_b());
        }       
        else if (slotID >= 2) {
        	// While a recipe is matched, empty grid slots are refused. This keeps the grid's
        	// shape, and so its result, from changing through automated insertion.
        	if (this.producingStack != null) {
        		ItemStack stackInSlot = this.func_70301_a(slotID);
        		
        		if (stackInSlot == null) {
        			return false;
        		}
        		
        		return stackInSlot.func_77969_a(stack);
        	}        
        	
    		// This check can involve a random draw, so the same stack may be accepted on one call
    		// and refused on the next.
    		return isItemCompressorInput(stack);
    	}
        else
        {
            return false;
        }
    }

    /**
     * Lists the slots that automation can reach from a side. The bottom side (0) reaches only the
     * output. Every other side reaches the battery and the grid, with larger duplicate grid stacks
     * hidden so that inserts go to the smaller of two equal stacks.
     */
    @Override
    public int[] func_94128_d(int slotID)
    {
        if (slotID == 0)
        {
            return new int[] { 1 };
        }
        else
        {
        	// Battery slot plus grid slots 2 to 10. Output slot 1 is left out because it is
        	// reachable from below.
        	int[] slotIndices = new int[] { 0, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
        	ArrayList<Integer> listOfSlotsToRemove = new ArrayList<Integer>();
        	
        	// Compares each non-empty grid slot with the later slots holding an equal item. Only
        	// the first such later slot counts, and slots already recorded are skipped on both
        	// sides.
        	for (int searchIndexOuter = 2; searchIndexOuter < 11; searchIndexOuter++) {
        		   
        		if (listContainsOuter(listOfSlotsToRemove, boxOuterSlot(searchIndexOuter))) continue;

        		ItemStack searchStackOuter = this.func_70301_a(searchIndexOuter);

        		if (searchStackOuter == null || searchStackOuter.field_77994_a <= 0) continue;

        		for (int searchIndexInner = searchIndexOuter + 1; searchIndexInner < 11; searchIndexInner++) {

        			if (listContainsInner(listOfSlotsToRemove, boxInnerSlot(searchIndexInner))) continue;

        			ItemStack searchStackInner = this.func_70301_a(searchIndexInner);

        			if (searchStackInner == null || !searchStackOuter.func_77969_a(searchStackInner)) continue;

        			// When the later stack is at least as large, the later slot is recorded. For
        			// example, 3 items in slot 2 and 5 equal items in slot 5 record slot 5, so
        			// only slot 2 stays reachable.
        			if (searchStackInner.field_77994_a >= searchStackOuter.field_77994_a) {

        				listAddMatched(listOfSlotsToRemove, boxMatchedSlot(searchIndexInner));

        				break;
        			}

       				// Otherwise the earlier, larger slot is recorded instead.
       				listAddRemoved(listOfSlotsToRemove, boxRemovedSlot(searchIndexOuter));
        			break;
        		}
        	}
        	
        	if (listSize(listOfSlotsToRemove) > 0) {
        		// The result holds the 10 base entries minus the recorded slots. Only grid slots
        		// are ever recorded, so the count matches the entries skipped below.
        		final int[] editedIndices = new int[slotIndices.length - listSizeForRemoval(listOfSlotsToRemove)];

        		int editedIndex = 0;
        		for (int indexAlreadyChecked = 0; indexAlreadyChecked < slotIndices.length; indexAlreadyChecked++) {

        			// Position 0, the battery slot, is always kept and never checked against the
        			// recorded slots.
        			if (indexAlreadyChecked > 0 && listContainsSlot(listOfSlotsToRemove, boxSlotIndex(slotIndices[indexAlreadyChecked]))) continue;
        			
        			editedIndices[editedIndex] = slotIndices[indexAlreadyChecked];
        			editedIndex++;
        		}
        		
        	
        		slotIndices = editedIndices;
        	}
        	
        	return slotIndices;
        }
    }

    @Override
    public boolean func_102007_a(int slotID, ItemStack stack, int side)
    {
        // Automated insertion follows the same slot rules as manual placement, whatever the side.
        return this.func_94041_b(slotID, stack);
    }

    @Override
    public boolean func_102008_b(int slotID, ItemStack stack, int side)
    {
        // Only the output slot can be extracted, from any side.
        return slotID == 1;
    }

    @Override
    public boolean shouldUseEnergy()
    {
    	// Draws energy only while a cycle is in progress, so an idle machine, which always has
    	// processTicks at 0, uses none.
    	return this.processTicks > 0;
    }

    @Override
    public ForgeDirection getElectricInputDirection()
    {
        // The low two metadata bits choose one of the four horizontal directions. For example
        // metadata 5 gives 5 & 3 = 1, then 1 + 2 = 3, which is SOUTH.
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    public ItemStack getBatteryInSlot()
    {
    	// Slot 0 is the battery slot, read through the combined numbering.
    	return this.func_70301_a(0);
    }
    
    /**
     * Tells whether a stack appears as an ingredient in any known recipe. Shaped recipes match on
     * item, with damage matching or an ingredient damage of 32767 matching any damage. Shapeless
     * ore recipes count matching ingredients, and other recipe types are ignored.
     */
    @SuppressWarnings("unchecked")
    public static boolean isItemCompressorInput(ItemStack stack)
    {
        for (IRecipe recipe : (List<IRecipe>) getRecipes())
        {
            if (recipe instanceof ShapedRecipes)
            {
                for (ItemStack ingredient : ((ShapedRecipes) recipe).field_77574_d)
                {
                    if (ingredient != null && stack.func_77973_b() == ingredient.func_77973_b() && (ingredient.func_77960_j() == 32767 || stack.func_77960_j() == ingredient.func_77960_j()))
                    {
                        return true;
                    }
                }
            }
            else if (recipe instanceof ShapelessOreRecipe)
            {
                // Iterates a copy of the recipe's input list instead of the list itself.
                Iterator ingredients = listIteratorOfIngredients(new ArrayList<Object>(((ShapelessOreRecipe) recipe).getInput()));
                int matches = 0;
                
                while (ingredients.hasNext())
                {
                    Object ingredient = ingredients.next();
                    
                    if (ingredient instanceof ItemStack)
                    {
                        // Non-strict matching, so damage rules are applied as the ore dictionary
                        // defines them.
                        if (OreDictionary.itemMatches((ItemStack) ingredient, stack, false))
                        {
                            matches++;
                        }
                    }
                    else if (ingredient instanceof ArrayList)
                    {
                        // An ore entry is a list of alternatives. It counts as at most one match
                        // thanks to the break below, however many of its alternatives fit.
                        Iterator oreEntries = listIteratorOfOreEntries((ArrayList) ingredient);
                        
                        while (oreEntries.hasNext())
                        {
                            if (OreDictionary.itemMatches((ItemStack) oreEntries.next(), stack, false))
                            {
                                matches++;
                                break;
                            }
                        }
                    }
                }
                
                // A recipe without any matching ingredient does not decide the answer, and the
                // search moves on to the next recipe.
                if (matches == 0)
                {
                    continue;
                }
                
                if (matches == 1)
                {
                    return true;
                }
                
                // several matching ingredients: accept with a chance of one in the match count
                return randomInt(randnum, matches) == 0;
            }
        }
        
        return false;
    }
    
    /**
     * This and the following eight bootstrap methods lazily build a nine-slot array and fill one
     * fixed slot each with a constant call site. The class and method names come from helper
     * strings. Virtual lookups drop the receiver from the requested type before searching, then
     * asType restores the full type, receiver first, for the caller.
     */
    private static Object ݜ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 8 holds a virtual target. Once it is set, later calls return the same call site.
    	if (callSites[8] == null) {
    		callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type.dropParameterTypes(0, 1)).asType(type));
    	}
    	
    	return callSites[8];
    }
    
    private static Object 큆(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 7 holds a static target, so the requested type is used unchanged.
    	if (callSites[7] == null) {
    		callSites[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type).asType(type));
    	}
    	
    	return callSites[7];
    }
    
    private static Object 㗢(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 5 holds a virtual target.
    	if (callSites[5] == null) {
    		callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type.dropParameterTypes(0, 1)).asType(type));
    	}
    	
    	return callSites[5];
    }
    
    private static Object 易(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 6 holds a virtual target.
    	if (callSites[6] == null) {
    		callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type.dropParameterTypes(0, 1)).asType(type));
    	}
    	
    	return callSites[6];
    }
    
    private static Object 럌(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 1 holds a virtual target, named through a different helper class.
    	if (callSites[1] == null) {
    		callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type.dropParameterTypes(0, 1)).asType(type));
    	}
    	
    	return callSites[1];
    }
    
    private static Object 䟿(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 4 holds a static target.
    	if (callSites[4] == null) {
    		callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type).asType(type));
    	}
    	
    	return callSites[4];
    }
    
    private static Object 匡(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 0 holds a static target.
    	if (callSites[0] == null) {
    		callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type).asType(type));
    	}
    	
    	return callSites[0];
    }
    
    private static Object 궘(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 3 holds a virtual target.
    	if (callSites[3] == null) {
    		callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type.dropParameterTypes(0, 1)).asType(type));
    	}
    	
    	return callSites[3];
    }
    
    private static Object 贞(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if (callSites == null) {
    		callSites = new Object[9];
    	}
    	
    	// Slot 2 holds a virtual target.
    	if (callSites[2] == null) {
    		callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type.dropParameterTypes(0, 1)).asType(type));
    	}
    	
    	return callSites[2];
    }
    
    /**
     * Returns the result the grid would produce in the given world. Cache entry 0 keeps the linked
     * call site and entry 1 keeps the bootstrap handle. Any linking failure is stored and thrown
     * again on every later call.
     */
    private static ItemStack findProducingStack(IInventory inventory, World world) {
	    Linkage linkage = Linkage.cache.get(0);
	    
	    if (linkage == null) {
	    	try {
	    		// Links once by invoking the bootstrap handle with this class's lookup, a name and
	    		// the exact (IInventory, World) to ItemStack type, which Linkage.link checks
	    		// against the call site's target.
	    		linkage = Linkage.store(0, Linkage.link(handleFindProducingStack(), MethodHandles.lookup(), "", producingStackSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(0, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	// invokeExact needs the exact static type, which is why the arguments are passed as
	    	// declared and the result is cast straight to ItemStack.
	    	return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(inventory, world);
	    } catch (Throwable linkageerror) {
	    	// Passes checked and unchecked throwables alike to the caller without wrapping them.
	    	throw Linkage.rethrow(linkageerror);
	    }
    }
    
    /**
     * Finds a static method of this class with the bootstrap shape and caches it, or the error
     * turned into a LinkageError, in entry 1.
     */
    private static MethodHandle handleFindProducingStack() {
    	Linkage linkage = Linkage.cache.get(1);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(1, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(1, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(1, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Shape every bootstrap handle must have: (Object lookup, String name, MethodType type)
     * returning Object.
     */
    private static MethodType bootstrapSignature() {
        Class<?>[] aclass = { Object.class, String.class, MethodType.class };

        return MethodType.methodType(Object.class, aclass);
    }

    /**
     * Exact type that findProducingStack invokes and that link requires of the call site's target.
     */
    private static MethodType producingStackSignature() {
        Class<?>[] aclass = { IInventory.class, World.class };

        return MethodType.methodType(ItemStack.class, aclass);
    }

    /**
     * Returns a float from the given random source through the call site cached in entry 2.
     * compressIntoSlot uses it for the X offset of dropped items.
     */
    private static float randomOffsetX(Random random) {
	    Linkage linkage = Linkage.cache.get(2);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(2, Linkage.link(handleRandomFloat(), MethodHandles.lookup(), "", randomFloatSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(2, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle shared by the three offset helpers, cached in entry 3.
     */
    private static MethodHandle handleRandomFloat() {
    	Linkage linkage = Linkage.cache.get(3);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(3, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(3, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(3, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Takes a Random and returns a primitive float.
     */
    private static MethodType randomFloatSignature() {
        Class<?>[] aclass = { Random.class };

        return MethodType.methodType(Float.TYPE, aclass);
    }

    /**
     * Same as randomOffsetX but with cache entry 4, used for the Y offset.
     */
    private static float randomOffsetY(Random random) {
	    Linkage linkage = Linkage.cache.get(4);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(4, Linkage.link(handleRandomFloat(), MethodHandles.lookup(), "", randomFloatSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(4, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Same as randomOffsetX but with cache entry 5, used for the Z offset.
     */
    private static float randomOffsetZ(Random random) {
	    Linkage linkage = Linkage.cache.get(5);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(5, Linkage.link(handleRandomFloat(), MethodHandles.lookup(), "", randomFloatSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(5, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Boolean test of an object against the list, linked in entry 6. func_94128_d uses it to skip
     * already recorded outer slots.
     */
    private static boolean listContainsOuter(ArrayList list, Object indexToRemove) {
	    Linkage linkage = Linkage.cache.get(6);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(6, Linkage.link(handleListContains(), MethodHandles.lookup(), "", listContainsSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(6, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(list, indexToRemove);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle shared by the three list-test helpers, cached in entry 7.
     */
    private static MethodHandle handleListContains() {
    	Linkage linkage = Linkage.cache.get(7);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(7, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(7, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(7, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * (ArrayList, Object) to boolean. The two list-add helpers link against this same type.
     */
    private static MethodType listContainsSignature() {
        Class<?>[] aclass = { ArrayList.class, Object.class };

        return MethodType.methodType(Boolean.TYPE, aclass);
    }

    /**
     * Turns a slot index into an Integer through entry 8, for use with the list helpers.
     */
    private static Integer boxOuterSlot(int searchIndexOuter) {
	    Linkage linkage = Linkage.cache.get(8);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(8, Linkage.link(handleBoxIndex(), MethodHandles.lookup(), "", boxIndexSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(8, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(searchIndexOuter);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle shared by the five index-boxing helpers, cached in entry 9.
     */
    private static MethodHandle handleBoxIndex() {
    	Linkage linkage = Linkage.cache.get(9);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(9, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(9, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(9, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Takes a primitive int and returns an Integer object.
     */
    private static MethodType boxIndexSignature() {
        Class<?>[] aclass = { Integer.TYPE };

        return MethodType.methodType(Integer.class, aclass);
    }

    /**
     * Same test as listContainsOuter, linked separately in entry 10 and used for inner slots.
     */
    private static boolean listContainsInner(ArrayList list, Object indexToRemove) {
	    Linkage linkage = Linkage.cache.get(10);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(10, Linkage.link(handleListContains(), MethodHandles.lookup(), "", listContainsSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(10, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(list, indexToRemove);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Boxes inner slot indices through entry 11.
     */
    private static Integer boxInnerSlot(int searchIndexInner) {
	    Linkage linkage = Linkage.cache.get(11);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(11, Linkage.link(handleBoxIndex(), MethodHandles.lookup(), "", boxIndexSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(11, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(searchIndexInner);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Records a later, larger-or-equal slot, linked in entry 12. The boolean result is ignored by
     * func_94128_d.
     */
    private static boolean listAddMatched(ArrayList list, Object indexToRemove) {
	    Linkage linkage = Linkage.cache.get(12);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(12, Linkage.link(handleListAdd(), MethodHandles.lookup(), "", listContainsSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(12, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(list, indexToRemove);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle shared by both list-add helpers, cached in entry 13.
     */
    private static MethodHandle handleListAdd() {
    	Linkage linkage = Linkage.cache.get(13);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(13, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(13, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(13, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Boxes the recorded later slot through entry 14.
     */
    private static Integer boxMatchedSlot(int searchIndexInner) {
	    Linkage linkage = Linkage.cache.get(14);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(14, Linkage.link(handleBoxIndex(), MethodHandles.lookup(), "", boxIndexSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(14, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(searchIndexInner);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Records an earlier, larger slot, linked in entry 15.
     */
    private static boolean listAddRemoved(ArrayList list, Object indexToRemove) {
	    Linkage linkage = Linkage.cache.get(15);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(15, Linkage.link(handleListAdd(), MethodHandles.lookup(), "", listContainsSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(15, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(list, indexToRemove);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Boxes the recorded earlier slot through entry 16.
     */
    private static Integer boxRemovedSlot(int searchIndexOuter) {
	    Linkage linkage = Linkage.cache.get(16);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(16, Linkage.link(handleBoxIndex(), MethodHandles.lookup(), "", boxIndexSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(16, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(searchIndexOuter);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Gives the list's int size through entry 17. func_94128_d uses it to decide whether any
     * filtering is needed.
     */
    private static int listSize(ArrayList list) {
	    Linkage linkage = Linkage.cache.get(17);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(17, Linkage.link(handleListSize(), MethodHandles.lookup(), "", listSizeSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(17, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (int) ((CallSite) linkage.get()).getTarget().invokeExact(list);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle shared by both size helpers, cached in entry 18.
     */
    private static MethodHandle handleListSize() {
    	Linkage linkage = Linkage.cache.get(18);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(18, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(18, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(18, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Takes an ArrayList and returns a primitive int.
     */
    private static MethodType listSizeSignature() {
        Class<?>[] aclass = { ArrayList.class };

        return MethodType.methodType(Integer.TYPE, aclass);
    }

    /**
     * Same size query through entry 19, used to size the filtered slot array.
     */
    private static int listSizeForRemoval(ArrayList list) {
	    Linkage linkage = Linkage.cache.get(19);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(19, Linkage.link(handleListSize(), MethodHandles.lookup(), "", listSizeSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(19, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (int) ((CallSite) linkage.get()).getTarget().invokeExact(list);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Membership test through entry 20, used while building the filtered slot array.
     */
    private static boolean listContainsSlot(ArrayList list, Object indexToRemove) {
	    Linkage linkage = Linkage.cache.get(20);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(20, Linkage.link(handleListContains(), MethodHandles.lookup(), "", listContainsSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(20, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(list, indexToRemove);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Boxes each base slot index through entry 21 before the membership test.
     */
    private static Integer boxSlotIndex(int slotIndex) {
	    Linkage linkage = Linkage.cache.get(21);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(21, Linkage.link(handleBoxIndex(), MethodHandles.lookup(), "", boxIndexSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(21, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(slotIndex);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Gets the recipe list that isItemCompressorInput scans, through a no-argument call site in
     * entry 22.
     */
    private static List getRecipes() {
	    Linkage linkage = Linkage.cache.get(22);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(22, Linkage.link(handleRecipes(), MethodHandles.lookup(), "", recipesSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(22, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (List) ((CallSite) linkage.get()).getTarget().invokeExact();
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle for the recipe list, cached in entry 23.
     */
    private static MethodHandle handleRecipes() {
    	Linkage linkage = Linkage.cache.get(23);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(23, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(23, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(23, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Takes no arguments and returns a List.
     */
    private static MethodType recipesSignature() {
        Class<?>[] aclass = new Class[0];

        return MethodType.methodType(List.class, aclass);
    }

    /**
     * Gets an iterator over a recipe's copied inputs through entry 24.
     */
    private static Iterator listIteratorOfIngredients(ArrayList list) {
	    Linkage linkage = Linkage.cache.get(24);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(24, Linkage.link(handleIterator(), MethodHandles.lookup(), "", iteratorSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(24, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(list);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle shared by both iterator helpers, cached in entry 25.
     */
    private static MethodHandle handleIterator() {
    	Linkage linkage = Linkage.cache.get(25);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(25, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(25, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(25, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Takes an ArrayList and returns an Iterator.
     */
    private static MethodType iteratorSignature() {
        Class<?>[] aclass = { ArrayList.class };

        return MethodType.methodType(Iterator.class, aclass);
    }

    /**
     * Gets an iterator over one ore entry's alternatives through entry 26.
     */
    private static Iterator listIteratorOfOreEntries(ArrayList list) {
	    Linkage linkage = Linkage.cache.get(26);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(26, Linkage.link(handleIterator(), MethodHandles.lookup(), "", iteratorSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(26, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(list);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Draws an int bounded by numRandom through entry 27. isItemCompressorInput accepts only when
     * the draw is 0.
     */
    private static int randomInt(Random random, int numRandom) {
	    Linkage linkage = Linkage.cache.get(27);
	    
	    if (linkage == null) {
	    	try {
	    		linkage = Linkage.store(27, Linkage.link(handleRandomInt(), MethodHandles.lookup(), "", randomIntSignature()), null);
	    	} catch (LinkageError linkageerror) {
	    		linkage = Linkage.store(27, null, linkageerror);
	    	}
	    }
	    
	    try {
	    	return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, numRandom);
	    } catch (Throwable linkageerror) {
	    	throw Linkage.rethrow(linkageerror);
	    }
    }

    /**
     * Bootstrap handle for the draw, cached in entry 28.
     */
    private static MethodHandle handleRandomInt() {
    	Linkage linkage = Linkage.cache.get(28);
    	
    	if (linkage == null) {
    		try {
				linkage = Linkage.store(28, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapSignature()), null);
			} catch (ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.store(28, null, Linkage.toLinkageError(reflectiveoperationexception));
			} catch (LinkageError linkageerror) {
				linkage = Linkage.store(28, null, linkageerror);
			}
    	}
    	
        return (MethodHandle) linkage.get();
    }

    /**
     * Takes (Random, int) and returns a primitive int.
     */
    private static MethodType randomIntSignature() {
        Class<?>[] aclass = { Random.class, Integer.TYPE };

        return MethodType.methodType(Integer.TYPE, aclass);
    }

    /**
     * Holds the outcome of one linking step, either a value or the error that stopped it. Entries
     * are kept in a shared fixed-size array, so each helper resolves at most once per class load.
     */
    private static final class Linkage {
    	final Object value;
    	
    	final LinkageError error;
    	
    	/**
    	 * Entries 0 to 28 are used, each written once. A null entry means the step has not run
    	 * yet.
    	 */
    	static final AtomicReferenceArray<Linkage> cache;
    	
    	Linkage(Object value, LinkageError error) {
    		this.value = value;
    		this.error = error;
    	}

    	/**
    	 * Only the first store for an index takes effect. When two threads race, the loser's entry
    	 * is thrown away and both get the winner's entry back, so they agree on one outcome.
    	 */
    	static Linkage store(int index, Object value, LinkageError error) {
	        cache.compareAndSet(index, null, new Linkage(value, error));
	        
	        return cache.get(index);
    	}
    	
    	/**
    	 * Hands back the value, or throws the stored error, so a failed link fails the same way on
    	 * every call instead of being retried.
    	 */
    	Object get() {
    		if (this.error != null) {
    			throw this.error;
    		}
			
    		return this.value;
    	}

    	/**
    	 * Calls a bootstrap handle with (lookup, name, type). The result must be a CallSite whose
    	 * target type equals the requested type.
    	 */
    	static Object link(MethodHandle handle, Object... parameters) {
    		try {
    			Object object = handle.invokeWithArguments(parameters);
    			
        		if (!(object instanceof CallSite)) {
        			throw new ClassCastException(); 
        		}
        		
	            // parameters[2] is the requested MethodType. A target that differs even in boxing
	            // is refused.
	            if (!((CallSite) object).getTarget().type().equals(parameters[2])) {
	            	throw new WrongMethodTypeException();
	            }
    	    	
    	    	return object; 
		    } catch (Error cause) {
		    	// Errors, including the two thrown just above, pass through unchanged.
		    	throw cause;
		    } catch (Throwable cause) {
		    	// Checked and other throwables from the bootstrap are wrapped, as the JVM does
		    	// when linking invokedynamic.
		    	throw new BootstrapMethodError(cause);
			}
    	}
    	
    	/**
    	 * Variant of link whose bootstrap must take a Lookup first and at least two parameters.
    	 * Its result is passed through an identity handle of the class in parameters[2], which
    	 * casts it to that type.
    	 */
    	static Object constant(MethodHandle handle, Object... parameters) {
			try {
		    	if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
	    			throw new BootstrapMethodError();
		    	}
        		
	    		return MethodHandles.identity((Class<?>)parameters[2]).invoke(handle.invokeWithArguments(parameters));
		    } catch (Error cause) {
		    	throw cause;
		    } catch (Throwable cause) {
		    	throw new BootstrapMethodError(cause);
			}
    	}

		/**
		 * Turns a reflective failure into the matching LinkageError. A cause that is already a
		 * LinkageError is returned as it is.
		 */
		static LinkageError toLinkageError(ReflectiveOperationException cause) {
        	LinkageError error;
        	
        	if (cause.getCause() instanceof LinkageError) { 
        		error = (LinkageError) cause.getCause();
        		
        		return error;
        		
        	} else {
    			// Default when no specific mapping applies below.
    			error = new IncompatibleClassChangeError(cause.getMessage());
    			
        	}
        	
        	// Access, missing-method and missing-field failures map to their Error counterparts.
        	// At most one of these checks can match.
        	if (cause instanceof IllegalAccessException) { 
    			error = new IllegalAccessError(cause.getMessage());
    			
        	} if (cause instanceof NoSuchMethodException) { 
    			error = new NoSuchMethodError(cause.getMessage());
    			
        	} if (cause instanceof NoSuchFieldException) { 
    			error = new NoSuchFieldError(cause.getMessage());
    			
        	} 
    		
			// Attaches the underlying cause if there is one, otherwise the reflective exception
			// itself.
			error.initCause(cause.getCause() == null ? cause : cause.getCause());
	    	
	    	return error;
	    }
	
	    @SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
	        throw (T) throwable;
	    }
	    
	    static {
	        // One slot for each cache index used by the helpers, 0 through 28.
	        cache = new AtomicReferenceArray<Linkage>(29);
	    }
	}
}
