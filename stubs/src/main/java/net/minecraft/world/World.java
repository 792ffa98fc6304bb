// Stand-in for Minecraft 1.7.10 (net.minecraft.world.World, with the Forge additions): holds blocks, metadata and tile
// entities by position (air where nothing is set), the entities and players in it, its provider, random and isRemote
// flag, the weather strengths, and does the block, entity and explosion work on them. Nothing is drawn or played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess {
    /** rand */
    public Random field_73012_v = new Random();
    /** provider */
    public final WorldProvider field_73011_w;
    /** isRemote */
    public boolean field_72995_K;
    /** loadedEntityList */
    public List field_72996_f = new ArrayList();
    /** loadedTileEntityList */
    public List field_147482_g = new ArrayList();
    /** playerEntities */
    public List field_73010_i = new ArrayList();
    /** weatherEffects */
    public List field_73007_j = new ArrayList();
    /** prevRainingStrength */
    public float field_73003_n;
    /** rainingStrength */
    public float field_73004_o;
    /** prevThunderingStrength */
    public float field_73018_p;
    /** thunderingStrength */
    public float field_73017_q;
    private final long seed;
    private long worldTime;
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();

    public World(WorldProvider provider) {
        this(provider, 0L);
    }

    public World(WorldProvider provider, long seed) {
        this(provider, seed, false);
    }

    /** A client's world is marked remote before its provider is registered with it. */
    protected World(WorldProvider provider, long seed, boolean isRemote) {
        this.seed = seed;
        this.field_72995_K = isRemote;
        this.field_73011_w = provider;
        provider.func_76558_a(this);
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** getBlock */
    public Block func_147439_a(int x, int y, int z) {
        // A position never set reads as air; no chunk is generated or loaded on first read, as
        // Minecraft's chunk provider would do.
        Block block = this.blocks.get(key(x, y, z));
        return block != null ? block : Blocks.field_150350_a;
    }

    /** getBlockMetadata */
    public int func_72805_g(int x, int y, int z) {
        Integer meta = this.metadata.get(key(x, y, z));
        return meta != null ? meta : 0;
    }

    /** isAirBlock */
    public boolean func_147437_c(int x, int y, int z) {
        return this.func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    /** getHeight */
    public int func_72800_K() {
        return 256;
    }

    /** setBlock: sets block and metadata; flag 1 notifies the neighbours, flag 2 marks the block for the clients. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y >= 256) {
            return false;
        }
        Block old = this.func_147439_a(x, y, z);
        int oldMeta = this.func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) {
            return false;
        }
        long k = key(x, y, z);
        if (block == null || block == Blocks.field_150350_a) {
            this.blocks.remove(k);
            this.metadata.remove(k);
        } else {
            this.blocks.put(k, block);
            this.metadata.put(k, meta & 15);
        }
        if (old != block) {
            if (!this.field_72995_K) {
                old.func_149749_a(this, x, y, z, old, oldMeta);
            }
            if (this.tileEntities.containsKey(k)) {
                this.func_147475_p(x, y, z);
            }
            if (!this.field_72995_K && block != null) {
                block.func_149726_b(this, x, y, z);
            }
        }
        if (block != null && block.hasTileEntity(meta)) {
            TileEntity tileentity = this.func_147438_o(x, y, z);
            if (tileentity != null) {
                tileentity.func_145836_u();
                tileentity.field_145847_g = meta;
            }
        }
        // Flag 4 is ignored here; in Minecraft it keeps a client world from marking the block. No
        // light update follows either.
        if ((flags & 2) != 0) {
            this.func_147471_g(x, y, z);
        }
        // Minecraft also updates comparators here for blocks with a comparator input override;
        // this does not.
        if (!this.field_72995_K && (flags & 1) != 0) {
            this.func_147459_d(x, y, z, old);
        }
        return true;
    }

    /** setBlockMetadataWithNotify */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (y < 0 || y >= 256) {
            return false;
        }
        long k = key(x, y, z);
        Block block = this.func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a || this.func_72805_g(x, y, z) == (meta & 15)) {
            return false;
        }
        this.metadata.put(k, meta & 15);
        TileEntity tileentity = this.tileEntities.get(k);
        if (tileentity != null) {
            tileentity.func_145836_u();
            tileentity.field_145847_g = meta & 15;
        }
        if ((flags & 2) != 0) {
            this.func_147471_g(x, y, z);
        }
        if (!this.field_72995_K && (flags & 1) != 0) {
            this.func_147459_d(x, y, z, block);
        }
        return true;
    }

    /** setBlockToAir */
    public boolean func_147468_f(int x, int y, int z) {
        return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** breakBlock: removes the block, dropping its items when asked. */
    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block block = this.func_147439_a(x, y, z);
        if (block.func_149688_o() == Material.field_151579_a) {
            return false;
        }
        int meta = this.func_72805_g(x, y, z);
        if (drop) {
            block.func_149697_b(this, x, y, z, meta, 0);
        }
        return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** markBlockForUpdate: the block is to be sent to the clients; none is connected to the stand-in host. */
    public void func_147471_g(int x, int y, int z) {
    }

    /** markBlockForRenderUpdate: the clients redraw the block; nothing is drawn here. */
    public void func_147479_m(int x, int y, int z) {
    }

    /** notifyBlocksOfNeighborChange: tells the six neighbours that the block here changed. */
    public void func_147459_d(int x, int y, int z, Block block) {
        this.notifyBlockOfNeighborChange(x - 1, y, z, block);
        this.notifyBlockOfNeighborChange(x + 1, y, z, block);
        this.notifyBlockOfNeighborChange(x, y - 1, z, block);
        this.notifyBlockOfNeighborChange(x, y + 1, z, block);
        this.notifyBlockOfNeighborChange(x, y, z - 1, block);
        this.notifyBlockOfNeighborChange(x, y, z + 1, block);
    }

    private void notifyBlockOfNeighborChange(int x, int y, int z, Block neighbor) {
        if (!this.field_72995_K) {
            this.func_147439_a(x, y, z).func_149695_a(this, x, y, z, neighbor);
        }
    }

    /** addBlockEvent: the block (and through it its tile entity) receives the event. */
    public void func_147452_c(int x, int y, int z, Block block, int eventId, int eventParam) {
        if (this.func_147439_a(x, y, z) == block) {
            // The event runs at once; a Minecraft server world queues it, runs it after the tick
            // and checks the block only then.
            block.func_149696_a(this, x, y, z, eventId, eventParam);
        }
    }

    /** scheduleBlockUpdate: the block's updateTick is due after the delay; the stand-in world does not tick blocks. */
    public void func_147464_a(int x, int y, int z, Block block, int delay) {
    }

    /** getTileEntity: the tile entity here, made by the block when it has one and none is there yet. */
    public TileEntity func_147438_o(int x, int y, int z) {
        if (y < 0 || y >= 256) {
            return null;
        }
        long k = key(x, y, z);
        TileEntity tileentity = this.tileEntities.get(k);
        if (tileentity != null && tileentity.func_145837_r()) {
            this.tileEntities.remove(k);
            this.field_147482_g.remove(tileentity);
            tileentity = null;
        }
        if (tileentity == null) {
            Block block = this.func_147439_a(x, y, z);
            int meta = this.func_72805_g(x, y, z);
            if (block.hasTileEntity(meta)) {
                tileentity = block.createTileEntity(this, meta);
                if (tileentity != null) {
                    this.func_147455_a(x, y, z, tileentity);
                }
            }
        }
        return tileentity;
    }

    /** setTileEntity */
    public void func_147455_a(int x, int y, int z, TileEntity tileentity) {
        if (tileentity == null || tileentity.func_145837_r()) {
            return;
        }
        long k = key(x, y, z);
        TileEntity old = this.tileEntities.get(k);
        if (old != null && old != tileentity) {
            old.func_145843_s();
            this.field_147482_g.remove(old);
        }
        tileentity.func_145834_a(this);
        tileentity.field_145851_c = x;
        tileentity.field_145848_d = y;
        tileentity.field_145849_e = z;
        tileentity.func_145829_t();
        // Minecraft stores a tile entity only where the block there has one; this stores it over
        // any block, air included.
        this.tileEntities.put(k, tileentity);
        if (!this.field_147482_g.contains(tileentity)) {
            this.field_147482_g.add(tileentity);
        }
    }

    /** removeTileEntity */
    public void func_147475_p(int x, int y, int z) {
        TileEntity tileentity = this.tileEntities.remove(key(x, y, z));
        if (tileentity != null) {
            tileentity.func_145843_s();
            this.field_147482_g.remove(tileentity);
        }
    }

    /** getBiomeGenForCoords */
    public BiomeGenBase func_72807_a(int x, int z) {
        return this.field_73011_w.getBiomeGenForCoords(x, z);
    }

    /** getWorldChunkManager */
    public WorldChunkManager func_72959_q() {
        return this.field_73011_w.field_76578_c;
    }

    /** getHeightValue: one above the highest block that holds back light. */
    public int func_72976_f(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            if (this.func_147439_a(x, y, z).func_149717_k() != 0) {
                return y + 1;
            }
        }
        return 0;
    }

    /** getTopSolidOrLiquidBlock: one above the highest block that blocks movement or is liquid, -1 when none. */
    public int func_72825_h(int x, int z) {
        // Minecraft stops only at blocks that block movement and are not leaves or foliage, so it
        // passes liquids; this stops at any liquid or leaves.
        for (int y = 255; y >= 0; --y) {
            Material material = this.func_147439_a(x, y, z).func_149688_o();
            if (material.func_76230_c() || material.func_76224_d()) {
                return y + 1;
            }
        }
        return -1;
    }

    /** getPrecipitationHeight */
    public int func_72874_g(int x, int z) {
        int y = this.func_72825_h(x, z);
        return y < 0 ? 0 : y;
    }

    /** canBlockSeeTheSky */
    public boolean func_72937_j(int x, int y, int z) {
        return y >= this.func_72976_f(x, z);
    }

    /** getSavedLightValue: sky light where the sky is seen, else the block's own light. */
    public int func_72972_b(EnumSkyBlock type, int x, int y, int z) {
        if (type == EnumSkyBlock.Sky) {
            // Light does not spread here: sky light is 15 only where the column above is open, and
            // block light is the block's own, where Minecraft stores light spread through
            // neighbours.
            return this.field_73011_w.field_76576_e ? 0 : this.func_72937_j(x, y, z) ? 15 : 0;
        }
        return this.func_147439_a(x, y, z).func_149750_m();
    }

    /** getLightBrightnessForSkyBlocks */
    public int func_72802_i(int x, int y, int z, int minBlockLight) {
        int sky = this.func_72972_b(EnumSkyBlock.Sky, x, y, z);
        // Minecraft reads the brightest neighbour for blocks that use neighbour brightness, such
        // as slabs and stairs; here only the position itself is read.
        int block = Math.max(this.func_72972_b(EnumSkyBlock.Block, x, y, z), minBlockLight);
        return sky << 20 | block << 4;
    }

    /** isBlockFreezable: still water under a cold enough biome and in little block light. */
    public boolean func_72884_u(int x, int y, int z) {
        BiomeGenBase biome = this.func_72807_a(x, z);
        if (biome.func_150564_a(x, y, z) > 0.15F) {
            return false;
        }
        if (y >= 0 && y < 256 && this.func_72972_b(EnumSkyBlock.Block, x, y, z) < 10) {
            Block block = this.func_147439_a(x, y, z);
            return (block == Blocks.field_150355_j || block == Blocks.field_150358_i) && this.func_72805_g(x, y, z) == 0;
        }
        return false;
    }

    /** isBlockNormalCubeDefault */
    public boolean func_147445_c(int x, int y, int z, boolean _default) {
        if (y < 0 || y >= 256) {
            return _default;
        }
        return this.func_147439_a(x, y, z).func_149721_r();
    }

    public boolean isSideSolid(int x, int y, int z, ForgeDirection side) {
        return this.isSideSolid(x, y, z, side, false);
    }

    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
        if (y < 0 || y >= 256) {
            return _default;
        }
        return this.func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
    }

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (entity instanceof EntityPlayer && !this.field_73010_i.contains(entity)) {
            this.field_73010_i.add(entity);
        }
        if (!this.field_72996_f.contains(entity)) {
            this.field_72996_f.add(entity);
        }
        // Always true; Minecraft gives false when the entity's chunk is not loaded (players
        // excepted) or its join event is cancelled.
        return true;
    }

    /** removeEntity: the entity (and what rides it) is dead and leaves the world. */
    public void func_72900_e(Entity entity) {
        if (entity.field_70153_n != null) {
            entity.field_70153_n.field_70154_o = null;
            entity.field_70153_n = null;
        }
        if (entity.field_70154_o != null) {
            entity.field_70154_o.field_70153_n = null;
            entity.field_70154_o = null;
        }
        entity.func_70106_y();
        // Minecraft leaves a dead entity in the loaded list until the next entity update sweeps it
        // out; here it goes at once, and riders are unlinked directly rather than dismounted.
        this.field_72996_f.remove(entity);
        this.field_73010_i.remove(entity);
    }

    /** addWeatherEffect */
    public boolean func_72942_c(Entity entity) {
        this.field_73007_j.add(entity);
        return true;
    }

    /** getEntitiesWithinAABB */
    public List func_72872_a(Class type, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Object o : this.field_72996_f) {
            Entity entity = (Entity) o;
            if (type.isInstance(entity) && !entity.field_70128_L && entity.field_70121_D.func_72326_a(box)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List func_72839_b(Entity exclude, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Object o : this.field_72996_f) {
            Entity entity = (Entity) o;
            // Minecraft also adds the parts of multi-part entities that touch the box; no parts
            // are added here.
            if (entity != exclude && !entity.field_70128_L && entity.field_70121_D.func_72326_a(box)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** getCollidingBoundingBoxes: the block boxes and other entities' boxes the box touches. */
    public List func_72945_a(Entity entity, AxisAlignedBB box) {
        List list = new ArrayList();
        int minX = MathHelper.func_76128_c(box.field_72340_a);
        int maxX = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
        int minY = MathHelper.func_76128_c(box.field_72338_b);
        int maxY = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
        int minZ = MathHelper.func_76128_c(box.field_72339_c);
        int maxZ = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
        for (int x = minX; x < maxX; ++x) {
            for (int z = minZ; z < maxZ; ++z) {
                for (int y = minY - 1; y < maxY; ++y) {
                    // One box per block here; Minecraft has each block add its own collision
                    // boxes, so blocks such as stairs or fences that add several give different
                    // results.
                    AxisAlignedBB blockBox = this.func_147439_a(x, y, z).func_149668_a(this, x, y, z);
                    if (blockBox != null && blockBox.func_72326_a(box)) {
                        list.add(blockBox);
                    }
                }
            }
        }
        for (Object o : this.func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D))) {
            // Every other entity's bounding box counts here, while Minecraft uses each entity's
            // collision box, which is null for most entities and set for ones such as boats and
            // minecarts.
            AxisAlignedBB other = ((Entity) o).field_70121_D;
            if (other != null && other.func_72326_a(box)) {
                list.add(other);
            }
        }
        return list;
    }

    /** getClosestPlayer: the nearest player within distance (any distance when it is negative). */
    public EntityPlayer func_72977_a(double x, double y, double z, double distance) {
        double best = -1.0D;
        EntityPlayer closest = null;
        for (Object o : this.field_73010_i) {
            EntityPlayer player = (EntityPlayer) o;
            double d = player.func_70092_e(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    /** getClosestPlayerToEntity */
    public EntityPlayer func_72890_a(Entity entity, double distance) {
        return this.func_72977_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance);
    }

    /** getClosestVulnerablePlayerToEntity: the nearest player not in creative mode. */
    public EntityPlayer func_72856_b(Entity entity, double distance) {
        double best = -1.0D;
        EntityPlayer closest = null;
        for (Object o : this.field_73010_i) {
            EntityPlayer player = (EntityPlayer) o;
            if (player.field_71075_bZ.field_75102_a || !player.func_70089_S()) {
                continue;
            }
            double d = player.func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            // Minecraft shortens the range for a sneaking player and, for an invisible one, by how
            // much armour shows; the plain range is used here.
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    /** rayTraceBlocks: walks the blocks from start to end and gives the first hit. */
    public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Points are sampled eight per block of length, so a block the line only clips at an edge
        // or corner can be missed; Minecraft steps through every block the line crosses.
        int steps = Math.max(1, (int) Math.ceil(length * 8.0D));
        int lastX = Integer.MIN_VALUE;
        int lastY = Integer.MIN_VALUE;
        int lastZ = Integer.MIN_VALUE;
        MovingObjectPosition lastUncollidable = null;
        for (int i = 0; i <= steps; ++i) {
            double t = (double) i / (double) steps;
            int x = MathHelper.func_76128_c(start.field_72450_a + dx * t);
            int y = MathHelper.func_76128_c(start.field_72448_b + dy * t);
            int z = MathHelper.func_76128_c(start.field_72449_c + dz * t);
            if (x == lastX && y == lastY && z == lastZ) {
                continue;
            }
            lastX = x;
            lastY = y;
            lastZ = z;
            Block block = this.func_147439_a(x, y, z);
            if (block.func_149688_o() == Material.field_151579_a) {
                continue;
            }
            boolean liquid = block.func_149688_o().func_76224_d();
            AxisAlignedBB box = block.func_149668_a(this, x, y, z);
            if (liquid && !stopOnLiquid) {
                continue;
            }
            if (box == null && ignoreBlockWithoutBoundingBox && !liquid) {
                continue;
            }
            AxisAlignedBB bounds = block.func_149633_g(this, x, y, z);
            MovingObjectPosition hit = bounds.func_72327_a(start, end);
            if (hit == null) {
                // A block whose bounds the line misses still gives a hit on side 1 at the sampled
                // point; Minecraft instead goes on past such a block.
                hit = new MovingObjectPosition(x, y, z, 1, Vec3.func_72443_a(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t));
            }
            hit.field_72311_b = x;
            hit.field_72312_c = y;
            hit.field_72309_d = z;
            if (box == null && !liquid) {
                lastUncollidable = hit;
                continue;
            }
            return hit;
        }
        return returnLastUncollidableBlock ? lastUncollidable : null;
    }

    /** newExplosion: blows up at the position; smoking explosions break the blocks they reach (fire is not stood in:
     *  no caller lights it). */
    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        explosion.field_82755_b = smoking;
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    /** getSeed */
    public long func_72905_C() {
        return this.seed;
    }

    /** getWorldTime */
    public long func_72820_D() {
        // Nothing sets or advances this time, so it stays 0, where Minecraft's world time grows
        // each tick.
        return this.worldTime;
    }

    /** getSpawnPoint: the top of the column at 0, 0. */
    public ChunkCoordinates func_72861_E() {
        return new ChunkCoordinates(0, Math.max(this.func_72825_h(0, 0), 0), 0);
    }

    /** getCelestialAngle */
    public float func_72826_c(float partialTicks) {
        return this.field_73011_w.func_76563_a(this.worldTime, partialTicks);
    }

    /** getRainStrength */
    public float func_72867_j(float partialTicks) {
        // Nothing here moves these strengths with the weather each tick as Minecraft does; they
        // keep whatever value is set.
        return this.field_73003_n + (this.field_73004_o - this.field_73003_n) * partialTicks;
    }

    /** getWeightedThunderStrength */
    public float func_72819_i(float partialTicks) {
        return (this.field_73018_p + (this.field_73017_q - this.field_73018_p) * partialTicks) * this.func_72867_j(partialTicks);
    }

    /** isRaining */
    public boolean func_72896_J() {
        return (double) this.func_72867_j(1.0F) > 0.2D;
    }

    /** isThundering */
    public boolean func_72911_I() {
        return (double) this.func_72819_i(1.0F) > 0.9D;
    }

    /** calculateSkylightSubtracted */
    public int func_72967_a(float partialTicks) {
        float angle = this.func_72826_c(partialTicks);
        float f = 1.0F - (MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F);
        f = Math.max(0.0F, Math.min(1.0F, f));
        f = 1.0F - f;
        f = (float) ((double) f * (1.0D - (double) (this.func_72867_j(partialTicks) * 5.0F) / 16.0D));
        f = (float) ((double) f * (1.0D - (double) (this.func_72819_i(partialTicks) * 5.0F) / 16.0D));
        f = 1.0F - f;
        return (int) (f * 11.0F);
    }

    /** isDaytime */
    public boolean func_72935_r() {
        return this.field_73011_w.isDaytime();
    }

    /** getSkyColor: the provider's sky colour at the entity. */
    public Vec3 func_72833_a(Entity entity, float partialTicks) {
        return this.field_73011_w.getSkyColor(entity, partialTicks);
    }

    /** getSkyColorBody: the biome's sky colour at the entity, darkened by night and weather. */
    public Vec3 getSkyColorBody(Entity entity, float partialTicks) {
        float angle = this.func_72826_c(partialTicks);
        float light = MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        light = Math.max(0.0F, Math.min(1.0F, light));
        int x = MathHelper.func_76128_c(entity.field_70165_t);
        int z = MathHelper.func_76128_c(entity.field_70161_v);
        BiomeGenBase biome = this.func_72807_a(x, z);
        int color = biome.func_76731_a(biome.func_150564_a(x, MathHelper.func_76128_c(entity.field_70163_u), z));
        float r = (float) (color >> 16 & 255) / 255.0F * light;
        float g = (float) (color >> 8 & 255) / 255.0F * light;
        float b = (float) (color & 255) / 255.0F * light;
        float rain = this.func_72867_j(partialTicks);
        if (rain > 0.0F) {
            float grey = (r * 0.3F + g * 0.59F + b * 0.11F) * 0.6F;
            float keep = 1.0F - rain * 0.75F;
            r = r * keep + grey * (1.0F - keep);
            g = g * keep + grey * (1.0F - keep);
            b = b * keep + grey * (1.0F - keep);
        }
        float thunder = this.func_72819_i(partialTicks);
        if (thunder > 0.0F) {
            float grey = (r * 0.3F + g * 0.59F + b * 0.11F) * 0.2F;
            float keep = 1.0F - thunder * 0.75F;
            r = r * keep + grey * (1.0F - keep);
            g = g * keep + grey * (1.0F - keep);
            b = b * keep + grey * (1.0F - keep);
        }
        // No lightning flash lightens the colour here, as it does in Minecraft while a bolt has
        // just struck.
        return Vec3.func_72443_a((double) r, (double) g, (double) b);
    }

    /** getHorizon */
    public double func_72919_O() {
        return this.field_73011_w.getHorizon();
    }

    /** getStarBrightness */
    public float func_72880_h(float partialTicks) {
        return this.field_73011_w.getStarBrightness(partialTicks);
    }

    /** getStarBrightnessBody: stars show as the sun sets. */
    public float getStarBrightnessBody(float partialTicks) {
        float angle = this.func_72826_c(partialTicks);
        float f = 1.0F - (MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 0.25F);
        f = Math.max(0.0F, Math.min(1.0F, f));
        return f * f * 0.5F;
    }

    /** spawnParticle: particles are drawn by the client; nothing to do here. */
    public void func_72869_a(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
    }

    /** playSoundEffect: no sound here. */
    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
    }

    /** playSoundAtEntity: no sound here. */
    public void func_72956_a(Entity entity, String name, float volume, float pitch) {
    }

    /** playAuxSFX: no sound or effect here. */
    public void func_72926_e(int type, int x, int y, int z, int data) {
    }

    /** playAuxSFXAtEntity: no sound or effect here. */
    public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data) {
    }
}
