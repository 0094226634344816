/*
 * Stand-in for the reading engine's popup panel (not served by any registry): the root of the
 * selection and search panels; nothing here shows them.
 */
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SimplePopupWindow extends LinearLayout {
	public SimplePopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
