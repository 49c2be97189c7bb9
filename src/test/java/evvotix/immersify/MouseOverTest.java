/*
 * Checks ray tracing toward open GUIs and placed piles, the GUI normal, angle wrapping, and GUI
 * drawing. Tests of the patched EntityRenderer and RenderGlobal methods load freshly transformed
 * copies of those classes through a private loader and call them by reflection; the others call
 * the mod's helpers directly.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.common.io.ByteStreams;

import evvotix.immersify.asm.ReduxLoadingPlugin;
import evvotix.immersify.entity.EntityPlacedItem;
import evvotix.immersify.graphics.gui.GuiChest;
import evvotix.immersify.graphics.gui.GuiTrace;
import evvotix.immersify.graphics.gui.IRenderableGui;
import evvotix.immersify.graphics.gui.SelfOrientingGui;
import evvotix.immersify.util.MathHelper;
import evvotix.immersify.util.UtilMethods;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.util.Vec3;

import org.junit.Test;

public class MouseOverTest extends GameSession {

	/** Loads one game class as the coremod plugin's transformer patches it; the rest come from the test's own loader */
	private static class PatchingClassLoader extends ClassLoader {
		PatchingClassLoader() {
			// The test's own loader is the parent, so every class other than the patched one
			// resolves to the copies the test already uses.
			super(MouseOverTest.class.getClassLoader());
		}

		Class<?> patched(String name) throws Exception {
			// The first transformer the plugin names is created reflectively, since its class name
			// is only known at run time.
			IClassTransformer transformer = (IClassTransformer) Class.forName(new ReduxLoadingPlugin().getASMTransformerClass()[0]).newInstance();
			byte[] bytes = transformer.transform(name, name, ByteStreams.toByteArray(getParent().getResourceAsStream(name.replace('.', '/') + ".class")));
			// Defining the class in this loader instead of delegating to the parent makes this
			// patched copy the one that is used.
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	private void patchedGetMouseOver() throws Exception {
		Class<?> entityRenderer = new PatchingClassLoader().patched("net.minecraft.client.renderer.EntityRenderer");
		// A new patched renderer is built around the running client and asked for the mouse-over
		// at partial tick 1.0.
		entityRenderer.getMethod("getMouseOver", float.class).invoke(entityRenderer.getConstructor(Minecraft.class).newInstance(mc), 1.0F);
	}

	@Test
	public void thePatchedGetMouseOverPointsAtAPileWithNoGuiInView() throws Exception {
		mc.field_71441_e.func_94575_c(0, 0, 0, Block.field_71979_v.field_71990_ca);
		EntityPlacedItem pile = new EntityPlacedItem(mc.field_71441_e, 0.5, 1, 0.5, new PlacedItem(new ItemStack(Item.field_77669_D)));
		mc.field_71441_e.func_72838_d(pile);
		// The player stands two blocks south of the pile, looking north and 45 degrees down at it.
		stand(0.5, 1, 2.5, 180, 45);
		patchedGetMouseOver();
		// With no GUI open the trace stays null, and the hit result names the pile.
		assertNull(Redux.INSTANCE.guiTrace);
		assertSame(pile, mc.field_71476_x.field_72308_g);
	}

	@Test
	public void thePatchedGetMouseOverTracesAnOpenGui() throws Exception {
		GuiChest gui = new GuiChest(0, 0, 0);
		Redux.INSTANCE.clickableGuis.add(gui);
		stand(0.5, 1.5 - player.getDefaultEyeHeight(), 2.5, 180, 0);
		patchedGetMouseOver();
		assertSame(gui, Redux.INSTANCE.guiTrace.gui);
		// The eyes are level with the GUI's center and aim straight at it, so the horizontal
		// offset is 0 within 0.01.
		assertEquals(0, Redux.INSTANCE.guiTrace.xOffset, 0.01);
	}

	@Test
	public void theNearerOfTwoGuisInLineIsTraced() {
		GuiChest far = new GuiChest(0, 0, 0);
		GuiChest near = new GuiChest(0, 0, 1);
		Redux.INSTANCE.clickableGuis.add(far);
		// The far GUI is registered first, so picking the near one shows that distance decides,
		// not list order.
		Redux.INSTANCE.clickableGuis.add(near);
		stand(0.5, 1.5 - player.getDefaultEyeHeight(), 2.5, 180, 0);
		UtilMethods.getMouseOver(1.0F);
		assertSame(near, Redux.INSTANCE.guiTrace.gui);
	}

	@Test
	public void aGuiThatDoesNotTurnOnAnAxisFacesTheWayItIsDrawn() {
		// The player is due south of the GUI at 0.5, 64, 0.5, so for both values of the first flag
		// the normal has no x or y part.
		stand(0.5, 1, 2.5, 180, 0);
		for (boolean turnsHorizontally : new boolean[] {false, true}) {
			Vec3 normal = new SelfOrientingGui(turnsHorizontally, false, 0.5, 64, 0.5) {
				public void render(float partialTick) {}
				public boolean isTraceWithinBounds(GuiTrace guiTrace) {
					return true;
				}
				public boolean consumeClick(GuiTrace guiTrace) {
					return false;
				}
			}.getNormalVector();
			assertEquals(0, normal.field_72450_a, 1e-9);
			assertEquals(0, normal.field_72448_b, 1e-9);
		}
	}

	@Test
	public void anglesWrapByAWholeTurn() {
		assertEquals(-170, MathHelper.wrapDegrees(190.0), 1e-9);
		// The float overloads get looser tolerances because float precision limits how close the
		// result can come.
		assertEquals(170, MathHelper.wrapDegrees(-190.0F), 1e-4);
		assertEquals(-Math.PI / 2, MathHelper.wrapRadians(1.5 * Math.PI), 1e-9);
		assertEquals(Math.PI / 2, MathHelper.wrapRadians((float) (-1.5 * Math.PI)), 1e-6);
	}

	@Test
	public void thePatchedRenderEntitiesDrawsEachOpenGui() throws Exception {
		// A one-element array lets the anonymous GUI record the partial tick it is drawn with.
		final float[] drawnAt = new float[1];
		Redux.INSTANCE.renderableGuis.add(new IRenderableGui() {
			@Override
			public void render(float partialTick) {
				drawnAt[0] = partialTick;
			}
		});
		Class<?> renderGlobal = new PatchingClassLoader().patched("net.minecraft.client.renderer.RenderGlobal");
		// The camera is passed as null, and the partial tick must reach the open GUI's render call
		// unchanged as 0.25.
		renderGlobal.getMethod("renderEntities", Vec3.class, Class.forName("net.minecraft.client.renderer.culling.ICamera"), float.class)
				.invoke(renderGlobal.getConstructor(Minecraft.class).newInstance(mc), Vec3.func_72443_a(0, 0, 0), null, 0.25F);
		assertEquals(0.25F, drawnAt[0], 0);
	}
}
