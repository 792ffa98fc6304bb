/*
 * A Galacticraft schematic result page. It opens over a ContainerSchematicFins built from the
 * player's inventory and a block position. Two buttons pass the stored pageIndex to
 * SchematicRegistry to move back or forward between schematic pages, and setPageIndex stores that
 * index. Each frame draws the background texture, then a frame behind every container slot, then a
 * second texture at a fixed spot, with two labels on top.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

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
    private static final ResourceLocation SchematicTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicPortNuclearReactor$GuiSchematicBooster.ꖍ(""));
	private static final ResourceLocation FinsTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicPortNuclearReactor$GuiSchematicBooster.ꖍ(""));
    /**
     * Stays 0 until setPageIndex is called, so the buttons would pass 0 before then.
     */
    private int pageIndex;

    public GuiSchematicFins(InventoryPlayer playerInventory, int x, int y, int z)
    {
        super(new ContainerSchematicFins(playerInventory, x, y, z));
        // These two sizes centre the background and set how much of its texture is drawn.
        this.field_146999_f = 191;
        this.field_147000_g = 250;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Clearing first means each call leaves exactly these two buttons.
        this.field_146292_n.clear();
        // Offsets work out to 15 above and 9 below the vertical centre (-30+27-12 = -15, -30+27+12
        // = +9), both 140 left of centre. Button 0 is the back button.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicPortNuclearReactor.雲(""))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicBody$GuiSchematicPortNuclearReactor.雲(""))));
    }

	@Override
    protected void func_146284_a(GuiButton button)
    {
        // Disabled buttons do nothing, and ids other than 0 and 1 are ignored.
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
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // Positions are relative to the panel's top-left: (7,7) and (25,158).
        this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.軝("")), 7, 7, 4210752);
        this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.軝("")), 25, 158, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mousePositionX, int mousePositionY)
    {
        // Centres the 191x250 panel, e.g. a width of 400 gives left = (400-191)/2 = 104.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicFins.SchematicTexture);
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i)
        {
            final int slotScaledX = this.field_147002_h.func_75139_a(i).field_75223_e; // x position
            final int slotScaledY = this.field_147002_h.func_75139_a(i).field_75221_f; // y position

            // Slot 0 gets a 34x34 frame shifted 9 up-left, from v=21. Every other slot gets a
            // 20x21 frame shifted 2, from v=0.
            if (i > 0)
            {
                this.func_73729_b(left + slotScaledX - 2, top + slotScaledY - 2, 192, 0, 20, 21);
            }
            else
            {
                this.func_73729_b(left + slotScaledX - 9, top + slotScaledY - 9, 192, 21, 34, 34);
            }
        }
        
        // Binding the second texture must follow the slot frames, which still use the first one.
        this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicFins.FinsTexture);
        this.func_73729_b(left + 126, top + 37, 199, 0, 52, 64);
    }

    @Override
    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }
}
