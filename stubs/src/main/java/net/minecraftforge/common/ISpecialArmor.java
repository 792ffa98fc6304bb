// Stand-in for Forge 1.7.10 (net.minecraftforge.common.ISpecialArmor): armour that decides how much of a hit it takes.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public interface ISpecialArmor {
    /** The share of the damage this piece absorbs (ratio), up to max, at a priority. */
    ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot);

    /** The armour points shown. */
    int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot);

    /** Wears the piece by the damage it took. */
    void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot);

    /** How a piece takes a hit: nothing on the stand-in host shares out damage, so priority, ratio and max are not kept. */
    class ArmorProperties {
        public ArmorProperties(int priority, double ratio, int max) {
        }
    }
}
