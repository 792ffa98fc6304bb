/*
 * Checks what a single mod start leaves behind. This covers the instance and client proxy, the
 * energy config with its wind turbine coefficient, and the antiradiation potion in its slot of
 * Potion.field_76425_a. It also covers the lightning storm handler on the FML bus, a GUI handler
 * for the mod and a GSMusicTicker on the client.
 */
package zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;

import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.handler.GSLightningStormHandler;
import zaldarex.core.proxy.ClientProxy;
import zaldarex.core.registers.potions.GSPotions;
import zaldarex.core.util.GSMusicTicker;

public class ZaldaRexTest
{
	@Test
	public void theStartLoadsTheConfigsAndRegistersWhatTheCoreHolds()
	{
		Object mod = TestStart.start();

		assertSame(mod, ZaldaRex.instance);
		assertTrue(ZaldaRex.proxy instanceof ClientProxy);
		// The config entry must be positive while the loaded field reads exactly 1.0, so the
		// stored entry and the field are checked separately.
		assertTrue(GSConfigEnergy.config.get(GSConfigEnergy.CATEGORY, "coefficientWindTurbine", 0.0D).getDouble() > 0.0D);
		assertEquals(1.0F, GSConfigEnergy.coefficientWindTurbine, 0.0F);
		assertSame(GSPotions.antiradiation, Potion.field_76425_a[GSPotions.antiradiation.field_76415_H]);
		boolean lightning = false;
		for (Object listener : FMLCommonHandler.instance().bus().listeners)
		{
			// The |= operator keeps the flag true once any listener matches, so the order of the
			// listeners does not matter.
			lightning |= listener instanceof GSLightningStormHandler;
		}
		assertTrue(lightning);
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(ZaldaRex.instance) != null);
		assertTrue(Minecraft.func_71410_x().field_147126_aw instanceof GSMusicTicker);
	}
}
