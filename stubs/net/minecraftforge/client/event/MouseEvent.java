// Stand-in of Forge for building and testing Redux; not the real one.
package net.minecraftforge.client.event;

import net.minecraftforge.event.Event;

/**
 * Only the button and wheel are held here, while Forge's MouseEvent also carries position, deltas
 * and button state.
 */
public class MouseEvent extends Event {
	public final int button;
	public final int dwheel;

	public MouseEvent(int button, int dwheel) {
		this.button = button;
		this.dwheel = dwheel;
	}
}
