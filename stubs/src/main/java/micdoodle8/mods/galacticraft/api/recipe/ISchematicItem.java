// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.ISchematicItem): marks the schematic items.
package micdoodle8.mods.galacticraft.api.recipe;

public interface ISchematicItem
{
}
