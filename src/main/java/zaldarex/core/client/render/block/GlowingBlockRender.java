/*
 * Client-side block renderer that draws a block and then lays per-side overlay icons from
 * IGlowBlock over it at a fixed light level, both in the world and as an inventory item. The
 * static initialiser reserves a render id and registers one instance under it, and getRenderId
 * returns that id. In the world, each of the six sides asks getGlowOverlayForSide with the block's
 * metadata and emits a quad only for a non-null icon. The inventory path draws the six base faces,
 * then the same overlays, each in its own batch. Any block given this render id must implement
 * IGlowBlock, or the casts throw ClassCastException.
 */
package zaldarex.core.client.render.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import zaldarex.api.block.IGlowBlock;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class GlowingBlockRender implements ISimpleBlockRenderingHandler{

    private World worldObj;
    /**
     * Static initialisers run in textual order, so this id is reserved before the static block
     * below registers the handler with it.
     */
    public static final int glowBlockID = RenderingRegistry.getNextAvailableRenderId();

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
    	
    	// The renderer call comes first, so the overlay quads below are emitted after it.
    	renderer.func_147784_q(block, x, y, z);
        // render the glow overlay at full brightness
        int metadata = world.func_72805_g(x, y, z);

        IIcon texture = null;
        Tessellator tessellator = Tessellator.field_78398_a;

        // This prologue is undone in reverse at the end: the translation by (x, y, z) is reversed
        // by (-x, -y, -z), and the GL push is matched by the pop. The quads below can therefore
        // use unit-cube coordinates 0 to 1, and the shared tessellator leaves with the offset it
        // had on entry.
        tessellator.func_78381_a();
        tessellator.func_78372_c(x, y, z);
        GL11.glPushMatrix();
        tessellator.func_78382_b();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        tessellator.func_78369_a(1, 1, 1, 1);

        // Each side sits at one fixed coordinate: 4 is x = 0, 5 is x = 1, 1 is y = 1, 0 is y = 0,
        // 3 is z = 1 and 2 is z = 0. Every side uses the metadata read above.
        texture = ((IGlowBlock) block).getGlowOverlayForSide(4, metadata);

        if(texture != null)
        {
        	// u comes from func_94209_e or func_94212_f and v from func_94206_g or func_94210_h,
        	// so each icon corner lands on one face corner.
        	tessellator.func_78374_a(0, 0, 0, texture.func_94209_e(), texture.func_94210_h());
        	tessellator.func_78374_a(0, 0, 1, texture.func_94212_f(), texture.func_94210_h());
        	tessellator.func_78374_a(0, 1, 1, texture.func_94212_f(), texture.func_94206_g());
        	tessellator.func_78374_a(0, 1, 0, texture.func_94209_e(), texture.func_94206_g());
        }

        texture = ((IGlowBlock) block).getGlowOverlayForSide(5, metadata);

        if(texture != null)
        {
        	tessellator.func_78374_a(1, 0, 0, texture.func_94212_f(), texture.func_94210_h());
        	tessellator.func_78374_a(1, 1, 0, texture.func_94212_f(), texture.func_94206_g());
        	tessellator.func_78374_a(1, 1, 1, texture.func_94209_e(), texture.func_94206_g());
        	tessellator.func_78374_a(1, 0, 1, texture.func_94209_e(), texture.func_94210_h());
        }
        texture = ((IGlowBlock) block).getGlowOverlayForSide(1, metadata);
        if(texture != null)
        {
        	tessellator.func_78374_a(0, 1, 0, texture.func_94209_e(), texture.func_94206_g());
        	tessellator.func_78374_a(0, 1, 1, texture.func_94209_e(), texture.func_94210_h());
        	tessellator.func_78374_a(1, 1, 1, texture.func_94212_f(), texture.func_94210_h());
        	tessellator.func_78374_a(1, 1, 0, texture.func_94212_f(), texture.func_94206_g());
        }
        texture = ((IGlowBlock) block).getGlowOverlayForSide(0, metadata);
        if(texture != null)
        {
        	tessellator.func_78374_a(0, 0, 0, texture.func_94209_e(), texture.func_94206_g());
        	tessellator.func_78374_a(1, 0, 0, texture.func_94212_f(), texture.func_94206_g());
        	tessellator.func_78374_a(1, 0, 1, texture.func_94212_f(), texture.func_94210_h());
        	tessellator.func_78374_a(0, 0, 1, texture.func_94209_e(), texture.func_94210_h());
        }
        texture = ((IGlowBlock) block).getGlowOverlayForSide(3, metadata);
        if(texture != null)
        {
        	tessellator.func_78374_a(0, 0, 1, texture.func_94209_e(), texture.func_94210_h());
        	tessellator.func_78374_a(1, 0, 1, texture.func_94212_f(), texture.func_94210_h());
        	tessellator.func_78374_a(1, 1, 1, texture.func_94212_f(), texture.func_94206_g());
        	tessellator.func_78374_a(0, 1, 1, texture.func_94209_e(), texture.func_94206_g());
        }
        texture = ((IGlowBlock) block).getGlowOverlayForSide(2, metadata);
        if(texture != null)
        {
        	tessellator.func_78374_a(0, 0, 0, texture.func_94212_f(), texture.func_94210_h());
        	tessellator.func_78374_a(0, 1, 0, texture.func_94212_f(), texture.func_94206_g());
        	tessellator.func_78374_a(1, 1, 0, texture.func_94209_e(), texture.func_94206_g());
        	tessellator.func_78374_a(1, 0, 0, texture.func_94209_e(), texture.func_94210_h());
        }

        tessellator.func_78381_a();
        GL11.glPopMatrix();
        tessellator.func_78382_b();
        tessellator.func_78372_c(-x, -y, -z);
        
		return true;
    }

    @Override
    public int getRenderId() {
        return glowBlockID;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
    	// modelId is ignored; the inventory image always goes through renderInvNormalBlock.
    	renderInvNormalBlock(renderer, block, metadata);
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    static {
        RenderingRegistry.registerBlockHandler(glowBlockID, new GlowingBlockRender());
    }
    
    /**
     * Draws the inventory item as the six base faces, then the overlay faces from
     * getGlowOverlayForSide, skipping a side whose overlay is null as the world path does. Each
     * face is drawn in its own batch with its own normal values.
     */
    public static void renderInvNormalBlock(RenderBlocks renderer, Block block, int metadata)
    {
        Tessellator tessellator = Tessellator.field_78398_a;

        // Rotating 90 degrees about y and shifting by -0.5 on each axis centres the unit cube on
        // the origin for the item view. The colour is reset to opaque white so the faces are drawn
        // untinted.
        GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // This call receives the unit-cube extents 0 to 1 on every axis before any face is drawn.
        renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1, 1, 1);
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.8F, 0.0F);
        renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, block.func_149691_a(0, metadata));
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.8F, 0.0F);
        renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, block.func_149691_a(1, metadata));
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
        renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, block.func_149691_a(2, metadata));
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
        renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, block.func_149691_a(3, metadata));
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, 0.0F);
        renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, block.func_149691_a(4, metadata));
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(-0.5F, 0.0F, 0.0F);
        renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, block.func_149691_a(5, metadata));
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        // For each side number, the overlay reuses the face call and coordinates of the base pass
        // and is drawn after all six base faces. A null overlay still opens and closes an empty
        // batch.
        tessellator.func_78375_b(0.0F, 0.8F, 0.0F);
        IIcon overlay = ((IGlowBlock) block).getGlowOverlayForSide(0, metadata);
        if (overlay != null) renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, overlay);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.8F, 0.0F);
        overlay = ((IGlowBlock) block).getGlowOverlayForSide(1, metadata);
        if (overlay != null) renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, overlay);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
        overlay = ((IGlowBlock) block).getGlowOverlayForSide(2, metadata);
        if (overlay != null) renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, overlay);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
        overlay = ((IGlowBlock) block).getGlowOverlayForSide(3, metadata);
        if (overlay != null) renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, overlay);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, 0.0F);
        overlay = ((IGlowBlock) block).getGlowOverlayForSide(4, metadata);
        if (overlay != null) renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, overlay);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(-0.5F, 0.0F, 0.0F);
        overlay = ((IGlowBlock) block).getGlowOverlayForSide(5, metadata);
        if (overlay != null) renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, overlay);
        tessellator.func_78381_a();
    }
}
