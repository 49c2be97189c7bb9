// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagEnd extends NBTBase {
	public NBTTagEnd() {
		super("");
	}

	@Override
	protected Object data() {
		return null;
	}
}
