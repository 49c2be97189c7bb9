// Stand-in of Forge/FML for building and testing Redux; not the real one.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
