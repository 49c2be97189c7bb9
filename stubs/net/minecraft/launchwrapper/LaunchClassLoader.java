// Stand-in of LaunchWrapper for building and testing Redux; not the real one.
package net.minecraft.launchwrapper;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/**
 * Defines the game's and the mods' classes itself, from their bytes as the registered transformers leave them.
 */
public class LaunchClassLoader extends URLClassLoader {
	private static final String[] EXCLUSIONS = {"java.", "javax.", "sun.", "jdk.", "org.objectweb.asm.", "com.google.common.", "org.lwjgl.", "net.minecraft.launchwrapper.", "cpw.mods.fml.relauncher."};

	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
	/** The methods whose code a transformer changed, as Class.nameDescriptor */
	public final List<String> patchedMethods = new ArrayList<String>();

	public LaunchClassLoader(URL[] sources) {
		super(sources, null);
	}

	public void registerTransformer(String transformerClassName) throws Exception {
		transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		for (String exclusion : EXCLUSIONS) {
			if (name.startsWith(exclusion)) {
				return getClass().getClassLoader().loadClass(name);
			}
		}
		InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
		if (in == null) {
			throw new ClassNotFoundException(name);
		}
		try {
			byte[] bytes = ByteStreams.toByteArray(in);
			in.close();
			byte[] transformed = bytes;
			for (IClassTransformer transformer : transformers) {
				// The untransformed name is passed as both names. The real loader passes a
				// remapped name second when a rename transformer is registered.
				transformed = transformer.transform(name, name, transformed);
			}
			if (transformed != bytes) {
				recordPatches(bytes, transformed);
			}
			return defineClass(name, transformed, 0, transformed.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private void recordPatches(byte[] before, byte[] after) {
		ClassNode oldClass = new ClassNode();
		ClassNode newClass = new ClassNode();
		new ClassReader(before).accept(oldClass, ClassReader.SKIP_FRAMES);
		new ClassReader(after).accept(newClass, ClassReader.SKIP_FRAMES);
		// Methods are paired by their position in the list and compared only by instruction count.
		// The real LaunchClassLoader keeps no such record.
		for (int i = 0; i < oldClass.methods.size(); i++) {
			if (oldClass.methods.get(i).instructions.size() != newClass.methods.get(i).instructions.size()) {
				patchedMethods.add(oldClass.name.substring(oldClass.name.lastIndexOf('/') + 1) + "." + oldClass.methods.get(i).name + oldClass.methods.get(i).desc);
			}
		}
	}
}
