/*
 * Maps a GUI id and a world position to the object FML shows for it: the server side builds a
 * container and the client side a screen. For the machine id, both sides look up the tile entity
 * at the position and walk an instanceof chain in getMachineContainer or getMachineScreen. The
 * container or screen is built for the first tile class that matches. The alien trade id skips the
 * world and builds from the player's field_71071_by alone. Any other id, an empty position or an
 * unlisted tile gives null, so nothing is shown.
 */
package zaldarex.core.handler;

import cpw.mods.fml.common.network.IGuiHandler;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAdvOxygenSealer;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiPortableNuclearReactor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiSolarWind;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvOxygenSealer;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerHydroponicBase;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerLiquidExtractor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerPortableNuclearReactor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerRadiationStabiliser;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerRocketAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityLiquidExtractor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityPortableNuclearReactor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityRadiationStabiliser;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityRocketAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiFuelGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiHydroponicBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiOxStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiThermodynamicReactor;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerConverterSurface;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerGravitationModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerThermodynamicReactor;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityAdvOxygenSealer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityLiquidSeparator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityThermodynamicReactor;
import zaldarex.systems.SolarSystem.planets.overworld.gui.GuiStorageModule;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerLiquidSeparator;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerSolarPanel;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.systems.SolarSystem.moons.moon.gui.GuiAlienTrade;
import zaldarex.systems.SolarSystem.moons.moon.inventory.ContainerAlienTrade;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Opens the mod's screens. The machine blocks open theirs with the id -1 at their position: the server side gets the
 * container of the machine found there, the client side its screen.
 */
public class GSGuiHandler implements IGuiHandler
{
    /**
     * The id the machine blocks pass when opening their screens; the tile found at the given
     * coordinates decides which container and screen are built, so one id serves every machine.
     */
    public static final int MACHINE_GUI_ID = -1;
    /** The alien trade of the Moon: opened anywhere, it holds no tile. */
    public static final int ALIEN_TRADE_GUI_ID = 1;

    /**
     * Called on the server side when a GUI is opened through this handler; the returned object is
     * the container the server keeps for that player.
     */
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // The id is checked before any lookup, so an unknown id never touches the world.
        if (ID == MACHINE_GUI_ID)
        {
            // Whatever the world returns for x, y, z goes straight to getMachineContainer; a null
            // tile fails every instanceof check there and yields null.
            return getMachineContainer(player, world.func_147438_o(x, y, z));
        }
        else if (ID == ALIEN_TRADE_GUI_ID)
        {
            // The coordinates and the world are ignored here; only the player's field_71071_by
            // feeds the trade container, so the same id works from any position.
            return new ContainerAlienTrade(player.field_71071_by);
        }

