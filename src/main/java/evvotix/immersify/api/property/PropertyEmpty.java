package evvotix.immersify.api.property;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagEnd;

/**
 * A Property that contains no value, for use in cases where only the associated name matters.
 */
public class PropertyEmpty extends Property<Object> {

	public PropertyEmpty(String name) {
		super(name, null);
	}
	
	@Override
	public int compareTo(Property<Object> o) {
		// Matches any property of the same name when the specification's code is 0, and the value
		// is never looked at.
		return (this.getName().equals(o.getName()))? 0 : -2;
	}
	
	@Override
	public NBTBase convertToNBT() {
		return new NBTTagEnd();
	}
	
}
