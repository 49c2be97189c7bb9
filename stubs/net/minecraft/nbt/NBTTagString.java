// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
	public String field_74751_a;

	public NBTTagString(String name, String data) {
		super(name);
		this.field_74751_a = data;
	}

	@Override
	protected Object data() {
		return field_74751_a;
	}
}
