// Stand-in for Minecraft 1.7.10 (net.minecraft.world.WorldServer): the server's world of a dimension.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer(WorldProvider provider) {
        super(provider);
    }

    public WorldServer(WorldProvider provider, long seed) {
        super(provider, seed);
    }
}
