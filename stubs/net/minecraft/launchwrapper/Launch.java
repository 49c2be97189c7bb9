// Stand-in of LaunchWrapper for building and testing Redux; not the real one.
package net.minecraft.launchwrapper;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.jar.Manifest;

/**
 * Loads the coremod plugins named in the class path's manifests, registers their transformers,
 * then runs the launch target (args[0]) through the transforming class loader.
 */
public class Launch {
	public static LaunchClassLoader classLoader;

	public static void main(String[] args) throws Exception {
		String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[paths.length];
		for (int i = 0; i < paths.length; i++) {
			urls[i] = new File(paths[i]).toURI().toURL();
		}
		classLoader = new LaunchClassLoader(urls);
		Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			InputStream in = manifests.nextElement().openStream();
			String plugin = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
			in.close();
			if (plugin != null) {
				for (String transformer : ((IFMLLoadingPlugin) classLoader.loadClass(plugin).newInstance()).getASMTransformerClass()) {
					classLoader.registerTransformer(transformer);
				}
			}
		}
		Thread.currentThread().setContextClassLoader(classLoader);
		classLoader.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}
}
