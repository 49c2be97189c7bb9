// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, TextureMap> mapTextureObjects = new HashMap<ResourceLocation, TextureMap>();
	public ResourceLocation boundTexture;

	public TextureManager() {
		mapTextureObjects.put(TextureMap.field_110575_b, new TextureMap());
		mapTextureObjects.put(TextureMap.field_110576_c, new TextureMap());
	}

	/**
	 * Only records the location, whereas the game loads the texture when needed and binds it in
	 * OpenGL.
	 */
	public void func_110577_a(ResourceLocation location) {
		boundTexture = location;
	}

	public ResourceLocation func_130087_a(int spriteNumber) {
		return spriteNumber == 0 ? TextureMap.field_110575_b : TextureMap.field_110576_c;
	}

	public TextureMap func_110581_b(ResourceLocation location) {
		return mapTextureObjects.get(location);
	}
}
