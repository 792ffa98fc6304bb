package zaldarex.core.world.gen.dungeon;

/**
 * The ground plan of a dungeon room: its corners on x and z, both ends included.
 */
public class GSDungeonBoundingBox
{
	public int minX;
	public int minZ;
	public int maxX;
	public int maxZ;

	public GSDungeonBoundingBox(int minX, int minZ, int maxX, int maxZ)
	{
		this.minX = minX;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxZ = maxZ;
	}

	/** Whether the two plans, each grown by margin blocks on every side, share a column. */
	public boolean isOverlapping(GSDungeonBoundingBox other, int margin)
	{
		return this.minX - margin <= other.maxX + margin && this.maxX + margin >= other.minX - margin
				&& this.minZ - margin <= other.maxZ + margin && this.maxZ + margin >= other.minZ - margin;
	}

	/** Whether the plan shares a column with the 16 x 16 chunk at chunkX, chunkZ (chunk coordinates). */
	public boolean isInChunk(int chunkX, int chunkZ, int margin)
	{
		return this.minX - margin <= chunkX * 16 + 15 && this.maxX + margin >= chunkX * 16
				&& this.minZ - margin <= chunkZ * 16 + 15 && this.maxZ + margin >= chunkZ * 16;
	}
}
