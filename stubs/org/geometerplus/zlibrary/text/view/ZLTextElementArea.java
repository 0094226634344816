/*
 * Stand-in for the reading engine's element area (not served by any registry): where a word, or
 * the part of it on one line, is drawn.
 */
package org.geometerplus.zlibrary.text.view;

import android.graphics.Rect;

final class ZLTextElementArea extends ZLTextFixedPosition {
	final ZLTextWord Word;
	final int Length;
	final int XStart;
	final int XEnd;
	final int YStart;
	final int YEnd;
	final int ColumnIndex = 0;

	ZLTextElementArea(int paragraphIndex, int elementIndex, int charIndex, ZLTextWord word, int length,
			int xStart, int xEnd, int yStart, int yEnd) {
		super(paragraphIndex, elementIndex, charIndex);
		Word = word;
		Length = length;
		XStart = xStart;
		XEnd = xEnd;
		YStart = yStart;
		YEnd = yEnd;
	}

	ZLTextFixedPosition getEnd() {
		return new ZLTextFixedPosition(ParagraphIndex, ElementIndex, CharIndex + Length - 1);
	}

	Rect toHighlightDrawRect() {
		return new Rect(XStart, YStart, XEnd, YEnd);
	}

	boolean contains(int x, int y) {
		return x >= XStart && x <= XEnd && y >= YStart && y <= YEnd;
	}
}
