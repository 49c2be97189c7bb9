// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase {
	public float field_74750_a;

	public NBTTagFloat(String name, float data) {
		super(name);
		this.field_74750_a = data;
	}

	@Override
	protected Object data() {
		return field_74750_a;
	}
}
