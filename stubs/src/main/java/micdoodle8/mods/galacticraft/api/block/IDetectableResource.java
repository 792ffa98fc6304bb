// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.block.IDetectableResource): blocks whose metadata marks a valuable resource.
package micdoodle8.mods.galacticraft.api.block;

public interface IDetectableResource
{
    boolean isValueable(int metadata);
}
