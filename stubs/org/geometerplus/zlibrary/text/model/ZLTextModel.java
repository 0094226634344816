/*
 * Stand-in for the reading engine's text model (the engine is not served by any registry):
 * the book's text as a list of paragraphs, each a kind and a whitespace-normalised string.
 */
package org.geometerplus.zlibrary.text.model;

import java.util.ArrayList;
import java.util.List;

import com.lorlanex.android.ebook.utils.Utils;

public final class ZLTextModel {
	public static final byte TEXT = 0;
	public static final byte TITLE = 1;
	public static final byte CHAPTER_TITLE = 2;

	private final ArrayList<Byte> myKinds = new ArrayList<>();
	private final ArrayList<String> myTexts = new ArrayList<>();
	// running text length to the end of each paragraph
	private final List<Integer> myTextSizes = new ArrayList<>();

	/**
	 * A word counts its characters and a space one, so a paragraph's text length is the length of
	 * its normalised text.
	 */
	public void addParagraph(byte kind, String text) {
		final String normalized = text.replaceAll("\\s+", " ").trim();
		final int previous = myTextSizes.isEmpty() ? 0 : myTextSizes.get(myTextSizes.size() - 1);
		myKinds.add(kind);
		myTexts.add(normalized);
		myTextSizes.add(previous + normalized.length());
	}

	public int getParagraphsNumber() {
		return myTexts.size();
	}

	public byte getParagraphKind(int index) {
		return myKinds.get(index);
	}

	public String getParagraphText(int index) {
		return myTexts.get(index);
	}

	public int getTextLength(int index) {
		if (myTextSizes.isEmpty() || index < 0) {
			return 0;
		}
		return myTextSizes.get(Math.min(index, myTextSizes.size() - 1));
	}

	/**
	 * The paragraph whose running length first reaches length.
	 */
	public int findParagraphByTextLength(int length) {
		final int index = Utils.INSTANCE.binarySearch(myTextSizes, length);
		return index >= 0 ? index : -index - 1;
	}
}
