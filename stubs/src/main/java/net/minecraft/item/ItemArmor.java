// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemArmor): a piece of armour of a material for one slot.
package net.minecraft.item;

public class ItemArmor extends Item {
    /** armorType: 0 helmet, 1 plate, 2 legs, 3 boots. */
    public final int field_77881_a;
    /** damageReduceAmount */
    public final int field_77879_b;
    private final ArmorMaterial field_77878_bZ;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.field_77878_bZ = material;
        this.field_77881_a = armorType;
        this.field_77879_b = material.func_78044_b(armorType);
        this.func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    /** hasColor: only cloth armour is dyed, through its display tag. */
    public boolean func_82816_b_(ItemStack stack) {
        return this.field_77878_bZ == ArmorMaterial.CLOTH && stack.func_77942_o() && stack.func_77978_p().func_74764_b("display")
                && stack.func_77978_p().func_74775_l("display").func_74764_b("color");
    }

    /** getColor: the dye colour of cloth armour, -1 for others. */
    public int func_82814_b(ItemStack stack) {
        if (this.field_77878_bZ != ArmorMaterial.CLOTH) {
            return -1;
        }
        if (stack.func_77942_o() && stack.func_77978_p().func_74775_l("display").func_74764_b("color")) {
            return stack.func_77978_p().func_74775_l("display").func_74762_e("color");
        }
        return 10511680;
    }

    public enum ArmorMaterial {
        CLOTH(5, new int[] {1, 3, 2, 1}),
        IRON(15, new int[] {2, 6, 5, 2});

        private static final int[] maxDamageArray = new int[] {11, 16, 15, 13};
        private final int field_78048_f;
        private final int[] field_78049_g;

        ArmorMaterial(int durability, int[] reduction) {
            this.field_78048_f = durability;
            this.field_78049_g = reduction;
        }

        /** getDurability */
        public int func_78046_a(int armorType) {
            return maxDamageArray[armorType] * this.field_78048_f;
        }

        /** getDamageReductionAmount */
        public int func_78044_b(int armorType) {
            return this.field_78049_g[armorType];
        }
    }
}
