// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.entity.IDockable): what docks at a fuel pad: it is fuelled through the pad and told when the pad goes.
package micdoodle8.mods.galacticraft.api.entity;

import micdoodle8.mods.galacticraft.api.tile.IFuelDock;

public interface IDockable extends IFuelable
{
    /** The pad it stands on; null when it left it. */
    void setPad(IFuelDock pad);

    boolean isDockValid(IFuelDock dock);

    /** The pad it stood on was removed. */
    void onPadDestroyed();
}
