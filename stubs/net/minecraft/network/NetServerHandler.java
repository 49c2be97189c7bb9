// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;

public class NetServerHandler extends NetHandler {
	public EntityPlayerMP field_72574_e;

	public NetServerHandler(EntityPlayerMP player, NetHandler client) {
		this.field_72574_e = player;
		this.remote = client;
		client.remote = this;
	}

	public void func_72567_b(Packet packet) {
		send(packet);
	}

	/** The server's network tick */
	public void func_72570_d() {
		processReceived();
	}

	@Override
	public EntityPlayer getPlayer() {
		return field_72574_e;
	}
}
