/*
 * Sets up one terrain biome. The constructor sets its noise and height parameters, replaces the
 * decoration list with a single lake generator, and replaces the per-column generator list with
 * one three-entry block layer.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.world.gen.we;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.core.world.worldengine.standardcustomgen.WE_LakeGen;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

import net.minecraft.init.Blocks;

public class WE_Plains extends WE_Biome
{
	public WE_Plains () {
		super(0, false);
		// The biome takes the map-value band from 0.1 to 0.15.
		this.biomeMinValueOnMap = 0.1D;
		this.biomeMaxValueOnMap = 0.15D;

		this.biomePersistence = 0.5D;

		this.biomeNumberOfOctaves = 6;

		this.biomeScaleX = 240;
		this.biomeScaleY = 1;

		this.biomeSurfaceHeight = 70;
		this.biomeInterpolateQuality = 25;

		// Clearing first leaves only the lake generator added below, whatever the superclass put
		// in the list.
		this.decorateChunkGen_List.clear();

		WE_LakeGen decorateChunkGen = new WE_LakeGen();
		decorateChunkGen.lakeBlock = Blocks.field_150355_j;
		decorateChunkGen.lakeBlock_f = Blocks.field_150432_aD;
		decorateChunkGen.chunksForLake = 32;
		decorateChunkGen.fY = 131;
		this.decorateChunkGen_List.add(decorateChunkGen);

		// Cleared likewise so the single layer below is the only column generator.
		this.createChunkGen_InXZ_List.clear();

		WE_BiomeLayer createChunkGen = new WE_BiomeLayer();
		createChunkGen.add(BRBlocks.BarnardaCDirt, (byte) 0, Blocks.field_150348_b, (byte) 0, -256, 0, -3, -2, true);
		createChunkGen.add(BRBlocks.BarnardaCGrass, (byte) 0, BRBlocks.BarnardaCDirt, (byte) 0, -256, 0, 0, 0, false);
		createChunkGen.add(Blocks.field_150357_h, (byte) 0, 0, 2, 0, 0, true);
		this.createChunkGen_InXZ_List.add(createChunkGen);

	}
}
