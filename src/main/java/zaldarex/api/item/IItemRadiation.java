package zaldarex.api.item;

/**
 * Armour that shields its wearer from a body's radiation.
 */
public interface IItemRadiation
{
}
