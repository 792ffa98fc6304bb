// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.EnumColor): chat colours; each prints as its formatting code.
package micdoodle8.mods.galacticraft.core.util;

public enum EnumColor
{
    DARK_GREEN("2"),
    DARK_RED("4"),
    ORANGE("6"),
    GREY("7"),
    BRIGHT_GREEN("a"),
    AQUA("b"),
    RED("c"),
    YELLOW("e"),
    WHITE("f");

    private final String code;

    EnumColor(String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + this.code;
    }
}
