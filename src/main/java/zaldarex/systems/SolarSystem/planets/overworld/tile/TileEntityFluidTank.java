/*
 * Block entity with one 60000-unit fluid tank that moves fluid between tanks stacked directly
 * above and below it. func_145832_p sets the direction: with value 0 the tank takes fluid in at
 * the top and lets it out at the bottom, and it pours into a value-0 tank below. With value 1 the
 * sides are reversed, and the tank pushes into a value-1 tank above, but only while it is full.
 * The IFluidHandler methods apply the same side rule to other handlers. The tank is saved to NBT
 * under a key from FluidTankStrings.decrypt and sent to the client as a flag, a fluid ID and an
 * amount. The inventory members hold no items.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.registers.blocks.GSBlocks;

import io.netty.buffer.ByteBuf;

import java.util.List;

import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileEntityFluidTank extends TileEntityAdvanced implements IFluidHandler, ISidedInventory {
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank;

    /**
     * A transfer below moves at most 1000 units per update, so filling this capacity from another
     * tank takes at least 60 updates.
     */
    public static final int tankCapacity = 60000;

    public TileEntityFluidTank()
    {
        this.waterTank = new FluidTank(tankCapacity);
    }

    public int getScaledWaterLevel(int i)
    {
        // Integer scaling of the fill level from 0 to i; for example, 30000 units with i=14 gives
        // 30000*14/60000 = 7.
        return this.waterTank.getFluidAmount() * i / this.waterTank.getCapacity();
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        // Transfers run only when field_72995_K of field_145850_b is false; readExtraNetworkedData
        // handles the case where it is true.
        if (!this.field_145850_b.field_72995_K)
        {
            // A full tank with metadata 1 pushes fluid into a metadata 1 tank above it
            if (this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d + 1,  this.field_145849_e) == GSBlocks.FluidTank && this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d + 1,  this.field_145849_e) == 1 && this.func_145832_p() == 1)
            {
                TileEntityFluidTank underTankEntity = (TileEntityFluidTank) this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d + 1,  this.field_145849_e);

                // Pushing waits until this tank is full. If the tank above holds 59500, its fill
                // accepts 500, so only 500 leave, and pushing pauses until this tank is full
                // again.
                if (underTankEntity != null && this.waterTank.getFluidAmount() >= this.waterTank.getCapacity())
                {
                    int moved = 0;
                    if (this.waterTank.getFluid() != null)
                    {
                        // The tank above accepts from DOWN because it also has value 1, and its
                        // fill returns the amount it took.
                        moved = underTankEntity.fill(ForgeDirection.DOWN, new FluidStack(this.waterTank.getFluid().getFluid(), 1000), true);
                    }

                    // Drains exactly the amount the other tank accepted, so fluid is neither lost
                    // nor created; with no fluid, moved stays 0.
                    this.waterTank.drain(moved, true);
                }
            }

            // A tank with metadata 0 pours fluid into a metadata 0 tank below it
            if (this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d - 1,  this.field_145849_e) == GSBlocks.FluidTank && this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d - 1,  this.field_145849_e) == 0 && this.func_145832_p() == 0)
            {
                TileEntityFluidTank underTankEntity = (TileEntityFluidTank) this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d - 1,  this.field_145849_e);

                // Pours only while the lower tank still has room.
                if (underTankEntity != null && underTankEntity.waterTank.getFluidAmount() < underTankEntity.waterTank.getCapacity())
                {
                    int moved = 0;
                    if (this.waterTank.getFluid() != null)
                    {
                        // Offers 1000 or whatever is left, if less; with 300 units left it offers
                        // 300. UP is the side a value-0 tank accepts from.
                        moved = underTankEntity.fill(ForgeDirection.UP, new FluidStack(this.waterTank.getFluid().getFluid(), Math.min(1000, this.waterTank.getFluidAmount())), true);
                    }

                    this.waterTank.drain(moved, true);
                }
            }
        }
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // Reads the tank only if the key is present; when it is absent, the empty tank from the
        // constructor stays.
        if (nbt.func_74764_b(FluidTankStrings.decrypt("")))
            this.waterTank.readFromNBT(nbt.func_74775_l(FluidTankStrings.decrypt("")));
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        // An empty tank writes no key, which the read path above treats as empty.
        if (this.waterTank.getFluid() != null)
            nbt.func_74782_a(FluidTankStrings.decrypt(""), this.waterTank.writeToNBT(new NBTTagCompound()));
    }

    /** ISidedInventory */

    @Override
    public int func_70302_i_()
    {
        // These inventory members hold no items: the counts are zero, the lookups return null and
        // setting a stack does nothing.
        return 0;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return null;
    }

    @Override
    public ItemStack func_70298_a(int slotID, int amount)
    {
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {}

    @Override
    public String func_145825_b()
    {
        // The name is whatever GCCoreUtil.translate returns for the string that
        // HydroponicFarmStrings.decrypt gives.
        return GCCoreUtil.translate(HydroponicFarmStrings.decrypt(""));
    }

    @Override
    public int func_70297_j_()
    {
        return 0;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // True only while the world still holds this same object at its position and the value
        // func_70092_e returns for the block centre is at most 64.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D,  this.field_145848_d + 0.5D,  this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public boolean func_145818_k_()
    {
        return true;
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemstack)
    {
        return false;
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // Lists slot 0 for every side; func_94041_b refuses any insertion, and func_102008_b
        // allows extraction only from slot 0.
        return new int[] {0};
    }

    @Override
    public boolean func_102007_a(int slotID, ItemStack itemstack, int side)
    {
        return this.func_94041_b(slotID, itemstack);
    }

    @Override
    public boolean func_102008_b(int slotID, ItemStack itemstack, int side)
    {
        return slotID == 0;
    }

    /** IFluidHandler */

    public boolean canDrain(ForgeDirection from, Fluid fluid)
    {
        // Side rule shared with fill and both drain methods: value 0 lets fluid out at the bottom,
        // value 1 at the top, and every other side or value is refused.
        if ((this.func_145832_p() == 0 && from.equals(ForgeDirection.DOWN)) || (this.func_145832_p() == 1 && from.equals(ForgeDirection.UP))) return this.waterTank.getFluid() != null && this.waterTank.getFluidAmount() > 0;
        return false;
    }

    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
        int used = 0;
        // Also refuses stacks whose fluid has no registered name; otherwise FluidTank.fill decides
        // how much is taken, based on free space and whether the fluid matches.
        if (((this.func_145832_p() == 0 && from.equals(ForgeDirection.UP)) || (this.func_145832_p() == 1 && from.equals(ForgeDirection.DOWN)))  && FluidRegistry.getFluidName(resource) != null) {
            used = this.waterTank.fill(resource, doFill);
        }
        return used;
    }

    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
    {
        // Drains by amount only; the fluid type in resource is not compared with the tank's fluid.
        if ((this.func_145832_p() == 0 && from.equals(ForgeDirection.DOWN)) || (this.func_145832_p() == 1 && from.equals(ForgeDirection.UP))) return this.waterTank.drain(resource.amount, doDrain);
        return null;
    }

    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
    {
        if ((this.func_145832_p() == 0 && from.equals(ForgeDirection.DOWN)) || (this.func_145832_p() == 1 && from.equals(ForgeDirection.UP))) return this.waterTank.drain(maxDrain, doDrain);
        return null;
    }

    public boolean canFill(ForgeDirection from, Fluid fluid)
    {
        // Reports room whatever the side or fluid; fill still applies the side rule itself.
        return this.waterTank.getFluid() == null || this.waterTank.getFluidAmount() < this.waterTank.getCapacity();
    }

    public FluidTankInfo[] getTankInfo(ForgeDirection from)
    {
        FluidTankInfo[] info = new FluidTankInfo[1];
        // One entry describing the single tank, the same for every side.
        info[0] = new FluidTankInfo(this.waterTank);
        return info;
    }

    /** Networking */

    @Override
    public double getPacketRange()
    {
        return 64.0D;
    }

    @Override
    public int getPacketCooldown()
    {
        return 3;
    }

    @Override
    public boolean isNetworkedTile()
    {
        return true;
    }

    @Override
    public void addExtraNetworkedData(List<Object> networkedList)
    {
        // Writes a flag and then, if there is fluid, its ID and amount; readExtraNetworkedData
        // must read these integers in the same order.
        if (this.waterTank.getFluid() != null)
        {
            networkedList.add(Integer.valueOf(1));
            networkedList.add(Integer.valueOf(this.waterTank.getInfo().fluid.getFluidID()));
            networkedList.add(Integer.valueOf(this.waterTank.getFluidAmount()));
        }
        else
        {
            networkedList.add(Integer.valueOf(0));
        }
    }

    @Override
    public void readExtraNetworkedData(ByteBuf dataStream)
    {
        // Reads only when field_72995_K is true; a flag other than 1 reads nothing more and leaves
        // the tank as it was.
        if (this.field_145850_b.field_72995_K)
        {
            final int check = dataStream.readInt();

            if (check == 1)
            {
                this.waterTank.setCapacity(tankCapacity);
                // Java evaluates arguments left to right, so the fluid ID is read before the
                // amount, matching the order of writing.
                this.waterTank.setFluid(new FluidStack(FluidRegistry.getFluid(dataStream.readInt()), dataStream.readInt()));
            }
        }
    }
}
