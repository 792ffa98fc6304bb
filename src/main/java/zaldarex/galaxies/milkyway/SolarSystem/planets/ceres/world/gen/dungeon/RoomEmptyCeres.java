/*
 * Builds an empty box-shaped dungeon room on Ceres. The constructor picks random dimensions from a
 * seed made of the world seed and the room position. generate then writes a one-block shell of
 * floor, wall and top blocks around an air-filled interior into the chunk's block and metadata
 * arrays. getBoundingBox reports the room's horizontal footprint, and makeRoom lets the dungeon
 * generator create more rooms of this kind.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.world.gen.dungeon;

import zaldarex.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomEmptyCeres extends GSDungeonRoom
{
	/**
	 * Interior extents in blocks; they stay zero when worldObj is null, and then every position
	 * generate visits is treated as shell.
	 */
	int sizeX;
	int sizeY;

	int sizeZ;

	public RoomEmptyCeres(GSMapGenDungeon dungeonInstance, int posX, int posY, int posZ, ForgeDirection direction)
	{
		super(dungeonInstance, posX, posY, posZ, direction);

		if (this.worldObj != null)
		{
			// The same world and position always give the same room; if any coordinate is zero the
			// product and thus the seed is zero, and long overflow wraps silently.
			Random random = new Random(this.worldObj.func_72905_C() * posX * posY * 57L * posZ);

			// Gives 5 to 8 along x and z and 7 to 8 in height.
			this.sizeX = random.nextInt(4) + 5;
			this.sizeY = random.nextInt(2) + 7;
			this.sizeZ = random.nextInt(4) + 5;
		}
	}

	@Override
	public void generate(Block[] data, byte[] meta, int chunkStartX, int chunkStartZ)
	{
		// The loops reach one block past each side so that outer layer forms the shell; with
		// posX=10 and sizeX=5 the shell sits at x=9 and x=15 and the interior spans x=10 to 14.
		for (int nx = this.posX - 1; nx <= this.posX + this.sizeX; nx++)
		{
			for (int ny = this.posY - 1; ny <= this.posY + this.sizeY; ny++)
			{
				for (int nz = this.posZ - 1; nz <= this.posZ + this.sizeZ; nz++)
				{
					if (nx == this.posX - 1 || nx == this.posX + this.sizeX
							|| ny == this.posY - 1 || ny == this.posY + this.sizeY
							|| nz == this.posZ - 1 || nz == this.posZ + this.sizeZ)
					{
						// Floor goes under the room and along the high-x face, which the next
						// check also covers with wall, so several placeBlock calls can target one
						// position.
						if (ny == this.posY - 1 || nx == this.posX + this.sizeX)
						{
							this.placeBlock(data, meta, nx, ny, nz, chunkStartX, chunkStartZ, this.dungeonInstance.DUNGEON_FLOOR_ID,
									this.dungeonInstance.DUNGEON_FLOOR_META);
						}
						if (ny == this.posY + this.sizeY
								|| nx == this.posX - 1 || nx == this.posX + this.sizeX
								|| nz == this.posZ - 1 || nz == this.posZ + this.sizeZ)
						{
							this.placeBlock(data, meta, nx, ny, nz, chunkStartX, chunkStartZ, this.dungeonInstance.DUNGEON_WALL_ID,
									this.dungeonInstance.DUNGEON_WALL_META);
						}
						if (ny == this.posY + this.sizeY || nx == this.posX + this.sizeX + 1)
						{
							this.placeBlock(data, meta, nx, ny, nz, chunkStartX, chunkStartZ, this.dungeonInstance.DUNGEON_TOP_ID,
									this.dungeonInstance.DUNGEON_TOP_META);
						}
					} else
					{
						// Interior of the room is cleared to air
						this.placeBlock(data, meta, nx, ny, nz, chunkStartX, chunkStartZ, Blocks.field_150350_a, 0);
					}
				}
			}
		}
	}

	@Override
	public GSDungeonBoundingBox getBoundingBox()
	{
		// Spans x and z from the position to the far shell face, leaving out the shell layer at
		// posX-1 and posZ-1; height is not included.
		return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}

	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeonInstance, int posX, int posY, int posZ, ForgeDirection direction)
	{
		return new RoomEmptyCeres(dungeonInstance, posX, posY, posZ, direction);
	}

	/**
	 * Left empty, so nothing is added after block placement.
	 */
	@Override
	protected void handleTileEntities(Random random)
	{
	}
}
