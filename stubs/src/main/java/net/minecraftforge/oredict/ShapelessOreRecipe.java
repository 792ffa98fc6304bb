// Stand-in for Forge 1.7.10 (net.minecraftforge.oredict.ShapelessOreRecipe): a shapeless recipe whose ingredients are
// stacks or ore names (the mod reads its ingredients; nothing on the stand-in host makes one).
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe {
    private ArrayList<Object> input = new ArrayList<Object>();

    /** The ingredients: stacks, or lists of the stacks of an ore name. */
    public ArrayList<Object> getInput() {
        return this.input;
    }
}
