// Stand-in of Forge for building and testing Redux; not the real one.
package net.minecraftforge.event;

public class Event {
	private boolean isCanceled;

	public boolean isCanceled() {
		return isCanceled;
	}

	public void setCanceled(boolean cancel) {
		isCanceled = cancel;
	}
}
