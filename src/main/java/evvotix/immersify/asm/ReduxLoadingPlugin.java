/*
 * Registers one ASM transformer class by its binary name and declines every other loading hook: no
 * library classes, mod container or setup class, and the data it is given is ignored.
 */
package evvotix.immersify.asm;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

/**
 * Hands Redux's class transformer to the game's loader.
 */
public class ReduxLoadingPlugin implements IFMLLoadingPlugin {

	@Override
	public String[] getLibraryRequestClass() {
		return null;
	}

	@Override
	public String[] getASMTransformerClass() {
		return new String[] {ReduxClassTransformer.class.getName()};
	}

	@Override
	public String getModContainerClass() {
		return null;
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
	}
}
