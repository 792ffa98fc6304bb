/*
 * Sets up one terrain biome: the constructor sets inherited noise and height parameters, empties
 * the decoration, column-generation and spawn lists, and then refills them. The spawn list is
 * filled from getMonsters, so a subclass that overrides it changes which mobs this biome gets. One
 * WE_BiomeLayer with four block placements becomes the only column generator.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;

import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class WE_TitanBiome extends WE_Biome
{
	
	public WE_TitanBiome(WE_ChunkProvider chunkProvider) {
		super(0, false);
		this.func_76735_a(WE_TitanRiverCipher.decrypt(""));
		this.biomeMinValueOnMap = -0.6;
		this.biomeMaxValueOnMap = 0.2 * 1.0;
		this.biomePersistence = 1.6 * 1.0;
		this.biomeNumberOfOctaves = 4;
		this.biomeScaleX = 140.0 * 1.0;
		this.biomeScaleY = 1 * 2.0;
	
		this.biomeSurfaceHeight = 68 - 2;
		
		this.biomeInterpolateQuality = 8;

		// Both lists are emptied first, so the layer added at the end of the constructor is the
		// only generator; nothing is added back to the decoration list.
		this.decorateChunkGen_List.clear();
		this.createChunkGen_InXZ_List.clear();
	
		// Clearing before the loop means no base-class defaults stay behind, and the list ends
		// with exactly the entries that getMonsters returns.
		this.mobs.clear();

		for (BiomeGenBase.SpawnListEntry entry : this.getMonsters())
		{
			this.mobs.add(entry);
		}

        WE_BiomeLayer WE_TitanBiome = new WE_BiomeLayer();

		WE_TitanBiome.add(GSBlocks.TitanBlocks, (byte) 1, GSBlocks.TitanBlocks, (byte) 2, -256, 0, -3 - 1, -2, true);
        WE_TitanBiome.add(GSBlocks.TitanBlocks, (byte) 0, GSBlocks.TitanBlocks, (byte) 1, -256, 0, -256, 0, false);

		WE_TitanBiome.add(Blocks.field_150403_cj, (byte)0, 3, 6, -3, -2, true);
        WE_TitanBiome.add(Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);

		this.createChunkGen_InXZ_List.add(WE_TitanBiome);
    }

	protected BiomeGenBase.SpawnListEntry[] getMonsters() {
		// Each entry has spawn weight 100 and a group size of exactly 4 (minimum and maximum both
		// 4), so the three mobs are equally likely.
		BiomeGenBase.SpawnListEntry skeleton = new BiomeGenBase.SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
		BiomeGenBase.SpawnListEntry creeper = new BiomeGenBase.SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
		BiomeGenBase.SpawnListEntry spider = new BiomeGenBase.SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);

		return new BiomeGenBase.SpawnListEntry[] { skeleton, creeper, spider };
	}

}
