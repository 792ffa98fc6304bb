package zaldarex.BarnardsSystem.planets.barnardaC.tile;

import net.minecraft.tileentity.TileEntity;

/**
 * The tile of a Barnarda C stalactite (BarnardaCBlockStalactite). It holds no state of its own: it marks the place
 * where TileEntityStalactiteRenderer draws the stalactite model, picking the texture by the block's metadata.
 */
public class TileEntityBlockStalactite extends TileEntity
{
	/** A stalactite does nothing on its own, so it needs no update every tick. */
	@Override
	public boolean canUpdate()
	{
		return false;
	}
}
