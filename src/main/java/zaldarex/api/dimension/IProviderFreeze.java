package zaldarex.api.dimension;

/**
 * Marks a world provider whose world is frozen.
 */
public interface IProviderFreeze
{
}
