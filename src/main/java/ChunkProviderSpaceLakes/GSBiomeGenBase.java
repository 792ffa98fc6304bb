package ChunkProviderSpaceLakes;

// Decoder named by zaldarex.core.world.gen.WorldGenSmallLakes as ChunkProviderSpaceLakes.GSBiomeGenBase: a nested
// class cannot bear its outer class's name (ChunkProviderSpaceLakes.ChunkProviderSpaceLakes), so both stand in this package.
public class GSBiomeGenBase
{
	public static final String 円(String s)
	{
		return s;
	}
}
