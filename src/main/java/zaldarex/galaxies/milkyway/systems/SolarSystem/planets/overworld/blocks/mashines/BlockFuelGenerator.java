/*
 * Defines a machine block that places a TileEntityFuelGenerator, chooses each face's icon from the
 * block metadata, sets its facing from the placer's yaw, turns it with a wrench, opens a GUI when
 * used, and supplies tooltip text. The low two metadata bits (mask 3) hold the facing 0 to 3, and
 * bits 4 and 8 (mask 12) hold a variant; only variant 0 gets a tile entity. Texture names, the
 * render type and the description are built through private static helpers. On first use, each
 * helper links a call site and stores it, or the linkage error, in its own slot of the shared
 * Linkage.cells array. Slots 0 to 28 each belong to exactly one helper.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc.IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Implements IBlockShiftDesc so the item form can show the text from getDescription and
 * getShiftDescription; showDescription enables this for every meta.
 */
public class BlockFuelGenerator extends BlockTileGC implements IBlockShiftDesc {

	/**
	 * Item damage for the creative-tab stack. Its variant bits (0 & 12 = 0) are the ones
	 * createTileEntity needs to return a generator.
	 */
	public static final int FUEL_GENERATOR_METADATA = 0;
	private IIcon iconMachineSide;
	private IIcon iconOutput;
	private IIcon iconFuelOutput;
	/**
	 * Two numbered icons registered in one loop. Slot 0 goes on the face picked by the meta/side
	 * table and slot 1 on side meta+3.
	 */
	private IIcon[] iconFuelGenerator = new IIcon[2];

	/**
	 * The texture name is GalacticraftCore.TEXTURE_PREFIX followed by assetName, joined through
	 * appendB, then appendA, then buildStringA, innermost call first; assetName is also passed to
	 * func_149663_c.
	 */
	public BlockFuelGenerator(String assetName) {
		super(GCBlocks.machine);
		this.func_149711_c(1.0f);
		this.func_149672_a(Block.field_149777_j);
		func_149658_d(buildStringA(appendA(appendB(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), assetName)));
		this.func_149663_c(assetName);

	}

	/**
	 * Reads the tile and calls onDestroy before the superclass handling runs, so the tile is
	 * reached while it still sits at this position; tiles that are not IMultiBlock are passed
	 * straight to super.
	 */
	@Override
	public void func_149749_a(World par1World, int par2, int par3, int par4, Block par5, int par6)
	{
		final TileEntity tile = par1World.func_147438_o(par2, par3, par4);

		if (tile instanceof IMultiBlock)
		{
			((IMultiBlock) tile).onDestroy(tile);
		}

		super.func_149749_a(par1World, par2, par3, par4, par5, par6);
	}

	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Delegates to the renderType helper with the mod proxy and this block; the linked call site
	 * produces the int.
	 */
	@Override
	public int func_149645_b() {
		return renderType(ZaldaRex.proxy, this);
	}

