/*
 * Defines a block with six metadata variants that are textured and listed one per metadata value;
 * only metadata 4 differs in behaviour, with its own top icon and three particle calls above
 * itself when its tick path runs. Many calls here go through small static wrappers. Each wrapper
 * links a CallSite once through Linkage.site, using a bootstrap handle that one of the handle
 * getters finds on this class, and then calls its target with invokeExact. The cell index written
 * in each wrapper keeps its linked site, or the LinkageError hit while linking, in Linkage.cells.
 * The bootstrapSlot methods build ConstantCallSites from class and method names returned by the
 * TritonBlocks$0 to $3 helpers and cache them in constantSlots.
 */
package zaldarex.systems.SolarSystem.moons.triton.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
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
import micdoodle8.mods.galacticraft.api.vector.Vector3;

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
 * isTerraformable answers true for every position and isValueable false for every metadata, so the
 * two interfaces behave the same for all variants.
 */
public class TritonBlocks extends Block implements ITerraformableBlock, IDetectableResource
{

    /**
     * Six entries read from TritonBlocks$1 when the class initialises. The array length sets the
     * size of textures, and so how many stacks func_149666_a lists and which metadata
     * func_149691_a accepts without falling back to 0. Each entry is also appended into its
     * variant's icon name in func_149651_a.
     */
    public static String[] metadata = new String[] 
    {
        TritonBlocks$1.㱺(""), 
        TritonBlocks$1.㱺(""),
        TritonBlocks$1.㱺(""),
        TritonBlocks$1.㱺(""),
        TritonBlocks$1.㱺(""),
        TritonBlocks$1.㱺("")
    };

    /**
     * One icon per metadata entry, indexed by metadata. It is filled only in func_149651_a, so its
     * slots stay null until icons are registered.
     */
    protected IIcon[] textures = new IIcon[TritonBlocks.metadata.length];

    /**
     * Returned only for side 1 of a metadata 4 block. It is set in func_149651_a from a name built
     * without any metadata entry.
     */
    protected IIcon BlockIconTop;

    /**
     * Eleven call-site slots shared by the bootstrapSlot methods, each using the index in its own
     * name (bootstrapSlot9 uses 9). Whichever bootstrap runs first creates the array.
     */
    private static transient volatile Object[] constantSlots;

