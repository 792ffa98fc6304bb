package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension;

import zaldarex.core.world.gen.WorldChunkManagerWE;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.WE_WorldProvider;

import net.minecraft.world.World;

/** Titan's biomes: those the biome map of its world engine settings picks. */
public class WorldChunkManagerTitan extends WorldChunkManagerWE
{
	public WorldChunkManagerTitan(World world)
	{
		super(new WE_ChunkProvider((WE_WorldProvider) world.field_73011_w));
	}
}
