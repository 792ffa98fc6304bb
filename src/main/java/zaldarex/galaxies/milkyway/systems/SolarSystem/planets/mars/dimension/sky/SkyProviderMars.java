/*
 * Draws the sky of a Galacticraft-style Mars dimension on the Forge client. The constructor
 * compiles three display lists once: a star field, an upper sky plane and a lower sky plane.
 * render() uses them every frame in a fixed order: the tinted upper plane, stars faded by star
 * brightness, and a glow whose colour depends on the time of day. After the glow come the sun,
 * three body quads, a fixed Andromeda quad, and the lower plane or a void box. The three list ids
 * and sunSize are set in the constructor and read by render(), so a GL context must exist when the
 * object is built.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mars.dimension.sky;

import cpw.mods.fml.client.FMLClientHandler;

import zaldarex.ZaldaRex;
import zaldarex.core.client.render.sky.SkyProviderBase;

import java.util.Calendar;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class SkyProviderMars extends IRenderHandler {

	private static final ResourceLocation overworldTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	private static final ResourceLocation sunTexture = new ResourceLocation(SkyProviderMars$1.铲(""));
	private static final ResourceLocation phobosTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	private static final ResourceLocation deimosTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	private static final ResourceLocation lmcTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	private static final ResourceLocation smcTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	private static final ResourceLocation andromedaTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	private static final ResourceLocation barnardaloopTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyProviderMars$1.铲(""));
	/**
	 * Id of the first of three consecutive display lists; glSkyList and glSkyList2 are always
	 * starList + 1 and + 2, and render() calls all three ids directly.
	 */
	public int starList;
	public int glSkyList;
	public int glSkyList2;
	/**
	 * Half-width of the sun quad drawn at distance 100; for example, a solar size of 1.0 gives
	 * 17.5, and the dark square behind the sun then uses 17.5 / 3.5 = 5.0.
	 */
	private float sunSize;

	
	public SkyProviderMars(IGalacticraftWorldProvider mars)
    {
        this.sunSize = 17.5F * mars.getSolarSize();

        // Reserves a block of three list ids in one call so the two sky planes can be addressed by
        // offset from starList.
        this.starList = GLAllocation.func_74526_a(3);
        this.glSkyList = this.starList + 1;
        this.glSkyList2 = this.starList + 2;
        // The matrix push and pop keep any transform made while the stars are compiled out of the
        // caller's GL state.
        GL11.glPushMatrix();
        GL11.glNewList(this.starList, GL11.GL_COMPILE);
        this.renderStars();
        GL11.glEndList();
        GL11.glPopMatrix();
        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glNewList(this.glSkyList, GL11.GL_COMPILE);
        // Grid for the upper plane: 64-unit cells from -384 to +384 on both axes give 13 x 13 =
        // 169 quads at height 16, each sent in its own tessellator batch.
        byte b2 = 64;
        byte b0 = 6;
        float f3 = 16.0F;

        for (int j = -b2 * b0; j <= b2 * b0; j += b2)
        {
            for (int k = -b2 * b0; k <= b2 * b0; k += b2)
            {
                tessellator.func_78382_b();
                tessellator.func_78377_a(j + 0, f3, k + 0);
                tessellator.func_78377_a(j + b2, f3, k + 0);
                tessellator.func_78377_a(j + b2, f3, k + b2);
                tessellator.func_78377_a(j + 0, f3, k + b2);
                tessellator.func_78381_a();
            }
        }

        GL11.glEndList();
        // The lower plane sits at height -16 and is sent as one batch; its vertices run in the
        // reverse order of the upper plane's, so its winding is flipped.
        GL11.glNewList(this.glSkyList2, GL11.GL_COMPILE);
        f3 = -16.0F;
        tessellator.func_78382_b();

        for (int j = -b2 * b0; j <= b2 * b0; j += b2)
        {
            for (int k = -b2 * b0; k <= b2 * b0; k += b2)
            {
                tessellator.func_78377_a(j + b2, f3, k + 0);
                tessellator.func_78377_a(j + 0, f3, k + 0);
                tessellator.func_78377_a(j + 0, f3, k + b2);
                tessellator.func_78377_a(j + b2, f3, k + b2);
            }
        }

        tessellator.func_78381_a();
        GL11.glEndList();
    }

    public void render(float partialTicks, WorldClient world, Minecraft mc)
    {
    	GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74519_b();
        // Base sky colour from the world for the viewing entity, interpolated by partialTicks;
        // these three channels tint both sky planes.
        Vec3 vec3 = world.func_72833_a(mc.field_71451_h, partialTicks);
        float skyRed = (float)vec3.field_72450_a;
        float skyGreen = (float)vec3.field_72448_b;
        float skyBlue = (float)vec3.field_72449_c;
        float f4;

        // In anaglyph 3D mode the channels are remixed; for example, pure red (1, 0, 0) becomes
        // (0.3, 0.3, 0.3).
        if (mc.field_71474_y.field_74337_g)
        {
            f4 = (skyRed * 30.0F + skyGreen * 59.0F + skyBlue * 11.0F) / 100.0F;
            float f5 = (skyRed * 30.0F + skyGreen * 70.0F) / 100.0F;
            float f6 = (skyRed * 30.0F + skyBlue * 70.0F) / 100.0F;
            skyRed = f4;
            skyGreen = f5;
            skyBlue = f6;
        }

        GL11.glColor3f(skyRed, skyGreen, skyBlue);
        Tessellator tessellator = Tessellator.field_78398_a;
        // Depth writes stay off for the whole sky so nothing drawn here can hide terrain; they are
        // turned back on at the very end of render().
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_FOG);
        GL11.glColor3f(skyRed, skyGreen, skyBlue);
        GL11.glCallList(this.glSkyList);
        GL11.glDisable(GL11.GL_FOG);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
        RenderHelper.func_74518_a();
        // From here on f4 holds the star brightness; it gates the star pass and also dims the glow
        // below through f2r.
        f4 = world.func_72880_h(partialTicks);
        
        float f5;
        
        // Stars are skipped entirely when the brightness is zero; otherwise they turn with the
        // celestial angle (a full turn per day) plus a fixed -19 degree yaw, and their colour and
        // alpha equal the brightness.
        if (f4 > 0.0F)
        {
            GL11.glPushMatrix();
            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(-19.0F, 0.0F, 1.0F, 0.0F);
            GL11.glColor4f(f4, f4, f4, f4);

            GL11.glCallList(this.starList);

            GL11.glPopMatrix();
        }

        // Tick within the 24000-tick day that chooses the glow colour band.
        long worldTime = world.func_72820_D() % 24000;

        float[] afloat = new float[4];

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glPushMatrix();
		GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);

		// Bands: the first colour applies near the ends of the tick window (below 500 or above
		// 11500), the next two apply in 500-tick steps inward, and the middle of the day falls
		// through to the last colour.
		if (worldTime < 500 || worldTime > 11500)
		{
			afloat[0] = 0.73333335F;
			afloat[1] = 0.5058824F;
			afloat[2] = 0.83137256F;
		}
		else if (worldTime > 500 && worldTime < 1000 || worldTime > 11000 && worldTime < 11500)
		{
			afloat[0] = 0.8039216F;
			afloat[1] = 0.6431373F;
			afloat[2] = 0.87058824F;
		}
		else if (worldTime > 1000 && worldTime < 1500 || worldTime > 10500 && worldTime < 11000)
		{
			afloat[0] = 0.8901961F;
			afloat[1] = 0.8F;
			afloat[2] = 0.92941177F;
		}
		else
		{
			afloat[0] = 1.0F;
			afloat[1] = 0.7607843F;
			afloat[2] = 0.7058824F;
		}

		afloat[3] = 0.3F;
		float f1r = afloat[0];
		float f1g = afloat[1];
		float f1b = afloat[2];

		// The same anaglyph remix as the sky colour, applied to the glow's centre colour only; the
		// ring vertices below still use the raw afloat values.
		if (mc.field_71474_y.field_74337_g)
		{
			float f7 = (f1r * 30.0F + f1g * 59.0F + f1b * 11.0F) / 100.0F;
			float f8 = (f1r * 30.0F + f1g * 70.0F) / 100.0F;
			float f9 = (f1r * 30.0F + f1b * 70.0F) / 100.0F;
			f1r = f7;
			f1g = f8;
			f1b = f9;
		}

		// f2r fades the glow as stars brighten; for example, f4 = 0.5 gives f2r = 0.5, an inner
		// centre alpha of 0.3 * 2 / 0.5 = 1.2 and an outer centre alpha of 0.15.
		float f2r = 1.0F - f4;
		// Inner glow fan: a coloured centre at height 100 and an eight-point ring of radius 20 (30
		// on the axes) with alpha 0; smooth shading blends the colour out to the ring, and the
		// last vertex repeats the first to close the ring.
		tessellator.func_78371_b(GL11.GL_TRIANGLE_FAN);
		tessellator.func_78369_a(f1r * f2r, f1g * f2r, f1b * f2r, afloat[3] * 2.0F / f2r);
		tessellator.func_78377_a(0.0D, 100.0D, 0.0D);
		byte divider = 16;
		tessellator.func_78369_a(afloat[0] * f2r, afloat[1] * f2r, afloat[2] * f2r, 0.0F);
		float coeff = 20.0F;
		tessellator.func_78377_a(-coeff, 100.0D, -coeff);
		tessellator.func_78377_a(0.0D, 100.0D, -coeff * 1.5D);
		tessellator.func_78377_a(coeff, 100.0D, -coeff);
		tessellator.func_78377_a(coeff * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a(coeff, 100.0D, coeff);
		tessellator.func_78377_a(0.0D, 100.0D, coeff * 1.5D);
		tessellator.func_78377_a(-coeff, 100.0D, coeff);
		tessellator.func_78377_a(-coeff * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a(-coeff, 100.0D, -coeff);
		tessellator.func_78381_a();
		tessellator.func_78371_b(GL11.GL_TRIANGLE_FAN);
		tessellator.func_78369_a(f1r * f2r, f1g * f2r, f1b * f2r, afloat[3] * f2r);
		tessellator.func_78377_a(0.0D, 100.0D, 0.0D);
		tessellator.func_78369_a(afloat[0] * f2r, afloat[1] * f2r, afloat[2] * f2r, 0.0F);
		
		// The second fan repeats the shape at twice the radius (40, or 60 on the axes) with the
		// lower centre alpha afloat[3] * f2r.
		coeff = 40.0F;
		
		tessellator.func_78377_a(-coeff, 100.0D, -coeff);
		tessellator.func_78377_a(0.0D, 100.0D, -coeff * 1.5D);
		tessellator.func_78377_a(coeff, 100.0D, -coeff);
		tessellator.func_78377_a(coeff * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a(coeff, 100.0D, coeff);
		tessellator.func_78377_a(0.0D, 100.0D, coeff * 1.5D);
		tessellator.func_78377_a(-coeff, 100.0D, coeff);
		tessellator.func_78377_a(-coeff * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a(-coeff, 100.0D, -coeff);
		tessellator.func_78381_a();
		GL11.glPopMatrix();
		GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        
        // Additive blending (source alpha, one) for the sun and the body quads that follow.
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, 1, 1, 0);
		GL11.glPushMatrix();
		GL11.glTranslatef(0f, 0f, 0f);
		GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F); 

		// An untextured black square of half-width sunSize / 3.5 is drawn at 99.9, just short of
		// the sun quad's plane at 100, before the sun itself.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(0, 0, 0, 1);
		float mS = this.sunSize / 3.5f;
		tessellator.func_78382_b();
		tessellator.func_78377_a(-mS, 99.9D, -mS);
		tessellator.func_78377_a(mS, 99.9D, -mS);
		tessellator.func_78377_a(mS, 99.9D, mS);
		tessellator.func_78377_a(-mS, 99.9D, mS);
		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1, 1, 1, 1);
		float sunQuadSize = this.sunSize;
		
		// The calendar is read on every frame; inside a short window at the month 10 / month 11
		// change, the pumpkin sun texture from SkyProviderBase is bound in place of sunTexture.
		Calendar calendar = Calendar.getInstance();
		boolean isHallowEEN = (calendar.get(Calendar.MONTH) + 1 == 10 && (calendar.get(Calendar.DAY_OF_MONTH) >= 30 && calendar.get(Calendar.DAY_OF_MONTH) <= 31)) || (calendar.get(Calendar.MONTH) + 1 == 11 && (calendar.get(Calendar.DAY_OF_MONTH) <= 1));
		
		if (isHallowEEN)
			FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(SkyProviderBase.pumpkinsunTexture);
		else
			mc.field_71446_o.func_110577_a(sunTexture);

		// The sun quad lies at height 100 in the frame rotated by the celestial angle, so it
		// crosses the sky as the day advances.
		tessellator.func_78382_b();
		tessellator.func_78374_a(-sunQuadSize, 100.0D, -sunQuadSize, 0.0D, 0.0D);
		tessellator.func_78374_a(sunQuadSize, 100.0D, -sunQuadSize, 1.0D, 0.0D);
		tessellator.func_78374_a(sunQuadSize, 100.0D, sunQuadSize, 1.0D, 1.0D);
		tessellator.func_78374_a(-sunQuadSize, 100.0D, sunQuadSize, 0.0D, 1.0D);
		tessellator.func_78381_a();
		
		//EARTH
		float earthS = 0.5f;
		// Earth, Phobos and Deimos share one matrix with no push or pop between them, so each
		// scale and rotation adds to the previous ones: Deimos ends up at 0.6^3 = 0.216 scale
		// under all three rotations. Changing Earth's transform therefore moves both moons. All
		// three quads sit at height -100, on the side opposite the sun.
		GL11.glScalef(0.6F, 0.6F, 0.6F);
		GL11.glRotatef(40.0F, 0.0F, 0.0F, 1.0F);
		// 0/10 is integer division and equals 0, so this is a fixed 200 degree turn.
		GL11.glRotatef(200.0F + 0/10, 1.0F, 0.0F, 0.0F); //ROTATION EARTH
	    GL11.glColor4f(1, 1, 1, 1);
	    FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(overworldTexture);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-earthS, -100.0D, earthS, 0.0D, 1.0D);
		tessellator.func_78374_a(earthS, -100.0D, earthS, 1.0D, 1.0D);
		tessellator.func_78374_a(earthS, -100.0D, -earthS, 1.0D, 0.0D);
		tessellator.func_78374_a(-earthS, -100.0D, -earthS, 0.0D, 0.0D);
		tessellator.func_78381_a();
		//PHOBOS
		float phobosS = 3.5f;
		GL11.glScalef(0.6F, 0.6F, 0.6F);
		GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(360.0F + 0/10, 1.0F, 0.0F, 0.0F);
	    GL11.glColor4f(1, 1, 1, 1);
	    FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(phobosTexture);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-phobosS, -100.0D, phobosS, 0.0D, 1.0D);
		tessellator.func_78374_a(phobosS, -100.0D, phobosS, 1.0D, 1.0D);
		tessellator.func_78374_a(phobosS, -100.0D, -phobosS, 1.0D, 0.0D);
		tessellator.func_78374_a(-phobosS, -100.0D, -phobosS, 0.0D, 0.0D);
		tessellator.func_78381_a();
		//DEIMOS
		float deimosS = 1.5f;
		GL11.glScalef(0.6F, 0.6F, 0.6F);
		GL11.glRotatef(80.0F, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(20.0F + 0/10, 1.0F, 0.0F, 0.0F);
	    GL11.glColor4f(1, 1, 1, 1);
	    FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(deimosTexture);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-deimosS, -100.0D, deimosS, 0.0D, 1.0D);
		tessellator.func_78374_a(deimosS, -100.0D, deimosS, 1.0D, 1.0D);
		tessellator.func_78374_a(deimosS, -100.0D, -deimosS, 1.0D, 0.0D);
		tessellator.func_78374_a(-deimosS, -100.0D, -deimosS, 0.0D, 0.0D);
		tessellator.func_78381_a();
		
		//Galaxys textures
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		float galaxyScaleFactor = 3.0f;

		//ANDROMEDA
		GL11.glScalef(0.6F, 0.6F, 0.6F);
		// Andromeda is placed by a 0.6 scale, a 145 degree yaw and a -135 degree pitch, then drawn
		// as a quad of half-width 3 at height -100.
		GL11.glRotatef(145.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-135.0F, 1.0F, 0.0F, 0.0F);
	    GL11.glColor4f(1, 1, 1, 1);
	    FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(andromedaTexture);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-galaxyScaleFactor, -100.0D, galaxyScaleFactor, 0.0D, 1.0D);
		tessellator.func_78374_a(galaxyScaleFactor, -100.0D, galaxyScaleFactor, 1.0D, 1.0D);
		tessellator.func_78374_a(galaxyScaleFactor, -100.0D, -galaxyScaleFactor, 1.0D, 0.0D);
		tessellator.func_78374_a(-galaxyScaleFactor, -100.0D, -galaxyScaleFactor, 0.0D, 0.0D);
		tessellator.func_78381_a();
		
		GL11.glPopMatrix();
        GL11.glPushMatrix();
        // Restores the GL state the rest of the frame expects: blending off, alpha test and fog
        // on, and white colour; the surrounding push and pop leave the matrix unchanged.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_FOG);
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor3f(0.0F, 0.0F, 0.0F);
        // Camera height above the world horizon; a negative value means the player is below it.
        double heightAboveHorizon = mc.field_71439_g.func_70666_h(partialTicks).field_72448_b - world.func_72919_O();

        // Below the horizon, the lower plane is drawn raised by 12, followed by an open-bottomed
        // black box of half-width 1. The box reaches from y = -1 down to -(height + 65); for
        // example, a height of -10 puts its base at -55.
        if (heightAboveHorizon < 0.0D)
        {
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, 12.0F, 0.0F);
            GL11.glCallList(this.glSkyList2);
            GL11.glPopMatrix();
            f5 = 1.0F;
            float f7 = -((float)(heightAboveHorizon + 65.0D));
            float f8 = -f5;
            tessellator.func_78382_b();
            tessellator.func_78384_a(0, 255);
            tessellator.func_78377_a(-f5, f7, f5);
            tessellator.func_78377_a(f5, f7, f5);
            tessellator.func_78377_a(f5, f8, f5);
            tessellator.func_78377_a(-f5, f8, f5);
            tessellator.func_78377_a(-f5, f8, -f5);
            tessellator.func_78377_a(f5, f8, -f5);
            tessellator.func_78377_a(f5, f7, -f5);
            tessellator.func_78377_a(-f5, f7, -f5);
            tessellator.func_78377_a(f5, f8, -f5);
            tessellator.func_78377_a(f5, f8, f5);
            tessellator.func_78377_a(f5, f7, f5);
            tessellator.func_78377_a(f5, f7, -f5);
            tessellator.func_78377_a(-f5, f7, -f5);
            tessellator.func_78377_a(-f5, f7, f5);
            tessellator.func_78377_a(-f5, f8, f5);
            tessellator.func_78377_a(-f5, f8, -f5);
            tessellator.func_78377_a(-f5, f8, -f5);
            tessellator.func_78377_a(-f5, f8, f5);
            tessellator.func_78377_a(f5, f8, f5);
            tessellator.func_78377_a(f5, f8, -f5);
            tessellator.func_78381_a();
        }

        // Providers that report a coloured sky get a darker tint weighted toward blue, with 0.2 on
        // red and green and 0.6 on blue plus small offsets; all others reuse the plain sky colour.
        if (world.field_73011_w.func_76561_g())
        {
            GL11.glColor3f(skyRed * 0.2F + 0.04F, skyGreen * 0.2F + 0.04F, skyBlue * 0.6F + 0.1F);
        }
        else
        {
            GL11.glColor3f(skyRed, skyGreen, skyBlue);
        }

        GL11.glPushMatrix();
        // The lower plane follows the camera height; for example, a height of 20 translates it by
        // -4, so the plane at -16 ends up at -20.
        GL11.glTranslatef(0.0F, -((float)(heightAboveHorizon - 16.0D)), 0.0F);
        GL11.glCallList(this.glSkyList2);
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(true);
    }

    private void renderStars()
    {
        // The fixed seed makes the star layout identical every time the list is compiled.
        Random random = new Random(10842L);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        // Random points in the cube are kept only when they fall inside the unit ball and not near
        // its centre (squared length between 0.01 and 1), so fewer stars than the loop count are
        // emitted.
        for (int i = 0; i < (ConfigManagerCore.moreStars ? 35000 : 6000); ++i)
        {
            double d0 = (double)(random.nextFloat() * 2.0F - 1.0F);
            double d1 = (double)(random.nextFloat() * 2.0F - 1.0F);
            double d2 = (double)(random.nextFloat() * 2.0F - 1.0F);
            // Star half-size, from 0.15 up to 0.25.
            double d3 = (double)(0.15F + random.nextFloat() * 0.1F);
            double d4 = d0 * d0 + d1 * d1 + d2 * d2;

            if (d4 < 1.0D && d4 > 0.01D)
            {
                // The point is normalised onto the unit sphere and then pushed out to radius 100.
                // With moreStars on, each axis gets its own random factor from 130 to 280, so
                // those stars do not share one sphere.
                d4 = 1.0D / Math.sqrt(d4);
                d0 *= d4;
                d1 *= d4;
                d2 *= d4;
                double d5 = d0 * (ConfigManagerCore.moreStars ? 130.0D + random.nextDouble() * 150.0D : 100.0D);
                double d6 = d1 * (ConfigManagerCore.moreStars ? 130.0D + random.nextDouble() * 150.0D : 100.0D);
                double d7 = d2 * (ConfigManagerCore.moreStars ? 130.0D + random.nextDouble() * 150.0D : 100.0D);
                // Yaw (d8) and pitch (d11) toward the star, plus a random roll (d14), rotate a
                // flat square so that it faces the origin.
                double d8 = Math.atan2(d0, d2);
                double d9 = Math.sin(d8);
                double d10 = Math.cos(d8);
                double d11 = Math.atan2(Math.sqrt(d0 * d0 + d2 * d2), d1);
                double d12 = Math.sin(d11);
                double d13 = Math.cos(d11);
                double d14 = random.nextDouble() * Math.PI * 2.0D;
                double d15 = Math.sin(d14);
                double d16 = Math.cos(d14);

                for (int j = 0; j < 4; ++j)
                {
                    double d17 = 0.0D;
                    // Over j = 0..3 the two factors give the corners (-1,-1), (-1,1), (1,1) and
                    // (1,-1), scaled by d3; the corners are then rolled, pitched and yawed in that
                    // order.
                    double d18 = (double)((j & 2) - 1) * d3;
                    double d19 = (double)((j + 1 & 2) - 1) * d3;
                    double d20 = d18 * d16 - d19 * d15;
                    double d21 = d19 * d16 + d18 * d15;
                    double d22 = d20 * d12 + d17 * d13;
                    double d23 = d17 * d12 - d20 * d13;
                    double d24 = d23 * d9 - d21 * d10;
                    double d25 = d21 * d9 + d23 * d10;
                    tessellator.func_78377_a(d5 + d24, d6 + d22, d7 + d25);
                }
            }
        }

        tessellator.func_78381_a();
    }

    private Vec3 getCustomSkyColor()
    {
        return Vec3.func_72443_a(68.6 / 256.0, 46.0 / 256, 0.0);
    }

    /**
     * Brightness is 1 - (2 * sin(angle * 2π) + 0.25), clamped to 0..1 and then squared. An angle
     * of 0 gives 0.75 squared = 0.5625, an angle of 0.25 clamps to 0, and an angle of 0.75 clamps
     * to 1. The angle comes from the client's current world, not from a parameter.
     */
    public float getSkyBrightness(float partialTicks)
    {
        float normalSkyBrightness = 1.0F;
        float brightness = 1.0F - (MathHelper.func_76126_a(FMLClientHandler.instance().getClient().field_71441_e.func_72826_c(partialTicks) * (float)Math.PI * 2.0F) * 2.0F + 0.25F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        return brightness * brightness * normalSkyBrightness;
    }
}
