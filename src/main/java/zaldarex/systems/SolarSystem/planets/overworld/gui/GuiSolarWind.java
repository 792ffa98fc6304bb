package zaldarex.systems.SolarSystem.planets.overworld.gui;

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

public class GuiSolarWind extends GuiContainerGC {
	private static final ResourceLocation solarGuiTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX,
			GuiAssemblyMachine$GuiConverterSurface.岕(""));
	private final TileEntitySolarWind solarwindPanel;

	private GuiButton buttonEnableSolar;
	private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(((this.field_146294_l - this.field_146999_f) / 2) + 107, ((this.field_146295_m - this.field_147000_g) / 2) + 101, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);

	// Holds the constant call sites created by the bootstrap methods below.
	private static transient volatile Object[] cache;

	public GuiSolarWind(InventoryPlayer par1InventoryPlayer, TileEntitySolarWind tileEntity) {
		super(new ContainerSolarWind(par1InventoryPlayer, tileEntity));
		this.solarwindPanel = tileEntity;
		this.field_147000_g = 201;
		this.field_146999_f = 176;
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		switch (guibutton.field_146127_k) {
		case 0:
			GalacticraftCore.packetPipeline.sendToServer(
					new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { site0(this.solarwindPanel.field_145851_c), site1(this.solarwindPanel.field_145848_d), site2(this.solarwindPanel.field_145849_e), site3(0) }));
			break;
		}
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		List<String> electricStats = new ArrayList();
		electricStats.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
		electricStats.add(site4(site5(site6(site7(site8(site9(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), (int) site10(site11(this.solarwindPanel))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), (int) site12(site13(this.solarwindPanel)))));
		this.electricInfoRegion.tooltipStrings = electricStats;
		this.electricInfoRegion.xPosition = ((this.field_146294_l - this.field_146999_f) / 2) + 96;
		this.electricInfoRegion.yPosition = ((this.field_146295_m - this.field_147000_g) / 2) + 24;
		this.electricInfoRegion.parentWidth = this.field_146294_l;
		this.electricInfoRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.electricInfoRegion);
		
		List<String> status = new ArrayList();
		status.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
		status.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
		this.infoRegions.add(new GuiElementInfoRegion(((this.field_146294_l - this.field_146999_f) / 2) + 151, ((this.field_146295_m - this.field_147000_g) / 2) + 82, 18, 18, status, this.field_146294_l, this.field_146295_m, this));
		
		List<String> output = new ArrayList();
		float sunEff = site14(solarwindPanel.solarStrength / 9.0F * 1000.0F) / 10.0F;
		output.add(solarwindPanel.solarStrength > 0 ? site15(site16(site17(site18(site19(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), 
		GuiAdvFuelLoader$GuiOxStorageModule.닮("")), sunEff), GuiAdvFuelLoader$GuiOxStorageModule.닮(""))) : GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
		this.infoRegions.add(new GuiElementInfoRegion(((this.field_146294_l - this.field_146999_f) / 2) + 47, ((this.field_146295_m - this.field_147000_g) / 2) + 20, 18, 18, output, this.field_146294_l, this.field_146295_m, this));
		
		this.field_146292_n.add(this.buttonEnableSolar = new GuiButton(0, this.field_146294_l / 2 - 36, this.field_146295_m / 2 - 19, 72, 20, GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
	}

	@Override
	protected void func_146979_b(int par1, int par2) {
		int yAdd = 35;

		this.buttonEnableSolar.field_146124_l = this.solarwindPanel.disableCooldown == 0;
		this.buttonEnableSolar.field_146126_j = !site20(this.solarwindPanel, 0) ? GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")) : GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""));

		String title = site21(this.solarwindPanel);
		this.field_146289_q.func_78276_b(title, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, 7, 4210752);
		String amount = site22(site23(site24(site25(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))), GuiAssemblyMachine$GuiConverterSurface.岕("")), getStatus())); 
		this.field_146289_q.func_78276_b(amount, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(amount) / 2, 22 + yAdd, 4210752);
		String rate = site26(site27(site28(site29(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))), GuiAssemblyMachine$GuiConverterSurface.岕("")), this.solarwindPanel.generateWatts > 0.0F ? site30(site31(site32(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(this.solarwindPanel.generateWatts)), GuiAssemblyMachine$GuiConverterSurface.岕(""))) : GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
		this.field_146289_q.func_78276_b(rate, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(rate) / 2, 11 + yAdd, 4210752);
		
		float sunEff = site33((site34(this.solarwindPanel) - 1.0F) * 1000.0F) / 10.0F;
		String sunEfficiency = site35(site36(site37(site38(site39(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))), GuiAssemblyMachine$GuiConverterSurface.岕("")), sunEff), GuiAssemblyMachine$GuiConverterSurface.岕("")));
		this.field_146289_q.func_78276_b(sunEfficiency, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(sunEfficiency) / 2, 33 + yAdd, 4210752);
		
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")), 8, this.field_147000_g - 94, 4210752);
	}
	
	private String getStatus()
	{
		if(site40(this.solarwindPanel, 0))
			return site41(site42(site43(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
		else if(!site44(this.solarwindPanel).func_72935_r())
			return site45(site46(site47(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
		else if(!site48(this.solarwindPanel).func_72896_J() && !site49(this.solarwindPanel).func_72911_I())
			if(solarwindPanel.solarStrength == 0)
				return site50(site51(site52(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
			else if(solarwindPanel.solarStrength < 9)
				return site53(site54(site55(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
			else if(solarwindPanel.generateWatts > 0.0F)
				return site56(site57(site58(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
			else
				return site59(site60(site61(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
		return site62(site63(site64(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
	}

	@Override
	protected void func_146976_a(float var1, int var2, int var3) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(solarGuiTexture);

		final int j = (this.field_146294_l - this.field_146999_f) / 2;
		final int k = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(j, k, 0, 0, this.field_146999_f, this.field_147000_g);
	
		ArrayList electricWarning = new ArrayList();
		EnergyDisplayHelper.getEnergyDisplayTooltip(site65(this.solarwindPanel), site66(this.solarwindPanel), electricWarning);
		GuiSolarWind.this.electricInfoRegion.tooltipStrings = electricWarning;

		if (site67(GuiSolarWind.this.solarwindPanel) > 0.0F)
			this.func_73729_b(j + 83, k + 24, 176, 0, 11, 10);

		if (GuiSolarWind.this.solarwindPanel.solarStrength > 0)
			this.func_73729_b(j + 48, k + 21, 176, 10, 16, 16);
		
		int s = site68(site69(this.solarwindPanel, 54), 54);
		
		this.func_73729_b(j + 97, k + 25, 187, 0, s, 7);
	}

	// Bootstrap methods; the call-site handles below resolve them by name.
	private static Object 鍟(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[13] == null) {
			cache[13] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type).asType(type));
		}
		return cache[13];
	}

	private static Object 瞷(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[10] == null) {
			cache[10] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[10];
	}

	private static Object 兡(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[8] == null) {
			cache[8] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),
					GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type).asType(type));
		}
		return cache[8];
	}

	private static Object 襼(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[6] == null) {
			cache[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),
					GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[6];
	}

	private static Object 䧓(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[11] == null) {
			cache[11] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),
					GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[11];
	}

	private static Object ꀑ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[12] == null) {
			cache[12] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type).asType(type));
		}
		return cache[12];
	}

	private static Object 臿(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[1] == null) {
			cache[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),
					GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[1];
	}

	private static Object 삧(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[4] == null) {
			cache[4] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),
					GuiAssemblyMachine$GuiConverterSurface.岕(""), type).asType(type));
		}
		return cache[4];
	}

	private static Object ʱ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[7] == null) {
			cache[7] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[7];
	}

	private static Object 奄(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[0];
	}

	private static Object 䫬(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[15] == null) {
			cache[15] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[15];
	}

	private static Object 到(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[3] == null) {
			cache[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),
					GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[3];
	}

	private static Object ᑣ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[2] == null) {
			cache[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),
					GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[2];
	}

	private static Object ɷ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[5] == null) {
			cache[5] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),
					GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[5];
	}

	private static Object 룃(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[9] == null) {
			cache[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),
					GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[9];
	}

	private static Object 퓬(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[16];
		}
		if (cache[14] == null) {
			cache[14] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),
					GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[14];
	}

	private static Integer site0(int p0) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type0() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType type1() {
		Class<?>[] parameters = {int.class};
		return MethodType.methodType(Integer.class, parameters);
	}

	private static Integer site1(int p0) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer site2(int p0) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer site3(int p0) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site4(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle1() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(6, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type2() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder site5(StringBuilder p0, int p1) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle2() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(8, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type3() {
		Class<?>[] parameters = {StringBuilder.class, int.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder site6(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle3() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(10, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type4() {
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder site7(StringBuilder p0, int p1) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site8(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site9(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle4() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(14, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type5() {
		Class<?>[] parameters = {StringBuilder.class, Object.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static double site10(double p0) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle5() {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(16, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type6() {
		Class<?>[] parameters = {double.class};
		return MethodType.methodType(double.class, parameters);
	}

	private static float site11(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle6() {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(18, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type7() {
		Class<?>[] parameters = {TileEntitySolarWind.class};
		return MethodType.methodType(float.class, parameters);
	}

	private static double site12(double p0) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float site13(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(handle7(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle7() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(21, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static int site14(float p0) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(handle8(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle8() {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(23, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type8() {
		Class<?>[] parameters = {float.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static String site15(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site16(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site17(StringBuilder p0, float p1) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(handle9(), MethodHandles.lookup(), "", type9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle9() {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(27, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type9() {
		Class<?>[] parameters = {StringBuilder.class, float.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder site18(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site19(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean site20(TileEntitySolarWind p0, int p1) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle10() {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(31, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type10() {
		Class<?>[] parameters = {TileEntitySolarWind.class, int.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static String site21(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(handle11(), MethodHandles.lookup(), "", type11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle11() {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(33, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type11() {
		Class<?>[] parameters = {TileEntitySolarWind.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static String site22(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site23(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site24(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site25(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site26(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site27(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site28(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site29(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site30(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site31(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site32(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int site33(float p0) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.site(handle8(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float site34(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.site(handle12(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle12() {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(47, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static String site35(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site36(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site37(StringBuilder p0, float p1) {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50, Linkage.site(handle9(), MethodHandles.lookup(), "", type9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(50, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site38(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(51, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site39(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage.keep(52, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(52, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean site40(TileEntitySolarWind p0, int p1) {
		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage.keep(53, Linkage.site(handle10(), MethodHandles.lookup(), "", type10()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(53, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site41(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage.keep(54, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(54, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site42(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(55, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site43(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage.keep(56, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(56, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static World site44(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.site(handle13(), MethodHandles.lookup(), "", type12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(57, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle13() {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(58, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(58, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type12() {
		Class<?>[] parameters = {TileEntitySolarWind.class};
		return MethodType.methodType(World.class, parameters);
	}

	private static String site45(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage.keep(59, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(59, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site46(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage.keep(60, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(60, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site47(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage.keep(61, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(61, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static World site48(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage.keep(62, Linkage.site(handle13(), MethodHandles.lookup(), "", type12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(62, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static World site49(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage.keep(63, Linkage.site(handle13(), MethodHandles.lookup(), "", type12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(63, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site50(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage.keep(64, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(64, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site51(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage.keep(65, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(65, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site52(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage.keep(66, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(66, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site53(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(67);
		if (linked == null) {
			try {
				linked = Linkage.keep(67, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(67, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site54(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage.keep(68, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(68, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site55(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage.keep(69, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(69, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site56(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(70);
		if (linked == null) {
			try {
				linked = Linkage.keep(70, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(70, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site57(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(71);
		if (linked == null) {
			try {
				linked = Linkage.keep(71, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(71, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site58(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(72);
		if (linked == null) {
			try {
				linked = Linkage.keep(72, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(72, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site59(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(73);
		if (linked == null) {
			try {
				linked = Linkage.keep(73, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(73, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site60(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(74);
		if (linked == null) {
			try {
				linked = Linkage.keep(74, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(74, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site61(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(75);
		if (linked == null) {
			try {
				linked = Linkage.keep(75, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(75, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String site62(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(76);
		if (linked == null) {
			try {
				linked = Linkage.keep(76, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(76, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site63(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(77);
		if (linked == null) {
			try {
				linked = Linkage.keep(77, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(77, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder site64(StringBuilder p0, Object p1) {
		Linkage linked = Linkage.cells.get(78);
		if (linked == null) {
			try {
				linked = Linkage.keep(78, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(78, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float site65(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage.keep(79, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(79, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float site66(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage.keep(80, Linkage.site(handle7(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(80, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float site67(TileEntitySolarWind p0) {
		Linkage linked = Linkage.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage.keep(81, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(81, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int site68(int p0, int p1) {
		Linkage linked = Linkage.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage.keep(82, Linkage.site(handle14(), MethodHandles.lookup(), "", type13()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(82, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle14() {
		Linkage linked = Linkage.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage.keep(83, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(83, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(83, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type13() {
		Class<?>[] parameters = {int.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static int site69(TileEntitySolarWind p0, int p1) {
		Linkage linked = Linkage.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage.keep(84, Linkage.site(handle15(), MethodHandles.lookup(), "", type14()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(84, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle15() {
		Linkage linked = Linkage.cells.get(85);
		if (linked == null) {
			try {
				linked = Linkage.keep(85, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(85, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(85, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type14() {
		Class<?>[] parameters = {TileEntitySolarWind.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	// Keeps the first linkage result (call site, handle or error) of each cell.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(86);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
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

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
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
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it.
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
