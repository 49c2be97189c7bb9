// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.network.packet;

import cpw.mods.fml.common.network.EntitySpawnPacket;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public abstract class Packet {
	private static final Map<Integer, Class<?>> packetIdToClassMap = new HashMap<Integer, Class<?>>();
	private static final Map<Class<?>, Integer> packetClassToIdMap = new HashMap<Class<?>, Integer>();

	static {
		// Only this packet is registered, under id 250, which the game uses for its custom payload
		// packet. FML carries entity spawns inside that payload.
		func_73285_a(250, true, false, EntitySpawnPacket.class);
	}

	public static void func_73285_a(int id, boolean isClientPacket, boolean isServerPacket, Class<?> packetClass) {
		packetIdToClassMap.put(id, packetClass);
		packetClassToIdMap.put(packetClass, id);
	}

	/** Writes the packet's id, then its data */
	public static void func_73266_a(Packet packet, DataOutput out) throws IOException {
		out.writeByte(packetClassToIdMap.get(packet.getClass()));
		packet.func_73273_a(out);
	}

	/** Reads a packet into a new instance of the class registered for its id */
	public static Packet func_73272_a(DataInput in) throws IOException {
		Packet packet;
		try {
			packet = (Packet) packetIdToClassMap.get(in.readUnsignedByte()).newInstance();
		} catch (Exception e) {
			throw new IOException(e);
		}
		packet.func_73267_a(in);
		return packet;
	}

	public static void func_73270_a(ItemStack stack, DataOutput out) throws IOException {
		if (stack == null) {
			out.writeShort(-1);
			return;
		}
		out.writeShort(stack.field_77993_c);
		out.writeByte(stack.field_77994_a);
		out.writeShort(stack.func_77960_j());
		// The game writes the tag as a short length, -1 for none, followed by compressed NBT, and
		// only for items that share their tag. Here the length is an int and the tag is a Java
		// object stream, always written.
		byte[] tag = stack.field_77990_d == null ? new byte[0] : NBTBase.toBytes(stack.field_77990_d);
		out.writeInt(tag.length);
		out.write(tag);
	}

	public static ItemStack func_73276_c(DataInput in) throws IOException {
		short id = in.readShort();
		if (id < 0) {
			return null;
		}
		ItemStack stack = new ItemStack(id, in.readByte(), in.readShort());
		byte[] tag = new byte[in.readInt()];
		in.readFully(tag);
		if (tag.length > 0) {
			stack.field_77990_d = (NBTTagCompound) NBTBase.fromBytes(tag);
		}
		return stack;
	}

	public abstract void func_73267_a(DataInput in) throws IOException;

	public abstract void func_73273_a(DataOutput out) throws IOException;

	public abstract void func_73279_a(NetHandler handler);

	public abstract int func_73284_a();
}
