// Stand-in for Minecraft 1.7.10 (net.minecraft.util.EnumChatFormatting): the chat colours and styles, each written as
// the section sign and its code.
package net.minecraft.util;

public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final String field_96303_A;

    EnumChatFormatting(char code) {
        this.field_96303_A = "\u00a7" + code;
    }

    public String toString() {
        return this.field_96303_A;
    }
}
