// Stand-in for Minecraft 1.7.10 (net.minecraft.world.Explosion): finds the blocks an explosion reaches by casting rays
// that lose strength in the blocks they pass, hurts the entities near it and (when smoking) breaks those blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;

public class Explosion {
    /** isSmoking: whether blocks are broken */
    public boolean field_82755_b = true;
    private final World field_77287_j;
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;
    /** affectedBlockPositions */
    public List field_77281_g = new ArrayList();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.field_77287_j = world;
        this.field_77283_e = exploder;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
    }

    /** doExplosionA: collects the blocks reached and damages the entities in range. */
    public void func_77278_a() {
        Set<ChunkPosition> reached = new HashSet<ChunkPosition>();
        int rays = 16;
        for (int i = 0; i < rays; ++i) {
            for (int j = 0; j < rays; ++j) {
                for (int k = 0; k < rays; ++k) {
                    if (i != 0 && i != rays - 1 && j != 0 && j != rays - 1 && k != 0 && k != rays - 1) {
                        continue;
                    }
                    double dx = (double) ((float) i / ((float) rays - 1.0F) * 2.0F - 1.0F);
                    double dy = (double) ((float) j / ((float) rays - 1.0F) * 2.0F - 1.0F);
                    double dz = (double) ((float) k / ((float) rays - 1.0F) * 2.0F - 1.0F);
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float strength = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F);
                    double x = this.field_77284_b;
                    double y = this.field_77285_c;
                    double z = this.field_77282_d;
                    for (float step = 0.3F; strength > 0.0F; strength -= step * 0.75F) {
                        int bx = MathHelper.func_76128_c(x);
                        int by = MathHelper.func_76128_c(y);
                        int bz = MathHelper.func_76128_c(z);
                        Block block = this.field_77287_j.func_147439_a(bx, by, bz);
                        if (block.func_149688_o() != Material.field_151579_a) {
                            float resistance = this.field_77283_e != null
                                    ? this.field_77283_e.func_145772_a(this, this.field_77287_j, bx, by, bz, block)
                                    : block.func_149638_a(this.field_77283_e);
                            strength -= (resistance + 0.3F) * step;
                        }
                        if (strength > 0.0F && (this.field_77283_e == null
                                || this.field_77283_e.func_145774_a(this, this.field_77287_j, bx, by, bz, block, strength))) {
                            reached.add(new ChunkPosition(bx, by, bz));
                        }
                        x += dx * (double) step;
                        y += dy * (double) step;
                        z += dz * (double) step;
                    }
                }
            }
        }
        this.field_77281_g.addAll(reached);
        float reach = this.field_77280_f * 2.0F;
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(this.field_77284_b - reach - 1.0D, this.field_77285_c - reach - 1.0D, this.field_77282_d - reach - 1.0D,
                this.field_77284_b + reach + 1.0D, this.field_77285_c + reach + 1.0D, this.field_77282_d + reach + 1.0D);
        for (Object o : this.field_77287_j.func_72839_b(this.field_77283_e, box)) {
            Entity entity = (Entity) o;
            double distance = Math.sqrt(entity.func_70092_e(this.field_77284_b, this.field_77285_c, this.field_77282_d)) / (double) reach;
            if (distance <= 1.0D) {
                double impact = 1.0D - distance;
                // Damage here depends on distance alone: unlike Minecraft, it is not scaled by how
                // much of the blast the blocks screen, no knockback or push is given, and an
                // entity at the exact centre is still hurt.
                entity.func_70097_a(DamageSource.func_94539_a(this), (float) ((int) ((impact * impact + impact) / 2.0D * 8.0D * (double) reach + 1.0D)));
            }
        }
    }

    /** doExplosionB: breaks the blocks reached (smoking explosions), dropping some of them. */
    public void func_77279_a(boolean spawnParticles) {
        // A blast that is not smoking skips everything here, where Minecraft still plays the sound
        // and particles; spawnParticles is ignored throughout.
        if (!this.field_82755_b) {
            return;
        }
        for (Object o : this.field_77281_g) {
            ChunkPosition pos = (ChunkPosition) o;
            Block block = this.field_77287_j.func_147439_a(pos.field_151329_a, pos.field_151327_b, pos.field_151328_c);
            if (block.func_149688_o() != Material.field_151579_a) {
                int meta = this.field_77287_j.func_72805_g(pos.field_151329_a, pos.field_151327_b, pos.field_151328_c);
                // Drops are tried for every block, without Minecraft's canDropFromExplosion check,
                // and the block's own explosion callback is never called.
                block.func_149690_a(this.field_77287_j, pos.field_151329_a, pos.field_151327_b, pos.field_151328_c, meta, 1.0F / this.field_77280_f, 0);
                this.field_77287_j.func_147465_d(pos.field_151329_a, pos.field_151327_b, pos.field_151328_c, net.minecraft.init.Blocks.field_150350_a, 0, 3);
            }
        }
    }
}
