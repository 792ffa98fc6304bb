/*
 * Renders the client-side screen for a recycler tile entity. It draws a background panel, a
 * process arrow with segmented progress lines, an energy bar, slot frames and a fluid tank, plus
 * hover tooltips for energy, progress and tank contents. The constructor builds the container and
 * the tank regions, func_73866_w_ positions the tooltip regions and adds them to infoRegions, and
 * the two draw methods run every frame to paint text and textures and refresh the tooltip lists.
 * String building and several tile-entity and fluid calls go through private static wrappers that
 * link a CallSite on first use and cache it in CallSiteLinkage.cells, while the bootstrapX methods
 * cache handles looked up by class and method name in callSites.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityRecycler;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiRecycler extends GuiContainerGC {
   /**
    * Texture behind every func_73729_b blit on this screen, namespaced by ZaldaRex.ASSET_PREFIX.
    * It is bound at the start of the background pass and bound again after the fluid is drawn.
    */
   private static final ResourceLocation guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiStorageModule$GuiGravitationModule.氩(""));
   /**
    * Source of every value shown on screen: processTicks, processTimeRequired, the tanks and the
    * energy readings. It is assigned in the constructor and read on every frame.
    */
   private TileEntityRecycler tileEntity;
   /**
    * Tooltip region for the 56x9 energy bar. It starts at the origin with no tooltip list, and
    * func_73866_w_ moves it to left+17, top+102, over the frame drawn at left+16, top+102.
    */
   private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
   /**
    * Tooltip region over the 52x25 process area. func_73866_w_ places it at left+27, top+30, and
    * the background pass rewrites its lines each frame with the remaining percentage.
    */
   private GuiElementInfoRegion processInfoRegion = new GuiElementInfoRegion(0, 0, 52, 25, null, 0, 0, this);
   /**
    * Tooltip region over the tank. The constructor gives it a provisional position, func_73866_w_
    * moves it to left+148, top+40, and the background pass replaces its lines on every frame.
    */
   private GuiElementInfoRegion fuelTankRegion;
   private GuiElementInfoRegion waterTankRegion;
   // Call sites created by the bootstrap methods, one slot per bootstrap.
   private static transient volatile Object[] callSites;

   /**
    * Wraps the tile entity in a ContainerRecycler, which supplies the slot list framed in the
    * background pass. Both regions built here read field_147000_g before the last statement sets
    * it to 204, so their y values follow the earlier panel height; func_73866_w_ recomputes the
    * fuel region's position later.
    */
   public GuiRecycler(InventoryPlayer playerInventory, TileEntityRecycler tileEntity) {
      super(new ContainerRecycler(playerInventory, tileEntity));
      // (field_146294_l - field_146999_f) / 2 centres the panel horizontally, and the region sits
      // 7 and 28 pixels inside that origin. Its 16x38 size matches the fluid rectangle drawn in
      // the background pass.
      this.fuelTankRegion = new GuiElementInfoRegion(
         (this.field_146294_l - this.field_146999_f) / 2 + 7,
         (this.field_146295_m - this.field_147000_g) / 2 + 28,
         16,
         38,
         new ArrayList(),
         this.field_146294_l,
         this.field_146295_m,
         this
      );
      this.waterTankRegion = new GuiElementInfoRegion(
         (this.field_146294_l - this.field_146999_f) / 2 + 7,
         (this.field_146295_m - this.field_147000_g) / 2 + 28,
         16,
         38,
         new ArrayList(),
         this.field_146294_l,
         this.field_146295_m,
         this
      );
      this.tileEntity = tileEntity;
      // Panel height used by every top = (field_146295_m - field_147000_g) / 2 from here on. For a
      // screen height of 480, top becomes (480 - 204) / 2 = 138.
      this.field_147000_g = 204;
   }

   /**
    * Runs when the screen opens and again whenever it is laid out anew, so every position is
    * recomputed from the current screen and panel sizes rather than kept from the constructor.
    * Regions are added in this order: energy, fixed info box, progress, tank.
    */
   @Override
   public void func_73866_w_() {
      super.func_73866_w_();
      // Starts empty. The background pass fills it with energy lines, so the energy tooltip has
      // content only after the first frame is drawn.
      this.electricInfoRegion.tooltipStrings = new ArrayList();
      this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
      this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 102;
      this.electricInfoRegion.parentWidth = this.field_146294_l;
      this.electricInfoRegion.parentHeight = this.field_146295_m;
      this.infoRegions.add(this.electricInfoRegion);
      List<String> info = new ArrayList();
      info.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
      info.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
      // Fixed 18x18 hover box at left+77, top+93. Its two translated lines never change, so it is
      // created once here and not kept in a field.
      this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 77, (this.field_146295_m - this.field_147000_g) / 2 + 93, 18, 18, info, this.field_146294_l, this.field_146295_m, this));
      this.processInfoRegion.tooltipStrings = new ArrayList();
      this.processInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 27;
      this.processInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 30;
      this.processInfoRegion.parentWidth = this.field_146294_l;
      this.processInfoRegion.parentHeight = this.field_146295_m;
      this.infoRegions.add(this.processInfoRegion);
      List<String> fuelInfo = new ArrayList();
      // Falls back to 0 when the tank or its fluid is null, so this first tooltip can be built
      // before any fluid arrives. For example, an empty tank of capacity 4000 gives an amount of 0
      // and a capacity of 4000.
      int water_fuelAmount = this.tileEntity.waterTank != null && this.tileEntity.waterTank.getFluid() != null ? this.tileEntity.waterTank.getFluid().amount : 0;
      int water_capacity = this.tileEntity.waterTank != null ? this.tileEntity.waterTank.getCapacity() : 0;
      // One StringBuilder is threaded through the wrapper chain from the innermost call outward:
      // colour code, translated label, separator, amount, separator, capacity, then conversion to
      // String. The background pass overwrites this list on its first frame.
      fuelInfo.add(buildString0(appendInt1(appendString2(appendInt3(appendString4(appendString5(appendObject6(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), water_fuelAmount), GuiStorageModule$GuiGravitationModule.氩("")), water_capacity)));
      this.fuelTankRegion.tooltipStrings = fuelInfo;
      // Moves the region from the constructor's provisional spot to left+148, top+40. That is the
      // x where the fluid is drawn, and top+40 equals the fluid's y of field_146295_m / 2 - 62
      // while the panel is 204 tall.
      this.fuelTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 148;
      this.fuelTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 40;
      this.fuelTankRegion.parentWidth = this.field_146294_l;
      this.fuelTankRegion.parentHeight = this.field_146295_m;
      this.infoRegions.add(this.fuelTankRegion);
   }

   /**
    * Draws text in panel-local coordinates, with the panel corner as origin, so the positions here
    * carry no left or top offset. All three strings use the same colour argument, 4210752.
    */
   protected void func_146979_b(int mouseX, int mouseY) {
      // The text from nameOf10, prefixed with a white colour code, is drawn at x 25, y 0.
      this.field_146289_q.func_78276_b(buildString7(appendString8(appendObject9(new StringBuilder(), EnumColor.WHITE), nameOf10(this.tileEntity))), 25, 0, 4210752);
      String topText;
      // The status colour depends only on processTicks: bright green with one translated label
      // while it is positive, orange with another at zero or below.
      if (this.tileEntity.processTicks > 0) {
         topText = buildString11(appendString12(appendObject13(new StringBuilder(), EnumColor.BRIGHT_GREEN), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
      } else {
         topText = buildString14(appendString15(appendObject16(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
      }

      // Joins a translated caption, a separator and the status text chosen above into a single
      // string.
      String text = buildString17(appendString18(appendString19(appendString20(appendObject21(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))), GuiGuideBook$GuiFuelGenerator.湮("")), topText));
      // Centres the string on x 128 by subtracting half its rendered width. A 60-pixel-wide string
      // starts at 128 - 30 = 98, at y 104.
      this.field_146289_q.func_78276_b(text, 128 - this.field_146289_q.func_78256_a(text) / 2, 104, 4210752);
      String inventoryText = buildString22(appendString23(appendObject24(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
      // The caption sits 88 pixels above the panel bottom. With field_147000_g at 204 that is y
      // 116, and changing the panel height moves it too.
      this.field_146289_q.func_78276_b(inventoryText, 15, this.field_147000_g - 88, 4210752);
   }

   /**
    * Paints in screen coordinates offset by left and top, and rebuilds the energy, progress and
    * tank tooltip lists each frame so they follow the tile entity's current values. Later blits
    * cover earlier ones, so the order matters: idle overlays first, then active overlays, bars,
    * slot frames and the tank.
    */
   protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
      this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
      // Resets the colour multiplier to opaque white so the texture is not tinted by colour state
      // left over from earlier rendering.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      int left = (this.field_146294_l - this.field_146999_f) / 2;
      int top = (this.field_146295_m - this.field_147000_g) / 2;
      // Draws the whole panel from texture origin 0,0 at field_146999_f by field_147000_g pixels.
      this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
      List<String> electricityInfo = new ArrayList();
      electricityInfo.add(GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")));
      // Passes the stored and maximum energy, together with the list that already holds the
      // translated heading, to EnergyDisplayHelper.getEnergyDisplayTooltip. The list then becomes
      // the energy region's tooltip.
      EnergyDisplayHelper.getEnergyDisplayTooltip(energyStored25(this.tileEntity), maxEnergyStored26(this.tileEntity), electricityInfo);
      this.electricInfoRegion.tooltipStrings = electricityInfo;
      // 100 stands for the idle case. While processing, the value is processTicks /
      // processTimeRequired * 100, truncated; for 30 of 120 ticks that gives 25. Double arithmetic
      // keeps the ratio from being lost to integer division.
      int processScale = 100;
      if (this.tileEntity.processTicks > 0) {
         processScale = (int)((double)this.tileEntity.processTicks / (double)this.tileEntity.processTimeRequired * 100.0);
      }

      List<String> processInfo = new ArrayList();
      processInfo.clear();
      // The tooltip shows 100 - processScale, so 30 of 120 ticks displays 75 and an idle machine
      // displays 0.
      processInfo.add(buildString27(appendString28(appendInt29(appendString30(appendString31(new StringBuilder(), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))), GuiGuideBook$GuiFuelGenerator.湮("")), 100 - processScale), GuiGuideBook$GuiFuelGenerator.湮(""))));
      this.processInfoRegion.tooltipStrings = processInfo;
      // Idle overlays: a 24x26 piece at left+55, top+36 and the 16x17 arrow background at left+84,
      // top+44.
      this.func_73729_b(left + 55, top + 36, 230, 60, 24, 26);
      this.func_73729_b(left + 84, top + 44, 212, 108, 16, 17);

      int scale;
      // Draws eight idle segments along three lines from texture cell 203,114. The horizontal run
      // steps 4 pixels at y top+66, from left+52 to left+80. The two vertical runs step 3 pixels
      // from top+42 and 2 pixels from top+50.
      for(scale = 0; scale < 8; ++scale) {
         this.func_73729_b(left + 52 + scale * 4, top + 66, 203, 114, 4, 4);
         this.func_73729_b(left + 52, top + 42 + scale * 3, 203, 114, 3, 4);
         this.func_73729_b(left + 81, top + 50 + scale * 2, 203, 114, 3, 4);
      }

      if (this.tileEntity.processTicks > 0) {
         // The active arrow is 16 - scale pixels wide, with scale = processTicks /
         // processTimeRequired * 16 truncated. For 60 of 120 ticks, scale is 8 and the arrow is 8
         // pixels wide; at 120 of 120 the width reaches 0.
         scale = (int)((double)this.tileEntity.processTicks / (double)this.tileEntity.processTimeRequired * 16.0);
         this.func_73729_b(left + 84, top + 44, 212, 124, 16 - scale, 17);

         // Same positions as the idle loop but taken from texture row 130, so the lit segments
         // cover the idle ones.
         for(int scale_ = 0; scale_ < 8; ++scale_) {
            this.func_73729_b(left + 52 + scale_ * 4, top + 66, 203, 130, 4, 5);
            this.func_73729_b(left + 52, top + 42 + scale_ * 3, 203, 130, 3, 4);
            this.func_73729_b(left + 81, top + 50 + scale_ * 2, 203, 130, 3, 4);
         }

         // Active counterpart of the idle 24x26 piece, taken from texture row 86 and drawn 3
         // pixels lower than the idle piece at top+36.
         this.func_73729_b(left + 55, top + 39, 230, 86, 24, 26);
      }

      // The 56x9 energy bar frame at left+16 and its 11x10 icon at left+4 are drawn whether or not
      // any energy is stored.
      this.func_73729_b(left + 16, top + 102, 192, 47, 56, 9);
      this.func_73729_b(left + 4, top + 102, 192, 56, 11, 10);
      // The fill and the lit icon appear only while stored energy is positive. The fill width
      // comes from scaledElectricalLevel33 with a full scale of 55, and 116 - 99 places it at
      // left+17, one pixel inside the frame.
      if (energyStored32(this.tileEntity) > 0.0F) {
         scale = scaledElectricalLevel33(this.tileEntity, 55);
         this.func_73729_b(left + 116 - 99, top + 103, 192, 0, scale, 7);
         this.func_73729_b(left + 3, top + 102, 192, 7, 11, 10);
      }

      // Frames each slot in field_147002_h.field_75151_b with a 20x21 frame placed 2 pixels up and
      // left of the slot position. Slot index 0 takes its frame from texture u 213, and every
      // other slot from u 192.
      for(scale = 0; scale < this.field_147002_h.field_75151_b.size(); ++scale) {
         int posX = this.field_147002_h.func_75139_a(scale).field_75223_e;
         int posY = this.field_147002_h.func_75139_a(scale).field_75221_f;
         GL11.glPushMatrix();
         switch(scale) {
         case 0:
            this.func_73729_b(left + posX - 2, top + posY - 2, 213, 26, 20, 21);
            break;
         default:
            this.func_73729_b(left + posX - 2, top + posY - 2, 192, 26, 20, 21);
         }

         GL11.glPopMatrix();
      }
      // Draws the 20x42 tank background 30 pixels in from the panel's right edge. If
      // field_146999_f is 176, that is left+146, where the overlay is drawn after the fluid.
      this.func_73729_b(left + this.field_146999_f - 30, top + 38, 192, 66, 20, 42);
      // Reads the fluid once, so the drawing and the tooltip below both use the same snapshot.
      FluidStack water_gasStored = this.tileEntity.waterTank.getFluid();
      this.tileEntity.waterTank1.getFluid();
      GL11.glPushMatrix();
      // Draws the fluid only when there is one: a 16x38 area at the tank position, with the tank
      // capacity passed as the last argument. The y of field_146295_m / 2 - 62 equals top+40 for a
      // 204-tall panel.
      if (water_gasStored != null) {
         GL11.glPushMatrix();
         drawFluid34(water_gasStored, (this.field_146294_l - this.field_146999_f) / 2 + 148, this.field_146295_m / 2 - 62, 16, 38, this.tileEntity.waterTank.getCapacity());
         GL11.glPopMatrix();
      }
      GL11.glPopMatrix();
      // Binds the GUI texture again so the overlay below samples this texture even if drawing the
      // fluid bound another one.
      this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
      // The overlay at left+146, top+38 is drawn after the fluid so it appears on top of it.
      this.func_73729_b(left + 146, top + 38, 212, 66, 20, 42);
      List<String> fuelInfo = new ArrayList();
      int fuelAmount = this.tileEntity.waterTank != null && this.tileEntity.waterTank.getFluid() != null ? this.tileEntity.waterTank.getFluid().amount : 0;
      int fuelCapacity = this.tileEntity.waterTank != null ? this.tileEntity.waterTank.getCapacity() : 0;
      // With no fluid the tank tooltip stays an empty list. With fluid, it holds a yellow colour
      // code, the fluid's localized name, the amount and the capacity, for example 1000 and 4000.
      if (water_gasStored != null) {
         fuelInfo.add(buildString35(appendInt36(appendString37(appendInt38(appendString39(appendString40(appendObject41(new StringBuilder(), EnumColor.YELLOW), water_gasStored.getLocalizedName()), GuiGuideBook$GuiFuelGenerator.湮("")), fuelAmount), GuiGuideBook$GuiFuelGenerator.湮("")), fuelCapacity)));
      }

      // Replaces the list set in func_73866_w_, on every frame.
      this.fuelTankRegion.tooltipStrings = fuelInfo;
   }

   // Bootstrap methods: each binds a call site to a method looked up by name and caches it.
   private static Object bootstrapVirtual8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // callSites is created on first use with 9 slots, one per bootstrap method; index 8 is the
      // highest used.
      if (callSites == null) {
         callSites = new Object[9];
      }

      // Each slot is filled only once, so later bootstraps for the same index return the same
      // ConstantCallSite, whose target can never change.
      if (callSites[8] == null) {
         // findVirtual expects the method type without the receiver, so dropParameterTypes(0, 1)
         // removes the call-site type's leading receiver parameter. asType(type) then adapts the
         // handle back to the exact call-site type, receiver included.
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[8];
   }

   /**
    * Same scheme as the other virtual bootstraps, for slot 3, with the class and method names
    * taken from GuiGuideBook$GuiFuelGenerator.湮 values.
    */
   private static Object bootstrapVirtual3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[3];
   }

   /**
    * Static variant: findStatic has no receiver, so the call-site type is used unchanged both for
    * the lookup and for asType.
    */
   private static Object bootstrapStatic0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type).asType(type));
      }

      return callSites[0];
   }

   /**
    * Slot 4. If Class.forName or the lookup throws, the assignment is skipped and the slot stays
    * null, so a later bootstrap for this slot attempts the lookup again.
    */
   private static Object bootstrapVirtual4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[4] == null) {
         callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[4];
   }

   /**
    * Slot 7. asType inserts any reference casts needed between the found method's declaring class
    * and the call-site receiver type; it throws WrongMethodTypeException when no conversion
    * exists.
    */
   private static Object bootstrapVirtual7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[7] == null) {
         callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[7];
   }

   /**
    * Slot 1, with the same check-then-fill steps. Each bootstrap touches only its own index after
    * the shared array exists.
    */
   private static Object bootstrapVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[1];
   }

   /**
    * Slot 2. The handle is looked up through this class's own MethodHandles.lookup(), so the
    * target must be accessible from GuiRecycler.
    */
   private static Object bootstrapVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[2];
   }

   /**
    * Slot 6, a virtual lookup whose receiver type is dropped for findVirtual and restored by
    * asType.
    */
   private static Object bootstrapVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[6] == null) {
         callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[6];
   }

   /**
    * Slot 5, with names from GuiGuideBook$GuiFuelGenerator.湮 values, like slots 3 and 7.
    */
   private static Object bootstrapVirtual5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[9];
      }

      if (callSites[5] == null) {
         callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[5];
   }

   /**
    * Turns a StringBuilder into a String through the call site in cell 0. The first call links it
    * with buildHandle as bootstrap and buildType as the exact type, and later calls reuse the
    * cached link.
    */
   private static String buildString0(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(0);
      // Links an empty cell once. A LinkageError is stored in the cell in place of a call site, so
      // it is thrown again on every later call and linking is not retried.
      if (link == null) {
         try {
            // The bootstrap receives a Lookup for this class, a method name and the expected
            // MethodType, in the same order invokedynamic uses. createCallSite checks the returned
            // target against that type.
            link = CallSiteLinkage.keep(0, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            // This also catches the LinkageError that buildHandle throws when its own cell holds a
            // failure, so cell 0 records that failure too.
            link = CallSiteLinkage.keep(0, null, ex);
         }
      }

      try {
         // invokeExact needs the static call shape to equal the target type exactly, here
         // (StringBuilder)String. That is why the result is cast to String; any other cast throws
         // WrongMethodTypeException.
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         // Any throwable from the target, or the LinkageError thrown by link.get(), leaves
         // unchanged through pass.
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Resolves the bootstrap MethodHandle shared by every StringBuilder-to-String wrapper and
    * caches it in cell 1. A missing or inaccessible method becomes a LinkageError through failure
    * and is stored, so link.get() throws it now and on every later call.
    */
   private static MethodHandle buildHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(1);
      if (link == null) {
         try {
            // Looks for a static method of this class with the bootstrap shape (Object, String,
            // MethodType)Object.
            link = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(1, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * Shape shared by all the handle lookups, matching the bootstrapX methods: caller, name and
    * type go in, and the call site comes out typed as Object.
    */
   private static MethodType bootstrapType() {
      Class<?>[] args = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, args);
   }

   /**
    * (StringBuilder)String. createCallSite requires the linked target to have exactly this type.
    */
   private static MethodType buildType() {
      Class<?>[] args = new Class[]{StringBuilder.class};
      return MethodType.methodType(String.class, args);
   }

   /**
    * (StringBuilder, int)StringBuilder call site in cell 2. It returns the builder the target
    * yields, so the chain in func_73866_w_ continues with that object.
    */
   private static StringBuilder appendInt1(StringBuilder value, int i) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(2);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(2, CallSiteLinkage.createCallSite(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(2, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, i);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 3 holds the bootstrap handle for every int-taking builder wrapper (cells 2, 6, 36, 45
    * and 47), so it is resolved once, whichever of them links first.
    */
   private static MethodHandle appendIntHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(3);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(3, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(3, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(3, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * Uses int.class rather than Integer.class, so the int argument reaches invokeExact with no
    * boxing and matches this type exactly.
    */
   private static MethodType appendIntType() {
      Class<?>[] args = new Class[]{StringBuilder.class, int.class};
      return MethodType.methodType(StringBuilder.class, args);
   }

   /**
    * (StringBuilder, String)StringBuilder call site in cell 4, used for the separator in the
    * initial tank tooltip.
    */
   private static StringBuilder appendString2(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(4);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(4, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(4, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 5 caches the bootstrap handle shared by all sixteen String-taking builder wrappers, in
    * cells 4, 7, 8, 12, 17, 20, 23, 24, 25, 28, 35, 37, 38, 46, 48 and 49.
    */
   private static MethodHandle appendStringHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(5);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(5, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(5, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(5, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * (StringBuilder, String)StringBuilder, the exact type each String-taking wrapper's call site
    * must have.
    */
   private static MethodType appendStringType() {
      Class<?>[] args = new Class[]{StringBuilder.class, String.class};
      return MethodType.methodType(StringBuilder.class, args);
   }

   /**
    * Has its own cell, 6, even though its type matches appendInt1. Each call position therefore
    * links and caches a separate call site.
    */
   private static StringBuilder appendInt3(StringBuilder value, int i) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(6);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(6, CallSiteLinkage.createCallSite(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(6, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, i);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 7, taking the second separator of the initial tank tooltip.
    */
   private static StringBuilder appendString4(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(7);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(7, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(7, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 8, taking the translated tank label in the initial tooltip.
    */
   private static StringBuilder appendString5(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(8);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(8, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(8, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 9. The colour code arrives typed as Object, which matches appendObjectType exactly, so
    * invokeExact accepts the EnumColor without a further cast.
    */
   private static StringBuilder appendObject6(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(9);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(9, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(9, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 10 caches the bootstrap handle shared by the Object-taking wrappers in cells 9, 13, 18,
    * 21, 26, 29 and 50.
    */
   private static MethodHandle appendObjectHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(10);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(10, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(10, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(10, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * (StringBuilder, Object)StringBuilder, declared with Object so that any colour value can pass
    * through one call-site shape.
    */
   private static MethodType appendObjectType() {
      Class<?>[] args = new Class[]{StringBuilder.class, Object.class};
      return MethodType.methodType(StringBuilder.class, args);
   }

   /**
    * Cell 11 finishes the top text drawn at x 25, y 0 in the foreground pass.
    */
   private static String buildString7(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(11);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(11, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(11, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 12 appends the result of nameOf10 after the white colour code.
    */
   private static StringBuilder appendString8(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(12);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(12, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(12, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 13 takes the white colour code that starts the top text.
    */
   private static StringBuilder appendObject9(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(13);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(13, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(13, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * (TileEntityRecycler)String call site in cell 14. Its result is the text drawn at the top of
    * the panel.
    */
   private static String nameOf10(TileEntityRecycler value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(14);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(14, CallSiteLinkage.createCallSite(nameHandle(), MethodHandles.lookup(), "", nameType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(14, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 15 caches the bootstrap handle used only by nameOf10.
    */
   private static MethodHandle nameHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(15);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(15, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(15, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(15, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * (TileEntityRecycler)String. The receiver must be typed as TileEntityRecycler to match this
    * exactly.
    */
   private static MethodType nameType() {
      Class<?>[] args = new Class[]{TileEntityRecycler.class};
      return MethodType.methodType(String.class, args);
   }

   /**
    * Cell 16 finishes the green status text used while processTicks is positive.
    */
   private static String buildString11(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(16);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(16, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(16, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 17 takes the translated label of the green status.
    */
   private static StringBuilder appendString12(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(17);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(17, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(17, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 18 takes the bright green colour code.
    */
   private static StringBuilder appendObject13(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(18);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(18, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(18, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 19 finishes the orange status text used while processTicks is zero or below.
    */
   private static String buildString14(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(19);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(19, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(19, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 20 takes the translated label of the orange status.
    */
   private static StringBuilder appendString15(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(20);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(20, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(20, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 21 takes the orange colour code.
    */
   private static StringBuilder appendObject16(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(21);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(21, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(21, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 22 finishes the centred line that combines caption, separator and status.
    */
   private static String buildString17(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(22);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(22, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(22, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 23 appends the status text chosen by the processTicks check, the last piece of the
    * centred line.
    */
   private static StringBuilder appendString18(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(23);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(23, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(23, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 24 appends the separator between caption and status.
    */
   private static StringBuilder appendString19(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(24);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(24, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(24, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 25 appends the translated caption of the centred line.
    */
   private static StringBuilder appendString20(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(25);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(25, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(25, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 26 takes the white colour code that opens the centred line.
    */
   private static StringBuilder appendObject21(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(26);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(26, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(26, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 27 finishes the inventory caption drawn 88 pixels above the panel bottom.
    */
   private static String buildString22(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(27);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(27, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(27, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 28 takes the translated inventory caption.
    */
   private static StringBuilder appendString23(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(28);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(28, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(28, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 29 takes the white colour code of the inventory caption.
    */
   private static StringBuilder appendObject24(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(29);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(29, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(29, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * (TileEntityRecycler)float call site in cell 30. Its value is the first number handed to
    * EnergyDisplayHelper.
    */
   private static float energyStored25(TileEntityRecycler value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(30);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(30, CallSiteLinkage.createCallSite(energyStoredHandle(), MethodHandles.lookup(), "", energyType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(30, null, ex);
         }
      }

      try {
         // The float cast is what lets invokeExact's call shape match energyType exactly; a double
         // or Object cast would be rejected.
         return (float)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 31 caches the bootstrap handle shared by energyStored25 and energyStored32.
    */
   private static MethodHandle energyStoredHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(31);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(31, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(31, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(31, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * Shared by the stored and maximum energy wrappers, since both take the tile entity and return
    * float.
    */
   private static MethodType energyType() {
      Class<?>[] args = new Class[]{TileEntityRecycler.class};
      return MethodType.methodType(float.class, args);
   }

   /**
    * Cell 32. Its value is the second number handed to EnergyDisplayHelper.
    */
   private static float maxEnergyStored26(TileEntityRecycler value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(32);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(32, CallSiteLinkage.createCallSite(maxEnergyHandle(), MethodHandles.lookup(), "", energyType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(32, null, ex);
         }
      }

      try {
         return (float)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 33 caches the bootstrap handle used only by maxEnergyStored26.
    */
   private static MethodHandle maxEnergyHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(33);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(33, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(33, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(33, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * Cell 34 finishes the progress tooltip line.
    */
   private static String buildString27(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(34);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(34, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(34, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 35 appends the separator that follows the percentage.
    */
   private static StringBuilder appendString28(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(35);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(35, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(35, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 36 appends 100 - processScale, so it receives 75 for 30 of 120 ticks.
    */
   private static StringBuilder appendInt29(StringBuilder value, int i) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(36);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(36, CallSiteLinkage.createCallSite(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(36, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, i);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 37 appends the separator between label and percentage.
    */
   private static StringBuilder appendString30(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(37);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(37, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(37, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 38 appends the translated progress label.
    */
   private static StringBuilder appendString31(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(38);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(38, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(38, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Has its own cell, 39, but shares the handle in cell 31 with energyStored25. A result above
    * 0.0 decides whether the energy fill is drawn.
    */
   private static float energyStored32(TileEntityRecycler value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(39);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(39, CallSiteLinkage.createCallSite(energyStoredHandle(), MethodHandles.lookup(), "", energyType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(39, null, ex);
         }
      }

      try {
         return (float)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * (TileEntityRecycler, int)int call site in cell 40. It is called with 55, and its result is
    * used directly as the fill width in pixels.
    */
   private static int scaledElectricalLevel33(TileEntityRecycler value, int i) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(40);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(40, CallSiteLinkage.createCallSite(scaledLevelHandle(), MethodHandles.lookup(), "", scaledLevelType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(40, null, ex);
         }
      }

      try {
         return (int)((CallSite)link.get()).getTarget().invokeExact(value, i);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 41 caches the bootstrap handle used only by scaledElectricalLevel33.
    */
   private static MethodHandle scaledLevelHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(41);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(41, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(41, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(41, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * (TileEntityRecycler, int)int. The int return must stay primitive to match the (int) cast in
    * the wrapper.
    */
   private static MethodType scaledLevelType() {
      Class<?>[] args = new Class[]{TileEntityRecycler.class, int.class};
      return MethodType.methodType(int.class, args);
   }

   /**
    * Void call site in cell 42 taking the fluid, x, y, width, height and capacity, in that order.
    * The background pass calls it only with a non-null fluid.
    */
   private static void drawFluid34(FluidStack s, int i1, int i2, int i3, int i4, int i5) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(42);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(42, CallSiteLinkage.createCallSite(drawFluidHandle(), MethodHandles.lookup(), "", drawFluidType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(42, null, ex);
         }
      }

      // No cast is used, because a discarded result gives invokeExact a void return, which must
      // match drawFluidType.
      try {
         ((CallSite)link.get()).getTarget().invokeExact(s, i1, i2, i3, i4, i5);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 43 caches the bootstrap handle used only by drawFluid34.
    */
   private static MethodHandle drawFluidHandle() {
      CallSiteLinkage link = CallSiteLinkage.cells.get(43);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(43, MethodHandles.lookup().findStatic(GuiRecycler.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException ex) {
            link = CallSiteLinkage.keep(43, null, CallSiteLinkage.failure(ex));
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(43, null, ex);
         }
      }

      return (MethodHandle)link.get();
   }

   /**
    * Void.TYPE is the class object for void, the return type invokeExact sees when the result is
    * discarded.
    */
   private static MethodType drawFluidType() {
      Class<?>[] args = new Class[]{FluidStack.class, int.class, int.class, int.class, int.class, int.class};
      return MethodType.methodType(Void.TYPE, args);
   }

   /**
    * Cell 44 finishes the tank tooltip that is rebuilt on every frame while fluid is present.
    */
   private static String buildString35(StringBuilder value) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(44);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(44, CallSiteLinkage.createCallSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(44, null, ex);
         }
      }

      try {
         return (String)((CallSite)link.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 45 appends the tank capacity, the last number in the tooltip.
    */
   private static StringBuilder appendInt36(StringBuilder value, int i) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(45);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(45, CallSiteLinkage.createCallSite(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(45, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, i);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 46 appends the separator between amount and capacity.
    */
   private static StringBuilder appendString37(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(46);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(46, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(46, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 47 appends the fluid amount read after the null checks.
    */
   private static StringBuilder appendInt38(StringBuilder value, int i) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(47);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(47, CallSiteLinkage.createCallSite(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(47, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, i);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 48 appends the separator between fluid name and amount.
    */
   private static StringBuilder appendString39(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(48);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(48, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(48, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 49 appends the fluid's localized name.
    */
   private static StringBuilder appendString40(StringBuilder value, String s) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(49);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(49, CallSiteLinkage.createCallSite(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(49, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, s);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Cell 50 is the last one. CallSiteLinkage.cells has exactly 51 slots, so a new wrapper needs a
    * new index and a larger array.
    */
   private static StringBuilder appendObject41(StringBuilder value, Object o) {
      CallSiteLinkage link = CallSiteLinkage.cells.get(50);
      if (link == null) {
         try {
            link = CallSiteLinkage.keep(50, CallSiteLinkage.createCallSite(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
         } catch (LinkageError ex) {
            link = CallSiteLinkage.keep(50, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)link.get()).getTarget().invokeExact(value, o);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   // Lazily linked value or linkage failure for each call site cell; the first result stored wins.
   private static final class CallSiteLinkage {
      /**
       * One slot per wrapper or handle cell, 0 through 50. AtomicReferenceArray gives each slot an
       * atomic compare-and-set without locking the rest.
       */
      static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(51);
      /**
       * When error is non-null, get() throws it and value is never returned.
       */
      final Object value;
      final LinkageError error;

      CallSiteLinkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * Stores a result only if the cell is still empty, then returns whatever the cell holds. If
       * two threads link at once, both continue with the first stored result and the other one is
       * discarded.
       */
      static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
         return cells.get(cell);
      }

      /**
       * Throws the stored LinkageError on every call, so one failed link keeps failing the same
       * way.
       */
      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Runs the bootstrap with the lookup, name and type and enforces what the JVM checks for
       * invokedynamic: the result must be a CallSite whose target type equals the requested type
       * in arguments[2].
       */
      static Object createCallSite(MethodHandle bootstrap, Object... arguments) {
         try {
            // invokeWithArguments spreads the varargs array into the bootstrap's three parameters,
            // passing the Lookup to its Object parameter.
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            // Requires exact equality, not convertibility: a target of (StringBuilder)Object would
            // be rejected for a requested (StringBuilder)String.
            if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            // Errors, including these checks' failures wrapped below, propagate as they are.
            // BootstrapMethodError is a LinkageError, so the wrappers catch it and store it in the
            // cell.
            throw error;
         } catch (Throwable thrown) {
            // Wraps any non-Error throwable from the bootstrap, such as a checked lookup exception
            // or the ClassCastException above.
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a reflective lookup failure to a LinkageError. An existing LinkageError cause is
       * returned as it is. Otherwise IllegalAccessException becomes IllegalAccessError,
       * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
       * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         // The default comes first. The three checks below test unrelated exception types, so at
         // most one of them replaces it.
         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
         if (thrown instanceof IllegalAccessException) {
            error = new IllegalAccessError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(thrown.getMessage());
         }
         // Attaches the exception's own cause when it has one, otherwise the exception itself.
         // initCause is allowed because each error was just created without a cause.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      // Rethrows any throwable without wrapping it.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The cast to T is erased, so the throwable is thrown unchanged without being declared.
         // The RuntimeException return type only lets callers write throw pass(...), and the
         // method never returns normally.
         throw (T) thrown;
      }
   }
}
