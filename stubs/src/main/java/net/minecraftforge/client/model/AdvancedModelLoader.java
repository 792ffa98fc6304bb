// Stand-in for Forge 1.7.10 (net.minecraftforge.client.model.AdvancedModelLoader): hands out a model for a resource; the stand-in reads no model file and draws nothing.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader
{
	public static IModelCustom loadModel(final ResourceLocation resource)
	{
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
