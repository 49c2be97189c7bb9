// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.util.Vec3;

public class RenderGlobal {
	public RenderGlobal(Minecraft mc) {
	}

	public void renderEntities(Vec3 position, ICamera camera, float partialTick) {
	}
}
