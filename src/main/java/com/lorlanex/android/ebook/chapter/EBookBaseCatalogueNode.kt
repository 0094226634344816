package com.lorlanex.android.ebook.chapter

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A catalogue entry: its title and its 1-based page number.
 */
abstract class EBookBaseCatalogueNode(
    val title: String,
    private val page: Int,
    val listenerNotify: NodeItemClickListener,
) : BaseNode() {

    fun getPageIndex(): Int {
        return page
    }
}
