/*
 * Galacticraft universal-conductor wire carrying an integer tier, defaulting to 1. The tier is
 * saved and restored through NBT after the base conductor state and reported via getTierGC;
 * extraction returns zero and packet networking is disabled.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalConductor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityDuraluminumWire extends TileBaseUniversalConductor {

    public int tier;
    
    public TileEntityDuraluminumWire() {
        this(1);
    }
    
    public TileEntityDuraluminumWire(int tier) {
    	this.tier = tier;	
    }
    
	public int extractEnergy(ForgeDirection direction, int maxExtract, boolean simulate) {	
		return 0;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbttagcompound)
    {
        // Base conductor state loads first, then the stored tier replaces the constructor value.
        super.func_145839_a(nbttagcompound);
        this.tier = nbttagcompound.func_74762_e(TileEntityRocketAssemblyMachine$TileEntityDuraluminumWire.㕙("\u1d42\u48f9\u8758\udc90"));
    }

    @Override
    public void func_145841_b(NBTTagCompound nbttagcompound)
    {
        super.func_145841_b(nbttagcompound);
        // Must use the same key that reading uses, or tier resets on reload.
        nbttagcompound.func_74768_a(TileEntityLiquidExtractor$TileEntityCargoFluidLoader.ℍ("\u31b8\u6adc\u9314\u5e00"), this.tier);
    }
    
	public double getPacketRange() {
		return 0;
	}

	public int getPacketCooldown() {
		return 0;
	}

	public boolean isNetworkedTile() {	
		return false;
	}
	
    public int getTierGC()
    {
        return this.tier;
    }

}
