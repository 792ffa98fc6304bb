/*
 * Builds one fixed structure out of decorative metal blocks, plus a few blocks of a second vanilla
 * type, at the coordinates the caller passes in. The single generate method writes every block at
 * a hard-coded offset from (x, y, z), so the result spans x+0..x+13, y+0..y+6 and z+0..z+6 and is
 * identical on every call. Blocks are written one at a time in order of increasing x offset, and
 * within each x in order of increasing y. Whatever already occupies those cells is overwritten
 * without any check, and no position outside that box is touched.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.mars.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDecoMetals;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Stateless generator: it keeps no fields, so one instance can be reused for any number of
 * placements and each call depends only on its arguments.
 */
public class WorldGenMarsSpaceStation extends WorldGenerator {

	/**
	 * Places the structure with (x, y, z) as its lowest corner and always reports success with
	 * true. For example, an origin of (100, 64, 200) fills cells within x 100..113, y 64..70 and z
	 * 200..206. The Random argument does not change the layout.
	 */
	@Override
	public boolean func_76484_a(World world, Random rand, int x, int y, int z) {
		// Looked up once so that every metal placement below uses the same block instance.
		BlockDecoMetals metals = GSBlocks.DecoMetalsBlock;
		// Every metal block is written with this one metadata value, so changing it changes the
		// variant of the whole structure at once except the second block type.
		int meta = 3; 
		// Metal cells are written with update flag 0, while the other block type further down uses
		// 3. The layer comments in this method count from the origin, so "ground floor" is y+0, "1
		// floor" is y+1, and so on.
		world.func_147465_d(x + 0, y + 0, z+ 0, metals, meta, 0);// ground floor
		world.func_147465_d(x + 0, y + 0, z +1, metals, meta, 0);
		world.func_147465_d(x + 0, y + 0, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 0, y + 0, z +3, metals, meta, 0);
		world.func_147465_d(x + 0, y + 0, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 0, y + 0, z +5, metals, meta, 0);
		world.func_147465_d(x + 0, y + 0, z +6, metals, meta, 0);
		// At x+0 the y+1 row is filled across all seven z cells, which closes that end of the low
		// platform with a full-width wall.
		world.func_147465_d(x + 0, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 0, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 0, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 0, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 0, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 0, y + 1, z +5, metals, meta, 0);
		world.func_147465_d(x + 0, y + 1, z +6, metals, meta, 0);

		// Columns x+1 through x+5 repeat one pattern: a full seven-cell row at y+0 and only the
		// two edge cells z+0 and z+6 at y+1, forming a low rim along both long sides.
		world.func_147465_d(x + 1, y + 0, z+ 0, metals, meta, 0);// ground floor
		world.func_147465_d(x + 1, y + 0, z +1, metals, meta, 0);
		world.func_147465_d(x + 1, y + 0, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 1, y + 0, z +3, metals, meta, 0);
		world.func_147465_d(x + 1, y + 0, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 1, y + 0, z +5, metals, meta, 0);
		world.func_147465_d(x + 1, y + 0, z +6, metals, meta, 0);
		// Only the edges are set at this height, so z+1..z+5 above the floor stays as whatever was
		// already in the world.
		world.func_147465_d(x + 1, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 1, y + 1, z +6, metals, meta, 0);

		world.func_147465_d(x + 2, y + 0, z+ 0, metals, meta, 0);// ground floor
		world.func_147465_d(x + 2, y + 0, z +1, metals, meta, 0);
		world.func_147465_d(x + 2, y + 0, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 2, y + 0, z +3, metals, meta, 0);
		world.func_147465_d(x + 2, y + 0, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 2, y + 0, z +5, metals, meta, 0);
		world.func_147465_d(x + 2, y + 0, z +6, metals, meta, 0);
		world.func_147465_d(x + 2, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 2, y + 1, z +6, metals, meta, 0);

		world.func_147465_d(x + 3, y + 0, z+ 0, metals, meta, 0);// ground floor
		world.func_147465_d(x + 3, y + 0, z +1, metals, meta, 0);
		world.func_147465_d(x + 3, y + 0, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 3, y + 0, z +3, metals, meta, 0);
		world.func_147465_d(x + 3, y + 0, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 3, y + 0, z +5, metals, meta, 0);
		world.func_147465_d(x + 3, y + 0, z +6, metals, meta, 0);
		world.func_147465_d(x + 3, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 3, y + 1, z +6, metals, meta, 0);

		world.func_147465_d(x + 4, y + 0, z+ 0, metals, meta, 0);// ground floor
		world.func_147465_d(x + 4, y + 0, z +1, metals, meta, 0);
		world.func_147465_d(x + 4, y + 0, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 4, y + 0, z +3, metals, meta, 0);
		world.func_147465_d(x + 4, y + 0, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 4, y + 0, z +5, metals, meta, 0);
		world.func_147465_d(x + 4, y + 0, z +6, metals, meta, 0);
		world.func_147465_d(x + 4, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 4, y + 1, z +6, metals, meta, 0);

		world.func_147465_d(x + 5, y + 0, z+ 0, metals, meta, 0);// ground floor
		world.func_147465_d(x + 5, y + 0, z +1, metals, meta, 0);
		world.func_147465_d(x + 5, y + 0, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 5, y + 0, z +3, metals, meta, 0);
		world.func_147465_d(x + 5, y + 0, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 5, y + 0, z +5, metals, meta, 0);
		world.func_147465_d(x + 5, y + 0, z +6, metals, meta, 0);
		world.func_147465_d(x + 5, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 5, y + 1, z +6, metals, meta, 0);

		// Column x+6 has no y+0 cell, so the structure's floor rises here from y+0 to y+1. This
		// column is the near end of the raised section: a full row at y+1, posts at z+0 and z+6
		// for y+2..y+4, and a full row at y+5.
		world.func_147465_d(x + 6, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 6, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 6, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 6, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 6, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 6, y + 1, z +5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 6, y + 1, z +6, metals, meta, 0);
		// The posts at y+2 to y+4 leave z+1..z+5 untouched, so this end has a five-wide,
		// three-high opening between floor and ceiling.
		world.func_147465_d(x + 6, y + 2, z+ 0, metals, meta, 0);// 2 floor
		world.func_147465_d(x + 6, y + 2, z +6, metals, meta, 0);

		world.func_147465_d(x + 6, y + 3, z+ 0, metals, meta, 0);// 3 floor
		world.func_147465_d(x + 6, y + 3, z +6, metals, meta, 0);

		world.func_147465_d(x + 6, y + 4, z+0, metals, meta, 0);// 4 floor
		world.func_147465_d(x + 6, y + 4, z +6, metals, meta, 0);

		// A full row at y+5 closes the top of the x+6 opening.
		world.func_147465_d(x + 6, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 6, y + 5, z +1, metals, meta, 0);
		world.func_147465_d(x + 6, y + 5, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 6, y + 5, z +3, metals, meta, 0);
		world.func_147465_d(x + 6, y + 5, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 6, y + 5, z +5, metals, meta, 0);
		world.func_147465_d(x + 6, y + 5, z +6, metals, meta, 0);


		// From x+6 through x+13 the y+1 row is the floor of the raised section. Every one of those
		// rows is filled across z+0..z+6 except at x+10.
		world.func_147465_d(x + 7, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 7, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 7, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 7, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 7, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 7, y + 1, z +5, metals, meta, 0);
		world.func_147465_d(x + 7, y + 1, z +6, metals, meta, 0);

		// At x+7 the walls are two cells thick on each side (z+0, z+1 and z+5, z+6) for y+2..y+4,
		// which narrows the passage to z+2..z+4.
		world.func_147465_d(x + 7, y + 2, z+0, metals, meta, 0);// 2 floor
		world.func_147465_d(x + 7, y + 2, z +1, metals, meta, 0);
		world.func_147465_d(x + 7, y + 2, z +5, metals, meta, 0);
		world.func_147465_d(x + 7, y + 2, z +6, metals, meta, 0);

		world.func_147465_d(x + 7, y + 3, z+0, metals, meta, 0);// 3 floor
		world.func_147465_d(x + 7, y + 3, z +1, metals, meta, 0);
		world.func_147465_d(x + 7, y + 3, z +5, metals, meta, 0);
		world.func_147465_d(x + 7, y + 3, z +6, metals, meta, 0);

		world.func_147465_d(x + 7, y + 4, z+0, metals, meta, 0);// 4 floor
		world.func_147465_d(x + 7, y + 4, z +1, metals, meta, 0);
		world.func_147465_d(x + 7, y + 4, z +5, metals, meta, 0);
		world.func_147465_d(x + 7, y + 4, z +6, metals, meta, 0);

		// x+7 has a full ceiling at y+5 and a second full row at y+6 directly above it, so this
		// end of the roof is two layers thick.
		world.func_147465_d(x + 7, y + 5, z+0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 7, y + 5, z +1, metals, meta, 0);
		world.func_147465_d(x + 7, y + 5, z +2, metals, meta, 0);
		world.func_147465_d(x + 7, y + 5, z +3, metals, meta, 0);
		world.func_147465_d(x + 7, y + 5, z +4, metals, meta, 0);
		world.func_147465_d(x + 7, y + 5, z +5, metals, meta, 0);
		world.func_147465_d(x + 7, y + 5, z +6, metals, meta, 0);

		// The y+6 rows at x+7 through x+13 together form a 7 by 7 roof over the raised section.
		world.func_147465_d(x + 7, y + 6, z+0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 7, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 7, y + 6, z +2, metals, meta, 0);
		world.func_147465_d(x + 7, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 7, y + 6, z +4, metals, meta, 0);
		world.func_147465_d(x + 7, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 7, y + 6, z +6, metals, meta, 0);
		
		// Columns x+8 and x+12 share one layout: full floor, single edge cells at z+0 and z+6 from
		// y+2 to y+5, and full roof at y+6.
		world.func_147465_d(x + 8, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 8, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 8, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 8, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 8, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 8, y + 1, z +5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 8, y + 1, z +6, metals, meta, 0);
		world.func_147465_d(x + 8, y + 2, z+ 0, metals, meta, 0);// 2 floor
		world.func_147465_d(x + 8, y + 2, z +6, metals, meta, 0);
		
		// At y+3 the two side cells are the vanilla block from Blocks.field_150410_aZ with
		// metadata 0 rather than metal. Flag 3 combines the 1 and 2 bits of the update argument,
		// so neighbours and clients are notified for these placements.
		world.func_147465_d(x + 8, y + 3, z+ 0, Blocks.field_150410_aZ, 0, 3);// 3 floor
		world.func_147465_d(x + 8, y + 3, z +6, Blocks.field_150410_aZ, 0, 3);
		
		world.func_147465_d(x + 8, y + 4, z+ 0, metals, meta, 0);// 4 floor
		world.func_147465_d(x + 8, y + 4, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 8, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 8, y + 5, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 8, y + 6, z+ 0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 8, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 8, y + 6, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 8, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 8, y + 6, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 8, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 8, y + 6, z +6, metals, meta, 0);

		// Columns x+9 through x+11 have no cells from y+2 to y+4, so both long sides are open
		// between floor and the y+5 edge cells.
		world.func_147465_d(x + 9, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 9, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 9, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 9, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 9, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 9, y + 1, z +5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 9, y + 1, z +6, metals, meta, 0);

		// Only the two edges are set at y+5 here, so the y+6 row directly above is what roofs
		// these columns.
		world.func_147465_d(x + 9, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 9, y + 5, z +6, metals, meta, 0);

		world.func_147465_d(x + 9, y + 6, z+ 0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 9, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 9, y + 6, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 9, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 9, y + 6, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 9, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 9, y + 6, z +6, metals, meta, 0);

		// This row skips z+3, so (x+10, y+1, z+3) is the only cell of the y+1 floor between x+6
		// and x+13 that is left as it was.
		world.func_147465_d(x + 10, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 10, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 10, y + 1, z+ 2, metals, meta, 0);
		// The z offsets here jump from 2 to 4, which is how the z+3 cell described above is left
		// out.
		world.func_147465_d(x + 10, y + 1, z +4, metals, meta, 0);
		world.func_147465_d(x + 10, y + 1, z+ 5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 10, y + 1, z +6, metals, meta, 0);

		world.func_147465_d(x + 10, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 10, y + 5, z +6, metals, meta, 0);

		world.func_147465_d(x + 10, y + 6, z+ 0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 10, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 10, y + 6, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 10, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 10, y + 6, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 10, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 10, y + 6, z +6, metals, meta, 0);

		// x+11 restores the full floor row and otherwise matches x+9 and x+10: edge cells at y+5
		// and a full roof at y+6.
		world.func_147465_d(x + 11, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 11, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 11, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 11, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 11, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 11, y + 1, z +5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 11, y + 1, z +6, metals, meta, 0);

		world.func_147465_d(x + 11, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 11, y + 5, z +6, metals, meta, 0);

		world.func_147465_d(x + 11, y + 6, z+ 0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 11, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 11, y + 6, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 11, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 11, y + 6, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 11, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 11, y + 6, z +6, metals, meta, 0);

		// Mirrors x+8, keeping the two middle bays (x+9..x+11) framed by identical columns on both
		// sides.
		world.func_147465_d(x + 12, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 12, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 12, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 12, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 12, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 12, y + 1, z +5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 12, y + 1, z +6, metals, meta, 0);
		world.func_147465_d(x + 12, y + 2, z+ 0, metals, meta, 0);// 2 floor
		world.func_147465_d(x + 12, y + 2, z +6, metals, meta, 0);
		
		// Same second block type and flags as the pair at x+8, at the same height, so the two
		// sides of the structure match.
		world.func_147465_d(x + 12, y + 3, z+ 0, Blocks.field_150410_aZ, 0, 3);// 3 floor
		world.func_147465_d(x + 12, y + 3, z +6, Blocks.field_150410_aZ, 0, 3);
		
		world.func_147465_d(x + 12, y + 4, z+ 0, metals, meta, 0);// 4 floor
		world.func_147465_d(x + 12, y + 4, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 12, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 12, y + 5, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 12, y + 6, z+ 0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 12, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 12, y + 6, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 12, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 12, y + 6, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 12, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 12, y + 6, z +6, metals, meta, 0);

		// Column x+13 is the far end and closely matches x+7: full floor, two-thick side walls for
		// y+2..y+4, and full rows at both y+5 and y+6.
		world.func_147465_d(x + 13, y + 1, z+ 0, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 13, y + 1, z +1, metals, meta, 0);
		world.func_147465_d(x + 13, y + 1, z+ 2, metals, meta, 0);
		world.func_147465_d(x + 13, y + 1, z +3, metals, meta, 0);
		world.func_147465_d(x + 13, y + 1, z+ 4, metals, meta, 0);
		world.func_147465_d(x + 13, y + 1, z +5, metals, meta, 0);// 1 floor
		world.func_147465_d(x + 13, y + 1, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 13, y + 2, z+0, metals, meta, 0);// 2 floor
		world.func_147465_d(x + 13, y + 2, z +1, metals, meta, 0);
		world.func_147465_d(x + 13, y + 2, z +5, metals, meta, 0);
		world.func_147465_d(x + 13, y + 2, z +6, metals, meta, 0);

		world.func_147465_d(x + 13, y + 3, z+0, metals, meta, 0);// 3 floor
		// Unlike x+7, the inner wall cells at z+1 and z+5 on this layer use the second block type,
		// while the outer cells z+0 and z+6 stay metal.
		world.func_147465_d(x + 13, y + 3, z +1, Blocks.field_150410_aZ, 0, 3);
		world.func_147465_d(x + 13, y + 3, z +5, Blocks.field_150410_aZ, 0, 3);
		world.func_147465_d(x + 13, y + 3, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 13, y + 4, z+0, metals, meta, 0);// 4 floor
		world.func_147465_d(x + 13, y + 4, z +1, metals, meta, 0);
		world.func_147465_d(x + 13, y + 4, z +5, metals, meta, 0);
		world.func_147465_d(x + 13, y + 4, z +6, metals, meta, 0);
		
		world.func_147465_d(x + 13, y + 5, z+ 0, metals, meta, 0);// 5 floor
		world.func_147465_d(x + 13, y + 5, z +1, metals, meta, 0);
		world.func_147465_d(x + 13, y + 5, z +2, metals, meta, 0);
		world.func_147465_d(x + 13, y + 5, z +3, metals, meta, 0);
		world.func_147465_d(x + 13, y + 5, z +4, metals, meta, 0);
		world.func_147465_d(x + 13, y + 5, z +5, metals, meta, 0);
		world.func_147465_d(x + 13, y + 5, z +6, metals, meta, 0);

		world.func_147465_d(x + 13, y + 6, z+0, metals, meta, 0);// 6 floor
		world.func_147465_d(x + 13, y + 6, z +1, metals, meta, 0);
		world.func_147465_d(x + 13, y + 6, z +2, metals, meta, 0);
		world.func_147465_d(x + 13, y + 6, z +3, metals, meta, 0);
		world.func_147465_d(x + 13, y + 6, z +4, metals, meta, 0);
		world.func_147465_d(x + 13, y + 6, z +5, metals, meta, 0);
		world.func_147465_d(x + 13, y + 6, z +6, metals, meta, 0);

		// Returns true unconditionally: the method places every block whatever was there before,
		// and neither reads nor checks the value returned by any placement call.
		return true;
	}

}
