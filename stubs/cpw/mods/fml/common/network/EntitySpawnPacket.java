// Stand-in of Forge/FML for building and testing Redux; not the real one.
package cpw.mods.fml.common.network;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

/**
 * Makes a registered mod entity spawned on the server appear in the client's world,
 * with the same entity id and its additional spawn data.
 */
public class EntitySpawnPacket extends Packet {
	/**
	 * Only the ids, position and extra spawn data travel here; FML's own spawn packet also sends
	 * the entity's rotation and goes inside a custom payload packet.
	 */
	private int modEntityId;
	private int entityId;
	private double x, y, z;
	private byte[] spawnData = new byte[0];

	public EntitySpawnPacket() {
	}

	public EntitySpawnPacket(Entity entity, int modEntityId) {
		this.modEntityId = modEntityId;
		this.entityId = entity.field_70157_k;
		this.x = entity.field_70165_t;
		this.y = entity.field_70163_u;
		this.z = entity.field_70161_v;
		if (entity instanceof IEntityAdditionalSpawnData) {
			ByteArrayDataOutput data = ByteStreams.newDataOutput();
			((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
			spawnData = data.toByteArray();
		}
	}

	@Override
	public void func_73267_a(DataInput in) throws IOException {
		modEntityId = in.readInt();
		entityId = in.readInt();
		x = in.readDouble();
		y = in.readDouble();
		z = in.readDouble();
		spawnData = new byte[in.readInt()];
		in.readFully(spawnData);
	}

	@Override
	public void func_73273_a(DataOutput out) throws IOException {
		out.writeInt(modEntityId);
		out.writeInt(entityId);
		out.writeDouble(x);
		out.writeDouble(y);
		out.writeDouble(z);
		out.writeInt(spawnData.length);
		out.write(spawnData);
	}

	@Override
	public void func_73279_a(NetHandler handler) {
		World world = handler.getPlayer().field_70170_p;
		Entity entity;
		try {
			entity = EntityRegistry.lookupModSpawn(modEntityId).entityClass.getConstructor(World.class).newInstance(world);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		entity.field_70157_k = entityId;
		entity.func_70107_b(x, y, z);
		if (entity instanceof IEntityAdditionalSpawnData) {
			((IEntityAdditionalSpawnData) entity).readSpawnData(ByteStreams.newDataInput(spawnData));
		}
		world.func_72838_d(entity);
	}

	@Override
	public int func_73284_a() {
		return 40 + spawnData.length;
	}
}
