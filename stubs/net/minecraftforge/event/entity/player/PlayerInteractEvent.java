// Stand-in of Forge for building and testing Redux; not the real one.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.Event;

/**
 * This extends Event directly and lacks the useBlock and useItem results that Forge's event
 * carries.
 */
public class PlayerInteractEvent extends Event {
	public enum Action {
		RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
	}

	public final EntityPlayer entityPlayer;
	public final Action action;
	public final int x, y, z, face;

	public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z, int face) {
		this.entityPlayer = player;
		this.action = action;
		this.x = x;
		this.y = y;
		this.z = z;
		this.face = face;
	}
}
