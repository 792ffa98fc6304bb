package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;

import net.minecraftforge.common.util.ForgeDirection;

/**
 * The tile of the modification table: an electric block that takes its power at its back, the side the table's wrench
 * turn moves along with its facing. The table has no container or screen of its own, so it holds no items.
 */
public class TileEntityModificationTable extends TileBaseElectricBlock
{
    public TileEntityModificationTable()
    {
        this.storage.setMaxExtract(30);
    }

    @Override
    public boolean shouldUseEnergy()
    {
        return false;
    }

    @Override
    public ForgeDirection getElectricInputDirection()
    {
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }
}
