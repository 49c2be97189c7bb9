// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.util;

public class Vec3 {
	public double field_72450_a, field_72448_b, field_72449_c;

	protected Vec3(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public static Vec3 func_72443_a(double x, double y, double z) {
		return new Vec3(x, y, z);
	}

	public Vec3 func_72441_c(double x, double y, double z) {
		return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double func_72436_e(Vec3 other) {
		double x = other.field_72450_a - field_72450_a, y = other.field_72448_b - field_72448_b, z = other.field_72449_c - field_72449_c;
		return x * x + y * y + z * z;
	}

	public double func_72438_d(Vec3 other) {
		return Math.sqrt(func_72436_e(other));
	}

	/** Turns this vector about the y axis in place */
	public void func_72442_b(float angle) {
		// This stub's MathHelper calls Math.sin and Math.cos directly, while the game reads a
		// lookup table, so results can differ slightly.
		double cos = MathHelper.func_76134_b(angle), sin = MathHelper.func_76126_a(angle);
		double x = field_72450_a * cos + field_72449_c * sin;
		field_72449_c = field_72449_c * cos - field_72450_a * sin;
		field_72450_a = x;
	}
}
