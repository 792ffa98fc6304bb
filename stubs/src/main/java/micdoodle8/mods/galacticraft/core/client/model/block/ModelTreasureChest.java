// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest): the treasure chest model: its lid, whose angle the renderer sets; drawing does nothing.
package micdoodle8.mods.galacticraft.core.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelTreasureChest extends ModelBase
{
    /** The lid. */
    public ModelRenderer field_78234_a = new ModelRenderer(this, 0, 0);

    public void renderAll(boolean removeLock)
    {
    }
}
