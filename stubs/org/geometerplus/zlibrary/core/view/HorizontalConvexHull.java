/*
 * Stand-in for the reading engine's horizontal convex hull (not served by any registry): the
 * rectangles of one line joined into one band from the leftmost to the rightmost.
 */
package org.geometerplus.zlibrary.core.view;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class HorizontalConvexHull implements Hull {
	private final List<Rect> myRects = new ArrayList<>();
	private final HQLineHull myLines;

	public HorizontalConvexHull(List<Rect> rects) {
		for (Rect r : rects) {
			final Rect last = myRects.isEmpty() ? null : myRects.get(myRects.size() - 1);
			if (last != null && last.top == r.top && last.bottom == r.bottom) {
				last.union(r);
			} else {
				myRects.add(new Rect(r));
			}
		}
		myLines = new HQLineHull(myRects);
	}

	public void draw(ZLPaintContext context, int mode) {
		if (mode == DrawMode.Fill) {
			for (Rect r : myRects) {
				context.fillRectangle(r.left, r.top, r.right, r.bottom);
			}
		} else if (mode == DrawMode.Waveline) {
			for (Rect r : myRects) {
				final int step = Math.max(2, (r.bottom - r.top) / 6);
				for (int x = r.left; x < r.right; x += step) {
					final int y = (x - r.left) / step % 2 == 0 ? r.bottom - step / 2 : r.bottom + step / 2;
					context.drawLine(x, y, Math.min(x + step, r.right), 2 * r.bottom - y);
				}
			}
		} else if (mode == DrawMode.Underline) {
			myLines.draw(context, mode);
		}
	}

	public boolean isBefore(int x, int y) {
		return myLines.isBefore(x, y);
	}

	public int distanceTo(int x, int y) {
		return myLines.distanceTo(x, y);
	}
}
