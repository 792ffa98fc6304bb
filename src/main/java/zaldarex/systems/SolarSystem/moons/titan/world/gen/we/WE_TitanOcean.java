package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;

import net.minecraft.init.Blocks;

/**
 * The methane seas of Titan: the lowest part of the biome map, with a floor well below the sea
 * level of the world (64), laid in Titan's surface and sub-surface rock over bedrock.
 */
public class WE_TitanOcean extends WE_Biome
{
	public WE_TitanOcean(WE_ChunkProvider chunkProvider)
	{
		super(0, false);
		this.func_76735_a(WE_TitanBiomeCipher.decrypt(""));
		this.biomeMinValueOnMap = -1.2;
		this.biomeMaxValueOnMap = -0.6;
		this.biomePersistence = 1.2;
		this.biomeNumberOfOctaves = 4;
		this.biomeScaleX = 140.0;
		this.biomeScaleY = 1.5;

		this.biomeSurfaceHeight = 48;

		this.biomeInterpolateQuality = 8;

		this.decorateChunkGen_List.clear();
		this.createChunkGen_InXZ_List.clear();

		this.mobs.clear();

		WE_BiomeLayer layer = new WE_BiomeLayer();

		layer.add(GSBlocks.TitanBlocks, (byte) 1, GSBlocks.TitanBlocks, (byte) 2, -256, 0, -5, -1, true);
		layer.add(GSBlocks.TitanBlocks, (byte) 0, GSBlocks.TitanBlocks, (byte) 1, -256, 0, -256, 0, false);

		layer.add(Blocks.field_150357_h, (byte) 0, 0, 2, 0, 0, true);

		this.createChunkGen_InXZ_List.add(layer);
	}
}
