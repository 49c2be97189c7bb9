// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagShort extends NBTBase {
	public short field_74752_a;

	public NBTTagShort(String name, short data) {
		super(name);
		this.field_74752_a = data;
	}

	@Override
	protected Object data() {
		return field_74752_a;
	}
}
