// Stand-in for Minecraft 1.7.10 (net.minecraft.block.Block, with the Forge 1.7.10 additions): a block type with its
// material, hardness, bounds, names and icon, and the hooks blocks override. Every block gets the next id when it is
// made (Block ids are kept in field_149771_c).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Gives each block its id from the next index of field_149771_c as soon as the block is
 * constructed, so ids follow creation order and include blocks that are never registered. In
 * Minecraft with Forge, ids come from the block registry when a block is registered, not from its
 * constructor.
 */
public class Block {
    /** The block ids: a block's id is its index here. */
    public static final List<Block> field_149771_c = new ArrayList<Block>();
    public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_149779_h = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType field_149777_j = new SoundType("stone", 1.0F, 1.5F);
    public static final SoundType field_149778_k = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_149775_l = new SoundType("cloth", 1.0F, 1.0F);
    public static final SoundType field_149773_n = new SoundType("snow", 1.0F, 1.0F);

    private CreativeTabs field_149772_a;
    /** opaque: whether this is a full opaque cube (set from isOpaqueCube when made). */
    protected boolean field_149787_q;
    protected int field_149786_r;
    protected int field_149784_t;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149758_A;
    protected double field_149759_B;
    protected double field_149760_C;
    protected double field_149754_D;
    protected double field_149755_E;
    protected double field_149756_F;
    protected double field_149757_G;
    public SoundType field_149762_H;
    protected final Material field_149764_J;
    public float field_149765_K;
    private String field_149770_b;
    protected String field_149768_d;
    protected IIcon field_149761_L;

    protected Block(Material material) {
        this.field_149762_H = field_149769_e;
        this.field_149765_K = 0.6F;
        this.field_149764_J = material;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.field_149787_q = this.func_149662_c();
        this.field_149786_r = this.func_149662_c() ? 255 : 0;
        field_149771_c.add(this);
    }

    /** getIdFromBlock */
    public static int func_149682_b(Block block) {
        return field_149771_c.indexOf(block);
    }

