// Stand-in for Minecraft 1.7.10 (net.minecraft.util.ChatComponentText): a plain text chat message.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String field_150267_b;

    public ChatComponentText(String text) {
        this.field_150267_b = text;
    }

    /** getUnformattedText */
    public String func_150260_c() {
        return this.field_150267_b;
    }
}
