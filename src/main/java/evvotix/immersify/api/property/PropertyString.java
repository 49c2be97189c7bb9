/*
 * Wraps one String that matches only an identical value, and writes it to NBT as a string tag.
 */
package evvotix.immersify.api.property;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagString;

/**
 * A Property that contains a single String value.
 */
public class PropertyString extends Property<String> {

	public PropertyString(String name, String value) {
		super(name, value);
	}
	public PropertyString(String name, String value, int comparable) {
		super(name, value, comparable);
	}
	
	@Override
	public boolean equals(Object o){
		if(!super.equals(o))
			return false;
		// super.equals has already checked the name and value class; this adds a case-sensitive
		// text comparison.
		return this.getValue().equals(((Property)o).getValue());
	}
	
	@Override
	public int compareTo(Property<String> o) {
		if(o==null)
			throw new NullPointerException();
		if(this.getValue().equals(o.getValue()))
			return 0;
		else
			return -2;
	}
	
	@Override
	public NBTBase convertToNBT() {
		return new NBTTagString(this.getName(), this.getValue());
	}
	
}
