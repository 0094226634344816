package com.lorlanex.android.ebook

import com.lorlanex.android.ebook.ReaderTestSupport.pageView
import com.lorlanex.android.ebook.ReaderTestSupport.startReader
import com.lorlanex.android.ebook.page.HQPageManager
import com.lorlanex.android.ebook.utils.PositionUtils
import com.lorlanex.android.ebook.utils.TOCUtil
import com.lorlanex.android.ebook.utils.Utils
import org.geometerplus.fbreader.fbreader.FBReaderApp
import org.geometerplus.zlibrary.core.fonts.FontEntry
import org.geometerplus.zlibrary.core.fonts.FontManager
import org.geometerplus.zlibrary.text.view.ZLTextElement
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition
import org.geometerplus.zlibrary.text.view.ZLTextParagraphCursor
import org.geometerplus.zlibrary.text.view.ZLTextPosition
import org.geometerplus.zlibrary.text.view.ZLTextWord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The engine rules that paging, bookmarks and marks rest on, on the sample book as the started
 * reader loaded it.
 */
@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {
    private fun startedApp(): FBReaderApp = startReader().get().pageView().fbReaderApp

    private fun FBReaderApp.paragraph(index: Int) = mBookPageView.cursorManager.get(index) as ZLTextParagraphCursor

    private fun ZLTextPosition.triple() = listOf(paragraphIndex, elementIndex, charIndex)

    @Test
    fun positionsAndBookOffsetsConvertBothWays() {
        val app = startedApp()
        val model = app.mBookModel.textModel
        val cursors = app.mBookPageView.cursorManager
        for (p in 0 until model.paragraphsNumber) {
            // every character of the paragraph, from its first word to its last character, is the
            // next offset after the running length of the paragraphs before it, and back
            var offset = model.getTextLength(p - 1)
            val paragraph = app.paragraph(p)
            for (e in 0 until paragraph.paragraphLength) {
                val element = paragraph.getElement(e)
                val chars = when {
                    element is ZLTextWord -> element.Length
                    element == ZLTextElement.HSpace || element == ZLTextElement.NBSpace -> 1
                    else -> 0
                }
                for (c in 0 until chars) {
                    val position = ZLTextFixedPosition(p, e, c)
                    assertEquals("$p $e $c", offset, PositionUtils.findBookPositionByParagraph(model, cursors, position))
                    if (offset > 0) {
                        assertEquals("offset $offset", position.triple(),
                            PositionUtils.findParagraphByBookPosition(app, model, cursors, offset).triple())
                    }
                    ++offset
                }
            }
            assertEquals(model.getTextLength(p), offset)
        }
        // offset 0 is the start of the first chapter, past the cover part
        val firstChapter = app.mBookModel.TOCTree.subtrees()[0].reference.ParagraphIndex
        assertTrue(firstChapter > 0)
        assertEquals(listOf(firstChapter, 1, 0), PositionUtils.findParagraphByBookPosition(app, model, cursors, 0).triple())
    }

    @Test
    fun tocEntriesOfAParagraph() {
        val app = startedApp()
        val chapter2 = app.mBookModel.TOCTree.subtrees()[1]
        val (valley, pool) = chapter2.subtrees()
        val inValley = valley.reference.ParagraphIndex + 2
        assertSame(valley, TOCUtil.getTOCTree(app, inValley))
        assertSame(chapter2, TOCUtil.getChapterTOCTree(app, inValley))
        assertSame(valley, TOCUtil.getSectionTOCTree(app, inValley))
        assertSame(pool, TOCUtil.getSectionTOCTree(app, pool.reference.ParagraphIndex))
        assertEquals(0, TOCUtil.getTOCIndex(valley))
        assertEquals(1, TOCUtil.getTOCIndex(pool))
        assertEquals(1, TOCUtil.getTOCIndex(chapter2))
        // a chapter without sections has no section entry
        val inChapter1 = app.mBookModel.TOCTree.subtrees()[0].reference.ParagraphIndex + 1
        assertNull(TOCUtil.getSectionTOCTree(app, inChapter1))
        // the cover part has none
        assertNull(TOCUtil.getTOCTree(app, 1))
        assertNull(TOCUtil.getChapterTOCTree(app, 1))
        assertNull(TOCUtil.getSectionTOCTree(app, 1))
    }

    @Test
    fun pagesAreFoundByParagraphAndPositionAtTheirBoundaries() {
        val app = startedApp()
        val manager = HQPageManager.getInstance()
        val pages = manager.pages
        var endsWithParagraph = 0
        pages.forEachIndexed { i, page ->
            val start = page.startCursorInfo
            val end = page.endCursorInfo
            assertEquals(i, manager.findPage(start.paragraphIndex, start.elementIndex, start.charIndex))
            if (end.elementIndex == 0 && end.charIndex == 0) {
                // ends exactly at the end of paragraph p: its end is (p + 1, 0, 0), and the
                // last character of p is on it, p + 1 on the next page
                ++endsWithParagraph
                val p = end.paragraphIndex - 1
                val last = app.paragraph(p).paragraphLength - 1
                val lastWord = app.paragraph(p).getElement(last) as ZLTextWord
                assertEquals(i, manager.findPage(p, last, lastWord.Length - 1))
                if (start.paragraphIndex < p) {
                    assertEquals(i, manager.findPage(p))
                }
                if (i + 1 < pages.size) {
                    assertEquals(i + 1, manager.findPage(end.paragraphIndex))
                    assertEquals(i + 1, manager.findPage(end.paragraphIndex, 0, 0))
                }
            } else {
                // ends inside paragraph q: q starts on this page (or before), its rest is on the next
                assertTrue(end.elementIndex < app.paragraph(end.paragraphIndex).paragraphLength)
                assertEquals(i, manager.findPage(end.paragraphIndex, end.elementIndex - 1, 0))
                assertEquals(i + 1, manager.findPage(end.paragraphIndex, end.elementIndex, end.charIndex))
                if (start.paragraphIndex < end.paragraphIndex) {
                    assertEquals(i, manager.findPage(end.paragraphIndex))
                }
            }
        }
        assertTrue(endsWithParagraph >= 2 && endsWithParagraph < pages.size)
    }

    @Test
    fun positionsInAParagraphOverSeveralPagesAreFoundOnTheirPages() {
        // a short line, then one paragraph of 900 words, the book's last
        val words = (1..900).joinToString(" ") { "word$it" }
        val book = File.createTempFile("long", ".fb2").apply { deleteOnExit() }
        book.writeText("""<?xml version="1.0" encoding="utf-8"?>
            <FictionBook xmlns="http://www.gribuser.ru/xml/fictionbook/2.0"><body><section>
            <title><p>One</p></title><p>A short line.</p><p>$words</p></section></body></FictionBook>""")
        val app = startReader(book).get().pageView().fbReaderApp
        val manager = HQPageManager.getInstance()
        val pages = manager.pages
        val p = pages.last().startCursorInfo.paragraphIndex
        val first = manager.findPage(p)
        assertTrue(pages.size - first >= 3)
        for (i in first until pages.size) {
            // the middle of the part of the paragraph on page i
            val start = pages[i].startCursorInfo
            val end = pages[i].endCursorInfo
            val from = if (start.paragraphIndex == p) start.elementIndex else 0
            val to = if (end.paragraphIndex == p) end.elementIndex else app.paragraph(p).paragraphLength
            assertEquals(i, manager.findPage(p, (from + to) / 2, 0))
        }
    }

    @Test
    fun binarySearchAndFontFamilies() {
        val data = listOf(10, 20, 30, 40)
        assertEquals(0, Utils.binarySearch(data, 10))
        assertEquals(2, Utils.binarySearch(data, 30))
        assertEquals(-1, Utils.binarySearch(data, 5))
        assertEquals(-3, Utils.binarySearch(data, 25))
        assertEquals(-5, Utils.binarySearch(data, 45))

        val fonts = FontManager()
        val families = mutableListOf("serif", "no-such-family")
        val index = fonts.index(families)
        assertEquals(index, fonts.index(listOf("serif", "no-such-family")))
        assertTrue(index != fonts.index(listOf("no-such-family", "serif")))
        // the manager keeps a copy: a later change of the caller's list changes nothing
        families[0] = "monospace"
        assertEquals(index, fonts.index(listOf("serif", "no-such-family")))
        // a family without a registered entry is the system's
        assertEquals(listOf(FontEntry.systemEntry("serif"), FontEntry.systemEntry("no-such-family")),
            fonts.getFamilyEntries(index))
    }
}
