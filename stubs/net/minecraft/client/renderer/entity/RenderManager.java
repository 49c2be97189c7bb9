// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class RenderManager {
	public static RenderManager field_78727_a = new RenderManager();
	public static double field_78725_b, field_78726_c, field_78723_d;

	public Map<Class<?>, Render> field_78729_o = new HashMap<Class<?>, Render>();
	public TextureManager field_78724_e = new TextureManager();
	public GameSettings field_78733_k = new GameSettings();
}
