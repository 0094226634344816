/*
 * Stand-in for the reading engine's text position (the engine is not served by any registry):
 * a place in the text as paragraph, element and character indexes.
 */
package org.geometerplus.zlibrary.text.view;

public abstract class ZLTextPosition implements Comparable<ZLTextPosition> {
	public abstract int getParagraphIndex();

	public abstract int getElementIndex();

	public abstract int getCharIndex();

	public boolean samePositionAs(ZLTextPosition position) {
		return compareTo(position) == 0;
	}

	public int compareTo(ZLTextPosition position) {
		final int p0 = getParagraphIndex();
		final int p1 = position.getParagraphIndex();
		if (p0 != p1) {
			return p0 < p1 ? -1 : 1;
		}
		final int e0 = getElementIndex();
		final int e1 = position.getElementIndex();
		if (e0 != e1) {
			return e0 < e1 ? -1 : 1;
		}
		return Integer.compare(getCharIndex(), position.getCharIndex());
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + getParagraphIndex() + " " + getElementIndex() + " " + getCharIndex();
	}
}
