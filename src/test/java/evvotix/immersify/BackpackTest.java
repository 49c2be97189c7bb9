/*
 * Checks that adding stacks to a backpack merges matching items into one entry and keeps a
 * different item separate, in the order each item was first added.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class BackpackTest extends GameSession {

	@Test
	public void itemsAddedToABackpackMergeLikeStacks() {
		ItemStack backpack = new ItemStack(Redux.BACKPACK);
		ItemBackpack.addItem(backpack, new ItemStack(Item.field_77669_D, 3));
		ItemBackpack.addItem(backpack, new ItemStack(Block.field_71979_v, 2));
		ItemBackpack.addItem(backpack, new ItemStack(Item.field_77669_D, 4));
		ItemStack[] contents = ItemBackpack.getContents(backpack);
		// 3 and 4 of the first item merge into one entry of 7, and the block stays a second entry.
		assertEquals(2, contents.length);
		assertEquals(7, contents[0].field_77994_a);
		assertEquals(Block.field_71979_v.field_71990_ca, contents[1].field_77993_c);
	}
}
