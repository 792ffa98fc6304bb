/*
 * Sets up Callisto's chunk generator by handing the shared advanced space generator Callisto's
 * block set and the meta values 0, 1 and 1. It then appends a cave carver to the world generators
 * that the base class keeps.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.systems.SolarSystem.moons.callisto.world.gen.MapGenCavesCallisto;

import net.minecraft.world.World;

/**
 * Callisto: its surface (meta 0) over its rock (meta 1), cut by Callisto's caves.
 */
public class ChunkProviderCallisto extends ChunkProviderAdvancedSpace
{
	public ChunkProviderCallisto(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, GSBlocks.CallistoBlocks, 0, 1, 1);
		this.worldGenerators.add(new MapGenCavesCallisto());
	}
}
