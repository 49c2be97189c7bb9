// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.entity;

import cpw.mods.fml.common.network.EntitySpawnPacket;
import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.WorldServer;

/**
 * Sends to every player of its world; a registered mod entity's spawn goes to them too.
 */
public class EntityTracker {
	private final WorldServer world;

	public EntityTracker(WorldServer world) {
		this.world = world;
	}

	public void func_72786_a(Entity entity) {
		EntityRegistry.EntityRegistration registration = EntityRegistry.lookupModSpawn(entity.getClass());
		if (registration != null) {
			func_72784_a(entity, new EntitySpawnPacket(entity, registration.modEntityId));
		}
	}

	public void func_72784_a(Entity entity, Packet packet) {
		for (EntityPlayer player : world.field_73010_i) {
			((EntityPlayerMP) player).field_71135_a.func_72567_b(packet);
		}
	}
}
