// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.ItemOilCanister): the canister of oil.
package micdoodle8.mods.galacticraft.core.items;

public class ItemOilCanister extends ItemCanisterGeneric
{
    public ItemOilCanister(String assetName)
    {
        super(assetName);
        this.setAllowedFluid("oil");
    }
}
