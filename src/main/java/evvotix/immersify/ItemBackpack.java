/*
 * Stores a backpack's inventory in the backpack stack's own tag compound, as a list under the
 * "Contents" key. getContents and setContents are the only code that touches that list, and both
 * attach an empty tag compound when the stack has none, so even a read changes the stack. addItem
 * reads the list, merges or appends, and writes the whole list back.
 */
package evvotix.immersify;

import evvotix.immersify.util.UtilMethods;

import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemBackpack extends ItemArmor {
	
	private static final String NBT_CONTENTS = "Contents";

	public ItemBackpack(int itemID) {
		super(itemID, EnumArmorMaterial.CLOTH, 0, 1);
	}
	
	/**
	 * Returns an array exactly as long as the stored list, one rebuilt stack per entry, in stored
	 * order.
	 */
	public static ItemStack[] getContents(ItemStack is) {
		if(is.field_77990_d == null) {
			is.field_77990_d = new NBTTagCompound();
		}
		NBTTagCompound nbt = is.field_77990_d;
		NBTTagList nbtList = nbt.func_74761_m(NBT_CONTENTS);
		ItemStack[] contents = new ItemStack[nbtList.func_74745_c()];
		for(int i = 0; i < nbtList.func_74745_c(); i++) {
			NBTTagCompound nbtItem = (NBTTagCompound) nbtList.func_74743_b(i);
			contents[i] = ItemStack.func_77949_a(nbtItem);
		}
		return contents;
	}

	public static void setContents(ItemStack is, ItemStack[] contents) {
		if(is.field_77990_d == null) {
			is.field_77990_d = new NBTTagCompound();
		}
		NBTTagCompound nbt = is.field_77990_d;
		NBTTagList nbtList = new NBTTagList();
		// Null slots are skipped, so the stored list is compacted: writing {a, null, b} and
		// reading it back gives {a, b}.
		for(int i = 0; i < contents.length; i++) {
			if(contents[i] != null) {
				NBTTagCompound nbtEntry = new NBTTagCompound();
				contents[i].func_77955_b(nbtEntry);
				nbtList.func_74742_a(nbtEntry);
			}
		}
		nbt.func_74782_a(NBT_CONTENTS, nbtList);
	}
	
	public static void addItem(ItemStack is, ItemStack itemToAdd) {
		ItemStack[] preContents = getContents(is);
		
		// The first entry that UtilMethods.areItemsSame accepts takes the added count with no
		// upper limit, e.g. 40 plus 30 is stored as 70.
		for(int i = 0; i < preContents.length; i++) {
			if(UtilMethods.areItemsSame(preContents[i], itemToAdd)) {
				preContents[i].field_77994_a += itemToAdd.field_77994_a;
				setContents(is, preContents);
				return;
			}
		}
		
		// With no match the array grows by one and the new item goes last, so 2 entries become 3
		// with itemToAdd at index 2.
		ItemStack[] newContents = new ItemStack[preContents.length + 1];
		for(int i = 0; i < preContents.length; i++) {
			newContents[i] = ItemStack.func_77944_b(preContents[i]);
		}
		newContents[preContents.length] = itemToAdd;
		
		setContents(is, newContents);
	}
	
}
