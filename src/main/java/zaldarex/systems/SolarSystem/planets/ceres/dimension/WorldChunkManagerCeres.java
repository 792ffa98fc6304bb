/*
 * Gives Ceres a single biome by having the Galacticraft space chunk manager always report the
 * shared GSSpace biome.
 */
package zaldarex.systems.SolarSystem.planets.ceres.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerCeres extends WorldChunkManagerSpace{

	@Override
	public BiomeGenBase getBiome() 
	{
		return GSBiomeGenBase.GSSpace;
	}

}
