/*
 * Draws a schematic screen over ContainerSchematicFins and lets the player page through schematic
 * result pages. The constructor sets the panel size to 191 by 250. The background routine centers
 * that panel, draws it from SchematicTexture, adds a frame under each container slot, then
 * overlays a 52 by 64 area from FinsTexture. The two buttons pass the index that setPageIndex last
 * stored to SchematicRegistry, which is 0 until it is called.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicFins;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicFins extends GuiContainerGC implements ISchematicResultPage {
	private static final ResourceLocation SchematicTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
			GuiSchematicBody$GuiSchematicBooster.猶(""));
	private static final ResourceLocation FinsTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
			GuiSchematicBody$GuiSchematicBooster.猶(""));
	/**
	 * Holds the value from setPageIndex and is handed unchanged to both page-flip calls.
	 */
	private int pageIndex;

	public GuiSchematicFins(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
		super(new ContainerSchematicFins(par1InventoryPlayer, x, y, z));
		// These two sizes are reused when the background is centered, so changing them moves both
		// the panel and every slot frame.
		this.field_146999_f = 191;
		this.field_147000_g = 250;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// The list is cleared first so that repeated calls do not stack duplicate buttons.
		this.field_146292_n.clear();
		GuiButton guibutton;
		// Offsets work out to -15 here and +9 for the next button, so the two 20-high buttons sit
		// 24 apart with a 4-pixel gap.
		this.field_146292_n.add(guibutton = new GuiButton(0, this.field_146294_l / 2 - 140,
				this.field_146295_m / 2 - 30 + 27 - 12, 40, 20,
				GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.猶(""))));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12,
				40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.猶(""))));
	}
	@Override
	protected void func_146284_a(GuiButton par1GuiButton) {
		// A press is ignored unless field_146124_l is set. The ids 0 and 1 match the two buttons
		// added above.
		if (par1GuiButton.field_146124_l) {
			switch (par1GuiButton.field_146127_k) {
			case 0:
				SchematicRegistry.flipToLastPage(this.pageIndex);
				break;
			case 1:
				SchematicRegistry.flipToNextPage(this.pageIndex);
				break;
			}

		}
	}

	@Override
	protected void func_146979_b(int par1, int par2) {
		this.field_146289_q.func_78276_b(
				EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicBooster$GuiSchematicBooster.ẉ("")), 7, 7, 4210752);
		this.field_146289_q.func_78276_b(
				EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicBooster$GuiSchematicBooster.ẉ("")), 25, 158, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

		// Centering example: if field_146294_l is 427, guiX is (427 - 191) / 2 = 118.
		final int guiX = (this.field_146294_l - this.field_146999_f) / 2;
		final int guiY = (this.field_146295_m - this.field_147000_g) / 2;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(SchematicTexture);
		func_73729_b(guiX, guiY, 0, 0, this.field_146999_f, this.field_147000_g);

		for (int j = 0; j < this.field_147002_h.field_75151_b.size(); j++) {
			int slotX = this.field_147002_h.func_75139_a(j).field_75223_e;
			int slotY = this.field_147002_h.func_75139_a(j).field_75221_f;

			// Slot 0 gets a 34 by 34 frame pulled back by 9. Every other slot gets a 20 by 21
			// frame pulled back by 2.
			if (j > 0) {
				func_73729_b(guiX + slotX - 2, guiY + slotY - 2, 192, 0, 20, 21);
			} else {
				func_73729_b(guiX + slotX - 9, guiY + slotY - 9, 192, 21, 34, 34);
			}
		}

		// The texture is rebound after the loop so the final overlay reads from FinsTexture rather
		// than the schematic sheet.
		this.field_146297_k.field_71446_o.func_110577_a(FinsTexture);
		func_73729_b(guiX + 126, guiY + 37, 199, 0, 52, 64);
	}
	
	@Override
	  public void setPageIndex(int index)
	  {
	    this.pageIndex = index;
	  }
}
