/*
 * Defines a terraformable block with three metadata variants. Their names, the texture folder and
 * the constructor's strings are decoded at run time by the cipher classes. Placing the block
 * writes the item stack's value into the world as metadata, and func_149692_a returns metadata
 * unchanged, so a variant keeps its number both ways. Icon registration builds each texture path
 * by passing one StringBuilder through appendPrefix, appendFolder, appendName and buildPath. Each
 * of those calls a call site that is linked once and kept in Linkage.cells, and the bootstrap
 * methods keep the sites they make in callSites.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.titan.blocks;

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

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class TitanBlocks extends Block implements ITerraformableBlock {
	
    /**
     * Each entry is one variant, and its index is the metadata value 0, 1 or 2. Its length sizes
     * textures, and through that the icon loop and the creative stack list, so adding an entry
     * adds a variant in all three places.
     */
    public static String[] metadata = new String[] {TitanBlocksCipher0.decrypt(""), TitanBlocksCipher0.decrypt(""), TitanBlocksCipher0.decrypt("")};
	/**
	 * Indexed by metadata. Entries stay null until func_149651_a has run, so func_149691_a depends
	 * on icon registration happening first.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	// call sites created by the bootstrap methods below
	private static transient volatile Object[] callSites;
	
	/**
	 * Passes Material.field_151576_e to the parent, then sets the value 3.0F and harvest level 2.
	 * The name, the harvest tool string and the texture string are each decoded by
	 * TitanBlocksCipher2 whenever a block is constructed.
	 */
	public TitanBlocks() {
		super(Material.field_151576_e);
		this.func_149663_c(TitanBlocksCipher2.decrypt(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(TitanBlocksCipher2.decrypt(""), 2);
	    this.func_149658_d(TitanBlocksCipher2.decrypt(""));
	}
	
	@SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
	
	@Override
    public boolean isTerraformable(World world, int x, int y, int z) {
        // Every position counts as terraformable, whatever the world or coordinates.
        return true;
    }
	
    @Override
    public int func_149692_a(int meta) {
        // Returns the metadata unchanged. Since func_149689_a stores the stack's func_77960_j()
        // value as metadata, a variant keeps the same number going in either direction.
        return meta;
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // Writes the placing stack's func_77960_j() value at x, y, z with flag 3. The value is not
        // checked against the three variants here.
        world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }
	
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
	// The parent registration runs first, then the loop fills one icon per variant.
	super.func_149651_a(iconRegister);
	
    	for (int i = 0; i < metadata.length; i++) {
    		// The calls run from the inside out: the asset prefix is appended first, then the
    		// decoded folder, then the variant name after toPathPart. buildPath then turns the
    		// builder into the String given to func_94245_a. Changing the nesting changes the
    		// order of the path parts.
    		textures[i] = iconRegister.func_94245_a(buildPath(appendName(appendFolder(appendPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TitanBlocksCipher2.decrypt("")), toPathPart(metadata[i]))));
    	}
    }  

	@SideOnly(Side.CLIENT)
	@Override
    public IIcon func_149691_a(int side, int meta) {
		// Metadata outside the array falls back to the first icon: meta 5 or -1 gives textures[0],
		// while meta 1 gives textures[1]. Every side gets the same icon.
		return meta < 0 || meta >= textures.length ? textures[0] : textures[meta];
    }
	
	@Override
    public void func_149666_a(Item args, CreativeTabs tab, List list) {  	
    	// Counts up to textures.length, so it adds metadata 0, 1 and 2, each as a stack of size 1
    	// built from the same Item.
    	for (int i = 0; i < textures.length; i++) {
            list.add(new ItemStack(args, 1, i));
    	}
    }

    // Bootstrap methods, found by name: each binds a call site to a virtual method whose class and name are stored encrypted.
    private static Object 覝(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The shared array is created by whichever bootstrap runs first. Each bootstrap owns one
        // slot, slot 1 here, and binds it only once.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            // findVirtual is given the call-site type minus its first parameter, because that
            // parameter is the receiver; asType then adapts the handle back to the exact call-site
            // type. For example, (StringBuilder,String)StringBuilder becomes a lookup of a method
            // taking a String and returning a StringBuilder.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TitanBlocksCipher1.decrypt("")),
                    TitanBlocksCipher1.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        // Later calls get the first binding back even when they pass a different type.
        // Linkage.site then rejects it because the target type does not match.
        return callSites[1];
    }

    private static Object 꽸(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        // Same binding steps as above, cached in slot 2.
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TitanBlocksCipher1.decrypt("")),
                    TitanBlocksCipher1.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

    private static Object 賑(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        // Same binding steps again, cached in slot 0.
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TitanBlocksCipher1.decrypt("")),
                    TitanBlocksCipher1.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    private static String buildPath(StringBuilder builder) {
        // Cell 0 holds either this call site or the LinkageError raised while linking it. A failed
        // link is therefore rethrown on every later call instead of being retried.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.site calls the bootstrap with a new lookup, the name and the
                // (StringBuilder)String type.
                linked = Linkage.keep(0, Linkage.site(buildPathBootstrap(), MethodHandles.lookup(), "", buildPathType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static types to match the target exactly. The (String) cast
            // and the StringBuilder argument give (StringBuilder)String, which is buildPathType;
            // changing either one throws WrongMethodTypeException.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            // Whatever the target throws reaches the caller unchanged. The throw keyword only
            // tells the compiler that this branch ends here.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle buildPathBootstrap() {
        // Looks up a static method of TitanBlocks by the given name with the bootstrap signature,
        // and keeps the handle or the error in cell 1.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TitanBlocks.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are converted so that each cell holds only a value or a
                // LinkageError.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches the signature of the three bootstrap methods above, (Object, String, MethodType)
     * returning Object. A method with any other signature is not found.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType buildPathType() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder appendName(StringBuilder builder, String part) {
        // appendName, appendFolder and appendPrefix all share appendBootstrap, but each keeps its
        // own call site, in cells 2, 4 and 5.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The cast and the two arguments form (StringBuilder,String)StringBuilder, the exact
            // type given by appendType.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle appendBootstrap() {
        // Cell 3 holds the bootstrap handle shared by the three append helpers.
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TitanBlocks.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendFolder(StringBuilder builder, String part) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendPrefix(StringBuilder builder, String part) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String toPathPart(String part) {
        // Links through pathPartBootstrap in cell 7 and keeps the (String)String call site in cell
        // 6.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(pathPartBootstrap(), MethodHandles.lookup(), "", pathPartType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(part);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle pathPartBootstrap() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TitanBlocks.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType pathPartType() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(String.class, parameters);
    }

    // Caches each linked call site or bootstrap handle, or the error raised while linking it.
    private static final class Linkage {
        /**
         * The cells are used as follows: 0, 2, 4, 5 and 6 hold call sites, and 1, 3 and 7 hold
         * bootstrap handles. Reusing an index for the other kind would break the casts in the
         * callers.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet stores only into an empty cell. When two threads link at the same
            // time, the first result wins and both get back the same stored Linkage.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // The same LinkageError instance is thrown on every call, so a link failure lasts
                // as long as the class is loaded.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The arguments are the lookup, the name and the expected type, in that order;
                // arguments[2] is the type checked below.
                Object made = bootstrap.invokeWithArguments(arguments);
                // These exceptions are raised inside the try, so they come out wrapped in
                // BootstrapMethodError. That is a LinkageError, so the callers cache it.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors, including any BootstrapMethodError raised by the bootstrap itself, pass
                // through without wrapping.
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
            // A LinkageError cause is returned as it is. Otherwise the exception type picks the
            // error, with IncompatibleClassChangeError as the default. For example, a
            // NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
            // exception.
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
            // The cause is the original cause when there is one, and the exception itself
            // otherwise, so the first stack trace is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased at run time, so even a checked exception leaves unchanged.
            // The RuntimeException return type lets callers write throw pass(...).
            throw (T) thrown;
        }
    }
	
}
