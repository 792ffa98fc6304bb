/*
 * Creates one PA99N2BBlocks instance, keeps it in a static field, and registers it through FML's
 * GameRegistry under a name decoded by PA99N2Blocks$1.
 */
package zaldarex.galaxies.andromeda.PA99N2.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.galaxies.andromeda.PA99N2.planets.PA99N2B.blocks.PA99N2BBlocks;

public class PA99N2Blocks {

	public static PA99N2BBlocks PA99N2BBlocks;
	
	public static void initialize()
	{
		PA99N2BBlocks = new PA99N2BBlocks();
		
	    GameRegistry.registerBlock(PA99N2BBlocks, PA99N2Blocks$1.decrypt(""));
	}
}
