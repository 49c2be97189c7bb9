// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.item;

public class ItemInWorldManager {
	public double getBlockReachDistance() {
		return 5.0D;
	}
}
