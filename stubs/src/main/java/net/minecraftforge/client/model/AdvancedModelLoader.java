// Stand-in for Forge 1.7.10 (net.minecraftforge.client.model.AdvancedModelLoader): hands out a model for a resource; the stand-in reads no model file and draws nothing.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
	/** The resources of the models loaded, in order. */
	public static final List<ResourceLocation> loaded = new ArrayList<ResourceLocation>();

	public static IModelCustom loadModel(final ResourceLocation resource)
	{
		loaded.add(resource);
		return new IModelCustom()
		{
			@Override
			public void renderAll()
			{
			}

			@Override
			public void renderPart(String partName)
			{
			}
		};
	}
}
