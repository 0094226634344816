/*
 * Stand-in for the reading engine's text style collection (not served by any registry): only the
 * base style, whose font size is in pixels and line spacing in tenths of it.
 */
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.options.ZLIntegerOption;

public final class TextStyleCollection {
	public static final class BaseStyle {
		public final ZLIntegerOption FontSizeOption = new ZLIntegerOption("Style", "FontSize", ZLibrary.Instance().dp2px(18));
		public final ZLIntegerOption LineSpaceOption = new ZLIntegerOption("Style", "LineSpace", 15);
	}

	private final BaseStyle myBaseStyle = new BaseStyle();

	public BaseStyle getBaseStyle() {
		return myBaseStyle;
	}
}
