// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.util.Vec3Pool;

/**
 * Blocks and tile entities by position, and the entities in the world; every block is a full cube.
 */
public class World {
	private static final double RAY_STEP = 0.01D;

	public final boolean field_72995_K;
	public List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public List<Entity> field_72996_f = new ArrayList<Entity>();
	private final Map<List<Integer>, Integer> blockIds = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();
	private final Vec3Pool vec3Pool = new Vec3Pool();
	private long totalTime;

	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public int func_72798_a(int x, int y, int z) {
		Integer id = blockIds.get(Arrays.asList(x, y, z));
		return id == null ? 0 : id;
	}

	/**
	 * This always succeeds and has no side effects. The game returns false outside heights 0 to
	 * 255 or when nothing changes, and it notifies neighbouring blocks.
	 */
	public boolean func_94575_c(int x, int y, int z, int id) {
		blockIds.put(Arrays.asList(x, y, z), id);
		return true;
	}

	public TileEntity func_72796_p(int x, int y, int z) {
		return tileEntities.get(Arrays.asList(x, y, z));
	}

	public void func_72837_a(int x, int y, int z, TileEntity tileEntity) {
		tileEntity.field_70331_k = this;
		tileEntity.field_70329_l = x;
		tileEntity.field_70330_m = y;
		tileEntity.field_70327_n = z;
		tileEntities.put(Arrays.asList(x, y, z), tileEntity);
	}

	public boolean func_72838_d(Entity entity) {
		field_72996_f.add(entity);
		if (entity instanceof EntityPlayer) {
			field_73010_i.add((EntityPlayer) entity);
		}
		return true;
	}

	public Entity func_73045_a(int id) {
		for (Entity entity : field_72996_f) {
			if (entity.field_70157_k == id) {
				return entity;
			}
		}
		return null;
	}

	public List<Entity> func_72839_b(Entity excluded, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : field_72996_f) {
			if (entity != excluded && entity.field_70121_D.func_72326_a(box)) {
				found.add(entity);
			}
		}
		return found;
	}

	public Vec3Pool func_82732_R() {
		return vec3Pool;
	}

	public long func_72820_D() {
		return totalTime;
	}

	/** The first block that is not air on the segment from-to, with its side and hit point, or null */
	public MovingObjectPosition func_72831_a(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox) {
		double length = from.func_72438_d(to);
		// This samples the segment every 0.01 blocks and ignores both flags. The game steps from
		// block boundary to block boundary, up to 200 blocks, and tests each block's own bounds.
		for (double distance = 0; distance <= length; distance += RAY_STEP) {
			double t = distance / length;
			int x = (int) Math.floor(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t);
			int y = (int) Math.floor(from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t);
			int z = (int) Math.floor(from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t);
			if (func_72798_a(x, y, z) != 0) {
				MovingObjectPosition hit = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1).func_72327_a(from, to);
				if (hit != null) {
					return new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
				}
			}
		}
		return null;
	}

	/** One tick: every entity updates, players touch the entities near them, the dead leave */
	public void func_72835_b() {
		// Block ticks, weather and lighting are left out, and entities update here. The game
		// updates entities in a separate call.
		totalTime++;
		for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
			entity.func_70071_h_();
			if (entity instanceof EntityPlayer) {
				for (Entity touched : func_72839_b(entity, entity.field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D))) {
					touched.func_70100_b_((EntityPlayer) entity);
				}
			}
		}
		for (Iterator<Entity> entities = field_72996_f.iterator(); entities.hasNext();) {
			Entity entity = entities.next();
			if (entity.field_70128_L) {
				entities.remove();
				field_73010_i.remove(entity);
			}
		}
	}
}
