// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

	public NBTTagCompound() {
		this("");
	}

	public NBTTagCompound(String name) {
		super(name);
	}

	public Collection<NBTBase> func_74758_c() {
		return tagMap.values();
	}

	public void func_74782_a(String key, NBTBase tag) {
		tagMap.put(key, tag.func_82580_o(key));
	}

	public void func_74766_a(String key, NBTTagCompound tag) {
		func_74782_a(key, tag);
	}

	public void func_74776_a(String key, float value) {
		func_74782_a(key, new NBTTagFloat(key, value));
	}

	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	/**
	 * A key holding a tag of another type gives the default here, just as a missing key does. In
	 * this and the getters below, the game instead throws a crash report for the wrong type.
	 */
	public byte func_74771_c(String key) {
		return tagMap.get(key) instanceof NBTTagByte ? ((NBTTagByte) tagMap.get(key)).field_74756_a : 0;
	}

	public short func_74765_d(String key) {
		return tagMap.get(key) instanceof NBTTagShort ? ((NBTTagShort) tagMap.get(key)).field_74752_a : 0;
	}

	public float func_74760_g(String key) {
		return tagMap.get(key) instanceof NBTTagFloat ? ((NBTTagFloat) tagMap.get(key)).field_74750_a : 0;
	}

	public NBTTagCompound func_74775_l(String key) {
		return tagMap.get(key) instanceof NBTTagCompound ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(key);
	}

	public NBTTagList func_74761_m(String key) {
		return tagMap.get(key) instanceof NBTTagList ? (NBTTagList) tagMap.get(key) : new NBTTagList(key);
	}

	@Override
	protected Object data() {
		return tagMap;
	}
}
