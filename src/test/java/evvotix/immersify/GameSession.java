package evvotix.immersify;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetServerHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Before;

/**
 * Starts a single-player session the way the game does, with Redux loaded, before each test.
 */
public abstract class GameSession {
	protected Minecraft mc;
	protected WorldServer serverWorld;
	protected EntityPlayerMP serverPlayer;
	protected EntityPlayer player;

	@Before
	public void startSession() throws Exception {
		mc = Minecraft.startSession();
		serverWorld = MinecraftServer.func_71276_C().field_71305_c[0];
		serverPlayer = (EntityPlayerMP) serverWorld.field_73010_i.get(0);
		player = mc.field_71439_g;
		// Redux.INSTANCE outlives each test in the same JVM. Without clearing, GUIs and traces
		// from an earlier test would leak into the next.
		Redux.INSTANCE.renderableGuis.clear();
		Redux.INSTANCE.clickableGuis.clear();
		Redux.INSTANCE.guiTrace = null;
	}

	/** Network ticks on both ends until the packets in flight and their answers have arrived */
	protected void networkTick() {
		// Each round lets the server read and then the client. A request and its reply take more
		// than one round, and longer exchanges may need more than three.
		for (int i = 0; i < 3; i++) {
			serverPlayer.field_71135_a.func_72570_d();
			mc.func_71391_r().func_72551_d();
		}
	}

	/** Both ends of the player hold the stack (or nothing) */
	protected void hold(ItemStack stack) {
		// The server slot receives the stack object itself, so tests can check its count later
		// through serverPlayer.
		serverPlayer.field_71071_by.field_70462_a[0] = stack;
		player.field_71071_by.field_70462_a[0] = ItemStack.func_77944_b(stack);
	}

	protected void sneak(boolean sneaking) {
		serverPlayer.func_70095_a(sneaking);
		player.func_70095_a(sneaking);
	}

	/** Both ends of the player stand with their feet at x, y, z and look along yaw and pitch */
	protected void stand(double x, double y, double z, float yaw, float pitch) {
		serverPlayer.func_70107_b(x, y, z);
		// The client player's position is at eye level and the server's is at the feet. Standing
		// at y 1 puts the client at 1 plus the eye height.
		player.func_70107_b(x, y + player.getDefaultEyeHeight(), z);
		for (EntityPlayer end : new EntityPlayer[] {serverPlayer, player}) {
			// Both yaw fields get the same value, so neither end is left facing another way.
			end.field_70177_z = end.field_70759_as = yaw;
			end.field_70125_A = pitch;
		}
	}

	/** A second player on the server, standing and looking as the first does, holding the stack */
	protected EntityPlayerMP otherPlayer(ItemStack held) {
		EntityPlayerMP other = new EntityPlayerMP(serverWorld);
		other.func_70107_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v);
		other.field_70177_z = other.field_70759_as = serverPlayer.field_70177_z;
		other.field_70125_A = serverPlayer.field_70125_A;
		other.field_71071_by.field_70462_a[0] = held;
		other.field_71135_a = new NetServerHandler(other, new NetClientHandler());
		serverWorld.func_72838_d(other);
		return other;
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Entity> List<T> entities(World world, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Entity entity : world.field_72996_f) {
			// Entities with field_70128_L set are left out. This is the same flag the tests check
			// after a pile or fire is used up.
			if (type.isInstance(entity) && !entity.field_70128_L) {
				found.add((T) entity);
			}
		}
		return found;
	}
}
