// Stand-in for Minecraft 1.7.10 (net.minecraft.client.resources.SimpleReloadableResourceManager): reads assets/<domain>/<path> from the class path.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager
{
	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException
	{
		String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		final InputStream stream = SimpleReloadableResourceManager.class.getResourceAsStream(path);
		if (stream == null)
		{
			// Minecraft puts the resource location in this message; this stub gives the class path
			// it tried.
			throw new FileNotFoundException(path);
		}
		return new IResource()
		{
			@Override
			public InputStream func_110527_b()
			{
				return stream;
			}
		};
	}
}
