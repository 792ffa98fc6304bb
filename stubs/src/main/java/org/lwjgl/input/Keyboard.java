// Stand-in for LWJGL 2 (org.lwjgl.input.Keyboard): key codes keep their real values and their names; the host sets which keys are down.
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Keyboard
{
	public static final int KEY_W = 0x11;
	public static final int KEY_LSHIFT = 0x2A;
	public static final int KEY_SPACE = 0x39;

	/** Key codes the host holds down. */
	public static final Set<Integer> keysDown = new HashSet<Integer>();

	/** The name of each key code: its constant's name without "KEY_", as LWJGL names them. */
	private static final Map<Integer, String> keyNames = new HashMap<Integer, String>();

	static
	{
		for (Field field : Keyboard.class.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class && field.getName().startsWith("KEY_"))
			{
				try
				{
					keyNames.put(field.getInt(null), field.getName().substring(4));
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public static boolean isKeyDown(int key)
	{
		return keysDown.contains(key);
	}

	public static String getKeyName(int key)
	{
		return keyNames.get(key);
	}
}
