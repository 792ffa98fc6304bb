package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Stores energy: it takes it in at its back and gives it out at its front. The first slot charges an electric item
 * from the store, the second empties one into it.
 */
public class TileEntityStorageModule extends TileBaseUniversalElectricalSource implements ISidedInventory
{
    public static final float CAPACITY = 2500000.0F;
    public static final float MAX_TRANSFER = 2500.0F;

    private ItemStack[] containingItems = new ItemStack[2];
    public final Set<EntityPlayer> playersUsing = new HashSet<EntityPlayer>();
    public int scaledEnergyLevel;
    private int lastScaledEnergyLevel;

    public TileEntityStorageModule()
    {
        this.storage.setCapacity(CAPACITY);
        this.storage.setMaxExtract(MAX_TRANSFER);
        this.storage.setMaxReceive(MAX_TRANSFER);
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            this.recharge(this.containingItems[0]);
            this.discharge(this.containingItems[1]);

            this.scaledEnergyLevel = (int) Math.floor((this.getEnergyStoredGC() + 49) * 16 / this.getMaxEnergyStoredGC());

            if (this.scaledEnergyLevel != this.lastScaledEnergyLevel)
            {
                this.lastScaledEnergyLevel = this.scaledEnergyLevel;
                this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
            }
        }

        this.produce();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        final NBTTagList itemList = nbt.func_150295_c("Items", 10);
        this.containingItems = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < itemList.func_74745_c(); ++i)
        {
            final NBTTagCompound itemTag = itemList.func_150305_b(i);
            final int slot = itemTag.func_74771_c("Slot") & 255;

            if (slot < this.containingItems.length)
            {
                this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
            }
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        final NBTTagList itemList = new NBTTagList();

        for (int slot = 0; slot < this.containingItems.length; ++slot)
        {
            if (this.containingItems[slot] != null)
            {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) slot);
                this.containingItems[slot].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a("Items", itemList);
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        return EnumSet.of(this.getElectricalOutputDirectionMain().getOpposite());
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalOutputDirections()
    {
        return EnumSet.of(this.getElectricalOutputDirectionMain());
    }

    @Override
    public ForgeDirection getElectricalOutputDirectionMain()
    {
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.containingItems[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        if (this.containingItems[slot] != null)
        {
            ItemStack stack;

            if (this.containingItems[slot].field_77994_a <= amount)
            {
                stack = this.containingItems[slot];
                this.containingItems[slot] = null;
                return stack;
            }

            stack = this.containingItems[slot].func_77979_a(amount);

            if (this.containingItems[slot].field_77994_a == 0)
            {
                this.containingItems[slot] = null;
            }

            return stack;
        }

        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        if (this.containingItems[slot] != null)
        {
            final ItemStack stack = this.containingItems[slot];
            this.containingItems[slot] = null;
            return stack;
        }

        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.containingItems[slot] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public String func_145825_b()
    {
        return this.func_145838_q().func_149732_F();
    }

    @Override
    public boolean func_145818_k_()
    {
        return true;
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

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

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return stack != null && stack.func_77973_b() instanceof IItemElectric && (slot == 0 || slot == 1);
    }

    @Override
    public int[] func_94128_d(int side)
    {
        return new int[] { 0, 1 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        if (!this.func_94041_b(slot, stack))
        {
            return false;
        }

        final IItemElectric item = (IItemElectric) stack.func_77973_b();
        return slot == 0 ? item.getElectricityStored(stack) < item.getMaxElectricityStored(stack) : item.getElectricityStored(stack) > 0;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        if (!this.func_94041_b(slot, stack))
        {
            return false;
        }

        final IItemElectric item = (IItemElectric) stack.func_77973_b();
        return slot == 0 ? item.getElectricityStored(stack) >= item.getMaxElectricityStored(stack) : item.getElectricityStored(stack) <= 0;
    }
}
