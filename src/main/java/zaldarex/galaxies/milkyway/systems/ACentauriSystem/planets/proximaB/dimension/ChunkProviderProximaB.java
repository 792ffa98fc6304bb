/*
 * The constructor rebuilds the world-engine generator lists from scratch. It sets four biome-map
 * layers, then adds a terrain pass with stone and sea and a cave pass that carves only that stone.
 * Terrain is added to the list before the caves, and the five biomes are added last.
 */
package zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.standardcustomgen.WE_CaveGen;
import zaldarex.core.world.worldengine.standardcustomgen.WE_TerrainGenerator;
import zaldarex.galaxies.milkyway.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Ice_Plains;
import zaldarex.systems.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.systems.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Beach;
import zaldarex.systems.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Forest;
import zaldarex.systems.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Ocean;
import zaldarex.systems.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Plains;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * Proxima B, made by the world engine: its rock (meta 2) under a sea of water up to 63, caves, and
 * its oceans, beaches, plains, forests and ice plains laid out by a biome map of four noise layers.
 */
public class ChunkProviderProximaB extends WE_ChunkProvider
{
	public ChunkProviderProximaB(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world);
		// Clears whatever the base constructor put into the four lists, so only the generators
		// below take part.
		this.createChunkGen_List.clear();
		this.createChunkGen_InXZ_List.clear();
		this.createChunkGen_InXYZ_List.clear();
		this.decorateChunkGen_List.clear();

		WE_Biome.setBiomeMap(this, 1.4, 4, 1000.0, 0.475);
		WE_Biome.setBiomeMap(this, 1.4, 4, 400.0, 0.475);
		WE_Biome.setBiomeMap(this, 1.4, 4, 100.0, 0.475);
		WE_Biome.setBiomeMap(this, 1.4, 2, 20.0, 0.475);

		WE_TerrainGenerator terrain = new WE_TerrainGenerator();
		terrain.worldStoneBlock = ACBlocks.ProximaBBlocks;
		terrain.worldStoneBlockMeta = 2;
		terrain.worldSeaGen = true;
		terrain.worldSeaGenBlock = Blocks.field_150355_j;
		terrain.worldSeaGenMaxY = 63;
		this.createChunkGen_List.add(terrain);

		WE_CaveGen cave = new WE_CaveGen();
		// Emptied first, so caves replace only Proxima B stone of meta 2, which is read back from
		// the terrain settings to keep the two in step.
		cave.replaceBlocksList.clear();
		cave.replaceBlocksMetaList.clear();
		cave.addReplacingBlock(terrain.worldStoneBlock, terrain.worldStoneBlockMeta);
		this.createChunkGen_List.add(cave);

		// Ocean and beach take no argument, while plains, forest and ice plains are given this
		// provider.
		WE_Biome.addBiomeToGeneration(this, new Proxima_B_Ocean());
		WE_Biome.addBiomeToGeneration(this, new Proxima_B_Beach());
		WE_Biome.addBiomeToGeneration(this, new Proxima_B_Plains(this));
		WE_Biome.addBiomeToGeneration(this, new Proxima_B_Forest(this));
		WE_Biome.addBiomeToGeneration(this, new Proxima_B_Ice_Plains(this));
	}
}
