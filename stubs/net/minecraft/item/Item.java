// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.item;

import net.minecraft.util.Icon;

/**
 * An item; its id is 256 + the constructor's argument, as in the game.
 */
public class Item {
	public static final Item[] field_77698_e = new Item[32000];

	public static final Item field_77705_m = new Item(7).func_77627_a(true); // coal
	public static final Item field_77702_n = new Item(8); // diamond
	public static final Item field_77703_o = new Item(9); // iron ingot
	public static final Item field_77717_p = new Item(10); // gold ingot
	public static final Item field_77710_w = new ItemTool(17, 131); // stone shovel
	public static final Item field_77720_x = new ItemTool(18, 131); // stone pickaxe
	public static final Item field_77719_y = new ItemTool(19, 131); // stone axe
	public static final Item field_77669_D = new Item(24); // stick
	public static final Item field_77690_S = new Item(39); // seeds
	public static final Item field_77804_ap = new Item(62); // flint
	public static final Item field_77784_aq = new Item(63); // raw pork
	public static final Item field_77782_ar = new Item(64); // cooked pork
	public static final Item field_77767_aC = new Item(75); // redstone
	public static final Item field_77772_aH = new Item(80); // brick
	public static final Item field_77757_aI = new Item(81); // clay
	public static final Item field_77754_aU = new Item(93); // raw fish
	public static final Item field_77753_aV = new Item(94); // cooked fish
	public static final Item field_77756_aW = new Item(95).func_77627_a(true); // dye
	public static final Item field_77741_bi = new Item(107); // raw beef
	public static final Item field_77734_bj = new Item(108); // cooked beef
	public static final Item field_77735_bk = new Item(109); // raw chicken
	public static final Item field_77736_bl = new Item(110); // cooked chicken

	public final int field_77779_bT;
	public Icon field_77791_bV;
	protected int field_77777_bU = 64;
	private int maxDamage;
	private boolean hasSubtypes;

	public Item(int id) {
		this.field_77779_bT = 256 + id;
		// A repeated id silently replaces the earlier item, where the game prints a conflict
		// warning first.
		field_77698_e[field_77779_bT] = this;
	}

	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	public int func_77612_l() {
		return maxDamage;
	}

	public int func_77639_j() {
		return field_77777_bU;
	}

	public Item func_77627_a(boolean hasSubtypes) {
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	public boolean func_77614_k() {
		return hasSubtypes;
	}

	public int func_94901_k() {
		return 1;
	}

	public boolean func_77623_v() {
		return false;
	}

	public int getRenderPasses(int metadata) {
		return func_77623_v() ? 2 : 1;
	}

	public int func_82790_a(ItemStack stack, int renderPass) {
		return 0xffffff;
	}

	public Icon getIcon(ItemStack stack, int renderPass) {
		return field_77791_bV;
	}
}
