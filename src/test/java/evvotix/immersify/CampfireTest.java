/*
 * Places a campfire in the server world with the player standing in it, then ticks the world to
 * check cooking, decaying progress, putting the fire out and the client's flame particles.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import evvotix.immersify.entity.EntityCampfire;
import evvotix.immersify.graphics.ParticleFireCube;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Test;

public class CampfireTest extends GameSession {
	private EntityCampfire campfire;

	@Before
	public void lightACampfire() {
		// The campfire and the player's feet share one spot, so every test starts with the player
		// inside the fire.
		campfire = new EntityCampfire(serverWorld, 0.5, 1, 0.5);
		serverWorld.func_72838_d(campfire);
		stand(0.5, 1, 0.5, 0, 0);
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			serverWorld.func_72835_b();
		}
	}

	/**
	 * Sums the counts of every stack in the server player's main inventory that has the cooked
	 * item's id, so several partial stacks still add up.
	 */
	private int cooked() {
		int count = 0;
		for (ItemStack stack : serverPlayer.field_71071_by.field_70462_a) {
			if (stack != null && stack.field_77993_c == Item.field_77782_ar.field_77779_bT) {
				count += stack.field_77994_a;
			}
		}
		return count;
	}

	@Test
	public void aPlayerStandingInTheFireWithRawPorkGetsCookedPork() {
		hold(new ItemStack(Item.field_77784_aq));
		// Cooking needs exactly 100 ticks: 99 give nothing and the hundredth gives one cooked
		// item.
		ticks(99);
		assertEquals(0, cooked());
		ticks(1);
		assertEquals(1, cooked());
		// The held slot now holds the cooked item in place of the raw one.
		assertEquals("the raw pork was used up", Item.field_77782_ar.field_77779_bT, serverPlayer.func_71045_bC().field_77993_c);
	}

	@Test
	public void walkingAwayLetsTheProgressDecay() {
		hold(new ItemStack(Item.field_77784_aq));
		ticks(50);
		// 50 ticks in the fire plus 60 after returning would reach 100, so the count stays 0 only
		// if progress was lost during the 30 ticks spent ten blocks away.
		stand(10.5, 1, 10.5, 0, 0);
		ticks(30);
		stand(0.5, 1, 0.5, 0, 0);
		ticks(60);
		assertEquals(0, cooked());
	}

	@Test
	public void hittingTheCampfirePutsItOut() {
		campfire.func_70097_a(DamageSource.func_76365_a(serverPlayer), 1);
		assertTrue(campfire.field_70128_L);
	}

	@Test
	public void onTheClientEveryEighthTickSendsUpAFlamePerHelix() {
		// Syncs the campfire to the client world first, so the client has a fire to spawn flames
		// from.
		networkTick();
		for (int i = 0; i < 8; i++) {
			mc.field_71441_e.func_72835_b();
		}
		// Eight client ticks yield two flames.
		assertEquals(2, mc.field_71452_i.field_78876_b.size());
		EntityFX flame = mc.field_71452_i.field_78876_b.get(0);
		assertTrue(flame instanceof ParticleFireCube);
		double y = flame.field_70163_u, x = flame.field_70165_t - campfire.field_70165_t, z = flame.field_70161_v - campfire.field_70161_v;
		flame.func_70071_h_();
		assertTrue("rises", flame.field_70163_u > y);
		assertEquals("drawn from where it was a tick ago", y, flame.field_70167_r, 0);
		// The horizontal distance to the fire, measured as the sum of the x and z gaps, must
		// shrink after one update.
		assertTrue("leans toward the center", Math.abs(flame.field_70165_t - campfire.field_70165_t) + Math.abs(flame.field_70161_v - campfire.field_70161_v) < Math.abs(x) + Math.abs(z));
	}
}
