/*
 * Implements the whole vanilla inventory contract on top of the one array each subclass exposes
 * through getContainingItems. Every slot method reads or writes that array in place. The NBT
 * helpers are the save path: a subclass writes with writeStandardItemsToNBT, and on read it must
 * assign the array readStandardItemsFromNBT returns. The output side is worked out from the
 * block's metadata.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * An energy source with slots (the fuel generator, the thermodynamic and portable nuclear reactors, the energy storage
 * module): it gives its energy out at its front, and its inventory is the array getContainingItems gives, written to
 * and read from NBT as the electric machines of Galacticraft keep theirs (TileBaseElectricBlockWithInventory).
 */
public abstract class TileBaseElectricalSourceWithInventory extends TileBaseUniversalElectricalSource implements IInventory
{
    /**
     * Must return the live array, not a copy, because decrStackSize, setInventorySlotContents and
     * the other slot methods write into it. Its length sets the slot count.
     */
    protected abstract ItemStack[] getContainingItems();

    /** An inventory of the size of getContainingItems, filled from the "Items" list. */
    protected ItemStack[] readStandardItemsFromNBT(NBTTagCompound nbt)
    {
        // 10 is the NBT compound tag type, so only compound entries of the list are read.
        final NBTTagList itemList = nbt.func_150295_c("Items", 10);
        final ItemStack[] items = new ItemStack[this.getContainingItems().length];

        for (int i = 0; i < itemList.func_74745_c(); ++i)
        {
            final NBTTagCompound itemTag = itemList.func_150305_b(i);
            // Reading the byte with & 255 makes it unsigned. A stored byte of -1 becomes 255, and
            // that is then dropped unless the array has more than 255 slots.
            final int slot = itemTag.func_74771_c("Slot") & 255;

            // Entries whose slot lies beyond the current array are skipped, so saves from a larger
            // inventory load without errors.
            if (slot < items.length)
            {
                items[slot] = ItemStack.func_77949_a(itemTag);
            }
        }

        // Returns a new array and does not change the current one, so the caller has to assign the
        // result.
        return items;
    }

    /** Writes getContainingItems as the "Items" list. */
    protected void writeStandardItemsToNBT(NBTTagCompound nbt)
    {
        final ItemStack[] items = this.getContainingItems();
        final NBTTagList itemList = new NBTTagList();

        for (int slot = 0; slot < items.length; ++slot)
        {
            // Empty slots are not written, and they stay null on read.
            if (items[slot] != null)
            {
                final NBTTagCompound itemTag = new NBTTagCompound();
                // The slot is saved as a byte and read back with & 255, so only slots 0 to 255
                // survive a save.
                itemTag.func_74774_a("Slot", (byte) slot);
                items[slot].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a("Items", itemList);
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalOutputDirections()
    {
        return EnumSet.of(this.getElectricalOutputDirectionMain());
    }

    @Override
    public ForgeDirection getElectricalOutputDirectionMain()
    {
        // Uses the low two bits of the metadata plus 2, which gives a horizontal direction from 2
        // to 5. For example, metadata 6 gives 6 & 3 = 2, and 2 + 2 = 4.
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public int func_70302_i_()
    {
        return this.getContainingItems().length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        // There is no bounds check, so a slot outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.getContainingItems()[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        final ItemStack[] items = this.getContainingItems();

        if (items[slot] == null)
        {
            return null;
        }

        // When amount covers the whole stack, the stack object itself is handed out and the slot
        // is cleared.
        if (items[slot].field_77994_a <= amount)
        {
            final ItemStack stack = items[slot];
            items[slot] = null;
            return stack;
        }

        // Splits amount items off the stack: a stack of 10 with amount 4 returns 4 items and
        // leaves 6 in the slot.
        final ItemStack stack = items[slot].func_77979_a(amount);

        if (items[slot].field_77994_a == 0)
        {
            items[slot] = null;
        }

        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        final ItemStack[] items = this.getContainingItems();
        // Empties the slot and returns what it held, or null.
        final ItemStack stack = items[slot];
        items[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // The given stack object itself is stored, then its size is capped at 64, so an oversized
        // stack of 70 is cut to 64 in place.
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

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while this tile is still the one at its position and the player's squared
        // distance to the block centre is at most 64, that is, within 8 blocks.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * Opening and closing the inventory do nothing here.
     */
    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
    }
}
