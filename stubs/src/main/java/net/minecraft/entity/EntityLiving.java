// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.EntityLiving): a mob: its AI task lists, navigator, equipment,
// attack target, experience value and drops.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    /** experienceValue */
    protected int field_70728_aV;
    /** tasks */
    public EntityAITasks field_70714_bg;
    /** targetTasks */
    public EntityAITasks field_70715_bh;
    private EntityLivingBase field_70696_bz;
    private PathNavigate field_70699_by;
    /** equipment */
    private ItemStack[] field_82182_bS = new ItemStack[5];

    public EntityLiving(World world) {
        super(world);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.field_70699_by = new PathNavigate(this, world);
    }

    /** applyEntityAttributes */
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    /** getNavigator */
    public PathNavigate func_70661_as() {
        return this.field_70699_by;
    }

    /** getAttackTarget */
    public EntityLivingBase func_70638_az() {
        return this.field_70696_bz;
    }

    /** setAttackTarget */
    public void func_70624_b(EntityLivingBase target) {
        this.field_70696_bz = target;
    }

    /** isAIEnabled: whether the task lists run (mobs with new AI say so). */
    protected boolean func_70650_aV() {
        return false;
    }

    /** onLivingUpdate: runs the AI (task lists or the old action update), then moves. */
    public void func_70636_d() {
        if (!this.field_70170_p.field_72995_K) {
            if (this.func_70650_aV()) {
                this.field_70715_bh.func_75774_a();
                this.field_70714_bg.func_75774_a();
            } else {
                this.func_70626_be();
            }
        }
        super.func_70636_d();
    }

    /** updateEntityActionState */
    protected void func_70626_be() {
    }

    /** getCanSpawnHere: no block box where it stands and it is not in liquid. */
    public boolean func_70601_bi() {
        return this.field_70170_p.func_72945_a(this, this.field_70121_D).isEmpty() && !this.func_70090_H();
    }

    /** getLivingSound */
    protected String func_70639_aQ() {
        return null;
    }

    /** getDropItem */
    protected Item func_146068_u() {
        return null;
    }

    /** dropFewItems: up to two (plus looting) of the drop item. */
    protected void func_70628_a(boolean recentlyHit, int looting) {
        Item item = this.func_146068_u();
        if (item != null) {
            int count = this.field_70146_Z.nextInt(3);
            if (looting > 0) {
                count += this.field_70146_Z.nextInt(looting + 1);
            }
            for (int i = 0; i < count; ++i) {
                this.func_145779_a(item, 1);
            }
        }
    }

    /** getExperiencePoints */
    protected int func_70693_a(net.minecraft.entity.player.EntityPlayer player) {
        return this.field_70728_aV > 0 ? this.field_70728_aV + this.field_70146_Z.nextInt(3) : this.field_70728_aV;
    }

    /** getEquipmentInSlot */
    public ItemStack func_71124_b(int slot) {
        return this.field_82182_bS[slot];
    }

    /** getArmorPosition: the equipment slot an item goes to (0 held, 4 helmet .. 1 boots). */
    public static int func_82159_b(ItemStack stack) {
        if (stack.func_77973_b() instanceof ItemArmor) {
            switch (((ItemArmor) stack.func_77973_b()).field_77881_a) {
                case 0:
                    return 4;
                case 1:
                    return 3;
                case 2:
                    return 2;
                case 3:
                    return 1;
            }
        }
        return 0;
    }
}
