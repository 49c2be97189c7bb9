// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.entity;

import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public float field_70759_as;

	public EntityLivingBase(World world) {
		super(world);
	}

	/**
	 * The partial tick is ignored here and in the look vector below. The game interpolates both
	 * from the last tick unless the partial tick is 1.
	 */
	public Vec3 func_70666_h(float partialTick) {
		return Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
	}

	public Vec3 func_70676_i(float partialTick) {
		float yaw = -field_70177_z * 0.017453292F - (float) Math.PI;
		float pitch = -field_70125_A * 0.017453292F;
		float horizontal = -MathHelper.func_76134_b(pitch);
		return Vec3.func_72443_a(MathHelper.func_76126_a(yaw) * horizontal, MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * horizontal);
	}

	public MovingObjectPosition func_70614_a(double reach, float partialTick) {
		Vec3 eye = func_70666_h(partialTick);
		Vec3 look = func_70676_i(partialTick);
		return field_70170_p.func_72831_a(eye, eye.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach), false, true);
	}
}
