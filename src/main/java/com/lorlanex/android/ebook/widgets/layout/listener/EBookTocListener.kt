package com.lorlanex.android.ebook.widgets.layout.listener

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The catalogue panel's source: the book's name and its chapter nodes.
 */
interface EBookTocListener {
    fun getTocTree(): MutableList<BaseNode>

    fun getBookName(): String
}
