// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.renderer;

public class ItemRenderer {
	public static void func_78439_a(Tessellator tessellator, float maxU, float minV, float minU, float maxV, int width, int height, float thickness) {
	}
}
