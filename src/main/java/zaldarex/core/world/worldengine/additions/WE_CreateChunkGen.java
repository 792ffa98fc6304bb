package zaldarex.core.world.worldengine.additions;

/**
 * A generator of a WE chunk provider that works on the whole chunk at once: while the chunk is created (the lists
 * createChunkGen_List) or while it is decorated in the world (the lists decorateChunkGen_List; then the data holds
 * no blocks, only the chunk provider and the chunk's position).
 */
public abstract class WE_CreateChunkGen
{
	public abstract void gen(WE_GeneratorData data);
}
