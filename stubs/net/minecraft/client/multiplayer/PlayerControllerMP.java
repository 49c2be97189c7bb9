// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
	public float func_78757_d() {
		return 4.5F;
	}

	public boolean func_78749_i() {
		return false;
	}
}
