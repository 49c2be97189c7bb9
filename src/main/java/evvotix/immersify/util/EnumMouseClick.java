package evvotix.immersify.util;

/**
 *	Indicates the type of mouse click
 */
public enum EnumMouseClick {
	/** Press **/
	LEFT, 
	/** Alternative Press **/
	RIGHT;
}
