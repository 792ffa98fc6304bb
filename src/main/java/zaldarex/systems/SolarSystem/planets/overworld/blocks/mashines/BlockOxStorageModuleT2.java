/*
 * Defines a machine block that picks each face texture from its metadata. For side faces it can
 * also use its tile entity's scaledOxygenLevel, choosing among a top/bottom icon, an input icon,
 * an output icon and seventeen indexed frame icons. Placement and wrench use write a facing into
 * metadata bits 0–1 while carrying bits 2–3 over, and both icon getters read that facing back to
 * decide which side is input and which is output. Icon names, the render type and the frame index
 * come from private static helpers that link a call site on first use, cache it (or its failure)
 * in a fixed slot of the nested Linkage table, and then invoke it with an exact signature. Five
 * bootstrap methods resolve targets by class and member name strings and store ConstantCallSite
 * objects in a separate shared array. Icons stay null until func_149651_a has run, so both getters
 * rely on icon registration happening first.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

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
 * Uses metadata bits 0–1 as a facing value and bit 2 to choose between the world-aware face logic
 * and the metadata-only fallback; bits 2–3 survive rotation and placement because both mask the
 * old metadata with 12.
 */
public class BlockOxStorageModuleT2 extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
    public static final int OxSTORAGE_MODULE_T2 = 0;
    /**
     * Returned only by the metadata-only getter, and only for a negative meta.
     */
    private IIcon iconMachineSide;
    /**
     * Texture for the face whose direction ordinal equals facing + 2.
     */
    private IIcon iconInput;
    /**
     * Texture for the face opposite the input face, found through ForgeDirection.
     */
    private IIcon iconOutput;
    /**
     * Seventeen frames indexed 0–16; the world getter picks one from the tile entity's level,
     * while the metadata-only getter always uses index 16.
     */
    private IIcon[] iconOxStorageModuleT2 = new IIcon[17];
    /**
     * Five slots shared by the bootstrap methods, each owning one index (static at 0, the virtual
     * ones at 1–4); the array is created by whichever bootstrap runs first.
     */
    private static transient volatile Object[] callSites;

    /**
     * Passes GCBlocks.machine to the superclass constructor, then sets hardness 1.0, the step
     * sound field_149777_j and the given asset name as the block name.
     */
    public BlockOxStorageModuleT2(String assetName)
    {
        super(GCBlocks.machine);
        this.func_149711_c(1.0F);
        this.func_149672_a(field_149777_j);
        this.func_149663_c(assetName);
    }

    /**
     * Notifies a multi-block tile entity before delegating to the superclass break logic, so the
     * tile is still in the world when onDestroy receives it.
     */
    @Override
    public void func_149749_a(World par1World, int par2, int par3, int par4, Block par5Block, int par6)
    {
        TileEntity tileEntity = par1World.func_147438_o(par2, par3, par4);

        // Only tiles implementing IMultiBlock are notified; any other tile, or no tile at all,
        // goes straight to the superclass call.
        if (tileEntity instanceof IMultiBlock)
        {
            ((IMultiBlock) tileEntity).onDestroy(tileEntity);
        }

        super.func_149749_a(par1World, par2, par3, par4, par5Block, par6);
    }

    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * Gets the render type by invoking the linked (CommonProxy, Block) → int call with the mod
     * proxy and this block, so the value is decided outside this class.
     */
    @Override
    public int func_149645_b()
    {
        return renderTypeFor(ZaldaRex.proxy, this);
    }

    /**
     * Registers every texture this block uses; it must run before either icon getter, because
     * those return these fields and they are null until now.
     */
    @Override
    public void func_149651_a(IIconRegister par1IconRegister)
    {
        // Each name comes from three linked calls: the first gets a fresh StringBuilder and
        // ZaldaRex.ASSET_PREFIX, the second gets that result and a second string, and the third
        // turns the final builder into the String given to the register; each icon kind has its
        // own three cells.
        this.field_149761_L = par1IconRegister.func_94245_a(toStringBase(appendBlockPathBase(appendPrefixBase(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
        this.iconInput = par1IconRegister.func_94245_a(toStringInput(appendBlockPathInput(appendPrefixInput(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
        this.iconOutput = par1IconRegister.func_94245_a(toStringOutput(appendBlockPathOutput(appendPrefixOutput(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
        this.iconMachineSide = par1IconRegister.func_94245_a(toStringMachineSide(appendBlockPathMachineSide(appendPrefixMachineSide(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));

        // Registers frames 0 to 16, bounded by the array length of 17; the index i goes through an
        // extra linked call taking the builder and an int, so each frame gets a distinct name.
        for (int i = 0; i < this.iconOxStorageModuleT2.length; i++)
        {
            this.iconOxStorageModuleT2[i] = par1IconRegister.func_94245_a(toStringModule(appendModuleIndex(appendBlockPathModule(appendPrefixModule(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮("")), i)));
        }
    }

    @Override
    public void func_149734_b(World worldObj, int par2, int par3, int par4, Random par5Random)
    {
        TileEntity tileEntity = worldObj.func_147438_o(par2, par3, par4);
    }

    /**
     * Chooses the face icon for a placed block. With bit 2 clear, the facing comes from metadata:
     * top and bottom use the base icon, side facing + 2 is the input, its opposite is the output,
     * and the remaining sides show a frame chosen from the tile's level. With bit 2 set, it defers
     * to the metadata-only getter.
     */
    @Override
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int side)
    {
        
        int metadata = access.func_72805_g(x, y, z);
        
    	// Isolates bit 2 only; bits 0, 1 and 3 do not affect which branch runs.
    	int bit = metadata & 4;
    	
    	
    	int orientation = (metadata & 3) + 2;

        if (bit == 0)
        {
        	// Worked example: metadata 0 makes side 2 (NORTH) the input and SOUTH, ordinal 3, the
        	// output; metadata 2 makes side 4 (WEST) the input and EAST, ordinal 5, the output.
        	int facing = (metadata - 0);

            if (side == 0 || side == 1)
            {
                // Down (0) and up (1) get the base icon before the input and output checks are
                // reached.
                return this.field_149761_L;
            }
            else if (side == facing + 2)
            {
                return this.iconInput;
            }
            else if (side == ForgeDirection.getOrientation(facing + 2).getOpposite().ordinal())
            {
                return this.iconOutput;
            }

            // Frame 0 is used when the tile at this position is missing or of another type.
            int frontWidth = 0;

            TileEntity tile = access.func_147438_o(x, y, z);

            if (tile instanceof TileEntityOxStorageModule)
            {
            	TileEntityOxStorageModule storageTile = (TileEntityOxStorageModule) tile;
                // Passes the tile's scaledOxygenLevel and 16 to the linked (int, int) → int call;
                // the result indexes a 17-entry array, so it must lie in 0–16 or the lookup throws
                // ArrayIndexOutOfBoundsException.
                frontWidth = scaleOxygenLevel(storageTile.scaledOxygenLevel, 16);
            }

            return this.iconOxStorageModuleT2[frontWidth];
        }
        else
        {
            // With bit 2 set, the metadata-only getter decides, so the tile's level is not shown.
            return this.func_149691_a(side, metadata);
        }
    }

    /**
     * Metadata-only icon choice, also used by the world getter when bit 2 is set. Top and bottom
     * get the base icon, any non-negative meta follows the same input/output rule as the world
     * getter with frame 16 on the other sides, and only a negative meta yields iconMachineSide.
     */
    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        int orientation = (meta & 3) + 2;

        if (side == 0 || side == 1)
        {
            if (meta >= 8)
            {
                return this.field_149761_L;
            }

            return this.field_149761_L;
        }
        else if (meta >= 0)
        {
        	// Example: meta 1 makes side 3 (SOUTH) the input and side 2 (NORTH) the output, while
        	// sides 4 and 5 show frame 16.
        	int facing = (meta - 0);

            if (side == 0 || side == 1)
            {
                return this.field_149761_L;
            }
            else if (side == facing + 2)
            {
                return this.iconInput;
            }
            else if (side == ForgeDirection.getOrientation(facing + 2).getOpposite().ordinal())
            {
                return this.iconOutput;
            }

            // Uses the last frame because this getter has no tile entity to read a level from.
            return this.iconOxStorageModuleT2[16];
        }
        else
        {
            return this.iconMachineSide;
        }
    }

    /**
     * Sets the facing from the placer's yaw when the block is placed.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int metadata = world.func_72805_g(x, y, z);

        // Converts yaw to a quarter turn by flooring yaw × 4 / 360 + 0.5 and masking to 0–3: yaw 0
        // gives 0, 90 gives 1 (1.5 floored), 180 gives 2 and 270 gives 3. Negative yaws fold into
        // range, e.g. −90 gives −0.5, floored to −1, and −1 & 3 = 3.
        int change = MathHelper.func_76128_c((double) (placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int side = 0;

        // Quarter turns 0, 1, 2 and 3 map to facings 3, 1, 2 and 0; under the icon rule input =
        // facing + 2, a yaw of 0 puts the input on side 5 (EAST).
        switch (change)
        {
            case 0:
                side = 3;
                break;
            case 1:
                side = 1;
                break;
            case 2:
                side = 2;
                break;
            case 3:
                side = 0;
                break;
        }

        if (metadata >= 0)
        {
            world.func_72921_c(x, y, z, (0 + side), 3);
        }

        // This write replaces the one just above it. The stored value is the previous bits 2–3
        // plus the facing, e.g. previous metadata 4 with yaw 90 stores 4 + 1 = 5; flag 3 notifies
        // neighbours and sends the change to clients.
        world.func_72921_c(x, y, z, (metadata & 12) + side, 3);

    }

    /**
     * Rotates the facing one step per wrench use and keeps bits 2–3 of the metadata.
     */
    @Override
    public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = par1World.func_72805_g(x, y, z);
        // Only bits 0–1 take part in the rotation.
        int change = (metadata & 3) - 0;
        int angle = 0;

        // Steps the facing 0→3→1→2→0, a four-cycle, so four wrench uses bring the block back to
        // its start; e.g. metadata 5 has facing 1, which becomes 2, and is stored as 2 + 4 = 6.
        switch (change)
        {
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

        if (metadata >= 0)
        {
            angle += 0;
        }

        par1World.func_72921_c(x, y, z, angle + (metadata & 12), 3);
        // Always reports the wrench use as handled.
        return true;
    }

    /**
     * Opens the GUI on the server side only and returns true on both sides, so the activation
     * counts as handled everywhere.
     */
    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int par6, float par7, float par8, float par9)
    {
        int metadata = world.func_72805_g(x, y, z);

        if (world.field_72995_K)
        {
            return true;
        }
        else
        {
            // Requests GUI id -1 at this block's coordinates; which screen that is, is decided by
            // the mod's registered GUI handler, not here.
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }
    }

    /**
     * Every metadata value gets the same TileEntityOxStorageModule type.
     */
    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        int tier = metadata / 8 + 1;
        return new TileEntityOxStorageModule();
    }

    /**
     * Item form with damage 0, the only variant put in the creative list.
     */
    public ItemStack getEnergyStorageModule()
    {
        return new ItemStack(this, 1, 0);
    }

    /**
     * Item form with damage 8.
     */
    public ItemStack getEnergyStorageCluster()
    {
        return new ItemStack(this, 1, 8);
    }

    /**
     * Adds only the damage-0 stack, so the damage-8 stack from getEnergyStorageCluster does not
     * appear in the creative tab.
     */
    @Override
    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        par3List.add(this.getEnergyStorageModule());
    }

    /**
     * Drops always use damage 0 whatever the metadata, so facing bits are not carried into the
     * dropped item.
     */
    @Override
    public int func_149692_a(int par1)
    {
        return 0;
    }

    /**
     * Middle-click gives a single stack whose damage comes from func_149643_k at the targeted
     * position.
     */
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    /**
     * Supplies no plain description text; item tooltips rely on the shift description below.
     */
    @Override
    public String getDescription(int itemMeta) {
        return null;
    }

    @Override
    public String getShiftDescription(int itemMeta) {
        // Translates the key string returned by BlockHydroponicBase$BlockModificationTable.ꚤ
        // through GCCoreUtil.
        return GCCoreUtil.translate(BlockHydroponicBase$BlockModificationTable.ꚤ(""));
    }

    @Override
    public boolean showDescription(int itemMeta) {
        // Description display is enabled for every item meta.
        return true;
    }

    /**
     * Fills slot 2 of callSites with a ConstantCallSite for a virtual method. The receiver type is
     * dropped from the requested type before findVirtual, which adds it back, and asType then
     * adapts the handle to exactly the requested type; class and member come from the strings
     * given to Class.forName and findVirtual, resolved with this class's own lookup.
     */
    private static Object bootstrapVirtualTwo(final Object lookup, final String method, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Creates the shared five-slot array on first use by any bootstrap.
        if (BlockOxStorageModuleT2.callSites == null) {
            BlockOxStorageModuleT2.callSites = new Object[5];
        }
        // Links only once; later calls return the stored site, so a target bound here stays fixed
        // for the life of the class.
        if (BlockOxStorageModuleT2.callSites[2] == null) {
            BlockOxStorageModuleT2.callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return BlockOxStorageModuleT2.callSites[2];
    }
    
    /**
     * Slot 0 holds a static target; unlike the virtual bootstraps, the requested type is used
     * unchanged because a static method has no receiver parameter.
     */
    private static Object bootstrapStatic(final Object lookup, final String method, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (BlockOxStorageModuleT2.callSites == null) {
            BlockOxStorageModuleT2.callSites = new Object[5];
        }
        if (BlockOxStorageModuleT2.callSites[0] == null) {
            BlockOxStorageModuleT2.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), type).asType(type));
        }
        return BlockOxStorageModuleT2.callSites[0];
    }
    
    /**
     * Slot 3 uses the same receiver-dropping lookup as slot 2, but takes its class and member
     * strings from the other helper class.
     */
    private static Object bootstrapVirtualThree(final Object lookup, final String method, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (BlockOxStorageModuleT2.callSites == null) {
            BlockOxStorageModuleT2.callSites = new Object[5];
        }
        if (BlockOxStorageModuleT2.callSites[3] == null) {
            BlockOxStorageModuleT2.callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return BlockOxStorageModuleT2.callSites[3];
    }
    
    /**
     * Slot 4 is built like slot 3; a resolution failure propagates as one of the declared checked
     * exceptions and leaves the slot empty.
     */
    private static Object bootstrapVirtualFour(final Object lookup, final String method, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (BlockOxStorageModuleT2.callSites == null) {
            BlockOxStorageModuleT2.callSites = new Object[5];
        }
        if (BlockOxStorageModuleT2.callSites[4] == null) {
            BlockOxStorageModuleT2.callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return BlockOxStorageModuleT2.callSites[4];
    }
    
    /**
     * Slot 1 is built like slot 2.
     */
    private static Object bootstrapVirtualOne(final Object lookup, final String method, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (BlockOxStorageModuleT2.callSites == null) {
            BlockOxStorageModuleT2.callSites = new Object[5];
        }
        if (BlockOxStorageModuleT2.callSites[1] == null) {
            BlockOxStorageModuleT2.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return BlockOxStorageModuleT2.callSites[1];
    }
    
    /**
     * Links cell 0 on first call with the bootstrap handle from cell 1 and the (CommonProxy,
     * Block) → int type, then calls it through invokeExact, which requires argument and return
     * types to match that signature exactly.
     */
    private static int renderTypeFor(final CommonProxy receiver, final Block arg0) {
        // A null cell means no link attempt has been stored yet; once a result or an error is
        // stored, it is never retried.
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(0, BlockOxStorageModuleT2.Linkage.createCallSite(renderTypeBootstrap(), MethodHandles.lookup(), "", renderTypeSignature()), null);
            }
            catch (LinkageError linkageError) {
                // A failure is cached too, so every later call rethrows the same error from get()
                // instead of relinking.
                cell = BlockOxStorageModuleT2.Linkage.keepCell(0, null, linkageError);
            }
        }
        try {
            // get() throws the cached error if linking failed; the int cast is part of the exact
            // call type and must not be changed.
            return (int)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            // Propagates the caught Throwable unchanged, checked or not, without wrapping it.
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Looks up a static method of this class with the (Object, String, MethodType) → Object
     * bootstrap shape and caches the handle in cell 1.
     */
    private static MethodHandle renderTypeBootstrap() {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(1);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(1, MethodHandles.lookup().findStatic(BlockOxStorageModuleT2.class, "", bootstrapSignature()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflection failures are converted to LinkageErrors so they can be cached and
                // thrown from get() like any other link failure.
                cell = BlockOxStorageModuleT2.Linkage.keepCell(1, null, BlockOxStorageModuleT2.Linkage.toLinkageError(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(1, null, linkageError);
            }
        }
        return (MethodHandle)((BlockOxStorageModuleT2.Linkage)cell).get();
    }
    
    /**
     * Shape shared by every bootstrap handle lookup; it matches the parameter list of the five
     * bootstrap methods above.
     */
    private static MethodType bootstrapSignature() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
    }
    
    /**
     * Exact type for the render-type call; it must match the casts and arguments in renderTypeFor.
     */
    private static MethodType renderTypeSignature() {
        return MethodType.methodType(Integer.TYPE, new Class[] { CommonProxy.class, Block.class });
    }
    
    /**
     * Cell 2, linked through the stringBootstrap handle with the StringBuilder → String type; it
     * produces the base icon name.
     */
    private static String toStringBase(final StringBuilder arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(2, BlockOxStorageModuleT2.Linkage.createCallSite(stringBootstrap(), MethodHandles.lookup(), "", toStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(2, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 3 holds one bootstrap handle shared by the to-string cells 2, 7, 10, 13 and 16, so it
     * is resolved once for all of them.
     */
    private static MethodHandle stringBootstrap() {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(3, MethodHandles.lookup().findStatic(BlockOxStorageModuleT2.class, "", bootstrapSignature()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(3, null, BlockOxStorageModuleT2.Linkage.toLinkageError(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(3, null, linkageError);
            }
        }
        return (MethodHandle)((BlockOxStorageModuleT2.Linkage)cell).get();
    }
    
    /**
     * Exact type for every to-string cell.
     */
    private static MethodType toStringSignature() {
        return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
    }
    
    /**
     * Cell 4, second step of the base icon name, taking the builder and a string.
     */
    private static StringBuilder appendBlockPathBase(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(4, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(4, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 5 holds the bootstrap handle shared by every (StringBuilder, String) cell: 4, 6, 8, 9,
     * 11, 12, 14, 15, 19 and 20.
     */
    private static MethodHandle appendBootstrap() {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(5, MethodHandles.lookup().findStatic(BlockOxStorageModuleT2.class, "", bootstrapSignature()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(5, null, BlockOxStorageModuleT2.Linkage.toLinkageError(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(5, null, linkageError);
            }
        }
        return (MethodHandle)((BlockOxStorageModuleT2.Linkage)cell).get();
    }
    
    /**
     * Exact type for the two-argument builder calls; arguments with any other static types would
     * make invokeExact fail.
     */
    private static MethodType appendStringSignature() {
        return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, String.class });
    }
    
    /**
     * Cell 6, first step of the base icon name, receiving the fresh builder and
     * ZaldaRex.ASSET_PREFIX.
     */
    private static StringBuilder appendPrefixBase(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(6, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(6, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 7, last step of the input icon name.
     */
    private static String toStringInput(final StringBuilder arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(7);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(7, BlockOxStorageModuleT2.Linkage.createCallSite(stringBootstrap(), MethodHandles.lookup(), "", toStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(7, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 8, second step of the input icon name.
     */
    private static StringBuilder appendBlockPathInput(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(8);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(8, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(8, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 9, first step of the input icon name.
     */
    private static StringBuilder appendPrefixInput(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(9);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(9, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(9, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 10, last step of the output icon name.
     */
    private static String toStringOutput(final StringBuilder arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(10);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(10, BlockOxStorageModuleT2.Linkage.createCallSite(stringBootstrap(), MethodHandles.lookup(), "", toStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(10, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 11, second step of the output icon name.
     */
    private static StringBuilder appendBlockPathOutput(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(11);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(11, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(11, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 12, first step of the output icon name.
     */
    private static StringBuilder appendPrefixOutput(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(12);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(12, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(12, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 13, last step of the machine-side icon name.
     */
    private static String toStringMachineSide(final StringBuilder arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(13);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(13, BlockOxStorageModuleT2.Linkage.createCallSite(stringBootstrap(), MethodHandles.lookup(), "", toStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(13, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 14, second step of the machine-side icon name.
     */
    private static StringBuilder appendBlockPathMachineSide(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(14);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(14, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(14, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 15, first step of the machine-side icon name.
     */
    private static StringBuilder appendPrefixMachineSide(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(15);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(15, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(15, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 16, last step of each frame name; one linked site serves all 17 loop iterations.
     */
    private static String toStringModule(final StringBuilder arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(16);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(16, BlockOxStorageModuleT2.Linkage.createCallSite(stringBootstrap(), MethodHandles.lookup(), "", toStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(16, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 17 takes the builder and the frame index as a primitive int, so it needs its own type
     * and bootstrap handle rather than the string ones.
     */
    private static StringBuilder appendModuleIndex(final StringBuilder receiver, final int arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(17);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(17, BlockOxStorageModuleT2.Linkage.createCallSite(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(17, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 18, the bootstrap handle used only by cell 17.
     */
    private static MethodHandle appendIntBootstrap() {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(18);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(18, MethodHandles.lookup().findStatic(BlockOxStorageModuleT2.class, "", bootstrapSignature()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(18, null, BlockOxStorageModuleT2.Linkage.toLinkageError(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(18, null, linkageError);
            }
        }
        return (MethodHandle)((BlockOxStorageModuleT2.Linkage)cell).get();
    }
    
    /**
     * (StringBuilder, int) → StringBuilder, with the int passed unboxed.
     */
    private static MethodType appendIntSignature() {
        return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, Integer.TYPE });
    }
    
    /**
     * Cell 19, second step of each frame name.
     */
    private static StringBuilder appendBlockPathModule(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(19);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(19, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(19, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 20, first step of each frame name.
     */
    private static StringBuilder appendPrefixModule(final StringBuilder receiver, final String arg0) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(20);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(20, BlockOxStorageModuleT2.Linkage.createCallSite(appendBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(20, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(receiver, arg0);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 21, called from the world icon getter with the tile's scaledOxygenLevel and 16; its int
     * result indexes the frame array.
     */
    private static int scaleOxygenLevel(final int arg0, final int arg1) {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(21);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(21, BlockOxStorageModuleT2.Linkage.createCallSite(scaleBootstrap(), MethodHandles.lookup(), "", scaleSignature()), null);
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(21, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)((BlockOxStorageModuleT2.Linkage)cell).get()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable throwable) {
            throw BlockOxStorageModuleT2.Linkage.rethrow(throwable);
        }
    }
    
    /**
     * Cell 22, the bootstrap handle used only by cell 21.
     */
    private static MethodHandle scaleBootstrap() {
        Object cell = BlockOxStorageModuleT2.Linkage.cells.get(22);
        if (cell == null) {
            try {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(22, MethodHandles.lookup().findStatic(BlockOxStorageModuleT2.class, "", bootstrapSignature()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(22, null, BlockOxStorageModuleT2.Linkage.toLinkageError(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                cell = BlockOxStorageModuleT2.Linkage.keepCell(22, null, linkageError);
            }
        }
        return (MethodHandle)((BlockOxStorageModuleT2.Linkage)cell).get();
    }
    
    /**
     * (int, int) → int, with both arguments unboxed.
     */
    private static MethodType scaleSignature() {
        return MethodType.methodType(Integer.TYPE, new Class[] { Integer.TYPE, Integer.TYPE });
    }
    
    // Lazily links each dynamic call site once and caches the result or the linkage failure.
    private static final class Linkage
    {
        /**
         * One slot per call site or bootstrap handle, 23 in all (indices 0–22); a new helper needs
         * a free index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The linked CallSite or MethodHandle; null whenever error is set.
         */
        final Object value;
        /**
         * Non-null when linking failed; get() throws it instead of returning value.
         */
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Stores a result only if the slot is still empty, then returns whatever the slot holds.
         * When two threads link at once, both use the first stored Linkage and the other result is
         * dropped.
         */
        static Linkage keepCell(final int cell, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }
        
        /**
         * Throwing the stored error makes a failed link fail the same way on every call.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Maps a reflective failure to the matching LinkageError. An existing LinkageError cause
         * is returned as is; IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
         * NoSuchFieldError, and anything else, e.g. ClassNotFoundException, becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError toLinkageError(final ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError)error.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(error.getMessage());
            }
            // The cause is the original exception's cause when it has one, otherwise the exception
            // itself, so the stack trace still leads to the reflective failure.
            linkageError.initCause((error.getCause() != null) ? error.getCause() : error);
            return linkageError;
        }
        
        /**
         * The unchecked cast to T lets any Throwable escape without being declared, and the
         * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
         * the method end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
        
        /**
         * Calls the bootstrap with the lookup, name and type arguments, and checks the result
         * before the caller caches it.
         */
        static Object createCallSite(final MethodHandle bootstrap, final Object... args) {
            try {
                final Object callSite = bootstrap.invokeWithArguments(args);
                if (callSite instanceof CallSite) {
                    // args[2] is the requested MethodType; a site whose target has any other type
                    // is refused, so invokeExact at the caller is never handed a mismatched
                    // handle.
                    if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
                        throw new WrongMethodTypeException();
                    }
                }
                else if (!(callSite instanceof ConstantCallSite)) {
                    // Any result that is not a CallSite ends here with ClassCastException.
                    throw new ClassCastException();
                }
                return callSite;
            }
            catch (Error bootstrapError) {
                // Errors raised by the bootstrap pass through as they are.
                throw bootstrapError;
            }
            catch (Throwable possibleBootstrapError) {
                // Any other Throwable, including the WrongMethodTypeException and
                // ClassCastException raised above, is wrapped in BootstrapMethodError, a
                // LinkageError, so the callers' LinkageError handlers cache it.
                throw new BootstrapMethodError(possibleBootstrapError);
            }
        }
        
        /**
         * Requires a bootstrap that takes at least two parameters with MethodHandles.Lookup first,
         * invokes it with args, and passes the result through an identity handle for the class in
         * args[2], which casts it to that type.
         */
        static Object createConstant(final MethodHandle bootstrap, final Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error bootstrapError) {
                throw bootstrapError;
            }
            catch (Throwable possibleBootstrapError) {
                throw new BootstrapMethodError(possibleBootstrapError);
            }
        }
        
        static {
            // Size 23 fixes the number of cells; every index the helpers use must stay below it.
            cells = new AtomicReferenceArray<Linkage>(23);
        }
    }
}
