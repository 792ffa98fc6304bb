/*
 * Checks the GUI handler that the start registers for ZaldaRex.instance through NetworkRegistry.
 * For GSGuiHandler.MACHINE_GUI_ID it must give each machine's screen on the client and a container
 * on the server. It must give null for other ids, for empty spots and for tiles that have neither.
 * A fresh WorldServer, server player and handler lookup are made before every test, so placed
 * tiles never carry over between tests. The screenAt helper places a tile with func_147455_a at
 * (x, 64, 0) and asks the handler for the client element at the same spot.
 */
package zaldarex.core.handler;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.ZaldaRex;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAdvOxygenSealer;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiPortableNuclearReactor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiSolarWind;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityModificationTable;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityPortableNuclearReactor;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiFuelGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiHydroponicBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiOxStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.GuiThermodynamicReactor;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityAdvOxygenSealer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicFarm;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityThermodynamicReactor;
import zaldarex.systems.SolarSystem.planets.overworld.gui.GuiStorageModule;

public class GSGuiHandlerTest
{
	/**
	 * All three fields are rebuilt in start before every test.
	 */
	private WorldServer world;
	private EntityPlayerMP player;
	private IGuiHandler handler;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		this.handler = NetworkRegistry.INSTANCE.getGuiHandler(ZaldaRex.instance);
	}

	private Object screenAt(TileEntity tile, int x)
	{
		// Callers pass a different x for each machine, so no tile placed earlier in a test is
		// replaced by a later one.
		this.world.func_147455_a(x, 64, 0, tile);
		// The element is requested at the same coordinates, so the handler has to find the tile
		// placed just above.
		return this.handler.getClientGuiElement(GSGuiHandler.MACHINE_GUI_ID, this.player, this.world, x, 64, 0);
	}

	@Test
	public void theStartRegisteredHandlerGivesEachMachinesScreenOnTheClient()
	{
		assertTrue(this.handler instanceof GSGuiHandler);
		// Each machine gets its own x along the row; x 4 is simply unused, since the values only
		// need to differ.
		assertTrue(this.screenAt(new TileEntityWindTurbine(), 0) instanceof GuiWindTurbine);
		assertTrue(this.screenAt(new TileEntitySolarWind(), 1) instanceof GuiSolarWind);
		assertTrue(this.screenAt(new TileEntityFuelGenerator(), 2) instanceof GuiFuelGenerator);
		assertTrue(this.screenAt(new TileEntityAdvFuelLoader(), 3) instanceof GuiAdvFuelLoader);
		assertTrue(this.screenAt(new TileEntityOxStorageModule(), 5) instanceof GuiOxStorageModule);
		assertTrue(this.screenAt(new TileEntityStorageModule(), 6) instanceof GuiStorageModule);
		assertTrue(this.screenAt(new TileEntityAssemblyMachine(), 7) instanceof GuiAssemblyMachine);
		assertTrue(this.screenAt(new TileEntityRecycler(), 8) instanceof GuiRecycler);
		assertTrue(this.screenAt(new TileEntityHydroponicBase(), 9) instanceof GuiHydroponicBase);
		assertTrue(this.screenAt(new TileEntityThermodynamicReactor(), 10) instanceof GuiThermodynamicReactor);
		assertTrue(this.screenAt(new TileEntityPortableNuclearReactor(), 11) instanceof GuiPortableNuclearReactor);
		// The oxygen sealer is checked through the static getMachineScreen, with a tile that is
		// never placed in the world.
		assertTrue(GSGuiHandler.getMachineScreen(this.player, new TileEntityAdvOxygenSealer()) instanceof GuiAdvOxygenSealer);
	}

	@Test
	public void otherIdsAndTilesWithoutAScreenOrContainerGetNothing()
	{
		this.world.func_147455_a(0, 64, 0, new TileEntityAdvFuelLoader());
		// On the server side the machine id at the fuel loader's spot gives that loader's
		// container.
		assertTrue(this.handler.getServerGuiElement(GSGuiHandler.MACHINE_GUI_ID, this.player, this.world, 0, 64, 0) instanceof ContainerAdvFuelLoader);
		// Ids 0 and 5 are not the machine id, so even with a tile at (0, 64, 0) both sides return
		// null.
		assertNull(this.handler.getServerGuiElement(0, this.player, this.world, 0, 64, 0));
		assertNull(this.handler.getClientGuiElement(5, this.player, this.world, 0, 64, 0));
		// Nothing was placed at (9, 64, 9), so the lookup finds no tile and returns null.
		assertNull(this.handler.getServerGuiElement(GSGuiHandler.MACHINE_GUI_ID, this.player, this.world, 9, 64, 9));

		this.world.func_147455_a(1, 64, 0, new TileEntityModificationTable());
		this.world.func_147455_a(2, 64, 0, new TileEntityHydroponicFarm());
		// The modification table and hydroponic farm are placed, yet the handler gives them no
		// container on the server and no screen on the client.
		assertNull(this.handler.getServerGuiElement(GSGuiHandler.MACHINE_GUI_ID, this.player, this.world, 1, 64, 0));
		assertNull(this.handler.getClientGuiElement(GSGuiHandler.MACHINE_GUI_ID, this.player, this.world, 2, 64, 0));
	}
}
