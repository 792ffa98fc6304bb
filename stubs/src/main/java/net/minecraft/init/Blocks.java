// Stand-in for Minecraft 1.7.10 (net.minecraft.init.Blocks): the vanilla blocks the mod names, each made once with
// its material, hardness and resistance, and with its item block.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockGlass;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

/**
 * Unlike Minecraft, where these fields are read from the block registry, the stub builds each
 * block itself when this class is first loaded.
 */
public class Blocks {
    public static final Block field_150350_a = withItem(new BlockAir().func_149663_c("air"));
    public static final Block field_150348_b = solid(Material.field_151576_e, 1.5F, 10.0F, "stone");
    public static final Block field_150349_c = solid(Material.field_151577_b, 0.6F, 0.0F, "grass");
    public static final Block field_150346_d = solid(Material.field_151578_c, 0.5F, 0.0F, "dirt");
    public static final Block field_150357_h = solid(Material.field_151576_e, -1.0F, 6000000.0F, "bedrock");
    /**
     * Flowing and still water are two plain blocks that act alike here; in Minecraft the first is
     * a flowing liquid that spreads and the second a still one.
     */
    public static final Block field_150358_i = fluid(Material.field_151586_h, "water");
    public static final Block field_150355_j = fluid(Material.field_151586_h, "water");
    /**
     * Unlike Minecraft, lava gives off no light here and, like water, cuts light by 3.
     */
    public static final Block field_150356_k = fluid(Material.field_151587_i, "lava");
    public static final Block field_150353_l = fluid(Material.field_151587_i, "lava");
    public static final Block field_150354_m = solid(Material.field_151595_p, 0.5F, 0.0F, "sand");
    public static final Block field_150352_o = solid(Material.field_151576_e, 3.0F, 5.0F, "oreGold");
    public static final Block field_150366_p = solid(Material.field_151576_e, 3.0F, 5.0F, "oreIron");
    public static final Block field_150329_H = plant("tallgrass");
    public static final Block field_150330_I = plant("deadbush");
    public static final Block field_150331_J = solid(Material.field_151576_e, 0.5F, 0.0F, "pistonBase");
    public static final Block field_150325_L = solid(Material.field_151580_n, 0.8F, 0.0F, "cloth");
    public static final Block field_150474_ac = withItem(new BlockMobSpawner().func_149711_c(5.0F).func_149663_c("mobSpawner"));
    public static final Block field_150486_ae = withItem(new BlockChest(0).func_149711_c(2.5F).func_149663_c("chest"));
    public static final Block field_150464_aj = plant("crops");
    public static final Block field_150458_ak = solid(Material.field_151578_c, 0.6F, 0.0F, "farmland");
    public static final Block field_150432_aD = withItem(new BlockGlass(Material.field_151588_w, false).func_149711_c(0.5F).func_149713_g(3).func_149663_c("ice"));
    public static final Block field_150433_aE = solid(Material.field_151597_y, 0.2F, 0.0F, "snow");
    public static final Block field_150425_aM = solid(Material.field_151595_p, 0.5F, 0.0F, "hellsand");
    public static final Block field_150411_aY = pane(Material.field_151573_f, 5.0F, 10.0F, "fenceIron");
    public static final Block field_150410_aZ = pane(Material.field_151592_s, 0.3F, 0.0F, "thinGlass");
    public static final Block field_150459_bM = plant("carrots");
    public static final Block field_150469_bN = plant("potatoes");
    public static final Block field_150391_bh = solid(Material.field_151577_b, 0.6F, 0.0F, "mycel");
    public static final Block field_150377_bs = solid(Material.field_151576_e, 3.0F, 15.0F, "whiteStone");
    public static final Block field_150403_cj = solid(Material.field_151598_x, 0.5F, 0.0F, "icePacked");

    private static Block withItem(Block block) {
        new ItemBlock(block);
        return block;
    }

    /**
     * Each solid block is a plain Block with no behaviour of its own: unlike Minecraft, sand does
     * not fall and grass does not spread.
     */
    private static Block solid(Material material, float hardness, float resistance, String name) {
        Block block = new Block(material) {
        };
        block.func_149711_c(hardness);
        if (resistance > 0.0F) {
            block.func_149752_b(resistance);
        }
        return withItem(block.func_149663_c(name));
    }

    private static Block fluid(Material material, String name) {
        Block block = new Block(material) {
            public boolean func_149662_c() {
                return false;
            }

            public boolean func_149686_d() {
                return false;
            }
        };
        block.func_149711_c(100.0F).func_149713_g(3);
        return block.func_149663_c(name);
    }

    private static Block plant(String name) {
        Block block = new Block(Material.field_151585_k) {
            public boolean func_149662_c() {
                return false;
            }

            public boolean func_149686_d() {
                return false;
            }
        };
        return withItem(block.func_149663_c(name));
    }

    private static Block pane(Material material, float hardness, float resistance, String name) {
        Block block = new Block(material) {
            public boolean func_149662_c() {
                return false;
            }

            public boolean func_149686_d() {
                return false;
            }
        };
        block.func_149711_c(hardness);
        if (resistance > 0.0F) {
            block.func_149752_b(resistance);
        }
        return withItem(block.func_149663_c(name));
    }
}
