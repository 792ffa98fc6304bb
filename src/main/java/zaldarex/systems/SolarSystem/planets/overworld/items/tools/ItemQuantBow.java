/*
 * A bow item that charges while held and shoots an arrow on release; its name, tooltip, icon and
 * sound strings come from decrypt calls. func_77659_a posts ArrowNockEvent and, when allowed,
 * starts using the stack for func_77626_a's duration. On release, func_77615_a subtracts the ticks
 * left from that same duration to get the charge, posts ArrowLooseEvent, then builds and spawns
 * the arrow. getIcon uses the same elapsed-tick count to pick a pull icon.
 */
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
        // The 576 passed here is worn down by func_77972_a(1, playerIn), which runs once per arrow
        // shot.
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
    public int func_77626_a(ItemStack stack) {
        // 72000 is the duration passed to func_71008_a when use starts, and the base from which
        // the charge and useTicks subtract the remaining ticks.
        return 72000;
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister
                .func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(ItemAncientSword$ItemAncientSword.decrypt("")).toString());
        // Slots 1 to 3 are registered with their index appended to the decrypted base name.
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
            // Elapsed ticks pick the icon: 18 or more gives slot 3, 14 to 17 gives slot 2, and 1
            // to 13 gives slot 1.
            int useTicks = stack.func_77988_m() - useRemaining;
            return useTicks >= 18 ? pullIcons[3] : (useTicks > 13 ? pullIcons[2] : (useTicks > 0 ? this.pullIcons[1] : this.pullIcons[0]));
        }
    }

    public void func_77615_a(ItemStack stack, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int charge = this.func_77626_a(stack) - timeLeft;
        ArrowLooseEvent event = new ArrowLooseEvent(playerIn, stack, charge);
        // A cancelled event stops the shot; otherwise a handler may have changed the charge, so it
        // is read back from the event.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        } else {
            charge = event.charge;
            boolean infiniteArrows = playerIn.field_71075_bZ.field_75098_d || EnchantmentHelper
                    .func_77506_a(Enchantment.field_77342_w.field_77352_x, stack) > 0;

            if (infiniteArrows || playerIn.field_71071_by.func_146028_b(Items.field_151032_g)) {
                // Charge in ticks is divided by 20 and eased as (p² + 2p) / 3: 20 ticks gives 1.0
                // and 10 ticks about 0.42. 2 ticks gives 0.07, which is below 0.1 and fires
                // nothing, and any result above 1.0 is capped.
                float power = (float) charge / 20.0F;
                power = (power * power + power * 2.0F) / 3.0F;

                if ((double) power < 0.1D) {
                    return;
                }

                if (power > 1.0F) {
                    power = 1.0F;
                }

                // Arrow speed is twice the power, and only a full 1.0 charge calls
                // func_70243_d(true).
                EntityArrow entityarrow = new EntityArrow(worldIn, playerIn, power * 2.0F);

                if (power == 1.0F) {
                    entityarrow.func_70243_d(true);
                }

                int powerLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, stack);

                if (powerLevel > 0) {
                    entityarrow.func_70239_b(entityarrow.func_70242_d() + (double) powerLevel * 0.5D + 0.5D);
                }

                int punchLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, stack);

                if (punchLevel > 0) {
                    entityarrow.func_70240_a(punchLevel);
                }

                entityarrow.func_70239_b(entityarrow.func_70242_d() * 2);
                entityarrow.func_70015_d(100);

                stack.func_77972_a(1, playerIn);
                // The pitch is 1 divided by a random value from 1.2 to 1.6, plus half the power.
                worldIn.func_72956_a(playerIn, ItemQuantBow$ItemAncientSword.decrypt(""), 1.0F,
                        1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + power * 0.5F);

                // When infiniteArrows holds, the arrow gets field_70251_a = 2 and no item is
                // taken; otherwise one Items.field_151032_g is removed from the inventory.
                if (infiniteArrows) {
                    entityarrow.field_70251_a = 2;
                } else {
                    playerIn.field_71071_by.func_146026_a(Items.field_151032_g);
                }

                // The entity is added to the world only when field_72995_K is false.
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
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        ArrowNockEvent event = new ArrowNockEvent(playerIn, stack);
        // If a handler cancels the event, the stack it set as the result is returned and use does
        // not start.
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.result;

        // Use starts only under the same condition func_77615_a checks: the field_75098_d flag or
        // an arrow item in the inventory.
        if (playerIn.field_71075_bZ.field_75098_d || playerIn.field_71071_by.func_146028_b(Items.field_151032_g)) {
            playerIn.func_71008_a(stack, this.func_77626_a(stack));
        }

        return stack;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        // Returns the stack unchanged.
        return stack;
    }

    static {
        // The three names are filled once, when the class is initialised.
        bowPullIconNameArray = new String[] {
                ItemQuantBow$ItemAncientSword.decrypt(""),
                ItemQuantBow$ItemAncientSword.decrypt(""),
                ItemQuantBow$ItemAncientSword.decrypt("") };
    }

}
