/*
 * A Minecraft block with three metadata variants, each with its own icon. It appears in the mod's
 * blocks creative tab, takes its metadata from the placing stack and reports itself as
 * terraformable and, for metadata 3 and 4, as valuable. Metadata 3 drops `MarsItems.marsItemBasic`
 * rather than the block itself. Icon-name building and the drop-count draw go through
 * method-handle call sites. Each helper links its site once through a bootstrap method, stores the
 * site or the linkage error in a shared atomic cell, and invokes that site's target on every later
 * call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.phobos.blocks;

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

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PhobosBlocks extends Block implements ITerraformableBlock, IDetectableResource {
	
	/**
	 * The length of this array, 3, sizes `textures`. That length sets how many variants are listed
	 * and which metadata values get their own icon.
	 */
	public static String[] metadata = new String[] { 
			PhobosBlocks$2.췖(""),
			PhobosBlocks$2.췖(""),
			PhobosBlocks$2.췖("")
			};
	
	/**
	 * Indexed by metadata and filled in `func_149651_a`. Until registration runs, every slot is
	 * null.
	 */
	protected IIcon[] textures;

    // call sites created by the bootstrap methods, one slot per bootstrap
    private static transient volatile Object[] callSites;

    public PhobosBlocks() {
        super(Material.field_151576_e);
	    // Sized here, before any icon registration, so `func_149651_a` can write indexes 0 to 2
	    // without reallocating.
	    textures = new IIcon[PhobosBlocks.metadata.length];
        this.func_149663_c(PhobosBlocks$0.ꀺ(""));
        this.func_149711_c(2.0F);
        // Harvest level 2 for the tool class named by the string argument.
        this.setHarvestLevel(PhobosBlocks$0.ꀺ(""), 2);
        this.func_149658_d(PhobosBlocks$0.ꀺ(""));
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        // The same static tab object is returned for every variant.
        return GSCreativeTabs.GSBlocksTab;
    }


    public boolean isTerraformable(World world, int x, int y, int z) {
        // Returns true for any position in any world; the coordinates are ignored.
        return true;
    }
    
    @Override
    public int func_149692_a(int meta) {
        // Metadata 3 maps to 0 and every other value passes through, so 2 gives 2. For 3 the
        // dropped item is the Mars item, so this 0 is that item's damage value, not a block
        // variant.
        if (meta == 3) return 0;

        return meta;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {
        // The stack's damage value becomes the placed block's metadata, so placing the stack
        // listed with damage 2 yields metadata 2.
        world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister) {
    	// The superclass registration runs first; the three lookups below then fill `textures`.
    	super.func_149651_a(iconRegister);
        textures[0] = iconRegister.func_94245_a(build(append(append2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PhobosBlocks$2.췖(""))));
        textures[1] = iconRegister.func_94245_a(build3(append4(append5(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PhobosBlocks$2.췖(""))));
        textures[2] = iconRegister.func_94245_a(build6(append7(append8(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PhobosBlocks$2.췖(""))));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Metadata outside 0 to 2, such as 3, 4 or a negative value, falls back to `textures[0]`.
        // The side argument never changes the result.
        if (meta >= 0 && meta < textures.length) {
            return textures[meta];
        } else {
            return textures[0];
        }
    }

   
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // One stack per texture, with damages 0, 1 and 2. Metadata 3 and 4 are never listed.
        for (int i = 0; i < textures.length; i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }


    public Item func_149650_a(int meta, Random random, int fortune) {
        // Only metadata 3 swaps the drop to the Mars item. Every other value drops this block's
        // own item, with damage chosen by `func_149692_a`.
        if (meta == 3) {
            return MarsItems.marsItemBasic;
        } else {
            return Item.func_150898_a(this);
        }
    }

    @Override
    public int quantityDropped(int metadata, int fortune, Random random) {
        if (metadata == 3) {
            // The count is 1 plus whatever the linked (`Random`, `int`) call returns for bound 2.
            return 1 + nextInt(random, 2);
        } else {
            return 1;
        }
    }


    @Override
    public boolean isValueable(int meta) {
        // Values 3 and 4 count as valuable and all others do not. Value 4 has no listed variant
        // and no icon of its own.
        switch (meta) {
            case 3:
                return true;
            case 4:
                return true;
            default:
                return false;
        }
    }

    // Bootstrap methods; they are looked up by name, so their names stay as compiled
    private static Object 骓(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The shared array is created on the first call to any of the three bootstraps. Each
        // bootstrap owns one fixed slot: this one slot 2, `ꤽ` slot 0 and `뺇` slot 1.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            // The class and method names come from string calls. The receiver parameter is dropped
            // for `findVirtual`, and `asType` adapts the handle back to the full requested type.
            // The `lookup` and `name` arguments are not used.
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(PhobosBlocks$1.ᅭ("")),
                    PhobosBlocks$1.ᅭ(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

    /**
     * Same pattern as `骓`, but it caches in slot 0 and takes its class and method names from
     * `PhobosBlocks$3`.
     */
    private static Object ꤽ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(PhobosBlocks$3.顀("")),
                    PhobosBlocks$3.顀(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Same pattern as `骓`, but it caches in slot 1.
     */
    private static Object 뺇(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(PhobosBlocks$1.ᅭ("")),
                    PhobosBlocks$1.ᅭ(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[1];
    }

    private static String build(StringBuilder builder) {
        // Cell 0 holds this helper's call site. On the first call the site is linked and stored,
        // and later calls reuse it. A `LinkageError` is stored too, so every later call rethrows
        // that same error instead of retrying.
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0, Linkage$.site(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            // `invokeExact` needs the exact type (StringBuilder)String. The cast to `String`
            // supplies it, and `Linkage$.site` has already checked that the target has that type.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            // Whatever the target throws, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle buildHandle() {
        // Cell 1 caches the bootstrap handle shared by `build`, `build3` and `build6`. A
        // reflective lookup failure is turned into a `LinkageError` and cached, so lookups run at
        // most once.
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // This matches the (Object, String, MethodType) → Object signature that the three
        // bootstrap methods declare.
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType buildType() {
        // Passed as `arguments[2]` to `Linkage$.site`, where the returned target must have exactly
        // this type.
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder append(StringBuilder builder, String str) {
        // Cell 2. This follows the `build` pattern, with type (StringBuilder, String)StringBuilder
        // and a bootstrap from `appendHandle`.
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2, Linkage$.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, str);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle appendHandle() {
        // Cell 3 caches the bootstrap handle shared by all five append helpers.
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(3, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder append2(StringBuilder builder, String str) {
        // Cell 4 gives this helper a call site separate from `append`'s, though both use the same
        // bootstrap handle.
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4, Linkage$.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, str);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String build3(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5, Linkage$.site(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder append4(StringBuilder builder, String str) {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6, Linkage$.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, str);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder append5(StringBuilder builder, String str) {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7, Linkage$.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, str);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String build6(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8, Linkage$.site(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder append7(StringBuilder builder, String str) {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9, Linkage$.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, str);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder append8(StringBuilder builder, String str) {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10, Linkage$.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, str);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int nextInt(Random receiver, int bound) {
        // Cell 11 holds this site and cell 12 its bootstrap handle. The cells in use across the
        // class run from 0 to 12.
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11, Linkage$.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        try {
            // The `(int)` cast and the (Random, int) arguments make the call type match
            // `nextIntType` exactly, as `invokeExact` requires.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, bound);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle nextIntHandle() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(12, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType nextIntType() {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    // Caches each linked call site (or the linkage error) once per cell
    private static final class Linkage$ {
        /**
         * Thirteen cells, one for each helper and handle getter from cell 0 to 12. A null cell
         * means that entry has not been linked yet.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(13);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // The first writer wins. When two threads race, both return the instance already in
            // the cell, so every caller sees the same site or the same error.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // The stored error instance itself is thrown every time, so callers see the
                // failure from the first link attempt.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // `arguments` are (lookup, name, type), so `arguments[2]` is the expected call
                // type.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // A site whose target type differs from the requested one is rejected here, before
                // any `invokeExact` could fail on it.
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
            // A cause that is already a `LinkageError` is returned as is. Otherwise the exception
            // type picks the error: for example, a `NoSuchMethodException` with no cause becomes a
            // `NoSuchMethodError` whose cause is that exception. Types not matched below become
            // `IncompatibleClassChangeError`.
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

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast lets any `Throwable` escape without being declared. The return
            // type lets callers write `throw pass(...)`, yet the method never returns normally.
            throw (T) thrown;
        }
    }
    
}
