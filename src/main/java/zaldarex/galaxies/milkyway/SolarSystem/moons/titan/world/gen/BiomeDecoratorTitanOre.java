/*
 * Keeps the World passed to setCurrentWorld for getCurrentWorld to return, while decorate places
 * nothing.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.titan.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.world.World;

public class BiomeDecoratorTitanOre extends BiomeDecoratorSpace {
    private World world;

    /**
     * Empty, so decoration adds no features.
     */
    protected void decorate() {
    }

    protected void setCurrentWorld(World world) {
        this.world = world;
    }

    protected World getCurrentWorld() {
        return this.world;
    }
}
