/*
 * Holds the start and end cursors of one page, read by Gson from short keys, and turns each into a
 * ZLTextFixedPosition.
 */
package com.lorlanex.android.ebook.page

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition

@Keep
data class HQPage(
    @SerializedName("sci") val startCursorInfo: HQPageCursorInfo,
    @SerializedName("eci") val endCursorInfo: HQPageCursorInfo
) {
    /**
     * Each call builds a new position object, so callers may keep the result independently of this
     * page.
     */
    fun getStartPosition(): ZLTextFixedPosition = ZLTextFixedPosition(
        startCursorInfo.paragraphIndex, startCursorInfo.elementIndex, startCursorInfo.charIndex)

    fun getEndPosition(): ZLTextFixedPosition = ZLTextFixedPosition(
        endCursorInfo.paragraphIndex, endCursorInfo.elementIndex, endCursorInfo.charIndex)
}
