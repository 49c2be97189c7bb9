package evvotix.immersify.util;

/**
 * Block sides and their side codes
 */
public enum EnumBlockSide {
	BOTTOM(0), TOP(1), NORTH(2), SOUTH(3), WEST(4), EAST(5), UNKNOWN(-1);

	/**
	 * Assigns the side code when enumerated
	 * 
	 * @param sideCode
	 *            Side code for this block side
	 */
	private EnumBlockSide(int sideCode) {
		this.sideCode = sideCode;
	}

	/**
	 * Gets the side code
	 * 
	 * @return Side code of this block side
	 */
	public int getSideCode() {
		return sideCode;
	}

	/**
	 * Gets the corresponding block side enumerated from an integer
	 * 
	 * @param sideCode
	 *            Indicates the enumerated side
	 * @return Corresponding block side, or UNKNOWN if none matches
	 */
	public static EnumBlockSide getSideFromInt(int sideCode) {
		for (EnumBlockSide side : EnumBlockSide.values()) {
			if (side.getSideCode() == sideCode)
				return side;
		}

		return UNKNOWN;
	}

	/** Side code of this block side **/
	private final int sideCode;
}
