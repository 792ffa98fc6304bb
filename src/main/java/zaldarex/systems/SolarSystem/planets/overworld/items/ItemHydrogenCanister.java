/*
 * A canister item built on Galacticraft's generic canister class. The constructor sets the allowed
 * fluid, passes the item itself to func_77642_a, and sets a prefixed asset string. Other overrides
 * pick one of seven icons from a damage-to-maximum ratio, choose one of three display strings from
 * the stack's two values, and add a tooltip line with their difference. All string building goes
 * through private helpers. Each helper links a call site once, caches it in its own slot of an
 * 18-slot table of Linkage01 cells, and reuses the cached site (or rethrows the cached linkage
 * error) on every later call.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemHydrogenCanister extends ItemCanisterGeneric
{
    /**
     * Seven slots: slot 0 uses the Galacticraft texture prefix and slots 1 to 6 carry numbered
     * names. func_77617_a reads them back to front, which covers a computed index of 0 to 6.
     */
    protected IIcon[] icons = new IIcon[7];
	
	public ItemHydrogenCanister(String assetName) {
		super(assetName);
		// The fluid name is whatever ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ returns, so
		// this depends on that helper.
		this.setAllowedFluid(ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ(""));
		this.func_77642_a(this);
		// The nested calls run from the inside out: ASSET_PREFIX is appended first, then the
		// helper's string, then assetName. buildString0 then turns the builder into the String
		// that is passed on.
		this.func_111206_d(buildString0(appendString0(appendString1(appendString2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("")), assetName)));
	}

	/**
	 * Returns the common rarity for every stack whatever its contents; the method is present only
	 * on the client side.
	 */
	@SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack par1ItemStack)
    {
        return EnumRarity.common;
    }

    /**
     * Every instance is listed under the mod's own items tab rather than a Galacticraft tab.
     */
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister par1IconRegister)
    {
        // Slot 0 is registered from GalacticraftCore.TEXTURE_PREFIX, not from this item's own
        // string, so it can point at a texture outside this mod.
        this.icons[0] = par1IconRegister.func_94245_a(buildString1(appendString3(appendString4(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ(""))));

        // The loop starts at 1 because slot 0 is filled above; each name ends with i, giving
        // suffixes 1 through 6.
        for (int i = 1; i < this.icons.length; i++)
        {
            this.icons[i] = par1IconRegister.func_94245_a(buildString2(appendInt0(appendString5(appendString6(new StringBuilder(), this.func_111208_A()), ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("")), i)));
        }
    }
    
    @Override
    public String func_77667_c(ItemStack par1ItemStack)
    {
        // The zero-difference test comes first, so a stack whose two values are both 1 takes this
        // branch, not the next one.
        if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() == 0)
        {
            return ItemSchematics$ItemBattery.橞("");
        }
        else if (par1ItemStack.func_77960_j() == 1)
        {
            return ItemSchematics$ItemBattery.橞("");
        }

        return ItemSchematics$ItemBattery.橞("");
    }

    @Override
    public IIcon func_77617_a(int damageValueIn)
    {
        // Integer division maps damage onto 0 to 6 of the maximum. With a maximum of 1000 and
        // damage 500, j = 3000 / 1000 = 3 and slot 7 - 3 - 1 = 3 is returned. Damage 0 gives slot
        // 6 and damage 1000 gives slot 0. A maximum of 0 throws ArithmeticException.
        final int j = (6 * damageValueIn) / this.func_77612_l();

        // j reaches 7 once damage is at least seven sixths of the maximum; such values go to the
        // superclass instead.
        if (this.icons.length > j)
        {
            return this.icons[this.icons.length - j - 1];
        }

        // The superclass receives the scaled j, not the raw damage value.
        return super.func_77617_a(j);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
    {
        // The line is added only for a positive difference, so an empty-looking stack gets no
        // tooltip line.
        if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() > 0)
        {
            // The line is, in order: the translated text, a separator string from the same helper,
            // then the integer difference. For example, values 1000 and 250 append 750.
            par3List.add(buildString3(appendInt1(appendString7(appendString8(new StringBuilder(), GCCoreUtil.translate(ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ(""))), ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ("")), par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j())));
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        // Exactly one variant is listed: stack size 1 with damage value 1.
        par3List.add(new ItemStack(par1, 1, 1));
    }
    
    /**
     * Three slots, filled lazily, one for each of the three bootstrap methods below. It is kept
     * apart from the Linkage01 cells.
     */
    private static transient volatile Object[] callSites;
    
    // Bootstrap: binds a constant call site to a virtual method resolved by name.
    private static Object 㥅(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created on first use; each bootstrap method then fills only its own slot.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            // findVirtual adds the receiver back as the first parameter, so the receiver is
            // dropped from the lookup type. asType then adapts the handle to the full requested
            // type. The lookup and name arguments are ignored; the class and method come from ﱎ.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ("")), ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }
    
    /**
     * Same scheme as the method above, but it owns slot 2.
     */
    private static Object 잉(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ("")), ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }
    
    /**
     * Owns slot 0, and resolves its class and method names through 橞 instead of ﱎ.
     */
    private static Object 呕(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemSchematics$ItemBattery.橞("")), ItemSchematics$ItemBattery.橞(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }
    
    /**
     * Cell 0 belongs to this method alone. Linking runs only while the cell is empty. After that,
     * a stored site or a stored error answers every later call, so a failed link is never retried.
     */
    private static String buildString0(final StringBuilder sb) {
        final Linkage01 linkage01 = Linkage01.cells.get(0);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                // Links through bootstrapHandle0 with stringType. site rejects a call site whose
                // target type differs, so the invokeExact below cannot see a mismatched type.
                linkage012 = Linkage01.keep(0, Linkage01.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError linkageError) {
                // The error is cached in the cell, and get() below rethrows it at once.
                linkage012 = Linkage01.keep(0, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            // invokeExact needs the exact static type: a StringBuilder argument and a String cast,
            // matching stringType.
            return (String)((CallSite)linkage012.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable t) {
            // pass rethrows checked exceptions unchanged without wrapping; the throw keyword only
            // tells the compiler that control ends here.
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Owns cell 1 and caches the static bootstrap handle that buildString0, buildString1,
     * buildString2 and buildString3 share.
     */
    private static MethodHandle bootstrapHandle0() {
        final Linkage01 linkage01 = Linkage01.cells.get(1);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                // Looks up a static method of this class with bootstrapType's signature of Object,
                // String, MethodType returning Object.
                linkage012 = Linkage01.keep(1, MethodHandles.lookup().findStatic(ItemHydrogenCanister.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                // Reflective failures are turned into the matching LinkageError by failure, so
                // every cached failure has one type.
                linkage012 = Linkage01.keep(1, null, Linkage01.failure(ex));
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(1, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        return (MethodHandle)linkage012.get();
    }
    
    /**
     * This must match the parameter lists of the three bootstrap methods, or the findStatic
     * lookups fail.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
    }
    
    /**
     * The build helpers use this type for both the call-site check and invokeExact.
     */
    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
    }
    
    /**
     * Same pattern as buildString0, using cell 2. It returns the builder so calls can nest.
     */
    private static StringBuilder appendString0(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(2);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(2, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(2, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Owns cell 3. Every appendString helper links through this handle; each keeps its own
     * call-site cell.
     */
    private static MethodHandle bootstrapHandle1() {
        final Linkage01 linkage01 = Linkage01.cells.get(3);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(3, MethodHandles.lookup().findStatic(ItemHydrogenCanister.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                linkage012 = Linkage01.keep(3, null, Linkage01.failure(ex));
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(3, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        return (MethodHandle)linkage012.get();
    }
    
    /**
     * Takes (StringBuilder, String) and returns StringBuilder, the exact shape every appendString
     * helper invokes.
     */
    private static MethodType appendStringType() {
        return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, String.class });
    }
    
    /**
     * Cell 4; in the constructor it adds the helper string after the asset prefix.
     */
    private static StringBuilder appendString1(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(4);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(4, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(4, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 5; the innermost call in the constructor, so ASSET_PREFIX is appended first.
     */
    private static StringBuilder appendString2(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(5);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(5, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(5, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 6; it finishes the name for icon slot 0.
     */
    private static String buildString1(final StringBuilder sb) {
        final Linkage01 linkage01 = Linkage01.cells.get(6);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(6, Linkage01.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(6, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (String)((CallSite)linkage012.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 7; it appends the string after the texture prefix for slot 0.
     */
    private static StringBuilder appendString3(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(7);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(7, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(7, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 8; it receives GalacticraftCore.TEXTURE_PREFIX first.
     */
    private static StringBuilder appendString4(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(8);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(8, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(8, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 9; called once per loop pass, but it links only on the first pass.
     */
    private static String buildString2(final StringBuilder sb) {
        final Linkage01 linkage01 = Linkage01.cells.get(9);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(9, Linkage01.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(9, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (String)((CallSite)linkage012.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 10. The int is passed as a primitive, matching appendIntType, so invokeExact sees no
     * boxing.
     */
    private static StringBuilder appendInt0(final StringBuilder sb, final int n) {
        final Linkage01 linkage01 = Linkage01.cells.get(10);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(10, Linkage01.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendIntType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(10, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, n);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Owns cell 11; the two appendInt helpers link through this handle.
     */
    private static MethodHandle bootstrapHandle2() {
        final Linkage01 linkage01 = Linkage01.cells.get(11);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(11, MethodHandles.lookup().findStatic(ItemHydrogenCanister.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                linkage012 = Linkage01.keep(11, null, Linkage01.failure(ex));
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(11, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        return (MethodHandle)linkage012.get();
    }
    
    /**
     * Integer.TYPE is the primitive int class; the boxed Integer class would break invokeExact.
     */
    private static MethodType appendIntType() {
        return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, Integer.TYPE });
    }
    
    /**
     * Cell 12; it adds the string between the item's own string and the icon number.
     */
    private static StringBuilder appendString5(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(12);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(12, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(12, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 13; it receives the item's own string from func_111208_A.
     */
    private static StringBuilder appendString6(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(13);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(13, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(13, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 14; it produces the finished tooltip line.
     */
    private static String buildString3(final StringBuilder sb) {
        final Linkage01 linkage01 = Linkage01.cells.get(14);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(14, Linkage01.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(14, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (String)((CallSite)linkage012.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 15; it appends the difference computed in func_77624_a.
     */
    private static StringBuilder appendInt1(final StringBuilder sb, final int n) {
        final Linkage01 linkage01 = Linkage01.cells.get(15);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(15, Linkage01.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendIntType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(15, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, n);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 16; it adds the separator after the translated text.
     */
    private static StringBuilder appendString7(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(16);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(16, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(16, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Cell 17; it receives the translated text.
     */
    private static StringBuilder appendString8(final StringBuilder sb, final String s) {
        final Linkage01 linkage01 = Linkage01.cells.get(17);
        Linkage01 linkage012;
        if (linkage01 == null) {
            try {
                linkage012 = Linkage01.keep(17, Linkage01.site(bootstrapHandle1(), MethodHandles.lookup(), "", appendStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage012 = Linkage01.keep(17, null, linkageError);
            }
        }
        else {
            linkage012 = linkage01;
        }
        try {
            return (StringBuilder)((CallSite)linkage012.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable t) {
            throw Linkage01.pass(t);
        }
    }
    
    /**
     * Holds either a linked value or the LinkageError from trying to link it. Every call in this
     * class stores exactly one of the two.
     */
    private static final class Linkage01
    {
        /**
         * Eighteen slots, one per helper, numbered 0 to 17 with none shared. A new helper needs a
         * new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage01> cells;
        final Object value;
        final LinkageError error;
        
        Linkage01(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet keeps the first cell stored. A thread that loses the race returns the
         * winner's cell, and its own result is discarded.
         */
        static Linkage01 keep(final int n, final Object o, final LinkageError linkageError) {
            Linkage01.cells.compareAndSet(n, null, new Linkage01(o, linkageError));
            return Linkage01.cells.get(n);
        }
        
        /**
         * A stored error is thrown on every call, so callers see the same failure again instead of
         * a null value.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * args holds the lookup, the name and the expected MethodType, in that order; args[2] is
         * the type checked below.
         */
        static Object site(final MethodHandle target, final Object... args) {
            try {
                final Object invokeWithArguments = target.invokeWithArguments(args);
                // This ClassCastException is caught below and wrapped in BootstrapMethodError, a
                // LinkageError, so callers cache it.
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The type check ensures that the later invokeExact on the target cannot fail with
                // a type mismatch.
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Requires a handle with at least two parameters whose first is a Lookup. It invokes the
         * handle and casts the result through identity on the class in array[2].
         */
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The generic invoke on identity casts the result to that class; a failed cast
                // surfaces as BootstrapMethodError.
                return MethodHandles.identity((Class)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * A cause that is already a LinkageError is returned as is. Otherwise a matching error is
         * built, for example NoSuchMethodError for NoSuchMethodException.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // This is the default for other cases, such as ClassNotFoundException. The three
            // checks below cover disjoint types, so at most one replaces it.
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // The underlying cause is kept where one exists; otherwise the original exception
            // becomes the cause.
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }
        
        /**
         * The cast to T is erased, so any throwable, checked ones included, is thrown undeclared.
         * The method never returns.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // All 18 cells start null, meaning nothing is linked yet.
            cells = new AtomicReferenceArray<Linkage01>(18);
        }
    }
}
