/*
 * Checks that the GUI handler registered for the mod instance answers the alien trade id with a
 * ContainerAlienTrade on the server and a GuiAlienTrade on the client. Each test gets a fresh
 * world and player after TestStart.start(). The container's layout is checked: three trade slots
 * backed by its tradeInventory with slot indexes 0 to 2, then the other slots, and a slot filter
 * that takes Heavy Duty Plates in the first slot but refuses them in the third.
 */
package zaldarex.systems.SolarSystem.moons.moon.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.ZaldaRex;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.moons.moon.gui.GuiAlienTrade;

public class ContainerAlienTradeTest
{
	private WorldServer world;
	private EntityPlayerMP player;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface(), 1L);
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "trader"));
	}

	@Test
	public void theModsGuiHandlerOpensTheAlienTradeOnBothSides()
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(ZaldaRex.instance);

		Object server = handler.getServerGuiElement(GSGuiHandler.ALIEN_TRADE_GUI_ID, this.player, this.world, 0, 64, 0);
		assertTrue(server instanceof ContainerAlienTrade);
		ContainerAlienTrade trade = (ContainerAlienTrade) server;
		// 3 trade slots followed by 36 others, 39 in all; a change to either count breaks this.
		assertEquals(3 + 36, trade.field_75151_b.size());
		for (int slot = 0; slot < 3; slot++)
		{
			assertSame(trade.tradeInventory, trade.func_75139_a(slot).field_75224_c);
			assertEquals(slot, trade.func_75139_a(slot).getSlotIndex());
		}
		ItemStack plates = new ItemStack(GSItems.HeavyDutyPlates, 1, 0);
		// The same plates stack is accepted by slot 0 and refused by slot 2, so each slot has its
		// own filter.
		assertTrue(trade.func_75139_a(0).func_75214_a(plates));
		assertFalse(trade.func_75139_a(2).func_75214_a(plates));

		assertTrue(handler.getClientGuiElement(GSGuiHandler.ALIEN_TRADE_GUI_ID, this.player, this.world, 0, 64, 0) instanceof GuiAlienTrade);
	}
}
