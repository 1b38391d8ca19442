/*
 * Holds a fixed array of nine integer identifiers in one public static field.
 */
package tool.seven.gongju;

public final class IconIds {
	public static final int[] iconIds = {
		2130903165,
		2130903166,
		2130903167,
		2130903168,
		2130903169,
		2130903461,
		2130903588,
		2130903589,
		2130903590
	};
}
