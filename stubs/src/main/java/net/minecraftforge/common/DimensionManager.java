// Stand-in for Forge 1.7.10 (net.minecraftforge.common.DimensionManager): the provider types by id, the dimensions
// (dimension id -> provider type) and their worlds once made.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    /** Provider classes by provider type id. */
    public static final Map<Integer, Class<? extends WorldProvider>> providers = new LinkedHashMap<Integer, Class<? extends WorldProvider>>();
    /** Provider type id by dimension id. */
    public static final Map<Integer, Integer> dimensions = new LinkedHashMap<Integer, Integer>();
    /** The worlds made for the dimensions. */
    public static final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();

    /** Registers the provider class under the id; false when the id is taken (the stand-in host keeps every world
     *  loaded, so keepLoaded is not kept). */
    public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        if (providers.containsKey(id)) {
            return false;
        }
        providers.put(id, provider);
        return true;
    }

    /** Registers the dimension with its provider type; an id registered twice is an error, as in Forge. */
    public static void registerDimension(int id, int providerType) {
        if (!providers.containsKey(providerType)) {
            throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, provider type %d does not exist", id, providerType));
        }
        if (dimensions.containsKey(id)) {
            throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, One is already registered", id));
        }
        dimensions.put(id, providerType);
    }

    public static boolean isDimensionRegistered(int dim) {
        return dimensions.containsKey(dim);
    }

    public static int getProviderType(int dim) {
        if (!dimensions.containsKey(dim)) {
            throw new IllegalArgumentException(String.format("Could not get provider type for dimension %d, does not exist", dim));
        }
        return dimensions.get(dim);
    }

    /** A new provider for the dimension, its dimension id set. */
    public static WorldProvider createProviderFor(int dim) {
        try {
            WorldProvider provider = providers.get(getProviderType(dim)).newInstance();
            provider.setDimension(dim);
            return provider;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(String.format("An error occured trying to create an instance of WorldProvider %d (%s)", dim, providers.get(getProviderType(dim))), e);
        }
    }

    /** Makes the dimension's world (with a new provider). */
    public static void initDimension(int dim) {
        if (!worlds.containsKey(dim)) {
            worlds.put(dim, new WorldServer(createProviderFor(dim)));
        }
    }

    /** The dimension's world, null until it is made. */
    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }
}
