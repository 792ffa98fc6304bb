package zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension;

import zaldarex.core.world.gen.WorldChunkManagerWE;

import net.minecraft.world.World;

/** Proxima B's biomes: those its chunk provider's biome map picks. */
public class WorldChunkManagerProximaB extends WorldChunkManagerWE
{
	public WorldChunkManagerProximaB(World world)
	{
		super(new ChunkProviderProximaB(world, world.func_72905_C(), false));
	}
}
