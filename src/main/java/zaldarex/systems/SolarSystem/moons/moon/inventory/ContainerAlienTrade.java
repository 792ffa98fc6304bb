/*
 * Lays out the trade window: slots 0 and 1 are the inputs and slot 2 the result, which refuses
 * placed items. Slots 3 to 29 are the player's main inventory and slots 30 to 38 the hotbar. On
 * the server, closing drops any stack left in the trade inventory at the player. Shift-clicking
 * moves a stack from the trade slots into the player slots, and from the player slots into the two
 * inputs only.
 */
package zaldarex.systems.SolarSystem.moons.moon.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.moons.moon.inventory.InventoryAlienTrade;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The alien trade: the player puts the stacks a trade asks for into the two input slots and takes its result from the
 * third; the trade inventory swaps them.
 */
public class ContainerAlienTrade extends Container
{
	public InventoryAlienTrade tradeInventory;
	private final World worldObj;

	public ContainerAlienTrade(InventoryPlayer playerInventory)
	{
		this.worldObj = playerInventory.field_70458_d.field_70170_p;
		this.tradeInventory = new InventoryAlienTrade(playerInventory.field_70458_d, this);
		this.func_75146_a(new Slot(this.tradeInventory, 0, 30, 44));
		this.func_75146_a(new Slot(this.tradeInventory, 1, 52, 44));
		this.func_75146_a(new Slot(this.tradeInventory, 2, 135, 44)
		{
			@Override
			public boolean func_75214_a(ItemStack stack)
			{
				return false;
			}
		});

		for (int row = 0; row < 3; ++row)
		{
			for (int col = 0; col < 9; ++col)
			{
				// Player slots 9 to 35, in rows 18 pixels apart from y 138; row 1, column 2 is
				// slot 20 at x 44, y 156.
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 138 + row * 18));
			}
		}

		for (int col = 0; col < 9; ++col)
		{
			this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 196));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);

		if (!this.worldObj.field_72995_K)
		{
			for (int slot = 0; slot < this.tradeInventory.func_70302_i_(); ++slot)
			{
				ItemStack stack = this.tradeInventory.func_70304_b(slot);

				if (stack != null)
				{
					player.func_70099_a(stack, 0.0F);
				}
			}
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotNumber)
	{
		ItemStack original = null;
		Slot slot = (Slot) this.field_75151_b.get(slotNumber);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			original = stackInSlot.func_77946_l();

			// Container indices 0 to 2 are the trade slots; the merge back uses end index 2, which
			// reaches only the two inputs.
			if (slotNumber < 3)
			{
				// The true flag fills the player slots from the last backwards.
				if (!this.func_75135_a(stackInSlot, 3, this.field_75151_b.size(), true))
				{
					return null;
				}

				slot.func_75220_a(stackInSlot, original);
			}
			else if (!this.func_75135_a(stackInSlot, 0, 2, false))
			{
				return null;
			}

			if (stackInSlot.field_77994_a == 0)
			{
				slot.func_75215_d(null);
			}
			else
			{
				slot.func_75218_e();
			}

			// If the size did not change, nothing moved and null is returned.
			if (stackInSlot.field_77994_a == original.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(player, stackInSlot);
		}

		return original;
	}
}
