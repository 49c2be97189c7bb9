/*
 * Places a chest at the origin in both worlds and drives the chest GUI through right-click events,
 * mouse events, reflection and hand-built packets. It checks opening and closing, the contents the
 * client shows, taking and putting single items, wrapping slot selection, and chests high above
 * the ground. Server and client chests are separate objects, so a test can see each side's state
 * after a network tick.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import evvotix.immersify.api.CustomPacket;
import evvotix.immersify.graphics.gui.GuiChest;
import evvotix.immersify.util.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Before;
import org.junit.Test;

public class ChestGuiTest extends GameSession {
	/**
	 * Button codes sent with a click, matching the byte the server handler reads.
	 */
	private static final byte BUTTON_LEFT_SLOT = 0, BUTTON_MIDDLE_SLOT = 1;

	/**
	 * Each world gets its own chest object, so the client's view can be checked apart from the
	 * server's.
	 */
	private TileEntityChest serverChest = new TileEntityChest();
	private TileEntityChest clientChest = new TileEntityChest();

	@Before
	public void placeAChest() {
		serverWorld.func_94575_c(0, 0, 0, Block.field_72077_au.field_71990_ca);
		serverWorld.func_72837_a(0, 0, 0, serverChest);
		mc.field_71441_e.func_94575_c(0, 0, 0, Block.field_72077_au.field_71990_ca);
		mc.field_71441_e.func_72837_a(0, 0, 0, clientChest);
		// Only the server chest is filled, so contents on the client can only come from a network
		// round trip.
		serverChest.func_70299_a(1, new ItemStack(Block.field_71978_w, 5));
		// Eyes level with the GUI's center, two blocks south of it, looking north
		stand(0.5, 1.5 - player.getDefaultEyeHeight(), 2.5, 180, 0);
	}

	private boolean rightClickTheChest() {
		// Right-clicks the chest's top side; the result is whether the event was cancelled, which
		// happens when the mod handles the click.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 0, 0, 0, 1));
	}

	private void clickButton(byte button, int slot) {
		// Calls the server's click handler directly with the server player's entity id, skipping
		// the packet path.
		GuiChest.serverRecieveButtonClick(0, 0, 0, serverPlayer.field_70157_k, button, (byte) slot);
	}

	@Test
	public void theGuiOpensShowsTheContentsScrollsAndTakesOneItemOnAClick() throws Exception {
		assertTrue(rightClickTheChest());
		// The client chest's field_70427_h goes to 1 on opening and back to 0 on closing at the
		// end.
		assertEquals(1, clientChest.field_70427_h);
		GuiChest gui = (GuiChest) Redux.INSTANCE.renderableGuis.get(0);
		assertTrue(Redux.INSTANCE.clickableGuis.contains(gui));
		networkTick();
		// currentContents is private, so it is read by reflection; the array taken here later
		// shows the new count without being read again.
		Field contents = GuiChest.class.getDeclaredField("currentContents");
		contents.setAccessible(true);
		ItemStack[] shown = (ItemStack[]) contents.get(gui);
		assertEquals(5, shown[1].field_77994_a);

		UtilMethods.getMouseOver(1.0F);
		assertNotNull(Redux.INSTANCE.guiTrace);
		// Both mouse events must be cancelled, meaning the GUI under the traced ray used them.
		assertTrue(MinecraftForge.EVENT_BUS.post(new MouseEvent(-1, 120)));
		assertTrue(MinecraftForge.EVENT_BUS.post(new MouseEvent(0, 0)));
		networkTick();
		assertTrue(ItemStack.func_77989_b(new ItemStack(Block.field_71978_w), serverPlayer.func_71045_bC()));
		// One item moved from slot 1 to the player, leaving 4 on both sides.
		assertEquals(4, serverChest.func_70301_a(1).field_77994_a);
		assertEquals(4, shown[1].field_77994_a);

		// A second right-click on the same chest closes the GUI and removes it from both lists.
		assertTrue(rightClickTheChest());
		assertTrue(Redux.INSTANCE.renderableGuis.isEmpty());
		assertTrue(Redux.INSTANCE.clickableGuis.isEmpty());
		assertEquals(0, clientChest.field_70427_h);
	}

	@Test
	public void aChestAboveHeight127ShowsItsContentsAndTakesClicks() throws Exception {
		TileEntityChest highChest = new TileEntityChest();
		// A chest at height 200 goes through the same open, sync and click path as the one at the
		// origin.
		serverWorld.func_94575_c(0, 200, 0, Block.field_72077_au.field_71990_ca);
		serverWorld.func_72837_a(0, 200, 0, highChest);
		mc.field_71441_e.func_94575_c(0, 200, 0, Block.field_72077_au.field_71990_ca);
		mc.field_71441_e.func_72837_a(0, 200, 0, new TileEntityChest());
		highChest.func_70299_a(0, new ItemStack(Block.field_71979_v, 7));
		assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 0, 200, 0, 1)));
		networkTick();
		Field contents = GuiChest.class.getDeclaredField("currentContents");
		contents.setAccessible(true);
		GuiChest gui = GuiChest.getGuiForCoordinates(0, 200, 0);
		assertEquals(7, ((ItemStack[]) contents.get(gui))[0].field_77994_a);
		// The click is sent through the private client method by reflection, so it travels as a
		// packet rather than a direct call.
		Method click = GuiChest.class.getDeclaredMethod("clientSendButtonClick", byte.class);
		click.setAccessible(true);
		click.invoke(gui, BUTTON_MIDDLE_SLOT);
		networkTick();
		assertEquals(6, highChest.func_70301_a(0).field_77994_a);
	}

	@Test
	public void sneakingPutsOneHeldItemIn() {
		hold(new ItemStack(Block.field_71979_v, 3));
		sneak(true);
		// While sneaking, the middle button puts one held item into slot 0, leaving 2 of 3 in
		// hand.
		clickButton(BUTTON_MIDDLE_SLOT, 0);
		assertTrue(ItemStack.func_77989_b(new ItemStack(Block.field_71979_v), serverChest.func_70301_a(0)));
		assertEquals(2, serverPlayer.func_71045_bC().field_77994_a);
	}

	@Test
	public void aFullSlotTakesNoMoreAndATakenItemKeepsItsTag() {
		serverChest.func_70299_a(2, new ItemStack(Block.field_71979_v, 64));
		hold(new ItemStack(Block.field_71979_v, 3));
		sneak(true);
		clickButton(BUTTON_MIDDLE_SLOT, 2);
		// A slot already holding 64 takes nothing, so both the slot and the hand keep their
		// counts.
		assertEquals(64, serverChest.func_70301_a(2).field_77994_a);
		assertEquals(3, serverPlayer.func_71045_bC().field_77994_a);

		ItemStack tagged = new ItemStack(Item.field_77669_D, 2);
		tagged.field_77990_d = new NBTTagCompound();
		tagged.field_77990_d.func_74776_a("Heat", 1);
		serverChest.func_70299_a(3, tagged);
		hold(null);
		sneak(false);
		clickButton(BUTTON_MIDDLE_SLOT, 3);
		// With an empty hand and no sneaking, the item taken from slot 3 is compared with the
		// stack left there, which still carries the Heat tag set above.
		assertTrue(ItemStack.func_77989_b(serverChest.func_70301_a(3), serverPlayer.func_71045_bC()));
	}

	@Test
	public void theServerActsOnThePlayerWhoSentTheClick() throws Exception {
		EntityPlayerMP other = otherPlayer(null);
		ByteArrayOutputStream click = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(click);
		// Packet layout: int x, byte y, int z, int entity id, byte button, byte slot.
		data.writeInt(0);
		data.writeByte(0);
		data.writeInt(0);
		// The payload names the other player, but the server applies the click to the connection's
		// player, so the other hand stays empty.
		data.writeInt(other.field_70157_k);
		data.writeByte(BUTTON_MIDDLE_SLOT);
		data.writeByte(1);
		mc.func_71391_r().func_72552_c(new CustomPacket(Redux.PACKET_SEND_BUTTON_CLICK, click.toByteArray()));
		networkTick();
		assertNull(other.func_71045_bC());
		assertTrue(ItemStack.func_77989_b(new ItemStack(Block.field_71978_w), serverPlayer.func_71045_bC()));
	}

	@Test
	public void theSlotLeftOfTheFirstIsTheLast() {
		serverChest.func_70299_a(26, new ItemStack(Block.field_71939_E, 2));
		// The left button from slot 0 wraps to slot 26, the last of the chest's 27 slots, and
		// takes one item from it.
		clickButton(BUTTON_LEFT_SLOT, 0);
		assertTrue(ItemStack.func_77989_b(new ItemStack(Block.field_71939_E), serverPlayer.func_71045_bC()));
		assertEquals(1, serverChest.func_70301_a(26).field_77994_a);
	}

	@Test
	public void aDifferentHeldItemDropsTheTakenOne() {
		hold(new ItemStack(Item.field_77669_D));
		clickButton(BUTTON_MIDDLE_SLOT, 1);
		assertEquals(4, serverChest.func_70301_a(1).field_77994_a);
		// The held item stays in hand, so the item taken from the chest drops into the world
		// instead.
		assertTrue(ItemStack.func_77989_b(new ItemStack(Block.field_71978_w), entities(serverWorld, EntityItem.class).get(0).func_92059_d()));
		assertTrue(ItemStack.func_77989_b(new ItemStack(Item.field_77669_D), serverPlayer.func_71045_bC()));
	}
}
