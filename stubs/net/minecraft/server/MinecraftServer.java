// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.server;

import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private static MinecraftServer mcServer;

	public WorldServer[] field_71305_c;

	public MinecraftServer(WorldServer... worlds) {
		mcServer = this;
		this.field_71305_c = worlds;
	}

	public static MinecraftServer func_71276_C() {
		return mcServer;
	}
}
