// Stand-in for Minecraft 1.7.10 (net.minecraft.item.EnumAction): what an item in use does.
package net.minecraft.item;

public enum EnumAction {
    none, block, bow
}
