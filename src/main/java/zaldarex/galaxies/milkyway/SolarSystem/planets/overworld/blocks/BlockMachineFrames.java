/*
 * Defines a three-variant block whose item damage becomes its metadata, which picks one of three
 * icons. The variant names and every text key come from BlockFutureLamp$BlockMetals.decode. Two
 * icon paths are built by StringBuilder calls that are not made directly. Each one goes through a
 * small helper that links a CallSite the first time it is used and stores it in a shared
 * AtomicReferenceArray of eight cells. The bootstrap methods make those sites, and Linkage stores
 * each result, or the error from making it, so later calls reuse that result.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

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
import micdoodle8.mods.galacticraft.core.GalacticraftCore;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockMachineFrames extends Block implements ITerraformableBlock
{
    /**
     * Its length (three) sets the size of textures, so the icon clamp and the creative-tab loop
     * both follow from this array.
     */
    public static String[] metadata = { BlockFutureLamp$BlockMetals.decode(""), BlockFutureLamp$BlockMetals.decode(""), BlockFutureLamp$BlockMetals.decode("") };
    
    /**
     * Index is the block metadata; slots are filled in func_149651_a, so icons read before
     * registration are null.
     */
    protected IIcon[] textures = new IIcon[metadata.length];

    /**
     * Two lazily created slots, 0 and 1, each holding one ConstantCallSite made by the bootstrap
     * method of the same number.
     */
    private static transient volatile Object[] bootstrapCache;
    
    public BlockMachineFrames()
    {
        super(Material.field_151576_e);
        this.func_149663_c(BlockFutureLamp$BlockMetals.decode(""));
        this.func_149711_c(2.0F);
        this.func_149672_a(field_149769_e);
        // Forge harvest requirement: the decoded tool class at level 3.
        this.setHarvestLevel(BlockFutureLamp$BlockMetals.decode(""), 3);
        this.func_149658_d(BlockFutureLamp$BlockMetals.decode(""));
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
    
    public boolean isTerraformable(World world, int x, int y, int z)
    {
        return false;
    }
    
    /**
     * Hands back the metadata it is given, so the value of the broken block carries over to its
     * result.
     */
    public int func_149692_a(int metadata)
    {
        return metadata;
    }
    
    /**
     * Copies the placed stack's item damage into the block's metadata, passing 3 as the flags
     * argument, so the variant chosen in the inventory is the one placed.
     */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        super.func_149651_a(iconRegister);

        // The path is GalacticraftCore.TEXTURE_PREFIX followed by a decoded suffix. append2 adds
        // the prefix, append adds the suffix, and toText turns the builder into the string.
        this.textures[0] = iconRegister.func_94245_a(toText(append(append2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockFutureLamp$BlockMetals.decode(""))));
        
        // Registered from the decoded string alone, with no prefix added.
        this.textures[1] = iconRegister.func_94245_a(BlockFutureLamp$BlockMetals.decode(""));
        
        // Same pattern as slot 0 but with ZaldaRex.ASSET_PREFIX: append4, then append3, then
        // toText2.
        this.textures[2] = iconRegister.func_94245_a(toText2(append3(append4(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.decode(""))));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
        // Out-of-range metadata falls back to icon 0; for example, metadata 5 or -1 both give
        // textures[0] instead of throwing.
        if(metadata < 0 || metadata >= this.textures.length)
        {
            metadata = 0;
        }
        return this.textures[metadata];
    }
    
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // The bound follows textures.length, so with three variants the tab gets stacks with
        // damage 0 and 2.
        for (int i = 0; i < this.textures.length; ++i)
        {
            // metadata 1 is not listed in the creative tab
            if (i != 1)
            {
                list.add(new ItemStack(item, 1, i));
            }
        }
    }

    /**
     * Makes a site for a virtual method found by class and method name. The lookup type drops the
     * receiver, so (StringBuilder,String)StringBuilder is searched as (String)StringBuilder.
     * asType then restores the full type so the site can be invoked with the receiver first.
     */
    private static Object bootstrapSlot1(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (bootstrapCache == null)
           bootstrapCache = new Object[2];
        
        if (bootstrapCache[1] == null)
        {
           // After the first call fills this slot, later calls return the stored site without
           // another lookup.
           bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureLamp$BlockMetals.decode("")), BlockFutureLamp$BlockMetals.decode(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }

        return bootstrapCache[1];
     }
 
     /**
      * Same as bootstrapSlot1 but fills and returns slot 0.
      */
     private static Object bootstrapSlot0(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
     {
        if (bootstrapCache == null)
           bootstrapCache = new Object[2];
 
        if (bootstrapCache[0] == null)
        {        	
           bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureLamp$BlockMetals.decode("")), BlockFutureLamp$BlockMetals.decode(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
 
        return bootstrapCache[0];
     }
    
    // The helpers below link their string building calls lazily through the bootstrap methods above.
    private static String toText(StringBuilder builder) {
        // Cell 0 holds the linked site for this helper. Cell 1 holds the bootstrap handle, which
        // is shared with toText2.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
           try {
              // The bootstrap is called with a fresh lookup, a name and toTextType(). A
              // LinkageError is stored in the cell as well, so every later call throws that same
              // error rather than retrying.
              linked = Linkage.keep(0, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
           } catch (LinkageError error) {
              linked = Linkage.keep(0, null, error);
           }
        }
 
        try {
           // invokeExact needs the call's static types to match toTextType() exactly: one
           // StringBuilder argument and a String result, hence the cast.
           return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
           // Whatever the target throws, checked exceptions included, is rethrown unchanged.
           throw Linkage.pass(thrown);
        }
     }
 
     private static MethodHandle toTextBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
           try {
              // Reflective failures are turned into a LinkageError so they can be stored in the
              // cell like any other linking failure.
              linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockMachineFrames.class, "", bootstrapType()), null);
           } catch (ReflectiveOperationException roe) {
              linked = Linkage.keep(1, null, Linkage.failure(roe));
           } catch (LinkageError error) {
              linked = Linkage.keep(1, null, error);
           }
        }
 
        return (MethodHandle)linked.get();
     }
 
     /**
      * The shape every bootstrap here takes: (Object lookup, String name, MethodType type)
      * returning Object.
      */
     private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
     }
 
     private static MethodType toTextType() {
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
     }
    
    /**
     * Cell 2 holds its site, and cell 3 holds the bootstrap handle shared by all four append
     * helpers.
     */
    private static StringBuilder append(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
           try {
              linked = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
           } catch (LinkageError error) {
              linked = Linkage.keep(2, null, error);
           }
        }
        
        try {
           return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
           throw Linkage.pass(thrown);
        }
     }

     private static MethodHandle appendBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
           try {
              linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockMachineFrames.class, "", bootstrapType()), null);
           } catch (ReflectiveOperationException roe) {
              linked = Linkage.keep(3, null, Linkage.failure(roe));
           } catch (LinkageError error) {
              linked = Linkage.keep(3, null, error);
           }
        }
        
        return (MethodHandle)linked.get();
     }
    
    private static MethodType appendType() {
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
     }
    
    /**
     * Identical to append except that it uses cell 4, so it links and stores its own separate
     * site.
     */
    private static StringBuilder append2(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
           try {
              linked = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
           } catch (LinkageError error) {
              linked = Linkage.keep(4, null, error);
           }
        }
        
        try {
           return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
           throw Linkage.pass(thrown);
        }
     }

     /**
      * Uses cell 5 for its own site, with the same bootstrap handle and type as toText.
      */
     private static String toText2(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
           try {
              linked = Linkage.keep(5, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
           } catch (LinkageError error) {
              linked = Linkage.keep(5, null, error);
           }
        }

        try {
           return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
           throw Linkage.pass(thrown);
        }
     }
     
     /**
      * Uses cell 6.
      */
     private static StringBuilder append3(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
           try {
              linked = Linkage.keep(6, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
           } catch (LinkageError error) {
              linked = Linkage.keep(6, null, error);
           }
        }
        
        try {
           return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
           throw Linkage.pass(thrown);
        }
     }

     /**
      * Uses cell 7, the last of the eight cells.
      */
     private static StringBuilder append4(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
           try {
              linked = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
           } catch (LinkageError error) {
              linked = Linkage.keep(7, null, error);
           }
        }
        
        try {
           return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
           throw Linkage.pass(thrown);
        }
     }

     /**
      * The stored outcome of one linking step: either a value or the LinkageError raised while
      * producing it.
      */
     private static final class Linkage {
        final Object value;
        final LinkageError error;
        /**
         * The eight slots are indexed by the constants used in the helpers above. A cell that is
         * still null means linking has not been tried yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);
 
        Linkage(Object value, LinkageError error) {
           this.value = value;
           this.error = error;
        }
 
        static Linkage keep(int cell, Object value, LinkageError error) {
           // Only the first stored result is kept. Returning what the cell holds makes every
           // caller, even one that lost the compareAndSet, use the same value or error.
           cells.compareAndSet(cell, null, new Linkage(value, error));
           return cells.get(cell);
        }
 
        /**
         * Throws the stored error each time it is called, so a failed link keeps failing in the
         * same way.
         */
        Object get() {
           if (this.error != null) {
              throw this.error;
           } else {
              return this.value;
           }
        }
 
        /**
         * arguments are (lookup, name, type). The made object has to be a CallSite whose target
         * type equals arguments[2], or a ClassCastException or WrongMethodTypeException is raised.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
           CallSite callSite;
           try {
              Object made = bootstrap.invokeWithArguments(arguments);
              if (!(made instanceof CallSite)) {
                 throw new ClassCastException();
              }
 
              if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                 throw new WrongMethodTypeException();
              }
              
              callSite = (CallSite)made;
           } catch (Error error) {
              throw error;
           } catch (Throwable thrown) {
              throw new BootstrapMethodError(thrown);
           }
 
           return callSite;
        }
 
        /**
         * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
         * Its result is passed through an identity handle of the class in arguments[2], which
         * casts it to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
           Object result;
           try {
              if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                 throw new BootstrapMethodError();
              }
 
              result = MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
           } catch (Error error) {
              throw error;
           } catch (Throwable thrown) {
              throw new BootstrapMethodError(thrown);
           }
 
           return result;
        }
 
        /**
         * A LinkageError cause is reused as it is. Otherwise the exception type is mapped, with
         * IncompatibleClassChangeError as the fallback. The new error's cause is the original
         * cause, or the exception itself when it has none.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
           LinkageError error;
           if (thrown.getCause() instanceof LinkageError) {
              error = (LinkageError)thrown.getCause();
           } else {
              error = new IncompatibleClassChangeError(thrown.getMessage());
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
           }
 
           return error;
        }
        
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
           throw (T) thrown;
        }
     }
}
