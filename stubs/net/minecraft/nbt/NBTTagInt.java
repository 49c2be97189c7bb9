// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase {
	public int field_74748_a;

	public NBTTagInt(String name, int data) {
		super(name);
		this.field_74748_a = data;
	}

	@Override
	protected Object data() {
		return field_74748_a;
	}
}
