// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemBlock): the item form of a block; using it places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Unlike the game's ItemBlock, this stub has no separate icon of its own and no stream of placing
 * hooks beyond the one call below.
 */
public class ItemBlock extends Item {
    /** The block this item places. */
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** onItemUse: places the block beside the one clicked (or in its place when that one is replaceable). */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Block clicked = world.func_147439_a(x, y, z);
        if (!clicked.isReplaceable(world, x, y, z)) {
            if (side == 0) {
                --y;
            } else if (side == 1) {
                ++y;
            } else if (side == 2) {
                --z;
            } else if (side == 3) {
                ++z;
            } else if (side == 4) {
                --x;
            } else if (side == 5) {
                ++x;
            }
        }
        // Unlike the game's item, this stub never asks whether the player may edit the spot before
        // placing the block.
        if (stack.field_77994_a == 0 || y < 0 || y >= world.func_72800_K()) {
            return false;
        }
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z) || !this.field_150939_a.func_149707_d(world, x, y, z, side)) {
            return false;
        }
        int meta = this.func_77647_b(stack.func_77960_j());
        // The game also plays the block's placing sound at this point; this stub plays none.
        if (world.func_147465_d(x, y, z, this.field_150939_a, meta, 3)) {
            if (world.func_147439_a(x, y, z) == this.field_150939_a) {
                this.field_150939_a.func_149689_a(world, x, y, z, player, stack);
            }
            --stack.field_77994_a;
        }
        return true;
    }

    /** getUnlocalizedName(ItemStack) */
    public String func_77667_c(ItemStack stack) {
        return this.field_150939_a.func_149739_a();
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return this.field_150939_a.func_149739_a();
    }

    /** getIconFromDamage */
    public IIcon func_77617_a(int damage) {
        return this.field_150939_a.func_149691_a(1, damage);
    }
}