    /** getBlockFromItem */
    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : null;
    }

    /** setStepSound */
    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    /** setLightOpacity */
    public Block func_149713_g(int opacity) {
        this.field_149786_r = opacity;
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (this.field_149781_w < hardness * 5.0F) {
            this.field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    /** getBlockHardness */
    public float func_149712_f(World world, int x, int y, int z) {
        return this.field_149782_v;
    }

    /** setTickRandomly: the stand-in world ticks no block at random, so the flag is not kept. */
    public Block func_149675_a(boolean tick) {
        return this;
    }

    /** setBlockBounds */
    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.field_149759_B = (double) minX;
        this.field_149760_C = (double) minY;
        this.field_149754_D = (double) minZ;
        this.field_149755_E = (double) maxX;
        this.field_149756_F = (double) maxY;
        this.field_149757_G = (double) maxZ;
    }

    /** shouldSideBeRendered: a side shows unless the block on that side is an opaque cube. */
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
        return side == 0 && this.field_149760_C > 0.0D ? true
                : side == 1 && this.field_149756_F < 1.0D ? true
                : side == 2 && this.field_149754_D > 0.0D ? true
                : side == 3 && this.field_149757_G < 1.0D ? true
                : side == 4 && this.field_149759_B > 0.0D ? true
                : side == 5 && this.field_149755_E < 1.0D ? true
                : !world.func_147439_a(x, y, z).func_149662_c();
    }

    /** getIcon(world, x, y, z, side) */
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        return this.func_149691_a(side, world.func_72805_g(x, y, z));
    }

    /** getIcon(side, meta) */
    public IIcon func_149691_a(int side, int meta) {
        return this.field_149761_L;
    }

    /** getSelectedBoundingBoxFromPool */
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a((double) x + this.field_149759_B, (double) y + this.field_149760_C, (double) z + this.field_149754_D,
                (double) x + this.field_149755_E, (double) y + this.field_149756_F, (double) z + this.field_149757_G);
    }

    /** getCollisionBoundingBoxFromPool */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a((double) x + this.field_149759_B, (double) y + this.field_149760_C, (double) z + this.field_149754_D,
                (double) x + this.field_149755_E, (double) y + this.field_149756_F, (double) z + this.field_149757_G);
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return true;
    }

    /** isFullBlock (opaque) */
    public boolean func_149730_j() {
        return this.field_149787_q;
    }

    /** isNormalCube */
    public boolean func_149721_r() {
        return this.field_149764_J.func_76218_k() && this.func_149686_d() && !this.func_149744_f();
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return true;
    }

    /** getRenderType */
    public int func_149645_b() {
        return 0;
    }

    /** getRenderBlockPass */
    public int func_149701_w() {
        return 0;
    }

    /** getLightOpacity */
    public int func_149717_k() {
        return this.field_149786_r;
    }

    /** getLightValue */
    public int func_149750_m() {
        return this.field_149784_t;
    }

    /** randomDisplayTick */
    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    /** onBlockDestroyedByPlayer */
    public void func_149664_b(World world, int x, int y, int z, int meta) {
    }

    /** onNeighborBlockChange */
    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
    }

    /** tickRate */
    public int func_149738_a(World world) {
        return 10;
    }

    /** updateTick */
    public void func_149674_a(World world, int x, int y, int z, Random random) {
    }

    /** onBlockAdded */
    public void func_149726_b(World world, int x, int y, int z) {
    }

    /** breakBlock: a block that holds a tile entity (and is no BlockContainer) drops it. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        if (this.hasTileEntity(meta) && !(this instanceof BlockContainer)) {
            world.func_147475_p(x, y, z);
        }
    }

    /** getExplosionResistance */
    public float func_149638_a(Entity exploder) {
        return this.field_149781_w / 5.0F;
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 1;
    }

    /** getItemDropped */
    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    /** damageDropped */
    public int func_149692_a(int meta) {
        return 0;
    }

    /** dropBlockAsItem */
    public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        this.func_149690_a(world, x, y, z, meta, 1.0F, fortune);
    }

    /** dropBlockAsItemWithChance */
    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (world.field_72995_K) {
            return;
        }
        // Each drop goes straight to the random chance test here. Forge first fires its
        // harvest-drops event, which lets handlers change the drop list and the chance; this stub
        // fires no event.
        for (ItemStack stack : this.getDrops(world, x, y, z, meta, fortune)) {
            if (world.field_73012_v.nextFloat() <= chance) {
                this.func_149642_a(world, x, y, z, stack);
            }
        }
    }

    /** dropBlockAsItem(world, x, y, z, stack): spawns the stack as an item entity at the block. */
    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        // Minecraft also checks the doTileDrops game rule before it spawns the item. This stub
        // does not check it, so the stack spawns whatever the game rules say.
        if (!world.field_72995_K) {
            float spread = 0.7F;
            double dx = (double) (world.field_73012_v.nextFloat() * spread) + (double) (1.0F - spread) * 0.5D;
            double dy = (double) (world.field_73012_v.nextFloat() * spread) + (double) (1.0F - spread) * 0.5D;
            double dz = (double) (world.field_73012_v.nextFloat() * spread) + (double) (1.0F - spread) * 0.5D;
            EntityItem entity = new EntityItem(world, (double) x + dx, (double) y + dy, (double) z + dz, stack);
            entity.field_145804_b = 10;
            world.func_72838_d(entity);
        }
    }

    /** canPlaceBlockOnSide */
    public boolean func_149707_d(World world, int x, int y, int z, int side) {
        return this.func_149742_c(world, x, y, z);
    }

    /** canPlaceBlockAt */
    public boolean func_149742_c(World world, int x, int y, int z) {
        return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z);
    }

    /** onBlockActivated */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onEntityWalking */
    public void func_149724_b(World world, int x, int y, int z, Entity entity) {
    }

    /** setBlockBoundsBasedOnState */
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
    }

    /** canProvidePower */
    public boolean func_149744_f() {
        return false;
    }

    /** onEntityCollidedWithBlock */
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    }

    /** setBlockBoundsForItemRender */
    public void func_149683_g() {
    }

    /** canSilkHarvest */
    protected boolean func_149700_E() {
        return this.func_149686_d() && !this.field_149758_A;
    }

    /** onBlockPlacedBy */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    /** setBlockName */
    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    /** getLocalizedName */
    public String func_149732_F() {
        return StatCollector.func_74838_a(this.func_149739_a() + ".name");
    }

    /** getUnlocalizedName */
    public String func_149739_a() {
        return "tile." + this.field_149770_b;
    }

    /** onBlockEventReceived */
    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam) {
        return false;
    }

    /** getMaterial */
    public Material func_149688_o() {
        return this.field_149764_J;
    }

    /** getDamageValue: the damage of the item that picks this block. */
    public int func_149643_k(World world, int x, int y, int z) {
        return this.func_149692_a(world.func_72805_g(x, y, z));
    }

    /** getSubBlocks */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** getCreativeTabToDisplayOn */
    public CreativeTabs func_149708_J() {
        return this.field_149772_a;
    }

    /** registerBlockIcons */
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a(this.func_149641_N());
    }

    /** setBlockTextureName */
    public Block func_149658_d(String name) {
        this.field_149768_d = name;
        return this;
    }

    /** getTextureName */
    protected String func_149641_N() {
        return this.field_149768_d == null ? "MISSING_ICON_BLOCK_" + func_149682_b(this) + "_" + this.field_149770_b : this.field_149768_d;
    }

    // Forge additions

    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        return this.func_149688_o() == Material.field_151579_a;
    }

    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
        return this.field_149764_J.func_76222_j();
    }

    /**
     * Forge treats some blocks specially before it falls back to isNormalCube: slabs, stairs,
     * farmland and snow layers by their metadata, hoppers on their top, and redstone blocks on
     * every side. This stub skips all of that and answers from isNormalCube alone, the same for
     * every side.
     */
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
        return this.func_149721_r();
    }

    /**
     * Forge counts a block as flammable when the fire block's flammability table gives it a value
     * above zero. This stub asks the material whether it can burn instead, so the two can disagree
     * for a block with no fire entry or an unusual material.
     */
    public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face) {
        return this.field_149764_J.func_76217_h();
    }

    /**
     * Forge returns whether the block implements ITileEntityProvider. This stub returns
     * field_149758_A, which only BlockContainer sets, so a block that implements
     * ITileEntityProvider without extending BlockContainer reports no tile entity here unless it
     * sets the field itself.
     */
    public boolean hasTileEntity(int metadata) {
        return this.field_149758_A;
    }

    public TileEntity createTileEntity(World world, int metadata) {
        if (this instanceof ITileEntityProvider) {
            return ((ITileEntityProvider) this).func_149915_a(world, metadata);
        }
        return null;
    }

    public int quantityDropped(int meta, int fortune, Random random) {
        return this.func_149745_a(random);
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        int count = this.quantityDropped(metadata, fortune, world.field_73012_v);
        for (int i = 0; i < count; ++i) {
            Item item = this.func_149650_a(metadata, world.field_73012_v, fortune);
            if (item != null) {
                drops.add(new ItemStack(item, 1, this.func_149692_a(metadata)));
            }
        }
        return drops;
    }

    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        Item item = Item.func_150898_a(this);
        if (item == null) {
            return null;
        }
        return new ItemStack(item, 1, this.func_149643_k(world, x, y, z));
    }

    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return this.func_149744_f() && side != -1;
    }

    public boolean canSustainLeaves(IBlockAccess world, int x, int y, int z) {
        return false;
    }

    /** The plant may grow on this block when the block suits the plant's type. */
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {
        // Before it switches on the plant type, Forge allows cactus on cactus, reeds on reeds, and
        // a bush on any block its own canPlaceBlockOn accepts. This stub skips those checks, so
        // only the switch below decides.
        EnumPlantType plantType = plantable.getPlantType(world, x, y + 1, z);
        switch (plantType) {
            case Desert:
                return this == Blocks.field_150354_m;
            case Nether:
                return this == Blocks.field_150425_aM;
            case Crop:
                return this == Blocks.field_150458_ak;
            case Cave:
                return this.isSideSolid(world, x, y, z, ForgeDirection.UP);
            case Plains:
                return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
            case Water:
                return world.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h && world.func_72805_g(x, y, z) == 0;
            case Beach:
                boolean soil = this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150354_m;
                boolean water = world.func_147439_a(x - 1, y, z).func_149688_o() == Material.field_151586_h
                        || world.func_147439_a(x + 1, y, z).func_149688_o() == Material.field_151586_h
                        || world.func_147439_a(x, y, z - 1).func_149688_o() == Material.field_151586_h
                        || world.func_147439_a(x, y, z + 1).func_149688_o() == Material.field_151586_h;
                return soil && water;
            default:
                return false;
        }
    }

    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
        return 0;
    }

    /** Nothing on the stand-in host mines blocks, so no harvest level is kept. */
    public void setHarvestLevel(String toolClass, int level) {
    }

    /** Nothing on the stand-in host mines blocks, so no harvest level is kept. */
    public void setHarvestLevel(String toolClass, int level, int metadata) {
    }

    /** A block's sound: sound does nothing, so its name, volume and pitch are not kept. */
    public static class SoundType {
        public SoundType(String name, float volume, float pitch) {
        }
    }
}
