// Stand-in for Minecraft 1.7.10 (net.minecraft.server.MinecraftServer): the server this host runs; it is dedicated
// when the host runs on the server side (FML's side), integrated on the client side.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class MinecraftServer {
    private static final MinecraftServer field_71309_l = new MinecraftServer();

    /** getServer */
    public static MinecraftServer func_71276_C() {
        return field_71309_l;
    }

    /** isDedicatedServer */
    public boolean func_71262_S() {
        return FMLCommonHandler.instance().getSide() == Side.SERVER;
    }
}
