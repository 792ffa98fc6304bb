// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityOxygenSealer): an oxygen sealer: the seal search it starts (ThreadFindSeal) and the cooldown between two searches.
package micdoodle8.mods.galacticraft.core.tile;

import micdoodle8.mods.galacticraft.core.oxygen.ThreadFindSeal;

public abstract class TileEntityOxygenSealer extends TileEntityOxygen
{
    private static final float OXYGEN_CAPACITY = 10000.0F;
    private static final float OXYGEN_PER_TICK = 12.0F;

    /** The last seal search, set by OxygenPressureProtocol.updateSealerStatus. */
    public ThreadFindSeal threadSeal;
    /** Whether a seal search is under way. */
    public boolean calculatingSealed;
    /** Ticks until the next seal search, and the length of the last wait. */
    public int stopSealThreadCooldown;
    public int threadCooldownTotal;

    public TileEntityOxygenSealer()
    {
        super(OXYGEN_CAPACITY, OXYGEN_PER_TICK);
    }

    /** How many blocks the seal search may fill before the space counts as open. */
    public abstract int getFindSealChecks();

    /** The part of the wait until the next search, on the given scale. */
    public abstract int getScaledThreadCooldown(int scale);
}
