/*
 * Describes a stack as a property compound of item id, tag compound and, only for items that are
 * not damageable, metadata; the stack size is never included. Leaving out metadata for damageable
 * items makes two of the same tool at different damage produce identical entries.
 */
package evvotix.immersify;

import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyCompound;
import evvotix.immersify.api.property.PropertyEmpty;
import evvotix.immersify.api.property.PropertyNumber;
import evvotix.immersify.util.UtilMethods;

import net.minecraft.item.ItemStack;

public class PropertyTool extends PropertyCompound<Property> {

	private static final String ITEM_ID_NAME = "Item ID";
	private static final String ITEM_METADATA_NAME = "Item Metadata";
	private static final String STACK_TAG_COMPOUND_NAME = "Stack Tag Compound";
	
	public PropertyTool(String name, ItemStack is) {
		super(name, convertToolToProperty(is));
	}
	
	public PropertyTool(String name, ItemStack is, int isComparable) {
		super(name, convertToolToProperty(is), isComparable);
	}

	@Override
	public Object reconstructObject() {
		return null;
	}
	
	private static Property[] convertToolToProperty(ItemStack is) {
		// A null stack yields an empty property array instead of an exception.
		if(is == null)
			return new Property[0];
		Property[] isData;
		// Damageable items leave out their metadata
		if(is.func_77984_f()) {
			isData = new Property[2];
			isData[0] = new PropertyNumber(ITEM_ID_NAME, (short) is.field_77993_c);
			isData[1] = is.field_77990_d == null ? new PropertyEmpty(STACK_TAG_COMPOUND_NAME) : UtilMethods.convertNBTToProperty(is.field_77990_d);
		} else {
			isData = new Property[3];
			isData[0] = new PropertyNumber(ITEM_ID_NAME, (short) is.field_77993_c);
			isData[1] = new PropertyNumber(ITEM_METADATA_NAME, (short) is.func_77960_j());
			isData[2] = is.field_77990_d == null ? new PropertyEmpty(STACK_TAG_COMPOUND_NAME) : UtilMethods.convertNBTToProperty(is.field_77990_d);
		}
		return isData;
	}

}
