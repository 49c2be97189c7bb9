// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.item;

public class ItemTool extends Item {
	public ItemTool(int id, int maxDamage) {
		super(id);
		func_77656_e(maxDamage);
		field_77777_bU = 1;
	}
}
