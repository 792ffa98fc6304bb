/*
 * Loads seven schematic ids from the "schematics" category of a Forge config file into static int
 * fields. Missing keys are created with the defaults 100 to 106 and then saved, so the file lists
 * them. The fields hold 0 until init runs.
 */
package zaldarex.core.configs;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GSConfigSchematics
{
	public static final String CATEGORY = "schematics";
	public static Configuration config;

	public static int idSchematicCone;
	public static int idSchematicBody;
	public static int idSchematicEngine;
	public static int idSchematicBooster;
	public static int idSchematicFins;
	public static int idSchematicOxTank;
	public static int idSchematicTier2Rocket;

	public static void init(File file)
	{
		config = new Configuration(file);
		// The defaults run one apart, from cone 100 to tier 2 rocket 106; values found in the file
		// are taken as written.
		idSchematicCone = config.get(CATEGORY, "idSchematicCone", 100).getInt();
		idSchematicBody = config.get(CATEGORY, "idSchematicBody", 101).getInt();
		idSchematicEngine = config.get(CATEGORY, "idSchematicEngine", 102).getInt();
		idSchematicBooster = config.get(CATEGORY, "idSchematicBooster", 103).getInt();
		idSchematicFins = config.get(CATEGORY, "idSchematicFins", 104).getInt();
		idSchematicOxTank = config.get(CATEGORY, "idSchematicOxTank", 105).getInt();
		idSchematicTier2Rocket = config.get(CATEGORY, "idSchematicTier2Rocket", 106).getInt();
		config.save();
	}
}
