/*
 * Energy conductor tile that keeps a numeric tier, saves and loads it with its NBT, reports it
 * through getTierGC, never yields energy through extractEnergy, and opts out of tile networking.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalConductor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityDuraluminumWire extends TileBaseUniversalConductor 
{
    
	 public int tier;
	 
    public TileEntityDuraluminumWire()
    {
        this(1);
    }
    
    /**
     * The type argument becomes the tier; the no-argument constructor gives 1.
     */
    public TileEntityDuraluminumWire(int type)
    {
    	tier = type;
    }

    /**
     * Always returns 0, so no energy can be pulled out through this tile directly.
     */
    @Override
    public int extractEnergy(ForgeDirection from, int receive, boolean simulate)
    {
        return 0;
    }

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		tier = nbt.func_74762_e(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""));
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		
		nbt.func_74768_a(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), tier);
	}

	/**
	 * A range of 0, a cooldown of 0 and isNetworkedTile returning false together turn off packet
	 * syncing for this tile.
	 */
	@Override
    public double getPacketRange()
    {
        return 0;
    }

    @Override
    public int getPacketCooldown()
    {
        return 0;
    }

    @Override
    public boolean isNetworkedTile()
    {
        return false;
    }
    

    public int getTierGC()
    {
        return this.tier;
    }

}
