// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.blocks.GCBlocks): the core blocks and the machine material; made and registered (with their item blocks) by initBlocks on first use.
package micdoodle8.mods.galacticraft.core.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GCBlocks
{
    /** The material of the machines. */
    public static Material machine = Material.field_151573_f;

    public static Block fakeBlock;
    public static Block landingPadFull;
    public static Block breatheableAir;
    public static Block brightBreatheableAir;
    public static Block sealableBlock;
    public static Block oxygenPipe;
    public static Block screen;
    public static Block spinThruster;
    public static Block blockMoon;
    public static Block machineBase;
    public static Block machineTiered;
    public static Block spaceStationBase;
    public static Block solarPanel;

    /**
     * Blocks are made and registered as soon as this class is first used, unlike Galacticraft,
     * whose mod calls initBlocks itself during pre-initialisation.
     */
    static
    {
        initBlocks();
    }

    public static void initBlocks()
    {
        fakeBlock = register(new BlockMulti(), "fakeBlock");
        landingPadFull = register(new BlockLandingPadFull(), "landingPadFull");
        breatheableAir = register(new BlockGC(Material.field_151579_a), "breatheableAir");
        brightBreatheableAir = register(new BlockGC(Material.field_151579_a), "brightBreatheableAir");
        sealableBlock = register(new BlockGC(Material.field_151573_f), "enclosed");
        oxygenPipe = register(new BlockGC(Material.field_151592_s), "oxygenPipe");
        screen = register(new BlockGC(Material.field_151573_f), "viewScreen");
        spinThruster = register(new BlockGC(Material.field_151573_f), "spinThruster");
        blockMoon = register(new BlockGC(Material.field_151576_e), "moonBlock");
        machineBase = register(new BlockGC(machine), "machine");
        machineTiered = register(new BlockGC(machine), "machineTiered");
        spaceStationBase = register(new BlockGC(Material.field_151576_e), "spaceStationBase");
        solarPanel = register(new BlockGC(machine), "solarPanel");
    }

    private static Block register(Block block, String name)
    {
        block.func_149663_c(name);
        GameRegistry.registerBlock(block, name);
        return block;
    }

    /** A core block that is nothing more than its material and name. */
    private static class BlockGC extends Block
    {
        BlockGC(Material material)
        {
            super(material);
        }
    }

    /** The full landing pad: its block holds the pad's tile. */
    private static class BlockLandingPadFull extends BlockContainer
    {
        BlockLandingPadFull()
        {
            super(Material.field_151573_f);
        }

        @Override
        public TileEntity func_149915_a(World world, int meta)
        {
            return new TileEntityLandingPad();
        }
    }
}
