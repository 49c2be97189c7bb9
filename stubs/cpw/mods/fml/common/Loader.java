// Stand-in of Forge/FML for building and testing Redux; not the real one.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.Manifest;

/**
 * Finds the @Mod classes in the jars and folders whose manifest says they hold a mod beside a coremod,
 * fills their instance and proxy fields, and sends them the pre-init and init events, once.
 */
public class Loader {
	private static final String MANIFEST = "META-INF/MANIFEST.MF";
	private static boolean loaded;

	public static void loadMods() throws Exception {
		if (loaded) {
			return;
		}
		loaded = true;
		ClassLoader classLoader = Loader.class.getClassLoader();
		Enumeration<URL> manifests = classLoader.getResources(MANIFEST);
		while (manifests.hasMoreElements()) {
			URL manifest = manifests.nextElement();
			InputStream in = manifest.openStream();
			boolean containsMod = "true".equals(new Manifest(in).getMainAttributes().getValue("FMLCorePluginContainsFMLMod"));
			in.close();
			if (containsMod) {
				for (String className : classNames(manifest)) {
					Class<?> modClass = Class.forName(className, false, classLoader);
					if (modClass.isAnnotationPresent(Mod.class)) {
						loadMod(modClass);
					}
				}
			}
		}
	}

	private static List<String> classNames(URL manifest) throws Exception {
		List<String> files = new ArrayList<String>();
		if (manifest.getProtocol().equals("jar")) {
			Enumeration<JarEntry> entries = ((JarURLConnection) manifest.openConnection()).getJarFile().entries();
			while (entries.hasMoreElements()) {
				files.add(entries.nextElement().getName());
			}
		} else {
			String root = manifest.toString().substring(0, manifest.toString().length() - MANIFEST.length());
			listFiles(new File(new URI(root)), "", files);
		}
		List<String> classNames = new ArrayList<String>();
		for (String file : files) {
			if (file.endsWith(".class")) {
				classNames.add(file.substring(0, file.length() - 6).replace('/', '.'));
			}
		}
		return classNames;
	}

	private static void listFiles(File folder, String prefix, List<String> files) {
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				listFiles(file, prefix + file.getName() + "/", files);
			} else {
				files.add(prefix + file.getName());
			}
		}
	}

	private static void loadMod(Class<?> modClass) throws Exception {
		Object mod = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.set(null, mod);
			}
			if (field.isAnnotationPresent(SidedProxy.class)) {
				// This always builds the clientSide class, even on a dedicated server, where the
				// real FML builds the serverSide class instead.
				field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide(), true, modClass.getClassLoader()).newInstance());
			}
		}
		// Only pre-init and init are sent, each as a new event. The real loader also sends
		// post-init and other stage events.
		for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
			for (Method method : modClass.getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(mod, event);
				}
			}
		}
	}
}
