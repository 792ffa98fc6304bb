// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.IKeyable): tile entities a key of the right tier unlocks.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IKeyable
{
    int getTierOfKeyRequired();

    boolean onValidKeyActivated(EntityPlayer player, ItemStack key, int face);

    boolean onActivatedWithoutKey(EntityPlayer player, int face);

    boolean canBreak();
}
