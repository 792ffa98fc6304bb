// Stand-in for Minecraft 1.7.10 (net.minecraft.util.ChatComponentStyle): the base of the chat message kinds.
package net.minecraft.util;

public abstract class ChatComponentStyle implements IChatComponent {
}