    /**
     * Passes the parent a material, then gives the instance three TritonBlocks$3 strings, the
     * value 3.0F, the inherited field_149769_e and the flag true, so changing any of those strings
     * means changing that helper.
     */
    public TritonBlocks()
    {
        super(Material.field_151588_w);
        this.func_149663_c(TritonBlocks$3.鵩(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(field_149769_e);
        // Forge harvest setting: level 2 for the tool class named by the decoded string.
        this.setHarvestLevel(TritonBlocks$3.鵩(""), 2);
        this.func_149658_d(TritonBlocks$3.鵩(""));
        this.func_149675_a(true);
    }

    /**
     * Acts only while the position still holds this block with metadata 4; placing any other
     * variant makes no further world call here.
     */
    @Override
    public void func_149726_b(World world, int x, int y, int z)
    {
        if (world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 4)
        {            
            // The integer passed is func_149738_a(world) plus the nextInt wrapper's result for
            // bound 10, drawn from the world's field_73012_v Random. For example, a base of 5 and
            // a draw of 3 pass 8.
            world.func_147464_a(x, y, z, this, this.func_149738_a(world) + this.nextInt(world.field_73012_v, 10));
        }
    }

    /**
     * Repeats func_149726_b's guard, so only metadata 4 of this block ever emits particles or
     * makes the closing world call.
     */
    @Override
    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
        if (world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 4)
        {            
            // Particles come only when func_147437_c is true for the position directly above (y +
            // 1); the world call after this block runs either way.
            if (world.func_147437_c(x, y + 1, z))
            {
                // First stream. The three nextDouble wrappers give offsets added to x, y + 1 and
                // z. Horizontal motion is a float draw scaled by 1/10 on x and 1/20 on z, each
                // signed by a boolean draw, and vertical motion is fixed at 0.0001. For a float of
                // 0.5 and a true sign, x motion is 0.5 / 10 * -1 = -0.05. The extra array holds
                // 600 plus the draw for bound 400, then 5, false, the vector (0.65, 0.6, 0.6) and
                // 1.0, each boxed through its own wrapper.
                spawnParticle(ZaldaRex.proxy, TritonBlocks$2.曶(""), new Vector3(x + this.nextDouble(random), (double) y + 1.0 + this.nextDouble2(random), z + this.nextDouble3(random)), new Vector3(0.0 + this.nextFloat(random) / 10.0F * (this.nextBoolean(random) ? -1 : 1), 0.0001, 0.0 + this.nextFloat2(random) / 20.0F * (this.nextBoolean2(random) ? -1 : 1)), new Object[] { boxInt(600 + this.nextInt2(random, 400)), boxInt2(5), boxBoolean(false), new Vector3(0.65f, 0.6f, 0.6f), boxDouble(1d) });
                // Second stream. Same layout, except that x motion is also scaled by 1/20 and the
                // vector is (0.4, 0.4, 0.4). Every draw and box goes through its own wrapper and
                // cell, so each links on its own first use.
                spawnParticle2(ZaldaRex.proxy, TritonBlocks$2.曶(""), new Vector3(x + this.nextDouble4(random), (double) y + 1.0 + this.nextDouble5(random), z + this.nextDouble6(random)), new Vector3(0.0 + this.nextFloat3(random) / 20.0F * (this.nextBoolean3(random) ? -1 : 1), 0.0001, 0.0 + this.nextFloat4(random) / 20.0F * (this.nextBoolean4(random) ? -1 : 1)), new Object[] { boxInt3(600 + this.nextInt3(random, 400)), boxInt4(5), boxBoolean2(false), new Vector3(0.4f, 0.4f, 0.4f), boxDouble2(1d) });
                // Third stream, identical to the second apart from the vector (0.1, 0.1, 0.1).
                spawnParticle3(ZaldaRex.proxy, TritonBlocks$2.曶(""), new Vector3(x + this.nextDouble7(random), (double) y + 1.0 + this.nextDouble8(random), z + this.nextDouble9(random)), new Vector3(0.0 + this.nextFloat5(random) / 20.0F * (this.nextBoolean5(random) ? -1 : 1), 0.0001, 0.0 + this.nextFloat6(random) / 20.0F * (this.nextBoolean6(random) ? -1 : 1)), new Object[] { boxInt5(600 + this.nextInt4(random, 400)), boxInt6(5), boxBoolean3(false), new Vector3(0.1f, 0.1f, 0.1f), boxDouble3(1d) });
            }
            
            // Repeats the world call from func_149726_b with 0 in place of the randomised value,
            // whether or not particles were spawned.
            world.func_147464_a(x, y, z, this, 0);
        }
    }

    /**
     * Client side only: every variant is placed in GSCreativeTabs.GSBlocksTab.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * Reads nothing from the world and returns true for any position.
     */
    @Override
    public boolean isTerraformable(World world, int x, int y, int z)
    {
    	return true;
    }

    /**
     * Returns the metadata unchanged, so a metadata 4 block yields 4 and each variant keeps its
     * own value here.
     */
    @Override
    public int func_149692_a(int meta)
    {
        return meta;
    }
    
    /**
     * Copies the placed stack's func_77960_j value into the block's metadata with flag 3, then
     * makes the world call with 0. The metadata is written first, so the metadata 4 check in
     * func_149674_a sees the placed stack's value.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
        world.func_147464_a(x, y, z, this, 0);
    }
    
    /**
     * Registers the inherited icon first, then one icon per metadata entry, then BlockIconTop. The
     * loop bound equals textures.length because both come from metadata.length.
     */
    @Override
	public void func_149651_a(IIconRegister icon)
	{
        super.func_149651_a(icon);
        for (int i = 0; i < TritonBlocks.metadata.length; i ++)
        {
            // The name is built inside out. A new StringBuilder goes through appendString3 with
            // ZaldaRex.ASSET_PREFIX, then appendString2 with a TritonBlocks$0 string, then
            // appendString with metadata[i] passed through passString. Finally builderToString
            // turns the result into the name given to func_94245_a.
            this.textures[i] = icon.func_94245_a(builderToString(appendString(appendString2(appendString3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TritonBlocks$0.磴("")), passString(TritonBlocks.metadata[i]))));
        }
        // Same chain without a metadata entry: ASSET_PREFIX through appendString5, a
        // TritonBlocks$0 string through appendString4, then builderToString2.
        this.BlockIconTop = icon.func_94245_a(builderToString2(appendString4(appendString5(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TritonBlocks$0.磴(""))));
    }

    /**
     * Chooses an icon from metadata and side, with out-of-range metadata treated as 0.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
        // Negative values, and values of textures.length (6) or more, become 0. For example, -1
        // and 9 both map to textures[0], while 4 passes through unchanged.
        if ((metadata < 0) || (metadata >= this.textures.length && metadata != 4)) metadata = 0;
        // Metadata 4 uses BlockIconTop on side 1 and textures[0] on every other side, so
        // textures[4] is never returned by this method.
        if (metadata == 4)
        {
            if (side == 1) return this.BlockIconTop;
            return this.textures[0];
        }
        // Metadata 0 to 5, other than 4, map straight to their own entry.
        return this.textures[metadata];
    }

    /**
     * Adds one stack of size 1 per texture slot, metadata 0 through textures.length - 1, so the
     * list grows with the metadata array.
     */
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        for (int counter = 0; counter < this.textures.length; ++counter)
        {
            list.add(new ItemStack(item, 1, counter));
        }
    }

    /**
     * Returns the item form of this block whatever the metadata, random or fortune; the variant is
     * carried by func_149692_a's metadata instead.
     */
    @Override
    public Item func_149650_a(int meta, Random rand, int fortune)
    {
        return Item.func_150898_a(this);
    }

    /**
     * One item for every metadata and fortune.
     */
    @Override
    public int quantityDropped(int metadata, int fortune, Random random)
    {
        return 1;
    }

    /**
     * No metadata value is reported as valuable.
     */
    @Override
    public boolean isValueable(int metadata)
    {
        return false;
    }

	// Call-site bootstraps; resolved reflectively through the handle helpers below.
	private static Object bootstrapSlot9(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The lookup and name arguments are ignored: the target's class and method names come from
		// TritonBlocks$3. The first parameter of type is the receiver, so it is dropped before
		// findVirtual and restored by asType. For example, a type
		// (StringBuilder,String)StringBuilder searches for a virtual method of type
		// (String)StringBuilder.
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		// The slot is filled once and the same ConstantCallSite is returned on later calls. If
		// Class.forName or the lookup throws, the slot stays null and the next call tries again.
		if (constantSlots[9] == null)
			constantSlots[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$3.鵩("")), TritonBlocks$3.鵩(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[9];
	}

	/**
	 * Same pattern as bootstrapSlot9, for slot 6, with names from TritonBlocks$0.
	 */
	private static Object bootstrapSlot6(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[6] == null)
			constantSlots[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$0.磴("")), TritonBlocks$0.磴(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[6];
	}

	/**
	 * Same pattern, for slot 8, with names from TritonBlocks$2.
	 */
	private static Object bootstrapSlot8(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[8] == null)
			constantSlots[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$2.曶("")), TritonBlocks$2.曶(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[8];
	}
	
	/**
	 * Slot 1 uses findStatic with the full type, since there is no receiver to drop; asType(type)
	 * then leaves the handle's type unchanged.
	 */
	private static Object bootstrapSlot1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[1] == null)
			constantSlots[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TritonBlocks$1.㱺("")), TritonBlocks$1.㱺(""), type).asType(type));

		return constantSlots[1];
	}

	/**
	 * Virtual lookup for slot 3 with names from TritonBlocks$1.
	 */
	private static Object bootstrapSlot3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[3] == null)
			constantSlots[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.㱺("")), TritonBlocks$1.㱺(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[3];
	}

	/**
	 * Virtual lookup for slot 0 with names from TritonBlocks$3.
	 */
	private static Object bootstrapSlot0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[0] == null)
			constantSlots[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$3.鵩("")), TritonBlocks$3.鵩(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[0];
	}

	/**
	 * Virtual lookup for slot 5 with names from TritonBlocks$1.
	 */
	private static Object bootstrapSlot5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[5] == null)
			constantSlots[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.㱺("")), TritonBlocks$1.㱺(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[5];
	}

	/**
	 * Virtual lookup for slot 2 with names from TritonBlocks$1.
	 */
	private static Object bootstrapSlot2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[2] == null)
			constantSlots[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.㱺("")), TritonBlocks$1.㱺(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[2];
	}

	/**
	 * Static lookup for slot 10 with names from TritonBlocks$0; the full type is kept as in
	 * bootstrapSlot1.
	 */
	private static Object bootstrapSlot10(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[10] == null)
			constantSlots[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TritonBlocks$0.磴("")), TritonBlocks$0.磴(""), type).asType(type));

		return constantSlots[10];
	}

	/**
	 * Virtual lookup for slot 7 with names from TritonBlocks$0.
	 */
	private static Object bootstrapSlot7(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[7] == null)
			constantSlots[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$0.磴("")), TritonBlocks$0.磴(""), type.dropParameterTypes(0, 1)).asType(type));

		return constantSlots[7];
	}

	/**
	 * Static lookup for slot 4 with names from TritonBlocks$1.
	 */
	private static Object bootstrapSlot4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (constantSlots == null) {
			constantSlots = new Object[11];
		}

		if (constantSlots[4] == null)
			constantSlots[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TritonBlocks$1.㱺("")), TritonBlocks$1.㱺(""), type).asType(type));

		return constantSlots[4];
	}

	/**
	 * Calls the site cached in cell 0 with (rand, n) and returns its int. On first use
	 * nextIntHandle supplies the bootstrap handle, and Linkage.site runs it with this class's
	 * lookup, an empty name and nextIntType. keep then stores the resulting site, or the
	 * LinkageError, for this and every later call.
	 */
	private static int nextInt(final Random rand, final int n) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// If nextIntHandle holds a cached error, its get throws that LinkageError here,
				// and the catch below copies it into cell 0, so this wrapper then fails on every
				// call.
				linked = Linkage.keep(0, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the call to match (Random,int)int exactly. The (int) cast supplies
			// the return type, and Linkage.site has already checked that the target has
			// nextIntType.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, n);
		} catch (Throwable t) {
			// pass rethrows t unchanged, checked exceptions included; the throw keyword only tells
			// the compiler that the method ends here.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Finds a static method on this class with type$0's type and caches the handle in cell 1,
	 * which nextInt, nextInt2, nextInt3 and nextInt4 share. Reflective exceptions become
	 * LinkageErrors through Linkage.failure, so a cell only ever stores a value or a LinkageError.
	 */
	private static MethodHandle nextIntHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Object, String, MethodType)Object, the same shape as the bootstrapSlot methods; every
	 * handle getter searches with it.
	 */
	private static MethodType type$0() {
		Class<?> genericRetType = Object.class;
		Class<?> a1 = Object.class;
		Class<?> a2 = String.class;
		Class<?> a3 = MethodType.class;
		Class<?>[] args = new Class<?>[] { a1, a2, a3 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * (Random, int)int, passed to the bootstrap and also checked against the site's target in
	 * Linkage.site.
	 */
	private static MethodType nextIntType() {
		Class<?> genericRetType = int.class;
		Class<?> a1 = Random.class;
		Class<?> a2 = int.class;
		Class<?>[] args = new Class<?>[] { a1, a2 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 2, used for the first particle stream: the target gets the proxy, a string, two vectors
	 * and the extra array, and returns nothing.
	 */
	private static void spawnParticle(final CommonProxy arg1_, final String arg2_, final Vector3 arg3_, final Vector3 arg4_, final Object[] arg5_) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(spawnParticleObject(), MethodHandles.lookup(), "", spawnParticleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg1_, arg2_, arg3_, arg4_, arg5_);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 3, the bootstrap handle shared by spawnParticle, spawnParticle2 and spawnParticle3.
	 */
	private static MethodHandle spawnParticleObject() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (CommonProxy, String, Vector3, Vector3, Object[])void, matching the argument list built in
	 * func_149674_a.
	 */
	private static MethodType spawnParticleType() {
		Class<?> genericRetType = void.class;
		Class<?> a1 = CommonProxy.class;
		Class<?> a2 = String.class;
		Class<?> a3 = Vector3.class;
		Class<?> a4 = Vector3.class;
		Class<?> a5 = Object[].class;
		Class<?>[] args = new Class<?>[] { a1, a2, a3, a4, a5 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 4, a (Random)double site; gives the first stream's x offset.
	 */
	private static double nextDouble(final Random rand) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 5, the bootstrap handle shared by all nine nextDouble wrappers.
	 */
	private static MethodHandle nextDoubleHandle() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Random)double, both the requested type and the type Linkage.site enforces.
	 */
	private static MethodType nextDoubleType() {
		Class<?> genericRetType = double.class;
		Class<?> a1 = Random.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Same as nextDouble but in cell 6, so it links and caches on its own; gives the first
	 * stream's y offset.
	 */
	private static double nextDouble2(final Random rand) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 7, gives the first stream's z offset.
	 */
	private static double nextDouble3(final Random rand) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 8, a (Random)float site; the (float) cast fixes invokeExact's return type.
	 */
	private static float nextFloat(final Random rand) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 9, the bootstrap handle shared by the six nextFloat wrappers.
	 */
	private static MethodHandle nextFloatHandle() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(9, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Random)float for the float wrappers' sites.
	 */
	private static MethodType nextFloatType() {
		Class<?> genericRetType = float.class;
		Class<?> a1 = Random.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 10, a (Random)boolean site that picks the sign of the first stream's x motion.
	 */
	private static boolean nextBoolean(final Random rand) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(nextBooleanHandle(), MethodHandles.lookup(), "", nextBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 11, the bootstrap handle shared by the six nextBoolean wrappers.
	 */
	private static MethodHandle nextBooleanHandle() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(11, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Random)boolean for the boolean wrappers' sites.
	 */
	private static MethodType nextBooleanType() {
		Class<?> genericRetType = boolean.class;
		Class<?> a1 = Random.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 12, gives the first stream's z motion before it is scaled by 1/20.
	 */
	private static float nextFloat2(final Random rand) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(12, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 13, gives the sign of the first stream's z motion.
	 */
	private static boolean nextBoolean2(final Random rand) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(nextBooleanHandle(), MethodHandles.lookup(), "", nextBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(13, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 14, an (int)Integer site; the (Integer) cast matches boxIntType so invokeExact accepts
	 * the call.
	 */
	private static Integer boxInt(final int n) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(14, null, e);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 15, the bootstrap handle shared by the six boxInt wrappers.
	 */
	private static MethodHandle boxIntHandle() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(15, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(15, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (int)Integer for the boxing sites of the extra array's integers.
	 */
	private static MethodType boxIntType() {
		Class<?> genericRetType = Integer.class;
		Class<?> a1 = int.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 16, given bound 400 for the first stream's 600-based value.
	 */
	private static int nextInt2(final Random rand, final int n) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(16, null, e);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 17, boxes the first stream's fixed 5.
	 */
	private static Integer boxInt2(final int n) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(17, null, e);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 18, a (boolean)Boolean site for the first stream's false.
	 */
	private static Boolean boxBoolean(final boolean n) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(boxBooleanHandle(), MethodHandles.lookup(), "", boxBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(18, null, e);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 19, the bootstrap handle shared by the three boxBoolean wrappers.
	 */
	private static MethodHandle boxBooleanHandle() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(19, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(19, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (boolean)Boolean for the boolean boxing sites.
	 */
	private static MethodType boxBooleanType() {
		Class<?> genericRetType = Boolean.class;
		Class<?> a1 = boolean.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 20, a (double)Double site for the first stream's 1.0.
	 */
	private static Double boxDouble(final double n) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(boxDoubleHandle(), MethodHandles.lookup(), "", boxDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(20, null, e);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 21, the bootstrap handle shared by the three boxDouble wrappers.
	 */
	private static MethodHandle boxDoubleHandle() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(21, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(21, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (double)Double for the double boxing sites.
	 */
	private static MethodType boxDoubleType() {
		Class<?> genericRetType = Double.class;
		Class<?> a1 = double.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 22, second particle stream; same type as spawnParticle.
	 */
	private static void spawnParticle2(final CommonProxy arg1_, final String arg2_, final Vector3 arg3_, final Vector3 arg4_, final Object[] arg5_) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(spawnParticleObject(), MethodHandles.lookup(), "", spawnParticleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(22, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg1_, arg2_, arg3_, arg4_, arg5_);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 23, the second stream's x offset.
	 */
	private static double nextDouble4(final Random rand) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(23, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 24, the second stream's y offset.
	 */
	private static double nextDouble5(final Random rand) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(24, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 25, the second stream's z offset.
	 */
	private static double nextDouble6(final Random rand) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(25, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 26, the second stream's x motion draw.
	 */
	private static float nextFloat3(final Random rand) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(26, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 27, the sign of the second stream's x motion.
	 */
	private static boolean nextBoolean3(final Random rand) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(nextBooleanHandle(), MethodHandles.lookup(), "", nextBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(27, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 28, the second stream's z motion draw.
	 */
	private static float nextFloat4(final Random rand) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(28, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 29, the sign of the second stream's z motion.
	 */
	private static boolean nextBoolean4(final Random rand) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(nextBooleanHandle(), MethodHandles.lookup(), "", nextBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(29, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 30, boxes the second stream's 600-based value.
	 */
	private static Integer boxInt3(final int n) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(30, null, e);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 31, given bound 400 for the second stream.
	 */
	private static int nextInt3(final Random rand, final int n) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(31, null, e);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 32, boxes the second stream's 5.
	 */
	private static Integer boxInt4(final int n) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(32, null, e);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 33, boxes the second stream's false.
	 */
	private static Boolean boxBoolean2(final boolean n) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(boxBooleanHandle(), MethodHandles.lookup(), "", boxBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(33, null, e);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 34, boxes the second stream's 1.0.
	 */
	private static Double boxDouble2(final double n) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(boxDoubleHandle(), MethodHandles.lookup(), "", boxDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(34, null, e);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 35, third particle stream; same type as spawnParticle.
	 */
	private static void spawnParticle3(final CommonProxy arg1_, final String arg2_, final Vector3 arg3_, final Vector3 arg4_, final Object[] arg5_) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(spawnParticleObject(), MethodHandles.lookup(), "", spawnParticleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(35, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(arg1_, arg2_, arg3_, arg4_, arg5_);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 36, the third stream's x offset.
	 */
	private static double nextDouble7(final Random rand) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(36, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 37, the third stream's y offset.
	 */
	private static double nextDouble8(final Random rand) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(37, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 38, the third stream's z offset.
	 */
	private static double nextDouble9(final Random rand) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.site(nextDoubleHandle(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(38, null, e);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 39, the third stream's x motion draw.
	 */
	private static float nextFloat5(final Random rand) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(39, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 40, the sign of the third stream's x motion.
	 */
	private static boolean nextBoolean5(final Random rand) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(nextBooleanHandle(), MethodHandles.lookup(), "", nextBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(40, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 41, the third stream's z motion draw.
	 */
	private static float nextFloat6(final Random rand) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.site(nextFloatHandle(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(41, null, e);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 42, the sign of the third stream's z motion.
	 */
	private static boolean nextBoolean6(final Random rand) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.site(nextBooleanHandle(), MethodHandles.lookup(), "", nextBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(42, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(rand);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 43, boxes the third stream's 600-based value.
	 */
	private static Integer boxInt5(final int n) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(43, null, e);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 44, given bound 400 for the third stream.
	 */
	private static int nextInt4(final Random rand, final int n) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(44, null, e);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 45, boxes the third stream's 5.
	 */
	private static Integer boxInt6(final int n) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(45, null, e);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 46, boxes the third stream's false.
	 */
	private static Boolean boxBoolean3(final boolean n) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.site(boxBooleanHandle(), MethodHandles.lookup(), "", boxBooleanType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(46, null, e);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 47, boxes the third stream's 1.0.
	 */
	private static Double boxDouble3(final double n) {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47, Linkage.site(boxDoubleHandle(), MethodHandles.lookup(), "", boxDoubleType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(47, null, e);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(n);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 48, a (StringBuilder)String site that turns the per-metadata icon name into a String.
	 */
	private static String builderToString(final StringBuilder builder) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.site(builderToStringHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(48, null, e);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 49, the bootstrap handle shared by builderToString and builderToString2.
	 */
	private static MethodHandle builderToStringHandle() {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(49, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(49, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (StringBuilder)String for both conversion sites.
	 */
	private static MethodType builderToStringType() {
		Class<?> genericRetType = String.class;
		Class<?> a1 = StringBuilder.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 50, the last append in the per-metadata name, taking the passString result.
	 */
	private static StringBuilder appendString(final StringBuilder obj, final String s) {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(50, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(obj, s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 51, the bootstrap handle shared by the five appendString wrappers.
	 */
	private static MethodHandle appendStringHandle() {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(51, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(51, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (StringBuilder, String)StringBuilder; each append wrapper returns a builder that the next
	 * call in func_149651_a takes.
	 */
	private static MethodType appendStringType() {
		Class<?> genericRetType = StringBuilder.class;
		Class<?> a1 = StringBuilder.class;
		Class<?> a2 = String.class;
		Class<?>[] args = new Class<?>[] { a1, a2 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 52, the middle append of the per-metadata name, taking the TritonBlocks$0 string.
	 */
	private static StringBuilder appendString2(final StringBuilder obj, final String s) {
		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage.keep(52, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(52, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(obj, s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 53, the first append of the per-metadata name, taking ASSET_PREFIX.
	 */
	private static StringBuilder appendString3(final StringBuilder obj, final String s) {
		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage.keep(53, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(53, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(obj, s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 54, a (String)String site applied to each metadata entry before it is appended.
	 */
	private static String passString(final String s) {
		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage.keep(54, Linkage.site(passStringHandle(), MethodHandles.lookup(), "", passStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(54, null, e);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 55, the bootstrap handle for passString alone.
	 */
	private static MethodHandle passStringHandle() {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55, MethodHandles.lookup().findStatic(TritonBlocks.class, "", type$0()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(55, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(55, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (String)String for the passString site.
	 */
	private static MethodType passStringType() {
		Class<?> genericRetType = String.class;
		Class<?> a1 = String.class;
		Class<?>[] args = new Class<?>[] { a1 };
		return MethodType.methodType(genericRetType, args);
	}

	/**
	 * Cell 56, turns the top icon's builder into its name.
	 */
	private static String builderToString2(final StringBuilder builder) {
		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage.keep(56, Linkage.site(builderToStringHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(56, null, e);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 57, the second append for the top icon, taking the TritonBlocks$0 string.
	 */
	private static StringBuilder appendString4(final StringBuilder obj, final String s) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(57, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(obj, s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 58, the first append for the top icon, taking ASSET_PREFIX.
	 */
	private static StringBuilder appendString5(final StringBuilder obj, final String s) {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(58, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(obj, s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	// Per-cell cache of linked call sites and bootstrap handles, or the error hit while linking.
	private static final class Linkage {
		/**
		 * The linked CallSite or MethodHandle; null whenever error is set.
		 */
		final Object value;
		/**
		 * Set instead of a value when linking failed; get rethrows it on every access, so a failed
		 * cell never retries.
		 */
		final LinkageError error;
		/**
		 * Fifty-nine cells, indices 0 to 58, one per wrapper or handle getter as numbered in the
		 * code above; an index of 59 or more would throw IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(59);

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Stores only while the cell is still empty, then returns what the cell holds. When two
		 * threads link at once, both use whichever Linkage landed first, and the other result is
		 * dropped.
		 */
		static Linkage keep(final int key, final Object value, final LinkageError error) {
			cells.compareAndSet(key, null, new Linkage(value, error));
			return cells.get(key);
		}

		/**
		 * Rethrowing the stored LinkageError keeps failures out of the wrappers' return paths.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Runs the bootstrap with (lookup, name, type) through invokeWithArguments, which adapts
		 * the argument types. It accepts only a CallSite whose target type equals args[2]; for
		 * nextInt that means exactly (Random,int)int.
		 */
		static Object site(final MethodHandle traceBootstrapValue, final Object... args) {
			try {
				final Object callSite = traceBootstrapValue.invokeWithArguments(args);
				// A result that is not a CallSite becomes a ClassCastException, which the catch
				// below wraps.
				if (callSite instanceof CallSite == false) {
					throw new ClassCastException();
				}
				final CallSite site = (CallSite) callSite;
				if (!site.getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error ex) {
				// Errors such as LinkageError pass through unchanged. Any other Throwable,
				// including the ClassCastException and WrongMethodTypeException above, is wrapped
				// in BootstrapMethodError, itself a LinkageError, so the wrappers' catch clauses
				// cache it.
				throw ex;
			} catch (Throwable th) {
				throw new BootstrapMethodError(th);
			}
		}

		static Object constant(final MethodHandle traceBootstrapValue, final Object... args) {
			try {
				if (traceBootstrapValue.type().parameterCount() < 2 || traceBootstrapValue.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(traceBootstrapValue.invokeWithArguments(args));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable th) {
				throw new BootstrapMethodError(th);
			}
		}

		/**
		 * Turns a reflective failure into a LinkageError that a cell can store. For example, an
		 * IllegalAccessException with no cause becomes an IllegalAccessError with the same message
		 * and that exception as its cause.
		 */
		static LinkageError failure(final ReflectiveOperationException roe) {
			// An existing LinkageError cause is returned as it is, without a new wrapper.
			if (roe.getCause() instanceof LinkageError) {
				return (LinkageError) roe.getCause();
			}
			// The default for any other reflective exception, such as ClassNotFoundException; the
			// checks below replace it for the three matching subtypes.
			LinkageError e = new IncompatibleClassChangeError(roe.getMessage());
			if (roe instanceof IllegalAccessException) {
				e = new IllegalAccessError(roe.getMessage());
			}
			if (roe instanceof NoSuchMethodException) {
				e = new NoSuchMethodError(roe.getMessage());
			}
			if (roe instanceof NoSuchFieldException) {
				e = new NoSuchFieldError(roe.getMessage());
			}
			// The cause is the original cause when there is one, and otherwise the reflective
			// exception itself.
			e.initCause((roe.getCause() == null) ? roe : roe.getCause());
			return e;
		}

		/**
		 * Throws t as it is, with the cast to T unchecked, so checked Throwables escape without a
		 * throws clause. The RuntimeException return type only lets callers write throw
		 * Linkage.pass(t).
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
			throw (T)t;
		}
	}
}
