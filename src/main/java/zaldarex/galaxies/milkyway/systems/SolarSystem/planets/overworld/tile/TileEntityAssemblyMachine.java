/*
 * Runs a powered crafting machine: ingredients sit in a grid inventory, updateInput caches the
 * grid's recipe result in producingStack, and each update in which the world's field_72995_K flag
 * is false advances processTicks while energy is present and the result fits. When the count is
 * reached, one result goes to output slot 1 and one item is taken from each grid cell. Slot 0
 * holds the battery and slot 1 the output, and grid cells follow from index 2. The NBT, slot
 * access and side-access code all share this index mapping. Recipe lookup, random draws, list
 * operations and the recipe list go through method-handle call sites that are linked once and kept
 * in Linkage.cells or callSites.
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
import java.util.Arrays;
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
 * Combines the electric block base with a two-slot own inventory and a crafting grid, and exposes
 * both through one index range.
 */
public class TileEntityAssemblyMachine extends TileBaseElectricBlock implements IInventory, ISidedInventory, IPacketReceiver {

	/**
	 * Base duration; the effective duration is 400 / (1 + poweredByTierGC), so tier 1 gives 200
	 * updates and tier 2 gives 133 through integer division.
	 */
	public static final int PROCESS_TIME_REQUIRED_BASE = 200;
	/**
	 * Recomputed on every productive update from the powering tier, and marked for sending to the
	 * client side.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int processTimeRequired = 200;
	/**
	 * Progress toward the next output, reset to 0 on any update that cannot continue;
	 * shouldUseEnergy reads it to decide whether power is drawn.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int processTicks = 0;
	/**
	 * Recipe result for the current grid contents as returned by findRecipeOutput; null means no
	 * recipe matches, and canCompress then refuses to run.
	 */
	private ItemStack producingStack = null;

    /**
     * Counts update calls; it is reset to 0 once it reaches Long.MAX_VALUE, so the increment never
     * overflows.
     */
    private long ticks;
	/**
	 * Shared by all instances, and used only to break ties in isItemCompressorInput.
	 */
	private static Random randnum = new Random();
    
	/**
	 * Slot 0 holds the battery returned by getBatteryInSlot, and slot 1 is the output filled by
	 * compressIntoSlot(1) and the only slot extraction allows.
	 */
	private ItemStack[] containingItems = new ItemStack[2];
	/**
	 * Grid read by findRecipeOutput; its cells appear in the combined inventory at index
	 * containingItems.length plus the cell number.
	 */
	public PersistantInventoryCrafting testCraftMatrix = new PersistantInventoryCrafting();
	/**
	 * Cache of nine call sites filled by the bootstrap methods below, each using a fixed index; it
	 * is allocated on first use.
	 */
	private static transient volatile Object[] callSites;
	
