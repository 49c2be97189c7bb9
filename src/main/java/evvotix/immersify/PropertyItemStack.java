/*
 * Flattens an item stack into a fixed four-entry property compound of id, metadata, stack size and
 * tag compound, and can rebuild a stack from it. convertItemStackToProperty fixes both the slot
 * order and the boxed number types. convertToItemStack reads back by the same indices with
 * matching casts, so the two must always change together.
 */
package evvotix.immersify;

import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyCompound;
import evvotix.immersify.api.property.PropertyEmpty;
import evvotix.immersify.api.property.PropertyNumber;
import evvotix.immersify.util.UtilMethods;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PropertyItemStack extends PropertyCompound<Property> {

	private static final String ITEM_ID_NAME = "Item ID";
	private static final String ITEM_METADATA_NAME = "Item Metadata";
	private static final String STACK_SIZE_NAME = "Stack Size";
	private static final String STACK_TAG_COMPOUND_NAME = "Stack Tag Compound";
	
	public PropertyItemStack(String name, ItemStack is) {
		super(name, convertItemStackToProperty(is));
	}
	
	public PropertyItemStack(String name, ItemStack is, int isComparable) {
		super(name, convertItemStackToProperty(is), isComparable);
	}

	@Override
	public Object reconstructObject() {
		return convertToItemStack();
	}
	
	private static Property[] convertItemStackToProperty(ItemStack is) {
		Property[] isData = new Property[4];
		isData[0] = new PropertyNumber(ITEM_ID_NAME, (short) is.field_77993_c);
		isData[1] = new PropertyNumber(ITEM_METADATA_NAME, (short) is.func_77960_j());
		// The size is narrowed to a byte, so counts above 127 wrap, e.g. 200 is stored as -56; id
		// and metadata are narrowed to short the same way.
		isData[2] = new PropertyNumber(STACK_SIZE_NAME, (byte) is.field_77994_a);
		// A stack with no tag compound gets a PropertyEmpty here, so the array always has exactly
		// four entries.
		isData[3] = is.field_77990_d == null ? new PropertyEmpty(STACK_TAG_COMPOUND_NAME) : UtilMethods.convertNBTToProperty(is.field_77990_d);
		return isData;
	}
	
	private ItemStack convertToItemStack() {
		Property[] myData = this.getValue();
		int itemID = ((Short) ((PropertyNumber)myData[0]).getValue()).intValue();
		int metadata = ((Short) ((PropertyNumber)myData[1]).getValue()).intValue();
		int stackSize = ((Byte) ((PropertyNumber)myData[2]).getValue()).intValue();
		// A null value in the last slot gives a stack with no tag; any other value is converted
		// back to NBT and cast to a compound.
		NBTTagCompound stackTagCompound = (NBTTagCompound) (myData[3].getValue() == null ? null : myData[3].convertToNBT());
		ItemStack is = new ItemStack(itemID, stackSize, metadata);
		is.field_77990_d = stackTagCompound;
		return is;
	}

}
