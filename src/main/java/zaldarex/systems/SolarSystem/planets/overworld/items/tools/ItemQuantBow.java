package zaldarex.systems.SolarSystem.planets.overworld.items.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ItemQuantBow extends ItemBow {

    @SideOnly(Side.CLIENT)
    private IIcon[] iconArray;
    public static final String[] bowPullIconNameArray;

    @SideOnly(Side.CLIENT)
    private IIcon[] pullIcons;

    public ItemQuantBow() {
        super();
        this.field_77777_bU = 1;
        this.func_77656_e(576);
        this.func_77655_b(ItemAncientSword$ItemAncientSword.decrypt(""));
    }

    public CreativeTabs func_77640_w() {
        return GSCreativeTabs.GSArmorTab;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
        par3List.add(GCCoreUtil.translate(ItemQuantBow$ItemAncientPickaxe.decrypt("")));
    }

    @Override
    public int func_77626_a(ItemStack p_77626_1_) {
        return 72000;
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister
                .func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(ItemAncientSword$ItemAncientSword.decrypt("")).toString());
        this.pullIcons = new IIcon[4];

        for (int i = 1; i < 4; ++i) {
            this.pullIcons[i] = iconRegister
                    .func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(ItemAncientSword$ItemAncientSword.decrypt(""))
                            .append(i).toString());
        }
    }

    @Override

    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        if (player.func_71011_bu() == null) {
            return this.field_77791_bV;
        } else {
            int j = stack.func_77988_m() - useRemaining;
            return j >= 18 ? pullIcons[3] : (j > 13 ? pullIcons[2] : (j > 0 ? this.pullIcons[1] : this.pullIcons[0]));
        }
    }

    public void func_77615_a(ItemStack p_77615_1_, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int j = this.func_77626_a(p_77615_1_) - timeLeft;
        ArrowLooseEvent event = new ArrowLooseEvent(playerIn, p_77615_1_, j);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        } else {
            j = event.charge;
            boolean flag = playerIn.field_71075_bZ.field_75098_d || EnchantmentHelper
                    .func_77506_a(Enchantment.field_77342_w.field_77352_x, p_77615_1_) > 0;

            if (flag || playerIn.field_71071_by.func_146028_b(Items.field_151032_g)) {
                float f = (float) j / 20.0F;
                f = (f * f + f * 2.0F) / 3.0F;

                if ((double) f < 0.1D) {
                    return;
                }

                if (f > 1.0F) {
                    f = 1.0F;
                }

                EntityArrow entityarrow = new EntityArrow(worldIn, playerIn, f * 2.0F);

                if (f == 1.0F) {
                    entityarrow.func_70243_d(true);
                }

                int k = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, p_77615_1_);

                if (k > 0) {
                    entityarrow.func_70239_b(entityarrow.func_70242_d() + (double) k * 0.5D + 0.5D);
                }

                int l = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, p_77615_1_);

                if (l > 0) {
                    entityarrow.func_70240_a(l);
                }

                entityarrow.func_70239_b(entityarrow.func_70242_d() * 2);
                entityarrow.func_70015_d(100);

                p_77615_1_.func_77972_a(1, playerIn);
                worldIn.func_72956_a(playerIn, ItemQuantBow$ItemAncientSword.decrypt(""), 1.0F,
                        1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

                if (flag) {
                    entityarrow.field_70251_a = 2;
                } else {
                    playerIn.field_71071_by.func_146026_a(Items.field_151032_g);
                }

                if (!worldIn.field_72995_K) {
                    worldIn.func_72838_d(entityarrow);
                }
            }
        }
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }

    @Override
    public ItemStack func_77659_a(ItemStack p_77659_1_, World worldIn, EntityPlayer playerIn) {
        ArrowNockEvent event = new ArrowNockEvent(playerIn, p_77659_1_);
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.result;

        if (playerIn.field_71075_bZ.field_75098_d || playerIn.field_71071_by.func_146028_b(Items.field_151032_g)) {
            playerIn.func_71008_a(p_77659_1_, this.func_77626_a(p_77659_1_));
        }

        return p_77659_1_;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        return stack;
    }

    static {
        bowPullIconNameArray = new String[] {
                ItemQuantBow$ItemAncientSword.decrypt(""),
                ItemQuantBow$ItemAncientSword.decrypt(""),
                ItemQuantBow$ItemAncientSword.decrypt("") };
    }

}
