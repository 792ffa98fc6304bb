/*
 * Mod entry point that Forge Mod Loader drives through three phases. preInit reads the four config
 * files from the mod's config folder and creates the fluids, blocks, items and potions. init
 * registers the tile entities, entities, GUI handler, bodies, event handlers and rocket part
 * schematics. postInit loads the Venus crafting recipes. The preInit and init phases end by
 * handing their event to the side's proxy, which @SidedProxy chooses.
 */
package zaldarex;

import java.io.File;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import net.minecraftforge.common.MinecraftForge;

import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.core.configs.GSConfigCore;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.handler.GSLightningStormHandler;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.entities.GSEntities;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.registers.potions.GSPotions;
import zaldarex.core.util.GSAttributePlayer;
import zaldarex.galaxies.andromeda.PA99N2.core.registers.blocks.PA99N2Blocks;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.ACentauriSystemBodies;
import zaldarex.galaxies.milkyway.SolarSystem.satellites.venus.recipe.CraftingRecipeVenusSS;
import zaldarex.galaxies.milkyway.systems.AltairSystem.AltairSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicCone;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicBody;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicEngine;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicBooster;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicFins;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicOxTank;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic.SchematicTier2Rocket;
import zaldarex.systems.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

/**
 * Forge Mod Loader will not load the mod without GalacticraftCore, and it runs this mod's phases
 * after GalacticraftCore's.
 */
@Mod(modid = ZaldaRex.MODID, version = ZaldaRex.VERSION, dependencies = "required-after:GalacticraftCore")
public class ZaldaRex
{
	public static final String MODID = "zaldarex";
	/**
	 * This is also the running version that ThreadVersionCheckGS compares the server's answer
	 * against: "1.0" reads as parts 1 and 0, so "1.0.1" counts as newer.
	 */
	public static final String VERSION = "1.0";
	public static final String ASSET_PREFIX = MODID;

	@Mod.Instance(ZaldaRex.MODID)
	public static ZaldaRex instance;

	/**
	 * Forge Mod Loader sets this, by class name, to a ClientProxy on the client and a CommonProxy
	 * on a dedicated server.
	 */
	@SidedProxy(clientSide = "zaldarex.core.proxy.ClientProxy", serverSide = "zaldarex.core.proxy.CommonProxy")
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// The config files live in a zaldarex subfolder of the config directory, so this one is
		// config/zaldarex/core.conf.
		File folder = new File(event.getModConfigurationDirectory(), MODID);
		// The core config also holds versionCheckURL, the address that
		// ThreadVersionCheckGS.startCheck reads.
		GSConfigCore.init(new File(folder, "core.conf"));
		GSConfigDimensions.init(new File(folder, "dimensions.conf"));
		GSConfigEnergy.init(new File(folder, "energy.conf"));
		GSConfigSchematics.init(new File(folder, "schematics.conf"));

		GSFluids.initialize();
		GSBlocks.initialize();
		BRBlocks.initialize();
		ACBlocks.initialize();
		PA99N2Blocks.initialize();
		GSItems.initialize();
		BRItems.initialize();
		GSPotions.initialize();
		AltairSystemBodies.preInit(event);

		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Tile entities and entities are registered in init, after preInit has created the blocks
		// they belong to.
		GSBlocks.registerTileEntities();
		GSEntities.initialize();
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GSGuiHandler());
		SolarSystemBodies.init();
		ACentauriSystemBodies.init();

		FMLCommonHandler.instance().bus().register(new GSLightningStormHandler());
		MinecraftForge.EVENT_BUS.register(new GSAttributePlayer());
		// The seven rocket schematics go to Galacticraft's SchematicRegistry in this order, one
		// instance each.
		SchematicRegistry.registerSchematicRecipe(new SchematicCone());
		SchematicRegistry.registerSchematicRecipe(new SchematicBody());
		SchematicRegistry.registerSchematicRecipe(new SchematicEngine());
		SchematicRegistry.registerSchematicRecipe(new SchematicBooster());
		SchematicRegistry.registerSchematicRecipe(new SchematicFins());
		SchematicRegistry.registerSchematicRecipe(new SchematicOxTank());
		SchematicRegistry.registerSchematicRecipe(new SchematicTier2Rocket());

		// Side-specific setup runs last in this phase, after the common registrations above.
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// postInit runs once every mod has finished init, so all blocks and items exist when the
		// Venus recipes load.
		CraftingRecipeVenusSS.loadRecipes();
	}
}
