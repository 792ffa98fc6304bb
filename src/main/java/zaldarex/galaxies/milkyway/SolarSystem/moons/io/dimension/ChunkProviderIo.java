package zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.systems.SolarSystem.moons.io.world.gen.MapGenCavesIo;
import zaldarex.systems.SolarSystem.moons.io.world.gen.WorldGenVaporPool;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomChestsIo;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomEmptyIo;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomSpawnerIo;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomTreasureIo;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Io: its surface (meta 0) over its sub-surface (meta 1) and rock (meta 2), cut by Io's caves,
 * with a dungeon of empty, spawner and chest rooms ending in the treasure room built in its rock
 * at height 25, and a vapour pool in about one chunk of ten.
 */
public class ChunkProviderIo extends ChunkProviderAdvancedSpace
{
	public ChunkProviderIo(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, GSBlocks.IoBlocks, 0, 1, 2);
		this.worldGenerators.add(new MapGenCavesIo());
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.IoBlocks, 2, GSBlocks.IoBlocks, 2, GSBlocks.IoBlocks, 2, 8, 16, 4, 6);
		this.dungeonGenerator.otherRooms.add(new RoomEmptyIo(null, 0, 0, 0, null));
		this.dungeonGenerator.otherRooms.add(new RoomSpawnerIo(null, 0, 0, 0, null));
		this.dungeonGenerator.otherRooms.add(new RoomChestsIo(null, 0, 0, 0, null));
		this.dungeonGenerator.treasureRooms.add(new RoomTreasureIo(null, 0, 0, 0, null));
	}

	@Override
	protected void onPopulate(IChunkProvider provider, int chunkX, int chunkZ)
	{
		if (this.rand.nextInt(10) == 0)
		{
			int x = chunkX * 16 + this.rand.nextInt(16) + 8;
			int y = 20 + this.rand.nextInt(30);
			int z = chunkZ * 16 + this.rand.nextInt(16) + 8;
			new WorldGenVaporPool().func_76484_a(this.worldObj, this.rand, x, y, z);
		}
	}
}
