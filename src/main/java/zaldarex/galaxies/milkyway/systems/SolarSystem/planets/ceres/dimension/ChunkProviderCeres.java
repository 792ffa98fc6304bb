package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.world.gen.dungeon.RoomEmptyCeres;

import net.minecraft.world.World;

/**
 * Ceres: its surface (meta 0) over its rock (meta 1), with a dungeon of Ceres' rooms built in its
 * rock at height 25.
 */
public class ChunkProviderCeres extends ChunkProviderAdvancedSpace
{
	public ChunkProviderCeres(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, GSBlocks.CeresBlocks, 0, 1, 1);
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.CeresBlocks, 1, GSBlocks.CeresBlocks, 1, GSBlocks.CeresBlocks, 1, 8, 16, 4, 6);
		this.dungeonGenerator.otherRooms.add(new RoomEmptyCeres(null, 0, 0, 0, null));
	}
}