	/**
	 * Energy extraction is capped at 90 in hard mode and 75 otherwise, and the machine starts at
	 * tier 1.
	 */
	public TileEntityAssemblyMachine() {
		this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 75);
		this.setTierGC(1);
	}
	
	/**
	 * The superclass update runs first, so hasEnoughEnergyToRun and poweredByTierGC are current
	 * before this method reads them.
	 */
	@Override
	public void func_145845_h() {
        super.func_145845_h();
        // All crafting work is skipped when field_72995_K is set; only the ticks counter advances
        // then.
        if (!this.field_145850_b.field_72995_K) {
        	boolean needsUpdate = false;
        	
            if (this.hasEnoughEnergyToRun) {
	            // Progress builds only over consecutive updates with both power and a craftable
	            // result; any gap drops processTicks back to 0 and loses the partial progress.
	            if (this.canCompress()) {
	                this.processTicks++;
	                this.processTimeRequired = PROCESS_TIME_REQUIRED_BASE * 2 / (1 + this.poweredByTierGC);
	
	                // With tier 1, the result arrives on the 200th consecutive update, after which
	                // the counter restarts from 0.
	                if (this.processTicks >= this.processTimeRequired) {
	                	// Calls func_72908_a at this block's position with a looked-up string and
	                	// the values 0.2 and 0.5 before the output is produced.
	                	this.field_145850_b.func_72908_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), 0.2F, 0.5F);
	                    this.processTicks = 0;
	                    this.compressIntoSlot(1);
	                    needsUpdate = true;
	                }
	            } else this.processTicks = 0;
            }
            else this.processTicks = 0;
            
            // func_70296_d is called only on updates that produced an output, not on every
            // progress step.
            if (needsUpdate) this.func_70296_d();
        }
        if (this.ticks >= Long.MAX_VALUE) {
        	this.ticks = 0;
        }
        this.ticks++;
    }
	
	/**
	 * Left empty: this inventory callback takes no action.
	 */
	@Override
	public void func_70295_k_() {

	}

	/**
	 * Left empty: this inventory callback takes no action.
	 */
	@Override
	public void func_70305_f() {
		
	}
	
	/**
	 * Checks that a recipe result exists and that output slot 1 can take all of it. Slot 1 must be
	 * empty, or must hold an equal item (func_77969_a) whose combined count stays within both 64
	 * and the result's func_77976_d. Example: 60 in slot 1 plus a result of 4 gives 64 and passes;
	 * a result of 5 gives 65 and fails.
	 */
	private boolean canCompress() {
        ItemStack itemstack = this.producingStack;

        if (itemstack == null)
        {
            return false;
        }
        if (this.containingItems[1] == null)
        {
            return true;
        }
        if (this.containingItems[1] != null)
        {
            if (!this.containingItems[1].func_77969_a(itemstack))
            {
                return false;
            }
        }

        int result = (this.containingItems[1] == null ? 0 : this.containingItems[1].field_77994_a) + itemstack.field_77994_a;
        return (result <= this.func_70297_j_() && result <= itemstack.func_77976_d());
    }
	
	/**
	 * Must run after every change to the grid, because canCompress and compressIntoSlot rely only
	 * on this cached value.
	 */
	public void updateInput() {
		this.producingStack = findRecipeOutput(this.testCraftMatrix, this.field_145850_b);
	}
	
    /**
     * Re-checks canCompress itself, so calling it when output cannot be accepted does nothing and
     * consumes no ingredients.
     */
    private void compressIntoSlot(int index)
    {
        if (this.canCompress())
        {
            ItemStack itemstack = this.producingStack;

            if (this.containingItems[index] == null)
            {
                // Stores a copy (func_77946_l) rather than producingStack itself, so later count
                // changes in the slot do not alter the cached recipe result.
                this.containingItems[index] = itemstack.func_77946_l();
            }
            else if (this.containingItems[index].func_77969_a(itemstack))
            {
                // For each unit above 64, one single-item entity with the result's item and damage
                // is dropped into the world.
                if (this.containingItems[index].field_77994_a + itemstack.field_77994_a > 64)
                {
                    final int justOutput = this.containingItems[index].field_77994_a + itemstack.field_77994_a - 64;
                    for (int i = 0; i < justOutput; i++)
                    {
                        float var4 = 0.7F;
                        // Each offset is 0.7r + 0.15 for the drawn value r, so r = 0.5 places the
                        // item at 0.5, the middle of the block.
                        double dx = nextRandomFloat(this.field_145850_b.field_73012_v) * var4 + (1.0F - var4) * 0.5D;
                        double dy = nextRandomFloat2(this.field_145850_b.field_73012_v) * var4 + (1.0F - var4) * 0.5D;
                        double dz = nextRandomFloat3(this.field_145850_b.field_73012_v) * var4 + (1.0F - var4) * 0.5D;
                        EntityItem entityItem = new EntityItem(this.field_145850_b, this.field_145851_c + dx, this.field_145848_d + dy, this.field_145849_e + dz, new ItemStack(itemstack.func_77973_b(), 1, itemstack.func_77960_j()));
                        // Sets field_145804_b to 10 on each dropped entity before spawning it with
                        // func_72838_d.
                        entityItem.field_145804_b = 10;
                        this.field_145850_b.func_72838_d(entityItem);
                    }
                }
                // Merges by adding counts to the existing stack in place.
                this.containingItems[index].field_77994_a += itemstack.field_77994_a;
            }

            // Takes one item from every grid cell through the grid directly, which bypasses this
            // class's own removal path and its recipe refresh.
            for (int i = 0; i < this.testCraftMatrix.func_70302_i_(); i++)
            {
                this.testCraftMatrix.func_70298_a(i, 1);
            }

            // Needed because the loop above changed the grid without updating producingStack.
            this.updateInput();
        }
    }
    
	/**
	 * Restores progress and all stored stacks from one shared list, then recomputes the recipe
	 * result, which is not itself stored.
	 */
	@Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.processTicks = nbt.func_74762_e(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));
        NBTTagList tagList = nbt.func_150295_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), 10);
        // func_70302_i_ returns containingItems.length plus the grid size, so this array keeps its
        // current length of 2 while being cleared.
        this.containingItems = new ItemStack[this.func_70302_i_() - this.testCraftMatrix.func_70302_i_()];

        for (int i = 0; i < tagList.func_74745_c(); ++i) {
        	NBTTagCompound tagCompound = tagList.func_150305_b(i);
            // The slot byte is masked with 0xff so indices written from 128 to 255 read back as
            // positive numbers instead of negative ones.
            int byte0 = tagCompound.func_74771_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")) & 0xff;
            // Indices below 2 fill the own slots and the following grid-size range fills grid
            // cells; any index past both is dropped.
            if (byte0 < this.containingItems.length) {
                this.containingItems[byte0] = ItemStack.func_77949_a(tagCompound);
            } else if (byte0 < this.containingItems.length + this.testCraftMatrix.func_70302_i_()) {
                this.testCraftMatrix.func_70299_a(byte0 - this.containingItems.length, ItemStack.func_77949_a(tagCompound));
            }
        }

        this.updateInput();
    }

    /**
     * Writes both own slots and grid cells into one list of compounds, each tagged with its
     * combined index as a byte; empty slots are left out.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74768_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), this.processTicks);
        NBTTagList tagList = new NBTTagList();
        for (int i = 0; i < this.containingItems.length; ++i) {
            if (this.containingItems[i] != null) {
                NBTTagCompound tagCompound = new NBTTagCompound();
                tagCompound.func_74774_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), (byte)i);
                this.containingItems[i].func_77955_b(tagCompound);
                tagList.func_74742_a(tagCompound);
            }
        }
        for (int i = 0; i < this.testCraftMatrix.func_70302_i_(); ++i) {
            if (this.testCraftMatrix.func_70301_a(i) != null) {
                NBTTagCompound tagCompound = new NBTTagCompound();
                // Grid cells are offset by containingItems.length, matching the split that the
                // read method undoes.
                tagCompound.func_74774_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), (byte)(i + this.containingItems.length));
                this.testCraftMatrix.func_70301_a(i).func_77955_b(tagCompound);
                tagList.func_74742_a(tagCompound);
            }
        }

        nbt.func_74782_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), tagList);
    }
    
	/**
	 * Own slots come first, then grid cells.
	 */
	@Override
	public int func_70302_i_() {
		return this.containingItems.length + this.testCraftMatrix.func_70302_i_();
	}

	/**
	 * Indices from containingItems.length upward go to the grid after subtracting that length; for
	 * example, index 2 maps to grid cell 0.
	 */
	@Override
	public ItemStack func_70301_a(int i) {
        if (i >= this.containingItems.length)
        {
            return this.testCraftMatrix.func_70301_a(i - this.containingItems.length);
        }
        return this.containingItems[i];
	}

	/**
	 * Removes up to j items from a slot and returns them. A grid removal refreshes the recipe only
	 * when something was actually taken. For own slots, a request at least as large as the stack
	 * returns the stored stack object itself and empties the slot. Otherwise func_77979_a splits
	 * off j items; for example, 10 items with j = 4 returns 4 and leaves 6.
	 */
	@Override
    public ItemStack func_70298_a(int i, int j) {
        if (i >= this.containingItems.length)
        {
            final ItemStack value = this.testCraftMatrix.func_70298_a(i - this.containingItems.length, j);
            if (value != null)
            {
                this.updateInput();
            }
            return value;
        }
        if (this.containingItems[i] != null) {
            if (this.containingItems[i].field_77994_a <= j) {
                final ItemStack itemstack = this.containingItems[i];
                this.containingItems[i] = null;
                return itemstack;
            }

            final ItemStack itemstack1 = this.containingItems[i].func_77979_a(j);

            // Clears the slot if the split left a stack with a count of 0.
            if (this.containingItems[i].field_77994_a == 0) {
                this.containingItems[i] = null;
            }

            return itemstack1;
        }
        return null;
    }

    /**
     * Removes a whole stack without splitting; unlike removal by count and slot setting, the grid
     * path here does not call updateInput.
     */
    @Override
    public ItemStack func_70304_b(int i)
    {
        if (i >= this.containingItems.length)
        {
            return this.testCraftMatrix.func_70304_b(i - this.containingItems.length);
        }
        if (this.containingItems[i] != null)
        {
            final ItemStack itemStack = this.containingItems[i];
            this.containingItems[i] = null;
            return itemStack;
        }
        return null;
    }

	/**
	 * Grid writes refresh the cached recipe result. Own-slot writes store the given stack object
	 * and trim its count to 64 in place, which also changes the caller's stack.
	 */
	@Override
    public void func_70299_a(int i, ItemStack itemstack) {
        if (i >= this.containingItems.length)
        {
            this.testCraftMatrix.func_70299_a(i - this.containingItems.length, itemstack);
            this.updateInput();
        }
        else
        {
            this.containingItems[i] = itemstack;
            if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_())
            {
                itemstack.field_77994_a = this.func_70297_j_();
            }
        }

    }

	/**
	 * Returns the translation of a key supplied by another class's string method.
	 */
	@Override
	public String func_145825_b() {
		return GCCoreUtil.translate(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""));
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}
    
	   /**
	    * Limit of 64 shared by canCompress and the own-slot setter.
	    */
	   public int func_70297_j_()
	    {
	        return 64;
	    }

	/**
	 * True only while the world still has this exact tile object at its position and func_70092_e,
	 * measured to the block's centre, is at most 64.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer entityPlayer) {
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : entityPlayer.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	/**
	 * Decides which stacks a slot accepts. Slot 0 takes only electric items, slot 1 takes nothing,
	 * and grid slots depend on whether a recipe is active. With a recipe, a grid slot accepts only
	 * an item equal to the one it already holds, so empty cells refuse items. Without a recipe,
	 * any item that isItemCompressorInput reports as a recipe ingredient is accepted.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack) {
		if (slot == 0)
			return itemStack != null && ItemElectricBase.isElectricItem(itemStack.func_77973_b());
        if (slot >= 2)
        {
            if (this.producingStack != null)
            {
                final ItemStack stack = this.func_70301_a(slot);
                return stack != null && stack.func_77969_a(itemStack);
            }

            return isItemCompressorInput(itemStack);
        }
		return false;
	}
	
    /**
     * Side 0 offers slots 0 and 1, and every other side offers 0 to 10 after removing grid slots
     * recorded in ignore.
     */
    public int[] func_94128_d(int side)
    {
        if (side == 0)
        {
            return new int[] { 0, 1 };
        }
        else
        {
            final int[] slots = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
            // grid slots holding a matching stack that should not be offered
            ArrayList ignore = new ArrayList();
            // For each grid slot holding items, the scan looks for the first later slot with an
            // equal item that is not yet recorded. If that later stack is at least as large, its
            // index goes to listAdd; otherwise this slot's index goes to listAdd2. Example: slot 2
            // holds 3 and slot 5 holds 5 of the same item, so index 5 is recorded; with 5 and 3
            // instead, index 2 is recorded.
            for (int i = 2; i < 11; i++)
            {
                if (listContains(ignore, boxIndex(i)))
                {
                    continue;
                }
                final ItemStack stack1 = this.func_70301_a(i);
                if (stack1 != null && stack1.field_77994_a > 0)
                {
                    // The inner bound of 12 lets j reach index 11, one past the range offered in
                    // slots.
                    for (int j = i + 1; j < 12; j++)
                    {
                        if (listContains2(ignore, boxIndex2(j)))
                        {
                            continue;
                        }
                        final ItemStack stack2 = this.func_70301_a(j);
                        if (stack2 != null && stack1.func_77969_a(stack2))
                        {
                            if (stack2.field_77994_a >= stack1.field_77994_a)
                            {
                                listAdd(ignore, boxIndex3(j));
                                break;
                            }
                            else
                            {
                                listAdd2(ignore, boxIndex4(i));
                                break;
                            }
                        }
                    }
                }
            }

            if (listSize(ignore) > 0)
            {
                final int[] newAccessibleSlots = new int[slots.length];
                int index = 0;
                for (int i = 0; i < slots.length; i++)
                {
                    // The i > 0 test keeps slot 0 in the result whatever the ignore list holds.
                    if (i > 0 && listContains3(ignore, boxIndex5(slots[i])))
                    {
                        continue;
                    }
                    newAccessibleSlots[index] = slots[i];
                    index++;
                }
                // Trims the filled part; for example, two recorded slots out of eleven leave a
                // nine-element array.
                return Arrays.copyOf(newAccessibleSlots, index);
            }

            return slots;
        }       
    }
    
	/**
	 * Insertion ignores the side and follows func_94041_b alone.
	 */
	@Override
	public boolean func_102007_a(int i, ItemStack itemstack, int j) {
		return this.func_94041_b(i, itemstack);
	}

	/**
	 * Only slot 1 can be extracted, from any side.
	 */
	@Override
	public boolean func_102008_b(int i, ItemStack itemstack, int j) {
		return i == 1;
	}
	
    /**
     * Power is used only while a craft is in progress, so an idle or blocked machine draws
     * nothing.
     */
    @Override
    public boolean shouldUseEnergy()
    {
        return this.processTicks > 0;
    }
    
	/**
	 * Uses the low two bits of func_145832_p() plus 2, giving one of the four horizontal
	 * directions 2 to 5; for example, a value of 5 gives 5 & 3 = 1, which maps to direction 3.
	 */
	@Override
	public ForgeDirection getElectricInputDirection() {
		return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
	}
	
    @Override
    public ItemStack getBatteryInSlot()
    {
        return this.func_70301_a(0);
    }

    /**
     * Scans the recipe list from getAllRecipes and checks only shaped recipes and shapeless ore
     * recipes; other recipe types are skipped.
     */
    public static boolean isItemCompressorInput(ItemStack item)
    {
        final List<IRecipe> recipes = getAllRecipes();
        for (final IRecipe recipe : recipes)
        {
            if (recipe instanceof ShapedRecipes)
            {
                final ShapedRecipes shapedRecipe = (ShapedRecipes) recipe;
                final ItemStack[] items = shapedRecipe.field_77574_d;
                for (final ItemStack stack : items)
                {
                    // A recipe damage of 32767, the wildcard damage value in Forge's
                    // OreDictionary, matches any damage of the same item; otherwise the two damage
                    // values must be equal.
                    if (stack != null && item.func_77973_b() == stack.func_77973_b() && (stack.func_77960_j() == 32767 || item.func_77960_j() == stack.func_77960_j()))
                    {
                        return true;
                    }
                }
            }
            else if (recipe instanceof ShapelessOreRecipe)
            {
                final ShapelessOreRecipe shapelessRecipe = (ShapelessOreRecipe) recipe;
                // Iterates over a copy of the recipe's inputs. Each entry counts once if it is a
                // matching stack, or if any stack in its list of alternatives matches.
                final Iterator itr = iteratorOf(new ArrayList(shapelessRecipe.getInput()));
                int count = 0;
                while (itr.hasNext())
                {
                    final Object next = itr.next();
                    if (next instanceof ItemStack)
                    {
                        final ItemStack stack = (ItemStack) next;
                        if (OreDictionary.itemMatches(stack, item, false))
                        {
                            count++;
                        }
                    }
                    else if (next instanceof ArrayList)
                    {
                        final ArrayList stacks = (ArrayList) next;
                        final Iterator subItr = iteratorOf2(stacks);
                        while (subItr.hasNext())
                        {
                            final Object nextSub = subItr.next();
                            // Elements of an alternatives list are cast to ItemStack without a
                            // type check.
                            final ItemStack stack = (ItemStack) nextSub;
                            if (OreDictionary.itemMatches(stack, item, false))
                            {
                                count++;
                                break;
                            }
                        }
                    }
                }

                // A shapeless recipe that does not use the item lets the scan move on to the next
                // recipe.
                if (count == 0)
                {
                    continue;
                }

                if (count == 1)
                {
                    return true;
                }

                // When the item fills two or more inputs, the method returns at this point without
                // checking later recipes, and gives true only when randomInt(randnum, count)
                // returns 0. Example: count 3 gives true only on a draw of 0.
                final int random = randomInt(TileEntityAssemblyMachine.randnum, count);
                return random == 0;
            }
        }
        return false;
    }

    // Bootstrap methods for the dynamically linked call sites below, each caching its site in callSites.
    private static Object ó(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")),
                    TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    /**
     * Builds or reuses cell 3 as a static-method handle whose type equals the site type, so no
     * parameter is dropped.
     */
    private static Object ℳ(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")),
                    TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""),
                    type).asType(type));
        }
        return callSites[3];
    }

    /**
     * Builds or reuses cell 6 as a static-method handle, with class and method names from the same
     * string source as cell 2.
     */
    private static Object 悸(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")),
                    TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""),
                    type).asType(type));
        }
        return callSites[6];
    }

    /**
     * Builds or reuses cell 5 as an instance-method handle, dropping the receiver type before the
     * lookup.
     */
    private static Object 熔(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")),
                    TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[5];
    }

    /**
     * Builds or reuses cell 1 as an instance-method handle, dropping the receiver type before the
     * lookup.
     */
    private static Object ᖑ(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")),
                    TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    /**
     * Builds or reuses cell 7 as an instance-method handle from the same class-name source as cell
     * 2.
     */
    private static Object 砡(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")),
                    TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[7];
    }

    /**
     * Builds or reuses cell 4 as an instance-method handle whose names come from the same string
     * method the NBT keys use.
     */
    private static Object 㴿(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")),
                    TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[4];
    }

    /**
     * Builds or reuses cell 8 as an instance-method handle, dropping the receiver type before the
     * lookup.
     */
    private static Object 㦎(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[8] == null) {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")),
                    TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[8];
    }

    /**
     * Builds or reuses cell 0 as a static-method handle, keeping the full site type.
     */
    private static Object ꂏ(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ("")),
                    TileEntityLiquidSeparator$TileEntityCargoFluidLoader.ᔓ(""),
                    type).asType(type));
        }
        return callSites[0];
    }

    /**
     * Links cell 0 on first use and then calls its target with the grid and world. The result must
     * stay cast to ItemStack and the arguments must stay declared as IInventory and World, because
     * invokeExact needs the exact type (IInventory, World)ItemStack.
     */
    private static ItemStack findRecipeOutput(IInventory input, World world) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
            } catch (LinkageError error) {
                // A linking error is stored in the cell, so every later call throws that same
                // error instead of trying to link again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(input, world);
        } catch (Throwable thrown) {
            // Any throwable from the target, checked or not, is passed on unchanged rather than
            // wrapped.
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches, in cell 1, a static method of this class whose type is bootstrapType0. Reflective
	 * lookup failures are turned into linkage errors so they can be stored and thrown again.
	 */
	private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	/**
	 * Matches the (Object, String, MethodType) Object shape of the private static methods above;
	 * the lookup object is passed as the first argument.
	 */
	private static MethodType bootstrapType0(){
		final Class<?>[] parameterTypes = new Class<?>[] { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameterTypes);
	}
	
	private static MethodType bootstrapType1(){
		final Class<?>[] parameterTypes = new Class<?>[] { IInventory.class, World.class};
		return MethodType.methodType(ItemStack.class, parameterTypes);
	}
	
    /**
     * Links cell 2 on first use through bootstrapHandle1, with type (Random)float. The result
     * feeds the drop offsets in compressIntoSlot.
     */
    private static float nextRandomFloat(Random instance) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches the bootstrap handle in cell 3; the three float helpers share it, but each links its
	 * own site.
	 */
	private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
    
	private static MethodType bootstrapType2(){
		final Class<?>[] parameterTypes = new Class<?>[] { Random.class };
		return MethodType.methodType(float.class, parameterTypes);
	}
    
    /**
     * Same as nextRandomFloat, but uses cell 4, so its call site is linked separately.
     */
    private static float nextRandomFloat2(Random instance) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Same as nextRandomFloat, using cell 5; it gives the z offset for dropped items.
     */
    private static float nextRandomFloat3(Random instance) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Links cell 6 with type (ArrayList, Object)boolean; the side-access scan uses it to test the
     * ignore list.
     */
    private static boolean listContains(ArrayList instance, Object object) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches in cell 7 the bootstrap handle shared by the three listContains helpers.
	 */
	private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType3(){
		final Class<?>[] parameterTypes = new Class<?>[] { ArrayList.class, Object.class };
		return MethodType.methodType(boolean.class, parameterTypes);
	}
	
    /**
     * Links cell 8 with type (int)Integer; it turns the slot index into the object handed to the
     * list helpers.
     */
    private static Integer boxIndex(int index) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches in cell 9 the bootstrap handle shared by all five boxIndex helpers.
	 */
	private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType4(){
		final Class<?>[] parameterTypes = new Class<?>[] { int.class };
		return MethodType.methodType(Integer.class, parameterTypes);
	}
	
    /**
     * Separate site in cell 10 with the same type as listContains; it is used for the inner-loop
     * check.
     */
    private static boolean listContains2(ArrayList instance, Object object) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Separate (int)Integer site in cell 11 for inner-loop indices.
     */
    private static Integer boxIndex2(int index) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Links cell 12 with type (ArrayList, Object)boolean; it records a later, larger-or-equal slot
     * in ignore.
     */
    private static boolean listAdd(ArrayList instance, Object object) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches in cell 13 the bootstrap handle shared by listAdd and listAdd2.
	 */
	private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(13, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
    /**
     * Separate (int)Integer site in cell 14, feeding listAdd.
     */
    private static Integer boxIndex3(int index) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Separate site in cell 15; it records the earlier slot when the later stack is smaller.
     */
    private static boolean listAdd2(ArrayList instance, Object object) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Separate (int)Integer site in cell 16, feeding listAdd2.
     */
    private static Integer boxIndex4(int index) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Links cell 17 with type (ArrayList)int; the side-access code filters only when this returns
     * more than 0.
     */
    private static int listSize(ArrayList instance) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches in cell 18 the bootstrap handle for listSize.
	 */
	private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType5(){
		final Class<?>[] parameterTypes = new Class<?>[] { ArrayList.class };
		return MethodType.methodType(int.class, parameterTypes);
	}
    
    /**
     * Uses cell 20 with the listContains type; it filters slots in the final pass of func_94128_d.
     */
    private static boolean listContains3(ArrayList instance, Object object) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Separate (int)Integer site in cell 21 for the filtering pass.
     */
    private static Integer boxIndex5(int index) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Links cell 22 with a type that takes no arguments and returns List; isItemCompressorInput
	 * reads recipes from the result on every call.
	 */
	private static List getAllRecipes() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", bootstrapType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
	}
	
	/**
	 * Caches in cell 23 the bootstrap handle for getAllRecipes.
	 */
	private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(23, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType6(){
		final Class<?>[] parameterTypes = new Class<?>[] {  };
		return MethodType.methodType(List.class, parameterTypes);
	}
	
    /**
     * Links cell 24 with type (ArrayList)Iterator for walking the shapeless inputs.
     */
    private static Iterator iteratorOf(ArrayList instance) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches in cell 25 the bootstrap handle shared by both iterator helpers.
	 */
	private static MethodHandle bootstrapHandle7() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(25, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType7(){
		final Class<?>[] parameterTypes = new Class<?>[] { ArrayList.class };
		return MethodType.methodType(Iterator.class, parameterTypes);
	}
	
    /**
     * Separate site in cell 26 used for the alternatives lists inside shapeless inputs.
     */
    private static Iterator iteratorOf2(ArrayList instance) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Links cell 27 with type (Random, int)int; isItemCompressorInput compares its result with 0.
     */
    private static int randomInt(Random instance, int param) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, param);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
	/**
	 * Caches in cell 28, the last index that the 29-cell table can hold.
	 */
	private static MethodHandle bootstrapHandle8() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(28, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        return (MethodHandle) linked.get();
	}
	
	private static MethodType bootstrapType8(){
		final Class<?>[] parameterTypes = new Class<?>[] { Random.class, int.class };
		return MethodType.methodType(int.class, parameterTypes);
	}

    // Holds each linked call site, or the error raised while linking it, in a shared slot table.
    private static final class Linkage {
        /**
         * Each helper owns one fixed index; a new helper needs an unused index below 29, or the
         * table must be enlarged.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
        /**
         * The linked object, either a CallSite or a MethodHandle, held when linking succeeded.
         */
        final Object value;
        /**
         * Non-null when linking failed; get() throws it on every use.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first value stored in a cell is kept; a thread that loses the race gets the
         * stored entry back, so every caller shares one result.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Returns the linked value, or throws the stored error on every call so that a failed link
         * stays failed.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type), where arguments[2] is the requested type.
         * It rejects a result that is not a CallSite, or one whose target type differs from that
         * type. Errors pass through unchanged, and other throwables are wrapped in
         * BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters whose first is a Lookup, then runs the
         * bootstrap's result through an identity handle of the class in arguments[2], which
         * converts it to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective exception into a linkage error. A LinkageError cause is returned as
         * it is. Otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException
         * map to their matching errors, and anything else becomes IncompatibleClassChangeError.
         * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
         * is that exception.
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any throwable, including checked ones, without wrapping it, through an
         * unchecked generic cast. The RuntimeException return type exists only so callers can
         * write throw pass(...); the method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
