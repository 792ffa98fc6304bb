/*
 * Runs a tracking solar generator that sits at the base of a multiblock. Each tick it eases its
 * panel angle toward the sun. Every 20 ticks on the server it casts sight lines from a 3x3 panel
 * layer to count unobstructed cells, and it turns that count, the angle match and the world's
 * solar multiplier into watts. The watts go into its own storage and are emitted through one face
 * chosen from block metadata. Slot 0 is recharged from storage, and any stack in slot 1 raises
 * capacity and the output multiplier. Placement builds the fake blocks above the base, and removal
 * clears them.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.blocks.GSBlocks;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.api.tile.IDisableableMachine;
import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import micdoodle8.mods.galacticraft.api.transmission.tile.IConnector;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.core.blocks.BlockMulti;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations;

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
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntitySolarPanel extends TileBaseUniversalElectricalSource
        implements IMultiBlock, IPacketReceiver, IDisableableMachine, IInventory, ISidedInventory, IConnector {
    /**
     * Stores the current solar strength.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int solarStrength = 0;

    /**
     * Used to store the angle of the Solar Panels.
     */
    public double angle;

    /**
     * Angle in degrees the panel steers toward; it is recomputed each tick from the sun's angle
     * and saved to NBT.
     */
    public float targetAngle;

    /**
     * Angle that moves one twentieth of the remaining gap toward targetAngle each tick;
     * getGenerate compares it with the sun's angle.
     */
    public float currentAngle;

    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public boolean disabled = false;

    /**
     * Ticks before setDisabled accepts another change; an accepted toggle sets it to 20, and the
     * server counts it down once per tick.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int disableCooldown = 0;

    /**
     * Slot 0 holds an item to charge; any stack in slot 1 raises capacity to 60000 and switches
     * the output multiplier.
     */
    private ItemStack[] containingItems = new ItemStack[2];

    /**
     * Upper limit of the energy generated per tick.
     */
    public static final int MAX_GENERATE_WATTS = 450;

    /**
     * Amount of energy this machine generates per tick.
     */
    @Annotations.NetworkedField(targetSide = Side.CLIENT)
    public int generateWatts = 0;

    /**
     * False after an NBT load, so the next tick refreshes metadata and resets capacity once.
     */
    private boolean initialised = false;

    /**
     * A panel built by placement starts initialised; only readFromNBT clears the flag.
     */
    public TileEntitySolarPanel() {
        this.storage.setMaxExtract(450);
        this.storage.setMaxReceive(450);
        this.storage.setCapacity(40000);
        this.initialised = true;
        this.tierGC = 1;
    }

    /**
     * Order per tick: store last tick's watts, run the superclass update, do the server-side slot,
     * cooldown and sight-line work, steer the angles, recompute watts, then emit.
     */
    @Override
    public void func_145845_h() {
        // Check if initializing process is completed
        if (!this.initialised) {
            // Refresh the cached block metadata
            this.func_145832_p();

            // Reset energy capacity
            this.storage.setCapacity(40000);

            this.initialised = true;
        }

        // Produce and gather energy
        // Add watts per tick
        this.receiveEnergyGC(null, this.generateWatts, false);

        // generateWatts is only recomputed near the end of this method, so the energy stored above
        // comes from the previous tick's value.
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K) {
            // Capacity follows slot 1 every server tick, so removing that stack drops it back to
            // 40000.
            this.recharge(this.containingItems[0]);
            // Set energy capacity
            this.storage.setCapacity(this.containingItems[1] != null ? 60000 : 40000);

            if (this.disableCooldown > 0) {
                this.disableCooldown--;
            }

            if (!this.getDisabled(0)) {
                // The sight-line scan runs once per 20 ticks, but strength resets first, so night
                // or bad weather leaves it at 0.
                if (this.ticks % 20 == 0) {
                    this.solarStrength = 0;

                    // On Galacticraft world providers only daytime is needed; elsewhere rain and
                    // thunder also block the scan.
                    if (this.field_145850_b.func_72935_r() && (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider
                            || (!this.field_145850_b.func_72896_J() && !this.field_145850_b.func_72911_I()))) {
                        double range = 100;

                        // The direction lies in the x-y plane only, so each ray keeps its starting
                        // z.
                        double dirX = -Math.sin((this.currentAngle - 77.5) * Math.PI / 180);
                        double dirY = Math.sin(Math.cos((this.currentAngle - 77.5) * Math.PI / 180));

                        // Count the panel cells with no opaque block along the sun direction
                        for (int i = -1; i <= 1; i++) {
                            for (int j = -1; j <= 1; j++) {
                                boolean clear = true;
                                // Each ray starts from one of the nine cells of the panel layer
                                // three blocks above the base.
                                BlockVec3 vec = new BlockVec3(this).translate(i, 3, j);

                                // Up to 100 steps; the first opaque block ends the ray, and only
                                // rays that reach the end count, giving a strength of 0 to 9.
                                for (double y = 0; y < range; y++) {
                                    if (vec.clone().translate((int) (y * dirX), (int) (y * dirY), 0)
                                            .getBlock(this.field_145850_b).func_149662_c()) {
                                        clear = false;
                                        break;
                                    }
                                }

                                if (clear) {
                                    this.solarStrength++;
                                }
                            }
                        }
                    }

                }
            }
        }

        // Shifts the celestial angle by a fixed phase so the sun's position maps to degrees; for a
        // celestial angle of 0.9, a becomes -0.7845 and solarAngle is about 41.6.
        float a = 0.7845194F;

        if (this.field_145850_b.func_72826_c(1.0F) - a < 0.0F) {
            a = 1 - a;
        } else {
            a = -a;
        }

        float solarAngle = ((this.field_145850_b.func_72826_c(1.0F) + a) * 360) % 360;

        // Between 30 and 150 degrees without rain, the target closes one twentieth of its gap to
        // the sun each tick.
        if (solarAngle > 30 && solarAngle < 150 && !this.field_145850_b.func_72896_J()) {
            float diff = this.targetAngle - solarAngle;
            this.targetAngle -= diff / 20.0F;
        } else {
            if (!this.field_145850_b.func_72935_r() || this.field_145850_b.func_72896_J()
                    || this.field_145850_b.func_72911_I()) {
                // Night or bad weather sends the panel to a parked angle of 177.5.
                this.targetAngle = 177.5F;
            } else {
                // Reached in daytime only when solarAngle is at most 30 or at least 150; the
                // target is clamped to 50 or 150, and exactly 150 leaves it unchanged.
                if (solarAngle < 50) {
                    this.targetAngle = 50;
                } else if (solarAngle > 150) {
                    this.targetAngle = 150;
                }
            }
        }

        float diff = this.targetAngle - this.currentAngle;
        this.currentAngle += diff / 20.0F;

        if (!this.field_145850_b.field_72995_K) {
            // Output is clamped to 0..450 and computed only on the server; the client receives
            // generateWatts as a networked field.
            if (this.getGenerate() > 0) {
                this.generateWatts = Math.min(Math.max(this.getGenerate(), 0), 450);
            } else {
                this.generateWatts = 0;
            }
        }
        // Runs on both sides after the angles and watts are updated.
        this.produce();
    }

    /**
     * With solarStrength 9, currentAngle equal to the sun angle, boost 1, no slot 1 item and a
     * coefficient of 1: value is 1, sin(1)*500 is about 420.7, times 9 times 0.01 is 37.9, times 2
     * floors to 75.
     */
    public int getGenerate() {
        if (this.getDisabled(0)) {
            return 0;
        } else {
            float a = 0.78469056F;

            if (this.field_145850_b.func_72826_c(1.0F) - a < 0.0F) {
                a = 1 - a;
            } else {
                a = -a;
            }

            float solarAngle = ((this.field_145850_b.func_72826_c(1.0F) + a) * 360) % 360;
            // The remainder by 180 folds the panel angle, and value falls linearly from 1 at a
            // perfect match toward 0 as the mismatch approaches 180 degrees.
            float val = Math.abs(this.currentAngle % 180 - solarAngle);
            float value = (180 - val) / 180;

            // The result is floored, so small products give 0; any stack in slot 1 switches the
            // final multiplier to 4.
            return MathHelper.func_76141_d(
                    0.01F * value * value * (this.solarStrength * ((float) Math.sin(value) * 500)) * this.getSolarBoost()
                            * (this.containingItems[1] != null ? 4 : 2 * GSConfigEnergy.coefficientSolarPanel));
        }
    }

    /**
     * Worlds whose provider implements ISolarLevel scale output by their multiplier; all others
     * use 1.
     */
    public float getSolarBoost() {
        float boost = this.field_145850_b.field_73011_w instanceof ISolarLevel
                ? (float) ((ISolarLevel) this.field_145850_b.field_73011_w).getSolarEnergyMultiplier()
                : 1F;
        return boost;
    }

    /**
     * Passes the click on to the block's activation handler, using the tile's coordinates as the
     * hit position.
     */
    public boolean onActivated(EntityPlayer entityPlayer) {
        return this.func_145838_q().func_149727_a(this.field_145850_b, this.field_145851_c, this.field_145848_d,
                this.field_145849_e, entityPlayer, 0, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    public boolean checkItem() {
        return this.containingItems[1] != null;
    }

    /**
     * Builds two fake blocks straight above, then a 3x3 layer at y+3, each linked back to the base
     * position.
     */
    @Override
    public void onCreate(BlockVec3 placedPosition) {
        final int buildHeight = this.field_145850_b.func_72800_K() - 1;

        if (placedPosition.y + 1 > buildHeight) {
            return;
        }

        final BlockVec3 vecUp = new BlockVec3(placedPosition.x, placedPosition.y + 1, placedPosition.z);
        ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecUp, placedPosition, 1);

        final BlockVec3 vecUp2 = new BlockVec3(placedPosition.x, placedPosition.y + 2, placedPosition.z);
        ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecUp2, placedPosition, 1);

        // The 3x3 top layer is skipped when y+2 lies above the top usable height.
        if (placedPosition.y + 2 > buildHeight) {
            return;
        }

        // TOP
        for (int height = -1; height < 2; height++) {
            for (int depth = -1; depth < 2; depth++) {
                final BlockVec3 vecNorthWest = new BlockVec3(placedPosition.x + height, placedPosition.y + 3,
                        placedPosition.z + depth);
                ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecNorthWest, placedPosition, 1);

            }
        }
    }

    @Override
    public void onDestroy(TileEntity callingBlock) {
        final BlockVec3 thisBlockPos = new BlockVec3(this);

        // Row i=3 covers the 3x3 top layer; for i=1 and 2 the offsets are zeroed, so the same
        // column cell is cleared nine times.
        for (int i = 1; i <= 3; i++) {
            for (int j = -1; j < 2; j++) {
                for (int k = -1; k < 2; k++) {
                    // On the client each pass has a 10% chance to spawn break particles for that
                    // cell.
                    if (this.field_145850_b.field_72995_K) {
                        if (this.field_145850_b.field_73012_v.nextDouble() < 0.1D) {
                            FMLClientHandler.instance().getClient().field_71452_i.func_147215_a(thisBlockPos.x + (i == 3 ? j : 0),
                                    thisBlockPos.y + i, thisBlockPos.z + (i == 3 ? k : 0),
                                    GSBlocks.SolarPanel, Block.func_149682_b(GSBlocks.SolarPanel) >> 12 & 255);
                        }
                    }
                    this.field_145850_b.func_147468_f(thisBlockPos.x + (i == 3 ? j : 0), thisBlockPos.y + i,
                            thisBlockPos.z + (i == 3 ? k : 0));
                }
            }
        }

        // The base block is removed last, with drops enabled.
        this.field_145850_b.func_147480_a(thisBlockPos.x, thisBlockPos.y, thisBlockPos.z, true);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.storage.setCapacity(nbt.func_74760_g(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")));
        this.currentAngle = nbt.func_74760_g((TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")));
        this.targetAngle = nbt.func_74760_g(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""));
        // setDisabled only applies while the cooldown is 0, so it must run before the saved
        // cooldown is read on the next line.
        this.setDisabled(0, nbt.func_74767_n(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")));
        this.disableCooldown = nbt.func_74762_e(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""));
        NBTTagList itemList = nbt.func_150295_c(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), 10);
        // The array is rebuilt at the current slot count, and the byte slot index is masked to
        // 0..255; entries beyond the array are dropped.
        this.containingItems = new ItemStack[this.func_70302_i_()];

        for (int index = 0; index < itemList.func_74745_c(); ++index) {
            NBTTagCompound itemTag = itemList.func_150305_b(index);
            int slot = itemTag.func_74771_c(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ("")) & 255;

            if (slot < this.containingItems.length) {
                this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
            }
        }

        this.initialised = false;
    }

    /**
     * Writes the fields readFromNBT expects; only non-empty slots are saved, each tagged with its
     * slot byte.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74776_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""),
                this.getMaxEnergyStoredGC());
        nbt.func_74776_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), this.currentAngle);
        nbt.func_74776_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), this.targetAngle);
        nbt.func_74768_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), this.disableCooldown);
        nbt.func_74757_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), this.getDisabled(0));
        NBTTagList itemList = new NBTTagList();

        for (int slot = 0; slot < this.containingItems.length; ++slot) {
            if (this.containingItems[slot] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), (byte) slot);
                this.containingItems[slot].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), itemList);
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalInputDirections() {
        return EnumSet.allOf(ForgeDirection.class);
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalOutputDirections() {
        // Metadata's low two bits plus 2, with the lowest bit flipped, select a horizontal face: 0
        // gives 3 (south), 1 gives 2 (north), 2 gives 5 (east), 3 gives 4 (west).
        return EnumSet.of(ForgeDirection.getOrientation(((this.func_145832_p() & 3) + 2 ^ 1)),
                ForgeDirection.UNKNOWN);
    }

    @Override
    public ForgeDirection getElectricalOutputDirectionMain() {
        return ForgeDirection.getOrientation(((this.func_145832_p() & 3) + 2 ^ 1));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // The box spans the 3x3 footprint and four blocks of height, so the raised panel still
        // renders when only part of it is in view.
        return AxisAlignedBB.func_72330_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e - 1,
                this.field_145851_c + 2, this.field_145848_d + 4, this.field_145849_e + 2);
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    /**
     * Picks one of two translation keys by tierGC; the constructor sets tier 1.
     */
    @Override
    public String func_145825_b() {
        return GCCoreUtil
                .translate(this.tierGC == 1 ? TileEntitySolarWind$TileEntityStorageModule.鬙("")
                        : TileEntitySolarWind$TileEntityStorageModule.鬙(""));
    }

    /**
     * Changes made during the 20-tick cooldown are silently ignored; each accepted change restarts
     * the cooldown.
     */
    @Override
    public void setDisabled(int index, boolean disabled) {
        if (this.disableCooldown == 0) {
            this.disabled = disabled;
            this.disableCooldown = 20;
        }
    }

    @Override
    public boolean getDisabled(int index) {
        return this.disabled;
    }

    /**
     * Scales stored energy to 0..i; with 20000 of 40000 stored and i of 50 it returns 25.
     */
    public int getScaledElecticalLevel(int i) {
        return (int) Math.floor(this.getEnergyStoredGC() * i / this.getMaxEnergyStoredGC());
    }

    @Override
    public int func_70302_i_() {
        return this.containingItems.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.containingItems[slot];
    }

    /**
     * Takes the whole stack when amount covers it, otherwise splits off amount and nulls the slot
     * if it reaches zero.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        if (this.containingItems[slot] != null) {
            ItemStack stack;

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

    /**
     * Stores the given stack itself and trims its size in place to the 64 limit.
     */
    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        this.containingItems[slot] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Requires this tile to still be at its position and the player within 8 blocks, as a squared
     * distance of 64.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D,
                this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    /**
     * Both slots are exposed on every side; the insert and extract checks below limit what
     * automation can do.
     */
    @Override
    public int[] func_94128_d(int side) {
        return new int[]{0, 1};
    }

    @Override
    public boolean func_102007_a(int slotID, ItemStack itemstack, int side) {
        return this.func_94041_b(slotID, itemstack);
    }

    /**
     * Automation can only extract from slot 0.
     */
    @Override
    public boolean func_102008_b(int slotID, ItemStack itemstack, int side) {
        return slotID == 0;
    }

    /**
     * Only electric items in slot 0 pass, so automation cannot fill slot 1.
     */
    @Override
    public boolean func_94041_b(int slotID, ItemStack itemstack) {
        return slotID == 0 && ItemElectricBase.isElectricItem(itemstack.func_77973_b());
    }

    /**
     * Only power connections on the single main output face are accepted; null and UNKNOWN
     * directions are refused.
     */
    @Override
    public boolean canConnect(ForgeDirection direction, NetworkType type) {
        if (direction == null || direction.equals(ForgeDirection.UNKNOWN)) {
            return false;
        }
        if (type == NetworkType.POWER) {
            return direction == getElectricalOutputDirectionMain();
        }
        return false;
    }
}
