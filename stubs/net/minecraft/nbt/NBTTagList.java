// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private List<NBTBase> tagList = new ArrayList<NBTBase>();

	public NBTTagList() {
		this("");
	}

	public NBTTagList(String name) {
		super(name);
	}

	public void func_74742_a(NBTBase tag) {
		tagList.add(tag);
	}

	public NBTBase func_74743_b(int index) {
		return tagList.get(index);
	}

	public int func_74745_c() {
		return tagList.size();
	}

	@Override
	protected Object data() {
		return tagList;
	}
}
