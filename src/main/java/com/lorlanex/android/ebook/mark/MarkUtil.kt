/*
 * Converts between the reader's Bookmark and ZLTextPosition values and the HQMark record, which
 * locates a mark by one book-wide position and an offset within its chapter. PositionUtils
 * translates between paragraph positions and book positions using the open book's text model and
 * cursor manager. TOCUtil supplies the chapter and section tree nodes whose indexes and titles are
 * stored on the mark. Going from an HQMark back to the reader uses only positionOfBook and length.
 */
package com.lorlanex.android.ebook.mark

import com.lorlanex.android.ebook.api.reponse.note.entity.HQMark
import com.lorlanex.android.ebook.api.reponse.note.entity.HQMarkExtra
import com.lorlanex.android.ebook.utils.PositionUtils
import com.lorlanex.android.ebook.utils.TOCUtil
import java.util.UUID
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.text.view.ZLTextPosition

/**
 * Holds no state; every method reads the reader's current book model and page view cursor manager,
 * so results depend on whichever book is open at call time.
 */
object MarkUtil {

    /**
     * Returns null when TOCUtil finds no chapter for the bookmark's paragraph. The chapter offset
     * subtracts the text length given for the paragraph just before the chapter's first paragraph,
     * e.g. book position 1500 with getTextLength 1200 gives positionOfChapter 300.
     */
    fun bookmarkToHqMark(myFBReaderApp: FBReaderApp, bookmark: Bookmark): HQMark? {
        val pageIndex: Int = PositionUtils.findBookPositionByParagraph(
            myFBReaderApp.mBookModel.textModel,
            myFBReaderApp.mBookPageView.cursorManager,
            bookmark
        )
        val tocTree = TOCUtil.getChapterTOCTree(myFBReaderApp, bookmark.paragraphIndex) ?: return null
        // A chapter starting at paragraph 0 has no preceding paragraph, so its start is 0 instead
        // of calling getTextLength(-1).
        val chapterStartedPosition: Int =
            if (tocTree.reference?.ParagraphIndex == 0) 0 else myFBReaderApp.mBookModel.textModel.getTextLength(
                tocTree.reference?.ParagraphIndex!! - 1
            )
        // The section lookup may return null; then getTOCIndex receives null and sectionTitle
        // becomes an empty string.
        val sectionTree = TOCUtil.getSectionTOCTree(myFBReaderApp, bookmark.paragraphIndex)
        return HQMark(
            uuid = bookmark.Uid,
            bookId = myFBReaderApp.currentBook.uids()[0].Id,
            type = getHQMarkType(bookmark),
            positionOfBook = pageIndex.toLong(),
            positionOfChapter = pageIndex - chapterStartedPosition,
            // the text has a line break between paragraphs, which takes no book position
            length = bookmark.text.replace("\n", "").length,
            chapterNode = TOCUtil.getTOCIndex(tocTree),
            chapterTitle = tocTree.text,
            sectionNode = TOCUtil.getTOCIndex(sectionTree),
            sectionTitle = sectionTree?.text ?: "",
            text = bookmark.text,
            createTime = bookmark.CreationTimestamp,
            updateTime = bookmark.modificationTimestamp
        )
    }

    /**
     * Builds a position-only mark with a fresh random uuid, type 4, zero length, empty text, a
     * zero extra, the current time as createTime and 0 as updateTime. Returns null when no book
     * model is loaded or no chapter covers the paragraph.
     */
    fun positionToHqMark(myFBReaderApp: FBReaderApp, position: ZLTextPosition): HQMark? {
        if (myFBReaderApp.mBookModel == null) {
            return null
        }
        val pageIndex: Int = PositionUtils.findBookPositionByParagraph(
            myFBReaderApp.mBookModel.textModel,
            myFBReaderApp.mBookPageView.cursorManager,
            position
        )
        val tocTree = TOCUtil.getChapterTOCTree(myFBReaderApp, position.paragraphIndex) ?: return null
        val chapterStartedPosition: Int =
            if (tocTree.reference?.ParagraphIndex == 0) 0 else myFBReaderApp.mBookModel.textModel.getTextLength(
                tocTree.reference?.ParagraphIndex!! - 1
            )
        val sectionTree = TOCUtil.getSectionTOCTree(myFBReaderApp, position.paragraphIndex)
        return HQMark(
            uuid = UUID.randomUUID().toString(),
            bookId = myFBReaderApp.currentBook.uids()[0].Id,
            type = 4,
            positionOfBook = pageIndex.toLong(),
            positionOfChapter = pageIndex - chapterStartedPosition,
            length = 0,
            chapterNode = TOCUtil.getTOCIndex(tocTree),
            chapterTitle = tocTree.text,
            sectionNode = TOCUtil.getTOCIndex(sectionTree),
            sectionTitle = sectionTree?.text ?: "",
            text = "",
            createTime = System.currentTimeMillis(),
            updateTime = 0,
            extra = HQMarkExtra(0L, 0L)
        )
    }

    /**
     * Maps the mark's book position to the start position and its last covered position (start +
     * length - 1) to the end position, e.g. positionOfBook 300 with length 5 spans 300 to 304.
     */
    fun hqMarkToBookmark(myFBReaderApp: FBReaderApp, hqMark: HQMark): Bookmark {
        val start = PositionUtils.findParagraphByBookPosition(
            myFBReaderApp,
            myFBReaderApp.mBookModel.textModel,
            myFBReaderApp.mBookPageView.cursorManager,
            hqMark.positionOfBook.toInt()
        )
        val end = PositionUtils.findParagraphByBookPosition(
            myFBReaderApp,
            myFBReaderApp.mBookModel.textModel,
            myFBReaderApp.mBookPageView.cursorManager,
            hqMark.positionOfBook.toInt() + hqMark.length - 1
        )
        // Carries over the mark's uuid, text, create and update times and type. Book id and title
        // come from the open book, and the six position values come from start and end.
        return Bookmark(
            -1L,
            hqMark.uuid,
            myFBReaderApp.mBookModel.Book.id,
            myFBReaderApp.currentBook.title,
            hqMark.text,
            "",
            hqMark.createTime,
            hqMark.updateTime,
            System.currentTimeMillis(),
            null,
            start.paragraphIndex,
            start.elementIndex,
            start.charIndex,
            end.paragraphIndex,
            end.elementIndex,
            end.charIndex,
            true,
            0,
            getBookmarkType(hqMark)
        )
    }

    /**
     * 将标签位置转换为 ZLTextPosition
     */
    @JvmStatic
    fun hqMarkToPosition(myFBReaderApp: FBReaderApp, hqMark: HQMark): ZLTextPosition {
        // Uses only positionOfBook and ignores length and the chapter fields, so the result is the
        // mark's start.
        return PositionUtils.findParagraphByBookPosition(
            myFBReaderApp,
            myFBReaderApp.mBookModel.textModel,
            myFBReaderApp.mBookPageView.cursorManager,
            hqMark.positionOfBook.toInt()
        )
    }

    /**
     * Type values pass through unchanged in both directions, so a Bookmark styleType and an HQMark
     * type share one numbering.
     */
    private fun getBookmarkType(hqMark: HQMark): Int {
        return hqMark.type
    }

    private fun getHQMarkType(bookmark: Bookmark): Int {
        return bookmark.styleType
    }
}
