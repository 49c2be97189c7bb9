/*
 * Server-side proxy whose renderer registration does nothing; ProxyClient overrides it.
 */
package evvotix.immersify;

public class Proxy {
	
	public Proxy() {
		
	}
	
	public void registerEntityRenderers() {
		
	}

}
