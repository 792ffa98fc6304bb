package zaldarex.core.client.render.sky;

import cpw.mods.fml.client.FMLClientHandler;

import zaldarex.ZaldaRex;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * The sky of a body: the sky colour, the stars (enableStar), the sun with its aura (enableBaseImages,
 * sunImage, sunSize, colorSunAura, addSizeAura), what the body sees besides (rendererSky, drawn
 * turned with the sun) and the glow of its atmosphere on the horizon (getAtmosphereColor, none when
 * null). modeLight picks how the sun and its aura blend into the sky: 0 adds their light, any
 * other value lays them over it.
 */
public abstract class SkyProviderBase extends IRenderHandler
{
	public static final ResourceLocation pumpkinsunTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/planets/pumpkinsun.png");
	private static final ResourceLocation auraTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/planets/aura.png");

	protected Minecraft mc = FMLClientHandler.instance().getClient();
	private int starList;
	private int glSkyList;

	public SkyProviderBase()
	{
		this.starList = GLAllocation.func_74526_a(2);
		this.glSkyList = this.starList + 1;
		GL11.glPushMatrix();
		GL11.glNewList(this.starList, GL11.GL_COMPILE);
		this.renderStars();
		GL11.glEndList();
		GL11.glPopMatrix();

		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glNewList(this.glSkyList, GL11.GL_COMPILE);
		int step = 64;
		int count = 256 / step + 2;
		float height = 16.0F;

		for (int x = -step * count; x <= step * count; x += step)
		{
			for (int z = -step * count; z <= step * count; z += step)
			{
				tessellator.func_78382_b();
				tessellator.func_78377_a(x, height, z);
				tessellator.func_78377_a(x + step, height, z);
				tessellator.func_78377_a(x + step, height, z + step);
				tessellator.func_78377_a(x, height, z + step);
				tessellator.func_78381_a();
			}
		}

		GL11.glEndList();
	}

	/** Draws what the body sees besides its sun, turned with the sun. */
	protected abstract void rendererSky(Tessellator tessellator, float partialTicks, float celestialAngle);

	/** 0: the sun adds its light to the sky; otherwise it is laid over it. */
	protected abstract int modeLight();

	/** Whether the sun is drawn. */
	protected abstract boolean enableBaseImages();

	protected abstract float sunSize();

	protected abstract ResourceLocation sunImage();

	/** Whether the stars are drawn. */
	protected abstract boolean enableStar();

	/** The colour of the sun's aura, 0 to 255 a channel. */
	protected abstract Vector3 colorSunAura();

	/** The colour of the atmosphere's glow on the horizon; null for none. */
	protected abstract Vector3 getAtmosphereColor();

	/** Whether the colours blend smoothly over the sky. */
	public boolean enableSmoothRender()
	{
		return false;
	}

	/** How much wider than the sun its aura is. */
	public int addSizeAura()
	{
		return 10;
	}

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		this.mc = mc;
		float celestialAngle = world.func_72826_c(partialTicks);
		Tessellator tessellator = Tessellator.field_78398_a;

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		Vec3 skyColor = world.func_72833_a(mc.field_71451_h, partialTicks);
		GL11.glColor3f((float) skyColor.field_72450_a, (float) skyColor.field_72448_b, (float) skyColor.field_72449_c);
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glCallList(this.glSkyList);
		GL11.glDisable(GL11.GL_FOG);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
		RenderHelper.func_74518_a();
		GL11.glShadeModel(this.enableSmoothRender() ? GL11.GL_SMOOTH : GL11.GL_FLAT);

		if (this.enableStar())
		{
			float starBrightness = world.func_72880_h(partialTicks);

			if (starBrightness > 0.0F)
			{
				GL11.glPushMatrix();
				GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
				GL11.glRotatef(celestialAngle * 360.0F, 1.0F, 0.0F, 0.0F);
				GL11.glColor4f(starBrightness, starBrightness, starBrightness, starBrightness);
				GL11.glCallList(this.starList);
				GL11.glPopMatrix();
			}
		}

		Vector3 atmosphere = this.getAtmosphereColor();

		if (atmosphere != null)
		{
			GL11.glPushMatrix();
			this.renderAtmo(tessellator, 0.0F, 0.0F, 20.0F, atmosphere);
			GL11.glPopMatrix();
		}

		GL11.glEnable(GL11.GL_TEXTURE_2D);

