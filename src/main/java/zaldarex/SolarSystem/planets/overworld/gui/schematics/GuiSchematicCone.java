/*
 * Shows a schematic result screen over a ContainerSchematicCone opened at the given coordinates.
 * The constructor fixes the panel size, initialisation places two page buttons, and a button press
 * passes the stored page index to SchematicRegistry to flip back or forward. Drawing layers a
 * background texture, a frame for each container slot and a cone image. The page index arrives
 * through setPageIndex and is read only when a button is pressed.
 */
package zaldarex.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicCone;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicCone extends GuiContainerGC implements ISchematicResultPage {
	private static final ResourceLocation SchematicTexture = new ResourceLocation(GuiSchematicOxTank$GuiSchematicEngine.decode(""),
				GuiSchematicOxTank$GuiSchematicEngine.decode(""));
	
	private static final ResourceLocation ConeTexture = new ResourceLocation(GuiSchematicOxTank$GuiSchematicEngine.decode(""), GuiSchematicOxTank$GuiSchematicEngine.decode(""));

    private int pageIndex;
	
	public GuiSchematicCone(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
        super(new ContainerSchematicCone(par1InventoryPlayer, x, y, z));
        // These two values are subtracted from field_146294_l and field_146295_m and halved to
        // find the drawing origin. For example, a field_146294_l of 400 gives an x origin of (400
        // - 191) / 2 = 104.
        this.field_146999_f = 191;
        this.field_147000_g = 250;
    }
	
	 @Override
	    public void func_73866_w_()
	    {
	        super.func_73866_w_();
	        // Clearing first means that calling this again adds no duplicate buttons.
	        this.field_146292_n.clear();

	        GuiButton leftButton;
	        // Both buttons share one x position. Their y offsets work out to -15 for button 0 and
	        // +9 for button 1, so with a height of 20 they sit 4 pixels apart.
	        this.field_146292_n.add(leftButton = new GuiButton(0, this.field_146294_l / 2 - 140,  this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicOxTank$GuiSchematicEngine.decode(""))));
	        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicOxTank$GuiSchematicEngine.decode(""))));

	        // Button handling returns early for any button whose field_146124_l is false.
	        leftButton.field_146124_l = true;
	    }

	    @Override
	    protected void func_146284_a(GuiButton guibutton)
	    {
	        if (!guibutton.field_146124_l)
	        {
	            return;
	        }

	        // Ids 0 and 1 match the two buttons added above; any other id does nothing.
	        switch (guibutton.field_146127_k)
	        {
	        case 0:
	            SchematicRegistry.flipToLastPage(this.pageIndex);
	            break;
	        case 1:
	            SchematicRegistry.flipToNextPage(this.pageIndex);
	            break;
	        }
	    }

	    @Override
	    protected void func_146979_b(int par1, int par2)
	    {
	        this.field_146289_q.func_78276_b(EnumColor.WHITE + GSItems.RocketParts.func_77653_i(new ItemStack(GSItems.RocketParts, 1, 0)), 7, 7, 4210752);
	        this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicBody$GuiSchematicFins.decode("")), 25, 158, 4210752);
	    }

	    @Override
	    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	    {
	        int start_x = (this.field_146294_l - this.field_146999_f) / 2;
	        int start_y = (this.field_146295_m - this.field_147000_g) / 2;
	        
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	        this.field_146297_k.field_71446_o.func_110577_a(SchematicTexture);

	        this.func_73729_b(start_x, start_y, 0, 0, this.field_146999_f, this.field_147000_g);
	        
	        // Slot 0 gets a 34x34 frame from texture position 192,21, drawn 9 pixels up and left
	        // of the slot. Every other slot gets a 20x21 frame from 192,0, drawn 2 pixels up and
	        // left.
	        for (int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); slotIndex++)
	        {
	            int slotX = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
	            int slotY = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;

	            if (slotIndex > 0) this.func_73729_b(start_x + slotX - 2, start_y + slotY - 2, 192, 0, 20, 21);
	            else this.func_73729_b(start_x + slotX - 9, start_y + slotY - 9, 192, 21, 34, 34);
	        }	        
	        // The cone texture is bound after the slot frames, so its image is drawn over the
	        // background at origin plus 126,40.
	        this.field_146297_k.field_71446_o.func_110577_a(ConeTexture);
	        this.func_73729_b(start_x+126, start_y + 40, 0, 0, 48, 68); 
	}

	@Override
	public void setPageIndex(int index) {
		// The stored index is only ever passed to the flip calls in button handling.
		this.pageIndex = index;
	}
}
