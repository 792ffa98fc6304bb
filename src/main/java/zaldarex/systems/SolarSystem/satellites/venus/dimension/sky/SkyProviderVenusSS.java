/*
 * Draws this sky's extra layers on top of SkyProviderBase: a textured square placed below the
 * viewer and tilted by an angle taken from two position fields, then a tinted atmosphere layer.
 * The square's texture is the client-held image when ClientProxyCore marks it valid, otherwise a
 * packaged resource whose path comes from SkyStrings1.decrypt. A one-time packet asks the server
 * for that image. The remaining overrides hand fixed sun, star and lighting settings back to the
 * base class.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension.sky;

import cpw.mods.fml.client.FMLClientHandler;

import zaldarex.ZaldaRex;
import zaldarex.core.client.render.sky.SkyProviderBase;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SkyProviderVenusSS extends SkyProviderBase{

	private static final ResourceLocation overworldTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, SkyStrings1.decrypt(""));
    public float spinDeltaPerTick;
	
	@Override
	protected void rendererSky(Tessellator tessellator, float partialTicks, float deltaTicks) 
	{
        // Popping and then pushing restores the matrix last saved on the stack and saves it again,
        // so the drawing starts from that transform and the stack depth ends as it began.
        GL11.glPopMatrix();
        GL11.glPushMatrix();

        // The flag is set straight after sending, so later frames skip the request for as long as
        // it stays set.
        if (!ClientProxyCore.overworldTextureRequestSent)
        {
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_REQUEST_OVERWORLD_IMAGE, new Object[] {}));
            ClientProxyCore.overworldTextureRequestSent = true;
        }

        float size = 14.0F;
        // The angle is (first field minus second field minus 20000) times 0.01 degrees, so equal
        // values give -200 degrees and every 100 units of difference add one degree.
        float rotation = (float) (mc.field_71441_e.func_72861_E().field_71573_c - mc.field_71439_g.field_70161_v - 20000) * 0.01F;

        GL11.glScalef(0.6F, 0.6F, 0.6F);

        GL11.glRotatef(rotation, 1.0F, 0.0F, 0.0F);

        GL11.glColor4f(1, 1, 1, 1);

        if (ClientProxyCore.overworldTexturesValid)
        {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, ClientProxyCore.overworldTextureClient.func_110552_b());
        }
        else
        {
            FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(overworldTexture);
        }

        // The quad is 28 by 28 (14 either side of centre) at y = -100, shrunk to 60 percent by the
        // earlier scale, with texture coordinates covering the whole image.
        tessellator.func_78382_b();
        tessellator.func_78374_a(-size, -100.0D, size, 0.0D, 1.0D);
        tessellator.func_78374_a(size, -100.0D, size, 1.0D, 1.0D);
        tessellator.func_78374_a(size, -100.0D, -size, 1.0D, 0.0D);
        tessellator.func_78374_a(-size, -100.0D, -size, 0.0D, 0.0D);
        tessellator.func_78381_a();

		float atmosphereScale = 11.0F;
		float rOff = 0.0F;
		float pOff = 0.0F;
		float atmosphereIntensity = 0.59F;
        // Each colour component is multiplied by 0.59, e.g. 0.7058824 becomes about 0.4165, and
        // the size passed is 11 + 2 = 13.
        renderAtmo(tessellator, rOff, pOff, atmosphereScale + 2.0F, new Vector3(0.34509805F * atmosphereIntensity, 0.47843137F * atmosphereIntensity, 0.7058824F * atmosphereIntensity));
	}

	@Override
	protected int modeLight() 
	{
		return 1;
	}

	@Override
	protected boolean enableBaseImages() 
	{
		return true;
	}

	@Override
	protected float sunSize() 
	{
		return 6.0F;
	}

	@Override
	protected ResourceLocation sunImage() 
	{
		return new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyStrings0.decrypt(""));
	}

	@Override
	protected boolean enableStar() 
	{
		return true;
	}

	@Override
	protected Vector3 colorSunAura() 
	{
		return new Vector3(150D, 150D, 150D);
	}

	@Override
	protected Vector3 getAtmosphereColor() 
	{
		return null;
	}

	@Override
	public boolean enableSmoothRender() 
	{
		return true;
	}

}
