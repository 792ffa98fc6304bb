/*
 * Shows one schematic result page: a container-backed panel whose slots come from
 * ContainerSchematicFins, with two buttons that ask SchematicRegistry to flip to the previous or
 * next page. The pageIndex given through setPageIndex is passed along on each flip. Drawing runs
 * in layers: the background and slot frames, then two text labels, then a picture on the right.
 */
package zaldarex.SolarSystem.planets.overworld.gui.schematics;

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

public class GuiSchematicFins  extends GuiContainerGC implements ISchematicResultPage {
	/**
	 * The first texture supplies the panel and the slot frames, and the second supplies the
	 * picture at the right.
	 */
	private static final ResourceLocation schematicTexture = new ResourceLocation(GuiSchematicBody$GuiSchematicBooster.decode(""), GuiSchematicBody$GuiSchematicBooster.decode(""));
	private static final ResourceLocation finsTexture = new ResourceLocation(GuiSchematicBody$GuiSchematicBooster.decode(""), GuiSchematicBody$GuiSchematicBooster.decode(""));
	/**
	 * Stays 0 until setPageIndex is called, and the registry flips relative to this value.
	 */
	private int pageIndex;

	public GuiSchematicFins(InventoryPlayer par1InventoryPlayer, int x, int y, int z)
	{
		super(new ContainerSchematicFins(par1InventoryPlayer, x, y, z));
		// The panel is 191 by 250, and the background uses these sizes both to centre the panel
		// and as the drawn region.
		this.field_146999_f = 191;
		this.field_147000_g = 250;
	}


	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		GuiButton guibutton;
		// Clearing first keeps the two buttons from being added twice if this method runs again.
		this.field_146292_n.clear();
		// Both buttons sit 140 left of screen centre and 24 apart: on a 480-high screen they are
		// at y = 240-30+27-12 = 225 and 249.
		this.field_146292_n.add(guibutton = new GuiButton(0, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.decode(""))));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.decode(""))));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Disabled buttons are ignored, and any id other than 0 or 1 does nothing.
		if (button.field_146124_l)
		{
			switch (button.field_146127_k)
			{
			case 0:
				SchematicRegistry.flipToLastPage(this.pageIndex);
				break;
			case 1:
				SchematicRegistry.flipToNextPage(this.pageIndex);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		// The label positions are relative to the panel, at (7,7) and (25,158).
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicBody$GuiSchematicCone.decode("")), 7, 7, 4210752);
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicBody$GuiSchematicCone.decode("")), 25, 158, 4210752);
	}

	@Override
	protected void func_146976_a(float par1, int par2, int par3)
	{
		// Integer division centres the panel, so a width of 854 gives (854-191)/2 = 331.
		final int var4 = (this.field_146294_l - this.field_146999_f) / 2;
		final int var5 = (this.field_146295_m - this.field_147000_g) / 2;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicFins.schematicTexture);
		this.func_73729_b(var4, var5, 0, 0, this.field_146999_f, this.field_147000_g);

		for (int var6 = 0; var6 < this.field_147002_h.field_75151_b.size(); ++var6)
		{
			final int var7 = this.field_147002_h.func_75139_a(var6).field_75223_e;
			final int var8 = this.field_147002_h.func_75139_a(var6).field_75221_f;

			// Slot 0 gets a larger 34 by 34 frame offset by 9, and every other slot gets a 20 by
			// 21 frame offset by 2.
			if (var6 > 0)
			{
				this.func_73729_b(var4 + var7 - 2, var5 + var8 - 2, 192, 0, 20, 21);
			}
			else
			{
				this.func_73729_b(var4 + var7 - 9, var5 + var8 - 9, 192, 21, 34, 34);
			}
		}

		// Binding this texture last draws the picture over the background.
		this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicFins.finsTexture);
		this.func_73729_b(var4 + 126, var5 + 37, 199, 0, 52, 64);
	}

	@Override
	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}
}
