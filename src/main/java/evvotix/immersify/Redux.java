/*
 * Sets up the mod and carries its client-server interaction. preInitialization registers the
 * backpack item. initialization registers two entities, their renderers through the sided proxy,
 * this instance on the Forge event bus, and six packet names with this instance as the receiver.
 * invoke turns right clicks and mouse input into GUI actions or a "Click Block" packet.
 * receivePacket decodes each named packet in the field order its sender wrote, and for "Click
 * Block" calls rightClickBlock, which spawns an EntityPlacedItem beside the clicked block.
 */
package evvotix.immersify;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import evvotix.immersify.api.CustomPacket;
import evvotix.immersify.api.IPacketReceiver;
import evvotix.immersify.entity.EntityCampfire;
import evvotix.immersify.entity.EntityPlacedItem;
import evvotix.immersify.graphics.gui.GuiChest;
import evvotix.immersify.graphics.gui.GuiTrace;
import evvotix.immersify.graphics.gui.IClickableGui;
import evvotix.immersify.graphics.gui.IRenderableGui;
import evvotix.immersify.util.EnumBlockSide;
import evvotix.immersify.util.UtilMethods;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.IEventListener;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

@Mod(modid = Redux.ID, name = Redux.NAME, version = Redux.VERSION, useMetadata = true)
@NetworkMod(clientSideRequired = true, serverSideRequired = true)
public class Redux implements IEventListener, IPacketReceiver {
	
	public static final String ID = "dnRedux";
	public static final String NAME = "Redux";
	public static final String VERSION = "0.0.1";
	private static final int ITEM_BACKPACK_ITEM_ID = 1000;
	/**
	 * Mod-local entity ids passed to registerModEntity, so the two must differ.
	 */
	private static final int ENTITY_PLACED_ITEM_ID = 1;
	private static final int ENTITY_CAMPFIRE_ID = 2;
	private static final String ITEM_BACKPACK_NAME = "dnBackpack";
	private static final String ENTITY_PLACED_ITEM_NAME = "dnEntityPlacedItem";
	private static final String ENTITY_CAMPFIRE_NAME = "dnCampfire";
	
	/**
	 * Senders build packets with these strings and receivePacket dispatches on them with equals,
	 * so each value must be distinct.
	 */
	public static final String PACKET_ADD_ITEM_NAME = "Add Item";
	public static final String PACKET_REMOVE_ITEM_NAME = "Remove Item";
	public static final String PACKET_RIGHTCLICK_BLOCK_NAME = "Click Block";
	public static final String PACKET_REQUEST_CHEST_INVENTORY = "Request Chest Inventory";
	public static final String PACKET_SEND_CHEST_INVENTORY = "Send Chest Inventory";
	public static final String PACKET_SEND_BUTTON_CLICK = "Send Button Click";
	
	@Mod.Instance(ID)
	public static Redux INSTANCE = new Redux();
	@SidedProxy(clientSide = "evvotix.immersify.ProxyClient", serverSide = "evvotix.immersify.Proxy")
	public static Proxy PROXY;
	
	public static ItemBackpack BACKPACK;
	
	/**
	 * invoke tests this for null before each use, so a null value turns off mouse-click and scroll
	 * handling.
	 */
	public GuiTrace guiTrace;
	
	public ArrayList<IRenderableGui> renderableGuis = new ArrayList<IRenderableGui>();
	public ArrayList<IClickableGui> clickableGuis = new ArrayList<IClickableGui>();
	
	@Mod.EventHandler
	public void preInitialization(FMLPreInitializationEvent event) {
		BACKPACK = new ItemBackpack(ITEM_BACKPACK_ITEM_ID);
		GameRegistry.registerItem(BACKPACK, ITEM_BACKPACK_NAME);
		
	}
	
	@Mod.EventHandler
	public void initialization(FMLInitializationEvent event) {
		// The trailing 32, 5, false are Forge's tracking range, update frequency and
		// velocity-update flag.
		EntityRegistry.registerModEntity(EntityPlacedItem.class, ENTITY_PLACED_ITEM_NAME, ENTITY_PLACED_ITEM_ID, INSTANCE, 32, 5, false);
		EntityRegistry.registerModEntity(EntityCampfire.class, ENTITY_CAMPFIRE_NAME, ENTITY_CAMPFIRE_ID, INSTANCE, 32, 5, false);
		
		// Renderers are bound after the entities are registered; with the server-side Proxy this
		// call does nothing.
		PROXY.registerEntityRenderers();
		
		// invoke takes the base Event type and uses instanceof to pick out the two cases it
		// handles.
		MinecraftForge.EVENT_BUS.register(INSTANCE);
		
		// Each name that receivePacket dispatches on is registered here with this instance.
		CustomPacket.registerPacketName(INSTANCE, PACKET_ADD_ITEM_NAME);
		CustomPacket.registerPacketName(INSTANCE, PACKET_REMOVE_ITEM_NAME);
		CustomPacket.registerPacketName(INSTANCE, PACKET_RIGHTCLICK_BLOCK_NAME);
		CustomPacket.registerPacketName(INSTANCE, PACKET_REQUEST_CHEST_INVENTORY);
		CustomPacket.registerPacketName(INSTANCE, PACKET_SEND_CHEST_INVENTORY);
		CustomPacket.registerPacketName(INSTANCE, PACKET_SEND_BUTTON_CLICK);
	}
	
