// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.network.packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

/**
 * One end of the single-player connection: a packet goes to the other end as bytes,
 * and waits there until that end's next network tick.
 */
public abstract class NetHandler {
	public NetHandler remote;
	private final List<byte[]> received = new ArrayList<byte[]>();

	public abstract EntityPlayer getPlayer();

	protected void send(Packet packet) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			Packet.func_73266_a(packet, new DataOutputStream(bytes));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		remote.received.add(bytes.toByteArray());
	}

	protected void processReceived() {
		while (!received.isEmpty()) {
			try {
				Packet.func_73272_a(new DataInputStream(new ByteArrayInputStream(received.remove(0)))).func_73279_a(this);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
