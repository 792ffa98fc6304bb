// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.SkyProviderOrbit): the sky of a space station: the planet below and the station's spin; drawing does nothing.
package micdoodle8.mods.galacticraft.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;

public class SkyProviderOrbit extends IRenderHandler
{
    /** Degrees the sky turns per tick with the station. */
    public float spinDeltaPerTick;

    public SkyProviderOrbit(ResourceLocation planet, boolean renderMoon, boolean renderSun)
    {
    }

    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc)
    {
    }
}
