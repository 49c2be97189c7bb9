package evvotix.immersify.api;

import evvotix.immersify.api.property.Property;

/**
 * AbstractRecipe implements matches by pairing each specification with one distinct property, and
 * leftover properties are allowed.
 */
public interface IRecipe
{
	/**
	 * Determines whether or not the recipe matches the given set of properties.
	 * This method should check for all previously specified properties and return true only if all are matched
	 * 
	 * @param properties The properties of the IRecipeCaller
	 * @return Whether or not the recipe matches the caller
	 */
	public boolean matches(Property ... properties);
	/**
	 * If the caller provides all specified properties and onCrafted is called, this method
	 * should gather all necessary data from the caller and call recieveData() on it, then determine if the crafted item should be destroyed
	 * When the caller specifies all necessary properties in a single call, the crafted recipe
	 * output is sent back to the caller and it is destroyed if applicable
	 * 
	 * @param caller The caller of the Recipe
	 */
	public void onCrafted(IRecipeCaller caller);
}
