/*
 * Puts a block at the origin and stands the player over it, then places, combines, hits and syncs
 * piles of items through events, packets and direct calls on the pile entity. Helper methods build
 * server piles on top of that block and search the server world for item drops. Combination and
 * shaping cases each check what drops, whether the pile dies and what is left in hand.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import evvotix.immersify.api.CustomPacket;
import evvotix.immersify.entity.EntityCampfire;
import evvotix.immersify.entity.EntityPlacedItem;
import evvotix.immersify.util.EnumBlockSide;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Before;
import org.junit.Test;

public class PileTest extends GameSession {

	@Before
	public void standOverTheGround() {
		serverWorld.func_94575_c(0, 0, 0, Block.field_71979_v.field_71990_ca);
		mc.field_71441_e.func_94575_c(0, 0, 0, Block.field_71979_v.field_71990_ca);
		// Two blocks south of the pile spot, looking north and 45 degrees down at it.
		stand(0.5, 1, 2.5, 180, 45);
	}

	private EntityPlacedItem pile(ItemStack... items) {
		PlacedItem[] placed = new PlacedItem[items.length];
		for (int i = 0; i < items.length; i++) {
			placed[i] = new PlacedItem(items[i]);
		}
		// Piles are spawned at 0.5, 1, 0.5, on top of the block at the origin.
		EntityPlacedItem pile = new EntityPlacedItem(serverWorld, 0.5, 1, 0.5, placed);
		serverWorld.func_72838_d(pile);
		return pile;
	}

	/**
	 * Passes on the first live dropped item that compares equal to the expected stack and fails
	 * only after all drops were checked.
	 */
	private void assertDropped(ItemStack expected) {
		for (EntityItem drop : entities(serverWorld, EntityItem.class)) {
			if (ItemStack.func_77989_b(expected, drop.func_92059_d())) {
				return;
			}
		}
		throw new AssertionError("no drop of " + expected.field_77994_a + " x " + expected.field_77993_c);
	}

	private boolean rightClickTheGround() {
		// The result is whether the event was cancelled, which happens when an item is placed.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 0, 0, 0, EnumBlockSide.TOP.getSideCode()));
	}

	@Test
	public void aSneakingRightClickOnTheGroundPlacesOneHeldItem() {
		hold(new ItemStack(Item.field_77669_D, 3));
		sneak(true);
		assertTrue(rightClickTheGround());
		networkTick();
		List<EntityPlacedItem> piles = entities(serverWorld, EntityPlacedItem.class);
		assertEquals(1, piles.size());
		EntityPlacedItem pile = piles.get(0);
		// The pile sits at the block's top face, y 1.0.
		assertEquals(1.0, pile.field_70163_u, 1e-9);
		assertEquals(1, pile.size());
		assertTrue(ItemStack.func_77989_b(new ItemStack(Item.field_77669_D), pile.get(0).getItemStack()));
		// The item's z offset is about 0.38, toward the player, who stands on the positive z side.
		assertEquals("offset toward where the player looks", 0.38, pile.get(0).getZOffset(), 0.01);
		assertEquals(2, serverPlayer.func_71045_bC().field_77994_a);
	}

	@Test
	public void anItemIsPlacedOnABlockAboveHeight127() {
		serverWorld.func_94575_c(0, 200, 0, Block.field_71979_v.field_71990_ca);
		mc.field_71441_e.func_94575_c(0, 200, 0, Block.field_71979_v.field_71990_ca);
		stand(0.5, 201, 2.5, 180, 45);
		hold(new ItemStack(Item.field_77669_D));
		sneak(true);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 0, 200, 0, EnumBlockSide.TOP.getSideCode()));
		networkTick();
		// On a block at 200 the pile sits at 201, its top face.
		assertEquals(201.0, entities(serverWorld, EntityPlacedItem.class).get(0).field_70163_u, 1e-9);
	}

	@Test
	public void theServerPlacesTheItemOfThePlayerWhoSentTheClick() throws Exception {
		EntityPlayerMP other = otherPlayer(new ItemStack(Item.field_77669_D, 3));
		hold(new ItemStack(Block.field_71979_v, 2));
		ByteArrayOutputStream click = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(click);
		// Packet layout: int x, byte y, int z, byte side, then the entity id last, unlike the
		// chest click.
		data.writeInt(0);
		data.writeByte(0);
		data.writeInt(0);
		data.writeByte(EnumBlockSide.TOP.getSideCode());
		data.writeInt(other.field_70157_k);
		mc.func_71391_r().func_72552_c(new CustomPacket(Redux.PACKET_RIGHTCLICK_BLOCK_NAME, click.toByteArray()));
		networkTick();
		// The other player named in the payload keeps 3; the sender's held stack of 2 drops to 1.
		assertEquals(3, other.func_71045_bC().field_77994_a);
		assertEquals(1, serverPlayer.func_71045_bC().field_77994_a);
	}

	@Test
	public void anEmptyHandPlacesNothing() {
		sneak(true);
		// An empty hand leaves the event uncancelled and spawns no pile.
		assertFalse(rightClickTheGround());
		networkTick();
		assertTrue(entities(serverWorld, EntityPlacedItem.class).isEmpty());
	}

	@Test
	public void blockSidesComeFromTheGameSideNumbers() {
		EnumBlockSide[] sides = {EnumBlockSide.BOTTOM, EnumBlockSide.TOP, EnumBlockSide.NORTH, EnumBlockSide.SOUTH, EnumBlockSide.WEST, EnumBlockSide.EAST};
		for (int i = 0; i < sides.length; i++) {
			// Codes 0 to 5 map to the sides in declaration order, and 6 falls through to UNKNOWN.
			assertSame(sides[i], EnumBlockSide.getSideFromInt(i));
		}
		assertSame(EnumBlockSide.UNKNOWN, EnumBlockSide.getSideFromInt(6));
	}

	@Test
	public void addingFlintToAStickMakesAStoneShovel() {
		EntityPlacedItem pile = pile(new ItemStack(Item.field_77669_D));
		hold(new ItemStack(Item.field_77804_ap));
		sneak(true);
		// Calls the pile's interaction directly with the server player, bypassing the event bus.
		pile.func_130002_c(serverPlayer);
		assertDropped(new ItemStack(Item.field_77710_w));
		assertEquals(0, pile.size());
		assertTrue(pile.field_70128_L);
		// The combination uses up the held item, empties the pile and kills it.
		assertEquals(null, serverPlayer.func_71045_bC());
	}

	@Test
	public void twoSticksBecomeACampfireOnBothSides() {
		EntityPlacedItem pile = pile(new ItemStack(Item.field_77669_D));
		hold(new ItemStack(Item.field_77669_D));
		sneak(true);
		pile.func_130002_c(serverPlayer);
		// The same item held over a one-item pile turns the pile into a campfire on the server.
		assertTrue(pile.field_70128_L);
		assertEquals(1, entities(serverWorld, EntityCampfire.class).size());
		networkTick();
		// After a network tick the campfire also exists in the client world.
		assertEquals(1, entities(mc.field_71441_e, EntityCampfire.class).size());
	}

	@Test
	public void withoutSneakingNothingIsAdded() {
		EntityPlacedItem pile = pile(new ItemStack(Item.field_77669_D));
		hold(new ItemStack(Item.field_77804_ap));
		pile.func_130002_c(serverPlayer);
		assertEquals(1, pile.size());
		// Without sneaking, both the pile and the held stack keep one item each.
		assertEquals(1, serverPlayer.func_71045_bC().field_77994_a);
	}

	@Test
	public void aSneakingHitWithAStoneAxeShapesALogIntoPlanks() {
		EntityPlacedItem pile = pile(new ItemStack(Block.field_71951_J));
		hold(new ItemStack(Item.field_77719_y));
		sneak(true);
		pile.func_70097_a(DamageSource.func_76365_a(serverPlayer), 1);
		// The log becomes 4 of the block with damage 0.
		assertDropped(new ItemStack(Block.field_71988_x, 4, 0));
		// The held tool's func_77960_j reads 1 afterward, although the stack was built without a
		// damage value.
		assertEquals(1, serverPlayer.func_71045_bC().func_77960_j());
		assertTrue(pile.field_70128_L);
	}

	@Test
	public void aSneakingHitWithAnEmptyHandShapesGravelIntoFlint() {
		EntityPlacedItem pile = pile(new ItemStack(Block.field_71940_F));
		sneak(true);
		// No item is held, and a sneaking hit still shapes the pile's item into a different drop.
		pile.func_70097_a(DamageSource.func_76365_a(serverPlayer), 1);
		assertDropped(new ItemStack(Item.field_77804_ap));
		assertTrue(pile.field_70128_L);
	}

	@Test
	public void hittingAOneItemPileDropsItAndThePileDies() {
		EntityPlacedItem pile = pile(new ItemStack(Block.field_71979_v));
		// Without sneaking a hit drops the item, and a pile emptied this way dies.
		pile.func_70097_a(DamageSource.func_76365_a(serverPlayer), 1);
		assertDropped(new ItemStack(Block.field_71979_v));
		assertTrue(pile.field_70128_L);
	}

	@Test
	public void aPileAndItsChangesReachTheClient() {
		EntityPlacedItem pile = pile(new ItemStack(Item.field_77669_D));
		networkTick();
		// The client copy is found by the server entity's id, and its items are compared with the
		// server's one by one.
		EntityPlacedItem clientPile = (EntityPlacedItem) mc.field_71441_e.func_73045_a(pile.field_70157_k);
		assertEquals(pile.get(0), clientPile.get(0));
		hold(new ItemStack(Block.field_71979_v, 2));
		sneak(true);
		pile.func_130002_c(serverPlayer);
		networkTick();
		// Adding one held item while sneaking grows the client pile to 2.
		assertEquals(2, clientPile.size());
		assertEquals(pile.get(1), clientPile.get(1));
		sneak(false);
		// A hit without sneaking removes one item, and the client pile shrinks to match.
		pile.func_70097_a(DamageSource.func_76365_a(serverPlayer), 1);
		networkTick();
		assertEquals(1, clientPile.size());
		assertEquals(pile.get(0), clientPile.get(0));
	}
}
