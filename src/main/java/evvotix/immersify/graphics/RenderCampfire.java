/*
 * Renders a campfire by drawing the same stick stack twice at the entity's render position,
 * passing 45 and then -45 after the coordinates and zero for the remaining three arguments; the
 * entity itself and the partial tick are not used.
 */
package evvotix.immersify.graphics;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Draws a campfire as its two sticks lying crossed where it stands.
 */
public class RenderCampfire extends RenderPlacedItem {

	private static final ItemStack STICK = new ItemStack(Item.field_77669_D);
	private static final float STICK_ROTATION = 45F;

	@Override
	public void func_76986_a(Entity entity, double par2, double par4, double par6, float p_76986_8_, float par9) {
		renderItemWithThickness(STICK, par2, par4, par6, STICK_ROTATION, 0, 0, 0);
		renderItemWithThickness(STICK, par2, par4, par6, -STICK_ROTATION, 0, 0, 0);
	}
}
