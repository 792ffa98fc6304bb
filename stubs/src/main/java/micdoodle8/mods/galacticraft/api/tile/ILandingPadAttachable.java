// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.tile.ILandingPadAttachable): machines that attach to the edge of a landing pad.
package micdoodle8.mods.galacticraft.api.tile;

import net.minecraft.world.IBlockAccess;

public interface ILandingPadAttachable
{
    /** Whether the machine attaches to the pad at (x, y, z). */
    boolean canAttachToLandingPad(IBlockAccess world, int x, int y, int z);
}
