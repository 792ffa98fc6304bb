package zaldarex.api.item;

/**
 * Armour that keeps its wearer pressurised: a body's pressure does not hurt a player who wears it.
 */
public interface IItemPressurized
{
}
