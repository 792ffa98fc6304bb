// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.entity.IEntityBreathable): entities that may breathe without oxygen.
package micdoodle8.mods.galacticraft.api.entity;

public interface IEntityBreathable
{
    boolean canBreath();
}
