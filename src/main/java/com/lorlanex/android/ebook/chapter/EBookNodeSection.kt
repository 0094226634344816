package com.lorlanex.android.ebook.chapter

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A section of the catalogue, shown under its chapter.
 */
class EBookNodeSection(
    title: String,
    page: Int,
    childNode: List<BaseNode>?,
    listenerNotify: NodeItemClickListener,
) : EBookBaseCatalogueNode(title, page, childNode, listenerNotify)
