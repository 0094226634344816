/*
 * Builds one hull over the highlight rectangles of text element areas, grouping them by column.
 * Rectangles of areas in column 0 go to the first group, and those of any other column index go to
 * the second.
 */
package org.geometerplus.zlibrary.text.view;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.geometerplus.zlibrary.core.view.HorizontalConvexHull;
import org.geometerplus.zlibrary.core.view.Hull;
import org.geometerplus.zlibrary.core.view.UnionHull;

abstract class HullUtil {
    static Hull hull(ZLTextElementArea[] areas) {
        return hull(Arrays.asList(areas));
    }

    static Hull hull(List<ZLTextElementArea> areas) {
        final List<Rect> firstColumnRects = new ArrayList<>(areas.size());
        final List<Rect> secondColumnRects = new ArrayList<>(areas.size());
        for (ZLTextElementArea area : areas) {
            final Rect r = area.toHighlightDrawRect();
            if (area.ColumnIndex == 0) {
                firstColumnRects.add(r);
            } else {
                secondColumnRects.add(r);
            }
        }
        // With one group empty, a single horizontal convex hull over the other group is returned,
        // and with both filled the two hulls are joined in a UnionHull. An empty input takes this
        // first branch and builds a hull from an empty list.
        if (firstColumnRects.isEmpty()) {
            return new HorizontalConvexHull(secondColumnRects);
        } else if (secondColumnRects.isEmpty()) {
            return new HorizontalConvexHull(firstColumnRects);
        } else {
            return new UnionHull(
                    new HorizontalConvexHull(firstColumnRects),
                    new HorizontalConvexHull(secondColumnRects)
            );
        }
    }
}
