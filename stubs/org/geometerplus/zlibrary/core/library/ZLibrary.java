/*
 * Stand-in for the reading engine's library singleton (not served by any registry).
 */
package org.geometerplus.zlibrary.core.library;

public abstract class ZLibrary {
	private static ZLibrary ourImplementation;

	public static ZLibrary Instance() {
		return ourImplementation;
	}

	protected ZLibrary() {
		ourImplementation = this;
	}

	protected abstract float getDensity();

	public int dp2px(int dp) {
		return dp2px((float)dp);
	}

	public int dp2px(float dp) {
		return Math.round(dp * getDensity());
	}
}
