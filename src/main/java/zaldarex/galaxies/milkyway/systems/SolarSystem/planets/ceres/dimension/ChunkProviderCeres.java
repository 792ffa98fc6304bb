package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.world.gen.dungeon.RoomEmptyCeres;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Ceres: its surface (meta 0) over its rock (meta 1), with a dungeon of Ceres' rooms built in its
 * rock at height 25.
 */
public class ChunkProviderCeres extends ChunkProviderAdvancedSpace
{
	public static final int DUNGEON_HEIGHT = 25;

	public final GSMapGenDungeon dungeonGenerator;

	public ChunkProviderCeres(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.CeresBlocks, 1, GSBlocks.CeresBlocks, 1, GSBlocks.CeresBlocks, 1, 8, 16, 4, 6);
		this.dungeonGenerator.otherRooms.add(new RoomEmptyCeres(null, 0, 0, 0, null));
	}

	@Override
	protected Block getSurfaceBlock()
	{
		return GSBlocks.CeresBlocks;
	}

	@Override
	protected int getSurfaceMeta()
	{
		return 0;
	}

	@Override
	protected Block getFillerBlock()
	{
		return GSBlocks.CeresBlocks;
	}

	@Override
	protected int getFillerMeta()
	{
		return 1;
	}

	@Override
	protected Block getStoneBlock()
	{
		return GSBlocks.CeresBlocks;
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

	@Override
	protected void onChunkProvide(int chunkX, int chunkZ, Block[] blocks, byte[] metas)
	{
		this.dungeonGenerator.generateUsingArrays(this.worldObj, this.worldObj.func_72905_C(), DUNGEON_HEIGHT, chunkX, chunkZ, blocks, metas);
	}

	@Override
	protected void onPopulate(IChunkProvider provider, int chunkX, int chunkZ)
	{
		this.dungeonGenerator.handleTileEntities(this.rand);
	}
}
