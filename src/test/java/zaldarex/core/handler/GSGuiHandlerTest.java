package zaldarex.core.handler;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.network.NetworkRegistry;

import zaldarex.TestStart;
import zaldarex.ZaldaRex;

public class GSGuiHandlerTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theStartRegistersTheHandlerForTheMod()
	{
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(ZaldaRex.instance) instanceof GSGuiHandler);
	}
}
