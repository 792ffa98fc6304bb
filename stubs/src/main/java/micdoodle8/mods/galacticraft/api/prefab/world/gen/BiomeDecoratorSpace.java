// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace): decorates a chunk of a space world: the subclass keeps the world it is handed and places its features.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import net.minecraft.world.World;

public abstract class BiomeDecoratorSpace
{
    protected abstract void setCurrentWorld(World world);

    protected abstract World getCurrentWorld();

    /** Places the features of the chunk in getCurrentWorld. */
    protected abstract void decorate();
}
