// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A player; on the client its position is at eye height, as in the game.
 */
public class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer();

	public EntityPlayer(World world) {
		super(world);
	}

	public ItemStack func_71045_bC() {
		return field_71071_by.field_70462_a[field_71071_by.field_70461_c];
	}

	@Override
	public float func_70047_e() {
		return getDefaultEyeHeight();
	}

	public float getDefaultEyeHeight() {
		return 1.62F;
	}
}
