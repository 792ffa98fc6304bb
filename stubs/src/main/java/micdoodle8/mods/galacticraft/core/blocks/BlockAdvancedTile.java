// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile): a block with a tile entity; activating it goes to onMachineActivated.
package micdoodle8.mods.galacticraft.core.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockAdvancedTile extends BlockContainer
{
    public BlockAdvancedTile(Material material)
    {
        super(material);
    }

    /** The tile entity comes from createTileEntity, which the subclasses give; a block that names none has none. */
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return null;
    }

    /** The stand-in host has no wrench item: activation is always a plain use of the machine. */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return this.onMachineActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }
}
