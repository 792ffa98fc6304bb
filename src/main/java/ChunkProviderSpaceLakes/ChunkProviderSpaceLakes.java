package ChunkProviderSpaceLakes;

// Decoder named by zaldarex.core.world.gen.WorldGenSmallLakes as ChunkProviderSpaceLakes.ChunkProviderSpaceLakes.
public class ChunkProviderSpaceLakes
{
	public static final String 懚(String s)
	{
		return s;
	}
}
