/*
 * When crafted, removes every ingredient and spawns a campfire in place instead of adding an item.
 * The constructor passes a null result up to CombinationRecipe, so onCrafted is replaced here. It
 * still reads the same ingredient specifications, but its final ADD command carries a string spawn
 * command rather than an item stack.
 */
package evvotix.immersify.recipe;

import evvotix.immersify.PropertyItemStack;
import evvotix.immersify.api.IRecipeCaller;
import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyString;
import evvotix.immersify.entity.EntityPlacedItem;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

/**
 * This recipe consumes its ingredients and spawns a campfire in place out of them.
 */
public class CampfireRecipe extends CombinationRecipe {

    /**
     * Constructor
     * 
     * @param ingredients Materials for this recipe.
     */
    public CampfireRecipe(ItemStack[] ingredients) {
        super(ingredients, null);
    }

    @Override
    public void onCrafted(IRecipeCaller caller) {
        
        Property[] specifications = getSpecifications();
        ArrayList<Property> commands = new ArrayList<Property>();
        for(int i = 0; i < specifications.length; i++) {
            String type = specifications[i].getName();
            Object o = specifications[i].reconstructObject();
            // Only specifications named as ingredients that also rebuild into an ItemStack become
            // REMOVE commands; any other specification is skipped.
            if(type.equals(Property.PropertyType.INGREDIENT.toString()) && (o instanceof ItemStack)) {
                commands.add(new PropertyItemStack(Property.PropertyCommand.REMOVE.toString(), (ItemStack)o));
            }
        }
        // Sent after all removals, so the caller gets the spawn request last.
        commands.add(new PropertyString(Property.PropertyCommand.ADD.toString(), EntityPlacedItem.SPAWN_CAMPFIRE_COMMAND));
        
        caller.recieveData(commands.toArray(new Property[0]));
    }
    
}
