/*
 * A biome decorator that places nothing: decorate is empty, and setCurrentWorld only stores the
 * world that getCurrentWorld returns.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.phobos.world;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.world.World;

public class BiomeDecoratorPhobos extends BiomeDecoratorSpace
{
	private World world;
	
    @Override
    protected void decorate()
    {
    }

    @Override
    protected void setCurrentWorld(World world)
    {
    	this.world = world;
    }

    @Override
    protected World getCurrentWorld()
    {
        return world;
    }
}
