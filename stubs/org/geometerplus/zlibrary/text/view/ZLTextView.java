/*
 * Stand-in for the reading engine's text view (not served by any registry): lays out a page from
 * its start cursor, draws its text, highlightings, selection and page number, and keeps the
 * selection. Subclasses give the style, the margins and the colours.
 */
package org.geometerplus.zlibrary.text.view;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.geometerplus.zlibrary.core.fonts.FontManager;
import org.geometerplus.zlibrary.core.view.Hull;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

public abstract class ZLTextView {
	private static final FontManager ourFontManager = new FontManager();
	/**
	 * The font family is fixed to sans-serif here, whereas the engine takes it from its text style
	 * options.
	 */
	private static final int ourFamilyIndex = ourFontManager.index(Collections.singletonList("sans-serif"));

	private final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ZLTextModel myModel;
	private CursorManager myCursorManager;
	private ZLTextPosition myPageStart;
	private String myPageNumberText = "";
	private final ZLTextPage myPage = new ZLTextPage();
	private List<? extends ZLTextHighlighting> myHighlightings = Collections.emptyList();
	private ZLTextElementArea mySelectionAnchor;
	private ZLTextPosition mySelectionStart;
	private ZLTextPosition mySelectionEnd;

	protected abstract int getFontSize();

	/**
	 * Line height in tenths of the font size.
	 */
	protected abstract int getLineSpace();

	protected abstract int getLeftMargin();

	protected abstract int getRightMargin();

	protected abstract int getTopMargin();

	protected abstract int getBottomMargin();

	protected abstract int getBackgroundColor();

	protected abstract int getTextColor();

	protected abstract int getHighlightingColor(int drawMode);

	protected abstract int getSelectionColor();

	public abstract void repaint();

	protected void setModel(ZLTextModel model, CursorManager cursorManager, ZLTextPosition pageStart, String pageNumberText) {
		myModel = model;
		myCursorManager = cursorManager;
		myPageStart = pageStart;
		myPageNumberText = pageNumberText;
		myPage.LineInfos.clear();
	}

	public ZLTextModel getTextModel() {
		return myModel;
	}

	public CursorManager getCursorManager() {
		return myCursorManager;
	}

	public int getTextColumnWidth(int viewWidth) {
		return viewWidth - getLeftMargin() - getRightMargin();
	}

	public int getTextAreaHeight(int viewHeight) {
		return viewHeight - getTopMargin() - getBottomMargin();
	}

	public void setHighlightings(List<? extends ZLTextHighlighting> highlightings) {
		myHighlightings = highlightings;
		repaint();
	}

	/**
	 * Lays out lines from start until the text area is full, the text ends or a chapter begins,
	 * and sets end where the next page starts: a page that ends with a paragraph ends at the next
	 * paragraph's start.
	 */
	public synchronized void buildInfos(ZLTextPage page, ZLTextWordCursor start, ZLTextWordCursor end) {
		page.LineInfos.clear();
		final ZLTextWordCursor cursor = new ZLTextWordCursor(start);
		int y = getTopMargin();
		final int bottom = getTopMargin() + page.getTextHeight();
		while (!cursor.isEndOfText()) {
			final ZLTextParagraphCursor paragraph = cursor.getParagraphCursor();
			if (!page.LineInfos.isEmpty() && cursor.isStartOfParagraph() && startsPage(paragraph)) {
				break;
			}
			final ZLTextLineInfo info =
					buildLine(paragraph, cursor.getElementIndex(), cursor.getCharIndex(), page.getTextWidth(), y);
			if (!page.LineInfos.isEmpty() && info.Bottom > bottom) {
				break;
			}
			page.LineInfos.add(info);
			y = info.Bottom;
			cursor.moveTo(info.EndElementIndex, info.EndCharIndex);
			if (cursor.isEndOfParagraph()) {
				cursor.nextParagraph();
				y += getFontSize() / 2;
			}
		}
		end.setCursor(cursor);
	}

	private boolean startsPage(ZLTextParagraphCursor paragraph) {
		return paragraph.getKind() == ZLTextModel.CHAPTER_TITLE
				&& (paragraph.Index == 0 || myModel.getParagraphKind(paragraph.Index - 1) != ZLTextModel.CHAPTER_TITLE);
	}

