/*
 * Single drawing hook for a gui, given the partial tick.
 */
package evvotix.immersify.graphics.gui;

public interface IRenderableGui {	
	void render(float partialTick);
}
