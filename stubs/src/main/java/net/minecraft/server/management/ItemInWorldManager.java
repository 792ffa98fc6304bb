// Stand-in for Minecraft 1.7.10 with Forge and Galacticraft 3 (net.minecraft.server.management.ItemInWorldManager):
// a player's right-click on a block. The player-interact event's key check comes first: a keyable tile takes the click
// (a key of its tier, else without key); when it does not use the click, the block is activated.
package net.minecraft.server.management;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;
import micdoodle8.mods.galacticraft.api.item.IKeyable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemInWorldManager
{
    /** activateBlockOrUseItem */
    public boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof IKeyable)
        {
            IKeyable keyable = (IKeyable) tile;
            boolean used = stack != null && stack.func_77973_b() instanceof IKeyItem && ((IKeyItem) stack.func_77973_b()).getTier(stack) == keyable.getTierOfKeyRequired()
                    ? keyable.onValidKeyActivated(player, stack, side) : keyable.onActivatedWithoutKey(player, side);
            if (used)
            {
                return true;
            }
        }
        return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }
}
