// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems): the asteroid items and the canisters of liquid gases; made by initItems on first use, which registers liquid nitrogen with the fluid registry.
package micdoodle8.mods.galacticraft.planets.asteroids.items;

import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import net.minecraft.item.Item;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class AsteroidsItems
{
    public static Item basicItem;
    public static Item canisterLOX;
    public static Item canisterLN2;
    public static Item methaneCanister;

    static
    {
        initItems();
    }

    public static void initItems()
    {
        basicItem = new Item().func_77627_a(true).func_77655_b("itemBasicAsteroids");
        canisterLOX = canister("canisterLOX", "liquidoxygen");
        FluidRegistry.registerFluid(new Fluid("liquidnitrogen"));
        canisterLN2 = canister("canisterLN2", "liquidnitrogen");
        methaneCanister = canister("methaneCanisterPartial", "methane");
    }

    private static Item canister(String name, String fluid)
    {
        ItemCanisterGeneric canister = new ItemCanisterGeneric(name);
        canister.setAllowedFluid(fluid);
        return canister;
    }
}
