// Stand-in for LWJGL 2 (org.lwjgl.opengl.GL11): the constants keep their real values; drawing does nothing.
package org.lwjgl.opengl;

/**
 * Every call has an empty body, so no matrix, display list, texture binding or enabled capability
 * is recorded, whereas LWJGL hands each call to the OpenGL driver.
 */
public final class GL11
{
	public static final int GL_TRIANGLE_STRIP = 0x5;
	public static final int GL_TRIANGLE_FAN = 0x6;
	public static final int GL_GREATER = 0x204;
	public static final int GL_SRC_ALPHA = 0x302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
	public static final int GL_CULL_FACE = 0xB44;
	public static final int GL_LIGHTING = 0xB50;
	public static final int GL_COLOR_MATERIAL = 0xB57;
	public static final int GL_FOG = 0xB60;
	public static final int GL_ALPHA_TEST = 0xBC0;
	public static final int GL_BLEND = 0xBE2;
	public static final int GL_TEXTURE_2D = 0xDE1;
	public static final int GL_COMPILE = 0x1300;
	public static final int GL_FLAT = 0x1D00;
	public static final int GL_SMOOTH = 0x1D01;

	public static void glEnable(int cap)
	{
	}

	public static void glDisable(int cap)
	{
	}

	public static void glPushMatrix()
	{
	}

	public static void glPopMatrix()
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glTranslated(double x, double y, double z)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}

	public static void glScaled(double x, double y, double z)
	{
	}

	public static void glColor3f(float red, float green, float blue)
	{
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}

	public static void glNormal3f(float nx, float ny, float nz)
	{
	}

	public static void glDepthMask(boolean flag)
	{
	}

	public static void glShadeModel(int mode)
	{
	}

	public static void glAlphaFunc(int func, float ref)
	{
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
	}

	public static void glBindTexture(int target, int texture)
	{
	}

	public static void glNewList(int list, int mode)
	{
	}

	public static void glEndList()
	{
	}

	public static void glCallList(int list)
	{
	}
}
