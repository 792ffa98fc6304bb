// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.dimension.SpinManager): the spin of a space station (no thrusters: it does not spin).
package micdoodle8.mods.galacticraft.core.dimension;

public class SpinManager
{
    /** Degrees the station turns per tick. */
    private float spinRate = 0.0F;

    public float getSpinRate()
    {
        return this.spinRate;
    }
}
