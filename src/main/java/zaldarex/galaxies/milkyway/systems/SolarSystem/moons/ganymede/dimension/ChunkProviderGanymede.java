/*
 * Sets up Ganymede's chunk generator by passing the shared advanced space generator Ganymede's
 * block set and the meta values 0, 1 and 1, with no added carvers.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;

import net.minecraft.world.World;

/**
 * Ganymede: its surface (meta 0) over its rock (meta 1).
 */
public class ChunkProviderGanymede extends ChunkProviderAdvancedSpace
{
	public ChunkProviderGanymede(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, GSBlocks.GanymedeBlocks, 0, 1, 1);
	}
}
