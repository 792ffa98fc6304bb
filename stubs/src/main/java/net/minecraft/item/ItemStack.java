// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemStack): an item, a stack size, a damage and an NBT tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    /** stackSize */
    public int field_77994_a;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int field_77991_e;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.field_77991_e = damage < 0 ? 0 : damage;
    }

    private ItemStack() {
    }

    /** loadItemStackFromNBT: null when the tag names no known item. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.func_77963_c(tag);
        return stack.func_77973_b() != null ? stack : null;
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(this.field_151002_e));
        tag.func_74774_a("Count", (byte) this.field_77994_a);
        tag.func_74777_a("Damage", (short) this.field_77991_e);
        if (this.field_77990_d != null) {
            tag.func_74782_a("tag", this.field_77990_d);
        }
        return tag;
    }

    /** readFromNBT */
    public void func_77963_c(NBTTagCompound tag) {
        this.field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        this.field_77994_a = tag.func_74771_c("Count");
        this.field_77991_e = tag.func_74765_d("Damage");
        if (this.field_77991_e < 0) {
            this.field_77991_e = 0;
        }
        // The game reads this key only when it holds a compound; this stub takes any tag under it,
        // and a non-compound one becomes a new empty compound.
        if (tag.func_74764_b("tag")) {
            this.field_77990_d = tag.func_74775_l("tag");
        }
    }

    /** splitStack: takes up to amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(this.field_151002_e, amount, this.field_77991_e);
        if (this.field_77990_d != null) {
            split.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        }
        this.field_77994_a -= amount;
        return split;
    }

    /** getItem */
    public Item func_77973_b() {
        return this.field_151002_e;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return this.field_151002_e.func_77639_j();
    }

    /** getItemDamage */
    public int func_77960_j() {
        return this.field_77991_e;
    }

    /** setItemDamage */
    public void func_77964_b(int damage) {
        this.field_77991_e = damage < 0 ? 0 : damage;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return this.field_151002_e.func_77612_l();
    }

    /** damageItem: wears the stack; it breaks (loses one item) when its damage passes the maximum. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            return;
        }
        if (this.func_77958_k() <= 0) {
            return;
        }
        // Unlike the game, this stub ignores the Unbreaking enchantment, so every point of amount
        // adds damage, and a stack that breaks shows no breaking effect and records no statistic.
        this.field_77991_e += amount;
        if (this.field_77991_e > this.func_77958_k()) {
            --this.field_77994_a;
            if (this.field_77994_a < 0) {
                this.field_77994_a = 0;
            }
            this.field_77991_e = 0;
        }
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return this.field_77990_d != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** getItemUseAction */
    public EnumAction func_77975_n() {
        return this.field_151002_e.func_77661_b(this);
    }

    /** getMaxItemUseDuration */
    public int func_77988_m() {
        return this.field_151002_e.func_77626_a(this);
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(this.field_151002_e, this.field_77994_a, this.field_77991_e);
        if (this.field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** isItemEqual: same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && this.field_151002_e == other.field_151002_e && this.field_77991_e == other.field_77991_e;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: both null, or same item, size, damage and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.field_77994_a != b.field_77994_a || a.field_151002_e != b.field_151002_e || a.field_77991_e != b.field_77991_e) {
            return false;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }
}
