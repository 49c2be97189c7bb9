package evvotix.immersify.api.property;

import net.minecraft.nbt.NBTBase;

/**
 * The base Property from which all other properties should derive. This class is used so that the type of value that a property contains can be
 * dynamically checked at runtime, providing a verification of type without using instanceof. This allows users to configure their properties
 * as both strictly and fluidly as necessary. If a certain check against another Property should be only passed if- ONLY if- the two properties match
 * exactly in their value type and value, then {@link #compareTo} will check for if and match if it outputs 0, the assumed code for validity
 * Otherwise, if requiring that the value type match the other Property's gives the most flexible comparison, that can be more easily checked for
 * if compareTo outputs 1 (or extra codes if the Property is able to differentiate between these separate cases of comparing to a different Property)
 * 
 * To treat type as generally as possible, a Recipe should simply check type using {@link #compareTo} and output 0 regardless of actual value type
 * It the Property's value is truly of an unknown type, an Object or an implied IParameterizable is treated like any other value type
 *
 * @param <T> The most specific class of object that the value could contain
 */
public abstract class Property<T> implements Comparable<Property<T>>
{
	/**
	 * Constructs a new Property containing a particular value that can then be compared to other properties
	 * 
	 * @param name The name used to categorize the value
	 * @param value The value stored in the Property in order to compare it to other Properties from Recipes
	 */
	public Property(String name, T value){
		// Compare code 0 means this property, used as a specification, accepts only a compareTo
		// result of 0.
		this(name, value, 0);
	}
	/**
	 * Constructs a new Property containing a particular value that can then be compared to other properties
	 * 
	 * @param name The name used to categorize the value
	 * @param value The value stored in the Property in order to compare it to other Properties from Recipes
	 * @param comparable Used in a custom implementation of compareTo, stores extra info about a comparison with this Property
	 */
	public Property(String name, T value, int comparable){
		// The name must not be null, since matchesType and matches call equals on it.
		this.name = name;
		this.value = value;
		this.compareCode = comparable;
	}
	
	/**
	 * The name used to categorize the value, IE: "Ingredient", "Tool", "Attibute"
	 */
	private final String name;
	/**
	 * The value stored in the Property in order to compare it to other Properties from Recipes
	 */
	private final T value;
	/**
	 * Used to determine if a Property matches one it is comparing to
	 */
	private final int compareCode;
	
	public String getName(){
		return this.name;
	}
	 /**
	 * The value stored in the Property in order to compare it to other Properties from Recipes
	 */
	public T getValue(){
		return this.value;
	}
	 /**
	 * Used by a Recipe to determine if the comparison between the two Properties passes regardless of value 
	 * (ie, allows matching for types or numerical values like number of items instead of just explicit values)
	 * A Property of one type requires a Property of the same type to pass the check
	 * For if the values of both Properties must also be equal, {@link #matches} can be more generally used instead
	 */
	public int getCompareType(){
		return this.compareCode;
	}
	
	/**
	 * Used to make sure that two Property objects have the same name and identical value types
	 * ie, a PropertyString with identical name "Name" cannot be compared to PropertyNumber or another PropertyString with "Attribute" name for categorical validation
	 * 
	 * @param o The Property to compare this Property to
	 * @return True if the two Properties have the same name and both values are null or of the same class, otherwise false
	 */
	public boolean matchesType(Property o){
		// Subclass values are compared exactly by class, so an Integer value and a Long value
		// never match in type.
		if(!this.name.equals(o.getName()))
			return false;
		Object otherValue = o.getValue();
		// Two null values count as the same type, which is how PropertyEmpty instances agree.
		if(this.value==null&&otherValue==null)
			return true;
		if(this.value==null||otherValue==null)
			return false;
		if(this.value.getClass()==otherValue.getClass()){
			return true;
		}else
			return false;
	}
	
