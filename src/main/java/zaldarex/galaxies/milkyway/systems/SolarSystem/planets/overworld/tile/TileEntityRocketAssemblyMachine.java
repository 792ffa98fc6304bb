/*
 * Runs a powered block that turns the contents of a crafting grid into an output stack over a
 * timed process, and exposes one flat inventory made of its own two slots followed by the grid's
 * slots. Any change to the grid calls updateInput, which recomputes producingStack. On each server
 * tick, canCompress checks that slot 1 has room for that result, and processTicks counts up to
 * processTimeRequired. When it gets there, compressIntoSlot moves the result into slot 1, takes
 * one item from every grid slot and recomputes producingStack again. Grid access, list operations,
 * boxing and logging all go through static wrappers that link a call site on first use and cache
 * it, or the error raised while linking it, in Linkage cells.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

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

public class TileEntityRocketAssemblyMachine  extends TileBaseElectricBlock implements IInventory, ISidedInventory, IPacketReceiver
{
	/**
	 * The base time is 600 ticks scaled by the energy config coefficient. It is a static final
	 * value, so it is computed once at class initialisation and config changes after that do not
	 * reach it.
	 */
	public static final float PROCESS_TIME_REQUIRED_BASE = 600F * GSConfigEnergy.coefficientSpeedRocketAssembly;
    /**
     * Recomputed on every working tick from the current tier. The annotation marks it for syncing
     * to the client side, along with processTicks.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public float processTimeRequired = TileEntityRocketAssemblyMachine.PROCESS_TIME_REQUIRED_BASE;
    /**
     * Counts working ticks toward processTimeRequired. It drops back to 0 whenever power or a
     * valid result is missing, so progress is never kept across a stall. It is saved to and
     * restored from NBT.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;
    /**
     * The result the grid currently yields, as returned by findProducingStack. Null means there is
     * nothing to produce, and canCompress then refuses. It is not saved; it is rebuilt after load.
     */
    private ItemStack producingStack = null;
    /**
     * Counts every update call on both sides. slowDischarge reads it for its 100-tick cadence, and
     * the update method sets it back to 0 before it can pass Long.MAX_VALUE.
     */
    private long ticks;
    
    /**
     * Shared by all instances; only the static isItemCompressorInput reads it, for its random pick
     * between several matches.
     */
    private static Random rand = new Random();
    
    /**
     * The machine's own slots. Index 0 is handed out as the battery by getBatteryInSlot and index
     * 1 is the output filled by compressIntoSlot. In the flat inventory index these come before
     * every grid slot.
     */
    private ItemStack[] containingItems = new ItemStack[2];
    /**
     * The grid whose contents decide producingStack. Its slot k appears in the flat inventory as
     * slot k + containingItems.length, so with two own slots grid slot 0 is inventory slot 2.
     */
    public RocketAssemblyInventory rocketCraftMatrix = new RocketAssemblyInventory();
    /**
     * Read only where its boolean value is appended to the message logged at the start of
     * compressIntoSlot.
     */
    public boolean switchMode = false;
    // Lazily created constant call sites used by the bootstrap methods
    private static transient volatile Object[] callSites;
    
    /**
     * Caps the energy storage's max extract at 90 in hard mode and 75 otherwise, and sets the
     * machine's tier to 1.
     */
    public TileEntityRocketAssemblyMachine()
    {
        storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 75);
        this.setTierGC(1);
    }

    /**
     * Calls the base update first, then on the server side advances or resets the process. On
     * every side it then advances the tick counter.
     */
    @Override
    public void func_145845_h()
    {
    	super.func_145845_h();

        // Only runs when the world's field_72995_K flag is false, which on this platform marks the
        // server side. The client never produces items here; it only advances ticks.
        if (!this.field_145850_b.field_72995_K)
        {
            // Set only when an item was produced this tick, so the block is flagged as changed at
            // most once per finished run.
            boolean updateNeeded = false;

            if (this.hasEnoughEnergyToRun)
            {
                // Power and canCompress must both hold on every tick. Either one failing sends
                // processTicks back to 0 through the two else branches, so a single missed tick
                // restarts the whole run.
                if (this.canCompress())
                {
                    this.processTicks++;
                    // Higher tiers shorten the run. With a coefficient of 1 the base is 600: tier
                    // 1 gives 600*2/2 = 600 ticks, tier 2 gives 1200/3 = 400, and tier 3 gives
                    // 1200/4 = 300. The division is in float, so fractional targets are compared
                    // directly against the integer tick count.
                    this.processTimeRequired = PROCESS_TIME_REQUIRED_BASE * 2 / (1 + this.poweredByTierGC);

                    if (this.processTicks >= this.processTimeRequired)
                    {
                        // Plays a sound at the block's coordinates with volume 0.2 and pitch 0.5,
                        // once per finished item.
                        this.field_145850_b.func_72908_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), 0.2F, 0.5F);
                        // Cleared before compressIntoSlot, so the next run starts from zero even
                        // if compressIntoSlot finds no room on its own recheck.
                        this.processTicks = 0;
                        // Slot 1 is the output slot read by canCompress, so the slot checked and
                        // the slot filled are the same.
                        this.compressIntoSlot(1);
                        updateNeeded = true;
                    }
                }
                else
                {
                    // No result, or no room in slot 1: progress is discarded rather than paused.
                    processTicks = 0;
                }
            }
            else
            {
                // Without enough energy, progress is discarded in the same way.
                processTicks = 0;
            }
            
            if (updateNeeded)
            {
                // func_70296_d flags the block entity as changed. It is called only after an item
                // has been produced, not on every working tick.
                this.func_70296_d();
            }
        } 
        
        // ticks is a signed long. Setting it back to 0 at Long.MAX_VALUE keeps the increment below
        // from wrapping it to a negative value.
        if (this.ticks >= Long.MAX_VALUE)
        {
            this.ticks = 0;
        }      

        this.ticks++;
    }

    /**
     * Opening the inventory needs no action, so this hook is empty.
     */
    @Override
    public void func_70295_k_()
    {
    }

    /**
     * Closing the inventory needs no action either.
     */
    @Override
    public void func_70305_f()
    {
    }
    
    /**
     * Removes 1 energy unit only on calls where ticks is a multiple of 100, for example at ticks
     * 0, 100 and 200. On any other tick the call does nothing, so the rate depends on the caller
     * calling once per tick.
     */
    public void slowDischarge()
    {
    	if (this.ticks % 100L == 0)
		{
    		this.storage.extractEnergyGC(1, false);
		}
    }
 
    
    /**
     * Decides whether one more result can go into slot 1. It refuses when there is no result. It
     * allows when slot 1 is empty. Otherwise it needs the same item (func_77969_a) and a combined
     * count within both the 64 limit and the result's own max stack size.
     */
    private boolean canCompress()
    {
    	ItemStack stackA = producingStack;

        if (stackA == null)
        {
        	return false;
        }
        else if (this.containingItems[1] == null)
        {
        	// An empty output slot accepts any result, whatever its size.
        	return true;
        }
        else if (!(this.containingItems[1] != null && this.containingItems[1].func_77969_a( stackA )))
        {
        	// By this point slot 1 is non-empty, so a different item or damage value in it blocks
        	// output entirely.
        	return false;
        }
        else 
        {
        	// For example, slot 1 holds 60 and the result is 4: 64 is allowed. With 62 the sum
        	// would be 66, so this returns false and the update method resets progress. A result
        	// whose max stack size is 16 stops at a sum of 16.
        	int result = containingItems[1] == null ? 0 : containingItems[1].field_77994_a + stackA.field_77994_a;
        	return result <= this.func_70297_j_() && result <= stackA.func_77976_d();
        }
    }
    
    /**
     * Asks findProducingStack for the current result of the grid in this world. It is called after
     * every grid change, after load and after each produced item, so the cached result always
     * follows the grid.
     */
    public void updateInput() {
		producingStack = findProducingStack(rocketCraftMatrix, field_145850_b);
	}
    
    /**
     * Logs a message built with switchMode. If there is still room, it puts a copy of
     * producingStack into the slot or adds its count to the stack there, takes one item from each
     * grid slot and then refreshes producingStack.
     */
    private void compressIntoSlot(int slotID)
    {
    	// Appends a text and then switchMode's boolean to a new builder and converts it to a
    	// string for logMessage. This happens on every call, even when nothing is inserted
    	// afterwards.
    	logMessage(builderToString(appendBool(appendText(new StringBuilder(), ""), switchMode)));
    	
    	// Checked again so that nothing is inserted or taken from the grid without room. When it
    	// is false, the method only logs.
    	if (canCompress())
        {
    		ItemStack stackA = producingStack;
    		if (this.containingItems[slotID] == null)
            {
                // A copy is stored because the merge branch later grows the output stack's count
                // in place. Storing producingStack itself would make that object change with the
                // slot.
                this.containingItems[slotID] = stackA.func_77946_l();
            }
            else if (this.containingItems[slotID].func_77969_a(stackA))
            {
            	//Check if more items are being created than slot can hold; spawn in world if needed
            	if (containingItems[slotID].field_77994_a + stackA.field_77994_a > 64) {

                    // Spawns one single-item entity for each unit the combined count exceeds 64.
                    for (int i = 0; i < containingItems[slotID].field_77994_a + stackA.field_77994_a - 64; ++i) {
                        float f = 0.7F;
                        // Maps a value v to v*0.7 + 0.15, so a value in [0,1) lands in [0.15,
                        // 0.85) of the block. That keeps spawned items near the centre of the
                        // block rather than on its edges.
                        double d0 = nextOffsetX(field_145850_b.field_73012_v) * (double)f + (double)(1.0F - f) * 0.5;
                        double d1 = nextOffsetY(field_145850_b.field_73012_v) * (double)f + (double)(1.0F - f) * 0.5;
                        double d2 = nextOffsetZ(field_145850_b.field_73012_v) * (double)f + (double)(1.0F - f) * 0.5;
                        // Each entity sits at the block's corner coordinates plus the offsets. It
                        // holds one item with the result's item and damage value (func_77960_j).
                        EntityItem ent = new EntityItem(field_145850_b, field_145851_c + d0, field_145848_d + d1, field_145849_e + d2, new ItemStack(stackA.func_77973_b(), 1, stackA.func_77960_j()));
                        // Sets a 10-tick pickup delay on the spawned item.
                        ent.field_145804_b = 10;
                        // Adds the entity to the world through func_72838_d.
                        field_145850_b.func_72838_d(ent);
                    }
                }
            	
                // Adds the result's count to the existing output stack in place; canCompress has
                // already matched the item and damage value.
                this.containingItems[slotID].field_77994_a += stackA.field_77994_a;
            }
    		
    		// For every grid index below the count that getMatrixSize returns, asks
    		// shrinkMatrixStack to take 1. So each produced result costs one item from each of
    		// those slots.
    		for (int i = 0; i < getMatrixSize(rocketCraftMatrix); i++) {
				shrinkMatrixStack(rocketCraftMatrix, i, 1);			
			}

    		// The grid has just changed, so the result is recomputed here. Without this the next
    		// tick would keep producing the old result even from an emptied grid.
    		this.updateInput();
        }
    }
    
    /**
     * Restores progress, the own slots and the grid from NBT, then rebuilds producingStack.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // The saved tick count is read back, so a half-finished run resumes where it stopped.
        this.processTicks = nbt.func_74762_e(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));

        // Tag type 10 selects compound entries, one for each saved stack.
        NBTTagList itemList = nbt.func_150295_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), 10);
        // Rebuilds the array with a length of func_70302_i_() minus getMatrixSlotsRead.
        // func_70302_i_ is containingItems.length plus getMatrixSlotsCount, so when those two
        // helpers return the same n the length stays 2 + n - n = 2.
        this.containingItems = new ItemStack[this.func_70302_i_() - getMatrixSlotsRead(rocketCraftMatrix)];

        for (int i = 0; i < itemList.func_74745_c(); ++i) {
        	
            NBTTagCompound itemTag = itemList.func_150305_b(i);
            // The & 255 reads the signed byte as 0..255. That undoes the (byte) cast in the writer
            // for indices 128 to 255.
            int byteID = itemTag.func_74771_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")) & 255;

            // Indices below the own-slot count restore the machine's own stacks directly.
            if (byteID < this.containingItems.length) {
                this.containingItems[byteID] = ItemStack.func_77949_a(itemTag);
            }
            else if (byteID < containingItems.length + getMatrixSlotsFromNbt(rocketCraftMatrix)) {
            	setMatrixStack(rocketCraftMatrix, byteID - containingItems.length, ItemStack.func_77949_a(itemTag));
            }
        }
        
        // producingStack is not stored in NBT, so it is rebuilt from the grid that was just
        // loaded.
        updateInput();
    }

    /**
     * Writes progress and every non-empty stack into one list. Own slots and grid slots share a
     * single index space, which the reader splits again by the own-slot count.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), this.processTicks);
        NBTTagList itemList = new NBTTagList();

        // Own slots come first, each tagged with its array index as a byte.
        for (int i = 0; i < this.containingItems.length; ++i)
        {
            if (this.containingItems[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), (byte)i);
                this.containingItems[i].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        // Grid stacks follow. Each is tagged with its grid index plus containingItems.length,
        // matching the offset subtracted in func_145839_a. getMatrixStack decides whether the slot
        // counts as empty, and getMatrixStackNbt supplies the stack that is written.
        for (int i = 0; i < getMatrixSlotsWrite(rocketCraftMatrix); ++i)
        {
            if (getMatrixStack(rocketCraftMatrix, i) != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), (byte)(i + containingItems.length));
                getMatrixStackNbt(rocketCraftMatrix, i).func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        // The combined list is stored under one key, and the reader looks it up as a list of
        // compound tags.
        nbt.func_74782_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), itemList);
    }
    
    /**
     * The flat size is the own slots plus however many slots getMatrixSlotsCount reports for the
     * grid.
     */
    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length + getMatrixSlotsCount(rocketCraftMatrix);
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
    	// Slots at or past the own-slot count go to the grid. With two own slots, slot 5 reads
    	// grid slot 3, while slots 0 and 1 read the array.
    	if (slot >= containingItems.length)
		{
    		return getMatrixStackSlot(rocketCraftMatrix, slot - containingItems.length);
		}
    	else
    	{
    		return this.containingItems[slot];
    	}
    }

    /**
     * Removes up to amount items from a slot. For grid slots it delegates to takeMatrixStack and
     * refreshes producingStack only when something was actually taken.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
    	if (slot >= containingItems.length)
		{
    		ItemStack stack = takeMatrixStack(rocketCraftMatrix, slot - containingItems.length, amount);
    		if (stack != null) updateInput();
    		return stack;
		}
    	else if (this.containingItems[slot] != null)
        {
            ItemStack stack;

            // When the request covers the whole stack, that same stack object is handed over and
            // the slot is cleared.
            if (this.containingItems[slot].field_77994_a <= amount)
            {
                stack = this.containingItems[slot];
                this.containingItems[slot] = null;
                return stack;
            }
            else
            {
                // Otherwise the stack is split. For example, 10 items with amount 4 returns a new
                // stack of 4 and leaves 6 in the slot.
                stack = this.containingItems[slot].func_77979_a(amount);

                // Keeps the rule that an emptied slot holds null, never a zero-size stack.
                if (this.containingItems[slot].field_77994_a == 0)
                {
                    this.containingItems[slot] = null;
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
     * Empties a slot and returns whatever it held. For grid slots it delegates to
     * removeMatrixStack.
     */
    @Override
    public ItemStack func_70304_b(int slot)
    {
    	if (slot >= containingItems.length)
		{
    		return removeMatrixStack(rocketCraftMatrix, slot - containingItems.length);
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
     * Puts a stack into a slot. Grid writes go through setMatrixStackSlot and then refresh
     * producingStack. Own-slot writes keep the given stack object and trim it to the 64 limit.
     */
    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
    	if (slot >= containingItems.length)
		{
    		setMatrixStackSlot(rocketCraftMatrix, slot - containingItems.length, stack);
			updateInput();
		}
    	else
    	{
    		this.containingItems[slot] = stack;

            // Trims the passed stack's own count, so a caller handing in 80 items sees that same
            // object hold 64 afterwards.
            if (stack != null && stack.field_77994_a > this.func_70297_j_())
            {
                stack.field_77994_a = this.func_70297_j_();
            }
    	}
    }

    /**
     * The display name is the translation of a fixed key through GCCoreUtil.
     */
    @Override
    public String func_145825_b()
    {
        return GCCoreUtil.translate(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""));
    }

    /**
     * The 64 limit shared by canCompress and setInventorySlotContents.
     */
    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * A player may use the inventory only while the tile at this position is still this object and
     * the player is within squared distance 64 of the block centre, which means within 8 blocks.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * Always reports a custom name; the name itself comes from func_145825_b.
     */
    @Override
	public boolean func_145818_k_()
    {
        return true;
    }
    
    /**
     * Refuses every item for every slot. func_102007_a forwards here, so automated insertion is
     * refused from every side.
     */
    @Override
	public boolean func_94041_b(int slotID, ItemStack itemStack)
    {
        return false;
	}

    /**
     * Lists the slots reachable from a side. The bottom side gets only the output slot. Every
     * other side gets a fixed list from which some duplicate grid stacks are dropped.
     */
    @Override
    public int[] func_94128_d(int side)
    {
    	// Side 0 is the bottom, and only output slot 1 is exposed there.
    	if(side == 0){
    		return new int[] { 1 };
    	}
    	else{
    		// The fixed list has slot 0 and slots 2 to 11; slot 1 is never offered to the other
    		// sides. The upper bound is fixed here rather than taken from func_70302_i_.
    		int[] fullrange = new int[] { 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
    		// Collects the slot indices that are dropped from the side's list.
    		ArrayList<Integer> restrict = new ArrayList<Integer>();
    		
    		// Scans slots 3 to 11. Each non-empty slot not yet dropped is compared with the later
    		// slots, and the first later slot holding the same item decides which of the two is
    		// dropped.
    		for (int bSlotID = 3; bSlotID < 12; bSlotID ++)
    		{
    			if (!listContains(restrict, boxInt(bSlotID)))
        		{
            		ItemStack aStack = this.func_70301_a(bSlotID);
                
                	if (aStack != null && aStack.field_77994_a > 0)
                	{             		
                		for (int tSlotID = bSlotID + 1; tSlotID < 12; tSlotID++)
                    	{
                			if (!listContainsB(restrict, boxIntB(tSlotID))) {
                    	    	ItemStack tStack = this.func_70301_a(tSlotID);
                    	    	
                    			if (tStack != null) {

                    				// For example, slots 3 and 5 hold the same item with counts 2
                    				// and 4. Since 4 >= 2, slot 5 is dropped. With counts 5 and 4
                    				// instead, slot 3 is dropped. Either way the inner search
                    				// stops at that first match.
                    				if (aStack.func_77969_a(tStack))
                    	    		{
                    	                if (tStack.field_77994_a >= aStack.field_77994_a)
                    	                {
                    	                	listAdd(restrict, boxIntC(tSlotID));
                    	                    break;
                    	                }
                    	                else
                    	                {
                    	                	listAddB(restrict, boxIntD(bSlotID));
                    	                	break;
                    	                }
                    	            }
                    	        }
                    		}
                		}
                	}
                }
    		}
    		
    		// When nothing is dropped, the fixed list is returned unchanged.
    		if (listSize(restrict) > 0)
    		{
    			// The result is sized as the fixed list's length minus the count listCount returns
    			// for the dropped set.
    			int[] input = new int[fullrange.length - listCount(restrict)];
    			int index = 0;
    			for (int i = 0; i < fullrange.length; i++)
				{
	    	        // The i > 0 test means the first entry, slot 0, is always copied, whatever the
	    	        // dropped set holds.
	    	        if (i > 0 && listContainsC(restrict, boxIntE(fullrange[i])))
	    	        {
	    	            continue;
	    	        }
	    	        input[index] = fullrange[i];
	    	        index += 1;
				}    	   
    			return input;
    		}
    		else
    		{
    			return fullrange;
    		}
    	}
    }

    /**
     * Always refuses, because func_94041_b refuses every slot and item.
     */
    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    /**
     * Extraction is allowed from slot 1 only, whichever side is named. Since only the bottom side
     * lists slot 1, that is the one side where automation can take the output.
     */
    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
    	return slot == 1;

    }

	/**
	 * Energy is drawn only while a run is in progress, meaning processTicks is above 0.
	 */
	@Override
    public boolean shouldUseEnergy()
    {
        return this.processTicks > 0;
    }
	
    /**
     * Keeps the low two bits of the metadata and adds 2, which gives a ForgeDirection from 2 to 5,
     * the horizontal sides. For example, metadata 1 gives 3, SOUTH, and metadata 5 also gives 5 &
     * 3 = 1, so 3.
     */
    @Override
    public ForgeDirection getElectricInputDirection()
    {
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    /**
     * Slot 0 of the own array is the one handed out as the battery slot.
     */
    @Override
    public ItemStack getBatteryInSlot()
    {
        return this.func_70301_a(0);
    }
    
    /**
     * Scans every recipe that getRecipes returns and reports whether the given stack appears as an
     * ingredient. Only shaped recipes and ShapelessOreRecipe entries are examined; other recipe
     * types are skipped.
     */
    public static boolean isItemCompressorInput(ItemStack stack)
    {
        @SuppressWarnings("unchecked")
		List<IRecipe> recipes = getRecipes();

        for (IRecipe recipe : recipes)
        {
            if (recipe instanceof ShapedRecipes)
            {
                ShapedRecipes shaped = (ShapedRecipes) recipe;

                for (ItemStack s : shaped.field_77574_d)
                {
                    // Matches on the same item, and on a damage value that is either equal or set
                    // to the OreDictionary wildcard 32767 in the recipe. The first match returns
                    // true at once.
                    if (s != null && stack.func_77973_b() == s.func_77973_b() && (s.func_77960_j() == 32767 || stack.func_77960_j() == s.func_77960_j()))
                    {
                        return true;
                    }
                }
            }
            else if (recipe instanceof ShapelessOreRecipe)
            {
                ShapelessOreRecipe shaped = (ShapelessOreRecipe) recipe;

                int count = 0;
                
				// The recipe's input is copied into a new ArrayList before iteration, so the loop
				// runs over a copy rather than the recipe's own list.
				for (Iterator iterator = listIterator(new ArrayList(shaped.getInput())); iterator.hasNext();)
				{
					Object in = iterator.next();

                    // A plain stack ingredient counts once for each slot it fills that matches.
                    if (in instanceof ItemStack)
                    {
                        if (OreDictionary.itemMatches((ItemStack)in, stack, false))
                        {
                            count ++;
                        }
                    }
                    else if (in instanceof ArrayList)
                    {
                    	// A list of alternatives counts at most once: the break stops at its first
                    	// matching entry.
                    	for (Iterator innerIterator = listIteratorB((ArrayList)in); innerIterator.hasNext();)
        				{
        					ItemStack item = (ItemStack)innerIterator.next();
                            if (OreDictionary.itemMatches(item, stack, false))
                            {
                            	count ++;
                            	break;
                            }
    					}
                    }
                }
				
				// A count of 0 moves on to the next recipe. A count of 1 returns true. With a
				// larger count, for example 3, the answer is whether randomIntBelow(rand, 3)
				// yields 0. In both non-zero cases the scan ends at this recipe.
				if (count > 0)
				{
					if (count == 1)
					{
						return true;
					}
					else
					{
						return randomIntBelow(rand, count) == 0;
					}
				}
            }
        }

        // No examined recipe contained the stack.
        return false;
    }
    
    /**
     * Builds, on first use, a ConstantCallSite for a virtual method of a class found by name, and
     * caches it at index 15 of callSites. Any of these methods creates the 18-entry array when it
     * is still null. The lookup and methodName arguments are not used; the class's own lookup and
     * helper-made names are used instead.
     */
    private static Object bootstrapVirtual15(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[15] == null)
		{
			// dropParameterTypes(0, 1) removes the receiver from the requested type because
			// findVirtual adds it back. asType(type) then adapts the handle to the exact requested
			// type, which invokeExact callers need.
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[15] = callSite;
		}
		
		return callSites[15];
	}
    
    /**
     * Does the same for index 6, with the class and method names coming from the
     * TileEntityThermodynamicReactor$TileEntityAdvFuelLoader string helper.
     */
    private static Object bootstrapVirtual6(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[6] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[6] = callSite;
		}
		
		return callSites[6];
	}
    
    /**
     * Does the same virtual-method resolution for index 11, with its names from the
     * TileEntityLiquidSeparator$TileEntityCargoFluidLoader helper.
     */
    private static Object bootstrapVirtual11(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[11] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[11] = callSite;
		}
		
		return callSites[11];
	}
    
    /**
     * Builds a virtual-method call site for index 7, with its names from the
     * TileEntityAdvLandingPad$TileEntityStorageModule helper.
     */
    private static Object bootstrapVirtual7(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[7] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[7] = callSite;
		}
		
		return callSites[7];
	}
    
    /**
     * Builds a virtual-method call site for index 17. Once cached, later calls return the same
     * object.
     */
    private static Object bootstrapVirtual17(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[17] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[17] = callSite;
		}
		
		return callSites[17];
	}
    
    /**
     * Builds a virtual-method call site for index 9, using the same receiver-dropping pattern.
     */
    private static Object bootstrapVirtual9(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[9] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[9] = callSite;
		}
		
		return callSites[9];
	}
    
    /**
     * Builds a virtual-method call site for index 4.
     */
    private static Object bootstrapVirtual4(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[4] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[4] = callSite;
		}
		
		return callSites[4];
	}
    
    /**
     * Builds a static-method call site for index 13. No parameter is dropped here, since
     * findStatic has no receiver and the requested type is used as it is.
     */
    private static Object bootstrapStatic13(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[13] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type).asType(type));
			callSites[13] = callSite;
		}
		
		return callSites[13];
	}
    
    /**
     * Builds a virtual-method call site for index 5.
     */
    private static Object bootstrapVirtual5(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[5] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[5] = callSite;
		}
		
		return callSites[5];
	}
    
    /**
     * Builds a virtual-method call site for index 10.
     */
    private static Object bootstrapVirtual10(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[10] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[10] = callSite;
		}
		
		return callSites[10];
	}
    
    /**
     * Builds a virtual-method call site for index 12.
     */
    private static Object bootstrapVirtual12(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[12] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[12] = callSite;
		}
		
		return callSites[12];
	}
    
    /**
     * Builds a static-method call site for index 16, with the requested type passed through
     * unchanged.
     */
    private static Object bootstrapStatic16(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[16] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type).asType(type));
			callSites[16] = callSite;
		}
		
		return callSites[16];
	}
    
    /**
     * Builds a virtual-method call site for index 2.
     */
    private static Object bootstrapVirtual2(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[2] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[2] = callSite;
		}
		
		return callSites[2];
	}
    
    /**
     * Builds a virtual-method call site for index 0.
     */
    private static Object bootstrapVirtual0(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[0] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[0] = callSite;
		}
		
		return callSites[0];
	}
    
    /**
     * Builds a virtual-method call site for index 1.
     */
    private static Object bootstrapVirtual1(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[1] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[1] = callSite;
		}
		
		return callSites[1];
	}
    
    /**
     * Builds a static-method call site for index 8.
     */
    private static Object bootstrapStatic8(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[8] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type).asType(type));
			callSites[8] = callSite;
		}
		
		return callSites[8];
	}
    
    /**
     * Builds a static-method call site for index 14, with its names from the
     * TileEntityThermodynamicReactor$TileEntityAdvFuelLoader helper.
     */
    private static Object bootstrapStatic14(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[14] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), type).asType(type));
			callSites[14] = callSite;
		}
		
		return callSites[14];
	}
    
    /**
     * Builds a virtual-method call site for index 3.
     */
    private static Object bootstrapVirtual3(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) callSites = new Object[18];
		if (callSites[3] == null)
		{
			CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")), TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""), type.dropParameterTypes(0, 1)).asType(type));
			callSites[3] = callSite;
		}
		
		return callSites[3];
	}
    
    /**
     * Returns the ItemStack that the linked call site's target yields for the grid and world.
     * Linking happens once, in Linkage cell 0; later calls reuse the cached call site.
     */
    private static ItemStack findProducingStack(IInventory rocketCraftMatrix, World worldObj) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(0);
		if (callSite == null)
		{
			try
			{
				// Passes the class lookup, a name and the (IInventory, World)ItemStack type to the
				// bootstrap handle. Linkage.link rejects a result that is not a CallSite or whose
				// target type differs.
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(0, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle0(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType1()), null);
			}
			catch (LinkageError e)
			{
				// A failed link is cached as an error, so every later call rethrows the same
				// LinkageError instead of trying again.
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(0, null, e);
			}
		}
		
		try
		{
			// invokeExact needs the argument and return types to match the linked type exactly,
			// hence the (ItemStack) cast. Any throwable is passed on unwrapped through rethrow.
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(rocketCraftMatrix, worldObj);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Finds the static bootstrap method of this class with type bootstrapType0 and caches the
     * handle, or its error, in cell 1.
     */
    private static MethodHandle bootstrapHandle0() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(1);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(1, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				// A reflective failure is turned into the matching LinkageError by toError, so the
				// cell always holds an error type that get can throw.
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(1, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(1, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (Object, String, MethodType)Object, the same shape as the bootstrapVirtual and
     * bootstrapStatic methods above.
     */
    private static MethodType bootstrapType0() {
		Class<?>[] types = new Class[3];
		types[0] = Object.class;
		types[1] = String.class;
		types[2] = MethodType.class;
		return MethodType.methodType(Object.class, types);
	}
    
    /**
     * (IInventory, World)ItemStack, the exact type findProducingStack invokes with.
     */
    private static MethodType bootstrapType1() {
		Class<?>[] types = new Class[2];
		types[0] = IInventory.class;
		types[1] = World.class;
		return MethodType.methodType(ItemStack.class, types);
	}
    
    /**
     * Passes the message to a call site of type (String)void, linked once in cell 2.
     */
    private static void logMessage(String message) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(2);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(2, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle1(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType2()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(2, null, e);
			}
		}
		
		try
		{
			((CallSite)callSite.get()).getTarget().invokeExact(message);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 3 the bootstrap handle used by logMessage.
     */
    private static MethodHandle bootstrapHandle1() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(3);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(3, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(3, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(3, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (String)void, the type of logMessage's call site.
     */
    private static MethodType bootstrapType2() {
		Class<?>[] types = new Class[1];
		types[0] = String.class;
		return MethodType.methodType(void.class, types);
	}
    
    /**
     * Turns the builder into a String through a call site linked in cell 4.
     */
    private static String builderToString(StringBuilder builder) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(4);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(4, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle2(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType3()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(4, null, e);
			}
		}
		
		try
		{
			return (String)((CallSite)callSite.get()).getTarget().invokeExact(builder);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches the bootstrap handle for builderToString in cell 5.
     */
    private static MethodHandle bootstrapHandle2() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(5);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(5, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(5, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(5, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (StringBuilder)String, matching builderToString.
     */
    private static MethodType bootstrapType3() {
		Class<?>[] types = new Class[1];
		types[0] = StringBuilder.class;
		return MethodType.methodType(String.class, types);
	}
    
    /**
     * Returns the builder the call site yields after being given the builder and the flag.
     * compressIntoSlot chains this result into builderToString. The call site is linked in cell 6.
     */
    private static StringBuilder appendBool(StringBuilder builder, boolean flag) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(6);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(6, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle3(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType4()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(6, null, e);
			}
		}
		
		try
		{
			return (StringBuilder)((CallSite)callSite.get()).getTarget().invokeExact(builder, flag);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches the bootstrap handle for appendBool in cell 7.
     */
    private static MethodHandle bootstrapHandle3() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(7);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(7, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(7, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(7, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (StringBuilder, boolean)StringBuilder, matching appendBool.
     */
    private static MethodType bootstrapType4() {
		Class<?>[] types = new Class[2];
		types[0] = StringBuilder.class;
		types[1] = boolean.class;
		return MethodType.methodType(StringBuilder.class, types);
	}
    
    /**
     * Returns the builder yielded by the call site in cell 8 for the builder and text.
     * compressIntoSlot feeds it a new builder first.
     */
    private static StringBuilder appendText(StringBuilder builder, String text) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(8);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(8, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle4(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType5()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(8, null, e);
			}
		}
		
		try
		{
			return (StringBuilder)((CallSite)callSite.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches the bootstrap handle for appendText in cell 9.
     */
    private static MethodHandle bootstrapHandle4() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(9);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(9, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(9, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(9, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (StringBuilder, String)StringBuilder, matching appendText.
     */
    private static MethodType bootstrapType5() {
		Class<?>[] types = new Class[2];
		types[0] = StringBuilder.class;
		types[1] = String.class;
		return MethodType.methodType(StringBuilder.class, types);
	}
    
    /**
     * Returns the float yielded for the world's Random by the call site in cell 10.
     * compressIntoSlot scales it into the X offset of a spawned item.
     */
    private static float nextOffsetX(Random random) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(10);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(10, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle5(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType6()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(10, null, e);
			}
		}
		
		try
		{
			return (float)((CallSite)callSite.get()).getTarget().invokeExact(random);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 11 the bootstrap handle shared by all three offset wrappers;
     * each wrapper still links its own call site.
     */
    private static MethodHandle bootstrapHandle5() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(11);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(11, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(11, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(11, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (Random)float, the type shared by nextOffsetX, nextOffsetY and nextOffsetZ.
     */
    private static MethodType bootstrapType6() {
		Class<?>[] types = new Class[1];
		types[0] = Random.class;
		return MethodType.methodType(float.class, types);
	}
    
    /**
     * Same shape as nextOffsetX, with its call site cached in cell 12; gives the Y offset.
     */
    private static float nextOffsetY(Random random) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(12);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(12, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle5(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType6()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(12, null, e);
			}
		}
		
		try
		{
			return (float)((CallSite)callSite.get()).getTarget().invokeExact(random);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Same shape again, with its call site in cell 13; gives the Z offset.
     */
    private static float nextOffsetZ(Random random) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(13);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(13, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle5(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType6()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(13, null, e);
			}
		}
		
		try
		{
			return (float)((CallSite)callSite.get()).getTarget().invokeExact(random);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the int yielded for the grid by the call site in cell 14. compressIntoSlot uses it
     * as the loop bound for taking one item from each grid slot.
     */
    private static int getMatrixSize(RocketAssemblyInventory matrix) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(14);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(14, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle6(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType7()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(14, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(matrix);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 15 the bootstrap handle shared by every
     * (RocketAssemblyInventory)int wrapper.
     */
    private static MethodHandle bootstrapHandle6() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(15);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(15, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(15, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(15, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (RocketAssemblyInventory)int, used by getMatrixSize and the four slot-count wrappers.
     */
    private static MethodType bootstrapType7() {
		Class<?>[] types = new Class[1];
		types[0] = RocketAssemblyInventory.class;
		return MethodType.methodType(int.class, types);
	}
    
    /**
     * Passes grid, slot and amount to the call site in cell 16 and returns the ItemStack it
     * yields. compressIntoSlot calls it with amount 1 and ignores the returned stack.
     */
    private static ItemStack shrinkMatrixStack(RocketAssemblyInventory matrix, int slot, int amount) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(16);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(16, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle7(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType8()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(16, null, e);
			}
		}
		
		try
		{
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot, amount);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 17 the bootstrap handle shared by shrinkMatrixStack and
     * takeMatrixStack.
     */
    private static MethodHandle bootstrapHandle7() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(17);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(17, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(17, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(17, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (RocketAssemblyInventory, int, int)ItemStack, the type for taking an amount from a grid
     * slot.
     */
    private static MethodType bootstrapType8() {
		Class<?>[] types = new Class[3];
		types[0] = RocketAssemblyInventory.class;
		types[1] = int.class;
		types[2] = int.class;
		return MethodType.methodType(ItemStack.class, types);
	}
    
    /**
     * Returns the int yielded for the grid by the call site in cell 18. func_145839_a subtracts it
     * when sizing the own-slot array.
     */
    private static int getMatrixSlotsRead(RocketAssemblyInventory matrix) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(18);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(18, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle6(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType7()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(18, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(matrix);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the int from the call site in cell 19. func_145839_a uses it as the width of the
     * grid's index range when routing loaded stacks.
     */
    private static int getMatrixSlotsFromNbt(RocketAssemblyInventory matrix) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(19);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(19, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle6(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType7()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(19, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(matrix);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Passes grid, slot and stack to the call site in cell 20. It is used while loading to put
     * each saved grid stack back.
     */
    private static void setMatrixStack(RocketAssemblyInventory matrix, int slot, ItemStack stack) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(20);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(20, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle8(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType9()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(20, null, e);
			}
		}
		
		try
		{
			((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot, stack);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 21 the bootstrap handle shared by the two grid-setting wrappers.
     */
    private static MethodHandle bootstrapHandle8() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(21);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(21, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(21, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(21, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (RocketAssemblyInventory, int, ItemStack)void, the type for storing a stack into a grid
     * slot.
     */
    private static MethodType bootstrapType9() {
		Class<?>[] types = new Class[3];
		types[0] = RocketAssemblyInventory.class;
		types[1] = int.class;
		types[2] = ItemStack.class;
		return MethodType.methodType(void.class, types);
	}
    
    /**
     * Returns the int from the call site in cell 22. func_145841_b uses it as the number of grid
     * slots to save.
     */
    private static int getMatrixSlotsWrite(RocketAssemblyInventory matrix) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(22);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(22, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle6(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType7()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(22, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(matrix);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the grid stack the call site in cell 23 yields for a slot. func_145841_b uses it to
     * skip empty slots.
     */
    private static ItemStack getMatrixStack(RocketAssemblyInventory matrix, int slot) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(23);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(23, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle9(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType10()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(23, null, e);
			}
		}
		
		try
		{
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 24 the bootstrap handle shared by the three grid-reading
     * wrappers.
     */
    private static MethodHandle bootstrapHandle9() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(24);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(24, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(24, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(24, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (RocketAssemblyInventory, int)ItemStack, shared by the grid-reading wrappers and
     * removeMatrixStack.
     */
    private static MethodType bootstrapType10() {
		Class<?>[] types = new Class[2];
		types[0] = RocketAssemblyInventory.class;
		types[1] = int.class;
		return MethodType.methodType(ItemStack.class, types);
	}
    
    /**
     * Returns the stack from the call site in cell 25. func_145841_b writes this stack's data into
     * each saved tag.
     */
    private static ItemStack getMatrixStackNbt(RocketAssemblyInventory matrix, int slot) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(25);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(25, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle9(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType10()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(25, null, e);
			}
		}
		
		try
		{
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the int from the call site in cell 26. func_70302_i_ adds it to the own-slot count
     * to get the flat inventory size.
     */
    private static int getMatrixSlotsCount(RocketAssemblyInventory matrix) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(26);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(26, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle6(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType7()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(26, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(matrix);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the stack from the call site in cell 27. func_70301_a uses it for every flat slot
     * past the own slots.
     */
    private static ItemStack getMatrixStackSlot(RocketAssemblyInventory matrix, int slot) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(27);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(27, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle9(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType10()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(27, null, e);
			}
		}
		
		try
		{
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Passes grid, slot and amount to the call site in cell 28. A null result tells func_70298_a
     * that nothing was taken, so producingStack is left alone.
     */
    private static ItemStack takeMatrixStack(RocketAssemblyInventory matrix, int slot, int amount) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(28);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(28, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle7(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType8()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(28, null, e);
			}
		}
		
		try
		{
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot, amount);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the stack from the call site in cell 29, which is linked through its own bootstrap
     * handle. It serves func_70304_b for grid slots.
     */
    private static ItemStack removeMatrixStack(RocketAssemblyInventory matrix, int slot) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(29);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(29, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle10(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType10()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(29, null, e);
			}
		}
		
		try
		{
			return (ItemStack)((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 30 the bootstrap handle used only by removeMatrixStack.
     */
    private static MethodHandle bootstrapHandle10() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(30);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(30, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(30, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(30, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * Passes grid, slot and stack to the call site in cell 31; func_70299_a uses it for grid slots
     * before refreshing producingStack.
     */
    private static void setMatrixStackSlot(RocketAssemblyInventory matrix, int slot, ItemStack stack) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(31);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(31, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle8(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType9()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(31, null, e);
			}
		}
		
		try
		{
			((CallSite)callSite.get()).getTarget().invokeExact(matrix, slot, stack);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the boolean from the call site in cell 32 for the list and value. func_94128_d uses
     * it to skip base slots that are already dropped.
     */
    private static boolean listContains(ArrayList list, Object value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(32);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(32, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle11(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType11()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(32, null, e);
			}
		}
		
		try
		{
			return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(list, value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 33 the bootstrap handle shared by the three list-membership
     * wrappers.
     */
    private static MethodHandle bootstrapHandle11() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(33);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(33, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(33, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(33, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (ArrayList, Object)boolean, shared by the membership wrappers and the two add wrappers.
     */
    private static MethodType bootstrapType11() {
		Class<?>[] types = new Class[2];
		types[0] = ArrayList.class;
		types[1] = Object.class;
		return MethodType.methodType(boolean.class, types);
	}
    
    /**
     * Returns the Integer the call site in cell 34 yields for an int, so slot numbers can be
     * compared against list entries.
     */
    private static Integer boxInt(int value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(34);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(34, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle12(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType12()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(34, null, e);
			}
		}
		
		try
		{
			return (Integer)((CallSite)callSite.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 35 the bootstrap handle shared by all five int-to-Integer
     * wrappers.
     */
    private static MethodHandle bootstrapHandle12() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(35);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(35, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(35, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(35, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (int)Integer, the type of every boxing wrapper.
     */
    private static MethodType bootstrapType12() {
		Class<?>[] types = new Class[1];
		types[0] = int.class;
		return MethodType.methodType(Integer.class, types);
	}
    
    /**
     * Same membership check as listContains, but linked separately in cell 36. It tests the later
     * slots in the duplicate scan.
     */
    private static boolean listContainsB(ArrayList list, Object value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(36);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(36, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle11(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType11()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(36, null, e);
			}
		}
		
		try
		{
			return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(list, value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Boxing through the call site in cell 37, used for the later slot index in the duplicate
     * scan.
     */
    private static Integer boxIntB(int value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(37);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(37, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle12(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType12()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(37, null, e);
			}
		}
		
		try
		{
			return (Integer)((CallSite)callSite.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Passes list and value to the call site in cell 38 and returns its boolean. It records the
     * later slot when that slot holds at least as many items.
     */
    private static boolean listAdd(ArrayList list, Object value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(38);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(38, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle13(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType11()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(38, null, e);
			}
		}
		
		try
		{
			return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(list, value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 39 the bootstrap handle shared by both add wrappers.
     */
    private static MethodHandle bootstrapHandle13() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(39);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(39, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(39, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(39, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * Boxing through the call site in cell 40 for the later slot that is about to be dropped.
     */
    private static Integer boxIntC(int value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(40);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(40, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle12(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType12()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(40, null, e);
			}
		}
		
		try
		{
			return (Integer)((CallSite)callSite.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Same shape as listAdd, linked in cell 41. It records the base slot when the later stack is
     * smaller.
     */
    private static boolean listAddB(ArrayList list, Object value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(41);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(41, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle13(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType11()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(41, null, e);
			}
		}
		
		try
		{
			return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(list, value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Boxing through the call site in cell 42 for the base slot that is about to be dropped.
     */
    private static Integer boxIntD(int value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(42);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(42, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle12(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType12()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(42, null, e);
			}
		}
		
		try
		{
			return (Integer)((CallSite)callSite.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the int from the call site in cell 43. func_94128_d tests whether it is above 0 to
     * decide if any filtering is needed.
     */
    private static int listSize(ArrayList list) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(43);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(43, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle14(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType13()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(43, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(list);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 44 the bootstrap handle shared by listSize and listCount.
     */
    private static MethodHandle bootstrapHandle14() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(44);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(44, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(44, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(44, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (ArrayList)int, matching listSize and listCount.
     */
    private static MethodType bootstrapType13() {
		Class<?>[] types = new Class[1];
		types[0] = ArrayList.class;
		return MethodType.methodType(int.class, types);
	}
    
    /**
     * Returns the int from the call site in cell 45. It is subtracted from the fixed list's length
     * to size the filtered result.
     */
    private static int listCount(ArrayList list) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(45);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(45, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle14(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType13()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(45, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(list);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Membership check linked in cell 46. It is used while copying the fixed list to leave out
     * dropped slots.
     */
    private static boolean listContainsC(ArrayList list, Object value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(46);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(46, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle11(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType11()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(46, null, e);
			}
		}
		
		try
		{
			return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(list, value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Boxing through cell 47 for each fixed-list entry that is checked while copying.
     */
    private static Integer boxIntE(int value) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(47);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(47, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle12(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType12()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(47, null, e);
			}
		}
		
		try
		{
			return (Integer)((CallSite)callSite.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the List that the call site in cell 48 yields with no arguments.
     * isItemCompressorInput iterates it as IRecipe values.
     */
    private static List getRecipes() {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(48);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(48, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle15(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType14()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(48, null, e);
			}
		}
		
		try
		{
			return (List)((CallSite)callSite.get()).getTarget().invokeExact();
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 49 the bootstrap handle for getRecipes.
     */
    private static MethodHandle bootstrapHandle15() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(49);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(49, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(49, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(49, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * ()List: no arguments, List result.
     */
    private static MethodType bootstrapType14() {
		Class<?>[] types = new Class[0];
		return MethodType.methodType(List.class, types);
	}
    
    /**
     * Returns the Iterator the call site in cell 50 yields for a list. It drives the loop over a
     * shapeless recipe's copied inputs.
     */
    private static Iterator listIterator(ArrayList list) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(50);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(50, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle16(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType15()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(50, null, e);
			}
		}
		
		try
		{
			return (Iterator)((CallSite)callSite.get()).getTarget().invokeExact(list);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 51 the bootstrap handle shared by both iterator wrappers.
     */
    private static MethodHandle bootstrapHandle16() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(51);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(51, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(51, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(51, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (ArrayList)Iterator, matching the iterator wrappers.
     */
    private static MethodType bootstrapType15() {
		Class<?>[] types = new Class[1];
		types[0] = ArrayList.class;
		return MethodType.methodType(Iterator.class, types);
	}
    
    /**
     * Same as listIterator, linked in cell 52. It walks the alternatives inside one ingredient
     * list.
     */
    private static Iterator listIteratorB(ArrayList list) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(52);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(52, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle16(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType15()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(52, null, e);
			}
		}
		
		try
		{
			return (Iterator)((CallSite)callSite.get()).getTarget().invokeExact(list);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Returns the int the call site in cell 53 yields for a Random and a bound.
     * isItemCompressorInput accepts the item only when this is 0.
     */
    private static int randomIntBelow(Random random, int bound) {
		TileEntityRocketAssemblyMachine.Linkage callSite = TileEntityRocketAssemblyMachine.Linkage.cells.get(53);
		if (callSite == null)
		{
			try
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(53, TileEntityRocketAssemblyMachine.Linkage.link(TileEntityRocketAssemblyMachine.bootstrapHandle17(), MethodHandles.lookup(), "", TileEntityRocketAssemblyMachine.bootstrapType16()), null);
			}
			catch (LinkageError e)
			{
				callSite = TileEntityRocketAssemblyMachine.Linkage.store(53, null, e);
			}
		}
		
		try
		{
			return (int)((CallSite)callSite.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable error) {throw TileEntityRocketAssemblyMachine.Linkage.rethrow(error);}
	}
    
    /**
     * Resolves and caches in cell 54, the last of the 55 cells, the bootstrap handle for
     * randomIntBelow.
     */
    private static MethodHandle bootstrapHandle17() {
		TileEntityRocketAssemblyMachine.Linkage lookup = TileEntityRocketAssemblyMachine.Linkage.cells.get(54);
		if (lookup == null)
		{
			try
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(54, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", TileEntityRocketAssemblyMachine.bootstrapType0()), null);
			}
			catch (ReflectiveOperationException e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(54, null, TileEntityRocketAssemblyMachine.Linkage.toError(e));
			}
			catch (LinkageError e)
			{
				lookup = TileEntityRocketAssemblyMachine.Linkage.store(54, null, e);
			}
		}
		
		return (MethodHandle)lookup.get();
	}
    
    /**
     * (Random, int)int, matching randomIntBelow.
     */
    private static MethodType bootstrapType16() {
		Class<?>[] types = new Class[2];
		types[0] = Random.class;
		types[1] = int.class;
		return MethodType.methodType(int.class, types);
	}
    
    // Caches each resolved call site or handle, or the error raised while resolving it, per cell index
    private static final class Linkage
	{
		/**
		 * The resolved CallSite or MethodHandle; it is null when resolution failed.
		 */
		final Object value;
		/**
		 * The failure kept from resolution. When it is set, get throws it instead of returning
		 * value.
		 */
		final LinkageError error;
		
		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}
		
		/**
		 * 55 cells, indices 0 to 54, one for each wrapper call site and bootstrap handle in this
		 * class. Atomic access lets racing first calls agree on one stored entry.
		 */
		static final AtomicReferenceArray<TileEntityRocketAssemblyMachine.Linkage> cells = new AtomicReferenceArray<TileEntityRocketAssemblyMachine.Linkage>(55);
		
		/**
		 * Only the first store into an empty cell wins. A caller that lost the race gets the
		 * winner's entry back, so every thread uses the same call site or the same error for a
		 * given index.
		 */
		static TileEntityRocketAssemblyMachine.Linkage store(int slot, Object value, LinkageError error)
		{
			cells.compareAndSet(slot, null, new TileEntityRocketAssemblyMachine.Linkage(value, error));
			return cells.get(slot);
		}
		
		/**
		 * Throws the stored error, if there is one, on every access, so a failed link fails the
		 * same way on each call.
		 */
		Object get()
		{
			if (error != null)
			throw error;
			return value;
		}
		
		/**
		 * Invokes the bootstrap handle with the lookup, name and MethodType and checks its result.
		 */
		static Object link(MethodHandle bootstrap, Object... parameters)
		{
			try
			{
				Object result = bootstrap.invokeWithArguments(parameters);
				// A bootstrap that returns anything other than a CallSite is rejected.
				if (result instanceof CallSite == false) throw new ClassCastException();
				// parameters[2] is the MethodType passed by the wrappers. The target must have
				// exactly that type, or the wrappers' invokeExact calls could not match it.
				if (((CallSite)result).getTarget().type().equals(parameters[2]) == false) throw new WrongMethodTypeException();
				return result;
			}
			catch (Error e)
			{
				// Errors, including the two checks above, pass through unchanged.
				throw e;
			}
			catch (Throwable t)
			{
				// Any other throwable from the bootstrap is wrapped as a BootstrapMethodError,
				// which is a LinkageError that the wrappers' catch blocks can cache.
				throw new BootstrapMethodError(t);
			}
		}
		
		/**
		 * Runs a bootstrap whose first parameter is a Lookup and returns its result checked
		 * against the Class in parameters[2].
		 */
		static Object constant(MethodHandle bootstrap, Object... parameters)
		{
			try
			{
				// Requires at least two parameters and a Lookup as the first one; otherwise it
				// throws a BootstrapMethodError.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				Class<?> type = (Class<?>)parameters[2];
				// Passes the bootstrap result through identity(type), which converts it to the
				// requested class or fails on a mismatch.
				return MethodHandles.identity(type).invoke(bootstrap.invokeWithArguments(parameters));
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable t)
			{
				throw new BootstrapMethodError(t);
			}
		}
		
		/**
		 * Maps a reflective exception to the LinkageError subclass of the same kind. A
		 * LinkageError cause is returned as it is, and anything unmatched becomes an
		 * IncompatibleClassChangeError.
		 */
		static LinkageError toError(ReflectiveOperationException e)
		{
			if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) result = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
			// Keeps the original cause, or the exception itself when it has none, so the stack
			// trace leads back to the lookup failure.
			result.initCause(e.getCause() == null ? e : e.getCause());
			return result;
		}
		
		/**
		 * Throws any throwable without wrapping it or declaring it, by casting it to the type
		 * parameter. The RuntimeException return type lets callers write throw rethrow(error) so
		 * the compiler sees the method ends there.
		 */
		static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
		{
			throw (T)t;
		}
	}
}