	private ZLTextLineInfo buildLine(ZLTextParagraphCursor paragraph, int elementIndex, int charIndex, int width, int top) {
		final byte kind = paragraph.getKind();
		// Title sizes are fixed multiples of the base size here, whereas the engine reads sizes
		// from its text style collection.
		final float fontSize = getFontSize() * (kind == ZLTextModel.CHAPTER_TITLE ? 1.3f : kind == ZLTextModel.TITLE ? 1.15f : 1f);
		final ZLTextLineInfo info = new ZLTextLineInfo(kind != ZLTextModel.TEXT, fontSize, top);
		setFont(info);
		final Paint.FontMetricsInt metrics = myPaint.getFontMetricsInt();
		final int lineHeight = Math.max(metrics.descent - metrics.ascent, (int)(fontSize * getLineSpace() / 10));
		info.Bottom = top + lineHeight;
		info.Baseline = top + (lineHeight - metrics.descent - metrics.ascent) / 2;
		final int left = getLeftMargin();
		int x = 0;
		int i = elementIndex;
		int start = charIndex;
		for (; i < paragraph.getParagraphLength(); ++i, start = 0) {
			final ZLTextElement element = paragraph.getElement(i);
			if (element == ZLTextElement.HSpace || element == ZLTextElement.NBSpace) {
				if (!info.Areas.isEmpty()) {
					// Every space gets one space's width and lines are never justified here,
					// whereas the engine can stretch spaces to justify a line.
					x += (int)myPaint.measureText(" ");
				}
			} else if (element instanceof ZLTextWord) {
				final ZLTextWord word = (ZLTextWord)element;
				int length = word.Length - start;
				int w = (int)Math.ceil(myPaint.measureText(word.Data, word.Offset + start, length));
				// A word that does not fit starts the next line whole, and no hyphenation is tried
				// here, unlike in the engine.
				if (x + w > width) {
					if (!info.Areas.isEmpty()) {
						break;
					}
					// a word wider than the line is cut where the line ends
					length = Math.max(1, myPaint.breakText(word.Data, word.Offset + start, length, width, null));
					w = (int)Math.ceil(myPaint.measureText(word.Data, word.Offset + start, length));
				}
				info.Areas.add(new ZLTextElementArea(paragraph.Index, i, start, word, length,
						left + x, left + x + w, top, info.Bottom));
				x += w;
				if (start + length < word.Length) {
					info.EndElementIndex = i;
					info.EndCharIndex = start + length;
					return info;
				}
			}
		}
		info.EndElementIndex = i;
		info.EndCharIndex = 0;
		return info;
	}

	private void setFont(ZLTextLineInfo info) {
		myPaint.setTypeface(ourFontManager.getFamilyEntries(ourFamilyIndex).get(0).getTypeface(info.Bold));
		myPaint.setTextSize(info.FontSize);
	}

	public synchronized void paint(ZLPaintContext context, int width, int height) {
		context.clear(getBackgroundColor());
		if (myModel == null) {
			return;
		}
		if (myPage.LineInfos.isEmpty() || myPage.getTextWidth() != getTextColumnWidth(width)
				|| myPage.getTextHeight() != getTextAreaHeight(height)) {
			myPage.moveStartCursor(myCursorManager.get(myPageStart.getParagraphIndex()));
			myPage.getStartCursor().moveTo(myPageStart.getElementIndex(), myPageStart.getCharIndex());
			// Only one column is laid out here: the two-column flag goes in as false, and this
			// stub's page ignores it, whereas the engine supports a two-column view.
			myPage.setSize(getTextColumnWidth(width), getTextAreaHeight(height), false, false);
			buildInfos(myPage, myPage.getStartCursor(), myPage.getEndCursor());
		}
		for (ZLTextHighlighting highlighting : myHighlightings) {
			final List<ZLTextElementArea> areas = areas(highlighting.getStartPosition(), highlighting.getEndPosition());
			if (!areas.isEmpty()) {
				context.setLineColor(getHighlightingColor(highlighting.getDrawMode()));
				context.setFillColor(getHighlightingColor(highlighting.getDrawMode()));
				HullUtil.hull(areas).draw(context, highlighting.getDrawMode());
			}
		}
		if (mySelectionStart != null) {
			context.setFillColor(getSelectionColor());
			HullUtil.hull(areas(mySelectionStart, mySelectionEnd)).draw(context, Hull.DrawMode.Fill);
		}
		for (ZLTextLineInfo info : myPage.LineInfos) {
			setFont(info);
			context.setTextStyle(getTextColor(), myPaint.getTypeface(), info.FontSize);
			for (ZLTextElementArea area : info.Areas) {
				context.drawString(area.XStart, info.Baseline, area.Word.Data, area.Word.Offset + area.CharIndex, area.Length);
			}
		}
		final float numberSize = getFontSize() * 0.7f;
		myPaint.setTextSize(numberSize);
		context.setTextStyle(getTextColor(), Typeface.DEFAULT, numberSize);
		final char[] number = myPageNumberText.toCharArray();
		context.drawString((int)(width - myPaint.measureText(myPageNumberText)) / 2,
				height - getBottomMargin() / 2, number, 0, number.length);
	}

