/*
 * Draws the sky for this location by overriding SkyProviderBase hooks. rendererSky draws a
 * textured square below the viewer, tilted by an angle computed from world and player fields, then
 * calls renderAtmo. The other overrides return fixed settings. The square uses the server-sent
 * overworld texture when ClientProxyCore marks it valid and a class-level fallback otherwise, and
 * the texture request is sent only while overworldTextureRequestSent is false.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.sky;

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

public class SkyProviderVenusSS extends SkyProviderBase {

    /**
     * Created once at class load, under GalacticraftCore.ASSET_PREFIX, with its path from
     * SkyProviderVenusSS$0.decryptString.
     */
    private static final ResourceLocation overworldTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, SkyProviderVenusSS$0.decryptString(""));
    public float spinDeltaPerTick;

    @Override
    protected void rendererSky(Tessellator tes, float partialTicks, float brightness) {
        // Pops the matrix the caller entered with and pushes a copy of the one beneath. The stack
        // depth stays the same, but transforms applied before this call are dropped.
        GL11.glPopMatrix();
        GL11.glPushMatrix();

        // The flag is static and set right after sending, so the request goes out once until
        // something else clears it.
        if (!ClientProxyCore.overworldTextureRequestSent) {
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_REQUEST_OVERWORLD_IMAGE, new Object[] {}));
            ClientProxyCore.overworldTextureRequestSent = true;
        }

        float earthSize = 14.0F;
        // The tilt in degrees is (field_71573_c - field_70161_v - 20000) * 0.01, so a difference
        // of 20100 gives 1 degree and 20000 gives none.
        float earthAngle = (float) (this.mc.field_71441_e.func_72861_E().field_71573_c - this.mc.field_71439_g.field_70161_v - 20000) * 0.01F;
        GL11.glScalef(0.6F, 0.6F, 0.6F);
        GL11.glRotatef(earthAngle, 1.0F, 0.0F, 0.0F);
        float red = 1.0F;
        float green = 1.0F;
        float blue = 1.0F;
        GL11.glColor4f(red, green, blue, 1.0F);
        
        // A valid fetched texture is bound directly by its func_110552_b id; otherwise the static
        // fallback is bound.
        if (ClientProxyCore.overworldTexturesValid)
        {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, ClientProxyCore.overworldTextureClient.func_110552_b());
        }
        else
        {
            FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(overworldTexture);
        }
        
        tes.func_78382_b();
        // After the 0.6 scale, the 28-by-28 square at height -100 ends up 16.8 wide and 60 below.
        tes.func_78374_a(-earthSize, -100.0D, earthSize, 0.0D, 1.0D);
        tes.func_78374_a(earthSize, -100.0D, earthSize, 1.0D, 1.0D);
        tes.func_78374_a(earthSize, -100.0D, -earthSize, 1.0D, 0.0D);
        tes.func_78374_a(-earthSize, -100.0D, -earthSize, 0.0D, 0.0D);
        tes.func_78381_a();
        
        float atmosphereSize = 11.0F;
		float colorScale = 0.59F;
		float angle = 0.0F;
		float planetRotation = 0.0f;
		
		// The atmosphere size is 11 + 2 = 13, and each color component is scaled by 0.59.
		renderAtmo( tes, angle, planetRotation, atmosphereSize+2, 
				new Vector3(0.34509803921568627450980392156863F * colorScale,
						0.47843137254901960784313725490196F * colorScale, 
						0.70588235294117647058823529411765F * colorScale));

    }
    
    
    
    @Override
	protected int modeLight() {
		return 1;
	}

	@Override
	protected boolean enableBaseImages() {
		return true;
	}

	@Override
	protected float sunSize() {
		return 6;
	}

	@Override
	protected ResourceLocation sunImage() {
		return new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderVenusSS$0.decryptString(""));
	}

	@Override
	protected boolean enableStar() {
		return true;
	}

	@Override
	protected Vector3 colorSunAura() {
		return new Vector3(150.0D, 150.0D, 150.0D);
	}

	@Override
	protected Vector3 getAtmosphereColor() {
		return null;
	}

	@Override
	public boolean enableSmoothRender() {
		return true;
	}

}
