/*
 * Stand-in for the reading engine's book view (not served by any registry): one page of the book
 * in the reader's style and colours, with the finger gestures of a page.
 */
package org.geometerplus.fbreader.fbreader;

import android.graphics.Rect;

import com.lorlanex.android.ebook.page.HQPage;

import org.geometerplus.fbreader.fbreader.options.ColorProfile;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.view.Hull;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.CursorManager;
import org.geometerplus.zlibrary.text.view.ZLTextHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public final class FBView extends ZLTextView {
	private final FBReaderApp myReader;
	private final ZLAndroidWidget myWidget;

	/**
	 * widget is null for a view that only lays out pages.
	 */
	public FBView(FBReaderApp reader, ZLAndroidWidget widget) {
		myReader = reader;
		myWidget = widget;
	}

	/**
	 * pageNumber is 1-based.
	 */
	public void setPageData(ZLTextModel model, CursorManager cursorManager, HQPage page, int pageNumber, int pageCount) {
		setModel(model, cursorManager, page.getStartPosition(), pageNumber + " / " + pageCount);
	}

	protected int getFontSize() {
		return myReader.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption.getIntValue();
	}

	protected int getLineSpace() {
		return myReader.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.getIntValue();
	}

	protected int getLeftMargin() {
		return myReader.ViewOptions.LeftMargin.getIntValue();
	}

	protected int getRightMargin() {
		return myReader.ViewOptions.RightMargin.getIntValue();
	}

	protected int getTopMargin() {
		return ZLibrary.Instance().dp2px(24);
	}

	protected int getBottomMargin() {
		return ZLibrary.Instance().dp2px(32);
	}

	protected int getBackgroundColor() {
		return myReader.ViewOptions.getColorProfile().BackgroundColor;
	}

	protected int getTextColor() {
		return myReader.ViewOptions.getColorProfile().TextColor;
	}

	protected int getHighlightingColor(int drawMode) {
		final ColorProfile profile = myReader.ViewOptions.getColorProfile();
		return drawMode == Hull.DrawMode.Fill ? profile.MarkFillColor : profile.MarkLineColor;
	}

	protected int getSelectionColor() {
		return myReader.ViewOptions.getColorProfile().SelectionColor;
	}

	public void repaint() {
		if (myWidget != null) {
			myWidget.postInvalidate();
		}
	}

	public boolean onFingerLongPress(int x, int y) {
		return startSelection(x, y);
	}

	public void onFingerMoveAfterLongPress(int x, int y) {
		extendSelection(x, y);
	}

	public void onFingerReleaseAfterLongPress() {
		final Rect[] rects = lineRects(getSelectionStart(), getSelectionEnd());
		if (rects != null) {
			myReader.showSelectionPopup(myWidget, rects[0], rects[1], null);
		}
	}

	/**
	 * A tap while a selection or the selection popup is shown only leaves them; else a tap on a
	 * drawn mark opens the popup for it, and a tap in the middle third shows or hides the menu.
	 */
	public void onFingerSingleTap(int x, int y) {
		if (myReader.dismissSelectionPopup() || getSelectionStart() != null) {
			clearSelection();
			return;
		}
		final ZLTextHighlighting highlighting = findHighlighting(x, y, ZLibrary.Instance().dp2px(8));
		if (highlighting instanceof BookmarkHighlighting) {
			final Rect[] rects = lineRects(highlighting.getStartPosition(), highlighting.getEndPosition());
			myReader.showSelectionPopup(myWidget, rects[0], rects[1], ((BookmarkHighlighting)highlighting).Bookmark);
		} else if (x > myWidget.getWidth() / 3 && x < myWidget.getWidth() * 2 / 3) {
			myReader.toggleMenu();
		}
	}
}
