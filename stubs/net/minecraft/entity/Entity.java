// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
	private static int nextEntityID;

	public int field_70157_k;
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public AxisAlignedBB field_70121_D;
	public Entity field_70154_o;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	private boolean sneaking;

	public Entity(World world) {
		this.field_70157_k = nextEntityID++;
		this.field_70170_p = world;
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	protected void func_70088_a() {
	}

	protected void func_70037_a(NBTTagCompound nbt) {
	}

	protected void func_70014_b(NBTTagCompound nbt) {
	}

	/**
	 * Reads only through the subclass hook, so position comes back only if the subclass stores it
	 * itself.
	 */
	public void func_70020_e(NBTTagCompound nbt) {
		func_70037_a(nbt);
	}

	/**
	 * Passes the compound straight to the subclass hook; the game's version also writes position,
	 * motion, rotation and other common tags.
	 */
	public void func_70109_d(NBTTagCompound nbt) {
		func_70014_b(nbt);
	}

	public void func_70071_h_() {
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float halfWidth = field_70130_N / 2;
		this.field_70121_D = AxisAlignedBB.func_72330_a(x - halfWidth, y, z - halfWidth, x + halfWidth, y + field_70131_O, z + halfWidth);
	}

	protected void func_70105_a(float width, float height) {
		this.field_70130_N = width;
		this.field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70106_y() {
		this.field_70128_L = true;
	}

	public boolean func_70067_L() {
		return false;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public boolean func_130002_c(EntityPlayer player) {
		return false;
	}

	public void func_70100_b_(EntityPlayer player) {
	}

	protected NBTTagList func_70087_a(double... values) {
		NBTTagList list = new NBTTagList();
		for (double value : values) {
			list.func_74742_a(new NBTTagDouble(null, value));
		}
		return list;
	}

	public float func_70047_e() {
		return 0.0F;
	}

	public boolean func_70093_af() {
		return sneaking;
	}

	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public float func_70111_Y() {
		return 0.1F;
	}

	public boolean canRiderInteract() {
		return false;
	}
}
