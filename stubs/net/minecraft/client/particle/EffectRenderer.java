// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
	public final List<EntityFX> field_78876_b = new ArrayList<EntityFX>();

	public void func_78873_a(EntityFX effect) {
		field_78876_b.add(effect);
	}
}
