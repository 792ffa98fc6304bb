// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.tile.IDisableableMachine): machines whose buttons switch them off.
package micdoodle8.mods.galacticraft.api.tile;

public interface IDisableableMachine
{
    void setDisabled(int index, boolean disabled);

    boolean getDisabled(int index);
}
