/*
 * Defines a machine block that faces one of four horizontal directions. The direction is kept as a
 * 0–3 code in the low two bits of its metadata, and bits 4 and 8 are carried over unchanged.
 * Placement derives the code from the placer's yaw, and the wrench steps it through a fixed cycle.
 * The icon lookup reads the code back to choose which side shows the compressor, input or plain
 * side texture. Each placed block gets a TileEntityAssemblyMachine, a server-side right-click
 * opens the mod's GUI, and texture names, render type and tooltip key go through helpers that link
 * a call site on first use and cache it, or its linkage error, in one cell of Linkage.cells.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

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
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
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

public class BlockAssemblyMachine extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc{

	/**
	 * Texture for every horizontal face that is neither the compressor face nor the input face.
	 */
	private IIcon iconMachineSide;
    private IIcon iconOutput;
	private IIcon iconInput;
	/**
	 * Texture for the face a quarter-turn from the input face; unlike the others, its name starts
	 * from ZaldaRex.ASSET_PREFIX.
	 */
	private IIcon iconCompressor;

	/**
	 * Passes Galacticraft's machine material to the parent, then sets the block name, a hardness
	 * of 1.0, the sound type and the texture name.
	 */
	public BlockAssemblyMachine() {
		super(GCBlocks.machine);

		this.func_149663_c(BlockStorageModuleT3$BlockRecycler.貇(""));
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
    	// The nested calls run innermost first: appendSite2 writes the Galacticraft texture prefix
    	// into a fresh builder, appendSite1 appends the string from
    	// BlockStorageModuleT3$BlockRecycler.貇, and toStringSite0 produces the final name.
    	this.func_149658_d(toStringSite0(appendSite1(appendSite2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockRecycler.貇(""))));
    }
	
	/**
	 * Places the block in the mod's own creative tab rather than a Galacticraft one.
	 */
	public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * The value comes from the call site in cell 5, invoked with ZaldaRex.proxy and this block, so
     * it depends on which CommonProxy instance that field holds.
     */
    public int func_149645_b() {
        return renderTypeSite3(ZaldaRex.proxy, this);
    }
	
	/**
	 * Registers five icons; field_149761_L is the inherited icon returned for top and bottom. Each
	 * name is built like the constructor's: prefix, then the string from
	 * BlockHydroponicBase$BlockLiquidExtractor.㤰, then toString, each step using its own call-site
	 * cell from 7 to 21.
	 */
	@Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a(toStringSite4(appendSite5(appendSite6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
        this.iconInput = iconRegister.func_94245_a(toStringSite7(appendSite8(appendSite9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
    	this.iconOutput = iconRegister.func_94245_a(toStringSite10(appendSite11(appendSite12(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
        this.iconMachineSide = iconRegister.func_94245_a(toStringSite13(appendSite14(appendSite15(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
        this.iconCompressor = iconRegister.func_94245_a(toStringSite16(appendSite17(appendSite18(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
    }
	
    public void func_149734_b(World world, int x, int y, int z, Random random) {
		world.func_147438_o(x, y, z);
    }
	
    /**
     * Reads the placed block's metadata and hands it, unmasked, to func_149691_a, so in-world
     * faces follow exactly the rule coded there.
     */
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        int face = world.func_72805_g(x, y, z);
        return this.func_149691_a(side, face);
    }
	
	/**
	 * Chooses an icon from the side index (0 bottom, 1 top, 2–5 horizontal) and the facing code in
	 * meta. Example with meta 2: sides 0 and 1 give field_149761_L, side 3 gives iconCompressor,
	 * side 4 gives iconInput because getOrientation(4) is WEST with ordinal 4, and sides 2 and 5
	 * give iconMachineSide.
	 */
	@Override
    public IIcon func_149691_a(int side, int meta){
    	
    	if (side == 0 || side == 1)
        {
          return this.field_149761_L;
              
        }
        else if (meta == 0 && side == 4 || meta == 1 && side == 5 || meta == 2 && side == 3 || meta == 3 && side == 2)
        {
        	return this.iconCompressor;
        }
        else if (side == ForgeDirection.getOrientation(meta + 2).ordinal())
        {
            return this.iconInput;
        }
        else
        {
            return this.iconMachineSide;
        }
    }
	
    /**
     * Runs when an entity places the block; converts the placer's yaw into a facing code and
     * writes it into the low two bits.
     */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {

		int metadata = world.func_72805_g(x, y, z);
    	// Splits yaw into four 90° sectors centred on 0, 90, 180 and 270 degrees; & 3 folds
    	// negative or over-range results into 0–3. Example: yaw 100 gives floor(1.11 + 0.5) = 1,
    	// and yaw -90 gives floor(-0.5) = -1, which & 3 turns into 3.
    	int angle = MathHelper.func_76128_c((double) (entityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

    	int change = 0;
    	
        // Sector to code: 0→3, 1→1, 2→2, 3→0. A placer at yaw 0 thus gets code 3, whose input face
        // is side 5 and compressor face side 2.
        switch(angle)
        {
            case 0:
            	change = 3;
                break;
            case 1:
            	change = 1;
                break;
            case 2:
            	change = 2;
                break;
            case 3:
            	change = 0;
                break;
        }
        
        // metadata & 12 keeps bits 4 and 8 and adding change fills the cleared low bits; flag 3
        // tells the world to notify neighbours and send the change to clients.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
    }
	
	/**
	 * Rotates the facing code one step and reports the wrench use as handled by returning true.
	 */
	public boolean onUseWrench(World worldObj, int x, int y, int z, EntityPlayer playerIn, int side, float hitX, float hitY, float hitZ) {
        int metadata = worldObj.func_72805_g(x, y, z);
        int change = 0;
    	
        // The mapping 0→3, 3→1, 1→2, 2→0 forms a single cycle, so every facing is reached and four
        // uses bring the block back to where it started.
        switch(metadata & 3)
        {
            case 0:
            	change = 3;
                break;
            case 1:
            	change = 2;
                break;
            case 2:
            	change = 0;
                break;
            case 3:
            	change = 1;
                break;
        }
        
        // updateFacing is invoked only when the tile extends TileBaseUniversalElectrical; any
        // other tile, or none, is left alone.
        TileEntity tile = worldObj.func_147438_o(x, y, z);
        
        if (tile instanceof TileBaseUniversalElectrical)
        {
            ((TileBaseUniversalElectrical) tile).updateFacing();
        }
    	
    	// Same masking as placement: bits 4 and 8 survive and only the low two bits change.
    	worldObj.func_72921_c(x, y, z, (metadata & 12) + change, 3);
    	return true;
	}
	
	/**
	 * Opens the GUI only where field_72995_K is false, the server world, and returns true on both
	 * sides so client and server report the same result.
	 */
	public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
    	world.func_72805_g(x, y, z);
    	
    	if (!world.field_72995_K)
        {
    		// The GUI id -1 and the block position go to Forge's openGui, where the mod's
    		// registered GUI handler picks the screen.
    		entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
    		return true;
        }
    	
        return true;
    }
	
	/**
	 * A fresh TileEntityAssemblyMachine is made for each placed block, whatever its metadata.
	 */
	@Override
    public TileEntity createTileEntity(World world, int metadata) {
    	return new TileEntityAssemblyMachine();
    }
	
	/**
	 * One item with damage 0, the code that func_149691_a draws with the compressor on side 4 and
	 * the input on side 2.
	 */
	public ItemStack getCompressor() {
        return new ItemStack(this, 1, 0);
    }

    /**
     * Adds only the damage-0 stack, so the creative tab shows a single entry.
     */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(this.getCompressor());
    }
    
    /**
     * The stack's damage is whatever func_149643_k returns for this position, not a fixed 0.
     */
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        int metadata = this.func_149643_k(world, x, y, z);
    	return new ItemStack(this, 1, metadata);
    }

    /**
     * Returns null for every metadata value; tooltip text comes only from getShiftDescription.
     */
    @Override
    public String getDescription(int metadata) {
        return null;
    }

    /**
     * Ignores metadata and translates one fixed key, the string from
     * BlockSolarPanel$BlockCargoFluidLoader.뺵, through GCCoreUtil.translate.
     */
    @Override
    public String getShiftDescription(int metadata) {
        return GCCoreUtil.translate(BlockSolarPanel$BlockCargoFluidLoader.뺵(""));
    }

    @Override
    public boolean showDescription(int metadata) {
        return true;
    }
    /**
     * Three ConstantCallSite slots: slot 0 filled by linkRecyclerA, slot 1 by linkCargoLoader,
     * slot 2 by linkRecyclerB; whichever runs first allocates the array.
     */
    private static transient volatile Object[] cache;

    /**
     * The requested type has the receiver as its first parameter, so dropParameterTypes(0, 1)
     * removes it before findVirtual, which adds the receiver back; asType then adapts the handle
     * to exactly the requested type before it is wrapped and kept in slot 1.
     */
    private static Object linkCargoLoader(Object caller, String enclosed, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[1] == null) {
            cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSolarPanel$BlockCargoFluidLoader.뺵("")), BlockSolarPanel$BlockCargoFluidLoader.뺵(""), method.dropParameterTypes(0, 1)).asType(method));
        }
        return cache[1];
    }

    /**
     * Same steps as linkCargoLoader with names from BlockStorageModuleT3$BlockRecycler.貇, kept in
     * slot 2.
     */
    private static Object linkRecyclerB(Object caller, String enclosed, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[2] == null) {
            cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockRecycler.貇("")), BlockStorageModuleT3$BlockRecycler.貇(""), method.dropParameterTypes(0, 1)).asType(method));
        }
        return cache[2];
    }

    /**
     * Same again, kept in slot 0; once a slot is filled, later calls return that site and ignore
     * their arguments.
     */
    private static Object linkRecyclerA(Object caller, String enclosed, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[0] == null) {
            cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockRecycler.貇("")), BlockStorageModuleT3$BlockRecycler.貇(""), method.dropParameterTypes(0, 1)).asType(method));
        }
        return cache[0];
    }

    /**
     * Converts a builder to a String through the call site in cell 0. On first use the site comes
     * from invoking the handleToString bootstrap with a lookup, a name and toStringType(); a
     * LinkageError while linking is stored in the cell instead, so every later call rethrows that
     * error without linking again.
     */
    private static String toStringSite0(StringBuilder argument) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.callSite(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(0, null, ignore);
            }
        }
        try {
            // invokeExact needs the call's static types to match the target exactly, hence the
            // String cast and the StringBuilder argument, matching toStringType().
            return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable throwable) {
            // Anything the target throws, checked or not, leaves this method unchanged through
            // Linkage.pass.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Finds this class's static bootstrap method of type (Object, String, MethodType)Object and
     * caches the handle in cell 1; a reflective failure is stored as the LinkageError from
     * Linkage.failure and rethrown by linked.get() on every call.
     */
    private static MethodHandle handleToString() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError ignore) {
                linked = Linkage.keep(1, null, ignore);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Signature shared by all three bootstrap lookups: a caller object, a name and the expected
     * MethodType, returning Object.
     */
    private static MethodType bootstrapType() {
        Class<?>[] arguments = new Class[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, arguments);
    }

    /**
     * (StringBuilder)String, the type Linkage.callSite checks every toString site against.
     */
    private static MethodType toStringType() {
        Class<?>[] arguments = new Class[]{StringBuilder.class};
        return MethodType.methodType(String.class, arguments);
    }

    /**
     * Appends a String and returns the same builder through the call site in cell 2, linked with
     * handleAppend and appendType(); caching and error handling match toStringSite0.
     */
    private static StringBuilder appendSite1(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(2, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Same lookup as handleToString, cached separately in cell 3, so toString and append sites
     * succeed or fail independently.
     */
    private static MethodHandle handleAppend() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError ignore) {
                linked = Linkage.keep(3, null, ignore);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (StringBuilder, String)StringBuilder, the exact type each append site is checked against.
     */
    private static MethodType appendType() {
        Class<?>[] arguments = new Class[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, arguments);
    }

    /**
     * Cell 4: the innermost call of the constructor's chain, writing the prefix into the empty
     * builder.
     */
    private static StringBuilder appendSite2(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(4, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Returns the int from the call site in cell 5, linked with handleRenderType and
     * renderTypeType(); the (int) cast keeps invokeExact at the primitive return type the site was
     * checked against.
     */
    private static int renderTypeSite3(CommonProxy argument1, Block argument2) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.callSite(handleRenderType(), MethodHandles.lookup(), "", renderTypeType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(5, null, ignore);
            }
        }
        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Bootstrap handle for the render-type site, cached in cell 6.
     */
    private static MethodHandle handleRenderType() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockAssemblyMachine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError ignore) {
                linked = Linkage.keep(6, null, ignore);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (CommonProxy, Block)int; Integer.TYPE is the primitive int class, not java.lang.Integer.
     */
    private static MethodType renderTypeType() {
        Class<?>[] arguments = new Class[]{CommonProxy.class, Block.class};
        return MethodType.methodType(Integer.TYPE, arguments);
    }

    /**
     * Cell 7: finishes the name for field_149761_L.
     */
    private static String toStringSite4(StringBuilder argument) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.callSite(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(7, null, ignore);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 8: appends the second part of the field_149761_L name.
     */
    private static StringBuilder appendSite5(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(8, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 9: writes the prefix for the field_149761_L name.
     */
    private static StringBuilder appendSite6(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(9, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 10: finishes the iconInput name.
     */
    private static String toStringSite7(StringBuilder argument) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.callSite(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(10, null, ignore);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSite8(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(11, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 12: writes the prefix for the iconInput name.
     */
    private static StringBuilder appendSite9(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(12, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 13: finishes the iconOutput name.
     */
    private static String toStringSite10(StringBuilder argument) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.callSite(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(13, null, ignore);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSite11(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(14, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSite12(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(15, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 16: finishes the iconMachineSide name.
     */
    private static String toStringSite13(StringBuilder argument) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.callSite(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(16, null, ignore);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSite14(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(17, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSite15(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(18, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 19: finishes the iconCompressor name, the only chain started from
     * ZaldaRex.ASSET_PREFIX.
     */
    private static String toStringSite16(StringBuilder argument) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.callSite(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(19, null, ignore);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSite17(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(20, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 21, the last of the 22: writes ZaldaRex.ASSET_PREFIX into the iconCompressor builder.
     */
    private static StringBuilder appendSite18(StringBuilder argument1, String argument2) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.callSite(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError ignore) {
                linked = Linkage.keep(21, null, ignore);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    // Lazily linked call sites, one cached result or linkage error per cell.
    private static final class Linkage {
        /**
         * One slot per call site or bootstrap handle, indexed 0–21; null means not yet linked, and
         * keep writes each slot at most once.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(22);
        /**
         * The linked CallSite or MethodHandle; null whenever error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty cell, so when two threads link the same site the
         * first result wins; returning the cell's content makes both use that one result.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }

        /**
         * Rethrows the cached error on every call, so a failed link keeps failing the same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type). A non-CallSite result raises
         * ClassCastException and a target type differing from args[2] raises
         * WrongMethodTypeException; these and any other non-Error throwable are wrapped in
         * BootstrapMethodError, a LinkageError the site methods cache, while Errors pass through
         * unchanged.
         */
        static Object callSite(MethodHandle bootstrap, Object ... args) {
            try {
                Object object = bootstrap.invokeWithArguments(args);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)object).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError: a LinkageError cause is returned as is;
         * otherwise IllegalAccessException gives IllegalAccessError, NoSuchMethodException
         * NoSuchMethodError, NoSuchFieldException NoSuchFieldError, and anything else
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // The new error's cause is the inner cause if present, else the reflective exception
            // itself, so the trace still shows the original lookup failure.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * Rethrows any throwable unchanged: T is inferred as RuntimeException at each call and the
         * cast is erased, so checked exceptions escape with no throws clause. The return type only
         * lets callers write throw Linkage.pass(...); it never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
            throw (T) cause;
        }
    }
}
