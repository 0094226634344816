package com.lorlanex.android.ebook.note.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlanex.android.ebook.chapter.NodeItemClickListener

/**
 * A chapter heading in the notes list. The list given is kept as it is, not copied, so nodes
 * added to it later become this heading's children. Headings are ordered by paragraph.
 */
class EBookNoteChapterTitleNode(
    val paragraphIndex: Int,
    val title: String,
    children: ArrayList<BaseNode>,
    val listener: NodeItemClickListener,
) : BaseNode(), Comparable<EBookNoteChapterTitleNode> {

    override val childNode: MutableList<BaseNode> = children

    override fun compareTo(other: EBookNoteChapterTitleNode): Int {
        return paragraphIndex.compareTo(other.paragraphIndex)
    }
}
