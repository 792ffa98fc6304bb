// Stand-in for Minecraft 1.7.10 (net.minecraft.item.Item): an item type with its settings and the hooks items
// override; every item gets the next id when it is made (Item ids are kept in field_150901_e).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    /** The item ids: an item's id is its index here. */
    public static final List<Item> field_150901_e = new ArrayList<Item>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static Random field_77697_d = new Random();
    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;

    public Item() {
        field_150901_e.add(this);
    }

    /** getIdFromItem */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.indexOf(item);
    }

    /** getItemById */
    public static Item func_150899_d(int id) {
        return id >= 0 && id < field_150901_e.size() ? field_150901_e.get(id) : null;
    }

    /** getItemFromBlock: the item block registered for the block (for a vanilla block, the one made with it). */
    public static Item func_150898_a(Block block) {
        for (Item item : GameRegistry.items.values()) {
            if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block) {
                return item;
            }
        }
        for (Item item : field_150901_e) {
            if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block) {
                return item;
            }
        }
        return null;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return this.field_77777_bU;
    }

    /** getMetadata: the block metadata placed for an item damage. */
    public int func_77647_b(int damage) {
        return 0;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }


    /** getHasSubtypes */
    public boolean func_77614_k() {
        return this.field_77787_bX;
    }

    /** getMaxDamage */
    public int func_77612_l() {
        return this.field_77699_b;
    }

    /** setMaxDamage */
    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    /** setContainerItem: nothing on the stand-in host crafts with the item, so the container is not kept. */
    public Item func_77642_a(Item container) {
        return this;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return "item." + this.field_77774_bZ;
    }

    /** getUnlocalizedName(ItemStack) */
    public String func_77667_c(ItemStack stack) {
        return "item." + this.field_77774_bZ;
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(this.func_77667_c(stack) + ".name").trim();
    }


    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    /** getCreativeTab */
    public CreativeTabs func_77640_w() {
        return this.field_77701_a;
    }

    /** setTextureName */
    public Item func_111206_d(String name) {
        this.field_111218_cA = name;
        return this;
    }

    /** getIconString */
    protected String func_111208_A() {
        return this.field_111218_cA == null ? "MISSING_ICON_ITEM_" + func_150891_b(this) + "_" + this.field_77774_bZ : this.field_111218_cA;
    }

    /** registerIcons */
    public void func_94581_a(IIconRegister register) {
        this.field_77791_bV = register.func_94245_a(this.func_111208_A());
    }

    /** getIconFromDamage */
    public IIcon func_77617_a(int damage) {
        return this.field_77791_bV;
    }

    /** getIconFromDamageForRenderPass */
    public IIcon func_77618_c(int damage, int pass) {
        return this.func_77617_a(damage);
    }

    /** getIconIndex */
    public IIcon func_77650_f(ItemStack stack) {
        return this.func_77617_a(stack.func_77960_j());
    }

    /** getRarity */
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.common;
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    /** getSubItems */
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** onItemRightClick */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** onItemUse */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onEaten */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** onPlayerStoppedUsing */
    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
    }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    /** onUpdate */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
    }

    /** onCreated */
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    /** onBlockDestroyed */
    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) {
        return false;
    }

    /** getIsRepairable */
    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        return false;
    }

    /** getItemAttributeModifiers */
    public Multimap func_111205_h() {
        return HashMultimap.create();
    }

    // Forge additions

    /** Nothing on the stand-in host repairs items, so the flag is not kept. */
    public Item setNoRepair() {
        return this;
    }

    public Multimap getAttributeModifiers(ItemStack stack) {
        return this.func_111205_h();
    }

    public IIcon getIcon(ItemStack stack, int pass) {
        return this.func_77618_c(stack.func_77960_j(), pass);
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return this.func_77650_f(stack);
    }

    /** The armour texture to use (null: the material's own). */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }

    /** The armour model to draw (null: the default). */
    public net.minecraft.client.model.ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot) {
        return null;
    }

    /** Called each tick for each armour piece worn. */
    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    /** Draws over the screen while the helmet is worn; nothing by default. */
    public void renderHelmetOverlay(ItemStack stack, EntityPlayer player, net.minecraft.client.gui.ScaledResolution resolution, float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
    }

    public enum ToolMaterial {
        EMERALD(1561, 8.0F, 3.0F);

        private final int field_78002_g;
        private final float field_78011_i;

        /** The mining speed is not kept: nothing on the stand-in host mines. */
        ToolMaterial(int maxUses, float efficiency, float damage) {
            this.field_78002_g = maxUses;
            this.field_78011_i = damage;
        }

        /** getMaxUses */
        public int func_77997_a() {
            return this.field_78002_g;
        }

        /** getDamageVsEntity */
        public float func_78000_c() {
            return this.field_78011_i;
        }


    }
}
