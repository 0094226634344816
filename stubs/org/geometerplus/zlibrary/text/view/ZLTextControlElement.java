/*
 * Stand-in for the reading engine's control element (not served by any registry): it opens a
 * paragraph and carries the paragraph's kind.
 */
package org.geometerplus.zlibrary.text.view;

public final class ZLTextControlElement extends ZLTextElement {
	public final byte Kind;

	ZLTextControlElement(byte kind) {
		Kind = kind;
	}
}
