/*
 * Stand-in for the reading engine's line info (not served by any registry): one laid-out line and
 * the areas of its words.
 */
package org.geometerplus.zlibrary.text.view;

import java.util.ArrayList;

final class ZLTextLineInfo {
	final boolean Bold;
	final float FontSize;
	final int Top;
	int Bottom;
	int Baseline;
	int EndElementIndex;
	int EndCharIndex;
	final ArrayList<ZLTextElementArea> Areas = new ArrayList<>();

	ZLTextLineInfo(boolean bold, float fontSize, int top) {
		Bold = bold;
		FontSize = fontSize;
		Top = top;
	}
}
