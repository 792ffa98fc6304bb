package zaldarex.systems.SolarSystem.satellites.venus.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * The hull of the space station over Venus, in the mod's metal blocks (meta 3), in the box from
 * (x, y, z) to (x+13, y+6, z+6): an open lower deck from x to x+5 railed on both sides, a frame
 * at x+6, and from x+7 to x+13 a hall with floor and roof, end walls with a doorway three wide and
 * three high, full side ribs at x+8 and x+12 and side windows between them. Blocks are set with
 * flag 0 and the hull is built whatever stands in the box.
 */
public class WorldGenVenusSpaceStation extends WorldGenerator
{
	@Override
	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		Block metals = GSBlocks.DecoMetalsBlock;
		int meta = 3;

		for (int dx = 0; dx <= 13; dx++)
		{
			for (int dy = 0; dy <= 6; dy++)
			{
				for (int dz = 0; dz <= 6; dz++)
				{
					if (isHull(dx, dy, dz))
					{
						world.func_147465_d(x + dx, y + dy, z + dz, metals, meta, 0);
					}
				}
			}
		}

		return true;
	}

	/** Whether the hull has a block at the offset dx, dy, dz from its corner. */
	public static boolean isHull(int dx, int dy, int dz)
	{
		boolean side = dz == 0 || dz == 6;

		if (dx <= 5)
		{
			// the lower deck: floor, the rails on both sides and the closed end at x
			return dy == 0 || dy == 1 && (dx == 0 || side);
		}

		if (dx == 6)
		{
			// the frame over the deck
			return dy == 1 || dy == 5 || dy >= 2 && dy <= 4 && side;
		}

		if (dy == 0)
		{
			return false;
		}

		if (dy == 1 || dy == 6)
		{
			// the hall's floor and roof
			return true;
		}

		if (dx == 7 || dx == 13)
		{
			// the end walls with their doorway from z+2 to z+4
			return dy == 5 || dz <= 1 || dz >= 5;
		}

		if (dx == 8 || dx == 12)
		{
			return side;
		}

		// the windows between the ribs
		return side && dy == 5;
	}
}
