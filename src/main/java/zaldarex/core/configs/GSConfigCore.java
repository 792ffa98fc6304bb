/*
 * Loads the general settings from the given file into static fields; any missing key is added with
 * its default and written back by save.
 */
package zaldarex.core.configs;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GSConfigCore
{
	public static Configuration config;

	public static boolean enableMethaneParticle;
	public static String versionCheckURL;

	/**
	 * Until this runs, the switch reads false and the URL null.
	 */
	public static void init(File file)
	{
		config = new Configuration(file);
		enableMethaneParticle = config.get(Configuration.CATEGORY_GENERAL, "enableMethaneParticle", true).getBoolean();
		versionCheckURL = config.get(Configuration.CATEGORY_GENERAL, "versionCheckURL", "").getString();
		config.save();
	}
}
