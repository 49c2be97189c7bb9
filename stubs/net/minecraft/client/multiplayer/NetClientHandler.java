// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;

public class NetClientHandler extends NetHandler {
	public void func_72552_c(Packet packet) {
		send(packet);
	}

	/** The client's network tick */
	public void func_72551_d() {
		processReceived();
	}

	@Override
	public EntityPlayer getPlayer() {
		return Minecraft.func_71410_x().field_71439_g;
	}
}
