// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.player.EntityPlayer, with the FML/Forge additions): a player:
// its profile, inventory, capabilities, the open container, the item in use, dropping items and opening mod GUIs.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** inventoryContainer: the player's own inventory container */
    public Container field_71069_bz;
    /** openContainer */
    public Container field_71070_bA;
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private ItemStack field_71074_e;
    private int field_71072_f;
    private final GameProfile field_146106_i;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.field_146106_i = profile;
        this.field_71069_bz = new Container() {
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
        this.field_71070_bA = this.field_71069_bz;
        this.field_70129_M = 1.62F;
    }

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return this.field_146106_i;
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return 1.62F;
    }

    /** getItemInUse */
    public ItemStack func_71011_bu() {
        return this.field_71074_e;
    }

    /** getItemInUseCount */
    public int func_71052_bv() {
        return this.field_71072_f;
    }

    /** setItemInUse */
    public void func_71008_a(ItemStack stack, int duration) {
        if (stack != this.field_71071_by.func_70448_g()) {
            return;
        }
        this.field_71074_e = stack;
        this.field_71072_f = duration;
    }

    /** getEquipmentInSlot: 0 the held item, 1..4 the armour. */
    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_70460_b[slot - 1];
    }

    /** getCurrentArmor */
    public ItemStack func_82169_q(int slot) {
        return this.field_71071_by.field_70460_b[slot];
    }

    /** attackEntityFrom: players with damage disabled take none. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_71075_bZ.field_75102_a && !source.func_76357_e()) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /** dropPlayerItemWithRandomChoice: throws the stack from the player's eyes. */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        if (stack == null || stack.field_77994_a == 0) {
            return null;
        }
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.30000001192092896D + (double) this.func_70047_e(), this.field_70161_v, stack);
        item.field_145804_b = 40;
        float throwSpeed = 0.3F;
        if (randomly) {
            float speed = this.field_70146_Z.nextFloat() * 0.5F;
            float angle = this.field_70146_Z.nextFloat() * (float) Math.PI * 2.0F;
            item.field_70159_w = (double) (-MathHelper.func_76126_a(angle) * speed);
            item.field_70179_y = (double) (MathHelper.func_76134_b(angle) * speed);
            item.field_70181_x = 0.20000000298023224D;
        } else {
            // Unlike the real method, this throw gets no small random spread and the drop is not
            // counted in the player's stats.
            item.field_70159_w = (double) (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI) * throwSpeed);
            item.field_70179_y = (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI) * throwSpeed);
            item.field_70181_x = (double) (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float) Math.PI) * throwSpeed + 0.1F);
        }
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    /** displayGUIChest: the client shows the chest; the server side opens its container (EntityPlayerMP). */
    public void func_71007_a(IInventory inventory) {
    }

    /** addChatComponentMessage */
    public void func_146105_b(IChatComponent message) {
        this.func_145747_a(message);
    }

    /** openGui (FML): asks the mod's GUI handler for the container on the server and opens it. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null || world.field_72995_K) {
            return;
        }
        Object element = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (element instanceof Container) {
            this.field_71070_bA = (Container) element;
        }
    }
}
