// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.tile.IFuelDock): a pad rockets dock at, with the machines attached to its edge.
package micdoodle8.mods.galacticraft.api.tile;

import java.util.HashSet;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import net.minecraft.world.IBlockAccess;

public interface IFuelDock
{
    HashSet<ILandingPadAttachable> getConnectedTiles();

    boolean isBlockAttachable(IBlockAccess world, int x, int y, int z);

    IDockable getDockedEntity();

    void dockEntity(IDockable entity);
}
