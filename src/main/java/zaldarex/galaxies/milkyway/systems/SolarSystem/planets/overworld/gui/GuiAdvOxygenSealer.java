/*
 * Draws and runs the screen for one TileEntityAdvOxygenSealer. The constructor builds the
 * container and two tooltip regions. func_73866_w_ places the tooltip regions and creates the
 * button, func_146976_a paints the panel, bars, gauge and slot frames, and func_146979_b writes
 * the text lines, so the two draw passes depend on init having run first. Each pass re-reads the
 * sealer's fields, and each text line is rebuilt from scratch every time. Button 0 sends a
 * PacketSimple carrying three sealer fields to the server. Almost every string join and sealer
 * reading goes through a linkN helper, which links a CallSite once, keeps it or its LinkageError
 * in a shared Linkage cell, and afterwards calls the cached target with invokeExact.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvOxygenSealer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityAdvOxygenSealer;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.oxygen.OxygenPressureProtocol;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Extends GuiContainerGC, whose infoRegions list receives every tooltip region added here. The
 * container is a ContainerAdvOxygenSealer built around the same tile, and its slot list drives the
 * frame loop at the end of func_146976_a.
 */
public class GuiAdvOxygenSealer extends GuiContainerGC
{
    /**
     * Assigned once in the static block. It is handed to func_110577_a before any func_73729_b
     * call in func_146976_a, and each u, v pair given there is measured inside this one image.
     */
    private static final ResourceLocation guiTexture;
    /**
     * The sole source of the state shown. Nothing here copies its readings between passes, so
     * every draw re-reads the tile. func_146976_a still tests it for null before the per-frame
     * part.
     */
    private final TileEntityAdvOxygenSealer sealer;
    /**
     * Null until func_73866_w_ assigns it. func_146979_b writes its enabled flag and label on
     * every call and would throw NullPointerException if it ran before init.
     */
    private GuiButton buttonDisable;
    /**
     * Created in the constructor, then repositioned and added to infoRegions in func_73866_w_.
     * func_146976_a gives it a freshly built tooltip list on each background pass.
     */
    private GuiElementInfoRegion oxygenInfoRegion;
    /**
     * Follows the same life cycle as oxygenInfoRegion. In func_146976_a its list is filled by
     * EnergyDisplayHelper instead of a hand-built line.
     */
    private GuiElementInfoRegion electricInfoRegion;
    // Cache of call sites created by the bootstrap methods.
    private static transient volatile Object[] callSites;

    /**
     * The superclass receives a new ContainerAdvOxygenSealer first, as Java requires. The two 56
     * by 9 regions are built while field_147000_g still holds its inherited value, and only
     * afterwards is it set to 204. That is why func_73866_w_ computes their x and y again.
     */
    public GuiAdvOxygenSealer(final InventoryPlayer playerInventory, final TileEntityAdvOxygenSealer tile) {
        super(new ContainerAdvOxygenSealer(playerInventory, tile));
        // x is half of field_146294_l minus field_146999_f, plus 112: with 427 and 176 that is 125
        // + 112 = 237. The y offset of 24 is temporary, because func_73866_w_ replaces it with 23.
        this.oxygenInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 24, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
        // Same x as the oxygen region but 13 lower (37 against 24). The two 9-high regions
        // therefore sit 4 pixels apart, the same spacing func_73866_w_ keeps with 23 and 36.
        this.electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 37, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
        this.sealer = tile;
        // Set after both regions, so their first y values do not see it. From here on every
        // (field_146295_m - field_147000_g) / 2 term uses 204: field_146295_m of 240 gives 18.
        this.field_147000_g = 204;
    }
    
