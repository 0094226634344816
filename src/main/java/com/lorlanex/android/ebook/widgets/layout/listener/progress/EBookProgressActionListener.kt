package com.lorlanex.android.ebook.widgets.layout.listener.progress

/**
 * The progress panel's source and actions. Page indexes given to onProgressChange, onMoveTo and
 * getCurrentTitle are 0-based; getCurrentProgress is the current page's 1-based number.
 */
interface EBookProgressActionListener {
    fun onProgressChange(progress: Int, fromUser: Boolean)

    fun onNextClick()

    fun onPreClick()

    fun onMoveTo(current: Int)

    fun getCurrentProgress(): Int

    fun getTotalPage(): Int

    fun getCurrentTitle(page: Int): String

    fun canGotoNext(): Boolean

    fun canGotoPre(): Boolean
}
