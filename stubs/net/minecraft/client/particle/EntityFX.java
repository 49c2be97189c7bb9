// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
	protected int field_70546_d;
	protected int field_70547_e;
	protected int field_94054_b, field_94055_c;

	public EntityFX(World world, double x, double y, double z) {
		super(world);
		func_70105_a(0.2F, 0.2F);
		func_70107_b(x, y, z);
	}

	/** Picks the particle's picture on the particle sheet, 16 to a row */
	public void func_70536_a(int index) {
		this.field_94054_b = index % 16;
		this.field_94055_c = index / 16;
	}
}
