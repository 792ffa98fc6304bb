/*
 * Draws one shared model, loaded once when the class is initialised, for each tile entity it is
 * given. The model is placed half a block in on x and z and one block up from the given position,
 * and scaled 0.5 by 0.7 by 0.5, with the texture picked by func_145832_p.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.render.tile;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class TileEntityStalactiteRenderer extends TileEntitySpecialRenderer {

	private static final IModelCustom model;
	private static ResourceLocation texture1 = new ResourceLocation(TileEntityStalactiteRenderer$3.decode(""));
	private static ResourceLocation texture2 = new ResourceLocation(TileEntityStalactiteRenderer$3.decode(""));

	static {
		model = AdvancedModelLoader.loadModel(new ResourceLocation(TileEntityStalactiteRenderer$3.decode(""),TileEntityStalactiteRenderer$3.decode("")));
	}

	@Override
	public void func_147500_a(TileEntity entity, double x, double y, double z, float partialTicks) {
		GL11.glPushMatrix();
		{
			GL11.glTranslated(x + 0.5, y + 1, z + 0.5);

			GL11.glScalef(0.5F, 0.7F, 0.5F);

			// When func_145832_p returns any value other than 0 or 1, neither texture is passed to
			// func_147499_a before the model is drawn.
			if(entity.func_145832_p() == 0){
				func_147499_a(texture1);
			} else if(entity.func_145832_p() == 1){
				func_147499_a(texture2);
			}

			model.renderAll();
		}
		GL11.glPopMatrix();
	}
}