        // Null for an id this handler does not know; FML then opens nothing on this side.
        return null;
    }

    /**
     * Client counterpart of getServerGuiElement: for each id it must build the screen that matches
     * the container the server built, so both methods test the ids in the same way and order.
     */
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        if (ID == MACHINE_GUI_ID)
        {
            // Same lookup as on the server side; for example, id -1 at a fuel generator builds
            // ContainerFuelGenerator on the server and GuiFuelGenerator here.
            return getMachineScreen(player, world.func_147438_o(x, y, z));
        }
        else if (ID == ALIEN_TRADE_GUI_ID)
        {
            // Mirrors the server branch: built from the player's field_71071_by, with no tile and
            // no use of x, y, z.
            return new GuiAlienTrade(player.field_71071_by);
        }

        // Null here, as on the server, for an unknown id.
        return null;
    }

    /** The container of the machine tile, or null where the tile is none of the machines. */
    public static Object getMachineContainer(EntityPlayer player, TileEntity tile)
    {
        // The first match wins. Each branch tests the tile against one class, so if one listed
        // class extended another, only the earlier check would ever be reached for the subclass. A
        // new machine needs a branch here and, if it has a screen, one in getMachineScreen at the
        // matching place.
        if (tile instanceof TileEntityWindTurbine)
        {
            // Each branch passes the player's field_71071_by and the tile cast to the class just
            // tested; the cast cannot fail because the instanceof check comes before it.
            return new ContainerWindTurbine(player.field_71071_by, (TileEntityWindTurbine) tile);
        }
        else if (tile instanceof TileEntitySolarPanel)
        {
            return new ContainerSolarPanel(player.field_71071_by, (TileEntitySolarPanel) tile);
        }
        else if (tile instanceof TileEntitySolarWind)
        {
            return new ContainerSolarWind(player.field_71071_by, (TileEntitySolarWind) tile);
        }
        else if (tile instanceof TileEntityFuelGenerator)
        {
            return new ContainerFuelGenerator(player.field_71071_by, (TileEntityFuelGenerator) tile);
        }
        else if (tile instanceof TileEntityAdvFuelLoader)
        {
            return new ContainerAdvFuelLoader(player.field_71071_by, (TileEntityAdvFuelLoader) tile);
        }
        else if (tile instanceof TileEntityAdvOxygenSealer)
        {
            return new ContainerAdvOxygenSealer(player.field_71071_by, (TileEntityAdvOxygenSealer) tile);
        }
        else if (tile instanceof TileEntityOxStorageModule)
        {
            // Tested before TileEntityStorageModule: if the oxygen module extended the plain
            // storage module, this order is what would keep it on its own container.
            return new ContainerOxStorageModule(player.field_71071_by, (TileEntityOxStorageModule) tile);
        }
        else if (tile instanceof TileEntityStorageModule)
        {
            return new ContainerStorageModule(player.field_71071_by, (TileEntityStorageModule) tile);
        }
        else if (tile instanceof TileEntityAssemblyMachine)
        {
            // The assembly machine and the rocket assembly machine are tested separately. The
            // plain one comes first, so the same ordering concern applies if one extends the
            // other.
            return new ContainerAssemblyMachine(player.field_71071_by, (TileEntityAssemblyMachine) tile);
        }
        else if (tile instanceof TileEntityRocketAssemblyMachine)
        {
            return new ContainerRocketAssemblyMachine(player.field_71071_by, (TileEntityRocketAssemblyMachine) tile);
        }
        else if (tile instanceof TileEntityRecycler)
        {
            return new ContainerRecycler(player.field_71071_by, (TileEntityRecycler) tile);
        }
        else if (tile instanceof TileEntityHydroponicBase)
        {
            return new ContainerHydroponicBase(player.field_71071_by, (TileEntityHydroponicBase) tile);
        }
        else if (tile instanceof TileEntityLiquidExtractor)
        {
            return new ContainerLiquidExtractor(player.field_71071_by, (TileEntityLiquidExtractor) tile);
        }
        else if (tile instanceof TileEntityLiquidSeparator)
        {
            return new ContainerLiquidSeparator(player.field_71071_by, (TileEntityLiquidSeparator) tile);
        }
        else if (tile instanceof TileEntityThermodynamicReactor)
        {
            return new ContainerThermodynamicReactor(player.field_71071_by, (TileEntityThermodynamicReactor) tile);
        }
        else if (tile instanceof TileEntityPortableNuclearReactor)
        {
            return new ContainerPortableNuclearReactor(player.field_71071_by, (TileEntityPortableNuclearReactor) tile);
        }
        else if (tile instanceof TileEntityRadiationStabiliser)
        {
            return new ContainerRadiationStabiliser(player.field_71071_by, (TileEntityRadiationStabiliser) tile);
        }
        else if (tile instanceof TileEntityGravitationModule)
        {
            return new ContainerGravitationModule(player.field_71071_by, (TileEntityGravitationModule) tile);
        }
        else if (tile instanceof TileEntityConverterSurface)
        {
            return new ContainerConverterSurface(player.field_71071_by, (TileEntityConverterSurface) tile);
        }

        // Reached by a null tile and by any tile outside the nineteen tested classes; the server
        // then opens no container for the machine id.
        return null;
    }

    /** The screen of the machine tile, or null where the machine has no screen of its own. */
    public static Object getMachineScreen(EntityPlayer player, TileEntity tile)
    {
        // Tests twelve of the machine classes. Each also has a branch in getMachineContainer, in
        // the same relative order, and each screen is built from the same two arguments as its
        // container.
        if (tile instanceof TileEntityWindTurbine)
        {
            // Example: a wind turbine tile gives GuiWindTurbine here and ContainerWindTurbine on
            // the server.
            return new GuiWindTurbine(player.field_71071_by, (TileEntityWindTurbine) tile);
        }
        else if (tile instanceof TileEntitySolarWind)
        {
            return new GuiSolarWind(player.field_71071_by, (TileEntitySolarWind) tile);
        }
        else if (tile instanceof TileEntityFuelGenerator)
        {
            return new GuiFuelGenerator(player.field_71071_by, (TileEntityFuelGenerator) tile);
        }
        else if (tile instanceof TileEntityAdvFuelLoader)
        {
            return new GuiAdvFuelLoader(player.field_71071_by, (TileEntityAdvFuelLoader) tile);
        }
        else if (tile instanceof TileEntityAdvOxygenSealer)
        {
            return new GuiAdvOxygenSealer(player.field_71071_by, (TileEntityAdvOxygenSealer) tile);
        }
        else if (tile instanceof TileEntityOxStorageModule)
        {
            // As in getMachineContainer, the oxygen storage module is tested before the plain
            // storage module.
            return new GuiOxStorageModule(player.field_71071_by, (TileEntityOxStorageModule) tile);
        }
        else if (tile instanceof TileEntityStorageModule)
        {
            return new GuiStorageModule(player.field_71071_by, (TileEntityStorageModule) tile);
        }
        else if (tile instanceof TileEntityAssemblyMachine)
        {
            return new GuiAssemblyMachine(player.field_71071_by, (TileEntityAssemblyMachine) tile);
        }
        else if (tile instanceof TileEntityRecycler)
        {
            return new GuiRecycler(player.field_71071_by, (TileEntityRecycler) tile);
        }
        else if (tile instanceof TileEntityHydroponicBase)
        {
            return new GuiHydroponicBase(player.field_71071_by, (TileEntityHydroponicBase) tile);
        }
        else if (tile instanceof TileEntityThermodynamicReactor)
        {
            return new GuiThermodynamicReactor(player.field_71071_by, (TileEntityThermodynamicReactor) tile);
        }
        else if (tile instanceof TileEntityPortableNuclearReactor)
        {
            return new GuiPortableNuclearReactor(player.field_71071_by, (TileEntityPortableNuclearReactor) tile);
        }

        // Null when the tile is null or matches none of the twelve classes; the client then shows
        // no screen.
        return null;
    }
}
