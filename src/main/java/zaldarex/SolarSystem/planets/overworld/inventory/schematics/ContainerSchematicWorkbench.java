package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import java.util.function.Function;

import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The workbench of a schematic: the result slot, then the part slots that each bench lays out over its grid (grid slots 1
 * and up, added by the bench's constructor), then the player's inventory (addPlayerInventory).
 */
public abstract class ContainerSchematicWorkbench extends Container
{
	protected static final int playerInvOffsetY = 27;

	public final InventorySchematic craftMatrix;
	public IInventory craftResult = new InventoryCraftResult();
	private final World worldObj;

	protected ContainerSchematicWorkbench(InventoryPlayer playerInventory, Function<Container, InventorySchematic> grid)
	{
		this.worldObj = playerInventory.field_70458_d.field_70170_p;
		this.craftMatrix = grid.apply(this);
		this.func_75146_a(new SlotRocketBenchResult(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 140, 122));
	}

	/** Adds the player's inventory below the part slots and shows the part the grid makes. */
	protected void addPlayerInventory(InventoryPlayer playerInventory)
	{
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

		this.func_75130_a(this.craftMatrix);
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);

		if (!this.worldObj.field_72995_K)
		{
			for (int slotIndex = 1; slotIndex < this.craftMatrix.func_70302_i_(); ++slotIndex)
			{
				ItemStack stack = this.craftMatrix.func_70304_b(slotIndex);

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
		final int parts = this.craftMatrix.func_70302_i_() - 1;

		if (slot != null && slot.func_75216_d())
		{
			final ItemStack stackInSlot = slot.func_75211_c();
			original = stackInSlot.func_77946_l();

			if (slotNumber <= parts)
			{
				// the result and the parts go back to the player's inventory
				if (!this.func_75135_a(stackInSlot, parts + 1, this.field_75151_b.size(), false))
				{
					return null;
				}

				if (slotNumber == 0)
				{
					slot.func_75220_a(stackInSlot, original);
				}
			}
			else if (!this.mergeOneItem(stackInSlot, 1, parts + 1))
			{
				return null;
			}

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
				slot.func_75218_e();

				if (stackInSlot.field_77994_a == original.field_77994_a)
				{
					return null;
				}

				slot.func_82870_a(player, stackInSlot);
			}
		}

		return original;
	}

	/** Puts one item of the stack into the first empty part slot in [start, end) that takes it. */
	protected boolean mergeOneItem(ItemStack stack, int start, int end)
	{
		if (stack.field_77994_a > 0)
		{
			for (int index = start; index < end; ++index)
			{
				Slot slot = (Slot) this.field_75151_b.get(index);

				if (slot.func_75211_c() == null && slot.func_75214_a(stack))
				{
					final ItemStack copy = stack.func_77946_l();
					copy.field_77994_a = 1;
					stack.field_77994_a--;
					slot.func_75215_d(copy);
					slot.func_75218_e();
					return true;
				}
			}
		}

		return false;
	}
}
