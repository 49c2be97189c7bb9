// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagShort;
import net.minecraft.util.Icon;

public final class ItemStack {
	public int field_77994_a;
	public int field_77993_c;
	public NBTTagCompound field_77990_d;
	private int itemDamage;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int size) {
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage) {
		this(block.field_71990_ca, size, damage);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this(item.field_77779_bT, size, damage);
	}

	public ItemStack(int id, int size, int damage) {
		this.field_77993_c = id;
		this.field_77994_a = size;
		this.itemDamage = damage;
	}

	public Item func_77973_b() {
		return Item.field_77698_e[field_77993_c];
	}

	public int func_77960_j() {
		return itemDamage;
	}

	public void func_77964_b(int damage) {
		itemDamage = damage;
	}

	public boolean func_77984_f() {
		return func_77973_b().func_77612_l() > 0 && !func_77973_b().func_77614_k();
	}

	/** Wears a damageable item; past its maximum damage one of the stack breaks */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		// The entity is ignored. Unlike the game, a creative player's item still wears, and the
		// Unbreaking enchantment never spares a point.
		if (func_77984_f()) {
			itemDamage += amount;
			if (itemDamage > func_77973_b().func_77612_l()) {
				field_77994_a = Math.max(field_77994_a - 1, 0);
				itemDamage = 0;
			}
		}
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(field_77993_c, field_77994_a, itemDamage);
		if (field_77990_d != null) {
			copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		}
		return copy;
	}

	/** Splits off a stack of the given size, with this one's tag */
	public ItemStack func_77979_a(int size) {
		ItemStack split = func_77946_l();
		split.field_77994_a = size;
		field_77994_a -= size;
		return split;
	}

	public int func_77976_d() {
		return func_77973_b().func_77639_j();
	}

	public static ItemStack func_77944_b(ItemStack stack) {
		return stack == null ? null : stack.func_77946_l();
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74782_a("id", new NBTTagShort("id", (short) field_77993_c));
		nbt.func_74782_a("Count", new NBTTagByte("Count", (byte) field_77994_a));
		nbt.func_74782_a("Damage", new NBTTagShort("Damage", (short) itemDamage));
		if (field_77990_d != null) {
			nbt.func_74782_a("tag", field_77990_d);
		}
		return nbt;
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt) {
		ItemStack stack = new ItemStack(nbt.func_74765_d("id"), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		if (nbt.func_74764_b("tag")) {
			stack.field_77990_d = nbt.func_74775_l("tag");
		}
		return stack.func_77973_b() == null ? null : stack;
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public boolean func_77969_a(ItemStack other) {
		return field_77993_c == other.field_77993_c && itemDamage == other.itemDamage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
	}

	public int func_94608_d() {
		return func_77973_b().func_94901_k();
	}

	public Icon func_77954_c() {
		return func_77973_b().getIcon(this, 0);
	}

	public boolean func_77962_s() {
		return field_77990_d != null && field_77990_d.func_74764_b("ench");
	}

	/**
	 * This asks only whether the stack is enchanted. Forge asks the item instead, so an item's own
	 * glint rule is not consulted here.
	 */
	public boolean hasEffect(int renderPass) {
		return func_77962_s();
	}
}
