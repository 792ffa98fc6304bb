/*
 * Defines a block with six metadata variants, where metadata 4 keeps itself updating.
 * func_149689_a and func_149726_b schedule an update for it. Each update in func_149674_a makes
 * three particle calls through ZaldaRex.proxy when func_147437_c holds one block above, then
 * schedules the next update. func_149651_a registers one icon per metadata entry plus a separate
 * top icon, which is used only for side 1 of metadata 4. Random draws, boxing and string building
 * go through lazily linked call sites kept in Linkage.cells, one distinct cell per wrapper, with
 * bootstrap handles shared by result type. The bind methods fill an eleven-slot callSiteCache of
 * ConstantCallSite objects, one fixed slot each.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.triton.blocks;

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
 * Answers the terraforming and resource-detection queries from the Galacticraft API: every
 * position is terraformable and no metadata is valuable.
 */
public class TritonBlocks extends Block  implements ITerraformableBlock, IDetectableResource {

	/**
	 * Six strings, one per metadata value 0 to 5. Its length sizes textures, bounds the
	 * registration loop and, through textures, sets how many stacks func_149666_a lists. Being
	 * static, it is filled before the textures initialiser reads its length.
	 */
	public static String[] metadata = {  TritonBlocks$0.쇪(""), 
					TritonBlocks$0.쇪(""), 
					TritonBlocks$0.쇪(""), 
					TritonBlocks$0.쇪(""),
					TritonBlocks$0.쇪(""), 
					TritonBlocks$0.쇪("") };
	
	/**
	 * One icon per metadata entry, filled by func_149651_a. func_149691_a indexes it directly, so
	 * a value outside 0 to 5 must be mapped to 0 before lookup.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	/**
	 * Returned only for metadata 4 on side 1; the other sides of metadata 4 reuse textures[0].
	 */
	protected IIcon BlockIconTop;
	/**
	 * Eleven slots of ConstantCallSite shared by the bind methods, each of which owns one fixed
	 * slot; the array is created by whichever bind method runs first.
	 */
	private static transient volatile Object[] callSiteCache;

	/**
	 * Fixes hardness at 3F and harvest level 2 for every variant. func_149675_a(true) is set for
	 * all metadata, but func_149674_a acts only on metadata 4.
	 */
	public TritonBlocks()
	{
		super(Material.field_151588_w);
		this.func_149663_c(TritonBlocks$3.磖(""));
		this.func_149711_c(3F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(TritonBlocks$3.磖(""), 2);
		this.func_149658_d(TritonBlocks$3.磖(""));
		func_149675_a(true);
	}
	
	/**
	 * Schedules an update through func_147464_a only when func_147439_a still reports this block
	 * at the position and func_72805_g reads 4. The delay is func_149738_a(world) plus
	 * randomTickDelay(random, 10); for example, a base of 10 and a draw of 7 give 17. Other
	 * metadata values schedule nothing here.
	 */
	@Override
    public void func_149726_b(World world, int x, int y, int z)
    {
		// Guards against a call for a position that now holds another block, so updates are never
		// scheduled for it.
		if (world.func_147439_a(x, y, z) == this) {
			if (world.func_72805_g(x, y, z) == 4) {
				world.func_147464_a(x, y, z, this, func_149738_a(world) + randomTickDelay(world.field_73012_v, 10));
			}
		}
    }
	
	/**
	 * This is the loop that keeps metadata 4 alive: after the optional particle calls it
	 * reschedules itself with delay 0. The cycle stops only once func_147439_a or func_72805_g
	 * stops matching.
	 */
	@Override
    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
		if (world.func_147439_a(x, y, z) == this) {
	        if (world.func_72805_g(x, y, z) == 4) {
	        	// Particles come only when func_147437_c holds one block above. The rescheduling
	        	// below runs either way, so a covered block keeps updating without emitting.
	        	if (world.func_147437_c(x, y + 1, z)) {
	        		// First emission: the position is the block coordinate plus three draws,
	        		// lifted by 1 in Y. X speed is randomSpeedX1 divided by 10 and negated when
	        		// randomSignX1 is true, so 0.4 with true gives -0.04. Z uses a divisor of 20,
	        		// and Y speed is a fixed 0.0001. The extra arguments are lifetime 600 plus
	        		// randomLifetime1(random, 400), for example 600 + 250 = 850, then count 5,
	        		// false, a Vector3 of 0.65/0.6/0.6 and scale 1.0.
	        		spawnParticle1(ZaldaRex.proxy, TritonBlocks$3.磖(""), new Vector3((x + randomPosX1(random)), (y + 1.0D + randomPosY1(random)), (z + randomPosZ1(random))), new Vector3((0.0D + randomSpeedX1(random) / 10F * (randomSignX1(random) ? -1 : 1)), 0.0001D, (0.0D + randomSpeedZ1(random) / 20F * (randomSignZ1(random) ? -1 : 1))), new Object[] {boxLifetime1(600 + randomLifetime1(random, 400)), boxCount1(5), boxFlag1(false), new Vector3(0.65F, 0.6F, 0.6F), boxScale1(1.0)});
	        		// Same layout as the first emission, but both horizontal speeds are divided by
	        		// 20 and the Vector3 is 0.4 on each axis. Every draw here uses its own cell,
	        		// independent of the first emission's.
	        		spawnParticle2(ZaldaRex.proxy, TritonBlocks$3.磖(""), new Vector3((x + randomPosX2(random)), (y + 1.0D + randomPosY2(random)), (z + randomPosZ2(random))), new Vector3((0.0D + randomSpeedX2(random) / 20F * (randomSignX2(random) ? -1 : 1)), 0.0001D, (0.0D + randomSpeedZ2(random) / 20F * (randomSignZ2(random) ? -1 : 1))), new Object[] {boxLifetime2(600 + randomLifetime2(random, 400)), boxCount2(5), boxFlag2(false), new Vector3(0.4F, 0.4F, 0.4F), boxScale2(1.0)});
	        		// Differs from the second emission only in the 0.1 Vector3. With a speed draw
	        		// of 0.3 and a false sign, X speed is 0.3 / 20 = 0.015.
	        		spawnParticle3(ZaldaRex.proxy, TritonBlocks$3.磖(""), new Vector3((x + randomPosX3(random)), (y + 1.0D + randomPosY3(random)), (z + randomPosZ3(random))), new Vector3((0.0D + randomSpeedX3(random) / 20F * (randomSignX3(random) ? -1 : 1)), 0.0001D, (0.0D + randomSpeedZ3(random) / 20F * (randomSignZ3(random) ? -1 : 1))), new Object[] {boxLifetime3(600 + randomLifetime3(random, 400)), boxCount3(5), boxFlag3(false), new Vector3(0.1F, 0.1F, 0.1F), boxScale3(1.0)});
	        	}
	        	
	        	// Delay 0 reschedules on every handled update, which is what repeats the output.
	        	// Without it, metadata 4 would run once per scheduling from func_149726_b or
	        	// func_149689_a.
	        	world.func_147464_a(x, y, z, this, 0);
	        }
		}
    }
	
	
	 /**
	  * Client-only; every variant is listed under GSCreativeTabs.GSBlocksTab.
	  */
	 @SideOnly(Side.CLIENT)
	 public CreativeTabs func_149708_J()
	 {
		 return GSCreativeTabs.GSBlocksTab;
	 }
	 
