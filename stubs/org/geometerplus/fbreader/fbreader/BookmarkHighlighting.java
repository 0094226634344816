/*
 * Stand-in for the reading engine's bookmark highlighting (not served by any registry): a mark
 * drawn as style type 1 underline, 2 wave line or 3 highlight.
 */
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.core.view.Hull;
import org.geometerplus.zlibrary.text.view.ZLTextHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;

public final class BookmarkHighlighting extends ZLTextHighlighting {
	public final Bookmark Bookmark;

	public BookmarkHighlighting(Bookmark bookmark) {
		Bookmark = bookmark;
	}

	public ZLTextPosition getStartPosition() {
		return Bookmark;
	}

	public ZLTextPosition getEndPosition() {
		return Bookmark.getEnd();
	}

	public int getDrawMode() {
		switch (Bookmark.getStyleType()) {
			case 2:
				return Hull.DrawMode.Waveline;
			case 3:
				return Hull.DrawMode.Fill;
			default:
				return Hull.DrawMode.Underline;
		}
	}
}
