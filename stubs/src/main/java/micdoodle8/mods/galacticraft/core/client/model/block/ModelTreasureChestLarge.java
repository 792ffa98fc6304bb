// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge): the model of a double treasure chest.
package micdoodle8.mods.galacticraft.core.client.model.block;

public class ModelTreasureChestLarge extends ModelTreasureChest
{
}
