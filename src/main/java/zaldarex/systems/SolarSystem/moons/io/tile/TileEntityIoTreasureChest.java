/*
 * A Ceres treasure chest built with 5 that pairs only with other Io treasure chests.
 * checkForAdjacentChests looks once, while the checked flag is clear, at the four horizontal
 * neighbours and keeps only tiles of this class. On closing, when the block is
 * IoBlockT5TreasureChest, it lowers the user count, sends block event 1 with the new count, and
 * notifies the neighbours of this block and of the one below.
 */
package zaldarex.systems.SolarSystem.moons.io.tile;

import zaldarex.systems.SolarSystem.moons.io.blocks.IoBlockT5TreasureChest;
import zaldarex.systems.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import net.minecraft.tileentity.TileEntity;

/**
 * The treasure chest at the end of the dungeon of Io: Ceres' treasure chest, locked until a key of
 * tier 5 opens it, joining the Io chests beside it into a double chest.
 */
public class TileEntityIoTreasureChest extends TileEntityCeresTreasureChest
{
	public TileEntityIoTreasureChest()
	{
		super(5);
	}

	@Override
	public void checkForAdjacentChests()
	{
		if (!this.adjacentChestChecked)
		{
			this.adjacentChestChecked = true;
			this.adjacentChestZNeg = this.chestAt(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1);
			this.adjacentChestXPos = this.chestAt(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e);
			this.adjacentChestXNeg = this.chestAt(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e);
			this.adjacentChestZPos = this.chestAt(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1);
		}
	}

	private TileEntityIoTreasureChest chestAt(int x, int y, int z)
	{
		TileEntity tile = this.field_145850_b.func_147438_o(x, y, z);
		// Any other tile, a plain Ceres chest included, or no tile gives null, so such a neighbour
		// never pairs.
		return tile instanceof TileEntityIoTreasureChest ? (TileEntityIoTreasureChest) tile : null;
	}

	@Override
	public void func_70305_f()
	{
		// For any other block, closing does nothing and the base close is not called.
		if (this.func_145838_q() instanceof IoBlockT5TreasureChest)
		{
			--this.numUsingPlayers;
			this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
			this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q());
			this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.func_145838_q());
		}
	}
}