	/**
	 * Compares two properties, in the most trivial sense with equals it makes sure that neither is null,
	 * the other is a Property, and that all types are the same and values are the same
	 * as defined using the equals function on the Objects that the Property values contain
	 * 
	 * When overriding, the equal must start by checking that its properties match the overridden one in Class and with equals()==true
	 * Then, the equality check should be of a type more specific to the current class if not accurate before a final call to super.equals() returns
	 * 
	 * ex. <code>
	 * public boolean equals(Object o){
	 * 		if(!super.equals(o)) //Do an initial check for whether the two classes are equal with all properties matching
	 * 			return false;
	 * 		return this.getValue().equals(o.getValue()); //Do the necessary check to make sure two objects of the more specific class also can be tested to be equal
	 * }
	 * </code>
	 */
	@Override
	public boolean equals(Object o){
		if(o==null)
			return false;
		if(!(o instanceof Property))
			return false;
		Property other = (Property)o;
		if(!this.matchesType(other))
			return false;
		// Base equality is the same name and the same value class only. Subclasses add the
		// comparison of the values themselves.
		return this.getName().equals(other.getName());
	}
	
	/**
	 * Used to compare two different properties
	 * Allways check to make sure that the second passed object is of the same generic class
	 * When overriding this method to make case of compatible types more flexible or stricter, say, 
	 * 
	 * ex. <code>
	 * public int compareTo(Property o){
	 * 		if(o==null)
	 * 			throw new NullPointerException();
	 * 		if(!(o instanceof expectedClass))
	 * 			return -1; //clarify these codes if they will be used as completely different values for propertyMatch
	 * 		expectedClass myValue = (expectedClass)this.getValue();
	 * 		expectedClass otherValue = (expectedClass)o.getValue();
	 * 		//...do necessary comparison and return the evaluation that corresponds to this case in compareAs
	 * 		
	 * }
	 * </code>
	 * This value will then be checked against this.getPropertyMatch in any IRecipe that checks a Property against this one
	 * 
	 * @param o The Property with the same generic class as this one to be compared to
	 * 
	 * @return -2 if the two are of different or unknown type, -1 if they are both of the Property's expected type but fail the check
	 * and 0 if they are of both the same type and the check is never reached (ie if they refer to identically named calls
	 */
	@Override
	public int compareTo(Property<T> o) {
		// A subclass that keeps this always gives -2, so it matches only specifications whose
		// compare code is -2.
		return -2;
	}
	/**
	 * Used to compare this Property to another by comparing the CompareType value
	 * 
	 * @param o The other Property to compare this one against
	 * @return True if the CompareType values are equal and the names of the properties are equal, otherwise false
	 */
	public boolean matches(Property o){
		// The other property's compare code judges this property's compareTo. For a caller number
		// 5 against a specification 3 with code 1, compareTo gives 1 and it matches. With code 0
		// it needs 3 exactly, and with code -1 it needs less than 3.
		return this.name.equals(o.getName())&&(o.getCompareType() == this.compareTo(o));
	}
	
	/**
	 * Gets an NBTBase containing this propertie's name and value as well as type information to reconstruct it. 
	 * 
	 * @return The contained data as NBT
	 */
	public abstract NBTBase convertToNBT();
	
	/**
	 * Gets the object represented by this Property, or the Property itself if it does not represent 
	 * a specific value to reconstruct and should be used raw
	 * 
	 * @return The represented data as an Object
	 */
	public Object reconstructObject(){
		// PropertyEmpty has no value, so this gives null for it.
		return this.getValue();
	}
	
	public enum PropertyType{
		/**
		 * May not match according to location in inventory.
		 * Only requires all to match without matching slot.
		 */
		INGREDIENT,
		/**
		 * Used to denote that an item with particular properties must be used.
		 */
		TOOL,
		/**
		 * Used when considering if a particular tile has a certain heat level.
		 */
		HEAT,
		/**
		 * Used when the type is not yet determined.
		 */
		UNKNOWN
	}
	
	public enum PropertyCommand{
		/**
		 * Indicates to add this property told to an entity.
		 */
		ADD,
		/**
		 * Indicates to remove this property told to an entity.
		 */
		REMOVE,
		/**
		 * Indicates that the programmer has yet to designate a command.
		 */
		UNKNOWN
	}
	
}
