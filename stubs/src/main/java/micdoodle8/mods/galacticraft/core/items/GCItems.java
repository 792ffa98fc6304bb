// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.GCItems): the core items; made by initItems on first use, the fuel bucket registered as a container of fuel.
package micdoodle8.mods.galacticraft.core.items;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;

/**
 * Builds plain and subtype items, two oxygen tanks and two canisters when the class first loads,
 * and registers a filled fuel bucket that empties to the vanilla bucket; each further initItems
 * call replaces every field and registers the bucket again.
 */
public class GCItems
{
    public static Item basicItem;
    public static Item rocketEngine;
    public static Item partFins;
    public static Item partNoseCone;
    public static Item partBuggy;
    public static Item rocketTier1;
    public static Item oxygenConcentrator;
    public static Item oxygenFan;
    public static Item oxygenVent;
    public static Item oxTankLight;
    public static Item oxTankHeavy;
    public static Item sensorGlasses;
    public static Item meteoricIronRaw;
    public static Item canister;
    public static Item fuelCanister;
    public static Item oilCanister;
    public static Item bucketFuel;

    static
    {
        initItems();
    }

    public static void initItems()
    {
        basicItem = new Item().func_77627_a(true).func_77655_b("basicItem");
        rocketEngine = new Item().func_77627_a(true).func_77655_b("engine");
        partFins = new Item().func_77655_b("rocketFins");
        partNoseCone = new Item().func_77655_b("noseCone");
        partBuggy = new Item().func_77627_a(true).func_77655_b("buggymat");
        rocketTier1 = new Item().func_77627_a(true).func_77625_d(1).func_77655_b("spaceship");
        oxygenConcentrator = new Item().func_77655_b("oxygenConcentrator");
        oxygenFan = new Item().func_77655_b("oxygenFan");
        oxygenVent = new Item().func_77655_b("oxygenVent");
        oxTankLight = new ItemOxygenTank(1, "oxygenTankLightFull");
        oxTankHeavy = new ItemOxygenTank(3, "oxygenTankHeavyFull");
        sensorGlasses = new Item().func_77625_d(1).func_77655_b("sensorGlasses");
        meteoricIronRaw = new Item().func_77655_b("meteoricIronRaw");
        canister = new Item().func_77627_a(true).func_77655_b("canister");
        fuelCanister = new ItemCanisterGeneric("fuelCanisterPartial");
        ((ItemCanisterGeneric) fuelCanister).setAllowedFluid("fuel");
        oilCanister = new ItemOilCanister("oilCanisterPartial");
        bucketFuel = new Item().func_77625_d(1).func_77655_b("bucketFuel");
        FluidContainerRegistry.registerFluidContainer(GalacticraftCore.fluidFuel, new ItemStack(bucketFuel), FluidContainerRegistry.EMPTY_BUCKET);
    }
}
