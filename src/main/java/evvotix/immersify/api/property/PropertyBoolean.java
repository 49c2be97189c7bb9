/*
 * Wraps one boolean that matches only an equal value, stored in NBT as an int.
 */
package evvotix.immersify.api.property;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;

/**
 * A Property that contains a single boolean value.
 */
public class PropertyBoolean extends Property<Boolean> {

	public PropertyBoolean(String name, boolean value) {
		super(name, value);
	}

	@Override
	public boolean equals(Object o){
		if(!super.equals(o))
			return false;
		return this.getValue() == ((Property)o).getValue();
	}
	
	@Override
	public int compareTo(Property<Boolean> o) {
		// Returns 0 for equal values and -2 otherwise, never -1 or 1. Only compare code 0 can
		// therefore match.
		if(o==null)
			throw new NullPointerException();
		if(this.getValue()==o.getValue())
			return 0;
		else
			return -2;
	}
	@Override
	public NBTBase convertToNBT() {
		// True is written as 1 and false as 0.
		return new NBTTagInt(this.getName(), this.getValue()?1:0);
	}
	
}
