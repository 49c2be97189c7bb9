/*
 * Holds a hit on a clickable gui: the gui and three offsets that rotateTraceOffsets maps into the
 * plane.
 */
package evvotix.immersify.graphics.gui;

public class GuiTrace {
	public IClickableGui gui;
	public double xOffset, yOffset, zOffset;
	
	public GuiTrace(IClickableGui gui, double xOffset, double yOffset, double zOffset) {
		this.gui = gui;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.zOffset = zOffset;
	}
}
