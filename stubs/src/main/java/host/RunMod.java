// Stand-in host: does FML's part in loading the mod on this stand-in of Minecraft 1.7.10 / Forge / FML.
// It creates the @Mod class, fills its @Mod.Instance and @SidedProxy fields, builds the lifecycle events and calls
// the @Mod.EventHandler methods in order (preInit, init, postInit), then prints what got registered.
// Run: mvn -q compile exec:java      (optional argument: "client" to load with the client proxy)
package host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import codechicken.nei.api.API;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;

public class RunMod {
    public static final String MOD_CLASS = "zaldarex.ZaldaRex";

    /** Loads the mod as FML does and hands back its instance. */
    public static Object load(File configDir, Side side) throws Exception {
        FMLCommonHandler.instance().side = side;
        if (side == Side.CLIENT && Minecraft.func_71410_x() == null) {
            new Minecraft();
        }
        Class<?> modClass = Class.forName(MOD_CLASS);
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalStateException(MOD_CLASS + " is no @Mod class");
        }
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                // Every @Mod.Instance field gets this mod whatever its value; FML reads a
                // non-empty value as another mod's id and puts that mod's instance there.
                field.set(null, mod);
            }
            SidedProxy sided = field.getAnnotation(SidedProxy.class);
            if (sided != null) {
                field.set(null, Class.forName(side == Side.CLIENT ? sided.clientSide() : sided.serverSide()).newInstance());
            }
        }
        // Only these three stages run; FML first sends an FMLConstructionEvent to the
        // @Mod.EventHandler methods, which this host never builds.
        Object[] events = { new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(), new FMLPostInitializationEvent() };
        for (Object event : events) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
        return mod;
    }

    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && "client".equalsIgnoreCase(args[0]) ? Side.CLIENT : Side.SERVER;
        File configDir = Files.createTempDirectory("config").toFile();
        Object mod = load(configDir, side);
        System.out.println("Loaded " + mod.getClass().getName() + " on the " + side + " side, configs in " + configDir);
        print("blocks", GameRegistry.blocks.values());
        print("items", GameRegistry.items.values());
        print("fluids", FluidRegistry.fluids);
        print("tile entities", GameRegistry.tileEntities.values());
        List<Class<?>> entities = new ArrayList<Class<?>>();
        for (EntityRegistry.EntityRegistration registration : EntityRegistry.registrations) entities.add(registration.entityClass);
        print("entities", entities);
        print("GUI handlers", NetworkRegistry.INSTANCE.guiHandlers.values());
        print("Forge event handlers", MinecraftForge.EVENT_BUS.listeners);
        print("FML event handlers", FMLCommonHandler.instance().bus().listeners);
        print("block renderers", RenderingRegistry.blockRenderers.values());
        print("tile entity renderers", TileEntityRendererDispatcher.field_147556_a.field_147559_m.values());
        List<Object> bodies = new ArrayList<Object>(GalaxyRegistry.solarSystems.values());
        bodies.addAll(GalaxyRegistry.planets.values()); bodies.addAll(GalaxyRegistry.moons.values()); bodies.addAll(GalaxyRegistry.satellites.values());
        print("bodies", bodies);
        print("dimensions", DimensionManager.providers.values());
        print("space stations", GalacticraftRegistry.spaceStations);
        print("schematic pages", SchematicRegistry.schematicRecipes);
        print("NEI recipe pages", API.craftingHandlers);
    }

    static void print(String what, Collection<?> entries) {
        System.out.println(what + ": " + entries.size());
        for (Object entry : entries) {
            System.out.println("  " + (entry instanceof Class ? ((Class<?>) entry).getName() : entry.getClass().getName()));
        }
    }
}
