// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace): decorates a chunk of a space world: the subclass keeps the world it is handed and places its features.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.util.Random;

import net.minecraft.world.World;

public abstract class BiomeDecoratorSpace
{
    protected int chunkX;
    protected int chunkZ;
    protected Random rand;

    /** Decorates the chunk at the block position (chunkX, chunkZ) of the world. */
    public void decorate(World world, Random random, int chunkX, int chunkZ)
    {
        if (this.getCurrentWorld() != null)
        {
            throw new IllegalStateException("Already decorating");
        }
        this.setCurrentWorld(world);
        this.rand = random;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        try
        {
            this.decorate();
        }
        finally
        {
            this.setCurrentWorld(null);
        }
    }

    protected abstract void setCurrentWorld(World world);

    protected abstract World getCurrentWorld();

    /** Places the features of the chunk in getCurrentWorld. */
    protected abstract void decorate();
}
