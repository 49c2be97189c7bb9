// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.client;

import cpw.mods.fml.common.Loader;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetServerHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class Minecraft {
	private static Minecraft theMinecraft;

	public EntityPlayer field_71439_g;
	public World field_71441_e;
	public EntityLivingBase field_71451_h;
	public PlayerControllerMP field_71442_b = new PlayerControllerMP();
	public MovingObjectPosition field_71476_x;
	public EntityLivingBase field_96291_i;
	public EffectRenderer field_71452_i = new EffectRenderer();
	public FontRenderer field_71466_p = new FontRenderer();
	public EntityRenderer field_71460_t = new EntityRenderer(this);
	public RenderGlobal field_71438_f = new RenderGlobal(this);
	private NetClientHandler netHandler = new NetClientHandler();

	/**
	 * Gives null until startSession has run, whereas the game sets this instance itself while
	 * starting up.
	 */
	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public static long func_71386_F() {
		return System.currentTimeMillis();
	}

	public TextureManager func_110434_K() {
		return RenderManager.field_78727_a.field_78724_e;
	}

	public NetClientHandler func_71391_r() {
		return netHandler;
	}

	/**
	 * Loads the mods (once), then starts a single-player session: an integrated server with one world,
	 * a client world, and one player on both ends of the connection, with the same entity id.
	 */
	public static Minecraft startSession() throws Exception {
		Loader.loadMods();
		Minecraft mc = theMinecraft = new Minecraft();
		WorldServer serverWorld = new WorldServer();
		new MinecraftServer(serverWorld);
		mc.field_71441_e = new World(true);
		EntityPlayerMP serverPlayer = new EntityPlayerMP(serverWorld);
		serverPlayer.field_71135_a = new NetServerHandler(serverPlayer, mc.netHandler);
		serverWorld.func_72838_d(serverPlayer);
		mc.field_71439_g = new EntityPlayer(mc.field_71441_e);
		// The game learns this id from the server's login packet; here it is copied straight from
		// the server player.
		mc.field_71439_g.field_70157_k = serverPlayer.field_70157_k;
		mc.field_71441_e.func_72838_d(mc.field_71439_g);
		mc.field_71451_h = mc.field_71439_g;
		return mc;
	}
}
