// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game. It draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

public class RenderBlocks {
	public void func_78600_a(Block block, int metadata, float brightness) {
	}

	/** Whether a block of this render type is drawn as a 3d block when held or dropped */
	public static boolean func_78597_b(int renderType) {
		switch (renderType) {
		case 0: case 10: case 11: case 13: case 16: case 21: case 22: case 26: case 27: case 31: case 32: case 34: case 35: case 39:
			return true;
		default:
			return false;
		}
	}
}
