/*
 * Draws a container screen for a TileEntityAdvOxygenSealer. func_73866_w_ builds the tooltip
 * regions and the single button. func_146976_a draws the textured panel, the bars, the gauge and
 * the slot frames, and it rebuilds the oxygen and electric tooltips on every draw. func_146979_b
 * draws the text lines and updates the button's enabled state and label, and func_146284_a sends a
 * PacketSimple with the sealer's coordinates when button 0 is pressed. Many sealer reads and every
 * StringBuilder chain go through private static linkN methods, which link a java.lang.invoke call
 * site on first use through a handleN bootstrap handle and cache the result, or the failure, in a
 * shared Linkage cell. buttonDisable exists only after func_73866_w_ has run, so that method must
 * come before any foreground draw.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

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
 * GuiContainerGC supplies the infoRegions list that func_73866_w_ fills with three 18 by 18
 * regions plus the oxygen and electric regions held in the fields below. The field_ and func_
 * members used throughout are inherited and are kept as named.
 */
public class GuiAdvOxygenSealer extends GuiContainerGC {
   /**
    * Resolved once, when the class is initialised. ZaldaRex.ASSET_PREFIX is the domain and the
    * path is the result of a call on GuiAssemblyMachine$GuiConverterSurface. func_146976_a binds
    * this texture before each panel draw.
    */
   private static final ResourceLocation guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAssemblyMachine$GuiConverterSurface.岕(""));
   /**
    * Assigned in the constructor after super returns. Every draw and status method reads it, but
    * func_146976_a is the only one that tests it for null.
    */
   private final TileEntityAdvOxygenSealer sealer;
   /**
    * Created in func_73866_w_ with id 0, the only id func_146284_a acts on. func_146979_b rewrites
    * its field_146124_l and field_146126_j on each call, so it must already exist by then.
    */
   private GuiButton buttonDisable;
   /**
    * Built in the constructor, then repositioned and given text in func_73866_w_. func_146976_a
    * replaces its tooltip list again on every background draw.
    */
   private GuiElementInfoRegion oxygenInfoRegion;
   /**
    * Built and repositioned like the oxygen region. Its tooltip in func_146976_a is a translated
    * title followed by whatever EnergyDisplayHelper.getEnergyDisplayTooltip puts into the same
    * list.
    */
   private GuiElementInfoRegion electricInfoRegion;
   // cache of the constant call sites created by the bootstrap methods
   private static transient volatile Object[] callSites;

   /**
    * Java requires the container to be passed to super before any field can be set, so the
    * ContainerAdvOxygenSealer is built from the player inventory and the sealer first.
    */
   public GuiAdvOxygenSealer(InventoryPlayer par1InventoryPlayer, TileEntityAdvOxygenSealer sealer) {
      super(new ContainerAdvOxygenSealer(par1InventoryPlayer, sealer));
      // These positions use the field_147000_g value in force before the assignment of 204 below,
      // and the field_146294_l and field_146295_m values of this moment. For that reason
      // func_73866_w_ recomputes xPosition, yPosition, parentWidth and parentHeight. The tooltip
      // lists start empty. Example: with field_146294_l 400 and field_146999_f 176, x is (400 -
      // 176) / 2 + 112 = 224.
      this.oxygenInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 24, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
      this.electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 37, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
      this.sealer = sealer;
      // This assignment comes after the regions are built, so only later code sees 204. That
      // includes func_73866_w_, the panel draw in func_146976_a, and the last label in
      // func_146979_b, which lands at 204 - 90 + 3 = 117.
      this.field_147000_g = 204;
   }

   /**
    * Only id 0 has an effect. It sends S_UPDATE_DISABLEABLE_BUTTON with field_145851_c,
    * field_145848_d, field_145849_e and a trailing 0. Each value passes through link0 to link3,
    * which map an int to an Integer, so the Object[] payload holds boxed values.
    */
   protected void func_146284_a(GuiButton button) {
      switch(button.field_146127_k) {
      case 0:
         // The case has no break, so control falls into the default label. Default holds no
         // statements, so nothing further happens.
         GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[]{link0(this.sealer.field_145851_c), link1(this.sealer.field_145848_d), link2(this.sealer.field_145849_e), link3(0)}));
      default:
      }
   }

   /**
    * Calls super first, then adds to infoRegions. It adds three 18 by 18 regions at x offsets 32,
    * 9 and 55 with y offset 26, then the oxygen and electric regions after repositioning them, and
    * then the button. The origin is the same j, k pair that func_146976_a computes.
    */
   @Override
   public void func_73866_w_() {
      // Runs before the additions below, so anything the superclass sets up in infoRegions or
      // field_146292_n comes first.
      super.func_73866_w_();
      // Every line of these three lists is translated only here. The text stays fixed until
      // func_73866_w_ runs again. The keys are the results of calls on
      // GuiAssemblyMachine$GuiConverterSurface.
      List list = new ArrayList();
      list.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      list.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      // Example: with field_146294_l 400 and field_146999_f 176, the x origin is 112, so this
      // region starts at x 144. Its y is (field_146295_m - 204) / 2 + 26.
      this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 32, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, list, this.field_146294_l, this.field_146295_m, this));
      List list1 = new ArrayList();
      list1.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      list1.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      // Same size and row as the previous region, but at offset 9, which is 23 pixels to its left.
      this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 9, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, list1, this.field_146294_l, this.field_146295_m, this));
      List list2 = new ArrayList();
      list2.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      list2.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      list2.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      // The third region in the row, at offset 55, 23 pixels right of the first. Its tooltip has
      // three lines instead of two.
      this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 55, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, list2, this.field_146294_l, this.field_146295_m, this));
      List list3 = new ArrayList();
      list3.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      // The nested calls run innermost first. link10 receives the new builder and
      // EnumColor.YELLOW. link9 receives that result and a translated label, and link8 receives a
      // string from GuiAssemblyMachine$GuiConverterSurface. link7 gets storedOxygen after link11,
      // link6 gets another string, and link5 gets maxOxygen after link12. link4 then yields the
      // String. The float fields widen to double, and each (int) cast truncates toward zero, so
      // 12.9 becomes 12.
      list3.add(link4(link5(link6(link7(link8(link9(link10(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))), GuiAssemblyMachine$GuiConverterSurface.岕("")), (int)link11(this.sealer.storedOxygen)), GuiAssemblyMachine$GuiConverterSurface.岕("")), (int)link12(this.sealer.maxOxygen))));
      // Replaces the constructor's empty list. func_146976_a replaces it again on every background
      // draw, so this text is shown at most until the first draw.
      this.oxygenInfoRegion.tooltipStrings = list3;
      this.oxygenInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
      // The y offset is 23 here, against 24 in the constructor, and the origin now uses the
      // field_147000_g value of 204.
      this.oxygenInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 23;
      // Refreshed because the constructor passed the values field_146294_l and field_146295_m had
      // when the screen was constructed.
      this.oxygenInfoRegion.parentWidth = this.field_146294_l;
      this.oxygenInfoRegion.parentHeight = this.field_146295_m;
      // Added after repositioning, so infoRegions receives the updated object.
      this.infoRegions.add(this.oxygenInfoRegion);
      List list4 = new ArrayList();
      list4.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
      // Built like the oxygen line. The two numbers come from link21 and link23 on the sealer;
      // each is widened to double, passed through link20 or link22, and cast to int. link21 links
      // through handle6, as do link40, link71, link75, link116 and link121. link23 shares handle7
      // with link117.
      list4.add(link13(link14(link15(link16(link17(link18(link19(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))), GuiAssemblyMachine$GuiConverterSurface.岕("")), (int)link20(link21(this.sealer))), GuiAssemblyMachine$GuiConverterSurface.岕("")), (int)link22(link23(this.sealer)))));
      this.electricInfoRegion.tooltipStrings = list4;
      this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
      // The y offset is 36, 13 below the oxygen region's 23. That equals the region's 9-pixel
      // height plus a 4-pixel gap.
      this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 36;
      this.electricInfoRegion.parentWidth = this.field_146294_l;
      this.electricInfoRegion.parentHeight = this.field_146295_m;
      this.infoRegions.add(this.electricInfoRegion);
      // The button is placed from half of field_146294_l and field_146295_m, not from the panel
      // origin. x = field_146294_l / 2 - 38 centres its 76-pixel width on that half point, and y
      // folds to field_146295_m / 2 - 9. The label set here is only a starting value, because
      // func_146979_b replaces it on every call.
      this.field_146292_n.add(this.buttonDisable = new GuiButton(0, this.field_146294_l / 2 - 38, this.field_146295_m / 2 - 30 + 21, 76, 20, GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
   }

   /**
    * Coordinates here have no j or k added, unlike those in func_146976_a. Each text line is a
    * link chain that ends in a String before it is drawn. The method also refreshes buttonDisable
    * on every call.
    */
   protected void func_146979_b(int par1, int par2) {
      // The title text and its x shift both come from the sealer, through link27 and link29, which
      // link through the same handle8 and type8. link28 turns the second String into the int added
      // to 38.
      this.field_146289_q.func_78276_b(link24(link25(link26(new StringBuilder(), EnumColor.WHITE), link27(this.sealer))), 38 + link28(link29(this.sealer)), 6, 4210752);
      // Two right-aligned labels at x 99, on rows 26 and 38. Each is a translated key followed by
      // a string from GuiAdvFuelLoader$GuiOxStorageModule.
      GCCoreUtil.drawStringRightAligned(link30(link31(link32(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), 99, 26, 4210752, this.field_146289_q);
      GCCoreUtil.drawStringRightAligned(link33(link34(link35(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), 99, 38, 4210752, this.field_146289_q);
      // getStatus runs on every foreground draw with nothing cached, so the status line follows
      // the sealer's fields and the block above it.
      String status = link36(link37(link38(link39(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), this.getStatus()));
      // The button can be used only while disableCooldown is exactly 0. Any other value, negative
      // ones included, disables it.
      this.buttonDisable.field_146124_l = this.sealer.disableCooldown == 0;
      // Chooses between two translated labels according to disabled, overwriting the label set in
      // func_73866_w_.
      this.buttonDisable.field_146126_j = this.sealer.disabled ? GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")) : GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""));
      // Centred by integer division: x = field_146999_f / 2 - width / 2. With field_146999_f 176
      // and a 61-pixel string, x = 88 - 30 = 58.
      this.field_146289_q.func_78276_b(status, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(status) / 2, 50, 4210752);
      // oxygenPerTick is scaled by 20 and truncated. For 0.75 the product is 15.0 and the cast
      // gives 15; for 0.04 it gives 0.
      int kwh = (int)(this.sealer.oxygenPerTick * 20.0F);
      // The rate is forced to 0 when the sealer is disabled or link40's value is below
      // storage.getMaxExtract(). getStatus makes the same comparison through link75, which links
      // through the same handle6 and type7.
      if(this.sealer.disabled || link40(this.sealer) < this.sealer.storage.getMaxExtract()) {
         kwh = 0;
      }

      // The rate line is built from a translated label, a string, kwh and a second translated
      // string, and link41 yields the text.
      String gen = link41(link42(link43(link44(link45(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), kwh), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
      this.field_146289_q.func_78276_b(gen, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(gen) / 2, 60, 4210752);
      // getThermalStatus is evaluated on every foreground draw, just like getStatus.
      String piston = link46(link47(link48(link49(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), this.getThermalStatus()));
      this.field_146289_q.func_78276_b(piston, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(piston) / 2, 70, 4210752);
      // Placed relative to field_147000_g: with 204, y is 204 - 90 + 3 = 117.
      this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), 8, this.field_147000_g - 90 + 3, 4210752);
   }

   /**
    * Reads the block and its metadata at the sealer's field_145851_c, field_145848_d + 1 and
    * field_145849_e, using the World returned by link50 and link51.
    */
   private String getThermalStatus() {
      Block id = link50(this.sealer).func_147439_a(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e);
      int meta = link51(this.sealer).func_72805_g(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e);
      // && binds tighter than ||, and ?: binds loosest. So the red branch is taken when the block
      // is neither breatheableAir nor brightBreatheableAir, or when the metadata is not 1.
      // breatheableAir with metadata 1 gives the green text. breatheableAir with metadata 0, or
      // any other block, gives one of two red texts, and link52's boolean picks which.
      return id != GCBlocks.breatheableAir && id != GCBlocks.brightBreatheableAir || meta != 1?(link52(this.sealer)?link53(link54(link55(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")))):link56(link57(link58(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))))):link59(link60(link61(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))));
   }

   /**
    * The tests run in a fixed order and the first match wins: a non-air block above that stops
    * air, disabled, link71 equal to 0, link75 below storage.getMaxExtract(), storedOxygen under 1,
    * calculatingSealed, and then the progress cases. So a disabled sealer with a blocked top
    * reports the blocked case.
    */
   private String getStatus() {
      // Reads the block at field_145848_d + 1, the same position getThermalStatus reads, using
      // link62's World.
      Block id = link62(this.sealer).func_147439_a(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e);
      // The obstruction branch needs a non-null block that is not air and that
      // OxygenPressureProtocol.canBlockPassAir rejects with a final argument of 1. The null test
      // comes first, so isAir is never called on null.
      if(id != null && !id.isAir(link63(this.sealer), this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e) && !OxygenPressureProtocol.canBlockPassAir(link64(this.sealer), id, new BlockVec3(this.sealer.field_145851_c, this.sealer.field_145848_d + 1, this.sealer.field_145849_e), 1)) {
         return link65(link66(link67(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
      } else if(this.sealer.disabled) {
         return link68(link69(link70(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
      } else if(link71(this.sealer) == 0.0F) {
         return link72(link73(link74(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
      } else if(link75(this.sealer) < this.sealer.storage.getMaxExtract()) {
         return link76(link77(link78(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
      } else if(this.sealer.storedOxygen < 1.0F) {
         return link79(link80(link81(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
      } else if(this.sealer.calculatingSealed) {
         return link82(link83(link84(link85(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
      } else {
         // link86 and link120 in func_146976_a both link through handle12 with type12, and both
         // pass 25. The value then splits the remaining cases into below 4, 4 to 14, and 15 or
         // more.
         int progress = link86(this.sealer, 25);
         link87(link88(link89(link90(new StringBuilder(), ""), progress)));
         if(progress < 15) {
            if(progress < 4) {
               String ellipsis = "";

               // The loop runs (23 - progress) % 4 times. progress 0 gives 3, 1 gives 2, 2 gives 1
               // and 3 gives 0, so the ellipsis shortens as progress rises. A negative progress
               // such as -1 gives 24 % 4 = 0.
               for(int amountOfSpaceLeft = 0; amountOfSpaceLeft < (23 - progress) % 4; ++amountOfSpaceLeft) {
                  // Each pass builds a new ellipsis from the previous value plus a string from
                  // GuiAdvFuelLoader$GuiOxStorageModule.
                  ellipsis = link91(link92(link93(new StringBuilder(), ellipsis), GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
               }

               // The orange message followed by whatever the loop built.
               return link94(link95(link96(link97(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), ellipsis));
            } else {
               // progress from 4 through 14 gives a fixed orange message with no ellipsis.
               return link98(link99(link100(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
            }
         } else {
            // From progress 15 upward, only sealed decides between the red and the green message.
            return !this.sealer.sealed?link101(link102(link103(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")))):link104(link105(link106(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
         }
      }
   }

   /**
    * Binds guiTexture and draws the panel. When sealer is non-null, it then rebuilds both tooltips
    * and draws the oxygen bar, a 25-step gauge, the electric bar, an oxygen marker and one frame
    * per slot, in that order, so later parts overlay earlier ones.
    */
   protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
      // Resets the GL colour to opaque white so the textured quads are not tinted by a colour left
      // over from earlier drawing.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.field_146297_k.func_110434_K().func_110577_a(guiTexture);
      // j and k are the origin for every quad below and for the info regions in func_73866_w_.
      // With field_146294_l 400 and field_146999_f 176, j is 112.
      int j = (this.field_146294_l - this.field_146999_f) / 2;
      int k = (this.field_146295_m - this.field_147000_g) / 2;
      // The panel is drawn 5 pixels below k, while the bars and regions use k itself.
      this.func_73729_b(j, k + 5, 0, 0, this.field_146999_f, this.field_147000_g);
      if(this.sealer != null) {
         List list = new ArrayList();
         list.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
         // Rebuilds the oxygen tooltip every frame with the same chain layout as func_73866_w_,
         // through link107 to link115, so the numbers follow storedOxygen and maxOxygen as they
         // change.
         list.add(link107(link108(link109(link110(link111(link112(link113(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), (int)link114(this.sealer.storedOxygen)), GuiGuideBook$GuiRecycler.ꍥ("")), (int)link115(this.sealer.maxOxygen))));
         this.oxygenInfoRegion.tooltipStrings = list;
         List list2 = new ArrayList();
         list2.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
         // link116 and link117 link through handle6 and handle7, the same handles as link21 and
         // link23 in func_73866_w_. list2 already holds one translated line when it is passed to
         // EnergyDisplayHelper.getEnergyDisplayTooltip.
         EnergyDisplayHelper.getEnergyDisplayTooltip(link116(this.sealer), link117(this.sealer), list2);
         this.electricInfoRegion.tooltipStrings = list2;
         // The oxygen bar's width is link118 applied to link119's value for 54 and to 54. The bar
         // is 7 pixels high, taken from texture u 197, v 7, and drawn at j + 113, k + 24.
         this.func_73729_b(j + 113, k + 24, 197, 7, link118(link119(this.sealer, 54), 54), 7);
         // link120 gets 25, and its result is subtracted from 25: a result of 10 gives an
         // emptyHeight of 15.
         int emptyHeight = 25 - link120(this.sealer, 25);
         // The 10 by 27 gauge frame is drawn on every pass. The fill inside it is 8 wide and
         // starts 1 pixel in.
         this.func_73729_b(j + 148, k + 60, 230, 142, 10, 27);
         if(emptyHeight != 0) {
            // For emptyHeight 15 the fill starts at k + 60 + 1 + 15 = k + 76 and is 25 - 15 = 10
            // high. Its bottom edge is k + 86 for any emptyHeight.
            this.func_73729_b(j + 148 + 1, k + 60 + 1 + emptyHeight, 240, 142, 8, 25 - emptyHeight);
         }

         // The empty electric bar and its 11 by 10 icon are drawn every time. The filled versions
         // below are drawn over them only when link121's value is above 0.
         this.func_73729_b(j + 16, k + 107, 192, 47, 56, 9);
         this.func_73729_b(j + 4, k + 107, 192, 56, 11, 10);
         if(link121(this.sealer) > 0.0F) {
            // x folds to j + 17, one pixel right of the empty bar at j + 16, and y is one pixel
            // lower. The width comes from link122 called with 55, which links through handle16.
            this.func_73729_b(j + 3 + 113 - 99, k + 107 + 1, 192, 0, link122(this.sealer, 55), 7);
            // Drawn at j + 3 from texture v 7, one pixel left of the empty icon at j + 4.
            this.func_73729_b(j + 3, k + 107, 192, 7, 11, 10);
         }

         // Any positive storedOxygen shows the 10 by 10 marker at j + 100, k + 23, left of the
         // oxygen bar at j + 113.
         if(this.sealer.storedOxygen > 0.0F) {
            this.func_73729_b(j + 100, k + 23, 187, 0, 10, 10);
         }

         // One 20 by 21 frame is drawn for each slot in field_147002_h.field_75151_b, placed 2
         // pixels up and left of that slot's field_75223_e and field_75221_f.
         for(int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); ++slotIndex) {
            // func_75139_a is called twice for each slot, once per coordinate, both times with the
            // same index.
            int columnIndex = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
            int rowIndex = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;
            // Each frame draw is wrapped in a push and a pop, so the GL matrix stack is balanced
            // after every iteration.
            GL11.glPushMatrix();
            // Slots 0, 1 and 2 each use their own texture spot: u 213 v 26, u 234 v 26, and u 192
            // v 175. Every slot from index 3 on uses u 192 v 26.
            switch(slotIndex) {
            case 0:
               this.func_73729_b(j + columnIndex - 2, k + rowIndex - 2, 213, 26, 20, 21);
               break;
            case 1:
               this.func_73729_b(j + columnIndex - 2, k + rowIndex - 2, 234, 26, 20, 21);
               break;
            case 2:
               this.func_73729_b(j + columnIndex - 2, k + rowIndex - 2, 192, 175, 20, 21);
               break;
            default:
               this.func_73729_b(j + columnIndex - 2, k + rowIndex - 2, 192, 26, 20, 21);
            }

            GL11.glPopMatrix();
         }

      }
   }

   // Bootstrap methods: each resolves its target once and caches it as a constant call site.
   private static Object bootstrap7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // Whichever bootstrap runs first allocates the 17-entry cache, indices 0 to 16. caller and
      // name are ignored. The class name and method name both come from calls on
      // GuiAdvFuelLoader$GuiOxStorageModule, and this method fills slot 7 only.
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[7] == null) {
         // findVirtual expects the method type without the receiver, so dropParameterTypes(0, 1)
         // removes the first parameter. The handle it returns takes the looked-up class as its
         // receiver again, and asType(type) adapts it to the exact requested type. For a requested
         // (TileEntityAdvOxygenSealer)float, the lookup uses ()float and asType restores the
         // sealer parameter.
         callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      // Later calls skip the lookup and return the same ConstantCallSite, whose target can never
      // be replaced.
      return callSites[7];
   }

   /**
    * Works like the other bootstrap methods but uses findStatic. A static handle already has the
    * full requested type, so no parameter is dropped. It caches in slot 11.
    */
   private static Object bootstrap11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // Any bootstrap may be the first one called, so each repeats the allocation check before
      // touching its own slot.
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[11] == null) {
         // Class.forName resolves the name through this class's loader and initialises the class
         // if needed. A lookup failure escapes as one of the declared checked exceptions, which
         // Linkage.site then wraps.
         callSites[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type).asType(type));
      }

      return callSites[11];
   }

   /**
    * A static lookup cached in slot 16, the highest index the 17-entry array holds. Its names come
    * from GuiGuideBook$GuiRecycler.
    */
   private static Object bootstrap16(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[16] == null) {
         // The requested type is used unchanged, because the static handle has no receiver to
         // account for.
         callSites[16] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type).asType(type));
      }

      return callSites[16];
   }

   /**
    * A virtual lookup cached in slot 10. Like bootstraps 3, 8, 9 and 14, it takes its class and
    * method names from GuiGuideBook$GuiRecycler.
    */
   private static Object bootstrap10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[10] == null) {
         // Drops the receiver from the lookup type and adds it back through asType, as bootstrap7
         // does.
         callSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[10];
   }

   /**
    * Slot 3, another virtual lookup with GuiGuideBook$GuiRecycler names. Once slot 3 is filled,
    * the lookup never runs again.
    */
   private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[3];
   }

   /**
    * A static lookup in slot 12. Like bootstrap11, it takes its names from
    * GuiAdvFuelLoader$GuiOxStorageModule.
    */
   private static Object bootstrap12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[12] == null) {
         callSites[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type).asType(type));
      }

      return callSites[12];
   }

   /**
    * A virtual lookup in slot 13. Like bootstraps 1, 2, 6 and 15, it takes its names from
    * GuiAssemblyMachine$GuiConverterSurface.
    */
   private static Object bootstrap13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[13] == null) {
         callSites[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[13];
   }

   /**
    * Slot 8: a virtual lookup with GuiGuideBook$GuiRecycler names. It fails with
    * NoSuchMethodException if the named class has no matching instance method.
    */
   private static Object bootstrap8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[8];
   }

   /**
    * Slot 9 follows the same virtual pattern. The cast to the requested type is applied once, when
    * the site is made, not on each call.
    */
   private static Object bootstrap9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[9] == null) {
         callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[9];
   }

   /**
    * Slot 6: a virtual lookup with GuiAssemblyMachine$GuiConverterSurface names.
    */
   private static Object bootstrap6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[6] == null) {
         callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[6];
   }

   /**
    * Slot 1, in the same virtual form. The MethodHandles.lookup() inside it belongs to this class,
    * so access is checked from here.
    */
   private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[1];
   }

   /**
    * Slot 15: a virtual lookup with GuiAssemblyMachine$GuiConverterSurface names, the highest
    * virtual slot.
    */
   private static Object bootstrap15(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[15];
   }

   /**
    * Slot 4: a static lookup with GuiGuideBook$GuiRecycler names, one of the four static
    * bootstraps along with 11, 12 and 16.
    */
   private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[4] == null) {
         callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type).asType(type));
      }

      return callSites[4];
   }

   /**
    * Slot 14, another virtual lookup with GuiGuideBook$GuiRecycler names.
    */
   private static Object bootstrap14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[14];
   }

   /**
    * Slot 2 follows the same virtual pattern with GuiAssemblyMachine$GuiConverterSurface names.
    */
   private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[2];
   }

   /**
    * Slot 0: a virtual lookup with GuiAdvFuelLoader$GuiOxStorageModule names, like bootstraps 5
    * and 7.
    */
   private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[0];
   }

   /**
    * Slot 5, the last of the five bootstraps that take their names from
    * GuiAdvFuelLoader$GuiOxStorageModule.
    */
   private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[17];
      }

      if(callSites[5] == null) {
         callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[5];
   }

   // Each linkN links its call site lazily on first use and caches it (or the linkage error) in its own cell.
   private static Integer link0(int argument) {
      // Cell 0 is read first. Only when it is empty does this method link through Linkage.site,
      // with handle0, this class's lookup, the name argument and type1.
      Linkage linked = Linkage.cells.get(0);
      if(linked == null) {
         try {
            // Linkage.keep stores a record only while the cell is still empty, so concurrent first
            // calls all use whichever record landed first.
            linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
         } catch (LinkageError error) {
            // LinkageErrors are cached as well, including the BootstrapMethodError that
            // Linkage.site wraps other failures in. Every later call rethrows that error and never
            // retries the link.
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         // linked.get() throws a cached error. Otherwise the target runs through invokeExact,
         // whose call type comes from the int argument and the (Integer) cast and must equal type1
         // exactly. Changing either one causes a WrongMethodTypeException.
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         // Whatever the target throws, checked or not, propagates unchanged through Linkage.pass.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 1 holds a static method of this class found with type0, the (Object, String, MethodType)
    * to Object shape that every bootstrapN method also has. The lookup runs only while the cell is
    * empty.
    */
   private static MethodHandle handle0() {
      Linkage linked = Linkage.cells.get(1);
      if(linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            // Reflective failures become the matching LinkageError through Linkage.failure, so
            // they can be stored and rethrown like any linkage failure.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      // A failed lookup throws its stored error here. Every linkN that calls handle0 then fails in
      // the same way, before its own cell is written.
      return (MethodHandle)linked.get();
   }

   /**
    * The parameter list shared by every bootstrap handle lookup in this class: a caller, a name
    * and the requested MethodType.
    */
   private static MethodType type0() {
      Class[] parameters = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, parameters);
   }

   /**
    * The int to Integer type used by link0 to link3. Integer.TYPE is the primitive int class, and
    * Integer.class is the boxed return type.
    */
   private static MethodType type1() {
      Class[] parameters = new Class[]{Integer.TYPE};
      return MethodType.methodType(Integer.class, parameters);
   }

   /**
    * Same flow as link0, but cached in cell 2. It boxes field_145848_d for the packet in
    * func_146284_a.
    */
   private static Integer link1(int argument) {
      Linkage linked = Linkage.cells.get(2);
      if(linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 3, with the same handle0 and type1. It boxes field_145849_e, the third coordinate in the
    * packet payload.
    */
   private static Integer link2(int argument) {
      Linkage linked = Linkage.cells.get(3);
      if(linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 4. It boxes the trailing 0 in the packet payload, again through handle0 and type1.
    */
   private static Integer link3(int argument) {
      Linkage linked = Linkage.cells.get(4);
      if(linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 5, using handle1 and type2, StringBuilder to String. It yields the final oxygen-tooltip
    * line in func_73866_w_.
    */
   private static String link4(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(5);
      if(linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 6 holds the bootstrap handle that every StringBuilder-to-String linkN passes to
    * Linkage.site. If this lookup fails, each of those fails too.
    */
   private static MethodHandle handle1() {
      Linkage linked = Linkage.cells.get(6);
      if(linked == null) {
         try {
            linked = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(6, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * StringBuilder in and String out: the last step of each text chain.
    */
   private static MethodType type2() {
      Class[] parameters = new Class[]{StringBuilder.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Cell 7, using handle2 and type3, (StringBuilder, int) to StringBuilder. In func_73866_w_ it
    * receives the truncated maxOxygen and hands its result to link4.
    */
   private static StringBuilder link5(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(7);
      if(linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 8 holds the handle for the (StringBuilder, int) linkers link5, link7, link14, link16,
    * link43, link89, link108 and link110. Each of them still keeps its own call site in its own
    * cell.
    */
   private static MethodHandle handle2() {
      Linkage linked = Linkage.cells.get(8);
      if(linked == null) {
         try {
            linked = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(8, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Primitive int as the second parameter, so the caller's int arguments fit invokeExact without
    * boxing.
    */
   private static MethodType type3() {
      Class[] parameters = new Class[]{StringBuilder.class, Integer.TYPE};
      return MethodType.methodType(StringBuilder.class, parameters);
   }

   /**
    * Cell 9, using handle3 and type4, (StringBuilder, String) to StringBuilder. It receives the
    * string placed between the two oxygen numbers.
    */
   private static StringBuilder link6(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(9);
      if(linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 10 holds the handle for every (StringBuilder, String) linker, the most widely shared of
    * the handles.
    */
   private static MethodHandle handle3() {
      Linkage linked = Linkage.cells.get(10);
      if(linked == null) {
         try {
            linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(10, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * StringBuilder and String in, StringBuilder out, matching the casts in the many linkers that
    * use handle3.
    */
   private static MethodType type4() {
      Class[] parameters = new Class[]{StringBuilder.class, String.class};
      return MethodType.methodType(StringBuilder.class, parameters);
   }

   /**
    * Cell 11. It takes the truncated storedOxygen and shares handle2 and type3 with link5,
    * although it links a separate call site.
    */
   private static StringBuilder link7(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(11);
      if(linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 12, with handle3. It receives a string from GuiAssemblyMachine$GuiConverterSurface in
    * the oxygen-tooltip chain.
    */
   private static StringBuilder link8(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(12);
      if(linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 13, with handle3. It receives the translated label that follows the colour in the
    * oxygen-tooltip chain.
    */
   private static StringBuilder link9(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(13);
      if(linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 14, using handle4 and type5. The second parameter is declared Object, which is why
    * EnumColor.YELLOW can be passed in as it is.
    */
   private static StringBuilder link10(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(14);
      if(linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 15 holds the handle for the (StringBuilder, Object) linkers. Each of them receives an
    * EnumColor constant at the start of a text chain.
    */
   private static MethodHandle handle4() {
      Linkage linked = Linkage.cells.get(15);
      if(linked == null) {
         try {
            linked = Linkage.keep(15, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(15, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Object as the second parameter, so that any EnumColor value matches invokeExact with no cast.
    */
   private static MethodType type5() {
      Class[] parameters = new Class[]{StringBuilder.class, Object.class};
      return MethodType.methodType(StringBuilder.class, parameters);
   }

   /**
    * Cell 16, using handle5 and type6, double to double. storedOxygen widens from float at the
    * call, and the caller casts the result to int.
    */
   private static double link11(double argument) {
      Linkage linked = Linkage.cells.get(16);
      if(linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 17 holds the handle for link11, link12, link20, link22, link114 and link115, the
    * double-to-double linkers behind each tooltip number.
    */
   private static MethodHandle handle5() {
      Linkage linked = Linkage.cells.get(17);
      if(linked == null) {
         try {
            linked = Linkage.keep(17, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(17, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Double.TYPE both in and out, a primitive double throughout, matching the (double) casts in
    * the linkers.
    */
   private static MethodType type6() {
      Class[] parameters = new Class[]{Double.TYPE};
      return MethodType.methodType(Double.TYPE, parameters);
   }

   /**
    * Cell 18, with handle5. It processes maxOxygen for the tooltip that func_73866_w_ builds.
    */
   private static double link12(double argument) {
      Linkage linked = Linkage.cells.get(18);
      if(linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 19, with handle1. It yields the electric-tooltip line that func_73866_w_ stores.
    */
   private static String link13(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(19);
      if(linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 20, with handle2. It takes the int that comes from link23 through link22, the last
    * number in the electric line.
    */
   private static StringBuilder link14(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(20);
      if(linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 21, with handle3. It receives the string placed between the two electric numbers.
    */
   private static StringBuilder link15(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(21);
      if(linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 22, with handle2. It takes the int that comes from link21 through link20.
    */
   private static StringBuilder link16(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(22);
      if(linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 23, with handle3. It receives a string from GuiAssemblyMachine$GuiConverterSurface after
    * the translated electric label.
    */
   private static StringBuilder link17(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(23);
      if(linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 24, with handle3. It receives the translated electric label.
    */
   private static StringBuilder link18(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(24);
      if(linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 25, with handle4. It starts the electric line with a fresh builder and EnumColor.YELLOW.
    */
   private static StringBuilder link19(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(25);
      if(linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 26, with handle5. It takes link21's float, widened to double, before the int cast.
    */
   private static double link20(double argument) {
      Linkage linked = Linkage.cells.get(26);
      if(linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 27, using handle6 and type7, TileEntityAdvOxygenSealer to float. Its value is the first
    * number in the electric line.
    */
   private static float link21(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(27);
      if(linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 28 holds the handle for link21, link40, link71, link75, link116 and link121, the
    * sealer-to-float linkers behind the energy comparisons and displays.
    */
   private static MethodHandle handle6() {
      Linkage linked = Linkage.cells.get(28);
      if(linked == null) {
         try {
            linked = Linkage.keep(28, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(28, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * TileEntityAdvOxygenSealer in and primitive float out. handle6 and handle7 both use this type.
    */
   private static MethodType type7() {
      Class[] parameters = new Class[]{TileEntityAdvOxygenSealer.class};
      return MethodType.methodType(Float.TYPE, parameters);
   }

   /**
    * Cell 29, with handle5. It takes link23's float, widened to double, before the int cast.
    */
   private static double link22(double argument) {
      Linkage linked = Linkage.cells.get(29);
      if(linked == null) {
         try {
            linked = Linkage.keep(29, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 30. It has the same type7 as link21 but links through handle7, which only it and link117
    * use.
    */
   private static float link23(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(30);
      if(linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.site(handle7(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 31 holds the handle used only by link23 and link117.
    */
   private static MethodHandle handle7() {
      Linkage linked = Linkage.cells.get(31);
      if(linked == null) {
         try {
            linked = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(31, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Cell 32, with handle1. It yields the title string drawn in func_146979_b.
    */
   private static String link24(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(32);
      if(linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 33, with handle3. It receives the sealer string from link27 after the WHITE colour.
    */
   private static StringBuilder link25(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(33);
      if(linked == null) {
         try {
            linked = Linkage.keep(33, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 34, with handle4. It starts the title chain with a new builder and EnumColor.WHITE.
    */
   private static StringBuilder link26(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(34);
      if(linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 35, using handle8 and type8, sealer to String. Its text appears in the title.
    */
   private static String link27(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(35);
      if(linked == null) {
         try {
            linked = Linkage.keep(35, Linkage.site(handle8(), MethodHandles.lookup(), "", type8()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 36 holds the handle used only by link27 and link29. Both apply type8 to the same sealer
    * on each foreground draw.
    */
   private static MethodHandle handle8() {
      Linkage linked = Linkage.cells.get(36);
      if(linked == null) {
         try {
            linked = Linkage.keep(36, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(36, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * TileEntityAdvOxygenSealer in and String out.
    */
   private static MethodType type8() {
      Class[] parameters = new Class[]{TileEntityAdvOxygenSealer.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Cell 37, using handle9 and type9, String to int. Its result is added to 38 to give the
    * title's x position.
    */
   private static int link28(String argument) {
      Linkage linked = Linkage.cells.get(37);
      if(linked == null) {
         try {
            linked = Linkage.keep(37, Linkage.site(handle9(), MethodHandles.lookup(), "", type9()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 38 holds the handle used only by link28.
    */
   private static MethodHandle handle9() {
      Linkage linked = Linkage.cells.get(38);
      if(linked == null) {
         try {
            linked = Linkage.keep(38, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(38, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * String in and primitive int out, matching the (int) cast in link28.
    */
   private static MethodType type9() {
      Class[] parameters = new Class[]{String.class};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Cell 39, with handle8. It provides the String that link28 measures for the title offset.
    */
   private static String link29(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(39);
      if(linked == null) {
         try {
            linked = Linkage.keep(39, Linkage.site(handle8(), MethodHandles.lookup(), "", type8()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 40, with handle1. It yields the right-aligned label on row 26.
    */
   private static String link30(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(40);
      if(linked == null) {
         try {
            linked = Linkage.keep(40, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 41, with handle3. It receives the string after the translated row-26 label.
    */
   private static StringBuilder link31(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(41);
      if(linked == null) {
         try {
            linked = Linkage.keep(41, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 42, with handle3. It starts the row-26 chain with a new builder and that translated
    * label.
    */
   private static StringBuilder link32(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(42);
      if(linked == null) {
         try {
            linked = Linkage.keep(42, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 43, with handle1. It yields the right-aligned label on row 38.
    */
   private static String link33(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(43);
      if(linked == null) {
         try {
            linked = Linkage.keep(43, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 44, with handle3. It receives the string after the translated row-38 label.
    */
   private static StringBuilder link34(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(44);
      if(linked == null) {
         try {
            linked = Linkage.keep(44, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 45, with handle3. It starts the row-38 chain with a new builder and its translated
    * label.
    */
   private static StringBuilder link35(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(45);
      if(linked == null) {
         try {
            linked = Linkage.keep(45, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 46, with handle1. It yields the status line that is drawn centred at y 50.
    */
   private static String link36(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(46);
      if(linked == null) {
         try {
            linked = Linkage.keep(46, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 47, with handle3. It receives getStatus()'s result, which already carries its own
    * colour.
    */
   private static StringBuilder link37(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(47);
      if(linked == null) {
         try {
            linked = Linkage.keep(47, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 48, with handle3. It receives the string between the status label and getStatus()'s
    * text.
    */
   private static StringBuilder link38(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(48);
      if(linked == null) {
         try {
            linked = Linkage.keep(48, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 49, with handle3. It starts the status chain with a new builder and the translated
    * status label.
    */
   private static StringBuilder link39(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(49);
      if(linked == null) {
         try {
            linked = Linkage.keep(49, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 50, with handle6. Its float is compared with storage.getMaxExtract() to decide whether
    * kwh drops to 0.
    */
   private static float link40(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(50);
      if(linked == null) {
         try {
            linked = Linkage.keep(50, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 51, with handle1. It yields the rate line drawn centred at y 60.
    */
   private static String link41(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(51);
      if(linked == null) {
         try {
            linked = Linkage.keep(51, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 52, with handle3. It receives the translated string that follows kwh.
    */
   private static StringBuilder link42(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(52);
      if(linked == null) {
         try {
            linked = Linkage.keep(52, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 53, with handle2. It receives kwh, which is 0 when the sealer is disabled or link40's
    * value is too low.
    */
   private static StringBuilder link43(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(53);
      if(linked == null) {
         try {
            linked = Linkage.keep(53, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(53, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 54, with handle3. It receives the string between the rate label and kwh.
    */
   private static StringBuilder link44(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(54);
      if(linked == null) {
         try {
            linked = Linkage.keep(54, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(54, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 55, with handle3. It starts the rate chain with a new builder and the translated rate
    * label.
    */
   private static StringBuilder link45(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(55);
      if(linked == null) {
         try {
            linked = Linkage.keep(55, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(55, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 56, with handle1. It yields the thermal line drawn centred at y 70.
    */
   private static String link46(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(56);
      if(linked == null) {
         try {
            linked = Linkage.keep(56, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(56, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 57, with handle3. It receives getThermalStatus()'s coloured text.
    */
   private static StringBuilder link47(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(57);
      if(linked == null) {
         try {
            linked = Linkage.keep(57, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(57, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 58, with handle3. It receives the string between the thermal label and
    * getThermalStatus()'s text.
    */
   private static StringBuilder link48(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(58);
      if(linked == null) {
         try {
            linked = Linkage.keep(58, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(58, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 59, with handle3. It starts the thermal chain with a new builder and the translated
    * thermal label.
    */
   private static StringBuilder link49(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(59);
      if(linked == null) {
         try {
            linked = Linkage.keep(59, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(59, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 60, using handle10 and type10, sealer to World. func_147439_a is called on the result at
    * once, so a null World would cause a NullPointerException here.
    */
   private static World link50(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(60);
      if(linked == null) {
         try {
            linked = Linkage.keep(60, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(60, null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 61 holds the handle for link50, link51, link62, link63 and link64, the sealer-to-World
    * linkers in getThermalStatus and getStatus.
    */
   private static MethodHandle handle10() {
      Linkage linked = Linkage.cells.get(61);
      if(linked == null) {
         try {
            linked = Linkage.keep(61, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(61, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(61, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * TileEntityAdvOxygenSealer in and World out.
    */
   private static MethodType type10() {
      Class[] parameters = new Class[]{TileEntityAdvOxygenSealer.class};
      return MethodType.methodType(World.class, parameters);
   }

   /**
    * Cell 62, with handle10. Its World supplies the metadata that getThermalStatus compares with
    * 1.
    */
   private static World link51(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(62);
      if(linked == null) {
         try {
            linked = Linkage.keep(62, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(62, null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 63, using handle11 and type11, sealer to boolean. The value picks which of the two red
    * thermal texts is returned.
    */
   private static boolean link52(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(63);
      if(linked == null) {
         try {
            linked = Linkage.keep(63, Linkage.site(handle11(), MethodHandles.lookup(), "", type11()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(63, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 64 holds the handle used only by link52.
    */
   private static MethodHandle handle11() {
      Linkage linked = Linkage.cells.get(64);
      if(linked == null) {
         try {
            linked = Linkage.keep(64, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(64, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(64, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * TileEntityAdvOxygenSealer in and primitive boolean out, matching the (boolean) cast in
    * link52.
    */
   private static MethodType type11() {
      Class[] parameters = new Class[]{TileEntityAdvOxygenSealer.class};
      return MethodType.methodType(Boolean.TYPE, parameters);
   }

   /**
    * Cell 65, with handle1. It yields the red thermal text returned when link52 is true.
    */
   private static String link53(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(65);
      if(linked == null) {
         try {
            linked = Linkage.keep(65, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(65, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 66, with handle3. It receives the translated key for the red thermal text used when
    * link52 is true.
    */
   private static StringBuilder link54(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(66);
      if(linked == null) {
         try {
            linked = Linkage.keep(66, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(66, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 67, with handle4. It starts that chain with EnumColor.DARK_RED.
    */
   private static StringBuilder link55(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(67);
      if(linked == null) {
         try {
            linked = Linkage.keep(67, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(67, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 68, with handle1. It yields the red thermal text returned when link52 is false.
    */
   private static String link56(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(68);
      if(linked == null) {
         try {
            linked = Linkage.keep(68, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(68, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 69, with handle3. It receives the translated key for the red thermal text used when
    * link52 is false.
    */
   private static StringBuilder link57(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(69);
      if(linked == null) {
         try {
            linked = Linkage.keep(69, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(69, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 70, with handle4. It also starts with EnumColor.DARK_RED, for the false case.
    */
   private static StringBuilder link58(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(70);
      if(linked == null) {
         try {
            linked = Linkage.keep(70, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(70, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 71, with handle1. It yields the green thermal text for breatheable air with metadata 1.
    */
   private static String link59(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(71);
      if(linked == null) {
         try {
            linked = Linkage.keep(71, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(71, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 72, with handle3. It receives the translated key for the green thermal text.
    */
   private static StringBuilder link60(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(72);
      if(linked == null) {
         try {
            linked = Linkage.keep(72, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(72, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 73, with handle4. It starts the green chain with EnumColor.DARK_GREEN.
    */
   private static StringBuilder link61(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(73);
      if(linked == null) {
         try {
            linked = Linkage.keep(73, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(73, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 74, with handle10. It provides the World that getStatus reads the block from.
    */
   private static World link62(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(74);
      if(linked == null) {
         try {
            linked = Linkage.keep(74, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(74, null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 75, with handle10. Its World is passed to isAir for the block above the sealer.
    */
   private static World link63(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(75);
      if(linked == null) {
         try {
            linked = Linkage.keep(75, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(75, null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 76, with handle10. Its World is passed to OxygenPressureProtocol.canBlockPassAir.
    */
   private static World link64(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(76);
      if(linked == null) {
         try {
            linked = Linkage.keep(76, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(76, null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 77, with handle1. It yields the red obstruction message, the first case getStatus tests.
    */
   private static String link65(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(77);
      if(linked == null) {
         try {
            linked = Linkage.keep(77, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(77, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 78, with handle3. It receives the translated obstruction key.
    */
   private static StringBuilder link66(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(78);
      if(linked == null) {
         try {
            linked = Linkage.keep(78, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(78, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 79, with handle4. It starts the obstruction message with EnumColor.DARK_RED.
    */
   private static StringBuilder link67(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(79);
      if(linked == null) {
         try {
            linked = Linkage.keep(79, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(79, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 80, with handle1. It yields the orange message returned when disabled is set.
    */
   private static String link68(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(80);
      if(linked == null) {
         try {
            linked = Linkage.keep(80, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(80, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 81, with handle3. It receives the translated key for the disabled message.
    */
   private static StringBuilder link69(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(81);
      if(linked == null) {
         try {
            linked = Linkage.keep(81, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(81, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 82, with handle4. It starts the disabled message with EnumColor.ORANGE.
    */
   private static StringBuilder link70(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(82);
      if(linked == null) {
         try {
            linked = Linkage.keep(82, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(82, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 83, with handle6. getStatus tests its float for exactly 0.0F.
    */
   private static float link71(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(83);
      if(linked == null) {
         try {
            linked = Linkage.keep(83, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(83, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 84, with handle1. It yields the red message returned when link71 gives 0.
    */
   private static String link72(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(84);
      if(linked == null) {
         try {
            linked = Linkage.keep(84, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(84, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 85, with handle3. It receives the translated key for that zero case.
    */
   private static StringBuilder link73(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(85);
      if(linked == null) {
         try {
            linked = Linkage.keep(85, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(85, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 86, with handle4. It starts the zero-case message with EnumColor.DARK_RED.
    */
   private static StringBuilder link74(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(86);
      if(linked == null) {
         try {
            linked = Linkage.keep(86, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(86, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 87, with handle6. Its float is compared against storage.getMaxExtract(), as link40's is
    * in func_146979_b.
    */
   private static float link75(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(87);
      if(linked == null) {
         try {
            linked = Linkage.keep(87, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(87, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 88, with handle1. It yields the orange message for the below-getMaxExtract case.
    */
   private static String link76(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(88);
      if(linked == null) {
         try {
            linked = Linkage.keep(88, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(88, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 89, with handle3. It receives the translated key for the below-getMaxExtract case.
    */
   private static StringBuilder link77(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(89);
      if(linked == null) {
         try {
            linked = Linkage.keep(89, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(89, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 90, with handle4. It starts that message with EnumColor.ORANGE.
    */
   private static StringBuilder link78(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(90);
      if(linked == null) {
         try {
            linked = Linkage.keep(90, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(90, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 91, with handle1. It yields the red message returned when storedOxygen is under 1.
    */
   private static String link79(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(91);
      if(linked == null) {
         try {
            linked = Linkage.keep(91, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(91, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 92, with handle3. It receives the translated key for the low-oxygen case.
    */
   private static StringBuilder link80(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(92);
      if(linked == null) {
         try {
            linked = Linkage.keep(92, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(92, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 93, with handle4. It starts the low-oxygen message with EnumColor.DARK_RED.
    */
   private static StringBuilder link81(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(93);
      if(linked == null) {
         try {
            linked = Linkage.keep(93, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(93, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 94, with handle1. It yields the orange message returned while calculatingSealed is set.
    */
   private static String link82(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(94);
      if(linked == null) {
         try {
            linked = Linkage.keep(94, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(94, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 95, with handle3. It receives the extra string after the translated calculatingSealed
    * text.
    */
   private static StringBuilder link83(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(95);
      if(linked == null) {
         try {
            linked = Linkage.keep(95, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(95, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 96, with handle3. It receives the translated key for the calculatingSealed message.
    */
   private static StringBuilder link84(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(96);
      if(linked == null) {
         try {
            linked = Linkage.keep(96, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(96, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 97, with handle4. It starts the calculatingSealed message with EnumColor.ORANGE.
    */
   private static StringBuilder link85(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(97);
      if(linked == null) {
         try {
            linked = Linkage.keep(97, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(97, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 98, using handle12 and type12, (sealer, int) to int. getStatus calls it with 25 to get
    * progress.
    */
   private static int link86(TileEntityAdvOxygenSealer first, int second) {
      Linkage linked = Linkage.cells.get(98);
      if(linked == null) {
         try {
            linked = Linkage.keep(98, Linkage.site(handle12(), MethodHandles.lookup(), "", type12()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(98, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 99 holds the handle used only by link86 and link120, both of which pass 25.
    */
   private static MethodHandle handle12() {
      Linkage linked = Linkage.cells.get(99);
      if(linked == null) {
         try {
            linked = Linkage.keep(99, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(99, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(99, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Sealer and primitive int in, primitive int out. link86, link119, link120 and link122 use this
    * type, although they use three different handles.
    */
   private static MethodType type12() {
      Class[] parameters = new Class[]{TileEntityAdvOxygenSealer.class, Integer.TYPE};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Cell 100, using handle13 and type13. The type returns void, so invokeExact is written as a
    * bare statement with no cast; adding a cast would change the call type and fail the exact
    * match.
    */
   private static void link87(String argument) {
      Linkage linked = Linkage.cells.get(100);
      if(linked == null) {
         try {
            linked = Linkage.keep(100, Linkage.site(handle13(), MethodHandles.lookup(), "", type13()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(100, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 101 holds the handle used only by link87.
    */
   private static MethodHandle handle13() {
      Linkage linked = Linkage.cells.get(101);
      if(linked == null) {
         try {
            linked = Linkage.keep(101, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(101, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(101, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * String in and void out. Void.TYPE stands for the void return.
    */
   private static MethodType type13() {
      Class[] parameters = new Class[]{String.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Cell 102, with handle1. It turns the progress chain into the String that link87 receives.
    */
   private static String link88(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(102);
      if(linked == null) {
         try {
            linked = Linkage.keep(102, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(102, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 103, with handle2. It receives progress right after link90.
    */
   private static StringBuilder link89(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(103);
      if(linked == null) {
         try {
            linked = Linkage.keep(103, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(103, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 104, with handle3. It starts the progress chain with a new builder and a string literal.
    */
   private static StringBuilder link90(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(104);
      if(linked == null) {
         try {
            linked = Linkage.keep(104, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(104, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 105, with handle1. It yields each new ellipsis value inside the getStatus loop.
    */
   private static String link91(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(105);
      if(linked == null) {
         try {
            linked = Linkage.keep(105, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(105, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 106, with handle3. It receives the string from GuiAdvFuelLoader$GuiOxStorageModule that
    * each loop pass adds.
    */
   private static StringBuilder link92(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(106);
      if(linked == null) {
         try {
            linked = Linkage.keep(106, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(106, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 107, with handle3. It receives the previous ellipsis at the start of each loop pass.
    */
   private static StringBuilder link93(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(107);
      if(linked == null) {
         try {
            linked = Linkage.keep(107, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(107, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 108, with handle1. It yields the orange message shown for progress below 4.
    */
   private static String link94(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(108);
      if(linked == null) {
         try {
            linked = Linkage.keep(108, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(108, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 109, with handle3. It receives the ellipsis, which has zero to three pieces depending on
    * progress.
    */
   private static StringBuilder link95(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(109);
      if(linked == null) {
         try {
            linked = Linkage.keep(109, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(109, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 110, with handle3. It receives the translated key for the low-progress message.
    */
   private static StringBuilder link96(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(110);
      if(linked == null) {
         try {
            linked = Linkage.keep(110, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(110, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 111, with handle4. It starts the low-progress message with EnumColor.ORANGE.
    */
   private static StringBuilder link97(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(111);
      if(linked == null) {
         try {
            linked = Linkage.keep(111, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(111, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 112, with handle1. It yields the orange message for progress 4 through 14.
    */
   private static String link98(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(112);
      if(linked == null) {
         try {
            linked = Linkage.keep(112, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(112, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 113, with handle3. It receives the translated key for that middle range.
    */
   private static StringBuilder link99(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(113);
      if(linked == null) {
         try {
            linked = Linkage.keep(113, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(113, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 114, with handle4. It starts the middle-range message with EnumColor.ORANGE.
    */
   private static StringBuilder link100(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(114);
      if(linked == null) {
         try {
            linked = Linkage.keep(114, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(114, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 115, with handle1. It yields the red message shown when progress is at least 15 and
    * sealed is false.
    */
   private static String link101(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(115);
      if(linked == null) {
         try {
            linked = Linkage.keep(115, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(115, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 116, with handle3. It receives the translated key for the unsealed case.
    */
   private static StringBuilder link102(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(116);
      if(linked == null) {
         try {
            linked = Linkage.keep(116, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(116, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 117, with handle4. It starts the unsealed message with EnumColor.DARK_RED.
    */
   private static StringBuilder link103(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(117);
      if(linked == null) {
         try {
            linked = Linkage.keep(117, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(117, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 118, with handle1. It yields the green message shown when progress is at least 15 and
    * sealed is true.
    */
   private static String link104(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(118);
      if(linked == null) {
         try {
            linked = Linkage.keep(118, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(118, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 119, with handle3. It receives the translated key for the sealed case.
    */
   private static StringBuilder link105(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(119);
      if(linked == null) {
         try {
            linked = Linkage.keep(119, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(119, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 120, with handle4. It starts the sealed message with EnumColor.DARK_GREEN.
    */
   private static StringBuilder link106(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(120);
      if(linked == null) {
         try {
            linked = Linkage.keep(120, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(120, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 121, with handle1. It yields the oxygen-tooltip line that func_146976_a builds on every
    * draw.
    */
   private static String link107(StringBuilder argument) {
      Linkage linked = Linkage.cells.get(121);
      if(linked == null) {
         try {
            linked = Linkage.keep(121, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(121, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 122, with handle2. It receives the truncated maxOxygen in the per-frame tooltip.
    */
   private static StringBuilder link108(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(122);
      if(linked == null) {
         try {
            linked = Linkage.keep(122, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(122, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 123, with handle3. It receives the string between the two oxygen numbers in the
    * per-frame tooltip.
    */
   private static StringBuilder link109(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(123);
      if(linked == null) {
         try {
            linked = Linkage.keep(123, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(123, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 124, with handle2. It receives the truncated storedOxygen in the per-frame tooltip.
    */
   private static StringBuilder link110(StringBuilder first, int second) {
      Linkage linked = Linkage.cells.get(124);
      if(linked == null) {
         try {
            linked = Linkage.keep(124, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(124, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 125, with handle3. It receives a string from GuiGuideBook$GuiRecycler after the
    * translated label.
    */
   private static StringBuilder link111(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(125);
      if(linked == null) {
         try {
            linked = Linkage.keep(125, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(125, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 126, with handle3. It receives the translated oxygen label in the per-frame tooltip.
    */
   private static StringBuilder link112(StringBuilder first, String second) {
      Linkage linked = Linkage.cells.get(126);
      if(linked == null) {
         try {
            linked = Linkage.keep(126, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(126, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 127, with handle4. It starts the per-frame oxygen line with EnumColor.YELLOW.
    */
   private static StringBuilder link113(StringBuilder first, Object second) {
      Linkage linked = Linkage.cells.get(127);
      if(linked == null) {
         try {
            linked = Linkage.keep(127, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(127, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 128, with handle5. It takes storedOxygen widened to double on each background draw.
    */
   private static double link114(double argument) {
      Linkage linked = Linkage.cells.get(128);
      if(linked == null) {
         try {
            linked = Linkage.keep(128, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(128, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 129, with handle5. It takes maxOxygen widened to double on each background draw.
    */
   private static double link115(double argument) {
      Linkage linked = Linkage.cells.get(129);
      if(linked == null) {
         try {
            linked = Linkage.keep(129, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(129, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 130, with handle6. Its float is the first value passed to
    * EnergyDisplayHelper.getEnergyDisplayTooltip.
    */
   private static float link116(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(130);
      if(linked == null) {
         try {
            linked = Linkage.keep(130, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(130, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 131, with handle7. Its float is the second value passed to
    * EnergyDisplayHelper.getEnergyDisplayTooltip.
    */
   private static float link117(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(131);
      if(linked == null) {
         try {
            linked = Linkage.keep(131, Linkage.site(handle7(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(131, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 132, using handle14 and type14, (int, int) to int. It combines link119's value with 54
    * to get the oxygen bar width.
    */
   private static int link118(int first, int second) {
      Linkage linked = Linkage.cells.get(132);
      if(linked == null) {
         try {
            linked = Linkage.keep(132, Linkage.site(handle14(), MethodHandles.lookup(), "", type14()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(132, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 133 holds the handle used only by link118.
    */
   private static MethodHandle handle14() {
      Linkage linked = Linkage.cells.get(133);
      if(linked == null) {
         try {
            linked = Linkage.keep(133, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(133, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(133, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Two primitive ints in and a primitive int out.
    */
   private static MethodType type14() {
      Class[] parameters = new Class[]{Integer.TYPE, Integer.TYPE};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Cell 134, using handle15 with type12. It is called with the sealer and 54, and link118
    * receives the result.
    */
   private static int link119(TileEntityAdvOxygenSealer first, int second) {
      Linkage linked = Linkage.cells.get(134);
      if(linked == null) {
         try {
            linked = Linkage.keep(134, Linkage.site(handle15(), MethodHandles.lookup(), "", type12()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(134, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 135 holds the handle used only by link119.
    */
   private static MethodHandle handle15() {
      Linkage linked = Linkage.cells.get(135);
      if(linked == null) {
         try {
            linked = Linkage.keep(135, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(135, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(135, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Cell 136. It links through handle12 with 25, as link86 does in getStatus, and its result sets
    * emptyHeight.
    */
   private static int link120(TileEntityAdvOxygenSealer first, int second) {
      Linkage linked = Linkage.cells.get(136);
      if(linked == null) {
         try {
            linked = Linkage.keep(136, Linkage.site(handle12(), MethodHandles.lookup(), "", type12()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(136, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 137, with handle6. Its float decides whether the filled electric bar and icon are drawn.
    */
   private static float link121(TileEntityAdvOxygenSealer argument) {
      Linkage linked = Linkage.cells.get(137);
      if(linked == null) {
         try {
            linked = Linkage.keep(137, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(137, null, error);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 138, using handle16 with type12. It is called with 55 to give the filled electric bar's
    * width.
    */
   private static int link122(TileEntityAdvOxygenSealer first, int second) {
      Linkage linked = Linkage.cells.get(138);
      if(linked == null) {
         try {
            linked = Linkage.keep(138, Linkage.site(handle16(), MethodHandles.lookup(), "", type12()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(138, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 139, the last index in Linkage.cells, holds the handle used only by link122.
    */
   private static MethodHandle handle16() {
      Linkage linked = Linkage.cells.get(139);
      if(linked == null) {
         try {
            linked = Linkage.keep(139, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(139, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(139, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * One immutable record per cell. It holds either the linked value (a CallSite or a
    * MethodHandle) or the LinkageError that linking raised, and the records created here set only
    * one of the two.
    */
   private static final class Linkage {
      /**
       * Shared by every linkN and handleN, each of which writes to and reads from a fixed index of
       * its own.
       */
      static final AtomicReferenceArray<Linkage> cells;
      /**
       * A CallSite in linkN cells and a MethodHandle in handleN cells. Callers cast it back to
       * whichever of the two they stored.
       */
      final Object value;
      /**
       * Non-null only for failed links. get() throws it in place of returning value.
       */
      final LinkageError error;

      static {
         // 140 cells, indices 0 through 139. A new linkN or handleN needs an index below this
         // size; otherwise get and compareAndSet throw IndexOutOfBoundsException.
         cells = new AtomicReferenceArray<>(140);
      }

      /**
       * Both fields are final, so a record can be shared between threads once it has been
       * published through cells.
       */
      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * Publishes a record into an empty cell and returns whatever the cell holds afterwards.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         // compareAndSet succeeds only when the cell is null, so a stored record is never
         // overwritten, and a record that loses the race is dropped.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         // Reads the cell back, which may return another thread's record rather than the one just
         // built.
         return cells.get(cell);
      }

      /**
       * For a failed record it throws the same stored error object on every call, so a failure is
       * reported the same way each time.
       */
      Object get() {
         if(this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs a bootstrap handle with the arguments lookup, name and type, and checks its result
       * before linkN caches it.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            // invokeWithArguments spreads the Object varargs over the handle's parameters, so a
            // Lookup fits the bootstrap's Object caller parameter.
            Object made = bootstrap.invokeWithArguments(arguments);
            // A result that is not a CallSite is rejected with ClassCastException, which the catch
            // below wraps in BootstrapMethodError.
            if(!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if(!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            // Errors pass through unchanged, so a LinkageError still reaches linkN's catch and is
            // cached. Other Errors escape linkN without being cached.
            throw error;
         } catch (Throwable thrown) {
            // Any other Throwable, including checked bootstrap exceptions such as
            // ClassNotFoundException, becomes a BootstrapMethodError. That is a LinkageError
            // subtype, so linkN caches it.
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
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
       * Converts a reflective lookup failure in a handleN into a LinkageError so that it can be
       * stored in a cell.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         // A cause that is already a LinkageError is returned as it is, without wrapping.
         if(thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            // The default for any other ReflectiveOperationException. The instanceof checks below
            // replace it according to the exception's class.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            // IllegalAccessException, NoSuchMethodException and NoSuchFieldException are separate
            // classes, so at most one of these three checks replaces the default.
            if(thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if(thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if(thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            // The cause is the original cause when there is one, otherwise the reflective
            // exception itself, so the trace still shows where the lookup failed.
            error.initCause(thrown.getCause() == null?thrown:thrown.getCause());
            return error;
         }
      }

      // rethrows any throwable without declaring it
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The cast to T is erased, and at throw Linkage.pass(...) call sites T is inferred as
         // RuntimeException, so a checked Throwable reaches the caller unchanged. The
         // RuntimeException return type only lets callers write throw before the call; nothing is
         // ever returned.
         throw (T)thrown;
      }
   }
}
