package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Ganymede: its surface (meta 0) over its rock (meta 1).
 */
public class ChunkProviderGanymede extends ChunkProviderAdvancedSpace
{
	public ChunkProviderGanymede(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
	}

	@Override
	protected Block getSurfaceBlock()
	{
		return GSBlocks.GanymedeBlocks;
	}

	@Override
	protected int getSurfaceMeta()
	{
		return 0;
	}

	@Override
	protected Block getFillerBlock()
	{
		return GSBlocks.GanymedeBlocks;
	}

	@Override
	protected int getFillerMeta()
	{
		return 1;
	}

	@Override
	protected Block getStoneBlock()
	{
		return GSBlocks.GanymedeBlocks;
	}

	@Override
	protected int getStoneMeta()
	{
		return 1;
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		return new ArrayList<MapGenBaseMeta>();
	}
}
