// Stand-in for FML 1.7.10 (cpw.mods.fml.client.FMLClientHandler): hands out the client the host holds.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	public Minecraft getClient()
	{
		return Minecraft.func_71410_x();
	}

	public WorldClient getWorldClient()
	{
		Minecraft client = this.getClient();
		return client == null ? null : client.field_71441_e;
	}
}
