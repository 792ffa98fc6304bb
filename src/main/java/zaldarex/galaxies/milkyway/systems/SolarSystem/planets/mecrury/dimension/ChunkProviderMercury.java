package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.systems.SolarSystem.planets.mercury.world.gen.MapGenCavesMercury;

import net.minecraft.world.World;

/**
 * Mercury: its surface rock (meta 0) over its sub-surface rock (meta 1) and stone (meta 2), cut by
 * Mercury's caves.
 */
public class ChunkProviderMercury extends ChunkProviderAdvancedSpace
{
	public ChunkProviderMercury(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, GSBlocks.MercuryBlocks, 0, 1, 2);
		this.worldGenerators.add(new MapGenCavesMercury());
	}
}
