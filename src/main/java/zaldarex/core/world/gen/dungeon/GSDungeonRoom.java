package zaldarex.core.world.gen.dungeon;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A room of a dungeon. It stands at posX, posY, posZ (its inner corner with the lowest
 * coordinates), is entered from entranceDir, writes its blocks into the block arrays of the chunk
 * being made (generate) and, once the chunk is in the world, sets up its chests and spawners
 * (handleTileEntities).
 */
public abstract class GSDungeonRoom
{
	public GSMapGenDungeon dungeonInstance;
	public World worldObj;
	public int posX;
	public int posY;
	public int posZ;
	public ForgeDirection entranceDir;

	public GSDungeonRoom(GSMapGenDungeon dungeonInstance, int posX, int posY, int posZ, ForgeDirection entranceDir)
	{
		this.dungeonInstance = dungeonInstance;
		this.worldObj = dungeonInstance == null ? null : dungeonInstance.worldObj;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.entranceDir = entranceDir;
	}

	/** Writes the part of the room that lies in chunk chunkX, chunkZ into its arrays. */
	public abstract void generate(Block[] blocks, byte[] metas, int chunkX, int chunkZ);

	public abstract GSDungeonBoundingBox getBoundingBox();

	/** A new room of this kind at the given place, for the dungeon being laid out. */
	protected abstract GSDungeonRoom makeRoom(GSMapGenDungeon dungeonInstance, int x, int y, int z, ForgeDirection entranceDir);

	/** Sets up the tile entities of the blocks the room placed. */
	protected abstract void handleTileEntities(Random random);

	/**
	 * Sets the block at world position x, y, z when it lies in chunk chunkX, chunkZ, whose blocks
	 * are stored column by column (index (x * 16 + z) * height + y).
	 *
	 * @return whether the block was set
	 */
	protected boolean placeBlock(Block[] blocks, byte[] metas, int x, int y, int z, int chunkX, int chunkZ, Block block, int meta)
	{
		return GSMapGenDungeon.placeBlock(blocks, metas, x, y, z, chunkX, chunkZ, block, meta);
	}
}
