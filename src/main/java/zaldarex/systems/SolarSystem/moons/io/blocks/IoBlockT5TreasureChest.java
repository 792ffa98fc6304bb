/*
 * Defines a chest block that joins one adjacent copy of itself into a double inventory, on the
 * Forge block API. The placement and block-added hooks write facing metadata for this block and
 * its partner through unifyAdjacentChests, canPlaceBlockAt keeps each group to two, activation
 * wraps the partner tile entities in InventoryLargeChest before opening it on the server, and
 * breaking spills the stored stacks as item entities. Calls on the tile entity, Random, the proxy
 * and StringBuilder go through private static helpers. On first use each helper builds a call site
 * from a bootstrap handle and keeps it, or the linkage error raised while building it, in a shared
 * Linkage cell at a fixed index.
 */
package zaldarex.systems.SolarSystem.moons.io.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityIoTreasureChest;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class IoBlockT5TreasureChest extends BlockContainer implements ITileEntityProvider, GSItemBlockDesc.IBlockShiftDesc
{

    /**
     * Used only while breaking the block, for drop offsets, split sizes and drop motion.
     */
    private final Random random = new Random();

    public IoBlockT5TreasureChest(String assetName)
    {
        super(Material.field_151576_e);
        
        // The hardness set here has no effect on mining, because func_149712_f below returns -1
        // for every position, and a negative hardness makes a block impossible to mine.
        this.func_149752_b(100F);
        this.func_149711_c(2.5F);

        this.func_149663_c(assetName);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        // The calls nest, so appendSecond runs first with the empty builder and
        // ZaldaRex.ASSET_PREFIX. appendFirst then gets its result and the second string, and
        // buildString turns the final builder into the name passed to func_94245_a.
        this.field_149761_L = iconRegister.func_94245_a(buildString(appendFirst(appendSecond(new StringBuilder(), ZaldaRex.ASSET_PREFIX), IoBlockDualStone$IoBlocks.젥(""))));
    }

    @Override
    public float func_149712_f(World worldIn, int x, int y, int z) {
        return -1.0F;
    }



    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J() { return GSCreativeTabs.GSBlocksTab; }


    @Override
    public boolean func_149662_c() {
        // Returning false here and in func_149686_d marks the block as not a full opaque cube, so
        // faces next to it are still drawn and the partial bounds below make sense.
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        // The render type is fetched on every call through proxyRenderType, so the value depends
        // on whichever proxy ZaldaRex.proxy holds.
        return proxyRenderType(ZaldaRex.proxy, this);
    }

    @Override
    public void func_149719_a(IBlockAccess blockAccess, int x, int y, int z)
    {
        // Insets the box by 1/16 (0.0625) on both horizontal axes and ends it 14/16 (0.875) high;
        // the same box is set whatever the position or neighbours.
        this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z)
    {
        super.func_149726_b(world, x, y, z);
        // Re-aims this block first and then each same-block neighbour on the four horizontal
        // sides, so a newly formed pair has both halves recomputed against the new layout.
        this.unifyAdjacentChests(world, x, y, z);
        Block block = world.func_147439_a(x, y, z - 1);
        Block block1 = world.func_147439_a(x, y, z + 1);
        Block block2 = world.func_147439_a(x - 1, y, z);
        Block block3 = world.func_147439_a(x + 1, y, z);

        if (block == this) {
            this.unifyAdjacentChests(world, x, y, z - 1);
        }

        if (block1 == this) {
            this.unifyAdjacentChests(world, x, y, z + 1);
        }

        if (block2 == this) {
            this.unifyAdjacentChests(world, x - 1, y, z);
        }

        if (block3 == this) {
            this.unifyAdjacentChests(world, x + 1, y, z);
        }
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        Block block = world.func_147439_a(x, y, z - 1);
        Block block1 = world.func_147439_a(x, y, z + 1);
        Block block2 = world.func_147439_a(x - 1, y, z);
        Block block3 = world.func_147439_a(x + 1, y, z);
        int meta = 0;
        // Yaw times 4/360 plus 0.5, floored and masked with 3, gives a quarter turn from 0 to 3:
        // yaw 90 gives 1.5, then 1 and meta 5; yaw 350 gives 4.39, then 4 & 3 = 0 and meta 2; yaw
        // -90 gives -0.5, then -1 & 3 = 3 and meta 4.
        int facing = MathHelper.func_76128_c((double)(entityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0) {
            meta = 2;
        }
        if (facing == 1) {
            meta = 5;
        }
        if (facing == 2) {
            meta = 3;
        }
        if (facing == 3) {
            meta = 4;
        }

        // A lone chest takes the player's facing directly. Beside a partner, both halves are
        // rewritten only when the facing is across the pair's axis (meta 4 or 5 for a pair along
        // z, 2 or 3 for a pair along x); otherwise nothing is written here.
        if (block != this && block1 != this && block2 != this && block3 != this) {
            world.func_72921_c(x, y, z, meta, 3);
        } else {
            if ((block == this || block1 == this) && (meta == 4 || meta == 5)) {
                if (block == this) {
                    world.func_72921_c(x, y, z - 1, meta, 3);
                } else {
                    world.func_72921_c(x, y, z + 1, meta, 3);
                }

                world.func_72921_c(x, y, z, meta, 3);
            }

            if ((block2 == this || block3 == this) && (meta == 2 || meta == 3)) {
                if (block2 == this) {
                    world.func_72921_c(x - 1, y, z, meta, 3);
                } else {
                    world.func_72921_c(x + 1, y, z, meta, 3);
                }

                world.func_72921_c(x, y, z, meta, 3);
            }
        }
    }

    public void unifyAdjacentChests(World world, int x, int y, int z)
    {
        // Runs only where field_72995_K is false, so a client-side call leaves the metadata alone.
        if (!world.field_72995_K) {
            Block block = world.func_147439_a(x, y, z - 1);
            Block block1 = world.func_147439_a(x, y, z + 1);
            Block block2 = world.func_147439_a(x - 1, y, z);
            Block block3 = world.func_147439_a(x + 1, y, z);

            int meta;
            if (block != this && block1 != this) {
                if (block2 != this && block3 != this) {
                    // With no partner, facing starts at 3 and each later test may overwrite an
                    // earlier one, so the x-axis checks win. If the blocks at z+1 and x-1 both
                    // pass func_149730_j and their opposites do not, meta ends at 5.
                    meta = 3;

                    if (block.func_149730_j() && !block1.func_149730_j()) {
                        meta = 3;
                    }

                    if (block1.func_149730_j() && !block.func_149730_j()) {
                        meta = 2;
                    }

                    if (block2.func_149730_j() && !block3.func_149730_j()) {
                        meta = 5;
                    }

                    if (block3.func_149730_j() && !block2.func_149730_j()) {
                        meta = 4;
                    }
                } else {
                    // The partner lies along x, so the blocks beside the partner on the z axis are
                    // checked too. The partner's meta is copied if it is 2, and otherwise meta
                    // starts at 3. A z side blocked at either half while both halves of the
                    // opposite side are clear then overrides that.
                    Block block4 = world.func_147439_a(block2 == this ? x - 1 : x + 1, y, z - 1);
                    Block block5 = world.func_147439_a(block2 == this ? x - 1 : x + 1, y, z + 1);
                    meta = 3;
                    int neighborMeta = 0;

                    if (block2 == this) {
                        neighborMeta = world.func_72805_g(x - 1, y, z);
                    } else {
                        neighborMeta = world.func_72805_g(x + 1, y, z);
                    }

                    if (neighborMeta == 2) {
                        meta = 2;
                    }

                    if ((block.func_149730_j() || block4.func_149730_j()) && !block1.func_149730_j() && !block5.func_149730_j()) {
                        meta = 3;
                    }

                    if ((block1.func_149730_j() || block5.func_149730_j()) && !block.func_149730_j() && !block4.func_149730_j()) {
                        meta = 2;
                    }
                }
            } else {
                // Mirror of the x-axis case for a partner along z: the blocks beside the partner
                // on the x axis are checked as well, meta 4 is copied from the partner, and 5 is
                // the default.
                Block block4 = world.func_147439_a(x - 1, y, block == this ? z - 1 : z + 1);
                Block block5 = world.func_147439_a(x + 1, y, block == this ? z - 1 : z + 1);
                meta = 5;
                int neighborMeta = 0;

                if (block == this) {
                    neighborMeta = world.func_72805_g(x, y, z - 1);
                } else {
                    neighborMeta = world.func_72805_g(x, y, z + 1);
                }

                if (neighborMeta == 4) {
                    meta = 4;
                }

                if ((block2.func_149730_j() || block4.func_149730_j()) && !block3.func_149730_j() && !block5.func_149730_j()) {
                    meta = 5;
                }

                if ((block3.func_149730_j() || block5.func_149730_j()) && !block2.func_149730_j() && !block4.func_149730_j()) {
                    meta = 4;
                }
            }

            // Written even when the result matches the current metadata.
            world.func_72921_c(x, y, z, meta, 3);
        }
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z)
    {
        // Counts same-block neighbours on the four horizontal sides.
        int n = 0;

        if (world.func_147439_a(x - 1, y, z) == this)
        {
            ++n;
        }

        if (world.func_147439_a(x + 1, y, z) == this)
        {
            ++n;
        }

        if (world.func_147439_a(x, y, z - 1) == this)
        {
            ++n;
        }

        if (world.func_147439_a(x, y, z + 1) == this)
        {
            ++n;
        }

        // Rejects a spot with two or more same-block neighbours, or one whose neighbour already
        // has a partner, so a chest never joins more than one other. Beside a lone chest n is 1
        // and placement passes; beside one half of a pair it fails.
        return n > 1 ? false : (this.isThereANeighborChest(world, x - 1, y, z) ? false : (this.isThereANeighborChest(world, x + 1, y, z) ? false : (this.isThereANeighborChest(world, x, y, z - 1) ? false : !this.isThereANeighborChest(world, x, y, z + 1))));
    }

    /**
     * Returns true if the block at the given coordinate is this block and already has a chest of this type next to it.
     */
    private boolean isThereANeighborChest(World world, int x, int y, int z)
    {
        // While placing, the spot under test is not this block yet, so the neighbour's own scan
        // does not count it as a partner.
        return world.func_147439_a(x, y, z) != this ? false : (world.func_147439_a(x - 1, y, z) == this ? true : (world.func_147439_a(x + 1, y, z) == this ? true : (world.func_147439_a(x, y, z - 1) == this ? true : world.func_147439_a(x, y, z + 1) == this)));
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbor)
    {
        super.func_149695_a(world, x, y, z, neighbor);
        // After the superclass handling, refreshChest is invoked on the tile entity at this spot;
        // with no tile entity nothing more happens.
        TileEntityIoTreasureChest chest = (TileEntityIoTreasureChest)world.func_147438_o(x, y, z);

        if (chest != null) {
            refreshChest(chest);
        }
    }


    /**
     * Ejects contained items into the world before the block is removed.
     */
    @Override
    public void func_149749_a(World worldIn, int x, int y, int z, Block block, int meta) {
        TileEntityIoTreasureChest tileentitychest = (TileEntityIoTreasureChest)worldIn.func_147438_o(x, y, z);

        if (tileentitychest != null) {
            // chestSize is called again on every pass, and each slot's stack is read through
            // getStack.
            for (int slot = 0; slot < chestSize(tileentitychest); ++slot) {
                ItemStack itemstack = getStack(tileentitychest, slot);

                if (itemstack != null) {
                    // Each random value is scaled by 0.8 and shifted by 0.1; a value of 0.5 places
                    // the drop at the block centre.
                    float offsetX = randomFloat(this.random) * 0.8F + 0.1F;
                    float offsetY = randomFloat2(this.random) * 0.8F + 0.1F;
                    float offsetZ = randomFloat3(this.random) * 0.8F + 0.1F;

                    while (itemstack.field_77994_a > 0) {
                        // Each part takes the result of randomInt with 21, plus 10, capped at what
                        // is left. With 12 left and a raw size of 25, the part takes all 12 and
                        // the loop ends.
                        int count = randomInt(this.random, 21) +10;

                        if (count > itemstack.field_77994_a) {
                            count = itemstack.field_77994_a;
                        }

                        // The size is reduced on the stack itself, which ends the while loop once
                        // it reaches zero.
                        itemstack.field_77994_a -= count;
                        // Each part is carried by a new ItemStack with the same item and damage
                        // value.
                        EntityItem entityitem = new EntityItem(worldIn, (double)((float)x + offsetX), (double)((float)y + offsetY), (double)((float)z + offsetZ), new ItemStack(itemstack.func_77973_b(), count, itemstack.func_77960_j()));
                        float motionScale = 0.05F;
                        entityitem.field_70159_w = (double)((float)randomMotionX(this.random) * motionScale);
                        // Vertical motion gets an extra 0.2 on top of the scaled random value, so
                        // parts rise from the block.
                        entityitem.field_70181_x = (double)((float)randomMotionY(this.random) * motionScale + 0.2F);
                        entityitem.field_70179_y = (double)((float)randomMotionZ(this.random) * motionScale);

                        if (itemstack.func_77942_o()) {
                            // The tag is copied with func_74737_b for each part, so the spawned
                            // stacks do not share one tag object.
                            entityitem.func_92059_d().func_77982_d((NBTTagCompound)itemstack.func_77978_p().func_74737_b());
                        }

                        worldIn.func_72838_d(entityitem);
                    }
                }
            }
        }

        // The superclass call comes last because the tile entity is read above.
        super.func_149749_a(worldIn, x, y, z, block, meta);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer entityplayer, int side, float hitX, float hitY, float hitZ)
    {
        // Every branch returns true, so activation is consumed whether or not the inventory opens,
        // including when there is no tile entity.
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        Object inventory = tileEntity;

        if (tileEntity == null) {
            return true;
        }
        else if (world.isSideSolid(x, y + 1, z, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x - 1, y, z) == this && world.isSideSolid(x - 1, y + 1, z, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x + 1, y, z) == this && world.isSideSolid(x + 1, y + 1, z, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x, y, z - 1) == this && world.isSideSolid(x, y + 1, z - 1, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x, y, z + 1) == this && world.isSideSolid(x, y + 1, z + 1, ForgeDirection.DOWN)) {
            return true;
        } else {
            // A partner at lower x or z is passed as the first inventory and one at higher x or z
            // as the second, so the combined slot order follows coordinate order whichever half is
            // clicked.
            if (world.func_147439_a(x - 1, y, z) == this) {
                inventory = new InventoryLargeChest(IoBlockT5TreasureChest$IoBlockDualStone.decipher(""), (TileEntityIoTreasureChest)world.func_147438_o(x - 1, y, z), (IInventory)inventory);
            }

            if (world.func_147439_a(x + 1, y, z) == this) {
                inventory = new InventoryLargeChest(IoBlockT5TreasureChest$IoBlockDualStone.decipher(""), (IInventory)inventory, (TileEntityIoTreasureChest)world.func_147438_o(x + 1, y, z));
            }

            if (world.func_147439_a(x, y, z - 1) == this) {
                inventory = new InventoryLargeChest(IoBlockT5TreasureChest$IoBlockDualStone.decipher(""), (TileEntityIoTreasureChest)world.func_147438_o(x, y, z - 1), (IInventory)inventory);
            }

            if (world.func_147439_a(x, y, z + 1) == this) {
                inventory = new InventoryLargeChest(IoBlockT5TreasureChest$IoBlockDualStone.decipher(""), (IInventory)inventory, (TileEntityIoTreasureChest)world.func_147438_o(x, y, z + 1));
            }

            // The client returns without opening; only the server calls func_71007_a with the
            // combined inventory.
            if (world.field_72995_K) {
                return true;
            }
            else {
                entityplayer.func_71007_a((IInventory) inventory);
                return true;
            }
        }
    }

    @Override

    public TileEntity func_149915_a(World world, int meta) {
        // The meta argument is not used; each placed chest gets its own new
        // TileEntityIoTreasureChest.
        return new TileEntityIoTreasureChest();
    }

    @Override
    public String getDescription(int meta)
    {
        // There is no plain description; only the shift description, a translated key, is
        // supplied, and showDescription returns true for every meta.
        return null;
    }

    @Override
    public String getShiftDescription(int meta)
    {
        return GCCoreUtil.translate(IoBlockDualStone$IoBlocks.젥(""));
    }

    @Override
    public boolean showDescription(int meta)
    {
        return true;
    }

    /**
     * Created by the first bootstrap method to run. Each of the nine methods below fills one fixed
     * slot and returns the cached site on later calls.
     */
    private static transient volatile Object[] callSites;

    // Bootstrap methods: each binds a virtual method, resolved by name at runtime, as a constant call site.
    private static Object 퐏(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[4] == null) {
            // The name argument is not used; class and method come from other calls.
            // dropParameterTypes(0, 1) removes the receiver slot because findVirtual adds the
            // receiver itself, and asType converts the handle back to the full requested type.
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockT5TreasureChest.픽("")), IoBlockDualStone$IoBlockT5TreasureChest.픽(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[4];
    }

    private static Object 벣(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlocks.젥("")), IoBlockDualStone$IoBlocks.젥(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[3];
    }

    private static Object 即(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockDualStone.荤("")), IoBlockDualStone$IoBlockDualStone.荤(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[5];
    }

    private static Object 酞(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockDualStone.荤("")), IoBlockDualStone$IoBlockDualStone.荤(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[2];
    }

    private static Object ᾏ(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[8] == null) {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockT5TreasureChest.픽("")), IoBlockDualStone$IoBlockT5TreasureChest.픽(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[8];
    }

    private static Object 챤(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockT5TreasureChest.픽("")), IoBlockDualStone$IoBlockT5TreasureChest.픽(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[6];
    }

    private static Object 篞(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockT5TreasureChest.픽("")), IoBlockDualStone$IoBlockT5TreasureChest.픽(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[7];
    }

    private static Object 岍(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockT5TreasureChest.픽("")), IoBlockDualStone$IoBlockT5TreasureChest.픽(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[0];
    }

    private static Object 緤(Object invoker, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[9];
        }

        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(IoBlockDualStone$IoBlockDualStone.荤("")), IoBlockDualStone$IoBlockDualStone.荤(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[1];
    }

    private static String buildString(StringBuilder builder) {
        // Cell 0 holds this helper's call site. On first use the site is built from the bootstrap
        // handle and stored through keep; a LinkageError is stored instead, so later calls rethrow
        // it without retrying.
        Linkage runtimeCallSite = Linkage.cells.get(0);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(0, Linkage.site(buildStringHandle(), MethodHandles.lookup(), "", buildStringSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(0, null, failure);
            }
        }
        try {
            // The casts fix the symbolic type at (StringBuilder)String, which invokeExact needs to
            // match the site's type exactly.
            return (String) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            // pass rethrows any failure unchanged, including checked ones, so the caller sees the
            // target's own exception.
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle buildStringHandle() {
        // Resolves the bootstrap handle once into cell 1. A ReflectiveOperationException is turned
        // into the matching LinkageError subclass through Linkage.failure before being stored.
        Linkage runtimeCallSite = Linkage.cells.get(1);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(1, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType bootstrapSignature() {
        // The (Object, String, MethodType)Object shape is the same as that of the nine bootstrap
        // methods above.
        Class<?>[] parameterTypes = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static MethodType buildStringSignature() {
        Class<?>[] parameterTypes = { StringBuilder.class };
        return MethodType.methodType(String.class, parameterTypes);
    }

    private static StringBuilder appendFirst(StringBuilder receiver, String local) {
        // appendFirst and appendSecond share the bootstrap handle in cell 3 but keep separate call
        // sites in cells 2 and 4, so each is bootstrapped on its own.
        Linkage runtimeCallSite = Linkage.cells.get(2);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(2, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver, local);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle appendHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(3);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(3, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(3, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(3, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType appendSignature() {
        Class<?>[] parameterTypes = { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    private static StringBuilder appendSecond(StringBuilder receiver, String local) {
        Linkage runtimeCallSite = Linkage.cells.get(4);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(4, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver, local);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static int proxyRenderType(CommonProxy receiver, Block local) {
        // The return is cast to int and the arguments keep their declared types, matching the
        // (CommonProxy, Block)int type that Linkage.site checks.
        Linkage runtimeCallSite = Linkage.cells.get(5);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(5, Linkage.site(proxyRenderTypeHandle(), MethodHandles.lookup(), "", proxyRenderTypeSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(5, null, failure);
            }
        }
        try {
            return (int) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver, local);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle proxyRenderTypeHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(6);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(6, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(6, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(6, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType proxyRenderTypeSignature() {
        Class<?>[] parameterTypes = { CommonProxy.class, Block.class };
        return MethodType.methodType(int.class, parameterTypes);
    }

    private static void refreshChest(TileEntityIoTreasureChest receiver) {
        Linkage runtimeCallSite = Linkage.cells.get(7);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(7, Linkage.site(refreshChestHandle(), MethodHandles.lookup(), "", refreshChestSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(7, null, failure);
            }
        }
        try {
            ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle refreshChestHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(8);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(8, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(8, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(8, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType refreshChestSignature() {
        Class<?>[] parameterTypes = { TileEntityIoTreasureChest.class };
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static int chestSize(TileEntityIoTreasureChest receiver) {
        // Called once per loop pass in func_149749_a; after the first call the site comes straight
        // from cell 9.
        Linkage runtimeCallSite = Linkage.cells.get(9);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(9, Linkage.site(chestSizeHandle(), MethodHandles.lookup(), "", chestSizeSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(9, null, failure);
            }
        }
        try {
            return (int) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle chestSizeHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(10);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(10, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(10, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(10, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType chestSizeSignature() {
        Class<?>[] parameterTypes = { TileEntityIoTreasureChest.class };
        return MethodType.methodType(int.class, parameterTypes);
    }

    private static ItemStack getStack(TileEntityIoTreasureChest receiver, int local) {
        // The int slot argument is passed as a primitive to match the (TileEntityIoTreasureChest,
        // int)ItemStack type exactly.
        Linkage runtimeCallSite = Linkage.cells.get(11);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(11, Linkage.site(getStackHandle(), MethodHandles.lookup(), "", getStackSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(11, null, failure);
            }
        }
        try {
            return (ItemStack) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver, local);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle getStackHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(12);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(12, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(12, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(12, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType getStackSignature() {
        Class<?>[] parameterTypes = { TileEntityIoTreasureChest.class, int.class };
        return MethodType.methodType(ItemStack.class, parameterTypes);
    }

    private static float randomFloat(Random receiver) {
        // randomFloat, randomFloat2 and randomFloat3 share the bootstrap handle in cell 14 but
        // hold separate call sites in cells 13, 15 and 16.
        Linkage runtimeCallSite = Linkage.cells.get(13);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(13, Linkage.site(randomFloatHandle(), MethodHandles.lookup(), "", randomFloatSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(13, null, failure);
            }
        }
        try {
            return (float) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle randomFloatHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(14);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(14, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(14, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(14, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType randomFloatSignature() {
        Class<?>[] parameterTypes = { Random.class };
        return MethodType.methodType(float.class, parameterTypes);
    }

    private static float randomFloat2(Random receiver) {
        Linkage runtimeCallSite = Linkage.cells.get(15);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(15, Linkage.site(randomFloatHandle(), MethodHandles.lookup(), "", randomFloatSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(15, null, failure);
            }
        }
        try {
            return (float) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static float randomFloat3(Random receiver) {
        Linkage runtimeCallSite = Linkage.cells.get(16);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(16, Linkage.site(randomFloatHandle(), MethodHandles.lookup(), "", randomFloatSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(16, null, failure);
            }
        }
        try {
            return (float) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static int randomInt(Random receiver, int local) {
        // The result is used as a split size in func_149749_a, where 10 is added and the sum is
        // capped at the remaining stack size.
        Linkage runtimeCallSite = Linkage.cells.get(17);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(17, Linkage.site(randomIntHandle(), MethodHandles.lookup(), "", randomIntSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(17, null, failure);
            }
        }
        try {
            return (int) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver, local);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle randomIntHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(18);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(18, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(18, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(18, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType randomIntSignature() {
        Class<?>[] parameterTypes = { Random.class, int.class };
        return MethodType.methodType(int.class, parameterTypes);
    }

    private static double randomMotionX(Random receiver) {
        // randomMotionX, randomMotionY and randomMotionZ share the bootstrap handle in cell 20 and
        // keep separate sites in cells 19, 21 and 22.
        Linkage runtimeCallSite = Linkage.cells.get(19);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(19, Linkage.site(randomDoubleHandle(), MethodHandles.lookup(), "", randomDoubleSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(19, null, failure);
            }
        }
        try {
            return (double) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle randomDoubleHandle() {
        Linkage runtimeCallSite = Linkage.cells.get(20);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(20, MethodHandles.lookup().findStatic(IoBlockT5TreasureChest.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException failure) {
                runtimeCallSite = Linkage.keep(20, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(20, null, failure);
            }
        }
        return (MethodHandle) runtimeCallSite.get();
    }

    private static MethodType randomDoubleSignature() {
        Class<?>[] parameterTypes = { Random.class };
        return MethodType.methodType(double.class, parameterTypes);
    }

    private static double randomMotionY(Random receiver) {
        Linkage runtimeCallSite = Linkage.cells.get(21);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(21, Linkage.site(randomDoubleHandle(), MethodHandles.lookup(), "", randomDoubleSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(21, null, failure);
            }
        }
        try {
            return (double) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomMotionZ(Random receiver) {
        Linkage runtimeCallSite = Linkage.cells.get(22);
        if (runtimeCallSite == null) {
            try {
                runtimeCallSite = Linkage.keep(22, Linkage.site(randomDoubleHandle(), MethodHandles.lookup(), "", randomDoubleSignature()), null);
            } catch (LinkageError failure) {
                runtimeCallSite = Linkage.keep(22, null, failure);
            }
        }
        try {
            return (double) ((CallSite) runtimeCallSite.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Caches each resolved call site, or the linkage error raised while resolving it.
     */
    private static final class Linkage {

        /**
         * Indices 0 to 22 are each used by exactly one helper above, so a new helper needs a new
         * index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(23);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            // compareAndSet lets only the first store win; a thread that loses drops its own
            // result and returns the winner's, so every caller of an index sees the same site or
            // error.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            // A stored error is rethrown on every call, so one failed linkage keeps failing the
            // same way.
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // arguments are the lookup, the name and the expected type. The result must be a
                // CallSite whose target type equals arguments[2], or a ClassCastException or
                // WrongMethodTypeException is raised and wrapped below.
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        static LinkageError failure(ReflectiveOperationException failure) {
            // A LinkageError cause is returned as is. Otherwise IllegalAccessException maps to
            // IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException
            // to NoSuchFieldError, and anything else, such as ClassNotFoundException, to
            // IncompatibleClassChangeError.
            if (failure.getCause() instanceof LinkageError) {
                return (LinkageError) failure.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) {
                result = new IllegalAccessError(failure.getMessage());
            }
            if (failure instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(failure.getMessage());
            }
            if (failure instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(failure.getMessage());
            }
            // The new error's cause is the original cause if there is one, otherwise the exception
            // itself.
            result.initCause(failure.getCause() == null ? failure : failure.getCause());
            return result;
        }

        static <X extends Throwable> RuntimeException pass(Throwable throwable) throws X {
            // The cast to X is erased, so any Throwable, checked or not, is thrown unwrapped. The
            // RuntimeException return type only lets callers write throw pass(...); the method
            // never returns.
            throw (X) throwable;
        }
    }
}
