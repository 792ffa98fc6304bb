/*
 * Runs a powered crafting machine. A crafting grid held in testCraftMatrix is matched to a recipe
 * result, which is cached in producingStack. While energy is available, each tick on the side
 * where field_72995_K is false advances processTicks; when the required time is reached, one item
 * is taken from each grid slot and the result is added to output slot 1. The machine's own slots
 * (0 for a battery, 1 for output) and the grid slots form one inventory, with grid indices offset
 * by containingItems.length. Many helper calls are linked at run time: the nested Linkage class
 * resolves each CallSite once and caches it, or its linkage error, in a numbered cell.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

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

public class TileEntityAssemblyMachine extends TileBaseElectricBlock implements IInventory, ISidedInventory, IPacketReceiver
{

	/**
	 * Base time in ticks for one craft. func_145845_h doubles it and divides by 1 +
	 * poweredByTierGC, so at tier 1 a craft takes 400 / 2 = 200 ticks.
	 */
	public static final int PROCESS_TIME_REQUIRED_BASE = 200;

	/**
	 * Recomputed on every working tick from the powering tier, and sent to the client so it can
	 * show progress against processTicks.
	 */
	@Annotations.NetworkedField(targetSide = Side.CLIENT)
	public int processTimeRequired = PROCESS_TIME_REQUIRED_BASE;
	/**
	 * Counts ticks of the current craft. It is reset to 0 whenever energy runs short, no recipe
	 * fits, or a craft completes, so progress is never carried across an interruption.
	 */
	@Annotations.NetworkedField(targetSide = Side.CLIENT)
	public int processTicks = 0;
	/**
	 * Result of the current grid contents, refreshed by updateInput. While it is null, canCompress
	 * returns false and func_94041_b falls back to recipe-membership checks.
	 */
	private ItemStack producingStack = null;
	/**
	 * Counts every update call on both sides. It is reset before it could overflow.
	 */
	private long ticks;

	/**
	 * Shared random source used only by isItemCompressorInput, to break ties when one ingredient
	 * matches several shapeless inputs.
	 */
	private static Random randnum = new Random();

	/**
	 * Machine-owned slots: index 0 holds a battery (see func_94041_b and getBatteryInSlot), and
	 * index 1 is the output that compressIntoSlot fills. Grid slots come after these in the
	 * combined index space.
	 */
	private ItemStack[] containingItems = new ItemStack[2];

	/**
	 * Grid whose contents are matched against recipes. Its slot i appears to callers as combined
	 * slot i + containingItems.length.
	 */
	public PersistantInventoryCrafting testCraftMatrix = new PersistantInventoryCrafting();

	/**
	 * Lazily created table of nine call sites, one per index, filled by the bootstrapVirtualN and
	 * bootstrapStaticN methods.
	 */
	private static transient volatile Object[] bootstrapCache;

	/**
	 * Sets how much energy the storage may give up per extraction: 90 when
	 * ConfigManagerCore.hardMode is set, otherwise 75. The machine tier is set to 1.
	 */
	public TileEntityAssemblyMachine()
	{
		this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 75);
		this.setTierGC(1);
	}

	/**
	 * Per-tick update. The superclass update runs first, so hasEnoughEnergyToRun and
	 * poweredByTierGC are current before they are read.
	 */
	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (!this.field_145850_b.field_72995_K)
		{
			// Set only when a craft completes, so func_70296_d is called at most once per tick and
			// only when inventory contents changed.
			boolean updateClient = false;

			if (this.hasEnoughEnergyToRun)
			{
				if (this.canCompress())
				{
					this.processTicks++;

					// 200 << 1 is 400. With integer division, tier 2 gives 400 / 3 = 133 ticks.
					int t = PROCESS_TIME_REQUIRED_BASE << 1;
					this.processTimeRequired = t / (1 + this.poweredByTierGC);
					if (this.processTicks >= this.processTimeRequired)
					{
						// Plays the completion sound at the block's coordinates with the float
						// arguments 0.2 and 0.5, before the output slot is touched.
						this.field_145850_b.func_72908_a(this.field_145851_c, this.field_145848_d, this.field_145849_e, TileEntitySolarWind$TileEntityStorageModule.鬙(""), 0.2F, 0.5F);
						this.processTicks = 0;
						// compressIntoSlot checks canCompress again, so a grid changed earlier in
						// this tick cannot produce a stale result.
						this.compressIntoSlot(1);
						updateClient = true;
					}
				}
				else
				{
					this.processTicks = 0;
				}
			}
			else
			{
				this.processTicks = 0;
			}

			if (updateClient)
			{
				this.func_70296_d();
			}
		}

		// Resetting when the counter reaches Long.MAX_VALUE keeps the increment below from
		// wrapping to a negative value.
		if (this.ticks >= Long.MAX_VALUE)
		{
			this.ticks = 0;
		}

		this.ticks++;
	}

	/**
	 * Opening and closing the inventory need no bookkeeping here.
	 */
	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	/**
	 * Decides whether the cached result can go into output slot 1. With no result it answers
	 * false; with an empty output it answers true; with a different item (by func_77969_a) it
	 * answers false. Otherwise the combined count must stay within both 64 and the result's
	 * func_77976_d limit. For example, 60 in the slot plus a result of 4 gives 64 and passes,
	 * while 61 plus 4 gives 65 and blocks the craft.
	 */
	private boolean canCompress()
	{
		ItemStack producing = this.producingStack;

		if (producing == null)
		{
			return false;
		}
		else if (this.containingItems[1] == null)
		{
			return true;
		}
		else if (this.containingItems[1] != null && !this.containingItems[1].func_77969_a(producing))
		{
			return false;
		}
		else
		{
			int result = this.containingItems[1] == null ? 0 : this.containingItems[1].field_77994_a + producing.field_77994_a;
			return result <= this.func_70297_j_() && result <= producing.func_77976_d();
		}
	}

	/**
	 * Recomputes producingStack from the grid. Grid writers call it after each change so
	 * canCompress and func_94041_b never work from a result for old contents.
	 */
	public void updateInput()
	{
		this.producingStack = findCraftingOutput(this.testCraftMatrix, this.field_145850_b);
	}

	/**
	 * Moves one crafted result into outputSlot and consumes the inputs. Nothing happens unless
	 * canCompress passes at the moment of the call.
	 */
	private void compressIntoSlot(int outputSlot)
	{
		if (this.canCompress())
		{
			ItemStack producing = this.producingStack;

			if (this.containingItems[outputSlot] == null)
			{
				// Stores a copy made with func_77946_l, so later count changes to the output do
				// not alter the cached producingStack.
				this.containingItems[outputSlot] = producing.func_77946_l();
			}
			else if (this.containingItems[outputSlot].func_77969_a(producing))
			{
				// When the merged count would pass 64, one single-item entity is spawned for each
				// item over the limit. For example, 62 plus 5 spawns 3 entities.
				if (this.containingItems[outputSlot].field_77994_a + producing.field_77994_a > 64)
				{
					for (int ammountLooses = 0; ammountLooses < this.containingItems[outputSlot].field_77994_a + producing.field_77994_a - 64; ammountLooses++)
					{
						float spread = 0.7F;
						// The offset is 0.7r + 0.15 for the value r returned by nextFloat. For
						// example, r = 0.5 gives 0.5, the block centre.
						double offsetX = nextFloat(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
						double offsetY = nextFloat2(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
						double offsetZ = nextFloat3(this.field_145850_b.field_73012_v) * spread + (1.0F - spread) * 0.5D;
						EntityItem entityItem = new EntityItem(this.field_145850_b, (double) this.field_145851_c + offsetX, (double) this.field_145848_d + offsetY, (double) this.field_145849_e + offsetZ, new ItemStack(producing.func_77973_b(),
								1, producing.func_77960_j()));
						entityItem.field_145804_b = 10;
						this.field_145850_b.func_72838_d(entityItem);
					}
				}
				// The full result count is added to the existing output stack.
				this.containingItems[outputSlot].field_77994_a += producing.field_77994_a;
			}

			// Takes one item from every grid slot by calling func_70298_a on the grid directly, so
			// the per-slot updateInput of this class's own func_70298_a is not triggered. A single
			// updateInput follows once all slots are done.
			for (int i = 0; i < this.testCraftMatrix.func_70302_i_(); i++)
			{
				this.testCraftMatrix.func_70298_a(i, 1);
			}
			this.updateInput();
		}
	}

	/**
	 * Loads progress and items. Entries below containingItems.length go to machine slots; later
	 * ones go to the grid at slot minus that length. For example, with 2 machine slots, saved slot
	 * 5 becomes grid slot 3.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.processTicks = nbt.func_74762_e(TileEntitySolarWind$TileEntityStorageModule.鬙(""));
		// The 10 asks func_150295_c for a list whose elements are compound tags, one per saved
		// stack.
		final NBTTagList itemList = nbt.func_150295_c(TileEntitySolarWind$TileEntityStorageModule.鬙(""), 10);
		// func_70302_i_ is containingItems.length plus the grid size, so this recreates an empty
		// array of the same length. Machine slots missing from the saved list end up empty.
		this.containingItems = new ItemStack[this.func_70302_i_() - this.testCraftMatrix.func_70302_i_()];

		for (int i = 0; i < itemList.func_74745_c(); i++)
		{
			final NBTTagCompound itemTag = itemList.func_150305_b(i);
			// Masking with 255 reads the saved byte as unsigned, 0 to 255, matching the byte cast
			// in func_145841_b.
			final int slot = itemTag.func_74771_c(TileEntitySolarWind$TileEntityStorageModule.鬙("")) & 255;

			if (slot < this.containingItems.length)
			{
				this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
			}
			else if (slot < this.containingItems.length + this.testCraftMatrix.func_70302_i_())
			{
				this.testCraftMatrix.func_70299_a(slot - this.containingItems.length, ItemStack.func_77949_a(itemTag));
			}
		}

		// Loading changes the grid, so producingStack is rebuilt here rather than kept from before
		// the load.
		this.updateInput();
	}

	/**
	 * Saves progress and each non-empty slot as a compound tag carrying its combined slot index.
	 * Machine slots are written first, then grid slots offset by containingItems.length, which is
	 * the layout func_145839_a reads back.
	 */
	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), this.processTicks);
		final NBTTagList itemList = new NBTTagList();

		for (int i = 0; i < this.containingItems.length; i++)
		{
			if (this.containingItems[i] != null)
			{
				final NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), (byte) i);
				this.containingItems[i].func_77955_b(itemTag);
				itemList.func_74742_a(itemTag);
			}
		}

		for (int i = 0; i < this.testCraftMatrix.func_70302_i_(); i++)
		{
			if (this.testCraftMatrix.func_70301_a(i) != null)
			{
				final NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), (byte) (i + this.containingItems.length));
				this.testCraftMatrix.func_70301_a(i).func_77955_b(itemTag);
				itemList.func_74742_a(itemTag);
			}
		}

		nbt.func_74782_a(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), itemList);
	}

	/**
	 * Combined slot count: the machine slots followed by every grid slot.
	 */
	@Override
	public int func_70302_i_()
	{
		return this.containingItems.length + this.testCraftMatrix.func_70302_i_();
	}

	/**
	 * Maps a combined index to its owner. Indices at or above containingItems.length go to the
	 * grid after subtracting that length.
	 */
	@Override
	public ItemStack func_70301_a(int slot)
	{
		if (slot >= this.containingItems.length)
		{
			return this.testCraftMatrix.func_70301_a(slot - this.containingItems.length);
		}
		else
		{
			return this.containingItems[slot];
		}
	}

	/**
	 * Removes up to amount items from a slot. For a machine slot holding no more than amount, the
	 * whole stack is returned and the slot is emptied. Otherwise func_77979_a splits off amount,
	 * and a stack left at 0 is cleared. For example, 10 items with amount 4 returns 4 and leaves
	 * 6.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if (slot >= this.containingItems.length)
		{
			ItemStack stack = this.testCraftMatrix.func_70298_a(slot - this.containingItems.length, amount);

			// Only a successful removal from the grid can change the recipe, so updateInput runs
			// only when something came out.
			if (stack != null)
			{
				this.updateInput();
			}

			return stack;
		}
		else
		{
			if (this.containingItems[slot] != null)
			{
				if (this.containingItems[slot].field_77994_a <= amount)
				{
					final ItemStack stack = this.containingItems[slot];
					this.containingItems[slot] = null;
					return stack;
				}

				final ItemStack stack = this.containingItems[slot].func_77979_a(amount);

				if (this.containingItems[slot].field_77994_a == 0)
				{
					this.containingItems[slot] = null;
				}
				return stack;

			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Empties a slot and returns what it held, without splitting. Grid slots are delegated to the
	 * grid's own func_70304_b.
	 */
	@Override
	public ItemStack func_70304_b(int slot)
	{
		if (slot >= this.containingItems.length)
		{
			return this.testCraftMatrix.func_70304_b(slot - this.containingItems.length);
		}
		else
		{
			if (this.containingItems[slot] != null)
			{
				final ItemStack stack = this.containingItems[slot];
				this.containingItems[slot] = null;
				return stack;
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Stores a stack in a slot. Grid writes rebuild the recipe result. Machine-slot writes keep
	 * the caller's stack object and trim its count to 64 in place; for example, a stack of 70 is
	 * cut to 64.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		if (slot >= this.containingItems.length)
		{
			this.testCraftMatrix.func_70299_a(slot - this.containingItems.length, stack);
			this.updateInput();
		}
		else
		{
			this.containingItems[slot] = stack;

			if (stack != null && stack.field_77994_a > this.func_70297_j_())
			{
				stack.field_77994_a = this.func_70297_j_();
			}
		}

	}

	/**
	 * The display name is the translation of a fixed key through GCCoreUtil.translate.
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
	 * Usable only while this object is still the tile at its coordinates, and while
	 * player.func_70092_e to the block centre is at most 64.0.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	/**
	 * Slot 0 accepts only electric items. Slot 1 accepts nothing, so output is only ever produced
	 * by the machine. While a recipe result exists, a grid slot accepts only an item matching what
	 * it already holds, so empty grid slots stay empty and the recipe shape is kept. With no
	 * result, any item that isItemCompressorInput finds in a recipe is accepted.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		if (slot == 0)
		{
			return stack != null && ItemElectricBase.isElectricItem(stack.func_77973_b());
		}
		else if (slot >= 2)
		{
			if (this.producingStack != null)
			{
				ItemStack map = this.func_70301_a(slot);
				return map != null && map.func_77969_a(stack);
			}
			else
			{
				return isItemCompressorInput(stack);
			}
		}

		return false;
	}

	/**
	 * Side 0 exposes only the output slot 1. Every other side exposes the battery slot and grid
	 * slots 2 to 10. When grid slots hold matching stacks, some of those slots are left out of the
	 * returned array.
	 */
	@Override
	public int[] func_94128_d(int side)
	{
		if (side == 0)
		{
			return new int[] { 1 };
		}
		// Position 0 of this array is slot 0, which the filtering step below always keeps.
		int[] slots = { 0, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		ArrayList<Integer> remove = new ArrayList<Integer>();

		// Of two matching input stacks, hide the larger one so automation fills the smaller
		for (int i = 2; i < 11; i++)
		{
			// Worked example: slot 3 holds 10 of an item and slot 5 holds 12 of the same item.
			// slot2 (12) is at least slot1 (10), so index 5 is recorded. Had slot 5 held 8, index
			// 3 would be recorded instead. The inner loop stops at the first match either way.
			if (!listContains(remove, toInteger(i)))
			{
				ItemStack slot1 = this.func_70301_a(i);

				if (slot1 != null && slot1.field_77994_a > 0)
				{
					for (int j = i + 1; j < 11; j++)
					{
						if (!listContains2(remove, toInteger2(j)))
						{
							ItemStack slot2 = this.func_70301_a(j);

							if (slot2 != null)
							{
								if (slot1.func_77969_a(slot2))
								{
									if (slot2.field_77994_a >= slot1.field_77994_a)
									{
										listAdd(remove, toInteger3(j));
										break;
									}
									else
									{
										listAdd2(remove, toInteger4(i));
										break;
									}
								}
							}
						}
					}
				}
			}
		}

		// The new array's length is slots.length minus the number of recorded entries. For
		// example, one recorded slot gives 10 - 1 = 9 entries.
		if (listSize(remove) > 0)
		{
			int[] newSlots = new int[slots.length - listSize2(remove)];
			int index = 0;
			for (int i = 0; i < slots.length; i++)
			{
				// The i > 0 test means position 0 (slot 0) is copied regardless of what remove
				// holds.
				if (!(i > 0 && listContains3(remove, toInteger5(slots[i]))))
				{
					newSlots[index] = slots[i];
					index++;
				}
			}

			return newSlots;
		}
		else
		{
			return slots;
		}
	}

	/**
	 * Automated insertion follows the same rules as func_94041_b, whatever the side.
	 */
	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side)
	{
		return this.func_94041_b(slot, stack);
	}

	/**
	 * Automated extraction is allowed only from output slot 1, on any side.
	 */
	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side)
	{
		return slot == 1;
	}

	/**
	 * Returns true only while a craft is in progress. Each reset of processTicks to 0 in
	 * func_145845_h turns this off.
	 */
	@Override
	public boolean shouldUseEnergy()
	{
		return this.processTicks > 0;
	}

	/**
	 * Uses the low two bits of the block metadata plus 2, giving ForgeDirection orientations 2 to
	 * 5, the horizontal faces. For example, metadata 6 gives 6 & 3 = 2, and 2 + 2 = 4.
	 */
	@Override
	public ForgeDirection getElectricInputDirection()
	{
		return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
	}

	@Override
	public ItemStack getBatteryInSlot()
	{
		return this.func_70301_a(0);
	}

	/**
	 * Scans the list from getRecipeList for any recipe that mentions stack. Recipe types other
	 * than ShapedRecipes and ShapelessOreRecipe are skipped.
	 */
	public static boolean isItemCompressorInput(ItemStack stack)
	{
		for (Object o : getRecipeList())
		{
			IRecipe recipe = (IRecipe) o;

			if (recipe instanceof ShapedRecipes)
			{
				for (ItemStack itemstack : ((ShapedRecipes) recipe).field_77574_d)
				{
					// 32767 is the OreDictionary wildcard damage value, so such an ingredient
					// matches stack whatever its damage. Otherwise, item and damage must both be
					// equal.
					if (itemstack != null && stack.func_77973_b() == itemstack.func_77973_b() && (itemstack.func_77960_j() == 32767 || stack.func_77960_j() == itemstack.func_77960_j()))
					{
						return true;
					}
				}
			}
			else if (recipe instanceof ShapelessOreRecipe)
			{
				// Counts how many inputs of one shapeless recipe match stack. A plain ItemStack
				// input adds one.
				Iterator<Object> iterator = listIterator(new ArrayList(((ShapelessOreRecipe) recipe).getInput()));
				int matches = 0;

				while (iterator.hasNext())
				{
					Object object = iterator.next();

					if (object instanceof ItemStack)
					{
						ItemStack itemstack2 = (ItemStack) object;

						if (OreDictionary.itemMatches(itemstack2, stack, false))
						{
							matches++;
						}
					}
					else if (object instanceof ArrayList)
					{
						// An ArrayList input holds alternatives. The break means it adds at most
						// one to matches, however many of its alternatives match.
						Iterator<Object> iterator2 = listIterator2((ArrayList) object);

						while (iterator2.hasNext())
						{
							ItemStack itemstack1 = (ItemStack) iterator2.next();

							if (OreDictionary.itemMatches(itemstack1, stack, false))
							{
								matches++;
								break;
							}
						}
					}
				}

				if (matches != 0)
				{
					// A single match accepts at once. With several matches, the result is true
					// only when nextInt(randnum, matches) returns 0; any other value falls through
					// to the next recipe rather than rejecting.
					if (matches == 1)
					{
						return true;
					}
					else
					{
						return nextInt(TileEntityAssemblyMachine.randnum, matches) == 0;
					}
				}
			}
		}

		return false;
	}

	// Call-site bootstraps, cached in bootstrapCache
	private static Object bootstrapVirtual8(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		// The table is created on first use by whichever bootstrap method runs first. Each method
		// then fills only its own index.
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[8] == null)
		{
			bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), descriptor.dropParameterTypes(0, 1)).asType(descriptor));
		}

		return bootstrapCache[8];
	}

	/**
	 * Each bootstrapStaticN builds a static call site, cached at index N. findStatic takes
	 * descriptor unchanged, because there is no receiver to drop.
	 */
	private static Object bootstrapStatic4(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[4] == null)
		{
			bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), descriptor).asType(descriptor));
		}

		return bootstrapCache[4];
	}

	/**
	 * Virtual bootstrap for index 3, following the same pattern as bootstrapVirtual8.
	 */
	private static Object bootstrapVirtual3(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[3] == null)
		{
			bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), descriptor.dropParameterTypes(0, 1)).asType(descriptor));
		}

		return bootstrapCache[3];
	}

	/**
	 * Virtual bootstrap for index 6, following the same pattern as bootstrapVirtual8.
	 */
	private static Object bootstrapVirtual6(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[6] == null)
		{
			bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), descriptor.dropParameterTypes(0, 1)).asType(descriptor));
		}

		return bootstrapCache[6];
	}

	/**
	 * Static bootstrap for index 2, following the same pattern as bootstrapStatic4.
	 */
	private static Object bootstrapStatic2(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[2] == null)
		{
			bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), descriptor).asType(descriptor));
		}

		return bootstrapCache[2];
	}

	/**
	 * Virtual bootstrap for index 0, following the same pattern as bootstrapVirtual8.
	 */
	private static Object bootstrapVirtual0(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[0] == null)
		{
			bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), descriptor.dropParameterTypes(0, 1)).asType(descriptor));
		}

		return bootstrapCache[0];
	}

	/**
	 * Virtual bootstrap for index 5, following the same pattern as bootstrapVirtual8.
	 */
	private static Object bootstrapVirtual5(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[5] == null)
		{
			bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")), TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), descriptor.dropParameterTypes(0, 1)).asType(descriptor));
		}

		return bootstrapCache[5];
	}

	/**
	 * Static bootstrap for index 1, following the same pattern as bootstrapStatic4.
	 */
	private static Object bootstrapStatic1(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[1] == null)
		{
			bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), descriptor).asType(descriptor));
		}

		return bootstrapCache[1];
	}

	/**
	 * Virtual bootstrap for index 7, following the same pattern as bootstrapVirtual8.
	 */
	private static Object bootstrapVirtual7(Object caller, String factory, MethodType descriptor) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException
	{
		if (bootstrapCache == null)
		{
			bootstrapCache = new Object[9];
		}

		if (bootstrapCache[7] == null)
		{
			bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), descriptor.dropParameterTypes(0, 1)).asType(descriptor));
		}

		return bootstrapCache[7];
	}

	/**
	 * Computes the grid's result through a call site kept in Linkage cell 0. The first call builds
	 * the site from the bootstrap handle in cell 1 and stores either the site or its LinkageError.
	 * Later calls reuse what was stored, so a linkage failure is rethrown on every call.
	 */
	private static ItemStack findCraftingOutput(IInventory inventory, World world)
	{
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
			try
			{
				linked = Linkage.keep(0, Linkage.site(findCraftingOutputHandle(), MethodHandles.lookup(), "", craftingOutputType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(0, null, error);
			}
		try
		{
			// invokeExact needs the cast and argument types to equal craftingOutputType exactly.
			// Changing either without changing the other fails with WrongMethodTypeException.
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(inventory, world);
		}
		catch (Throwable thrown)
		{
			// Linkage.pass rethrows the original throwable unwrapped, checked ones included. The
			// throw keyword only satisfies the compiler.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Looks up, once, a static method of this class with bootstrapType's signature and caches it
	 * in cell 1. A reflective failure is converted by Linkage.failure into a LinkageError, which
	 * is cached and thrown by get.
	 */
	private static MethodHandle findCraftingOutputHandle()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
			try
			{
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * Signature shared by every bootstrap method: (Object, String, MethodType) returning Object,
	 * matching the bootstrapVirtualN and bootstrapStaticN methods.
	 */
	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = new Class[3];
		parameters[0] = Object.class;
		parameters[1] = String.class;
		parameters[2] = MethodType.class;
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * (IInventory, World) returning ItemStack. It must match the invokeExact call in
	 * findCraftingOutput.
	 */
	private static MethodType craftingOutputType()
	{
		Class<?>[] parameters = new Class[2];
		parameters[0] = IInventory.class;
		parameters[1] = World.class;
		return MethodType.methodType(ItemStack.class, parameters);
	}

	/**
	 * Same linking pattern as findCraftingOutput, with call-site cell 2 and handle cell 3.
	 * nextFloat2 and nextFloat3 share the handle in cell 3 but each keeps its own call site.
	 */
	private static float nextFloat(Random random)
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
			try
			{
				linked = Linkage.keep(2, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle nextFloatHandle()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
			try
			{
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Random) returning float, shared by the three nextFloat helpers.
	 */
	private static MethodType nextFloatType()
	{
		Class<?>[] parameters = new Class[1];
		parameters[0] = Random.class;
		return MethodType.methodType(Float.TYPE, parameters);
	}

	/**
	 * Same as nextFloat, with its own call-site cell 4.
	 */
	private static float nextFloat2(Random random)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
			try
			{
				linked = Linkage.keep(4, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Same as nextFloat, with its own call-site cell 5.
	 */
	private static float nextFloat3(Random random)
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
			try
			{
				linked = Linkage.keep(5, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 6, built from the handle in cell 7. listContains2 and listContains3 share
	 * that handle through cells 10 and 20.
	 */
	private static boolean listContains(ArrayList list, Object value)
	{
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
			try
			{
				linked = Linkage.keep(6, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listContainsType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(6, null, error);
			}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle listContainsHandle()
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
			try
			{
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(7, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(7, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * (ArrayList, Object) returning boolean. Both listAdd helpers reuse this type as well.
	 */
	private static MethodType listContainsType()
	{
		Class<?>[] parameters = new Class[2];
		parameters[0] = ArrayList.class;
		parameters[1] = Object.class;
		return MethodType.methodType(Boolean.TYPE, parameters);
	}

	/**
	 * Call site in cell 8, built from the handle in cell 9, which toInteger2 to toInteger5 share
	 * through cells 11, 14, 16 and 21.
	 */
	private static Integer toInteger(int value)
	{
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
			try
			{
				linked = Linkage.keep(8, Linkage.site(toIntegerHandle(), MethodHandles.lookup(), "", toIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle toIntegerHandle()
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
			try
			{
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(9, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(9, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * (int) returning Integer. The int argument means callers pass a primitive, and invokeExact
	 * must see exactly that type.
	 */
	private static MethodType toIntegerType()
	{
		Class<?>[] parameters = new Class[1];
		parameters[0] = Integer.TYPE;
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Call site in cell 10, sharing the handle in cell 7 with listContains.
	 */
	private static boolean listContains2(ArrayList list, Object value)
	{
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
			try
			{
				linked = Linkage.keep(10, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listContainsType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(10, null, error);
			}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 11, sharing the handle in cell 9.
	 */
	private static Integer toInteger2(int value)
	{
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
			try
			{
				linked = Linkage.keep(11, Linkage.site(toIntegerHandle(), MethodHandles.lookup(), "", toIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(11, null, error);
			}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 12, built from the handle in cell 13. listAdd2 shares that handle through
	 * cell 15.
	 */
	private static boolean listAdd(ArrayList list, Object value)
	{
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
			try
			{
				linked = Linkage.keep(12, Linkage.site(listAddHandle(), MethodHandles.lookup(), "", listContainsType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(12, null, error);
			}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle listAddHandle()
	{
		Linkage linked = Linkage.cells.get(13);
		if (linked == null)
			try
			{
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(13, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(13, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * Call site in cell 14, sharing the handle in cell 9.
	 */
	private static Integer toInteger3(int value)
	{
		Linkage linked = Linkage.cells.get(14);
		if (linked == null)
			try
			{
				linked = Linkage.keep(14, Linkage.site(toIntegerHandle(), MethodHandles.lookup(), "", toIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(14, null, error);
			}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 15, sharing the handle in cell 13 with listAdd.
	 */
	private static boolean listAdd2(ArrayList list, Object value)
	{
		Linkage linked = Linkage.cells.get(15);
		if (linked == null)
			try
			{
				linked = Linkage.keep(15, Linkage.site(listAddHandle(), MethodHandles.lookup(), "", listContainsType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(15, null, error);
			}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 16, sharing the handle in cell 9.
	 */
	private static Integer toInteger4(int value)
	{
		Linkage linked = Linkage.cells.get(16);
		if (linked == null)
			try
			{
				linked = Linkage.keep(16, Linkage.site(toIntegerHandle(), MethodHandles.lookup(), "", toIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(16, null, error);
			}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 17, built from the handle in cell 18, which listSize2 shares through cell
	 * 19.
	 */
	private static int listSize(ArrayList list)
	{
		Linkage linked = Linkage.cells.get(17);
		if (linked == null)
			try
			{
				linked = Linkage.keep(17, Linkage.site(listSizeHandle(), MethodHandles.lookup(), "", listSizeType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(17, null, error);
			}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle listSizeHandle()
	{
		Linkage linked = Linkage.cells.get(18);
		if (linked == null)
			try
			{
				linked = Linkage.keep(18, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(18, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(18, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * (ArrayList) returning int, used by both listSize helpers.
	 */
	private static MethodType listSizeType()
	{
		Class<?>[] parameters = new Class[1];
		parameters[0] = ArrayList.class;
		return MethodType.methodType(Integer.TYPE, parameters);
	}

	/**
	 * Call site in cell 19, sharing the handle in cell 18.
	 */
	private static int listSize2(ArrayList list)
	{
		Linkage linked = Linkage.cells.get(19);
		if (linked == null)
			try
			{
				linked = Linkage.keep(19, Linkage.site(listSizeHandle(), MethodHandles.lookup(), "", listSizeType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(19, null, error);
			}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 20, sharing the handle in cell 7.
	 */
	private static boolean listContains3(ArrayList list, Object value)
	{
		Linkage linked = Linkage.cells.get(20);
		if (linked == null)
			try
			{
				linked = Linkage.keep(20, Linkage.site(listContainsHandle(), MethodHandles.lookup(), "", listContainsType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(20, null, error);
			}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 21, sharing the handle in cell 9.
	 */
	private static Integer toInteger5(int value)
	{
		Linkage linked = Linkage.cells.get(21);
		if (linked == null)
			try
			{
				linked = Linkage.keep(21, Linkage.site(toIntegerHandle(), MethodHandles.lookup(), "", toIntegerType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(21, null, error);
			}
		try
		{
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 22, built from the handle in cell 23. It takes no arguments and its result
	 * is cast to List for isItemCompressorInput.
	 */
	private static List getRecipeList()
	{
		Linkage linked = Linkage.cells.get(22);
		if (linked == null)
			try
			{
				linked = Linkage.keep(22, Linkage.site(getRecipeListHandle(), MethodHandles.lookup(), "", getRecipeListType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(22, null, error);
			}
		try
		{
			return (List) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle getRecipeListHandle()
	{
		Linkage linked = Linkage.cells.get(23);
		if (linked == null)
			try
			{
				linked = Linkage.keep(23, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(23, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(23, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * Returns List and takes no parameters, matching the empty invokeExact call in getRecipeList.
	 */
	private static MethodType getRecipeListType()
	{
		Class<?>[] parameters = new Class[0];
		return MethodType.methodType(List.class, parameters);
	}

	/**
	 * Call site in cell 24, built from the handle in cell 25, which listIterator2 shares through
	 * cell 26.
	 */
	private static Iterator listIterator(ArrayList list)
	{
		Linkage linked = Linkage.cells.get(24);
		if (linked == null)
			try
			{
				linked = Linkage.keep(24, Linkage.site(listIteratorHandle(), MethodHandles.lookup(), "", listIteratorType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(24, null, error);
			}
		try
		{
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle listIteratorHandle()
	{
		Linkage linked = Linkage.cells.get(25);
		if (linked == null)
			try
			{
				linked = Linkage.keep(25, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(25, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(25, null, error);
			}
		return (MethodHandle) linked.get();
	}

	/**
	 * (ArrayList) returning Iterator. For this reason isItemCompressorInput copies the recipe
	 * inputs into a new ArrayList before the call.
	 */
	private static MethodType listIteratorType()
	{
		Class<?>[] parameters = new Class[1];
		parameters[0] = ArrayList.class;
		return MethodType.methodType(Iterator.class, parameters);
	}

	/**
	 * Call site in cell 26, sharing the handle in cell 25.
	 */
	private static Iterator listIterator2(ArrayList list)
	{
		Linkage linked = Linkage.cells.get(26);
		if (linked == null)
			try
			{
				linked = Linkage.keep(26, Linkage.site(listIteratorHandle(), MethodHandles.lookup(), "", listIteratorType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(26, null, error);
			}
		try
		{
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(list);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Call site in cell 27, built from the handle in cell 28, with (Random, int) returning int.
	 */
	private static int nextInt(Random random, int bound)
	{
		Linkage linked = Linkage.cells.get(27);
		if (linked == null)
			try
			{
				linked = Linkage.keep(27, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(27, null, error);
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

	private static MethodHandle nextIntHandle()
	{
		Linkage linked = Linkage.cells.get(28);
		if (linked == null)
			try
			{
				linked = Linkage.keep(28, MethodHandles.lookup().findStatic(TileEntityAssemblyMachine.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(28, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(28, null, error);
			}
		return (MethodHandle) linked.get();
	}

	private static MethodType nextIntType()
	{
		Class<?>[] parameters = new Class[2];
		parameters[0] = Random.class;
		parameters[1] = Integer.TYPE;
		return MethodType.methodType(Integer.TYPE, parameters);
	}

	/**
	 * Per-slot cache for the linked call sites and handles. Each slot holds either a resolved
	 * value or the LinkageError raised while resolving it.
	 */
	private static final class Linkage
	{
		/**
		 * 29 cells, indices 0 to 28. Every helper above owns one fixed index, so adding a helper
		 * needs a new index and a larger array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(29);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }

		/**
		 * compareAndSet stores only into an empty slot. When two threads link at once, the first
		 * to store wins, and both return that stored entry rather than their own.
		 */
		static Linkage keep(int slot, Object value, LinkageError error)
		{
			cells.compareAndSet(slot, null, new Linkage(value, error));
			return cells.get(slot);
		}

		/**
		 * Rethrows a cached linkage failure each time, so a site that failed once keeps failing
		 * the same way without being resolved again.
		 */
		Object get()
		{
			if (error != null) throw error;
			return value;
		}

		/**
		 * Calls the bootstrap with (lookup, name, type). The result must be a CallSite whose
		 * target type equals args[2], the expected MethodType. Errors pass through as they are;
		 * any other throwable is wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... args)
		{
			try
			{
				Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return result;
			}
			catch (Error error)
			{
				throw error;
			}
			catch (Throwable t)
			{
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
		 * Its result is passed through an identity handle of type args[2], which converts it to
		 * that class. Failures are wrapped as in site.
		 */
		static Object constant(MethodHandle bootstrap, Object... args)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			}
			catch (Error error)
			{
				throw error;
			}
			catch (Throwable t)
			{
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Turns a reflective lookup failure into the matching LinkageError. For example,
		 * NoSuchMethodException becomes NoSuchMethodError, and a cause that is already a
		 * LinkageError is returned unchanged. The cause is kept with initCause.
		 */
		static LinkageError failure(ReflectiveOperationException cause)
		{
			if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause();
			LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage());
			if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage());
			if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage());
			error.initCause(cause.getCause() == null ? cause : cause.getCause());
			return error;
		}

		/**
		 * Throws t through an unchecked cast to T, so checked exceptions leave without being
		 * declared or wrapped. The method never actually returns.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
	}
}
