/*
 * Stand-in for the reading engine's page (not served by any registry): the text area's size, the
 * start and end cursors and the lines laid out between them.
 */
package org.geometerplus.zlibrary.text.view;

import java.util.ArrayList;

public final class ZLTextPage {
	private final ZLTextWordCursor myStartCursor = new ZLTextWordCursor();
	private final ZLTextWordCursor myEndCursor = new ZLTextWordCursor();
	final ArrayList<ZLTextLineInfo> LineInfos = new ArrayList<>();
	private int myTextWidth;
	private int myTextHeight;

	public ZLTextWordCursor getStartCursor() {
		return myStartCursor;
	}

	public ZLTextWordCursor getEndCursor() {
		return myEndCursor;
	}

	public void moveStartCursor(ZLTextParagraphCursor cursor) {
		myStartCursor.setCursor(cursor);
		myEndCursor.reset();
		LineInfos.clear();
	}

	public void setSize(int textWidth, int textHeight, boolean twoColumnView, boolean keepEndNotStart) {
		if (myTextWidth != textWidth || myTextHeight != textHeight) {
			myTextWidth = textWidth;
			myTextHeight = textHeight;
			LineInfos.clear();
		}
	}

	int getTextWidth() {
		return myTextWidth;
	}

	int getTextHeight() {
		return myTextHeight;
	}
}
