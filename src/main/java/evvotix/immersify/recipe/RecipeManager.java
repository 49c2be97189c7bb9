package evvotix.immersify.recipe;

import evvotix.immersify.Redux;
import evvotix.immersify.api.IRecipe;
import evvotix.immersify.api.property.Property;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Static context for all things involving recipes.
 */
public class RecipeManager {
    
    /** Storage for recipes */
    private static ArrayList<IRecipe> recipes = new ArrayList<IRecipe>();

    /**
     * Returns a recipe that matches these properties
     * 
     * @param properties properties involved in the current context
     * @return Returns a recipe that matches the specifications, or null if none does
     */
    public static IRecipe getFirstMatchingRecipe(Property... properties) {
        // Recipes are tried in the order they were added, and the first match wins. A broader
        // recipe added earlier therefore hides a more specific one added later.
        for (IRecipe recipe : recipes) {
            if (recipe.matches(properties)) {
                return recipe;
            }
        }
        // Callers must handle null. An empty properties array is still passed to every recipe's
        // matches.
        return null;
    }
    
    /**
     * Adds a recipe to the the collection of recipes
     * 
     * @param recipe Recipe to add.
     */
    public static void addRecipe(IRecipe recipe) {
        // The static block below runs before any caller can reach this method. Recipes added here
        // therefore come after every built-in recipe and are only returned when none of those
        // match.
        recipes.add(recipe);
    }
    
    /**
     * Adds a recipe to the the collection of recipes 
     * 
     * @param ingredients Materials for this recipe.
     * @param result Output of this recipe.
     */
    private static void addCombinationRecipe(ItemStack[] ingredients, ItemStack result) {
        recipes.add(new CombinationRecipe(ingredients, result));
    }
    
    /**
     * Adds a recipe to the the collection of recipes 
     * 
     * @param tool Tool used in the process, may be null.
     * @param ingredients Materials for this recipe.
     * @param result Output of this recipe.
     */
    private static void addShapingRecipe(ItemStack tool, ItemStack[] ingredients, ItemStack result) {
        recipes.add(new ShapingRecipe(ingredients, tool, result));
    }
    
    /**
     * Adds a recipe to the the collection of recipes 
     * 
     * @param ingredient material for this recipe
     * @param result output of this recipe
     */
    private static void addCookingRecipe(ItemStack ingredient, ItemStack result) {
        recipes.add(new CookingRecipe(ingredient, result));
    }
    
    static {
        // Cooking
        addCookingRecipe(new ItemStack(Block.field_71949_H), new ItemStack(Item.field_77703_o));
        // This block relies on the recipes field above being initialised first. Static
        // initialisers run in textual order, so moving the block above the field would leave the
        // list null at these calls.
        addCookingRecipe(new ItemStack(Block.field_71941_G), new ItemStack(Item.field_77717_p));
        addCookingRecipe(new ItemStack(Block.field_72073_aw), new ItemStack(Item.field_77702_n));
        addCookingRecipe(new ItemStack(Block.field_71939_E), new ItemStack(Block.field_71946_M));
        addCookingRecipe(new ItemStack(Item.field_77784_aq), new ItemStack(Item.field_77782_ar));
        addCookingRecipe(new ItemStack(Item.field_77741_bi), new ItemStack(Item.field_77734_bj));
        addCookingRecipe(new ItemStack(Item.field_77735_bk), new ItemStack(Item.field_77736_bl));
        addCookingRecipe(new ItemStack(Item.field_77754_aU), new ItemStack(Item.field_77753_aV));
        addCookingRecipe(new ItemStack(Block.field_71978_w), new ItemStack(Block.field_71981_t));
        addCookingRecipe(new ItemStack(Item.field_77757_aI), new ItemStack(Item.field_77772_aH));
        // The third ItemStack argument is the damage value, so this result is one item with damage
        // 2.
        addCookingRecipe(new ItemStack(Block.field_72038_aV), new ItemStack(Item.field_77756_aW, 1, 2));
        // Wooden Logs
        addCookingRecipe(new ItemStack(Block.field_71951_J, 1, 0), new ItemStack(Item.field_77705_m, 1, 1));
        // Each damage value from 0 to 3 of the same block needs its own entry. All four give one
        // result with damage 1.
        addCookingRecipe(new ItemStack(Block.field_71951_J, 1, 1), new ItemStack(Item.field_77705_m, 1, 1));
        addCookingRecipe(new ItemStack(Block.field_71951_J, 1, 2), new ItemStack(Item.field_77705_m, 1, 1));
        addCookingRecipe(new ItemStack(Block.field_71951_J, 1, 3), new ItemStack(Item.field_77705_m, 1, 1));
        
        
        // This result keeps the default damage of 0, unlike the damage 1 results above.
        addCookingRecipe(new ItemStack(Block.field_71950_I), new ItemStack(Item.field_77705_m));
        addCookingRecipe(new ItemStack(Block.field_72047_aN), new ItemStack(Item.field_77767_aC));
        addCookingRecipe(new ItemStack(Block.field_71947_N), new ItemStack(Item.field_77756_aW, 1, 4));
        
        // Combination
        addRecipe(new CampfireRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77669_D)} ));
        addCombinationRecipe(new ItemStack[] {new ItemStack(Block.field_71979_v), new ItemStack(Block.field_71939_E)}, new ItemStack(Block.field_72073_aw));
        
        addCombinationRecipe(new ItemStack[] {new ItemStack(Block.field_71979_v), new ItemStack(Item.field_77690_S)}, new ItemStack(Redux.BACKPACK));
        
        addCombinationRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77804_ap)}, new ItemStack(Item.field_77710_w));
        // These three recipes differ only in how many copies of the same stack they take: one, two
        // or three. If matching treats them as overlapping, the one added first wins.
        addCombinationRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77804_ap), new ItemStack(Item.field_77804_ap)}, new ItemStack(Item.field_77719_y));
        addCombinationRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77804_ap), new ItemStack(Item.field_77804_ap), new ItemStack(Item.field_77804_ap)}, new ItemStack(Item.field_77720_x));
        // The result is a stack of 4. This entry and the next differ only in the second
        // ingredient's damage value, 0 or 1.
        addCombinationRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77705_m)}, new ItemStack(Block.field_72069_aq, 4));
        addCombinationRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77705_m, 1, 1)}, new ItemStack(Block.field_72069_aq, 4));
        
        // Shaping
        addShapingRecipe(null, new ItemStack[] {new ItemStack(Block.field_71940_F)}, new ItemStack(Item.field_77804_ap));
        // The output stack of 4 keeps the input's damage value, which runs from 0 to 3 across
        // these four entries.
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71951_J, 1, 0)}, new ItemStack(Block.field_71988_x, 4, 0));
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71951_J, 1, 1)}, new ItemStack(Block.field_71988_x, 4, 1));
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71951_J, 1, 2)}, new ItemStack(Block.field_71988_x, 4, 2));
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71951_J, 1, 3)}, new ItemStack(Block.field_71988_x, 4, 3));
        
        // All four damage values map to the same stack of 2.
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71988_x, 1, 0)}, new ItemStack(Item.field_77669_D, 2));
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71988_x, 1, 1)}, new ItemStack(Item.field_77669_D, 2));
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71988_x, 1, 2)}, new ItemStack(Item.field_77669_D, 2));
        addShapingRecipe(new ItemStack(Item.field_77719_y), new ItemStack[] {new ItemStack(Block.field_71988_x, 1, 3)}, new ItemStack(Item.field_77669_D, 2));
    }
}
