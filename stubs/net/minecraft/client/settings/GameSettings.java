// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.settings;

public class GameSettings {
	public boolean field_74347_j = true;
}
