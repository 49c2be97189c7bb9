/*
 * Callback that CustomPacket invokes with the handler and the packet whose name was registered to
 * it.
 */
package evvotix.immersify.api;

import net.minecraft.network.packet.NetHandler;

public interface IPacketReceiver {
	
	public void receivePacket(NetHandler handler, CustomPacket packet);
	
}
