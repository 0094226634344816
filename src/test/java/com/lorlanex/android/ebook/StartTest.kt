/*
 * Checks the whole start of the reader on the sample book. The page list kept by HQPageManager
 * must tile the text without gaps and begin each chapter on a new page. The shown page must draw
 * its text and page number. A file type the reader cannot open must finish the activity with a
 * toast. A second open must reuse the stored pages and the page last shown instead of paging
 * again.
 */
package com.lorlanex.android.ebook

import android.graphics.Color
import com.lorlanex.android.ebook.ReaderTestSupport.currentWidget
import com.lorlanex.android.ebook.ReaderTestSupport.pageView
import com.lorlanex.android.ebook.ReaderTestSupport.screenshot
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import com.lorlanex.android.ebook.ReaderTestSupport.waitForPaging
import com.lorlanex.android.ebook.page.HQPageManager
import com.lorlanex.android.ebook.page.PagingTaskManager
import org.geometerplus.fbreader.bookmodel.BookModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun opensTheBookAndShowsItPageByPage() {
        val reader = startReader().get()
        val pages = HQPageManager.getInstance().pages
        // A second model built straight from the same file gives paragraph indices to check the
        // reader's pages against, independent of the reader's own state.
        val model = BookModel.createModel(ReaderTestSupport.sampleBook)
        val paragraphs = model.textModel.paragraphsNumber
        assertTrue("several pages: ${pages.size}", pages.size >= 5)
        assertEquals(pages.size, reader.pageView().adapter!!.count)
        // the cover part, then each chapter on a page of its own, up to the end of the text
        assertEquals(0, pages[0].startCursorInfo.paragraphIndex)
        // Page 0 holds what comes before the first chapter, so page 1 must start at the first TOC
        // entry's paragraph.
        assertEquals(model.TOCTree.subtrees()[0].reference.ParagraphIndex, pages[1].startCursorInfo.paragraphIndex)
        for (i in 1 until pages.size) {
            // Each page must start exactly where the previous one ended, so no text is skipped or
            // shown twice.
            assertEquals(pages[i - 1].endCursorInfo, pages[i].startCursorInfo)
        }
        // The end cursor of the last page is paragraphsNumber, one past the last index: a book of
        // 120 paragraphs ends at 120.
        assertEquals(paragraphs, pages.last().endCursorInfo.paragraphIndex)
        for (chapter in model.TOCTree.subtrees()) {
            assertTrue(pages.any { it.startCursorInfo.paragraphIndex == chapter.reference.ParagraphIndex })
        }

        // the page draws its text, and its number at the bottom
        val shot = reader.currentWidget().screenshot()
        // Pixel (1, 1) is taken as the page background and must be white for the ink checks to
        // mean anything.
        val background = shot.getPixel(1, 1)
        fun inked(top: Int, bottom: Int) = (top until bottom).any { y ->
            (0 until shot.width).any { x -> shot.getPixel(x, y) != background }
        }
        assertEquals(Color.WHITE, background)
        assertTrue(inked(0, shot.height / 2))
        // The bottom 30 rows are where the page number is drawn.
        assertTrue(inked(shot.height - 30, shot.height))
    }

    @Test
    fun anUnknownFileTypeIsReportedAndClosed() {
        val book = File.createTempFile("book", ".txt").apply { writeText("plain text") }
        val reader = startReader(book).get()
        assertTrue(reader.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1"))
    }

    @Test
    fun aSecondOpenRestoresPagesAndPosition() {
        val first = startReader()
        // toList copies the list, so the second open cannot change what is compared against.
        val pages = HQPageManager.getInstance().pages.toList()
        // Page 3 is chosen so that a restore to 0 or 1 cannot pass by chance.
        first.get().pageView().currentItem = 3
        first.pause().stop().destroy()

        val second = startReader()
        // Paging must not start again when the stored pages are reused.
        assertFalse(PagingTaskManager.instance.isPaging())
        assertEquals(pages, HQPageManager.getInstance().pages)
        assertEquals(3, second.get().pageView().currentItem)
        assertEquals(3, HQPageManager.getInstance().currentPageNumber)
    }
}
