package evvotix.immersify.api;

import evvotix.immersify.api.property.Property;

/**
 * A minimal interface class for adding and retrieving recipes between the developer and Redux's recipe management
 */
public class RecipeRegister {
	
	/**
	 * Adds a recipe to the recipe manager, if the manager is available
	 * 
	 * @param recipe The recipe to add
	 */
	public static void addRecipe(IRecipe recipe){
		try {
			// Looked up by name on each call so this API runs without the recipe manager. The
			// manager needs a static addRecipe(IRecipe), as invoke is given no target.
			Class.forName("evvotix.immersify.recipe.RecipeManager").getMethod("addRecipe", IRecipe.class).invoke(null, recipe);
		} catch (ClassNotFoundException e) {
			System.out.println("Recipe Manager not found, recipe "+recipe+" not added.");
		} catch(Exception e){
			System.out.println("Unknown exception encountered while adding a Redux recipe:\n");
			e.printStackTrace();
		}
	}
	
	/**
	 * Used for IRecipeCallers to get the first recipe matching the given properties
	 * 
	 * @param properties The properties that the recipe must match
	 * @return A recipe that matches the given properties, 
	 * or null if none is found or the recipe manager is unavailable
	 */
	public static IRecipe getFirstMatchingRecipe(Property ... properties){
		try {
			// The array is cast to Object so invoke passes it as the single Property[] argument
			// instead of spreading it as varargs.
			return (IRecipe)Class.forName("evvotix.immersify.recipe.RecipeManager").getMethod("getFirstMatchingRecipe", Property[].class).invoke(null, (Object)properties);
		} catch (ClassNotFoundException e) {
			System.out.println("Recipe Manager not found while trying to find a matching recipe");
		} catch(Exception e){
			System.out.println("Unknown exception encountered while searching for a Redux recipe:\n");
			e.printStackTrace();
		}
		return null;
	}
	
}