	private List<ZLTextElementArea> areas(ZLTextPosition start, ZLTextPosition end) {
		final List<ZLTextElementArea> areas = new ArrayList<>();
		for (ZLTextLineInfo info : myPage.LineInfos) {
			for (ZLTextElementArea area : info.Areas) {
				if (area.compareTo(end) <= 0 && area.getEnd().compareTo(start) >= 0) {
					areas.add(area);
				}
			}
		}
		return areas;
	}

	private ZLTextElementArea findArea(int x, int y, boolean nearest) {
		ZLTextElementArea found = null;
		int distance = Integer.MAX_VALUE;
		for (ZLTextLineInfo info : myPage.LineInfos) {
			for (ZLTextElementArea area : info.Areas) {
				if (area.contains(x, y)) {
					return area;
				}
				final int d = Math.abs(y - (area.YStart + area.YEnd) / 2) * 4
						+ Math.max(0, Math.max(area.XStart - x, x - area.XEnd));
				if (nearest && d < distance) {
					distance = d;
					found = area;
				}
			}
		}
		return found;
	}

	/**
	 * Selects the word at (x, y); false when there is none.
	 */
	protected boolean startSelection(int x, int y) {
		mySelectionAnchor = findArea(x, y, false);
		if (mySelectionAnchor == null) {
			return false;
		}
		extendSelection(x, y);
		return true;
	}

	/**
	 * The selection runs from the anchor word to the word nearest to (x, y), whole words each.
	 */
	protected void extendSelection(int x, int y) {
		final ZLTextElementArea area = findArea(x, y, true);
		if (mySelectionAnchor == null || area == null) {
			return;
		}
		final boolean before = area.compareTo(mySelectionAnchor) < 0;
		final ZLTextElementArea first = before ? area : mySelectionAnchor;
		final ZLTextElementArea last = before ? mySelectionAnchor : area;
		mySelectionStart = new ZLTextFixedPosition(first.ParagraphIndex, first.ElementIndex, 0);
		mySelectionEnd = new ZLTextFixedPosition(last.ParagraphIndex, last.ElementIndex, last.Word.Length - 1);
		repaint();
	}

	public ZLTextSnippet getSelectedSnippet() {
		return mySelectionStart == null
				? null : new ZLTextSnippet(myCursorManager, mySelectionStart, mySelectionEnd, Integer.MAX_VALUE);
	}

	public ZLTextPosition getSelectionStart() {
		return mySelectionStart;
	}

	public ZLTextPosition getSelectionEnd() {
		return mySelectionEnd;
	}

	public void clearSelection() {
		mySelectionAnchor = null;
		mySelectionStart = null;
		mySelectionEnd = null;
		repaint();
	}

	/**
	 * The rectangles of the first and the last line of a range on this page, or null when none of
	 * it is shown.
	 */
	protected Rect[] lineRects(ZLTextPosition start, ZLTextPosition end) {
		final List<ZLTextElementArea> areas = areas(start, end);
		if (areas.isEmpty()) {
			return null;
		}
		final Rect first = areas.get(0).toHighlightDrawRect();
		final Rect last = areas.get(areas.size() - 1).toHighlightDrawRect();
		for (ZLTextElementArea area : areas) {
			final Rect r = area.toHighlightDrawRect();
			if (r.top == first.top) {
				first.union(r);
			}
			if (r.top == last.top) {
				last.union(r);
			}
		}
		return new Rect[] { first, last };
	}

	/**
	 * The highlighting drawn nearest to (x, y), within maxDistance, or null.
	 */
	protected ZLTextHighlighting findHighlighting(int x, int y, int maxDistance) {
		ZLTextHighlighting found = null;
		for (ZLTextHighlighting highlighting : myHighlightings) {
			final List<ZLTextElementArea> areas = areas(highlighting.getStartPosition(), highlighting.getEndPosition());
			final int distance = areas.isEmpty() ? Integer.MAX_VALUE : HullUtil.hull(areas).distanceTo(x, y);
			if (distance <= maxDistance) {
				found = highlighting;
				maxDistance = distance;
			}
		}
		return found;
	}
}
