/*
 * Stand-in for the reading engine's paragraph cursor (not served by any registry): the elements of
 * one paragraph. A control element opens it; words, spaces and single ideographs follow.
 */
package org.geometerplus.zlibrary.text.view;

import java.util.ArrayList;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class ZLTextParagraphCursor {
	public final int Index;
	public final ZLTextModel Model;
	private final CursorManager myCursorManager;
	private final ArrayList<ZLTextElement> myElements = new ArrayList<>();

	ZLTextParagraphCursor(CursorManager cursorManager, ZLTextModel model, int index) {
		myCursorManager = cursorManager;
		Model = model;
		Index = index;
		if (index >= 0 && index < model.getParagraphsNumber()) {
			fill(model.getParagraphText(index).toCharArray());
		}
	}

	private void fill(char[] data) {
		myElements.add(new ZLTextControlElement());
		int wordStart = -1;
		for (int i = 0; i <= data.length; ++i) {
			final char ch = i < data.length ? data[i] : ' ';
			if (ch != ' ' && ch != '\u00A0' && !Character.isIdeographic(ch)) {
				if (wordStart < 0) {
					wordStart = i;
				}
				continue;
			}
			if (wordStart >= 0) {
				myElements.add(new ZLTextWord(data, wordStart, i - wordStart));
				wordStart = -1;
			}
			if (i < data.length) {
				myElements.add(ch == ' ' ? ZLTextElement.HSpace
						: ch == '\u00A0' ? ZLTextElement.NBSpace : new ZLTextWord(data, i, 1));
			}
		}
	}

	public byte getKind() {
		return Model.getParagraphKind(Index);
	}

	public boolean isLast() {
		return Index + 1 >= Model.getParagraphsNumber();
	}

	/**
	 * This asks for the next index even after the last paragraph, whereas the engine's cursor
	 * returns null there.
	 */
	public ZLTextParagraphCursor next() {
		return myCursorManager.get(Index + 1);
	}

	public int getParagraphLength() {
		return myElements.size();
	}

	public ZLTextElement getElement(int index) {
		return myElements.get(index);
	}
}
