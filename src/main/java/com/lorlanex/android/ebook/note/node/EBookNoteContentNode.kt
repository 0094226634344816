package com.lorlanex.android.ebook.note.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlanex.android.ebook.chapter.NodeItemClickListener
import com.lorlanex.android.ebook.note.model.EBookNoteModel

/**
 * One mark in the notes list, with its 1-based page number. Notes are ordered by their position
 * in the book.
 */
class EBookNoteContentNode(
    val model: EBookNoteModel,
    private val page: Int,
    val listenerNotify: NodeItemClickListener,
) : BaseNode(), Comparable<EBookNoteContentNode> {

    override val childNode: MutableList<BaseNode>? = null

    fun getPageNum(): Int {
        return page
    }

    override fun compareTo(other: EBookNoteContentNode): Int {
        return model.bookPosition.compareTo(other.model.bookPosition)
    }
}
