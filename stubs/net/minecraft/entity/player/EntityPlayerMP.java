// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.entity.player;

import net.minecraft.item.ItemInWorldManager;
import net.minecraft.network.NetServerHandler;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public NetServerHandler field_71135_a;
	public ItemInWorldManager field_71134_c = new ItemInWorldManager();

	public EntityPlayerMP(World world) {
		super(world);
	}
}
