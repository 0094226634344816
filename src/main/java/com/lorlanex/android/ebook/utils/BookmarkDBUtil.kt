/*
 * Keeps the local bookmark store and the note sync controller in step. Each delete or save goes to
 * the book collection and is also reported to EBookNoteSyncController with an action code: 3 on
 * delete, 2 when the bookmark already has an id, and 1 when it does not.
 */
package com.lorlanex.android.ebook.utils

import com.lorlanex.android.ebook.mark.MarkUtil
import com.lorlanex.android.ebook.note.EBookNoteSyncController
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.fbreader.FBReaderApp

/**
 * 说明：本地数据库操作工具类
 */
object BookmarkDBUtil {

    @JvmStatic
    fun delete(fbReaderApp: FBReaderApp, bookmark: Bookmark) {
        fbReaderApp.mBookCollection.deleteBookmark(bookmark)
        EBookNoteSyncController.getInstance().onNoteActionOperate(fbReaderApp.context,
                3, MarkUtil.bookmarkToHqMark(fbReaderApp, bookmark))
    }

    @JvmStatic
    fun saveOrUpdate(fbReaderApp: FBReaderApp, bookmark: Bookmark) {
        // The order of steps differs by branch: a bookmark with a positive id is reported before
        // saveBookmark runs, while one without an id is reported only after saveBookmark returns.
        if (bookmark.id > 0) {
            EBookNoteSyncController.getInstance().onNoteActionOperate(fbReaderApp.context,
                    2, MarkUtil.bookmarkToHqMark(fbReaderApp, bookmark))
            fbReaderApp.mBookCollection.saveBookmark(bookmark)
        } else {
            fbReaderApp.mBookCollection.saveBookmark(bookmark)
            EBookNoteSyncController.getInstance().onNoteActionOperate(fbReaderApp.context,
                    1, MarkUtil.bookmarkToHqMark(fbReaderApp, bookmark))
        }
    }
}
