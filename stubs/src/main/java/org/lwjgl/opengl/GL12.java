// Stand-in for LWJGL 2 (org.lwjgl.opengl.GL12): the constants keep their real values.
package org.lwjgl.opengl;

public final class GL12
{
	public static final int GL_RESCALE_NORMAL = 0x803A;
}
