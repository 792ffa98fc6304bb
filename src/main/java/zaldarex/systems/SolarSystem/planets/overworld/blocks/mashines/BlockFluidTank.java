/*
 * Defines the block for a placeable fluid tank whose tile entity, TileEntityFluidTank, holds the
 * fluid. Right-clicking with a filled fluid container pours it into the tank, and right-clicking
 * with an empty container or generic canister takes 1000 units out. Right-clicking with an empty
 * hand reports the stored fluid in chat. Block metadata carries a 0/1 toggle in bit 0, flipped by
 * the wrench, which picks the tank side used for filling and draining. Bits 2 and 3 (mask 12)
 * select the tile entity and the dropped item's damage.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.systems.SolarSystem.planets.overworld.tile.TileEntityFluidTank;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BlockFluidTank extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * Value that metadata & 12 must equal for createTileEntity to build a TileEntityFluidTank.
	 */
	public static final int TANK_METADATA = 0;
	private IIcon iconMachineSide;

	public BlockFluidTank(String assetName) {
		super(GCBlocks.machine);
		this.func_149711_c(1.0F);
		this.func_149672_a(field_149777_j);
		this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + BlockHydroponicBase$BlockModificationTable.ꚤ(""));
		this.func_149663_c(assetName);
	}

	@Override
	public void func_149749_a(World par1World, int par2, int par3, int par4, Block par5, int par6) {
		TileEntityFluidTank tileEntity = (TileEntityFluidTank) par1World.func_147438_o(par2, par3, par4);

		super.func_149749_a(par1World, par2, par3, par4, par5, par6);
	}

	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public int func_149645_b() {
		// The render type comes from the proxy, so the client and server proxies each decide what
		// this block reports.
		return ZaldaRex.proxy.getBlockRender(this);
	}

	@Override
	public void func_149651_a(IIconRegister par1IconRegister) {
		this.field_149761_L = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
		this.iconMachineSide = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
	}

	@Override
	public void func_149734_b(World world, int x, int y, int z, Random par5Random) {
		world.func_147438_o(x, y, z);
	}

	@Override
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int par5) {
		// Looks up the block's metadata in the world and hands it to func_149691_a, which picks
		// the icon.
		return this.func_149691_a(par5, world.func_72805_g(x, y, z));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata) {
		// Every side and metadata get the same icon, so neither argument changes the result.
		return this.field_149761_L;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
		final int metadata = world.func_72805_g(x, y, z);

		int angle = MathHelper.func_76128_c((double) (entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

		int change = 0;

		switch (angle) {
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

		// The metadata is written as 0 whatever way the placer faces, so a new tank starts in the
		// 0 state of the wrench toggle with its type bits clear; flag 3 both notifies neighbours
		// and updates clients.
		world.func_72921_c(x, y, z, 0, 3);
	}

	/**
	 * Rotates the machine when the wrench is used on it.
	 **/
	@Override
	public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
		int change = 0;
		final int originalMetadata = world.func_72805_g(x, y, z);
		// Masking with 1 leaves only 0 or 1, so just the first two cases are taken.
		int metadata = originalMetadata & 1;

		switch (metadata) {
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

		// Keeps the type bits and flips bit 0: metadata 0 gives change 3 and (0 + 3) - 2 = 1, and
		// metadata 1 gives change 2 and (0 + 2) - 2 = 0.
		metadata = ((originalMetadata & 12) + change) - 2;

		world.func_72921_c(x, y, z, metadata, 3);

		return true;
	}

	@Override
	public boolean onMachineActivated(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ) {
		int originalMeta = par1World.func_72805_g(par2, par3, par4);

		// On the client the click is accepted without acting, and the server side makes all the
		// inventory and tank changes.
		if (par1World.field_72995_K) {
			return true;
		}

		ItemStack itemstack = par5EntityPlayer.field_71071_by.func_70448_g();

		TileEntityFluidTank tileEntity = (TileEntityFluidTank) par1World.func_147438_o(par2, par3, par4);

		if (itemstack != null) {
			if (FluidContainerRegistry.isContainer(itemstack)) {
				FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(itemstack);
				if (liquid != null) {
					// The toggle bit picks the side fluid goes in: metadata 1 fills from DOWN and
					// anything else fills from UP.
					ForgeDirection dir = par1World.func_72805_g(par2, par3, par4) == 1 ? ForgeDirection.DOWN : ForgeDirection.UP;

					// A creative player fills without a check; anyone else fills only if a
					// simulated fill accepts the whole amount. For example, a 1000-unit container
					// against 600 units of free room simulates 600, so amountFilled is 0 and
					// nothing changes.
					int amountFilled = par5EntityPlayer.field_71075_bZ.field_75098_d || tileEntity.fill(dir, liquid, false) == liquid.amount ? tileEntity.fill(dir, liquid, true) : 0;

					if (amountFilled != 0 && !par5EntityPlayer.field_71075_bZ.field_75098_d) {
						// With a stack of several containers, one emptied container goes to the
						// inventory, or is dropped if it does not fit, and the stack shrinks by
						// one; func_75142_b pushes the change to the player's open container.
						if (itemstack.field_77994_a > 1) {
							if (!par5EntityPlayer.field_71071_by.func_70441_a(FluidContainerRegistry.drainFluidContainer(itemstack))) {
								par5EntityPlayer.func_71019_a(FluidContainerRegistry.drainFluidContainer(itemstack), false);
							}
							--itemstack.field_77994_a;
							par5EntityPlayer.field_71069_bz.func_75142_b();
						} else {
							// A single container is replaced in the held slot by its drained form.
							par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, FluidContainerRegistry.drainFluidContainer(itemstack));
						}
					}
				} else if (tileEntity.waterTank.getFluid() != null && (itemstack.func_77973_b() instanceof ItemCanisterGeneric ? tileEntity.waterTank.getFluidAmount() >= 1000 : FluidContainerRegistry.fillFluidContainer(tileEntity.waterTank.getFluid(), itemstack) != null)) {
					// Creative players get nothing here and the tank keeps its fluid, because the
					// drain below is inside this check.
					if (!par5EntityPlayer.field_71075_bZ.field_75098_d) {
						if (itemstack.field_77994_a > 1) {
							if (!par5EntityPlayer.field_71071_by.func_70441_a(FluidContainerRegistry.fillFluidContainer(tileEntity.waterTank.getFluid(), itemstack))) {
								par5EntityPlayer.func_71019_a(FluidContainerRegistry.fillFluidContainer(tileEntity.waterTank.getFluid(), itemstack), false);
							}
							--itemstack.field_77994_a;
							par5EntityPlayer.field_71069_bz.func_75142_b();
						} else {

							// Generic canisters are swapped for the full canister matching the stored fluid; a fluid that no canister holds stays in the tank
							if (itemstack.func_77973_b() instanceof ItemCanisterGeneric) {
								if (tileEntity.waterTank.getFluidAmount() >= 1000) {
									String fluidName = tileEntity.waterTank.getFluid().getFluid().getName();
									if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")) || fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(GCItems.oilCanister, 1, 1));
									} else if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")) || fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(GCItems.fuelCanister, 1, 1));
									} else if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")) || fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(AsteroidsItems.canisterLOX, 1, 1));
									} else if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")) || fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(AsteroidsItems.canisterLN2, 1, 1));
									} else if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")) || fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(AsteroidsItems.methaneCanister, 1, 1));
									} else if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(GSItems.Helium3Canister, 1, 1));
									} else if (fluidName.equals(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))) {
										par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, new ItemStack(GSItems.HydrogenCanister, 1, 1));
									} else {
										return true;
									}
								}
							} else {
								// A non-canister container is replaced by the filled container the
								// registry returns for the stored fluid.
								par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, FluidContainerRegistry.fillFluidContainer(tileEntity.waterTank.getFluid(), itemstack));
							}
						}

						// The drain side mirrors the fill side: tile metadata 1 drains from UP and
						// anything else drains from DOWN. The 1000 units match one canister fill.
						ForgeDirection dir = tileEntity.field_145847_g == 1 ? ForgeDirection.UP : ForgeDirection.DOWN;
						tileEntity.drain(dir, 1000, true);
					}
				}
			}
		} else if (tileEntity.waterTank.getFluid() != null) {
			// The message joins the fluid's localized name, its stored amount and the tank
			// capacity in dark green.
			par5EntityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GREEN + tileEntity.waterTank.getFluid().getLocalizedName() + BlockHydroponicFarm$BlockAdvFuelLoader.㑄("") + tileEntity.waterTank.getFluidAmount() + BlockHydroponicFarm$BlockAdvFuelLoader.㑄("") + tileEntity.waterTank.getCapacity()));
		} else {
			// With an empty hand and an empty tank, a fixed dark green message is sent instead.
			par5EntityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GREEN + BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")));
		}
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {

		// Only bits 2 and 3 choose the tile entity, so the toggle bit does not matter: metadata 1
		// masks to 0 and still gets a tank. Any nonzero type value gets no tile entity.
		switch (metadata & 12) {
		case TANK_METADATA:
			TileEntity normalTank = new TileEntityFluidTank();
			return normalTank;
		default:
			return null;
		}
	}

	/**
	 * Metadata 0 is both the plain tank type and the 0 toggle state, and this stack is the only
	 * entry in the creative list.
	 */
	public ItemStack getGenerator() {
		return new ItemStack(this, 1, 0);
	}

	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List) {
		par3List.add(this.getGenerator());
	}

	@Override
	public int func_149692_a(int metadata) {
		// The dropped item keeps only the type bits, so a tank toggled to metadata 1 drops with
		// damage 0 and stacks with unplaced tanks.
		return metadata & 12;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
		int metadata = this.func_149643_k(world, x, y, z);
		// The picked stack uses the damage that func_149643_k returns for this position, not the
		// raw metadata.
		return new ItemStack(this, 1, metadata);
	}

	@Override
	public String getDescription(int meta) {
		// No plain description is given; the tooltip text comes only from getShiftDescription.
		return null;
	}

	@Override
	public String getShiftDescription(int meta) {
		return GCCoreUtil.translate(BlockRecycler$BlockGravitationModule.걮(""));
	}

	@Override
	public boolean showDescription(int meta) {
		// Returns true for every metadata, so the description is offered for any tank stack.
		return true;
	}

	@Override
	public int func_149701_w() {
		return 1;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

}
