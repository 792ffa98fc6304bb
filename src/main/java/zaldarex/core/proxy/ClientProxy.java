/*
 * Client-side proxy that adds to the common setup. During preInit it adds the mod's music type.
 * During init it replaces the game's music ticker, picks up the glowing block render id, binds
 * tile entity renderers, registers a client tick handler, starts a version check and registers
 * recipe pages. It also draws particles and reports block render types for the client.
 */
package zaldarex.core.proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import zaldarex.ThreadVersionCheckGS;
import zaldarex.ZaldaRex;
import zaldarex.BarnardsSystem.planets.barnardaC.render.tile.TileEntityStalactiteRenderer;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.SolarSystem.core.coremod.gui.GSClientTickHandler;
import zaldarex.core.client.render.block.GlowingBlockRender;
import zaldarex.core.handler.GSEffectHandler;
import zaldarex.core.util.GSMusicTicker;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei.NEIRecipePages;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.render.tile.TileEntityHydroponicFarmRenderer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.tile.TileEntityWindTurbineRenderer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicFarm;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.EnumHelperClient;

public class ClientProxy extends CommonProxy
{
	/** Music played in the mod's dimensions (GSMusicTicker). */
	public static MusicTicker.MusicType GS_MUSIC;
	/** Render type of the blocks drawn with a glowing overlay (GlowingBlockRender). */
	public static int glowBlockRenderID;

	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		super.preInit(event);
		// Created in preInit so that it exists before init builds GSMusicTicker. The last two
		// arguments are the minimum and maximum delay in ticks between tracks: 12000 and 24000,
		// that is 10 to 20 minutes at 20 ticks a second.
		GS_MUSIC = EnumHelperClient.addMusicType("GS_MUSIC", new ResourceLocation(ZaldaRex.ASSET_PREFIX, "music"), 12000, 24000);
	}

	@Override
	public void init(FMLInitializationEvent event)
	{
		super.init(event);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_147126_aw = new GSMusicTicker(mc);
		// the glowing block renderer registers itself with RenderingRegistry as its class loads
		glowBlockRenderID = GlowingBlockRender.glowBlockID;
		// Each bind links one tile entity class to the renderer instance that draws it.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBlockStalactite.class, new TileEntityStalactiteRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWindTurbine.class, new TileEntityWindTurbineRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityHydroponicFarm.class, new TileEntityHydroponicFarmRenderer());
		FMLCommonHandler.instance().bus().register(new GSClientTickHandler());
		ThreadVersionCheckGS.startCheck();
		NEIRecipePages.register();
	}

	/** The blocks without a renderer of their own are drawn as standard blocks. */
	@Override
	public int getBlockRender(Block block)
	{
		// Overrides the common proxy's -1 with 0 for every block.
		return 0;
	}

	@Override
	public void spawnParticle(String particleID, Vector3 position, Vector3 motion, Object[] otherInfo)
	{
		// Forwards the arguments unchanged to GSEffectHandler; the common proxy's version of this
		// method does nothing.
		GSEffectHandler.spawnParticle(particleID, position, motion, otherInfo);
	}
}
