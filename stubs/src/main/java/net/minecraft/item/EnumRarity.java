// Stand-in for Minecraft 1.7.10 (net.minecraft.item.EnumRarity): an item's rarity.
package net.minecraft.item;

public enum EnumRarity {
    common, rare
}
