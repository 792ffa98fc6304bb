// Stand-in for Minecraft 1.7.10 (net.minecraft.client.resources.Language).
package net.minecraft.client.resources;

public class Language
{
	private final String field_135039_a;

	public Language(String code)
	{
		this.field_135039_a = code;
	}

	public String func_135034_a()
	{
		return this.field_135039_a;
	}
}
