// Stand-in for Minecraft 1.7.10 (net.minecraft.tileentity.TileEntity, with the Forge additions): a block's extra
// state at a position in a world: its NBT (id and position), updates, invalidation and block events.
package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity {
    /** worldObj */
    protected World field_145850_b;
    /** xCoord, yCoord, zCoord */
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    /** tileEntityInvalid */
    protected boolean field_145846_f;
    /** blockMetadata (-1 until read from the world) */
    public int field_145847_g = -1;
    /** blockType */
    public Block field_145854_h;

    /** getWorldObj */
    public World func_145831_w() {
        return this.field_145850_b;
    }

    /** setWorldObj */
    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound tag) {
        this.field_145851_c = tag.func_74762_e("x");
        this.field_145848_d = tag.func_74762_e("y");
        this.field_145849_e = tag.func_74762_e("z");
    }

    /** writeToNBT: the registered id and the position. */
    public void func_145841_b(NBTTagCompound tag) {
        String id = null;
        for (java.util.Map.Entry<String, Class<? extends TileEntity>> entry : GameRegistry.tileEntities.entrySet()) {
            if (entry.getValue() == this.getClass()) {
                id = entry.getKey();
                break;
            }
        }
        if (id == null) {
            throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", this.field_145851_c);
        tag.func_74768_a("y", this.field_145848_d);
        tag.func_74768_a("z", this.field_145849_e);
    }

    /** updateEntity */
    public void func_145845_h() {
    }

    /** getBlockMetadata */
    public int func_145832_p() {
        if (this.field_145847_g == -1) {
            this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
        return this.field_145847_g;
    }

    /** markDirty: the metadata is read again from the world. */
    public void func_70296_d() {
        // Only the metadata is refreshed here; vanilla markDirty also marks the chunk as modified
        // and, unless the block is air, tells neighbouring comparators of the change.
        if (this.field_145850_b != null) {
            this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
    }

    /** getDistanceFrom: the squared distance from the block's centre. */
    public double func_145835_a(double x, double y, double z) {
        double dx = (double) this.field_145851_c + 0.5D - x;
        double dy = (double) this.field_145848_d + 0.5D - y;
        double dz = (double) this.field_145849_e + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getBlockType */
    public Block func_145838_q() {
        if (this.field_145854_h == null) {
            this.field_145854_h = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
        return this.field_145854_h;
    }

    /** isInvalid */
    public boolean func_145837_r() {
        return this.field_145846_f;
    }

    /** invalidate */
    public void func_145843_s() {
        this.field_145846_f = true;
    }

    /** validate */
    public void func_145829_t() {
        this.field_145846_f = false;
    }

    /** receiveClientEvent */
    public boolean func_145842_c(int id, int value) {
        return false;
    }

    /** updateContainingBlockInfo */
    public void func_145836_u() {
        this.field_145854_h = null;
        this.field_145847_g = -1;
    }

    // Forge additions

    public boolean canUpdate() {
        return true;
    }

    public void onChunkUnload() {
    }

    public AxisAlignedBB getRenderBoundingBox() {
        // Always the block's own unit cube here, unlike Forge, which begins with an unbounded box
        // and narrows it for known blocks or to the block's collision box.
        return AxisAlignedBB.func_72330_a(this.field_145851_c, this.field_145848_d, this.field_145849_e,
                this.field_145851_c + 1, this.field_145848_d + 1, this.field_145849_e + 1);
    }
}
