// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.world.IExitHeight): worlds with the height at which a rocket leaves.
package micdoodle8.mods.galacticraft.api.world;

public interface IExitHeight
{
    double getYCoordinateToTeleport();
}
