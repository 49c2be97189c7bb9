// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	private final Entity source;

	private DamageSource(Entity source) {
		this.source = source;
	}

	/**
	 * No damage type is named here, unlike the game's "player" entity damage source.
	 */
	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource(player);
	}

	public Entity func_76346_g() {
		return source;
	}
}
