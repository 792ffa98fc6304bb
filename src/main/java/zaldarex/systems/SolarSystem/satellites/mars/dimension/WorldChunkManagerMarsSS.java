package zaldarex.systems.SolarSystem.satellites.mars.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

/** The world of a space station over Mars lies in the space biome all over. */
public class WorldChunkManagerMarsSS extends WorldChunkManagerSpace
{
	@Override
	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}
}
