// Stand-in of Forge/FML for building and testing Redux; not the real one.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class EntityRegistry {
	public static final List<EntityRegistration> registrations = new ArrayList<EntityRegistration>();

	/**
	 * The mod, tracking range, update frequency and velocity flag are all ignored. Ids are not
	 * kept per mod, unlike real FML, which looks spawns up by mod and id.
	 */
	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		registrations.add(new EntityRegistration(entityClass, entityName, id));
	}

	public static EntityRegistration lookupModSpawn(Class<? extends Entity> entityClass) {
		for (EntityRegistration registration : registrations) {
			if (registration.entityClass == entityClass) {
				return registration;
			}
		}
		return null;
	}

	public static EntityRegistration lookupModSpawn(int modEntityId) {
		for (EntityRegistration registration : registrations) {
			if (registration.modEntityId == modEntityId) {
				return registration;
			}
		}
		return null;
	}

	public static class EntityRegistration {
		public final Class<? extends Entity> entityClass;
		public final String entityName;
		public final int modEntityId;

		EntityRegistration(Class<? extends Entity> entityClass, String entityName, int modEntityId) {
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.modEntityId = modEntityId;
		}
	}
}
