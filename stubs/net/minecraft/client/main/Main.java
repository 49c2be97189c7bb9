// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.client.main;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.MinecraftForge;

/**
 * Starts one single-player session, runs one frame, prints what the mods registered and which game methods were patched, and exits.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		Minecraft mc = Minecraft.startSession();
		// These two calls are all that stands for a frame, whereas the game's own main opens a
		// window and runs its loop until closed.
		mc.field_71460_t.getMouseOver(1.0F);
		mc.field_71438_f.renderEntities(Vec3.func_72443_a(0, 0, 0), null, 1.0F);
		for (Map.Entry<String, Item> item : GameRegistry.items.entrySet()) {
			System.out.println("item " + item.getKey() + " (" + item.getValue().field_77779_bT + ")");
		}
		for (EntityRegistry.EntityRegistration entity : EntityRegistry.registrations) {
			System.out.println("entity " + entity.entityName + " (" + entity.modEntityId + ") drawn by "
					+ RenderManager.field_78727_a.field_78729_o.get(entity.entityClass).getClass().getSimpleName());
		}
		for (Object[] listener : MinecraftForge.EVENT_BUS.listeners) {
			System.out.println("event listener " + listener[0].getClass().getName() + "." + ((Method) listener[1]).getName());
		}
		Field packetNames = Class.forName("evvotix.immersify.api.CustomPacket").getDeclaredField("NAME_TO_ID");
		packetNames.setAccessible(true);
		System.out.println("packets " + ((Map<?, ?>) packetNames.get(null)).keySet());
		System.out.println("patched " + (Launch.classLoader == null ? "nothing" : Launch.classLoader.patchedMethods));
	}
}
