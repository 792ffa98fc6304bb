/*
 * A multiblock solar generator that tracks the sun and turns sky exposure into electrical output.
 * Every 20 server ticks while enabled, the update method counts how many of the nine columns above
 * the panel reach open sky, and it eases currentAngle toward a targetAngle derived from the
 * celestial angle. getGenerate combines that count, the panel's alignment and a per-dimension
 * boost into watts, which update caps into generateWatts; the next update adds that amount to
 * storage before the base class runs. The tile also charges an item in its single slot and saves
 * its angles, capacity, disable state and slot to NBT. It builds and removes the fake blocks that
 * form its structure.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.core.configs.GSConfigEnergy;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.api.tile.IDisableableMachine;
import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import micdoodle8.mods.galacticraft.api.transmission.tile.IConnector;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.blocks.BlockMulti;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntitySolarWind extends TileBaseUniversalElectricalSource implements IMultiBlock, IPacketReceiver, IDisableableMachine, IInventory, ISidedInventory, IConnector {
	/**
	 * Number of the nine sampled columns found unobstructed at the last sample, from 0 to 9.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int solarStrength = 0;
	/**
	 * Angles are in degrees; currentAngle moves one twentieth of the remaining gap toward
	 * targetAngle on each update.
	 */
	public float targetAngle;
	public float currentAngle;
	@NetworkedField(targetSide = Side.CLIENT)
	public boolean disabled = false;
	/**
	 * Ticks left before setDisabled accepts another change; each accepted change sets it to 20,
	 * and the server counts it down.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int disableCooldown = 0;
	/**
	 * One slot for an electric item that recharge fills from storage.
	 */
	private ItemStack[] containingItems = new ItemStack[1];
	/**
	 * Caps generateWatts and also serves as the storage's per-transfer receive and extract limit;
	 * a coefficient of 1 gives 366.
	 */
	public static final float MAX_GENERATE_WATTS = 366 * GSConfigEnergy.coefficientSolarWindPanel;
	@NetworkedField(targetSide = Side.CLIENT)
	public float generateWatts = 0;
	/**
	 * Cleared after NBT load so the next update resets the capacity.
	 */
	private boolean initialised = false;

	public TileEntitySolarWind() {
		this(1);
	}

	/**
	 * Only tier 1 sets a 40000 capacity here; other tiers keep the capacity from the base class.
	 */
	public TileEntitySolarWind(int tier) {
		this.storage.setMaxExtract(MAX_GENERATE_WATTS);
		this.storage.setMaxReceive(MAX_GENERATE_WATTS);

		if (tier == 1) this.storage.setCapacity(40000);

		this.setTierGC(tier);
		this.initialised = true;
	}

	@Override
	public void func_145845_h() {
		if (!this.initialised) {
			// On the first update after a load, capacity is reset to 40000, replacing the value
			// read from NBT.
			if (this.func_145832_p() >= 0) {
				this.storage.setCapacity(40000.0F);
			}

			initialised = true;
		}

		// Feeds in the watts computed on the previous update before the base class update runs.
		this.receiveEnergyGC(null, generateWatts, false);
		super.func_145845_h();

		if (!this.field_145850_b.field_72995_K) {
			this.recharge(this.containingItems[0]);

			if (this.disableCooldown > 0) {
				--this.disableCooldown;
			}

			// solarStrength is only refreshed here; between samples, and while the panel is
			// disabled, it keeps its last value.
			if (!this.getDisabled(0) && this.ticks % 20 == 0) {
				this.solarStrength = 0;

				// Galacticraft world providers skip the rain and thunder check, but daytime is
				// still required.
				if (this.field_145850_b.func_72935_r() && (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider || !this.field_145850_b.func_72896_J() && !this.field_145850_b.func_72911_I())) {
					double length = 100.0D;
					// The ray leans by currentAngle minus 77.5; x moves by dy and y by dx. At
					// 77.5, dy is 0 and dx is 1, so the ray goes straight up. At 167.5, dy is -1
					// and dx is 0, so it runs flat along negative x.
					double dy = -Math.sin((this.currentAngle - 77.5) * Math.PI / 180.0);
					double dx = Math.abs(Math.cos((this.currentAngle - 77.5) * Math.PI / 180.0));
					for (int dz = -1; dz <= 1; dz++) {
						for (int dw = -1; dw <= 1; dw++) {
							// Tiers other than 1 cast a 100-step ray from three blocks above the
							// panel. Any opaque block on the ray marks that column as shaded.
							if (this.tierGC != 1) {
								boolean lineOfSight = true;
								BlockVec3 location = new BlockVec3(this).translate(dz, 3, dw);

								for (double i = 0.0D; i < length; i++) {
									if (location.clone().translate((int) (i * dy), (int) (i * dx), 0).getBlock(this.field_145850_b).func_149662_c()) {
										lineOfSight = false;
										break;
									}
								}

								if (lineOfSight) {
									this.solarStrength++;
								}

							} else if (this.field_145850_b.func_72937_j(this.field_145851_c + dz, this.field_145848_d + 2, this.field_145849_e + dw)) {
								// Tier 1 needs sky visibility at y+2, then scans straight up from
								// y+3 to 255 for opaque blocks.
								boolean lineOfSight = true;

								for (int solarY = this.field_145848_d + 3; solarY < 256; solarY++) {
									if (this.field_145850_b.func_147439_a(this.field_145851_c + dz, solarY, this.field_145849_e + dw).func_149662_c()) {
										lineOfSight = false;
										break;
									}
								}

								if (lineOfSight) {
									this.solarStrength++;
								}
							}

						}
					}
				}
			}
		}

		// Shifts the celestial value by about 0.2155 of a turn, wrapping it into one turn. A raw
		// value of 0 maps to about 77.6 degrees, matching the panel's upright angle.
		float offset = this.field_145850_b.func_72826_c(1.0F) - 0.7845194F < 0.0F ? 0.21548063F : -0.7845194F;
		float celestialAngle = (this.field_145850_b.func_72826_c(1.0F) + offset) * 360.0F % 360.0F;

		// Tier 1 keeps a fixed target of 77.5 degrees, which points the sampling ray straight up.
		if (this.tierGC == 1) {
			if (this.field_145850_b.func_72935_r() && !this.field_145850_b.func_72896_J() && !this.field_145850_b.func_72911_I()) {
				this.targetAngle = 77.5F;
			} else {
				this.targetAngle = 77.5F;
			}
		} else if (celestialAngle > 30.0F && celestialAngle < 150.0F) {
			// Between 30 and 150 degrees, the target eases a twentieth of the way toward the sun;
			// currentAngle then eases toward the target, so the panel lags behind the sun.
			float difference = this.targetAngle - celestialAngle;
			this.targetAngle -= difference / 20.0F;

		} else if (this.field_145850_b.func_72935_r() && !this.field_145850_b.func_72896_J() && !this.field_145850_b.func_72911_I()) {
			// During clear daytime outside that window, the target is clamped: angles up to 30 set
			// 50, and angles above 150 set 150.
			if (celestialAngle < 50.0F) {
				this.targetAngle = 50.0F;
			} else if (celestialAngle > 150.0F) {
				this.targetAngle = 150.0F;
			}
		} else {
			// Night or bad weather parks the panel at 257.5. Because dx uses the absolute cosine,
			// the sampling ray at that angle still points straight up.
			this.targetAngle = 257.5F;

		}

		// Example: with a target of 100 and a current angle of 80, the current angle becomes 81.
		float difference = this.targetAngle - this.currentAngle;
		this.currentAngle += difference / 20.0F;

		if (!this.field_145850_b.field_72995_K) {
			// Only the server computes output, clamped to the range from 0 to MAX_GENERATE_WATTS.
			if (this.getGenerate() > 0) {
				this.generateWatts = Math.min(Math.max(this.getGenerate(), 0), MAX_GENERATE_WATTS);
			} else {
				this.generateWatts = 0;
			}

		}
		// Produce power
		this.produce();
	}

	/**
	 * difference is 1 when currentAngle modulo 180 equals the celestial angle and falls as they
	 * diverge. When fully aligned, the result is 160 times solarStrength times the boost. For
	 * example, 9 columns on a surface world give 160 × 9 × 0.037 = 53.28, floored to 53.
	 */
	public int getGenerate() {
		if (this.getDisabled(0)) return 0;
		else {
			final float offset = this.field_145850_b.func_72826_c(1.0F) - 0.78469056F < 0.0F ? 0.21530944F : -0.78469056F;
			final float celestialAngle = (this.field_145850_b.func_72826_c(1.0F) + offset) * 360.0F % 360.0F;
			final float difference = (180 - Math.abs(this.currentAngle % 180 - celestialAngle)) / 180.0F;
			return MathHelper.func_76141_d(0.2F * difference * difference * (this.solarStrength * (Math.abs(difference) * 800)) * getSolarBoost());
		}
	}

	/**
	 * Surface worlds give 0.037, IAdvancedSpace dimensions give their own multiplier, and all
	 * other worlds give 1.
	 */
	public float getSolarBoost() {
		if (field_145850_b.field_73011_w instanceof WorldProviderSurface)
			return 0.037F;
		else if (field_145850_b.field_73011_w instanceof IAdvancedSpace) {
			return (float) ((IAdvancedSpace) field_145850_b.field_73011_w).getSolarWindMultiplier();
		}
		return 1.0f;
	}

	/**
	 * Forwards an activation to the block at this tile's position, with side 0 and the tile's
	 * coordinates as the hit point.
	 */
	public boolean onActivated(EntityPlayer player) {
		return this.func_145838_q().func_149727_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, player, 0, this.field_145851_c, this.field_145848_d, this.field_145849_e);

	}

	public boolean canUpdate() {
		return true;
	}

	@Override
	public void onCreate(BlockVec3 placedPosition) {

		// Places one fake block directly above the placed position, then a 3x3 layer at y+2, using
		// metadata 4 for tier 1 and 0 otherwise. Each step stops if it would exceed the world
		// height.
		int maxY = this.field_145850_b.func_72800_K() - 1;
		if (placedPosition.y + 1 > maxY) return;
		BlockVec3 mainBlockPosition = new BlockVec3(placedPosition.x, placedPosition.y + 1, placedPosition.z);
		((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, mainBlockPosition, placedPosition, 0);

		if (placedPosition.y + 2 > maxY) return;
		for (int dx = -1; dx < 2; dx++) {
			for (int dz = -1; dz < 2; dz++) {
				mainBlockPosition = new BlockVec3(placedPosition.x + dx, placedPosition.y + 2, placedPosition.z + dz);
				((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, mainBlockPosition, placedPosition, this.getTierGC() == 1 ? 4 : 0);

			}
		}

	}

	@Override
	public void onDestroy(TileEntity callingBlock) {
		BlockVec3 vec = new BlockVec3(this);

		// At dy 1, the x and z offsets are ignored, so the nine iterations all clear the single
		// stem block; at dy 2, they clear the full 3x3 layer.
		for (int dy = 1; dy <= 2; dy++) {
			for (int dx = -1; dx < 2; dx++) {
				for (int dz = -1; dz < 2; dz++) {
					// On the client, break particles appear at roughly one in ten of these
					// positions.
					if (this.field_145850_b.field_72995_K && this.field_145850_b.field_73012_v.nextDouble() < 0.1D) {
						FMLClientHandler.instance().getClient().field_71452_i.func_147215_a(vec.x + (dy == 2 ? dx : 0), vec.y + dy, vec.z + (dy == 2 ? dz : 0), GCBlocks.solarPanel, Block.func_149682_b(GCBlocks.solarPanel) >> 12 & 255);
					}

					this.field_145850_b.func_147468_f(vec.x + (dy == 2 ? dx : 0), vec.y + dy, vec.z + (dy == 2 ? dz : 0));

				}
			}
		}

		// Breaks the main block last, with drops.
		this.field_145850_b.func_147480_a(vec.x, vec.y, vec.z, true);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.storage.setCapacity(compound.func_74760_g(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")));
		this.currentAngle = compound.func_74760_g(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));
		this.targetAngle = compound.func_74760_g(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));
		this.setDisabled(0, compound.func_74767_n(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")));
		this.disableCooldown = compound.func_74762_e(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));

		// Type 10 selects compound tags. Slot bytes are masked to 0 to 255, and slots beyond the
		// array are skipped.
		final NBTTagList list = compound.func_150295_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), 10);
		this.containingItems = new ItemStack[this.func_70302_i_()];

		for (int index = 0; index < list.func_74745_c(); ++index) {
			final NBTTagCompound itemTag = list.func_150305_b(index);
			final int slot = itemTag.func_74771_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")) & 255;

			if (slot < this.containingItems.length) {
				this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
			}
		}

		// Forces the capacity reset on the next update.
		this.initialised = false;
	}

	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		compound.func_74776_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), (float) getMaxEnergyStoredGC());
		compound.func_74776_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), this.currentAngle);
		compound.func_74776_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), this.targetAngle);
		compound.func_74768_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), this.disableCooldown);
		compound.func_74757_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), this.getDisabled(0));
		final NBTTagList list = new NBTTagList();

		// Only non-empty slots are written, each tagged with its index as a byte.
		for (int index = 0; index < this.containingItems.length; ++index) {
			if (this.containingItems[index] != null) {
				final NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), (byte) index);
				this.containingItems[index].func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}

		compound.func_74782_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), list);

	}

	@Override
	public EnumSet<ForgeDirection> getElectricalInputDirections() {
		return EnumSet.allOf(ForgeDirection.class);
	}

	@Override
	public EnumSet<ForgeDirection> getElectricalOutputDirections() {
		// Addition binds tighter than XOR, so (meta & 3) + 2 gives a value from 2 to 5; XOR 1 then
		// swaps 2 with 3 and 4 with 5. For example, meta 0 gives 3.
		return EnumSet.of(ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2 ^ 1), ForgeDirection.UNKNOWN);
	}

	@Override
	public ForgeDirection getElectricalOutputDirectionMain() {
		return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2 ^ 1);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB getRenderBoundingBox() {
		// Covers the 3x3 footprint and four blocks of height, so the raised panel is not culled.
		return AxisAlignedBB.func_72330_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e - 1, this.field_145851_c + 2, this.field_145848_d + 4, this.field_145849_e + 2);
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	@Override
	public String func_145825_b() {
		return GCCoreUtil.translate(this.tierGC == 1 ? TileEntityAdvLandingPad$TileEntityStorageModule.䋸("") : TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));
	}

	@Override
	public void setDisabled(int index, boolean disabled) {
		// The index is ignored; while the cooldown is running, the request is dropped.
		if (this.disableCooldown == 0) {
			this.disabled = disabled;
			this.disableCooldown = 20;
		}
	}

	@Override
	public boolean getDisabled(int index) {
		return this.disabled;
	}

	public int getScaledElecticalLevel(int scale) {
		// Example: 20000 stored of 40000 with a scale of 50 gives 25.
		return (int) Math.floor((this.getEnergyStoredGC() * scale) / this.getMaxEnergyStoredGC());
	}

	@Override
	public int func_70302_i_() {
		return this.containingItems.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return this.containingItems[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (this.containingItems[slot] != null) {
			ItemStack stack;

			// A request of at least the stack size takes the whole stack; a smaller request splits
			// the stack.
			if (this.containingItems[slot].field_77994_a <= amount) {
				stack = this.containingItems[slot];
				this.containingItems[slot] = null;
				return stack;
			} else {
				stack = this.containingItems[slot].func_77979_a(amount);

				if (this.containingItems[slot].field_77994_a == 0) {
					this.containingItems[slot] = null;
				}

				return stack;
			}
		} else {
			return null;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		if (this.containingItems[slot] != null) {
			final ItemStack stack = this.containingItems[slot];
			this.containingItems[slot] = null;
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		this.containingItems[slot] = stack;

		// Oversized stacks are clamped to the 64-item slot limit.
		if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
			stack.field_77994_a = this.func_70297_j_();
		}
	}


	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Usable only while this tile is still at its position and the player is within 8 blocks
		// (64 is the squared distance).
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}


	@Override
	public int[] func_94128_d(int side) {
		// Slot 0 is exposed on every side.
		return new int[] { 0 };
	}

	@Override
	public boolean func_102007_a(int slotID, ItemStack itemstack, int side) {
		return this.func_94041_b(slotID, itemstack);
	}

	@Override
	public boolean func_102008_b(int slotID, ItemStack itemstack, int side) {
		// Any item may be extracted from slot 0, from any side.
		return slotID == 0;
	}

	@Override
	public boolean func_94041_b(int slotID, ItemStack itemstack) {
		// Automated insertion accepts only electric items into slot 0.
		return slotID == 0 && ItemElectricBase.isElectricItem(itemstack.func_77973_b());
	}

	@Override
	public boolean canConnect(ForgeDirection direction, NetworkType type) {
		// Connects only to power networks, and only on the main output side.
		if (direction == null || direction.equals(ForgeDirection.UNKNOWN) || type != NetworkType.POWER) {
			return false;
		}

		return direction == this.getElectricalOutputDirectionMain();
	}

}
