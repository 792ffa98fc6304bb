/*
 * Defines a Galacticraft terraformable, detectable block with five metadata variants named by the
 * metadata array. Each variant gets its own texture slot, drop item, drop count and creative-tab
 * stack. Several calls, namely the random rolls behind drop counts and the string building for
 * texture paths, go through private helpers. Each helper links a CallSite once through a bootstrap
 * method handle, caches it in the shared Linkage.cells array, and then invokes its target. A
 * failed link is cached as well and rethrown on every later call, so linking is never retried.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.venus.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class VenusBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
  /**
   * The position of each entry is its metadata value, 0 to 4; textures, the icon loop and the
   * creative-tab list all take their size from this array.
   */
  public static String[] metadata = {VenusBlocks$0.씯(""), VenusBlocks$0.씯(""), VenusBlocks$0.씯(""), VenusBlocks$0.씯(""), VenusBlocks$0.씯("")};

  /**
   * Sized from metadata, so any meta in 0..4 indexes a valid slot; func_149651_a fills it.
   */
  protected IIcon[] textures = new IIcon[metadata.length];

  // Cache of the call sites created by the bootstrap methods below
  private static transient volatile Object[] callSites;

   public VenusBlocks()
   {
 		super(Material.field_151576_e);
 		this.func_149663_c(VenusBlocks$0.씯(""));
 		this.func_149711_c(3.0F);
 		this.func_149672_a(field_149769_e);
 		// Sets harvest level 2 for the tool class given by the decoded first argument.
 		setHarvestLevel(VenusBlocks$0.씯(""), 2);
 		this.func_149658_d(VenusBlocks$0.씯(""));
 	}

 	@Override
    public int func_149692_a(int meta)
    {
      // Maps meta 2 to 9, 3 to 0 and 4 to 13; meta 0, 1 and any other value pass through
      // unchanged.
      if (meta == 2)
		{
			return 9;
		}
		else if (meta == 3)
		{
			return 0;
		}
		else if (meta == 4)
		{
			return 13;
		}
    	return meta;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
      // Copies the placed stack's func_77960_j value into the block's metadata at the placed
      // position, so the variant in the stack carries into the world.
      world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

    @Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

    public boolean isTerraformable(World world, int x, int y, int z)
	{
		return true;
	}

    @Override
	public Item func_149650_a(int metadata, Random rand, int fortune)
	{
		// Metas 0, 1 and any unknown value return the item given by Item.func_150898_a for this
		// block; 2 and 4 share GSItems.BasicItems.
		switch (metadata)
		{
			case 0:
			{
				return Item.func_150898_a(this);
			}
			case 1:
			{
				return Item.func_150898_a(this);
			}
			case 2:
			{
				return GSItems.BasicItems;
			}
			case 3:
			{
				return Items.field_151045_i;
			}
			case 4:
			{
				return GSItems.BasicItems;
			}
			default:
			{
				return Item.func_150898_a(this);
			}
		}
  	}

	@Override
	public int quantityDropped(int metadata, int fortune, Random random) {

		switch (metadata) {
		case 0:
			return 1;
		case 1:
			return 1;
		case 2:
			// Both roll ranges grow with fortune: fortune 0 passes 3 to randomRollB, fortune 2
			// passes 9, while randomRoll always gets 2.
			return 2 + randomRoll(random, 2) + randomRollB(random, 3 * (fortune + 1));
		case 3:
			// Same fortune scaling as case 2, added to a base of 1 rather than 2.
			return 1 + randomRollC(random, 3 * (fortune + 1));
		case 4:
			return 1;
		default:
			return 1;
		}
	}

    @Override
	public void func_149651_a(IIconRegister par1IconRegister) {
		// The super call runs first, then every variant slot is filled.
		super.func_149651_a(par1IconRegister);
		for (int i = 0; i < VenusBlocks.metadata.length; ++i) {
			// Builds the icon name as ASSET_PREFIX, then a decoded constant, then the variant name
			// passed through stringSite, each appended in that order before toStringSite produces
			// the final String.
			textures[i] = par1IconRegister.func_94245_a(toStringSite(appendSiteC(appendSiteB(appendSite(new StringBuilder(), ZaldaRex.ASSET_PREFIX), VenusBlocks$0.씯("")), stringSite(VenusBlocks.metadata[i]))));
		}
	}

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
    	// Out-of-range metadata falls back to the first texture: meta 7 or -1 both give
    	// textures[0].
    	if (meta < 0 || meta >= textures.length)
    		return textures[0];
        return textures[meta];
    }

    @Override
   	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List list)
   	{
    	// Adds one stack per variant, five in all, with stack metadata equal to the loop index.
    	for (int meta = 0; meta < textures.length; ++meta) {
    		list.add(new ItemStack(par1, 1, meta));
    	}
   	}

    @Override
    public boolean isValueable(int meta) {
		// Only variants 2 and 3 report as valuable; every other meta returns false.
		if (meta == 2 || meta == 3) {
			return true;
		} else {
			return false;
		}
	}

    public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face)

	{
		return false;
	}

	/**
	 * On first use, cell 0 is filled with the CallSite built by the handle from bootstrapHandle0;
	 * later calls go straight to invokeExact.
	 */
	private static int randomRoll(Random random, int range) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError error) {
				// A linkage failure is stored in the cell, so linked.get() rethrows the same error
				// on every later call.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the exact (Random,int)int signature, hence the int cast;
			// Linkage.site has already checked that the target type equals randomIntType().
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, range);
		} catch (Throwable thrown) {
			// Rethrows any throwable unchanged, checked or not, without wrapping it.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Looks up a virtual method by decoded class and method names. Dropping parameter 0 removes
	 * the receiver from the requested type, and asType adapts the handle back to the full type.
	 * Example: for (Random,int)int, the lookup searches for a method taking (int) and returning
	 * int on a Random-compatible receiver.
	 */
	private static Object bootstrapSlot0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Created lazily with four slots, one for each bootstrapSlot method.
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(VenusBlocks$2.칅("")),
					VenusBlocks$2.칅(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		// Returns the cached ConstantCallSite, so every later request for this slot reuses the
		// same target.
		return callSites[0];
	}

	/**
	 * Same scheme as bootstrapSlot0, using slot 1 and names decoded through VenusBlocks$0.
	 */
	private static Object bootstrapSlot1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(VenusBlocks$0.씯("")),
					VenusBlocks$0.씯(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Same scheme using slot 2 and names from VenusBlocks$1.
	 */
	private static Object bootstrapSlot2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(VenusBlocks$1.䓟("")),
					VenusBlocks$1.䓟(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Same scheme using slot 3 and names from VenusBlocks$3.
	 */
	private static Object bootstrapSlot3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(VenusBlocks$3.韦("")),
					VenusBlocks$3.韦(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[3];
	}

	/**
	 * Finds a static VenusBlocks method with the bootstrap shape and caches the handle in cell 1.
	 * The roll helpers in cells 0, 2 and 3 all share it.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				// Reflective exceptions are converted into LinkageErrors so they can be cached and
				// rethrown like any other link failure.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Matches the (Object,String,MethodType)Object signature of the bootstrapSlot methods exactly,
	 * which findStatic requires.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType randomIntType() {
		Class<?>[] parameters = {Random.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Same as randomRoll but cached in cell 2, so this call site is linked independently of the
	 * other rolls.
	 */
	private static int randomRollB(Random random, int range) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, range);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Same as randomRoll but cached in cell 3.
	 */
	private static int randomRollC(Random random, int range) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, range);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Links through bootstrapHandle2 into cell 9. It returns the StringBuilder so that calls can
	 * nest in func_149651_a.
	 */
	private static StringBuilder appendSite(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Links through bootstrapHandle3 into cell 10 with a (String)String target.
	 */
	private static String stringSite(String text) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", stringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Links through bootstrapHandle1 into cell 4 and turns the finished builder into the icon
	 * name.
	 */
	private static String toStringSite(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Shares bootstrapHandle2 with appendSite but keeps its own call site in cell 8.
	 */
	private static StringBuilder appendSiteB(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Third user of bootstrapHandle2, with its call site cached in cell 6.
	 */
	private static StringBuilder appendSiteC(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Caches its handle in cell 5 and is used only by toStringSite.
	 */
	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType toStringType() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Caches its handle in cell 7 and is shared by the three append helpers.
	 */
	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendType() {
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Caches its handle in cell 11 and is used by stringSite.
	 */
	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType stringType() {
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(String.class, parameters);
	}

	// Lazily links call sites and bootstrap handles once and remembers the result or the linkage failure
	private static final class Linkage {
		/**
		 * Twelve cells. Call sites use 0, 2 and 3 for the rolls, 4 for toString, 6, 8 and 9 for
		 * the appends, and 10 for stringSite. Bootstrap handles use 1, 5, 7 and 11.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
		/**
		 * Either the linked CallSite or MethodHandle, or null when error is set.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet lets only the first writer install its Linkage. Re-reading the cell
			// means racing threads all get that same winner, even if their own result differed.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Rethrows the stored error on every call instead of retrying the link.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// The arguments are the lookup, the name and the expected MethodType, in that
				// order.
				Object made = bootstrap.invokeWithArguments(arguments);
				// A bootstrap result that is not a CallSite is rejected before it can be cached.
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The target type must equal the requested type exactly, which the callers'
				// invokeExact relies on.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				// Non-Error throwables, including the checked exceptions the bootstrapSlot methods
				// declare, become a BootstrapMethodError, which keep then caches.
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
			// If the cause is already a LinkageError, it is returned as is.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// IncompatibleClassChangeError is the default; the checks below replace it with a more
			// specific error by exception type. Example: a NoSuchMethodException with no cause
			// becomes a NoSuchMethodError whose cause is that exception.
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

		/**
		 * The unchecked cast to T lets a checked throwable escape without being declared.
		 * Declaring a RuntimeException return lets callers write throw pass(...), though the
		 * method never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
