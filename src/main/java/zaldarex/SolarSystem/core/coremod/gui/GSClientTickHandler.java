package zaldarex.SolarSystem.core.coremod.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import zaldarex.ThreadVersionCheckGS;
import zaldarex.SolarSystem.core.coremod.gui.overlay.OverlayDetectors;
import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.core.client.gui.overlay.OverlayRocketHelp;

import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.WorldProvider;

/**
 * The client's hooks of the mod's overlays and update screen. After each frame drawn in game (no screen open) it draws
 * the rocket help while the player rides a rocket, and on the mod's bodies (IAdvancedSpace) the pressure detector and,
 * where the surface takes solar radiation, the radiation detector. In a world, with no screen open, it shows the update
 * screen (GSGuiUpdate) once, when the update check (ThreadVersionCheckGS) has found a newer version.
 */
public class GSClientTickHandler
{
	/** How far the pressure detector's marker travels along its gauge, in pixels. */
	public static final int PRESSURE_GAUGE = 35;
	/** How high the radiation detector's bar fills, in pixels. */
	public static final int RADIATION_GAUGE = 56;

	private boolean updateScreenShown;

	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event)
	{
		Minecraft minecraft = FMLClientHandler.instance().getClient();
		EntityPlayerSP player = minecraft.field_71439_g;

		if (event.phase != TickEvent.Phase.END || player == null || minecraft.field_71462_r != null)
		{
			return;
		}

		if (player.field_70154_o instanceof EntitySpaceshipBase)
		{
			OverlayRocketHelp.renderSpaceshipOverlay();
		}

		WorldProvider provider = player.field_70170_p.field_73011_w;

		if (provider instanceof IAdvancedSpace)
		{
			IAdvancedSpace space = (IAdvancedSpace) provider;
			OverlayDetectors.renderPressureIndicator(scaledPressure(space.AtmosphericPressure()), true, false, false);

			if (space.SolarRadiation())
			{
				OverlayDetectors.renderRadiationIndicator(scaledRadiation(space.getSolarRadiationMultiplier()), true, false, false);
			}
		}
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		Minecraft minecraft = FMLClientHandler.instance().getClient();

		if (event.phase == TickEvent.Phase.END && !this.updateScreenShown && ThreadVersionCheckGS.version != null && minecraft.field_71439_g != null && minecraft.field_71462_r == null)
		{
			this.updateScreenShown = true;
			minecraft.func_147108_a(new GSGuiUpdate());
		}
	}

	/** The pressure marker's place on its gauge: the pressure against the highest pressure of the mod's bodies. */
	public static int scaledPressure(int pressure)
	{
		int highest = 0;
		for (Integer bodyPressure : BodiesHelper.pressurePlanet)
		{
			highest = Math.max(highest, bodyPressure.intValue());
		}
		return highest <= 0 ? 0 : Math.min(pressure, highest) * PRESSURE_GAUGE / highest;
	}

	/** The radiation bar's fill: the solar radiation multiplier of the surface, full at 1. */
	public static int scaledRadiation(float multiplier)
	{
		return (int) (Math.max(0.0F, Math.min(multiplier, 1.0F)) * RADIATION_GAUGE);
	}
}
