package zaldarex.core.world.gen;

import zaldarex.core.configs.GSConfigDimensions;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * The biomes of the airless bodies: the flat space biome and its low hills. Nothing spawns in them
 * and it never rains there.
 */
public class GSBiomeGenBase extends BiomeGenBase
{
	public static final BiomeGenBase GSSpace = new GSBiomeGenBase(GSConfigDimensions.biomeIDSpace, 0.1F, 0.2F).func_76735_a("GSSpace");
	public static final BiomeGenBase GSSpaceLowHills = new GSBiomeGenBase(GSConfigDimensions.biomeIDSpaceLowHills, 0.45F, 0.3F).func_76735_a("GSSpaceLowHills");

	public GSBiomeGenBase(int biomeID, float rootHeight, float heightVariation)
	{
		super(biomeID);
		this.field_76761_J.clear();
		this.field_76762_K.clear();
		this.field_76755_L.clear();
		this.field_82914_M.clear();
		this.field_76751_G = 0.0F;
		this.field_76748_D = rootHeight;
		this.field_76749_E = heightVariation;
		this.func_76745_m();
	}
}
