// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity {
	public int field_70427_h;
	private ItemStack[] chestContents = new ItemStack[27];

	public int func_70302_i_() {
		return chestContents.length;
	}

	public ItemStack func_70301_a(int slot) {
		return chestContents[slot];
	}

	public void func_70299_a(int slot, ItemStack stack) {
		chestContents[slot] = stack;
	}

	/**
	 * This only counts. The game also sends a block event so that players nearby see the lid move.
	 */
	public void func_70295_k_() {
		field_70427_h++;
	}

	public void func_70305_f() {
		field_70427_h--;
	}
}
