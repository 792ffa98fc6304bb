/*
 * Flying boss entity that wanders between random waypoints, shoots EntityLargeFireball at a nearby
 * target, and on death runs a timed sequence that spawns XP orbs, restocks a nearby
 * TileEntityIoTreasureChest and drops a key item. func_70626_be drives movement and shooting
 * through the waypoint, cooldown and attackCounter fields. func_70636_d derives headsRemaining
 * from health and removes the entity once every player has left its room. The room bounds come
 * from setRoom or NBT, and the TileEntityDungeonSpawner passed to onBossSpawned gets its flags
 * updated on death, on removal and on room exit. Random draws, boxing and several library calls go
 * through private static wrappers; each wrapper links a CallSite into its own slot of
 * Linkage.cells on first use and then reuses that site, or the cached LinkageError.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities;

import cpw.mods.fml.common.network.NetworkRegistry.TargetPoint;

import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityIoTreasureChest;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.IBoss;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;

public class EntityBossGhast extends EntityFlying implements IEntityBreathable, IBossDisplayData, IRangedAttackMob, IBoss {

    /**
     * Damage is accepted only when func_85032_ar is false, checkDamage returns true for a string
     * from EntityBossGhast$1.㴜 and the source's func_76355_l value, and func_76346_g is an
     * EntityPlayer. An accepted hit passes a fixed 5.0 to the superclass, whatever amount arrived,
     * and returns true even if that call rejects it. At 200 health that takes 40 accepted hits.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        if (this.func_85032_ar()) return false;

        boolean damageMatches = checkDamage(EntityBossGhast$1.㴜(""), damageSource.func_76355_l());
        if (!damageMatches || !(damageSource.func_76346_g() instanceof EntityPlayer)) return false;

        super.func_70097_a(damageSource, 5.0F);
        return true;
    }

    /**
     * Counts func_70636_d calls; it is reset to 1 on reaching Long.MAX_VALUE, so the increment can
     * never wrap to a negative value.
     */
    protected long ticks = 0;
    /**
     * Spawner recorded by onBossSpawned; it stays null for an entity created any other way, so
     * every use checks for null first.
     */
    private TileEntityDungeonSpawner spawnerven;
    /**
     * Starts at 3 and is lowered by func_70636_d as health crosses thirds of its maximum; the
     * death sequence sets it to 0.
     */
    public int headsRemaining = 3;

    // For AI
    public Entity targetEntity;
    /**
     * Counts func_70609_aI calls; the thresholds 150, 180 and 200 schedule the death effects, and
     * call 200 ends the entity.
     */
    public int deathTicks = 0;
    /**
     * Players counted inside the room box during the current func_70636_d call.
     */
    public int entitiesWithin;
    /**
     * Count from the previous call. It starts at 0, so the room-exit removal only fires after at
     * least one player has been inside.
     */
    public int entitiesWithinLast;

    /**
     * Snapshot of attackCounter taken at the start of each func_70626_be call, before it changes.
     */
    public int prevAttackCounter;
    /**
     * Ticks left until the next steering update; it is post-decremented in func_70626_be and
     * refilled when it reaches 0 or below.
     */
    public int courseChangeCooldown;
    /**
     * Current travel target. It is redrawn when closer than 1 block or farther than 60, and reset
     * to the entity's own position when the path is blocked.
     */
    public double waypointX;
    public double waypointY;
    public double waypointZ;
    /**
     * Counts down only while a target is held; when it reaches 0 or below, a fresh nearest-entity
     * query replaces the target.
     */
    private int aggroCooldown;
    /**
     * Shot charge. A normal shot fires at 20 and a burst shot at 8. Values above 10 raise the byte
     * in watcher slot 16.
     */
    public int attackCounter;
    /**
     * Fireball target chosen in func_70626_be; it is separate from targetEntity, which
     * func_70636_d maintains.
     */
    private Entity targetedEntity;
    /**
     * Copied onto field_92057_e of the fireballs made in func_70626_be only; func_82209_a does not
     * set it.
     */
    private int explosionStrength = 1;
    /**
     * Minimum corner of the room; roomSize below holds its extent. Both stay null until setRoom or
     * func_70037_a fills them.
     */
    private Vector3 roomCoords;
    private Vector3 roomSize;
    
    /**
     * True during a rapid-fire burst, when shots come every 8 charge ticks instead of 20.
     */
    private boolean mode = false;
    /**
     * Shots fired so far in the current burst; it resets to 0 when the burst ends.
     */
    private int count;
    /**
     * Passes 1.8 by 7 to func_70105_a; the head heights of 4.2 and 6.0 used by func_82208_v lie
     * within that 7.
     */
    public EntityBossGhast(World world) {
        super(world);
        this.func_70105_a(1.8F, 7);
        this.field_70178_ae = true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Scales the base 200 by ConfigManagerCore.dungeonBossHealthMod, so a modifier of 1.5
        // gives 300.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0F * ConfigManagerCore.dungeonBossHealthMod);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.05F);
    }

    /**
     * Delegates to the world constructor for size and flags, then places the entity at the
     * vector's coordinates.
     */
    public EntityBossGhast(World world, Vector3 position) {
        this(world);
        this.func_70107_b(position.x, position.y, position.z);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers watcher slot 16 with byte 0. func_70626_be later reads and rewrites this slot,
        // so it has to exist before the first update.
        this.field_70180_af.func_75682_a(16, boxByte((byte) 0));
    }

    /**
     * Empty body, so calls to this override have no effect on this entity.
     */
    @Override
    public void func_70653_a(Entity entity, float strength, double x, double z) {

    }

    /**
     * Each sound getter returns a string produced by one of the EntityBossGhast$ helper methods
     * instead of a literal.
     */
    @Override
    protected String func_70639_aQ() {
        return EntityBossGhast$0.雫("");
    }

    @Override
    protected String func_70621_aR() {
        return EntityBossGhast$1.㴜("");
    }

    @Override
    protected String func_70673_aS() {
        return EntityBossGhast$2.ᒏ("");
    }

    /**
     * Steps run in order each call: waypoint upkeep, steering, target upkeep, aiming and shooting,
     * then syncing the attack flag into the watcher.
     */
    @Override
    protected void func_70626_be() {
        double distance;

        this.prevAttackCounter = this.attackCounter;
        double dx = this.waypointX - this.field_70165_t;
        double dy = this.waypointY - this.field_70163_u;
        double dz = this.waypointZ - this.field_70161_v;
        // This is a squared length; it is compared against 1.0 and 3600.0, meaning 1 and 60
        // blocks.
        distance = dx * dx + dy * dy + dz * dz;

        // A new waypoint lies up to 16 blocks off on each axis. If the float draw is in [0,1), a
        // draw of 0.75 gives (1.5 - 1) * 16 = 8 blocks.
        if (distance < 1.0D || distance > 3600.0D) {
            this.waypointX = this.field_70165_t + (nextFloatX(this.field_70146_Z) * 2.0F - 1.0F) * 16.0F;
            this.waypointY = this.field_70163_u + (nextFloatY(this.field_70146_Z) * 2.0F - 1.0F) * 16.0F;
            this.waypointZ = this.field_70161_v + (nextFloatZ(this.field_70146_Z) * 2.0F - 1.0F) * 16.0F;
        }

        // The post-decrement means steering runs only when the old value was 0 or below. Adding
        // nextCooldown(rand, 5) + 2 to that leftover value spaces updates several ticks apart.
        if (this.courseChangeCooldown-- <= 0) {
            this.courseChangeCooldown += nextCooldown(this.field_70146_Z, 5) + 2;
            // func_76133_a turns the squared distance into the length that the next lines divide
            // by and that isCourseTraversable uses as a step count.
            distance = MathHelper.func_76133_a(distance);

            // If the path is clear, each axis gains 0.1 times the unit direction toward the
            // waypoint.
            if (this.isCourseTraversable(this.waypointX, this.waypointY, this.waypointZ, distance)) {
                this.field_70159_w += dx / distance * 0.1D;
                this.field_70181_x += dy / distance * 0.1D;
                this.field_70179_y += dz / distance * 0.1D;
            } else {
                // Resetting the waypoint to the entity's position normally makes the next call see
                // a squared distance under 1, which draws a fresh random waypoint.
                this.waypointX = this.field_70165_t;
                this.waypointY = this.field_70163_u;
                this.waypointZ = this.field_70161_v;
            }
        }

        // Drops a target whose field_70128_L is set, so the query below runs for a new one.
        if (this.targetedEntity != null && this.targetedEntity.field_70128_L) {
            this.targetedEntity = null;
        }

        // Because of short-circuiting, aggroCooldown only decrements while a target is held. With
        // no target, the query runs every call.
        if (this.targetedEntity == null || this.aggroCooldown-- <= 0) {
            this.targetedEntity = this.field_70170_p.func_72856_b(this, 100.0D);

            if (this.targetedEntity != null) {
                this.aggroCooldown = 20;
            }
        }

        double range = 64.0D;

        // func_70068_e is compared with 64 squared, so aiming and shooting need the target within
        // 64 blocks.
        if (this.targetedEntity != null && this.targetedEntity.func_70068_e(this) < range * range) {
            double offsetX = this.targetedEntity.field_70165_t - this.field_70165_t;
            // Aims from the boss's mid-height to the middle of the target's bounding box: its
            // minimum Y plus half of field_70131_O.
            double offsetY = this.targetedEntity.field_70121_D.field_72338_b + this.targetedEntity.field_70131_O / 2.0F - (this.field_70163_u + this.field_70131_O / 2.0F);
            double offsetZ = this.targetedEntity.field_70161_v - this.field_70161_v;
            // aimYaw's radian result is negated and converted to degrees, and written to both yaw
            // fields so body and head agree.
            this.field_70761_aq = this.field_70177_z = -((float) aimYaw(offsetX, offsetZ)) * 180.0F / (float) Math.PI;

            if (this.func_70685_l(this.targetedEntity)) {
                // World event 1007 plays when the charge passes 10. During a burst the counter
                // resets at 8, so this event does not play.
                if (this.attackCounter == 10) {
                    this.field_70170_p.func_72889_a((EntityPlayer) null, 1007, (int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v, 0);
                }

                ++this.attackCounter;

                // A normal shot fires at charge 20. If nextModeRoll returns 1 (one value in five
                // when it draws from 0 to 4), a burst starts after this shot.
                if (this.attackCounter == 20 && !mode) {
                    if (nextModeRoll(this.field_70146_Z, 5) == 1) {
                        mode = true;
                    }
                    this.field_70170_p.func_72889_a((EntityPlayer) null, 1008, (int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v, 0);
                    EntityLargeFireball fireball = new EntityLargeFireball(this.field_70170_p, this, offsetX, offsetY, offsetZ);
                    fireball.field_92057_e = this.explosionStrength;
                    // Spawns the fireball 4 blocks ahead along the look vector horizontally, and
                    // at one fifth of field_70131_O plus 0.5 above the feet, so it starts clear of
                    // the body.
                    double spawnOffset = 4.0D;
                    Vec3 look = this.func_70676_i(1.0F);
                    fireball.field_70165_t = this.field_70165_t + look.field_72450_a * spawnOffset;
                    fireball.field_70163_u = this.field_70163_u + this.field_70131_O / 5.0F + 0.5D;
                    fireball.field_70161_v = this.field_70161_v + look.field_72449_c * spawnOffset;
                    this.field_70170_p.func_72838_d(fireball);
                    this.attackCounter = 0;
                }

                // In a burst, each shot fires at charge 8 and resets it. Eight shots take 64 ticks
                // of visible target.
                if (mode) {
                    if (this.attackCounter == 8) {
                        this.field_70170_p.func_72889_a((EntityPlayer) null, 1008, (int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v, 0);
                        EntityLargeFireball fireball = new EntityLargeFireball(this.field_70170_p, this, offsetX, offsetY, offsetZ);
                        fireball.field_92057_e = this.explosionStrength;
                        double spawnOffset = 4.0D;
                        Vec3 look = this.func_70676_i(1.0F);
                        fireball.field_70165_t = this.field_70165_t + look.field_72450_a * spawnOffset;
                        fireball.field_70163_u = this.field_70163_u + this.field_70131_O / 5.0F + 0.5D;
                        fireball.field_70161_v = this.field_70161_v + look.field_72449_c * spawnOffset;
                        this.field_70170_p.func_72838_d(fireball);
                        this.attackCounter = 0;
                        count++;
                    }

                    // A rapid-fire burst ends after eight shots
                    if (count == 8) {
                        mode = false;
                        count = 0;
                    }                
                }
            } else if (this.attackCounter > 0) {
                // When line of sight is lost, the charge bleeds off one per call instead of
                // resetting at once.
                --this.attackCounter;
            }
        } else {
            // With no target in range, the entity faces along its own horizontal motion.
            this.field_70761_aq = this.field_70177_z = -((float) motionYaw(this.field_70159_w, this.field_70179_y)) * 180.0F / (float) Math.PI;

            if (this.attackCounter > 0) {
                --this.attackCounter;
            }
        }

        // Skipped when field_72995_K is set. The byte is rewritten only when it differs, so
        // unchanged values cause no watcher update.
        if (!this.field_70170_p.field_72995_K) {
            byte currentFlag = this.field_70180_af.func_75683_a(16);
            byte flag = (byte) (this.attackCounter > 10 ? 1 : 0);

            if (currentFlag != flag) {
                this.field_70180_af.func_75692_b(16, boxByteFlag(flag));
            }
        }
    }

    /**
     * True if the ghast has an unobstructed line of travel to the waypoint.
     */
    private boolean isCourseTraversable(double x, double y, double z, double distance) {
        // Moves a copy of the bounding box one unit along the direction on each pass, checking
        // positions 1 up to just below distance; for example, distance 5.3 checks steps 1 to 5.
        // The copy leaves the entity's own box untouched.
        double stepX = (this.waypointX - this.field_70165_t) / distance;
        double stepY = (this.waypointY - this.field_70163_u) / distance;
        double stepZ = (this.waypointZ - this.field_70161_v) / distance;
        AxisAlignedBB box = this.field_70121_D.func_72329_c();

        for (int step = 1; step < distance; ++step) {
            box.func_72317_d(stepX, stepY, stepZ);

            // Any collision box found at any step fails the whole route.
            if (!this.field_70170_p.func_72945_a(this, box).isEmpty()) { return false; }
        }

        return true;
    }

    /**
     * Death sequence, advanced one step per call until call 200 removes the entity.
     */
    @Override
    protected void func_70609_aI() {
        this.deathTicks++;
        // On each call, head 0 fires a fireball toward the boss's own mid-height through
        // func_82216_a.
        this.func_82216_a(0, this);
        this.headsRemaining = 0;

        // Particles, named by a string from EntityBossGhast$1.㴜, appear only from call 180 to call
        // 200, jittered up to 0.75 blocks horizontally and 1 block vertically.
        if (this.deathTicks >= 180 && this.deathTicks <= 200) {
            float offsetX = (nextDeathX(this.field_70146_Z) - 0.5F) * 1.5F;
            float offsetY = (nextDeathY(this.field_70146_Z) - 0.5F) * 2.0F;
            float offsetZ = (nextDeathZ(this.field_70146_Z) - 0.5F) * 1.5F;
            this.field_70170_p.func_72869_a(EntityBossGhast$1.㴜(""), this.field_70165_t + offsetX, this.field_70163_u + 2.0D + offsetY, this.field_70161_v + offsetZ, 0.0D, 0.0D, 0.0D);
        }

        if (!this.field_70170_p.field_72995_K) {
            // From call 180, an explosion sound packet goes to clients within 40 blocks on every
            // fifth call.
            if (this.deathTicks >= 180 && this.deathTicks % 5 == 0) {                
                GalacticraftCore.packetPipeline.sendToAllAround(new PacketSimple(PacketSimple.EnumSimplePacket.C_PLAY_SOUND_EXPLODE, new Object[0]), new TargetPoint(this.field_70170_p.field_73011_w.field_76574_g, this.field_70165_t, this.field_70163_u, this.field_70161_v, 40.0D));
            }

            // After call 150, every fifth call splits 30 XP into orbs. The loop subtracts each
            // orb's value k from j until nothing is left. Calls 155 to 200 make 10 batches, 300 XP
            // in all.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0) {
                int j = 30;
                while (j > 0) {
                    int k = EntityXPOrb.func_70527_a(j);
                    j -= k;
                    this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, k));
                }
            }

            // The boss-death sound is sent once, on the first call.
            if (this.deathTicks == 1) {
                GalacticraftCore.packetPipeline.sendToAllAround(new PacketSimple(PacketSimple.EnumSimplePacket.C_PLAY_SOUND_BOSS_DEATH, new Object[0]), new TargetPoint(this.field_70170_p.field_73011_w.field_76574_g, this.field_70165_t, this.field_70163_u, this.field_70161_v, 40.0D));
            }

        }

        // Rises about 0.1 per call, roughly 20 blocks over the whole sequence unless blocked. The
        // yaw gains 20 degrees per call, a full turn every 18 calls.
        this.func_70091_d(0.0D, 0.10000000149011612D, 0.0D);
        this.field_70761_aq = this.field_70177_z += 20.0F;

        // Final call: 20 more XP (320 in total), chest restock, key drop and removal. All of this
        // runs only when field_72995_K is false.
        if (this.deathTicks == 200 && !this.field_70170_p.field_72995_K) {
            int j = 20;
            while (j > 0) {
                int k = EntityXPOrb.func_70527_a(j);
                j -= k;
                this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, k));
            }

            // Walks the world's loaded tile entities and restocks only the first
            // TileEntityIoTreasureChest within 100 blocks; the break stops the scan.
            Iterator<TileEntity> it = this.field_70170_p.field_147482_g.iterator();
            while (it.hasNext()) {
                TileEntity tile = it.next();

                if (!(tile instanceof TileEntityIoTreasureChest)) continue;
                // Distances are measured to the block centre, hence the +0.5 on each axis.
                double dist = tile.field_145851_c + 0.5D - this.field_70165_t;
                double dist1 = tile.field_145848_d + 0.5D - this.field_70163_u;
                double dist2 = tile.field_145849_e + 0.5D - this.field_70161_v;
                double distance = dist * dist + dist1 * dist1 + dist2 * dist2;
                TileEntityIoTreasureChest chest = (TileEntityIoTreasureChest) tile;
                if (distance < 10000.0) {
                    if (!chest.locked) {
                        chest.locked = true;
                    }

                    // Every slot is emptied first, so the chest holds only loot from this kill.
                    for (int slot = 0; slot < chestSize(chest); ++slot){ // Clear chest
                        setChestSlot(chest, slot, null);
                    }
                    
                    ChestGenHooks lootInfo = ChestGenHooks.getInfo(EntityBossGhast$1.㴜(""));

                    // Common items
                    for (int i = 0; i < 3; i++) {
                        // Three rounds of loot from the ChestGenHooks category named by the
                        // EntityBossGhast$1.㴜 string, each round drawing its own item count.
                        WeightedRandomChestContent.func_76293_a(this.field_70146_Z, lootInfo.getItems(this.field_70146_Z), chest, lootInfo.getCount(this.field_70146_Z));
                    }

                    // The guaranteed item goes into a random slot and overwrites whatever a common
                    // round put there.
                    setChestSlotLoot(chest, nextSlot(this.field_70146_Z, chestSizeForSlot(chest)), this.getGuaranteedLoot(this.field_70146_Z));                    

                    break;
                }
            }
            // The key item is TierKeys with damage value 1, dropped 0.5 blocks above the feet
            // through the local func_70099_a.
            this.func_70099_a(new ItemStack(GSItems.TierKeys, 1, 1), 0.5F);
            // Calls the superclass directly. The local override would mark the spawner as not
            // defeated, which would conflict with the flags set just below.
            super.func_70106_y();
            if (spawnerven != null) {
                spawnerven.isBossDefeated = true;
                spawnerven.boss = null;
                spawnerven.spawned = false;
            }
            return;
        }
    }

    @Override
    public void func_70106_y() {
        // Any removal outside the death path releases the spawner as undefeated, so it can spawn
        // the boss again.
        if (spawnerven != null) {
            spawnerven.isBossDefeated = false;
            spawnerven.boss = null;
            spawnerven.spawned = false;
        }

        super.func_70106_y();
    }

    @Override
    public void func_70636_d() {
        // Reset at the maximum so the increment below never overflows.
        if (ticks >= Long.MAX_VALUE) {
            ticks = 1;
        }
        ticks++;
        // Health thresholds work in thirds of the maximum. With a maximum of 200: health 120 gives
        // 2 (at most 133.3), and health 60 gives 1 (at most 66.7). Above two thirds nothing
        // changes, so the value stays where it was.
        if (this.func_110143_aJ() <= 0.0F) {
            this.headsRemaining = 0;
        } else if (this.func_110143_aJ() <= (this.func_110138_aP() / 3.0)) {
            this.headsRemaining = 1;
        } else if (this.func_110143_aJ() <= 2.0 * (this.func_110138_aP() / 3.0)) {
            this.headsRemaining = 2;
        }

        // The nearest player within 20 blocks becomes targetEntity if it is not already the target
        // and its squared distance is under 400.
        EntityPlayer entity = this.field_70170_p.func_72977_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, 20);
        if (entity != null && !entity.equals(targetEntity)) {
            if (this.func_70068_e(entity) < 400.0D) {
                this.func_70661_as().func_75494_a(entity);
                targetEntity = entity;
            }
        } else {
            // When no player is found, or the found player already is targetEntity, targetEntity
            // is cleared.
            targetEntity = null;
        }

        new Vector3(this);

        if (this.roomCoords != null && this.roomSize != null) {
            // The room box runs from roomCoords minus 1 to roomCoords plus roomSize on each axis.
            this.entitiesWithin = this.field_70170_p.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(roomCoords.intX() - 1, roomCoords.intY() - 1, roomCoords.intZ() - 1, roomCoords.intX() + roomSize.intX(), roomCoords.intY() + roomSize.intY(), roomCoords.intZ() + roomSize.intZ())).size();

            // Fires only on the call where the count drops from nonzero to zero.
            if (this.entitiesWithin == 0 && this.entitiesWithinLast != 0) {
                // The message reaches players in a box 10 blocks larger on every side than the
                // room check, so those just outside the door see it.
                for (Object obj : this.field_70170_p.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(roomCoords.intX() - 11, roomCoords.intY() - 11, roomCoords.intZ() - 11, roomCoords.intX() + roomSize.intX() + 10, roomCoords.intY() + roomSize.intY() + 10, roomCoords.intZ() + roomSize.intZ() + 10))) {
                    ((EntityPlayer) obj).func_145747_a(new ChatComponentText(GCCoreUtil.translate(EntityBossGhast$2.ᒏ(""))));
                }

                // The override runs first and clears the spawner's flags; playerCheated is set
                // after that.
                this.func_70106_y();

                if (spawnerven != null) {
                    spawnerven.playerCheated = true;
                }

                // Returning here skips the superclass living update for a removed entity.
                return;
            }

            this.entitiesWithinLast = this.entitiesWithin;
        }
        super.func_70636_d();

    }

    /**
     * Empty; this boss's items come from the death sequence in func_70609_aI instead.
     */
    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
    }

    public EntityItem func_70099_a(ItemStack stack, float height){
        // The drop appears at the given height above the feet, with field_70181_x of -2 and
        // field_145804_b of 10.
        final EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + height, this.field_70161_v, stack);
        item.field_70181_x = -2;
        item.field_145804_b = 10;
        // If captureDrops is set, the item goes into capturedDrops instead of the world.
        if (this.captureDrops) {
            addCapturedDrop(this.capturedDrops, item);
        } else {
            this.field_70170_p.func_72838_d(item);
        }
        return item;
    }

    @Override
    public boolean canBreath() {
        return true;
    }

    public ItemStack getGuaranteedLoot(Random rand) {
        List<ItemStack> contents = GalacticraftRegistry.getDungeonLoot(5);
        // GalacticraftRegistry.getDungeonLoot(5) must return a non-empty list, because any index
        // into an empty list throws. The result is func_77946_l of the chosen entry.
        return contents.get(nextLootIndex(rand, contents.size())).func_77946_l();
    }

    @Override
    public boolean func_70601_bi() {
        // The superclass check runs only when spawnRoll returns 0.
        return spawnRoll(this.field_70146_Z, 20) == 0 && super.func_70601_bi();
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);

        // The room is saved only when roomCoords is set. roomSize is read alongside it, as setRoom
        // assigns both together.
        if (this.roomCoords != null) {
            nbt.func_74780_a(EntityBossGhast$2.ᒏ(""), this.roomCoords.x);
            nbt.func_74780_a(EntityBossGhast$2.ᒏ(""), this.roomCoords.y);
            nbt.func_74780_a(EntityBossGhast$2.ᒏ(""), this.roomCoords.z);
            nbt.func_74780_a(EntityBossGhast$2.ᒏ(""), this.roomSize.x);
            nbt.func_74780_a(EntityBossGhast$2.ᒏ(""), this.roomSize.y);
            nbt.func_74780_a(EntityBossGhast$2.ᒏ(""), this.roomSize.z);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);

        // Loading always builds new vectors, even when no room was saved, so afterwards both
        // fields are non-null.
        this.roomCoords = new Vector3();
        this.roomCoords.x = nbt.func_74769_h(EntityBossGhast$2.ᒏ(""));
        this.roomCoords.y = nbt.func_74769_h(EntityBossGhast$2.ᒏ(""));
        this.roomCoords.z = nbt.func_74769_h(EntityBossGhast$2.ᒏ(""));
        this.roomSize = new Vector3();
        this.roomSize.x = nbt.func_74769_h(EntityBossGhast$2.ᒏ(""));
        this.roomSize.y = nbt.func_74769_h(EntityBossGhast$2.ᒏ(""));
        this.roomSize.z = nbt.func_74769_h(EntityBossGhast$2.ᒏ(""));
    }

    /**
     * Head 0 sits on the centre line. Heads 1 and up sit 1.3 blocks out at the body yaw plus 180
     * degrees per head after the first. With yaw 0, head 1 is at X+1.3 and head 2 at X-1.3.
     */
    private double func_82214_u(int head) {
        if (head <= 0) {
            return this.field_70165_t;
        } else {
            final float cos = MathHelper.func_76134_b((this.field_70761_aq + 180 * (head - 1)) / 180.0F * (float) Math.PI);
            return this.field_70165_t + cos * 1.3D;
        }
    }

    private double func_82208_v(int head) {
        // Head 0 is 6.0 above the feet; every other head is 4.2 above.
        return head <= 0 ? this.field_70163_u + 6.0D : this.field_70163_u + 4.2D;
    }

    private double func_82213_w(int head) {
        if (head <= 0) {
            return this.field_70161_v;
        } else {
            final float sin = MathHelper.func_76126_a((this.field_70761_aq + 180 * (head - 1)) / 180.0F * (float) Math.PI);
            return this.field_70161_v + sin * 1.3D;
        }
    }
    /**
     * Always fires from head 0 and ignores distance.
     */
    @Override
    public void func_82196_d(EntityLivingBase targetEntity, float distance) {
        this.func_82216_a(0, targetEntity);
    }

    private void func_82216_a(int head, EntityLivingBase target) {
        // Aims at half of func_70047_e above the target's feet.
        this.func_82209_a(head, target.field_70165_t, target.field_70163_u + target.func_70047_e() / 2.0F, target.field_70161_v);
    }
    private void func_82209_a(int head, double targetX, double targetY, double targetZ) {
        this.field_70170_p.func_72889_a((EntityPlayer) null, 1014, (int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v, 0);
        double headX = this.func_82214_u(head);
        double headY = this.func_82208_v(head);
        double headZ = this.func_82213_w(head);
        double dx = targetX - headX;
        double dy = targetY - headY;
        double dz = targetZ - headZ;
        // The fireball gets half the head-to-target offset as its direction. Its position is then
        // overwritten with the head's coordinates, so it starts at the head and not where the
        // constructor placed it.
        EntityLargeFireball fireball = new EntityLargeFireball(this.field_70170_p, this, dx * 0.5, dy * 0.5, dz * 0.5);

        fireball.field_70163_u = headY;
        fireball.field_70165_t = headX;
        fireball.field_70161_v = headZ;
        this.field_70170_p.func_72838_d(fireball);
    }

    /**
     * Stores both room vectors together, as func_70636_d and func_70014_b read them as a pair.
     */
    public void setRoom(Vector3 roomCoords, Vector3 roomSize) {
        this.roomCoords = roomCoords;
        this.roomSize = roomSize;
    }

    public void onBossSpawned(TileEntityDungeonSpawner spawnerven) {
        this.spawnerven = spawnerven;
    }

    /**
     * Holds lazily built call sites indexed 0 to 7. The array is created on first use by any
     * bootstrap method.
     */
    private static transient volatile Object[] callSites;

    /**
     * Builds the slot's ConstantCallSite once from a class and a static method named by
     * EntityBossGhast$2.ᒏ, then returns the cached site on later calls.
     */
    private static Object bootstrapStatic7(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[7] == null) callSites[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityBossGhast$2.ᒏ("")),
                EntityBossGhast$2.ᒏ(""), type).asType(type));
        return callSites[7];
    }

    private static Object bootstrapVirtual0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        // findVirtual takes the type without the receiver, so the first parameter is dropped.
        // asType(type) then restores the full shape, receiver included.
        if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityBossGhast$1.㴜("")), EntityBossGhast$1.㴜(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSites[0];
    }

    private static Object bootstrapVirtual3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[3] == null) callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityBossGhast$2.ᒏ("")),
                EntityBossGhast$2.ᒏ(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSites[3];
    }

    private static Object bootstrapVirtual5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[5] == null) callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityBossGhast$3.进("")), EntityBossGhast$3.进(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSites[5];
    }

    private static Object bootstrapStatic2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[2] == null) callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityBossGhast$2.ᒏ("")),
                EntityBossGhast$2.ᒏ(""), type).asType(type));
        return callSites[2];
    }

    private static Object bootstrapVirtual1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[1] == null) callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityBossGhast$0.雫("")), EntityBossGhast$0.雫(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSites[1];
    }

    private static Object bootstrapVirtual4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[4] == null) callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityBossGhast$0.雫("")), EntityBossGhast$0.雫(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSites[4];
    }

    private static Object bootstrapVirtual6(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[8];
        if (callSites[6] == null) callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityBossGhast$0.雫("")), EntityBossGhast$0.雫(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSites[6];
    }

    /**
     * Links cell 0 on the first call. The CallSite, or the LinkageError, is cached, and every
     * later call reuses it.
     */
    private static boolean checkDamage(String param, Object arg) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) try {
            linkage = Linkage.keep(0, Linkage.site(checkDamageHandle(), MethodHandles.lookup(), "", checkDamageType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(0, null, error);
        }
        try {
            // invokeExact requires the exact static types, which the cast to boolean and the
            // (String, Object) arguments supply.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            // Rethrows whatever the target threw unchanged, checked exceptions included, through
            // Linkage.pass.
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle checkDamageHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) try {
            // Looks up a static bootstrap on this class with bootstrapType's shape. Reflective
            // failures are turned into LinkageErrors and cached like successes.
            linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(1, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(1, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        // Bootstrap shape: (Object lookup, String name, MethodType type) returning Object,
        // matching the three arguments that Linkage.site passes.
        Class<?>[] params = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, params);
    }

    private static MethodType checkDamageType() {
        Class<?>[] params = {String.class, Object.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cell 2; links through boxByteHandle with the (byte) to Byte shape.
     */
    private static Byte boxByte(byte arg) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) try {
            linkage = Linkage.keep(2, Linkage.site(boxByteHandle(), MethodHandles.lookup(), "", boxByteType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(2, null, error);
        }
        try {
            return (Byte) ((CallSite) linkage.get()).getTarget().invokeExact(arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle boxByteHandle() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) try {
            linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(3, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(3, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType boxByteType() {
        Class<?>[] params = {byte.class};
        return MethodType.methodType(Byte.class, params);
    }

    /**
     * Cell 4; nextFloatY, nextFloatZ and the three nextDeath wrappers share nextFloatHandle but
     * each use their own cell.
     */
    private static float nextFloatX(Random param) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) try {
            linkage = Linkage.keep(4, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(4, null, error);
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(param);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle nextFloatHandle() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) try {
            linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(5, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(5, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType nextFloatType() {
        Class<?>[] params = {Random.class};
        return MethodType.methodType(float.class, params);
    }

    /**
     * Cell 6, separate from nextFloatX, so each draw site links and caches on its own.
     */
    private static float nextFloatY(Random param) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) try {
            linkage = Linkage.keep(6, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(6, null, error);
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(param);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static float nextFloatZ(Random param) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) try {
            linkage = Linkage.keep(7, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(7, null, error);
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(param);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 8; shares nextIntHandle with the mode, slot, loot and spawn rolls.
     */
    private static int nextCooldown(Random param, int arg) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) try {
            linkage = Linkage.keep(8, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(8, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 9 caches the bootstrap handle shared by all of the int-returning (Random, int)
     * wrappers.
     */
    private static MethodHandle nextIntHandle() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) try {
            linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(9, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(9, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType nextIntType() {
        Class<?>[] params = {Random.class, int.class};
        return MethodType.methodType(int.class, params);
    }

    /**
     * Cell 10; links through atan2Handle with the (double, double) to double shape; motionYaw uses
     * the same handle in cell 13.
     */
    private static double aimYaw(double param, double arg) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) try {
            linkage = Linkage.keep(10, Linkage.site(atan2Handle(), MethodHandles.lookup(), "", atan2Type()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(10, null, error);
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle atan2Handle() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) try {
            linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(11, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(11, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType atan2Type() {
        Class<?>[] params = {double.class, double.class};
        return MethodType.methodType(double.class, params);
    }

    /**
     * Cell 12; its result is compared with 1 to start a burst.
     */
    private static int nextModeRoll(Random param, int arg) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) try {
            linkage = Linkage.keep(12, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(12, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double motionYaw(double param, double arg) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) try {
            linkage = Linkage.keep(13, Linkage.site(atan2Handle(), MethodHandles.lookup(), "", atan2Type()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(13, null, error);
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 14; boxes the attack flag for watcher slot 16.
     */
    private static Byte boxByteFlag(byte arg) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) try {
            linkage = Linkage.keep(14, Linkage.site(boxByteHandle(), MethodHandles.lookup(), "", boxByteType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(14, null, error);
        }
        try {
            return (Byte) ((CallSite) linkage.get()).getTarget().invokeExact(arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cells 15 to 17 feed the three death-particle offsets.
     */
    private static float nextDeathX(Random param) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) try {
            linkage = Linkage.keep(15, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(15, null, error);
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(param);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static float nextDeathY(Random param) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) try {
            linkage = Linkage.keep(16, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(16, null, error);
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(param);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static float nextDeathZ(Random param) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) try {
            linkage = Linkage.keep(17, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(17, null, error);
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(param);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 18; gives the slot count that bounds the chest-clearing loop.
     */
    private static int chestSize(TileEntityIoTreasureChest arg) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) try {
            linkage = Linkage.keep(18, Linkage.site(chestSizeHandle(), MethodHandles.lookup(), "", chestSizeType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(18, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle chestSizeHandle() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) try {
            linkage = Linkage.keep(19, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(19, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(19, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType chestSizeType() {
        Class<?>[] params = {TileEntityIoTreasureChest.class};
        return MethodType.methodType(int.class, params);
    }

    /**
     * Cell 20; called with a null stack to empty each slot.
     */
    private static void setChestSlot(TileEntityIoTreasureChest param, int arg0, ItemStack arg1) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) try {
            linkage = Linkage.keep(20, Linkage.site(setChestSlotHandle(), MethodHandles.lookup(), "", setChestSlotType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(20, null, error);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(param, arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle setChestSlotHandle() {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) try {
            linkage = Linkage.keep(21, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(21, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(21, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType setChestSlotType() {
        Class<?>[] params = {TileEntityIoTreasureChest.class, int.class, ItemStack.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Cell 22; same handle as setChestSlot, used once to place the guaranteed item.
     */
    private static void setChestSlotLoot(TileEntityIoTreasureChest param, int arg0, ItemStack arg1) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) try {
            linkage = Linkage.keep(22, Linkage.site(setChestSlotHandle(), MethodHandles.lookup(), "", setChestSlotType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(22, null, error);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(param, arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 23; its bound comes from chestSizeForSlot.
     */
    private static int nextSlot(Random param, int arg) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) try {
            linkage = Linkage.keep(23, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(23, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 24; same handle as chestSize, linked separately for the slot draw.
     */
    private static int chestSizeForSlot(TileEntityIoTreasureChest arg) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) try {
            linkage = Linkage.keep(24, Linkage.site(chestSizeHandle(), MethodHandles.lookup(), "", chestSizeType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(24, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 25; adds to the captured-drops list, with a boolean result matching the list's add
     * signature.
     */
    private static boolean addCapturedDrop(ArrayList param, Object arg) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) try {
            linkage = Linkage.keep(25, Linkage.site(addCapturedDropHandle(), MethodHandles.lookup(), "", addCapturedDropType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(25, null, error);
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle addCapturedDropHandle() {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) try {
            linkage = Linkage.keep(26, MethodHandles.lookup().findStatic(EntityBossGhast.class, "", bootstrapType()), null);
        } catch (ReflectiveOperationException ex) {
            linkage = Linkage.keep(26, null, Linkage.failure(ex));
        } catch (LinkageError error) {
            linkage = Linkage.keep(26, null, error);
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType addCapturedDropType() {
        Class<?>[] params = {ArrayList.class, Object.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cell 27; bounded by the size of the loot list.
     */
    private static int nextLootIndex(Random param, int arg) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) try {
            linkage = Linkage.keep(27, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(27, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 28, the highest index, which fits the 29 cells allocated in Linkage.
     */
    private static int spawnRoll(Random param, int arg) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) try {
            linkage = Linkage.keep(28, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(28, null, error);
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(param, arg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * One cached linking result: either a value or the LinkageError raised while producing it.
     */
    private static final class Linkage {
        /**
         * 29 slots, indexed 0 to 28, one per wrapper or handle method; each index is fixed in its
         * caller.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(29);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot. When two threads race, both get back
         * whichever Linkage landed first.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            // A failed link throws the same cached error on every call, so that slot fails
            // permanently.
            if (error != null) throw error;
            return value;
        }

        private static Object site(MethodHandle bootstrapper, Object... arguments) {
            try {
                // Passes lookup, name and type to the bootstrap, then requires a CallSite whose
                // target type equals arguments[2] exactly.
                Object result = bootstrapper.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) throw new ClassCastException();

                if (!((CallSite) result).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();

                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        private static Object constant(MethodHandle bootstrapper, Object... arguments) {
            try {
                // Requires a bootstrap taking at least two parameters whose first is
                // MethodHandles.Lookup.
                if (bootstrapper.type().parameterCount() < 2 || bootstrapper.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();

                // An identity handle of the requested class casts the bootstrap's result to that
                // type.
                MethodHandle folder = MethodHandles.identity((Class<?>) arguments[2]);
                return folder.invoke(bootstrapper.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        private static LinkageError failure(ReflectiveOperationException error) {
            // A LinkageError cause is returned as it is. Otherwise the exception type picks the
            // error class: IllegalAccessError, NoSuchMethodError or NoSuchFieldError, with
            // IncompatibleClassChangeError as the default.
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();

            LinkageError result = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) result = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) result = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) result = new NoSuchFieldError(error.getMessage());
            result.initCause(error.getCause() == null ? error : error.getCause());
            return result;
        }
        /**
         * The unchecked cast to an erased T lets any Throwable leave without being wrapped or
         * declared. The RuntimeException return type lets callers write throw pass(t), although
         * the method never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }

}
