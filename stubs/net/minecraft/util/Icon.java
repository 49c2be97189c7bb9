// Stand-in of Minecraft 1.6.4 for building and testing Redux; not the game.
package net.minecraft.util;

public interface Icon {
	int func_94211_a();

	int func_94216_b();

	float func_94209_e();

	float func_94212_f();

	float func_94214_a(double pixel);

	float func_94206_g();

	float func_94210_h();

	float func_94207_b(double pixel);

	String func_94215_i();
}
