// Stand-in of Forge for building and testing Redux; not the real one.
package net.minecraftforge.event;

public interface IEventListener {
	void invoke(Event event);
}
