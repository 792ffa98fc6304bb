// Stand-in for Minecraft 1.7.10 (net.minecraft.world.biome.BiomeDecorator): decorates one chunk of a biome at a time;
// the stand-in has no vanilla features, so it posts the Forge decorate events around its (empty) feature pass.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

public class BiomeDecorator {
    /** currentWorld */
    protected World field_76815_a;
    /** randomGenerator */
    protected Random field_76813_b;
    /** chunk_X */
    protected int field_76814_c;
    /** chunk_Z */
    protected int field_76811_d;

    /** decorateChunk */
    public void func_150512_a(World world, Random random, BiomeGenBase biome, int chunkX, int chunkZ) {
        if (this.field_76815_a != null) {
            throw new RuntimeException("Already decorating!!");
        }
        this.field_76815_a = world;
        this.field_76813_b = random;
        this.field_76814_c = chunkX;
        this.field_76811_d = chunkZ;
        this.func_150513_a(biome);
        this.field_76815_a = null;
        this.field_76813_b = null;
    }

    /** genDecorations */
    protected void func_150513_a(BiomeGenBase biome) {
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
    }
}
