// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemTool): a tool of a material that wears with use.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class ItemTool extends Item {
    /** Mining speed and attack damage are not kept: nothing on the stand-in host mines or fights with the tool. */
    protected ItemTool(float damage, Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }

    /** hitEntity: a hit wears the tool by 2. */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    /** onBlockDestroyed: breaking a block wears the tool by 1. */
    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) {
        if ((double) block.func_149712_f(world, x, y, z) != 0.0D) {
            stack.func_77972_a(1, entity);
        }
        return true;
    }
}
