// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.IHoldableItem): items the player carries with raised arms.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.entity.player.EntityPlayer;

public interface IHoldableItem
{
    boolean shouldHoldLeftHandUp(EntityPlayer player);

    boolean shouldHoldRightHandUp(EntityPlayer player);

    boolean shouldCrouch(EntityPlayer player);
}
