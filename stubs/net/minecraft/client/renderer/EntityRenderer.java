// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class EntityRenderer {
	private final Minecraft mc;

	public EntityRenderer(Minecraft mc) {
		this.mc = mc;
	}

	/** Finds what the view entity looks at; the game's own version is not rebuilt here */
	public void getMouseOver(float partialTick) {
		mc.field_71476_x = null;
	}
}
