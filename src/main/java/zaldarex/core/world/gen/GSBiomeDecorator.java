/*
 * Decorates a biome by holding the world, random and chunk position in inherited fields for the
 * length of one call and posting Forge's Pre and Post decoration events. A non-null world marks
 * decoration in progress, and getGen reads that state.
 */
package zaldarex.core.world.gen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class GSBiomeDecorator extends BiomeDecorator
{
	/**
     * The method that does the work of actually decorating chunks
     */
    public void func_150512_a(World world, Random random, BiomeGenBase biome, int chunkX, int chunkZ)
    {
        // A world still set means a decoration is already running, so a second call throws instead
        // of overwriting it.
        if (this.field_76815_a != null)
        {
            throw new RuntimeException(WorldGenPeak$GSBiomeGenBase.쯋(""));
        }
        else
        {
            this.field_76815_a = world;
            this.field_76813_b = random;
            this.field_76814_c = chunkX;
            this.field_76811_d = chunkZ;
            this.func_150513_a(biome);
            // World and random are cleared so the next call passes the guard; the chunk
            // coordinates are left as they were.
            this.field_76815_a = null;
            this.field_76813_b = null;
        }
    }
    
    /**
     * Posts the pre and post decoration events for the chunk
     */
    protected void func_150513_a(BiomeGenBase biome)
    {
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
        // Nothing is placed between the two events, so features come only from event handlers.
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
    }
    
    private boolean getGen(DecorateBiomeEvent.Decorate.EventType type)
    {
        // Reads the current decoration state, so it only gives meaningful answers during
        // func_150512_a.
        return TerrainGen.decorate(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d, type);
    }
}
