/*
 * Stand-in for the reading engine's control element (not served by any registry): it opens a
 * paragraph and takes no text.
 */
package org.geometerplus.zlibrary.text.view;

public final class ZLTextControlElement extends ZLTextElement {
}
