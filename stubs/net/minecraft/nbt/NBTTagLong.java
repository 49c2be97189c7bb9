// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase {
	public long field_74753_a;

	public NBTTagLong(String name, long data) {
		super(name);
		this.field_74753_a = data;
	}

	@Override
	protected Object data() {
		return field_74753_a;
	}
}
