package zaldarex.core.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.block.Block;

public class CommonProxy
{
	public void preInit(FMLPreInitializationEvent event)
	{
	}

	public void init(FMLInitializationEvent event)
	{
	}

	/** Particles are drawn on the client only. */
	public void spawnParticle(String particleID, Vector3 position, Vector3 motion, Object[] otherInfo)
	{
	}

	/** Render type of a block with its own renderer; the server has none. */
	public int getBlockRender(Block block)
	{
		return -1;
	}
}
