/*
 * Draws one page of a schematic viewer showing an oxygen tank recipe over the slots of
 * ContainerSchematicOxTank. The host registry hands the page its position through setPageIndex,
 * and the two buttons send that index back to SchematicRegistry to move to the previous or next
 * page. The background pass draws the panel, then a frame under each slot, then the tank picture,
 * while the foreground pass writes the tank's name and a label on top.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicOxTank;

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

public class GuiSchematicOxTank extends GuiContainerGC implements ISchematicResultPage
{
    private static final ResourceLocation SchematicTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicCone$GuiSchematicEngine.軝(""));
    private static final ResourceLocation TankTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicCone$GuiSchematicEngine.軝(""));

    private int pageIndex;

    public GuiSchematicOxTank(InventoryPlayer player, int x, int y, int z)
    {
        super(new ContainerSchematicOxTank(player, x, y, z));
        // Panel width and height; the background pass centers the panel using these.
        this.field_146999_f = 191;
        this.field_147000_g = 250;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.field_146292_n.clear();

        GuiButton back;
        // Button ids 0 and 1 select the page direction in the click handler. Vertical offsets work
        // out to -15 and +9 from screen center, so on a 240-high screen the buttons sit at y 105
        // and 129, leaving a 4 px gap between the 20-high buttons.
        this.field_146292_n.add(back = new GuiButton(0, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.軝(""))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.軝(""))));
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Clicks on disabled buttons are ignored.
        if (button.field_146124_l)
        {
            switch (button.field_146127_k)
            {
            case 0:
                // Until setPageIndex is called, pageIndex is 0, so flips are computed from the
                // first page.
                SchematicRegistry.flipToLastPage(this.pageIndex);
                break;
            case 1:
                SchematicRegistry.flipToNextPage(this.pageIndex);
                break;
            }
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The name is read from a one-item stack with damage 0; coordinates here are relative to
        // the panel's top-left corner.
        this.field_146289_q.func_78276_b((new StringBuilder()).append(EnumColor.WHITE).append(GSItems.OxygenTankEPPTier1.func_77653_i(new ItemStack(GSItems.OxygenTankEPPTier1, 1, 0))).toString(), 7, 7, 4210752);
        this.field_146289_q.func_78276_b((new StringBuilder()).append(EnumColor.WHITE).append(GCCoreUtil.translate(GuiSchematicCone$GuiSchematicEngine.軝(""))).toString(), 25, 158, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // With a 427-wide screen, left is (427 - 191) / 2 = 118.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicOxTank.SchematicTexture);
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        for (int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); ++slotIndex)
        {
            int slotX = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
            int slotY = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;

            // The first slot gets the larger frame
            if (slotIndex > 0)
            {
                // A 20-wide frame around a 16 px slot is offset (20 - 16) / 2 = 2; the 34 px frame
                // below uses (34 - 16) / 2 = 9.
                func_73729_b(left + slotX - 2, top + slotY - 2, 192, 0, 20, 21);
            }
            else
            {
                func_73729_b(left + slotX - 9, top + slotY - 9, 192, 21, 34, 34);
            }
        }

        // The tank texture must be bound first, since each blit samples whichever texture is
        // currently bound.
        this.field_146297_k.field_71446_o.func_110577_a(GuiSchematicOxTank.TankTexture);
        this.func_73729_b(left + 130, top + 37, 0, 58, 52, 64);
    }

    @Override
    public void setPageIndex(int num)
    {
        this.pageIndex = num;
    }

}
