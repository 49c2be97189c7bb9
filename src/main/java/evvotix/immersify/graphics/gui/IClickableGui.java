/*
 * Plane, by point and normal, plus bounds check and click handling.
 */
package evvotix.immersify.graphics.gui;

import net.minecraft.util.Vec3;

public interface IClickableGui {
	Vec3 getPointOnPlane();
	Vec3 getNormalVector();
	boolean isTraceWithinBounds(GuiTrace guiTrace);
	boolean consumeClick(GuiTrace guiTrace);
}
