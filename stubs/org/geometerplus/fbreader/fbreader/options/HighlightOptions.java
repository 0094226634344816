/*
 * Stand-in for the reading engine's highlight options (not served by any registry): the style a
 * new mark gets.
 */
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.options.ZLEnumOption;

public final class HighlightOptions {
	/**
	 * In the order of the bookmark style types 1, 2 and 3.
	 */
	public enum HighlightType {
		underline, waveline, highlight
	}

	public final ZLEnumOption<HighlightType> mHighlightTypeZLEnumOption =
			new ZLEnumOption<>("Highlight", "Type", HighlightType.underline);
}
