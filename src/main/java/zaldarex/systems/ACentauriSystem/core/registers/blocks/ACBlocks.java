package zaldarex.systems.ACentauriSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.systems.ACentauriSystem.planets.proximaB.blocks.ProximaBBlocks;
import zaldarex.systems.ACentauriSystem.planets.proximaB.items.ItemBlocksProximaB;

import net.minecraft.block.Block;

/** The blocks of the Alpha Centauri system (Proxima b): created and registered with their item blocks at the start. */
public class ACBlocks
{
	public static Block ProximaBBlocks;

	/** Creates the blocks and registers each with its item block (preInit). */
	public static void initialize()
	{
		ProximaBBlocks = new ProximaBBlocks();

		GameRegistry.registerBlock(ProximaBBlocks, ItemBlocksProximaB.class, "ProximaBBlocks");
	}
}
