package com.lorlanex.android.ebook.widgets.layout.listener

/**
 * Theme ids: 1 day, 2 yellow, 3 night.
 */
interface EBookThemeChangeListener {
    fun onThemeChanged(themeId: Int)
}
