/*
 * Stand-in for the reading engine's colour profiles (not served by any registry): day, yellow and
 * night.
 */
package org.geometerplus.fbreader.fbreader.options;

public final class ColorProfile {
	public static final String DAY = "defaultLight";
	public static final String YELLOW = "yellow";
	public static final String NIGHT = "defaultDark";

	/**
	 * The colours here are fixed values, unlike the engine, whose profiles keep each colour in an
	 * option the user can change.
	 */
	private static final ColorProfile ourDay = new ColorProfile(0xFFFFFFFF, 0xFF222222, 0xFF2F7BEB, 0x662F7BEB, 0x553399FF);
	private static final ColorProfile ourYellow = new ColorProfile(0xFFF6ECCB, 0xFF3B3020, 0xFFD2691E, 0x66F0A830, 0x55D2691E);
	private static final ColorProfile ourNight = new ColorProfile(0xFF1E1E1E, 0xFFB0B0B0, 0xFF6FA8FF, 0x666FA8FF, 0x556FA8FF);

	public static ColorProfile get(String name) {
		return YELLOW.equals(name) ? ourYellow : NIGHT.equals(name) ? ourNight : ourDay;
	}

	public final int BackgroundColor;
	public final int TextColor;
	public final int MarkLineColor;
	public final int MarkFillColor;
	public final int SelectionColor;

	private ColorProfile(int background, int text, int markLine, int markFill, int selection) {
		BackgroundColor = background;
		TextColor = text;
		MarkLineColor = markLine;
		MarkFillColor = markFill;
		SelectionColor = selection;
	}
}
