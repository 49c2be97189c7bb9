// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.item;

public class ItemBlock extends Item {
	public ItemBlock(int id) {
		super(id);
	}

	@Override
	public int func_94901_k() {
		return 0;
	}
}
