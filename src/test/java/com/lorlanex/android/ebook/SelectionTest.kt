package com.lorlanex.android.ebook

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.lorlanex.android.ebook.ReaderTestSupport.currentWidget
import com.lorlanex.android.ebook.ReaderTestSupport.pageView
import com.lorlanex.android.ebook.ReaderTestSupport.screenshot
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import com.lorlanex.android.ebook.SelectionSupport.app
import com.lorlanex.android.ebook.SelectionSupport.changes
import com.lorlanex.android.ebook.SelectionSupport.click
import com.lorlanex.android.ebook.SelectionSupport.idle
import com.lorlanex.android.ebook.SelectionSupport.lines
import com.lorlanex.android.ebook.SelectionSupport.longPress
import com.lorlanex.android.ebook.SelectionSupport.openChapterOne
import com.lorlanex.android.ebook.SelectionSupport.select
import com.lorlanex.android.ebook.SelectionSupport.shownPopup
import com.lorlanex.android.ebook.SelectionSupport.tap
import com.lorlanex.android.ebook.SelectionSupport.touch
import com.lorlanex.android.ebook.mark.widget.HQSelectionPopup
import com.lorlanex.android.ebook.widget.BookSmartRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.ui.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Touches on the reading screen as a user makes them, and the words of a page as they are drawn.
 * Shared with MarkTest.
 */
object SelectionSupport {
    /** A line of text as drawn: the rows of its ink and the columns of each of its words. */
    class Line(val top: Int, val bottom: Int, val words: List<IntRange>) {
        val middle get() = (top + bottom) / 2
        fun centre(word: Int) = (words[word].first + words[word].last) / 2
    }

    /**
     * The text lines of a page drawing, found from its ink: a word ends where at least four
     * columns stay blank (letters of a word are a few pixels apart, words a space width).
     */
    fun lines(shot: Bitmap): List<Line> {
        val background = shot.getPixel(1, 1)
        fun inked(x: Int, rows: IntRange) = rows.any { shot.getPixel(x, it) != background }
        val lines = mutableListOf<Line>()
        var y = 0
        while (y < shot.height) {
            if (!(0 until shot.width).any { inked(it, y..y) }) {
                ++y
                continue
            }
            val top = y
            while (y < shot.height && (0 until shot.width).any { inked(it, y..y) }) ++y
            val rows = top until y
            val words = mutableListOf<IntRange>()
            var start = -1
            var blank = 0
            for (x in 0..shot.width) {
                if (x < shot.width && inked(x, rows)) {
                    if (start < 0) start = x
                    blank = 0
                } else if (start >= 0 && (++blank >= 4 || x == shot.width)) {
                    words.add(start..x - blank)
                    start = -1
                }
            }
            lines.add(Line(top, y - 1, words))
        }
        return lines
    }

    val FBReader.app: FBReaderApp get() = pageView().fbReaderApp

    /** Shows chapter 1's first page, where the first text paragraph begins on the second line. */
    fun FBReader.openChapterOne() {
        pageView().gotoPage(1)
        idle()
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The bounds of the pixels that differ between two drawings, or null when none does. */
    fun changes(before: Bitmap, after: Bitmap): Rect? {
        var bounds: Rect? = null
        for (y in 0 until before.height) for (x in 0 until before.width) {
            if (before.getPixel(x, y) != after.getPixel(x, y)) {
                bounds = (bounds ?: Rect(x, y, x, y)).apply { union(x, y) }
            }
        }
        return bounds
    }

    /** A touch at (x, y) of the page shown, dispatched to the window as the system does. */
    fun FBReader.touch(action: Int, x: Int, y: Int, downTime: Long) {
        val location = IntArray(2)
        currentWidget().getLocationInWindow(location)
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
            (location[0] + x).toFloat(), (location[1] + y).toFloat(), 0)
        window.decorView.dispatchTouchEvent(event)
        event.recycle()
        idle()
    }

