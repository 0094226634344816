/*
 * Stand-in for the reading engine's highlighting (not served by any registry): a range of text
 * drawn in one of the Hull draw modes.
 */
package org.geometerplus.zlibrary.text.view;

public abstract class ZLTextHighlighting {
	public abstract ZLTextPosition getStartPosition();

	/**
	 * Inclusive: the position of the last highlighted character.
	 */
	public abstract ZLTextPosition getEndPosition();

	public abstract int getDrawMode();
}
