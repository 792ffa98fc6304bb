package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.systems.SolarSystem.planets.mercury.world.gen.MapGenCavesMercury;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Mercury: its surface rock (meta 0) over its sub-surface rock (meta 1) and stone (meta 2), cut by
 * Mercury's caves.
 */
public class ChunkProviderMercury extends ChunkProviderAdvancedSpace
{
	private final MapGenCavesMercury caveGenerator = new MapGenCavesMercury();

	public ChunkProviderMercury(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected Block getSurfaceBlock()
	{
		return GSBlocks.MercuryBlocks;
	}

	@Override
	protected int getSurfaceMeta()
	{
		return 0;
	}

	@Override
	protected Block getFillerBlock()
	{
		return GSBlocks.MercuryBlocks;
	}

	@Override
	protected int getFillerMeta()
	{
		return 1;
	}

	@Override
	protected Block getStoneBlock()
	{
		return GSBlocks.MercuryBlocks;
	}

	@Override
	protected int getStoneMeta()
	{
		return 2;
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		List<MapGenBaseMeta> generators = new ArrayList<MapGenBaseMeta>();
		generators.add(this.caveGenerator);
		return generators;
	}
}
