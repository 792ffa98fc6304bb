// Stand-in for Minecraft 1.7.10 (net.minecraft.util.EnumChatFormatting): the chat colours the mod names, each written as
// the section sign and its code.
package net.minecraft.util;

public enum EnumChatFormatting {
    DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), AQUA('b');

    private final String field_96303_A;

    EnumChatFormatting(char code) {
        this.field_96303_A = "\u00a7" + code;
    }

    public String toString() {
        return this.field_96303_A;
    }
}
