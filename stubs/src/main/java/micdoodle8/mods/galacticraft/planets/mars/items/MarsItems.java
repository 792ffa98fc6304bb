// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.mars.items.MarsItems): the Mars items; made by initItems on first use.
package micdoodle8.mods.galacticraft.planets.mars.items;

import net.minecraft.item.Item;

public class MarsItems
{
    public static Item marsItemBasic;
    /** The tier 2 rocket. */
    public static Item spaceship;

    static
    {
        initItems();
    }

    public static void initItems()
    {
        marsItemBasic = new Item().func_77627_a(true).func_77655_b("itemBasicMars");
        spaceship = new Item().func_77627_a(true).func_77625_d(1).func_77655_b("spaceshipTier2");
    }
}
