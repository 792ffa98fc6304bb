/*
 * Extends the space chunk-manager prefab, overriding getBiome to report a single fixed biome.
 */
package zaldarex.SolarSystem.satellites.venus.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerVenusSS extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		// Takes no arguments and returns the same static biome on every call.
		return GSBiomeGenBase.GSSpace;
	}
	
}
