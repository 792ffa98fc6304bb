// Stand-in for Minecraft 1.7.10 (net.minecraft.client.settings.KeyBinding): a key code and whether the host holds it down.
package net.minecraft.client.settings;

public class KeyBinding
{
	private int field_74512_d;
	/** Set by the host while the key is held. */
	public boolean field_74513_e;

	/** The description and category are taken and not kept: nothing reads them. */
	public KeyBinding(String description, int keyCode, String category)
	{
		this.field_74512_d = keyCode;
	}

	public int func_151463_i()
	{
		return this.field_74512_d;
	}

	public boolean func_151470_d()
	{
		return this.field_74513_e;
	}
}
