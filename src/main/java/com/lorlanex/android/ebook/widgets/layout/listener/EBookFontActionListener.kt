package com.lorlanex.android.ebook.widgets.layout.listener

/**
 * Font size and side margin are in dp; line spacing is in tenths (10 is single spacing).
 */
interface EBookFontActionListener {
    fun onInitFontConfig(fontSize: Int, fontPadding: Int, fontLineHeight: Int)

    fun onFontSizeChange(fontSize: Int)

    fun onFontPaddingChange(fontPadding: Float)

    fun onFontLineChange(lineHeight: Int)
}
