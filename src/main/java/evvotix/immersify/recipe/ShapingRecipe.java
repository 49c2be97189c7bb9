package evvotix.immersify.recipe;

import evvotix.immersify.PropertyTool;
import evvotix.immersify.api.property.Property;

import net.minecraft.item.ItemStack;

/**
 * Blueprint implementation for recipes that combine any number of materials and use a tool in the process.
 */
public class ShapingRecipe extends CombinationRecipe{

    /**
     * Constructor
     * 
     * @param ingredients Materials for this recipe.
     * @param tool Tool used in the process.
     * @param result Output of this recipe.
     */
    public ShapingRecipe(ItemStack[] ingredients, ItemStack tool, ItemStack result) {
        super(ingredients, result);

        // This is added after super, so the TOOL entry comes after every ingredient. Because it is
        // named TOOL, onCrafted sends no REMOVE for it and the tool is kept.
        addSpecifications(new PropertyTool(Property.PropertyType.TOOL.toString(), tool));
    }
}
