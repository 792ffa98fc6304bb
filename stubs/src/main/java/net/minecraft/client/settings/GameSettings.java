// Stand-in for Minecraft 1.7.10 (net.minecraft.client.settings.GameSettings): the options and key bindings as plain fields.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings
{
	public boolean field_74337_g;
	public boolean field_74347_j = true;
	public float field_74333_Y;
	public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
	public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");

	/** The name shown for a key code: mouse buttons have negative codes from -100 up. */
	public static String func_74298_c(int keyCode)
	{
		return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
	}
}
