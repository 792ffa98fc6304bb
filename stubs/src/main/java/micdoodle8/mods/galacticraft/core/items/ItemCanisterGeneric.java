// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric): a canister of one fluid; the fluid amount is kept in the damage (1 is full, EMPTY is empty).
package micdoodle8.mods.galacticraft.core.items;

import net.minecraft.item.Item;

public class ItemCanisterGeneric extends Item
{
    /** The damage of an empty canister: it holds EMPTY - damage millibuckets. */
    public static final int EMPTY = 1001;

    private String allowedFluid;

    public ItemCanisterGeneric(String assetName)
    {
        this.func_77656_e(EMPTY);
        this.func_77625_d(1);
        this.func_77655_b(assetName);
    }

    public void setAllowedFluid(String fluidName)
    {
        this.allowedFluid = fluidName;
    }

    public String getAllowedFluid()
    {
        return this.allowedFluid;
    }
}
