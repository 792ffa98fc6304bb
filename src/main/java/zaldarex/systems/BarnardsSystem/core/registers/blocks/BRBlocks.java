package zaldarex.systems.BarnardsSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockStalactite;
import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemBlockStalactites;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockDirt;
import zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockGrass;
import zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockLog;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/** The blocks of Barnard's system (Barnarda C): created and registered with their item blocks at the start. */
public class BRBlocks
{
	public static Block BarnardaCDirt;
	public static Block BarnardaCGrass;
	public static Block BarnardaCLog;
	public static Block BarnardaCStalactites;

	/** Creates the blocks and registers each with its item block (preInit). */
	public static void initialize()
	{
		BarnardaCDirt = new BarnardaCBlockDirt();
		BarnardaCGrass = new BarnardaCBlockGrass();
		BarnardaCLog = new BarnardaCBlockLog();
		BarnardaCStalactites = new BarnardaCBlockStalactite();

		GameRegistry.registerBlock(BarnardaCDirt, ItemBlock.class, "BarnardaCDirt");
		GameRegistry.registerBlock(BarnardaCGrass, ItemBlock.class, "BarnardaCGrass");
		GameRegistry.registerBlock(BarnardaCLog, ItemBlock.class, "BarnardaCLog");
		GameRegistry.registerBlock(BarnardaCStalactites, ItemBlockStalactites.class, "BarnardaCStalactites");
	}

	/** Registers the tile entities of the blocks (init). */
	public static void registerTileEntities()
	{
		GameRegistry.registerTileEntity(TileEntityBlockStalactite.class, "BarnardaCStalactite");
	}
}
