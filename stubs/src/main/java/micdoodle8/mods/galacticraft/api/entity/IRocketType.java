// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.entity.IRocketType): rockets that have a type (the item damage of the rocket item).
package micdoodle8.mods.galacticraft.api.entity;

public interface IRocketType
{
    EnumRocketType getType();

    /** The rocket types by index (the rocket item's damage): their cargo room (beside the two slots every rocket has); the last comes filled with fuel. */
    public enum EnumRocketType
    {
        DEFAULT(0, "", false, 0),
        INVENTORY27(1, "Storage Space: 27", false, 27),
        INVENTORY36(2, "Storage Space: 36", false, 36),
        INVENTORY54(3, "Storage Space: 54", false, 54),
        PREFUELED(4, "Pre-fuelled", true, 0);

        /** The slots every rocket has besides its cargo room. */
        private static final int BASE_SLOTS = 2;

        private final int index;
        private final String tooltip;
        private final boolean preFueled;
        private final int cargoSlots;

        EnumRocketType(int index, String tooltip, boolean preFueled, int cargoSlots)
        {
            this.index = index;
            this.tooltip = tooltip;
            this.preFueled = preFueled;
            this.cargoSlots = cargoSlots;
        }

        /** The size of the rocket's inventory. */
        public int getInventorySpace()
        {
            return BASE_SLOTS + this.cargoSlots;
        }

        public int getIndex()
        {
            return this.index;
        }

        public String getTooltip()
        {
            return this.tooltip;
        }

        public boolean getPreFueled()
        {
            return this.preFueled;
        }
    }
}
