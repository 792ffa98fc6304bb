// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.blocks.BlockTransmitter): a wire block of a network type, with the bounds of its core.
package micdoodle8.mods.galacticraft.core.blocks;

import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;

public abstract class BlockTransmitter extends BlockContainer
{
    /** The corners of the wire's core inside the block. */
    public Vector3 minVector = new Vector3(0.3, 0.3, 0.3);
    public Vector3 maxVector = new Vector3(0.7, 0.7, 0.7);

    public BlockTransmitter(Material material)
    {
        super(material);
    }

    public abstract NetworkType getNetworkType();
}
