package zaldarex.core.configs;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GSConfigSchematics
{
	public static final String CATEGORY = "schematics";
	public static Configuration config;

	public static int idSchematicCone;

	public static void init(File file)
	{
		config = new Configuration(file);
		idSchematicCone = config.get(CATEGORY, "idSchematicCone", 100).getInt();
		config.save();
	}
}
