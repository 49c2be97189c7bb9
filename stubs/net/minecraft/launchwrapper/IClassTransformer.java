// Stand-in of LaunchWrapper for building and testing Redux; not the real one.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