    /**
     * Only id 0, the id given to buttonDisable, has a case, so a click on any other button does
     * nothing. No sealer field is changed here; the button label flips only after the tile's
     * disabled field changes.
     */
    protected void func_146284_a(final GuiButton button) {
        switch (button.field_146127_k) {
            case 0: {
                // The payload is, in order, the three sealer fields that getStatus also passes to
                // BlockVec3, then a literal 0. Each is boxed through link0 to link3, and Java
                // evaluates array initialisers left to right, so link0 runs first.
                GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { link0(this.sealer.field_145851_c), link1(this.sealer.field_145848_d), link2(this.sealer.field_145849_e), link3(0) }));
                break;
            }
        }
    }
    
    /**
     * Calls super.func_73866_w_ before any regions or buttons are added. It then adds three small
     * regions, re-places the two constructor regions now that field_147000_g is 204, and creates
     * buttonDisable. Each call appends to infoRegions and field_146292_n rather than replacing
     * their contents.
     */
    public void func_73866_w_() {
        super.func_73866_w_();
        final List<String> list = new ArrayList<String>();
        // Each tooltip line is GCCoreUtil.translate applied to a string from 氩. The list keeps
        // insertion order, so the first add is the first line.
        list.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        // Width 18 at x offsets 9, 32 and 55 lays out three boxes in one row at y offset 26: 9 to
        // 27, 32 to 50 and 55 to 73, each 5 pixels from the next.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 32, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, list, this.field_146294_l, this.field_146295_m, this));
        final List<String> list2 = new ArrayList<String>();
        list2.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list2.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 9, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, list2, this.field_146294_l, this.field_146295_m, this));
        final List<String> list3 = new ArrayList<String>();
        // This third region gets three lines, unlike the two-line lists before it.
        list3.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list3.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list3.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 55, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, list3, this.field_146294_l, this.field_146295_m, this));
        final List<String> oxygenstorage = new ArrayList<String>();
        oxygenstorage.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        // One StringBuilder is threaded through link10, link9, link8, link7, link6 and link5,
        // innermost first, and link4 produces the String. The pieces arrive in this order:
        // EnumColor.YELLOW, a translated label, a fragment, storedOxygen through link11 cast to
        // int, a fragment, and maxOxygen through link12 cast to int. The int casts drop fractions,
        // so 12.9 shows as 12.
        oxygenstorage.add(link4(link5(link6(link7(link8(link9(link10(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩("")), (int)link11(this.sealer.storedOxygen)), GuiStorageModule.GuiGravitationModule.氩("")), (int)link12(this.sealer.maxOxygen))));
        // Only the starting text: func_146976_a swaps in a newly built list on every background
        // pass.
        this.oxygenInfoRegion.tooltipStrings = oxygenstorage;
        this.oxygenInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        // 23 here replaces the constructor's 24. With field_147000_g at 204 and field_146295_m at
        // 240 this gives 18 + 23 = 41.
        this.oxygenInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 23;
        // Set from the current field_146294_l and field_146295_m so the parent size matches the
        // values just used for x and y.
        this.oxygenInfoRegion.parentWidth = this.field_146294_l;
        this.oxygenInfoRegion.parentHeight = this.field_146295_m;
        // Added to infoRegions only here; the constructor creates the region but does not register
        // it.
        this.infoRegions.add(this.oxygenInfoRegion);
        final List<String> electricList = new ArrayList<String>();
        electricList.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        // Same shape as the oxygen line. link19 takes EnumColor.YELLOW, link18 a translated label,
        // link17 a fragment, and link16 the int of link20(link21(sealer)). Then link15 takes a
        // fragment, link14 the int of link22(link23(sealer)), and link13 produces the String. Both
        // float readings widen to double for link20 and link22, and the int casts then truncate
        // them.
        electricList.add(link13(link14(link15(link16(link17(link18(link19(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩("")), (int)link20(link21(this.sealer))), GuiStorageModule.GuiGravitationModule.氩("")), (int)link22(link23(this.sealer)))));
        this.electricInfoRegion.tooltipStrings = electricList;
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        // 36 keeps a 13-pixel step below the oxygen region's 23, matching the 24 and 37 spacing
        // set in the constructor.
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 36;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.electricInfoRegion);
        // Id 0 ties the button to the single case in func_146284_a. Width 76 with x =
        // field_146294_l / 2 - 38 puts the button's midpoint at field_146294_l / 2, since 38 is
        // half of 76. -30 + 21 folds to a y of field_146295_m / 2 - 9.
        this.field_146292_n.add(this.buttonDisable = new GuiButton(0, this.field_146294_l / 2 - 38, this.field_146295_m / 2 - 30 + 21, 76, 20, GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
    }
    
    /**
     * Text is drawn in a fixed top-to-bottom order at y 6, 26, 38, 50, 60, 70 and 117.
     * buttonDisable is also updated on every call, which requires func_73866_w_ to have run first.
     */
    protected void func_146979_b(final int mouseX, final int mouseY) {
        // The first string is EnumColor.WHITE followed by link27(sealer), finished by link24. Its
        // x is 38 plus whatever int link28 returns for link29(sealer): a return of 10 gives x 48.
        // 4210752 is the color argument used for every string in this method.
        this.field_146289_q.func_78276_b(link24(link25(link26(new StringBuilder(), EnumColor.WHITE), link27(this.sealer))), 38 + link28(link29(this.sealer)), 6, 4210752);
        // Each of the two labels is a translated string plus a fragment. Both are right-aligned on
        // x 99 through GCCoreUtil.drawStringRightAligned, one at y 26 and one at y 38, so their
        // right ends share a column whatever the translation length.
        GCCoreUtil.drawStringRightAligned(link30(link31(link32(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩(""))), 99, 26, 4210752, this.field_146289_q);
        GCCoreUtil.drawStringRightAligned(link33(link34(link35(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩(""))), 99, 38, 4210752, this.field_146289_q);
        // getStatus runs on every foreground pass, so its world lookups repeat each frame. Its
        // result becomes the last piece after a translated label and a fragment, joined through
        // link39, link38, link37 and link36.
        final String statusMessage = link36(link37(link38(link39(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩("")), this.getStatus()));
        // field_146124_l becomes true only when disableCooldown is exactly 0. Any other value,
        // positive or negative, sets it false.
        this.buttonDisable.field_146124_l = (this.sealer.disableCooldown == 0);
        // Chooses between two translated labels by sealer.disabled; the first is used when
        // disabled is true.
        this.buttonDisable.field_146126_j = (this.sealer.disabled ? GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")) : GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        // x = field_146999_f / 2 - func_78256_a(statusMessage) / 2, both integer divisions. With
        // 176 and 61 this is 88 - 30 = 58, half a pixel right of the exact 57.5.
        this.field_146289_q.func_78276_b(statusMessage, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(statusMessage) / 2, 50, 4210752);
        // Although named stringColor, it is shown as a number in the usage line: oxygenPerTick
        // times 20, truncated by the cast. 0.74 gives 14.8, which prints as 14.
        int stringColor = (int)(this.sealer.oxygenPerTick * 20.0f);
        // Zeroed when the sealer is disabled, or when link40(sealer) is below
        // storage.getMaxExtract(). The || short-circuit means link40 is called only when disabled
        // is false. The same comparison, through link75, selects the fourth message in getStatus.
        if (this.sealer.disabled || link40(this.sealer) < this.sealer.storage.getMaxExtract()) {
            stringColor = 0;
        }
        // Pieces in order: a translated label (link45), a fragment (link44), stringColor (link43)
        // and a translated suffix (link42), joined by link41 and centred like the status line.
        final String usage = link41(link42(link43(link44(link45(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩("")), stringColor), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
        this.field_146289_q.func_78276_b(usage, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(usage) / 2, 60, 4210752);
        // getThermalStatus becomes the last piece after a translated label and a fragment; the
        // line is centred at y 70.
        final String thermalLevelMessage = link46(link47(link48(link49(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩("")), this.getThermalStatus()));
        this.field_146289_q.func_78276_b(thermalLevelMessage, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(thermalLevelMessage) / 2, 70, 4210752);
        // y = field_147000_g - 90 + 3, which is 117 once field_147000_g is 204.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")), 8, this.field_147000_g - 90 + 3, 4210752);
    }
    
    /**
     * Looks at the block one above the sealer, the second field plus 1. It returns a DARK_GREEN
     * message only when that block is breatheableAir or brightBreatheableAir with metadata exactly
     * 1, so either block at any other metadata falls through. Otherwise link52(sealer) picks
     * between two DARK_RED messages with different translated text.
     */
    private String getThermalStatus() {
        // The World comes from link50 and link51, two cells linked through the same
        // bootstrapHandle10 and methodType10. A null World would stop here with a
        // NullPointerException at func_147439_a.
        final Block blockID = link50(this.sealer).func_147439_a(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e);
        // Metadata is read at exactly the coordinates of the block above, so both tests describe
        // one position.
        final int metadata = link51(this.sealer).func_72805_g(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e);
        // The parentheses make the metadata test apply to both block kinds; without them
        // brightBreatheableAir would pass at any metadata.
        if ((blockID == GCBlocks.breatheableAir || blockID == GCBlocks.brightBreatheableAir) && metadata == 1) {
            return link59(link60(link61(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
        }
        // Reached only when the breathable-air test failed; true selects the first red message and
        // false the last.
        if (link52(this.sealer)) {
            return link53(link54(link55(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
        }
        return link56(link57(link58(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
    }
    
    /**
     * The checks run in a fixed order, and the first one that holds decides the message. The order
     * is: a blocking block above, disabled, link71 equal to zero, link75 below getMaxExtract,
     * storedOxygen under 1, calculatingSealed, then the link86 value. A disabled sealer with a
     * blocking block above therefore reports the blocked message, and reordering the tests changes
     * which message wins when several hold.
     */
    private String getStatus() {
        final Block edgeBlockID = link62(this.sealer).func_147439_a(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e);
        // Blocked only when all three parts hold. The block above must be non-null, isAir must
        // report it is not air, and OxygenPressureProtocol.canBlockPassAir must return false for
        // it at a BlockVec3 of that position with 1 as the last argument. Because &&
        // short-circuits, isAir is never called on null and canBlockPassAir only on non-air
        // blocks.
        if (edgeBlockID != null && !edgeBlockID.isAir(link63(this.sealer), this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e) && !OxygenPressureProtocol.canBlockPassAir(link64(this.sealer), edgeBlockID, new BlockVec3(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e), 1)) {
            return link65(link66(link67(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        }
        // Reached only when the space above passed, so this orange message never hides the blocked
        // one.
        if (this.sealer.disabled) {
            return link68(link69(link70(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        }
        // Exact float equality: a reading of 0.0001 is not zero, and the check moves on.
        if (link71(this.sealer) == 0.0f) {
            return link72(link73(link74(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        }
        // The same comparison that zeroes stringColor in func_146979_b, but here it is reached
        // only after the three earlier tests have passed.
        if (link75(this.sealer) < this.sealer.storage.getMaxExtract()) {
            return link76(link77(link78(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        }
        // storedOxygen of 0.5 counts as empty here, while func_146976_a draws its marker for any
        // value above 0.
        if (this.sealer.storedOxygen < 1.0f) {
            return link79(link80(link81(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        }
        // While calculatingSealed is set, the orange message gets an extra trailing fragment from
        // link83, unlike the other messages.
        if (this.sealer.calculatingSealed) {
            return link82(link83(link84(link85(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), GuiGuideBook.GuiFuelGenerator.湮("")));
        }
        // link86 receives 25, the same argument and bootstrapHandle12/methodType12 pairing that
        // link120 uses for the oxygen gauge in func_146976_a.
        final int loadingstatus = link86(this.sealer, 25);
        // A String is built from a literal and loadingstatus and passed to link87, which returns
        // nothing; its outcome feeds none of the return values below.
        link87(link88(link89(link90(new StringBuilder(), ""), loadingstatus)));
        // Three bands: 15 and above reports sealed or not sealed, 4 to 14 gives a fixed orange
        // message, and below 4 gives an orange message with trailing dots.
        if (loadingstatus >= 15) {
            // sealed is consulted only when the value is at least 15; below that the flag never
            // changes the message.
            if (!this.sealer.sealed) {
                return link101(link102(link103(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
            }
            return link104(link105(link106(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        }
        else {
            // Covers 4 through 14, since 15 and above were handled in the first branch.
            if (loadingstatus >= 4) {
                return link98(link99(link100(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
            }
            String dots = "";
            // The loop runs (23 - loadingstatus) % 4 times: 0 gives 3, 1 gives 2, 2 gives 1 and 3
            // gives 0. A remainder by 4 is at most 3, and a negative remainder runs no passes, so
            // the count stays between 0 and 3.
            for (int i = 0; i < (23 - loadingstatus) % 4; ++i) {
                // Each pass rebuilds dots from its previous value plus one fragment through
                // link93, link92 and link91, so three passes leave three copies of that fragment.
                dots = link91(link92(link93(new StringBuilder(), dots), GuiGuideBook.GuiFuelGenerator.湮("")));
            }
            // dots is the last piece, after EnumColor.ORANGE and the translated label.
            return link94(link95(link96(link97(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), dots));
        }
    }
    
    /**
     * Background pass: it paints the panel, then, only when sealer is non-null, rebuilds both
     * tooltip lists and draws the bars, gauge, icons and slot frames. Every rectangle is offset
     * from guiX and guiY, the same halves of the size differences used to place the info regions,
     * so drawings and tooltips line up.
     */
    protected void func_146976_a(final float f, final int startX, final int startY) {
        // Resets the current GL color to opaque white so the texture is not tinted by a color left
        // set by an earlier draw.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // guiTexture is handed to func_110577_a before the first func_73729_b call, and each later
        // call gives u, v coordinates in that image.
        this.field_146297_k.func_110434_K().func_110577_a(GuiAdvOxygenSealer.guiTexture);
        final int guiX = (this.field_146294_l - this.field_146999_f) / 2;
        final int guiY = (this.field_146295_m - this.field_147000_g) / 2;
        // The panel is drawn 5 below guiY, a shift none of the later rectangles add to their own y
        // values.
        this.func_73729_b(guiX, guiY + 5, 0, 0, this.field_146999_f, this.field_147000_g);
        if (this.sealer != null) {
            final List<String> oxygenstorage = new ArrayList<String>();
            oxygenstorage.add(GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")));
            // Rebuilt each pass from link113 (EnumColor.YELLOW), link112 (a translated label),
            // link111, link110 (the int of link114 on storedOxygen), link109, link108 (the int of
            // link115 on maxOxygen) and link107. It replaces the list set in func_73866_w_, so the
            // shown figures follow the tile without reopening the screen.
            oxygenstorage.add(link107(link108(link109(link110(link111(link112(link113(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), GuiGuideBook.GuiFuelGenerator.湮("")), (int)link114(this.sealer.storedOxygen)), GuiGuideBook.GuiFuelGenerator.湮("")), (int)link115(this.sealer.maxOxygen))));
            this.oxygenInfoRegion.tooltipStrings = oxygenstorage;
            final List<String> electricList = new ArrayList<String>();
            electricList.add(GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")));
            // After a translated header, EnergyDisplayHelper.getEnergyDisplayTooltip receives
            // electricList with link116 and link117. These share bootstrap handles and types with
            // link21 and link23 from the init-time line.
            EnergyDisplayHelper.getEnergyDisplayTooltip(link116(this.sealer), link117(this.sealer), electricList);
            this.electricInfoRegion.tooltipStrings = electricList;
            // link119 gets the sealer and 54, and link118 combines that result with 54 again. The
            // final int is the width of a 7-high bar at (113, 24) taken from texture (197, 7).
            final int electricScaled = link118(link119(this.sealer, 54), 54);
            // 25 minus link120(sealer, 25): a return of 10 makes oxygenScaled 15.
            final int oxygenScaled = 25 - link120(this.sealer, 25);
            this.func_73729_b(guiX + 113, guiY + 24, 197, 7, electricScaled, 7);
            // A 10 by 27 frame at (148, 60). The fill sits one pixel inside it, at x 149 and
            // starting at y 61.
            this.func_73729_b(guiX + 148, guiY + 60, 230, 142, 10, 27);
            if (oxygenScaled != 0) {
                // The fill's top moves down by oxygenScaled and its height is 25 - oxygenScaled,
                // so its bottom stays at 61 + 25 = 86. With oxygenScaled 15 it covers y 76 to 86,
                // 10 pixels tall, from texture column 240.
                this.func_73729_b(guiX + 149, guiY + 61 + oxygenScaled, 240, 142, 8, 25 - oxygenScaled);
            }
            // Drawn on every pass with a non-null sealer: a 56 by 9 strip at (16, 107) from
            // texture (192, 47).
            this.func_73729_b(guiX + 16, guiY + 107, 192, 47, 56, 9);
            // An 11 by 10 icon at (4, 107) from texture row 56, drawn before the conditional one
            // below.
            this.func_73729_b(guiX + 4, guiY + 107, 192, 56, 11, 10);
            // Only when link121(sealer) is above 0: a 7-high bar at x 17 (116 - 99) whose width is
            // link122(sealer, 55), and an 11 by 10 icon at (3, 107) from texture row 7. The icon
            // is drawn over the area of the earlier icon at (4, 107).
            if (link121(this.sealer) > 0.0f) {
                this.func_73729_b(guiX + 116 - 99, guiY + 108, 192, 0, (link122(this.sealer, 55)), 7);
                this.func_73729_b(guiX + 3, guiY + 107, 192, 7, 11, 10);
            }
            // Strictly greater than 0, so a tile holding exactly 0 shows no 10 by 10 marker at
            // (100, 23).
            if (this.sealer.storedOxygen > 0.0f) {
                this.func_73729_b(guiX + 100, guiY + 23, 187, 0, 10, 10);
            }
            // One 20 by 21 frame per container slot, placed 2 pixels up and left of that slot's
            // field_75223_e and field_75221_f. Indices 0, 1 and 2 take their own texture regions,
            // and every later index shares (192, 26).
            for (int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); ++slotIndex) {
                final int inveslotx = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
                final int invesloty = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;
                // The push is matched by the pop after the branch, so the matrix stack has the
                // same depth after every iteration.
                GL11.glPushMatrix();
                if (slotIndex == 0) {
                    this.func_73729_b(guiX + inveslotx - 2, guiY + invesloty - 2, 213, 26, 20, 21);
                }
                else if (slotIndex == 1) {
                    this.func_73729_b(guiX + inveslotx - 2, guiY + invesloty - 2, 234, 26, 20, 21);
                }
                else if (slotIndex == 2) {
                    this.func_73729_b(guiX + inveslotx - 2, guiY + invesloty - 2, 192, 175, 20, 21);
                }
                else {
                    this.func_73729_b(guiX + inveslotx - 2, guiY + invesloty - 2, 192, 26, 20, 21);
                }
                GL11.glPopMatrix();
            }
        }
    }
    
    static {
        // Runs once, when the class initialises and before any instance draws. It joins
        // ZaldaRex.ASSET_PREFIX with a path from 湮 into the one ResourceLocation shared by every
        // screen of this class.
        guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiGuideBook.GuiFuelGenerator.湮(""));
    }

    // Bootstrap methods, looked up by name from the call-site handles below.
    private static Object 䐂(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Each bootstrap method creates the shared 17-slot callSites array on first use. The
        // seventeen methods own slots 0 to 16 once each, so none overwrites another's slot. Four
        // use findStatic (slots 0, 10, 13, 16) and thirteen use findVirtual; 䐂 owns slot 11.
        if (callSites == null) {
            callSites = new Object[17];
        }
        // Slot 11 is filled once. Later calls return the stored site whatever name or type they
        // pass, so a different type would then fail Linkage.site's equality check with
        // WrongMethodTypeException.
        if (callSites[11] == null) {
            // findVirtual is given type without its first parameter, because the handle it returns
            // puts the receiver in front by itself. asType(type) then reshapes that handle to
            // exactly the call-site type, which is what Linkage.site compares against. Both the
            // class name for Class.forName and the member name come from 氩.
            callSites[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[11];
    }

    /**
     * Slot 16, found with findStatic. A static target has no receiver, so type is used whole, and
     * asType(type) keeps the handle at exactly that type.
     */
    private static Object 轼(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[16] == null) {
            callSites[16] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type).asType(type));
        }
        return callSites[16];
    }

    /**
     * Slot 15 is a virtual lookup whose class and member names come from 湮 rather than 氩. Like
     * slot 11, it drops the receiver before findVirtual and restores the full type with asType.
     */
    private static Object 듵(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[15] == null) {
            callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[15];
    }

    /**
     * Slot 0, a static lookup through 湮. A ConstantCallSite never changes its target, so whatever
     * this first resolves is what every later call of that site runs.
     */
    private static Object 鹽(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type).asType(type));
        }
        return callSites[0];
    }

    /**
     * Slot 3, a virtual lookup through 氩. A missing class or member surfaces as
     * ClassNotFoundException or NoSuchMethodException, and Linkage.site wraps both in
     * BootstrapMethodError because neither is an Error.
     */
    private static Object 괭(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    /**
     * Slot 1, a virtual lookup through 氩. The null test on callSites is repeated in each method,
     * so whichever bootstrap method runs first creates the array for the rest.
     */
    private static Object 珇(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    /**
     * Slot 14, a virtual lookup through 氩. An IllegalAccessException from findVirtual is likewise
     * wrapped in BootstrapMethodError by Linkage.site.
     */
    private static Object 擶(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[14] == null) {
            callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[14];
    }

    /**
     * Slot 13, a static lookup through 湮. The Object returned is the ConstantCallSite itself,
     * which Linkage.site confirms is a CallSite before accepting it.
     */
    private static Object 閅(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[13] == null) {
            callSites[13] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type).asType(type));
        }
        return callSites[13];
    }

    /**
     * Slot 6, a virtual lookup through 湮. The final asType makes the site's target type equal
     * type, the condition Linkage.site tests against its third argument.
     */
    private static Object 荁(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[6];
    }

    /**
     * Slot 8, a virtual lookup through 湮. A thrown lookup leaves slot 8 null, so a later call
     * would try again, but the calling link method's Linkage cell keeps the first error and
     * rethrows it from then on.
     */
    private static Object 艺(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[8] == null) {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[8];
    }

    /**
     * Slot 2, a virtual lookup through 氩. At invocation the receiver is passed as the leading
     * parameter of type, the one dropParameterTypes removed before the lookup.
     */
    private static Object 锟(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    /**
     * Slot 12, a virtual lookup through 湮, with the same drop-then-asType reshaping as the other
     * virtual slots.
     */
    private static Object 隻(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[12] == null) {
            callSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[12];
    }

    /**
     * Slot 10, a static lookup through 氩. findStatic must match type exactly, since no receiver is
     * added.
     */
    private static Object 索(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[10] == null) {
            callSites[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type).asType(type));
        }
        return callSites[10];
    }

    /**
     * Slot 4, a virtual lookup through 湮. The class is loaded with Class.forName, so a class that
     * cannot be found fails here before any method lookup.
     */
    private static Object 턃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[4];
    }

    /**
     * Slot 5, a virtual lookup through 氩. Once stored, the slot is returned without a further
     * lookup.
     */
    private static Object רּ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[5];
    }

    /**
     * Slot 9, a virtual lookup through 湮, reshaped with asType to the exact call-site type.
     */
    private static Object 菾(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[9] == null) {
            callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[9];
    }

    /**
     * Slot 7, a virtual lookup through 氩; it is the last slot-owning method, and together the
     * seventeen cover 0 through 16.
     */
    private static Object 䔠(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[17];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[7];
    }

    /**
     * Boxes one int into an Integer through a call site kept in cell 0; func_146284_a uses it for
     * field_145851_c, the first payload entry. The first call links, and every later call goes
     * straight to invokeExact on the cached site.
     */
    private static Integer link0(final int n) {
        // AtomicReferenceArray.get has volatile read semantics, so a Linkage stored by another
        // thread is seen here.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.site calls the bootstrap handle with the lookup, a name and
                // methodType(). keep stores the result only if cell 0 is still empty, so a thread
                // that loses the race gets the winner's Linkage and all callers share one site.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType()), null);
            } catch (LinkageError error) {
                // A LinkageError, including the BootstrapMethodError that site raises for
                // non-Error failures, is stored instead of a site. get() then rethrows it on this
                // call and every later one without linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the target exactly: an int
            // argument and an Integer result, as methodType() declares. The cast to Integer is
            // part of that type, so removing it would throw WrongMethodTypeException.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            // Linkage.pass rethrows the throwable unchecked and unwrapped. Its RuntimeException
            // return type only lets the statement be written as a throw, because pass never
            // returns normally.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves, once, the MethodHandle that link0 to link3 hand to Linkage.site, caching it in
     * cell 1. The lookup uses this class's own MethodHandles.lookup() and bootstrapMethodType, the
     * shape shared by the bootstrap methods above.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic can throw NoSuchMethodException or IllegalAccessException, which the
                // next catch converts.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                // Linkage.failure maps the reflective exception to a LinkageError. A LinkageError
                // cause is reused as it is. Otherwise IllegalAccessException becomes
                // IllegalAccessError, NoSuchMethodException NoSuchMethodError,
                // NoSuchFieldException NoSuchFieldError, and anything else
                // IncompatibleClassChangeError, with the cause chained.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Returns the cached handle or rethrows the stored error. Since this call sits inside each
        // caller's try, link0 to link3 also record such an error in their own cells.
        return (MethodHandle) linked.get();
    }

    /**
     * (Object, String, MethodType) returning Object. Linkage.site passes exactly three arguments,
     * lookup, name and call type, so a bootstrap method with any other parameter count would fail
     * inside invokeWithArguments.
     */
    private static MethodType bootstrapMethodType() {
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    /**
     * int in, Integer out: the call-site type for link0 to link3, whose results go into the
     * Object[] payload with no further boxing.
     */
    private static MethodType methodType() {
        return MethodType.methodType(Integer.class, Integer.TYPE);
    }

    /**
     * Boxes field_145848_d, the second payload entry, through cell 2. A site-level failure
     * recorded in cell 0 does not mark this cell; a failure in cell 1 does.
     */
    private static Integer link1(final int n) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The third boxing call, kept in cell 3. Because it reuses bootstrapHandle0, an error cached
     * in cell 1 reaches all four boxing helpers at once.
     */
    private static Integer link2(final int n) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Boxes the literal 0 that closes the payload, via cell 4. It runs last because of
     * left-to-right evaluation in the array initialiser.
     */
    private static Integer link3(final int n) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Produces the final String of the init-time oxygen line through cell 5, bootstrapHandle1 and
     * methodType2. It runs last because Java evaluates the innermost link10 first and works
     * outward.
     */
    private static String link4(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6 holds the handle for every StringBuilder-to-String helper: link4, link13, link24,
     * link30, link33, link36, link41, link46, link53, link56, link59, link65, link68, link72,
     * link76, link79, link82, link88, link91, link94, link98, link101, link104 and link107.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * StringBuilder in, String out. The exact reference types matter because the invokeExact in
     * those helpers is compiled against them.
     */
    private static MethodType methodType2() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    /**
     * Passes the builder and the int of link12(maxOxygen), the last value of the init-time oxygen
     * line, to the site in cell 7. The StringBuilder it returns goes straight to link4.
     */
    private static StringBuilder link5(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 8; shared by the (StringBuilder, int) helpers link5, link7, link14, link16, link43,
     * link89, link108 and link110.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder, int) to StringBuilder. The int parameter is primitive, so callers cast their
     * double readings to int first, dropping any fraction.
     */
    private static MethodType methodType3() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, Integer.TYPE);
    }

    /**
     * Cell 9; carries the fragment between the stored and maximum oxygen figures. Its builder
     * argument is the nested link7 call, so link7 runs before link6.
     */
    private static StringBuilder link6(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 10; the handle for every (StringBuilder, String) helper, which carry each translated
     * label and fragment into the builders.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder, String) to StringBuilder, the type shared by the label and fragment helpers.
     */
    private static MethodType methodType4() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    /**
     * Cell 11; carries the int of link11(storedOxygen). It shares bootstrapHandle2 with link5 but
     * still links a site of its own in its own cell.
     */
    private static StringBuilder link7(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12; the fragment between the translated label and the stored amount.
     */
    private static StringBuilder link8(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13; receives the translated label, the piece right after the color.
     */
    private static StringBuilder link9(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 14; the first step of the chain, taking a fresh StringBuilder and EnumColor.YELLOW. The
     * color is passed as an Object, which is why this type uses Object rather than String.
     */
    private static StringBuilder link10(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15; serves the (StringBuilder, Object) helpers, each of which receives an EnumColor
     * value at the start of a message.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(15, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder, Object) to StringBuilder; EnumColor values reach it as Object, matching this
     * type exactly.
     */
    private static MethodType methodType5() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, Object.class);
    }

    /**
     * Cell 16; double to double on storedOxygen. The int cast at the call site discards any
     * fraction of its result.
     */
    private static double link11(final double n) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 17; used by link11, link12, link20, link22, link114 and link115, the six
     * double-to-double helpers.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(17, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Primitive double both ways, so these calls involve no boxing.
     */
    private static MethodType methodType6() {
        return MethodType.methodType(Double.TYPE, Double.TYPE);
    }

    /**
     * Cell 18; applied to maxOxygen before the int cast whose value link5 receives.
     */
    private static double link12(final double n) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 19; produces the init-time electric line, the second entry of electricList after the
     * translated header.
     */
    private static String link13(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 20; takes the truncated int of link22(link23(sealer)), the last number on the electric
     * line.
     */
    private static StringBuilder link14(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21; the fragment between the two electric readings.
     */
    private static StringBuilder link15(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 22; takes the truncated int of link20(link21(sealer)), the first number on the electric
     * line.
     */
    private static StringBuilder link16(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 23; the fragment after the translated electric label.
     */
    private static StringBuilder link17(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 24; the translated electric label, second after the color.
     */
    private static StringBuilder link18(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 25; starts the electric line with EnumColor.YELLOW on a fresh builder.
     */
    private static StringBuilder link19(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 26; the double step around link21's float, which widens to double implicitly at the
     * call.
     */
    private static double link20(final double n) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads a float from the sealer through cell 27. It is one of six helpers on bootstrapHandle6
     * with methodType7, alongside link40, link71, link75, link116 and link121, each in its own
     * cell.
     */
    private static float link21(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 28; the handle behind the six sealer-to-float helpers listed at link21.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(28, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityAdvOxygenSealer) to float. The tile is passed as its declared class, which
     * invokeExact requires to match.
     */
    private static MethodType methodType7() {
        return MethodType.methodType(Float.TYPE, TileEntityAdvOxygenSealer.class);
    }

    /**
     * Cell 29; the double step around link23's float before the int cast that link14 receives.
     */
    private static double link22(final double n) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 30; a second sealer-to-float reading on bootstrapHandle7 rather than bootstrapHandle6.
     */
    private static float link23(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 31; used only by link23 and link117.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(31, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 32; produces the string drawn at y 6 in func_146979_b.
     */
    private static String link24(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 33; carries link27(sealer) into the builder after the color.
     */
    private static StringBuilder link25(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 34; starts the y 6 string with EnumColor.WHITE.
     */
    private static StringBuilder link26(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 35; a String read from the sealer through bootstrapHandle8 and methodType8, used as the
     * text at y 6.
     */
    private static String link27(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", methodType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 36; the handle for the two sealer-to-String helpers, link27 and link29.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(36, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityAdvOxygenSealer) to String.
     */
    private static MethodType methodType8() {
        return MethodType.methodType(String.class, TileEntityAdvOxygenSealer.class);
    }

    /**
     * Cell 37; String to int. Its result is added to 38 for the x of the y 6 string, so a return
     * of 10 places it at 48.
     */
    private static int link28(final String s) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", methodType9()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 38; used only by link28.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(38, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (String) to primitive int, so the sum with 38 needs no unboxing.
     */
    private static MethodType methodType9() {
        return MethodType.methodType(Integer.TYPE, String.class);
    }

    /**
     * Cell 39; the second sealer-to-String reading, fed to link28. It has its own cell even though
     * its handle and type match link27.
     */
    private static String link29(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", methodType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 40; produces the right-aligned label at y 26.
     */
    private static String link30(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 41; the fragment after the translated text on the y 26 label.
     */
    private static StringBuilder link31(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 42; the translated text that opens the y 26 label.
     */
    private static StringBuilder link32(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 43; produces the right-aligned label at y 38.
     */
    private static String link33(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 44; the fragment after the translated text on the y 38 label.
     */
    private static StringBuilder link34(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 45; the translated text that opens the y 38 label.
     */
    private static StringBuilder link35(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 46; produces statusMessage, whose measured width sets its centred x.
     */
    private static String link36(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 47; carries the getStatus result as the last piece.
     */
    private static StringBuilder link37(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 48; the fragment between the label and the status.
     */
    private static StringBuilder link38(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 49; starts the status line with a translated label on a fresh builder, with no color
     * piece first.
     */
    private static StringBuilder link39(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 50; the reading compared with storage.getMaxExtract() to decide whether stringColor is
     * zeroed.
     */
    private static float link40(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 51; produces the usage line, centred at y 60.
     */
    private static String link41(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 52; the translated suffix after the number.
     */
    private static StringBuilder link42(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 53; carries stringColor, 0 or the truncated oxygenPerTick times 20.
     */
    private static StringBuilder link43(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 54; the fragment just before the number.
     */
    private static StringBuilder link44(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 55; the translated label that opens the usage line.
     */
    private static StringBuilder link45(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 56; produces the thermal line, centred at y 70.
     */
    private static String link46(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 57; carries the getThermalStatus result as the last piece.
     */
    private static StringBuilder link47(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 58; the fragment between the label and the thermal text.
     */
    private static StringBuilder link48(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 59; the translated label that opens the thermal line.
     */
    private static StringBuilder link49(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 60; the World used for the block lookup in getThermalStatus.
     */
    private static World link50(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", methodType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 61; the handle behind the five sealer-to-World helpers: link50, link51, link62, link63
     * and link64.
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(61, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityAdvOxygenSealer) to World, so the result can be used for block queries with no
     * cast.
     */
    private static MethodType methodType10() {
        return MethodType.methodType(World.class, TileEntityAdvOxygenSealer.class);
    }

    /**
     * Cell 62; the World used for the metadata read, fetched separately from link50's.
     */
    private static World link51(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", methodType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 63; a boolean that picks between the two DARK_RED thermal messages. It is consulted
     * only after the breathable-air test fails.
     */
    private static boolean link52(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", methodType11()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 64; used only by link52.
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(64, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityAdvOxygenSealer) to primitive boolean, which lets link52 sit directly in an if.
     */
    private static MethodType methodType11() {
        return MethodType.methodType(Boolean.TYPE, TileEntityAdvOxygenSealer.class);
    }

    /**
     * Cell 65; produces the red thermal message chosen when link52 is true.
     */
    private static String link53(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 66; the translated text of that message.
     */
    private static StringBuilder link54(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 67; starts it with EnumColor.DARK_RED.
     */
    private static StringBuilder link55(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 68; produces the fallback red thermal message chosen when link52 is false.
     */
    private static String link56(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 69; its translated text.
     */
    private static StringBuilder link57(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 70; starts it with EnumColor.DARK_RED.
     */
    private static StringBuilder link58(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 71; produces the green thermal message for breathable air with metadata 1.
     */
    private static String link59(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 72; its translated text.
     */
    private static StringBuilder link60(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 73; starts it with EnumColor.DARK_GREEN.
     */
    private static StringBuilder link61(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 74; the World for the block lookup that opens getStatus.
     */
    private static World link62(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", methodType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 75; the World given to isAir, reached only when the block is non-null.
     */
    private static World link63(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", methodType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 76; the World given to canBlockPassAir, reached only when isAir returned false.
     */
    private static World link64(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", methodType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 77; produces the DARK_RED blocked message.
     */
    private static String link65(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 78; its translated text, taken through 湮.
     */
    private static StringBuilder link66(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 79; starts it with EnumColor.DARK_RED.
     */
    private static StringBuilder link67(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 80; produces the ORANGE message for a disabled sealer.
     */
    private static String link68(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 81; its translated text.
     */
    private static StringBuilder link69(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 82; starts it with EnumColor.ORANGE.
     */
    private static StringBuilder link70(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 83; the float compared with exactly 0.0f, the third test in getStatus.
     */
    private static float link71(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 84; produces the DARK_RED message for that zero case.
     */
    private static String link72(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 85; its translated text.
     */
    private static StringBuilder link73(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 86; starts it with EnumColor.DARK_RED.
     */
    private static StringBuilder link74(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 87; compared with storage.getMaxExtract(), reached only when link71 was non-zero.
     */
    private static float link75(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 88; produces the ORANGE message for the reading below getMaxExtract.
     */
    private static String link76(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 89; its translated text.
     */
    private static StringBuilder link77(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(89, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 90; starts it with EnumColor.ORANGE.
     */
    private static StringBuilder link78(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 91; produces the DARK_RED message for storedOxygen under 1.
     */
    private static String link79(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 92; its translated text.
     */
    private static StringBuilder link80(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 93; starts it with EnumColor.DARK_RED.
     */
    private static StringBuilder link81(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 94; produces the calculatingSealed message, the only one here with four pieces.
     */
    private static String link82(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 95; the trailing fragment after the translated text.
     */
    private static StringBuilder link83(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 96; the translated text.
     */
    private static StringBuilder link84(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 97; starts it with EnumColor.ORANGE.
     */
    private static StringBuilder link85(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(97, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 98; takes the sealer and 25 and returns the int that getStatus compares with 15 and 4.
     */
    private static int link86(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer, final int n) {
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage.keep(98, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", methodType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(98, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 99; used by link86 and link120, both called with 25.
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage linked = Linkage.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage.keep(99, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(99, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(99, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityAdvOxygenSealer, int) to int. link86, link119, link120 and link122 use it with
     * arguments 25, 54, 25 and 55.
     */
    private static MethodType methodType12() {
        return MethodType.methodType(Integer.TYPE, TileEntityAdvOxygenSealer.class, Integer.TYPE);
    }

    /**
     * Cell 100; takes a String and returns nothing. Its invokeExact stands as a statement with no
     * cast, matching the void return of methodType13.
     */
    private static void link87(final String s) {
        Linkage linked = Linkage.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage.keep(100, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", methodType13()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(100, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 101; used only by link87.
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage linked = Linkage.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage.keep(101, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(101, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(101, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Void.TYPE return: the uncasted invokeExact statement in link87 has this exact type, so a
     * non-void target would not match.
     */
    private static MethodType methodType13() {
        return MethodType.methodType(Void.TYPE, String.class);
    }

    /**
     * Cell 102; produces the String handed to link87.
     */
    private static String link88(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage.keep(102, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(102, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 103; carries loadingstatus into that String.
     */
    private static StringBuilder link89(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage.keep(103, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(103, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 104; starts that String with a literal on a fresh builder.
     */
    private static StringBuilder link90(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage.keep(104, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(104, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 105; produces the new dots value on each loop pass.
     */
    private static String link91(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage.keep(105, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(105, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 106; adds one fragment from 湮 per pass.
     */
    private static StringBuilder link92(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage.keep(106, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(106, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 107; carries the previous dots value into the builder.
     */
    private static StringBuilder link93(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage.keep(107, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(107, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 108; produces the orange message with trailing dots for values below 4.
     */
    private static String link94(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage.keep(108, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(108, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 109; carries dots, between zero and three fragments.
     */
    private static StringBuilder link95(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage.keep(109, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(109, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 110; the translated text before the dots.
     */
    private static StringBuilder link96(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage.keep(110, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(110, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 111; starts it with EnumColor.ORANGE.
     */
    private static StringBuilder link97(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage.keep(111, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(111, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 112; produces the orange message for values from 4 to 14.
     */
    private static String link98(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage.keep(112, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(112, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 113; its translated text.
     */
    private static StringBuilder link99(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage.keep(113, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(113, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 114; starts it with EnumColor.ORANGE.
     */
    private static StringBuilder link100(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage.keep(114, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(114, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 115; produces the DARK_RED message for 15 or more when sealed is false.
     */
    private static String link101(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage.keep(115, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(115, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 116; its translated text.
     */
    private static StringBuilder link102(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage.keep(116, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(116, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 117; starts it with EnumColor.DARK_RED.
     */
    private static StringBuilder link103(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage.keep(117, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(117, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 118; produces the DARK_GREEN message for 15 or more when sealed is true.
     */
    private static String link104(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage.keep(118, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(118, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 119; its translated text.
     */
    private static StringBuilder link105(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage.keep(119, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(119, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 120; starts it with EnumColor.DARK_GREEN.
     */
    private static StringBuilder link106(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage.keep(120, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(120, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 121; produces the oxygen tooltip line rebuilt on each background pass.
     */
    private static String link107(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage.keep(121, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(121, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 122; carries the int of link115(maxOxygen), the last number.
     */
    private static StringBuilder link108(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage.keep(122, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(122, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 123; the fragment before that number.
     */
    private static StringBuilder link109(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(123);
        if (linked == null) {
            try {
                linked = Linkage.keep(123, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(123, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 124; carries the int of link114(storedOxygen).
     */
    private static StringBuilder link110(final StringBuilder sb, final int n) {
        Linkage linked = Linkage.cells.get(124);
        if (linked == null) {
            try {
                linked = Linkage.keep(124, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(124, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 125; the fragment between the label and the stored amount.
     */
    private static StringBuilder link111(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(125);
        if (linked == null) {
            try {
                linked = Linkage.keep(125, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(125, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 126; the translated label after the color.
     */
    private static StringBuilder link112(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(126);
        if (linked == null) {
            try {
                linked = Linkage.keep(126, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(126, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 127; starts the per-frame oxygen line with EnumColor.YELLOW.
     */
    private static StringBuilder link113(final StringBuilder sb, final Object o) {
        Linkage linked = Linkage.cells.get(127);
        if (linked == null) {
            try {
                linked = Linkage.keep(127, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(127, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, o);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 128; double to double on storedOxygen, truncated by the int cast that follows.
     */
    private static double link114(final double n) {
        Linkage linked = Linkage.cells.get(128);
        if (linked == null) {
            try {
                linked = Linkage.keep(128, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(128, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 129; double to double on maxOxygen, truncated the same way.
     */
    private static double link115(final double n) {
        Linkage linked = Linkage.cells.get(129);
        if (linked == null) {
            try {
                linked = Linkage.keep(129, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(129, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 130; the first float given to EnergyDisplayHelper.getEnergyDisplayTooltip, through
     * bootstrapHandle6.
     */
    private static float link116(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(130);
        if (linked == null) {
            try {
                linked = Linkage.keep(130, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(130, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 131; the second float for that tooltip, through bootstrapHandle7.
     */
    private static float link117(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage.keep(131, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(131, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 132; combines link119's int with 54 into the width of the bar at (113, 24).
     */
    private static int link118(final int n, final int n2) {
        Linkage linked = Linkage.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage.keep(132, Linkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", methodType14()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(132, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(n, n2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 133; used only by link118.
     */
    private static MethodHandle bootstrapHandle14() {
        Linkage linked = Linkage.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage.keep(133, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(133, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(133, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Two primitive ints in and one out, so link118 involves no boxing.
     */
    private static MethodType methodType14() {
        return MethodType.methodType(Integer.TYPE, Integer.TYPE, Integer.TYPE);
    }

    /**
     * Cell 134; takes the sealer and 54, and its result is link118's first argument.
     */
    private static int link119(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer, final int n) {
        Linkage linked = Linkage.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage.keep(134, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", methodType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(134, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 135; used only by link119.
     */
    private static MethodHandle bootstrapHandle15() {
        Linkage linked = Linkage.cells.get(135);
        if (linked == null) {
            try {
                linked = Linkage.keep(135, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(135, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(135, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 136; takes the sealer and 25, and 25 minus its result sets how far the gauge fill
     * starts below y 61.
     */
    private static int link120(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer, final int n) {
        Linkage linked = Linkage.cells.get(136);
        if (linked == null) {
            try {
                linked = Linkage.keep(136, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", methodType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(136, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 137; the float that must be above 0 for the lower bar and overlay icon to be drawn.
     */
    private static float link121(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer) {
        Linkage linked = Linkage.cells.get(137);
        if (linked == null) {
            try {
                linked = Linkage.keep(137, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(137, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 138; takes the sealer and 55 and returns the width of the 7-high bar at x 17.
     */
    private static int link122(final TileEntityAdvOxygenSealer tileEntityAdvOxygenSealer, final int n) {
        Linkage linked = Linkage.cells.get(138);
        if (linked == null) {
            try {
                linked = Linkage.keep(138, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", methodType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(138, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(tileEntityAdvOxygenSealer, n);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 139, the highest index the 140-entry cells array allows, used only by link122; any
     * further link method would need a larger array.
     */
    private static MethodHandle bootstrapHandle16() {
        Linkage linked = Linkage.cells.get(139);
        if (linked == null) {
            try {
                linked = Linkage.keep(139, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(139, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(139, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    // Lazily linked call sites and handles, cached per cell index together with any linkage failure.
    private static final class Linkage { static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(140); final Object value; final LinkageError error; Linkage(Object v, LinkageError e) { value = v; error = e; } static Linkage keep(int index, Object value, LinkageError error) { Linkage link = new Linkage(value, error); cells.compareAndSet(index, null, link); return cells.get(index); } Object get() { if (error != null) { throw error; } return value; } static LinkageError failure(ReflectiveOperationException cause) { if (cause.getCause() instanceof LinkageError) { return (LinkageError) cause.getCause(); } LinkageError error = new IncompatibleClassChangeError(cause.getMessage()); if (cause instanceof IllegalAccessException) { error = new IllegalAccessError(cause.getMessage()); } if (cause instanceof NoSuchMethodException) { error = new NoSuchMethodError(cause.getMessage()); } if (cause instanceof NoSuchFieldException) { error = new NoSuchFieldError(cause.getMessage()); } error.initCause(cause.getCause() == null ? cause : cause.getCause()); return error; } static Object site(MethodHandle bsm, Object... args) { try { Object result = bsm.invokeWithArguments(args); if (!(result instanceof CallSite)) { throw new ClassCastException(); } if (!((CallSite) result).getTarget().type().equals(args[2])) { throw new WrongMethodTypeException(); } return result; } catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); } } static Object constant(MethodHandle bsm, Object... args) { try { if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) { throw new BootstrapMethodError(); } return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args)); } catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); } } @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; } }
}
