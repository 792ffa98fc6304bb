/*
 * Builds the server and client container for a cone schematic crafting screen. It lays out one
 * result slot, twenty-four schematic input slots and the player's thirty-six inventory slots. Any
 * change to the input grid recomputes the result slot from the schematic inventory. Shift-clicking
 * moves input or result stacks into the player inventory, and moves player items one at a time
 * into the input slots that take that kind of part. Closing the screen on the server drops every
 * input stack at the player.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.SlotSchematicCone;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerSchematicCone extends Container
{
	public InventorySchematicCone craftMatrix = new InventorySchematicCone(this);
	public IInventory craftResult = new InventoryCraftResult();
	private final World worldObj;

	/**
	 * Slot order in the list is fixed: 0 is the result, 1 to 24 are inputs, 25 to 51 are the main
	 * player rows and 52 to 60 are the hotbar. The transfer code depends on these positions.
	 */
	public ContainerSchematicCone(InventoryPlayer playerInventory, int x, int y, int z)
	{
		final int playerInvOffsetY = 27;
		this.worldObj = playerInventory.field_70458_d.field_70170_p;
		this.func_75146_a(new SlotRocketBenchResult(playerInventory.field_70458_d, craftMatrix, this.craftResult, 0, 140, 122));

		// This single input slot and the three below it occupy container positions 1 to 4, which
		// match their inventory indices.
		this.func_75146_a(new SlotSchematicCone(this.craftMatrix, 1, 44, 40, x, y, z, playerInventory.field_70458_d));

		for (int i = 0; i < 3; ++i)
		{
			this.func_75146_a(new SlotSchematicCone(this.craftMatrix, 2 + i, 22 + (i * 19) + 3, 59, x, y, z, playerInventory.field_70458_d));
		}

		for (int row = 0; row < 4; ++row)
		{
			for (int col = 0; col < 5; ++col)
			{
				// The inventory index runs down each column, but slots are added row by row, so
				// container position and inventory index differ. For example, row 1 column 2 is
				// container position 12 (5 + 1*5 + 2) but inventory index 14 (1 + 2*4 + 5). The
				// transfer code uses container positions.
				this.func_75146_a(new SlotSchematicCone(this.craftMatrix, row + (col*4) + 5, 6 + (col*19), 51 + (row*19) + 27, x, y, z, playerInventory.field_70458_d));
			}
		}
		
		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 17 + col * 18, 144 + row * 18 + playerInvOffsetY));
			}
		}

		for (int col = 0; col < 9; ++col)
		{
			this.func_75146_a(new Slot(playerInventory, col, 17 + col * 18, 229));
		}

		// Computes the initial result from whatever the schematic inventory already holds.
		this.func_75130_a(this.craftMatrix);
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);

		// Drops happen only on the server side, so the client never spawns duplicate item
		// entities.
		if (!this.worldObj.field_72995_K)
		{
			// Starts at 1 to skip inventory index 0.
			for (int slotIndex = 1; slotIndex < craftMatrix.func_70302_i_(); ++slotIndex)
			{
				ItemStack stack = this.craftMatrix.func_70301_a(slotIndex);

				if (stack != null)
				{
					player.func_70099_a(stack, 0.0F);
				}
			}
		}
	}

	@Override
	public void func_75130_a(IInventory inventory)
	{
		// Every change to the input grid overwrites result slot 0 with the schematic inventory's
		// current result.
		this.craftResult.func_70299_a(0, this.craftMatrix.getResult());
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotNumber)
	{
		ItemStack original = null;
		Slot slot = (Slot) this.field_75151_b.get(slotNumber);
		final int playerInv = this.field_75151_b.size();

		if (slot != null && slot.func_75216_d())
		{
			final ItemStack stackInSlot = slot.func_75211_c();
			original = stackInSlot.func_77946_l();

			// Positions 0 to 24 are the result and input slots. Their stacks go to the player
			// inventory, positions 25 to the end.
			if (slotNumber <= 24)
			{
				if (!this.func_75135_a(stackInSlot, 25, this.field_75151_b.size(), false))
				{
					return null;
				}

				if (slotNumber == 0)
				{
					slot.func_75220_a(stackInSlot, original);
				}
			}
			else
			{
				// Player items that are not plates go to the slots for their part type. Where a
				// part has two alternative slots, the second is tried only if the first is full.
				// An item that matches no branch is not moved. The unchanged stack size then
				// returns null further down.
				if (original.func_77973_b() != GSItems.HeavyDutyPlates && (original.func_77973_b() != MarsItems.marsItemBasic || original.func_77960_j() != 3) && (original.func_77973_b() != AsteroidsItems.basicItem || original.func_77960_j() != 0))
				{
					if (original.func_77973_b() == Item.func_150898_a(GSBlocks.FutureGlass))
					{
						if (!this.mergeOneItem(stackInSlot, 3, 4, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == GCItems.oxygenVent)
					{
						if (!this.mergeOneItem(stackInSlot, 6, 7, false) && !this.mergeOneItem(stackInSlot, 8, 9, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == Item.func_150898_a(GCBlocks.screen))
					{
						if (!this.mergeOneItem(stackInSlot, 7, 8, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == GCItems.oxygenFan)
					{
						if (!this.mergeOneItem(stackInSlot, 11, 12, false) && !this.mergeOneItem(stackInSlot, 13, 14, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == GCItems.partBuggy && original.func_77960_j() == 1)
					{
						if (!this.mergeOneItem(stackInSlot, 12, 13, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == Item.func_150898_a(GCBlocks.sealableBlock) && original.func_77960_j() == 14)
					{
						if (!this.mergeOneItem(stackInSlot, 16, 17, false) && !this.mergeOneItem(stackInSlot, 18, 19, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == GCItems.oxTankHeavy && original.func_77960_j() == 0)
					{
						if (!this.mergeOneItem(stackInSlot, 17, 18, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == GCItems.rocketEngine)
					{
						if (!this.mergeOneItem(stackInSlot, 21, 22, false) && !this.mergeOneItem(stackInSlot, 23, 24, false))
						{
							return null;
						}
					}
					else if (original.func_77973_b() == GSItems.RocketModules)
					{
						if (!this.mergeOneItem(stackInSlot, 22, 23, false))
						{
							return null;
						}
					}
				}
				// plates go into the first free plate slot
				else if (!this.mergeOneItem(stackInSlot, 1, 2, false) && !this.mergeOneItem(stackInSlot, 2, 3, false) && !this.mergeOneItem(stackInSlot, 4, 5, false) && !this.mergeOneItem(stackInSlot, 5, 6, false) && !this.mergeOneItem(stackInSlot, 9, 10, false) && !this.mergeOneItem(stackInSlot, 10, 11, false) && !this.mergeOneItem(stackInSlot, 14, 15, false) && !this.mergeOneItem(stackInSlot, 15, 16, false) && !this.mergeOneItem(stackInSlot, 19, 20, false) && !this.mergeOneItem(stackInSlot, 20, 21, false) && !this.mergeOneItem(stackInSlot, 24, 25, false))
				{
					return null;
				}
			}

			// If the stack was used up, the slot is cleared. For the result slot, the pickup
			// handling also runs.
			if (stackInSlot.field_77994_a == 0)
			{
				if (slotNumber == 0)
				{
					slot.func_82870_a(player, stackInSlot);
				}

				slot.func_75215_d(null);
			}
			else
			{
				slot.func_75220_a(stackInSlot, original);

				// Returning null when nothing moved stops the repeated shift-click transfer.
				if (stackInSlot.field_77994_a == original.field_77994_a)
				{
					return null;
				}

				slot.func_82870_a(player, stackInSlot);

				if (slotNumber == 0)
				{
					slot.func_75218_e();
				}
			}
		}

	    return original;
	}

	/**
	 * Moves exactly one item from the stack into the first empty slot in container positions start
	 * up to but not including end. It returns false if the stack is empty or every slot in that
	 * range is occupied. Callers pass one-slot ranges such as 3 to 4, so each call targets one
	 * slot.
	 */
	protected boolean mergeOneItem(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean merged = false;
		int first = start;

		if (stack.field_77994_a > 0)
		{
			for (int index = first; index < end; ++index)
			{
				Slot slot = (Slot) this.field_75151_b.get(index);

				if (slot.func_75211_c() == null)
				{
					// The copy keeps the item and metadata, with its size set to 1. The source
					// stack shrinks by one.
					final ItemStack copy = stack.func_77946_l();
					copy.field_77994_a = 1;
					stack.field_77994_a--;
					slot.func_75215_d(copy);
					slot.func_75218_e();
					merged = true;
					return merged;
				}
			}
		}

		return merged;
	}
}
