// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.util;

public class MathHelper {
	/**
	 * This uses exact Math.sin, while the game reads a lookup table, so results differ slightly.
	 */
	public static float func_76126_a(float value) {
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value) {
		return (float) Math.cos(value);
	}
}
