/*
 * Lays out the radiation stabiliser's screen and handles shift-click moves between its slots and
 * the player's. Slot 0 holds an ItemElectricBase item and slot 1 one specific GSItems.BasicItems
 * stack, followed by 27 main-inventory and 9 hotbar slots. The transfer logic treats any index
 * above 1 as a player slot, so the machine slots must be added first. Whether the player may use
 * the screen is decided by the stabiliser.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityRadiationStabiliser;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerRadiationStabiliser extends Container {
	private TileEntityRadiationStabiliser tileEntity;

	public ContainerRadiationStabiliser(InventoryPlayer playerInventory,
			TileEntityRadiationStabiliser radiationStabiliser) {
		this.tileEntity = radiationStabiliser;

		// Slot 0 accepts only ItemElectricBase items; slot 1 accepts only the BasicItems stack
		// with damage value 14.
		this.func_75146_a(new SlotSpecific(this.tileEntity, 0, 79, 101, new Class[] { ItemElectricBase.class }));
		this.func_75146_a(new SlotSpecific(this.tileEntity, 1, 80, 40,
				new ItemStack[] { new ItemStack(GSItems.BasicItems, 1, 14) }));

		int row;
		int column;
		// Main player inventory
		for (row = 0; row < 3; ++row) {
			for (column = 0; column < 9; ++column) {
				// Main-grid player indices run 9 to 35, 18 pixels apart starting at y 127; for
				// example, row 2, column 0 is index 27 at x 8, y 163.
				this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 127 + row * 18));
			}
		}

		// Hotbar
		for (row = 0; row < 9; ++row) {
			this.func_75146_a(new Slot(playerInventory, row, 8 + row * 18, 185));
		}
	}

	/**
	 * Callback for when the crafting gui is closed.
	 */
	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// Defers to the stabiliser's usable-by-player check; when it fails the screen cannot stay
		// open.
		return canUseStabiliser(this.tileEntity, player);
	}

	/**
	 * Called to transfer a stack from one inventory to the other eg. when
	 * shift clicking.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		ItemStack copy = null;
		Slot slot = (Slot) this.field_75151_b.get(slotIndex);

		if (slot != null && slot.func_75216_d()) {
			ItemStack slotStack = slot.func_75211_c();
			copy = slotStack.func_77946_l();

			// Stabiliser stacks merge into the player slots from the high end, and slot 1 then
			// reports the moved amount through its change callback.
			if (slotIndex <= 1) {
				if (!this.func_75135_a(slotStack, 2, 35, true)) {
					return null;
				} else if (slotIndex == 1) {
					slot.func_75220_a(slotStack, copy);
				}
			} else if (slotStack.func_77973_b() instanceof IItemElectric) {
				if (!this.func_75135_a(slotStack, 0, 1, false)) {
					return null;
				}
			}

			// An emptied stack clears the slot; otherwise the slot is marked changed.
			if (slotStack.field_77994_a == 0) {
				slot.func_75215_d((ItemStack) null);
			} else {
				slot.func_75218_e();
			}

			// Nothing moved, so null stops the caller from repeating the transfer.
			if (slotStack.field_77994_a == copy.field_77994_a) {
				return null;
			}

			// Runs the source slot's pickup hook with the stack that remains.
			slot.func_82870_a(player, slotStack);
		}

		return copy;
	}

	private static boolean canUseStabiliser(TileEntityRadiationStabiliser stabiliser, EntityPlayer player) {
		return stabiliser.func_70300_a(player);
	}
}
