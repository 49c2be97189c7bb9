package evvotix.immersify.util;

/**
 * Block render types and their render codes
 */
public enum EnumRenderType {
	BLOCK(0), CROSSED_SQUARES(1), TORCH(2), FIRE(3), FLUID(4), REDSTONE(5),
	CROP(6), DOOR(7), LADDER(8), RAIL(9), STAIR(10), FENCE(11), LEVER(12),
	CACTUS(13), BED(14), REPEATER(15), PISTON_BASE(16), PISTON_EXTENSION(17),
	/**
	 * Code 22 has no constant, so getRenderTypeFromInt(22) returns UNKNOWN.
	 */
	PLANE(18), PLANT_STEM(19), VINE(20), FENCE_GATE(21), LILY_PAD(23),
	CAULDRON(24), BREWING_STAND(25), END_PORTAL_FRAME(26), DRAGON_EGG(27), UNKNOWN(-1);

	/**
	 * Assigns the render code when enumerated
	 * 
	 * @param renderCode
	 *            Render code for this render type
	 */
	private EnumRenderType(int renderCode) {
		this.renderCode = renderCode;
	}

	/**
	 * Gets the render code
	 * 
	 * @return Render code of this render type
	 */
	public int getRenderCode() {
		return renderCode;
	}

	/**
	 * Gets the corresponding render type enumerated from an integer
	 * 
	 * @param renderCode
	 *            Indicates the enumerated type
	 * @return Corresponding render type, or UNKNOWN if none matches
	 */
	public static EnumRenderType getRenderTypeFromInt(int renderCode) {
		for (EnumRenderType renderTypes : EnumRenderType.values()) {
			// This is a linear search where the first constant with a matching code wins, so codes
			// must stay unique. A code of -1 matches UNKNOWN directly.
			if (renderTypes.getRenderCode() == renderCode)
				return renderTypes;
		}

		return UNKNOWN;
	}

	/** Render code of this render type **/
	private final int renderCode;
}
