/*
 * Moves a flame particle in a straight line at a velocity fixed in the constructor, until its age
 * passes the limit.
 */
package evvotix.immersify.graphics;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A small flame that rises from its spawn point on a campfire's helix, leaning toward the fire's center.
 */
public class ParticleFireCube extends EntityFX {
	private static final int FLAME_TEXTURE_INDEX = 48;
	private static final int MAX_AGE = 20;
	private static final double RISING_SPEED = 0.02;
	private static final double LEANING_FACTOR = 0.02;

	public ParticleFireCube(World world, double x, double y, double z, double centerX, double centerY, double centerZ) {
		super(world, x, y, z);
		this.func_70536_a(FLAME_TEXTURE_INDEX);
		this.field_70547_e = MAX_AGE;
		// Each horizontal speed is 2% of the offset to the center, so a flame spawned 0.5 east of
		// it drifts 0.01 west per tick while rising 0.02.
		this.field_70159_w = (centerX - x) * LEANING_FACTOR;
		this.field_70181_x = RISING_SPEED;
		this.field_70179_y = (centerZ - z) * LEANING_FACTOR;
	}

	@Override
	public void func_70071_h_() {
		// The old position is saved before the move, and the client test checks the new height
		// against it.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Age is compared before the increment, and the move below still runs on the tick the
		// particle is killed.
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_70106_y();
		}
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
	}
}
