/*
 * Holds one item stack with a rotation and x/z offsets, and converts that bundle to and from an
 * NBT compound. writeToNBT nests the stack under "Item" beside three float keys, and readFromNBT
 * reads the same four keys back, so the key constants tie the two methods together. Redux fills
 * the offsets with the click point's distance from the placed block's horizontal centre, so they
 * are measured from that centre rather than from a block corner.
 */
package evvotix.immersify;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PlacedItem {
	
	private static final String NBT_ITEM = "Item";
	private static final String NBT_ROTATION = "Rotation";
	private static final String NBT_XOFFSET = "XOffset";
	private static final String NBT_ZOFFSET = "ZOffset";
	
	private ItemStack is;
	private float rotation;
	private float xOffset;
	private float zOffset;
	
	public PlacedItem(ItemStack is) {
		this(is, 0);
	}
	
	public PlacedItem(ItemStack is, float rotation) {
		this(is, rotation, 0, 0);
	}
	
	public PlacedItem(ItemStack is, float rotation, float xOffset, float zOffset) {
		this.is = is;
		this.rotation = rotation;
		this.xOffset = xOffset;
		this.zOffset = zOffset;
	}

	public ItemStack getItemStack() {
		return ItemStack.func_77944_b(is);
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float newRotation) {
		rotation = newRotation;
	}
	
	public float getXOffset() {
		return xOffset;
	}
	
	public void setXOffset(float newXOffset) {
		xOffset = newXOffset;
	}
	
	public float getZOffset() {
		return zOffset;
	}
	
	public void setZOffset(float newZOffset) {
		zOffset = newZOffset;
	}
	
	/**
	 * Expects the compound that writeToNBT returned, not a parent holding it, and reads the stack
	 * from its "Item" child and the three floats by key.
	 */
	public static PlacedItem readFromNBT(NBTTagCompound nbtRead) {
		NBTTagCompound nbtItem = nbtRead.func_74775_l(NBT_ITEM);
		ItemStack is = ItemStack.func_77949_a(nbtItem);
		float rotation =  nbtRead.func_74760_g(NBT_ROTATION);
		float xOffset = nbtRead.func_74760_g(NBT_XOFFSET);
		float zOffset = nbtRead.func_74760_g(NBT_ZOFFSET);
		return new PlacedItem(is, rotation, xOffset, zOffset);
	}
	
	/**
	 * The given name labels the returned compound only; readFromNBT never looks at it.
	 */
	public NBTTagCompound writeToNBT(String name) {
		NBTTagCompound nbtWrite = new NBTTagCompound(name);
		NBTTagCompound nbtItem = is.func_77955_b(new NBTTagCompound(NBT_ITEM));
		nbtWrite.func_74766_a(NBT_ITEM, nbtItem);
		nbtWrite.func_74776_a(NBT_ROTATION, rotation);
		nbtWrite.func_74776_a(NBT_XOFFSET, xOffset);
		nbtWrite.func_74776_a(NBT_ZOFFSET, zOffset);
		return nbtWrite;
	}
	
	@Override
	public boolean equals(Object e) {
		if(!(e instanceof PlacedItem)) {
			return false;
		}
		PlacedItem otherItem = (PlacedItem)e;
		
		if(!ItemStack.func_77989_b(is, otherItem.getItemStack())) {
			return false;
		}
		if(rotation != otherItem.getRotation()) {
			return false;
		}
		if(xOffset != otherItem.getXOffset()) {
			return false;
		}
		if(zOffset != otherItem.getZOffset()) {
			return false;
		}
		
		return true;
	}
	
}
