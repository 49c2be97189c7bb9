// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Block {
	public static final Block[] field_71973_m = new Block[4096];

	public static final Block field_71981_t = new Block(1); // stone
	public static final Block field_71979_v = new Block(3); // dirt
	public static final Block field_71978_w = new Block(4); // cobblestone
	public static final Block field_71988_x = new Block(5); // planks
	public static final Block field_71939_E = new Block(12); // sand
	public static final Block field_71940_F = new Block(13); // gravel
	public static final Block field_71941_G = new Block(14); // gold ore
	public static final Block field_71949_H = new Block(15); // iron ore
	public static final Block field_71950_I = new Block(16); // coal ore
	public static final Block field_71951_J = new Block(17); // log
	public static final Block field_71946_M = new Block(20); // glass
	public static final Block field_71947_N = new Block(21); // lapis ore
	public static final Block field_72069_aq = new Block(50); // torch
	public static final Block field_72077_au = new Block(54); // chest
	public static final Block field_72073_aw = new Block(56); // diamond ore
	public static final Block field_72047_aN = new Block(73); // redstone ore
	public static final Block field_72038_aV = new Block(81); // cactus

	public final int field_71990_ca;

	public Block(int id) {
		this.field_71990_ca = id;
		field_71973_m[id] = this;
		Item.field_77698_e[id] = new ItemBlock(id - 256);
	}

	public int func_71857_b() {
		return 0;
	}
}
