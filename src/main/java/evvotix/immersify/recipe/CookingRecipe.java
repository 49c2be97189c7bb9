package evvotix.immersify.recipe;

import evvotix.immersify.PropertyItemStack;
import evvotix.immersify.PropertyTool;
import evvotix.immersify.api.AbstractRecipe;
import evvotix.immersify.api.IRecipeCaller;
import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyEmpty;

import net.minecraft.item.ItemStack;

/**
 * Blueprint implementation for recipes that require heat to be transformed into a new material.
 */
public class CookingRecipe extends AbstractRecipe{
    
    /** Output of this recipe */
    private ItemStack result;

    /**
     * Constructor
     * 
     * @param ingredient material for this recipe
     * @param result output of this recipe
     */
    public CookingRecipe(ItemStack ingredient, ItemStack result) {
        // Heat is certainly ALWAYS involved.
        addSpecifications(new PropertyEmpty(Property.PropertyType.HEAT.toString()));
        addSpecifications(new PropertyTool(Property.PropertyType.INGREDIENT.toString(), ingredient));

        this.result = result;
    }
    
    @Override
    public void onCrafted(IRecipeCaller caller) {
        // Unlike CombinationRecipe, nothing is removed here. Neither the HEAT nor the ingredient
        // specification becomes a command, and the result is the only thing added.
        caller.recieveData(new PropertyItemStack(Property.PropertyCommand.ADD.toString(), result));
    }
}
