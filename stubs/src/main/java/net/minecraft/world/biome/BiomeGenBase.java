// Stand-in for Minecraft 1.7.10 (net.minecraft.world.biome.BiomeGenBase): a biome with its id, name, climate, top and
// filler blocks, spawn lists and decorator; biomes made with register=true are kept in the biome list by id.
package net.minecraft.world.biome;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.WeightedRandom;
import net.minecraft.world.World;

public class BiomeGenBase {
    /** biomeList: the registered biomes by id. */
    public static final BiomeGenBase[] field_150597_n = new BiomeGenBase[256];
    /** plains */
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76739_b(9286496).func_76735_a("Plains").func_76732_a(0.8F, 0.4F);

    public Block field_76752_A;
    public Block field_76753_B;
    public float field_76748_D;
    public float field_76749_E;
    public float field_76750_F;
    public float field_76751_G;
    public int field_76759_H;
    public BiomeDecorator field_76760_I;
    protected List field_76761_J;
    protected List field_76762_K;
    protected List field_76755_L;
    protected List field_82914_M;
    private boolean field_76766_R;
    public final int field_76756_M;

    public BiomeGenBase(int id) {
        this(id, true);
    }

    public BiomeGenBase(int id, boolean register) {
        this.field_76752_A = Blocks.field_150349_c;
        this.field_76753_B = Blocks.field_150346_d;
        this.field_76748_D = 0.1F;
        this.field_76749_E = 0.2F;
        this.field_76750_F = 0.5F;
        this.field_76751_G = 0.5F;
        this.field_76759_H = 16777215;
        this.field_76761_J = new ArrayList();
        this.field_76762_K = new ArrayList();
        this.field_76755_L = new ArrayList();
        this.field_82914_M = new ArrayList();
        this.field_76756_M = id;
        if (register) {
            field_150597_n[id] = this;
        }
        this.field_76760_I = this.func_76729_a();
    }

    /** getBiome: the registered biome of the id, or null. */
    public static BiomeGenBase func_150568_d(int id) {
        if (id >= 0 && id < field_150597_n.length) {
            return field_150597_n[id];
        }
        return null;
    }

    /** createBiomeDecorator */
    public BiomeDecorator func_76729_a() {
        return new BiomeDecorator();
    }

    /** setTemperatureRainfall */
    public BiomeGenBase func_76732_a(float temperature, float rainfall) {
        this.field_76750_F = temperature;
        this.field_76751_G = rainfall;
        return this;
    }

    /** setDisableRain: nothing on the stand-in host asks a biome whether it rains, so the flag is not kept. */
    public BiomeGenBase func_76745_m() {
        return this;
    }

    /** setBiomeName: nothing on the stand-in host shows the name, so it is not kept. */
    public BiomeGenBase func_76735_a(String name) {
        return this;
    }

    /** setColor: the map colour is drawing, so it is not kept. */
    public BiomeGenBase func_76739_b(int color) {
        return this;
    }

    /** getSkyColorByTemp */
    public int func_76731_a(float temperature) {
        temperature /= 3.0F;
        if (temperature < -1.0F) {
            temperature = -1.0F;
        }
        if (temperature > 1.0F) {
            temperature = 1.0F;
        }
        return Color.getHSBColor(0.62222224F - temperature * 0.05F, 0.5F + temperature * 0.1F, 1.0F).getRGB();
    }

    /** getSpawnableList */
    public List func_76747_a(EnumCreatureType type) {
        return type == EnumCreatureType.monster ? this.field_76761_J
                : type == EnumCreatureType.creature ? this.field_76762_K
                : type == EnumCreatureType.waterCreature ? this.field_76755_L
                : type == EnumCreatureType.ambient ? this.field_82914_M : null;
    }

    /** getEnableSnow */
    public boolean func_76738_d() {
        return this.field_76766_R;
    }

    /** isHighHumidity */
    public boolean func_76746_c() {
        return this.field_76751_G > 0.85F;
    }

    /** getIntRainfall */
    public final int func_76744_g() {
        return (int) (this.field_76751_G * 65536.0F);
    }

    /** getFloatTemperature: colder with height above 64. */
    public final float func_150564_a(int x, int y, int z) {
        if (y > 64) {
            return this.field_76750_F - (float) (y - 64) * 0.05F / 30.0F;
        }
        return this.field_76750_F;
    }

    /** decorate */
    public void func_76728_a(World world, Random random, int chunkX, int chunkZ) {
        this.field_76760_I.func_150512_a(world, random, this, chunkX, chunkZ);
    }

    /** getBiomeGrassColor: the colour map is a client texture this host has none of; its missing-colour value. */
    public int func_150558_b(int x, int y, int z) {
        return -65281;
    }

    /** getBiomeFoliageColor: the colour map is a client texture this host has none of; its missing-colour value. */
    public int func_150571_c(int x, int y, int z) {
        return -65281;
    }

    /** A creature the biome spawns: the stand-in host spawns none, so only the weight is kept. */
    public static class SpawnListEntry extends WeightedRandom.Item {
        public SpawnListEntry(Class entityClass, int weight, int minGroup, int maxGroup) {
            super(weight);
        }
    }
}
