// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.Entity, with the Forge additions): an entity's world, position,
// motion, rotation, size and bounding box, its data watcher and random, and the hooks entities override; it moves by
// its motion against the world's block boxes and saves and loads its position through NBT. Its constructor ends by
// posting EntityConstructing on the Forge bus.
package net.minecraft.entity;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int field_70152_a;
    private int field_145783_c;
    /** riddenByEntity */
    public Entity field_70153_n;
    /** ridingEntity */
    public Entity field_70154_o;
    /** worldObj */
    public World field_70170_p;
    /** prevPosX, prevPosY, prevPosZ */
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    /** posX, posY, posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** motionX, motionY, motionZ */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** rotationYaw, rotationPitch */
    public float field_70177_z;
    public float field_70125_A;
    /** boundingBox */
    public final AxisAlignedBB field_70121_D;
    /** onGround */
    public boolean field_70122_E;
    /** isDead */
    public boolean field_70128_L;
    /** yOffset */
    public float field_70129_M;
    /** width, height */
    public float field_70130_N;
    public float field_70131_O;
    /** fallDistance */
    public float field_70143_R;
    /** lastTickPosX, lastTickPosY, lastTickPosZ */
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    /** stepHeight */
    public float field_70138_W;
    /** noClip */
    public boolean field_70145_X;
    /** rand */
    protected Random field_70146_Z;
    /** ticksExisted */
    public int field_70173_aa;
    /** fire */
    private int field_70151_c;
    /** isImmuneToFire */
    protected boolean field_70178_ae;
    /** dataWatcher */
    protected DataWatcher field_70180_af;
    /** dimension */
    public int field_71093_bK;
    private boolean field_70134_J;
    /** Forge: while set, dropped items are collected in capturedDrops instead of spawned. */
    public boolean captureDrops = false;
    public java.util.ArrayList<EntityItem> capturedDrops = new java.util.ArrayList<EntityItem>();

    public Entity(World world) {
        this.field_145783_c = field_70152_a++;
        this.field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.field_70130_N = 0.6F;
        this.field_70131_O = 1.8F;
        this.field_70146_Z = new Random();
        this.field_70170_p = world;
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        if (world != null) {
            this.field_71093_bK = world.field_73011_w.field_76574_g;
        }
        this.field_70180_af = new DataWatcher(this);
        this.field_70180_af.func_75682_a(0, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(1, Short.valueOf((short) 300));
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    /** entityInit */
    protected abstract void func_70088_a();

    /** readEntityFromNBT */
    protected abstract void func_70037_a(NBTTagCompound tag);

    /** writeEntityToNBT */
    protected abstract void func_70014_b(NBTTagCompound tag);

    /** getEntityId */
    public int func_145782_y() {
        return this.field_145783_c;
    }

    /** getDataWatcher */
    public DataWatcher func_70096_w() {
        return this.field_70180_af;
    }

    public boolean equals(Object other) {
        return other instanceof Entity && ((Entity) other).field_145783_c == this.field_145783_c;
    }

    public int hashCode() {
        return this.field_145783_c;
    }

    /** setDead */
    public void func_70106_y() {
        this.field_70128_L = true;
    }

    /** setSize */
    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.field_70121_D.field_72336_d = this.field_70121_D.field_72340_a + (double) width;
        this.field_70121_D.field_72334_f = this.field_70121_D.field_72339_c + (double) width;
        this.field_70121_D.field_72337_e = this.field_70121_D.field_72338_b + (double) height;
    }

    /** setRotation */
    protected void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    /** setPosition: moves the entity and its box. */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float half = this.field_70130_N / 2.0F;
        float height = this.field_70131_O;
        this.field_70121_D.field_72340_a = x - (double) half;
        this.field_70121_D.field_72338_b = y - (double) this.field_70129_M;
        this.field_70121_D.field_72339_c = z - (double) half;
        this.field_70121_D.field_72336_d = x + (double) half;
        this.field_70121_D.field_72337_e = y - (double) this.field_70129_M + (double) height;
        this.field_70121_D.field_72334_f = z + (double) half;
    }

    /** onUpdate */
    public void func_70071_h_() {
        this.func_70030_z();
    }

    /** onEntityUpdate: keeps last tick's position, counts ticks and burns down fire. */
    public void func_70030_z() {
        // Minecraft's world sets lastTickPos before calling onUpdate; this stub sets it here along
        // with prevPos.
        this.field_70142_S = this.field_70169_q = this.field_70165_t;
        this.field_70137_T = this.field_70167_r = this.field_70163_u;
        this.field_70136_U = this.field_70166_s = this.field_70161_v;
        ++this.field_70173_aa;
        // Unlike Minecraft's onEntityUpdate, this stub never puts the fire out in water and never
        // lights it in lava.
        if (this.field_70151_c > 0) {
            if (this.field_70178_ae) {
                this.field_70151_c -= 4;
                if (this.field_70151_c < 0) {
                    this.field_70151_c = 0;
                }
            } else {
                if (this.field_70151_c % 20 == 0) {
                    this.func_70097_a(DamageSource.field_76370_b, 1.0F);
                }
                --this.field_70151_c;
            }
        }
        if (this.field_70163_u < -64.0D) {
            this.func_70106_y();
        }
    }

    /** setFire */
    public void func_70015_d(int seconds) {
        // Unlike Minecraft, fire protection enchantments do not shorten the time: 8 seconds always
        // gives 160 ticks here.
        int ticks = seconds * 20;
        if (this.field_70151_c < ticks) {
            this.field_70151_c = ticks;
        }
    }

    /** isBurning */
    public boolean func_70027_ad() {
        // Unlike Minecraft, the client's burning flag in watched byte 0 is never read, so only the
        // fire counter decides.
        return !this.field_70178_ae && this.field_70151_c > 0;
    }

    /** moveEntity: moves by the offset, stopped by the block boxes it would enter. */
    public void func_70091_d(double dx, double dy, double dz) {
        if (this.field_70145_X) {
            this.field_70121_D.func_72317_d(dx, dy, dz);
        } else {
            if (this.field_70134_J) {
                this.field_70134_J = false;
                dx *= 0.25D;
                dy *= 0.05000000074505806D;
                dz *= 0.25D;
                this.field_70159_w = 0.0D;
                this.field_70181_x = 0.0D;
                this.field_70179_y = 0.0D;
            }
            // Unlike Minecraft, this stub does no step-up by stepHeight and no stop at edges while
            // sneaking, and it calls no block collision or step sound hooks.
            double wantX = dx;
            double wantY = dy;
            double wantZ = dz;
            List boxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(dx, dy, dz));
            for (Object o : boxes) {
                dy = ((AxisAlignedBB) o).func_72323_b(this.field_70121_D, dy);
            }
            this.field_70121_D.func_72317_d(0.0D, dy, 0.0D);
            for (Object o : boxes) {
                dx = ((AxisAlignedBB) o).func_72316_a(this.field_70121_D, dx);
            }
            this.field_70121_D.func_72317_d(dx, 0.0D, 0.0D);
            for (Object o : boxes) {
                dz = ((AxisAlignedBB) o).func_72322_c(this.field_70121_D, dz);
            }
            this.field_70121_D.func_72317_d(0.0D, 0.0D, dz);
            this.field_70122_E = wantY != dy && wantY < 0.0D;
            if (wantX != dx) {
                this.field_70159_w = 0.0D;
            }
            if (wantY != dy) {
                this.field_70181_x = 0.0D;
            }
            if (wantZ != dz) {
                this.field_70179_y = 0.0D;
            }
            if (this.field_70122_E) {
                if (this.field_70143_R > 0.0F) {
                    this.func_70069_a(this.field_70143_R);
                    this.field_70143_R = 0.0F;
                }
            } else if (dy < 0.0D) {
                this.field_70143_R = (float) ((double) this.field_70143_R - dy);
            }
        }
        this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
        this.field_70163_u = this.field_70121_D.field_72338_b + (double) this.field_70129_M;
        this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
    }

    /** fall */
    protected void func_70069_a(float distance) {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70069_a(distance);
        }
    }

    /** isWet */
    public boolean func_70026_G() {
        return this.func_70090_H() || this.field_70170_p.func_72937_j(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v))
                && this.field_70170_p.func_72896_J();
    }

    /** isInWater: any block the box touches is water. */
    public boolean func_70090_H() {
        // Minecraft counts water only below its surface in each block and pushes the entity along
        // the flow; here any water block the box touches counts.
        AxisAlignedBB box = this.field_70121_D.func_72314_b(0.0D, -0.4000000059604645D, 0.0D).func_72314_b(-0.001D, -0.001D, -0.001D);
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1.0D); ++x) {
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y < MathHelper.func_76128_c(box.field_72337_e + 1.0D); ++y) {
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1.0D); ++z) {
                    if (this.field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return 0.0F;
    }

    /** moveFlying: adds motion along the facing from strafe and forward input. */
    public void func_70060_a(float strafe, float forward, float friction) {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F) {
            f = MathHelper.func_76129_c(f);
            if (f < 1.0F) {
                f = 1.0F;
            }
            f = friction / f;
            strafe *= f;
            forward *= f;
            float sin = MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F);
            float cos = MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F);
            this.field_70159_w += (double) (strafe * cos - forward * sin);
            this.field_70179_y += (double) (forward * cos + strafe * sin);
        }
    }

    /** getBrightnessForRender */
    public int func_70070_b(float partialTicks) {
        int x = MathHelper.func_76128_c(this.field_70165_t);
        int z = MathHelper.func_76128_c(this.field_70161_v);
        int y = MathHelper.func_76128_c(this.field_70163_u + (double) this.field_70131_O * 0.66D - (double) this.field_70129_M);
        // Where the block column is not loaded, Minecraft gives 0; this stub always asks the
        // world.
        return this.field_70170_p.func_72802_i(x, y, z, 0);
    }

    /** getBrightness */
    public float func_70013_c(float partialTicks) {
        int x = MathHelper.func_76128_c(this.field_70165_t);
        int z = MathHelper.func_76128_c(this.field_70161_v);
        int y = MathHelper.func_76128_c(this.field_70163_u + (double) this.field_70131_O * 0.66D - (double) this.field_70129_M);
        int light = Math.max(this.field_70170_p.func_72972_b(net.minecraft.world.EnumSkyBlock.Sky, x, y, z), this.field_70170_p.func_72972_b(net.minecraft.world.EnumSkyBlock.Block, x, y, z));
        return this.field_70170_p.field_73011_w.field_76573_f[Math.max(0, Math.min(15, light))];
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
        this.field_70137_T = this.field_70167_r = this.field_70163_u = y + (double) this.field_70129_M;
        this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /** getDistanceSqToEntity */
    public double func_70068_e(Entity entity) {
        double dx = this.field_70165_t - entity.field_70165_t;
        double dy = this.field_70163_u - entity.field_70163_u;
        double dz = this.field_70161_v - entity.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDistanceSq */
    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** applyEntityCollision: pushes the two entities apart. */
    public void func_70108_f(Entity entity) {
        if (entity.field_70153_n == this || entity.field_70154_o == this) {
            return;
        }
        double dx = entity.field_70165_t - this.field_70165_t;
        double dz = entity.field_70161_v - this.field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.009999999776482582D) {
            d = (double) MathHelper.func_76133_a(d);
            dx /= d;
            dz /= d;
            double push = 1.0D / d;
            if (push > 1.0D) {
                push = 1.0D;
            }
            dx *= push * 0.05000000074505806D;
            dz *= push * 0.05000000074505806D;
            if (this.field_70153_n == null) {
                this.func_70024_g(-dx, 0.0D, -dz);
            }
            if (entity.field_70153_n == null) {
                entity.func_70024_g(dx, 0.0D, dz);
            }
        }
    }

    /** addVelocity */
    public void func_70024_g(double x, double y, double z) {
        // Unlike Minecraft, the entity is not marked as airborne here.
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
    }

    /** performHurtAnimation: drawn by the client only. */
    public void func_70057_ab() {
    }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft's base Entity returns false whether or not it is invulnerable; this stub
        // returns true whenever it is not.
        return !this.func_85032_ar();
    }

    /** isEntityInvulnerable */
    public boolean func_85032_ar() {
        // Fixed at false in this stub; Minecraft reads a flag that NBT can set.
        return false;
    }

    /** interactFirst: a player right-clicks the entity; true when it did something. */
    public boolean func_130002_c(EntityPlayer player) {
        return false;
    }

    /** canBeCollidedWith */
    public boolean func_70067_L() {
        return false;
    }

    /** isEntityEqual */
    public boolean func_70028_i(Entity entity) {
        return this == entity;
    }

    /** getMountedYOffset */
    public double func_70042_X() {
        return (double) this.field_70131_O * 0.75D;
    }

    /** isRiding */
    public boolean func_70115_ae() {
        return this.field_70154_o != null;
    }

    /** isSneaking: flag 1 of watched byte 0. */
    public boolean func_70093_af() {
        return (this.field_70180_af.func_75683_a(0) & 1 << 1) != 0;
    }

    /** isEntityAlive */
    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    /** setInWeb */
    public void func_70110_aj() {
        this.field_70134_J = true;
        this.field_70143_R = 0.0F;
    }

    /** dropItem */
    public EntityItem func_145779_a(Item item, int count) {
        return this.func_145778_a(item, count, 0.0F);
    }

    /** func_145778_a: drops count of the item at the given height. */
    public EntityItem func_145778_a(Item item, int count, float height) {
        return this.func_70099_a(new ItemStack(item, count, 0), height);
    }

    /** entityDropItem: spawns the stack as an item entity at the given height. */
    public EntityItem func_70099_a(ItemStack stack, float height) {
        if (stack.field_77994_a != 0 && stack.func_77973_b() != null) {
            EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + (double) height, this.field_70161_v, stack);
            entityitem.field_145804_b = 10;
            if (this.captureDrops) {
                this.capturedDrops.add(entityitem);
            } else {
                this.field_70170_p.func_72838_d(entityitem);
            }
            return entityitem;
        }
        return null;
    }

    /** playSound: no sound here. */
    public void func_85030_a(String name, float volume, float pitch) {
    }

    /** func_145772_a: how much the block resists this entity's explosion. */
    public float func_145772_a(Explosion explosion, World world, int x, int y, int z, Block block) {
        return block.func_149638_a(this);
    }

    /** func_145774_a: whether this entity's explosion breaks the block. */
    public boolean func_145774_a(Explosion explosion, World world, int x, int y, int z, Block block, float strength) {
        return true;
    }

    /** getPickedResult (Forge): the item that picks this entity, none by default. */
    public ItemStack getPickedResult(MovingObjectPosition target) {
        // Always null in this stub; Forge gives a spawn egg for entities that have one, and the
        // item itself for paintings and leash knots.
        return null;
    }
}
