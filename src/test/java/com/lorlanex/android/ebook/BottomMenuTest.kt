/*
 * Robolectric tests that drive the reading screen the way a user does, then check what the bottom
 * menu and the page pager show. Each test starts the reader through ReaderTestSupport. It replays
 * touches and clicks through the window and idles the main looper, so that posted work has run
 * before the assertions. Page state lives in the HQPageManager singleton, which the tests read for
 * the page list and the current page number. Some tests destroy the activity and start a new one
 * to check that the theme, position, pages and font size are kept. The helpers at the end build
 * marks the way the app stores them, and hold the paging threads so that a change can arrive while
 * paging runs.
 */
package com.lorlanex.android.ebook

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.ebook.ReaderTestSupport.currentWidget
import com.lorlanex.android.ebook.ReaderTestSupport.pageItem
import com.lorlanex.android.ebook.ReaderTestSupport.pageView
import com.lorlanex.android.ebook.ReaderTestSupport.screenshot
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import com.lorlanex.android.ebook.ReaderTestSupport.waitForPaging
import com.lorlanex.android.ebook.page.HQPageCursorInfo
import com.lorlanex.android.ebook.page.HQPageManager
import com.lorlanex.android.ebook.page.PagingTaskManager
import com.lorlanex.android.ebook.utils.BookmarkDBUtil
import com.lorlanex.android.ebook.utils.PositionUtils
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.text.view.ZLTextParagraphCursor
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The bottom menu on the reading screen of the sample book (13 pages: the cover, chapter 1 on
 * pages 2 to 6, chapter 2 and "The Narrow Valley" from page 7, "The Pool" on page 9, chapter 3
 * from page 11), driven as a user drives it: a tap in the middle of the page, clicks, a drag.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMenuTest {
    /**
     * This is a getter, so each read sees the page list HQPageManager holds at that moment,
     * including after a repaging.
     */
    private val pages get() = HQPageManager.getInstance().pages

    @Test
    fun progressShowsThePageAndMovesBySliderAndChapterButtons() {
        val reader = startReader().get()
        val menu = reader.findViewById<View>(R.id.eb_bottom_layout)
        // The menu starts hidden, and each tap in the middle of the page toggles it.
        assertEquals(View.GONE, menu.visibility)
        reader.tapMiddle()
        assertEquals(View.VISIBLE, menu.visibility)
        reader.tapMiddle()
        assertEquals(View.GONE, menu.visibility)
        reader.tapMiddle()
        assertEquals(View.VISIBLE, menu.visibility)
        // The screen opens on the cover, which is index 0 and shown as 1 / 13. With no chapter
        // before it, the previous-chapter button is disabled.
        assertEquals("封面", reader.text(R.id.eb_tv_chapter_title))
        assertEquals("1 / 13", reader.text(R.id.eb_tv_progress))
        assertFalse(reader.enabled(R.id.eb_btn_pre_chapter))
        assertTrue(reader.enabled(R.id.eb_btn_next_chapter))

        // drag the slider to page 8: its title and number show while dragging, the page on release
        val seekBar = reader.findViewById<SeekBar>(R.id.eb_progress_seekbar)
        // Thirteen pages give slider positions 0 to 12, one per page.
        assertEquals(12, seekBar.max)
        val drag = SeekBarDrag(seekBar)
        drag.moveTo(7)
        assertEquals("The Narrow Valley", reader.text(R.id.eb_tv_chapter_title))
        assertEquals("8 / 13", reader.text(R.id.eb_tv_progress))
        // While the finger is still down, only the title and the number follow the slider, and the
        // pager stays on index 0.
        assertEquals(0, reader.pageView().currentItem)
        // Lifting the finger moves both the pager and the page manager to index 7.
        drag.release()
        assertEquals(7, reader.pageView().currentItem)
        assertEquals(7, HQPageManager.getInstance().currentPageNumber)
        assertEquals("8 / 13", reader.text(R.id.eb_tv_progress))

        // next chapter from the cover walks the chapters' and sections' pages, previous walks back
        reader.drag(seekBar, 0)
        // The indices 1, 6, 8 and 10 are the 1-based pages 2, 7, 9 and 11. Chapter 2 and its first
        // section share page 7, so a single click covers both. The slider follows each jump.
        for (page in listOf(1, 6, 8, 10)) {
            reader.click(R.id.eb_btn_next_chapter)
            assertEquals(page, reader.pageView().currentItem)
            assertEquals(page, HQPageManager.getInstance().currentPageNumber)
            assertEquals("${page + 1} / 13", reader.text(R.id.eb_tv_progress))
            assertEquals(page, seekBar.progress)
        }
        assertEquals("Chapter 3. The Answer", reader.text(R.id.eb_tv_chapter_title))
        // Chapter 3 is the last entry, so the next-chapter button is disabled there.
        assertFalse(reader.enabled(R.id.eb_btn_next_chapter))
        // Going back stops at each of the same starts in reverse. It ends at index 1, where
        // chapter 1 is the first entry and the previous-chapter button turns disabled.
        for (page in listOf(8, 6, 1)) {
            assertTrue(reader.enabled(R.id.eb_btn_pre_chapter))
            reader.click(R.id.eb_btn_pre_chapter)
            assertEquals(page, reader.pageView().currentItem)
            assertEquals(page, HQPageManager.getInstance().currentPageNumber)
        }
        assertEquals("Chapter 1. The Ferryman", reader.text(R.id.eb_tv_chapter_title))
        assertFalse(reader.enabled(R.id.eb_btn_pre_chapter))
        assertTrue(reader.enabled(R.id.eb_btn_next_chapter))
    }

    @Test
    fun aBookWithoutContentsOpensOnItsTextWithNoChapterToGoTo() {
        // This FictionBook has a body but no sections, so its contents tree has no entries.
        val book = File.createTempFile("plain", ".fb2").apply { deleteOnExit() }
        book.writeText("""<?xml version="1.0" encoding="utf-8"?>
            <FictionBook xmlns="http://www.gribuser.ru/xml/fictionbook/2.0"><body>
            <p>No sections here.</p><p>Only text.</p></body></FictionBook>""")
        val reader = startReader(book).get()
        val app = reader.pageView().fbReaderApp
        assertTrue(app.mBookModel.TOCTree.subtrees().isEmpty())
        // the first page is text, so it can be pulled for a bookmark
        assertTrue(ReflectionHelpers.getField<Boolean>(reader.pageItem().binding.refreshLayout, "mEnableRefresh"))
        // book offset 0 is its first word
        val first = PositionUtils.findParagraphByBookPosition(app, app.mBookModel.textModel, app.mBookPageView.cursorManager, 0)
        // The cursor of the paragraph that was found yields the element at the index that was
        // found; a word's characters are the slice of Data given by Offset and Length.
        val word = (app.mBookPageView.cursorManager.get(first.paragraphIndex) as ZLTextParagraphCursor)
            .getElement(first.elementIndex) as ZLTextWord
        assertEquals("No", String(word.Data, word.Offset, word.Length))
        // the menu has no chapter to go to either way
        reader.tapMiddle()
        // With no contents entries, both chapter buttons are disabled.
        assertFalse(reader.enabled(R.id.eb_btn_pre_chapter))
        assertFalse(reader.enabled(R.id.eb_btn_next_chapter))
    }

    @Test
    fun catalogueListsChaptersAndSectionsAndGoesToTheClickedOne() {
        val reader = startReader().get()
        reader.tapMiddle()
        reader.click(R.id.eb_tab_catalogue)
        assertEquals("The Quiet Water", reader.text(R.id.eb_tv_book_name))
        // chapter rows, and section rows (indented here) under their chapter, with 1-based pages
        assertEquals(
            listOf(
                "Chapter 1. The Ferryman 2",
                "Chapter 2. Upstream 7",
                "  The Narrow Valley 7",
                "  The Pool 9",
                "Chapter 3. The Answer 11",
            ),
            reader.rows(R.id.eb_rv_catalogue) {
                // Chapter rows and section rows use different layouts, and a chapter row is the
                // one that has the chapter title view.
                if (findViewById<View>(R.id.eb_tv_catalogue_chapter_title) != null) {
                    textOf(R.id.eb_tv_catalogue_chapter_title) + " " + textOf(R.id.eb_tv_catalogue_chapter_page)
                } else {
                    "  " + textOf(R.id.eb_tv_catalogue_section_title) + " " + textOf(R.id.eb_tv_catalogue_section_page)
                }
            }
        )

        // Row 3 is The Pool, on page 9, so the pager goes to index 8. Choosing a row also hides
        // the menu.
        reader.clickRow(R.id.eb_rv_catalogue, 3)
        assertEquals(8, reader.pageView().currentItem)
        assertEquals(8, HQPageManager.getInstance().currentPageNumber)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.eb_bottom_layout).visibility)
    }

    @Test
    fun notesListTheMarksUnderTheirChaptersAndGoToTheClickedOne() {
        val reader = startReader().get()
        val app = reader.pageView().fbReaderApp
        // marks made out of reading order: chapter 3, chapter 1 (twice, the later one first), and
        // "The Pool", a section of chapter 2
        val ch3 = app.mark(24, 4, 6)
        val ch1b = app.mark(6, 0, 3)
        val ch1a = app.mark(4, 10, 14)
        val pool = app.mark(20, 2, 5)
        // Each mark must cover real words, so that the note rows compared below have text to
        // match.
        assertTrue(listOf(ch3, ch1b, ch1a, pool).all { it.text.isNotBlank() })

        reader.tapMiddle()
        reader.click(R.id.eb_tab_notes)
        // The notes are grouped by chapter and ordered by position, not by the order they were
        // made in. ch1a, in paragraph 4, comes before ch1b, in paragraph 6. The Pool's mark sits
        // under Chapter 2 rather than under its section. Each note shows its 1-based page.
        assertEquals(
            listOf(
                "Chapter 1. The Ferryman", "${ch1a.text} 第 2 页", "${ch1b.text} 第 3 页",
                "Chapter 2. Upstream", "${pool.text} 第 9 页",
                "Chapter 3. The Answer", "${ch3.text} 第 11 页",
            ),
            reader.rows(R.id.eb_rv_notes) {
                // A title row has the chapter title view. Any other row is a note, read as its
                // text followed by its page label.
                findViewById<TextView>(R.id.eb_tv_note_chapter_title)?.text?.toString()
                    ?: (textOf(R.id.eb_tv_note_text) + " " + textOf(R.id.eb_tv_note_page))
            }
        )

        // Row 6 is the chapter 3 mark on page 11, so the pager goes to index 10 and the menu
        // hides.
        reader.clickRow(R.id.eb_rv_notes, 6)
        assertEquals(10, reader.pageView().currentItem)
        assertEquals(10, HQPageManager.getInstance().currentPageNumber)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.eb_bottom_layout).visibility)
    }

    @Test
    fun themesRecolourThePageAndTheBookmarkIconAndAreKept() {
        val first = startReader()
        val reader = first.get()
        reader.tapMiddle()
        reader.drag(reader.findViewById(R.id.eb_progress_seekbar), 1)
        // a page bookmark on page 2, made as the pull-down makes it
        reader.pageView().fbReaderApp.createBookmarkToDb(200, true)
        reader.click(R.id.eb_tab_theme)
        // Day is selected at first, and the background is read as white at pixel (1, 1) of the
        // page shown.
        assertTrue(reader.findViewById<View>(R.id.eb_btn_theme_day).isSelected)
        assertEquals(0xFFFFFFFF.toInt(), reader.pageBackground())

        reader.click(R.id.eb_btn_theme_yellow)
        // Yellow changes both the page colour and the drawable of the page bookmark made above.
        assertEquals(0xFFF6ECCB.toInt(), reader.pageBackground())
        assertEquals(R.drawable.hq_ic_bookmark_yellow, reader.bookmarkIcon())
        assertTrue(reader.findViewById<View>(R.id.eb_btn_theme_yellow).isSelected)
        assertFalse(reader.findViewById<View>(R.id.eb_btn_theme_day).isSelected)

        reader.click(R.id.eb_btn_theme_night)
        assertEquals(0xFF1E1E1E.toInt(), reader.pageBackground())
        assertEquals(R.drawable.hq_ic_bookmark_blue, reader.bookmarkIcon())
        // The first activity goes through its whole lifecycle, so the second start has to take the
        // profile and the position from storage.
        first.pause().stop().destroy()

        // the next start draws in the night colours and marks the night button
        val second = startReader().get()
        // The stored position brings the second start back to index 1, where the slider left the
        // first one.
        assertEquals(1, second.pageView().currentItem)
        assertEquals(0xFF1E1E1E.toInt(), second.pageBackground())
        second.tapMiddle()
        second.click(R.id.eb_tab_theme)
        assertTrue(second.findViewById<View>(R.id.eb_btn_theme_night).isSelected)
        assertFalse(second.findViewById<View>(R.id.eb_btn_theme_day).isSelected)
    }

    @Test
    fun fontSizeAndLineSpacingRepageTheBookAtTheSamePlace() {
        val reader = startReader().get()
        reader.tapMiddle()
        reader.drag(reader.findViewById(R.id.eb_progress_seekbar), 7)
        reader.click(R.id.eb_tab_font)
        // These are the default values shown: font size 18 and line spacing 1.5.
        assertEquals("18", reader.text(R.id.eb_tv_font_size))
        assertEquals("1.5", reader.text(R.id.eb_tv_line))

        // a larger font gives more pages, a smaller line spacing fewer
        reader.repageBy(R.id.eb_btn_font_size_plus, R.id.eb_tv_font_size, "20") { before, after -> after > before }
        reader.repageBy(R.id.eb_btn_line_minus, R.id.eb_tv_line, "1.4") { before, after -> after < before }
    }

    /**
     * Clicks a font button and waits for the book to be paged again: the value is shown, the
     * page count changes as expected, and the page shown holds the start of the page shown before.
     */
    private fun FBReader.repageBy(button: Int, value: Int, shown: String, expected: (Int, Int) -> Boolean) {
        // The page count and the cursor at the start of the page shown are taken before the click
        // changes them.
        val pageCount = pages.size
        val place = pages[pageView().currentItem].startCursorInfo
        click(button)
        waitForPaging()
        assertEquals(shown, text(value))
        assertTrue("$pageCount pages before, ${pages.size} after", expected(pageCount, pages.size))
        // The pager's adapter must hold exactly the new pages.
        assertEquals(pages.size, pageView().adapter!!.count)
        // The pages must tile the text, with each page starting where the one before it ends.
        for (i in 1 until pages.size) {
            assertEquals(pages[i - 1].endCursorInfo, pages[i].startCursorInfo)
        }
        val current = pageView().currentItem
        assertEquals(current, HQPageManager.getInstance().currentPageNumber)
        // The old start must fall within the page now shown, compared by paragraph, then element,
        // then char. For example, a start at (50, 3, 0) lies in a page running from (49, 0, 0) to
        // (51, 0, 0).
        assertTrue(
            "$place on page $current: ${pages[current]}",
            pages[current].startCursorInfo <= place && place < pages[current].endCursorInfo
        )
    }

    @Test
    fun aFontSizeChangeWhilePagingIsRunningIsDropped() {
        val first = startReader()
        val reader = first.get()
        val app = reader.pageView().fbReaderApp
        reader.tapMiddle()
        reader.click(R.id.eb_tab_font)
        // The paging threads are held, so the first click's paging is still running when the later
        // clicks arrive.
        holdingPaging {
            reader.click(R.id.eb_btn_font_size_plus)
            assertTrue(PagingTaskManager.instance.isPaging())
            // This second plus is dropped: the size stays at 20, one step up from 18, not two.
            reader.click(R.id.eb_btn_font_size_plus)
            assertEquals(20, app.fontSizeDp(reader))
            assertEquals("20", reader.text(R.id.eb_tv_font_size))
            // nor may a line spacing change then break the paging that is running: the line
            // spacing shown must be the one applied, and the pages one whole book
            reader.click(R.id.eb_btn_line_plus)
        }
        waitForPaging()
        assertEquals(20, app.fontSizeDp(reader))
        assertEquals("20", reader.text(R.id.eb_tv_font_size))
        val lineSpace = app.ViewOptions.getTextStyleCollection().baseStyle.LineSpaceOption.intValue
        // The option holds tenths, so a value of 15 shows as 1.5.
        assertEquals("${lineSpace / 10}.${lineSpace % 10}", reader.text(R.id.eb_tv_line))
        // The pages must run from the very start of the text to the paragraph count, with no gap
        // between them.
        assertEquals(HQPageCursorInfo(0, 0, 0), pages.first().startCursorInfo)
        for (i in 1 until pages.size) {
            assertEquals(pages[i - 1].endCursorInfo, pages[i].startCursorInfo)
        }
        assertEquals(app.mBookModel.textModel.paragraphsNumber, pages.last().endCursorInfo.paragraphIndex)
        // The pages are copied, so that after the restart they are compared with a snapshot and
        // not with whatever list the manager then holds.
        val paged = pages.toList()
        first.pause().stop().destroy()

        // the next start lays the book out as it was, with the size its pages were made with
        val second = startReader().get()
        // The restarted screen must show the same pages and the same font size.
        assertEquals(paged, pages)
        assertEquals(20, second.pageView().fbReaderApp.fontSizeDp(second))
    }

    @Test
    fun closeEndsTheReadingScreen() {
        val reader = startReader().get()
        reader.tapMiddle()
        assertFalse(reader.isFinishing)
        // Close finishes the activity, and isFinishing turns true at once.
        reader.click(R.id.eb_btn_close)
        assertTrue(reader.isFinishing)
    }

    // ---- a user's gestures ----

    private fun FBReader.tapMiddle() {
        // The tap goes through the decor view, so it reaches whatever view is under the centre of
        // the screen, as a real tap would.
        val root = window.decorView
        val x = root.width / 2f
        val y = root.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Up follows down 50 ms later at the same point, well inside the long-press timeout, so
        // the pair counts as a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling the main looper runs the touch handling, and anything it posts, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FBReader.click(id: Int) {
        val view = findViewById<View>(id)
        // A user can't click a hidden view, so the view must be shown. performClick returns true
        // only when a click listener ran.
        assertTrue("$id is shown", view.isShown)
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A finger put on the slider's thumb, moved along the bar and lifted, through the window.
     */
    private inner class SeekBarDrag(private val seekBar: SeekBar) {
        /**
         * Events go to the window's root, so the seek bar receives them through normal dispatch,
         * as it would from a finger.
         */
        private val root = (seekBar.context as FBReader).window.decorView
        /**
         * Every event of the gesture shares this down time, which marks them as one touch stream.
         */
        private val downTime = SystemClock.uptimeMillis()
        /**
         * The finger starts on the thumb, at the current progress.
         */
        private var x = xOf(seekBar.progress)
        private val y: Float

        /**
         * The constructor already presses down, so creating a drag touches the bar.
         */
        init {
            val location = IntArray(2)
            seekBar.getLocationInWindow(location)
            y = location[1] + seekBar.height / 2f
            send(MotionEvent.ACTION_DOWN)
        }

        private fun xOf(index: Int): Float {
            val location = IntArray(2)
            seekBar.getLocationInWindow(location)
            // Maps a progress index to a window x on the bar's track, inside its padding. For
            // example, with max 12, a 1200-pixel track and a left padding of 20, index 7 lies at
            // the bar's left edge plus 20 plus 700.
            val width = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
            return location[0] + seekBar.paddingLeft + width * index / seekBar.max.toFloat()
        }

        private fun send(action: Int) {
            // Each event carries the current time as its event time and the shared down time.
            root.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun moveTo(index: Int) {
            x = xOf(index)
            send(MotionEvent.ACTION_MOVE)
        }

        fun release() = send(MotionEvent.ACTION_UP)
    }

    /**
     * Performs a whole drag to one index, then checks that the pager followed once the finger
     * lifted.
     */
    private fun FBReader.drag(seekBar: SeekBar, index: Int) {
        SeekBarDrag(seekBar).apply { moveTo(index) }.release()
        assertEquals(index, pageView().currentItem)
    }

    // ---- what the screen shows ----

    private fun FBReader.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun FBReader.enabled(id: Int) = findViewById<View>(id).isEnabled

    /**
     * The row at a position of a list, scrolled into view.
     */
    private fun FBReader.row(id: Int, position: Int): View {
        val list = findViewById<RecyclerView>(id)
        assertTrue(list.isShown)
        // A row off screen has no view holder until it is scrolled to, so the list scrolls and
        // idles before the lookup.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Covers every row up to the adapter's item count. Each row is scrolled into view in turn and
     * mapped by show.
     */
    private fun <T> FBReader.rows(id: Int, show: View.() -> T): List<T> =
        (0 until findViewById<RecyclerView>(id).adapter!!.itemCount).map { row(id, it).show() }

    private fun FBReader.clickRow(id: Int, position: Int) {
        assertTrue(row(id, position).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Takes the pixel at (1, 1) of a capture of the page widget shown as the page's background
     * colour.
     */
    private fun FBReader.pageBackground() = currentWidget().screenshot().getPixel(1, 1)

    private fun FBReader.bookmarkIcon(): Int {
        // The page bookmark icon must be visible, and the resource id its drawable was made from
        // shows which themed icon is set.
        val icon: ImageView = pageItem().binding.ivBookmark
        assertEquals(View.VISIBLE, icon.visibility)
        return shadowOf(icon.drawable).createdFromResId
    }

    /**
     * The base font size divided by the screen density and rounded, so 40 at density 2.0 reads as
     * 20.
     */
    private fun FBReaderApp.fontSizeDp(reader: FBReader) =
        Math.round(ViewOptions.getTextStyleCollection().baseStyle.FontSizeOption.intValue /
            reader.resources.displayMetrics.density)

    // ---- the book's data ----

    /**
     * A mark (underline) over the given words of a paragraph, stored as the app stores marks.
     */
    private fun FBReaderApp.mark(paragraph: Int, firstWord: Int, lastWord: Int): Bookmark {
        // Word numbers are element indices with char index 0, so the mark runs from the start of
        // firstWord to the start of lastWord.
        val start = ZLTextFixedPosition(paragraph, firstWord, 0)
        val end = ZLTextFixedPosition(paragraph, lastWord, 0)
        // Takes up to 200 characters of the text between the two positions, which is the text the
        // note row shows.
        val text = ZLTextSnippet(mBookPageView.cursorManager, start, end, 200).text
        val now = System.currentTimeMillis()
        // Built the way newBookmark builds marks, with style type 1, which
        // setBookmarkHighlightings draws.
        val bookmark = Bookmark(
            -1, UUID.randomUUID().toString(), currentBook.id, currentBook.title, text, text,
            now, now, now, null,
            start.paragraphIndex, start.elementIndex, start.charIndex,
            end.paragraphIndex, end.elementIndex, end.charIndex, true, 0, 1
        )
        BookmarkDBUtil.saveOrUpdate(this, bookmark)
        return bookmark
    }

    /**
     * Orders cursor positions by paragraph, then element, then char. repageBy uses this for its
     * check on the place.
     */
    private operator fun HQPageCursorInfo.compareTo(other: HQPageCursorInfo) =
        compareValuesBy(this, other, { it.paragraphIndex }, { it.elementIndex }, { it.charIndex })

    /**
     * Runs block while the paging threads are held at their start, so paging is surely running.
     */
    private fun holdingPaging(block: () -> Unit) {
        // A single count: the paging threads block on it until block has run.
        val gate = CountDownLatch(1)
        val saved = ShadowLog.stream
        // PagingTask logs first thing; its thread waits there, holding no lock
        ShadowLog.stream = object : PrintStream(saved ?: OutputStream.nullOutputStream(), true) {
            override fun println(x: String?) {
                // Only paging threads wait, so the test thread's own logging passes straight
                // through. Each wait is capped at 30 seconds.
                if (Thread.currentThread().name.startsWith("ebook paging thread")) {
                    gate.await(30, TimeUnit.SECONDS)
                }
                super.println(x)
            }
        }
        try {
            block()
        } finally {
            gate.countDown()
            ShadowLog.stream = saved
        }
    }
}
