/*
 * Anchors drawing at a fixed world center and turns it toward the observer
 * Minecraft.func_71410_x().field_71451_h about the vertical axis, the tilt axis, or both, as the
 * two flags choose. The rotation getters recompute their angles from the observer's position on
 * every call, so drawing, the plane normal and trace rotation all follow the observer.
 * getPointOnPlane and getNormalVector give the plane for click traces, and rotateTraceOffsets maps
 * a trace into the sideways and vertical distances that subclasses test in isTraceWithinBounds and
 * consumeClick.
 */
package evvotix.immersify.graphics.gui;

import evvotix.immersify.graphics.GraphicsHelper;
import evvotix.immersify.util.MathHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

public abstract class SelfOrientingGui implements IClickableGui, IRenderableGui {
	protected boolean horizontallyOrienting, verticallyOrienting;
	protected double centerX, centerY, centerZ;
	
	protected SelfOrientingGui(boolean horizontallyOrienting, boolean verticallyOrienting,
			double centerX, double centerY, double centerZ) {
		this.horizontallyOrienting = horizontallyOrienting;
		this.verticallyOrienting = verticallyOrienting;
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
	}
	
	protected void renderTextureInWorld(ResourceLocation textureLocation, Icon texture, boolean transparency,
			float width, float height) {
		GraphicsHelper.renderTextureInWorld(textureLocation, texture, transparency, centerX, centerY, centerZ,
				getHorizontalRotation(), getVerticalRotation(), width, height);
	}
	
	protected void renderTextureInWorld(ResourceLocation textureLocation, Icon texture, boolean transparency,
			float width, float height, float xOffset, float yOffset) {
		// Shift the center sideways along the plane facing the observer
		double xRotation = getHorizontalRotation() + Math.PI / 4;
		
		// With θ the horizontal rotation, the shift is 0.7·√2·xOffset ≈ 0.99·xOffset along (cos θ,
		// -sin θ), sideways to the observer direction (sin θ, cos θ); at θ = 0 an xOffset of 1
		// moves about 0.99 along x.
		GraphicsHelper.renderTextureInWorld(textureLocation, texture, transparency, 
				centerX + (xOffset * MathHelper.cos(xRotation) + xOffset * MathHelper.sin(xRotation)) * 0.7, 
				centerY, 
				centerZ + (xOffset * MathHelper.cos(xRotation) - xOffset * MathHelper.sin(xRotation)) * 0.7,
				getHorizontalRotation(), getVerticalRotation(), width, height);
	}
	
	protected void renderItemInWorld(ItemStack is, float size, int age, float partialTick) {
		GraphicsHelper.renderItemInWorld(is, size, age, centerX, centerY, centerZ, partialTick, 
				getHorizontalRotation(), getVerticalRotation());
	}
	
	protected void renderItemInWorld(ItemStack is, float size, int age, float partialTick, float xOffset, float yOffset) {
		double xRotation = getHorizontalRotation() + Math.PI / 4;
		double yRotation = getVerticalRotation();
		
		// Same sideways shift as the texture overload, so an item lands on the frame drawn with
		// the same xOffset.
		GraphicsHelper.renderItemInWorld(is, size, age,
				centerX + (xOffset * MathHelper.cos(xRotation) + xOffset * MathHelper.sin(xRotation)) * 0.7, 
				centerY, 
				centerZ + (xOffset * MathHelper.cos(xRotation) - xOffset * MathHelper.sin(xRotation)) * 0.7,
				partialTick, getHorizontalRotation(), yRotation);
	}
	
	protected void renderStringInWorld(String string, int color, int xOffset, int yOffset, float zOffset,
			float size) {
		// The offsets go to GraphicsHelper unchanged instead of through the sideways shift.
		GraphicsHelper.renderStringInWorld(string, color, centerX, centerY, centerZ, 
				size, getHorizontalRotation(), getVerticalRotation(), xOffset, yOffset, zOffset);
	}
	
	@Override
	public Vec3 getPointOnPlane() {
		return Vec3.func_72443_a(centerX, centerY, centerZ);
	}

	@Override
	public Vec3 getNormalVector() {
		Entity observer = Minecraft.func_71410_x().field_71451_h;
		double x, z, y;
		
		if (horizontallyOrienting) {
			// Points from the center to the observer, so the plane faces them.
			x = observer.field_70165_t - centerX;
			z = observer.field_70161_v - centerZ;
		} else {
			// Unturned it faces along z as it is drawn; the horizontal distance keeps any vertical tilt
			x = 0;
			z = Math.sqrt(Math.pow(observer.field_70161_v - centerZ, 2) + Math.pow(observer.field_70165_t - centerX, 2));
		}
		
		if (verticallyOrienting) {
			y = observer.field_70163_u - centerY;
		} else {
			y = 0;
		}
		
		// The vector is not normalized: an observer 3 along x and 4 along z, level with the
		// center, gives (3, 0, 4).
		return Vec3.func_72443_a(x, y, z);
	}
	
	protected double getHorizontalRotation() {
		if (horizontallyOrienting) {
			Entity observer = Minecraft.func_71410_x().field_71451_h;
			
			// atan2(dx, dz) is 0 with the observer straight along +z and π/2 straight along +x.
			return Math.atan2(observer.field_70165_t - centerX, observer.field_70161_v - centerZ);
					
		} else {
			return 0;
		}
	}
	
	protected double getVerticalRotation() {
		if (verticallyOrienting) {
			Entity observer = Minecraft.func_71410_x().field_71451_h;
			
			// A level observer gives atan2(d, 0) + π/2 = π; one straight above gives 0 + π/2.
			return Math.atan2(Math.sqrt(Math.pow(observer.field_70161_v - centerZ, 2) + 
					Math.pow(observer.field_70165_t - centerX, 2)), observer.field_70163_u - centerY) + Math.PI / 2;
		} else {
			return 0;
		}
	}
	
	protected GuiTrace rotateTraceOffsets(GuiTrace guiTrace) {
		float radiansX = (float)getHorizontalRotation();
		
		// Projects the hit onto the same sideways axis (cos θ, -sin θ) used for drawing.
		double horizontalOffset = horizontallyOrienting ? 
				guiTrace.xOffset * MathHelper.cos(radiansX) - guiTrace.zOffset * MathHelper.sin(radiansX) :
				guiTrace.xOffset;
		double verticalOffset = verticallyOrienting ? 
				-guiTrace.yOffset / MathHelper.cos(getVerticalRotation()) :
					guiTrace.yOffset;
		
		return new GuiTrace(guiTrace.gui, horizontalOffset, verticalOffset, 0);
	}
}
