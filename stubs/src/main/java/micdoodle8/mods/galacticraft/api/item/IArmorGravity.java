// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.IArmorGravity): armour that changes the gravity its wearer feels.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.entity.player.EntityPlayer;

public interface IArmorGravity
{
    int gravityOverrideIfLow(EntityPlayer player);

    int gravityOverrideIfHigh(EntityPlayer player);
}
