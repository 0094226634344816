/*
 * Stand-in for the reading engine's navigation panel (not served by any registry): the root of the
 * navigation panel; nothing here shows it.
 */
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavigationWindow extends LinearLayout {
	public NavigationWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
