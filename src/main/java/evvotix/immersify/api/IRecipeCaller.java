package evvotix.immersify.api;

import evvotix.immersify.api.property.Property;

/**
 * Implemented by whatever offers properties to a recipe and then takes its output through
 * recieveData.
 */
public interface IRecipeCaller
{
	/**
	 * Used when recieving new information from a recipe. Will occur every time onCrafted() is called by an IRecipe that matches 
	 * The IRecipe is preset with certain information that it needs, but more may be added in special recipes
	 * 
	 * @param properties The properties sent by the recipe
	 */
	public void recieveData(Property ... properties);
}
