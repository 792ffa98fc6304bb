// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.IBubbleProvider): tiles with a visible field bubble around them.
package micdoodle8.mods.galacticraft.core.entities;

public interface IBubbleProvider
{
    float getBubbleSize();

    void setBubbleVisible(boolean shouldRender);

    boolean getBubbleVisible();
}
