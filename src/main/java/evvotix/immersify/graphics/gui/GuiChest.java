/*
 * Shows a chest's 27 slots as a strip of three slots floating above the chest, and moves single
 * items between the chest and the player's held stack over custom packets. On the client,
 * consumeRightClick either adds a new gui to both of Redux's gui lists or removes the matching
 * ones. The constructor asks the server for the contents, and clientHandleContentPacket copies the
 * reply into the gui found by its coordinates. Scrolling only moves itemOffset locally, while a
 * click sends the button and itemOffset. The server picks the slot in serverRecieveButtonClick,
 * moves one item, and answers with the full inventory through serverSendChestInventory.
 */
package evvotix.immersify.graphics.gui;

import evvotix.immersify.Redux;
import evvotix.immersify.api.CustomPacket;
import evvotix.immersify.graphics.NormalIcon;
import evvotix.immersify.util.UtilMethods;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class GuiChest extends SelfOrientingGui {
	private static final ResourceLocation WIDGETS_TEXTURE = new ResourceLocation("textures/gui/widgets.png");
	private static final Icon HOTBAR_ICON = new NormalIcon(256, 256, 1, 1, 60, 20);
	private static final Icon SELECTOR_ICON = new NormalIcon(256, 256, 1, 23, 21, 21);
	private static final ResourceLocation ASCII_TEXTURE = new ResourceLocation("textures/font/ascii.png");
	private static final Icon LEFT_ARROW_ICON = new NormalIcon(128, 128, 0, 8, 8, 8);
	private static final Icon RIGHT_ARROW_ICON = new NormalIcon(128, 128, 8, 8, 8, 8);
	/**
	 * Button codes written into click packets; serverRecieveButtonClick turns them into slot
	 * shifts of -1, 0 and +1 from itemOffset and drops any other code.
	 */
	private static final byte BUTTON_LEFT_SLOT = 0, BUTTON_MIDDLE_SLOT = 1, BUTTON_RIGHT_SLOT = 2;
	/**
	 * Time of the last sent click from Minecraft.func_71386_F(); being static, one click throttles
	 * every GuiChest at once.
	 */
	private static long leftClickCounter = 0;
	/**
	 * Used only by isTraceWithinBounds, where they give half-extents of 1.5 sideways and 0.5
	 * vertically.
	 */
	private static final float width = 3.0f, height = 1.0f;
	
	private int chestX, chestY, chestZ;
	/**
	 * Client copy of the chest's slots, filled by clientHandleContentPacket; a null entry draws
	 * only the slot frame.
	 */
	private ItemStack[] currentContents = new ItemStack[27];
	/**
	 * Index of the middle shown slot, kept in 0 to 26 by consumeScroll and sent as one byte with
	 * every click.
	 */
	private int itemOffset;
		
	/**
	 * Puts the gui center half a block into the chest on x and z and 1.5 above its y.
	 */
	public GuiChest(int chestX, int chestY, int chestZ) {
		this(chestX + 0.5, chestY + 1.5, chestZ + 0.5, chestX, chestY, chestZ);
	}
	
	public GuiChest(double centerX, double centerY, double centerZ, int chestX, int chestY, int chestZ) {
		super(true, true, centerX, centerY, centerZ);
		
		this.chestX = chestX;
		this.chestY = chestY;
		this.chestZ = chestZ;
		
		// Until the reply to this request arrives, every slot is null and shows as empty.
		clientRequestInventory(chestX, chestY, chestZ);
	}
	
	@Override
	public void render(float partialTick) {
		// Draws the previous, current and next slot side by side
		for (int i = -1; i < 2; i++) {
			renderTextureInWorld(WIDGETS_TEXTURE, SELECTOR_ICON, true, 1.0f, 1.0f, i, 0.0f);
			// Wraps around the 27 slots: with itemOffset 0 the left column (i = -1) shows (0 - 1 +
			// 27) % 27 = 26.
			int item = (itemOffset + i + 27) % 27;
			if (currentContents[item] != null) {
				renderItemInWorld(currentContents[item], 0.6f, (int)Minecraft.func_71410_x().field_71441_e.func_72820_D(), partialTick, i, 0.0f);
				// Shifts wider counts left: 7 gets 5, 42 gets 0, 100 or more gets -5; the column
				// then adds -35, 5 or 44, so 42 in the middle is drawn at 5.
				int stringOffset = currentContents[item].field_77994_a < 10 ? 5 :
					currentContents[item].field_77994_a < 100 ? 0 : -5;
				// Depth is 0.4 for an ItemBlock whose block's func_71857_b() passes
				// RenderBlocks.func_78597_b, else 0.01.
				renderStringInWorld(currentContents[item].field_77994_a + "", 0xff, 
						stringOffset + (i == -1 ? -35 : i == 0 ? 5 : i == 1 ? 44 : 0), 8, 
						currentContents[item].func_77973_b() instanceof ItemBlock 
						&& RenderBlocks.func_78597_b(Block.field_71973_m[currentContents[item].field_77993_c].func_71857_b()) 
						? 0.4f : 0.01f, 0.025f);
			}
			
		}
	}
	
	@Override
	public boolean consumeClick(GuiTrace guiTrace) {
		if (!enoughTimePassedSinceClick())
			return false;
		// In plane coordinates a hit beyond ±0.5 sideways picks the left or right slot, so -0.8
		// picks the left one.
		guiTrace = rotateTraceOffsets(guiTrace);
		if (guiTrace.xOffset < -0.5) {
			clientSendButtonClick(BUTTON_LEFT_SLOT);
			leftClickCounter = Minecraft.func_71386_F();
			return true;
		} 
		if (guiTrace.xOffset > 0.5) {
			clientSendButtonClick(BUTTON_RIGHT_SLOT);
			leftClickCounter = Minecraft.func_71386_F();
			return true;
		}
		clientSendButtonClick(BUTTON_MIDDLE_SLOT);
		leftClickCounter = Minecraft.func_71386_F();
		return true;
	}

	/**
	 * Only +1 and -1 change itemOffset; any other value returns false and changes nothing.
	 */
	public boolean consumeScroll(int scroll) {
		if (scroll == 1) {
			itemOffset = (itemOffset + 1) % 27;
			return true;
		}
		if (scroll == -1) {
			// Adding 26 instead of subtracting 1 keeps the result non-negative: 0 becomes 26.
			itemOffset = (itemOffset + 26) % 27;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isTraceWithinBounds(GuiTrace guiTrace) {
		GuiTrace newGuiTrace = rotateTraceOffsets(guiTrace);
		return Math.abs(newGuiTrace.xOffset) < width - 1.5 && Math.abs(newGuiTrace.yOffset) < height - 0.5;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof GuiChest) {
			GuiChest otherGui = (GuiChest)o;
			return equals(otherGui.chestX, otherGui.chestY, otherGui.chestZ);
		}
		return false;
	}
	
	public boolean equals(int chestX, int chestY, int chestZ) {
		return this.chestX == chestX && this.chestY == chestY && this.chestZ == chestZ;
	}
	
	/**
	 * Searches the renderable list first, then the clickable list, and returns the first gui on
	 * those coordinates, or null.
	 */
	public static GuiChest getGuiForCoordinates(int chestX, int chestY, int chestZ) {
		for (int i = 0; i < Redux.INSTANCE.renderableGuis.size(); i++) {
			IRenderableGui gui = Redux.INSTANCE.renderableGuis.get(i);
			if (gui instanceof GuiChest && ((GuiChest)gui).equals(chestX, chestY, chestZ)) {
				return (GuiChest)gui;
			}
		}
		for (int i = 0; i < Redux.INSTANCE.clickableGuis.size(); i++) {
			IClickableGui gui = Redux.INSTANCE.clickableGuis.get(i);
			if (gui instanceof GuiChest && ((GuiChest)gui).equals(chestX, chestY, chestZ)) {
				return (GuiChest)gui;
			}
		}
		return null;
	}
	
	/**
	 * Returns true whenever the clicked block holds a TileEntityChest, and false for anything
	 * else.
	 */
	public static boolean consumeRightClick(PlayerInteractEvent pie) {
		TileEntity te = pie.entityPlayer.field_70170_p.func_72796_p(pie.x, pie.y, pie.z);
		if (te != null && te instanceof TileEntityChest) {
			TileEntityChest teChest = (TileEntityChest)te;
			// Closed chest: open it and show the gui; otherwise close it and remove the gui
			if (teChest.field_70427_h <= 0) {
				GuiChest newGui = new GuiChest(pie.x, pie.y, pie.z);
				Redux.INSTANCE.renderableGuis.add(newGui);
				Redux.INSTANCE.clickableGuis.add(newGui);
				teChest.func_70295_k_();
				return true;
			} else {
				// Drops each GuiChest on these coordinates from both lists, matched through
				// equals(x, y, z).
				for (int i = 0; i < Redux.INSTANCE.renderableGuis.size(); i++) {
					IRenderableGui gui = Redux.INSTANCE.renderableGuis.get(i);
					if (gui instanceof GuiChest && ((GuiChest)gui).equals(pie.x, pie.y, pie.z)) {
						Redux.INSTANCE.renderableGuis.remove(i);
					}
				}
				for (int i = 0; i < Redux.INSTANCE.clickableGuis.size(); i++) {
					IClickableGui gui = Redux.INSTANCE.clickableGuis.get(i);
					if (gui instanceof GuiChest && ((GuiChest)gui).equals(pie.x, pie.y, pie.z)) {
						Redux.INSTANCE.clickableGuis.remove(i);
					}
				}
				teChest.func_70305_f();			
				return true;
			}
		}
		return false;
	}
	
	private static boolean enoughTimePassedSinceClick() {
		// A click passes only when more than 100 units of Minecraft.func_71386_F() have gone by
		// since the last sent one.
		return Minecraft.func_71386_F() - leftClickCounter > 100;
	}
	
	/**
	 * Request layout: x as int, y as one byte, z as int, then the player's field_70157_k as int;
	 * the reply's y is read with readUnsignedByte, so a y of 200 comes back as 200.
	 */
	private void clientRequestInventory(int x, int y, int z) {
		try {
			ByteArrayOutputStream packetData = new ByteArrayOutputStream();
			DataOutputStream packetWrite = new DataOutputStream(packetData);
			packetWrite.writeInt(x);
			packetWrite.writeByte(y);
			packetWrite.writeInt(z);
			packetWrite.writeInt(Minecraft.func_71410_x().field_71439_g.field_70157_k);
			CustomPacket packet = new CustomPacket(Redux.PACKET_REQUEST_CHEST_INVENTORY, packetData.toByteArray());
	        Minecraft.func_71410_x().func_71391_r().func_72552_c(packet);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Click layout: the request header, then the button code and itemOffset as one byte each.
	 */
	private void clientSendButtonClick(byte button) {
		try {
			ByteArrayOutputStream packetData = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(packetData);
			data.writeInt(chestX);
			data.writeByte(chestY);
			data.writeInt(chestZ);
			data.writeInt(Minecraft.func_71410_x().field_71439_g.field_70157_k);
			data.writeByte(button);
			data.writeByte(itemOffset);
			CustomPacket packet = new CustomPacket(Redux.PACKET_SEND_BUTTON_CLICK, packetData.toByteArray());
	        Minecraft.func_71410_x().func_71391_r().func_72552_c(packet);		
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the header, then slot byte and item stack pairs until no bytes remain; a reply whose
	 * coordinates match no gui is ignored.
	 */
	public static void clientHandleContentPacket(CustomPacket packet) {
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.getData()));
		try {
			int x = data.readInt();
			int y = data.readUnsignedByte();
			int z = data.readInt();
			GuiChest gui = getGuiForCoordinates(x, y, z);
			if (gui != null) {
				while (data.available() > 0) {
					byte slot = data.readByte();
					ItemStack is = Packet.func_73276_c(data);
					// Slot indexes come from serverSendChestInventory and must stay below 27 to
					// fit currentContents.
					gui.currentContents[slot] = is;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes the player from the first world in field_71305_c where UtilMethods.getPlayerFromID
	 * finds one; without a player it only prints a message.
	 */
	public static void serverSendChestInventory(int playerID, int x, int y, int z) {
		EntityPlayerMP player = null;
		for (WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
			player = (EntityPlayerMP)UtilMethods.getPlayerFromID(world, playerID);
			if (player != null) {
				break;
			}
		}
		if (player == null) {
			System.out.println("Could not find player to send chest data to");
			return;
		}
		// The chest is looked up in the player's own world; without a TileEntityChest there,
		// nothing is sent.
		TileEntity te = player.field_70170_p.func_72796_p(x, y, z);
		if (te != null && te instanceof TileEntityChest) {
			TileEntityChest teChest = (TileEntityChest)te;
			try {
				ByteArrayOutputStream packetData = new ByteArrayOutputStream();
				DataOutputStream packetWrite = new DataOutputStream(packetData);
				packetWrite.writeInt(x);
				packetWrite.writeByte(y);
				packetWrite.writeInt(z);
				// Every slot, empty or not, is written with its index first, in the pair format
				// clientHandleContentPacket reads.
				for (int i = 0; i < teChest.func_70302_i_(); i++) {
					packetWrite.writeByte(i);
					Packet.func_73270_a(teChest.func_70301_a(i), packetWrite);
				}
				CustomPacket packet = new CustomPacket(Redux.PACKET_SEND_CHEST_INVENTORY, packetData.toByteArray());
				player.field_71135_a.func_72567_b(packet);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void serverRecieveButtonClick (int x, int y, int z, int playerID, byte button, byte slot) {
		switch (button) {
		case BUTTON_LEFT_SLOT:
			slot--;
			break;
		case BUTTON_MIDDLE_SLOT:
			break;
		case BUTTON_RIGHT_SLOT:
			slot++;
			break;
		default:
			return;
		}
		// Wraps the shifted slot: left on itemOffset 0 gives -1, then (-1 + 27) % 27 = 26; right
		// on 26 gives 27, then 0.
		slot = (byte)((slot + 27) % 27);
		EntityPlayer player = null;
		for (WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
			player = UtilMethods.getPlayerFromID(world, playerID);
			if (player != null) {
				break;
			}
		}
		if (player == null) {
			System.out.println("Could not find player for button click");
			return;
		}
		
		TileEntity te = player.field_70170_p.func_72796_p(x, y, z);
		if (te != null && te instanceof TileEntityChest) {
			TileEntityChest teChest = (TileEntityChest)te;
			ItemStack is = teChest.func_70301_a(slot);
			ItemStack heldItem = player.func_71045_bC();
			// Sneaking puts one held item into the slot, otherwise one item is taken out
			if (player.func_70093_af()) {
				// A sneaking player with an empty hand changes nothing and gets no resend.
				if (heldItem == null)
					return;
				if (is == null) {
					// The stack from heldItem.func_77979_a(1) fills the empty slot; when the held
					// count then falls to zero or below, the selected entry
					// field_70462_a[field_70461_c] is cleared.
					teChest.func_70299_a(slot, heldItem.func_77979_a(1));
					if (heldItem.field_77994_a <= 0) {
						player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
					} 
				} else 
				if (UtilMethods.areItemsSame(is, heldItem) && is.field_77994_a < is.func_77976_d()) {
					is.field_77994_a++;
					heldItem.field_77994_a--;
					if (heldItem.field_77994_a <= 0) {
						player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
					}
				}
			} else {
				// Without sneaking, an empty slot ends the call with no resend.
				if (is == null)
					return;
				if (heldItem == null) {
					player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = is.func_77979_a(1);
					if (is.field_77994_a <= 0) {
						teChest.func_70299_a(slot, null);
					}
				} else 
				if (UtilMethods.areItemsSame(is, heldItem) && heldItem.field_77994_a < heldItem.func_77976_d()) {
					heldItem.field_77994_a++;
					is.field_77994_a--;
					if (is.field_77994_a <= 0) {
						teChest.func_70299_a(slot, null);
					}
				} else {
					// Otherwise one item from the slot is spawned as an EntityItem at 0.5, 1.5 and
					// 0.5 past the chest's position fields.
					teChest.field_70331_k.func_72838_d(new EntityItem(teChest.field_70331_k, teChest.field_70329_l + 0.5, 
							teChest.field_70330_m + 1.5, teChest.field_70327_n + 0.5, is.func_77979_a(1)));
					if (is.field_77994_a <= 0) {
						teChest.func_70299_a(slot, null);
					}
				}
			}
			// Every path reaching here resends the full inventory, so the client also refreshes
			// after a click that moved nothing.
			serverSendChestInventory(playerID, x, y, z);
		}
	}
	
}
