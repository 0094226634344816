/*
 * Binary search over an ascending Int list. It returns the match's index, or -(insertion point)-1
 * when the value is absent: [2,5,9] searched for 6 gives -3.
 */
package com.lorlanex.android.ebook.utils

object Utils {
    fun binarySearch(data: List<Int>, value: Int): Int {
        var low = 0
        var high = data.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = data[mid]
            if (midVal > value) {
                high = mid - 1
            } else {
                if (midVal >= value) {
                    return mid
                }
                low = mid + 1
            }
        }
        return -low - 1
    }
}
