/*
 * Stand-in for the reading engine's view options (not served by any registry): the colour
 * profile, the side margins and the text style.
 */
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.options.ZLIntegerOption;
import org.geometerplus.zlibrary.core.options.ZLStringOption;

public final class ViewOptions {
	public final ZLStringOption ColorProfileName = new ZLStringOption("Options", "ColorProfile", ColorProfile.DAY);
	public final ZLIntegerOption LeftMargin = new ZLIntegerOption("Options", "LeftMargin", ZLibrary.Instance().dp2px(16));
	public final ZLIntegerOption RightMargin = new ZLIntegerOption("Options", "RightMargin", ZLibrary.Instance().dp2px(16));
	private final TextStyleCollection myTextStyleCollection = new TextStyleCollection();

	public TextStyleCollection getTextStyleCollection() {
		return myTextStyleCollection;
	}

	public ColorProfile getColorProfile() {
		return ColorProfile.get(ColorProfileName.getValue());
	}
}
