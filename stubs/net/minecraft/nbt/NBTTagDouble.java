// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase {
	public double field_74755_a;

	public NBTTagDouble(String name, double data) {
		super(name);
		this.field_74755_a = data;
	}

	@Override
	protected Object data() {
		return field_74755_a;
	}
}
