/*
 * Maps a pixel rectangle on a texture sheet to normalized UV bounds served through the Icon
 * getters, and the two pixel-taking methods interpolate across it in sixteenths.
 */
package evvotix.immersify.graphics;

import net.minecraft.util.Icon;

public class NormalIcon implements Icon{

	private int width; //original width and height of just this icon in pixels
	private int height;
	private float minU;
	private float maxU;
	private float minV;
	private float maxV;
	
	public NormalIcon(int textureSheetWidth, int textureSheetHeight, int startX, int startY, int width, int height) {
		this.width = width;
		this.height = height;
		// Each bound is a pixel position over the sheet size; startX 16 and width 16 on a 256-wide
		// sheet give minU 0.0625 and maxU 0.125.
		this.minU = (float)startX/textureSheetWidth;
		this.maxU = (float)(startX + width)/textureSheetWidth;
		this.minV = (float)startY/textureSheetHeight;
		this.maxV = (float)(startY + height)/textureSheetHeight;
	}
	

	@Override
	public int func_94211_a() {
		return width;
	}

	@Override
	public int func_94216_b() {
		return height;
	}

	@Override
	public float func_94209_e() {
		return minU;
	}

	@Override
	public float func_94212_f() {
		return maxU;
	}

	public float func_94214_a(double pixel) {
		// Treats the icon as 16 units wide whatever its width, so pixel 8 gives the midpoint,
		// 0.09375 in that example.
		return minU + (maxU - minU) * ((float)pixel/16f);
	}

	@Override
	public float func_94206_g() {
		return minV;
	}

	@Override
	public float func_94210_h() {
		return maxV;
	}

	public float func_94207_b(double pixel) {
		return minV + (maxV - minV) * ((float)pixel/16f);
	}

	public String func_94215_i() {
		return null;
	}
	
}
