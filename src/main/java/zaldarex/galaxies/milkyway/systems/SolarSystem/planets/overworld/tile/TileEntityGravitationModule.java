/*
 * Pushes nearby airborne living entities downward on worlds whose provider is a Galacticraft world
 * provider with a positive gravity value. Each update, while it has enough energy and is not
 * disabled, it subtracts that gravity value from the vertical motion of every living entity that
 * is not on the ground inside a 16-block cube centred on the block. Energy comes in through the
 * horizontal side picked from the block metadata, or from an electric item in its single slot.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import java.util.List;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Gives the living entities around it the overworld's gravity back: on a body with lower gravity it adds, each tick,
 * the gravity the body takes away to every entity in range that is off the ground. It runs while it has power and is
 * not disabled.
 */
public class TileEntityGravitationModule extends TileBaseElectricBlockWithInventory implements ISidedInventory
{
    /** Reach of the module from its centre, in blocks. */
    public static final double RANGE = 8.0D;

    /**
     * One slot, index 0, which holds the battery.
     */
    private ItemStack[] containingItems = new ItemStack[1];

    public TileEntityGravitationModule()
    {
        this.storage.setMaxExtract(60);
    }

    @Override
    public void func_145845_h()
    {
        // The inherited update runs first; isRunning then reads hasEnoughEnergyToRun, which the
        // base class holds.
        super.func_145845_h();

        if (this.isRunning() && this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider)
        {
            final float gravity = ((IGalacticraftWorldProvider) this.field_145850_b.field_73011_w).getGravity();

            // A gravity of zero or less does nothing.
            if (gravity > 0.0F)
            {
                for (final EntityLivingBase entity : this.getEntitiesInRange())
                {
                    // Entities standing on the ground are skipped.
                    if (!entity.field_70122_E)
                    {
                        // With a gravity of 0.05, an airborne entity's vertical motion drops by an
                        // extra 0.05 on every update while it stays in range.
                        entity.field_70181_x -= gravity;
                    }
                }
            }
        }
    }

    public boolean isRunning()
    {
        return this.hasEnoughEnergyToRun && !this.getDisabled(0);
    }

    @SuppressWarnings("unchecked")
    public List<EntityLivingBase> getEntitiesInRange()
    {
        // The box reaches RANGE each way from the block's centre: a block at x = 10 covers x 2.5
        // to 18.5, and likewise on y and z.
        return this.field_145850_b.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_145851_c + 0.5D - RANGE, this.field_145848_d + 0.5D - RANGE, this.field_145849_e + 0.5D - RANGE, this.field_145851_c + 0.5D + RANGE, this.field_145848_d + 0.5D + RANGE, this.field_145849_e + 0.5D + RANGE));
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        this.writeStandardItemsToNBT(nbt);
    }

    @Override
    protected ItemStack[] getContainingItems()
    {
        return this.containingItems;
    }

    @Override
    public boolean shouldUseEnergy()
    {
        // Energy is wanted whenever the block is not disabled, whether or not any entity is in
        // range.
        return !this.getDisabled(0);
    }

    @Override
    public ForgeDirection getElectricInputDirection()
    {
        // The low two bits of the metadata pick directions 2 to 5, the four horizontal sides:
        // metadata 6 gives 6 & 3 = 2, plus 2 = 4.
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public ItemStack getBatteryInSlot()
    {
        return this.func_70301_a(0);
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
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Only slot 0 takes items, and only electric ones.
        return slot == 0 && stack != null && ItemElectricBase.isElectricItem(stack.func_77973_b());
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // Every side reaches the battery slot.
        return new int[] { 0 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // Automation may pull the battery out from any side.
        return slot == 0;
    }
}
