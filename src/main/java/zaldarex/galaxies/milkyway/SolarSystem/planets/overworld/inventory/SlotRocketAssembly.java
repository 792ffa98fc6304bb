package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.core.registers.items.GSItems;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A part slot of the rocket assembly machine. Each index takes the kind of rocket part that the container sends
 * there on a shift-click: index 2 the part kind 0 of every tier (damage 0, 5, 10 ...), 3 and 4 kind 1, 5 kind 2,
 * 6 and 7 kind 3, 8 and 9 kind 4, and 10 to 12 a chest.
 */
public class SlotRocketAssembly extends Slot
{
    public SlotRocketAssembly(IInventory inventory, int index, int x, int y)
    {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return fitsSlot(this.getSlotIndex(), stack);
    }

    public static boolean fitsSlot(int index, ItemStack stack)
    {
        if (stack == null)
        {
            return false;
        }

        if (index >= 10 && index <= 12)
        {
            return stack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae);
        }

        if (stack.func_77973_b() != GSItems.RocketParts)
        {
            return false;
        }

        final int kind = stack.func_77960_j() % 5;

        switch (index)
        {
        case 2:
            return kind == 0;
        case 3:
        case 4:
            return kind == 1;
        case 5:
            return kind == 2;
        case 6:
        case 7:
            return kind == 3;
        case 8:
        case 9:
            return kind == 4;
        default:
            return false;
        }
    }
}
