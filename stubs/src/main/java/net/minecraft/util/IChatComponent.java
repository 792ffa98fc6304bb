// Stand-in for Minecraft 1.7.10 (net.minecraft.util.IChatComponent): a chat message.
package net.minecraft.util;

public interface IChatComponent {
}
