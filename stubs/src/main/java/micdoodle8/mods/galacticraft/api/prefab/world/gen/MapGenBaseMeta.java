// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta): carves caves and structures into a chunk's block and metadata arrays: every chunk within range gets its turn, with a random seeded from the world and its position.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class MapGenBaseMeta
{
    /** How many chunks around the generated one may reach into it. */
    protected int range = 8;
    protected Random rand = new Random();
    protected World worldObj;

    public void generate(IChunkProvider chunkProvider, World world, int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
    {
        this.worldObj = world;
        this.rand.setSeed(world.func_72905_C());
        long xFactor = this.rand.nextLong();
        long zFactor = this.rand.nextLong();

        for (int x = chunkX - this.range; x <= chunkX + this.range; ++x)
        {
            for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z)
            {
                this.rand.setSeed(x * xFactor ^ z * zFactor ^ world.func_72905_C());
                this.recursiveGenerate(world, x, z, chunkX, chunkZ, blocks, metadata);
            }
        }
    }

    /** What the chunk at (xChunkCoord, zChunkCoord) carves into the generated chunk (origXChunkCoord, origZChunkCoord). */
    protected void recursiveGenerate(World world, int xChunkCoord, int zChunkCoord, int origXChunkCoord, int origZChunkCoord, Block[] blocks, byte[] metadata)
    {
    }
}
