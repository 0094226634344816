/*
 * Stand-in for the reading engine's word cursor (not served by any registry): a paragraph cursor
 * with an element and a character index in it.
 */
package org.geometerplus.zlibrary.text.view;

public final class ZLTextWordCursor extends ZLTextPosition {
	private ZLTextParagraphCursor myParagraphCursor;
	private int myElementIndex;
	private int myCharIndex;

	public ZLTextWordCursor() {
	}

	public ZLTextWordCursor(ZLTextWordCursor cursor) {
		setCursor(cursor);
	}

	public ZLTextParagraphCursor getParagraphCursor() {
		return myParagraphCursor;
	}

	public int getParagraphIndex() {
		return myParagraphCursor != null ? myParagraphCursor.Index : 0;
	}

	public int getElementIndex() {
		return myElementIndex;
	}

	public int getCharIndex() {
		return myCharIndex;
	}

	public void setCursor(ZLTextWordCursor cursor) {
		myParagraphCursor = cursor.myParagraphCursor;
		myElementIndex = cursor.myElementIndex;
		myCharIndex = cursor.myCharIndex;
	}

	public void setCursor(ZLTextParagraphCursor paragraphCursor) {
		myParagraphCursor = paragraphCursor;
		myElementIndex = 0;
		myCharIndex = 0;
	}

	public void moveTo(int elementIndex, int charIndex) {
		myElementIndex = elementIndex;
		myCharIndex = charIndex;
	}

	public void reset() {
		setCursor((ZLTextParagraphCursor)null);
	}

	public boolean isStartOfParagraph() {
		return myElementIndex == 0 && myCharIndex == 0;
	}

	public boolean isEndOfParagraph() {
		return myElementIndex >= myParagraphCursor.getParagraphLength();
	}

	/**
	 * Past the last paragraph, or at the end of the last one.
	 */
	public boolean isEndOfText() {
		return myParagraphCursor.Index >= myParagraphCursor.Model.getParagraphsNumber()
				|| myParagraphCursor.isLast() && isEndOfParagraph();
	}

	public void nextParagraph() {
		setCursor(myParagraphCursor.next());
	}
}
