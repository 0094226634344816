/*
 * Stand-in for the reading engine's intent names (not served by any registry).
 */
package org.geometerplus.android.fbreader.api;

public abstract class FBReaderIntents {
	public static String DEFAULT_PACKAGE = "org.geometerplus.zlibrary.ui.android";
}
