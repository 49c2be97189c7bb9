/*
 * Client-side proxy chosen through Redux's SidedProxy annotation; when Redux.initialization calls
 * registerEntityRenderers, it binds the placed-item and campfire entity classes to their
 * renderers.
 */
package evvotix.immersify;

import cpw.mods.fml.client.registry.RenderingRegistry;

import evvotix.immersify.entity.EntityCampfire;
import evvotix.immersify.entity.EntityPlacedItem;
import evvotix.immersify.graphics.RenderCampfire;
import evvotix.immersify.graphics.RenderPlacedItem;

public class ProxyClient extends Proxy {
	
	public ProxyClient() {
		super();
	}
	
	@Override
	public void registerEntityRenderers() {
		RenderingRegistry.registerEntityRenderingHandler(EntityPlacedItem.class, new RenderPlacedItem());
		RenderingRegistry.registerEntityRenderingHandler(EntityCampfire.class, new RenderCampfire());
	}

}
