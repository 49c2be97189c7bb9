// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.item;

public class ItemArmor extends Item {
	public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType) {
		super(id);
		field_77777_bU = 1;
	}
}
