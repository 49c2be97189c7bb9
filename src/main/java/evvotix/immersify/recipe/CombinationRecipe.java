/*
 * Builds a recipe from a list of ingredient stacks and one result. The constructor stores each
 * ingredient as a named specification in AbstractRecipe. onCrafted reads those specifications back
 * and sends the caller one REMOVE command per ingredient, followed by one ADD command for the
 * result. Duplicate ingredients stay separate, so two identical stacks yield two removals.
 */
package evvotix.immersify.recipe;

import evvotix.immersify.PropertyItemStack;
import evvotix.immersify.api.AbstractRecipe;
import evvotix.immersify.api.IRecipeCaller;
import evvotix.immersify.api.property.Property;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

/**
 * Blueprint implementation for recipes that combine any number of materials.
 */
public class CombinationRecipe extends AbstractRecipe {
    
    /** Result of this recipe */
    private ItemStack result;
    
    /**
     * Constructor
     * 
     * @param ingredients Materials for this recipe.
     * @param result Output of this recipe.
     */
    public CombinationRecipe(ItemStack[] ingredients, ItemStack result) {
        
        // An empty array adds no specifications, and a null array throws NullPointerException
        // here.
        for(ItemStack ingredient : ingredients) {
            addSpecifications(new PropertyItemStack(Property.PropertyType.INGREDIENT.toString(), ingredient)); 
        }
        this.result = result;
    }

    @Override
    public void onCrafted(IRecipeCaller caller) {
        Property[] specifications = getSpecifications();
        ArrayList<Property> commands = new ArrayList<Property>();
        for(int i = 0; i < specifications.length; i++) {
            String type = specifications[i].getName();
            Object o = specifications[i].reconstructObject();
            if(type.equals(Property.PropertyType.INGREDIENT.toString()) && (o instanceof ItemStack)) {
                commands.add(new PropertyItemStack(Property.PropertyCommand.REMOVE.toString(), (ItemStack)o));
            }
        }
        // The ADD command comes last, after every removal, and the caller receives all of them as
        // one array in this order.
        commands.add(new PropertyItemStack(Property.PropertyCommand.ADD.toString(), result));
        
        caller.recieveData(commands.toArray(new Property[0]));
    }
    
}
