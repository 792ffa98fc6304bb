/*
 * Defines a stone-like block with six metadata variants, each with its own icon, a creative-tab
 * entry and placement that keeps the item's variant. The variant names, the unlocalized name, the
 * harvest tool and the texture folder all come from the decoder classes at class load or
 * construction time. Icon names are built by chaining StringBuilder work through private helpers,
 * and each helper calls the target of a lazily linked CallSite. The Linkage class caches each
 * linked handle or its failure in one of eight atomic cells, so every helper links at most once.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.pluto.blocks;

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

/**
 * Pluto block with metadata variants and their textures.
 */
public class PlutoBlocks extends Block implements ITerraformableBlock
{
    /**
     * Six variant names, each produced by PlutoBlocksDecoderA when the class loads. The length of
     * this array sizes the textures array, so it fixes how many icons are registered and how many
     * creative stacks are listed.
     */
    public static String[] metadata =
    {
    		PlutoBlocksDecoderA.decode(""), 
    		PlutoBlocksDecoderA.decode(""),
    		PlutoBlocksDecoderA.decode(""), 
    		PlutoBlocksDecoderA.decode(""), 
    		PlutoBlocksDecoderA.decode(""), 
    		PlutoBlocksDecoderA.decode("")
    };
	
    /**
     * One icon per variant, by the same index as the metadata array; entries stay null until the
     * icon registration method has run.
     */
    protected IIcon[] textures = new IIcon[PlutoBlocks.metadata.length];
    
