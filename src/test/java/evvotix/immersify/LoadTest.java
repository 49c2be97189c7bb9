/*
 * Starts the game through the launch wrapper with its output captured, then checks that the log
 * reports the registered item and entities, the event listener, the two patched methods and the
 * six packet names.
 */
package evvotix.immersify;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

public class LoadTest {

	@Test
	public void theHostLoadsThePluginPatchesTheGameAndRegistersTheMod() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		// Autoflush keeps every printed line in the buffer even if launching throws.
		System.setOut(new PrintStream(printed, true));
		try {
			Launch.main(new String[] {"net.minecraft.client.main.Main"});
		} finally {
			// The old stdout, the context loader and the static class loader are restored even if
			// the launch fails, so later tests run under the normal loader.
			System.setOut(out);
			Thread.currentThread().setContextClassLoader(contextLoader);
			Launch.classLoader = null;
		}
		String log = printed.toString();
		// Only substrings of the log are matched, so extra output or a different order of lines
		// does not fail the test.
		for (String line : new String[] {"item dnBackpack (1256)", "entity dnEntityPlacedItem (1) drawn by RenderPlacedItem",
				"entity dnCampfire (2) drawn by RenderCampfire", "event listener evvotix.immersify.Redux.invoke",
				"EntityRenderer.getMouseOver(F)V", "RenderGlobal.renderEntities(Lnet/minecraft/util/Vec3;Lnet/minecraft/client/renderer/culling/ICamera;F)V"}) {
			assertTrue(line + " in\n" + log, log.contains(line));
		}
		for (String packet : new String[] {"Add Item", "Remove Item", "Click Block", "Request Chest Inventory", "Send Chest Inventory", "Send Button Click"}) {
			assertTrue(packet, log.contains(packet));
		}
	}
}
