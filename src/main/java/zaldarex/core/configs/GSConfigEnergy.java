/*
 * Loads seven energy coefficients from the "energy" category of a Forge config file into static
 * float fields. The fields stay 0 until init runs. Each key missing from the file is created with
 * 1.0, and the closing save writes those keys back, so the file lists every option after the first
 * run.
 */
package zaldarex.core.configs;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GSConfigEnergy
{
	public static final String CATEGORY = "energy";
	public static Configuration config;

	public static float coefficientWindTurbine;
	public static float coefficientSolarPanel;
	public static float coefficientSolarWindPanel;
	public static float coefficientFuelGenerator;
	public static float coefficientNuclearGenerator;
	public static float coefficientThermodynamicGenerator;
	public static float coefficientSpeedRocketAssembly;

	public static void init(File file)
	{
		config = new Configuration(file);
		// Each value is read as a double and then narrowed to float, so 1.0 stays exactly 1.0 and
		// 1.5 stays 1.5.
		coefficientWindTurbine = (float) config.get(CATEGORY, "coefficientWindTurbine", 1.0D).getDouble();
		coefficientSolarPanel = (float) config.get(CATEGORY, "coefficientSolarPanel", 1.0D).getDouble();
		coefficientSolarWindPanel = (float) config.get(CATEGORY, "coefficientSolarWindPanel", 1.0D).getDouble();
		coefficientFuelGenerator = (float) config.get(CATEGORY, "coefficientFuelGenerator", 1.0D).getDouble();
		coefficientNuclearGenerator = (float) config.get(CATEGORY, "coefficientNuclearGenerator", 1.0D).getDouble();
		coefficientThermodynamicGenerator = (float) config.get(CATEGORY, "coefficientThermodynamicGenerator", 1.0D).getDouble();
		coefficientSpeedRocketAssembly = (float) config.get(CATEGORY, "coefficientSpeedRocketAssembly", 1.0D).getDouble();
		// Without this save, keys that get just created exist only in memory and the file stays
		// without them.
		config.save();
	}
}
