/*
 * Stand-in for the reading engine's text element (not served by any registry).
 */
package org.geometerplus.zlibrary.text.view;

public abstract class ZLTextElement {
	public static final ZLTextElement HSpace = new ZLTextElement() {};
	public static final ZLTextElement NBSpace = new ZLTextElement() {};
}
