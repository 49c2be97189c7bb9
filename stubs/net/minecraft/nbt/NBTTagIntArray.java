// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagIntArray extends NBTBase {
	public int[] field_74749_a;

	public NBTTagIntArray(String name, int[] data) {
		super(name);
		this.field_74749_a = data;
	}

	@Override
	protected Object data() {
		return field_74749_a;
	}
}
