package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Europa: its surface (meta 0) over its sub-surface (meta 1) and rock (meta 2).
 */
public class ChunkProviderEuropa extends ChunkProviderAdvancedSpace
{
	public ChunkProviderEuropa(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected Block getSurfaceBlock()
	{
		return GSBlocks.EuropaBlocks;
	}

	@Override
	protected int getSurfaceMeta()
	{
		return 0;
	}

	@Override
	protected Block getFillerBlock()
	{
		return GSBlocks.EuropaBlocks;
	}

	@Override
	protected int getFillerMeta()
	{
		return 1;
	}

	@Override
	protected Block getStoneBlock()
	{
		return GSBlocks.EuropaBlocks;
	}

	@Override
	protected int getStoneMeta()
	{
		return 2;
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		return new ArrayList<MapGenBaseMeta>();
	}
}
