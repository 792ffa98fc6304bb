// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage): a schematic screen that knows its page index.
package micdoodle8.mods.galacticraft.api.recipe;

public interface ISchematicResultPage
{
    void setPageIndex(int index);
}
