/*
 * Stand-in for the reading engine's table of contents tree (not served by any registry). Level 0
 * is the root, 1 a chapter, 2 a section, and so on.
 */
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.List;

public final class TOCTree {
	public static final class Reference {
		public final int ParagraphIndex;

		Reference(int paragraphIndex) {
			ParagraphIndex = paragraphIndex;
		}
	}

	public final TOCTree Parent;
	public final int Level;
	private final List<TOCTree> mySubtrees = new ArrayList<>();
	private String myText = "";
	private Reference myReference;

	public TOCTree() {
		this(null);
	}

	public TOCTree(TOCTree parent) {
		Parent = parent;
		Level = parent == null ? 0 : parent.Level + 1;
		if (parent != null) {
			parent.mySubtrees.add(this);
		}
	}

	public String getText() {
		return myText;
	}

	public void setText(String text) {
		myText = text;
	}

	public Reference getReference() {
		return myReference;
	}

	public void setReference(int paragraphIndex) {
		myReference = new Reference(paragraphIndex);
	}

	public List<TOCTree> subtrees() {
		return mySubtrees;
	}
}
