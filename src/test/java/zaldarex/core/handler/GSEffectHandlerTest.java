/*
 * Checks that the proxy's spawnParticle reaches the effect handler. First no viewing entity is set
 * on Minecraft, and the particle count must not change. Then a client player in a minimal world is
 * set, and a LinkageError is the expected outcome. The particles helper sums the sizes of every
 * layer list in field_71452_i.field_78876_b.
 */
package zaldarex.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldProvider;

import zaldarex.TestStart;
import zaldarex.ZaldaRex;

public class GSEffectHandlerTest
{
	/**
	 * A minimal provider whose only override is func_80007_l, which is enough to build a
	 * WorldClient around it.
	 */
	static class Provider extends WorldProvider
	{
		@Override
		public String func_80007_l()
		{
			return "effects";
		}
	}

	private static int particles(Minecraft mc)
	{
		int count = 0;
		for (java.util.List layer : mc.field_71452_i.field_78876_b)
		{
			count += layer.size();
		}
		return count;
	}

	@Test
	public void theClientProxyHandsParticlesToTheEffectHandler()
	{
		TestStart.start();
		Minecraft mc = Minecraft.func_71410_x();
		Vector3 at = new Vector3(0.0D, 64.0D, 0.0D);

		// no one to see it: the handler spawns nothing
		mc.field_71451_h = null;
		int before = particles(mc);
		// An empty name, the same vector for both position arguments and no extra arguments are
		// used, since with no viewer nothing about the particle should matter.
		ZaldaRex.proxy.spawnParticle("", at, at, new Object[0]);
		assertEquals(before, particles(mc));

		WorldClient world = new WorldClient(new Provider(), 1L);
		mc.field_71441_e = world;
		mc.field_71451_h = new EntityPlayerSP(mc, world, new GameProfile(UUID.randomUUID(), "p"));
		try
		{
			ZaldaRex.proxy.spawnParticle("", at, at, new Object[0]);
			fail("the particle's name is matched through a hidden helper, which throws on this host");
		}
		catch (LinkageError e)
		{
			// reached: GSEffectHandler.spawnParticle got the particle and is matching its name
		}
		finally
		{
			// The finally block clears both fields whatever happened, so later code does not
			// inherit this world and player.
			mc.field_71451_h = null;
			mc.field_71441_e = null;
		}
	}
}
