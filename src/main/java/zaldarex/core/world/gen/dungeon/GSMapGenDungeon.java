package zaldarex.core.world.gen.dungeon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Lays out the dungeons of a world and writes them into its chunks.
 * <p>
 * The world is cut into squares of 2 * RANGE + 1 chunks; the dungeon of a square starts in its
 * middle chunk and keeps within RANGE chunks of it. A dungeon is a row of rooms joined by hallways
 * HALLWAY_LENGTH blocks long and HALLWAY_HEIGHT high: the first rooms are picked from
 * {@link #otherRooms}, the last one from {@link #treasureRooms}. The layout follows from the world
 * seed and the start alone, so every chunk a dungeon touches lays it out alike and writes its own
 * part. The rooms that wrote into a chunk set up their chests and spawners when
 * {@link #handleTileEntities(Random)} is called as the chunk is populated.
 */
public class GSMapGenDungeon
{
	private static final ForgeDirection[] DIRECTIONS = { ForgeDirection.NORTH, ForgeDirection.EAST, ForgeDirection.SOUTH, ForgeDirection.WEST };

	public Block DUNGEON_WALL_ID;
	public int DUNGEON_WALL_META;
	public Block DUNGEON_FLOOR_ID;
	public int DUNGEON_FLOOR_META;
	public Block DUNGEON_TOP_ID;
	public int DUNGEON_TOP_META;
	public int RANGE;
	public int HALLWAY_LENGTH;
	public int HALLWAY_HEIGHT;
	public int MAX_ROOMS;

	public World worldObj;

	/** The kinds of rooms a dungeon is made of, one instance of each. */
	public final List<GSDungeonRoom> otherRooms = new ArrayList<GSDungeonRoom>();
	/** The kinds of rooms a dungeon ends in. */
	public final List<GSDungeonRoom> treasureRooms = new ArrayList<GSDungeonRoom>();

	private final List<GSDungeonRoom> roomsToHandle = new ArrayList<GSDungeonRoom>();

	public GSMapGenDungeon(Block wall, int wallMeta, Block floor, int floorMeta, Block top, int topMeta, int range, int hallwayLength, int hallwayHeight, int maxRooms)
	{
		this.DUNGEON_WALL_ID = wall;
		this.DUNGEON_WALL_META = wallMeta;
		this.DUNGEON_FLOOR_ID = floor;
		this.DUNGEON_FLOOR_META = floorMeta;
		this.DUNGEON_TOP_ID = top;
		this.DUNGEON_TOP_META = topMeta;
		this.RANGE = range;
		this.HALLWAY_LENGTH = hallwayLength;
		this.HALLWAY_HEIGHT = hallwayHeight;
		this.MAX_ROOMS = maxRooms;
	}

	/** The chunk (x, z) the dungeon of the square holding chunk chunkX, chunkZ starts in. */
	public int[] getDungeonStart(int chunkX, int chunkZ)
	{
		int size = this.RANGE * 2 + 1;
		return new int[] { Math.floorDiv(chunkX, size) * size + this.RANGE, Math.floorDiv(chunkZ, size) * size + this.RANGE };
	}

	/** Writes the parts of the dungeons that reach into chunk chunkX, chunkZ at height y into its arrays. */
	public void generateUsingArrays(World world, long seed, int y, int chunkX, int chunkZ, Block[] blocks, byte[] metas)
	{
		this.worldObj = world;
		int[] start = this.getDungeonStart(chunkX, chunkZ);

		if (this.otherRooms.isEmpty())
		{
			return;
		}

		List<GSDungeonRoom> rooms = new ArrayList<GSDungeonRoom>();
		List<int[]> hallways = new ArrayList<int[]>();
		this.layOut(world, seed, start[0], start[1], y, rooms, hallways);

		for (GSDungeonRoom room : rooms)
		{
			if (room.getBoundingBox().isInChunk(chunkX, chunkZ, 1))
			{
				room.generate(blocks, metas, chunkX, chunkZ);
				this.roomsToHandle.add(room);
			}
		}

		for (int[] hallway : hallways)
		{
			this.generateHallway(blocks, metas, chunkX, chunkZ, hallway);
		}
	}

	/** Sets up the chests and spawners of the rooms written into chunks since the last call. */
	public void handleTileEntities(Random random)
	{
		List<GSDungeonRoom> rooms = new ArrayList<GSDungeonRoom>(this.roomsToHandle);
		this.roomsToHandle.clear();

		for (GSDungeonRoom room : rooms)
		{
			room.handleTileEntities(random);
		}
	}

	/**
	 * Lays out the dungeon of the world starting in chunk startChunkX, startChunkZ: its rooms, and its
	 * hallways as {x from, z from, x to, z to, y} (a straight run, both ends included).
	 */
	public void layOut(World world, long seed, int startChunkX, int startChunkZ, int y, List<GSDungeonRoom> rooms, List<int[]> hallways)
	{
		this.worldObj = world;
		Random rand = new Random(seed ^ (startChunkX * 341873128712L + startChunkZ * 132897987541L));
		int minX = (startChunkX - this.RANGE) * 16 + 1;
		int maxX = (startChunkX + this.RANGE) * 16 + 14;
		int minZ = (startChunkZ - this.RANGE) * 16 + 1;
		int maxZ = (startChunkZ + this.RANGE) * 16 + 14;

		GSDungeonRoom first = this.otherRooms.get(rand.nextInt(this.otherRooms.size())).makeRoom(this, startChunkX * 16 + 4, y, startChunkZ * 16 + 4, ForgeDirection.UNKNOWN);
		rooms.add(first);
		GSDungeonRoom previous = first;
		int count = Math.max(1, this.MAX_ROOMS - rand.nextInt(3));

		for (int i = 1; i <= count; i++)
		{
			boolean last = i == count && !this.treasureRooms.isEmpty();
			List<GSDungeonRoom> kinds = last ? this.treasureRooms : this.otherRooms;
			GSDungeonRoom kind = kinds.get(rand.nextInt(kinds.size()));
			int turn = rand.nextInt(DIRECTIONS.length);
			GSDungeonRoom placed = null;
			int[] hallway = null;

			for (int j = 0; j < DIRECTIONS.length && placed == null; j++)
			{
				ForgeDirection dir = DIRECTIONS[(turn + j) % DIRECTIONS.length];
				GSDungeonRoom room = this.placeNextTo(kind, previous.getBoundingBox(), dir, y);
				GSDungeonBoundingBox box = room.getBoundingBox();

				if (box.minX - 1 < minX || box.maxX > maxX || box.minZ - 1 < minZ || box.maxZ > maxZ)
				{
					continue;
				}

				int[] run = this.hallwayBetween(previous.getBoundingBox(), box, dir, y);
				GSDungeonBoundingBox runBox = hallwayBox(run);
				boolean free = true;

				for (GSDungeonRoom other : rooms)
				{
					if (other.getBoundingBox().isOverlapping(box, 3) || other != previous && other.getBoundingBox().isOverlapping(runBox, 1))
					{
						free = false;
						break;
					}
				}

				for (int[] other : hallways)
				{
					if (hallwayBox(other).isOverlapping(box, 1))
					{
						free = false;
						break;
					}
				}

				if (free)
				{
					placed = room;
					hallway = run;
				}
			}

			if (placed == null)
			{
				break;
			}

			rooms.add(placed);
			hallways.add(hallway);
			previous = placed;
		}
	}

	private GSDungeonRoom placeNextTo(GSDungeonRoom kind, GSDungeonBoundingBox from, ForgeDirection dir, int y)
	{
		int centerX = (from.minX + from.maxX) / 2;
		int centerZ = (from.minZ + from.maxZ) / 2;

		switch (dir)
		{
		case EAST:
			return kind.makeRoom(this, from.maxX + this.HALLWAY_LENGTH + 1, y, centerZ - 2, dir);
		case SOUTH:
			return kind.makeRoom(this, centerX - 2, y, from.maxZ + this.HALLWAY_LENGTH + 1, dir);
		case WEST:
		{
			GSDungeonBoundingBox guess = kind.makeRoom(this, from.minX - this.HALLWAY_LENGTH, y, centerZ - 2, dir).getBoundingBox();
			int x = from.minX - this.HALLWAY_LENGTH - 1 - (guess.maxX - guess.minX);
			return kind.makeRoom(this, x, y, centerZ - 2, dir);
		}
		default:
		{
			GSDungeonBoundingBox guess = kind.makeRoom(this, centerX - 2, y, from.minZ - this.HALLWAY_LENGTH, dir).getBoundingBox();
			int z = from.minZ - this.HALLWAY_LENGTH - 1 - (guess.maxZ - guess.minZ);
			return kind.makeRoom(this, centerX - 2, y, z, dir);
		}
		}
	}

	/** The hallway from the wall of one room to the wall of the next, through the middle of the first. */
	private int[] hallwayBetween(GSDungeonBoundingBox from, GSDungeonBoundingBox to, ForgeDirection dir, int y)
	{
		int centerX = (from.minX + from.maxX) / 2;
		int centerZ = (from.minZ + from.maxZ) / 2;

		switch (dir)
		{
		case EAST:
			return new int[] { from.maxX, centerZ, to.minX - 1, centerZ, y };
		case WEST:
			return new int[] { to.maxX, centerZ, from.minX - 1, centerZ, y };
		case SOUTH:
			return new int[] { centerX, from.maxZ, centerX, to.minZ - 1, y };
		default:
			return new int[] { centerX, to.maxZ, centerX, from.minZ - 1, y };
		}
	}

	/** The ground plan of a hallway with its walls. */
	private static GSDungeonBoundingBox hallwayBox(int[] hallway)
	{
		return new GSDungeonBoundingBox(Math.min(hallway[0], hallway[2]) - 2, Math.min(hallway[1], hallway[3]) - 2, Math.max(hallway[0], hallway[2]) + 2, Math.max(hallway[1], hallway[3]) + 2);
	}

	/** Writes a hallway three blocks wide: floor, walls and top around air, open at both ends. */
	private void generateHallway(Block[] blocks, byte[] metas, int chunkX, int chunkZ, int[] hallway)
	{
		boolean alongX = hallway[1] == hallway[3];
		int from = alongX ? hallway[0] : hallway[1];
		int to = alongX ? hallway[2] : hallway[3];
		int y = hallway[4];

		for (int along = from; along <= to; along++)
		{
			boolean throughWall = along == from || along == to;

			for (int side = -2; side <= 2; side++)
			{
				int x = alongX ? along : hallway[0] + side;
				int z = alongX ? hallway[1] + side : along;

				for (int dy = -1; dy <= this.HALLWAY_HEIGHT; dy++)
				{
					boolean inside = side >= -1 && side <= 1 && dy >= 0 && dy < this.HALLWAY_HEIGHT;

					if (inside)
					{
						placeBlock(blocks, metas, x, y + dy, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
					}
					else if (!throughWall)
					{
						if (dy == -1)
						{
							placeBlock(blocks, metas, x, y + dy, z, chunkX, chunkZ, this.DUNGEON_FLOOR_ID, this.DUNGEON_FLOOR_META);
						}
						else if (dy == this.HALLWAY_HEIGHT)
						{
							placeBlock(blocks, metas, x, y + dy, z, chunkX, chunkZ, this.DUNGEON_TOP_ID, this.DUNGEON_TOP_META);
						}
						else
						{
							placeBlock(blocks, metas, x, y + dy, z, chunkX, chunkZ, this.DUNGEON_WALL_ID, this.DUNGEON_WALL_META);
						}
					}
				}
			}
		}
	}

	/**
	 * Sets the block at world position x, y, z when it lies in chunk chunkX, chunkZ, whose arrays
	 * hold the blocks column by column (index (x * 16 + z) * height + y).
	 *
	 * @return whether the block was set
	 */
	public static boolean placeBlock(Block[] blocks, byte[] metas, int x, int y, int z, int chunkX, int chunkZ, Block block, int meta)
	{
		int height = blocks.length / 256;
		x -= chunkX * 16;
		z -= chunkZ * 16;

		if (x < 0 || x >= 16 || z < 0 || z >= 16 || y < 0 || y >= height)
		{
			return false;
		}

		int index = (x * 16 + z) * height + y;
		blocks[index] = block;
		metas[index] = (byte) meta;
		return true;
	}
}
