/*
 * Stand-in for the reading engine's class Bookmark (the engine is not served by any registry):
 * a marked piece of a book's text, from its start position (this position) to getEnd(),
 * with its style and timestamps. The id is 0 or negative until the bookmark store saves it.
 */
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;

public class Bookmark extends ZLTextPosition {
	private long myId;
	public final String Uid;
	public final long BookId;
	public final String BookTitle;
	private final String myText;
	public final String OriginalText;
	public final long CreationTimestamp;
	private Long myModificationTimestamp;
	private final Long myAccessTimestamp;
	public final String ModelId;
	public final int ParagraphIndex;
	public final int ElementIndex;
	public final int CharIndex;
	private final ZLTextFixedPosition myEnd;
	public final boolean IsVisible;
	public final int StyleId;
	private int myStyleType;

	public Bookmark(
		long id, String uid, long bookId, String bookTitle, String text, String originalText,
		long creationTimestamp, Long modificationTimestamp, Long accessTimestamp, String modelId,
		int paragraphIndex, int elementIndex, int charIndex,
		int endParagraphIndex, int endElementIndex, int endCharIndex,
		boolean isVisible, int styleId, int styleType
	) {
		myId = id;
		Uid = uid;
		BookId = bookId;
		BookTitle = bookTitle;
		myText = text;
		OriginalText = originalText;
		CreationTimestamp = creationTimestamp;
		myModificationTimestamp = modificationTimestamp;
		myAccessTimestamp = accessTimestamp;
		ModelId = modelId;
		ParagraphIndex = paragraphIndex;
		ElementIndex = elementIndex;
		CharIndex = charIndex;
		myEnd = new ZLTextFixedPosition(endParagraphIndex, endElementIndex, endCharIndex);
		IsVisible = isVisible;
		StyleId = styleId;
		myStyleType = styleType;
	}

	public long getId() {
		return myId;
	}

	public void setId(long id) {
		myId = id;
	}

	public String getText() {
		return myText;
	}

	public Long getModificationTimestamp() {
		return myModificationTimestamp;
	}

	public Long getAccessTimestamp() {
		return myAccessTimestamp;
	}

	@Override
	public int getParagraphIndex() {
		return ParagraphIndex;
	}

	@Override
	public int getElementIndex() {
		return ElementIndex;
	}

	@Override
	public int getCharIndex() {
		return CharIndex;
	}

	public ZLTextFixedPosition getEnd() {
		return myEnd;
	}

	public int getStyleType() {
		return myStyleType;
	}

	public void setStyleType(int styleType) {
		myStyleType = styleType;
		myModificationTimestamp = System.currentTimeMillis();
	}
}
