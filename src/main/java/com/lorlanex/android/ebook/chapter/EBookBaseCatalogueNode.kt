package com.lorlanex.android.ebook.chapter

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A catalogue entry: its title, its 1-based page number and the entries under it, if any.
 */
abstract class EBookBaseCatalogueNode(
    val title: String,
    private val page: Int,
    childNode: List<BaseNode>?,
    val listenerNotify: NodeItemClickListener,
) : BaseNode() {

    override val childNode: MutableList<BaseNode>? = childNode?.toMutableList()

    fun getPageIndex(): Int {
        return page
    }
}
