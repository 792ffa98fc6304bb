/*
 * Defines a tier-four rocket entity on top of the Galacticraft tiered rocket base. Each tick it
 * calls the base update, then handles exhaust particles, lift while fuelled, fuel burn scaled by
 * the world's multiplier, and sinking once fuel runs out. On teleport it copies cargo, rocket
 * type, item and fuel level into the player's stats. When dropped it turns back into an item that
 * keeps its type as metadata and its fuel amount in NBT. Several fixed tier values (capacity,
 * wait, zoom) are supplied to the base class through small overrides.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.core.registers.items.GSItems;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase.EnumLaunchPhase;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.PlayerUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityTier4Rocket extends EntityTieredRocket
{
    public EntityTier4Rocket(World world)
    {
        super(world);
        this.func_70105_a(2.0F, 10.0F);
        // Both the world-only and position constructors set this field to 1.5, so the value does
        // not depend on which path built the entity.
        this.field_70129_M = 1.5F;
    }

    public EntityTier4Rocket(World world, double x, double y, double z, EnumRocketType rocketType)
    {
        super(world, x, y, z);
        this.rocketType = rocketType;
        // The cargo array is sized from the inventory-size call. The cargo constructor below
        // replaces it with the array it is given.
        this.cargoItems = new ItemStack[this.func_70302_i_()];
        this.field_70129_M = 1.5F;
    }

    public EntityTier4Rocket(World world, double x, double y, double z, boolean waitingForPlayer, EnumRocketType rocketType, ItemStack[] cargo)
    {
        // Chaining to the position constructor first sets rocketType and the 1.5 field before the
        // passed cargo array replaces the freshly sized one.
        this(world, x, y, z, rocketType);
        this.cargoItems = cargo;
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
    }

    public double func_70042_X()
    {
        return 0.75D;
    }

    public float getRotateOffset()
    {
        return 2.25F;
    }

    public double getOnPadYOffset()
    {
        return 1.75D;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Sets the odds of exhaust while ignited. With timeUntilLaunch 350 it is 350/100 = 3, a
        // one-in-three chance per tick. Below 100 it is 1, and nextInt(1) is always 0, so flames
        // appear every tick as launch nears.
        int launchCheck = this.timeUntilLaunch >= 100 ? Math.abs(this.timeUntilLaunch / 100) : 1;
        if (this.getLaunched()
                || this.launchPhase == EnumLaunchPhase.IGNITED.ordinal() && this.field_70146_Z.nextInt(launchCheck) == 0)
        {
            // Particles are only spawned on the effective client side, only while fuel is valid,
            // and only when the config flag does not disable them.
            if (!ConfigManagerCore.disableSpaceshipParticles && this.hasValidFuel() && FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
            {
                this.spawnParticles(this.getLaunched());
            }
        }

        if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel())
        {
            if (!this.landing)
            {
                // Speed ramps up linearly over 150 ticks and is capped at 1. For example, 75 ticks
                // after launch gives 0.5.
                double speed = Math.min(this.timeSinceLaunch / 150.0F, 1.0D);

                if (speed != 0.0D)
                {
                    // Dividing degrees by 57.2957795 gives radians. At angle 0, cos(-180°) is -1,
                    // so the value is +2.5 × speed, which is 1.25 at 75 ticks. While speed is 0,
                    // the line is skipped and the field keeps what the base class set.
                    this.field_70181_x = -speed * 2.5D * Math.cos((this.field_70125_A - 180.0F) / 57.2957795D);
                }
            }
            else
            {
                // While landing, the thrust formula is replaced by a steady subtraction of 0.008
                // per tick.
                this.field_70181_x -= 0.008D;
            }

            double fuelMultiplier = 1.0D;

            if (this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider)
            {
                fuelMultiplier = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();

                // A zero or negative multiplier falls back to 1, which keeps the division below
                // from dividing by zero or going negative.
                if (fuelMultiplier <= 0.0D)
                {
                    fuelMultiplier = 1.0D;
                }
            }

            // Burn fuel every few ticks, scaled by the world's fuel usage
            if (this.timeSinceLaunch % MathHelper.func_76128_c(2.0D * (1.0D / fuelMultiplier)) == 0.0F)
            {
                this.removeFuel(1);

                // The sound is stopped on the tick the last fuel is removed, so it ends as soon as
                // the tank empties.
                if (!this.hasValidFuel())
                {
                    this.stopRocketSound();
                }
            }
        }
        else if (!this.hasValidFuel() && this.getLaunched())
        {
            // Out of fuel: the rocket starts to sink
            if (!this.field_70170_p.field_72995_K)
            {
                // The check is false only when the sine is zero, for example at timeSinceLaunch 0.
                // At 500 ticks, sin(0.5) ≈ 0.479, so about 0.024 is subtracted each tick. The
                // value stays small for a long time.
                if (Math.abs(Math.sin(this.timeSinceLaunch / 1000.0F)) / 10.0D != 0.0D)
                {
                    this.field_70181_x -= Math.abs(Math.sin(this.timeSinceLaunch / 1000.0F)) / 20.0D;
                }
            }
        }

        this.func_70101_b(this.field_70177_z, this.field_70125_A);
    }

    public void onTeleport(EntityPlayerMP player)
    {
        // If no server player can be resolved, nothing is written to the stats.
        EntityPlayerMP player2 = PlayerUtil.getPlayerBaseServerFromPlayer(player, false);

        if (player2 != null)
        {
            GCPlayerStats stats = GCPlayerStats.get(player2);

            // Null or empty cargo is replaced by a fresh two-slot array, so the stats never
            // receive null here.
            if (this.cargoItems != null && this.cargoItems.length != 0)
            {
                stats.rocketStacks = this.cargoItems;
            }
            else
            {
                stats.rocketStacks = new ItemStack[2];
            }

            stats.rocketType = this.rocketType.getIndex();
            stats.rocketItem = GSItems.Tier4Rocket;
            // The fuel amount is read from the tank at teleport time, so any fuel burnt before
            // this call is not restored.
            stats.fuelLevel = this.fuelTank.getFluidAmount();
        }
    }

    protected void spawnParticles(boolean launched)
    {
        // Particles are skipped once the field_70128_L flag is set.
        if (!this.field_70128_L)
        {
            // The x, y and z values form an offset of length 3.2 along the direction given by the
            // two angles, converted to radians. The flames start there.
            double x = 3.2D * Math.cos(this.field_70177_z / 57.2957795D) * Math.sin(this.field_70125_A / 57.2957795D);
            double z = 3.2D * Math.sin(this.field_70177_z / 57.2957795D) * Math.sin(this.field_70125_A / 57.2957795D);
            double y = 3.2D * Math.cos((this.field_70125_A - 180.0F) / 57.2957795D);

            if (this.landing && this.targetVec != null)
            {
                // When landing, the offset shrinks with height above the target: 30 blocks above
                // gives 30/60 = 0.5. Clamping at 1 keeps the factor at least 1/60 near or below
                // the target.
                double yDifference = Math.max(this.field_70163_u - this.targetVec.y, 1.0D);
                x *= (yDifference / 60);
                y *= (yDifference / 60);
                z *= (yDifference / 60);
            }

            // The expression reduces to field_70163_u + y. The previous-position terms cancel out.
            final double particleYAdd = this.field_70167_r + (this.field_70163_u - this.field_70167_r) + y;
            double particleXAdd = this.field_70165_t + x;
            double particleZAdd = this.field_70161_v + z;

            Vector3 d0v = new Vector3(x, y, z);

            // These are small side offsets, a tenth of the main offset with their axes swapped.
            // Each is rotated about d0v by an angle relative to field_70177_z, so the side flames
            // turn with the rocket.
            Vector3 leftd0v = new Vector3(y * 0.1D, -x * 0.1D, z * 0.1D);
            Vector3 rightd0v = new Vector3(x * 0.1D, -z * 0.1D, y * 0.1D);
            Vector3 lefttd0v =  new Vector3(-y * 0.1D, x * 0.1D, z * 0.1D);
            Vector3 righttd0v =  new Vector3(x * 0.1D, z * 0.1D, -y * 0.1D);

            leftd0v = leftd0v.rotate(270.0F - this.field_70177_z, d0v);
            rightd0v = rightd0v.rotate(315.0F - this.field_70177_z, d0v);
            lefttd0v = lefttd0v.rotate(270.0F - this.field_70177_z, d0v);
            righttd0v = righttd0v.rotate(315.0F - this.field_70177_z, d0v);

            // Each side flame's motion vector is the main offset plus its side offset.
            Vector3 frd0v = d0v.clone().translate(leftd0v);
            Vector3 frdd0v = d0v.clone().translate(rightd0v);
            Vector3 brd0v = d0v.clone().translate(lefttd0v);
            Vector3 brdd0v = d0v.clone().translate(righttd0v);

            // Three flame clusters are drawn: two side clusters and one at the centre, whose
            // motion is the unmodified offset.
            makeFlame(particleXAdd + leftd0v.x, particleYAdd + leftd0v.y, particleZAdd + leftd0v.z, frd0v, getLaunched());
            makeFlame(particleXAdd + lefttd0v.x, particleYAdd + lefttd0v.y, particleZAdd + lefttd0v.z, brd0v, getLaunched());
            makeFlame(particleXAdd, particleYAdd, particleZAdd, new Vector3(x, y, z), getLaunched());
        }
    }

    private void makeFlame(double particleXAdd, double particleYAdd, double particleZAdd, Vector3 d0v, boolean launched)
    {
        if (launched)
        {
            // After launch, nine particles share the motion d0v. The four corner ones start 0.4
            // out on x and z and are pulled inward by up to 0.1 of random jitter. The other five
            // sit at the centre and at ±0.4 on each axis.
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd, particleYAdd, particleZAdd), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd + 0.4D, particleYAdd, particleZAdd), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd - 0.4D, particleYAdd, particleZAdd), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd, particleYAdd, particleZAdd + 0.4D), d0v, new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd, particleYAdd, particleZAdd - 0.4D), d0v, new Object[]{this.field_70153_n});
        }
        else
        {
            final double x = d0v.x;
            final double y = d0v.y;
            final double z = d0v.z;
            // Before launch, eight particles spread outward instead: the corners get ±0.5 added on
            // x and z, the axis ones ±0.8. Every motion is lowered by 0.3 on y.
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), new Vector3(x + 0.5D, y - 0.3D, z + 0.5D), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), new Vector3(x - 0.5D, y - 0.3D, z + 0.5D), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), new Vector3(x - 0.5D, y - 0.3D, z - 0.5D), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, particleYAdd, particleZAdd - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), new Vector3(x + 0.5D, y - 0.3D, z - 0.5D), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd + 0.4D, particleYAdd, particleZAdd), new Vector3(x + 0.8D, y - 0.3D, z), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd - 0.4D, particleYAdd, particleZAdd), new Vector3(x - 0.8D, y - 0.3D, z), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd, particleYAdd, particleZAdd + 0.4D), new Vector3(x, y - 0.3D, z + 0.8D), new Object[]{this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(particleXAdd, particleYAdd, particleZAdd - 0.4D), new Vector3(x, y - 0.3D, z - 0.8D), new Object[]{this.field_70153_n});

        }
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        // Use is allowed only while field_70128_L is clear and the player's distance measure to
        // this rocket is at most 64.
        return !this.field_70128_L && player.func_70068_e(this) <= 64.0D;
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
    }

    public void onPadDestroyed()
    {
        // The rocket only breaks into items if the pad goes while it is still on the ground. Once
        // launched, it ignores the pad's loss.
        if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal())
        {
            // The items are dropped before the entity is removed, so the drop code still sees the
            // rocket's type and fuel.
            this.dropShipAsItem();
            this.func_70106_y();
        }
    }

    public int getRocketTier()
    {
        return 4;
    }

    public int getFuelTankCapacity()
    {
        // This is the tank size the base class is given. Fuel read from the tank elsewhere in this
        // class is bounded by it.
        return 3000;
    }

    /**
     * This is the wait passed to the base class. timeUntilLaunch in the exhaust-odds calculation
     * above counts down from values like this.
     */
    public int getPreLaunchWait()
    {
        return 400;
    }

    public float getCameraZoom()
    {
        return 15.0F;
    }

    public boolean defaultThirdPerson()
    {
        return true;
    }

    @Override
    public List<ItemStack> getItemsDropped(List<ItemStack> items)
    {
        // The base class fills the list first, and the rocket item is appended after it.
        super.getItemsDropped(items);

        // The rocket type index is stored as item metadata, so the type survives as an item.
        ItemStack rocket = new ItemStack(GSItems.Tier4Rocket, 1, this.rocketType.getIndex());
        rocket.func_77982_d(new NBTTagCompound());
        // The current fuel amount is written as an integer into the new tag, so picking up and
        // replacing the rocket can carry its fuel.
        rocket.func_77978_p().func_74768_a(EntityCargoFluidRocket$EntityTier5Rocket.㴫(""), this.fuelTank.getFluidAmount());
        items.add(rocket);

        return items;
    }
}
