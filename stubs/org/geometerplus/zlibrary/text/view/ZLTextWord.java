/*
 * Stand-in for the reading engine's word element (not served by any registry).
 */
package org.geometerplus.zlibrary.text.view;

public final class ZLTextWord extends ZLTextElement {
	public final char[] Data;
	public final int Offset;
	public final int Length;

	ZLTextWord(char[] data, int offset, int length) {
		Data = data;
		Offset = offset;
		Length = length;
	}
}
