/*
 * Sends a named byte payload under one shared packet id, with a one-byte sub-id that routes it to
 * a receiver. Ids are handed out from 0 in call order, and only the sub-id crosses the wire. Both
 * ends must therefore register names in the same order. A name must be registered before the
 * constructor is called, and on arrival the receiver stored for the sub-id gets the packet.
 */
package evvotix.immersify.api;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;

import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;

public class CustomPacket extends Packet {
	
	public static final int CUSTOM_PACKET_ID = 249;

	private static byte nextID = 0;
	private static HashMap<Byte, IPacketReceiver> ID_TO_RECEIVER = new HashMap<Byte, IPacketReceiver>();
	private static HashMap<String, Byte> NAME_TO_ID = new HashMap<String, Byte>();
	private static HashMap<Byte, String> ID_TO_NAME = new HashMap<Byte, String>();
	
	private byte packetID;
	private byte[] data;
	private int length;
	
	static {
		// Registers this packet class with the game's packet id table
		Packet.func_73285_a(CUSTOM_PACKET_ID, true, true, CustomPacket.class);
	}
	
	public CustomPacket(){}
	
	/**
	 * An unregistered name throws Error rather than sending an unroutable packet.
	 */
	public CustomPacket(String name, byte[] data){
		Byte id = NAME_TO_ID.get(name);
		if(id == null)
			throw new Error("Packet name not registered");
		packetID = id;
		this.data = data;
		length = data.length;
	}
		
	public void func_73267_a(DataInput datainput) throws IOException {
		// The read order mirrors the write: sub-id byte, unsigned two-byte length, then exactly
		// that many bytes.
		packetID = datainput.readByte();
		length = datainput.readUnsignedShort();
		data = new byte[length];
		datainput.readFully(data);
	}

	public void func_73273_a(DataOutput dataoutput) throws IOException {
		dataoutput.writeByte(packetID);
		dataoutput.writeShort(length);
		dataoutput.write(data);
	}

	/**
	 * A sub-id with no registered receiver is ignored without notice.
	 */
	public void func_73279_a(NetHandler handler) {
		IPacketReceiver receiver = ID_TO_RECEIVER.get(packetID);
		if(receiver != null)
			receiver.receivePacket(handler, this);
	}

	public int func_73284_a() {
		// One byte for the id plus two for the length: a 10-byte payload gives 13.
		return 3 + length;
	}
	
	public static void registerPacketName(IPacketReceiver owner, String name){
		// Registering a name twice points it to the new id, while the old id keeps its receiver.
		NAME_TO_ID.put(name, nextID);
		ID_TO_NAME.put(nextID, name);
		ID_TO_RECEIVER.put(nextID, owner);
		nextID++;
	}
	
	public String getName(){
		return ID_TO_NAME.get(packetID);
	}
	
	public byte[] getData(){
		return data;
	}

}
