/*
 * Runs a powered crafting machine. A crafting grid held in rocketCraftMatrix yields a cached
 * result stack in producingStack. While energy lasts, each server update advances processTicks
 * until the tier-scaled time is reached; then the result moves into output slot 1 and one item is
 * taken from every grid slot. The inventory methods number the two containingItems slots first and
 * the grid slots after them, so index 2 and up map onto the grid, and grid writes call updateInput
 * to refresh the result. Most item, list and grid calls go through lazily linked call sites cached
 * in Linkage.cells, whose targets come from the bind methods and their _cache.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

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

public class TileEntityRocketAssemblyMachine extends TileBaseElectricBlock implements IInventory, ISidedInventory, IPacketReceiver
{
	/**
	 * Base job length in ticks, scaled by the energy config coefficient: a coefficient of 1 gives
	 * 600 ticks and 0.5 gives 300. It is a static final computed while the class initialises, so a
	 * coefficient changed afterwards does not alter it.
	 */
	public static final float PROCESS_TIME_REQUIRED_BASE = (600F* GSConfigEnergy.coefficientSpeedRocketAssembly);	
	
	/**
	 * Ticks the current job needs, synced to the client side. It is recomputed from the powering
	 * tier on every update in which a craft is possible.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public float processTimeRequired = PROCESS_TIME_REQUIRED_BASE;
	
	/**
	 * Progress toward processTimeRequired, also synced to the client. It is zeroed whenever energy
	 * or a valid result is missing, so an interrupted job starts again from nothing.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int processTicks = 0;
	
	/**
	 * Cached grid result; null blocks crafting in canCompress. Only updateInput writes it, so it
	 * stays stale after a grid change until updateInput runs.
	 */
	private ItemStack producingStack = null;
	/**
	 * Update counter that drives the every-100 cadence of slowDischarge. It advances on both
	 * client and server.
	 */
	private long ticks;
	
	/**
	 * Shared by all instances; read only by the roll in isItemCompressorInput when several
	 * shapeless inputs match.
	 */
	private static Random rand = new Random();
	
	/**
	 * Machine-owned slots: index 0 is the battery slot returned by getBatteryInSlot and index 1 is
	 * the output slot filled by compressIntoSlot. The array is reallocated when NBT is loaded.
	 */
	private ItemStack[] containingItems;
	/**
	 * Crafting grid whose slots follow the machine slots in the combined index space used by every
	 * inventory method below.
	 */
	public RocketAssemblyInventory rocketCraftMatrix;
	
	/**
	 * Read in this class only when compressIntoSlot builds the string passed to printLine; it has
	 * no effect on crafting.
	 */
	public boolean switchMode = false;

	/**
	 * Table of call sites with one entry per bind method, allocated on first bind. Volatile, so a
	 * newly assigned array reference is seen by other threads.
	 */
	private static transient volatile Object[] _cache;
		
	/**
	 * Starts with two machine slots and an empty grid, caps energy extraction per operation at 90
	 * in hard mode and 75 otherwise, and sets tier 1.
	 */
	public TileEntityRocketAssemblyMachine() 
	{
		super();
		this.containingItems = new ItemStack[2];
		this.rocketCraftMatrix = new RocketAssemblyInventory();
		
		storage.setMaxExtract(ConfigManagerCore.hardMode ? 90.0F : 75.0F);
        this.setTierGC(1);
	}

	/**
	 * Per-tick update. The server side checks energy and the cached result, counts progress, and
	 * on completion plays a sound, zeroes progress, produces output and marks the tile changed.
	 * Both sides then advance the ticks counter.
	 */
	@Override
	public void func_145845_h() 
	{
		// The base electric update runs before this tick's energy flag is read below.
		super.func_145845_h();

		// Crafting happens only where the world is not remote; clients see the progress through
		// the networked fields.
		if (!this.field_145850_b.field_72995_K) 
		{
			boolean updateClient = false;

			if (this.hasEnoughEnergyToRun) 
			{
				if (this.canCompress()) 
				{
					// Progress moves only while both the energy flag and canCompress hold; the two
					// else branches below zero it otherwise.
					++this.processTicks;
					// Higher powering tiers shorten the job. With a base of 600, tier 1 gives
					// 1200/2 = 600 ticks, tier 2 gives 1200/3 = 400 and tier 3 gives 1200/4 = 300.
					this.processTimeRequired = PROCESS_TIME_REQUIRED_BASE * 2.0F / (1 + this.poweredByTierGC);

					// Uses >= rather than ==. If the tier rises mid-job, the required time can
					// drop below the current count, for example from 600 to 400 while processTicks
					// is 500, and the job still completes on the next tick.
					if (this.processTicks >= this.processTimeRequired) 
					{
						// Plays the completion sound at the block corner coordinates with volume
						// 0.2 and pitch 0.5, before the output is produced.
						this.field_145850_b.func_72908_a((double) this.field_145851_c, (double) this.field_145848_d,
							(double) this.field_145849_e, TileEntitySolarWind$TileEntityStorageModule.鬙(""),0.2F, 0.5F);
						// Zeroed before compressIntoSlot, so the next job starts fresh even if
						// compressIntoSlot ends up producing nothing.
						this.processTicks = 0;
						this.compressIntoSlot(1);
						
						updateClient = true;
					}
				}
				else
					this.processTicks = 0;
			}
			else
				this.processTicks = 0;

			// Marks the tile changed only when an item was produced, so unchanged ticks do not
			// flag the inventory for saving.
			if (updateClient) this.func_70296_d();
		}

		// Resets at the largest long before incrementing, so the counter never wraps to a negative
		// value and the modulo test in slowDischarge stays non-negative.
		if (ticks >= Long.MAX_VALUE) 
			ticks = 0L;
		ticks++;
	}
	
	/**
	 * Opening the inventory needs no bookkeeping here, and neither does closing it below.
	 */
	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}
	
	/**
	 * Takes 1 unit from stored energy whenever ticks is a multiple of 100, that is once every 100
	 * updates of this tile.
	 */
	public void slowDischarge()
	{
		if(ticks % 100L == 0) 
        {
            this.storage.extractEnergyGC(1.0F, false);
        }
	}
	
	/**
	 * A craft is possible only with a cached result and an output slot that is empty or holds the
	 * same item with room for the whole result.
	 */
	private boolean canCompress() 
	{
		if (this.producingStack == null) 
			return false;
		else if (this.containingItems[1] == null) 
			return true;
		else if (this.containingItems[1] != null && this.containingItems[1].func_77969_a(this.producingStack)) 
		{
			int count = this.containingItems[1] == null ? 0 : this.containingItems[1].field_77994_a + this.producingStack.field_77994_a;
			// Both the 64-item slot limit and the item's own maximum must hold. Output 60 plus
			// result 4 gives 64 and passes; 61 plus 4 gives 65 and fails; an item with maximum 16
			// fails at 12 plus 5 = 17.
			return count <= this.func_70297_j_() && count <= this.producingStack.func_77976_d();
		} 
		else 
			return false;
	}

	/**
	 * Recomputes producingStack from the grid and world. It must run after any grid change,
	 * otherwise canCompress keeps judging by the old result.
	 */
	public void updateInput() 
	{
		this.producingStack = findProducingStack(rocketCraftMatrix, this.field_145850_b);
	}

	/**
	 * Produces one craft into the given slot and then consumes one item from every grid slot. The
	 * tick update calls it with slot 1, right after canCompress passed on the same tick.
	 */
	private void compressIntoSlot(int outputSlot) 
	{
		// Builds a string from a prefix and the switchMode flag and hands it to printLine on every
		// finished job; nothing below depends on it.
		printLine(builderToString(appendBoolean(appendString(new StringBuilder(), ""), this.switchMode )));
		
		// Repeats the check inside this method; when it fails, nothing is produced and nothing is
		// consumed from the grid.
		if (this.canCompress()) 
		{
			final ItemStack outputStack = this.producingStack;
			if (this.containingItems[outputSlot] == null) 
			{
				// Stores a copy, so the output slot never shares the cached producingStack object;
				// later additions to the slot would otherwise change the cached result too.
				this.containingItems[outputSlot] = outputStack.func_77946_l();
			} else if (this.containingItems[outputSlot].func_77969_a(outputStack)) 
			{
				// When the combined count would pass 64, each item above 64 is spawned as a
				// one-item entity near the block.
				if (this.containingItems[outputSlot].field_77994_a + outputStack.field_77994_a > 64) 
				{
					for (int dropIndex = 0; dropIndex < this.containingItems[outputSlot].field_77994_a + outputStack.field_77994_a - 64; ++dropIndex) 
					{
						float spread = 0.7F;
						// With spread 0.7 the offset is 0.7r + 0.15. A draw r of 0 gives 0.15, 0.5
						// gives the block centre 0.5 and 1 gives 0.85, so drops appear inside the
						// block's bounds.
						double offsetX = nextOffsetX(this.field_145850_b.field_73012_v) * spread + (1.0F - spread)
								* 0.5D;
						double offsetY = nextOffsetY(this.field_145850_b.field_73012_v) * spread + (1.0F - spread)
								* 0.5D;
						double offsetZ = nextOffsetZ(this.field_145850_b.field_73012_v) * spread + (1.0F - spread)
								* 0.5D;
						// Each drop carries one item with the result's item and damage value; the
						// result's NBT data is not passed to the new stack.
						EntityItem entityItem = new EntityItem(this.field_145850_b, (double) this.field_145851_c + offsetX,
								(double) this.field_145848_d + offsetY, (double) this.field_145849_e + offsetZ,
								new ItemStack(outputStack.func_77973_b(), 1, outputStack.func_77960_j()));
						// Drops get a short pickup delay of 10 ticks.
						entityItem.field_145804_b = 10;
						this.field_145850_b.func_72838_d(entityItem);
					}

				}
				// The full result size is added to the slot after any drops have been spawned.
				this.containingItems[outputSlot].field_77994_a += outputStack.field_77994_a;
			}
			
			// Takes one item from every grid slot up to craftSlotCount, one pass per craft. The
			// amount does not depend on the recipe's layout.
			for(int i = 0; i < craftSlotCount(rocketCraftMatrix); i++)
			{
				shrinkMatrixStack(rocketCraftMatrix, i, 1);
			}

			// Refreshes the result, because consuming may have emptied slots or broken the
			// pattern; the next update's canCompress reads the new value.
			this.updateInput();		
		}
	}
	
	/**
	 * Loads progress and the combined slot list written by func_145841_b, splitting the entries
	 * between machine slots and grid slots by index.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt) 
	{
		super.func_145839_a(nbt);
		// Progress is restored, so a saved job resumes at its saved tick count.
		this.processTicks = nbt.func_74762_e(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""));
		// Tag type 10 selects the compound entries of the list.
		final NBTTagList list = nbt.func_150295_c(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), 10);
		// Sized as the combined count minus the grid count. When both grid counts agree, the array
		// keeps its current length of 2, and each saved entry is then sorted by index below.
		this.containingItems = new ItemStack[this.func_70302_i_() - matrixSlotCount(rocketCraftMatrix)];
		for (int i = 0; i < list.func_74745_c(); ++i) 
		{
			final NBTTagCompound itemTag = list.func_150305_b(i);
			// Masking with 255 reads the stored byte as an unsigned value from 0 to 255, undoing
			// the byte cast made on save.
			final int slot = itemTag.func_74771_c(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")) & 255;
			// Indices below the machine count fill containingItems. The next grid-count indices
			// fill the grid with the machine count subtracted, so with 2 machine slots saved slot
			// 5 becomes grid slot 3. Higher indices are ignored.
			if (slot < this.containingItems.length) 
			{
				this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
			} 
			else if(slot < this.containingItems.length + matrixSlotCountLoad(rocketCraftMatrix))
			{
				loadMatrixStack(rocketCraftMatrix, (slot - containingItems.length), ItemStack.func_77949_a(itemTag));
			}
		}
		// Rebuilds the cached result from the loaded grid; without it no job could start until the
		// grid was next changed.
		this.updateInput();
	}

	/**
	 * Writes progress and one list of slot-tagged stacks. Machine slots are tagged with their own
	 * index and grid slots with an offset, matching the layout func_145839_a reads.
	 */
	@Override
	public void func_145841_b(NBTTagCompound nbt) 
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a(TileEntitySolarWind$TileEntityStorageModule.鬙(""), this.processTicks);
		final NBTTagList list = new NBTTagList();
		// Empty machine slots are skipped, so only occupied slots appear in the list.
		for (int i = 0; i < this.containingItems.length; ++i) 
		{
			if (this.containingItems[i] != null) 
			{
				final NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a(TileEntitySolarWind$TileEntityStorageModule.鬙(""), (byte) i);
				this.containingItems[i].func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}
		// Grid slots are tagged after the machine slots with an offset of containingItems.length,
		// so grid slot 0 is saved as slot 2.
		for (int i = 0; i < matrixSlotCountSave(rocketCraftMatrix); ++i) 
		{
			if (getMatrixStackIfPresent(rocketCraftMatrix, i) != null) 
			{
				final NBTTagCompound itemTag = new NBTTagCompound();
				// The byte cast turns indices above 127 into negative bytes, and the & 255 on load
				// maps them back, so up to 256 combined slots round-trip.
				itemTag.func_74774_a(TileEntitySolarWind$TileEntityStorageModule.鬙(""), (byte) (i + this.containingItems.length));
				getMatrixStack(rocketCraftMatrix, i).func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}
		// Stacks from both ranges are stored in a single list under one key.
		nbt.func_74782_a(TileEntitySolarWind$TileEntityStorageModule.鬙(""), list);
	}

	/**
	 * Combined slot count: the machine slots plus every grid slot.
	 */
	@Override
	public int func_70302_i_() 
	{
		return this.containingItems.length + matrixSlotCountTotal(rocketCraftMatrix);
	}

	@Override
	public ItemStack func_70301_a(int slot) 
	{
		// Indices at or above the machine count map into the grid: index 2 becomes grid slot 0 and
		// index 11 becomes grid slot 9. Lower indices read containingItems directly, and a
		// negative index throws an array bounds exception.
		if (slot >= this.containingItems.length) 
		{
			return getMatrixStackAt(rocketCraftMatrix, slot - this.containingItems.length);
		}
		return this.containingItems[slot];
	}

	/**
	 * Removes up to amount items from a slot. The grid branch hands the work to splitMatrixStack;
	 * the machine branch either takes the whole stack or splits part of it off.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) 
	{
		if (slot >= this.containingItems.length) 
		{
			final ItemStack stack = splitMatrixStack(rocketCraftMatrix, slot - this.containingItems.length, amount);
			// Only a successful removal changes the grid, so only then is the result recomputed.
			if (stack != null) 			
				this.updateInput();
			return stack;
		}
		if (this.containingItems[slot] != null) 
		{
			ItemStack removed;
			// Asking for at least the whole stack returns the stored object itself and empties the
			// slot.
			if (this.containingItems[slot].field_77994_a <= amount) 
			{
				removed = this.containingItems[slot];
				this.containingItems[slot] = null;
				return removed;
			}
			// Otherwise amount items are split off the stored stack. The zero check then clears a
			// slot that the split left empty.
			removed = this.containingItems[slot].func_77979_a(amount);
			if (this.containingItems[slot].field_77994_a == 0) 			
				this.containingItems[slot] = null;
			return removed;
		} 
		else 		
			return null;
	}

	/**
	 * Removes and returns the whole stack in a slot, taking grid indices through
	 * removeMatrixStack.
	 */
	@Override
	public ItemStack func_70304_b(int slot) 
	{
		if (slot >= this.containingItems.length) 
		{
			final ItemStack stack = removeMatrixStack(rocketCraftMatrix, slot - this.containingItems.length);
			return stack;
		}
		if (this.containingItems[slot] != null) 
		{
			final ItemStack removed = this.containingItems[slot];
			this.containingItems[slot] = null;
			return removed;
		} 
		else 		
			return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) 
	{
		// Grid writes go through setMatrixStackAt and refresh the cached result. Machine writes
		// are stored directly.
		if (slot >= this.containingItems.length) 
		{
			setMatrixStackAt(rocketCraftMatrix, slot - this.containingItems.length, stack);
			this.updateInput();
		} 
		else 
		{
			this.containingItems[slot] = stack;
			// Oversized stacks are clamped in place to 64, which also changes the caller's stack
			// object. A null stack simply clears the slot.
			if (stack != null && stack.field_77994_a > this.func_70297_j_()) 			
				stack.field_77994_a = this.func_70297_j_();
		}
	}

	/**
	 * The inventory name is the translation of a fixed key.
	 */
	@Override
	public String func_145825_b() 
	{
		return GCCoreUtil.translate(TileEntitySolarWind$TileEntityStorageModule.鬙(""));
	}

	@Override
	public int func_70297_j_() 
	{
		return 64;
	}

    /**
     * Usable only while this tile is still the one at its position and the player is within
     * squared distance 64 of the block centre, which is 8 blocks.
     */
    @Override
    public boolean func_70300_a(EntityPlayer entityplayer)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && entityplayer.func_70092_e((double) this.field_145851_c + 0.5D, (double) this.field_145848_d + 0.5D, (double) this.field_145849_e + 0.5D) <= 64.0D;
    }
    
    /**
     * Always reports a custom name.
     */
    @Override
    public boolean func_145818_k_() 
    {
		return true;
	}

	/**
	 * No slot accepts items through this check, so func_102007_a below refuses every automated
	 * insertion as well.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack) 
	{
		return false;
	}

	/**
	 * Chooses the slots automation may see from each side. The bottom side sees only the output;
	 * the other sides see the battery and grid slots, minus grid slots hidden by a duplicate-stack
	 * scan.
	 */
	@Override
	public int[] func_94128_d(int side) 
	{
        // The bottom side, 0, exposes only output slot 1.
        if (side == 0)
        {
            return new int[]{1};
        }
        else
        {
        	// Other sides start from battery slot 0 and grid slots 2 to 11; output slot 1 is never
        	// listed here.
        	int[] slots = {0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            ArrayList<Integer> itemsGotten = new ArrayList<Integer>();
            // Pairwise scan over slots 3 to 11 that treats itemsGotten as the set of hidden slots.
            // For the first later slot holding an equal item, the larger or equal of the two is
            // hidden. Slot 3 with 10 and slot 5 with 20 of one item hides 5; with 20 and 10 it
            // hides 3. Slot 2 is never compared.
            for (int slot = 3; slot < 12; slot++)
            {
            	// Slots already hidden are skipped both as the current slot and as the later slot,
            	// so no index enters the set twice. That keeps the result size computed below
            	// exact.
            	if (isListed(itemsGotten, boxedIndex(slot))) 
            		continue;
            	
            	final ItemStack stack = func_70301_a(slot);
            	if(stack == null || stack.field_77994_a <= 0) 
            		continue;
            	
            	for(int other = slot + 1; other < 12; other++)
            	{
            		if (isListedSecond(itemsGotten, boxedNextIndex(other))) continue;
                	final ItemStack otherStack = func_70301_a(other);
            		if(otherStack != null && stack.func_77969_a(otherStack))
            		{
            			// On a tie the later slot is hidden.
            			if(otherStack.field_77994_a >= stack.field_77994_a)
            			{
            				listAddPair(itemsGotten, boxedPairIndex(other));
            				break;
            			}
            			else
            			{
            				listAddSingle(itemsGotten, boxedFirstIndex(slot));
            				break;
            			}
            		}
            	}
            }
            // When nothing is hidden, the candidate array is returned unchanged.
            if (listSize(itemsGotten) > 0)
            {
            	// Every hidden index lies in 3 to 11 and appears once among the candidates, so
            	// subtracting the hidden count gives exactly the number of writes below.
            	int[] itemsIntArray = new int[slots.length - listCount(itemsGotten)];
            	for (int i = 0, written = 0; i < slots.length; i++)
            	{
            		// Position 0, slot 0, is kept without a lookup; every other candidate is kept
            		// only if it is not hidden.
            		if ((i <= 0) || !isListedLater(itemsGotten, boxedSkipIndex(slots[i])))
            		{
            			itemsIntArray[written++] = slots[i];
            		}
            	}
            	return itemsIntArray;
            }
            return slots;
        }
    }

	/**
	 * Delegates to func_94041_b, so insertion is refused on every side.
	 */
	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side) 
	{
		return this.func_94041_b(slot, stack);
	}

	/**
	 * Automation may pull only from output slot 1; the side is not checked here.
	 */
	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) 
	{
		return slot == 1;
	}
	
	/**
	 * Reports energy use only while a job has progress above 0.
	 */
	@Override
    public boolean shouldUseEnergy() 
    {
        return this.processTicks > 0; 
    }

	/**
	 * The input side is the low two metadata bits plus 2, giving the horizontal directions 2 to 5.
	 * Metadata 1 gives 3, which ForgeDirection maps to south.
	 */
	@Override
	public ForgeDirection getElectricInputDirection() 
	{
		return ForgeDirection.getOrientation((func_145832_p() & 3) + 2);
	}

	/**
	 * Slot 0 serves as the battery slot.
	 */
	@Override
	public ItemStack getBatteryInSlot() 
	{
		return this.func_70301_a(0);
	}
    
    /**
     * Checks a stack against recipes from getCompressorRecipes. A shaped recipe matches on any
     * equal item. The first shapeless recipe with matching inputs ends the scan: true for exactly
     * one match, a random answer for several.
     */
    public static boolean isItemCompressorInput(ItemStack stack) 
    {
		final List<IRecipe> recipes = getCompressorRecipes();
		for (final IRecipe checkRecipe : recipes) 
		{
			if (checkRecipe instanceof ShapedRecipes) 
			{
				final ShapedRecipes recipe = (ShapedRecipes) checkRecipe;
				for (final ItemStack item : recipe.field_77574_d) 
				{
					// Damage 32767 in a recipe item acts as a wildcard, so any damage of that item
					// matches; otherwise the damage values must be equal.
					if (item != null && stack.func_77973_b() == item.func_77973_b() && (item.func_77960_j() == 32767 || stack.func_77960_j() == item.func_77960_j()))
						return true;
				}
			} 
			else if (checkRecipe instanceof ShapelessOreRecipe) 
			{
				final ShapelessOreRecipe recipe = (ShapelessOreRecipe) checkRecipe;
				
				int count = 0;
				// Iterates over a new list built from the recipe's inputs.
				Iterator<Object> inputs = listIterator(new ArrayList<Object>(recipe.getInput()));
	            while (inputs.hasNext())
	            {
	                Object in = inputs.next();
	                if (in instanceof ItemStack)
	                {
	                	if (OreDictionary.itemMatches((ItemStack) in, stack, false))
	                	{
	                		count++;
	                	}
	                }
	                else if (in instanceof ArrayList)
	                {
	                    // An input given as a list of alternatives counts at most once, at its
	                    // first matching option.
	                    Iterator<ItemStack> options = listIteratorSecond((ArrayList<ItemStack>) in);
	                    while (options.hasNext())
	                    {
	                    	if (OreDictionary.itemMatches(options.next(), stack, false))
		                	{
	                    		count++;
	                    		break;
	                    	}
	                    }
	                }
	            }
	            // A shapeless recipe with no matching input is skipped, and the scan moves to the
	            // next recipe.
	            if (count == 0)
	            {
	            	continue;
	            }
	            // Exactly one matching input returns true at once.
	            if (count == 1) return true;
	            
	            // Several matches end the scan with a random answer: true only when randomIndex
	            // returns 0 for bound count. With count 3, only a roll of 0 yields true. Later
	            // recipes are not checked.
	            int roll = randomIndex(rand, count);
	            return (roll == 0);
			}
		}
		return false;
	}

	// Call sites below are linked lazily on first use through the bootstrap methods and cached in Linkage.cells.

    private static ItemStack findProducingStack(IInventory inventory, World world)
	{
		// Reads cell 0. On first use it links a call site of type (IInventory, World) to ItemStack
		// through producingStackBootstrap and stores it, or stores the LinkageError; later calls
		// reuse the stored outcome and never retry. Throwables from the target pass through
		// rethrow unchanged.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				// store keeps the first result written to the cell, so threads that race on the
				// first call all end up using the same call site.
				linked = Linkage.store(0, Linkage.link(producingStackBootstrap(), MethodHandles.lookup(), "", inventoryWorldToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(0, null, error);
			}
		}
		try
		{
			// The ItemStack cast sets the exact return type that invokeExact checks against the
			// call site's type; any other static type would throw WrongMethodTypeException.
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, world);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle producingStackBootstrap()
	{
		// Caches in cell 1 a handle to a static method of this class with the bootstrap signature.
		// A reflective failure is turned into a LinkageError by toLinkageError and cached like a
		// success.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(1, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(1, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(1, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType()
	{
		// Every bootstrap lookup shares the signature (Object, String, MethodType) to Object; link
		// then checks that the returned object is a CallSite.
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType inventoryWorldToStackType()
	{
		// Call type of findProducingStack: the grid inventory and world go in, the result stack
		// comes out.
		Class<?>[] parameters = { IInventory.class, World.class };
		return MethodType.methodType(ItemStack.class, parameters);
	}

	private static void printLine(String line)
	{
		// Same lazy pattern in cell 2 for a call site of type String to void, bootstrapped through
		// printLineBootstrap in cell 3.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(2, Linkage.link(printLineBootstrap(), MethodHandles.lookup(), "", stringToVoidType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(2, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(line);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle printLineBootstrap()
	{
		// Same cached bootstrap lookup as producingStackBootstrap, stored in cell 3.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(3, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(3, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(3, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType stringToVoidType()
	{
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static String builderToString(StringBuilder builder)
	{
		// Cell 4 holds a call site of type StringBuilder to String, bootstrapped through cell 5.
		// compressIntoSlot passes in the builder returned by appendBoolean.
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(4, Linkage.link(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(4, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle builderToStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(5, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(5, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(5, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType builderToStringType()
	{
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendBoolean(StringBuilder builder, boolean value)
	{
		// Cell 6 holds a call site of type (StringBuilder, boolean) to StringBuilder, bootstrapped
		// through cell 7. The builder it returns is chained straight into builderToString.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(6, Linkage.link(appendBooleanBootstrap(), MethodHandles.lookup(), "", builderBooleanType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(6, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle appendBooleanBootstrap()
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(7, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(7, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(7, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType builderBooleanType()
	{
		Class<?>[] parameters = { StringBuilder.class, boolean.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder appendString(StringBuilder builder, String value)
	{
		// Cell 8 holds a call site of type (StringBuilder, String) to StringBuilder, bootstrapped
		// through cell 9; compressIntoSlot calls it first on a fresh builder.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(8, Linkage.link(appendStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(8, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle appendStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(9, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(9, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(9, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType builderStringType()
	{
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static float nextOffsetX(Random random)
	{
		// Cell 10 holds a call site of type Random to float. The X, Y and Z offset helpers share
		// nextOffsetBootstrap in cell 11, but each links and caches its own call site, in cells
		// 10, 12 and 13.
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(10, Linkage.link(nextOffsetBootstrap(), MethodHandles.lookup(), "", randomToFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(10, null, error);
			}
		}
		try
		{
			// The float cast sets the primitive return type that invokeExact must match exactly.
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle nextOffsetBootstrap()
	{
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(11, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(11, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(11, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType randomToFloatType()
	{
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(float.class, parameters);
	}

	private static float nextOffsetY(Random random)
	{
		// Y offset call site in cell 12, linked the same way as nextOffsetX.
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(12, Linkage.link(nextOffsetBootstrap(), MethodHandles.lookup(), "", randomToFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(12, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static float nextOffsetZ(Random random)
	{
		// Z offset call site in cell 13, linked the same way as nextOffsetX.
		Linkage linked = Linkage.cells.get(13);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(13, Linkage.link(nextOffsetBootstrap(), MethodHandles.lookup(), "", randomToFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(13, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static int craftSlotCount(RocketAssemblyInventory matrix)
	{
		// Cell 14. craftSlotCount, matrixSlotCount, matrixSlotCountLoad, matrixSlotCountSave and
		// matrixSlotCountTotal all link through slotCountBootstrap in cell 15 with the type
		// RocketAssemblyInventory to int. Each keeps its own call site, in cells 14, 18, 19, 22
		// and 26.
		Linkage linked = Linkage.cells.get(14);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(14, Linkage.link(slotCountBootstrap(), MethodHandles.lookup(), "", matrixToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(14, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(matrix);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle slotCountBootstrap()
	{
		Linkage linked = Linkage.cells.get(15);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(15, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(15, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(15, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType matrixToIntType()
	{
		Class<?>[] parameters = { RocketAssemblyInventory.class };
		return MethodType.methodType(int.class, parameters);
	}

	private static ItemStack shrinkMatrixStack(RocketAssemblyInventory matrix, int slot, int amount)
	{
		// Cell 16 holds a call site of type (grid, int, int) to ItemStack, bootstrapped through
		// splitStackBootstrap in cell 17, which splitMatrixStack also uses. compressIntoSlot
		// ignores the returned stack.
		Linkage linked = Linkage.cells.get(16);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(16, Linkage.link(splitStackBootstrap(), MethodHandles.lookup(), "", matrixIntIntToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(16, null, error);
			}
		}
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(matrix, slot, amount);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle splitStackBootstrap()
	{
		Linkage linked = Linkage.cells.get(17);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(17, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(17, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(17, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType matrixIntIntToStackType()
	{
		Class<?>[] parameters = { RocketAssemblyInventory.class, int.class, int.class };
		return MethodType.methodType(ItemStack.class, parameters);
	}

	private static int matrixSlotCount(RocketAssemblyInventory matrix)
	{
		// Grid count used by func_145839_a to size containingItems; call site in cell 18.
		Linkage linked = Linkage.cells.get(18);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(18, Linkage.link(slotCountBootstrap(), MethodHandles.lookup(), "", matrixToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(18, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(matrix);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static int matrixSlotCountLoad(RocketAssemblyInventory matrix)
	{
		// Grid count bounding the grid index range on load; call site in cell 19.
		Linkage linked = Linkage.cells.get(19);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(19, Linkage.link(slotCountBootstrap(), MethodHandles.lookup(), "", matrixToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(19, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(matrix);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static void loadMatrixStack(RocketAssemblyInventory matrix, int slot, ItemStack stack)
	{
		// Cell 20 holds a call site of type (grid, int, ItemStack) to void, bootstrapped through
		// setStackBootstrap in cell 21, which setMatrixStackAt in cell 31 also uses.
		Linkage linked = Linkage.cells.get(20);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(20, Linkage.link(setStackBootstrap(), MethodHandles.lookup(), "", matrixIntStackToVoidType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(20, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(matrix, slot, stack);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle setStackBootstrap()
	{
		Linkage linked = Linkage.cells.get(21);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(21, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(21, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(21, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType matrixIntStackToVoidType()
	{
		Class<?>[] parameters = { RocketAssemblyInventory.class, int.class, ItemStack.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static int matrixSlotCountSave(RocketAssemblyInventory matrix)
	{
		// Grid count bounding the save loop in func_145841_b; call site in cell 22.
		Linkage linked = Linkage.cells.get(22);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(22, Linkage.link(slotCountBootstrap(), MethodHandles.lookup(), "", matrixToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(22, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(matrix);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static ItemStack getMatrixStackIfPresent(RocketAssemblyInventory matrix, int slot)
	{
		// Cell 23 holds a call site of type (grid, int) to ItemStack, bootstrapped through
		// getStackBootstrap in cell 24. getMatrixStack in cell 25 and getMatrixStackAt in cell 27
		// share the same bootstrap.
		Linkage linked = Linkage.cells.get(23);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(23, Linkage.link(getStackBootstrap(), MethodHandles.lookup(), "", matrixIntToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(23, null, error);
			}
		}
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(matrix, slot);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle getStackBootstrap()
	{
		Linkage linked = Linkage.cells.get(24);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(24, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(24, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(24, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType matrixIntToStackType()
	{
		Class<?>[] parameters = { RocketAssemblyInventory.class, int.class };
		return MethodType.methodType(ItemStack.class, parameters);
	}

	private static ItemStack getMatrixStack(RocketAssemblyInventory matrix, int slot)
	{
		Linkage linked = Linkage.cells.get(25);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(25, Linkage.link(getStackBootstrap(), MethodHandles.lookup(), "", matrixIntToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(25, null, error);
			}
		}
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(matrix, slot);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static int matrixSlotCountTotal(RocketAssemblyInventory matrix)
	{
		// Grid count added to the machine count in func_70302_i_; call site in cell 26.
		Linkage linked = Linkage.cells.get(26);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(26, Linkage.link(slotCountBootstrap(), MethodHandles.lookup(), "", matrixToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(26, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(matrix);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static ItemStack getMatrixStackAt(RocketAssemblyInventory matrix, int slot)
	{
		Linkage linked = Linkage.cells.get(27);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(27, Linkage.link(getStackBootstrap(), MethodHandles.lookup(), "", matrixIntToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(27, null, error);
			}
		}
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(matrix, slot);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static ItemStack splitMatrixStack(RocketAssemblyInventory matrix, int slot, int amount)
	{
		// Call site in cell 28, sharing splitStackBootstrap with shrinkMatrixStack; used when an
		// inventory caller takes items from a grid slot.
		Linkage linked = Linkage.cells.get(28);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(28, Linkage.link(splitStackBootstrap(), MethodHandles.lookup(), "", matrixIntIntToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(28, null, error);
			}
		}
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(matrix, slot, amount);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static ItemStack removeMatrixStack(RocketAssemblyInventory matrix, int slot)
	{
		// Cell 29 holds a call site of type (grid, int) to ItemStack, bootstrapped through
		// removeStackBootstrap in cell 30.
		Linkage linked = Linkage.cells.get(29);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(29, Linkage.link(removeStackBootstrap(), MethodHandles.lookup(), "", matrixIntToStackType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(29, null, error);
			}
		}
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(matrix, slot);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle removeStackBootstrap()
	{
		Linkage linked = Linkage.cells.get(30);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(30, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(30, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(30, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static void setMatrixStackAt(RocketAssemblyInventory matrix, int slot, ItemStack stack)
	{
		Linkage linked = Linkage.cells.get(31);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(31, Linkage.link(setStackBootstrap(), MethodHandles.lookup(), "", matrixIntStackToVoidType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(31, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(matrix, slot, stack);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static boolean isListed(ArrayList<Integer> list, Object value)
	{
		// Cell 32 holds a call site of type (ArrayList, Object) to boolean, bootstrapped through
		// containsBootstrap in cell 33. isListedSecond in cell 36 and isListedLater in cell 46
		// share it.
		Linkage linked = Linkage.cells.get(32);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(32, Linkage.link(containsBootstrap(), MethodHandles.lookup(), "", listObjectToBooleanType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(32, null, error);
			}
		}
		try
		{
			// The raw ArrayList cast makes the argument's static type match the call site's
			// ArrayList parameter, since invokeExact compares declared types rather than runtime
			// classes.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle containsBootstrap()
	{
		Linkage linked = Linkage.cells.get(33);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(33, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(33, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(33, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType listObjectToBooleanType()
	{
		Class<?>[] parameters = { ArrayList.class, Object.class };
		return MethodType.methodType(boolean.class, parameters);
	}

	private static Integer boxedIndex(int index)
	{
		// Cell 34 holds a call site of type int to Integer, bootstrapped through boxBootstrap in
		// cell 35. The other boxing helpers share that bootstrap with their own cells: 37, 40, 42
		// and 47.
		Linkage linked = Linkage.cells.get(34);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(34, Linkage.link(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(34, null, error);
			}
		}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle boxBootstrap()
	{
		Linkage linked = Linkage.cells.get(35);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(35, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(35, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(35, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType intToIntegerType()
	{
		Class<?>[] parameters = { int.class };
		return MethodType.methodType(Integer.class, parameters);
	}

	private static boolean isListedSecond(ArrayList<Integer> list, Object value)
	{
		Linkage linked = Linkage.cells.get(36);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(36, Linkage.link(containsBootstrap(), MethodHandles.lookup(), "", listObjectToBooleanType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(36, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static Integer boxedNextIndex(int index)
	{
		Linkage linked = Linkage.cells.get(37);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(37, Linkage.link(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(37, null, error);
			}
		}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static boolean listAddPair(ArrayList<Integer> list, Object value)
	{
		// Cell 38 holds a call site of type (ArrayList, Object) to boolean, bootstrapped through
		// addBootstrap in cell 39, which listAddSingle in cell 41 also uses. func_94128_d ignores
		// the boolean result.
		Linkage linked = Linkage.cells.get(38);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(38, Linkage.link(addBootstrap(), MethodHandles.lookup(), "", listObjectToBooleanType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(38, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle addBootstrap()
	{
		Linkage linked = Linkage.cells.get(39);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(39, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(39, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(39, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static Integer boxedPairIndex(int index)
	{
		Linkage linked = Linkage.cells.get(40);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(40, Linkage.link(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(40, null, error);
			}
		}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static boolean listAddSingle(ArrayList<Integer> list, Object value)
	{
		Linkage linked = Linkage.cells.get(41);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(41, Linkage.link(addBootstrap(), MethodHandles.lookup(), "", listObjectToBooleanType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(41, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static Integer boxedFirstIndex(int index)
	{
		Linkage linked = Linkage.cells.get(42);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(42, Linkage.link(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(42, null, error);
			}
		}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static int listSize(ArrayList<Integer> list)
	{
		// Cell 43 holds a call site of type ArrayList to int, bootstrapped through sizeBootstrap
		// in cell 44; listCount in cell 45 shares it.
		Linkage linked = Linkage.cells.get(43);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(43, Linkage.link(sizeBootstrap(), MethodHandles.lookup(), "", listToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(43, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle sizeBootstrap()
	{
		Linkage linked = Linkage.cells.get(44);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(44, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(44, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(44, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType listToIntType()
	{
		Class<?>[] parameters = { ArrayList.class };
		return MethodType.methodType(int.class, parameters);
	}

	private static int listCount(ArrayList<Integer> list)
	{
		Linkage linked = Linkage.cells.get(45);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(45, Linkage.link(sizeBootstrap(), MethodHandles.lookup(), "", listToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(45, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static boolean isListedLater(ArrayList<Integer> list, Object value)
	{
		Linkage linked = Linkage.cells.get(46);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(46, Linkage.link(containsBootstrap(), MethodHandles.lookup(), "", listObjectToBooleanType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(46, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static Integer boxedSkipIndex(int index)
	{
		Linkage linked = Linkage.cells.get(47);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(47, Linkage.link(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(47, null, error);
			}
		}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static List<IRecipe> getCompressorRecipes()
	{
		// Cell 48 holds a no-argument call site returning List, bootstrapped through cell 49.
		// isItemCompressorInput treats its elements as IRecipe without checking them.
		Linkage linked = Linkage.cells.get(48);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(48, Linkage.link(recipesBootstrap(), MethodHandles.lookup(), "", noneToListType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(48, null, error);
			}
		}
		try
		{
			return (List) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle recipesBootstrap()
	{
		Linkage linked = Linkage.cells.get(49);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(49, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(49, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(49, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType noneToListType()
	{
		Class<?>[] parameters = {};
		return MethodType.methodType(List.class, parameters);
	}

	private static Iterator<Object> listIterator(ArrayList<Object> list)
	{
		// Cell 50 holds a call site of type ArrayList to Iterator, bootstrapped through
		// iteratorBootstrap in cell 51; listIteratorSecond in cell 52 shares it.
		Linkage linked = Linkage.cells.get(50);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(50, Linkage.link(iteratorBootstrap(), MethodHandles.lookup(), "", listToIteratorType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(50, null, error);
			}
		}
		try
		{
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle iteratorBootstrap()
	{
		Linkage linked = Linkage.cells.get(51);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(51, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(51, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(51, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType listToIteratorType()
	{
		Class<?>[] parameters = { ArrayList.class };
		return MethodType.methodType(Iterator.class, parameters);
	}

	private static Iterator<ItemStack> listIteratorSecond(ArrayList<ItemStack> list)
	{
		Linkage linked = Linkage.cells.get(52);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(52, Linkage.link(iteratorBootstrap(), MethodHandles.lookup(), "", listToIteratorType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(52, null, error);
			}
		}
		try
		{
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact((ArrayList) list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static int randomIndex(Random random, int bound)
	{
		// Cell 53 holds a call site of type (Random, int) to int, bootstrapped through cell 54.
		// That is the highest index used, which fits the 55 cells in Linkage.
		Linkage linked = Linkage.cells.get(53);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(53, Linkage.link(randomIndexBootstrap(), MethodHandles.lookup(), "", randomIntToIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(53, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		}
		catch (Throwable thrown)
		{
			throw Linkage.rethrow(thrown);
		}
	}

	private static MethodHandle randomIndexBootstrap()
	{
		Linkage linked = Linkage.cells.get(54);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(54, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException wrapped)
			{
				linked = Linkage.store(54, null, Linkage.toLinkageError(wrapped));
			}
			catch (LinkageError expected)
			{
				linked = Linkage.store(54, null, expected);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType randomIntToIntType()
	{
		Class<?>[] parameters = { Random.class, int.class };
		return MethodType.methodType(int.class, parameters);
	}

	// Bootstrap methods: each binds a ConstantCallSite once and keeps it in _cache.

	private static Object bindVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Ignores the caller and name arguments. It builds a virtual target from a class and
		// method named by strings from a helper call. findVirtual takes a type without the
		// receiver, so the first parameter is dropped for the lookup, and asType restores the full
		// call-site type.
		if (_cache == null)
		{
			// Whichever bind method runs first creates the 18-entry array, one entry per bind
			// method.
			_cache = new Object[18];
		}
		if (_cache[0] == null)
		{
			_cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[0];
	}

	private static Object bindVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[1] == null)
		{
			_cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[1];
	}

	private static Object bindVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[2] == null)
		{
			_cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[2];
	}

	private static Object bindStatic3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Static targets keep the full call-site type, since there is no receiver to drop, so
		// asType returns the same type here.
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[3] == null)
		{
			_cache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type).asType(type));
		}
		return _cache[3];
	}

	private static Object bindStatic4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[4] == null)
		{
			_cache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type).asType(type));
		}
		return _cache[4];
	}

	private static Object bindVirtual5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Same virtual binding as bindVirtual0, with its class and method names produced by a
		// different helper; the cache index matches the method's number.
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[5] == null)
		{
			_cache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[5];
	}

	private static Object bindVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[6] == null)
		{
			_cache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[6];
	}

	private static Object bindStatic7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[7] == null)
		{
			_cache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type).asType(type));
		}
		return _cache[7];
	}

	private static Object bindVirtual8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[8] == null)
		{
			_cache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[8];
	}

	private static Object bindVirtual9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[9] == null)
		{
			_cache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[9];
	}

	private static Object bindVirtual10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[10] == null)
		{
			_cache[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[10];
	}

	private static Object bindVirtual11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[11] == null)
		{
			_cache[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[11];
	}

	private static Object bindVirtual12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[12] == null)
		{
			_cache[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[12];
	}

	private static Object bindVirtual13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[13] == null)
		{
			_cache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[13];
	}

	private static Object bindVirtual14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[14] == null)
		{
			_cache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[14];
	}

	private static Object bindStatic15(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[15] == null)
		{
			_cache[15] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type).asType(type));
		}
		return _cache[15];
	}

	private static Object bindVirtual16(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[16] == null)
		{
			_cache[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[16];
	}

	private static Object bindVirtual17(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (_cache == null)
		{
			_cache = new Object[18];
		}
		if (_cache[17] == null)
		{
			_cache[17] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return _cache[17];
	}

	/**
	 * Outcome of one linking attempt: either a linked value or the LinkageError the attempt
	 * raised.
	 */
	private static final class Linkage
	{
		final Object value;
		final LinkageError error;

		/**
		 * One cell per accessor, indices 0 to 54; null means that cell has not yet been linked.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(55);

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet succeeds only on an empty cell, so the first stored outcome wins. A losing
		 * thread's new Linkage is discarded, and the winner is read back.
		 */
		static Linkage store(int index, Object value, LinkageError error)
		{
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * Throws the cached error on every read, so a failed link fails the same way on each call
		 * and is never retried.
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
		 * Runs the bootstrap with the lookup, name and type, and accepts only a CallSite whose
		 * target type equals the requested type, arguments[2]. Errors pass through unchanged. Any
		 * other throwable, including the ClassCastException and WrongMethodTypeException raised
		 * here, is wrapped in a BootstrapMethodError.
		 */
		static Object link(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				Object result = bootstrap.invokeWithArguments(arguments);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				CallSite callSite = CallSite.class.cast(result);
				if (!callSite.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return callSite;
			}
			catch (Error expected)
			{
				throw expected;
			}
			catch (Throwable wrapped)
			{
				throw new BootstrapMethodError(wrapped);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				MethodHandle identity = MethodHandles.identity((Class<?>) arguments[2]);
				return identity.invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error expected)
			{
				throw expected;
			}
			catch (Throwable wrapped)
			{
				throw new BootstrapMethodError(wrapped);
			}
		}

		/**
		 * Turns a reflective failure into a LinkageError. A cause that is already a LinkageError
		 * is reused as is; otherwise an error type matching the exception is built.
		 */
		static LinkageError toLinkageError(ReflectiveOperationException wrapped)
		{
			LinkageError error;
			if (wrapped.getCause() instanceof LinkageError)
			{
				error = LinkageError.class.cast(wrapped.getCause());
			}
			else
			{
				error = new IncompatibleClassChangeError(wrapped.getMessage());
				// The three type checks exclude one another, so at most one replaces the
				// IncompatibleClassChangeError default. A NoSuchMethodException, for example,
				// becomes a NoSuchMethodError with the same message.
				if (wrapped instanceof IllegalAccessException)
				{
					error = new IllegalAccessError(wrapped.getMessage());
				}
				if (wrapped instanceof NoSuchMethodException)
				{
					error = new NoSuchMethodError(wrapped.getMessage());
				}
				if (wrapped instanceof NoSuchFieldException)
				{
					error = new NoSuchFieldError(wrapped.getMessage());
				}
				// The cause is set to the underlying cause when one exists, and to the reflective
				// exception itself otherwise.
				error.initCause((wrapped.getCause() == null) ? wrapped : wrapped.getCause());
			}
			return error;
		}

		/**
		 * Throws any throwable without wrapping. Because the cast to T is erased, checked
		 * exceptions from invokeExact reach callers unchanged. The RuntimeException return type
		 * only lets callers write throw around the call; the method never returns.
		 */
		static <T extends Throwable> RuntimeException rethrow(Throwable victim) throws T
		{
			throw (T) victim;
		}
	}

}
