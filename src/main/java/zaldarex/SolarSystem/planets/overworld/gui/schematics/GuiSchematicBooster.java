/*
 * Draws a booster schematic page: a 191 by 250 background, a frame behind each container slot and
 * a booster image, plus two buttons that step through schematic pages with SchematicRegistry. The
 * container is built from the player inventory and the three integer constructor arguments. The
 * page buttons pass whatever index setPageIndex last stored, or 0 until it is called.
 */
package zaldarex.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicBooster;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicBooster extends GuiContainerGC implements ISchematicResultPage
{
    private static final ResourceLocation SchematicTexture = new ResourceLocation(GuiSchematicBody$GuiSchematicBooster.㒏(""), GuiSchematicBody$GuiSchematicBooster.㒏(""));
    private static final ResourceLocation BoosterTexture = new ResourceLocation(GuiSchematicBody$GuiSchematicBooster.㒏(""), GuiSchematicBody$GuiSchematicBooster.㒏(""));

    private int pageIndex;

    public GuiSchematicBooster(InventoryPlayer par1InventoryPlayer, int schematicPage, int par3, int par4)
    {
        super(new ContainerSchematicBooster(par1InventoryPlayer, schematicPage, par3, par4));
        // Panel width and height; the background draw and the centring in func_146976_a both use
        // them.
        this.field_146999_f = 191;
        this.field_147000_g = 250;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Clearing first leaves exactly these two buttons, whatever the parent's init added.
        this.field_146292_n.clear();
        // Both buttons sit 140 pixels left of the screen centre, 24 pixels apart; with a height of
        // 240, button 0 lands at y 120-30+27-12 = 105 and button 1 at 129.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 140, (this.field_146295_m)/ 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.㒏(""))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, (this.field_146295_m)/ 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.㒏(""))));
    }

    protected void func_146284_a(GuiButton guibutton)
    {
        // Disabled buttons are ignored, and any id other than 0 or 1 does nothing.
        if (guibutton.field_146124_l)
        {
            switch (guibutton.field_146127_k)
            {
                case 0:
                    SchematicRegistry.flipToLastPage(pageIndex);
                    break;
                case 1:
                    SchematicRegistry.flipToNextPage(pageIndex);
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        this.field_146289_q.func_78276_b(new StringBuilder().append(EnumColor.WHITE).append(GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.㒏(""))).toString(), 7, 7, 0x404040);
        this.field_146289_q.func_78276_b(new StringBuilder().append(EnumColor.WHITE).append(GCCoreUtil.translate(GuiSchematicBody$GuiSchematicBooster.㒏(""))).toString(), 25, 158, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Centres the panel, so a 427-wide screen gives left = (427-191)/2 = 118.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicBooster.SchematicTexture);
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        for (int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); ++slotIndex)
        {
            int x = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
            int y = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;

            // The first slot is the result slot and gets the larger frame
            if (slotIndex > 0)
            {
                // Ordinary slots get a 20 by 21 frame from texture position (192, 0), drawn 2
                // pixels up and left of the slot corner.
                this.func_73729_b(left + x - 2, top + y - 2, 192, 0, 20, 21);
            }
            else
            {
                // The 34 by 34 frame at (192, 21) is shifted 9 pixels so it surrounds a 16-pixel
                // slot evenly: 9 + 16 + 9 = 34.
                this.func_73729_b(left + x - 9, top + y - 9, 192, 21, 34, 34);
            }
        }

        // Binding the second texture comes after the slot loop, since the frames above are drawn
        // from the schematic texture; the booster image is 48 by 68, placed at (125, 40) within
        // the panel.
        this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicBooster.BoosterTexture);
        this.func_73729_b(left + 125, top + 40, 151, 0, 48, 68);
    }

    @Override
    public void setPageIndex(int i) 
    {
        // Only the page-flip buttons read this value.
        this.pageIndex = i;
    }
}
