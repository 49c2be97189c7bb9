/*
 * Groups an array of values under one name. equals and compareTo both demand the same length and
 * element-wise equal items in order. Turning it into NBT gives null for an empty array, the bare
 * tag for a single item, and otherwise a compound tag holding one tag per item.
 */
package evvotix.immersify.api.property;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagShort;
import net.minecraft.nbt.NBTTagString;

/**
 *A Property that stores multiple values of type <T> under a single name, which is used to group all the values.
 */
public class PropertyCompound<T> extends Property<T[]> {
	
	public PropertyCompound(String name, T[] value) {
		super(name, value);
	}
	public PropertyCompound(String name, T[] value, int comparable) {
		super(name, value, comparable);
	}

	@Override
	public boolean equals(Object o){
		if(!super.equals(o))
			return false;
		PropertyCompound other = (PropertyCompound)o;
		T[] myValue = this.getValue();
		T[] otherValue = (T[])other.getValue();
		// Lengths are checked first so the loop never indexes past the shorter array.
		if(myValue.length!=otherValue.length)
			return false;
		for(int i = 0; i < myValue.length; i ++){
			if(!myValue[i].equals(otherValue[i]))
				return false;
		}
		return true;
	}
	
	@Override
	public int compareTo(Property<T[]> o) {
		if(o==null)
			throw new NullPointerException();
		T[] myValue = this.getValue();
		T[] otherValue = o.getValue();
		if(myValue.length != otherValue.length)
			return -2;
		for(int i = 0; i < myValue.length; i ++){
			if(!myValue[i].equals(otherValue[i]))
				return -2;
		}
		return 0;
	}
	
	@Override
	public NBTBase convertToNBT() {
		T[] myValue = this.getValue();
		// No wrapper is built for a single item, so a one-element compound writes the same tag as
		// the element alone.
		if(myValue.length==0){
			return null;
		} else if(myValue.length==1){
			return this.convertTToNBT(myValue[0]);
		} else{
			NBTTagCompound nbtCompound = new NBTTagCompound(this.getName());
			// Primitive items are all named after this property, so they collide. For "Heat" with
			// {1,2,3}, the first is stored under "Heat" and the next two under "1" and "2".
			for(int i = 0; i < myValue.length; i++){
				NBTBase nbt = this.convertTToNBT(myValue[i]);
				// Each value under its own name, or under its index where that name is taken
				nbtCompound.func_74782_a(nbtCompound.func_74764_b(nbt.func_74740_e()) ? String.valueOf(i) : nbt.func_74740_e(), nbt);
			}
			return nbtCompound;
		}
	}
	
	/**
	 * Each supported boxed primitive or String becomes its matching NBT tag under this property's
	 * name. A nested Property keeps its own conversion and name, and any other type prints a
	 * message and yields null.
	 */
	private NBTBase convertTToNBT(T value){
		if(value instanceof Byte) {
			return new NBTTagByte(this.getName(), (Byte)value);
		} else if(value instanceof Short) {
			return new NBTTagShort(this.getName(), (Short)value);
		} else if(value instanceof Integer) {
			return new NBTTagInt(this.getName(), (Integer)value);
		} else if(value instanceof Long) {
			return new NBTTagLong(this.getName(), (Long)value);
		} else if(value instanceof Float) {
			return new NBTTagFloat(this.getName(), (Float)value);
		} else if(value instanceof Double) {
			return new NBTTagDouble(this.getName(), (Double)value);
		} else if(value instanceof String) {
			return new NBTTagString(this.getName(), (String)value);
		} else if(value instanceof Property){
			return ((Property)value).convertToNBT();
		} else {
			System.out.println("Unable to convert a compound property to nbt due to incompatible types.");
			return null;
		}
	}
	
}
