package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerSchematicTier2Rocket extends Container
{
	public InventorySchematicTier2Rocket craftMatrix = new InventorySchematicTier2Rocket(this);
	public IInventory craftResult = new InventoryCraftResult();
	private final World worldObj;

	public ContainerSchematicTier2Rocket(InventoryPlayer playerInventory, int x, int y, int z)
	{
		final int playerInvOffsetY = 27;
		this.worldObj = playerInventory.field_70458_d.field_70170_p;
		this.func_75146_a(new SlotRocketBenchResult(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 140, 122));

		// five rows of five part slots
		for (int row = 0; row < 5; ++row)
		{
			for (int col = 0; col < 5; ++col)
			{
				this.func_75146_a(new SlotSchematicTier2Rocket(this.craftMatrix, col + row * 5 + 1, 6 + col * 19, 10 + row * 19 + playerInvOffsetY, x, y, z, playerInventory.field_70458_d));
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

		if (slot != null && slot.func_75216_d())
		{
			final ItemStack stackInSlot = slot.func_75211_c();
			original = stackInSlot.func_77946_l();

			if (slotNumber <= 25)
			{
				// the result and the parts go back to the player's inventory
				if (!this.func_75135_a(stackInSlot, 25 + 1, this.field_75151_b.size(), false))
				{
					return null;
				}

				if (slotNumber == 0)
				{
					slot.func_75220_a(stackInSlot, original);
				}
			}
			else if (!this.mergeOneItem(stackInSlot, 1, 25 + 1))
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
