/*
 * Stand-in for the reading engine's Android library (not served by any registry): the screen
 * density for dp2px.
 */
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

import org.geometerplus.zlibrary.core.library.ZLibrary;

public final class ZLAndroidLibrary extends ZLibrary {
	private final Application myApplication;

	public ZLAndroidLibrary(Application application) {
		myApplication = application;
	}

	protected float getDensity() {
		return myApplication.getResources().getDisplayMetrics().density;
	}
}
