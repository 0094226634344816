/*
 * A cursor in the text, given as paragraph, element and character index and read by Gson from the
 * keys pi, ei and ci.
 */
package com.lorlanex.android.ebook.page

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HQPageCursorInfo(
    @SerializedName("pi") val paragraphIndex: Int,
    @SerializedName("ei") val elementIndex: Int,
    @SerializedName("ci") val charIndex: Int
)
