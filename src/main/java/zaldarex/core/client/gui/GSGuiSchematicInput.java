/*
 * Shows the schematic input screen: an 18x18 info region with four lines, three buttons, and a
 * background texture centered on the screen. Button presses go to SchematicRegistry to flip pages
 * around pageIndex, or send a PacketSimple asking the server to unlock a new schematic. All label
 * keys pass through a decode method and then GCCoreUtil.translate; the texture path is decoded but
 * not translated.
 */
package zaldarex.core.client.gui;

import zaldarex.ZaldaRex;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.inventory.ContainerSchematic;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GSGuiSchematicInput extends GuiContainerGC implements ISchematicResultPage {
	/**
	 * The texture location is resolved once, when the class loads, under the ZaldaRex.ASSET_PREFIX
	 * domain.
	 */
	private static final ResourceLocation schematicInputTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GSGuiButton$GSGuiButton.decode(""));
	/**
	 * Starts at 0 and changes only through setPageIndex; it is handed to SchematicRegistry when
	 * paging.
	 */
	private int pageIndex;

	public GSGuiSchematicInput(InventoryPlayer playerInv, int x, int y, int z)
	{
		super(new ContainerSchematic(playerInv, x, y, z));
	}

	@Override
	public void func_73866_w_()//initGui
	{
		super.func_73866_w_();
		List<String> list = new ArrayList<String>();
		list.add(GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode(""))); 
		list.add(GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode(""))); 
		list.add(GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode(""))); 
		list.add(GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode(""))); 
		// The region is placed 79 pixels right of the container's left edge, at its top, and also
		// receives the screen size.
		this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 79, (this.field_146295_m - this.field_147000_g) / 2, 18, 18, list, this.field_146294_l, this.field_146295_m, this));
		// Buttons 0 and 1 share an x position; their y offsets from the screen center are -15 and
		// +9, 24 pixels apart.
		this.field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 130, field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode("")))); 
		GuiButton nextButton;
		field_146292_n.add(nextButton = new GuiButton(1, field_146294_l / 2 - 130, field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode("")))); 
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 46, field_146295_m / 2 - 52, 92, 20, GCCoreUtil.translate(GSGuiSchematicInput$GSGuiMainMenu.decode("")))); 
		// Button 1 starts with field_146124_l cleared, so the handler's check on that flag ignores
		// it until the flag is set again.
		nextButton.field_146124_l = false;
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		// Presses on buttons whose field_146124_l flag is false are ignored, and ids outside 0 to
		// 2 do nothing.
		if (guibutton.field_146124_l)
			switch (guibutton.field_146127_k) {
			case 0:
				SchematicRegistry.flipToLastPage(pageIndex);
				break;
			case 1:
				SchematicRegistry.flipToNextPage(pageIndex);
				break;
			case 2:
				// The packet carries no data beyond its type.
				GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UNLOCK_NEW_SCHEMATIC, new Object[0]));
				break;
			}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)//drawGuiContainerForegroundLayer
	{
		// Both labels use color 4210752; the first sits at y = -25 and is prefixed with white.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GSGuiButton$GSGuiButton.decode("")), 7, -25, 4210752); 
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(GSGuiButton$GSGuiButton.decode("")), 15, 58, 4210752); 
	}
	//drawGuiContainerBackgroundLayer
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(schematicInputTexture);
		// The background is a fixed 220 pixels tall and centered vertically using that height,
		// while its width comes from field_146999_f.
		this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - 220) / 2, 0, 0, this.field_146999_f, 220);
	}

	public void setPageIndex(int index) {
		// Only stores the index; the next press of button 0 or 1 passes it to SchematicRegistry.
		pageIndex = index;
	}
}
