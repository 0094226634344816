/*
 * A hull made of a set of rectangles. It draws as an underline along each rectangle's bottom edge,
 * and it measures a point's distance to and position against the nearest rectangles.
 */
package org.geometerplus.zlibrary.core.view

import android.graphics.Rect
import kotlin.math.max
import kotlin.math.min

class HQLineHull(
    val rects: Collection<Rect>
) : Hull {

    override fun draw(context: ZLPaintContext?, mode: Int) {
        for (r in rects) {
            context!!.drawLine(r.left, r.bottom, r.right, r.bottom)
        }
    }

    override fun distanceTo(x: Int, y: Int): Int {
        var distance = Int.MAX_VALUE
        for (r in rects) {
            var xd = 0
            if (r.left > x) {
                xd = r.left - x
            } else if (r.right < x) {
                xd = x - r.right
            }
            var yd = 0
            if (r.top > y) {
                yd = r.top - y
            } else if (r.bottom < y) {
                yd = y - r.bottom
            }
            // The distance to one rectangle is the larger of the horizontal and vertical gaps. For
            // example, point (5,30) and rect left 10, right 20, top 0, bottom 25 give max(5,5)=5.
            // With no rectangles, the result is Int.MAX_VALUE.
            distance = min(distance, max(xd, yd))
            if (distance == 0) {
                break
            }
        }
        return distance
    }

    override fun isBefore(x: Int, y: Int): Boolean {
        for (r in rects) {
            // Because && binds tighter than ||, this is true when some rect ends above y, or
            // starts above y and ends left of x.
            if (r.bottom < y || r.top < y && r.right < x) {
                return true
            }
        }
        return false
    }
}
