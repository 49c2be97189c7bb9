/*
 * Checks that a pile of placed items and a campfire survive an NBT round trip. Each entity is
 * built at a known position on the server world and written into a fresh compound. That compound
 * is then read into a second entity made from the world alone, and the results are compared with
 * what went in.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;

import evvotix.immersify.entity.EntityCampfire;
import evvotix.immersify.entity.EntityPlacedItem;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class SavingTest extends GameSession {

	@Test
	public void aPileAndACampfireAreWrittenAndReadBack() {
		PlacedItem stick = new PlacedItem(new ItemStack(Item.field_77669_D), 30, 0.1f, -0.2f);
		PlacedItem log = new PlacedItem(new ItemStack(Block.field_71951_J, 1, 2), 90);
		NBTTagCompound nbt = new NBTTagCompound();
		new EntityPlacedItem(serverWorld, 3.5, 4, 5.5, stick, log).func_70109_d(nbt);
		EntityPlacedItem pile = new EntityPlacedItem(serverWorld);
		pile.func_70020_e(nbt);
		// For the pile, only the z coordinate is compared, while the campfire checks all three.
		// The zero tolerance means each double must come back exactly as written.
		assertEquals(5.5, pile.field_70161_v, 0);
		assertEquals(2, pile.size());
		assertEquals(stick, pile.get(0));
		assertEquals(log, pile.get(1));

		nbt = new NBTTagCompound();
		new EntityCampfire(serverWorld, 7.5, 8, 9.5).func_70109_d(nbt);
		EntityCampfire campfire = new EntityCampfire(serverWorld);
		campfire.func_70020_e(nbt);
		assertEquals(7.5, campfire.field_70165_t, 0);
		assertEquals(8, campfire.field_70163_u, 0);
		assertEquals(9.5, campfire.field_70161_v, 0);
	}
}
