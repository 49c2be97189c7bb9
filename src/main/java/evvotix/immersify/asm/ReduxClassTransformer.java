/*
 * Rewrites the bytecode of two classes as they load. For a class matching either ENTITY_RENDERER
 * name, the matching getMouseOver method is made to hand its float to UtilMethods.getMouseOver and
 * return at once. For either RENDER_GLOBAL name, Redux.renderGuis is called at the start of
 * renderEntities, and then the original body runs. transform picks the patch by the incoming class
 * name and passes a boolean that selects the O-prefixed or the D-prefixed method name and
 * descriptor. Each patch parses the bytes into a ClassNode, prepends instructions at index 0 of
 * the matching method, and writes the class back with frames recomputed.
 */
package evvotix.immersify.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class ReduxClassTransformer implements IClassTransformer {
	/*
	 * Class names
	 */
	static final String DCLASS_TILE_ENTITY_CHEST = "net/minecraft/tileentity/TileEntityChest";
	/**
	 * O-prefixed constants are the spellings looked for when the boolean passed to a patch method
	 * is true; D-prefixed ones are used when it is false.
	 */
	static final String OCLASS_TILE_ENTITY_CHEST = "ary";
	/**
	 * Slash-separated internal form, because these names are spliced into method descriptors.
	 */
	static final String DCLASS_VEC3 = "net/minecraft/util/Vec3";
	static final String OCLASS_VEC3 = "atc";
	static final String DCLASS_I_CAMERA = "net/minecraft/client/renderer/culling/ICamera";
	static final String OCLASS_I_CAMERA = "bft";
	
	static final String DCLASS_TILE_ENTITY_CHEST_RENDERER = "net.minecraft.client.renderer.tileentity.TileEntityChestRenderer";
	/*
	 * TileEntityChestRenderer.renderTileEntityChestAt method names
	 */
	static final String DMETHOD_RENDER_TILE_ENTITY_CHEST_AT = "renderTileEntityChestAt";
	static final String DDESCRIPTOR_RENDER_TILE_ENTITY_CHEST_AT = "(L" + DCLASS_TILE_ENTITY_CHEST + ";" + "DDDF)V";
	static final String OCLASS_TILE_ENTITY_CHEST_RENDERER = "biv";
	static final String OMETHOD_RENDER_TILE_ENTITY_CHEST_AT = "a";
	static final String ODESCRIPTOR_RENDER_TILE_ENTITY_CHEST_AT = "(L" + OCLASS_TILE_ENTITY_CHEST + ";" + "DDDF)V";
	
	/**
	 * Dotted form, because transform compares it with the class name it receives, not with a
	 * descriptor.
	 */
	static final String DCLASS_ENTITY_RENDERER = "net.minecraft.client.renderer.EntityRenderer";
	/*
	 * EntityRenderer.getMouseOver method names
	 */
	static final String DMETHOD_GET_MOUSE_OVER = "getMouseOver";
	/**
	 * One float parameter that sits in local slot 1 after this, and no return value; the
	 * O-prefixed descriptor is the same string.
	 */
	static final String DDESCRIPTOR_GET_MOUSE_OVER = "(F)V";
	static final String OCLASS_ENTITY_RENDERER = "bfe";
	static final String OMETHOD_GET_MOUSE_OVER = "a";
	static final String ODESCRIPTOR_GET_MOUSE_OVER = "(F)V";
	
	static final String DCLASS_RENDER_GLOBAL = "net.minecraft.client.renderer.RenderGlobal";
	/*
	 * RenderGlobal.renderEntities method names
	 */
	static final String DMETHOD_RENDER_ENTITIES = "renderEntities";
	/**
	 * Expands to (Lnet/minecraft/util/Vec3;Lnet/minecraft/client/renderer/culling/ICamera;F)V: two
	 * object parameters and then a float, so the float lands in local slot 3.
	 */
	static final String DDESCRIPTOR_RENDER_ENTITIES = "(L" + DCLASS_VEC3 + ";" + "L" + DCLASS_I_CAMERA + ";" + "F)V";
	static final String OCLASS_RENDER_GLOBAL = "bfl";
	static final String OMETHOD_RENDER_ENTITIES = "a";
	static final String ODESCRIPTOR_RENDER_ENTITIES = "(L" + OCLASS_VEC3 + ";" + "L" + OCLASS_I_CAMERA + ";" + "F)V";
	
	@Override
	public byte[] transform(String name, String newName, byte[] clazz) {
		// Exact string comparison; a class matching none of the four names is returned as the same
		// unchanged byte array.
		if (name.equals(DCLASS_ENTITY_RENDERER)) {
			return patchRayTracing(clazz, false);
		} else if (name.equals(OCLASS_ENTITY_RENDERER)) {
			return patchRayTracing(clazz, true);
		} else if (name.equals(DCLASS_RENDER_GLOBAL)) {
			return patchGuiRendering(clazz, false);
		} else if (name.equals(OCLASS_RENDER_GLOBAL)) {
			return patchGuiRendering(clazz, true);
		}
		return clazz;
	}
	
	private byte[] patchChestRendering(byte[] clazz, boolean obfuscated) {
		System.out.println("Redux is now patching TileEntityChestRenderer.class");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(clazz);
		classReader.accept(classNode, 0);
		for (MethodNode method: classNode.methods) {
			if (method.name.equals(obfuscated ? OMETHOD_RENDER_TILE_ENTITY_CHEST_AT : DMETHOD_RENDER_TILE_ENTITY_CHEST_AT) && method.desc.equals(obfuscated ? ODESCRIPTOR_RENDER_TILE_ENTITY_CHEST_AT : DDESCRIPTOR_RENDER_TILE_ENTITY_CHEST_AT)) {
				AbstractInsnNode nodeTarget = method.instructions.get(0);
				InsnList toInject = new InsnList();
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "dnoved1/immersify/graphics/gui/ChestRenderer", "renderChest", "(L" + (obfuscated ? OCLASS_TILE_ENTITY_CHEST : DCLASS_TILE_ENTITY_CHEST) + ";" + ")V"));
				method.instructions.insertBefore(nodeTarget, toInject);
			}
		}
		ClassWriter writer = obfuscated ? new ReduxClassWriter(classReader, ClassWriter.COMPUTE_FRAMES) : new ClassWriter(classReader, ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		return writer.toByteArray();
	}
	
	private byte[] patchRayTracing(byte[] clazz, boolean obfuscated) {
		System.out.println("Redux is now patching EntityRenderer.class");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(clazz);
		classReader.accept(classNode, 0);
		for (MethodNode method: classNode.methods) {
			// Both name and descriptor must match, so a method sharing the name but with another
			// signature is left untouched.
			if (method.name.equals(obfuscated ? OMETHOD_GET_MOUSE_OVER : DMETHOD_GET_MOUSE_OVER) && method.desc.equals(obfuscated ? ODESCRIPTOR_GET_MOUSE_OVER : DDESCRIPTOR_GET_MOUSE_OVER)) {
				// Inserting before the first instruction makes the injected code run before
				// anything in the original body.
				AbstractInsnNode nodeTarget = method.instructions.get(0);
				InsnList toInject = new InsnList();
				// Slot 0 holds this, so FLOAD 1 pushes the method's float argument for the static
				// call.
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 1));
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "evvotix/immersify/util/UtilMethods", "getMouseOver", "(F)V"));
				// The RETURN ends the method straight after the static call, so the original
				// instructions stay in the class but are never reached.
				toInject.add(new InsnNode(Opcodes.RETURN));
				method.instructions.insertBefore(nodeTarget, toInject);
			}
		}
		// COMPUTE_FRAMES makes ASM rebuild stack map frames for the altered method; this is the
		// plain ClassWriter, not ReduxClassWriter with its fixed superclass table.
		ClassWriter writer = new ClassWriter(classReader, ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		return writer.toByteArray();
	}
	
	private byte[] patchGuiRendering(byte[] clazz, boolean obfuscated) {
		System.out.println("Redux is now patching RenderGlobal.class");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(clazz);
		classReader.accept(classNode, 0);
		for (MethodNode method: classNode.methods) {
			// Prints the name and descriptor of every method in the class, whether it matches or
			// not.
			System.out.println(method.name + method.desc);
			if (method.name.equals(obfuscated ? OMETHOD_RENDER_ENTITIES : DMETHOD_RENDER_ENTITIES) && method.desc.equals(obfuscated ? ODESCRIPTOR_RENDER_ENTITIES : DDESCRIPTOR_RENDER_ENTITIES)) {
				AbstractInsnNode nodeTarget = method.instructions.get(0);
				InsnList toInject = new InsnList();
				// Slot 3 per the descriptor: 0 is this, 1 the Vec3, 2 the ICamera, 3 the float.
				toInject.add(new VarInsnNode(Opcodes.FLOAD, 3));
				// No RETURN follows, so once renderGuis returns, the original renderEntities body
				// runs as before.
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "evvotix/immersify/Redux", "renderGuis", "(F)V"));
				method.instructions.insertBefore(nodeTarget, toInject);
			}
		}
		ClassWriter writer = new ClassWriter(classReader, ClassWriter.COMPUTE_FRAMES);
		classNode.accept(writer);
		return writer.toByteArray();
	}
}
