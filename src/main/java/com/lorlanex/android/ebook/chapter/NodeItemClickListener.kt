package com.lorlanex.android.ebook.chapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Called when a catalogue or note node is clicked in the bottom layout. The position is the
 * node's position in the shown list.
 */
interface NodeItemClickListener {
    fun onItemClickListener(view: View, baseNode: BaseNode?, position: Int): Boolean
}
