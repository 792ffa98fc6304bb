// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory): an electric machine whose inventory is the array getContainingItems gives; it writes it to and reads it from NBT.
package micdoodle8.mods.galacticraft.core.energy.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public abstract class TileBaseElectricBlockWithInventory extends TileBaseElectricBlock implements IInventory
{
    protected abstract ItemStack[] getContainingItems();

    @Override
    public int func_70302_i_()
    {
        return this.getContainingItems().length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.getContainingItems()[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack[] items = this.getContainingItems();
        if (items[slot] == null)
        {
            return null;
        }
        if (items[slot].field_77994_a <= amount)
        {
            ItemStack stack = items[slot];
            items[slot] = null;
            return stack;
        }
        ItemStack taken = items[slot].func_77979_a(amount);
        if (items[slot].field_77994_a == 0)
        {
            items[slot] = null;
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack[] items = this.getContainingItems();
        ItemStack stack = items[slot];
        items[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.getContainingItems()[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    /** Usable while the tile is still in its place and the player within 8 blocks of it. */
    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
    }

    /** An inventory of the size of getContainingItems, filled from the "Items" list. */
    public ItemStack[] readStandardItemsFromNBT(NBTTagCompound nbt)
    {
        NBTTagList list = nbt.func_150295_c("Items", 10);
        ItemStack[] items = new ItemStack[this.getContainingItems().length];
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            if (slot < items.length)
            {
                items[slot] = ItemStack.func_77949_a(tag);
            }
        }
        return items;
    }

    /** Writes getContainingItems as the "Items" list. */
    public void writeStandardItemsToNBT(NBTTagCompound nbt)
    {
        ItemStack[] items = this.getContainingItems();
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) i);
                items[i].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("Items", list);
    }
}
