/*
 * Stand-in for the reading engine's text snippet (not served by any registry): the text between
 * two positions, both inclusive, with one space for a space element and a line break between
 * paragraphs.
 */
package org.geometerplus.zlibrary.text.view;

public final class ZLTextSnippet {
	private final String myText;

	public ZLTextSnippet(CursorManager cursorManager, ZLTextPosition start, ZLTextPosition end, int maxLength) {
		final StringBuilder builder = new StringBuilder();
		for (int p = start.getParagraphIndex(); p <= end.getParagraphIndex() && builder.length() < maxLength; ++p) {
			final ZLTextParagraphCursor cursor = cursorManager.get(p);
			if (p > start.getParagraphIndex()) {
				builder.append('\n');
			}
			final int first = p == start.getParagraphIndex() ? start.getElementIndex() : 0;
			final int last = p == end.getParagraphIndex()
					? Math.min(end.getElementIndex(), cursor.getParagraphLength() - 1)
					: cursor.getParagraphLength() - 1;
			for (int i = first; i <= last; ++i) {
				final ZLTextElement element = cursor.getElement(i);
				if (element instanceof ZLTextWord) {
					final ZLTextWord word = (ZLTextWord)element;
					final int from = p == start.getParagraphIndex() && i == first ? start.getCharIndex() : 0;
					final int to = p == end.getParagraphIndex() && i == end.getElementIndex()
							? Math.min(end.getCharIndex() + 1, word.Length) : word.Length;
					builder.append(word.Data, word.Offset + from, Math.max(0, to - from));
				} else if (element == ZLTextElement.HSpace || element == ZLTextElement.NBSpace) {
					builder.append(' ');
				}
			}
		}
		myText = builder.length() > maxLength ? builder.substring(0, maxLength) : builder.toString();
	}

	public String getText() {
		return myText;
	}
}
