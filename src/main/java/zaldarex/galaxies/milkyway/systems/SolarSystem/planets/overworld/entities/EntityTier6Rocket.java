package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.registers.items.GSItems;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.PlayerUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

// The tier 5 rocket one tier higher: it burns helium-hydrogen and is the tier 6 rocket item.
public class EntityTier6Rocket extends EntityTier5Rocket
{

	public EntityTier6Rocket(World world) {
		super(world);
	}

	public EntityTier6Rocket(World world, double x, double y, double z, EnumRocketType rocketType) {
		super(world, x, y, z, rocketType);
	}

	@Override
	public void onTeleport(EntityPlayerMP player) {
		super.onTeleport(player);
		EntityPlayerMP entityPlayerMP = PlayerUtil.getPlayerBaseServerFromPlayer(player, false);
		if (entityPlayerMP != null) {
			GCPlayerStats.get(entityPlayerMP).rocketItem = GSItems.Tier6Rocket;
		}
	}

	@Override
	public int getRocketTier() {
		return 6;
	}

	// burns helium-hydrogen, the fuel its item fills it with
	@Override
	public int addFuel(FluidStack liquid, boolean doFill)
	{
		if (liquid == null || liquid.getFluid() != GSFluids.HeliumHydrogen)
		{
			return 0;
		}

		return super.addFuel(liquid, doFill);
	}

	// the tier 5 rocket drops its item last: this rocket's item takes its place, with the same type and fuel
	@Override
	public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems)
	{
		super.getItemsDropped(droppedItems);

		int last = droppedItems.size() - 1;
		ItemStack tier5 = droppedItems.get(last);
		ItemStack rocket = new ItemStack(GSItems.Tier6Rocket, 1, tier5.func_77960_j());
		rocket.func_77982_d(tier5.func_77978_p());
		droppedItems.set(last, rocket);

		return droppedItems;
	}

}
