// Stand-in for Minecraft 1.7.10 (net.minecraft.init.Items): the vanilla items the mod names, each made once.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;

public class Items {
    public static final Item field_151032_g = new Item().func_77655_b("arrow");
    public static final Item field_151044_h = new Item().func_77627_a(true).func_77655_b("coal");
    public static final Item field_151045_i = new Item().func_77655_b("diamond");
    /**
     * Unlike Minecraft, seeds, carrots and potatoes are plain items here: they cannot be planted,
     * and carrots and potatoes cannot be eaten.
     */
    public static final Item field_151014_N = new Item().func_77655_b("seeds");
    public static final Item field_151015_O = new Item().func_77655_b("wheat");
    public static final Item field_151133_ar = new ItemBucket(Blocks.field_150350_a).func_77625_d(16).func_77655_b("bucket");
    public static final Item field_151131_as = new ItemBucket(Blocks.field_150358_i).func_77655_b("bucketWater").func_77642_a(field_151133_ar);
    public static final Item field_151129_at = new ItemBucket(Blocks.field_150356_k).func_77655_b("bucketLava").func_77642_a(field_151133_ar);
    public static final Item field_151137_ax = new Item().func_77655_b("redstone");
    public static final Item field_151123_aH = new Item().func_77655_b("slimeball");
    public static final Item field_151100_aR = new Item().func_77627_a(true).func_77656_e(0).func_77655_b("dyePowder");
    public static final Item field_151072_bj = new Item().func_77655_b("blazeRod");
    public static final Item field_151068_bn = new Item().func_77625_d(1).func_77627_a(true).func_77656_e(0).func_77655_b("potion");
    public static final Item field_151166_bC = new Item().func_77655_b("emerald");
    public static final Item field_151172_bF = new Item().func_77655_b("carrots");
    public static final Item field_151174_bG = new Item().func_77655_b("potato");
}