	@ForgeSubscribe
	public void invoke(Event event) {
		if(event instanceof PlayerInteractEvent) {
			PlayerInteractEvent pie = (PlayerInteractEvent)event;
			// Everything below runs only when the player's world has field_72995_K set, the side
			// that can send through Minecraft.func_71410_x(); rightClickBlock returns early on
			// that same flag, so the two halves run on opposite sides.
			if(pie.entityPlayer.field_70170_p.field_72995_K) {
				// A right click with func_70093_af false on a block whose id equals
				// Block.field_72077_au's goes to GuiChest, and the event is cancelled only if
				// GuiChest reports the click as consumed.
				if(pie.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK && !pie.entityPlayer.func_70093_af() && pie.entityPlayer.field_70170_p.func_72798_a(pie.x, pie.y, pie.z) == Block.field_72077_au.field_71990_ca) {
					if(GuiChest.consumeRightClick(pie)) {
						pie.setCanceled(true);
					}
				}
				// With func_70093_af true and an item held, the click is forwarded to the server;
				// this check and the previous one need opposite func_70093_af values, so at most
				// one of them fires.
				if(pie.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK && pie.entityPlayer.func_70093_af() && pie.entityPlayer.func_71045_bC() != null) {
					try {
						ByteArrayOutputStream packetData = new ByteArrayOutputStream();
						DataOutputStream packetWrite = new DataOutputStream(packetData);
						// Layout is int x, one byte y, int z, one byte face, int entity id. y
						// keeps only its low 8 bits and is read back unsigned, so 0 to 255 survive
						// the trip, e.g. 200 comes back as 200.
						packetWrite.writeInt(pie.x);
						packetWrite.writeByte(pie.y);
						packetWrite.writeInt(pie.z);
						packetWrite.writeByte(pie.face);
						packetWrite.writeInt(pie.entityPlayer.field_70157_k);
						Minecraft.func_71410_x().func_71391_r().func_72552_c(new CustomPacket(PACKET_RIGHTCLICK_BLOCK_NAME, packetData.toByteArray()));
						// Cancelled only after the packet has gone out; an IOException leaves the
						// event to run normally.
						pie.setCanceled(true);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
		} else if(event instanceof MouseEvent) {
			MouseEvent me = (MouseEvent)event;
			// A button 0 click is offered to the traced GUI, and the event is cancelled only if
			// consumeClick returns true.
			if(me.button == 0 && guiTrace != null && guiTrace.gui.consumeClick(guiTrace)) {
				me.setCanceled(true);
			}
			// Scrolling is passed on only to a traced GuiChest, and only while func_70093_af is
			// false for the local player.
			if(me.dwheel != 0 && guiTrace != null && !Minecraft.func_71410_x().field_71439_g.func_70093_af() && guiTrace.gui instanceof GuiChest) {
				// Integer.compare reduces the wheel delta to its sign, e.g. 120 to 1 and -120 to
				// -1.
				if(((GuiChest)guiTrace.gui).consumeScroll(Integer.compare(me.dwheel, 0))) {
					me.setCanceled(true);
				}
			}
		}
	}

	@Override
	public void receivePacket(NetHandler handler, CustomPacket packet) {
		// A packet shorter than its layout throws an IOException while it is read; the exception
		// is printed and the packet is dropped.
		if(packet.getName().equals(PACKET_ADD_ITEM_NAME)) {
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.getData()));
			try {
				// Layout is int entity id, three floats for rotation and the x and z offsets, then
				// the stack in Packet.func_73276_c's format.
				int entityID = data.readInt();
				float rotation = data.readFloat();
				float xOffset = data.readFloat();
				float zOffset = data.readFloat();
				ItemStack is = Packet.func_73276_c(data);
				EntityPlacedItem e = (EntityPlacedItem) handler.getPlayer().field_70170_p.func_73045_a(entityID);
				e.add(new PlacedItem(is, rotation, xOffset, zOffset));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(packet.getName().equals(PACKET_REMOVE_ITEM_NAME)) {
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.getData()));
			try {
				int entityID = data.readInt();
				// The single byte is handed unchanged to EntityPlacedItem.remove on the entity
				// with the given id.
				byte i = data.readByte();
				EntityPlacedItem e = (EntityPlacedItem) handler.getPlayer().field_70170_p.func_73045_a(entityID);
				e.remove(i);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(packet.getName().equals(PACKET_RIGHTCLICK_BLOCK_NAME)) {
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.getData()));
			try {
				int x = data.readInt();
				// Mirrors the layout invoke writes; reading y unsigned undoes its one-byte write.
				int y = data.readUnsignedByte();
				int z = data.readInt();
				byte side =  data.readByte();
				data.readInt(); // the player's id; the connection tells who sent the click
				this.rightClickBlock(x, y, z, side, handler.getPlayer());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(packet.getName().equals(PACKET_REQUEST_CHEST_INVENTORY)) {
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.getData()));
			try {
				int x = data.readInt();
				int y = data.readUnsignedByte();
				int z = data.readInt();
				data.readInt(); // the player's id; the connection tells who asked
				// The reply is addressed by the sender's own entity id, taken from the connection.
				GuiChest.serverSendChestInventory(handler.getPlayer().field_70157_k, x, y, z);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(packet.getName().equals(PACKET_SEND_CHEST_INVENTORY)) {
			// The payload of this packet is decoded entirely by GuiChest.
			GuiChest.clientHandleContentPacket(packet);
		} else if(packet.getName().equals(PACKET_SEND_BUTTON_CLICK)) {
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.getData()));
			try {
				int x = data.readInt();
				int y = data.readUnsignedByte();
				int z = data.readInt();
				data.readInt(); // the player's id; the connection tells who clicked
				// Button and slot follow the same x, y, z and id header that the chest request
				// uses.
				byte button = data.readByte();
				byte slot = data.readByte();
				GuiChest.serverRecieveButtonClick(x, y, z, handler.getPlayer().field_70157_k, button, slot);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs only where field_72995_K is false, and places a single item from the held stack as a
	 * new EntityPlacedItem in the block space next to the clicked face.
	 */
	private void rightClickBlock(int x, int y, int z, int side, EntityPlayer player) {
		
		if(player.field_70170_p.field_72995_K) {
			return;
		}
		
		// Step to the block position adjacent to the clicked side
		switch(EnumBlockSide.getSideFromInt(side)) {
		// For example, a click on the TOP face of block (10, 64, 20) targets (10, 65, 20); a side
		// with no case here leaves the clicked position unchanged.
		case TOP:
			y++;
			break;
		case BOTTOM:
			y--;
			break;
		case NORTH:
			z--;
			break;
		case SOUTH:
			z++;
			break;
		case EAST:
			x++;
			break;
		case WEST:
			x--;
			break;
		default:
			break;
		}
		
		ItemStack heldItem = player.func_71045_bC();
		
		if(heldItem != null) {
			// The placed stack is built from the held one with its size forced to 1, whatever the
			// held count.
			ItemStack placedItem = ItemStack.func_77944_b(heldItem);
			placedItem.field_77994_a = 1;
			
			MovingObjectPosition mop = UtilMethods.getMovingObjectPositionFromPlayer(player, false);
			
			// The entity sits at the bottom and horizontal centre of the target block space, and
			// the offsets are the hit point relative to that centre: a hit at x 10.8 over target x
			// 10 gives 0.3, while a click on the EAST face of block 9 moves the target to x 10 and
			// hits at x 10, giving -0.5.
			EntityPlacedItem item = new EntityPlacedItem(player.field_70170_p, x + 0.5, y, z + 0.5, new PlacedItem(placedItem, player.field_70759_as, (float) mop.field_72307_f.field_72450_a - x - 0.5f, (float) mop.field_72307_f.field_72449_c - z - 0.5f));
			player.field_70170_p.func_72838_d(item);
			
			// One item leaves the held stack; when the count reaches zero, entry field_70461_c of
			// field_70462_a is set to null so no empty stack is left in the inventory.
			heldItem.field_77994_a--;
			if(heldItem.field_77994_a <= 0) {
				player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			}
		}
		
	}
	
	/**
	 * Static entry point that draws each entry of INSTANCE's renderableGuis in list order, passing
	 * the same partial tick to each.
	 */
	public static void renderGuis(float partialTick) {
		for(IRenderableGui gui : INSTANCE.renderableGuis) {
			gui.render(partialTick);
		}
	}
	
}
