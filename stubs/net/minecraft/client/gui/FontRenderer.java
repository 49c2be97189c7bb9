// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
	public int func_78276_b(String text, int x, int y, int color) {
		return 0;
	}
}
