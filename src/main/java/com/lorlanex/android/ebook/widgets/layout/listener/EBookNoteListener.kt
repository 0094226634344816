package com.lorlanex.android.ebook.widgets.layout.listener

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The notes panel's source: chapter title nodes, each holding its notes as children.
 */
interface EBookNoteListener {
    fun getNoteList(): List<BaseNode>
}
