// Stand-in for Minecraft 1.7.10 (net.minecraft.command.ICommandSender): something that can be told chat messages.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** addChatMessage */
    void func_145747_a(IChatComponent message);
}
