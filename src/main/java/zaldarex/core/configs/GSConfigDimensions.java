/*
 * Reads dimension IDs, biome IDs and two switches from the dimensions category of the given file
 * into static fields. Any missing key is added with its default, and the file is saved afterwards.
 */
package zaldarex.core.configs;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GSConfigDimensions
{
	/**
	 * All keys of this class are read from and written to this category, not the general one.
	 */
	public static final String CATEGORY = "dimensions";
	public static Configuration config;

	/**
	 * The defaults run from -40 to -50, one for each world, so each ID differs from the others
	 * unless the file says otherwise.
	 */
	public static int dimensionIDVenus;
	public static int dimensionIDVenusOrbit;
	public static int dimensionIDMarsOrbit;
	public static int dimensionIDMercury;
	public static int dimensionIDCeres;
	public static int dimensionIDIo;
	public static int dimensionIDEuropa;
	public static int dimensionIDGanymede;
	public static int dimensionIDCallisto;
	public static int dimensionIDTitan;
	public static int dimensionIDProximaB;

	/**
	 * The biome defaults are 200 and 201.
	 */
	public static int biomeIDSpace;
	public static int biomeIDSpaceLowHills;

	/**
	 * Both switches default to true.
	 */
	public static boolean enableVenusSS;
	public static boolean enableMarsSS;

	/**
	 * Must run before any field here is read; until then, every ID is 0 and both switches are
	 * false.
	 */
	public static void init(File file)
	{
		config = new Configuration(file);
		dimensionIDVenus = config.get(CATEGORY, "dimensionIDVenus", -40).getInt();
		dimensionIDVenusOrbit = config.get(CATEGORY, "dimensionIDVenusOrbit", -41).getInt();
		dimensionIDMarsOrbit = config.get(CATEGORY, "dimensionIDMarsOrbit", -42).getInt();
		dimensionIDMercury = config.get(CATEGORY, "dimensionIDMercury", -43).getInt();
		dimensionIDCeres = config.get(CATEGORY, "dimensionIDCeres", -44).getInt();
		dimensionIDIo = config.get(CATEGORY, "dimensionIDIo", -45).getInt();
		dimensionIDEuropa = config.get(CATEGORY, "dimensionIDEuropa", -46).getInt();
		dimensionIDGanymede = config.get(CATEGORY, "dimensionIDGanymede", -47).getInt();
		dimensionIDCallisto = config.get(CATEGORY, "dimensionIDCallisto", -48).getInt();
		dimensionIDTitan = config.get(CATEGORY, "dimensionIDTitan", -49).getInt();
		dimensionIDProximaB = config.get(CATEGORY, "dimensionIDProximaB", -50).getInt();
		biomeIDSpace = config.get(CATEGORY, "biomeIDSpace", 200).getInt();
		biomeIDSpaceLowHills = config.get(CATEGORY, "biomeIDSpaceLowHills", 201).getInt();
		enableVenusSS = config.get(CATEGORY, "enableVenusSS", true).getBoolean();
		enableMarsSS = config.get(CATEGORY, "enableMarsSS", true).getBoolean();
		config.save();
	}
}
