/*
 * Finds table-of-contents entries for a paragraph through FBReaderApp.getTOCElement. When the
 * cursor reports a zero-length paragraph, the lookup uses the following paragraph instead. The
 * chapter and section lookups then climb to the ancestor at level 1 or level 2, and getTOCIndex
 * gives an entry's position among its siblings.
 */
package com.lorlanex.android.ebook.utils

import org.geometerplus.fbreader.bookmodel.TOCTree
import org.geometerplus.fbreader.fbreader.FBReaderApp

object TOCUtil {
    fun getTOCTree(myFBReaderApp: FBReaderApp, paragraphIndex: Int): TOCTree? {
        //Check防止为null
        val cursor = myFBReaderApp.mBookPageView.cursorManager.get(paragraphIndex)
        var pIndex = paragraphIndex
        val paragraphLength = cursor?.paragraphLength
        if (paragraphLength != null) {
            if (paragraphLength == 0) { //段落为空时，实际位置取下一段
                ++pIndex
            }
        }
        return myFBReaderApp.getTOCElement(pIndex)
    }

    //获取章节相关的目录
    fun getChapterTOCTree(myFBReaderApp: FBReaderApp, paragraphIndex: Int): TOCTree? {
        //Check防止为null
        val cursor = myFBReaderApp.mBookPageView.cursorManager.get(paragraphIndex)
        var pIndex = paragraphIndex
        val paragraphLength = cursor?.paragraphLength
        if (paragraphLength != null) {
            if (paragraphLength == 0) { //段落为空时，实际位置取下一段
                ++pIndex
            }
        }
        val tocElement = myFBReaderApp.getTOCElement(pIndex) ?: return null
        return getTOCTreeByLevel(tocElement, 1)
    }

    //获取小节相关的目录
    fun getSectionTOCTree(myFBReaderApp: FBReaderApp, paragraphIndex: Int): TOCTree? {
        //Check防止为null
        val cursor = myFBReaderApp.mBookPageView.cursorManager.get(paragraphIndex)
        var pIndex = paragraphIndex
        val paragraphLength = cursor?.paragraphLength
        if (paragraphLength != null) {
            if (paragraphLength == 0) { //段落为空时，实际位置取下一段
                ++pIndex
            }
        }
        val tocElement = myFBReaderApp.getTOCElement(pIndex) ?: return null
        return getTOCTreeByLevel(tocElement, 2)
    }

    /**
     * Climbs Parent links until the level matches. A level-3 entry asked for level 1 passes its
     * level-2 parent and returns its grandparent. An entry already shallower than the requested
     * level gives null.
     */
    private fun getTOCTreeByLevel(tocTree: TOCTree?, level: Int): TOCTree? {
        return when {
            tocTree?.Level == level -> {
                tocTree
            }
            tocTree?.Level!! > level -> {
                getTOCTreeByLevel(tocTree.Parent, level)
            }
            else -> {
                null
            }
        }
    }

    /**
     * A level-0 entry gives 0. Otherwise the result is the entry's index among its parent's
     * subtrees, or -1 when it has no parent or is not found there.
     */
    fun getTOCIndex(tocTree: TOCTree?): Int {
        if (tocTree?.Level == 0) {
            return 0
        }
        tocTree?.Parent?.subtrees()?.forEachIndexed { index, item ->
            if (tocTree == item) {
                // This non-local return leaves getTOCIndex itself, not only the forEachIndexed
                // lambda.
                return index
            }
        }
        return -1
    }
}
