// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagByteArray extends NBTBase {
	public byte[] field_74754_a;

	public NBTTagByteArray(String name, byte[] data) {
		super(name);
		this.field_74754_a = data;
	}

	@Override
	protected Object data() {
		return field_74754_a;
	}
}
