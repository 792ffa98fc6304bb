package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;

import net.minecraft.world.World;

/**
 * Europa: its surface (meta 0) over its sub-surface (meta 1) and rock (meta 2).
 */
public class ChunkProviderEuropa extends ChunkProviderAdvancedSpace
{
	public ChunkProviderEuropa(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, GSBlocks.EuropaBlocks, 0, 1, 2);
	}
}
