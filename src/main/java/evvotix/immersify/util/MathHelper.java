package evvotix.immersify.util;

/**
 *	Assistant class for simplifying and standardizing many of the 
 *	common mathematical issues
 */
public class MathHelper {
	
	/** Constant for radians to degrees conversion **/
	private static final double RADIANS_TO_DEGREES_D = 180 / Math.PI;
	/** Constant for degrees to radians conversion **/
	private static final double DEGREES_TO_RADIANS_D = Math.PI / 180.0D;
	/** Constant for radians to degrees conversion **/
	private static final float RADIANS_TO_DEGREES_F = 180f / (float)Math.PI;
	/** Constant for degrees to radians conversion **/
	private static final float DEGREES_TO_RADIANS_F = (float)Math.PI / 180f;
	
	/**
	 *	Converts an angle in radians to an angle in degrees
	 *
	 *	@param radians
	 *			Angle in radians.
	 *	@return Angle in degrees
	 */	
	public static float convertR2D(float radians) {
		return radians * RADIANS_TO_DEGREES_F;
	}
	
	/**
	 *	Converts an angle in radians to an angle in degrees
	 *
	 *	@param radians
	 *			Angle in radians.
	 *	@return Angle in degrees
	 */
	public static double convertR2D(double radians) {
		return radians * RADIANS_TO_DEGREES_D;
	}
	
	/**
	 *	Converts an angle in degrees to an angle in radians
	 *
	 *	@param degrees
	 *			Angle in degrees.
	 *	@return Angle in radians
	 */	
	public static float convertD2R(float degrees) {
		return degrees * DEGREES_TO_RADIANS_F;
	}
	
	/**
	 *	Converts an angle in degrees to an angle in radians
	 *
	 *	@param degrees
	 *			Angle in degrees.
	 *	@return Angle in radians
	 */	
	public static double convertD2R(double degrees) {
		return degrees * DEGREES_TO_RADIANS_D;
	}
	
	/**
	 *	Converts an angle in radians to a cosine value in [-1.0, 1.0]
	 *
	 *	@param radians
	 *			Angle.
	 *	@return Cosine
	 */
	public static float cos(float radians) {
		// The name is fully qualified because this class shares the name MathHelper with the
		// Minecraft class it delegates to.
		return net.minecraft.util.MathHelper.func_76134_b(radians);
	}
	
	/**
	 *	Converts an angle in radians to a cosine value in [-1.0, 1.0]
	 *
	 *	@param radians
	 *			Angle.
	 *	@return Cosine
	 */
	public static float cos(double radians) {
		// The double is narrowed to float before the call, so any precision beyond float is lost.
		return net.minecraft.util.MathHelper.func_76134_b((float)radians);
	}
	
	/**
	 *	Converts an angle in radians to a sine value in [-1.0, 1.0]
	 *
	 *	@param radians
	 *			Angle.
	 *	@return Sine
	 */
	public static float sin(float radians) {
		return net.minecraft.util.MathHelper.func_76126_a(radians);
	}
	
	/**
	 *	Converts an angle in radians to a sine value in [-1.0, 1.0]
	 *
	 *	@param radians
	 *			Angle.
	 *	@return Sine
	 */
	public static float sin(double radians) {
		return net.minecraft.util.MathHelper.func_76126_a((float)radians);
	}
	
	/**
	 *	Obtains the floor value of a number
	 *
	 *	@param value
	 *			Number to round down.
	 *	@return Rounded down integer.
	 */
	public static int floor(float value) {
		// Widening a float to double is exact, so both overloads round the same value.
		return floor((double)value);
	}
	
	/**
	 *	Obtains the floor value of a number
	 *
	 *	@param value
	 *			Number to round down.
	 *	@return Rounded down integer.
	 */
	public static int floor(double value) {
		// The cast truncates toward zero, which equals the floor only for non-negative input.
		int round = (int)value;
		// Negative fractions need one less. For example, -1.5 casts to -1, and since -1.5 < -1 the
		// result is -2. Likewise 2.7 gives 2 and -2.0 stays -2.
		return value < round ? round - 1 : round;
	}
	
	/**
	 *	Obtains the ceiling value of a number
	 *
	 *	@param value
	 *			Number to round up.
	 *	@return Rounded up integer.
	 */
	public static int ceiling(float value) {
		return ceiling((double)value);
	}
	
	/**
	 *	Obtains the ceiling value of a number
	 *
	 *	@param value
	 *			Number to round up.
	 *	@return Rounded up integer.
	 */
	public static int ceiling(double value) {
		int round = (int)value;
		// Positive fractions need one more. For example, 1.2 casts to 1 and gives 2, while -1.5
		// casts to -1 and stays -1.
		return value > round ? round + 1 : round;
	}
	
	/**
	 *	Keeps theta in radians within the range of -pi <= theta <= pi
	 *
	 *	@param radians
	 *			Current angle in radians.
	 *	@return Corresponding loop around in radians
	 */	
	public static float wrapRadians(float radians) {	
		while (Double.compare(radians, -Math.PI) < 0) radians += (float)(2 * Math.PI);
		while (Double.compare(radians, Math.PI) > 0) radians -= (float)(2 * Math.PI);
		// Both ends of the range are inclusive, and each loop pass moves one full turn, so large
		// inputs take many passes. For example, 4 becomes about -2.283. The float nearest pi is
		// above Math.PI, so it comes out near -pi.
		return radians;
	}
	
	/**
	 *	Keeps theta in radians within the range of -pi <= theta <= pi
	 *
	 *	@param radians
	 *			Current angle in radians.
	 *	@return Corresponding loop around in radians
	 */
	public static double wrapRadians(double radians) {
		while (Double.compare(radians, -Math.PI) < 0) radians += 2 * Math.PI;
		while (Double.compare(radians, Math.PI) > 0) radians -= 2 * Math.PI;
		// For example, 7 becomes about 0.717. Exactly pi and exactly -pi are returned unchanged.
		return radians;
	}
	
	/**
	 *	Keeps theta in degrees within the range of -180 <= theta <= 180
	 *
	 *	@param degrees
	 *			Current angle in degrees.
	 *	@return Corresponding loop around in degrees
	 */
	public static float wrapDegrees(float degrees) {
		while (Double.compare(degrees, -180.0d) < 0) degrees += 360.0f;
		while (Double.compare(degrees, 180.0d) > 0) degrees -= 360.0f;
		// For example, 190 becomes -170. An input of 540 stops at 180 because the bound is
		// inclusive, and -540 stops at -180.
		return degrees;
	}
	
	/**
	 *	Keeps theta in degrees within the range of -180 <= theta <= 180
	 *
	 *	@param degrees
	 *			Current angle in degrees.
	 *	@return Corresponding loop around in degrees
	 */
	public static double wrapDegrees(double degrees) {
		while (Double.compare(degrees, -180.0d) < 0) degrees += 360.0d;
		while (Double.compare(degrees, 180.0d) > 0) degrees -= 360.0d;
		return degrees;
	}

}
