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

    class ArmorProperties implements Comparable<ArmorProperties> {
        public int Priority = 0;
        public int AbsorbMax = Integer.MAX_VALUE;
        public double AbsorbRatio = 0;
        public int Slot = 0;

        public ArmorProperties(int priority, double ratio, int max) {
            this.Priority = priority;
            this.AbsorbRatio = ratio;
            this.AbsorbMax = max;
        }

        public int compareTo(ArmorProperties o) {
            if (o.Priority != this.Priority) {
                return o.Priority - this.Priority;
            }
            double left = this.AbsorbRatio == 0 ? 0 : this.AbsorbMax * 100.0D / this.AbsorbRatio;
            double right = o.AbsorbRatio == 0 ? 0 : o.AbsorbMax * 100.0D / o.AbsorbRatio;
            return (int) (left - right);
        }
    }
}
