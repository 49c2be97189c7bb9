/*
 * Holds a recipe's required Property specifications and tests whether a caller's properties cover
 * them, leaving onCrafted to subclasses. Each specification must claim its own caller property.
 */
package evvotix.immersify.api;

import evvotix.immersify.api.property.Property;

import java.util.ArrayList;

public abstract class AbstractRecipe implements IRecipe {
	
	private ArrayList<Property> specifications = new ArrayList<Property>();
	
	public AbstractRecipe(){}
	public AbstractRecipe(Property specifications){
		this.addSpecifications(specifications);
	}
	
	@Override
	public boolean matches(Property ... properties) {
		// Greedy pairing: each specification, in list order, takes the first unused property whose
		// matches() accepts it. With no specifications the result is true.
		boolean[] matches = new boolean[this.specifications.size()];
		boolean[] used = new boolean[properties.length]; 
		// Each specification is satisfied by at most one property, and each property is used at most once
		for(int i = 0; i < this.specifications.size(); i++)
			for(int j = 0; j < properties.length; j++)
				if(!matches[i] && !used[j] &&
						properties[j].matches(this.specifications.get(i))){
					matches[i] = true;
					used[j] = true;
				}
		for(boolean match:matches)
			if(!match)
				return false;
		return true;
	}

	public void addSpecifications(Property ... specifications){
		for(Property specification:specifications)
			this.specifications.add(specification);
	}
	
	public boolean removeSpecifications(Property ... specifications){
		boolean hasRemoved = false;
		for(Property specification:specifications)
			hasRemoved = this.specifications.remove(specification) || hasRemoved;
		return hasRemoved;
	}
	
	public Property[] getSpecifications(){
		return this.specifications.toArray(new Property[0]);
	}
	
}
