// Stand-in for Forge 1.7.10 (net.minecraftforge.client.model.IModelCustom).
package net.minecraftforge.client.model;

public interface IModelCustom
{
	void renderAll();

	void renderPart(String partName);
}
