/*
 * Client-side screen for an oxygen storage tile entity, drawn over a container built from the
 * player inventory and that tile. The constructor keeps the tile so each frame reads its current
 * stored and maximum oxygen. Setup adds a hover info region. The foreground pass draws text from
 * the tile's values, and the background pass draws the panel and a fill bar from the same values.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiOxStorageModule extends GuiContainerGC
{
    private static final ResourceLocation batteryBoxTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,GuiGuideBook$GuiFuelGenerator.湮(""));

    private TileEntityOxStorageModule tileEntity;
    
    public GuiOxStorageModule(InventoryPlayer playerInventory, TileEntityOxStorageModule storageModule)
    {
        super(new ContainerOxStorageModule(playerInventory, storageModule));
        // Kept so both draw passes read live values rather than a snapshot.
        this.tileEntity = storageModule;
    }

    @Override
	public void func_73866_w_()
    {    	
    	// The superclass setup runs first, so the region added below joins the list it prepared.
    	super.func_73866_w_();
    	
        List<String> batteryDescription = new ArrayList<String>();
        batteryDescription.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
        batteryDescription.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
        // (a - b) / 2 centres the panel, so the 18x18 hover box sits 16 right and 21 down from the
        // panel's top-left corner.
        this.infoRegions.add(new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2 + 16, (field_146295_m - field_147000_g) / 2 + 21, 18, 18, batteryDescription, field_146294_l, field_146295_m, this));
    }

    @Override
	protected void func_146979_b(int mouseX, int mouseY)
    {
        // Centred horizontally. The width is measured without the colour prefix, so only the
        // visible text is centred.
        this.field_146289_q.func_78276_b((new StringBuilder()).append(EnumColor.WHITE).append(this.tileEntity.func_145825_b()).toString(), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(this.tileEntity.func_145825_b()) / 2, 4, 4210752);
        // Adding 0.5 before the int cast rounds non-negative values to the nearest unit, e.g. 12.6
        // becomes 13.1 and then 13. The maximum below is truncated instead.
        String powerStored = (int) ((this.tileEntity.storedOxygen) + 0.5F) + GuiGuideBook$GuiFuelGenerator.湮("") + GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""));
        String power = "" + (int)this.tileEntity.maxOxygen;
        String powerTransfer = GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")) + GuiGuideBook$GuiFuelGenerator.湮("") + 20000 + GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""));
        // 122 - w/2 - 35 centres each line on x = 87, so a 40-pixel string starts at 67.
        this.field_146289_q.func_78276_b(EnumColor.YELLOW + powerStored, 122 - this.field_146289_q.func_78256_a(powerStored) / 2 - 35, 30, 4210752);
        this.field_146289_q.func_78276_b(EnumColor.WHITE + power, 122 - this.field_146289_q.func_78256_a(power) / 2 - 35, 40, 4210752);
        this.field_146289_q.func_78276_b(EnumColor.WHITE + powerTransfer, 122 - this.field_146289_q.func_78256_a(powerTransfer) / 2 - 35, 60, 4210752);
        this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")), 14, this.field_147000_g - 94 + 2, 4210752);
    }

    @Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.field_146297_k.field_71446_o.func_110577_a(GuiOxStorageModule.batteryBoxTexture);
        // Resets the tint to opaque white so a colour left by earlier drawing does not tint the
        // panel.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        final int top = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
        // Oxygen level bar, 72 pixels wide when full
        this.func_73729_b(left + 52, top + 52, 176, 0, (int) ((double) this.tileEntity.storedOxygen / tileEntity.maxOxygen * 72), 3);
        
    }
}