	@Override
	public void func_149651_a(IIconRegister par1IconRegister) {
		// The top and bottom icon goes in the inherited field_149761_L, which func_149691_a
		// returns for sides 0 and 1; the next three icons also use the Galacticraft texture
		// prefix.
		this.field_149761_L = par1IconRegister.func_94245_a(buildStringB(appendC(appendD(new StringBuilder(),
				GalacticraftCore.TEXTURE_PREFIX),
				BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
		this.iconOutput = par1IconRegister.func_94245_a(buildStringC(appendE(appendF(new StringBuilder(),
				GalacticraftCore.TEXTURE_PREFIX),
				BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
		this.iconMachineSide = par1IconRegister.func_94245_a(buildStringD(appendG(appendH(new StringBuilder(),
				GalacticraftCore.TEXTURE_PREFIX),
				BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
		this.iconFuelOutput = par1IconRegister.func_94245_a(buildStringE(appendI(appendJ(new StringBuilder(),
				GalacticraftCore.TEXTURE_PREFIX),
				BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
		// The loop index is the int argument to appendIndex, so both slots share the same prefix
		// and name pieces and differ only by their index; these two use ZaldaRex.ASSET_PREFIX
		// instead of the Galacticraft one.
		for (int ii = 0; ii < this.iconFuelGenerator.length; ++ii) {
			this.iconFuelGenerator[ii] = par1IconRegister.func_94245_a(buildStringF(appendIndex(appendK(appendL(
					new StringBuilder(),
					ZaldaRex.ASSET_PREFIX),
					BlockRocketAssembly.BlockAdvFuelLoader.㜠("")),
					ii)));
		}
	}

	@Override
	public void func_149734_b(World par1World, int par2, int par3, int par4, Random par5Random) {
		TileEntity tile = par1World.func_147438_o(par2, par3, par4);

	}

	/**
	 * World-aware icon lookup. It can return iconFuelGenerator[0] only when the tile at the
	 * position is a TileEntityFuelGenerator; otherwise it defers to func_149691_a.
	 */
	@Override
	public IIcon func_149673_e(IBlockAccess par1IBlockAccess, int x, int y, int z, int side) {
		int metadata = par1IBlockAccess.func_72805_g(x, y, z);
		int facing = metadata & 4;
		int change = (metadata & 3) + 2;

		TileEntity tileEntity = par1IBlockAccess.func_147438_o(x, y, z);

		// The table compares the whole metadata, so only variant 0 can match. For example,
		// metadata 1 with side 5 matches, while metadata 5 (variant 4, facing 1) matches no entry
		// and falls through.
		if ((metadata == 0 && side == 4 || metadata == 1 && side == 5 || metadata == 2 && side == 3
				|| metadata == 3 && side == 2) && tileEntity instanceof TileEntityFuelGenerator) {
			TileEntityFuelGenerator tile = (TileEntityFuelGenerator) tileEntity;
			return this.iconFuelGenerator[0];

		}

		// Fallback reads the metadata again and uses the same side and meta rules as the item and
		// inventory icon.
		return this.func_149691_a(side, par1IBlockAccess.func_72805_g(x, y, z));
	}

	/**
	 * Picks an icon from side and meta alone. The checks run in order and the first match wins.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Sides 0 and 1 always get the top/bottom icon, whatever the meta.
		if (side == 0 || side == 1) {
			return this.field_149761_L;
		} else if (meta >= 0) {
			// For meta 0, side 2 gets the output icon; for meta 1, side 3 does.
			if (side == meta + 2) {
				return this.iconOutput;
			} else if (side == meta + 3) {
				return this.iconFuelGenerator[1];
			} else if (side == ForgeDirection.getOrientation(meta + 2).getOpposite().ordinal()) {
				return this.iconFuelOutput;

			}

			else if (meta == 0 && side == 4 || meta == 1 && side == 5 || meta == 2 && side == 3
					|| meta == 3 && side == 2) {
				return this.iconFuelGenerator[0];
			}

		}

		// Any side not matched above, including every horizontal side when variant bits push meta
		// to 4 or more.
		return this.iconMachineSide;
	}

	@Override
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase,
			ItemStack par6ItemStack) {
		// Turns yaw into a quadrant 0 to 3. Yaw 90 gives 90*4/360+0.5 = 1.5, which floors to 1.
		// Yaw -90 gives -0.5, which floors to -1, and -1 & 3 = 3, so the mask keeps negative yaws
		// in range.
		int angle = MathHelper.func_76128_c(par5EntityLivingBase.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		int metadata = par1World.func_72805_g(par2, par3, par4);

		// Remaps the quadrant to a facing: 0 to 3, 1 and 2 stay the same, 3 to 0. Yaw 0 therefore
		// gives facing 3 and yaw 270 gives facing 0.
		switch (angle) {
		case 0:
			angle = 3;
			break;
		case 1:
			angle = 1;
			break;
		case 2:
			angle = 2;
			break;
		case 3:
			angle = 0;
			break;
		}

		// Keeps the variant bits (metadata & 12) and replaces only the facing bits, writing with
		// flag value 3.
		par1World.func_72921_c(par2, par3, par4, (metadata & 12) + angle, 3);
	}

	/**
	 * Each wrench use maps facing 0 to 3, 3 to 1, 1 to 2 and 2 to 0, so four uses step through all
	 * four facings and come back to the start. It always reports the wrench as handled.
	 */
	@Override
	public boolean onUseWrench(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer,
			int par6, float par7, float par8, float par9) {
		int metadata = par1World.func_72805_g(par2, par3, par4);
		int facing = metadata & 3;
		byte angle = 0;

		switch (facing) {
		case 0:
			angle = 3;
			break;
		case 1:
			angle = 2;
			break;
		case 2:
			angle = 0;
			break;
		case 3:
			angle = 1;
			break;
		}

		// As with placement, the variant bits survive and only the low two bits change.
		par1World.func_72921_c(par2, par3, par4, (metadata & 12) + angle, 3);
		return true;
	}

	@Override
	public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
		int metadata = world.func_72805_g(x, y, z);
		
		// The GUI is opened only on the side where field_72995_K is false, with GUI id -1 on the
		// mod instance. Both branches return true, so the click counts as handled on both sides.
		if (!world.field_72995_K) {
			entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
			return true;
		}
		
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		// Only the variant bits decide the tile. Metadata 3 (facing 3, variant 0) gives a
		// generator; metadata 4 gives 4 & 12 = 4 and no tile.
		int blockMeta = metadata & 12;
		if (blockMeta == 0) {
			return new TileEntityFuelGenerator();
		}
		return null;
	}

	public ItemStack getFuelGenerator() {
		return new ItemStack(this, 1, FUEL_GENERATOR_METADATA);
	}

	/**
	 * Lists exactly one stack, the variant-0 generator.
	 */
	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List subItems) {
		subItems.add(getFuelGenerator());
	}

	@Override
	public int func_149692_a(int meta) {
		// Drops the facing and keeps the variant, so meta 7 gives 4 and meta 3 gives 0.
		int blockMeta = meta & 12;
		return blockMeta;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
		// The picked stack's damage comes from func_149643_k at this position rather than from the
		// raw metadata.
		int metadata = func_149643_k(world, x, y, z);
		return new ItemStack(this, 1, metadata);
	}

	@Override
	public String getDescription(int meta) {
		// Built innermost-first: appendN adds the translated text, appendM adds a second string,
		// appendFloat adds GSConfigEnergy.coefficientFuelGenerator, and buildStringG turns the
		// builder into the result. The field is read on every call.
		return buildStringG(appendFloat(appendM(appendN(new StringBuilder(),
				GCCoreUtil.translate(BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))),
				BlockRocketAssembly.BlockAdvFuelLoader.㜠("")),
				GSConfigEnergy.coefficientFuelGenerator));
	}

	@Override
	public String getShiftDescription(int meta) {
		return GCCoreUtil.translate(BlockStorageModuleT3.BlockSolarWindPanel.ﺕ(""));
	}

	@Override
	public boolean showDescription(int meta) {
		return true;
	}

	/**
	 * Links slot 1 of callSites. On the first call it loads a class by name and finds a virtual
	 * method whose type is the requested type without its first parameter, the receiver. It adapts
	 * the handle to the full type with asType and caches it as a ConstantCallSite, which later
	 * calls return.
	 */
	private static Object linkVirtualB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Whichever linkVirtual method runs first creates the five-slot array that all of them
		// share.
		if (BlockFuelGenerator.callSites == null) {
			BlockFuelGenerator.callSites = new Object[5];
		}

		if (BlockFuelGenerator.callSites[1] == null) {
			final Class<?> owner = Class.forName(BlockRocketAssembly.BlockAdvFuelLoader.㜠(""));
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final MethodHandle target = lookup.findVirtual(owner, BlockRocketAssembly.BlockAdvFuelLoader.㜠(""), type.dropParameterTypes(0, 1));
			final ConstantCallSite site = new ConstantCallSite(target.asType(type));
			BlockFuelGenerator.callSites[1] = site;
		}

		return BlockFuelGenerator.callSites[1];
	}

	/**
	 * Same steps as linkVirtualB, but for slot 2 and with names supplied through
	 * BlockAssemblyMachine.BlockRecycler.
	 */
	private static Object linkVirtualC(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (BlockFuelGenerator.callSites == null) {
			BlockFuelGenerator.callSites = new Object[5];
		}

		if (BlockFuelGenerator.callSites[2] == null) {
			final Class<?> owner = Class.forName(BlockAssemblyMachine.BlockRecycler.㧘(""));
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final MethodHandle target = lookup.findVirtual(owner, BlockAssemblyMachine.BlockRecycler.㧘(""), type.dropParameterTypes(0, 1));
			final ConstantCallSite site = new ConstantCallSite(target.asType(type));
			BlockFuelGenerator.callSites[2] = site;
		}

		return BlockFuelGenerator.callSites[2];
	}

	/**
	 * Same steps as linkVirtualC, cached in slot 3.
	 */
	private static Object linkVirtualD(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (BlockFuelGenerator.callSites == null) {
			BlockFuelGenerator.callSites = new Object[5];
		}

		if (BlockFuelGenerator.callSites[3] == null) {
			final Class<?> owner = Class.forName(BlockAssemblyMachine.BlockRecycler.㧘(""));
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final MethodHandle target = lookup.findVirtual(owner, BlockAssemblyMachine.BlockRecycler.㧘(""), type.dropParameterTypes(0, 1));
			final ConstantCallSite site = new ConstantCallSite(target.asType(type));
			BlockFuelGenerator.callSites[3] = site;
		}

		return BlockFuelGenerator.callSites[3];
	}

	/**
	 * Same steps as linkVirtualB, cached in slot 4.
	 */
	private static Object linkVirtualE(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (BlockFuelGenerator.callSites == null) {
			BlockFuelGenerator.callSites = new Object[5];
		}

		if (BlockFuelGenerator.callSites[4] == null) {
			final Class<?> owner = Class.forName(BlockRocketAssembly.BlockAdvFuelLoader.㜠(""));
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final MethodHandle target = lookup.findVirtual(owner, BlockRocketAssembly.BlockAdvFuelLoader.㜠(""), type.dropParameterTypes(0, 1));
			final ConstantCallSite site = new ConstantCallSite(target.asType(type));
			BlockFuelGenerator.callSites[4] = site;
		}

		return BlockFuelGenerator.callSites[4];
	}

	/**
	 * Same steps for slot 0, with names supplied through BlockStorageModuleT3.BlockSolarWindPanel.
	 */
	private static Object linkVirtualA(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (BlockFuelGenerator.callSites == null) {
			BlockFuelGenerator.callSites = new Object[5];
		}

		if (BlockFuelGenerator.callSites[0] == null) {
			final Class<?> owner = Class.forName(BlockStorageModuleT3.BlockSolarWindPanel.ﺕ(""));
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final MethodHandle target = lookup.findVirtual(owner, BlockStorageModuleT3.BlockSolarWindPanel.ﺕ(""), type.dropParameterTypes(0, 1));
			final ConstantCallSite site = new ConstantCallSite(target.asType(type));
			BlockFuelGenerator.callSites[0] = site;
		}

		return BlockFuelGenerator.callSites[0];
	}

	/**
	 * Shared cache for the five linkVirtual methods, indexed A=0 through E=4; it starts null until
	 * one of them runs.
	 */
	private static transient volatile Object[] callSites;

	// Holds, per cell, either a linked value or the linkage error raised while linking it.
	private static final class Linkage {
		final Object value;
		final LinkageError error;

		/**
		 * Twenty-nine slots, one per helper method in this class. A slot stays null until its
		 * helper first runs.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first result stored in a slot. The value read back is that
		 * first result, so threads racing on one slot all end up using the same Linkage.
		 */
		static Linkage keep(final int index, final Object value, final LinkageError error) {
			Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
			return Linkage.cells.get(index);
		}

		/**
		 * A failed link stays failed: each later call rethrows the same stored error and does not
		 * try to link again.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Runs the bootstrap with (lookup, name, type) and checks that the result is a CallSite
		 * whose target type equals the requested type in arguments[2].
		 */
		static Object site(final MethodHandle bootstrap, final Object... arguments) {
			try {
				final Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Turns a reflective lookup failure into the matching LinkageError so it can be stored and
		 * rethrown. For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
		 * whose cause is that exception.
		 */
		static LinkageError failure(final ReflectiveOperationException thrown) {
			// A LinkageError that is already present as the cause is returned as it is, without a
			// new wrapper.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}

			// Any other kind of failure, such as ClassNotFoundException, ends up as
			// IncompatibleClassChangeError.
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
			return (LinkageError) error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
		}

		/**
		 * Rethrows any Throwable without declaring it, through the unchecked cast to T. Callers
		 * write "throw Linkage.pass(t)" only so the compiler sees a throw; the method never
		 * returns.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
			throw (T) t;
		}
	}

	/**
	 * Turns a builder into a String through the call site in slot 0, using the bootstrap handle
	 * from slot 1.
	 */
	private static String buildStringA(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(0);

		// Linking happens on first use only. A LinkageError from site is stored as well, so every
		// later call fails the same way.
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}

		try {
			// invokeExact needs the exact static shape (StringBuilder)String that buildStringType
			// gives; the String cast is part of that shape. Any other cast or argument type would
			// raise WrongMethodTypeException.
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			// Exceptions thrown by the linked target pass out unchanged instead of being wrapped.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finds a static method in this class with the three-argument type from bootstrapType and
	 * caches it in slot 1. bootstrapAppend, bootstrapRenderType, bootstrapIndex and bootstrapFloat
	 * repeat this lookup into slots 3, 6, 21 and 26.
	 */
	private static MethodHandle bootstrapString() {
		Linkage linked = Linkage.cells.get(1);

		if (linked == null) {
			try {
				// Reflective failures go through Linkage.failure so the slot always stores a
				// LinkageError.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockFuelGenerator.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				linked = Linkage.keep(1, null, Linkage.failure(failure));
			} catch (final LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle) linked.get();
	}

	/**
	 * The bootstrap takes the lookup as a plain Object, then a String and a MethodType, matching
	 * the three arguments passed to Linkage.site.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	/**
	 * Must match the invokeExact call in every buildString helper, since site rejects any target
	 * whose type differs.
	 */
	private static MethodType buildStringType() {
		return MethodType.methodType(String.class, new Class<?>[] { StringBuilder.class });
	}

	/**
	 * Appends a String through the call site in slot 2 and returns the builder, which lets the
	 * helpers nest. Nested calls run innermost first, so appendB appends before appendA.
	 */
	private static StringBuilder appendA(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(2);

		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Shared bootstrap handle, in slot 3, for every String-append helper; each of those helpers
	 * still links its own call site in its own slot.
	 */
	private static MethodHandle bootstrapAppend() {
		Linkage linked = Linkage.cells.get(3);

		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockFuelGenerator.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				linked = Linkage.keep(3, null, Linkage.failure(failure));
			} catch (final LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle) linked.get();
	}

	/**
	 * The (StringBuilder, String) shape that every String-append helper passes to invokeExact.
	 */
	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, String.class });
	}

	private static StringBuilder appendB(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(4);

		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Returns the render type through slot 5. The (int) cast and the (CommonProxy, Block)
	 * arguments must match renderTypeType exactly.
	 */
	private static int renderType(final CommonProxy obj, final Block par1) {
		Linkage linked = Linkage.cells.get(5);

		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapRenderType(), MethodHandles.lookup(), "", renderTypeType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(obj, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapRenderType() {
		Linkage linked = Linkage.cells.get(6);

		if (linked == null) {
			try {
				linked = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockFuelGenerator.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				linked = Linkage.keep(6, null, Linkage.failure(failure));
			} catch (final LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle) linked.get();
	}

	/**
	 * Exact shape for renderType: proxy and block in, primitive int out.
	 */
	private static MethodType renderTypeType() {
		return MethodType.methodType(int.class, new Class<?>[] { CommonProxy.class, Block.class });
	}

	/**
	 * Same as buildStringA, but in slot 7; it finishes the top/bottom icon name.
	 */
	private static String buildStringB(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(7);

		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}

		try {
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * String append in slot 8, used for the second piece of the top/bottom icon name.
	 */
	private static StringBuilder appendC(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(8);

		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * String append in slot 9; it runs first on the empty builder for the top/bottom icon, adding
	 * the texture prefix.
	 */
	private static StringBuilder appendD(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(9);

		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finishes the output icon name, slot 10.
	 */
	private static String buildStringC(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(10);

		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}

		try {
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 11, second piece of the output icon name.
	 */
	private static StringBuilder appendE(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(11);

		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 12, adds the prefix for the output icon.
	 */
	private static StringBuilder appendF(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(12);

		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finishes the machine-side icon name, slot 13.
	 */
	private static String buildStringD(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(13);

		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}

		try {
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 14, second piece of the machine-side name.
	 */
	private static StringBuilder appendG(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(14);

		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 15, adds the prefix for the machine-side name.
	 */
	private static StringBuilder appendH(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(15);

		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finishes the fuel-output icon name, slot 16.
	 */
	private static String buildStringE(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(16);

		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}

		try {
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 17, second piece of the fuel-output name.
	 */
	private static StringBuilder appendI(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(17);

		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 18, adds the prefix for the fuel-output name.
	 */
	private static StringBuilder appendJ(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(18);

		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finishes each numbered icon name in the loop, slot 19. It is linked on the first pass and
	 * reused on the second.
	 */
	private static String buildStringF(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(19);

		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}

		try {
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Appends an int through slot 20 with the bootstrap from slot 21. The argument stays a
	 * primitive int so it matches appendIndexType under invokeExact.
	 */
	private static StringBuilder appendIndex(final StringBuilder sb, final int par1) {
		Linkage linked = Linkage.cells.get(20);

		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapIndex(), MethodHandles.lookup(), "", appendIndexType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapIndex() {
		Linkage linked = Linkage.cells.get(21);

		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(BlockFuelGenerator.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				linked = Linkage.keep(21, null, Linkage.failure(failure));
			} catch (final LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle) linked.get();
	}

	/**
	 * An int parameter, not Integer; a boxed argument would not match under invokeExact.
	 */
	private static MethodType appendIndexType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, int.class });
	}

	/**
	 * Slot 22, adds the name piece that comes after the asset prefix in the numbered icon names.
	 */
	private static StringBuilder appendK(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(22);

		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 23, adds ZaldaRex.ASSET_PREFIX first for the numbered icons.
	 */
	private static StringBuilder appendL(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(23);

		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finishes the description string, slot 24.
	 */
	private static String buildStringG(final StringBuilder sb) {
		Linkage linked = Linkage.cells.get(24);

		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrapString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}

		try {
			return (java.lang.String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Appends a float through slot 25 with the bootstrap from slot 26; the float parameter fixes
	 * the exact type that invokeExact checks.
	 */
	private static StringBuilder appendFloat(final StringBuilder sb, final float par1) {
		Linkage linked = Linkage.cells.get(25);

		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(bootstrapFloat(), MethodHandles.lookup(), "", appendFloatType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapFloat() {
		Linkage linked = Linkage.cells.get(26);

		if (linked == null) {
			try {
				linked = Linkage.keep(26, MethodHandles.lookup().findStatic(BlockFuelGenerator.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				linked = Linkage.keep(26, null, Linkage.failure(failure));
			} catch (final LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}

		return (java.lang.invoke.MethodHandle) linked.get();
	}

	/**
	 * Shape (StringBuilder, float)StringBuilder, matching the call in appendFloat.
	 */
	private static MethodType appendFloatType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, float.class });
	}

	/**
	 * Slot 27, adds the second description piece after the translated text.
	 */
	private static StringBuilder appendM(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(27);

		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 28, the last slot; it runs first in getDescription, putting the translated text into
	 * the empty builder.
	 */
	private static StringBuilder appendN(final StringBuilder sb, final String par1) {
		Linkage linked = Linkage.cells.get(28);

		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}

		try {
			return (java.lang.StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, par1);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}

	}
}
