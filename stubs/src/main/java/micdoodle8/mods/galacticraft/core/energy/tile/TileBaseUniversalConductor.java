// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalConductor): a wire; energy passes along wires from sources to machines and no wire stores any.
package micdoodle8.mods.galacticraft.core.energy.tile;

import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileBaseUniversalConductor extends TileEntityAdvanced
{
    /** What the wire gives out when asked from the given side (in RF). */
    public abstract int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);
}
