/*
 * Wraps a boxed number and compares it as a signed code, so a recipe can ask for equal, smaller or
 * larger values through its compare code. It writes the number to NBT as the tag matching its
 * boxed class.
 */
package evvotix.immersify.api.property;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagShort;

/**
 * A Property that contains a single numeric value. Valid classes are Byte, Short, Integer, Long, Float, Double
 * 
 * @param <T> Restricted to the subclasses Byte, Short, Integer, Long, Float, Double
 */
public class PropertyNumber<T extends Number> extends Property<T> {
	
	public PropertyNumber(String name, T value) {
		super(name, value);
	}
	public PropertyNumber(String name, T value, int comparable) {
		super(name, value, comparable);
	}

	@Override
	public boolean equals(Object o){
		if(!super.equals(o))
			return false;
		return this.getValue().equals(((Property)o).getValue());
	}
	
	@Override
	public int compareTo(Property<T> o) {
		if(o==null)
			throw new NullPointerException();
		T myValue = this.getValue();
		T otherValue = o.getValue();
		if(!(myValue.getClass()==otherValue.getClass()))
			return -2;
		if(myValue instanceof Comparable){
			int compareCode = ((Comparable<T>)myValue).compareTo(otherValue);
			return compareCode < 0? -1:(compareCode > 0? 1:compareCode);
		}
		// Reached only by Number subclasses that are not Comparable.
		return -2;
	}
	@Override
	public NBTBase convertToNBT() {
		// Number subclasses outside the six listed yield null.
		Number myValue = this.getValue();
		if(myValue instanceof Byte) {
			return new NBTTagByte(this.getName(), (Byte)myValue);
		} else if(myValue instanceof Short) {
			return new NBTTagShort(this.getName(), (Short)myValue);
		} else if(myValue instanceof Integer) {
			return new NBTTagInt(this.getName(), (Integer)myValue);
		} else if(myValue instanceof Long) {
			return new NBTTagLong(this.getName(), (Long)myValue);
		} else if(myValue instanceof Float) {
			return new NBTTagFloat(this.getName(), (Float)myValue);
		} else if(myValue instanceof Double) {
			return new NBTTagDouble(this.getName(), (Double)myValue);
		} else
			return null;
	}
	
}
