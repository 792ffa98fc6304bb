// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.inventory.ContainerSchematic): the schematic table's container: one slot for a schematic and the player's inventory; the schematic goes back to the player when the screen closes.
package micdoodle8.mods.galacticraft.core.inventory;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A 1 by 1 grid's single slot, for schematics only, sits above the player's 27 storage and 9
 * hotbar slots; on closing, the server returns the schematic to the player's inventory.
 */
public class ContainerSchematic extends Container
{
    public final InventoryCrafting craftMatrix = new InventoryCrafting(this, 1, 1);

    public ContainerSchematic(InventoryPlayer inventory, int x, int y, int z)
    {
        this.func_75146_a(new SlotSpecific(this.craftMatrix, 0, 80, 1, ISchematicItem.class));
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 9; column++)
            {
                this.func_75146_a(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 111 + row * 18 - 59 + 16));
            }
        }
        for (int column = 0; column < 9; column++)
        {
            this.func_75146_a(new Slot(inventory, column, 8 + column * 18, 169 - 59 + 16));
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        if (!player.field_70170_p.field_72995_K)
        {
            ItemStack schematic = this.craftMatrix.func_70304_b(0);
            if (schematic != null)
            {
                player.field_71071_by.func_70441_a(schematic);
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }
}
