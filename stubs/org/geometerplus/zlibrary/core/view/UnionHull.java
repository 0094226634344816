/*
 * Stand-in for the reading engine's union hull (not served by any registry): two hulls as one.
 */
package org.geometerplus.zlibrary.core.view;

public final class UnionHull implements Hull {
	private final Hull myHull0;
	private final Hull myHull1;

	public UnionHull(Hull hull0, Hull hull1) {
		myHull0 = hull0;
		myHull1 = hull1;
	}

	public void draw(ZLPaintContext context, int mode) {
		myHull0.draw(context, mode);
		myHull1.draw(context, mode);
	}

	public boolean isBefore(int x, int y) {
		return myHull0.isBefore(x, y) || myHull1.isBefore(x, y);
	}

	public int distanceTo(int x, int y) {
		return Math.min(myHull0.distanceTo(x, y), myHull1.distanceTo(x, y));
	}
}
