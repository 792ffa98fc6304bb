package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.systems.SolarSystem.moons.callisto.world.gen.MapGenCavesCallisto;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Callisto: its surface (meta 0) over its rock (meta 1), cut by Callisto's caves.
 */
public class ChunkProviderCallisto extends ChunkProviderAdvancedSpace
{
	private final MapGenCavesCallisto caveGenerator = new MapGenCavesCallisto();

	public ChunkProviderCallisto(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected Block getSurfaceBlock()
	{
		return GSBlocks.CallistoBlocks;
	}

	@Override
	protected int getSurfaceMeta()
	{
		return 0;
	}

	@Override
	protected Block getFillerBlock()
	{
		return GSBlocks.CallistoBlocks;
	}

	@Override
	protected int getFillerMeta()
	{
		return 1;
	}

	@Override
	protected Block getStoneBlock()
	{
		return GSBlocks.CallistoBlocks;
	}

	@Override
	protected int getStoneMeta()
	{
		return 1;
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		List<MapGenBaseMeta> generators = new ArrayList<MapGenBaseMeta>();
		generators.add(this.caveGenerator);
		return generators;
	}
}
