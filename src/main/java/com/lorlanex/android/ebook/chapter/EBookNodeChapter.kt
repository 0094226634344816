package com.lorlanex.android.ebook.chapter

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A chapter of the catalogue. Its sections, if any, are shown under it.
 */
class EBookNodeChapter(
    title: String,
    page: Int,
    childNode: List<BaseNode>?,
    listenerNotify: NodeItemClickListener,
) : EBookBaseCatalogueNode(title, page, childNode, listenerNotify)
