// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;

public class WorldServer extends World {
	private final EntityTracker entityTracker = new EntityTracker(this);

	public WorldServer() {
		super(false);
	}

	public EntityTracker func_73039_n() {
		return entityTracker;
	}

	/**
	 * This always reports success, while the game's spawn returns false when the entity's chunk is
	 * not loaded.
	 */
	@Override
	public boolean func_72838_d(Entity entity) {
		super.func_72838_d(entity);
		entityTracker.func_72786_a(entity);
		return true;
	}
}
