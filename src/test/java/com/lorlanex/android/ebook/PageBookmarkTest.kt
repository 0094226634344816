package com.lorlanex.android.ebook

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lorlanex.android.ebook.ReaderTestSupport.currentWidget
import com.lorlanex.android.ebook.ReaderTestSupport.pageItem
import com.lorlanex.android.ebook.ReaderTestSupport.pageView
import com.lorlanex.android.ebook.ReaderTestSupport.screenshot
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import com.lorlanex.android.ebook.page.BookPageItemView
import com.lorlanex.android.ebook.page.HQPageManager
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.geometerplus.android.fbreader.FBReader
import org.geometerplus.fbreader.book.Bookmark
import org.geometerplus.fbreader.book.BookmarkQuery
import org.geometerplus.zlibrary.ui.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Page bookmarks: a page pulled down past the header's threshold and released toggles its
 * page bookmark, by touches dispatched to the reading screen's window as a finger makes them.
 */
@RunWith(RobolectricTestRunner::class)
class PageBookmarkTest {
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun FBReader.goTo(page: Int): BookPageItemView {
        pageView().gotoPage(page)
        idle(100)
        assertEquals(page, HQPageManager.getInstance().currentPageNumber)
        return pageItem()
    }

    private fun FBReader.pageBookmarks(): List<Bookmark> {
        val app = pageView().fbReaderApp
        return app.mBookCollection.bookmarks(BookmarkQuery(app.currentBook, 50)).filter { it.styleType == 5 }
    }

    /**
     * Drags a finger from the upper part of the page 300 px down, a move each frame, and lifts it;
     * [held] runs while the finger is still down; returns the header texts shown while the finger
     * was down, in order.
     */
    private fun FBReader.pullDown(item: BookPageItemView, held: () -> Unit = {}): List<String> {
        val text = item.binding.refreshLayout.findViewById<TextView>(R.id.header_text)
        val seen = mutableListOf<String>()
        val location = IntArray(2).also { item.getLocationInWindow(it) }
        val x = location[0] + item.width / 2f
        val top = location[1] + item.height / 5f
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
            idle(16)
            if (action != MotionEvent.ACTION_UP && text.text.isNotEmpty() && seen.lastOrNull() != text.text.toString()) {
                seen += text.text.toString()
            }
        }
        touch(MotionEvent.ACTION_DOWN, top)
        for (step in 1..20) {
            touch(MotionEvent.ACTION_MOVE, top + step * 15f)
        }
        held()
        touch(MotionEvent.ACTION_UP, top + 300f)
        // the header opens, the bookmark is toggled, the header closes
        idle(2000)
        assertEquals(RefreshState.None, item.binding.refreshLayout.state)
        return seen
    }

    @Test
    fun pullingAPageAddsItsBookmarkAndPullingAgainDeletesIt() {
        val controller = startReader()
        val reader = controller.get()
        val item = reader.goTo(4)
        val page = HQPageManager.getInstance().getPage(4)
        assertEquals(View.GONE, item.binding.ivBookmark.visibility)

        val pageBackground = reader.currentWidget().screenshot().getPixel(1, 1)
        assertEquals(listOf("下拉添加书签", "松手添加书签"), reader.pullDown(item) {
            // the header's background shows in the band the page leaves above it, the page below it
            val window = reader.window.decorView.screenshot()
            val location = IntArray(2).also { item.getLocationInWindow(it) }
            assertEquals(0xFF7A7B7C.toInt(), window.getPixel(location[0] + 1, location[1] + 10))
            assertEquals(pageBackground, window.getPixel(location[0] + 1, location[1] + item.height / 2))
        })
        assertEquals(View.VISIBLE, item.binding.ivBookmark.visibility)
        val added = reader.pageBookmarks().single()
        // at the start of the page, with the start of its text
        val start = page.startCursorInfo
        assertEquals(listOf(start.paragraphIndex, start.elementIndex, start.charIndex),
            listOf(added.ParagraphIndex, added.ElementIndex, added.CharIndex))
        val app = reader.pageView().fbReaderApp
        assertTrue(added.text.isNotEmpty() && added.text.length <= 200)
        assertTrue(app.mBookModel.textModel.getParagraphText(start.paragraphIndex).contains(added.text.substringBefore('\n')))
        assertEquals(R.drawable.hq_ic_bookmark_blue, shadowOf(item.binding.ivBookmark.drawable).createdFromResId)

        assertEquals(listOf("下拉删除书签", "松手删除书签"), reader.pullDown(item))
        assertEquals(View.GONE, item.binding.ivBookmark.visibility)
        assertTrue(reader.pageBookmarks().isEmpty())

        // added again, the bookmark is still there after the reader is closed and started again
        reader.pullDown(item)
        controller.pause().stop().destroy()
        val again = startReader().get()
        assertEquals(4, again.pageView().currentItem)
        assertEquals(View.VISIBLE, again.pageItem().binding.ivBookmark.visibility)
        assertEquals(1, again.pageBookmarks().size)
        assertEquals(listOf("下拉删除书签", "松手删除书签"), again.pullDown(again.pageItem()))
        assertTrue(again.pageBookmarks().isEmpty())
    }

    @Test
    fun theCoverPageCannotBePulled() {
        val reader = startReader().get()
        val item = reader.goTo(0)
        assertFalse(ReflectionHelpers.getField<Boolean>(item.binding.refreshLayout, "mEnableRefresh"))
        assertTrue(reader.pullDown(item).isEmpty())
        assertEquals(View.GONE, item.binding.ivBookmark.visibility)
        assertTrue(reader.pageBookmarks().isEmpty())
    }
}
