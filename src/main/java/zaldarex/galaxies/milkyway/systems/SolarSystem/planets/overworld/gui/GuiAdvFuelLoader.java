/*
 * Draws and drives the screen for a TileEntityAdvFuelLoader. It draws a background texture, a
 * fluid column scaled to the tank's capacity, an energy bar, a power indicator and three hover
 * tooltip regions, and it has one button that sends the tile's three coordinates and a zero to the
 * server. The button's enabled state and label are recomputed on every foreground draw from the
 * tile's cooldown, its tank contents and slot 0. Most property reads, string building and boxing
 * go through private static wrappers. Each wrapper links a CallSite on first use, keeps it in its
 * own slot of the shared Linkage.cells array, and invokes it with invokeExact on every later call.
 * A failed link is stored in its slot too, so later calls rethrow that same error instead of
 * linking again.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;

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
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

/**
 * Builds on GuiContainerGC, whose inherited infoRegions list receives the three tooltip regions
 * created in func_73866_w_; the parent then handles those regions.
 */
public class GuiAdvFuelLoader extends GuiContainerGC
{
    /**
     * Kept as a field so func_146979_b can re-enable and relabel it each frame; it is assigned
     * only in func_73866_w_, so foreground drawing relies on that method having run first.
     */
    private GuiButton buttonLoadFuel;
    /**
     * Created once in the constructor, repositioned and added to infoRegions in func_73866_w_, and
     * given a fresh tooltip list on every background draw.
     */
    private GuiElementInfoRegion electricInfoRegion;
    /**
     * Bound once before the background and again after the fluid is drawn, so the power icon and
     * energy bar read their pixels from this texture whatever renderFluid left bound.
     */
    private static final ResourceLocation fuelLoaderTexture =  new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiGuideBook.GuiFuelGenerator.湮(""));

    /**
     * The tile whose tank, cooldown, coordinates, slot and energy every draw reads; it is set once
     * in the constructor.
     */
    private final TileEntityAdvFuelLoader fuelLoader;

    public GuiAdvFuelLoader(InventoryPlayer par1InventoryPlayer, TileEntityAdvFuelLoader tileEntity)
    {
        // The container built from the player inventory and the tile supplies the slots; the super
        // call must come before any field is touched.
        super(new ContainerAdvFuelLoader(par1InventoryPlayer, tileEntity));
        // The region is 56 by 9 at offset (112, 65), one pixel larger on each side than the
        // 54-by-7 energy bar drawn at (113, 66). Its position is computed again in func_73866_w_.
        this.electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 65, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
        this.fuelLoader = tileEntity;
        // All later vertical offsets use this value. For example, l is (field_146295_m - 180) / 2
        // in the background draw.
        this.field_147000_g = 180;
    }

    protected void func_146284_a(GuiButton par1GuiButton)
    {
        // Only id 0, the button added in func_73866_w_, is handled; any other id does nothing.
        switch (par1GuiButton.field_146127_k)
        {
        case 0:
              // The payload is four boxed Integers in this order: field_145851_c, field_145848_d,
              // field_145849_e and 0. Each value is boxed through its own wrapper, which uses cell
              // 0, 2, 3 or 4.
              GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] {toInteger(this.fuelLoader.field_145851_c), toInteger2(this.fuelLoader.field_145848_d), toInteger3(this.fuelLoader.field_145849_e), toInteger4(0) }));
        }
    }

    public void func_73866_w_()
    {
        // The parent runs first, and then this method appends its regions to infoRegions and its
        // button to field_146292_n.
        super.func_73866_w_();
        
        // Tooltip lines for the fluid column: two translated strings.
        List list = new ArrayList();
        list.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        // The vertical offset is 55 - 22 = 33, so this 16-by-38 region at (7, 33) covers the same
        // rectangle that renderFluid fills in the background draw.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 55 - 22, 16, 38, list, this.field_146294_l, this.field_146295_m, this));
        
        List list1 = new ArrayList();
        list1.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list1.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        // An 18-by-18 square at offset (50, 54), since 76 - 22 = 54, with its own two translated
        // lines.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 50, (this.field_146295_m - this.field_147000_g) / 2 + 76 - 22, 18, 18, list1, this.field_146294_l, this.field_146295_m, this));

        List list2 = new ArrayList();
        list2.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        list2.add(toTooltip(appendInt(appendText(appendIntValue(appendTranslated(appendObject(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), (int)toDouble(getEnergy(this.fuelLoader))), GuiStorageModule.GuiGravitationModule.氩("")), (int)toDouble2(getMaxEnergy(this.fuelLoader)))));
        this.electricInfoRegion.tooltipStrings = list2;
        // The position is recomputed here from the current field values, with field_147000_g
        // already set to 180, using the same formula as the background offsets k and l.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 65;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        // Added last, so infoRegions holds the fluid, square and energy regions in that order.
        this.infoRegions.add(this.electricInfoRegion);

        // Id 0 matches the handled case in func_146284_a. The button is 76 by 20, placed from half
        // of field_146294_l and field_146295_m rather than from the k and l offsets.
        this.field_146292_n.add(this.buttonLoadFuel = new GuiButton(0, this.field_146294_l / 2 + 2, this.field_146295_m / 2 - 49, 76, 20, GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
    }

    protected void func_146979_b(int par1, int par2)
    {
        // The title is drawn at (60, 10) in colour 4210752 (0x404040), the same colour as the
        // other two texts in this method.
        this.field_146289_q.func_78276_b(getTitle(this.fuelLoader), 60, 10, 4210752);

        // The button is enabled only when the cooldown is exactly 0 and the tank holds a non-null
        // stack with a non-zero amount. The null test comes first, so amount is read only when
        // getFluid returned a stack.
        this.buttonLoadFuel.field_146124_l = (this.fuelLoader.disableCooldown == 0) && (this.fuelLoader.fuelTank.getFluid() != null) && (this.fuelLoader.fuelTank.getFluid().amount != 0);
        // checkSlot(tile, 0) picks the label: false gives the first translated string and true
        // gives the second.
        this.buttonLoadFuel.field_146126_j = (!checkSlot(this.fuelLoader, 0) ? GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")) : GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));

        // The status line is a translated label, then a raw string, then getStatus(), joined in
        // that order and drawn at (28, 22).
        this.field_146289_q.func_78276_b(toStatus(appendText4(appendText3(appendText2(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))), GuiStorageModule.GuiGravitationModule.氩("")), getStatus())), 28, 22, 4210752);

        // With field_147000_g at 180, the y position is 180 - 118 + 2 + 11 = 75, at x = 8.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")), 8, this.field_147000_g - 118 + 2 + 11, 4210752);
    }

    /**
     * Returns a dark red translated message when the tank has no stack or a zero amount. Otherwise
     * the text comes from getFuelStatus, so the tile is asked for a status only when some fuel is
     * present.
     */
    private String getStatus()
    {
        if ((this.fuelLoader.fuelTank.getFluid() == null) || (this.fuelLoader.fuelTank.getFluid().amount == 0))
        {
            return toMessage(appendText5(appendObject2(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
        }
        return getFuelStatus(this.fuelLoader);
    }

    protected void func_146976_a(float var1, int var2, int var3)
    {
        // Resets the colour to opaque white so the texture is drawn with no tint left over from
        // earlier GL calls.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(fuelLoaderTexture);
        // k and l are the centring offsets; every draw below, and the info regions, are placed
        // relative to them.
        int k = (this.field_146294_l - this.field_146999_f) / 2;
        int l = (this.field_146295_m - this.field_147000_g) / 2;
        
        // Copies a block field_146999_f wide and 181 rows tall from the texture origin, starting 5
        // pixels below l.
        func_73729_b(k, l + 5, 0, 0, this.field_146999_f, 181);
        
        // Asks the tile for its fluid level scaled to 38 pixels, the height of the column drawn
        // below.
        scaleFluidBar(this.fuelLoader, 38);
        FluidStack liquid = this.fuelLoader.fuelTank.getFluid();
        // An empty tank (a null stack) draws no fluid at all.
        if (liquid != null)
        {
            // The push and matching pop keep any matrix changes made while the fluid renders from
            // reaching the draws that follow.
            GL11.glPushMatrix();
            
            // Fills the 16-by-38 column at (k + 7, l + 33), scaled against the tank capacity.
            renderFluid(liquid, k + 7, l + 33, 16, 38, this.fuelLoader.fuelTank.getCapacity());
            
            GL11.glPopMatrix();
        }

        this.field_146297_k.func_110434_K().func_110577_a(fuelLoaderTexture);

        // Rebuilt every frame: one translated heading, followed by whatever EnergyDisplayHelper
        // appends for the current stored energy and capacity.
        List list = new ArrayList();
        list.add(GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩("")));
        EnergyDisplayHelper.getEnergyDisplayTooltip(getEnergyStored(this.fuelLoader), getEnergyCapacity(this.fuelLoader), list);
        this.electricInfoRegion.tooltipStrings = list;

        // The 11-by-10 indicator, taken from texture position (192, 7), appears only for a
        // strictly positive value; zero or negative draws nothing.
        if (getPowerRate(this.fuelLoader) > 0.0F)
        {
            func_73729_b(k + 99, l + 65, 192, 7, 11, 10);
        }

        // The bar is 7 pixels tall, from texture position (192, 0). Its width is the tile's fuel
        // value scaled to 54 and passed through clampedWidth with 54. For example, a scaled value
        // of 27 draws half of the bar.
        func_73729_b(k + 113, l + 66, 192, 0, clampedWidth(getScaledFuel(this.fuelLoader, 54), 54), 7);
    }

    // Bootstrap methods for the call sites below; each resolves its target once and caches it.
    private static Object bootstrap$13(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      // The first call to any bootstrap$ method creates the shared 15-slot array; each method then
      // uses only the slot that matches its suffix.
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      // A static target is looked up with callType exactly as given. Wrapping it in a
      // ConstantCallSite fixes the target, so later calls return the same site.
      if (bootstrapCache[13] == null) bootstrapCache[13] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType).asType(callType));
      return bootstrapCache[13];
    }
    
    private static Object bootstrap$5(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      // Slot 5 resolves a static method the same way, but its class and method names come from a
      // different helper.
      if (bootstrapCache[5] == null) bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), callType).asType(callType));
      return bootstrapCache[5];
    }
    
    private static Object bootstrap$6(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      // For a virtual target, callType still lists the receiver first, and findVirtual wants the
      // type without it, so parameter 0 is dropped. For example, (TileEntityAdvFuelLoader)float
      // becomes ()float for the lookup, and asType(callType) turns the found handle back into the
      // full call shape.
      if (bootstrapCache[6] == null) bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[6];
    }
    
    private static Object bootstrap$8(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      // Slot 8, a virtual lookup built the same way: the receiver becomes the first argument of
      // the returned call site.
      if (bootstrapCache[8] == null) bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[8];
    }
    
    private static Object bootstrap$1(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[1] == null) bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType).asType(callType));
      return bootstrapCache[1];
    }
    
    private static Object bootstrap$0(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[0] == null) bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[0];
    }
    
    private static Object bootstrap$12(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[12] == null) bootstrapCache[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType).asType(callType));
      return bootstrapCache[12];
    }
    
    private static Object bootstrap$3(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[3] == null) bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[3];
    }

    private static Object bootstrap$2(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      // Slots 2, 4, 7, 10 and 14 all make virtual lookups whose class and method names come from
      // the same helper as slot 5.
      if (bootstrapCache[2] == null) bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[2];
    }
    
    private static Object bootstrap$4(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[4] == null) bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[4];
    }
    
    private static Object bootstrap$14(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[14] == null) bootstrapCache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[14];
    }
    
    private static Object bootstrap$7(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[7] == null) bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[7];
    }
    
    private static Object bootstrap$9(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[9] == null) bootstrapCache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[9];
    }
    
    private static Object bootstrap$10(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[10] == null) bootstrapCache[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[10];
    }
    
    private static Object bootstrap$11(Object lookup, String name, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (bootstrapCache == null) bootstrapCache = new Object[15];
      if (bootstrapCache[11] == null) bootstrapCache[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), callType.dropParameterTypes(0, 1)).asType(callType));
      return bootstrapCache[11];
    }

    /**
     * Shared by all fifteen bootstrap$ methods. volatile makes the array reference written by one
     * thread visible to the others; transient has no effect on a static field.
     */
    private static transient volatile Object[] bootstrapCache;
    
    private static String toTooltip(StringBuilder builder)
    {
      // Slot 5 is empty until the first call; after that the stored Linkage, holding either a site
      // or an error, is reused.
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) try
      {
        // site invokes toStringBootstrap with (lookup, "", (StringBuilder)String) and checks that
        // the returned target has exactly that type, which is what the invokeExact below needs.
        linked = Linkage.keep(5, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
      }
      catch (LinkageError e)
      {
        // The failure is stored, so every later call rethrows it from get() without linking again.
        linked = Linkage.keep(5, null, e);
      }
      try
      {
        // invokeExact matches only the exact type at this call: a StringBuilder argument and a
        // cast to String. Any other shape throws WrongMethodTypeException.
        return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      }
      catch (Throwable e)
      {
        // pass rethrows the throwable unchanged, even a checked one, and the throw keyword lets
        // the compiler see that this branch ends here.
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendInt(StringBuilder builder, int x)
    {
      // Slot 7 is linked through appendIntBootstrap with type (StringBuilder, int)StringBuilder.
      // appendIntValue shares that bootstrap but links into its own slot 11.
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) try
      {
        linked = Linkage.keep(7, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(7, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendText(StringBuilder builder, String x)
    {
      // Slot 9 uses appendStringBootstrap. The other string appenders use the same bootstrap and
      // type, each in its own slot: 12, 27, 28, 29 and 33.
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) try
      {
        linked = Linkage.keep(9, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(9, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendIntValue(StringBuilder builder, int x)
    {
      // Slot 11 links separately from appendInt, so a failure in one slot does not affect the
      // other.
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) try
      {
        linked = Linkage.keep(11, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(11, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendTranslated(StringBuilder builder, String x)
    {
      // Slot 12 holds the site for the translated label in the energy tooltip.
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) try
      {
        linked = Linkage.keep(12, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(12, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static float getEnergy(TileEntityAdvFuelLoader obj)
    {
      // Slot 17 is linked through energyBootstrap with type (TileEntityAdvFuelLoader)float.
      // getEnergyStored and getPowerRate use the same bootstrap and type in slots 39 and 41.
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) try
      {
        linked = Linkage.keep(17, Linkage.site(energyBootstrap(), MethodHandles.lookup(), "", tileToFloatType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(17, null, e);
      }
      try
      {
        return (float)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static float getMaxEnergy(TileEntityAdvFuelLoader obj)
    {
      // Slot 20 is linked through maxEnergyBootstrap; getEnergyCapacity shares that bootstrap in
      // slot 40.
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) try
      {
        linked = Linkage.keep(20, Linkage.site(maxEnergyBootstrap(), MethodHandles.lookup(), "", tileToFloatType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(20, null, e);
      }
      try
      {
        return (float)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static double toDouble(double x)
    {
      // Slot 15 uses doubleBootstrap with type (double)double. The float passed in widens to
      // double before this call.
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) try
      {
        linked = Linkage.keep(15, Linkage.site(doubleBootstrap(), MethodHandles.lookup(), "", doubleType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(15, null, e);
      }
      try
      {
        return (double)((CallSite)linked.get()).getTarget().invokeExact(x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static double toDouble2(double x)
    {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) try
      {
        linked = Linkage.keep(19, Linkage.site(doubleBootstrap(), MethodHandles.lookup(), "", doubleType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(19, null, e);
      }
      try
      {
        return (double)((CallSite)linked.get()).getTarget().invokeExact(x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static Integer toInteger(int x)
    {
      // Slot 0 uses boxBootstrap with type (int)Integer; toInteger2, toInteger3 and toInteger4 use
      // slots 2, 3 and 4, one per packet value.
      Linkage linked = Linkage.cells.get(0x00);
      if (linked == null) try
      {
        linked = Linkage.keep(0x00, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x00, null, e);
      }
      try
      {
        // The cast to Integer is part of the exact call type, just as the int argument is.
        return (Integer)((CallSite)linked.get()).getTarget().invokeExact(x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }

    private static Integer toInteger2(int x)
    {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) try
      {
        linked = Linkage.keep(2, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(2, null, e);
      }
      try
      {
        return (Integer)((CallSite)linked.get()).getTarget().invokeExact(x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }

    private static Integer toInteger3(int x)
    {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) try
      {
        linked = Linkage.keep(3, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(3, null, e);
      }
      try
      {
        return (Integer)((CallSite)linked.get()).getTarget().invokeExact(x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }

    private static Integer toInteger4(int x)
    {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) try
      {
        linked = Linkage.keep(4, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", intToIntegerType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(4, null, e);
      }
      try
      {
        return (Integer)((CallSite)linked.get()).getTarget().invokeExact(x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
   
    private static String getTitle(TileEntityAdvFuelLoader obj)
    {
      // Slot 22 is linked through titleBootstrap with type (TileEntityAdvFuelLoader)String and
      // gives the text drawn at (60, 10).
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) try
      {
        linked = Linkage.keep(22, Linkage.site(titleBootstrap(), MethodHandles.lookup(), "", tileToStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(22, null, e);
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendText2(StringBuilder builder, String x)
    {
      // Slot 29 appends the translated label that starts the status line.
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) try
      {
        linked = Linkage.keep(29, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(29, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendText3(StringBuilder builder, String x)
    {
      // Slot 28 appends the raw string that follows the label.
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) try
      {
        linked = Linkage.keep(28, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(28, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendText4(StringBuilder builder, String x)
    {
      // Slot 27 appends the text returned by getStatus.
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) try
      {
        linked = Linkage.keep(27, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(27, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }

    private static String toStatus(StringBuilder builder)
    {
      // Slot 26 shares toStringBootstrap with toTooltip (slot 5) and toMessage (slot 32).
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) try
      {
        linked = Linkage.keep(26, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(26, null, e);
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static String getFuelStatus(TileEntityAdvFuelLoader obj)
    {
      // Slot 30 is linked through fuelStatusBootstrap; getStatus calls it only when the tank holds
      // a non-zero amount.
      Linkage linked = Linkage.cells.get(0x1e);
      if (linked == null) try
      {
        linked = Linkage.keep(0x1e, Linkage.site(fuelStatusBootstrap(), MethodHandles.lookup(), "", tileToStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x1e, null, e);
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
   
    private static String toMessage(StringBuilder builder)
    {
      // Slot 32 turns the dark red empty-tank message into a String.
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) try
      {
        linked = Linkage.keep(32, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(32, null, e);
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendText5(StringBuilder builder, String x)
    {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) try
      {
        linked = Linkage.keep(33, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(33, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendObject(StringBuilder builder, Object x)
    {
      // Slot 13 is linked through appendObjectBootstrap with type (StringBuilder,
      // Object)StringBuilder, which is how an EnumColor value is accepted here.
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) try
      {
        linked = Linkage.keep(13, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(13, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static StringBuilder appendObject2(StringBuilder builder, Object x)
    {
      // Slot 34 shares the object bootstrap and is used for the dark red colour in getStatus.
      Linkage linked = Linkage.cells.get(0x22);
      if (linked == null) try
      {
        linked = Linkage.keep(0x22, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x22, null, e);
      }
      try
      {
        return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, x);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static int scaleFluidBar(TileEntityAdvFuelLoader obj, int height)
    {
      // Slot 35 is linked through fluidScaleBootstrap with type (TileEntityAdvFuelLoader, int)int.
      Linkage linked = Linkage.cells.get(0x23);
      if (linked == null) try
      {
        linked = Linkage.keep(0x23, Linkage.site(fluidScaleBootstrap(), MethodHandles.lookup(), "", tileIntToIntType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x23, null, e);
      }
      try
      {
        return (int)((CallSite)linked.get()).getTarget().invokeExact(obj, height);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static void renderFluid(FluidStack fluid, int x, int y, int width, int height, int capacity)
    {
      // Slot 37 is linked through renderFluidBootstrap with a void type over a FluidStack and five
      // ints.
      Linkage linked = Linkage.cells.get(0x25);
      if (linked == null) try
      {
        linked = Linkage.keep(0x25, Linkage.site(renderFluidBootstrap(), MethodHandles.lookup(), "", renderFluidType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x25, null, e);
      }
      // The target is called as a plain statement with no cast, which is how invokeExact matches a
      // void return type.
      try
      {
        ((CallSite)linked.get()).getTarget().invokeExact(fluid, x, y, width, height, capacity);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static float getEnergyStored(TileEntityAdvFuelLoader obj)
    {
      // Slot 39 uses the same bootstrap and type as getEnergy; it feeds the per-frame energy
      // tooltip.
      Linkage linked = Linkage.cells.get(0x27);
      if (linked == null) try
      {
        linked = Linkage.keep(0x27, Linkage.site(energyBootstrap(), MethodHandles.lookup(), "", tileToFloatType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x27, null, e);
      }
      try
      {
        return (float)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static float getEnergyCapacity(TileEntityAdvFuelLoader obj)
    {
      // Slot 40 uses the same bootstrap and type as getMaxEnergy and gives the capacity for the
      // tooltip.
      Linkage linked = Linkage.cells.get(0x28);
      if (linked == null) try
      {
        linked = Linkage.keep(0x28, Linkage.site(maxEnergyBootstrap(), MethodHandles.lookup(), "", tileToFloatType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x28, null, e);
      }
      try
      {
        return (float)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static float getPowerRate(TileEntityAdvFuelLoader obj)
    {
      // Slot 41 is linked with energyBootstrap, and its result is compared against 0.0F to decide
      // whether the indicator is drawn.
      Linkage linked = Linkage.cells.get(0x29);
      if (linked == null) try
      {
        linked = Linkage.keep(0x29, Linkage.site(energyBootstrap(), MethodHandles.lookup(), "", tileToFloatType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x29, null, e);
      }
      try
      {
        return (float)((CallSite)linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static int clampedWidth(int x, int y)
    {
      // Slot 42 is linked through clampBootstrap with type (int, int)int; the energy bar passes
      // the scaled value and 54.
      Linkage linked = Linkage.cells.get(0x2a);
      if (linked == null) try
      {
        linked = Linkage.keep(0x2a, Linkage.site(clampBootstrap(), MethodHandles.lookup(), "", intIntToIntType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(0x2a, null, e);
      }
      try
      {
        return (int)((CallSite)linked.get()).getTarget().invokeExact(x, y);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }
    
    private static int getScaledFuel(TileEntityAdvFuelLoader obj, int scaled)
    {
      // Slot 44 is linked through scaledFuelBootstrap with the same (TileEntityAdvFuelLoader,
      // int)int type as scaleFluidBar.
      Linkage linked = Linkage.cells.get(44);
      if (linked == null) try
      {
        linked = Linkage.keep(44, Linkage.site(scaledFuelBootstrap(), MethodHandles.lookup(), "", tileIntToIntType()), null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(44, null, e);
      }
      try
      {
        return (int)((CallSite)linked.get()).getTarget().invokeExact(obj, scaled);
      }
      catch (Throwable e)
      {
        throw Linkage.pass(e);
      }
    }

    // Bootstrap handles, each resolved once into its own slot of Linkage.cells.
    private static MethodHandle boxBootstrap()
    {
      // Slot 1 holds a MethodHandle, not a CallSite; the toInteger wrappers pass it to
      // Linkage.site.
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) try
      {
        // findStatic on this class with bootstrapType, the (Object, String, MethodType)Object
        // shape that the bootstrap$ methods share.
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        // failure turns the reflective exception into a LinkageError, so the slot holds something
        // get() can throw.
        linked = Linkage.keep(1, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(1, null, e);
      }
      // get returns the handle, or throws the stored error on this call and every later one.
      return (MethodHandle)linked.get();
    }

    private static MethodHandle toStringBootstrap()
    {
      // Slot 6 serves toTooltip, toStatus and toMessage.
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) try
      {
        linked = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(6, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(6, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle appendIntBootstrap()
    {
      // Slot 8 serves both integer appenders.
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) try
      {
        linked = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(8, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(8, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle appendStringBootstrap()
    {
      // Slot 10 serves all six string appenders.
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) try
      {
        linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(10, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(10, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle appendObjectBootstrap()
    {
      // Slot 14 serves both object appenders.
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) try
      {
        linked = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(14, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(14, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle doubleBootstrap()
    {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) try
      {
        linked = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(16, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(16, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle energyBootstrap()
    {
      // Slot 18 serves getEnergy, getEnergyStored and getPowerRate.
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) try
      {
        linked = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(18, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(18, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle maxEnergyBootstrap()
    {
      // Slot 21 serves getMaxEnergy and getEnergyCapacity.
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) try
      {
        linked = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(21, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(21, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle titleBootstrap()
    {
      // Slot 23 serves getTitle only.
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) try
      {
        linked = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(23, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(23, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle slotBootstrap()
    {
      // Slot 25 serves checkSlot only.
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) try
      {
        linked = Linkage.keep(25, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(25, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(25, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle fuelStatusBootstrap()
    {
      // Slot 31 serves getFuelStatus only.
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) try
      {
        linked = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(31, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(31, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle fluidScaleBootstrap()
    {
      // Slot 36 serves scaleFluidBar only.
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) try
      {
        linked = Linkage.keep(36, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(36, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(36, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle renderFluidBootstrap()
    {
      // Slot 38 serves renderFluid only.
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) try
      {
        linked = Linkage.keep(38, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(38, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(38, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle clampBootstrap()
    {
      // Slot 43 serves clampedWidth only.
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) try
      {
        linked = Linkage.keep(43, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(43, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(43, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodHandle scaledFuelBootstrap()
    {
      // Slot 45 is the highest index, the last of the 46 cells.
      Linkage linked = Linkage.cells.get(45);
      if (linked == null) try
      {
        linked = Linkage.keep(45, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e)
      {
        linked = Linkage.keep(45, null, Linkage.failure(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(45, null, e);
      }
      return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType()
    {
      // This must match the bootstrap$ signature exactly, or the findStatic calls above fail with
      // NoSuchMethodException.
      Class<?>[] parameters = { Object.class, String.class, MethodType.class };
      return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType intToIntegerType()
    {
      Class<?>[] parameters = { int.class };
      // A boxed Integer return, so the packet's Object array receives objects without further
      // boxing.
      return MethodType.methodType(Integer.class, parameters);
    }

    private static MethodType builderToStringType()
    {
      Class<?>[] parameters = { StringBuilder.class };
      // Each call site type built here is also the type that Linkage.site checks the returned
      // target against.
      return MethodType.methodType(String.class, parameters);
    }

    private static MethodType appendIntType()
    {
      Class<?>[] parameters = { StringBuilder.class, int.class };
      return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static MethodType appendStringType()
    {
      Class<?>[] parameters = { StringBuilder.class, String.class };
      return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static MethodType appendObjectType()
    {
      Class<?>[] parameters = { StringBuilder.class, Object.class };
      return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static MethodType doubleType()
    {
      Class<?>[] parameters = { double.class };
      // Both parameter and return are double, so the float energy values widen before the call.
      return MethodType.methodType(double.class, parameters);
    }

    private static MethodType tileToFloatType()
    {
      Class<?>[] parameters = { TileEntityAdvFuelLoader.class };
      return MethodType.methodType(float.class, parameters);
    }

    private static MethodType tileToStringType()
    {
      Class<?>[] parameters = { TileEntityAdvFuelLoader.class };
      return MethodType.methodType(String.class, parameters);
    }

    private static MethodType tileIntToBooleanType()
    {
      Class<?>[] parameters = { TileEntityAdvFuelLoader.class, int.class };
      // Used only by checkSlot; its boolean return drives the button label.
      return MethodType.methodType(boolean.class, parameters);
    }

    private static MethodType tileIntToIntType()
    {
      Class<?>[] parameters = { TileEntityAdvFuelLoader.class, int.class };
      return MethodType.methodType(int.class, parameters);
    }

    private static MethodType renderFluidType()
    {
      Class<?>[] parameters = { FluidStack.class, int.class, int.class, int.class, int.class, int.class };
      // A void return with six parameters: the fluid stack, x, y, width, height and capacity.
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodType intIntToIntType()
    {
      Class<?>[] parameters = { int.class, int.class };
      // Two ints in and one int out, used for clampedWidth.
      return MethodType.methodType(int.class, parameters);
    }
    
    // Holds each resolved call site or bootstrap handle, or the linkage error it failed with.
    private static final class Linkage
    {
      /**
       * 46 slots, indexes 0 to 45. Each slot belongs to exactly one wrapper or bootstrap getter
       * and stays null until that method's first call.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(46);
      
      /**
       * In every keep call here, exactly one of value and error is non-null.
       */
      final Object value;
      
      final LinkageError error;
      
      Linkage(Object value, LinkageError error)
      {
        this.value = value;
        this.error = error;
      }
      
      static Linkage keep(int n, Object value, LinkageError error)
      {
        // compareAndSet fills only an empty slot. If another thread stored first, this new Linkage
        // is dropped.
        cells.compareAndSet(n, null, new Linkage(value, error));
        // Returns whatever the slot holds after the attempt, so threads that race end up with the
        // same Linkage.
        return cells.get(n);
      }
      
      Object get()
      {
        // A stored error is thrown as the same instance on every call, so a failed link never
        // tries again.
        if (this.error != null) throw this.error;
        return this.value;
      }
      
      static Object site(MethodHandle bootstrap, Object... args)
      {
        try
        {
          // invokeWithArguments spreads args as (lookup, name, type) into the bootstrap.
          Object site = bootstrap.invokeWithArguments(args);
          if (!(site instanceof CallSite)) throw new ClassCastException();
          // args[2] is the requested MethodType in every call here. For toTooltip, a site whose
          // target is not exactly (StringBuilder)String is rejected.
          if (!((CallSite)site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
          return site;
        }
        catch (Error e)
        {
          // Errors, including LinkageError, pass through unchanged, so the callers' catch blocks
          // can store them.
          throw e;
        }
        catch (Throwable t)
        {
          // Any other throwable is wrapped in BootstrapMethodError, which is itself a LinkageError
          // and is stored by the callers.
          throw new BootstrapMethodError(t);
        }
      }
      
      static Object constant(MethodHandle bootstrap, Object... args)
      {
        try
        {
          // Rejects a bootstrap that has fewer than two parameters or whose first parameter is not
          // MethodHandles.Lookup.
          if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
          // Invokes the bootstrap and passes its result through an identity handle for the class
          // in args[2], which converts the result to that type.
          return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
        }
        catch (Error e)
        {
          throw e;
        }
        catch (Throwable t)
        {
          throw new BootstrapMethodError(t);
        }
      }
      
      static LinkageError failure(ReflectiveOperationException error)
      {
        // A LinkageError cause is returned as it is, with no new wrapper.
        if (error.getCause() instanceof LinkageError) return (LinkageError)error.getCause();
        // Starts from IncompatibleClassChangeError, which is kept for a ClassNotFoundException.
        // The checks that follow replace it for the three specific exception types.
        LinkageError link = new IncompatibleClassChangeError(error.getMessage());
        if (error instanceof IllegalAccessException) link = new IllegalAccessError(error.getMessage());
        if (error instanceof NoSuchMethodException) link = new NoSuchMethodError(error.getMessage());
        if (error instanceof NoSuchFieldException) link = new NoSuchFieldError(error.getMessage());
        // With no cause, the original exception becomes the cause. For example, a
        // NoSuchMethodException without a cause becomes a NoSuchMethodError with the same message
        // and that exception as its cause.
        link.initCause(error.getCause() == null ? error : error.getCause());
        return link;
      }
      
      // Rethrows any throwable without declaring it.
      static <T extends Throwable> RuntimeException pass(Throwable e)
        throws T
      {
        // The cast to T is erased, so the compiler accepts it; the method always throws and never
        // returns.
        throw (T)e;
      }
    }

  private static boolean checkSlot(TileEntityAdvFuelLoader tile, int slot)
  {
    // Slot 24 is linked through slotBootstrap with type (TileEntityAdvFuelLoader, int)boolean; it
    // follows the same link-once pattern as the other wrappers.
    Linkage localObject = Linkage.cells.get(24);
    if (localObject == null) {
      try
      {
        localObject = Linkage.keep(24, Linkage.site(slotBootstrap(), MethodHandles.lookup(), "", tileIntToBooleanType()), null);
      }
      catch (LinkageError e)
      {
        localObject = Linkage.keep(24, null, e);
      }
    }
    try
    {
      // The cast to boolean and the (tile, int) arguments must match tileIntToBooleanType exactly
      // for invokeExact to succeed.
      return (boolean)((CallSite)localObject.get()).getTarget().invokeExact(tile, slot);
    }
    catch (Throwable e)
    {
      throw Linkage.pass(e);
    }
   }
}
