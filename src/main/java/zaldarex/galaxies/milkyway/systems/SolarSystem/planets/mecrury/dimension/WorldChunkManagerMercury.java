package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

/** Mercury lies in the space biome all over. */
public class WorldChunkManagerMercury extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}
}
