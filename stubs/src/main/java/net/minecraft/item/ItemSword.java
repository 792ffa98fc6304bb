// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemSword): a sword of a material: it blocks when used, wears with
// hits and adds its damage to the wielder's attack.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemSword extends Item {
    private float field_150934_a;

    public ItemSword(Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_150934_a = 4.0F + material.func_78000_c();
    }

    /** hitEntity: a hit wears the sword by 1. */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    /** onBlockDestroyed: breaking a block wears the sword by 2. */
    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) {
        if ((double) block.func_149712_f(world, x, y, z) != 0.0D) {
            stack.func_77972_a(2, entity);
        }
        return true;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.block;
    }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** onItemRightClick: starts blocking. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    /** getItemAttributeModifiers: the sword's damage on the attack damage. */
    public Multimap func_111205_h() {
        Multimap multimap = super.func_111205_h();
        multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) this.field_150934_a, 0));
        return multimap;
    }
}
