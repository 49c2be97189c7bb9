// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.util;

public class Vec3Pool {
	/**
	 * This always returns a new vector, while the game's pool hands out vectors that it reuses
	 * after a reset.
	 */
	public Vec3 func_72345_a(double x, double y, double z) {
		return Vec3.func_72443_a(x, y, z);
	}
}
