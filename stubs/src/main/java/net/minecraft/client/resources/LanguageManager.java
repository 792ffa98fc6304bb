// Stand-in for Minecraft 1.7.10 (net.minecraft.client.resources.LanguageManager): holds the language in use.
package net.minecraft.client.resources;

public class LanguageManager
{
	private Language field_135048_c = new Language("en_US");

	public Language func_135041_c()
	{
		return this.field_135048_c;
	}
}
