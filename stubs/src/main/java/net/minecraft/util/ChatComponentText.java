// Stand-in for Minecraft 1.7.10 (net.minecraft.util.ChatComponentText): a plain text chat message (the text is not
// kept: nothing on the stand-in host reads it).
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    public ChatComponentText(String text) {
    }
}