	/**
	 * Returns true for every position, whatever the metadata there.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}
	
	/**
	 * Identity mapping with no range check: 4 yields 4, 5 yields 5, and an out-of-range value
	 * comes back unchanged.
	 */
	@Override
    public int func_149692_a(int metadata)
    {
        return metadata;
    }
	
	/**
	 * Writes the stack's func_77960_j into the world with flag 3, then schedules an update.
	 * func_149674_a acts only when that written value is 4, so other values are stored and then
	 * left alone.
	 */
	@Override
    public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase placer, ItemStack itemStackIn)
    {
        worldIn.func_72921_c(x, y, z, itemStackIn.func_77960_j(), 3);
        // Delay 0 requests the update at once, so a value of 4 starts its cycle without waiting
        // for func_149726_b's randomised delay.
        worldIn.func_147464_a(x, y, z, this, 0);
    }

	/**
	 * super.func_149651_a runs first, so whatever it registers stays alongside the per-entry icons
	 * and the top icon set here.
	 */
	@Override
	public void func_149651_a(IIconRegister register)
	{
    	super.func_149651_a(register);

		for (int i = 0; i < metadata.length; ++i) {
			// The nested calls run inside out: ZaldaRex.ASSET_PREFIX goes into the empty builder
			// first, then the path string, then stringBootstrapName(metadata[i]). Each entry's
			// name is therefore prefix, path and converted entry name, in that order.
			StringBuilder sb = appendMetadataName(appendTexturePath(appendAssetPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TritonBlocks$2.뜩("")), stringBootstrapName(metadata[i]));
					
			// Index i matches the metadata value that func_149691_a uses for values other than 4.
			this.textures[i] = register.func_94245_a(toTextureName(sb));
		}
		
		// Built the same way from the asset prefix and a separate path, with no per-entry part, so
		// it is registered once per pass.
		StringBuilder sb = appendTopPath(appendAssetPrefixTop(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TritonBlocks$2.뜩(""));
		
		this.BlockIconTop = register.func_94245_a(toTopTextureName(sb));
	}
	
	/**
	 * Picks an icon by side and metadata. Out-of-range values fall back to 0, and metadata 4 is
	 * handled apart so that its side 1 can differ.
	 */
	@Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
    	// && binds tighter than ||, so the test is meta < 0, or meta past the end and not 4.
    	// Examples: -1 becomes 0, 9 becomes 0, 4 stays 4; with six textures, 4 is in range anyway.
    	if (meta < 0 || meta >= this.textures.length && meta != 4)
    	{
    		meta = 0;
    	}

    	// Side 1 gets BlockIconTop; the other sides share textures[0].
    	if (meta == 4) {
		    if (side == 1) {
		      return this.BlockIconTop;
			}
		    else {
		      return this.textures[0];
			}
		}
    	else {
    		// Reached only for values 0 to 5 other than 4 once the clamp has run, so the index
    		// lies within textures.
    		return textures[meta];
    	}
    }

	/**
	 * Lists one stack per textures entry, each with count 1 and damage equal to its index: six
	 * stacks, numbered 0 to 5. Adding a metadata entry adds a listed stack as well.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	  public void func_149666_a(Item item, CreativeTabs creativeTabs, List list)
	{
	   	for (int i = 0; i < textures.length; ++i) {
	       list.add(new ItemStack(item, 1, i));
	   	}
	}
	
	/**
	 * Returns the Item that Item.func_150898_a gives for this block, ignoring metadata, random and
	 * fortune.
	 */
	@Override
    public Item func_149650_a(int metadata, Random random, int fortune)
    {
		return Item.func_150898_a(this);
    }

	/**
	 * One item every time, ignoring metadata, fortune and random.
	 */
	@Override
    public int quantityDropped(int metadata, int fortune, Random random)
    {
        return 1;
    }

	/**
	 * False for every metadata value.
	 */
	@Override
    public boolean isValueable(int metadata)
    {
        return false;
    }

	/**
	 * Binder for slot 4: it ignores caller and name, resolves a virtual method with Class.forName
	 * and findVirtual from inline name strings, and caches the ConstantCallSite. findVirtual
	 * expects the type without its receiver, hence dropParameterTypes(0, 1); asType(type) then
	 * adapts the handle, whose first parameter is the found class, back to the full call type. For
	 * a type of (Random,int)int, the lookup uses (int)int.
	 */
	private static Object bindThreeVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Created by the first bind call for any slot; later calls see the same array.
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		// Filled once: later calls return the first site even when passed a different type, and
		// Linkage.site then rejects a target type that differs from the one expected.
		if (TritonBlocks.callSiteCache[4] == null)
			TritonBlocks.callSiteCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$3.磖("")), TritonBlocks$3.磖(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[4];
	}

	/**
	 * Same scheme as bindThreeVirtual, for slot 5, with name strings from TritonBlocks$1 instead
	 * of TritonBlocks$3.
	 */
	private static Object bindOneVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[5] == null)
			TritonBlocks.callSiteCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.爿("")), TritonBlocks$1.爿(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[5];
	}

	/**
	 * Virtual binder for slot 0, with name strings from TritonBlocks$0.
	 */
	private static Object bindZeroVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[0] == null)
			TritonBlocks.callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$0.쇪("")), TritonBlocks$0.쇪(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[0];
	}

	/**
	 * Static binder for slot 10. findStatic takes the call type unchanged because a static target
	 * has no receiver to drop, and asType(type) then returns the handle as found.
	 */
	private static Object bindZeroStaticB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[10] == null)
			TritonBlocks.callSiteCache[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TritonBlocks$0.쇪("")), TritonBlocks$0.쇪(""), type).asType(type));
		return TritonBlocks.callSiteCache[10];
	}

	/**
	 * Virtual binder for slot 6, with names from TritonBlocks$3 like slots 4 and 8.
	 */
	private static Object bindThreeVirtualB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[6] == null)
			TritonBlocks.callSiteCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$3.磖("")), TritonBlocks$3.磖(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[6];
	}

	/**
	 * Virtual binder for slot 8.
	 */
	private static Object bindThreeVirtualC(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[8] == null)
			TritonBlocks.callSiteCache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$3.磖("")), TritonBlocks$3.磖(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[8];
	}

	/**
	 * Virtual binder for slot 1, with names from TritonBlocks$1.
	 */
	private static Object bindOneVirtualB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[1] == null)
			TritonBlocks.callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.爿("")), TritonBlocks$1.爿(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[1];
	}

	/**
	 * Virtual binder for slot 3, with names from TritonBlocks$1.
	 */
	private static Object bindOneVirtualC(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[3] == null)
			TritonBlocks.callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.爿("")), TritonBlocks$1.爿(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[3];
	}

	/**
	 * Static binder for slot 9, with names from TritonBlocks$2, the same source as the path
	 * strings in func_149651_a.
	 */
	private static Object bindTwoStatic(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[9] == null)
			TritonBlocks.callSiteCache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TritonBlocks$2.뜩("")), TritonBlocks$2.뜩(""), type).asType(type));
		return TritonBlocks.callSiteCache[9];
	}

	/**
	 * Virtual binder for slot 7, with names from TritonBlocks$1.
	 */
	private static Object bindOneVirtualD(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[7] == null)
			TritonBlocks.callSiteCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TritonBlocks$1.爿("")), TritonBlocks$1.爿(""), type.dropParameterTypes(0, 1)).asType(type));
		return TritonBlocks.callSiteCache[7];
	}

	/**
	 * Static binder for slot 2, with names from TritonBlocks$0 like slot 10.
	 */
	private static Object bindZeroStatic(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (TritonBlocks.callSiteCache == null)
			TritonBlocks.callSiteCache = new Object[11];
		if (TritonBlocks.callSiteCache[2] == null)
			TritonBlocks.callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TritonBlocks$0.쇪("")), TritonBlocks$0.쇪(""), type).asType(type));
		return TritonBlocks.callSiteCache[2];
	}

	/**
	 * Invokes the cell 0 site with (Random, int) and returns its int. The first call links the
	 * site and stores either it or the LinkageError, and later calls reuse that entry without
	 * linking again. func_149726_b calls it with bound 10.
	 */
	private static int randomTickDelay(Random random, int bound) {
		// A non-null cell means linking has already run, whether it succeeded or not.
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null)
			try {
				// randomIntBootstrap() is evaluated inside this try, so an error it rethrows from
				// cell 1 is caught and stored in cell 0 too. Linkage.site turns non-Error failures
				// into BootstrapMethodError, a LinkageError, so those land here as well; any other
				// Error propagates and leaves the cell empty for a later retry.
				linkage = Linkage.keep(0, Linkage.site(randomIntBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError failure) {
				// Storing the failure makes it permanent: cell 0 is never null again, so each
				// later call rethrows the same error from get().
				linkage = Linkage.keep(0, null, failure);
			}
		try {
			// invokeExact needs the static type to be exactly (Random,int)int. Linkage.site has
			// already checked the target against randomIntType(), so that holds. An error thrown
			// by get() is caught below and passed on unchanged.
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable throwable) {
			// Linkage.pass rethrows the original throwable, checked or not, without wrapping; the
			// throw keyword here only satisfies the compiler.
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Handle to a static method of this class with bootstrapType(), looked up once in cell 1.
	 * randomTickDelay and the three randomLifetime wrappers all share it.
	 */
	private static MethodHandle randomIntBootstrap() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null)
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				// Linkage.failure turns a reflective exception into a LinkageError, for example
				// NoSuchMethodException into NoSuchMethodError, so the cell holds an error and no
				// checked exception.
				linkage = Linkage.keep(1, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(1, null, failure);
			}
		// Throws the stored error if the lookup failed. Callers call this inside their own try, so
		// the error is kept in their cell too.
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (Object, String, MethodType)Object, matching the three arguments each wrapper
	 * hands to Linkage.site: a lookup, an empty name and the expected call type.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Expected type of the int-drawing sites; Linkage.site compares each produced target against
	 * exactly this value.
	 */
	private static MethodType randomIntType() {
		Class<?>[] parameters = { Random.class, int.class };
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Cell 2 site with five parameters and no result, for the first emission in func_149674_a. Its
	 * own cell keeps its linkage independent of spawnParticle2 and spawnParticle3.
	 */
	private static void spawnParticle1(CommonProxy proxy, String particle,
			Vector3 position, Vector3 velocity, Object[] arguments) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null)
			try {
				linkage = Linkage.keep(2, Linkage.site(spawnBootstrap(), MethodHandles.lookup(), "", spawnType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(2, null, failure);
			}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(proxy, particle, position, velocity, arguments);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 3 bootstrap handle shared by the three spawnParticle wrappers.
	 */
	private static MethodHandle spawnBootstrap() {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null)
			try {
				linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(3, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(3, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * void return with five parameters. The Object[] carries the boxed lifetime, count, flag, the
	 * Vector3 and the scale, in that order.
	 */
	private static MethodType spawnType() {
		Class<?>[] parameters = { CommonProxy.class, String.class,
				Vector3.class, Vector3.class, Object[].class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 4 double site giving the X offset added to x for the first emission. Each position draw
	 * has its own cell, though all share randomDoubleBootstrap.
	 */
	private static double randomPosX1(Random random) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null)
			try {
				linkage = Linkage.keep(4, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(4, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 5 bootstrap handle shared by the nine position wrappers, three per emission.
	 */
	private static MethodHandle randomDoubleBootstrap() {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null)
			try {
				linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(5, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(5, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (Random)double. A site whose target has any other type fails linking with a
	 * wrapped WrongMethodTypeException.
	 */
	private static MethodType randomDoubleType() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(double.class, parameters);
	}

	/**
	 * Cell 6: Y offset for the first emission, added on top of y + 1.0.
	 */
	private static double randomPosY1(Random random) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null)
			try {
				linkage = Linkage.keep(6, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(6, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 7: Z offset for the first emission.
	 */
	private static double randomPosZ1(Random random) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null)
			try {
				linkage = Linkage.keep(7, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(7, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 8 float site: divided by 10 for the first emission's X speed, so 0.5 becomes 0.05
	 * before the sign is applied.
	 */
	private static float randomSpeedX1(Random random) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null)
			try {
				linkage = Linkage.keep(8, Linkage.site(randomFloatBootstrap(), MethodHandles.lookup(), "", randomFloatType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(8, null, failure);
			}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 9 bootstrap handle shared by the six speed wrappers.
	 */
	private static MethodHandle randomFloatBootstrap() {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null)
			try {
				linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(9, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(9, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (Random)float, which every speed site is checked against.
	 */
	private static MethodType randomFloatType() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(float.class, parameters);
	}

	/**
	 * Cell 10 boolean site; true negates the first emission's X speed.
	 */
	private static boolean randomSignX1(Random random) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null)
			try {
				linkage = Linkage.keep(10, Linkage.site(randomBoolBootstrap(), MethodHandles.lookup(), "", randomBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(10, null, failure);
			}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 11 bootstrap handle shared by the six sign wrappers.
	 */
	private static MethodHandle randomBoolBootstrap() {
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null)
			try {
				linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(11, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(11, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (Random)boolean; a site linked with another return type is rejected.
	 */
	private static MethodType randomBoolType() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 12: Z speed draw for the first emission, divided by 20, so 0.4 becomes 0.02.
	 */
	private static float randomSpeedZ1(Random random) {
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null)
			try {
				linkage = Linkage.keep(12, Linkage.site(randomFloatBootstrap(), MethodHandles.lookup(), "", randomFloatType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(12, null, failure);
			}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 13: sign for the first emission's Z speed.
	 */
	private static boolean randomSignZ1(Random random) {
		Linkage linkage = Linkage.cells.get(13);
		if (linkage == null)
			try {
				linkage = Linkage.keep(13, Linkage.site(randomBoolBootstrap(), MethodHandles.lookup(), "", randomBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(13, null, failure);
			}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 14: boxes the first emission's lifetime sum, since each element of the Object[]
	 * argument array needs a boxed value.
	 */
	private static Integer boxLifetime1(int value) {
		Linkage linkage = Linkage.cells.get(14);
		if (linkage == null)
			try {
				linkage = Linkage.keep(14, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(14, null, failure);
			}
		try {
			return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 15 bootstrap handle shared by the six Integer-boxing wrappers, which box the lifetime
	 * and the count for each emission.
	 */
	private static MethodHandle boxIntBootstrap() {
		Linkage linkage = Linkage.cells.get(15);
		if (linkage == null)
			try {
				linkage = Linkage.keep(15, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(15, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(15, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (int)Integer, which each boxing site must match.
	 */
	private static MethodType boxIntType() {
		Class<?>[] parameters = { int.class };
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Cell 16 int draw with bound 400, added to 600. If the site returns 0 to 399, the lifetime
	 * falls between 600 and 999.
	 */
	private static int randomLifetime1(Random random, int bound) {
		Linkage linkage = Linkage.cells.get(16);
		if (linkage == null)
			try {
				linkage = Linkage.keep(16, Linkage.site(randomIntBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(16, null, failure);
			}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 17: boxes count 5 for the first emission.
	 */
	private static Integer boxCount1(int value) {
		Linkage linkage = Linkage.cells.get(17);
		if (linkage == null)
			try {
				linkage = Linkage.keep(17, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(17, null, failure);
			}
		try {
			return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 18: boxes the false flag for the first emission.
	 */
	private static Boolean boxFlag1(boolean value) {
		Linkage linkage = Linkage.cells.get(18);
		if (linkage == null)
			try {
				linkage = Linkage.keep(18, Linkage.site(boxBoolBootstrap(), MethodHandles.lookup(), "", boxBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(18, null, failure);
			}
		try {
			return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 19 bootstrap handle shared by the three boolean-boxing wrappers.
	 */
	private static MethodHandle boxBoolBootstrap() {
		Linkage linkage = Linkage.cells.get(19);
		if (linkage == null)
			try {
				linkage = Linkage.keep(19, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(19, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(19, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (boolean)Boolean, which the three flag sites are checked against.
	 */
	private static MethodType boxBoolType() {
		Class<?>[] parameters = { boolean.class };
		return MethodType.methodType(Boolean.class, parameters);
	}

	/**
	 * Cell 20: boxes scale 1.0, the last element of the first emission's array.
	 */
	private static Double boxScale1(double value) {
		Linkage linkage = Linkage.cells.get(20);
		if (linkage == null)
			try {
				linkage = Linkage.keep(20, Linkage.site(boxDoubleBootstrap(), MethodHandles.lookup(), "", boxDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(20, null, failure);
			}
		try {
			return (Double) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 21 bootstrap handle shared by the three Double-boxing wrappers.
	 */
	private static MethodHandle boxDoubleBootstrap() {
		Linkage linkage = Linkage.cells.get(21);
		if (linkage == null)
			try {
				linkage = Linkage.keep(21, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(21, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(21, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (double)Double, which the three scale sites must match.
	 */
	private static MethodType boxDoubleType() {
		Class<?>[] parameters = { double.class };
		return MethodType.methodType(Double.class, parameters);
	}

	/**
	 * Cell 22: the second emission, linked apart from spawnParticle1 but through the same
	 * spawnBootstrap handle.
	 */
	private static void spawnParticle2(CommonProxy proxy, String particle,
			Vector3 position, Vector3 velocity, Object[] arguments) {
		Linkage linkage = Linkage.cells.get(22);
		if (linkage == null)
			try {
				linkage = Linkage.keep(22, Linkage.site(spawnBootstrap(), MethodHandles.lookup(), "", spawnType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(22, null, failure);
			}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(proxy, particle, position, velocity, arguments);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 23: X offset for the second emission.
	 */
	private static double randomPosX2(Random random) {
		Linkage linkage = Linkage.cells.get(23);
		if (linkage == null)
			try {
				linkage = Linkage.keep(23, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(23, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 24: Y offset for the second emission, above y + 1.0.
	 */
	private static double randomPosY2(Random random) {
		Linkage linkage = Linkage.cells.get(24);
		if (linkage == null)
			try {
				linkage = Linkage.keep(24, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(24, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 25: Z offset for the second emission.
	 */
	private static double randomPosZ2(Random random) {
		Linkage linkage = Linkage.cells.get(25);
		if (linkage == null)
			try {
				linkage = Linkage.keep(25, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(25, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 26: X speed draw for the second emission, divided by 20 rather than 10, so 0.5 gives
	 * 0.025.
	 */
	private static float randomSpeedX2(Random random) {
		Linkage linkage = Linkage.cells.get(26);
		if (linkage == null)
			try {
				linkage = Linkage.keep(26, Linkage.site(randomFloatBootstrap(), MethodHandles.lookup(), "", randomFloatType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(26, null, failure);
			}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 27: sign for the second emission's X speed.
	 */
	private static boolean randomSignX2(Random random) {
		Linkage linkage = Linkage.cells.get(27);
		if (linkage == null)
			try {
				linkage = Linkage.keep(27, Linkage.site(randomBoolBootstrap(), MethodHandles.lookup(), "", randomBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(27, null, failure);
			}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 28: Z speed draw for the second emission, divided by 20.
	 */
	private static float randomSpeedZ2(Random random) {
		Linkage linkage = Linkage.cells.get(28);
		if (linkage == null)
			try {
				linkage = Linkage.keep(28, Linkage.site(randomFloatBootstrap(), MethodHandles.lookup(), "", randomFloatType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(28, null, failure);
			}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 29: sign for the second emission's Z speed.
	 */
	private static boolean randomSignZ2(Random random) {
		Linkage linkage = Linkage.cells.get(29);
		if (linkage == null)
			try {
				linkage = Linkage.keep(29, Linkage.site(randomBoolBootstrap(), MethodHandles.lookup(), "", randomBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(29, null, failure);
			}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 30: boxes the second emission's lifetime, 600 plus the randomLifetime2 draw.
	 */
	private static Integer boxLifetime2(int value) {
		Linkage linkage = Linkage.cells.get(30);
		if (linkage == null)
			try {
				linkage = Linkage.keep(30, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(30, null, failure);
			}
		try {
			return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 31: lifetime draw for the second emission, called with bound 400.
	 */
	private static int randomLifetime2(Random random, int bound) {
		Linkage linkage = Linkage.cells.get(31);
		if (linkage == null)
			try {
				linkage = Linkage.keep(31, Linkage.site(randomIntBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(31, null, failure);
			}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 32: boxes count 5 for the second emission.
	 */
	private static Integer boxCount2(int value) {
		Linkage linkage = Linkage.cells.get(32);
		if (linkage == null)
			try {
				linkage = Linkage.keep(32, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(32, null, failure);
			}
		try {
			return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 33: boxes false for the second emission.
	 */
	private static Boolean boxFlag2(boolean value) {
		Linkage linkage = Linkage.cells.get(33);
		if (linkage == null)
			try {
				linkage = Linkage.keep(33, Linkage.site(boxBoolBootstrap(), MethodHandles.lookup(), "", boxBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(33, null, failure);
			}
		try {
			return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 34: boxes scale 1.0 for the second emission.
	 */
	private static Double boxScale2(double value) {
		Linkage linkage = Linkage.cells.get(34);
		if (linkage == null)
			try {
				linkage = Linkage.keep(34, Linkage.site(boxDoubleBootstrap(), MethodHandles.lookup(), "", boxDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(34, null, failure);
			}
		try {
			return (Double) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 35: the third emission, whose fourth extra argument is the 0.1 Vector3.
	 */
	private static void spawnParticle3(CommonProxy proxy, String particle,
			Vector3 position, Vector3 velocity, Object[] arguments) {
		Linkage linkage = Linkage.cells.get(35);
		if (linkage == null)
			try {
				linkage = Linkage.keep(35, Linkage.site(spawnBootstrap(), MethodHandles.lookup(), "", spawnType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(35, null, failure);
			}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(proxy, particle, position, velocity, arguments);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 36: X offset for the third emission.
	 */
	private static double randomPosX3(Random random) {
		Linkage linkage = Linkage.cells.get(36);
		if (linkage == null)
			try {
				linkage = Linkage.keep(36, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(36, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 37: Y offset for the third emission.
	 */
	private static double randomPosY3(Random random) {
		Linkage linkage = Linkage.cells.get(37);
		if (linkage == null)
			try {
				linkage = Linkage.keep(37, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(37, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 38: Z offset for the third emission.
	 */
	private static double randomPosZ3(Random random) {
		Linkage linkage = Linkage.cells.get(38);
		if (linkage == null)
			try {
				linkage = Linkage.keep(38, Linkage.site(randomDoubleBootstrap(), MethodHandles.lookup(), "", randomDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(38, null, failure);
			}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 39: X speed draw for the third emission, divided by 20.
	 */
	private static float randomSpeedX3(Random random) {
		Linkage linkage = Linkage.cells.get(39);
		if (linkage == null)
			try {
				linkage = Linkage.keep(39, Linkage.site(randomFloatBootstrap(), MethodHandles.lookup(), "", randomFloatType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(39, null, failure);
			}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 40: sign for the third emission's X speed.
	 */
	private static boolean randomSignX3(Random random) {
		Linkage linkage = Linkage.cells.get(40);
		if (linkage == null)
			try {
				linkage = Linkage.keep(40, Linkage.site(randomBoolBootstrap(), MethodHandles.lookup(), "", randomBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(40, null, failure);
			}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 41: Z speed draw for the third emission, divided by 20.
	 */
	private static float randomSpeedZ3(Random random) {
		Linkage linkage = Linkage.cells.get(41);
		if (linkage == null)
			try {
				linkage = Linkage.keep(41, Linkage.site(randomFloatBootstrap(), MethodHandles.lookup(), "", randomFloatType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(41, null, failure);
			}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 42: sign for the third emission's Z speed.
	 */
	private static boolean randomSignZ3(Random random) {
		Linkage linkage = Linkage.cells.get(42);
		if (linkage == null)
			try {
				linkage = Linkage.keep(42, Linkage.site(randomBoolBootstrap(), MethodHandles.lookup(), "", randomBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(42, null, failure);
			}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 43: boxes the third emission's lifetime sum.
	 */
	private static Integer boxLifetime3(int value) {
		Linkage linkage = Linkage.cells.get(43);
		if (linkage == null)
			try {
				linkage = Linkage.keep(43, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(43, null, failure);
			}
		try {
			return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 44: lifetime draw for the third emission, called with bound 400.
	 */
	private static int randomLifetime3(Random random, int bound) {
		Linkage linkage = Linkage.cells.get(44);
		if (linkage == null)
			try {
				linkage = Linkage.keep(44, Linkage.site(randomIntBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(44, null, failure);
			}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 45: boxes count 5 for the third emission.
	 */
	private static Integer boxCount3(int value) {
		Linkage linkage = Linkage.cells.get(45);
		if (linkage == null)
			try {
				linkage = Linkage.keep(45, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(45, null, failure);
			}
		try {
			return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 46: boxes false for the third emission.
	 */
	private static Boolean boxFlag3(boolean value) {
		Linkage linkage = Linkage.cells.get(46);
		if (linkage == null)
			try {
				linkage = Linkage.keep(46, Linkage.site(boxBoolBootstrap(), MethodHandles.lookup(), "", boxBoolType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(46, null, failure);
			}
		try {
			return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 47: boxes scale 1.0 for the third emission, the last particle-related cell.
	 */
	private static Double boxScale3(double value) {
		Linkage linkage = Linkage.cells.get(47);
		if (linkage == null)
			try {
				linkage = Linkage.keep(47, Linkage.site(boxDoubleBootstrap(), MethodHandles.lookup(), "", boxDoubleType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(47, null, failure);
			}
		try {
			return (Double) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 48 site that turns each per-entry builder into the name passed to func_94245_a; it runs
	 * six times per registration pass.
	 */
	private static String toTextureName(StringBuilder builder) {
		Linkage linkage = Linkage.cells.get(48);
		if (linkage == null)
			try {
				linkage = Linkage.keep(48, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(48, null, failure);
			}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 49 bootstrap handle shared by toTextureName and toTopTextureName.
	 */
	private static MethodHandle toStringBootstrap() {
		Linkage linkage = Linkage.cells.get(49);
		if (linkage == null)
			try {
				linkage = Linkage.keep(49, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(49, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(49, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (StringBuilder)String, which both name sites are checked against.
	 */
	private static MethodType toStringType() {
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 50: the outermost append, adding the converted metadata name last.
	 */
	private static StringBuilder appendMetadataName(StringBuilder builder, String value) {
		Linkage linkage = Linkage.cells.get(50);
		if (linkage == null)
			try {
				linkage = Linkage.keep(50, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(50, null, failure);
			}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 51 bootstrap handle shared by the five append wrappers.
	 */
	private static MethodHandle appendBootstrap() {
		Linkage linkage = Linkage.cells.get(51);
		if (linkage == null)
			try {
				linkage = Linkage.keep(51, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(51, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(51, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (StringBuilder, String)StringBuilder. Returning the builder is what lets the
	 * calls in func_149651_a nest.
	 */
	private static MethodType appendType() {
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Cell 52: the middle append, adding the path string after the asset prefix.
	 */
	private static StringBuilder appendTexturePath(StringBuilder builder, String value) {
		Linkage linkage = Linkage.cells.get(52);
		if (linkage == null)
			try {
				linkage = Linkage.keep(52, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(52, null, failure);
			}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 53: the innermost append, so the asset prefix starts each per-entry name.
	 */
	private static StringBuilder appendAssetPrefix(StringBuilder builder, String value) {
		Linkage linkage = Linkage.cells.get(53);
		if (linkage == null)
			try {
				linkage = Linkage.keep(53, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(53, null, failure);
			}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 54 String-to-String site, applied to each metadata entry before it is appended.
	 */
	private static String stringBootstrapName(String value) {
		Linkage linkage = Linkage.cells.get(54);
		if (linkage == null)
			try {
				linkage = Linkage.keep(54, Linkage.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(54, null, failure);
			}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 55 bootstrap handle, used only by stringBootstrapName.
	 */
	private static MethodHandle stringBootstrap() {
		Linkage linkage = Linkage.cells.get(55);
		if (linkage == null)
			try {
				linkage = Linkage.keep(55, MethodHandles.lookup().findStatic(TritonBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linkage = Linkage.keep(55, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(55, null, failure);
			}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The type is (String)String, which the entry-name site must match.
	 */
	private static MethodType stringType() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 56: turns the top builder into the name for BlockIconTop, linked apart from
	 * toTextureName.
	 */
	private static String toTopTextureName(StringBuilder builder) {
		Linkage linkage = Linkage.cells.get(56);
		if (linkage == null)
			try {
				linkage = Linkage.keep(56, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(56, null, failure);
			}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 57: appends the top path after the prefix.
	 */
	private static StringBuilder appendTopPath(StringBuilder builder, String value) {
		Linkage linkage = Linkage.cells.get(57);
		if (linkage == null)
			try {
				linkage = Linkage.keep(57, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(57, null, failure);
			}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 58, the last of the 59 cells: appends the asset prefix to the empty top builder.
	 */
	private static StringBuilder appendAssetPrefixTop(StringBuilder builder, String value) {
		Linkage linkage = Linkage.cells.get(58);
		if (linkage == null)
			try {
				linkage = Linkage.keep(58, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(58, null, failure);
			}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	// Lazily linked call sites, one cell per site; a link failure is kept and rethrown on every use.
	private static final class Linkage {
		/**
		 * 59 cells, indices 0 to 58, each used by a single method of TritonBlocks. An index
		 * outside that range makes get throw IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(59);
		/**
		 * The linked result, a CallSite in wrapper cells or a MethodHandle in bootstrap cells; it
		 * is null when error is set.
		 */
		final Object value;
		/**
		 * Set when linking failed; get() checks it before value.
		 */
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Stores the new entry only if the cell is still empty, then returns whatever the cell
		 * holds. When two threads link at once, both use the first entry stored and the other
		 * result is dropped.
		 */
		static Linkage keep(final int index, final Object value, final LinkageError error){
			Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
			return Linkage.cells.get(index);
		}

		/**
		 * While an error is stored, every call throws it instead of returning value.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * Runs a bootstrap with a lookup, a name and a type, then checks the result: it must be a
		 * CallSite whose target type equals arguments[2], the expected type. That check is what
		 * lets wrappers call invokeExact later without a type mismatch.
		 */
		static Object site(final MethodHandle bootstrap, final Object ... arguments) {
			try {
				final Object value = bootstrap.invokeWithArguments(arguments);
				// This ClassCastException is not an Error, so the catch below wraps it in
				// BootstrapMethodError.
				if (!(value instanceof CallSite))
					throw new ClassCastException();
				final CallSite site = (CallSite) value;
				// Example: a site built for (Random)float, offered where (Random)double is
				// expected, fails here with WrongMethodTypeException, which is also wrapped.
				if (!site.getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
				return value;
			} catch (final Error error) {
				// Errors, including LinkageError and BootstrapMethodError, pass through unchanged.
				throw error;
			} catch (final Throwable throwable) {
				// Any other throwable becomes a BootstrapMethodError with it as cause, so wrappers
				// need only catch LinkageError.
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Runs a bootstrap whose first parameter is MethodHandles.Lookup and passes its result
		 * through an identity handle for the class in arguments[2]. invoke, not invokeExact,
		 * performs the cast or unboxing, so a mismatched result throws and is wrapped.
		 */
		static Object constant(final MethodHandle bootstrap, final Object ... arguments) {
			try {
				// A bootstrap with fewer than two parameters, or a first parameter other than
				// Lookup, is rejected before it runs.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Maps a reflective exception to a LinkageError. A LinkageError cause is returned as is;
		 * IllegalAccessException, NoSuchMethodException and NoSuchFieldException map to their
		 * Error counterparts; any other kind, such as ClassNotFoundException, maps to
		 * IncompatibleClassChangeError.
		 */
		static LinkageError failure(final ReflectiveOperationException cause) {
			if (cause.getCause() instanceof LinkageError)
				return (LinkageError) cause.getCause();
			// This default is replaced by at most one of the checks below, since those exception
			// types do not overlap.
			LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException)
				error = new IllegalAccessError(cause.getMessage());
			if (cause instanceof NoSuchMethodException)
				error = new NoSuchMethodError(cause.getMessage());
			if (cause instanceof NoSuchFieldException)
				error = new NoSuchFieldError(cause.getMessage());
			// The cause is the inner cause when one exists, else the exception itself. For
			// example, a NoSuchMethodException with no cause yields a NoSuchMethodError caused by
			// that exception.
			error.initCause(cause.getCause() == null? cause: cause.getCause());
			return error;
		}

		/**
		 * Rethrows any throwable without wrapping: the caller lists no throws for this call, so T
		 * is inferred as RuntimeException and the erased cast lets a checked exception escape
		 * unchanged. It never returns normally; the RuntimeException return type only lets callers
		 * write throw pass(...).
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
			throw (T) throwable;
		}
	}
}
