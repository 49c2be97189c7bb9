// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * A named tag kept in memory; as bytes it travels through Java serialization.
 */
public abstract class NBTBase implements Serializable {
	private String name;

	public NBTBase(String name) {
		this.name = name;
	}

	public String func_74740_e() {
		return name == null ? "" : name;
	}

	public NBTBase func_82580_o(String name) {
		this.name = name;
		return this;
	}

	/** The tag's value, which equality compares */
	protected abstract Object data();

	/**
	 * Real NBT code writes a type id and name before each payload in the game's binary format. It
	 * can neither read nor write these bytes.
	 */
	public static byte[] toBytes(NBTBase tag) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(tag);
		out.close();
		return bytes.toByteArray();
	}

	public static NBTBase fromBytes(byte[] bytes) throws IOException {
		try {
			return (NBTBase) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	public NBTBase func_74737_b() {
		try {
			return fromBytes(toBytes(this));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && func_74740_e().equals(((NBTBase) o).func_74740_e()) && Objects.deepEquals(data(), ((NBTBase) o).data());
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(new Object[] {func_74740_e(), data()});
	}
}
