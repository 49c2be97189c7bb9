// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase {
	public byte field_74756_a;

	public NBTTagByte(String name, byte data) {
		super(name);
		this.field_74756_a = data;
	}

	@Override
	protected Object data() {
		return field_74756_a;
	}
}
