// Stand-in for Minecraft 1.7.10 (net.minecraft.world.WorldProvider, with the Forge additions): a dimension's id, its
// world, biome source and chunk generator, the sun and sky arithmetic and the dimension's hooks.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderGenerate;
import net.minecraftforge.client.IRenderHandler;

public abstract class WorldProvider {
    /** worldObj */
    public World field_76579_a;
    /** worldChunkMgr */
    public WorldChunkManager field_76578_c;
    /** hasNoSky */
    public boolean field_76576_e;
    /** lightBrightnessTable */
    public float[] field_76573_f = new float[16];
    /** dimensionId */
    public int field_76574_g;
    private IRenderHandler skyRenderer;
    private IRenderHandler cloudRenderer;
    private IRenderHandler weatherRenderer;

    /** registerWorld: joins the provider to its world and sets up its biome source and light table. */
    public final void func_76558_a(World world) {
        this.field_76579_a = world;
        this.func_76572_b();
        this.func_76556_a();
    }

    /** generateLightBrightnessTable */
    protected void func_76556_a() {
        float minBrightness = 0.0F;
        for (int i = 0; i <= 15; ++i) {
            float darkness = 1.0F - (float) i / 15.0F;
            this.field_76573_f[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }

    /** registerWorldChunkManager: one biome (plains) everywhere. */
    protected void func_76572_b() {
        // Always plains-only here; the real provider asks the world type, which gives a single
        // biome for flat worlds and a seeded biome map otherwise.
        this.field_76578_c = new WorldChunkManager();
    }

    /** createChunkGenerator */
    public IChunkProvider func_76555_c() {
        // Always the default generator with map features off here; the real one asks the world
        // type and passes on the world's map-features setting.
        return new ChunkProviderGenerate(this.field_76579_a, this.field_76579_a.func_72905_C(), false);
    }

    /** canCoordinateBeSpawn: a grass top. */
    public boolean func_76566_a(int x, int z) {
        return this.field_76579_a.func_147439_a(x, Math.max(this.field_76579_a.func_72825_h(x, z) - 1, 0), z) == net.minecraft.init.Blocks.field_150349_c;
    }

    /** calculateCelestialAngle: the sun's place in its daily round, 0..1. */
    public float func_76563_a(long worldTime, float partialTicks) {
        int timeOfDay = (int) (worldTime % 24000L);
        float angle = ((float) timeOfDay + partialTicks) / 24000.0F - 0.25F;
        if (angle < 0.0F) {
            ++angle;
        }
        if (angle > 1.0F) {
            --angle;
        }
        float linear = angle;
        angle = 1.0F - (float) ((Math.cos((double) angle * Math.PI) + 1.0D) / 2.0D);
        angle = linear + (angle - linear) / 3.0F;
        return angle;
    }

    /** isSurfaceWorld */
    public boolean func_76569_d() {
        return true;
    }

    /** canRespawnHere */
    public boolean func_76567_e() {
        return true;
    }

    /** isSkyColored */
    public boolean func_76561_g() {
        return true;
    }

    /** getAverageGroundLevel */
    public int func_76557_i() {
        // Fixed here; the real one asks the world type, which gives a lower level for flat worlds.
        return 64;
    }

    /** getDimensionName */
    public abstract String func_80007_l();

    // Forge additions

    public void setDimension(int dim) {
        this.field_76574_g = dim;
    }

    public String getSaveFolder() {
        return this.field_76574_g == 0 ? null : "DIM" + this.field_76574_g;
    }

    public int getRespawnDimension(EntityPlayerMP player) {
        return 0;
    }

    public BiomeGenBase getBiomeGenForCoords(int x, int z) {
        return this.field_76578_c.func_76935_a(x, z);
    }

    public boolean isDaytime() {
        return this.field_76579_a.func_72967_a(1.0F) < 4;
    }

    public float getSunBrightness(float partialTicks) {
        float angle = this.field_76579_a.func_72826_c(partialTicks);
        float f = 1.0F - (MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 0.2F);
        f = Math.max(0.0F, Math.min(1.0F, f));
        f = 1.0F - f;
        f = (float) ((double) f * (1.0D - (double) (this.field_76579_a.func_72867_j(partialTicks) * 5.0F) / 16.0D));
        f = (float) ((double) f * (1.0D - (double) (this.field_76579_a.func_72819_i(partialTicks) * 5.0F) / 16.0D));
        return f * 0.8F + 0.2F;
    }

    public Vec3 getSkyColor(Entity cameraEntity, float partialTicks) {
        return this.field_76579_a.getSkyColorBody(cameraEntity, partialTicks);
    }

    public float getStarBrightness(float partialTicks) {
        return this.field_76579_a.getStarBrightnessBody(partialTicks);
    }

    public double getHorizon() {
        // Fixed here too; the real one asks the world type, which gives a lower horizon for flat
        // worlds.
        return 63.0D;
    }

    public IRenderHandler getSkyRenderer() {
        return this.skyRenderer;
    }

    public void setSkyRenderer(IRenderHandler renderer) {
        this.skyRenderer = renderer;
    }

    public IRenderHandler getWeatherRenderer() {
        return this.weatherRenderer;
    }

    public void setWeatherRenderer(IRenderHandler renderer) {
        this.weatherRenderer = renderer;
    }

    public IRenderHandler getCloudRenderer() {
        return this.cloudRenderer;
    }

    public void setCloudRenderer(IRenderHandler renderer) {
        this.cloudRenderer = renderer;
    }
}
