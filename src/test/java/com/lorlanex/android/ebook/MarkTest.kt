/*
 * Tests marks on words (underline, wave and highlight) end to end: storage, pending sync records,
 * drawing, persistence across a restart, MarkUtil conversions and the hull geometry behind taps.
 * Most tests start the reader, open chapter one, cut a screenshot into lines, select a word and
 * press buttons of the selection popup. Each step is then checked three ways: the bookmarks in the
 * book collection, the pending sync records of the book, and the pixels the widget changed against
 * an unmarked screenshot.
 */
package com.lorlanex.android.ebook

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlanex.android.ebook.ReaderTestSupport.currentWidget
import com.lorlanex.android.ebook.ReaderTestSupport.screenshot
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import com.lorlanex.android.ebook.SelectionSupport.app
import com.lorlanex.android.ebook.SelectionSupport.changes
import com.lorlanex.android.ebook.SelectionSupport.click
import com.lorlanex.android.ebook.SelectionSupport.lines
import com.lorlanex.android.ebook.SelectionSupport.openChapterOne
import com.lorlanex.android.ebook.SelectionSupport.select
import com.lorlanex.android.ebook.SelectionSupport.shownPopup
import com.lorlanex.android.ebook.SelectionSupport.tap
import com.lorlanex.android.ebook.mark.MarkUtil
import com.lorlanex.android.ebook.mark.widget.HQSelectionPopup
import com.lorlanex.android.ebook.note.EBookNoteSyncController
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.book.BookmarkQuery
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.fbreader.fbreader.options.ColorProfile
import org.geometerplus.zlibrary.core.view.HQLineHull
import org.geometerplus.zlibrary.core.view.HorizontalConvexHull
import org.geometerplus.zlibrary.core.view.UnionHull
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.text.view.ZLTextPosition
import org.geometerplus.zlibrary.text.view.ZLTextSnippet
import org.geometerplus.zlibrary.text.view.ZLTextWord
import org.geometerplus.zlibrary.ui.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkTest {
    /**
     * The colours drawnStyle expects come from the day colour profile.
     */
    private val profile = ColorProfile.get(ColorProfile.DAY)

    /**
     * A Triple compares by value, so positions of different classes compare by their three indices
     * alone.
     */
    private val ZLTextPosition.at get() = Triple(paragraphIndex, elementIndex, charIndex)

    /**
     * The query limit of 50 is far above what these tests create, which is at most one mark at a
     * time.
     */
    private fun FBReaderApp.storedMarks(): List<Bookmark> =
        mBookCollection.bookmarks(BookmarkQuery(currentBook, 50))

    /**
     * Records pending for the book's first uid; the tests expect code 1 for an added mark, 2 for a
     * restyled one and 3 for a deleted one.
     */
    private fun FBReaderApp.syncRecords() =
        EBookNoteSyncController.getInstance().pendingRecords(context, currentBook.uids()[0].Id)

    /**
     * The resource id the icon's drawable was created from, read through the Robolectric shadow.
     */
    private fun HQSelectionPopup.selectedStyleIcon(id: Int): Int =
        shadowOf((contentView.findViewById<ImageView>(id)).drawable).createdFromResId

    /** What a mark drawn under the word of the line looks like, from the pixels it changed. */
    private fun drawnStyle(before: Bitmap, after: Bitmap, line: SelectionSupport.Line, word: IntRange): Int {
        // A null from changes means no pixel differs, which is reported as 0, no mark.
        val changed = changes(before, after) ?: return 0
        // The changed box must hug the word within 4 px on each side and start no more than 8 px
        // below the line.
        assertTrue("drawn at the word $word: $changed", changed.left in word.first - 4..word.first
            && changed.right in word.last..word.last + 4 && changed.top <= line.bottom + 8)
        // The fill colour is drawn over a white pixel, so any transparency in it is blended as it
        // would appear on a white page.
        val fill = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.WHITE); Canvas(this).drawColor(profile.MarkFillColor) }.getPixel(0, 0)
        // True when some row of the changed box is the line colour across the whole word, as a
        // straight underline is.
        val rowOfLine = (changed.top..changed.bottom).any { y -> word.all { after.getPixel(it, y) == profile.MarkLineColor } }
        return when {
            // Highlight (3): the change reaches above and below the line, with the fill colour at
            // the word's left edge on its top row.
            changed.top < line.top && changed.bottom > line.bottom && after.getPixel(word.first, changed.top) == fill -> 3
            // Underline (1): a solid row at most 3 px tall, wholly below the line.
            rowOfLine && changed.height() <= 3 && changed.top > line.bottom -> 1
            // Wave (2): no solid row, taller than 3 px, below the line's middle, and more than
            // half the word's columns touch the line colour; a 40 px word needs 21 such columns.
            // Any other change gives -1.
            !rowOfLine && changed.height() > 3 && changed.top > line.middle
                && word.count { x -> (changed.top..changed.bottom).any { after.getPixel(x, it) == profile.MarkLineColor } } > word.count() / 2 -> 2
            else -> -1
        }
    }

    /**
     * Selects the line's second word at its centre and presses the mark button; the popup it
     * returns stays open.
     */
    private fun FBReader.markSecondWordOfLine(index: Int): HQSelectionPopup {
        val line = lines(currentWidget().screenshot())[index]
        select(line.centre(1), line.middle)
        val popup = shownPopup()!!
        popup.click(R.id.tv_mark)
        return popup
    }

    @Test
    fun addRestyleTapAndDeleteAMark() {
        val reader = startReader().get()
        reader.openChapterOne()
        val app = reader.app
        val widget = reader.currentWidget()
        val unmarked = widget.screenshot()
        val line = lines(unmarked)[1]
        val word = line.words[1]
        val firstParagraph = app.mBookModel.TOCTree.subtrees()[0].reference.ParagraphIndex + 1
        val text = app.mBookModel.textModel.getParagraphText(firstParagraph).split(" ")[1]

        // 划线: a mark of the default style, stored, reported, drawn at once; the popup shows its style
        val popup = reader.markSecondWordOfLine(1)
        val mark = app.storedMarks().single()
        assertEquals(text, mark.text)
        assertEquals(1, mark.styleType)
        assertEquals(Triple(firstParagraph, 3, 0), mark.at)
        // The end position is inclusive: its character index is the word's last character, length
        // - 1.
        assertEquals(Triple(firstParagraph, 3, text.length - 1), mark.end.at)
        assertEquals(1, drawnStyle(unmarked, widget.screenshot(), line, word))
        assertTrue(popup.isShowing)
        assertEquals("删除划线", popup.contentView.findViewById<TextView>(R.id.tv_mark).text.toString())
        assertEquals(View.VISIBLE, (popup.contentView.findViewById<View>(R.id.iv_selection_mark_wave).parent as View).visibility)
        assertEquals(R.drawable.hq_reader_mark_underline_selected, popup.selectedStyleIcon(R.id.iv_selection_mark_underline))
        var record = app.syncRecords().single()
        assertEquals(1, record.code)
        // The time of update is taken from the record, since it is set when the record is written.
        assertEquals(MarkUtil.bookmarkToHqMark(app, mark)!!.copy(updateTime = record.mark.updateTime), record.mark)
        assertEquals(Triple(mark.Uid, 1, text), Triple(record.mark.uuid, record.mark.type, record.mark.text))

        // the style buttons restyle, save, report and redraw it
        for ((id, type) in listOf(R.id.iv_selection_mark_wave to 2, R.id.iv_selection_mark_highlight to 3)) {
            popup.click(id)
            assertEquals(type, app.storedMarks().single().styleType)
            assertEquals(type, drawnStyle(unmarked, widget.screenshot(), line, word))
            record = app.syncRecords().single()
            assertEquals(2, record.code)
            assertEquals(Triple(mark.Uid, type, text), Triple(record.mark.uuid, record.mark.type, record.mark.text))
        }
        assertEquals(R.drawable.hq_reader_mark_highlight_selected, popup.selectedStyleIcon(R.id.iv_selection_mark_highlight))

        // a tap leaves the popup; a tap on the drawn mark then opens the popup for it; 删除划线 deletes it
        reader.tap(line.centre(1), line.middle)
        assertFalse(popup.isShowing)
        reader.tap(line.centre(1), line.middle)
        val markPopup = shownPopup()!!
        assertEquals("删除划线", markPopup.contentView.findViewById<TextView>(R.id.tv_mark).text.toString())
        assertEquals(R.drawable.hq_reader_mark_highlight_selected, markPopup.selectedStyleIcon(R.id.iv_selection_mark_highlight))
        markPopup.click(R.id.tv_mark)
        assertFalse(markPopup.isShowing)
        assertTrue(app.storedMarks().isEmpty())
        assertEquals(null, changes(unmarked, widget.screenshot()))
        // The delete leaves one record with code 3 that still carries the last style, 3.
        record = app.syncRecords().single()
        assertEquals(3, record.code)
        assertEquals(Triple(mark.Uid, 3, text), Triple(record.mark.uuid, record.mark.type, record.mark.text))

        // a new mark takes the style chosen last
        val next = lines(unmarked)[2]
        reader.markSecondWordOfLine(2)
        assertEquals(3, app.storedMarks().single().styleType)
        assertEquals(3, drawnStyle(unmarked, widget.screenshot(), next, next.words[1]))
        // The new mark's add record follows the earlier mark's delete record.
        assertEquals(listOf(3, 1), app.syncRecords().map { it.code })
    }

    @Test
    fun marksAreKeptAcrossARestart() {
        // The controller is kept so that the activity can be paused, stopped and destroyed before
        // a fresh start reads the marks back.
        val first = startReader()
        first.get().openChapterOne()
        val unmarked = first.get().currentWidget().screenshot()
        val line = lines(unmarked)[1]
        first.get().markSecondWordOfLine(1)
        val mark = first.get().app.storedMarks().single()
        first.pause().stop().destroy()

        val reader = startReader().get()
        reader.openChapterOne()
        val kept = reader.app.storedMarks().single()
        assertEquals(listOf(mark.Uid, mark.text, mark.styleType, mark.at, mark.end.at),
            listOf(kept.Uid, kept.text, kept.styleType, kept.at, kept.end.at))
        // After the restart the mark is redrawn as an underline at the same word of the same line.
        assertEquals(1, drawnStyle(unmarked, reader.currentWidget().screenshot(), line, line.words[1]))
        // The pending sync record outlives the restart as well.
        assertEquals(mark.Uid, reader.app.syncRecords().single().mark.uuid)
    }

    @Test
    fun markUtilRoundTripsOnTheLoadedBook() {
        val app = startReader().get().app
        val cursors = app.mBookPageView.cursorManager
        val chapter = app.mBookModel.TOCTree.subtrees()[1]
        val section = chapter.subtrees()[0]
        val paragraph = section.reference.ParagraphIndex + 1
        // Pairs of element index and word for each word of the paragraph; spaces and other
        // elements are skipped.
        fun wordPositions(p: Int): List<Pair<Int, ZLTextWord>> = cursors.get(p)!!.let { cursor ->
            (0 until cursor.paragraphLength).mapNotNull { i -> (cursor.getElement(i) as? ZLTextWord)?.let { i to it } }
        }
        val words = wordPositions(paragraph)
        val nextWords = wordPositions(paragraph + 1)
        fun start(p: Int, w: Pair<Int, ZLTextWord>) = ZLTextFixedPosition(p, w.first, 0)
        fun end(p: Int, w: Pair<Int, ZLTextWord>) = ZLTextFixedPosition(p, w.first, w.second.Length - 1)
        val ranges = listOf(
            start(paragraph, words[2]) to end(paragraph, words[4]),                  // within a paragraph
            start(paragraph, words.first()) to end(paragraph, words.last()),         // a whole paragraph
            start(paragraph, words.last()) to end(paragraph + 1, nextWords.first()), // over a paragraph break
        )
        // The book offset at which the chapter starts; with 1200 here and a mark at book offset
        // 1250, positionOfChapter must be 50.
        val chapterStart = app.mBookModel.textModel.getTextLength(chapter.reference.ParagraphIndex - 1)
        for ((index, range) in ranges.withIndex()) {
            val (from, to) = range
            // Int.MAX_VALUE as the limit keeps the snippet from being cut short.
            val text = ZLTextSnippet(cursors, from, to, Int.MAX_VALUE).text
            val bookmark = Bookmark(7, "uid-$index", app.currentBook.id, app.currentBook.title, text, text,
                1000L, 2000L, 3000L, null, from.ParagraphIndex, from.ElementIndex, from.CharIndex,
                to.ParagraphIndex, to.ElementIndex, to.CharIndex, true, 0, 1 + index)
            val hqMark = MarkUtil.bookmarkToHqMark(app, bookmark)!!
            assertEquals(chapter.text, hqMark.chapterTitle)
            assertEquals(section.text, hqMark.sectionTitle)
            assertEquals(hqMark.positionOfBook - chapterStart, hqMark.positionOfChapter.toLong())
            // The way back must give the same start, end, text, uid and style.
            val back = MarkUtil.hqMarkToBookmark(app, hqMark)
            val what = "range $index [$text]"
            assertEquals(what, listOf(from.at, to.at, text, bookmark.Uid, bookmark.styleType),
                listOf(back.at, back.end.at, back.text, back.Uid, back.styleType))
            // hqMarkToPosition gives the mark's start position.
            assertEquals(what, from.at, MarkUtil.hqMarkToPosition(app, hqMark).at)
        }
    }

    @Test
    fun hullGeometry() {
        // the words of one line join into one band; a second line stays a band of its own
        val hull = HorizontalConvexHull(listOf(Rect(10, 0, 30, 20), Rect(36, 0, 60, 20), Rect(10, 20, 40, 40)))
        // x 33 lies between 30 and 36 on the first line's band.
        assertEquals(0, hull.distanceTo(33, 10))      // the gap between two words of a line is in the band
        // x 65 is 5 past the first line's right edge at 60.
        assertEquals(5, hull.distanceTo(65, 10))
        // At y 35 only the second line, x 10..40, counts, so x 50 is 10 away.
        assertEquals(10, hull.distanceTo(50, 35))     // right of the shorter second line

        // two columns: the nearer one counts, and either one being before is enough
        val union = UnionHull(HorizontalConvexHull(listOf(Rect(0, 0, 100, 20))),
            HorizontalConvexHull(listOf(Rect(200, 40, 300, 60))))
        assertEquals(0, union.distanceTo(250, 50))
        // x 120 is 20 past the first column's edge at 100, far nearer than the second column at
        // 200.
        assertEquals(20, union.distanceTo(120, 10))
        // y 75 is 15 below the second column's bottom at 60.
        assertEquals(15, union.distanceTo(250, 75))
        // The first column, y 0..20, lies wholly above y 30, which is enough although the second
        // does not.
        assertTrue(union.isBefore(250, 30))
        assertFalse(union.isBefore(50, 10))

        // the underline hull: Chebyshev gap to the nearest rectangle, 0 inside one; before (x, y):
        // a rectangle wholly above y, or one that starts above y and ends left of x
        val lines = HQLineHull(listOf(Rect(0, 0, 10, 10), Rect(0, 30, 10, 40)))
        // x 15 is 5 right of the rectangle's edge at 10, and y 3 is inside its rows.
        assertEquals(5, lines.distanceTo(15, 3))
        assertEquals(0, lines.distanceTo(5, 35))
        // y 20 is 10 below the first rectangle and 10 above the second.
        assertEquals(10, lines.distanceTo(5, 20))
        assertEquals(Int.MAX_VALUE, HQLineHull(emptyList()).distanceTo(0, 0))
        assertTrue(lines.isBefore(0, 11))
        // The first rectangle starts above y 5 and ends at 10, left of x 11.
        assertTrue(lines.isBefore(11, 5))
        // At (5, 5) the first rectangle reaches past x 5 and the second lies below, so neither is
        // before.
        assertFalse(lines.isBefore(5, 5))
    }
}
