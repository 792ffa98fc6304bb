/*
 * A block with six variants chosen by block metadata, where each meta value indexes the metadata
 * array for its icon and creative-menu stack. Placing a block copies the stack's value into the
 * world meta, and the drop methods read that meta back: variants 3 and 4 yield other items, while
 * the rest drop the block itself. Four static link methods lazily fill bootstrapCache with
 * constant call sites bound to virtual methods found by class and method name. The nested Linkage
 * class stores per-slot linkage outcomes and turns reflective failures into linkage errors.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.europa.blocks;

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
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class EuropaBlocks extends Block implements ITerraformableBlock {

	/**
	 * Six entries; this length sets the size of textures, and through it the number of icons and
	 * creative stacks, so valid meta values run from 0 to 5.
	 */
	public static String metadata[] =
	  { EuropaBlockUnderwaterGeyser$EuropaBlocks.群(""),
	    EuropaBlockUnderwaterGeyser$EuropaBlocks.群(""),
	    EuropaBlockUnderwaterGeyser$EuropaBlocks.群(""),
	    EuropaBlockUnderwaterGeyser$EuropaBlocks.群(""),
	    EuropaBlockUnderwaterGeyser$EuropaBlocks.群(""),
	    EuropaBlockUnderwaterGeyser$EuropaBlocks.群("") };
	/**
	 * One icon per metadata entry at the same index; entries stay null until func_149651_a runs.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];

	/**
	 * Configures the block through inherited setters, using strings from calls into
	 * EuropaBlockGeyzer$EuropaBlockGeyzer; setHarvestLevel gives the requested tool class level 3.
	 */
	public EuropaBlocks() {
		super(Material.field_151576_e);

		this.func_149663_c(EuropaBlockGeyzer$EuropaBlockGeyzer.㠔(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(EuropaBlockGeyzer$EuropaBlockGeyzer.㠔(""),
				3);
		this.func_149658_d(EuropaBlockGeyzer$EuropaBlockGeyzer.㠔(""));

	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Galacticraft's terraforming check accepts every position, whatever the meta.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}

	/**
	 * Meta 3 yields Items.field_151166_bC, meta 4 yields GCItems.basicItem, and any other meta
	 * yields this block's own item.
	 */
	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		return meta == 3 ? Items.field_151166_bC : meta == 4 ? GCItems.basicItem : Item.func_150898_a(this);
	}

	/**
	 * Pairs with func_149650_a: meta 3 maps to 0 and meta 4 to 2, while other metas pass through
	 * unchanged, so a dropped block keeps its variant.
	 */
	@Override
	public int func_149692_a(int meta) {
		if (meta == 3)
			return 0;

		if (meta == 4)
			return 2;

		return meta;
	}

	/**
	 * Both special cases start at one and add random.nextInt(fortune) when fortune is positive;
	 * for example, fortune 3 gives 1 to 3 items, and fortune 0 gives exactly 1.
	 */
	@Override
    public int quantityDropped(int meta, int fortune, Random random) {
        switch (meta) {
            case 4:
                // random.nextInt(1) can only return 0, so the base count here is 1, as in case 3.
                int ret = 1 + random.nextInt(1);
                if (fortune > 0) ret += random.nextInt(fortune);
                return ret;
            case 3:
                int ret2 = 1;
                if (fortune > 0) ret2 += random.nextInt(fortune);
                return ret2;
            default:
                return 1;
        }
    }

	/**
	 * Writes the stack's func_77960_j value as the meta at the placed position, so a stack built
	 * with value i in func_149666_a places variant i.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {

		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		super.func_149651_a(register);

		// Icon i is named from the asset prefix, a fixed middle part and metadata[i], so icon
		// order follows the metadata array.
		for (int i = 0; i < metadata.length; i++) {
			this.textures[i] = register.func_94245_a(ZaldaRex.ASSET_PREFIX
					+ EuropaBlockUnderwaterGeyser$EuropaBlocks.群("") + passText(metadata[i]));
		}

	}

	/**
	 * Out-of-range meta, such as -1 or 7, falls back to the first icon instead of throwing.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		return meta >= 0 && meta < textures.length ? textures[meta] : textures[0];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {

		// Adds one stack per texture slot, giving six stacks with values 0 to 5.
		for (int i = 0; i < this.textures.length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}

	}

	private static String passText(String text) {
		return text;
	}

	// Bootstrap: binds a call site to a virtual method whose owner and name are stored encoded.
	private static Object linkGeyzer(Object look, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The cache is created on first use by whichever link method runs first; each method then
		// owns one of the four slots and fills it only once.
		if (bootstrapCache == null)
			bootstrapCache = new Object[4];

		if (bootstrapCache[0] == null)
			bootstrapCache[0] = new ConstantCallSite(
					MethodHandles.lookup()
							.findVirtual(Class.forName(EuropaBlockGeyzer$EuropaBlockGeyzer.㠔("")),
									EuropaBlockGeyzer$EuropaBlockGeyzer.㠔(""), type.dropParameterTypes(0, 1))
							.asType(type));

		return bootstrapCache[0];
	}

	private static Object linkUnderwaterGeyserA(Object look, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[4];

		if (bootstrapCache[1] == null)
			bootstrapCache[1] = new ConstantCallSite(
					MethodHandles.lookup()
							.findVirtual(Class.forName(EuropaBlockGeyzer$EuropaBlockUnderwaterGeyser.ꕛ("")),
									EuropaBlockGeyzer$EuropaBlockUnderwaterGeyser.ꕛ(""), type.dropParameterTypes(0, 1))
							.asType(type));

		return bootstrapCache[1];
	}

	private static Object linkUnderwaterGeyserB(Object look, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[4];

		if (bootstrapCache[2] == null)
			bootstrapCache[2] = new ConstantCallSite(
					MethodHandles.lookup()
							.findVirtual(Class.forName(EuropaBlockGeyzer$EuropaBlockUnderwaterGeyser.ꕛ("")),
									EuropaBlockGeyzer$EuropaBlockUnderwaterGeyser.ꕛ(""), type.dropParameterTypes(0, 1))
							.asType(type));

		return bootstrapCache[2];
	}

	private static Object linkUnderwaterGeyserC(Object look, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[4];

		if (bootstrapCache[3] == null)
			bootstrapCache[3] = new ConstantCallSite(
					MethodHandles.lookup()
							.findVirtual(Class.forName(EuropaBlockUnderwaterGeyser$EuropaBlockUnderwaterGeyser.茝("")),
									EuropaBlockUnderwaterGeyser$EuropaBlockUnderwaterGeyser.茝(""),
									type.dropParameterTypes(0, 1))
							.asType(type));

		return bootstrapCache[3];
	}

	/**
	 * Holds the call sites built by the four link methods, at indexes 0 to 3.
	 */
	private static transient volatile Object[] bootstrapCache;

	// Holds a linked value or the linkage error for each call site slot.
	private static final class Linkage {
        /**
         * Twelve slots, each set at most once through keep.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
        final Object value;
        final LinkageError error;

        Linkage(Object obj, LinkageError e) {
            this.value = obj;
            this.error = e;
        }

        /**
         * compareAndSet lets only the first stored outcome win; the method returns whatever the
         * slot holds afterwards, which may be another thread's result.
         */
        static Linkage keep(int i, Object obj, LinkageError e) {
            cells.compareAndSet(i, null, new Linkage(obj, e));
            return cells.get(i);
        }

        /**
         * A stored error is rethrown on every read, so a failed linkage keeps failing the same
         * way.
         */
        Object get() {
            if (this.error != null) throw this.error;
            return this.value;
        }

        static Object constant(MethodHandle mh, Object ... args) {
            try {
                // The bootstrap handle must take a Lookup first and at least one more argument.
                if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity of the args[2] class casts it to that class,
                // so a value of the wrong class fails here.
                return MethodHandles.identity((Class<?>)args[2]).invoke(mh.invokeWithArguments(args));
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object site(MethodHandle mh, Object ... args) {
            try {
                Object ret = mh.invokeWithArguments(args);
                if (!(ret instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The returned call site must already have exactly the requested type in args[2];
                // no adaptation is attempted.
                if (!((CallSite)ret).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return ret;
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is; otherwise the reflective type
         * is mapped, for example NoSuchMethodException becomes NoSuchMethodError, and any other
         * type becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The cast to T is erased, so checked throwables escape without being declared; the
            // RuntimeException return type lets callers write throw pass(t).
            throw (T) t;
        }
    }

}
