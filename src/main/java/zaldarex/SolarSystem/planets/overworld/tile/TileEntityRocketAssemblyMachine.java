/*
 * Runs a powered crafting machine that turns the contents of a crafting matrix into one product in
 * its output slot. On each server update, while it has energy and the cached product fits in slot
 * 1, it counts processTicks up to a tier-scaled target, then adds the product to slot 1 and takes
 * one item from every matrix slot. Inventory indices start with the machine's own two slots and
 * continue into rocketCraftMatrix, and the same layout is used for side access and for NBT saving
 * and loading. The cached product is only correct if updateInput runs after each matrix change.
 * Recipe lookup and the matrix, list, iterator and random helpers are reached through call sites
 * that are linked lazily and kept in Linkage cells, and the bootstrap methods cache their resolved
 * sites in bootstrapSites.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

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

public class TileEntityRocketAssemblyMachine extends TileBaseElectricBlock implements IInventory, ISidedInventory, IPacketReceiver {
    /**
     * Fixed once when the class loads, from the config coefficient, so later config changes do not
     * affect a running game. With a coefficient of 1 it is 600, and the update doubles it before
     * dividing by the tier.
     */
    public static final int PROCESS_TIME_REQUIRED_BASE = 600 * GSConfigEnergy.coefficientSpeedRocketAssembly;
    /**
     * Recomputed on every working tick and marked for the client side, so the client copy follows
     * the server's target.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int processTimeRequired = PROCESS_TIME_REQUIRED_BASE;
    /**
     * Counts working ticks toward processTimeRequired. It is reset to 0 on completion, when energy
     * runs short and when nothing can be produced, so interrupted work starts over instead of
     * pausing.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;

    /**
     * Cached result of the current matrix, or null when the matrix yields nothing. Only
     * updateInput rebuilds it, so canCompress reads stale data if the matrix changes without that
     * call.
     */
    private ItemStack producingStack = null;

    /**
     * Update counter that sets the rhythm of slowDischarge. It wraps back to 0 instead of
     * overflowing.
     */
    private long ticks;

    /**
     * One instance shared by every machine; isItemCompressorInput uses it to choose among several
     * shapeless matches.
     */
    private static Random rand = new Random();

    /**
     * Machine slots that come before the matrix. Index 0 is what getBatteryInSlot returns, and
     * index 1 takes the product and is the only slot that allows extraction. The array's length is
     * the offset added to every matrix index.
     */
    private ItemStack containingItems[] = new ItemStack[2];

    /**
     * Crafting grid reached at indices from containingItems.length upward. Each finished product
     * takes one item from each of its slots.
     */
    public RocketAssemblyInventory rocketCraftMatrix = new RocketAssemblyInventory();

    // Call sites created by the bootstrap methods, one slot per bootstrap
    private static transient volatile Object[] bootstrapSites;

    /**
     * Sets the energy extraction cap to 90 in hard mode and 75 otherwise, and puts the machine at
     * tier 1.
     */
    public TileEntityRocketAssemblyMachine() {
        this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 75);
        this.setTierGC(1);
    }

    @Override
    public void func_145845_h() {
        // The parent update runs first, on both sides, before the crafting step.
        super.func_145845_h();

        // Crafting only advances when the world's remote flag is clear, so the client copy never
        // produces items.
        if (!this.field_145850_b.field_72995_K) {

            boolean markDirty = false;

            // hasEnoughEnergyToRun is kept by the parent electric block. When it is false,
            // progress is dropped to 0 rather than held.
            if (this.hasEnoughEnergyToRun) {
                if (this.canCompress()) {
                    this.processTicks++;
                    // Integer division: with a base of 600, tier 1 gives 1200 / 2 = 600 ticks and
                    // tier 2 gives 1200 / 3 = 400, so a higher tier finishes sooner.
                    this.processTimeRequired = PROCESS_TIME_REQUIRED_BASE * 2 / (1 + this.poweredByTierGC);
                    // Uses >= instead of ==, so when the target falls (for example because the
                    // tier rises) a processTicks value already past the new target still completes
                    // the item.
                    if (this.processTicks >= this.processTimeRequired) {
                        // Plays a sound at the block with volume 0.2 and pitch 0.5 to mark the
                        // finished item.
                        this.field_145850_b.func_72908_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), 0.2F, 0.5F);
                        this.processTicks = 0;
                        // compressIntoSlot runs canCompress again itself, then moves the product
                        // into slot 1 and consumes the matrix.
                        compressIntoSlot(1);
                        markDirty = true;
                    }
                } else {
                    this.processTicks = 0;
                }
            } else {
                this.processTicks = 0;
            }

            // The block entity is flagged as changed only when an item was made, not on every
            // progress tick.
            if (markDirty) {
                this.func_70296_d();
            }
        }

        // ticks can only meet this test by being equal to Long.MAX_VALUE. Resetting at that point
        // keeps the next increment from wrapping the counter to a negative value.
        if (this.ticks >= Long.MAX_VALUE)
            this.ticks = 0L;
        this.ticks += 1L;
    }

    /**
     * Empty override: this inventory hook has no effect for this machine.
     */
    @Override
    public void func_70295_k_() {
    }

    /**
     * Empty override as well, so this hook changes no state.
     */
    @Override
    public void func_70305_f() {
    }

    /**
     * Works only if called once per tick alongside the update. It extracts only when the tick
     * count is a multiple of 100, so a call on any other tick does nothing, and a call at tick 0
     * already drains.
     */
    public void slowDischarge() {
        // Drains one unit of energy every 100 ticks
        if ((this.ticks % 100) == 0) {
            this.storage.extractEnergyGC(1f, false);
        }
    }

    /**
     * Tells whether the cached product would fit into slot 1 right now. Both the update and
     * compressIntoSlot depend on this answer.
     */
    private boolean canCompress() {
        final ItemStack toCompress = this.producingStack;
        // An empty or unmatched matrix leaves producingStack null, and that stops all progress.
        if (toCompress == null) {
            return false;
        }

        boolean canFit = false;
        // An empty output slot accepts any product.
        if (this.containingItems[1] == null) {
            canFit = true;
        } else if (this.containingItems[1] != null) {
            // A different item or damage value in slot 1 blocks output until someone removes it.
            if (!this.containingItems[1].func_77969_a(toCompress)) {
                return false;
            } else {
                // Both limits must hold. With 60 in slot 1, a product of 4 gives 64 and fits, but
                // a product of 5 gives 65 and fails. For a product whose own maximum stack size is
                // 16, the check fails as soon as the total passes 16.
                int resultingStackSize = (this.containingItems[1] == null ? 0 : this.containingItems[1].field_77994_a) + toCompress.field_77994_a;
                if (resultingStackSize <= this.func_70297_j_() && resultingStackSize <= toCompress.func_77976_d()) {
                    canFit = true;
                }
            }
        }

        return canFit;
    }

    /**
     * Has to run after every change to rocketCraftMatrix. The slot setter, decrements on matrix
     * indices, the NBT reader and each finished item already call it.
     */
    public void updateInput() {
        // compressResult is given the matrix and the world through call site cell 0. canCompress
        // treats a null result as nothing to make.
        this.producingStack = compressResult(this.rocketCraftMatrix, this.field_145850_b);
    }

    /**
     * Adds one product to containingItems[index] and takes one item from each matrix slot. The
     * update passes 1, the output slot.
     */
    private void compressIntoSlot(int index) {
        // Repeats the fit check so that a caller acting on stale data cannot overfill the slot.
        if (this.canCompress()) {
            final ItemStack toCompress = this.producingStack;
            if (this.containingItems[index] == null) {
                // Stores a copy, so that growing the slot later does not change the cached
                // producingStack object.
                this.containingItems[index] = toCompress.func_77946_l();
            } else if (this.containingItems[index].func_77969_a(toCompress)) {
                // When the combined count passes 64, the surplus is spawned as one-item entities
                // near the block. For example, 62 held plus 4 added gives 66 - 64 = 2 dropped
                // items.
                if ((this.containingItems[index].field_77994_a + toCompress.field_77994_a) > 64) {
                    for (int i = 0; i < ((this.containingItems[index].field_77994_a + toCompress.field_77994_a) - 64); i++) {
                        float spread = 0.7F;
                        // Each axis offset is the value offsetX, offsetY or offsetZ derives from
                        // the world's random source, scaled by 0.7 plus 0.15. So a value between 0
                        // and 1 places the drop between 0.15 and 0.85 of the way into the block.
                        double offsetXPos = (double) (offsetX(this.field_145850_b.field_73012_v) * spread) + (1.0F - spread) * 0.5D;
                        double offsetYPos = (double) (offsetY(this.field_145850_b.field_73012_v) * spread) + (1.0F - spread) * 0.5D;
                        double offsetZPos = (double) (offsetZ(this.field_145850_b.field_73012_v) * spread) + (1.0F - spread) * 0.5D;
                        // Each drop is a stack of one that copies the product's item and damage
                        // value.
                        EntityItem dropStack = new EntityItem(this.field_145850_b, this.field_145851_c + offsetXPos, this.field_145848_d + offsetYPos, this.field_145849_e + offsetZPos, new ItemStack(toCompress.func_77973_b(), 1, toCompress.func_77960_j()));
                        dropStack.field_145804_b = 10;
                        this.field_145850_b.func_72838_d(dropStack);
                    }
                }
                // Slot 1 grows by the product's full count.
                this.containingItems[index].field_77994_a += toCompress.field_77994_a;
            }
            // Takes one item from every matrix index up to the size matrixSize reports, whatever
            // the recipe itself used. The stack each decrement returns is discarded.
            for (int i = 0; i < matrixSize(this.rocketCraftMatrix); i++) {
                this.decrStackSize(this.rocketCraftMatrix, i, 1);
            }
            // The matrix has just shrunk, so the cached product is rebuilt. If what remains makes
            // nothing, the next update resets progress.
            this.updateInput();
        }
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        // The parent's saved state is read before this machine's own fields.
        super.func_145839_a(nbt);

        // Restores progress, so a job resumes where it stopped instead of starting over.
        this.processTicks = nbt.func_74762_e(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""));

        // Reads the saved item list. The argument 10 asks for compound-tag entries, one for each
        // saved stack.
        final NBTTagList list = nbt.func_150295_c(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), 10);
        // func_70302_i_ returns containingItems.length plus matrixCount. When that size and
        // matrixSizeOnLoad agree, the array is rebuilt at its current length (2 for a new
        // machine), and anything previously in it is dropped before loading.
        this.containingItems = new ItemStack[this.func_70302_i_() - matrixSizeOnLoad(this.rocketCraftMatrix)];

        for (int i = 0; i < list.func_74745_c(); i++) {
            final NBTTagCompound itemTag = list.func_150305_b(i);
            // The slot is saved as a byte. Masking with 0xff reads it as 0 to 255 instead of a
            // signed -128 to 127.
            final int slot = itemTag.func_74771_c(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")) & 0xff;

            // Indices below the machine length fill the machine slots. The next matrixCapacity
            // indices go to the matrix after that length is subtracted, so slot 5 with length 2
            // becomes matrix slot 3. Any higher index is skipped.
            if (slot < this.containingItems.length) {
                this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
            } else if (slot < (this.containingItems.length + matrixCapacity(this.rocketCraftMatrix))) {
                setSlotFromNbt(this.rocketCraftMatrix, slot - this.containingItems.length, ItemStack.func_77949_a(itemTag));
            }
        }

        // producingStack itself is never saved, so it is recomputed from the loaded matrix.
        this.updateInput();
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        // The parent's state is written first, matching the order the reader uses.
        super.func_145841_b(nbt);

        nbt.func_74768_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), this.processTicks);

        final NBTTagList list = new NBTTagList();

        // Each machine slot is saved under its own index as a byte. Null slots are left out, and
        // on load they simply stay empty.
        for (int i = 0; i < this.containingItems.length; ++i) {
            if (this.containingItems[i] != null) {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), (byte) i);
                this.containingItems[i].func_77955_b(itemTag);
                list.func_74742_a(itemTag);
            }
        }

        // Matrix slots come next, tagged with their index plus the machine length, which is the
        // layout the reader reverses. The byte cast turns 128 into -128, and the reader's 0xff
        // mask turns it back into 128, so indices up to 255 round-trip.
        for (int i = 0; i < matrixSizeOnSave(this.rocketCraftMatrix); ++i) {
            // The null test and the write go through separate call sites, peekStackForSave and
            // getStackForSave, so both must read the same slot for the write to be non-null.
            if (peekStackForSave(this.rocketCraftMatrix, i) != null) {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), (byte) (i + this.containingItems.length));
                getStackForSave(this.rocketCraftMatrix, i).func_77955_b(itemTag);
                list.func_74742_a(itemTag);
            }
        }

        // The whole list is stored under one key, and the reader's list lookup has to use that
        // same key.
        nbt.func_74782_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), list);
    }

    @Override
    public int func_70302_i_() {
        // Total size is the machine slots plus the matrix, so with two machine slots, matrix slot
        // k is at index 2 + k.
        return this.containingItems.length + matrixCount(this.rocketCraftMatrix);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Indices past the machine slots are shifted down and read from the matrix. For example,
        // index 5 reads matrix slot 3.
        if (index >= this.containingItems.length) {
            return getStackInSlot(this.rocketCraftMatrix, index - this.containingItems.length);
        }
        return this.containingItems[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        if (index >= this.containingItems.length) {
            // On a matrix index, the product is refreshed only when something was actually
            // removed. A null result leaves the cache unchanged.
            ItemStack result = decrStackInSlot(this.rocketCraftMatrix, index - this.containingItems.length, amount);
            if (result != null) {
                this.updateInput();
            }
            return result;
        }
        if (this.containingItems[index] != null) {
            // When the request covers the whole stack, the stack object itself is handed out and
            // the slot is emptied.
            if (this.containingItems[index].field_77994_a <= amount) {
                final ItemStack stack = this.containingItems[index];
                this.containingItems[index] = null;
                return stack;
            }
            // Otherwise amount items are split off the stack: with 10 held and 4 requested, 4 are
            // returned and 6 stay.
            final ItemStack stack = this.containingItems[index].func_77979_a(amount);

            // Makes sure a zero-size stack is never left in the slot after a split.
            if (this.containingItems[index].field_77994_a == 0) {
                this.containingItems[index] = null;
            }
            return stack;
        }
        return null;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        if (index >= this.containingItems.length) {
            // Matrix indices are shifted by the machine length and emptied through the
            // removeStackInSlot call site.
            return removeStackInSlot(this.rocketCraftMatrix, index - this.containingItems.length);
        }
        // A machine slot is emptied and its stack returned. An empty slot returns null.
        if (this.containingItems[index] != null) {
            final ItemStack stack = this.containingItems[index];
            this.containingItems[index] = null;
            return stack;
        }
        return null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= this.containingItems.length) {
            // Setting a matrix slot always rebuilds the product, including when the new stack is
            // null.
            setSlot(this.rocketCraftMatrix, index - this.containingItems.length, stack);
            this.updateInput();
        } else {
            this.containingItems[index] = stack;

            // An oversized stack is cut to 64 in place, which also changes the stack object the
            // caller passed in.
            if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
                stack.field_77994_a = this.func_70297_j_();
            }
        }
    }

    @Override
    public String func_145825_b() {
        // The display name is a translation key looked up through GCCoreUtil.
        return GCCoreUtil.translate(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""));
    }

    @Override
    public int func_70297_j_() {
        // canCompress and the slot setter use this limit, and the overflow drop in
        // compressIntoSlot uses the same 64 as a literal.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this object is still the block entity at its position and the player
        // is within squared distance 64 (eight blocks) of the block centre.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemstack) {
        // Refuses every item for every slot. func_102007_a forwards here, so automated insertion
        // is refused on every slot and side.
        return false;
    }

    @Override
    public int[] func_94128_d(int side) {
        // Side 0 exposes only the output slot, 1.
        if (side == 0) {
            return new int[]{1}; 
        }

        // Every other side starts from slot 0 and slots 2 to 11. Matrix slots that repeat an item
        // may then be removed from that list.
        final int[] accessibleSlots = new int[]{0, 2 , 3, 4, 5, 6, 7, 8, 9, 10, 11};

        //保证matrix中同类型物品只有一格可以输入
        ArrayList<Integer> nonDuplicates = new ArrayList<>();

        // Walks indices 3 to 11, so slot 2 is never compared. It skips an index whose
        // boxIndexFirst value is already in the list, and it skips empty or zero-size stacks.
        for (int i = 3; i< 12; i++) {
            if (listContains(nonDuplicates, boxIndexFirst(i))) {
                continue;
            }

            ItemStack slot = func_70301_a(i);

            if (slot == null || slot.field_77994_a <= 0) {
                continue;
            }

            // Looks for the first later index j holding an equal item. It passes over indices
            // whose boxIndexSecond value is already listed.
            for (int j = (i+1); j < 12; j++) {
                if (listContainsSecond(nonDuplicates, boxIndexSecond(j))) {
                    continue;
                }

                ItemStack match = func_70301_a(j);

                if (match == null || !slot.func_77969_a(match)) {
                    continue;
                }

                // For the matching pair, boxIndexMatched(j) is listed when the later stack is at
                // least as large as the earlier one, otherwise boxIndexAdd(i) is listed. The break
                // means at most one entry is added for each i.
                if (match.field_77994_a >= slot.field_77994_a) {
                    listAddMatched(nonDuplicates, boxIndexMatched(j));
                    break;
                } else {
                    listAddFirst(nonDuplicates, boxIndexAdd(i));
                    break;
                }
            }
        }

        // With no entries, the starting list is returned as it is.
        if (listSize(nonDuplicates) > 0) {
            // Sized as the starting count minus the listed count, so each listed value is expected
            // to remove exactly one slot in the loop below.
            int [] filterSlots = new int[accessibleSlots.length - listSizeSecond(nonDuplicates)];
            int next = 0;
            for (int i = 0; i < accessibleSlots.length; i++) {
                // Position 0 (slot 0) is always kept. Any other slot is kept unless
                // listContainsMatched finds its boxIndexNeighbour value in the list.
                if (i <= 0 || !listContainsMatched(nonDuplicates, boxIndexNeighbour(accessibleSlots[i]))) {
                    filterSlots[next] = accessibleSlots[i];
                    next++;
                }
            }
            return filterSlots;
        }

        return accessibleSlots;
    }

    @Override
    public boolean func_102007_a(int index, ItemStack stack, int side) {
        // Delegates to func_94041_b, which refuses everything.
        return this.func_94041_b(index, stack);
    }

    @Override
    public boolean func_102008_b(int index, ItemStack stack, int side) {
        // Extraction is allowed only from slot 1, from any side.
        return index == 1;
    }

    @Override
    public boolean shouldUseEnergy() {
        // Energy is drawn only while a job is in progress, since processTicks is 0 whenever the
        // machine is idle or blocked.
        return this.processTicks > 0;
    }

    @Override
    public ForgeDirection getElectricInputDirection() {
        // The low two bits of the metadata choose orientation 2 to 5. Metadata 0 gives 2, and
        // metadata 7 gives (7 & 3) + 2 = 5.
        return ForgeDirection.getOrientation((func_145832_p() & 3) + 2);
    }

    public ItemStack getBatteryInSlot() {
        // Slot 0 is the one machine slot exposed through this accessor.
        return this.func_70301_a(0);
    }

    /**
     * Reports whether a stack appears as an ingredient in the list that recipes() returns. Only
     * shaped recipes and shapeless ore recipes are examined; other types are passed over.
     */
    public static boolean isItemCompressorInput(ItemStack stack) {
        for (IRecipe recipeProbe : (List<IRecipe>) recipes()) {
            if (recipeProbe instanceof ShapedRecipes) {
                for (ItemStack ingredient : ((ShapedRecipes) recipeProbe).field_77574_d) {
                    // A shaped ingredient matches when it has the same item and either the same
                    // damage or the wildcard damage. The first match returns true.
                    if (ingredient != null && stack.func_77973_b() == ingredient.func_77973_b() && (ingredient.func_77960_j() == OreDictionary.WILDCARD_VALUE || stack.func_77960_j() == ingredient.func_77960_j())) {
                        return true;
                    }
                }
            } else if (recipeProbe instanceof ShapelessOreRecipe) {
                // For a shapeless ore recipe, matchCalc counts the inputs this stack could fill. A
                // direct stack input counts once, and an ore list counts at most once because of
                // the break.
                int matchCalc = 0;
                // Iterates a new ArrayList copied from the recipe's inputs, not the recipe's own
                // list.
                Iterator itt = iteratorOf(new ArrayList(((ShapelessOreRecipe) recipeProbe).getInput()));
                while (itt.hasNext()) {
                    Object next = itt.next();
                    if (next instanceof ItemStack) {
                        if (OreDictionary.itemMatches((ItemStack) next, stack, false)) {
                            matchCalc++;
                        }
                    } else if (next instanceof ArrayList) {
                        Iterator itt2 = iteratorOf2((ArrayList<ItemStack>) next);
                        while (itt2.hasNext()) {
                            ItemStack itemNext = (ItemStack) itt2.next();
                            if (OreDictionary.itemMatches(itemNext, stack, false)) {
                                matchCalc++;
                                break;
                            }
                        }
                    }
                }

                // Exactly one match returns true. With no match, the loop moves on to the next
                // recipe.
                if (matchCalc != 0) {
                    if (matchCalc == 1) {
                        return true;
                    }
                    // With several matches, the result is true only when randomInt returns 0 for
                    // that bound (3 matches call randomInt(rand, 3)). Any other value returns
                    // false immediately, without checking later recipes, so the same stack can get
                    // different answers on different calls.
                    return randomInt(rand, matchCalc) == 0;
                }
            }
        }
        return false;
    }

    /**
     * Creates a constant call site for a virtual method found by Class.forName and a name lookup,
     * and caches it in slot 13. dropParameterTypes(0, 1) removes the receiver from the call type
     * before findVirtual, and asType(type) puts back the full receiver-first shape that callers
     * invoke.
     */
    private static Object bootstrap13(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The 14-slot array is created by whichever bootstrap method runs first and is shared by
        // all of them. Each method owns one fixed slot.
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[13] == null) {
            bootstrapSites[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")), TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[13];
    }

    /**
     * Static variant cached in slot 10. findStatic takes the call type unchanged because there is
     * no receiver to drop.
     */
    private static Object bootstrap10(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[10] == null) {
            bootstrapSites[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")), TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), type).asType(type));
        }
        return bootstrapSites[10];
    }

    /**
     * Virtual lookup cached in slot 12, built the same way as slot 13.
     */
    private static Object bootstrap12(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[12] == null) {
            bootstrapSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[12];
    }

    /**
     * Virtual lookup cached in slot 6. Once the slot is filled, later calls return the same site
     * without looking anything up again.
     */
    private static Object bootstrap6(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[6] == null) {
            bootstrapSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[6];
    }

    /**
     * Static lookup cached in slot 0, with the call type passed through unchanged.
     */
    private static Object bootstrap0(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[0] == null) {
            bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")), TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), type).asType(type));
        }
        return bootstrapSites[0];
    }

    /**
     * Virtual lookup cached in slot 11, with the receiver dropped for the lookup and restored by
     * asType.
     */
    private static Object bootstrap11(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[11] == null) {
            bootstrapSites[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[11];
    }

    /**
     * Virtual lookup cached in slot 7.
     */
    private static Object bootstrap7(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[7] == null) {
            bootstrapSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[7];
    }

    /**
     * Virtual lookup cached in slot 4.
     */
    private static Object bootstrap4(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[4] == null) {
            bootstrapSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")), TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[4];
    }

    /**
     * Static lookup cached in slot 1.
     */
    private static Object bootstrap1(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[1] == null) {
            bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type).asType(type));
        }
        return bootstrapSites[1];
    }

    /**
     * Virtual lookup cached in slot 5.
     */
    private static Object bootstrap5(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[5] == null) {
            bootstrapSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")), TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[5];
    }

    /**
     * Virtual lookup cached in slot 2.
     */
    private static Object bootstrap2(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[2] == null) {
            bootstrapSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[2];
    }

    /**
     * Virtual lookup cached in slot 8.
     */
    private static Object bootstrap8(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[8] == null) {
            bootstrapSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[8];
    }

    /**
     * Virtual lookup cached in slot 3.
     */
    private static Object bootstrap3(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[3] == null) {
            bootstrapSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")), TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[3];
    }

    /**
     * Virtual lookup cached in slot 9. This completes slots 0 to 13 of the array.
     */
    private static Object bootstrap9(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[14];
        }
        if (bootstrapSites[9] == null) {
            bootstrapSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")), TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[9];
    }

    /**
     * Sends the recipe lookup through call site cell 0. The first call links the site using the
     * bootstrap handle from compressResultHandle and stores it; if linking fails, the LinkageError
     * is stored instead and every later call rethrows it without trying again.
     */
    private static ItemStack compressResult(IInventory inventory, World world) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The lookup, call name and call type are the three arguments the bootstrap
                // receives. site accepts the result only if its target has exactly
                // compressResultType.
                linked = Linkage.keep(0, Linkage.site(compressResultHandle(), MethodHandles.lookup(), "", compressResultType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the static types at this call, (IInventory, World) with the
            // ItemStack cast, to equal the site's type exactly. Changing the cast or the argument
            // types here makes the call fail at run time.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, world);
        } catch (Throwable thrown) {
            // Anything the target throws, checked or unchecked, leaves this method unchanged
            // through pass.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves the bootstrap handle once into cell 1, as a static method of this class with
     * bootstrapType. Reflective failures are turned into LinkageErrors by failure and stored.
     */
    private static MethodHandle compressResultHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The shape every bootstrap handle is looked up with: Object, String and MethodType in,
        // Object out.
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
    }

    private static MethodType compressResultType() {
        // (IInventory, World) returning ItemStack, the exact type compressResult invokes.
        return MethodType.methodType(ItemStack.class, new Class<?>[] { IInventory.class, World.class });
    }

    /**
     * Cell 2. offsetY and offsetZ link their own sites in cells 4 and 5 with the same handle from
     * cell 3, so each axis has a separate call site.
     */
    private static float offsetX(Random random) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(offsetHandle(), MethodHandles.lookup(), "", randomFloatType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The (float) cast is part of the exact type (Random)float that invokeExact checks.
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3 holds the bootstrap handle shared by the three offset sites.
     */
    private static MethodHandle offsetHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType randomFloatType() {
        // (Random)float, used by all three offset sites.
        return MethodType.methodType(Float.TYPE, new Class<?>[] { Random.class });
    }

    /**
     * Cell 4, built the same way as offsetX and supplying the Y offset of dropped items.
     */
    private static float offsetY(Random random) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(offsetHandle(), MethodHandles.lookup(), "", randomFloatType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5, supplying the Z offset of dropped items.
     */
    private static float offsetZ(Random random) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(offsetHandle(), MethodHandles.lookup(), "", randomFloatType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6 gives the loop bound for consumption in compressIntoSlot. matrixSizeOnLoad,
     * matrixCapacity, matrixSizeOnSave and matrixCount are separate sites in cells 10, 11, 14 and
     * 18 that share the handle in cell 7.
     */
    private static int matrixSize(RocketAssemblyInventory inventory) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(matrixSizeHandle(), MethodHandles.lookup(), "", matrixSizeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(inventory);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle matrixSizeHandle() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType matrixSizeType() {
        // (RocketAssemblyInventory)int, used by all five matrix size sites.
        return MethodType.methodType(Integer.TYPE, new Class<?>[] { RocketAssemblyInventory.class });
    }

    /**
     * Cell 8, whose handle in cell 9 is shared with decrStackInSlot. compressIntoSlot calls it
     * with amount 1 for each matrix index.
     */
    private static ItemStack decrStackSize(RocketAssemblyInventory inventory, int index, int amount) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(decrStackHandle(), MethodHandles.lookup(), "", stackInventoryIntIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, index, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle decrStackHandle() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType stackInventoryIntIntType() {
        // (RocketAssemblyInventory, int, int) returning ItemStack, so the index and amount are
        // passed as primitive ints.
        return MethodType.methodType(ItemStack.class, new Class<?>[] { RocketAssemblyInventory.class, Integer.TYPE, Integer.TYPE });
    }

    /**
     * Cell 10 supplies the matrix size that the NBT reader subtracts when it rebuilds
     * containingItems.
     */
    private static int matrixSizeOnLoad(RocketAssemblyInventory inventory) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(matrixSizeHandle(), MethodHandles.lookup(), "", matrixSizeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(inventory);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 11 limits which saved slot indices the NBT reader sends into the matrix.
     */
    private static int matrixCapacity(RocketAssemblyInventory inventory) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(matrixSizeHandle(), MethodHandles.lookup(), "", matrixSizeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(inventory);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12 stores matrix stacks during loading. Its handle in cell 13 is shared with setSlot.
     */
    private static void setSlotFromNbt(RocketAssemblyInventory inventory, int index, ItemStack stack) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(setSlotHandle(), MethodHandles.lookup(), "", inventoryIntStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        // A void site: invokeExact is called as a bare statement, which matches the void return of
        // inventoryIntStackType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(inventory, index, stack);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle setSlotHandle() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(13, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType inventoryIntStackType() {
        // (RocketAssemblyInventory, int, ItemStack) returning void.
        return MethodType.methodType(Void.TYPE, new Class<?>[] { RocketAssemblyInventory.class, Integer.TYPE, ItemStack.class });
    }

    /**
     * Cell 14 bounds the loop that saves matrix slots.
     */
    private static int matrixSizeOnSave(RocketAssemblyInventory inventory) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(matrixSizeHandle(), MethodHandles.lookup(), "", matrixSizeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(inventory);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15, which tests a matrix slot for null before saving it. Its handle in cell 16 is
     * shared with getStackForSave and getStackInSlot.
     */
    private static ItemStack peekStackForSave(RocketAssemblyInventory inventory, int index) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(stackAtHandle(), MethodHandles.lookup(), "", inventoryIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle stackAtHandle() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(16, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType inventoryIntType() {
        // (RocketAssemblyInventory, int) returning ItemStack, shared by the three read sites and
        // removeStackInSlot.
        return MethodType.methodType(ItemStack.class, new Class<?>[] { RocketAssemblyInventory.class, Integer.TYPE });
    }

    /**
     * Cell 17 fetches the stack that the saver actually writes.
     */
    private static ItemStack getStackForSave(RocketAssemblyInventory inventory, int index) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(stackAtHandle(), MethodHandles.lookup(), "", inventoryIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 18 feeds func_70302_i_, which in turn sets the array size the NBT reader allocates.
     */
    private static int matrixCount(RocketAssemblyInventory inventory) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(matrixSizeHandle(), MethodHandles.lookup(), "", matrixSizeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(inventory);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 19 serves reads of matrix indices through func_70301_a.
     */
    private static ItemStack getStackInSlot(RocketAssemblyInventory inventory, int index) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(stackAtHandle(), MethodHandles.lookup(), "", inventoryIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 20 serves decrements of matrix indices through func_70298_a. It shares the handle in
     * cell 9.
     */
    private static ItemStack decrStackInSlot(RocketAssemblyInventory inventory, int index, int amount) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(decrStackHandle(), MethodHandles.lookup(), "", stackInventoryIntIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, index, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21, whose own bootstrap handle is in cell 22.
     */
    private static ItemStack removeStackInSlot(RocketAssemblyInventory inventory, int index) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(removeStackHandle(), MethodHandles.lookup(), "", inventoryIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle removeStackHandle() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(22, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 23 serves func_70299_a on matrix indices. It shares the handle in cell 13 with
     * setSlotFromNbt.
     */
    private static void setSlot(RocketAssemblyInventory inventory, int index, ItemStack stack) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(setSlotHandle(), MethodHandles.lookup(), "", inventoryIntStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(inventory, index, stack);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 24, whose handle in cell 25 is shared with listContainsSecond and listContainsMatched,
     * cells 28 and 38.
     */
    private static boolean listContains(ArrayList list, Object o) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listObjectBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle listContainsHandle() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(25, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType listObjectBooleanType() {
        // (ArrayList, Object) returning boolean, used by both the contains sites and the add
        // sites.
        return MethodType.methodType(Boolean.TYPE, new Class<?>[] { ArrayList.class, Object.class });
    }

    /**
     * Cell 26, whose handle in cell 27 is shared with boxIndexSecond, boxIndexMatched, boxIndexAdd
     * and boxIndexNeighbour.
     */
    private static Integer boxIndexFirst(int value) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(boxIndexHandle(), MethodHandles.lookup(), "", intIntegerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            // The (Integer) cast has to match the Integer return of intIntegerType, or invokeExact
            // rejects the call.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle boxIndexHandle() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(27, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType intIntegerType() {
        // (int) returning Integer.
        return MethodType.methodType(Integer.class, new Class<?>[] { Integer.TYPE });
    }

    /**
     * Cell 28 is the membership test used for the inner index j in func_94128_d.
     */
    private static boolean listContainsSecond(ArrayList list, Object o) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listObjectBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 29 supplies the value that test looks up for index j.
     */
    private static Integer boxIndexSecond(int value) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(boxIndexHandle(), MethodHandles.lookup(), "", intIntegerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 30, whose handle in cell 31 is shared with listAddFirst. func_94128_d ignores the
     * boolean it returns.
     */
    private static boolean listAddMatched(ArrayList list, Object o) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(listAddHandle(), MethodHandles.lookup(), "", listObjectBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle listAddHandle() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(31, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 32 supplies the value listed when the later stack is at least as large.
     */
    private static Integer boxIndexMatched(int value) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(boxIndexHandle(), MethodHandles.lookup(), "", intIntegerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 33 adds the entry for the case where the earlier stack is larger.
     */
    private static boolean listAddFirst(ArrayList list, Object o) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(listAddHandle(), MethodHandles.lookup(), "", listObjectBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 34 supplies the value listed in that case.
     */
    private static Integer boxIndexAdd(int value) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(boxIndexHandle(), MethodHandles.lookup(), "", intIntegerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 35 decides whether func_94128_d filters at all. Its handle in cell 36 is shared with
     * listSizeSecond.
     */
    private static int listSize(ArrayList list) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(listSizeHandle(), MethodHandles.lookup(), "", listIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle listSizeHandle() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(36, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType listIntType() {
        // (ArrayList) returning int.
        return MethodType.methodType(Integer.TYPE, new Class<?>[] { ArrayList.class });
    }

    /**
     * Cell 37 gives the count subtracted from the length of the filtered array.
     */
    private static int listSizeSecond(ArrayList list) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(listSizeHandle(), MethodHandles.lookup(), "", listIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 38 decides whether a slot is left out of the filtered array.
     */
    private static boolean listContainsMatched(ArrayList list, Object o) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listObjectBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 39 supplies the value checked for each accessible slot during filtering.
     */
    private static Integer boxIndexNeighbour(int value) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(boxIndexHandle(), MethodHandles.lookup(), "", intIntegerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 40 with its handle in cell 41. isItemCompressorInput casts the returned list to
     * List<IRecipe> without checking its elements, so a non-recipe element raises
     * ClassCastException inside that loop.
     */
    private static List recipes() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(recipesHandle(), MethodHandles.lookup(), "", noArgListType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            // The no-argument invokeExact matches the ()List type from noArgListType.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle recipesHandle() {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(41, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType noArgListType() {
        return MethodType.methodType(List.class, new Class<?>[0]);
    }

    /**
     * Cell 42 iterates the copied shapeless inputs. Its handle in cell 43 is shared with
     * iteratorOf2.
     */
    private static Iterator iteratorOf(ArrayList list) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(iteratorHandle(), MethodHandles.lookup(), "", listIteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle iteratorHandle() {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(43, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType listIteratorType() {
        // (ArrayList) returning Iterator.
        return MethodType.methodType(Iterator.class, new Class<?>[] { ArrayList.class });
    }

    /**
     * Cell 44 iterates a single ore-dictionary alternative list.
     */
    private static Iterator iteratorOf2(ArrayList list) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(iteratorHandle(), MethodHandles.lookup(), "", listIteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 45 with its handle in cell 46. isItemCompressorInput returns true only when this yields
     * 0.
     */
    private static int randomInt(Random random, int bound) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(randomIntHandle(), MethodHandles.lookup(), "", randomIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle randomIntHandle() {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, MethodHandles.lookup().findStatic(TileEntityRocketAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(46, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType randomIntType() {
        // (Random, int) returning int.
        return MethodType.methodType(Integer.TYPE, new Class<?>[] { Random.class, Integer.TYPE });
    }

    // Lazily linked call sites and handles, each resolved once into its own cell
    private static final class Linkage {
        /**
         * Indices 0 to 46, one for each wrapper or handle method above. A new wrapper needs an
         * unused index and a larger array in the static block.
         */
        final static AtomicReferenceArray<Linkage> cells;
        /**
         * The linked CallSite or bootstrap MethodHandle, or null when linking failed.
         */
        final Object value;
        /**
         * Non-null only for a failed link, and then get rethrows it instead of returning a value.
         */
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet only fills an empty cell, and the cell is read back afterwards. When two
         * threads link at the same time, both use whichever Linkage landed first and the other one
         * is thrown away.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }
        
        /**
         * Because a stored error is rethrown on every call, a failed link is never retried. On
         * success the raw value is returned for the caller to cast.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Calls the bootstrap with the lookup, the name and the type, and accepts the result only
         * if it is a CallSite whose target type equals arguments[2], the type that was asked for.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) {
                    // The ClassCastException is caught below and wrapped into a
                    // BootstrapMethodError. Since that is a LinkageError, the wrappers store it in
                    // their cell.
                    throw new ClassCastException();
                }
                if (((CallSite)site).getTarget().type().equals(arguments[2])) {
                    return site;
                }
                // A target of the wrong type is wrapped and stored the same way, so the mismatch
                // shows up on every later call.
                throw new WrongMethodTypeException();
            }
            catch (Error error) {
                // Errors pass through untouched. One that is not a LinkageError escapes the
                // wrappers without being stored, so the next call tries to link again.
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Accepts only a bootstrap whose first parameter, out of at least two, is a Lookup. It
         * invokes the bootstrap and passes the result through an identity handle for the class in
         * arguments[2], which converts a value of the wrong type or rejects it.
         */
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Turns a reflective exception into the LinkageError the wrappers store. A cause that is
         * already a LinkageError is reused as it is; otherwise IncompatibleClassChangeError is the
         * default, replaced by IllegalAccessError, NoSuchMethodError or NoSuchFieldError when the
         * exception matches one of those kinds.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            LinkageError linkageError;
            if (ex.getCause() instanceof LinkageError) {
                linkageError = (LinkageError)ex.getCause();
            }
            else {
                linkageError = new IncompatibleClassChangeError(ex.getMessage());
                if (ex instanceof IllegalAccessException) {
                    linkageError = new IllegalAccessError(ex.getMessage());
                }
                if (ex instanceof NoSuchMethodException) {
                    linkageError = new NoSuchMethodError(ex.getMessage());
                }
                if (ex instanceof NoSuchFieldException) {
                    linkageError = new NoSuchFieldError(ex.getMessage());
                }
                // The cause is set to the exception's own cause, or to the exception itself when
                // it has none. For example, a NoSuchMethodException with no cause becomes a
                // NoSuchMethodError caused by that exception.
                linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            }
            return linkageError;
        }
        
        // Rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable leaves exactly as
            // it came in. The RuntimeException return type only lets callers write throw
            // pass(...), and no value is ever returned.
            throw (T) thrown;
        }
        
        static {
            // 47 cells, matching indices 0 to 46 used by the methods above.
            cells = new AtomicReferenceArray<Linkage>(47);
        }
    }
}
