/*
 * Runs the container screen for a TileEntitySolarWind. The constructor pairs it with a
 * ContainerSolarWind and fixes a 176 by 201 panel. The init method then adds three hover regions
 * and one button. Each frame the background pass draws the texture plus icons and a bar from panel
 * values, and the foreground pass writes the title and three text rows. Clicking the button only
 * sends a PacketSimple with the tile's position to the server. Many panel reads, string building
 * and number conversions go through private static helpers that link a CallSite once through the
 * nested Linkage cache and then call its target with invokeExact.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntitySolarWind;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class GuiSolarWind extends GuiContainerGC
{
    /**
     * Built once for the class. The domain is GalacticraftCore.ASSET_PREFIX and the path is the
     * string returned by the call on this line. The background pass selects it before drawing, so
     * the panel and every overlay piece are cut from this one texture.
     */
    private static final ResourceLocation solarGuiTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));

    /**
     * The tile that every pass reads from, and whose position the button packet carries. Because
     * the field is final, a screen instance stays bound to the tile it was opened for.
     */
    private final TileEntitySolarWind solarwindPanel;

    /**
     * Null until the init method creates it. The foreground pass writes its enabled flag and label
     * every frame, so init must run before the first foreground draw.
     */
    private GuiButton buttonEnableSolar;

    /**
     * Instance initializers run after super() returns but before the constructor body. This line
     * therefore sees field_146999_f and field_147000_g before they are set to 176 and 201. The
     * init method later overwrites xPosition, yPosition, parentWidth and parentHeight, and init
     * and the background pass both replace tooltipStrings. Only the 56 by 9 size from here
     * survives, an area that encloses the bar drawn one pixel inside it at up to 54 by 7.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 107, (this.field_146295_m - this.field_147000_g) / 2 + 101, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);

    // Call sites built by the bootstrap methods, one slot each
    private static transient volatile Object[] callSites;

    /**
     * Passing the same player inventory and tile to ContainerSolarWind keeps the slots and the
     * screen on one tile. The 176 and 201 sizes feed every (field_146294_l - field_146999_f) / 2
     * and (field_146295_m - field_147000_g) / 2 offset used later to place regions and draws.
     */
    public GuiSolarWind(InventoryPlayer playerInventory, TileEntitySolarWind panel)
    {
        super(new ContainerSolarWind(playerInventory, panel));
        this.solarwindPanel = panel;
        this.field_147000_g = 201;
        this.field_146999_f = 176;

    }

    /**
     * Handles only id 0, the id given to buttonEnableSolar in init; other ids do nothing. The tile
     * itself is not modified here. The click becomes a PacketSimple sent to the server, and the
     * button's label and enabled state are read back from the tile in the foreground pass.
     */
    @Override
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
        case 0:
        	// The payload is the tile's three position fields followed by 0. Each value goes
        	// through its own boxInt helper, so each has its own linked call site. The trailing 0
        	// is the same index passed to panelCheck20 and panelCheck40, which pick the button
        	// label and the first status branch.
        	GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { boxInt0(this.solarwindPanel.field_145851_c), boxInt1(this.solarwindPanel.field_145848_d), boxInt2(this.solarwindPanel.field_145849_e), boxInt3(0) }));
        }
    }

    /**
     * Calls super first, then adds three info regions and the button. The status region's text is
     * worked out once here from solarStrength, so unlike the energy tooltip it changes only when
     * this method runs again.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // A provisional energy tooltip. The background pass assigns a new list every frame, so
        // these two lines show only until the first background draw.
        List<String> tooltips = new ArrayList<>();
        tooltips.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
        // Built in this order: YELLOW, a translated label, the int from panelFloat11, a separator
        // string, then the int from panelFloat13. Each float is widened to double for
        // convertDouble10 or convertDouble12, and the double result is cast to int. The cast drops
        // any fraction toward zero, so 12.7 becomes 12 and -0.5 becomes 0.
        tooltips.add(builderToString4(appendInt5(appendString6(appendInt7(appendString8(appendObject9(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))), (int)convertDouble10(panelFloat11(this.solarwindPanel))), GuiStorageModule$GuiRecycler.씪("")), (int)convertDouble12(panelFloat13(this.solarwindPanel)))));
        this.electricInfoRegion.tooltipStrings = tooltips;
        // Left edge plus 96, one pixel left of the bar drawn at left plus 97. For example, with
        // field_146294_l 427 and field_146999_f 176, (427 - 176) / 2 is 125 under integer
        // division, so xPosition is 221.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 96;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 24;
        // Parent size is set again here because the field initializer ran before the screen had
        // its final size values.
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        // This is the same region object the background pass updates each frame, so its later
        // tooltip changes show without adding it again.
        this.infoRegions.add(this.electricInfoRegion);

        // A fixed two-line tooltip for an 18 by 18 area at offset (151, 82). Nothing else in this
        // screen changes it after init.
        List<String> tipInput = new ArrayList<>();

        tipInput.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
        tipInput.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 151, (this.field_146295_m - this.field_147000_g) / 2 + 82, 18, 18, tipInput, this.field_146294_l, this.field_146295_m, this));

        List<String> status = new ArrayList<>();
        // Shows solarStrength as a share of 9 with one decimal: the product goes to roundFloat14,
        // and its int result is divided by 10. For solarStrength 4.5, 4.5 / 9 * 1000 is 500, and
        // an int result of 500 shows as 50.0. The divisor 9 is the same full-strength value
        // getStatus compares against.
        float perc = (float)roundFloat14(solarwindPanel.solarStrength/9F * 1000F)/10F;
        // Only a strictly positive strength gets the percentage line. Zero and negative values get
        // the single translated line instead.
        if(solarwindPanel.solarStrength > 0) status.add(builderToString15(appendString16(appendFloat17(appendString18(appendString19(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))), GuiStorageModule$GuiRecycler.씪("")), perc), GuiStorageModule$GuiRecycler.씪(""))));
        else status.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
        // The 18 by 18 area at (47, 20) surrounds the 16 by 16 icon that the background pass draws
        // at (48, 21) whenever solarStrength is positive.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 47, (this.field_146295_m - this.field_147000_g) / 2 + 20, 18, 18, status, this.field_146294_l, this.field_146295_m, this));

        // Id 0 sends clicks to the only case in the button handler. The 72-wide button is centred
        // horizontally by subtracting half its width, 36, from the screen midpoint. Its text is
        // replaced every foreground frame, so the label given here lasts only until then.
        this.field_146292_n.add(buttonEnableSolar = new GuiButton(0, this.field_146294_l / 2 - 36, this.field_146295_m / 2 - 19, 72, 20, GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
    }

    /**
     * Coordinates here are relative to the panel's top-left corner. Each text line is centred by
     * taking field_146999_f / 2, which is 88, minus half the text width; a 60-pixel string starts
     * at x 58.
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // Moves the three info rows down together: generation at 11 + 35 = 46, status at 22 + 35 =
        // 57 and the percentage at 33 + 35 = 68.
        int yAdj = 35;
        // Clickable only while disableCooldown is exactly 0; any other value, positive or
        // negative, disables the button.
        this.buttonEnableSolar.field_146124_l = this.solarwindPanel.disableCooldown == 0;
        // The label is chosen each frame from panelCheck20 with index 0, the index the click
        // packet carries. It therefore follows what the tile reports, not any state kept in this
        // screen.
        this.buttonEnableSolar.field_146126_j = !panelCheck20(this.solarwindPanel, 0) ? GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) : GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
        // The title text comes from the tile through panelName21 and is centred at y 7.
        String title = panelName21(solarwindPanel);
        this.field_146289_q.func_78276_b(title, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, 7, 4210752);
        // The status row: a translated label, a separator string, then getStatus(), which begins
        // with an EnumColor prefix. It is drawn at y 57.
        String txt = builderToString22(appendString23(appendString24(appendString25(new StringBuilder(), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))), GuiModificationTable$GuiAdvFuelLoader.辌("")), this.getStatus()));
        this.field_146289_q.func_78276_b(txt, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(txt) / 2, 22 + yAdj, 4210752);
        // The generation row is drawn at y 46, above the status row, although it is built after
        // it. A positive generateWatts shows EnergyDisplayHelper.getEnergyDisplayS output plus a
        // suffix, joined in its own StringBuilder. Zero or negative shows a translated string
        // instead.
        txt = builderToString26(appendString27(appendString28(appendString29(new StringBuilder(), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))), GuiModificationTable$GuiAdvFuelLoader.辌("")), solarwindPanel.generateWatts > 0.0F ? builderToString30(appendString31(appendString32(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(this.solarwindPanel.generateWatts)), GuiModificationTable$GuiAdvFuelLoader.辌(""))) : GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
        this.field_146289_q.func_78276_b(txt, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(txt) / 2, 11 + yAdj, 4210752);

        // Reads panelFloat34 as a multiplier over 1.0 and shows the excess as a percentage with
        // one decimal. For 1.25, (1.25 - 1) * 1000 is 250, and an int result of 250 from
        // roundFloat33 shows as 25.0. Values below 1.0 give a negative figure.
        float perc = (float)roundFloat33(((panelFloat34(solarwindPanel) - 1.0F) * 1000F))/10F;
        txt = builderToString35(appendString36(appendFloat37(appendString38(appendString39(new StringBuilder(), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))), GuiModificationTable$GuiAdvFuelLoader.辌("")), perc), GuiModificationTable$GuiAdvFuelLoader.辌("")));
        this.field_146289_q.func_78276_b(txt, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(txt) / 2, 33 + yAdj, 4210752);

        // Drawn at x 8 and y 201 - 94 = 107. The y value is tied to field_147000_g, so it moves
        // with the panel height.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")), 8, this.field_147000_g - 94, 4210752);
    }

    /**
     * Picks one coloured status string. The checks run in a fixed order and the first match wins,
     * so reordering them changes which message shows. A full-strength panel (solarStrength 9 or
     * more) that produces no watts reaches the last branch and shows orange, the same colour as
     * the first branch.
     */
    private String getStatus()
    {
    	if (panelCheck40(solarwindPanel, 0))
    	{
    		// Whatever panelCheck40 reports for index 0 overrides every world and strength
    		// condition below.
    		return builderToString41(appendString42(appendObject43(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    	}
    	else if (!panelWorld44(solarwindPanel).func_72935_r())
    	{
    		// Reached when func_72935_r on the tile's world returns false. Each world read here
    		// uses its own helper and call site.
    		return builderToString45(appendString46(appendObject47(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    	}
    	else if (panelWorld48(solarwindPanel).func_72896_J() || panelWorld49(solarwindPanel).func_72911_I())
    	{
    		// Reached when func_72896_J or func_72911_I is true. The || stops at the first true
    		// value, so panelWorld49 is called only when func_72896_J is false.
    		return builderToString62(appendString63(appendObject64(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    	}
    	else if (solarwindPanel.solarStrength == 0)
    	{
            // Must stay ahead of the next test, because a strength of 0 also satisfies < 9.0F and
            // would otherwise get that branch's message.
            return builderToString50(appendString51(appendObject52(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
        }
    	else if (solarwindPanel.solarStrength < 9.0F)
        {
    		// Covers any strength below 9 that is not exactly 0. That includes negative values as
    		// well as values such as 4.5.
    		return builderToString53(appendString54(appendObject55(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
        }
    	else if (solarwindPanel.generateWatts > 0.0F)
        {
    		// Only full strength together with positive output gives DARK_GREEN.
    		return builderToString56(appendString57(appendObject58(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
        }
    	else
    	{
    		// Full strength with generateWatts of 0 or below.
    		return builderToString59(appendString60(appendObject61(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    	}
    }

    /**
     * Draws the panel and its changing pieces every frame. Each func_73729_b call here cuts from
     * solarGuiTexture. The overlay source offsets (176, 0), (176, 10) and (187, 0) therefore lie
     * right of the 176-wide panel area in the same texture.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Resets the GL colour to opaque white so that earlier tinting does not colour the
        // texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(solarGuiTexture);
        // Screen-space top-left of the panel, using the same centring that every region position
        // uses.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        final int top = (this.field_146295_m - this.field_147000_g) / 2;
        // Draws the whole panel at the size fixed in the constructor, starting from texture origin
        // (0, 0).
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        
        // A fresh list each frame, filled by EnergyDisplayHelper from panelFloat65 and
        // panelFloat66. Assigning it to the shared region replaces the initializer's empty list
        // and the provisional tooltip from init.
        List<String> tooltips = new ArrayList<>();
        EnergyDisplayHelper.getEnergyDisplayTooltip(panelFloat65(solarwindPanel), panelFloat66(solarwindPanel), tooltips);
        this.electricInfoRegion.tooltipStrings = tooltips;

        // The 11 by 10 overlay appears only while panelFloat67 is strictly positive.
        if (panelFloat67(this.solarwindPanel) > 0)
        {
            this.func_73729_b(left + 83, top + 24, 176, 0, 11, 10);
        }
        // Uses the same positive-strength condition as the status region's percentage line, so the
        // icon and the percentage appear together.
        if (this.solarwindPanel.solarStrength > 0)
        {
            this.func_73729_b(left + 48, top + 21, 176, 10, 16, 16);
        }

        // panelInt69 receives 54. Its result then goes through limitInt68 with 54 again before it
        // is used as the bar width; the bar height stays 7.
        final int scale = panelInt69(solarwindPanel, 54);
        this.func_73729_b(left + 97, top + 25, 187, 0, limitInt68(scale, 54), 7);
    }

    /**
     * Returns the call site for slot 4. It resolves a virtual method: Class.forName loads the
     * class named by the first string call, and findVirtual looks up the method named by the
     * second. The lookup uses the call-site type minus its first parameter, because findVirtual
     * adds the receiver back itself. asType then adapts the handle to the exact requested type.
     */
    private static Object bootstrapSlot4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       // The shared array is created lazily with 16 slots, indices 0 to 15, one per bootstrapSlot
       // method.
       if (callSites == null) {
          callSites = new Object[16];
       }
       // A filled slot is returned as is, so later calls get the same ConstantCallSite whatever
       // type they pass.
       if (callSites[4] == null) {
          callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[4];
    }

    /**
     * Slot 13 resolves a static method, so the full call-site type goes to findStatic with no
     * receiver dropped. The class and method names are the results of the calls on
     * GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[13] == null) {
          callSites[13] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type).asType(type));
       }
       return callSites[13];
    }

    /**
     * Slot 7 is a virtual lookup whose class and method names come from the
     * GuiStorageModule$GuiRecycler calls, with the receiver type dropped before findVirtual.
     */
    private static Object bootstrapSlot7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[7] == null) {
          callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[7];
    }

    /**
     * Slot 5 is one of the four static lookups in this group; its names come from
     * GuiStorageModule$GuiRecycler.
     */
    private static Object bootstrapSlot5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[5] == null) {
          callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type).asType(type));
       }
       return callSites[5];
    }

    /**
     * Slot 10 is a virtual lookup whose names come from
     * GuiAssemblyMachine$GuiGuideBook$NextPageButton, the same source as slot 2 and the texture
     * path.
     */
    private static Object bootstrapSlot10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[10] == null) {
          callSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[10];
    }

    /**
     * Slot 11 is a virtual lookup whose names come from GuiStorageModule$GuiRecycler.
     */
    private static Object bootstrapSlot11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[11] == null) {
          callSites[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[11];
    }

    /**
     * Slot 14 is a static lookup whose names come from GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[14] == null) {
          callSites[14] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type).asType(type));
       }
       return callSites[14];
    }

    /**
     * Slot 8 is a static lookup whose names come from GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[8] == null) {
          callSites[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type).asType(type));
       }
       return callSites[8];
    }

    /**
     * Slot 9 is a virtual lookup whose names come from GuiStorageModule$GuiRecycler.
     */
    private static Object bootstrapSlot9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[9] == null) {
          callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[9];
    }

    /**
     * Slot 6 is a virtual lookup whose names come from GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[6] == null) {
          callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[6];
    }

    /**
     * Slot 1 is a virtual lookup whose names come from GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[1] == null) {
          callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[1];
    }

    /**
     * Slot 12 is a virtual lookup whose names come from GuiStorageModule$GuiRecycler.
     */
    private static Object bootstrapSlot12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[12] == null) {
          callSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[12];
    }

    /**
     * Slot 2 is a virtual lookup whose names come from
     * GuiAssemblyMachine$GuiGuideBook$NextPageButton.
     */
    private static Object bootstrapSlot2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[2] == null) {
          callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[2];
    }

    /**
     * Slot 15, the highest index in the 16-slot array, is a virtual lookup whose names come from
     * GuiStorageModule$GuiRecycler.
     */
    private static Object bootstrapSlot15(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[15] == null) {
          callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[15];
    }

    /**
     * Slot 0 is a virtual lookup whose names come from GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[0] == null) {
          callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[0];
    }

    /**
     * Slot 3 is a virtual lookup whose names come from GuiModificationTable$GuiAdvFuelLoader.
     */
    private static Object bootstrapSlot3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[16];
       }
       if (callSites[3] == null) {
          callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[3];
    }

    /**
     * Takes an int and returns an Integer through a call site kept in Linkage cell 0. On first use
     * it links the site: handle0() supplies the bootstrap handle, Linkage.site invokes it with
     * this class's lookup, a name and type1(), and keep stores either the CallSite or the
     * LinkageError that linking threw. Later calls reuse that cell, so a linking failure is thrown
     * again on each call and never retried.
     */
    private static Integer boxInt0(int value) {
       Linkage site = Linkage.cells.get(0);
       // A null cell means the site is not linked yet. If two threads race here, keep's
       // compareAndSet makes the first stored result win, and both threads continue with it.
       if (site == null) {
          try {
             // handle0() is evaluated first. If its own cell holds an error, that LinkageError is
             // thrown here, caught below and stored in this cell too, so a failed bootstrap lookup
             // breaks every site built on it.
             site = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(0, (Object)null, error);
          }
       }

       try {
          // invokeExact requires the static types to match type1(), (int)Integer, exactly. That is
          // why the argument stays an int and the result is cast to Integer; Linkage.site has
          // already checked that the target has that type.
          return (Integer)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          // Rethrows whatever the target or the cached link threw, unchanged, including checked
          // exceptions. pass never returns; the throw keyword lets the compiler see that the
          // method ends here.
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by boxInt0 to boxInt3, cached in cell 1. It is a static method
     * of this class found with type0's shape. A ReflectiveOperationException is turned into a
     * LinkageError by Linkage.failure, so it can be stored and rethrown like any other link error.
     */
    private static MethodHandle handle0() {
       Linkage cell = Linkage.cells.get(1);
       if (cell == null) {
          try {
             cell = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(1, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(1, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * The shape every bootstrap lookup uses: (Object, String, MethodType) returning Object, the
     * same parameter list as the bootstrapSlot methods. It matches the three arguments
     * Linkage.site passes: lookup, name and requested type. A new array and MethodType are made on
     * each call.
     */
    private static MethodType type0() {
       Class[] params = new Class[]{Object.class, String.class, MethodType.class};
       return MethodType.methodType(Object.class, params);
    }

    /**
     * (int)Integer, the requested type for the four boxInt sites and the type their targets are
     * checked against.
     */
    private static MethodType type1() {
       Class[] params = new Class[]{Integer.TYPE};
       return MethodType.methodType(Integer.class, params);
    }

    /**
     * Same linking as boxInt0 but in cell 2, sharing handle0 and type1; boxes the second position
     * field of the click packet.
     */
    private static Integer boxInt1(int value) {
       Linkage site = Linkage.cells.get(2);
       if (site == null) {
          try {
             site = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(2, (Object)null, error);
          }
       }

       try {
          return (Integer)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 3, sharing handle0 and type1; boxes the third position field of the click packet.
     */
    private static Integer boxInt2(int value) {
       Linkage site = Linkage.cells.get(3);
       if (site == null) {
          try {
             site = Linkage.keep(3, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(3, (Object)null, error);
          }
       }

       try {
          return (Integer)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 4, sharing handle0 and type1; boxes the trailing 0 of the click packet.
     */
    private static Integer boxInt3(int value) {
       Linkage site = Linkage.cells.get(4);
       if (site == null) {
          try {
             site = Linkage.keep(4, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(4, (Object)null, error);
          }
       }

       try {
          return (Integer)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * A (StringBuilder)String call site in cell 5 with its bootstrap from handle1. It turns the
     * finished init tooltip builder into the tooltip's second line.
     */
    private static String builderToString4(StringBuilder builder) {
       Linkage site = Linkage.cells.get(5);
       if (site == null) {
          try {
             site = Linkage.keep(5, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(5, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle for all 13 builderToString helpers, cached in cell 6, so its lookup
     * runs once for all of them.
     */
    private static MethodHandle handle1() {
       Linkage cell = Linkage.cells.get(6);
       if (cell == null) {
          try {
             cell = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(6, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(6, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (StringBuilder)String, the requested type of every builderToString site.
     */
    private static MethodType type2() {
       Class[] params = new Class[]{StringBuilder.class};
       return MethodType.methodType(String.class, params);
    }

    /**
     * A (StringBuilder, int)StringBuilder site in cell 7 via handle2. It appends the int derived
     * from panelFloat13 at the end of the init tooltip line and returns the builder so the calls
     * can chain.
     */
    private static StringBuilder appendInt5(StringBuilder builder, int value) {
       Linkage site = Linkage.cells.get(7);
       if (site == null) {
          try {
             site = Linkage.keep(7, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(7, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by appendInt5 and appendInt7, cached in cell 8.
     */
    private static MethodHandle handle2() {
       Linkage cell = Linkage.cells.get(8);
       if (cell == null) {
          try {
             cell = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(8, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(8, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (StringBuilder, int)StringBuilder, the requested type of the two appendInt sites.
     */
    private static MethodType type3() {
       Class[] params = new Class[]{StringBuilder.class, Integer.TYPE};
       return MethodType.methodType(StringBuilder.class, params);
    }

    /**
     * Cell 9 via handle3; appends the separator string between the two ints of the init tooltip
     * line.
     */
    private static StringBuilder appendString6(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(9);
       if (site == null) {
          try {
             site = Linkage.keep(9, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(9, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by all 23 appendString helpers, cached in cell 10.
     */
    private static MethodHandle handle3() {
       Linkage cell = Linkage.cells.get(10);
       if (cell == null) {
          try {
             cell = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(10, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(10, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (StringBuilder, String)StringBuilder, the requested type of every appendString site.
     */
    private static MethodType type4() {
       Class[] params = new Class[]{StringBuilder.class, String.class};
       return MethodType.methodType(StringBuilder.class, params);
    }

    /**
     * Cell 11 via handle2; appends the int derived from panelFloat11, the first number in the init
     * tooltip line.
     */
    private static StringBuilder appendInt7(StringBuilder builder, int value) {
       Linkage site = Linkage.cells.get(11);
       if (site == null) {
          try {
             site = Linkage.keep(11, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(11, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 12 via handle3; appends the translated label that follows the YELLOW prefix.
     */
    private static StringBuilder appendString8(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(12);
       if (site == null) {
          try {
             site = Linkage.keep(12, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(12, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * A (StringBuilder, Object)StringBuilder site in cell 13 via handle4. It appends
     * EnumColor.YELLOW as the first piece of the init tooltip line.
     */
    private static StringBuilder appendObject9(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(13);
       if (site == null) {
          try {
             site = Linkage.keep(13, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(13, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by all eight appendObject helpers, which append the EnumColor
     * prefixes; cached in cell 14.
     */
    private static MethodHandle handle4() {
       Linkage cell = Linkage.cells.get(14);
       if (cell == null) {
          try {
             cell = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(14, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(14, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (StringBuilder, Object)StringBuilder. The colour is passed as Object, so one type fits every
     * EnumColor constant used.
     */
    private static MethodType type5() {
       Class[] params = new Class[]{StringBuilder.class, Object.class};
       return MethodType.methodType(StringBuilder.class, params);
    }

    /**
     * A (double)double site in cell 15 via handle5. It receives panelFloat11's value widened to
     * double; its result is cast to int by the caller.
     */
    private static double convertDouble10(double value) {
       Linkage site = Linkage.cells.get(15);
       if (site == null) {
          try {
             site = Linkage.keep(15, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(15, (Object)null, error);
          }
       }

       try {
          return (double)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by convertDouble10 and convertDouble12, cached in cell 16.
     */
    private static MethodHandle handle5() {
       Linkage cell = Linkage.cells.get(16);
       if (cell == null) {
          try {
             cell = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(16, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(16, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (double)double, the requested type of the two convertDouble sites.
     */
    private static MethodType type6() {
       Class[] params = new Class[]{Double.TYPE};
       return MethodType.methodType(Double.TYPE, params);
    }

    /**
     * A (TileEntitySolarWind)float site in cell 17 via handle6. It reads the value behind the
     * first number of the init tooltip.
     */
    private static float panelFloat11(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(17);
       if (site == null) {
          try {
             site = Linkage.keep(17, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(17, (Object)null, error);
          }
       }

       try {
          return (float)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by panelFloat11, panelFloat65 and panelFloat67, cached in cell
     * 18.
     */
    private static MethodHandle handle6() {
       Linkage cell = Linkage.cells.get(18);
       if (cell == null) {
          try {
             cell = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(18, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(18, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (TileEntitySolarWind)float, the requested type of panelFloat11, 13, 34, 65, 66 and 67.
     */
    private static MethodType type7() {
       Class[] params = new Class[]{TileEntitySolarWind.class};
       return MethodType.methodType(Float.TYPE, params);
    }

    /**
     * Cell 19 via handle5; converts panelFloat13's widened value for the second number of the init
     * tooltip.
     */
    private static double convertDouble12(double value) {
       Linkage site = Linkage.cells.get(19);
       if (site == null) {
          try {
             site = Linkage.keep(19, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(19, (Object)null, error);
          }
       }

       try {
          return (double)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 20 via handle7; reads the value behind the second number of the init tooltip.
     */
    private static float panelFloat13(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(20);
       if (site == null) {
          try {
             site = Linkage.keep(20, Linkage.site(handle7(), MethodHandles.lookup(), "", type7()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(20, (Object)null, error);
          }
       }

       try {
          return (float)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by panelFloat13 and panelFloat66, cached in cell 21.
     */
    private static MethodHandle handle7() {
       Linkage cell = Linkage.cells.get(21);
       if (cell == null) {
          try {
             cell = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(21, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(21, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * A (float)int site in cell 22 via handle8. It turns the strength product in init into the int
     * that is divided by 10.
     */
    private static int roundFloat14(float value) {
       Linkage site = Linkage.cells.get(22);
       if (site == null) {
          try {
             site = Linkage.keep(22, Linkage.site(handle8(), MethodHandles.lookup(), "", type8()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(22, (Object)null, error);
          }
       }

       try {
          return (int)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by roundFloat14 and roundFloat33, cached in cell 23.
     */
    private static MethodHandle handle8() {
       Linkage cell = Linkage.cells.get(23);
       if (cell == null) {
          try {
             cell = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(23, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(23, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (float)int, the requested type of the two roundFloat sites.
     */
    private static MethodType type8() {
       Class[] params = new Class[]{Float.TYPE};
       return MethodType.methodType(Integer.TYPE, params);
    }

    /**
     * Cell 24 via handle1; finishes the strength percentage line of the status region.
     */
    private static String builderToString15(StringBuilder builder) {
       Linkage site = Linkage.cells.get(24);
       if (site == null) {
          try {
             site = Linkage.keep(24, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(24, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 25; appends the text that follows the percentage number.
     */
    private static StringBuilder appendString16(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(25);
       if (site == null) {
          try {
             site = Linkage.keep(25, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(25, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * A (StringBuilder, float)StringBuilder site in cell 26 via handle9. It appends perc, so its
     * one decimal place shows.
     */
    private static StringBuilder appendFloat17(StringBuilder builder, float value) {
       Linkage site = Linkage.cells.get(26);
       if (site == null) {
          try {
             site = Linkage.keep(26, Linkage.site(handle9(), MethodHandles.lookup(), "", type9()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(26, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by appendFloat17 and appendFloat37, cached in cell 27.
     */
    private static MethodHandle handle9() {
       Linkage cell = Linkage.cells.get(27);
       if (cell == null) {
          try {
             cell = Linkage.keep(27, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(27, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(27, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (StringBuilder, float)StringBuilder, the requested type of the two appendFloat sites.
     */
    private static MethodType type9() {
       Class[] params = new Class[]{StringBuilder.class, Float.TYPE};
       return MethodType.methodType(StringBuilder.class, params);
    }

    /**
     * Cell 28; appends the string between the strength label and the number.
     */
    private static StringBuilder appendString18(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(28);
       if (site == null) {
          try {
             site = Linkage.keep(28, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(28, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 29; appends the translated strength label that starts the line.
     */
    private static StringBuilder appendString19(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(29);
       if (site == null) {
          try {
             site = Linkage.keep(29, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(29, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * A (TileEntitySolarWind, int)boolean site in cell 30 via handle10. It is called with 0 to
     * choose the button label.
     */
    private static boolean panelCheck20(TileEntitySolarWind panel, int value) {
       Linkage site = Linkage.cells.get(30);
       if (site == null) {
          try {
             site = Linkage.keep(30, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(30, (Object)null, error);
          }
       }

       try {
          return (boolean)((CallSite)site.get()).getTarget().invokeExact(panel, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by panelCheck20 and panelCheck40, cached in cell 31.
     */
    private static MethodHandle handle10() {
       Linkage cell = Linkage.cells.get(31);
       if (cell == null) {
          try {
             cell = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(31, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(31, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (TileEntitySolarWind, int)boolean, the requested type of the two panelCheck sites.
     */
    private static MethodType type10() {
       Class[] params = new Class[]{TileEntitySolarWind.class, Integer.TYPE};
       return MethodType.methodType(Boolean.TYPE, params);
    }

    /**
     * A (TileEntitySolarWind)String site in cell 32 via handle11. It supplies the centred title.
     */
    private static String panelName21(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(32);
       if (site == null) {
          try {
             site = Linkage.keep(32, Linkage.site(handle11(), MethodHandles.lookup(), "", type11()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(32, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle used only by panelName21, cached in cell 33.
     */
    private static MethodHandle handle11() {
       Linkage cell = Linkage.cells.get(33);
       if (cell == null) {
          try {
             cell = Linkage.keep(33, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(33, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(33, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (TileEntitySolarWind)String, the requested type of the panelName21 site.
     */
    private static MethodType type11() {
       Class[] params = new Class[]{TileEntitySolarWind.class};
       return MethodType.methodType(String.class, params);
    }

    /**
     * Cell 34; finishes the status row text.
     */
    private static String builderToString22(StringBuilder builder) {
       Linkage site = Linkage.cells.get(34);
       if (site == null) {
          try {
             site = Linkage.keep(34, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(34, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 35; appends the result of getStatus() to the status row.
     */
    private static StringBuilder appendString23(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(35);
       if (site == null) {
          try {
             site = Linkage.keep(35, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(35, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 36; appends the separator after the status label.
     */
    private static StringBuilder appendString24(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(36);
       if (site == null) {
          try {
             site = Linkage.keep(36, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(36, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 37; appends the translated status label.
     */
    private static StringBuilder appendString25(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(37);
       if (site == null) {
          try {
             site = Linkage.keep(37, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(37, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 38; finishes the generation row text.
     */
    private static String builderToString26(StringBuilder builder) {
       Linkage site = Linkage.cells.get(38);
       if (site == null) {
          try {
             site = Linkage.keep(38, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(38, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 39; appends either the energy string or the translated fallback, whichever the
     * conditional produced.
     */
    private static StringBuilder appendString27(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(39);
       if (site == null) {
          try {
             site = Linkage.keep(39, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(39, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 40; appends the separator after the generation label.
     */
    private static StringBuilder appendString28(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(40);
       if (site == null) {
          try {
             site = Linkage.keep(40, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(40, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 41; appends the translated generation label.
     */
    private static StringBuilder appendString29(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(41);
       if (site == null) {
          try {
             site = Linkage.keep(41, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(41, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 42; finishes the inner energy string. Linking is lazy, so this site is linked only the
     * first time a frame sees a positive generateWatts.
     */
    private static String builderToString30(StringBuilder builder) {
       Linkage site = Linkage.cells.get(42);
       if (site == null) {
          try {
             site = Linkage.keep(42, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(42, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 43; appends the suffix after the EnergyDisplayHelper string.
     */
    private static StringBuilder appendString31(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(43);
       if (site == null) {
          try {
             site = Linkage.keep(43, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(43, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 44; appends the EnergyDisplayHelper.getEnergyDisplayS result to a fresh builder.
     */
    private static StringBuilder appendString32(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(44);
       if (site == null) {
          try {
             site = Linkage.keep(44, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(44, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 45 via handle8; converts the excess-over-one product in the foreground pass.
     */
    private static int roundFloat33(float value) {
       Linkage site = Linkage.cells.get(45);
       if (site == null) {
          try {
             site = Linkage.keep(45, Linkage.site(handle8(), MethodHandles.lookup(), "", type8()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(45, (Object)null, error);
          }
       }

       try {
          return (int)((CallSite)site.get()).getTarget().invokeExact(value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 46 via handle12; reads the multiplier behind the percentage row.
     */
    private static float panelFloat34(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(46);
       if (site == null) {
          try {
             site = Linkage.keep(46, Linkage.site(handle12(), MethodHandles.lookup(), "", type7()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(46, (Object)null, error);
          }
       }

       try {
          return (float)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle used only by panelFloat34, cached in cell 47.
     */
    private static MethodHandle handle12() {
       Linkage cell = Linkage.cells.get(47);
       if (cell == null) {
          try {
             cell = Linkage.keep(47, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(47, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(47, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * Cell 48; finishes the percentage row text.
     */
    private static String builderToString35(StringBuilder builder) {
       Linkage site = Linkage.cells.get(48);
       if (site == null) {
          try {
             site = Linkage.keep(48, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(48, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 49; appends the text after the percentage number.
     */
    private static StringBuilder appendString36(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(49);
       if (site == null) {
          try {
             site = Linkage.keep(49, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(49, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 50 via handle9; appends the foreground perc value.
     */
    private static StringBuilder appendFloat37(StringBuilder builder, float value) {
       Linkage site = Linkage.cells.get(50);
       if (site == null) {
          try {
             site = Linkage.keep(50, Linkage.site(handle9(), MethodHandles.lookup(), "", type9()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(50, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 51; appends the separator after the percentage label.
     */
    private static StringBuilder appendString38(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(51);
       if (site == null) {
          try {
             site = Linkage.keep(51, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(51, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 52; appends the translated percentage label.
     */
    private static StringBuilder appendString39(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(52);
       if (site == null) {
          try {
             site = Linkage.keep(52, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(52, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 53 via handle10; the first test in getStatus, called with index 0.
     */
    private static boolean panelCheck40(TileEntitySolarWind panel, int value) {
       Linkage site = Linkage.cells.get(53);
       if (site == null) {
          try {
             site = Linkage.keep(53, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(53, (Object)null, error);
          }
       }

       try {
          return (boolean)((CallSite)site.get()).getTarget().invokeExact(panel, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 54; finishes the first status branch's string.
     */
    private static String builderToString41(StringBuilder builder) {
       Linkage site = Linkage.cells.get(54);
       if (site == null) {
          try {
             site = Linkage.keep(54, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(54, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 55; appends the first branch's translated text.
     */
    private static StringBuilder appendString42(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(55);
       if (site == null) {
          try {
             site = Linkage.keep(55, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(55, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 56; appends ORANGE for the first branch.
     */
    private static StringBuilder appendObject43(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(56);
       if (site == null) {
          try {
             site = Linkage.keep(56, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(56, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * A (TileEntitySolarWind)World site in cell 57 via handle13. It supplies the world for the
     * func_72935_r test.
     */
    private static World panelWorld44(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(57);
       if (site == null) {
          try {
             site = Linkage.keep(57, Linkage.site(handle13(), MethodHandles.lookup(), "", type12()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(57, (Object)null, error);
          }
       }

       try {
          return (World)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle shared by the three panelWorld helpers, cached in cell 58.
     */
    private static MethodHandle handle13() {
       Linkage cell = Linkage.cells.get(58);
       if (cell == null) {
          try {
             cell = Linkage.keep(58, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(58, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(58, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (TileEntitySolarWind)World, the requested type of the three panelWorld sites.
     */
    private static MethodType type12() {
       Class[] params = new Class[]{TileEntitySolarWind.class};
       return MethodType.methodType(World.class, params);
    }

    /**
     * Cell 59; finishes the func_72935_r branch's string.
     */
    private static String builderToString45(StringBuilder builder) {
       Linkage site = Linkage.cells.get(59);
       if (site == null) {
          try {
             site = Linkage.keep(59, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(59, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 60; appends that branch's translated text.
     */
    private static StringBuilder appendString46(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(60);
       if (site == null) {
          try {
             site = Linkage.keep(60, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(60, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 61; appends DARK_RED for that branch.
     */
    private static StringBuilder appendObject47(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(61);
       if (site == null) {
          try {
             site = Linkage.keep(61, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(61, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 62; supplies the world for the func_72896_J test.
     */
    private static World panelWorld48(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(62);
       if (site == null) {
          try {
             site = Linkage.keep(62, Linkage.site(handle13(), MethodHandles.lookup(), "", type12()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(62, (Object)null, error);
          }
       }

       try {
          return (World)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 63; supplies the world for the func_72911_I test. It is linked only the first time
     * func_72896_J returns false.
     */
    private static World panelWorld49(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(63);
       if (site == null) {
          try {
             site = Linkage.keep(63, Linkage.site(handle13(), MethodHandles.lookup(), "", type12()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(63, (Object)null, error);
          }
       }

       try {
          return (World)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 64; finishes the zero-strength branch's string.
     */
    private static String builderToString50(StringBuilder builder) {
       Linkage site = Linkage.cells.get(64);
       if (site == null) {
          try {
             site = Linkage.keep(64, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(64, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 65; appends the zero-strength text.
     */
    private static StringBuilder appendString51(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(65);
       if (site == null) {
          try {
             site = Linkage.keep(65, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(65, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 66; appends DARK_RED for the zero-strength branch.
     */
    private static StringBuilder appendObject52(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(66);
       if (site == null) {
          try {
             site = Linkage.keep(66, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(66, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 67; finishes the partial-strength branch's string.
     */
    private static String builderToString53(StringBuilder builder) {
       Linkage site = Linkage.cells.get(67);
       if (site == null) {
          try {
             site = Linkage.keep(67, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(67, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 68; appends the partial-strength text.
     */
    private static StringBuilder appendString54(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(68);
       if (site == null) {
          try {
             site = Linkage.keep(68, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(68, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 69; appends DARK_RED for the partial-strength branch.
     */
    private static StringBuilder appendObject55(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(69);
       if (site == null) {
          try {
             site = Linkage.keep(69, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(69, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 70; finishes the generating branch's string.
     */
    private static String builderToString56(StringBuilder builder) {
       Linkage site = Linkage.cells.get(70);
       if (site == null) {
          try {
             site = Linkage.keep(70, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(70, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 71; appends the generating text.
     */
    private static StringBuilder appendString57(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(71);
       if (site == null) {
          try {
             site = Linkage.keep(71, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(71, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 72; appends DARK_GREEN, the only use of that colour.
     */
    private static StringBuilder appendObject58(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(72);
       if (site == null) {
          try {
             site = Linkage.keep(72, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(72, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 73; finishes the last branch's string.
     */
    private static String builderToString59(StringBuilder builder) {
       Linkage site = Linkage.cells.get(73);
       if (site == null) {
          try {
             site = Linkage.keep(73, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(73, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 74; appends the last branch's text.
     */
    private static StringBuilder appendString60(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(74);
       if (site == null) {
          try {
             site = Linkage.keep(74, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(74, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 75; appends ORANGE for the last branch.
     */
    private static StringBuilder appendObject61(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(75);
       if (site == null) {
          try {
             site = Linkage.keep(75, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(75, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 76; finishes the world-condition branch that sits third in getStatus, although its
     * helpers carry the highest numbers of the status group.
     */
    private static String builderToString62(StringBuilder builder) {
       Linkage site = Linkage.cells.get(76);
       if (site == null) {
          try {
             site = Linkage.keep(76, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(76, (Object)null, error);
          }
       }

       try {
          return (String)((CallSite)site.get()).getTarget().invokeExact(builder);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 77; appends that branch's translated text.
     */
    private static StringBuilder appendString63(StringBuilder builder, String text) {
       Linkage site = Linkage.cells.get(77);
       if (site == null) {
          try {
             site = Linkage.keep(77, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(77, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, text);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 78; appends DARK_RED for that branch.
     */
    private static StringBuilder appendObject64(StringBuilder builder, Object value) {
       Linkage site = Linkage.cells.get(78);
       if (site == null) {
          try {
             site = Linkage.keep(78, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(78, (Object)null, error);
          }
       }

       try {
          return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(builder, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 79 via handle6; the first value given to EnergyDisplayHelper.getEnergyDisplayTooltip
     * each frame.
     */
    private static float panelFloat65(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(79);
       if (site == null) {
          try {
             site = Linkage.keep(79, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(79, (Object)null, error);
          }
       }

       try {
          return (float)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 80 via handle7; the second value given to the energy tooltip.
     */
    private static float panelFloat66(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(80);
       if (site == null) {
          try {
             site = Linkage.keep(80, Linkage.site(handle7(), MethodHandles.lookup(), "", type7()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(80, (Object)null, error);
          }
       }

       try {
          return (float)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * Cell 81 via handle6; its value decides whether the 11 by 10 overlay is drawn.
     */
    private static float panelFloat67(TileEntitySolarWind panel) {
       Linkage site = Linkage.cells.get(81);
       if (site == null) {
          try {
             site = Linkage.keep(81, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(81, (Object)null, error);
          }
       }

       try {
          return (float)((CallSite)site.get()).getTarget().invokeExact(panel);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * An (int, int)int site in cell 82 via handle14. It receives the panelInt69 result and 54, and
     * its result is the bar width.
     */
    private static int limitInt68(int value, int limit) {
       Linkage site = Linkage.cells.get(82);
       if (site == null) {
          try {
             site = Linkage.keep(82, Linkage.site(handle14(), MethodHandles.lookup(), "", type13()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(82, (Object)null, error);
          }
       }

       try {
          return (int)((CallSite)site.get()).getTarget().invokeExact(value, limit);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle used only by limitInt68, cached in cell 83.
     */
    private static MethodHandle handle14() {
       Linkage cell = Linkage.cells.get(83);
       if (cell == null) {
          try {
             cell = Linkage.keep(83, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(83, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(83, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (int, int)int, the requested type of the limitInt68 site.
     */
    private static MethodType type13() {
       Class[] params = new Class[]{Integer.TYPE, Integer.TYPE};
       return MethodType.methodType(Integer.TYPE, params);
    }

    /**
     * A (TileEntitySolarWind, int)int site in cell 84 via handle15. It is called with 54 to
     * produce the bar value.
     */
    private static int panelInt69(TileEntitySolarWind panel, int value) {
       Linkage site = Linkage.cells.get(84);
       if (site == null) {
          try {
             site = Linkage.keep(84, Linkage.site(handle15(), MethodHandles.lookup(), "", type14()), (LinkageError)null);
          } catch (LinkageError error) {
             site = Linkage.keep(84, (Object)null, error);
          }
       }

       try {
          return (int)((CallSite)site.get()).getTarget().invokeExact(panel, value);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    /**
     * The bootstrap handle used only by panelInt69, cached in cell 85, the last of the 86 cells.
     */
    private static MethodHandle handle15() {
       Linkage cell = Linkage.cells.get(85);
       if (cell == null) {
          try {
             cell = Linkage.keep(85, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), (LinkageError)null);
          } catch (ReflectiveOperationException error) {
             cell = Linkage.keep(85, (Object)null, Linkage.failure(error));
          } catch (LinkageError error) {
             cell = Linkage.keep(85, (Object)null, error);
          }
       }

       return (MethodHandle)cell.get();
    }

    /**
     * (TileEntitySolarWind, int)int, the requested type of the panelInt69 site.
     */
    private static MethodType type14() {
       Class[] params = new Class[]{TileEntitySolarWind.class, Integer.TYPE};
       return MethodType.methodType(Integer.TYPE, params);
    }

    // Links each call site once and keeps either the result or the linkage error
    private static final class Linkage {
       /**
        * Sized 86, indices 0 to 85, with each index read and written by exactly one helper.
        * AtomicReferenceArray makes each write visible to every thread and lets keep claim an
        * empty slot atomically.
        */
       static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(86);
       /**
        * The linked result, a CallSite or MethodHandle, when linking succeeded.
        */
       final Object value;
       /**
        * Set when linking failed. get gives it precedence over value.
        */
       final LinkageError error;

       Linkage(Object value, LinkageError error) {
          this.value = value;
          this.error = error;
       }

       /**
        * Stores only if the cell is still empty, then returns whatever the cell holds. When
        * threads race, all callers get the first stored result, and a later success never replaces
        * an earlier failure.
        */
       static Linkage keep(int cell, Object value, LinkageError error) {
          cells.compareAndSet(cell, null, new Linkage(value, error));
          return cells.get(cell);
       }

       /**
        * Throws the stored LinkageError on every call, which is how one failed link keeps failing
        * each use of the helper that owns it.
        */
       Object get() {
          if (this.error != null) {
             throw this.error;
          } else {
             return this.value;
          }
       }

       /**
        * Runs a bootstrap handle with (lookup, name, requested type) and accepts only a CallSite
        * whose target type equals that requested type. A site built with asType on that same type,
        * as the bootstrapSlot methods do, passes the check.
        */
       static Object site(MethodHandle bootstrap, Object... arguments) {
          try {
             Object made = bootstrap.invokeWithArguments(arguments);
             if (!(made instanceof CallSite)) {
                throw new ClassCastException();
             } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                throw new WrongMethodTypeException();
             } else {
                return made;
             }
          } catch (Error error) {
             throw error;
          } catch (Throwable thrown) {
             throw new BootstrapMethodError(thrown);
          }
       }

       /**
        * A variant for constant values. The bootstrap must take at least two parameters, the first
        * of type MethodHandles.Lookup, or a BootstrapMethodError is thrown. The result passes
        * through MethodHandles.identity for the class in arguments[2], which converts it to that
        * class; a value that cannot be converted fails and is wrapped.
        */
       static Object constant(MethodHandle bootstrap, Object... arguments) {
          try {
             if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
             } else {
                throw new BootstrapMethodError();
             }
          } catch (Error error) {
             throw error;
          } catch (Throwable thrown) {
             throw new BootstrapMethodError(thrown);
          }
       }

       /**
        * Turns a reflective lookup failure into a LinkageError that can be stored in a cell and
        * rethrown from get.
        */
       static LinkageError failure(ReflectiveOperationException exception) {
          // A cause that is already a LinkageError is returned as it is, with no new wrapper.
          if (exception.getCause() instanceof LinkageError) {
             return (LinkageError)exception.getCause();
          } else {
             // IncompatibleClassChangeError is the default. The three exception types tested below
             // are distinct, so at most one of them replaces it, for example NoSuchMethodException
             // becomes NoSuchMethodError.
             LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
             if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
             }

             if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
             }

             if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
             }

             // The underlying cause is kept if there is one; otherwise the reflective exception
             // itself becomes the cause.
             error.initCause(exception.getCause() == null ? exception : exception.getCause());
             return error;
          }
       }

       /**
        * Rethrows any throwable without declaring it: T is erased, so the cast does nothing at run
        * time and checked exceptions escape. The RuntimeException return type lets callers write
        * throw Linkage.pass(...), though nothing is ever returned.
        */
       @SuppressWarnings("unchecked")
       static <T extends Throwable> RuntimeException pass(Throwable value) throws T {
          throw (T) value;
       }
    }
}