    /** Presses at (x, y) until the long press fires; returns the down time for the rest. */
    fun FBReader.longPress(x: Int, y: Int): Long {
        val downTime = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y, downTime)
        idle(ViewConfiguration.getLongPressTimeout() + 100L)
        return downTime
    }

    /** A long press on the word at (x, y), then release. */
    fun FBReader.select(x: Int, y: Int) {
        touch(MotionEvent.ACTION_UP, x, y, longPress(x, y))
    }

    fun FBReader.tap(x: Int, y: Int) {
        val downTime = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y, downTime)
        idle(50)
        touch(MotionEvent.ACTION_UP, x, y, downTime)
        // past the double tap time, so the next touch is a gesture of its own
        idle(ViewConfiguration.getDoubleTapTimeout() + 100L)
    }

    /** The popup shown last, if it is still showing. */
    fun shownPopup(): HQSelectionPopup? =
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? HQSelectionPopup)
            ?.takeIf { it.isShowing }

    fun HQSelectionPopup.click(id: Int) {
        assertTrue(contentView.findViewById<View>(id).performClick())
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    private fun BookSmartRefreshLayout.refreshEnabled(): Boolean =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableRefresh").apply { isAccessible = true }
            .getBoolean(this)

    /** The popup window's top, or its bottom with BOTTOM gravity, in the widget's coordinates. */
    private fun FBReader.popupEdge(popup: HQSelectionPopup): Int {
        val params = popup.contentView.rootView.layoutParams as WindowManager.LayoutParams
        val location = IntArray(2).also { currentWidget().getLocationInWindow(it) }
        if (params.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            return params.y - location[1]
        }
        assertEquals(Gravity.BOTTOM, params.gravity and Gravity.VERTICAL_GRAVITY_MASK)
        val display = Point().also { windowManager.defaultDisplay.getRealSize(it) }
        return display.y - params.y - location[1]
    }

    @Test
    fun longPressDragReleaseThenCopy() {
        val reader = startReader().get()
        reader.openChapterOne()
        val pager = reader.pageView()
        val widget = reader.currentWidget()
        val refresh = widget.parent as BookSmartRefreshLayout
        val bottomMenu = reader.findViewById<View>(R.id.eb_bottom_layout)
        val app = reader.app
        val firstParagraph = app.mBookModel.TOCTree.subtrees()[0].reference.ParagraphIndex + 1
        val words = app.mBookModel.textModel.getParagraphText(firstParagraph).split(" ")
        val lines = lines(widget.screenshot())
        val line = lines[1]
        val nextLine = lines[2]
        val last = line.words.size - 1
        assertTrue("the first text line has words: ${line.words}", last >= 3)

        // a tap in the middle shows the menu
        reader.tap(widget.width / 2, widget.height / 2)
        assertEquals(View.VISIBLE, bottomMenu.visibility)
        assertTrue(refresh.refreshEnabled())

        // a long press on the line's last word selects it and starts the selection
        val unselected = widget.screenshot()
        val downTime = reader.longPress(line.centre(last), line.middle)
        assertEquals(words[last], app.textView.selectedSnippet.text)
        assertTrue(pager.onHandleSelection)
        assertFalse(refresh.refreshEnabled())
        assertEquals(View.GONE, bottomMenu.visibility)
        assertNull(shownPopup())
        val drawn = changes(unselected, widget.screenshot())!!
        assertTrue("the selection is drawn over the word: $drawn",
            drawn.left in line.words[last].first - 8..line.words[last].first
                && drawn.right in line.words[last].last..line.words[last].last + 8 && line.middle in drawn.top..drawn.bottom)

        // dragging down and to the left, to the next line's second word, extends it and turns no page
        reader.touch(MotionEvent.ACTION_MOVE, nextLine.centre(1), nextLine.middle, downTime)
        val expected = words.subList(last, line.words.size + 2).joinToString(" ")
        assertEquals(expected, app.textView.selectedSnippet.text)
        assertEquals(pager.width, pager.scrollX)

        // release ends the selection and shows the popup, without its mark styles, under the selection
        reader.touch(MotionEvent.ACTION_UP, nextLine.centre(1), nextLine.middle, downTime)
        assertFalse(pager.onHandleSelection)
        assertTrue(refresh.refreshEnabled())
        assertEquals(1, pager.currentItem)
        assertEquals(pager.width, pager.scrollX)
        val popup = shownPopup()
        assertNotNull("the selection popup is shown", popup)
        val top = reader.popupEdge(popup!!)
        assertTrue("the popup starts at $top, under the selection's last line at ${nextLine.bottom}",
            top in nextLine.bottom + 1..nextLine.bottom + 30)
        assertEquals(View.INVISIBLE,
            (popup.contentView.findViewById<View>(R.id.iv_selection_mark_underline).parent as View).visibility)

        // 复制 puts the selection on the clipboard, says so, and closes the popup
        popup.click(R.id.tv_copy)
        val clipboard = reader.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertFalse(popup.isShowing)
        assertNull(app.textView.selectedSnippet)
        assertEquals(null, changes(unselected, widget.screenshot()))
    }

    @Test
    fun aTapAPageTurnOrClosingLeavesTheSelection() {
        val controller = startReader()
        val reader = controller.get()
        reader.openChapterOne()
        val widget = reader.currentWidget()
        val line = lines(widget.screenshot())[1]
        reader.select(line.centre(0), line.middle)
        assertNotNull(shownPopup())

        // a tap in the middle of the page only leaves the selection and its popup: no menu opens
        reader.tap(widget.width / 2, widget.height / 2)
        assertNull(shownPopup())
        assertNull(reader.app.textView.selectedSnippet)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.eb_bottom_layout).visibility)

        // selected again, the popup goes with a page turn, and with the closed screen
        reader.select(line.centre(0), line.middle)
        assertNotNull(shownPopup())
        reader.pageView().gotoPage(2)
        idle()
        assertNull(shownPopup())
        val next = lines(reader.currentWidget().screenshot())[1]
        reader.select(next.centre(0), next.middle)
        assertNotNull(shownPopup())
        controller.pause().stop().destroy()
        assertNull(shownPopup())
    }

    @Test
    fun nearThePageBottomThePopupIsAboveTheSelection() {
        val reader = startReader().get()
        reader.openChapterOne()
        val lines = lines(reader.currentWidget().screenshot())
        val line = lines[lines.size - 2] // the last text line; the page number is under it
        reader.select(line.centre(1), line.middle)
        val bottom = reader.popupEdge(shownPopup()!!)
        assertTrue("the popup ends at $bottom, above the selected line at ${line.top}", bottom in line.top - 30 until line.top)
    }
}
