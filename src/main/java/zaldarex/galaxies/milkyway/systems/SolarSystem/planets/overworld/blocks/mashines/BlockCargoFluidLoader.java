/*
 * Defines one machine block with two variants, told apart by metadata: values below 4 create a
 * TileEntityCargoFluidLoader and values of 4 and above create a TileEntityCargoFluidUnloader. The
 * variant base (0 or 4) plus a facing of 0 to 3 forms the stored metadata. Placement derives the
 * facing from the placer's yaw, and wrenching rotates it, each keeping the base. Icons are picked
 * per side from that facing. Placement and neighbour changes also pass every full landing pad in
 * the surrounding 5x5 area to the world's update call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityCargoFluidLoader;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityCargoFluidUnloader;

import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.items.ItemBlockDesc.IBlockShiftDesc;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockCargoFluidLoader extends BlockAdvancedTile implements IBlockShiftDesc {
    private IIcon iconMachineSide;
    private IIcon iconInput;
    private IIcon iconFrontLoader;
    private IIcon iconFrontUnloader;
    private IIcon iconItemInput;
    private IIcon iconItemOutput;
    /**
     * Base offsets for the two variants; the facing is added on top, so the loader spans 0-3 and
     * the unloader 4-7.
     */
    public static final int METADATA_CARGO_LOADER = 0;
    public static final int METADATA_CARGO_UNLOADER = 4;

    public BlockCargoFluidLoader(String assetName) {
        super(Material.field_151576_e);
        this.func_149711_c(1.0F);
        this.func_149672_a(field_149777_j);
        this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + assetName);
        this.func_149663_c(assetName);
    }

    /**
     * The render type comes from the mod proxy rather than a fixed value.
     */
    public int func_149645_b() { return ZaldaRex.proxy.getBlockRender(this); }

    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tabs, List list) {
        // One stack per variant, with metadata 0 and 4, so both machines are listed with facing 0.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, BlockCargoFluidLoader.METADATA_CARGO_UNLOADER));
    }

    public CreativeTabs func_149708_J() { return GSCreativeTabs.GSBlocksTab; }

    /**
     * After the parent logic, the tile here is asked to check for a cargo entity, whichever
     * variant it is; a null tile or any other tile type is skipped.
     */
    public void func_149726_b(World worldIn, int x, int y, int z) {
        super.func_149726_b(worldIn, x, y, z);
        TileEntity tile = worldIn.func_147438_o(x, y, z);
        if (tile != null) {
            if (tile instanceof TileEntityCargoFluidLoader) {
                ((TileEntityCargoFluidLoader) tile).checkForCargoEntity();
            } else if (tile instanceof TileEntityCargoFluidUnloader) {
                ((TileEntityCargoFluidUnloader) tile).checkForCargoEntity();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        // Registers six icons, each the Galacticraft texture prefix joined to a name from the
        // helper call; the side lookup below chooses among them.
        this.iconInput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.iconMachineSide = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.iconFrontLoader = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.iconFrontUnloader = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.iconItemInput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.iconItemOutput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
    }

    public boolean onMachineActivated(World worldIn, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Opens GUI id -1 of the Galacticraft instance at this block's position and always reports
        // the activation as handled.
        player.openGui(GalacticraftCore.instance, -1, worldIn, x, y, z);
        return true;
    }

    // Metadata 0-3 is the loader's facing, 4-7 the unloader's.
    public IIcon func_149691_a(int side, int metadata) {
        // Example: metadata 6 gives facing 2, so side 4 shows the input icon, its opposite side 5
        // shows the item output icon (unloader), and sides 2 and 3 show the unloader front. Top,
        // bottom and negative metadata always use the plain machine side.
        int change = metadata;
        if (side != 0 && side != 1 && metadata >= 0) {
            change = metadata >= METADATA_CARGO_UNLOADER ? metadata - METADATA_CARGO_UNLOADER : metadata - METADATA_CARGO_LOADER;
            return side == change + 2 ? this.iconInput : (side == ForgeDirection.getOrientation(change + 2).getOpposite().ordinal() ? (metadata < METADATA_CARGO_UNLOADER ? iconItemInput : iconItemOutput) : (metadata < METADATA_CARGO_UNLOADER ? iconFrontLoader : iconFrontUnloader));
        } else {
            return this.iconMachineSide;
        }
    }

    public TileEntity createTileEntity(World world, int metadata) {
        // Only the variant range matters here; the facing part does not change the tile type.
        if (metadata < METADATA_CARGO_UNLOADER) {
            return new TileEntityCargoFluidLoader();
        } else {
            return new TileEntityCargoFluidUnloader();
        }
    }

    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
        int change = world.func_72805_g(x, y, z);
        // Subtracts the base to get the bare facing; both inner branches subtract 0, so the base
        // is 4 for metadata of 4 and above and 0 otherwise.
        int metadata = change - (change >= 4 ? METADATA_CARGO_UNLOADER : (change >= 0 ? METADATA_CARGO_LOADER : METADATA_CARGO_LOADER));

        int angle = 0;
        // Each wrench use moves the facing along the cycle 0→3→1→2→0; facings outside 0-3 leave
        // angle at 0.
        switch (metadata) {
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

        TileEntity tile = world.func_147438_o(x, y, z);

        // Only electrical tiles are told to refresh their facing.
        if (tile instanceof TileBaseUniversalElectrical) {
            ((TileBaseUniversalElectrical) tile).updateFacing();
        }

        // Writes base plus the new facing and returns the world's result, e.g. metadata 4 becomes
        // 7.
        return world.func_72921_c(x, y, z, (change >= 4 ? METADATA_CARGO_UNLOADER : (change >= 0 ? METADATA_CARGO_LOADER : METADATA_CARGO_LOADER)) + angle, 3);
    }

    public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {
        // Turns yaw into a quarter turn 0-3: yaw 90 gives floor(1.5)=1, yaw 0 gives 0, and yaw -90
        // gives floor(-0.5)=-1, masked by & 3 to 3.
        int angle = MathHelper.func_76128_c(entityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

        // The metadata already set here is read so the variant base survives; only the facing is
        // replaced below.
        int change = worldIn.func_72805_g(x, y, z);
        int meta = 0;

        // Maps the quarter turn to the stored facing: 0→3, 1→1, 2→2, 3→0.
        switch (angle) {
            case 0:
                meta = 3;
                break;
            case 1:
                meta = 1;
                break;
            case 2:
                meta = 2;
                break;
            case 3:
                meta = 0;
                break;
        }

        worldIn.func_72921_c(x, y, z, (change >= 4 ? METADATA_CARGO_UNLOADER : (change >= 0 ? METADATA_CARGO_LOADER : METADATA_CARGO_LOADER)) + meta, 3);

        // Mark nearby full landing pads for update
        for (int j = (0 - 2); j < 3; j++) {
            // Offsets run from -2 to 2 on both axes, covering 25 positions on the block's own
            // layer, including its own position.
            for (int k = (0 - 2); k < 3; k++) {
                if (worldIn.func_147439_a(x + j, y, (z + k)) == GCBlocks.landingPadFull) {
                    worldIn.func_147471_g(x + j, y, (z + k));
                }
            }
        }
    }

    public void func_149664_b(World worldIn, int x, int y, int z, int neighbor) {
        // The same 5x5 landing pad scan as in placement runs each time this method is called,
        // after the parent logic.
        super.func_149664_b(worldIn, x, y, z, neighbor);

        for (int j = (0 - 2); j < 3; j++) {
            for (int k = (0 - 2); k < 3; k++) {
                if (worldIn.func_147439_a(x + j, y, (z + k)) == GCBlocks.landingPadFull) {
                    worldIn.func_147471_g(x + j, y, (z + k));
                }
            }
        }
    }

    /**
     * Drops the facing and keeps only the base, so metadata 6 gives 4 and 2 gives 0.
     */
    public int func_149692_a(int metadata) { return (metadata >= METADATA_CARGO_UNLOADER ? METADATA_CARGO_UNLOADER : (metadata >= 0 ? METADATA_CARGO_LOADER : METADATA_CARGO_LOADER)); }

    public String getShiftDescription(int meta) {
        // Only the bare bases 0 and 4 match; any metadata that still carries a facing, such as 5,
        // falls to the empty default.
        switch (meta) {
            case BlockCargoFluidLoader.METADATA_CARGO_LOADER:
                return GCCoreUtil.translate(BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
            case BlockCargoFluidLoader.METADATA_CARGO_UNLOADER:
                return GCCoreUtil.translate(BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
            default:
                return "";
        }
    }

    /**
     * Returns true for every metadata value.
     */
    public boolean showDescription(int meta) { return true; }
}
