/*
 * A schematic page screen for an engine recipe. It wraps a ContainerSchematicEngine built from the
 * player inventory and a block position, draws a 191 by 250 panel with a frame behind each
 * container slot, and shows two translated labels. Its two buttons page through the schematic
 * registry from the index last given to setPageIndex, which is 0 until that setter is called.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicEngine;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicEngine extends GuiContainerGC implements ISchematicResultPage {
   private static final ResourceLocation SchematicTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicBooster$GuiSchematicBooster.ẉ(""));
   private static final ResourceLocation BodyTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicBooster$GuiSchematicBooster.ẉ(""));
   /**
    * Written only by setPageIndex and read only by the button handler.
    */
   private int pageIndex;

   public GuiSchematicEngine(InventoryPlayer playerInventory, int x, int y, int z) {
      super(new ContainerSchematicEngine(playerInventory, x, y, z));
      // These two fields act as the panel's width and height: the background draw centres the
      // panel with them and copies that many texture pixels.
      this.field_146999_f = 191;
      this.field_147000_g = 250;
   }

   public void func_73866_w_() {
      super.func_73866_w_();
      // Clearing the list first keeps repeated calls to this method from leaving duplicate
      // buttons.
      this.field_146292_n.clear();
      // Both buttons sit 140 pixels left of centre. The back button's top is at half height minus
      // 15, and the forward button is 24 pixels lower, at half height plus 9.
      GuiButton back = new GuiButton(0, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.剅("")));
      GuiButton forward = new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.剅("")));
      this.field_146292_n.add(back);
      this.field_146292_n.add(forward);
   }

   protected void func_146284_a(GuiButton button) {
      // Only buttons with this flag set react; ids 0 and 1 match the back and forward buttons
      // built in func_73866_w_.
      if (button.field_146124_l) {
         switch (button.field_146127_k) {
            case 0:
               SchematicRegistry.flipToLastPage(this.pageIndex);
               break;
            case 1:
               SchematicRegistry.flipToNextPage(this.pageIndex);
         }

      }
   }

   protected void func_146979_b(int mouseX, int mouseY) {
      this.field_146289_q.func_78276_b(new StringBuilder().append(EnumColor.WHITE).append(GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.剅(""))).toString(), 7, 7, 4210752);
      this.field_146289_q.func_78276_b(new StringBuilder().append(EnumColor.WHITE).append(GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.剅(""))).toString(), 25, 158, 4210752);
   }

   protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
      // For example, a 427-wide screen gives (427 - 191) / 2 = 118.
      int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
      int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.field_146297_k.field_71446_o.func_110577_a(SchematicTexture);
      this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);

      for(int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); ++slotIndex) {
         int placementU = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
         int placementV = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;
         // The first slot gets a larger frame than the others
         if (slotIndex > 0) {
            // The char literal is texture column 192, just right of the 191-wide panel image; each
            // small frame starts 2 pixels before its slot.
            this.func_73729_b(guiLeft + placementU - 2, guiTop + placementV - 2, '\u00c0', 0, 20, 21);
         } else {
            // The 34 by 34 frame is read from row 21, directly below the small frame, and starts 9
            // pixels before the slot.
            this.func_73729_b(guiLeft + placementU - 9, guiTop + placementV - 9, '\u00c0', 21, 34, 34);
         }
      }

      // The second texture supplies a 52 by 42 image placed at (123, 50) inside the panel, drawn
      // after all the slot frames.
      this.field_146297_k.field_71446_o.func_110577_a(BodyTexture);
      this.func_73729_b(guiLeft + 123, guiTop + 50, 98, 0, 52, 42);
   }

   public void setPageIndex(int index) {
      this.pageIndex = index;
   }
}
