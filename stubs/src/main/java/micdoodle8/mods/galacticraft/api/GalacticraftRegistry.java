// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.GalacticraftRegistry): keeps the teleport types by world provider class, the space station kinds and the dungeon loot by tier.
package micdoodle8.mods.galacticraft.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProvider;

public class GalacticraftRegistry
{
    public static final Map<Class<? extends WorldProvider>, ITeleportType> teleportTypeMap = new HashMap<Class<? extends WorldProvider>, ITeleportType>();
    public static final List<SpaceStationType> spaceStations = new ArrayList<SpaceStationType>();
    public static final Map<Integer, List<ItemStack>> dungeonLootMap = new HashMap<Integer, List<ItemStack>>();

    public static void registerTeleportType(Class<? extends WorldProvider> clazz, ITeleportType type)
    {
        teleportTypeMap.put(clazz, type);
    }

    /** A second kind for the same dimension replaces the first. */
    public static void registerSpaceStation(SpaceStationType type)
    {
        for (int i = 0; i < spaceStations.size(); i++)
        {
            if (spaceStations.get(i).spaceStationID == type.spaceStationID)
            {
                spaceStations.set(i, type);
                return;
            }
        }
        spaceStations.add(type);
    }

    /** The loot of the given tier's dungeons (an empty list until some is added). */
    public static List<ItemStack> getDungeonLoot(int tier)
    {
        List<ItemStack> loot = dungeonLootMap.get(tier);
        if (loot == null)
        {
            loot = new ArrayList<ItemStack>();
            dungeonLootMap.put(tier, loot);
        }
        return loot;
    }
}