		if (this.modeLight() == 0)
		{
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, 1, 1, 0);
		}
		else
		{
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
		}

		GL11.glPushMatrix();
		GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(celestialAngle * 360.0F, 1.0F, 0.0F, 0.0F);

		if (this.enableBaseImages())
		{
			Vector3 aura = this.colorSunAura();
			float auraSize = this.sunSize() + this.addSizeAura();
			GL11.glColor4f((float) aura.x / 255.0F, (float) aura.y / 255.0F, (float) aura.z / 255.0F, 0.5F);
			mc.field_71446_o.func_110577_a(auraTexture);
			this.drawQuad(tessellator, auraSize, 100.0D);

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			mc.field_71446_o.func_110577_a(this.sunImage());
			this.drawQuad(tessellator, this.sunSize(), 100.0D);
		}

		this.rendererSky(tessellator, partialTicks, celestialAngle);
		GL11.glPopMatrix();

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glDepthMask(true);
	}

	/**
	 * Draws the planet the body goes round, size wide, tilt degrees off the sun's path and turning
	 * against the sun, in the colour set before the call.
	 */
	protected void renderPlanet(Tessellator tessellator, float celestialAngle, ResourceLocation texture, float size, float tilt)
	{
		GL11.glPushMatrix();
		GL11.glRotatef(-celestialAngle * 360.0F, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(tilt, 0.0F, 0.0F, 1.0F);
		this.mc.field_71446_o.func_110577_a(texture);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-size, -100.0D, size, 0.0D, 1.0D);
		tessellator.func_78374_a(size, -100.0D, size, 1.0D, 1.0D);
		tessellator.func_78374_a(size, -100.0D, -size, 1.0D, 0.0D);
		tessellator.func_78374_a(-size, -100.0D, -size, 0.0D, 0.0D);
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	/** The glow of the atmosphere: a ring of the colour, size wide, fading out upwards. */
	protected void renderAtmo(Tessellator tessellator, float angle, float planetRotation, float size, Vector3 color)
	{
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(planetRotation, 1.0F, 0.0F, 0.0F);
		int segments = 16;

		GL11.glShadeModel(GL11.GL_SMOOTH);
		tessellator.func_78371_b(GL11.GL_TRIANGLE_STRIP);

		for (int i = 0; i <= segments; i++)
		{
			double turn = i * Math.PI * 2.0D / segments;
			double x = Math.sin(turn) * 100.0D;
			double z = Math.cos(turn) * 100.0D;
			tessellator.func_78369_a((float) color.x, (float) color.y, (float) color.z, 0.8F);
			tessellator.func_78377_a(x, -size, z);
			tessellator.func_78369_a((float) color.x, (float) color.y, (float) color.z, 0.0F);
			tessellator.func_78377_a(x, size, z);
		}

		tessellator.func_78381_a();
		GL11.glShadeModel(this.enableSmoothRender() ? GL11.GL_SMOOTH : GL11.GL_FLAT);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	private void drawQuad(Tessellator tessellator, float size, double height)
	{
		tessellator.func_78382_b();
		tessellator.func_78374_a(-size, height, -size, 0.0D, 0.0D);
		tessellator.func_78374_a(size, height, -size, 1.0D, 0.0D);
		tessellator.func_78374_a(size, height, size, 1.0D, 1.0D);
		tessellator.func_78374_a(-size, height, size, 0.0D, 1.0D);
		tessellator.func_78381_a();
	}

	private void renderStars()
	{
		Random random = new Random(10842L);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();

		for (int i = 0; i < 6000; ++i)
		{
			double x = random.nextFloat() * 2.0F - 1.0F;
			double y = random.nextFloat() * 2.0F - 1.0F;
			double z = random.nextFloat() * 2.0F - 1.0F;
			double size = 0.15F + random.nextFloat() * 0.1F;
			double length = x * x + y * y + z * z;

			if (length < 1.0D && length > 0.01D)
			{
				length = 1.0D / Math.sqrt(length);
				x *= length * 100.0D;
				y *= length * 100.0D;
				z *= length * 100.0D;
				double yaw = Math.atan2(x, z);
				double pitch = Math.atan2(Math.sqrt(x * x + z * z), y);
				double roll = random.nextDouble() * Math.PI * 2.0D;

				for (int j = 0; j < 4; ++j)
				{
					double a = ((j & 2) - 1) * size;
					double b = ((j + 1 & 2) - 1) * size;
					double c = a * Math.cos(roll) - b * Math.sin(roll);
					double d = b * Math.cos(roll) + a * Math.sin(roll);
					double e = c * Math.sin(pitch);
					double f = -c * Math.cos(pitch);
					tessellator.func_78377_a(x + f * Math.sin(yaw) - d * Math.cos(yaw), y + e, z + d * Math.sin(yaw) + f * Math.cos(yaw));
				}
			}
		}

		tessellator.func_78381_a();
	}
}