    /**
     * Sets material, name, the hardness 3.0F and step sound, then harvest level 1 for a tool class
     * and a texture name, all three taken from separate PlutoBlocksDecoderC calls; each call
     * restarts that decoder's keystream, so the calls do not affect one another.
     */
    public PlutoBlocks()
    {        
        super(Material.field_151576_e);
        this.func_149663_c(PlutoBlocksDecoderC.decode(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(field_149769_e);
        this.setHarvestLevel(PlutoBlocksDecoderC.decode(""), 1);
        this.func_149658_d(PlutoBlocksDecoderC.decode(""));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        // Only present on the client, as the annotation marks; every variant is listed in the same
        // GSBlocksTab.
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public boolean isTerraformable(World world, int x, int y, int z)
    {
        // Every position counts as terraformable, whatever the world or coordinates.
        return true;
    }

    @Override
    public int func_149692_a(int meta)
    {
        // Returns the metadata unchanged, so the value it yields carries the same variant index
        // the block had.
        return meta;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
    {
        // Copies the value read from the placing stack straight into the world's metadata at the
        // position with flag 3, without a range check; a value outside 0..5 still renders, through
        // the fallback in the icon lookup.
        int metadata = itemStack.func_77960_j();
        world.func_72921_c(x, y, z, metadata, 3);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // Calls the parent first, then fills one icon per variant, so the per-variant icons sit
        // beside whatever the parent registered.
        super.func_149651_a(iconRegister);
        for (int i = 0; i < PlutoBlocks.metadata.length; i++)
        {
            // Calls run innermost first: a new builder gets ZaldaRex.ASSET_PREFIX, then a
            // PlutoBlocksDecoderC string, then the variant name routed through passText, and
            // finishText turns the builder into the name passed to the register. Reordering the
            // nesting changes the name.
            this.textures[i] = iconRegister.func_94245_a(finishText(appendThird(appendSecond(appendFirst(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PlutoBlocksDecoderC.decode("")), passText(metadata[i]))));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
        // Any out-of-range metadata, negative or 6 and up, falls back to the first icon; for
        // example metadata 7 returns textures[0]. The side argument is not used, so all faces
        // share one icon.
        if (metadata < 0 || metadata >= this.textures.length)
        {
            return this.textures[0];
        }

        return this.textures[metadata];
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs creativeTabs, List list)
    {
        // Adds one stack of size 1 per texture slot, with damage values 0 through 5, so the list
        // length follows the metadata array.
        for (int i = 0; i < this.textures.length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    /**
     * Links slot 1 of callSites once and then returns the cached site whatever the arguments. The
     * class and method names come from PlutoBlocksDecoderB. The receiver type is dropped from mt
     * because findVirtual adds it back, and asType(mt) adapts the handle to the exact requested
     * type. The first two parameters are not read.
     */
    private static Object bootstrapB(Object rawTypes, String textType, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[3];
        if(callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(PlutoBlocksDecoderB.decode("")), PlutoBlocksDecoderB.decode(""), mt.dropParameterTypes(0,1)).asType(mt));
        }

        return callSites[1];
    }

    /**
     * Same scheme as the other two bootstrap methods, for slot 2, with names from
     * PlutoBlocksDecoderD.
     */
    private static Object bootstrapC(Object rawTypes, String textType, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[3];
        if(callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(PlutoBlocksDecoderD.decode("")), PlutoBlocksDecoderD.decode(""), mt.dropParameterTypes(0,1)).asType(mt));
        }

        return callSites[2];
    }

    /**
     * Same scheme for slot 0, with names from PlutoBlocksDecoderA.
     */
    private static Object bootstrapA(Object rawTypes, String textType, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[3];
        if(callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(PlutoBlocksDecoderA.decode("")), PlutoBlocksDecoderA.decode(""), mt.dropParameterTypes(0,1)).asType(mt));
        }

        return callSites[0];
    }

    /**
     * Shared by the three bootstrap methods, one slot each (0, 1, 2); whichever runs first
     * allocates the array.
     */
    private static transient volatile Object[] callSites;

    /**
     * Cell 0 holds the call site made by calling finishHandle's method with a lookup, an empty
     * name and the type (StringBuilder)String. A LinkageError during linking is stored too, so
     * every later call throws that same error again.
     */
    private static java.lang.String finishText(java.lang.StringBuilder p0) {
            Linkage linked = Linkage.cells.get(0);
            if (linked == null) {
                try {
                    linked = Linkage.keep(0, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(0, null, error);
                }
            }
            try {
                // invokeExact needs the cast and argument to match the target type exactly;
                // Linkage.site has already checked that this type equals finishType.
                return (java.lang.String)((CallSite)linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                // Rethrows whatever the target threw without wrapping, checked exceptions
                // included.
                throw Linkage.pass(t);
            }
    }

    /**
     * Cell 1 caches a static handle found in this class under bootstrapType. A reflective lookup
     * failure becomes a matching LinkageError through Linkage.failure and is cached, so the lookup
     * is never retried.
     */
    private static MethodHandle finishHandle() {
            Linkage linked = Linkage.cells.get(1);
            if (linked == null) {
                try {
                    linked = Linkage.keep(1, MethodHandles.lookup().findStatic(PlutoBlocks.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(1, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(1, null, error);
                }
            }
            return (MethodHandle)linked.get();
    }

    /**
     * The (Object, String, MethodType) to Object shape matches the signatures of bootstrapA,
     * bootstrapB and bootstrapC.
     */
    private static MethodType bootstrapType() {
            return MethodType.methodType(Object.class,
                                         new Class<?>[] {
                                         Object.class,
                                         String.class,
                                         MethodType.class,
            });
    }

    /**
     * finishText requests this type; a linked target of any other type is rejected in
     * Linkage.site.
     */
    private static MethodType finishType() {
            return MethodType.methodType(String.class,
                                         new Class<?>[] {
                                         StringBuilder.class,
            });
    }

    /**
     * Uses cell 2 for its own call site but shares appendHandle with appendSecond and appendFirst,
     * so the three helpers link separate sites from one cached handle.
     */
    private static java.lang.StringBuilder appendThird(java.lang.StringBuilder p0,
                                                       java.lang.String p1) {
            Linkage linked = Linkage.cells.get(2);
            if (linked == null) {
                try {
                    linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(2, null, error);
                }
            }
            try {
                return (java.lang.StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
    }

    /**
     * Cell 3 caches the single handle used by the three append helpers; if that lookup failed,
     * each of them fails with the same stored error.
     */
    private static MethodHandle appendHandle() {
            Linkage linked = Linkage.cells.get(3);
            if (linked == null) {
                try {
                    linked = Linkage.keep(3, MethodHandles.lookup().findStatic(PlutoBlocks.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(3, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(3, null, error);
                }
            }
            return (MethodHandle)linked.get();
    }

    /**
     * The type requested by all three append helpers: builder and string in, builder out.
     */
    private static MethodType appendType() {
            return MethodType.methodType(StringBuilder.class,
                                         new Class<?>[] {
                                         StringBuilder.class,
                                         String.class,
            });
    }

    /**
     * Same pattern as appendThird, with its call site in cell 4.
     */
    private static java.lang.StringBuilder appendSecond(java.lang.StringBuilder p0,
                                                        java.lang.String p1) {
            Linkage linked = Linkage.cells.get(4);
            if (linked == null) {
                try {
                    linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(4, null, error);
                }
            }
            try {
                return (java.lang.StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
    }

    /**
     * Same pattern, with its call site in cell 5; in the icon name chain it is the first helper
     * applied to the new builder.
     */
    private static java.lang.StringBuilder appendFirst(java.lang.StringBuilder p0,
                                                       java.lang.String p1) {
            Linkage linked = Linkage.cells.get(5);
            if (linked == null) {
                try {
                    linked = Linkage.keep(5, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(5, null, error);
                }
            }
            try {
                return (java.lang.StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
    }

    /**
     * Cell 6 holds a call site of type (String)String; it runs on every variant name before that
     * name reaches appendThird.
     */
    private static java.lang.String passText(java.lang.String p0) {
            Linkage linked = Linkage.cells.get(6);
            if (linked == null) {
                try {
                    linked = Linkage.keep(6, Linkage.site(passHandle(), MethodHandles.lookup(), "", passType()), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(6, null, error);
                }
            }
            try {
                return (java.lang.String)((CallSite)linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
    }

    /**
     * Cell 7 caches the handle used only by passText.
     */
    private static MethodHandle passHandle() {
            Linkage linked = Linkage.cells.get(7);
            if (linked == null) {
                try {
                    linked = Linkage.keep(7, MethodHandles.lookup().findStatic(PlutoBlocks.class, "", bootstrapType()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(7, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(7, null, error);
                }
            }
            return (MethodHandle)linked.get();
    }

    /**
     * The type passText requests and Linkage.site checks against.
     */
    private static MethodType passType() {
            return MethodType.methodType(String.class,
                                         new Class<?>[] {
                                         String.class,
            });
    }
    /**
     * An immutable pair of a linked object or the LinkageError that prevented it; exactly one of
     * the two is set in every instance the helpers create.
     */
    private final static class Linkage {

        /**
         * Eight cells, indexed 0 to 7, and each index belongs to exactly one helper method above.
         */
        private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(8);
        private final Object value;
        private final LinkageError error;

        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty cell, and the method returns whatever the cell
         * holds afterwards. When two threads link at once, both end up with the first stored
         * result and the other is discarded.
         */
        private static Linkage keep(int mark, Object rack, LinkageError moon) {
            cells.compareAndSet(mark, null, new Linkage(rack, moon));
            return cells.get(mark);
        }

        private Object get() {
            // A stored error is thrown on every access, so a failed link keeps failing the same
            // way rather than being retried.
            if (error != null) {
                throw error;
            }

            return value;
        }

        /**
         * party is (lookup, name, requested type), so party[2] is the type the caller will use
         * with invokeExact. Anything that is not a CallSite, or whose target type differs, is
         * rejected. Those two exceptions, like any other non-Error throwable, are wrapped in a
         * BootstrapMethodError, while Errors pass through unchanged.
         */
        private static Object site(MethodHandle start, Object... party) {
            try {
                Object site = start.invokeWithArguments(party);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }

                MethodType target = ((CallSite)site).getTarget().type();
                if (!target.equals(party[2])) {
                    throw new WrongMethodTypeException();
                }

                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable ghost) {
                throw new BootstrapMethodError(ghost);
            }
        }

        private static Object constant(MethodHandle breakfast, Object... icons) {
            try {
                if (breakfast.type().parameterCount() < 2 || breakfast.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>)icons[2]).invoke(breakfast.invokeWithArguments(icons));
            } catch (Error error) {
                throw error;
            } catch (Throwable ghost) {
                throw new BootstrapMethodError(ghost);
            }
        }

        /**
         * Maps a reflective failure to the LinkageError of the same kind: IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError, and otherwise IncompatibleClassChangeError. A
         * cause that is already a LinkageError is returned as it is.
         */
        private static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError)exception.getCause();
            }

            LinkageError error = (new IncompatibleClassChangeError(exception.getMessage()));
            if (exception instanceof IllegalAccessException) {
                error = (new IllegalAccessError(exception.getMessage()));
            }

            if (exception instanceof NoSuchMethodException) {
                error = (new NoSuchMethodError(exception.getMessage()));
            }

            if (exception instanceof NoSuchFieldException) {
                error = (new NoSuchFieldError(exception.getMessage()));
            }

            // The new error keeps the original cause, or the exception itself when it has none, so
            // the stack trace of the failed lookup is not lost.
            error.initCause((exception.getCause() == null) ? exception : exception.getCause());
            return error;
        }
        /**
         * T is inferred as RuntimeException at each call, so any throwable, checked or not, leaves
         * without being declared. It never returns normally; the RuntimeException return type only
         * lets callers write throw in front of it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T)exception;
        }
    }
}
