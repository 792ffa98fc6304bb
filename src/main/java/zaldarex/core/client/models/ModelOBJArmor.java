package zaldarex.core.client.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * An armour model drawn from its own pieces rather than from the biped's boxes (the armour hides those). Each piece
 * follows the biped part it is worn on; the whole armour is tinted with {@link #color} (RGB, -1 for none).
 */
@SideOnly(Side.CLIENT)
public class ModelOBJArmor extends ModelBiped
{
	public int color = -1;

	private final List<ModelRenderer> pieces = new ArrayList<ModelRenderer>();
	private final List<ModelRenderer> wornOn = new ArrayList<ModelRenderer>();

	/** Adds a piece that moves with the given biped part. */
	protected ModelRenderer addPiece(ModelRenderer part, int textureX, int textureY, float x, float y, float z, int width, int height, int depth, float scale)
	{
		ModelRenderer piece = new ModelRenderer(this, textureX, textureY);
		piece.func_78790_a(x, y, z, width, height, depth, scale);
		this.pieces.add(piece);
		this.wornOn.add(part);
		return piece;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		if (this.color != -1)
		{
			GL11.glColor3f((this.color >> 16 & 255) / 255.0F, (this.color >> 8 & 255) / 255.0F, (this.color & 255) / 255.0F);
		}

		for (int i = 0; i < this.pieces.size(); ++i)
		{
			ModelRenderer piece = this.pieces.get(i);
			ModelRenderer part = this.wornOn.get(i);
			piece.func_78793_a(part.field_78800_c, part.field_78797_d, part.field_78798_e);
			piece.field_78795_f = part.field_78795_f;
			piece.field_78796_g = part.field_78796_g;
			piece.field_78808_h = part.field_78808_h;
			piece.func_78785_a(scale);
		}

		if (this.color != -1)
		{
			GL11.glColor3f(1.0F, 1.0F, 1.0F);
		}
	}
}
