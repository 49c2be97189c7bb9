// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.util;

public class AxisAlignedBB {
	public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	private AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.field_72340_a = minX;
		this.field_72338_b = minY;
		this.field_72339_c = minZ;
		this.field_72336_d = maxX;
		this.field_72337_e = maxY;
		this.field_72334_f = maxZ;
	}

	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** Stretches the box along a vector */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
				field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public boolean func_72326_a(AxisAlignedBB other) {
		return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72337_e > field_72338_b
				&& other.field_72338_b < field_72337_e && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
	}

	public boolean func_72318_a(Vec3 vec) {
		return vec.field_72450_a > field_72340_a && vec.field_72450_a < field_72336_d && vec.field_72448_b > field_72338_b
				&& vec.field_72448_b < field_72337_e && vec.field_72449_c > field_72339_c && vec.field_72449_c < field_72334_f;
	}

	/** The point nearest to from where the segment from-to enters a face of the box, with that face's side, or null */
	public MovingObjectPosition func_72327_a(Vec3 from, Vec3 to) {
		double[] min = {field_72340_a, field_72338_b, field_72339_c}, max = {field_72336_d, field_72337_e, field_72334_f};
		double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c}, end = {to.field_72450_a, to.field_72448_b, to.field_72449_c};
		int[][] sides = {{4, 5}, {0, 1}, {2, 3}};
		Vec3 nearest = null;
		int side = -1;
		for (int axis = 0; axis < 3; axis++) {
			for (int face = 0; face < 2; face++) {
				double delta = end[axis] - start[axis];
				double t = ((face == 0 ? min[axis] : max[axis]) - start[axis]) / delta;
				if (delta * delta < 1.0E-7 || t < 0 || t > 1) {
					continue;
				}
				double[] point = new double[3];
				boolean onFace = true;
				for (int i = 0; i < 3; i++) {
					point[i] = start[i] + (end[i] - start[i]) * t;
					onFace &= i == axis || (point[i] >= min[i] && point[i] <= max[i]);
				}
				Vec3 hit = Vec3.func_72443_a(point[0], point[1], point[2]);
				if (onFace && (nearest == null || from.func_72436_e(hit) < from.func_72436_e(nearest))) {
					nearest = hit;
					side = sides[axis][face];
				}
			}
		}
		return nearest == null ? null : new MovingObjectPosition(0, 0, 0, side, nearest);
	}
}
