/*
 * Holds static config key strings and one integer setting. syncConfig copies that setting from the
 * shared AltairSystemBodies.config into altair3 and writes the file back only when something
 * changed.
 */
package zaldarex.galaxies.milkyway.systems.AltairSystem.core.registers;

import zaldarex.galaxies.milkyway.systems.AltairSystem.AltairSystemBodies;

import net.minecraftforge.common.config.Configuration;

public class AltairConfigs extends Configuration {
	public static final String PLANETS = StringDecoder3.decode("");

	public static final String DIMIDS = StringDecoder3.decode("");
	public static final String BIOMEIDS = StringDecoder3.decode("");

	public static final String FEATURES = StringDecoder3.decode("");

	public static int altair3 = -1100;

	public static void syncConfig() {
		
		AltairSystemBodies.config.addCustomCategoryComment(StringDecoder0.decode(""), StringDecoder0.decode(""));
								
		// The current altair3 is passed as the default both when creating and when reading the
		// property, so a missing or unreadable entry yields -1100 on the first sync.
		altair3 = AltairSystemBodies.config.get(StringDecoder0.decode(""), StringDecoder0.decode(""), altair3).getInt(altair3);
		
		if (AltairSystemBodies.config.hasChanged()) {
			AltairSystemBodies.config.save();
		}
	}
}
